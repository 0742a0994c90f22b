/*
 * Data contract for onboarding. Seven of the nine calls emit AiChatScene streams after a story is
 * finished, an account is upgraded, a purchase is made, sign-up or first fetch happens, or an
 * answer is posted. Navigation arrives as one Single value, and tag posting only completes.
 */
package com.lanvonor.domain.aichat;

import android.content.Context;

import com.lanvonor.domain.common.model.onboarding.OnboardingAnswer;
import com.lanvonor.domain.onboarding.AppStartType;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.HashMap;

public interface OnboardingRepository {
  Observable<AiChatScene> postFinishStory( int storyId, Context context);
  /**
   * Unlike the other scene calls, context here is a String, not an Android Context.
   */
  Observable<AiChatScene> didAccountUpgrade(String service, String startupMode, AppStartType fromAppStartType, String context);
  Single<OnboardingNavigation> getOnboardingNavigation();
  Observable<AiChatScene> didInAppPurchase(String productId, Context context);
  Observable<AiChatScene> fetchFirst(String service, AppStartType fromAppStartType);
  Observable<AiChatScene> fetchNextAfterSignUp(Context context, AppStartType fromAppStartType);
  Observable<AiChatScene> fetchNext(Context context);
  Observable<AiChatScene> postAnswer(OnboardingAnswer answer, Context context);
  Completable postOnboadingTag(HashMap<String, String> params);
}
