package geo;

import shape.Box;
import shape.Direction;
import shape.Point;

public class GeoUtil {

    /**
     * A route from the origin heading mode goes bounds.x steps forward, then bounds.y steps to the
     * right of the heading. The box spans the origin and the route's end.
     */
    public static Box boundingBox(Point bounds, Direction mode) {
        int x = bounds.x * mode.dx - bounds.y * mode.dy;
        int y = bounds.x * mode.dy + bounds.y * mode.dx;
        return new Box(Math.min(0, x), Math.min(0, y), Math.max(0, x), Math.max(0, y));
    }
}
