package jp.co.lanvonor.fincapp.ui.mypage.steps;

import android.content.Context;

import io.reactivex.Observable;

import jp.co.lanvonor.fincapp.ui.mypage.steps.chart.FincStepGraph;

/**
 * Every stream is a raw Observable, so element types are fixed by the implementation and
 * subscribers must cast.
 */
public interface StepsPresenter {
   Observable getStepGraphViewData();

   Observable getProgressSteps();

   Observable getCalories();

   Observable getDiffToGoal();

   Observable getRankings();

   void setDisplayType(FincStepGraph.StepDisplayType displayType);

   void refresh();

   void stepCountClicked();

   void onViewMoreRankingClicked();

   void unbind();

   boolean isValidDevice(Context context);

   void resume();
}
