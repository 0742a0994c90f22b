/*
 * Builds the sleep tab's whole layout in code inside a SwipeRefreshLayout. The layout holds a data
 * source spinner, a term title with previous and next buttons, week and month switches, the
 * average and goal wake time texts, a paged bar graph, the list of nights, a record button and
 * ads. SleepBoardViewModel drives it through LiveData: show redraws the status, texts, graph page
 * and night list from each SleepBoardViewData, and showDataSources rebuilds the spinner. The
 * position field holds the shown term's offset from the current term and is kept in step with the
 * graph pager, whose last page is the current term. The nights of each drawn page are kept in the
 * nights map so that tapping a bar can open its detail popup.
 */
package jp.co.lanvonor.fincapp.ui.mypage.sleep

import android.app.TimePickerDialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.doOnLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.lanvonor.domain.common.arch.Resource as ArchResource
import com.lanvonor.domain.lifelog.datasource.Exist
import com.lanvonor.domain.lifelog.datasource.SleepVisibleDataSources
import com.lanvonor.domain.lifelog.sleep.SleepBoardItem
import com.lanvonor.domain.lifelog.sleep.SleepRecord
import java.time.Duration
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Date
import jp.co.lanvonor.fincapp.di.Injectable
import jp.co.lanvonor.fincapp.ui.common.AdBannerView
import jp.co.lanvonor.fincapp.ui.legacy.PostActivity
import jp.co.lanvonor.fincapp.ui.mypage.NativeAdListAdapter
import jp.co.lanvonor.fincapp.ui.mypage.graph.BarGraphColumnTitleView
import jp.co.lanvonor.fincapp.ui.mypage.graph.BarGraphValueView
import jp.co.lanvonor.fincapp.ui.mypage.sleep.SleepBoardViewData.SleepBoardStatus
import jp.co.lanvonor.fincapp.ui.mypage.sleep.view.SleepDetailPopup
import jp.co.lanvonor.fincapp.ui.mypage.sleep.view.SleepEmptyView
import jp.co.lanvonor.fincapp.ui.mypage.sleep.view.SleepInfoView
import jp.co.lanvonor.fincapp.ui.popup.InformationViewFragment
import jp.co.lanvonor.fincapp.ui.popup.InformationViewNotificationViewData
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedFragment
import jp.co.fincapp.R
import javax.inject.Inject

/**
 * マイデータの睡眠タブ。週または月ごとの睡眠記録と平均、目標起床時刻を表示し、睡眠の記録画面を開く。
 */
class SleepBoardFragment : FincTrackedFragment(), Injectable {

    companion object {
        /**
         * Clock times have no leading zero on the hour, as in 7:05. Dates look like 3/9 followed
         * by the weekday name in the default locale.
         */
        private val TIME_FORMATTER = DateTimeFormatter.ofPattern("H:mm")
        private val DATE_FORMATTER = DateTimeFormatter.ofPattern("M/d(E)")
        /**
         * Used for the graph axis and as the picker's starting time while no goal wake time is
         * set.
         */
        private val DEFAULT_WAKE_TIME = LocalTime.of(7, 0)

        /** The goal wake time's column among the graph's six 4-hour columns (see [SleepBoardViewData.footers]). */
        private const val WAKE_COLUMN = 4

        fun newInstance() = SleepBoardFragment()
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by viewModels<SleepBoardViewModel> { viewModelFactory }

    /**
     * Term offset from the current week or month: 0 is the current one, -1 the one before.
     */
    private var position = 0

    /**
     * The views are nullable fields because the layout is built in code; onDestroyView nulls each
     * one, so the fragment holds no view after its view is gone.
     */
    private var swipeRefresh: SwipeRefreshLayout? = null
    private var titleText: TextView? = null
    private var nextButton: Button? = null
    private var averageText: TextView? = null
    private var goalText: TextView? = null
    private var recordsContainer: LinearLayout? = null
    private var dataSourceSpinner: Spinner? = null
    private var errorView: View? = null
    private var graphPager: ViewPager? = null
    private var graphFooter: BarGraphColumnTitleView? = null
    private var detailPopup: SleepDetailPopup? = null
    private var bannerView: AdBannerView? = null
    private var overlayBannerView: AdBannerView? = null
    private var adListView: RecyclerView? = null
    /**
     * Created with the fragment rather than the view, so the same adapter serves each new view.
     */
    private val nativeAdAdapter = NativeAdListAdapter()

    /**
     * The nights of each graph page (term offset), by day row of the term, as the graph draws them.
     */
    private val nights = mutableMapOf<Int, List<List<SleepItem>>>()

    /**
     * A tap on empty graph space hides the detail popup. Paging the graph reports the new
     * position, which changePosition handles the same way as the buttons.
     */
    private val graphAdapter = SleepBoardGraphAdapter(object : SleepBoardGraphAdapter.OnListener {
        override fun onClickedSpace(left: Float, top: Float, right: Float, bottom: Float) {
            detailPopup?.visibility = View.GONE
        }

        override fun onChangedItem(position: Int) = changePosition(position)
    }).apply {
        // A tap reports the bar's page, its day row and its index within that day. getOrNull makes
        // a tap without a stored night do nothing.
        onClickedValueItem = { page, day, nth, _ -> nights[page]?.getOrNull(day)?.getOrNull(nth)?.let { showNight(it) } }
    }

    /**
     * Back from the record screen, the board returns to the current term and fetches it again.
     */
    private val postLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // The position is reset before the view model is told, so the next show puts the pager on
        // the last page.
        position = 0
        viewModel.onClickFab()
    }

