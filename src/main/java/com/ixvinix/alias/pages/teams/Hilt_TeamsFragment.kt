/*
 * Connects TeamsFragment to Hilt, the same way as the menu fragment, but on top of
 * TutorialFragment. A lazily created FragmentComponentManager supplies the component. onAttach
 * wraps the host context and then injects both the presenter and the TeamsAdapter. getContext and
 * the layout inflater return the Hilt wrapper instead of the raw context. The wrapper and the
 * injection are each done once per instance and guarded by fields. The presenter and the adapter
 * are only set during attach, so the fragment must not use them before onAttach.
 */
package com.ixvinix.alias.pages.teams

import K2.h_2
import K2.m_2

import M2.f

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater

import androidx.annotation.CallSuper
import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

import dagger.hilt.android.flags.FragmentGetContextFix
import com.ixvinix.alias.tutorial.TutorialFragment

import d2.e

import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.Preconditions

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

import m2.b_2

import q2.a_2

abstract class Hilt_TeamsFragment<P : b_2, V: ViewBinding> :
    TutorialFragment<P, V>(), g5.b_2 {
    /**
     * Volatile so a manager stored under the lock is visible to the unlocked first check.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentManagerLock = Any()
    private var componentContext: ContextWrapper? = null
    private var disableGetContextFix = false
    private var injected = false

    open fun componentManager(): g5.b_2 {
        return componentManagerInternal()
    }

    /**
     * @return The component manager for this [Fragment].
     */
    fun componentManagerInternal(): FragmentComponentManager {
        // The outer check avoids locking on every call once the manager exists. The inner check
        // handles two threads that both passed the outer one.
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager()
                }
            }
        }
        return componentManager!!
    }

    /**
     * Creates a new component manager and returns it.
     */
    open fun createComponentManager(): FragmentComponentManager {
        return FragmentComponentManager(this)
    }


    /**
     * A detached fragment gets null here instead of a wrapper over a null base. That changes only
     * if disableGetContextFix was set when the wrapper was created.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        initializeComponentContext()
        return componentContext
    }

    private fun initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            // Read once, when the first wrapper is made, so it is false before any attach.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    open fun inject() {
        // Setting the flag first means a repeated onAttach leaves the existing presenter and
        // adapter in place.
        if (!injected) {
            injected = true
            // The component is also cast to d2.c below. If it is not of both types, the first
            // attach throws ClassCastException.
            val component = generatedComponent() as h_2
            val fragment = this as TeamsFragment
            val componentImpl = component as d2.c
            val singletonComponent: e = componentImpl.b
            val appContext = singletonComponent.e.get() as a_2
            val view = componentImpl.a as m_2
            val analytics = singletonComponent.c.get() as f
            val activityComponent = componentImpl.c
            val activityContext = activityComponent.a
            // The same activity component value a feeds both the error handler and the presenter,
            // which keeps them tied to one activity.
            val errorHandler = l0.e(activityContext)
            fragment.presenter = K2.l_2(appContext, view, analytics, activityContext, errorHandler)
            // The adapter reads its minimum team count from the resources of activityComponent.a
            // at construction, so that value is fixed for this instance.
            fragment.teamsAdapter = TeamsAdapter(activityComponent.a)
        }
    }

    final override fun generatedComponent(): Any {
        return componentManagerInternal().generatedComponent()
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        // Wraps the default factory so view models come from Hilt's fragment factory, which also
        // receives super's factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory())
    }

    @CallSuper
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        inject()
    }

    /**
     * Version of [Fragment.onAttach] that takes an `Activity`
     * instead of a `Context`.
     */
    @CallSuper
    @MainThread
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val componentContext = this.componentContext
        // Throws IllegalStateException if a wrapper already exists for a different activity. On
        // the first attach componentContext is null, so the check passes.
        Preconditions.checkState(
            componentContext == null || FragmentComponentManager.findActivity(componentContext) === activity,
            "onAttach called multiple times with different Context! " +
                    "Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        inject()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // The inflater is cloned so views inflated by this fragment get a context wrapped by Hilt
        // for this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

}
