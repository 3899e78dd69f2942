/*
 * Declares the entry point, installed in Hilt's fragment component, that
 * Hilt_MobileBindFragment.inject casts the component to in order to fill a MobileBindFragment's
 * injected fields.
 */
package com.caldavio.wifi.ui.fragment.settings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MobileBindFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MobileBindFragment_GeneratedInjector {
  void injectMobileBindFragment(MobileBindFragment mobileBindFragment);
}
