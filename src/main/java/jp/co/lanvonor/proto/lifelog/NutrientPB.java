/*
 * Holds one nutrient entry as an immutable protocol-buffer message with four proto3 fields, and
 * converts it to and from the wire format. Values change only through the nested Builder, which
 * copies its wrapped instance before each edit and then calls the private setters, so a built or
 * parsed message offers only getters. Writing goes through writeTo and getSerializedSize, which
 * must agree on which fields they skip. Reading goes from the static parse methods into the
 * MERGE_FROM_STREAM loop of dynamicMethod. One shared DEFAULT_INSTANCE, frozen in the static
 * block, is the template for the builders, the parser and the clear methods.
 */
package jp.co.lanvonor.proto.lifelog;

import com.google.protobuf.GeneratedMessageLite;

/**
 * One nutrient of a food: its identifier, display name, amount and unit (e.g. "mg").
 *
 * Protobuf type {@code NutrientPB}. Proto3 scalars: "" and 0F count as unset and are not
 * written.
 */
public final class NutrientPB extends
    GeneratedMessageLite<
        NutrientPB, NutrientPB.Builder> implements
    // @@protoc_insertion_point(message_implements:NutrientPB)
    NutrientPBOrBuilder {
  /**
   * Strings start at "" rather than null, so the isEmpty checks in writeTo, getSerializedSize and
   * VISIT never meet a null. amount_ is left at the Java default of 0F.
   */
  private NutrientPB() {
    identifier_ = "";
    name_ = "";
    unit_ = "";
  }
  /**
   * The field number is part of each wire tag, as number << 3 | wire type, so changing it makes
   * bytes written under the previous number unreadable as this field.
   */
  public static final int IDENTIFIER_FIELD_NUMBER = 1;
  private java.lang.String identifier_;
  /**
   * <code>string identifier = 1;</code>
   */
  public java.lang.String getIdentifier() {
    // Never null: the constructor sets "", the setters reject null and the stream parser assigns
    // only decoded strings.
    return identifier_;
  }
  /**
   * <code>string identifier = 1;</code>
   */
  public com.google.protobuf.ByteString
      getIdentifierBytes() {
    // A fresh UTF-8 ByteString is encoded from the String on each call; no byte form is kept.
    return com.google.protobuf.ByteString.copyFromUtf8(identifier_);
  }
  /**
   * <code>string identifier = 1;</code>
   */
  private void setIdentifier(
      java.lang.String value) {
    // Rejecting null keeps the never-null rule that writeTo and getSerializedSize rely on; this is
    // why Builder.setIdentifier(null) throws.
    if (value == null) {
    throw new NullPointerException();
  }
  
    identifier_ = value;
  }
  /**
   * <code>string identifier = 1;</code>
   */
  private void clearIdentifier() {
    
    // Resets to the default instance's value, "", so writeTo then leaves field 1 out.
    identifier_ = getDefaultInstance().getIdentifier();
  }
  /**
   * <code>string identifier = 1;</code>
   */
  private void setIdentifierBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  // Bytes that are not valid UTF-8 make this throw before identifier_ changes.
  checkByteStringIsUtf8(value);
    
    identifier_ = value.toStringUtf8();
  }

  public static final int NAME_FIELD_NUMBER = 2;
  private java.lang.String name_;
  /**
   * <code>string name = 2;</code>
   */
  public java.lang.String getName() {
    return name_;
  }
  /**
   * <code>string name = 2;</code>
   */
  public com.google.protobuf.ByteString
      getNameBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(name_);
  }
  /**
   * <code>string name = 2;</code>
   */
  private void setName(
      java.lang.String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  
    name_ = value;
  }
  /**
   * <code>string name = 2;</code>
   */
  private void clearName() {
    
    // As with identifier, the cleared value is "", and field 2 is then not written.
    name_ = getDefaultInstance().getName();
  }
  /**
   * <code>string name = 2;</code>
   */
  private void setNameBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
    
    name_ = value.toStringUtf8();
  }

  public static final int AMOUNT_FIELD_NUMBER = 3;
  private float amount_;
  /**
   * <code>float amount = 3;</code>
   */
  public float getAmount() {
    return amount_;
  }
  /**
   * <code>float amount = 3;</code>
   */
  private void setAmount(float value) {
    
    // There is no range check, so any float is stored. NaN is later written because NaN != 0F
    // holds. -0F compares equal to 0F, so writeTo skips it and it reads back as 0F.
    amount_ = value;
  }
  /**
   * <code>float amount = 3;</code>
   */
  private void clearAmount() {
    
    // 0F is the unset value, matching the amount_ != 0F test used for writing and merging.
    amount_ = 0F;
  }

  public static final int UNIT_FIELD_NUMBER = 4;
  private java.lang.String unit_;
  /**
   * <code>string unit = 4;</code>
   */
  public java.lang.String getUnit() {
    return unit_;
  }
  /**
   * <code>string unit = 4;</code>
   */
  public com.google.protobuf.ByteString
      getUnitBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(unit_);
  }
  /**
   * <code>string unit = 4;</code>
   */
  private void setUnit(
      java.lang.String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  
    unit_ = value;
  }
  /**
   * <code>string unit = 4;</code>
   */
  private void clearUnit() {
    
    unit_ = getDefaultInstance().getUnit();
  }
  /**
   * <code>string unit = 4;</code>
   */
  private void setUnitBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
    
    unit_ = value.toStringUtf8();
  }

  /**
   * Fields equal to their defaults ("" and 0F) are not written. The conditions must match
   * getSerializedSize.
   */
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    // Fields go out in field-number order, 1 to 4. An all-default message writes no bytes and
    // parses back equal to the default instance.
    if (!identifier_.isEmpty()) {
      output.writeString(1, getIdentifier());
    }
    if (!name_.isEmpty()) {
      output.writeString(2, getName());
    }
    if (amount_ != 0F) {
      output.writeFloat(3, amount_);
    }
    if (!unit_.isEmpty()) {
      output.writeString(4, getUnit());
    }
  }

  public int getSerializedSize() {
    // memoizedSerializedSize holds -1 until the first call fills it. The cache stays valid because
    // a built message's fields no longer change.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (!identifier_.isEmpty()) {
      // Example: identifier "ab" adds 1 tag byte + 1 length byte + 2 data bytes = 4.
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(1, getIdentifier());
    }
    if (!name_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(2, getName());
    }
    // This must use the same test as writeTo, or the reported size no longer matches the bytes
    // written. Example: amount 2.5F adds 1 tag byte + 4 fixed bytes = 5.
    if (amount_ != 0F) {
      size += com.google.protobuf.CodedOutputStream
        .computeFloatSize(3, amount_);
    }
    if (!unit_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(4, getUnit());
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static NutrientPB parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    // Each parse overload hands DEFAULT_INSTANCE to the library as the template for a new
    // instance, which MERGE_FROM_STREAM then fills. Malformed bytes end in
    // InvalidProtocolBufferException.
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static NutrientPB parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static NutrientPB parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static NutrientPB parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static NutrientPB parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static NutrientPB parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix first and then parses exactly that many bytes, so several
   * messages can follow one another on one stream.
   */
  public static NutrientPB parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static NutrientPB parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static NutrientPB parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static NutrientPB parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // Returns a builder whose fields all start at their defaults; the cast narrows the library's
    // builder type to this Builder.
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(NutrientPB prototype) {
    // Merging prototype into an all-default builder copies each of its non-default fields, so the
    // builder starts equal to prototype.
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Protobuf type {@code NutrientPB}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        NutrientPB, Builder> implements
      // @@protoc_insertion_point(builder_implements:NutrientPB)
      NutrientPBOrBuilder {
    // Construct using NutrientPB.newBuilder()
    private Builder() {
      // The builder starts out wrapping DEFAULT_INSTANCE. copyOnWrite in each setter first swaps
      // in a private mutable copy, so neither the shared default nor a message already returned by
      // build is altered.
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>string identifier = 1;</code>
     */
    public java.lang.String getIdentifier() {
      return instance.getIdentifier();
    }
    /**
     * <code>string identifier = 1;</code>
     */
    public com.google.protobuf.ByteString
        getIdentifierBytes() {
      return instance.getIdentifierBytes();
    }
    /**
     * <code>string identifier = 1;</code>
     */
    public Builder setIdentifier(
        java.lang.String value) {
      // copyOnWrite must come before the instance call. The private setter edits in place and
      // would otherwise change a shared or already built message.
      copyOnWrite();
      instance.setIdentifier(value);
      return this;
    }
    /**
     * <code>string identifier = 1;</code>
     */
    public Builder clearIdentifier() {
      copyOnWrite();
      instance.clearIdentifier();
      return this;
    }
    /**
     * <code>string identifier = 1;</code>
     */
    public Builder setIdentifierBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setIdentifierBytes(value);
      return this;
    }

    /**
     * <code>string name = 2;</code>
     */
    public java.lang.String getName() {
      return instance.getName();
    }
    /**
     * <code>string name = 2;</code>
     */
    public com.google.protobuf.ByteString
        getNameBytes() {
      return instance.getNameBytes();
    }
    /**
     * <code>string name = 2;</code>
     */
    public Builder setName(
        java.lang.String value) {
      copyOnWrite();
      instance.setName(value);
      return this;
    }
    /**
     * <code>string name = 2;</code>
     */
    public Builder clearName() {
      copyOnWrite();
      instance.clearName();
      return this;
    }
    /**
     * <code>string name = 2;</code>
     */
    public Builder setNameBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setNameBytes(value);
      return this;
    }

    /**
     * <code>float amount = 3;</code>
     */
    public float getAmount() {
      return instance.getAmount();
    }
    /**
     * <code>float amount = 3;</code>
     */
    public Builder setAmount(float value) {
      copyOnWrite();
      instance.setAmount(value);
      return this;
    }
    /**
     * <code>float amount = 3;</code>
     */
    public Builder clearAmount() {
      copyOnWrite();
      instance.clearAmount();
      return this;
    }

    /**
     * <code>string unit = 4;</code>
     */
    public java.lang.String getUnit() {
      return instance.getUnit();
    }
    /**
     * <code>string unit = 4;</code>
     */
    public com.google.protobuf.ByteString
        getUnitBytes() {
      return instance.getUnitBytes();
    }
    /**
     * <code>string unit = 4;</code>
     */
    public Builder setUnit(
        java.lang.String value) {
      copyOnWrite();
      instance.setUnit(value);
      return this;
    }
    /**
     * <code>string unit = 4;</code>
     */
    public Builder clearUnit() {
      copyOnWrite();
      instance.clearUnit();
      return this;
    }
    /**
     * <code>string unit = 4;</code>
     */
    public Builder setUnitBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setUnitBytes(value);
      return this;
    }

    // @@protoc_insertion_point(builder_scope:NutrientPB)
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        // A fresh mutable instance with every field at its default, produced through the private
        // constructor.
        return new NutrientPB();
      }
      case IS_INITIALIZED: {
        // A non-null answer reports the message as initialized. Proto3 has no required fields, so
        // nothing is checked.
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // Nothing needs freezing: the fields are Strings and a float, and there is no list.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        Visitor visitor = (Visitor) arg0;
        NutrientPB other = (NutrientPB) arg1;
        // Under the merge visitor a non-default value from other replaces this one.
        identifier_ = visitor.visitString(!identifier_.isEmpty(), identifier_,
            !other.identifier_.isEmpty(), other.identifier_);
        name_ = visitor.visitString(!name_.isEmpty(), name_,
            !other.name_.isEmpty(), other.name_);
        // For the float, the presence flag is amount_ != 0F, so under the merge visitor an
        // other.amount_ of 0F never overwrites this one.
        amount_ = visitor.visitFloat(amount_ != 0F, amount_,
            other.amount_ != 0F, other.amount_);
        unit_ = visitor.visitString(!unit_.isEmpty(), unit_,
            !other.unit_.isEmpty(), other.unit_);
        if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
            .INSTANCE) {
        }
        return this;
      }
      case MERGE_FROM_STREAM: {
        com.google.protobuf.CodedInputStream input =
            (com.google.protobuf.CodedInputStream) arg0;
        com.google.protobuf.ExtensionRegistryLite extensionRegistry =
            (com.google.protobuf.ExtensionRegistryLite) arg1;
        try {
          boolean done = false;
          // The loop ends on tag 0, which readTag returns at end of input, or when skipField
          // returns false for an end-group tag. Unknown fields are skipped and not kept, so they
          // are lost on re-serialization.
          while (!done) {
            int tag = input.readTag();
            // 10, 18, 34 = (1, 2, 4)<<3|2 (strings); 29 = 3<<3|5 (amount, 32-bit float).
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              case 10: {
                java.lang.String s = input.readStringRequireUtf8();

                // A field repeated in the stream is assigned again, so the last occurrence wins.
                // Invalid UTF-8 throws inside readStringRequireUtf8 and lands in the catch below.
                identifier_ = s;
                break;
              }
              case 18: {
                java.lang.String s = input.readStringRequireUtf8();

                name_ = s;
                break;
              }
              case 29: {

                amount_ = input.readFloat();
                break;
              }
              case 34: {
                java.lang.String s = input.readStringRequireUtf8();

                unit_ = s;
                break;
              }
            }
          }
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // dynamicMethod declares no checked exceptions, so the parse error is wrapped in a
          // RuntimeException with this partly filled message attached as the unfinished message.
          throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (java.io.IOException e) {
          // Other I/O failures become an InvalidProtocolBufferException that carries only the
          // cause's message text, and are then wrapped the same way.
          throw new RuntimeException(
              new com.google.protobuf.InvalidProtocolBufferException(
                  e.getMessage()).setUnfinishedMessage(this));
        } finally {
        }
      }
      // Reached by fallthrough from MERGE_FROM_STREAM.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking: the unlocked test skips the lock once PARSER exists. The second
        // test, under the class lock, stops two racing threads from each creating a parser.
        if (PARSER == null) {    synchronized (NutrientPB.class) {
            if (PARSER == null) {
              PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }


  // @@protoc_insertion_point(class_scope:NutrientPB)
  private static final NutrientPB DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new NutrientPB();
    // Freezing happens during class initialization, before any builder or parser can use the
    // default as a template.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static NutrientPB getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * volatile makes a parser written inside the lock visible, fully built, to threads that read it
   * without locking.
   */
  private static volatile com.google.protobuf.Parser<NutrientPB> PARSER;

  public static com.google.protobuf.Parser<NutrientPB> parser() {
    // Goes through the GET_PARSER case of dynamicMethod, which creates the parser on first use.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
