/*
 * Callbacks for taps on a hashtag, a link in explanation text, or a contributor.
 */
package jp.co.lanvonor.fincapp.ui.trial;

import android.net.Uri;

import androidx.annotation.NonNull;

public interface TryContentBasicInterface {

    void onHashTagClicked(String hashTag);

    void onExplanationTextUrlClicked(@NonNull Uri uri);

    void onContributorClicked(int userId);
}
