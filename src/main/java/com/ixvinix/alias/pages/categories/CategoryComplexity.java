/*
 * Four complexity levels, each holding the string resource id of its label, read through
 * getStringId. The ids are set once per constant.
 */
package com.ixvinix.alias.pages.categories;

import com.ixvinix.alias.R;

public enum CategoryComplexity {
    EASY(R.string.complexity_easy),
    NORMAL(R.string.complexity_normal),
    HARD(R.string.complexity_hard),
    VARIES(R.string.complexity_varies);

    private final int stringId;

    CategoryComplexity(int stringId) {
        this.stringId = stringId;
    }

    public final int getStringId() {
        return this.stringId;
    }

}
