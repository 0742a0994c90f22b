/*
 * Read-only accessor contract for a year, month and day message, shared by the message and its
 * builder.
 */
package jp.co.lanvonor.proto;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface YearMonthDayOrBuilder extends
    MessageLiteOrBuilder {

  int getYear();

  int getMonth();

  int getDay();

  @Override
  MessageLite getDefaultInstanceForType();

  @Override
  boolean isInitialized();
}
