/*
 * Builds the flat, ordered list of rows for the "other" menu screen from six inputs: cached user
 * data, profile, banners, account status, the server menu and a flag. OtherMenuMapper implements
 * RxJava's Function6, so it can combine those six values, for example in zip or combineLatest.
 * apply runs each builder and concatenates the results, so the order of the concatenation is the
 * order of the rows on screen. Sections are separated by OtherBlankItem rows, and most category
 * builders go through addBlankItem, which drops a category that has only its header.
 */
package jp.co.lanvonor.fincapp.domain.model.other

import co.jp.lanvonor.domain.overflow.AccountManagementSubHeader
import co.jp.lanvonor.domain.overflow.ActionTypeButton
import co.jp.lanvonor.domain.overflow.AlaItem
import co.jp.lanvonor.domain.overflow.AnonymousAlertItem
import co.jp.lanvonor.domain.overflow.AuthenticationRequiredMenuItem
import co.jp.lanvonor.domain.overflow.BasicInfoOtherItem
import co.jp.lanvonor.domain.overflow.ContentSubHeader
import co.jp.lanvonor.domain.overflow.DataConfigurationOtherItem
import co.jp.lanvonor.domain.overflow.DebugOtherItem
import co.jp.lanvonor.domain.overflow.DebugSubHeader
import co.jp.lanvonor.domain.overflow.DietCoachJobApplicationOtherItem
import co.jp.lanvonor.domain.overflow.DietCoachManualExaminationOtherItem
import co.jp.lanvonor.domain.overflow.DietCoachManualOtherItem
import co.jp.lanvonor.domain.overflow.FincShop
import co.jp.lanvonor.domain.overflow.FincrewSubHeader
import co.jp.lanvonor.domain.overflow.GroupOtherItem
import co.jp.lanvonor.domain.overflow.HelpOtherItem
import co.jp.lanvonor.domain.overflow.HelpSubHeader
import co.jp.lanvonor.domain.overflow.InformationItem
import co.jp.lanvonor.domain.overflow.MissionItem
import co.jp.lanvonor.domain.overflow.OtherBlankItem
import co.jp.lanvonor.domain.overflow.OtherItem
import co.jp.lanvonor.domain.overflow.OtherMenu
import co.jp.lanvonor.domain.overflow.OtherMenuBanner
import co.jp.lanvonor.domain.overflow.OtherMenuBannerImage
import co.jp.lanvonor.domain.overflow.OtherMenuBannerUrl
import co.jp.lanvonor.domain.overflow.OtherMenuBanners
import co.jp.lanvonor.domain.overflow.OtherMenuButton
import co.jp.lanvonor.domain.overflow.PayslipOtherItem
import co.jp.lanvonor.domain.overflow.PlanSubHeader
import co.jp.lanvonor.domain.overflow.PlusLpOtherItem
import co.jp.lanvonor.domain.overflow.PrePostOtherItem
import co.jp.lanvonor.domain.overflow.PreferentialServiceOtherItem
import co.jp.lanvonor.domain.overflow.QRCodeItem
import co.jp.lanvonor.domain.overflow.RankingOtherItem
import co.jp.lanvonor.domain.overflow.ResistorLoginMailMenu
import co.jp.lanvonor.domain.overflow.ServiceSubHeader
import co.jp.lanvonor.domain.overflow.SettingItem
import co.jp.lanvonor.domain.overflow.TaskManagementOtherItem
import co.jp.lanvonor.domain.overflow.ToolSubHeader
import co.jp.lanvonor.domain.overflow.UserProfile
import co.jp.lanvonor.domain.overflow.UserSearchOtherItem

import com.lanvonor.domain.common.model.FincImageUrl
import com.lanvonor.domain.common.model.v4.FincBanners
import com.lanvonor.domain.menu.Menu
import com.lanvonor.domain.menu.MenuSection
import com.lanvonor.domain.menu.UserSummary
import com.lanvonor.domain.users.UsersAccountStatus

import io.reactivex.functions.Function6

import jp.co.lanvonor.fincapp.BuildConfig
import jp.co.lanvonor.fincapp.domain.model.CacheMe
import jp.co.lanvonor.fincapp.utils.config.isJapan

/**
 * Has no fields, so each apply call depends only on its arguments, BuildConfig and isJapan().
 */
