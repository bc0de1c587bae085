/*
 * Builds one string by starting from a first part and appending more, each append returning the
 * same builder so calls can chain.
 */
package VideoHandle;

/**
 * Joins text parts: of(first).append(next)...toString().
 */
public class CountTextBuilder {
    private final StringBuilder text;

    private CountTextBuilder(String first) {
        text = new StringBuilder(first);
    }

    public static CountTextBuilder of(String first) {
        return new CountTextBuilder(first);
    }

    public CountTextBuilder append(String part) {
        text.append(part);
        return this;
    }

    @Override
    public String toString() {
        return text.toString();
    }
}
