/*
 * Gives Dagger one shared, stateless factory whose get call returns a freshly constructed
 * WxRelatedRepository each time.
 */
package com.caldavio.wifi.model.repository;

import dagger.internal.Factory;

public final class WxRelatedRepository_Factory implements Factory<WxRelatedRepository> {
  @Override
  public WxRelatedRepository get() {
    return newInstance();
  }

  public static WxRelatedRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WxRelatedRepository newInstance() {
    return new WxRelatedRepository();
  }

  public static final class InstanceHolder {
    /**
     * Holder class loading builds this once, on first use, so create needs no lock.
     */
    private static final WxRelatedRepository_Factory INSTANCE = new WxRelatedRepository_Factory();

    private InstanceHolder() {
    }
  }
}
