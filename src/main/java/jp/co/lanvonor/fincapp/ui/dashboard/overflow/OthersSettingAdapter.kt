/*
 * Backs the app's "other" menu as a RecyclerView adapter over one mutable list of OtherItem.
 * getItemViewType maps each item's subtype to an integer, onCreateViewHolder builds the matching
 * holder for that integer, and onBindViewHolder casts the item at the same position back to its
 * subtype to fill the holder. Taps are forwarded to OtherClickHandler, action buttons to
 * onClickActionButton, and action items that reach the window to onActionItemAttachedToWindow. The
 * list is filled by addAllMenuItem, emptied by clear and changed in place by the notification and
 * anonymous-alert updaters, each holding a lock on the list. getSpanSize tells the grid how many
 * columns each row takes.
 */
package jp.co.lanvonor.fincapp.ui.dashboard.overflow

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.TextView

import androidx.gridlayout.widget.GridLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import co.jp.lanvonor.domain.banner.Banner
import co.jp.lanvonor.domain.banner.BannerDisplayArea
import co.jp.lanvonor.domain.banner.BannerType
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
import co.jp.lanvonor.domain.overflow.NotificationStatus
import co.jp.lanvonor.domain.overflow.OtherBlankItem
import co.jp.lanvonor.domain.overflow.OtherItem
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
import co.jp.lanvonor.domain.overflow.SubHeader
import co.jp.lanvonor.domain.overflow.SubscriptionMenu
import co.jp.lanvonor.domain.overflow.TaskManagementOtherItem
import co.jp.lanvonor.domain.overflow.ToolSubHeader
import co.jp.lanvonor.domain.overflow.UserProfile
import co.jp.lanvonor.domain.overflow.UserSearchOtherItem
import co.jp.lanvonor.domain.overflow.UserSummary

import coil.size.Scale

import java.util.Date

import jp.co.lanvonor.fincapp.domain.model.common.WebComponent
import jp.co.lanvonor.fincapp.domain.model.other.BannerSetMapper
import jp.co.lanvonor.fincapp.ui.banner.BannerPagerViewHolder
import jp.co.lanvonor.fincapp.ui.common.coil.loadCircleImage
import jp.co.lanvonor.fincapp.ui.common.coil.loadImage
import jp.co.lanvonor.fincapp.ui.dashboard.overflow.viewholders.ActionItemViewHolder
import jp.co.lanvonor.fincapp.ui.dashboard.overflow.viewholders.AnonymousAlertViewHolder
import jp.co.lanvonor.fincapp.ui.dashboard.overflow.viewholders.AuthenticationRequiredMenuViewHolder
import jp.co.lanvonor.fincapp.ui.dashboard.overflow.viewholders.BlankSpaceViewHolder
import jp.co.lanvonor.fincapp.ui.dashboard.overflow.viewholders.HeaderViewHolder
import jp.co.lanvonor.fincapp.ui.dashboard.overflow.viewholders.OverflowItemViewHolder
import jp.co.lanvonor.fincapp.ui.dashboard.overflow.viewholders.RegisterLoginEmilMenuViewHolder
import jp.co.lanvonor.fincapp.ui.dashboard.overflow.viewholders.SubHeaderViewHolder
import jp.co.lanvonor.fincapp.ui.dashboard.overflow.viewholders.SubscriptionMenuViewHolder
import jp.co.lanvonor.fincapp.ui.dashboard.overflow.viewholders.UserSummaryViewHolder
import jp.co.lanvonor.fincapp.ui.webview.InternalWebViewActivity
import jp.co.lanvonor.fincapp.utils.setVisible
import jp.co.fincapp.R

/**
 * The two lambdas are not used when holders are created; they are passed to action items on each
 * bind and called when an action item's view is attached.
 */
