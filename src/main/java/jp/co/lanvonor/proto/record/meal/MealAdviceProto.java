// Generated-lite style (protobuf-java 3.0.x runtime), written from the app's readers.
package jp.co.lanvonor.proto.record.meal;

/**
 * Meal advices (GET advices): per day a notification, a summary, sections of messages and a feedback question.
 */
public final class MealAdviceProto {
  /**
   * Only the nested types are used; the private constructor keeps this holder class from being
   * instantiated.
   */
  private MealAdviceProto() {}
  /**
   * Numbers carried in MealAdviceMessage.type on the wire. TEXT has number 0, so a message whose
   * type field is absent from the input reads back as TEXT, and writeTo never emits it.
   * UNRECOGNIZED stands in the getter for numbers this enum does not list.
   */
  public enum MealAdviceMessageType implements com.google.protobuf.Internal.EnumLite {
    TEXT(0),
    HORIZONTAL_SCROLL_IMAGES(1),
    /**
     * forNumber has no case for -1, so UNRECOGNIZED is reached only through the fallback in
     * MealAdviceMessage.getType, never by looking a number up.
     */
    UNRECOGNIZED(-1),
    ;
    /**
     * Returns the wire number fixed in the constructor, e.g. 1 for HORIZONTAL_SCROLL_IMAGES and -1
     * for UNRECOGNIZED.
     */
    public final int getNumber() { return value; }
    /**
     * Maps a wire number back to a constant and returns null for anything unlisted; for example 2
     * or -1 gives null. Callers in this class turn that null into UNRECOGNIZED rather than passing
     * it on.
     */
    public static MealAdviceMessageType forNumber(int value) {
      switch (value) {
        case 0: return TEXT;
        case 1: return HORIZONTAL_SCROLL_IMAGES;
        default: return null;
      }
    }
    private final int value;
    private MealAdviceMessageType(int value) { this.value = value; }
  }
  /**
   * Outermost reply that parseFrom decodes first; everything else is reached from here through
   * data, then advices. The three fields are stored and written independently, and nothing here
   * requires exactly one of data or errorInfo, so readers check hasData, hasErrorInfo and
   * getBackendErrorsCount themselves.
   */
  public static final class MealAdviceResponse extends
      com.google.protobuf.GeneratedMessageLite<MealAdviceResponse, MealAdviceResponse.Builder> {
    /**
     * Field numbers are the wire identifiers: changing one breaks reading bytes written with the
     * old number, while renaming the Java field does not.
     */
    public static final int DATA_FIELD_NUMBER = 1;
    /**
     * Null stands for absent. hasData tests the null, and getData swaps in the shared default
     * instance, so callers never receive null but must use hasData to tell absent apart from
     * present-but-empty.
     */
    private MealAdviceData data_;
    public boolean hasData() { return data_ != null; }
    public MealAdviceData getData() { return data_ == null ? MealAdviceData.getDefaultInstance() : data_; }
    /**
     * Private, so only Builder can call it, and only after copyOnWrite; that keeps a message
     * handed out by build unchanged. A null value throws NullPointerException instead of silently
     * clearing the field.
     */
    private void setData(MealAdviceData value) { if (value == null) { throw new NullPointerException(); } data_ = value; }
    public static final int ERROR_INFO_FIELD_NUMBER = 2;
    private jp.co.lanvonor.proto.ErrorInfo errorInfo_;
    public boolean hasErrorInfo() { return errorInfo_ != null; }
    /**
     * Same absent-versus-default rule as getData: an absent error comes back as ErrorInfo's
     * default instance, not null.
     */
    public jp.co.lanvonor.proto.ErrorInfo getErrorInfo() { return errorInfo_ == null ? jp.co.lanvonor.proto.ErrorInfo.getDefaultInstance() : errorInfo_; }
    private void setErrorInfo(jp.co.lanvonor.proto.ErrorInfo value) { if (value == null) { throw new NullPointerException(); } errorInfo_ = value; }
    public static final int BACKEND_ERRORS_FIELD_NUMBER = 3;
    /**
     * Starts as the shared empty immutable list from emptyProtobufList and is swapped for a
     * private mutable copy only when something is added, so messages without backend errors
     * allocate no list of their own.
     */
    private com.google.protobuf.Internal.ProtobufList<jp.co.lanvonor.proto.BackendError> backendErrors_;
    /**
     * Hands out the internal list itself; once MAKE_IMMUTABLE has frozen it, attempts to modify it
     * through this reference throw instead of altering a built message.
     */
    public java.util.List<jp.co.lanvonor.proto.BackendError> getBackendErrorsList() { return backendErrors_; }
    public int getBackendErrorsCount() { return backendErrors_.size(); }
    public jp.co.lanvonor.proto.BackendError getBackendErrors(int index) { return backendErrors_.get(index); }
    /**
     * isModifiable is false both for the shared empty list and for a frozen one; mutableCopy then
     * creates a larger mutable copy holding the same elements. Skipping this step would make the
     * first add throw.
     */
    private void ensureBackendErrorsIsMutable() { if (!backendErrors_.isModifiable()) { backendErrors_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(backendErrors_); } }
    private void addBackendErrors(jp.co.lanvonor.proto.BackendError value) { if (value == null) { throw new NullPointerException(); } ensureBackendErrorsIsMutable(); backendErrors_.add(value); }
    /**
     * Makes the list mutable first, then appends the given values in their iteration order after
     * any existing entries.
     */
    private void addAllBackendErrors(java.lang.Iterable<? extends jp.co.lanvonor.proto.BackendError> values) { ensureBackendErrorsIsMutable(); com.google.protobuf.AbstractMessageLite.addAll(values, backendErrors_); }
    /**
     * Sets only the list; the two message fields keep their null default, which means absent.
     */
    private MealAdviceResponse() { backendErrors_ = emptyProtobufList(); }
    /**
     * Writes fields in ascending number order and skips absent ones. Each backend error becomes
     * its own field-3 record in list order, so order survives a round trip. With nothing set the
     * output is zero bytes.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
      if (data_ != null) { output.writeMessage(1, getData()); }
      if (errorInfo_ != null) { output.writeMessage(2, getErrorInfo()); }
      for (int i = 0; i < backendErrors_.size(); i++) { output.writeMessage(3, backendErrors_.get(i)); }
    }
    /**
     * The result is cached in memoizedSerializedSize, where -1 means not yet computed; caching
     * holds because a built message no longer changes. The sum must mirror writeTo field for
     * field, since a parent writes this number as the length prefix. Example: data present but
     * empty and errorInfo absent gives computeMessageSize(1, empty) = 1 tag byte + 1 length byte +
     * 0 = 2.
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
    /**
     * All three overloads parse through the parser of DEFAULT_INSTANCE; malformed bytes surface as
     * InvalidProtocolBufferException, and the stream overload can also throw a plain IOException
     * from the stream itself.
     */
    public static MealAdviceResponse parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static MealAdviceResponse parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static MealAdviceResponse parseFrom(java.io.InputStream input) throws java.io.IOException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input); }
    /**
     * The builder starts on the frozen default instance and copies it at the first write, so an
     * unused builder allocates no message.
     */
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    /**
     * Merges prototype into a builder over the empty default: message fields are merged and lists
     * appended, which for an empty start amounts to a copy of prototype's contents.
     */
    public static Builder newBuilder(MealAdviceResponse prototype) { return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype); }
    /**
     * Holds one message in instance; every setter calls copyOnWrite first, so changes after build
     * go to a fresh copy and the message already returned by build stays as it was.
     */
    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<MealAdviceResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      /**
       * Reads straight from instance, so the value reflects every setter called so far on this
       * builder.
       */
      public MealAdviceData getData() { return instance.getData(); }
      public Builder setData(MealAdviceData value) { copyOnWrite(); instance.setData(value); return this; }
      /**
       * Calls build on the given builder at this moment; later changes to that builder do not
       * reach this message.
       */
      public Builder setData(MealAdviceData.Builder builderForValue) { copyOnWrite(); instance.setData(builderForValue.build()); return this; }
      public jp.co.lanvonor.proto.ErrorInfo getErrorInfo() { return instance.getErrorInfo(); }
      public Builder setErrorInfo(jp.co.lanvonor.proto.ErrorInfo value) { copyOnWrite(); instance.setErrorInfo(value); return this; }
      public Builder setErrorInfo(jp.co.lanvonor.proto.ErrorInfo.Builder builderForValue) { copyOnWrite(); instance.setErrorInfo(builderForValue.build()); return this; }
      /**
       * Wrapped read-only so entries can only be added through the add methods, which run
       * copyOnWrite first.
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
        case NEW_MUTABLE_INSTANCE: return new MealAdviceResponse();
        // No field is required, so this case always returns a non-null value, which the runtime
        // reads as initialized; a build or parse is never refused for missing fields.
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        // Only the list needs freezing: the message fields can change only through private setters
        // that Builder reaches after copyOnWrite.
        case MAKE_IMMUTABLE: { backendErrors_.makeImmutable(); return null; }
        case NEW_BUILDER: return new Builder();
        // One field-by-field walk serves merging, equals and hashCode, depending on the Visitor
        // passed in arg0. Under a merge, sub-messages are merged recursively and the other list is
        // appended; for example one backend error here plus two in other leaves three.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          MealAdviceResponse other = (MealAdviceResponse) arg1;
          data_ = visitor.visitMessage(data_, other.data_);
          errorInfo_ = visitor.visitMessage(errorInfo_, other.errorInfo_);
          backendErrors_ = visitor.visitList(backendErrors_, other.backendErrors_);
          return this;
        }
        // Reads tags until the input ends or an end-group tag appears. A tag packs field number
        // and wire type as (number << 3) | type, so each case label below names one field with one
        // encoding, and fields are accepted in any order.
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry = (com.google.protobuf.ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                // readTag returns 0 at the end of the input or of the current length limit, which
                // ends this message.
                case 0: done = true; break;
                // Tag 10 is (1 << 3) | 2, field 1 length-delimited. If data appears twice, the
                // earlier value is turned into a builder and the new one merged into it, so a
                // repeated occurrence merges rather than replaces.
                case 10: { MealAdviceData.Builder subBuilder = data_ != null ? data_.toBuilder() : null; data_ = input.readMessage(MealAdviceData.parser(), extensionRegistry); if (subBuilder != null) { subBuilder.mergeFrom(data_); data_ = subBuilder.buildPartial(); } break; }
                // Tag 18 is (2 << 3) | 2; a second errorInfo is merged into the first in the same
                // way.
                case 18: { jp.co.lanvonor.proto.ErrorInfo.Builder subBuilder = errorInfo_ != null ? errorInfo_.toBuilder() : null; errorInfo_ = input.readMessage(jp.co.lanvonor.proto.ErrorInfo.parser(), extensionRegistry); if (subBuilder != null) { subBuilder.mergeFrom(errorInfo_); errorInfo_ = subBuilder.buildPartial(); } break; }
                // Tag 26 is (3 << 3) | 2; every occurrence appends one BackendError, making the
                // list mutable at the first one.
                case 26: { if (!backendErrors_.isModifiable()) { backendErrors_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(backendErrors_); } backendErrors_.add(input.readMessage(jp.co.lanvonor.proto.BackendError.parser(), extensionRegistry)); break; }
                // Any other tag, including a known field number with an unexpected wire type, is
                // skipped and its bytes are not kept, so reserializing loses it; skipField returns
                // false on an end-group tag, which ends the loop.
                default: { if (!input.skipField(tag)) { done = true; } break; }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // dynamicMethod declares no checked exceptions, so the parse error travels inside a
            // RuntimeException; setUnfinishedMessage attaches this partly filled message for
            // callers that want what was read before the failure.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            // Other I/O failures are converted into InvalidProtocolBufferException first, so
            // callers see one exception type for both kinds of failure.
            throw new RuntimeException(new com.google.protobuf.InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // MERGE_FROM_STREAM has no return of its own and falls through to this case once the loop
        // ends, which is why fallthrough warnings are suppressed above.
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: {
          // Created lazily with double-checked locking; the volatile field makes the published
          // parser visible to other threads, and the lock makes concurrent first calls share one
          // instance. The parser creates each result from DEFAULT_INSTANCE.
          if (PARSER == null) { synchronized (MealAdviceResponse.class) { if (PARSER == null) { PARSER = new DefaultInstanceBasedParser<MealAdviceResponse>(DEFAULT_INSTANCE); } } }
          return PARSER;
        }
      }
      // Reached for every MethodToInvoke without a case above.
      throw new UnsupportedOperationException();
    }
    /**
     * Built once in the static block and frozen immediately, with every field absent. It backs
     * getDefaultInstance, the getters of parents for an absent field, newBuilder and the parser.
     */
    private static final MealAdviceResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new MealAdviceResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static MealAdviceResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile com.google.protobuf.Parser<MealAdviceResponse> PARSER;
    /**
     * Goes through getParserForType, which asks dynamicMethod for GET_PARSER, so this returns the
     * same lazily created parser every time.
     */
    public static com.google.protobuf.Parser<MealAdviceResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }
  /**
   * Container reached through MealAdviceResponse.getData; it holds only the repeated advices,
   * whose order is the order they were read or added.
   */
  public static final class MealAdviceData extends
      com.google.protobuf.GeneratedMessageLite<MealAdviceData, MealAdviceData.Builder> {
    public static final int ADVICES_FIELD_NUMBER = 1;
    /**
     * Same shared-empty-list scheme as the backend errors of MealAdviceResponse; a reply with no
     * advices keeps the shared empty list.
     */
    private com.google.protobuf.Internal.ProtobufList<MealAdvice> advices_;
    public java.util.List<MealAdvice> getAdvicesList() { return advices_; }
    public int getAdvicesCount() { return advices_.size(); }
    /**
     * Plain index access; an index outside 0 to getAdvicesCount() - 1 throws from the list.
     */
    public MealAdvice getAdvices(int index) { return advices_.get(index); }
    private void ensureAdvicesIsMutable() { if (!advices_.isModifiable()) { advices_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(advices_); } }
    private void addAdvices(MealAdvice value) { if (value == null) { throw new NullPointerException(); } ensureAdvicesIsMutable(); advices_.add(value); }
    private void addAllAdvices(java.lang.Iterable<? extends MealAdvice> values) { ensureAdvicesIsMutable(); com.google.protobuf.AbstractMessageLite.addAll(values, advices_); }
    private MealAdviceData() { advices_ = emptyProtobufList(); }
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
      // One field-1 record per advice in list order; an empty list writes nothing, so an empty
      // MealAdviceData serializes to zero bytes while its parent still spends 2 bytes on the empty
      // field if data is set.
      for (int i = 0; i < advices_.size(); i++) { output.writeMessage(1, advices_.get(i)); }
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      // Example: two advices that each serialize to 3 bytes cost 2 × (1 tag + 1 length + 3) = 10
      // bytes.
      for (int i = 0; i < advices_.size(); i++) { size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, advices_.get(i)); }
      memoizedSerializedSize = size;
      return size;
    }
    public static MealAdviceData parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static MealAdviceData parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static MealAdviceData parseFrom(java.io.InputStream input) throws java.io.IOException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    /**
     * The prototype's advices are appended onto the empty default list, giving a builder with the
     * same advices in the same order.
     */
    public static Builder newBuilder(MealAdviceData prototype) { return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype); }
    /**
     * Same copy-on-write pattern as MealAdviceResponse.Builder, exposing only list operations
     * because advices is the only field.
     */
    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<MealAdviceData, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public java.util.List<MealAdvice> getAdvicesList() { return java.util.Collections.unmodifiableList(instance.getAdvicesList()); }
      public int getAdvicesCount() { return instance.getAdvicesCount(); }
      public Builder addAdvices(MealAdvice value) { copyOnWrite(); instance.addAdvices(value); return this; }
      public Builder addAdvices(MealAdvice.Builder builderForValue) { copyOnWrite(); instance.addAdvices(builderForValue.build()); return this; }
      public Builder addAllAdvices(java.lang.Iterable<? extends MealAdvice> values) { copyOnWrite(); instance.addAllAdvices(values); return this; }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new MealAdviceData();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        // The advices list is the only thing to freeze here.
        case MAKE_IMMUTABLE: { advices_.makeImmutable(); return null; }
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          MealAdviceData other = (MealAdviceData) arg1;
          // Under a merge the other message's advices are appended after these, with no check for
          // duplicate ids or dates.
          advices_ = visitor.visitList(advices_, other.advices_);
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
                // Tag 10 is field 1, length-delimited; since field 1 is repeated here, every
                // occurrence adds a new MealAdvice rather than merging into an existing one as
                // MealAdviceResponse does for its single data field.
                case 10: { if (!advices_.isModifiable()) { advices_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(advices_); } advices_.add(input.readMessage(MealAdvice.parser(), extensionRegistry)); break; }
                // Unknown fields are skipped and dropped, as in MealAdviceResponse.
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
          if (PARSER == null) { synchronized (MealAdviceData.class) { if (PARSER == null) { PARSER = new DefaultInstanceBasedParser<MealAdviceData>(DEFAULT_INSTANCE); } } }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    /**
     * Frozen empty instance; getAdvicesList on it returns the shared empty list, so callers can
     * iterate without a null check.
     */
    private static final MealAdviceData DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new MealAdviceData(); DEFAULT_INSTANCE.makeImmutable(); }
    public static MealAdviceData getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile com.google.protobuf.Parser<MealAdviceData> PARSER;
    public static com.google.protobuf.Parser<MealAdviceData> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }
  /**
   * One advice: a numeric id, a date, an optional notification and summary, an ordered list of
   * sections and an optional feedback block. Only sections is repeated; the other message fields
   * use null for absent.
   */
  public static final class MealAdvice extends
      com.google.protobuf.GeneratedMessageLite<MealAdvice, MealAdvice.Builder> {
    public static final int ID_FIELD_NUMBER = 1;
    /**
     * A 0 id is not written and reads back as 0, so an id of 0 cannot be told apart from no id.
     */
    private long id_;
    public long getId() { return id_; }
    private void setId(long value) { id_ = value; }
    public static final int DATE_FIELD_NUMBER = 2;
    private jp.co.lanvonor.proto.YearMonthDay date_;
    public boolean hasDate() { return date_ != null; }
    /**
     * An absent date yields YearMonthDay's default instance; hasDate is the only way to tell it
     * was not sent.
     */
    public jp.co.lanvonor.proto.YearMonthDay getDate() { return date_ == null ? jp.co.lanvonor.proto.YearMonthDay.getDefaultInstance() : date_; }
    private void setDate(jp.co.lanvonor.proto.YearMonthDay value) { if (value == null) { throw new NullPointerException(); } date_ = value; }
    public static final int NOTIFICATION_FIELD_NUMBER = 3;
    private MealAdviceNotification notification_;
    public boolean hasNotification() { return notification_ != null; }
    public MealAdviceNotification getNotification() { return notification_ == null ? MealAdviceNotification.getDefaultInstance() : notification_; }
    private void setNotification(MealAdviceNotification value) { if (value == null) { throw new NullPointerException(); } notification_ = value; }
    public static final int SUMMARY_FIELD_NUMBER = 4;
    private MealAdviceSummary summary_;
    public boolean hasSummary() { return summary_ != null; }
    public MealAdviceSummary getSummary() { return summary_ == null ? MealAdviceSummary.getDefaultInstance() : summary_; }
    private void setSummary(MealAdviceSummary value) { if (value == null) { throw new NullPointerException(); } summary_ = value; }
    public static final int SECTIONS_FIELD_NUMBER = 5;
    /**
     * Sections keep their wire order, which readers can rely on when showing them in sequence.
     */
    private com.google.protobuf.Internal.ProtobufList<MealAdviceSection> sections_;
    public java.util.List<MealAdviceSection> getSectionsList() { return sections_; }
    public int getSectionsCount() { return sections_.size(); }
    public MealAdviceSection getSections(int index) { return sections_.get(index); }
    private void ensureSectionsIsMutable() { if (!sections_.isModifiable()) { sections_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(sections_); } }
    private void addSections(MealAdviceSection value) { if (value == null) { throw new NullPointerException(); } ensureSectionsIsMutable(); sections_.add(value); }
    private void addAllSections(java.lang.Iterable<? extends MealAdviceSection> values) { ensureSectionsIsMutable(); com.google.protobuf.AbstractMessageLite.addAll(values, sections_); }
    public static final int FEEDBACK_FIELD_NUMBER = 6;
    private MealAdviceFeedback feedback_;
    public boolean hasFeedback() { return feedback_ != null; }
    public MealAdviceFeedback getFeedback() { return feedback_ == null ? MealAdviceFeedback.getDefaultInstance() : feedback_; }
    private void setFeedback(MealAdviceFeedback value) { if (value == null) { throw new NullPointerException(); } feedback_ = value; }
    /**
     * Only the list needs setting; id_ stays 0 and every message field stays null.
     */
    private MealAdvice() { sections_ = emptyProtobufList(); }
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
      // Example: id 300 is a 2-byte varint, so with its 1-byte tag it costs 3 bytes; a negative id
      // such as -1 costs 1 + 10 = 11 bytes, because int64 writes negative values sign-extended to
      // ten varint bytes.
      if (id_ != 0L) { output.writeInt64(1, id_); }
      if (date_ != null) { output.writeMessage(2, getDate()); }
      if (notification_ != null) { output.writeMessage(3, getNotification()); }
      if (summary_ != null) { output.writeMessage(4, getSummary()); }
      // Written between summary and feedback so the output keeps ascending field order; the
      // reader's switch accepts fields in any order, so order affects only the byte layout.
      for (int i = 0; i < sections_.size(); i++) { output.writeMessage(5, sections_.get(i)); }
      if (feedback_ != null) { output.writeMessage(6, getFeedback()); }
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      // Uses computeInt64Size to match writeInt64 exactly; if the two disagreed, the length prefix
      // a parent writes would no longer fit the bytes that follow.
      if (id_ != 0L) { size += com.google.protobuf.CodedOutputStream.computeInt64Size(1, id_); }
      if (date_ != null) { size += com.google.protobuf.CodedOutputStream.computeMessageSize(2, getDate()); }
      if (notification_ != null) { size += com.google.protobuf.CodedOutputStream.computeMessageSize(3, getNotification()); }
      if (summary_ != null) { size += com.google.protobuf.CodedOutputStream.computeMessageSize(4, getSummary()); }
      for (int i = 0; i < sections_.size(); i++) { size += com.google.protobuf.CodedOutputStream.computeMessageSize(5, sections_.get(i)); }
      if (feedback_ != null) { size += com.google.protobuf.CodedOutputStream.computeMessageSize(6, getFeedback()); }
      memoizedSerializedSize = size;
      return size;
    }
    public static MealAdvice parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static MealAdvice parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static MealAdvice parseFrom(java.io.InputStream input) throws java.io.IOException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static Builder newBuilder(MealAdvice prototype) { return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype); }
    /**
     * Builder for one advice; each setter copies the held message before changing it, so advices
     * already built and added to a MealAdviceData stay as they were.
     */
    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<MealAdvice, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public long getId() { return instance.getId(); }
      public Builder setId(long value) { copyOnWrite(); instance.setId(value); return this; }
      public jp.co.lanvonor.proto.YearMonthDay getDate() { return instance.getDate(); }
      public Builder setDate(jp.co.lanvonor.proto.YearMonthDay value) { copyOnWrite(); instance.setDate(value); return this; }
      public Builder setDate(jp.co.lanvonor.proto.YearMonthDay.Builder builderForValue) { copyOnWrite(); instance.setDate(builderForValue.build()); return this; }
      public MealAdviceNotification getNotification() { return instance.getNotification(); }
      public Builder setNotification(MealAdviceNotification value) { copyOnWrite(); instance.setNotification(value); return this; }
      public Builder setNotification(MealAdviceNotification.Builder builderForValue) { copyOnWrite(); instance.setNotification(builderForValue.build()); return this; }
      public MealAdviceSummary getSummary() { return instance.getSummary(); }
      public Builder setSummary(MealAdviceSummary value) { copyOnWrite(); instance.setSummary(value); return this; }
      public Builder setSummary(MealAdviceSummary.Builder builderForValue) { copyOnWrite(); instance.setSummary(builderForValue.build()); return this; }
      public java.util.List<MealAdviceSection> getSectionsList() { return java.util.Collections.unmodifiableList(instance.getSectionsList()); }
      public int getSectionsCount() { return instance.getSectionsCount(); }
      public Builder addSections(MealAdviceSection value) { copyOnWrite(); instance.addSections(value); return this; }
      public Builder addSections(MealAdviceSection.Builder builderForValue) { copyOnWrite(); instance.addSections(builderForValue.build()); return this; }
      public Builder addAllSections(java.lang.Iterable<? extends MealAdviceSection> values) { copyOnWrite(); instance.addAllSections(values); return this; }
      public MealAdviceFeedback getFeedback() { return instance.getFeedback(); }
      public Builder setFeedback(MealAdviceFeedback value) { copyOnWrite(); instance.setFeedback(value); return this; }
      public Builder setFeedback(MealAdviceFeedback.Builder builderForValue) { copyOnWrite(); instance.setFeedback(builderForValue.build()); return this; }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new MealAdvice();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        // Sections is the only list; the other fields are either a primitive or reachable only
        // through private setters.
        case MAKE_IMMUTABLE: { sections_.makeImmutable(); return null; }
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          MealAdvice other = (MealAdvice) arg1;
          // Presence for the id is inferred from nonzero. Under a merge a nonzero id in other
          // replaces this one and a 0 leaves it alone: this 5 with other 7 gives 7, this 5 with
          // other 0 stays 5.
          id_ = visitor.visitLong(id_ != 0L, id_, other.id_ != 0L, other.id_);
          date_ = visitor.visitMessage(date_, other.date_);
          notification_ = visitor.visitMessage(notification_, other.notification_);
          summary_ = visitor.visitMessage(summary_, other.summary_);
          sections_ = visitor.visitList(sections_, other.sections_);
          feedback_ = visitor.visitMessage(feedback_, other.feedback_);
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
                // Tag 8 is (1 << 3) | 0, a varint; a second occurrence simply overwrites the
                // first.
                case 8: { id_ = input.readInt64(); break; }
                // Tag 18 is field 2, the date; a repeated date is merged into the earlier one
                // field by field.
                case 18: { jp.co.lanvonor.proto.YearMonthDay.Builder subBuilder = date_ != null ? date_.toBuilder() : null; date_ = input.readMessage(jp.co.lanvonor.proto.YearMonthDay.parser(), extensionRegistry); if (subBuilder != null) { subBuilder.mergeFrom(date_); date_ = subBuilder.buildPartial(); } break; }
                // Tag 26 is field 3; a repeated notification merges the same way.
                case 26: { MealAdviceNotification.Builder subBuilder = notification_ != null ? notification_.toBuilder() : null; notification_ = input.readMessage(MealAdviceNotification.parser(), extensionRegistry); if (subBuilder != null) { subBuilder.mergeFrom(notification_); notification_ = subBuilder.buildPartial(); } break; }
                // Tag 34 is (4 << 3) | 2, the summary.
                case 34: { MealAdviceSummary.Builder subBuilder = summary_ != null ? summary_.toBuilder() : null; summary_ = input.readMessage(MealAdviceSummary.parser(), extensionRegistry); if (subBuilder != null) { subBuilder.mergeFrom(summary_); summary_ = subBuilder.buildPartial(); } break; }
                // Tag 42 is (5 << 3) | 2; each occurrence appends one section in arrival order.
                case 42: { if (!sections_.isModifiable()) { sections_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(sections_); } sections_.add(input.readMessage(MealAdviceSection.parser(), extensionRegistry)); break; }
                // Tag 50 is (6 << 3) | 2, the feedback block, merged if repeated.
                case 50: { MealAdviceFeedback.Builder subBuilder = feedback_ != null ? feedback_.toBuilder() : null; feedback_ = input.readMessage(MealAdviceFeedback.parser(), extensionRegistry); if (subBuilder != null) { subBuilder.mergeFrom(feedback_); feedback_ = subBuilder.buildPartial(); } break; }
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
          if (PARSER == null) { synchronized (MealAdvice.class) { if (PARSER == null) { PARSER = new DefaultInstanceBasedParser<MealAdvice>(DEFAULT_INSTANCE); } } }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    /**
     * Frozen empty advice: id 0, empty section list and every optional part absent.
     */
    private static final MealAdvice DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new MealAdvice(); DEFAULT_INSTANCE.makeImmutable(); }
    public static MealAdvice getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile com.google.protobuf.Parser<MealAdvice> PARSER;
    public static com.google.protobuf.Parser<MealAdvice> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }
  /**
   * Single-string message carrying the notification text of one advice.
   */
  public static final class MealAdviceNotification extends
      com.google.protobuf.GeneratedMessageLite<MealAdviceNotification, MealAdviceNotification.Builder> {
    public static final int TEXT_FIELD_NUMBER = 1;
    /**
     * Never null: the constructor sets "" and setText rejects null, which lets writeTo and VISIT
     * call isEmpty without a null check.
     */
    private java.lang.String text_;
    public java.lang.String getText() { return text_; }
    /**
     * Encodes to UTF-8 again on each call rather than caching the bytes.
     */
    public com.google.protobuf.ByteString getTextBytes() { return com.google.protobuf.ByteString.copyFromUtf8(text_); }
    /**
     * Setting "" leaves nothing on the wire, so after parsing it cannot be told apart from never
     * having set the text.
     */
    private void setText(java.lang.String value) { if (value == null) { throw new NullPointerException(); } text_ = value; }
    private MealAdviceNotification() { text_ = ""; }
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
      // Example: text "abc" writes 1 tag byte, 1 length byte and 3 bytes of text, 5 bytes in all;
      // empty text writes nothing.
      if (!text_.isEmpty()) { output.writeString(1, text_); }
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      // Counts UTF-8 bytes, not chars: a text of two characters that each take 3 bytes in UTF-8
      // gives 1 + 1 + 6 = 8.
      if (!text_.isEmpty()) { size += com.google.protobuf.CodedOutputStream.computeStringSize(1, text_); }
      memoizedSerializedSize = size;
      return size;
    }
    public static MealAdviceNotification parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static MealAdviceNotification parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static MealAdviceNotification parseFrom(java.io.InputStream input) throws java.io.IOException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static Builder newBuilder(MealAdviceNotification prototype) { return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype); }
    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<MealAdviceNotification, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public java.lang.String getText() { return instance.getText(); }
      public Builder setText(java.lang.String value) { copyOnWrite(); instance.setText(value); return this; }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new MealAdviceNotification();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        // No list field, so there is nothing to freeze.
        case MAKE_IMMUTABLE: {  return null; }
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          MealAdviceNotification other = (MealAdviceNotification) arg1;
          // Under a merge a nonempty text in other replaces this one; an empty one leaves it.
          text_ = visitor.visitString(!text_.isEmpty(), text_, !other.text_.isEmpty(), other.text_);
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
                // readStringRequireUtf8 rejects invalid UTF-8 with InvalidProtocolBufferException,
                // which the catch below wraps; a second text tag overwrites the first.
                case 10: { text_ = input.readStringRequireUtf8(); break; }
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
          if (PARSER == null) { synchronized (MealAdviceNotification.class) { if (PARSER == null) { PARSER = new DefaultInstanceBasedParser<MealAdviceNotification>(DEFAULT_INSTANCE); } } }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final MealAdviceNotification DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new MealAdviceNotification(); DEFAULT_INSTANCE.makeImmutable(); }
    public static MealAdviceNotification getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile com.google.protobuf.Parser<MealAdviceNotification> PARSER;
    public static com.google.protobuf.Parser<MealAdviceNotification> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }
  /**
   * Same shape as MealAdviceNotification, a single text in field 1; as a separate type it gives
   * MealAdvice distinct summary and notification fields with their own getters.
   */
  public static final class MealAdviceSummary extends
      com.google.protobuf.GeneratedMessageLite<MealAdviceSummary, MealAdviceSummary.Builder> {
    public static final int TEXT_FIELD_NUMBER = 1;
    private java.lang.String text_;
    public java.lang.String getText() { return text_; }
    public com.google.protobuf.ByteString getTextBytes() { return com.google.protobuf.ByteString.copyFromUtf8(text_); }
    private void setText(java.lang.String value) { if (value == null) { throw new NullPointerException(); } text_ = value; }
    /**
     * Starts empty, like every string field in this class, so getText on a default summary returns
     * "".
     */
    private MealAdviceSummary() { text_ = ""; }
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
      if (!text_.isEmpty()) { output.writeString(1, text_); }
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      // A default summary writes nothing and so has size 0; MealAdvice still spends 2 bytes on
      // field 4 if summary_ is set to it.
      if (!text_.isEmpty()) { size += com.google.protobuf.CodedOutputStream.computeStringSize(1, text_); }
      memoizedSerializedSize = size;
      return size;
    }
    public static MealAdviceSummary parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static MealAdviceSummary parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static MealAdviceSummary parseFrom(java.io.InputStream input) throws java.io.IOException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static Builder newBuilder(MealAdviceSummary prototype) { return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype); }
    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<MealAdviceSummary, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public java.lang.String getText() { return instance.getText(); }
      public Builder setText(java.lang.String value) { copyOnWrite(); instance.setText(value); return this; }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new MealAdviceSummary();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: {  return null; }
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          MealAdviceSummary other = (MealAdviceSummary) arg1;
          // A merge keeps this text unless other carries a nonempty one.
          text_ = visitor.visitString(!text_.isEmpty(), text_, !other.text_.isEmpty(), other.text_);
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
                // Same UTF-8 check as the notification; malformed text fails the whole parse.
                case 10: { text_ = input.readStringRequireUtf8(); break; }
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
          if (PARSER == null) { synchronized (MealAdviceSummary.class) { if (PARSER == null) { PARSER = new DefaultInstanceBasedParser<MealAdviceSummary>(DEFAULT_INSTANCE); } } }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final MealAdviceSummary DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new MealAdviceSummary(); DEFAULT_INSTANCE.makeImmutable(); }
    public static MealAdviceSummary getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile com.google.protobuf.Parser<MealAdviceSummary> PARSER;
    public static com.google.protobuf.Parser<MealAdviceSummary> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }
  /**
   * One section of an advice: optional icon image, a title and an ordered list of
   * MealAdviceMessage entries.
   */
  public static final class MealAdviceSection extends
      com.google.protobuf.GeneratedMessageLite<MealAdviceSection, MealAdviceSection.Builder> {
    public static final int ICON_IMAGE_FIELD_NUMBER = 1;
    /**
     * Null means no icon; getIconImage returns Image's default instance in that case.
     */
    private jp.co.lanvonor.proto.Image iconImage_;
    public boolean hasIconImage() { return iconImage_ != null; }
    public jp.co.lanvonor.proto.Image getIconImage() { return iconImage_ == null ? jp.co.lanvonor.proto.Image.getDefaultInstance() : iconImage_; }
    private void setIconImage(jp.co.lanvonor.proto.Image value) { if (value == null) { throw new NullPointerException(); } iconImage_ = value; }
    public static final int TITLE_FIELD_NUMBER = 2;
    private java.lang.String title_;
    public java.lang.String getTitle() { return title_; }
    public com.google.protobuf.ByteString getTitleBytes() { return com.google.protobuf.ByteString.copyFromUtf8(title_); }
    private void setTitle(java.lang.String value) { if (value == null) { throw new NullPointerException(); } title_ = value; }
    public static final int MESSAGES_FIELD_NUMBER = 3;
    /**
     * Messages keep arrival order; the shared empty list is replaced on the first add.
     */
    private com.google.protobuf.Internal.ProtobufList<MealAdviceMessage> messages_;
    public java.util.List<MealAdviceMessage> getMessagesList() { return messages_; }
    public int getMessagesCount() { return messages_.size(); }
    public MealAdviceMessage getMessages(int index) { return messages_.get(index); }
    private void ensureMessagesIsMutable() { if (!messages_.isModifiable()) { messages_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(messages_); } }
    private void addMessages(MealAdviceMessage value) { if (value == null) { throw new NullPointerException(); } ensureMessagesIsMutable(); messages_.add(value); }
    private void addAllMessages(java.lang.Iterable<? extends MealAdviceMessage> values) { ensureMessagesIsMutable(); com.google.protobuf.AbstractMessageLite.addAll(values, messages_); }
    /**
     * Both the title and the list need a non-null start; the icon stays null, meaning absent.
     */
    private MealAdviceSection() { title_ = ""; messages_ = emptyProtobufList(); }
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
      // Field order 1, 2, 3 matches the field numbers; an empty title and an empty message list
      // are left out entirely.
      if (iconImage_ != null) { output.writeMessage(1, getIconImage()); }
      if (!title_.isEmpty()) { output.writeString(2, title_); }
      for (int i = 0; i < messages_.size(); i++) { output.writeMessage(3, messages_.get(i)); }
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (iconImage_ != null) { size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, getIconImage()); }
      if (!title_.isEmpty()) { size += com.google.protobuf.CodedOutputStream.computeStringSize(2, title_); }
      // Example: a title "ab" and one message of 4 bytes give (1 + 1 + 2) + (1 + 1 + 4) = 10 bytes
      // when the icon is absent.
      for (int i = 0; i < messages_.size(); i++) { size += com.google.protobuf.CodedOutputStream.computeMessageSize(3, messages_.get(i)); }
      memoizedSerializedSize = size;
      return size;
    }
    public static MealAdviceSection parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static MealAdviceSection parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static MealAdviceSection parseFrom(java.io.InputStream input) throws java.io.IOException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static Builder newBuilder(MealAdviceSection prototype) { return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype); }
    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<MealAdviceSection, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public jp.co.lanvonor.proto.Image getIconImage() { return instance.getIconImage(); }
      public Builder setIconImage(jp.co.lanvonor.proto.Image value) { copyOnWrite(); instance.setIconImage(value); return this; }
      public Builder setIconImage(jp.co.lanvonor.proto.Image.Builder builderForValue) { copyOnWrite(); instance.setIconImage(builderForValue.build()); return this; }
      public java.lang.String getTitle() { return instance.getTitle(); }
      public Builder setTitle(java.lang.String value) { copyOnWrite(); instance.setTitle(value); return this; }
      public java.util.List<MealAdviceMessage> getMessagesList() { return java.util.Collections.unmodifiableList(instance.getMessagesList()); }
      public int getMessagesCount() { return instance.getMessagesCount(); }
      public Builder addMessages(MealAdviceMessage value) { copyOnWrite(); instance.addMessages(value); return this; }
      public Builder addMessages(MealAdviceMessage.Builder builderForValue) { copyOnWrite(); instance.addMessages(builderForValue.build()); return this; }
      public Builder addAllMessages(java.lang.Iterable<? extends MealAdviceMessage> values) { copyOnWrite(); instance.addAllMessages(values); return this; }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new MealAdviceSection();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        // Freezes the message list so a built section cannot gain entries.
        case MAKE_IMMUTABLE: { messages_.makeImmutable(); return null; }
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          MealAdviceSection other = (MealAdviceSection) arg1;
          iconImage_ = visitor.visitMessage(iconImage_, other.iconImage_);
          // The title follows the nonempty-wins rule while messages are appended, so a merged
          // section keeps the receiver's messages followed by those of other.
          title_ = visitor.visitString(!title_.isEmpty(), title_, !other.title_.isEmpty(), other.title_);
          messages_ = visitor.visitList(messages_, other.messages_);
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
                // Tag 10, field 1: a repeated icon merges into the earlier one.
                case 10: { jp.co.lanvonor.proto.Image.Builder subBuilder = iconImage_ != null ? iconImage_.toBuilder() : null; iconImage_ = input.readMessage(jp.co.lanvonor.proto.Image.parser(), extensionRegistry); if (subBuilder != null) { subBuilder.mergeFrom(iconImage_); iconImage_ = subBuilder.buildPartial(); } break; }
                // Tag 18, field 2: the title, with a later value overwriting an earlier one.
                case 18: { title_ = input.readStringRequireUtf8(); break; }
                // Tag 26, field 3: appends one MealAdviceMessage.
                case 26: { if (!messages_.isModifiable()) { messages_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(messages_); } messages_.add(input.readMessage(MealAdviceMessage.parser(), extensionRegistry)); break; }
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
          if (PARSER == null) { synchronized (MealAdviceSection.class) { if (PARSER == null) { PARSER = new DefaultInstanceBasedParser<MealAdviceSection>(DEFAULT_INSTANCE); } } }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final MealAdviceSection DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new MealAdviceSection(); DEFAULT_INSTANCE.makeImmutable(); }
    public static MealAdviceSection getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile com.google.protobuf.Parser<MealAdviceSection> PARSER;
    public static com.google.protobuf.Parser<MealAdviceSection> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }
  /**
   * One entry inside a section. It stores a type number together with both a text and a horizontal
   * image strip; nothing here ties the type to which of the two is filled, so readers decide from
   * getType what to use.
   */
  public static final class MealAdviceMessage extends
      com.google.protobuf.GeneratedMessageLite<MealAdviceMessage, MealAdviceMessage.Builder> {
    public static final int TYPE_FIELD_NUMBER = 1;
    /**
     * Kept as the raw wire number, not as the enum, so numbers missing from MealAdviceMessageType
     * survive parsing and reserializing.
     */
    private int type_;
    /**
     * Returns the stored number unchanged, including numbers that getType reports as UNRECOGNIZED.
     */
    public int getTypeValue() { return type_; }
    /**
     * Example: 1 gives HORIZONTAL_SCROLL_IMAGES, 0 gives TEXT, and 7 makes forNumber return null,
     * so UNRECOGNIZED comes back instead of null.
     */
    public MealAdviceMessageType getType() { MealAdviceMessageType result = MealAdviceMessageType.forNumber(type_); return result == null ? MealAdviceMessageType.UNRECOGNIZED : result; }
    /**
     * Stores getNumber of the constant, so setType(TEXT) stores 0, which writeTo then omits.
     */
    private void setType(MealAdviceMessageType value) { if (value == null) { throw new NullPointerException(); } type_ = value.getNumber(); }
    public static final int TEXT_FIELD_NUMBER = 2;
    private java.lang.String text_;
    public java.lang.String getText() { return text_; }
    public com.google.protobuf.ByteString getTextBytes() { return com.google.protobuf.ByteString.copyFromUtf8(text_); }
    private void setText(java.lang.String value) { if (value == null) { throw new NullPointerException(); } text_ = value; }
    public static final int HORIZONTAL_SCROLL_IMAGES_FIELD_NUMBER = 3;
    private MealAdviceHorizontalScrollImages horizontalScrollImages_;
    public boolean hasHorizontalScrollImages() { return horizontalScrollImages_ != null; }
    public MealAdviceHorizontalScrollImages getHorizontalScrollImages() { return horizontalScrollImages_ == null ? MealAdviceHorizontalScrollImages.getDefaultInstance() : horizontalScrollImages_; }
    private void setHorizontalScrollImages(MealAdviceHorizontalScrollImages value) { if (value == null) { throw new NullPointerException(); } horizontalScrollImages_ = value; }
    /**
     * type_ needs no start value because Java's 0 already means TEXT.
     */
    private MealAdviceMessage() { text_ = ""; }
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
      // Example: type HORIZONTAL_SCROLL_IMAGES writes computeEnumSize(1, 1) = 2 bytes, tag and
      // one-byte varint; TEXT writes nothing and is read back as the default 0.
      if (type_ != 0) { output.writeEnum(1, type_); }
      if (!text_.isEmpty()) { output.writeString(2, text_); }
      if (horizontalScrollImages_ != null) { output.writeMessage(3, getHorizontalScrollImages()); }
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (type_ != 0) { size += com.google.protobuf.CodedOutputStream.computeEnumSize(1, type_); }
      if (!text_.isEmpty()) { size += com.google.protobuf.CodedOutputStream.computeStringSize(2, text_); }
      if (horizontalScrollImages_ != null) { size += com.google.protobuf.CodedOutputStream.computeMessageSize(3, getHorizontalScrollImages()); }
      memoizedSerializedSize = size;
      return size;
    }
    public static MealAdviceMessage parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static MealAdviceMessage parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static MealAdviceMessage parseFrom(java.io.InputStream input) throws java.io.IOException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static Builder newBuilder(MealAdviceMessage prototype) { return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype); }
    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<MealAdviceMessage, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public MealAdviceMessageType getType() { return instance.getType(); }
      public Builder setType(MealAdviceMessageType value) { copyOnWrite(); instance.setType(value); return this; }
      public java.lang.String getText() { return instance.getText(); }
      public Builder setText(java.lang.String value) { copyOnWrite(); instance.setText(value); return this; }
      public MealAdviceHorizontalScrollImages getHorizontalScrollImages() { return instance.getHorizontalScrollImages(); }
      public Builder setHorizontalScrollImages(MealAdviceHorizontalScrollImages value) { copyOnWrite(); instance.setHorizontalScrollImages(value); return this; }
      public Builder setHorizontalScrollImages(MealAdviceHorizontalScrollImages.Builder builderForValue) { copyOnWrite(); instance.setHorizontalScrollImages(builderForValue.build()); return this; }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new MealAdviceMessage();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: {  return null; }
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          MealAdviceMessage other = (MealAdviceMessage) arg1;
          // Presence of the type is inferred from nonzero, so a merge never replaces a set type by
          // TEXT from other.
          type_ = visitor.visitInt(type_ != 0, type_, other.type_ != 0, other.type_);
          text_ = visitor.visitString(!text_.isEmpty(), text_, !other.text_.isEmpty(), other.text_);
          horizontalScrollImages_ = visitor.visitMessage(horizontalScrollImages_, other.horizontalScrollImages_);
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
                // Tag 8 is field 1 as a varint; readEnum returns the raw number, which is stored
                // without checking it against the enum.
                case 8: { type_ = input.readEnum(); break; }
                case 18: { text_ = input.readStringRequireUtf8(); break; }
                // Tag 26 is (3 << 3) | 2; a second image strip merges into the first, appending
                // its images.
                case 26: { MealAdviceHorizontalScrollImages.Builder subBuilder = horizontalScrollImages_ != null ? horizontalScrollImages_.toBuilder() : null; horizontalScrollImages_ = input.readMessage(MealAdviceHorizontalScrollImages.parser(), extensionRegistry); if (subBuilder != null) { subBuilder.mergeFrom(horizontalScrollImages_); horizontalScrollImages_ = subBuilder.buildPartial(); } break; }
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
          if (PARSER == null) { synchronized (MealAdviceMessage.class) { if (PARSER == null) { PARSER = new DefaultInstanceBasedParser<MealAdviceMessage>(DEFAULT_INSTANCE); } } }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final MealAdviceMessage DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new MealAdviceMessage(); DEFAULT_INSTANCE.makeImmutable(); }
    public static MealAdviceMessage getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile com.google.protobuf.Parser<MealAdviceMessage> PARSER;
    public static com.google.protobuf.Parser<MealAdviceMessage> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }
  /**
   * Wrapper around the ordered list of images shown in one horizontal strip; it has no other
   * field.
   */
  public static final class MealAdviceHorizontalScrollImages extends
      com.google.protobuf.GeneratedMessageLite<MealAdviceHorizontalScrollImages, MealAdviceHorizontalScrollImages.Builder> {
    public static final int DATA_FIELD_NUMBER = 1;
    /**
     * Named data_ like the field of MealAdviceResponse but holds MealAdviceHorizontalScrollImage
     * entries; follows the same shared-empty-list scheme.
     */
    private com.google.protobuf.Internal.ProtobufList<MealAdviceHorizontalScrollImage> data_;
    public java.util.List<MealAdviceHorizontalScrollImage> getDataList() { return data_; }
    public int getDataCount() { return data_.size(); }
    public MealAdviceHorizontalScrollImage getData(int index) { return data_.get(index); }
    private void ensureDataIsMutable() { if (!data_.isModifiable()) { data_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(data_); } }
    private void addData(MealAdviceHorizontalScrollImage value) { if (value == null) { throw new NullPointerException(); } ensureDataIsMutable(); data_.add(value); }
    private void addAllData(java.lang.Iterable<? extends MealAdviceHorizontalScrollImage> values) { ensureDataIsMutable(); com.google.protobuf.AbstractMessageLite.addAll(values, data_); }
    private MealAdviceHorizontalScrollImages() { data_ = emptyProtobufList(); }
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
      // One field-1 record per image in list order.
      for (int i = 0; i < data_.size(); i++) { output.writeMessage(1, data_.get(i)); }
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      // Example: three images of 5 bytes each give 3 × (1 + 1 + 5) = 21 bytes.
      for (int i = 0; i < data_.size(); i++) { size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, data_.get(i)); }
      memoizedSerializedSize = size;
      return size;
    }
    public static MealAdviceHorizontalScrollImages parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static MealAdviceHorizontalScrollImages parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static MealAdviceHorizontalScrollImages parseFrom(java.io.InputStream input) throws java.io.IOException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static Builder newBuilder(MealAdviceHorizontalScrollImages prototype) { return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype); }
    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<MealAdviceHorizontalScrollImages, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public java.util.List<MealAdviceHorizontalScrollImage> getDataList() { return java.util.Collections.unmodifiableList(instance.getDataList()); }
      public int getDataCount() { return instance.getDataCount(); }
      public Builder addData(MealAdviceHorizontalScrollImage value) { copyOnWrite(); instance.addData(value); return this; }
      public Builder addData(MealAdviceHorizontalScrollImage.Builder builderForValue) { copyOnWrite(); instance.addData(builderForValue.build()); return this; }
      public Builder addAllData(java.lang.Iterable<? extends MealAdviceHorizontalScrollImage> values) { copyOnWrite(); instance.addAllData(values); return this; }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new MealAdviceHorizontalScrollImages();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        // Freezes the image list so a built strip cannot gain entries.
        case MAKE_IMMUTABLE: { data_.makeImmutable(); return null; }
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          MealAdviceHorizontalScrollImages other = (MealAdviceHorizontalScrollImages) arg1;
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
                // Tag 10, field 1: each occurrence appends one image.
                case 10: { if (!data_.isModifiable()) { data_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(data_); } data_.add(input.readMessage(MealAdviceHorizontalScrollImage.parser(), extensionRegistry)); break; }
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
          if (PARSER == null) { synchronized (MealAdviceHorizontalScrollImages.class) { if (PARSER == null) { PARSER = new DefaultInstanceBasedParser<MealAdviceHorizontalScrollImages>(DEFAULT_INSTANCE); } } }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final MealAdviceHorizontalScrollImages DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new MealAdviceHorizontalScrollImages(); DEFAULT_INSTANCE.makeImmutable(); }
    public static MealAdviceHorizontalScrollImages getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile com.google.protobuf.Parser<MealAdviceHorizontalScrollImages> PARSER;
    public static com.google.protobuf.Parser<MealAdviceHorizontalScrollImages> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }
  /**
   * One image in a strip: the image itself, an optional title and an optional action describing
   * what a tap does.
   */
  public static final class MealAdviceHorizontalScrollImage extends
      com.google.protobuf.GeneratedMessageLite<MealAdviceHorizontalScrollImage, MealAdviceHorizontalScrollImage.Builder> {
    public static final int IMAGE_FIELD_NUMBER = 1;
    /**
     * Null means no image; getImage returns Image's default instance then.
     */
    private jp.co.lanvonor.proto.Image image_;
    public boolean hasImage() { return image_ != null; }
    public jp.co.lanvonor.proto.Image getImage() { return image_ == null ? jp.co.lanvonor.proto.Image.getDefaultInstance() : image_; }
    private void setImage(jp.co.lanvonor.proto.Image value) { if (value == null) { throw new NullPointerException(); } image_ = value; }
    public static final int TITLE_FIELD_NUMBER = 2;
    private java.lang.String title_;
    public java.lang.String getTitle() { return title_; }
    public com.google.protobuf.ByteString getTitleBytes() { return com.google.protobuf.ByteString.copyFromUtf8(title_); }
    private void setTitle(java.lang.String value) { if (value == null) { throw new NullPointerException(); } title_ = value; }
    public static final int ACTION_FIELD_NUMBER = 3;
    /**
     * A null action differs from an action set to its defaults: hasAction tells them apart, while
     * getAction returns an action whose type reads as NOTHING in both cases.
     */
    private MealAdviceHorizontalScrollImageAction action_;
    public boolean hasAction() { return action_ != null; }
    public MealAdviceHorizontalScrollImageAction getAction() { return action_ == null ? MealAdviceHorizontalScrollImageAction.getDefaultInstance() : action_; }
    private void setAction(MealAdviceHorizontalScrollImageAction value) { if (value == null) { throw new NullPointerException(); } action_ = value; }
    /**
     * Only the title needs an initial value; image and action start absent.
     */
    private MealAdviceHorizontalScrollImage() { title_ = ""; }
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
      if (image_ != null) { output.writeMessage(1, getImage()); }
      if (!title_.isEmpty()) { output.writeString(2, title_); }
      // The action is written last as field 3; an absent action writes nothing.
      if (action_ != null) { output.writeMessage(3, getAction()); }
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (image_ != null) { size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, getImage()); }
      if (!title_.isEmpty()) { size += com.google.protobuf.CodedOutputStream.computeStringSize(2, title_); }
      if (action_ != null) { size += com.google.protobuf.CodedOutputStream.computeMessageSize(3, getAction()); }
      memoizedSerializedSize = size;
      return size;
    }
    public static MealAdviceHorizontalScrollImage parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static MealAdviceHorizontalScrollImage parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static MealAdviceHorizontalScrollImage parseFrom(java.io.InputStream input) throws java.io.IOException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static Builder newBuilder(MealAdviceHorizontalScrollImage prototype) { return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype); }
    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<MealAdviceHorizontalScrollImage, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public jp.co.lanvonor.proto.Image getImage() { return instance.getImage(); }
      public Builder setImage(jp.co.lanvonor.proto.Image value) { copyOnWrite(); instance.setImage(value); return this; }
      public Builder setImage(jp.co.lanvonor.proto.Image.Builder builderForValue) { copyOnWrite(); instance.setImage(builderForValue.build()); return this; }
      public java.lang.String getTitle() { return instance.getTitle(); }
      public Builder setTitle(java.lang.String value) { copyOnWrite(); instance.setTitle(value); return this; }
      public MealAdviceHorizontalScrollImageAction getAction() { return instance.getAction(); }
      public Builder setAction(MealAdviceHorizontalScrollImageAction value) { copyOnWrite(); instance.setAction(value); return this; }
      public Builder setAction(MealAdviceHorizontalScrollImageAction.Builder builderForValue) { copyOnWrite(); instance.setAction(builderForValue.build()); return this; }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new MealAdviceHorizontalScrollImage();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: {  return null; }
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          MealAdviceHorizontalScrollImage other = (MealAdviceHorizontalScrollImage) arg1;
          image_ = visitor.visitMessage(image_, other.image_);
          title_ = visitor.visitString(!title_.isEmpty(), title_, !other.title_.isEmpty(), other.title_);
          // Actions are merged field by field under a merge rather than replaced wholesale.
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
                // Tag 10: the image, merged if repeated.
                case 10: { jp.co.lanvonor.proto.Image.Builder subBuilder = image_ != null ? image_.toBuilder() : null; image_ = input.readMessage(jp.co.lanvonor.proto.Image.parser(), extensionRegistry); if (subBuilder != null) { subBuilder.mergeFrom(image_); image_ = subBuilder.buildPartial(); } break; }
                case 18: { title_ = input.readStringRequireUtf8(); break; }
                // Tag 26 is (3 << 3) | 2, the action, merged if repeated.
                case 26: { MealAdviceHorizontalScrollImageAction.Builder subBuilder = action_ != null ? action_.toBuilder() : null; action_ = input.readMessage(MealAdviceHorizontalScrollImageAction.parser(), extensionRegistry); if (subBuilder != null) { subBuilder.mergeFrom(action_); action_ = subBuilder.buildPartial(); } break; }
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
          if (PARSER == null) { synchronized (MealAdviceHorizontalScrollImage.class) { if (PARSER == null) { PARSER = new DefaultInstanceBasedParser<MealAdviceHorizontalScrollImage>(DEFAULT_INSTANCE); } } }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final MealAdviceHorizontalScrollImage DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new MealAdviceHorizontalScrollImage(); DEFAULT_INSTANCE.makeImmutable(); }
    public static MealAdviceHorizontalScrollImage getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile com.google.protobuf.Parser<MealAdviceHorizontalScrollImage> PARSER;
    public static com.google.protobuf.Parser<MealAdviceHorizontalScrollImage> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }
  /**
   * Describes a tap target as a type plus parameters for each kind of target. Every parameter is
   * stored and written independently of type; nothing here clears or checks the parameters that do
   * not belong to the chosen type.
   */
  public static final class MealAdviceHorizontalScrollImageAction extends
      com.google.protobuf.GeneratedMessageLite<MealAdviceHorizontalScrollImageAction, MealAdviceHorizontalScrollImageAction.Builder> {
    /**
     * Wire numbers of the tap kinds. NOTHING has number 0, so an action whose type is absent from
     * the input reads as NOTHING.
     */
    public enum Type implements com.google.protobuf.Internal.EnumLite {
      NOTHING(0),
      OPEN_FINC_MALL_PRODUCT(1),
      OPEN_TRY_DETAIL(2),
      OPEN_EXTERNAL_WEB(3),
      UNRECOGNIZED(-1),
      ;
      public final int getNumber() { return value; }
      /**
       * Returns null for numbers outside 0 to 3, e.g. 4; getType below maps that null to
       * UNRECOGNIZED.
       */
      public static Type forNumber(int value) {
        switch (value) {
          case 0: return NOTHING;
          case 1: return OPEN_FINC_MALL_PRODUCT;
          case 2: return OPEN_TRY_DETAIL;
          case 3: return OPEN_EXTERNAL_WEB;
          default: return null;
        }
      }
      private final int value;
      private Type(int value) { this.value = value; }
    }
    public static final int TYPE_FIELD_NUMBER = 1;
    /**
     * Raw wire number, kept so unknown kinds round-trip through parse and write.
     */
    private int type_;
    public int getTypeValue() { return type_; }
    /**
     * Example: 3 gives OPEN_EXTERNAL_WEB, 9 gives UNRECOGNIZED, 0 gives NOTHING.
     */
    public Type getType() { Type result = Type.forNumber(type_); return result == null ? Type.UNRECOGNIZED : result; }
    private void setType(Type value) { if (value == null) { throw new NullPointerException(); } type_ = value.getNumber(); }
    public static final int FINC_MALL_PRODUCT_ID_FIELD_NUMBER = 2;
    /**
     * 0 is not written and so also stands for no product id.
     */
    private long fincMallProductId_;
    public long getFincMallProductId() { return fincMallProductId_; }
    private void setFincMallProductId(long value) { fincMallProductId_ = value; }
    public static final int TRY_DETAIL_PERMALINK_HASH_FIELD_NUMBER = 3;
    /**
     * Empty string means unset; the value is used as stored, with no format check.
     */
    private java.lang.String tryDetailPermalinkHash_;
    public java.lang.String getTryDetailPermalinkHash() { return tryDetailPermalinkHash_; }
    public com.google.protobuf.ByteString getTryDetailPermalinkHashBytes() { return com.google.protobuf.ByteString.copyFromUtf8(tryDetailPermalinkHash_); }
    private void setTryDetailPermalinkHash(java.lang.String value) { if (value == null) { throw new NullPointerException(); } tryDetailPermalinkHash_ = value; }
    public static final int EXTERNAL_WEB_URL_FIELD_NUMBER = 4;
    /**
     * Stored and written as given; nothing here validates it as a URL.
     */
    private java.lang.String externalWebUrl_;
    public java.lang.String getExternalWebUrl() { return externalWebUrl_; }
    public com.google.protobuf.ByteString getExternalWebUrlBytes() { return com.google.protobuf.ByteString.copyFromUtf8(externalWebUrl_); }
    private void setExternalWebUrl(java.lang.String value) { if (value == null) { throw new NullPointerException(); } externalWebUrl_ = value; }
    public static final int EXTERNAL_WEB_WITH_AUTH_FIELD_NUMBER = 5;
    /**
     * false is the default and is never written, so only true travels on the wire.
     */
    private boolean externalWebWithAuth_;
    public boolean getExternalWebWithAuth() { return externalWebWithAuth_; }
    private void setExternalWebWithAuth(boolean value) { externalWebWithAuth_ = value; }
    /**
     * Strings start as "" so writeTo and VISIT can call isEmpty; the type, id and flag keep Java's
     * zero defaults.
     */
    private MealAdviceHorizontalScrollImageAction() { tryDetailPermalinkHash_ = ""; externalWebUrl_ = ""; }
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
      // Example: type OPEN_FINC_MALL_PRODUCT with product id 123456 writes 2 bytes for the enum
      // and 1 + 3 bytes for the id, 6 bytes; the empty strings and false flag add nothing.
      if (type_ != 0) { output.writeEnum(1, type_); }
      if (fincMallProductId_ != 0L) { output.writeInt64(2, fincMallProductId_); }
      if (!tryDetailPermalinkHash_.isEmpty()) { output.writeString(3, tryDetailPermalinkHash_); }
      if (!externalWebUrl_.isEmpty()) { output.writeString(4, externalWebUrl_); }
      // A true value costs 2 bytes, the tag and a single varint byte.
      if (externalWebWithAuth_ != false) { output.writeBool(5, externalWebWithAuth_); }
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (type_ != 0) { size += com.google.protobuf.CodedOutputStream.computeEnumSize(1, type_); }
      if (fincMallProductId_ != 0L) { size += com.google.protobuf.CodedOutputStream.computeInt64Size(2, fincMallProductId_); }
      if (!tryDetailPermalinkHash_.isEmpty()) { size += com.google.protobuf.CodedOutputStream.computeStringSize(3, tryDetailPermalinkHash_); }
      if (!externalWebUrl_.isEmpty()) { size += com.google.protobuf.CodedOutputStream.computeStringSize(4, externalWebUrl_); }
      // computeBoolSize gives the same 2 bytes that writeBool produces.
      if (externalWebWithAuth_ != false) { size += com.google.protobuf.CodedOutputStream.computeBoolSize(5, externalWebWithAuth_); }
      memoizedSerializedSize = size;
      return size;
    }
    public static MealAdviceHorizontalScrollImageAction parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static MealAdviceHorizontalScrollImageAction parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static MealAdviceHorizontalScrollImageAction parseFrom(java.io.InputStream input) throws java.io.IOException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static Builder newBuilder(MealAdviceHorizontalScrollImageAction prototype) { return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype); }
    /**
     * Builder exposing one setter per parameter; setting the type does not reset parameters set
     * earlier for another kind of target.
     */
    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<MealAdviceHorizontalScrollImageAction, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Type getType() { return instance.getType(); }
      public Builder setType(Type value) { copyOnWrite(); instance.setType(value); return this; }
      public long getFincMallProductId() { return instance.getFincMallProductId(); }
      public Builder setFincMallProductId(long value) { copyOnWrite(); instance.setFincMallProductId(value); return this; }
      public java.lang.String getTryDetailPermalinkHash() { return instance.getTryDetailPermalinkHash(); }
      public Builder setTryDetailPermalinkHash(java.lang.String value) { copyOnWrite(); instance.setTryDetailPermalinkHash(value); return this; }
      public java.lang.String getExternalWebUrl() { return instance.getExternalWebUrl(); }
      public Builder setExternalWebUrl(java.lang.String value) { copyOnWrite(); instance.setExternalWebUrl(value); return this; }
      public boolean getExternalWebWithAuth() { return instance.getExternalWebWithAuth(); }
      public Builder setExternalWebWithAuth(boolean value) { copyOnWrite(); instance.setExternalWebWithAuth(value); return this; }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new MealAdviceHorizontalScrollImageAction();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: {  return null; }
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          MealAdviceHorizontalScrollImageAction other = (MealAdviceHorizontalScrollImageAction) arg1;
          // Each scalar uses nonzero or nonempty as presence: a merge takes other's value when set
          // and keeps this one otherwise, field by field, so a merged action can mix parameters
          // from both sides.
          type_ = visitor.visitInt(type_ != 0, type_, other.type_ != 0, other.type_);
          fincMallProductId_ = visitor.visitLong(fincMallProductId_ != 0L, fincMallProductId_, other.fincMallProductId_ != 0L, other.fincMallProductId_);
          tryDetailPermalinkHash_ = visitor.visitString(!tryDetailPermalinkHash_.isEmpty(), tryDetailPermalinkHash_, !other.tryDetailPermalinkHash_.isEmpty(), other.tryDetailPermalinkHash_);
          externalWebUrl_ = visitor.visitString(!externalWebUrl_.isEmpty(), externalWebUrl_, !other.externalWebUrl_.isEmpty(), other.externalWebUrl_);
          // A merge cannot turn true into false, since other's false counts as unset.
          externalWebWithAuth_ = visitor.visitBoolean(externalWebWithAuth_ != false, externalWebWithAuth_, other.externalWebWithAuth_ != false, other.externalWebWithAuth_);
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
                // Tag 8: the type as a varint, stored raw.
                case 8: { type_ = input.readEnum(); break; }
                // Tag 16 is (2 << 3) | 0, the product id as a varint.
                case 16: { fincMallProductId_ = input.readInt64(); break; }
                // Tag 26 is field 3 length-delimited, the permalink hash, checked as UTF-8.
                case 26: { tryDetailPermalinkHash_ = input.readStringRequireUtf8(); break; }
                // Tag 34 is (4 << 3) | 2, the URL.
                case 34: { externalWebUrl_ = input.readStringRequireUtf8(); break; }
                // Tag 40 is (5 << 3) | 0, the flag; readBool treats any nonzero varint as true.
                case 40: { externalWebWithAuth_ = input.readBool(); break; }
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
          if (PARSER == null) { synchronized (MealAdviceHorizontalScrollImageAction.class) { if (PARSER == null) { PARSER = new DefaultInstanceBasedParser<MealAdviceHorizontalScrollImageAction>(DEFAULT_INSTANCE); } } }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    /**
     * Frozen default action: type NOTHING, no product id, empty strings and a false flag.
     */
    private static final MealAdviceHorizontalScrollImageAction DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new MealAdviceHorizontalScrollImageAction(); DEFAULT_INSTANCE.makeImmutable(); }
    public static MealAdviceHorizontalScrollImageAction getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile com.google.protobuf.Parser<MealAdviceHorizontalScrollImageAction> PARSER;
    public static com.google.protobuf.Parser<MealAdviceHorizontalScrollImageAction> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }
  /**
   * Feedback block at the end of an advice: optional icon, a title, and a positive and a negative
   * option of the same type. Each option is a separate field, so either may be absent on its own.
   */
  public static final class MealAdviceFeedback extends
      com.google.protobuf.GeneratedMessageLite<MealAdviceFeedback, MealAdviceFeedback.Builder> {
    public static final int ICON_IMAGE_FIELD_NUMBER = 1;
    private jp.co.lanvonor.proto.Image iconImage_;
    public boolean hasIconImage() { return iconImage_ != null; }
    public jp.co.lanvonor.proto.Image getIconImage() { return iconImage_ == null ? jp.co.lanvonor.proto.Image.getDefaultInstance() : iconImage_; }
    private void setIconImage(jp.co.lanvonor.proto.Image value) { if (value == null) { throw new NullPointerException(); } iconImage_ = value; }
    public static final int TITLE_FIELD_NUMBER = 2;
    private java.lang.String title_;
    public java.lang.String getTitle() { return title_; }
    public com.google.protobuf.ByteString getTitleBytes() { return com.google.protobuf.ByteString.copyFromUtf8(title_); }
    private void setTitle(java.lang.String value) { if (value == null) { throw new NullPointerException(); } title_ = value; }
    public static final int POSITIVE_FEEDBACK_OPTION_FIELD_NUMBER = 3;
    /**
     * Positive option in field 3; absent reads as MealAdviceFeedbackOption's default instance.
     */
    private MealAdviceFeedbackOption positiveFeedbackOption_;
    public boolean hasPositiveFeedbackOption() { return positiveFeedbackOption_ != null; }
    public MealAdviceFeedbackOption getPositiveFeedbackOption() { return positiveFeedbackOption_ == null ? MealAdviceFeedbackOption.getDefaultInstance() : positiveFeedbackOption_; }
    private void setPositiveFeedbackOption(MealAdviceFeedbackOption value) { if (value == null) { throw new NullPointerException(); } positiveFeedbackOption_ = value; }
    public static final int NEGATIVE_FEEDBACK_OPTION_FIELD_NUMBER = 4;
    /**
     * Negative option in field 4, same type as the positive one; only the field number tells them
     * apart on the wire.
     */
    private MealAdviceFeedbackOption negativeFeedbackOption_;
    public boolean hasNegativeFeedbackOption() { return negativeFeedbackOption_ != null; }
    public MealAdviceFeedbackOption getNegativeFeedbackOption() { return negativeFeedbackOption_ == null ? MealAdviceFeedbackOption.getDefaultInstance() : negativeFeedbackOption_; }
    private void setNegativeFeedbackOption(MealAdviceFeedbackOption value) { if (value == null) { throw new NullPointerException(); } negativeFeedbackOption_ = value; }
    /**
     * The title is the only string; the three message fields start absent.
     */
    private MealAdviceFeedback() { title_ = ""; }
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
      if (iconImage_ != null) { output.writeMessage(1, getIconImage()); }
      if (!title_.isEmpty()) { output.writeString(2, title_); }
      if (positiveFeedbackOption_ != null) { output.writeMessage(3, getPositiveFeedbackOption()); }
      // Options are written in field order, positive before negative.
      if (negativeFeedbackOption_ != null) { output.writeMessage(4, getNegativeFeedbackOption()); }
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (iconImage_ != null) { size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, getIconImage()); }
      if (!title_.isEmpty()) { size += com.google.protobuf.CodedOutputStream.computeStringSize(2, title_); }
      if (positiveFeedbackOption_ != null) { size += com.google.protobuf.CodedOutputStream.computeMessageSize(3, getPositiveFeedbackOption()); }
      // Example: only a title "ok" set gives 1 + 1 + 2 = 4 bytes.
      if (negativeFeedbackOption_ != null) { size += com.google.protobuf.CodedOutputStream.computeMessageSize(4, getNegativeFeedbackOption()); }
      memoizedSerializedSize = size;
      return size;
    }
    public static MealAdviceFeedback parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static MealAdviceFeedback parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static MealAdviceFeedback parseFrom(java.io.InputStream input) throws java.io.IOException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static Builder newBuilder(MealAdviceFeedback prototype) { return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype); }
    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<MealAdviceFeedback, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public jp.co.lanvonor.proto.Image getIconImage() { return instance.getIconImage(); }
      public Builder setIconImage(jp.co.lanvonor.proto.Image value) { copyOnWrite(); instance.setIconImage(value); return this; }
      public Builder setIconImage(jp.co.lanvonor.proto.Image.Builder builderForValue) { copyOnWrite(); instance.setIconImage(builderForValue.build()); return this; }
      public java.lang.String getTitle() { return instance.getTitle(); }
      public Builder setTitle(java.lang.String value) { copyOnWrite(); instance.setTitle(value); return this; }
      public MealAdviceFeedbackOption getPositiveFeedbackOption() { return instance.getPositiveFeedbackOption(); }
      public Builder setPositiveFeedbackOption(MealAdviceFeedbackOption value) { copyOnWrite(); instance.setPositiveFeedbackOption(value); return this; }
      public Builder setPositiveFeedbackOption(MealAdviceFeedbackOption.Builder builderForValue) { copyOnWrite(); instance.setPositiveFeedbackOption(builderForValue.build()); return this; }
      public MealAdviceFeedbackOption getNegativeFeedbackOption() { return instance.getNegativeFeedbackOption(); }
      public Builder setNegativeFeedbackOption(MealAdviceFeedbackOption value) { copyOnWrite(); instance.setNegativeFeedbackOption(value); return this; }
      public Builder setNegativeFeedbackOption(MealAdviceFeedbackOption.Builder builderForValue) { copyOnWrite(); instance.setNegativeFeedbackOption(builderForValue.build()); return this; }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new MealAdviceFeedback();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: {  return null; }
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          MealAdviceFeedback other = (MealAdviceFeedback) arg1;
          iconImage_ = visitor.visitMessage(iconImage_, other.iconImage_);
          title_ = visitor.visitString(!title_.isEmpty(), title_, !other.title_.isEmpty(), other.title_);
          // Both options merge independently, each into its own counterpart in other.
          positiveFeedbackOption_ = visitor.visitMessage(positiveFeedbackOption_, other.positiveFeedbackOption_);
          negativeFeedbackOption_ = visitor.visitMessage(negativeFeedbackOption_, other.negativeFeedbackOption_);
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
                case 10: { jp.co.lanvonor.proto.Image.Builder subBuilder = iconImage_ != null ? iconImage_.toBuilder() : null; iconImage_ = input.readMessage(jp.co.lanvonor.proto.Image.parser(), extensionRegistry); if (subBuilder != null) { subBuilder.mergeFrom(iconImage_); iconImage_ = subBuilder.buildPartial(); } break; }
                case 18: { title_ = input.readStringRequireUtf8(); break; }
                // Tag 26, field 3: positive option, merged into an earlier one if repeated.
                case 26: { MealAdviceFeedbackOption.Builder subBuilder = positiveFeedbackOption_ != null ? positiveFeedbackOption_.toBuilder() : null; positiveFeedbackOption_ = input.readMessage(MealAdviceFeedbackOption.parser(), extensionRegistry); if (subBuilder != null) { subBuilder.mergeFrom(positiveFeedbackOption_); positiveFeedbackOption_ = subBuilder.buildPartial(); } break; }
                // Tag 34, field 4: negative option, parsed with the same parser as the positive
                // one.
                case 34: { MealAdviceFeedbackOption.Builder subBuilder = negativeFeedbackOption_ != null ? negativeFeedbackOption_.toBuilder() : null; negativeFeedbackOption_ = input.readMessage(MealAdviceFeedbackOption.parser(), extensionRegistry); if (subBuilder != null) { subBuilder.mergeFrom(negativeFeedbackOption_); negativeFeedbackOption_ = subBuilder.buildPartial(); } break; }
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
          if (PARSER == null) { synchronized (MealAdviceFeedback.class) { if (PARSER == null) { PARSER = new DefaultInstanceBasedParser<MealAdviceFeedback>(DEFAULT_INSTANCE); } } }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final MealAdviceFeedback DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new MealAdviceFeedback(); DEFAULT_INSTANCE.makeImmutable(); }
    public static MealAdviceFeedback getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile com.google.protobuf.Parser<MealAdviceFeedback> PARSER;
    public static com.google.protobuf.Parser<MealAdviceFeedback> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }
  /**
   * One answer choice: a label text and an optional action to run when it is picked.
   */
  public static final class MealAdviceFeedbackOption extends
      com.google.protobuf.GeneratedMessageLite<MealAdviceFeedbackOption, MealAdviceFeedbackOption.Builder> {
    public static final int TEXT_FIELD_NUMBER = 1;
    private java.lang.String text_;
    public java.lang.String getText() { return text_; }
    public com.google.protobuf.ByteString getTextBytes() { return com.google.protobuf.ByteString.copyFromUtf8(text_); }
    private void setText(java.lang.String value) { if (value == null) { throw new NullPointerException(); } text_ = value; }
    public static final int ACTION_FIELD_NUMBER = 2;
    /**
     * Null means no action; getAction then returns a default whose type reads as AI_CHAT, so
     * hasAction is needed to tell absence apart.
     */
    private MealAdviceFeedbackOptionAction action_;
    public boolean hasAction() { return action_ != null; }
    public MealAdviceFeedbackOptionAction getAction() { return action_ == null ? MealAdviceFeedbackOptionAction.getDefaultInstance() : action_; }
    private void setAction(MealAdviceFeedbackOptionAction value) { if (value == null) { throw new NullPointerException(); } action_ = value; }
    /**
     * text_ starts as "" so the isEmpty checks never meet null.
     */
    private MealAdviceFeedbackOption() { text_ = ""; }
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
      if (!text_.isEmpty()) { output.writeString(1, text_); }
      // Example: text "yes" and an action holding only AI_CHAT give (1 + 1 + 3) + (1 + 1 + 0) = 7
      // bytes, since the action itself serializes to nothing.
      if (action_ != null) { output.writeMessage(2, getAction()); }
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (!text_.isEmpty()) { size += com.google.protobuf.CodedOutputStream.computeStringSize(1, text_); }
      if (action_ != null) { size += com.google.protobuf.CodedOutputStream.computeMessageSize(2, getAction()); }
      memoizedSerializedSize = size;
      return size;
    }
    public static MealAdviceFeedbackOption parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static MealAdviceFeedbackOption parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static MealAdviceFeedbackOption parseFrom(java.io.InputStream input) throws java.io.IOException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static Builder newBuilder(MealAdviceFeedbackOption prototype) { return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype); }
    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<MealAdviceFeedbackOption, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public java.lang.String getText() { return instance.getText(); }
      public Builder setText(java.lang.String value) { copyOnWrite(); instance.setText(value); return this; }
      public MealAdviceFeedbackOptionAction getAction() { return instance.getAction(); }
      public Builder setAction(MealAdviceFeedbackOptionAction value) { copyOnWrite(); instance.setAction(value); return this; }
      public Builder setAction(MealAdviceFeedbackOptionAction.Builder builderForValue) { copyOnWrite(); instance.setAction(builderForValue.build()); return this; }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new MealAdviceFeedbackOption();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: {  return null; }
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          MealAdviceFeedbackOption other = (MealAdviceFeedbackOption) arg1;
          // Nonempty text in other wins; the action merges recursively.
          text_ = visitor.visitString(!text_.isEmpty(), text_, !other.text_.isEmpty(), other.text_);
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
                // Tag 10: the label.
                case 10: { text_ = input.readStringRequireUtf8(); break; }
                // Tag 18: the action, merged if repeated.
                case 18: { MealAdviceFeedbackOptionAction.Builder subBuilder = action_ != null ? action_.toBuilder() : null; action_ = input.readMessage(MealAdviceFeedbackOptionAction.parser(), extensionRegistry); if (subBuilder != null) { subBuilder.mergeFrom(action_); action_ = subBuilder.buildPartial(); } break; }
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
          if (PARSER == null) { synchronized (MealAdviceFeedbackOption.class) { if (PARSER == null) { PARSER = new DefaultInstanceBasedParser<MealAdviceFeedbackOption>(DEFAULT_INSTANCE); } } }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final MealAdviceFeedbackOption DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new MealAdviceFeedbackOption(); DEFAULT_INSTANCE.makeImmutable(); }
    public static MealAdviceFeedbackOption getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile com.google.protobuf.Parser<MealAdviceFeedbackOption> PARSER;
    public static com.google.protobuf.Parser<MealAdviceFeedbackOption> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }
  /**
   * Action attached to a feedback option: a type and a block name string.
   */
  public static final class MealAdviceFeedbackOptionAction extends
      com.google.protobuf.GeneratedMessageLite<MealAdviceFeedbackOptionAction, MealAdviceFeedbackOptionAction.Builder> {
    /**
     * Only AI_CHAT is listed, with number 0, so the type is never written for it and an absent
     * type reads as AI_CHAT.
     */
    public enum Type implements com.google.protobuf.Internal.EnumLite {
      AI_CHAT(0),
      UNRECOGNIZED(-1),
      ;
      public final int getNumber() { return value; }
      /**
       * Any number but 0 yields null, e.g. 1; getType turns that into UNRECOGNIZED.
       */
      public static Type forNumber(int value) {
        switch (value) {
          case 0: return AI_CHAT;
          default: return null;
        }
      }
      private final int value;
      private Type(int value) { this.value = value; }
    }
    public static final int TYPE_FIELD_NUMBER = 1;
    /**
     * Raw number kept so types this enum lacks pass through unchanged.
     */
    private int type_;
    public int getTypeValue() { return type_; }
    public Type getType() { Type result = Type.forNumber(type_); return result == null ? Type.UNRECOGNIZED : result; }
    private void setType(Type value) { if (value == null) { throw new NullPointerException(); } type_ = value.getNumber(); }
    public static final int BLOCK_NAME_FIELD_NUMBER = 2;
    /**
     * Empty means unset; no format is checked.
     */
    private java.lang.String blockName_;
    public java.lang.String getBlockName() { return blockName_; }
    public com.google.protobuf.ByteString getBlockNameBytes() { return com.google.protobuf.ByteString.copyFromUtf8(blockName_); }
    private void setBlockName(java.lang.String value) { if (value == null) { throw new NullPointerException(); } blockName_ = value; }
    private MealAdviceFeedbackOptionAction() { blockName_ = ""; }
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
      // With type AI_CHAT nothing is written for field 1, so an action carrying only AI_CHAT and
      // no block name serializes to zero bytes.
      if (type_ != 0) { output.writeEnum(1, type_); }
      if (!blockName_.isEmpty()) { output.writeString(2, blockName_); }
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (type_ != 0) { size += com.google.protobuf.CodedOutputStream.computeEnumSize(1, type_); }
      // Example: block name "abc" gives 1 + 1 + 3 = 5 bytes.
      if (!blockName_.isEmpty()) { size += com.google.protobuf.CodedOutputStream.computeStringSize(2, blockName_); }
      memoizedSerializedSize = size;
      return size;
    }
    public static MealAdviceFeedbackOptionAction parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static MealAdviceFeedbackOptionAction parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static MealAdviceFeedbackOptionAction parseFrom(java.io.InputStream input) throws java.io.IOException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static Builder newBuilder(MealAdviceFeedbackOptionAction prototype) { return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype); }
    /**
     * Builder with one setter per field, each copying the held message first.
     */
    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<MealAdviceFeedbackOptionAction, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Type getType() { return instance.getType(); }
      public Builder setType(Type value) { copyOnWrite(); instance.setType(value); return this; }
      public java.lang.String getBlockName() { return instance.getBlockName(); }
      public Builder setBlockName(java.lang.String value) { copyOnWrite(); instance.setBlockName(value); return this; }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new MealAdviceFeedbackOptionAction();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: {  return null; }
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          MealAdviceFeedbackOptionAction other = (MealAdviceFeedbackOptionAction) arg1;
          // A merge keeps this type unless other's is nonzero, so AI_CHAT in other never
          // overwrites a set type.
          type_ = visitor.visitInt(type_ != 0, type_, other.type_ != 0, other.type_);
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
                // Tag 8: raw type number, not checked against the enum.
                case 8: { type_ = input.readEnum(); break; }
                // Tag 18: block name, last occurrence wins.
                case 18: { blockName_ = input.readStringRequireUtf8(); break; }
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
          if (PARSER == null) { synchronized (MealAdviceFeedbackOptionAction.class) { if (PARSER == null) { PARSER = new DefaultInstanceBasedParser<MealAdviceFeedbackOptionAction>(DEFAULT_INSTANCE); } } }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final MealAdviceFeedbackOptionAction DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new MealAdviceFeedbackOptionAction(); DEFAULT_INSTANCE.makeImmutable(); }
    public static MealAdviceFeedbackOptionAction getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile com.google.protobuf.Parser<MealAdviceFeedbackOptionAction> PARSER;
    public static com.google.protobuf.Parser<MealAdviceFeedbackOptionAction> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }
}
