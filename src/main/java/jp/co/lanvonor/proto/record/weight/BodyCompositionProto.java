// Generated-lite style (protobuf-java 3.0.x runtime), written from the app's readers.
package jp.co.lanvonor.proto.record.weight;

/**
 * The body composition board: the latest measurement's elements, or the content shown when they cannot be used.
 */
public final class BodyCompositionProto {
  /**
   * Every type sits nested inside this holder, so its only constructor is private and the outer
   * class is never instantiated.
   */
  private BodyCompositionProto() {}
  /**
   * Wire numbers for what tapping a composition element asks for, read back through
   * BodyCompositionAction.getType. The numbers, not the constant names, are what travel in
   * serialized data, so renumbering a constant changes how already-encoded bytes decode; adding a
   * new constant needs both a new entry here and a new case in forNumber.
   */
  public enum BodyCompositionActionType implements com.google.protobuf.Internal.EnumLite {
    UNKNOWN_ACTION(0),
    SHOW_BMI_DETAIL(1),
    SHOW_MUSCLE_DETAIL(2),
    SHOW_BONE_DETAIL(3),
    SHOW_VIS_FAT_DETAIL(4),
    SHOW_WATER_DETAIL(5),
    SHOW_BMR_DETAIL(6),
    SHOW_BODY_AGE_DETAIL(7),
    SHOW_SUB_FAT_DETAIL(8),
    SHOW_PROTEIN_DETAIL(9),
    SHOW_BODY_FAT_DETAIL(10),
    /**
     * forNumber never returns this constant; getType in BodyCompositionAction substitutes it when
     * the stored number has no matching constant, and its own number of -1 is outside the range
     * any case in forNumber accepts.
     */
    UNRECOGNIZED(-1),
    ;
    public final int getNumber() { return value; }
    /**
     * Maps a wire number back to its constant through an explicit switch, so it returns null for
     * anything outside 0 to 10, including -1; for example forNumber(7) gives SHOW_BODY_AGE_DETAIL
     * while forNumber(11) gives null, and callers that want a non-null answer must handle that
     * case themselves.
     */
    public static BodyCompositionActionType forNumber(int value) {
      switch (value) {
        case 0: return UNKNOWN_ACTION;
        case 1: return SHOW_BMI_DETAIL;
        case 2: return SHOW_MUSCLE_DETAIL;
        case 3: return SHOW_BONE_DETAIL;
        case 4: return SHOW_VIS_FAT_DETAIL;
        case 5: return SHOW_WATER_DETAIL;
        case 6: return SHOW_BMR_DETAIL;
        case 7: return SHOW_BODY_AGE_DETAIL;
        case 8: return SHOW_SUB_FAT_DETAIL;
        case 9: return SHOW_PROTEIN_DETAIL;
        case 10: return SHOW_BODY_FAT_DETAIL;
        default: return null;
      }
    }
    /**
     * The number passed to the constructor, returned unchanged by getNumber and used as the
     * encoded enum value.
     */
    private final int value;
    private BodyCompositionActionType(int value) { this.value = value; }
  }
  /**
   * Top-level reply wrapper: an optional board in field 1, an optional ErrorInfo in field 2 and
   * any number of BackendError entries in field 3. Nothing here ties the three together, so a
   * reply may carry data and errors at once, either alone, or none of them.
   */
  public static final class BodyCompositionBoardResponse extends
      com.google.protobuf.GeneratedMessageLite<BodyCompositionBoardResponse, BodyCompositionBoardResponse.Builder> {
    public static final int DATA_FIELD_NUMBER = 1;
    /**
     * Null means field 1 was never set or read; hasData tests exactly this, while getData hides it
     * behind the shared default instance.
     */
    private BodyCompositionBoard data_;
    public boolean hasData() { return data_ != null; }
    /**
     * Never returns null: when the field is absent the caller gets
     * BodyCompositionBoard.getDefaultInstance(), whose strings are empty and lists empty, so code
     * that must tell "absent" from "empty board" has to call hasData first.
     */
    public BodyCompositionBoard getData() { return data_ == null ? BodyCompositionBoard.getDefaultInstance() : data_; }
    /**
     * Reached only through Builder.setData after copyOnWrite; a null argument throws
     * NullPointerException, and this class offers no way to clear the field back to absent.
     */
    private void setData(BodyCompositionBoard value) { if (value == null) { throw new NullPointerException(); } data_ = value; }
    public static final int ERROR_INFO_FIELD_NUMBER = 2;
    private jp.co.lanvonor.proto.ErrorInfo errorInfo_;
    public boolean hasErrorInfo() { return errorInfo_ != null; }
    public jp.co.lanvonor.proto.ErrorInfo getErrorInfo() { return errorInfo_ == null ? jp.co.lanvonor.proto.ErrorInfo.getDefaultInstance() : errorInfo_; }
    private void setErrorInfo(jp.co.lanvonor.proto.ErrorInfo value) { if (value == null) { throw new NullPointerException(); } errorInfo_ = value; }
    public static final int BACKEND_ERRORS_FIELD_NUMBER = 3;
    /**
     * Starts as the shared empty list from emptyProtobufList() and is swapped for a modifiable
     * copy on the first add or during parsing, so every write path must go through an isModifiable
     * check first.
     */
    private com.google.protobuf.Internal.ProtobufList<jp.co.lanvonor.proto.BackendError> backendErrors_;
    /**
     * Returns the internal list itself rather than a copy; once the message has been made
     * immutable the list rejects modification, but callers should still treat it as read-only.
     */
    public java.util.List<jp.co.lanvonor.proto.BackendError> getBackendErrorsList() { return backendErrors_; }
    public int getBackendErrorsCount() { return backendErrors_.size(); }
    public jp.co.lanvonor.proto.BackendError getBackendErrors(int index) { return backendErrors_.get(index); }
    /**
     * The empty or frozen list cannot take additions, so this replaces it with a modifiable copy
     * only when needed; calling it before every add keeps later adds on the same list cheap.
     */
    private void ensureBackendErrorsIsMutable() { if (!backendErrors_.isModifiable()) { backendErrors_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(backendErrors_); } }
    private void addBackendErrors(jp.co.lanvonor.proto.BackendError value) { if (value == null) { throw new NullPointerException(); } ensureBackendErrorsIsMutable(); backendErrors_.add(value); }
    /**
     * Makes the list modifiable once and then appends every element of the iterable in iteration
     * order; existing entries are kept, so repeated calls accumulate rather than replace.
     */
    private void addAllBackendErrors(java.lang.Iterable<? extends jp.co.lanvonor.proto.BackendError> values) { ensureBackendErrorsIsMutable(); com.google.protobuf.AbstractMessageLite.addAll(values, backendErrors_); }
    /**
     * Lists begin as the shared empty list instead of null so that size, get and iteration work on
     * a fresh or default instance without null checks.
     */
    private BodyCompositionBoardResponse() { backendErrors_ = emptyProtobufList(); }
    /**
     * Writes fields in ascending number order and skips absent messages; each BackendError is
     * written as its own field-3 entry, so two errors produce two separately tagged records that a
     * reader appends back in the same order.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
      if (data_ != null) { output.writeMessage(1, getData()); }
      if (errorInfo_ != null) { output.writeMessage(2, getErrorInfo()); }
      for (int i = 0; i < backendErrors_.size(); i++) { output.writeMessage(3, backendErrors_.get(i)); }
    }
    public int getSerializedSize() {
      // memoizedSerializedSize holds -1 until the first computation; afterwards the cached total
      // is returned without walking the fields again, which relies on the fields not changing
      // after this point.
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      // computeMessageSize counts the tag, the length prefix and the nested message's own size;
      // for example a nested message of 5 bytes in field 1 adds 1 tag byte plus 1 length byte plus
      // 5, giving 7.
      if (data_ != null) { size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, getData()); }
      if (errorInfo_ != null) { size += com.google.protobuf.CodedOutputStream.computeMessageSize(2, getErrorInfo()); }
      for (int i = 0; i < backendErrors_.size(); i++) { size += com.google.protobuf.CodedOutputStream.computeMessageSize(3, backendErrors_.get(i)); }
      memoizedSerializedSize = size;
      return size;
    }
    /**
     * All three parseFrom overloads hand DEFAULT_INSTANCE to the lite runtime, which creates a new
     * mutable instance through dynamicMethod, fills it via MERGE_FROM_STREAM and surfaces
     * malformed bytes as InvalidProtocolBufferException.
     */
    public static BodyCompositionBoardResponse parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static BodyCompositionBoardResponse parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static BodyCompositionBoardResponse parseFrom(java.io.InputStream input) throws java.io.IOException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input); }
    /**
     * A builder starts from the empty default instance; nothing is copied until the first setter
     * triggers copyOnWrite.
     */
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    /**
     * Starts from an empty message and merges the prototype's set fields into it, so the builder
     * begins with the same data as the prototype and the prototype itself is left untouched.
     */
    public static Builder newBuilder(BodyCompositionBoardResponse prototype) { return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype); }
    /**
     * Builder setters all call copyOnWrite before delegating to the message's private setters, so
     * a message already returned from build() is not altered by later builder calls.
     */
    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<BodyCompositionBoardResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public BodyCompositionBoard getData() { return instance.getData(); }
      /**
       * The null check lives in the private setter, so a null value throws after copyOnWrite has
       * already run; the builder's data is left as it was.
       */
      public Builder setData(BodyCompositionBoard value) { copyOnWrite(); instance.setData(value); return this; }
      /**
       * Builds the nested builder immediately and stores the result, so later changes to
       * builderForValue are not reflected in this field.
       */
      public Builder setData(BodyCompositionBoard.Builder builderForValue) { copyOnWrite(); instance.setData(builderForValue.build()); return this; }
      public jp.co.lanvonor.proto.ErrorInfo getErrorInfo() { return instance.getErrorInfo(); }
      public Builder setErrorInfo(jp.co.lanvonor.proto.ErrorInfo value) { copyOnWrite(); instance.setErrorInfo(value); return this; }
      public Builder setErrorInfo(jp.co.lanvonor.proto.ErrorInfo.Builder builderForValue) { copyOnWrite(); instance.setErrorInfo(builderForValue.build()); return this; }
      /**
       * The builder's working instance may hold a modifiable list, so the view is wrapped as
       * unmodifiable to stop callers from bypassing the copyOnWrite step of the add methods.
       */
      public java.util.List<jp.co.lanvonor.proto.BackendError> getBackendErrorsList() { return java.util.Collections.unmodifiableList(instance.getBackendErrorsList()); }
      public int getBackendErrorsCount() { return instance.getBackendErrorsCount(); }
      public Builder addBackendErrors(jp.co.lanvonor.proto.BackendError value) { copyOnWrite(); instance.addBackendErrors(value); return this; }
      public Builder addBackendErrors(jp.co.lanvonor.proto.BackendError.Builder builderForValue) { copyOnWrite(); instance.addBackendErrors(builderForValue.build()); return this; }
      public Builder addAllBackendErrors(java.lang.Iterable<? extends jp.co.lanvonor.proto.BackendError> values) { copyOnWrite(); instance.addAllBackendErrors(values); return this; }
    }
    /**
     * The lite runtime routes instance creation, freezing, merging, parsing and parser lookup
     * through this single switch; each case answers one MethodToInvoke request and the casts of
     * arg0 and arg1 depend on which request it is.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        // Used by the runtime and the builder to obtain a fresh message whose lists are the shared
        // empty list and whose message fields are null.
        case NEW_MUTABLE_INSTANCE: return new BodyCompositionBoardResponse();
        // Returns a non-null value unconditionally, which the lite runtime treats as
        // "initialized"; no field of this message is required, so there is nothing to check.
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        // Freezes the only mutable container, the error list; the nested messages are frozen by
        // their own builds, so nothing else needs work here.
        case MAKE_IMMUTABLE: { backendErrors_.makeImmutable(); return null; }
        case NEW_BUILDER: return new Builder();
        // Applies the given visitor field by field against another instance of the same type; for
        // a merge, a set message field in other is merged into or replaces this one and other's
        // errors are appended after the current ones.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          BodyCompositionBoardResponse other = (BodyCompositionBoardResponse) arg1;
          data_ = visitor.visitMessage(data_, other.data_);
          errorInfo_ = visitor.visitMessage(errorInfo_, other.errorInfo_);
          backendErrors_ = visitor.visitList(backendErrors_, other.backendErrors_);
          return this;
        }
        // Reads tag after tag until the stream reports 0 (end of input) or an end-group tag,
        // dispatching each tag on its field number and wire type; fields may arrive in any order
        // and may repeat.
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry = (com.google.protobuf.ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              // Each tag is (field number << 3) | wire type, so 10 is field 1 length-delimited, 18
              // is field 2 and 26 is field 3; a tag for the right number but another wire type
              // falls to the default branch and is skipped.
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                // A message field may appear more than once in the stream; when data_ is already
                // set, the new occurrence is merged into a copy of the old one rather than
                // replacing it, so later values win for scalars while lists accumulate.
                case 10: { BodyCompositionBoard.Builder subBuilder = data_ != null ? data_.toBuilder() : null; data_ = input.readMessage(BodyCompositionBoard.parser(), extensionRegistry); if (subBuilder != null) { subBuilder.mergeFrom(data_); data_ = subBuilder.buildPartial(); } break; }
                case 18: { jp.co.lanvonor.proto.ErrorInfo.Builder subBuilder = errorInfo_ != null ? errorInfo_.toBuilder() : null; errorInfo_ = input.readMessage(jp.co.lanvonor.proto.ErrorInfo.parser(), extensionRegistry); if (subBuilder != null) { subBuilder.mergeFrom(errorInfo_); errorInfo_ = subBuilder.buildPartial(); } break; }
                // Each occurrence of field 3 is one BackendError; it is parsed independently and
                // appended, so three occurrences give a list of size 3 in wire order.
                case 26: { if (!backendErrors_.isModifiable()) { backendErrors_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(backendErrors_); } backendErrors_.add(input.readMessage(jp.co.lanvonor.proto.BackendError.parser(), extensionRegistry)); break; }
                // Unknown field numbers are skipped and dropped, not kept; skipField returns false
                // only for an end-group tag, which ends this message's loop.
                default: { if (!input.skipField(tag)) { done = true; } break; }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // dynamicMethod declares no checked exceptions, so the parse error is wrapped in
            // RuntimeException, with the partly filled message attached so the runtime can report
            // what was read before the failure.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            // Any other I/O failure is first converted into InvalidProtocolBufferException
            // carrying the same text, so callers of parseFrom see one exception type for both
            // malformed and truncated input.
            throw new RuntimeException(new com.google.protobuf.InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // MERGE_FROM_STREAM has no return and falls through to here, so a completed parse answers
        // with DEFAULT_INSTANCE while the parsed values stay in this instance.
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: {
          // Double-checked locking on the class object: the volatile PARSER makes a parser created
          // by one thread visible to others, and the inner null check stops two threads from each
          // creating one.
          if (PARSER == null) { synchronized (BodyCompositionBoardResponse.class) { if (PARSER == null) { PARSER = new DefaultInstanceBasedParser<BodyCompositionBoardResponse>(DEFAULT_INSTANCE); } } }
          return PARSER;
        }
      }
      // Reached for any MethodToInvoke value not listed above, so a runtime that asks for an
      // unsupported operation fails loudly instead of receiving null.
      throw new UnsupportedOperationException();
    }
    /**
     * Created and frozen once in the static block; getData and newBuilder of other messages return
     * or start from it, so it must never be modified.
     */
    private static final BodyCompositionBoardResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new BodyCompositionBoardResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static BodyCompositionBoardResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile com.google.protobuf.Parser<BodyCompositionBoardResponse> PARSER;
    /**
     * Goes through getParserForType, which asks dynamicMethod for GET_PARSER, so the parser is
     * created lazily on the first call and shared afterwards.
     */
    public static com.google.protobuf.Parser<BodyCompositionBoardResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }
  /**
   * The board itself: a header in field 1, a latest-measured-at string in field 2, a list of
   * composition elements in field 3 and, in a one-of group, an unusable-content message in field
   * 4. The one-of is tracked by a case number and an untyped holder rather than a plain field, so
   * its three methods and the merge logic all consult unusableContentOptionalCase_ first.
   */
  public static final class BodyCompositionBoard extends
      com.google.protobuf.GeneratedMessageLite<BodyCompositionBoard, BodyCompositionBoard.Builder> {
    /**
     * Case number of the one-of group: 0 means unset and 4 means the holder carries a
     * BodyCompositionUnusableContent; the shown code assigns no other values.
     */
    private int unusableContentOptionalCase_ = 0;
    /**
     * Mirrors the case numbers as an enum; BODY_COMPOSITION_UNUSABLE_CONTENT carries the field
     * number 4 so that forNumber can translate the raw case directly.
     */
    public enum UnusableContentOptionalCase {
      BODY_COMPOSITION_UNUSABLE_CONTENT(4),
      UNUSABLECONTENTOPTIONAL_NOT_SET(0);
      private final int value;
      private UnusableContentOptionalCase(int value) { this.value = value; }
      /**
       * Returns null for any number other than 4 or 0; since the case field holds only those two
       * values here, getUnusableContentOptionalCase does not return null.
       */
      public static UnusableContentOptionalCase forNumber(int value) {
        switch (value) {
          case 4: return BODY_COMPOSITION_UNUSABLE_CONTENT;
          case 0: return UNUSABLECONTENTOPTIONAL_NOT_SET;
          default: return null;
        }
      }
    }
    public UnusableContentOptionalCase getUnusableContentOptionalCase() { return UnusableContentOptionalCase.forNumber(unusableContentOptionalCase_); }
    public static final int BODY_COMPOSITION_HEADER_FIELD_NUMBER = 1;
    private BodyCompositionHeader bodyCompositionHeader_;
    public boolean hasBodyCompositionHeader() { return bodyCompositionHeader_ != null; }
    public BodyCompositionHeader getBodyCompositionHeader() { return bodyCompositionHeader_ == null ? BodyCompositionHeader.getDefaultInstance() : bodyCompositionHeader_; }
    private void setBodyCompositionHeader(BodyCompositionHeader value) { if (value == null) { throw new NullPointerException(); } bodyCompositionHeader_ = value; }
    public static final int LATEST_MEASURED_AT_FIELD_NUMBER = 2;
    /**
     * Defaults to the empty string, which writeTo treats as unset; the code neither parses nor
     * checks the text's format, so it is carried exactly as received.
     */
    private java.lang.String latestMeasuredAt_;
    public java.lang.String getLatestMeasuredAt() { return latestMeasuredAt_; }
    /**
     * Encodes the string as UTF-8 into a new ByteString on every call, so the cost grows with the
     * string length each time it is called.
     */
    public com.google.protobuf.ByteString getLatestMeasuredAtBytes() { return com.google.protobuf.ByteString.copyFromUtf8(latestMeasuredAt_); }
    private void setLatestMeasuredAt(java.lang.String value) { if (value == null) { throw new NullPointerException(); } latestMeasuredAt_ = value; }
    public static final int BODY_COMPOSITION_FIELD_NUMBER = 3;
    /**
     * Composition elements in wire order; like the error list in the response, it starts shared
     * and empty and is copied before the first append.
     */
    private com.google.protobuf.Internal.ProtobufList<BodyComposition> bodyComposition_;
    public java.util.List<BodyComposition> getBodyCompositionList() { return bodyComposition_; }
    public int getBodyCompositionCount() { return bodyComposition_.size(); }
    public BodyComposition getBodyComposition(int index) { return bodyComposition_.get(index); }
    private void ensureBodyCompositionIsMutable() { if (!bodyComposition_.isModifiable()) { bodyComposition_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(bodyComposition_); } }
    private void addBodyComposition(BodyComposition value) { if (value == null) { throw new NullPointerException(); } ensureBodyCompositionIsMutable(); bodyComposition_.add(value); }
    private void addAllBodyComposition(java.lang.Iterable<? extends BodyComposition> values) { ensureBodyCompositionIsMutable(); com.google.protobuf.AbstractMessageLite.addAll(values, bodyComposition_); }
    public static final int BODY_COMPOSITION_UNUSABLE_CONTENT_FIELD_NUMBER = 4;
    /**
     * Presence is judged by the case number alone, so it is true exactly when the last setter or
     * parsed occurrence put field 4 into the one-of.
     */
    public boolean hasBodyCompositionUnusableContent() { return unusableContentOptionalCase_ == 4; }
    /**
     * Casts the holder only when the case is 4; otherwise it returns the shared default content,
     * so callers never see null here even when the group is unset.
     */
    public BodyCompositionUnusableContent getBodyCompositionUnusableContent() { if (unusableContentOptionalCase_ == 4) { return (BodyCompositionUnusableContent) unusableContentOptional_; } return BodyCompositionUnusableContent.getDefaultInstance(); }
    /**
     * The holder and the case must change together: storing the value without setting the case to
     * 4 would make both the getter and writeTo ignore it.
     */
    private void setBodyCompositionUnusableContent(BodyCompositionUnusableContent value) { if (value == null) { throw new NullPointerException(); } unusableContentOptional_ = value; unusableContentOptionalCase_ = 4; }
    /**
     * Typed as Object so one slot can serve the whole one-of group; its contents are meaningful
     * only while the case number says which member is set.
     */
    private java.lang.Object unusableContentOptional_;
    /**
     * Only the string and list fields need defaults; the header and the one-of holder stay null,
     * and the case starts at 0.
     */
    private BodyCompositionBoard() { latestMeasuredAt_ = ""; bodyComposition_ = emptyProtobufList(); }
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
      if (bodyCompositionHeader_ != null) { output.writeMessage(1, getBodyCompositionHeader()); }
      // An empty string is not written at all, so after a round trip an empty value and an absent
      // one are indistinguishable.
      if (!latestMeasuredAt_.isEmpty()) { output.writeString(2, latestMeasuredAt_); }
      for (int i = 0; i < bodyComposition_.size(); i++) { output.writeMessage(3, bodyComposition_.get(i)); }
      // The one-of member is written only while the case is 4; a stale object left in the holder
      // with case 0 would be neither written nor counted.
      if (unusableContentOptionalCase_ == 4) { output.writeMessage(4, (BodyCompositionUnusableContent) unusableContentOptional_); }
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (bodyCompositionHeader_ != null) { size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, getBodyCompositionHeader()); }
      // computeStringSize counts tag, length prefix and UTF-8 bytes; a 10-character ASCII
      // timestamp in field 2 costs 1 + 1 + 10 = 12 bytes.
      if (!latestMeasuredAt_.isEmpty()) { size += com.google.protobuf.CodedOutputStream.computeStringSize(2, latestMeasuredAt_); }
      for (int i = 0; i < bodyComposition_.size(); i++) { size += com.google.protobuf.CodedOutputStream.computeMessageSize(3, bodyComposition_.get(i)); }
      if (unusableContentOptionalCase_ == 4) { size += com.google.protobuf.CodedOutputStream.computeMessageSize(4, (BodyCompositionUnusableContent) unusableContentOptional_); }
      memoizedSerializedSize = size;
      return size;
    }
    public static BodyCompositionBoard parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static BodyCompositionBoard parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static BodyCompositionBoard parseFrom(java.io.InputStream input) throws java.io.IOException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static Builder newBuilder(BodyCompositionBoard prototype) { return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype); }
    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<BodyCompositionBoard, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public BodyCompositionHeader getBodyCompositionHeader() { return instance.getBodyCompositionHeader(); }
      public Builder setBodyCompositionHeader(BodyCompositionHeader value) { copyOnWrite(); instance.setBodyCompositionHeader(value); return this; }
      public Builder setBodyCompositionHeader(BodyCompositionHeader.Builder builderForValue) { copyOnWrite(); instance.setBodyCompositionHeader(builderForValue.build()); return this; }
      public java.lang.String getLatestMeasuredAt() { return instance.getLatestMeasuredAt(); }
      public Builder setLatestMeasuredAt(java.lang.String value) { copyOnWrite(); instance.setLatestMeasuredAt(value); return this; }
      public java.util.List<BodyComposition> getBodyCompositionList() { return java.util.Collections.unmodifiableList(instance.getBodyCompositionList()); }
      public int getBodyCompositionCount() { return instance.getBodyCompositionCount(); }
      public Builder addBodyComposition(BodyComposition value) { copyOnWrite(); instance.addBodyComposition(value); return this; }
      public Builder addBodyComposition(BodyComposition.Builder builderForValue) { copyOnWrite(); instance.addBodyComposition(builderForValue.build()); return this; }
      public Builder addAllBodyComposition(java.lang.Iterable<? extends BodyComposition> values) { copyOnWrite(); instance.addAllBodyComposition(values); return this; }
      public BodyCompositionUnusableContent getBodyCompositionUnusableContent() { return instance.getBodyCompositionUnusableContent(); }
      public Builder setBodyCompositionUnusableContent(BodyCompositionUnusableContent value) { copyOnWrite(); instance.setBodyCompositionUnusableContent(value); return this; }
      public Builder setBodyCompositionUnusableContent(BodyCompositionUnusableContent.Builder builderForValue) { copyOnWrite(); instance.setBodyCompositionUnusableContent(builderForValue.build()); return this; }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new BodyCompositionBoard();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        // Only the element list needs freezing; the header and one-of content are built messages
        // already.
        case MAKE_IMMUTABLE: { bodyComposition_.makeImmutable(); return null; }
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          BodyCompositionBoard other = (BodyCompositionBoard) arg1;
          bodyCompositionHeader_ = visitor.visitMessage(bodyCompositionHeader_, other.bodyCompositionHeader_);
          // The presence flags passed are "non-empty", so empty strings count as unset; during a
          // merge an empty incoming value leaves the current one in place, while a non-empty one
          // replaces it.
          latestMeasuredAt_ = visitor.visitString(!latestMeasuredAt_.isEmpty(), latestMeasuredAt_, !other.latestMeasuredAt_.isEmpty(), other.latestMeasuredAt_);
          bodyComposition_ = visitor.visitList(bodyComposition_, other.bodyComposition_);
          // Chooses the one-of handling from other's case; since the case field holds only 0 or 4,
          // one of the two branches always matches.
          switch (other.getUnusableContentOptionalCase()) {
            // When this already holds content, the visitor merges other's content into it; when it
            // does not, other's content is taken as the new value for the holder.
            case BODY_COMPOSITION_UNUSABLE_CONTENT: { unusableContentOptional_ = visitor.visitOneofMessage(unusableContentOptionalCase_ == 4, unusableContentOptional_, other.unusableContentOptional_); break; }
            // Other has no member set, so no value is taken; the flag tells the visitor whether
            // this side has one.
            case UNUSABLECONTENTOPTIONAL_NOT_SET: { visitor.visitOneofNotSet(unusableContentOptionalCase_ != 0); break; }
          }
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor.INSTANCE && other.unusableContentOptionalCase_ != 0) { unusableContentOptionalCase_ = other.unusableContentOptionalCase_; }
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
                // Repeated header occurrences merge: with title "A" and then title "B" in the
                // stream, the copy built from the first gets "B" merged in, so getTitle returns
                // "B".
                case 10: { BodyCompositionHeader.Builder subBuilder = bodyCompositionHeader_ != null ? bodyCompositionHeader_.toBuilder() : null; bodyCompositionHeader_ = input.readMessage(BodyCompositionHeader.parser(), extensionRegistry); if (subBuilder != null) { subBuilder.mergeFrom(bodyCompositionHeader_); bodyCompositionHeader_ = subBuilder.buildPartial(); } break; }
                // readStringRequireUtf8 rejects bytes that are not valid UTF-8 with
                // InvalidProtocolBufferException, which is then wrapped like any other parse error
                // below.
                case 18: { latestMeasuredAt_ = input.readStringRequireUtf8(); break; }
                // Each field-3 occurrence is one element, appended in stream order; element order
                // on the wire is the order shown by getBodyComposition(index).
                case 26: { if (!bodyComposition_.isModifiable()) { bodyComposition_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(bodyComposition_); } bodyComposition_.add(input.readMessage(BodyComposition.parser(), extensionRegistry)); break; }
                // Merges into existing content only when the case is already 4; otherwise the
                // parsed content replaces whatever the holder held, and the case is set to 4 in
                // both paths so the getters see it.
                case 34: { BodyCompositionUnusableContent.Builder subBuilder = unusableContentOptionalCase_ == 4 ? ((BodyCompositionUnusableContent) unusableContentOptional_).toBuilder() : null; unusableContentOptional_ = input.readMessage(BodyCompositionUnusableContent.parser(), extensionRegistry); if (subBuilder != null) { subBuilder.mergeFrom((BodyCompositionUnusableContent) unusableContentOptional_); unusableContentOptional_ = subBuilder.buildPartial(); } unusableContentOptionalCase_ = 4; break; }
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
          if (PARSER == null) { synchronized (BodyCompositionBoard.class) { if (PARSER == null) { PARSER = new DefaultInstanceBasedParser<BodyCompositionBoard>(DEFAULT_INSTANCE); } } }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final BodyCompositionBoard DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new BodyCompositionBoard(); DEFAULT_INSTANCE.makeImmutable(); }
    public static BodyCompositionBoard getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile com.google.protobuf.Parser<BodyCompositionBoard> PARSER;
    public static com.google.protobuf.Parser<BodyCompositionBoard> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }
  /**
   * Wraps only a title string; empty means unset, so a header whose title is "" is written as a
   * zero-length message but still marks the board's header as present.
   */
  public static final class BodyCompositionHeader extends
      com.google.protobuf.GeneratedMessageLite<BodyCompositionHeader, BodyCompositionHeader.Builder> {
    public static final int TITLE_FIELD_NUMBER = 1;
    private java.lang.String title_;
    public java.lang.String getTitle() { return title_; }
    public com.google.protobuf.ByteString getTitleBytes() { return com.google.protobuf.ByteString.copyFromUtf8(title_); }
    private void setTitle(java.lang.String value) { if (value == null) { throw new NullPointerException(); } title_ = value; }
    /**
     * The title starts as "" so getTitle never returns null on a fresh or default instance.
     */
    private BodyCompositionHeader() { title_ = ""; }
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
      if (!title_.isEmpty()) { output.writeString(1, title_); }
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      // For title "Body", field 1 costs 1 tag byte, 1 length byte and 4 text bytes, so the cached
      // size is 6.
      if (!title_.isEmpty()) { size += com.google.protobuf.CodedOutputStream.computeStringSize(1, title_); }
      memoizedSerializedSize = size;
      return size;
    }
    public static BodyCompositionHeader parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static BodyCompositionHeader parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static BodyCompositionHeader parseFrom(java.io.InputStream input) throws java.io.IOException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static Builder newBuilder(BodyCompositionHeader prototype) { return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype); }
    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<BodyCompositionHeader, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public java.lang.String getTitle() { return instance.getTitle(); }
      public Builder setTitle(java.lang.String value) { copyOnWrite(); instance.setTitle(value); return this; }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new BodyCompositionHeader();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        // There are no list fields, so there is nothing to freeze and the request only needs an
        // answer.
        case MAKE_IMMUTABLE: {  return null; }
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          BodyCompositionHeader other = (BodyCompositionHeader) arg1;
          title_ = visitor.visitString(!title_.isEmpty(), title_, !other.title_.isEmpty(), other.title_);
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
                // A later field-1 occurrence overwrites the earlier title outright; strings are
                // not merged.
                case 10: { title_ = input.readStringRequireUtf8(); break; }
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
          if (PARSER == null) { synchronized (BodyCompositionHeader.class) { if (PARSER == null) { PARSER = new DefaultInstanceBasedParser<BodyCompositionHeader>(DEFAULT_INSTANCE); } } }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final BodyCompositionHeader DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new BodyCompositionHeader(); DEFAULT_INSTANCE.makeImmutable(); }
    public static BodyCompositionHeader getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile com.google.protobuf.Parser<BodyCompositionHeader> PARSER;
    public static com.google.protobuf.Parser<BodyCompositionHeader> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }
  /**
   * One element of the board: name, value and unit as display strings, plus an optional Image and
   * an optional BodyCompositionAction. The value is text, not a number, so no conversion or range
   * check happens in this class.
   */
  public static final class BodyComposition extends
      com.google.protobuf.GeneratedMessageLite<BodyComposition, BodyComposition.Builder> {
    public static final int NAME_FIELD_NUMBER = 1;
    private java.lang.String name_;
    public java.lang.String getName() { return name_; }
    public com.google.protobuf.ByteString getNameBytes() { return com.google.protobuf.ByteString.copyFromUtf8(name_); }
    private void setName(java.lang.String value) { if (value == null) { throw new NullPointerException(); } name_ = value; }
    public static final int VALUE_FIELD_NUMBER = 2;
    private java.lang.String value_;
    public java.lang.String getValue() { return value_; }
    public com.google.protobuf.ByteString getValueBytes() { return com.google.protobuf.ByteString.copyFromUtf8(value_); }
    private void setValue(java.lang.String value) { if (value == null) { throw new NullPointerException(); } value_ = value; }
    public static final int UNIT_FIELD_NUMBER = 3;
    private java.lang.String unit_;
    public java.lang.String getUnit() { return unit_; }
    public com.google.protobuf.ByteString getUnitBytes() { return com.google.protobuf.ByteString.copyFromUtf8(unit_); }
    private void setUnit(java.lang.String value) { if (value == null) { throw new NullPointerException(); } unit_ = value; }
    public static final int IMAGE_FIELD_NUMBER = 4;
    private jp.co.lanvonor.proto.Image image_;
    public boolean hasImage() { return image_ != null; }
    public jp.co.lanvonor.proto.Image getImage() { return image_ == null ? jp.co.lanvonor.proto.Image.getDefaultInstance() : image_; }
    private void setImage(jp.co.lanvonor.proto.Image value) { if (value == null) { throw new NullPointerException(); } image_ = value; }
    public static final int ACTION_FIELD_NUMBER = 5;
    private BodyCompositionAction action_;
    public boolean hasAction() { return action_ != null; }
    public BodyCompositionAction getAction() { return action_ == null ? BodyCompositionAction.getDefaultInstance() : action_; }
    private void setAction(BodyCompositionAction value) { if (value == null) { throw new NullPointerException(); } action_ = value; }
    /**
     * All three strings start as "" so their getters never return null; the two message fields
     * stay null until set.
     */
    private BodyComposition() { name_ = ""; value_ = ""; unit_ = ""; }
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
      if (!name_.isEmpty()) { output.writeString(1, name_); }
      if (!value_.isEmpty()) { output.writeString(2, value_); }
      if (!unit_.isEmpty()) { output.writeString(3, unit_); }
      if (image_ != null) { output.writeMessage(4, getImage()); }
      if (action_ != null) { output.writeMessage(5, getAction()); }
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (!name_.isEmpty()) { size += com.google.protobuf.CodedOutputStream.computeStringSize(1, name_); }
      if (!value_.isEmpty()) { size += com.google.protobuf.CodedOutputStream.computeStringSize(2, value_); }
      if (!unit_.isEmpty()) { size += com.google.protobuf.CodedOutputStream.computeStringSize(3, unit_); }
      // The image field is counted only when set; an image set to an empty message still adds 2
      // bytes, tag and a zero length.
      if (image_ != null) { size += com.google.protobuf.CodedOutputStream.computeMessageSize(4, getImage()); }
      if (action_ != null) { size += com.google.protobuf.CodedOutputStream.computeMessageSize(5, getAction()); }
      memoizedSerializedSize = size;
      return size;
    }
    public static BodyComposition parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static BodyComposition parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static BodyComposition parseFrom(java.io.InputStream input) throws java.io.IOException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static Builder newBuilder(BodyComposition prototype) { return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype); }
    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<BodyComposition, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public java.lang.String getName() { return instance.getName(); }
      public Builder setName(java.lang.String value) { copyOnWrite(); instance.setName(value); return this; }
      public java.lang.String getValue() { return instance.getValue(); }
      public Builder setValue(java.lang.String value) { copyOnWrite(); instance.setValue(value); return this; }
      public java.lang.String getUnit() { return instance.getUnit(); }
      public Builder setUnit(java.lang.String value) { copyOnWrite(); instance.setUnit(value); return this; }
      public jp.co.lanvonor.proto.Image getImage() { return instance.getImage(); }
      public Builder setImage(jp.co.lanvonor.proto.Image value) { copyOnWrite(); instance.setImage(value); return this; }
      public Builder setImage(jp.co.lanvonor.proto.Image.Builder builderForValue) { copyOnWrite(); instance.setImage(builderForValue.build()); return this; }
      public BodyCompositionAction getAction() { return instance.getAction(); }
      public Builder setAction(BodyCompositionAction value) { copyOnWrite(); instance.setAction(value); return this; }
      public Builder setAction(BodyCompositionAction.Builder builderForValue) { copyOnWrite(); instance.setAction(builderForValue.build()); return this; }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new BodyComposition();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: {  return null; }
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          BodyComposition other = (BodyComposition) arg1;
          // Each string merges independently: incoming non-empty values replace the current ones
          // and empty ones are left alone, so a merge can fill in a unit without clearing the
          // name.
          name_ = visitor.visitString(!name_.isEmpty(), name_, !other.name_.isEmpty(), other.name_);
          value_ = visitor.visitString(!value_.isEmpty(), value_, !other.value_.isEmpty(), other.value_);
          unit_ = visitor.visitString(!unit_.isEmpty(), unit_, !other.unit_.isEmpty(), other.unit_);
          image_ = visitor.visitMessage(image_, other.image_);
          action_ = visitor.visitMessage(action_, other.action_);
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
                // Tags 10, 18 and 26 are fields 1, 2 and 3, all length-delimited; each overwrites
                // the current value if it repeats.
                case 10: { name_ = input.readStringRequireUtf8(); break; }
                case 18: { value_ = input.readStringRequireUtf8(); break; }
                case 26: { unit_ = input.readStringRequireUtf8(); break; }
                // Tag 34 is field 4 and tag 42 below is field 5; both nested messages merge with
                // an earlier occurrence rather than replacing it.
                case 34: { jp.co.lanvonor.proto.Image.Builder subBuilder = image_ != null ? image_.toBuilder() : null; image_ = input.readMessage(jp.co.lanvonor.proto.Image.parser(), extensionRegistry); if (subBuilder != null) { subBuilder.mergeFrom(image_); image_ = subBuilder.buildPartial(); } break; }
                case 42: { BodyCompositionAction.Builder subBuilder = action_ != null ? action_.toBuilder() : null; action_ = input.readMessage(BodyCompositionAction.parser(), extensionRegistry); if (subBuilder != null) { subBuilder.mergeFrom(action_); action_ = subBuilder.buildPartial(); } break; }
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
          if (PARSER == null) { synchronized (BodyComposition.class) { if (PARSER == null) { PARSER = new DefaultInstanceBasedParser<BodyComposition>(DEFAULT_INSTANCE); } } }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final BodyComposition DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new BodyComposition(); DEFAULT_INSTANCE.makeImmutable(); }
    public static BodyComposition getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile com.google.protobuf.Parser<BodyComposition> PARSER;
    public static com.google.protobuf.Parser<BodyComposition> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }
  /**
   * Holds one enum number saying what tapping an element should open; the raw number is stored,
   * not the enum constant, so numbers this code does not know survive parsing and re-encoding.
   */
  public static final class BodyCompositionAction extends
      com.google.protobuf.GeneratedMessageLite<BodyCompositionAction, BodyCompositionAction.Builder> {
    public static final int TYPE_FIELD_NUMBER = 1;
    private int type_;
    /**
     * Returns the stored number even when no constant matches it, for callers that must keep or
     * compare unknown values.
     */
    public int getTypeValue() { return type_; }
    /**
     * Maps the number through forNumber and replaces a null answer with UNRECOGNIZED; for example
     * a stored 12 yields UNRECOGNIZED here while getTypeValue still returns 12.
     */
    public BodyCompositionActionType getType() { BodyCompositionActionType result = BodyCompositionActionType.forNumber(type_); return result == null ? BodyCompositionActionType.UNRECOGNIZED : result; }
    /**
     * Stores the constant's number, so setting UNKNOWN_ACTION (0) makes the field look unset to
     * writeTo.
     */
    private void setType(BodyCompositionActionType value) { if (value == null) { throw new NullPointerException(); } type_ = value.getNumber(); }
    private BodyCompositionAction() {  }
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
      // Zero is the default and is not written; SHOW_BODY_FAT_DETAIL (10) costs 2 bytes, tag 8
      // plus a one-byte varint.
      if (type_ != 0) { output.writeEnum(1, type_); }
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (type_ != 0) { size += com.google.protobuf.CodedOutputStream.computeEnumSize(1, type_); }
      memoizedSerializedSize = size;
      return size;
    }
    public static BodyCompositionAction parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static BodyCompositionAction parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static BodyCompositionAction parseFrom(java.io.InputStream input) throws java.io.IOException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static Builder newBuilder(BodyCompositionAction prototype) { return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype); }
    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<BodyCompositionAction, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public BodyCompositionActionType getType() { return instance.getType(); }
      public Builder setType(BodyCompositionActionType value) { copyOnWrite(); instance.setType(value); return this; }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new BodyCompositionAction();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: {  return null; }
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          BodyCompositionAction other = (BodyCompositionAction) arg1;
          // With presence judged as "non-zero", merging an action whose type is 0 keeps the
          // current type, while any non-zero incoming number replaces it.
          type_ = visitor.visitInt(type_ != 0, type_, other.type_ != 0, other.type_);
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
                // Tag 8 is field 1 with varint wire type; readEnum returns the raw number, so
                // unknown numbers are stored as they come.
                case 8: { type_ = input.readEnum(); break; }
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
          if (PARSER == null) { synchronized (BodyCompositionAction.class) { if (PARSER == null) { PARSER = new DefaultInstanceBasedParser<BodyCompositionAction>(DEFAULT_INSTANCE); } } }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final BodyCompositionAction DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new BodyCompositionAction(); DEFAULT_INSTANCE.makeImmutable(); }
    public static BodyCompositionAction getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile com.google.protobuf.Parser<BodyCompositionAction> PARSER;
    public static com.google.protobuf.Parser<BodyCompositionAction> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }
  /**
   * The content shown in place of the elements when they cannot be used: an icon Image, body text
   * and an action; its ActionType enum is shared with BodyCompositionUnusableContentAction, whose
   * type field uses it.
   */
  public static final class BodyCompositionUnusableContent extends
      com.google.protobuf.GeneratedMessageLite<BodyCompositionUnusableContent, BodyCompositionUnusableContent.Builder> {
    /**
     * Only two meaningful numbers, 0 and 1; like the board's action enum, forNumber returns null
     * for anything else, including the -1 of UNRECOGNIZED.
     */
    public enum ActionType implements com.google.protobuf.Internal.EnumLite {
      UNKNOWN(0),
      SHOW_POPUP(1),
      UNRECOGNIZED(-1),
      ;
      public final int getNumber() { return value; }
      public static ActionType forNumber(int value) {
        switch (value) {
          case 0: return UNKNOWN;
          case 1: return SHOW_POPUP;
          default: return null;
        }
      }
      private final int value;
      private ActionType(int value) { this.value = value; }
    }
    public static final int ICON_IMAGE_FIELD_NUMBER = 1;
    private jp.co.lanvonor.proto.Image iconImage_;
    public boolean hasIconImage() { return iconImage_ != null; }
    public jp.co.lanvonor.proto.Image getIconImage() { return iconImage_ == null ? jp.co.lanvonor.proto.Image.getDefaultInstance() : iconImage_; }
    private void setIconImage(jp.co.lanvonor.proto.Image value) { if (value == null) { throw new NullPointerException(); } iconImage_ = value; }
    public static final int BODY_TEXT_FIELD_NUMBER = 2;
    private java.lang.String bodyText_;
    public java.lang.String getBodyText() { return bodyText_; }
    public com.google.protobuf.ByteString getBodyTextBytes() { return com.google.protobuf.ByteString.copyFromUtf8(bodyText_); }
    private void setBodyText(java.lang.String value) { if (value == null) { throw new NullPointerException(); } bodyText_ = value; }
    public static final int ACTION_FIELD_NUMBER = 3;
    private BodyCompositionUnusableContentAction action_;
    public boolean hasAction() { return action_ != null; }
    public BodyCompositionUnusableContentAction getAction() { return action_ == null ? BodyCompositionUnusableContentAction.getDefaultInstance() : action_; }
    private void setAction(BodyCompositionUnusableContentAction value) { if (value == null) { throw new NullPointerException(); } action_ = value; }
    /**
     * Only the body text needs a default; the icon and action stay null until set, and
     * hasIconImage and hasAction report exactly that.
     */
    private BodyCompositionUnusableContent() { bodyText_ = ""; }
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
      if (iconImage_ != null) { output.writeMessage(1, getIconImage()); }
      if (!bodyText_.isEmpty()) { output.writeString(2, bodyText_); }
      if (action_ != null) { output.writeMessage(3, getAction()); }
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (iconImage_ != null) { size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, getIconImage()); }
      if (!bodyText_.isEmpty()) { size += com.google.protobuf.CodedOutputStream.computeStringSize(2, bodyText_); }
      // For content with only body text "abc", the size is 1 + 1 + 3 = 5; embedded in the board as
      // field 4 it costs 1 + 1 + 5 = 7 bytes.
      if (action_ != null) { size += com.google.protobuf.CodedOutputStream.computeMessageSize(3, getAction()); }
      memoizedSerializedSize = size;
      return size;
    }
    public static BodyCompositionUnusableContent parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static BodyCompositionUnusableContent parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static BodyCompositionUnusableContent parseFrom(java.io.InputStream input) throws java.io.IOException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static Builder newBuilder(BodyCompositionUnusableContent prototype) { return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype); }
    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<BodyCompositionUnusableContent, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public jp.co.lanvonor.proto.Image getIconImage() { return instance.getIconImage(); }
      public Builder setIconImage(jp.co.lanvonor.proto.Image value) { copyOnWrite(); instance.setIconImage(value); return this; }
      public Builder setIconImage(jp.co.lanvonor.proto.Image.Builder builderForValue) { copyOnWrite(); instance.setIconImage(builderForValue.build()); return this; }
      public java.lang.String getBodyText() { return instance.getBodyText(); }
      public Builder setBodyText(java.lang.String value) { copyOnWrite(); instance.setBodyText(value); return this; }
      public BodyCompositionUnusableContentAction getAction() { return instance.getAction(); }
      public Builder setAction(BodyCompositionUnusableContentAction value) { copyOnWrite(); instance.setAction(value); return this; }
      public Builder setAction(BodyCompositionUnusableContentAction.Builder builderForValue) { copyOnWrite(); instance.setAction(builderForValue.build()); return this; }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new BodyCompositionUnusableContent();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: {  return null; }
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          BodyCompositionUnusableContent other = (BodyCompositionUnusableContent) arg1;
          iconImage_ = visitor.visitMessage(iconImage_, other.iconImage_);
          // Body text follows the same empty-means-unset rule as the other strings, so merging
          // content without text keeps the current text.
          bodyText_ = visitor.visitString(!bodyText_.isEmpty(), bodyText_, !other.bodyText_.isEmpty(), other.bodyText_);
          action_ = visitor.visitMessage(action_, other.action_);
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
                // A repeated icon occurrence is merged into a copy of the current icon; a first
                // occurrence is stored as read.
                case 10: { jp.co.lanvonor.proto.Image.Builder subBuilder = iconImage_ != null ? iconImage_.toBuilder() : null; iconImage_ = input.readMessage(jp.co.lanvonor.proto.Image.parser(), extensionRegistry); if (subBuilder != null) { subBuilder.mergeFrom(iconImage_); iconImage_ = subBuilder.buildPartial(); } break; }
                case 18: { bodyText_ = input.readStringRequireUtf8(); break; }
                // Tag 26 is field 3; a repeated action merges, so a later occurrence carrying only
                // a popup keeps an earlier non-zero type.
                case 26: { BodyCompositionUnusableContentAction.Builder subBuilder = action_ != null ? action_.toBuilder() : null; action_ = input.readMessage(BodyCompositionUnusableContentAction.parser(), extensionRegistry); if (subBuilder != null) { subBuilder.mergeFrom(action_); action_ = subBuilder.buildPartial(); } break; }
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
          if (PARSER == null) { synchronized (BodyCompositionUnusableContent.class) { if (PARSER == null) { PARSER = new DefaultInstanceBasedParser<BodyCompositionUnusableContent>(DEFAULT_INSTANCE); } } }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final BodyCompositionUnusableContent DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new BodyCompositionUnusableContent(); DEFAULT_INSTANCE.makeImmutable(); }
    public static BodyCompositionUnusableContent getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile com.google.protobuf.Parser<BodyCompositionUnusableContent> PARSER;
    public static com.google.protobuf.Parser<BodyCompositionUnusableContent> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }
  /**
   * Pairs an ActionType number with an optional popup message; the type is stored raw, so getType
   * and getTypeValue can disagree only for numbers that ActionType does not define.
   */
  public static final class BodyCompositionUnusableContentAction extends
      com.google.protobuf.GeneratedMessageLite<BodyCompositionUnusableContentAction, BodyCompositionUnusableContentAction.Builder> {
    public static final int TYPE_FIELD_NUMBER = 1;
    private int type_;
    public int getTypeValue() { return type_; }
    /**
     * Unknown numbers come back as UNRECOGNIZED; for example a stored 2 yields UNRECOGNIZED while
     * getTypeValue returns 2.
     */
    public BodyCompositionUnusableContent.ActionType getType() { BodyCompositionUnusableContent.ActionType result = BodyCompositionUnusableContent.ActionType.forNumber(type_); return result == null ? BodyCompositionUnusableContent.ActionType.UNRECOGNIZED : result; }
    private void setType(BodyCompositionUnusableContent.ActionType value) { if (value == null) { throw new NullPointerException(); } type_ = value.getNumber(); }
    public static final int POPUP_FIELD_NUMBER = 2;
    /**
     * Null means no popup; getPopup returns the shared default popup instead of null, so hasPopup
     * is the only way to tell the two apart.
     */
    private BodyCompositionPopup popup_;
    public boolean hasPopup() { return popup_ != null; }
    public BodyCompositionPopup getPopup() { return popup_ == null ? BodyCompositionPopup.getDefaultInstance() : popup_; }
    private void setPopup(BodyCompositionPopup value) { if (value == null) { throw new NullPointerException(); } popup_ = value; }
    private BodyCompositionUnusableContentAction() {  }
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
      // Type 0 (UNKNOWN) is left out of the output, while SHOW_POPUP (1) is written as tag 8
      // followed by 1.
      if (type_ != 0) { output.writeEnum(1, type_); }
      if (popup_ != null) { output.writeMessage(2, getPopup()); }
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (type_ != 0) { size += com.google.protobuf.CodedOutputStream.computeEnumSize(1, type_); }
      if (popup_ != null) { size += com.google.protobuf.CodedOutputStream.computeMessageSize(2, getPopup()); }
      memoizedSerializedSize = size;
      return size;
    }
    public static BodyCompositionUnusableContentAction parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static BodyCompositionUnusableContentAction parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static BodyCompositionUnusableContentAction parseFrom(java.io.InputStream input) throws java.io.IOException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static Builder newBuilder(BodyCompositionUnusableContentAction prototype) { return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype); }
    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<BodyCompositionUnusableContentAction, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public BodyCompositionUnusableContent.ActionType getType() { return instance.getType(); }
      public Builder setType(BodyCompositionUnusableContent.ActionType value) { copyOnWrite(); instance.setType(value); return this; }
      public BodyCompositionPopup getPopup() { return instance.getPopup(); }
      public Builder setPopup(BodyCompositionPopup value) { copyOnWrite(); instance.setPopup(value); return this; }
      public Builder setPopup(BodyCompositionPopup.Builder builderForValue) { copyOnWrite(); instance.setPopup(builderForValue.build()); return this; }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new BodyCompositionUnusableContentAction();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: {  return null; }
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          BodyCompositionUnusableContentAction other = (BodyCompositionUnusableContentAction) arg1;
          // The type merges by the non-zero rule and the popup by message merging, independently
          // of each other.
          type_ = visitor.visitInt(type_ != 0, type_, other.type_ != 0, other.type_);
          popup_ = visitor.visitMessage(popup_, other.popup_);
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
                // Tag 8 carries the varint type; tag 18 below is field 2, the length-delimited
                // popup.
                case 8: { type_ = input.readEnum(); break; }
                case 18: { BodyCompositionPopup.Builder subBuilder = popup_ != null ? popup_.toBuilder() : null; popup_ = input.readMessage(BodyCompositionPopup.parser(), extensionRegistry); if (subBuilder != null) { subBuilder.mergeFrom(popup_); popup_ = subBuilder.buildPartial(); } break; }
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
          if (PARSER == null) { synchronized (BodyCompositionUnusableContentAction.class) { if (PARSER == null) { PARSER = new DefaultInstanceBasedParser<BodyCompositionUnusableContentAction>(DEFAULT_INSTANCE); } } }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final BodyCompositionUnusableContentAction DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new BodyCompositionUnusableContentAction(); DEFAULT_INSTANCE.makeImmutable(); }
    public static BodyCompositionUnusableContentAction getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile com.google.protobuf.Parser<BodyCompositionUnusableContentAction> PARSER;
    public static com.google.protobuf.Parser<BodyCompositionUnusableContentAction> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }
  /**
   * Two optional parts, a promotion Image in field 1 and a BodyCompositionPopupAction in field 2;
   * neither depends on the other, and an instance with both absent serializes to zero bytes.
   */
  public static final class BodyCompositionPopup extends
      com.google.protobuf.GeneratedMessageLite<BodyCompositionPopup, BodyCompositionPopup.Builder> {
    public static final int PROMOTION_IMAGE_FIELD_NUMBER = 1;
    private jp.co.lanvonor.proto.Image promotionImage_;
    public boolean hasPromotionImage() { return promotionImage_ != null; }
    public jp.co.lanvonor.proto.Image getPromotionImage() { return promotionImage_ == null ? jp.co.lanvonor.proto.Image.getDefaultInstance() : promotionImage_; }
    private void setPromotionImage(jp.co.lanvonor.proto.Image value) { if (value == null) { throw new NullPointerException(); } promotionImage_ = value; }
    public static final int ACTION_FIELD_NUMBER = 2;
    private BodyCompositionPopupAction action_;
    public boolean hasAction() { return action_ != null; }
    public BodyCompositionPopupAction getAction() { return action_ == null ? BodyCompositionPopupAction.getDefaultInstance() : action_; }
    private void setAction(BodyCompositionPopupAction value) { if (value == null) { throw new NullPointerException(); } action_ = value; }
    /**
     * No string or list fields, so the constructor has nothing to set and both message fields
     * start as null.
     */
    private BodyCompositionPopup() {  }
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
      if (promotionImage_ != null) { output.writeMessage(1, getPromotionImage()); }
      if (action_ != null) { output.writeMessage(2, getAction()); }
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (promotionImage_ != null) { size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, getPromotionImage()); }
      if (action_ != null) { size += com.google.protobuf.CodedOutputStream.computeMessageSize(2, getAction()); }
      memoizedSerializedSize = size;
      return size;
    }
    public static BodyCompositionPopup parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static BodyCompositionPopup parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static BodyCompositionPopup parseFrom(java.io.InputStream input) throws java.io.IOException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static Builder newBuilder(BodyCompositionPopup prototype) { return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype); }
    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<BodyCompositionPopup, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public jp.co.lanvonor.proto.Image getPromotionImage() { return instance.getPromotionImage(); }
      public Builder setPromotionImage(jp.co.lanvonor.proto.Image value) { copyOnWrite(); instance.setPromotionImage(value); return this; }
      public Builder setPromotionImage(jp.co.lanvonor.proto.Image.Builder builderForValue) { copyOnWrite(); instance.setPromotionImage(builderForValue.build()); return this; }
      public BodyCompositionPopupAction getAction() { return instance.getAction(); }
      public Builder setAction(BodyCompositionPopupAction value) { copyOnWrite(); instance.setAction(value); return this; }
      public Builder setAction(BodyCompositionPopupAction.Builder builderForValue) { copyOnWrite(); instance.setAction(builderForValue.build()); return this; }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new BodyCompositionPopup();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: {  return null; }
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          BodyCompositionPopup other = (BodyCompositionPopup) arg1;
          // Both fields are messages, so a merge combines each with its counterpart field by field
          // instead of replacing it whole.
          promotionImage_ = visitor.visitMessage(promotionImage_, other.promotionImage_);
          action_ = visitor.visitMessage(action_, other.action_);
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
                // Tags 10 and 18 are fields 1 and 2, both length-delimited; repeats of either are
                // merged into the earlier value.
                case 10: { jp.co.lanvonor.proto.Image.Builder subBuilder = promotionImage_ != null ? promotionImage_.toBuilder() : null; promotionImage_ = input.readMessage(jp.co.lanvonor.proto.Image.parser(), extensionRegistry); if (subBuilder != null) { subBuilder.mergeFrom(promotionImage_); promotionImage_ = subBuilder.buildPartial(); } break; }
                case 18: { BodyCompositionPopupAction.Builder subBuilder = action_ != null ? action_.toBuilder() : null; action_ = input.readMessage(BodyCompositionPopupAction.parser(), extensionRegistry); if (subBuilder != null) { subBuilder.mergeFrom(action_); action_ = subBuilder.buildPartial(); } break; }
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
          if (PARSER == null) { synchronized (BodyCompositionPopup.class) { if (PARSER == null) { PARSER = new DefaultInstanceBasedParser<BodyCompositionPopup>(DEFAULT_INSTANCE); } } }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final BodyCompositionPopup DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new BodyCompositionPopup(); DEFAULT_INSTANCE.makeImmutable(); }
    public static BodyCompositionPopup getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile com.google.protobuf.Parser<BodyCompositionPopup> PARSER;
    public static com.google.protobuf.Parser<BodyCompositionPopup> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }
  /**
   * Carries a single string, fincPlusLpType, as received; the class does not check or interpret
   * its value.
   */
  public static final class BodyCompositionPopupAction extends
      com.google.protobuf.GeneratedMessageLite<BodyCompositionPopupAction, BodyCompositionPopupAction.Builder> {
    public static final int FINC_PLUS_LP_TYPE_FIELD_NUMBER = 1;
    /**
     * "" is the default and means unset, both for writeTo and for merging.
     */
    private java.lang.String fincPlusLpType_;
    public java.lang.String getFincPlusLpType() { return fincPlusLpType_; }
    public com.google.protobuf.ByteString getFincPlusLpTypeBytes() { return com.google.protobuf.ByteString.copyFromUtf8(fincPlusLpType_); }
    private void setFincPlusLpType(java.lang.String value) { if (value == null) { throw new NullPointerException(); } fincPlusLpType_ = value; }
    private BodyCompositionPopupAction() { fincPlusLpType_ = ""; }
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
      if (!fincPlusLpType_.isEmpty()) { output.writeString(1, fincPlusLpType_); }
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      // For a 3-character ASCII value the size is 1 + 1 + 3 = 5 bytes, cached after the first
      // call.
      if (!fincPlusLpType_.isEmpty()) { size += com.google.protobuf.CodedOutputStream.computeStringSize(1, fincPlusLpType_); }
      memoizedSerializedSize = size;
      return size;
    }
    public static BodyCompositionPopupAction parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static BodyCompositionPopupAction parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static BodyCompositionPopupAction parseFrom(java.io.InputStream input) throws java.io.IOException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static Builder newBuilder(BodyCompositionPopupAction prototype) { return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype); }
    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<BodyCompositionPopupAction, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public java.lang.String getFincPlusLpType() { return instance.getFincPlusLpType(); }
      public Builder setFincPlusLpType(java.lang.String value) { copyOnWrite(); instance.setFincPlusLpType(value); return this; }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new BodyCompositionPopupAction();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: {  return null; }
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          BodyCompositionPopupAction other = (BodyCompositionPopupAction) arg1;
          // A non-empty incoming value replaces the current one during a merge; an empty one
          // leaves it in place.
          fincPlusLpType_ = visitor.visitString(!fincPlusLpType_.isEmpty(), fincPlusLpType_, !other.fincPlusLpType_.isEmpty(), other.fincPlusLpType_);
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
                // A repeated field-1 occurrence replaces the earlier value; text that is not valid
                // UTF-8 fails the whole parse.
                case 10: { fincPlusLpType_ = input.readStringRequireUtf8(); break; }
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
          if (PARSER == null) { synchronized (BodyCompositionPopupAction.class) { if (PARSER == null) { PARSER = new DefaultInstanceBasedParser<BodyCompositionPopupAction>(DEFAULT_INSTANCE); } } }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final BodyCompositionPopupAction DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new BodyCompositionPopupAction(); DEFAULT_INSTANCE.makeImmutable(); }
    public static BodyCompositionPopupAction getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile com.google.protobuf.Parser<BodyCompositionPopupAction> PARSER;
    /**
     * Like every parser() here, this returns the one lazily created parser shared by all callers
     * of this message type.
     */
    public static com.google.protobuf.Parser<BodyCompositionPopupAction> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }
}
