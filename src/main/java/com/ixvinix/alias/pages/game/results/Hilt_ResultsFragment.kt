package com.ixvinix.alias.pages.game.results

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
import com.ixvinix.alias.infrastructure.view.tutorialview.GameTutorialView
import com.ixvinix.alias.tutorial.TutorialFragment

import d2.e

import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.Preconditions

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

import m2.b_2

import q2.a_2

import x2.d_2
import x2.g_2

/**
 * Super class of the [ResultsFragment] class.
 */
abstract class Hilt_ResultsFragment<P : b_2, V : ViewBinding> : TutorialFragment<P, V>(),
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
        // With no host context, null is returned unless disableGetContextFix was set when the
        // wrapper was made.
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
        // The wrapper is built on the first call only and reused afterwards, even if the host
        // context changes.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    abstract override val fragmentId: Int

    abstract override val fragmentName: String

    abstract override val tutorialView: GameTutorialView

    /**
     * Every read passes the superclass factory to DefaultViewModelFactories; nothing is cached.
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
        // On the first attach there is no wrapper, so this passes. Later it requires the activity of the
        // existing wrapper to be the identical activity instance.
        Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        inject()
    }

    /**
     * Builds the presenter and both adapters from the generated component, only once.
     */
    open fun inject() {
        // The flag is set before any lookup, so only the first of the two onAttach overloads
        // builds the presenter and adapters. Nothing here is retried if a step fails.
        if (!injected) {
            injected = true
            val entryPoint = generatedComponent() as d_2
            val fragment = this as ResultsFragment
            val fragmentComponent = entryPoint as d2.c
            val singletonComponent: e = fragmentComponent.b
            val gameStore = singletonComponent.e.get() as a_2
            val hostFragment: Fragment = fragmentComponent.a
            val resultsView = hostFragment as g_2
            val settings = singletonComponent.c.get() as f
            fragment.presenter = x2.f(gameStore, resultsView, settings)
            val activityComponent: d2.a_2 = fragmentComponent.c
            val hostActivity: Activity = activityComponent.a
            // Both adapters take the activity from the activity component rather than the wrapped
            // fragment context, so their strings and inflation use the activity.
            fragment.teamsAdapter = TeamsAdapter(hostActivity)
            fragment.gameWordsAdapter = GameWordsAdapter(activityComponent.a)
        }
    }

    final override fun generatedComponent(): Any {
        return componentManagerImpl().generatedComponent()
    }

    open fun createComponentManager(): FragmentComponentManager {
        return FragmentComponentManager(this)
    }

    fun componentManagerImpl(): FragmentComponentManager {
        // The @Volatile field lets readers skip the lock once set, and the second check under the
        // lock ensures only one manager is ever created.
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager()
                }
            }
        }
        // This is non-null here because the field is assigned above and never reset.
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
