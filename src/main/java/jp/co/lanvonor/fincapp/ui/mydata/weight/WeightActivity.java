/*
 * Shows a weight graph for a chosen period above a paged list of weight records. Both come from
 * GraphDataApiSelector: each request runs on an io thread and its result arrives on the main
 * thread. onCreate wires the period buttons and the list's scroll listener, then starts one graph
 * load and the first record load. Changing the period disposes the pending graph request before
 * starting the next one. Record pages are appended as the list reaches its end, with the cursor
 * and endOfThePage advanced by each response. Every request is held in one CompositeDisposable
 * that onDestroy disposes.
 */
package jp.co.lanvonor.fincapp.ui.mydata.weight;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import com.lanvonor.domain.common.model.v3.DataPoint;
import com.lanvonor.domain.common.model.v3.WeightGraph;
import com.lanvonor.domain.common.model.v3.WeightRecordData;
import com.lanvonor.domain.common.model.v3.WeightRecords;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;

import jp.co.lanvonor.fincapp.databinding.ActivityMyDataWeightWithGraphBinding;
import jp.co.lanvonor.fincapp.domain.model.datalinkage.DataLinkageDataSourceSelectionStatus;
import jp.co.lanvonor.fincapp.ui.mydata.BodyCompositionGraphSummary;
import jp.co.lanvonor.fincapp.ui.mydata.WeightBodyComposition;
import jp.co.lanvonor.fincapp.ui.mydata.lifelog.GraphDataApiSelector;
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedActivity;
import jp.co.fincapp.R;

import org.joda.time.LocalDate;

/**
 * 体重のグラフと記録一覧のアクティビティ<br>
 * グラフと記録は選択中のデータソース（{@link GraphDataApiSelector}）から取得する。
 */
public class WeightActivity extends FincTrackedActivity {

    private ActivityMyDataWeightWithGraphBinding binding;
    private GraphDataApiSelector graphDataApiSelector;
    private CompositeDisposable compositeSubscription;
    private Disposable graphSubscription;
    private WeightAdapter adapter;
    /**
     * Days covered by the graph; 10 matches the default branch of setPeriod.
     */
    private int periodDays = 10;
    /**
     * First page is 1; the smart scale pages by a string cursor, which the first response gives.
     */
    private WeightCursor cursor = new WeightCursor.IntCursor(1);
    /**
     * isLoading is set when a page request starts and cleared on its success or its error.
     * endOfThePage stops further page requests once the server reports no next page, or once the
     * next-page value is neither an Integer nor a String.
     */
    private boolean isLoading = false;
    private boolean endOfThePage = false;

