/*
 * Writes the auth data store, view model factory and OAuth repository straight into a
 * LaunchActivity's fields, one per method; each call overwrites its field without checks, so those
 * fields must be non-private.
 */
package jp.co.lanvonor.fincapp.ui.launch;

import co.jp.lanvonor.data.oauth.AuthDataStore;

import com.lanvonor.domain.oauth.OAuthAuthenticationInfoRepository;

import jp.co.lanvonor.fincapp.di.ViewModelFactory;

public abstract class LaunchActivity_MembersInjector {
  public static void injectAuthDataStore(LaunchActivity instance, AuthDataStore authDataStore) {
    instance.authDataStore = authDataStore;
  }

  public static void injectViewModelFactory(LaunchActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectRepository(LaunchActivity instance,
      OAuthAuthenticationInfoRepository repository) {
    instance.repository = repository;
  }
}
