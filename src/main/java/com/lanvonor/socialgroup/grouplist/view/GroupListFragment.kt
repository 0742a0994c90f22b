/*
 * Shows the user's social groups in a two-column grid, with invited and joined groups each under a
 * full-width title row, or an empty-state image when there is nothing to show. Once the activity
 * is created it sets up the grid and adapter, then loadSocialGroups pairs two network lists into
 * one SocialGroupListAggregate on an IO thread and fills the adapter on the main thread. Results
 * from group creation and group screens come back through onActivityResult, which reads the group
 * from SocialGroupCacheUtils and adds, updates or removes a single row. All subscriptions share
 * one CompositeDisposable, which onDestroy clears along with the group cache.
 */
package com.lanvonor.socialgroup.grouplist.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.jp.lanvonor.domain.common.FincImage

import coil.size.Scale

import com.lanvonor.data.R

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import jp.co.lanvonor.fincapp.domain.DomainRegistry
import jp.co.lanvonor.fincapp.domain.model.socialgroup.SocialGroup
import jp.co.lanvonor.fincapp.domain.model.socialgroup.SocialGroupListAggregate
import jp.co.lanvonor.fincapp.domain.model.socialgroup.invitation.Invitation
import jp.co.lanvonor.fincapp.ui.common.coil.loadImage
import jp.co.lanvonor.fincapp.ui.common.coil.model.Resize
import jp.co.lanvonor.fincapp.ui.socialgroup.GroupListTitleViewModel
import jp.co.lanvonor.fincapp.ui.socialgroup.SocialGroupCacheUtils
import jp.co.lanvonor.fincapp.ui.socialgroup.groupcreation.CreateGroupActivity
import jp.co.lanvonor.fincapp.ui.socialgroup.grouptop.GroupTopFragment
import jp.co.lanvonor.fincapp.utils.DisplayUtils
import jp.co.lanvonor.fincapp.utils.FincCDNImageUrlProvider
import jp.co.lanvonor.fincapp.utils.findView

import com.lanvonor.socialgroup.groupcreation.GroupTopActivity

import timber.log.Timber

class GroupListFragment : Fragment() {

    /**
     * Each view is looked up once, on first access, and the result is then kept for the fragment's
     * lifetime by lazy.
     */
    private val recyclerView: RecyclerView? by lazy { findView<RecyclerView>(R.id.recycler_view) }
    private val emptyContainerView: LinearLayout? by lazy {
        findView<LinearLayout>(jp.co.fincapp.R.id.container)
    }
    private val emptyImageView: ImageView? by lazy {
        findView<ImageView>(jp.co.fincapp.R.id.group_list_image)
    }
    private val creationButton: TextView? by lazy {
        findView<TextView>(jp.co.fincapp.R.id.create_button)
    }
    private val compositeSubscriptions: CompositeDisposable = CompositeDisposable()

    /**
     * Tapping a group opens GroupTopActivity with REQUEST_EDIT, so its outcome arrives in the
     * REQUEST_EDIT branch of onActivityResult.
     */
    private val adapter by lazy {
        object : GroupListAdapter() {
            override fun onItemClicked(item: SocialGroup) {
                // When the fragment is detached there is no context, and the click is dropped.
                val context = context ?: return
                startActivityForResult(GroupTopActivity.createIntent(context, item.socialGroupId), REQUEST_EDIT)
            }
        }
    }

    /**
     * Screen width in pixels, read once; reading it while the fragment has no context throws. The
     * resize code and the image request both use it, so the requested image size matches the view.
     */
    private val displayWidth: Int by lazy {
        context?.let { DisplayUtils.getDisplayMetrics(it).widthPixels }
                ?: throw NullPointerException("context must not be null.")
    }

