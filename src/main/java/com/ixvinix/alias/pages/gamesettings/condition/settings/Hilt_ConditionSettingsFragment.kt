/*
 * Prepares a ConditionSettingsFragment for injection: it wraps the fragment's context in a
 * FragmentComponentManager context wrapper, creates the component manager lazily under a lock, and
 * on attach fills the fragment's presenter and adapter from the component's singleton and activity
 * parts. onAttach first sets up the wrapper and then calls inject, which runs only once per
 * instance.
 */
package com.ixvinix.alias.pages.gamesettings.condition.settings

import I2.ConditionSettingsComponent
import I2.ConditionSettingsPresenter
import I2.ConditionSettingsView
import M2.Preferences
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.annotation.CallSuper
import androidx.annotation.MainThread
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import dagger.hilt.android.flags.FragmentGetContextFix
import com.ixvinix.alias.tutorial.TutorialFragment
import d2.ActivityImpl
import d2.ComponentImpl
import d2.SingletonImpl
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.Preconditions
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import g5.b_2
import m2.BasePresenter
import q2.PresenterDependency

abstract class Hilt_ConditionSettingsFragment<P : BasePresenter, V : ViewBinding> :
    TutorialFragment<P, V>(),
    b_2 {

    /**
     * The Fragment context needs to be saved here because `getContext` is overridden to return the
     * Hilt view context instead of the Fragment's Context.
     */
    private var componentContext: ContextWrapper? = null

    /**
     * Volatile so the unlocked null check in componentManager2 sees a fully created manager made
     * on another thread.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null

    /**
     * When true, getContext keeps returning the wrapper even after the fragment's own context has
     * become null.
     */
    private var disableGetContextFix = false
    private val componentManagerLock = Any()
    /**
     * Both onAttach overloads call inject, and androidx's onAttach(Context) also calls
     * onAttach(Activity), so this flag keeps injection to a single pass.
     */
    private var injected = false

    override fun getContext(): Context? =
        if (super.getContext() == null && !disableGetContextFix) {
            null
        } else {
            initializeComponentContext()
            componentContext
        }

    /**
     * Double-checked locking: the second null check inside the lock stops two threads from each
     * creating a manager.
     */
    fun componentManager2(): FragmentComponentManager {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager()
                }
            }
        }
        return componentManager!!
    }

    open fun inject() {
        if (!injected) {
            injected = true
            // Every cast below assumes the component and fragment have these concrete types; a
            // mismatch throws ClassCastException during attach.
            val component = generatedComponent() as ConditionSettingsComponent
            val fragment = this as ConditionSettingsFragment
            val componentImpl = component as ComponentImpl
            val singletonImpl: SingletonImpl = componentImpl.singletonCImpl
            val presenterDependency = singletonImpl.presenterDependencyProvider.get() as PresenterDependency
            val view = componentImpl.fragment as ConditionSettingsView
            val activityImpl: ActivityImpl = componentImpl.activityCImpl
            val preferences = singletonImpl.preferencesProvider.get() as Preferences
            // The presenter gets the singleton's dependency and preferences, plus the component's
            // fragment as its view and the host activity.
            fragment.presenter = ConditionSettingsPresenter(presenterDependency, view, activityImpl.activity, preferences)
            fragment.conditionSettingsAdapter = ConditionSettingsAdapter(activityImpl.activity)
        }
    }

    /**
     * Runs once; both values come from super.getContext() because this class's own getContext
     * returns the wrapper.
     */
    private fun initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    open fun createComponentManager(): FragmentComponentManager {
        return FragmentComponentManager(this)
    }

    override fun componentManager(): b_2 {
        return componentManager2()
    }

    final override fun generatedComponent(): Any {
        return componentManager2().generatedComponent()
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        return DefaultViewModelFactories.getFragmentFactory(
            this,
            super.getDefaultViewModelProviderFactory()
        )
    }

    /**
     * The state check rejects a second attach to a different activity, since the wrapper built for
     * the first one is kept.
     */
    @MainThread
    @CallSuper
    public override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = componentContext
        Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments"
                    + " should not be retained."
        )
        initializeComponentContext()
        inject()
    }

    @CallSuper
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        inject()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Cloning the inflater with a wrapper gives views inflated for this fragment a context
        // tied to this fragment rather than the bare activity.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }
}
