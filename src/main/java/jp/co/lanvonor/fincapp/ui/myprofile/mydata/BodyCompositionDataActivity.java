/*
 * Shows one body-composition metric, chosen by the Type extra, as a header summary, a line graph
 * over a selectable period and an endlessly scrolling list of records that can be deleted.
 * onCreate wires the views, builds a BodyComposition for the type through create, then loads the
 * graph through setPeriod and the first page of records. Graph requests depend on periodDays and
 * each new one disposes the previous one; record requests page forward from a cursor that starts
 * at the current time, until endFlag is set. All requests run on new threads, deliver on the main
 * thread and are held in one CompositeDisposable that onDestroy disposes.
 */
package jp.co.lanvonor.fincapp.ui.myprofile.mydata;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvonor.domain.common.model.mydata.DeleteResponse;
import com.lanvonor.domain.common.model.v3.BodyCompositionDataPoint;
import com.lanvonor.domain.common.model.v3.BodyCompositionDataSet;
import com.lanvonor.domain.common.model.v3.BodyCompositionGenericModel;
import com.lanvonor.domain.common.model.v3.BodyCompositionRecords;
import com.lanvonor.domain.common.model.v3.RecordsDataPoint;
import com.lanvonor.domain.mydata.Type;
import com.lanvonor.domain.util.LegacyLocalDateKt;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;

import jp.co.lanvonor.fincapp.api.FincServiceFactory;
import jp.co.lanvonor.fincapp.databinding.ActivityBodyCompositionDataBinding;
import jp.co.lanvonor.fincapp.databinding.ViewDashboardTimePeriodBinding;
import jp.co.lanvonor.fincapp.domain.model.datalinkage.DataLinkageDataSourceSelectionStatus;
import jp.co.lanvonor.fincapp.models.BodyCompositionItem;
import jp.co.lanvonor.fincapp.ui.common.RecyclerViewEndlessScrollListener;
import jp.co.lanvonor.fincapp.ui.graph.LineGraphView;
import jp.co.lanvonor.fincapp.ui.mydata.BmiBodyComposition;
import jp.co.lanvonor.fincapp.ui.mydata.BmrBodyComposition;
import jp.co.lanvonor.fincapp.ui.mydata.BodyAgeBodyComposition;
import jp.co.lanvonor.fincapp.ui.mydata.BodyComposition;
import jp.co.lanvonor.fincapp.ui.mydata.BodyCompositionRequestPathConverterKt;
import jp.co.lanvonor.fincapp.ui.mydata.BodyFatBodyComposition;
import jp.co.lanvonor.fincapp.ui.mydata.BoneMassBodyComposition;
import jp.co.lanvonor.fincapp.ui.mydata.FincSmartScaleBodyFatBodyComposition;
import jp.co.lanvonor.fincapp.ui.mydata.FincSmartScaleVisceralFatBodyComposition;
import jp.co.lanvonor.fincapp.ui.mydata.ProteinBodyComposition;
import jp.co.lanvonor.fincapp.ui.mydata.SkeletalMuscleBodyComposition;
import jp.co.lanvonor.fincapp.ui.mydata.SubFatBodyComposition;
import jp.co.lanvonor.fincapp.ui.mydata.VisceralFatBodyComposition;
import jp.co.lanvonor.fincapp.ui.mydata.WaterBodyComposition;
import jp.co.lanvonor.fincapp.ui.mydata.WeightBodyComposition;
import jp.co.lanvonor.fincapp.ui.mydata.explanation.BodyCompositionExplanationDialogActivity;
import jp.co.lanvonor.fincapp.utils.DateFormat;
import jp.co.fincapp.R;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

/**
 * Screen for a single metric; the metric type must be passed in the intent built by createIntent,
 * and views and bodyComposition are usable only after onCreate has run.
 */
public class BodyCompositionDataActivity extends AppCompatActivity {

