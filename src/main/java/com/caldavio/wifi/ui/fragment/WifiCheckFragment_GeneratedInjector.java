/*
 * Entry point installed in the fragment component that injects a WifiCheckFragment's dependencies.
 */
package com.caldavio.wifi.ui.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WifiCheckFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface WifiCheckFragment_GeneratedInjector {
  // Called once from Hilt_WifiCheckFragment.inject, after the fragment's component is cast to this
  // interface.
  void injectWifiCheckFragment(WifiCheckFragment unsafeCastedFragment);
}
