package app.serialization.descriptor

// Builder action that configures nothing
object UnitLambda : (DescriptorBuilder) -> Unit {
    /**
     * Ignores its argument, so the builder keeps whatever state it had.
     */
    override fun invoke(p1: DescriptorBuilder) {}
}
