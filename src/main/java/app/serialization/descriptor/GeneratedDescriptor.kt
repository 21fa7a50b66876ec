/*
 * Describes a serializable type from a serial name, a kind, an element count, type parameter
 * descriptors and a builder. The builder's names, element descriptors, annotations and optional
 * flags are copied into arrays when the object is built. Index lookups read those arrays directly,
 * and name lookups go through a name-to-index map that is built once. Equality and hashing rest on
 * the serial name and the type parameter descriptors, and equality also compares each element's
 * descriptor name and kind.
 */
package app.serialization.descriptor

import kind.KindBase
import serializers.GeneratedEntryPoint
import serializers.SerializerUtils

class GeneratedDescriptor(
    val serialName: String,
    override val kind: KindBase,
    private val elementCount: Int,
    typeParameters: List<Descriptor>,
    builder: DescriptorBuilder
) : Descriptor, GeneratedEntryPoint {
    override val elementNames: Set<String> get() = uniqueNames
    override val isInline: Boolean get() = false
    override val name: String = serialName
    override val isNullable: Boolean get() = false
    override val annotations: List<Annotation> = builder.annotations
    override val size: Int get() = elementCount
    /**
     * Copying into a HashSet collapses duplicate names, so elementNames can hold fewer entries
     * than size.
     */
    private val uniqueNames: HashSet<String> = HashSet(builder.names)
    private val names: Array<String> = builder.names.toTypedArray()
    val elementDescriptors: Array<Descriptor> = SerializerUtils.compactArray(builder.elementDescriptors)

    private val elementAnnotations: Array<List<Annotation>> =
        builder.elementAnnotations.toTypedArray()

    private val elementOptional: BooleanArray = builder.elementOptional.toBooleanArray()

    /**
     * If a name appears twice, associate keeps the later pair, so indexOfName returns the last
     * index for that name.
     */
    private val indices: Map<String, Int> = names.withIndex().associate { it.value to it.index }
    private val typeParameterDescriptors: Array<Descriptor> = SerializerUtils.compactArray(typeParameters)
    /**
     * The hash is computed on the first hashCode call and then reused. It uses only the serial
     * name and type parameters, which equals also requires to match, so equal descriptors get
     * equal hashes.
     */
    private val hashCodeLazy: Lazy<Int> = lazy {
        31 * serialName.hashCode() + typeParameterDescriptors.contentHashCode()
    }

    // -3 marks a name that is not one of the elements
    override fun indexOfName(name: String): Int = indices[name] ?: -3

    override fun getNameAt(index: Int): String = names[index]

    override fun getElementAnnotations(index: Int): List<Annotation> = elementAnnotations[index]

    override fun getElementDescriptor(index: Int): Descriptor = elementDescriptors[index]

    override fun isElementOptional(index: Int): Boolean = elementOptional[index]

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GeneratedDescriptor) return false
        if (serialName != other.name) return false
        if (!typeParameterDescriptors.contentEquals(other.typeParameterDescriptors)) return false
        if (size != other.size) return false
        // Only each element descriptor's name and kind are compared; element names, annotations
        // and optional flags do not affect equality.
        for (i in 0 until size) {
            if (getElementDescriptor(i).name != other.getElementDescriptor(i).name ||
                getElementDescriptor(i).kind != other.getElementDescriptor(i).kind
            ) {
                return false
            }
        }
        return true
    }

    override fun hashCode(): Int = hashCodeLazy.value

    /**
     * Iterates elementCount entries, so two elements x and y of an Int descriptor under the serial
     * name Point give "Point(x: Int, y: Int)".
     */
    override fun toString(): String {
        return (0 until elementCount).joinToString(
            prefix = "$serialName(",
            postfix = ")",
            separator = ", ",
            transform = { getNameAt(it) + ": " + getElementDescriptor(it).name }
        )
    }
}
