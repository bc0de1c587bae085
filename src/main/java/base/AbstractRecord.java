package base;

/**
 * Base of the core entities: whether the item is a major tick, and its flag bits.
 */
public abstract class AbstractRecord {
    public final boolean majorTick;
    public final int flags;

    protected AbstractRecord(boolean majorTick, int flags) {
        this.majorTick = majorTick;
        this.flags = flags;
    }
}