    /**
     * Chosen once in onCreate from the intent's type; it decides titles, header layout, request
     * paths and value formatting for the whole screen.
     */
    private BodyComposition  bodyComposition;
    private BodyCompositionAdapter adapter;
    /**
     * Dates mapped to values scaled into 0..1 by readData; the TreeMap keeps dates in order, and
     * two points on the same day leave only the later one in list order.
     */
    private TreeMap graphDataPoints;
    /**
     * Paging position for the records list: the first request starts from the current time
     * formatted as text, and later requests use the server's next cursor;
     * getBodyCompositionRecords casts it to String.
     */
    private Object cursor = new SimpleDateFormat(DateFormat.RFC3339_BASIC_FORMAT).format(new Date());
    /**
     * Graph period in days; 10 at start, and onCreate selects the radio button matching this
     * value.
     */
    private int periodDays = 10;
    /**
     * Set once a records response reports no next page; loadRecordsData then returns at once, so
     * scrolling fetches nothing more.
     */
    private boolean endFlag = false;
    private DataLinkageDataSourceSelectionStatus dataSourceStatus;

    private TextView header1View;
    private TextView value1View;
    private TextView unit1View;
    private TextView header2View;
    private TextView value2View;
    private TextView unit2View;
    private TextView header3View;
    private TextView value3View;
    private TextView unit3View;
    private ProgressBar progressBar;
    private RecyclerView listView;
    private LineGraphView graphView;

    /**
     * Holds every request started by this screen so onDestroy can cancel them together.
     */
    private CompositeDisposable compositeSubscription;
    /**
     * The graph request in flight, kept so that a newer graph load can remove it from the
     * composite and so dispose it.
     */
    private Disposable graphSubscription;
    private ActivityBodyCompositionDataBinding binding;
    /**
     * The five period buttons, in the order 10, 30, 90, 366 and 1096 days.
     */
    List radioButtons;
    /**
     * Last button passed to setPeriod.
     */
    RadioButton curSelected;

    /**
     * Stores the type under the "type" extra, which onCreate reads back; a type create does not
     * handle makes onCreate throw.
     */
    public static Intent createIntent(final Context context, final Type type) {
        final Intent intent = new Intent(context, BodyCompositionDataActivity.class);
        intent.putExtra("type", type);
        return intent;
    }

    /**
     * Maps the clicked button to a day count, falling back to 10 for an unknown id, then moves the
     * graph's start date and reloads the graph for the new period; for example the 90-day button
     * starts the graph 90 days before today.
     */
    private void setPeriod(final RadioButton button) {
        curSelected = button;
        switch (button.getId()) {
            case R.id.days_10:
                periodDays = 10;
                break;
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

        updatePeriodDays(periodDays);
        loadGraphData();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBodyCompositionDataBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        header1View = binding.header1;
        value1View = binding.value1;
        unit1View = binding.unit1;
        header2View = binding.header2;
        value2View = binding.value2;
        unit2View = binding.unit2;
        header3View = binding.header3;
        value3View = binding.value3;
        unit3View = binding.unit3;
        progressBar = binding.progress;
        graphView = binding.graphView;
        listView = binding.listView;
        // The period buttons live in an included layout, so they are reached through its own
        // binding.
        ViewDashboardTimePeriodBinding timePeriodView = binding.timePeriodView;
        radioButtons = Arrays.asList(
                timePeriodView.days10,
                timePeriodView.days30,
                timePeriodView.days90,
                timePeriodView.days366,
                timePeriodView.days1096
        );

        compositeSubscription = new CompositeDisposable();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_24dp);
        }

        // Each period button gets the same text colour selector and a click listener that passes
        // that same button to setPeriod.
        final ColorStateList colorStateList = ContextCompat.getColorStateList(this, R.color.time_period_my_data_text_color_selector);
        for (Object object : radioButtons) {
            RadioButton button = (RadioButton) object;
            button.setTextColor(colorStateList);
            button.setOnClickListener((View v) -> setPeriod(button));
        }

        // If the extra is missing, the switch inside create throws a NullPointerException before
        // any view is filled.
        bodyComposition = create((Type) getIntent().getSerializableExtra("type"));
        dataSourceStatus = new DataLinkageDataSourceSelectionStatus(this);

