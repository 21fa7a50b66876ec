/*
 * Draws a span's background across text lines by computing each line's box from the Layout. It
 * hands corner values and left, top, right and bottom coordinates to d on an o1_2 built from the
 * display metrics, border, background, canvas and resolver. Mode 0 splits a span crossing lines
 * into a first segment, full-width middle lines and a last segment; any other mode draws one box
 * on a single line. The companion helpers trim each line box so added line spacing and the
 * layout's outer padding are left out.
 */
package app.spans

import android.graphics.Canvas
import android.text.Layout
import android.view.View
import androidx.appcompat.widget.o1_2
import com.yandex.div.json.expressions.ExpressionResolver
import textstyle.RangeBackground
import textstyle.RangeBorder

class SpanLineDrawer(
    val view: View, val resolver: ExpressionResolver, val mode: Int,
) {

    companion object {

        /**
         * Returns the line bottom minus added spacing, except on the last line, where only
         * bottomPadding is removed. With a multiplier of 1 the extra is spacingAdd (bottom 100,
         * add 4 gives 96); otherwise it is lineHeight - (lineHeight - spacingAdd) / multiplier, so
         * a 60 px line with add 0 and multiplier 1.5 loses 20 and bottom 100 becomes 80.
         */
        private fun computeLineBottom(layout: Layout, lineIndex: Int): Int {
            var defaultBottom = layout.getLineBottom(lineIndex)
            val lastLine = lineIndex == layout.lineCount - 1
            val spacingAdd = layout.spacingAdd
            val spacingMultiplier = layout.spacingMultiplier
            val hasExtraSpacing = spacingAdd != 0f || spacingMultiplier != 1f
            if (hasExtraSpacing && !lastLine) {
                val lineSpacing: Float =
                    if (spacingMultiplier.compareTo(1.0f) == 0) {
                        spacingAdd
                    } else {
                        val lineHeight = (layout.getLineTop(lineIndex + 1) - layout.getLineTop(lineIndex))
                        lineHeight - (lineHeight - spacingAdd) / spacingMultiplier
                    }

                defaultBottom = (defaultBottom - lineSpacing).toInt()
            }
            return if (lineIndex == layout.lineCount - 1) defaultBottom - layout.bottomPadding else defaultBottom
        }

        /**
         * Only the first line has topPadding subtracted; every other line uses the Layout top
         * unchanged.
         */
        private fun computeLineTop(layout: Layout, lineIndex: Int): Int {
            val defaultTop = layout.getLineTop(lineIndex)
            return if (lineIndex == 0) defaultTop - layout.topPadding else defaultTop
        }
    }

    fun drawBackground(
        canvas: Canvas, layout: Layout,
        startLineIndex: Int, endLineIndex: Int, startXCoord: Int, endXCoord: Int,
        border: RangeBorder, background: RangeBackground,
    ) {
        when (mode) {
            0 -> {
                val displayMetrics = view.resources.displayMetrics
                val paragraphDirection = layout.getParagraphDirection(startLineIndex)
                // For a right-to-left paragraph, the first segment runs to the line's left edge;
                // otherwise it runs to the right edge.
                val startLineXCoord = (if (paragraphDirection == Layout.DIR_RIGHT_TO_LEFT) layout.getLineLeft(startLineIndex) else layout.getLineRight(startLineIndex)).toInt()
                val startLineBottom = computeLineBottom(layout, startLineIndex)
                val startLineTop = computeLineTop(layout, startLineIndex)

                // One drawer instance is shared by the first, middle and last line segments
                o1_2(displayMetrics, border, background, canvas, resolver).apply {
                    // The first segment keeps the top-left and bottom-left values taken from h and
                    // the last keeps top-right and bottom-right, so corner values appear only at
                    // the span's outer ends; when h is null every corner value is zero.
                    val radii = h as FloatArray?
                    d(
                        if (radii != null) {
                            floatArrayOf(
                                radii[0], radii[1],  // 1:TL
                                0.0f, 0.0f,          // 2:TR
                                0.0f, 0.0f,          // 3:BR
                                radii[6], radii[7]   // 4:BL
                            )
                        } else {
                            FloatArray(8)
                        },
                        startXCoord.toFloat(), startLineTop.toFloat(),
                        startLineXCoord.toFloat(), startLineBottom.toFloat(),
                    )

                    // Lines strictly between the first and last are covered from their left to
                    // right edge with all corners zero; for adjacent lines this loop runs zero
                    // times.
                    for (i in (startLineIndex + 1)..<endLineIndex) {
                        val lineTop: Int = computeLineTop(layout, i)
                        val lineBottom: Int = computeLineBottom(layout, i)
                        val lineLeft: Int = layout.getLineLeft(i).toInt()
                        val lineRight: Int = layout.getLineRight(i).toInt()

                        d(
                            floatArrayOf(
                                0.0f, 0.0f, // 1:TL
                                0.0f, 0.0f, // 2:TR
                                0.0f, 0.0f, // 3:BR
                                0.0f, 0.0f  // 4:BL
                            ),
                            lineLeft.toFloat(), lineTop.toFloat(),
                            lineRight.toFloat(), lineBottom.toFloat(),
                        )
                    }
                    // The last segment starts at the line's left edge in left-to-right text (right
                    // edge in right-to-left) and ends at the span's end x.
                    val endLineXCoord = (if (paragraphDirection == Layout.DIR_RIGHT_TO_LEFT) layout.getLineRight(endLineIndex) else layout.getLineLeft(endLineIndex)).toInt()
                    val endLineBottom: Int = computeLineBottom(layout, endLineIndex)
                    val endLineTop: Int = computeLineTop(layout, endLineIndex)
                    d(
                        if (radii != null) {
                            floatArrayOf(
                                0.0f, 0.0f,           // 1:TL
                                radii[2], radii[3],   // 2:TR
                                radii[4], radii[5],   // 3:BR
                                0.0f, 0.0f            // 4:BL
                            )
                        } else {
                            FloatArray(8)
                        },
                        endLineXCoord.toFloat(), endLineTop.toFloat(), endXCoord.toFloat(), endLineBottom.toFloat(),
                    )
                }
            }

            else -> {
                val startLineTop: Int = computeLineTop(layout, startLineIndex)
                val startLineBottom: Int = computeLineBottom(layout, startLineIndex)
                // Ordering the two x positions keeps left below right when the end lies left of
                // the start, as in right-to-left text: start 120 and end 40 give 40 to 120.
                val spanLeft: Int = minOf(startXCoord, endXCoord)
                val spanRight: Int = maxOf(startXCoord, endXCoord)
                val displayMetrics = view.resources.displayMetrics
                o1_2(displayMetrics, border, background, canvas, resolver).apply {
                    d(
                        h as FloatArray?,
                        spanLeft.toFloat(), startLineTop.toFloat(),
                        spanRight.toFloat(), startLineBottom.toFloat(),
                    )
                }
            }
        }
    }
}
