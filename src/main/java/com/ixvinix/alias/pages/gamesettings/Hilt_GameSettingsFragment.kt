/*
 * Connects a settings fragment built on TutorialFragment to Hilt injection, filling in its
 * presenter and a fresh GameSettingsAdapter. Each onAttach builds a context wrapper bound to this
 * fragment, once only, and then calls inject(). inject() gets the component from a
 * FragmentComponentManager that is created lazily under a lock. The wrapped context is also what
 * getContext returns and what onGetLayoutInflater clones the inflater into, so later lookups see
 * the same component.
 */
package com.ixvinix.alias.pages.gamesettings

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
import com.ixvinix.alias.tutorial.TutorialFragment

import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.Preconditions

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

import m2.b_2

import q2.a_2

import z2.g_2
import z2.h_2

abstract class Hilt_GameSettingsFragment<P : b_2, V : ViewBinding> : TutorialFragment<P, V>(),
    g5.b_2 {
    /**
     * Volatile lets the lock-free first check in componentManager_2 see a manager assigned on
     * another thread.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    /**
     * Created at most once, on the first attach or getContext call; onAttach(Activity) uses it to
     * detect reattachment to another activity.
     */
    private var componentContext: ContextWrapper? = null
    /**
     * While false, getContext returns null whenever the base fragment has no context; the value is
     * taken from the base context when the wrapper is created.
     */
    private var disableGetContextFix = false
    private val componentManagerLock = Any()
    /**
     * Stops the second onAttach overload, or any reattach, from building a second presenter.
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
     * Returns the fragment's wrapper instead of the base context, so callers get the
     * component-aware context.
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
     * Checks once without the lock and again inside it, so only one manager is ever created; the
     * field is never cleared afterwards, which keeps the !! valid.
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
        // Throws when the fragment reattaches to a different activity than the existing wrapper
        // was made for.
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
            val component = generatedComponent() as z2.c
            val fragment = this as GameSettingsFragment
            val fragmentComponent = component as d2.c

            val singletonComponent = fragmentComponent.b
            val presenterDep = singletonComponent.e.get() as a_2
            val gameSettingsView = fragmentComponent.a as h_2
            val dependency = singletonComponent.c.get() as f
            val activity = fragmentComponent.c.a
            // The presenter receives two values from singletonComponent, the fragment's own
            // component entry as the view, and the activity-level value.
            fragment.presenter = g_2(presenterDep, gameSettingsView, dependency, activity)
            // Each injection creates a new, empty adapter, and GameSettingsFragment must call
            // initialize on it before layout.
            fragment.gameSettingsAdapter = GameSettingsAdapter()
        }
    }

    /**
     * Delegates to Hilt's fragment factory, with the superclass factory passed in as the fallback
     * delegate.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory())

    override fun onGetLayoutInflater(bundle: Bundle?): LayoutInflater {
        val localInflater = super.onGetLayoutInflater(bundle)
        // Clones the inflater with this fragment's wrapper, so inflated views use the same context
        // as getContext.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this))
    }
}
