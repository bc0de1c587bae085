/*
 * Models an inclusive int range stepping by 1, empty whenever first exceeds last, with equality
 * and hashing that treat every empty range alike.
 */
package core.range;

public final class IntRange extends IntProgression {

    public static final IntRange companion = null;

    public static final IntRange EMPTY = new IntRange(1, 0);

    public IntRange(int first, int last) {
        super(first, last, 1);
    }

    public boolean equals(Object obj) {
        if (obj instanceof IntRange) {
            // Bounds are compared only if at least one side is non-empty, so 5..3 equals 1..0.
            if (!isEmpty() || !((IntRange) obj).isEmpty()) {
                IntRange intRange = (IntRange) obj;
                if (this.first != intRange.first || this.last != intRange.last) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Empty ranges share hash -1, keeping hashCode consistent with equals.
        if (isEmpty()) {
            return -1;
        }
        // Example: 2..7 hashes to 2*31+7 = 69.
        return (this.first * 31) + this.last;
    }

    @Override
    public boolean isEmpty() {
        return this.first > this.last;
    }

    public String toString() {
        return this.first + ".." + this.last;
    }
}