    public static Intent createIntent(Context context) {
        return new Intent(context, WeightActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyDataWeightWithGraphBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        compositeSubscription = new CompositeDisposable();

        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        WeightBodyComposition weight = new WeightBodyComposition(this);
        setTitle(weight.getTitle());
        List<BodyCompositionGraphSummary> summaries = weight.getBodyCompositionGraphSummary();
        // The header rows read the first three summaries by index, so
        // getBodyCompositionGraphSummary must return at least three entries or get throws.
        binding.header1.setText(summaries.get(0).getHeaderTitle());
        binding.unit1.setText(summaries.get(0).getUnit());
        binding.header2.setText(summaries.get(1).getHeaderTitle());
        binding.unit2.setText(summaries.get(1).getUnit());
        binding.header3.setText(summaries.get(2).getHeaderTitle());
        binding.unit3.setText(summaries.get(2).getUnit());

        // Each period button first sets periodDays from its id and then reloads only the graph;
        // the record list pages by cursor and does not depend on the period.
        for (RadioButton btn : Arrays.asList(
                binding.radioWrapper.days10,
                binding.radioWrapper.days30,
                binding.radioWrapper.days90,
                binding.radioWrapper.days366,
                binding.radioWrapper.days1096)) {
            btn.setOnClickListener(view -> {
                setPeriod(btn);
                loadGraphData();
            });
        }

        graphDataApiSelector = new GraphDataApiSelector(this, new DataLinkageDataSourceSelectionStatus(this));

        binding.listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Scroll callbacks arrive often, so they start nothing while a page is in flight,
                // after the last page, before the first response has created the adapter, or while
                // the activity finishes.
                if (endOfThePage || isLoading || adapter == null || isFinishing()) {
                    return;
                }
                // A page is requested once the last row is on screen; for example, rows 10 to 19
                // visible out of 20 gives 10 + 10 >= 20.
                if (firstVisibleItem + visibleItemCount >= totalItemCount) {
                    loadRecordData();
                }
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                //NOP
            }
        });

        // The graph and the first record page load in parallel on separate subscriptions.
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
        // CompositeDisposable.remove also disposes the earlier graph request, so a slower response
        // for a previous period cannot redraw over the newly chosen one.
        if (graphSubscription != null) {
            compositeSubscription.remove(graphSubscription);
        }
        graphSubscription =
                graphDataApiSelector.getWeightGraphFunc(periodDays)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(graph -> {
                            binding.progress.setVisibility(View.GONE);
                            drawGraph((WeightGraph) graph);
                        }, throwable -> {
                            binding.progress.setVisibility(View.GONE);
                            ((Throwable) throwable).printStackTrace();
                        });
        compositeSubscription.add(graphSubscription);
    }

    /**
     * Scales each day's average into the 0..1 band between downside and upside; days without a
     * weight are left out. Header values show "-" when the server sends none.
     */
    private void drawGraph(WeightGraph graph) {
        binding.value1.setText(format(graph.getStartValue()));
        binding.value2.setText(format(graph.getWeightLoss()));
        binding.value3.setText(format(graph.getCurrentValue()));

        Float upside = graph.getUpside();
        Float downside = graph.getDownside();
        TreeMap<LocalDate, Float> points = new TreeMap<>();
        // Points are scaled only when both bounds exist and upside is strictly above downside,
        // which also keeps the divisor below from being zero; otherwise the graph gets an empty
        // map.
        if (upside != null && downside != null && upside > downside && graph.getDataPoints() != null) {
            for (DataPoint dp : graph.getDataPoints()) {
                if (dp.getAverage() != null && dp.getDate() != null) {
                    // With downside 60, upside 70 and an average of 65, the point is (65 - 60) /
                    // 10 = 0.5. Dates are parsed as ISO date strings, the TreeMap keeps the points
                    // in date order, and a repeated date keeps the last value.
                    points.put(LocalDate.parse(dp.getDate()), (dp.getAverage() - downside) / (upside - downside));
                }
            }
        }
        binding.graphView.setPeriodDays(periodDays);
        // The graph starts periodDays before today, for example 10 days back for the default
        // period. This date uses java.time while the points use Joda dates.
        binding.graphView.setFirstDate(java.time.LocalDate.now().minusDays(periodDays));
        binding.graphView.setDataPoints(points);
    }

    /**
     * Rounds to one decimal in the default locale, so 65.37f gives "65.4" and null gives "-".
     */
    private String format(Float value) {
        return value != null ? String.format("%.1f", value) : "-";
    }

    /**
     * Loads the page the cursor points at and appends it; the next cursor comes from the response.
     */
    private void loadRecordData() {
        // Set before subscribing, so scroll events arriving meanwhile cannot request the same
        // cursor a second time.
        isLoading = true;
        binding.progress.setVisibility(View.VISIBLE);
        compositeSubscription.add(
                graphDataApiSelector.getWeightsFunc(cursor)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            isLoading = false;
                            binding.progress.setVisibility(View.GONE);
                            readRecords((WeightRecords<?>) response);
                        }, throwable -> {
                            isLoading = false;
                            binding.progress.setVisibility(View.GONE);
                            ((Throwable) throwable).printStackTrace();
                        }));
    }

    private void readRecords(WeightRecords<?> records) {
        // hasNext false marks the last page. A next-page value of neither type, such as null, also
        // ends paging, because no cursor can be built from it.
        endOfThePage = !records.getHasNext();
        Object next = records.getNextPage();
        if (next instanceof Integer) {
            cursor = new WeightCursor.IntCursor((Integer) next);
        } else if (next instanceof String) {
            cursor = new WeightCursor.StringCursor((String) next);
        } else {
            endOfThePage = true;
        }
        // A response without records counts as an empty page rather than failing.
        List<WeightRecordData> list = records.hasRecords() ? records.getRecords() : new ArrayList<>();
        // The first page creates the adapter over a copy of its list and shows the empty-data
        // toast when it has no rows; later pages are appended to that adapter.
        if (adapter == null) {
            if (list.isEmpty()) {
                Toast.makeText(this, R.string.my_data_empty_data, Toast.LENGTH_SHORT).show();
            }
            adapter = new WeightAdapter(this, new ArrayList<>(list));
            binding.listView.setAdapter(adapter);
        } else {
            adapter.addAll(list);
        }
    }

    @Override
    protected void onDestroy() {
        // Disposes the graph request and every record request, so no callback reaches the binding
        // after the activity is destroyed.
        compositeSubscription.dispose();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public String getTrackingName() {
        return "MY_DATA_WEIGHT";
    }
}
