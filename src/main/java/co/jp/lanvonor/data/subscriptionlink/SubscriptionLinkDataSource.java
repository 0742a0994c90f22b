/*
 * Contract for reading subscription status as one asynchronous value, delivered as a Single.
 */
package co.jp.lanvonor.data.subscriptionlink;

import com.lanvonor.domain.common.model.subscription.FincSubscriptionStatus;

import io.reactivex.Single;

public interface SubscriptionLinkDataSource {
  Single<FincSubscriptionStatus> fetchUserSubscriptionStatuses();
}
