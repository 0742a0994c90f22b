package jp.co.lanvonor.fincapp.ui.concierge;

import android.content.Context;

/**
 * Implemented by ConciergeExplainFragment. getContext supplies the context for service calls.
 */
interface ConciergeExplainView {

	Context getContext();
	void setMessage(String message);
	void closeExplanation();
	void refreshTry(int storyId);
}
