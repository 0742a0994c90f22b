/*
 * Holds three int32 fields, year, month and day, as an immutable protobuf lite message that is
 * changed only through its Builder or filled by parsing. Builder setters call copyOnWrite and then
 * the private setters; the static parseFrom methods hand DEFAULT_INSTANCE to GeneratedMessageLite,
 * which calls back into dynamicMethod to create, merge and read instances. Values are stored
 * exactly as given, with no range check, and zero is the default that writeTo leaves out, so a
 * field set to 0 and a cleared field look the same once serialized.
 */
package jp.co.lanvonor.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class YearMonthDay extends
    GeneratedMessageLite<
        YearMonthDay, YearMonthDay.Builder> implements
    YearMonthDayOrBuilder {
  /**
   * Fields stay at Java's default of 0, which matches the proto3 default, so nothing needs setting
   * here.
   */
  private YearMonthDay() {
  }
  public static final int YEAR_FIELD_NUMBER = 1;
  /**
   * Holds any int, negatives included; nothing in this class limits month or day to a calendar
   * range.
   */
  private int year_;
  /**
   * <code>int32 year = 1;</code>
   */
  public int getYear() {
    return year_;
  }
  /**
   * <code>int32 year = 1;</code>
   */
  private void setYear(int value) {
    
    // Storing 0 has the same effect as clearYear: writeTo drops the field and it reads back as 0.
    year_ = value;
  }
  /**
   * <code>int32 year = 1;</code>
   */
  private void clearYear() {
    
    year_ = 0;
  }

  public static final int MONTH_FIELD_NUMBER = 2;
  private int month_;
  /**
   * <code>int32 month = 2;</code>
   */
  public int getMonth() {
    return month_;
  }
  /**
   * <code>int32 month = 2;</code>
   */
  private void setMonth(int value) {
    
    month_ = value;
  }
  /**
   * <code>int32 month = 2;</code>
   */
  private void clearMonth() {
    
    month_ = 0;
  }

  public static final int DAY_FIELD_NUMBER = 3;
  private int day_;
  /**
   * <code>int32 day = 3;</code>
   */
  public int getDay() {
    return day_;
  }
  /**
   * <code>int32 day = 3;</code>
   */
  private void setDay(int value) {
    
    day_ = value;
  }
  /**
   * <code>int32 day = 3;</code>
   */
  private void clearDay() {
    
    day_ = 0;
  }

  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    // Zero fields are omitted, so an all-zero message writes no bytes; the others go out in
    // field-number order.
    if (year_ != 0) {
      output.writeInt32(1, year_);
    }
    if (month_ != 0) {
      output.writeInt32(2, month_);
    }
    if (day_ != 0) {
      output.writeInt32(3, day_);
    }
  }

  public int getSerializedSize() {
    // -1 means the size has not been computed; after the first call the stored value is returned
    // directly.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (year_ != 0) {
      // Each term is one tag byte plus the varint length of the value: day 31 costs 1 + 1 = 2
      // bytes, year 300 costs 1 + 2 = 3, and any negative value costs 1 + 10 = 11 because a
      // negative int32 is sign-extended to 64 bits.
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(1, year_);
    }
    if (month_ != 0) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(2, month_);
    }
    if (day_ != 0) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(3, day_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Each overload passes DEFAULT_INSTANCE so the base class can obtain a fresh mutable instance
   * through dynamicMethod and merge the input into it.
   */
  public static YearMonthDay parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static YearMonthDay parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static YearMonthDay parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static YearMonthDay parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static YearMonthDay parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static YearMonthDay parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix and then only that many bytes, so consecutive messages in one
   * stream can be read one at a time.
   */
  public static YearMonthDay parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static YearMonthDay parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static YearMonthDay parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static YearMonthDay parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  /**
   * Starts from the all-zero default; the prototype overload then copies each non-zero field of
   * the prototype through the VISIT merge.
   */
  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(YearMonthDay prototype) {
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Wraps a mutable YearMonthDay in the base class's instance field; getters read it directly and
   * each setter or clear calls copyOnWrite first.
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        YearMonthDay, Builder>
      implements
      YearMonthDayOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>int32 year = 1;</code>
     */
    public int getYear() {
      return instance.getYear();
    }
    /**
     * <code>int32 year = 1;</code>
     */
    public Builder setYear(int value) {
      // Must precede the change below so a message already returned by build() keeps its values.
      copyOnWrite();
      instance.setYear(value);
      return this;
    }
    /**
     * <code>int32 year = 1;</code>
     */
    public Builder clearYear() {
      copyOnWrite();
      instance.clearYear();
      return this;
    }

    /**
     * <code>int32 month = 2;</code>
     */
    public int getMonth() {
      return instance.getMonth();
    }
    /**
     * <code>int32 month = 2;</code>
     */
    public Builder setMonth(int value) {
      copyOnWrite();
      instance.setMonth(value);
      return this;
    }
    /**
     * <code>int32 month = 2;</code>
     */
    public Builder clearMonth() {
      copyOnWrite();
      instance.clearMonth();
      return this;
    }

    /**
     * <code>int32 day = 3;</code>
     */
    public int getDay() {
      return instance.getDay();
    }
    /**
     * <code>int32 day = 3;</code>
     */
    public Builder setDay(int value) {
      copyOnWrite();
      instance.setDay(value);
      return this;
    }
    /**
     * <code>int32 day = 3;</code>
     */
    public Builder clearDay() {
      copyOnWrite();
      instance.clearDay();
      return this;
    }

  }
  /**
   * Dispatch point the GeneratedMessageLite base class calls for creation, merging, parsing and
   * parser lookup; a case not listed throws UnsupportedOperationException.
   */
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new YearMonthDay();
      }
      case IS_INITIALIZED: {
        // A non-null result reports the message as initialized; with no required fields, every
        // instance qualifies.
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // Nothing to freeze: the fields are primitive ints.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        // In a merge, a non-zero value in other replaces this one and a zero leaves it alone:
        // merging {year 5} into {year 3, day 9} gives year 5, day 9; a zero in other can never
        // clear a field.
        Visitor visitor = (Visitor) arg0;
        YearMonthDay other = (YearMonthDay) arg1;
        year_ = visitor.visitInt(year_ != 0, year_, other.year_ != 0, other.year_);
        month_ = visitor.visitInt(month_ != 0, month_, other.month_ != 0, other.month_);
        day_ = visitor.visitInt(day_ != 0, day_, other.day_ != 0, other.day_);
        if (visitor == GeneratedMessageLite.MergeFromVisitor
            .INSTANCE) {
        }
        return this;
      }
      case MERGE_FROM_STREAM: {
        com.google.protobuf.CodedInputStream input =
            (com.google.protobuf.CodedInputStream) arg0;
        com.google.protobuf.ExtensionRegistryLite extensionRegistry =
            (com.google.protobuf.ExtensionRegistryLite) arg1;
        boolean done = false;
        // Loops until tag 0 marks the end of input or skipField returns false on an end-group tag;
        // unrecognised fields are skipped, not kept.
        while (!done) {
          try {
            int tag = input.readTag();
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
              // Tag 8 is field 1 shifted left three bits with wire type 0 (varint); 16 and 24
              // follow for fields 2 and 3. readInt32 keeps the low 32 bits, and a field seen twice
              // keeps its last value.
              case 8: {

                year_ = input.readInt32();
                break;
              }
              case 16: {

                month_ = input.readInt32();
                break;
              }
              case 24: {

                day_ = input.readInt32();
                break;
              }
            }
          }  catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Failures leave wrapped in RuntimeException with the partly read message attached;
            // plain IOExceptions become InvalidProtocolBufferException first.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          } finally {
          }
        }
      }
      // MERGE_FROM_STREAM falls into this case after its loop, so parsing returns DEFAULT_INSTANCE
      // while the read values stay in the instance the base class passed in.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking: the inner null check under the class lock keeps two threads from
        // each creating a parser.
        if (PARSER == null) {    synchronized (YearMonthDay.class) {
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


  /**
   * Built and frozen once at class load; builders and parsing start from it.
   */
  private static final YearMonthDay DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new YearMonthDay();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static YearMonthDay getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * volatile lets the unlocked check in GET_PARSER see a fully constructed parser.
   */
  private static volatile com.google.protobuf.Parser<YearMonthDay> PARSER;

  public static com.google.protobuf.Parser<YearMonthDay> parser() {
    // Reaches the GET_PARSER case, so the first call creates the shared parser.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
