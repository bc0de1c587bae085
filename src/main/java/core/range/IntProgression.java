package core.range;

/**
 * The ints from first to last going by step.
 */
public class IntProgression {
    public final int first;
    public final int last;
    public final int step;

    public IntProgression(int first, int last, int step) {
        this.first = first;
        this.last = last;
        this.step = step;
    }

    /**
     * True when going from first by step never reaches last.
     */
    public boolean isEmpty() {
        return step > 0 ? first > last : first < last;
    }
}
