/*
 * Three category tags, each pairing a string resource for its name with a drawable resource for
 * its background.
 */
package com.ixvinix.alias.pages.categories;

import com.ixvinix.alias.R;

public enum CategoryTag {
    NEW(R.string.status_new, R.drawable.bg_status_new),
    POPULAR(R.string.status_popular, R.drawable.bg_status_popular),
    EXCLUSIVE(R.string.status_exclusive, R.drawable.bg_status_exclusive);

    /**
     * Both ids come from R constants passed when each constant is created, and nothing changes
     * them afterwards.
     */
    private final int nameId;
    private final int backgroundId;

    CategoryTag(int nameId, int backgroundId) {
        this.nameId = nameId;
        this.backgroundId = backgroundId;
    }

    public final int getNameId() {
        return this.nameId;
    }

    public final int getBackgroundId() {
        return this.backgroundId;
    }

}
