/*
 * Connects a fragment to Hilt injection so that its presenter and TeamsAdapter exist before the
 * fragment uses them. On each attach, the fragment builds a context wrapper tied to itself, once
 * only, and then calls inject(). inject() reads the component from a lazily created
 * FragmentComponentManager and assigns both fields on the VictoryFragment subclass. getContext,
 * onGetLayoutInflater and the view-model factory all pass through the same wrapper or Hilt
 * factory, so later lookups resolve against this fragment's component.
 */
package com.ixvinix.alias.pages.game.victory

import M2.f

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
import com.ixvinix.alias.infrastructure.common.BaseFragment

import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.Preconditions

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

import m2.b_2

import q2.a_2

import y2.e
import y2.g_2

abstract class Hilt_VictoryFragment<P : b_2, V : ViewBinding> :
    BaseFragment<P, V>(), g5.b_2 {
    /**
     * Volatile so the unlocked null check in componentManager_2 sees a manager published by
     * another thread, as double-checked locking requires.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    /**
     * Built on the first attach or getContext call and then reused; onAttach(Activity) compares
     * its activity against the newly attached one.
     */
    private var componentContext: ContextWrapper? = null
    /**
     * Read from the base context when the wrapper is built; while false, getContext returns null
     * whenever the base fragment has no context.
     */
    private var disableGetContextFix = false
    private val componentManagerLock = Any()
    /**
     * Makes inject run once, so repeated attaches keep the first presenter and adapter.
     */
    private var injected = false

    open fun componentManager(): g5.b_2 = componentManager_2()

    open fun createComponentManager(): FragmentComponentManager = FragmentComponentManager(this)

    private fun initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    final override fun generatedComponent(): Any = componentManager_2().generatedComponent()

    /**
     * Hands out the wrapper rather than the base context, so callers asking this fragment for a
     * context get the component-aware one.
     */
    override fun getContext(): Context? {
        return if (super.getContext() == null && !disableGetContextFix) {
            null
        } else {
            initializeComponentContext()
            componentContext
        }
    }

    /**
     * The outer check skips the lock once the manager exists, and the inner one stops two threads
     * from each creating a manager; the field is set before the block ends and never cleared, so
     * the !! holds.
     */
    fun componentManager_2(): FragmentComponentManager {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager()
                }
            }
        }
        return componentManager!!
    }

    @CallSuper
    @MainThread
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = componentContext
        // Fails if a second attach brings a different activity than the one the existing wrapper
        // was built for, since that wrapper and anything injected from it belong to the earlier
        // activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        initializeComponentContext()
        inject()
    }

    @CallSuper
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        inject()
    }

    open fun inject() {
        if (!injected) {
            injected = true
            // Both casts target the same component object, viewed as e and as d2.c.
            val component = generatedComponent() as e
            val fragment = this as VictoryFragment
            val fragmentComponent = component as d2.c

            val singletonComponent = fragmentComponent.b
            val activityComponent = fragmentComponent.c
            val abstractFragment = fragmentComponent.a

            val presenterDep = singletonComponent.e.get() as a_2
            val victoryView = abstractFragment as g_2
            val dependency = singletonComponent.c.get() as f
            val activity = activityComponent.a
            // The presenter combines two values from singletonComponent, the fragment's own
            // component entry as the view, and the activity-level value; the adapter below reuses
            // that activity value as its Context.
            fragment.presenter = y2.f(presenterDep, victoryView, dependency, activity)
            fragment.teamsAdapter = TeamsAdapter(activityComponent.a)
        }
    }

    /**
     * Passes the superclass factory as the delegate to Hilt's fragment factory.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory())

    override fun onGetLayoutInflater(bundle: Bundle?): LayoutInflater {
        val localInflater = super.onGetLayoutInflater(bundle)
        // Clones the inflater with a wrapper around it, so views inflated for this fragment see
        // the same component as getContext.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this))
    }
}
