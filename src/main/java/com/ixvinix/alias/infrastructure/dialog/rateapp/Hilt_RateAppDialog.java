package com.ixvinix.alias.infrastructure.dialog.rateapp;

import M2.f;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.ixvinix.alias.infrastructure.dialog.BaseDialogFragment;

import d2.e;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import e2.a_2;

import g5.b_2;

/**
 * Hilt base for: {@link RateAppDialog}
 */
public abstract class Hilt_RateAppDialog<V extends ViewBinding> extends BaseDialogFragment<V>
		implements b_2 {
	private ContextWrapper componentContext;

	private boolean disableGetContextFix;

	private volatile FragmentComponentManager componentManager;

	private final Object componentManagerLock = new Object();

	/**
	 * This is set to {@code true} the first time {@link #inject()} runs, before the fields are
	 * injected.
	 */
	private boolean injected = false;

	private void initializeComponentContext() {
		// The wrapper is built once and kept for the fragment's lifetime.
		if (componentContext == null) {
			// Wraps the fragment's context so that the Hilt component can be reached from it.
			Context context = super.getContext();
			componentContext = FragmentComponentManager.createContextWrapper(context, this);
			disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());

		}
	}

	public b_2 componentManager() {
		return getComponentManager();
	}

	/**
	 * Creates an instance of {@link FragmentComponentManager}.
	 * <p>
	 * Override this method to customize the {@code ComponentManager} implementation.
	 */
	public FragmentComponentManager createComponentManager() {
		return new FragmentComponentManager(this);
	}

	@Override
	public final Object generatedComponent() {
		return getComponentManager().generatedComponent();
	}

	@Override
	public Context getContext() {
		// Before attach, callers get null rather than a wrapper around a null context, unless the
		// flag read in initializeComponentContext disables this.
		if (super.getContext() == null && !disableGetContextFix) {
			return null;
		}
		initializeComponentContext();
		return componentContext;
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {

		return DefaultViewModelFactories.getFragmentFactory(
				this,
				super.getDefaultViewModelProviderFactory()
		);
	}

	/**
	 * Injects the fragment's dependencies from the generated component. Runs only once, from
	 * {@link #onAttach(Context)} or {@link #onAttach(Activity)}.
	 */
	public void inject() {
		if (!injected) {
			injected = true;
			j2.c injector = (j2.c) generatedComponent();
			// This cast holds only when the instance is a RateAppDialog.
			RateAppDialog dialog = (RateAppDialog) this;
			d2.c component = (d2.c) injector;
			e singletonComponent = component.b;
			dialog.preferencesStorage = (f) singletonComponent.c.get();
			dialog.googlePlayLinkService = new a_2(component.c.a);
			dialog.analyticManager = (q2.a_2) singletonComponent.e.get();
		}
	}

	@CallSuper
	@Override
	public void onAttach(Context context) {
		// Super runs first so super.getContext() is non-null when the wrapper is built.
		super.onAttach(context);
		initializeComponentContext();
		inject();
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
		// Views inflated through this clone can reach the fragment's component.
		return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
	}

	/**
	 * Returns the {@link FragmentComponentManager}, creating it through {@link #createComponentManager()} on first use.
	 */
	public final FragmentComponentManager getComponentManager() {
		// Double-checked locking: the lock is taken only while no manager exists, and the volatile
		// field lets other threads see a fully built manager.
		if (componentManager == null) {
			synchronized (componentManagerLock) {
				if (componentManager == null) {
					componentManager = createComponentManager();
				}
			}
		}
		return componentManager;
	}

	@MainThread
	@CallSuper
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		ContextWrapper wrappedActivity = componentContext;
		// The wrapper is never reset, so a second attach must be to the same activity it already
		// wraps.
		Preconditions.checkState(
				wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments"
						+ " should not be retained.");
		initializeComponentContext();
		inject();
	}
}
