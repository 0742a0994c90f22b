/*
 * Sets the injected fields of a SettingFragment from outside the class, one static method per
 * field, each writing its argument straight into the matching field. Those fields can't be
 * private, since this class assigns them directly. The calls may come in any order, because none
 * reads another's field.
 */
package jp.co.lanvonor.fincapp.ui.settings;

import com.lanvonor.domain.fitStats.FitStatsUseCase;
import com.lanvonor.domain.nec.LspfUseCase;
import com.lanvonor.domain.settingstepranking.RxSettingStepRankingUseCase;

import dagger.android.DispatchingAndroidInjector;

public abstract class SettingFragment_MembersInjector {
  public static void injectAndroidInjector(SettingFragment instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static void injectRxSettingStepRankingUseCase(SettingFragment instance,
      RxSettingStepRankingUseCase rxSettingStepRankingUseCase) {
    instance.rxSettingStepRankingUseCase = rxSettingStepRankingUseCase;
  }

  public static void injectLspfUseCase(SettingFragment instance, LspfUseCase lspfUseCase) {
    instance.lspfUseCase = lspfUseCase;
  }

  public static void injectFitStatsUseCase(SettingFragment instance,
      FitStatsUseCase fitStatsUseCase) {
    instance.fitStatsUseCase = fitStatsUseCase;
  }
}
