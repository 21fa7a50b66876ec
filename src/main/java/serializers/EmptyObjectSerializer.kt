/*
 * Writes Unit as an empty structure, and on decoding accepts only a structure with no elements.
 * Both directions share one descriptor, which ObjectDescriptorFactory builds lazily from this
 * serializer.
 */
package serializers

import descriptors.ObjectDescriptorFactory
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class EmptyObjectSerializer : KSerializer<Unit> {
    @JvmField
    val lazyDescriptor: Lazy<SerialDescriptor> =
        lazy(LazyThreadSafetyMode.PUBLICATION, ObjectDescriptorFactory(this))

    override val descriptor: SerialDescriptor
        get() = lazyDescriptor.value

    override fun deserialize(decoder: Decoder) {
        val serialDescriptor = descriptor
        val compositeDecoder = decoder.beginStructure(serialDescriptor)
        val index = compositeDecoder.decodeElementIndex(descriptor)
        // An object has no elements, so anything but the end marker is invalid.
        if (index != CompositeDecoder.DECODE_DONE) {
            throw SerializationException("Unexpected index $index")
        }
        compositeDecoder.endStructure(serialDescriptor)
    }

    override fun serialize(encoder: Encoder, value: Unit) {
        // Opens the structure and closes it at once, writing no elements.
        encoder.beginStructure(descriptor).endStructure(descriptor)
    }
}
