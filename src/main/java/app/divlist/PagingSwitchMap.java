/*
 * Maps ScrollMode ordinals to case numbers, DEFAULT to 1 and PAGING to 2, built once at class
 * load; a constant missing at run time is skipped.
 */
package app.divlist;

import model.ScrollMode;

public abstract class PagingSwitchMap {
    public static final int[] $SwitchMap$model$ScrollMode;

    static {
        int[] iArr = new int[ScrollMode.values().length];
        try {
            iArr[ScrollMode.DEFAULT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[ScrollMode.PAGING.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        $SwitchMap$model$ScrollMode = iArr;
    }
}
