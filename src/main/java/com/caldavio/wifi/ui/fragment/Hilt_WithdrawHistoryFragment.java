/*
 * Adds dependency injection to BaseFragment for WithdrawHistoryFragment. On first attach it wraps
 * the host context with this fragment. It then casts the lazily built component to the
 * WithdrawHistoryFragment injector a single time and injects the subclass. getContext and view
 * inflation use the wrapper, and ViewModels get the default factory built for this fragment.
 */
package com.caldavio.wifi.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.caldavio.wifi.base.BaseFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_WithdrawHistoryFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManagerHolder {
    /**
     * Null until the first attach and kept from then on, so every later attach sees it set and
     * does not repeat injection.
     */
    private ContextWrapper componentContext;

    /**
     * Created at most once by componentManager(); volatile so the check outside the lock never
     * observes a partly built manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            inject();
        }
    }

    /**
     * Creates the component manager for this fragment.
     */
    public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Injects this fragment once through its generated injector.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((WithdrawHistoryFragment_GeneratedInjector) generatedComponent()).injectWithdrawHistoryFragment(
          (WithdrawHistoryFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * Returns the Hilt component context of this fragment.
   */
  @Override
  public Context getContext() {
    return componentContext;
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Inflate views with a context that is bound to this fragment's component.
    return LayoutInflater.from(
        FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The lock is taken only while the manager is still missing; the second check under it stops
    // two threads that both saw null from creating two managers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this);
  }

  @SuppressWarnings("deprecation")
  @MainThread
  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper componentContext = this.componentContext;
    // On a repeat attach, the activity must be the one found behind the stored wrapper. For
    // example, attaching to a recreated activity fails, because the wrapper still holds the
    // activity of the first attach.
    Preconditions.checkState(componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // Does nothing once the context is set, so when it follows onAttach(Context) in the same
    // attach no second injection happens.
    initializeComponentContext();
  }
}
