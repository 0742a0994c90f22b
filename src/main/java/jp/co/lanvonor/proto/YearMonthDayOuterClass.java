/*
 * Holds only an extension-registration hook for the year-month-day schema, and that hook registers
 * nothing.
 */
package jp.co.lanvonor.proto;

import com.google.protobuf.ExtensionRegistryLite;

public final class YearMonthDayOuterClass {
  private YearMonthDayOuterClass() {}
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
}
