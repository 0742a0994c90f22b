/*
 * Shows one calendar month of the user's promises, reviews or menstruation cycles, fetched from
 * the diet coach service, with arrow buttons that step back or forward one month. onCreate reads
 * the type extra and picks the title, row layout and adapter. It then calls reloadMyData, which
 * sends the request to one of three loaders; each loader adds its results to the shared adapter on
 * the main thread. Month loads go into loadSubscription, which is cleared before every reload so
 * that a response for a month no longer shown is disposed instead of appending rows. Plan lookup,
 * posting and deleting go into compositeSubscription, and onDestroy disposes both. For cycles, the
 * options menu leads to a confirmation dialog, then the date picker, then a post that reloads the
 * month, and tapping a cycle row offers to delete it.
 */
package jp.co.lanvonor.fincapp.ui.mydata;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AlertDialog;

import com.lanvonor.domain.common.model.FincMenstruations;
import com.lanvonor.domain.common.model.FincMenstruationsCycle;
import com.lanvonor.domain.common.model.FincMenstruationsDate;
import com.lanvonor.domain.common.model.FincMyDataTimeline;
import com.lanvonor.domain.common.model.FincTimelineContent;
import com.lanvonor.domain.common.model.UserSegment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;

import jp.co.lanvonor.fincapp.api.FincServiceFactory;
import jp.co.lanvonor.fincapp.domain.model.CacheMe;
import jp.co.lanvonor.fincapp.domain.network.MeHandler;
import jp.co.lanvonor.fincapp.ui.common.FincDatePickerDialog;
import jp.co.lanvonor.fincapp.ui.concierge.ConciergeUtils;
import jp.co.lanvonor.fincapp.ui.legacy.PostActivity;
import jp.co.lanvonor.fincapp.utils.FincDateUtilsKt;
import jp.co.lanvonor.fincapp.utils.Format;
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedActivity;
import jp.co.fincapp.R;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

/**
 * Lists one month of the user's data. The kind of data comes from the int extra
 * "com.lanvonor.extra.my_data_type": 1 is promises, 2 is reviews and 4 is menstruation cycles. Any
 * other value, including a missing extra (which reads as 0), finishes the activity.
 */
public class MyDataMonthlyActivity extends FincTrackedActivity implements AdapterView.OnItemClickListener {

    /**
     * Set from the intent extra in onCreate; the switch statements in reloadMyData, onItemClick,
     * onCreateOptionsMenu and getPostTypeIntent all branch on it.
     */
    private int myDataType = 0;
    /**
     * Raw adapter whose items are FincTimelineContent rows for promises and reviews, or
     * FincMenstruationsDate.Cycles rows for type 4.
     */
    private ArrayAdapter arrayAdapter;
    private TextView dateText;
    /**
     * Month currently shown. It starts at the current moment and moves by whole months; only its
     * year and month are sent to the service or displayed.
     */
    private DateTime dateTime = DateTime.now();
    /**
     * Holds the plan lookup and the post and delete requests, so changing month does not cancel
     * them. It is null until onCreate assigns it, which must happen before loadPlan adds to it.
     */
    private CompositeDisposable compositeSubscription;
    /**
     * Holds only the load for the month being shown; reloadMyData and postMenstruation clear it
     * before starting a new load.
     */
    private CompositeDisposable loadSubscription = new CompositeDisposable();
    private ProgressBar progressBar;
    /**
     * Last date picked in the date picker, formatted with slashes. It is null until a date is
     * picked, and it is then both the value posted and the date the picker reopens on.
     */
    private String menstruationDate;
    private FincDatePickerDialog datePickerDialog;
    /**
     * User segment from the cached profile. It stays null until loadPlan delivers, and a null
     * value makes showMenuItem return true, because null is not FREE_PLAN.
     */
    private UserSegment type;

    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog
            .OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // DatePicker months are zero-based while Joda months run from 1 to 12, so picking
            // March gives monthOfYear 2 and builds a LocalDate with month 3.
            LocalDate birthDate = new LocalDate(year,
                    monthOfYear + 1,
                    dayOfMonth);
            Date date = birthDate.toDate();

