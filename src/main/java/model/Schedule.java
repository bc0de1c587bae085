package model;

import java.util.Objects;

import proto.ProtoParser;

/**
 * On the wire: field 1, the body, a message whose fields 1, 2 and 3 are the start, end and
 * boundary TimeBoundary messages. Absent messages read as empty ones (time 0), as in protobuf.
 */
public class Schedule {
    public Body body;

    public Schedule(Body body) {
        this.body = body;
    }

    public static Schedule from(ProtoParser p) {
        ProtoParser b = p.message(1);
        return new Schedule(new Body(TimeBoundary.from(b.message(1)),
                TimeBoundary.from(b.message(2)), TimeBoundary.from(b.message(3))));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Schedule && Objects.equals(body, ((Schedule) o).body);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(body);
    }

    public static class Body {
        public TimeBoundary start;
        public TimeBoundary end;
        public TimeBoundary boundary;

        public Body(TimeBoundary start, TimeBoundary end, TimeBoundary boundary) {
            this.start = start;
            this.end = end;
            this.boundary = boundary;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Body)) return false;
            Body b = (Body) o;
            return Objects.equals(start, b.start) && Objects.equals(end, b.end)
                    && Objects.equals(boundary, b.boundary);
        }

        @Override
        public int hashCode() {
            return Objects.hash(start, end, boundary);
        }
    }
}
