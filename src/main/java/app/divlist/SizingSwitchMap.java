/*
 * Holds the same ScrollMode table as PagingSwitchMap, DEFAULT to 1 and PAGING to 2, as its own
 * copy filled when this class initializes.
 */
package app.divlist;

import model.ScrollMode;

public abstract class SizingSwitchMap {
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
