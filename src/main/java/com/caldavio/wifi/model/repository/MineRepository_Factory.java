/*
 * Gives Dagger a single stateless factory; each get call builds a new MineRepository with its
 * no-argument constructor.
 */
package com.caldavio.wifi.model.repository;

import dagger.internal.Factory;

public final class MineRepository_Factory implements Factory<MineRepository> {
  @Override
  public MineRepository get() {
    return newInstance();
  }

  public static MineRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MineRepository newInstance() {
    return new MineRepository();
  }

  public static final class InstanceHolder {
    /**
     * The holder class loads on first use, so every create call returns this instance without
     * locking.
     */
    private static final MineRepository_Factory INSTANCE = new MineRepository_Factory();

    private InstanceHolder() {
    }
  }
}
