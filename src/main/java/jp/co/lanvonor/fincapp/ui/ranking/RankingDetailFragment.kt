/*
 * Shows one ranking's detail screen, with tabs, a paged user list and a group or community options
 * menu. The view model first delivers a RankingDetailModel; each success builds the tabs and loads
 * the current tab's section by zipping the signed-in user id with that tab's data. Each section
 * response replaces the adapter with anchor users, the other users and the description. After
 * that, endless scrolling fetches further pages by cursor. currentTab, cursorId, parameter and
 * rankingDetailModel are shared between these paths, and compositeSubscription is cleared on every
 * section reload and when the view is destroyed.
 */
package jp.co.lanvonor.fincapp.ui.ranking

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.jp.lanvonor.domain.ranking.RankingIdentifier
import co.jp.lanvonor.domain.ranking.RankingUser
import co.jp.lanvonor.domain.ranking.toRankingUser

import com.lanvonor.data.R
import com.lanvonor.data.service.FincFrontApiService
import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.common.model.graphql.GraphqlBaseResponse
import com.lanvonor.domain.common.model.graphql.ranking.GraphqlRankingUserPaging
import com.lanvonor.domain.common.model.ranking.v2.FincRankingParameter
import com.lanvonor.domain.fichat.FiChatRoomUniqueIdentifier
import com.lanvonor.domain.grouper.CommunityGroupId
import com.lanvonor.domain.grouper.GrouperGroupId
import com.lanvonor.domain.grouper.SocialGroupId
import com.lanvonor.domain.grouper.UnknownGroupId
import com.lanvonor.socialgroup.common.DefaultGroupMenu
import com.lanvonor.socialgroup.common.FincMenuFragment
import com.lanvonor.socialgroup.common.FincMenuItem
import com.google.android.material.tabs.TabLayout

import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import jp.co.lanvonor.fincapp.api.FincServiceFactory
import jp.co.lanvonor.fincapp.domain.model.ranking.RankingDetailModel
import jp.co.lanvonor.fincapp.domain.model.ranking.RankingDetailZip
import jp.co.lanvonor.fincapp.domain.model.socialgroup.SocialGroup
import jp.co.lanvonor.fincapp.domain.network.MeHandler
import jp.co.lanvonor.fincapp.domain.network.RetryWithBackoff
import jp.co.lanvonor.fincapp.domain.network.graphql.GraphQLParameter
import jp.co.lanvonor.fincapp.ui.chat.ChatRoomActivity
import jp.co.lanvonor.fincapp.ui.common.RecyclerViewEndlessScrollListener
import jp.co.lanvonor.fincapp.ui.socialgroup.invitation.InvitableUserListActivity
import jp.co.lanvonor.fincapp.ui.timelinefeed.UserTimelineFeedActivity
import jp.co.lanvonor.fincapp.utils.FincAccountUtils
import jp.co.lanvonor.fincapp.utils.observeNonNull
import jp.co.fincapp.R as AppR

import timber.log.Timber

/**
 * Also acts as the adapter's UserClickListener, so tapping a user row calls onClick below.
 */
@StabilityInferred(parameters = 0)
class RankingDetailFragment : Fragment(), UserClickListener {
    /**
     * Filled in onAttach, which runs before onViewCreated first touches viewModel.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Created lazily on first access, so the factory must already be injected by then.
     */
    private val viewModel: RankingDetailViewModel by viewModels { viewModelFactory }
    /**
     * Holds both the section request and the paging requests; clear() disposes them but leaves the
     * container usable for later adds.
     */
    private val compositeSubscription = CompositeDisposable()

    /**
     * Tab index passed to rankingTabs when loading a section; it stays 0 until the user selects
     * another tab.
     */
    private var currentTab = 0
    /**
     * Whether this is initialized tells the menu code that a social group has loaded.
     */
    private lateinit var groupMenu: DefaultGroupMenu
    /**
     * Paging parameters from the last section response or from setParameter; while this is null,
     * loadRankingUsers fetches nothing.
     */
    private var parameter: FincRankingParameter? = null
    /**
     * Built in onViewCreated for each new view, so recyclerView must already exist.
     * If the layout manager is not a LinearLayoutManager, `as?` passes null.
     */
    private lateinit var scrollListener: RecyclerViewEndlessScrollListener

    /**
     * The page number from the listener is ignored; the cursorId field is read at the moment more
     * items are requested.
     */
    private fun createScrollListener(): RecyclerViewEndlessScrollListener {
        val layoutManager = recyclerView?.layoutManager
        return object : RecyclerViewEndlessScrollListener(layoutManager as? LinearLayoutManager) {
            override fun onLoadMore(page: Int) = loadRankingUsers(cursorId)
        }
    }

