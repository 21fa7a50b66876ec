/*
 * Lets one View.OnClickListener class serve many unrelated click targets: kind selects a branch,
 * and that branch casts target to the type it expects and acts on it. A mismatched pair throws
 * ClassCastException only at click time, so each caller must pass a target of the type its kind
 * implies. Kinds 0 and 1 serve the condition list; any kind without its own branch falls through
 * to the last one.
 */
package app.selterel

import android.text.method.PasswordTransformationMethod
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import androidx.appcompat.widget.SwitchCompat
import app.preparation.PreparationBinding
import app.teams.ui.TeamsAdapter
import b7.L_2
import com.google.android.material.datepicker.x_2
import com.ixvinix.alias.pages.game.preparation.PreparationFragment
import com.my.target.j4_2
import com.my.target.o8_2
import com.my.target.w0_2
import com.my.target.x6_2
import com.yandex.mobile.ads.features.debugpanel.ui.IntegrationInspectorActivity

/**
 * Click listener that runs one of several actions on [target], chosen by [kind].
 */
class SwitchClickListener(
    private val target: Any,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as ConditionListAdapter).onAddCustomConditionClick.invoke()
            // Toggling fires the checkbox's OnCheckedChangeListener just as a direct tap on the
            // box would.
            1 -> (target as CheckBox).toggle()
            2 -> (target as TeamsAdapter).onAddTeamClick.invoke()
            3 -> {
                val popup = (target as G6.q_2).p
                popup.d?.setSelectionAfterHeaderView()
                popup.g()
            }
            // Builds a new popup anchored to the clicked view with bottom-left gravity and adds
            // one menu entry per item, titled with that item's resolved text; when the source has
            // no menu data the popup gets no entries.
            4 -> {
                val source = target as B8.b_2
                val popup = B8.b_2(view.context, view, Gravity.BOTTOM or Gravity.LEFT)

                val menuData = source.e as b6.l_2?
                if (menuData != null) {
                    val bindings = menuData.c as Y5.k_2
                    val wrapper = bindings.a
                    val menu = popup.c as m.j_2
                    for (item in menuData.d as List<L_2>) {
                        // The count is taken before each add, so successive items receive 0, 1, 2
                        // and so on.
                        val group = menu.f.size
                        val resolver = bindings.b
                        menu.a(0, 0, 0, item.c.a(resolver) as CharSequence).p =
                            b6.k_2(wrapper, item, resolver, menuData.e as androidx.appcompat.widget.v_2, group)
                    }
                }
                val helper = popup.e as m.s_2
                if (!helper.b()) {
                    // When f is null, the branch throws IllegalStateException before the helper's
                    // call is reached.
                    if (helper.f == null) {
                        throw IllegalStateException("MenuPopupHelper cannot be used without an anchor")
                    }
                    helper.d(0, 0, false, false)
                }
            }
            5 -> {
                val adapter = target as x_2
                adapter.R.setEnabled(adapter.j().A())
                adapter.P.toggle()
                // Flips the value: 1 becomes 0, and any other value, including 0, becomes 1.
                adapter.E_3 = if (adapter.E_3 == 1) 0 else 1
                adapter.n(adapter.P)
                adapter.m()
            }
            6 -> {
                // Clears the field's text and then calls q; when there is no field, nothing
                // happens.
                val helper = target as com.google.android.material.textfield.c_2
                helper.i?.let { editText ->
                    editText.text?.clear()
                    helper.q()
                }
            }
            7 -> (target as com.google.android.material.textfield.h).u()
            // Swaps the field between masked and plain text: an active
            // PasswordTransformationMethod is removed, and otherwise one is installed.
            8 -> {
                val helper = target as com.google.android.material.textfield.r_2
                helper.f?.let { editText ->
                    val pos = editText.selectionEnd
                    val passwordVisible = helper.f?.transformationMethod is PasswordTransformationMethod
                    if (passwordVisible) {
                        helper.f?.transformationMethod = null
                    } else {
                        helper.f?.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (pos >= 0) {
                        helper.f?.setSelection(pos)
                    }
                    helper.q()
                }
            }
            9 -> com.my.target.d_2.a(target as com.my.target.d_2, view)
            10 -> j4_2.a(target as j4_2, view)
            11 -> o8_2.a(target as o8_2, view)
            12 -> com.my.target.v_2.a(target as com.my.target.v_2, view)
            13 -> w0_2.a(target as w0_2, view)
            14 -> x6_2.a(target as x6_2, view)
            15 -> IntegrationInspectorActivity.d(target as IntegrationInspectorActivity, view)
            16 -> {
                val state = (target as g6.f_2).c
                // Copy of the current state with only its first property set to true.
                state.h(g6.g_2.a(state.h as g6.g_2, true, 0, 0, null, null, 30))
            }
            // Removes the overlay's own click listener, makes the overlay visible and registers a
            // SwitchCallback on the fragment as its completion listener; binding must be non-null
            // here, or the !! throws.
            17 -> {
                val fragment = target as PreparationFragment
                val completeListener = SwitchCallback(fragment, 22)
                val overlay = (fragment.binding!! as PreparationBinding).overlayView
                overlay.setOnClickListener(null)
                overlay.visibility = View.VISIBLE
                (fragment.binding!! as PreparationBinding).overlayView.setCompleteListener(completeListener)
            }
            18 -> (target as u4.a).e.invoke()
            else -> ((target as y4.b_2).n.g as SwitchCompat).toggle()
        }
    }
}
