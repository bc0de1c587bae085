package flc.ast.bean;

/**
 * A crop choice: its label and width/height ratio (-1 for free).
 */
public class MyCropBean {
    private String name;
    public float ratio;
    public boolean checked;

    public MyCropBean(String name, float ratio, boolean checked) {
        this.name = name;
        this.ratio = ratio;
        this.checked = checked;
    }

    public String getName() {
        return name;
    }
}
