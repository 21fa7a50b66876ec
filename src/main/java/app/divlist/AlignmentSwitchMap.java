/*
 * Builds three lookup tables, one per alignment enum, that map each constant's ordinal to a fixed
 * case number starting at 1, so switches over these enums can branch on a small int. The tables
 * are filled once, when the class is initialized, and are only read afterwards.
 */
package app.divlist;

import model.AlignmentPosition;
import model.HorizontalAlignment;
import model.VerticalAlignment;

public abstract class AlignmentSwitchMap {
    public static final int[] $SwitchMap$model$AlignmentPosition;
    public static final int[] $SwitchMap$model$HorizontalAlignment;
    public static final int[] $SwitchMap$model$VerticalAlignment;

    static {
        // The array length follows the enum's constant count at run time, so any constant not
        // listed below keeps a slot holding 0.
        int[] iArr = new int[AlignmentPosition.values().length];
        // Each assignment has its own try, so if a constant is absent at run time and
        // NoSuchFieldError is thrown, only that entry is skipped and the rest are still filled.
        try {
            iArr[AlignmentPosition.START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[AlignmentPosition.CENTER.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            iArr[AlignmentPosition.END.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        $SwitchMap$model$AlignmentPosition = iArr;
        // HorizontalAlignment numbers run 1 to 5 in the order LEFT, CENTER, RIGHT, START, END;
        // code branching on this table must use these numbers, not the ordinals.
        int[] horizontal = new int[HorizontalAlignment.values().length];
        try {
            horizontal[HorizontalAlignment.LEFT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            horizontal[HorizontalAlignment.CENTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            horizontal[HorizontalAlignment.RIGHT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            horizontal[HorizontalAlignment.START.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            horizontal[HorizontalAlignment.END.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$model$HorizontalAlignment = horizontal;
        // VerticalAlignment numbers run 1 to 4 as TOP, BASELINE, CENTER, BOTTOM, so BASELINE maps
        // to 2 whatever its ordinal.
        int[] vertical = new int[VerticalAlignment.values().length];
        try {
            vertical[VerticalAlignment.TOP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            vertical[VerticalAlignment.BASELINE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            vertical[VerticalAlignment.CENTER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            vertical[VerticalAlignment.BOTTOM.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$model$VerticalAlignment = vertical;
    }
}
