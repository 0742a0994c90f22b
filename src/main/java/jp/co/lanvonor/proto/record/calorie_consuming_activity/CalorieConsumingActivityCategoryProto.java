// Generated-lite style (protobuf-java 3.0.x runtime), written from the app's readers.
package jp.co.lanvonor.proto.record.calorie_consuming_activity;

/**
 * The categories of calorie-consuming activities, each with its activities.
 */
public final class CalorieConsumingActivityCategoryProto {
  /**
   * Private constructor: the class only groups the three message types below and is never
   * instantiated.
   */
  private CalorieConsumingActivityCategoryProto() {}
  /**
   * Response wrapper with three fields. data_ (field 1) holds the category list, and errorInfo_
   * (field 2) and the repeated backendErrors_ (field 3) hold the other two message types. Singular
   * sub-messages stay null until set, which is how hasData and hasErrorInfo tell presence apart
   * from an empty value.
   */
  public static final class CalorieConsumingActivityCategoriesResponse extends
      com.google.protobuf.GeneratedMessageLite<CalorieConsumingActivityCategoriesResponse, CalorieConsumingActivityCategoriesResponse.Builder> {
    public static final int DATA_FIELD_NUMBER = 1;
    private CalorieConsumingActivityCategories data_;
    public boolean hasData() { return data_ != null; }
    /**
     * Never returns null: an unset field yields the shared empty
     * CalorieConsumingActivityCategories. Use hasData to tell unset from set-but-empty.
     */
    public CalorieConsumingActivityCategories getData() { return data_ == null ? CalorieConsumingActivityCategories.getDefaultInstance() : data_; }
    /**
     * Null is rejected. Once data_ is set, only another value can replace it; nothing in this
     * class resets it to null.
     */
    private void setData(CalorieConsumingActivityCategories value) { if (value == null) { throw new NullPointerException(); } data_ = value; }
    public static final int ERROR_INFO_FIELD_NUMBER = 2;
    private jp.co.lanvonor.proto.ErrorInfo errorInfo_;
    public boolean hasErrorInfo() { return errorInfo_ != null; }
    /**
     * Same pattern as getData: the default ErrorInfo is returned when unset, and hasErrorInfo is
     * the only presence test.
     */
    public jp.co.lanvonor.proto.ErrorInfo getErrorInfo() { return errorInfo_ == null ? jp.co.lanvonor.proto.ErrorInfo.getDefaultInstance() : errorInfo_; }
    private void setErrorInfo(jp.co.lanvonor.proto.ErrorInfo value) { if (value == null) { throw new NullPointerException(); } errorInfo_ = value; }
    public static final int BACKEND_ERRORS_FIELD_NUMBER = 3;
    private com.google.protobuf.Internal.ProtobufList<jp.co.lanvonor.proto.BackendError> backendErrors_;
    public java.util.List<jp.co.lanvonor.proto.BackendError> getBackendErrorsList() { return backendErrors_; }
    public int getBackendErrorsCount() { return backendErrors_.size(); }
    /**
     * An index outside 0 to count - 1 throws IndexOutOfBoundsException from the backing list.
     */
    public jp.co.lanvonor.proto.BackendError getBackendErrors(int index) { return backendErrors_.get(index); }
    /**
     * The list starts as the shared empty immutable list. The first add replaces it with a mutable
     * copy, so the default instance's list is never changed.
     */
    private void ensureBackendErrorsIsMutable() { if (!backendErrors_.isModifiable()) { backendErrors_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(backendErrors_); } }
    /**
     * Null entries are rejected before the list is copied or grown.
     */
    private void addBackendErrors(jp.co.lanvonor.proto.BackendError value) { if (value == null) { throw new NullPointerException(); } ensureBackendErrorsIsMutable(); backendErrors_.add(value); }
    private void addAllBackendErrors(java.lang.Iterable<? extends jp.co.lanvonor.proto.BackendError> values) { ensureBackendErrorsIsMutable(); com.google.protobuf.AbstractMessageLite.addAll(values, backendErrors_); }
    private CalorieConsumingActivityCategoriesResponse() { backendErrors_ = emptyProtobufList(); }
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
      // Presence, not content, decides what is written. A data_ set to an empty message is still
      // written, costing 1 tag byte and a length byte of 0.
      if (data_ != null) { output.writeMessage(1, getData()); }
      if (errorInfo_ != null) { output.writeMessage(2, getErrorInfo()); }
      // Each element becomes its own field-3 record, in list order; an empty list writes nothing.
      for (int i = 0; i < backendErrors_.size(); i++) { output.writeMessage(3, backendErrors_.get(i)); }
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // -1 marks the size as not yet computed; later calls reuse the cached value.
      if (size != -1) return size;
      size = 0;
      if (data_ != null) { size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, getData()); }
      if (errorInfo_ != null) { size += com.google.protobuf.CodedOutputStream.computeMessageSize(2, getErrorInfo()); }
      // Example: two errors whose own sizes are 5 bytes each add (1 tag + 1 length + 5) × 2 = 14.
      for (int i = 0; i < backendErrors_.size(); i++) { size += com.google.protobuf.CodedOutputStream.computeMessageSize(3, backendErrors_.get(i)); }
      memoizedSerializedSize = size;
      return size;
    }
    public static CalorieConsumingActivityCategoriesResponse parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static CalorieConsumingActivityCategoriesResponse parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static CalorieConsumingActivityCategoriesResponse parseFrom(java.io.InputStream input) throws java.io.IOException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    /**
     * Merges prototype into an empty builder, so the builder starts equal to prototype, lists
     * included.
     */
    public static Builder newBuilder(CalorieConsumingActivityCategoriesResponse prototype) { return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype); }
    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<CalorieConsumingActivityCategoriesResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public CalorieConsumingActivityCategories getData() { return instance.getData(); }
      public Builder setData(CalorieConsumingActivityCategories value) { copyOnWrite(); instance.setData(value); return this; }
      /**
       * build() takes a finished message from builderForValue now; later edits to that builder do
       * not reach this field.
       */
      public Builder setData(CalorieConsumingActivityCategories.Builder builderForValue) { copyOnWrite(); instance.setData(builderForValue.build()); return this; }
      public jp.co.lanvonor.proto.ErrorInfo getErrorInfo() { return instance.getErrorInfo(); }
      public Builder setErrorInfo(jp.co.lanvonor.proto.ErrorInfo value) { copyOnWrite(); instance.setErrorInfo(value); return this; }
      public Builder setErrorInfo(jp.co.lanvonor.proto.ErrorInfo.Builder builderForValue) { copyOnWrite(); instance.setErrorInfo(builderForValue.build()); return this; }
      /**
       * Read-only view of the wrapped instance's list. Changes go only through the add methods,
       * which copy first.
       */
      public java.util.List<jp.co.lanvonor.proto.BackendError> getBackendErrorsList() { return java.util.Collections.unmodifiableList(instance.getBackendErrorsList()); }
      public int getBackendErrorsCount() { return instance.getBackendErrorsCount(); }
      public Builder addBackendErrors(jp.co.lanvonor.proto.BackendError value) { copyOnWrite(); instance.addBackendErrors(value); return this; }
      public Builder addBackendErrors(jp.co.lanvonor.proto.BackendError.Builder builderForValue) { copyOnWrite(); instance.addBackendErrors(builderForValue.build()); return this; }
      /**
       * Each add runs copyOnWrite first, so messages already built from this builder keep their
       * old list.
       */
      public Builder addAllBackendErrors(java.lang.Iterable<? extends jp.co.lanvonor.proto.BackendError> values) { copyOnWrite(); instance.addAllBackendErrors(values); return this; }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new CalorieConsumingActivityCategoriesResponse();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        // Freezing the list stops changes through getBackendErrorsList on a built message. The
        // singular fields need nothing here because they are only ever replaced, never edited in
        // place.
        case MAKE_IMMUTABLE: { backendErrors_.makeImmutable(); return null; }
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          CalorieConsumingActivityCategoriesResponse other = (CalorieConsumingActivityCategoriesResponse) arg1;
          // Under the merge visitor, a present other sub-message is merged into this one rather
          // than replacing it, and visitList combines the two lists.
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
              // readTag returns 0 at end of input, which ends the loop below.
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                // Tag 10 = 1<<3|2. If data_ is already set, by an earlier field-1 record or an
                // earlier merge, the newly read message is merged into a builder of the old one,
                // so repeated lists join. Example: two records of one category each give a data_
                // with two categories.
                case 10: { CalorieConsumingActivityCategories.Builder subBuilder = data_ != null ? data_.toBuilder() : null; data_ = input.readMessage(CalorieConsumingActivityCategories.parser(), extensionRegistry); if (subBuilder != null) { subBuilder.mergeFrom(data_); data_ = subBuilder.buildPartial(); } break; }
                // Tag 18 = 2<<3|2; an existing errorInfo_ absorbs the new one the same way as
                // data_.
                case 18: { jp.co.lanvonor.proto.ErrorInfo.Builder subBuilder = errorInfo_ != null ? errorInfo_.toBuilder() : null; errorInfo_ = input.readMessage(jp.co.lanvonor.proto.ErrorInfo.parser(), extensionRegistry); if (subBuilder != null) { subBuilder.mergeFrom(errorInfo_); errorInfo_ = subBuilder.buildPartial(); } break; }
                // Tag 26 = 3<<3|2. Each record appends one BackendError, copying the list first if
                // it is still the shared immutable one.
                case 26: { if (!backendErrors_.isModifiable()) { backendErrors_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(backendErrors_); } backendErrors_.add(input.readMessage(jp.co.lanvonor.proto.BackendError.parser(), extensionRegistry)); break; }
                // Unknown tags are skipped and dropped, so they do not survive re-serialization.
                // skipField returns false on an end-group tag, which stops the loop.
                default: { if (!input.skipField(tag)) { done = true; } break; }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Wrapped in a RuntimeException because dynamicMethod declares no checked exceptions;
            // the partly parsed message travels with it.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(new com.google.protobuf.InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // MERGE_FROM_STREAM has no return of its own and falls through to here after its loop; the
        // parsed fields are already stored on this instance.
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: {
          // Double-checked locking on the volatile PARSER: at most one parser is created even when
          // threads race on first use.
          if (PARSER == null) { synchronized (CalorieConsumingActivityCategoriesResponse.class) { if (PARSER == null) { PARSER = new DefaultInstanceBasedParser<CalorieConsumingActivityCategoriesResponse>(DEFAULT_INSTANCE); } } }
          return PARSER;
        }
      }
      // Reached only for a MethodToInvoke value not listed above.
      throw new UnsupportedOperationException();
    }
    /**
     * Built and frozen in the static initializer, before any builder, parser or getter can hand it
     * out.
     */
    private static final CalorieConsumingActivityCategoriesResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new CalorieConsumingActivityCategoriesResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static CalorieConsumingActivityCategoriesResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile com.google.protobuf.Parser<CalorieConsumingActivityCategoriesResponse> PARSER;
    public static com.google.protobuf.Parser<CalorieConsumingActivityCategoriesResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }
  /**
   * List holder: its single repeated field 1 carries the categories in stream order, and it is the
   * type of the response's data_ field.
   */
  public static final class CalorieConsumingActivityCategories extends
      com.google.protobuf.GeneratedMessageLite<CalorieConsumingActivityCategories, CalorieConsumingActivityCategories.Builder> {
    public static final int DATA_FIELD_NUMBER = 1;
    private com.google.protobuf.Internal.ProtobufList<CalorieConsumingActivityCategory> data_;
    public java.util.List<CalorieConsumingActivityCategory> getDataList() { return data_; }
    public int getDataCount() { return data_.size(); }
    /**
     * Same bounds rule as the list: an index must lie in 0 to getDataCount() - 1.
     */
    public CalorieConsumingActivityCategory getData(int index) { return data_.get(index); }
    private void ensureDataIsMutable() { if (!data_.isModifiable()) { data_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(data_); } }
    /**
     * Null is rejected before the list is copied, so a failed add leaves the message unchanged.
     */
    private void addData(CalorieConsumingActivityCategory value) { if (value == null) { throw new NullPointerException(); } ensureDataIsMutable(); data_.add(value); }
    private void addAllData(java.lang.Iterable<? extends CalorieConsumingActivityCategory> values) { ensureDataIsMutable(); com.google.protobuf.AbstractMessageLite.addAll(values, data_); }
    private CalorieConsumingActivityCategories() { data_ = emptyProtobufList(); }
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
      // Categories are written in list order as separate field-1 records. Parsing rebuilds the
      // same order because MERGE_FROM_STREAM appends.
      for (int i = 0; i < data_.size(); i++) { output.writeMessage(1, data_.get(i)); }
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      // Example: one category whose own size is 20 bytes adds 1 tag + 1 length + 20 = 22.
      for (int i = 0; i < data_.size(); i++) { size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, data_.get(i)); }
      memoizedSerializedSize = size;
      return size;
    }
    public static CalorieConsumingActivityCategories parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static CalorieConsumingActivityCategories parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static CalorieConsumingActivityCategories parseFrom(java.io.InputStream input) throws java.io.IOException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static Builder newBuilder(CalorieConsumingActivityCategories prototype) { return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype); }
    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<CalorieConsumingActivityCategories, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public java.util.List<CalorieConsumingActivityCategory> getDataList() { return java.util.Collections.unmodifiableList(instance.getDataList()); }
      public int getDataCount() { return instance.getDataCount(); }
      /**
       * The instance's addData rejects null; the builder copies its instance before adding.
       */
      public Builder addData(CalorieConsumingActivityCategory value) { copyOnWrite(); instance.addData(value); return this; }
      public Builder addData(CalorieConsumingActivityCategory.Builder builderForValue) { copyOnWrite(); instance.addData(builderForValue.build()); return this; }
      public Builder addAllData(java.lang.Iterable<? extends CalorieConsumingActivityCategory> values) { copyOnWrite(); instance.addAllData(values); return this; }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new CalorieConsumingActivityCategories();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        // Freezes the category list, so the getter of a built message returns a list that cannot
        // be changed.
        case MAKE_IMMUTABLE: { data_.makeImmutable(); return null; }
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          CalorieConsumingActivityCategories other = (CalorieConsumingActivityCategories) arg1;
          // Under the merge visitor, other's categories are combined with this list rather than
          // replacing it.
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
                // Tag 10 = 1<<3|2. Each record is parsed as one category and appended, so two
                // records give two entries in arrival order.
                case 10: { if (!data_.isModifiable()) { data_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(data_); } data_.add(input.readMessage(CalorieConsumingActivityCategory.parser(), extensionRegistry)); break; }
                default: { if (!input.skipField(tag)) { done = true; } break; }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(new com.google.protobuf.InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // Fall-through target of MERGE_FROM_STREAM, as in the response type above.
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: {
          if (PARSER == null) { synchronized (CalorieConsumingActivityCategories.class) { if (PARSER == null) { PARSER = new DefaultInstanceBasedParser<CalorieConsumingActivityCategories>(DEFAULT_INSTANCE); } } }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    /**
     * Frozen at class initialization; new builders start from it, with its empty immutable list.
     */
    private static final CalorieConsumingActivityCategories DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new CalorieConsumingActivityCategories(); DEFAULT_INSTANCE.makeImmutable(); }
    public static CalorieConsumingActivityCategories getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile com.google.protobuf.Parser<CalorieConsumingActivityCategories> PARSER;
    public static com.google.protobuf.Parser<CalorieConsumingActivityCategories> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }
  /**
   * One category: code (field 1), title (field 2), an optional Image (field 3), and its activities
   * as a repeated field 4 of CalorieConsumingActivity messages.
   */
  public static final class CalorieConsumingActivityCategory extends
      com.google.protobuf.GeneratedMessageLite<CalorieConsumingActivityCategory, CalorieConsumingActivityCategory.Builder> {
    public static final int CODE_FIELD_NUMBER = 1;
    private java.lang.String code_;
    /**
     * Never null: code_ starts as "", and setCode and the parser assign only non-null strings.
     */
    public java.lang.String getCode() { return code_; }
    /**
     * Re-encodes the String to UTF-8 on each call.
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
    /**
     * Returns the shared default Image when unset; hasImage tells the two cases apart.
     */
    public jp.co.lanvonor.proto.Image getImage() { return image_ == null ? jp.co.lanvonor.proto.Image.getDefaultInstance() : image_; }
    private void setImage(jp.co.lanvonor.proto.Image value) { if (value == null) { throw new NullPointerException(); } image_ = value; }
    public static final int CALORIE_CONSUMING_ACTIVITY_FIELD_NUMBER = 4;
    private com.google.protobuf.Internal.ProtobufList<jp.co.lanvonor.proto.record.calorie_consuming_activity.CalorieConsumingActivityProto.CalorieConsumingActivity> calorieConsumingActivity_;
    public java.util.List<jp.co.lanvonor.proto.record.calorie_consuming_activity.CalorieConsumingActivityProto.CalorieConsumingActivity> getCalorieConsumingActivityList() { return calorieConsumingActivity_; }
    public int getCalorieConsumingActivityCount() { return calorieConsumingActivity_.size(); }
    public jp.co.lanvonor.proto.record.calorie_consuming_activity.CalorieConsumingActivityProto.CalorieConsumingActivity getCalorieConsumingActivity(int index) { return calorieConsumingActivity_.get(index); }
    /**
     * Copies the shared immutable list on first use, so the default instance's list stays empty.
     */
    private void ensureCalorieConsumingActivityIsMutable() { if (!calorieConsumingActivity_.isModifiable()) { calorieConsumingActivity_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(calorieConsumingActivity_); } }
    private void addCalorieConsumingActivity(jp.co.lanvonor.proto.record.calorie_consuming_activity.CalorieConsumingActivityProto.CalorieConsumingActivity value) { if (value == null) { throw new NullPointerException(); } ensureCalorieConsumingActivityIsMutable(); calorieConsumingActivity_.add(value); }
    private void addAllCalorieConsumingActivity(java.lang.Iterable<? extends jp.co.lanvonor.proto.record.calorie_consuming_activity.CalorieConsumingActivityProto.CalorieConsumingActivity> values) { ensureCalorieConsumingActivityIsMutable(); com.google.protobuf.AbstractMessageLite.addAll(values, calorieConsumingActivity_); }
    /**
     * Strings start at "" and the list at the shared empty list; image_ is left null to mean
     * unset.
     */
    private CalorieConsumingActivityCategory() { code_ = ""; title_ = ""; calorieConsumingActivity_ = emptyProtobufList(); }
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
      // Example: code "ab" writes 1 tag byte, 1 length byte and 2 data bytes; an empty code or
      // title writes nothing.
      if (!code_.isEmpty()) { output.writeString(1, code_); }
      if (!title_.isEmpty()) { output.writeString(2, title_); }
      // Written whenever an Image was set, even an empty one, as for the response's sub-messages.
      if (image_ != null) { output.writeMessage(3, getImage()); }
      for (int i = 0; i < calorieConsumingActivity_.size(); i++) { output.writeMessage(4, calorieConsumingActivity_.get(i)); }
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      // These tests must match writeTo exactly, or the cached size will not match the bytes
      // written.
      if (!code_.isEmpty()) { size += com.google.protobuf.CodedOutputStream.computeStringSize(1, code_); }
      if (!title_.isEmpty()) { size += com.google.protobuf.CodedOutputStream.computeStringSize(2, title_); }
      if (image_ != null) { size += com.google.protobuf.CodedOutputStream.computeMessageSize(3, getImage()); }
      for (int i = 0; i < calorieConsumingActivity_.size(); i++) { size += com.google.protobuf.CodedOutputStream.computeMessageSize(4, calorieConsumingActivity_.get(i)); }
      memoizedSerializedSize = size;
      return size;
    }
    public static CalorieConsumingActivityCategory parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static CalorieConsumingActivityCategory parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static CalorieConsumingActivityCategory parseFrom(java.io.InputStream input) throws java.io.IOException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static Builder newBuilder(CalorieConsumingActivityCategory prototype) { return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype); }
    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<CalorieConsumingActivityCategory, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public java.lang.String getCode() { return instance.getCode(); }
      /**
       * The instance's setCode rejects null after copyOnWrite has run, so the builder is left
       * holding a fresh but unchanged copy.
       */
      public Builder setCode(java.lang.String value) { copyOnWrite(); instance.setCode(value); return this; }
      public java.lang.String getTitle() { return instance.getTitle(); }
      public Builder setTitle(java.lang.String value) { copyOnWrite(); instance.setTitle(value); return this; }
      public jp.co.lanvonor.proto.Image getImage() { return instance.getImage(); }
      public Builder setImage(jp.co.lanvonor.proto.Image value) { copyOnWrite(); instance.setImage(value); return this; }
      public Builder setImage(jp.co.lanvonor.proto.Image.Builder builderForValue) { copyOnWrite(); instance.setImage(builderForValue.build()); return this; }
      /**
       * Read-only view; edits go through the add methods, which copy the instance first.
       */
      public java.util.List<jp.co.lanvonor.proto.record.calorie_consuming_activity.CalorieConsumingActivityProto.CalorieConsumingActivity> getCalorieConsumingActivityList() { return java.util.Collections.unmodifiableList(instance.getCalorieConsumingActivityList()); }
      public int getCalorieConsumingActivityCount() { return instance.getCalorieConsumingActivityCount(); }
      public Builder addCalorieConsumingActivity(jp.co.lanvonor.proto.record.calorie_consuming_activity.CalorieConsumingActivityProto.CalorieConsumingActivity value) { copyOnWrite(); instance.addCalorieConsumingActivity(value); return this; }
      public Builder addCalorieConsumingActivity(jp.co.lanvonor.proto.record.calorie_consuming_activity.CalorieConsumingActivityProto.CalorieConsumingActivity.Builder builderForValue) { copyOnWrite(); instance.addCalorieConsumingActivity(builderForValue.build()); return this; }
      public Builder addAllCalorieConsumingActivity(java.lang.Iterable<? extends jp.co.lanvonor.proto.record.calorie_consuming_activity.CalorieConsumingActivityProto.CalorieConsumingActivity> values) { copyOnWrite(); instance.addAllCalorieConsumingActivity(values); return this; }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new CalorieConsumingActivityCategory();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        // Only the list needs freezing: code_ and title_ are immutable Strings, and image_ is only
        // ever replaced.
        case MAKE_IMMUTABLE: { calorieConsumingActivity_.makeImmutable(); return null; }
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          CalorieConsumingActivityCategory other = (CalorieConsumingActivityCategory) arg1;
          // Strings count as present when non-empty, so under the merge visitor an empty other
          // code or title leaves this one unchanged.
          code_ = visitor.visitString(!code_.isEmpty(), code_, !other.code_.isEmpty(), other.code_);
          title_ = visitor.visitString(!title_.isEmpty(), title_, !other.title_.isEmpty(), other.title_);
          // A present other image is merged into this one; a null other image leaves image_ as it
          // was.
          image_ = visitor.visitMessage(image_, other.image_);
          calorieConsumingActivity_ = visitor.visitList(calorieConsumingActivity_, other.calorieConsumingActivity_);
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
                // Tags 10 = 1<<3|2 and 18 = 2<<3|2. A repeated field overwrites, so the last
                // occurrence wins; invalid UTF-8 raises InvalidProtocolBufferException.
                case 10: { code_ = input.readStringRequireUtf8(); break; }
                case 18: { title_ = input.readStringRequireUtf8(); break; }
                // Tag 26 = 3<<3|2. An Image already present is merged with the new one instead of
                // replaced, so two partial image records combine.
                case 26: { jp.co.lanvonor.proto.Image.Builder subBuilder = image_ != null ? image_.toBuilder() : null; image_ = input.readMessage(jp.co.lanvonor.proto.Image.parser(), extensionRegistry); if (subBuilder != null) { subBuilder.mergeFrom(image_); image_ = subBuilder.buildPartial(); } break; }
                // Tag 34 = 4<<3|2. Each record appends one activity, copying the list first if it
                // is still the shared immutable one.
                case 34: { if (!calorieConsumingActivity_.isModifiable()) { calorieConsumingActivity_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(calorieConsumingActivity_); } calorieConsumingActivity_.add(input.readMessage(jp.co.lanvonor.proto.record.calorie_consuming_activity.CalorieConsumingActivityProto.CalorieConsumingActivity.parser(), extensionRegistry)); break; }
                default: { if (!input.skipField(tag)) { done = true; } break; }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            // Other I/O errors become an InvalidProtocolBufferException with the same message text
            // before being wrapped.
            throw new RuntimeException(new com.google.protobuf.InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // Fall-through target of MERGE_FROM_STREAM; the fields read above are already on this
        // instance.
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: {
          // The same double-checked locking as the other two types, keyed on this class's own
          // lock.
          if (PARSER == null) { synchronized (CalorieConsumingActivityCategory.class) { if (PARSER == null) { PARSER = new DefaultInstanceBasedParser<CalorieConsumingActivityCategory>(DEFAULT_INSTANCE); } } }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    /**
     * Frozen in the static initializer, so the empty list it holds cannot be changed through any
     * reference to it.
     */
    private static final CalorieConsumingActivityCategory DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new CalorieConsumingActivityCategory(); DEFAULT_INSTANCE.makeImmutable(); }
    public static CalorieConsumingActivityCategory getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile com.google.protobuf.Parser<CalorieConsumingActivityCategory> PARSER;
    /**
     * Obtained through GET_PARSER in dynamicMethod, so the parser is built lazily on the first
     * call.
     */
    public static com.google.protobuf.Parser<CalorieConsumingActivityCategory> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }
}
