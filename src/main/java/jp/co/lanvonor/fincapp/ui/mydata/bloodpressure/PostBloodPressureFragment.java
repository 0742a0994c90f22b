/*
 * Provides a screen for entering a new blood pressure reading or editing a passed-in one, then
 * sending it to the server. onAttach requires the host to implement OnCompletedListener, and
 * onViewCreated loads remembered default values, picks the record to edit or builds a new one, and
 * hands it to initialize to fill the views. The date, time and number pickers all write into the
 * one shared userBloodPressure field. postBloodPressure saves the current values as next defaults,
 * sends a POST when the record has no id or a PATCH when it has one, and reports the server's
 * first error or calls onCompleted on success. isPatch decides whether the date and time-of-day
 * controls can be edited.
 */
package jp.co.lanvonor.fincapp.ui.mydata.bloodpressure;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import com.lanvonor.domain.common.model.FincUserBloodPressure;
import com.lanvonor.domain.common.model.FincUserBloodPressure.UserBloodPressure;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import jp.co.lanvonor.fincapp.api.FincServiceFactory;
import jp.co.lanvonor.fincapp.databinding.FragmentPostBloodPressureBinding;
import jp.co.lanvonor.fincapp.domain.model.UserBloodPressureModel;
import jp.co.lanvonor.fincapp.ui.common.FincDatePickerDialog;
import jp.co.lanvonor.fincapp.ui.common.FincNumberPickerDialog;
import jp.co.lanvonor.fincapp.ui.common.FincTimePickerDialog;
import jp.co.lanvonor.fincapp.ui.common.FincValidationButton;
import jp.co.lanvonor.fincapp.ui.concierge.ConciergeUtils;
import jp.co.lanvonor.fincapp.utils.FincDateUtilsKt;
import jp.co.lanvonor.fincapp.utils.Format;
import jp.co.lanvonor.fincapp.utils.OldFincDateUtils;
import jp.co.fincapp.R;

import org.joda.time.DateTime;

public class PostBloodPressureFragment extends Fragment {

