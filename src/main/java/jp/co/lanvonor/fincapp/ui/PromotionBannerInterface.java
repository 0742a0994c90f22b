/*
 * Callback through which an implementer is told to show or hide a promotion banner.
 */
package jp.co.lanvonor.fincapp.ui;

public interface PromotionBannerInterface {

  void onUpdatePromotionBannerVisibility(boolean visible);
}