    /**
     * Reads the identifier put in by newInstance; the cast is to a non-null type, so a missing
     * argument throws on first access.
     */
    private val rankingIdentifier: RankingIdentifier by lazy {
        arguments?.getSerializable(KEY_RANKING_CODE) as RankingIdentifier
    }

    /**
     * Stays null until the first successful detail load, and getRankingDetailObservable returns
     * null until then.
     */
    private var rankingTabs: RankingTabs? = null
    private var adapter: RankingDetailUserListAdapter? = null
    /**
     * Set through onRankingLoaded from the adapter; the invite view needs both this and
     * showsInvitation to be true.
     */
    private var isOnlyMe: Boolean = false
    private var showsInvitation: Boolean = false
    /**
     * Starts as a non-null sentinel and is replaced by each response's cursor; a null cursor stops
     * further paging.
     */
    private var cursorId: Int? = Int.MIN_VALUE
    private var rankingDetailModel: RankingDetailModel? = null

    /**
     * A single chooser whose items are set once a community id arrives; onCreateOptionsMenu checks
     * whether it is empty.
     */
    private val optionMenuChooser: FincMenuFragment by lazy {
        FincMenuFragment()
    }

    /**
     * These getters look the view up on every call and return null once the view is gone, so each
     * use after onDestroyView does nothing.
     */
    private val recyclerView: RecyclerView?
        get() = view?.findViewById(R.id.recycler_view)
    private val progressBar: ProgressBar?
        get() = view?.findViewById(R.id.progress)
    private val noRankingTextView: TextView?
        get() = view?.findViewById(AppR.id.no_ranking)
    private val inviteFriendsView: View?
        get() = view?.findViewById(AppR.id.invite_friends_view)
    private val notFoundErrorView: View?
        get() = view?.findViewById(AppR.id.not_found_error)
    private val unableToGetRankLayout: LinearLayout?
        get() = view?.findViewById(AppR.id.unable_to_get_rank_layout)
    private val reloadButton: Button?
        get() = view?.findViewById(AppR.id.reload_button)

