/*
 * Entry point installed in the fragment component, through which an InviteFriendsFragment has its
 * dependencies injected.
 */
package com.caldavio.wifi.ui.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = InviteFriendsFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface InviteFriendsFragment_GeneratedInjector {
  // Fills InviteFriendsFragment's injected members from the fragment component's bindings.
  void injectInviteFriendsFragment(InviteFriendsFragment unsafeCastedFragment);
}
