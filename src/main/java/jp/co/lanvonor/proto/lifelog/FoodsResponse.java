/*
 * Holds a response made of a list of FoodPB entries, an optional ErrorInfo and a list of
 * BackendError entries, and converts it to and from the protobuf wire format. A built message does
 * not change: every mutator on the message is private and is reached only through the nested
 * Builder, which calls copyOnWrite before it delegates. Parsing runs through the MERGE_FROM_STREAM
 * case of dynamicMethod, which fills a fresh instance tag by tag. writeTo and getSerializedSize
 * walk the same three fields in field-number order. One frozen DEFAULT_INSTANCE backs the static
 * parse methods, newBuilder and the lazily created parser.
 */
package jp.co.lanvonor.proto.lifelog;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;

import java.util.List;

import jp.co.lanvonor.proto.BackendError;
import jp.co.lanvonor.proto.BackendErrorOrBuilder;
import jp.co.lanvonor.proto.ErrorInfo;

public final class FoodsResponse extends
    GeneratedMessageLite<FoodsResponse,
        FoodsResponse.Builder> implements
    // @@protoc_insertion_point(message_implements:jp.co.lanvonor.proto.lifelog.FoodsResponse)
    FoodsResponseOrBuilder {
  /**
   * Starts both repeated fields on the shared empty list, so an instance never holds a null list
   * and the first add has to go through a mutable copy.
   */
  private FoodsResponse() {
    foods_ = emptyProtobufList();
    backendErrors_ = emptyProtobufList();
  }
  private int bitField0_;
  public static final int FOODS_FIELD_NUMBER = 1;
  /**
   * Backing list for field 1; it may be the shared empty list or a list frozen by MAKE_IMMUTABLE,
   * so every write goes through ensureFoodsIsMutable first.
   */
  private Internal.ProtobufList<FoodPB> foods_;
  /**
   * <pre>
   *食材一覧
   * </pre>
   *
   * <code>repeated .jp.co.lanvonor.proto.lifelog.FoodPB foods = 1;</code>
   */
  @Override
  public List<FoodPB> getFoodsList() {
    // Returns the backing list itself, not a copy; the Builder wraps it in an unmodifiable view
    // before handing it out.
    return foods_;
  }
  /**
   * <pre>
   *食材一覧
   * </pre>
   *
   * <code>repeated .jp.co.lanvonor.proto.lifelog.FoodPB foods = 1;</code>
   */
  public List<? extends FoodPBOrBuilder> 
      getFoodsOrBuilderList() {
    return foods_;
  }
  /**
   * <pre>
   *食材一覧
   * </pre>
   *
   * <code>repeated .jp.co.lanvonor.proto.lifelog.FoodPB foods = 1;</code>
   */
  @Override
  public int getFoodsCount() {
    return foods_.size();
  }
  /**
   * <pre>
   *食材一覧
   * </pre>
   *
   * <code>repeated .jp.co.lanvonor.proto.lifelog.FoodPB foods = 1;</code>
   */
  @Override
  public FoodPB getFoods(int index) {
    // An index outside 0 to getFoodsCount() - 1 fails inside the list's get, as with any
    // java.util.List.
    return foods_.get(index);
  }
  /**
   * <pre>
   *食材一覧
   * </pre>
   *
   * <code>repeated .jp.co.lanvonor.proto.lifelog.FoodPB foods = 1;</code>
   */
  public FoodPBOrBuilder getFoodsOrBuilder(
      int index) {
    return foods_.get(index);
  }
  private void ensureFoodsIsMutable() {
    // The list reports itself unmodifiable while it is still the shared empty list or after
    // MAKE_IMMUTABLE has frozen it; mutableCopy then swaps in a new modifiable list with the same
    // elements, so the frozen list is never written to.
    if (!foods_.isModifiable()) {
      foods_ =
          GeneratedMessageLite.mutableCopy(foods_);
    }
  }
  /**
   * <pre>
   *食材一覧
   * </pre>
   *
   * <code>repeated .jp.co.lanvonor.proto.lifelog.FoodPB foods = 1;</code>
   */
  private void setFoods(
      int index, FoodPB value) {
    // getClass() on a null value throws NullPointerException before anything changes, so a null
    // element never enters the list.
    value.getClass();
  ensureFoodsIsMutable();
    foods_.set(index, value);
  }
  /**
   * <pre>
   *食材一覧
   * </pre>
   *
   * <code>repeated .jp.co.lanvonor.proto.lifelog.FoodPB foods = 1;</code>
   */
  private void setFoods(
      int index, FoodPB.Builder builderForValue) {
    ensureFoodsIsMutable();
    // The builder is built at this point, so later changes to that builder do not reach the stored
    // element.
    foods_.set(index, builderForValue.build());
  }
  /**
   * <pre>
   *食材一覧
   * </pre>
   *
   * <code>repeated .jp.co.lanvonor.proto.lifelog.FoodPB foods = 1;</code>
   */
  private void addFoods(FoodPB value) {
    value.getClass();
  ensureFoodsIsMutable();
    foods_.add(value);
  }
  /**
   * <pre>
   *食材一覧
   * </pre>
   *
   * <code>repeated .jp.co.lanvonor.proto.lifelog.FoodPB foods = 1;</code>
   */
  private void addFoods(
      int index, FoodPB value) {
    value.getClass();
  ensureFoodsIsMutable();
    foods_.add(index, value);
  }
  /**
   * <pre>
   *食材一覧
   * </pre>
   *
   * <code>repeated .jp.co.lanvonor.proto.lifelog.FoodPB foods = 1;</code>
   */
  private void addFoods(
      FoodPB.Builder builderForValue) {
    ensureFoodsIsMutable();
    foods_.add(builderForValue.build());
  }
  /**
   * <pre>
   *食材一覧
   * </pre>
   *
   * <code>repeated .jp.co.lanvonor.proto.lifelog.FoodPB foods = 1;</code>
   */
  private void addFoods(
      int index, FoodPB.Builder builderForValue) {
    ensureFoodsIsMutable();
    foods_.add(index, builderForValue.build());
  }
  /**
   * <pre>
   *食材一覧
   * </pre>
   *
   * <code>repeated .jp.co.lanvonor.proto.lifelog.FoodPB foods = 1;</code>
   */
  private void addAllFoods(
      Iterable<? extends FoodPB> values) {
    ensureFoodsIsMutable();
    // Appends each element of values in iteration order after the existing entries.
    com.google.protobuf.AbstractMessageLite.addAll(
        values, foods_);
  }
  /**
   * <pre>
   *食材一覧
   * </pre>
   *
   * <code>repeated .jp.co.lanvonor.proto.lifelog.FoodPB foods = 1;</code>
   */
  private void clearFoods() {
    // Replaces the list with the shared empty one instead of clearing it in place, so a frozen
    // list is left as it was; the next add makes a fresh mutable copy.
    foods_ = emptyProtobufList();
  }
  /**
   * <pre>
   *食材一覧
   * </pre>
   *
   * <code>repeated .jp.co.lanvonor.proto.lifelog.FoodPB foods = 1;</code>
   */
  private void removeFoods(int index) {
    ensureFoodsIsMutable();
    // Later elements shift down by one, as with List.remove(int).
    foods_.remove(index);
  }

  public static final int ERRORINFO_FIELD_NUMBER = 2;
  /**
   * Null means field 2 is unset; hasErrorInfo, writeTo and getSerializedSize all test presence
   * this way.
   */
  private ErrorInfo errorInfo_;
  /**
   * <pre>
   *エラーコード
   * </pre>
   *
   * <code>optional .jp.co.lanvonor.proto.ErrorInfo error_info = 2;</code>
   */
  @Override
  public boolean hasErrorInfo() {
    return errorInfo_ != null;
  }
  /**
   * <pre>
   *エラーコード
   * </pre>
   *
   * <code>optional .jp.co.lanvonor.proto.ErrorInfo error_info = 2;</code>
   */
  @Override
  public ErrorInfo getErrorInfo() {
    // Never returns null: an unset field reads as the ErrorInfo default instance, so only
    // hasErrorInfo tells an unset field from an empty value.
    return errorInfo_ == null ? ErrorInfo.getDefaultInstance() : errorInfo_;
  }
  /**
   * <pre>
   *エラーコード
   * </pre>
   *
   * <code>optional .jp.co.lanvonor.proto.ErrorInfo error_info = 2;</code>
   */
  private void setErrorInfo(ErrorInfo value) {
    // Throws NullPointerException on a null value before the field is touched.
    value.getClass();
  errorInfo_ = value;
    
    }
  /**
   * <pre>
   *エラーコード
   * </pre>
   *
   * <code>optional .jp.co.lanvonor.proto.ErrorInfo error_info = 2;</code>
   */
  private void setErrorInfo(
      ErrorInfo.Builder builderForValue) {
    errorInfo_ = builderForValue.build();
    
  }
  /**
   * <pre>
   *エラーコード
   * </pre>
   *
   * <code>optional .jp.co.lanvonor.proto.ErrorInfo error_info = 2;</code>
   */
  private void mergeErrorInfo(ErrorInfo value) {
    // Merges field by field only when a real value is already held; in the else branch, when the
    // field is null or holds the default instance, value simply replaces it. buildPartial skips
    // the required-field check.
    if (errorInfo_ != null &&
        errorInfo_ != ErrorInfo.getDefaultInstance()) {
      errorInfo_ =
        ErrorInfo.newBuilder(errorInfo_).mergeFrom(value).buildPartial();
    } else {
      errorInfo_ = value;
    }
    
  }
  /**
   * <pre>
   *エラーコード
   * </pre>
   *
   * <code>optional .jp.co.lanvonor.proto.ErrorInfo error_info = 2;</code>
   */
  private void clearErrorInfo() {  errorInfo_ = null;
    
  }

  public static final int BACKENDERRORS_FIELD_NUMBER = 3;
  /**
   * Backing list for field 3, handled like foods_: it may be shared or frozen, so writes go
   * through ensureBackendErrorsIsMutable.
   */
  private Internal.ProtobufList<BackendError> backendErrors_;
  /**
   * <pre>
   *エラーコードの一覧
   *空の場合もある
   * </pre>
   *
   * <code>repeated .jp.co.lanvonor.proto.BackendError backendErrors = 3;</code>
   */
  @Override
  public List<BackendError> getBackendErrorsList() {
    return backendErrors_;
  }
  /**
   * <pre>
   *エラーコードの一覧
   *空の場合もある
   * </pre>
   *
   * <code>repeated .jp.co.lanvonor.proto.BackendError backendErrors = 3;</code>
   */
  public List<? extends BackendErrorOrBuilder> 
      getBackendErrorsOrBuilderList() {
    return backendErrors_;
  }
  /**
   * <pre>
   *エラーコードの一覧
   *空の場合もある
   * </pre>
   *
   * <code>repeated .jp.co.lanvonor.proto.BackendError backendErrors = 3;</code>
   */
  @Override
  public int getBackendErrorsCount() {
    return backendErrors_.size();
  }
  /**
   * <pre>
   *エラーコードの一覧
   *空の場合もある
   * </pre>
   *
   * <code>repeated .jp.co.lanvonor.proto.BackendError backendErrors = 3;</code>
   */
  @Override
  public BackendError getBackendErrors(int index) {
    return backendErrors_.get(index);
  }
  /**
   * <pre>
   *エラーコードの一覧
   *空の場合もある
   * </pre>
   *
   * <code>repeated .jp.co.lanvonor.proto.BackendError backendErrors = 3;</code>
   */
  public BackendErrorOrBuilder getBackendErrorsOrBuilder(
      int index) {
    return backendErrors_.get(index);
  }
  private void ensureBackendErrorsIsMutable() {
    // Same copy-before-write rule as ensureFoodsIsMutable, applied to the error list.
    if (!backendErrors_.isModifiable()) {
      backendErrors_ =
          GeneratedMessageLite.mutableCopy(backendErrors_);
    }
  }
  /**
   * <pre>
   *エラーコードの一覧
   *空の場合もある
   * </pre>
   *
   * <code>repeated .jp.co.lanvonor.proto.BackendError backendErrors = 3;</code>
   */
  private void setBackendErrors(
      int index, BackendError value) {
    // Rejects null with NullPointerException before the list is copied or changed.
    value.getClass();
  ensureBackendErrorsIsMutable();
    backendErrors_.set(index, value);
  }
  /**
   * <pre>
   *エラーコードの一覧
   *空の場合もある
   * </pre>
   *
   * <code>repeated .jp.co.lanvonor.proto.BackendError backendErrors = 3;</code>
   */
  private void setBackendErrors(
      int index, BackendError.Builder builderForValue) {
    ensureBackendErrorsIsMutable();
    backendErrors_.set(index, builderForValue.build());
  }
  /**
   * <pre>
   *エラーコードの一覧
   *空の場合もある
   * </pre>
   *
   * <code>repeated .jp.co.lanvonor.proto.BackendError backendErrors = 3;</code>
   */
  private void addBackendErrors(BackendError value) {
    value.getClass();
  ensureBackendErrorsIsMutable();
    backendErrors_.add(value);
  }
  /**
   * <pre>
   *エラーコードの一覧
   *空の場合もある
   * </pre>
   *
   * <code>repeated .jp.co.lanvonor.proto.BackendError backendErrors = 3;</code>
   */
  private void addBackendErrors(
      int index, BackendError value) {
    value.getClass();
  ensureBackendErrorsIsMutable();
    backendErrors_.add(index, value);
  }
  /**
   * <pre>
   *エラーコードの一覧
   *空の場合もある
   * </pre>
   *
   * <code>repeated .jp.co.lanvonor.proto.BackendError backendErrors = 3;</code>
   */
  private void addBackendErrors(
      BackendError.Builder builderForValue) {
    ensureBackendErrorsIsMutable();
    backendErrors_.add(builderForValue.build());
  }
  /**
   * <pre>
   *エラーコードの一覧
   *空の場合もある
   * </pre>
   *
   * <code>repeated .jp.co.lanvonor.proto.BackendError backendErrors = 3;</code>
   */
  private void addBackendErrors(
      int index, BackendError.Builder builderForValue) {
    ensureBackendErrorsIsMutable();
    backendErrors_.add(index, builderForValue.build());
  }
  /**
   * <pre>
   *エラーコードの一覧
   *空の場合もある
   * </pre>
   *
   * <code>repeated .jp.co.lanvonor.proto.BackendError backendErrors = 3;</code>
   */
  private void addAllBackendErrors(
      Iterable<? extends BackendError> values) {
    ensureBackendErrorsIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, backendErrors_);
  }
  /**
   * <pre>
   *エラーコードの一覧
   *空の場合もある
   * </pre>
   *
   * <code>repeated .jp.co.lanvonor.proto.BackendError backendErrors = 3;</code>
   */
  private void clearBackendErrors() {
    // Swaps in the shared empty list rather than clearing in place, leaving any frozen list
    // untouched.
    backendErrors_ = emptyProtobufList();
  }
  /**
   * <pre>
   *エラーコードの一覧
   *空の場合もある
   * </pre>
   *
   * <code>repeated .jp.co.lanvonor.proto.BackendError backendErrors = 3;</code>
   */
  private void removeBackendErrors(int index) {
    ensureBackendErrorsIsMutable();
    backendErrors_.remove(index);
  }

  /**
   * Writes the fields in ascending number order: each FoodPB as its own field 1 entry, the
   * ErrorInfo as field 2 only when it is set, then each BackendError as field 3. An empty list
   * writes nothing.
   */
  @Override
  public void writeTo(CodedOutputStream output)
                      throws java.io.IOException {
    for (int i = 0; i < foods_.size(); i++) {
      output.writeMessage(1, foods_.get(i));
    }
    if (errorInfo_ != null) {
      // Inside this branch getErrorInfo returns errorInfo_ itself, never the default instance.
      output.writeMessage(2, getErrorInfo());
    }
    for (int i = 0; i < backendErrors_.size(); i++) {
      output.writeMessage(3, backendErrors_.get(i));
    }
  }

  @Override
  public int getSerializedSize() {
    // memoizedSerializedSize stays -1 until the first call computes the total; later calls return
    // the cached value, which stays correct because a built message is not changed.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    for (int i = 0; i < foods_.size(); i++) {
      // computeMessageSize counts the tag, the length prefix and the nested message bytes,
      // matching what writeTo emits for the same field.
      size += CodedOutputStream
        .computeMessageSize(1, foods_.get(i));
    }
    if (errorInfo_ != null) {
      size += CodedOutputStream
        .computeMessageSize(2, getErrorInfo());
    }
    for (int i = 0; i < backendErrors_.size(); i++) {
      size += CodedOutputStream
        .computeMessageSize(3, backendErrors_.get(i));
    }
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Each static parse variant hands DEFAULT_INSTANCE to the runtime as the prototype of the
   * result; malformed input surfaces as InvalidProtocolBufferException.
   */
  public static FoodsResponse parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  /**
   * The registry is passed down to the nested readMessage calls for FoodPB, ErrorInfo and
   * BackendError.
   */
  public static FoodsResponse parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static FoodsResponse parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static FoodsResponse parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static FoodsResponse parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static FoodsResponse parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * Reads a length prefix, then exactly that many bytes, so several messages can be read one after
   * another from the same stream.
   */
  public static FoodsResponse parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static FoodsResponse parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static FoodsResponse parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static FoodsResponse parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  /**
   * toBuilder on the default instance reaches the NEW_BUILDER case, so the Builder starts with
   * every field empty.
   */
  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(FoodsResponse prototype) {
    // Merges prototype into an empty builder, so the builder starts out holding prototype's list
    // entries and its ErrorInfo, if that field is set.
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Protobuf type {@code jp.co.lanvonor.proto.lifelog.FoodsResponse}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        FoodsResponse, Builder> implements
      // @@protoc_insertion_point(builder_implements:jp.co.lanvonor.proto.lifelog.FoodsResponse)
      FoodsResponseOrBuilder {
    // Construct using jp.co.lanvonor.proto.lifelog.FoodsResponse.newBuilder()
    private Builder() {
      // Starts from DEFAULT_INSTANCE; copyOnWrite swaps in an instance of the builder's own before
      // the first write, so the shared default is never changed.
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     *食材一覧
     * </pre>
     *
     * <code>repeated .jp.co.lanvonor.proto.lifelog.FoodPB foods = 1;</code>
     */
    @Override
    public List<FoodPB> getFoodsList() {
      // A read-only view, so callers cannot change the wrapped instance's list without going
      // through copyOnWrite.
      return java.util.Collections.unmodifiableList(
          instance.getFoodsList());
    }
    /**
     * <pre>
     *食材一覧
     * </pre>
     *
     * <code>repeated .jp.co.lanvonor.proto.lifelog.FoodPB foods = 1;</code>
     */
    @Override
    public int getFoodsCount() {
      return instance.getFoodsCount();
    }/**
     * <pre>
     *食材一覧
     * </pre>
     *
     * <code>repeated .jp.co.lanvonor.proto.lifelog.FoodPB foods = 1;</code>
     */
    @Override
    public FoodPB getFoods(int index) {
      return instance.getFoods(index);
    }
    /**
     * <pre>
     *食材一覧
     * </pre>
     *
     * <code>repeated .jp.co.lanvonor.proto.lifelog.FoodPB foods = 1;</code>
     */
    public Builder setFoods(
        int index, FoodPB value) {
      // Must run before delegating: it gives the builder its own instance, so a message returned
      // earlier from build() keeps its contents.
      copyOnWrite();
      instance.setFoods(index, value);
      return this;
    }
    /**
     * <pre>
     *食材一覧
     * </pre>
     *
     * <code>repeated .jp.co.lanvonor.proto.lifelog.FoodPB foods = 1;</code>
     */
    public Builder setFoods(
        int index, FoodPB.Builder builderForValue) {
      copyOnWrite();
      instance.setFoods(index, builderForValue);
      return this;
    }
    /**
     * <pre>
     *食材一覧
     * </pre>
     *
     * <code>repeated .jp.co.lanvonor.proto.lifelog.FoodPB foods = 1;</code>
     */
    public Builder addFoods(FoodPB value) {
      copyOnWrite();
      instance.addFoods(value);
      return this;
    }
    /**
     * <pre>
     *食材一覧
     * </pre>
     *
     * <code>repeated .jp.co.lanvonor.proto.lifelog.FoodPB foods = 1;</code>
     */
    public Builder addFoods(
        int index, FoodPB value) {
      copyOnWrite();
      instance.addFoods(index, value);
      return this;
    }
    /**
     * <pre>
     *食材一覧
     * </pre>
     *
     * <code>repeated .jp.co.lanvonor.proto.lifelog.FoodPB foods = 1;</code>
     */
    public Builder addFoods(
        FoodPB.Builder builderForValue) {
      copyOnWrite();
      instance.addFoods(builderForValue);
      return this;
    }
    /**
     * <pre>
     *食材一覧
     * </pre>
     *
     * <code>repeated .jp.co.lanvonor.proto.lifelog.FoodPB foods = 1;</code>
     */
    public Builder addFoods(
        int index, FoodPB.Builder builderForValue) {
      copyOnWrite();
      instance.addFoods(index, builderForValue);
      return this;
    }
    /**
     * <pre>
     *食材一覧
     * </pre>
     *
     * <code>repeated .jp.co.lanvonor.proto.lifelog.FoodPB foods = 1;</code>
     */
    public Builder addAllFoods(
        Iterable<? extends FoodPB> values) {
      copyOnWrite();
      instance.addAllFoods(values);
      return this;
    }
    /**
     * <pre>
     *食材一覧
     * </pre>
     *
     * <code>repeated .jp.co.lanvonor.proto.lifelog.FoodPB foods = 1;</code>
     */
    public Builder clearFoods() {
      copyOnWrite();
      instance.clearFoods();
      return this;
    }
    /**
     * <pre>
     *食材一覧
     * </pre>
     *
     * <code>repeated .jp.co.lanvonor.proto.lifelog.FoodPB foods = 1;</code>
     */
    public Builder removeFoods(int index) {
      copyOnWrite();
      instance.removeFoods(index);
      return this;
    }

    /**
     * <pre>
     *エラーコード
     * </pre>
     *
     * <code>optional .jp.co.lanvonor.proto.ErrorInfo error_info = 2;</code>
     */
    @Override
    public boolean hasErrorInfo() {
      return instance.hasErrorInfo();
    }
    /**
     * <pre>
     *エラーコード
     * </pre>
     *
     * <code>optional .jp.co.lanvonor.proto.ErrorInfo error_info = 2;</code>
     */
    @Override
    public ErrorInfo getErrorInfo() {
      return instance.getErrorInfo();
    }
    /**
     * <pre>
     *エラーコード
     * </pre>
     *
     * <code>optional .jp.co.lanvonor.proto.ErrorInfo error_info = 2;</code>
     */
    public Builder setErrorInfo(ErrorInfo value) {
      copyOnWrite();
      instance.setErrorInfo(value);
      return this;
    }
    /**
     * <pre>
     *エラーコード
     * </pre>
     *
     * <code>optional .jp.co.lanvonor.proto.ErrorInfo error_info = 2;</code>
     */
    public Builder setErrorInfo(
        ErrorInfo.Builder builderForValue) {
      copyOnWrite();
      instance.setErrorInfo(builderForValue);
      return this;
    }
    /**
     * <pre>
     *エラーコード
     * </pre>
     *
     * <code>optional .jp.co.lanvonor.proto.ErrorInfo error_info = 2;</code>
     */
    public Builder mergeErrorInfo(ErrorInfo value) {
      copyOnWrite();
      instance.mergeErrorInfo(value);
      return this;
    }
    /**
     * <pre>
     *エラーコード
     * </pre>
     *
     * <code>optional .jp.co.lanvonor.proto.ErrorInfo error_info = 2;</code>
     */
    public Builder clearErrorInfo() {  copyOnWrite();
      instance.clearErrorInfo();
      return this;
    }

    /**
     * <pre>
     *エラーコードの一覧
     *空の場合もある
     * </pre>
     *
     * <code>repeated .jp.co.lanvonor.proto.BackendError backendErrors = 3;</code>
     */
    @Override
    public List<BackendError> getBackendErrorsList() {
      // Read-only view for the same reason as getFoodsList.
      return java.util.Collections.unmodifiableList(
          instance.getBackendErrorsList());
    }
    /**
     * <pre>
     *エラーコードの一覧
     *空の場合もある
     * </pre>
     *
     * <code>repeated .jp.co.lanvonor.proto.BackendError backendErrors = 3;</code>
     */
    @Override
    public int getBackendErrorsCount() {
      return instance.getBackendErrorsCount();
    }/**
     * <pre>
     *エラーコードの一覧
     *空の場合もある
     * </pre>
     *
     * <code>repeated .jp.co.lanvonor.proto.BackendError backendErrors = 3;</code>
     */
    @Override
    public BackendError getBackendErrors(int index) {
      return instance.getBackendErrors(index);
    }
    /**
     * <pre>
     *エラーコードの一覧
     *空の場合もある
     * </pre>
     *
     * <code>repeated .jp.co.lanvonor.proto.BackendError backendErrors = 3;</code>
     */
    public Builder setBackendErrors(
        int index, BackendError value) {
      copyOnWrite();
      instance.setBackendErrors(index, value);
      return this;
    }
    /**
     * <pre>
     *エラーコードの一覧
     *空の場合もある
     * </pre>
     *
     * <code>repeated .jp.co.lanvonor.proto.BackendError backendErrors = 3;</code>
     */
    public Builder setBackendErrors(
        int index, BackendError.Builder builderForValue) {
      copyOnWrite();
      instance.setBackendErrors(index, builderForValue);
      return this;
    }
    /**
     * <pre>
     *エラーコードの一覧
     *空の場合もある
     * </pre>
     *
     * <code>repeated .jp.co.lanvonor.proto.BackendError backendErrors = 3;</code>
     */
    public Builder addBackendErrors(BackendError value) {
      copyOnWrite();
      instance.addBackendErrors(value);
      return this;
    }
    /**
     * <pre>
     *エラーコードの一覧
     *空の場合もある
     * </pre>
     *
     * <code>repeated .jp.co.lanvonor.proto.BackendError backendErrors = 3;</code>
     */
    public Builder addBackendErrors(
        int index, BackendError value) {
      copyOnWrite();
      instance.addBackendErrors(index, value);
      return this;
    }
    /**
     * <pre>
     *エラーコードの一覧
     *空の場合もある
     * </pre>
     *
     * <code>repeated .jp.co.lanvonor.proto.BackendError backendErrors = 3;</code>
     */
    public Builder addBackendErrors(
        BackendError.Builder builderForValue) {
      copyOnWrite();
      instance.addBackendErrors(builderForValue);
      return this;
    }
    /**
     * <pre>
     *エラーコードの一覧
     *空の場合もある
     * </pre>
     *
     * <code>repeated .jp.co.lanvonor.proto.BackendError backendErrors = 3;</code>
     */
    public Builder addBackendErrors(
        int index, BackendError.Builder builderForValue) {
      copyOnWrite();
      instance.addBackendErrors(index, builderForValue);
      return this;
    }
    /**
     * <pre>
     *エラーコードの一覧
     *空の場合もある
     * </pre>
     *
     * <code>repeated .jp.co.lanvonor.proto.BackendError backendErrors = 3;</code>
     */
    public Builder addAllBackendErrors(
        Iterable<? extends BackendError> values) {
      copyOnWrite();
      instance.addAllBackendErrors(values);
      return this;
    }
    /**
     * <pre>
     *エラーコードの一覧
     *空の場合もある
     * </pre>
     *
     * <code>repeated .jp.co.lanvonor.proto.BackendError backendErrors = 3;</code>
     */
    public Builder clearBackendErrors() {
      copyOnWrite();
      instance.clearBackendErrors();
      return this;
    }
    /**
     * <pre>
     *エラーコードの一覧
     *空の場合もある
     * </pre>
     *
     * <code>repeated .jp.co.lanvonor.proto.BackendError backendErrors = 3;</code>
     */
    public Builder removeBackendErrors(int index) {
      copyOnWrite();
      instance.removeBackendErrors(index);
      return this;
    }

    // @@protoc_insertion_point(builder_scope:jp.co.lanvonor.proto.lifelog.FoodsResponse)
  }
  /**
   * Single entry point the lite runtime calls to create, freeze, merge, parse and describe
   * instances; arg0 and arg1 carry the inputs of the requested case.
   */
  @Override
  @SuppressWarnings("unchecked")
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      // A fresh instance with empty lists, used as the target that builders and parsing fill in.
      case NEW_MUTABLE_INSTANCE: {
        return new FoodsResponse();
      }
      // A non-null result tells the runtime the message is initialized; no field here is declared
      // required.
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      // Freezes both lists so later mutators must copy them first; errorInfo_ needs no step here
      // because this class only ever replaces it and never changes it in place.
      case MAKE_IMMUTABLE: {
        foods_.makeImmutable();
        backendErrors_.makeImmutable();
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      // The visitor combines this instance with other field by field, the lists through visitList
      // and the ErrorInfo through visitMessage, and writes each result back into this instance.
      case VISIT: {
        Visitor visitor = (Visitor) arg0;
        FoodsResponse other = (FoodsResponse) arg1;
        foods_= visitor.visitList(foods_, other.foods_);
        errorInfo_ = (ErrorInfo) visitor.visitMessage(errorInfo_, other.errorInfo_);
        backendErrors_= visitor.visitList(backendErrors_, other.backendErrors_);
        // Only a merge visitor combines the presence bits; other visitors leave them as they are.
        if (visitor == MergeFromVisitor
            .INSTANCE) {
          bitField0_ |= other.bitField0_;
        }
        return this;
      }
      // Reads tags until readTag returns 0 at end of input. A tag is the field number shifted left
      // three bits plus the wire type, so with wire type 2 (length-delimited) field 1 gives 1*8+2
      // = 10, field 2 gives 18 and field 3 gives 26.
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        boolean done = false;
        while (!done) {
          try {
            int tag = input.readTag();
            if (tag == 0) {
              done = true;
            } else {
              switch (tag) {
                case 10: {
                  // The list may still be the shared empty list or a frozen one, so it is copied
                  // before the first add.
                  if (!foods_.isModifiable()) {
                    foods_ =
                        GeneratedMessageLite.mutableCopy(foods_);
                  }
                  foods_.add(
                      input.readMessage(FoodPB.parser(), extensionRegistry));
                  break;
                }
                case 18: {
                  // A field 2 that appears more than once on the wire is merged into the value
                  // read earlier rather than replacing it: the old value becomes a builder, the
                  // new one is read, then merged on top.
                  ErrorInfo.Builder subBuilder = null;
                  if (errorInfo_ != null) {
                    subBuilder = errorInfo_.toBuilder();
                  }
                  errorInfo_ = input.readMessage(ErrorInfo.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(errorInfo_);
                    errorInfo_ = subBuilder.buildPartial();
                  }

                  break;
                }
                case 26: {
                  if (!backendErrors_.isModifiable()) {
                    backendErrors_ =
                        GeneratedMessageLite.mutableCopy(backendErrors_);
                  }
                  backendErrors_.add(
                      input.readMessage(BackendError.parser(), extensionRegistry));
                  break;
                }
                default: {
                  // Unknown tags are skipped and not stored; skipField returns false for an
                  // end-group tag, which ends this message.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // dynamicMethod declares no checked exceptions, so a parse error leaves wrapped in a
            // RuntimeException that carries this partly filled instance as the unfinished message.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            // A plain IOException is first turned into an InvalidProtocolBufferException so that
            // it too can carry the unfinished message.
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          } finally {
          }
        }
      }
      // This case is also reached by fall-through once the parse loop ends, because
      // MERGE_FROM_STREAM has no return or break; either way DEFAULT_INSTANCE is returned.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking: because PARSER is volatile, the unsynchronized first check sees
        // a fully built parser, and the check inside the lock keeps two threads from each creating
        // one.
        if (PARSER == null) {    synchronized (FoodsResponse.class) {
            if (PARSER == null) {
              PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    // Reached for any MethodToInvoke value that has no case above.
    throw new UnsupportedOperationException();
  }


  // @@protoc_insertion_point(class_scope:jp.co.lanvonor.proto.lifelog.FoodsResponse)
  private static final FoodsResponse DEFAULT_INSTANCE;
  static {
    // Created once when the class loads and frozen at once, so its lists can be shared by every
    // builder and parse that starts from it.
    DEFAULT_INSTANCE = new FoodsResponse();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static FoodsResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Null until the first GET_PARSER request creates it.
   */
  private static volatile Parser<FoodsResponse> PARSER;

  public static Parser<FoodsResponse> parser() {
    // getParserForType goes through the GET_PARSER case, so every caller gets the same lazily
    // created parser.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
