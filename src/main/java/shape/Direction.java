/*
 * Four unit steps whose dx and dy are read by the bounding-box and tiling code. of maps a step
 * back to its constant and throws for any other pair, such as 0,0 or 1,1.
 */
package shape;

/**
 * A unit step on the grid; y points down.
 */
public enum Direction {
    UP(0, -1), RIGHT(1, 0), DOWN(0, 1), LEFT(-1, 0);

    public final int dx;
    public final int dy;

    Direction(int dx, int dy) {
        this.dx = dx;
        this.dy = dy;
    }

    public static Direction of(int dx, int dy) {
        for (Direction d : values()) {
            if (d.dx == dx && d.dy == dy) return d;
        }
        throw new IllegalArgumentException("no unit step " + dx + "," + dy);
    }
}
