/*
 * Presents the editable list of game conditions, grouped by `ConditionGroup`. At construction, it
 * copies the stored conditions into per-group lists, with each custom group ending in an add-entry
 * item. `onBind` flattens these lists into header, condition and footer rows for the adapter,
 * attaches the row listeners and starts observing dialog results through
 * `ConditionSettingsCallback` branch 0, which edits the same lists. `onExit` saves the edited
 * conditions back to preferences as JSON and logs how many custom conditions there are.
 */
package app.selterel

import analytics.AnalyticManager
import android.content.Context
import android.os.Bundle
import base.BasePresenter
import com.ixvinix.alias.pages.gamesettings.condition.settings.ConditionSettingsFragment
import conditiongroup.ConditionGroup
import groupedlist.ConditionDataItem
import groupedlist.GroupFooterItem
import groupedlist.GroupHeaderItem
import app.selterel.ListEntry
import app.alias.storage.AliasPreferences

class ConditionSettingsPresenter(
    analyticManager: AnalyticManager,
    conditionSettingsView: ConditionSettingsFragment,
    context: Context,
    preferencesStorage: AliasPreferences,
) : BasePresenter(
    analyticManager = analyticManager,
    view = conditionSettingsView,
    preferencesStorage = preferencesStorage,
) {

    val context = context

    val conditions = preferencesStorage
        .getAvailableConditions()

    val groupedConditions = ConditionGroup
        .values()
        .associateWith {
            // Every group gets a list, even one with no conditions, so list indexes always match
            // group ordinals.
            mutableListOf<Any>()
        }
        .also { groups ->
            conditions.forEach {
                // Copies are edited, so changes made on this screen do not touch the `conditions`
                // list loaded from preferences.
                groups[it.group]!! += it.copy().let(::ConditionEntry)
            }
            // The add entry is appended after all custom conditions, so it stays last; new
            // conditions are inserted just before it.
            groups[ConditionGroup.CUSTOM]!! += AddCustomConditionEntry()
        }
        .map { ListEntry(it.key, it.value) }
        .let(::ArrayList)

    override fun onExit() {
        // `filterIsInstance` drops the add-entry item, so only real conditions are saved, and they
        // are saved in display order.
        groupedConditions
            .flatMap { it.items }
            .filterIsInstance<ConditionEntry>()
            .map { it.condition }
            .also { availableConditions ->
                preferencesStorage.prefs.edit()
                    .putString(
                        "com.ixvinix.alias.availableConditions",
                        preferencesStorage.gson.toJson(availableConditions),
                    )
                    .apply()
                Bundle().apply {
                    // The count is sent as text, for example "2 conditions".
                    putString(
                        "custom_conditions_count",
                        availableConditions.count {
                            it.group == ConditionGroup.CUSTOM
                        }.let { "$it conditions" },
                    )
                }.let {  analyticManager.analytics.logEvent(it, "set_up_conditions") }
            }
    }

    override fun onBind() {
        super.onBind()

        (view as ConditionSettingsFragment)
            .conditionSettingsAdapter
            .apply {
                val itemsToPlace = groupedConditions
                val addCustomConditionClickListener = GameLambda(this@ConditionSettingsPresenter, 0)
                val removeListener = ConditionCallback(this@ConditionSettingsPresenter, 0)
                val longClickListener = ConditionCallback(this@ConditionSettingsPresenter, 1)
                val stateListener = Y5.L_2(this@ConditionSettingsPresenter, 2)

                // `groups` shares the same list objects as `groupedConditions`, so edits made
                // through either are seen by both.
                groups = itemsToPlace

                // One header row, the condition rows and one footer row per group
                val dataItems = ArrayList<Any>()
                // For example, a group with two conditions gives four rows: a header, two
                // condition rows and a footer.
                itemsToPlace.forEachIndexed { conditionGroupIndex, group ->
                    dataItems += GroupHeaderItem(
                        group.group,
                        conditionGroupIndex,
                    )
                    dataItems.addAll(
                        group.items.mapIndexed { conditionIndex, item ->
                            ConditionDataItem(
                                item,
                                conditionGroupIndex,
                                conditionIndex,
                            )
                        },
                    )
                    dataItems += GroupFooterItem(
                        conditionGroupIndex,
                    )
                }

                this.data = dataItems
                notifyDataSetChanged()
                this.addCustomConditionClickListener = addCustomConditionClickListener
                this.removeListener = removeListener
                this.longClickListener = longClickListener
                this.stateListener = stateListener
            }

        // Observation starts only after the adapter has its data, because branch 0 writes into
        // `adapter.data` and `adapter.groups`.
        observe(ConditionSettingsCallback(this, 0))
    }
}
