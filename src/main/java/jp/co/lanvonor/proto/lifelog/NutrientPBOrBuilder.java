package jp.co.lanvonor.proto.lifelog;

public interface NutrientPBOrBuilder extends
    // @@protoc_insertion_point(interface_extends:NutrientPB)
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * <code>string identifier = 1;</code>
   */
  java.lang.String getIdentifier();
  /**
   * <code>string identifier = 1;</code>
   */
  com.google.protobuf.ByteString
      getIdentifierBytes();

  /**
   * <code>string name = 2;</code>
   */
  java.lang.String getName();
  /**
   * <code>string name = 2;</code>
   */
  com.google.protobuf.ByteString
      getNameBytes();

  /**
   * <code>float amount = 3;</code>
   */
  float getAmount();

  /**
   * <code>string unit = 4;</code>
   */
  java.lang.String getUnit();
  /**
   * <code>string unit = 4;</code>
   */
  com.google.protobuf.ByteString
      getUnitBytes();
}
