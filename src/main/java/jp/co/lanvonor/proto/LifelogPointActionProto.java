/*
 * Defines four Protocol Buffers lite message types that nest inside one another: a response
 * carries one LifelogPointActions group plus error data, the group carries a list of
 * LifelogPointAction entries, and each entry may carry an Achievement progress record and an Image
 * icon. Every message object is read-only once built. Changes go through its Builder, which copies
 * the working instance when needed and then calls the message's private setters. writeTo and
 * getSerializedSize serialize only fields that differ from their proto3 defaults. The static
 * parseFrom methods hand bytes to the protobuf runtime, which drives each type's dynamicMethod to
 * create an instance and fill it from the stream.
 */
package jp.co.lanvonor.proto;

/**
 * Serves only as a namespace for the nested message types; it holds no state of its own.
 */
public final class LifelogPointActionProto {
  /**
   * Private so the holder is never instantiated; only its nested types are used.
   */
  private LifelogPointActionProto() {
  }

  /**
   * None of the messages here declare extensions, so the registry passed in is left as it was.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * Read view that both Achievement and its Builder implement, so code that only reads the four
   * progress values can accept either one.
   */
  public interface AchievementOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     * 現在達成している量
     * </pre>
     *
     * <code>int32 current = 1;</code>
     */
    int getCurrent();

    /**
     * <pre>
     * 達成すべき量(必達数)
     * </pre>
     *
     * <code>int32 max = 2;</code>
     */
    int getMax();

    /**
     * <pre>
     * 達成率
     * </pre>
     *
     * <code>float ratio = 3;</code>
     */
    float getRatio();

