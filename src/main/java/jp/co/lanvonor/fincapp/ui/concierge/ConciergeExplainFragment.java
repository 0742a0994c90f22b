/*
 * Shows a concierge explanation one message at a time, driven by a ConciergeExplainPresenter. A
 * story id and a list of navigations travel through the fragment arguments and are handed to the
 * presenter once the activity is created. Each tap on the OK button or the avatar asks the
 * presenter for the next step. The presenter answers through the ConciergeExplainView methods: it
 * shows text, pops this fragment off the back stack, or passes a retry to the host, which must
 * implement ConciergeExplainListener.
 */
package jp.co.lanvonor.fincapp.ui.concierge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedFragment;
import jp.co.fincapp.R;

public class ConciergeExplainFragment extends FincTrackedFragment implements ConciergeExplainView {

	/**
	 * Argument keys written by newInstance and read back in onCreate.
	 */
	private static final String ARG_STORY_ID = "story_id";
	private static final String ARG_NAVIGATION_LIST = "navigation_list";

	private int currentStoryId;
	private List navigationList;
	ConciergeAvatarView conciergeAvatarView;
	TextView messageText;
	Button okButton;

	private ConciergeExplainPresenter presenter = new ConciergeExplainPresenter();
	private ConciergeExplainListener listener;

	public static ConciergeExplainFragment newInstance(int storyId, ArrayList navigationList) {
		final Bundle args = new Bundle();
		// The list goes into the Bundle as a Serializable, which is why callers must pass an
		// ArrayList.
		args.putSerializable(ARG_NAVIGATION_LIST, navigationList);
		args.putInt(ARG_STORY_ID, storyId);
		ConciergeExplainFragment fragment = new ConciergeExplainFragment();
		fragment.setArguments(args);
		return fragment;
	}

	void onClickOk() {
		presenter.loadMessage();
	}

	void onClickAvatar() {
		presenter.loadMessage();
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
		// Without arguments the story id stays 0 and the navigation list stays null.
		if (args != null) {
			currentStoryId = args.getInt(ARG_STORY_ID);
			navigationList = (ArrayList) args.getSerializable(ARG_NAVIGATION_LIST);
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Fails at attach time if the host activity does not implement the listener, instead of at
		// the first callback.
		try {
			listener = (ConciergeExplainListener) context;
		} catch (ClassCastException e) {
			throw new ClassCastException("Implement ConciergeExplainListener");
		}
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_concierge_explain, container, false);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		conciergeAvatarView = view.findViewById(R.id.concierge_avatar_view);
		conciergeAvatarView.setOnClickListener(v->onClickAvatar());
		messageText = view.findViewById(R.id.concierge_message_text);

		okButton = view.findViewById(R.id.okay_button);
		okButton.setOnClickListener(v->onClickOk());

		// The presenter gets its view here, before onActivityCreated asks it for the first
		// message.
		presenter.setView(this);
		conciergeAvatarView.appear();
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Runs after onViewCreated, so the text view, button and presenter view are all ready when
		// the first message is set.
		presenter.setNavigationInfo(currentStoryId, navigationList);
		presenter.loadMessage();
	}

	@Override
	public void onResume() {
		super.onResume();
		presenter.resume();
	}

	@Override
	public void onPause() {
		super.onPause();
		presenter.pause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Disposes the presenter's finish-story requests so they no longer reach this view.
		presenter.unbind();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch(requestCode) {
			// A result for request code 1002 sends the host to the timeline feed and then advances
			// to the next message.
			case 1002:
				listener.viewTimelineFeed();
				presenter.loadMessage();
				break;
		}
	}

	@Override
	public void setMessage(String message) {
		// The OK button and the message text are made visible each time a message arrives.
		okButton.setVisibility(View.VISIBLE);
		messageText.setVisibility(View.VISIBLE);
		messageText.setText(message);
	}

	@Override
	public void closeExplanation() {
		// Pops the top back stack entry; ConciergeUtils.addExplanation adds this fragment with
		// addToBackStack, so this removes it when it is the latest entry.
		getFragmentManager().popBackStack();
	}

	@Override
	public void refreshTry(int storyId) {
		listener.onRefreshTry(storyId);
	}

	@Nullable
	@Override
	public String getTrackingName() {
		return "CONCIERGE_EXPLAIN";
	}

	/**
	 * Callbacks the host activity must provide: a retry of the given story, and a switch to the
	 * timeline feed.
	 */
	public interface ConciergeExplainListener {
		void onRefreshTry(int storyId);
		void viewTimelineFeed();
	}
}
