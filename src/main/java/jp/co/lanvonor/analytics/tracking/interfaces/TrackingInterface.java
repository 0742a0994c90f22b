package jp.co.lanvonor.analytics.tracking.interfaces;

/**
 * A tracked screen: its tracking name, and the start and stop of its view record.
 */
public interface TrackingInterface {
    String getTrackingName();

    void startTracking(String params);

    void stopTracking();
}
