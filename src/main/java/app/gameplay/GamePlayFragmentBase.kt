/*
 * Hooks this gameplay fragment into Hilt's component tree by hand and builds its GamePlayPresenter
 * from that component. Attaching, through either onAttach overload, first creates the context
 * wrapper and then runs inject(), which asks the fragment component for singleton and
 * activity-scoped objects. The component manager is created lazily under a lock. getContext and
 * onGetLayoutInflater hand out contexts wrapped around this fragment, so code that reads the
 * fragment's context or inflates its layouts goes through the wrapper.
 */
package app.gameplay

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater

import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

import com.ixvinix.alias.pages.game.gameplay.GamePlayFragment
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions

import analytics.AnalyticManager
import di.FragmentComponentImpl
import helpers.SoundPlayer
import helpers.WordPool
import presentation.BasePresenter
import scheduling.TimerCallbacks
import app.ui3.PresenterFragment
import app.alias.storage.AliasPreferences

import java.util.Collections
import java.util.TreeMap

abstract class GamePlayFragmentBase<P: BasePresenter, V: ViewBinding>: PresenterFragment<P, V>(), GeneratedComponentManager<Any> {

    /**
     * Wraps the host context together with this fragment; it stays null until
     * ensureComponentManager runs on the first attach.
     */
    var contextWrapper: FragmentContextWrapper? = null
    /**
     * Read once when the wrapper is built; when true, getContext returns the wrapper even after
     * the base context is gone.
     */
    var disableGetContextFix = false
    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager that another thread
     * has fully published.
     */
    @Volatile var generatedComponentManager: FragmentComponentManager? = null
    val componentLock = Any()
    /**
     * Makes inject() run its body once, so a second attach callback does not replace the
     * presenter.
     */
    var injectionDone = false

    override fun generatedComponent(): Any {
        // Double-checked locking: the second null check inside the lock stops two threads from
        // each creating a manager.
        if (generatedComponentManager == null) {
            synchronized(componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = FragmentComponentManager(this)
                }
            }
        }
        return generatedComponentManager!!.generatedComponent()
    }

    /**
     * While detached the base context is null, and this returns null unless the fix is disabled;
     * otherwise callers get the wrapper.
     */
    override fun getContext(): Context? {
        return if (super.getContext() == null && !disableGetContextFix) null
        else {
            ensureComponentManager()
            contextWrapper
        }
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory())
    }

    /**
     * Builds the wrapper only once, so later attaches keep the first wrapper; onAttach(Activity)
     * checks that it still matches.
     */
    fun ensureComponentManager() {
        if (contextWrapper == null) {
            contextWrapper = FragmentContextWrapper(
                super.getContext(), this
            )
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    fun inject() {
        if (!injectionDone) {
            injectionDone = true
            val fragmentComponent = generatedComponent() as FragmentComponentImpl
            val singletonComponent = fragmentComponent.singletonComponent
            val analyticManager = singletonComponent.analyticManagerProvider.get() as AnalyticManager
            val fragment = fragmentComponent.fragment as GamePlayFragment
            val activityComponent = fragmentComponent.activityComponent
            val activity = activityComponent.activity
            // Fails at once rather than passing a null application context into WordPool.
            val applicationContext: Context = singletonComponent.applicationContextModule.b
                ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            // The preferences provider is called twice, and WordPool and the presenter each
            // receive their own get() result.
            val wordPool = WordPool(applicationContext, singletonComponent.preferencesProvider.get() as AliasPreferences)
            val preferences = singletonComponent.preferencesProvider.get() as AliasPreferences
            val soundPlayer = SoundPlayer(activityComponent.activity)
            val timerCallbacks = TimerCallbacks()
            // Callbacks are kept ordered from the longest remaining time down
            timerCallbacks.map = TreeMap(Collections.reverseOrder())
            (this as GamePlayFragment).presenter = GamePlayPresenter(
                analyticManager, fragment, activity, wordPool, preferences, soundPlayer, timerCallbacks
            )
        }
    }

    /**
     * Both attach callbacks run ensureComponentManager and then inject; injectionDone turns the
     * second inject into a no-op.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureComponentManager()
        inject()
    }

    /**
     * Clones the default inflater onto a wrapper around it, so layouts inflated for this fragment
     * get a fragment-linked context.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val defaultInflater = super.onGetLayoutInflater(savedInstanceState)
        return defaultInflater.cloneInContext(
            FragmentContextWrapper(
                defaultInflater, this
            )
        )
    }

    @Suppress("DEPRECATION")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = this.contextWrapper
        // A wrapper left over from an earlier attach must belong to this same activity; a retained
        // fragment moved to a new activity fails here.
        Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        ensureComponentManager()
        inject()
    }
}
