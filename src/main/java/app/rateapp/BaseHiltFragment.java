/*
 * Base for a binding dialog fragment that lazily creates a component manager, wraps the fragment
 * context and runs field injection once on attach. Both onAttach overloads build the wrapper
 * through ensureContext and then call injectIfNeeded. injectIfNeeded reads the generated component
 * and fills RateAppDialog's preferences, Play link service and analytics fields. getContext and
 * the layout inflater hand out wrapped contexts. The Activity overload also rejects reattachment
 * to a different activity.
 */
package app.rateapp;

import analytics.AnalyticManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.ixvinix.alias.infrastructure.dialog.rateapp.RateAppDialog;

import components.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import di.ActivityComponent;
import di.ApplicationComponent;

import dialog.BaseBindingDialog;

import playstore.GooglePlayLinkService;

import app.alias.storage.AliasPreferences;

import util.Preconditions;

import viewbinding.ViewBinding;

import viewmodel.ViewModelFactories;

public abstract class BaseHiltFragment<V extends ViewBinding> extends BaseBindingDialog<V> implements GeneratedComponentManager {
    /**
     * Created at most once under componentLock; volatile lets a thread that skips the lock see a
     * manager another thread published.
     */
    public volatile FragmentComponentManager componentManager;
    public FragmentContextWrapper componentContext;
    public final Object componentLock = new Object();
    public boolean disableGetContextFix;
    /**
     * Guards injectIfNeeded; once true it stays true, so a later attach does not replace injected
     * fields.
     */
    public boolean injected = false;

    /**
     * Builds the wrapping context only once. disableGetContextFix keeps the result of
     * isFragmentGetContextFixDisabled for that first context.
     */
    public final void ensureContext() {
        if (this.componentContext == null) {
            this.componentContext = new FragmentContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check avoids the lock once the manager exists, and the
        // inner one stops two threads that both saw null from creating two managers.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null before attach unless disableGetContextFix was set. Otherwise it returns the
        // wrapped context, never the raw one.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.fragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper currentContext = this.componentContext;
        // The check passes only when no wrapper exists yet or the existing wrapper's activity is
        // the one being attached; otherwise a wrapper still bound to the old activity would be
        // kept.
        Preconditions.checkState(currentContext == null || FragmentComponentManager.findActivity(currentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        // This overload skips the activity check and only ensures the wrapper and injection.
        super.onAttach(context);
        ensureContext();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the returned inflater get a FragmentContextWrapper built around
        // the base inflater and this fragment.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    public final void injectIfNeeded() {
        if (this.injected) {
            return;
        }
        // The flag is set before the work, so a failure partway through is not retried on a later
        // attach.
        this.injected = true;
        // The component is cast straight to ActivityComponent below; its applicationComponent
        // supplies providers and its parentComponent the activity.
        GeneratedEntryPoint generatedEntryPoint = (GeneratedEntryPoint) generatedComponent();
        // Only a RateAppDialog can be injected here; any other subclass fails this cast with
        // ClassCastException.
        RateAppDialog rateAppDialog = (RateAppDialog) this;
        ActivityComponent activityComponent = (ActivityComponent) generatedEntryPoint;
        rateAppDialog.preferencesStorage = (AliasPreferences) activityComponent.applicationComponent.aliasPreferencesProvider.get();
        ApplicationComponent applicationComponent = activityComponent.applicationComponent;
        // Unlike the other two fields, which come from providers, a new link service is built on
        // each injection from the parent component's activity.
        rateAppDialog.googlePlayLinkService = new GooglePlayLinkService(activityComponent.parentComponent.activity, 0);
        rateAppDialog.analyticManager = (AnalyticManager) applicationComponent.analyticManagerProvider.get();
    }
}
