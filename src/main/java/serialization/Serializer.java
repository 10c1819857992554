package serialization;

import descriptors.TypeDescriptor;
import encoding.ValueDecoder;
import encoding.ValueEncoder;

/**
 * Converts values to and from an encoded form and reports the type descriptor for the type it
 * handles.
 */
public interface Serializer {
    void serialize(ValueEncoder encoder, Object value);
    Object deserialize(ValueDecoder decoder);
    TypeDescriptor getDescriptor();
}
