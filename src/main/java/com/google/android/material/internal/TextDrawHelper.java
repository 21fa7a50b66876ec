package com.google.android.material.internal;

import android.graphics.Paint;
import android.text.TextPaint;

import java.lang.ref.WeakReference;

public final class TextDrawHelper {
    public float textWidth;
    public F2.d_2 f;
    public final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public final h b = new h(this, 0);
    public boolean textSizeDirty = true;
    /**
     * The view is held weakly, so this object does not keep it reachable.
     */
    public WeakReference e = new WeakReference<>(null);

    public TextDrawHelper(TextDrawableDelegate view) {
        this.e = new WeakReference<>(view);
    }

    /**
     * A cached width is returned while textSizeDirty is false. Nothing here sets it back to true,
     * so other code must do so after the text or paint changes.
     */
    public final float getTextWidth(String text) {
        // The measured width is cached until the dirty flag is set again.
        if (!this.textSizeDirty) {
            return this.textWidth;
        } else {
            TextPaint p = this.textPaint;
            float width;
            // A null text measures as zero width and still clears the dirty flag.
            if (text == null) {
                width = 0.0F;
            } else {
                width = p.measureText((CharSequence)text, 0, text.length());
            }

            this.textWidth = width;
            if (text != null) {
                Math.abs(p.getFontMetrics().ascent);
            }

            this.textSizeDirty = false;
            return this.textWidth;
        }
    }
}
