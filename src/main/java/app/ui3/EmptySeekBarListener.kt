/*
 * Implements both tracking callbacks as no-ops, so subclasses need only onProgressChanged.
 */
package app.ui3

import android.widget.SeekBar

abstract class EmptySeekBarListener : SeekBar.OnSeekBarChangeListener {
    override fun onStartTrackingTouch(seekBar: SeekBar) = Unit
    override fun onStopTrackingTouch(seekBar: SeekBar) = Unit
}
