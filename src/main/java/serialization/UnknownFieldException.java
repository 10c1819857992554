package serialization;

import strings.FileNames;

public class UnknownFieldException extends SerializerException {

    /**
     * Index-based form, used when a decoder meets a field index it has no mapping for.
     */
    public UnknownFieldException(int index) {
        super(FileNames.join(index, "An unknown field for index "));
    }

    public UnknownFieldException(String message) {
        super(message);
    }
}