        setTitle(bodyComposition.getTitle());
        // Weight and body fat fill three summary columns from summary entries 0 to 2; every other
        // type has one summary entry, shown in the middle column, and the outer columns keep their
        // layout text.
        switch (bodyComposition.getType()) {
            case WEIGHT:
            case BODY_FAT:
                header1View.setText(bodyComposition.getBodyCompositionGraphSummary().get(0).getHeaderTitle());
                unit1View.setText(bodyComposition.getBodyCompositionGraphSummary().get(0).getUnit());
                header2View.setText(bodyComposition.getBodyCompositionGraphSummary().get(1).getHeaderTitle());
                unit2View.setText(bodyComposition.getBodyCompositionGraphSummary().get(1).getUnit());
                header3View.setText(bodyComposition.getBodyCompositionGraphSummary().get(2).getHeaderTitle());
                unit3View.setText(bodyComposition.getBodyCompositionGraphSummary().get(2).getUnit());
                break;
            case FINC_SMART_SCALE_BODY_FAT:
                header2View.setText(bodyComposition.getBodyCompositionGraphSummary().get(0).getHeaderTitle());
                unit2View.setText(bodyComposition.getBodyCompositionGraphSummary().get(0).getUnit());
                break;
            default:
                header2View.setText(bodyComposition.getBodyCompositionGraphSummary().get(0).getHeaderTitle());
                unit2View.setText(bodyComposition.getBodyCompositionGraphSummary().get(0).getUnit());
                break;
        }

        // Delete clicks carry the adapter position, which deleteMyData uses to remove the row
        // after the server confirms.
        adapter = new BodyCompositionAdapter(this) {
            @Override
            protected void onDeleteClicked(int position, BodyCompositionItem item) {
                deleteMyData(position, item);
            }
        };

        listView.setAdapter(adapter);

        // The page number is ignored; each load-more request fetches the next page from the stored
        // cursor, and endFlag stops it once the last page has arrived.
        RecyclerViewEndlessScrollListener listener = new RecyclerViewEndlessScrollListener((LinearLayoutManager) listView.getLayoutManager()) {
            @Override
            public void onLoadMore(int page) {
                loadRecordsData();
            }
        };

        listView.removeOnScrollListener(listener);
        listView.addOnScrollListener(listener);

        graphDataPoints = new TreeMap<LocalDate, Float>();

        // Picks the button matching the initial periodDays, so the first graph request and the
        // start date use that period.
        RadioButton selectedRadio;
        switch (periodDays) {
            case 10:
                selectedRadio = findViewById(R.id.days_10);
                break;
            case 30:
                selectedRadio = findViewById(R.id.days_30);
                break;
            case 90:
                selectedRadio = findViewById(R.id.days_90);
                break;
            case 366:
                selectedRadio = findViewById(R.id.days_366);
                break;
            case 1096:
                selectedRadio = findViewById(R.id.days_1096);
                break;
            default:
                selectedRadio = findViewById(R.id.days_10);
                break;
        }

