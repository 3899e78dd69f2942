/*
 * Gives Dagger one shared, stateless factory whose get call constructs a fresh
 * MobileBindRepository every time it is asked.
 */
package com.caldavio.wifi.model.repository;

import dagger.internal.Factory;

public final class MobileBindRepository_Factory implements Factory<MobileBindRepository> {
  @Override
  public MobileBindRepository get() {
    return newInstance();
  }

  public static MobileBindRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MobileBindRepository newInstance() {
    return new MobileBindRepository();
  }

  public static final class InstanceHolder {
    /**
     * Holder class initialisation creates the instance lazily, once, so create needs no lock.
     */
    private static final MobileBindRepository_Factory INSTANCE = new MobileBindRepository_Factory();

    private InstanceHolder() {
    }
  }
}
