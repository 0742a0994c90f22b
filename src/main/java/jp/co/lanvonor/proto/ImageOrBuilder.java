/*
 * Read access shared by an image message and its builder, with a presence check for each of three
 * ImageDetail fields.
 */
package jp.co.lanvonor.proto;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ImageOrBuilder extends MessageLiteOrBuilder {
  MessageLite getDefaultInstanceForType();

  boolean hasOriginal();
  ImageDetail getOriginal();

  boolean hasMedium();
  ImageDetail getMedium();

  boolean hasSmall();
  ImageDetail getSmall();
}