            // Stored before posting so that postMenstruation reads it and onModifyClicked can
            // preselect it next time.
            menstruationDate = FincDateUtilsKt.format(date, MyDataMonthlyActivity.this, Format.YYYYMMDD_SLASH);

            // Posting right away means the date picker's confirmation is the last step of the
            // dialog, picker and post chain.
            postMenstruation();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_data_base);

        dateText = findViewById(R.id.date);
        ListView listView = findViewById(R.id.list_view);
        // The progress view id comes from the R class of another module's package, not from this
        // app's R.
        progressBar = findViewById(com.lanvonor.data.R.id.progress);
        findViewById(R.id.arrow_left_button).setOnClickListener(v -> onArrowLeftButtonClick());
        findViewById(R.id.arrow_right_button).setOnClickListener(v -> onArrowRightButtonClick());

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable
                    .ic_arrow_back_24dp_gray);
        }

        // Must run before loadPlan, which adds its subscription to this container.
        compositeSubscription = new CompositeDisposable();

        // The plan result is delivered on the main thread after onCreate returns, so myDataType is
        // already set when supportInvalidateOptionsMenu rebuilds the menu.
        loadPlan();
        myDataType = getIntent().getIntExtra("com.lanvonor.extra.my_data_type", 0);
        datePickerDialog = new FincDatePickerDialog(this, dateSetListener);

        // -1 means no row layout was chosen. It stays -1 when there is no action bar or when the
        // type is not 1, 2 or 4.
        @LayoutRes int resId = -1;
        if (getSupportActionBar() != null) {
            if (myDataType == 1) {
                getSupportActionBar().setTitle(R.string.dashboard_goal_today);
                resId = R.layout.list_item_my_data_promises;
            } else if (myDataType == 2) {
                getSupportActionBar().setTitle(R.string.my_profile_review_title);
                resId = R.layout.list_item_my_data_reviews;

            } else if (myDataType == 4) {
                getSupportActionBar().setTitle(R.string.mydata_menstruation_period_title);
                resId = R.layout.list_item_my_data_period;
            }
        }
        // Cycles use their own adapter whether or not a layout was chosen, but promises and
        // reviews need the layout picked in the title branch. For example, type 1 with no action
        // bar leaves resId at -1 and the activity finishes.
        if (resId != -1 && myDataType != 4) {
            arrayAdapter = new MyDataTimelineContentAdapter(this, resId);
        } else if (myDataType == 4) {
            arrayAdapter = new MyDataPeriodAdapter(this);
        } else {
            finish();
            return;
        }
        listView.setAdapter(arrayAdapter);

        // Shows the year and month of the current month through the dashboard_date_year_month
        // format string.
        dateText.setText(getDateTimeString(dateTime));

        listView.setOnItemClickListener(this);
        // The spinner stays visible until the loader's onComplete or onError hides it.
        progressBar.setVisibility(View.VISIBLE);
        arrayAdapter.clear();
        reloadMyData();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs when the user comes back from another activity, such as PostActivity, so the shown
        // month is fetched again and newly posted entries appear.
        progressBar.setVisibility(View.VISIBLE);
        arrayAdapter.clear();
        reloadMyData();
    }

    private void reloadMyData() {
        // Disposes any load still running, so its onNext cannot add rows for a different month
        // into the adapter.
        loadSubscription.clear();
        switch (myDataType) {
            // Values 0 and default both finish. onCreate already finishes for these values before
            // this is reached.
            case 0:
                finish();
                break;
            case 2:
                reloadReviewMyData(dateTime);
                break;
            case 1:
                reloadPromisesMyData(dateTime);
                break;
            case 4:
                reloadPeriodMyData(dateTime);
                break;
            default:
                finish();
                break;
        }

    }

    /**
     * Joda clamps the day of month, so the last day of a long month plus one month lands on the
     * last day of the shorter month. This does not matter here because only year and month are
     * read.
     */
    private DateTime plusOneMonthsDateTime(boolean isPlus) {
        return dateTime.plusMonths((isPlus) ? 1 : -1);
    }

    /**
     * Each tap moves one month, updates the label, empties the list and starts a fresh load that
     * replaces any load still running.
     */
    private void onArrowLeftButtonClick() {
        dateTime = plusOneMonthsDateTime(false);
        dateText.setText(getDateTimeString(dateTime));
        progressBar.setVisibility(View.VISIBLE);
        arrayAdapter.clear();
        reloadMyData();
    }

    private void onArrowRightButtonClick() {
        dateTime = plusOneMonthsDateTime(true);
        dateText.setText(getDateTimeString(dateTime));
        progressBar.setVisibility(View.VISIBLE);
        arrayAdapter.clear();
        reloadMyData();
    }

    private String getDateTimeString(DateTime dateTime) {
        return getString(R.string.dashboard_date_year_month
                , dateTime.getYear(), dateTime.getMonthOfYear());
    }

    /**
     * Requests the cycles for the given year and month. A non-empty list is appended to the
     * adapter, which the caller has already emptied. A null or empty list shows the empty-data
     * toast instead. The spinner hides on completion or error, and errors are only logged, so the
     * list stays empty.
     */
    private void reloadPeriodMyData(DateTime dateTime) {
        loadSubscription.add(FincServiceFactory
                .getInstance(this)
                .createDietCoachService()
                .getMenstruationsCycle(dateTime.getYear(), dateTime.getMonthOfYear())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<FincMenstruationsCycle>() {

                    @Override
                    public void onNext(FincMenstruationsCycle menstruationsCycle) {
                        // Only the cycles list is checked for null or empty here.
                        if (menstruationsCycle.menstruationsDate.cycles != null
                                && !menstruationsCycle.menstruationsDate.cycles.isEmpty()) {
                            arrayAdapter.addAll(menstruationsCycle.menstruationsDate.cycles);
                        } else {
                            Toast.makeText(MyDataMonthlyActivity.this, R.string
                                            .mydata_empty_data_title
                                    , Toast.LENGTH_SHORT).show();
                            arrayAdapter.clear();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        progressBar.setVisibility(View.GONE);
                        throwable.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        progressBar.setVisibility(View.GONE);
                    }
                }));
    }

    /**
     * Same flow as the cycle loader, but it fetches promises and appends the timeline entries.
     */
    private void reloadPromisesMyData(DateTime dateTime) {
        loadSubscription.add(FincServiceFactory
                .getInstance(this)
                .createDietCoachService()
                .getPromises(dateTime.getYear(), dateTime.getMonthOfYear())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<FincMyDataTimeline>() {

                    @Override
                    public void onNext(FincMyDataTimeline timelineContents) {
                        if (timelineContents.timeline != null && !timelineContents.timeline.isEmpty()) {
                            arrayAdapter.addAll(timelineContents.timeline);
                        }else {
                            Toast.makeText(MyDataMonthlyActivity.this, R.string
                                            .mydata_empty_data_title
                                    , Toast.LENGTH_SHORT).show();
                            arrayAdapter.clear();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        progressBar.setVisibility(View.GONE);
                        throwable.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        progressBar.setVisibility(View.GONE);
                    }
                }));
    }

    /**
     * Same flow as the promise loader, but it requests reviews instead.
     */
    private void reloadReviewMyData(DateTime dateTime) {
        loadSubscription.add(FincServiceFactory
                .getInstance(this)
                .createDietCoachService()
                .getReviews(dateTime.getYear(), dateTime.getMonthOfYear())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<FincMyDataTimeline>() {

                    @Override
                    public void onNext(FincMyDataTimeline timelineContents) {
                        if (timelineContents.timeline != null && !timelineContents.timeline.isEmpty()) {
                            arrayAdapter.addAll(timelineContents.timeline);
                        }else {
                            Toast.makeText(MyDataMonthlyActivity.this, R.string
                                            .mydata_empty_data_title
                                    , Toast.LENGTH_SHORT).show();
                            arrayAdapter.clear();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        progressBar.setVisibility(View.GONE);
                        throwable.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        progressBar.setVisibility(View.GONE);
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        // Disposing both containers stops pending callbacks from touching views after the activity
        // is gone.
        compositeSubscription.dispose();
        loadSubscription.dispose();
        super.onDestroy();
    }

    /**
     * postedOn is parsed by Joda as an ISO date so the confirmation message can show year, month
     * and day. The row position is passed along.
     */
    private void confirmDeleteMenstruation(String postedOn, int position) {
        // The ISO date string from the row is split into year, month and day, which fill the three
        // arguments of the delete message.
        LocalDate localDate = new
                LocalDate(postedOn);
        int yearOfEra = localDate.getYear();
        int monthOfYear = localDate.getMonthOfYear();
        int dayOfMonth = localDate.getDayOfMonth();
        new AlertDialog.Builder(this)
                .setTitle(R.string.dashboard_menstruation_delete_title)
                .setMessage(getString(R.string.dashboard_period_delete_message, yearOfEra, monthOfYear, dayOfMonth))
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only OK sends the delete; the cancel listener does nothing and just lets
                        // the dialog close.
                        deleteMenstruation(postedOn, position);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .show();
    }

    private void deleteMenstruation(String postedOn, int position) {
        // Added to compositeSubscription rather than loadSubscription, so a month change or reload
        // does not cancel a delete that is in flight.
        compositeSubscription.add(FincServiceFactory
                .getInstance(this)
                .createDietCoachService()
                .deleteMenstruations(postedOn)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<FincMenstruations>() {

                    @Override
                    public void onNext(FincMenstruations menstruations) {

                        // The item is looked up by its date, since the list may have changed.
                        for (int i = 0; i < arrayAdapter.getCount(); i++) {
                            // Only the first row whose date equals postedOn is removed. If no row
                            // matches, for example because another month is now shown, nothing is
                            // removed.
                            Object item = arrayAdapter.getItem(i);
                            if (item instanceof FincMenstruationsDate.Cycles
                                    && postedOn.equals(((FincMenstruationsDate.Cycles) item).date)) {
                                arrayAdapter.remove(item);
                                break;
                            }
                        }
                        arrayAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    @Override
    public void onItemClick(final AdapterView parent, View view, int position, long id) {
        // Rows are read from the adapter, so a position past its items gives no row and returns
        // early.
        final Object item = arrayAdapter.getItem(position);
        if (item == null) return;
        switch (myDataType) {
            case 2: {
                // A review row opens PostActivity in review mode on that entry's date. Rows that
                // have no object or no date do nothing.
                if (item instanceof FincTimelineContent) {
                    FincTimelineContent timelineContent = (FincTimelineContent) item;
                    if (timelineContent.getObject() != null && timelineContent.getObject().getDate() != null) {
                        startActivity(PostActivity.createIntent(
                                MyDataMonthlyActivity.this,
                                "review",
                                new DateTime(timelineContent.getObject().getDate()).toDate()));
                    }
                }
                break;
            }
            case 1: {
                if (item instanceof FincTimelineContent) {
                    FincTimelineContent timelineContent = (FincTimelineContent) item;
                    if (timelineContent.getObject() != null && timelineContent.getObject().getDate() != null) {
                        startActivity(PostActivity.createIntent(
                                MyDataMonthlyActivity.this,
                                "promise",
                                new DateTime(timelineContent.getObject().getDate()).toDate()));
                    }
                }
                break;
            }
            case 4: {
                // Tapping a cycle row asks whether to delete the cycle that starts on that row's
                // date.
                confirmDeleteMenstruation(((FincMenstruationsDate.Cycles) item).date, position);
                break;
            }
        }
    }

    private void onModifyClicked() {
        // The first time, the picker opens at its default date. After a date has been picked, it
        // reopens on that date.
        if (TextUtils.isEmpty(menstruationDate)) {
            datePickerDialog.show();
        } else {
            datePickerDialog.show(menstruationDate);
        }
    }

    private void postMenstruation() {
        compositeSubscription.add(FincServiceFactory
                .getInstance(this)
                .createDietCoachService()
                .postMenstruations(menstruationDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<FincMenstruations>() {

                    @Override
                    public void onNext(FincMenstruations menstruations) {
                        // After a successful post, the current load is dropped, the list is
                        // emptied and the shown month is reloaded, whatever month the posted date
                        // falls in.
                        loadSubscription.clear();
                        arrayAdapter.clear();
                        arrayAdapter.notifyDataSetChanged();
                        reloadPeriodMyData(dateTime);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Cycles get the modify menu. Other types get the graph menu unless the user is on the free
     * plan. loadPlan rebuilds the menu once the segment is known.
     */
    @Override public boolean onCreateOptionsMenu(Menu menu) {
        if (myDataType == 4)
            getMenuInflater().inflate(R.menu.menu_modify, menu);
        else if (showMenuItem())
            getMenuInflater().inflate(R.menu.menu_mydata_graph, menu);
        return super.onCreateOptionsMenu(menu);
    }

    private boolean showMenuItem() {
        return type != UserSegment.FREE_PLAN;
    }

    /**
     * Errors are ignored, so type stays null and the graph menu stays available.
     */
    private void loadPlan() {
        compositeSubscription.add(MeHandler
                .getCacheMe(this)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<CacheMe>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(CacheMe cacheMe) {
                        setType(cacheMe.getUserSegment());
                        supportInvalidateOptionsMenu();
                    }
                }));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.post:
                // Opens a new promise or review dated today, as built by getPostTypeIntent.
                startActivity(getPostTypeIntent());
                return true;
            case R.id.menu_modify:
                inputMenstruationPeriod();
                return true;
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private Intent getPostTypeIntent() {
        Intent intent;
        switch (myDataType) {
            case 1:
                intent = PostActivity
                        .createIntent(this, "promise", new Date());
                break;
            case 2:
                intent = PostActivity
                        .createIntent(this, "review", new Date());
                break;
            default:
                // Any type other than 1 or 2 reaches this branch.
                throw  new IllegalArgumentException(myDataType + " is not allowed here.");

        }
        return intent;
    }

    private void inputMenstruationPeriod() {
        // Posting a cycle always goes through the confirmation dialog first.
        menstruationOneMoreCheckDialog();
    }

    private void menstruationOneMoreCheckDialog() {
        new AlertDialog
                .Builder(this)
                .setTitle(R.string.dashboard_menstruation_start_title)
                .setMessage(R.string.dashboard_menstruation_start_message)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onModifyClicked();
                    }
                })
                .setNegativeButton(android.R.string.no, null)
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The concierge handling runs first. After that, request 1004 without a next-action deep
        // link restarts the cycle input flow.
        ConciergeUtils.onActivityResult(this, requestCode, resultCode, data);

        if (requestCode == 1004 && !ConciergeUtils.hasNextActionDeepLink(data)) {
            inputMenstruationPeriod();

        }
    }

    @Override
    public String getTrackingName() {
        return "MY_DATA_MONTHLY";
    }

    /**
     * Called from the loadPlan callback just before the menu is rebuilt.
     */
    public void setType(UserSegment type) {
        this.type = type;
    }
}