    override fun getTrackingName() = "MY_DATA_SLEEP_BOARD"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // 16dp in pixels, for example 48px at density 3.
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        val column = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        dataSourceSpinner = Spinner(context).also { column.addView(it) }
        column.addView(LinearLayout(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            addView(Button(context).apply {
                text = "<"
                // Goes one term back; changePosition refuses any move past the current term.
                setOnClickListener { changePosition(position - 1) }
            })
            titleText = TextView(context).apply { gravity = Gravity.CENTER }
            addView(titleText, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            nextButton = Button(context).apply {
                text = ">"
                setOnClickListener { changePosition(position + 1) }
            }
            addView(nextButton)
        })
        column.addView(LinearLayout(context).apply {
            addView(Button(context).apply {
                text = "週"
                setOnClickListener {
                    // Switching to weeks or to months returns to the current term and empties the
                    // graph's stored pages, so pages drawn for the other mode are not shown.
                    position = 0
                    graphAdapter.clearItem()
                    viewModel.onClickToWeekButton()
                }
            })
            addView(Button(context).apply {
                text = "月"
                setOnClickListener {
                    position = 0
                    graphAdapter.clearItem()
                    viewModel.onClickToMonthButton()
                }
            })
        })
        averageText = TextView(context).also { column.addView(it) }
        // Tapping the goal text opens the wake-time picker.
        goalText = TextView(context).apply { setOnClickListener { showGoalWakeTimePicker() } }
        column.addView(goalText)
        val graph = inflater.inflate(R.layout.view_sleep_board_graph, column, false)
        column.addView(graph)
        errorView = graph.findViewById<View>(R.id.sleep_board_error).apply {
            // The error view's reload button sends the same request as a swipe refresh.
            findViewById<View>(R.id.reload_button).setOnClickListener { viewModel.onSwipeRefresh() }
        }
        graphPager = graph.findViewById<ViewPager>(R.id.sleep_graph_pager).apply {
            // The pager's page count comes from graphAdapter.count, on which both the starting
            // page and every later page move are based.
            adapter = graphAdapter
            // The last page is the current term; earlier terms are to its left.
            currentItem = graphAdapter.count - 1
        }
        graphFooter = graph.findViewById(R.id.sleep_graph_footer)
        detailPopup = graph.findViewById(R.id.sleep_detail_popup)
        recordsContainer = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        column.addView(recordsContainer)
        column.addView(Button(context).apply {
            text = "睡眠を記録する"
            // Opens a sleep entry for the current time. Returning from it runs postLauncher's
            // callback whatever the result code.
            setOnClickListener { postLauncher.launch(PostActivity.createIntent(context, "sleep", Date())) }
        })
        bannerView = AdBannerView(context).also { column.addView(it) }
        adListView = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = nativeAdAdapter
        }
        column.addView(adListView)
        overlayBannerView = AdBannerView(context).also { column.addView(it) }
        return SwipeRefreshLayout(context).apply {
            addView(ScrollView(context).apply { addView(column) })
            setOnRefreshListener {
                // The banners are emptied before the refresh requests them again.
                bannerView?.resetBanner()
                overlayBannerView?.resetBanner()
                viewModel.onSwipeRefresh()
            }
            swipeRefresh = this
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All observers are attached before initializeSleepBoard and fetchSelectableDataSources
        // start the loads below.
        viewModel.sleepBoardViewData.observe(viewLifecycleOwner) { show(it) }
        viewModel.sleepVisibleDataSources.observe(viewLifecycleOwner) { showDataSources(it) }
        initAdViews()
        viewModel.subscribePopup(view.context)
        viewModel.popupNotification.observe(viewLifecycleOwner) {
            // Only a general information popup is shown, and it is then reported through
            // onShowPopupNotification.
            if (it is InformationViewNotificationViewData.GeneralInformationView) {
                InformationViewFragment.newInstance(it.data, this).show(parentFragmentManager, null)
                viewModel.onShowPopupNotification()
            }
        }
        viewModel.initializeSleepBoard()
        viewModel.fetchSelectableDataSources()
    }

