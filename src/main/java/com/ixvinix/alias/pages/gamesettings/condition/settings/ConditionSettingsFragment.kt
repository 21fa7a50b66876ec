/*
 * Shows the condition settings list. It takes copies of the stored conditions from the presenter,
 * groups them by ConditionGroup into list items, and gives those groups and four callbacks to
 * ConditionSettingsAdapter. Adding, renaming and removing custom conditions go through an
 * input-text dialog. Adding and removing change both the flat conditions list and the matching
 * group's items before telling the adapter, so the two must stay in step. Toggling a checkbox sets
 * isEnabled on the Condition, and a back press hands the flat list to the presenter.
 */
package com.ixvinix.alias.pages.gamesettings.condition.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvinix.alias.R
import com.ixvinix.alias.databinding.ConditionSettingsBinding
import com.ixvinix.alias.infrastructure.dialog.inputtext.InputTextService
import com.ixvinix.alias.infrastructure.group.adapter.Group
import com.ixvinix.alias.infrastructure.view.tutorialview.GameTutorialView
import com.ixvinix.alias.pages.gamesettings.condition.Condition
import com.ixvinix.alias.pages.gamesettings.condition.ConditionGroup
import com.ixvinix.alias.pages.main.MainActivity
import com.ixvinix.alias.tutorial.TutorialFragment

class ConditionSettingsFragment : TutorialFragment<ConditionSettingsPresenter, ConditionSettingsBinding>(), ConditionSettingsView {

    override val presenterClass = ConditionSettingsPresenter::class.java

    /**
     * The edited copies; leaving the page hands them to the presenter to compare and save.
     */
    private lateinit var conditions: MutableList<Condition>
    private lateinit var groups: List<Group<ConditionGroup, ConditionListItem>>
    private lateinit var adapter: ConditionSettingsAdapter

    override fun getFragmentName(): String = getString(R.string.title_condition_settings)

    override fun getTutorialView(): GameTutorialView = binding.gameTutorial

    override fun initializeBinding(inflater: LayoutInflater, container: ViewGroup?): ConditionSettingsBinding {
        // attachToRoot is false, so the view comes back unattached and the container only supplies
        // its layout params.
        return ConditionSettingsBinding.bind(
            inflater.inflate(
                R.layout.condition_settings,
                container,
                false
            )
        )
    }

    override fun initializeView() {
        // A RecyclerView with no layout manager lays out no items, so this is set before the
        // adapter.
        binding.conditions.layoutManager = LinearLayoutManager(requireContext())
        // These are fresh copies from the presenter, so toggles and renames here change only these
        // objects until they are saved.
        conditions = presenter.getAvailableConditions()
        // One group per ConditionGroup in declaration order; the custom group ends with the add row.
        groups = ConditionGroup.values().map { group ->
            val items: MutableList<ConditionListItem> = conditions
                .filter { it.group == group }
                .map { ConditionContentListItem(it) }
                .toMutableList()
            // addCustomCondition counts on the add row being the custom group's last item when it
            // inserts at size - 1.
            if (group == ConditionGroup.CUSTOM) items.add(ConditionHintListItem())
            Group(group, items)
        }
        adapter = ConditionSettingsAdapter(requireContext())
        // This must run before the adapter is attached, because the adapter's callbacks are
        // lateinit and binding reads them; the state callback ignores the positions, since
        // toggling changes no list structure.
        adapter.initialize(
            groups,
            { addCustomCondition() },
            { condition, groupIndex, itemIndex, absolutePosition ->
                removeCustomCondition(condition, groupIndex, itemIndex, absolutePosition)
            },
            { condition, groupIndex, itemIndex, absolutePosition ->
                renameCustomCondition(condition, groupIndex, itemIndex, absolutePosition)
            },
            { condition, _, _, _, enabled -> condition.isEnabled = enabled }
        )
        binding.conditions.adapter = adapter
        initializeTutorial { presenter.completeGameTutorial() }
    }

    /**
     * Opens the input dialog with the given title and prefilled text (null for a new condition),
     * capped at CUSTOM_CONDITION_MAX_LENGTH, with error texts for empty and too-long input.
     */
    private fun requestConditionText(titleResourceId: Int, text: String?, onInput: (String) -> Unit) {
        (requireActivity() as MainActivity).injector.getInstance(InputTextService::class.java)
            .requestInputText(
                getString(titleResourceId),
                text,
                getString(R.string.condition_settings_condition_hint),
                CUSTOM_CONDITION_MAX_LENGTH,
                getString(R.string.condition_settings_condition_empty_error),
                getString(R.string.condition_settings_condition_length_error)
            ) { input ->
                presenter.trackManager.reportCustomCondition(input)
                // The text is reported through the presenter's track manager before the caller's
                // handler gets it.
                onInput(input)
            }
    }

    private fun addCustomCondition() {
        requestConditionText(R.string.condition_settings_new_condition_title, null) { input ->
            val condition = Condition(input, CUSTOM_CONDITION_ICON)
            conditions.add(condition)
            // The ordinal works as the group index because groups was built from
            // ConditionGroup.values() in declaration order.
            val groupIndex = ConditionGroup.CUSTOM.ordinal
            val items = groups[groupIndex].items
            // The new condition goes just above the add row.
            val itemIndex = items.size - 1
            // With two custom conditions plus the add row, size is 3 and itemIndex is 2, so the
            // new item takes the add row's slot and pushes the add row to 3.
            items.add(itemIndex, ConditionContentListItem(condition))
            // The flat position is looked up after the insert, so it is the new item's row.
            adapter.addItem(groupIndex, itemIndex, adapter.getItemPosition(groupIndex, itemIndex))
        }
    }

    private fun removeCustomCondition(condition: Condition, groupIndex: Int, itemIndex: Int, absolutePosition: Int) {
        // Removed by identity: another custom condition may be equal by value.
        conditions.removeAt(conditions.indexOfFirst { it === condition })
        // itemIndex and absolutePosition come from the adapter's callback for this row, and the
        // same row is removed from groups and from the adapter.
        groups[groupIndex].items.removeAt(itemIndex)
        adapter.removeItem(groupIndex, itemIndex, absolutePosition)
    }

    private fun renameCustomCondition(condition: Condition, groupIndex: Int, itemIndex: Int, absolutePosition: Int) {
        requestConditionText(R.string.condition_settings_rename_condition_title, condition.description) { input ->
            condition.description = input
            // Only the description changes, so the row is refreshed in place and not removed and
            // re-added.
            adapter.updateItem(groupIndex, itemIndex, absolutePosition)
        }
    }

    /**
     * The presenter leaves at once if the list equals what it loaded, and otherwise asks whether
     * to save.
     */
    override fun onBackPressed() = presenter.leaveConditionSettings(conditions)

    companion object {
        @JvmStatic
        fun newInstance() = ConditionSettingsFragment()

        private const val CUSTOM_CONDITION_MAX_LENGTH = 60
        // Each condition added on this page gets this one icon.
        private val CUSTOM_CONDITION_ICON = R.drawable.condition_special_story
    }
}
