/*
 * Computes where an item sits along one axis from the leftover space and an alignment.
 */
package app.divlist;

import kotlin.NoWhenBranchMatchedException;

import model.AlignmentPosition;

public final class AlignmentHelper {
    // Offset of an item of the given size inside the available space.
    public static final int computeAlignedOffset(int available, int size, AlignmentPosition alignment) {
        // With available 100 and size 40 the leftover is 60, so START gives 0, CENTER 30 and END
        // 60; a size above available makes it negative.
        int extraSpace = available - size;
        switch (alignment) {
            case START:
                extraSpace = 0;
                break;
            case CENTER:
                extraSpace /= 2;
                break;
            case END:
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return extraSpace;
    }
}
