/*
 * Registers PhoneViewModel with Hilt's view model lookup. BindsModule puts it into the
 * ViewModelComponent map under its class-name key, and KeyModule adds the same string to the key
 * set in ActivityRetainedComponent.
 */
package com.caldavio.wifi.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(
    topLevelClass = PhoneViewModel.class
)
public final class PhoneViewModel_HiltModules {
  private PhoneViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @StringKey("com.caldavio.wifi.viewmodel.PhoneViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(PhoneViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {

      // Must equal the @StringKey in BindsModule, or the key set and the map would name different
      // view models.
      return "com.caldavio.wifi.viewmodel.PhoneViewModel";
    }
  }
}
