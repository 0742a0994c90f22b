/*
 * Defines five protocol buffer lite message types and one enum, nested in one another. FiNCPoint
 * holds a FiNCPointPB, an ErrorInfo and a list of BackendError entries. FiNCPointPB holds a
 * BalancePB, a list of ExpiringPB, a string, a PointGotToday, a PointCheckPoint and a
 * PointCardStyle number. Each message keeps its fields in private state that its own Builder
 * changes only after copyOnWrite, so a built message is not changed by later builder calls. Output
 * goes through writeTo and getSerializedSize, which skip zero numbers, empty strings and unset
 * sub-messages. Input goes through the static parseFrom methods into dynamicMethod's
 * MERGE_FROM_STREAM case, and each type keeps one immutable DEFAULT_INSTANCE that seeds builders
 * and stands in for unset sub-messages.
 */
package jp.co.lanvonor.proto;

/**
 * A holder class only: the private constructor blocks instances, and all behaviour lives in the
 * nested static types and their builders.
 */
public final class FiNCPointProto {
  private FiNCPointProto() {}
  /**
   * Has nothing to add because none of the messages below declare extensions; a registry passed in
   * is returned to the caller unchanged.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * Read-only view shared by PointGotToday and its Builder, so code can read amount and title from
   * a built message or from one still being assembled through the same calls.
   */
  public interface PointGotTodayOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>int64 amount = 1;</code>
     * @return The amount.
     */
    long getAmount();

    /**
     * Answered by the GeneratedMessageLite base, which asks dynamicMethod for
     * GET_DEFAULT_INSTANCE, so the result is the class's static DEFAULT_INSTANCE rather than a new
     * object.
     */
    @Override
    com.google.protobuf.MessageLite getDefaultInstanceForType();

    /**
     * <code>string title = 2;</code>
     * @return The title.
     */
    String getTitle();
    /**
     * <code>string title = 2;</code>
     * @return The bytes for title.
     */
    com.google.protobuf.ByteString
        getTitleBytes();

