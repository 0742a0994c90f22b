/*
 * Callbacks a hashtag content list reports to: a click on any item, and a related content item
 * being shown or hidden, each with its position.
 */
package jp.co.lanvonor.fincapp.ui.userhashtags;

public interface UserHashTagContentListener {
  void onContentClicked(UserHashTagContentAdapterItem item, int adapterPosition);

  void onContentDisplayed(UserHashTagRelatedContentItem item, int adapterPosition);

  void onContentHidden(UserHashTagRelatedContentItem item, int adapterPosition);
}
