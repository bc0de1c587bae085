package tiling;

import java.util.Arrays;

import shape.Direction;
import shape.Point;

public class Tiling {

    /**
     * The unit steps of the route GeoUtil.boundingBox spans: bounds.x forward along mode, then
     * bounds.y to its right (negative counts step back / left). Always a Direction[].
     */
    public final Object[] tiles;

    public Tiling(Point bounds, Direction mode) {
        int f = bounds.x < 0 ? -1 : 1;
        int s = bounds.y < 0 ? -1 : 1;
        int n = Math.abs(bounds.x);
        Direction[] steps = new Direction[n + Math.abs(bounds.y)];
        Arrays.fill(steps, 0, n, Direction.of(f * mode.dx, f * mode.dy));
        Arrays.fill(steps, n, steps.length, Direction.of(-s * mode.dy, s * mode.dx));
        tiles = steps;
    }
}
