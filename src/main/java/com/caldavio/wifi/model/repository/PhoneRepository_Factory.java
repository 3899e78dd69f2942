/*
 * Gives Dagger one shared, stateless factory; every get call returns a newly constructed
 * PhoneRepository.
 */
package com.caldavio.wifi.model.repository;

import dagger.internal.Factory;

public final class PhoneRepository_Factory implements Factory<PhoneRepository> {
  @Override
  public PhoneRepository get() {
    return newInstance();
  }

  public static PhoneRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PhoneRepository newInstance() {
    return new PhoneRepository();
  }

  public static final class InstanceHolder {
    /**
     * Built once, when the holder class first loads, so create needs no explicit synchronisation.
     */
    private static final PhoneRepository_Factory INSTANCE = new PhoneRepository_Factory();

    private InstanceHolder() {
    }
  }
}
