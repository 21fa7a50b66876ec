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
import androidx.viewbinding.ViewBinding
import com.ixvinix.alias.R
import com.ixvinix.alias.infrastructure.presenter.PagePresenter
import com.ixvinix.alias.infrastructure.view.PresentationView
import com.ixvinix.alias.pages.main.MainActivity

/**
 * Base fragment that ties a presenter and a view binding to the fragment lifecycle
 *
 * @param P presenter of the page, built by Guice
 * @param V view binding of the page
 */
abstract class BaseFragment<P : PagePresenter<*>, V : ViewBinding> : Fragment(), PresentationView {

    /**
     * Built in onCreate by the activity's injector.
     */
    lateinit var presenter: P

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

    /** The presenter class this page asks Guice for */
    abstract val presenterClass: Class<P>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = (requireActivity() as MainActivity).injector.getInstance(presenterClass)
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
        presenter.pause()
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume because the window is shared with the activity and other
        // screens, which may have changed the colour.
        setStatusBarColor(statusBarColorId)
        presenter.resume()
    }

    override fun onStart() {
        super.onStart()
        presenter.start()
    }

    override fun onStop() {
        super.onStop()
        presenter.stop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subclass view setup runs first, so the presenter only pushes state into views that are
        // already configured.
        initializeView()
        @Suppress("UNCHECKED_CAST")
        (presenter as PagePresenter<PresentationView>).setView(this)
    }

    abstract fun initializeBinding(inflater: LayoutInflater, container: ViewGroup?): V

    open fun initializeView() {
        // Add UI state manipulation here
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        requireActivity().title = getFragmentName()
        nullableBinding = initializeBinding(inflater, container)

        // Toggle action bar visibility based on [showActionBar] function
        val supportActionBar: ActionBar? = (requireActivity() as AppCompatActivity).supportActionBar
        if (showActionBar()) supportActionBar?.show() else supportActionBar?.hide()
        // Hook for subclasses to run at the moment of view creation
        onCreateView()
        return binding.root
    }

    /** The device back key: the app closes unless the page goes elsewhere */
    open fun onBackPressed() = finish()

    override fun finish() = requireActivity().finish()

    abstract override fun getFragmentName(): String

    @get:ColorRes open val statusBarColorId: Int get() = R.color.statusBar

    /** Whether this fragment shows the action bar; false by default */
    open fun showActionBar(): Boolean = false

} // BaseFragment
