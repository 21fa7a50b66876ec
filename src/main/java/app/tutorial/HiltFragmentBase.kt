/*
 * Gives presenter fragments Hilt-style component handling: a lazily built component manager, a
 * wrapped context and inflater, and a one-time inject step that builds a TutorialPresenter. Both
 * onAttach overloads build the context wrapper first and then call inject, which reads the
 * generated component. getContext returns the wrapper instead of the host context. View models
 * come from ViewModelFactories wrapping the default factory.
 */
package app.tutorial

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import dagger.hilt.internal.GeneratedComponentManager
import app.analytics.AnalyticManager
import app.billing.GooglePlayLinkService
import app.checks.Preconditions
import app.di.ActivityComponent
import app.presenter.BasePresenter
import app.ui3.PresenterFragment
import app.viewmodel.ViewModelFactories

abstract class HiltFragmentBase<P : BasePresenter, V : ViewBinding>
    : PresenterFragment<P, V>(), GeneratedComponentManager<Any> {
    /**
     * Wraps the host context. It is created on the first attach or getContext call and then kept.
     */
    private var componentManager: FragmentContextWrapper? = null
    private var disableGetContextFix: Boolean = false
    @Volatile
    private var generatedComponentHolder: FragmentComponentManager? = null
    private val componentLock: Any = Any()
    /**
     * Both onAttach overloads call inject, so this flag keeps the presenter from being assigned
     * twice.
     */
    private var injected = false
    override fun generatedComponent(): Any {
        // Double-checked locking: the volatile read skips the lock once the holder exists, and the
        // second check inside the lock stops two threads from each building a manager.
        if (generatedComponentHolder == null) {
            synchronized(componentLock) {
                if (generatedComponentHolder == null) {
                    generatedComponentHolder = FragmentComponentManager(this)
                }
            }
        }
        // The non-null assertion holds because the block above has assigned the holder.
        return generatedComponentHolder!!.generatedComponent()
    }

    /**
     * Returns null while no host context exists unless disableGetContextFix was set; otherwise
     * callers get the wrapper, never the raw host context.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        ensureComponentManager()
        return componentManager
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        return ViewModelFactories.fragmentFactory(
            this,
            super.getDefaultViewModelProviderFactory()
        )
    }

    /**
     * The wrapper is built only once; disableGetContextFix keeps the isFragmentGetContextFixDisabled
     * result for the first context seen.
     */
    private fun ensureComponentManager() {
        if (componentManager == null) {
            componentManager = FragmentContextWrapper(super.getContext(), this)
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }
    open fun inject() {
        if (!injected) {
            injected = true
            // The one generated component is cast to two interfaces, and every presenter
            // dependency is read from its ActivityComponent side.
            val component = generatedComponent() as HiltFragmentComponentBase;
            val activityComponent = component as ActivityComponent
            val analyticManager = activityComponent.singletonComponentImpl.analyticManager.get() as AnalyticManager
            val fragment = activityComponent.fragment
            val tutorialView = fragment as TutorialViewBase
            val activity = activityComponent.activityContextModule.activity
            val navigator = GooglePlayLinkService(activity, 0)
            (this as TutorialViewBase).presenter = TutorialPresenter(
                analyticManager,
                tutorialView,
                navigator
            )
        }
    }

    public override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureComponentManager()
        inject()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater: LayoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated through the returned inflater get the fragment's wrapper as their context
        // instead of the host's.
        return inflater.cloneInContext(
            FragmentContextWrapper(inflater, this)
        )
    }

    @Deprecated("")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val componentManager = componentManager
        // A first attach passes because no wrapper exists yet. A later attach to a different
        // activity fails the state check with the retained-fragment message.
        Preconditions.checkState(
            componentManager == null || FragmentComponentManager.findActivity(componentManager) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        ensureComponentManager()
        inject()
    }

}
