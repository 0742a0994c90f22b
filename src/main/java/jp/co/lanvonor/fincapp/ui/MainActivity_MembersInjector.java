/*
 * Static helpers that write injected dependencies straight into MainActivity's fields, one method
 * per field, so those fields cannot be private. Each method only assigns the value it is given. No
 * method checks for null or depends on another, so they may run in any order, and each call
 * overwrites what the field held before.
 */
package jp.co.lanvonor.fincapp.ui;

import androidx.lifecycle.ViewModelProvider;

import co.jp.lanvonor.data.oauth.AccessTokenRepository;
import co.jp.lanvonor.data.oauth.AuthDataStore;
import co.jp.lanvonor.domain.ads.NativeAdRepository;

import com.lanvonor.data.service.FincDietCoachApiService;
import com.lanvonor.domain.appnotification.AppNotificationRepository;

import dagger.android.DispatchingAndroidInjector;

/**
 * The class is abstract and has only static members, so it is never instantiated and serves only
 * to group these setters.
 */
public abstract class MainActivity_MembersInjector {

  public static void injectViewModelFactory(MainActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAndroidInjector(MainActivity instance,
      DispatchingAndroidInjector androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static void injectNativeAdRepository(MainActivity instance,
      NativeAdRepository nativeAdRepository) {
    instance.nativeAdRepository = nativeAdRepository;
  }

  public static void injectAppNotificationRepository(MainActivity instance,
      AppNotificationRepository appNotificationRepository) {
    instance.appNotificationRepository = appNotificationRepository;
  }

  public static void injectAuthDataStore(MainActivity instance, AuthDataStore authDataStore) {
    instance.authDataStore = authDataStore;
  }

  public static void injectFincDietCoachApiService(MainActivity instance,
      FincDietCoachApiService fincDietCoachApiService) {
    instance.fincDietCoachApiService = fincDietCoachApiService;
  }

  public static void injectAccessTokenRepository(MainActivity instance,
      AccessTokenRepository accessTokenRepository) {
    instance.accessTokenRepository = accessTokenRepository;
  }
}
