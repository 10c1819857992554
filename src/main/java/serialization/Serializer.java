/*
 * Writes a value to an Encoder, reads one back from a Decoder, and exposes the descriptor of that
 * shape.
 */
package serialization;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public interface Serializer {
    void serialize(Encoder encoder, Object value);
    Object deserialize(Decoder decoder);
    SerialDescriptor getDescriptor();
}