    /**
     * For every message in this file the answer comes from dynamicMethod's IS_INITIALIZED case,
     * which returns a non-null value without inspecting any field, so a message never fails this
     * check.
     */
    @Override
    boolean isInitialized();
  }
  /**
   * Protobuf type {@code jp.co.lanvonor.proto.PointGotToday}
   */
  public static final class PointGotToday extends
      com.google.protobuf.GeneratedMessageLite<
          PointGotToday, PointGotToday.Builder> implements
      PointGotTodayOrBuilder {
    /**
     * Starting title_ at the empty string instead of null lets writeTo, getSerializedSize and the
     * VISIT case call isEmpty on it with no null test; amount_ keeps the Java default of 0.
     */
    private PointGotToday() {
      title_ = "";
    }
    /**
     * Field number 1 combined with the varint wire type gives the tag (1 << 3) | 0 = 8 that
     * MERGE_FROM_STREAM matches for amount.
     */
    public static final int AMOUNT_FIELD_NUMBER = 1;
    /**
     * Zero doubles as "not set": writeTo and getSerializedSize omit the field when it is 0, so
     * after a round trip an explicit 0 and an absent amount look the same.
     */
    private long amount_;
    /**
     * <code>int64 amount = 1;</code>
     * @return The amount.
     */
    @Override
    public long getAmount() {
      return amount_;
    }
    /**
     * <code>int64 amount = 1;</code>
     * @param value The amount to set.
     */
    private void setAmount(long value) {
      
      // Private so that only the Builder, after copyOnWrite, writes here; any long is accepted,
      // and negative values cost ten varint bytes on the wire because they are sign-extended to 64
      // bits.
      amount_ = value;
    }
    /**
     * <code>int64 amount = 1;</code>
     */
    private void clearAmount() {
      
      // Resetting to 0 has the same wire effect as never setting the field, since 0 is never
      // written.
      amount_ = 0L;
    }

    /**
     * Field 2 carried as a length-delimited string gives the tag (2 << 3) | 2 = 18.
     */
    public static final int TITLE_FIELD_NUMBER = 2;
    /**
     * Never null: the constructor sets it to an empty string, setTitle rejects null, and
     * setTitleBytes stores only bytes that passed the UTF-8 check.
     */
    private String title_;
    /**
     * <code>string title = 2;</code>
     * @return The title.
     */
    @Override
    public String getTitle() {
      return title_;
    }
    /**
     * <code>string title = 2;</code>
     * @return The bytes for title.
     */
    @Override
    public com.google.protobuf.ByteString
        getTitleBytes() {
      // Encodes the string to UTF-8 on every call and returns a new ByteString; nothing is cached,
      // so repeated calls repeat the encoding work.
      return com.google.protobuf.ByteString.copyFromUtf8(title_);
    }
    /**
     * <code>string title = 2;</code>
     * @param value The title to set.
     */
    private void setTitle(
        String value) {
      // getClass() serves purely as a null check: a null value throws NullPointerException here,
      // before title_ is overwritten.
      value.getClass();
  
      title_ = value;
    }
    /**
     * <code>string title = 2;</code>
     */
    private void clearTitle() {
      
      // Copies the value from DEFAULT_INSTANCE, whose constructor left it empty, so a cleared
      // title is skipped by writeTo just like one that was never set.
      title_ = getDefaultInstance().getTitle();
    }
    /**
     * <code>string title = 2;</code>
     * @param value The bytes for title to set.
     */
    private void setTitleBytes(
        com.google.protobuf.ByteString value) {
      // The null check and the UTF-8 check both run before the assignment, so a rejected argument
      // leaves the old title in place.
      value.getClass();
      // Throws for byte sequences that are not valid UTF-8 instead of storing a string whose bytes
      // would not survive a round trip.
      checkByteStringIsUtf8(value);
      title_ = value.toStringUtf8();
      
    }

    /**
     * Writes fields in ascending field-number order and skips defaults. Example: amount 300 and
     * title "abc" give tag 8 and the two varint bytes of 300, then tag 18, length 3 and the three
     * characters, eight bytes in all, the same figure getSerializedSize reports.
     */
    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (amount_ != 0L) {
        output.writeInt64(1, amount_);
      }
      if (!title_.isEmpty()) {
        output.writeString(2, getTitle());
      }
    }

    @Override
    public int getSerializedSize() {
      // memoizedSerializedSize holds -1 until the first computation; later calls return the cached
      // figure, which stays correct only because a built message is not modified afterwards.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      // Each present field adds its tag size plus value size under the same skip-if-default tests
      // as writeTo; the two methods must change together or the length a parent writes before this
      // message will not match the bytes that follow.
      size = 0;
      if (amount_ != 0L) {
        // computeInt64Size counts the tag byte plus the varint, so amount 1 costs 2 bytes, amount
        // 300 costs 3, and amount -1 costs 1 + 10 = 11.
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(1, amount_);
      }
      if (!title_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getTitle());
      }
      // Caching the total makes later calls cheap, including the ones a parent makes when it
      // computes its own computeMessageSize for a nested copy of this message.
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Every parseFrom overload hands DEFAULT_INSTANCE to the library, which creates a fresh
     * instance and fills it through dynamicMethod's MERGE_FROM_STREAM case; malformed input ends
     * as InvalidProtocolBufferException.
     */
    public static jp.co.lanvonor.proto.FiNCPointProto.PointGotToday parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    /**
     * The registry is forwarded to the reader, but no field in this message is an extension, so
     * passing one does not change what is parsed.
     */
    public static jp.co.lanvonor.proto.FiNCPointProto.PointGotToday parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static jp.co.lanvonor.proto.FiNCPointProto.PointGotToday parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static jp.co.lanvonor.proto.FiNCPointProto.PointGotToday parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Treats everything up to the end of the InputStream as one message; when several messages
     * share a stream, parseDelimitedFrom must be used instead.
     */
    public static jp.co.lanvonor.proto.FiNCPointProto.PointGotToday parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static jp.co.lanvonor.proto.FiNCPointProto.PointGotToday parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Expects a varint byte count before the message and consumes only that many bytes, so
     * messages written with a length prefix can be read back one after another from the same
     * stream.
     */
    public static jp.co.lanvonor.proto.FiNCPointProto.PointGotToday parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static jp.co.lanvonor.proto.FiNCPointProto.PointGotToday parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Parses from the CodedInputStream's current position; the caller keeps ownership of that
     * stream and of any size or recursion limits set on it.
     */
    public static jp.co.lanvonor.proto.FiNCPointProto.PointGotToday parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static jp.co.lanvonor.proto.FiNCPointProto.PointGotToday parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * The Builder starts out pointing at the shared empty default; copyOnWrite gives it a private
     * copy before the first change, so DEFAULT_INSTANCE itself stays empty.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Seeds a Builder with the prototype's values by merging; since the start is empty, every
     * non-zero amount and non-empty title in prototype is copied over.
     */
    public static Builder newBuilder(jp.co.lanvonor.proto.FiNCPointProto.PointGotToday prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code jp.co.lanvonor.proto.PointGotToday}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          jp.co.lanvonor.proto.FiNCPointProto.PointGotToday, Builder>
        implements
        jp.co.lanvonor.proto.FiNCPointProto.PointGotTodayOrBuilder {
      // Construct using jp.co.lanvonor.proto.FiNCPointProto.PointGotToday.newBuilder()
      private Builder() {
        // instance begins as DEFAULT_INSTANCE; every setter below calls copyOnWrite before
        // writing, so that shared object is never the one modified.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>int64 amount = 1;</code>
       * @return The amount.
       */
      @Override
      public long getAmount() {
        // Reads the instance under construction, so the value reflects every setter called on this
        // Builder so far.
        return instance.getAmount();
      }
      /**
       * <code>int64 amount = 1;</code>
       * @param value The amount to set.
       * @return This builder for chaining.
       */
      public Builder setAmount(long value) {
        // copyOnWrite must run before the write: without it the setter would modify a message
        // already handed out by build(), or the shared default, in place.
        copyOnWrite();
        instance.setAmount(value);
        return this;
      }
      /**
       * <code>int64 amount = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearAmount() {
        // Clearing is also a write, so the same copy-first step is needed.
        copyOnWrite();
        instance.clearAmount();
        return this;
      }

      /**
       * <code>string title = 2;</code>
       * @return The title.
       */
      @Override
      public String getTitle() {
        return instance.getTitle();
      }
      /**
       * <code>string title = 2;</code>
       * @return The bytes for title.
       */
      @Override
      public com.google.protobuf.ByteString
          getTitleBytes() {
        // Delegates to the instance, so each call encodes a new ByteString from the current title.
        return instance.getTitleBytes();
      }
      /**
       * <code>string title = 2;</code>
       * @param value The title to set.
       * @return This builder for chaining.
       */
      public Builder setTitle(
          String value) {
        // A null value throws from the instance's null check after the copy has been made; the
        // copy keeps its previous title.
        copyOnWrite();
        instance.setTitle(value);
        return this;
      }
      /**
       * <code>string title = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearTitle() {
        copyOnWrite();
        instance.clearTitle();
        return this;
      }
      /**
       * <code>string title = 2;</code>
       * @param value The bytes for title to set.
       * @return This builder for chaining.
       */
      public Builder setTitleBytes(
          com.google.protobuf.ByteString value) {
        // Bytes that are not valid UTF-8 throw from the instance's check, and the title in the
        // builder stays as it was.
        copyOnWrite();
        instance.setTitleBytes(value);
        return this;
      }

    }
    /**
     * Single hook through which the GeneratedMessageLite base asks this class to create instances
     * and builders, freeze, merge, parse and look up its default or parser; a MethodToInvoke value
     * with no case here ends in UnsupportedOperationException.
     */
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          // Gives the library a fresh object with constructor defaults, used as the target when
          // parsing or when a builder copies before writing.
          return new jp.co.lanvonor.proto.FiNCPointProto.PointGotToday();
        }
        case IS_INITIALIZED: {
          // Any non-null result means initialized; with no required fields there is nothing to
          // check, so the default instance is returned as that token.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Nothing to freeze: the fields are a long and a String, and neither can be changed in
          // place.
          return null;
        }
        case NEW_BUILDER: {
          // Lets toBuilder and newBuilder obtain a Builder without the private constructor being
          // visible to the library.
          return new Builder();
        }
        case VISIT: {
          // arg0 is the visitor that decides each field and arg1 the other message. When merging,
          // a field takes other's value only if other's is set: this amount 5 with other amount 0
          // keeps 5, while other amount 7 gives 7; titles follow the same rule with empty meaning
          // unset.
          com.google.protobuf.GeneratedMessageLite.Visitor visitor =
              (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
          jp.co.lanvonor.proto.FiNCPointProto.PointGotToday other =
              (jp.co.lanvonor.proto.FiNCPointProto.PointGotToday) arg1;
          amount_ = visitor.visitLong(amount_ != 0L, amount_,
              other.amount_ != 0L, other.amount_);
          title_ = visitor.visitString(!title_.isEmpty(), title_,
              !other.title_.isEmpty(), other.title_);
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
          }
          // Returns this, so the caller receives the combined message itself.
          return this;
        }
        // arg0 is the input and arg1 the extension registry. Fields are assigned as they arrive,
        // so if a field appears twice the later value wins: amount 3 followed by amount 9 leaves
        // 9.
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              // readTag returns 0 once the input is exhausted, which sends the loop to the done
              // assignment below.
              int tag = input.readTag();
              if (tag != 0) {
                // Tag 8 is field 1 with wire type 0, the varint form in which writeTo emits
                // amount.
                if (tag == 8) {
                  amount_ = input.readInt64();
                  continue;
                }
                // Tag 18 is field 2 with wire type 2; readStringRequireUtf8 fails with
                // InvalidProtocolBufferException on invalid UTF-8 rather than substituting
                // characters.
                if (tag == 18) {
                  title_ = input.readStringRequireUtf8();
                  continue;
                }
                // Unknown fields are skipped; an end-group tag stops reading.
                if (input.skipField(tag)) {
                  continue;
                }
              }
              // Reached for tag 0, meaning end of input, or when skipField reports an end-group
              // tag.
              done = true;
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // dynamicMethod declares no checked exceptions, so the parse error travels wrapped
              // in a RuntimeException, with the partly filled message attached for callers that
              // want the fields read before the failure.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              // Other I/O failures are turned into InvalidProtocolBufferException carrying the
              // same unfinished message, so callers only need to handle one exception type.
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          // MERGE_FROM_STREAM falls through to here once its loop ends; the parsed fields live in
          // this instance, and the value handed back is the default instance.
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking: the volatile PARSER is read once without a lock, and only when
          // it is null is the class monitor taken and PARSER checked again, so concurrent first
          // calls still publish a single parser.
          com.google.protobuf.Parser<jp.co.lanvonor.proto.FiNCPointProto.PointGotToday> parser = PARSER;
          if (parser == null) {
            synchronized (jp.co.lanvonor.proto.FiNCPointProto.PointGotToday.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<jp.co.lanvonor.proto.FiNCPointProto.PointGotToday>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      }
      // Reached only by MethodToInvoke values that have no case above.
      throw new UnsupportedOperationException();
    }


    /**
     * The shared empty message: parent getters return it for an unset field, every new Builder
     * starts from it, and the parser creates instances from it, so it must never be modified.
     */
    private static final jp.co.lanvonor.proto.FiNCPointProto.PointGotToday DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new PointGotToday();
      // Runs the MAKE_IMMUTABLE case once while the class loads, before any other code can reach
      // the instance.
      DEFAULT_INSTANCE.makeImmutable();
    }
    public static jp.co.lanvonor.proto.FiNCPointProto.PointGotToday getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Created lazily in GET_PARSER; volatile so a thread that sees a non-null reference also sees
     * the parser fully constructed.
     */
    private static volatile com.google.protobuf.Parser<PointGotToday> PARSER;

    public static com.google.protobuf.Parser<PointGotToday> parser() {
      // Reaches GET_PARSER through getParserForType, so this static method and the instance method
      // return the same parser object.
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view shared by PointCheckPoint and its Builder, exposing both counters without
   * allowing changes.
   */
  public interface PointCheckPointOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>int64 previousPoint = 1;</code>
     * @return The previousPoint.
     */
    long getPreviousPoint();

    /**
     * <code>int64 addedPoint = 2;</code>
     * @return The addedPoint.
     */
    long getAddedPoint();

    @Override
    com.google.protobuf.MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
  }
  /**
   * Protobuf type {@code jp.co.lanvonor.proto.PointCheckPoint}
   */
  public static final class PointCheckPoint extends
      com.google.protobuf.GeneratedMessageLite<
          PointCheckPoint, PointCheckPoint.Builder> implements
      PointCheckPointOrBuilder {
    /**
     * No initial values are needed: both fields are longs that start at 0, which writeTo treats as
     * absent, so a new instance serializes to zero bytes.
     */
    private PointCheckPoint() {
    }
    /**
     * Field 1 as a varint gives tag (1 << 3) | 0 = 8.
     */
    public static final int PREVIOUSPOINT_FIELD_NUMBER = 1;
    /**
     * Zero means not sent; a parsed message with previousPoint 0 cannot be told apart from one
     * where the field was missing.
     */
    private long previousPoint_;
    /**
     * <code>int64 previousPoint = 1;</code>
     * @return The previousPoint.
     */
    @Override
    public long getPreviousPoint() {
      return previousPoint_;
    }
    /**
     * <code>int64 previousPoint = 1;</code>
     * @param value The previousPoint to set.
     */
    private void setPreviousPoint(long value) {
      
      // Any long is accepted without range checks; negatives are stored as given and cost ten
      // varint bytes when written.
      previousPoint_ = value;
    }
    /**
     * <code>int64 previousPoint = 1;</code>
     */
    private void clearPreviousPoint() {
      
      previousPoint_ = 0L;
    }

    /**
     * Field 2 as a varint gives tag 16, not the 18 used for string field 2 in PointGotToday,
     * because the low three bits carry wire type 0 here instead of 2.
     */
    public static final int ADDEDPOINT_FIELD_NUMBER = 2;
    /**
     * Same zero-means-absent rule as previousPoint_; the two fields are independent, and neither
     * is derived from the other in this code.
     */
    private long addedPoint_;
    /**
     * <code>int64 addedPoint = 2;</code>
     * @return The addedPoint.
     */
    @Override
    public long getAddedPoint() {
      return addedPoint_;
    }
    /**
     * <code>int64 addedPoint = 2;</code>
     * @param value The addedPoint to set.
     */
    private void setAddedPoint(long value) {
      
      // Only the Builder reaches this setter, always after copyOnWrite has given it a private
      // instance.
      addedPoint_ = value;
    }
    /**
     * <code>int64 addedPoint = 2;</code>
     */
    private void clearAddedPoint() {
      
      addedPoint_ = 0L;
    }

    /**
     * Example: previousPoint 100 and addedPoint 5 encode as tag 8, the single varint byte 100, tag
     * 16 and the byte 5, four bytes in all; both at 0 encode as nothing.
     */
    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (previousPoint_ != 0L) {
        output.writeInt64(1, previousPoint_);
      }
      if (addedPoint_ != 0L) {
        output.writeInt64(2, addedPoint_);
      }
    }

    @Override
    public int getSerializedSize() {
      // A result of 0 is cached like any other value; nested in FiNCPointPB, such an empty message
      // still costs a tag byte and a zero length byte, because the parent decides presence from
      // the reference, not the content.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (previousPoint_ != 0L) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(1, previousPoint_);
      }
      if (addedPoint_ != 0L) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(2, addedPoint_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Like the other overloads, this builds a new instance from DEFAULT_INSTANCE and fills it
     * through MERGE_FROM_STREAM; the default itself is never filled.
     */
    public static jp.co.lanvonor.proto.FiNCPointProto.PointCheckPoint parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static jp.co.lanvonor.proto.FiNCPointProto.PointCheckPoint parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static jp.co.lanvonor.proto.FiNCPointProto.PointCheckPoint parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static jp.co.lanvonor.proto.FiNCPointProto.PointCheckPoint parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Reads the stream to its end as one message; any bytes meant for a following message would be
     * parsed as extra fields of this one.
     */
    public static jp.co.lanvonor.proto.FiNCPointProto.PointCheckPoint parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static jp.co.lanvonor.proto.FiNCPointProto.PointCheckPoint parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes, leaving the stream at the
     * next message.
     */
    public static jp.co.lanvonor.proto.FiNCPointProto.PointCheckPoint parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static jp.co.lanvonor.proto.FiNCPointProto.PointCheckPoint parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static jp.co.lanvonor.proto.FiNCPointProto.PointCheckPoint parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static jp.co.lanvonor.proto.FiNCPointProto.PointCheckPoint parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Returns a builder whose instance is the empty default until the first setter copies it.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(jp.co.lanvonor.proto.FiNCPointProto.PointCheckPoint prototype) {
      // Non-zero counters in prototype are merged into the empty starting state, so the new
      // builder holds the same values as prototype.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code jp.co.lanvonor.proto.PointCheckPoint}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          jp.co.lanvonor.proto.FiNCPointProto.PointCheckPoint, Builder>
        implements
        jp.co.lanvonor.proto.FiNCPointProto.PointCheckPointOrBuilder {
      // Construct using jp.co.lanvonor.proto.FiNCPointProto.PointCheckPoint.newBuilder()
      private Builder() {
        // Starts from DEFAULT_INSTANCE; copyOnWrite in each setter replaces it with a private copy
        // before writing.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>int64 previousPoint = 1;</code>
       * @return The previousPoint.
       */
      @Override
      public long getPreviousPoint() {
        return instance.getPreviousPoint();
      }
      /**
       * <code>int64 previousPoint = 1;</code>
       * @param value The previousPoint to set.
       * @return This builder for chaining.
       */
      public Builder setPreviousPoint(long value) {
        // Copy first, then write, so a message returned by an earlier build() keeps its old
        // previousPoint.
        copyOnWrite();
        instance.setPreviousPoint(value);
        return this;
      }
      /**
       * <code>int64 previousPoint = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearPreviousPoint() {
        copyOnWrite();
        instance.clearPreviousPoint();
        return this;
      }

      /**
       * <code>int64 addedPoint = 2;</code>
       * @return The addedPoint.
       */
      @Override
      public long getAddedPoint() {
        return instance.getAddedPoint();
      }
      /**
       * <code>int64 addedPoint = 2;</code>
       * @param value The addedPoint to set.
       * @return This builder for chaining.
       */
      public Builder setAddedPoint(long value) {
        // Same copy-first order as setPreviousPoint; skipping it would let this change leak into a
        // message already built.
        copyOnWrite();
        instance.setAddedPoint(value);
        return this;
      }
      /**
       * <code>int64 addedPoint = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearAddedPoint() {
        copyOnWrite();
        instance.clearAddedPoint();
        return this;
      }

    }
    /**
     * Dispatch point used by the GeneratedMessageLite base for creation, freezing, merging,
     * parsing and lookups of this type; unhandled operations throw UnsupportedOperationException.
     */
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new jp.co.lanvonor.proto.FiNCPointProto.PointCheckPoint();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Both fields are primitive longs, so there is nothing to freeze.
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          com.google.protobuf.GeneratedMessageLite.Visitor visitor =
              (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
          jp.co.lanvonor.proto.FiNCPointProto.PointCheckPoint other =
              (jp.co.lanvonor.proto.FiNCPointProto.PointCheckPoint) arg1;
          // While merging, a counter from the other message replaces this one only when it is
          // non-zero: this previousPoint 40 with other 0 stays 40, with other 55 becomes 55.
          previousPoint_ = visitor.visitLong(previousPoint_ != 0L, previousPoint_,
              other.previousPoint_ != 0L, other.previousPoint_);
          addedPoint_ = visitor.visitLong(addedPoint_ != 0L, addedPoint_,
              other.addedPoint_ != 0L, other.addedPoint_);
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
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              if (tag != 0) {
                // Tag 8 is previousPoint as a varint; a repeated occurrence overwrites the earlier
                // value.
                if (tag == 8) {
                  previousPoint_ = input.readInt64();
                  continue;
                }
                // Tag 16 is addedPoint as a varint; a field 2 sent with a different wire type does
                // not match and goes to skipField instead.
                if (tag == 16) {
                  addedPoint_ = input.readInt64();
                  continue;
                }
                // Unknown fields are skipped; an end-group tag stops reading.
                if (input.skipField(tag)) {
                  continue;
                }
              }
              // Ends the loop on end of input or on an end-group tag reported by skipField.
              done = true;
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // The partly read message travels with the exception so a caller can still read the
              // counters decoded before the error.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          // Shared by GET_DEFAULT_INSTANCE and by the fall-through from the parse loop above,
          // whose results stay in this instance.
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Builds the parser at most once per class: the lock is taken only while PARSER is null,
          // and the second read inside the lock stops two threads from both creating one.
          com.google.protobuf.Parser<jp.co.lanvonor.proto.FiNCPointProto.PointCheckPoint> parser = PARSER;
          if (parser == null) {
            synchronized (jp.co.lanvonor.proto.FiNCPointProto.PointCheckPoint.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<jp.co.lanvonor.proto.FiNCPointProto.PointCheckPoint>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      }
      throw new UnsupportedOperationException();
    }


    /**
     * Empty, frozen instance used as the builder seed, the parser template and the value
     * FiNCPointPB returns when pointCheckPoint is unset.
     */
    private static final jp.co.lanvonor.proto.FiNCPointProto.PointCheckPoint DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new PointCheckPoint();
      DEFAULT_INSTANCE.makeImmutable();
    }
    public static jp.co.lanvonor.proto.FiNCPointProto.PointCheckPoint getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Volatile so the lock-free first read in GET_PARSER sees either null or a completely
     * constructed parser.
     */
    private static volatile com.google.protobuf.Parser<PointCheckPoint> PARSER;

    public static com.google.protobuf.Parser<PointCheckPoint> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Protobuf enum {@code jp.co.lanvonor.proto.PointCardStyle}
   */
  public enum PointCardStyle
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>NORMAL = 0;</code>
     */
    NORMAL(0),
    /**
     * <code>RICH_RED = 1;</code>
     */
    RICH_RED(1),
    /**
     * Stands for any wire number without a named constant; forNumber never returns it, it only
     * comes from the message getter that maps null to it.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>NORMAL = 0;</code>
     */
    public static final int NORMAL_VALUE = 0;
    /**
     * <code>RICH_RED = 1;</code>
     */
    public static final int RICH_RED_VALUE = 1;


    /**
     * Returns the number given in the constructor; for UNRECOGNIZED that is -1, not the number
     * that arrived on the wire, so the message's getPointCardStyleValue is the way to read the
     * actual value.
     */
    @Override
    public final int getNumber() {
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static PointCardStyle valueOf(int value) {
      // Only forwards to forNumber, with the same null result for unknown numbers.
      return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static PointCardStyle forNumber(int value) {
      // Maps 0 to NORMAL and 1 to RICH_RED; every other int, including -1, yields null, so callers
      // must handle null.
      switch (value) {
        case 0: return NORMAL;
        case 1: return RICH_RED;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<PointCardStyle>
        internalGetValueMap() {
      // Exposes the shared lookup object below; it holds no state beyond its forNumber call.
      return internalValueMap;
    }
    /**
     * One shared instance whose lookup calls forNumber, so it follows the same rule of null for
     * unknown numbers.
     */
    private static final com.google.protobuf.Internal.EnumLiteMap<
        PointCardStyle> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<PointCardStyle>() {
            @Override
            public PointCardStyle findValueByNumber(int number) {
              return PointCardStyle.forNumber(number);
            }
          };

    /**
     * Set once per constant and never changed; NORMAL carries 0, which the message code treats as
     * the value not to write.
     */
    private final int value;

    private PointCardStyle(int value) {
      this.value = value;
    }
  }

  /**
   * Read-only view shared by FiNCPointPB and its Builder; every get for a sub-message returns a
   * non-null value, and the has methods tell set from unset.
   */
  public interface FiNCPointPBOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>.jp.co.lanvonor.proto.BalancePB balance = 1;</code>
     * @return Whether the balance field is set.
     */
    boolean hasBalance();
    /**
     * <code>.jp.co.lanvonor.proto.BalancePB balance = 1;</code>
     * @return The balance.
     */
    jp.co.lanvonor.proto.FiNCPointProto.BalancePB getBalance();

    /**
     * Resolved by the base class through dynamicMethod's GET_DEFAULT_INSTANCE case, yielding
     * FiNCPointPB's frozen empty instance.
     */
    @Override
    com.google.protobuf.MessageLite getDefaultInstanceForType();

    /**
     * <code>repeated .jp.co.lanvonor.proto.ExpiringPB expirings = 2;</code>
     */
    java.util.List<jp.co.lanvonor.proto.FiNCPointProto.ExpiringPB> 
        getExpiringsList();
    /**
     * <code>repeated .jp.co.lanvonor.proto.ExpiringPB expirings = 2;</code>
     */
    jp.co.lanvonor.proto.FiNCPointProto.ExpiringPB getExpirings(int index);
    /**
     * <code>repeated .jp.co.lanvonor.proto.ExpiringPB expirings = 2;</code>
     */
    int getExpiringsCount();

    /**
     * <code>string noExpiringTitle = 3;</code>
     * @return The noExpiringTitle.
     */
    String getNoExpiringTitle();
    /**
     * <code>string noExpiringTitle = 3;</code>
     * @return The bytes for noExpiringTitle.
     */
    com.google.protobuf.ByteString
        getNoExpiringTitleBytes();

    /**
     * <code>.jp.co.lanvonor.proto.PointGotToday pointGotToday = 4;</code>
     * @return Whether the pointGotToday field is set.
     */
    boolean hasPointGotToday();
    /**
     * <code>.jp.co.lanvonor.proto.PointGotToday pointGotToday = 4;</code>
     * @return The pointGotToday.
     */
    jp.co.lanvonor.proto.FiNCPointProto.PointGotToday getPointGotToday();

    /**
     * <code>.jp.co.lanvonor.proto.PointCheckPoint pointCheckPoint = 5;</code>
     * @return Whether the pointCheckPoint field is set.
     */
    boolean hasPointCheckPoint();
    /**
     * <code>.jp.co.lanvonor.proto.PointCheckPoint pointCheckPoint = 5;</code>
     * @return The pointCheckPoint.
     */
    jp.co.lanvonor.proto.FiNCPointProto.PointCheckPoint getPointCheckPoint();

    /**
     * <code>.jp.co.lanvonor.proto.PointCardStyle pointCardStyle = 6;</code>
     * @return The enum numeric value on the wire for pointCardStyle.
     */
    int getPointCardStyleValue();
    /**
     * <code>.jp.co.lanvonor.proto.PointCardStyle pointCardStyle = 6;</code>
     * @return The pointCardStyle.
     */
    jp.co.lanvonor.proto.FiNCPointProto.PointCardStyle getPointCardStyle();

    /**
     * Always true for this type, since IS_INITIALIZED answers without looking at any field, nested
     * ones included.
     */
    @Override
    boolean isInitialized();
  }
  /**
   * Protobuf type {@code jp.co.lanvonor.proto.FiNCPointPB}
   */
  public static final class FiNCPointPB extends
      com.google.protobuf.GeneratedMessageLite<
          FiNCPointPB, FiNCPointPB.Builder> implements
      FiNCPointPBOrBuilder {
    /**
     * expirings_ starts as the shared immutable empty list and noExpiringTitle_ as empty, so
     * neither is ever null; the three sub-message fields start null, which is how they record
     * "unset".
     */
    private FiNCPointPB() {
      expirings_ = emptyProtobufList();
      noExpiringTitle_ = "";
    }
    private int bitField0_;
    /**
     * Field 1 holding a sub-message uses wire type 2, giving tag (1 << 3) | 2 = 10.
     */
    public static final int BALANCE_FIELD_NUMBER = 1;
    /**
     * Null means unset; hasBalance looks only at the reference, so a set but empty BalancePB
     * counts as present and is still written.
     */
    private jp.co.lanvonor.proto.FiNCPointProto.BalancePB balance_;
    /**
     * <code>.jp.co.lanvonor.proto.BalancePB balance = 1;</code>
     * @return Whether the balance field is set.
     */
    @Override
    public boolean hasBalance() {
      return balance_ != null;
    }
    /**
     * <code>.jp.co.lanvonor.proto.BalancePB balance = 1;</code>
     * @return The balance.
     */
    @Override
    public jp.co.lanvonor.proto.FiNCPointProto.BalancePB getBalance() {
      // Never returns null: an unset field reads as BalancePB's empty default, so callers must use
      // hasBalance to tell unset from empty.
      return balance_ == null ? jp.co.lanvonor.proto.FiNCPointProto.BalancePB.getDefaultInstance() : balance_;
    }
    /**
     * <code>.jp.co.lanvonor.proto.BalancePB balance = 1;</code>
     */
    private void setBalance(jp.co.lanvonor.proto.FiNCPointProto.BalancePB value) {
      // Null check before the assignment, so a null argument throws and the field keeps its old
      // value.
      value.getClass();
  balance_ = value;
      
    }
    /**
     * <code>.jp.co.lanvonor.proto.BalancePB balance = 1;</code>
     */
    private void setBalance(
        jp.co.lanvonor.proto.FiNCPointProto.BalancePB.Builder builderForValue) {
      // Builds the nested message at this point, so changes made to builderForValue afterwards do
      // not reach this field.
      balance_ = builderForValue.build();
      
    }
    /**
     * <code>.jp.co.lanvonor.proto.BalancePB balance = 1;</code>
     */
    private void mergeBalance(jp.co.lanvonor.proto.FiNCPointProto.BalancePB value) {
  // An unset or default current value is simply replaced. Otherwise the two are combined: current
  // amount 10 with a lastEventAt, merged with value amount 0, keeps 10 and the timestamp, while
  // value amount 20 would give 20.
  if (balance_ != null &&
          balance_ != jp.co.lanvonor.proto.FiNCPointProto.BalancePB.getDefaultInstance()) {
        // buildPartial returns the combined message without an initialization check; with no
        // required fields that is the same result build would give.
        balance_ =
          jp.co.lanvonor.proto.FiNCPointProto.BalancePB.newBuilder(balance_).mergeFrom(value).buildPartial();
      } else {
        balance_ = value;
      }
      
    }
    /**
     * <code>.jp.co.lanvonor.proto.BalancePB balance = 1;</code>
     */
    private void clearBalance() {  
      // Setting null rather than the default instance is what makes hasBalance false and drops
      // field 1 from the output.
      balance_ = null;
      
    }

    /**
     * Field 2 repeated as sub-messages uses tag (2 << 3) | 2 = 18, one tagged record per element.
     */
    public static final int EXPIRINGS_FIELD_NUMBER = 2;
    /**
     * May be the shared immutable empty list or a list frozen when a message was built; every
     * writer calls ensureExpiringsIsMutable first, so those shared lists are never changed.
     */
    private com.google.protobuf.Internal.ProtobufList<jp.co.lanvonor.proto.FiNCPointProto.ExpiringPB> expirings_;
    /**
     * <code>repeated .jp.co.lanvonor.proto.ExpiringPB expirings = 2;</code>
     */
    @Override
    public java.util.List<jp.co.lanvonor.proto.FiNCPointProto.ExpiringPB> getExpiringsList() {
      // Returns the live list without copying; on a built message it is frozen, and the Builder
      // wraps it as unmodifiable before handing it out.
      return expirings_;
    }
    /**
     * <code>repeated .jp.co.lanvonor.proto.ExpiringPB expirings = 2;</code>
     */
    public java.util.List<? extends jp.co.lanvonor.proto.FiNCPointProto.ExpiringPBOrBuilder> 
        getExpiringsOrBuilderList() {
      // Same object as getExpiringsList, typed to the read-only view interface.
      return expirings_;
    }
    /**
     * <code>repeated .jp.co.lanvonor.proto.ExpiringPB expirings = 2;</code>
     */
    @Override
    public int getExpiringsCount() {
      return expirings_.size();
    }
    /**
     * <code>repeated .jp.co.lanvonor.proto.ExpiringPB expirings = 2;</code>
     */
    @Override
    public jp.co.lanvonor.proto.FiNCPointProto.ExpiringPB getExpirings(int index) {
      // An index outside 0 to count - 1 throws IndexOutOfBoundsException from the list.
      return expirings_.get(index);
    }
    /**
     * <code>repeated .jp.co.lanvonor.proto.ExpiringPB expirings = 2;</code>
     */
    public jp.co.lanvonor.proto.FiNCPointProto.ExpiringPBOrBuilder getExpiringsOrBuilder(
        int index) {
      return expirings_.get(index);
    }
    /**
     * Copy on first write for the list: an unmodifiable list, such as the empty default or one
     * frozen by MAKE_IMMUTABLE, is replaced by a modifiable copy with the same elements, while an
     * already modifiable list is reused.
     */
    private void ensureExpiringsIsMutable() {
      com.google.protobuf.Internal.ProtobufList<jp.co.lanvonor.proto.FiNCPointProto.ExpiringPB> tmp = expirings_;
      if (!tmp.isModifiable()) {
        expirings_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    /**
     * <code>repeated .jp.co.lanvonor.proto.ExpiringPB expirings = 2;</code>
     */
    private void setExpirings(
        int index, jp.co.lanvonor.proto.FiNCPointProto.ExpiringPB value) {
      // Null is rejected before the list is copied or changed.
      value.getClass();
  ensureExpiringsIsMutable();
      // The index must already exist; set does not grow the list.
      expirings_.set(index, value);
    }
    /**
     * <code>repeated .jp.co.lanvonor.proto.ExpiringPB expirings = 2;</code>
     */
    private void setExpirings(
        int index, jp.co.lanvonor.proto.FiNCPointProto.ExpiringPB.Builder builderForValue) {
      // The builder is built before insertion, so later builder changes do not alter the stored
      // element.
      ensureExpiringsIsMutable();
      expirings_.set(index, builderForValue.build());
    }
    /**
     * <code>repeated .jp.co.lanvonor.proto.ExpiringPB expirings = 2;</code>
     */
    private void addExpirings(jp.co.lanvonor.proto.FiNCPointProto.ExpiringPB value) {
      value.getClass();
  ensureExpiringsIsMutable();
      // Appends at the end, so the element is written after all earlier ones.
      expirings_.add(value);
    }
    /**
     * <code>repeated .jp.co.lanvonor.proto.ExpiringPB expirings = 2;</code>
     */
    private void addExpirings(
        int index, jp.co.lanvonor.proto.FiNCPointProto.ExpiringPB value) {
      value.getClass();
  ensureExpiringsIsMutable();
      // index may equal the current size to append; a larger index throws.
      expirings_.add(index, value);
    }
    /**
     * <code>repeated .jp.co.lanvonor.proto.ExpiringPB expirings = 2;</code>
     */
    private void addExpirings(
        jp.co.lanvonor.proto.FiNCPointProto.ExpiringPB.Builder builderForValue) {
      ensureExpiringsIsMutable();
      expirings_.add(builderForValue.build());
    }
    /**
     * <code>repeated .jp.co.lanvonor.proto.ExpiringPB expirings = 2;</code>
     */
    private void addExpirings(
        int index, jp.co.lanvonor.proto.FiNCPointProto.ExpiringPB.Builder builderForValue) {
      ensureExpiringsIsMutable();
      expirings_.add(index, builderForValue.build());
    }
    /**
     * <code>repeated .jp.co.lanvonor.proto.ExpiringPB expirings = 2;</code>
     */
    private void addAllExpirings(
        Iterable<? extends jp.co.lanvonor.proto.FiNCPointProto.ExpiringPB> values) {
      ensureExpiringsIsMutable();
      // Adds elements in iteration order; the library's addAll throws NullPointerException for
      // null elements instead of storing them.
      com.google.protobuf.AbstractMessageLite.addAll(
          values, expirings_);
    }
    /**
     * <code>repeated .jp.co.lanvonor.proto.ExpiringPB expirings = 2;</code>
     */
    private void clearExpirings() {
      // Replaces the list rather than emptying it, so a list that may belong to an already built
      // message is left untouched.
      expirings_ = emptyProtobufList();
    }
    /**
     * <code>repeated .jp.co.lanvonor.proto.ExpiringPB expirings = 2;</code>
     */
    private void removeExpirings(int index) {
      ensureExpiringsIsMutable();
      // Removal shifts later elements down one place; an invalid index throws from the list.
      expirings_.remove(index);
    }

    /**
     * Field 3 as a string gives tag (3 << 3) | 2 = 26.
     */
    public static final int NOEXPIRINGTITLE_FIELD_NUMBER = 3;
    /**
     * Never null, starting empty; an empty value is not written, so empty and absent cannot be
     * told apart after a round trip.
     */
    private String noExpiringTitle_;
    /**
     * <code>string noExpiringTitle = 3;</code>
     * @return The noExpiringTitle.
     */
    @Override
    public String getNoExpiringTitle() {
      return noExpiringTitle_;
    }
    /**
     * <code>string noExpiringTitle = 3;</code>
     * @return The bytes for noExpiringTitle.
     */
    @Override
    public com.google.protobuf.ByteString
        getNoExpiringTitleBytes() {
      // Encodes to UTF-8 on every call, returning a new ByteString each time.
      return com.google.protobuf.ByteString.copyFromUtf8(noExpiringTitle_);
    }
    /**
     * <code>string noExpiringTitle = 3;</code>
     * @param value The noExpiringTitle to set.
     */
    private void setNoExpiringTitle(
        String value) {
      // Null throws here, leaving the old string in place.
      value.getClass();
  
      noExpiringTitle_ = value;
    }
    /**
     * <code>string noExpiringTitle = 3;</code>
     */
    private void clearNoExpiringTitle() {
      
      // Takes the default instance's value, the empty string set by its constructor, so the
      // cleared field is not written.
      noExpiringTitle_ = getDefaultInstance().getNoExpiringTitle();
    }
    /**
     * <code>string noExpiringTitle = 3;</code>
     * @param value The bytes for noExpiringTitle to set.
     */
    private void setNoExpiringTitleBytes(
        com.google.protobuf.ByteString value) {
      value.getClass();
      // Invalid UTF-8 throws before the assignment, so the stored string always encodes back to
      // valid UTF-8.
      checkByteStringIsUtf8(value);
      noExpiringTitle_ = value.toStringUtf8();
      
    }

    /**
     * Field 4 holding a sub-message gives tag (4 << 3) | 2 = 34.
     */
    public static final int POINTGOTTODAY_FIELD_NUMBER = 4;
    /**
     * Null means unset; presence follows the reference only, like balance_.
     */
    private jp.co.lanvonor.proto.FiNCPointProto.PointGotToday pointGotToday_;
    /**
     * <code>.jp.co.lanvonor.proto.PointGotToday pointGotToday = 4;</code>
     * @return Whether the pointGotToday field is set.
     */
    @Override
    public boolean hasPointGotToday() {
      return pointGotToday_ != null;
    }
    /**
     * <code>.jp.co.lanvonor.proto.PointGotToday pointGotToday = 4;</code>
     * @return The pointGotToday.
     */
    @Override
    public jp.co.lanvonor.proto.FiNCPointProto.PointGotToday getPointGotToday() {
      // Falls back to PointGotToday's empty default, so reading amount or title on an unset field
      // gives 0 or an empty string instead of a NullPointerException.
      return pointGotToday_ == null ? jp.co.lanvonor.proto.FiNCPointProto.PointGotToday.getDefaultInstance() : pointGotToday_;
    }
    /**
     * <code>.jp.co.lanvonor.proto.PointGotToday pointGotToday = 4;</code>
     */
    private void setPointGotToday(jp.co.lanvonor.proto.FiNCPointProto.PointGotToday value) {
      value.getClass();
  pointGotToday_ = value;
      
    }
    /**
     * <code>.jp.co.lanvonor.proto.PointGotToday pointGotToday = 4;</code>
     */
    private void setPointGotToday(
        jp.co.lanvonor.proto.FiNCPointProto.PointGotToday.Builder builderForValue) {
      // Calls build() on the builder now, fixing the value stored here.
      pointGotToday_ = builderForValue.build();
      
    }
    /**
     * <code>.jp.co.lanvonor.proto.PointGotToday pointGotToday = 4;</code>
     */
    private void mergePointGotToday(jp.co.lanvonor.proto.FiNCPointProto.PointGotToday value) {
  // Replaces an unset or default current value; otherwise merges field by field, so a current
  // amount 8 with title "a" merged with value amount 0 and title "b" gives amount 8 and title "b".
  if (pointGotToday_ != null &&
          pointGotToday_ != jp.co.lanvonor.proto.FiNCPointProto.PointGotToday.getDefaultInstance()) {
        pointGotToday_ =
          jp.co.lanvonor.proto.FiNCPointProto.PointGotToday.newBuilder(pointGotToday_).mergeFrom(value).buildPartial();
      } else {
        pointGotToday_ = value;
      }
      
    }
    /**
     * <code>.jp.co.lanvonor.proto.PointGotToday pointGotToday = 4;</code>
     */
    private void clearPointGotToday() {  
      // Null, not the default instance, so hasPointGotToday becomes false and field 4 is omitted.
      pointGotToday_ = null;
      
    }

    /**
     * Field 5 holding a sub-message gives tag (5 << 3) | 2 = 42.
     */
    public static final int POINTCHECKPOINT_FIELD_NUMBER = 5;
    /**
     * Null means unset; an empty PointCheckPoint that is set still costs two bytes on the wire, a
     * tag and a zero length.
     */
    private jp.co.lanvonor.proto.FiNCPointProto.PointCheckPoint pointCheckPoint_;
    /**
     * <code>.jp.co.lanvonor.proto.PointCheckPoint pointCheckPoint = 5;</code>
     * @return Whether the pointCheckPoint field is set.
     */
    @Override
    public boolean hasPointCheckPoint() {
      return pointCheckPoint_ != null;
    }
    /**
     * <code>.jp.co.lanvonor.proto.PointCheckPoint pointCheckPoint = 5;</code>
     * @return The pointCheckPoint.
     */
    @Override
    public jp.co.lanvonor.proto.FiNCPointProto.PointCheckPoint getPointCheckPoint() {
      // Returns the empty default when unset, so both counters read as 0 rather than failing.
      return pointCheckPoint_ == null ? jp.co.lanvonor.proto.FiNCPointProto.PointCheckPoint.getDefaultInstance() : pointCheckPoint_;
    }
    /**
     * <code>.jp.co.lanvonor.proto.PointCheckPoint pointCheckPoint = 5;</code>
     */
    private void setPointCheckPoint(jp.co.lanvonor.proto.FiNCPointProto.PointCheckPoint value) {
      value.getClass();
  pointCheckPoint_ = value;
      
    }
    /**
     * <code>.jp.co.lanvonor.proto.PointCheckPoint pointCheckPoint = 5;</code>
     */
    private void setPointCheckPoint(
        jp.co.lanvonor.proto.FiNCPointProto.PointCheckPoint.Builder builderForValue) {
      pointCheckPoint_ = builderForValue.build();
      
    }
    /**
     * <code>.jp.co.lanvonor.proto.PointCheckPoint pointCheckPoint = 5;</code>
     */
    private void mergePointCheckPoint(jp.co.lanvonor.proto.FiNCPointProto.PointCheckPoint value) {
  // Current previousPoint 10, addedPoint 2 merged with value previousPoint 0, addedPoint 3 gives
  // 10 and 3, since a 0 in value counts as unset.
  if (pointCheckPoint_ != null &&
          pointCheckPoint_ != jp.co.lanvonor.proto.FiNCPointProto.PointCheckPoint.getDefaultInstance()) {
        pointCheckPoint_ =
          jp.co.lanvonor.proto.FiNCPointProto.PointCheckPoint.newBuilder(pointCheckPoint_).mergeFrom(value).buildPartial();
      } else {
        pointCheckPoint_ = value;
      }
      
    }
    /**
     * <code>.jp.co.lanvonor.proto.PointCheckPoint pointCheckPoint = 5;</code>
     */
    private void clearPointCheckPoint() {  
      // Clearing to null removes field 5 from the output entirely.
      pointCheckPoint_ = null;
      
    }

    /**
     * Field 6 as a varint gives tag (6 << 3) | 0 = 48.
     */
    public static final int POINTCARDSTYLE_FIELD_NUMBER = 6;
    /**
     * Kept as the raw int rather than the enum, so a number with no named constant survives a
     * parse and is written back unchanged.
     */
    private int pointCardStyle_;
    /**
     * <code>.jp.co.lanvonor.proto.PointCardStyle pointCardStyle = 6;</code>
     * @return The enum numeric value on the wire for pointCardStyle.
     */
    @Override
    public int getPointCardStyleValue() {
      return pointCardStyle_;
    }
    /**
     * <code>.jp.co.lanvonor.proto.PointCardStyle pointCardStyle = 6;</code>
     * @return The pointCardStyle.
     */
    @Override
    public jp.co.lanvonor.proto.FiNCPointProto.PointCardStyle getPointCardStyle() {
      jp.co.lanvonor.proto.FiNCPointProto.PointCardStyle result = jp.co.lanvonor.proto.FiNCPointProto.PointCardStyle.forNumber(pointCardStyle_);
      // forNumber yields null for numbers it does not know, and that null is turned into
      // UNRECOGNIZED so this getter is never null; a stored 7 reads as UNRECOGNIZED while
      // getPointCardStyleValue still reports 7.
      return result == null ? jp.co.lanvonor.proto.FiNCPointProto.PointCardStyle.UNRECOGNIZED : result;
    }
    /**
     * <code>.jp.co.lanvonor.proto.PointCardStyle pointCardStyle = 6;</code>
     * @param value The enum numeric value on the wire for pointCardStyle to set.
     */
    private void setPointCardStyleValue(int value) {
        // Accepts any int without checking it against the enum's constants.
        pointCardStyle_ = value;
    }
    /**
     * <code>.jp.co.lanvonor.proto.PointCardStyle pointCardStyle = 6;</code>
     * @param value The pointCardStyle to set.
     */
    private void setPointCardStyle(jp.co.lanvonor.proto.FiNCPointProto.PointCardStyle value) {
      value.getClass();
      // Stores the constant's number, 0 for NORMAL and 1 for RICH_RED; the null check above throws
      // before any write.
      pointCardStyle_ = value.getNumber();
      
    }
    /**
     * <code>.jp.co.lanvonor.proto.PointCardStyle pointCardStyle = 6;</code>
     */
    private void clearPointCardStyle() {
      
      // 0 is NORMAL's number, so after clearing, the field is not written.
      pointCardStyle_ = 0;
    }

    /**
     * Writes fields in field-number order, each sub-message as tag, length and body; with nothing
     * set and no list elements, nothing is written.
     */
    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (balance_ != null) {
        // Passes the stored message through getBalance; since this branch runs only when balance_
        // is non-null, the same object is written.
        output.writeMessage(1, getBalance());
      }
      // Each element becomes its own field-2 record, so a list of three elements writes three
      // tags, and an empty list writes none.
      for (int i = 0; i < expirings_.size(); i++) {
        output.writeMessage(2, expirings_.get(i));
      }
      if (!noExpiringTitle_.isEmpty()) {
        output.writeString(3, getNoExpiringTitle());
      }
      if (pointGotToday_ != null) {
        output.writeMessage(4, getPointGotToday());
      }
      if (pointCheckPoint_ != null) {
        output.writeMessage(5, getPointCheckPoint());
      }
      // NORMAL's number is 0, so the default style is never written; RICH_RED costs two bytes, tag
      // 48 and the varint 1.
      if (pointCardStyle_ != jp.co.lanvonor.proto.FiNCPointProto.PointCardStyle.NORMAL.getNumber()) {
        output.writeEnum(6, pointCardStyle_);
      }
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // Returns the cached total after the first call; the cache relies on the message not being
      // changed once built.
      if (size != -1) return size;

      size = 0;
      if (balance_ != null) {
        // computeMessageSize counts tag, length varint and the nested message's own size, so an
        // empty balance that is set adds 2.
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, getBalance());
      }
      // Must mirror the loop in writeTo: each element adds one tag byte, its length varint and its
      // own serialized size.
      for (int i = 0; i < expirings_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, expirings_.get(i));
      }
      if (!noExpiringTitle_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(3, getNoExpiringTitle());
      }
      if (pointGotToday_ != null) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(4, getPointGotToday());
      }
      if (pointCheckPoint_ != null) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(5, getPointCheckPoint());
      }
      // Same NORMAL test as writeTo, so the size and the bytes written agree.
      if (pointCardStyle_ != jp.co.lanvonor.proto.FiNCPointProto.PointCardStyle.NORMAL.getNumber()) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(6, pointCardStyle_);
      }
      // Cached so a FiNCPoint holding this message can compute its own size without recomputing
      // this one.
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Builds a new FiNCPointPB from DEFAULT_INSTANCE and fills it through MERGE_FROM_STREAM,
     * including its nested messages and list.
     */
    public static jp.co.lanvonor.proto.FiNCPointProto.FiNCPointPB parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static jp.co.lanvonor.proto.FiNCPointProto.FiNCPointPB parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static jp.co.lanvonor.proto.FiNCPointProto.FiNCPointPB parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static jp.co.lanvonor.proto.FiNCPointProto.FiNCPointPB parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Consumes the whole stream as one message.
     */
    public static jp.co.lanvonor.proto.FiNCPointProto.FiNCPointPB parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static jp.co.lanvonor.proto.FiNCPointProto.FiNCPointPB parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes.
     */
    public static jp.co.lanvonor.proto.FiNCPointProto.FiNCPointPB parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static jp.co.lanvonor.proto.FiNCPointProto.FiNCPointPB parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static jp.co.lanvonor.proto.FiNCPointProto.FiNCPointPB parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static jp.co.lanvonor.proto.FiNCPointProto.FiNCPointPB parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts from the empty default; the first setter copies it before writing.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(jp.co.lanvonor.proto.FiNCPointProto.FiNCPointPB prototype) {
      // Merging prototype into the empty start copies its set sub-messages, its list elements and
      // its non-default scalars.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code jp.co.lanvonor.proto.FiNCPointPB}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          jp.co.lanvonor.proto.FiNCPointProto.FiNCPointPB, Builder>
        implements
        jp.co.lanvonor.proto.FiNCPointProto.FiNCPointPBOrBuilder {
      // Construct using jp.co.lanvonor.proto.FiNCPointProto.FiNCPointPB.newBuilder()
      private Builder() {
        // instance starts as DEFAULT_INSTANCE; each mutating method below calls copyOnWrite first.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>.jp.co.lanvonor.proto.BalancePB balance = 1;</code>
       * @return Whether the balance field is set.
       */
      @Override
      public boolean hasBalance() {
        return instance.hasBalance();
      }
      /**
       * <code>.jp.co.lanvonor.proto.BalancePB balance = 1;</code>
       * @return The balance.
       */
      @Override
      public jp.co.lanvonor.proto.FiNCPointProto.BalancePB getBalance() {
        return instance.getBalance();
      }
      /**
       * <code>.jp.co.lanvonor.proto.BalancePB balance = 1;</code>
       */
      public Builder setBalance(jp.co.lanvonor.proto.FiNCPointProto.BalancePB value) {
        // Copies before writing, so an earlier build() result keeps its balance.
        copyOnWrite();
        instance.setBalance(value);
        return this;
        }
      /**
       * <code>.jp.co.lanvonor.proto.BalancePB balance = 1;</code>
       */
      public Builder setBalance(
          jp.co.lanvonor.proto.FiNCPointProto.BalancePB.Builder builderForValue) {
        copyOnWrite();
        // The instance builds the given builder now, so later builder edits are not seen here.
        instance.setBalance(builderForValue);
        return this;
      }
      /**
       * <code>.jp.co.lanvonor.proto.BalancePB balance = 1;</code>
       */
      public Builder mergeBalance(jp.co.lanvonor.proto.FiNCPointProto.BalancePB value) {
        copyOnWrite();
        // Merges into the balance already held by this builder rather than replacing it; see the
        // instance method for the rules.
        instance.mergeBalance(value);
        return this;
      }
      /**
       * <code>.jp.co.lanvonor.proto.BalancePB balance = 1;</code>
       */
      public Builder clearBalance() {  copyOnWrite();
        // copyOnWrite was called on the line above, so the null assignment lands on the builder's
        // private copy.
        instance.clearBalance();
        return this;
      }

      /**
       * <code>repeated .jp.co.lanvonor.proto.ExpiringPB expirings = 2;</code>
       */
      @Override
      public java.util.List<jp.co.lanvonor.proto.FiNCPointProto.ExpiringPB> getExpiringsList() {
        // Wrapped as unmodifiable because the builder's list may be modifiable; changes made
        // through the returned list would skip copyOnWrite and could reach a built message.
        return java.util.Collections.unmodifiableList(
            instance.getExpiringsList());
      }
      /**
       * <code>repeated .jp.co.lanvonor.proto.ExpiringPB expirings = 2;</code>
       */
      @Override
      public int getExpiringsCount() {
        // Reads the count from the instance being built, reflecting all adds and removes so far.
        return instance.getExpiringsCount();
      }/**
       * <code>repeated .jp.co.lanvonor.proto.ExpiringPB expirings = 2;</code>
       */
      @Override
      public jp.co.lanvonor.proto.FiNCPointProto.ExpiringPB getExpirings(int index) {
        return instance.getExpirings(index);
      }
      /**
       * <code>repeated .jp.co.lanvonor.proto.ExpiringPB expirings = 2;</code>
       */
      public Builder setExpirings(
          int index, jp.co.lanvonor.proto.FiNCPointProto.ExpiringPB value) {
        copyOnWrite();
        // The index must already exist in the builder's list.
        instance.setExpirings(index, value);
        return this;
      }
      /**
       * <code>repeated .jp.co.lanvonor.proto.ExpiringPB expirings = 2;</code>
       */
      public Builder setExpirings(
          int index, jp.co.lanvonor.proto.FiNCPointProto.ExpiringPB.Builder builderForValue) {
        copyOnWrite();
        instance.setExpirings(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated .jp.co.lanvonor.proto.ExpiringPB expirings = 2;</code>
       */
      public Builder addExpirings(jp.co.lanvonor.proto.FiNCPointProto.ExpiringPB value) {
        copyOnWrite();
        // copyOnWrite runs first, then the instance copies its list if that list is still frozen,
        // so two separate copies can happen on the first add.
        instance.addExpirings(value);
        return this;
      }
      /**
       * <code>repeated .jp.co.lanvonor.proto.ExpiringPB expirings = 2;</code>
       */
      public Builder addExpirings(
          int index, jp.co.lanvonor.proto.FiNCPointProto.ExpiringPB value) {
        copyOnWrite();
        // index may equal the count to append at the end.
        instance.addExpirings(index, value);
        return this;
      }
      /**
       * <code>repeated .jp.co.lanvonor.proto.ExpiringPB expirings = 2;</code>
       */
      public Builder addExpirings(
          jp.co.lanvonor.proto.FiNCPointProto.ExpiringPB.Builder builderForValue) {
        copyOnWrite();
        instance.addExpirings(builderForValue);
        return this;
      }
      /**
       * <code>repeated .jp.co.lanvonor.proto.ExpiringPB expirings = 2;</code>
       */
      public Builder addExpirings(
          int index, jp.co.lanvonor.proto.FiNCPointProto.ExpiringPB.Builder builderForValue) {
        copyOnWrite();
        instance.addExpirings(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated .jp.co.lanvonor.proto.ExpiringPB expirings = 2;</code>
       */
      public Builder addAllExpirings(
          Iterable<? extends jp.co.lanvonor.proto.FiNCPointProto.ExpiringPB> values) {
        copyOnWrite();
        // Elements are appended in iteration order after the existing ones.
        instance.addAllExpirings(values);
        return this;
      }
      /**
       * <code>repeated .jp.co.lanvonor.proto.ExpiringPB expirings = 2;</code>
       */
      public Builder clearExpirings() {
        copyOnWrite();
        // Sets the list back to the shared empty one without touching the old list.
        instance.clearExpirings();
        return this;
      }
      /**
       * <code>repeated .jp.co.lanvonor.proto.ExpiringPB expirings = 2;</code>
       */
      public Builder removeExpirings(int index) {
        copyOnWrite();
        // Shifts later elements down by one.
        instance.removeExpirings(index);
        return this;
      }

      /**
       * <code>string noExpiringTitle = 3;</code>
       * @return The noExpiringTitle.
       */
      @Override
      public String getNoExpiringTitle() {
        return instance.getNoExpiringTitle();
      }
      /**
       * <code>string noExpiringTitle = 3;</code>
       * @return The bytes for noExpiringTitle.
       */
      @Override
      public com.google.protobuf.ByteString
          getNoExpiringTitleBytes() {
        return instance.getNoExpiringTitleBytes();
      }
      /**
       * <code>string noExpiringTitle = 3;</code>
       * @param value The noExpiringTitle to set.
       * @return This builder for chaining.
       */
      public Builder setNoExpiringTitle(
          String value) {
        copyOnWrite();
        // Null throws after the copy; the builder keeps its previous value.
        instance.setNoExpiringTitle(value);
        return this;
      }
      /**
       * <code>string noExpiringTitle = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearNoExpiringTitle() {
        copyOnWrite();
        instance.clearNoExpiringTitle();
        return this;
      }
      /**
       * <code>string noExpiringTitle = 3;</code>
       * @param value The bytes for noExpiringTitle to set.
       * @return This builder for chaining.
       */
      public Builder setNoExpiringTitleBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        // Rejects invalid UTF-8 before storing.
        instance.setNoExpiringTitleBytes(value);
        return this;
      }

      /**
       * <code>.jp.co.lanvonor.proto.PointGotToday pointGotToday = 4;</code>
       * @return Whether the pointGotToday field is set.
       */
      @Override
      public boolean hasPointGotToday() {
        return instance.hasPointGotToday();
      }
      /**
       * <code>.jp.co.lanvonor.proto.PointGotToday pointGotToday = 4;</code>
       * @return The pointGotToday.
       */
      @Override
      public jp.co.lanvonor.proto.FiNCPointProto.PointGotToday getPointGotToday() {
        return instance.getPointGotToday();
      }
      /**
       * <code>.jp.co.lanvonor.proto.PointGotToday pointGotToday = 4;</code>
       */
      public Builder setPointGotToday(jp.co.lanvonor.proto.FiNCPointProto.PointGotToday value) {
        copyOnWrite();
        // Copies before writing so built messages keep their pointGotToday.
        instance.setPointGotToday(value);
        return this;
        }
      /**
       * <code>.jp.co.lanvonor.proto.PointGotToday pointGotToday = 4;</code>
       */
      public Builder setPointGotToday(
          jp.co.lanvonor.proto.FiNCPointProto.PointGotToday.Builder builderForValue) {
        copyOnWrite();
        instance.setPointGotToday(builderForValue);
        return this;
      }
      /**
       * <code>.jp.co.lanvonor.proto.PointGotToday pointGotToday = 4;</code>
       */
      public Builder mergePointGotToday(jp.co.lanvonor.proto.FiNCPointProto.PointGotToday value) {
        copyOnWrite();
        // Merges field by field into the current pointGotToday, or simply sets it if none is held.
        instance.mergePointGotToday(value);
        return this;
      }
      /**
       * <code>.jp.co.lanvonor.proto.PointGotToday pointGotToday = 4;</code>
       */
      public Builder clearPointGotToday() {  copyOnWrite();
        // Clears on the builder's private copy, making hasPointGotToday false.
        instance.clearPointGotToday();
        return this;
      }

      /**
       * <code>.jp.co.lanvonor.proto.PointCheckPoint pointCheckPoint = 5;</code>
       * @return Whether the pointCheckPoint field is set.
       */
      @Override
      public boolean hasPointCheckPoint() {
        return instance.hasPointCheckPoint();
      }
      /**
       * <code>.jp.co.lanvonor.proto.PointCheckPoint pointCheckPoint = 5;</code>
       * @return The pointCheckPoint.
       */
      @Override
      public jp.co.lanvonor.proto.FiNCPointProto.PointCheckPoint getPointCheckPoint() {
        return instance.getPointCheckPoint();
      }
      /**
       * <code>.jp.co.lanvonor.proto.PointCheckPoint pointCheckPoint = 5;</code>
       */
      public Builder setPointCheckPoint(jp.co.lanvonor.proto.FiNCPointProto.PointCheckPoint value) {
        copyOnWrite();
        // Copy-first write, as for the other sub-message setters.
        instance.setPointCheckPoint(value);
        return this;
        }
      /**
       * <code>.jp.co.lanvonor.proto.PointCheckPoint pointCheckPoint = 5;</code>
       */
      public Builder setPointCheckPoint(
          jp.co.lanvonor.proto.FiNCPointProto.PointCheckPoint.Builder builderForValue) {
        copyOnWrite();
        instance.setPointCheckPoint(builderForValue);
        return this;
      }
      /**
       * <code>.jp.co.lanvonor.proto.PointCheckPoint pointCheckPoint = 5;</code>
       */
      public Builder mergePointCheckPoint(jp.co.lanvonor.proto.FiNCPointProto.PointCheckPoint value) {
        copyOnWrite();
        // Merges into the current pointCheckPoint, with zero counters in value leaving current
        // ones unchanged.
        instance.mergePointCheckPoint(value);
        return this;
      }
      /**
       * <code>.jp.co.lanvonor.proto.PointCheckPoint pointCheckPoint = 5;</code>
       */
      public Builder clearPointCheckPoint() {  copyOnWrite();
        // After this, hasPointCheckPoint is false and field 5 is not written.
        instance.clearPointCheckPoint();
        return this;
      }

      /**
       * <code>.jp.co.lanvonor.proto.PointCardStyle pointCardStyle = 6;</code>
       * @return The enum numeric value on the wire for pointCardStyle.
       */
      @Override
      public int getPointCardStyleValue() {
        return instance.getPointCardStyleValue();
      }
      /**
       * <code>.jp.co.lanvonor.proto.PointCardStyle pointCardStyle = 6;</code>
       * @param value The enum numeric value on the wire for pointCardStyle to set.
       * @return This builder for chaining.
       */
      public Builder setPointCardStyleValue(int value) {
        copyOnWrite();
        // Stores the int without validation; a value such as 9 is kept and later reads as
        // UNRECOGNIZED through getPointCardStyle.
        instance.setPointCardStyleValue(value);
        return this;
      }
      /**
       * <code>.jp.co.lanvonor.proto.PointCardStyle pointCardStyle = 6;</code>
       * @return The pointCardStyle.
       */
      @Override
      public jp.co.lanvonor.proto.FiNCPointProto.PointCardStyle getPointCardStyle() {
        return instance.getPointCardStyle();
      }
      /**
       * <code>.jp.co.lanvonor.proto.PointCardStyle pointCardStyle = 6;</code>
       * @param value The pointCardStyle to set.
       * @return This builder for chaining.
       */
      public Builder setPointCardStyle(jp.co.lanvonor.proto.FiNCPointProto.PointCardStyle value) {
        copyOnWrite();
        // A null constant throws from the instance's null check after the copy.
        instance.setPointCardStyle(value);
        return this;
      }
      /**
       * <code>.jp.co.lanvonor.proto.PointCardStyle pointCardStyle = 6;</code>
       * @return This builder for chaining.
       */
      public Builder clearPointCardStyle() {
        copyOnWrite();
        // Resets to 0, the NORMAL number, which is not written.
        instance.clearPointCardStyle();
        return this;
      }

    }
    /**
     * Dispatch point for this type's creation, freezing, merging, parsing and lookups; it differs
     * from the simpler messages in freezing a list and in merging nested messages.
     */
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new jp.co.lanvonor.proto.FiNCPointProto.FiNCPointPB();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Only the list needs freezing; the other fields are strings, ints or references that
          // the setters replace rather than change in place.
          expirings_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          com.google.protobuf.GeneratedMessageLite.Visitor visitor =
              (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
          jp.co.lanvonor.proto.FiNCPointProto.FiNCPointPB other =
              (jp.co.lanvonor.proto.FiNCPointProto.FiNCPointPB) arg1;
          // While merging, visitMessage combines two set sub-messages field by field and otherwise
          // keeps whichever side is non-null.
          balance_ = visitor.visitMessage(balance_, other.balance_);
          // Appends other's elements after this one's, copying to a modifiable list first if
          // needed: [A] merged with [B, C] gives [A, B, C].
          expirings_ = visitor.visitList(expirings_, other.expirings_);
          noExpiringTitle_ = visitor.visitString(!noExpiringTitle_.isEmpty(), noExpiringTitle_,
              !other.noExpiringTitle_.isEmpty(), other.noExpiringTitle_);
          pointGotToday_ = visitor.visitMessage(pointGotToday_, other.pointGotToday_);
          pointCheckPoint_ = visitor.visitMessage(pointCheckPoint_, other.pointCheckPoint_);
          // 0 counts as unset here, so merging a NORMAL style from other never overwrites a
          // RICH_RED in this message.
          pointCardStyle_ = visitor.visitInt(pointCardStyle_ != 0, pointCardStyle_,
              other.pointCardStyle_ != 0, other.pointCardStyle_);
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              if (tag != 0) {
                // Tag 10 is balance. A second occurrence is merged into the first instead of
                // replacing it: the current value becomes a builder, the new one is read, then
                // merged on top.
                if (tag == 10) {
                  jp.co.lanvonor.proto.FiNCPointProto.BalancePB.Builder subBuilder = null;
                  if (balance_ != null) {
                    subBuilder = balance_.toBuilder();
                  }
                  // Reads a length-prefixed sub-message with BalancePB's own parser, which applies
                  // the same tag rules to the nested bytes.
                  balance_ = input.readMessage(jp.co.lanvonor.proto.FiNCPointProto.BalancePB.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(balance_);
                    // Example: a first record with amount 10 and a timestamp, then a second with
                    // amount 4 only, leaves amount 4 and the first timestamp.
                    balance_ = subBuilder.buildPartial();
                  }
                  continue;
                }
                if (tag == 18) {
                  // The list may still be the frozen default, so a modifiable copy is made before
                  // the first add; later elements reuse that copy.
                  if (!expirings_.isModifiable()) {
                    expirings_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(expirings_);
                  }
                  // One element per tag-18 record, in wire order; records for field 2 need not be
                  // adjacent in the input.
                  expirings_.add(
                      input.readMessage(jp.co.lanvonor.proto.FiNCPointProto.ExpiringPB.parser(), extensionRegistry));
                  continue;
                }
                if (tag == 26) {
                  // Tag 26; a later occurrence replaces the earlier string rather than being
                  // joined to it.
                  noExpiringTitle_ = input.readStringRequireUtf8();
                  continue;
                }
                // Tag 34 is pointGotToday, merged across repeated occurrences in the same way as
                // balance.
                if (tag == 34) {
                  jp.co.lanvonor.proto.FiNCPointProto.PointGotToday.Builder subBuilder = null;
                  if (pointGotToday_ != null) {
                    subBuilder = pointGotToday_.toBuilder();
                  }
                  pointGotToday_ = input.readMessage(jp.co.lanvonor.proto.FiNCPointProto.PointGotToday.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(pointGotToday_);
                    pointGotToday_ = subBuilder.buildPartial();
                  }
                  continue;
                }
                // Tag 42 is pointCheckPoint; a later record with addedPoint 0 keeps the earlier
                // addedPoint, since zeros are not written and so never arrive.
                if (tag == 42) {
                  jp.co.lanvonor.proto.FiNCPointProto.PointCheckPoint.Builder subBuilder = null;
                  if (pointCheckPoint_ != null) {
                    subBuilder = pointCheckPoint_.toBuilder();
                  }
                  pointCheckPoint_ = input.readMessage(jp.co.lanvonor.proto.FiNCPointProto.PointCheckPoint.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(pointCheckPoint_);
                    pointCheckPoint_ = subBuilder.buildPartial();
                  }
                  continue;
                }
                // Tag 48; readEnum returns the raw number and it is stored as is, so unknown
                // numbers are kept.
                if (tag == 48) {
                  pointCardStyle_ = input.readEnum();
                  continue;
                }
                // Unknown fields are skipped; an end-group tag stops reading.
                if (input.skipField(tag)) {
                  continue;
                }
              }
              done = true;
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // The partially filled message, including any list elements already added, travels
              // with the exception.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Same lazy, lock-guarded creation as the other types, so a single parser per class is
          // published.
          com.google.protobuf.Parser<jp.co.lanvonor.proto.FiNCPointProto.FiNCPointPB> parser = PARSER;
          if (parser == null) {
            synchronized (jp.co.lanvonor.proto.FiNCPointProto.FiNCPointPB.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<jp.co.lanvonor.proto.FiNCPointProto.FiNCPointPB>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      }
      throw new UnsupportedOperationException();
    }


    /**
     * Frozen empty instance whose list is the immutable empty list; it is the seed for builders
     * and the fallback for FiNCPoint's getFincPoint.
     */
    private static final jp.co.lanvonor.proto.FiNCPointProto.FiNCPointPB DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new FiNCPointPB();
      DEFAULT_INSTANCE.makeImmutable();
    }
    public static jp.co.lanvonor.proto.FiNCPointProto.FiNCPointPB getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<FiNCPointPB> PARSER;

    public static com.google.protobuf.Parser<FiNCPointPB> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view shared by FiNCPoint and its Builder; the Japanese javadoc above each accessor
   * is the field's own description and is left as is.
   */
  public interface FiNCPointOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     * オブジェクト情報
     * </pre>
     *
     * <code>.jp.co.lanvonor.proto.FiNCPointPB fincPoint = 1;</code>
     * @return Whether the fincPoint field is set.
     */
    boolean hasFincPoint();
    /**
     * <pre>
     * オブジェクト情報
     * </pre>
     *
     * <code>.jp.co.lanvonor.proto.FiNCPointPB fincPoint = 1;</code>
     * @return The fincPoint.
     */
    jp.co.lanvonor.proto.FiNCPointProto.FiNCPointPB getFincPoint();

    /**
     * Resolved through dynamicMethod's GET_DEFAULT_INSTANCE case to FiNCPoint's frozen empty
     * instance.
     */
    @Override
    com.google.protobuf.MessageLite getDefaultInstanceForType();

    /**
     * <pre>
     * エラー情報
     * </pre>
     *
     * <code>.jp.co.lanvonor.proto.ErrorInfo errorInfo = 2;</code>
     * @return Whether the errorInfo field is set.
     */
    boolean hasErrorInfo();
    /**
     * <pre>
     * エラー情報
     * </pre>
     *
     * <code>.jp.co.lanvonor.proto.ErrorInfo errorInfo = 2;</code>
     * @return The errorInfo.
     */
    jp.co.lanvonor.proto.ErrorInfo getErrorInfo();

    /**
     * <pre>
     * 外部エラー情報(バックエンド)
     * </pre>
     *
     * <code>repeated .jp.co.lanvonor.proto.BackendError backendErrors = 3;</code>
     */
    java.util.List<jp.co.lanvonor.proto.BackendError> 
        getBackendErrorsList();
    /**
     * <pre>
     * 外部エラー情報(バックエンド)
     * </pre>
     *
     * <code>repeated .jp.co.lanvonor.proto.BackendError backendErrors = 3;</code>
     */
    jp.co.lanvonor.proto.BackendError getBackendErrors(int index);
    /**
     * <pre>
     * 外部エラー情報(バックエンド)
     * </pre>
     *
     * <code>repeated .jp.co.lanvonor.proto.BackendError backendErrors = 3;</code>
     */
    int getBackendErrorsCount();

    /**
     * Always true here, since IS_INITIALIZED does not inspect fields.
     */
    @Override
    boolean isInitialized();
  }
  /**
   * <pre>
   * ポイント情報
   * </pre>
   *
   * Protobuf type {@code jp.co.lanvonor.proto.FiNCPoint}
   */
  public static final class FiNCPoint extends
      com.google.protobuf.GeneratedMessageLite<
          FiNCPoint, FiNCPoint.Builder> implements
      FiNCPointOrBuilder {
    /**
     * backendErrors_ starts as the shared immutable empty list; fincPoint_ and errorInfo_ start
     * null, meaning unset.
     */
    private FiNCPoint() {
      backendErrors_ = emptyProtobufList();
    }
    private int bitField0_;
    /**
     * Field 1 holding a sub-message gives tag 10.
     */
    public static final int FINCPOINT_FIELD_NUMBER = 1;
    /**
     * Null means unset; a set FiNCPointPB with nothing in it still counts as present and costs two
     * bytes.
     */
    private jp.co.lanvonor.proto.FiNCPointProto.FiNCPointPB fincPoint_;
    /**
     * <pre>
     * オブジェクト情報
     * </pre>
     *
     * <code>.jp.co.lanvonor.proto.FiNCPointPB fincPoint = 1;</code>
     * @return Whether the fincPoint field is set.
     */
    @Override
    public boolean hasFincPoint() {
      return fincPoint_ != null;
    }
    /**
     * <pre>
     * オブジェクト情報
     * </pre>
     *
     * <code>.jp.co.lanvonor.proto.FiNCPointPB fincPoint = 1;</code>
     * @return The fincPoint.
     */
    @Override
    public jp.co.lanvonor.proto.FiNCPointProto.FiNCPointPB getFincPoint() {
      // Returns FiNCPointPB's empty default when unset, so callers can chain getters such as
      // getFincPoint().getBalance() without null checks.
      return fincPoint_ == null ? jp.co.lanvonor.proto.FiNCPointProto.FiNCPointPB.getDefaultInstance() : fincPoint_;
    }
    /**
     * <pre>
     * オブジェクト情報
     * </pre>
     *
     * <code>.jp.co.lanvonor.proto.FiNCPointPB fincPoint = 1;</code>
     */
    private void setFincPoint(jp.co.lanvonor.proto.FiNCPointProto.FiNCPointPB value) {
      // Null throws before the assignment.
      value.getClass();
  fincPoint_ = value;
      
    }
    /**
     * <pre>
     * オブジェクト情報
     * </pre>
     *
     * <code>.jp.co.lanvonor.proto.FiNCPointPB fincPoint = 1;</code>
     */
    private void setFincPoint(
        jp.co.lanvonor.proto.FiNCPointProto.FiNCPointPB.Builder builderForValue) {
      // The nested message is built here, so the builder can be reused without affecting this
      // field.
      fincPoint_ = builderForValue.build();
      
    }
    /**
     * <pre>
     * オブジェクト情報
     * </pre>
     *
     * <code>.jp.co.lanvonor.proto.FiNCPointPB fincPoint = 1;</code>
     */
    private void mergeFincPoint(jp.co.lanvonor.proto.FiNCPointProto.FiNCPointPB value) {
  // Replaces an unset or default value; otherwise merges, which for FiNCPointPB also appends the
  // incoming expirings list to the current one.
  if (fincPoint_ != null &&
          fincPoint_ != jp.co.lanvonor.proto.FiNCPointProto.FiNCPointPB.getDefaultInstance()) {
        fincPoint_ =
          jp.co.lanvonor.proto.FiNCPointProto.FiNCPointPB.newBuilder(fincPoint_).mergeFrom(value).buildPartial();
      } else {
        fincPoint_ = value;
      }
      
    }
    /**
     * <pre>
     * オブジェクト情報
     * </pre>
     *
     * <code>.jp.co.lanvonor.proto.FiNCPointPB fincPoint = 1;</code>
     */
    private void clearFincPoint() {  
      // Null makes hasFincPoint false and drops field 1 from the output.
      fincPoint_ = null;
      
    }

    /**
     * Field 2 holding a sub-message gives tag (2 << 3) | 2 = 18.
     */
    public static final int ERRORINFO_FIELD_NUMBER = 2;
    /**
     * Null means unset; getErrorInfo substitutes ErrorInfo's default instance.
     */
    private jp.co.lanvonor.proto.ErrorInfo errorInfo_;
    /**
     * <pre>
     * エラー情報
     * </pre>
     *
     * <code>.jp.co.lanvonor.proto.ErrorInfo errorInfo = 2;</code>
     * @return Whether the errorInfo field is set.
     */
    @Override
    public boolean hasErrorInfo() {
      return errorInfo_ != null;
    }
    /**
     * <pre>
     * エラー情報
     * </pre>
     *
     * <code>.jp.co.lanvonor.proto.ErrorInfo errorInfo = 2;</code>
     * @return The errorInfo.
     */
    @Override
    public jp.co.lanvonor.proto.ErrorInfo getErrorInfo() {
      // Never null; use hasErrorInfo to tell a missing error from an empty one.
      return errorInfo_ == null ? jp.co.lanvonor.proto.ErrorInfo.getDefaultInstance() : errorInfo_;
    }
    /**
     * <pre>
     * エラー情報
     * </pre>
     *
     * <code>.jp.co.lanvonor.proto.ErrorInfo errorInfo = 2;</code>
     */
    private void setErrorInfo(jp.co.lanvonor.proto.ErrorInfo value) {
      // Null throws here and the old value stays.
      value.getClass();
  errorInfo_ = value;
      
    }
    /**
     * <pre>
     * エラー情報
     * </pre>
     *
     * <code>.jp.co.lanvonor.proto.ErrorInfo errorInfo = 2;</code>
     */
    private void setErrorInfo(
        jp.co.lanvonor.proto.ErrorInfo.Builder builderForValue) {
      // The result of build() is cast to ErrorInfo, so a builder whose build returned another type
      // would fail here with ClassCastException.
      errorInfo_ = (jp.co.lanvonor.proto.ErrorInfo) builderForValue.build();
      
    }
    /**
     * <pre>
     * エラー情報
     * </pre>
     *
     * <code>.jp.co.lanvonor.proto.ErrorInfo errorInfo = 2;</code>
     */
    private void mergeErrorInfo(jp.co.lanvonor.proto.ErrorInfo value) {
  if (errorInfo_ != null &&
          errorInfo_ != jp.co.lanvonor.proto.ErrorInfo.getDefaultInstance()) {
        // Same merge rule as fincPoint, with the result cast back to ErrorInfo.
        errorInfo_ =
          (jp.co.lanvonor.proto.ErrorInfo) jp.co.lanvonor.proto.ErrorInfo.newBuilder(errorInfo_).mergeFrom(value).buildPartial();
      } else {
        errorInfo_ = value;
      }
      
    }
    /**
     * <pre>
     * エラー情報
     * </pre>
     *
     * <code>.jp.co.lanvonor.proto.ErrorInfo errorInfo = 2;</code>
     */
    private void clearErrorInfo() {  
      // Clearing to null removes field 2 from the output.
      errorInfo_ = null;
      
    }

    /**
     * Field 3 repeated as sub-messages gives tag (3 << 3) | 2 = 26.
     */
    public static final int BACKENDERRORS_FIELD_NUMBER = 3;
    /**
     * Shared or frozen until first written; the ensure helper below copies it before any change.
     */
    private com.google.protobuf.Internal.ProtobufList<jp.co.lanvonor.proto.BackendError> backendErrors_;
    /**
     * <pre>
     * 外部エラー情報(バックエンド)
     * </pre>
     *
     * <code>repeated .jp.co.lanvonor.proto.BackendError backendErrors = 3;</code>
     */
    @Override
    public java.util.List<jp.co.lanvonor.proto.BackendError> getBackendErrorsList() {
      // Returns the live list; on a built message it is frozen, and the Builder wraps it as
      // unmodifiable.
      return backendErrors_;
    }
    /**
     * <pre>
     * 外部エラー情報(バックエンド)
     * </pre>
     *
     * <code>repeated .jp.co.lanvonor.proto.BackendError backendErrors = 3;</code>
     */
    public java.util.List<? extends jp.co.lanvonor.proto.BackendErrorOrBuilder> 
        getBackendErrorsOrBuilderList() {
      return backendErrors_;
    }
    /**
     * <pre>
     * 外部エラー情報(バックエンド)
     * </pre>
     *
     * <code>repeated .jp.co.lanvonor.proto.BackendError backendErrors = 3;</code>
     */
    @Override
    public int getBackendErrorsCount() {
      return backendErrors_.size();
    }
    /**
     * <pre>
     * 外部エラー情報(バックエンド)
     * </pre>
     *
     * <code>repeated .jp.co.lanvonor.proto.BackendError backendErrors = 3;</code>
     */
    @Override
    public jp.co.lanvonor.proto.BackendError getBackendErrors(int index) {
      // An index outside 0 to count - 1 throws IndexOutOfBoundsException.
      return backendErrors_.get(index);
    }
    /**
     * <pre>
     * 外部エラー情報(バックエンド)
     * </pre>
     *
     * <code>repeated .jp.co.lanvonor.proto.BackendError backendErrors = 3;</code>
     */
    public jp.co.lanvonor.proto.BackendErrorOrBuilder getBackendErrorsOrBuilder(
        int index) {
      return backendErrors_.get(index);
    }
    /**
     * Replaces an unmodifiable list, the empty default or one frozen by MAKE_IMMUTABLE, with a
     * modifiable copy before any change; a modifiable list is kept.
     */
    private void ensureBackendErrorsIsMutable() {
      com.google.protobuf.Internal.ProtobufList<jp.co.lanvonor.proto.BackendError> tmp = backendErrors_;
      if (!tmp.isModifiable()) {
        backendErrors_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    /**
     * <pre>
     * 外部エラー情報(バックエンド)
     * </pre>
     *
     * <code>repeated .jp.co.lanvonor.proto.BackendError backendErrors = 3;</code>
     */
    private void setBackendErrors(
        int index, jp.co.lanvonor.proto.BackendError value) {
      // Null is rejected before the list is copied or changed.
      value.getClass();
  ensureBackendErrorsIsMutable();
      backendErrors_.set(index, value);
    }
    /**
     * <pre>
     * 外部エラー情報(バックエンド)
     * </pre>
     *
     * <code>repeated .jp.co.lanvonor.proto.BackendError backendErrors = 3;</code>
     */
    private void setBackendErrors(
        int index, jp.co.lanvonor.proto.BackendError.Builder builderForValue) {
      ensureBackendErrorsIsMutable();
      // The element is built and cast to BackendError before being stored at index.
      backendErrors_.set(index, (jp.co.lanvonor.proto.BackendError) builderForValue.build());
    }
    /**
     * <pre>
     * 外部エラー情報(バックエンド)
     * </pre>
     *
     * <code>repeated .jp.co.lanvonor.proto.BackendError backendErrors = 3;</code>
     */
    private void addBackendErrors(jp.co.lanvonor.proto.BackendError value) {
      value.getClass();
  ensureBackendErrorsIsMutable();
      // Appends at the end, so it is written after the existing errors.
      backendErrors_.add(value);
    }
    /**
     * <pre>
     * 外部エラー情報(バックエンド)
     * </pre>
     *
     * <code>repeated .jp.co.lanvonor.proto.BackendError backendErrors = 3;</code>
     */
    private void addBackendErrors(
        int index, jp.co.lanvonor.proto.BackendError value) {
      value.getClass();
  ensureBackendErrorsIsMutable();
      // index may equal the size to append; a larger one throws.
      backendErrors_.add(index, value);
    }
    /**
     * <pre>
     * 外部エラー情報(バックエンド)
     * </pre>
     *
     * <code>repeated .jp.co.lanvonor.proto.BackendError backendErrors = 3;</code>
     */
    private void addBackendErrors(
        jp.co.lanvonor.proto.BackendError.Builder builderForValue) {
      ensureBackendErrorsIsMutable();
      // Builds the element now, fixing its value before it is appended.
      backendErrors_.add((jp.co.lanvonor.proto.BackendError) builderForValue.build());
    }
    /**
     * <pre>
     * 外部エラー情報(バックエンド)
     * </pre>
     *
     * <code>repeated .jp.co.lanvonor.proto.BackendError backendErrors = 3;</code>
     */
    private void addBackendErrors(
        int index, jp.co.lanvonor.proto.BackendError.Builder builderForValue) {
      ensureBackendErrorsIsMutable();
      backendErrors_.add(index, (jp.co.lanvonor.proto.BackendError) builderForValue.build());
    }
    /**
     * <pre>
     * 外部エラー情報(バックエンド)
     * </pre>
     *
     * <code>repeated .jp.co.lanvonor.proto.BackendError backendErrors = 3;</code>
     */
    private void addAllBackendErrors(
        Iterable<? extends jp.co.lanvonor.proto.BackendError> values) {
      ensureBackendErrorsIsMutable();
      // Appends in iteration order; null elements are rejected by the library with
      // NullPointerException.
      com.google.protobuf.AbstractMessageLite.addAll(
          values, backendErrors_);
    }
    /**
     * <pre>
     * 外部エラー情報(バックエンド)
     * </pre>
     *
     * <code>repeated .jp.co.lanvonor.proto.BackendError backendErrors = 3;</code>
     */
    private void clearBackendErrors() {
      // Swaps in the shared empty list instead of emptying the current one, leaving any list held
      // by a built message untouched.
      backendErrors_ = emptyProtobufList();
    }
    /**
     * <pre>
     * 外部エラー情報(バックエンド)
     * </pre>
     *
     * <code>repeated .jp.co.lanvonor.proto.BackendError backendErrors = 3;</code>
     */
    private void removeBackendErrors(int index) {
      ensureBackendErrorsIsMutable();
      // Later elements shift down by one; an invalid index throws.
      backendErrors_.remove(index);
    }

    /**
     * Writes fincPoint and errorInfo only when set, then each backend error in list order. A
     * completely empty FiNCPoint writes nothing; one holding only an empty but set fincPoint
     * writes two bytes, tag 10 and length 0.
     */
    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (fincPoint_ != null) {
        output.writeMessage(1, getFincPoint());
      }
      if (errorInfo_ != null) {
        output.writeMessage(2, getErrorInfo());
      }
      // One field-3 record per element, each with its own tag and length.
      for (int i = 0; i < backendErrors_.size(); i++) {
        output.writeMessage(3, backendErrors_.get(i));
      }
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // Returns the cached size once computed.
      if (size != -1) return size;

      size = 0;
      if (fincPoint_ != null) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, getFincPoint());
      }
      if (errorInfo_ != null) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, getErrorInfo());
      }
      // Must mirror writeTo's loop element for element, or the length prefix a caller writes will
      // not match the bytes that follow.
      for (int i = 0; i < backendErrors_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(3, backendErrors_.get(i));
      }
      // Cached because the message is not changed after it is built.
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Fills a new instance through MERGE_FROM_STREAM, which in turn parses the nested FiNCPointPB,
     * ErrorInfo and BackendError records.
     */
    public static jp.co.lanvonor.proto.FiNCPointProto.FiNCPoint parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static jp.co.lanvonor.proto.FiNCPointProto.FiNCPoint parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static jp.co.lanvonor.proto.FiNCPointProto.FiNCPoint parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static jp.co.lanvonor.proto.FiNCPointProto.FiNCPoint parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Reads the whole stream as one message.
     */
    public static jp.co.lanvonor.proto.FiNCPointProto.FiNCPoint parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static jp.co.lanvonor.proto.FiNCPointProto.FiNCPoint parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads one length-prefixed message and leaves the stream at the next one.
     */
    public static jp.co.lanvonor.proto.FiNCPointProto.FiNCPoint parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static jp.co.lanvonor.proto.FiNCPointProto.FiNCPoint parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static jp.co.lanvonor.proto.FiNCPointProto.FiNCPoint parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static jp.co.lanvonor.proto.FiNCPointProto.FiNCPoint parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts from the empty default; the first setter copies it.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(jp.co.lanvonor.proto.FiNCPointProto.FiNCPoint prototype) {
      // Copies prototype's set fields and list elements into a fresh builder by merging them into
      // the empty start.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * <pre>
     * ポイント情報
     * </pre>
     *
     * Protobuf type {@code jp.co.lanvonor.proto.FiNCPoint}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          jp.co.lanvonor.proto.FiNCPointProto.FiNCPoint, Builder>
        implements
        jp.co.lanvonor.proto.FiNCPointProto.FiNCPointOrBuilder {
      // Construct using jp.co.lanvonor.proto.FiNCPointProto.FiNCPoint.newBuilder()
      private Builder() {
        // instance begins as DEFAULT_INSTANCE; each mutating method copies it before writing.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       * オブジェクト情報
       * </pre>
       *
       * <code>.jp.co.lanvonor.proto.FiNCPointPB fincPoint = 1;</code>
       * @return Whether the fincPoint field is set.
       */
      @Override
      public boolean hasFincPoint() {
        return instance.hasFincPoint();
      }
      /**
       * <pre>
       * オブジェクト情報
       * </pre>
       *
       * <code>.jp.co.lanvonor.proto.FiNCPointPB fincPoint = 1;</code>
       * @return The fincPoint.
       */
      @Override
      public jp.co.lanvonor.proto.FiNCPointProto.FiNCPointPB getFincPoint() {
        return instance.getFincPoint();
      }
      /**
       * <pre>
       * オブジェクト情報
       * </pre>
       *
       * <code>.jp.co.lanvonor.proto.FiNCPointPB fincPoint = 1;</code>
       */
      public Builder setFincPoint(jp.co.lanvonor.proto.FiNCPointProto.FiNCPointPB value) {
        // Copies before writing so a previously built FiNCPoint keeps its fincPoint.
        copyOnWrite();
        instance.setFincPoint(value);
        return this;
        }
      /**
       * <pre>
       * オブジェクト情報
       * </pre>
       *
       * <code>.jp.co.lanvonor.proto.FiNCPointPB fincPoint = 1;</code>
       */
      public Builder setFincPoint(
          jp.co.lanvonor.proto.FiNCPointProto.FiNCPointPB.Builder builderForValue) {
        copyOnWrite();
        instance.setFincPoint(builderForValue);
        return this;
      }
      /**
       * <pre>
       * オブジェクト情報
       * </pre>
       *
       * <code>.jp.co.lanvonor.proto.FiNCPointPB fincPoint = 1;</code>
       */
      public Builder mergeFincPoint(jp.co.lanvonor.proto.FiNCPointProto.FiNCPointPB value) {
        copyOnWrite();
        // Merges into the held fincPoint, or sets it if none is held.
        instance.mergeFincPoint(value);
        return this;
      }
      /**
       * <pre>
       * オブジェクト情報
       * </pre>
       *
       * <code>.jp.co.lanvonor.proto.FiNCPointPB fincPoint = 1;</code>
       */
      public Builder clearFincPoint() {  copyOnWrite();
        // Clears on the builder's own copy.
        instance.clearFincPoint();
        return this;
      }

      /**
       * <pre>
       * エラー情報
       * </pre>
       *
       * <code>.jp.co.lanvonor.proto.ErrorInfo errorInfo = 2;</code>
       * @return Whether the errorInfo field is set.
       */
      @Override
      public boolean hasErrorInfo() {
        return instance.hasErrorInfo();
      }
      /**
       * <pre>
       * エラー情報
       * </pre>
       *
       * <code>.jp.co.lanvonor.proto.ErrorInfo errorInfo = 2;</code>
       * @return The errorInfo.
       */
      @Override
      public jp.co.lanvonor.proto.ErrorInfo getErrorInfo() {
        return instance.getErrorInfo();
      }
      /**
       * <pre>
       * エラー情報
       * </pre>
       *
       * <code>.jp.co.lanvonor.proto.ErrorInfo errorInfo = 2;</code>
       */
      public Builder setErrorInfo(jp.co.lanvonor.proto.ErrorInfo value) {
        copyOnWrite();
        // Copy-first write of the error sub-message.
        instance.setErrorInfo(value);
        return this;
        }
      /**
       * <pre>
       * エラー情報
       * </pre>
       *
       * <code>.jp.co.lanvonor.proto.ErrorInfo errorInfo = 2;</code>
       */
      public Builder setErrorInfo(
          jp.co.lanvonor.proto.ErrorInfo.Builder builderForValue) {
        copyOnWrite();
        instance.setErrorInfo(builderForValue);
        return this;
      }
      /**
       * <pre>
       * エラー情報
       * </pre>
       *
       * <code>.jp.co.lanvonor.proto.ErrorInfo errorInfo = 2;</code>
       */
      public Builder mergeErrorInfo(jp.co.lanvonor.proto.ErrorInfo value) {
        copyOnWrite();
        // Merges into the current errorInfo, or sets it when none is held.
        instance.mergeErrorInfo(value);
        return this;
      }
      /**
       * <pre>
       * エラー情報
       * </pre>
       *
       * <code>.jp.co.lanvonor.proto.ErrorInfo errorInfo = 2;</code>
       */
      public Builder clearErrorInfo() {  copyOnWrite();
        instance.clearErrorInfo();
        return this;
      }

      /**
       * <pre>
       * 外部エラー情報(バックエンド)
       * </pre>
       *
       * <code>repeated .jp.co.lanvonor.proto.BackendError backendErrors = 3;</code>
       */
      @Override
      public java.util.List<jp.co.lanvonor.proto.BackendError> getBackendErrorsList() {
        // Wrapped as unmodifiable so callers cannot change the builder's list without copyOnWrite.
        return java.util.Collections.unmodifiableList(
            instance.getBackendErrorsList());
      }
      /**
       * <pre>
       * 外部エラー情報(バックエンド)
       * </pre>
       *
       * <code>repeated .jp.co.lanvonor.proto.BackendError backendErrors = 3;</code>
       */
      @Override
      public int getBackendErrorsCount() {
        return instance.getBackendErrorsCount();
      }/**
       * <pre>
       * 外部エラー情報(バックエンド)
       * </pre>
       *
       * <code>repeated .jp.co.lanvonor.proto.BackendError backendErrors = 3;</code>
       */
      @Override
      public jp.co.lanvonor.proto.BackendError getBackendErrors(int index) {
        return instance.getBackendErrors(index);
      }
      /**
       * <pre>
       * 外部エラー情報(バックエンド)
       * </pre>
       *
       * <code>repeated .jp.co.lanvonor.proto.BackendError backendErrors = 3;</code>
       */
      public Builder setBackendErrors(
          int index, jp.co.lanvonor.proto.BackendError value) {
        copyOnWrite();
        // The index must already exist in the builder's list.
        instance.setBackendErrors(index, value);
        return this;
      }
      /**
       * <pre>
       * 外部エラー情報(バックエンド)
       * </pre>
       *
       * <code>repeated .jp.co.lanvonor.proto.BackendError backendErrors = 3;</code>
       */
      public Builder setBackendErrors(
          int index, jp.co.lanvonor.proto.BackendError.Builder builderForValue) {
        copyOnWrite();
        instance.setBackendErrors(index, builderForValue);
        return this;
      }
      /**
       * <pre>
       * 外部エラー情報(バックエンド)
       * </pre>
       *
       * <code>repeated .jp.co.lanvonor.proto.BackendError backendErrors = 3;</code>
       */
      public Builder addBackendErrors(jp.co.lanvonor.proto.BackendError value) {
        copyOnWrite();
        // copyOnWrite first, then the instance copies its list if frozen, so neither the default
        // nor a built message is changed.
        instance.addBackendErrors(value);
        return this;
      }
      /**
       * <pre>
       * 外部エラー情報(バックエンド)
       * </pre>
       *
       * <code>repeated .jp.co.lanvonor.proto.BackendError backendErrors = 3;</code>
       */
      public Builder addBackendErrors(
          int index, jp.co.lanvonor.proto.BackendError value) {
        copyOnWrite();
        instance.addBackendErrors(index, value);
        return this;
      }
      /**
       * <pre>
       * 外部エラー情報(バックエンド)
       * </pre>
       *
       * <code>repeated .jp.co.lanvonor.proto.BackendError backendErrors = 3;</code>
       */
      public Builder addBackendErrors(
          jp.co.lanvonor.proto.BackendError.Builder builderForValue) {
        copyOnWrite();
        instance.addBackendErrors(builderForValue);
        return this;
      }
      /**
       * <pre>
       * 外部エラー情報(バックエンド)
       * </pre>
       *
       * <code>repeated .jp.co.lanvonor.proto.BackendError backendErrors = 3;</code>
       */
      public Builder addBackendErrors(
          int index, jp.co.lanvonor.proto.BackendError.Builder builderForValue) {
        copyOnWrite();
        instance.addBackendErrors(index, builderForValue);
        return this;
      }
      /**
       * <pre>
       * 外部エラー情報(バックエンド)
       * </pre>
       *
       * <code>repeated .jp.co.lanvonor.proto.BackendError backendErrors = 3;</code>
       */
      public Builder addAllBackendErrors(
          Iterable<? extends jp.co.lanvonor.proto.BackendError> values) {
        copyOnWrite();
        // Appends the values after the current errors in iteration order.
        instance.addAllBackendErrors(values);
        return this;
      }
      /**
       * <pre>
       * 外部エラー情報(バックエンド)
       * </pre>
       *
       * <code>repeated .jp.co.lanvonor.proto.BackendError backendErrors = 3;</code>
       */
      public Builder clearBackendErrors() {
        copyOnWrite();
        // Resets to the shared empty list.
        instance.clearBackendErrors();
        return this;
      }
      /**
       * <pre>
       * 外部エラー情報(バックエンド)
       * </pre>
       *
       * <code>repeated .jp.co.lanvonor.proto.BackendError backendErrors = 3;</code>
       */
      public Builder removeBackendErrors(int index) {
        copyOnWrite();
        instance.removeBackendErrors(index);
        return this;
      }

    }
    /**
     * Dispatch point for this type; it freezes the error list and merges the two sub-messages
     * field by field.
     */
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new jp.co.lanvonor.proto.FiNCPointProto.FiNCPoint();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Only the list needs freezing; the other two fields are references replaced by the
          // setters, never changed in place.
          backendErrors_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          com.google.protobuf.GeneratedMessageLite.Visitor visitor =
              (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
          jp.co.lanvonor.proto.FiNCPointProto.FiNCPoint other =
              (jp.co.lanvonor.proto.FiNCPointProto.FiNCPoint) arg1;
          // While merging, two set sub-messages are combined field by field; otherwise the
          // non-null side is kept.
          fincPoint_ = visitor.visitMessage(fincPoint_, other.fincPoint_);
          errorInfo_ = visitor.visitMessage(errorInfo_, other.errorInfo_);
          // Appends other's backend errors after this one's: [E1] merged with [E2] gives [E1, E2].
          backendErrors_ = visitor.visitList(backendErrors_, other.backendErrors_);
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              if (tag != 0) {
                // Tag 10 is fincPoint; a repeated record is merged into the earlier one, so its
                // expirings lists are concatenated.
                if (tag == 10) {
                  jp.co.lanvonor.proto.FiNCPointProto.FiNCPointPB.Builder subBuilder = null;
                  if (fincPoint_ != null) {
                    subBuilder = fincPoint_.toBuilder();
                  }
                  // Parses the nested bytes with FiNCPointPB's own parser.
                  fincPoint_ = input.readMessage(jp.co.lanvonor.proto.FiNCPointProto.FiNCPointPB.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(fincPoint_);
                    fincPoint_ = subBuilder.buildPartial();
                  }
                  continue;
                }
                if (tag == 18) {
                  // Tag 18 is errorInfo; the builder and parser results are cast to ErrorInfo
                  // types, then merged the same way as fincPoint.
                  jp.co.lanvonor.proto.ErrorInfo.Builder subBuilder = null;
                  if (errorInfo_ != null) {
                    subBuilder = (jp.co.lanvonor.proto.ErrorInfo.Builder) errorInfo_.toBuilder();
                  }
                  errorInfo_ = (jp.co.lanvonor.proto.ErrorInfo) input.readMessage(jp.co.lanvonor.proto.ErrorInfo.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(errorInfo_);
                    // The merged result is cast back to ErrorInfo before being stored.
                    errorInfo_ = (jp.co.lanvonor.proto.ErrorInfo) subBuilder.buildPartial();
                  }
                  continue;
                }
                if (tag == 26) {
                  // Makes the list modifiable before the first element is added.
                  if (!backendErrors_.isModifiable()) {
                    backendErrors_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(backendErrors_);
                  }
                  // Each tag-26 record adds one element in wire order, cast to BackendError.
                  backendErrors_.add(
                      (jp.co.lanvonor.proto.BackendError) input.readMessage(jp.co.lanvonor.proto.BackendError.parser(), extensionRegistry));
                  continue;
                }
                // Unknown fields are skipped; an end-group tag stops reading.
                if (input.skipField(tag)) {
                  continue;
                }
              }
              done = true;
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // The partly read message, with any errors already added, is attached to the
              // exception.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Created once under the class lock, then read without locking through the volatile
          // field.
          com.google.protobuf.Parser<jp.co.lanvonor.proto.FiNCPointProto.FiNCPoint> parser = PARSER;
          if (parser == null) {
            synchronized (jp.co.lanvonor.proto.FiNCPointProto.FiNCPoint.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<jp.co.lanvonor.proto.FiNCPointProto.FiNCPoint>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      }
      throw new UnsupportedOperationException();
    }


    /**
     * Frozen empty instance: builder seed and parser template for this type.
     */
    private static final jp.co.lanvonor.proto.FiNCPointProto.FiNCPoint DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new FiNCPoint();
      DEFAULT_INSTANCE.makeImmutable();
    }
    public static jp.co.lanvonor.proto.FiNCPointProto.FiNCPoint getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<FiNCPoint> PARSER;

    public static com.google.protobuf.Parser<FiNCPoint> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view shared by ExpiringPB and its Builder, offering the same amount and title
   * accessors as PointGotToday.
   */
  public interface ExpiringPBOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>int64 amount = 1;</code>
     * @return The amount.
     */
    long getAmount();

    @Override
    com.google.protobuf.MessageLite getDefaultInstanceForType();

    /**
     * <code>string title = 2;</code>
     * @return The title.
     */
    String getTitle();
    /**
     * <code>string title = 2;</code>
     * @return The bytes for title.
     */
    com.google.protobuf.ByteString
        getTitleBytes();

    @Override
    boolean isInitialized();
  }
  /**
   * Protobuf type {@code jp.co.lanvonor.proto.ExpiringPB}
   */
  public static final class ExpiringPB extends
      com.google.protobuf.GeneratedMessageLite<
          ExpiringPB, ExpiringPB.Builder> implements
      ExpiringPBOrBuilder {
    /**
     * Empty title instead of null, so the serialization code can call isEmpty directly; amount
     * starts at 0.
     */
    private ExpiringPB() {
      title_ = "";
    }
    /**
     * Field 1 as a varint gives tag 8.
     */
    public static final int AMOUNT_FIELD_NUMBER = 1;
    /**
     * 0 is not written, so a parsed 0 and a missing amount look the same.
     */
    private long amount_;
    /**
     * <code>int64 amount = 1;</code>
     * @return The amount.
     */
    @Override
    public long getAmount() {
      return amount_;
    }
    /**
     * <code>int64 amount = 1;</code>
     * @param value The amount to set.
     */
    private void setAmount(long value) {
      
      // Accepts any long; negatives take ten varint bytes when written.
      amount_ = value;
    }
    /**
     * <code>int64 amount = 1;</code>
     */
    private void clearAmount() {
      
      amount_ = 0L;
    }

    /**
     * Field 2 as a string gives tag 18.
     */
    public static final int TITLE_FIELD_NUMBER = 2;
    /**
     * Never null: set empty by the constructor and guarded by the setters' null and UTF-8 checks.
     */
    private String title_;
    /**
     * <code>string title = 2;</code>
     * @return The title.
     */
    @Override
    public String getTitle() {
      return title_;
    }
    /**
     * <code>string title = 2;</code>
     * @return The bytes for title.
     */
    @Override
    public com.google.protobuf.ByteString
        getTitleBytes() {
      // Encodes to a new ByteString on every call.
      return com.google.protobuf.ByteString.copyFromUtf8(title_);
    }
    /**
     * <code>string title = 2;</code>
     * @param value The title to set.
     */
    private void setTitle(
        String value) {
      // A null title throws here and the old value is kept.
      value.getClass();
  
      title_ = value;
    }
    /**
     * <code>string title = 2;</code>
     */
    private void clearTitle() {
      
      // Resets to the default instance's empty title, which writeTo skips.
      title_ = getDefaultInstance().getTitle();
    }
    /**
     * <code>string title = 2;</code>
     * @param value The bytes for title to set.
     */
    private void setTitleBytes(
        com.google.protobuf.ByteString value) {
      value.getClass();
      // Invalid UTF-8 throws before the stored title changes.
      checkByteStringIsUtf8(value);
      title_ = value.toStringUtf8();
      
    }

    /**
     * Example: amount 1500 and title "xy" write tag 8, two varint bytes for 1500, then tag 18,
     * length 2 and the two characters, seven bytes in all.
     */
    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (amount_ != 0L) {
        output.writeInt64(1, amount_);
      }
      if (!title_.isEmpty()) {
        output.writeString(2, getTitle());
      }
    }

    @Override
    public int getSerializedSize() {
      // -1 marks "not yet computed"; afterwards the cached size is returned.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // Same skip test as writeTo; a zero amount adds nothing.
      if (amount_ != 0L) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(1, amount_);
      }
      if (!title_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getTitle());
      }
      // Caching pays off when a FiNCPointPB sums the sizes of many elements.
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parses through MERGE_FROM_STREAM on a new instance; FiNCPointPB uses parser() for each
     * tag-18 element.
     */
    public static jp.co.lanvonor.proto.FiNCPointProto.ExpiringPB parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static jp.co.lanvonor.proto.FiNCPointProto.ExpiringPB parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static jp.co.lanvonor.proto.FiNCPointProto.ExpiringPB parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static jp.co.lanvonor.proto.FiNCPointProto.ExpiringPB parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static jp.co.lanvonor.proto.FiNCPointProto.ExpiringPB parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static jp.co.lanvonor.proto.FiNCPointProto.ExpiringPB parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads one length-prefixed message, leaving the stream positioned after it.
     */
    public static jp.co.lanvonor.proto.FiNCPointProto.ExpiringPB parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static jp.co.lanvonor.proto.FiNCPointProto.ExpiringPB parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static jp.co.lanvonor.proto.FiNCPointProto.ExpiringPB parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static jp.co.lanvonor.proto.FiNCPointProto.ExpiringPB parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * The builder holds the empty default until its first setter copies it.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(jp.co.lanvonor.proto.FiNCPointProto.ExpiringPB prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code jp.co.lanvonor.proto.ExpiringPB}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          jp.co.lanvonor.proto.FiNCPointProto.ExpiringPB, Builder>
        implements
        jp.co.lanvonor.proto.FiNCPointProto.ExpiringPBOrBuilder {
      // Construct using jp.co.lanvonor.proto.FiNCPointProto.ExpiringPB.newBuilder()
      private Builder() {
        // Copy on first write protects DEFAULT_INSTANCE and any message already built.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>int64 amount = 1;</code>
       * @return The amount.
       */
      @Override
      public long getAmount() {
        return instance.getAmount();
      }
      /**
       * <code>int64 amount = 1;</code>
       * @param value The amount to set.
       * @return This builder for chaining.
       */
      public Builder setAmount(long value) {
        copyOnWrite();
        // Copies before writing so an earlier build result keeps its amount.
        instance.setAmount(value);
        return this;
      }
      /**
       * <code>int64 amount = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearAmount() {
        copyOnWrite();
        instance.clearAmount();
        return this;
      }

      /**
       * <code>string title = 2;</code>
       * @return The title.
       */
      @Override
      public String getTitle() {
        return instance.getTitle();
      }
      /**
       * <code>string title = 2;</code>
       * @return The bytes for title.
       */
      @Override
      public com.google.protobuf.ByteString
          getTitleBytes() {
        return instance.getTitleBytes();
      }
      /**
       * <code>string title = 2;</code>
       * @param value The title to set.
       * @return This builder for chaining.
       */
      public Builder setTitle(
          String value) {
        copyOnWrite();
        // Null throws from the instance's check after the copy.
        instance.setTitle(value);
        return this;
      }
      /**
       * <code>string title = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearTitle() {
        copyOnWrite();
        instance.clearTitle();
        return this;
      }
      /**
       * <code>string title = 2;</code>
       * @param value The bytes for title to set.
       * @return This builder for chaining.
       */
      public Builder setTitleBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        // Rejects invalid UTF-8 before storing.
        instance.setTitleBytes(value);
        return this;
      }

    }
    /**
     * Dispatch point for ExpiringPB; with only a long and a String it needs no freezing step and
     * no nested merges.
     */
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new jp.co.lanvonor.proto.FiNCPointProto.ExpiringPB();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          com.google.protobuf.GeneratedMessageLite.Visitor visitor =
              (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
          jp.co.lanvonor.proto.FiNCPointProto.ExpiringPB other =
              (jp.co.lanvonor.proto.FiNCPointProto.ExpiringPB) arg1;
          // While merging, other's amount replaces this one only when non-zero, and other's title
          // only when non-empty.
          amount_ = visitor.visitLong(amount_ != 0L, amount_,
              other.amount_ != 0L, other.amount_);
          title_ = visitor.visitString(!title_.isEmpty(), title_,
              !other.title_.isEmpty(), other.title_);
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
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              if (tag != 0) {
                // Tag 8 is amount; the last occurrence wins.
                if (tag == 8) {
                  amount_ = input.readInt64();
                  continue;
                }
                // Tag 18 is title; invalid UTF-8 fails the parse.
                if (tag == 18) {
                  title_ = input.readStringRequireUtf8();
                  continue;
                }
                // Unknown fields are skipped; an end-group tag stops reading.
                if (input.skipField(tag)) {
                  continue;
                }
              }
              done = true;
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // The partial message is attached so callers can see the fields read so far.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Lazily created, single parser per class, read without a lock once set.
          com.google.protobuf.Parser<jp.co.lanvonor.proto.FiNCPointProto.ExpiringPB> parser = PARSER;
          if (parser == null) {
            synchronized (jp.co.lanvonor.proto.FiNCPointProto.ExpiringPB.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<jp.co.lanvonor.proto.FiNCPointProto.ExpiringPB>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      }
      throw new UnsupportedOperationException();
    }


    /**
     * Frozen empty instance used as builder seed and parser template.
     */
    private static final jp.co.lanvonor.proto.FiNCPointProto.ExpiringPB DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new ExpiringPB();
      DEFAULT_INSTANCE.makeImmutable();
    }
    public static jp.co.lanvonor.proto.FiNCPointProto.ExpiringPB getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ExpiringPB> PARSER;

    public static com.google.protobuf.Parser<ExpiringPB> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view shared by BalancePB and its Builder: an amount plus an optional timestamp.
   */
  public interface BalancePBOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>int64 amount = 1;</code>
     * @return The amount.
     */
    long getAmount();

    @Override
    com.google.protobuf.MessageLite getDefaultInstanceForType();

    /**
     * <code>.google.protobuf.Timestamp lastEventAt = 2;</code>
     * @return Whether the lastEventAt field is set.
     */
    boolean hasLastEventAt();
    /**
     * <code>.google.protobuf.Timestamp lastEventAt = 2;</code>
     * @return The lastEventAt.
     */
    com.google.protobuf.Timestamp getLastEventAt();

    @Override
    boolean isInitialized();
  }
  /**
   * Protobuf type {@code jp.co.lanvonor.proto.BalancePB}
   */
  public static final class BalancePB extends
      com.google.protobuf.GeneratedMessageLite<
          BalancePB, BalancePB.Builder> implements
      BalancePBOrBuilder {
    /**
     * No initial values needed: amount_ starts at 0 and lastEventAt_ at null, meaning unset.
     */
    private BalancePB() {
    }
    /**
     * Field 1 as a varint gives tag 8.
     */
    public static final int AMOUNT_FIELD_NUMBER = 1;
    /**
     * 0 is not written, so a balance of 0 and a missing balance look the same after a round trip.
     */
    private long amount_;
    /**
     * <code>int64 amount = 1;</code>
     * @return The amount.
     */
    @Override
    public long getAmount() {
      return amount_;
    }
    /**
     * <code>int64 amount = 1;</code>
     * @param value The amount to set.
     */
    private void setAmount(long value) {
      
      // Any long is accepted; negatives cost ten bytes when written.
      amount_ = value;
    }
    /**
     * <code>int64 amount = 1;</code>
     */
    private void clearAmount() {
      
      amount_ = 0L;
    }

    /**
     * Field 2 holding a Timestamp message gives tag (2 << 3) | 2 = 18.
     */
    public static final int LASTEVENTAT_FIELD_NUMBER = 2;
    /**
     * Null means unset; an epoch timestamp with seconds and nanos both 0 that is set still counts
     * as present and is written.
     */
    private com.google.protobuf.Timestamp lastEventAt_;
    /**
     * <code>.google.protobuf.Timestamp lastEventAt = 2;</code>
     * @return Whether the lastEventAt field is set.
     */
    @Override
    public boolean hasLastEventAt() {
      return lastEventAt_ != null;
    }
    /**
     * <code>.google.protobuf.Timestamp lastEventAt = 2;</code>
     * @return The lastEventAt.
     */
    @Override
    public com.google.protobuf.Timestamp getLastEventAt() {
      // Returns Timestamp's empty default when unset, whose seconds and nanos read as 0, so
      // callers must use hasLastEventAt to tell it from a real value.
      return lastEventAt_ == null ? com.google.protobuf.Timestamp.getDefaultInstance() : lastEventAt_;
    }
    /**
     * <code>.google.protobuf.Timestamp lastEventAt = 2;</code>
     */
    private void setLastEventAt(com.google.protobuf.Timestamp value) {
      // Null throws before the field changes.
      value.getClass();
  lastEventAt_ = value;
      
    }
    /**
     * <code>.google.protobuf.Timestamp lastEventAt = 2;</code>
     */
    private void setLastEventAt(
        com.google.protobuf.Timestamp.Builder builderForValue) {
      // Builds the Timestamp now, so later builder edits do not reach this field.
      lastEventAt_ = builderForValue.build();
      
    }
    /**
     * <code>.google.protobuf.Timestamp lastEventAt = 2;</code>
     */
    private void mergeLastEventAt(com.google.protobuf.Timestamp value) {
  // Replaces an unset or default timestamp; otherwise merges, so current seconds 100 and nanos 0
  // merged with value seconds 0 and nanos 500 give seconds 100 and nanos 500.
  if (lastEventAt_ != null &&
          lastEventAt_ != com.google.protobuf.Timestamp.getDefaultInstance()) {
        lastEventAt_ =
          com.google.protobuf.Timestamp.newBuilder(lastEventAt_).mergeFrom(value).buildPartial();
      } else {
        lastEventAt_ = value;
      }
      
    }
    /**
     * <code>.google.protobuf.Timestamp lastEventAt = 2;</code>
     */
    private void clearLastEventAt() {  
      // Null makes hasLastEventAt false and drops field 2.
      lastEventAt_ = null;
      
    }

    /**
     * Writes amount when non-zero, then the timestamp when set, in field-number order.
     */
    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (amount_ != 0L) {
        output.writeInt64(1, amount_);
      }
      if (lastEventAt_ != null) {
        output.writeMessage(2, getLastEventAt());
      }
    }

    @Override
    public int getSerializedSize() {
      // Returns the cached size after the first computation.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (amount_ != 0L) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(1, amount_);
      }
      // A set timestamp adds a tag byte, a length byte and the Timestamp's own size, at least two
      // bytes even when empty.
      if (lastEventAt_ != null) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, getLastEventAt());
      }
      // Caching matters because FiNCPointPB asks for this size again while computing its own.
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parses through MERGE_FROM_STREAM, which uses the standard Timestamp parser for field 2.
     */
    public static jp.co.lanvonor.proto.FiNCPointProto.BalancePB parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static jp.co.lanvonor.proto.FiNCPointProto.BalancePB parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static jp.co.lanvonor.proto.FiNCPointProto.BalancePB parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static jp.co.lanvonor.proto.FiNCPointProto.BalancePB parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Reads the whole stream as one message.
     */
    public static jp.co.lanvonor.proto.FiNCPointProto.BalancePB parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static jp.co.lanvonor.proto.FiNCPointProto.BalancePB parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads one length-prefixed message from the stream.
     */
    public static jp.co.lanvonor.proto.FiNCPointProto.BalancePB parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static jp.co.lanvonor.proto.FiNCPointProto.BalancePB parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static jp.co.lanvonor.proto.FiNCPointProto.BalancePB parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static jp.co.lanvonor.proto.FiNCPointProto.BalancePB parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts from the empty default, which the first setter copies.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(jp.co.lanvonor.proto.FiNCPointProto.BalancePB prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code jp.co.lanvonor.proto.BalancePB}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          jp.co.lanvonor.proto.FiNCPointProto.BalancePB, Builder>
        implements
        jp.co.lanvonor.proto.FiNCPointProto.BalancePBOrBuilder {
      // Construct using jp.co.lanvonor.proto.FiNCPointProto.BalancePB.newBuilder()
      private Builder() {
        // instance is DEFAULT_INSTANCE until copyOnWrite replaces it.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>int64 amount = 1;</code>
       * @return The amount.
       */
      @Override
      public long getAmount() {
        return instance.getAmount();
      }
      /**
       * <code>int64 amount = 1;</code>
       * @param value The amount to set.
       * @return This builder for chaining.
       */
      public Builder setAmount(long value) {
        copyOnWrite();
        // Copies before writing so a built BalancePB keeps its amount.
        instance.setAmount(value);
        return this;
      }
      /**
       * <code>int64 amount = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearAmount() {
        copyOnWrite();
        instance.clearAmount();
        return this;
      }

      /**
       * <code>.google.protobuf.Timestamp lastEventAt = 2;</code>
       * @return Whether the lastEventAt field is set.
       */
      @Override
      public boolean hasLastEventAt() {
        return instance.hasLastEventAt();
      }
      /**
       * <code>.google.protobuf.Timestamp lastEventAt = 2;</code>
       * @return The lastEventAt.
       */
      @Override
      public com.google.protobuf.Timestamp getLastEventAt() {
        return instance.getLastEventAt();
      }
      /**
       * <code>.google.protobuf.Timestamp lastEventAt = 2;</code>
       */
      public Builder setLastEventAt(com.google.protobuf.Timestamp value) {
        copyOnWrite();
        // Copy-first write of the timestamp.
        instance.setLastEventAt(value);
        return this;
        }
      /**
       * <code>.google.protobuf.Timestamp lastEventAt = 2;</code>
       */
      public Builder setLastEventAt(
          com.google.protobuf.Timestamp.Builder builderForValue) {
        copyOnWrite();
        instance.setLastEventAt(builderForValue);
        return this;
      }
      /**
       * <code>.google.protobuf.Timestamp lastEventAt = 2;</code>
       */
      public Builder mergeLastEventAt(com.google.protobuf.Timestamp value) {
        copyOnWrite();
        // Merges into the held timestamp, or sets it if none is held.
        instance.mergeLastEventAt(value);
        return this;
      }
      /**
       * <code>.google.protobuf.Timestamp lastEventAt = 2;</code>
       */
      public Builder clearLastEventAt() {  copyOnWrite();
        // Clears on the builder's own copy, making hasLastEventAt false.
        instance.clearLastEventAt();
        return this;
      }

    }
    /**
     * Dispatch point for BalancePB; it merges the timestamp field by field and has nothing to
     * freeze.
     */
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new jp.co.lanvonor.proto.FiNCPointProto.BalancePB();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          com.google.protobuf.GeneratedMessageLite.Visitor visitor =
              (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
          jp.co.lanvonor.proto.FiNCPointProto.BalancePB other =
              (jp.co.lanvonor.proto.FiNCPointProto.BalancePB) arg1;
          // While merging, a non-zero amount in other replaces this one; a zero keeps the current
          // value.
          amount_ = visitor.visitLong(amount_ != 0L, amount_,
              other.amount_ != 0L, other.amount_);
          // Two set timestamps are merged field by field; otherwise the non-null one is kept.
          lastEventAt_ = visitor.visitMessage(lastEventAt_, other.lastEventAt_);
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
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              if (tag != 0) {
                // Tag 8 is amount; the last occurrence wins.
                if (tag == 8) {
                  amount_ = input.readInt64();
                  continue;
                }
                // Tag 18 is lastEventAt; a repeated record is merged into the earlier one rather
                // than replacing it.
                if (tag == 18) {
                  com.google.protobuf.Timestamp.Builder subBuilder = null;
                  if (lastEventAt_ != null) {
                    subBuilder = lastEventAt_.toBuilder();
                  }
                  // Parses the nested bytes with the standard Timestamp parser.
                  lastEventAt_ = input.readMessage(com.google.protobuf.Timestamp.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(lastEventAt_);
                    // Example: a first record with seconds 100 and a second with nanos 7 only
                    // leave seconds 100 and nanos 7.
                    lastEventAt_ = subBuilder.buildPartial();
                  }
                  continue;
                }
                // Unknown fields are skipped; an end-group tag stops reading.
                if (input.skipField(tag)) {
                  continue;
                }
              }
              done = true;
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // Attaches the partly read balance to the exception.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Single parser per class, created under the class lock on first use.
          com.google.protobuf.Parser<jp.co.lanvonor.proto.FiNCPointProto.BalancePB> parser = PARSER;
          if (parser == null) {
            synchronized (jp.co.lanvonor.proto.FiNCPointProto.BalancePB.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<jp.co.lanvonor.proto.FiNCPointProto.BalancePB>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      }
      throw new UnsupportedOperationException();
    }


    /**
     * Frozen empty instance: the fallback FiNCPointPB.getBalance returns when balance is unset.
     */
    private static final jp.co.lanvonor.proto.FiNCPointProto.BalancePB DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new BalancePB();
      DEFAULT_INSTANCE.makeImmutable();
    }
    public static jp.co.lanvonor.proto.FiNCPointProto.BalancePB getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<BalancePB> PARSER;

    public static com.google.protobuf.Parser<BalancePB> parser() {
      // Reaches GET_PARSER through getParserForType, so it returns the same parser that parseFrom
      // uses.
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
}
