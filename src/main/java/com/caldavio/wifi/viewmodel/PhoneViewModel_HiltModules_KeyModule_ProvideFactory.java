/*
 * Gives Dagger PhoneViewModel's key string. get and provide both delegate to KeyModule.provide
 * with a non-null check, and create returns a single shared instance.
 */
package com.caldavio.wifi.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PhoneViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PhoneViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PhoneViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    /**
     * The holder idiom builds this instance lazily and only once, the first time create touches
     * the holder class.
     */
    private static final PhoneViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PhoneViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
