/*
 * Base fragment that pairs a presenter with a view binding and forwards lifecycle events to it:
 * viewCreated after onViewBound, then start, pause and stop from the matching callbacks.
 * onCreateView sets the activity title, creates the binding and styles the action bar; onCreate
 * logs a screen_view event; onResume colors the status bar. presenter must be assigned before
 * onCreate runs, since onCreate reads it. The binding exists only between onCreateView and
 * onDestroyView.
 */
package app.ui3

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import analytics.AnalyticManager
import binding.ScreenBinding
import colors.Palette
import com.ixvinix.alias.R
import com.ixvinix.alias.pages.categories.CategoriesFragment
import kinds.KindBase
import lookup.NavControllerFinder
import presenters.BasePresenter
import routing.RouteDirections
import routing.RouteEntry
import routing.RouteNode
import routing.RouteOptions
import screens.FragmentConfig
import text.StringJoin

/**
 * Экран, который поддерживает паттерн Presenter
 */
abstract class PresenterFragment<P : BasePresenter, V : ScreenBinding> : Fragment(), FragmentConfig {

    lateinit var presenter: BasePresenter

    private var binding: V? = null

    /**
     * Color resource applied to the status bar on each resume; subclasses may override it.
     */
    open val statusBarColorRes = R.color.statusBar

    /** Создание viewBinding **/
    protected abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): V

    open fun onViewBound() {}

    /**
     * Does nothing unless the found controller's current node id equals containerId. The action is
     * looked up from the top back-stack entry's node, or from the graph when the stack is empty;
     * without an action, the action id itself is used as the destination.
     */
    fun navigate(directions: RouteDirections) {
        NavControllerFinder.find(this).apply {
            val currentDestinationId = currentNode()?.id
            if (currentDestinationId == containerId) {
                val actionId = directions.actionId()
                val args = directions.arguments()
                val fromNode: RouteNode? = if (backQueue.isEmpty()) {
                    graph
                } else {
                    (backQueue.last() as RouteEntry).node
                }
                if (fromNode == null) {
                    throw IllegalStateException(
                        "No current destination found. Ensure a navigation graph has been set for NavController $this."
                    )
                }
                val action = fromNode.findAction(actionId)
                var finalArgs: Bundle? = null
                val options: RouteOptions?
                val destinationId: Int
                if (action != null) {
                    options = action.options
                    val defaultArgs = action.defaultArgs
                    destinationId = action.destinationId
                    // Action default arguments go in first and the directions' arguments are added
                    // after, so on a shared key the directions win: default x=1 with argument x=2
                    // yields x=2.
                    if (defaultArgs != null) {
                        finalArgs = Bundle()
                        finalArgs.putAll(defaultArgs)
                    }
                } else {
                    destinationId = actionId
                    options = null
                }
                if (args != null) {
                    if (finalArgs == null) {
                        finalArgs = Bundle()
                    }
                    finalArgs.putAll(args)
                }
                // A zero destination only pops the back stack up to the target of the options
                if (destinationId == 0 && options != null) {
                    val popUpToId = options.popUpToId
                    // With a pop target the call only pops, dispatching a change if the pop
                    // succeeded, and returns without navigating.
                    if (popUpToId != -1) {
                        val inclusive = options.popUpToInclusive
                        if (popUpToId != -1 && popBackStack(popUpToId, inclusive, false)) {
                            dispatchChanged()
                        }
                        return
                    }
                }
                require(destinationId != 0) {
                    "Destination id == 0 can only be used in conjunction with a valid navOptions.popUpTo"
                }
                val node = findNode(destinationId)
                // The error message names the action as well as the destination only when an
                // action was found.
                if (node == null) {
                    val registry = RouteNode.registry
                    val context = this.context
                    val destinationName = KindBase.displayName(destinationId, context)
                    if (action == null) {
                        throw IllegalArgumentException(
                            "Navigation action/destination $destinationName cannot be found from the current destination $fromNode"
                        )
                    }
                    throw IllegalArgumentException(
                        StringJoin.builderOf("Navigation destination ", destinationName, " referenced from action ")
                            .append(KindBase.displayName(actionId, context))
                            .append(" cannot be found from the current destination ")
                            .append(fromNode)
                            .toString()
                    )
                }
                navigate(node, finalArgs, options)
            }
        }
    }

    @SuppressLint("ResourceAsColor", "UseRequireInsteadOfGet")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        requireActivity().setTitle(getTitle())
        binding = createBinding(inflater, container)
        val bar = (requireActivity() as AppCompatActivity).supportActionBar
        // Categories screens get their own action bar style, and every other screen gets the
        // default one.
        if (isCategoriesScreen()) {
            bar?.applyCategoriesStyle()
        } else {
            bar?.applyDefaultStyle()
        }
        // binding was just assigned, so the non-null assertion holds here.
        return binding!!.rootView()
    }

    open fun isCategoriesScreen() = this is CategoriesFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (presenter.screen as FragmentConfig).apply {
            val name = getTitle()
            // The class name is taken from presenter.screen, not from this fragment, so both
            // logged values describe that screen object.
            val className = this::class.java.simpleName
            (presenter.analytics as AnalyticManager).apply {
                Bundle().apply {
                    putString("screen_name", name)
                    putString("screen_class", className)
                }.also {
                    tracker.logEvent(it, "screen_view")
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing it means the fragment holds no reference to the destroyed views.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subclass view setup in onViewBound runs before the presenter is told the view exists.
        onViewBound()
        presenter.viewCreated()
    }

    override fun onStart() {
        super.onStart()
        presenter.start()
    }

    override fun onResume() {
        super.onResume()
        with(requireActivity().window) {
            // The window must draw system bar backgrounds for statusBarColor to take effect.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Palette.resolveColor(requireActivity(), statusBarColorRes)
        }
        presenter
    }

    override fun onPause() {
        super.onPause()
        presenter.pause()
    }

    override fun onStop() {
        super.onStop()
        presenter.stop()
    }
}
