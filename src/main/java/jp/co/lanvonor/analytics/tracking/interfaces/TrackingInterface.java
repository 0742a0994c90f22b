package jp.co.lanvonor.analytics.tracking.interfaces;

/**
 * Empty marker interface; implementers have no methods to provide.
 */
public interface TrackingInterface {
}
