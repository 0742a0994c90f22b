/*
 * Callbacks for taps on a user name or a hashtag in a feed title.
 */
package jp.co.lanvonor.fincapp.ui.timelinefeed;

public interface TimelineTitleUserNameInterface {
    void onTitleUserNameClicked(int userId);

    void onHashTagClicked(String hashTag);
}
