/*
 * Defines the lite protobuf messages for a per-nutrient intake report. NutrientStatesResponse
 * wraps an optional NutrientStatesData, an optional ErrorInfo and a list of BackendError.
 * NutrientStatesData lists NutrientState entries, and each entry nests an IntakeCondition, a
 * RecommendedRange and two single-member oneofs, an Image icon and an UnusableNutrientItem that
 * may carry an Action. Each message keeps one frozen DEFAULT_INSTANCE, and its Builder calls
 * copyOnWrite before invoking the message's private setters. dynamicMethod serves the runtime's
 * requests: it creates instances and builders, visits fields, parses tags in MERGE_FROM_STREAM and
 * lazily creates one shared parser.
 */
package jp.co.lanvonor.proto.record.meal;

import jp.co.lanvonor.proto.BackendError;
import jp.co.lanvonor.proto.BackendErrorOrBuilder;
import jp.co.lanvonor.proto.ErrorInfo;
import jp.co.lanvonor.proto.Image;

/**
 * <pre>
 * 栄養状態
 * </pre>
 */
public final class NutrientStatesProto {
  /**
   * The private constructor keeps the outer holder from being instantiated; it exists only to
   * group the nested message, interface and enum types.
   */
  private NutrientStatesProto() {}
  /**
   * The body is empty because none of the types here declares an extension, so the registry passed
   * in is left unchanged.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * <pre>
   * 使用不可栄養素
   * </pre>
   *
   * Protobuf type {@code jp.co.lanvonor.proto.record.meal.NutrientStatesProto.UnusableNutrientItem}
   */
  public  static final class UnusableNutrientItem extends
      com.google.protobuf.GeneratedMessageLite<
          UnusableNutrientItem, UnusableNutrientItem.Builder> implements
      // @@protoc_insertion_point(message_implements:jp.co.lanvonor.proto.record.meal.NutrientStatesProto.UnusableNutrientItem)
      UnusableNutrientItemOrBuilder {
    /**
     * Sets text_ to the empty string so the field is never null; writeTo, getSerializedSize and
     * VISIT call text_.isEmpty() with no null check and rely on this.
     */
    private UnusableNutrientItem() {
      text_ = "";
    }
    /**
     * Field number 1 with wire type 2 (length-delimited) gives tag 1 << 3 | 2 = 10, the value
     * MERGE_FROM_STREAM matches for this string.
     */
    public static final int TEXT_FIELD_NUMBER = 1;
    /**
     * Holds the display text. Only the private setters, clearText, parsing and VISIT write it, and
     * each of those paths stores a non-null String.
     */
    private java.lang.String text_;
    /**
     * <pre>
     * 表示用文字列
     * </pre>
     *
     * <code>string text = 1;</code>
     * @return The text.
     */
    @java.lang.Override
    public java.lang.String getText() {
      return text_;
    }
    /**
     * <pre>
     * 表示用文字列
     * </pre>
     *
     * <code>string text = 1;</code>
     * @return The bytes for text.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getTextBytes() {
      // Encodes text_ to UTF-8 on each call, so every call returns a new ByteString instead of a
      // cached one.
      return com.google.protobuf.ByteString.copyFromUtf8(text_);
    }
    /**
     * <pre>
     * 表示用文字列
     * </pre>
     *
     * <code>string text = 1;</code>
     * @param value The text to set.
     */
    private void setText(
        java.lang.String value) {
      // Calling getClass on a null argument throws NullPointerException before text_ is touched,
      // which keeps the non-null rule for the field.
      value.getClass();
  
      text_ = value;
    }
    /**
     * <pre>
     * 表示用文字列
     * </pre>
     *
     * <code>string text = 1;</code>
     */
    private void clearText() {
      
      // Copies the default instance's text, which its constructor set to the empty string, so
      // writeTo omits field 1 after a clear.
      text_ = getDefaultInstance().getText();
    }
    /**
     * <pre>
     * 表示用文字列
     * </pre>
     *
     * <code>string text = 1;</code>
     * @param value The bytes for text to set.
     */
    private void setTextBytes(
        com.google.protobuf.ByteString value) {
      // Rejects a null ByteString in the same way as setText, through getClass throwing
      // NullPointerException.
      value.getClass();
      // Validates the bytes before they are decoded, so input that is not valid UTF-8 is refused
      // here and never reaches text_.
      checkByteStringIsUtf8(value);
      text_ = value.toStringUtf8();
    }

    /**
     * Field number 2 as a length-delimited message gives tag 2 << 3 | 2 = 18 in MERGE_FROM_STREAM.
     */
    public static final int ACTION_FIELD_NUMBER = 2;
    /**
     * Null stands for an absent action. hasAction tests exactly this, writeTo skips the field
     * while it is null, and getAction substitutes the default instance.
     */
    private Action action_;
    /**
     * <pre>
     * アクション(任意)
     * </pre>
     *
     * <code>.jp.co.lanvonor.proto.record.meal.NutrientStatesProto.Action action = 2;</code>
     */
    @java.lang.Override
    public boolean hasAction() {
      // Tells an unset action apart from one explicitly set to an empty Action; getAction alone
      // cannot do this because it never returns null.
      return action_ != null;
    }
    /**
     * <pre>
     * アクション(任意)
     * </pre>
     *
     * <code>.jp.co.lanvonor.proto.record.meal.NutrientStatesProto.Action action = 2;</code>
     */
    @java.lang.Override
    public Action getAction() {
      // Falls back to Action.getDefaultInstance() when unset, so callers can chain getters without
      // null checks but must ask hasAction to learn whether the field was sent.
      return action_ == null ? Action.getDefaultInstance() : action_;
    }
    /**
     * <pre>
     * アクション(任意)
     * </pre>
     *
     * <code>.jp.co.lanvonor.proto.record.meal.NutrientStatesProto.Action action = 2;</code>
     */
    private void setAction(Action value) {
      // A null value fails at getClass with NullPointerException; clearAction is the way to unset
      // the field.
      value.getClass();
  action_ = value;
      
      }
    /**
     * <pre>
     * アクション(任意)
     * </pre>
     *
     * <code>.jp.co.lanvonor.proto.record.meal.NutrientStatesProto.Action action = 2;</code>
     */
    private void setAction(
        Action.Builder builderForValue) {
      // Calls build() on the builder at once, so the field holds that built message and later
      // edits to builderForValue do not flow into this item.
      action_ = builderForValue.build();
      
    }
    /**
     * <pre>
     * アクション(任意)
     * </pre>
     *
     * <code>.jp.co.lanvonor.proto.record.meal.NutrientStatesProto.Action action = 2;</code>
     */
    private void mergeAction(Action value) {
      // Merges field by field only when a real, non-default action is already stored. Otherwise
      // the argument simply becomes the action. For example, with no action set, mergeAction(x)
      // stores x itself; with an action holding a oneof string, a copy is built and x's set fields
      // are laid over it.
      if (action_ != null &&
          action_ != Action.getDefaultInstance()) {
        // buildPartial finishes the merged copy without an initialization check; none is needed,
        // as Action has no required fields.
        action_ =
          Action.newBuilder(action_).mergeFrom(value).buildPartial();
      } else {
        action_ = value;
      }
      
    }
    /**
     * <pre>
     * アクション(任意)
     * </pre>
     *
     * <code>.jp.co.lanvonor.proto.record.meal.NutrientStatesProto.Action action = 2;</code>
     */
    private void clearAction() {  action_ = null;
      
    }

    /**
     * Writes fields in number order and leaves out defaults. An empty text and a null action
     * produce no bytes, so a fresh instance serializes to zero length.
     */
    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (!text_.isEmpty()) {
        output.writeString(1, getText());
      }
      if (action_ != null) {
        // Because action_ is non-null on this branch, getAction returns the stored action here and
        // never its default instance.
        output.writeMessage(2, getAction());
      }
    }

