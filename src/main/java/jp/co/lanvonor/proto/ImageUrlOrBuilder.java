/*
 * Read access shared by ImageUrl and its Builder, letting callers read each of the three URL
 * fields as a string or as UTF-8 bytes.
 */
package jp.co.lanvonor.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ImageUrlOrBuilder extends MessageLiteOrBuilder {
  MessageLite getDefaultInstanceForType();

  String getOriginalUrl();
  ByteString getOriginalUrlBytes();

  String getMediumUrl();
  ByteString getMediumUrlBytes();

  String getSmallUrl();
  ByteString getSmallUrlBytes();
}