    private val spanSizeLookup by lazy {
        object : GridLayoutManager.SpanSizeLookup() {
            /**
             * Rows of VIEW_TYPE_ITEM take one of the two spans, so two groups sit side by side;
             * any other type, such as a title row, takes both spans and fills the width.
             */
            override fun getSpanSize(position: Int): Int {
                return if (recyclerView?.adapter
                                ?.getItemViewType(position) == GroupListAdapter.VIEW_TYPE_ITEM) {
                    1
                } else {
                    2
                }
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
                jp.co.fincapp.R.layout.fragment_social_group_list, container, false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode が 0 の間はそのまま無視する
        if (resultCode == Activity.RESULT_CANCELED) return

        // A null intent ends handling silently; a missing extra makes getIntExtra return the -1
        // default, which is logged below.
        val socialGroupId = data?.getIntExtra(DATA_SOCIAL_GROUP_ID, -1) ?: return
        if (socialGroupId == -1) {
            Timber.e(Throwable("socialGroupId must not be -1"))
            return
        }

        when (requestCode) {
            REQUEST_CREATION -> {
                val group = SocialGroupCacheUtils.getSocialGroup(socialGroupId)
                if (group != null) {
                    // The title model passed here carries the literal count 1, not the current
                    // number of joined groups.
                    adapter.addItem(group, createParticipatingTitleViewMode(1))
                }
                // If the cache had no such group and the adapter is still empty, the empty state
                // is shown again.
                if (adapter.itemCount > 0) {
                    showContentView()
                } else {
                    renderForEmpty()
                }
            }
            REQUEST_EDIT -> {
                // Only GroupTopFragment's three result codes act here; any other result code
                // leaves the list unchanged. Update and move both re-read the group from the cache
                // and replace its row.
                when (resultCode) {
                    GroupTopFragment.RESULT_GROUP_DELETION -> {
                        adapter.deleteItem(socialGroupId)
                        // Deletion is the only result that can empty the list, so only this branch
                        // checks for zero rows.
                        if (adapter.itemCount == 0) {
                            renderForEmpty()
                        }
                    }
                    GroupTopFragment.RESULT_GROUP_UPDATE -> {
                        adapter.updateItem(socialGroupId,
                                SocialGroupCacheUtils.getSocialGroup(socialGroupId), createParticipatingTitleViewMode(1))
                    }
                    GroupTopFragment.RESULT_GROUP_MOVED -> {
                        adapter.updateItem(socialGroupId,
                                SocialGroupCacheUtils.getSocialGroup(socialGroupId), createParticipatingTitleViewMode(1))
                    }
                }

            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setHasOptionsMenu(true)
        // The layout manager must be a GridLayoutManager before the span lookup can be attached.
        // The adapter must be attached before loading starts so that rows have somewhere to go.
        recyclerView?.layoutManager = GridLayoutManager(context, 2)
        // This cast reads back the manager set on the previous line; it is null only when
        // recyclerView is null.
        val layoutManager: GridLayoutManager?  = (recyclerView?.layoutManager as? GridLayoutManager)
        layoutManager?.spanSizeLookup = spanSizeLookup
        recyclerView?.adapter = adapter
        // The button and the options-menu entry start the same creation flow with
        // REQUEST_CREATION.
        creationButton?.setOnClickListener {
            val activity = activity ?: return@setOnClickListener
            CreateGroupActivity.launchCreateGroup(activity, this,
                    CreateGroupActivity.Redirection.GROUP_TOP, REQUEST_CREATION)
        }

        loadSocialGroups()
    }

    /**
     * Builds the joined-groups title row; num is the count shown next to the title.
     */
    private fun createParticipatingTitleViewMode(num: Int): GroupListTitleViewModel {
        return GroupListTitleViewModel(SocialGroup.MyJoinStatus.JOIN,
                resources.getString(jp.co.fincapp.R.string.participating_social_group_title), num)
    }

    /**
     * zip waits for one list from each request and pairs them. If either request fails, the whole
     * result goes to onError and the empty state is shown.
     */
    fun loadSocialGroups() {
        @Suppress("UNCHECKED_CAST")
        val mySocialGroups = DomainRegistry.networkRepository()
                .getMySocialGroups(0) as Observable<List<SocialGroup>>
        @Suppress("UNCHECKED_CAST")
        val invitations = DomainRegistry.networkRepository()
                .getMySocialGroupInvitation(0) as Observable<List<Invitation>>
        val zipObservable = Observable.zip(mySocialGroups, invitations,
                BiFunction<List<SocialGroup>, List<Invitation>, SocialGroupListAggregate> { participatingGroup,
                                                                                            invitations ->
                    SocialGroupListAggregate(participatingGroup, invitations)
                })
        compositeSubscriptions.add(
                zipObservable
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(object : DisposableObserver<SocialGroupListAggregate>() {
                            override fun onNext(t: SocialGroupListAggregate) {
                                // When the aggregate reports hasNoGroups, the empty state is shown
                                // and no rows are added.
                                if (t.hasNoGroups()) {
                                    renderForEmpty()
                                    return
                                }
                                // The list came from an unchecked cast, so filterIsInstance keeps
                                // only real Invitation elements, and each is then mapped to its
                                // group.
                                val groupList = t.invitations.filterIsInstance<Invitation>()
                                        .flatMap { listOf(it.socialGroup) }
                                val participatingTitleViewMode = createParticipatingTitleViewMode(t.participatingGroup.size)
                                val invitationTitleViewModel = GroupListTitleViewModel(SocialGroup.MyJoinStatus.INVITED,
                                        resources.getString(jp.co.fincapp.R.string.invitations_social_group_title), t.invitations.size)

                                // Rows are appended in a fixed order: invitations title, invited
                                // groups, joined title, joined groups. A title is added only when
                                // its section is non-empty. Each title count is taken from the raw
                                // list size, before filtering.
                                if (t.invitations.isNotEmpty()) {
                                    adapter.addTitleItem(invitationTitleViewModel)
                                }
                                adapter.addSocialGroupItems(groupList)
                                if (t.participatingGroup.isNotEmpty()) {
                                    adapter.addTitleItem(participatingTitleViewMode)
                                }
                                adapter.addSocialGroupItems(t.participatingGroup.filterIsInstance<SocialGroup>())

                                showContentView()
                            }

                            override fun onComplete() {
                                // no-op
                            }

                            // On failure the empty state is shown.
                            override fun onError(e: Throwable) {
                                e.printStackTrace()
                                renderForEmpty()
                            }
                        })
        )
    }

    private fun showContentView() {
        recyclerView?.visibility = View.VISIBLE
        emptyContainerView?.visibility = View.GONE
    }

    /**
     * Swaps the grid for the empty container, sizes the image to the screen, and then starts
     * loading the image.
     */
    private fun renderForEmpty() {
        hideContentView()
        resizeImageView()
        loadEmptyImageView()
    }

    private fun hideContentView() {
        recyclerView?.visibility = View.GONE
        emptyContainerView?.visibility = View.VISIBLE
    }

    private fun resizeImageView() {
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)
        params.width = displayWidth
        // The height is 85% of the width; for example, a width of 1080 px gives (1080 *
        // 0.85).toInt() = 918 px. The image request below uses the same ratio.
        params.height = (displayWidth * 0.85).toInt()
        emptyImageView?.layoutParams = params
    }

    private fun loadEmptyImageView() {
        // The CDN URL is wrapped in a FincImage whose three URL fields are all that one URL and
        // whose size matches the view set in resizeImageView.
        val observable = Observable.just(FincCDNImageUrlProvider.getGroupListEmptyImage())
                .flatMap {
                    val fincImage = FincImage(it, it, it, displayWidth, (displayWidth * 0.85).toInt())
                    Observable.just(fincImage)
                }
        compositeSubscriptions.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<FincImage>() {
                    override fun onNext(fincImage: FincImage) {
                        // If the view is no longer available, the image is not loaded.
                        val imageView = emptyImageView ?: return

                        with(imageView) {
                            val url = fincImage.thumbnailSmallUrl
                            loadImage(uri = url?.let { Uri.parse(it) },
                                    scaleType = Scale.FILL,
                                    size = Resize(fincImage.width, fincImage.height))
                        }
                    }

                    override fun onError(e: Throwable) {
                        Timber.e(e)
                    }

                    override fun onComplete() {
                        // no-op
                    }
                })
        )
    }

    /**
     * Clearing the disposables cancels pending requests, so their callbacks no longer reach this
     * fragment's views. The group cache read in onActivityResult is emptied as well.
     */
    override fun onDestroy() {
        SocialGroupCacheUtils.clear()
        compositeSubscriptions.clear()
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(jp.co.fincapp.R.menu.menu_group_list, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Home finishes the host activity, and the creation entry mirrors the create button. Both
     * report the item as handled, even when there is no activity.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                activity?.finish()
                return true
            }
            jp.co.fincapp.R.id.group_creation -> {
                val activity = activity ?: return true
                CreateGroupActivity.launchCreateGroup(activity, this,
                        CreateGroupActivity.Redirection.GROUP_TOP,
                        REQUEST_CREATION)
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {

        /**
         * The request codes tell onActivityResult which screen replied. DATA_SOCIAL_GROUP_ID is
         * the extra key that a result intent must carry. javaClass here is the companion object's
         * class, so its simple name forms the start of the key.
         */
        private val REQUEST_CREATION = 1
        val REQUEST_EDIT = 2
        val DATA_SOCIAL_GROUP_ID = javaClass.simpleName + ".social.group.id"

        fun newInstance(): GroupListFragment {
            return GroupListFragment()
        }
    }
}
