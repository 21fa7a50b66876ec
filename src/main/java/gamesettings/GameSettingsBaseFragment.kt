/*
 * Supplies Hilt component plumbing for the game settings fragment: it lazily creates a
 * FragmentComponentManager, wraps the fragment's context in a Hilt context wrapper, and on attach
 * injects the presenter and adapter into the concrete GameSettingsFragment. Both onAttach
 * overloads call initContextWrapper before inject, so the wrapper exists when injection runs. The
 * injectionDone flag keeps injection to one run per instance even when both overloads fire.
 */
package gamesettings

import app.ui4.SettingsAdapter
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.ui3.PresenterFragment
import com.ixvinix.alias.pages.gamesettings.GameSettingsFragment
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import di.ActivityComponent
import mvp.Presenter

abstract class GameSettingsBaseFragment<P : Presenter, V : ViewBinding> :
    PresenterFragment<P, V>(),
    GeneratedComponentManager<Any?> {
    /**
     * Volatile so the double-checked locking in generatedComponent sees a fully published manager
     * from another thread.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()
    private var contextWrapper: ContextWrapper? = null
    /**
     * Set from the Hilt flag when the wrapper is created; when true, getContext returns the
     * wrapper even after the fragment's own context is gone.
     */
    private var disableGetContextFix = false
    /**
     * Guards inject so the presenter and adapter are created only once per fragment instance.
     */
    private var injectionDone = false

    /**
     * Double-checked locking: the unlocked null check skips synchronization on later calls, and
     * the second check inside the lock stops two threads from both creating a manager.
     */
    final override fun generatedComponent(): Any? {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager?.generatedComponent()
    }

    final override fun getContext(): Context? {
        // This returns null only while the base context is null and disableGetContextFix is false.
        // Otherwise it returns the wrapper.
        return if (super.getContext() == null && !this.disableGetContextFix) {
            null
        } else {
            initContextWrapper()
            contextWrapper
        }
    }

    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = contextWrapper
        // Rejects a reattach to an activity other than the one the existing wrapper was built for;
        // the first attach has no wrapper yet and passes.
        Preconditions.checkState(
            wrapper == null
                    || FragmentComponentManager.findActivity(wrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initContextWrapper()
        inject()
    }

    final override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory())
    }

    fun initContextWrapper() {
        if (contextWrapper == null) {
            // The wrapper is built once, and disableGetContextFix is set with it. Later attaches
            // reuse both.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    fun inject() {
        if (!injectionDone) {
            injectionDone = true
            // The same component is cast to both GameSettingsFragmentInjector and
            // ActivityComponent, so it must implement both or a ClassCastException is thrown here.
            val injector = generatedComponent() as GameSettingsFragmentInjector
            val fragment = this as GameSettingsFragment
            val component = injector as ActivityComponent

            // The presenter gets the fragment from the component rather than from this, and the
            // activity as the Context it uses for string lookups.
            fragment.presenter = GameSettingsPresenter(
                component.applicationComponent.analyticManager.get(),
                component.fragment as GameSettingsFragment,
                component.applicationComponent.aliasPreferences.get(),
                component.activityScope.activity
            )

            // The adapter starts without items; the presenter's buildCells assigns its list.
            fragment.gameSettingsAdapter = SettingsAdapter(1)
        }
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        initContextWrapper()
        inject()
    }

    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated for this fragment get an inflater whose context is a Hilt wrapper around
        // the original inflater's context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this))
    }
}
