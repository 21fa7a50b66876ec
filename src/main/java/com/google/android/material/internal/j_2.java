package com.google.android.material.internal;

import android.text.TextPaint;

import java.lang.ref.WeakReference;

public final class j_2 {
    public float c;
    public F2.d_2 f;
    /**
     * Flag 1 is Paint.ANTI_ALIAS_FLAG.
     */
    public final TextPaint a = new TextPaint(1);
    public final h b = new h(this, 0);
    public boolean d = true;
    /**
     * The view is held weakly, so this object does not keep it reachable.
     */
    public WeakReference e = new WeakReference<>(null);

    public j_2(i_2 view) {
        this.e = new WeakReference<>(view);
    }

    /**
     * A cached width is returned while d is false. Nothing here sets d back to true, so other code
     * must do so after the text or paint changes.
     */
    public final float a(String text) {
        // The measured width is cached until the dirty flag is set again.
        if (!this.d) {
            return this.c;
        } else {
            TextPaint p = this.a;
            float width;
            // A null text measures as zero width and still clears the dirty flag.
            if (text == null) {
                width = 0.0F;
            } else {
                width = p.measureText((CharSequence)text, 0, text.length());
            }

            this.c = width;
            if (text != null) {
                Math.abs(p.getFontMetrics().ascent);
            }

            this.d = false;
            return this.c;
        }
    }
}
