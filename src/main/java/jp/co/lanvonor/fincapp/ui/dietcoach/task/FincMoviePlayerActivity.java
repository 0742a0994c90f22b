/*
 * Plays one video full screen, taking it from a content url extra, from the query parameters of a
 * launching Uri, or from a serialized Movie extra. onCreate picks the Movie, and onResume wires
 * the video view and starts playback each time the activity returns to the foreground. Every start
 * of playback fetches the cached user on an io thread and, when a source screen was passed, writes
 * a video record through the tracker. The close button and back both go through closeActivity,
 * which for Uri launches first opens the share dialog with the parsed parameters.
 */
package jp.co.lanvonor.fincapp.ui.dietcoach.task;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import co.jp.lanvonor.domain.common.MediaInterface;
import co.jp.lanvonor.domain.common.Movie;

import com.devbrackets.android.exomedia.ui.widget.VideoControls;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.TimeZone;

import jp.co.lanvonor.analytics.tracking.tracker.KinesisFirehoseTracker;
import jp.co.lanvonor.fincapp.databinding.ActivityMoviePlayerBinding;
import jp.co.lanvonor.fincapp.domain.Screen;
import jp.co.lanvonor.fincapp.domain.model.CacheMe;
import jp.co.lanvonor.fincapp.domain.network.MeHandler;
import jp.co.lanvonor.fincapp.ui.common.FincFullScreenVideoView;
import jp.co.lanvonor.fincapp.ui.common.movieplayer.MovieParameters;
import jp.co.lanvonor.fincapp.ui.common.movieplayer.MovieShareDialogActivity;
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedActivity;

import timber.log.Timber;

/**
 * MoviePlayerActivity.
 */
public class FincMoviePlayerActivity extends FincTrackedActivity {

    /**
     * Built from the simple class name, so the key reads "FincMoviePlayerActivity.media";
     * createIntent does not put this extra.
     */
    private static final String EXTRA_MEDIA =
            FincMoviePlayerActivity.class.getSimpleName() + ".media";
    /**
     * Collects the user lookup started on each play; cleared in onDestroy after the player is
     * released.
     */
    private CompositeDisposable compositeSubscription = new CompositeDisposable();
    private ActivityMoviePlayerBinding binding;
    private Movie movie;
    /**
     * Set only in the Uri branch of onCreate; closeActivity opens the share dialog only when this
     * is non-null.
     */
    private MovieParameters parameters;
    /**
     * Source label read only in the Uri branch; closeActivity uses it when screenFrom is null.
     */
    private String deepLinkFrom;
    private Screen screenFrom;

    /**
     * Copied from the intent extras and handed to the tracker unchanged, so either may be null.
     */
    private String contentId;
    private String contentType;


    /**
     * The extras use the same literal keys that onCreate reads back; a non-empty contentUrl
     * outranks any Uri data on the intent.
     */
    public static Intent createIntent(Context context, String contentId, String contentType, String contentUrl, Screen screenFrom) {
        Intent intent = new Intent(context, FincMoviePlayerActivity.class);
        intent.putExtra("contentURL", contentUrl);
        intent.putExtra("contentId", contentId);
        intent.putExtra("contentType", contentType);
        intent.putExtra("screenFrom", screenFrom);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMoviePlayerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // FLAG_FULLSCREEN hides the status bar while this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        MediaInterface media = (MediaInterface) getIntent()
                .getSerializableExtra(EXTRA_MEDIA);
        String contentUrl = getIntent().getStringExtra("contentURL");
        contentId = getIntent().getStringExtra("contentId");
        contentType = getIntent().getStringExtra("contentType");
        screenFrom = (Screen) getIntent().getSerializableExtra("screenFrom");


        // Routed through closeActivity so the button behaves exactly like back.
        binding.closeButton.setOnClickListener(v -> closeActivity());

        // Order of precedence: an explicit contentURL wins over deep-link data, which wins over a
        // serialized Movie. With none of them, or a deep link without a url, the activity finishes.
        if (!TextUtils.isEmpty(contentUrl)) {
            // Only the url is known here; the other Movie fields get null and 0.
            movie = new Movie(contentUrl, null, null, 0, 0);
        } else if (getIntent().getData() != null) {
            deepLinkFrom = getIntent().getStringExtra("deepLinkFrom");
            this.parameters = createMovieParameters(getIntent().getData());
            String movieUrl = parameters.getUrl();
            if (movieUrl != null) {
                movie = new Movie(movieUrl, null, null, 0, 0);
            } else {
                finish();
            }
        } else if (media instanceof Movie) {
            movie = (Movie) media;
        } else {
            finish();
        }

    }

    /**
     * The three numbers share one try block, so the first parse failure leaves it and every later
     * field at 0: width=640&height=abc&content_id=7 gives 640, 0, 0. A missing parameter passes
     * null to parseInt, which throws NumberFormatException as well. The local contentId shadows
     * the field. url, content_type and share_type pass through as strings and may be null.
     */
    private MovieParameters createMovieParameters(Uri uri) {
        int width = 0;
        int height = 0;
        int contentId = 0;
        try {
            width = Integer.parseInt(uri.getQueryParameter("width"));
            height = Integer.parseInt(uri.getQueryParameter("height"));
            contentId = Integer.parseInt(uri.getQueryParameter("content_id"));
        } catch (NumberFormatException e) {
            Timber.e(e);
        }

        return new MovieParameters(
                uri.getQueryParameter("url"),
                width,
                height,
                contentId,
                uri.getQueryParameter("content_type"),
                uri.getQueryParameter("share_type"));
    }

