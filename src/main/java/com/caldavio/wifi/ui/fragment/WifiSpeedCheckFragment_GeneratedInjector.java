/*
 * Entry point installed in the fragment component that injects a WifiSpeedCheckFragment's
 * dependencies.
 */
package com.caldavio.wifi.ui.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WifiSpeedCheckFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface WifiSpeedCheckFragment_GeneratedInjector {
  // Called once from Hilt_WifiSpeedCheckFragment.inject, after the fragment's component is cast to
  // this interface.
  void injectWifiSpeedCheckFragment(WifiSpeedCheckFragment unsafeCastedFragment);
}
