package com.ixvinix.alias.pages.game.preparation

import J2.h_2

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

import d2.e

import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.Preconditions

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

import m2.b_2

import w2.a_2

/**
 * Super class of the [PreparationFragment] class.
 */
abstract class Hilt_PreparationFragment<P : b_2, V : ViewBinding> :
    BaseFragment<P, V>(), g5.b_2 {
    private var componentContext: ContextWrapper? = null
    private var disableGetContextFix = false
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentManagerLock = Any()
    private var injected = false

    /**
     * Returns the Hilt component context instead of the host context.
     */
    override fun getContext(): Context? {
        // When the host context is gone, null is returned unless disableGetContextFix was set when
        // the wrapper was built.
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        initializeComponentContext()
        return componentContext
    }

    /**
     * Wraps the host context once so that Hilt can provide fragment bindings.
     */
    private fun initializeComponentContext() {
        // The wrapper is created once and reused afterwards, so the first host context stays bound
        // to this fragment.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    abstract override val fragmentId: Int

    abstract override val fragmentName: String

    /**
     * Each read passes the superclass factory through DefaultViewModelFactories; nothing is cached.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    @CallSuper
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        inject()
    }

    /**
     * Fails when the fragment is attached again to a different activity.
     */
    @MainThread
    @CallSuper
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = componentContext
        // This passes on the first attach, when there is no wrapper yet. After that it passes only
        // when the activity found from the existing wrapper is this very instance, compared by identity.
        Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        inject()
    }

    /**
     * Builds the presenter and the teams adapter from the generated component, only once.
     */
    open fun inject() {
        // The flag is set first, so whichever onAttach overload runs first builds the presenter
        // and adapter. Later attaches, or a retry after a failure below, do nothing.
        if (!injected) {
            injected = true
            val entryPoint = generatedComponent() as a_2
            val fragment = this as PreparationFragment
            val fragmentComponent = entryPoint as d2.c
            val singletonComponent: e = fragmentComponent.b
            val gameStore = singletonComponent.e.get() as q2.a_2
            val hostFragment: Fragment = fragmentComponent.a
            val preparationView = hostFragment as w2.c
            val hostActivity: Activity = fragmentComponent.c.a
            val settings = singletonComponent.c.get() as f
            fragment.presenter = h_2(gameStore, preparationView, hostActivity, settings)
            // A fresh, empty adapter is created here. It must receive initialize before it is laid
            // out.
            fragment.teamsAdapter = TeamsAdapter()
        }
    }

    final override fun generatedComponent(): Any {
        return componentManagerImpl().generatedComponent()
    }

    open fun createComponentManager(): FragmentComponentManager {
        return FragmentComponentManager(this)
    }

    fun componentManagerImpl(): FragmentComponentManager {
        // Double-checked locking: the @Volatile read avoids the lock once set, and the inner check
        // keeps creation to a single manager.
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager()
                }
            }
        }
        // This cannot be null here because the field is only ever assigned, never cleared.
        return componentManager!!
    }

    override fun componentManager(): g5.b_2 {
        return componentManagerImpl()
    }

    /**
     * Get an LayoutInflater for this fragment with a Hilt view factory cloned from the Hilt
     * context.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val innerInflater = super.onGetLayoutInflater(savedInstanceState)
        // The inflater is cloned with its settings and bound to a context built from it and this
        // fragment.
        return innerInflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(innerInflater, this)
        )
    }
}
