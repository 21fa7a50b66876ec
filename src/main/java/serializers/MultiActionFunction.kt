/*
 * Runs one of eleven numbered one-argument bodies, or a fallback, chosen by kind, and casts
 * receiver and value to the types that body expects. The bodies are unrelated to one another. They
 * build serial descriptors, format descriptor elements or collection entries as text, redraw an
 * error indicator and rebind an error monitor to a source. Others test deep-link keys, commit a
 * category choice and prepare a game, create a back-stack observer, share a recycled view pool and
 * consume dialog results from saved state. If a kind is paired with the wrong receiver or value
 * type, its first cast throws ClassCastException.
 */
package serializers

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.SavedStateHandle
import androidx.recyclerview.widget.RecyclerView
import categories.CategoriesPresenter
import com.ixvinix.alias.infrastructure.dialog.rateapp.RateAppDialogResult
import com.ixvinix.alias.infrastructure.dialog.teampicker.TeamPickerDialogResult
import com.ixvinix.alias.pages.categories.CategoriesFragment
import com.ixvinix.alias.pages.categories.Category
import com.ixvinix.alias.pages.game.GameInfo
import com.ixvinix.alias.pages.game.RoundInfo
import com.ixvinix.alias.pages.game.gameplay.GameStatus
import com.ixvinix.alias.pages.game.results.GuessedWordTeamPickerContext
import com.ixvinix.alias.pages.game.results.ResultsFragment
import core.ErrorSource
import core.ObserverDisposable
import dimensions.DimensionUtils
import errors.ErrorDetailsView
import errors.ErrorView
import errors.ErrorViewAction
import errors.ErrorViewModel
import kotlin.jvm.internal.Lambda
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import lifecycles.EntryObserver
import listeners.ClickAction
import monitoring.ErrorMonitor
import navigation.ActionDirections
import navigation.BackStackEntry
import navigation.DeepLink
import navigators.PageNavigator
import rating.RatingPresenter
import app.results.ResultsPresenter
import widgets.FrameContainer

