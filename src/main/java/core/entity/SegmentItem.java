/*
 * Holds height, width and a text value of kind 0, plus a new Box built from the one given.
 */
package core.entity;

import shape.Box;

public class SegmentItem extends BaseItem {
    public int height;
    public int width;
    public Box box;

    public SegmentItem(int height, int width, Box box, String value) {
        super(false, value, 0);
        this.height = height;
        this.width = width;
        this.box = new Box(box);
    }
}
