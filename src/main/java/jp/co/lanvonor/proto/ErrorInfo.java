/*
 * Holds an error's code and message as two proto3 string fields, and converts them to and from the
 * protobuf wire format through the lite runtime. Outside the runtime's own calls, the fields
 * change only through Builder. Builder calls copyOnWrite before it reaches the private setters,
 * and the shared DEFAULT_INSTANCE supplies the empty values and the parser. Output goes through
 * writeTo and the cached getSerializedSize, and both skip empty strings. Input goes through the
 * static parseFrom methods, which pass DEFAULT_INSTANCE to the runtime. The runtime then calls
 * dynamicMethod to make a mutable instance and fill it from the stream.
 */
package jp.co.lanvonor.proto;

import com.google.protobuf.GeneratedMessageLite;

/**
 * <pre>
 * エラー情報
 * </pre>
 *
 * Protobuf type {@code jp.co.lanvonor.proto.ErrorInfo}. Both fields are proto3 strings: "" counts
 * as unset and is not written.
 */
public final class ErrorInfo extends
    GeneratedMessageLite<
        ErrorInfo, ErrorInfo.Builder> implements
    // @@protoc_insertion_point(message_implements:jp.co.lanvonor.proto.ErrorInfo)
    ErrorInfoOrBuilder {
  /**
   * Both fields start as "" rather than null, so the getters, isEmpty checks and visitString calls
   * below never meet a null, and a fresh instance serializes to zero bytes.
   */
  private ErrorInfo() {
    code_ = "";
    message_ = "";
  }
  /**
   * Field 1 is length-delimited, so on the wire its tag byte is 1<<3|2 = 10, the value the
   * MERGE_FROM_STREAM switch matches.
   */
  public static final int CODE_FIELD_NUMBER = 1;
  /**
   * Never null: it is set only by the constructor, by setters that reject null, by the UTF-8
   * decode of setCodeBytes, or by a string read from the stream.
   */
  private java.lang.String code_;
  /**
   * <code>string code = 1;</code>
   */
  public java.lang.String getCode() {
    return code_;
  }
  /**
   * <code>string code = 1;</code>
   */
  public com.google.protobuf.ByteString
      getCodeBytes() {
    // Encodes code_ to UTF-8 on every call rather than caching the bytes, so a caller that needs
    // them repeatedly should keep the result.
    return com.google.protobuf.ByteString.copyFromUtf8(code_);
  }
  /**
   * <code>string code = 1;</code>
   */
  private void setCode(
      java.lang.String value) {
    // A null argument throws before the assignment, so code_ keeps its previous value; reached
    // only through Builder.setCode.
    if (value == null) {
    throw new NullPointerException();
  }
  
    code_ = value;
  }
  /**
   * <code>string code = 1;</code>
   */
  private void clearCode() {
    
    // The default instance was built by the private constructor, so this resets code_ to "", which
    // writeTo treats as unset and does not write.
    code_ = getDefaultInstance().getCode();
  }
  /**
   * <code>string code = 1;</code>
   */
  private void setCodeBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  // Bytes that are not valid UTF-8 are refused before anything is stored.
  checkByteStringIsUtf8(value);
    
    // Decoding happens only after the UTF-8 check has passed, so the stored string round-trips to
    // the same bytes.
    code_ = value.toStringUtf8();
  }

  /**
   * Field 2, also length-delimited, appears on the wire as tag 2<<3|2 = 18.
   */
  public static final int MESSAGE_FIELD_NUMBER = 2;
  private java.lang.String message_;
  /**
   * <code>string message = 2;</code>
   */
  public java.lang.String getMessage() {
    return message_;
  }
  /**
   * <code>string message = 2;</code>
   */
  public com.google.protobuf.ByteString
      getMessageBytes() {
    // Encodes afresh on each call, like getCodeBytes.
    return com.google.protobuf.ByteString.copyFromUtf8(message_);
  }
  /**
   * <code>string message = 2;</code>
   */
  private void setMessage(
      java.lang.String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  
    message_ = value;
  }
  /**
   * <code>string message = 2;</code>
   */
  private void clearMessage() {
    
    // Resets message_ to the default instance's "", so the field drops out of writeTo and
    // getSerializedSize.
    message_ = getDefaultInstance().getMessage();
  }
  /**
   * <code>string message = 2;</code>
   */
  private void setMessageBytes(
      com.google.protobuf.ByteString value) {
    // Same null rule as setMessage: throws and leaves message_ unchanged.
    if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
    
    // Reached only after the bytes have passed the UTF-8 check on the line above.
    message_ = value.toStringUtf8();
  }

  /**
   * The conditions must match getSerializedSize.
   */
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    // Fields go out in ascending field order. For code "E1" and an empty message, the only output
    // is 0x0A 0x02 'E' '1', which is four bytes. An instance with both strings empty writes
    // nothing.
    if (!code_.isEmpty()) {
      output.writeString(1, getCode());
    }
    if (!message_.isEmpty()) {
      output.writeString(2, getMessage());
    }
  }

  public int getSerializedSize() {
    // memoizedSerializedSize holds -1 until the first computation. After that, the stored total is
    // returned without walking the fields again.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    // computeStringSize counts the tag byte, the varint length and the UTF-8 bytes. "E1" gives 1 +
    // 1 + 2 = 4, and adding a message "x" (1 + 1 + 1 = 3) makes the total 7.
    if (!code_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(1, getCode());
    }
    if (!message_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(2, getMessage());
    }
    // Cached here so that writeTo callers that size the output first do not recompute it per call.
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * The parseFrom overloads differ only in the input source and whether an extension registry is
   * passed. Each one uses DEFAULT_INSTANCE as the prototype the runtime parses into, and malformed
   * input surfaces as InvalidProtocolBufferException.
   */
  public static ErrorInfo parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static ErrorInfo parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ErrorInfo parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static ErrorInfo parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ErrorInfo parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static ErrorInfo parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * Unlike parseFrom, this reads a varint length prefix first and then parses exactly that many
   * bytes. This lets several messages share one stream.
   */
  public static ErrorInfo parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static ErrorInfo parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ErrorInfo parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static ErrorInfo parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  /**
   * Starts from DEFAULT_INSTANCE, so a new builder holds two empty strings.
   */
  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  /**
   * Copies the prototype over the defaults by merging. Only its non-empty strings replace the
   * builder's "" values, which gives the same result as copying both fields.
   */
  public static Builder newBuilder(ErrorInfo prototype) {
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Protobuf type {@code jp.co.lanvonor.proto.ErrorInfo}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        ErrorInfo, Builder> implements
      // @@protoc_insertion_point(builder_implements:jp.co.lanvonor.proto.ErrorInfo)
      ErrorInfoOrBuilder {
    // Construct using jp.co.lanvonor.proto.ErrorInfo.newBuilder()
    private Builder() {
      // The runtime's Builder base takes the default instance and asks its dynamicMethod for a
      // fresh mutable instance to edit.
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>string code = 1;</code>
     */
    public java.lang.String getCode() {
      return instance.getCode();
    }
    /**
     * <code>string code = 1;</code>
     */
    public com.google.protobuf.ByteString
        getCodeBytes() {
      return instance.getCodeBytes();
    }
    /**
     * <code>string code = 1;</code>
     */
    public Builder setCode(
        java.lang.String value) {
      // copyOnWrite runs before the change, so a message already returned by build() is not
      // altered by later setter calls on the same builder.
      copyOnWrite();
      instance.setCode(value);
      return this;
    }
    /**
     * <code>string code = 1;</code>
     */
    public Builder clearCode() {
      // Same copy-then-change order as setCode. Afterwards the builder's code reads as "".
      copyOnWrite();
      instance.clearCode();
      return this;
    }
    /**
     * <code>string code = 1;</code>
     */
    public Builder setCodeBytes(
        com.google.protobuf.ByteString value) {
      // The copy is made before setCodeBytes can throw on null or invalid UTF-8, so a failed call
      // leaves the builder's values as they were.
      copyOnWrite();
      instance.setCodeBytes(value);
      return this;
    }

    /**
     * <code>string message = 2;</code>
     */
    public java.lang.String getMessage() {
      return instance.getMessage();
    }
    /**
     * <code>string message = 2;</code>
     */
    public com.google.protobuf.ByteString
        getMessageBytes() {
      return instance.getMessageBytes();
    }
    /**
     * <code>string message = 2;</code>
     */
    public Builder setMessage(
        java.lang.String value) {
      copyOnWrite();
      instance.setMessage(value);
      return this;
    }
    /**
     * <code>string message = 2;</code>
     */
    public Builder clearMessage() {
      copyOnWrite();
      instance.clearMessage();
      return this;
    }
    /**
     * <code>string message = 2;</code>
     */
    public Builder setMessageBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setMessageBytes(value);
      return this;
    }

    // @@protoc_insertion_point(builder_scope:jp.co.lanvonor.proto.ErrorInfo)
  }
  /**
   * The lite runtime routes instance creation, merging, parsing, freezing and parser lookup
   * through this one switch. Each case is selected by the MethodToInvoke constant, and any
   * constant not handled falls out to the UnsupportedOperationException at the end.
   */
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        // Builders and the parser get their writable instance here; it starts with both strings
        // empty.
        return new ErrorInfo();
      }
      case IS_INITIALIZED: {
        // Returning a non-null value reports the message as initialized; no field here is
        // required, so every instance qualifies.
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // No repeated fields exist to freeze, so there is nothing to do beyond returning.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        // The same walk serves whichever visitor the runtime passes, so each field must be visited
        // here for merging and comparison to cover it.
        Visitor visitor = (Visitor) arg0;
        ErrorInfo other = (ErrorInfo) arg1;
        // Under the merge visitor a non-empty string from other replaces this one.
        code_ = visitor.visitString(!code_.isEmpty(), code_,
            !other.code_.isEmpty(), other.code_);
        message_ = visitor.visitString(!message_.isEmpty(), message_,
            !other.message_.isEmpty(), other.message_);
        if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
            .INSTANCE) {
        }
        return this;
      }
      case MERGE_FROM_STREAM: {
        // arg0 is the input stream and arg1 the extension registry. The registry is not consulted,
        // because no case reads a sub-message.
        com.google.protobuf.CodedInputStream input =
            (com.google.protobuf.CodedInputStream) arg0;
        com.google.protobuf.ExtensionRegistryLite extensionRegistry =
            (com.google.protobuf.ExtensionRegistryLite) arg1;
        try {
          boolean done = false;
          while (!done) {
            // readTag returns 0 when the input is exhausted, which ends the loop through case 0.
            int tag = input.readTag();
            // 10 = 1<<3|2 (code), 18 = 2<<3|2 (message); unknown fields are skipped.
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // skipField consumes a field this class does not know. It returns false on an
                // end-group tag, which also ends the loop. Either way, unknown data does not stop
                // parsing.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              case 10: {
                // readStringRequireUtf8 throws InvalidProtocolBufferException on malformed UTF-8.
                // If field 1 appears twice, the later value overwrites the earlier one.
                java.lang.String s = input.readStringRequireUtf8();

                code_ = s;
                break;
              }
              case 18: {
                java.lang.String s = input.readStringRequireUtf8();

                message_ = s;
                break;
              }
            }
          }
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // dynamicMethod declares no checked exceptions, so parse failures travel wrapped in a
          // RuntimeException. The message is attached with whatever fields were read before the
          // error.
          throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (java.io.IOException e) {
          // Plain I/O failures are first turned into InvalidProtocolBufferException, so callers
          // see one exception type either way, again carrying the partly filled message.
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
        // PARSER is created lazily under the class lock. The second null check keeps two threads
        // that both saw null from creating two parsers.
        if (PARSER == null) {    synchronized (ErrorInfo.class) {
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


  // @@protoc_insertion_point(class_scope:jp.co.lanvonor.proto.ErrorInfo)
  private static final ErrorInfo DEFAULT_INSTANCE;
  static {
    // The shared default is frozen at class load. It serves as the prototype for parsing and
    // builders and as the fallback value that getters of enclosing messages return.
    DEFAULT_INSTANCE = new ErrorInfo();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static ErrorInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * volatile ensures a thread that sees a non-null PARSER outside the lock also sees it fully
   * constructed.
   */
  private static volatile com.google.protobuf.Parser<ErrorInfo> PARSER;

  /**
   * getParserForType goes through dynamicMethod's GET_PARSER case, so this returns the same lazily
   * created parser on every call.
   */
  public static com.google.protobuf.Parser<ErrorInfo> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
