/*
 * Static helpers that open ConciergeChatActivity for a result, handle those results, and add the
 * explanation fragment. Each open method turns a non-null ViewGroup into a fade-in flag for the
 * intent and does not otherwise use it. onActivityResult acts only on request codes 1001 to 1004,
 * and two of those update a tutorial preference. After that, an OK result follows an optional deep
 * link in the returned data, while any other result finishes the activity.
 */
package jp.co.lanvonor.fincapp.ui.concierge;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lanvonor.domain.aichat.AiChatScene;
import com.lanvonor.domain.common.model.FincAiChatBlock;

import java.util.ArrayList;
import java.util.List;

import jp.co.lanvonor.fincapp.domain.model.analytics.internal.DeepLinkFrom;
import jp.co.lanvonor.fincapp.domain.model.concierge.ConciergeRemoteScenarioType;
import jp.co.lanvonor.fincapp.utils.FincUrlSchemeUtils;
import jp.co.lanvonor.fincapp.utils.UserFincSharedPrefHelper;

public abstract class ConciergeUtils {

	public static void openRemoteScenario(
			@NonNull final Activity activity,
			@Nullable final ViewGroup viewGroup,
			@NonNull final ConciergeRemoteScenarioType scenarioType,
			final int requestCode) {
		openRemoteScenario(activity, viewGroup, scenarioType.getScenarioName(), requestCode);
	}

	public static void openRemoteScenario(
			@NonNull final Activity activity,
			@Nullable final ViewGroup viewGroup,
			@NonNull final String scenarioName,
			final int requestCode) {
		// The ViewGroup is only tested for null; a non-null one asks the chat screen to fade in.
		final boolean fadeIn = viewGroup != null;
		final Intent intent = ConciergeChatActivity.createIntentWithBlockName(activity, scenarioName, fadeIn);
		activity.startActivityForResult(intent, requestCode);
	}

	public static void openRemoteScenario(
			@NonNull final Fragment fragment,
			@Nullable final ViewGroup viewGroup,
			@NonNull final String scenarioName,
			final int requestCode) {
		final FragmentActivity activity = fragment.getActivity();
		final boolean fadeIn = viewGroup != null;
		final Intent intent = ConciergeChatActivity.createIntentWithBlockName(activity, scenarioName, fadeIn);
		// Started from the fragment so that the result comes back to that fragment's
		// onActivityResult.
		fragment.startActivityForResult(intent, requestCode);
	}

	public static void openOnboarding(
			@NonNull final Activity activity,
			@Nullable final ViewGroup viewGroup,
			final int endRequestCode,
			@NonNull final AiChatScene aiChatScene) {
		final boolean fadeIn = viewGroup != null;
		final Intent intent = ConciergeChatActivity.createIntentForOnboarding(activity, aiChatScene, fadeIn);
		activity.startActivityForResult(intent, endRequestCode);
	}

	/**
	 * ai-chat からパースしたブロックから、単発の AI チャットを起動する
	 */
	public static void openInfo(
			@NonNull final Activity activity,
			@Nullable final ViewGroup viewGroup,
			final int requestCode,
			@NonNull final FincAiChatBlock fincAiChatBlock) {
		final boolean fadeIn = viewGroup != null;
		final Intent intent = ConciergeChatActivity.createIntentForInfo(activity, fincAiChatBlock, fadeIn);
		activity.startActivityForResult(intent, requestCode);

		// After launching, sends a local concierge_shown broadcast so that registered receivers
		// learn the concierge was shown.
		final Intent sendIntent = new Intent();
		sendIntent.setAction("concierge_shown");
		LocalBroadcastManager.getInstance(activity).sendBroadcast(sendIntent);
	}

	public static void onActivityResult(FragmentActivity activity, int requestCode, int resultCode, Intent data) {

		switch(requestCode) {
			case 1001:
			case 1002:
				break;
			case 1003:
				UserFincSharedPrefHelper sharedPrefHelper = new UserFincSharedPrefHelper(activity);
				sharedPrefHelper.commitBoolean("com.lanvonor.preference.key.show_group_tutorial", false);
				break;
			case 1004:
				UserFincSharedPrefHelper sharedPrefHelperLifeLog = new UserFincSharedPrefHelper(activity);
				sharedPrefHelperLifeLog.commitBoolean("com.lanvonor.preference.key.life_log_tutorial", true);
				break;
			// Unknown request codes return early, so neither the deep link nor finish runs for
			// them.
			default:
				return;
		}
		if (resultCode == Activity.RESULT_OK) {
			// アクティビティ終了後、 DeepLink に遷移する
			openNextActionDeepLink(activity, data);

		} else {
			// Any result other than RESULT_OK, including a cancelled chat, closes the calling
			// activity.
			activity.finish();
		}
	}

	private static void openNextActionDeepLink(@NonNull final FragmentActivity activity,
											   @NonNull final Intent intent) {
		if (hasNextActionDeepLink(intent)) {
			final String deepLinkUrl = intent.getStringExtra("deep_link_url");
			final Intent nativeNavigationIntent = FincUrlSchemeUtils.getNativeNavigationIntent(activity, deepLinkUrl, DeepLinkFrom.UNDEFINED);
			// The deep link is followed only when it resolves to a native navigation intent;
			// otherwise nothing happens.
			if (nativeNavigationIntent != null) {
				activity.startActivity(nativeNavigationIntent);
			}
		}
	}

	public static boolean hasNextActionDeepLink(Intent intent) {
		// False for a null intent, which is what arrives when a result carries no data.
		return intent != null && intent.hasExtra("deep_link_url");
	}

	public static void addExplanation(FragmentManager fm, int fragmentContainerId, int storyId, List navigations) {
		// Copies the list into an ArrayList because newInstance stores it as a Serializable.
		final ConciergeExplainFragment fragment = ConciergeExplainFragment.newInstance(storyId, new ArrayList(navigations));
		// Added with a back stack entry so that ConciergeExplainFragment.closeExplanation can pop
		// it again.
		fm.beginTransaction()
				.add(fragmentContainerId, fragment, "concierge_explain_fragment")
				.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
				.addToBackStack(null)
				.commit();
	}

}
