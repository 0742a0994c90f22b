/*
 * Exposes step data as a Flowable of StepsModel, read using the given Android Context.
 */
package jp.co.lanvonor.fincapp.ui.mypage.steps;

import android.content.Context;

import io.reactivex.Flowable;

import jp.co.lanvonor.fincapp.domain.model.steps.StepsModel;

public interface MypageStepsRepository {
   Flowable<StepsModel> getSteps(Context context);
}
