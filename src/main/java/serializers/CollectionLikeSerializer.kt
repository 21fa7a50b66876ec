/*
 * Decodes a collection by filling a builder one element at a time and then turning that builder
 * into the collection. Subclasses supply how to create a builder, measure it, read one element
 * into it and build the result. deserialize simply hands off to decodeElements.
 */
package serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder

abstract class CollectionLikeSerializer<Element, Collection, Builder> : KSerializer<Collection> {

    override fun deserialize(decoder: Decoder): Collection {
        return decodeElements(decoder)
    }

    abstract fun builderSize(builder: Builder): Int

    abstract fun build(builder: Builder): Collection

    fun decodeElements(decoder: Decoder): Collection {
        val builder = this.builder()
        // Element indices are offset by the builder's starting size, so new items go after
        // anything the builder already holds. A fresh empty builder gives an offset of 0.
        val startIndex = this.builderSize(builder)
        val compositeDecoder = decoder.beginStructure(this.descriptor)
        while (true) {
            val index = compositeDecoder.decodeElementIndex(this.descriptor)
            if (index == CompositeDecoder.DECODE_DONE) {
                break
            }
            this.readElement(
                compositeDecoder,
                startIndex + index,
                builder,
                true
            )
        }
        // The structure is closed before build runs, so the decoder has finished reading before
        // the collection is produced.
        compositeDecoder.endStructure(this.descriptor)
        return this.build(builder)
    }

    abstract fun builder(): Builder

    abstract fun toBuilder(collection: Collection): Builder

    abstract fun collectionIterator(collection: Collection): Iterator<Element>

    abstract fun collectionSize(collection: Collection): Int

    abstract fun readElement(decoder: CompositeDecoder, index: Int, builder: Builder, checkIndex: Boolean)
}
