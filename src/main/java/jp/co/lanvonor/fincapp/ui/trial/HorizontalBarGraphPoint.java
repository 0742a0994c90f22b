/*
 * Empty abstract base type with no members; any data lives in subclasses.
 */
package jp.co.lanvonor.fincapp.ui.trial;

public abstract class HorizontalBarGraphPoint {

}
