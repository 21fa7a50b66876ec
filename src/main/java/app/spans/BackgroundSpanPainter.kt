/*
 * Paints backgrounds and borders for the DivBackgroundSpan objects in spans over laid-out text, in
 * list order. For each span it maps the start and end character offsets to line indexes and
 * horizontal positions in the Layout, then hands them to one of two SpanLineDrawer instances. Each
 * drawer is created lazily on first use and reused for later spans and calls.
 */
package app.spans

import android.graphics.Canvas
import android.text.Layout
import android.text.Spanned
import android.view.View
import com.yandex.div.core.util.text.DivBackgroundSpan
import com.yandex.div.json.expressions.ExpressionResolver

class BackgroundSpanPainter(val view: View, val resolver: ExpressionResolver) {

    val spans = ArrayList<DivBackgroundSpan>()

    private val singleLineDrawer: Lazy<SpanLineDrawer> = lazy(SpanDrawerFactory(this, 1))
    private val multiLineDrawer: Lazy<SpanLineDrawer> = lazy(SpanDrawerFactory(this, 0))

    fun drawSpans(canvas: Canvas, text: Spanned, layout: Layout) {
        for (span in spans) {
            val spanStart = text.getSpanStart(span)
            val spanEnd = text.getSpanEnd(span)
            val startLineIndex = layout.getLineForOffset(spanStart)
            val endLineIndex = layout.getLineForOffset(spanEnd)
            val startXCoord = layout.getPrimaryHorizontal(spanStart).toInt()
            val endXCoord = layout.getPrimaryHorizontal(spanEnd).toInt()
            // A span on one line goes to the mode 1 drawer, and one crossing lines goes to the
            // mode 0 drawer.
            if (startLineIndex == endLineIndex) {
                singleLineDrawer.value
            } else {
                multiLineDrawer.value
            }.apply {
                drawBackground(
                    canvas, layout, startLineIndex, endLineIndex,
                    startXCoord, endXCoord, span.border, span.background,
                )
            }
        }
    }
}
