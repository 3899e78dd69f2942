/*
 * Entry point installed in the fragment component that injects a WifiListFragment's dependencies.
 */
package com.caldavio.wifi.ui.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WifiListFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface WifiListFragment_GeneratedInjector {
  // Called once from Hilt_WifiListFragment.inject, after the fragment's component is cast to this
  // interface.
  void injectWifiListFragment(WifiListFragment unsafeCastedFragment);
}
