/*
 * Adds Hilt-style component handling to a presenter fragment: a lazily built fragment component
 * manager, a context wrapper that getContext returns, and a one-time injection that builds the
 * presenter and teams adapter. Both onAttach overloads call ensureComponentManager and then
 * inject, so the wrapper exists before injection runs and a second attach rebuilds nothing.
 */
package app.ui4

import analytics.AnalyticManager
import app.ui3.PresenterFragment
import app.ui2.GamePresenter
import app.alias.storage.AliasPreferences
import com.ixvinix.alias.pages.game.preparation.PreparationFragment
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import mvp.BasePresenter
import di.ActivityComponent
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

abstract class BaseHiltFragment<P: BasePresenter, V: ViewBinding>: PresenterFragment<P, V>(), GeneratedComponentManager<Any> {
    var contextWrapper: ViewComponentManager.FragmentContextWrapper? = null
    @Volatile var generatedComponentManager: FragmentComponentManager? = null
    var disableGetContextFix: Boolean = false
    var injectionDone = false
    val componentLock = Any()
    final override fun generatedComponent(): Any {
        // Double-checked creation: the outer check skips locking once the manager exists, and the
        // inner one stops two threads that both saw null from each creating a manager.
        if (generatedComponentManager == null) {
            synchronized(componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = FragmentComponentManager(this)
                }
            }
        }
        return generatedComponentManager!!.generatedComponent()
    }
    final override fun getContext(): Context? {
        // Returns null only while the superclass has no context and the fix is not disabled;
        // otherwise the wrapper is built on first use and returned in place of the raw context.
        return if (super.getContext() == null && !disableGetContextFix) null else {
            ensureComponentManager()
            contextWrapper
        }
    }
    final override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        // Hilt's fragment factory is built around the superclass default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory())
    }
    /**
     * Built once. Later calls keep the first wrapper and the first disableGetContextFix result even
     * if the base context changes.
     */
    fun ensureComponentManager() {
        if (contextWrapper == null) {
            contextWrapper = ViewComponentManager.FragmentContextWrapper(super.getContext(), this)
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }
    fun inject() {
        if (!injectionDone) {
            // Set before any lookup, so the second onAttach overload, or a later attach, returns
            // without building a new presenter or adapter.
            injectionDone = true
            // The component must implement both PreparationFragmentInjector and ActivityComponent;
            // if either cast fails, it throws ClassCastException.
            val injector = generatedComponent() as PreparationFragmentInjector
            // inject only works for a PreparationFragment; any other subclass fails this cast.
            val fragment = this as PreparationFragment
            val component = injector as ActivityComponent
            val singletonComponent = component.singletonComponent
            val analyticManager = singletonComponent.analyticManagerProvider.get() as AnalyticManager
            val componentFragment = component.fragment
            val activity = component.parentComponent.activity
            val preferences = singletonComponent.preferencesProvider.get() as AliasPreferences
            fragment.presenter = GamePresenter(analyticManager, componentFragment as PreparationFragment, activity as Activity, preferences)
            fragment.teamsAdapter = SettingsAdapter(0)
        }
    }
    final override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureComponentManager()
        inject()
    }
    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(ViewComponentManager.FragmentContextWrapper(inflater, this))
    }
    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = contextWrapper
        // A wrapper left from an earlier attach must belong to this same activity; a different one
        // fails the check with the given message.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) === activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        ensureComponentManager()
        inject()
    }
}
