/*
 * Shows a sleep graph for a chosen period and, below it, a list of sleep records that grows page
 * by page as the user scrolls. The period buttons set periodDays and reload only the graph, while
 * the list keeps its rows and its paging state. The scroll listener, loadRecordData and
 * readRecords share that paging state (page, isLoading, endOfThePage), and the guard on it keeps a
 * single page request in flight. Every request goes into compositeSubscription, which onDestroy
 * disposes, so no callback touches the views after the activity is gone.
 */
package jp.co.lanvonor.fincapp.ui.mydata;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.Toast;

import com.lanvonor.domain.common.model.FincMyDataTimeline;
import com.lanvonor.domain.common.model.FincSleepDataPoint;
import com.lanvonor.domain.common.model.FincSleepGraph;
import com.lanvonor.domain.common.model.FincSleeps;
import com.lanvonor.domain.common.model.FincTimelineContent;
import com.lanvonor.domain.common.model.SleepData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.TreeMap;

import jp.co.lanvonor.fincapp.api.FincServiceFactory;
import jp.co.lanvonor.fincapp.databinding.ActivityMyDataSleepWithGraphBinding;
import jp.co.lanvonor.fincapp.utils.ActivityUtils;
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedActivity;
import jp.co.fincapp.R;

import org.joda.time.LocalDate;
import org.joda.time.LocalTime;

/**
 * 睡眠のグラフと記録一覧のアクティビティ<br>
 * グラフは /v3/dashboard/sleep_graph、記録は /v3/sleeps をページ単位で読む。
 */
public class MyDataSleepActivity extends FincTrackedActivity {

