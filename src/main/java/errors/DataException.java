package errors;

import java.io.IOException;

/**
 * An IOException that says what went wrong with the data by a code (4: malformed data).
 */
public class DataException extends IOException {
    public final int code;

    public DataException(String message, Throwable cause, int code) {
        super(message, cause);
        this.code = code;
    }
}