    /**
     * Called from every onResume, so the listeners and the video path are set again on each return
     * to the foreground.
     */
    private void setupVideoView(final Movie movie) {
        binding.videoView.setPlayStatusListener(new FincFullScreenVideoView.PlayStatusListener() {
            @Override
            public void onPlay() {
                binding.playButton.setVisibility(View.GONE);

                // A new lookup is subscribed on every play; with only subscribeOn and no
                // observeOn, onNext is not moved to the main thread.
                Observable<CacheMe> me = MeHandler.getCacheMe(FincMoviePlayerActivity.this);
                compositeSubscription.add(me.subscribeOn(Schedulers.io())
                        .subscribeWith(new DisposableObserver<CacheMe>() {
                            @Override
                            public void onNext(CacheMe cacheMe) {
                                // screenFrom comes only from the "screenFrom" extra, so launches
                                // without it write no record.
                                if(screenFrom == null){
                                    return;
                                }

                                // The duration is divided by 1000 and truncated to an int, e.g.
                                // 95500 becomes 95.
                                KinesisFirehoseTracker.getInstance().saveVideoRecord(
                                        String.valueOf(cacheMe.getId()),
                                        contentId,
                                        contentType,
                                        (int) (binding.videoView.getDuration() / 1000),
                                        true,
                                        TimeZone.getDefault(),
                                        cacheMe.getFincUserId(),
                                        screenFrom,
                                        movie.getMovieUrl(),
                                        new HashMap<>()
                                );
                            }

                            // Lookup failures are dropped; playback is unaffected.
                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        })
                );
            }

            @Override
            public void onPause() {
                // A pause brings back both the play button and the close button.
                binding.playButton.setVisibility(View.VISIBLE);
                showCloseButton();
            }
        });
        binding.videoView.setOnTouchListener(new CustomTouchListener(this));
        // After the end, reset and setting the path again reload the video from the start; nothing
        // calls start here, so it waits for a tap.
        binding.videoView.setOnCompletionListener(() -> {
            binding.videoView.reset();
            binding.videoView.setVideoPath(movie.getMovieUrl());
        });
        binding.videoView.setVideoPath(movie.getMovieUrl());

        startVideoIfNotPlaying();
    }

    /**
     * Restarts the video, or starts it if it can't be restarted and isn't playing.
     */
    private void startVideoIfNotPlaying() {
        // restart() returning false means the video could not be restarted; start is then called
        // only if it is not already playing.
        if (!binding.videoView.restart() && !binding.videoView.isPlaying()) {
            binding.videoView.start();
        }
    }

    private void showCloseButton() {
        binding.topShadowImage.setVisibility(View.VISIBLE);
        binding.closeButton.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate, so movie holds whichever source onCreate chose.
        setupVideoView(movie);
        showCloseButton();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Also shows the play button directly, without waiting for the view's pause listener.
        binding.videoView.pause();
        binding.playButton.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // The player is released before the lookup subscriptions are cleared.
        binding.videoView.release();

        compositeSubscription.clear();
        super.onDestroy();
    }

    @Override
    public void stopTracking() {
        // The end record is written before the base class stops tracking.
        KinesisFirehoseTracker.getInstance().saveVideoEndRecord();
        super.stopTracking();
    }

    @Override
    public void onBackPressed() {
        // Back takes the same path as the close button, so Uri launches still show the share
        // dialog.
        closeActivity();
    }

    private void closeActivity() {
        if (parameters != null) {
            // Source label precedence: screenFrom's string, then deepLinkFrom, else the empty
            // string.
            String from = "";
            if(this.screenFrom != null){
                from = this.screenFrom.getString();
            }else if(deepLinkFrom != null){
                from = deepLinkFrom;
            }

            startActivity(MovieShareDialogActivity.createIntent(this, parameters, from));
            // Zero animation ids remove the transition both for opening the dialog and, below, for
            // finishing.
            overridePendingTransition(0, 0);
        }
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public String getTrackingName() {
        return "MOVIE_PLAYER";
    }

    /**
     * Returns true from every touch so the view consumes it, and lets the gesture detector decide
     * what a single tap does.
     */
    private class CustomTouchListener extends GestureDetector.SimpleOnGestureListener
            implements View.OnTouchListener {
        protected GestureDetector gestureDetector;

        public CustomTouchListener(Context context) {
            super();
            gestureDetector = new GestureDetector(context, this);
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            gestureDetector.onTouchEvent(event);
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent ev) {
            // While playing, a tap toggles the controls; otherwise it restarts or starts playback.
            if (binding.videoView.isPlaying()) {
                VideoControls videoControls = binding.videoView.getVideoControls();
                if (videoControls == null) {
                    // Tapping during playback requires the video view to have controls set;
                    // without them this throws.
                    throw new NullPointerException("video control is not set.");
                }
                if (videoControls.isVisible()) {
                    videoControls.hide();
                } else {
                    binding.videoView.showControls();
                }
                return true;
            } else if (!binding.videoView.restart()) {
                binding.videoView.start();
            }

            return true;
        }
    }
}
