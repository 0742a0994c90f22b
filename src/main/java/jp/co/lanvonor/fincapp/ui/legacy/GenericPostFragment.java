/*
 * Provides the screen for writing a new post or editing an existing one, made of a comment and
 * images, with hash tag suggestions and optional sharing to Instagram, Facebook and Twitter. The
 * content passed to newInstance decides the mode: if it carries an object, its id fills
 * genericPostId, and the comment and images are loaded; otherwise genericPostId stays -1 and a new
 * post is created. While the user types, keywords go to the hash tag search, and the results
 * refill the suggestion adapter. On post, input is validated, prepared images become multipart
 * parts, and a create or update call runs on the IO scheduler. On success the chosen shares start
 * and the activity finishes with the returned content. Every search and post subscription joins
 * one CompositeDisposable, which is disposed with the view.
 */
package jp.co.lanvonor.fincapp.ui.legacy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;

import com.annimon.stream.Collectors;
import com.annimon.stream.IntPair;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.lanvonor.data.service.FincDietCoachApiService;
import com.lanvonor.domain.common.model.FincGenericPostTimelineContent;
import com.lanvonor.domain.common.model.FincHashTag;
import com.lanvonor.domain.common.model.FincHashTags;
import com.lanvonor.domain.common.model.FincTimelineContent;
import com.lanvonor.domain.common.model.FincTimelineObjectImage;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import jp.co.lanvonor.fincapp.api.FincServiceFactory;
import jp.co.lanvonor.fincapp.databinding.FragmentGenericPostBinding;
import jp.co.lanvonor.fincapp.domain.model.CacheMe;
import jp.co.lanvonor.fincapp.domain.model.HashTag;
import jp.co.lanvonor.fincapp.domain.network.MeHandler;
import jp.co.lanvonor.fincapp.ui.socialgroup.groupcreation.PhotoPickUpFragment;
import jp.co.lanvonor.fincapp.ui.timelinefeed.snap.ImageListViewModel;
import jp.co.lanvonor.fincapp.utils.CameraManager;
import jp.co.lanvonor.fincapp.utils.FincApiUtils;
import jp.co.lanvonor.fincapp.utils.FincFacebookListener;
import jp.co.lanvonor.fincapp.utils.FincHashTagUtils;
import jp.co.lanvonor.fincapp.utils.FincIOUtils;
import jp.co.lanvonor.fincapp.utils.FincLeakCanary;
import jp.co.lanvonor.fincapp.utils.HashTagSuggestAdapter;
import jp.co.lanvonor.sns.facebook.FincFacebookUtil;
import jp.co.lanvonor.sns.twitter.FincTweet;
import jp.co.lanvonor.sns.twitter.FincTwitterListener;
import jp.co.lanvonor.sns.twitter.FincTwitterUtil;
import jp.co.fincapp.R;

import okhttp3.MultipartBody;

import timber.log.Timber;

/**
 * Receives add and remove clicks from the image list as its listener, and gets picked images
 * through the photo picking callbacks it inherits.
 */
public class GenericPostFragment extends PhotoPickUpFragment implements ImageListViewModel.Listener {

    // Store this fragment's subscriptions
    private final CompositeDisposable compositeSubscription = new CompositeDisposable();
    /**
     * Holds the remote images of an edited post together with newly picked local ones, and records
     * which remote items were removed so an update can delete them on the server.
     */
    private ImageListViewModel imageListViewModel = new ImageListViewModel(this);
    private FragmentGenericPostBinding binding;
    /**
     * Set only in onAttach, and only when the host implements the interface; the switch handlers
     * call these listeners without a null check, so the host activity must implement both.
     */
    private FincFacebookListener facebookListener;
    private FincTwitterListener twitterListener;
    /**
     * Visibility value sent with the post, set by setAudience from the edited post or defaulted to
     * share_with_all.
     */
    private String audience;
    /**
     * Id of the post being edited; -1 means there is no existing post, which makes postGenericPost
     * create instead of update.
     */
    private int genericPostId = -1;

    private HashTagSuggestAdapter hashTagSuggestAdapter;