    /**
     * Inflated without attaching, because the fragment manager adds the view to the container
     * itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(AppR.layout.fragment_ranking_detail, container, false)
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        recyclerView?.setHasFixedSize(true)
        // This must run before any call to loadRankingDetailSections, which calls
        // scrollListener.reset() on this lateinit field.
        scrollListener = createScrollListener()
        recyclerView?.addOnScrollListener(scrollListener)

        reloadButton?.text = getString(AppR.string.button_reload)
        // Reload repeats the section load for the current tab and hides the error layout that a
        // failed load showed.
        reloadButton?.setOnClickListener {
            loadRankingDetailSections()
            unableToGetRankLayout?.visibility = View.GONE
        }

        viewModel.rankingDetail.observeNonNull(viewLifecycleOwner) { resource ->
            progressBar?.visibility =
                if (resource is Resource.InProgress) View.VISIBLE else View.GONE

            // On success the model is stored first, because loadRankingDetailSections reads its
            // rankingCode and description.
            if (resource is Resource.Success) {
                rankingDetailModel = resource.data
                val tabLayout = view.findViewById<TabLayout>(AppR.id.ranking_tab)
                // Tabs are rebuilt from the tab data of each successful emission and bound to the
                // layout's TabLayout.
                rankingTabs = RankingTabs(resource.data.rankingTabs, tabLayout)

                // Selecting a tab stores its index and reloads the section; the reload clears
                // requests still pending for the old tab.
                tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab) {
                        currentTab = tab.position
                        loadRankingDetailSections()
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {}
                    override fun onTabReselected(tab: TabLayout.Tab?) {}
                })

                // First section load, for currentTab (0 on first load).
                loadRankingDetailSections()

                // The host must be a RankingDetailActivity; the hard cast throws otherwise.
                val rankingActivity = activity as RankingDetailActivity
                rankingActivity.setToolbarText(resource.data)
                // Only social group ids get an invite click handler here.
                onRankingDetailLoaded(resource.data.groupId)
            }
        }

        // The pair carries a social group and an invitation flag; nothing happens until both are
        // non-null.
        viewModel.combinedLiveData.observeNonNull(viewLifecycleOwner) { pair ->
            val socialGroup: SocialGroup? = pair.first
            val showsInvitation: Boolean? = pair.second

            if (socialGroup != null && showsInvitation != null) {
                // The field is set before onSocialGroupLoaded, which reads it to decide whether to
                // add the invite item.
                this.showsInvitation = showsInvitation
                setVisibilityInviteFriendsView(showsInvite = showsInvitation)
                onSocialGroupLoaded(socialGroup)
            }
        }

        viewModel.notFound.observeNonNull(viewLifecycleOwner) { notFoundErrorVisibility ->
            notFoundErrorView?.visibility =
                if (notFoundErrorVisibility) View.VISIBLE else View.GONE
        }

        // Sets up the community chooser with a single chat item, id 4, that opens the community's
        // broadcast group chat room.
        viewModel.communityId.observeNonNull(viewLifecycleOwner) { communityId ->
            optionMenuChooser.apply {
                setItems(
                    listOf(
                        FincMenuItem(4, AppR.string.group_menu_chat, AppR.drawable.ic_menu_chat_36)
                    )
                )
                setItemListener { item ->
                    when (item.itemId) {
                        4 -> {
                            // The context of the chooser fragment; if it is detached, the click is
                            // ignored.
                            val context = context ?: return@setItemListener
                            startActivity(
                                ChatRoomActivity.createIntent(
                                    context,
                                    FiChatRoomUniqueIdentifier.BroadcastPostGroupRoomUniqueIdentifier(
                                        FiChatRoomUniqueIdentifier.BroadcastPostGroupIdentifier.OwnerInfo(
                                            FiChatRoomUniqueIdentifier.OwnerType.COMMUNITY,
                                            communityId.id.toInt()
                                        )
                                    )
                                )
                            )
                            dismiss()
                        }
                    }
                }
            }
            // Rebuilds the options menu, so onCreateOptionsMenu now finds a non-empty chooser and
            // shows the menu button.
            activity?.supportInvalidateOptionsMenu()
        }

        // Starts the detail load only while attached to a context.
        context?.run {
            viewModel.showRankingDetail(this, rankingIdentifier)
        }

        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The menu button appears only after the chooser has items or a group menu exists; before
        // that the menu stays empty.
        if (!optionMenuChooser.isEmpty() || ::groupMenu.isInitialized) {
            activity?.menuInflater?.inflate(AppR.menu.ranking_detail, menu)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection in onAttach makes viewModelFactory ready before any lifecycle step reads
        // viewModel.
        AndroidSupportInjection.inject(this)
    }

    private fun onSocialGroupLoaded(socialGroup: SocialGroup) {
        // Every group type gets a groupMenu, so the menu button then uses it even when no items
        // are added below.
        groupMenu = DefaultGroupMenu(socialGroup).apply {
            source = "ranking_detail"
        }
        when (socialGroup.groupType) {
            // Only these three types get items: invite (id 0) when invitation is allowed, then
            // chat (id 4).
            SocialGroup.GroupType.USER_CREATED, SocialGroup.GroupType.F4B_COMPANY, SocialGroup.GroupType.F4B_COMPANY_TRAIT -> {
                groupMenu.apply {
                    val items = arrayListOf<FincMenuItem>().apply {
                        if (showsInvitation) {
                            add(FincMenuItem(0, AppR.string.group_menu_invite, AppR.drawable.ic_menu_invite_36))
                        }
                        add(FincMenuItem(4, AppR.string.group_menu_chat, AppR.drawable.ic_menu_chat_36))
                    }
                    addItems(items)
                    onItemClick = (object : DefaultGroupMenu.OnItemClickListener {
                        override fun onItemClick(item: FincMenuItem) {
                            when (item.itemId) {
                                // Chat opens the social group's chat room; any other item,
                                // including invite, only dismisses the menu here.
                                4 -> {
                                    context?.let {
                                        startActivity(
                                            ChatRoomActivity.createIntent(
                                                it,
                                                FiChatRoomUniqueIdentifier.SocialGroupRoomUniqueIdentifier(
                                                    socialGroup.socialGroupId
                                                )
                                            )
                                        )
                                        dismiss()
                                    }
                                }
                                else -> {
                                    dismiss()
                                }
                            }
                        }
                    })
                }
            }
            else -> {
            }
        }
        // Rebuilds the menu now that groupMenu is initialized, so onCreateOptionsMenu inflates it.
        activity?.let { ActivityCompat.invalidateOptionsMenu(it) }
    }

    /**
     * The defaults read the fields, so each caller passes only the value it has just changed.
     */
    private fun setVisibilityInviteFriendsView(
        onlyMe: Boolean = isOnlyMe,
        showsInvite: Boolean = showsInvitation,
    ) {
        // Visible only when just the user's own row is listed and invitation is allowed; for
        // example, onlyMe=true with showsInvite=false leaves it hidden.
        inviteFriendsView?.visibility = if (onlyMe && showsInvite) View.VISIBLE else View.GONE
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            AppR.id.ranking_menu -> {
                // Without a context or fragment manager, the item is reported as not handled.
                val context = this.context ?: return false
                val fragmentManager = this.fragmentManager ?: return false

                // SocialGroupが取得されていたらそれベースでメニューを表示する
                if (::groupMenu.isInitialized) {
                    groupMenu.show(context, fragmentManager)
                } else {
                    optionMenuChooser.show(
                        fragmentManager,
                        context.getString(AppR.string.community_ranking_menu_label)
                    )
                }
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Returns null while rankingTabs has not been built.
     */
    private fun getRankingDetailObservable(
        context: Context,
        frontService: FincFrontApiService,
        rankingCode: String,
        currentTab: Int
    ) =
        rankingTabs?.getRankingDetailTabObservable(context, frontService, rankingCode, currentTab)

    internal fun loadRankingDetailSections() {
        // Clearing first stops responses for a previous tab or an earlier load from rendering over
        // this one.
        compositeSubscription.clear()
        recyclerView?.visibility = View.GONE
        noRankingTextView?.visibility = View.GONE
        // Resets the endless-scroll state so paging starts over for the new section.
        scrollListener.reset()
        progressBar?.visibility = View.VISIBLE

        val context = this.context ?: return
        // The user id is used to mark the signed-in user's own rows.
        val userIdObservable = MeHandler.getFincMe(context)
            .map { fincMe -> fincMe.user.fincUserId }

        val rankingDetailObservable = rankingDetailModel?.rankingCode?.let { rankingCode ->
            val frontService = FincServiceFactory.getInstance(context).createFrontService()
            getRankingDetailObservable(
                context,
                frontService,
                rankingCode,
                currentTab
            )
        }

        // zip pairs the user id with the tab detail; retryWhen resubscribes with backoff on
        // errors, and only a final failure reaches the error handler. Work runs on io and results
        // arrive on the main thread.
        val stream = Observable
            .zip(
                userIdObservable,
                rankingDetailObservable
            ) { userId, rankingDetail ->
                RankingDetailZip(rankingDetail, userId)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .retryWhen(RetryWithBackoff())

        compositeSubscription.add(stream.subscribe({ zip ->
            val rankingDetail = zip.fincRankingDetailTab

            progressBar?.visibility = View.GONE
            // Null detail or a total of zero shows the empty text and leaves the list hidden.
            if (rankingDetail == null || rankingDetail.totalItemCount == 0) {
                noRankingTextView?.visibility = View.VISIBLE
                return@subscribe
            }

            // Stores the paging state that loadRankingUsers uses for the next page.
            parameter = rankingDetail.fincRankingPagingParameter
            scrollListener.setEndOfThePage(!rankingDetail.hasNextPage)
            cursorId = rankingDetail.cursor

            // A new adapter for every load drops the previous section's items; its callback
            // reports whether only the user's own row was added.
            adapter = RankingDetailUserListAdapter(object :
                RankingDetailUserListAdapter.OnUsersAddedListener {
                override fun onUsersAdded(me: Boolean) = onRankingLoaded(me)
            }).apply { recyclerView?.adapter = this }
            recyclerView?.adapter?.notifyDataSetChanged()

            // アンカーユーザーのランキング表示
            val anchorRankingItems = getRankingSection(
                rankingDetail.anchorRankingUsers.map { user ->
                    user.toRankingUser(
                        zip.fincUserId.toLong(),
                        true
                    )
                }
            )
            // The spacer follows anchor users only when there are any, so an empty anchor list
            // adds nothing.
            adapter?.addItems(
                if (anchorRankingItems.isNotEmpty())
                    anchorRankingItems + RankingDetailSpaceViewData else anchorRankingItems
            )

            // それ以外のユーザのランキング表示
            val items = getRankingSection(
                rankingDetail.rankingUsers.map { user ->
                    user.toRankingUser(
                        zip.fincUserId.toLong(),
                        false
                    )
                }
            )
            adapter?.addItems(items)

            adapter?.setOnUserItemClickListener(this)
            // The description is added after both user sections.
            rankingDetailModel?.description?.let {
                adapter?.addDescription(it)
            }

            recyclerView?.requestLayout()
            recyclerView?.visibility = View.VISIBLE
        }, {
            Timber.e(it)
            progressBar?.visibility = View.GONE
            unableToGetRankLayout?.visibility = View.VISIBLE
        }))
    }

    /**
     * Example: users A and B flatMap to [A, d16, B, d16]; dropLast removes the trailing inset
     * divider and wrapping gives [full, A, d16, B, full]. An empty list returns empty, with no
     * dividers.
     */
    private fun getRankingSection(users: List<RankingUser>): List<RankingDetailViewData> {
        // ユーザーごとに区切り線を挟み、先頭と末尾を全幅の区切り線で囲む
        return users
            .flatMap {
                listOf(
                    RankingDetailUserViewData(it),
                    RankingDetailDividerViewData(16, 0)
                )
            }
            .run {
                if (this.isNotEmpty())
                    listOf(RankingDetailDividerViewData()) +
                            this.dropLast(1) + listOf(RankingDetailDividerViewData())
                else this
            }
    }

    /**
     * 自分自身のデータだけがロードされたかどうかを反映する
     */
    internal fun onRankingLoaded(isOnlyMe: Boolean) {
        // Stored so later invite-visibility updates that pass only showsInvite still use this
        // value.
        this.isOnlyMe = isOnlyMe
        setVisibilityInviteFriendsView(onlyMe = isOnlyMe)
    }

    private fun onRankingDetailLoaded(id: GrouperGroupId) {
        // Community and unknown ids leave the invite view without a click handler.
        when (id) {
            is SocialGroupId -> {
                inviteFriendsView?.setOnClickListener {
                    val context = requireContext()
                    startActivity(InvitableUserListActivity.createIntent(context, id.id.toInt()))
                }
            }
            is CommunityGroupId -> {
            }
            is UnknownGroupId -> {
            }
        }
    }

    /*
     * 最後までスクロールした際に次のユーザーを読み込む
     */
    @SuppressLint("CheckResult")
    fun loadRankingUsers(cursor: Int?) {
        // A null cursor or missing parameters marks the end of the list, so the scroll listener
        // stops asking for more.
        if (cursor == null || parameter == null) {
            scrollListener.setEndOfThePage(true)
            return
        }
        val context = this.context ?: return
        val frontService = FincServiceFactory.getInstance(context).createFrontService()
        // The next page is requested with the ranking code, the interval and user types from
        // parameter, and the given cursor.
        val stream = frontService
            .getRankingUserPaging(
                GraphQLParameter.getRankingUserPaging(
                    activity,
                    rankingDetailModel?.rankingCode,
                    parameter?.intervalType,
                    parameter?.rankingUsersType,
                    cursor
                )
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .retryWhen(RetryWithBackoff())

        compositeSubscription.add(stream.subscribe({ response: GraphqlBaseResponse<*> ->
            val homeRankingUsers = response.data as GraphqlRankingUserPaging?
            homeRankingUsers?.run {
                scrollListener.setEndOfThePage(!this.hasNextPage())
                val viewDatas = getRankingSection(
                    this.getRankingUsers().map { user ->
                        user.toRankingUser(
                            FincAccountUtils.getFincUserId().toLong(),
                            false
                        )
                    }
                )
                adapter?.addItems(viewDatas)
                // The qualified this is needed inside run; the stored cursor feeds the next
                // onLoadMore.
                this@RankingDetailFragment.cursorId = this.getCursorId()
            }
        }, {
            // Paging failures are only logged; unlike the section load, no error layout is shown.
            Timber.e(it)
        }))
    }

    override fun onClick(userId: Int) {
        // Opens the tapped user's timeline feed.
        startActivity(UserTimelineFeedActivity.createIntent(requireContext(), userId))
    }

    override fun onDestroyView() {
        // Pending requests are disposed and the listener is detached; onViewCreated builds a new
        // listener for the next view.
        compositeSubscription.clear()
        recyclerView?.removeOnScrollListener(scrollListener)
        super.onDestroyView()
    }

    fun setParameter(parameter: FincRankingParameter?) {
        // An outside value set here is overwritten by the next successful section load.
        this.parameter = parameter
    }

    companion object {
        private const val KEY_RANKING_CODE = "ranking_identifier"

        /**
         * The identifier goes into arguments, so it is still there when the system recreates the
         * fragment.
         */
        fun newInstance(rankingIdentifier: RankingIdentifier): RankingDetailFragment {
            return RankingDetailFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_RANKING_CODE, rankingIdentifier)
                }
            }
        }
    }
}
