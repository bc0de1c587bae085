package picker;

/**
 * Answered once per pick with a List&lt;SelectMediaEntity&gt; of the picked files (empty when
 * nothing was picked).
 */
public interface PickCallback {
    void onResult(Object data);
}
