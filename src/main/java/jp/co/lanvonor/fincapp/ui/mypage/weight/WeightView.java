/*
 * Callbacks a weight screen's view exposes: setters for already-formatted weight, BMI, body-fat,
 * data-source and goal text, toggles for the graph and progress bar, graph points, and requests to
 * start pairing, location permission or another activity.
 */
package jp.co.lanvonor.fincapp.ui.mypage.weight;

import android.content.Intent;

import java.util.List;

import com.lanvonor.domain.common.model.MyPageWeight;

public interface WeightView {

  void setTodayWeight(String weight);

  void setBmi(String formattedBmi);

  void setBodyFatPercentage(String bodyFatPercentage);

  void setDataSourceText(String dataSource);

  void setGoal(String weightGoal);

  void showGraphView(boolean show);

  void setGraphViewData(List<MyPageWeight.WeightPoint> myData);

  void showProgressBar(boolean show);

  void setNoWeightData(String noWeightData);

  void startPairingPopupActivity();

  void requestLocationPermission();

  void startActivityForResult(Intent intent);

  void setServerError();
}
