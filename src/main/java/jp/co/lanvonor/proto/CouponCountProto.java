// Generated-lite style (protobuf-java 3.0.x runtime), written from the app's readers.
package jp.co.lanvonor.proto;

/**
 * The number of coupons the user can use (coupon API).
 */
public final class CouponCountProto {
  /**
   * The private constructor means this class is never instantiated; it only groups the nested
   * message type.
   */
  private CouponCountProto() {}
  /**
   * CouponCountResponse carries a count in field 1, an optional ErrorInfo in field 2 and a
   * repeated list of BackendError in field 3; like BackendError, it is changed only through its
   * Builder and parsed through dynamicMethod.
   */
  public static final class CouponCountResponse extends
      com.google.protobuf.GeneratedMessageLite<CouponCountResponse, CouponCountResponse.Builder> {
    public static final int TOTAL_COUNT_FIELD_NUMBER = 1;
    private int totalCount_;
    public int getTotalCount() { return totalCount_; }
    /**
     * Any int is accepted; 0 means the field is not written.
     */
    private void setTotalCount(int value) { totalCount_ = value; }
    public static final int ERROR_INFO_FIELD_NUMBER = 2;
    private jp.co.lanvonor.proto.ErrorInfo errorInfo_;
    public boolean hasErrorInfo() { return errorInfo_ != null; }
    /**
     * Never returns null: when the field is unset it returns ErrorInfo's default, so only
     * hasErrorInfo() tells an absent value from one that is present but empty.
     */
    public jp.co.lanvonor.proto.ErrorInfo getErrorInfo() { return errorInfo_ == null ? jp.co.lanvonor.proto.ErrorInfo.getDefaultInstance() : errorInfo_; }
    private void setErrorInfo(jp.co.lanvonor.proto.ErrorInfo value) { if (value == null) { throw new NullPointerException(); } errorInfo_ = value; }
    public static final int BACKEND_ERRORS_FIELD_NUMBER = 3;
    private com.google.protobuf.Internal.ProtobufList<jp.co.lanvonor.proto.BackendError> backendErrors_;
    /**
     * Returns the field itself, not a copy; once MAKE_IMMUTABLE has run on this message, the list
     * rejects changes.
     */
    public java.util.List<jp.co.lanvonor.proto.BackendError> getBackendErrorsList() { return backendErrors_; }
    public int getBackendErrorsCount() { return backendErrors_.size(); }
    public jp.co.lanvonor.proto.BackendError getBackendErrors(int index) { return backendErrors_.get(index); }
    /**
     * The list starts as the empty protobuf list and is frozen by MAKE_IMMUTABLE, so every add
     * first checks isModifiable() and swaps in a mutable copy if needed.
     */
    private void ensureBackendErrorsIsMutable() { if (!backendErrors_.isModifiable()) { backendErrors_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(backendErrors_); } }
    private void addBackendErrors(jp.co.lanvonor.proto.BackendError value) { if (value == null) { throw new NullPointerException(); } ensureBackendErrorsIsMutable(); backendErrors_.add(value); }
    private void addAllBackendErrors(java.lang.Iterable<? extends jp.co.lanvonor.proto.BackendError> values) { ensureBackendErrorsIsMutable(); com.google.protobuf.AbstractMessageLite.addAll(values, backendErrors_); }
    private CouponCountResponse() { backendErrors_ = emptyProtobufList(); }
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
      // Example: totalCount 5 is written as tag 8 followed by one varint byte; a count of 0 is
      // skipped.
      if (totalCount_ != 0) { output.writeInt32(1, totalCount_); }
      // A set ErrorInfo is written even when all of its fields are empty, as a tag plus a zero
      // length.
      if (errorInfo_ != null) { output.writeMessage(2, getErrorInfo()); }
      // Each element becomes its own field-3 entry, in list order; an empty list writes nothing.
      for (int i = 0; i < backendErrors_.size(); i++) { output.writeMessage(3, backendErrors_.get(i)); }
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      // Example: totalCount 5 adds computeInt32Size(1, 5) = 2; a negative count is sign-extended
      // to a 10-byte varint and adds 11.
      if (totalCount_ != 0) { size += com.google.protobuf.CodedOutputStream.computeInt32Size(1, totalCount_); }
      // An ErrorInfo that is set but empty adds 2 (tag plus zero length), so totalCount 5 with
      // that ErrorInfo and no backend errors gives 4.
      if (errorInfo_ != null) { size += com.google.protobuf.CodedOutputStream.computeMessageSize(2, getErrorInfo()); }
      for (int i = 0; i < backendErrors_.size(); i++) { size += com.google.protobuf.CodedOutputStream.computeMessageSize(3, backendErrors_.get(i)); }
      memoizedSerializedSize = size;
      return size;
    }
    public static CouponCountResponse parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static CouponCountResponse parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static CouponCountResponse parseFrom(java.io.InputStream input) throws java.io.IOException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static Builder newBuilder(CouponCountResponse prototype) { return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype); }
    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<CouponCountResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public int getTotalCount() { return instance.getTotalCount(); }
      public Builder setTotalCount(int value) { copyOnWrite(); instance.setTotalCount(value); return this; }
      public jp.co.lanvonor.proto.ErrorInfo getErrorInfo() { return instance.getErrorInfo(); }
      public Builder setErrorInfo(jp.co.lanvonor.proto.ErrorInfo value) { copyOnWrite(); instance.setErrorInfo(value); return this; }
      /**
       * build() takes a snapshot of the sub-builder now; later changes to that sub-builder do not
       * reach this message.
       */
      public Builder setErrorInfo(jp.co.lanvonor.proto.ErrorInfo.Builder builderForValue) { copyOnWrite(); instance.setErrorInfo(builderForValue.build()); return this; }
      /**
       * The list is wrapped read-only so that callers cannot edit the instance's list without
       * going through copyOnWrite().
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
        case NEW_MUTABLE_INSTANCE: return new CouponCountResponse();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        // Freezes the list so that a built message cannot gain elements; the next edit goes
        // through ensureBackendErrorsIsMutable and works on a copy.
        case MAKE_IMMUTABLE: { backendErrors_.makeImmutable(); return null; }
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          CouponCountResponse other = (CouponCountResponse) arg1;
          // Under the merge visitor, a non-zero count from other replaces this one, and a zero
          // count keeps it.
          totalCount_ = visitor.visitInt(totalCount_ != 0, totalCount_, other.totalCount_ != 0, other.totalCount_);
          // When both sides have an ErrorInfo, the merge combines them field by field; otherwise
          // the one that is set is kept.
          errorInfo_ = visitor.visitMessage(errorInfo_, other.errorInfo_);
          // Under merge, other's backend errors are appended after this message's own errors.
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
                // Tag 8 is field 1 with the varint wire type (1<<3|0); a later occurrence
                // overwrites an earlier one.
                case 8: { totalCount_ = input.readInt32(); break; }
                // Tag 18 is field 2, length-delimited; if an ErrorInfo was already read, the new
                // one is merged into it instead of replacing it.
                case 18: { jp.co.lanvonor.proto.ErrorInfo.Builder subBuilder = errorInfo_ != null ? errorInfo_.toBuilder() : null; errorInfo_ = input.readMessage(jp.co.lanvonor.proto.ErrorInfo.parser(), extensionRegistry); if (subBuilder != null) { subBuilder.mergeFrom(errorInfo_); errorInfo_ = subBuilder.buildPartial(); } break; }
                // Tag 26 is field 3; each occurrence appends one parsed BackendError, copying the
                // list first if it is frozen.
                case 26: { if (!backendErrors_.isModifiable()) { backendErrors_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(backendErrors_); } backendErrors_.add(input.readMessage(jp.co.lanvonor.proto.BackendError.parser(), extensionRegistry)); break; }
                default: { if (!input.skipField(tag)) { done = true; } break; }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // As in BackendError, the error is wrapped because dynamicMethod declares no checked
            // exceptions, and the partly parsed message is attached.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(new com.google.protobuf.InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // MERGE_FROM_STREAM has no return of its own and falls through to here, so it ends by
        // returning DEFAULT_INSTANCE.
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: {
          // Same double-checked locking as BackendError; the volatile PARSER field makes the
          // parser built under the lock visible to other threads.
          if (PARSER == null) { synchronized (CouponCountResponse.class) { if (PARSER == null) { PARSER = new DefaultInstanceBasedParser<CouponCountResponse>(DEFAULT_INSTANCE); } } }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    /**
     * Created and frozen in the static block; it is the template for parseFrom and newBuilder and
     * the value getErrorInfo-style defaults rely on.
     */
    private static final CouponCountResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new CouponCountResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static CouponCountResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile com.google.protobuf.Parser<CouponCountResponse> PARSER;
    /**
     * The parser is created on the first call, through the GET_PARSER case.
     */
    public static com.google.protobuf.Parser<CouponCountResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }
}
