/*
 * Stores a lane's grid column and row, bounds point, direction, two sizes and a box, all taken as
 * given from the caller. super(true) selects BaseItem's no-value form, so kind is 4 and asString
 * returns null.
 */
package core.entity;

import geo.GeoUtil;
import tiling.Tiling;

import shape.Box;
import shape.Direction;
import shape.Point;
import shape.Size;

public class LaneItem extends BaseItem {


    public int column;
    public int row;
    public Point bounds;
    public Direction mode;
    public Size pathA;
    public Size pathB;
    public Box box;


    /**
     * Argument order is column then row, the reverse of RouteItem's constructor.
     */
    public LaneItem(int column, int row, Point bounds, Direction mode, Size pathA, Size pathB, Box box) {
        super(true);
        this.row = row;
        this.column = column;
        this.bounds = bounds;
        this.mode = mode;
        this.box = box;
        this.pathA = pathA;
        this.pathB = pathB;
        GeoUtil.boundingBox(bounds, mode);
        Tiling tiling = new Tiling(bounds, mode);
        Direction[] data = (Direction[]) tiling.tiles;
    }
}
