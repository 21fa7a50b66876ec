/*
 * Presenter shared by the main menu and the round preparation screen; kind, fixed by whichever
 * secondary constructor is used, chooses the branch of bindView. Kind 0 treats the view as a
 * MenuFragment, enables the menu buttons, wires each one to a MenuActionHandler through an
 * OnClickInvoker, and shows the stored language icon. Kind 1 treats it as a PreparationFragment,
 * fills the team list, target score, round label and current team, then wires the start and
 * conditions controls. Every value shown is read from AliasPreferences at bind time, so the screen
 * reflects whatever was stored last.
 */
package app.ui2

import android.content.Context
import android.view.View
import app.selterel.ConditionSettingsCallback
import app.selterel.SwitchClickListener
import app.alias.storage.AliasPreferences
import app.analytics.AnalyticManager
import app.databinding.MenuBinding
import app.databinding.PreparationBinding
import app.mvp.BasePresenter
import app.screen.FragmentConfig
import app.sorting.SortComparator
import app.tutorial.CompletionCallback
import app.ui4.PreparationSetupAction
import app.ui4.SettingsAdapter
import com.ixvinix.alias.pages.game.RoundInfo
import com.ixvinix.alias.pages.game.gameplay.GameStatus
import com.ixvinix.alias.pages.game.preparation.PreparationFragment
import com.ixvinix.alias.pages.menu.MenuFragment

/**
 * Outside callers reach this constructor only through the secondary constructors, which pair kind
 * 0 with a MenuFragment and kind 1 with a PreparationFragment. The view casts in bindView rely on
 * that pairing.
 */
class GamePresenter private constructor(
    val kind: Int, analyticManager: AnalyticManager,
    view: FragmentConfig,
    val context: Context,
    val preferencesStorage: AliasPreferences
) : BasePresenter(analyticManager, view) {
    override fun bindView() {
        when (kind) {
           0 -> {
                val view = view as MenuFragment
                // Continue is enabled for every stored status except GAME_NOT_DEFINED. When the
                // status is GAME_NOT_DEFINED the button stays disabled and gets no listener.
                val enable = preferencesStorage.getGameStatus() != GameStatus.GAME_NOT_DEFINED
                val continueHandler =
                    MenuActionHandler(
                        this,
                        0
                    )
                // binding!! throws if the view binding is not set, so bindView has to run while
                // the fragment's views exist.
                with(view.binding!! as MenuBinding) {
                    continueButton.isEnabled = enable
                    if (enable) {
                        continueButton.setOnClickListener(
                            OnClickInvoker(
                                1,
                                continueHandler
                            )
                        )
                    }
                    newGameButton.setOnClickListener(OnClickInvoker(
                        0,
                        MenuActionHandler(
                            this@GamePresenter,
                            1
                        )
                    ))
                    settingsButton.setOnClickListener(OnClickInvoker(
                        2,
                        MenuActionHandler(
                            this@GamePresenter,
                            2
                        )
                    ))

                    val language = preferencesStorage.getGameLanguage()
                    val resId = language.iconResourceId
                    // The menu shows the icon of the stored game language, and the language button
                    // beside it opens the picker (handler kind 3).
                    languageButton.setImageResource(resId)
                    languageButton.setOnClickListener(OnClickInvoker(
                        3,
                        MenuActionHandler(
                            this@GamePresenter,
                            3
                        )
                    ))
                }
                addCallback(ConditionSettingsCallback(this, 1))
            }
            else -> {
                val roundInfo: RoundInfo = preferencesStorage.getRoundInfo()
                val teams = preferencesStorage.getTeams()

                val fragment = view as PreparationFragment
                val adapter: SettingsAdapter = fragment.teamsAdapter
                // sortedWith returns a new sorted list for display. The teams list itself keeps
                // the stored order and is indexed that way further down.
                adapter.items = teams.sortedWith(SortComparator(6))
                // The adapter's whole list was replaced, so a full refresh is requested.
                adapter.notifyDataSetChanged()

                val settings = preferencesStorage.getGameSettings()
                val score = settings.scoreForVictory.toString()

                val binding = fragment.binding!! as PreparationBinding
                with(binding) {
                    scoreText.setText(score)
                    // The round label is a formatted string resource filled with the display round
                    // number and the display game number from RoundInfo.
                    val text = context.getString(
                        2131951827,
                        roundInfo.roundForShow,
                        roundInfo.gameForShow
                    )
                    roundText.text = text
                    // The team name comes from teams[roundInfo.game] in stored order. A game value
                    // at or beyond the team count throws IndexOutOfBoundsException.
                    teamText.setText(teams[roundInfo.game].name)

                    val handler = PreparationSetupAction(this@GamePresenter, 0)
                    startButton.setOnClickListener(OnClickInvoker(
                        11,
                        handler
                    ))
                    // The conditions panel and its button are set up only for rounds flagged with
                    // conditions. Otherwise the panel keeps the visibility it has in the layout.
                    if (roundInfo.currentRoundWithConditions) {
                        conditionsPanel.visibility = View.VISIBLE
                        conditionsButton.setOnClickListener(SwitchClickListener(
                            fragment,
                            17
                        ))

                        // The tutorial overlay is shown only until the condition tutorial is
                        // marked completed. Its click listener is cleared, and on completion it
                        // runs PreparationSetupAction kind 1 through CompletionCallback.
                        val tutorialCompleted =
                            preferencesStorage.getTutorialProgress().isConditionTutorialCompleted
                        if (!tutorialCompleted) {
                            val action = PreparationSetupAction(this@GamePresenter, 1)
                            val completeListener = CompletionCallback(4, action)
                            with(conditionTutorial) {
                                setOnClickListener(null)
                                visibility = View.VISIBLE
                                setCompleteListener(completeListener)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The preparation constructor takes context before storage, while the menu one takes storage
     * before context. The view type, not the argument order, tells the two overloads apart.
     */
    constructor(analyticManager: AnalyticManager,
                view: PreparationFragment,
                context: Context,
                storage: AliasPreferences) : this(1, analyticManager, view, context, storage)

    constructor(analyticManager: AnalyticManager,
                view: MenuFragment,
                storage: AliasPreferences,
                context: Context) : this(0, analyticManager, view, context, storage)
}
