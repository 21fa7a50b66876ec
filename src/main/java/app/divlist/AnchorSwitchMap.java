/*
 * Maps Anchor ordinals to case numbers, CENTER to 1 and DEFAULT to 2, filled once at class
 * initialization; unlisted slots stay 0.
 */
package app.divlist;

public abstract class AnchorSwitchMap {
    public static final int[] $SwitchMap$divlist$Anchor;

    static {
        int[] iArr = new int[Anchor.values().length];
        try {
            iArr[Anchor.CENTER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[Anchor.DEFAULT.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        $SwitchMap$divlist$Anchor = iArr;
    }
}