// One function class shared by several unrelated one-argument bodies; [kind] selects the body
// and [receiver] is the object that body works on.
class MultiActionFunction(
    @JvmField val receiver: Any?,
    @JvmField val kind: Int
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Every branch returns a value. Side-effect branches return Unit, kind 1 returns text, kind 5
     * returns a Boolean and kind 7 returns the new observer. The fallback shows "(this
     * Collection)" when the value is the receiver itself, so a collection that contains itself
     * does not recurse; otherwise it uses the value's toString.
     */
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val builder = value as ClassSerialDescriptorBuilder
                // Sets an empty annotation list, so the descriptor being built carries no
                // annotations.
                builder.annotations = emptyList()
                Unit
            }
            1 -> {
                val index = (value as Number).toInt()
                val descriptor = receiver as GeneratedSerialDescriptor
                // Formats one element as its name, a colon and the element's serial name. For
                // example, index 0 named "id" with serial name "kotlin.Int" gives "id:
                // kotlin.Int". The index must be below the element count, or the lookup fails.
                descriptor.names[index] + ": " + descriptor.getElementDescriptor(index).serialName
            }
            2 -> {
                val builder = value as ClassSerialDescriptorBuilder
                val serializer = receiver as TripleValueSerializer
                // Declares the elements in a fixed order, so indices 0, 1 and 2 map to first,
                // second and third. Each child descriptor comes from the matching component
                // serializer.
                builder.element("first", serializer.firstSerializer.descriptor)
                builder.element("second", serializer.secondSerializer.descriptor)
                builder.element("third", serializer.thirdSerializer.descriptor)
                Unit
            }
            3 -> {
                val model = value as ErrorViewModel
                val errorView = receiver as ErrorView
                val lastModel = errorView.lastModel
                var view: AppCompatTextView? = null
                val showDetails = model.showDetails
                val root = errorView.root
                // On the first model, or when the details flag flips, both the counter and the
                // details view are removed. The branch below then rebuilds only the one the new
                // mode needs.
                if (lastModel == null || lastModel.showDetails != showDetails) {
                    val counterContainer = errorView.counterContainer
                    if (counterContainer != null) {
                        root.removeView(counterContainer)
                    }
                    errorView.counterContainer = null
                    val detailsView = errorView.detailsView
                    if (detailsView != null) {
                        root.removeView(detailsView)
                    }
                    errorView.detailsView = null
                }
                val warningCount = model.warningCount
                val errorCount = model.errorCount
                if (showDetails) {
                    // The details view is created once and reused while details stay shown. Its
                    // close and copy actions are ErrorViewAction instances on this same error
                    // view, with codes 0 and 1.
                    if (errorView.detailsView == null) {
                        val context = root.context
                        val onClose = ErrorViewAction(errorView, 0)
                        val onCopy = ErrorViewAction(errorView, 1)
                        val detailsView = ErrorDetailsView(context, onClose, onCopy)
                        root.addView(detailsView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                        errorView.detailsView = detailsView
                    }
                    val detailsView = errorView.detailsView
                    if (detailsView != null) {
                        var text = model.warningDetails
                        val errorDetails = model.errorDetails
                        // When both errors and warnings exist, error details come first, then a
                        // blank line, then warning details. With no warnings, only the error
                        // details show. With warnings but no errors, the warning details stay as
                        // they are. For example, 2 errors and 0 warnings shows only the error
                        // details.
                        if (errorCount > 0 && warningCount > 0) {
                            text = errorDetails + "\n\n" + text
                        } else if (warningCount <= 0) {
                            text = errorDetails
                        }
                        detailsView.textView.text = text
                    }
                } else {
                    val length = model.counterText.length
                    // This is the default counter background, replaced below when warnings are
                    // present.
                    var background = 2131230937
                    // A non-empty counter text needs a counter view, created here only if none
                    // exists. An empty text removes the counter altogether.
                    if (length > 0) {
                        if (errorView.counterContainer == null) {
                            val context = root.context
                            val counterView = AppCompatTextView(context)
                            counterView.setBackgroundResource(2131230937)
                            counterView.textSize = 12.0f
                            counterView.setTextColor(Color.BLACK)
                            counterView.gravity = Gravity.CENTER
                            counterView.elevation = counterView.resources.getDimension(2131165424)
                            counterView.setOnClickListener(ClickAction(errorView, 16))
                            val displayMetrics = root.context.resources.displayMetrics
                            // The counter is a 24 dp square badge with 8 dp margins on every side,
                            // converted to pixels with the screen's display metrics.
                            val size = DimensionUtils.dpToPx(24, displayMetrics)
                            val params = ViewGroup.MarginLayoutParams(size, size)
                            val margin = DimensionUtils.dpToPx(8, displayMetrics)
                            params.topMargin = margin
                            params.leftMargin = margin
                            params.rightMargin = margin
                            params.bottomMargin = margin
                            val container = FrameContainer(root.context, null, 0)
                            container.addView(counterView, params)
                            // The frame wraps the badge and fills the root, so the badge is the
                            // frame's only child and is found at index 0 below.
                            root.addView(container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                            errorView.counterContainer = container
                        }
                    } else {
                        val counterContainer = errorView.counterContainer
                        if (counterContainer != null) {
                            root.removeView(counterContainer)
                        }
                        errorView.counterContainer = null
                    }
                    // The badge is fetched again from the container instead of being kept in a
                    // field. That way the update below works for both a new and an existing
                    // counter. With no container, view stays null and nothing is updated.
                    val container: ViewGroup? = errorView.counterContainer
                    val childAt: View? = container?.getChildAt(0)
                    if (childAt is AppCompatTextView) {
                        view = childAt
                    }
                    if (view != null) {
                        view.text = model.counterText
                        // Errors and warnings together pick one background, warnings alone pick
                        // another, and errors alone keep the default.
                        if (warningCount > 0 && errorCount > 0) {
                            background = 2131231322
                        } else if (warningCount > 0) {
                            background = 2131231321
                        }
                        view.setBackgroundResource(background)
                    }
                }
                // Stored last so the next call can compare its details flag against this model's.
                errorView.lastModel = model
                Unit
            }
            4 -> {
                val source = value as ErrorSource
                val binder = (receiver as ErrorMonitor).binder
                val subscription = binder.subscription
                // The subscription left by the previous call is closed before the observer joins
                // the new collector. The new subscription is stored at the end, so each call
                // replaces the previous binding.
                subscription?.close()
                // There is one collector per source tag and data, created on first request and
                // reused after that.
                val collector = binder.collectors.getOrCreate(source.tag, source.data)
                val observer = binder.observer
                collector.observers.add(observer)
                collector.notifyObservers()
                // The observer also receives the collector's current errors and warnings right
                // away, rather than waiting for the next change.
                observer.invoke(collector.errors, collector.warnings)
                binder.subscription = ObserverDisposable(collector, 1, observer)
                Unit
            }
            5 -> {
                val key = value as String
                val deepLink = receiver as DeepLink
                val pathArguments = deepLink.pathArguments
                // Query arguments are grouped per parameter, so they are flattened into one list
                // before the check.
                val queryParams = deepLink.queryArguments.values
                val list = ArrayList<String>()
                for (param in queryParams) {
                    list.addAll(param.arguments)
                }
                // Returns true only when the key is none of the path, query or fragment arguments.
                // For example, with path arguments ["id"], the key "id" gives false.
                !(pathArguments + list + deepLink.fragmentArguments).contains(key)
            }
            6 -> {
                val category = value as Category
                val presenter = receiver as CategoriesPresenter
                val storage = presenter.storage
                val preferences = storage.preferences
                val editor = preferences.edit()
                val json = storage.json
                // The chosen category is saved as JSON under a fixed preference key before any
                // other step.
                editor.putString("com.ixvinix.alias.category", json.toJson(category)).apply()
                val analytics = presenter.analytics
                val languageDescriptor = presenter.languageDescriptor
                val bundle = Bundle()
                // The analytics value joins the category type and the language descriptor with a
                // single space.
                val eventValue = "${category.categoryType} $languageDescriptor"
                bundle.putString("category", eventValue)
                analytics.tracker.log(bundle, "choose_category")
                val settings = storage.getGameSettings()
                val conditionFrequency = settings.conditionFrequency
                val conditions = storage.getConditions()
                // A new round is built from the configured condition frequency and the stored
                // conditions. It must exist before GameInfo, which takes its game condition.
                val info = RoundInfo(conditionFrequency, conditions)
                preferences.edit().putString("com.ixvinix.alias.roundInfo", json.toJson(info)).apply()
                val gameDuration = settings.gameDuration
                val gameCondition = info.gameCondition
                storage.saveGameInfo(GameInfo(gameDuration, gameCondition))
                // The status is set to PREPARATION after the game info is saved, and navigation
                // happens only once all storage writes have been issued.
                storage.saveGameStatus(GameStatus.PREPARATION)
                val fragment = presenter.view as CategoriesFragment
                val directions = ActionDirections(2131361850)
                fragment.navigate(directions)
                Unit
            }
            7 -> {
                val entry = value as BackStackEntry
                val navigator = receiver as PageNavigator
                // Returns a new observer tied to this navigator and the given entry.
                EntryObserver(navigator, 3, entry)
            }
            8 -> {
                val recyclerView = value as RecyclerView
                // Gives the list the shared pool held as receiver, so lists set up this way reuse
                // one another's view holders.
                recyclerView.setRecycledViewPool(receiver as RecyclerView.RecycledViewPool)
                Unit
            }
            9 -> {
                val handle = value as SavedStateHandle
                val presenter = receiver as ResultsPresenter
                // The dialog result is read and then removed from saved state, so the same result
                // is handled only once.
                val dialogResult = handle.get<TeamPickerDialogResult>("TeamPickerDialog.result")
                if (dialogResult != null) {
                    handle.remove<TeamPickerDialogResult>("TeamPickerDialog.result")
                    val context = dialogResult.context as GuessedWordTeamPickerContext
                    val resultTeamPosition = dialogResult.resultTeamPosition
                    val guessedWordIndex = context.guessedWordIndex
                    // A null team position leaves the word's team and the scores unchanged, but
                    // the row is still redrawn below.
                    if (resultTeamPosition != null) {
                        // Assigns the picked team to the word at the index carried in the dialog
                        // context, then refreshes scores for that team before the row is redrawn.
                        presenter.gameInfo.completedWords[guessedWordIndex].guessedTeamPosition = resultTeamPosition
                        val team = presenter.teams[resultTeamPosition]
                        presenter.refreshScores(team, 1)
                    }
                    (presenter.view as ResultsFragment).adapter.notifyItemChanged(guessedWordIndex)
                }
                Unit
            }
            10 -> {
                val handle = value as SavedStateHandle
                val presenter = receiver as RatingPresenter
                if (handle.get<RateAppDialogResult>("RateAppDialog.result") != null) {
                    // Removed before the presenter is told, so a repeated call on the same saved
                    // state does nothing.
                    handle.remove<RateAppDialogResult>("RateAppDialog.result")
                    presenter.onRateAppResult()
                }
                Unit
            }
            else -> if (value === (receiver as AbstractCollection<*>)) "(this Collection)" else value.toString()
        }
    }
}
