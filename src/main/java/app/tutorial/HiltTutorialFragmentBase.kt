/*
 * Repeats the context-wrapper and inject logic of HiltFragmentBase one level down, keeping its own
 * fields because the parent's are private. inject and the deprecated onAttach are final here.
 * inject assigns the presenter through a cast to TutorialFragment, so that cast fails for any
 * subclass that is not a TutorialFragment.
 */
package app.tutorial

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.ixvinix.alias.pages.tutorial.TutorialFragment
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import app.analytics.AnalyticManager
import app.billing.GooglePlayLinkService
import app.checks.Preconditions
import app.di.ActivityComponent

abstract class HiltTutorialFragmentBase : TutorialViewBase() {
    private var componentManager2: FragmentContextWrapper? = null
    private var disableGetContextFix2: Boolean = false
    private var injected2 = false
    override fun getContext(): Context? {
        if (super.getContext() == null && !disableGetContextFix2) {
            return null
        }
        initComponentManager()
        return componentManager2
    }

    final override fun inject() {
        if (!injected2) {
            injected2 = true
            // Here the generated component must also be a TutorialFragmentComponent before it is
            // used as an ActivityComponent.
            val component = generatedComponent() as TutorialFragmentComponent;
            val activityComponent = component as ActivityComponent
            val analyticManager = activityComponent.singletonComponentImpl.analyticManager.get() as AnalyticManager
            val fragment = activityComponent.fragment
            val tutorialView = fragment as TutorialViewBase
            val activity = activityComponent.activityContextModule.activity
            val navigator = GooglePlayLinkService(activity, 0)
            (this as TutorialFragment).presenter = TutorialPresenter(
                analyticManager,
                tutorialView,
                navigator
            )
        }
    }

    /**
     * Built once; disableGetContextFix2 keeps the isFragmentGetContextFixDisabled result for the
     * first context.
     */
    private fun initComponentManager() {
        if (componentManager2 == null) {
            // super.getContext() resolves to HiltFragmentBase.getContext, so this wrapper is built
            // around the parent's wrapper rather than the raw host context.
            componentManager2 = FragmentContextWrapper(super.getContext(), this)
            disableGetContextFix2 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    public override fun onAttach(context: Context) {
        super.onAttach(context)
        initComponentManager()
        // super.onAttach already calls inject, which dispatches to the override above and sets
        // injected2. This second call therefore does nothing.
        inject()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater: LayoutInflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(
            FragmentContextWrapper(inflater, this)
        )
    }

    @Deprecated("")
    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val componentManager = componentManager2
        Preconditions.checkState(
            componentManager == null || FragmentComponentManager.findActivity(componentManager) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initComponentManager()
        inject()
    }

}
