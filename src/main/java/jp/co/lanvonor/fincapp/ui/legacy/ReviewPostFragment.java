/*
 * Lets the user pick a past day, loads any review saved for that day, edits three three-level
 * ratings plus free text with hashtag suggestions, and sends the result to the diet coach service.
 * onActivityCreated reads the arguments, writes the day into the date field and calls loadReview;
 * loadReview fetches the day's review and setReviewData fills the form and sets updateId. On
 * submit, updateId decides between postReview, which sends the parsed date, and updateReview,
 * which sends the stored id. A successful send sets a preference flag, returns the response
 * content to the host activity and finishes it. The date field's text is parsed again before each
 * load and each new post, so it drives postDate.
 */
package jp.co.lanvonor.fincapp.ui.legacy;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;

import com.lanvonor.domain.common.model.FincHashTag;
import com.lanvonor.domain.common.model.FincHashTags;
import com.lanvonor.domain.common.model.FincReviewPost;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import jp.co.lanvonor.fincapp.api.FincServiceFactory;
import jp.co.lanvonor.fincapp.databinding.FragmentReviewPostBinding;
import jp.co.lanvonor.fincapp.domain.model.HashTag;
import jp.co.lanvonor.fincapp.ui.common.FincDatePickerDialog;
import jp.co.lanvonor.fincapp.ui.concierge.ConciergeUtils;
import jp.co.lanvonor.fincapp.utils.FincDateUtilsKt;
import jp.co.lanvonor.fincapp.utils.FincHashTagUtils;
import jp.co.lanvonor.fincapp.utils.FincLeakCanary;
import jp.co.lanvonor.fincapp.utils.Format;
import jp.co.lanvonor.fincapp.utils.HashTagSuggestAdapter;
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedFragment;
import jp.co.fincapp.R;

public class ReviewPostFragment extends FincTrackedFragment {
    /**
     * Holds every network subscription. It is created in onViewCreated and disposed in
     * onDestroyView, so replies that arrive after the view is gone are dropped instead of touching
     * a null binding.
     */
    private CompositeDisposable compositeSubscription;
    /**
     * Set in onCreateView and cleared in onDestroyView; every UI access in this class goes through
     * it, so it is only usable between those two callbacks.
     */
    private FragmentReviewPostBinding binding;
    /**
     * Built in onActivityCreated and refilled by filterHashTag each time the review text asks for
     * suggestions.
     */
    private HashTagSuggestAdapter hashTagSuggestAdapter;
    /**
     * -1 marks a day with no saved review, so submitting creates one; any other value is the id of
     * the stored review that submitting updates. It starts at -1 and only setReviewData changes it.
     */
    private int updateId = -1;

    /**
     * The day being shown or posted. It comes from the "date" argument or falls back to the
     * current time, then is re-parsed from the date field; if parsing fails it keeps its previous
     * value.
     */
    private Date postDate = null;

