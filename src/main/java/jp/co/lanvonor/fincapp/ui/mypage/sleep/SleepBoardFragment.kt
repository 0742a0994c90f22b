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
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lanvonor.domain.common.arch.Resource as ArchResource
import com.lanvonor.domain.lifelog.datasource.Exist
import com.lanvonor.domain.lifelog.datasource.SleepVisibleDataSources
import com.lanvonor.domain.lifelog.sleep.SleepRecord
import java.time.Duration
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Date
import jp.co.lanvonor.fincapp.di.Injectable
import jp.co.lanvonor.fincapp.ui.legacy.PostActivity
import jp.co.lanvonor.fincapp.ui.mypage.sleep.SleepBoardViewData.SleepBoardStatus
import jp.co.lanvonor.fincapp.ui.mypage.sleep.view.SleepEmptyView
import jp.co.lanvonor.fincapp.ui.mypage.sleep.view.SleepInfoView
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedFragment
import jp.co.fincapp.R
import javax.inject.Inject

/**
 * マイデータの睡眠タブ。週または月ごとの睡眠記録と平均、目標起床時刻を表示し、睡眠の記録画面を開く。
 */
class SleepBoardFragment : FincTrackedFragment(), Injectable {

    companion object {
        private val TIME_FORMATTER = DateTimeFormatter.ofPattern("H:mm")
        private val DATE_FORMATTER = DateTimeFormatter.ofPattern("M/d(E)")

        fun newInstance() = SleepBoardFragment()
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by viewModels<SleepBoardViewModel> { viewModelFactory }

    /**
     * Term offset from the current week or month: 0 is the current one, -1 the one before.
     */
    private var position = 0

    private var swipeRefresh: SwipeRefreshLayout? = null
    private var titleText: TextView? = null
    private var nextButton: Button? = null
    private var averageText: TextView? = null
    private var goalText: TextView? = null
    private var recordsContainer: LinearLayout? = null
    private var dataSourceSpinner: Spinner? = null

    /**
     * Back from the record screen, the board returns to the current term and fetches it again.
     */
    private val postLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        position = 0
        viewModel.onClickFab()
    }

    override fun getTrackingName() = "MY_DATA_SLEEP_BOARD"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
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
                    position = 0
                    viewModel.onClickToWeekButton()
                }
            })
            addView(Button(context).apply {
                text = "月"
                setOnClickListener {
                    position = 0
                    viewModel.onClickToMonthButton()
                }
            })
        })
        averageText = TextView(context).also { column.addView(it) }
        goalText = TextView(context).apply { setOnClickListener { showGoalWakeTimePicker() } }
        column.addView(goalText)
        recordsContainer = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        column.addView(recordsContainer)
        column.addView(Button(context).apply {
            text = "睡眠を記録する"
            setOnClickListener { postLauncher.launch(PostActivity.createIntent(context, "sleep", Date())) }
        })
        return SwipeRefreshLayout(context).apply {
            addView(ScrollView(context).apply { addView(column) })
            setOnRefreshListener { viewModel.onSwipeRefresh() }
            swipeRefresh = this
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.sleepBoardViewData.observe(viewLifecycleOwner) { show(it) }
        viewModel.sleepVisibleDataSources.observe(viewLifecycleOwner) { showDataSources(it) }
        viewModel.initializeSleepBoard()
        viewModel.fetchSelectableDataSources()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        swipeRefresh = null
        titleText = null
        nextButton = null
        averageText = null
        goalText = null
        recordsContainer = null
        dataSourceSpinner = null
    }

    private fun changePosition(newPosition: Int) {
        // 未来の期間には進めない
        if (newPosition > 0) return
        position = newPosition
        viewModel.onChangePosition(position)
    }

    private fun show(viewData: SleepBoardViewData) {
        swipeRefresh?.isRefreshing = viewData.status == SleepBoardStatus.Progress
        nextButton?.visibility = if (position < 0) View.VISIBLE else View.INVISIBLE
        goalText?.text = "目標起床時刻 " + (viewData.goalWakeTime?.format(TIME_FORMATTER) ?: "未設定")
        val board = viewData.board ?: return
        titleText?.text = board.activeTerm.getTitle()
        val item = board.activeSleepBoardItem
        averageText?.text = item?.average?.let {
            "平均睡眠 ${formatDuration(it.avgSleepingTime)}  平均就寝 ${formatClock(it.avgStartedAt)}  平均起床 ${formatClock(it.avgEndedAt)}"
        } ?: ""
        val container = recordsContainer ?: return
        container.removeAllViews()
        val records = item?.records?.items.orEmpty()
        if (records.isEmpty()) {
            container.addView(SleepEmptyView(container.context).apply { dateText = board.activeTerm.getTitle() })
            return
        }
        records.forEach { record -> container.addView(createInfoView(container, record)) }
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
        val exists = sources.items.map { Exist(it) }
        val adapter = DataSourceAdapter(spinner.context)
        adapter.addAll(exists.map { it.value })
        spinner.onItemSelectedListener = null
        spinner.adapter = adapter
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            private var isInitial = true

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, index: Int, id: Long) {
                // The first call is the spinner showing its initial item, not a user choice.
                if (isInitial) {
                    isInitial = false
                    return
                }
                viewModel.requestChangeDataSource(exists[index])
            }

            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }
    }

    private fun showGoalWakeTimePicker() {
        val current = viewModel.sleepBoardViewData.value?.goalWakeTime ?: LocalTime.of(7, 0)
        TimePickerDialog(requireContext(), { _, hour, minute ->
            viewModel.putGoalWakeTime(hour, minute)
        }, current.hour, current.minute, true).show()
    }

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
