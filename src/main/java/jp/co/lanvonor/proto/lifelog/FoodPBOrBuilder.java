/*
 * Read accessors shared by the food message and its builder: the id, the type as a raw number or
 * as an enum, and the optional detail with its presence check.
 */
package jp.co.lanvonor.proto.lifelog;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface FoodPBOrBuilder extends
    MessageLiteOrBuilder {

  long getId();

  int getTypeValue();
  FoodPB.Type getType();

  boolean hasDetail();
  FoodDetailPB getDetail();

  @Override
  MessageLite getDefaultInstanceForType();

  @Override
  boolean isInitialized();
}
