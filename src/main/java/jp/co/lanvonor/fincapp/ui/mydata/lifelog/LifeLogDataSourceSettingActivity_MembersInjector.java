/*
 * Assigns the injected FitnessApiHelper to the activity's package-visible field directly.
 */
package jp.co.lanvonor.fincapp.ui.mydata.lifelog;

import com.lanvonor.domain.step.FitnessApiHelper;

public abstract class LifeLogDataSourceSettingActivity_MembersInjector {
  public static void injectApiHelper(LifeLogDataSourceSettingActivity activity, FitnessApiHelper apiHelper) {
    activity.apiHelper = apiHelper;
  }
}
