/*
 * Builds UserFeedbackViewModel instances for Dagger. get takes a UserFeedbackRepository from the
 * provider on each call and passes it to newInstance; create only wraps the provider.
 */
package com.caldavio.wifi.viewmodel;

import com.caldavio.wifi.model.repository.UserFeedbackRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserFeedbackViewModel_Factory implements Factory<UserFeedbackViewModel> {
  private final Provider<UserFeedbackRepository> userFeedbackRepositoryProvider;

  public UserFeedbackViewModel_Factory(
      Provider<UserFeedbackRepository> userFeedbackRepositoryProvider) {
    this.userFeedbackRepositoryProvider = userFeedbackRepositoryProvider;
  }

  @Override
  public UserFeedbackViewModel get() {
    // The provider is asked again on every call, so a new view model is built each time, and
    // whether the repository is shared follows that binding's scope.
    return newInstance(userFeedbackRepositoryProvider.get());
  }

  public static UserFeedbackViewModel_Factory create(
      Provider<UserFeedbackRepository> userFeedbackRepositoryProvider) {
    return new UserFeedbackViewModel_Factory(userFeedbackRepositoryProvider);
  }

  public static UserFeedbackViewModel newInstance(
      UserFeedbackRepository userFeedbackRepository) {
    return new UserFeedbackViewModel(userFeedbackRepository);
  }
}
