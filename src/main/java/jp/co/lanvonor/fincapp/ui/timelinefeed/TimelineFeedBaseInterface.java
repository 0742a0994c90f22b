/*
 * Empty marker type that the adapter casts to each row-specific callback interface.
 */
package jp.co.lanvonor.fincapp.ui.timelinefeed;

public interface TimelineFeedBaseInterface {}
