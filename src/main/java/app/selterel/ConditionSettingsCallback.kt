/*
 * Routes one callable to many unrelated callbacks: `invoke` casts `target` and the argument `p1`
 * according to `callbackId` and runs that branch's code. Branches 0, 1 and 3 read a dialog result
 * from a `SavedStateHandle`, remove it, and then update presenter data and the view showing it.
 * Branch 19 and the final `else` branch do the reverse: they write a picker result into the
 * previous back stack entry's handle. Branch 19 writes the language result that branch 1 reads.
 * The remaining branches are small adapters: forwarding a value to a setter, testing membership or
 * a range, or completing a continuation or future.
 */
package app.selterel

import android.graphics.Bitmap
import android.os.Build
import android.os.Handler
import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.NavHostFragment
import b7.H8_2
import com.ixvinix.alias.R
import com.ixvinix.alias.infrastructure.dialog.confirmation.ConfirmationDialogResult
import com.ixvinix.alias.infrastructure.dialog.inputtext.InputTextDialogResult
import com.ixvinix.alias.infrastructure.dialog.languagepicker.LanguagePickerDialog
import com.ixvinix.alias.infrastructure.dialog.languagepicker.LanguagePickerDialogResult
import com.ixvinix.alias.infrastructure.dialog.teampicker.TeamPickerDialog
import com.ixvinix.alias.infrastructure.dialog.teampicker.TeamPickerDialogResult
import com.ixvinix.alias.language.LanguageDescriptor
import com.ixvinix.alias.pages.gamesettings.condition.Condition
import com.ixvinix.alias.pages.gamesettings.condition.settings.ConditionSettingsFragment
import com.ixvinix.alias.pages.gamesettings.condition.settings.InputConditionContext
import com.ixvinix.alias.pages.menu.MenuFragment
import com.ixvinix.alias.pages.teams.InputTeamContext
import com.ixvinix.alias.pages.teams.TeamsFragment
import conditiongroup.ConditionGroup
import databinding.FragmentMenuBinding
import e6.A_2
import e6.G_2
import groupedlist.ConditionDataItem
import app.ui2.GamePresenter
import app.alias.storage.AliasPreferences
import app.teams.ui.TeamsPresenter
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation

