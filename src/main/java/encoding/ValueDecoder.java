package encoding;

import kotlinx.serialization.encoding.Decoder;

/** kotlinx-serialization's Decoder under the name serialization.Serializer uses. */
public interface ValueDecoder extends Decoder {
}
