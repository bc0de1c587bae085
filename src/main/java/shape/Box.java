package shape;

public class Box {
    public int left;
    public int top;
    public int right;
    public int bottom;

    public Box(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * A new Box with the same edges as box.
     */
    public Box(Box box) {
        this(box.left, box.top, box.right, box.bottom);
    }
}
