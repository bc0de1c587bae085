package flc.ast.bean;

/**
 * A speed choice: its label and the playback speed it stands for (e.g. "2x" and 2f).
 */
public class MySpeedBean {
    private String text;
    public float speed;
    public boolean selected;

    public MySpeedBean(String text, float speed, boolean selected) {
        this.text = text;
        this.speed = speed;
        this.selected = selected;
    }

    public String getText() {
        return text;
    }
}
