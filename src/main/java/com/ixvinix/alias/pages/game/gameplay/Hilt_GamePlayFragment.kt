package com.ixvinix.alias.pages.game.gameplay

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

import java.util.Collections
import java.util.TreeMap

import m2.b_2

import q2.a_2

import r4.U_2

import t2.f
import t2.m_2
import t2.o

/**
 * Super class of the [GamePlayFragment] class.
 */
abstract class Hilt_GamePlayFragment<P : b_2, V : ViewBinding> : BaseFragment<P, V>(),
    g5.b_2 {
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
        // When the host context is gone, a wrapped context is not returned unless
        // disableGetContextFix was set when the wrapper was built.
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
        // The wrapper is built only once, and later calls reuse it, so the context from the first
        // attach is kept for the life of this fragment.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    abstract override val fragmentId: Int

    abstract override val fragmentName: String

    /**
     * Each read passes the superclass factory to DefaultViewModelFactories; nothing is cached.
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
        // The check passes on the first attach, when no wrapper exists yet. After that it passes
        // only if the activity found from the existing wrapper is this same instance, since the
        // comparison is by identity.
        Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        inject()
    }

    /**
     * Builds the presenter from the generated component, only once.
     */
    open fun inject() {
        // The flag is set before any lookup, and both onAttach overloads call this, so only the
        // first call builds the presenter. A failure further down is not retried on a later
        // attach.
        if (!injected) {
            injected = true
            val entryPoint = generatedComponent() as f
            val fragment = this as GamePlayFragment
            val fragmentComponent = entryPoint as d2.c
            val singletonComponent: e = fragmentComponent.b
            val gameStore = singletonComponent.e.get() as a_2
            val hostFragment: Fragment = fragmentComponent.a
            val gamePlayView = hostFragment as o
            val activityComponent: d2.a_2 = fragmentComponent.c
            val hostActivity: Activity = activityComponent.a
            val applicationContext: Context = singletonComponent.a.a
            Z0.l_2.e(applicationContext)
            val settings = singletonComponent.c.get() as M2.f
            val applicationHelper = C1.j_2(applicationContext, settings)
            val presenterSettings = singletonComponent.c.get() as M2.f
            val activityHelper = C1.j_2(activityComponent.a)
            // The ticker's map uses reverse ordering, so its keys iterate from largest to
            // smallest. For example, keys 1, 5 and 3 are visited as 5, 3, 1.
            val ticker = U_2(2)
            ticker.c_3 = TreeMap(Collections.reverseOrder())
            fragment.presenter = m_2(
                gameStore,
                gamePlayView,
                hostActivity,
                applicationHelper,
                presenterSettings,
                activityHelper,
                ticker
            )
        }
    }

    final override fun generatedComponent(): Any {
        return componentManagerImpl().generatedComponent()
    }

    open fun createComponentManager(): FragmentComponentManager {
        return FragmentComponentManager(this)
    }

    fun componentManagerImpl(): FragmentComponentManager {
        // The unlocked read skips the lock once the @Volatile field is set. The second check
        // inside the lock stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager()
                }
            }
        }
        // This is non-null here because the field is assigned above and never cleared.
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
        // The inflater keeps its settings but is bound to a new context built from it and this
        // fragment.
        return innerInflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(innerInflater, this)
        )
    }
}
