// Stand-in for MaterialEditText (com.rengwuxian.materialedittext): the served 2.1.4 extends the old
// support library's AppCompatEditText, which does not load beside androidx. An androidx
// AppCompatEditText with the members InputTextDialog calls; the character count is really checked.
package com.rengwuxian.materialedittext;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class MaterialEditText extends AppCompatEditText {

    private int maxCharacters;

    public MaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 0, the default, means no limit.
     */
    public void setMaxCharacters(int maxCharacters) {
        this.maxCharacters = maxCharacters;
    }

    public int getMaxCharacters() {
        return maxCharacters;
    }

    public boolean isCharactersCountValid() {
        return maxCharacters <= 0 || getText() == null || getText().length() <= maxCharacters;
    }
}
