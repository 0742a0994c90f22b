/*
 * Shows a step screen with a graph over a chosen period and a paged list of daily records, both
 * loaded through GraphDataApiSelector for the step source picked in the toolbar spinner. Picking a
 * source clears the list, may open a Fitbit or Google Fit login screen, and starts or stops the
 * on-device step recording services. A successful login result then reloads both views. Loads run
 * on the io scheduler and deliver on the main thread, all held in one CompositeDisposable that
 * onDestroy disposes. For on-device sources, today's server value is topped up with steps counted
 * locally since the start of today.
 */
package jp.co.lanvonor.fincapp.ui.mydata.step;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.lanvonor.domain.common.model.FincDataSources;
import com.lanvonor.domain.common.model.FincStepsDataPoint;
import com.lanvonor.domain.common.model.FincStepsGraphInterface;
import com.lanvonor.domain.common.model.v3.FincStepsCountsInterface;
import com.lanvonor.domain.lifelogdatasource.LifelogDataSource;

import dagger.android.AndroidInjection;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

import javax.inject.Inject;

import jp.co.lanvonor.fincapp.databinding.ActivityMyDataStepsWithGraphBinding;
import jp.co.lanvonor.fincapp.databinding.ViewDashboardTimePeriodBinding;
import jp.co.lanvonor.fincapp.domain.DomainRegistry;
import jp.co.lanvonor.fincapp.domain.model.datalinkage.DataLinkageDataSourceSelectionStatus;
import jp.co.lanvonor.fincapp.domain.model.datalinkage.DataLinkageSourceSelectionViewModel;
import jp.co.lanvonor.fincapp.domain.model.datalinkage.DataSourceSelectionData;
import jp.co.lanvonor.fincapp.repositry.FincChunkStepCountRepository;
import jp.co.lanvonor.fincapp.services.step.StepRecordingFitSensorsApiService;
import jp.co.lanvonor.fincapp.services.step.StepRecordingJobService;
import jp.co.lanvonor.fincapp.services.step.StepRecordingService;
import jp.co.lanvonor.fincapp.ui.mydata.lifelog.FitbitConnectionClientActivity;
import jp.co.lanvonor.fincapp.ui.mydata.lifelog.GoogleFitConnectionClientActivity;
import jp.co.lanvonor.fincapp.ui.mydata.lifelog.GraphDataApiSelector;
import jp.co.lanvonor.fincapp.ui.mydata.lifelog.LifeLogDataSourceSettingSelectionSpinner;
import jp.co.lanvonor.fincapp.utils.ActivityUtils;
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedActivity;
import jp.co.lanvonor.sensors.steps.StepSensorFacade;
import jp.co.lanvonor.sensors.steps.model.ChunkStepCount;
import jp.co.lanvonor.sensors.steps.util.DateUtils;
import jp.co.lanvonor.sensors.steps.util.StepNotificationPreference;
import jp.co.fincapp.R;

/**
 * 歩数情報のアクティビティ<br>
 * {@link FincTrackedActivity}
 */
