/*
 * Lets the user write or edit one promise for a given date and post it to a chosen audience. On
 * activity creation it reads the date and audience-visibility arguments. loadPromise then fetches
 * the existing promise and the current user, in that order: the promise fills the text field and
 * sets updateId, and the user data builds the audience spinner. submitPromise picks
 * postPromiseData or updatePromiseData by updateId, and either success path flags the change in
 * shared preferences, returns the saved content to the host activity and finishes it. All requests
 * go into one CompositeDisposable that is disposed with the view.
 */
package jp.co.lanvonor.fincapp.ui.legacy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;

import com.lanvonor.domain.common.model.FincMe;
import com.lanvonor.domain.common.model.FincPromiseOptions;
import com.lanvonor.domain.common.model.FincPromiseTimelineContent;
import com.lanvonor.domain.common.model.FincTimelineContent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import jp.co.lanvonor.fincapp.api.FincServiceFactory;
import jp.co.lanvonor.fincapp.ui.common.FincValidationButton;
import jp.co.lanvonor.fincapp.ui.concierge.ConciergeUtils;
import jp.co.lanvonor.fincapp.utils.FincAccountUtils;
import jp.co.lanvonor.fincapp.utils.FincLeakCanary;
import jp.co.lanvonor.fincapp.utils.PublicAudienceAdapter;
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedFragment;
import jp.co.fincapp.R;

public class PromisePostFragment extends FincTrackedFragment {

    private TextView audienceTypeView;
    private Spinner audienceSpinner;
    private EditText contentEditText;
    private ProgressBar progressBar;
    private FincValidationButton postButton;
    /**
     * -1 means no existing promise was loaded, so submitting creates a new one; any other value is
     * the id of the promise to update.
     */
    private int updateId = -1;
    /**
     * Taken from the arguments; when absent it falls back to the current time in
     * onActivityCreated.
     */
    private Date date;
    private PublicAudienceAdapter adapter;
    private boolean audienceHidden = false;
    /**
     * Set only from the option picker result; sent with new posts but not with updates.
     */
    String promiseOptionId;
    /**
     * Holds the promise response so the later FincMe emission can build the spinner from its
     * audience types.
     */
    private FincPromiseTimelineContent fincPromise;
    private CompositeDisposable compositeSubscription;

