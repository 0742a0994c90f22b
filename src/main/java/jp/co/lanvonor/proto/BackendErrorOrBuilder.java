package jp.co.lanvonor.proto;

public interface BackendErrorOrBuilder extends
    // @@protoc_insertion_point(interface_extends:jp.co.lanvonor.proto.BackendError)
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * <code>string code = 1;</code>
   */
  java.lang.String getCode();
  /**
   * <code>string code = 1;</code>
   */
  com.google.protobuf.ByteString
      getCodeBytes();

  /**
   * <code>string message = 2;</code>
   */
  java.lang.String getMessage();
  /**
   * <code>string message = 2;</code>
   */
  com.google.protobuf.ByteString
      getMessageBytes();
}
