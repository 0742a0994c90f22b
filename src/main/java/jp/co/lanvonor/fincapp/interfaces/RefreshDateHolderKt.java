/*
 * Holds a package-private default refresh date span of 1.
 */
package jp.co.lanvonor.fincapp.interfaces;

public abstract class RefreshDateHolderKt {
    static final int DEFAULT_REFRESH_DATE_SPAN = 1;
}
