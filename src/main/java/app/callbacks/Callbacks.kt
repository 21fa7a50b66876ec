/*
 * Immutable holder for one optional onClose function, null when none given.
 */
package app.callbacks

data class Callbacks(
    val onClose: Function1<*, *>? = null
)