    /**
     * Both values go into the arguments bundle so they survive fragment recreation;
     * onActivityCreated reads them back under the same keys.
     */
    public static PromisePostFragment newInstance(Date date, boolean audienceHidden){
        Bundle args = new Bundle();
        args.putSerializable("date", date);
        args.putBoolean("audienceHidden", audienceHidden);
        PromisePostFragment fragment = new PromisePostFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void onOptionPromiseClicked() {
        // Request code 100 is matched in onActivityResult to copy the picked option into the form.
        startActivityForResult(PromiseOptionListActivity.createIntent(getActivity()), 100);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_promise, container, false);
        audienceTypeView = rootView.findViewById(R.id.audience_type);
        audienceSpinner = rootView.findViewById(com.lanvonor.data.R.id.spinner);
        contentEditText = rootView.findViewById(com.appsflyer.R.id.content);
        progressBar = rootView.findViewById(com.lanvonor.data.R.id.progress);
        postButton = rootView.findViewById(R.id.post);
        rootView.findViewById(R.id.option).setOnClickListener((v) -> onOptionPromiseClicked());
        // Created with the view and disposed in onDestroyView, so pending requests stop delivering
        // to views that no longer exist.
        compositeSubscription = new CompositeDisposable();

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(true);

        if (getArguments() != null) {
            date = (Date) getArguments().getSerializable("date");
            audienceHidden = getArguments().getBoolean("audienceHidden");
        }
        // When hidden, the audience label and spinner are gone, but both submit paths still read
        // the spinner's selected position through the adapter.
        audienceTypeView.setVisibility(audienceHidden ? View.GONE : View.VISIBLE);
        audienceSpinner.setVisibility(audienceHidden ? View.GONE : View.VISIBLE);

        if(date == null) {
            date = new Date();
        }
        postButton.setOnButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitPromise(v);
            }
        });
        loadPromise();
    }

    @Override
    public void onDestroyView() {
        compositeSubscription.dispose();
        super.onDestroyView();
    }

    private void submitPromise(View v) {
        // Ignores submits while the button is disabled, such as during loading or an earlier
        // request; onActivityResult also calls this with postButton directly.
        if(!v.isEnabled()){
            return;
        }

        // Example: a loaded promise with id 42 sets updateId to 42, so this call patches promise
        // 42 instead of posting a new one.
        if (updateId == -1) {
            postPromiseData();
        } else {
            updatePromiseData(updateId);
        }
    }

    private void loadPromise() {
        int userId = FincAccountUtils.getUserId();
        progressBar.setVisibility(View.VISIBLE);
        // The button stays disabled until loading ends, so nothing is submitted before updateId
        // and the adapter are known.
        postButton.validate(false);
        // concat subscribes to the second source only after the first completes, so the promise
        // always arrives before FincMe and fincPromise is set when setAudienceSpinner runs; if the
        // promise request fails, the user request is never made.
        compositeSubscription.add(Observable.concat(
                FincServiceFactory.getInstance(getActivity()).createDietCoachService().promise(userId, date),
                FincServiceFactory.getInstance(getActivity()).createDietCoachService().me()
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver() {

                    @Override
                    public void onComplete() {
                        progressBar.setVisibility(View.GONE);
                        postButton.validate(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        progressBar.setVisibility(View.GONE);
                        // After a failure the button is re-enabled only if the spinner adapter was
                        // already built, since both submit paths read the audience from it.
                        postButton.validate(adapter != null);
                        e.printStackTrace();
                    }

                    @Override
                    @SuppressWarnings("unchecked")
                    public void onNext(Object o) {
                        if(o instanceof FincPromiseTimelineContent) {
                            fincPromise = (FincPromiseTimelineContent) o;
                            // Any missing link in this chain counts as no existing promise, which
                            // clears the field and resets updateId to -1.
                            if(fincPromise == null || fincPromise.content == null || fincPromise.content.getObject() == null){
                                setPromiseData(null);
                            } else {
                                setPromiseData(fincPromise.content.getObject());
                            }
                            ArrayList<HashMap<String, String>> audienceTypes;
                            if(fincPromise != null) {
                                audienceTypes = fincPromise.audienceTypes;
                            }
                        }  else if (o instanceof FincMe) {
                            FincMe me = (FincMe) o;
                            // Passes the promise stored by the earlier emission; the adapter is
                            // built only on the first call.
                            setAudienceSpinner(fincPromise, me);
                        }
                    }
                }));
    }

    /**
     * Null clears the text and marks the form as new; otherwise the promise's feel text and id are
     * loaded for editing.
     */
    private void setPromiseData(FincTimelineContent.TimelineObject timelineObject) {
        if (timelineObject == null) {
            contentEditText.setText("");
            updateId = -1;
        } else {
            String feel = timelineObject.getFeel();
            contentEditText.setText(feel);
            updateId = timelineObject.getId();
        }
    }

    private void postPromiseData() {
        // Empty text shows an error dialog and sends nothing; the progress bar and button state
        // are left untouched.
        if(TextUtils.isEmpty(contentEditText.getText().toString())) {
            new AlertDialog.Builder(getActivity())
                    .setTitle(getString(R.string.error_title))
                    .setMessage(getString(R.string.post_goal_validation_message))
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
            return;
        }
        progressBar.setVisibility(View.VISIBLE);

        String content = contentEditText.getText().toString();
        // The audience string comes from the adapter entry at the spinner's current position, not
        // from the spinner itself.
        String audience = adapter.getItemAudience(audienceSpinner.getSelectedItemPosition());

        postButton.validate(false);
        compositeSubscription.add(FincServiceFactory.getInstance(getActivity()).createDietCoachService().postPromise(content, date, audience, promiseOptionId, true).
            subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(new DisposableObserver<FincPromiseTimelineContent>() {

                @Override
                public void onComplete() {
                    progressBar.setVisibility(View.GONE);
                    postButton.validate(true);
                    Toast.makeText(getActivity(), getString(R.string.post_success_message), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onError(Throwable e) {
                    progressBar.setVisibility(View.GONE);
                    postButton.validate(true);
                    Toast.makeText(getActivity(), getString(R.string.post_failed_message), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }

                @Override
                public void onNext(FincPromiseTimelineContent fincPromise) {
                    // On success it flags the change, returns the saved content under
                    // "timelineContent" with RESULT_OK and closes the host activity.
                    saveDataChangedState();
                    Intent data = new Intent();
                    data.putExtra("timelineContent", fincPromise.content);
                    getActivity().setResult(Activity.RESULT_OK, data);
                    getActivity().finish();
                }
            }));
    }

    private void saveDataChangedState() {
        // commit writes synchronously, so the flag is on disk before the activity finishes.
        PreferenceManager.getDefaultSharedPreferences(getContext()).edit().putBoolean("com.lanvonor.preference.key.my_goal_data_changed", true).commit();
    }

    private void updatePromiseData(int id) {
        if(TextUtils.isEmpty(contentEditText.getText().toString())) {
            new AlertDialog.Builder(getActivity())
                    .setTitle(getString(R.string.error_title))
                    .setMessage(getString(R.string.post_goal_validation_message))
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
            return;
        }
        String content = contentEditText.getText().toString();
        // Updates are addressed by the current user id together with the promise id; the "patch"
        // argument and the audience go along, but promiseOptionId does not.
        int userId = FincAccountUtils.getUserId();
        progressBar.setVisibility(View.VISIBLE);
        postButton.validate(false);

        String audience = adapter.getItemAudience(audienceSpinner.getSelectedItemPosition());

        compositeSubscription.add(FincServiceFactory.getInstance(requireActivity()).createDietCoachService().updatePromise(
                userId, id, content, "patch", audience)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(new DisposableObserver<FincPromiseTimelineContent>() {

                @Override
                public void onComplete() {
                    progressBar.setVisibility(View.GONE);
                    postButton.validate(true);
                    Toast.makeText(getActivity(),getString(R.string.post_success_message), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onError(Throwable e) {
                    progressBar.setVisibility(View.GONE);
                    postButton.validate(true);
                    Toast.makeText(getActivity(), getString(R.string.post_failed_message), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }

                @Override
                public void onNext(FincPromiseTimelineContent fincPromise) {
                    saveDataChangedState();
                    Intent data = new Intent();
                    data.putExtra("timelineContent", fincPromise.content);
                    getActivity().setResult(Activity.RESULT_OK, data);
                    getActivity().finish();
                }
            }));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registers the fragment with the leak watcher once it is destroyed.
        FincLeakCanary.INSTANCE.watch(this);
    }

    private void setAudienceSpinner(FincPromiseTimelineContent fincPromise, FincMe me) {
        // Built only once; any later call leaves the existing adapter and selection as they are.
        if(adapter == null) {
            adapter = new PublicAudienceAdapter(getActivity());
            adapter.addAll(fincPromise.audienceTypes);
            audienceSpinner.setAdapter(adapter);

            FincTimelineContent latestPush = fincPromise.content;
            if(latestPush != null){
                // An existing post keeps its own audience. Content with no object falls back to
                // the user's default audience for "UserFeelHaveDo". With no content at all, no
                // selection is set here.
                String latestPushAudience = latestPush.getObject() != null ? fincPromise.content.getObject().getAudience() : PostActivity.getDefaultAudience(me, "UserFeelHaveDo");
                audienceSpinner.setSelection(adapter.getItemPosition(latestPushAudience));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to ConciergeUtils before this fragment handles it.
        ConciergeUtils.onActivityResult(getActivity(), requestCode, resultCode, data);
        switch (requestCode) {
            case 100:
                // Only a confirmed result that carries an option is used; its id is kept for the
                // post, and its promise text replaces whatever the user typed.
                if(resultCode == Activity.RESULT_OK && data != null && data.getSerializableExtra("option") != null) {
                    FincPromiseOptions.FincOption option = (FincPromiseOptions.FincOption) data.getSerializableExtra("option");
                    promiseOptionId = option.id;
                    contentEditText.setText(option.promise);
                }
                break;
            case 1004:
                // For request code 1004 the promise is submitted again unless the result carries a
                // next-action deep link.
                if (!ConciergeUtils.hasNextActionDeepLink(data)) {
                    submitPromise(postButton);
                }
                break;
        }
    }


    @Override
    public String getTrackingName() {
        // Name under which the tracked-fragment base reports this screen.
        return "POST_PROMISE";
    }
}
