// Generated-lite style (protobuf-java 3.0.x runtime), written from the app's readers.
package jp.co.lanvonor.proto;

/**
 * The advice agent's answer for a record: what kind of advice, and the chat block to open for it.
 */
public final class AdviceProto {
  /**
   * Holder class only; the private constructor keeps it from being instantiated, and every type
   * lives in it as a nested class.
   */
  private AdviceProto() {}
  /**
   * Advice kinds with their wire numbers; getNumber returns the number each constant was built
   * with.
   */
  public enum AdviceType implements com.google.protobuf.Internal.EnumLite {
    NO_ADVICE(0),
    AI_CHAT(1),
    /**
     * Stands for wire numbers outside 0 and 1. forNumber never returns it, but Advice.getType
     * substitutes it when forNumber gives null.
     */
    UNRECOGNIZED(-1),
    ;
    public final int getNumber() { return value; }
    /**
     * Maps a wire number back to a constant: 0 gives NO_ADVICE, 1 gives AI_CHAT, and any other
     * number, including -1, gives null.
     */
    public static AdviceType forNumber(int value) {
      switch (value) {
        case 0: return NO_ADVICE;
        case 1: return AI_CHAT;
        default: return null;
      }
    }
    private final int value;
    private AdviceType(int value) { this.value = value; }
  }
  /**
   * Top-level reply: an optional Advice in field 1, an optional ErrorInfo in field 2 and any
   * number of BackendError entries in field 3. Instances come from parsing or from Builder.
   */
  public static final class AdviceResponse extends
      com.google.protobuf.GeneratedMessageLite<AdviceResponse, AdviceResponse.Builder> {
    public static final int DATA_FIELD_NUMBER = 1;
    /**
     * Null means field 1 was absent. hasData tells that apart from an Advice that is present but
     * empty, while getData falls back to the shared default instance, so callers get a non-null
     * value either way.
     */
    private Advice data_;
    public boolean hasData() { return data_ != null; }
    public Advice getData() { return data_ == null ? Advice.getDefaultInstance() : data_; }
    /**
     * Private and reached only through Builder; a null argument throws NullPointerException
     * instead of clearing the field.
     */
    private void setData(Advice value) { if (value == null) { throw new NullPointerException(); } data_ = value; }
    public static final int ERROR_INFO_FIELD_NUMBER = 2;
    private jp.co.lanvonor.proto.ErrorInfo errorInfo_;
    public boolean hasErrorInfo() { return errorInfo_ != null; }
    public jp.co.lanvonor.proto.ErrorInfo getErrorInfo() { return errorInfo_ == null ? jp.co.lanvonor.proto.ErrorInfo.getDefaultInstance() : errorInfo_; }
    private void setErrorInfo(jp.co.lanvonor.proto.ErrorInfo value) { if (value == null) { throw new NullPointerException(); } errorInfo_ = value; }
    public static final int BACKEND_ERRORS_FIELD_NUMBER = 3;
    /**
     * Starts as the shared empty list and is replaced by a modifiable copy before the first add.
     * The shared empty list and lists frozen by makeImmutable are therefore never changed in
     * place.
     */
    private com.google.protobuf.Internal.ProtobufList<jp.co.lanvonor.proto.BackendError> backendErrors_;
    public java.util.List<jp.co.lanvonor.proto.BackendError> getBackendErrorsList() { return backendErrors_; }
    public int getBackendErrorsCount() { return backendErrors_.size(); }
    public jp.co.lanvonor.proto.BackendError getBackendErrors(int index) { return backendErrors_.get(index); }
    private void ensureBackendErrorsIsMutable() { if (!backendErrors_.isModifiable()) { backendErrors_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(backendErrors_); } }
    private void addBackendErrors(jp.co.lanvonor.proto.BackendError value) { if (value == null) { throw new NullPointerException(); } ensureBackendErrorsIsMutable(); backendErrors_.add(value); }
    private void addAllBackendErrors(java.lang.Iterable<? extends jp.co.lanvonor.proto.BackendError> values) { ensureBackendErrorsIsMutable(); com.google.protobuf.AbstractMessageLite.addAll(values, backendErrors_); }
    private AdviceResponse() { backendErrors_ = emptyProtobufList(); }
    /**
     * Writes only present fields, in field-number order, with one entry per BackendError; an
     * AdviceResponse with nothing set writes zero bytes.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
      if (data_ != null) { output.writeMessage(1, getData()); }
      if (errorInfo_ != null) { output.writeMessage(2, getErrorInfo()); }
      for (int i = 0; i < backendErrors_.size(); i++) { output.writeMessage(3, backendErrors_.get(i)); }
    }
    public int getSerializedSize() {
      // -1 marks the size as not yet computed. The first call stores the sum, and later calls
      // return it without walking the fields again.
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (data_ != null) { size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, getData()); }
      if (errorInfo_ != null) { size += com.google.protobuf.CodedOutputStream.computeMessageSize(2, getErrorInfo()); }
      for (int i = 0; i < backendErrors_.size(); i++) { size += com.google.protobuf.CodedOutputStream.computeMessageSize(3, backendErrors_.get(i)); }
      memoizedSerializedSize = size;
      return size;
    }
    /**
     * All three overloads parse with DEFAULT_INSTANCE as the prototype; malformed bytes surface as
     * InvalidProtocolBufferException.
     */
    public static AdviceResponse parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static AdviceResponse parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static AdviceResponse parseFrom(java.io.InputStream input) throws java.io.IOException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    /**
     * Copies the prototype's fields into a fresh builder; fields absent from the prototype keep
     * the builder's defaults.
     */
    public static Builder newBuilder(AdviceResponse prototype) { return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype); }
    /**
     * Each setter calls copyOnWrite before changing the wrapped instance, so a message already
     * returned by build is not altered by later builder calls.
     */
    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<AdviceResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Advice getData() { return instance.getData(); }
      public Builder setData(Advice value) { copyOnWrite(); instance.setData(value); return this; }
      /**
       * Builds the nested builder at call time, so later changes to builderForValue do not reach
       * this message.
       */
      public Builder setData(Advice.Builder builderForValue) { copyOnWrite(); instance.setData(builderForValue.build()); return this; }
      public jp.co.lanvonor.proto.ErrorInfo getErrorInfo() { return instance.getErrorInfo(); }
      public Builder setErrorInfo(jp.co.lanvonor.proto.ErrorInfo value) { copyOnWrite(); instance.setErrorInfo(value); return this; }
      public Builder setErrorInfo(jp.co.lanvonor.proto.ErrorInfo.Builder builderForValue) { copyOnWrite(); instance.setErrorInfo(builderForValue.build()); return this; }
      /**
       * Wrapped read-only, so callers change the list only through addBackendErrors.
       */
      public java.util.List<jp.co.lanvonor.proto.BackendError> getBackendErrorsList() { return java.util.Collections.unmodifiableList(instance.getBackendErrorsList()); }
      public int getBackendErrorsCount() { return instance.getBackendErrorsCount(); }
      public Builder addBackendErrors(jp.co.lanvonor.proto.BackendError value) { copyOnWrite(); instance.addBackendErrors(value); return this; }
      public Builder addBackendErrors(jp.co.lanvonor.proto.BackendError.Builder builderForValue) { copyOnWrite(); instance.addBackendErrors(builderForValue.build()); return this; }
      public Builder addAllBackendErrors(java.lang.Iterable<? extends jp.co.lanvonor.proto.BackendError> values) { copyOnWrite(); instance.addAllBackendErrors(values); return this; }
    }
    /**
     * The GeneratedMessageLite base routes creation, freezing, merging, parsing and parser lookup
     * through this one switch; any method not listed throws UnsupportedOperationException.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new AdviceResponse();
        // Returning a non-null value reports the message as initialized; no fields are checked.
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        // Freezes the repeated list; the two singular message fields have nothing to freeze here.
        case MAKE_IMMUTABLE: { backendErrors_.makeImmutable(); return null; }
        case NEW_BUILDER: return new Builder();
        // Pairs each field of this message with the same field of other and stores what the
        // visitor returns; the visitor passed in decides what is done with each pair.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          AdviceResponse other = (AdviceResponse) arg1;
          data_ = visitor.visitMessage(data_, other.data_);
          errorInfo_ = visitor.visitMessage(errorInfo_, other.errorInfo_);
          backendErrors_ = visitor.visitList(backendErrors_, other.backendErrors_);
          return this;
        }
        // Reads tag after tag into this instance until tag 0, which readTag returns at end of
        // input, or until skipField reports an end-group tag.
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry = (com.google.protobuf.ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              // Each tag is the field number shifted left by 3, OR'd with the wire type. Field 1
              // as a length-delimited message is 1<<3|2 = 10, field 2 is 18 and field 3 is 26.
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                // When field 1 appears again, the new Advice is merged into the one already read
                // rather than replacing it. Example: a first occurrence with type AI_CHAT and a
                // second with only data leave both set.
                case 10: { Advice.Builder subBuilder = data_ != null ? data_.toBuilder() : null; data_ = input.readMessage(Advice.parser(), extensionRegistry); if (subBuilder != null) { subBuilder.mergeFrom(data_); data_ = subBuilder.buildPartial(); } break; }
                case 18: { jp.co.lanvonor.proto.ErrorInfo.Builder subBuilder = errorInfo_ != null ? errorInfo_.toBuilder() : null; errorInfo_ = input.readMessage(jp.co.lanvonor.proto.ErrorInfo.parser(), extensionRegistry); if (subBuilder != null) { subBuilder.mergeFrom(errorInfo_); errorInfo_ = subBuilder.buildPartial(); } break; }
                // Each occurrence of field 3 appends one BackendError, copying the list first if
                // it is still unmodifiable.
                case 26: { if (!backendErrors_.isModifiable()) { backendErrors_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(backendErrors_); } backendErrors_.add(input.readMessage(jp.co.lanvonor.proto.BackendError.parser(), extensionRegistry)); break; }
                // Fields this class does not know are skipped and not kept, so bytes with extra
                // fields still parse.
                default: { if (!input.skipField(tag)) { done = true; } break; }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // dynamicMethod cannot throw checked exceptions, so the parse error is wrapped in a
            // RuntimeException with this partly filled message attached.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            // Plain I/O failures become InvalidProtocolBufferException with the same message, then
            // get the same wrapping.
            throw new RuntimeException(new com.google.protobuf.InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // MERGE_FROM_STREAM has no return and falls through to here once the loop ends. The parsed
        // values are already in this instance, and the value returned is the default instance.
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: {
          // Created once, on first request. The unlocked null check skips the lock after that, and
          // the volatile field makes the new parser visible to other threads.
          if (PARSER == null) { synchronized (AdviceResponse.class) { if (PARSER == null) { PARSER = new DefaultInstanceBasedParser<AdviceResponse>(DEFAULT_INSTANCE); } } }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    /**
     * Built and frozen at class load, then shared: getDefaultInstance returns it, and newBuilder
     * and the parser start from it.
     */
    private static final AdviceResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new AdviceResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static AdviceResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile com.google.protobuf.Parser<AdviceResponse> PARSER;
    /**
     * Goes through getParserForType, which asks dynamicMethod for GET_PARSER.
     */
    public static com.google.protobuf.Parser<AdviceResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }
  /**
   * One advice: its kind in field 1 and an optional AdviceData in field 2.
   */
  public static final class Advice extends
      com.google.protobuf.GeneratedMessageLite<Advice, Advice.Builder> {
    public static final int TYPE_FIELD_NUMBER = 1;
    /**
     * Stored as the raw number, so a value outside AdviceType survives. Example: 7 read from the
     * wire gives getTypeValue 7 and getType UNRECOGNIZED, and writeTo writes 7 back.
     */
    private int type_;
    public int getTypeValue() { return type_; }
    public AdviceType getType() { AdviceType result = AdviceType.forNumber(type_); return result == null ? AdviceType.UNRECOGNIZED : result; }
    private void setType(AdviceType value) { if (value == null) { throw new NullPointerException(); } type_ = value.getNumber(); }
    public static final int DATA_FIELD_NUMBER = 2;
    private AdviceData data_;
    public boolean hasData() { return data_ != null; }
    public AdviceData getData() { return data_ == null ? AdviceData.getDefaultInstance() : data_; }
    private void setData(AdviceData value) { if (value == null) { throw new NullPointerException(); } data_ = value; }
    private Advice() {  }
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
      // Zero is the default and is not written, so NO_ADVICE costs no bytes and reads back as
      // NO_ADVICE when the field is absent.
      if (type_ != 0) { output.writeEnum(1, type_); }
      if (data_ != null) { output.writeMessage(2, getData()); }
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (type_ != 0) { size += com.google.protobuf.CodedOutputStream.computeEnumSize(1, type_); }
      if (data_ != null) { size += com.google.protobuf.CodedOutputStream.computeMessageSize(2, getData()); }
      memoizedSerializedSize = size;
      return size;
    }
    public static Advice parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static Advice parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static Advice parseFrom(java.io.InputStream input) throws java.io.IOException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static Builder newBuilder(Advice prototype) { return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype); }
    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<Advice, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public AdviceType getType() { return instance.getType(); }
      public Builder setType(AdviceType value) { copyOnWrite(); instance.setType(value); return this; }
      public AdviceData getData() { return instance.getData(); }
      public Builder setData(AdviceData value) { copyOnWrite(); instance.setData(value); return this; }
      public Builder setData(AdviceData.Builder builderForValue) { copyOnWrite(); instance.setData(builderForValue.build()); return this; }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new Advice();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        // There are no repeated fields, so there is nothing to freeze.
        case MAKE_IMMUTABLE: {  return null; }
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Advice other = (Advice) arg1;
          // A type counts as set only when it is non-zero, so NO_ADVICE is treated the same as
          // absent.
          type_ = visitor.visitInt(type_ != 0, type_, other.type_ != 0, other.type_);
          data_ = visitor.visitMessage(data_, other.data_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry = (com.google.protobuf.ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                // Tag 8 is field 1 as a varint (1<<3|0); readEnum returns the raw number without
                // checking it against AdviceType.
                case 8: { type_ = input.readEnum(); break; }
                // Tag 18 is field 2. A repeated occurrence merges into the earlier AdviceData, so
                // for its string field the later non-empty value wins.
                case 18: { AdviceData.Builder subBuilder = data_ != null ? data_.toBuilder() : null; data_ = input.readMessage(AdviceData.parser(), extensionRegistry); if (subBuilder != null) { subBuilder.mergeFrom(data_); data_ = subBuilder.buildPartial(); } break; }
                default: { if (!input.skipField(tag)) { done = true; } break; }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(new com.google.protobuf.InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: {
          if (PARSER == null) { synchronized (Advice.class) { if (PARSER == null) { PARSER = new DefaultInstanceBasedParser<Advice>(DEFAULT_INSTANCE); } } }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final Advice DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new Advice(); DEFAULT_INSTANCE.makeImmutable(); }
    public static Advice getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile com.google.protobuf.Parser<Advice> PARSER;
    public static com.google.protobuf.Parser<Advice> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }
  /**
   * A single string in field 1.
   */
  public static final class AdviceData extends
      com.google.protobuf.GeneratedMessageLite<AdviceData, AdviceData.Builder> {
    public static final int BLOCK_NAME_FIELD_NUMBER = 1;
    /**
     * Starts as the empty string rather than null; the setter rejects null, and the parser stores
     * what readStringRequireUtf8 returns.
     */
    private java.lang.String blockName_;
    public java.lang.String getBlockName() { return blockName_; }
    /**
     * Encodes the current string to UTF-8 on each call; no bytes are cached.
     */
    public com.google.protobuf.ByteString getBlockNameBytes() { return com.google.protobuf.ByteString.copyFromUtf8(blockName_); }
    private void setBlockName(java.lang.String value) { if (value == null) { throw new NullPointerException(); } blockName_ = value; }
    private AdviceData() { blockName_ = ""; }
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
      // An empty string is the default and is not written, so an empty name and an absent name
      // serialize the same way.
      if (!blockName_.isEmpty()) { output.writeString(1, blockName_); }
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (!blockName_.isEmpty()) { size += com.google.protobuf.CodedOutputStream.computeStringSize(1, blockName_); }
      memoizedSerializedSize = size;
      return size;
    }
    public static AdviceData parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static AdviceData parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static AdviceData parseFrom(java.io.InputStream input) throws java.io.IOException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static Builder newBuilder(AdviceData prototype) { return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype); }
    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<AdviceData, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public java.lang.String getBlockName() { return instance.getBlockName(); }
      public Builder setBlockName(java.lang.String value) { copyOnWrite(); instance.setBlockName(value); return this; }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new AdviceData();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: {  return null; }
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          AdviceData other = (AdviceData) arg1;
          // Non-emptiness is the presence flag for both sides, matching writeTo.
          blockName_ = visitor.visitString(!blockName_.isEmpty(), blockName_, !other.blockName_.isEmpty(), other.blockName_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry = (com.google.protobuf.ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                // Tag 10 is field 1 as length-delimited; readStringRequireUtf8 rejects bytes that
                // are not valid UTF-8 with InvalidProtocolBufferException.
                case 10: { blockName_ = input.readStringRequireUtf8(); break; }
                default: { if (!input.skipField(tag)) { done = true; } break; }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(new com.google.protobuf.InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: {
          if (PARSER == null) { synchronized (AdviceData.class) { if (PARSER == null) { PARSER = new DefaultInstanceBasedParser<AdviceData>(DEFAULT_INSTANCE); } } }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final AdviceData DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new AdviceData(); DEFAULT_INSTANCE.makeImmutable(); }
    public static AdviceData getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile com.google.protobuf.Parser<AdviceData> PARSER;
    public static com.google.protobuf.Parser<AdviceData> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }
}