    override fun onResume() {
        super.onResume()
        bannerView?.resume()
        overlayBannerView?.resume()
        // The view model also runs its onResume on each return to the tab.
        viewModel.onResume()
    }

    override fun onPause() {
        super.onPause()
        bannerView?.pause()
        overlayBannerView?.pause()
    }

    override fun onDestroyView() {
        // Banners are destroyed first, then every view field is dropped along with the view.
        super.onDestroyView()
        bannerView?.destroy()
        overlayBannerView?.destroy()
        bannerView = null
        overlayBannerView = null
        adListView = null
        errorView = null
        graphPager = null
        graphFooter = null
        detailPopup = null
        swipeRefresh = null
        titleText = null
        nextButton = null
        averageText = null
        goalText = null
        recordsContainer = null
        dataSourceSpinner = null
    }

    /**
     * From the < > buttons and the graph's paging; the graph's page follows the buttons.
     */
    private fun changePosition(newPosition: Int) {
        // 未来の期間には進めない
        if (newPosition > 0 || newPosition == position) return
        position = newPosition
        // For position -2 with 5 pages, the pager goes to page 5 - 1 - 2 = 2.
        graphPager?.currentItem = graphAdapter.count - 1 + position
        viewModel.onChangePosition(position)
    }

    private fun show(viewData: SleepBoardViewData) {
        // The refresh spinner and the error view follow the status on every update, even when no
        // board has arrived yet.
        swipeRefresh?.isRefreshing = viewData.status == SleepBoardStatus.Progress
        errorView?.visibility = if (viewData.status == SleepBoardStatus.Error) View.VISIBLE else View.GONE
        // Next appears only for past terms; INVISIBLE keeps its place in the row.
        nextButton?.visibility = if (position < 0) View.VISIBLE else View.INVISIBLE
        // A null goal shows as unset rather than falling back to the default time.
        goalText?.text = "目標起床時刻 " + (viewData.goalWakeTime?.format(TIME_FORMATTER) ?: "未設定")
        // Without a board, the title, graph, averages and night list keep what they last showed.
        val board = viewData.board ?: return
        titleText?.text = board.activeTerm.getTitle()
        // The week and month buttons and the record screen return the board to the current term.
        graphPager?.currentItem = graphAdapter.count - 1 + position
        val item = board.activeSleepBoardItem
        item?.let { showGraph(viewData, it) }
        // Averages appear only when the active item has them; otherwise the text is emptied.
        averageText?.text = item?.average?.let {
            "平均睡眠 ${formatDuration(it.avgSleepingTime)}  平均就寝 ${formatClock(it.avgStartedAt)}  平均起床 ${formatClock(it.avgEndedAt)}"
        } ?: ""
        val container = recordsContainer ?: return
        // The list is rebuilt on each update. An empty term shows one empty view titled with the
        // term.
        container.removeAllViews()
        val records = item?.records?.items.orEmpty()
        if (records.isEmpty()) {
            container.addView(SleepEmptyView(container.context).apply { dateText = board.activeTerm.getTitle() })
            return
        }
        records.forEach { record -> container.addView(createInfoView(container, record)) }
    }

