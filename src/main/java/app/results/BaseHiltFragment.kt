/*
 * Supplies Hilt plumbing for a fragment by hand: a lazily built component manager, a context
 * wrapper that stands in for the host context, a Hilt-aware view model factory and inflater, and
 * one-time field injection. Either onAttach overload first builds the wrapper through
 * ensureComponentManager and then calls injectFragment. injectFragment pulls the component through
 * generatedComponent and fills in the presenter and both adapters of ResultsFragment. Because
 * injectFragment casts this to ResultsFragment, it only works when the subclass is
 * ResultsFragment. The wrapper, once built, is kept for the fragment's lifetime, so a later attach
 * must be to the same activity.
 */
package app.results

import analytics.AnalyticManager
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import base.BaseFragment
import com.ixvinix.alias.pages.game.results.ResultsFragment
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import di.FragmentComponent
import mvp.Presenter
import app.alias.storage.AliasPreferences

abstract class BaseHiltFragment<P : Presenter, V : ViewBinding> : BaseFragment<P, V>(),
    GeneratedComponentManager<Any> {
    /**
     * Null until ensureComponentManager runs; getContext returns this wrapper rather than the host
     * context once it is set.
     */
    var contextWrapper: FragmentContextWrapper? = null
    /**
     * Read from the host context when the wrapper is built; when true, getContext still returns
     * the wrapper after the host context is gone.
     */
    var disableGetContextFix = false
    val componentLock = Any()
    /**
     * Set before any injection work, so repeated or overlapping onAttach calls inject at most
     * once.
     */
    var injected = false

    /**
     * Volatile so the unlocked first test in generatedComponent sees a fully built manager created
     * by another thread.
     */
    @Volatile
    var componentManager: FragmentComponentManager? = null

    final override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                // Tested again inside the lock, so two threads that both passed the first test
                // still create only one manager.
                if (componentManager == null) {
                    componentManager =
                      FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    final override fun getContext(): Context? {
        // Without a host context, null is returned unless disableGetContextFix was set earlier;
        // otherwise the context wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        ensureComponentManager()
        return contextWrapper
    }

    final override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        // Hands the default factory to Hilt's DefaultViewModelFactories, which returns the factory
        // this fragment's view models are created with.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory())
    }

    fun ensureComponentManager() {
        // Only the first call builds the wrapper and reads the flag; later calls, including on
        // re-attach, keep both as they are.
        if (contextWrapper == null) {
            contextWrapper = FragmentContextWrapper(super.getContext(), this)
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    // Injects the presenter and adapters of ResultsFragment once
    fun injectFragment() {
        if (!injected) {
            injected = true
            // The same generated component object is cast to both ResultsFragmentInjector and
            // FragmentComponent, so it must implement both.
            val injector = generatedComponent() as ResultsFragmentInjector
            val fragment = this as ResultsFragment
            val component = injector as FragmentComponent
            val applicationComponent = component.applicationComponent
            val analyticManager = applicationComponent.analyticManagerProvider.get() as AnalyticManager
            val resultsView = component.fragment as ResultsFragment
            val preferencesStorage = applicationComponent.preferencesStorageProvider.get() as AliasPreferences
            // Building the presenter runs its constructor, which loads round, game and team data
            // from preferences and tallies game scores, so this happens at attach time, before any
            // view is bound.
            fragment.presenter = ResultsPresenter(analyticManager, resultsView, preferencesStorage)
            // Mode 0 of TeamsAdapter lists each team with its game score.
            fragment.teamsAdapter = TeamsAdapter(component.activityComponent.activity, 0)
            fragment.gameWordsAdapter = GameWordsAdapter(component.activityComponent.activity)
        }
    }

    final override fun onAttach(context: Context) {
        // super.onAttach(Context) can itself call the Activity overload; the injected flag turns
        // the second injectFragment into a no-op.
        super.onAttach(context)
        ensureComponentManager()
        injectFragment()
    }

    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated through the returned inflater get a FragmentContextWrapper as their
        // context, tying them to this fragment.
        return layoutInflater.cloneInContext(FragmentContextWrapper(layoutInflater, this))
    }

    @Suppress("deprecation")
    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = contextWrapper
        // The condition holds only on the first attach or when re-attached to the activity the
        // existing wrapper was built for.
        Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        ensureComponentManager()
        injectFragment()
    }
}
