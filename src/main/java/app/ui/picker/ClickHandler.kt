/*
 * Routes a view click to one of four handlers, chosen by type, after casting owner and value to
 * the classes that handler expects.
 */
package app.ui.picker

import android.view.View
import categories.CategoriesAdapter
import com.ixvinix.alias.language.LanguageDescriptor
import com.ixvinix.alias.pages.categories.Category
import com.my.target.common.menu.MenuAction
import com.my.target.g_2
import com.my.target.j4_2
import com.my.target.y3_2
import app.ui4.SettingsAdapter

/**
 * Click listener that runs one of several actions, chosen by [type], on [owner] and [value].
 */
class ClickHandler(
    @JvmField val owner: Any,
    @JvmField val type: Int,
    @JvmField val value: Any,
): View.OnClickListener {
    override fun onClick(it: View?) {
        // Only 0, 1 and 2 are matched exactly, so any other type, negatives included, goes to the
        // categories branch. If type does not fit the real classes of owner and value, the click
        // throws ClassCastException.
        when (type) {
            0 -> (owner as SettingsAdapter).onLanguageClick(value as LanguageDescriptor)
            1 -> g_2.a(owner as g_2, value as MenuAction, it)
            2 -> j4_2.b(owner as j4_2, value as y3_2, it)
            else -> (owner as CategoriesAdapter).onCategoryClick(value as Category)
        }
    }
}