    private ActivityMyDataSleepWithGraphBinding binding;
    private CompositeDisposable compositeSubscription;
    /**
     * Kept apart so that choosing a new period can cancel the graph request still running for the
     * old one.
     */
    private Disposable graphSubscription;
    private ArrayAdapter<String> adapter;
    /**
     * The first graph load uses 10 days, which is also what setPeriod gives for an unknown button.
     */
    private int periodDays = 10;
    /**
     * Page of records to ask for next; after each load, the server's next-page value replaces it.
     */
    private int page = 1;
    private boolean isLoading = false;
    private boolean endOfThePage = false;
    /**
     * Formats each record's bed and wake times as hours and minutes on a 24-hour clock.
     */
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.JAPAN);

    public static Intent createIntent(Context context) {
        return new Intent(context, MyDataSleepActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyDataSleepWithGraphBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        compositeSubscription = new CompositeDisposable();
        ActivityUtils.INSTANCE.initTitleToolbar(this, R.string.mypage_tab_title_sleep, true);

        binding.header1.setText("平均睡眠時間");
        binding.header2.setText("平均就寝時刻");
        binding.header3.setText("平均起床時刻");

        for (RadioButton btn : Arrays.asList(
                binding.radioGroup.days10,
                binding.radioGroup.days30,
                binding.radioGroup.days90,
                binding.radioGroup.days366,
                binding.radioGroup.days1096)) {
            // Only the graph depends on the period, so the record list is left as it is.
            btn.setOnClickListener(view -> {
                setPeriod(btn);
                loadGraphData();
            });
        }

        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        binding.listView.setAdapter(adapter);
        binding.listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Skips while a page is loading, after the last page, or while the activity
                // finishes, so scrolling starts at most one request at a time.
                if (endOfThePage || isLoading || isFinishing()) {
                    return;
                }
                // Fires once the last row is visible: with 20 rows, the first visible at 12 and 8
                // shown, 12 + 8 >= 20 loads the next page. An empty list never fires, so the first
                // page comes only from onCreate.
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    loadRecordData();
                }
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                //NOP
            }
        });

        // Both loads start together: the graph for the default 10 days and the records from page
        // 1.
        loadGraphData();
        loadRecordData();
    }

    /**
     * Maps the tapped button to a day count; an unknown id falls back to 10 days.
     */
    private void setPeriod(RadioButton btn) {
        switch (btn.getId()) {
            case R.id.days_30:
                periodDays = 30;
                break;
            case R.id.days_90:
                periodDays = 90;
                break;
            case R.id.days_366:
                periodDays = 366;
                break;
            case R.id.days_1096:
                periodDays = 1096;
                break;
            default:
                periodDays = 10;
                break;
        }
    }

    private void loadGraphData() {
        binding.progress.setVisibility(View.VISIBLE);
        // Removing a disposable from a CompositeDisposable also disposes it, so a slower answer
        // for the old period cannot redraw the graph after a newer one.
        if (graphSubscription != null) {
            compositeSubscription.remove(graphSubscription);
        }
        // The assignment inside add keeps a handle on the new request for the next period change.
        compositeSubscription.add(graphSubscription =
                FincServiceFactory.getInstance(this).createDietCoachService().getSleepGraph(periodDays)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(sleeps -> {
                            binding.progress.setVisibility(View.GONE);
                            drawGraph(sleeps);
                        }, throwable -> {
                            // On failure the spinner is hidden and the graph keeps what it last
                            // drew.
                            binding.progress.setVisibility(View.GONE);
                            throwable.printStackTrace();
                            Toast.makeText(this, R.string.message_connection_error_dialog, Toast.LENGTH_SHORT).show();
                        }));
    }

    /**
     * Groups each day's sleep phases by date for the graph; the averages fill the headers.
     */
    private void drawGraph(FincSleeps sleeps) {
        FincSleepGraph graph = sleeps.sleepGraph;
        // Without a graph object, the headers and the graph keep their previous contents.
        if (graph == null) return;
        // avgSleepTime is taken as hours: 7.5 becomes 450 minutes and shows as 7:30, and 6.25
        // becomes 375 and shows as 6:15.
        int minutes = Math.round(graph.avgSleepTime * 60);
        binding.value1.setText(String.format(Locale.JAPAN, "%d:%02d", minutes / 60, minutes % 60));
        binding.value2.setText(graph.avgBeginSleepingAt != null ? graph.avgBeginSleepingAt : "-");
        binding.value3.setText(graph.avgEndSleepingAt != null ? graph.avgEndSleepingAt : "-");

        // TreeMap orders the points by date; a date given twice keeps the later point, and points
        // missing a date or sleep data are skipped.
        TreeMap<LocalDate, java.util.List<SleepData>> data = new TreeMap<>();
        if (graph.sleeps != null) {
            for (FincSleepDataPoint point : graph.sleeps) {
                if (point.date != null && point.sleepData != null) {
                    data.put(LocalDate.parse(point.date), point.sleepData);
                }
            }
        }
        // Old points are cleared first, so nothing from the previous period remains.
        binding.graphView.clearData();
        binding.graphView.setPeriodDays(periodDays);
        // A quarter more points than days, rounded down by integer division: 10 days gives 12, 30
        // gives 37 and 90 gives 112.
        binding.graphView.setPointCount(periodDays * 5 / 4);
        // Range and targets are set only when both of their values are present; otherwise these
        // setters are skipped.
        if (graph.upside != null && graph.downside != null) {
            // The lower bound, downside, is passed first and upside second.
            binding.graphView.setRange(LocalTime.parse(graph.downside), LocalTime.parse(graph.upside));
        }
        if (graph.avgBeginSleepingAt != null && graph.avgEndSleepingAt != null) {
            binding.graphView.setTargets(LocalTime.parse(graph.avgBeginSleepingAt), LocalTime.parse(graph.avgEndSleepingAt));
        }
        if (graph.startDate != null) binding.graphView.setFirstDate(java.time.LocalDate.parse(graph.startDate));
        binding.graphView.setData(data);
        binding.graphView.invalidate();
    }

    private void loadRecordData() {
        // Set before the request, so the scroll listener starts no second request while this page
        // is pending.
        isLoading = true;
        compositeSubscription.add(
                FincServiceFactory.getInstance(this).createDietCoachService().getSleeps(page)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::readRecords, throwable -> {
                            // Only the flag is reset and page is left unchanged, so the next
                            // scroll to the end asks for the same page again.
                            isLoading = false;
                            throwable.printStackTrace();
                            Toast.makeText(this, R.string.message_connection_error_dialog, Toast.LENGTH_SHORT).show();
                        }));
    }

    /**
     * One row a record: date, bedtime–wake time and the hours slept.
     */
    private void readRecords(FincMyDataTimeline timeline) {
        isLoading = false;
        // Paging state is updated before the null check, so an answer with no timeline still moves
        // the paging on or ends it.
        endOfThePage = timeline.isEndFlag();
        page = timeline.getNextPage();
        if (timeline.getTimeline() == null) return;
        for (FincTimelineContent content : timeline.getTimeline()) {
            FincTimelineContent.TimelineObject object = content.getObject();
            if (object == null) continue;
            String begin = object.getBeginSleepingAt() != null ? timeFormat.format(object.getBeginSleepingAt()) : "-";
            String end = object.getEndSleepingAt() != null ? timeFormat.format(object.getEndSleepingAt()) : "-";
            // Date, time span and hours are joined with two spaces; a missing time shows as "-",
            // and 6.66 hours shows as 6.7h.
            adapter.add(object.getDate() + "  " + begin + "〜" + end + "  " + String.format(Locale.JAPAN, "%.1f", object.getSleepTime()) + "h");
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing every request, graph and records alike, keeps their callbacks from touching
        // the views after destruction.
        compositeSubscription.dispose();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public String getTrackingName() {
        return "MY_DATA_SLEEP";
    }
}
