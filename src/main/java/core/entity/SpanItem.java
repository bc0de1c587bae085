/*
 * Like SegmentItem but valueless: super(false) sets kind 4, and the box is newly constructed.
 */
package core.entity;

import shape.Box;

public class SpanItem extends BaseItem {
    public int height;
    public int width;
    public Box box;

    public SpanItem(int height, int width, Box box) {
        super(false);
        this.height = height;
        this.width = width;
        this.box = new Box(box);
    }
}
