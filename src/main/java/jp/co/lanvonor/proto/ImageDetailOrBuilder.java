/*
 * Read access shared by an image detail message and its builder: URL as string or bytes, width and
 * height.
 */
package jp.co.lanvonor.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ImageDetailOrBuilder extends MessageLiteOrBuilder {
  MessageLite getDefaultInstanceForType();

  String getUrl();
  ByteString getUrlBytes();

  int getWidth();
  int getHeight();
}
