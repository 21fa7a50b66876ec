package app.compat

import java.lang.reflect.Method

object SuppressedMethods {
    val addSuppressedMethod: Method?

    init {
        val methods = Throwable::class.java.methods
        // Stays null when no public Throwable method named addSuppressed takes exactly one
        // Throwable, so callers must handle null.
        addSuppressedMethod = methods.firstOrNull { method ->
            method.name == "addSuppressed" &&
                method.parameterTypes.singleOrNull() == Throwable::class.java
        }
        // getSuppressed is looked up as well, but the result is not kept
        methods.firstOrNull { it.name == "getSuppressed" }
    }
}
