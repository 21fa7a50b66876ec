/*
 * A generic base for the categories fragment that wires it into a Hilt fragment component. On
 * attach it builds a context wrapper around the host context, then injects once, taking shared
 * instances from the singleton component. It creates the CategoriesPresenter and
 * CategoriesAdapter, giving both the activity as their context. getContext and the layout inflater
 * hand out the wrapper, and the component itself is created lazily on first request.
 */
package categories

import analytics.AnalyticManager
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import base.BaseFragment
import com.ixvinix.alias.pages.categories.CategoriesFragment
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import di.FragmentComponentImpl
import presentation.Presenter
import app.alias.storage.AliasPreferences

abstract class HiltCategoriesFragment<P : Presenter<*>, V : ViewBinding> : BaseFragment<P, V>(),
    GeneratedComponentManager<Any> {

    /**
     * The field is volatile so that the double-checked creation in generatedComponent makes a
     * fully built manager visible to other threads.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()

    private var contextWrapper: ContextWrapper? = null
    private var disableGetContextFix = false
    private var injected: Boolean = false

    /**
     * The unlocked test skips the lock once the manager exists, and the second test inside the
     * lock stops two threads from each creating one.
     */
    final override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    /**
     * While unattached this returns null unless the fix flag read from the context is disabled. In
     * that case the wrapper made at attach keeps being returned, since nothing here ever clears
     * it.
     */
    final override fun getContext(): Context? {
        return if (super.getContext() == null && !disableGetContextFix) {
            null
        } else {
            ensureComponentManager()
            contextWrapper
        }
    }

    /**
     * Wraps the default factory so that view models are created through the fragment factory Hilt
     * provides.
     */
    final override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        return DefaultViewModelFactories.getFragmentFactory(
            this,
            super.getDefaultViewModelProviderFactory()
        )
    }

    /**
     * The wrapper is created only once, and both values are read from the context set by
     * super.onAttach, which is why each onAttach override calls super first.
     */
    private fun ensureComponentManager() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    /**
     * The injected flag makes this run once even though both onAttach overloads call it. The casts
     * assume the component is a FragmentComponentImpl, and because the presenter is created here,
     * it reads the game language at attach time.
     */
    private fun inject() {
        if (!injected) {
            injected = true
            val entryPoint = generatedComponent() as GeneratedEntryPoint
            val fragment = this as CategoriesFragment
            val component = entryPoint as FragmentComponentImpl
            val singletonComponent = component.singletonComponent
            val analyticManager = singletonComponent.analyticManagerProvider.get() as AnalyticManager
            val categoriesView = component.fragment as CategoriesFragment
            val preferencesStorage = singletonComponent.preferencesStorageProvider.get() as AliasPreferences
            val activityComponent = component.activityComponent
            fragment.presenter = CategoriesPresenter(
                analyticManager,
                categoriesView,
                preferencesStorage,
                activityComponent.activity
            )
            fragment.categoriesAdapter = CategoriesAdapter(activityComponent.activity)
        }
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureComponentManager()
        inject()
    }

    /**
     * Clones the inflater into a component wrapper so that views inflated by this fragment receive
     * the wrapped context.
     */
    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = contextWrapper
        // Rejects reattachment to a different activity once a wrapper exists, while the first
        // attach passes because the wrapper is still null.
        Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) === activity,
            "onAttach called multiple times with different Context! " +
                    "Hilt Fragments should not be retained."
        )
        ensureComponentManager()
        inject()
    }
}
