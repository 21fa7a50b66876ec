/*
 * Connects MenuFragment to Hilt. A FragmentComponentManager is created lazily and supplies the
 * component. onAttach builds a context wrapper and then sets the presenter from that component.
 * getContext and the layout inflater hand out Hilt-wrapped contexts instead of the raw one.
 * componentContext is built once and reused, and injected lets the presenter be built on the first
 * attach only. In onAttach the wrapper is built after super.onAttach, because it wraps
 * super.getContext(), which is only set once the fragment is attached.
 */
package com.ixvinix.alias.pages.menu

import J2.e
import J2.h_2
import J2.i_2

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
import com.ixvinix.alias.infrastructure.common.BaseFragment

import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.Preconditions

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

import m2.b_2

import q2.a_2

abstract class Hilt_MenuFragment<P : b_2, V: ViewBinding> :
    BaseFragment<P, V>(), g5.b_2 {
    /**
     * Volatile so the unlocked null check in componentManagerInternal sees a manager that another
     * thread has already stored.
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
        // Double-checked locking: once the manager is set, the lock is skipped. The second check
        // inside the lock stops two threads that both saw null from each creating a manager.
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
     * While detached this returns null rather than a wrapper over a null base, unless
     * disableGetContextFix was set when the wrapper was built. Otherwise the wrapper is built on
     * demand, and the same instance comes back on every call.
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
            // The flag is read only here, together with the first wrapper, so it stays false until
            // then.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    open fun inject() {
        // injected is set before the work, so a later onAttach through either overload keeps the
        // first presenter.
        if (!injected) {
            injected = true
            // The component must really be a d2.c, or this fails with ClassCastException on the
            // first attach.
            val component = generatedComponent() as e
            val fragment = this as MenuFragment
            val componentImpl = component as d2.c
            val singletonComponent = componentImpl.b
            val appContext = singletonComponent.e.get() as a_2
            val view = componentImpl.a as i_2
            val analytics = singletonComponent.c.get() as f
            val activityContext = componentImpl.c.a
            // The presenter is built from four values: two from the singleton component's
            // providers, the component's a, and the activity component's a.
            fragment.presenter = h_2(appContext, view, analytics, activityContext)
        }
    }

    /**
     * Final, so every caller reaches the same lazily created manager.
     */
    final override fun generatedComponent(): Any {
        return componentManagerInternal().generatedComponent()
    }

    /**
     * Wraps the fragment's default factory so view models are created through Hilt's fragment
     * factory, which is given super's factory as well.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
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
        // Throws IllegalStateException if an earlier attach built the wrapper over another
        // activity. The first attach always passes, because componentContext is still null.
        Preconditions.checkState(
            componentContext == null || FragmentComponentManager.findActivity(componentContext) === activity,
            "onAttach called multiple times with different Context! " +
                    "Hilt Fragments should not be retained."
        )
        // This does nothing after the first attach, because the wrapper already exists.
        initializeComponentContext()
        inject()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // The inflater is cloned so views inflated here get a context wrapped by Hilt for this
        // fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }
}
