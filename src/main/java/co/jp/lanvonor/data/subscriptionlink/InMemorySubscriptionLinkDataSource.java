/*
 * Implements SubscriptionLinkDataSource. Its fetch throws NotImplementedError at call time, so the
 * caller gets the error directly rather than through a Single.
 */
package co.jp.lanvonor.data.subscriptionlink;

import com.lanvonor.domain.common.model.subscription.FincSubscriptionStatus;

import io.reactivex.Single;

import kotlin.NotImplementedError;

public final class InMemorySubscriptionLinkDataSource implements SubscriptionLinkDataSource {

  @Override
  public Single<FincSubscriptionStatus> fetchUserSubscriptionStatuses() {
    throw new NotImplementedError("An operation is not implemented: " + "not implemented");
  }
}
