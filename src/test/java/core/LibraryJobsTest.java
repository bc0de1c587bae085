/*
 * Tests three library parts. The first is the value rules of IntRange: equality, hashing, text and
 * emptiness. The second is how the entity and tiling classes build or keep the boxes and arrays
 * given to them. The third is DateWindow: how it reads the serialized schedule bytes, how it
 * compares, which dates fall inside it, and which exception it throws for empty or broken input.
 */
package core;

import static org.junit.Assert.*;

import core.entity.*;
import core.range.IntRange;
import core.schedule.DateWindow;
import errors.DataException;
import java.io.IOException;
import java.util.Date;
import model.Schedule;
import model.TimeBoundary;
import org.junit.Test;
import shape.*;
import tiling.Tiling;

public class LibraryJobsTest {

    @Test
    public void range() {
        IntRange r = new IntRange(2, 3);
        // Hash and text are pinned to exact values, so any change in how IntRange computes them
        // fails here.
        assertEquals(65, r.hashCode());
        assertEquals("2..3", r.toString());
        assertFalse(r.isEmpty());
        // every empty range equals every other; empty never equals non-empty, either way round
        assertTrue(new IntRange(5, 2).isEmpty());
        assertEquals(IntRange.EMPTY, new IntRange(5, 2));
        // Empty ranges equal each other, so the equals and hashCode contract requires them to
        // share one hash; -1 is that shared value.
        assertEquals(-1, new IntRange(5, 2).hashCode());
        // Both directions are checked because equals must be symmetric; an empty range must not
        // match a real one from either side.
        assertNotEquals(new IntRange(1, 1), IntRange.EMPTY);
        assertNotEquals(IntRange.EMPTY, new IntRange(1, 1));
        assertNotEquals(r, new IntRange(2, 4));
    }

    @Test
    public void entities() {
        // pathA is derived from the constructor's start point (3, 1) and its UP direction; the
        // four expected edges pin that derivation.
        RouteItem route = new RouteItem(1, 2, new Point(3, 1), Direction.UP, null, "r");
        Box b = route.pathA;
        assertArrayEquals(new int[]{0, -3, 1, 0}, new int[]{b.left, b.top, b.right, b.bottom});
        assertEquals("r", route.asString());
        Object[] tiles = new Tiling(new Point(-1, 2), Direction.RIGHT).tiles;
        // assertSame on the class demands a real Direction[] at runtime, not an Object[] that
        // happens to hold directions.
        assertSame(Direction[].class, tiles.getClass());
        assertArrayEquals(new Direction[]{Direction.LEFT, Direction.DOWN, Direction.DOWN}, tiles);
        Box box = new Box(1, 2, 3, 4);
        // LaneItem keeps the very box it is given. SegmentItem and SpanItem below hold a different
        // object, yet it has the same edges: seg.box.right is still 3.
        assertSame(box, new LaneItem(1, 2, new Point(2, 2), Direction.LEFT, null, null, box).box);
        SegmentItem seg = new SegmentItem(5, 6, box, "s");
        SpanItem span = new SpanItem(5, 6, box);
        assertNotSame(box, seg.box);
        assertNotSame(box, span.box);
        assertEquals(3, seg.box.right);
        assertEquals("s", seg.asString());
        // SpanItem, built without a string argument, reports null from asString.
        assertNull(span.asString());
    }

    // Schedule{body(1){start(1){millis(1)=10} end(2){millis(1)=20}}}
    static final byte[] WIRE = {0x0A, 8, 0x0A, 2, 8, 10, 0x12, 2, 8, 20};

    @Test
    public void dateWindow() throws IOException {
        // Equality holds with a window built from model objects whose third boundary is 0. The
        // bytes carry no value for that boundary.
        DateWindow w = new DateWindow(WIRE);
        assertEquals(new DateWindow(new Schedule(new Schedule.Body(
                new TimeBoundary(10), new TimeBoundary(20), new TimeBoundary(0)))), w);
        // An end one millisecond later breaks equality, so the end boundary takes part in equals.
        assertNotEquals(new DateWindow(new Schedule(new Schedule.Body(
                new TimeBoundary(10), new TimeBoundary(21), new TimeBoundary(0)))), w);
        // both ends inclusive
        assertTrue(w.isInRange(new Date(10)));
        assertTrue(w.isInRange(new Date(20)));
        assertFalse(w.isInRange(new Date(9)));
        assertFalse(w.isInRange(new Date(21)));
    }

    @Test
    public void emptyVsMalformedInput() {
        try {
            new DateWindow(new byte[0]);
            fail();
        } catch (IOException e) {
            // Empty input is reported as a plain IOException with its own message, kept apart from
            // the DataException used for malformed bytes.
            assertFalse(e instanceof DataException);
            assertEquals("no content found", e.getMessage());
        }
        // a varint where the body message belongs; a length past the end
        for (byte[] bad : new byte[][]{{8, 1}, {0x0A, 5, 8}}) {
            try {
                new DateWindow(bad);
                fail();
            } catch (IOException e) {
                // The cast also checks the type: any IOException other than DataException would
                // throw ClassCastException and fail the test. Both malformed inputs must carry
                // code 4.
                assertEquals(4, ((DataException) e).code);
            }
        }
    }
}