        // setPeriod already starts a graph request; the loadGraphData call after it disposes that
        // one and starts its own, and loadRecordsData fetches the first records page.
        setPeriod(selectedRadio);
        loadGraphData();
        loadRecordsData();
    }

    /**
     * Maps each supported Type to its BodyComposition; any other type throws
     * IllegalArgumentException, which ends onCreate.
     */
    private BodyComposition create(Type type) {
        switch (type) {
            case WEIGHT:
                return new WeightBodyComposition(this);
            case BODY_FAT:
                return new BodyFatBodyComposition(this);
            case BMI:
                return new BmiBodyComposition(this);
            case BMR:
                return new BmrBodyComposition(this);
            case BODY_AGE:
                return new BodyAgeBodyComposition(this);
            case VISCERAL_FAT:
                return new VisceralFatBodyComposition(this);
            case WATER:
                return new WaterBodyComposition(this);
            case BONE_MASS:
                return new BoneMassBodyComposition(this);
            case SUB_FAT:
                return new SubFatBodyComposition(this);
            case PROTEIN:
                return new ProteinBodyComposition(this);
            case SKELETAL_MUSCLE:
                return new SkeletalMuscleBodyComposition(this);
            case FINC_SMART_SCALE_BODY_FAT:
                return new FincSmartScaleBodyFatBodyComposition(this);
            case FINC_SMART_SCALE_VISCERAL_FAT:
                return new FincSmartScaleVisceralFatBodyComposition(this);
            default:
                throw new IllegalArgumentException(type + " is not allowed here.");
        }
    }

    /**
     * Shows the progress bar and replaces any graph request still running, so a response for an
     * older period cannot overwrite a newer one. On success the points are scaled into the graph
     * and the header values refreshed; on failure the header values fall back to "-".
     */
    private void loadGraphData() {
        progressBar.setVisibility(View.VISIBLE);

        if (graphSubscription != null) {
            compositeSubscription.remove(graphSubscription);
        }
        compositeSubscription.add(graphSubscription =
                getBodyCompositionData()
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<BodyCompositionGenericModel>() {
                            @Override
                            public void onComplete() {
                                progressBar.setVisibility(View.GONE);
                            }

                            @Override
                            public void onError(final Throwable e) {
                                e.printStackTrace();
                                progressBar.setVisibility(View.GONE);
                                updateHeaderValues(null, null);
                            }

                            @Override
                            public void onNext(final BodyCompositionGenericModel response) {
                                // The generic model is used through its data-set view, which
                                // readData and getCurrentValue both take.
                                BodyCompositionDataSet graphDataSet = response;
                                readData(graphDataSet);
                                updateHeaderValues(response, getCurrentValue(graphDataSet));
                            }
                        }));
    }

    /**
     * The request path depends on whether the weight data source is the smart scale and on the
     * metric type; the period length in days is sent with it.
     */
    private Observable<BodyCompositionGenericModel> getBodyCompositionData() {
        return FincServiceFactory.getInstance(this).createDietCoachService()
                .getScaleBodyCompositionGraphData(
                        BodyCompositionRequestPathConverterKt.toGraphRequest(dataSourceStatus.getWeight().isFincSmartScale(), bodyComposition.getType()),
                        periodDays);
    }

    /**
     * Uses the server's upside and downside as the graph bounds when both are given; otherwise it
     * takes the observed range of non-null values and widens it. For example values 50 to 60 give
     * max 72 and min 40, so a value of 55 is drawn at (55 − 40) / 32 = 0.46875.
     */
    private void readData(BodyCompositionDataSet response) {
        if (response != null) {
            graphDataPoints.clear();

            Float max = response.getUpside();
            Float min = response.getDownside();
            // Without given bounds, widen the observed range so points do not touch the edges
            if (max == null || min == null) {
                for (BodyCompositionDataPoint dp : response.getDataPointList()) {
                    if (dp.getValue() != null) {
                        if (max == null || max < dp.getValue()) {
                            max = dp.getValue();
                        }
                        if (min == null || min > dp.getValue()) {
                            min = dp.getValue();
                        }
                    }
                }
                // For positive values the factors 1.2 and 0.8 leave space above and below the
                // line; with no non-null values both bounds stay null and the graph is left
                // unchanged.
                if (max != null && min != null) {
                    max *= 1.2f;
                    min *= 0.8f;
                }
            }

            if (max != null && min != null) {
                // Reference lines are set only when the response carries both a max and a min
                // value; the graph bounds are passed with them.
                if (response.getMaxValue() != null && response.getMinValue() != null) {
                    graphView.setMaxMinValues(response.getMaxValue(), response.getMinValue(), max, min);
                }
                for (BodyCompositionDataPoint dp : response.getDataPointList()) {
                    if (dp.getValue() != null) {
                        graphDataPoints.put(new LocalDate(dp.getDate()), (dp.getValue() - min) / (max - min));
                    }
                }

                graphView.setDataPoints(graphDataPoints);
            }
            // The start date is refreshed even when no points were drawn, so the axis still
            // matches the current period.
            updateStartDate();
        }
    }

    /**
     * Prefers the server's current value; failing that, it takes the value of the latest-dated
     * point with a value. Points dated more than 100 years ago are never chosen, and -1 serves as
     * the "nothing found" marker, so a latest value of exactly -1 also gives null.
     */
    private Float getCurrentValue(BodyCompositionDataSet response) {
        if (response == null) {
            return null;
        } else if (response.getCurrentValue() != null) {
            return response.getCurrentValue();
        } else if (response.getDataPointList().size() != 0) {
            Float latestValue = -1f;
            DateTime latestDateTime = new DateTime().minusYears(100);
            for (BodyCompositionDataPoint dp : response.getDataPointList()) {
                if (dp.getValue() != null && new DateTime(dp.getDate()).isAfter(latestDateTime)) {
                    latestValue = dp.getValue();
                    latestDateTime = new DateTime(dp.getDate());
                }
            }
            if (latestValue != -1f) return latestValue;
            else return null;
        } else{return null;}
    }

    /**
     * Weight and body fat show first value, difference and current value; seven types show the
     * current value with one decimal, and the rest (body age, visceral fat, sub fat, smart-scale
     * visceral fat) show it truncated to a whole number, so 12.9 appears as "12". A null value
     * always shows "-".
     */
    private void updateHeaderValues(final BodyCompositionDataSet response, final Float currentValue) {
        switch (bodyComposition.getType()) {
            case WEIGHT:
            case BODY_FAT:
                value1View.setText(response != null && response.getFirstValue() != null ? String.format("%.1f", response.getFirstValue()) : "-");
                value2View.setText(response != null && response.getDiffs() != null ? String.format("%.1f", response.getDiffs()) : "-");
                value3View.setText(currentValue != null ? String.format("%.1f", currentValue) : "-");
                break;
            case FINC_SMART_SCALE_BODY_FAT:
            case BMI:
            case BMR:
            case WATER:
            case PROTEIN:
            case SKELETAL_MUSCLE:
            case BONE_MASS:
                value2View.setText(currentValue != null ? String.format("%.1f", currentValue) : "-");
                break;
            default:
                value2View.setText(currentValue != null ? String.format("%d", currentValue.intValue()) : "-");
                break;
        }
    }

    /**
     * Fetches one page of records at the current cursor and appends them to the list. The cursor
     * moves only when the response reports a next page; a failure only shows a toast and leaves
     * endFlag unset, so a later scroll tries the same page again.
     */
    private void loadRecordsData() {
        if (endFlag) {
            return;
        }
        compositeSubscription.add(
                getBodyCompositionRecords(getNextCursor())
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<BodyCompositionRecords>() {
                            @Override
                            public void onError(final Throwable e) {
                                e.printStackTrace();
                                Toast.makeText(BodyCompositionDataActivity.this, R.string.my_data_empty_data, Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onNext(final BodyCompositionRecords responses) {
                                // A response without records, or with records that all lack
                                // values, shows the empty-data toast; the next-page handling below
                                // still runs in both cases.
                                if (!responses.hasRecords()) {
                                    Toast.makeText(BodyCompositionDataActivity.this, R.string.my_data_empty_data, Toast.LENGTH_SHORT).show();
                                } else {
                                    List<BodyCompositionItem> items = createBodyCompositionItems(responses.getRecordList());
                                    adapter.addAll(items);
                                    if (items.isEmpty()) {
                                        Toast.makeText(BodyCompositionDataActivity.this, R.string.my_data_empty_data, Toast.LENGTH_SHORT).show();
                                    }
                                }
                                if (responses.hasNext()) {
                                    setNextCursor(responses.getNextCursor());
                                }
                                endFlag = !responses.hasNext();
                            }

                            @Override
                            public void onComplete() {

                            }
                        })
        );
    }

    /**
     * The cursor is sent as text, so any value stored in cursor must be a String.
     */
    private Observable<? extends BodyCompositionRecords> getBodyCompositionRecords(final Object start) {
        return FincServiceFactory.getInstance(this).createDietCoachService()
                .getBodyCompositionRecords(
                        BodyCompositionRequestPathConverterKt.toRecordsRequest(dataSourceStatus.getWeight().isFincSmartScale(), bodyComposition.getType()),
                        (String) start);
    }

    /**
     * Turns one page into list rows, putting a month header row before the first record of each
     * month. Records without a value are skipped and do not change the current month. For example,
     * with an empty adapter, points on 30 March, 2 March and 28 February give header March, 30
     * March, 2 March, header February, 28 February.
     */
    private List<BodyCompositionItem> createBodyCompositionItems(List<RecordsDataPoint> response) {
        List<BodyCompositionItem> items = new ArrayList<>();
        if (response.isEmpty()) {
            return items;
        }

        RecordsDataPoint dataPoint = response.get(0);
        LocalDate previousDate = new LocalDate(dataPoint.getMeasuredDate());
        // The first header is skipped when the list's last row already falls in the same year and
        // month as this page's first point, so a month split across two pages gets only one
        // header.
        BodyCompositionItem latestItem = adapter.getLastItemOrNull();
        if (latestItem == null || dataPoint.getMeasuredDate().getYear() != latestItem.time.getYear() || dataPoint.getMeasuredDate().getMonth() != latestItem.time.getMonth()) {
            items.add(new BodyCompositionItem(previousDate, this));
        }
        for (RecordsDataPoint point : response) {
            LocalDate date = new LocalDate(point.getMeasuredDate());
            if (point.getValue() != null) {
                if (date.getYear() != previousDate.getYear() || date.getMonthOfYear() != previousDate.getMonthOfYear()) {
                    items.add(new BodyCompositionItem(date, this));
                }
                items.add(new BodyCompositionItem(bodyComposition.getType(), point, this));
                previousDate = date;
            }
        }

        return items;
    }

    /**
     * The delete call is wrapped in just(0) and flatMap so that the service is created and called
     * on the new thread rather than the main thread. The row is removed only when the server
     * reports success, using the position captured at click time, and the graph is then reloaded
     * to drop the deleted value; errors are only logged.
     */
    private void deleteMyData(final int position, final BodyCompositionItem item) {
        compositeSubscription.add(Observable.just(0).subscribeOn(Schedulers.newThread())
                .flatMap((v) -> FincServiceFactory.getInstance(this).createLifeLogService().deleteBodyCompositionDataSet(item.bodyCompositionDataSetId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<DeleteResponse>() {
                    @Override
                    public void onError(final Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(final DeleteResponse response) {
                        if (response == null) {
                            return;
                        }
                        if (!response.isSuccess()) {
                            return;
                        }
                        adapter.removeMyData(position);
                        loadGraphData();
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * Keeps the field and the graph's period in step before the start date is recomputed from
     * periodDays.
     */
    private void updatePeriodDays(int days) {
        periodDays = days;
        graphView.setPeriodDays(days);
        updateStartDate();
    }

    /**
     * The graph starts periodDays before today; for example with 30 days and today on 31 March the
     * first date is 1 March. The Joda date is converted to a java.time date for the graph.
     */
    private void updateStartDate() {
        LocalDate today = new LocalDate();
        LocalDate startDate = today.minusDays(periodDays);
        graphView.setFirstDate(LegacyLocalDateKt.toJavaLocalDate(startDate));
    }

    /**
     * Disposing first stops pending callbacks from touching views after the binding is released.
     */
    @Override
    protected void onDestroy() {
        compositeSubscription.dispose();
        binding = null;
        super.onDestroy();
    }

    /**
     * The explanation menu appears only for metrics that have a description drawable; returning
     * false shows no menu at all.
     */
    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        if (bodyComposition.getDescriptionDrawableId() != null) {
            getMenuInflater().inflate(R.menu.menu_bodycomposition, menu);
            return super.onCreateOptionsMenu(menu);
        } else {
            return false;
        }
    }

    /**
     * Home closes the screen; the explanation item opens the dialog for this metric with its
     * description drawable.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;

            case R.id.explanation:
                startActivity(BodyCompositionExplanationDialogActivity.createIntent(this, bodyComposition.getType(), bodyComposition.getDescriptionDrawableId()));
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Cursor for the next records request, either the initial timestamp text or the last value set
     * by setNextCursor.
     */
    private Object getNextCursor() {
        return cursor;
    }

    /**
     * Called only when a records response reports a next page, so the last cursor stays in place
     * after the final page.
     */
    private void setNextCursor(Object start) {
        cursor = start;
    }
}
