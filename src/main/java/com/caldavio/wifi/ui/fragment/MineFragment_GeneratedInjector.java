/*
 * Entry point installed in the fragment component, through which a MineFragment has its
 * dependencies injected.
 */
package com.caldavio.wifi.ui.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MineFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface MineFragment_GeneratedInjector {
  // Fills MineFragment's injected members from the fragment component's bindings.
  void injectMineFragment(MineFragment unsafeCastedFragment);
}