    /**
     * Pattern "HH" gives hours 0 to 23, so midnight shows as 00:00. Locale.ENGLISH
     * keeps the digits ASCII whatever the device locale.
     */
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.ENGLISH);

    /**
     * Holds the post subscription so onDestroy can dispose it and stop callbacks that would touch
     * the view after teardown.
     */
    private final CompositeDisposable compositeSubscription = new CompositeDisposable();
    private OnCompletedListener onCompletedListener;
    private FincDatePickerDialog datePickerDialog;
    /**
     * Starting values for a new record; loadLastInputDefaultValue replaces them with the last
     * values sent, so 120 and 80 only apply when nothing is stored yet.
     */
    private int defaultSystolicBloodPressureValue = 120;
    private int defaultDiastolicBloodPressureValue = 80;
    /**
     * Stays true when a record comes in through the arguments; onViewCreated sets it false only
     * when it has to build a new record, which makes the date and time of day editable.
     */
    private boolean isPatch = true;
    /**
     * The record every picker and listener edits in place; it is also what gets posted, so it must
     * be assigned in onViewCreated before any picker is used.
     */
    private UserBloodPressure userBloodPressure;
    private FragmentPostBloodPressureBinding binding;

    private final DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(userBloodPressure.getMeasuredAtCalendar().getTime());
            // Only year, month and day are set. Hour, minute and second keep the stored
            // measured-at time chosen earlier.
            calendar.set(year, monthOfYear, dayOfMonth);
            // A date later than this calendar is replaced by it, so the shown date and the stored
            // time both take its value, not just the day.
            Calendar currentCalendar = OldFincDateUtils.INSTANCE.getCalendar();
            if (calendar.after(currentCalendar)) {
                calendar = currentCalendar;
            }
            // Calendar months are 0-based, so month index 0 is shown as 1.
            binding.date.setText(String.format("%d/%d/%d", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)));
            userBloodPressure.setMeasuredAt(calendar);
        }
    };

    private final TimePickerDialog.OnTimeSetListener timeSetListener = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            // Starts from the current clock, so the seconds and milliseconds of the result are
            // those of the moment the time was picked; only date, hour and minute come from the
            // record and the picker.
            Calendar c = Calendar.getInstance();
            c.set(userBloodPressure.getMeasuredAtCalendar().get(Calendar.YEAR),
                    userBloodPressure.getMeasuredAtCalendar().get(Calendar.MONTH),
                    userBloodPressure.getMeasuredAtCalendar().get(Calendar.DAY_OF_MONTH),
                    hourOfDay,
                    minute);
            binding.bloodPressureCalculationHour.setText(timeFormat.format(c.getTime()));
            userBloodPressure.setMeasuredAt(c);
        }
    };

    /**
     * Passes the record through a Serializable argument; null produces a new blank record in
     * onViewCreated.
     */
    public static PostBloodPressureFragment newInstance(UserBloodPressure userBloodPressure) {
        Bundle bundle = new Bundle();
        PostBloodPressureFragment fragment = new PostBloodPressureFragment();
        bundle.putSerializable("userBloodPressure", userBloodPressure);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OnCompletedListener, because a successful post calls it without
        // a null check; any other host fails at attach time.
        if (context instanceof OnCompletedListener) {
            onCompletedListener = (OnCompletedListener) context;
        } else {
            throw new ClassCastException("no implementation OnClickListener");
        }
    }

    /**
     * Updates the label and the record together, so the shown value and the value posted never
     * differ.
     */
    private void setSystolicBloodPressureValue(int value) {
        binding.systolicBloodPressureInput.setText(getString(R.string.blood_pressure_with_unit_format, value, getString(R.string.blood_pressure_unit)));
        this.userBloodPressure.maximal = value;
    }

    private void setDiastolicBloodPressureValue(int value) {
        binding.diastolicBloodPressureInput.setText(getString(R.string.blood_pressure_with_unit_format, value, getString(R.string.blood_pressure_unit)));
        this.userBloodPressure.minimal = value;
    }

    /**
     * Keeps systolic above diastolic by swapping them when they are equal or reversed, e.g.
     * systolic 110 and diastolic 130 become 130 and 110. The values are read into locals first
     * because each setter overwrites one of the fields.
     */
    private void swapValue() {
        int systolicValue = userBloodPressure.maximal;
        int diastlicValue = userBloodPressure.minimal;
        if (systolicValue <= diastlicValue) {
            setDiastolicBloodPressureValue(systolicValue);
            setSystolicBloodPressureValue(diastlicValue);
        }
    }

    private void postBloodPressure() {
        ProgressBar progressBar = binding.progress;
        // Defaults are saved before the request, so the values are remembered even if the post
        // then fails.
        storeLastInputDefaultValue();
        progressBar.setVisibility(View.VISIBLE);
        // just(0) followed by flatMap makes the service lookup and call run on the io scheduler,
        // while results come back on the main thread for the UI work.
        compositeSubscription.add(
                Observable.just(0)
                        .subscribeOn(Schedulers.io())
                        .flatMap(ignored -> getPostBloodPressureObservable())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<FincUserBloodPressure>() {
                            @Override
                            public void onNext(FincUserBloodPressure response) {
                                // A response can arrive normally and still carry validation
                                // errors; only the first is shown, and the screen stays open so
                                // the user can correct it.
                                if (response.userBloodPressure.errors.size() > 0) {
                                    new AlertDialog.Builder(getContext())
                                            .setPositiveButton(android.R.string.ok, null)
                                            .setTitle(response.userBloodPressure.errors.get(0))
                                            .create()
                                            .show();
                                } else {
                                    Toast.makeText(getActivity(), getString(R.string.post_success_message), Toast.LENGTH_SHORT).show();
                                    onCompletedListener.onCompleted();
                                }
                            }

                            // The progress bar is hidden here and in onComplete, not in onNext.
                            @Override
                            public void onError(Throwable e) {
                                progressBar.setVisibility(View.GONE);
                                Toast.makeText(getActivity(), getString(R.string.post_failed_message), Toast.LENGTH_SHORT).show();
                                e.printStackTrace();
                            }

                            @Override
                            public void onComplete() {
                                progressBar.setVisibility(View.GONE);
                            }
                        }));
    }

    private Observable<FincUserBloodPressure> getPostBloodPressureObservable() {
        // A record without an id is created with POST; one with an id is updated with PATCH using
        // that id.
        if (userBloodPressure.id == null) {
            return FincServiceFactory.getInstance(getActivity()).createDietCoachService().postBloodPressures(userBloodPressure.timePeriodOfDay,
                    userBloodPressure.maximal,
                    userBloodPressure.minimal,
                    userBloodPressure.measuredAt);
        } else {
            return FincServiceFactory.getInstance(getActivity()).createDietCoachService().patchBloodPressures(userBloodPressure.id,
                    userBloodPressure.timePeriodOfDay,
                    userBloodPressure.maximal,
                    userBloodPressure.minimal,
                    userBloodPressure.measuredAt);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is only valid between this call and onDestroyView, which clears it.
        binding = FragmentPostBloodPressureBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // With no text yet the time dialog opens with its own default; otherwise it starts at the
        // shown HH:mm value.
        binding.bloodPressureCalculationHour.setOnClickListener(v -> {
            String currentTimeStr = binding.bloodPressureCalculationHour.getText().toString();
            FincTimePickerDialog timePickerDialog = new FincTimePickerDialog(getContext(), timeSetListener);
            if (TextUtils.isEmpty(currentTimeStr)) {
                timePickerDialog.show();
            } else {
                timePickerDialog.show(currentTimeStr);
            }
        });

        // datePickerDialog is created in initialize, so this click works only after onViewCreated
        // has run.
        binding.date.setOnClickListener(v -> {
            String currentDate = binding.date.getText().toString();
            if (TextUtils.isEmpty(currentDate)) {
                datePickerDialog.show();
            } else {
                datePickerDialog.show(currentDate);
            }
        });

        // The bounds passed come from the other reading, e.g. with systolic 120 the diastolic
        // dialog gets 0 and 119; after the positive click swapValue still enforces the order in
        // case both values moved.
        binding.diastolicBloodPressureInput.setOnClickListener(v -> new FincNumberPickerDialog(getContext(), 0, userBloodPressure.maximal - 1, userBloodPressure.minimal, 1, getString(R.string.blood_pressure_unit), false, getString(R.string.diastolic_blood_pressure), new FincNumberPickerDialog.OnClickPositiveClickedListener() {
            @Override
            public void onClick(int value) {
                PostBloodPressureFragment.this.setDiastolicBloodPressureValue(value);
                swapValue();
            }
        }).show());

        // Mirrors the diastolic picker: with diastolic 80 the lower bound passed is 81 and the
        // upper is 300.
        binding.systolicBloodPressureInput.setOnClickListener(v -> new FincNumberPickerDialog(getContext(), userBloodPressure.minimal + 1, 300, userBloodPressure.maximal, 1, getString(R.string.blood_pressure_unit), false, getString(R.string.systolic_blood_pressure), new FincNumberPickerDialog.OnClickPositiveClickedListener() {
            @Override
            public void onClick(int value) {
                PostBloodPressureFragment.this.setSystolicBloodPressureValue(value);
                swapValue();
            }
        }).show());

        // Must run before a new record is built below, because that record takes its systolic and
        // diastolic from the loaded defaults.
        loadLastInputDefaultValue();
        UserBloodPressure userBloodPressure = null;
        if (getArguments() != null) {
            userBloodPressure = (UserBloodPressure) getArguments().getSerializable("userBloodPressure");
        }
        this.userBloodPressure = userBloodPressure;

        if (this.userBloodPressure == null) {
            // A new record starts with no id, the current time, the daytime period and the
            // remembered default values.
            this.userBloodPressure = new UserBloodPressure(null, 0, new Date(), "daytime", defaultSystolicBloodPressureValue, defaultDiastolicBloodPressureValue, null);
            isPatch = false;
        }
        initialize(this.userBloodPressure);
    }

    /**
     * Fills every control from the record and wires the post button; setupDate and
     * setupBloodPressureTimeZone read isPatch, so it must already be final when this runs.
     */
    private void initialize(UserBloodPressure userBloodPressure) {
        FincValidationButton postButton = binding.post;
        View progress = binding.progress;

        binding.bloodPressureCalculationHour.setText(timeFormat.format(userBloodPressure.getMeasuredAtCalendar().getTime()));
        setupDate();
        datePickerDialog = new FincDatePickerDialog(getContext(), dateSetListener);
        DateTime now = new DateTime();
        // Stops the date dialog from offering days after now; the date listener also clamps later
        // values.
        datePickerDialog.getDatePicker().setMaxDate(now.getMillis());

        setDiastolicBloodPressureValue(userBloodPressure.minimal);
        setSystolicBloodPressureValue(userBloodPressure.maximal);

        postButton.setOnButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postBloodPressure();
            }
        });

        postButton.validate(true);
        progress.setVisibility(View.GONE);
        setupBloodPressureTimeZone();
    }

    /**
     * For an existing record the date goes into the plain read-only text and the clickable date
     * view is hidden, so the date listener cannot be reached; a new record shows the clickable
     * view instead.
     */
    private void setupDate() {
        String dateStr = FincDateUtilsKt.format(userBloodPressure.measuredAt, getContext(), Format.YYYYMMDD_SLASH);
        FragmentPostBloodPressureBinding binding = this.binding;

        TextView dateNoStyle = binding.dateNoStyle;
        TextView date = binding.date;

        if (isPatch) {
            dateNoStyle.setText(dateStr);
            dateNoStyle.setVisibility(View.VISIBLE);
            date.setVisibility(View.GONE);
        } else {
            date.setText(dateStr);
            date.setVisibility(View.VISIBLE);
            dateNoStyle.setVisibility(View.GONE);
        }
    }

    /**
     * For an existing record the time of day is only shown as text, empty when the record has
     * none; a new record gets a spinner that writes "daytime" or "nighttime" back to the record.
     */
    private void setupBloodPressureTimeZone() {
        FragmentPostBloodPressureBinding binding = this.binding;
        Spinner bloodPressureSpinner = binding.bloodPressureSpinner;
        TextView bloodPressureInputTimeZone = binding.bloodPressureInputTimeZone;

        if (isPatch) {
            bloodPressureInputTimeZone.setVisibility(View.VISIBLE);
            bloodPressureSpinner.setVisibility(View.GONE);
            if (userBloodPressure.timePeriodOfDay == null) {
                bloodPressureInputTimeZone.setText("");
            } else {
                bloodPressureInputTimeZone.setText(UserBloodPressureModel.getDisplayedResIdFor(userBloodPressure.timePeriodOfDay));
            }
        } else {
            bloodPressureSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    String selected = (String) parent.getItemAtPosition(position);
                    // The chosen item is matched by its displayed string; an item matching neither
                    // string leaves the period unchanged.
                    if (TextUtils.equals(selected, getString(R.string.post_morning))) {
                        userBloodPressure.timePeriodOfDay = "daytime";
                    } else if (TextUtils.equals(selected, getString(R.string.post_night))) {
                        userBloodPressure.timePeriodOfDay = "nighttime";
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            // Anything other than "nighttime", including null, selects the first item and becomes
            // "daytime". The field is set here as well so it is correct without waiting for the
            // spinner's selection callback.
            if (TextUtils.equals(userBloodPressure.timePeriodOfDay, "nighttime")) {
                bloodPressureSpinner.setSelection(1);
                userBloodPressure.timePeriodOfDay = "nighttime";
            } else {
                bloodPressureSpinner.setSelection(0);
                userBloodPressure.timePeriodOfDay = "daytime";
            }
        }
    }

    /**
     * Each stored value falls back to the field's current value, so the first run keeps 120 and
     * 80.
     */
    private void loadLastInputDefaultValue() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        defaultSystolicBloodPressureValue = sharedPreferences.getInt(getSystolicPreferenceKey(), defaultSystolicBloodPressureValue);
        defaultDiastolicBloodPressureValue = sharedPreferences.getInt(getDiastolicPreferenceKey(), defaultDiastolicBloodPressureValue);
    }

    /**
     * commit writes synchronously, so the values are saved before the request starts.
     */
    private void storeLastInputDefaultValue() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        sharedPreferences.edit().putInt(getSystolicPreferenceKey(), userBloodPressure.maximal).commit();
        sharedPreferences.edit().putInt(getDiastolicPreferenceKey(), userBloodPressure.minimal).commit();
    }

    @Override
    public void onDestroy() {
        compositeSubscription.dispose();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ConciergeUtils.onActivityResult(getActivity(), requestCode, resultCode, data);
        // ConciergeUtils gets the result first; for request code 1004 the post is then retried
        // unless the result data carries a next-action deep link.
        if (requestCode == 1004 && !ConciergeUtils.hasNextActionDeepLink(data)) {
            postBloodPressure();
        }
    }

    /**
     * Both keys share one prefix and differ only by the "diastolic" or "systolic" suffix, so they
     * never collide.
     */
    private String getDiastolicPreferenceKey() {
        return "com.lanvonor.preference.key.my_data.blood_pressure_default_value" + "diastolic";
    }

    private String getSystolicPreferenceKey() {
        return "com.lanvonor.preference.key.my_data.blood_pressure_default_value" + "systolic";
    }

    /**
     * Implemented by the host activity and called only after a post whose response has no errors.
     */
    interface OnCompletedListener {
        void onCompleted();
    }
}
