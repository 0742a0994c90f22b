/*
 * Common view of try content feeds: the acting user, message, partial content, contributor and
 * official flag, plus the reaction lists and like and comment state from the two interfaces it
 * extends.
 */
package jp.co.lanvonor.fincapp.domain.model.timeline;

import co.jp.lanvonor.domain.trial.PartialTryContent;
import co.jp.lanvonor.domain.trial.TryContributor;

import jp.co.lanvonor.fincapp.domain.model.user.User;

public interface TryContentFeed extends IReactionFeed, IReactableFeed {
  User getActedUser();

  String getMessage();

  PartialTryContent getPartialTryContent();

  TryContributor getTryContributor();

  boolean isOfficial();
}
