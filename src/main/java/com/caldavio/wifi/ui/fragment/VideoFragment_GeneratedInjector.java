/*
 * Entry point installed in the fragment component, through which a VideoFragment has its
 * dependencies injected.
 */
package com.caldavio.wifi.ui.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = VideoFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface VideoFragment_GeneratedInjector {
  // Fills VideoFragment's injected members from the fragment component's bindings.
  void injectVideoFragment(VideoFragment unsafeCastedFragment);
}