    /**
     * Draws the term's nights as its graph page: a row a day, each night a bar from its start to its end on a
     * 24-hour axis whose labels ([SleepBoardViewData.footers]) step by 4 hours from 16 hours before the wake time
     * of the day the night ends.
     */
    private fun showGraph(viewData: SleepBoardViewData, item: SleepBoardItem) {
        // The bar pixels depend on the pager's width, so drawing waits for layout; doOnLayout runs
        // at once if layout has already happened.
        val pager = graphPager ?: return
        pager.doOnLayout {
            val wakeTime = viewData.goalWakeTime ?: DEFAULT_WAKE_TIME
            // A 720px pager, for example, gives 0.5px per minute.
            val pxPerMinute = pager.width / (24 * 60f)
            val firstDay = item.term.getStartDateTime().toLocalDate()
            // Days are counted inclusively, so Monday to Sunday gives 6 + 1 = 7 rows.
            val dayCount = ChronoUnit.DAYS.between(firstDay, item.term.getEndDateTime().toLocalDate()).toInt() + 1
            val days = List(dayCount) { day ->
                item.records.items.filter { ChronoUnit.DAYS.between(firstDay, it.endAt.toLocalDate()) == day.toLong() }
            }
            val items = days.map { records ->
                records.mapIndexed { nth, record ->
                    val axisStart = record.endAt.with(wakeTime).minusHours(16)
                    // The first two values are the bar's pixel offset and pixel length. nth and
                    // records.size give its place among that day's nights.
                    val graphValue = BarGraphValueView.GraphValue(
                        (ChronoUnit.MINUTES.between(axisStart, record.startAt) * pxPerMinute).toInt(),
                        (record.duration.toMinutes() * pxPerMinute).toInt(),
                        BarGraphValueView.GraphValueTypes.Gradation(), false, nth, records.size, null)
                    SleepItem(graphValue, record.startAt, record.endAt, record.feel.value, statusTimeInMinutes(record))
                }
            }
            // The nights are keyed by term index, the same key as the graph page, which the bar
            // tap handler reads back.
            nights[item.term.index.toInt()] = items
            // Column 4 of the six 4-hour columns starts 16 hours after the axis start, which is
            // the goal wake time. It is highlighted only when a goal is set.
            graphAdapter.activeColumns = if (viewData.goalWakeTime == null) emptyList() else listOf(WAKE_COLUMN)
            graphAdapter.putItem(item.term.index.toInt(), items.map { night -> night.map { it.graphValue } })
            graphFooter?.apply {
                // The footer uses six equal columns, for example 120px each on a 720px pager.
                cellWidth = pager.width / 6f
                activeColumns = graphAdapter.activeColumns
                labels = viewData.footers
            }
        }
    }

    /**
     * The minutes of deep, light and awake sleep a record's phases give, or null for a record without phases
     * (a record entered by hand is one item of unknown depth).
     */
    private fun statusTimeInMinutes(record: SleepRecord): StatusTimeInMinutes? {
        // all is also true for a record with no phases, so such a record likewise gets no
        // breakdown.
        if (record.records.all { it.depth == SleepRecord.Depth.UNKNOWN }) return null
        fun minutes(depth: SleepRecord.Depth) =
            record.records.filter { it.depth == depth }.sumOf { it.duration.toMinutes() }.toInt()
        return StatusTimeInMinutes(minutes(SleepRecord.Depth.DEEP), minutes(SleepRecord.Depth.LIGHT), minutes(SleepRecord.Depth.AWAKE))
    }

