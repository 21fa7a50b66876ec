/*
 * Gives the categories fragment a Hilt component by wrapping the fragment's context and layout
 * inflater in component context wrappers and creating the FragmentComponentManager lazily. On
 * attach it injects the fragment: it casts the component to CategoriesFragmentComponentImpl, gets
 * the repository and data source from the singleton component's providers and the activity from
 * the activity component, and assigns a new CategoriesPresenter and CategoriesAdapter to the
 * fragment. Both onAttach overloads call initializeComponentContext and then inject, and the
 * injected flag stops the second call from building them again.
 */
package com.ixvinix.alias.pages.categories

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

import d2.CategoriesFragmentComponentImpl

import dagger.hilt.android.internal.managers.FragmentComponentManager

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

import dagger.hilt.internal.GeneratedComponentManager

import m2.Presenter

import M2.CategoriesDataSource

import q2.CategoriesRepository

import r2.CategoriesFragmentComponent
import r2.CategoriesPresenter
import r2.CategoriesView

import dagger.hilt.internal.Preconditions

abstract class Hilt_CategoriesFragment<P : Presenter, V : ViewBinding> :
    TutorialFragment<P, V>(), GeneratedComponentManager<Any> {

    // A reference to the context when we are under the hood
    private var componentContext: ContextWrapper? = null
    /**
     * Read from the base context when the wrapper is first made; when true, getContext continues
     * past a null base context.
     */
    private var disableGetContextFix = false

    // Lazily created
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentManagerLock = Any()
    /**
     * Set before the work, so a second onAttach does not create another presenter and adapter.
     */
    private var injected = false

    final override fun generatedComponent() = componentManager().generatedComponent()

    /**
     * Runs only while no wrapper exists, so every later call keeps the first wrapper.
     */
    private fun initializeComponentContext() {
        if (componentContext == null) {
            componentContext =
                FragmentComponentManager.createContextWrapper(super.getContext(), this)
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun getContext(): Context? {
        // Returns null while detached, unless the fix is disabled.
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        initializeComponentContext()
        return componentContext
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        return DefaultViewModelFactories.getFragmentFactory(
            this,
            super.getDefaultViewModelProviderFactory()
        )
    }

    // Should only be called from onAttach
    open fun inject() {
        if (!injected) {
            injected = true
            val component = generatedComponent() as CategoriesFragmentComponent
            // Casts to the concrete subclass, so any other subclass fails here with
            // ClassCastException.
            val fragment = this as CategoriesFragment

            val componentImpl =
                component as CategoriesFragmentComponentImpl

            val singletonComponentImpl =
                componentImpl.singletonComponent

            val categoriesRepository =
                singletonComponentImpl.categoriesRepositoryProvider.get() as CategoriesRepository

            val categoriesView =
                componentImpl.fragment as CategoriesView

            val dataSource =
                singletonComponentImpl.dataSourceProvider.get() as CategoriesDataSource

            val activity =
                componentImpl.activityComponent.activity

            fragment.presenter =
                CategoriesPresenter(categoriesRepository, categoriesView, dataSource, activity)

            // The adapter gets the activity as its context and uses it for strings and colours.
            fragment.categoriesAdapter =
                CategoriesAdapter(
                    componentImpl.activityComponent.activity
                )
        }
    }

    @CallSuper
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        inject()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // Clones the inflater with a wrapped context, so views inflated through it carry the
        // fragment's component context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this))
    }

    /**
     * The unlocked check skips locking once the manager exists, and the second check inside the
     * lock stops two threads from both creating one.
     */
    fun componentManager(): FragmentComponentManager {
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
     * Open so that a subclass can supply a different manager.
     */
    open fun createComponentManager(): FragmentComponentManager {
        return FragmentComponentManager(this)
    }

    @CallSuper
    @MainThread
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val componentContext = componentContext
        // Fails if the fragment was attached earlier to a different activity, because
        // componentContext would still wrap the old one.
        Preconditions.checkState(
            componentContext == null ||
                    FragmentComponentManager.findActivity(componentContext) === activity,
            "onAttach called multiple times with different Context! "
                    + "Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        inject()
    }
}