class OtherMenuMapper : Function6<CacheMe, UserProfile, List<FincBanners>, UsersAccountStatus, Menu, Boolean, OtherMenu> {
    override fun apply(cacheMe: CacheMe, userProfile: UserProfile, fincBanners: List<FincBanners>, accountStatus: UsersAccountStatus, menu: Menu, plusLpFlag: Boolean): OtherMenu {
        val profileList = createProfileList(userProfile)
        val accountStatusMenu = createAccountStatusMenu(accountStatus)
        val userSummary = createUserSummary(menu.userSummary)
        val menuSection = createMenuSection(menu.planSection)
        val otherBanner = createBannerList(fincBanners)
        // plusLpFlag is passed for both the isFreeUser and plusLpFlag parameters.
        val categories = createOtherMenuCategories(cacheMe, plusLpFlag, plusLpFlag)
        // Final order: profile, account alert, user summary, plan section, banners, then the fixed
        // categories. Any builder that returns an empty list simply contributes no rows.
        return OtherMenu(profileList + accountStatusMenu + userSummary + menuSection + otherBanner + categories)
    }

    private fun createProfileList(profile: UserProfile): List<OtherItem> {
        // Always two rows; the profile is never omitted.
        return listOf(profile, OtherBlankItem)
    }

    private fun createBannerList(list: List<FincBanners>): List<OtherItem> {
        // createOtherMenuBanners returns null when no banner groups arrive, so both that case and
        // a group with zero banners produce no rows and no spacer.
        return createOtherMenuBanners(list)?.let { banners ->
            if (banners.banners.isEmpty()) {
                emptyList<OtherItem>()
            } else {
                listOf<OtherItem>(banners, OtherBlankItem)
            }
        } ?: emptyList()
    }

    /**
     * The branches are checked in order, so an anonymous status wins over any registered flags. A
     * registered user gets an alert only if the email is unverified or the account has no email
     * after SNS sign-in. Every other status adds no rows.
     */
    private fun createAccountStatusMenu(status: UsersAccountStatus): List<OtherItem> =
        when {
            status.isAnonymous -> listOf(AnonymousAlertItem, OtherBlankItem)
            status.isRegistered -> when {
                status.isRegisteredUnverifiedEmail -> listOf(AuthenticationRequiredMenuItem, OtherBlankItem)
                status.isAuthenticatedWithSNSAndUnregisteredEmail -> listOf(ResistorLoginMailMenu, OtherBlankItem)
                else -> emptyList()
            }
            else -> emptyList()
        }

    private fun createOtherMenuCategories(cacheMe: CacheMe, isFreeUser: Boolean, plusLpFlag: Boolean): List<OtherItem> {
        // Categories are concatenated in display order. Help is the only one built without
        // addBlankItem, so it has no trailing spacer.
        val otherMenuCategories = createAccountManagementCategory() + createToolCategory(cacheMe) + createCategoryFincrew(cacheMe) + createServiceCategory(cacheMe, isFreeUser, plusLpFlag) + createContentCategory(cacheMe) + createHelpCategory()
        // The debug rows are appended only when BuildConfig.IS_DEBUG_MODE is true, so release
        // builds never show them.
        return otherMenuCategories + (if (BuildConfig.IS_DEBUG_MODE) createDebugCategory() else emptyList())
    }

    private fun createUserSummary(summary: UserSummary): List<OtherItem> {
        // Fully qualified because UserSummary is already imported from com.lanvonor.domain.menu.
        return listOf(co.jp.lanvonor.domain.overflow.UserSummary(summary.imageUrl, summary.caption, summary.subCaption), OtherBlankItem)
    }

    private fun createMenuSection(section: MenuSection): List<OtherItem> {
        // With no action buttons the whole plan section is dropped, header included. addBlankItem
        // on an empty list returns an empty list.
        if (section.actionButtons.isEmpty()) {
            return addBlankItem(emptyList())
        }
        val item: List<OtherItem> = listOfNotNull(PlanSubHeader(section.title))

        val buttons = section.actionButtons.map { button ->
            ActionTypeButton(button.title, button.actionType, button.imageUrl)
        }

        // Once at least one button exists, the list has at least two rows (header plus button), so
        // addBlankItem always appends the spacer here.
        return addBlankItem(item + buttons)
    }

    private fun createCategoryFincrew(me: CacheMe): List<OtherItem> {
        // Each createFrom receives one URL from the cache, and listOfNotNull drops any null
        // results. If all six come back null, only FincrewSubHeader remains and addBlankItem
        // removes the section.
        val items = listOfNotNull(
            FincrewSubHeader,
            TaskManagementOtherItem.createFrom(me.fincrewJobSettingUrl),
            DietCoachManualOtherItem.createFrom(me.fincrewManualUrl),
            DietCoachManualExaminationOtherItem.createFrom(me.fincrewExaminationUrl),
            DietCoachJobApplicationOtherItem.createFrom(me.fincrewJobApplyUrl),
            BasicInfoOtherItem.createFrom(me.fincrewBasicInfoUrl),
            PayslipOtherItem.createFrom(me.fincrewPayslipUrl)
        )
        return addBlankItem(items)
    }