public class StepsActivity extends FincTrackedActivity
        implements LifeLogDataSourceSettingSelectionSpinner.OnDataSourceSelectListener,
        DataLinkageSourceSelectionViewModel.OnChangeState {

    /**
     * Request codes for startActivityForResult; onActivityResult switches on the first two to tell
     * a Fitbit login result from a Google Fit one.
     */
    private final int REQUEST_CODE_FITBIT_CLIENT = 0;
    private final int REQUEST_CODE_GOOGLE_FIT_CLIENT = 1;
    private final int REQUEST_CODE_FINC_BAND = 2;
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    LifeLogDataSourceSettingSelectionSpinner titleSpinner;
    RadioButton curSelected;
    private ActivityMyDataStepsWithGraphBinding binding;
    StepListViewModel viewModel;

    /**
     * Starts true so scroll events cannot request page 2 before the first page arrives; cleared
     * when a page is delivered and set again when the next page is requested.
     */
    private boolean isLoading = true;
    /**
     * Next-page token from the latest response, sent with the next page request; set to null
     * before each reload after a source change or login.
     */
    private String cursor = null;
    /**
     * Page number sent with each list request, raised by one by the scroll listener for each extra
     * page.
     */
    private int currentPage = 1;
    private StepsAdapter adapter;
    private DataLinkageDataSourceSelectionStatus dataLinkageDataSourceSelectionStatus;
    private DataLinkageSourceSelectionViewModel dataLinkageSourceSelectionViewModel;
    private GraphDataApiSelector graphDataApiSelector;
    /**
     * Set once any page returns a non-null step list and never cleared, so after that the
     * empty-data toast is not shown.
     */
    private boolean hasFiNCBandData = false;
    private CompositeDisposable compositeSubscription;
    /**
     * The graph load in flight, kept so a new period choice can remove it from
     * compositeSubscription, which disposes it, before the next load starts.
     */
    private Disposable graphSubscription;
    /**
     * Days covered by the graph: 10, 30, 90, 366 or 1096, as set by setPeriod.
     */
    private int periodDays = 10;
    /**
     * True once a page reports no next page; the scroll listener then stops asking for more.
     */
    private boolean endOfThePage;

    /**
     * Graph values keyed by date and kept in date order by the TreeMap; each value is that day's
     * steps divided by the graph's upside.
     */
    private TreeMap<LocalDate, Float> dataPoints = new TreeMap<>();
    private DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    public static Intent createIntent(Context context) {
        return new Intent(context, StepsActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate, the usual dagger-android order, so
        // viewModelFactory is already set when the view model is obtained below.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        binding = ActivityMyDataStepsWithGraphBinding.inflate(getLayoutInflater());
        ViewDashboardTimePeriodBinding timePeriodBinding = binding.stepsTimePeriodView;

        setContentView(binding.getRoot());

        viewModel = new ViewModelProvider(this, viewModelFactory).get(StepListViewModel.class);
        // Any emission only reveals the graph containers; the emitted value is not read.
        viewModel.getDataSourceConnection().observe(this, stepListGraphDataSourceConnection -> {
            showGraphViews();
        });
        compositeSubscription = new CompositeDisposable();

        // titleSpinner is assigned here and must exist before setSpinner runs at the end of
        // onCreate.
        ActivityUtils.INSTANCE.initTitleToolbar(this, R.string.my_profile_steps_title, true)
                .addView(titleSpinner = new LifeLogDataSourceSettingSelectionSpinner(this));

        binding.header1.setText(R.string.average_steps_label);
        binding.unit1.setText(R.string.dashboard_step_counts_steps_per_day);

        binding.header3.setText(R.string.sum_steps_label);
        binding.unit3.setText(R.string.dashboard_step_counts_steps);


        // 10d, 30d, 90d, 366d, 1096d
        for (RadioButton btn : Arrays.asList(new RadioButton[]{
                timePeriodBinding.days10,
                timePeriodBinding.days30,
                timePeriodBinding.days90,
                timePeriodBinding.days366,
                timePeriodBinding.days1096
        })) {
            // A period button changes periodDays and reloads only the graph; the list is left as
            // it is.
            btn.setOnClickListener(view -> {
                setPeriod(btn);
                loadGraphViewData();
            });
        }

        // The selector gets this same status object, so the selection that loadRecordData reloads
        // from local storage is the one the graph and list requests see.
        dataLinkageDataSourceSelectionStatus = new DataLinkageDataSourceSelectionStatus(this);
        graphDataApiSelector = new GraphDataApiSelector(this, dataLinkageDataSourceSelectionStatus);

        // ListViewがスクロールまで来ているかチェック
        binding.mainListInActivity.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (endOfThePage) {
                    return;
                }

                if (isFinishing()) {
                    return;
                }

                if (adapter == null) {
                    return;
                }

                // True once the last visible row reaches the last item; for example, row 10 first
                // with 8 visible and 18 in total gives 18 >= 18.
                boolean loadMore = firstVisibleItem + visibleItemCount >= totalItemCount;

                // isLoading keeps repeated onScroll calls from requesting the same page again
                // while it is still loading.
                if (!isLoading && loadMore) {
                    currentPage++;
                    isLoading = true;
                    loadRecordData(currentPage, cursor, false);
                }
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                //NOP
            }
        });
        // Runs last because it needs both titleSpinner and dataLinkageDataSourceSelectionStatus,
        // created above.
        setSpinner();
    }

    /**
     * Maps the pressed button's id to a day count; an unknown id falls back to 10.
     */
    private void setPeriod(RadioButton btn) {
        curSelected = btn;
        switch (btn.getId()) {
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
    }

    /**
     * Loads list page 1 and the graph; isReVisible is passed as isApiAccess, so true also posts
     * the source selection to the server.
     */
    private void refreshView(boolean isReVisible) {
        loadRecordData(1, cursor, isReVisible);
        loadGraphViewData();
    }

    @Override
    protected void onDestroy() {
        binding = null;
        compositeSubscription.dispose();
        super.onDestroy();
    }

    /**
     * Shows progress, replaces any earlier graph load with one for periodDays, and also starts the
     * step-count upload; progress is hidden on success, on error and on completion.
     */
    private void loadGraphViewData() {
        binding.progress.setVisibility(View.VISIBLE);

        if (graphSubscription != null) {
            compositeSubscription.remove(graphSubscription);
        }
        // just(0) only starts the chain on the io scheduler; flatMap replaces the 0 with the
        // selector's request for the period.
        graphSubscription =
                Observable.just(0)
                        .subscribeOn(Schedulers.io())
                        // data load
                        .flatMap(graphDataApiSelector.getStepsCountGraphFunc(periodDays))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<FincStepsGraphInterface>() {
                            @Override
                            public void accept(FincStepsGraphInterface data) {
                                binding.progress.setVisibility(View.GONE);
                                readData(data);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                binding.progress.setVisibility(View.GONE);
                                throwable.printStackTrace();
                            }
                        }, new Action() {
                            @Override
                            public void run() {
                                binding.progress.setVisibility(View.GONE);
                            }
                        });
        compositeSubscription.add(graphSubscription);

        // The upload is fire-and-forget: its result goes to ignoreResult and errors are only
        // printed.
        compositeSubscription.add(
                FincChunkStepCountRepository.INSTANCE.postStepCountsIfNeeded(this)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(StepsActivity::ignoreResult, Throwable::printStackTrace)
        );
    }

    /**
     * Empty consumer, used as a method reference to discard the upload result.
     */
    private static void ignoreResult(Object result) {
    }

    /**
     * 本日のステップ数の反映(ローカルのデータが多ければ差分を加える)<br>
     * プロットする(一度古いデータはクリアする)<br>
     */
    private void readData(FincStepsGraphInterface data) {
        drawGraph(data);
        // The last entry of stepsCounts is treated as today's server count; the header total adds
        // the local surplus, e.g. total 50,000, today 3,000 and local 4,200 give 51,200.
        int stepCount = data.stepsCounts().get(data.stepsCounts().size() - 1).step;

        int plusSteps = diffToLocalTodayCount(stepCount);
        updateHeaderValues(data.getAverageStepsCounts(), data.getTotalStepsCounts() + plusSteps);
    }

    /**
     * Sums the locally recorded chunks since the start of today and returns how far that exceeds
     * stepCount, never below zero; for example, chunks 1,200 and 800 against 1,500 give 500, and
     * against 2,500 give 0. A null chunk list gives 0.
     */
    private int diffToLocalTodayCount(int stepCount) {
        // todays, plus today's steps
        List<ChunkStepCount> chunksInToday = StepSensorFacade.getChunkStepsSince(getApplicationContext(), DateUtils.INSTANCE.getStartOfToday());
        if (chunksInToday == null) return 0;
        int todaysSteps = 0;
        for (int i = 0; i < chunksInToday.size(); i++) {
            ChunkStepCount chunk = chunksInToday.get(i);
            todaysSteps += chunk.getSteps();
        }
        int diffToday = todaysSteps - stepCount;
        return (diffToday >= 0) ? diffToday : 0;
    }

    /**
     * Rebuilds dataPoints from the last periodDays entries, each scaled by the upside and today's
     * topped up with local steps; for example, 6,500 steps with upside 10,000 plot as 0.65. The
     * point count is periodDays*5/4 in integer math: 10 gives 12, 30 gives 37.
     */
    private void drawGraph(FincStepsGraphInterface data) {
        if (dataPoints == null) return;
        if (data == null) return;
        dataPoints.clear();

        List<FincStepsDataPoint> stepsDataPoints = getStepsCountsByPeriod(data, periodDays);
        for (FincStepsDataPoint dp : stepsDataPoints) {
            LocalDate key = LocalDate.parse(dp.date);
            float value;
            if (key.isEqual(LocalDate.now())) {
                value = (float) (dp.getStep() + diffToLocalTodayCount(dp.getStep())) / data.getUpside();
            } else {
                value = (float) dp.getStep() / data.getUpside();
            }
            this.dataPoints.put(key, value);
        }

        binding.graphView.setDataPoints(this.dataPoints);
        binding.graphView.setPointCount(periodDays * 5 / 4);
        binding.graphView.setMaxValue(data.getUpside());

        // Both read the freshly filled map, so they must run after it is rebuilt.
        updateStartDate();
        updateMaxValue();
    }

    /**
     * The first date is today minus periodDays; it is set only when there are points to plot.
     */
    private void updateStartDate() {
        if (!dataPoints.isEmpty()) {
            LocalDate startDate = LocalDate.now().minusDays(periodDays);
            binding.graphView.setFirstDate(startDate);
        }
    }

    /**
     * Sets the graph target to the largest scaled value, found by sorting a copy ascending and
     * taking the last; for example, 0.4, 0.9 and 0.65 give 0.9.
     */
    private void updateMaxValue() {

        if (dataPoints == null) {
            return;
        }

        if (!dataPoints.isEmpty()) {
            Collection<Float> floatList = dataPoints.values();
            List<Float> floats = new ArrayList<>();
            floats.addAll(floatList);
            Collections.sort(floats);
            int max = floats.size() - 1;
            binding.graphView.setTarget(floats.get(max));
        }
    }

    /**
     * Walks backward from the last entry to collect `limit` entries, then reverses them to oldest
     * first; for example, 12 entries with limit 10 give indices 2 to 11. An empty input gives an
     * empty list.
     */
    private List<FincStepsDataPoint> getStepsCountsByPeriod(FincStepsGraphInterface data, int limit) {
        int index = data.stepsCounts().size() - 1;
        List<FincStepsDataPoint> ret = new ArrayList<>();
        if (data.stepsCounts().size() == 0) return ret;
        for (int dataPointIndex = 0; dataPointIndex < limit; dataPointIndex++) {
            ret.add(data.stepsCounts().get(index));
            index--;
        }
        Collections.reverse(ret);
        return ret;
    }

    /**
     * 歩数の記録をページ単位で取得<br>
     * 本日分はローカルの歩数との差分を加える<br>
     * isApiAccess が true ならデータソースの選択を送信する<br>
     **/
    private void loadRecordData(int currentPage, String cursor, boolean isApiAccess) {
        binding.progress.setVisibility(View.VISIBLE);
        // Refreshes the shared selection from local storage before the request is built and before
        // the Fitbit or Google Fit check below reads it.
        dataLinkageDataSourceSelectionStatus.loadLocalStorageData();
        compositeSubscription.add(
                Observable.just(0)
                        .subscribeOn(Schedulers.io())
                        // data load
                        .flatMap(graphDataApiSelector.getStepsFunc(currentPage, cursor))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<FincStepsCountsInterface>() {
                            @Override
                            public void accept(FincStepsCountsInterface data) {
                                // Paging state is updated before the early return below, so the
                                // cursor and end flag advance even when the toast path is taken.
                                isLoading = false;
                                endOfThePage = !data.hasNext();
                                StepsActivity.this.cursor = data.getNextCursor();
                                if (data.getSteps() != null) {
                                    hasFiNCBandData = true;
                                }
                                if (hasFiNCBandData == false) {
                                    Toast.makeText(StepsActivity.this, R.string.mydata_empty_data_title, Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                LocalDate today = LocalDate.now();
                                List<FincStepsDataPoint> dataPoints = data.getSteps();
                                DataSourceSelectionData selected = dataLinkageDataSourceSelectionStatus.getStep();

                                // add local storage
                                if (!selected.isFitbit() && !selected.isGoogleFit()) {
                                    for (int i = 0; i < dataPoints.size(); i++) {
                                        FincStepsDataPoint hoge = dataPoints.get(i);
                                        LocalDate d = LocalDate.parse(hoge.date);

                                        if (d.equals(today)) {
                                            dataPoints.remove(i);
                                            int enhanceStepsCount = hoge.step;
                                            int plusSteps = diffToLocalTodayCount(enhanceStepsCount);
                                            enhanceStepsCount += plusSteps;
                                            FincStepsDataPoint fincStepsDataPoint = new FincStepsDataPoint(hoge.date, enhanceStepsCount, enhanceStepsCount);
                                            dataPoints.add(0, fincStepsDataPoint);
                                            break;
                                        }
                                    }
                                }
                                // The first page after a reset builds a new adapter around this
                                // list; later pages are appended to it.
                                if (adapter == null) {
                                    adapter = new StepsAdapter(StepsActivity.this, dataPoints);
                                    binding.mainListInActivity.setAdapter(adapter);
                                } else {
                                    adapter.addAll(dataPoints);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                throwable.printStackTrace();
                                binding.progress.setVisibility(View.GONE);
                            }
                        }, new Action() {
                            @Override
                            public void run() {
                                binding.progress.setVisibility(View.GONE);
                            }
                        }));
        // Only refreshes after a source change or login pass true; paging passes false, so the
        // selection is not posted again while scrolling. The post's onNext and onComplete do
        // nothing.
        if (!isApiAccess) {
            return;
        }
        compositeSubscription.add(
                DomainRegistry.networkRepository()
                        .postDataSources(dataLinkageDataSourceSelectionStatus)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<FincDataSources>() {
                            @Override
                            public void onNext(FincDataSources fincDataSources) {

                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                            }

                            @Override
                            public void onComplete() {

                            }
                        }));
    }

    /**
     * "%,d" adds grouping separators in the default locale, e.g. 12345 becomes "12,345".
     */
    private void updateHeaderValues(int average, int total) {
        binding.value1.setText(String.format("%,d", average));
        binding.value3.setText(String.format("%,d", total));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the steps selection view model on the shared status and registers this activity as
     * its state listener (onChangeCurrentSelected) and as the spinner's selection listener, then
     * gives both to the spinner with its layouts.
     */
    private void setSpinner() {
        dataLinkageSourceSelectionViewModel = DataLinkageSourceSelectionViewModel.
                createStepsSelectionViewModel(this, dataLinkageDataSourceSelectionStatus);
        dataLinkageSourceSelectionViewModel.setOnChangeState(this);

        titleSpinner.setOnDataSourceSelectionListener(this);

        titleSpinner.set(dataLinkageDataSourceSelectionStatus,
                dataLinkageSourceSelectionViewModel, R.layout.view_spinner_data_source_mydata,
                R.layout.view_spinner_drop_down_data_source_mydata);
    }

    /**
     * Codes 1 and 6 are on-device sources and reload at once; 2 (Fitbit) and 3 (Google Fit) wait
     * for the login result in onActivityResult; any other code throws. Then, for on-device
     * sources, the recording services follow the two notification preferences.
     */
    @Override
    public void onDataSourceSelected(String encryptPatientId, DataSourceSelectionData dataSelected) {
        int dataSource = dataSelected.getDataSource();
        // Clears the list first so the next page builds a new adapter instead of appending to the
        // previous source's rows.
        resetAdapter();
        switch (dataSource) {
            case 1:
            case 6:
                viewModel.getDataSourceConnection(LifelogDataSource.DEVICE_DEFAULT, false);
                dataLinkageDataSourceSelectionStatus.storeLocalStorage();
                cursor = null;
                refreshView(true);
                StepRecordingJobService.schedule(this);
                StepRecordingJobService.start(this);
                break;
            case 2:
                viewModel.getDataSourceConnection(LifelogDataSource.FITBIT, false);
                startActivityForResult(FitbitConnectionClientActivity.createIntent(this, encryptPatientId), REQUEST_CODE_FITBIT_CLIENT);
                break;
            case 3:
                viewModel.getDataSourceConnection(LifelogDataSource.GOOGLE_FIT, false);
                Intent intent = GoogleFitConnectionClientActivity.createIntent(this);
                startActivityForResult(intent, REQUEST_CODE_GOOGLE_FIT_CLIENT);
                break;
            default:
                throw new IllegalStateException("selected state is invalid: " + dataSelected.getDataSource());
        }
        if (isDeviceSensor(dataSource)) {
            StepNotificationPreference preference = new StepNotificationPreference(this);

            boolean enabledNotify = preference.getStepNotificationSettingBoolean();
            boolean enabledSensor = preference.getSensorApiSettingBoolean();

            // With notifications and the sensor API both on, StepRecordingService stops and the
            // job service runs; with notifications only, the Fit sensors service stops instead;
            // with notifications off, the job is cancelled and both services stop.
            if (enabledNotify && enabledSensor) {
                StepRecordingService.stop(this);
                StepRecordingJobService.schedule(this);
                StepRecordingJobService.start(this);
            } else if (enabledNotify) {
                StepRecordingFitSensorsApiService.stop(this);
                StepRecordingJobService.schedule(this);
                StepRecordingJobService.start(this);
            } else {
                StepRecordingJobService.cancel(this);
                StepRecordingService.stop(this);
                StepRecordingFitSensorsApiService.stop(this);
            }
        } else {
            // Fitbit and Google Fit sources stop all on-device recording.
            stopDeviceSensorStepTasks();
        }
    }


    /**
     * Stops both recording services and cancels the scheduled job.
     */
    private void stopDeviceSensorStepTasks() {
        StepRecordingService.stop(this);
        StepRecordingFitSensorsApiService.stop(this);
        StepRecordingJobService.cancel(this);
    }

    /**
     * Fitbit 2 and Google Fit 100 mean login succeeded: the selection is stored, the cursor is
     * cleared and both views reload with the selection posted. Fitbit 3 and Google Fit 101 reset
     * the selection to its default; other codes are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_FITBIT_CLIENT:
                switch (resultCode) {
                    case 2:
                        //ログインOK
                        dataLinkageDataSourceSelectionStatus.storeLocalStorage(); // ステップデバイス選択の保存
                        cursor = null;
                        refreshView(true);
                        break;
                    case 3:
                        //ログインしない場合
                        dataLinkageSourceSelectionViewModel.setDataSourceSelectionDataToDefault();
                        break;
                }
                break;
            case REQUEST_CODE_GOOGLE_FIT_CLIENT:
                switch (resultCode) {
                    case 100:
                        //ログインOK
                        dataLinkageDataSourceSelectionStatus.storeLocalStorage(); // ステップデバイス選択の保存
                        cursor = null;
                        refreshView(true);
                        break;
                    case 101:
                        //ログインしない場合
                        dataLinkageSourceSelectionViewModel.setDataSourceSelectionDataToDefault();
                        break;
                }
                break;
        }
    }

    /**
     * Clears both the list view's adapter and the field, so the next delivered page creates a
     * fresh adapter.
     */
    private void resetAdapter() {
        binding.mainListInActivity.setAdapter(null);
        adapter = null;
    }

    private void showGraphViews() {
        binding.graphViewContainer.setVisibility(View.VISIBLE);
        binding.graphHeaderContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Called by the selection view model; mirrors its current position onto the spinner.
     */
    @Override
    public void onChangeCurrentSelected(int position) {
        titleSpinner.setSelection(position);
    }

    /**
     * Same two codes as the first case in onDataSourceSelected, the sources treated as on-device
     * counting.
     */
    private boolean isDeviceSensor(int dataSource) {
        return dataSource == 6 ||
                dataSource == 1;
    }

    @Override
    public String getTrackingName() {
        return "MY_DATA_STEPS";
    }
}
