/*
 * Wraps epoch milliseconds read from field 1 of a parsed message, where an absent field gives 0,
 * the epoch. Equality and hash use only that value.
 */
package model;

import java.util.Date;

import proto.ProtoParser;

/**
 * A point in time. On the wire: field 1, its epoch milliseconds (varint).
 */
public class TimeBoundary {
    public final long millis;

    public TimeBoundary(long millis) {
        this.millis = millis;
    }

    public static TimeBoundary from(ProtoParser p) {
        return new TimeBoundary(p.number(1));
    }

    public Date getDate() {
        // A new Date each call, so changing the returned object leaves millis untouched.
        return new Date(millis);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TimeBoundary && ((TimeBoundary) o).millis == millis;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(millis);
    }
}
