/*
 * The three labels that PartialTryContent.getPickupType chooses between.
 */
package co.jp.lanvonor.domain.trial;

public enum PickupType {
    PICKUP_TYPE_NEW,
    PICKUP_TYPE_PICKUP,
    NONE,
}
