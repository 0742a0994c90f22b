package jp.co.lanvonor.fincapp.ui.mypage.steps;

import android.content.Context;

import io.reactivex.Flowable;

public interface MypageStepsRepository {
   /**
    * The Flowable's element type is undeclared, so subscribers must cast what it emits.
    */
   Flowable getSteps(Context context);
}
