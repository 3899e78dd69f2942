/*
 * Gives Dagger one shared, stateless factory; each get call constructs a new
 * UserFeedbackRepository with no arguments.
 */
package com.caldavio.wifi.model.repository;

import dagger.internal.Factory;

public final class UserFeedbackRepository_Factory implements Factory<UserFeedbackRepository> {
  @Override
  public UserFeedbackRepository get() {
    return newInstance();
  }

  public static UserFeedbackRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserFeedbackRepository newInstance() {
    return new UserFeedbackRepository();
  }

  public static final class InstanceHolder {
    /**
     * Created once when the holder class first loads, so create returns it without any locking.
     */
    private static final UserFeedbackRepository_Factory INSTANCE = new UserFeedbackRepository_Factory();

    private InstanceHolder() {
    }
  }
}
