// Generated-lite style (protobuf-java 3.0.x runtime), written from the app's readers.
package jp.co.lanvonor.proto.record.calorie_consuming_activity;

/**
 * A calorie-consuming activity (exercise) with the ways its amount is entered and the calories it may exclude.
 */
public final class CalorieConsumingActivityProto {
  /**
   * The private constructor means the outer class only groups the nested message types, and
   * nothing can create an instance of it.
   */
  private CalorieConsumingActivityProto() {}
  /**
   * This is a response envelope. It carries at most one activity in field 1, an error description
   * in field 2 and any number of backend errors in field 3. A built instance is not changed
   * afterwards; every change goes through Builder, which copies the working instance before
   * writing.
   */
  public static final class CalorieConsumingActivityResponse extends
      com.google.protobuf.GeneratedMessageLite<CalorieConsumingActivityResponse, CalorieConsumingActivityResponse.Builder> {
    /**
     * Each field number must match the tag that MERGE_FROM_STREAM decodes and the number that
     * writeTo passes. A tag is the field number shifted left by three bits, ORed with the wire
     * type, which is 2 for messages. So field 1 arrives as 8 OR 2 = 10, field 2 as 18 and field 3
     * as 26.
     */
    public static final int DATA_FIELD_NUMBER = 1;
    /**
     * A null value means the field is absent. hasData tells absent apart from an empty message,
     * and writeTo and getSerializedSize skip the field only when this is null.
     */
    private CalorieConsumingActivity data_;
    public boolean hasData() { return data_ != null; }
    /**
     * This getter never returns null. An unset field yields the shared frozen default, so a caller
     * that must know whether the sender included data has to check hasData first.
     */
    public CalorieConsumingActivity getData() { return data_ == null ? CalorieConsumingActivity.getDefaultInstance() : data_; }
    /**
     * The setter is private so that only the Builder changes the field, after copyOnWrite.
     * Rejecting null keeps hasData meaningful, because storing null would silently clear the
     * field.
     */
    private void setData(CalorieConsumingActivity value) { if (value == null) { throw new NullPointerException(); } data_ = value; }
    public static final int ERROR_INFO_FIELD_NUMBER = 2;
    private jp.co.lanvonor.proto.ErrorInfo errorInfo_;
    public boolean hasErrorInfo() { return errorInfo_ != null; }
    /**
     * Like getData, this returns the shared default when the field is absent, so use hasErrorInfo
     * to test presence.
     */
    public jp.co.lanvonor.proto.ErrorInfo getErrorInfo() { return errorInfo_ == null ? jp.co.lanvonor.proto.ErrorInfo.getDefaultInstance() : errorInfo_; }
    private void setErrorInfo(jp.co.lanvonor.proto.ErrorInfo value) { if (value == null) { throw new NullPointerException(); } errorInfo_ = value; }
    public static final int BACKEND_ERRORS_FIELD_NUMBER = 3;
    /**
     * The field starts as the shared empty list and is replaced by a modifiable copy on the first
     * add. MAKE_IMMUTABLE freezes it when the message is built.
     */
    private com.google.protobuf.Internal.ProtobufList<jp.co.lanvonor.proto.BackendError> backendErrors_;
    /**
     * This returns the internal list itself, not a copy. On a built message that list is frozen,
     * so callers must treat it as read-only.
     */
    public java.util.List<jp.co.lanvonor.proto.BackendError> getBackendErrorsList() { return backendErrors_; }
    public int getBackendErrorsCount() { return backendErrors_.size(); }
    /**
     * The index must lie between 0 and count minus 1. Otherwise the List contract makes this throw
     * IndexOutOfBoundsException.
     */
    public jp.co.lanvonor.proto.BackendError getBackendErrors(int index) { return backendErrors_.get(index); }
    /**
     * Both the shared empty list and a frozen list report isModifiable as false. So the first add
     * after construction or after copyOnWrite swaps in a private mutable copy instead of writing
     * into shared state.
     */
    private void ensureBackendErrorsIsMutable() { if (!backendErrors_.isModifiable()) { backendErrors_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(backendErrors_); } }
    /**
     * Null is rejected before the copy is made, so a failed add leaves the list exactly as it was.
     */
    private void addBackendErrors(jp.co.lanvonor.proto.BackendError value) { if (value == null) { throw new NullPointerException(); } ensureBackendErrorsIsMutable(); backendErrors_.add(value); }
    /**
     * The list is made mutable first, then every element of values is appended in iteration order
     * after any existing entries.
     */
    private void addAllBackendErrors(java.lang.Iterable<? extends jp.co.lanvonor.proto.BackendError> values) { ensureBackendErrorsIsMutable(); com.google.protobuf.AbstractMessageLite.addAll(values, backendErrors_); }
    /**
     * The list must be non-null from the start, because the getters, writeTo and getSerializedSize
     * call size() on it without a null check.
     */
    private CalorieConsumingActivityResponse() { backendErrors_ = emptyProtobufList(); }
    /**
     * Fields are written in ascending field number and absent messages are omitted. Each backend
     * error becomes its own length-delimited record under field 3, so three errors produce three
     * separate field-3 records.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
      if (data_ != null) { output.writeMessage(1, getData()); }
      if (errorInfo_ != null) { output.writeMessage(2, getErrorInfo()); }
      for (int i = 0; i < backendErrors_.size(); i++) { output.writeMessage(3, backendErrors_.get(i)); }
    }
    public int getSerializedSize() {
      // memoizedSerializedSize holds -1 until the size is first computed, and the result is then
      // cached. The cache stays correct only because a built message is never modified afterwards.
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      // computeMessageSize counts the tag byte, the length prefix and the nested message's own
      // size.
      if (data_ != null) { size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, getData()); }
      if (errorInfo_ != null) { size += com.google.protobuf.CodedOutputStream.computeMessageSize(2, getErrorInfo()); }
      for (int i = 0; i < backendErrors_.size(); i++) { size += com.google.protobuf.CodedOutputStream.computeMessageSize(3, backendErrors_.get(i)); }
      memoizedSerializedSize = size;
      return size;
    }
    /**
     * Each parseFrom overload hands DEFAULT_INSTANCE to the runtime as the prototype. Decoding
     * itself happens in the MERGE_FROM_STREAM branch of dynamicMethod, and malformed input is
     * reported as InvalidProtocolBufferException.
     */
    public static CalorieConsumingActivityResponse parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static CalorieConsumingActivityResponse parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static CalorieConsumingActivityResponse parseFrom(java.io.InputStream input) throws java.io.IOException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input); }
    /**
     * The builder starts from the empty default, so building an untouched builder gives a response
     * with no data, no error info and an empty error list.
     */
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    /**
     * The prototype is merged into a fresh builder. Its set message fields are taken over and its
     * backend errors are appended to the empty list.
     */
    public static Builder newBuilder(CalorieConsumingActivityResponse prototype) { return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype); }
    /**
     * The Builder works on an instance held by the base class. Every mutator calls copyOnWrite
     * first, so a message already returned by build is never changed by later builder calls.
     */
    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<CalorieConsumingActivityResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public CalorieConsumingActivity getData() { return instance.getData(); }
      public Builder setData(CalorieConsumingActivity value) { copyOnWrite(); instance.setData(value); return this; }
      /**
       * The nested builder is built at once, so changes made to builderForValue after this call
       * are not reflected.
       */
      public Builder setData(CalorieConsumingActivity.Builder builderForValue) { copyOnWrite(); instance.setData(builderForValue.build()); return this; }
      public jp.co.lanvonor.proto.ErrorInfo getErrorInfo() { return instance.getErrorInfo(); }
      public Builder setErrorInfo(jp.co.lanvonor.proto.ErrorInfo value) { copyOnWrite(); instance.setErrorInfo(value); return this; }
      public Builder setErrorInfo(jp.co.lanvonor.proto.ErrorInfo.Builder builderForValue) { copyOnWrite(); instance.setErrorInfo(builderForValue.build()); return this; }
      /**
       * The list is wrapped as unmodifiable so callers cannot edit the working list directly and
       * bypass copyOnWrite.
       */
      public java.util.List<jp.co.lanvonor.proto.BackendError> getBackendErrorsList() { return java.util.Collections.unmodifiableList(instance.getBackendErrorsList()); }
      public int getBackendErrorsCount() { return instance.getBackendErrorsCount(); }
      public Builder addBackendErrors(jp.co.lanvonor.proto.BackendError value) { copyOnWrite(); instance.addBackendErrors(value); return this; }
      public Builder addBackendErrors(jp.co.lanvonor.proto.BackendError.Builder builderForValue) { copyOnWrite(); instance.addBackendErrors(builderForValue.build()); return this; }
      public Builder addAllBackendErrors(java.lang.Iterable<? extends jp.co.lanvonor.proto.BackendError> values) { copyOnWrite(); instance.addAllBackendErrors(values); return this; }
    }
    /**
     * The runtime calls this single entry point for creating, freezing, merging and parsing
     * instances, and the switch picks the behaviour from the MethodToInvoke value.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        // This returns a fresh mutable instance whose constructor has set the empty list; parsing
        // and builders fill it.
        case NEW_MUTABLE_INSTANCE: return new CalorieConsumingActivityResponse();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        // Only the list needs freezing here; the nested message values are already frozen when
        // they were built.
        case MAKE_IMMUTABLE: { backendErrors_.makeImmutable(); return null; }
        case NEW_BUILDER: return new Builder();
        // The visitor decides for each field which value survives. For the merging visitor, a
        // message set on either side is kept or merged, and the other list is appended to this
        // one.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          CalorieConsumingActivityResponse other = (CalorieConsumingActivityResponse) arg1;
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
              // readTag returns 0 at the end of input, which case 0 turns into the end of the
              // loop.
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                // If data already arrived earlier in the same stream, the new occurrence is merged
                // into it instead of replacing it. For example, two field-1 records that each set
                // a different subfield leave both subfields set.
                case 10: { CalorieConsumingActivity.Builder subBuilder = data_ != null ? data_.toBuilder() : null; data_ = input.readMessage(CalorieConsumingActivity.parser(), extensionRegistry); if (subBuilder != null) { subBuilder.mergeFrom(data_); data_ = subBuilder.buildPartial(); } break; }
                case 18: { jp.co.lanvonor.proto.ErrorInfo.Builder subBuilder = errorInfo_ != null ? errorInfo_.toBuilder() : null; errorInfo_ = input.readMessage(jp.co.lanvonor.proto.ErrorInfo.parser(), extensionRegistry); if (subBuilder != null) { subBuilder.mergeFrom(errorInfo_); errorInfo_ = subBuilder.buildPartial(); } break; }
                // This is a repeated field: each field-3 record appends one element in arrival
                // order, and the list is copied first if it is still the shared or frozen one.
                case 26: { if (!backendErrors_.isModifiable()) { backendErrors_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(backendErrors_); } backendErrors_.add(input.readMessage(jp.co.lanvonor.proto.BackendError.parser(), extensionRegistry)); break; }
                // Unrecognised tags are skipped, so input carrying extra fields still parses.
                // skipField returns false on an end-group tag, which also ends the loop.
                default: { if (!input.skipField(tag)) { done = true; } break; }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // dynamicMethod declares no checked exceptions, so the parse error travels wrapped in
            // a RuntimeException, with the partly filled message attached.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            // Plain I/O failures are converted into InvalidProtocolBufferException carrying the
            // same message text, so both failure paths wrap the same exception type.
            throw new RuntimeException(new com.google.protobuf.InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // After a successful parse, MERGE_FROM_STREAM has no return of its own and falls through
        // to this case. The filled data lives in this instance, not in the returned value.
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: {
          // Double-checked locking on the class, with PARSER declared volatile, creates the parser
          // at most once even when several threads ask for it first at the same time.
          if (PARSER == null) { synchronized (CalorieConsumingActivityResponse.class) { if (PARSER == null) { PARSER = new DefaultInstanceBasedParser<CalorieConsumingActivityResponse>(DEFAULT_INSTANCE); } } }
          return PARSER;
        }
      }
      // This line is reached only for a MethodToInvoke value that none of the cases above handles.
      throw new UnsupportedOperationException();
    }
    /**
     * This shared empty message is frozen in the static block. Getters fall back to it and
     * builders start from it, so it must never be mutated.
     */
    private static final CalorieConsumingActivityResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new CalorieConsumingActivityResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static CalorieConsumingActivityResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile com.google.protobuf.Parser<CalorieConsumingActivityResponse> PARSER;
    /**
     * This goes through getParserForType, which lands in the GET_PARSER case, so every caller
     * shares the one lazily created parser.
     */
    public static com.google.protobuf.Parser<CalorieConsumingActivityResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }
  /**
   * This type holds an activity: a code and a title, an optional image, a repeated list of Source
   * entries and a repeated list of Exclusion entries.
   */
  public static final class CalorieConsumingActivity extends
      com.google.protobuf.GeneratedMessageLite<CalorieConsumingActivity, CalorieConsumingActivity.Builder> {
    public static final int CODE_FIELD_NUMBER = 1;
    /**
     * The code is never null, because the constructor sets it to an empty string and setCode
     * rejects null. An empty code is not written to the wire.
     */
    private java.lang.String code_;
    public java.lang.String getCode() { return code_; }
    /**
     * Each call encodes the string again and allocates a new ByteString.
     */
    public com.google.protobuf.ByteString getCodeBytes() { return com.google.protobuf.ByteString.copyFromUtf8(code_); }
    private void setCode(java.lang.String value) { if (value == null) { throw new NullPointerException(); } code_ = value; }
    public static final int TITLE_FIELD_NUMBER = 2;
    private java.lang.String title_;
    public java.lang.String getTitle() { return title_; }
    public com.google.protobuf.ByteString getTitleBytes() { return com.google.protobuf.ByteString.copyFromUtf8(title_); }
    private void setTitle(java.lang.String value) { if (value == null) { throw new NullPointerException(); } title_ = value; }
    public static final int IMAGE_FIELD_NUMBER = 3;
    private jp.co.lanvonor.proto.Image image_;
    public boolean hasImage() { return image_ != null; }
    public jp.co.lanvonor.proto.Image getImage() { return image_ == null ? jp.co.lanvonor.proto.Image.getDefaultInstance() : image_; }
    private void setImage(jp.co.lanvonor.proto.Image value) { if (value == null) { throw new NullPointerException(); } image_ = value; }
    public static final int SOURCES_FIELD_NUMBER = 4;
    private com.google.protobuf.Internal.ProtobufList<Source> sources_;
    public java.util.List<Source> getSourcesList() { return sources_; }
    public int getSourcesCount() { return sources_.size(); }
    public Source getSources(int index) { return sources_.get(index); }
    private void ensureSourcesIsMutable() { if (!sources_.isModifiable()) { sources_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(sources_); } }
    private void addSources(Source value) { if (value == null) { throw new NullPointerException(); } ensureSourcesIsMutable(); sources_.add(value); }
    private void addAllSources(java.lang.Iterable<? extends Source> values) { ensureSourcesIsMutable(); com.google.protobuf.AbstractMessageLite.addAll(values, sources_); }
    public static final int EXCLUSIONS_FIELD_NUMBER = 5;
    private com.google.protobuf.Internal.ProtobufList<Exclusion> exclusions_;
    public java.util.List<Exclusion> getExclusionsList() { return exclusions_; }
    public int getExclusionsCount() { return exclusions_.size(); }
    public Exclusion getExclusions(int index) { return exclusions_.get(index); }
    private void ensureExclusionsIsMutable() { if (!exclusions_.isModifiable()) { exclusions_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(exclusions_); } }
    private void addExclusions(Exclusion value) { if (value == null) { throw new NullPointerException(); } ensureExclusionsIsMutable(); exclusions_.add(value); }
    private void addAllExclusions(java.lang.Iterable<? extends Exclusion> values) { ensureExclusionsIsMutable(); com.google.protobuf.AbstractMessageLite.addAll(values, exclusions_); }
    /**
     * Strings start empty and lists start as the shared empty list, so no getter ever returns
     * null.
     */
    private CalorieConsumingActivity() { code_ = ""; title_ = ""; sources_ = emptyProtobufList(); exclusions_ = emptyProtobufList(); }
    /**
     * An empty string and an absent image are skipped. Sources and exclusions are written one
     * record per element under fields 4 and 5, in list order.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
      if (!code_.isEmpty()) { output.writeString(1, code_); }
      if (!title_.isEmpty()) { output.writeString(2, title_); }
      if (image_ != null) { output.writeMessage(3, getImage()); }
      for (int i = 0; i < sources_.size(); i++) { output.writeMessage(4, sources_.get(i)); }
      for (int i = 0; i < exclusions_.size(); i++) { output.writeMessage(5, exclusions_.get(i)); }
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      // computeStringSize adds the tag, the length prefix and the UTF-8 bytes. For example, a
      // three-character ASCII code costs 1 tag byte plus 1 length byte plus 3 bytes, which is 5.
      if (!code_.isEmpty()) { size += com.google.protobuf.CodedOutputStream.computeStringSize(1, code_); }
      if (!title_.isEmpty()) { size += com.google.protobuf.CodedOutputStream.computeStringSize(2, title_); }
      if (image_ != null) { size += com.google.protobuf.CodedOutputStream.computeMessageSize(3, getImage()); }
      for (int i = 0; i < sources_.size(); i++) { size += com.google.protobuf.CodedOutputStream.computeMessageSize(4, sources_.get(i)); }
      for (int i = 0; i < exclusions_.size(); i++) { size += com.google.protobuf.CodedOutputStream.computeMessageSize(5, exclusions_.get(i)); }
      memoizedSerializedSize = size;
      return size;
    }
    public static CalorieConsumingActivity parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static CalorieConsumingActivity parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static CalorieConsumingActivity parseFrom(java.io.InputStream input) throws java.io.IOException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static Builder newBuilder(CalorieConsumingActivity prototype) { return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype); }
    /**
     * Every mutator copies the working instance first, so messages already built from this builder
     * keep their values.
     */
    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<CalorieConsumingActivity, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public java.lang.String getCode() { return instance.getCode(); }
      public Builder setCode(java.lang.String value) { copyOnWrite(); instance.setCode(value); return this; }
      public java.lang.String getTitle() { return instance.getTitle(); }
      public Builder setTitle(java.lang.String value) { copyOnWrite(); instance.setTitle(value); return this; }
      public jp.co.lanvonor.proto.Image getImage() { return instance.getImage(); }
      public Builder setImage(jp.co.lanvonor.proto.Image value) { copyOnWrite(); instance.setImage(value); return this; }
      public Builder setImage(jp.co.lanvonor.proto.Image.Builder builderForValue) { copyOnWrite(); instance.setImage(builderForValue.build()); return this; }
      /**
       * The list is wrapped as unmodifiable so callers must go through addSources, which copies
       * before it writes.
       */
      public java.util.List<Source> getSourcesList() { return java.util.Collections.unmodifiableList(instance.getSourcesList()); }
      public int getSourcesCount() { return instance.getSourcesCount(); }
      public Builder addSources(Source value) { copyOnWrite(); instance.addSources(value); return this; }
      public Builder addSources(Source.Builder builderForValue) { copyOnWrite(); instance.addSources(builderForValue.build()); return this; }
      public Builder addAllSources(java.lang.Iterable<? extends Source> values) { copyOnWrite(); instance.addAllSources(values); return this; }
      public java.util.List<Exclusion> getExclusionsList() { return java.util.Collections.unmodifiableList(instance.getExclusionsList()); }
      public int getExclusionsCount() { return instance.getExclusionsCount(); }
      public Builder addExclusions(Exclusion value) { copyOnWrite(); instance.addExclusions(value); return this; }
      public Builder addExclusions(Exclusion.Builder builderForValue) { copyOnWrite(); instance.addExclusions(builderForValue.build()); return this; }
      public Builder addAllExclusions(java.lang.Iterable<? extends Exclusion> values) { copyOnWrite(); instance.addAllExclusions(values); return this; }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new CalorieConsumingActivity();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        // Both repeated lists are frozen here; the strings are immutable already and the image is
        // a built message.
        case MAKE_IMMUTABLE: { sources_.makeImmutable(); exclusions_.makeImmutable(); return null; }
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          CalorieConsumingActivity other = (CalorieConsumingActivity) arg1;
          // visitString is told whether each side is non-empty. When merging, a non-empty code
          // from the other message replaces this one, while an empty code there leaves the current
          // code in place.
          code_ = visitor.visitString(!code_.isEmpty(), code_, !other.code_.isEmpty(), other.code_);
          title_ = visitor.visitString(!title_.isEmpty(), title_, !other.title_.isEmpty(), other.title_);
          // When merging, an image present on both sides is merged field by field; one present on
          // only one side is kept.
          image_ = visitor.visitMessage(image_, other.image_);
          sources_ = visitor.visitList(sources_, other.sources_);
          exclusions_ = visitor.visitList(exclusions_, other.exclusions_);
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
                // readStringRequireUtf8 rejects bytes that are not valid UTF-8 with an exception,
                // which the catch below wraps. A later field-1 record overwrites an earlier one,
                // unlike the nested image.
                case 10: { code_ = input.readStringRequireUtf8(); break; }
                case 18: { title_ = input.readStringRequireUtf8(); break; }
                // As with the response's data field, a second image record is merged into the
                // first rather than replacing it.
                case 26: { jp.co.lanvonor.proto.Image.Builder subBuilder = image_ != null ? image_.toBuilder() : null; image_ = input.readMessage(jp.co.lanvonor.proto.Image.parser(), extensionRegistry); if (subBuilder != null) { subBuilder.mergeFrom(image_); image_ = subBuilder.buildPartial(); } break; }
                // Each field-4 record appends one Source, so their order matches the order on the
                // wire.
                case 34: { if (!sources_.isModifiable()) { sources_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(sources_); } sources_.add(input.readMessage(Source.parser(), extensionRegistry)); break; }
                case 42: { if (!exclusions_.isModifiable()) { exclusions_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(exclusions_); } exclusions_.add(input.readMessage(Exclusion.parser(), extensionRegistry)); break; }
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
          if (PARSER == null) { synchronized (CalorieConsumingActivity.class) { if (PARSER == null) { PARSER = new DefaultInstanceBasedParser<CalorieConsumingActivity>(DEFAULT_INSTANCE); } } }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final CalorieConsumingActivity DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new CalorieConsumingActivity(); DEFAULT_INSTANCE.makeImmutable(); }
    public static CalorieConsumingActivity getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile com.google.protobuf.Parser<CalorieConsumingActivity> PARSER;
    public static com.google.protobuf.Parser<CalorieConsumingActivity> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }
  /**
   * This type wraps a oneof that currently has a single member, SecondSource. dataCase_ records
   * which member data_ holds, and 0 means none.
   */
  public static final class Source extends
      com.google.protobuf.GeneratedMessageLite<Source, Source.Builder> {
    /**
     * This field must change together with data_. The getters cast data_ only when this value is
     * 1, so updating one without the other would return a stale default or fail the cast.
     */
    private int dataCase_ = 0;
    /**
     * The enum maps the stored case number to a named constant; DATA_NOT_SET has the number 0,
     * which matches the initial dataCase_.
     */
    public enum DataCase {
      SECOND_SOURCE(1),
      DATA_NOT_SET(0);
      private final int value;
      private DataCase(int value) { this.value = value; }
      /**
       * This returns null for any number other than 0 or 1.
       */
      public static DataCase forNumber(int value) {
        switch (value) {
          case 1: return SECOND_SOURCE;
          case 0: return DATA_NOT_SET;
          default: return null;
        }
      }
    }
    /**
     * The case is worked out from dataCase_ on each call rather than stored as an enum.
     */
    public DataCase getDataCase() { return DataCase.forNumber(dataCase_); }
    public static final int SECOND_SOURCE_FIELD_NUMBER = 1;
    public boolean hasSecondSource() { return dataCase_ == 1; }
    /**
     * When the oneof holds nothing, this returns the default SecondSource rather than null. Call
     * hasSecondSource to tell absent apart from empty.
     */
    public SecondSource getSecondSource() { if (dataCase_ == 1) { return (SecondSource) data_; } return SecondSource.getDefaultInstance(); }
    /**
     * The value and its case are set together, which keeps them consistent.
     */
    private void setSecondSource(SecondSource value) { if (value == null) { throw new NullPointerException(); } data_ = value; dataCase_ = 1; }
    /**
     * data_ is typed Object so that any oneof member can share the slot. It is only ever read
     * through casts guarded by dataCase_.
     */
    private java.lang.Object data_;
    /**
     * The field defaults leave dataCase_ at 0 and data_ at null, which means DATA_NOT_SET.
     */
    private Source() {  }
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
      // The member is written whenever its case is set, even if the SecondSource itself is empty.
      // So presence survives a round trip: an empty member is encoded as tag 10 followed by length
      // 0.
      if (dataCase_ == 1) { output.writeMessage(1, (SecondSource) data_); }
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      // An empty member still counts 2 bytes here, 1 for the tag and 1 for the zero length.
      if (dataCase_ == 1) { size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, (SecondSource) data_); }
      memoizedSerializedSize = size;
      return size;
    }
    public static Source parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static Source parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static Source parseFrom(java.io.InputStream input) throws java.io.IOException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static Builder newBuilder(Source prototype) { return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype); }
    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<Source, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public SecondSource getSecondSource() { return instance.getSecondSource(); }
      public Builder setSecondSource(SecondSource value) { copyOnWrite(); instance.setSecondSource(value); return this; }
      public Builder setSecondSource(SecondSource.Builder builderForValue) { copyOnWrite(); instance.setSecondSource(builderForValue.build()); return this; }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new Source();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        // There is nothing to freeze, because the type has no lists and its oneof member is
        // already a built message.
        case MAKE_IMMUTABLE: {  return null; }
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Source other = (Source) arg1;
          // The branch depends on which member the other message holds. For SECOND_SOURCE, the
          // visitor merges into the current value only if this message also holds case 1.
          switch (other.getDataCase()) {
            case SECOND_SOURCE: { data_ = visitor.visitOneofMessage(dataCase_ == 1, data_, other.data_); break; }
            case DATA_NOT_SET: { visitor.visitOneofNotSet(dataCase_ != 0); break; }
          }
          // visitOneofMessage does not update dataCase_, so after a merge the case is copied from
          // the other message whenever it has one set. If the other message has none, this message
          // keeps its own case and value.
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor.INSTANCE && other.dataCase_ != 0) { dataCase_ = other.dataCase_; }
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
                // The new record is merged into the existing member only if the oneof already
                // holds SecondSource. The case is set to 1 after the value is stored, so it never
                // points at a missing value.
                case 10: { SecondSource.Builder subBuilder = dataCase_ == 1 ? ((SecondSource) data_).toBuilder() : null; data_ = input.readMessage(SecondSource.parser(), extensionRegistry); if (subBuilder != null) { subBuilder.mergeFrom((SecondSource) data_); data_ = subBuilder.buildPartial(); } dataCase_ = 1; break; }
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
          if (PARSER == null) { synchronized (Source.class) { if (PARSER == null) { PARSER = new DefaultInstanceBasedParser<Source>(DEFAULT_INSTANCE); } } }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final Source DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new Source(); DEFAULT_INSTANCE.makeImmutable(); }
    public static Source getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile com.google.protobuf.Parser<Source> PARSER;
    public static com.google.protobuf.Parser<Source> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }
  /**
   * This type holds a single int32 field in which zero counts as absent.
   */
  public static final class SecondSource extends
      com.google.protobuf.GeneratedMessageLite<SecondSource, SecondSource.Builder> {
    public static final int DEFAULT_VALUE_FIELD_NUMBER = 1;
    /**
     * The field defaults to 0. Because zero is never written, a sender that sets 0 and one that
     * leaves the field unset produce the same bytes.
     */
    private int defaultValue_;
    public int getDefaultValue() { return defaultValue_; }
    private void setDefaultValue(int value) { defaultValue_ = value; }
    private SecondSource() {  }
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
      // writeInt32 sign-extends negative numbers, so for example -1 costs 1 tag byte plus a
      // 10-byte varint.
      if (defaultValue_ != 0) { output.writeInt32(1, defaultValue_); }
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      // With the value 5, the size is 1 tag byte plus 1 value byte, which is 2. With 300 it is 1
      // plus 2, which is 3.
      if (defaultValue_ != 0) { size += com.google.protobuf.CodedOutputStream.computeInt32Size(1, defaultValue_); }
      memoizedSerializedSize = size;
      return size;
    }
    public static SecondSource parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static SecondSource parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static SecondSource parseFrom(java.io.InputStream input) throws java.io.IOException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static Builder newBuilder(SecondSource prototype) { return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype); }
    /**
     * A single setter calls copyOnWrite, so instances already built from this builder keep their
     * value.
     */
    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<SecondSource, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public int getDefaultValue() { return instance.getDefaultValue(); }
      public Builder setDefaultValue(int value) { copyOnWrite(); instance.setDefaultValue(value); return this; }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new SecondSource();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: {  return null; }
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          SecondSource other = (SecondSource) arg1;
          // When merging, a non-zero value from the other message replaces this one, and a zero
          // there leaves the current value unchanged.
          defaultValue_ = visitor.visitInt(defaultValue_ != 0, defaultValue_, other.defaultValue_ != 0, other.defaultValue_);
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
                // Tag 8 is field 1 with varint wire type 0. A field-1 value sent with any other
                // wire type reaches the default case and is skipped.
                case 8: { defaultValue_ = input.readInt32(); break; }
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
          if (PARSER == null) { synchronized (SecondSource.class) { if (PARSER == null) { PARSER = new DefaultInstanceBasedParser<SecondSource>(DEFAULT_INSTANCE); } } }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final SecondSource DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new SecondSource(); DEFAULT_INSTANCE.makeImmutable(); }
    public static SecondSource getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile com.google.protobuf.Parser<SecondSource> PARSER;
    public static com.google.protobuf.Parser<SecondSource> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }
  /**
   * This type holds an exclusion as a code and a name string, both of which start empty and are
   * written only when non-empty.
   */
  public static final class Exclusion extends
      com.google.protobuf.GeneratedMessageLite<Exclusion, Exclusion.Builder> {
    public static final int CODE_FIELD_NUMBER = 1;
    private java.lang.String code_;
    public java.lang.String getCode() { return code_; }
    public com.google.protobuf.ByteString getCodeBytes() { return com.google.protobuf.ByteString.copyFromUtf8(code_); }
    private void setCode(java.lang.String value) { if (value == null) { throw new NullPointerException(); } code_ = value; }
    public static final int NAME_FIELD_NUMBER = 2;
    private java.lang.String name_;
    public java.lang.String getName() { return name_; }
    public com.google.protobuf.ByteString getNameBytes() { return com.google.protobuf.ByteString.copyFromUtf8(name_); }
    private void setName(java.lang.String value) { if (value == null) { throw new NullPointerException(); } name_ = value; }
    /**
     * Both strings are set to empty so that the getters, writeTo and VISIT can call isEmpty
     * without a null check.
     */
    private Exclusion() { code_ = ""; name_ = ""; }
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
      // Code and name are written in field order, and an empty string in either one is omitted
      // from the output.
      if (!code_.isEmpty()) { output.writeString(1, code_); }
      if (!name_.isEmpty()) { output.writeString(2, name_); }
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (!code_.isEmpty()) { size += com.google.protobuf.CodedOutputStream.computeStringSize(1, code_); }
      if (!name_.isEmpty()) { size += com.google.protobuf.CodedOutputStream.computeStringSize(2, name_); }
      memoizedSerializedSize = size;
      return size;
    }
    public static Exclusion parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static Exclusion parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static Exclusion parseFrom(java.io.InputStream input) throws java.io.IOException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static Builder newBuilder(Exclusion prototype) { return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype); }
    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<Exclusion, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public java.lang.String getCode() { return instance.getCode(); }
      public Builder setCode(java.lang.String value) { copyOnWrite(); instance.setCode(value); return this; }
      public java.lang.String getName() { return instance.getName(); }
      public Builder setName(java.lang.String value) { copyOnWrite(); instance.setName(value); return this; }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new Exclusion();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: {  return null; }
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Exclusion other = (Exclusion) arg1;
          // When merging, only non-empty strings from the other message overwrite this one's code
          // or name.
          code_ = visitor.visitString(!code_.isEmpty(), code_, !other.code_.isEmpty(), other.code_);
          name_ = visitor.visitString(!name_.isEmpty(), name_, !other.name_.isEmpty(), other.name_);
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
                // Invalid UTF-8 raises an exception, which the catch below wraps, and a repeated
                // field-1 record keeps only the last value.
                case 10: { code_ = input.readStringRequireUtf8(); break; }
                case 18: { name_ = input.readStringRequireUtf8(); break; }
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
          if (PARSER == null) { synchronized (Exclusion.class) { if (PARSER == null) { PARSER = new DefaultInstanceBasedParser<Exclusion>(DEFAULT_INSTANCE); } } }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    /**
     * This shared empty Exclusion is frozen at class load, and every builder and parse starts from
     * it.
     */
    private static final Exclusion DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new Exclusion(); DEFAULT_INSTANCE.makeImmutable(); }
    public static Exclusion getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile com.google.protobuf.Parser<Exclusion> PARSER;
    public static com.google.protobuf.Parser<Exclusion> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }
}