    /**
     * <pre>
     * 達成状態
     *  - TRUE: 必達数到達
     *  - FALSE: 必達数未達成
     * </pre>
     *
     * <code>bool achieved = 4;</code>
     */
    boolean getAchieved();
  }
  /**
   * <pre>
   * 指定したライフログの進捗状況
   * </pre>
   *
   * Protobuf type {@code Achievement}
   */
  public  static final class Achievement extends
      com.google.protobuf.GeneratedMessageLite<
          Achievement, Achievement.Builder> implements
      AchievementOrBuilder {
    /**
     * Private: instances come only from the static DEFAULT_INSTANCE, from NEW_MUTABLE_INSTANCE in
     * dynamicMethod, or through a Builder. All four fields start at the Java defaults 0, 0, 0F and
     * false, which are also the proto3 defaults, so a fresh instance serializes to zero bytes.
     */
    private Achievement() {
    }
    /**
     * The field number goes into the wire tag. An int32 uses varint wire type 0, so the tag byte
     * is 1<<3|0 = 8, the value MERGE_FROM_STREAM matches.
     */
    public static final int CURRENT_FIELD_NUMBER = 1;
    /**
     * A plain int with no presence bit: 0 means both unset and zero. writeTo omits it, and a
     * reader gets 0 in either case.
     */
    private int current_;
    /**
     * <pre>
     * 現在達成している量
     * </pre>
     *
     * <code>int32 current = 1;</code>
     */
    @Override
    public int getCurrent() {
      // Returns the stored value directly; an unset field reads as 0.
      return current_;
    }
    /**
     * <pre>
     * 現在達成している量
     * </pre>
     *
     * <code>int32 current = 1;</code>
     */
    private void setCurrent(int value) {
      
      // Private so that only Builder.setCurrent reaches it, and only after copyOnWrite, which
      // keeps built messages unchanged. Any int is accepted, negatives included.
      current_ = value;
    }
    /**
     * <pre>
     * 現在達成している量
     * </pre>
     *
     * <code>int32 current = 1;</code>
     */
    private void clearCurrent() {
      
      // After reset the field can't be told apart from one never set, and the next serialization
      // drops it.
      current_ = 0;
    }

    /**
     * Varint field 2, so the tag byte is 2<<3|0 = 16.
     */
    public static final int MAX_FIELD_NUMBER = 2;
    /**
     * No rule ties this to current_: current_ may exceed max_, and either may be zero or negative.
     * Nothing in this class checks them against each other.
     */
    private int max_;
    /**
     * <pre>
     * 達成すべき量(必達数)
     * </pre>
     *
     * <code>int32 max = 2;</code>
     */
    @Override
    public int getMax() {
      // Returns 0 when the field was never set or was cleared.
      return max_;
    }
    /**
     * <pre>
     * 達成すべき量(必達数)
     * </pre>
     *
     * <code>int32 max = 2;</code>
     */
    private void setMax(int value) {
      
      // Stores the value as given; ratio_ and achieved_ are not recomputed from it.
      max_ = value;
    }
    /**
     * <pre>
     * 達成すべき量(必達数)
     * </pre>
     *
     * <code>int32 max = 2;</code>
     */
    private void clearMax() {
      
      // Back to 0, so field 2 disappears from the encoded form.
      max_ = 0;
    }

    /**
     * A float uses wire type 5 (fixed 32-bit), so the tag byte is 3<<3|5 = 29, and the value
     * always takes four bytes after it.
     */
    public static final int RATIO_FIELD_NUMBER = 3;
    /**
     * Stored independently of current_ and max_. Nothing here derives it from them, so keeping the
     * three consistent is up to whoever sets them.
     */
    private float ratio_;
    /**
     * <pre>
     * 達成率
     * </pre>
     *
     * <code>float ratio = 3;</code>
     */
    @Override
    public float getRatio() {
      // Returns 0F when unset.
      return ratio_;
    }
    /**
     * <pre>
     * 達成率
     * </pre>
     *
     * <code>float ratio = 3;</code>
     */
    private void setRatio(float value) {
      
      // NaN and infinities are stored unchanged.
      ratio_ = value;
    }
    /**
     * <pre>
     * 達成率
     * </pre>
     *
     * <code>float ratio = 3;</code>
     */
    private void clearRatio() {
      
      // 0F counts as unset, so after this call field 3 is not written.
      ratio_ = 0F;
    }

    /**
     * A bool is sent as a varint, so the tag byte is 4<<3|0 = 32.
     */
    public static final int ACHIEVED_FIELD_NUMBER = 4;
    /**
     * Set independently of current_ and max_; no code in this class compares them to produce it.
     */
    private boolean achieved_;
    /**
     * <pre>
     * 達成状態
     *  - TRUE: 必達数到達
     *  - FALSE: 必達数未達成
     * </pre>
     *
     * <code>bool achieved = 4;</code>
     */
    @Override
    public boolean getAchieved() {
      // False is both the default and the unset state.
      return achieved_;
    }
    /**
     * <pre>
     * 達成状態
     *  - TRUE: 必達数到達
     *  - FALSE: 必達数未達成
     * </pre>
     *
     * <code>bool achieved = 4;</code>
     */
    private void setAchieved(boolean value) {
      
      // Only true has any effect on the wire, since false is the default that writeTo omits.
      achieved_ = value;
    }
    /**
     * <pre>
     * 達成状態
     *  - TRUE: 必達数到達
     *  - FALSE: 必達数未達成
     * </pre>
     *
     * <code>bool achieved = 4;</code>
     */
    private void clearAchieved() {
      
      // Equivalent to setAchieved(false).
      achieved_ = false;
    }

    /**
     * Writes fields in ascending field-number order and skips any that hold the proto3 default. It
     * must agree byte for byte with getSerializedSize, because an enclosing message writes a
     * length prefix taken from getSerializedSize before calling this. A field counted in one
     * method but not the other corrupts the enclosing message.
     */
    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Example: current_=5 writes bytes 08 05 (tag 8, varint 5). A negative value is
      // sign-extended to a 10-byte varint, 11 bytes with its tag.
      if (current_ != 0) {
        output.writeInt32(1, current_);
      }
      if (max_ != 0) {
        output.writeInt32(2, max_);
      }
      // In Java -0.0F == 0F, so negative zero is omitted and reads back as +0.0. NaN compares
      // unequal to 0F and is written.
      if (ratio_ != 0F) {
        output.writeFloat(3, ratio_);
      }
      // The flag serves as its own presence test, so false is never written.
      if (achieved_) {
        output.writeBool(4, achieved_);
      }
    }

    /**
     * Returns the exact byte count writeTo will produce and caches it in memoizedSerializedSize,
     * which starts at -1 to mean not yet computed.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // Returns the cached count without recomputing. This depends on the fields not changing
      // after the first call, which is why all changes go through builders and copyOnWrite.
      if (size != -1) return size;

      size = 0;
      // Worked example: current_=5, max_=10, ratio_=0.5F, achieved_=false gives 2 + 2 + 5 + 0 = 9
      // bytes. That is a tag plus a one-byte varint twice, then a tag plus four fixed bytes.
      if (current_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(1, current_);
      }
      if (max_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(2, max_);
      }
      if (ratio_ != 0F) {
        size += com.google.protobuf.CodedOutputStream
          .computeFloatSize(3, ratio_);
      }
      if (achieved_) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(4, achieved_);
      }
      // Cached only after every field has been added, so a partial sum is never stored.
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Each parseFrom overload passes its input to the runtime together with DEFAULT_INSTANCE. The
     * runtime makes a fresh mutable instance and runs MERGE_FROM_STREAM on it. Malformed bytes
     * surface as InvalidProtocolBufferException.
     */
    public static Achievement parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    /**
     * The registry is passed down to nested readMessage calls made during the parse.
     */
    public static Achievement parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * An empty array parses to a message with every field at its default, since readTag returns 0
     * at once.
     */
    public static Achievement parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Achievement parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Reads to the end of the stream, so the stream must hold exactly one message; use
     * parseDelimitedFrom to read several from one stream.
     */
    public static Achievement parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Achievement parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Expects a varint byte length before the message, so several messages can share one stream.
     * If the stream is already at its end, it returns null instead of throwing.
     */
    public static Achievement parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Achievement parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads from the stream's current position until tag 0 or an end-group tag; the caller's
     * stream advances past the bytes consumed.
     */
    public static Achievement parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Achievement parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * toBuilder on the default instance runs NEW_BUILDER and yields a Builder whose working copy
     * starts empty. The cast narrows the runtime's generic builder type.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies prototype by merging it into an empty builder. Merging skips default-valued fields,
     * and here every target field is already at its default, so the result has exactly prototype's
     * values.
     */
    public static Builder newBuilder(Achievement prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * <pre>
     * 指定したライフログの進捗状況
     * </pre>
     *
     * Protobuf type {@code Achievement}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Achievement, Builder> implements
        AchievementOrBuilder {
      // Construct using Achievement.newBuilder()
      private Builder() {
        // The runtime builder keeps DEFAULT_INSTANCE as its template and creates its working
        // instance from it; the getters below read that instance directly.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       * 現在達成している量
       * </pre>
       *
       * <code>int32 current = 1;</code>
       */
      @Override
      public int getCurrent() {
        // Reads the working instance, so the result reflects every set or clear made so far on
        // this builder.
        return instance.getCurrent();
      }
      /**
       * <pre>
       * 現在達成している量
       * </pre>
       *
       * <code>int32 current = 1;</code>
       */
      public Builder setCurrent(int value) {
        // copyOnWrite must run before every change: if build() has already handed out the working
        // instance, it copies it first, so the built message is left untouched.
        copyOnWrite();
        instance.setCurrent(value);
        // Returning this allows chaining, e.g. newBuilder().setCurrent(3).setMax(10).build().
        return this;
      }
      /**
       * <pre>
       * 現在達成している量
       * </pre>
       *
       * <code>int32 current = 1;</code>
       */
      public Builder clearCurrent() {
        // Same copy-first rule as the setters; afterwards field 1 is omitted from serialization.
        copyOnWrite();
        instance.clearCurrent();
        return this;
      }

      /**
       * <pre>
       * 達成すべき量(必達数)
       * </pre>
       *
       * <code>int32 max = 2;</code>
       */
      @Override
      public int getMax() {
        // Reads the builder's current working value.
        return instance.getMax();
      }
      /**
       * <pre>
       * 達成すべき量(必達数)
       * </pre>
       *
       * <code>int32 max = 2;</code>
       */
      public Builder setMax(int value) {
        // Copies first, then stores; ratio_ and achieved_ on the builder are left as they are.
        copyOnWrite();
        instance.setMax(value);
        return this;
      }
      /**
       * <pre>
       * 達成すべき量(必達数)
       * </pre>
       *
       * <code>int32 max = 2;</code>
       */
      public Builder clearMax() {
        // Resets max to 0 on the working copy only.
        copyOnWrite();
        instance.clearMax();
        return this;
      }

      /**
       * <pre>
       * 達成率
       * </pre>
       *
       * <code>float ratio = 3;</code>
       */
      @Override
      public float getRatio() {
        // Reads the builder's current working value.
        return instance.getRatio();
      }
      /**
       * <pre>
       * 達成率
       * </pre>
       *
       * <code>float ratio = 3;</code>
       */
      public Builder setRatio(float value) {
        // Copies first, then stores the float unchanged.
        copyOnWrite();
        instance.setRatio(value);
        return this;
      }
      /**
       * <pre>
       * 達成率
       * </pre>
       *
       * <code>float ratio = 3;</code>
       */
      public Builder clearRatio() {
        // Resets ratio to 0F on the working copy only.
        copyOnWrite();
        instance.clearRatio();
        return this;
      }

      /**
       * <pre>
       * 達成状態
       *  - TRUE: 必達数到達
       *  - FALSE: 必達数未達成
       * </pre>
       *
       * <code>bool achieved = 4;</code>
       */
      @Override
      public boolean getAchieved() {
        // Reads the builder's current working value.
        return instance.getAchieved();
      }
      /**
       * <pre>
       * 達成状態
       *  - TRUE: 必達数到達
       *  - FALSE: 必達数未達成
       * </pre>
       *
       * <code>bool achieved = 4;</code>
       */
      public Builder setAchieved(boolean value) {
        // Copies first, then stores the flag.
        copyOnWrite();
        instance.setAchieved(value);
        return this;
      }
      /**
       * <pre>
       * 達成状態
       *  - TRUE: 必達数到達
       *  - FALSE: 必達数未達成
       * </pre>
       *
       * <code>bool achieved = 4;</code>
       */
      public Builder clearAchieved() {
        // Resets the flag to false on the working copy only.
        copyOnWrite();
        instance.clearAchieved();
        return this;
      }
    }
    /**
     * The single entry point the protobuf lite runtime uses for per-type operations: creating
     * instances and builders, freezing, merging, stream parsing, and returning the default
     * instance or parser. Any operation not handled by a case reaches the
     * UnsupportedOperationException at the end.
     */
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          // A fresh mutable instance, which the runtime fills when parsing or copying.
          return new Achievement();
        }
        case IS_INITIALIZED: {
          // A non-null result means initialized. With no required fields, this type always counts
          // as initialized.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Nothing to freeze here because every field is a primitive.
          return null;
        }
        case NEW_BUILDER: {
          // Backs toBuilder and newBuilder.
          return new Builder();
        }
        // Applies the visitor the runtime passes to each field pair of this and other. For a
        // merge, the visitor keeps this message's value unless other's presence flag is true.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Achievement other = (Achievement) arg1;
          // Example with the merge visitor: this.current_=3 and other.current_=0 keeps 3, while
          // other.current_=7 gives 7. So a zero in other never overwrites a nonzero value.
          current_ = visitor.visitInt(current_ != 0, current_, other.current_ != 0, other.current_);
          max_ = visitor.visitInt(max_ != 0, max_, other.max_ != 0, other.max_);
          ratio_ = visitor.visitFloat(ratio_ != 0F, ratio_, other.ratio_ != 0F, other.ratio_);
          // The flag doubles as its own presence marker, so a merge can turn achieved_ on but
          // never back off.
          achieved_ = visitor.visitBoolean(achieved_, achieved_, other.achieved_, other.achieved_);
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
          }
          // The visited fields were written into this instance, which is returned.
          return this;
        }
        // Reads tag and value pairs into this instance until the input ends. A scalar tag that
        // occurs more than once overwrites its earlier value, so the last one wins.
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry = (com.google.protobuf.ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              // readTag returns 0 at the end of the input, or at the end of a length-limited
              // nested message when this one is being read as a field.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Skips unknown tags and drops their data, including a known field number sent
                // with another wire type (e.g. field 1 as fixed32 gives tag 13). skipField returns
                // false only on an end-group tag, and that ends this message.
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                case 8: {

                  // Tag 8 is field 1 as a varint.
                  current_ = input.readInt32();
                  break;
                }
                case 16: {

                  // Tag 16 is field 2 as a varint.
                  max_ = input.readInt32();
                  break;
                }
                case 29: {

                  // Tag 29 is field 3 as fixed32; readFloat consumes exactly four little-endian
                  // bytes.
                  ratio_ = input.readFloat();
                  break;
                }
                case 32: {

                  // readBool treats any nonzero varint as true.
                  achieved_ = input.readBool();
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // dynamicMethod cannot throw checked exceptions, so a parse error travels wrapped in a
            // RuntimeException. The partly filled instance is attached as the unfinished message
            // for the runtime to unwrap.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            // Other I/O failures are first turned into InvalidProtocolBufferException, so callers
            // see one exception type.
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          } finally {
          }
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          // Also reached by fall-through after a successful stream merge. The parsed data is
          // already in this instance, and the default instance only serves as the non-null return
          // value.
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking: because PARSER is volatile, threads can skip the lock once it
          // is set. The second null check inside the lock stops two racing threads from each
          // creating a parser.
          if (PARSER == null) {    synchronized (Achievement.class) {
              if (PARSER == null) {
                // The parser creates every result from DEFAULT_INSTANCE, which the static
                // initializer has set before any parse can run.
                PARSER = new DefaultInstanceBasedParser<Achievement>(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      // Reached for any operation this type does not handle.
      throw new UnsupportedOperationException();
    }


    /**
     * A shared, frozen empty message. Parent getters return it for an unset field, and builders
     * and parsing use it as their template.
     */
    private static final Achievement DEFAULT_INSTANCE;
    static {
      // Must run before makeImmutable and before any other static use, since Builder and the
      // parser both read this field.
      DEFAULT_INSTANCE = new Achievement();
      // Runs MAKE_IMMUTABLE, which does nothing for this type; the instance is shared from here on
      // and is never changed.
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Achievement getDefaultInstance() {
      // Parent merge helpers compare against this reference with == to detect an untouched nested
      // message.
      return DEFAULT_INSTANCE;
    }

    /**
     * Created lazily in GET_PARSER. It is volatile so the double-checked locking there publishes a
     * fully built parser.
     */
    private static volatile com.google.protobuf.Parser<Achievement> PARSER;

    public static com.google.protobuf.Parser<Achievement> parser() {
      // Goes through getParserForType, which asks dynamicMethod for GET_PARSER, so all callers
      // share one parser.
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read view shared by LifelogPointAction and its Builder. Each string field has a String getter
   * and a UTF-8 ByteString getter. The two message fields also have has-methods because, unlike
   * the strings, they track presence.
   */
  public interface LifelogPointActionOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>string title = 1;</code>
     */
    String getTitle();
    /**
     * <code>string title = 1;</code>
     */
    com.google.protobuf.ByteString
        getTitleBytes();

    /**
     * <code>string type = 2;</code>
     */
    String getType();
    /**
     * <code>string type = 2;</code>
     */
    com.google.protobuf.ByteString
        getTypeBytes();

    /**
     * <code>string dataSourceType = 3;</code>
     */
    String getDataSourceType();
    /**
     * <code>string dataSourceType = 3;</code>
     */
    com.google.protobuf.ByteString
        getDataSourceTypeBytes();

    /**
     * <code>.Achievement achievement = 4;</code>
     */
    boolean hasAchievement();
    /**
     * <code>.Achievement achievement = 4;</code>
     */
    Achievement getAchievement();

    /**
     * <code>string actionLabel = 5;</code>
     */
    String getActionLabel();
    /**
     * <code>string actionLabel = 5;</code>
     */
    com.google.protobuf.ByteString
        getActionLabelBytes();

    /**
     * <code>.Image icon = 6;</code>
     */
    boolean hasIcon();
    /**
     * <code>.Image icon = 6;</code>
     */
    Image getIcon();

    /**
     * <code>string description = 7;</code>
     */
    String getDescription();
    /**
     * <code>string description = 7;</code>
     */
    com.google.protobuf.ByteString
        getDescriptionBytes();
  }
  /**
   * <pre>
   * 実行された内容
   * 1回あたりの達成情報
   * </pre>
   *
   * Protobuf type {@code LifelogPointAction}
   */
  public  static final class LifelogPointAction extends
      com.google.protobuf.GeneratedMessageLite<
          LifelogPointAction, LifelogPointAction.Builder> implements
      LifelogPointActionOrBuilder {
    /**
     * String fields start as empty strings, never null, so getters don't return null and the
     * isEmpty checks in writeTo hold. The two message fields stay null, which means unset.
     */
    private LifelogPointAction() {
      title_ = "";
      type_ = "";
      dataSourceType_ = "";
      actionLabel_ = "";
      description_ = "";
    }
    /**
     * Length-delimited wire type 2, so the tag byte is 1<<3|2 = 10.
     */
    public static final int TITLE_FIELD_NUMBER = 1;
    /**
     * Empty means unset; any non-empty value is written.
     */
    private String title_;
    /**
     * <code>string title = 1;</code>
     */
    @Override
    public String getTitle() {
      // Returns "" when unset.
      return title_;
    }
    /**
     * <code>string title = 1;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getTitleBytes() {
      // Encodes the string on every call and returns a new ByteString; callers that need the bytes
      // more than once should keep the result.
      return com.google.protobuf.ByteString.copyFromUtf8(title_);
    }
    /**
     * <code>string title = 1;</code>
     */
    private void setTitle(
        String value) {
      // Null is rejected with NullPointerException because later isEmpty and write calls would
      // fail on a null field; the empty string is the way to unset.
      if (value == null) {
    throw new NullPointerException();
  }
  
      title_ = value;
    }
    /**
     * <code>string title = 1;</code>
     */
    private void clearTitle() {
      
      // Resets to the default instance's value, which the constructor set to "".
      title_ = getDefaultInstance().getTitle();
    }
    /**
     * <code>string title = 1;</code>
     */
    private void setTitleBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Throws if the bytes are not valid UTF-8, so the field never holds text that
  // readStringRequireUtf8 would reject when read back.
  checkByteStringIsUtf8(value);
      // Stores the decoded String, not the ByteString, so getTitle stays a plain field read.
      title_ = value.toStringUtf8();
    }

    /**
     * Length-delimited field 2, so the tag byte is 2<<3|2 = 18.
     */
    public static final int TYPE_FIELD_NUMBER = 2;
    private String type_;
    /**
     * <code>string type = 2;</code>
     */
    @Override
    public String getType() {
      return type_;
    }
    /**
     * <code>string type = 2;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getTypeBytes() {
      // Encodes to UTF-8 afresh on each call.
      return com.google.protobuf.ByteString.copyFromUtf8(type_);
    }
    /**
     * <code>string type = 2;</code>
     */
    private void setType(
        String value) {
      // Null is rejected; use "" or clearType to unset.
      if (value == null) {
    throw new NullPointerException();
  }
  
      type_ = value;
    }
    /**
     * <code>string type = 2;</code>
     */
    private void clearType() {
      
      // Resets to "", the default instance's value.
      type_ = getDefaultInstance().getType();
    }
    /**
     * <code>string type = 2;</code>
     */
    private void setTypeBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Invalid UTF-8 is rejected before the field changes.
  checkByteStringIsUtf8(value);
      type_ = value.toStringUtf8();
    }

    /**
     * Length-delimited field 3, so the tag byte is 3<<3|2 = 26.
     */
    public static final int DATASOURCETYPE_FIELD_NUMBER = 3;
    private String dataSourceType_;
    /**
     * <code>string dataSourceType = 3;</code>
     */
    @Override
    public String getDataSourceType() {
      return dataSourceType_;
    }
    /**
     * <code>string dataSourceType = 3;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getDataSourceTypeBytes() {
      // Encodes to UTF-8 afresh on each call.
      return com.google.protobuf.ByteString.copyFromUtf8(dataSourceType_);
    }
    /**
     * <code>string dataSourceType = 3;</code>
     */
    private void setDataSourceType(
        String value) {
      // Null is rejected; use "" or clearDataSourceType to unset.
      if (value == null) {
    throw new NullPointerException();
  }
  
      dataSourceType_ = value;
    }
    /**
     * <code>string dataSourceType = 3;</code>
     */
    private void clearDataSourceType() {
      
      // Resets to "", the default instance's value.
      dataSourceType_ = getDefaultInstance().getDataSourceType();
    }
    /**
     * <code>string dataSourceType = 3;</code>
     */
    private void setDataSourceTypeBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Invalid UTF-8 is rejected before the field changes.
  checkByteStringIsUtf8(value);
      dataSourceType_ = value.toStringUtf8();
    }

    /**
     * Message field 4, so the tag byte is 4<<3|2 = 34. Its value goes out as a length prefix
     * followed by the Achievement's own bytes.
     */
    public static final int ACHIEVEMENT_FIELD_NUMBER = 4;
    /**
     * null means unset, and that is the only way presence is tracked for this nested message.
     */
    private Achievement achievement_;
    /**
     * <code>.Achievement achievement = 4;</code>
     */
    @Override
    public boolean hasAchievement() {
      // Unlike the string fields, this tells unset apart from set-to-empty.
      return achievement_ != null;
    }
    /**
     * <code>.Achievement achievement = 4;</code>
     */
    @Override
    public Achievement getAchievement() {
      // Never returns null: an unset field reads as Achievement's shared default instance, so
      // getAchievement().getMax() gives 0 rather than a NullPointerException. Use hasAchievement
      // to tell the two cases apart.
      return achievement_ == null ? Achievement.getDefaultInstance() : achievement_;
    }
    /**
     * <code>.Achievement achievement = 4;</code>
     */
    private void setAchievement(Achievement value) {
      value.getClass();  // minimal bytecode null check
      // Stores the given instance itself, not a copy.
      achievement_ = value;
      
      }
    /**
     * <code>.Achievement achievement = 4;</code>
     */
    private void setAchievement(
        Achievement.Builder builderForValue) {
      // A null builder fails here with NullPointerException when build() is called on it.
      achievement_ = builderForValue.build();
      
      }
    /**
     * <code>.Achievement achievement = 4;</code>
     */
    private void mergeAchievement(Achievement value) {
      // When a non-default value is already present, merges field by field, with non-default
      // fields of value overriding. Example: an existing current=3,max=10 merged with current=5
      // gives current=5,max=10. Otherwise value replaces the field outright.
      if (achievement_ != null &&
          achievement_ != Achievement.getDefaultInstance()) {
        // buildPartial produces the merged copy; the earlier instance is not modified.
        achievement_ =
            Achievement.newBuilder(achievement_).mergeFrom(value).buildPartial();
      } else {
        // An unset or default field takes value as it is, without copying.
        achievement_ = value;
      }
      
    }
    /**
     * <code>.Achievement achievement = 4;</code>
     */
    private void clearAchievement() {  achievement_ = null;
      
    }

    /**
     * Length-delimited field 5, so the tag byte is 5<<3|2 = 42.
     */
    public static final int ACTIONLABEL_FIELD_NUMBER = 5;
    private String actionLabel_;
    /**
     * <code>string actionLabel = 5;</code>
     */
    @Override
    public String getActionLabel() {
      return actionLabel_;
    }
    /**
     * <code>string actionLabel = 5;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getActionLabelBytes() {
      // Encodes to UTF-8 afresh on each call.
      return com.google.protobuf.ByteString.copyFromUtf8(actionLabel_);
    }
    /**
     * <code>string actionLabel = 5;</code>
     */
    private void setActionLabel(
        String value) {
      // Null is rejected; use "" or clearActionLabel to unset.
      if (value == null) {
    throw new NullPointerException();
  }
  
      actionLabel_ = value;
    }
    /**
     * <code>string actionLabel = 5;</code>
     */
    private void clearActionLabel() {
      
      // Resets to "", the default instance's value.
      actionLabel_ = getDefaultInstance().getActionLabel();
    }
    /**
     * <code>string actionLabel = 5;</code>
     */
    private void setActionLabelBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Invalid UTF-8 is rejected before the field changes.
  checkByteStringIsUtf8(value);
      actionLabel_ = value.toStringUtf8();
    }

    /**
     * Message field 6, so the tag byte is 6<<3|2 = 50.
     */
    public static final int ICON_FIELD_NUMBER = 6;
    /**
     * null means unset; presence works as it does for achievement_.
     */
    private Image icon_;
    /**
     * <code>.Image icon = 6;</code>
     */
    @Override
    public boolean hasIcon() {
      return icon_ != null;
    }
    /**
     * <code>.Image icon = 6;</code>
     */
    @Override
    public Image getIcon() {
      // Never returns null; an unset icon reads as Image's default instance.
      return icon_ == null ? Image.getDefaultInstance() : icon_;
    }
    /**
     * <code>.Image icon = 6;</code>
     */
    private void setIcon(Image value) {
      value.getClass();  // minimal bytecode null check
      // Stores the given instance itself, not a copy.
      icon_ = value;
      
      }
    /**
     * <code>.Image icon = 6;</code>
     */
    private void setIcon(
        Image.Builder builderForValue) {
      // Builds the passed builder now, so later changes to that builder don't reach this field.
      icon_ = builderForValue.build();
      
      }
    /**
     * <code>.Image icon = 6;</code>
     */
    private void mergeIcon(Image value) {
      // Merges into an existing non-default icon; otherwise value replaces it, on the same rule as
      // mergeAchievement.
      if (icon_ != null &&
          icon_ != Image.getDefaultInstance()) {
        icon_ =
            Image.newBuilder(icon_).mergeFrom(value).buildPartial();
      } else {
        icon_ = value;
      }
      
    }
    /**
     * <code>.Image icon = 6;</code>
     */
    private void clearIcon() {  icon_ = null;
      
    }

    /**
     * Length-delimited field 7, so the tag byte is 7<<3|2 = 58.
     */
    public static final int DESCRIPTION_FIELD_NUMBER = 7;
    private String description_;
    /**
     * <code>string description = 7;</code>
     */
    @Override
    public String getDescription() {
      return description_;
    }
    /**
     * <code>string description = 7;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getDescriptionBytes() {
      // Encodes to UTF-8 afresh on each call.
      return com.google.protobuf.ByteString.copyFromUtf8(description_);
    }
    /**
     * <code>string description = 7;</code>
     */
    private void setDescription(
        String value) {
      // Null is rejected; use "" or clearDescription to unset.
      if (value == null) {
    throw new NullPointerException();
  }
  
      description_ = value;
    }
    /**
     * <code>string description = 7;</code>
     */
    private void clearDescription() {
      
      // Resets to "", the default instance's value.
      description_ = getDefaultInstance().getDescription();
    }
    /**
     * <code>string description = 7;</code>
     */
    private void setDescriptionBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Invalid UTF-8 is rejected before the field changes.
  checkByteStringIsUtf8(value);
      description_ = value.toStringUtf8();
    }

    /**
     * Writes fields in field-number order, skipping strings that are empty and messages that are
     * null. A message field set to an empty Achievement is still written, as tag 34 with length 0,
     * because the test is for null, not for emptiness.
     */
    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (!title_.isEmpty()) {
        // writeString emits the tag, the UTF-8 byte length as a varint, then the bytes.
        output.writeString(1, getTitle());
      }
      if (!type_.isEmpty()) {
        output.writeString(2, getType());
      }
      if (!dataSourceType_.isEmpty()) {
        output.writeString(3, getDataSourceType());
      }
      if (achievement_ != null) {
        // writeMessage asks the nested message for its size to write the length prefix, then
        // writes its body.
        output.writeMessage(4, getAchievement());
      }
      if (!actionLabel_.isEmpty()) {
        output.writeString(5, getActionLabel());
      }
      if (icon_ != null) {
        output.writeMessage(6, getIcon());
      }
      if (!description_.isEmpty()) {
        output.writeString(7, getDescription());
      }
    }

    /**
     * Must match writeTo byte for byte. Example: title "Walk" costs 1+1+4 = 6 bytes. An
     * achievement with current=5,max=10 has a 4-byte body and costs 1+1+4 = 6. The total is 12.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // Cached result; valid because a built message's fields don't change.
      if (size != -1) return size;

      size = 0;
      if (!title_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getTitle());
      }
      if (!type_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getType());
      }
      if (!dataSourceType_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(3, getDataSourceType());
      }
      if (achievement_ != null) {
        // computeMessageSize calls the nested getSerializedSize, which caches its own count.
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(4, getAchievement());
      }
      if (!actionLabel_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(5, getActionLabel());
      }
      if (icon_ != null) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(6, getIcon());
      }
      if (!description_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(7, getDescription());
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parses from a ByteString by handing it to the runtime with DEFAULT_INSTANCE as the template.
     */
    public static LifelogPointAction parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static LifelogPointAction parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * An empty array yields a message with all strings empty and both nested fields unset.
     */
    public static LifelogPointAction parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static LifelogPointAction parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Consumes the whole stream as one message.
     */
    public static LifelogPointAction parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static LifelogPointAction parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads one length-prefixed message; returns null if the stream is already at its end.
     */
    public static LifelogPointAction parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static LifelogPointAction parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads from the stream's current position up to tag 0 or an end-group tag.
     */
    public static LifelogPointAction parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static LifelogPointAction parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts from an empty working copy of the default instance.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Merging into an empty builder copies each non-empty string and each non-null nested message
     * from prototype.
     */
    public static Builder newBuilder(LifelogPointAction prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * <pre>
     * 実行された内容
     * 1回あたりの達成情報
     * </pre>
     *
     * Protobuf type {@code LifelogPointAction}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          LifelogPointAction, Builder> implements
        LifelogPointActionOrBuilder {
      // Construct using LifelogPointAction.newBuilder()
      private Builder() {
        // The runtime builder creates its working instance from DEFAULT_INSTANCE.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>string title = 1;</code>
       */
      @Override
      public String getTitle() {
        // Reads the builder's current working value.
        return instance.getTitle();
      }
      /**
       * <code>string title = 1;</code>
       */
      @Override
      public com.google.protobuf.ByteString
          getTitleBytes() {
        // Encodes the builder's current value on each call.
        return instance.getTitleBytes();
      }
      /**
       * <code>string title = 1;</code>
       */
      public Builder setTitle(
          String value) {
        // copyOnWrite runs before the null check in the private setter. A null argument throws but
        // leaves the working values as they were.
        copyOnWrite();
        instance.setTitle(value);
        return this;
      }
      /**
       * <code>string title = 1;</code>
       */
      public Builder clearTitle() {
        copyOnWrite();
        // Resets the working copy's title to "".
        instance.clearTitle();
        return this;
      }
      /**
       * <code>string title = 1;</code>
       */
      public Builder setTitleBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        // Copies first; the private setter then rejects null or invalid UTF-8.
        instance.setTitleBytes(value);
        return this;
      }

      /**
       * <code>string type = 2;</code>
       */
      @Override
      public String getType() {
        // Reads the builder's current working value.
        return instance.getType();
      }
      /**
       * <code>string type = 2;</code>
       */
      @Override
      public com.google.protobuf.ByteString
          getTypeBytes() {
        return instance.getTypeBytes();
      }
      /**
       * <code>string type = 2;</code>
       */
      public Builder setType(
          String value) {
        copyOnWrite();
        // Copies first, then delegates to the null-checking private setter.
        instance.setType(value);
        return this;
      }
      /**
       * <code>string type = 2;</code>
       */
      public Builder clearType() {
        copyOnWrite();
        // Resets the working copy's type to "".
        instance.clearType();
        return this;
      }
      /**
       * <code>string type = 2;</code>
       */
      public Builder setTypeBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        // Copies first; the private setter then rejects null or invalid UTF-8.
        instance.setTypeBytes(value);
        return this;
      }

      /**
       * <code>string dataSourceType = 3;</code>
       */
      @Override
      public String getDataSourceType() {
        // Reads the builder's current working value.
        return instance.getDataSourceType();
      }
      /**
       * <code>string dataSourceType = 3;</code>
       */
      @Override
      public com.google.protobuf.ByteString
          getDataSourceTypeBytes() {
        return instance.getDataSourceTypeBytes();
      }
      /**
       * <code>string dataSourceType = 3;</code>
       */
      public Builder setDataSourceType(
          String value) {
        copyOnWrite();
        // Copies first, then delegates to the null-checking private setter.
        instance.setDataSourceType(value);
        return this;
      }
      /**
       * <code>string dataSourceType = 3;</code>
       */
      public Builder clearDataSourceType() {
        copyOnWrite();
        // Resets the working copy's dataSourceType to "".
        instance.clearDataSourceType();
        return this;
      }
      /**
       * <code>string dataSourceType = 3;</code>
       */
      public Builder setDataSourceTypeBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        // Copies first; the private setter then rejects null or invalid UTF-8.
        instance.setDataSourceTypeBytes(value);
        return this;
      }

      /**
       * <code>.Achievement achievement = 4;</code>
       */
      @Override
      public boolean hasAchievement() {
        // True only after a setAchievement or mergeAchievement call, or after a parse that saw
        // field 4.
        return instance.hasAchievement();
      }
      /**
       * <code>.Achievement achievement = 4;</code>
       */
      @Override
      public Achievement getAchievement() {
        // Returns Achievement's default instance when unset.
        return instance.getAchievement();
      }
      /**
       * <code>.Achievement achievement = 4;</code>
       */
      public Builder setAchievement(Achievement value) {
        copyOnWrite();
        // Replaces any earlier achievement completely; use mergeAchievement to combine values.
        instance.setAchievement(value);
        return this;
        }
      /**
       * <code>.Achievement achievement = 4;</code>
       */
      public Builder setAchievement(
          Achievement.Builder builderForValue) {
        copyOnWrite();
        // Builds the passed builder now, so later changes to it don't reach this builder.
        instance.setAchievement(builderForValue);
        return this;
      }
      /**
       * <code>.Achievement achievement = 4;</code>
       */
      public Builder mergeAchievement(Achievement value) {
        copyOnWrite();
        // Combines with any present value field by field, as the private mergeAchievement
        // describes.
        instance.mergeAchievement(value);
        return this;
      }
      /**
       * <code>.Achievement achievement = 4;</code>
       */
      public Builder clearAchievement() {  copyOnWrite();
        // Clears presence as well as the value.
        instance.clearAchievement();
        return this;
      }

      /**
       * <code>string actionLabel = 5;</code>
       */
      @Override
      public String getActionLabel() {
        // Reads the builder's current working value.
        return instance.getActionLabel();
      }
      /**
       * <code>string actionLabel = 5;</code>
       */
      @Override
      public com.google.protobuf.ByteString
          getActionLabelBytes() {
        return instance.getActionLabelBytes();
      }
      /**
       * <code>string actionLabel = 5;</code>
       */
      public Builder setActionLabel(
          String value) {
        copyOnWrite();
        // Copies first, then delegates to the null-checking private setter.
        instance.setActionLabel(value);
        return this;
      }
      /**
       * <code>string actionLabel = 5;</code>
       */
      public Builder clearActionLabel() {
        copyOnWrite();
        // Resets the working copy's actionLabel to "".
        instance.clearActionLabel();
        return this;
      }
      /**
       * <code>string actionLabel = 5;</code>
       */
      public Builder setActionLabelBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        // Copies first; the private setter then rejects null or invalid UTF-8.
        instance.setActionLabelBytes(value);
        return this;
      }

      /**
       * <code>.Image icon = 6;</code>
       */
      @Override
      public boolean hasIcon() {
        // True only once an icon has been set, merged or parsed.
        return instance.hasIcon();
      }
      /**
       * <code>.Image icon = 6;</code>
       */
      @Override
      public Image getIcon() {
        // Returns Image's default instance when unset.
        return instance.getIcon();
      }
      /**
       * <code>.Image icon = 6;</code>
       */
      public Builder setIcon(Image value) {
        copyOnWrite();
        // Replaces any earlier icon completely; use mergeIcon to combine.
        instance.setIcon(value);
        return this;
        }
      /**
       * <code>.Image icon = 6;</code>
       */
      public Builder setIcon(
          Image.Builder builderForValue) {
        copyOnWrite();
        // Builds the passed builder now, so later changes to it don't reach this builder.
        instance.setIcon(builderForValue);
        return this;
      }
      /**
       * <code>.Image icon = 6;</code>
       */
      public Builder mergeIcon(Image value) {
        copyOnWrite();
        // Combines with any present icon; see the private mergeIcon.
        instance.mergeIcon(value);
        return this;
      }
      /**
       * <code>.Image icon = 6;</code>
       */
      public Builder clearIcon() {  copyOnWrite();
        // Clears presence as well as the value.
        instance.clearIcon();
        return this;
      }

      /**
       * <code>string description = 7;</code>
       */
      @Override
      public String getDescription() {
        // Reads the builder's current working value.
        return instance.getDescription();
      }
      /**
       * <code>string description = 7;</code>
       */
      @Override
      public com.google.protobuf.ByteString
          getDescriptionBytes() {
        return instance.getDescriptionBytes();
      }
      /**
       * <code>string description = 7;</code>
       */
      public Builder setDescription(
          String value) {
        copyOnWrite();
        // Copies first, then delegates to the null-checking private setter.
        instance.setDescription(value);
        return this;
      }
      /**
       * <code>string description = 7;</code>
       */
      public Builder clearDescription() {
        copyOnWrite();
        // Resets the working copy's description to "".
        instance.clearDescription();
        return this;
      }
      /**
       * <code>string description = 7;</code>
       */
      public Builder setDescriptionBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        // Copies first; the private setter then rejects null or invalid UTF-8.
        instance.setDescriptionBytes(value);
        return this;
      }
    }
    /**
     * Per-type operations for the runtime, following the same pattern as Achievement's
     * dynamicMethod. Here the merge and parse steps also recurse into the two nested message
     * fields.
     */
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new LifelogPointAction();
        }
        case IS_INITIALIZED: {
          // No required fields, so this type always counts as initialized.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // No repeated fields, so there is no list to freeze; the nested message fields are not
          // touched here.
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          LifelogPointAction other = (LifelogPointAction) arg1;
          // Empty counts as absent, so a merge never replaces a non-empty string with an empty
          // one. Example: this "Walk" merged with other "" stays "Walk".
          title_ = visitor.visitString(!title_.isEmpty(), title_,
              !other.title_.isEmpty(), other.title_);
          type_ = visitor.visitString(!type_.isEmpty(), type_,
              !other.type_.isEmpty(), other.type_);
          dataSourceType_ = visitor.visitString(!dataSourceType_.isEmpty(), dataSourceType_,
              !other.dataSourceType_.isEmpty(), other.dataSourceType_);
          // For a merge, two present messages are merged recursively; if only one side is present,
          // that one is taken.
          achievement_ = visitor.visitMessage(achievement_, other.achievement_);
          actionLabel_ = visitor.visitString(!actionLabel_.isEmpty(), actionLabel_,
              !other.actionLabel_.isEmpty(), other.actionLabel_);
          icon_ = visitor.visitMessage(icon_, other.icon_);
          description_ = visitor.visitString(!description_.isEmpty(), description_,
              !other.description_.isEmpty(), other.description_);
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
          }
          return this;
        }
        // Fills this instance from the stream. Strings overwrite earlier values of the same tag,
        // and nested messages are merged into earlier ones.
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry = (com.google.protobuf.ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              // 0 means end of input, or the end of this message's length limit when it is read as
              // a nested field.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  // Unknown or mismatched tags are skipped and their data dropped; an end-group
                  // tag stops the loop.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                case 10: {
                  // readStringRequireUtf8 throws InvalidProtocolBufferException on invalid UTF-8,
                  // which ends the whole parse.
                  String s = input.readStringRequireUtf8();

                  title_ = s;
                  break;
                }
                case 18: {
                  String s = input.readStringRequireUtf8();

                  type_ = s;
                  break;
                }
                case 26: {
                  String s = input.readStringRequireUtf8();

                  dataSourceType_ = s;
                  break;
                }
                // A second occurrence of field 4 is merged into the first instead of replacing it,
                // as the protobuf format requires for singular message fields. Example: one field
                // 4 carrying current=3, then another carrying max=10, gives current=3,max=10.
                case 34: {
                  Achievement.Builder subBuilder = null;
                  // Captures the existing value as a builder before readMessage overwrites the
                  // field.
                  if (achievement_ != null) {
                    subBuilder = achievement_.toBuilder();
                  }
                  // readMessage limits reading to the field's length prefix, so the nested parse
                  // stops at its end.
                  achievement_ = input.readMessage(Achievement.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(achievement_);
                    // buildPartial produces the merged instance that replaces the freshly read
                    // one.
                    achievement_ = subBuilder.buildPartial();
                  }

                  break;
                }
                case 42: {
                  String s = input.readStringRequireUtf8();

                  actionLabel_ = s;
                  break;
                }
                // Field 6 with wire type 2 is merged into any earlier icon, on the same rule as
                // tag 34.
                case 50: {
                  Image.Builder subBuilder = null;
                  if (icon_ != null) {
                    subBuilder = icon_.toBuilder();
                  }
                  // The nested read is limited to the icon's own length prefix.
                  icon_ = input.readMessage(Image.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(icon_);
                    icon_ = subBuilder.buildPartial();
                  }

                  break;
                }
                case 58: {
                  String s = input.readStringRequireUtf8();

                  description_ = s;
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Wrapped so the checked exception can leave dynamicMethod; the partly filled instance
            // rides along as the unfinished message.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            // Other I/O errors become InvalidProtocolBufferException first, so callers see one
            // exception type.
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          } finally {
          }
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          // Also the fall-through target after parsing; the parsed values are already stored in
          // this.
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking on the volatile PARSER, so one parser is created per class even
          // under concurrent first use.
          if (PARSER == null) {    synchronized (LifelogPointAction.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<LifelogPointAction>(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      // Reached for any operation this type does not handle.
      throw new UnsupportedOperationException();
    }


    private static final LifelogPointAction DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new LifelogPointAction();
      // Runs MAKE_IMMUTABLE before the instance is shared; for this type it changes nothing.
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static LifelogPointAction getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<LifelogPointAction> PARSER;

    public static com.google.protobuf.Parser<LifelogPointAction> parser() {
      // Shared parser obtained through GET_PARSER.
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read view shared by LifelogPointActions and its Builder. The repeated field is exposed as a
   * whole list, by index and as a count.
   */
  public interface LifelogPointActionsOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     * 対象となるライフログの名称
     * </pre>
     *
     * <code>string title = 1;</code>
     */
    String getTitle();
    /**
     * <pre>
     * 対象となるライフログの名称
     * </pre>
     *
     * <code>string title = 1;</code>
     */
    com.google.protobuf.ByteString
        getTitleBytes();

    /**
     * <pre>
     * 対象となるライフログの説明文
     * </pre>
     *
     * <code>string description = 2;</code>
     */
    String getDescription();
    /**
     * <pre>
     * 対象となるライフログの説明文
     * </pre>
     *
     * <code>string description = 2;</code>
     */
    com.google.protobuf.ByteString
        getDescriptionBytes();

    /**
     * <pre>
     * ライフログで設定されたキャプション
     * </pre>
     *
     * <code>string caption = 3;</code>
     */
    String getCaption();
    /**
     * <pre>
     * ライフログで設定されたキャプション
     * </pre>
     *
     * <code>string caption = 3;</code>
     */
    com.google.protobuf.ByteString
        getCaptionBytes();

    /**
     * <pre>
     * 指定した全てのライフログを達成していればtrue
     * </pre>
     *
     * <code>bool hasAchievedAll = 4;</code>
     */
    boolean getHasAchievedAll();

    /**
     * <pre>
     * 達成状況のメッセージ
     * </pre>
     *
     * <code>string achievementText = 5;</code>
     */
    String getAchievementText();
    /**
     * <pre>
     * 達成状況のメッセージ
     * </pre>
     *
     * <code>string achievementText = 5;</code>
     */
    com.google.protobuf.ByteString
        getAchievementTextBytes();

    /**
     * <code>repeated .LifelogPointAction actions = 6;</code>
     */
    java.util.List<LifelogPointAction>
        getActionsList();
    /**
     * <code>repeated .LifelogPointAction actions = 6;</code>
     */
    LifelogPointAction getActions(int index);
    /**
     * <code>repeated .LifelogPointAction actions = 6;</code>
     */
    int getActionsCount();
  }
  /**
   * <pre>
   * ライフログに対応した設定
   * </pre>
   *
   * Protobuf type {@code LifelogPointActions}
   */
  public  static final class LifelogPointActions extends
      com.google.protobuf.GeneratedMessageLite<
          LifelogPointActions, LifelogPointActions.Builder> implements
      LifelogPointActionsOrBuilder {
    /**
     * Strings start as "" and actions_ as the shared immutable empty list, which is copied on the
     * first change.
     */
    private LifelogPointActions() {
      title_ = "";
      description_ = "";
      caption_ = "";
      achievementText_ = "";
      actions_ = emptyProtobufList();
    }
    private int bitField0_;
    /**
     * Length-delimited field 1, tag byte 10.
     */
    public static final int TITLE_FIELD_NUMBER = 1;
    private String title_;
    /**
     * <pre>
     * 対象となるライフログの名称
     * </pre>
     *
     * <code>string title = 1;</code>
     */
    @Override
    public String getTitle() {
      // Returns "" when unset.
      return title_;
    }
    /**
     * <pre>
     * 対象となるライフログの名称
     * </pre>
     *
     * <code>string title = 1;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getTitleBytes() {
      // Encodes to UTF-8 afresh on each call.
      return com.google.protobuf.ByteString.copyFromUtf8(title_);
    }
    /**
     * <pre>
     * 対象となるライフログの名称
     * </pre>
     *
     * <code>string title = 1;</code>
     */
    private void setTitle(
        String value) {
      // Null is rejected; use "" or clearTitle to unset.
      if (value == null) {
    throw new NullPointerException();
  }
  
      title_ = value;
    }
    /**
     * <pre>
     * 対象となるライフログの名称
     * </pre>
     *
     * <code>string title = 1;</code>
     */
    private void clearTitle() {
      
      // Resets to "", the default instance's value.
      title_ = getDefaultInstance().getTitle();
    }
    /**
     * <pre>
     * 対象となるライフログの名称
     * </pre>
     *
     * <code>string title = 1;</code>
     */
    private void setTitleBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Invalid UTF-8 is rejected before the field changes.
  checkByteStringIsUtf8(value);
      title_ = value.toStringUtf8();
    }

    /**
     * Length-delimited field 2, tag byte 18.
     */
    public static final int DESCRIPTION_FIELD_NUMBER = 2;
    private String description_;
    /**
     * <pre>
     * 対象となるライフログの説明文
     * </pre>
     *
     * <code>string description = 2;</code>
     */
    @Override
    public String getDescription() {
      return description_;
    }
    /**
     * <pre>
     * 対象となるライフログの説明文
     * </pre>
     *
     * <code>string description = 2;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getDescriptionBytes() {
      // Encodes to UTF-8 afresh on each call.
      return com.google.protobuf.ByteString.copyFromUtf8(description_);
    }
    /**
     * <pre>
     * 対象となるライフログの説明文
     * </pre>
     *
     * <code>string description = 2;</code>
     */
    private void setDescription(
        String value) {
      // Null is rejected; use "" or clearDescription to unset.
      if (value == null) {
    throw new NullPointerException();
  }
  
      description_ = value;
    }
    /**
     * <pre>
     * 対象となるライフログの説明文
     * </pre>
     *
     * <code>string description = 2;</code>
     */
    private void clearDescription() {
      
      // Resets to "", the default instance's value.
      description_ = getDefaultInstance().getDescription();
    }
    /**
     * <pre>
     * 対象となるライフログの説明文
     * </pre>
     *
     * <code>string description = 2;</code>
     */
    private void setDescriptionBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Invalid UTF-8 is rejected before the field changes.
  checkByteStringIsUtf8(value);
      description_ = value.toStringUtf8();
    }

    /**
     * Length-delimited field 3, tag byte 26.
     */
    public static final int CAPTION_FIELD_NUMBER = 3;
    private String caption_;
    /**
     * <pre>
     * ライフログで設定されたキャプション
     * </pre>
     *
     * <code>string caption = 3;</code>
     */
    @Override
    public String getCaption() {
      return caption_;
    }
    /**
     * <pre>
     * ライフログで設定されたキャプション
     * </pre>
     *
     * <code>string caption = 3;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getCaptionBytes() {
      // Encodes to UTF-8 afresh on each call.
      return com.google.protobuf.ByteString.copyFromUtf8(caption_);
    }
    /**
     * <pre>
     * ライフログで設定されたキャプション
     * </pre>
     *
     * <code>string caption = 3;</code>
     */
    private void setCaption(
        String value) {
      // Null is rejected; use "" or clearCaption to unset.
      if (value == null) {
    throw new NullPointerException();
  }
  
      caption_ = value;
    }
    /**
     * <pre>
     * ライフログで設定されたキャプション
     * </pre>
     *
     * <code>string caption = 3;</code>
     */
    private void clearCaption() {
      
      // Resets to "", the default instance's value.
      caption_ = getDefaultInstance().getCaption();
    }
    /**
     * <pre>
     * ライフログで設定されたキャプション
     * </pre>
     *
     * <code>string caption = 3;</code>
     */
    private void setCaptionBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Invalid UTF-8 is rejected before the field changes.
  checkByteStringIsUtf8(value);
      caption_ = value.toStringUtf8();
    }

    /**
     * Varint field 4, tag byte 32.
     */
    public static final int HASACHIEVEDALL_FIELD_NUMBER = 4;
    /**
     * Stored as sent; nothing here checks it against the achieved flags of the entries in
     * actions_.
     */
    private boolean hasAchievedAll_;
    /**
     * <pre>
     * 指定した全てのライフログを達成していればtrue
     * </pre>
     *
     * <code>bool hasAchievedAll = 4;</code>
     */
    @Override
    public boolean getHasAchievedAll() {
      return hasAchievedAll_;
    }
    /**
     * <pre>
     * 指定した全てのライフログを達成していればtrue
     * </pre>
     *
     * <code>bool hasAchievedAll = 4;</code>
     */
    private void setHasAchievedAll(boolean value) {
      
      // Only true reaches the wire; false is the omitted default.
      hasAchievedAll_ = value;
    }
    /**
     * <pre>
     * 指定した全てのライフログを達成していればtrue
     * </pre>
     *
     * <code>bool hasAchievedAll = 4;</code>
     */
    private void clearHasAchievedAll() {
      
      hasAchievedAll_ = false;
    }

    /**
     * Length-delimited field 5, tag byte 42.
     */
    public static final int ACHIEVEMENTTEXT_FIELD_NUMBER = 5;
    private String achievementText_;
    /**
     * <pre>
     * 達成状況のメッセージ
     * </pre>
     *
     * <code>string achievementText = 5;</code>
     */
    @Override
    public String getAchievementText() {
      return achievementText_;
    }
    /**
     * <pre>
     * 達成状況のメッセージ
     * </pre>
     *
     * <code>string achievementText = 5;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getAchievementTextBytes() {
      // Encodes to UTF-8 afresh on each call.
      return com.google.protobuf.ByteString.copyFromUtf8(achievementText_);
    }
    /**
     * <pre>
     * 達成状況のメッセージ
     * </pre>
     *
     * <code>string achievementText = 5;</code>
     */
    private void setAchievementText(
        String value) {
      // Null is rejected; use "" or clearAchievementText to unset.
      if (value == null) {
    throw new NullPointerException();
  }
  
      achievementText_ = value;
    }
    /**
     * <pre>
     * 達成状況のメッセージ
     * </pre>
     *
     * <code>string achievementText = 5;</code>
     */
    private void clearAchievementText() {
      
      // Resets to "", the default instance's value.
      achievementText_ = getDefaultInstance().getAchievementText();
    }
    /**
     * <pre>
     * 達成状況のメッセージ
     * </pre>
     *
     * <code>string achievementText = 5;</code>
     */
    private void setAchievementTextBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Invalid UTF-8 is rejected before the field changes.
  checkByteStringIsUtf8(value);
      achievementText_ = value.toStringUtf8();
    }

    /**
     * Repeated message field 6, tag byte 50. Each element is written as its own tag-50 record.
     */
    public static final int ACTIONS_FIELD_NUMBER = 6;
    /**
     * ProtobufList reports through isModifiable whether it may be changed, which drives the
     * copy-on-first-write below.
     */
    private com.google.protobuf.Internal.ProtobufList<LifelogPointAction> actions_;
    /**
     * <code>repeated .LifelogPointAction actions = 6;</code>
     */
    @Override
    public java.util.List<LifelogPointAction> getActionsList() {
      // Returns the internal list itself. On a built message it has been frozen by makeImmutable,
      // but on a builder's working instance it may still be modifiable, which is why
      // Builder.getActionsList wraps it.
      return actions_;
    }
    /**
     * <code>repeated .LifelogPointAction actions = 6;</code>
     */
    public java.util.List<? extends LifelogPointActionOrBuilder>
        getActionsOrBuilderList() {
      // The same list, typed for callers that accept the read-only interface.
      return actions_;
    }
    /**
     * <code>repeated .LifelogPointAction actions = 6;</code>
     */
    @Override
    public int getActionsCount() {
      // 0 for a fresh or cleared message.
      return actions_.size();
    }
    /**
     * <code>repeated .LifelogPointAction actions = 6;</code>
     */
    @Override
    public LifelogPointAction getActions(int index) {
      // Throws IndexOutOfBoundsException for an index outside 0 to count-1.
      return actions_.get(index);
    }
    /**
     * <code>repeated .LifelogPointAction actions = 6;</code>
     */
    public LifelogPointActionOrBuilder getActionsOrBuilder(
        int index) {
      return actions_.get(index);
    }
    /**
     * Copy-on-first-write for the list. The shared empty list and any list frozen by makeImmutable
     * report isModifiable as false, so they are replaced with a mutable copy before any change.
     * Example: a fresh working instance holds the empty list; the first addActions copies it (size
     * 0) and then adds, giving size 1.
     */
    private void ensureActionsIsMutable() {
      com.google.protobuf.Internal.ProtobufList<LifelogPointAction> tmp = actions_;
      if (!tmp.isModifiable()) {
        actions_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    /**
     * <code>repeated .LifelogPointAction actions = 6;</code>
     */
    private void setActions(
        int index, LifelogPointAction value) {
      value.getClass();  // minimal bytecode null check
      ensureActionsIsMutable();
      // set replaces an existing slot, so setActions(0, x) on an empty list throws
      // IndexOutOfBoundsException.
      actions_.set(index, value);
    }
    /**
     * <code>repeated .LifelogPointAction actions = 6;</code>
     */
    private void setActions(
        int index, LifelogPointAction.Builder builderForValue) {
      ensureActionsIsMutable();
      // Builds the given builder now and stores the result at index.
      actions_.set(index, builderForValue.build());
    }
    /**
     * <code>repeated .LifelogPointAction actions = 6;</code>
     */
    private void addActions(LifelogPointAction value) {
      value.getClass();  // minimal bytecode null check
      ensureActionsIsMutable();
      // Appends to the end, after any elements already present.
      actions_.add(value);
    }
    /**
     * <code>repeated .LifelogPointAction actions = 6;</code>
     */
    private void addActions(
        int index, LifelogPointAction value) {
      value.getClass();  // minimal bytecode null check
      ensureActionsIsMutable();
      // Inserts and shifts later entries right; index may equal the size to append.
      actions_.add(index, value);
    }
    /**
     * <code>repeated .LifelogPointAction actions = 6;</code>
     */
    private void addActions(
        LifelogPointAction.Builder builderForValue) {
      ensureActionsIsMutable();
      // Builds the given builder now and appends the result.
      actions_.add(builderForValue.build());
    }
    /**
     * <code>repeated .LifelogPointAction actions = 6;</code>
     */
    private void addActions(
        int index, LifelogPointAction.Builder builderForValue) {
      ensureActionsIsMutable();
      // Builds the given builder now and inserts it, shifting later entries right.
      actions_.add(index, builderForValue.build());
    }
    /**
     * <code>repeated .LifelogPointAction actions = 6;</code>
     */
    private void addAllActions(
        Iterable<? extends LifelogPointAction> values) {
      // Appends every element of values in iteration order after the existing entries.
      ensureActionsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, actions_);
    }
    /**
     * <code>repeated .LifelogPointAction actions = 6;</code>
     */
    private void clearActions() {
      // Replaces the list instead of clearing it in place, so a list previously returned by
      // getActionsList keeps its elements.
      actions_ = emptyProtobufList();
    }
    /**
     * <code>repeated .LifelogPointAction actions = 6;</code>
     */
    private void removeActions(int index) {
      // Removes the entry and shifts later ones left; an index out of range throws.
      ensureActionsIsMutable();
      actions_.remove(index);
    }

    /**
     * Writes the five scalar and string fields when they differ from their defaults, then one
     * record per action.
     */
    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (!title_.isEmpty()) {
        output.writeString(1, getTitle());
      }
      if (!description_.isEmpty()) {
        output.writeString(2, getDescription());
      }
      if (!caption_.isEmpty()) {
        output.writeString(3, getCaption());
      }
      if (hasAchievedAll_) {
        output.writeBool(4, hasAchievedAll_);
      }
      if (!achievementText_.isEmpty()) {
        output.writeString(5, getAchievementText());
      }
      // Each element goes out under tag 50 in list order, and parsing appends in read order, so
      // element order survives a round trip. An empty list writes nothing.
      for (int i = 0; i < actions_.size(); i++) {
        output.writeMessage(6, actions_.get(i));
      }
    }

    /**
     * Example: title "Steps" costs 1+1+5 = 7 bytes, hasAchievedAll=true costs 2, and two actions
     * with 6-byte and 0-byte bodies cost 1+1+6 = 8 and 1+1+0 = 2. The total is 19.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // Cached count; valid because a built message's list is frozen.
      if (size != -1) return size;

      size = 0;
      if (!title_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getTitle());
      }
      if (!description_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getDescription());
      }
      if (!caption_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(3, getCaption());
      }
      if (hasAchievedAll_) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(4, hasAchievedAll_);
      }
      if (!achievementText_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(5, getAchievementText());
      }
      // Every element counts a tag, a length varint and its body, even when that body is empty.
      for (int i = 0; i < actions_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(6, actions_.get(i));
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parses from a ByteString by handing it to the runtime with DEFAULT_INSTANCE as the template.
     */
    public static LifelogPointActions parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static LifelogPointActions parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * An empty array yields empty strings, false and an empty actions list.
     */
    public static LifelogPointActions parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static LifelogPointActions parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Consumes the whole stream as one message.
     */
    public static LifelogPointActions parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static LifelogPointActions parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads one length-prefixed message; returns null if the stream is already at its end.
     */
    public static LifelogPointActions parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static LifelogPointActions parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads from the stream's current position up to tag 0 or an end-group tag.
     */
    public static LifelogPointActions parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static LifelogPointActions parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts from an empty working copy of the default instance.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(LifelogPointActions prototype) {
      // Merging into an empty builder copies prototype's strings and flag and appends all of its
      // actions.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * <pre>
     * ライフログに対応した設定
     * </pre>
     *
     * Protobuf type {@code LifelogPointActions}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          LifelogPointActions, Builder> implements
        LifelogPointActionsOrBuilder {
      // Construct using LifelogPointActions.newBuilder()
      private Builder() {
        // The runtime builder creates its working instance from DEFAULT_INSTANCE.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       * 対象となるライフログの名称
       * </pre>
       *
       * <code>string title = 1;</code>
       */
      @Override
      public String getTitle() {
        // Reads the builder's current working value.
        return instance.getTitle();
      }
      /**
       * <pre>
       * 対象となるライフログの名称
       * </pre>
       *
       * <code>string title = 1;</code>
       */
      @Override
      public com.google.protobuf.ByteString
          getTitleBytes() {
        return instance.getTitleBytes();
      }
      /**
       * <pre>
       * 対象となるライフログの名称
       * </pre>
       *
       * <code>string title = 1;</code>
       */
      public Builder setTitle(
          String value) {
        copyOnWrite();
        // Copies first, then delegates to the null-checking private setter.
        instance.setTitle(value);
        return this;
      }
      /**
       * <pre>
       * 対象となるライフログの名称
       * </pre>
       *
       * <code>string title = 1;</code>
       */
      public Builder clearTitle() {
        copyOnWrite();
        // Resets the working copy's title to "".
        instance.clearTitle();
        return this;
      }
      /**
       * <pre>
       * 対象となるライフログの名称
       * </pre>
       *
       * <code>string title = 1;</code>
       */
      public Builder setTitleBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        // Copies first; the private setter then rejects null or invalid UTF-8.
        instance.setTitleBytes(value);
        return this;
      }

      /**
       * <pre>
       * 対象となるライフログの説明文
       * </pre>
       *
       * <code>string description = 2;</code>
       */
      @Override
      public String getDescription() {
        // Reads the builder's current working value.
        return instance.getDescription();
      }
      /**
       * <pre>
       * 対象となるライフログの説明文
       * </pre>
       *
       * <code>string description = 2;</code>
       */
      @Override
      public com.google.protobuf.ByteString
          getDescriptionBytes() {
        return instance.getDescriptionBytes();
      }
      /**
       * <pre>
       * 対象となるライフログの説明文
       * </pre>
       *
       * <code>string description = 2;</code>
       */
      public Builder setDescription(
          String value) {
        copyOnWrite();
        // Copies first, then delegates to the null-checking private setter.
        instance.setDescription(value);
        return this;
      }
      /**
       * <pre>
       * 対象となるライフログの説明文
       * </pre>
       *
       * <code>string description = 2;</code>
       */
      public Builder clearDescription() {
        copyOnWrite();
        // Resets the working copy's description to "".
        instance.clearDescription();
        return this;
      }
      /**
       * <pre>
       * 対象となるライフログの説明文
       * </pre>
       *
       * <code>string description = 2;</code>
       */
      public Builder setDescriptionBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        // Copies first; the private setter then rejects null or invalid UTF-8.
        instance.setDescriptionBytes(value);
        return this;
      }

      /**
       * <pre>
       * ライフログで設定されたキャプション
       * </pre>
       *
       * <code>string caption = 3;</code>
       */
      @Override
      public String getCaption() {
        // Reads the builder's current working value.
        return instance.getCaption();
      }
      /**
       * <pre>
       * ライフログで設定されたキャプション
       * </pre>
       *
       * <code>string caption = 3;</code>
       */
      @Override
      public com.google.protobuf.ByteString
          getCaptionBytes() {
        return instance.getCaptionBytes();
      }
      /**
       * <pre>
       * ライフログで設定されたキャプション
       * </pre>
       *
       * <code>string caption = 3;</code>
       */
      public Builder setCaption(
          String value) {
        copyOnWrite();
        // Copies first, then delegates to the null-checking private setter.
        instance.setCaption(value);
        return this;
      }
      /**
       * <pre>
       * ライフログで設定されたキャプション
       * </pre>
       *
       * <code>string caption = 3;</code>
       */
      public Builder clearCaption() {
        copyOnWrite();
        // Resets the working copy's caption to "".
        instance.clearCaption();
        return this;
      }
      /**
       * <pre>
       * ライフログで設定されたキャプション
       * </pre>
       *
       * <code>string caption = 3;</code>
       */
      public Builder setCaptionBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        // Copies first; the private setter then rejects null or invalid UTF-8.
        instance.setCaptionBytes(value);
        return this;
      }

      /**
       * <pre>
       * 指定した全てのライフログを達成していればtrue
       * </pre>
       *
       * <code>bool hasAchievedAll = 4;</code>
       */
      @Override
      public boolean getHasAchievedAll() {
        // Reads the builder's current working value.
        return instance.getHasAchievedAll();
      }
      /**
       * <pre>
       * 指定した全てのライフログを達成していればtrue
       * </pre>
       *
       * <code>bool hasAchievedAll = 4;</code>
       */
      public Builder setHasAchievedAll(boolean value) {
        copyOnWrite();
        // Stored as given; the builder does not derive it from the actions list.
        instance.setHasAchievedAll(value);
        return this;
      }
      /**
       * <pre>
       * 指定した全てのライフログを達成していればtrue
       * </pre>
       *
       * <code>bool hasAchievedAll = 4;</code>
       */
      public Builder clearHasAchievedAll() {
        copyOnWrite();
        // Resets the flag to false on the working copy.
        instance.clearHasAchievedAll();
        return this;
      }

      /**
       * <pre>
       * 達成状況のメッセージ
       * </pre>
       *
       * <code>string achievementText = 5;</code>
       */
      @Override
      public String getAchievementText() {
        // Reads the builder's current working value.
        return instance.getAchievementText();
      }
      /**
       * <pre>
       * 達成状況のメッセージ
       * </pre>
       *
       * <code>string achievementText = 5;</code>
       */
      @Override
      public com.google.protobuf.ByteString
          getAchievementTextBytes() {
        return instance.getAchievementTextBytes();
      }
      /**
       * <pre>
       * 達成状況のメッセージ
       * </pre>
       *
       * <code>string achievementText = 5;</code>
       */
      public Builder setAchievementText(
          String value) {
        copyOnWrite();
        // Copies first, then delegates to the null-checking private setter.
        instance.setAchievementText(value);
        return this;
      }
      /**
       * <pre>
       * 達成状況のメッセージ
       * </pre>
       *
       * <code>string achievementText = 5;</code>
       */
      public Builder clearAchievementText() {
        copyOnWrite();
        // Resets the working copy's achievementText to "".
        instance.clearAchievementText();
        return this;
      }
      /**
       * <pre>
       * 達成状況のメッセージ
       * </pre>
       *
       * <code>string achievementText = 5;</code>
       */
      public Builder setAchievementTextBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        // Copies first; the private setter then rejects null or invalid UTF-8.
        instance.setAchievementTextBytes(value);
        return this;
      }

      /**
       * <code>repeated .LifelogPointAction actions = 6;</code>
       */
      @Override
      public java.util.List<LifelogPointAction> getActionsList() {
        // Wrapped so a caller can't add to the working list directly, which would skip copyOnWrite
        // and could change a message already returned by build().
        return java.util.Collections.unmodifiableList(
            instance.getActionsList());
      }
      /**
       * <code>repeated .LifelogPointAction actions = 6;</code>
       */
      @Override
      public int getActionsCount() {
        // Count in the current working copy.
        return instance.getActionsCount();
      }/**
       * <code>repeated .LifelogPointAction actions = 6;</code>
       */
      @Override
      public LifelogPointAction getActions(int index) {
        // Reads by index from the working copy; out-of-range indexes throw.
        return instance.getActions(index);
      }
      /**
       * <code>repeated .LifelogPointAction actions = 6;</code>
       */
      public Builder setActions(
          int index, LifelogPointAction value) {
        copyOnWrite();
        // Copies first; the private method then checks value for null and the index against the
        // list size.
        instance.setActions(index, value);
        return this;
      }
      /**
       * <code>repeated .LifelogPointAction actions = 6;</code>
       */
      public Builder setActions(
          int index, LifelogPointAction.Builder builderForValue) {
        copyOnWrite();
        // Copies first; the passed builder is built at once.
        instance.setActions(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated .LifelogPointAction actions = 6;</code>
       */
      public Builder addActions(LifelogPointAction value) {
        copyOnWrite();
        // Copies first, then appends; null is rejected in the private method.
        instance.addActions(value);
        return this;
      }
      /**
       * <code>repeated .LifelogPointAction actions = 6;</code>
       */
      public Builder addActions(
          int index, LifelogPointAction value) {
        copyOnWrite();
        // Copies first, then inserts at index, shifting later entries.
        instance.addActions(index, value);
        return this;
      }
      /**
       * <code>repeated .LifelogPointAction actions = 6;</code>
       */
      public Builder addActions(
          LifelogPointAction.Builder builderForValue) {
        copyOnWrite();
        // Copies first, then appends the built result of the passed builder.
        instance.addActions(builderForValue);
        return this;
      }
      /**
       * <code>repeated .LifelogPointAction actions = 6;</code>
       */
      public Builder addActions(
          int index, LifelogPointAction.Builder builderForValue) {
        copyOnWrite();
        // Copies first, then inserts the built result at index.
        instance.addActions(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated .LifelogPointAction actions = 6;</code>
       */
      public Builder addAllActions(
          Iterable<? extends LifelogPointAction> values) {
        copyOnWrite();
        // Copies first, then appends all values in iteration order.
        instance.addAllActions(values);
        return this;
      }
      /**
       * <code>repeated .LifelogPointAction actions = 6;</code>
       */
      public Builder clearActions() {
        copyOnWrite();
        // Copies first, then swaps in the shared empty list.
        instance.clearActions();
        return this;
      }
      /**
       * <code>repeated .LifelogPointAction actions = 6;</code>
       */
      public Builder removeActions(int index) {
        copyOnWrite();
        // Copies first, then removes the entry at index.
        instance.removeActions(index);
        return this;
      }
    }
    /**
     * Per-type operations for the runtime. Unlike the two types above, this one owns a repeated
     * field, so freezing and merging also handle the list.
     */
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new LifelogPointActions();
        }
        case IS_INITIALIZED: {
          // No required fields, so this type always counts as initialized.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Freezes the list so the List returned by a built message's getActionsList refuses
          // changes; the elements are not visited here.
          actions_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          LifelogPointActions other = (LifelogPointActions) arg1;
          // Non-empty strings from other win; empty ones leave this message's value in place.
          title_ = visitor.visitString(!title_.isEmpty(), title_,
              !other.title_.isEmpty(), other.title_);
          description_ = visitor.visitString(!description_.isEmpty(), description_,
              !other.description_.isEmpty(), other.description_);
          caption_ = visitor.visitString(!caption_.isEmpty(), caption_,
              !other.caption_.isEmpty(), other.caption_);
          // The flag is its own presence marker, so a merge can set it to true but never clear it.
          hasAchievedAll_ = visitor.visitBoolean(hasAchievedAll_, hasAchievedAll_, other.hasAchievedAll_, other.hasAchievedAll_);
          achievementText_ = visitor.visitString(!achievementText_.isEmpty(), achievementText_,
              !other.achievementText_.isEmpty(), other.achievementText_);
          // For a merge, other's elements are appended after this message's, so merging messages
          // with 2 and 3 actions gives 5, in that order.
          actions_ = visitor.visitList(actions_, other.actions_);
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        // Fills this instance from the stream; string and bool tags overwrite earlier values,
        // while each tag-50 record adds one action.
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry = (com.google.protobuf.ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              // 0 means end of input, or the end of this message's length limit when it is nested.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  // Unknown or mismatched tags are skipped and their data dropped; an end-group
                  // tag stops the loop.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                case 10: {
                  // readStringRequireUtf8 throws on invalid UTF-8, which ends the whole parse.
                  String s = input.readStringRequireUtf8();

                  title_ = s;
                  break;
                }
                case 18: {
                  String s = input.readStringRequireUtf8();

                  description_ = s;
                  break;
                }
                case 26: {
                  String s = input.readStringRequireUtf8();

                  caption_ = s;
                  break;
                }
                case 32: {

                  // Any nonzero varint reads as true.
                  hasAchievedAll_ = input.readBool();
                  break;
                }
                case 42: {
                  String s = input.readStringRequireUtf8();

                  achievementText_ = s;
                  break;
                }
                case 50: {
                  // Each occurrence adds one element. The list is copied first if it is the shared
                  // empty list or a frozen one, since neither can be changed.
                  if (!actions_.isModifiable()) {
                    actions_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(actions_);
                  }
                  // readMessage parses one length-limited LifelogPointAction with that type's own
                  // parser.
                  actions_.add(
                      input.readMessage(LifelogPointAction.parser(), extensionRegistry));
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Wrapped so the checked exception can leave dynamicMethod; the partly filled
            // instance, with any actions read so far, rides along as the unfinished message.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            // Other I/O errors become InvalidProtocolBufferException first.
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          } finally {
          }
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          // Also the fall-through target after parsing; the parsed values are already stored in
          // this.
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking on the volatile PARSER ensures a single parser per class.
          if (PARSER == null) {    synchronized (LifelogPointActions.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<LifelogPointActions>(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      // Reached for any operation this type does not handle.
      throw new UnsupportedOperationException();
    }


    /**
     * Shared frozen empty group, returned by LifelogPointActionsResponse.getData when data is
     * unset.
     */
    private static final LifelogPointActions DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new LifelogPointActions();
      // For this type, makeImmutable also freezes the empty actions list.
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static LifelogPointActions getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<LifelogPointActions> PARSER;

    public static com.google.protobuf.Parser<LifelogPointActions> parser() {
      // Shared parser obtained through GET_PARSER.
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read view shared by LifelogPointActionsResponse and its Builder: two optional nested messages
   * and a repeated error list.
   */
  public interface LifelogPointActionsResponseOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     * 実際のデータ
     * </pre>
     *
     * <code>.LifelogPointActions data = 1;</code>
     */
    boolean hasData();
    /**
     * <pre>
     * 実際のデータ
     * </pre>
     *
     * <code>.LifelogPointActions data = 1;</code>
     */
    LifelogPointActions getData();

    /**
     * <pre>
     * エラー発生時のデータ
     * </pre>
     *
     * <code>.ErrorInfo errorInfo = 2;</code>
     */
    boolean hasErrorInfo();
    /**
     * <pre>
     * エラー発生時のデータ
     * </pre>
     *
     * <code>.ErrorInfo errorInfo = 2;</code>
     */
    ErrorInfo getErrorInfo();

    /**
     * <pre>
     * サービス側で発生するエラーのリスト
     * </pre>
     *
     * <code>repeated .BackendError backendErrors = 3;</code>
     */
    java.util.List<BackendError>
        getBackendErrorsList();
    /**
     * <pre>
     * サービス側で発生するエラーのリスト
     * </pre>
     *
     * <code>repeated .BackendError backendErrors = 3;</code>
     */
    BackendError getBackendErrors(int index);
    /**
     * <pre>
     * サービス側で発生するエラーのリスト
     * </pre>
     *
     * <code>repeated .BackendError backendErrors = 3;</code>
     */
    int getBackendErrorsCount();
  }
  /**
   * Protobuf type {@code LifelogPointActionsResponse}
   */
  public  static final class LifelogPointActionsResponse extends
      com.google.protobuf.GeneratedMessageLite<
          LifelogPointActionsResponse, LifelogPointActionsResponse.Builder> implements
      LifelogPointActionsResponseOrBuilder {
    /**
     * Only the repeated list needs an initial value; the two message fields stay null, meaning
     * unset.
     */
    private LifelogPointActionsResponse() {
      backendErrors_ = emptyProtobufList();
    }
    private int bitField0_;
    /**
     * Message field 1, tag byte 1<<3|2 = 10.
     */
    public static final int DATA_FIELD_NUMBER = 1;
    /**
     * Nothing in this class makes data_ and errorInfo_ exclusive: both, either or neither may be
     * set, so readers should test each with its has-method.
     */
    private LifelogPointActions data_;
    /**
     * <pre>
     * 実際のデータ
     * </pre>
     *
     * <code>.LifelogPointActions data = 1;</code>
     */
    @Override
    public boolean hasData() {
      // Distinguishes unset from an empty LifelogPointActions.
      return data_ != null;
    }
    /**
     * <pre>
     * 実際のデータ
     * </pre>
     *
     * <code>.LifelogPointActions data = 1;</code>
     */
    @Override
    public LifelogPointActions getData() {
      // Never returns null; when unset it gives the shared empty LifelogPointActions, whose list
      // is empty and frozen.
      return data_ == null ? LifelogPointActions.getDefaultInstance() : data_;
    }
    /**
     * <pre>
     * 実際のデータ
     * </pre>
     *
     * <code>.LifelogPointActions data = 1;</code>
     */
    private void setData(LifelogPointActions value) {
      value.getClass();  // minimal bytecode null check
      // Stores the given instance itself, not a copy.
      data_ = value;
      
      }
    /**
     * <pre>
     * 実際のデータ
     * </pre>
     *
     * <code>.LifelogPointActions data = 1;</code>
     */
    private void setData(
        LifelogPointActions.Builder builderForValue) {
      // A null builder fails here with NullPointerException when build() is called on it.
      data_ = builderForValue.build();
      
      }
    /**
     * <pre>
     * 実際のデータ
     * </pre>
     *
     * <code>.LifelogPointActions data = 1;</code>
     */
    private void mergeData(LifelogPointActions value) {
      // Merges into a present, non-default value. That keeps non-empty strings from value and
      // appends value's actions after the existing ones, so 2 and 3 actions give 5. Otherwise
      // value replaces the field.
      if (data_ != null &&
          data_ != LifelogPointActions.getDefaultInstance()) {
        data_ =
            LifelogPointActions.newBuilder(data_).mergeFrom(value).buildPartial();
      } else {
        // An unset or default field takes value as it is.
        data_ = value;
      }
      
    }
    /**
     * <pre>
     * 実際のデータ
     * </pre>
     *
     * <code>.LifelogPointActions data = 1;</code>
     */
    private void clearData() {  data_ = null;
      
    }

    /**
     * Message field 2, tag byte 2<<3|2 = 18.
     */
    public static final int ERRORINFO_FIELD_NUMBER = 2;
    private ErrorInfo errorInfo_;
    /**
     * <pre>
     * エラー発生時のデータ
     * </pre>
     *
     * <code>.ErrorInfo errorInfo = 2;</code>
     */
    @Override
    public boolean hasErrorInfo() {
      // Distinguishes unset from an empty ErrorInfo.
      return errorInfo_ != null;
    }
    /**
     * <pre>
     * エラー発生時のデータ
     * </pre>
     *
     * <code>.ErrorInfo errorInfo = 2;</code>
     */
    @Override
    public ErrorInfo getErrorInfo() {
      // Never returns null; when unset it gives ErrorInfo's default instance.
      return errorInfo_ == null ? ErrorInfo.getDefaultInstance() : errorInfo_;
    }
    /**
     * <pre>
     * エラー発生時のデータ
     * </pre>
     *
     * <code>.ErrorInfo errorInfo = 2;</code>
     */
    private void setErrorInfo(ErrorInfo value) {
      value.getClass();  // minimal bytecode null check
      // Stores the given instance itself, not a copy.
      errorInfo_ = value;
      
      }
    /**
     * <pre>
     * エラー発生時のデータ
     * </pre>
     *
     * <code>.ErrorInfo errorInfo = 2;</code>
     */
    private void setErrorInfo(
        ErrorInfo.Builder builderForValue) {
      // Builds the passed builder now, so later changes to it don't reach this field.
      errorInfo_ = builderForValue.build();
      
      }
    /**
     * <pre>
     * エラー発生時のデータ
     * </pre>
     *
     * <code>.ErrorInfo errorInfo = 2;</code>
     */
    private void mergeErrorInfo(ErrorInfo value) {
      // Merges into a present, non-default value field by field; otherwise value replaces the
      // field.
      if (errorInfo_ != null &&
          errorInfo_ != ErrorInfo.getDefaultInstance()) {
        errorInfo_ =
            ErrorInfo.newBuilder(errorInfo_).mergeFrom(value).buildPartial();
      } else {
        errorInfo_ = value;
      }
      
    }
    /**
     * <pre>
     * エラー発生時のデータ
     * </pre>
     *
     * <code>.ErrorInfo errorInfo = 2;</code>
     */
    private void clearErrorInfo() {  errorInfo_ = null;
      
    }

    /**
     * Repeated message field 3, tag byte 3<<3|2 = 26, one record per element.
     */
    public static final int BACKENDERRORS_FIELD_NUMBER = 3;
    /**
     * Starts as the shared empty list and is copied on first change.
     */
    private com.google.protobuf.Internal.ProtobufList<BackendError> backendErrors_;
    /**
     * <pre>
     * サービス側で発生するエラーのリスト
     * </pre>
     *
     * <code>repeated .BackendError backendErrors = 3;</code>
     */
    @Override
    public java.util.List<BackendError> getBackendErrorsList() {
      // Returns the internal list, which is frozen on a built message.
      return backendErrors_;
    }
    /**
     * <pre>
     * サービス側で発生するエラーのリスト
     * </pre>
     *
     * <code>repeated .BackendError backendErrors = 3;</code>
     */
    public java.util.List<? extends BackendErrorOrBuilder>
        getBackendErrorsOrBuilderList() {
      // The same list, typed for callers that accept the read-only interface.
      return backendErrors_;
    }
    /**
     * <pre>
     * サービス側で発生するエラーのリスト
     * </pre>
     *
     * <code>repeated .BackendError backendErrors = 3;</code>
     */
    @Override
    public int getBackendErrorsCount() {
      // 0 when no errors were added or parsed.
      return backendErrors_.size();
    }
    /**
     * <pre>
     * サービス側で発生するエラーのリスト
     * </pre>
     *
     * <code>repeated .BackendError backendErrors = 3;</code>
     */
    @Override
    public BackendError getBackendErrors(int index) {
      // Throws IndexOutOfBoundsException for an index outside 0 to count-1.
      return backendErrors_.get(index);
    }
    /**
     * <pre>
     * サービス側で発生するエラーのリスト
     * </pre>
     *
     * <code>repeated .BackendError backendErrors = 3;</code>
     */
    public BackendErrorOrBuilder getBackendErrorsOrBuilder(
        int index) {
      return backendErrors_.get(index);
    }
    /**
     * Copy-on-first-write: the shared empty list and frozen lists report isModifiable as false and
     * are replaced with a mutable copy before any change.
     */
    private void ensureBackendErrorsIsMutable() {
      com.google.protobuf.Internal.ProtobufList<BackendError> tmp = backendErrors_;
      if (!tmp.isModifiable()) {
        backendErrors_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    /**
     * <pre>
     * サービス側で発生するエラーのリスト
     * </pre>
     *
     * <code>repeated .BackendError backendErrors = 3;</code>
     */
    private void setBackendErrors(
        int index, BackendError value) {
      value.getClass();  // minimal bytecode null check
      ensureBackendErrorsIsMutable();
      // Replaces an existing slot; the index must already exist.
      backendErrors_.set(index, value);
    }
    /**
     * <pre>
     * サービス側で発生するエラーのリスト
     * </pre>
     *
     * <code>repeated .BackendError backendErrors = 3;</code>
     */
    private void setBackendErrors(
        int index, BackendError.Builder builderForValue) {
      ensureBackendErrorsIsMutable();
      // Builds the given builder now and stores the result at index.
      backendErrors_.set(index, builderForValue.build());
    }
    /**
     * <pre>
     * サービス側で発生するエラーのリスト
     * </pre>
     *
     * <code>repeated .BackendError backendErrors = 3;</code>
     */
    private void addBackendErrors(BackendError value) {
      value.getClass();  // minimal bytecode null check
      ensureBackendErrorsIsMutable();
      // Appends after any errors already present.
      backendErrors_.add(value);
    }
    /**
     * <pre>
     * サービス側で発生するエラーのリスト
     * </pre>
     *
     * <code>repeated .BackendError backendErrors = 3;</code>
     */
    private void addBackendErrors(
        int index, BackendError value) {
      value.getClass();  // minimal bytecode null check
      ensureBackendErrorsIsMutable();
      // Inserts and shifts later entries right; index may equal the size to append.
      backendErrors_.add(index, value);
    }
    /**
     * <pre>
     * サービス側で発生するエラーのリスト
     * </pre>
     *
     * <code>repeated .BackendError backendErrors = 3;</code>
     */
    private void addBackendErrors(
        BackendError.Builder builderForValue) {
      ensureBackendErrorsIsMutable();
      // Builds the given builder now and appends the result.
      backendErrors_.add(builderForValue.build());
    }
    /**
     * <pre>
     * サービス側で発生するエラーのリスト
     * </pre>
     *
     * <code>repeated .BackendError backendErrors = 3;</code>
     */
    private void addBackendErrors(
        int index, BackendError.Builder builderForValue) {
      ensureBackendErrorsIsMutable();
      // Builds the given builder now and inserts it at index.
      backendErrors_.add(index, builderForValue.build());
    }
    /**
     * <pre>
     * サービス側で発生するエラーのリスト
     * </pre>
     *
     * <code>repeated .BackendError backendErrors = 3;</code>
     */
    private void addAllBackendErrors(
        Iterable<? extends BackendError> values) {
      ensureBackendErrorsIsMutable();
      // Appends every element of values in iteration order.
      com.google.protobuf.AbstractMessageLite.addAll(
          values, backendErrors_);
    }
    /**
     * <pre>
     * サービス側で発生するエラーのリスト
     * </pre>
     *
     * <code>repeated .BackendError backendErrors = 3;</code>
     */
    private void clearBackendErrors() {
      // Replaces the list instead of clearing it in place, so a list handed out earlier keeps its
      // elements.
      backendErrors_ = emptyProtobufList();
    }
    /**
     * <pre>
     * サービス側で発生するエラーのリスト
     * </pre>
     *
     * <code>repeated .BackendError backendErrors = 3;</code>
     */
    private void removeBackendErrors(int index) {
      ensureBackendErrorsIsMutable();
      // Removes the entry and shifts later ones left; an index out of range throws.
      backendErrors_.remove(index);
    }

    /**
     * Writes data, then errorInfo, then one record per backend error, skipping message fields that
     * are null.
     */
    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (data_ != null) {
        // Written even when data holds no values, as long as it is not null; an empty group costs
        // 2 bytes.
        output.writeMessage(1, getData());
      }
      if (errorInfo_ != null) {
        output.writeMessage(2, getErrorInfo());
      }
      for (int i = 0; i < backendErrors_.size(); i++) {
        // Each error goes out under tag 26 in list order, which parsing preserves.
        output.writeMessage(3, backendErrors_.get(i));
      }
    }

    /**
     * Example: data whose body is 19 bytes costs 1+1+19 = 21. With errorInfo unset and no backend
     * errors, the total is 21.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // Cached count; valid because a built message's fields and list don't change.
      if (size != -1) return size;

      size = 0;
      if (data_ != null) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, getData());
      }
      if (errorInfo_ != null) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, getErrorInfo());
      }
      for (int i = 0; i < backendErrors_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(3, backendErrors_.get(i));
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parses from a ByteString by handing it to the runtime with DEFAULT_INSTANCE as the template.
     */
    public static LifelogPointActionsResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static LifelogPointActionsResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * An empty array yields a response with data and errorInfo unset and no backend errors.
     */
    public static LifelogPointActionsResponse parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static LifelogPointActionsResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Consumes the whole stream as one message.
     */
    public static LifelogPointActionsResponse parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static LifelogPointActionsResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads one length-prefixed message; returns null if the stream is already at its end.
     */
    public static LifelogPointActionsResponse parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static LifelogPointActionsResponse parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads from the stream's current position up to tag 0 or an end-group tag.
     */
    public static LifelogPointActionsResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static LifelogPointActionsResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts from an empty working copy of the default instance.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(LifelogPointActionsResponse prototype) {
      // Merging into an empty builder copies prototype's nested messages and appends its backend
      // errors.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code LifelogPointActionsResponse}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          LifelogPointActionsResponse, Builder> implements
        LifelogPointActionsResponseOrBuilder {
      // Construct using LifelogPointActionsResponse.newBuilder()
      private Builder() {
        // The runtime builder creates its working instance from DEFAULT_INSTANCE.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       * 実際のデータ
       * </pre>
       *
       * <code>.LifelogPointActions data = 1;</code>
       */
      @Override
      public boolean hasData() {
        // True once data has been set, merged or parsed on this builder.
        return instance.hasData();
      }
      /**
       * <pre>
       * 実際のデータ
       * </pre>
       *
       * <code>.LifelogPointActions data = 1;</code>
       */
      @Override
      public LifelogPointActions getData() {
        // Returns the empty LifelogPointActions when unset.
        return instance.getData();
      }
      /**
       * <pre>
       * 実際のデータ
       * </pre>
       *
       * <code>.LifelogPointActions data = 1;</code>
       */
      public Builder setData(LifelogPointActions value) {
        copyOnWrite();
        // Replaces any earlier data completely; use mergeData to combine.
        instance.setData(value);
        return this;
        }
      /**
       * <pre>
       * 実際のデータ
       * </pre>
       *
       * <code>.LifelogPointActions data = 1;</code>
       */
      public Builder setData(
          LifelogPointActions.Builder builderForValue) {
        copyOnWrite();
        // Builds the passed builder now, so later changes to it don't reach this builder.
        instance.setData(builderForValue);
        return this;
      }
      /**
       * <pre>
       * 実際のデータ
       * </pre>
       *
       * <code>.LifelogPointActions data = 1;</code>
       */
      public Builder mergeData(LifelogPointActions value) {
        copyOnWrite();
        // Combines with any present data, appending actions, as the private mergeData describes.
        instance.mergeData(value);
        return this;
      }
      /**
       * <pre>
       * 実際のデータ
       * </pre>
       *
       * <code>.LifelogPointActions data = 1;</code>
       */
      public Builder clearData() {  copyOnWrite();
        // Clears presence as well as the value.
        instance.clearData();
        return this;
      }

      /**
       * <pre>
       * エラー発生時のデータ
       * </pre>
       *
       * <code>.ErrorInfo errorInfo = 2;</code>
       */
      @Override
      public boolean hasErrorInfo() {
        // True once errorInfo has been set, merged or parsed on this builder.
        return instance.hasErrorInfo();
      }
      /**
       * <pre>
       * エラー発生時のデータ
       * </pre>
       *
       * <code>.ErrorInfo errorInfo = 2;</code>
       */
      @Override
      public ErrorInfo getErrorInfo() {
        // Returns ErrorInfo's default instance when unset.
        return instance.getErrorInfo();
      }
      /**
       * <pre>
       * エラー発生時のデータ
       * </pre>
       *
       * <code>.ErrorInfo errorInfo = 2;</code>
       */
      public Builder setErrorInfo(ErrorInfo value) {
        copyOnWrite();
        // Replaces any earlier errorInfo completely; use mergeErrorInfo to combine.
        instance.setErrorInfo(value);
        return this;
        }
      /**
       * <pre>
       * エラー発生時のデータ
       * </pre>
       *
       * <code>.ErrorInfo errorInfo = 2;</code>
       */
      public Builder setErrorInfo(
          ErrorInfo.Builder builderForValue) {
        copyOnWrite();
        // Builds the passed builder now, so later changes to it don't reach this builder.
        instance.setErrorInfo(builderForValue);
        return this;
      }
      /**
       * <pre>
       * エラー発生時のデータ
       * </pre>
       *
       * <code>.ErrorInfo errorInfo = 2;</code>
       */
      public Builder mergeErrorInfo(ErrorInfo value) {
        copyOnWrite();
        // Combines with any present errorInfo field by field.
        instance.mergeErrorInfo(value);
        return this;
      }
      /**
       * <pre>
       * エラー発生時のデータ
       * </pre>
       *
       * <code>.ErrorInfo errorInfo = 2;</code>
       */
      public Builder clearErrorInfo() {  copyOnWrite();
        // Clears presence as well as the value.
        instance.clearErrorInfo();
        return this;
      }

      /**
       * <pre>
       * サービス側で発生するエラーのリスト
       * </pre>
       *
       * <code>repeated .BackendError backendErrors = 3;</code>
       */
      @Override
      public java.util.List<BackendError> getBackendErrorsList() {
        // Wrapped so callers can't change the working list without going through copyOnWrite.
        return java.util.Collections.unmodifiableList(
            instance.getBackendErrorsList());
      }
      /**
       * <pre>
       * サービス側で発生するエラーのリスト
       * </pre>
       *
       * <code>repeated .BackendError backendErrors = 3;</code>
       */
      @Override
      public int getBackendErrorsCount() {
        // Count in the current working copy.
        return instance.getBackendErrorsCount();
      }/**
       * <pre>
       * サービス側で発生するエラーのリスト
       * </pre>
       *
       * <code>repeated .BackendError backendErrors = 3;</code>
       */
      @Override
      public BackendError getBackendErrors(int index) {
        // Reads by index from the working copy; out-of-range indexes throw.
        return instance.getBackendErrors(index);
      }
      /**
       * <pre>
       * サービス側で発生するエラーのリスト
       * </pre>
       *
       * <code>repeated .BackendError backendErrors = 3;</code>
       */
      public Builder setBackendErrors(
          int index, BackendError value) {
        copyOnWrite();
        // Copies first; the private method then checks value for null and the index against the
        // list size.
        instance.setBackendErrors(index, value);
        return this;
      }
      /**
       * <pre>
       * サービス側で発生するエラーのリスト
       * </pre>
       *
       * <code>repeated .BackendError backendErrors = 3;</code>
       */
      public Builder setBackendErrors(
          int index, BackendError.Builder builderForValue) {
        copyOnWrite();
        // Copies first; the passed builder is built at once.
        instance.setBackendErrors(index, builderForValue);
        return this;
      }
      /**
       * <pre>
       * サービス側で発生するエラーのリスト
       * </pre>
       *
       * <code>repeated .BackendError backendErrors = 3;</code>
       */
      public Builder addBackendErrors(BackendError value) {
        copyOnWrite();
        // Copies first, then appends; null is rejected in the private method.
        instance.addBackendErrors(value);
        return this;
      }
      /**
       * <pre>
       * サービス側で発生するエラーのリスト
       * </pre>
       *
       * <code>repeated .BackendError backendErrors = 3;</code>
       */
      public Builder addBackendErrors(
          int index, BackendError value) {
        copyOnWrite();
        // Copies first, then inserts at index.
        instance.addBackendErrors(index, value);
        return this;
      }
      /**
       * <pre>
       * サービス側で発生するエラーのリスト
       * </pre>
       *
       * <code>repeated .BackendError backendErrors = 3;</code>
       */
      public Builder addBackendErrors(
          BackendError.Builder builderForValue) {
        copyOnWrite();
        // Copies first, then appends the built result.
        instance.addBackendErrors(builderForValue);
        return this;
      }
      /**
       * <pre>
       * サービス側で発生するエラーのリスト
       * </pre>
       *
       * <code>repeated .BackendError backendErrors = 3;</code>
       */
      public Builder addBackendErrors(
          int index, BackendError.Builder builderForValue) {
        copyOnWrite();
        // Copies first, then inserts the built result at index.
        instance.addBackendErrors(index, builderForValue);
        return this;
      }
      /**
       * <pre>
       * サービス側で発生するエラーのリスト
       * </pre>
       *
       * <code>repeated .BackendError backendErrors = 3;</code>
       */
      public Builder addAllBackendErrors(
          Iterable<? extends BackendError> values) {
        copyOnWrite();
        // Copies first, then appends all values in iteration order.
        instance.addAllBackendErrors(values);
        return this;
      }
      /**
       * <pre>
       * サービス側で発生するエラーのリスト
       * </pre>
       *
       * <code>repeated .BackendError backendErrors = 3;</code>
       */
      public Builder clearBackendErrors() {
        copyOnWrite();
        // Copies first, then swaps in the shared empty list.
        instance.clearBackendErrors();
        return this;
      }
      /**
       * <pre>
       * サービス側で発生するエラーのリスト
       * </pre>
       *
       * <code>repeated .BackendError backendErrors = 3;</code>
       */
      public Builder removeBackendErrors(int index) {
        copyOnWrite();
        // Copies first, then removes the entry at index.
        instance.removeBackendErrors(index);
        return this;
      }
    }
    /**
     * Per-type operations for the runtime. Merging and parsing here recurse into the nested data
     * and errorInfo messages and append to the error list.
     */
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new LifelogPointActionsResponse();
        }
        case IS_INITIALIZED: {
          // No required fields, so this type always counts as initialized.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Freezes the error list; the nested data and errorInfo messages are not visited here.
          backendErrors_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          LifelogPointActionsResponse other = (LifelogPointActionsResponse) arg1;
          // For a merge, a data value present on both sides is merged recursively, which appends
          // other's actions; if only one side has it, that one is taken.
          data_ = visitor.visitMessage(data_, other.data_);
          errorInfo_ = visitor.visitMessage(errorInfo_, other.errorInfo_);
          // For a merge, other's backend errors are appended after this message's.
          backendErrors_ = visitor.visitList(backendErrors_, other.backendErrors_);
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        // Fills this instance from the stream. Repeated occurrences of field 1 or 2 merge into
        // earlier ones, and each tag-26 record adds one error.
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry = (com.google.protobuf.ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              // 0 means end of input, or the end of this message's length limit when it is nested.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  // Unknown or mismatched tags are skipped and their data dropped; an end-group
                  // tag stops the loop.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // A second field 1 is merged into the first. For example, two data records with
                // one action each give a data value with two actions.
                case 10: {
                  LifelogPointActions.Builder subBuilder = null;
                  // Captures the existing value as a builder before readMessage overwrites the
                  // field.
                  if (data_ != null) {
                    subBuilder = data_.toBuilder();
                  }
                  // The nested parse is limited to the field's length prefix and recurses into
                  // LifelogPointActions' own MERGE_FROM_STREAM.
                  data_ = input.readMessage(LifelogPointActions.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(data_);
                    // buildPartial produces the merged instance that replaces the freshly read
                    // one.
                    data_ = subBuilder.buildPartial();
                  }

                  break;
                }
                case 18: {
                  // Field 2 follows the same merge-on-repeat rule as field 1.
                  ErrorInfo.Builder subBuilder = null;
                  if (errorInfo_ != null) {
                    subBuilder = errorInfo_.toBuilder();
                  }
                  // The nested read is limited to the errorInfo record's own length.
                  errorInfo_ = input.readMessage(ErrorInfo.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(errorInfo_);
                    errorInfo_ = subBuilder.buildPartial();
                  }

                  break;
                }
                case 26: {
                  // The list is copied first if it is the shared empty list or a frozen one.
                  if (!backendErrors_.isModifiable()) {
                    backendErrors_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(backendErrors_);
                  }
                  // Each record adds one BackendError in the order read.
                  backendErrors_.add(
                      input.readMessage(BackendError.parser(), extensionRegistry));
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Wrapped so the checked exception can leave dynamicMethod; the partly filled response
            // rides along as the unfinished message.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            // Other I/O errors become InvalidProtocolBufferException first.
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          } finally {
          }
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          // Also the fall-through target after parsing; the parsed values are already stored in
          // this.
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking on the volatile PARSER ensures a single parser per class.
          if (PARSER == null) {    synchronized (LifelogPointActionsResponse.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<LifelogPointActionsResponse>(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      // Reached for any operation this type does not handle.
      throw new UnsupportedOperationException();
    }


    /**
     * Shared frozen empty response, used as the builder and parser template.
     */
    private static final LifelogPointActionsResponse DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new LifelogPointActionsResponse();
      // makeImmutable freezes the empty backendErrors list before the instance is shared.
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static LifelogPointActionsResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<LifelogPointActionsResponse> PARSER;

    public static com.google.protobuf.Parser<LifelogPointActionsResponse> parser() {
      // Shared parser obtained through GET_PARSER.
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
}
