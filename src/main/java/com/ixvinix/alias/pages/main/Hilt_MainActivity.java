/*
 * Hilt base class that wires an activity to its dependency graph before and during creation. The
 * constructor registers a listener that injects once a context is available, and injection pulls
 * the activity component from a manager that is built lazily under a lock. onCreate then, if the
 * application is a g5.ComponentManagerOwner, gets a saved-state holder from a retained ViewModel
 * and fills its creation extras, which onDestroy clears. ViewModel lookups go through a
 * HiltViewModelFactory that wraps the superclass default factory.
 */
package com.ixvinix.alias.pages.main;

import E1.SetFactory;

import dagger.hilt.EntryPoints;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;
import dagger.hilt.android.internal.managers.HiltViewModel;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.SavedStateViewModelFactory;

public abstract class Hilt_MainActivity extends BaseMainActivity implements g5.ComponentManagerOwner {
	/**
	 * volatile so that the unlocked read in componentManager_2 sees a fully built manager
	 * published by another thread.
	 */
	private volatile ActivityComponentManager componentManager;
	private final Object componentManagerLock = new Object();
	/**
	 * Guards inject so that repeated context callbacks inject at most once per instance.
	 */
	private boolean injected = false;
	private SavedStateHandleHolder savedStateHandleHolder;
	
	public Hilt_MainActivity() {
		_initHiltInternal();
	}
	
	private void _initHiltInternal() {
		// ComponentActivity dispatches this callback during onCreate, so injection happens before
		// initSavedStateHandleHolder runs.
		addOnContextAvailableListener(new OnContextAvailableListener() {
			@Override
			public void onContextAvailable(Context context) {
				inject();
			}
		});
	}
	
	private void initSavedStateHandleHolder() {
		if (getApplication() instanceof g5.ComponentManagerOwner) {
            // The holder comes from a HiltViewModel scoped to the retained manager's activity, so
            // the same holder comes back across recreation for as long as that ViewModel is kept.
            ActivityRetainedComponentManager retainedManager = componentManager_2().activityRetainedComponentManager;
            ComponentActivity activity = retainedManager.activity;
            savedStateHandleHolder = new ViewModelProvider(activity, new SavedStateViewModelFactory(retainedManager.context)).get(HiltViewModel.class).savedStateHandleHolder;
            // Extras are filled only when null; onDestroy sets them back to null, so each new
            // activity instance refills them with its own creation extras.
            if (this.savedStateHandleHolder.extras == null) {
                this.savedStateHandleHolder.extras = getDefaultViewModelCreationExtras();
            }
		}
	}
	
	public g5.ComponentManagerOwner componentManager() {
		return componentManager_2();
	}
	
	public ActivityComponentManager createComponentManager() {
		return new ActivityComponentManager(this);
	}
	
	@Override
	public final Object generatedComponent() {
		return componentManager_2().generatedComponent();
	}
	
	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		ViewModelProvider.Factory original = super.getDefaultViewModelProviderFactory();
		EntryPoints.get(this, DefaultViewModelFactories.ActivityEntryPoint.class);
		SetFactory builder = new SetFactory(24);
		Y0.RegularImmutableMap viewModelKeys = Y0.RegularImmutableMap.EMPTY;
		return new HiltViewModelFactory(viewModelKeys, original, builder);
	}
	
	public void inject() {
		// The flag is set before the component is fetched, so if the cast below throws
		// ClassCastException, later calls do not retry.
		if (!injected) {
			injected = true;
			// The generated injector has nothing to inject into this activity.
			MainActivity_GeneratedInjector injector = (MainActivity_GeneratedInjector) generatedComponent();
		}
	}
	
	@Override
	@CallSuper
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initSavedStateHandleHolder();
	}
	
	@Override
	public void onDestroy() {
		// super.onDestroy runs first; the null check covers applications that are not a
		// g5.ComponentManagerOwner, where initSavedStateHandleHolder never assigned the holder.
		super.onDestroy();
		SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
		if (savedStateHandleHolder != null)
			savedStateHandleHolder.extras = null; 
	}
	
	public final ActivityComponentManager componentManager_2() {
		// Double-checked locking: the unlocked read skips synchronization once the manager is
		// built, and the second check inside the lock stops two threads from both calling
		// createComponentManager.
		if (componentManager == null) {
			synchronized (componentManagerLock) {
				if (componentManager == null) {
					componentManager = createComponentManager();
				}
			}
		}
		
		return componentManager;
	}
}
