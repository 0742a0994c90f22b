// Generated-lite style (protobuf-java 3.0.x runtime), written from the app's readers.
package jp.co.lanvonor.proto.record.calorie_consuming_activity;

/**
 * Calorie-consuming activities the user recorded: date, amount, calories and the calories excluded.
 */
public final class UserCalorieConsumingActivityProto {
  /**
   * The private constructor keeps the outer class from being created; it only groups the nested
   * message types. They nest like this: each response wraps one data message beside optional error
   * details, and UserCalorieConsumingActivities holds a list of UserCalorieConsumingActivity. Each
   * activity may carry an Amount, whose only choice is a SecondAmount, and any number of
   * ExcludableCalorie entries.
   */
  private UserCalorieConsumingActivityProto() {}
  /**
   * Response envelope for a list read: field 1 carries the activities, field 2 an ErrorInfo, and
   * field 3 zero or more BackendError entries. Outside code cannot change an instance directly;
   * every change goes through the nested Builder. All byte reading and writing happens in writeTo,
   * getSerializedSize and the MERGE_FROM_STREAM case of dynamicMethod.
   */
  public static final class UserCalorieConsumingActivitiesResponse extends
      com.google.protobuf.GeneratedMessageLite<UserCalorieConsumingActivitiesResponse, UserCalorieConsumingActivitiesResponse.Builder> {
    /**
     * Field numbers feed both the writer and the parser's tags. A tag is the field number shifted
     * left by three and or-ed with the wire type, so field 1 as an embedded message (wire type 2)
     * arrives as tag 10, field 2 as 18 and field 3 as 26.
     */
    public static final int DATA_FIELD_NUMBER = 1;
    /**
     * Null means the field was never set or never read. hasData has only this signal, because
     * getData hides the null behind the shared default instance.
     */
    private UserCalorieConsumingActivities data_;
    public boolean hasData() { return data_ != null; }
    /**
     * Returning the default instance instead of null lets callers chain calls such as
     * getData().getDataCount() without a null check, which then gives 0. Only hasData tells an
     * absent list from an empty one.
     */
    public UserCalorieConsumingActivities getData() { return data_ == null ? UserCalorieConsumingActivities.getDefaultInstance() : data_; }
    /**
     * Reachable only through Builder.setData. The null check keeps the rule that a non-null data_
     * is always a real message, which hasData relies on.
     */
    private void setData(UserCalorieConsumingActivities value) { if (value == null) { throw new NullPointerException(); } data_ = value; }
    public static final int ERROR_INFO_FIELD_NUMBER = 2;
    /**
     * Follows the same null-means-absent rule as data_; getErrorInfo returns ErrorInfo's default
     * instance when nothing was received.
     */
    private jp.co.lanvonor.proto.ErrorInfo errorInfo_;
    public boolean hasErrorInfo() { return errorInfo_ != null; }
    public jp.co.lanvonor.proto.ErrorInfo getErrorInfo() { return errorInfo_ == null ? jp.co.lanvonor.proto.ErrorInfo.getDefaultInstance() : errorInfo_; }
    private void setErrorInfo(jp.co.lanvonor.proto.ErrorInfo value) { if (value == null) { throw new NullPointerException(); } errorInfo_ = value; }
    public static final int BACKEND_ERRORS_FIELD_NUMBER = 3;
    /**
     * Starts as the library's shared empty list, which cannot be changed. It is swapped for a
     * mutable copy on the first add, whether the add comes from the Builder or from parsing.
     */
    private com.google.protobuf.Internal.ProtobufList<jp.co.lanvonor.proto.BackendError> backendErrors_;
    /**
     * Hands out the field's own list rather than a copy; the Builder's version wraps the same list
     * in an unmodifiable view.
     */
    public java.util.List<jp.co.lanvonor.proto.BackendError> getBackendErrorsList() { return backendErrors_; }
    public int getBackendErrorsCount() { return backendErrors_.size(); }
    /**
     * The index must lie between 0 and getBackendErrorsCount() minus one; any other value makes
     * the list throw IndexOutOfBoundsException.
     */
    public jp.co.lanvonor.proto.BackendError getBackendErrors(int index) { return backendErrors_.get(index); }
    /**
     * Copy-on-write guard. isModifiable is false for the shared empty list and for a list frozen
     * by makeImmutable, and adding to such a list would throw. mutableCopy gives this instance its
     * own list holding the same entries.
     */
    private void ensureBackendErrorsIsMutable() { if (!backendErrors_.isModifiable()) { backendErrors_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(backendErrors_); } }
    /**
     * The null check runs before the list is copied, so rejecting a null leaves the field exactly
     * as it was.
     */
    private void addBackendErrors(jp.co.lanvonor.proto.BackendError value) { if (value == null) { throw new NullPointerException(); } ensureBackendErrorsIsMutable(); backendErrors_.add(value); }
    /**
     * After the guard has given this instance its own list, the library helper appends the values
     * in iteration order.
     */
    private void addAllBackendErrors(java.lang.Iterable<? extends jp.co.lanvonor.proto.BackendError> values) { ensureBackendErrorsIsMutable(); com.google.protobuf.AbstractMessageLite.addAll(values, backendErrors_); }
    /**
     * Only the list needs a starting value; the message fields stay null, meaning absent. Because
     * the list is never null, the count and index getters need no null checks.
     */
    private UserCalorieConsumingActivitiesResponse() { backendErrors_ = emptyProtobufList(); }
    /**
     * Writes fields in ascending field number and skips a null message field entirely. Each
     * backend error becomes its own field-3 entry, so an empty list writes nothing and a response
     * with nothing set serializes to zero bytes.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
      if (data_ != null) { output.writeMessage(1, getData()); }
      if (errorInfo_ != null) { output.writeMessage(2, getErrorInfo()); }
      for (int i = 0; i < backendErrors_.size(); i++) { output.writeMessage(3, backendErrors_.get(i)); }
    }
    /**
     * The result is cached in memoizedSerializedSize, where -1 means not yet computed. The cache
     * therefore assumes the fields do not change after the first call.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      // computeMessageSize counts the tag, the length prefix and the nested bytes: a 5-byte data
      // message adds 1 + 1 + 5 = 7.
      if (data_ != null) { size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, getData()); }
      if (errorInfo_ != null) { size += com.google.protobuf.CodedOutputStream.computeMessageSize(2, getErrorInfo()); }
      // Each entry is counted with its own tag and length, matching the separate writeMessage
      // calls in writeTo; the two methods must agree byte for byte.
      for (int i = 0; i < backendErrors_.size(); i++) { size += com.google.protobuf.CodedOutputStream.computeMessageSize(3, backendErrors_.get(i)); }
      memoizedSerializedSize = size;
      return size;
    }
    /**
     * The three parseFrom variants hand DEFAULT_INSTANCE to the library as the prototype. The
     * library calls back into dynamicMethod to create an empty instance and fill it from the
     * bytes, and malformed input surfaces as InvalidProtocolBufferException.
     */
    public static UserCalorieConsumingActivitiesResponse parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static UserCalorieConsumingActivitiesResponse parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static UserCalorieConsumingActivitiesResponse parseFrom(java.io.InputStream input) throws java.io.IOException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input); }
    /**
     * The builder starts from DEFAULT_INSTANCE, reached through the NEW_BUILDER case of
     * dynamicMethod.
     */
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    /**
     * Merging the prototype into an empty builder copies every set field and appends every list
     * entry, so the builder starts out equal to prototype.
     */
    public static Builder newBuilder(UserCalorieConsumingActivitiesResponse prototype) { return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype); }
    /**
     * Holds a working instance. Each setter calls copyOnWrite first, so the builder changes its
     * own copy and messages already returned by build() keep their values.
     */
    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<UserCalorieConsumingActivitiesResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      /**
       * Reads straight from the working instance, so an unset field gives the default instance
       * here too.
       */
      public UserCalorieConsumingActivities getData() { return instance.getData(); }
      public Builder setData(UserCalorieConsumingActivities value) { copyOnWrite(); instance.setData(value); return this; }
      /**
       * The given builder is built immediately, so later changes to builderForValue do not reach
       * this message.
       */
      public Builder setData(UserCalorieConsumingActivities.Builder builderForValue) { copyOnWrite(); instance.setData(builderForValue.build()); return this; }
      public jp.co.lanvonor.proto.ErrorInfo getErrorInfo() { return instance.getErrorInfo(); }
      public Builder setErrorInfo(jp.co.lanvonor.proto.ErrorInfo value) { copyOnWrite(); instance.setErrorInfo(value); return this; }
      public Builder setErrorInfo(jp.co.lanvonor.proto.ErrorInfo.Builder builderForValue) { copyOnWrite(); instance.setErrorInfo(builderForValue.build()); return this; }
      /**
       * Returned as an unmodifiable view, so every change to the list must go through the add
       * methods, which copy before writing.
       */
      public java.util.List<jp.co.lanvonor.proto.BackendError> getBackendErrorsList() { return java.util.Collections.unmodifiableList(instance.getBackendErrorsList()); }
      public int getBackendErrorsCount() { return instance.getBackendErrorsCount(); }
      /**
       * A null value is rejected with NullPointerException by the instance's private add method.
       */
      public Builder addBackendErrors(jp.co.lanvonor.proto.BackendError value) { copyOnWrite(); instance.addBackendErrors(value); return this; }
      public Builder addBackendErrors(jp.co.lanvonor.proto.BackendError.Builder builderForValue) { copyOnWrite(); instance.addBackendErrors(builderForValue.build()); return this; }
      public Builder addAllBackendErrors(java.lang.Iterable<? extends jp.co.lanvonor.proto.BackendError> values) { copyOnWrite(); instance.addAllBackendErrors(values); return this; }
    }
    /**
     * The single hook the library uses for this type: it creates instances and builders, freezes,
     * compares or merges through a visitor, parses, and hands out the default instance and parser.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new UserCalorieConsumingActivitiesResponse();
        // A non-null answer reports the message as initialized; this type has no required fields,
        // so every instance passes.
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        // Only the repeated list needs freezing; the other fields are replaced as whole references
        // rather than changed in place.
        case MAKE_IMMUTABLE: { backendErrors_.makeImmutable(); return null; }
        case NEW_BUILDER: return new Builder();
        // Used by both merging and comparison, and the visitor passed in decides which. When
        // merging, visitMessage merges the other message into this one if both are set, and
        // otherwise keeps whichever is set. visitList appends the other list's entries.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          UserCalorieConsumingActivitiesResponse other = (UserCalorieConsumingActivitiesResponse) arg1;
          data_ = visitor.visitMessage(data_, other.data_);
          errorInfo_ = visitor.visitMessage(errorInfo_, other.errorInfo_);
          backendErrors_ = visitor.visitList(backendErrors_, other.backendErrors_);
          return this;
        }
        // Reads fields in any order and any number of times until the input ends. arg0 must be the
        // stream and arg1 the extension registry.
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry = (com.google.protobuf.ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              // readTag returns 0 once the input is exhausted, which is the normal way out of the
              // loop.
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                // A repeated field-1 entry is merged into the data already read rather than
                // replacing it. Two entries holding 2 and 3 activities yield one data message with
                // 5, because the activity lists concatenate.
                case 10: { UserCalorieConsumingActivities.Builder subBuilder = data_ != null ? data_.toBuilder() : null; data_ = input.readMessage(UserCalorieConsumingActivities.parser(), extensionRegistry); if (subBuilder != null) { subBuilder.mergeFrom(data_); data_ = subBuilder.buildPartial(); } break; }
                // Tag 18 is field 2 with wire type 2; a second ErrorInfo is merged into the first
                // in the same way.
                case 18: { jp.co.lanvonor.proto.ErrorInfo.Builder subBuilder = errorInfo_ != null ? errorInfo_.toBuilder() : null; errorInfo_ = input.readMessage(jp.co.lanvonor.proto.ErrorInfo.parser(), extensionRegistry); if (subBuilder != null) { subBuilder.mergeFrom(errorInfo_); errorInfo_ = subBuilder.buildPartial(); } break; }
                // Tag 26 is field 3 with wire type 2. Each occurrence appends one BackendError,
                // first copying the list if it is still the shared empty one.
                case 26: { if (!backendErrors_.isModifiable()) { backendErrors_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(backendErrors_); } backendErrors_.add(input.readMessage(jp.co.lanvonor.proto.BackendError.parser(), extensionRegistry)); break; }
                // Unknown tags are skipped, so extra fields from a sender do not stop the read.
                // skipField returns false for an end-group tag, which also ends the loop.
                default: { if (!input.skipField(tag)) { done = true; } break; }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // dynamicMethod cannot throw checked exceptions, so the parse error travels inside a
            // RuntimeException, with this partly filled instance attached as the unfinished
            // message.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            // Any other I/O failure is first turned into an InvalidProtocolBufferException, so the
            // wrapped cause always has that type and also carries the partial message.
            throw new RuntimeException(new com.google.protobuf.InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // A finished stream merge has no return of its own and falls through to here, so it
        // returns DEFAULT_INSTANCE. The parsed values live in this instance, not in the returned
        // object.
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: {
          // Double-checked creation makes the parser once per class on first request; the volatile
          // field lets other threads see the finished object.
          if (PARSER == null) { synchronized (UserCalorieConsumingActivitiesResponse.class) { if (PARSER == null) { PARSER = new DefaultInstanceBasedParser<UserCalorieConsumingActivitiesResponse>(DEFAULT_INSTANCE); } } }
          return PARSER;
        }
      }
      // Reached for any operation the switch does not list.
      throw new UnsupportedOperationException();
    }
    /**
     * Created and frozen in the static initializer before any caller can reach it. Every getter
     * that reports an absent field hands out this shared object, so it must never be changed.
     */
    private static final UserCalorieConsumingActivitiesResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new UserCalorieConsumingActivitiesResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static UserCalorieConsumingActivitiesResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile com.google.protobuf.Parser<UserCalorieConsumingActivitiesResponse> PARSER;
    /**
     * Goes through getParserForType, which ends in the GET_PARSER case above.
     */
    public static com.google.protobuf.Parser<UserCalorieConsumingActivitiesResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }
  /**
   * Response envelope for a single activity. It has the same three fields and tags as the list
   * response, except that field 1 holds one UserCalorieConsumingActivity, and the tag-10 parse
   * branch reads that type.
   */
  public static final class UserCalorieConsumingActivityResponse extends
      com.google.protobuf.GeneratedMessageLite<UserCalorieConsumingActivityResponse, UserCalorieConsumingActivityResponse.Builder> {
    public static final int DATA_FIELD_NUMBER = 1;
    /**
     * Null means absent. getData then returns UserCalorieConsumingActivity's default, whose id and
     * calorie read as 0, so only hasData can tell.
     */
    private UserCalorieConsumingActivity data_;
    public boolean hasData() { return data_ != null; }
    public UserCalorieConsumingActivity getData() { return data_ == null ? UserCalorieConsumingActivity.getDefaultInstance() : data_; }
    /**
     * Null is rejected, so a non-null data_ always holds a real activity.
     */
    private void setData(UserCalorieConsumingActivity value) { if (value == null) { throw new NullPointerException(); } data_ = value; }
    public static final int ERROR_INFO_FIELD_NUMBER = 2;
    /**
     * An absent ErrorInfo stays null here; getErrorInfo covers the null with ErrorInfo's default.
     */
    private jp.co.lanvonor.proto.ErrorInfo errorInfo_;
    public boolean hasErrorInfo() { return errorInfo_ != null; }
    public jp.co.lanvonor.proto.ErrorInfo getErrorInfo() { return errorInfo_ == null ? jp.co.lanvonor.proto.ErrorInfo.getDefaultInstance() : errorInfo_; }
    private void setErrorInfo(jp.co.lanvonor.proto.ErrorInfo value) { if (value == null) { throw new NullPointerException(); } errorInfo_ = value; }
    public static final int BACKEND_ERRORS_FIELD_NUMBER = 3;
    /**
     * Begins as the shared, unchangeable empty list and is copied on the first add.
     */
    private com.google.protobuf.Internal.ProtobufList<jp.co.lanvonor.proto.BackendError> backendErrors_;
    public java.util.List<jp.co.lanvonor.proto.BackendError> getBackendErrorsList() { return backendErrors_; }
    public int getBackendErrorsCount() { return backendErrors_.size(); }
    public jp.co.lanvonor.proto.BackendError getBackendErrors(int index) { return backendErrors_.get(index); }
    /**
     * Without this guard, the first add to the shared empty list or to a frozen list would throw.
     */
    private void ensureBackendErrorsIsMutable() { if (!backendErrors_.isModifiable()) { backendErrors_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(backendErrors_); } }
    private void addBackendErrors(jp.co.lanvonor.proto.BackendError value) { if (value == null) { throw new NullPointerException(); } ensureBackendErrorsIsMutable(); backendErrors_.add(value); }
    private void addAllBackendErrors(java.lang.Iterable<? extends jp.co.lanvonor.proto.BackendError> values) { ensureBackendErrorsIsMutable(); com.google.protobuf.AbstractMessageLite.addAll(values, backendErrors_); }
    /**
     * The list is never null; the two message fields begin null, meaning absent.
     */
    private UserCalorieConsumingActivityResponse() { backendErrors_ = emptyProtobufList(); }
    /**
     * Writes only what is present, in field order. A response carrying only backend errors writes
     * just field-3 entries.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
      if (data_ != null) { output.writeMessage(1, getData()); }
      if (errorInfo_ != null) { output.writeMessage(2, getErrorInfo()); }
      for (int i = 0; i < backendErrors_.size(); i++) { output.writeMessage(3, backendErrors_.get(i)); }
    }
    /**
     * Uses the same caching as the list response, where -1 means not computed.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      // An activity that serializes to 20 bytes adds 1 tag byte + 1 length byte + 20 = 22.
      if (data_ != null) { size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, getData()); }
      if (errorInfo_ != null) { size += com.google.protobuf.CodedOutputStream.computeMessageSize(2, getErrorInfo()); }
      for (int i = 0; i < backendErrors_.size(); i++) { size += com.google.protobuf.CodedOutputStream.computeMessageSize(3, backendErrors_.get(i)); }
      memoizedSerializedSize = size;
      return size;
    }
    /**
     * Malformed bytes raise InvalidProtocolBufferException; the library fills a fresh instance
     * through dynamicMethod.
     */
    public static UserCalorieConsumingActivityResponse parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static UserCalorieConsumingActivityResponse parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static UserCalorieConsumingActivityResponse parseFrom(java.io.InputStream input) throws java.io.IOException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static Builder newBuilder(UserCalorieConsumingActivityResponse prototype) { return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype); }
    /**
     * Every setter copies the working instance before changing it, so earlier build() results stay
     * as they were.
     */
    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<UserCalorieConsumingActivityResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public UserCalorieConsumingActivity getData() { return instance.getData(); }
      public Builder setData(UserCalorieConsumingActivity value) { copyOnWrite(); instance.setData(value); return this; }
      /**
       * Builds the activity immediately; later edits to builderForValue are not seen here.
       */
      public Builder setData(UserCalorieConsumingActivity.Builder builderForValue) { copyOnWrite(); instance.setData(builderForValue.build()); return this; }
      public jp.co.lanvonor.proto.ErrorInfo getErrorInfo() { return instance.getErrorInfo(); }
      public Builder setErrorInfo(jp.co.lanvonor.proto.ErrorInfo value) { copyOnWrite(); instance.setErrorInfo(value); return this; }
      public Builder setErrorInfo(jp.co.lanvonor.proto.ErrorInfo.Builder builderForValue) { copyOnWrite(); instance.setErrorInfo(builderForValue.build()); return this; }
      /**
       * The read-only view forces list changes through addBackendErrors, which copies first.
       */
      public java.util.List<jp.co.lanvonor.proto.BackendError> getBackendErrorsList() { return java.util.Collections.unmodifiableList(instance.getBackendErrorsList()); }
      public int getBackendErrorsCount() { return instance.getBackendErrorsCount(); }
      public Builder addBackendErrors(jp.co.lanvonor.proto.BackendError value) { copyOnWrite(); instance.addBackendErrors(value); return this; }
      public Builder addBackendErrors(jp.co.lanvonor.proto.BackendError.Builder builderForValue) { copyOnWrite(); instance.addBackendErrors(builderForValue.build()); return this; }
      public Builder addAllBackendErrors(java.lang.Iterable<? extends jp.co.lanvonor.proto.BackendError> values) { copyOnWrite(); instance.addAllBackendErrors(values); return this; }
    }
    /**
     * Same lifecycle hook as in the list response, for this type.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new UserCalorieConsumingActivityResponse();
        // No required fields, so the non-null answer marks every instance as initialized.
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: { backendErrors_.makeImmutable(); return null; }
        case NEW_BUILDER: return new Builder();
        // When merging, a set data or errorInfo in other is merged into this one's, and backend
        // errors are appended.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          UserCalorieConsumingActivityResponse other = (UserCalorieConsumingActivityResponse) arg1;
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
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                // Tag 10 reads an activity. If one was already read, the later one is merged into
                // it: nonzero scalars from the later entry win, and excludable calories
                // concatenate.
                case 10: { UserCalorieConsumingActivity.Builder subBuilder = data_ != null ? data_.toBuilder() : null; data_ = input.readMessage(UserCalorieConsumingActivity.parser(), extensionRegistry); if (subBuilder != null) { subBuilder.mergeFrom(data_); data_ = subBuilder.buildPartial(); } break; }
                case 18: { jp.co.lanvonor.proto.ErrorInfo.Builder subBuilder = errorInfo_ != null ? errorInfo_.toBuilder() : null; errorInfo_ = input.readMessage(jp.co.lanvonor.proto.ErrorInfo.parser(), extensionRegistry); if (subBuilder != null) { subBuilder.mergeFrom(errorInfo_); errorInfo_ = subBuilder.buildPartial(); } break; }
                // Tag 26 appends one BackendError per occurrence, keeping stream order.
                case 26: { if (!backendErrors_.isModifiable()) { backendErrors_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(backendErrors_); } backendErrors_.add(input.readMessage(jp.co.lanvonor.proto.BackendError.parser(), extensionRegistry)); break; }
                // Skips fields this type does not know and stops on an end-group tag.
                default: { if (!input.skipField(tag)) { done = true; } break; }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Wrapped because dynamicMethod has no checked exceptions; the partial instance rides
            // along.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(new com.google.protobuf.InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // A completed stream merge falls through here and returns the default instance; the
        // results sit in this instance.
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: {
          // The parser is created once, under the class lock, and published through the volatile
          // field.
          if (PARSER == null) { synchronized (UserCalorieConsumingActivityResponse.class) { if (PARSER == null) { PARSER = new DefaultInstanceBasedParser<UserCalorieConsumingActivityResponse>(DEFAULT_INSTANCE); } } }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    /**
     * Frozen at class load and shared by every getter that reports an absent field.
     */
    private static final UserCalorieConsumingActivityResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new UserCalorieConsumingActivityResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static UserCalorieConsumingActivityResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile com.google.protobuf.Parser<UserCalorieConsumingActivityResponse> PARSER;
    public static com.google.protobuf.Parser<UserCalorieConsumingActivityResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }
  /**
   * A single repeated field of activities kept in list order. An empty list serializes to zero
   * bytes, the same as the default instance.
   */
  public static final class UserCalorieConsumingActivities extends
      com.google.protobuf.GeneratedMessageLite<UserCalorieConsumingActivities, UserCalorieConsumingActivities.Builder> {
    public static final int DATA_FIELD_NUMBER = 1;
    /**
     * Starts as the shared empty list and becomes a mutable copy on the first add.
     */
    private com.google.protobuf.Internal.ProtobufList<UserCalorieConsumingActivity> data_;
    public java.util.List<UserCalorieConsumingActivity> getDataList() { return data_; }
    public int getDataCount() { return data_.size(); }
    /**
     * Valid indexes run from 0 to getDataCount() minus one.
     */
    public UserCalorieConsumingActivity getData(int index) { return data_.get(index); }
    /**
     * Copy-on-write guard; adding to the shared or frozen list directly would throw.
     */
    private void ensureDataIsMutable() { if (!data_.isModifiable()) { data_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(data_); } }
    private void addData(UserCalorieConsumingActivity value) { if (value == null) { throw new NullPointerException(); } ensureDataIsMutable(); data_.add(value); }
    private void addAllData(java.lang.Iterable<? extends UserCalorieConsumingActivity> values) { ensureDataIsMutable(); com.google.protobuf.AbstractMessageLite.addAll(values, data_); }
    /**
     * The list starts empty, never null, so getDataCount() returns 0 on a fresh instance.
     */
    private UserCalorieConsumingActivities() { data_ = emptyProtobufList(); }
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
      // Entries are written in list order, each as its own field-1 entry, so parsing rebuilds the
      // same order.
      for (int i = 0; i < data_.size(); i++) { output.writeMessage(1, data_.get(i)); }
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      // The sum of each entry's tag, length and bytes; three activities of 10 bytes each give 3 ×
      // 12 = 36.
      for (int i = 0; i < data_.size(); i++) { size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, data_.get(i)); }
      memoizedSerializedSize = size;
      return size;
    }
    public static UserCalorieConsumingActivities parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static UserCalorieConsumingActivities parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static UserCalorieConsumingActivities parseFrom(java.io.InputStream input) throws java.io.IOException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    /**
     * Merging into an empty builder copies every entry of prototype in order.
     */
    public static Builder newBuilder(UserCalorieConsumingActivities prototype) { return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype); }
    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<UserCalorieConsumingActivities, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      /**
       * Read-only view; additions must go through addData so the working instance is copied first.
       */
      public java.util.List<UserCalorieConsumingActivity> getDataList() { return java.util.Collections.unmodifiableList(instance.getDataList()); }
      public int getDataCount() { return instance.getDataCount(); }
      public Builder addData(UserCalorieConsumingActivity value) { copyOnWrite(); instance.addData(value); return this; }
      public Builder addData(UserCalorieConsumingActivity.Builder builderForValue) { copyOnWrite(); instance.addData(builderForValue.build()); return this; }
      /**
       * Appends in iteration order after the builder has copied its instance.
       */
      public Builder addAllData(java.lang.Iterable<? extends UserCalorieConsumingActivity> values) { copyOnWrite(); instance.addAllData(values); return this; }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new UserCalorieConsumingActivities();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        // Freezes the list, so later adds on this instance go through a copy.
        case MAKE_IMMUTABLE: { data_.makeImmutable(); return null; }
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          UserCalorieConsumingActivities other = (UserCalorieConsumingActivities) arg1;
          // When merging, other's entries are appended after this one's, so 2 and 3 entries give
          // 5. When comparing, the lists are compared entry by entry.
          data_ = visitor.visitList(data_, other.data_);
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
                // Tag 10 is field 1 with wire type 2. Each occurrence appends one activity, so
                // stream order becomes list order.
                case 10: { if (!data_.isModifiable()) { data_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(data_); } data_.add(input.readMessage(UserCalorieConsumingActivity.parser(), extensionRegistry)); break; }
                // Unknown tags are skipped; an end-group tag stops the read.
                default: { if (!input.skipField(tag)) { done = true; } break; }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // The partial list read so far travels with the wrapped exception.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(new com.google.protobuf.InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // Stream merging falls through to this return; the parsed list lives in this instance.
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: {
          // Lazily created once per class.
          if (PARSER == null) { synchronized (UserCalorieConsumingActivities.class) { if (PARSER == null) { PARSER = new DefaultInstanceBasedParser<UserCalorieConsumingActivities>(DEFAULT_INSTANCE); } } }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    /**
     * The shared, frozen empty list holder that getData returns on responses with no data.
     */
    private static final UserCalorieConsumingActivities DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new UserCalorieConsumingActivities(); DEFAULT_INSTANCE.makeImmutable(); }
    public static UserCalorieConsumingActivities getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile com.google.protobuf.Parser<UserCalorieConsumingActivities> PARSER;
    public static com.google.protobuf.Parser<UserCalorieConsumingActivities> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }
  /**
   * One recorded entry with an id (int64, field 1), a date (2), calories (int32, 3), an amount
   * (4), repeated excludable calories (5) and the activity it refers to (6). Scalars treat 0 as
   * unset: a zero is never written and reads back as 0, so an id or calorie of 0 cannot be told
   * from a missing one.
   */
  public static final class UserCalorieConsumingActivity extends
      com.google.protobuf.GeneratedMessageLite<UserCalorieConsumingActivity, UserCalorieConsumingActivity.Builder> {
    public static final int ID_FIELD_NUMBER = 1;
    /**
     * Encoded as an int64 varint; 0 is both the starting value and the value meaning absent.
     */
    private long id_;
    public long getId() { return id_; }
    private void setId(long value) { id_ = value; }
    public static final int DATE_FIELD_NUMBER = 2;
    /**
     * Null means absent; getDate then returns YearMonthDay's default instance.
     */
    private jp.co.lanvonor.proto.YearMonthDay date_;
    public boolean hasDate() { return date_ != null; }
    public jp.co.lanvonor.proto.YearMonthDay getDate() { return date_ == null ? jp.co.lanvonor.proto.YearMonthDay.getDefaultInstance() : date_; }
    private void setDate(jp.co.lanvonor.proto.YearMonthDay value) { if (value == null) { throw new NullPointerException(); } date_ = value; }
    public static final int CALORIE_FIELD_NUMBER = 3;
    /**
     * Encoded as an int32 varint. A negative value is sign-extended to ten varint bytes.
     */
    private int calorie_;
    public int getCalorie() { return calorie_; }
    private void setCalorie(int value) { calorie_ = value; }
    public static final int AMOUNT_FIELD_NUMBER = 4;
    /**
     * Null means absent; getAmount returns Amount's default, whose getDataCase is DATA_NOT_SET.
     */
    private Amount amount_;
    public boolean hasAmount() { return amount_ != null; }
    public Amount getAmount() { return amount_ == null ? Amount.getDefaultInstance() : amount_; }
    private void setAmount(Amount value) { if (value == null) { throw new NullPointerException(); } amount_ = value; }
    public static final int EXCLUDABLE_CALORIES_FIELD_NUMBER = 5;
    /**
     * Starts as the shared empty list and is copied on the first add.
     */
    private com.google.protobuf.Internal.ProtobufList<ExcludableCalorie> excludableCalories_;
    public java.util.List<ExcludableCalorie> getExcludableCaloriesList() { return excludableCalories_; }
    public int getExcludableCaloriesCount() { return excludableCalories_.size(); }
    public ExcludableCalorie getExcludableCalories(int index) { return excludableCalories_.get(index); }
    /**
     * Copy-on-write guard for the excludable list, as for the other repeated fields.
     */
    private void ensureExcludableCaloriesIsMutable() { if (!excludableCalories_.isModifiable()) { excludableCalories_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(excludableCalories_); } }
    private void addExcludableCalories(ExcludableCalorie value) { if (value == null) { throw new NullPointerException(); } ensureExcludableCaloriesIsMutable(); excludableCalories_.add(value); }
    private void addAllExcludableCalories(java.lang.Iterable<? extends ExcludableCalorie> values) { ensureExcludableCaloriesIsMutable(); com.google.protobuf.AbstractMessageLite.addAll(values, excludableCalories_); }
    public static final int CALORIE_CONSUMING_ACTIVITY_FIELD_NUMBER = 6;
    /**
     * Null means absent; getCalorieConsumingActivity then returns that type's default instance.
     */
    private jp.co.lanvonor.proto.record.calorie_consuming_activity.CalorieConsumingActivityProto.CalorieConsumingActivity calorieConsumingActivity_;
    public boolean hasCalorieConsumingActivity() { return calorieConsumingActivity_ != null; }
    public jp.co.lanvonor.proto.record.calorie_consuming_activity.CalorieConsumingActivityProto.CalorieConsumingActivity getCalorieConsumingActivity() { return calorieConsumingActivity_ == null ? jp.co.lanvonor.proto.record.calorie_consuming_activity.CalorieConsumingActivityProto.CalorieConsumingActivity.getDefaultInstance() : calorieConsumingActivity_; }
    private void setCalorieConsumingActivity(jp.co.lanvonor.proto.record.calorie_consuming_activity.CalorieConsumingActivityProto.CalorieConsumingActivity value) { if (value == null) { throw new NullPointerException(); } calorieConsumingActivity_ = value; }
    /**
     * Only the list needs a starting value; the message fields begin null, and the scalars begin
     * 0.
     */
    private UserCalorieConsumingActivity() { excludableCalories_ = emptyProtobufList(); }
    /**
     * Writes in field-number order from 1 to 6. The excludable entries sit between amount and the
     * referenced activity, matching their field numbers.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
      // An id of 0 is left out of the output, which is why it reads back the same as no id.
      if (id_ != 0L) { output.writeInt64(1, id_); }
      if (date_ != null) { output.writeMessage(2, getDate()); }
      // A calorie of 0 is skipped the same way.
      if (calorie_ != 0) { output.writeInt32(3, calorie_); }
      if (amount_ != null) { output.writeMessage(4, getAmount()); }
      for (int i = 0; i < excludableCalories_.size(); i++) { output.writeMessage(5, excludableCalories_.get(i)); }
      if (calorieConsumingActivity_ != null) { output.writeMessage(6, getCalorieConsumingActivity()); }
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      // The tag byte plus the varint length: an id of 300 takes 1 + 2 = 3 bytes.
      if (id_ != 0L) { size += com.google.protobuf.CodedOutputStream.computeInt64Size(1, id_); }
      if (date_ != null) { size += com.google.protobuf.CodedOutputStream.computeMessageSize(2, getDate()); }
      // A calorie of 250 takes 1 + 2 = 3 bytes; -1 takes 1 + 10 = 11, because negative int32
      // values are encoded as ten bytes.
      if (calorie_ != 0) { size += com.google.protobuf.CodedOutputStream.computeInt32Size(3, calorie_); }
      if (amount_ != null) { size += com.google.protobuf.CodedOutputStream.computeMessageSize(4, getAmount()); }
      // Each excludable entry is counted with its own tag and length, as writeTo emits them.
      for (int i = 0; i < excludableCalories_.size(); i++) { size += com.google.protobuf.CodedOutputStream.computeMessageSize(5, excludableCalories_.get(i)); }
      if (calorieConsumingActivity_ != null) { size += com.google.protobuf.CodedOutputStream.computeMessageSize(6, getCalorieConsumingActivity()); }
      memoizedSerializedSize = size;
      return size;
    }
    public static UserCalorieConsumingActivity parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static UserCalorieConsumingActivity parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static UserCalorieConsumingActivity parseFrom(java.io.InputStream input) throws java.io.IOException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input); }
    /**
     * A fresh builder starts from the default instance: id and calorie are 0, and every message
     * field is absent.
     */
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static Builder newBuilder(UserCalorieConsumingActivity prototype) { return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype); }
    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<UserCalorieConsumingActivity, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public long getId() { return instance.getId(); }
      /**
       * Accepts any long without a check; 0 is not written out afterwards.
       */
      public Builder setId(long value) { copyOnWrite(); instance.setId(value); return this; }
      public jp.co.lanvonor.proto.YearMonthDay getDate() { return instance.getDate(); }
      public Builder setDate(jp.co.lanvonor.proto.YearMonthDay value) { copyOnWrite(); instance.setDate(value); return this; }
      /**
       * The date builder is built immediately, so later edits to it are ignored.
       */
      public Builder setDate(jp.co.lanvonor.proto.YearMonthDay.Builder builderForValue) { copyOnWrite(); instance.setDate(builderForValue.build()); return this; }
      public int getCalorie() { return instance.getCalorie(); }
      /**
       * Accepts any int, including negatives; 0 makes the field disappear from the output.
       */
      public Builder setCalorie(int value) { copyOnWrite(); instance.setCalorie(value); return this; }
      public Amount getAmount() { return instance.getAmount(); }
      public Builder setAmount(Amount value) { copyOnWrite(); instance.setAmount(value); return this; }
      public Builder setAmount(Amount.Builder builderForValue) { copyOnWrite(); instance.setAmount(builderForValue.build()); return this; }
      /**
       * Read-only view; use the add methods so the working instance is copied first.
       */
      public java.util.List<ExcludableCalorie> getExcludableCaloriesList() { return java.util.Collections.unmodifiableList(instance.getExcludableCaloriesList()); }
      public int getExcludableCaloriesCount() { return instance.getExcludableCaloriesCount(); }
      public Builder addExcludableCalories(ExcludableCalorie value) { copyOnWrite(); instance.addExcludableCalories(value); return this; }
      public Builder addExcludableCalories(ExcludableCalorie.Builder builderForValue) { copyOnWrite(); instance.addExcludableCalories(builderForValue.build()); return this; }
      public Builder addAllExcludableCalories(java.lang.Iterable<? extends ExcludableCalorie> values) { copyOnWrite(); instance.addAllExcludableCalories(values); return this; }
      public jp.co.lanvonor.proto.record.calorie_consuming_activity.CalorieConsumingActivityProto.CalorieConsumingActivity getCalorieConsumingActivity() { return instance.getCalorieConsumingActivity(); }
      public Builder setCalorieConsumingActivity(jp.co.lanvonor.proto.record.calorie_consuming_activity.CalorieConsumingActivityProto.CalorieConsumingActivity value) { copyOnWrite(); instance.setCalorieConsumingActivity(value); return this; }
      /**
       * Builds the referenced activity immediately, detaching it from builderForValue.
       */
      public Builder setCalorieConsumingActivity(jp.co.lanvonor.proto.record.calorie_consuming_activity.CalorieConsumingActivityProto.CalorieConsumingActivity.Builder builderForValue) { copyOnWrite(); instance.setCalorieConsumingActivity(builderForValue.build()); return this; }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new UserCalorieConsumingActivity();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        // Only the excludable list needs freezing; the other fields are primitives or whole
        // references.
        case MAKE_IMMUTABLE: { excludableCalories_.makeImmutable(); return null; }
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          UserCalorieConsumingActivity other = (UserCalorieConsumingActivity) arg1;
          // The has-flags passed to visitLong are nonzero tests, so a merge takes other's id only
          // when it is nonzero: this 7 with other 0 stays 7, and this 7 with other 9 becomes 9.
          id_ = visitor.visitLong(id_ != 0L, id_, other.id_ != 0L, other.id_);
          date_ = visitor.visitMessage(date_, other.date_);
          // Calories follow the same rule: 120 merged with 0 stays 120.
          calorie_ = visitor.visitInt(calorie_ != 0, calorie_, other.calorie_ != 0, other.calorie_);
          amount_ = visitor.visitMessage(amount_, other.amount_);
          // Merging appends other's excludable entries after this one's.
          excludableCalories_ = visitor.visitList(excludableCalories_, other.excludableCalories_);
          calorieConsumingActivity_ = visitor.visitMessage(calorieConsumingActivity_, other.calorieConsumingActivity_);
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
                // Tag 8 is field 1 with wire type 0, a varint. A repeated id simply overwrites, so
                // the last one read wins.
                case 8: { id_ = input.readInt64(); break; }
                // Tag 18 is field 2 with wire type 2; a second date is merged into the first.
                case 18: { jp.co.lanvonor.proto.YearMonthDay.Builder subBuilder = date_ != null ? date_.toBuilder() : null; date_ = input.readMessage(jp.co.lanvonor.proto.YearMonthDay.parser(), extensionRegistry); if (subBuilder != null) { subBuilder.mergeFrom(date_); date_ = subBuilder.buildPartial(); } break; }
                // Tag 24 is field 3 with wire type 0; as with id, the last value read wins.
                case 24: { calorie_ = input.readInt32(); break; }
                // Tag 34 is field 4 with wire type 2; a second amount is merged into the first.
                case 34: { Amount.Builder subBuilder = amount_ != null ? amount_.toBuilder() : null; amount_ = input.readMessage(Amount.parser(), extensionRegistry); if (subBuilder != null) { subBuilder.mergeFrom(amount_); amount_ = subBuilder.buildPartial(); } break; }
                // Tag 42 is field 5 with wire type 2; each occurrence appends one
                // ExcludableCalorie.
                case 42: { if (!excludableCalories_.isModifiable()) { excludableCalories_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(excludableCalories_); } excludableCalories_.add(input.readMessage(ExcludableCalorie.parser(), extensionRegistry)); break; }
                // Tag 50 is field 6 with wire type 2; a second referenced activity is merged into
                // the first.
                case 50: { jp.co.lanvonor.proto.record.calorie_consuming_activity.CalorieConsumingActivityProto.CalorieConsumingActivity.Builder subBuilder = calorieConsumingActivity_ != null ? calorieConsumingActivity_.toBuilder() : null; calorieConsumingActivity_ = input.readMessage(jp.co.lanvonor.proto.record.calorie_consuming_activity.CalorieConsumingActivityProto.CalorieConsumingActivity.parser(), extensionRegistry); if (subBuilder != null) { subBuilder.mergeFrom(calorieConsumingActivity_); calorieConsumingActivity_ = subBuilder.buildPartial(); } break; }
                // Unknown fields are skipped; an end-group tag ends the loop.
                default: { if (!input.skipField(tag)) { done = true; } break; }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Checked parse errors leave as a RuntimeException carrying this partial activity.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(new com.google.protobuf.InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // The stream merge falls through and returns the default instance; the data is in this.
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: {
          // Created on first request, once per class.
          if (PARSER == null) { synchronized (UserCalorieConsumingActivity.class) { if (PARSER == null) { PARSER = new DefaultInstanceBasedParser<UserCalorieConsumingActivity>(DEFAULT_INSTANCE); } } }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    /**
     * Shared frozen default that the response getters return when no activity is present.
     */
    private static final UserCalorieConsumingActivity DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new UserCalorieConsumingActivity(); DEFAULT_INSTANCE.makeImmutable(); }
    public static UserCalorieConsumingActivity getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile com.google.protobuf.Parser<UserCalorieConsumingActivity> PARSER;
    public static com.google.protobuf.Parser<UserCalorieConsumingActivity> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }
  /**
   * A one-of holder whose only choice is a SecondAmount at field 1. dataCase_ records what data_
   * holds, 0 for nothing and 1 for SecondAmount, and every read of data_ checks it first.
   */
  public static final class Amount extends
      com.google.protobuf.GeneratedMessageLite<Amount, Amount.Builder> {
    /**
     * Starts at 0, so a new Amount holds nothing and writes nothing.
     */
    private int dataCase_ = 0;
    /**
     * Maps the numbers stored in dataCase_ to names for callers.
     */
    public enum DataCase {
      SECOND_AMOUNT(1),
      DATA_NOT_SET(0);
      private final int value;
      private DataCase(int value) { this.value = value; }
      /**
       * Returns null for any number other than 0 and 1. This class stores only those two, so
       * getDataCase never returns null for its own state.
       */
      public static DataCase forNumber(int value) {
        switch (value) {
          case 1: return SECOND_AMOUNT;
          case 0: return DATA_NOT_SET;
          default: return null;
        }
      }
    }
    /**
     * Converts the stored number on each call; an Amount that was never set gives DATA_NOT_SET.
     */
    public DataCase getDataCase() { return DataCase.forNumber(dataCase_); }
    public static final int SECOND_AMOUNT_FIELD_NUMBER = 1;
    public boolean hasSecondAmount() { return dataCase_ == 1; }
    /**
     * The cast is guarded by the case check. When nothing is set, the call returns SecondAmount's
     * default, whose value reads 0, so hasSecondAmount is needed to tell.
     */
    public SecondAmount getSecondAmount() { if (dataCase_ == 1) { return (SecondAmount) data_; } return SecondAmount.getDefaultInstance(); }
    /**
     * Sets the value and the case together. They must change as a pair, or the case check on read
     * would cast the wrong object.
     */
    private void setSecondAmount(SecondAmount value) { if (value == null) { throw new NullPointerException(); } data_ = value; dataCase_ = 1; }
    /**
     * Typed as Object so it can hold whichever one-of member is set; here that is only
     * SecondAmount.
     */
    private java.lang.Object data_;
    private Amount() {  }
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
      // Written whenever the case is 1. Even a SecondAmount with value 0 goes out as a tag and a
      // zero length (2 bytes), so a set-but-zero amount survives a round trip, unlike a plain zero
      // int.
      if (dataCase_ == 1) { output.writeMessage(1, (SecondAmount) data_); }
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      // A SecondAmount of 90 is 2 bytes inside, so the Amount adds 1 + 1 + 2 = 4. With value 0 it
      // adds 1 + 1 + 0 = 2.
      if (dataCase_ == 1) { size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, (SecondAmount) data_); }
      memoizedSerializedSize = size;
      return size;
    }
    public static Amount parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static Amount parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static Amount parseFrom(java.io.InputStream input) throws java.io.IOException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    /**
     * Merging prototype into an empty builder copies its choice and case.
     */
    public static Builder newBuilder(Amount prototype) { return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype); }
    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<Amount, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public SecondAmount getSecondAmount() { return instance.getSecondAmount(); }
      public Builder setSecondAmount(SecondAmount value) { copyOnWrite(); instance.setSecondAmount(value); return this; }
      /**
       * The SecondAmount builder is built immediately, and the case becomes 1.
       */
      public Builder setSecondAmount(SecondAmount.Builder builderForValue) { copyOnWrite(); instance.setSecondAmount(builderForValue.build()); return this; }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new Amount();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        // Nothing to freeze: the type has no repeated fields.
        case MAKE_IMMUTABLE: {  return null; }
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Amount other = (Amount) arg1;
          // The switch runs on other's case, not on this one's.
          switch (other.getDataCase()) {
            // If this also holds a SecondAmount, the visitor merges the two; otherwise it takes
            // other's.
            case SECOND_AMOUNT: { data_ = visitor.visitOneofMessage(dataCase_ == 1, data_, other.data_); break; }
            // Lets a comparison notice that this holds a value while other does not; a merge
            // leaves this unchanged.
            case DATA_NOT_SET: { visitor.visitOneofNotSet(dataCase_ != 0); break; }
          }
          // The visitor hands back only data_, so the case is copied here. The identity test
          // restricts this to the merge visitor, so comparisons never alter the case, and an unset
          // other leaves this as it was.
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
                // Tag 10 is field 1 with wire type 2. If a SecondAmount is already held, the new
                // one is merged into it; the case is set to 1 once data_ holds the result.
                case 10: { SecondAmount.Builder subBuilder = dataCase_ == 1 ? ((SecondAmount) data_).toBuilder() : null; data_ = input.readMessage(SecondAmount.parser(), extensionRegistry); if (subBuilder != null) { subBuilder.mergeFrom((SecondAmount) data_); data_ = subBuilder.buildPartial(); } dataCase_ = 1; break; }
                // Unknown fields are skipped; an end-group tag stops the read.
                default: { if (!input.skipField(tag)) { done = true; } break; }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // The partly read Amount rides along with the wrapped exception.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(new com.google.protobuf.InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // The stream merge falls through to this return; the parsed choice is in this instance.
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: {
          // Built once per class on first request.
          if (PARSER == null) { synchronized (Amount.class) { if (PARSER == null) { PARSER = new DefaultInstanceBasedParser<Amount>(DEFAULT_INSTANCE); } } }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    /**
     * Shared frozen default, with dataCase_ 0, returned when an activity has no amount.
     */
    private static final Amount DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new Amount(); DEFAULT_INSTANCE.makeImmutable(); }
    public static Amount getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile com.google.protobuf.Parser<Amount> PARSER;
    public static com.google.protobuf.Parser<Amount> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }
  /**
   * Holds a single int32 value at field 1. A value of 0 is not written, so a SecondAmount of 0
   * serializes to nothing and reads back as 0.
   */
  public static final class SecondAmount extends
      com.google.protobuf.GeneratedMessageLite<SecondAmount, SecondAmount.Builder> {
    public static final int VALUE_FIELD_NUMBER = 1;
    /**
     * Encoded as an int32 varint; 0 is both the starting value and the value meaning absent.
     */
    private int value_;
    public int getValue() { return value_; }
    /**
     * Accepts any int; negatives cost ten varint bytes on the wire.
     */
    private void setValue(int value) { value_ = value; }
    private SecondAmount() {  }
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
      // A zero is skipped, so only nonzero values reach the output.
      if (value_ != 0) { output.writeInt32(1, value_); }
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      // A value of 90 takes 1 + 1 = 2 bytes, 200 takes 1 + 2 = 3, and -5 takes 1 + 10 = 11.
      if (value_ != 0) { size += com.google.protobuf.CodedOutputStream.computeInt32Size(1, value_); }
      memoizedSerializedSize = size;
      return size;
    }
    public static SecondAmount parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static SecondAmount parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static SecondAmount parseFrom(java.io.InputStream input) throws java.io.IOException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static Builder newBuilder(SecondAmount prototype) { return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype); }
    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<SecondAmount, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public int getValue() { return instance.getValue(); }
      /**
       * Copies the working instance before setting, so built SecondAmount objects keep their
       * value.
       */
      public Builder setValue(int value) { copyOnWrite(); instance.setValue(value); return this; }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new SecondAmount();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        // Nothing to freeze: the only field is a primitive.
        case MAKE_IMMUTABLE: {  return null; }
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          SecondAmount other = (SecondAmount) arg1;
          // A merge takes other's value only when it is nonzero: 30 merged with 0 stays 30.
          value_ = visitor.visitInt(value_ != 0, value_, other.value_ != 0, other.value_);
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
                // Tag 8 is field 1 with wire type 0; if the field repeats, the last value read
                // wins.
                case 8: { value_ = input.readInt32(); break; }
                // Unknown fields are skipped; an end-group tag ends the loop.
                default: { if (!input.skipField(tag)) { done = true; } break; }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // The partial value is attached to the wrapped exception.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(new com.google.protobuf.InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // The stream merge falls through to this return; the value lives in this instance.
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: {
          // Created lazily, once per class.
          if (PARSER == null) { synchronized (SecondAmount.class) { if (PARSER == null) { PARSER = new DefaultInstanceBasedParser<SecondAmount>(DEFAULT_INSTANCE); } } }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    /**
     * Shared frozen default with value 0.
     */
    private static final SecondAmount DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new SecondAmount(); DEFAULT_INSTANCE.makeImmutable(); }
    public static SecondAmount getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile com.google.protobuf.Parser<SecondAmount> PARSER;
    public static com.google.protobuf.Parser<SecondAmount> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }
  /**
   * Pairs a code string (field 1) with a calorie count (int32, field 2). An empty code and a zero
   * calorie are treated as unset and left out of the output.
   */
  public static final class ExcludableCalorie extends
      com.google.protobuf.GeneratedMessageLite<ExcludableCalorie, ExcludableCalorie.Builder> {
    public static final int CODE_FIELD_NUMBER = 1;
    /**
     * Never null: the constructor gives it a starting value and setCode rejects null.
     */
    private java.lang.String code_;
    public java.lang.String getCode() { return code_; }
    /**
     * Encodes code_ as UTF-8 on every call and returns a new ByteString each time.
     */
    public com.google.protobuf.ByteString getCodeBytes() { return com.google.protobuf.ByteString.copyFromUtf8(code_); }
    /**
     * Reachable only from the Builder; the null check keeps code_ non-null for isEmpty calls.
     */
    private void setCode(java.lang.String value) { if (value == null) { throw new NullPointerException(); } code_ = value; }
    public static final int CALORIE_FIELD_NUMBER = 2;
    private int calorie_;
    public int getCalorie() { return calorie_; }
    private void setCalorie(int value) { calorie_ = value; }
    /**
     * Starts empty, which is also the value writeTo leaves out.
     */
    private ExcludableCalorie() { code_ = ""; }
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
      // Only a non-empty code is written, so an empty code reads back unchanged.
      if (!code_.isEmpty()) { output.writeString(1, code_); }
      if (calorie_ != 0) { output.writeInt32(2, calorie_); }
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      // Counts the tag, the length and the UTF-8 byte count, not the character count. A
      // 3-character ASCII code adds 1 + 1 + 3 = 5; characters outside ASCII take more than one
      // byte each.
      if (!code_.isEmpty()) { size += com.google.protobuf.CodedOutputStream.computeStringSize(1, code_); }
      // A calorie of 0 adds nothing; 80 adds 1 + 1 = 2.
      if (calorie_ != 0) { size += com.google.protobuf.CodedOutputStream.computeInt32Size(2, calorie_); }
      memoizedSerializedSize = size;
      return size;
    }
    public static ExcludableCalorie parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static ExcludableCalorie parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static ExcludableCalorie parseFrom(java.io.InputStream input) throws java.io.IOException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static Builder newBuilder(ExcludableCalorie prototype) { return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype); }
    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<ExcludableCalorie, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public java.lang.String getCode() { return instance.getCode(); }
      /**
       * A null code is rejected with NullPointerException before any change is kept.
       */
      public Builder setCode(java.lang.String value) { copyOnWrite(); instance.setCode(value); return this; }
      public int getCalorie() { return instance.getCalorie(); }
      public Builder setCalorie(int value) { copyOnWrite(); instance.setCalorie(value); return this; }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new ExcludableCalorie();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        // Nothing to freeze: both fields are immutable values.
        case MAKE_IMMUTABLE: {  return null; }
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          ExcludableCalorie other = (ExcludableCalorie) arg1;
          // A merge takes other's code only when it is non-empty, and otherwise keeps this one's.
          code_ = visitor.visitString(!code_.isEmpty(), code_, !other.code_.isEmpty(), other.code_);
          // Calories merge by the same nonzero rule as the other int fields.
          calorie_ = visitor.visitInt(calorie_ != 0, calorie_, other.calorie_ != 0, other.calorie_);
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
                // Tag 10 is field 1 with wire type 2. readStringRequireUtf8 rejects bytes that are
                // not valid UTF-8 with InvalidProtocolBufferException, which ends the parse
                // through the handler below.
                case 10: { code_ = input.readStringRequireUtf8(); break; }
                // Tag 16 is field 2 with wire type 0; if the field repeats, the last value read
                // wins.
                case 16: { calorie_ = input.readInt32(); break; }
                // Unknown fields are skipped; an end-group tag stops the read.
                default: { if (!input.skipField(tag)) { done = true; } break; }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // The partly read entry travels with the wrapped exception.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(new com.google.protobuf.InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // The stream merge falls through to this return; the code and calorie are in this
        // instance.
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: {
          // Built once per class on first request and published through the volatile field.
          if (PARSER == null) { synchronized (ExcludableCalorie.class) { if (PARSER == null) { PARSER = new DefaultInstanceBasedParser<ExcludableCalorie>(DEFAULT_INSTANCE); } } }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    /**
     * Shared frozen default with the starting code and a calorie of 0.
     */
    private static final ExcludableCalorie DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new ExcludableCalorie(); DEFAULT_INSTANCE.makeImmutable(); }
    public static ExcludableCalorie getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile com.google.protobuf.Parser<ExcludableCalorie> PARSER;
    /**
     * Reaches the GET_PARSER case through getParserForType; the activity parser uses this parser
     * for each tag-42 entry.
     */
    public static com.google.protobuf.Parser<ExcludableCalorie> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }
}
