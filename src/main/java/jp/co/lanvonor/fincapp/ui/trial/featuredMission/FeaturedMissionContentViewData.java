/*
 * Empty abstract base type for featured-mission content view data, with no members of its own.
 */
package jp.co.lanvonor.fincapp.ui.trial.featuredMission;

public abstract class FeaturedMissionContentViewData {
}
