/*
 * Field-injection helpers that assign the API service and the scheduler provider directly to a
 * FitbitLinkageWebViewActivity's fields, so those fields must be visible within this package.
 */
package jp.co.lanvonor.fincapp.ui.mydata.lifelog;

import com.lanvonor.data.service.FincDietCoachApiService;
import com.lanvonor.domain.util.SchedulerProvider;

public abstract class FitbitLinkageWebViewActivity_MembersInjector {
  public static void injectApi(FitbitLinkageWebViewActivity instance, FincDietCoachApiService api) {
    instance.api = api;
  }

  public static void injectSchedulerProvider(FitbitLinkageWebViewActivity instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }
}
