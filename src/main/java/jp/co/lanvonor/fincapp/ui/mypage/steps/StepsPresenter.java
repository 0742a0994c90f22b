package jp.co.lanvonor.fincapp.ui.mypage.steps;

import android.content.Context;

import io.reactivex.Observable;

import jp.co.lanvonor.fincapp.domain.model.common.Response;

import jp.co.lanvonor.fincapp.ui.mypage.steps.chart.FincStepGraph;

/**
 * Every stream carries Responses whose item type is fixed by the implementation, so
 * subscribers cast the item.
 */
public interface StepsPresenter {
   Observable<Response> getStepGraphViewData();

   Observable<Response> getProgressSteps();

   Observable<Response> getCalories();

   Observable<Response> getDiffToGoal();

   Observable<Response> getRankings();

   void setDisplayType(FincStepGraph.StepDisplayType displayType);

   void refresh();

   void stepCountClicked();

   void onViewMoreRankingClicked();

   void unbind();

   boolean isValidDevice(Context context);

   void resume();
}