internal class OthersSettingAdapter(
        private val otherClickHandler: OtherClickHandler,
        private val onClickActionButton: (item: MenuActionTypeViewObject) -> Unit,
        private val onActionItemAttachedToWindow: (item: ActionTypeButtonViewObject) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only this adapter's methods change the list. Every position the RecyclerView asks about
     * indexes into it, so each change is followed by a matching notify call.
     */
    private val items = mutableListOf<OtherItem>()

    @Suppress("RemoveExplicitTypeArguments")
    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): RecyclerView.ViewHolder {
        // Taken from the parent so inflated views get the parent's context and theme.
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_SUB_HEADER -> SubHeaderViewHolder.create(layoutInflater, parent)
            TYPE_MENU_ITEM -> OverflowItemViewHolder.create(layoutInflater, parent)
            TYPE_BLANK_SPACE -> BlankSpaceViewHolder.create(layoutInflater, parent)
            // Full span makes the banner pager stretch across every column when the list uses a
            // StaggeredGridLayoutManager.
            TYPE_BANNER_VIEW_PAGER -> BannerPagerViewHolder.create(layoutInflater, parent).also {
                it.itemView.layoutParams =
                        StaggeredGridLayoutManager.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                                .apply { isFullSpan = true }
            }
            TYPE_HEADER -> HeaderViewHolder.create(layoutInflater, parent)
            TYPE_ANONYMOUS_ALERT -> AnonymousAlertViewHolder.create(layoutInflater, parent).also {
                // The sign-up listener is set once at creation because it does not depend on which
                // item is bound.
                it.signUpButton.setOnClickListener { otherClickHandler.onSignUpClicked() }
            }
            TYPE_SUBSCRIPTION_MENU ->
                SubscriptionMenuViewHolder.create(layoutInflater, parent).also {
                    // The column count and child views are set when the holder is created, and
                    // binding adds views when a later menu has more buttons. For example, 3
                    // buttons give 3 columns.
                    it.gridLayout.columnCount = getSubscriptionMenuButtonCount()
                    (0..(getSubscriptionMenuButtonCount() - 1)).forEach { index ->
                        LayoutInflater.from(parent.context)
                                .inflate(R.layout.view_subscription_menu, null, false).also { view ->
                                    val param = GridLayout.LayoutParams()
                                    // Weight 1f on each column spec makes the columns share the
                                    // width equally. FILL stretches each child to fill its cell.
                                    param.columnSpec = GridLayout.spec(index, GridLayout.FILL, 1f)
                                    // The view was inflated with a null root, so it has no layout
                                    // params until they are set here.
                                    view.layoutParams = param
                                    it.gridLayout.addView(view)
                                }
                    }
                }
            TYPE_RESISTER_LOGIN_MAIL_ADDRESS ->
                RegisterLoginEmilMenuViewHolder.create(layoutInflater, parent)
            TYPE_ACTION_ITEM ->
                ActionItemViewHolder.create(layoutInflater, parent)
            TYPE_USER_SUMMARY -> UserSummaryViewHolder.create(layoutInflater, parent)
            // Each view type constant needs a branch here and a matching branch in
            // onBindViewHolder; otherwise rows of that type are created but never filled.
            TYPE_AUTHENTICATION_REQUIRED -> AuthenticationRequiredMenuViewHolder.create(
                    layoutInflater,
                    parent
            )
            else -> super.createViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // This dispatches on the holder's class, not on the view type. Each branch casts
        // items[position], so it depends on getItemViewType having picked the holder that fits
        // that item.
        when (viewHolder) {
            is SubHeaderViewHolder -> {
                val item = items[position] as SubHeader
                // This when is used as a value and has no else branch, so adding a SubHeader
                // subtype means adding a title branch here.
                val categoryTitle = item.let {
                    val context = viewHolder.otherMenuCategoryTitle.context
                    when (it) {
                        is FincrewSubHeader ->
                            context.getString(R.string.others_fincrew_title)
                        is ToolSubHeader ->
                            context.getString(R.string.menu_tools_bold_title)
                        is ServiceSubHeader ->
                            context.getString(R.string.others_service_category_title)
                        is ContentSubHeader ->
                            context.getString(R.string.others_content_category_title)
                        is HelpSubHeader ->
                            context.getString(R.string.help_content_category_title)
                        is DebugSubHeader ->
                            context.getString(R.string.others_debug_category_title)
                        is AccountManagementSubHeader ->
                            context.getString(R.string.others_account_management_category_title)
                        is PlanSubHeader ->
                            it.title
                    }
                }
                viewHolder.otherMenuCategoryTitle.text = categoryTitle
            }
            is OverflowItemViewHolder -> {
                // Holders are recycled, so the badge is hidden first; otherwise a badge from the
                // previously bound item could stay visible.
                viewHolder.iconBadge.setVisible(false)
                val item = items[position] as OtherMenuButton
                // Each menu button subtype maps to an icon and a title resource, which the
                // destructuring splits into iconRes and titleRes.
                val (iconRes, titleRes) = when (item) {
                    is DietCoachJobApplicationOtherItem ->
                        R.drawable.ic_job_application_36 to R.string.others_job_application_title
                    is TaskManagementOtherItem ->
                        R.drawable.ic_task_management_36dp to R.string.others_fincrew_job_select_title
                    is DietCoachManualOtherItem ->
                        R.drawable.ic_text_36 to R.string.others_manual_title
                    is DietCoachManualExaminationOtherItem ->
                        R.drawable.ic_test_36 to R.string.others_manual_examination_title
                    is BasicInfoOtherItem ->
                        R.drawable.ic_user_info to R.string.others_basic_info_title
                    is PayslipOtherItem ->
                        R.drawable.ic_money_details_36 to R.string.others_payslip_title
                    is PrePostOtherItem ->
                        R.drawable.ic_post_36dp to R.string.post_title
                    is FincShop ->
                        R.drawable.ic_shop_36 to R.string.finc_shop_title
                    is PreferentialServiceOtherItem ->
                        R.drawable.ic_ticket_36dp to R.string.others_service_title
                    is GroupOtherItem ->
                        R.drawable.ic_group_36 to R.string.group
                    is RankingOtherItem ->
                        R.drawable.ic_ranking_36dp to R.string.ranking
                    is UserSearchOtherItem ->
                        R.drawable.ic_sns_search_36dp to R.string.exploration_menu_title_search
                    is HelpOtherItem ->
                        R.drawable.ic_help_36dp to R.string.others_help_title
                    is InformationItem ->
                        R.drawable.ic_news_36 to R.string.others_information_title
                    is QRCodeItem ->
                        R.drawable.ic_qrcode_36 to R.string.others_qr_code_title
                    is SettingItem ->
                        R.drawable.ic_other_settings_36 to R.string.others_settings_title
                    is DataConfigurationOtherItem ->
                        R.drawable.ic_data_settings_36dp to R.string.data_setting_title
                    is MissionItem ->
                        R.drawable.ic_mission_36 to R.string.mission_title
                    is AlaItem ->
                        R.drawable.ic_ala_online_shop_36 to R.string.others_ala_title
                    is DebugOtherItem ->
                        R.drawable.ic_settings_36dp to R.string.others_debug_title
                    is PlusLpOtherItem ->
                        R.drawable.plus_reboot_icon to R.string.others_plus_reboot_title
                }
                // The subscribe icon stays hidden for every menu button bound here.
                viewHolder.subscribeIcon.visibility = View.GONE
                // A zero id skips setImageResource, so the recycled holder keeps whatever icon it
                // showed before.
                if (iconRes > 0) viewHolder.otherMenuItemIcon.setImageResource(iconRes)
                // A zero title id hides the title view instead of setting empty text.
                if (titleRes > 0) {
                    viewHolder.otherMenuItemTitle.setText(titleRes)
                    viewHolder.otherMenuItemTitle.visibility = View.VISIBLE
                } else {
                    viewHolder.otherMenuItemTitle.visibility = View.GONE
                }
                // Only items implementing NotificationStatus can show the badge. For them,
                // updateNotificationItem's rebind turns the badge on or off from isNotified.
                if (item is NotificationStatus) {
                    viewHolder.iconBadge.setVisible(item.isNotified)
                }
                // A new listener replaces the recycled holder's old one, so the captured item
                // always matches the current row.
                viewHolder.itemView.setOnClickListener {
                    // Debug, mission and Plus landing-page taps call handlers that take no
                    // arguments. Every other button passes its item to the handler.
                    when (item) {
                        is PrePostOtherItem -> otherClickHandler.onPrePostClicked(item)
                        is DataConfigurationOtherItem -> otherClickHandler.onDataConfigurationClicked(
                                item
                        )
                        is FincShop -> otherClickHandler.onFincShopClicked(item)
                        is PreferentialServiceOtherItem -> otherClickHandler.onPreferentialServiceClicked(
                                item
                        )
                        is UserSearchOtherItem -> otherClickHandler.onUserSearchClicked(item)
                        is RankingOtherItem -> otherClickHandler.onRankingClicked(item)
                        is InformationItem -> otherClickHandler.onInformationClicked(item)
                        is AlaItem -> otherClickHandler.onAlaClicked(item)
                        is HelpOtherItem -> otherClickHandler.onHelpClicked(item)
                        is QRCodeItem -> otherClickHandler.onQRCodeClicked(item)
                        is SettingItem -> otherClickHandler.onSettingClicked(item)
                        is DietCoachManualOtherItem -> otherClickHandler.onDietCoachManualClicked(
                                item
                        )
                        is DietCoachManualExaminationOtherItem -> otherClickHandler.onDietCoachManualExaminationClicked(
                                item
                        )
                        is GroupOtherItem -> otherClickHandler.onGroupsClicked(item)
                        is DietCoachJobApplicationOtherItem -> otherClickHandler.onDietCoachJobApplicationClicked(
                                item
                        )
                        is BasicInfoOtherItem -> otherClickHandler.onBasicInfoItemClicked(item)
                        is PayslipOtherItem -> otherClickHandler.onPayslipItemClicked(item)
                        is DebugOtherItem -> otherClickHandler.onDebugItemClicked()
                        is MissionItem -> otherClickHandler.onMissionClicked()
                        is TaskManagementOtherItem -> otherClickHandler.onTaskManagementClicked(item)
                        is PlusLpOtherItem -> otherClickHandler.onPlusLpClicked()
                    }
                }
            }
            is BannerPagerViewHolder -> {
                // The mapper turns the OtherMenuBanners item into a banner set for the OTHER
                // display area and the MEDIUM banner type.
                val bannerSet =
                        BannerSetMapper(BannerDisplayArea.OTHER, BannerType.MEDIUM).apply(
                                items[position] as OtherMenuBanners
                        )
                // The callbacks are set before bind so any event raised while binding already has
                // a handler to reach.
                viewHolder.bannerInterface = object : BannerPagerViewHolder.BannerInterface {
                    override fun onBannerDisplayed(position: Int, displayedAt: Date) {
                        // The position must be a valid index into bannerList, or the lookup
                        // throws.
                        val banner = bannerSet.bannerList[position]
                        otherClickHandler.onBannerDisplayed(banner, position, displayedAt)
                    }

                    override fun onBannerImageLoaded(loadingTimeMillis: Int, displayedAt: Date) {
                        otherClickHandler.onBannerImageLoaded(loadingTimeMillis, displayedAt)
                    }

                    override fun onBannerClicked(banner: Banner, position: Int) {
                        otherClickHandler.onViewPagerClicked(banner, position)
                    }

                    // This overload has an empty body, so display events that arrive with a Banner
                    // are not forwarded.
                    override fun onBannerDisplayed(banner: Banner, position: Int) {
                    }
                }
                viewHolder.bind(bannerSet.bannerList)
            }
            is HeaderViewHolder -> {
                val user = items[position] as UserProfile
                // The same grey profile icon is shown while the image loads and when it fails.
                viewHolder.icon.loadCircleImage(
                        imageUrl = user.imageUrl,
                        placeholderResId = R.drawable.ic_profile_icon_grey600_56dp,
                        errorResId = R.drawable.ic_profile_icon_grey600_56dp,
                        scaleType = Scale.FIT
                )
                viewHolder.itemView.setOnClickListener {
                    // With a null fincUserId the tap does nothing.
                    user.fincUserId?.let {
                        otherClickHandler.onProfileClicked(it)
                    }
                }
                viewHolder.nameView.text = user.displayName
            }
            is SubscriptionMenuViewHolder -> {
                val menu = items[position] as SubscriptionMenu
                // A null headerImageUrl is passed to loadImage as a null Uri instead of being
                // parsed.
                viewHolder.headerImage
                        .loadImage(menu.headerImageUrl?.let { Uri.parse(it) })
                viewHolder.caption.setText(menu.caption)
                // The grid's children are reused by index. For example, 3 existing children and 4
                // buttons reuse children 0 to 2 and inflate a fourth, setting columnCount to 4
                // before adding it.
                menu.buttons?.let {
                    it.forEachIndexed { index, button ->
                        val itemLayout = viewHolder.gridLayout.getChildAt(index)
                                ?: LayoutInflater.from(viewHolder.itemView.context)
                                        .inflate(R.layout.view_subscription_menu, null, false).also { view ->
                                            viewHolder.gridLayout.columnCount = it.size
                                            // This new child gets the same equal-weight column
                                            // spec that onCreateViewHolder gives its children.
                                            val param = GridLayout.LayoutParams()
                                            param.columnSpec = GridLayout.spec(index, GridLayout.FILL, 1f)
                                            view.layoutParams = param
                                            viewHolder.gridLayout.addView(view)
                                        }
                        // Uri.parse runs on button.imageUrl directly, with no null check.
                        itemLayout.findViewById<ImageView>(R.id.icon)
                                .loadImage(Uri.parse(button.imageUrl))
                        itemLayout.findViewById<TextView>(R.id.text)
                                .text = button.title
                        // A tap opens the button's link in InternalWebViewActivity, using the
                        // button title in the WebComponent.
                        itemLayout.setOnClickListener {
                            itemLayout.context.startActivity(
                                    InternalWebViewActivity.createIntent(
                                            itemLayout.context,
                                            WebComponent(button.link, button.title, true)
                                    )
                            )
                        }
                    }
                } ?: run {
                    // With no buttons the whole card is hidden.
                    viewHolder.cardView.visibility = View.GONE
                }
            }
            is RegisterLoginEmilMenuViewHolder -> {
                // Only the click listener is set; this row has no item data to show.
                viewHolder.registerButton.setOnClickListener {
                    otherClickHandler.onRegisterSignInMailAndPassword()
                }
            }
            is ActionItemViewHolder -> {
                (items[position] as? ActionTypeButton)?.let { item ->
                    viewHolder.bind(item.toViewObject(), onClickActionButton)
                }
            }
            is UserSummaryViewHolder -> {
                (items[position] as? UserSummary)?.also { summary ->
                    viewHolder.bind(summary)
                }
            }
        }
    }

    private fun getSubscriptionMenuButtonCount(): Int {
        // Returns the button count of the single SubscriptionMenu, or 0 when its buttons are null.
        // single throws unless exactly one such item exists.
        return items.single { it is SubscriptionMenu }.let { item ->
            (item as SubscriptionMenu).buttons?.let { buttons -> buttons.size } ?: 0
        }
    }

    /**
     * Each time an action item's view is attached, the view object stored in the holder is
     * reported through onActionItemAttachedToWindow. Nothing is reported when that object is null.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is ActionItemViewHolder) {
            holder.item?.let { onActionItemAttachedToWindow(it) }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The branches are tested from top to bottom, so the first matching subtype decides the
        // view type. The when is used as a value with no else, so it must cover every OtherItem
        // subtype.
        return when (items[position]) {
            is SubHeader -> TYPE_SUB_HEADER
            is OtherBlankItem -> TYPE_BLANK_SPACE
            is OtherMenuBanners -> TYPE_BANNER_VIEW_PAGER
            is UserProfile -> TYPE_HEADER
            is AnonymousAlertItem -> TYPE_ANONYMOUS_ALERT
            is AuthenticationRequiredMenuItem -> TYPE_AUTHENTICATION_REQUIRED
            is SubscriptionMenu -> TYPE_SUBSCRIPTION_MENU
            is OtherMenuButton -> TYPE_MENU_ITEM
            is ResistorLoginMailMenu -> TYPE_RESISTER_LOGIN_MAIL_ADDRESS
            is ActionTypeButton -> TYPE_ACTION_ITEM
            is UserSummary -> TYPE_USER_SUMMARY
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Finds the first InformationItem, changes its flag in place and rebinds only that row. If
     * there is no InformationItem, nothing happens.
     */
    internal fun updateNotificationItem(notified: Boolean) {
        // Monitors are reentrant, so updateAnonymousAlert can call addAnonymousAlert while it
        // already holds this lock.
        synchronized(items) {
            items.find { it is InformationItem }?.let {
                val informationItem = it as InformationItem
                informationItem.isNotified = notified
                // indexOf gives the position of the same instance that find returned.
                notifyItemChanged(items.indexOf(it))
            }
        }
    }

    /**
     * Appends to the existing items rather than replacing them. To replace the list, call clear
     * first. Every row is then rebound.
     */
    internal fun addAllMenuItem(data: List<OtherItem>) {
        synchronized(items) {
            items.addAll(data)
            notifyDataSetChanged()
        }
    }

    /**
     * Inserts the alert as the third row, but only when no alert is already present and at least 2
     * items exist. For example, with 5 items the alert becomes index 2 and the old index 2 moves
     * to 3; with 1 item nothing changes.
     */
    private fun addAnonymousAlert(item: AnonymousAlertItem) {
        synchronized(items) {
            val anonymousAlertItem = items.filterIsInstance<AnonymousAlertItem>().firstOrNull()
            if (anonymousAlertItem == null) {
                if (items.size >= 2) {
                    items.add(2, item)
                    notifyItemInserted(2)
                }
            }
        }
    }

    /**
     * Shows the alert for anonymous users and removes it otherwise.
     */
    internal fun updateAnonymousAlert(isAnonymous: Boolean) {
        synchronized(items) {
            if (isAnonymous) {
                addAnonymousAlert(AnonymousAlertItem)
            } else {
                val anonymousAlertItem = items.filterIsInstance<AnonymousAlertItem>().firstOrNull()
                anonymousAlertItem?.let {
                    items.remove(it)
                    // The removal is reported at position 2, the index where addAnonymousAlert
                    // inserts the alert.
                    notifyItemRemoved(2)
                }
            }
        }
    }

    internal fun clear() {
        synchronized(items) {
            // The size is read before clearing so the removal notice covers every old row. With an
            // empty list, a zero-length range is reported.
            val count = items.size
            items.clear()
            notifyItemRangeRemoved(0, count)
        }
    }

    /**
     * Returns 3 for rows meant to span the full width and 1 for menu buttons, action items and any
     * other type. For example, on a grid with three spans, three menu buttons fill one row, while
     * a sub-header takes a row of its own.
     */
    internal fun getSpanSize(position: Int): Int {
        return when (getItemViewType(position)) {
            TYPE_BANNER_VIEW_PAGER,
            TYPE_SUBSCRIPTION_MENU,
            TYPE_BLANK_SPACE,
            TYPE_HEADER,
            TYPE_SUB_HEADER,
            TYPE_ANONYMOUS_ALERT,
            TYPE_USER_SUMMARY,
            TYPE_AUTHENTICATION_REQUIRED,
            TYPE_RESISTER_LOGIN_MAIL_ADDRESS -> 3
            else -> 1
        }
    }

    /**
     * The view type integers must stay distinct, because the same value selects the holder in
     * onCreateViewHolder and the width in getSpanSize.
     */
    companion object {
        private const val TYPE_MENU_ITEM = 1
        private const val TYPE_BLANK_SPACE = 2
        private const val TYPE_BANNER_VIEW_PAGER = 3
        private const val TYPE_HEADER = 5
        private const val TYPE_ANONYMOUS_ALERT = 6
        private const val TYPE_RESISTER_LOGIN_MAIL_ADDRESS = 8
        private const val TYPE_ACTION_ITEM = 9
        private const val TYPE_USER_SUMMARY = 10
        /**
         * This constant is internal rather than private, so other code in the module can compare
         * view types against it.
         */
        internal const val TYPE_SUB_HEADER = 0
        private const val TYPE_SUBSCRIPTION_MENU = 7
        private const val TYPE_AUTHENTICATION_REQUIRED = 11
    }
}
