/*
 * Static setters that fill an AffiliatePerkActivity's injected repository and service fields. They
 * work through package access because those fields are not private.
 */
package jp.co.lanvonor.fincapp.ui.dashboard;

import co.jp.lanvonor.data.oauth.AccessTokenRepository;

import com.lanvonor.data.service.FincDietCoachApiService;

public abstract class AffiliatePerkActivity_MembersInjector {
  public static void injectRepository(AffiliatePerkActivity instance,
      AccessTokenRepository repository) {
    instance.repository = repository;
  }

  public static void injectService(AffiliatePerkActivity instance,
      FincDietCoachApiService service) {
    instance.service = service;
  }
}
