/*
 * Builds MobileBindViewModel instances for Dagger. get takes a MobileBindRepository from the
 * provider on each call and passes it to newInstance; create only wraps the provider.
 */
package com.caldavio.wifi.viewmodel;

import com.caldavio.wifi.model.repository.MobileBindRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MobileBindViewModel_Factory implements Factory<MobileBindViewModel> {
  private final Provider<MobileBindRepository> mobileBindRepositoryProvider;

  public MobileBindViewModel_Factory(
      Provider<MobileBindRepository> mobileBindRepositoryProvider) {
    this.mobileBindRepositoryProvider = mobileBindRepositoryProvider;
  }

  @Override
  public MobileBindViewModel get() {
    // The provider is asked again on every call, so a new view model is built each time, and
    // whether the repository is shared follows that binding's scope.
    return newInstance(mobileBindRepositoryProvider.get());
  }

  public static MobileBindViewModel_Factory create(
      Provider<MobileBindRepository> mobileBindRepositoryProvider) {
    return new MobileBindViewModel_Factory(mobileBindRepositoryProvider);
  }

  public static MobileBindViewModel newInstance(
      MobileBindRepository mobileBindRepository) {
    return new MobileBindViewModel(mobileBindRepository);
  }
}
