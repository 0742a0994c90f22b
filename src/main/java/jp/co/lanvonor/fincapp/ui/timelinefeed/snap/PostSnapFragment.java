/*
 * Lets the user write a new snap post with a cropped image, or edit the message of an existing
 * snap, then sends it to the server and can also share it to Twitter. The arguments choose the
 * mode: a cropped image URI plus hashtags starts a new post, and a SnapFeed starts an edit whose
 * id goes into activityId. For a new post, post() runs createPost, which fetches an S3 file name
 * and uploads the image; when the upload reaches COMPLETED, createSnapPost runs. For an edit,
 * post() runs updatePost. Both end in getPostSubscription, which may tweet and then finishes the
 * activity with RESULT_OK. While a request runs, postButton is marked invalid, and every failure
 * path marks it valid again and hides the progress bar.
 */
package jp.co.lanvonor.fincapp.ui.timelinefeed.snap;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.gridlayout.widget.GridLayout;

import co.jp.lanvonor.domain.common.SnsShareKind;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.lanvonor.domain.common.model.FincHashTag;
import com.lanvonor.domain.common.model.FincImageUrl;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.models.Tweet;

import io.reactivex.Observable;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.co.lanvonor.fincapp.api.FincServiceFactory;
import jp.co.lanvonor.fincapp.databinding.FragmentSnapPostBinding;
import jp.co.lanvonor.fincapp.domain.DomainRegistry;
import jp.co.lanvonor.fincapp.domain.model.HashTag;
import jp.co.lanvonor.fincapp.domain.model.timeline.SnapFeed;
import jp.co.lanvonor.fincapp.domain.network.NetworkRepository;
import jp.co.lanvonor.fincapp.ui.common.FincValidationButton;
import jp.co.lanvonor.fincapp.ui.common.HashTagAutoCompleteTextView;
import jp.co.lanvonor.fincapp.ui.common.coil.helper.CoilImageLoaderJavaHelperKt;
import jp.co.lanvonor.fincapp.utils.AwsS3Utils;
import jp.co.lanvonor.fincapp.utils.FincAccountUtils;
import jp.co.lanvonor.fincapp.utils.FincHashTagUtils;
import jp.co.lanvonor.fincapp.utils.FincIOUtils;
import jp.co.lanvonor.fincapp.utils.FincLeakCanary;
import jp.co.lanvonor.fincapp.utils.HashTagSuggestAdapter;
import jp.co.lanvonor.sns.twitter.FincTweet;
import jp.co.lanvonor.sns.twitter.FincTwitterListener;
import jp.co.lanvonor.sns.twitter.FincTwitterUtil;
import jp.co.fincapp.R;

import okhttp3.RequestBody;

import timber.log.Timber;

public class PostSnapFragment extends Fragment {

    /**
     * Used only in the warning logged when the social share is skipped in getPostSubscription.
     */
    private static final String TAG = PostSnapFragment.class.getSimpleName();

    /**
     * Holds the hashtag search and post request subscriptions. It is disposed in onDestroyView,
     * before the binding is cleared, so their callbacks stop touching views that are gone.
     */
    private final CompositeDisposable compositeSubscription = new CompositeDisposable();

    private HashTagAutoCompleteTextView commentEditText;
    /**
     * Local image to upload. Only loadCroppedImage sets it, and setExistingSnapData clears it.
     * validate() requires it for new posts, and getPostSubscription shares it to Twitter for new
     * posts.
     */
    private Uri imageUri;
    private ImageView imageView;
    private ProgressBar progressBar;

    private FincValidationButton postButton;

    /**
     * Points to the same binding view as twitterSwitch. This one gets the change listener, and
     * twitterSwitch is read when posting.
     */
    private SwitchCompat switchTwitter;
    private FincTwitterListener twitterListener;

    private FragmentSnapPostBinding _binding = null;

    private SwitchCompat twitterSwitch;

    private TextView snsShareTitle;
    private GridLayout snsShareContainer;

    /**
     * -1 marks a new post. Otherwise it holds the id of the snap being edited, which displayPost
     * sets and which routes post() to updateSnap.
     */
    private int activityId = -1;
    private HashTagSuggestAdapter hashTagSuggestAdapter;

    /**
     * Gives the suggestion adapter the caret position in the comment field.
     */
    private HashTagSuggestAdapter.CursorPositionListener cursorPositionListener = new HashTagSuggestAdapter.CursorPositionListener() {
        @Override
        public int currentCursorPosition() {
            return commentEditText.getSelectionStart();
        }
    };

