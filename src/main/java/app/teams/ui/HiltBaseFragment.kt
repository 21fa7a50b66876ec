/*
 * Connects a fragment to Hilt by hand. The fragment's component is created lazily, and the host
 * context and layout inflater are wrapped so that views resolve through that component. On attach,
 * the teams screen's presenter and adapter are built from the component's providers. The component
 * manager is built once under a lock, the context wrapper once on first need, and injection runs
 * at most once per instance. Until onAttach has run, getContext gives no wrapper and the presenter
 * and adapter are unset.
 */
package app.teams.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.ixvinix.alias.pages.teams.TeamsFragment
import app.alias.storage.AliasPreferences
import app.appset.TutorialViewBinding
import app.binding.ViewBinding
import app.base.BaseFragment
import app.mvp.Presenter
import app.di.FragmentComponent
import app.analytics.AnalyticManager
import app.hilt.GeneratedComponentManager
import app.hilt.ViewModelFactories
import app.util.Preconditions
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.managers.FragmentComponentManager

abstract class HiltBaseFragment<P : Presenter, V : ViewBinding> : BaseFragment<P, V>(),
    GeneratedComponentManager {
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager only after it
     * is fully built.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()
    private var injected = false
    private var viewComponentManager: ContextWrapper? = null
    private var disableGetContext = false
    /**
     * Double-checked locking: the lock is taken only while the manager is still null, and the
     * second check stops two threads from each creating one.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    /**
     * Returns null while the fragment has no host context, unless the host has turned the Hilt fix
     * off. Otherwise it returns the wrapper, creating it if needed.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !disableGetContext) {
            return null
        }
        initComponentManager()
        return viewComponentManager
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        return ViewModelFactories.getFragmentFactory(
            this,
            super.getDefaultViewModelProviderFactory()
        )
    }

    /**
     * Only the first call creates the wrapper and reads the fix flag from the host context. Later
     * calls keep both, so a second attach reuses the first wrapper.
     */
    fun initComponentManager() {
        if (viewComponentManager == null) {
            viewComponentManager = FragmentComponentManager.createContextWrapper(
                super.getContext(),
                this
            )
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    // Builds the presenter and the adapter of the teams screen from the Hilt components
    fun injectFragment() {
        // Both onAttach overloads call this, and on Android the Context overload also invokes the
        // Activity one when there is a host activity. The flag keeps the presenter and adapter
        // from being built twice.
        if (!injected) {
            injected = true
            // These casts tie the base class to TeamsFragment. Any other subclass fails here with
            // ClassCastException.
            val injector = generatedComponent() as TeamsFragmentGeneratedInjector
            val fragment = this as TeamsFragment
            val component = injector as FragmentComponent
            fragment.presenter =
                TeamsPresenter(
                    component.applicationComponent.analyticManagerProvider.get() as
                            AnalyticManager,
                    component.fragment as TeamsFragment,
                    component.applicationComponent.preferencesStorageProvider.get() as
                            AliasPreferences,
                    component.activityComponent.activity,
                    TutorialViewBinding(component.activityComponent.activity, 3)
                )
            fragment.teamsAdapter = TeamsAdapter(component.activityComponent.activity)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initComponentManager()
        injectFragment()
    }

    /**
     * Cloning the inflater with the component's wrapper makes views inflated by this fragment get
     * a context that resolves through Hilt.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val viewComponentManager = viewComponentManager
        // The wrapper from the first attach must belong to the same activity. Attaching again to a
        // different activity fails this check with IllegalStateException.
        Preconditions.checkState(
            viewComponentManager == null || FragmentComponentManager.findActivity(
                viewComponentManager
            ) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initComponentManager()
        injectFragment()
    }
}
