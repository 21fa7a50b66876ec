package com.ixvinix.alias.infrastructure.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.ColorRes
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import m2.BasePresenter
import m2.ScreenPresenter
import o2.FragmentScreen

/**
 * Base fragment that ties a presenter and a view binding to the fragment lifecycle
 *
 * @param P presenter of the screen
 * @param V view binding of the screen
 */
abstract class BaseFragment<out P : BasePresenter, V : ViewBinding> : Fragment(), FragmentScreen {

    /**
     * Must be assigned before onCreate runs, because onCreate reads it at once; otherwise the
     * lateinit access throws.
     */
    lateinit var presenter: @UnsafeVariance P

    private var nullableBinding: V? = null

    // Private functions
    private fun setStatusBarColor(@ColorRes color: Int) {
        requireActivity().window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = ContextCompat.getColor(requireActivity(), color)
        }
    }

    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that window throws a
     * NullPointerException.
     */
    val binding: V get() = nullableBinding!!

    override val navigationController: NavController get() = findNavController()

    override fun navigateSafe(directions: NavDirections) {
        navigationController.apply {
            // Navigates only while this fragment is still the current destination. A second call,
            // such as a repeated tap after the first navigation, is then skipped instead of being
            // resolved against the new destination.
            val notRelaxed = currentDestination?.id == fragmentId
            if (notRelaxed) {
                navigate(directions)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws ClassCastException if the presenter is not a ScreenPresenter.
        @Suppress("UNCHECKED_CAST")
        with(presenter as ScreenPresenter) {
            analytics.run {
                logScreenViewEvent(
                        screen.fragmentName,
                        (screen::class).java.simpleName
                )
            }
        }
    }

    /** Add UI customization here */
    open fun onCreateView() {}

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to stop it holding the
        // destroyed view hierarchy.
        nullableBinding = null
    }

    override fun onPause() {
        super.onPause()
        presenter.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume because the window is shared with the activity and other
        // screens, which may have changed the colour.
        setStatusBarColor(statusBarColorId)
        presenter.include()
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subclass view setup runs first, so the presenter only pushes state into views that are
        // already configured.
        initializeView()
        presenter.onViewReady()
    }

    override fun popBackStackSafe() {
        navigationController.apply {
            // Same guard as navigateSafe: the pop only happens while this fragment is the current
            // destination.
            val notRelaxed = currentDestination?.id == fragmentId
            if (notRelaxed) {
                popBackStack()
            }
        }
    }

    abstract fun initializeBinding(inflater: LayoutInflater, container: ViewGroup?): V

    open fun initializeView() {
        // Add UI state manipulation here
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        requireActivity().title = fragmentName
        nullableBinding = initializeBinding(inflater, container)

        // Toggle action bar visibility based on [showActionBar] function
        val supportActionBar: ActionBar? = (requireActivity() as AppCompatActivity).supportActionBar
        if (showActionBar()) supportActionBar?.show() else supportActionBar?.hide()
        // Hook for subclasses to run at the moment of view creation
        onCreateView()
        return binding.root
    }

    abstract override val fragmentId: Int

    abstract override val fragmentName: String

    @get:ColorRes open val statusBarColorId: Int get() = 2131100601

    /** Whether this fragment shows the action bar; false by default */
    open fun showActionBar(): Boolean = false

} // BaseFragment
