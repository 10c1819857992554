package encoding;

import kotlinx.serialization.encoding.Encoder;

/** kotlinx-serialization's Encoder under the name serialization.Serializer uses. */
public interface ValueEncoder extends Encoder {
}
