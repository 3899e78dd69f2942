/*
 * Builds MineViewModel instances for Dagger. get takes a MineRepository from the provider on each
 * call and passes it to newInstance; create only wraps the provider.
 */
package com.caldavio.wifi.viewmodel;

import com.caldavio.wifi.model.repository.MineRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MineViewModel_Factory implements Factory<MineViewModel> {
  private final Provider<MineRepository> mineRepositoryProvider;

  public MineViewModel_Factory(Provider<MineRepository> mineRepositoryProvider) {
    this.mineRepositoryProvider = mineRepositoryProvider;
  }

  @Override
  public MineViewModel get() {
    // The provider is asked again on every call, so a new view model is built each time, and
    // whether the repository is shared depends on that binding's scope.
    return newInstance(mineRepositoryProvider.get());
  }

  public static MineViewModel_Factory create(
      Provider<MineRepository> mineRepositoryProvider) {
    return new MineViewModel_Factory(mineRepositoryProvider);
  }

  public static MineViewModel newInstance(MineRepository mineRepository) {
    return new MineViewModel(mineRepository);
  }
}
