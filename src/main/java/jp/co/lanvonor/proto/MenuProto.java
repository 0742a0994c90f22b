// Generated-lite style (protobuf-java 3.0.x runtime), written from the app's readers.
package jp.co.lanvonor.proto;

/**
 * The "other" menu: the user summary and the plan section with its action buttons.
 */
public final class MenuProto {
  /**
   * Private so the holder is never instantiated; it only groups the enum and message classes
   * below.
   */
  private MenuProto() {}
  /**
   * Wire enum with twelve named values numbered 0 to 11, plus UNRECOGNIZED. getNumber returns the
   * stored value for each constant, including -1 for UNRECOGNIZED.
   */
  public enum ActionType implements com.google.protobuf.Internal.EnumLite {
    UNKNOWN(0),
    OPEN_FINC_PRO_SERVICE_PAGE(1),
    OPEN_FINC_PRO_PREFERENTIAL_TREATMENT_PAGE(2),
    OPEN_FINC_PLAY_SERVICE_PAGE(3),
    OPEN_FINC_PLAY_PROFESSIONAL_CONSULTING_PAGE(4),
    OPEN_FINC_PLAY_FAQ(5),
    OPEN_FINC_PLUS_SERVICE_PAGE(6),
    OPEN_FINC_PLUS_FAQ(7),
    OPEN_FINC_PREMIUM_FAQ(8),
    OPEN_FINC_PREMIUM_SERVICE_PAGE(9),
    OPEN_FINC_PREMIUM_PROFESSIONAL_CONSULTING_PAGE(10),
    OPEN_GROUP_CHAT_ROOM(11),
    /**
     * Not a wire value: Action.getType returns it for any stored number with no named constant.
     */
    UNRECOGNIZED(-1),
    ;
    public final int getNumber() { return value; }
    /**
     * Maps only 0 to 11 to constants. For example, 4 returns the fifth constant, while 12, -1 and
     * any other number return null. This method never yields UNRECOGNIZED.
     */
    public static ActionType forNumber(int value) {
      switch (value) {
        case 0: return UNKNOWN;
        case 1: return OPEN_FINC_PRO_SERVICE_PAGE;
        case 2: return OPEN_FINC_PRO_PREFERENTIAL_TREATMENT_PAGE;
        case 3: return OPEN_FINC_PLAY_SERVICE_PAGE;
        case 4: return OPEN_FINC_PLAY_PROFESSIONAL_CONSULTING_PAGE;
        case 5: return OPEN_FINC_PLAY_FAQ;
        case 6: return OPEN_FINC_PLUS_SERVICE_PAGE;
        case 7: return OPEN_FINC_PLUS_FAQ;
        case 8: return OPEN_FINC_PREMIUM_FAQ;
        case 9: return OPEN_FINC_PREMIUM_SERVICE_PAGE;
        case 10: return OPEN_FINC_PREMIUM_PROFESSIONAL_CONSULTING_PAGE;
        case 11: return OPEN_GROUP_CHAT_ROOM;
        // Callers must handle null; Action.getType turns it into UNRECOGNIZED.
        default: return null;
      }
    }
    private final int value;
    private ActionType(int value) { this.value = value; }
  }
  /**
   * Top-level reply that carries a Menu in field 1, an ErrorInfo in field 2 and any number of
   * BackendError entries in field 3. On the wire these appear as tags 10, 18 and 26, all
   * length-delimited.
   */
  public static final class MenuResponse extends
      com.google.protobuf.GeneratedMessageLite<MenuResponse, MenuResponse.Builder> {
    public static final int DATA_FIELD_NUMBER = 1;
    /**
     * null means the field was never set or parsed; hasData reports exactly that.
     */
    private Menu data_;
    public boolean hasData() { return data_ != null; }
    /**
     * Never returns null: an absent Menu reads as the shared default, so callers must use hasData
     * to tell absence from an empty Menu.
     */
    public Menu getData() { return data_ == null ? Menu.getDefaultInstance() : data_; }
    /**
     * Private and reached only from Builder.setData after copyOnWrite; null is rejected before
     * assignment.
     */
    private void setData(Menu value) { if (value == null) { throw new NullPointerException(); } data_ = value; }
    public static final int ERROR_INFO_FIELD_NUMBER = 2;
    private jp.co.lanvonor.proto.ErrorInfo errorInfo_;
    public boolean hasErrorInfo() { return errorInfo_ != null; }
    /**
     * Like getData, substitutes the empty default instance when no error info is present, so
     * hasErrorInfo is the only way to detect absence.
     */
    public jp.co.lanvonor.proto.ErrorInfo getErrorInfo() { return errorInfo_ == null ? jp.co.lanvonor.proto.ErrorInfo.getDefaultInstance() : errorInfo_; }
    private void setErrorInfo(jp.co.lanvonor.proto.ErrorInfo value) { if (value == null) { throw new NullPointerException(); } errorInfo_ = value; }
    public static final int BACKEND_ERRORS_FIELD_NUMBER = 3;
    /**
     * Starts as the runtime's shared empty list, which is immutable. Each add path therefore swaps
     * in a mutable copy first.
     */
    private com.google.protobuf.Internal.ProtobufList<jp.co.lanvonor.proto.BackendError> backendErrors_;
    /**
     * Returns the internal list itself. Once the message is frozen by MAKE_IMMUTABLE, that list
     * rejects modification.
     */
    public java.util.List<jp.co.lanvonor.proto.BackendError> getBackendErrorsList() { return backendErrors_; }
    public int getBackendErrorsCount() { return backendErrors_.size(); }
    public jp.co.lanvonor.proto.BackendError getBackendErrors(int index) { return backendErrors_.get(index); }
    /**
     * Copies the list only when the current one is frozen, so a run of adds pays for a single
     * copy.
     */
    private void ensureBackendErrorsIsMutable() { if (!backendErrors_.isModifiable()) { backendErrors_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(backendErrors_); } }
    /**
     * A null element throws before the list is copied or touched.
     */
    private void addBackendErrors(jp.co.lanvonor.proto.BackendError value) { if (value == null) { throw new NullPointerException(); } ensureBackendErrorsIsMutable(); backendErrors_.add(value); }
    /**
     * The elements of values are appended in iteration order after any already present.
     */
    private void addAllBackendErrors(java.lang.Iterable<? extends jp.co.lanvonor.proto.BackendError> values) { ensureBackendErrorsIsMutable(); com.google.protobuf.AbstractMessageLite.addAll(values, backendErrors_); }
    /**
     * Lists start as the shared empty list rather than null, so size() and iteration are always
     * safe to call on them here.
     */
    private MenuResponse() { backendErrors_ = emptyProtobufList(); }
    /**
     * Each list element is written as its own field-3 record. For example, two entries produce two
     * separate tag-26 records after any fields 1 and 2.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
      if (data_ != null) { output.writeMessage(1, getData()); }
      if (errorInfo_ != null) { output.writeMessage(2, getErrorInfo()); }
      for (int i = 0; i < backendErrors_.size(); i++) { output.writeMessage(3, backendErrors_.get(i)); }
    }
    /**
     * The sum must follow the same conditions as writeTo: one message size per set sub-message,
     * plus one per list element.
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
    public static MenuResponse parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static MenuResponse parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static MenuResponse parseFrom(java.io.InputStream input) throws java.io.IOException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input); }
    /**
     * No cast is needed because toBuilder is typed to this Builder.
     */
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    /**
     * Merges the prototype into defaults. Its set sub-messages become the builder's, and its list
     * entries are appended to an empty list.
     */
    public static Builder newBuilder(MenuResponse prototype) { return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype); }
    /**
     * Each setter or adder calls copyOnWrite before touching the instance, so previously built
     * MenuResponse objects keep their values.
     */
    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<MenuResponse, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public Menu getData() { return instance.getData(); }
      public Builder setData(Menu value) { copyOnWrite(); instance.setData(value); return this; }
      /**
       * Builds the nested builder at this moment. Later edits to builderForValue do not reach this
       * response.
       */
      public Builder setData(Menu.Builder builderForValue) { copyOnWrite(); instance.setData(builderForValue.build()); return this; }
      public jp.co.lanvonor.proto.ErrorInfo getErrorInfo() { return instance.getErrorInfo(); }
      public Builder setErrorInfo(jp.co.lanvonor.proto.ErrorInfo value) { copyOnWrite(); instance.setErrorInfo(value); return this; }
      public Builder setErrorInfo(jp.co.lanvonor.proto.ErrorInfo.Builder builderForValue) { copyOnWrite(); instance.setErrorInfo(builderForValue.build()); return this; }
      /**
       * Wrapped because the builder's own list may be mutable, so callers can read the entries but
       * cannot bypass addBackendErrors.
       */
      public java.util.List<jp.co.lanvonor.proto.BackendError> getBackendErrorsList() { return java.util.Collections.unmodifiableList(instance.getBackendErrorsList()); }
      public int getBackendErrorsCount() { return instance.getBackendErrorsCount(); }
      public Builder addBackendErrors(jp.co.lanvonor.proto.BackendError value) { copyOnWrite(); instance.addBackendErrors(value); return this; }
      public Builder addBackendErrors(jp.co.lanvonor.proto.BackendError.Builder builderForValue) { copyOnWrite(); instance.addBackendErrors(builderForValue.build()); return this; }
      public Builder addAllBackendErrors(java.lang.Iterable<? extends jp.co.lanvonor.proto.BackendError> values) { copyOnWrite(); instance.addAllBackendErrors(values); return this; }
    }
    /**
     * Same dispatch as in ErrorInfo, with extra work for the sub-messages and the repeated field.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new MenuResponse();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        // Freezes the repeated list so the built message's getBackendErrorsList cannot be changed;
        // singular fields need no freezing.
        case MAKE_IMMUTABLE: { backendErrors_.makeImmutable(); return null; }
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          MenuResponse other = (MenuResponse) arg1;
          // visitMessage is handed both sub-messages. Under merging, a set field on the other side
          // is combined with this one rather than simply copied over.
          data_ = visitor.visitMessage(data_, other.data_);
          errorInfo_ = visitor.visitMessage(errorInfo_, other.errorInfo_);
          // Under merging, visitList appends the other message's entries after this one's, so
          // merging a response with two errors into one with one leaves three.
          backendErrors_ = visitor.visitList(backendErrors_, other.backendErrors_);
          return this;
        }
        // Reads tags until the end of input. Sub-messages are parsed with their own parsers and
        // the same extension registry.
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry = (com.google.protobuf.ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                case 0: done = true; break;
                // If field 1 occurs twice, the second Menu is merged into the first rather than
                // replacing it. Sub-fields set only in the first occurrence survive.
                case 10: { Menu.Builder subBuilder = data_ != null ? data_.toBuilder() : null; data_ = input.readMessage(Menu.parser(), extensionRegistry); if (subBuilder != null) { subBuilder.mergeFrom(data_); data_ = subBuilder.buildPartial(); } break; }
                // Same merge-on-repeat rule as field 1: a second ErrorInfo record overlays its
                // non-empty strings on the first.
                case 18: { jp.co.lanvonor.proto.ErrorInfo.Builder subBuilder = errorInfo_ != null ? errorInfo_.toBuilder() : null; errorInfo_ = input.readMessage(jp.co.lanvonor.proto.ErrorInfo.parser(), extensionRegistry); if (subBuilder != null) { subBuilder.mergeFrom(errorInfo_); errorInfo_ = subBuilder.buildPartial(); } break; }
                // Each field-3 record appends one entry. The list is copied first if it is still
                // the frozen shared empty list.
                case 26: { if (!backendErrors_.isModifiable()) { backendErrors_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(backendErrors_); } backendErrors_.add(input.readMessage(jp.co.lanvonor.proto.BackendError.parser(), extensionRegistry)); break; }
                // Unknown tags are skipped, so fields this class does not know are dropped without
                // failing the parse.
                default: { if (!input.skipField(tag)) { done = true; } break; }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Wrapped as unchecked because dynamicMethod declares no checked exceptions. The
            // partly read response travels with it.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(new com.google.protobuf.InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // MERGE_FROM_STREAM has no return of its own, so after a successful parse it falls through
        // to here and returns DEFAULT_INSTANCE.
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: {
          // Double-checked creation under the class lock, paired with the volatile field below,
          // gives one shared parser.
          if (PARSER == null) { synchronized (MenuResponse.class) { if (PARSER == null) { PARSER = new DefaultInstanceBasedParser<MenuResponse>(DEFAULT_INSTANCE); } } }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    /**
     * Frozen at class load and used as parse prototype, builder seed and the fallback for getters
     * in enclosing messages.
     */
    private static final MenuResponse DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new MenuResponse(); DEFAULT_INSTANCE.makeImmutable(); }
    public static MenuResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile com.google.protobuf.Parser<MenuResponse> PARSER;
    public static com.google.protobuf.Parser<MenuResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }
  /**
   * Holds two optional sub-messages: the user summary in field 1 (tag 10) and the plan section in
   * field 2 (tag 18).
   */
  public static final class Menu extends
      com.google.protobuf.GeneratedMessageLite<Menu, Menu.Builder> {
    public static final int USER_SUMMARY_FIELD_NUMBER = 1;
    private UserSummary userSummary_;
    public boolean hasUserSummary() { return userSummary_ != null; }
    /**
     * Returns the shared empty UserSummary when unset, so callers should check hasUserSummary
     * before treating its blank captions as real data.
     */
    public UserSummary getUserSummary() { return userSummary_ == null ? UserSummary.getDefaultInstance() : userSummary_; }
    private void setUserSummary(UserSummary value) { if (value == null) { throw new NullPointerException(); } userSummary_ = value; }
    public static final int PLAN_SECTION_FIELD_NUMBER = 2;
    private PlanSection planSection_;
    public boolean hasPlanSection() { return planSection_ != null; }
    public PlanSection getPlanSection() { return planSection_ == null ? PlanSection.getDefaultInstance() : planSection_; }
    private void setPlanSection(PlanSection value) { if (value == null) { throw new NullPointerException(); } planSection_ = value; }
    /**
     * Both fields stay null until set, meaning absent. Unlike the string fields elsewhere, no
     * defaults are assigned.
     */
    private Menu() {  }
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
      // Absent sub-messages write nothing. A set but empty sub-message still writes its tag and a
      // zero length, two bytes in all.
      if (userSummary_ != null) { output.writeMessage(1, getUserSummary()); }
      if (planSection_ != null) { output.writeMessage(2, getPlanSection()); }
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (userSummary_ != null) { size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, getUserSummary()); }
      if (planSection_ != null) { size += com.google.protobuf.CodedOutputStream.computeMessageSize(2, getPlanSection()); }
      memoizedSerializedSize = size;
      return size;
    }
    public static Menu parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static Menu parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static Menu parseFrom(java.io.InputStream input) throws java.io.IOException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static Builder newBuilder(Menu prototype) { return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype); }
    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<Menu, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public UserSummary getUserSummary() { return instance.getUserSummary(); }
      public Builder setUserSummary(UserSummary value) { copyOnWrite(); instance.setUserSummary(value); return this; }
      public Builder setUserSummary(UserSummary.Builder builderForValue) { copyOnWrite(); instance.setUserSummary(builderForValue.build()); return this; }
      public PlanSection getPlanSection() { return instance.getPlanSection(); }
      public Builder setPlanSection(PlanSection value) { copyOnWrite(); instance.setPlanSection(value); return this; }
      public Builder setPlanSection(PlanSection.Builder builderForValue) { copyOnWrite(); instance.setPlanSection(builderForValue.build()); return this; }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new Menu();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        // No repeated fields, so freezing needs no work here.
        case MAKE_IMMUTABLE: {  return null; }
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Menu other = (Menu) arg1;
          // Merging combines set sub-messages field by field instead of replacing the whole
          // summary or section.
          userSummary_ = visitor.visitMessage(userSummary_, other.userSummary_);
          planSection_ = visitor.visitMessage(planSection_, other.planSection_);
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
                // A repeated field-1 record is merged into the UserSummary read earlier: its
                // non-empty captions overwrite, and a second logo image is merged into the first.
                case 10: { UserSummary.Builder subBuilder = userSummary_ != null ? userSummary_.toBuilder() : null; userSummary_ = input.readMessage(UserSummary.parser(), extensionRegistry); if (subBuilder != null) { subBuilder.mergeFrom(userSummary_); userSummary_ = subBuilder.buildPartial(); } break; }
                // Likewise for field 2, where merging a second PlanSection appends its buttons to
                // those already read.
                case 18: { PlanSection.Builder subBuilder = planSection_ != null ? planSection_.toBuilder() : null; planSection_ = input.readMessage(PlanSection.parser(), extensionRegistry); if (subBuilder != null) { subBuilder.mergeFrom(planSection_); planSection_ = subBuilder.buildPartial(); } break; }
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
          if (PARSER == null) { synchronized (Menu.class) { if (PARSER == null) { PARSER = new DefaultInstanceBasedParser<Menu>(DEFAULT_INSTANCE); } } }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final Menu DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new Menu(); DEFAULT_INSTANCE.makeImmutable(); }
    public static Menu getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile com.google.protobuf.Parser<Menu> PARSER;
    public static com.google.protobuf.Parser<Menu> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }
  /**
   * Holds a caption (field 1, tag 10), a sub-caption (field 2, tag 18) and an optional logo image
   * (field 3, tag 26). The strings use "" for unset.
   */
  public static final class UserSummary extends
      com.google.protobuf.GeneratedMessageLite<UserSummary, UserSummary.Builder> {
    public static final int CAPTION_FIELD_NUMBER = 1;
    private java.lang.String caption_;
    public java.lang.String getCaption() { return caption_; }
    public com.google.protobuf.ByteString getCaptionBytes() { return com.google.protobuf.ByteString.copyFromUtf8(caption_); }
    private void setCaption(java.lang.String value) { if (value == null) { throw new NullPointerException(); } caption_ = value; }
    public static final int SUB_CAPTION_FIELD_NUMBER = 2;
    private java.lang.String subCaption_;
    public java.lang.String getSubCaption() { return subCaption_; }
    public com.google.protobuf.ByteString getSubCaptionBytes() { return com.google.protobuf.ByteString.copyFromUtf8(subCaption_); }
    private void setSubCaption(java.lang.String value) { if (value == null) { throw new NullPointerException(); } subCaption_ = value; }
    public static final int LOGO_IMAGE_FIELD_NUMBER = 3;
    private jp.co.lanvonor.proto.Image logoImage_;
    public boolean hasLogoImage() { return logoImage_ != null; }
    public jp.co.lanvonor.proto.Image getLogoImage() { return logoImage_ == null ? jp.co.lanvonor.proto.Image.getDefaultInstance() : logoImage_; }
    private void setLogoImage(jp.co.lanvonor.proto.Image value) { if (value == null) { throw new NullPointerException(); } logoImage_ = value; }
    /**
     * Strings start as "" so isEmpty and visitString never see null. logoImage_ stays null to mean
     * absent.
     */
    private UserSummary() { caption_ = ""; subCaption_ = ""; }
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
      // Strings are written directly from the fields; an empty caption is skipped exactly as in
      // getSerializedSize.
      if (!caption_.isEmpty()) { output.writeString(1, caption_); }
      if (!subCaption_.isEmpty()) { output.writeString(2, subCaption_); }
      if (logoImage_ != null) { output.writeMessage(3, getLogoImage()); }
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      // For caption "ab": tag 1 byte, length 1 byte, 2 data bytes, giving 4. An empty sub-caption
      // adds 0.
      if (!caption_.isEmpty()) { size += com.google.protobuf.CodedOutputStream.computeStringSize(1, caption_); }
      if (!subCaption_.isEmpty()) { size += com.google.protobuf.CodedOutputStream.computeStringSize(2, subCaption_); }
      if (logoImage_ != null) { size += com.google.protobuf.CodedOutputStream.computeMessageSize(3, getLogoImage()); }
      memoizedSerializedSize = size;
      return size;
    }
    public static UserSummary parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static UserSummary parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static UserSummary parseFrom(java.io.InputStream input) throws java.io.IOException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static Builder newBuilder(UserSummary prototype) { return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype); }
    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<UserSummary, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public java.lang.String getCaption() { return instance.getCaption(); }
      public Builder setCaption(java.lang.String value) { copyOnWrite(); instance.setCaption(value); return this; }
      public java.lang.String getSubCaption() { return instance.getSubCaption(); }
      public Builder setSubCaption(java.lang.String value) { copyOnWrite(); instance.setSubCaption(value); return this; }
      public jp.co.lanvonor.proto.Image getLogoImage() { return instance.getLogoImage(); }
      public Builder setLogoImage(jp.co.lanvonor.proto.Image value) { copyOnWrite(); instance.setLogoImage(value); return this; }
      public Builder setLogoImage(jp.co.lanvonor.proto.Image.Builder builderForValue) { copyOnWrite(); instance.setLogoImage(builderForValue.build()); return this; }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new UserSummary();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: {  return null; }
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          UserSummary other = (UserSummary) arg1;
          // Under merging, a non-empty string from other replaces this one, while an empty one
          // leaves this value in place.
          caption_ = visitor.visitString(!caption_.isEmpty(), caption_, !other.caption_.isEmpty(), other.caption_);
          subCaption_ = visitor.visitString(!subCaption_.isEmpty(), subCaption_, !other.subCaption_.isEmpty(), other.subCaption_);
          logoImage_ = visitor.visitMessage(logoImage_, other.logoImage_);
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
                // Last occurrence wins for each string. Invalid UTF-8 makes the whole parse fail.
                case 10: { caption_ = input.readStringRequireUtf8(); break; }
                case 18: { subCaption_ = input.readStringRequireUtf8(); break; }
                // A repeated field-3 record is merged into the Image already read rather than
                // replacing it.
                case 26: { jp.co.lanvonor.proto.Image.Builder subBuilder = logoImage_ != null ? logoImage_.toBuilder() : null; logoImage_ = input.readMessage(jp.co.lanvonor.proto.Image.parser(), extensionRegistry); if (subBuilder != null) { subBuilder.mergeFrom(logoImage_); logoImage_ = subBuilder.buildPartial(); } break; }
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
          if (PARSER == null) { synchronized (UserSummary.class) { if (PARSER == null) { PARSER = new DefaultInstanceBasedParser<UserSummary>(DEFAULT_INSTANCE); } } }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final UserSummary DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new UserSummary(); DEFAULT_INSTANCE.makeImmutable(); }
    public static UserSummary getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile com.google.protobuf.Parser<UserSummary> PARSER;
    public static com.google.protobuf.Parser<UserSummary> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }
  /**
   * Holds a title (field 1, tag 10) and an ordered list of ActionButton entries (field 2, tag 18).
   */
  public static final class PlanSection extends
      com.google.protobuf.GeneratedMessageLite<PlanSection, PlanSection.Builder> {
    public static final int TITLE_FIELD_NUMBER = 1;
    private java.lang.String title_;
    public java.lang.String getTitle() { return title_; }
    public com.google.protobuf.ByteString getTitleBytes() { return com.google.protobuf.ByteString.copyFromUtf8(title_); }
    private void setTitle(java.lang.String value) { if (value == null) { throw new NullPointerException(); } title_ = value; }
    public static final int ACTION_BUTTONS_FIELD_NUMBER = 2;
    /**
     * Starts as the frozen shared empty list, so the add paths copy it before the first insertion.
     */
    private com.google.protobuf.Internal.ProtobufList<ActionButton> actionButtons_;
    /**
     * Hands out the internal list. It is frozen once the message has passed MAKE_IMMUTABLE.
     */
    public java.util.List<ActionButton> getActionButtonsList() { return actionButtons_; }
    public int getActionButtonsCount() { return actionButtons_.size(); }
    public ActionButton getActionButtons(int index) { return actionButtons_.get(index); }
    /**
     * Copies only when the list is frozen. A builder adding five buttons to an unbuilt instance
     * copies once.
     */
    private void ensureActionButtonsIsMutable() { if (!actionButtons_.isModifiable()) { actionButtons_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(actionButtons_); } }
    private void addActionButtons(ActionButton value) { if (value == null) { throw new NullPointerException(); } ensureActionButtonsIsMutable(); actionButtons_.add(value); }
    private void addAllActionButtons(java.lang.Iterable<? extends ActionButton> values) { ensureActionButtonsIsMutable(); com.google.protobuf.AbstractMessageLite.addAll(values, actionButtons_); }
    /**
     * title_ starts as "" and the list as the shared empty list, so neither is ever null.
     */
    private PlanSection() { title_ = ""; actionButtons_ = emptyProtobufList(); }
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
      if (!title_.isEmpty()) { output.writeString(1, title_); }
      // Button order is kept on the wire: entry i is the i-th field-2 record after the title.
      for (int i = 0; i < actionButtons_.size(); i++) { output.writeMessage(2, actionButtons_.get(i)); }
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (!title_.isEmpty()) { size += com.google.protobuf.CodedOutputStream.computeStringSize(1, title_); }
      // Each button adds its tag byte, its varint length and its own encoded size.
      for (int i = 0; i < actionButtons_.size(); i++) { size += com.google.protobuf.CodedOutputStream.computeMessageSize(2, actionButtons_.get(i)); }
      memoizedSerializedSize = size;
      return size;
    }
    public static PlanSection parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static PlanSection parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static PlanSection parseFrom(java.io.InputStream input) throws java.io.IOException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static Builder newBuilder(PlanSection prototype) { return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype); }
    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<PlanSection, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public java.lang.String getTitle() { return instance.getTitle(); }
      public Builder setTitle(java.lang.String value) { copyOnWrite(); instance.setTitle(value); return this; }
      /**
       * A read-only view, so changes go through addActionButtons and its copyOnWrite.
       */
      public java.util.List<ActionButton> getActionButtonsList() { return java.util.Collections.unmodifiableList(instance.getActionButtonsList()); }
      public int getActionButtonsCount() { return instance.getActionButtonsCount(); }
      public Builder addActionButtons(ActionButton value) { copyOnWrite(); instance.addActionButtons(value); return this; }
      public Builder addActionButtons(ActionButton.Builder builderForValue) { copyOnWrite(); instance.addActionButtons(builderForValue.build()); return this; }
      public Builder addAllActionButtons(java.lang.Iterable<? extends ActionButton> values) { copyOnWrite(); instance.addAllActionButtons(values); return this; }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new PlanSection();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        // Freezes the button list of a built PlanSection.
        case MAKE_IMMUTABLE: { actionButtons_.makeImmutable(); return null; }
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          PlanSection other = (PlanSection) arg1;
          title_ = visitor.visitString(!title_.isEmpty(), title_, !other.title_.isEmpty(), other.title_);
          // Merging appends other's buttons after this one's; nothing is de-duplicated.
          actionButtons_ = visitor.visitList(actionButtons_, other.actionButtons_);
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
                case 10: { title_ = input.readStringRequireUtf8(); break; }
                // Every field-2 record appends one ActionButton, in stream order.
                case 18: { if (!actionButtons_.isModifiable()) { actionButtons_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(actionButtons_); } actionButtons_.add(input.readMessage(ActionButton.parser(), extensionRegistry)); break; }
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
          if (PARSER == null) { synchronized (PlanSection.class) { if (PARSER == null) { PARSER = new DefaultInstanceBasedParser<PlanSection>(DEFAULT_INSTANCE); } } }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final PlanSection DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new PlanSection(); DEFAULT_INSTANCE.makeImmutable(); }
    public static PlanSection getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile com.google.protobuf.Parser<PlanSection> PARSER;
    public static com.google.protobuf.Parser<PlanSection> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }
  /**
   * Holds a title (field 1), an Action sub-message in field 2 and an optional image in field 3.
   * Despite the field name, actionType_ holds an Action message, not an ActionType value.
   */
  public static final class ActionButton extends
      com.google.protobuf.GeneratedMessageLite<ActionButton, ActionButton.Builder> {
    public static final int TITLE_FIELD_NUMBER = 1;
    private java.lang.String title_;
    public java.lang.String getTitle() { return title_; }
    public com.google.protobuf.ByteString getTitleBytes() { return com.google.protobuf.ByteString.copyFromUtf8(title_); }
    private void setTitle(java.lang.String value) { if (value == null) { throw new NullPointerException(); } title_ = value; }
    public static final int ACTION_TYPE_FIELD_NUMBER = 2;
    private Action actionType_;
    public boolean hasActionType() { return actionType_ != null; }
    /**
     * When unset, returns the default Action, whose type number is 0 (UNKNOWN) and whose group id
     * is 0. Use hasActionType to tell this apart from a button that explicitly carries such an
     * action.
     */
    public Action getActionType() { return actionType_ == null ? Action.getDefaultInstance() : actionType_; }
    private void setActionType(Action value) { if (value == null) { throw new NullPointerException(); } actionType_ = value; }
    public static final int IMAGE_FIELD_NUMBER = 3;
    private jp.co.lanvonor.proto.Image image_;
    public boolean hasImage() { return image_ != null; }
    public jp.co.lanvonor.proto.Image getImage() { return image_ == null ? jp.co.lanvonor.proto.Image.getDefaultInstance() : image_; }
    private void setImage(jp.co.lanvonor.proto.Image value) { if (value == null) { throw new NullPointerException(); } image_ = value; }
    /**
     * Only the title needs a starting value. The two sub-message fields stay null, meaning absent.
     */
    private ActionButton() { title_ = ""; }
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
      if (!title_.isEmpty()) { output.writeString(1, title_); }
      // A set Action with both of its fields at zero still writes a tag-18 record of length 0.
      if (actionType_ != null) { output.writeMessage(2, getActionType()); }
      if (image_ != null) { output.writeMessage(3, getImage()); }
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (!title_.isEmpty()) { size += com.google.protobuf.CodedOutputStream.computeStringSize(1, title_); }
      if (actionType_ != null) { size += com.google.protobuf.CodedOutputStream.computeMessageSize(2, getActionType()); }
      if (image_ != null) { size += com.google.protobuf.CodedOutputStream.computeMessageSize(3, getImage()); }
      memoizedSerializedSize = size;
      return size;
    }
    public static ActionButton parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static ActionButton parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static ActionButton parseFrom(java.io.InputStream input) throws java.io.IOException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static Builder newBuilder(ActionButton prototype) { return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype); }
    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<ActionButton, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public java.lang.String getTitle() { return instance.getTitle(); }
      public Builder setTitle(java.lang.String value) { copyOnWrite(); instance.setTitle(value); return this; }
      public Action getActionType() { return instance.getActionType(); }
      public Builder setActionType(Action value) { copyOnWrite(); instance.setActionType(value); return this; }
      public Builder setActionType(Action.Builder builderForValue) { copyOnWrite(); instance.setActionType(builderForValue.build()); return this; }
      public jp.co.lanvonor.proto.Image getImage() { return instance.getImage(); }
      public Builder setImage(jp.co.lanvonor.proto.Image value) { copyOnWrite(); instance.setImage(value); return this; }
      public Builder setImage(jp.co.lanvonor.proto.Image.Builder builderForValue) { copyOnWrite(); instance.setImage(builderForValue.build()); return this; }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new ActionButton();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE: {  return null; }
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          ActionButton other = (ActionButton) arg1;
          // Title follows the non-empty-wins rule; actionType_ and image_ merge as sub-messages.
          title_ = visitor.visitString(!title_.isEmpty(), title_, !other.title_.isEmpty(), other.title_);
          actionType_ = visitor.visitMessage(actionType_, other.actionType_);
          image_ = visitor.visitMessage(image_, other.image_);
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
                case 10: { title_ = input.readStringRequireUtf8(); break; }
                // A second field-2 record merges into the first Action, so a later record carrying
                // only a group id keeps the type read earlier.
                case 18: { Action.Builder subBuilder = actionType_ != null ? actionType_.toBuilder() : null; actionType_ = input.readMessage(Action.parser(), extensionRegistry); if (subBuilder != null) { subBuilder.mergeFrom(actionType_); actionType_ = subBuilder.buildPartial(); } break; }
                case 26: { jp.co.lanvonor.proto.Image.Builder subBuilder = image_ != null ? image_.toBuilder() : null; image_ = input.readMessage(jp.co.lanvonor.proto.Image.parser(), extensionRegistry); if (subBuilder != null) { subBuilder.mergeFrom(image_); image_ = subBuilder.buildPartial(); } break; }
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
          if (PARSER == null) { synchronized (ActionButton.class) { if (PARSER == null) { PARSER = new DefaultInstanceBasedParser<ActionButton>(DEFAULT_INSTANCE); } } }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final ActionButton DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new ActionButton(); DEFAULT_INSTANCE.makeImmutable(); }
    public static ActionButton getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile com.google.protobuf.Parser<ActionButton> PARSER;
    public static com.google.protobuf.Parser<ActionButton> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }
  /**
   * Describes what a button does: an ActionType number in field 1 (varint, tag 8) and a 64-bit
   * group id in field 2 (varint, tag 16). Zero in either field means unset.
   */
  public static final class Action extends
      com.google.protobuf.GeneratedMessageLite<Action, Action.Builder> {
    public static final int TYPE_FIELD_NUMBER = 1;
    /**
     * Keeps the raw wire number even when no ActionType constant matches, so unknown values
     * survive a parse-and-write cycle.
     */
    private int type_;
    /**
     * Returns the number as stored, e.g. 12 after parsing a value that getType would report as
     * UNRECOGNIZED.
     */
    public int getTypeValue() { return type_; }
    /**
     * Numbers without a constant read as UNRECOGNIZED instead of null. For example, a stored 3
     * gives the constant at position 3, and a stored 12 gives UNRECOGNIZED.
     */
    public ActionType getType() { ActionType result = ActionType.forNumber(type_); return result == null ? ActionType.UNRECOGNIZED : result; }
    /**
     * Stores value.getNumber(); setting UNKNOWN stores 0, which writeTo then omits.
     */
    private void setType(ActionType value) { if (value == null) { throw new NullPointerException(); } type_ = value.getNumber(); }
    public static final int BROADCAST_POST_GROUP_ID_FIELD_NUMBER = 2;
    /**
     * 0 means unset; any other value, negative included, is written.
     */
    private long broadcastPostGroupId_;
    public long getBroadcastPostGroupId() { return broadcastPostGroupId_; }
    /**
     * No validation: any long is accepted.
     */
    private void setBroadcastPostGroupId(long value) { broadcastPostGroupId_ = value; }
    private Action() {  }
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
      // A nonzero type is written as a varint. Type 3 becomes the two bytes 0x08 0x03.
      if (type_ != 0) { output.writeEnum(1, type_); }
      // int64 uses plain varint encoding, so a negative id takes ten data bytes.
      if (broadcastPostGroupId_ != 0L) { output.writeInt64(2, broadcastPostGroupId_); }
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      // For type 3 this adds 1 tag byte + 1 value byte = 2.
      if (type_ != 0) { size += com.google.protobuf.CodedOutputStream.computeEnumSize(1, type_); }
      // A group id of 300 adds 1 + 2 = 3 bytes, while -1 adds 1 + 10 = 11.
      if (broadcastPostGroupId_ != 0L) { size += com.google.protobuf.CodedOutputStream.computeInt64Size(2, broadcastPostGroupId_); }
      memoizedSerializedSize = size;
      return size;
    }
    public static Action parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static Action parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
    public static Action parseFrom(java.io.InputStream input) throws java.io.IOException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input); }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
    public static Builder newBuilder(Action prototype) { return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype); }
    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<Action, Builder> {
      private Builder() { super(DEFAULT_INSTANCE); }
      public ActionType getType() { return instance.getType(); }
      public Builder setType(ActionType value) { copyOnWrite(); instance.setType(value); return this; }
      public long getBroadcastPostGroupId() { return instance.getBroadcastPostGroupId(); }
      public Builder setBroadcastPostGroupId(long value) { copyOnWrite(); instance.setBroadcastPostGroupId(value); return this; }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new Action();
        case IS_INITIALIZED: return DEFAULT_INSTANCE;
        // Only primitive fields, so there is nothing to freeze.
        case MAKE_IMMUTABLE: {  return null; }
        case NEW_BUILDER: return new Builder();
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Action other = (Action) arg1;
          // Presence is judged by nonzero. Merging other with type 5 into this with type 3 gives
          // 5, but other with type 0 leaves 3 unchanged.
          type_ = visitor.visitInt(type_ != 0, type_, other.type_ != 0, other.type_);
          // The same nonzero rule applies to the group id: an id of 0 on the other side never
          // overwrites a set id.
          broadcastPostGroupId_ = visitor.visitLong(broadcastPostGroupId_ != 0L, broadcastPostGroupId_, other.broadcastPostGroupId_ != 0L, other.broadcastPostGroupId_);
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
                // readEnum returns the raw number without checking it against ActionType, which is
                // why getType must handle unknown values.
                case 8: { type_ = input.readEnum(); break; }
                // Last occurrence wins if the id appears more than once.
                case 16: { broadcastPostGroupId_ = input.readInt64(); break; }
                // Any tag other than 8 and 16, such as a field sent with an unexpected wire type,
                // is skipped rather than rejected.
                default: { if (!input.skipField(tag)) { done = true; } break; }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(new com.google.protobuf.InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // A successful MERGE_FROM_STREAM falls through to this case.
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: {
          if (PARSER == null) { synchronized (Action.class) { if (PARSER == null) { PARSER = new DefaultInstanceBasedParser<Action>(DEFAULT_INSTANCE); } } }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    /**
     * Frozen at class load; its zero type and id make it the value ActionButton.getActionType
     * returns when no action is set.
     */
    private static final Action DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new Action(); DEFAULT_INSTANCE.makeImmutable(); }
    public static Action getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile com.google.protobuf.Parser<Action> PARSER;
    public static com.google.protobuf.Parser<Action> parser() { return DEFAULT_INSTANCE.getParserForType(); }
  }
}
