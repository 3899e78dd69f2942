/*
 * Base class for TabRecordActivity that ties Hilt injection into the activity lifecycle. onCreate
 * calls inject, which reaches the activity component through a lazily built component manager and
 * fills the TabRecordActivity fields. ViewModels created without an explicit factory come from
 * Hilt's activity factory.
 */
package com.caldavio.wifi.ui.activity;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.caldavio.wifi.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_TabRecordActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking. The volatile field lets later calls skip synchronisation, and the
    // inner null check keeps concurrent callers from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  // Dependencies are injected before the base activity is created.
  @Override
  @CallSuper
  public void onCreate(@Nullable Bundle savedInstanceState) {
    inject();
    super.onCreate(savedInstanceState);
  }

  public void inject() {
    // Repeat calls return early, so fields are injected exactly once per activity instance,
    // however often inject runs.
    if (injected) {
      return;
    }
    injected = true;
    ((TabRecordActivity_GeneratedInjector) generatedComponent()).injectTabRecordActivity(UnsafeCasts.<TabRecordActivity>unsafeCast(this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this);
  }
}