class ConditionSettingsCallback(
    val target: Any,
    val callbackId: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (callbackId) {
            0 -> run {
                // The result is removed once read, because the handle keeps values and a later
                // pass through this observer would otherwise apply the same dialog result again.
                val handle = p1 as SavedStateHandle
                val presenter = target as ConditionSettingsPresenter
                val result = handle
                    .get<InputTextDialogResult>("InputTextDialog.result")
                if (result != null) {
                    handle.remove<InputTextDialogResult>("InputTextDialog.result")

                    val groupedConditions = presenter.groupedConditions
                    val payload = result.payload
                    val enteredText = result.enteredText

                    // A null payload means the dialog was opened to add a new custom condition;
                    // otherwise the payload locates an existing condition whose text is being
                    // edited.
                    if (payload == null) {
                        // Group indexes follow `ConditionGroup` declaration order, because the
                        // presenter builds `groupedConditions` from `values()`, so the ordinal
                        // selects the matching group.
                        val groupIndex = ConditionGroup.CUSTOM.ordinal
                        val resourceEntryName = presenter.context.resources
                            .getResourceEntryName(R.id.custom_condition_background)
                        val entry = ConditionEntry(Condition(enteredText, resourceEntryName))
                        // The custom group always ends with the add-entry row, so the new
                        // condition goes just before it. For example, with two conditions plus the
                        // add entry, the size is 3 and the new entry is inserted at index 2, which
                        // pushes the add entry to index 3.
                        val position = groupedConditions[groupIndex].items.size
                        val index = position - 1
                        groupedConditions[groupIndex].items.add(index, entry)

                        val adapter = (presenter.view as ConditionSettingsFragment)
                            .conditionSettingsAdapter
                        // `adapter.groups` is the same list as `groupedConditions` (set in
                        // `onBind`), so the item read back at `index` is the entry that was just
                        // inserted.
                        adapter.data.add(
                            position,
                            ConditionDataItem(adapter.groups[groupIndex].items[index], groupIndex, index),
                        )
                        // Re-index the rows of the conditions that follow the inserted one
                        val followingCount = adapter.groups[groupIndex].items.size - index
                        // With the example above, the group's size is now 4 and `followingCount`
                        // is 2, so the single pass rewrites the next row with condition index 3,
                        // which is the add entry.
                        for (offset in 1 until followingCount) {
                            val conditionIndex = index + offset
                            adapter.data[position + offset] = ConditionDataItem(
                                adapter.groups[groupIndex].items[conditionIndex],
                                groupIndex,
                                conditionIndex,
                            )
                        }
                        // The inserted row is announced first; the range refresh then rebinds the
                        // shifted rows, whose stored indexes changed.
                        adapter.notifyItemInserted(position)
                        adapter.notifyItemRangeChanged(position, adapter.data.size)
                    } else {
                        val inputContext = payload as InputConditionContext
                        val groupIndex = inputContext.conditionGroupIndex
                        val conditionIndex = inputContext.conditionIndex
                        // The cast assumes the edited position holds a real condition; the
                        // add-entry item at the end of the custom group is not a `ConditionEntry`.
                        val conditionEntry = groupedConditions[groupIndex]
                            .items[conditionIndex] as ConditionEntry
                        conditionEntry.condition.description = enteredText

                        val adapter = (presenter.view as ConditionSettingsFragment)
                            .conditionSettingsAdapter
                        val dataItem = ConditionDataItem(
                            adapter.groups[groupIndex].items[conditionIndex],
                            groupIndex,
                            conditionIndex,
                        )
                        val position = inputContext.position
                        // Only the edited row is replaced and refreshed, because the description
                        // changes in place and no indexes shift.
                        adapter.data[position] = dataItem
                        adapter.notifyItemChanged(position)
                    }
                }
            }

            1 -> run {
                val handle = p1 as SavedStateHandle
                val presenter = target as GamePresenter
                val result = handle
                    .get<ConfirmationDialogResult>("ConfirmationDialog.result")
                val view = presenter.view
                val preferencesStorage = presenter.preferencesStorage
                if (result != null) {
                    handle.remove<ConfirmationDialogResult>("ConfirmationDialog.result")

                    // Only a confirmed dialog clears the stored session and returns to the menu; a
                    // declined result is just consumed.
                    if (result.confirmed) {
                        preferencesStorage.clearSession()
                        (view as MenuFragment).navigate(ActionOnlyNavDirections(R.id.action_display_menu))
                    }
                }
                val result2 = handle
                    .get<LanguagePickerDialogResult>("LanguagePickerDialog.result")
                if (result2 != null) {
                    handle.remove<LanguagePickerDialogResult>("LanguagePickerDialog.result")

                    val gameLanguage = preferencesStorage.getGameLanguage()
                    val pickedGameLanguage = result2.language

                    // Choosing the language already in use does nothing beyond consuming the
                    // result.
                    if (gameLanguage != pickedGameLanguage) {
                        preferencesStorage.prefs.edit()
                            .putString("com.ixvinix.alias.gameLanguage", pickedGameLanguage.toString())
                            .apply()
                        presenter.context.apply {
                            // The language is read back through a fresh `AliasPreferences` after
                            // the write, so the locale applied is the one now stored.
                            val language = AliasPreferences(this).getGameLanguage().code
                            val locale = Locale(language)
                            Locale.setDefault(locale)
                            val config = resources.configuration
                            config.setLocale(locale)
                            // Updating the shared resources' configuration lets the `getString`
                            // calls below resolve text in the new locale.
                            resources.updateConfiguration(config, resources.displayMetrics)
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                createConfigurationContext(config)
                            }
                        }
                        val icon = pickedGameLanguage.iconResourceId
                        // The menu's language icon and dialog texts are refreshed directly,
                        // because this branch recreates nothing.
                        val binding = (view as MenuFragment).binding!! as FragmentMenuBinding
                        binding.languageIcon.setImageResource(icon)
                        binding.titleView.text = view.getString(R.string.langpicker_dialog_title)
                        binding.subtitleView.text = view.getString(R.string.langpicker_dialog_show_languages)
                        binding.toggleText.text = view.getString(R.string.langpicker_dialog_see_what_this_means)
                    }
                }
            }

            2 -> run {
                (target as List<*>).contains(p1 as String)
            }

            3 -> run {
                val handle = p1 as SavedStateHandle
                val presenter = target as TeamsPresenter
                val result = handle
                    .get<InputTextDialogResult>("InputTextDialog.result")
                if (result != null) {
                    handle.remove<InputTextDialogResult>("InputTextDialog.result")

                    // The payload identifies the renamed team by its number, which is also the
                    // team's row in the adapter.
                    val entry = result.payload as InputTeamContext
                    val team = presenter.teams[entry.teamNumber]
                    // The team is taken out of the name generator and flagged as custom-named, so
                    // its new name is treated as user-chosen.
                    presenter.teamNameGenerator.remove(team)
                    team.name = result.enteredText
                    team.customName = true
                    (presenter.view as TeamsFragment)
                        .teamsAdapter
                        .notifyItemChanged(entry.teamNumber)
                }
            }

            4 -> run {
                val s = p1 as String
                (target as ArrayList<String>).add(s)
                Unit
            }

            5 -> run {
                // The name list is copied with `toList()`, so the loop runs over a fixed snapshot.
                // For each name, it is removed from `e` and every observer registered for it in
                // `g` is called.
                val variable = p1 as p6.r_2
                val controller = target as H5.b_2
                val names = controller.f[variable.a()]?.toList()
                names?.forEach { name ->
                    controller.e.remove(name)
                    val observers = controller.g[name]
                    if (observers != null) {
                        val iterator = C5.B_2(observers)
                        while (iterator.hasNext()) {
                            iterator.next().invoke()
                        }
                    }
                }
                Unit
            }

            6 -> run {
                val item = p1 as H6.j_2
                val value = item.c
                // Returns true when the value lies outside the range.
                !(target as ClosedRange<Float>).contains(value)
            }

            7 -> run {
                val error = p1 as Throwable?
                val job = target as J0.p_2
                // A null error means normal completion, so the future must already be done;
                // otherwise `require` throws `IllegalArgumentException`.
                if (error == null) {
                    require(job.b.isDone)
                } else if (error is CancellationException) {
                    job.b.cancel(true)
                } else {
                    job.b.k(error.cause ?: error)
                }
                Unit
            }

            8 -> run {
                val variableName = p1 as String
                (target as K5.a).a.forEach { it(variableName) }
                Unit
            }

            9 -> run {
                val variableName = p1 as String
                (target as K5.b_2).a.forEach { it(variableName) }
                Unit
            }

            10 -> run {
                (target as CharSequence).substring(p1 as IntRange)
            }

            11 -> run {
                (target as Continuation<Unit>).resumeWith(Result.success(Unit))
                Unit
            }

            12 -> run {
                val storage = p1 as V6.b_2
                // Each id in the set is quoted, and any single quote inside it is doubled. For
                // example, ids `a` and `o'b` give `('a', 'o''b')`. The list is built into the SQL
                // text, so no bind arguments are passed.
                val query = """
    SELECT raw_json_id, raw_json_data
    FROM raw_json
    WHERE raw_json_id IN
 ${(target as Set<*>).joinToString("', '", "('", "')") { it.toString().replace("'", "''") }}"""
                storage.b.rawQuery(query, emptyArray<String>())
            }

            13 -> run {
                val error = p1 as Throwable?
                val store = target as V.I_2
                // A failure is reported before cleanup. The path entry is removed under the shared
                // lock whether or not an error occurred.
                if (error != null) {
                    store.g.j(null, V.k_2(error))
                }
                synchronized(V.I_2.k) {
                    V.I_2.j.remove(store.c().absolutePath)
                }
                Unit
            }

            14 -> run {
                val compositeLogId = p1 as Y5.l_2
                val other = (target as B5.a).a
                compositeLogId.a == other
            }

            15 -> run {
                val emptyToken = p1 as Map<*, *>
                ((target as I2.m_2).d as Handler).removeCallbacksAndMessages(emptyToken)
                Unit
            }

            16 -> run {
                (target as Y7.h).b()
                Unit
            }

            17 -> run {
                val builder = p1 as c8.a
                // The descriptor gets a `type` element and a `value` element; the value's serial
                // name wraps the target class's simple name, for example
                // `kotlinx.serialization.Polymorphic<Foo>`.
                c8.a.a(builder, "type", e8.q0_2.b)
                c8.a.a(
                    builder,
                    "value",
                    Q2.l_2.g(
                        "kotlinx.serialization.Polymorphic<" + (target as a8.c_2).a.simpleName + ">",
                        c8.k_2.e,
                        arrayOf<c8.g_2>(),
                        c8.j_2.e,
                    ),
                )
                builder.b = emptyList()
                Unit
            }

            18 -> run {
                // Keeps map entries whose view's transition name appears in the target collection.
                val entry = p1 as Map.Entry<*, *>
                (target as Iterable<String?>).contains(
                    ViewCompat.getTransitionName(entry.value as View),
                )
            }

            19 -> run {
                val descriptor = p1 as LanguageDescriptor
                val dialog = target as LanguagePickerDialog
                // The chosen language is handed back to the screen below, which reads it under the
                // same key in branch 1; if there is no previous entry, nothing is stored.
                NavHostFragment.findNavController(dialog).previousBackStackEntry?.savedStateHandle
                    ?.set(
                        "LanguagePickerDialog.result",
                        LanguagePickerDialogResult(
                            descriptor,
                            dialog.navArgs.value.dialogContext,
                        ),
                    )
                dialog.f(false, false)
                Unit
            }

            20 -> run {
                val view = p1 as View
                // Views of other types return true; an `A_2` view returns false and is recorded
                // under its path only when the path is non-null.
                if (view !is A_2) {
                    true
                } else {
                    val path = view.path
                    if (path != null) {
                        (target as MutableMap<Any, View>)[path] = view
                    }
                    false
                }
            }

            21 -> run {
                val bitmap = p1 as Bitmap
                val drawable = target as z6.s_2
                // The new bitmap replaces the old content, `e` is cleared and `h` is set before
                // `invalidateSelf` requests a redraw.
                drawable.d = bitmap
                drawable.e = null
                drawable.h = true
                drawable.invalidateSelf()
                Unit
            }

            22 -> run {
                val j = (p1 as Number).toLong()
                // Out-of-range counts are clamped rather than wrapped; for example, 3_000_000_000
                // becomes 2_147_483_647.
                j.coerceIn(
                    minimumValue = Int.MIN_VALUE.toLong(),
                    maximumValue = Int.MAX_VALUE.toLong(),
                ).toInt().let {
                    (target as e6.l_2).setColumnCount(it)
                }
                Unit
            }

            23 -> run {
                (p1 as Boolean).let { if (it) G_2.a else null }
                    .let { (target as e6.u_2).setOnInterceptTouchEventListener(it) }
                Unit
            }

            24 -> run {
                val sequence = p1 as CharSequence
                (target as G6.i_2).setEllipsis(sequence)
                Unit
            }

            25 -> run {
                val sequence = p1 as CharSequence
                (target as TextView).setText(sequence, TextView.BufferType.NORMAL)
                Unit
            }

            26 -> run {
                p1 as Boolean
                target as P5.a
                Unit
            }

            27 -> run {
                val h8 = p1 as H8_2
                (target as P5.d_2).setScale(h8)
                Unit
            }

            28 -> run {
                val i = (p1 as Number).toInt()
                val descriptor = target as c8.h
                "${descriptor.f[i]}: ${descriptor.g[i].a()}"
            }

            else -> run {
                val intValue = (p1 as Number).toInt()
                val dialog = target as TeamPickerDialog
                // The picked team number is returned to the previous back stack entry together
                // with the dialog context from the navigation arguments, and the dialog then calls
                // `f(false, false)`.
                NavHostFragment.findNavController(dialog).previousBackStackEntry?.savedStateHandle
                    ?.set(
                        "TeamPickerDialog.result",
                        TeamPickerDialogResult(
                            intValue,
                            dialog.navArgs.value.dialogContext,
                        ),
                    )
                dialog.f(false, false)
                Unit
            }
        }
    }
}
