/*
 * Serializer failure for an unrecognised field; the int constructor puts the index into its
 * message.
 */
package serialization;

public class UnknownFieldException extends SerializerException {

    public UnknownFieldException(int index) {
        super("An unknown field for index " + index);
    }

    public UnknownFieldException(String message) {
        super(message);
    }
}
