/*
 * Sets three fields on a PointDetailsFragment, with one static method per field: the view model
 * factory, the front API service and the access token repository. Each method assigns its argument
 * directly, so these fields must be visible within this package.
 */
package jp.co.lanvonor.fincapp.ui.point;

import androidx.lifecycle.ViewModelProvider;

import co.jp.lanvonor.data.oauth.AccessTokenRepository;

import com.lanvonor.data.service.FincFrontApiService;

public abstract class PointDetailsFragment_MembersInjector {
  public static void injectViewModelFactory(PointDetailsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectService(PointDetailsFragment instance, FincFrontApiService service) {
    instance.service = service;
  }

  public static void injectRepository(PointDetailsFragment instance,
      AccessTokenRepository repository) {
    instance.repository = repository;
  }
}