    /**
     * Stores the day and the flag in the arguments bundle rather than in fields, so they are read
     * back in onActivityCreated even when the fragment is recreated by the system.
     */
    public static ReviewPostFragment newInstance(Date postDate, boolean audienceHidden) {
        Bundle args = new Bundle();
        args.putSerializable("date", postDate);
        args.putBoolean("audienceHidden", audienceHidden);
        ReviewPostFragment fragment = new ReviewPostFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * When true, onActivityCreated hides the captionNoShared view; otherwise it is shown.
     */
    private boolean audienceHidden = false;
    private FincDatePickerDialog datePickerDialog;

    /**
     * Called by the text watcher added in onActivityCreated with the hashtag text being typed;
     * each call starts a new search request.
     */
    private FincHashTagUtils.HashTagInputListener hashTagInputListener = new FincHashTagUtils.HashTagInputListener() {
        @Override
        public void filterByInput(String hashTag) {
            filterHashTag(hashTag);
        }
    };

    /**
     * Gives the suggestion adapter the caret position in the review field, read live at each call
     * rather than cached.
     */
    private HashTagSuggestAdapter.CursorPositionListener cursorPositionListener = new HashTagSuggestAdapter.CursorPositionListener() {
        @Override
        public int currentCursorPosition() {
            return binding.review.getSelectionStart();
        }
    };

    /**
     * Calendar months are zero-based, so one is added for display, and no zero padding is applied:
     * a month value of 0 is written as 1. Writing the text first matters because loadReview parses
     * that text to pick the day it loads.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(year, month, dayOfMonth);
            String dateString = calendar.get(Calendar.YEAR) + "/"
                    + (calendar.get(Calendar.MONTH) + 1) + "/" + calendar.get(Calendar.DAY_OF_MONTH);
            binding.date.setText(dateString);
            loadReview();
        }
    };

    /**
     * With no text yet the dialog opens in its default state; otherwise the current field text is
     * handed to the dialog.
     */
    private void onDateClicked() {
        String date = binding.date.getText().toString();

        if (TextUtils.isEmpty(date)) {
            datePickerDialog.show();
        } else {
            datePickerDialog.show(date);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentReviewPostBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A fresh container is needed per view, because a disposed CompositeDisposable disposes
        // anything added to it later.
        compositeSubscription = new CompositeDisposable();
        binding.date.setOnClickListener(v -> onDateClicked());

        setHasOptionsMenu(true);
        // The dialog must exist before onActivityCreated, which sets its maximum date.
        datePickerDialog = new FincDatePickerDialog(getContext(), dateSetListener);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getArguments() != null) {
            postDate = (Date) getArguments().getSerializable("date");
            audienceHidden = getArguments().getBoolean("audienceHidden");
        }

        // Only the caption depends on audienceHidden.
        binding.captionNoShared.setVisibility(audienceHidden ? View.GONE : View.VISIBLE);

        if (postDate == null) {
            postDate = new Date();
        }

        // Clicks are routed through submitReview, which skips the request when the button view is
        // disabled.
        binding.post.setOnButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitReview(view);
            }
        });
        // The date text is written before loadReview runs, since loadReview parses this text
        // instead of reading postDate directly.
        setLimitsForDatePicker();
        binding.date.setText(FincDateUtilsKt.format(postDate, getContext(), Format.YYYYMMDD_SLASH));
        loadReview();

        hashTagSuggestAdapter = FincHashTagUtils.INSTANCE.createSimpleHashTagAdapter(getActivity());
        hashTagSuggestAdapter.setCursorPositionListener(cursorPositionListener);
        binding.review.setAdapter(hashTagSuggestAdapter);
        // The adapter and its cursor listener are attached before the watcher so that a suggestion
        // search never finds the adapter unset.
        FincHashTagUtils.INSTANCE.addTextWatcher(binding.review, hashTagInputListener);
    }

    @Override
    public void onDestroyView() {
        compositeSubscription.dispose();
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        FincLeakCanary.INSTANCE.watch(this);
    }

    /**
     * v.isEnabled() guards against a disabled button. updateId selects the request: -1 sends a new
     * post by date, anything else patches the stored review with that id.
     */
    private void submitReview(View v) {
        if (!v.isEnabled()) return;
        if (updateId == -1) {
            // 新規投稿
            postReview();
        } else {
            // 更新
            updateReview(updateId);
        }
    }

    /**
     * One request per call; each reply replaces the whole suggestion list. Errors are ignored, so
     * the previous suggestions stay in place.
     */
    private void filterHashTag(String input) {
        compositeSubscription.add(FincServiceFactory.getInstance(getActivity()).createDietCoachService()
                .searchHashTags(input)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<FincHashTags>() {
                    @Override
                    public void onNext(FincHashTags response) {
                        // Clearing first keeps results from an older query from mixing with the
                        // new ones.
                        hashTagSuggestAdapter.clear();

                        List<HashTag> adaptHashTag = new ArrayList<>();

                        for (FincHashTag fincHashTag : response.hashtags) {
                            adaptHashTag.add(new HashTag(fincHashTag));
                        }

                        hashTagSuggestAdapter.addItems(adaptHashTag);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    private void setLimitsForDatePicker() {
        final Date currentDate = new Date();
        // Caps the picker at the current moment, so future days cannot be chosen.
        datePickerDialog.getDatePicker().setMaxDate(currentDate.getTime());
    }

    /**
     * Progress is shown and the button is invalidated for the duration of the request; both
     * onError and onComplete undo this, so the form returns to a usable state either way.
     */
    private void loadReview() {
        try {
            postDate = FincDateUtilsKt.parse(binding.date.getText().toString(), getContext(), Format.YYYYMMDD_SLASH);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        binding.progress.setVisibility(View.VISIBLE);
        binding.post.validate(false);

        compositeSubscription.add(FincServiceFactory.getInstance(requireContext()).createDietCoachService()
                .getReviewPost(postDate.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<FincReviewPost>() {
                    @Override
                    public void onNext(FincReviewPost response) {
                        // A reply without content or without its inner object means no review
                        // exists for the day, and the form is reset to blank with updateId back at
                        // -1.
                        if (response.content != null && response.content.getObject() != null) {
                            setReviewData(response, postDate);
                        } else {
                            setReviewData(null, postDate);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        binding.progress.setVisibility(View.GONE);
                        binding.post.validate(true);
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        binding.progress.setVisibility(View.GONE);
                        binding.post.validate(true);
                    }
                }));
    }

    /**
     * Aborts before any request when a rating is missing. The day is re-parsed from the field so
     * the post goes to the day currently displayed.
     */
    private void postReview() {
        if (showAlertDialogIfNeeded()) {
            return;
        }
        int evacuation = getEvacuation();
        int totalMood = getTotalMood();
        int achievement = getAchievement();
        String other = binding.review.getText().toString();
        try {
            postDate = FincDateUtilsKt.parse(binding.date.getText().toString(), getContext(), Format.YYYYMMDD_SLASH);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        binding.progress.setVisibility(View.VISIBLE);
        binding.post.validate(false);

        compositeSubscription.add(FincServiceFactory.getInstance(requireContext()).createDietCoachService()
                .postReview(postDate, evacuation, totalMood, achievement, other)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<FincReviewPost>() {
                    @Override
                    public void onNext(FincReviewPost response) {
                        // The flag is written before the activity finishes, and the response
                        // content is handed back under "timelineContent" as the result.
                        saveDataChangedState();
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("timelineContent", response.content);
                        getActivity().setResult(Activity.RESULT_OK, resultIntent);
                        getActivity().finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        binding.progress.setVisibility(View.GONE);
                        binding.post.validate(true);
                        Toast.makeText(getActivity(), getString(R.string.post_failed_message), Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        binding.progress.setVisibility(View.GONE);
                        binding.post.validate(true);
                        Toast.makeText(getActivity(), getString(R.string.post_success_message), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * commit() writes synchronously, so the flag is on disk before the caller finishes the
     * activity.
     */
    private void saveDataChangedState() {
        PreferenceManager.getDefaultSharedPreferences(getContext()).edit()
                .putBoolean("com.lanvonor.preference.key.review_data_changed", true)
                .commit();
    }

    /**
     * Unlike postReview, the day is not sent or re-parsed; the server record is identified only by
     * id, and the last argument "patch" is passed through to the service.
     */
    private void updateReview(int id) {
        if (showAlertDialogIfNeeded()) {
            return;
        }
        int evacuation = getEvacuation();
        int totalMood = getTotalMood();
        int achievement = getAchievement();
        String other = binding.review.getText().toString();
        binding.progress.setVisibility(View.VISIBLE);
        binding.post.validate(false);

        compositeSubscription.add(FincServiceFactory.getInstance(requireContext()).createDietCoachService()
                .updateReview(id, evacuation, totalMood, achievement, other, "patch")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<FincReviewPost>() {
                    @Override
                    public void onNext(FincReviewPost response) {
                        saveDataChangedState();
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("timelineContent", response.content);
                        getActivity().setResult(Activity.RESULT_OK, resultIntent);
                        getActivity().finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        binding.progress.setVisibility(View.GONE);
                        binding.post.validate(true);
                        Toast.makeText(getActivity(), getString(R.string.post_failed_message), Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        binding.progress.setVisibility(View.GONE);
                        binding.post.validate(true);
                        Toast.makeText(getActivity(), getString(R.string.post_success_message), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Builds one line per unchecked rating group. With mood and achievement unchecked, for
     * example, the message has two lines and true is returned, telling the caller to stop; the OK
     * button has no listener, so it only closes the dialog.
     */
    private boolean showAlertDialogIfNeeded() {

        StringBuilder message = new StringBuilder();
        if (getEvacuation() == -1) {
            message.append(getString(R.string.dashboard_review_evacuation_message));
            message.append("\n");
        }

        if (getTotalMood() == -1) {
            message.append(getString(R.string.dashboard_review_total_mood_message));
            message.append("\n");
        }

        if (getAchievement() == -1) {
            message.append(getString(R.string.dashboard_review_achievement_message));
            message.append("\n");
        }

        // An empty builder means all three groups have a checked button.
        if (TextUtils.isEmpty(message)) {
            return false;
        }

        new AlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.error_title))
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();

        return true;
    }

    /**
     * The non-null branch relies on the caller having checked that content and its object are
     * present; loadReview passes null otherwise. The date field is rewritten in both branches to
     * match the loaded day.
     */
    private void setReviewData(FincReviewPost reviewPost, Date postDate) {
        binding.date.setText(FincDateUtilsKt.format(postDate, getContext(), Format.YYYYMMDD_SLASH));
        if (reviewPost == null) {
            setTotalMood(-1);
            setAchievement(-1);
            setEvacuation(-1);
            binding.review.setText("");
            updateId = -1;

        } else {
            // The achievement group shows the declaration value and the evacuation group the
            // toilet value from the stored review.
            setTotalMood(reviewPost.content.getObject().getReviewTotalMood());
            setAchievement(reviewPost.content.getObject().getReviewDeclaration());
            setEvacuation(reviewPost.content.getObject().getReviewToilet());
            binding.review.setText(reviewPost.content.getObject().getOther());
            updateId = reviewPost.content.getObject().getId();
        }

    }

    /**
     * Maps the checked button to the 1 to 3 scale sent to the server, bad to 1 and good to 3; no
     * checked button gives -1, which showAlertDialogIfNeeded treats as missing.
     */
    private int getTotalMood() {
        int totalMood;

        switch (binding.totalMoodGroup.getCheckedRadioButtonId()) {
            case R.id.total_mood_bad:
                totalMood = 1;
                break;
            case R.id.total_mood_normal:
                totalMood = 2;
                break;
            case R.id.total_mood_good:
                totalMood = 3;
                break;
            default:
                totalMood = -1;
        }

        return totalMood;
    }

    /**
     * Inverse of getTotalMood. Any value outside 1 to 3, including the -1 used for a blank form,
     * clears the group.
     */
    private void setTotalMood(int totalMood) {
        switch (totalMood) {
            case 1:
                binding.totalMoodBad.setChecked(true);
                break;
            case 2:
                binding.totalMoodNormal.setChecked(true);
                break;
            case 3:
                binding.totalMoodGood.setChecked(true);
                break;
            default:
                binding.totalMoodGroup.clearCheck();
        }
    }

    /**
     * Same 1 to 3 scale as the mood group, with -1 when nothing is checked.
     */
    private int getAchievement() {
        int achievement;

        switch (binding.achievementGroup.getCheckedRadioButtonId()) {
            case R.id.achievement_bad:
                achievement = 1;
                break;
            case R.id.achievement_normal:
                achievement = 2;
                break;
            case R.id.achievement_good:
                achievement = 3;
                break;
            default:
                achievement = -1;
        }

        return achievement;
    }

    /**
     * Values outside 1 to 3 clear the group, as for the mood setter.
     */
    private void setAchievement(int achievement) {
        switch (achievement) {
            case 1:
                binding.achievementBad.setChecked(true);
                break;
            case 2:
                binding.achievementNormal.setChecked(true);
                break;
            case 3:
                binding.achievementGood.setChecked(true);
                break;
            default:
                binding.achievementGroup.clearCheck();
        }
    }

    /**
     * Same 1 to 3 scale as the other groups, with -1 when nothing is checked.
     */
    private int getEvacuation() {
        int eva;

        switch (binding.evacuationGroup.getCheckedRadioButtonId()) {
            case R.id.evacuation_bad:
                eva = 1;
                break;
            case R.id.evacuation_normal:
                eva = 2;
                break;
            case R.id.evacuation_good:
                eva = 3;
                break;
            default:
                eva = -1;
        }

        return eva;
    }

    /**
     * Values outside 1 to 3 clear the group, as for the other setters.
     */
    private void setEvacuation(int evacuation) {
        switch (evacuation) {
            case 1:
                binding.evacuationBad.setChecked(true);
                break;
            case 2:
                binding.evacuationNormal.setChecked(true);
                break;
            case 3:
                binding.evacuationGood.setChecked(true);
                break;
            default:
                binding.evacuationGroup.clearCheck();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ConciergeUtils receives every result first, before the request code is checked here.
        ConciergeUtils.onActivityResult(getActivity(), requestCode, resultCode, data);
        // The retry passes binding.post through submitReview, so the enabled check and the choice
        // between new post and update are applied again.
        if (requestCode == 1004 && !ConciergeUtils.hasNextActionDeepLink(data)) {
            // Concierge の実行後にアクションで飛ばさなかった場合、投稿を再開する
            submitReview(binding.post);
        }
    }

    @Override
    public String getTrackingName() {
        // Fixed name returned to the tracked-fragment base class for this screen.
        return "POST_REVIEW";
    }
}
