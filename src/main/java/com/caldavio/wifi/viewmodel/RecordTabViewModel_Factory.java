/*
 * Builds RecordTabViewModel instances for Dagger. get takes a RecordTabRepository from the
 * provider on each call and passes it to newInstance; create only wraps the provider.
 */
package com.caldavio.wifi.viewmodel;

import com.caldavio.wifi.model.repository.RecordTabRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecordTabViewModel_Factory implements Factory<RecordTabViewModel> {
  private final Provider<RecordTabRepository> recordTabRepositoryProvider;

  public RecordTabViewModel_Factory(
      Provider<RecordTabRepository> recordTabRepositoryProvider) {
    this.recordTabRepositoryProvider = recordTabRepositoryProvider;
  }

  @Override
  public RecordTabViewModel get() {
    // The provider is asked again on every call, so a new view model is built each time, and
    // whether the repository is shared follows that binding's scope.
    return newInstance(recordTabRepositoryProvider.get());
  }

  public static RecordTabViewModel_Factory create(
      Provider<RecordTabRepository> recordTabRepositoryProvider) {
    return new RecordTabViewModel_Factory(recordTabRepositoryProvider);
  }

  public static RecordTabViewModel newInstance(
      RecordTabRepository recordTabRepository) {
    return new RecordTabViewModel(recordTabRepository);
  }
}