    /**
     * Caches the result in memoizedSerializedSize, with -1 meaning not yet computed. The cached
     * number stays correct only while the instance is not changed afterwards, which is why builder
     * edits go through copyOnWrite.
     */
    @java.lang.Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (!text_.isEmpty()) {
        // Adds one tag byte, a varint length and the UTF-8 bytes. For text "abc" that is 1 + 1 + 3
        // = 5 bytes.
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getText());
      }
      if (action_ != null) {
        // Counts the tag, the nested length varint and the nested bytes. An action holding only
        // the oneof string "ab" is 1 + 1 + 2 = 4 bytes inside, so 1 + 1 + 4 = 6 bytes here.
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, getAction());
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parses a complete ByteString through the runtime, using DEFAULT_INSTANCE as the prototype;
     * malformed input surfaces as InvalidProtocolBufferException.
     */
    public static UnusableNutrientItem parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    /**
     * Same as the single-argument form; the registry is passed through, although no extension is
     * declared for this type.
     */
    public static UnusableNutrientItem parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Parses an entire byte array as one UnusableNutrientItem, with the same error behaviour as
     * the ByteString form.
     */
    public static UnusableNutrientItem parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    /**
     * Byte-array variant that also forwards an extension registry.
     */
    public static UnusableNutrientItem parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Consumes the stream to its end as a single message; bytes after the message cannot be told
     * apart from it.
     */
    public static UnusableNutrientItem parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    /**
     * Stream variant with an extension registry, again reading until the stream ends.
     */
    public static UnusableNutrientItem parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several messages can
     * follow each other on one stream; it returns null when the stream is already at its end.
     */
    public static UnusableNutrientItem parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    /**
     * Length-prefixed variant that forwards an extension registry.
     */
    public static UnusableNutrientItem parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Parses from an already positioned CodedInputStream, reading until its current limit or end.
     */
    public static UnusableNutrientItem parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    /**
     * CodedInputStream variant with an extension registry.
     */
    public static UnusableNutrientItem parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Obtains a builder from the shared default instance; the cast is needed because toBuilder is
     * declared with the generic builder type.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Builds a copy of prototype by merging it into a builder made from the default instance, so
     * every set field of prototype is carried over.
     */
    public static Builder newBuilder(UnusableNutrientItem prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * <pre>
     * 使用不可栄養素
     * </pre>
     *
     * Protobuf type {@code jp.co.lanvonor.proto.record.meal.NutrientStatesProto.UnusableNutrientItem}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          UnusableNutrientItem, Builder> implements
        // @@protoc_insertion_point(builder_implements:jp.co.lanvonor.proto.record.meal.NutrientStatesProto.UnusableNutrientItem)
        UnusableNutrientItemOrBuilder {
      // Construct using jp.co.lanvonor.proto.record.meal.NutrientStatesProto.UnusableNutrientItem.newBuilder()
      private Builder() {
        // Hands DEFAULT_INSTANCE to the superclass as the prototype from which the builder's
        // working instance is derived.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       * 表示用文字列
       * </pre>
       *
       * <code>string text = 1;</code>
       * @return The text.
       */
      @java.lang.Override
      public java.lang.String getText() {
        // Builder getters read the builder's working instance directly, so they reflect every
        // setter called so far.
        return instance.getText();
      }
      /**
       * <pre>
       * 表示用文字列
       * </pre>
       *
       * <code>string text = 1;</code>
       * @return The bytes for text.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getTextBytes() {
        // Encodes the working instance's text on each call, the same way as the message getter.
        return instance.getTextBytes();
      }
      /**
       * <pre>
       * 表示用文字列
       * </pre>
       *
       * <code>string text = 1;</code>
       * @param value The text to set.
       * @return This builder for chaining.
       */
      public Builder setText(
          java.lang.String value) {
        // copyOnWrite runs before the private setter so that a message returned by an earlier
        // build() keeps its old text.
        copyOnWrite();
        // Null and UTF-8 rules are enforced inside the message's setter, not in the builder.
        instance.setText(value);
        return this;
      }
      /**
       * <pre>
       * 表示用文字列
       * </pre>
       *
       * <code>string text = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearText() {
        // Copies first, then resets the text to the empty string on the builder's own instance.
        copyOnWrite();
        instance.clearText();
        return this;
      }
      /**
       * <pre>
       * 表示用文字列
       * </pre>
       *
       * <code>string text = 1;</code>
       * @param value The bytes for text to set.
       * @return This builder for chaining.
       */
      public Builder setTextBytes(
          com.google.protobuf.ByteString value) {
        // The UTF-8 check runs inside the message method after the copy has been made.
        copyOnWrite();
        instance.setTextBytes(value);
        return this;
      }

      /**
       * <pre>
       * アクション(任意)
       * </pre>
       *
       * <code>.jp.co.lanvonor.proto.record.meal.NutrientStatesProto.Action action = 2;</code>
       */
      @java.lang.Override
      public boolean hasAction() {
        // Reports whether the working instance holds a non-null action.
        return instance.hasAction();
      }
      /**
       * <pre>
       * アクション(任意)
       * </pre>
       *
       * <code>.jp.co.lanvonor.proto.record.meal.NutrientStatesProto.Action action = 2;</code>
       */
      @java.lang.Override
      public Action getAction() {
        // Returns the default Action when the working instance has none, matching the message
        // getter.
        return instance.getAction();
      }
      /**
       * <pre>
       * アクション(任意)
       * </pre>
       *
       * <code>.jp.co.lanvonor.proto.record.meal.NutrientStatesProto.Action action = 2;</code>
       */
      public Builder setAction(Action value) {
        // Copies first, then stores value, which must not be null.
        copyOnWrite();
        instance.setAction(value);
        return this;
        }
      /**
       * <pre>
       * アクション(任意)
       * </pre>
       *
       * <code>.jp.co.lanvonor.proto.record.meal.NutrientStatesProto.Action action = 2;</code>
       */
      public Builder setAction(
          Action.Builder builderForValue) {
        // The builder argument is built inside the message setter, so the stored action is a
        // snapshot taken at this call.
        copyOnWrite();
        instance.setAction(builderForValue);
        return this;
      }
      /**
       * <pre>
       * アクション(任意)
       * </pre>
       *
       * <code>.jp.co.lanvonor.proto.record.meal.NutrientStatesProto.Action action = 2;</code>
       */
      public Builder mergeAction(Action value) {
        // Delegates to the message, which merges only into a non-default existing action and
        // otherwise replaces it.
        copyOnWrite();
        instance.mergeAction(value);
        return this;
      }
      /**
       * <pre>
       * アクション(任意)
       * </pre>
       *
       * <code>.jp.co.lanvonor.proto.record.meal.NutrientStatesProto.Action action = 2;</code>
       */
      public Builder clearAction() {  copyOnWrite();
        // Sets the working instance's action back to null, so hasAction becomes false.
        instance.clearAction();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:jp.co.lanvonor.proto.record.meal.NutrientStatesProto.UnusableNutrientItem)
    }
    /**
     * Answers the runtime's requests for this type by MethodToInvoke; any request not handled here
     * reaches the UnsupportedOperationException at the end.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          // Returns a fresh, modifiable instance whose text is the empty string and whose action
          // is null.
          return new UnusableNutrientItem();
        }
        case IS_INITIALIZED: {
          // Returns a non-null value unconditionally, since this message has no required fields to
          // check.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Nothing needs freezing here: the message has no list fields, only a String and a
          // sub-message reference.
          return null;
        }
        case NEW_BUILDER: {
          // Creates a builder that works on its own instance, separate from DEFAULT_INSTANCE.
          return new Builder();
        }
        // Applies the given visitor to each field pair of this and other, storing the visitor's
        // result back into this instance's fields.
        case VISIT: {
          com.google.protobuf.GeneratedMessageLite.Visitor visitor =
              (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
          UnusableNutrientItem other = (UnusableNutrientItem) arg1;
          // The flags tell the visitor which side is set, with a string counting as set when it is
          // non-empty; under merging, a non-empty text in other replaces this one.
          text_ = visitor.visitString(!text_.isEmpty(), text_,
              !other.text_.isEmpty(), other.text_);
          // Passes both action references, including nulls, so the visitor can keep, replace or
          // combine them.
          action_ = visitor.visitMessage(action_, other.action_);
          return this;
        }
        // Reads tags from the stream into this instance until input ends or an end-group tag is
        // found, then falls through and returns DEFAULT_INSTANCE.
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          // done is set only by tag 0 or by skipField returning false; every other tag is consumed
          // and the loop continues.
          boolean done = false;
          while (!done) {
            try {
              // readTag yields 0 at the end of input, which is how the loop ends on well-formed
              // data.
              int tag = input.readTag();
              if (tag == 0) {
                // Tag 0 cannot be a real field key, because field numbers start at 1.
                done = true;
              } else if (tag == 10) {
                // Tag 10 is field 1, wire type 2. readStringRequireUtf8 refuses invalid UTF-8, and
                // when field 1 appears again, the later value overwrites the earlier one.
                text_ = input.readStringRequireUtf8();
              } else if (tag == 18) {
                // An already present message is merged with the one read.
                Action.Builder subBuilder = null;
                // Captures the existing action before readMessage overwrites action_, so the
                // fields read earlier are not lost.
                if (action_ != null) {
                  subBuilder = action_.toBuilder();
                }
                // Tag 18 is field 2, wire type 2; the freshly parsed action temporarily replaces
                // the old one.
                action_ = input.readMessage(Action.parser(), extensionRegistry);
                if (subBuilder != null) {
                  // Lays the new action over the old one. If the first occurrence carried only the
                  // oneof string and the second only a type, the result carries both.
                  subBuilder.mergeFrom(action_);
                  action_ = subBuilder.buildPartial();
                }
              } else if (!input.skipField(tag)) {
                // skipField returns false for an end-group tag, which ends this message; any other
                // unknown field is skipped and its contents are dropped.
                done = true;
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // Attaches this partly filled instance to the exception and rethrows it unchecked,
              // because dynamicMethod declares no checked exceptions.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              // Other I/O failures are turned into InvalidProtocolBufferException carrying the
              // same text, so both failure kinds leave in the same wrapped form.
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          // Reached directly and also after MERGE_FROM_STREAM finishes, because that case has no
          // return of its own.
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Creates one parser lazily. The first volatile read avoids locking once PARSER is set,
          // and the second read inside the lock stops two threads from each installing a parser.
          com.google.protobuf.Parser<UnusableNutrientItem> parser = PARSER;
          if (parser == null) {
            synchronized (UnusableNutrientItem.class) {
              parser = PARSER;
              if (parser == null) {
                // DefaultInstanceBasedParser uses DEFAULT_INSTANCE to create each new instance it
                // fills while parsing.
                parser =
                    new DefaultInstanceBasedParser<UnusableNutrientItem>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
      }
      // Any MethodToInvoke not handled above fails here instead of returning null.
      throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:jp.co.lanvonor.proto.record.meal.NutrientStatesProto.UnusableNutrientItem)
    private static final UnusableNutrientItem DEFAULT_INSTANCE;
    static {
      // Created once when the class loads and frozen at once. newBuilder, the parser, clearText
      // and other messages' getters for an unset UnusableNutrientItem all share this object.
      DEFAULT_INSTANCE = new UnusableNutrientItem();
      DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Returns the shared frozen instance: the empty text and no action.
     */
    public static UnusableNutrientItem getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Declared volatile so that the double-checked creation in GET_PARSER publishes a fully
     * constructed parser to other threads.
     */
    private static volatile com.google.protobuf.Parser<UnusableNutrientItem> PARSER;

    /**
     * Goes through getParserForType, which asks dynamicMethod for GET_PARSER, so callers share the
     * same lazily created parser.
     */
    public static com.google.protobuf.Parser<UnusableNutrientItem> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
  /**
   * Read-only view implemented by both the message and its Builder, letting code accept either
   * one.
   */
  public interface UnusableNutrientItemOrBuilder extends
      // @@protoc_insertion_point(interface_extends:jp.co.lanvonor.proto.record.meal.NutrientStatesProto.UnusableNutrientItem)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     * 表示用文字列
     * </pre>
     *
     * <code>string text = 1;</code>
     * @return The text.
     */
    java.lang.String getText();
    /**
     * <pre>
     * 表示用文字列
     * </pre>
     *
     * <code>string text = 1;</code>
     * @return The bytes for text.
     */
    com.google.protobuf.ByteString
        getTextBytes();

    /**
     * <pre>
     * アクション(任意)
     * </pre>
     *
     * <code>.jp.co.lanvonor.proto.record.meal.NutrientStatesProto.Action action = 2;</code>
     */
    boolean hasAction();
    /**
     * <pre>
     * アクション(任意)
     * </pre>
     *
     * <code>.jp.co.lanvonor.proto.record.meal.NutrientStatesProto.Action action = 2;</code>
     */
    Action getAction();
  }

  /**
   * Protobuf type {@code jp.co.lanvonor.proto.record.meal.NutrientStatesProto.Action}
   */
  public  static final class Action extends
      com.google.protobuf.GeneratedMessageLite<
          Action, Action.Builder> implements
      // @@protoc_insertion_point(message_implements:jp.co.lanvonor.proto.record.meal.NutrientStatesProto.Action)
      ActionOrBuilder {
    /**
     * Sets type_ to 0, the number of OPEN_FINC_PLUS_LP, which is also the value writeTo treats as
     * default and leaves out.
     */
    private Action() {
      type_ = 0;
    }
    /**
     * Holds 2 while the oneof string is set and 0 while it is not. fincPlusLpTypeOptional_ may be
     * cast to String only when this is 2.
     */
    private int fincPlusLpTypeOptionalCase_ = 0;
    /**
     * Stores the oneof member's value as Object; the string getters and writeTo read it only under
     * case 2, and clearing sets it back to null.
     */
    private java.lang.Object fincPlusLpTypeOptional_;
    /**
     * Maps the stored case number to a constant. With one member, the oneof mainly records whether
     * field 2 was set at all, even to an empty string.
     */
    public enum FincPlusLpTypeOptionalCase
        implements com.google.protobuf.Internal.EnumLite {
      FINC_PLUS_LP_TYPE(2),
      FINCPLUSLPTYPEOPTIONAL_NOT_SET(0);
      private final int value;
      private FincPlusLpTypeOptionalCase(int value) {
        this.value = value;
      }

      /**
       * @param value The number of the enum to look for.
       * @return The enum associated with the given number.
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @java.lang.Deprecated
      public static FincPlusLpTypeOptionalCase valueOf(int value) {
        // Kept for older callers; it forwards to forNumber and behaves the same way.
        return forNumber(value);
      }

      /**
       * Returns null for any number other than 2 or 0, so callers that switch on the result must
       * handle null.
       */
      public static FincPlusLpTypeOptionalCase forNumber(int value) {
        switch (value) {
          case 2: return FINC_PLUS_LP_TYPE;
          case 0: return FINCPLUSLPTYPEOPTIONAL_NOT_SET;
          default: return null;
        }
      }
      public int getNumber() {
        return this.value;
      }
    };

    /**
     * Converts the raw case number on each call; only 2 and 0 are ever stored by the code shown.
     */
    @java.lang.Override
    public FincPlusLpTypeOptionalCase
    getFincPlusLpTypeOptionalCase() {
      return FincPlusLpTypeOptionalCase.forNumber(
          fincPlusLpTypeOptionalCase_);
    }

    /**
     * Clears the whole oneof regardless of its current member, resetting both the case number and
     * the stored value.
     */
    private void clearFincPlusLpTypeOptional() {
      fincPlusLpTypeOptionalCase_ = 0;
      fincPlusLpTypeOptional_ = null;
    }

    /**
     * Field number 1 with varint wire type 0 gives tag 8 in MERGE_FROM_STREAM.
     */
    public static final int TYPE_FIELD_NUMBER = 1;
    /**
     * Raw enum number from the wire or from setTypeValue; it may hold numbers that ActionType does
     * not define.
     */
    private int type_;
    /**
     * <pre>
     * アクション種別
     * </pre>
     *
     * <code>.jp.co.lanvonor.proto.record.meal.NutrientStatesProto.ActionType type = 1;</code>
     * @return The enum numeric value on the wire for type.
     */
    @java.lang.Override
    public int getTypeValue() {
      // Returns the raw number unchanged, so a number unknown to ActionType can still be read.
      return type_;
    }
    /**
     * <pre>
     * アクション種別
     * </pre>
     *
     * <code>.jp.co.lanvonor.proto.record.meal.NutrientStatesProto.ActionType type = 1;</code>
     * @return The type.
     */
    @java.lang.Override
    public ActionType getType() {
      // Only 0 is a known number, so any other value maps to UNRECOGNIZED. For example, type_ 3
      // makes forNumber return null and this getter return UNRECOGNIZED, while getTypeValue still
      // returns 3.
      ActionType result = ActionType.forNumber(type_);
      return result == null ? ActionType.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     * アクション種別
     * </pre>
     *
     * <code>.jp.co.lanvonor.proto.record.meal.NutrientStatesProto.ActionType type = 1;</code>
     * @param value The enum numeric value on the wire for type to set.
     */
    private void setTypeValue(int value) {
        // Stores any int without checking it, so numbers unknown to ActionType survive a parse and
        // re-serialize.
        type_ = value;
    }
    /**
     * <pre>
     * アクション種別
     * </pre>
     *
     * <code>.jp.co.lanvonor.proto.record.meal.NutrientStatesProto.ActionType type = 1;</code>
     * @param value The type to set.
     */
    private void setType(ActionType value) {
      // Stores value.getNumber(); for UNRECOGNIZED this is -1, since that constant carries -1 as
      // its value.
      type_ = value.getNumber();
        
    }
    /**
     * <pre>
     * アクション種別
     * </pre>
     *
     * <code>.jp.co.lanvonor.proto.record.meal.NutrientStatesProto.ActionType type = 1;</code>
     */
    private void clearType() {
      
      // Resets to 0, the OPEN_FINC_PLUS_LP number, which writeTo omits.
      type_ = 0;
    }

    /**
     * <pre>
     * FincPlusLPの画面種別 (任意)
     * </pre>
     *
     * <code>string finc_plus_lp_type = 2;</code>
     * @return The fincPlusLpType.
     */
    @java.lang.Override
    public java.lang.String getFincPlusLpType() {
      // Starts from the empty string, so an unset oneof reads the same as one set to an empty
      // string; getFincPlusLpTypeOptionalCase tells the two apart.
      java.lang.String ref = "";
      if (fincPlusLpTypeOptionalCase_ == 2) {
        ref = (java.lang.String) fincPlusLpTypeOptional_;
      }
      return ref;
    }
    /**
     * <pre>
     * FincPlusLPの画面種別 (任意)
     * </pre>
     *
     * <code>string finc_plus_lp_type = 2;</code>
     * @return The bytes for fincPlusLpType.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getFincPlusLpTypeBytes() {
      // Checks the case in the same way, then encodes whatever string results, giving an empty
      // ByteString when the member is unset.
      java.lang.String ref = "";
      if (fincPlusLpTypeOptionalCase_ == 2) {
        ref = (java.lang.String) fincPlusLpTypeOptional_;
      }
      return com.google.protobuf.ByteString.copyFromUtf8(ref);
    }
    /**
     * <pre>
     * FincPlusLPの画面種別 (任意)
     * </pre>
     *
     * <code>string finc_plus_lp_type = 2;</code>
     * @param value The fincPlusLpType to set.
     */
    private void setFincPlusLpType(
        java.lang.String value) {
      // Rejects null through getClass before the case number changes, so a failed call leaves the
      // oneof as it was.
      value.getClass();
  // Marks the string member as set; since it is the only member, no other value needs clearing.
  fincPlusLpTypeOptionalCase_ = 2;
      fincPlusLpTypeOptional_ = value;
    }
    /**
     * <pre>
     * FincPlusLPの画面種別 (任意)
     * </pre>
     *
     * <code>string finc_plus_lp_type = 2;</code>
     */
    private void clearFincPlusLpType() {
      // Clears only when the string member is the one set; with case 0 the call changes nothing.
      if (fincPlusLpTypeOptionalCase_ == 2) {
        fincPlusLpTypeOptionalCase_ = 0;
        fincPlusLpTypeOptional_ = null;
      }
    }
    /**
     * <pre>
     * FincPlusLPの画面種別 (任意)
     * </pre>
     *
     * <code>string finc_plus_lp_type = 2;</code>
     * @param value The bytes for fincPlusLpType to set.
     */
    private void setFincPlusLpTypeBytes(
        com.google.protobuf.ByteString value) {
      // Both the null check and the UTF-8 check run before the case number is changed.
      value.getClass();
      checkByteStringIsUtf8(value);
      fincPlusLpTypeOptionalCase_ = 2;
      // Decodes the already validated bytes to a String, which is the form every reader of this
      // oneof expects.
      fincPlusLpTypeOptional_ = value.toStringUtf8();
    }

    /**
     * Writes type_ only when it differs from 0 and writes the oneof whenever its case is 2, even
     * if the string is empty. Case 2 with "" therefore still emits tag 18 followed by a zero
     * length, two bytes in total.
     */
    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (type_ != ActionType.OPEN_FINC_PLUS_LP.getNumber()) {
        // writeEnum writes the raw number, so a number unknown to ActionType is written back
        // unchanged.
        output.writeEnum(1, type_);
      }
      if (fincPlusLpTypeOptionalCase_ == 2) {
        output.writeString(2, getFincPlusLpType());
      }
    }

    /**
     * Cached in memoizedSerializedSize under the same -1 rule as the other messages.
     */
    @java.lang.Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (type_ != ActionType.OPEN_FINC_PLUS_LP.getNumber()) {
        // For type_ 1 this is 1 tag byte + 1 varint byte = 2. A negative number such as -1 encodes
        // as a 10-byte varint, giving 11.
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(1, type_);
      }
      if (fincPlusLpTypeOptionalCase_ == 2) {
        // The oneof string counts as present by its case alone; "xyz" adds 1 + 1 + 3 = 5 bytes,
        // and an empty string adds 2.
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getFincPlusLpType());
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parses a whole ByteString into an Action using the shared default as prototype.
     */
    public static Action parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    /**
     * ByteString variant that forwards an extension registry.
     */
    public static Action parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Parses a complete byte array as one Action.
     */
    public static Action parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    /**
     * Byte-array variant with an extension registry.
     */
    public static Action parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Reads the stream to its end as one Action.
     */
    public static Action parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    /**
     * Stream variant with an extension registry.
     */
    public static Action parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads one varint length prefix and then that many bytes, leaving later messages on the
     * stream unread.
     */
    public static Action parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    /**
     * Length-prefixed variant that forwards an extension registry.
     */
    public static Action parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Parses from a CodedInputStream up to its current limit or end.
     */
    public static Action parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    /**
     * CodedInputStream variant with an extension registry.
     */
    public static Action parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Returns a builder derived from the shared default, starting with type 0 and no oneof.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies prototype by merging it into a fresh builder; the oneof case is carried over too, by
     * the merge visitor.
     */
    public static Builder newBuilder(Action prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code jp.co.lanvonor.proto.record.meal.NutrientStatesProto.Action}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Action, Builder> implements
        // @@protoc_insertion_point(builder_implements:jp.co.lanvonor.proto.record.meal.NutrientStatesProto.Action)
        ActionOrBuilder {
      // Construct using jp.co.lanvonor.proto.record.meal.NutrientStatesProto.Action.newBuilder()
      private Builder() {
        // Gives the superclass DEFAULT_INSTANCE as the prototype for the builder's working
        // instance.
        super(DEFAULT_INSTANCE);
      }

      /**
       * Reports which oneof member the working instance currently holds.
       */
      @java.lang.Override
      public FincPlusLpTypeOptionalCase
          getFincPlusLpTypeOptionalCase() {
        return instance.getFincPlusLpTypeOptionalCase();
      }

      /**
       * Copies first so an earlier built message keeps its oneof, then clears the copy's case and
       * value.
       */
      public Builder clearFincPlusLpTypeOptional() {
        copyOnWrite();
        instance.clearFincPlusLpTypeOptional();
        return this;
      }


      /**
       * <pre>
       * アクション種別
       * </pre>
       *
       * <code>.jp.co.lanvonor.proto.record.meal.NutrientStatesProto.ActionType type = 1;</code>
       * @return The enum numeric value on the wire for type.
       */
      @java.lang.Override
      public int getTypeValue() {
        // Returns the working instance's raw type number, which may be one ActionType does not
        // define.
        return instance.getTypeValue();
      }
      /**
       * <pre>
       * アクション種別
       * </pre>
       *
       * <code>.jp.co.lanvonor.proto.record.meal.NutrientStatesProto.ActionType type = 1;</code>
       * @param value The enum numeric value on the wire for type to set.
       * @return This builder for chaining.
       */
      public Builder setTypeValue(int value) {
        // Copies, then stores the raw number without validation.
        copyOnWrite();
        instance.setTypeValue(value);
        return this;
      }
      /**
       * <pre>
       * アクション種別
       * </pre>
       *
       * <code>.jp.co.lanvonor.proto.record.meal.NutrientStatesProto.ActionType type = 1;</code>
       * @return The type.
       */
      @java.lang.Override
      public ActionType getType() {
        // Maps the working instance's number to ActionType, giving UNRECOGNIZED for anything but
        // 0.
        return instance.getType();
      }
      /**
       * <pre>
       * アクション種別
       * </pre>
       *
       * <code>.jp.co.lanvonor.proto.record.meal.NutrientStatesProto.ActionType type = 1;</code>
       * @param value The type to set.
       * @return This builder for chaining.
       */
      public Builder setType(ActionType value) {
        // Copies, then stores value.getNumber(); passing null throws NullPointerException at that
        // call.
        copyOnWrite();
        instance.setType(value);
        return this;
      }
      /**
       * <pre>
       * アクション種別
       * </pre>
       *
       * <code>.jp.co.lanvonor.proto.record.meal.NutrientStatesProto.ActionType type = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearType() {
        // Resets the working instance's type to 0.
        copyOnWrite();
        instance.clearType();
        return this;
      }

      /**
       * <pre>
       * FincPlusLPの画面種別 (任意)
       * </pre>
       *
       * <code>string finc_plus_lp_type = 2;</code>
       * @return The fincPlusLpType.
       */
      @java.lang.Override
      public java.lang.String getFincPlusLpType() {
        // Reads the oneof string, returning the empty string when case 2 is not set.
        return instance.getFincPlusLpType();
      }
      /**
       * <pre>
       * FincPlusLPの画面種別 (任意)
       * </pre>
       *
       * <code>string finc_plus_lp_type = 2;</code>
       * @return The bytes for fincPlusLpType.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getFincPlusLpTypeBytes() {
        // Returns the oneof string as UTF-8 bytes, empty when unset.
        return instance.getFincPlusLpTypeBytes();
      }
      /**
       * <pre>
       * FincPlusLPの画面種別 (任意)
       * </pre>
       *
       * <code>string finc_plus_lp_type = 2;</code>
       * @param value The fincPlusLpType to set.
       * @return This builder for chaining.
       */
      public Builder setFincPlusLpType(
          java.lang.String value) {
        // Copies, then sets case 2 and the value; null fails inside the message setter.
        copyOnWrite();
        instance.setFincPlusLpType(value);
        return this;
      }
      /**
       * <pre>
       * FincPlusLPの画面種別 (任意)
       * </pre>
       *
       * <code>string finc_plus_lp_type = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearFincPlusLpType() {
        // Copies, then clears only if the string member is the one set.
        copyOnWrite();
        instance.clearFincPlusLpType();
        return this;
      }
      /**
       * <pre>
       * FincPlusLPの画面種別 (任意)
       * </pre>
       *
       * <code>string finc_plus_lp_type = 2;</code>
       * @param value The bytes for fincPlusLpType to set.
       * @return This builder for chaining.
       */
      public Builder setFincPlusLpTypeBytes(
          com.google.protobuf.ByteString value) {
        // Copies, then validates the bytes as UTF-8 inside the message setter before storing them.
        copyOnWrite();
        instance.setFincPlusLpTypeBytes(value);
        return this;
      }

      // @@protoc_insertion_point(builder_scope:jp.co.lanvonor.proto.record.meal.NutrientStatesProto.Action)
    }
    /**
     * Serves the runtime's requests for Action; it has the same shape as the other messages, plus
     * oneof handling in VISIT and parsing.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          // Returns a fresh instance with type 0 and the oneof unset.
          return new Action();
        }
        case IS_INITIALIZED: {
          // Returns a non-null value unconditionally, since Action has no required fields.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // No list fields exist here, so nothing needs freezing.
          return null;
        }
        case NEW_BUILDER: {
          // Creates a builder with its own working instance.
          return new Builder();
        }
        // Visits type_ as a plain int, then the oneof, using other's case to choose which visitor
        // call to make.
        case VISIT: {
          com.google.protobuf.GeneratedMessageLite.Visitor visitor =
              (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
          Action other = (Action) arg1;
          // type_ counts as set when non-zero, so under merging a type 0 in other leaves this type
          // in place.
          type_ = visitor.visitInt(type_ != 0, type_,
              other.type_ != 0, other.type_);
          // Switches on the enum form of other's case; forNumber only maps 2 and 0, the only
          // numbers this code ever stores.
          switch (other.getFincPlusLpTypeOptionalCase()) {
            case FINC_PLUS_LP_TYPE: {
              // The first argument tells the visitor whether this side already holds the string
              // member, so it can keep or replace the stored value.
              fincPlusLpTypeOptional_ = visitor.visitOneofString(
                  fincPlusLpTypeOptionalCase_ == 2,
                  fincPlusLpTypeOptional_,
                  other.fincPlusLpTypeOptional_);
              break;
            }
            case FINCPLUSLPTYPEOPTIONAL_NOT_SET: {
              // Informs the visitor that other has no member, passing whether this side has one.
              visitor.visitOneofNotSet(fincPlusLpTypeOptionalCase_ != 0);
              break;
            }
            default: {
              // No other case constant exists, so this branch has nothing to do.
              break;
            }
          }
          // Only under the merge visitor, copies other's case number when it is set, keeping the
          // case in line with the value visitOneofString just stored.
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            if (other.fincPlusLpTypeOptionalCase_ != 0) {
              fincPlusLpTypeOptionalCase_ = other.fincPlusLpTypeOptionalCase_;
            }
          }
          return this;
        }
        // Reads Action fields until input ends or an end-group tag appears, then falls through to
        // return DEFAULT_INSTANCE.
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          // The loop stops only on tag 0 or when skipField reports an end-group tag.
          boolean done = false;
          while (!done) {
            try {
              // A return value of 0 marks the end of input.
              int tag = input.readTag();
              if (tag == 0) {
                done = true;
              } else if (tag == 8) {
                // Tag 8 is field 1 as a varint; readEnum keeps any int, including numbers unknown
                // to ActionType.
                type_ = input.readEnum();
              } else if (tag == 18) {
                // Tag 18 is field 2. The string is read first, so a read failure leaves the
                // previous case and value untouched.
                java.lang.String s = input.readStringRequireUtf8();
                // Setting case 2 selects the string member; a repeated field 2 simply overwrites
                // the earlier string.
                fincPlusLpTypeOptionalCase_ = 2;
                fincPlusLpTypeOptional_ = s;
              } else if (!input.skipField(tag)) {
                // Unknown fields are skipped and dropped; an end-group tag ends the message.
                done = true;
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // Attaches the partly parsed Action and rethrows it unchecked, as dynamicMethod
              // cannot throw checked exceptions.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              // Turns plain I/O errors into InvalidProtocolBufferException before wrapping them,
              // matching the branch above.
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          // Returned both when asked for directly and after stream parsing completes.
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked lazy creation of the single shared Action parser.
          com.google.protobuf.Parser<Action> parser = PARSER;
          if (parser == null) {
            synchronized (Action.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<Action>(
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


    // @@protoc_insertion_point(class_scope:jp.co.lanvonor.proto.record.meal.NutrientStatesProto.Action)
    private static final Action DEFAULT_INSTANCE;
    static {
      // Built when the class loads and frozen; used as the fallback by
      // UnusableNutrientItem.getAction and as the prototype for builders and parsing.
      DEFAULT_INSTANCE = new Action();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Action getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Volatile, so the lazily created parser is safely visible to every thread.
     */
    private static volatile com.google.protobuf.Parser<Action> PARSER;

    /**
     * Returns the shared parser through getParserForType.
     */
    public static com.google.protobuf.Parser<Action> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
  /**
   * Read-only view shared by Action and its Builder, including the oneof case query.
   */
  public interface ActionOrBuilder extends
      // @@protoc_insertion_point(interface_extends:jp.co.lanvonor.proto.record.meal.NutrientStatesProto.Action)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     * アクション種別
     * </pre>
     *
     * <code>.jp.co.lanvonor.proto.record.meal.NutrientStatesProto.ActionType type = 1;</code>
     * @return The enum numeric value on the wire for type.
     */
    int getTypeValue();
    /**
     * <pre>
     * アクション種別
     * </pre>
     *
     * <code>.jp.co.lanvonor.proto.record.meal.NutrientStatesProto.ActionType type = 1;</code>
     * @return The type.
     */
    ActionType getType();

    /**
     * <pre>
     * FincPlusLPの画面種別 (任意)
     * </pre>
     *
     * <code>string finc_plus_lp_type = 2;</code>
     * @return The fincPlusLpType.
     */
    java.lang.String getFincPlusLpType();
    /**
     * <pre>
     * FincPlusLPの画面種別 (任意)
     * </pre>
     *
     * <code>string finc_plus_lp_type = 2;</code>
     * @return The bytes for fincPlusLpType.
     */
    com.google.protobuf.ByteString
        getFincPlusLpTypeBytes();

    /**
     * Lets callers test whether the oneof string was set at all, which getFincPlusLpType alone
     * cannot show.
     */
    public Action.FincPlusLpTypeOptionalCase getFincPlusLpTypeOptionalCase();
  }

  /**
   * <pre>
   * 栄養素状態
   * </pre>
   *
   * Protobuf type {@code jp.co.lanvonor.proto.record.meal.NutrientStatesProto.NutrientState}
   */
  public  static final class NutrientState extends
      com.google.protobuf.GeneratedMessageLite<
          NutrientState, NutrientState.Builder> implements
      // @@protoc_insertion_point(message_implements:jp.co.lanvonor.proto.record.meal.NutrientStatesProto.NutrientState)
      NutrientStateOrBuilder {
    /**
     * All four string fields start empty, never null; the serialization and VISIT code call
     * isEmpty() on them directly.
     */
    private NutrientState() {
      identifier_ = "";
      name_ = "";
      intakeStandard_ = "";
      intakeAmount_ = "";
    }
    /**
     * Holds 8 while the icon oneof is set and 0 otherwise; iconOptional_ may be cast to Image only
     * when this is 8.
     */
    private int iconOptionalCase_ = 0;
    /**
     * Holds the Image while case 8 is set; clearing resets it to null.
     */
    private java.lang.Object iconOptional_;
    /**
     * Maps the icon case number to a constant: 8 for ICON, 0 for unset.
     */
    public enum IconOptionalCase
        implements com.google.protobuf.Internal.EnumLite {
      ICON(8),
      ICONOPTIONAL_NOT_SET(0);
      private final int value;
      private IconOptionalCase(int value) {
        this.value = value;
      }

      /**
       * @param value The number of the enum to look for.
       * @return The enum associated with the given number.
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @java.lang.Deprecated
      public static IconOptionalCase valueOf(int value) {
        // Deprecated alias that forwards to forNumber.
        return forNumber(value);
      }

      /**
       * Returns null for any number other than 8 or 0.
       */
      public static IconOptionalCase forNumber(int value) {
        switch (value) {
          case 8: return ICON;
          case 0: return ICONOPTIONAL_NOT_SET;
          default: return null;
        }
      }
      public int getNumber() {
        return this.value;
      }
    };

    /**
     * Converts iconOptionalCase_ on each call; only 8 and 0 are ever stored by the code shown.
     */
    @java.lang.Override
    public IconOptionalCase
    getIconOptionalCase() {
      return IconOptionalCase.forNumber(
          iconOptionalCase_);
    }

    /**
     * Resets the icon oneof in full, whatever its current state.
     */
    private void clearIconOptional() {
      iconOptionalCase_ = 0;
      iconOptional_ = null;
    }

    /**
     * Holds 9 while the unusable item oneof is set and 0 otherwise. It is independent of the icon
     * oneof, so both may be set at once.
     */
    private int unusableNutrientItemOptionalCase_ = 0;
    /**
     * Holds the UnusableNutrientItem while case 9 is set.
     */
    private java.lang.Object unusableNutrientItemOptional_;
    /**
     * Maps the unusable item case number: 9 when set, 0 when not.
     */
    public enum UnusableNutrientItemOptionalCase
        implements com.google.protobuf.Internal.EnumLite {
      UNUSABLE_NUTRIENT_ITEM(9),
      UNUSABLENUTRIENTITEMOPTIONAL_NOT_SET(0);
      private final int value;
      private UnusableNutrientItemOptionalCase(int value) {
        this.value = value;
      }

      /**
       * @param value The number of the enum to look for.
       * @return The enum associated with the given number.
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @java.lang.Deprecated
      public static UnusableNutrientItemOptionalCase valueOf(int value) {
        // Deprecated alias for forNumber.
        return forNumber(value);
      }

      /**
       * Returns null for any number other than 9 or 0.
       */
      public static UnusableNutrientItemOptionalCase forNumber(int value) {
        switch (value) {
          case 9: return UNUSABLE_NUTRIENT_ITEM;
          case 0: return UNUSABLENUTRIENTITEMOPTIONAL_NOT_SET;
          default: return null;
        }
      }
      public int getNumber() {
        return this.value;
      }
    };

    /**
     * Reports whether the unusable item oneof holds its message.
     */
    @java.lang.Override
    public UnusableNutrientItemOptionalCase
    getUnusableNutrientItemOptionalCase() {
      return UnusableNutrientItemOptionalCase.forNumber(
          unusableNutrientItemOptionalCase_);
    }

    /**
     * Resets the unusable item oneof whatever it held.
     */
    private void clearUnusableNutrientItemOptional() {
      unusableNutrientItemOptionalCase_ = 0;
      unusableNutrientItemOptional_ = null;
    }

    /**
     * Field number 1, length-delimited, gives tag 10.
     */
    public static final int IDENTIFIER_FIELD_NUMBER = 1;
    /**
     * Identifier string; it starts empty and is never null.
     */
    private java.lang.String identifier_;
    /**
     * <pre>
     * 栄養素識別子
     * </pre>
     *
     * <code>string identifier = 1;</code>
     * @return The identifier.
     */
    @java.lang.Override
    public java.lang.String getIdentifier() {
      // Returns the stored identifier, the empty string when unset.
      return identifier_;
    }
    /**
     * <pre>
     * 栄養素識別子
     * </pre>
     *
     * <code>string identifier = 1;</code>
     * @return The bytes for identifier.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getIdentifierBytes() {
      // Encodes the identifier to UTF-8 on each call.
      return com.google.protobuf.ByteString.copyFromUtf8(identifier_);
    }
    /**
     * <pre>
     * 栄養素識別子
     * </pre>
     *
     * <code>string identifier = 1;</code>
     * @param value The identifier to set.
     */
    private void setIdentifier(
        java.lang.String value) {
      // Throws NullPointerException on null through getClass, keeping the field non-null.
      value.getClass();
  
      identifier_ = value;
    }
    /**
     * <pre>
     * 栄養素識別子
     * </pre>
     *
     * <code>string identifier = 1;</code>
     */
    private void clearIdentifier() {
      
      // Resets to the default instance's empty identifier, which writeTo then omits.
      identifier_ = getDefaultInstance().getIdentifier();
    }
    /**
     * <pre>
     * 栄養素識別子
     * </pre>
     *
     * <code>string identifier = 1;</code>
     * @param value The bytes for identifier to set.
     */
    private void setIdentifierBytes(
        com.google.protobuf.ByteString value) {
      // Null is rejected before any other work.
      value.getClass();
      // Bytes that are not valid UTF-8 are refused before they are decoded.
      checkByteStringIsUtf8(value);
      // Stores the decoded String; every later read uses this form.
      identifier_ = value.toStringUtf8();
    }

    /**
     * Field number 2, length-delimited, gives tag 18.
     */
    public static final int NAME_FIELD_NUMBER = 2;
    /**
     * Name string; it starts empty and is never null.
     */
    private java.lang.String name_;
    /**
     * <pre>
     * 栄養素名
     * </pre>
     *
     * <code>string name = 2;</code>
     * @return The name.
     */
    @java.lang.Override
    public java.lang.String getName() {
      // Returns the stored name, or the empty string when unset.
      return name_;
    }
    /**
     * <pre>
     * 栄養素名
     * </pre>
     *
     * <code>string name = 2;</code>
     * @return The bytes for name.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getNameBytes() {
      // Encodes the name to UTF-8 on each call.
      return com.google.protobuf.ByteString.copyFromUtf8(name_);
    }
    /**
     * <pre>
     * 栄養素名
     * </pre>
     *
     * <code>string name = 2;</code>
     * @param value The name to set.
     */
    private void setName(
        java.lang.String value) {
      // Null fails at getClass, so name_ stays non-null.
      value.getClass();
  
      name_ = value;
    }
    /**
     * <pre>
     * 栄養素名
     * </pre>
     *
     * <code>string name = 2;</code>
     */
    private void clearName() {
      
      // Resets the name to the default's empty string.
      name_ = getDefaultInstance().getName();
    }
    /**
     * <pre>
     * 栄養素名
     * </pre>
     *
     * <code>string name = 2;</code>
     * @param value The bytes for name to set.
     */
    private void setNameBytes(
        com.google.protobuf.ByteString value) {
      // Rejects a null ByteString first.
      value.getClass();
      // Refuses invalid UTF-8 before it reaches the field.
      checkByteStringIsUtf8(value);
      // Keeps the name as a decoded String.
      name_ = value.toStringUtf8();
    }

    /**
     * Field number 3, length-delimited, gives tag 26.
     */
    public static final int INTAKECONDITION_FIELD_NUMBER = 3;
    /**
     * Null means no intake condition; hasIntakeCondition, writeTo and getSerializedSize test for
     * this.
     */
    private IntakeCondition intakeCondition_;
    /**
     * <pre>
     * 摂取状態種別
     * </pre>
     *
     * <code>.jp.co.lanvonor.proto.record.meal.NutrientStatesProto.IntakeCondition intakeCondition = 3;</code>
     */
    @java.lang.Override
    public boolean hasIntakeCondition() {
      // Distinguishes an absent condition from one set to an empty IntakeCondition.
      return intakeCondition_ != null;
    }
    /**
     * <pre>
     * 摂取状態種別
     * </pre>
     *
     * <code>.jp.co.lanvonor.proto.record.meal.NutrientStatesProto.IntakeCondition intakeCondition = 3;</code>
     */
    @java.lang.Override
    public IntakeCondition getIntakeCondition() {
      // Never returns null; an absent condition reads as the default, whose type number is 0
      // (UNKNOWN).
      return intakeCondition_ == null ? IntakeCondition.getDefaultInstance() : intakeCondition_;
    }
    /**
     * <pre>
     * 摂取状態種別
     * </pre>
     *
     * <code>.jp.co.lanvonor.proto.record.meal.NutrientStatesProto.IntakeCondition intakeCondition = 3;</code>
     */
    private void setIntakeCondition(IntakeCondition value) {
      // Null is rejected here; clearIntakeCondition is the way to unset the field.
      value.getClass();
  intakeCondition_ = value;
      
      }
    /**
     * <pre>
     * 摂取状態種別
     * </pre>
     *
     * <code>.jp.co.lanvonor.proto.record.meal.NutrientStatesProto.IntakeCondition intakeCondition = 3;</code>
     */
    private void setIntakeCondition(
        IntakeCondition.Builder builderForValue) {
      // Builds the builder immediately, so later edits to that builder do not change this state.
      intakeCondition_ = builderForValue.build();
      
    }
    /**
     * <pre>
     * 摂取状態種別
     * </pre>
     *
     * <code>.jp.co.lanvonor.proto.record.meal.NutrientStatesProto.IntakeCondition intakeCondition = 3;</code>
     */
    private void mergeIntakeCondition(IntakeCondition value) {
      // Merges only into a present, non-default condition; otherwise value is stored as it is.
      if (intakeCondition_ != null &&
          intakeCondition_ != IntakeCondition.getDefaultInstance()) {
        // Overlays value's set fields onto a copy of the current condition; a type of 0 in value
        // leaves the current type in place.
        intakeCondition_ =
          IntakeCondition.newBuilder(intakeCondition_).mergeFrom(value).buildPartial();
      } else {
        // With no current condition, or only the default one, the argument simply becomes the
        // field.
        intakeCondition_ = value;
      }
      
    }
    /**
     * <pre>
     * 摂取状態種別
     * </pre>
     *
     * <code>.jp.co.lanvonor.proto.record.meal.NutrientStatesProto.IntakeCondition intakeCondition = 3;</code>
     */
    private void clearIntakeCondition() {  intakeCondition_ = null;
      
    }

    /**
     * Field number 4, length-delimited, gives tag 34.
     */
    public static final int INTAKESTANDARD_FIELD_NUMBER = 4;
    /**
     * Intake standard text; it starts empty and is never null.
     */
    private java.lang.String intakeStandard_;
    /**
     * <pre>
     * 摂取基準
     * </pre>
     *
     * <code>string intakeStandard = 4;</code>
     * @return The intakeStandard.
     */
    @java.lang.Override
    public java.lang.String getIntakeStandard() {
      // Returns the stored text, empty when unset.
      return intakeStandard_;
    }
    /**
     * <pre>
     * 摂取基準
     * </pre>
     *
     * <code>string intakeStandard = 4;</code>
     * @return The bytes for intakeStandard.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getIntakeStandardBytes() {
      // Encodes the intake standard to UTF-8 on each call.
      return com.google.protobuf.ByteString.copyFromUtf8(intakeStandard_);
    }
    /**
     * <pre>
     * 摂取基準
     * </pre>
     *
     * <code>string intakeStandard = 4;</code>
     * @param value The intakeStandard to set.
     */
    private void setIntakeStandard(
        java.lang.String value) {
      // Null is rejected through getClass.
      value.getClass();
  
      intakeStandard_ = value;
    }
    /**
     * <pre>
     * 摂取基準
     * </pre>
     *
     * <code>string intakeStandard = 4;</code>
     */
    private void clearIntakeStandard() {
      
      // Resets to the default's empty string so field 4 is omitted on write.
      intakeStandard_ = getDefaultInstance().getIntakeStandard();
    }
    /**
     * <pre>
     * 摂取基準
     * </pre>
     *
     * <code>string intakeStandard = 4;</code>
     * @param value The bytes for intakeStandard to set.
     */
    private void setIntakeStandardBytes(
        com.google.protobuf.ByteString value) {
      // Null check before validation.
      value.getClass();
      // Invalid UTF-8 is refused here.
      checkByteStringIsUtf8(value);
      // Stores the decoded text.
      intakeStandard_ = value.toStringUtf8();
    }

    /**
     * Field number 5 with 32-bit wire type 5 gives tag 5 << 3 | 5 = 45.
     */
    public static final int INTAKE_RATIO_FIELD_NUMBER = 5;
    /**
     * Intake ratio as a float; 0 doubles as unset, because writeTo omits zero.
     */
    private float intakeRatio_;
    /**
     * <pre>
     * 摂取充足率
     * </pre>
     *
     * <code>float intake_ratio = 5;</code>
     * @return The intakeRatio.
     */
    @java.lang.Override
    public float getIntakeRatio() {
      // Returns the stored ratio; an unset field reads as 0.
      return intakeRatio_;
    }
    /**
     * <pre>
     * 摂取充足率
     * </pre>
     *
     * <code>float intake_ratio = 5;</code>
     * @param value The intakeRatio to set.
     */
    private void setIntakeRatio(float value) {
      
      // Stores any float without checks, including NaN, infinities and negative values.
      intakeRatio_ = value;
    }
    /**
     * <pre>
     * 摂取充足率
     * </pre>
     *
     * <code>float intake_ratio = 5;</code>
     */
    private void clearIntakeRatio() {
      
      // Resets to 0F, which writeTo omits.
      intakeRatio_ = 0F;
    }

    /**
     * Field number 6, length-delimited, gives tag 50.
     */
    public static final int INTAKE_AMOUNT_FIELD_NUMBER = 6;
    /**
     * Intake amount kept as text rather than a number; it starts empty.
     */
    private java.lang.String intakeAmount_;
    /**
     * <pre>
     * 摂取量
     * </pre>
     *
     * <code>string intake_amount = 6;</code>
     * @return The intakeAmount.
     */
    @java.lang.Override
    public java.lang.String getIntakeAmount() {
      // Returns the stored amount text, empty when unset.
      return intakeAmount_;
    }
    /**
     * <pre>
     * 摂取量
     * </pre>
     *
     * <code>string intake_amount = 6;</code>
     * @return The bytes for intakeAmount.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getIntakeAmountBytes() {
      // Encodes the amount text to UTF-8 on each call.
      return com.google.protobuf.ByteString.copyFromUtf8(intakeAmount_);
    }
    /**
     * <pre>
     * 摂取量
     * </pre>
     *
     * <code>string intake_amount = 6;</code>
     * @param value The intakeAmount to set.
     */
    private void setIntakeAmount(
        java.lang.String value) {
      // Null is refused through getClass.
      value.getClass();
  
      intakeAmount_ = value;
    }
    /**
     * <pre>
     * 摂取量
     * </pre>
     *
     * <code>string intake_amount = 6;</code>
     */
    private void clearIntakeAmount() {
      
      // Resets to the default's empty string.
      intakeAmount_ = getDefaultInstance().getIntakeAmount();
    }
    /**
     * <pre>
     * 摂取量
     * </pre>
     *
     * <code>string intake_amount = 6;</code>
     * @param value The bytes for intakeAmount to set.
     */
    private void setIntakeAmountBytes(
        com.google.protobuf.ByteString value) {
      // Null is rejected first.
      value.getClass();
      // Bytes must be valid UTF-8.
      checkByteStringIsUtf8(value);
      // Stores the decoded amount text.
      intakeAmount_ = value.toStringUtf8();
    }

    /**
     * Field number 7, length-delimited, gives tag 58.
     */
    public static final int RECOMMENDEDRANGE_FIELD_NUMBER = 7;
    /**
     * Null means no recommended range; hasRecommendedRange tests this.
     */
    private RecommendedRange recommendedRange_;
    /**
     * <pre>
     * 目安範囲
     * </pre>
     *
     * <code>.jp.co.lanvonor.proto.record.meal.NutrientStatesProto.RecommendedRange recommendedRange = 7;</code>
     */
    @java.lang.Override
    public boolean hasRecommendedRange() {
      // Tells an absent range apart from one whose ratios are both 0.
      return recommendedRange_ != null;
    }
    /**
     * <pre>
     * 目安範囲
     * </pre>
     *
     * <code>.jp.co.lanvonor.proto.record.meal.NutrientStatesProto.RecommendedRange recommendedRange = 7;</code>
     */
    @java.lang.Override
    public RecommendedRange getRecommendedRange() {
      // Returns the default range, with both ratios 0, when none is set.
      return recommendedRange_ == null ? RecommendedRange.getDefaultInstance() : recommendedRange_;
    }
    /**
     * <pre>
     * 目安範囲
     * </pre>
     *
     * <code>.jp.co.lanvonor.proto.record.meal.NutrientStatesProto.RecommendedRange recommendedRange = 7;</code>
     */
    private void setRecommendedRange(RecommendedRange value) {
      // Null fails at getClass; clearRecommendedRange is the way to unset the range.
      value.getClass();
  recommendedRange_ = value;
      
      }
    /**
     * <pre>
     * 目安範囲
     * </pre>
     *
     * <code>.jp.co.lanvonor.proto.record.meal.NutrientStatesProto.RecommendedRange recommendedRange = 7;</code>
     */
    private void setRecommendedRange(
        RecommendedRange.Builder builderForValue) {
      // Stores the builder's current result as a snapshot.
      recommendedRange_ = builderForValue.build();
      
    }
    /**
     * <pre>
     * 目安範囲
     * </pre>
     *
     * <code>.jp.co.lanvonor.proto.record.meal.NutrientStatesProto.RecommendedRange recommendedRange = 7;</code>
     */
    private void mergeRecommendedRange(RecommendedRange value) {
      // Merges only into a present, non-default range; otherwise value replaces it.
      if (recommendedRange_ != null &&
          recommendedRange_ != RecommendedRange.getDefaultInstance()) {
        // Overlays value's non-zero ratios on a copy of the current range. Merging min 0.2 and max
        // 0 into min 0.1 and max 0.9 gives min 0.2 and max 0.9.
        recommendedRange_ =
          RecommendedRange.newBuilder(recommendedRange_).mergeFrom(value).buildPartial();
      } else {
        // With nothing meaningful stored, the argument becomes the range as it is.
        recommendedRange_ = value;
      }
      
    }
    /**
     * <pre>
     * 目安範囲
     * </pre>
     *
     * <code>.jp.co.lanvonor.proto.record.meal.NutrientStatesProto.RecommendedRange recommendedRange = 7;</code>
     */
    private void clearRecommendedRange() {  recommendedRange_ = null;
      
    }

    /**
     * <pre>
     * アイコン(任意)
     * </pre>
     *
     * <code>.jp.co.lanvonor.proto.Image icon = 8;</code>
     */
    @java.lang.Override
    public Image getIcon() {
      // The cast is valid only under case 8, because iconOptional_ holds an Image only in that
      // state.
      if (iconOptionalCase_ == 8) {
         return (Image) iconOptional_;
      }
      // An unset icon reads as the default Image; callers use getIconOptionalCase to see whether
      // one was sent.
      return Image.getDefaultInstance();
    }
    /**
     * <pre>
     * アイコン(任意)
     * </pre>
     *
     * <code>.jp.co.lanvonor.proto.Image icon = 8;</code>
     */
    private void setIcon(Image value) {
      // Null is refused before either oneof field changes.
      value.getClass();
  // The value is stored before the case number, and both change together within this call.
  iconOptional_ = value;
      iconOptionalCase_ = 8;
    }
    /**
     * <pre>
     * アイコン(任意)
     * </pre>
     *
     * <code>.jp.co.lanvonor.proto.Image icon = 8;</code>
     */
    private void setIcon(
        Image.Builder builderForValue) {
      // Builds the builder now and selects case 8.
      iconOptional_ = builderForValue.build();
      iconOptionalCase_ = 8;
    }
    /**
     * <pre>
     * アイコン(任意)
     * </pre>
     *
     * <code>.jp.co.lanvonor.proto.Image icon = 8;</code>
     */
    private void mergeIcon(Image value) {
      // Merges only when an icon is already selected and is not the shared default; otherwise the
      // argument replaces it.
      if (iconOptionalCase_ == 8
          && iconOptional_ != Image.getDefaultInstance()) {
        // Copies the current icon into a builder and overlays value's set fields.
        iconOptional_ = Image.newBuilder((Image) iconOptional_)
            .mergeFrom(value).buildPartial();
      } else {
        iconOptional_ = value;
      }
      // The icon member is selected whichever branch ran, so a merge into an unset oneof sets it.
      iconOptionalCase_ = 8;
    }
    /**
     * <pre>
     * アイコン(任意)
     * </pre>
     *
     * <code>.jp.co.lanvonor.proto.Image icon = 8;</code>
     */
    private void clearIcon() {
      // Clears only when the icon member is selected; with case 0 nothing changes.
      if (iconOptionalCase_ == 8) {
        iconOptionalCase_ = 0;
        iconOptional_ = null;
      }
    }

    /**
     * <pre>
     * 使用不可栄養素(任意)
     * </pre>
     *
     * <code>.jp.co.lanvonor.proto.record.meal.NutrientStatesProto.UnusableNutrientItem unusable_nutrient_item = 9;</code>
     */
    @java.lang.Override
    public UnusableNutrientItem getUnusableNutrientItem() {
      // The cast is valid only under case 9.
      if (unusableNutrientItemOptionalCase_ == 9) {
         return (UnusableNutrientItem) unusableNutrientItemOptional_;
      }
      // An unset item reads as the default, with empty text and no action.
      return UnusableNutrientItem.getDefaultInstance();
    }
    /**
     * <pre>
     * 使用不可栄養素(任意)
     * </pre>
     *
     * <code>.jp.co.lanvonor.proto.record.meal.NutrientStatesProto.UnusableNutrientItem unusable_nutrient_item = 9;</code>
     */
    private void setUnusableNutrientItem(UnusableNutrientItem value) {
      // Null is rejected before the oneof fields change.
      value.getClass();
  // Stores the item and then selects case 9.
  unusableNutrientItemOptional_ = value;
      unusableNutrientItemOptionalCase_ = 9;
    }
    /**
     * <pre>
     * 使用不可栄養素(任意)
     * </pre>
     *
     * <code>.jp.co.lanvonor.proto.record.meal.NutrientStatesProto.UnusableNutrientItem unusable_nutrient_item = 9;</code>
     */
    private void setUnusableNutrientItem(
        UnusableNutrientItem.Builder builderForValue) {
      // Builds the given builder and selects case 9.
      unusableNutrientItemOptional_ = builderForValue.build();
      unusableNutrientItemOptionalCase_ = 9;
    }
    /**
     * <pre>
     * 使用不可栄養素(任意)
     * </pre>
     *
     * <code>.jp.co.lanvonor.proto.record.meal.NutrientStatesProto.UnusableNutrientItem unusable_nutrient_item = 9;</code>
     */
    private void mergeUnusableNutrientItem(UnusableNutrientItem value) {
      // Merges into the existing item only if one is selected and it is not the shared default.
      if (unusableNutrientItemOptionalCase_ == 9
          && unusableNutrientItemOptional_ != UnusableNutrientItem.getDefaultInstance()) {
        // Overlays value on a copy; its action is then merged by the item's own merge rules.
        unusableNutrientItemOptional_ = UnusableNutrientItem.newBuilder((UnusableNutrientItem) unusableNutrientItemOptional_)
            .mergeFrom(value).buildPartial();
      } else {
        unusableNutrientItemOptional_ = value;
      }
      // Case 9 is selected after either branch.
      unusableNutrientItemOptionalCase_ = 9;
    }
    /**
     * <pre>
     * 使用不可栄養素(任意)
     * </pre>
     *
     * <code>.jp.co.lanvonor.proto.record.meal.NutrientStatesProto.UnusableNutrientItem unusable_nutrient_item = 9;</code>
     */
    private void clearUnusableNutrientItem() {
      // Leaves the oneof alone unless its member is the one selected.
      if (unusableNutrientItemOptionalCase_ == 9) {
        unusableNutrientItemOptionalCase_ = 0;
        unusableNutrientItemOptional_ = null;
      }
    }

    /**
     * Writes fields 1 to 9 in number order, leaving out empty strings, null sub-messages, a 0
     * ratio and unset oneofs.
     */
    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (!identifier_.isEmpty()) {
        output.writeString(1, getIdentifier());
      }
      if (!name_.isEmpty()) {
        output.writeString(2, getName());
      }
      if (intakeCondition_ != null) {
        output.writeMessage(3, getIntakeCondition());
      }
      if (!intakeStandard_.isEmpty()) {
        output.writeString(4, getIntakeStandard());
      }
      // The != 0F test is false for both 0.0F and -0.0F, so a negative zero is not written; NaN
      // compares unequal to 0 and is written.
      if (intakeRatio_ != 0F) {
        output.writeFloat(5, intakeRatio_);
      }
      if (!intakeAmount_.isEmpty()) {
        output.writeString(6, getIntakeAmount());
      }
      if (recommendedRange_ != null) {
        output.writeMessage(7, getRecommendedRange());
      }
      if (iconOptionalCase_ == 8) {
        // The oneof message is written whenever case 8 is set, even if it is the default Image,
        // which costs 2 bytes (tag and zero length).
        output.writeMessage(8, (Image) iconOptional_);
      }
      if (unusableNutrientItemOptionalCase_ == 9) {
        // Likewise written whenever case 9 is set, regardless of its contents.
        output.writeMessage(9, (UnusableNutrientItem) unusableNutrientItemOptional_);
      }
    }

    /**
     * Sums each present field's encoded size and caches the total in memoizedSerializedSize.
     */
    @java.lang.Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (!identifier_.isEmpty()) {
        // A 200-character ASCII identifier costs 1 tag byte + 2 length bytes + 200 = 203, since
        // lengths of 128 or more need a two-byte varint.
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getIdentifier());
      }
      if (!name_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getName());
      }
      if (intakeCondition_ != null) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(3, getIntakeCondition());
      }
      if (!intakeStandard_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(4, getIntakeStandard());
      }
      if (intakeRatio_ != 0F) {
        // A float always takes 1 tag byte plus 4 data bytes, so a non-zero ratio adds 5 bytes.
        size += com.google.protobuf.CodedOutputStream
          .computeFloatSize(5, intakeRatio_);
      }
      if (!intakeAmount_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(6, getIntakeAmount());
      }
      if (recommendedRange_ != null) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(7, getRecommendedRange());
      }
      if (iconOptionalCase_ == 8) {
        // Counted under the same case rule that writeTo uses, so the two methods agree on size.
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(8, (Image) iconOptional_);
      }
      if (unusableNutrientItemOptionalCase_ == 9) {
        // The unusable item counts whenever case 9 is set, matching writeTo.
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(9, (UnusableNutrientItem) unusableNutrientItemOptional_);
      }
      // Caches the total; it stays correct only while the instance is not modified afterwards.
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parses a whole ByteString into a NutrientState.
     */
    public static NutrientState parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    /**
     * ByteString variant with an extension registry.
     */
    public static NutrientState parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Parses a complete byte array.
     */
    public static NutrientState parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    /**
     * Byte-array variant with an extension registry.
     */
    public static NutrientState parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Reads the stream to its end as one NutrientState.
     */
    public static NutrientState parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    /**
     * Stream variant with an extension registry.
     */
    public static NutrientState parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads one length-prefixed NutrientState and returns null when the stream is already at its
     * end.
     */
    public static NutrientState parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    /**
     * Length-prefixed variant with an extension registry.
     */
    public static NutrientState parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Parses from a positioned CodedInputStream.
     */
    public static NutrientState parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    /**
     * CodedInputStream variant with an extension registry.
     */
    public static NutrientState parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts a builder from the default: empty strings, 0 ratio, no sub-messages and no oneofs.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies prototype into a fresh builder by merging, including both oneof cases.
     */
    public static Builder newBuilder(NutrientState prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * <pre>
     * 栄養素状態
     * </pre>
     *
     * Protobuf type {@code jp.co.lanvonor.proto.record.meal.NutrientStatesProto.NutrientState}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          NutrientState, Builder> implements
        // @@protoc_insertion_point(builder_implements:jp.co.lanvonor.proto.record.meal.NutrientStatesProto.NutrientState)
        NutrientStateOrBuilder {
      // Construct using jp.co.lanvonor.proto.record.meal.NutrientStatesProto.NutrientState.newBuilder()
      private Builder() {
        // Passes DEFAULT_INSTANCE to the superclass as its prototype.
        super(DEFAULT_INSTANCE);
      }

      @java.lang.Override
      public IconOptionalCase
          getIconOptionalCase() {
        // Reports the working instance's icon case.
        return instance.getIconOptionalCase();
      }

      /**
       * Copies, then clears the icon oneof on the copy.
       */
      public Builder clearIconOptional() {
        copyOnWrite();
        instance.clearIconOptional();
        return this;
      }

      @java.lang.Override
      public UnusableNutrientItemOptionalCase
          getUnusableNutrientItemOptionalCase() {
        // Reports the working instance's unusable item case.
        return instance.getUnusableNutrientItemOptionalCase();
      }

      /**
       * Copies, then clears the unusable item oneof.
       */
      public Builder clearUnusableNutrientItemOptional() {
        copyOnWrite();
        instance.clearUnusableNutrientItemOptional();
        return this;
      }


      /**
       * <pre>
       * 栄養素識別子
       * </pre>
       *
       * <code>string identifier = 1;</code>
       * @return The identifier.
       */
      @java.lang.Override
      public java.lang.String getIdentifier() {
        // Reads the working instance's identifier.
        return instance.getIdentifier();
      }
      /**
       * <pre>
       * 栄養素識別子
       * </pre>
       *
       * <code>string identifier = 1;</code>
       * @return The bytes for identifier.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getIdentifierBytes() {
        return instance.getIdentifierBytes();
      }
      /**
       * <pre>
       * 栄養素識別子
       * </pre>
       *
       * <code>string identifier = 1;</code>
       * @param value The identifier to set.
       * @return This builder for chaining.
       */
      public Builder setIdentifier(
          java.lang.String value) {
        // Copies before the write so a previously built NutrientState keeps its identifier.
        copyOnWrite();
        instance.setIdentifier(value);
        return this;
      }
      /**
       * <pre>
       * 栄養素識別子
       * </pre>
       *
       * <code>string identifier = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearIdentifier() {
        // Copies, then resets the identifier to the empty string.
        copyOnWrite();
        instance.clearIdentifier();
        return this;
      }
      /**
       * <pre>
       * 栄養素識別子
       * </pre>
       *
       * <code>string identifier = 1;</code>
       * @param value The bytes for identifier to set.
       * @return This builder for chaining.
       */
      public Builder setIdentifierBytes(
          com.google.protobuf.ByteString value) {
        // Copies, then validates and stores the UTF-8 bytes.
        copyOnWrite();
        instance.setIdentifierBytes(value);
        return this;
      }

      /**
       * <pre>
       * 栄養素名
       * </pre>
       *
       * <code>string name = 2;</code>
       * @return The name.
       */
      @java.lang.Override
      public java.lang.String getName() {
        // Reads the working instance's name.
        return instance.getName();
      }
      /**
       * <pre>
       * 栄養素名
       * </pre>
       *
       * <code>string name = 2;</code>
       * @return The bytes for name.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getNameBytes() {
        return instance.getNameBytes();
      }
      /**
       * <pre>
       * 栄養素名
       * </pre>
       *
       * <code>string name = 2;</code>
       * @param value The name to set.
       * @return This builder for chaining.
       */
      public Builder setName(
          java.lang.String value) {
        // Copies, then stores the name; null fails inside the message setter.
        copyOnWrite();
        instance.setName(value);
        return this;
      }
      /**
       * <pre>
       * 栄養素名
       * </pre>
       *
       * <code>string name = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearName() {
        // Copies, then resets the name.
        copyOnWrite();
        instance.clearName();
        return this;
      }
      /**
       * <pre>
       * 栄養素名
       * </pre>
       *
       * <code>string name = 2;</code>
       * @param value The bytes for name to set.
       * @return This builder for chaining.
       */
      public Builder setNameBytes(
          com.google.protobuf.ByteString value) {
        // Copies, then validates the bytes as UTF-8 and stores them.
        copyOnWrite();
        instance.setNameBytes(value);
        return this;
      }

      /**
       * <pre>
       * 摂取状態種別
       * </pre>
       *
       * <code>.jp.co.lanvonor.proto.record.meal.NutrientStatesProto.IntakeCondition intakeCondition = 3;</code>
       */
      @java.lang.Override
      public boolean hasIntakeCondition() {
        // Reports whether the working instance has a non-null intake condition.
        return instance.hasIntakeCondition();
      }
      /**
       * <pre>
       * 摂取状態種別
       * </pre>
       *
       * <code>.jp.co.lanvonor.proto.record.meal.NutrientStatesProto.IntakeCondition intakeCondition = 3;</code>
       */
      @java.lang.Override
      public IntakeCondition getIntakeCondition() {
        // Returns the condition, or its default when unset.
        return instance.getIntakeCondition();
      }
      /**
       * <pre>
       * 摂取状態種別
       * </pre>
       *
       * <code>.jp.co.lanvonor.proto.record.meal.NutrientStatesProto.IntakeCondition intakeCondition = 3;</code>
       */
      public Builder setIntakeCondition(IntakeCondition value) {
        // Copies, then stores the condition; null is refused by the message setter.
        copyOnWrite();
        instance.setIntakeCondition(value);
        return this;
        }
      /**
       * <pre>
       * 摂取状態種別
       * </pre>
       *
       * <code>.jp.co.lanvonor.proto.record.meal.NutrientStatesProto.IntakeCondition intakeCondition = 3;</code>
       */
      public Builder setIntakeCondition(
          IntakeCondition.Builder builderForValue) {
        // Copies, then stores a snapshot built from builderForValue.
        copyOnWrite();
        instance.setIntakeCondition(builderForValue);
        return this;
      }
      /**
       * <pre>
       * 摂取状態種別
       * </pre>
       *
       * <code>.jp.co.lanvonor.proto.record.meal.NutrientStatesProto.IntakeCondition intakeCondition = 3;</code>
       */
      public Builder mergeIntakeCondition(IntakeCondition value) {
        // Copies, then merges by the rules of the message's mergeIntakeCondition.
        copyOnWrite();
        instance.mergeIntakeCondition(value);
        return this;
      }
      /**
       * <pre>
       * 摂取状態種別
       * </pre>
       *
       * <code>.jp.co.lanvonor.proto.record.meal.NutrientStatesProto.IntakeCondition intakeCondition = 3;</code>
       */
      public Builder clearIntakeCondition() {  copyOnWrite();
        // Sets the working instance's condition back to null.
        instance.clearIntakeCondition();
        return this;
      }

      /**
       * <pre>
       * 摂取基準
       * </pre>
       *
       * <code>string intakeStandard = 4;</code>
       * @return The intakeStandard.
       */
      @java.lang.Override
      public java.lang.String getIntakeStandard() {
        // Reads the working instance's intake standard.
        return instance.getIntakeStandard();
      }
      /**
       * <pre>
       * 摂取基準
       * </pre>
       *
       * <code>string intakeStandard = 4;</code>
       * @return The bytes for intakeStandard.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getIntakeStandardBytes() {
        return instance.getIntakeStandardBytes();
      }
      /**
       * <pre>
       * 摂取基準
       * </pre>
       *
       * <code>string intakeStandard = 4;</code>
       * @param value The intakeStandard to set.
       * @return This builder for chaining.
       */
      public Builder setIntakeStandard(
          java.lang.String value) {
        // Copies, then stores the intake standard.
        copyOnWrite();
        instance.setIntakeStandard(value);
        return this;
      }
      /**
       * <pre>
       * 摂取基準
       * </pre>
       *
       * <code>string intakeStandard = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearIntakeStandard() {
        // Copies, then resets it to empty.
        copyOnWrite();
        instance.clearIntakeStandard();
        return this;
      }
      /**
       * <pre>
       * 摂取基準
       * </pre>
       *
       * <code>string intakeStandard = 4;</code>
       * @param value The bytes for intakeStandard to set.
       * @return This builder for chaining.
       */
      public Builder setIntakeStandardBytes(
          com.google.protobuf.ByteString value) {
        // Copies, then stores validated UTF-8 bytes.
        copyOnWrite();
        instance.setIntakeStandardBytes(value);
        return this;
      }

      /**
       * <pre>
       * 摂取充足率
       * </pre>
       *
       * <code>float intake_ratio = 5;</code>
       * @return The intakeRatio.
       */
      @java.lang.Override
      public float getIntakeRatio() {
        // Reads the working instance's ratio.
        return instance.getIntakeRatio();
      }
      /**
       * <pre>
       * 摂取充足率
       * </pre>
       *
       * <code>float intake_ratio = 5;</code>
       * @param value The intakeRatio to set.
       * @return This builder for chaining.
       */
      public Builder setIntakeRatio(float value) {
        // Copies, then stores the float as given.
        copyOnWrite();
        instance.setIntakeRatio(value);
        return this;
      }
      /**
       * <pre>
       * 摂取充足率
       * </pre>
       *
       * <code>float intake_ratio = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearIntakeRatio() {
        // Copies, then resets the ratio to 0F.
        copyOnWrite();
        instance.clearIntakeRatio();
        return this;
      }

      /**
       * <pre>
       * 摂取量
       * </pre>
       *
       * <code>string intake_amount = 6;</code>
       * @return The intakeAmount.
       */
      @java.lang.Override
      public java.lang.String getIntakeAmount() {
        // Reads the working instance's intake amount text.
        return instance.getIntakeAmount();
      }
      /**
       * <pre>
       * 摂取量
       * </pre>
       *
       * <code>string intake_amount = 6;</code>
       * @return The bytes for intakeAmount.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getIntakeAmountBytes() {
        return instance.getIntakeAmountBytes();
      }
      /**
       * <pre>
       * 摂取量
       * </pre>
       *
       * <code>string intake_amount = 6;</code>
       * @param value The intakeAmount to set.
       * @return This builder for chaining.
       */
      public Builder setIntakeAmount(
          java.lang.String value) {
        // Copies, then stores the amount text.
        copyOnWrite();
        instance.setIntakeAmount(value);
        return this;
      }
      /**
       * <pre>
       * 摂取量
       * </pre>
       *
       * <code>string intake_amount = 6;</code>
       * @return This builder for chaining.
       */
      public Builder clearIntakeAmount() {
        // Copies, then resets the amount to empty.
        copyOnWrite();
        instance.clearIntakeAmount();
        return this;
      }
      /**
       * <pre>
       * 摂取量
       * </pre>
       *
       * <code>string intake_amount = 6;</code>
       * @param value The bytes for intakeAmount to set.
       * @return This builder for chaining.
       */
      public Builder setIntakeAmountBytes(
          com.google.protobuf.ByteString value) {
        // Copies, then stores validated UTF-8 bytes.
        copyOnWrite();
        instance.setIntakeAmountBytes(value);
        return this;
      }

      /**
       * <pre>
       * 目安範囲
       * </pre>
       *
       * <code>.jp.co.lanvonor.proto.record.meal.NutrientStatesProto.RecommendedRange recommendedRange = 7;</code>
       */
      @java.lang.Override
      public boolean hasRecommendedRange() {
        // Reports whether a range is present on the working instance.
        return instance.hasRecommendedRange();
      }
      /**
       * <pre>
       * 目安範囲
       * </pre>
       *
       * <code>.jp.co.lanvonor.proto.record.meal.NutrientStatesProto.RecommendedRange recommendedRange = 7;</code>
       */
      @java.lang.Override
      public RecommendedRange getRecommendedRange() {
        // Returns the range, or its default when unset.
        return instance.getRecommendedRange();
      }
      /**
       * <pre>
       * 目安範囲
       * </pre>
       *
       * <code>.jp.co.lanvonor.proto.record.meal.NutrientStatesProto.RecommendedRange recommendedRange = 7;</code>
       */
      public Builder setRecommendedRange(RecommendedRange value) {
        // Copies, then stores the range; null is refused.
        copyOnWrite();
        instance.setRecommendedRange(value);
        return this;
        }
      /**
       * <pre>
       * 目安範囲
       * </pre>
       *
       * <code>.jp.co.lanvonor.proto.record.meal.NutrientStatesProto.RecommendedRange recommendedRange = 7;</code>
       */
      public Builder setRecommendedRange(
          RecommendedRange.Builder builderForValue) {
        // Copies, then stores a snapshot of the builder.
        copyOnWrite();
        instance.setRecommendedRange(builderForValue);
        return this;
      }
      /**
       * <pre>
       * 目安範囲
       * </pre>
       *
       * <code>.jp.co.lanvonor.proto.record.meal.NutrientStatesProto.RecommendedRange recommendedRange = 7;</code>
       */
      public Builder mergeRecommendedRange(RecommendedRange value) {
        // Copies, then merges by mergeRecommendedRange's rules.
        copyOnWrite();
        instance.mergeRecommendedRange(value);
        return this;
      }
      /**
       * <pre>
       * 目安範囲
       * </pre>
       *
       * <code>.jp.co.lanvonor.proto.record.meal.NutrientStatesProto.RecommendedRange recommendedRange = 7;</code>
       */
      public Builder clearRecommendedRange() {  copyOnWrite();
        // Sets the working instance's range back to null.
        instance.clearRecommendedRange();
        return this;
      }

      /**
       * <pre>
       * アイコン(任意)
       * </pre>
       *
       * <code>.jp.co.lanvonor.proto.Image icon = 8;</code>
       */
      @java.lang.Override
      public Image getIcon() {
        // Returns the icon, or the default Image when case 8 is not selected.
        return instance.getIcon();
      }
      /**
       * <pre>
       * アイコン(任意)
       * </pre>
       *
       * <code>.jp.co.lanvonor.proto.Image icon = 8;</code>
       */
      public Builder setIcon(Image value) {
        // Copies, then selects the icon member with value.
        copyOnWrite();
        instance.setIcon(value);
        return this;
        }
      /**
       * <pre>
       * アイコン(任意)
       * </pre>
       *
       * <code>.jp.co.lanvonor.proto.Image icon = 8;</code>
       */
      public Builder setIcon(
          Image.Builder builderForValue) {
        // Copies, then selects the icon member with the built value.
        copyOnWrite();
        instance.setIcon(builderForValue);
        return this;
      }
      /**
       * <pre>
       * アイコン(任意)
       * </pre>
       *
       * <code>.jp.co.lanvonor.proto.Image icon = 8;</code>
       */
      public Builder mergeIcon(Image value) {
        copyOnWrite();
        // Merges into an existing non-default icon, or else stores value, and selects case 8
        // either way.
        instance.mergeIcon(value);
        return this;
      }
      /**
       * <pre>
       * アイコン(任意)
       * </pre>
       *
       * <code>.jp.co.lanvonor.proto.Image icon = 8;</code>
       */
      public Builder clearIcon() {  copyOnWrite();
        // Copies, then clears the icon only if it is selected.
        instance.clearIcon();
        return this;
      }

      /**
       * <pre>
       * 使用不可栄養素(任意)
       * </pre>
       *
       * <code>.jp.co.lanvonor.proto.record.meal.NutrientStatesProto.UnusableNutrientItem unusable_nutrient_item = 9;</code>
       */
      @java.lang.Override
      public UnusableNutrientItem getUnusableNutrientItem() {
        // Returns the item, or its default when case 9 is not selected.
        return instance.getUnusableNutrientItem();
      }
      /**
       * <pre>
       * 使用不可栄養素(任意)
       * </pre>
       *
       * <code>.jp.co.lanvonor.proto.record.meal.NutrientStatesProto.UnusableNutrientItem unusable_nutrient_item = 9;</code>
       */
      public Builder setUnusableNutrientItem(UnusableNutrientItem value) {
        // Copies, then selects the unusable item member with value.
        copyOnWrite();
        instance.setUnusableNutrientItem(value);
        return this;
        }
      /**
       * <pre>
       * 使用不可栄養素(任意)
       * </pre>
       *
       * <code>.jp.co.lanvonor.proto.record.meal.NutrientStatesProto.UnusableNutrientItem unusable_nutrient_item = 9;</code>
       */
      public Builder setUnusableNutrientItem(
          UnusableNutrientItem.Builder builderForValue) {
        // Copies, then selects the member with the built item.
        copyOnWrite();
        instance.setUnusableNutrientItem(builderForValue);
        return this;
      }
      /**
       * <pre>
       * 使用不可栄養素(任意)
       * </pre>
       *
       * <code>.jp.co.lanvonor.proto.record.meal.NutrientStatesProto.UnusableNutrientItem unusable_nutrient_item = 9;</code>
       */
      public Builder mergeUnusableNutrientItem(UnusableNutrientItem value) {
        copyOnWrite();
        // Merges into an existing non-default item, or else stores value, and selects case 9.
        instance.mergeUnusableNutrientItem(value);
        return this;
      }
      /**
       * <pre>
       * 使用不可栄養素(任意)
       * </pre>
       *
       * <code>.jp.co.lanvonor.proto.record.meal.NutrientStatesProto.UnusableNutrientItem unusable_nutrient_item = 9;</code>
       */
      public Builder clearUnusableNutrientItem() {  copyOnWrite();
        // Copies, then clears the item only if it is selected.
        instance.clearUnusableNutrientItem();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:jp.co.lanvonor.proto.record.meal.NutrientStatesProto.NutrientState)
    }
    /**
     * Serves runtime requests for NutrientState, handling two independent oneofs in VISIT and in
     * parsing.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          // Returns a fresh instance with empty strings, no sub-messages and both oneofs unset.
          return new NutrientState();
        }
        case IS_INITIALIZED: {
          // Returns a non-null value unconditionally; the message has no required fields.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // No list fields exist, so nothing needs freezing.
          return null;
        }
        case NEW_BUILDER: {
          // Creates a builder with its own working instance.
          return new Builder();
        }
        // Visits each plain field in number order, then each oneof based on other's case.
        case VISIT: {
          com.google.protobuf.GeneratedMessageLite.Visitor visitor =
              (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
          NutrientState other = (NutrientState) arg1;
          // Strings count as set when non-empty, so under merging an empty identifier in other
          // keeps this one.
          identifier_ = visitor.visitString(!identifier_.isEmpty(), identifier_,
              !other.identifier_.isEmpty(), other.identifier_);
          name_ = visitor.visitString(!name_.isEmpty(), name_,
              !other.name_.isEmpty(), other.name_);
          // Passes both references so the visitor can keep, replace or combine the conditions.
          intakeCondition_ = visitor.visitMessage(intakeCondition_, other.intakeCondition_);
          intakeStandard_ = visitor.visitString(!intakeStandard_.isEmpty(), intakeStandard_,
              !other.intakeStandard_.isEmpty(), other.intakeStandard_);
          // A float counts as set when it is not 0F; merging a 0 ratio leaves the current ratio in
          // place.
          intakeRatio_ = visitor.visitFloat(intakeRatio_ != 0F, intakeRatio_,
              other.intakeRatio_ != 0F, other.intakeRatio_);
          intakeAmount_ = visitor.visitString(!intakeAmount_.isEmpty(), intakeAmount_,
              !other.intakeAmount_.isEmpty(), other.intakeAmount_);
          // The range is visited the same way as the condition.
          recommendedRange_ = visitor.visitMessage(recommendedRange_, other.recommendedRange_);
          // Chooses the visitor call from other's icon case; forNumber maps only 8 and 0, the
          // numbers this code stores.
          switch (other.getIconOptionalCase()) {
            case ICON: {
              // Tells the visitor whether this side already holds an icon, so it can merge into it
              // or take other's.
              iconOptional_ = visitor.visitOneofMessage(
                  iconOptionalCase_ == 8,
                  iconOptional_,
                  other.iconOptional_);
              break;
            }
            case ICONOPTIONAL_NOT_SET: {
              // other has no icon; the visitor learns whether this side has one.
              visitor.visitOneofNotSet(iconOptionalCase_ != 0);
              break;
            }
            default: {
              // No other icon case constant exists.
              break;
            }
          }
          // Handles the unusable item oneof separately, since its case is independent of the
          // icon's.
          switch (other.getUnusableNutrientItemOptionalCase()) {
            case UNUSABLE_NUTRIENT_ITEM: {
              // Tells the visitor whether this side already holds an item.
              unusableNutrientItemOptional_ = visitor.visitOneofMessage(
                  unusableNutrientItemOptionalCase_ == 9,
                  unusableNutrientItemOptional_,
                  other.unusableNutrientItemOptional_);
              break;
            }
            case UNUSABLENUTRIENTITEMOPTIONAL_NOT_SET: {
              // other has no item; the visitor learns whether this side has one.
              visitor.visitOneofNotSet(unusableNutrientItemOptionalCase_ != 0);
              break;
            }
            default: {
              // No other item case constant exists.
              break;
            }
          }
          // Under the merge visitor only, the oneof case numbers are brought in line with the
          // values just visited.
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            // Adopts other's icon case when set, so a merged-in icon is also marked as selected.
            if (other.iconOptionalCase_ != 0) {
              iconOptionalCase_ = other.iconOptionalCase_;
            }
            // Adopts other's item case when set, for the same reason.
            if (other.unusableNutrientItemOptionalCase_ != 0) {
              unusableNutrientItemOptionalCase_ = other.unusableNutrientItemOptionalCase_;
            }
          }
          return this;
        }
        // Reads NutrientState fields until input ends or an end-group tag appears, then falls
        // through to return DEFAULT_INSTANCE.
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          // Only tag 0 or a false result from skipField ends the loop.
          boolean done = false;
          while (!done) {
            try {
              // readTag returns 0 at the end of input.
              int tag = input.readTag();
              if (tag == 0) {
                done = true;
              } else if (tag == 10) {
                // Tag 10 is field 1; a repeated identifier overwrites the earlier one.
                identifier_ = input.readStringRequireUtf8();
              } else if (tag == 18) {
                // Tag 18 is field 2, the name, read with a UTF-8 check.
                name_ = input.readStringRequireUtf8();
              } else if (tag == 26) {
                // Tag 26 is field 3. An already present condition is captured first so the new one
                // can be merged into it.
                IntakeCondition.Builder subBuilder = null;
                if (intakeCondition_ != null) {
                  subBuilder = intakeCondition_.toBuilder();
                }
                // Parses the nested condition with IntakeCondition's own parser and registry.
                intakeCondition_ = input.readMessage(IntakeCondition.parser(), extensionRegistry);
                if (subBuilder != null) {
                  // Merging keeps the earlier type when the new occurrence carries type 0.
                  subBuilder.mergeFrom(intakeCondition_);
                  intakeCondition_ = subBuilder.buildPartial();
                }
              } else if (tag == 34) {
                // Tag 34 is field 4, the intake standard.
                intakeStandard_ = input.readStringRequireUtf8();
              } else if (tag == 45) {
                // Tag 45 is field 5 with the 32-bit wire type; readFloat reads exactly 4 bytes.
                intakeRatio_ = input.readFloat();
              } else if (tag == 50) {
                // Tag 50 is field 6, the intake amount text.
                intakeAmount_ = input.readStringRequireUtf8();
              } else if (tag == 58) {
                // Tag 58 is field 7; an existing range is captured first for merging.
                RecommendedRange.Builder subBuilder = null;
                if (recommendedRange_ != null) {
                  subBuilder = recommendedRange_.toBuilder();
                }
                // Parses the nested range with RecommendedRange's parser.
                recommendedRange_ = input.readMessage(RecommendedRange.parser(), extensionRegistry);
                if (subBuilder != null) {
                  // Non-zero ratios from the new occurrence override the old ones; zero ratios
                  // keep the earlier values.
                  subBuilder.mergeFrom(recommendedRange_);
                  recommendedRange_ = subBuilder.buildPartial();
                }
              } else if (tag == 66) {
                // The icon is only merged when it is the oneof case already set.
                Image.Builder subBuilder = null;
                // Only a selected icon is used as a base; with case 0, iconOptional_ holds no
                // Image to merge into.
                if (iconOptionalCase_ == 8) {
                  subBuilder = ((Image) iconOptional_).toBuilder();
                }
                // Tag 66 is field 8, 8 << 3 | 2.
                iconOptional_ = input.readMessage(Image.parser(), extensionRegistry);
                if (subBuilder != null) {
                  // Lays the newly read icon over the one captured before the read.
                  subBuilder.mergeFrom((Image) iconOptional_);
                  iconOptional_ = subBuilder.buildPartial();
                }
                // Selects the icon member after a successful read.
                iconOptionalCase_ = 8;
              } else if (tag == 74) {
                // Tag 74 is field 9, 9 << 3 | 2; an already selected item is captured for merging.
                UnusableNutrientItem.Builder subBuilder = null;
                if (unusableNutrientItemOptionalCase_ == 9) {
                  subBuilder = ((UnusableNutrientItem) unusableNutrientItemOptional_).toBuilder();
                }
                // Parses the nested item with its own parser.
                unusableNutrientItemOptional_ =
                    input.readMessage(UnusableNutrientItem.parser(), extensionRegistry);
                if (subBuilder != null) {
                  // Merges the new item into the captured one, which in turn merges their actions.
                  subBuilder.mergeFrom((UnusableNutrientItem) unusableNutrientItemOptional_);
                  unusableNutrientItemOptional_ = subBuilder.buildPartial();
                }
                // Selects the unusable item member after a successful read.
                unusableNutrientItemOptionalCase_ = 9;
              } else if (!input.skipField(tag)) {
                // Unknown fields are skipped and dropped; an end-group tag ends the message.
                done = true;
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // Attaches the partly filled NutrientState and rethrows it unchecked.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              // Turns plain I/O errors into InvalidProtocolBufferException before wrapping them.
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          // Returned after stream parsing and for direct requests.
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked lazy creation of the single shared NutrientState parser.
          com.google.protobuf.Parser<NutrientState> parser = PARSER;
          if (parser == null) {
            synchronized (NutrientState.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<NutrientState>(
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


    // @@protoc_insertion_point(class_scope:jp.co.lanvonor.proto.record.meal.NutrientStatesProto.NutrientState)
    private static final NutrientState DEFAULT_INSTANCE;
    static {
      // Built when the class loads and frozen; it is the prototype for builders and the base used
      // by clear methods.
      DEFAULT_INSTANCE = new NutrientState();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static NutrientState getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Volatile so the lazily published parser is seen fully built.
     */
    private static volatile com.google.protobuf.Parser<NutrientState> PARSER;

    /**
     * Returns the shared parser via getParserForType.
     */
    public static com.google.protobuf.Parser<NutrientState> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
  /**
   * Read-only view shared by NutrientState and its Builder.
   */
  public interface NutrientStateOrBuilder extends
      // @@protoc_insertion_point(interface_extends:jp.co.lanvonor.proto.record.meal.NutrientStatesProto.NutrientState)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     * 栄養素識別子
     * </pre>
     *
     * <code>string identifier = 1;</code>
     * @return The identifier.
     */
    java.lang.String getIdentifier();
    /**
     * <pre>
     * 栄養素識別子
     * </pre>
     *
     * <code>string identifier = 1;</code>
     * @return The bytes for identifier.
     */
    com.google.protobuf.ByteString
        getIdentifierBytes();

    /**
     * <pre>
     * 栄養素名
     * </pre>
     *
     * <code>string name = 2;</code>
     * @return The name.
     */
    java.lang.String getName();
    /**
     * <pre>
     * 栄養素名
     * </pre>
     *
     * <code>string name = 2;</code>
     * @return The bytes for name.
     */
    com.google.protobuf.ByteString
        getNameBytes();

    /**
     * <pre>
     * 摂取状態種別
     * </pre>
     *
     * <code>.jp.co.lanvonor.proto.record.meal.NutrientStatesProto.IntakeCondition intakeCondition = 3;</code>
     */
    boolean hasIntakeCondition();
    /**
     * <pre>
     * 摂取状態種別
     * </pre>
     *
     * <code>.jp.co.lanvonor.proto.record.meal.NutrientStatesProto.IntakeCondition intakeCondition = 3;</code>
     */
    IntakeCondition getIntakeCondition();

    /**
     * <pre>
     * 摂取基準
     * </pre>
     *
     * <code>string intakeStandard = 4;</code>
     * @return The intakeStandard.
     */
    java.lang.String getIntakeStandard();
    /**
     * <pre>
     * 摂取基準
     * </pre>
     *
     * <code>string intakeStandard = 4;</code>
     * @return The bytes for intakeStandard.
     */
    com.google.protobuf.ByteString
        getIntakeStandardBytes();

    /**
     * <pre>
     * 摂取充足率
     * </pre>
     *
     * <code>float intake_ratio = 5;</code>
     * @return The intakeRatio.
     */
    float getIntakeRatio();

    /**
     * <pre>
     * 摂取量
     * </pre>
     *
     * <code>string intake_amount = 6;</code>
     * @return The intakeAmount.
     */
    java.lang.String getIntakeAmount();
    /**
     * <pre>
     * 摂取量
     * </pre>
     *
     * <code>string intake_amount = 6;</code>
     * @return The bytes for intakeAmount.
     */
    com.google.protobuf.ByteString
        getIntakeAmountBytes();

    /**
     * <pre>
     * 目安範囲
     * </pre>
     *
     * <code>.jp.co.lanvonor.proto.record.meal.NutrientStatesProto.RecommendedRange recommendedRange = 7;</code>
     */
    boolean hasRecommendedRange();
    /**
     * <pre>
     * 目安範囲
     * </pre>
     *
     * <code>.jp.co.lanvonor.proto.record.meal.NutrientStatesProto.RecommendedRange recommendedRange = 7;</code>
     */
    RecommendedRange getRecommendedRange();

    /**
     * <pre>
     * アイコン(任意)
     * </pre>
     *
     * <code>.jp.co.lanvonor.proto.Image icon = 8;</code>
     */
    Image getIcon();

    /**
     * <pre>
     * 使用不可栄養素(任意)
     * </pre>
     *
     * <code>.jp.co.lanvonor.proto.record.meal.NutrientStatesProto.UnusableNutrientItem unusable_nutrient_item = 9;</code>
     */
    UnusableNutrientItem getUnusableNutrientItem();

    /**
     * Lets callers tell whether the icon member was set, which getIcon cannot show because it
     * falls back to a default.
     */
    public NutrientState.IconOptionalCase getIconOptionalCase();

    /**
     * Lets callers tell whether the unusable item was set, as getUnusableNutrientItem never
     * returns null.
     */
    public NutrientState.UnusableNutrientItemOptionalCase getUnusableNutrientItemOptionalCase();
  }

  /**
   * <pre>
   * 目安範囲
   * </pre>
   *
   * Protobuf type {@code jp.co.lanvonor.proto.record.meal.NutrientStatesProto.RecommendedRange}
   */
  public  static final class RecommendedRange extends
      com.google.protobuf.GeneratedMessageLite<
          RecommendedRange, RecommendedRange.Builder> implements
      // @@protoc_insertion_point(message_implements:jp.co.lanvonor.proto.record.meal.NutrientStatesProto.RecommendedRange)
      RecommendedRangeOrBuilder {
    /**
     * Nothing to initialise: both float fields start at 0F, which also marks them unset.
     */
    private RecommendedRange() {
    }
    /**
     * Field number 1 with 32-bit wire type 5 gives tag 1 << 3 | 5 = 13.
     */
    public static final int MIN_RATIO_FIELD_NUMBER = 1;
    /**
     * Lower bound ratio; 0 doubles as unset.
     */
    private float minRatio_;
    /**
     * <pre>
     * 最小摂取比率
     * </pre>
     *
     * <code>float min_ratio = 1;</code>
     * @return The minRatio.
     */
    @java.lang.Override
    public float getMinRatio() {
      // Returns the stored lower ratio, 0 when unset.
      return minRatio_;
    }
    /**
     * <pre>
     * 最小摂取比率
     * </pre>
     *
     * <code>float min_ratio = 1;</code>
     * @param value The minRatio to set.
     */
    private void setMinRatio(float value) {
      
      // Stores any float; the code does not check it against maxRatio_.
      minRatio_ = value;
    }
    /**
     * <pre>
     * 最小摂取比率
     * </pre>
     *
     * <code>float min_ratio = 1;</code>
     */
    private void clearMinRatio() {
      
      // Resets the lower ratio to 0F, so it is omitted on write.
      minRatio_ = 0F;
    }

    /**
     * Field number 2 with wire type 5 gives tag 2 << 3 | 5 = 21.
     */
    public static final int MAX_RATIO_FIELD_NUMBER = 2;
    /**
     * Upper bound ratio; 0 doubles as unset.
     */
    private float maxRatio_;
    /**
     * <pre>
     * 最大摂取比率
     * </pre>
     *
     * <code>float max_ratio = 2;</code>
     * @return The maxRatio.
     */
    @java.lang.Override
    public float getMaxRatio() {
      // Returns the stored upper ratio, 0 when unset.
      return maxRatio_;
    }
    /**
     * <pre>
     * 最大摂取比率
     * </pre>
     *
     * <code>float max_ratio = 2;</code>
     * @param value The maxRatio to set.
     */
    private void setMaxRatio(float value) {
      
      // Stores any float with no range check.
      maxRatio_ = value;
    }
    /**
     * <pre>
     * 最大摂取比率
     * </pre>
     *
     * <code>float max_ratio = 2;</code>
     */
    private void clearMaxRatio() {
      
      // Resets the upper ratio to 0F.
      maxRatio_ = 0F;
    }

    /**
     * Writes each ratio only when it is non-zero, so a range of 0 to 0 serializes to nothing.
     */
    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Both 0.0F and -0.0F fail this test and are left out.
      if (minRatio_ != 0F) {
        output.writeFloat(1, minRatio_);
      }
      if (maxRatio_ != 0F) {
        output.writeFloat(2, maxRatio_);
      }
    }

    /**
     * Sums the ratio sizes and caches the total.
     */
    @java.lang.Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (minRatio_ != 0F) {
        // Each written float costs 5 bytes, so min 0.5 with max 0 gives 5 and both set gives 10.
        size += com.google.protobuf.CodedOutputStream
          .computeFloatSize(1, minRatio_);
      }
      if (maxRatio_ != 0F) {
        size += com.google.protobuf.CodedOutputStream
          .computeFloatSize(2, maxRatio_);
      }
      // Caches the total so later calls skip the computation.
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parses a whole ByteString into a RecommendedRange.
     */
    public static RecommendedRange parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    /**
     * ByteString variant with a registry.
     */
    public static RecommendedRange parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Parses a complete byte array.
     */
    public static RecommendedRange parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    /**
     * Byte-array variant with a registry.
     */
    public static RecommendedRange parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Reads the stream to its end as one range.
     */
    public static RecommendedRange parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    /**
     * Stream variant with a registry.
     */
    public static RecommendedRange parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads one length-prefixed range, returning null at the end of the stream.
     */
    public static RecommendedRange parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    /**
     * Length-prefixed variant with a registry.
     */
    public static RecommendedRange parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Parses from a positioned CodedInputStream.
     */
    public static RecommendedRange parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    /**
     * CodedInputStream variant with a registry.
     */
    public static RecommendedRange parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts a builder with both ratios at 0.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies prototype's non-zero ratios into a fresh builder.
     */
    public static Builder newBuilder(RecommendedRange prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * <pre>
     * 目安範囲
     * </pre>
     *
     * Protobuf type {@code jp.co.lanvonor.proto.record.meal.NutrientStatesProto.RecommendedRange}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          RecommendedRange, Builder> implements
        // @@protoc_insertion_point(builder_implements:jp.co.lanvonor.proto.record.meal.NutrientStatesProto.RecommendedRange)
        RecommendedRangeOrBuilder {
      // Construct using jp.co.lanvonor.proto.record.meal.NutrientStatesProto.RecommendedRange.newBuilder()
      private Builder() {
        // Gives the superclass DEFAULT_INSTANCE as its prototype.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       * 最小摂取比率
       * </pre>
       *
       * <code>float min_ratio = 1;</code>
       * @return The minRatio.
       */
      @java.lang.Override
      public float getMinRatio() {
        // Reads the working instance's lower ratio.
        return instance.getMinRatio();
      }
      /**
       * <pre>
       * 最小摂取比率
       * </pre>
       *
       * <code>float min_ratio = 1;</code>
       * @param value The minRatio to set.
       * @return This builder for chaining.
       */
      public Builder setMinRatio(float value) {
        // Copies, then stores the lower ratio.
        copyOnWrite();
        instance.setMinRatio(value);
        return this;
      }
      /**
       * <pre>
       * 最小摂取比率
       * </pre>
       *
       * <code>float min_ratio = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearMinRatio() {
        // Copies, then resets the lower ratio to 0.
        copyOnWrite();
        instance.clearMinRatio();
        return this;
      }

      /**
       * <pre>
       * 最大摂取比率
       * </pre>
       *
       * <code>float max_ratio = 2;</code>
       * @return The maxRatio.
       */
      @java.lang.Override
      public float getMaxRatio() {
        // Reads the working instance's upper ratio.
        return instance.getMaxRatio();
      }
      /**
       * <pre>
       * 最大摂取比率
       * </pre>
       *
       * <code>float max_ratio = 2;</code>
       * @param value The maxRatio to set.
       * @return This builder for chaining.
       */
      public Builder setMaxRatio(float value) {
        // Copies, then stores the upper ratio.
        copyOnWrite();
        instance.setMaxRatio(value);
        return this;
      }
      /**
       * <pre>
       * 最大摂取比率
       * </pre>
       *
       * <code>float max_ratio = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearMaxRatio() {
        // Copies, then resets the upper ratio to 0.
        copyOnWrite();
        instance.clearMaxRatio();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:jp.co.lanvonor.proto.record.meal.NutrientStatesProto.RecommendedRange)
    }
    /**
     * Serves runtime requests for RecommendedRange, which holds only two floats.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          // Returns a fresh instance with both ratios at 0.
          return new RecommendedRange();
        }
        case IS_INITIALIZED: {
          // Returns a non-null value unconditionally; there are no required fields.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Nothing to freeze, as there are only two primitives.
          return null;
        }
        case NEW_BUILDER: {
          // Creates a builder with its own working instance.
          return new Builder();
        }
        // Visits the two floats; each counts as set when it is not 0F.
        case VISIT: {
          com.google.protobuf.GeneratedMessageLite.Visitor visitor =
              (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
          RecommendedRange other = (RecommendedRange) arg1;
          // Under merging, a non-zero lower ratio in other replaces this one.
          minRatio_ = visitor.visitFloat(minRatio_ != 0F, minRatio_,
              other.minRatio_ != 0F, other.minRatio_);
          // The upper ratio follows the same rule.
          maxRatio_ = visitor.visitFloat(maxRatio_ != 0F, maxRatio_,
              other.maxRatio_ != 0F, other.maxRatio_);
          return this;
        }
        // Reads the two ratios; the extension registry argument is not read because no sub-message
        // is parsed here.
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          // Ends on tag 0 or an end-group tag.
          boolean done = false;
          while (!done) {
            try {
              // readTag gives 0 at the end of input.
              int tag = input.readTag();
              if (tag == 0) {
                done = true;
              } else if (tag == 13) {
                // Tag 13 is field 1, a 4-byte float; a repeat overwrites it.
                minRatio_ = input.readFloat();
              } else if (tag == 21) {
                // Tag 21 is field 2, a 4-byte float.
                maxRatio_ = input.readFloat();
              } else if (!input.skipField(tag)) {
                // Other fields are skipped and dropped; an end-group tag stops parsing.
                done = true;
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // Attaches the partial range and rethrows it unchecked.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              // Turns plain I/O errors into InvalidProtocolBufferException before wrapping them.
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          // Returned after parsing and for direct requests.
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked lazy creation of the shared parser.
          com.google.protobuf.Parser<RecommendedRange> parser = PARSER;
          if (parser == null) {
            synchronized (RecommendedRange.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<RecommendedRange>(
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


    // @@protoc_insertion_point(class_scope:jp.co.lanvonor.proto.record.meal.NutrientStatesProto.RecommendedRange)
    private static final RecommendedRange DEFAULT_INSTANCE;
    static {
      // Built when the class loads and frozen; NutrientState.getRecommendedRange returns it when
      // no range is set.
      DEFAULT_INSTANCE = new RecommendedRange();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static RecommendedRange getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Volatile for safe publication of the lazily created parser.
     */
    private static volatile com.google.protobuf.Parser<RecommendedRange> PARSER;

    /**
     * Returns the shared parser via getParserForType.
     */
    public static com.google.protobuf.Parser<RecommendedRange> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
  /**
   * Read-only view shared by RecommendedRange and its Builder.
   */
  public interface RecommendedRangeOrBuilder extends
      // @@protoc_insertion_point(interface_extends:jp.co.lanvonor.proto.record.meal.NutrientStatesProto.RecommendedRange)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     * 最小摂取比率
     * </pre>
     *
     * <code>float min_ratio = 1;</code>
     * @return The minRatio.
     */
    float getMinRatio();

    /**
     * <pre>
     * 最大摂取比率
     * </pre>
     *
     * <code>float max_ratio = 2;</code>
     * @return The maxRatio.
     */
    float getMaxRatio();
  }

  /**
   * <pre>
   * 栄養素状態一覧 Response
   * </pre>
   *
   * Protobuf type {@code jp.co.lanvonor.proto.record.meal.NutrientStatesProto.NutrientStatesResponse}
   */
  public  static final class NutrientStatesResponse extends
      com.google.protobuf.GeneratedMessageLite<
          NutrientStatesResponse, NutrientStatesResponse.Builder> implements
      // @@protoc_insertion_point(message_implements:jp.co.lanvonor.proto.record.meal.NutrientStatesProto.NutrientStatesResponse)
      NutrientStatesResponseOrBuilder {
    /**
     * Starts with the shared empty list, which cannot be modified; the first write through
     * ensureBackendErrorsIsMutable swaps in a modifiable copy.
     */
    private NutrientStatesResponse() {
      backendErrors_ = emptyProtobufList();
    }
    private int bitField0_;
    /**
     * Field number 1, length-delimited, gives tag 10.
     */
    public static final int DATA_FIELD_NUMBER = 1;
    /**
     * Null means no data; hasData tests exactly this.
     */
    private NutrientStatesData data_;
    /**
     * <code>.jp.co.lanvonor.proto.record.meal.NutrientStatesProto.NutrientStatesData data = 1;</code>
     */
    @java.lang.Override
    public boolean hasData() {
      // Distinguishes missing data from an empty NutrientStatesData with no entries.
      return data_ != null;
    }
    /**
     * <code>.jp.co.lanvonor.proto.record.meal.NutrientStatesProto.NutrientStatesData data = 1;</code>
     */
    @java.lang.Override
    public NutrientStatesData getData() {
      // Falls back to the default data, an empty list, when unset.
      return data_ == null ? NutrientStatesData.getDefaultInstance() : data_;
    }
    /**
     * <code>.jp.co.lanvonor.proto.record.meal.NutrientStatesProto.NutrientStatesData data = 1;</code>
     */
    private void setData(NutrientStatesData value) {
      // Null is rejected; clearData is the way to unset the field.
      value.getClass();
  data_ = value;
      
      }
    /**
     * <code>.jp.co.lanvonor.proto.record.meal.NutrientStatesProto.NutrientStatesData data = 1;</code>
     */
    private void setData(
        NutrientStatesData.Builder builderForValue) {
      // Stores a snapshot built from the builder.
      data_ = builderForValue.build();
      
    }
    /**
     * <code>.jp.co.lanvonor.proto.record.meal.NutrientStatesProto.NutrientStatesData data = 1;</code>
     */
    private void mergeData(NutrientStatesData value) {
      // Merges only into present, non-default data; otherwise value replaces it.
      if (data_ != null &&
          data_ != NutrientStatesData.getDefaultInstance()) {
        // Merging data appends value's nutrient states after the existing ones instead of
        // replacing them.
        data_ =
          NutrientStatesData.newBuilder(data_).mergeFrom(value).buildPartial();
      } else {
        // With nothing meaningful stored, the argument is kept as it is.
        data_ = value;
      }
      
    }
    /**
     * <code>.jp.co.lanvonor.proto.record.meal.NutrientStatesProto.NutrientStatesData data = 1;</code>
     */
    private void clearData() {  data_ = null;
      
    }

    /**
     * Field number 2, length-delimited, gives tag 18.
     */
    public static final int ERRORINFO_FIELD_NUMBER = 2;
    /**
     * Null means no error information.
     */
    private ErrorInfo errorInfo_;
    /**
     * <pre>
     * エラー情報
     * </pre>
     *
     * <code>.jp.co.lanvonor.proto.ErrorInfo errorInfo = 2;</code>
     */
    @java.lang.Override
    public boolean hasErrorInfo() {
      // Reports whether error information was set.
      return errorInfo_ != null;
    }
    /**
     * <pre>
     * エラー情報
     * </pre>
     *
     * <code>.jp.co.lanvonor.proto.ErrorInfo errorInfo = 2;</code>
     */
    @java.lang.Override
    public ErrorInfo getErrorInfo() {
      // Never null; an unset value reads as ErrorInfo's default instance.
      return errorInfo_ == null ? ErrorInfo.getDefaultInstance() : errorInfo_;
    }
    /**
     * <pre>
     * エラー情報
     * </pre>
     *
     * <code>.jp.co.lanvonor.proto.ErrorInfo errorInfo = 2;</code>
     */
    private void setErrorInfo(ErrorInfo value) {
      // Null is refused; clearErrorInfo unsets the field.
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
        ErrorInfo.Builder builderForValue) {
      // Stores a snapshot built from the builder.
      errorInfo_ = builderForValue.build();
      
    }
    /**
     * <pre>
     * エラー情報
     * </pre>
     *
     * <code>.jp.co.lanvonor.proto.ErrorInfo errorInfo = 2;</code>
     */
    private void mergeErrorInfo(ErrorInfo value) {
      // Merges only into present, non-default error information; otherwise value replaces it.
      if (errorInfo_ != null &&
          errorInfo_ != ErrorInfo.getDefaultInstance()) {
        // Overlays value's set fields onto a copy of the current error information.
        errorInfo_ =
          ErrorInfo.newBuilder(errorInfo_).mergeFrom(value).buildPartial();
      } else {
        // The argument becomes the field when nothing meaningful is stored.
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
    private void clearErrorInfo() {  errorInfo_ = null;
      
    }

    /**
     * Field number 3, length-delimited and repeated, gives tag 26 for each element.
     */
    public static final int BACKENDERRORS_FIELD_NUMBER = 3;
    /**
     * List of backend errors in insertion or wire order; it starts as the shared empty list.
     */
    private com.google.protobuf.Internal.ProtobufList<BackendError> backendErrors_;
    /**
     * <pre>
     * 下位サービスのエラー情報
     * </pre>
     *
     * <code>repeated .jp.co.lanvonor.proto.BackendError backendErrors = 3;</code>
     */
    @java.lang.Override
    public java.util.List<BackendError> getBackendErrorsList() {
      // Returns the list itself, not a copy. Once MAKE_IMMUTABLE has frozen it, writes through
      // this reference throw.
      return backendErrors_;
    }
    /**
     * <pre>
     * 下位サービスのエラー情報
     * </pre>
     *
     * <code>repeated .jp.co.lanvonor.proto.BackendError backendErrors = 3;</code>
     */
    public java.util.List<? extends BackendErrorOrBuilder>
        getBackendErrorsOrBuilderList() {
      // The same list viewed with the OrBuilder element type.
      return backendErrors_;
    }
    /**
     * <pre>
     * 下位サービスのエラー情報
     * </pre>
     *
     * <code>repeated .jp.co.lanvonor.proto.BackendError backendErrors = 3;</code>
     */
    @java.lang.Override
    public int getBackendErrorsCount() {
      // The element count; 0 for a fresh message.
      return backendErrors_.size();
    }
    /**
     * <pre>
     * 下位サービスのエラー情報
     * </pre>
     *
     * <code>repeated .jp.co.lanvonor.proto.BackendError backendErrors = 3;</code>
     */
    @java.lang.Override
    public BackendError getBackendErrors(int index) {
      // An index outside 0 to count minus 1 throws IndexOutOfBoundsException, following the List
      // contract.
      return backendErrors_.get(index);
    }
    /**
     * <pre>
     * 下位サービスのエラー情報
     * </pre>
     *
     * <code>repeated .jp.co.lanvonor.proto.BackendError backendErrors = 3;</code>
     */
    public BackendErrorOrBuilder getBackendErrorsOrBuilder(
        int index) {
      // Same element, typed as the OrBuilder interface.
      return backendErrors_.get(index);
    }
    /**
     * Makes the list writable before any change. The initial empty list and a frozen list both
     * report not modifiable, so the first write copies and later writes reuse the copy.
     */
    private void ensureBackendErrorsIsMutable() {
      com.google.protobuf.Internal.ProtobufList<BackendError> tmp = backendErrors_;
      if (!tmp.isModifiable()) {
        // Copies the current elements into a new modifiable list, leaving the old list unchanged
        // for any message that shares it.
        backendErrors_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    /**
     * <pre>
     * 下位サービスのエラー情報
     * </pre>
     *
     * <code>repeated .jp.co.lanvonor.proto.BackendError backendErrors = 3;</code>
     */
    private void setBackendErrors(
        int index, BackendError value) {
      // A null element is refused before the list is copied.
      value.getClass();
  ensureBackendErrorsIsMutable();
      // Replaces the element at index; an index outside the list throws.
      backendErrors_.set(index, value);
    }
    /**
     * <pre>
     * 下位サービスのエラー情報
     * </pre>
     *
     * <code>repeated .jp.co.lanvonor.proto.BackendError backendErrors = 3;</code>
     */
    private void setBackendErrors(
        int index, BackendError.Builder builderForValue) {
      ensureBackendErrorsIsMutable();
      // Builds the builder and stores the snapshot at index.
      backendErrors_.set(index, builderForValue.build());
    }
    /**
     * <pre>
     * 下位サービスのエラー情報
     * </pre>
     *
     * <code>repeated .jp.co.lanvonor.proto.BackendError backendErrors = 3;</code>
     */
    private void addBackendErrors(BackendError value) {
      // Rejects null before making the list writable.
      value.getClass();
  ensureBackendErrorsIsMutable();
      // Appends at the end; duplicates are kept as separate entries.
      backendErrors_.add(value);
    }
    /**
     * <pre>
     * 下位サービスのエラー情報
     * </pre>
     *
     * <code>repeated .jp.co.lanvonor.proto.BackendError backendErrors = 3;</code>
     */
    private void addBackendErrors(
        int index, BackendError value) {
      value.getClass();
  ensureBackendErrorsIsMutable();
      // Inserts at index and shifts later elements right; index may equal the size, which appends.
      backendErrors_.add(index, value);
    }
    /**
     * <pre>
     * 下位サービスのエラー情報
     * </pre>
     *
     * <code>repeated .jp.co.lanvonor.proto.BackendError backendErrors = 3;</code>
     */
    private void addBackendErrors(
        BackendError.Builder builderForValue) {
      ensureBackendErrorsIsMutable();
      // Appends a snapshot built from the builder.
      backendErrors_.add(builderForValue.build());
    }
    /**
     * <pre>
     * 下位サービスのエラー情報
     * </pre>
     *
     * <code>repeated .jp.co.lanvonor.proto.BackendError backendErrors = 3;</code>
     */
    private void addBackendErrors(
        int index, BackendError.Builder builderForValue) {
      ensureBackendErrorsIsMutable();
      // Inserts a built snapshot at index.
      backendErrors_.add(index, builderForValue.build());
    }
    /**
     * <pre>
     * 下位サービスのエラー情報
     * </pre>
     *
     * <code>repeated .jp.co.lanvonor.proto.BackendError backendErrors = 3;</code>
     */
    private void addAllBackendErrors(
        java.lang.Iterable<? extends BackendError> values) {
      // Makes the list writable before the bulk copy.
      ensureBackendErrorsIsMutable();
      // Adds each element of values in iteration order to the list.
      com.google.protobuf.AbstractMessageLite.addAll(
          values, backendErrors_);
    }
    /**
     * <pre>
     * 下位サービスのエラー情報
     * </pre>
     *
     * <code>repeated .jp.co.lanvonor.proto.BackendError backendErrors = 3;</code>
     */
    private void clearBackendErrors() {
      // Swaps in the empty list instead of clearing in place, so a list shared with a previously
      // built message is not touched.
      backendErrors_ = emptyProtobufList();
    }
    /**
     * <pre>
     * 下位サービスのエラー情報
     * </pre>
     *
     * <code>repeated .jp.co.lanvonor.proto.BackendError backendErrors = 3;</code>
     */
    private void removeBackendErrors(int index) {
      ensureBackendErrorsIsMutable();
      // Removes the element at index and shifts later ones left.
      backendErrors_.remove(index);
    }

    /**
     * Writes data, then error information, then each backend error as its own field-3 entry in
     * list order.
     */
    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (data_ != null) {
        // getData returns the stored data here, since the null check has passed.
        output.writeMessage(1, getData());
      }
      if (errorInfo_ != null) {
        output.writeMessage(2, getErrorInfo());
      }
      for (int i = 0; i < backendErrors_.size(); i++) {
        // Each element is written separately with tag 26; an empty list writes nothing.
        output.writeMessage(3, backendErrors_.get(i));
      }
    }

    /**
     * Sums the present fields and every list element, then caches the total.
     */
    @java.lang.Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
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
        // Two backend errors with 4-byte bodies add 2 × (1 + 1 + 4) = 12 bytes.
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(3, backendErrors_.get(i));
      }
      // Caches the total under the -1 rule.
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parses a whole ByteString into a response.
     */
    public static NutrientStatesResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    /**
     * ByteString variant with a registry.
     */
    public static NutrientStatesResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Parses a complete byte array.
     */
    public static NutrientStatesResponse parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    /**
     * Byte-array variant with a registry.
     */
    public static NutrientStatesResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Reads the stream to its end as one response.
     */
    public static NutrientStatesResponse parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    /**
     * Stream variant with a registry.
     */
    public static NutrientStatesResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads one length-prefixed response, returning null at the end of the stream.
     */
    public static NutrientStatesResponse parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    /**
     * Length-prefixed variant with a registry.
     */
    public static NutrientStatesResponse parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Parses from a positioned CodedInputStream.
     */
    public static NutrientStatesResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    /**
     * CodedInputStream variant with a registry.
     */
    public static NutrientStatesResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts a builder with no data, no error information and an empty list.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies prototype by merging; its backend errors are appended to the empty list.
     */
    public static Builder newBuilder(NutrientStatesResponse prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * <pre>
     * 栄養素状態一覧 Response
     * </pre>
     *
     * Protobuf type {@code jp.co.lanvonor.proto.record.meal.NutrientStatesProto.NutrientStatesResponse}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          NutrientStatesResponse, Builder> implements
        // @@protoc_insertion_point(builder_implements:jp.co.lanvonor.proto.record.meal.NutrientStatesProto.NutrientStatesResponse)
        NutrientStatesResponseOrBuilder {
      // Construct using jp.co.lanvonor.proto.record.meal.NutrientStatesProto.NutrientStatesResponse.newBuilder()
      private Builder() {
        // Gives the superclass DEFAULT_INSTANCE as its prototype.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>.jp.co.lanvonor.proto.record.meal.NutrientStatesProto.NutrientStatesData data = 1;</code>
       */
      @java.lang.Override
      public boolean hasData() {
        // Reports whether the working instance holds data.
        return instance.hasData();
      }
      /**
       * <code>.jp.co.lanvonor.proto.record.meal.NutrientStatesProto.NutrientStatesData data = 1;</code>
       */
      @java.lang.Override
      public NutrientStatesData getData() {
        // Returns the data, or its default when unset.
        return instance.getData();
      }
      /**
       * <code>.jp.co.lanvonor.proto.record.meal.NutrientStatesProto.NutrientStatesData data = 1;</code>
       */
      public Builder setData(NutrientStatesData value) {
        // Copies, then stores value; null is refused.
        copyOnWrite();
        instance.setData(value);
        return this;
        }
      /**
       * <code>.jp.co.lanvonor.proto.record.meal.NutrientStatesProto.NutrientStatesData data = 1;</code>
       */
      public Builder setData(
          NutrientStatesData.Builder builderForValue) {
        // Copies, then stores a built snapshot.
        copyOnWrite();
        instance.setData(builderForValue);
        return this;
      }
      /**
       * <code>.jp.co.lanvonor.proto.record.meal.NutrientStatesProto.NutrientStatesData data = 1;</code>
       */
      public Builder mergeData(NutrientStatesData value) {
        // Copies, then merges data, appending its nutrient states.
        copyOnWrite();
        instance.mergeData(value);
        return this;
      }
      /**
       * <code>.jp.co.lanvonor.proto.record.meal.NutrientStatesProto.NutrientStatesData data = 1;</code>
       */
      public Builder clearData() {  copyOnWrite();
        // Sets the working instance's data back to null.
        instance.clearData();
        return this;
      }

      /**
       * <pre>
       * エラー情報
       * </pre>
       *
       * <code>.jp.co.lanvonor.proto.ErrorInfo errorInfo = 2;</code>
       */
      @java.lang.Override
      public boolean hasErrorInfo() {
        // Reports whether error information is set.
        return instance.hasErrorInfo();
      }
      /**
       * <pre>
       * エラー情報
       * </pre>
       *
       * <code>.jp.co.lanvonor.proto.ErrorInfo errorInfo = 2;</code>
       */
      @java.lang.Override
      public ErrorInfo getErrorInfo() {
        // Returns error information, or its default.
        return instance.getErrorInfo();
      }
      /**
       * <pre>
       * エラー情報
       * </pre>
       *
       * <code>.jp.co.lanvonor.proto.ErrorInfo errorInfo = 2;</code>
       */
      public Builder setErrorInfo(ErrorInfo value) {
        // Copies, then stores value.
        copyOnWrite();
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
          ErrorInfo.Builder builderForValue) {
        // Copies, then stores a built snapshot.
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
      public Builder mergeErrorInfo(ErrorInfo value) {
        // Copies, then merges into existing non-default error information.
        copyOnWrite();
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
        // Sets the working instance's error information back to null.
        instance.clearErrorInfo();
        return this;
      }

      /**
       * <pre>
       * 下位サービスのエラー情報
       * </pre>
       *
       * <code>repeated .jp.co.lanvonor.proto.BackendError backendErrors = 3;</code>
       */
      @java.lang.Override
      public java.util.List<BackendError> getBackendErrorsList() {
        // Wraps the list in an unmodifiable view, so callers cannot bypass copyOnWrite by editing
        // it.
        return java.util.Collections.unmodifiableList(
            instance.getBackendErrorsList());
      }
      /**
       * <pre>
       * 下位サービスのエラー情報
       * </pre>
       *
       * <code>repeated .jp.co.lanvonor.proto.BackendError backendErrors = 3;</code>
       */
      @java.lang.Override
      public int getBackendErrorsCount() {
        // Returns the working list's size.
        return instance.getBackendErrorsCount();
      }/**
       * <pre>
       * 下位サービスのエラー情報
       * </pre>
       *
       * <code>repeated .jp.co.lanvonor.proto.BackendError backendErrors = 3;</code>
       */
      @java.lang.Override
      public BackendError getBackendErrors(int index) {
        // Returns the element at index from the working list.
        return instance.getBackendErrors(index);
      }
      /**
       * <pre>
       * 下位サービスのエラー情報
       * </pre>
       *
       * <code>repeated .jp.co.lanvonor.proto.BackendError backendErrors = 3;</code>
       */
      public Builder setBackendErrors(
          int index, BackendError value) {
        // Copies, then replaces the element at index.
        copyOnWrite();
        instance.setBackendErrors(index, value);
        return this;
      }
      /**
       * <pre>
       * 下位サービスのエラー情報
       * </pre>
       *
       * <code>repeated .jp.co.lanvonor.proto.BackendError backendErrors = 3;</code>
       */
      public Builder setBackendErrors(
          int index, BackendError.Builder builderForValue) {
        // Copies, then replaces the element at index with a built snapshot.
        copyOnWrite();
        instance.setBackendErrors(index, builderForValue);
        return this;
      }
      /**
       * <pre>
       * 下位サービスのエラー情報
       * </pre>
       *
       * <code>repeated .jp.co.lanvonor.proto.BackendError backendErrors = 3;</code>
       */
      public Builder addBackendErrors(BackendError value) {
        // Copies, then appends value.
        copyOnWrite();
        instance.addBackendErrors(value);
        return this;
      }
      /**
       * <pre>
       * 下位サービスのエラー情報
       * </pre>
       *
       * <code>repeated .jp.co.lanvonor.proto.BackendError backendErrors = 3;</code>
       */
      public Builder addBackendErrors(
          int index, BackendError value) {
        // Copies, then inserts value at index.
        copyOnWrite();
        instance.addBackendErrors(index, value);
        return this;
      }
      /**
       * <pre>
       * 下位サービスのエラー情報
       * </pre>
       *
       * <code>repeated .jp.co.lanvonor.proto.BackendError backendErrors = 3;</code>
       */
      public Builder addBackendErrors(
          BackendError.Builder builderForValue) {
        // Copies, then appends a built snapshot.
        copyOnWrite();
        instance.addBackendErrors(builderForValue);
        return this;
      }
      /**
       * <pre>
       * 下位サービスのエラー情報
       * </pre>
       *
       * <code>repeated .jp.co.lanvonor.proto.BackendError backendErrors = 3;</code>
       */
      public Builder addBackendErrors(
          int index, BackendError.Builder builderForValue) {
        // Copies, then inserts a built snapshot at index.
        copyOnWrite();
        instance.addBackendErrors(index, builderForValue);
        return this;
      }
      /**
       * <pre>
       * 下位サービスのエラー情報
       * </pre>
       *
       * <code>repeated .jp.co.lanvonor.proto.BackendError backendErrors = 3;</code>
       */
      public Builder addAllBackendErrors(
          java.lang.Iterable<? extends BackendError> values) {
        // Copies, then appends every element of values.
        copyOnWrite();
        instance.addAllBackendErrors(values);
        return this;
      }
      /**
       * <pre>
       * 下位サービスのエラー情報
       * </pre>
       *
       * <code>repeated .jp.co.lanvonor.proto.BackendError backendErrors = 3;</code>
       */
      public Builder clearBackendErrors() {
        // Copies, then swaps in the empty list.
        copyOnWrite();
        instance.clearBackendErrors();
        return this;
      }
      /**
       * <pre>
       * 下位サービスのエラー情報
       * </pre>
       *
       * <code>repeated .jp.co.lanvonor.proto.BackendError backendErrors = 3;</code>
       */
      public Builder removeBackendErrors(int index) {
        copyOnWrite();
        // Copies, then removes the element at index.
        instance.removeBackendErrors(index);
        return this;
      }

      // @@protoc_insertion_point(builder_scope:jp.co.lanvonor.proto.record.meal.NutrientStatesProto.NutrientStatesResponse)
    }
    /**
     * Serves runtime requests for the response, including freezing its list.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          // Returns a fresh instance with an empty list and both sub-messages null.
          return new NutrientStatesResponse();
        }
        case IS_INITIALIZED: {
          // Returns a non-null value unconditionally; there are no required fields.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Freezes the list so a shared or built response cannot be altered through
          // getBackendErrorsList.
          backendErrors_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          // Creates a builder with its own working instance.
          return new Builder();
        }
        // Visits the two sub-messages and the list against other.
        case VISIT: {
          com.google.protobuf.GeneratedMessageLite.Visitor visitor =
              (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
          NutrientStatesResponse other = (NutrientStatesResponse) arg1;
          // Lets the visitor combine or replace the data messages.
          data_ = visitor.visitMessage(data_, other.data_);
          // Same for the error information.
          errorInfo_ = visitor.visitMessage(errorInfo_, other.errorInfo_);
          // Under merging, visitList appends other's elements to this list.
          backendErrors_ = visitor.visitList(backendErrors_, other.backendErrors_);
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        // Reads response fields until input ends or an end-group tag appears, then falls through
        // to return DEFAULT_INSTANCE.
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          // The loop ends only on tag 0 or an end-group tag.
          boolean done = false;
          while (!done) {
            try {
              // readTag returns 0 at the end of input.
              int tag = input.readTag();
              if (tag == 0) {
                done = true;
              } else if (tag == 10) {
                // Tag 10 is field 1; existing data is captured first so repeated occurrences
                // merge.
                NutrientStatesData.Builder subBuilder = null;
                if (data_ != null) {
                  subBuilder = data_.toBuilder();
                }
                // Parses nested data with NutrientStatesData's parser.
                data_ = input.readMessage(NutrientStatesData.parser(), extensionRegistry);
                if (subBuilder != null) {
                  // Merging appends the new nutrient states after those read earlier.
                  subBuilder.mergeFrom(data_);
                  data_ = subBuilder.buildPartial();
                }
              } else if (tag == 18) {
                // Tag 18 is field 2; existing error information is captured for merging.
                ErrorInfo.Builder subBuilder = null;
                if (errorInfo_ != null) {
                  subBuilder = errorInfo_.toBuilder();
                }
                // Parses nested error information with ErrorInfo's parser.
                errorInfo_ = input.readMessage(ErrorInfo.parser(), extensionRegistry);
                if (subBuilder != null) {
                  // Lays the new error information over the earlier one.
                  subBuilder.mergeFrom(errorInfo_);
                  errorInfo_ = subBuilder.buildPartial();
                }
              } else if (tag == 26) {
                // Tag 26 is field 3. The list is made writable first, since it may still be the
                // shared empty list.
                ensureBackendErrorsIsMutable();
                // Each occurrence appends one BackendError; unlike the singular fields, list
                // elements are never merged together.
                backendErrors_.add(
                    input.readMessage(BackendError.parser(), extensionRegistry));
              } else if (!input.skipField(tag)) {
                // Unknown fields are skipped and dropped; an end-group tag ends parsing.
                done = true;
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // Attaches the partial response and rethrows it unchecked.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              // Turns plain I/O errors into InvalidProtocolBufferException before wrapping them.
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          // Returned after parsing and for direct requests.
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked lazy creation of the shared response parser.
          com.google.protobuf.Parser<NutrientStatesResponse> parser = PARSER;
          if (parser == null) {
            synchronized (NutrientStatesResponse.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<NutrientStatesResponse>(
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


    // @@protoc_insertion_point(class_scope:jp.co.lanvonor.proto.record.meal.NutrientStatesProto.NutrientStatesResponse)
    private static final NutrientStatesResponse DEFAULT_INSTANCE;
    static {
      // Built when the class loads and frozen, which also freezes its empty list.
      DEFAULT_INSTANCE = new NutrientStatesResponse();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static NutrientStatesResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Volatile for safe publication of the parser.
     */
    private static volatile com.google.protobuf.Parser<NutrientStatesResponse> PARSER;

    /**
     * Returns the shared parser via getParserForType.
     */
    public static com.google.protobuf.Parser<NutrientStatesResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
  /**
   * Read-only view shared by the response and its Builder.
   */
  public interface NutrientStatesResponseOrBuilder extends
      // @@protoc_insertion_point(interface_extends:jp.co.lanvonor.proto.record.meal.NutrientStatesProto.NutrientStatesResponse)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>.jp.co.lanvonor.proto.record.meal.NutrientStatesProto.NutrientStatesData data = 1;</code>
     */
    boolean hasData();
    /**
     * <code>.jp.co.lanvonor.proto.record.meal.NutrientStatesProto.NutrientStatesData data = 1;</code>
     */
    NutrientStatesData getData();

    /**
     * <pre>
     * エラー情報
     * </pre>
     *
     * <code>.jp.co.lanvonor.proto.ErrorInfo errorInfo = 2;</code>
     */
    boolean hasErrorInfo();
    /**
     * <pre>
     * エラー情報
     * </pre>
     *
     * <code>.jp.co.lanvonor.proto.ErrorInfo errorInfo = 2;</code>
     */
    ErrorInfo getErrorInfo();

    /**
     * <pre>
     * 下位サービスのエラー情報
     * </pre>
     *
     * <code>repeated .jp.co.lanvonor.proto.BackendError backendErrors = 3;</code>
     */
     java.util.List<BackendError> 
        getBackendErrorsList();
    /**
     * <pre>
     * 下位サービスのエラー情報
     * </pre>
     *
     * <code>repeated .jp.co.lanvonor.proto.BackendError backendErrors = 3;</code>
     */
     BackendError getBackendErrors(int index);
    /**
     * <pre>
     * 下位サービスのエラー情報
     * </pre>
     *
     * <code>repeated .jp.co.lanvonor.proto.BackendError backendErrors = 3;</code>
     */
     int getBackendErrorsCount();
  }

  /**
   * <pre>
   * 栄養素状態一覧データ
   * </pre>
   *
   * Protobuf type {@code jp.co.lanvonor.proto.record.meal.NutrientStatesProto.NutrientStatesData}
   */
  public  static final class NutrientStatesData extends
      com.google.protobuf.GeneratedMessageLite<
          NutrientStatesData, NutrientStatesData.Builder> implements
      // @@protoc_insertion_point(message_implements:jp.co.lanvonor.proto.record.meal.NutrientStatesProto.NutrientStatesData)
      NutrientStatesDataOrBuilder {
    /**
     * Starts with the shared empty list, which cannot be modified; writes copy it first.
     */
    private NutrientStatesData() {
      nutrientStates_ = emptyProtobufList();
    }
    /**
     * Field number 1, repeated and length-delimited, gives tag 10 for each entry.
     */
    public static final int NUTRIENTSTATES_FIELD_NUMBER = 1;
    /**
     * Nutrient entries in insertion or wire order; duplicates are kept.
     */
    private com.google.protobuf.Internal.ProtobufList<NutrientState> nutrientStates_;
    /**
     * <pre>
     * 栄養素情報
     * </pre>
     *
     * <code>repeated .jp.co.lanvonor.proto.record.meal.NutrientStatesProto.NutrientState nutrientStates = 1;</code>
     */
    @java.lang.Override
    public java.util.List<NutrientState> getNutrientStatesList() {
      // Returns the list itself; once frozen, writes through it throw.
      return nutrientStates_;
    }
    /**
     * <pre>
     * 栄養素情報
     * </pre>
     *
     * <code>repeated .jp.co.lanvonor.proto.record.meal.NutrientStatesProto.NutrientState nutrientStates = 1;</code>
     */
    public java.util.List<? extends NutrientStateOrBuilder>
        getNutrientStatesOrBuilderList() {
      // The same list typed with the OrBuilder element interface.
      return nutrientStates_;
    }
    /**
     * <pre>
     * 栄養素情報
     * </pre>
     *
     * <code>repeated .jp.co.lanvonor.proto.record.meal.NutrientStatesProto.NutrientState nutrientStates = 1;</code>
     */
    @java.lang.Override
    public int getNutrientStatesCount() {
      // The entry count; 0 for a fresh message.
      return nutrientStates_.size();
    }
    /**
     * <pre>
     * 栄養素情報
     * </pre>
     *
     * <code>repeated .jp.co.lanvonor.proto.record.meal.NutrientStatesProto.NutrientState nutrientStates = 1;</code>
     */
    @java.lang.Override
    public NutrientState getNutrientStates(int index) {
      // Throws IndexOutOfBoundsException for an index outside the list.
      return nutrientStates_.get(index);
    }
    /**
     * <pre>
     * 栄養素情報
     * </pre>
     *
     * <code>repeated .jp.co.lanvonor.proto.record.meal.NutrientStatesProto.NutrientState nutrientStates = 1;</code>
     */
    public NutrientStateOrBuilder getNutrientStatesOrBuilder(
        int index) {
      // Same entry, typed as NutrientStateOrBuilder.
      return nutrientStates_.get(index);
    }
    /**
     * Swaps an unmodifiable list for a writable copy before any change; later writes reuse the
     * copy.
     */
    private void ensureNutrientStatesIsMutable() {
      com.google.protobuf.Internal.ProtobufList<NutrientState> tmp = nutrientStates_;
      if (!tmp.isModifiable()) {
        // The copy leaves the original list intact for any message sharing it.
        nutrientStates_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    /**
     * <pre>
     * 栄養素情報
     * </pre>
     *
     * <code>repeated .jp.co.lanvonor.proto.record.meal.NutrientStatesProto.NutrientState nutrientStates = 1;</code>
     */
    private void setNutrientStates(
        int index, NutrientState value) {
      // Rejects a null entry before copying.
      value.getClass();
  ensureNutrientStatesIsMutable();
      // Replaces the entry at index.
      nutrientStates_.set(index, value);
    }
    /**
     * <pre>
     * 栄養素情報
     * </pre>
     *
     * <code>repeated .jp.co.lanvonor.proto.record.meal.NutrientStatesProto.NutrientState nutrientStates = 1;</code>
     */
    private void setNutrientStates(
        int index, NutrientState.Builder builderForValue) {
      ensureNutrientStatesIsMutable();
      // Stores a snapshot built from the builder at index.
      nutrientStates_.set(index, builderForValue.build());
    }
    /**
     * <pre>
     * 栄養素情報
     * </pre>
     *
     * <code>repeated .jp.co.lanvonor.proto.record.meal.NutrientStatesProto.NutrientState nutrientStates = 1;</code>
     */
    private void addNutrientStates(NutrientState value) {
      // Rejects null before copying.
      value.getClass();
  ensureNutrientStatesIsMutable();
      // Appends one entry at the end.
      nutrientStates_.add(value);
    }
    /**
     * <pre>
     * 栄養素情報
     * </pre>
     *
     * <code>repeated .jp.co.lanvonor.proto.record.meal.NutrientStatesProto.NutrientState nutrientStates = 1;</code>
     */
    private void addNutrientStates(
        int index, NutrientState value) {
      // Rejects null before copying.
      value.getClass();
  ensureNutrientStatesIsMutable();
      // Inserts at index and shifts later entries right.
      nutrientStates_.add(index, value);
    }
    /**
     * <pre>
     * 栄養素情報
     * </pre>
     *
     * <code>repeated .jp.co.lanvonor.proto.record.meal.NutrientStatesProto.NutrientState nutrientStates = 1;</code>
     */
    private void addNutrientStates(
        NutrientState.Builder builderForValue) {
      ensureNutrientStatesIsMutable();
      // Appends a built snapshot.
      nutrientStates_.add(builderForValue.build());
    }
    /**
     * <pre>
     * 栄養素情報
     * </pre>
     *
     * <code>repeated .jp.co.lanvonor.proto.record.meal.NutrientStatesProto.NutrientState nutrientStates = 1;</code>
     */
    private void addNutrientStates(
        int index, NutrientState.Builder builderForValue) {
      ensureNutrientStatesIsMutable();
      // Inserts a built snapshot at index.
      nutrientStates_.add(index, builderForValue.build());
    }
    /**
     * <pre>
     * 栄養素情報
     * </pre>
     *
     * <code>repeated .jp.co.lanvonor.proto.record.meal.NutrientStatesProto.NutrientState nutrientStates = 1;</code>
     */
    private void addAllNutrientStates(
        java.lang.Iterable<? extends NutrientState> values) {
      // Makes the list writable before the bulk copy.
      ensureNutrientStatesIsMutable();
      // Appends each element of values in iteration order.
      com.google.protobuf.AbstractMessageLite.addAll(
          values, nutrientStates_);
    }
    /**
     * <pre>
     * 栄養素情報
     * </pre>
     *
     * <code>repeated .jp.co.lanvonor.proto.record.meal.NutrientStatesProto.NutrientState nutrientStates = 1;</code>
     */
    private void clearNutrientStates() {
      // Replaces the list with the empty list instead of clearing in place.
      nutrientStates_ = emptyProtobufList();
    }
    /**
     * <pre>
     * 栄養素情報
     * </pre>
     *
     * <code>repeated .jp.co.lanvonor.proto.record.meal.NutrientStatesProto.NutrientState nutrientStates = 1;</code>
     */
    private void removeNutrientStates(int index) {
      ensureNutrientStatesIsMutable();
      // Removes the entry at index, shifting later entries left.
      nutrientStates_.remove(index);
    }

    /**
     * Writes each entry as its own field-1 record in list order; an empty list writes nothing.
     */
    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      for (int i = 0; i < nutrientStates_.size(); i++) {
        // Entries are written even if they are default NutrientStates, each costing at least 2
        // bytes.
        output.writeMessage(1, nutrientStates_.get(i));
      }
    }

    /**
     * Sums each entry's encoded size and caches the total.
     */
    @java.lang.Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      for (int i = 0; i < nutrientStates_.size(); i++) {
        // Three entries of 20 bytes each give 3 × (1 + 1 + 20) = 66 bytes.
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, nutrientStates_.get(i));
      }
      // Caches the total for later calls.
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parses a whole ByteString into NutrientStatesData.
     */
    public static NutrientStatesData parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    /**
     * ByteString variant with a registry.
     */
    public static NutrientStatesData parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Parses a complete byte array.
     */
    public static NutrientStatesData parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    /**
     * Byte-array variant with a registry.
     */
    public static NutrientStatesData parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Reads the stream to its end.
     */
    public static NutrientStatesData parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    /**
     * Stream variant with a registry.
     */
    public static NutrientStatesData parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads one length-prefixed message, returning null at the end of the stream.
     */
    public static NutrientStatesData parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    /**
     * Length-prefixed variant with a registry.
     */
    public static NutrientStatesData parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Parses from a positioned CodedInputStream.
     */
    public static NutrientStatesData parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    /**
     * CodedInputStream variant with a registry.
     */
    public static NutrientStatesData parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts a builder with an empty entry list.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies prototype's entries into a fresh builder.
     */
    public static Builder newBuilder(NutrientStatesData prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * <pre>
     * 栄養素状態一覧データ
     * </pre>
     *
     * Protobuf type {@code jp.co.lanvonor.proto.record.meal.NutrientStatesProto.NutrientStatesData}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          NutrientStatesData, Builder> implements
        // @@protoc_insertion_point(builder_implements:jp.co.lanvonor.proto.record.meal.NutrientStatesProto.NutrientStatesData)
        NutrientStatesDataOrBuilder {
      // Construct using jp.co.lanvonor.proto.record.meal.NutrientStatesProto.NutrientStatesData.newBuilder()
      private Builder() {
        // Gives the superclass DEFAULT_INSTANCE as its prototype.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       * 栄養素情報
       * </pre>
       *
       * <code>repeated .jp.co.lanvonor.proto.record.meal.NutrientStatesProto.NutrientState nutrientStates = 1;</code>
       */
      @java.lang.Override
      public java.util.List<NutrientState> getNutrientStatesList() {
        // Returns an unmodifiable view so entries cannot be added without copyOnWrite.
        return java.util.Collections.unmodifiableList(
            instance.getNutrientStatesList());
      }
      /**
       * <pre>
       * 栄養素情報
       * </pre>
       *
       * <code>repeated .jp.co.lanvonor.proto.record.meal.NutrientStatesProto.NutrientState nutrientStates = 1;</code>
       */
      @java.lang.Override
      public int getNutrientStatesCount() {
        // Returns the working list's size.
        return instance.getNutrientStatesCount();
      }/**
       * <pre>
       * 栄養素情報
       * </pre>
       *
       * <code>repeated .jp.co.lanvonor.proto.record.meal.NutrientStatesProto.NutrientState nutrientStates = 1;</code>
       */
      @java.lang.Override
      public NutrientState getNutrientStates(int index) {
        // Returns the entry at index from the working list.
        return instance.getNutrientStates(index);
      }
      /**
       * <pre>
       * 栄養素情報
       * </pre>
       *
       * <code>repeated .jp.co.lanvonor.proto.record.meal.NutrientStatesProto.NutrientState nutrientStates = 1;</code>
       */
      public Builder setNutrientStates(
          int index, NutrientState value) {
        // Copies, then replaces the entry at index.
        copyOnWrite();
        instance.setNutrientStates(index, value);
        return this;
      }
      /**
       * <pre>
       * 栄養素情報
       * </pre>
       *
       * <code>repeated .jp.co.lanvonor.proto.record.meal.NutrientStatesProto.NutrientState nutrientStates = 1;</code>
       */
      public Builder setNutrientStates(
          int index, NutrientState.Builder builderForValue) {
        // Copies, then stores a built snapshot at index.
        copyOnWrite();
        instance.setNutrientStates(index, builderForValue);
        return this;
      }
      /**
       * <pre>
       * 栄養素情報
       * </pre>
       *
       * <code>repeated .jp.co.lanvonor.proto.record.meal.NutrientStatesProto.NutrientState nutrientStates = 1;</code>
       */
      public Builder addNutrientStates(NutrientState value) {
        // Copies, then appends value.
        copyOnWrite();
        instance.addNutrientStates(value);
        return this;
      }
      /**
       * <pre>
       * 栄養素情報
       * </pre>
       *
       * <code>repeated .jp.co.lanvonor.proto.record.meal.NutrientStatesProto.NutrientState nutrientStates = 1;</code>
       */
      public Builder addNutrientStates(
          int index, NutrientState value) {
        // Copies, then inserts value at index.
        copyOnWrite();
        instance.addNutrientStates(index, value);
        return this;
      }
      /**
       * <pre>
       * 栄養素情報
       * </pre>
       *
       * <code>repeated .jp.co.lanvonor.proto.record.meal.NutrientStatesProto.NutrientState nutrientStates = 1;</code>
       */
      public Builder addNutrientStates(
          NutrientState.Builder builderForValue) {
        // Copies, then appends a built snapshot.
        copyOnWrite();
        instance.addNutrientStates(builderForValue);
        return this;
      }
      /**
       * <pre>
       * 栄養素情報
       * </pre>
       *
       * <code>repeated .jp.co.lanvonor.proto.record.meal.NutrientStatesProto.NutrientState nutrientStates = 1;</code>
       */
      public Builder addNutrientStates(
          int index, NutrientState.Builder builderForValue) {
        // Copies, then inserts a built snapshot at index.
        copyOnWrite();
        instance.addNutrientStates(index, builderForValue);
        return this;
      }
      /**
       * <pre>
       * 栄養素情報
       * </pre>
       *
       * <code>repeated .jp.co.lanvonor.proto.record.meal.NutrientStatesProto.NutrientState nutrientStates = 1;</code>
       */
      public Builder addAllNutrientStates(
          java.lang.Iterable<? extends NutrientState> values) {
        // Copies, then appends all values.
        copyOnWrite();
        instance.addAllNutrientStates(values);
        return this;
      }
      /**
       * <pre>
       * 栄養素情報
       * </pre>
       *
       * <code>repeated .jp.co.lanvonor.proto.record.meal.NutrientStatesProto.NutrientState nutrientStates = 1;</code>
       */
      public Builder clearNutrientStates() {
        // Copies, then swaps in the empty list.
        copyOnWrite();
        instance.clearNutrientStates();
        return this;
      }
      /**
       * <pre>
       * 栄養素情報
       * </pre>
       *
       * <code>repeated .jp.co.lanvonor.proto.record.meal.NutrientStatesProto.NutrientState nutrientStates = 1;</code>
       */
      public Builder removeNutrientStates(int index) {
        // Copies, then removes the entry at index.
        copyOnWrite();
        instance.removeNutrientStates(index);
        return this;
      }

      // @@protoc_insertion_point(builder_scope:jp.co.lanvonor.proto.record.meal.NutrientStatesProto.NutrientStatesData)
    }
    /**
     * Serves runtime requests for NutrientStatesData, whose only field is the entry list.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          // Returns a fresh instance with an empty list.
          return new NutrientStatesData();
        }
        case IS_INITIALIZED: {
          // Returns a non-null value unconditionally; there are no required fields.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Freezes the entry list so built messages cannot be changed through their getters.
          nutrientStates_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          // Creates a builder with its own working instance.
          return new Builder();
        }
        // Visits the list; under merging, other's entries are appended.
        case VISIT: {
          com.google.protobuf.GeneratedMessageLite.Visitor visitor =
              (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
          NutrientStatesData other = (NutrientStatesData) arg1;
          // Stores the visitor's resulting list back into the field.
          nutrientStates_ = visitor.visitList(nutrientStates_, other.nutrientStates_);
          return this;
        }
        // Reads entries until input ends or an end-group tag appears, then falls through to return
        // DEFAULT_INSTANCE.
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          // Ends only on tag 0 or an end-group tag.
          boolean done = false;
          while (!done) {
            try {
              // readTag gives 0 at the end of input.
              int tag = input.readTag();
              if (tag == 0) {
                done = true;
              } else if (tag == 10) {
                // Tag 10 is field 1; the list is made writable before each append.
                ensureNutrientStatesIsMutable();
                // Each occurrence appends one parsed NutrientState; entries are never merged with
                // one another.
                nutrientStates_.add(
                    input.readMessage(NutrientState.parser(), extensionRegistry));
              } else if (!input.skipField(tag)) {
                // Unknown fields are skipped; an end-group tag ends parsing.
                done = true;
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // Attaches the partial data and rethrows it unchecked.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              // Turns plain I/O errors into InvalidProtocolBufferException before wrapping them.
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          // Returned after parsing and for direct requests.
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked lazy creation of the shared parser.
          com.google.protobuf.Parser<NutrientStatesData> parser = PARSER;
          if (parser == null) {
            synchronized (NutrientStatesData.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<NutrientStatesData>(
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


    // @@protoc_insertion_point(class_scope:jp.co.lanvonor.proto.record.meal.NutrientStatesProto.NutrientStatesData)
    private static final NutrientStatesData DEFAULT_INSTANCE;
    static {
      // Built when the class loads and frozen; NutrientStatesResponse.getData returns it when data
      // is unset.
      DEFAULT_INSTANCE = new NutrientStatesData();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static NutrientStatesData getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Volatile for safe publication of the parser.
     */
    private static volatile com.google.protobuf.Parser<NutrientStatesData> PARSER;

    /**
     * Returns the shared parser via getParserForType.
     */
    public static com.google.protobuf.Parser<NutrientStatesData> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
  /**
   * Read-only view shared by NutrientStatesData and its Builder.
   */
  public interface NutrientStatesDataOrBuilder extends
      // @@protoc_insertion_point(interface_extends:jp.co.lanvonor.proto.record.meal.NutrientStatesProto.NutrientStatesData)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     * 栄養素情報
     * </pre>
     *
     * <code>repeated .jp.co.lanvonor.proto.record.meal.NutrientStatesProto.NutrientState nutrientStates = 1;</code>
     */
     java.util.List<NutrientState> 
        getNutrientStatesList();
    /**
     * <pre>
     * 栄養素情報
     * </pre>
     *
     * <code>repeated .jp.co.lanvonor.proto.record.meal.NutrientStatesProto.NutrientState nutrientStates = 1;</code>
     */
     NutrientState getNutrientStates(int index);
    /**
     * <pre>
     * 栄養素情報
     * </pre>
     *
     * <code>repeated .jp.co.lanvonor.proto.record.meal.NutrientStatesProto.NutrientState nutrientStates = 1;</code>
     */
     int getNutrientStatesCount();
  }


  /**
   * Protobuf enum {@code jp.co.lanvonor.proto.record.meal.NutrientStatesProto.IntakeConditionType}
   */
  public enum IntakeConditionType
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <pre>
     * 未設定
     * </pre>
     *
     * <code>UNKNOWN = 0;</code>
     */
    UNKNOWN(0),
    /**
     * <pre>
     * 不足
     * </pre>
     *
     * <code>SHORT = 1;</code>
     */
    SHORT(1),
    /**
     * <pre>
     * 適正
     * </pre>
     *
     * <code>PROPER = 2;</code>
     */
    PROPER(2),
    /**
     * <pre>
     * 過剰
     * </pre>
     *
     * <code>OVER = 3;</code>
     */
    OVER(3),
    /**
     * Stands for numbers outside 0 to 3; IntakeCondition.getType returns it instead of null.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <pre>
     * 未設定
     * </pre>
     *
     * <code>UNKNOWN = 0;</code>
     */
    public static final int UNKNOWN_VALUE = 0;
    /**
     * <pre>
     * 不足
     * </pre>
     *
     * <code>SHORT = 1;</code>
     */
    public static final int SHORT_VALUE = 1;
    /**
     * <pre>
     * 適正
     * </pre>
     *
     * <code>PROPER = 2;</code>
     */
    public static final int PROPER_VALUE = 2;
    /**
     * <pre>
     * 過剰
     * </pre>
     *
     * <code>OVER = 3;</code>
     */
    public static final int OVER_VALUE = 3;


    /**
     * Returns the constant's own number, so UNRECOGNIZED yields -1.
     */
    @java.lang.Override
    public final int getNumber() {
      return value;
    }

    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static IntakeConditionType valueOf(int value) {
      // Deprecated alias for forNumber.
      return forNumber(value);
    }

    /**
     * Maps 0 to 3 to their constants and returns null for anything else; -1 also gives null, not
     * UNRECOGNIZED.
     */
    public static IntakeConditionType forNumber(int value) {
      switch (value) {
        case 0: return UNKNOWN;
        case 1: return SHORT;
        case 2: return PROPER;
        case 3: return OVER;
        default: return null;
      }
    }

    /**
     * Exposes the number-to-constant lookup used by the runtime.
     */
    public static com.google.protobuf.Internal.EnumLiteMap<IntakeConditionType>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * A single shared lookup object whose only method delegates to forNumber.
     */
    private static final com.google.protobuf.Internal.EnumLiteMap<
        IntakeConditionType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<IntakeConditionType>() {
            @java.lang.Override
            public IntakeConditionType findValueByNumber(int number) {
              // Gives null for unknown numbers, just as forNumber does.
              return IntakeConditionType.forNumber(number);
            }
          };


    /**
     * The wire number assigned to each constant.
     */
    private final int value;

    /**
     * Each constant is created with its wire number, -1 for UNRECOGNIZED.
     */
    private IntakeConditionType(int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:jp.co.lanvonor.proto.record.meal.NutrientStatesProto.IntakeConditionType)
  }

  /**
   * Read-only view shared by IntakeCondition and its Builder.
   */
  public interface IntakeConditionOrBuilder extends
      // @@protoc_insertion_point(interface_extends:jp.co.lanvonor.proto.record.meal.NutrientStatesProto.IntakeCondition)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     * 摂取状態種別
     * </pre>
     *
     * <code>.jp.co.lanvonor.proto.record.meal.NutrientStatesProto.IntakeConditionType type = 1;</code>
     * @return The enum numeric value on the wire for type.
     */
    int getTypeValue();
    /**
     * <pre>
     * 摂取状態種別
     * </pre>
     *
     * <code>.jp.co.lanvonor.proto.record.meal.NutrientStatesProto.IntakeConditionType type = 1;</code>
     * @return The type.
     */
    IntakeConditionType getType();
  }

  /**
   * Protobuf type {@code jp.co.lanvonor.proto.record.meal.NutrientStatesProto.IntakeCondition}
   */
  public  static final class IntakeCondition extends
      com.google.protobuf.GeneratedMessageLite<
          IntakeCondition, IntakeCondition.Builder> implements
      // @@protoc_insertion_point(message_implements:jp.co.lanvonor.proto.record.meal.NutrientStatesProto.IntakeCondition)
      IntakeConditionOrBuilder {
    /**
     * Starts at 0, the UNKNOWN number, which writeTo omits.
     */
    private IntakeCondition() {
      type_ = 0;
    }
    /**
     * Field number 1 as a varint gives tag 8.
     */
    public static final int TYPE_FIELD_NUMBER = 1;
    /**
     * Raw enum number; it may hold values outside 0 to 3.
     */
    private int type_;
    /**
     * <pre>
     * 摂取状態種別
     * </pre>
     *
     * <code>.jp.co.lanvonor.proto.record.meal.NutrientStatesProto.IntakeConditionType type = 1;</code>
     * @return The enum numeric value on the wire for type.
     */
    @java.lang.Override
    public int getTypeValue() {
      // Returns the raw number even when no constant matches it.
      return type_;
    }
    /**
     * <pre>
     * 摂取状態種別
     * </pre>
     *
     * <code>.jp.co.lanvonor.proto.record.meal.NutrientStatesProto.IntakeConditionType type = 1;</code>
     * @return The type.
     */
    @java.lang.Override
    public IntakeConditionType getType() {
      // Numbers outside 0 to 3 map to UNRECOGNIZED; for example, type_ 5 gives null from forNumber
      // and then UNRECOGNIZED.
      IntakeConditionType result = IntakeConditionType.forNumber(type_);
      return result == null ? IntakeConditionType.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     * 摂取状態種別
     * </pre>
     *
     * <code>.jp.co.lanvonor.proto.record.meal.NutrientStatesProto.IntakeConditionType type = 1;</code>
     * @param value The enum numeric value on the wire for type to set.
     */
    private void setTypeValue(int value) {
        // Stores any int without validation.
        type_ = value;
    }
    /**
     * <pre>
     * 摂取状態種別
     * </pre>
     *
     * <code>.jp.co.lanvonor.proto.record.meal.NutrientStatesProto.IntakeConditionType type = 1;</code>
     * @param value The type to set.
     */
    private void setType(IntakeConditionType value) {
      // Stores the constant's number, -1 for UNRECOGNIZED.
      type_ = value.getNumber();
        
    }
    /**
     * <pre>
     * 摂取状態種別
     * </pre>
     *
     * <code>.jp.co.lanvonor.proto.record.meal.NutrientStatesProto.IntakeConditionType type = 1;</code>
     */
    private void clearType() {
      
      // Resets to 0, UNKNOWN.
      type_ = 0;
    }

    /**
     * Writes the type only when it differs from UNKNOWN's 0, so a default condition encodes to
     * zero bytes.
     */
    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // The comparison uses the raw number, so an unknown number such as 7 is still written back.
      if (type_ != IntakeConditionType.UNKNOWN.getNumber()) {
        output.writeEnum(1, type_);
      }
    }

    /**
     * Adds the enum size when the type is non-zero, then caches the total.
     */
    @java.lang.Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (type_ != IntakeConditionType.UNKNOWN.getNumber()) {
        // OVER, number 3, costs 1 tag byte + 1 varint byte = 2 bytes.
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(1, type_);
      }
      // Caches the total for later calls.
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parses a whole ByteString into an IntakeCondition.
     */
    public static IntakeCondition parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    /**
     * ByteString variant with a registry.
     */
    public static IntakeCondition parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Parses a complete byte array.
     */
    public static IntakeCondition parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    /**
     * Byte-array variant with a registry.
     */
    public static IntakeCondition parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Reads the stream to its end.
     */
    public static IntakeCondition parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    /**
     * Stream variant with a registry.
     */
    public static IntakeCondition parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads one length-prefixed condition, returning null at the end of the stream.
     */
    public static IntakeCondition parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    /**
     * Length-prefixed variant with a registry.
     */
    public static IntakeCondition parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Parses from a positioned CodedInputStream.
     */
    public static IntakeCondition parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    /**
     * CodedInputStream variant with a registry.
     */
    public static IntakeCondition parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts a builder whose type is UNKNOWN.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies prototype's non-zero type into a fresh builder.
     */
    public static Builder newBuilder(IntakeCondition prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code jp.co.lanvonor.proto.record.meal.NutrientStatesProto.IntakeCondition}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          IntakeCondition, Builder> implements
        // @@protoc_insertion_point(builder_implements:jp.co.lanvonor.proto.record.meal.NutrientStatesProto.IntakeCondition)
        IntakeConditionOrBuilder {
      // Construct using jp.co.lanvonor.proto.record.meal.NutrientStatesProto.IntakeCondition.newBuilder()
      private Builder() {
        // Gives the superclass DEFAULT_INSTANCE as its prototype.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       * 摂取状態種別
       * </pre>
       *
       * <code>.jp.co.lanvonor.proto.record.meal.NutrientStatesProto.IntakeConditionType type = 1;</code>
       * @return The enum numeric value on the wire for type.
       */
      @java.lang.Override
      public int getTypeValue() {
        // Reads the working instance's raw type number.
        return instance.getTypeValue();
      }
      /**
       * <pre>
       * 摂取状態種別
       * </pre>
       *
       * <code>.jp.co.lanvonor.proto.record.meal.NutrientStatesProto.IntakeConditionType type = 1;</code>
       * @param value The enum numeric value on the wire for type to set.
       * @return This builder for chaining.
       */
      public Builder setTypeValue(int value) {
        // Copies, then stores the raw number without validation.
        copyOnWrite();
        instance.setTypeValue(value);
        return this;
      }
      /**
       * <pre>
       * 摂取状態種別
       * </pre>
       *
       * <code>.jp.co.lanvonor.proto.record.meal.NutrientStatesProto.IntakeConditionType type = 1;</code>
       * @return The type.
       */
      @java.lang.Override
      public IntakeConditionType getType() {
        // Maps the working instance's number, giving UNRECOGNIZED for unknown ones.
        return instance.getType();
      }
      /**
       * <pre>
       * 摂取状態種別
       * </pre>
       *
       * <code>.jp.co.lanvonor.proto.record.meal.NutrientStatesProto.IntakeConditionType type = 1;</code>
       * @param value The type to set.
       * @return This builder for chaining.
       */
      public Builder setType(IntakeConditionType value) {
        // Copies, then stores value.getNumber(); a null value throws at that call.
        copyOnWrite();
        instance.setType(value);
        return this;
      }
      /**
       * <pre>
       * 摂取状態種別
       * </pre>
       *
       * <code>.jp.co.lanvonor.proto.record.meal.NutrientStatesProto.IntakeConditionType type = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearType() {
        // Copies, then resets the type to 0.
        copyOnWrite();
        instance.clearType();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:jp.co.lanvonor.proto.record.meal.NutrientStatesProto.IntakeCondition)
    }
    /**
     * Serves runtime requests for IntakeCondition, which holds one enum number.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          // Returns a fresh instance with type 0.
          return new IntakeCondition();
        }
        case IS_INITIALIZED: {
          // Returns a non-null value unconditionally; there are no required fields.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Nothing to freeze, as the only field is an int.
          return null;
        }
        case NEW_BUILDER: {
          // Creates a builder with its own working instance.
          return new Builder();
        }
        // Visits the single type number against other's.
        case VISIT: {
          com.google.protobuf.GeneratedMessageLite.Visitor visitor =
              (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
          IntakeCondition other = (IntakeCondition) arg1;
          // The type counts as set when non-zero; merging with other's 0 keeps this type.
          type_ = visitor.visitInt(type_ != 0, type_,
              other.type_ != 0, other.type_);
          return this;
        }
        // Reads the type until input ends or an end-group tag appears; no registry is read because
        // nothing nested is parsed.
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          // Ends only on tag 0 or an end-group tag.
          boolean done = false;
          while (!done) {
            try {
              // readTag gives 0 at the end of input.
              int tag = input.readTag();
              if (tag == 0) {
                done = true;
              } else if (tag == 8) {
                // Tag 8 is field 1; readEnum accepts any int, including numbers with no constant.
                type_ = input.readEnum();
              } else if (!input.skipField(tag)) {
                // Unknown fields are skipped and dropped; an end-group tag ends parsing.
                done = true;
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // Attaches the partial condition and rethrows it unchecked.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              // Turns plain I/O errors into InvalidProtocolBufferException before wrapping them.
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          // Returned after parsing and for direct requests.
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked lazy creation of the shared parser.
          com.google.protobuf.Parser<IntakeCondition> parser = PARSER;
          if (parser == null) {
            synchronized (IntakeCondition.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<IntakeCondition>(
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


    // @@protoc_insertion_point(class_scope:jp.co.lanvonor.proto.record.meal.NutrientStatesProto.IntakeCondition)
    private static final IntakeCondition DEFAULT_INSTANCE;
    static {
      // Built when the class loads and frozen; NutrientState.getIntakeCondition returns it when no
      // condition is set.
      DEFAULT_INSTANCE = new IntakeCondition();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static IntakeCondition getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Volatile for safe publication of the parser.
     */
    private static volatile com.google.protobuf.Parser<IntakeCondition> PARSER;

    /**
     * Returns the shared parser via getParserForType.
     */
    public static com.google.protobuf.Parser<IntakeCondition> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }


  /**
   * Protobuf enum {@code jp.co.lanvonor.proto.record.meal.NutrientStatesProto.ActionType}
   */
  public enum ActionType
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <pre>
     * FincPlusLP表示
     * </pre>
     *
     * <code>OPEN_FINC_PLUS_LP = 0;</code>
     */
    OPEN_FINC_PLUS_LP(0),
    /**
     * Stands for any number other than 0; Action.getType returns it for those.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <pre>
     * FincPlusLP表示
     * </pre>
     *
     * <code>OPEN_FINC_PLUS_LP = 0;</code>
     */
    public static final int OPEN_FINC_PLUS_LP_VALUE = 0;


    /**
     * Returns the constant's number: 0 for OPEN_FINC_PLUS_LP and -1 for UNRECOGNIZED.
     */
    @java.lang.Override
    public final int getNumber() {
      return value;
    }

    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static ActionType valueOf(int value) {
      // Deprecated alias for forNumber.
      return forNumber(value);
    }

    /**
     * Only 0 has a constant; every other number, -1 included, returns null.
     */
    public static ActionType forNumber(int value) {
      switch (value) {
        case 0: return OPEN_FINC_PLUS_LP;
        default: return null;
      }
    }

    /**
     * Exposes the number lookup used by the runtime.
     */
    public static com.google.protobuf.Internal.EnumLiteMap<ActionType>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * A single shared lookup whose only method delegates to forNumber.
     */
    private static final com.google.protobuf.Internal.EnumLiteMap<
        ActionType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<ActionType>() {
            @java.lang.Override
            public ActionType findValueByNumber(int number) {
              // Returns null for unknown numbers, as forNumber does.
              return ActionType.forNumber(number);
            }
          };


    /**
     * The wire number of each constant.
     */
    private final int value;

    /**
     * Each constant is created with its wire number.
     */
    private ActionType(int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:jp.co.lanvonor.proto.record.meal.NutrientStatesProto.ActionType)
  }
}
