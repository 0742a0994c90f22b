/*
 * Holds two scheme name constants, finc and concierge, for shared use.
 */
package com.lanvonor.domain.common;

public final class IntentParameterKt {
   public static final String SCHEME_FINC = "finc";
   public static final String SCHEME_CONCIERGE = "concierge";
}
