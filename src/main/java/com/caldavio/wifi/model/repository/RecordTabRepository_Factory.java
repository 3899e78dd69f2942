/*
 * Gives Dagger a single stateless factory whose get call returns a newly constructed
 * RecordTabRepository each time.
 */
package com.caldavio.wifi.model.repository;

import dagger.internal.Factory;

public final class RecordTabRepository_Factory implements Factory<RecordTabRepository> {
  @Override
  public RecordTabRepository get() {
    return newInstance();
  }

  public static RecordTabRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RecordTabRepository newInstance() {
    return new RecordTabRepository();
  }

  public static final class InstanceHolder {
    /**
     * Holder class loading creates this once, on first use, so create needs no lock.
     */
    private static final RecordTabRepository_Factory INSTANCE = new RecordTabRepository_Factory();

    private InstanceHolder() {
    }
  }
}