    /**
     * Sends the hashtag text caught by the text watcher on to a server search.
     */
    private FincHashTagUtils.HashTagInputListener hashTagInputListener = new FincHashTagUtils.HashTagInputListener() {
        @Override
        public void filterByInput(String input) {
            filterHashTag(input);
        }
    };

    /**
     * Starts edit mode. displayPost reads the snap back under the same "snapFeed" key.
     */
    public static PostSnapFragment newInstance(SnapFeed snapFeed) {
        PostSnapFragment fragment = new PostSnapFragment();
        Bundle args = new Bundle();
        args.putSerializable("snapFeed", snapFeed);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Starts a new post. The keys "croppedImageUri" and "hastTags" must match the ones read in
     * displayPost and addHashTagsIfAny.
     */
    public static PostSnapFragment newInstance(String croppedImageUri, ArrayList<FincHashTag> hashTags) {
        PostSnapFragment fragment = new PostSnapFragment();
        Bundle args = new Bundle();
        args.putSerializable("croppedImageUri", croppedImageUri);
        args.putSerializable("hastTags", hashTags);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that implements FincTwitterListener handles the Twitter connection when the
        // switch is toggled. Otherwise the listener stays null.
        if (context instanceof FincTwitterListener) {
            twitterListener = (FincTwitterListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        _binding = FragmentSnapPostBinding.inflate(inflater, container, false);

        return getBinding().getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        postButton = getBinding().post;
        commentEditText = getBinding().comment;
        imageView = getBinding().imageView;
        progressBar = getBinding().progress;

        twitterSwitch = getBinding().switchTwitter;
        snsShareTitle = getBinding().snsShareTitle;
        snsShareContainer = getBinding().snsShareContainer;

        switchTwitter = getBinding().switchTwitter;
        // Each toggle passes the switch and its new state to the host.
        switchTwitter.setOnCheckedChangeListener((buttonView, isChecked) -> {
            twitterListener.onTwitterConnectionRequested(twitterSwitch, null, isChecked);
        });

        // Starts invalid, so post() does nothing until loadCroppedImage or setExistingSnapData
        // marks the button valid.
        postButton.validate(false);

        // Prefills hashtags first, then loads the image or the existing snap.
        addHashTagsIfAny();
        displayPost();
    }

    private void addHashTagsIfAny() {
        try {
            // The unchecked cast is guarded by the ClassCastException catch below. A missing key
            // gives null, and nothing is prefilled.
            ArrayList<FincHashTag> hashTags = (ArrayList<FincHashTag>) getArguments().getSerializable("hastTags");
            if (hashTags == null) {
                return;
            }

            // Joins the tags with a trailing space each. For example, tags "x" and "y" give "x y
            // ", and the caret goes to index 4 so typing continues after the space.
            String postMessage = "";
            for (FincHashTag hashTag : hashTags) {
                postMessage += hashTag.tag + " ";
            }
            commentEditText.setText(postMessage);
            commentEditText.setSelection(postMessage.length());
        } catch (ClassCastException e) {
            Timber.e(e);
        }
    }

    private void displayPost() {
        Bundle args = getArguments();

        if (args == null) {
            return;
        }

        // A cropped image URI takes precedence. The snapFeed argument is only read when there is
        // none.
        String croppedImageUriString = args.getString("croppedImageUri");
        if (croppedImageUriString != null) {
            loadCroppedImage(Uri.parse(croppedImageUriString));
            return;
        }

        try {
            SnapFeed snapFeed = (SnapFeed) args.getSerializable("snapFeed");
            if (snapFeed == null) {
                return;
            }
            // In edit mode the image cannot be changed. The share options are hidden because
            // updateSnap sends only the id and the message, with no share kinds. Setting
            // activityId makes isNewPost() false.
            imageView.setEnabled(false);
            setExistingSnapData(snapFeed);
            activityId = snapFeed.getId();
            hideSnsShareLayout();
        } catch (ClassCastException e) {
            Timber.e(e);
        }
    }

    private void hideSnsShareLayout() {
        snsShareTitle.setVisibility(View.GONE);
        snsShareContainer.setVisibility(View.GONE);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(true);

        postButton.setOnButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                post();
            }
        });

        hashTagSuggestAdapter = FincHashTagUtils.INSTANCE.createSimpleHashTagAdapter(getActivity());

        hashTagSuggestAdapter.setCursorPositionListener(cursorPositionListener);
        commentEditText.setAdapter(hashTagSuggestAdapter);

        FincHashTagUtils.INSTANCE.addTextWatcher(commentEditText, hashTagInputListener);
    }