    /**
     * Stores the content to edit as a serializable argument, which onActivityCreated reads back
     * under the same key; a null entity gives a new post.
     */
    public static GenericPostFragment newInstance(FincTimelineContent entity) {
        GenericPostFragment fragment = new GenericPostFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("genericPostContent", entity);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FincFacebookListener) {
            facebookListener = (FincFacebookListener) context;
        }

        if (context instanceof FincTwitterListener) {
            twitterListener = (FincTwitterListener) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentGenericPostBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each toggle asks the host activity to connect or disconnect the account, passing the
        // switch itself and the new checked state.
        binding.switchTwitter.setOnCheckedChangeListener((compoundButton, b) -> onTwitterCheckedChanged(b));
        binding.switchFacebook.setOnCheckedChangeListener((compoundButton, b) -> onFacebookCheckedChanged(b));

        binding.imageListRecyclerView.setAdapter(imageListViewModel.getAdapter());
        // Shows the attached images four per row.
        binding.imageListRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Needed so onOptionsItemSelected receives the toolbar home item.
        setHasOptionsMenu(true);
        FincTimelineContent genericPostContent = null;
        if (getArguments() != null) {
            genericPostContent = (FincTimelineContent) getArguments().getSerializable("genericPostContent");
        }
        binding.post.setOnButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postGenericPost();
            }
        });
        // Runs even when the argument is missing, so a new post still gets the default audience.
        setAudience(genericPostContent);
        if (genericPostContent != null) {
            setGenericPostData(genericPostContent);
            // Only content that has an object switches the fragment into edit mode; otherwise
            // genericPostId stays -1.
            if (genericPostContent.getObject() != null) {
                genericPostId = genericPostContent.getObject().getId();
            }
        }

        // Connects suggestions to the comment field: the adapter reads the cursor through
        // cursorPositionListener, and each keyword the text watcher extracts goes to
        // filterHashTag.
        hashTagSuggestAdapter = FincHashTagUtils.INSTANCE.createSimpleHashTagAdapter(getActivity());
        hashTagSuggestAdapter.setCursorPositionListener(cursorPositionListener);
        binding.comment.setAdapter(hashTagSuggestAdapter);
        FincHashTagUtils.INSTANCE.addTextWatcher(binding.comment, hashTagInputListener);
    }

    private HashTagSuggestAdapter.CursorPositionListener cursorPositionListener = new HashTagSuggestAdapter.CursorPositionListener() {
        @Override
        public int currentCursorPosition() {
            // Reports the selection start, so when a range is selected the cursor counts as its
            // start.
            return binding.comment.getSelectionStart();
        }
    };

    private FincHashTagUtils.HashTagInputListener hashTagInputListener = new FincHashTagUtils.HashTagInputListener() {
        @Override
        public void filterByInput(String keyword) {
            filterHashTag(keyword);
        }
    };

    /**
     * Runs the search on the IO scheduler and refills the adapter on the main thread. The
     * subscription joins compositeSubscription so it is cancelled when the view is destroyed.
     */
    private void filterHashTag(String keyword) {
        FincDietCoachApiService service = FincServiceFactory.getInstance(requireContext()).createDietCoachService();
        compositeSubscription.add(service.searchHashTags(keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<FincHashTags>() {
                    @Override
                    public void onNext(FincHashTags fincHashTags) {
                        // The adapter is cleared before adding, so a response whose hashtags list
                        // is null leaves no suggestions rather than stale ones.
                        hashTagSuggestAdapter.clear();
                        List<HashTag> hashTags = new ArrayList<>();
                        ArrayList<FincHashTag> apiResponse = fincHashTags.hashtags;
                        if (apiResponse != null) {
                            for (FincHashTag fincHashTag : apiResponse) {
                                hashTags.add(new HashTag(fincHashTag));
                            }
                        }
                        hashTagSuggestAdapter.addItems(hashTags);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the adapter is not touched, so the previous suggestions stay
                        // visible.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    private void setGenericPostData(FincTimelineContent genericPostContent) {
        // Content without an object clears the comment and loads no images.
        if (genericPostContent.getObject() == null) {
            binding.comment.setText("");
            return;
        }
        FincTimelineContent.TimelineObject object = genericPostContent.getObject();
        binding.comment.setText(object.getContent());
        setGenericTimelineImages(object);
    }

    private void setGenericTimelineImages(FincTimelineContent.TimelineObject object) {
        // Wraps each server image as a remote item and replaces the whole list, so these become
        // the starting images of the edit.
        imageListViewModel.replaceAll(Stream.of(object.getGenericPostImages())
                    .map(new com.annimon.stream.function.Function<FincTimelineObjectImage,ImageListViewModel.ImageItem>() {
                @Override
                public ImageListViewModel.ImageItem apply(FincTimelineObjectImage imageInfo) {
                    return new ImageListViewModel.RemoteImageItem(imageInfo);
                }
            }).collect(com.annimon.stream.Collectors.toList()));
    }

    @Override
    public void onDestroyView() {
        // Disposing before binding is nulled cancels pending searches and posts, whose callbacks
        // read binding.
        compositeSubscription.dispose();
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FincLeakCanary.INSTANCE.watch(this);
    }

    private void onTwitterCheckedChanged(boolean isChecked) {
        twitterListener.onTwitterConnectionRequested(binding.switchTwitter, null, isChecked);
    }

    private void onFacebookCheckedChanged(boolean isChecked) {
        facebookListener.onFacebookConnectionRequested(binding.switchFacebook, null, isChecked);
    }

    @Override
    public void onClickAddImageButton() {
        // Starts the inherited chooser; the chosen image comes back through onPreparedImage.
        launchPhotoChooserActivity();
    }

    @Override
    public void onClickRemoveImageButton(int position) {
        imageListViewModel.remove(position);
    }

    /**
     * @return validation result
     */
    private boolean genericPostValidate() {
        // Returns true when validation fails, so postGenericPost stops on true. Each failed check
        // appends its message. For example, four picked images and an empty comment pass the first
        // check, because the list is not empty, but fail the second, so only the over-three
        // message is shown.
        String message = "";
        boolean hasError = false;
        if (TextUtils.isEmpty(binding.comment.getText().toString()) && imageListViewModel.isEmpty()) {
            message = message + getString(R.string.post_comment_validation_message);
        }
        if (imageListViewModel.getPreparedImages().size() > 3) {
            message = message + getString(R.string.post_cannot_over_three_message);
        }
        if (!TextUtils.isEmpty(message)) {
            hasError = true;
        }

        if (hasError) {
            new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.error_title)
                    .setMessage(message)
                    .show();
        }

        return hasError;
    }

    private void postGenericPost() {
        // Returns early while the button reports itself invalid; this method calls validate(false)
        // before sending and validate(true) when the request ends.
        if (!binding.post.isValid()) return;
        final String comment = binding.comment.getText().toString();
        if (genericPostValidate()) {
            return;
        }

        // Each prepared image is rotated into a bitmap and encoded as a part named after its
        // index, images[0], images[1] and so on. The bitmap is then recycled. This runs on the
        // calling thread before the request starts.
        final List<MultipartBody.Part> images = Stream.of(imageListViewModel.getPreparedImages())
                .indexed()
            .map(new Function<IntPair<CameraManager.PreparedImage>, MultipartBody.Part>() {
                @Override
                public MultipartBody.Part apply(IntPair<CameraManager.PreparedImage> imageIntPair) {
                    Bitmap bitmap = CameraManager.getRotatedBitmapFromPreparedImage(getContext(), imageIntPair.getSecond());
                    MultipartBody.Part partFromBitmap = FincIOUtils.INSTANCE
                            .createPartFromBitmap(bitmap, "images[" + imageIntPair.getFirst() + "]");
                    bitmap.recycle();
                    return partFromBitmap;
                }
            })
            .collect(Collectors.toList());

        // Captures the audience at submit time for the background function.
        final String audience = this.audience;

        binding.progress.setVisibility(View.VISIBLE);
        binding.post.validate(false);

        // Observable.just(0) only triggers the chain, so choosing between create and update and
        // building the request both happen on the IO scheduler.
        compositeSubscription.add(Observable.just(0).subscribeOn(Schedulers.io())
                .flatMap(new io.reactivex.functions.Function<Integer, ObservableSource<? extends FincGenericPostTimelineContent>>() {
                    @Override
                    public ObservableSource<? extends FincGenericPostTimelineContent> apply(Integer integer) {
                        if (genericPostId == -1) { // NEW
                            return FincServiceFactory.getInstance(getActivity())
                                    .createDietCoachService().postGenericPost(comment, audience, images);
                        }
                        return updateGenericPostTimelineContent(comment, audience, images);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<FincGenericPostTimelineContent>() {
                    @Override
                    public void onNext(FincGenericPostTimelineContent firedResponse) {
                        // When success is false nothing happens here; onComplete then hides the
                        // progress and re-enables the button, and the user stays on the screen.
                        if (firedResponse.success) {
                            // Sharing uses the local prepared images, not images from the server
                            // response.
                            List<CameraManager.PreparedImage> preparedImages = imageListViewModel.getPreparedImages();
                            if (binding.switchInstagram.isChecked()) {
                                startInstagram(preparedImages);
                            }
                            // Uses the application context because it outlives the activity
                            // finished below, so the share callbacks can still show toasts.
                            final Context ctx = getActivity().getApplicationContext();
                            if (binding.switchFacebook.isChecked()) {
                                postToFacebook(ctx, preparedImages, comment);
                            }
                            if (binding.switchTwitter.isChecked()) {
                                postToTwitter(ctx, preparedImages, comment);
                            }

                            Intent data = new Intent();
                            // The caller receives the server's content under the timelineContent
                            // extra.
                            data.putExtra("timelineContent", firedResponse.content);

                            getActivity().setResult(Activity.RESULT_OK, data);
                            getActivity().finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Hides the progress and re-enables the button so the user can retry.
                        binding.progress.setVisibility(View.GONE);
                        binding.post.validate(true);
                    }

                    @Override
                    public void onComplete() {
                        binding.progress.setVisibility(View.GONE);
                        binding.post.validate(true);
                    }
                }));
    }

    /**
     * Deletes each remote image the user removed, then sends the update. The delete stream emits
     * no items: ignoreElements keeps only completion or error, and cast only fixes the element
     * type. Because of startWith, the update request is sent only after the deletes complete. A
     * 404 on a delete counts as already deleted. Any other delete error ends the chain with that
     * error, and the update is not sent.
     */
    private Observable<FincGenericPostTimelineContent> updateGenericPostTimelineContent(String comment, String audience,
                                                                                        List<MultipartBody.Part> images) {
        final FincDietCoachApiService service = FincServiceFactory.getInstance(getActivity()).createDietCoachService();
        Observable<FincGenericPostTimelineContent> deleteImagesObservable = Observable.fromIterable(imageListViewModel.getRemovedRemoteImageItems())
                .flatMap(new io.reactivex.functions.Function<ImageListViewModel.RemoteImageItem, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(ImageListViewModel.RemoteImageItem remoteImageItem) {
                        return service.deleteGenericPostImage(genericPostId, remoteImageItem.getEntity().id)
                                .onErrorResumeNext(throwable -> {
                                    FincApiUtils.ApiError apiError = FincApiUtils.Companion.parseApiError(throwable);
                                    // Ignore 404 error
                                    if (apiError != null && apiError.isClientErrorWithStatus(404)) {
                                        return Observable.empty();
                                    }
                                    return Observable.error(throwable);
                                });
                    }
                })
                .ignoreElements()
                .toObservable()
                .cast(FincGenericPostTimelineContent.class);
        Observable<FincGenericPostTimelineContent> updateObservable = service.updateGenericPost(genericPostId, comment, audience, images);
        return updateObservable.startWith(deleteImagesObservable);
    }

    /**
     * Shares the local image URIs with the comment. Success and error each show a toast; a cancel
     * does nothing.
     */
    private void postToFacebook(final Context ctx, List<CameraManager.PreparedImage> preparedImages, String comment) {
        FincFacebookUtil.shareContentsWithImageUris(Stream.of(preparedImages)
                    .map(new com.annimon.stream.function.Function<CameraManager.PreparedImage, Uri>() {
                        @Override
                        public Uri apply(CameraManager.PreparedImage preparedImage) {
                            return Uri.parse(preparedImage.getUriString());
                        }
                    }).collect(com.annimon.stream.Collectors.toList()),
                comment, new FacebookCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        Toast.makeText(ctx, R.string.post_facebook_success_message, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCancel() {
                        //do nothing
                    }

                    @Override
                    public void onError(FacebookException error) {
                        Toast.makeText(ctx, R.string.post_facebook_failed_message, Toast.LENGTH_SHORT).show();
                        error.printStackTrace();
                    }
                });

    }

    /**
     * Attaches only the first prepared image; with no images the request body stays null. The
     * tweet is sent only after the cached user loads, using its user id, and a null CacheMe sends
     * nothing. This subscription is not added to compositeSubscription, so destroying the view
     * does not cancel it.
     */
    private void postToTwitter(final Context ctx, List<CameraManager.PreparedImage> preparedImages, String comment) {
        final Callback uiCallback = new Callback() {
            @Override
            public void success(Result result) {
                Toast.makeText(ctx, R.string.post_twitter_success_message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void failure(TwitterException e) {
                Toast.makeText(ctx, R.string.post_twitter_failed_message, Toast.LENGTH_SHORT).show();
                Timber.e(e);
            }
        };

        okhttp3.RequestBody requestBody = null;
        if (preparedImages.size() != 0) {
            CameraManager.PreparedImage preparedImage = preparedImages.get(0);
            Uri uri = Uri.parse(preparedImage.getUriString());
            requestBody = FincIOUtils.INSTANCE.createBodyFromUri(getActivity(), uri);
        }


        final FincTweet tweet = new FincTweet(0, "", comment, "", requestBody);
        MeHandler.getCacheMe(ctx)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<CacheMe>() {
                    @Override
                    public void onNext(CacheMe cacheMe) {
                        if (cacheMe != null) {
                            FincTwitterUtil.tweetSilently(cacheMe.getFincUserId(), tweet, uiCallback);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(ctx, R.string.post_twitter_failed_message, Toast.LENGTH_SHORT).show();
                        Timber.e(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Sends only the last prepared image as an ACTION_SEND stream with the image MIME type; with
     * no images, nothing is started.
     */
    private void startInstagram(List<CameraManager.PreparedImage> preparedImages) {
        if (preparedImages.size() == 0) {
            return;
        }
        Intent instagramIntent = new Intent(Intent.ACTION_SEND);
        instagramIntent.setType(getString(R.string.camera_mime_type_image));
        instagramIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(preparedImages.get(preparedImages.size() - 1).getUriString()));
        startActivity(instagramIntent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar home button finishes the activity with RESULT_CANCELED and an empty
            // intent.
            case android.R.id.home: {
                Intent intent = new Intent();
                getActivity().setResult(Activity.RESULT_CANCELED, intent);
                getActivity().finish();
                return true;
            }
            default: {
                return super.onOptionsItemSelected(item);
            }
        }
    }

    @Override
    protected void onPreparedImage(CameraManager.PreparedImage preparedImage) {
        // Wraps each picked image as a local item in the list.
        ImageListViewModel.LocalImageItem localImageItem = new ImageListViewModel.LocalImageItem(preparedImage);
        imageListViewModel.add(localImageItem);
    }

    @Override
    protected void onImageReceived(Bitmap bitmap) {
        // The bitmap is not used here, since the fragment works from prepared images, so it is
        // recycled at once to free its memory.
        if (bitmap != null) {
            bitmap.recycle();
        }
    }

    @Override
    protected void onErrorReceivingImage(Throwable e) {
        Timber.e(e);
        Toast.makeText(getContext(), getString(R.string.camera_permission_image_not_found_message), Toast.LENGTH_SHORT).show();
    }

    /**
     * Resets the audience, then takes the post's value. A null content, object or audience falls
     * back to share_with_all. Calling it again replaces the value used by the next post.
     */
    public void setAudience(FincTimelineContent genericPostContent) {
        audience = null;
        if (genericPostContent != null &&
                genericPostContent.getObject() != null &&
                genericPostContent.getObject().getAudience() != null) {
            audience = genericPostContent.getObject().getAudience();
        }
        if (audience == null) {
            audience = "share_with_all";
        }

    }
}
