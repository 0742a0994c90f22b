/*
 * Actions a weight-screen presenter handles: lifecycle, clicks and refreshing.
 */
package jp.co.lanvonor.fincapp.ui.mypage.weight;

public interface WeightPresenter {

  void unbind();

  void resume();

  void onWeightLayoutClicked();

  void onPostWeightClicked();

  void refresh();
}
