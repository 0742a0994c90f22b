// Generated-lite style (protobuf-java 3.0.x runtime), written from the app's readers.
package jp.co.lanvonor.proto.record.meal;

/**
 * The user's meal record settings (GET meal_preferences).
 */
public final class MealSettingsProto {
  private MealSettingsProto() {}
  /**
   * Response wrapper for the meal settings request: an optional MealSettings payload (field 1), an
   * optional ErrorInfo (field 2) and a repeated list of BackendError entries (field 3). All
   * setters here are private, so code outside the class changes these values only through Builder,
   * which copies the instance before each write.
   */
  public static final class MealSettingsResponse extends
      com.google.protobuf.GeneratedMessageLite<MealSettingsResponse, MealSettingsResponse.Builder> {
    public static final int DATA_FIELD_NUMBER = 1;
    /**
     * Null means field 1 is absent. hasData tests exactly that, while getData substitutes the
     * shared default instance.
     */
    private MealSettings data_;
    public boolean hasData() { return data_ != null; }
    /**
     * Never returns null, so callers that skip hasData get an all-default MealSettings, whose flag
     * reads false, instead of a NullPointerException.
     */
    public MealSettings getData() { return data_ == null ? MealSettings.getDefaultInstance() : data_; }
    /**
     * Null is rejected up front, because a null field means "not set", and writeTo and
     * getSerializedSize skip null fields.
     */
    private void setData(MealSettings value) { if (value == null) { throw new NullPointerException(); } data_ = value; }
    public static final int ERROR_INFO_FIELD_NUMBER = 2;
    private jp.co.lanvonor.proto.ErrorInfo errorInfo_;
    public boolean hasErrorInfo() { return errorInfo_ != null; }
    public jp.co.lanvonor.proto.ErrorInfo getErrorInfo() { return errorInfo_ == null ? jp.co.lanvonor.proto.ErrorInfo.getDefaultInstance() : errorInfo_; }
    private void setErrorInfo(jp.co.lanvonor.proto.ErrorInfo value) { if (value == null) { throw new NullPointerException(); } errorInfo_ = value; }
    public static final int BACKEND_ERRORS_FIELD_NUMBER = 3;
    /**
     * Begins as the shared empty list set by the constructor and is frozen by MAKE_IMMUTABLE, so
     * every write path must go through the mutability check first.
     */
    private com.google.protobuf.Internal.ProtobufList<jp.co.lanvonor.proto.BackendError> backendErrors_;
    public java.util.List<jp.co.lanvonor.proto.BackendError> getBackendErrorsList() { return backendErrors_; }
    public int getBackendErrorsCount() { return backendErrors_.size(); }
    public jp.co.lanvonor.proto.BackendError getBackendErrors(int index) { return backendErrors_.get(index); }
    /**
     * Replaces a frozen or shared list with a private modifiable copy on the first write only;
     * later adds reuse that copy.
     */
    private void ensureBackendErrorsIsMutable() { if (!backendErrors_.isModifiable()) { backendErrors_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(backendErrors_); } }
    /**
     * The null check runs before the list is copied, so a rejected value leaves the field
     * untouched.
     */
    private void addBackendErrors(jp.co.lanvonor.proto.BackendError value) { if (value == null) { throw new NullPointerException(); } ensureBackendErrorsIsMutable(); backendErrors_.add(value); }
    private void addAllBackendErrors(java.lang.Iterable<? extends jp.co.lanvonor.proto.BackendError> values) { ensureBackendErrorsIsMutable(); com.google.protobuf.AbstractMessageLite.addAll(values, backendErrors_); }
    private MealSettingsResponse() { backendErrors_ = emptyProtobufList(); }
    /**
     * Emits fields in field-number order and writes only fields that are set. Each list element
     * becomes its own field-3 record, so a list of three errors produces three tagged entries.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
      if (data_ != null) { output.writeMessage(1, getData()); }
      if (errorInfo_ != null) { output.writeMessage(2, getErrorInfo()); }
      for (int i = 0; i < backendErrors_.size(); i++) { output.writeMessage(3, backendErrors_.get(i)); }
    }
    public int getSerializedSize() {
      // memoizedSerializedSize holds -1 until the first computation. After that the cached sum is
      // returned, which relies on this instance not changing once it has been sized.
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      // computeMessageSize counts the tag, the length prefix and the nested message's own
      // serialized size.
      if (data_ != null) { size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, getData()); }
      if (errorInfo_ != null) { size += com.google.protobuf.CodedOutputStream.computeMessageSize(2, getErrorInfo()); }
      for (int i = 0; i < backendErrors_.size(); i++) { size += com.google.protobuf.CodedOutputStream.computeMessageSize(3, backendErrors_.get(i)); }
      memoizedSerializedSize = size;
      return size;
    }
    public static MealSettingsResponse parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static MealSettingsResponse parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static MealSettingsResponse parseFrom(java.io.InputStream input) throws java.io.IOException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input); }
    /**
     * Every builder starts from the immutable default instance, and copyOnWrite copies it before
     * the first change.
     */
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    /**
     * Merging the prototype copies its set fields and appends its backend errors to the empty
     * list, giving an editable copy of the prototype.
     */
    public static Builder newBuilder(MealSettingsResponse prototype) { return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype); }
    /**
     * Builder wraps a private message instance. Each mutator calls copyOnWrite first, so a message
     * already handed out by build is not changed by later edits.
     */
    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<MealSettingsResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public MealSettings getData() { return instance.getData(); }
      public Builder setData(MealSettings value) { copyOnWrite(); instance.setData(value); return this; }
      /**
       * The nested builder is built at call time, so later changes to that builder do not reach
       * this message.
       */
      public Builder setData(MealSettings.Builder builderForValue) { copyOnWrite(); instance.setData(builderForValue.build()); return this; }
      public jp.co.lanvonor.proto.ErrorInfo getErrorInfo() { return instance.getErrorInfo(); }
      public Builder setErrorInfo(jp.co.lanvonor.proto.ErrorInfo value) { copyOnWrite(); instance.setErrorInfo(value); return this; }
      public Builder setErrorInfo(jp.co.lanvonor.proto.ErrorInfo.Builder builderForValue) { copyOnWrite(); instance.setErrorInfo(builderForValue.build()); return this; }
      /**
       * Wrapped as unmodifiable so callers cannot bypass copyOnWrite by editing the list directly.
       */
      public java.util.List<jp.co.lanvonor.proto.BackendError> getBackendErrorsList() { return java.util.Collections.unmodifiableList(instance.getBackendErrorsList()); }
      public int getBackendErrorsCount() { return instance.getBackendErrorsCount(); }
      public Builder addBackendErrors(jp.co.lanvonor.proto.BackendError value) { copyOnWrite(); instance.addBackendErrors(value); return this; }
      public Builder addBackendErrors(jp.co.lanvonor.proto.BackendError.Builder builderForValue) { copyOnWrite(); instance.addBackendErrors(builderForValue.build()); return this; }
      public Builder addAllBackendErrors(java.lang.Iterable<? extends jp.co.lanvonor.proto.BackendError> values) { copyOnWrite(); instance.addAllBackendErrors(values); return this; }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new MealSettingsResponse();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        // Only the repeated field needs freezing. The message fields are replaced wholesale by
        // setters and parsing, never edited in place.
        case MAKE_IMMUTABLE: { backendErrors_.makeImmutable(); return null; }
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          MealSettingsResponse other = (MealSettingsResponse) arg1;
          // The visitor decides per field how this instance and the other one combine, for example
          // merging when the runtime merges two messages.
          data_ = visitor.visitMessage(data_, other.data_);
          errorInfo_ = visitor.visitMessage(errorInfo_, other.errorInfo_);
          backendErrors_ = visitor.visitList(backendErrors_, other.backendErrors_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry = (com.google.protobuf.ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              // readTag returns 0 at end of input. Any other tag packs the field number and wire
              // type as (field << 3) | type.
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                // Tag 10 is field 1 with wire type 2 (length-delimited), since 1 << 3 | 2 = 10. If
                // field 1 appears twice, the second payload is merged into the first instead of
                // replacing it.
                case 10: { MealSettings.Builder subBuilder = data_ != null ? data_.toBuilder() : null; data_ = input.readMessage(MealSettings.parser(), extensionRegistry); if (subBuilder != null) { subBuilder.mergeFrom(data_); data_ = subBuilder.buildPartial(); } break; }
                case 18: { jp.co.lanvonor.proto.ErrorInfo.Builder subBuilder = errorInfo_ != null ? errorInfo_.toBuilder() : null; errorInfo_ = input.readMessage(jp.co.lanvonor.proto.ErrorInfo.parser(), extensionRegistry); if (subBuilder != null) { subBuilder.mergeFrom(errorInfo_); errorInfo_ = subBuilder.buildPartial(); } break; }
                // Tag 26 is field 3, length-delimited (3 << 3 | 2). Each occurrence appends one
                // element, copying the list first if it is frozen.
                case 26: { if (!backendErrors_.isModifiable()) { backendErrors_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(backendErrors_); } backendErrors_.add(input.readMessage(jp.co.lanvonor.proto.BackendError.parser(), extensionRegistry)); break; }
                // Unknown tags are skipped so newer senders stay readable. skipField returns false
                // on an end-group tag, which also ends this loop.
                default: { if (!input.skipField(tag)) { done = true; } break; }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // The checked parse error is rethrown unchecked and carries this partly filled
            // message, so whatever was read before the failure stays reachable.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            // Plain I/O failures are converted into the protocol exception type so both failure
            // paths surface the same way.
            throw new RuntimeException(new com.google.protobuf.InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // With no return, MERGE_FROM_STREAM falls through to here once the loop ends. The parsed
        // values live on this instance, not in the returned object.
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: {
          // Double-checked locking on the volatile PARSER creates the parser at most once, even
          // with concurrent first calls.
          if (PARSER == null) { synchronized (MealSettingsResponse.class) { if (PARSER == null) { PARSER = new DefaultInstanceBasedParser<MealSettingsResponse>(DEFAULT_INSTANCE); } } }
          return PARSER;
        }
      }
      // Reached only for MethodToInvoke values that no case handles.
      throw new UnsupportedOperationException();
    }
    /**
     * Created and frozen during class initialization. It backs getDefaultInstance, every
     * newBuilder call and every parser.
     */
    private static final MealSettingsResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new MealSettingsResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static MealSettingsResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile com.google.protobuf.Parser<MealSettingsResponse> PARSER;
    /**
     * getParserForType routes through dynamicMethod's GET_PARSER case, so the lazily built PARSER
     * is shared by all callers.
     */
    public static com.google.protobuf.Parser<MealSettingsResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }
  /**
   * Settings payload holding a single boolean, field 1, that says whether image analysis is
   * enabled.
   */
  public static final class MealSettings extends
      com.google.protobuf.GeneratedMessageLite<MealSettings, MealSettings.Builder> {
    public static final int IS_IMAGE_ANALYSIS_ENABLED_FIELD_NUMBER = 1;
    /**
     * false is both the default and the "unset" state, so there is no separate has-method for this
     * field.
     */
    private boolean isImageAnalysisEnabled_;
    public boolean getIsImageAnalysisEnabled() { return isImageAnalysisEnabled_; }
    private void setIsImageAnalysisEnabled(boolean value) { isImageAnalysisEnabled_ = value; }
    private MealSettings() {  }
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
      // false is never written. A receiver reads a missing field 1 as false, so both values
      // round-trip.
      if (isImageAnalysisEnabled_ != false) { output.writeBool(1, isImageAnalysisEnabled_); }
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      // When true, the size is 2 bytes: one tag byte (field 1, varint) plus one value byte.
      if (isImageAnalysisEnabled_ != false) { size += com.google.protobuf.CodedOutputStream.computeBoolSize(1, isImageAnalysisEnabled_); }
      memoizedSerializedSize = size;
      return size;
    }
    public static MealSettings parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static MealSettings parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static MealSettings parseFrom(java.io.InputStream input) throws java.io.IOException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static Builder newBuilder(MealSettings prototype) { return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype); }
    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<MealSettings, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public boolean getIsImageAnalysisEnabled() { return instance.getIsImageAnalysisEnabled(); }
      public Builder setIsImageAnalysisEnabled(boolean value) { copyOnWrite(); instance.setIsImageAnalysisEnabled(value); return this; }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new MealSettings();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        // With no repeated or message fields, there is nothing to freeze.
        case MAKE_IMMUTABLE: {  return null; }
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          MealSettings other = (MealSettings) arg1;
          // The presence flags passed to the visitor are derived as value != false, matching how
          // writeTo treats false as absent.
          isImageAnalysisEnabled_ = visitor.visitBoolean(isImageAnalysisEnabled_ != false, isImageAnalysisEnabled_, other.isImageAnalysisEnabled_ != false, other.isImageAnalysisEnabled_);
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
                // Tag 8 is field 1 with wire type 0 (varint), since 1 << 3 | 0 = 8. A repeated
                // occurrence overwrites the earlier value.
                case 8: { isImageAnalysisEnabled_ = input.readBool(); break; }
                default: { if (!input.skipField(tag)) { done = true; } break; }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Same unchecked wrapping as the response parser, keeping the partly read settings
            // attached.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(new com.google.protobuf.InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // MERGE_FROM_STREAM falls through to this case after its loop, as in the response class.
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: {
          // Same lazy, once-only parser creation as MealSettingsResponse, locked on this class
          // instead.
          if (PARSER == null) { synchronized (MealSettings.class) { if (PARSER == null) { PARSER = new DefaultInstanceBasedParser<MealSettings>(DEFAULT_INSTANCE); } } }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    /**
     * Immutable shared default. MealSettingsResponse.getData returns it whenever field 1 is
     * absent.
     */
    private static final MealSettings DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new MealSettings(); DEFAULT_INSTANCE.makeImmutable(); }
    public static MealSettings getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile com.google.protobuf.Parser<MealSettings> PARSER;
    public static com.google.protobuf.Parser<MealSettings> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }
}
