// Generated-lite style (protobuf-java 3.0.x runtime), written from the app's readers.
package jp.co.lanvonor.proto.record.calorie_consuming_activity;

/**
 * The user's favourite calorie-consuming activities and how many may be kept.
 */
public final class FavoriteCalorieConsumingActivityProto {
  /**
   * Private so the outer class is never instantiated; it only groups the four nested message types
   * below, which reference one another: the two response envelopes wrap either the list or a
   * single favourite, and the list holds single favourites.
   */
  private FavoriteCalorieConsumingActivityProto() {}
  /**
   * Reply envelope with three independent fields: field 1 holds the favourites list with its
   * maximum, field 2 an error description and field 3 any number of backend errors. Nothing here
   * makes them exclusive, so a reader should check hasData and hasErrorInfo rather than assume
   * that only one is present.
   */
  public static final class FavoriteCalorieConsumingActivitiesResponse extends
      com.google.protobuf.GeneratedMessageLite<FavoriteCalorieConsumingActivitiesResponse, FavoriteCalorieConsumingActivitiesResponse.Builder> {
    /**
     * Field numbers set the wire tags as (number << 3) | 2 for these length-delimited fields,
     * giving 10, 18 and 26. The parse switch in dynamicMethod matches those literal values, so
     * renumbering a field means changing both places.
     */
    public static final int DATA_FIELD_NUMBER = 1;
    /**
     * Null means the field was never set or parsed; hasData tests exactly this.
     */
    private FavoriteCalorieConsumingActivities data_;
    public boolean hasData() { return data_ != null; }
    /**
     * Never returns null: an unset field yields the shared default instance, so calls can be
     * chained safely, but an empty list and a missing one look alike here; use hasData to tell
     * them apart.
     */
    public FavoriteCalorieConsumingActivities getData() { return data_ == null ? FavoriteCalorieConsumingActivities.getDefaultInstance() : data_; }
    /**
     * Private and reachable only through the Builder, after copyOnWrite. Null is rejected, and
     * this class offers no way to clear the field once it is set.
     */
    private void setData(FavoriteCalorieConsumingActivities value) { if (value == null) { throw new NullPointerException(); } data_ = value; }
    public static final int ERROR_INFO_FIELD_NUMBER = 2;
    private jp.co.lanvonor.proto.ErrorInfo errorInfo_;
    public boolean hasErrorInfo() { return errorInfo_ != null; }
    public jp.co.lanvonor.proto.ErrorInfo getErrorInfo() { return errorInfo_ == null ? jp.co.lanvonor.proto.ErrorInfo.getDefaultInstance() : errorInfo_; }
    private void setErrorInfo(jp.co.lanvonor.proto.ErrorInfo value) { if (value == null) { throw new NullPointerException(); } errorInfo_ = value; }
    public static final int BACKEND_ERRORS_FIELD_NUMBER = 3;
    /**
     * Holds either the shared empty list from emptyProtobufList or a list of its own; either may
     * have been frozen by MAKE_IMMUTABLE, which is why every write goes through
     * ensureBackendErrorsIsMutable.
     */
    private com.google.protobuf.Internal.ProtobufList<jp.co.lanvonor.proto.BackendError> backendErrors_;
    /**
     * Hands out the field itself rather than a copy, so callers must treat the returned list as
     * read-only.
     */
    public java.util.List<jp.co.lanvonor.proto.BackendError> getBackendErrorsList() { return backendErrors_; }
    public int getBackendErrorsCount() { return backendErrors_.size(); }
    /**
     * Delegates straight to the list, so an index outside 0 to count minus 1 throws from the
     * list's own get.
     */
    public jp.co.lanvonor.proto.BackendError getBackendErrors(int index) { return backendErrors_.get(index); }
    /**
     * Swaps in a modifiable copy when the current list is shared or frozen, so the add that
     * follows never alters a list that another message or the default instance still holds.
     */
    private void ensureBackendErrorsIsMutable() { if (!backendErrors_.isModifiable()) { backendErrors_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(backendErrors_); } }
    /**
     * The null check runs before the list is copied or touched, so a rejected value leaves the
     * field exactly as it was.
     */
    private void addBackendErrors(jp.co.lanvonor.proto.BackendError value) { if (value == null) { throw new NullPointerException(); } ensureBackendErrorsIsMutable(); backendErrors_.add(value); }
    /**
     * Makes the list modifiable first, then appends every element of values in iteration order
     * after the existing entries.
     */
    private void addAllBackendErrors(java.lang.Iterable<? extends jp.co.lanvonor.proto.BackendError> values) { ensureBackendErrorsIsMutable(); com.google.protobuf.AbstractMessageLite.addAll(values, backendErrors_); }
    /**
     * Both message fields start as null (unset); only the repeated field needs a starting value,
     * the empty list.
     */
    private FavoriteCalorieConsumingActivitiesResponse() { backendErrors_ = emptyProtobufList(); }
    /**
     * Writes fields in ascending number order and skips unset message fields, so the default
     * instance serializes to zero bytes. Each backend error becomes its own field 3 record, and
     * their order is kept on the wire.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
      if (data_ != null) { output.writeMessage(1, getData()); }
      if (errorInfo_ != null) { output.writeMessage(2, getErrorInfo()); }
      for (int i = 0; i < backendErrors_.size(); i++) { output.writeMessage(3, backendErrors_.get(i)); }
    }
    /**
     * Must count exactly the bytes writeTo emits, so the two methods have to change together. Each
     * message field costs tag bytes plus a length varint plus its body: a backend error whose body
     * is 4 bytes adds 1 + 1 + 4 = 6.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // -1 marks a size not yet computed. The cached value stays correct only because a message is
      // not changed after it is built; Builder setters work on a fresh copy.
      if (size != -1) return size;
      size = 0;
      if (data_ != null) { size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, getData()); }
      if (errorInfo_ != null) { size += com.google.protobuf.CodedOutputStream.computeMessageSize(2, getErrorInfo()); }
      for (int i = 0; i < backendErrors_.size(); i++) { size += com.google.protobuf.CodedOutputStream.computeMessageSize(3, backendErrors_.get(i)); }
      memoizedSerializedSize = size;
      return size;
    }
    /**
     * All three overloads parse into a new instance based on DEFAULT_INSTANCE through the parse
     * loop in dynamicMethod; input with no bytes gives a message with every field unset.
     */
    public static FavoriteCalorieConsumingActivitiesResponse parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static FavoriteCalorieConsumingActivitiesResponse parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static FavoriteCalorieConsumingActivitiesResponse parseFrom(java.io.InputStream input) throws java.io.IOException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input); }
    /**
     * Starts a builder from the default instance, so every field begins unset or empty.
     */
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    /**
     * Merges the prototype into a fresh builder: set message fields are taken over and its backend
     * errors are appended to the empty list.
     */
    public static Builder newBuilder(FavoriteCalorieConsumingActivitiesResponse prototype) { return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype); }
    /**
     * Wraps one message instance and edits it through the message's private setters. Each mutator
     * calls copyOnWrite first, so a message already returned by build is never changed by later
     * builder calls.
     */
    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<FavoriteCalorieConsumingActivitiesResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public FavoriteCalorieConsumingActivities getData() { return instance.getData(); }
      public Builder setData(FavoriteCalorieConsumingActivities value) { copyOnWrite(); instance.setData(value); return this; }
      /**
       * The given builder is built at call time; later changes to that builder do not reach this
       * message.
       */
      public Builder setData(FavoriteCalorieConsumingActivities.Builder builderForValue) { copyOnWrite(); instance.setData(builderForValue.build()); return this; }
      public jp.co.lanvonor.proto.ErrorInfo getErrorInfo() { return instance.getErrorInfo(); }
      public Builder setErrorInfo(jp.co.lanvonor.proto.ErrorInfo value) { copyOnWrite(); instance.setErrorInfo(value); return this; }
      public Builder setErrorInfo(jp.co.lanvonor.proto.ErrorInfo.Builder builderForValue) { copyOnWrite(); instance.setErrorInfo(builderForValue.build()); return this; }
      /**
       * Wrapped as unmodifiable so callers cannot add to the instance's list directly and so skip
       * copyOnWrite.
       */
      public java.util.List<jp.co.lanvonor.proto.BackendError> getBackendErrorsList() { return java.util.Collections.unmodifiableList(instance.getBackendErrorsList()); }
      public int getBackendErrorsCount() { return instance.getBackendErrorsCount(); }
      public Builder addBackendErrors(jp.co.lanvonor.proto.BackendError value) { copyOnWrite(); instance.addBackendErrors(value); return this; }
      public Builder addBackendErrors(jp.co.lanvonor.proto.BackendError.Builder builderForValue) { copyOnWrite(); instance.addBackendErrors(builderForValue.build()); return this; }
      public Builder addAllBackendErrors(java.lang.Iterable<? extends jp.co.lanvonor.proto.BackendError> values) { copyOnWrite(); instance.addAllBackendErrors(values); return this; }
    }
    /**
     * Single entry point the lite runtime uses to create instances, freeze them, merge, parse and
     * fetch the parser; any method not listed falls to the throw at the end.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new FavoriteCalorieConsumingActivitiesResponse();
        // A non-null result reports the message as initialized; no field here is required, so
        // every instance passes.
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        // Freezes the one repeated field; the singular message fields are only ever replaced,
        // never edited in place.
        case MAKE_IMMUTABLE: { backendErrors_.makeImmutable(); return null; }
        case NEW_BUILDER: return new Builder();
        // Pairs each field of this message with the same field of other; what the pair produces,
        // such as a merged value, is decided by the visitor passed in, and the result is stored
        // back into this message.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          FavoriteCalorieConsumingActivitiesResponse other = (FavoriteCalorieConsumingActivitiesResponse) arg1;
          data_ = visitor.visitMessage(data_, other.data_);
          errorInfo_ = visitor.visitMessage(errorInfo_, other.errorInfo_);
          backendErrors_ = visitor.visitList(backendErrors_, other.backendErrors_);
          return this;
        }
        // Reads tag after tag from input into this mutable instance until end of input or an
        // end-group tag.
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry = (com.google.protobuf.ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              // A tag of 0 means no bytes remain, which ends the loop normally.
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                // Tag 10 is field 1. If data was already set, the newly read message is merged
                // into the old one rather than replacing it, so a field split over several records
                // arrives as one combined value.
                case 10: { FavoriteCalorieConsumingActivities.Builder subBuilder = data_ != null ? data_.toBuilder() : null; data_ = input.readMessage(FavoriteCalorieConsumingActivities.parser(), extensionRegistry); if (subBuilder != null) { subBuilder.mergeFrom(data_); data_ = subBuilder.buildPartial(); } break; }
                // Tag 18 is field 2, handled with the same merge-on-repeat rule as field 1.
                case 18: { jp.co.lanvonor.proto.ErrorInfo.Builder subBuilder = errorInfo_ != null ? errorInfo_.toBuilder() : null; errorInfo_ = input.readMessage(jp.co.lanvonor.proto.ErrorInfo.parser(), extensionRegistry); if (subBuilder != null) { subBuilder.mergeFrom(errorInfo_); errorInfo_ = subBuilder.buildPartial(); } break; }
                // Tag 26 is field 3: each occurrence appends one backend error, so a stream
                // holding three such records yields a list of three in stream order.
                case 26: { if (!backendErrors_.isModifiable()) { backendErrors_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(backendErrors_); } backendErrors_.add(input.readMessage(jp.co.lanvonor.proto.BackendError.parser(), extensionRegistry)); break; }
                // Unknown tags are skipped so input carrying extra fields still parses. skipField
                // returns false on an end-group tag, which also stops the loop.
                default: { if (!input.skipField(tag)) { done = true; } break; }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // dynamicMethod declares no checked exceptions, so parse errors leave wrapped in
            // RuntimeException with the partly filled message attached.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            // Plain I/O failures are first turned into InvalidProtocolBufferException so that
            // callers see one exception type with the partial message attached.
            throw new RuntimeException(new com.google.protobuf.InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // Also reached by falling through from MERGE_FROM_STREAM once its loop ends, so parsing
        // returns the default instance here; this is the fallthrough that the annotation
        // suppresses.
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: {
          // Double-checked locking: the volatile PARSER is tested again inside the lock, so only
          // one parser is built even if several threads race here.
          if (PARSER == null) { synchronized (FavoriteCalorieConsumingActivitiesResponse.class) { if (PARSER == null) { PARSER = new DefaultInstanceBasedParser<FavoriteCalorieConsumingActivitiesResponse>(DEFAULT_INSTANCE); } } }
          return PARSER;
        }
      }
      // Reached only for a method value that no case above handles.
      throw new UnsupportedOperationException();
    }
    /**
     * Shared immutable empty message, frozen in the static block before any use; builders, parsers
     * and unset getters all start from it.
     */
    private static final FavoriteCalorieConsumingActivitiesResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new FavoriteCalorieConsumingActivitiesResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static FavoriteCalorieConsumingActivitiesResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    /**
     * Volatile so the parser built under the lock is seen fully formed by threads that skip the
     * lock.
     */
    private static volatile com.google.protobuf.Parser<FavoriteCalorieConsumingActivitiesResponse> PARSER;
    /**
     * getParserForType dispatches to the GET_PARSER case above, so the parser is created lazily on
     * first call.
     */
    public static com.google.protobuf.Parser<FavoriteCalorieConsumingActivitiesResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }
  /**
   * Same layout and rules as the list response above, except that field 1 carries a single
   * favourite instead of the list with its maximum.
   */
  public static final class FavoriteCalorieConsumingActivityResponse extends
      com.google.protobuf.GeneratedMessageLite<FavoriteCalorieConsumingActivityResponse, FavoriteCalorieConsumingActivityResponse.Builder> {
    public static final int DATA_FIELD_NUMBER = 1;
    /**
     * Null means unset; getData then returns the default favourite, whose own activity field is
     * unset too.
     */
    private FavoriteCalorieConsumingActivity data_;
    public boolean hasData() { return data_ != null; }
    public FavoriteCalorieConsumingActivity getData() { return data_ == null ? FavoriteCalorieConsumingActivity.getDefaultInstance() : data_; }
    /**
     * Rejects null, so once set the field can only be replaced, not cleared.
     */
    private void setData(FavoriteCalorieConsumingActivity value) { if (value == null) { throw new NullPointerException(); } data_ = value; }
    public static final int ERROR_INFO_FIELD_NUMBER = 2;
    private jp.co.lanvonor.proto.ErrorInfo errorInfo_;
    public boolean hasErrorInfo() { return errorInfo_ != null; }
    public jp.co.lanvonor.proto.ErrorInfo getErrorInfo() { return errorInfo_ == null ? jp.co.lanvonor.proto.ErrorInfo.getDefaultInstance() : errorInfo_; }
    private void setErrorInfo(jp.co.lanvonor.proto.ErrorInfo value) { if (value == null) { throw new NullPointerException(); } errorInfo_ = value; }
    public static final int BACKEND_ERRORS_FIELD_NUMBER = 3;
    private com.google.protobuf.Internal.ProtobufList<jp.co.lanvonor.proto.BackendError> backendErrors_;
    /**
     * Returns the field itself; callers must not modify it.
     */
    public java.util.List<jp.co.lanvonor.proto.BackendError> getBackendErrorsList() { return backendErrors_; }
    public int getBackendErrorsCount() { return backendErrors_.size(); }
    public jp.co.lanvonor.proto.BackendError getBackendErrors(int index) { return backendErrors_.get(index); }
    /**
     * Copies a shared or frozen list before any write, leaving the default instance's empty list
     * untouched.
     */
    private void ensureBackendErrorsIsMutable() { if (!backendErrors_.isModifiable()) { backendErrors_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(backendErrors_); } }
    private void addBackendErrors(jp.co.lanvonor.proto.BackendError value) { if (value == null) { throw new NullPointerException(); } ensureBackendErrorsIsMutable(); backendErrors_.add(value); }
    private void addAllBackendErrors(java.lang.Iterable<? extends jp.co.lanvonor.proto.BackendError> values) { ensureBackendErrorsIsMutable(); com.google.protobuf.AbstractMessageLite.addAll(values, backendErrors_); }
    private FavoriteCalorieConsumingActivityResponse() { backendErrors_ = emptyProtobufList(); }
    /**
     * Writes field 1, then field 2, then each backend error in order; a message with nothing set
     * writes zero bytes.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
      if (data_ != null) { output.writeMessage(1, getData()); }
      if (errorInfo_ != null) { output.writeMessage(2, getErrorInfo()); }
      for (int i = 0; i < backendErrors_.size(); i++) { output.writeMessage(3, backendErrors_.get(i)); }
    }
    /**
     * Has to match writeTo byte for byte; the result is cached in memoizedSerializedSize, where -1
     * means not yet computed.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (data_ != null) { size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, getData()); }
      if (errorInfo_ != null) { size += com.google.protobuf.CodedOutputStream.computeMessageSize(2, getErrorInfo()); }
      for (int i = 0; i < backendErrors_.size(); i++) { size += com.google.protobuf.CodedOutputStream.computeMessageSize(3, backendErrors_.get(i)); }
      memoizedSerializedSize = size;
      return size;
    }
    public static FavoriteCalorieConsumingActivityResponse parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static FavoriteCalorieConsumingActivityResponse parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static FavoriteCalorieConsumingActivityResponse parseFrom(java.io.InputStream input) throws java.io.IOException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    /**
     * Copies the prototype's set fields and backend errors into a fresh builder.
     */
    public static Builder newBuilder(FavoriteCalorieConsumingActivityResponse prototype) { return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype); }
    /**
     * Every mutator calls copyOnWrite before editing, so messages already built stay unchanged.
     */
    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<FavoriteCalorieConsumingActivityResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public FavoriteCalorieConsumingActivity getData() { return instance.getData(); }
      public Builder setData(FavoriteCalorieConsumingActivity value) { copyOnWrite(); instance.setData(value); return this; }
      public Builder setData(FavoriteCalorieConsumingActivity.Builder builderForValue) { copyOnWrite(); instance.setData(builderForValue.build()); return this; }
      public jp.co.lanvonor.proto.ErrorInfo getErrorInfo() { return instance.getErrorInfo(); }
      public Builder setErrorInfo(jp.co.lanvonor.proto.ErrorInfo value) { copyOnWrite(); instance.setErrorInfo(value); return this; }
      public Builder setErrorInfo(jp.co.lanvonor.proto.ErrorInfo.Builder builderForValue) { copyOnWrite(); instance.setErrorInfo(builderForValue.build()); return this; }
      /**
       * Read-only view, so edits have to go through the add methods and their copy step.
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
        case NEW_MUTABLE_INSTANCE: return new FavoriteCalorieConsumingActivityResponse();
        // No required fields, so a non-null result marks every instance as initialized.
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        // Freezes the backend error list; the other two fields are only ever replaced whole.
        case MAKE_IMMUTABLE: { backendErrors_.makeImmutable(); return null; }
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          FavoriteCalorieConsumingActivityResponse other = (FavoriteCalorieConsumingActivityResponse) arg1;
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
                // Tag 10, field 1: a repeated record merges into the favourite read earlier
                // instead of overwriting it.
                case 10: { FavoriteCalorieConsumingActivity.Builder subBuilder = data_ != null ? data_.toBuilder() : null; data_ = input.readMessage(FavoriteCalorieConsumingActivity.parser(), extensionRegistry); if (subBuilder != null) { subBuilder.mergeFrom(data_); data_ = subBuilder.buildPartial(); } break; }
                case 18: { jp.co.lanvonor.proto.ErrorInfo.Builder subBuilder = errorInfo_ != null ? errorInfo_.toBuilder() : null; errorInfo_ = input.readMessage(jp.co.lanvonor.proto.ErrorInfo.parser(), extensionRegistry); if (subBuilder != null) { subBuilder.mergeFrom(errorInfo_); errorInfo_ = subBuilder.buildPartial(); } break; }
                // Tag 26, field 3: appends one backend error per record, in stream order.
                case 26: { if (!backendErrors_.isModifiable()) { backendErrors_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(backendErrors_); } backendErrors_.add(input.readMessage(jp.co.lanvonor.proto.BackendError.parser(), extensionRegistry)); break; }
                // Skips unknown fields; an end-group tag makes skipField return false and ends
                // parsing.
                default: { if (!input.skipField(tag)) { done = true; } break; }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Wrapped because dynamicMethod cannot throw checked exceptions; the partly parsed
            // message travels with the error.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(new com.google.protobuf.InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // Also the landing point of the parse case's fallthrough.
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: {
          // Lazily builds one parser under the class lock; the volatile field publishes it.
          if (PARSER == null) { synchronized (FavoriteCalorieConsumingActivityResponse.class) { if (PARSER == null) { PARSER = new DefaultInstanceBasedParser<FavoriteCalorieConsumingActivityResponse>(DEFAULT_INSTANCE); } } }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    /**
     * Frozen shared default, used by getters of unset fields and as the base of every builder.
     */
    private static final FavoriteCalorieConsumingActivityResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new FavoriteCalorieConsumingActivityResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static FavoriteCalorieConsumingActivityResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile com.google.protobuf.Parser<FavoriteCalorieConsumingActivityResponse> PARSER;
    public static com.google.protobuf.Parser<FavoriteCalorieConsumingActivityResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }
  /**
   * Holds the ordered favourites as repeated field 1 and a plain int maximum as field 2. Nothing
   * in this class compares the two: adding beyond the maximum succeeds, and a maximum of 0 reads
   * the same as no maximum.
   */
  public static final class FavoriteCalorieConsumingActivities extends
      com.google.protobuf.GeneratedMessageLite<FavoriteCalorieConsumingActivities, FavoriteCalorieConsumingActivities.Builder> {
    public static final int FAVORITE_CALORIE_CONSUMING_ACTIVITIES_FIELD_NUMBER = 1;
    /**
     * Starts as the shared empty list; writes go through
     * ensureFavoriteCalorieConsumingActivitiesIsMutable.
     */
    private com.google.protobuf.Internal.ProtobufList<FavoriteCalorieConsumingActivity> favoriteCalorieConsumingActivities_;
    /**
     * Returns the internal list, not a copy, in the order the entries were added or parsed.
     */
    public java.util.List<FavoriteCalorieConsumingActivity> getFavoriteCalorieConsumingActivitiesList() { return favoriteCalorieConsumingActivities_; }
    public int getFavoriteCalorieConsumingActivitiesCount() { return favoriteCalorieConsumingActivities_.size(); }
    public FavoriteCalorieConsumingActivity getFavoriteCalorieConsumingActivities(int index) { return favoriteCalorieConsumingActivities_.get(index); }
    /**
     * Copies the list when it is shared or frozen, so the default instance and earlier built
     * messages keep their contents.
     */
    private void ensureFavoriteCalorieConsumingActivitiesIsMutable() { if (!favoriteCalorieConsumingActivities_.isModifiable()) { favoriteCalorieConsumingActivities_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(favoriteCalorieConsumingActivities_); } }
    /**
     * Null is refused before the list is touched; duplicates are accepted, since nothing checks
     * for an equal entry.
     */
    private void addFavoriteCalorieConsumingActivities(FavoriteCalorieConsumingActivity value) { if (value == null) { throw new NullPointerException(); } ensureFavoriteCalorieConsumingActivitiesIsMutable(); favoriteCalorieConsumingActivities_.add(value); }
    private void addAllFavoriteCalorieConsumingActivities(java.lang.Iterable<? extends FavoriteCalorieConsumingActivity> values) { ensureFavoriteCalorieConsumingActivitiesIsMutable(); com.google.protobuf.AbstractMessageLite.addAll(values, favoriteCalorieConsumingActivities_); }
    public static final int CALORIE_CONSUMING_ACTIVITIES_MAXIMUM_FIELD_NUMBER = 2;
    /**
     * Defaults to 0, and a value of 0 is never written to the wire.
     */
    private int calorieConsumingActivitiesMaximum_;
    public int getCalorieConsumingActivitiesMaximum() { return calorieConsumingActivitiesMaximum_; }
    /**
     * Any int is stored as given, including 0 and negative values.
     */
    private void setCalorieConsumingActivitiesMaximum(int value) { calorieConsumingActivitiesMaximum_ = value; }
    private FavoriteCalorieConsumingActivities() { favoriteCalorieConsumingActivities_ = emptyProtobufList(); }
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
      // Writes the favourites in list order as separate field 1 records, then the maximum, keeping
      // ascending field order.
      for (int i = 0; i < favoriteCalorieConsumingActivities_.size(); i++) { output.writeMessage(1, favoriteCalorieConsumingActivities_.get(i)); }
      // Skipping 0 follows the rule that default scalars are not serialized, so a reader cannot
      // tell an explicit 0 from a missing field.
      if (calorieConsumingActivitiesMaximum_ != 0) { output.writeInt32(2, calorieConsumingActivitiesMaximum_); }
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      for (int i = 0; i < favoriteCalorieConsumingActivities_.size(); i++) { size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, favoriteCalorieConsumingActivities_.get(i)); }
      // Adds one tag byte plus the varint length: a maximum of 5 costs 1 + 1 = 2 bytes, 300 costs
      // 1 + 2 = 3, and any negative value costs 1 + 10 = 11 because int32 varints are
      // sign-extended to 64 bits.
      if (calorieConsumingActivitiesMaximum_ != 0) { size += com.google.protobuf.CodedOutputStream.computeInt32Size(2, calorieConsumingActivitiesMaximum_); }
      memoizedSerializedSize = size;
      return size;
    }
    public static FavoriteCalorieConsumingActivities parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static FavoriteCalorieConsumingActivities parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static FavoriteCalorieConsumingActivities parseFrom(java.io.InputStream input) throws java.io.IOException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    /**
     * Appends the prototype's favourites and copies its maximum when that is non-zero.
     */
    public static Builder newBuilder(FavoriteCalorieConsumingActivities prototype) { return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype); }
    /**
     * Every mutator runs copyOnWrite first, so a message returned by build is not changed by later
     * adds or sets.
     */
    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<FavoriteCalorieConsumingActivities, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      /**
       * Read-only view; adds must go through the Builder so the copy step runs.
       */
      public java.util.List<FavoriteCalorieConsumingActivity> getFavoriteCalorieConsumingActivitiesList() { return java.util.Collections.unmodifiableList(instance.getFavoriteCalorieConsumingActivitiesList()); }
      public int getFavoriteCalorieConsumingActivitiesCount() { return instance.getFavoriteCalorieConsumingActivitiesCount(); }
      public Builder addFavoriteCalorieConsumingActivities(FavoriteCalorieConsumingActivity value) { copyOnWrite(); instance.addFavoriteCalorieConsumingActivities(value); return this; }
      public Builder addFavoriteCalorieConsumingActivities(FavoriteCalorieConsumingActivity.Builder builderForValue) { copyOnWrite(); instance.addFavoriteCalorieConsumingActivities(builderForValue.build()); return this; }
      public Builder addAllFavoriteCalorieConsumingActivities(java.lang.Iterable<? extends FavoriteCalorieConsumingActivity> values) { copyOnWrite(); instance.addAllFavoriteCalorieConsumingActivities(values); return this; }
      public int getCalorieConsumingActivitiesMaximum() { return instance.getCalorieConsumingActivitiesMaximum(); }
      /**
       * Stores the value without checking it against the current list size.
       */
      public Builder setCalorieConsumingActivitiesMaximum(int value) { copyOnWrite(); instance.setCalorieConsumingActivitiesMaximum(value); return this; }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new FavoriteCalorieConsumingActivities();
        // No required fields, so every instance counts as initialized.
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        // Only the favourites list needs freezing; the maximum is a primitive.
        case MAKE_IMMUTABLE: { favoriteCalorieConsumingActivities_.makeImmutable(); return null; }
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          FavoriteCalorieConsumingActivities other = (FavoriteCalorieConsumingActivities) arg1;
          favoriteCalorieConsumingActivities_ = visitor.visitList(favoriteCalorieConsumingActivities_, other.favoriteCalorieConsumingActivities_);
          // Passes non-zero as the presence flag for each side, so under a merge a non-zero
          // maximum in other replaces this one while a 0 in other leaves this one in place.
          calorieConsumingActivitiesMaximum_ = visitor.visitInt(calorieConsumingActivitiesMaximum_ != 0, calorieConsumingActivitiesMaximum_, other.calorieConsumingActivitiesMaximum_ != 0, other.calorieConsumingActivitiesMaximum_);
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
                // Tag 10, field 1: each record appends one favourite, so list order equals stream
                // order.
                case 10: { if (!favoriteCalorieConsumingActivities_.isModifiable()) { favoriteCalorieConsumingActivities_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(favoriteCalorieConsumingActivities_); } favoriteCalorieConsumingActivities_.add(input.readMessage(FavoriteCalorieConsumingActivity.parser(), extensionRegistry)); break; }
                // Tag 16 is (2 << 3) | 0, field 2 as a varint. A later occurrence overwrites an
                // earlier one, so the last value in the stream wins.
                case 16: { calorieConsumingActivitiesMaximum_ = input.readInt32(); break; }
                // Unknown tags are skipped; an end-group tag stops the loop.
                default: { if (!input.skipField(tag)) { done = true; } break; }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Wrapped unchecked with the partially filled list attached, since dynamicMethod
            // declares no checked exceptions.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(new com.google.protobuf.InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // Also reached by the parse case falling through after its loop.
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: {
          // One parser per class, created lazily under the class lock and published through the
          // volatile field.
          if (PARSER == null) { synchronized (FavoriteCalorieConsumingActivities.class) { if (PARSER == null) { PARSER = new DefaultInstanceBasedParser<FavoriteCalorieConsumingActivities>(DEFAULT_INSTANCE); } } }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    /**
     * Frozen empty list with maximum 0, shared by unset getters and new builders.
     */
    private static final FavoriteCalorieConsumingActivities DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new FavoriteCalorieConsumingActivities(); DEFAULT_INSTANCE.makeImmutable(); }
    public static FavoriteCalorieConsumingActivities getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile com.google.protobuf.Parser<FavoriteCalorieConsumingActivities> PARSER;
    public static com.google.protobuf.Parser<FavoriteCalorieConsumingActivities> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }
  /**
   * Wraps one CalorieConsumingActivity from CalorieConsumingActivityProto as field 1; it is the
   * element type of the favourites list and the payload of the single-favourite response.
   */
  public static final class FavoriteCalorieConsumingActivity extends
      com.google.protobuf.GeneratedMessageLite<FavoriteCalorieConsumingActivity, FavoriteCalorieConsumingActivity.Builder> {
    public static final int CALORIE_CONSUMING_ACTIVITY_FIELD_NUMBER = 1;
    /**
     * Null means unset; hasCalorieConsumingActivity tests for this.
     */
    private jp.co.lanvonor.proto.record.calorie_consuming_activity.CalorieConsumingActivityProto.CalorieConsumingActivity calorieConsumingActivity_;
    public boolean hasCalorieConsumingActivity() { return calorieConsumingActivity_ != null; }
    /**
     * An unset field yields the activity's default instance, never null.
     */
    public jp.co.lanvonor.proto.record.calorie_consuming_activity.CalorieConsumingActivityProto.CalorieConsumingActivity getCalorieConsumingActivity() { return calorieConsumingActivity_ == null ? jp.co.lanvonor.proto.record.calorie_consuming_activity.CalorieConsumingActivityProto.CalorieConsumingActivity.getDefaultInstance() : calorieConsumingActivity_; }
    /**
     * Rejects null, so the field can be replaced but not cleared here.
     */
    private void setCalorieConsumingActivity(jp.co.lanvonor.proto.record.calorie_consuming_activity.CalorieConsumingActivityProto.CalorieConsumingActivity value) { if (value == null) { throw new NullPointerException(); } calorieConsumingActivity_ = value; }
    /**
     * Nothing to initialize: the only field starts as null.
     */
    private FavoriteCalorieConsumingActivity() {  }
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
      // An unset activity writes nothing, so an empty favourite serializes to zero bytes.
      if (calorieConsumingActivity_ != null) { output.writeMessage(1, getCalorieConsumingActivity()); }
    }
    /**
     * Cached after the first call; -1 means not yet computed, and the count must equal what
     * writeTo emits.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (calorieConsumingActivity_ != null) { size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, getCalorieConsumingActivity()); }
      memoizedSerializedSize = size;
      return size;
    }
    public static FavoriteCalorieConsumingActivity parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static FavoriteCalorieConsumingActivity parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static FavoriteCalorieConsumingActivity parseFrom(java.io.InputStream input) throws java.io.IOException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    /**
     * Copies the prototype's activity, if one is set, into a fresh builder.
     */
    public static Builder newBuilder(FavoriteCalorieConsumingActivity prototype) { return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype); }
    /**
     * Mutators call copyOnWrite before setting, so built favourites stay unchanged.
     */
    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<FavoriteCalorieConsumingActivity, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public jp.co.lanvonor.proto.record.calorie_consuming_activity.CalorieConsumingActivityProto.CalorieConsumingActivity getCalorieConsumingActivity() { return instance.getCalorieConsumingActivity(); }
      public Builder setCalorieConsumingActivity(jp.co.lanvonor.proto.record.calorie_consuming_activity.CalorieConsumingActivityProto.CalorieConsumingActivity value) { copyOnWrite(); instance.setCalorieConsumingActivity(value); return this; }
      /**
       * The activity builder is built at call time; later edits to it are not seen here.
       */
      public Builder setCalorieConsumingActivity(jp.co.lanvonor.proto.record.calorie_consuming_activity.CalorieConsumingActivityProto.CalorieConsumingActivity.Builder builderForValue) { copyOnWrite(); instance.setCalorieConsumingActivity(builderForValue.build()); return this; }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new FavoriteCalorieConsumingActivity();
        // No required fields, so every instance counts as initialized.
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        // Nothing to freeze: this message has no repeated field.
        case MAKE_IMMUTABLE: {  return null; }
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          FavoriteCalorieConsumingActivity other = (FavoriteCalorieConsumingActivity) arg1;
          // Pairs the activity field with other's; the visitor decides the result, for example a
          // merge of the two.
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
                // Tag 10, field 1: if an activity is already present, the new one is merged into
                // it instead of replacing it.
                case 10: { jp.co.lanvonor.proto.record.calorie_consuming_activity.CalorieConsumingActivityProto.CalorieConsumingActivity.Builder subBuilder = calorieConsumingActivity_ != null ? calorieConsumingActivity_.toBuilder() : null; calorieConsumingActivity_ = input.readMessage(jp.co.lanvonor.proto.record.calorie_consuming_activity.CalorieConsumingActivityProto.CalorieConsumingActivity.parser(), extensionRegistry); if (subBuilder != null) { subBuilder.mergeFrom(calorieConsumingActivity_); calorieConsumingActivity_ = subBuilder.buildPartial(); } break; }
                // Unknown tags are skipped; an end-group tag ends the loop.
                default: { if (!input.skipField(tag)) { done = true; } break; }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Parse errors are wrapped unchecked with the partly read message attached.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            // I/O errors become InvalidProtocolBufferException before being wrapped.
            throw new RuntimeException(new com.google.protobuf.InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // Also the end point of the parse case, which falls through to here.
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: {
          // Lazily builds a single parser under the class lock.
          if (PARSER == null) { synchronized (FavoriteCalorieConsumingActivity.class) { if (PARSER == null) { PARSER = new DefaultInstanceBasedParser<FavoriteCalorieConsumingActivity>(DEFAULT_INSTANCE); } } }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    /**
     * Shared frozen default with no activity set, used by getters and new builders.
     */
    private static final FavoriteCalorieConsumingActivity DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new FavoriteCalorieConsumingActivity(); DEFAULT_INSTANCE.makeImmutable(); }
    public static FavoriteCalorieConsumingActivity getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile com.google.protobuf.Parser<FavoriteCalorieConsumingActivity> PARSER;
    /**
     * Reaches the GET_PARSER case through getParserForType, creating the parser on first use.
     */
    public static com.google.protobuf.Parser<FavoriteCalorieConsumingActivity> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }
}
