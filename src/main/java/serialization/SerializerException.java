/*
 * Signals a serialization failure as an IllegalArgumentException, with a message and optionally
 * the underlying cause.
 */
package serialization;

public class SerializerException extends IllegalArgumentException {

    public SerializerException(String message) {
        super(message);
    }

    public SerializerException(String message, Throwable cause) {
        super(message, cause);
    }
}
