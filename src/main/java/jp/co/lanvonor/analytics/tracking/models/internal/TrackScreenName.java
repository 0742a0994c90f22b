/*
 * Single-method interface: implementers supply one string value through getString.
 */
package jp.co.lanvonor.analytics.tracking.models.internal;

public interface TrackScreenName {
    String getString();
}