    private fun showNight(night: SleepItem) {
        detailPopup?.apply {
            // Each tap overwrites the popup's dates and times with the tapped night's values.
            recordedAt = night.endedAt.toLocalDate()
            startedAt = night.startedAt
            endedAt = night.endedAt
            // A night without phases shows no phase minutes (nor the previous night's).
            findViewById<View>(R.id.sleep_phases).visibility = if (night.statusTimeInMinutes == null) View.GONE else View.VISIBLE
            night.statusTimeInMinutes?.let { statusTimeInMinutes = it }
            visibility = View.VISIBLE
        }
    }

    private fun initAdViews() {
        // Null requests are ignored, and an error hides only its own banner.
        viewModel.bannerAdRequest.observe(viewLifecycleOwner) { it?.let { bannerView?.loadBanner(it) } }
        viewModel.bannerAdRequestError.observe(viewLifecycleOwner) { bannerView?.hide() }
        viewModel.overlayBannerAdRequest.observe(viewLifecycleOwner) { it?.let { overlayBannerView?.loadBanner(it) } }
        viewModel.overlayBannerAdRequestError.observe(viewLifecycleOwner) { overlayBannerView?.hide() }
        // Each list is appended to the adapter without clearing it, and an error hides the list.
        viewModel.nativeAdList.observe(viewLifecycleOwner) {
            adListView?.visibility = View.VISIBLE
            nativeAdAdapter.addAllItem(it)
        }
        viewModel.nativeAdListDataError.observe(viewLifecycleOwner) { adListView?.visibility = View.GONE }
    }

    private fun createInfoView(container: ViewGroup, record: SleepRecord) =
        SleepInfoView(container.context).apply {
            dateText = record.endAt.format(DATE_FORMATTER)
            startTimeText = record.startAt.format(TIME_FORMATTER)
            endTimeText = record.endAt.format(TIME_FORMATTER)
            periodText = formatDuration(Duration.between(record.startAt, record.endAt))
            feeling = record.feel.value
        }

    private fun showDataSources(resource: Any?) {
        val spinner = dataSourceSpinner ?: return
        val sources = (resource as? ArchResource.Success<*, *>)?.data as? SleepVisibleDataSources ?: return
        // Exist wraps each source so the list can be compared with sources.selected and searched
        // for it.
        val exists = sources.items.map { Exist(it) }
        val adapter = DataSourceAdapter(spinner.context)
        adapter.addAll(exists.map { it.value })
        // The listener is removed while the adapter and selection are replaced, so these changes
        // in code are not taken as the user's choice.
        spinner.onItemSelectedListener = null
        spinner.adapter = adapter
        // A selected source missing from the list leaves the spinner on its default item.
        exists.indexOf(sources.selected).takeIf { it >= 0 }?.let { spinner.setSelection(it) }
        // A newly saved source: the board fetches its nights again.
        if (sources.isChangeDataSource) viewModel.refresh()
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // Selecting an item compares it against sources.selected from this emission, not
            // against the latest selection.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, index: Int, id: Long) {
                // The spinner also reports the selection it shows (after layout); only another source is a change.
                if (exists[index] != sources.selected) viewModel.requestChangeDataSource(exists[index])
            }

            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }
    }

    private fun showGoalWakeTimePicker() {
        // The picker opens on the current goal, or on 7:00 when none is set, in 24-hour mode.
        val current = viewModel.sleepBoardViewData.value?.goalWakeTime ?: DEFAULT_WAKE_TIME
        TimePickerDialog(requireContext(), { _, hour, minute ->
            viewModel.putGoalWakeTime(hour, minute)
        }, current.hour, current.minute, true).show()
    }

    /**
     * 7 hours 5 minutes fills the hours format with "7" and "5", while 45 minutes uses the
     * minutes-only format; both formats take the numbers as strings.
     */
    private fun formatDuration(duration: Duration): String {
        val hours = duration.toHours()
        val minutes = duration.toMinutes() % 60
        return if (hours > 0) {
            getString(R.string.sleep_time_format, hours.toString(), minutes.toString())
        } else {
            getString(R.string.sleep_time_just_minutes_format, minutes.toString())
        }
    }

    /**
     * Average clock times come as the time elapsed since midnight.
     */
    private fun formatClock(sinceMidnight: Duration): String =
        LocalTime.MIDNIGHT.plus(sinceMidnight).format(TIME_FORMATTER)
}