    private fun createAccountManagementCategory(): List<OtherItem> {
        // Both entries are fixed objects, so this section is always header, SettingItem and a
        // spacer.
        return addBlankItem(listOfNotNull(
                AccountManagementSubHeader,
                SettingItem
                )
            )
    }

    private fun createToolCategory(me: CacheMe): List<OtherItem> {
        // Either three rows or none: if PrePostOtherItem.createFrom yields null, the lone header
        // is dropped by addBlankItem.
        return addBlankItem(listOfNotNull(
            ToolSubHeader,
            PrePostOtherItem.createFrom(me.prePostUrl)
        ))
    }

    private fun createServiceCategory(me: CacheMe, isFreeUser: Boolean, plusLpFlag: Boolean): List<OtherItem> {
        // Null buttons are filtered out before the header is prepended. If every button is null,
        // the result is just [ServiceSubHeader], which has size 1 and is discarded.
        val buttons = listOfNotNull<OtherMenuButton>(
            PlusLpOtherItem.createFrom(isFreeUser),
            FincShop.createFrom(isJapan()),
            PreferentialServiceOtherItem.createFrom(me.externalServiceUrl),
            AlaItem.createFrom(me.topBannerUrl)
        )

        return addBlankItem(listOf(ServiceSubHeader) + buttons)
    }

    private fun createContentCategory(me: CacheMe): List<OtherItem> {
        // GroupOtherItem, RankingOtherItem, InformationItem, DataConfigurationOtherItem and
        // MissionItem are always present. This means the section always survives addBlankItem,
        // even when the region-dependent items drop out.
        return addBlankItem(listOfNotNull(
            ContentSubHeader,
            GroupOtherItem,
            RankingOtherItem,
            UserSearchOtherItem.createFrom(isJapan()),
            InformationItem(),
            QRCodeItem.createFrom(isJapan()),
            DataConfigurationOtherItem,
            MissionItem
        ))
    }

    private fun createHelpCategory() = listOf(HelpSubHeader, HelpOtherItem)

    /**
     * The spacer is listed explicitly here because this category does not go through addBlankItem.
     */
    private fun createDebugCategory() = listOf(
        DebugSubHeader,
        DebugOtherItem,
        OtherBlankItem
    )

    private fun addBlankItem(list: List<OtherItem>): List<OtherItem> {
        // A list of one row is treated as a header without content and is removed. For example,
        // [ToolSubHeader] becomes empty, while [ToolSubHeader, PrePost] becomes [ToolSubHeader,
        // PrePost, OtherBlankItem].
        return if (list.size > 1) list + listOf(OtherBlankItem) else emptyList()
    }

    private fun createOtherMenuBanners(list: List<FincBanners>): OtherMenuBanners? {
        // Only the first FincBanners group is used and any further groups are ignored. An empty
        // input list yields null.
        return list.firstOrNull()?.let { banners ->
            val otherMenuBanners = banners.banners.map { banner ->
                val id = banner.id
                val campaignName = banner.campaignName
                val bannerImage = createBannerImage(banner.bannerImage)
                val url = banner.url
                // Each server banner is copied field by field into the menu model, keeping the
                // same order.
                OtherMenuBanner(id, campaignName, bannerImage, url)
            }
            // The group's key is carried over together with the converted banners.
            OtherMenuBanners(banners.key, otherMenuBanners)
        }
    }

    private fun createBannerImage(image: FincBanners.FincBannerImage): OtherMenuBannerImage {
        // Converts the three image sizes independently, using the same URL mapping for each.
        val originalImage = createBannerUrl(image.originalImage)
        val mediumImage = createBannerUrl(image.mediumImage)
        val smallImage = createBannerUrl(image.smallImage)
        return OtherMenuBannerImage(originalImage, mediumImage, smallImage)
    }

    private fun createBannerUrl(url: FincImageUrl): OtherMenuBannerUrl {
        val imageUrl = url.url
        val thumbUrl = url.thumbUrl
        val thumbSmallUrl = url.thumbSmallUrl
        val width = url.width
        val height = url.height
        // Copies the URL, thumbnail URLs and dimensions without any changes or checks.
        return OtherMenuBannerUrl(imageUrl, thumbUrl, thumbSmallUrl, width, height)
    }
}
