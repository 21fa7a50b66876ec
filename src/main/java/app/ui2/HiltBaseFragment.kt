/*
 * Base fragment that does its own Hilt-style component setup. It lazily creates a
 * FragmentComponentManager, wraps the host context in a FragmentContextWrapper for getContext and
 * for layout inflation, and injects dependencies on attach. Both onAttach overloads call
 * initializeComponentContext before injectFragment, so the wrapper exists before the component
 * graph is used. Injection builds a menu GamePresenter from the application component's analytics
 * manager and preferences, and assigns it through a MenuFragment cast. That makes being a
 * MenuFragment a precondition for any subclass.
 */
package app.ui2

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.ixvinix.alias.pages.menu.MenuFragment
import app.alias.storage.AliasPreferences
import app.analytics.AnalyticManager
import app.injection.ActivityComponent
import app.mvp.BasePresenter
import app.ui3.PresenterFragment
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions

abstract class HiltBaseFragment<P : BasePresenter, V : ViewBinding> : PresenterFragment<P, V>(),
    GeneratedComponentManager<Any> {
    @Volatile
    var componentManager: FragmentComponentManager? = null
    val componentLock = Any()
    var componentContext: FragmentContextWrapper? = null
    /**
     * This is set from FragmentGetContextFix the first time the wrapper is built, using the host
     * context available at that moment.
     */
    var disableGetContextFix = false
    /**
     * This guards injection so that the two onAttach overloads, which can both run for one attach,
     * inject only once.
     */
    var injected = false

    /**
     * This is double-checked locking. The volatile read skips the lock once the field is set, and
     * the lock ensures only one manager is ever created.
     */
    final override fun generatedComponent(): Any? {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    final override fun getContext(): Context? =
        if (super.getContext() == null && !disableGetContextFix) {
            null
        } else {
            initializeComponentContext()
            componentContext
        }

    final override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory())

    fun initializeComponentContext() {
        // Only the first call builds the wrapper, and later attaches keep it. The checkState in
        // onAttach(Activity) rejects a later attach to a different activity.
        if (componentContext == null) {
            componentContext = FragmentContextWrapper(super.getContext(), this)
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    fun injectFragment() {
        if (!injected) {
            // The flag is set before the work, so a repeated call made during injection does
            // nothing.
            injected = true
            // The single generated component object is cast to MenuFragmentInjector and then to
            // ActivityComponent to reach both the application-level providers and the fragment
            // references.
            val componentManager = generatedComponent() as MenuFragmentInjector
            val activityComponent = componentManager as ActivityComponent
            val applicationComponent = activityComponent.applicationComponent
            val analyticManager = applicationComponent.analyticManagerProvider.get() as AnalyticManager
            val fragment = activityComponent.fragment as MenuFragment
            val preferenceStorage = applicationComponent.preferencesStorageProvider.get() as AliasPreferences
            val context = activityComponent.parent.activity
            val presenter = GamePresenter(analyticManager, fragment, preferenceStorage, context)
            (this as MenuFragment).presenter = presenter
        }
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        injectFragment()
    }

    final override fun onGetLayoutInflater(bundle: Bundle?): LayoutInflater =
        super.onGetLayoutInflater(bundle).let { it.cloneInContext(FragmentContextWrapper(it, this)) }

    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // This throws IllegalStateException when a retained instance is re-attached to an activity
        // other than the one its wrapper was built for.
        Preconditions.checkState(
            componentContext == null
                    || FragmentComponentManager.findActivity(componentContext) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        injectFragment()
    }
}
