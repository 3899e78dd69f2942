/*
 * Entry point installed in the fragment component that injects a WithdrawHistoryFragment's
 * dependencies.
 */
package com.caldavio.wifi.ui.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WithdrawHistoryFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface WithdrawHistoryFragment_GeneratedInjector {
  // Called once from Hilt_WithdrawHistoryFragment.inject, after the fragment's component is cast
  // to this interface.
  void injectWithdrawHistoryFragment(WithdrawHistoryFragment unsafeCastedFragment);
}
