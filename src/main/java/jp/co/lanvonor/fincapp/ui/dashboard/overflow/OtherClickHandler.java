/*
 * Callbacks that the overflow menu's views call when the user acts on them. Most menu entry types
 * have their own method, which receives that entry's item model so the handler can read its data.
 * Banner methods report image loading, display and clicks. A few methods take no argument, for
 * fixed entries such as debug, sign-up and mail registration.
 */
package jp.co.lanvonor.fincapp.ui.dashboard.overflow;

import co.jp.lanvonor.domain.banner.Banner;
import co.jp.lanvonor.domain.overflow.AlaItem;
import co.jp.lanvonor.domain.overflow.BasicInfoOtherItem;
import co.jp.lanvonor.domain.overflow.DataConfigurationOtherItem;
import co.jp.lanvonor.domain.overflow.DietCoachJobApplicationOtherItem;
import co.jp.lanvonor.domain.overflow.DietCoachManualExaminationOtherItem;
import co.jp.lanvonor.domain.overflow.DietCoachManualOtherItem;
import co.jp.lanvonor.domain.overflow.FincShop;
import co.jp.lanvonor.domain.overflow.GroupOtherItem;
import co.jp.lanvonor.domain.overflow.HelpOtherItem;
import co.jp.lanvonor.domain.overflow.InformationItem;
import co.jp.lanvonor.domain.overflow.PayslipOtherItem;
import co.jp.lanvonor.domain.overflow.PrePostOtherItem;
import co.jp.lanvonor.domain.overflow.PreferentialServiceOtherItem;
import co.jp.lanvonor.domain.overflow.QRCodeItem;
import co.jp.lanvonor.domain.overflow.RankingOtherItem;
import co.jp.lanvonor.domain.overflow.SettingItem;
import co.jp.lanvonor.domain.overflow.TaskManagementOtherItem;
import co.jp.lanvonor.domain.overflow.UserSearchOtherItem;

import java.util.Date;

public interface OtherClickHandler {

    /**
     * Gives the adapter position of the banner whose image loaded, plus a Date identifier of the
     * same kind onBannerDisplayed receives.
     */
    void onBannerImageLoaded(int position, Date uniqueId);

    /**
     * The menu id tells the handler which profile entry was tapped.
     */
    void onProfileClicked(int menuId);

    void onMissionClicked();

    void onPlusLpClicked();

    /**
     * Gets the clicked banner together with the number of banner items in the pager.
     */
    void onViewPagerClicked(Banner banner, int itemCount);

    /**
     * Called when a banner is shown, with the same item count and Date identifier used in the
     * other banner callbacks.
     */
    void onBannerDisplayed(Banner banner, int itemCount, Date uniqueId);

    void onFincShopClicked(FincShop fincShop);

    void onInformationClicked(InformationItem informationItem);

    void onPreferentialServiceClicked(PreferentialServiceOtherItem item);

    void onAlaClicked(AlaItem item);

    void onQRCodeClicked(QRCodeItem item);

    void onSettingClicked(SettingItem item);

    void onDataConfigurationClicked(DataConfigurationOtherItem item);

    void onGroupsClicked(GroupOtherItem item);

    void onHelpClicked(HelpOtherItem item);

    void onPayslipItemClicked(PayslipOtherItem item);

    void onTaskManagementClicked(TaskManagementOtherItem item);

    void onBasicInfoItemClicked(BasicInfoOtherItem item);

    void onDietCoachJobApplicationClicked(DietCoachJobApplicationOtherItem item);

    void onDietCoachManualClicked(DietCoachManualOtherItem item);

    void onDietCoachManualExaminationClicked(DietCoachManualExaminationOtherItem item);

    void onUserSearchClicked(UserSearchOtherItem item);

    void onRankingClicked(RankingOtherItem item);

    /**
     * Takes no item, unlike the entry callbacks around it.
     */
    void onDebugItemClicked();

    void onPrePostClicked(PrePostOtherItem item);

    void onRegisterSignInMailAndPassword();

    void onSignUpClicked();

}
