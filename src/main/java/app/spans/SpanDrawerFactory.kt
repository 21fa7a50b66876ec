/*
 * Serves as a lazy initializer building a SpanLineDrawer from the painter's view and resolver:
 * mode 0 yields a mode 0 drawer, any other mode a mode 1 drawer.
 */
package app.spans

import kotlin.jvm.internal.Lambda

class SpanDrawerFactory(
    private val painter: BackgroundSpanPainter,
    private val mode: Int,
) : Lambda<SpanLineDrawer>(0), () -> SpanLineDrawer {
    override fun invoke() = when (mode) {
        0 -> {
            SpanLineDrawer(painter.view, painter.resolver, 0)
        }

        else -> {
            SpanLineDrawer(painter.view, painter.resolver, 1)
        }
    }
}