    /**
     * Each input starts a new server search. Whenever a response arrives, it replaces the
     * adapter's items, and errors are only printed.
     */
    private void filterHashTag(String input) {
        compositeSubscription.add(
                FincServiceFactory.getInstance(requireContext())
                        .createTimelineService()
                        .searchHashTags(input)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<List<FincHashTag>>() {
                            @Override
                            public void onNext(List<FincHashTag> hashTags) {
                                hashTagSuggestAdapter.clear();
                                // Wraps each FincHashTag in the HashTag model that the adapter
                                // takes.
                                List<HashTag> tags = new ArrayList<>();
                                for (FincHashTag hashTag : hashTags) {
                                    HashTag tag = new HashTag(hashTag);
                                    tags.add(tag);
                                }
                                hashTagSuggestAdapter.addItems(tags);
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
     * An edit needs no new image, so imageUri is cleared and the button is valid at once. Only the
     * first image's thumbnail is shown, and only when it has one.
     */
    private void setExistingSnapData(SnapFeed snapFeed) {
        imageUri = null;
        imageView.setEnabled(false);
        postButton.validate(true);

        commentEditText.setText(snapFeed.getMessage());

        if (!snapFeed.getImages().isEmpty() && snapFeed.getImages().get(0).getThumbUrl() != null) {
            loadImage(snapFeed.getImages().get(0).getThumbUrl());
        }
    }

    private void loadImage(String url) {
        CoilImageLoaderJavaHelperKt.loadImage(imageView, url, null, null, null, null, null, null, null);
    }

    /**
     * Decodes the image through the content resolver. Only when the stream opens are imageUri set
     * and the button made valid. The stream is closed in finally whether or not decoding succeeds.
     */
    private void loadCroppedImage(Uri uri) {
        InputStream ins = null;
        try {
            ins = getContext().getContentResolver().openInputStream(uri);
            Bitmap loadedImage = BitmapFactory.decodeStream(ins);
            imageUri = uri;
            imageView.setImageBitmap(loadedImage);
            postButton.validate(true);
        } catch (FileNotFoundException e) {
            Timber.e(e);
        } finally {
            try {
                if (ins != null) {
                    ins.close();
                }
            } catch (IOException e) {
                Timber.e(e);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Disposed before the binding is released, so pending search or post callbacks do not run
        // against cleared views.
        compositeSubscription.dispose();
        _binding = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registers the destroyed fragment so leak detection can report it if it stays reachable.
        FincLeakCanary.INSTANCE.watch(this);
    }

    private FragmentSnapPostBinding getBinding() {
        return _binding;
    }

    private boolean isNewPost() {
        return activityId == -1;
    }

    /**
     * An edit always passes. A new post with no loaded image shows an error dialog and is blocked.
     */
    private boolean validate() {
        if (isNewPost() && imageUri == null) {
            new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.error_title)
                    .setMessage(getString(R.string.post_snap_validation_message))
                    .show();
            return false;
        }
        return true;
    }

    private void createSnapPost(final String s3SnapFileName) {
        NetworkRepository networkRepository = DomainRegistry.networkRepository();

        // The message is read when sending, after the upload has finished. The server gets a
        // one-element list holding the uploaded S3 file name, plus the share kinds chosen by the
        // switch.
        String message = commentEditText.getText().toString();
        Observable<SnapFeed> observable = networkRepository.postSnap(message, Collections.singletonList(s3SnapFileName), getSnsShareKinds());
        compositeSubscription.add(getPostSubscription(message, observable));
    }

    /**
     * Shared by the create and update paths. onNext may tweet, then hands the returned snap back
     * to the calling activity and finishes it. onError and onComplete both hide progress and mark
     * the button valid again.
     */
    private Disposable getPostSubscription(String message, Observable<SnapFeed> observable) {
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<SnapFeed>() {
                    @Override
                    public void onNext(SnapFeed snapFeed) {
                        // For a new post the local imageUri is shared. For an edit, the URLs of
                        // the server images are parsed. For example, a snap with no images gives
                        // an empty list, and the tweet is skipped.
                        List<Uri> snapImageUri = isNewPost() ?
                                Collections.singletonList(imageUri) :
                                Stream.of(snapFeed.getImages())
                                        .map(imageUrl -> Uri.parse(imageUrl.getUrl()))
                                        .collect(Collectors.toList());

                        if (snapImageUri.isEmpty()) {
                            Log.w(TAG, "Skipped social share because server image not ready (activity_id: " + snapFeed.getId() + ").");
                        } else {
                            // The application context outlives the finish() call below, so the
                            // Twitter result toasts can still be shown.
                            Context applicationContext = getActivity().getApplicationContext();

                            if (twitterSwitch.isChecked()) {
                                postToTwitter(applicationContext, snapImageUri, message);
                            }
                        }

                        // The caller reads the returned SnapFeed under this extra key.
                        Intent intent = new Intent();
                        intent.putExtra("com.twitter.sdk.android.core.SnapPost", snapFeed);
                        getActivity().setResult(Activity.RESULT_OK, intent);
                        getActivity().finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        progressBar.setVisibility(View.GONE);
                        postButton.validate(true);
                    }

                    @Override
                    public void onComplete() {
                        progressBar.setVisibility(View.GONE);
                        postButton.validate(true);
                    }
                });
    }

    /**
     * Only Twitter is offered. When the switch is off the list is empty, and the post is not
     * shared.
     */
    private List<String> getSnsShareKinds() {
        List<String> postSharers = new ArrayList<>();
        if (twitterSwitch.isChecked()) {
            postSharers.add(SnsShareKind.TWITTER.appName());
        }

        return postSharers;
    }

    /**
     * Fetches an S3 file name, then uploads. A failure here is logged, then progress is hidden and
     * the button is enabled again.
     */
    private void createPost() {
        AwsS3Utils.getS3SnapFileName(getContext(), new SingleObserver<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(String fileName) {
                // Starts the upload under the name the server gave. The post request waits for the
                // upload to complete.
                uploadToS3Bucket(fileName);
            }

            @Override
            public void onError(Throwable e) {
                Timber.e(e);
                progressBar.setVisibility(View.GONE);
                postButton.validate(true);
            }
        });
    }

    private void uploadToS3Bucket(final String fileName) {
        // The upload file is built from the path part of imageUri.
        String imagePath = imageUri.getPath();
        File postFile = new File(imagePath);

        AwsS3Utils.uploadImageToTimelineBucket(getContext(), fileName, postFile)
                .setTransferListener(new TransferListener() {
                    @Override
                    public void onStateChanged(int id, TransferState state) {
                        // Only COMPLETED starts the server post. FAILED hides progress and enables
                        // the button again, and other states are ignored.
                        switch (state) {
                            case COMPLETED:
                                createSnapPost(fileName);
                                break;
                            case FAILED:
                                progressBar.setVisibility(View.GONE);
                                postButton.validate(true);
                                break;
                        }
                    }

                    @Override
                    public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {

                    }

                    @Override
                    public void onError(int id, Exception ex) {
                        // A transfer error restores the UI the same way as the FAILED state.
                        Timber.e(ex);
                        progressBar.setVisibility(View.GONE);
                        postButton.validate(true);
                    }
                });
    }

    /**
     * The button check comes first, so taps while a request runs are ignored. Then content
     * validation runs, and only then is the button marked invalid until a callback restores it or
     * the activity finishes.
     */
    private void post() {
        if (!postButton.isValid()) {
            return;
        }

        if (!validate()) {
            return;
        }

        progressBar.setVisibility(View.VISIBLE);
        postButton.validate(false);

        if (isNewPost()) {
            createPost();
        } else {
            updatePost();
        }
    }

    private void updatePost() {
        NetworkRepository networkRepository = DomainRegistry.networkRepository();

        String message = commentEditText.getText().toString();
        // Only the message is sent for an edit. The image stays as it is on the server.
        Observable<SnapFeed> observable = networkRepository.updateSnap(activityId, message);
        compositeSubscription.add(getPostSubscription(message, observable));
    }

    /**
     * Tweets in the background as the current user, with the message and the first image. The
     * result is reported by a short toast: success or failure, and failures are logged.
     */
    private void postToTwitter(Context applicationContext, List<Uri> snapImageUri, String message) {
        int userId = FincAccountUtils.getUserId();
        Callback<Tweet> callback = new Callback<Tweet>() {
            @Override
            public void success(Result<Tweet> result) {
                Toast.makeText(applicationContext, R.string.post_twitter_success_message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void failure(TwitterException exception) {
                Toast.makeText(applicationContext, R.string.post_twitter_failed_message, Toast.LENGTH_SHORT).show();
                Timber.e(exception);
            }
        };
        // Only the first URI is attached. For a new post it is the local image, and for an edit it
        // is the first server image URL.
        RequestBody image = FincIOUtils.INSTANCE.createBodyFromUri(getActivity(), snapImageUri.get(0));
        FincTwitterUtil.tweetSilently(
                userId,
                new FincTweet(0, "", message, "", image),
                callback);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up button leaves with RESULT_CANCELED, and no result snap is returned.
            case android.R.id.home:
                Intent intent = new Intent();
                getActivity().setResult(Activity.RESULT_CANCELED, intent);
                getActivity().finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
