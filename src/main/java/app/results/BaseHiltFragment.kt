package app.results

import analytics.AnalyticManager
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import com.google.android.gms.internal.play_billing.G_2
import com.ixvinix.alias.pages.game.results.ResultsFragment
import dagger.hilt.android.internal.managers.f_2
import dagger.hilt.android.internal.managers.h
import di.FragmentComponent
import g3.l0_2
import k7.b_2
import mvp.Presenter
import app.alias.storage.AliasPreferences

abstract class BaseHiltFragment<P : Presenter, V : F0.a> : BaseFragment<P, V>(),
    b_2<Any> {
    var componentManager: h? = null
    var usesHiltContext = false
    val componentLock = Any()
    var injected = false

    @Volatile
    var generatedComponent: f_2? = null

    /**
     * The component is created once under componentLock; the volatile field lets later calls skip
     * the lock.
     */
    final override fun b(): Any {
        if (generatedComponent == null) {
            synchronized(componentLock) {
                if (generatedComponent == null) {
                    generatedComponent =
                      f_2(this)
                }
            }
        }
        return generatedComponent!!.b()
    }

    final override fun getContext(): Context? {
        // Without a host context, null is returned unless usesHiltContext was set earlier;
        // otherwise the component manager is returned.
        if (super.getContext() == null && !usesHiltContext) {
            return null
        }
        ensureComponentManager()
        return componentManager
    }

    final override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        return Z1.a.A(this, super.getDefaultViewModelProviderFactory())
    }

    fun ensureComponentManager() {
        if (componentManager == null) {
            componentManager = h(super.getContext(), this)
            usesHiltContext = G_2.D(super.getContext())
        }
    }

    // Injects the presenter and adapters of ResultsFragment once
    fun injectFragment() {
        // Both onAttach overloads call this, so the flag is set first to make every later call a
        // no-op.
        if (!injected) {
            injected = true
            // These casts assume this fragment is a ResultsFragment and the component implements
            // both interfaces; otherwise a ClassCastException is thrown.
            val injector = b() as ResultsFragmentInjector
            val fragment = this as ResultsFragment
            val component = injector as FragmentComponent
            val applicationComponent = component.applicationComponent
            val analyticManager = applicationComponent.analyticManagerProvider.get() as AnalyticManager
            val resultsView = component.fragment as ResultsFragment
            val preferencesStorage = applicationComponent.preferencesStorageProvider.get() as AliasPreferences
            fragment.presenter = ResultsPresenter(analyticManager, resultsView, preferencesStorage)
            fragment.teamsAdapter = TeamsAdapter(component.activityComponent.activity, 0)
            fragment.gameWordsAdapter = GameWordsAdapter(component.activityComponent.activity)
        }
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureComponentManager()
        injectFragment()
    }

    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        return layoutInflater.cloneInContext(h(layoutInflater, this))
    }

    @Suppress("deprecation")
    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val manager = componentManager
        // The condition holds only on the first attach or when re-attached to the activity the
        // existing manager was built for.
        l0_2.L(
            manager == null || f_2.c(manager) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        ensureComponentManager()
        injectFragment()
    }
}
