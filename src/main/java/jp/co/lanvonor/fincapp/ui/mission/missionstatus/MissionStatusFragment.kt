/*
 * Shows one mission's progress screen: a header with banner image, deadline, title and status
 * label, a list of actions, and a collapsing app bar. It reads a MissionOpenParam from its
 * arguments to build MissionDetailViewModel, then calls loadMissionStatus on view creation, on
 * swipe-to-refresh and when a screen started from an action returns. The view model's
 * missionStatus, missionItems and missionNotFound streams drive the header, the list and the
 * not-found message. The header's title is stored in a field so the collapsed toolbar can show it.
 * App bar offset listeners fade the header and restyle the toolbar, and they are removed in
 * onDestroyView.
 */
package jp.co.lanvonor.fincapp.ui.mission.missionstatus

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.mission.MissionStatusInterface
import com.lanvonor.domain.mission.Status
import com.google.android.material.appbar.AppBarLayout

import jp.co.lanvonor.fincapp.domain.model.analytics.internal.DeepLinkFrom
import jp.co.lanvonor.fincapp.ui.common.AppBarStateChangeListener
import jp.co.lanvonor.fincapp.ui.common.FincToolbar
import jp.co.lanvonor.fincapp.ui.common.SpaceItemDecoration
import jp.co.lanvonor.fincapp.ui.common.coil.loadImage
import jp.co.lanvonor.fincapp.utils.DisplayUtils
import jp.co.lanvonor.fincapp.utils.FincUrlSchemeUtils
import jp.co.lanvonor.fincapp.utils.Format
import jp.co.lanvonor.fincapp.utils.getFormattedDateString
import jp.co.lanvonor.fincapp.utils.observeNonNull
import jp.co.lanvonor.fincapp.utils.setVisible
import jp.co.fincapp.R

import kotlin.math.abs
import kotlin.math.max

import org.threeten.bp.format.DateTimeFormatter

class MissionStatusFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Fills the header from a loaded status and stores the mission title in the title field, which
     * onCollapsedAppbar later puts on the toolbar. The deadline is formatted with a pattern chosen
     * by getFormattedDateString for the YYYYMMDDHHMM format, and the label is hidden when the
     * assignment or its endAt is null.
     */
    fun bindHeader(view: View, context: Context, msi: MissionStatusInterface) {
        val validUntil = view.findViewById<TextView>(R.id.valid_until)
        val toolbarTitle = view.findViewById<TextView>(R.id.mission_toolbar_title)
        val missionImage = view.findViewById<ImageView>(R.id.mission_image)

        missionImage.loadImage(Uri.parse(msi.mission.bannerImage.originalUrl))

        val endAt = msi.missionAssignment?.endAt?.format(DateTimeFormatter.ofPattern(getFormattedDateString(context, Format.YYYYMMDDHHMM)))

        validUntil.setVisible(endAt != null)
        validUntil.text = context.getString(R.string.mission_deadline_local_date_format, endAt)
        title = msi.mission.title
        toolbarTitle.text = title

        bindMissionStatusButton(view, context, msi.missionProgress.status)
    }

    /**
     * A getter, so every access runs ViewModelProvider again; the provider hands back the view
     * model already stored for this fragment, so the factory is only used on first access. It
     * needs the argument set by newInstance (the cast fails without it) and throws when the
     * fragment has no activity.
     */
    private val viewModel get() = (arguments?.getSerializable(ARG_MISSION_OPEN_PARAM) as MissionOpenParam)
        .run {
        ViewModelProvider(
                this@MissionStatusFragment,
                MissionDetailViewModel.Factory(
                    this,
                    activity ?: throw NullPointerException("activity must not be null."),
                ),
        )
            .get(MissionDetailViewModel::class.java)
    }

    /**
     * On an action tap, first reports the action as completed, then opens its buttonLink if it has
     * one. The started screen uses REQUEST_CODE_FOR_MISSION_STATUS, so onActivityResult reloads
     * the status when it returns.
     */
    private val adapter = MissionStatusAdapter {
        viewModel.completeAction(it.actionStatus)

        if (it.buttonLink.isNullOrEmpty()) {
            return@MissionStatusAdapter
        }

        if (!TextUtils.isEmpty(it.buttonLink)) {
            val context = context ?: return@MissionStatusAdapter

            // Links that cannot be resolved to a native navigation intent yield null and nothing
            // is started.
            FincUrlSchemeUtils.getNativeNavigationIntent(context, it.buttonLink, DeepLinkFrom.MISSION_DETAIL)
                ?.also {
                    startActivityForResult(
                        it,
                        REQUEST_CODE_FOR_MISSION_STATUS
                    )
                }
        }
    }

    private var onOffsetChangedListener: AppBarLayout.OnOffsetChangedListener? = null
    private var appBarStateChangeListener: AppBarStateChangeListener? = null
    /**
     * Set by bindHeader; it stays empty until the first successful load.
     */
    private var title = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_mission_status, container, false)
    }
    /**
     * Observers are attached before loadMissionStatus is called, so the first InProgress and
     * Success values reach the views.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val recyclerView = view.findViewById<RecyclerView>(com.lanvonor.data.R.id.recycler_view)
        val swipeRefreshLayout = view.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
        recyclerView?.adapter = adapter
        recyclerView?.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView?.addItemDecoration(SpaceItemDecoration(MARGIN_OF_RECYCLER_VIEW, true))
        observeViewModel(view)
        setUpToolbar(view)

        // The pull distance needed to refresh is a third of the display height, for example 800 px
        // on a 2400 px tall screen; it falls back to 0 if no context is available.
        val offset = swipeRefreshLayout?.context?.let {
            DisplayUtils.getDisplayMetrics(it).heightPixels / 3
        } ?: 0
        swipeRefreshLayout?.setOnRefreshListener(this)
        swipeRefreshLayout?.setDistanceToTriggerSync(offset)
        swipeRefreshLayout?.setColorSchemeResources(
            R.color.timeline_green,
            R.color.timeline_red,
            R.color.timeline_blue,
            R.color.timeline_yellow
        )
        viewModel.loadMissionStatus()
    }

    /**
     * Wires the view model streams to the views. They are observed with viewLifecycleOwner, so
     * they stop when the view is destroyed.
     */
    private fun observeViewModel(view: View) {
        val recyclerView = view.findViewById<RecyclerView>(com.lanvonor.data.R.id.recycler_view)
        val swipeRefreshLayout = view.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
        val notFoundErrorView = view.findViewById<TextView>(R.id.not_found_error)
        val appbar = view.findViewById<AppBarLayout>(R.id.appbar)
        viewModel.missionStatus.observeNonNull(viewLifecycleOwner) {
            when (it) {
                is Resource.Success -> {
                    recyclerView.visibility = View.VISIBLE
                    swipeRefreshLayout.isRefreshing = false
                    // The header is only bound while the fragment is attached to a context.
                    context?.let { context ->
                        bindHeader(view, context, it.data)
                    }
                }
                is Resource.InProgress -> swipeRefreshLayout.isRefreshing = true
                is Resource.Failure -> swipeRefreshLayout.isRefreshing = false
            }
        }
        viewModel.missionItems.observeNonNull(viewLifecycleOwner) { items ->
            adapter.setItems(items)
        }
        // When the mission is not found, the list is hidden, the error text shown, and the app bar
        // collapsed without animation; otherwise the reverse.
        viewModel.missionNotFound.observeNonNull(viewLifecycleOwner) { notFound ->
            notFoundErrorView.setVisible(notFound)
            recyclerView.visibility = if (notFound) View.INVISIBLE else View.VISIBLE
            appbar.setExpanded(!notFound, false)
        }
    }

    /**
     * IN_PROGRESS gets the sub1 color and every other status gets sub2. The when over Status
     * covers all three values with no else branch, so a new enum value will not compile until it
     * is handled here.
     */
    private fun bindMissionStatusButton(view: View, context: Context, status: Status) {
        val colorId = if (status == Status.IN_PROGRESS) {
            R.color.sub1
        } else {
            R.color.sub2
        }

        val text = when (status) {
            Status.IN_PROGRESS -> getString(R.string.mission_in_progress)
            Status.COMPLETE -> getString(R.string.mission_completed)
            Status.FINISH -> getString(R.string.mission_finished)
        }

        view.findViewById<TextView>(R.id.status).apply {
            this.text = text
            setTextColor(ContextCompat.getColor(context, colorId))
        }
    }

    /**
     * Lets the layout draw under a transparent status bar and makes the fragment's toolbar the
     * activity's action bar. It then attaches two app bar listeners: one swaps the toolbar styling
     * when the bar collapses or expands, and one fades the title and status label as it scrolls.
     */
    private fun setUpToolbar(view: View) {
        activity?.findViewById<View>(android.R.id.content)?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        activity?.window?.statusBarColor = Color.TRANSPARENT
        val toolbar = view.findViewById<FincToolbar>(R.id.tool_bar)
        val appCompatActivity = activity as? AppCompatActivity
        appCompatActivity?.setSupportActionBar(toolbar)

        appCompatActivity?.supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp)
        }

        val appBarLayout = view.findViewById<AppBarLayout>(R.id.appbar)
        appBarStateChangeListener = object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: State) {
                when (state) {
                    State.COLLAPSED -> {
                        onCollapsedAppbar(view)
                    }
                    // IDLE is treated like EXPANDED, so the toolbar goes back to the light,
                    // untitled style as soon as the bar leaves the fully collapsed state.
                    State.IDLE, State.EXPANDED -> {
                        onExpandedAppbar(view)
                    }
                    else -> {
                        // NOP
                    }
                }
            }
        }
        val title = view.findViewById<View>(com.appsflyer.R.id.title)
        val status = view.findViewById<TextView>(R.id.status)
        // The offset i is 0 when fully expanded and turns negative as the bar collapses. Alpha
        // falls in step with it, and a title 120 px tall gives alpha 0.5 at offset -60 and 0 from
        // offset -120 on. Without a title view both views are made fully transparent.
        onOffsetChangedListener = AppBarLayout.OnOffsetChangedListener { _, i ->
            val alpha = if (title != null) {
                // 縦スクロールの最大値（下から上）
                val maxScroll = title.height.toFloat()
                // 縦スクロールの最大値で割る
                max(0f, 1 - abs(i.toFloat() / maxScroll))
            } else {
                0f
            }

            title?.alpha = alpha
            status?.alpha = alpha
        }

        appBarLayout.apply {
            addOnOffsetChangedListener(appBarStateChangeListener)
            addOnOffsetChangedListener(onOffsetChangedListener)
        }
    }

    /**
     * In the collapsed state the toolbar sits over plain content, so it uses a gray back arrow, an
     * opaque status bar color and the stored mission title.
     */
    private fun onCollapsedAppbar(view: View) {
        val toolbar = view.findViewById<FincToolbar>(R.id.tool_bar)
        val appCompatActivity = activity as? AppCompatActivity
        appCompatActivity?.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_24dp_gray)
        appCompatActivity?.window?.statusBarColor =
            ResourcesCompat.getColor(resources, R.color.status_bar_color, null)
        toolbar.title = title
    }

    /**
     * In the expanded state the toolbar overlays the banner image, so it uses a white arrow, a
     * transparent status bar and no title, because the header shows the title.
     */
    private fun onExpandedAppbar(view: View) {
        val toolbar = view.findViewById<FincToolbar>(R.id.tool_bar)
        val appCompatActivity = activity as? AppCompatActivity
        appCompatActivity?.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp)
        appCompatActivity?.window?.statusBarColor = Color.TRANSPARENT
        toolbar.title = ""
    }

    /**
     * The listeners hold the old view, so they are detached before the view is torn down.
     */
    override fun onDestroyView() {
        view?.let {
            val appBarLayout = it.findViewById<AppBarLayout>(R.id.appbar)
            appBarLayout?.apply {
                removeOnOffsetChangedListener(appBarStateChangeListener)
                removeOnOffsetChangedListener(onOffsetChangedListener)
            }
        }
        super.onDestroyView()
    }

    override fun onRefresh() {
        viewModel.loadMissionStatus()
    }

    /**
     * Any return from a screen opened by an action reloads the status, whatever the result code,
     * because the action may have changed the mission's progress.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_FOR_MISSION_STATUS) {
            viewModel.loadMissionStatus()
        }
    }

    companion object {
        /**
         * Use this to create the fragment: the viewModel getter reads the param that is stored
         * here.
         */
        fun newInstance(missionOpenParam: MissionOpenParam) = MissionStatusFragment().also {
            it.arguments = Bundle().apply {
                putSerializable(ARG_MISSION_OPEN_PARAM, missionOpenParam)
            }
        }

        private const val MARGIN_OF_RECYCLER_VIEW: Int = 16
        private const val REQUEST_CODE_FOR_MISSION_STATUS = 100
        private const val ARG_MISSION_OPEN_PARAM = "arg_mission_open_param"
    }
}
