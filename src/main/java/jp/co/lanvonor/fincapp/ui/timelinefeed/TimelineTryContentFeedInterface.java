/*
 * Callbacks a trial-content timeline card sends its host when the card, or the contributor's icon
 * or name, is tapped.
 */
package jp.co.lanvonor.fincapp.ui.timelinefeed;

import co.jp.lanvonor.domain.trial.PartialTryContent;

public interface TimelineTryContentFeedInterface extends TimelineFeedBaseInterface {
    public void onTryContentClicked(PartialTryContent partialTryContent);

    public void onTryContributorIconClicked(int fincUserId);

    public void onTryContributorNameClicked(int fincUserId);
}
