package descriptors;

import kotlinx.serialization.descriptors.SerialDescriptor;

/** kotlinx-serialization's SerialDescriptor under the name serialization.Serializer uses. */
public interface TypeDescriptor extends SerialDescriptor {
}
