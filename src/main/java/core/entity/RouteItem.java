/*
 * Stores a route's grid position, bounds, direction, an extra size and a text value with kind 0.
 * Its box is computed by GeoUtil.boundingBox from bounds and mode, not passed in.
 */
package core.entity;

import geo.GeoUtil;
import tiling.Tiling;

import shape.Box;
import shape.Direction;
import shape.Point;
import shape.Size;

public class RouteItem extends BaseItem{

    public int column;
    public int row;
    public Point bounds;
    public Direction mode;
    public Size extra;
    public Box pathA;

    /**
     * Argument order is row then column, the reverse of LaneItem's constructor.
     */
    public RouteItem(int row, int column, Point bounds, Direction mode, Size extra, String value) {
        super(true, value, 0);
        this.row = row;
        this.column = column;
        this.bounds = bounds;
        this.mode = mode;
        Box pathA = GeoUtil.boundingBox(bounds, mode);
        this.extra = extra;
        this.pathA = pathA;
        Tiling tiling = new Tiling(bounds, mode);
        Direction[] data = (Direction[]) tiling.tiles;
    }

}
