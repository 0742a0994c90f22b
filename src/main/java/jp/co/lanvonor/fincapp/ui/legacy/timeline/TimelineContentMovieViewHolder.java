/*
 * Binds a muted, looping video row and keeps its playback state (status, seek position, canStart)
 * on the content's TimelineObject rather than in the holder. bindMovie sizes the VideoView and
 * sets its source, then installs listeners. On prepare, it seeks to the saved position and either
 * starts or waits for the seek to finish. On completion, it restarts from 0. A tap reports the
 * content as clicked. A visibility callback, registered with the TimelineFragment under the given
 * position, lets only the row whose adapter position matches play. The host context must be an
 * AppCompatActivity whose fragment_container holds a TimelineFragment.
 */
package jp.co.lanvonor.fincapp.ui.legacy.timeline;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.lanvonor.domain.common.model.FincTimelineContent;

import jp.co.lanvonor.fincapp.ui.legacy.timeline.interfaces.TimelineInterface;
import jp.co.fincapp.R;

public class TimelineContentMovieViewHolder extends TimelineContentViewHolder {
    VideoView videoView;
    ImageView playButtonView;
    private final Context context;
    private final int screenWidth;

    TimelineContentMovieViewHolder(View itemView) {
        super(itemView);
        videoView = itemView.findViewById(R.id.video_view);
        playButtonView = itemView.findViewById(R.id.play_button);
        context = itemView.getContext();
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
    }

    public void bindMovie(final FincTimelineContent content, final int position) {
        FincTimelineContent.TimelineObject object = content.getObject();

        FrameLayout.LayoutParams layoutParams = createParams(object);
        videoView.setLayoutParams(layoutParams);
        videoView.setVideoURI(Uri.parse(object.getMobileMovieUrl()));

        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Returning true marks the error as handled. VideoView then shows no error dialog,
                // and the completion listener is not called for this error.
                return true;
            }
        });
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(final MediaPlayer mp) {
                // Volume 0 on both channels keeps playback silent.
                mp.setVolume(0, 0);
                // status 1: loading, 2: ready, 3: playing
                if (object.getStatus() == 1) {
                    object.setStatus(2);
                    videoView.seekTo(object.getSeek());

                    mp.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                        @Override
                        public void onSeekComplete(MediaPlayer mp) {
                            // canStart is set by the visibility callback. If this row was already
                            // chosen by the time the seek ends, playback starts now.
                            if (object.isCanStart()) {
                                playButtonView.setVisibility(View.GONE);
                                videoView.start();
                                object.setStatus(3);
                            } else {
                                object.setCanStart(true);
                                object.setStatus(3);
                            }
                        }
                    });
                    mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                        @Override
                        public boolean onInfo(MediaPlayer mp, int what, int extra) {
                            return false;
                        }
                    });
                } else {
                    // For any status other than 1, playback resumes at once from the saved seek
                    // position, without waiting for the seek to complete.
                    videoView.seekTo(object.getSeek());
                    playButtonView.setVisibility(View.GONE);
                    videoView.start();
                    object.setStatus(3);
                }
            }
        });

        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Loops the clip by seeking back to the start and playing again.
                videoView.seekTo(0);
                playButtonView.setVisibility(View.GONE);
                videoView.start();
            }
        });

        videoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // ACTION_DOWN must be consumed for the view to receive the matching ACTION_UP,
                // which is then reported as a tap on the content.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        return true;

                    case MotionEvent.ACTION_UP:
                        timelineInterface.onContentClicked(content);
                        return true;
                }

                // Other actions, such as MOVE or CANCEL, are not consumed.
                return false;
            }
        });


        TimelineInterface.OnCompletelyVisiblePositionListener onCompletelyVisiblePositionListener = new TimelineInterface.OnCompletelyVisiblePositionListener() {
            @Override
            public void insideScreen(int pos) {
                // For example, if position 5 is reported, the holder at 5 starts playing, while a
                // playing holder at 4 pauses and saves its position.
                object.setCanStart(pos == getAdapterPosition()); //スクロール途中の重複再生を防ぐための処理
                if (object.isCanStart()) {
                    if (videoView.isPlaying()) {
                        return;
                    }
                    playButtonView.setVisibility(View.GONE);
                    videoView.start();
                    object.setStatus(3);
                } else {
                    if (videoView.isPlaying()) {
                        videoView.pause();
                        playButtonView.setVisibility(View.VISIBLE);
                        // status 4: pausing
                        object.setStatus(4);
                        // Saved so that the next prepare resumes from this point through seekTo.
                        object.setSeek(videoView.getCurrentPosition());
                    }
                }
            }
        };


        // The casts assume an AppCompatActivity context and a TimelineFragment in
        // fragment_container. Otherwise this throws ClassCastException, and a missing fragment
        // causes a NullPointerException on the next line.
        FragmentManager fm = ((AppCompatActivity) context).getSupportFragmentManager();
        TimelineFragment timelineFragment = (TimelineFragment) fm.findFragmentById(R.id.fragment_container);
        timelineFragment.setOnCompletelyVisiblePositionListener(position, onCompletelyVisiblePositionListener);
    }

    private FrameLayout.LayoutParams createParams(FincTimelineContent.TimelineObject object) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        int changedScreen = screenWidth;
        params.width = changedScreen;

        // The width is always the full screen width. A ratio up to 1 gives a square, and a larger
        // ratio scales the height: a 1080 px screen with ratio 1.5 gives 1080 x 1620.
        if (object.getMobileMovie().getAspectRatio() <= 1) {
            params.height = changedScreen;
        } else {
            params.height = (int) (changedScreen * object.getMobileMovie().getAspectRatio());
        }

        float density = context.getResources().getDisplayMetrics().density;
        // Converts 2 dp and 4 dp into pixels for the left and right margins. At density 3, that
        // gives 6 px and 12 px.
        int pixelToDensity2 = (int) (2 * density);
        int pixelToDensity4 = (int) (4 * density);
        params.leftMargin = pixelToDensity2;
        params.gravity = Gravity.CENTER;
        params.rightMargin = pixelToDensity4;
        return params;
    }
}
