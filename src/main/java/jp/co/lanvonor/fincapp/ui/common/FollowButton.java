/*
 * Deprecated follow toggle made of a Button and a ProgressBar in one frame. A tap while enabled
 * swaps the button for the spinner and reports the current state, position and user id to the
 * registered listener. That listener must later call updateView to show the button again with the
 * new state. The initial state comes from the FollowButton XML attribute.
 */
package jp.co.lanvonor.fincapp.ui.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import jp.co.lanvonor.fincapp.utils.FiNCFollowUtils;
import jp.co.fincapp.R;

@Deprecated
public class FollowButton extends FrameLayout {
	private OnFollowCompletedListener listener;
	ProgressBar progressBar;
	Button followButton;
	private boolean isFollowing;
	private int position;
	private int userId;
	private FiNCFollowUtils.FollowFrom from;

	public FollowButton(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public FollowButton(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		// Inflated without attaching and then added, which has the same effect as inflating
		// straight into this frame.
		View v = LayoutInflater.from(context).inflate(R.layout.view_follow_button, this, false);
		addView(v);
		// The progress bar id comes from the com.lanvonor.data R class, so the layout must use
		// that id.
		progressBar = v.findViewById(com.lanvonor.data.R.id.progress_bar);
		followButton = v.findViewById(R.id.follow_button);

		TypedArray typedArray = context.obtainStyledAttributes(attrs, jp.co.lanvonor.fincapp.R.styleable.FollowButton);
		// The initial state defaults to not following.
		isFollowing = typedArray.getBoolean(jp.co.lanvonor.fincapp.R.styleable.FollowButton_following, false);
		updateView(isFollowing);
		typedArray.recycle();

		followButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (followButton.isEnabled()) {
					progressBar.setVisibility(VISIBLE);
					followButton.setVisibility(INVISIBLE);
					// A listener must be registered with setOnLoadChangedListener before the first
					// tap; position and userId are whatever setData last stored, or 0 if it was
					// never called.
					listener.onFollowStart(isFollowing, position, userId, from);
				}
			}
		});
	}

	/**
	 * Also records the state, so the next tap reports it, and re-enables the button.
	 */
	public void updateView(boolean isFollowing) {
		progressBar.setVisibility(GONE);
		followButton.setVisibility(VISIBLE);
		setFollowing(isFollowing);
		if (isFollowing) {
			followButton.setBackgroundResource(R.drawable.image_follow_button_on_pink);
			followButton.setText(R.string.user_is_following);
			followButton.setTextColor(ContextCompat.getColor(getContext(), android.R.color.white));
		} else {
			followButton.setBackgroundResource(R.drawable.image_follow_button_off_transparent);
			followButton.setText(R.string.user_follow);
			followButton.setTextColor(ContextCompat.getColor(getContext(), R.color.finc_accent));
		}
		followButton.setEnabled(true);
	}

	public void setData(int position, int userId) {
		this.position = position;
		this.userId = userId;
	}

	public void setFollowFrom(FiNCFollowUtils.FollowFrom from) {
		this.from = from;
	}

	public void setFollowing(boolean following) {
		isFollowing = following;
	}

	public void setOnLoadChangedListener(OnFollowCompletedListener listener) {
		this.listener = listener;
	}

	/**
	 * onFollowStart receives the state before the change; onFollowCompleted is called by the code
	 * that finishes the request.
	 */
	public interface OnFollowCompletedListener {
		void onFollowCompleted(boolean isChecked, int position);

		void onFollowStart(boolean isChecked, int position, int userId, FiNCFollowUtils.FollowFrom from);
	}
}
