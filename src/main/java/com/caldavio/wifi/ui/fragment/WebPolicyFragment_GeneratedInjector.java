/*
 * Entry point installed in the fragment component that injects a WebPolicyFragment's dependencies.
 */
package com.caldavio.wifi.ui.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WebPolicyFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface WebPolicyFragment_GeneratedInjector {
  // Called once from Hilt_WebPolicyFragment.inject, after the fragment's component is cast to this
  // interface.
  void injectWebPolicyFragment(WebPolicyFragment unsafeCastedFragment);
}
