/*
 * Defines the protocol buffer lite messages for a button payload and the response that carries it.
 * MyFoodButtonResponse wraps one optional MyFoodButtonData, an optional ErrorInfo and a repeated
 * list of BackendError entries. MyFoodButtonData holds a oneof that selects exactly one of None,
 * MyFoodButton or MyFoodLockButton, or nothing. MyFoodLockButton nests an Action message that
 * pairs an enum number with an optional string. In every message, state sits in private fields
 * that change only through private setters, and each Builder calls those setters on its own
 * instance after copyOnWrite. Bytes enter through static parseFrom methods and the
 * MERGE_FROM_STREAM branch of dynamicMethod, and leave through writeTo, whose byte count
 * getSerializedSize computes once and caches.
 */
package jp.co.lanvonor.proto.record.meal;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

import java.io.IOException;

/**
 * Outer holder class that groups the message types, their OrBuilder views and their builders under
 * one name; it has no state of its own.
 */
public final class MyFoodButtonProto {
  /**
   * The private constructor means the holder is never instantiated; callers use only its nested
   * static types.
   */
  private MyFoodButtonProto() {}
  /**
   * The body is empty, so the registry passed in is returned to the caller unchanged; no message
   * here declares extensions to add.
   */
  public static void registerAllExtensions(
          com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * Read-only view of MyFoodButtonResponse that both the message and its Builder implement, so
   * code that only reads fields can accept either one.
   */
  public interface MyFoodButtonResponseOrBuilder extends
          com.google.protobuf.MessageLiteOrBuilder {

    /**
     * Because getData never returns null, hasData is the only way to tell an absent data field
     * from one that was explicitly set to an empty MyFoodButtonData.
     */
    boolean hasData();
    MyFoodButtonProto.MyFoodButtonData getData();

    boolean hasErrorInfo();
    jp.co.lanvonor.proto.ErrorInfo getErrorInfo();

    /**
     * The list is indexed in wire order; getBackendErrors(index) and getBackendErrorsCount read
     * the same list, so valid indexes run from 0 to count minus 1.
     */
    java.util.List<jp.co.lanvonor.proto.BackendError>
    getBackendErrorsList();
    jp.co.lanvonor.proto.BackendError getBackendErrors(int index);
    int getBackendErrorsCount();

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
  }
  /**
   * Top-level response message with three fields: data as field 1, errorInfo as field 2 and
   * backendErrors as repeated field 3. Its setters are private, so outside code changes it only
   * through Builder or by parsing.
   */
  public  static final class MyFoodButtonResponse extends
          com.google.protobuf.GeneratedMessageLite<
                  MyFoodButtonResponse, MyFoodButtonResponse.Builder> implements
          MyFoodButtonResponseOrBuilder {
    /**
     * The list starts as the shared immutable empty ProtobufList; the first add or set goes
     * through ensureBackendErrorsIsMutable, which swaps in a private mutable copy before writing.
     */
    private MyFoodButtonResponse() {
      backendErrors_ = emptyProtobufList();
    }
    /**
     * Only the VISIT branch touches this bit set, OR-ing in the other message's bits when merging.
     */
    private int bitField0_;
    public static final int DATA_FIELD_NUMBER = 1;
    /**
     * Null means field 1 is absent; writeTo, getSerializedSize and hasData all test this null
     * rather than comparing against a default value.
     */
    private MyFoodButtonProto.MyFoodButtonData data_;
    @Override
    public boolean hasData() {
      return data_ != null;
    }
    @Override
    public MyFoodButtonProto.MyFoodButtonData getData() {
      // Returns the shared default MyFoodButtonData instead of null when unset, so chained reads
      // such as getData().getMyFoodButtonOptionalCase() yield the not-set case rather than
      // throwing.
      return data_ == null ? MyFoodButtonProto.MyFoodButtonData.getDefaultInstance() : data_;
    }
    private void setData(MyFoodButtonProto.MyFoodButtonData value) {
      // Calling getClass on the argument throws NullPointerException for null, so a null value is
      // rejected before the field is touched.
      value.getClass();
      data_ = value;

    }
    private void setData(MyFoodButtonProto.MyFoodButtonData.Builder builderForValue) {
      // Stores the result of builderForValue.build(); a null builder fails on that call with
      // NullPointerException, so there is no separate null check here.
      data_ = builderForValue.build();

    }
    /**
     * If data is unset or is the shared default instance, the incoming value simply replaces it.
     * Otherwise the current data is copied into a builder and value is merged over it, so members
     * that value sets win and the rest are kept. buildPartial is used, so the result is not
     * checked for required fields.
     */
    private void mergeData(MyFoodButtonProto.MyFoodButtonData value) {
      if (data_ != null &&
              data_ != MyFoodButtonProto.MyFoodButtonData.getDefaultInstance()) {
        data_ =
                MyFoodButtonProto.MyFoodButtonData.newBuilder(data_).mergeFrom(value).buildPartial();
      } else {
        data_ = value;
      }

    }
    /**
     * Resets to null rather than to the default instance, so hasData turns false and writeTo drops
     * field 1 entirely.
     */
    private void clearData() {  data_ = null;

    }

    public static final int ERRORINFO_FIELD_NUMBER = 2;
    /**
     * Null means field 2 is absent; handled by the same null-versus-default rules as data_.
     */
    private jp.co.lanvonor.proto.ErrorInfo errorInfo_;
    @Override
    public boolean hasErrorInfo() {
      return errorInfo_ != null;
    }
    @Override
    public jp.co.lanvonor.proto.ErrorInfo getErrorInfo() {
      // Falls back to ErrorInfo.getDefaultInstance() so callers never see null.
      return errorInfo_ == null ? jp.co.lanvonor.proto.ErrorInfo.getDefaultInstance() : errorInfo_;
    }
    private void setErrorInfo(jp.co.lanvonor.proto.ErrorInfo value) {
      value.getClass();
      errorInfo_ = value;

    }
    private void setErrorInfo(jp.co.lanvonor.proto.ErrorInfo.Builder builderForValue) {
      errorInfo_ = builderForValue.build();

    }
    /**
     * Same rule as mergeData: an unset or default errorInfo is replaced outright, and any other
     * value is combined through ErrorInfo's builder with value's set fields taking precedence.
     */
    private void mergeErrorInfo(jp.co.lanvonor.proto.ErrorInfo value) {
      if (errorInfo_ != null &&
              errorInfo_ != jp.co.lanvonor.proto.ErrorInfo.getDefaultInstance()) {
        errorInfo_ =
                jp.co.lanvonor.proto.ErrorInfo.newBuilder(errorInfo_).mergeFrom(value).buildPartial();
      } else {
        errorInfo_ = value;
      }

    }
    /**
     * Setting null makes hasErrorInfo false and omits field 2 from the output.
     */
    private void clearErrorInfo() {  errorInfo_ = null;

    }

    public static final int BACKENDERRORS_FIELD_NUMBER = 3;
    /**
     * Holds the repeated field 3 entries in order; may be the shared empty list, a mutable copy or
     * a frozen list, depending on whether it was copied and whether MAKE_IMMUTABLE ran.
     */
    private com.google.protobuf.Internal.ProtobufList<jp.co.lanvonor.proto.BackendError> backendErrors_;
    @Override
    public java.util.List<jp.co.lanvonor.proto.BackendError> getBackendErrorsList() {
      // Returns the field itself, not a wrapper; once MAKE_IMMUTABLE has frozen the list, attempts
      // to change it through this reference fail, while Builder wraps it in an unmodifiable view
      // instead.
      return backendErrors_;
    }
    public java.util.List<? extends jp.co.lanvonor.proto.BackendErrorOrBuilder>
    getBackendErrorsOrBuilderList() {
      return backendErrors_;
    }
    @Override
    public int getBackendErrorsCount() {
      return backendErrors_.size();
    }
    @Override
    public jp.co.lanvonor.proto.BackendError getBackendErrors(int index) {
      // Delegates to List.get, so an index below 0 or not below getBackendErrorsCount throws
      // IndexOutOfBoundsException.
      return backendErrors_.get(index);
    }
    public jp.co.lanvonor.proto.BackendErrorOrBuilder getBackendErrorsOrBuilder(
            int index) {
      return backendErrors_.get(index);
    }
    /**
     * Lists can be the shared empty list or one frozen by MAKE_IMMUTABLE, and both report
     * isModifiable as false. Writing to them would throw, so any mutator first replaces such a
     * list with a mutable copy. For example, after clearBackendErrors the next add triggers one
     * copy, and further adds reuse it.
     */
    private void ensureBackendErrorsIsMutable() {
      com.google.protobuf.Internal.ProtobufList<jp.co.lanvonor.proto.BackendError> tmp = backendErrors_;
      if (!tmp.isModifiable()) {
        backendErrors_ =
                com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);

      }
    }
    /**
     * Replaces the element at an existing index; index must be below the current count, since
     * List.set does not grow the list.
     */
    private void setBackendErrors(
            int index, jp.co.lanvonor.proto.BackendError value) {
      value.getClass();
      ensureBackendErrorsIsMutable();
      backendErrors_.set(index, value);
    }
    private void setBackendErrors(
            int index, jp.co.lanvonor.proto.BackendError.Builder builderForValue) {
      ensureBackendErrorsIsMutable();
      backendErrors_.set(index, builderForValue.build());
    }
    /**
     * Appends at the end after the null check and the mutability step, so the new entry is written
     * last on the wire.
     */
    private void addBackendErrors(jp.co.lanvonor.proto.BackendError value) {
      value.getClass();
      ensureBackendErrorsIsMutable();
      backendErrors_.add(value);
    }
    /**
     * Inserts at index and shifts later entries right; index may equal the current count to
     * append, e.g. inserting at 2 into a list of 2 puts the entry last.
     */
    private void addBackendErrors(
            int index, jp.co.lanvonor.proto.BackendError value) {
      value.getClass();
      ensureBackendErrorsIsMutable();
      backendErrors_.add(index, value);
    }
    private void addBackendErrors(
            jp.co.lanvonor.proto.BackendError.Builder builderForValue) {
      ensureBackendErrorsIsMutable();
      backendErrors_.add(builderForValue.build());
    }
    private void addBackendErrors(
            int index, jp.co.lanvonor.proto.BackendError.Builder builderForValue) {
      ensureBackendErrorsIsMutable();
      backendErrors_.add(index, builderForValue.build());
    }
    /**
     * Makes the list mutable, then hands the iteration and appending of each element to
     * AbstractMessageLite.addAll, keeping the input's order.
     */
    private void addAllBackendErrors(
            Iterable<? extends jp.co.lanvonor.proto.BackendError> values) {
      ensureBackendErrorsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
              values, backendErrors_);
    }
    /**
     * Points the field back at the shared empty list instead of clearing in place, so a list
     * handed out earlier by getBackendErrorsList keeps its old entries.
     */
    private void clearBackendErrors() {
      backendErrors_ = emptyProtobufList();
    }
    /**
     * Removes by position and shifts later entries left; an out-of-range index throws
     * IndexOutOfBoundsException from the list.
     */
    private void removeBackendErrors(int index) {
      ensureBackendErrorsIsMutable();
      backendErrors_.remove(index);
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
      if (data_ != null) {
        output.writeMessage(1, getData());
      }
      if (errorInfo_ != null) {
        output.writeMessage(2, getErrorInfo());
      }
      for (int i = 0; i < backendErrors_.size(); i++) {
        output.writeMessage(3, backendErrors_.get(i));
      }
    }

    @Override
    public int getSerializedSize() {
      // memoizedSerializedSize holds -1 until computed; afterwards the cached number is returned,
      // which relies on the message no longer changing once it has been sized.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (data_ != null) {
        size += CodedOutputStream.computeMessageSize(1, getData());
      }
      if (errorInfo_ != null) {
        size += CodedOutputStream.computeMessageSize(2, getErrorInfo());
      }
      // Each entry adds one tag byte, a length varint and its body. Two errors whose bodies are 4
      // bytes each add 1 + 1 + 4 = 6 bytes apiece, 12 in all.
      for (int i = 0; i < backendErrors_.size(); i++) {
        size += CodedOutputStream.computeMessageSize(3, backendErrors_.get(i));
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Every parseFrom overload passes DEFAULT_INSTANCE as the prototype to
     * GeneratedMessageLite.parseFrom, which builds a new instance and fills it through the
     * MERGE_FROM_STREAM branch of dynamicMethod.
     */
    public static MyFoodButtonResponse parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
    }
    public static MyFoodButtonResponse parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MyFoodButtonResponse parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
    }
    public static MyFoodButtonResponse parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MyFoodButtonResponse parseFrom(java.io.InputStream input)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input);
    }
    public static MyFoodButtonResponse parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes as one message, so several
     * messages can be read one after another from the same stream.
     */
    public static MyFoodButtonResponse parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static MyFoodButtonResponse parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static MyFoodButtonResponse parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input);
    }
    public static MyFoodButtonResponse parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * A new builder starts from the default instance, so every field is unset until a setter runs.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Merges prototype into a fresh builder. Because the builder starts empty, this copies each
     * field that prototype sets and leaves the rest unset.
     */
    public static Builder newBuilder(MyFoodButtonResponse prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Builder keeps a working instance. Each mutator calls copyOnWrite first so that messages
     * already obtained from build() are not changed by later calls, and then invokes the matching
     * private setter on that instance. Getters read the working instance directly.
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    MyFoodButtonResponse, Builder> implements
            MyFoodButtonProto.MyFoodButtonResponseOrBuilder {
      // Construct using MyFoodButtonProto.MyFoodButtonResponse.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public boolean hasData() {
        // Reads presence from the working instance, so it reflects every setter called on this
        // builder so far.
        return instance.hasData();
      }
      @Override
      public MyFoodButtonProto.MyFoodButtonData getData() {
        return instance.getData();
      }
      /**
       * Null values are rejected by the instance setter's getClass check and end up as a
       * NullPointerException from this method.
       */
      public Builder setData(MyFoodButtonProto.MyFoodButtonData value) {
        copyOnWrite();
        instance.setData(value);
        return this;
      }
      public Builder setData(
              MyFoodButtonProto.MyFoodButtonData.Builder builderForValue) {
        copyOnWrite();
        instance.setData(builderForValue);
        return this;
      }
      /**
       * Applies the instance merge rule: an unset or default data is replaced, otherwise value's
       * set members are layered over the current ones.
       */
      public Builder mergeData(MyFoodButtonProto.MyFoodButtonData value) {
        copyOnWrite();
        instance.mergeData(value);
        return this;
      }
      /**
       * After clearing, hasData on this builder returns false and build() produces a message
       * without field 1.
       */
      public Builder clearData() {
        copyOnWrite();
        instance.clearData();
        return this;
      }

      @Override
      public boolean hasErrorInfo() {
        return instance.hasErrorInfo();
      }
      @Override
      public jp.co.lanvonor.proto.ErrorInfo getErrorInfo() {
        return instance.getErrorInfo();
      }
      public Builder setErrorInfo(jp.co.lanvonor.proto.ErrorInfo value) {
        copyOnWrite();
        instance.setErrorInfo(value);
        return this;
      }
      public Builder setErrorInfo(
              jp.co.lanvonor.proto.ErrorInfo.Builder builderForValue) {
        copyOnWrite();
        instance.setErrorInfo(builderForValue);
        return this;
      }
      /**
       * Same merge rule as mergeData, applied to the errorInfo field through ErrorInfo's builder.
       */
      public Builder mergeErrorInfo(jp.co.lanvonor.proto.ErrorInfo value) {
        copyOnWrite();
        instance.mergeErrorInfo(value);
        return this;
      }
      public Builder clearErrorInfo() {
        copyOnWrite();
        instance.clearErrorInfo();
        return this;
      }

      @Override
      public java.util.List<jp.co.lanvonor.proto.BackendError> getBackendErrorsList() {
        // Wraps the working list in an unmodifiable view so callers cannot add to or remove from
        // the builder's list behind its back; changes must go through the add, set and remove
        // methods.
        return java.util.Collections.unmodifiableList(
                instance.getBackendErrorsList());
      }
      @Override
      public int getBackendErrorsCount() {
        return instance.getBackendErrorsCount();
      }
      @Override
      public jp.co.lanvonor.proto.BackendError getBackendErrors(int index) {
        return instance.getBackendErrors(index);
      }
      /**
       * Index must address an existing entry, otherwise the underlying list throws
       * IndexOutOfBoundsException after the copy-on-write step.
       */
      public Builder setBackendErrors(
              int index, jp.co.lanvonor.proto.BackendError value) {
        copyOnWrite();
        instance.setBackendErrors(index, value);
        return this;
      }
      public Builder setBackendErrors(
              int index, jp.co.lanvonor.proto.BackendError.Builder builderForValue) {
        copyOnWrite();
        instance.setBackendErrors(index, builderForValue);
        return this;
      }
      public Builder addBackendErrors(jp.co.lanvonor.proto.BackendError value) {
        copyOnWrite();
        instance.addBackendErrors(value);
        return this;
      }
      public Builder addBackendErrors(
              int index, jp.co.lanvonor.proto.BackendError value) {
        copyOnWrite();
        instance.addBackendErrors(index, value);
        return this;
      }
      public Builder addBackendErrors(
              jp.co.lanvonor.proto.BackendError.Builder builderForValue) {
        copyOnWrite();
        instance.addBackendErrors(builderForValue);
        return this;
      }
      public Builder addBackendErrors(
              int index, jp.co.lanvonor.proto.BackendError.Builder builderForValue) {
        copyOnWrite();
        instance.addBackendErrors(index, builderForValue);
        return this;
      }
      /**
       * Appends every element of values in iteration order after the existing entries.
       */
      public Builder addAllBackendErrors(
              Iterable<? extends jp.co.lanvonor.proto.BackendError> values) {
        copyOnWrite();
        instance.addAllBackendErrors(values);
        return this;
      }
      /**
       * Resets to the shared empty list; the next add makes a fresh mutable copy.
       */
      public Builder clearBackendErrors() {
        copyOnWrite();
        instance.clearBackendErrors();
        return this;
      }
      /**
       * Removes one entry; later entries shift down by one index.
       */
      public Builder removeBackendErrors(int index) {
        copyOnWrite();
        instance.removeBackendErrors(index);
        return this;
      }

    }
    /**
     * Single dispatch point that GeneratedMessageLite calls for instance creation, freezing,
     * builders, merging, parsing and default or parser lookup; any other request throws
     * UnsupportedOperationException.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          // Used whenever a fresh mutable message is needed, such as a builder's private copy or a
          // parse target; all fields start unset and the list empty.
          return new MyFoodButtonResponse();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Freezes the repeated list so its contents can no longer change; the singular message
          // fields need no step here because they are only replaced, never edited in place.
          backendErrors_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          // Merges or compares field by field, depending on the visitor.
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          MyFoodButtonResponse other = (MyFoodButtonResponse) arg1;
          // The visitor decides the outcome: a merge visitor combines the two data messages, while
          // other visitors compare or choose between them.
          data_ = visitor.visitMessage(data_, other.data_);
          errorInfo_ = visitor.visitMessage(errorInfo_, other.errorInfo_);
          backendErrors_ = visitor.visitList(backendErrors_, other.backendErrors_);
          // Presence bits are united only for merges, so comparing two messages never changes
          // either one.
          if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          // Reads fields until the end of the input; unknown fields are skipped.
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              // readTag returns 0 at the end of the input. Every other tag is field number shifted
              // left by 3 plus the wire type, so 10 means field 1 as a length-delimited record.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // When field 1 appears more than once, protobuf rules require the occurrences to
                // merge. The old value is turned into a builder, the new one is read, and then it
                // is merged onto the old, so fields set only in the first occurrence survive.
                case 10: {
                  MyFoodButtonProto.MyFoodButtonData.Builder subBuilder = null;
                  if (data_ != null) {
                    subBuilder = data_.toBuilder();
                  }
                  data_ = input.readMessage(MyFoodButtonProto.MyFoodButtonData.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(data_);
                    data_ = subBuilder.buildPartial();
                  }
                  break;
                }
                // Tag 18 is field 2 with length-delimited encoding; repeated occurrences of
                // errorInfo merge the same way data does.
                case 18: {
                  jp.co.lanvonor.proto.ErrorInfo.Builder subBuilder = null;
                  if (errorInfo_ != null) {
                    subBuilder = (jp.co.lanvonor.proto.ErrorInfo.Builder) errorInfo_.toBuilder();
                  }
                  errorInfo_ = (jp.co.lanvonor.proto.ErrorInfo) input.readMessage(
                          jp.co.lanvonor.proto.ErrorInfo.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(errorInfo_);
                    errorInfo_ = (jp.co.lanvonor.proto.ErrorInfo) subBuilder.buildPartial();
                  }
                  break;
                }
                // Tag 26 is field 3. Each occurrence appends exactly one BackendError, after
                // replacing a frozen or shared list with a mutable copy.
                case 26: {
                  if (!backendErrors_.isModifiable()) {
                    backendErrors_ = GeneratedMessageLite.mutableCopy(backendErrors_);
                  }
                  backendErrors_.add((jp.co.lanvonor.proto.BackendError) input.readMessage(
                          jp.co.lanvonor.proto.BackendError.parser(), extensionRegistry));
                  break;
                }
                default: {
                  // Unknown tags are skipped and their bytes are not kept. skipField returns false
                  // on an end-group tag, which also ends the loop.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // dynamicMethod cannot declare checked exceptions, so the parse error is wrapped in
            // RuntimeException after setUnfinishedMessage attaches this partly filled instance for
            // whoever unwraps it.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            // Plain IOExceptions are first converted into InvalidProtocolBufferException carrying
            // the same message text, so both failure kinds reach the caller in one form.
            throw new RuntimeException(
                    new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          // Reached directly, or by falling through after a merge from stream; in the latter case
          // the parsed data lives in this instance and the returned default is not the result.
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking: PARSER is volatile, so a parser created under the class lock
          // is seen fully built by other threads, and at most one parser is stored.
          com.google.protobuf.Parser<MyFoodButtonResponse> parser = PARSER;
          if (parser == null) {
            synchronized (MyFoodButtonResponse.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                        new DefaultInstanceBasedParser<MyFoodButtonResponse>(
                                DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
      }
      // Any MethodToInvoke value not handled above ends here.
      throw new UnsupportedOperationException();
    }


    /**
     * The shared empty message that getters return for unset fields and that every parse and
     * builder starts from.
     */
    private static final MyFoodButtonResponse DEFAULT_INSTANCE;
    static {
      // Built and frozen in the static initializer before any other code can reach it, so later
      // code can never mutate the shared default.
      DEFAULT_INSTANCE = new MyFoodButtonResponse();
      DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Always the same object, which lets mergeData and similar code spot the default by identity
     * with != instead of comparing field by field.
     */
    public static MyFoodButtonResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<MyFoodButtonResponse> PARSER;

    /**
     * Goes through getParserForType, which lands in the GET_PARSER branch of dynamicMethod and
     * creates the shared parser lazily.
     */
    public static com.google.protobuf.Parser<MyFoodButtonResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view of MyFoodButtonData shared by the message and its Builder; the three member
   * getters never return null.
   */
  public interface MyFoodButtonDataOrBuilder extends
          com.google.protobuf.MessageLiteOrBuilder {

    /**
     * Returns the default None unless None is the selected member, so getMyFoodButtonOptionalCase
     * is the way to learn which member is set.
     */
    MyFoodButtonProto.None getNone();

    MyFoodButtonProto.MyFoodButton getMyFoodButton();

    MyFoodButtonProto.MyFoodLockButton getMyFoodLockButton();

    public MyFoodButtonData.MyFoodButtonOptionalCase getMyFoodButtonOptionalCase();

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
  }
  /**
   * Holds a oneof: myFoodButtonOptional_ stores at most one of None, MyFoodButton or
   * MyFoodLockButton, and myFoodButtonOptionalCase_ records which one. Setting any member replaces
   * whichever was there before.
   */
  public  static final class MyFoodButtonData extends
          com.google.protobuf.GeneratedMessageLite<
                  MyFoodButtonData, MyFoodButtonData.Builder> implements
          MyFoodButtonDataOrBuilder {
    private MyFoodButtonData() {
    }
    /**
     * Case constants use the same numbers as the oneof's field numbers, 1 to 3, with 0 meaning
     * that no member is set.
     */
    public enum MyFoodButtonOptionalCase
            implements com.google.protobuf.Internal.EnumLite {
      NONE(1),
      MY_FOOD_BUTTON(2),
      MY_FOOD_LOCK_BUTTON(3),
      MYFOODBUTTONOPTIONAL_NOT_SET(0);
      private final int value;
      private MyFoodButtonOptionalCase(int value) {
        this.value = value;
      }

      /**
       * @param value The number of the enum to look for.
       * @return The enum associated with the given number.
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @Deprecated
      public static MyFoodButtonOptionalCase valueOf(int value) {
        // Kept for compatibility and simply forwards to forNumber.
        return forNumber(value);
      }

      /**
       * Maps a stored case number back to its constant; any number other than 0 to 3 returns null
       * rather than throwing.
       */
      public static MyFoodButtonOptionalCase forNumber(int value) {
        switch (value) {
          case 1: return NONE;
          case 2: return MY_FOOD_BUTTON;
          case 3: return MY_FOOD_LOCK_BUTTON;
          case 0: return MYFOODBUTTONOPTIONAL_NOT_SET;
          default: return null;
        }
      }
      public int getNumber() {
        return this.value;
      }
    };

    /**
     * Invariant: 0 pairs with a null object, and 1, 2 or 3 says which concrete type the object
     * has. Every cast in the getters, writeTo and getSerializedSize depends on the two fields
     * staying in step.
     */
    private int myFoodButtonOptionalCase_ = 0;
    /**
     * Declared as Object because it holds different message types depending on the case number.
     */
    private Object myFoodButtonOptional_;
    public MyFoodButtonOptionalCase
    getMyFoodButtonOptionalCase() {
      // Converts the stored number through forNumber; since code paths here only store 0 to 3, the
      // result is one of the four constants.
      return MyFoodButtonOptionalCase.forNumber(
              myFoodButtonOptionalCase_);
    }

    /**
     * Clears whichever member is selected by resetting both the case number and the object
     * together, keeping the invariant.
     */
    private void clearMyFoodButtonOptional() {
      myFoodButtonOptionalCase_ = 0;
      myFoodButtonOptional_ = null;
    }

    public static final int NONE_FIELD_NUMBER = 1;
    @Override
    public MyFoodButtonProto.None getNone() {
      // Only trusts the stored object when the case is 1; for any other case the cast would be
      // wrong, so the default None is returned.
      if (myFoodButtonOptionalCase_ == 1) {
        return (MyFoodButtonProto.None) myFoodButtonOptional_;
      }
      return MyFoodButtonProto.None.getDefaultInstance();
    }
    /**
     * Stores the object first and then the case; calling setNone after setMyFoodButton leaves case
     * 1 and drops the button.
     */
    private void setNone(MyFoodButtonProto.None value) {
      value.getClass();
      myFoodButtonOptional_ = value;
      myFoodButtonOptionalCase_ = 1;
    }
    private void setNone(
            MyFoodButtonProto.None.Builder builderForValue) {
      myFoodButtonOptional_ = builderForValue.build();
      myFoodButtonOptionalCase_ = 1;
    }
    /**
     * Merges into the current None only when None is already selected and is not the shared
     * default; if another member is selected, that member is discarded and value becomes the new
     * None.
     */
    private void mergeNone(MyFoodButtonProto.None value) {
      if (myFoodButtonOptionalCase_ == 1 &&
              myFoodButtonOptional_ != MyFoodButtonProto.None.getDefaultInstance()) {
        myFoodButtonOptional_ = MyFoodButtonProto.None.newBuilder(
                (MyFoodButtonProto.None) myFoodButtonOptional_)
                .mergeFrom(value).buildPartial();
      } else {
        myFoodButtonOptional_ = value;
      }
      myFoodButtonOptionalCase_ = 1;
    }
    /**
     * Acts only if None is the selected member; calling it while MyFoodButton is selected leaves
     * that button in place.
     */
    private void clearNone() {
      if (myFoodButtonOptionalCase_ == 1) {
        myFoodButtonOptionalCase_ = 0;
        myFoodButtonOptional_ = null;
      }
    }

    public static final int MY_FOOD_BUTTON_FIELD_NUMBER = 2;
    @Override
    public MyFoodButtonProto.MyFoodButton getMyFoodButton() {
      // Returns the stored button only for case 2; otherwise the default MyFoodButton, whose icons
      // are unset and whose title is empty.
      if (myFoodButtonOptionalCase_ == 2) {
        return (MyFoodButtonProto.MyFoodButton) myFoodButtonOptional_;
      }
      return MyFoodButtonProto.MyFoodButton.getDefaultInstance();
    }
    /**
     * Replaces any previously selected member; for example after setMyFoodLockButton, this call
     * switches the case from 3 to 2.
     */
    private void setMyFoodButton(MyFoodButtonProto.MyFoodButton value) {
      value.getClass();
      myFoodButtonOptional_ = value;
      myFoodButtonOptionalCase_ = 2;
    }
    private void setMyFoodButton(
            MyFoodButtonProto.MyFoodButton.Builder builderForValue) {
      myFoodButtonOptional_ = builderForValue.build();
      myFoodButtonOptionalCase_ = 2;
    }
    /**
     * Combines with the current button only when case 2 is active and holds a non-default value,
     * layering value's set fields over it; otherwise value is stored as is.
     */
    private void mergeMyFoodButton(MyFoodButtonProto.MyFoodButton value) {
      if (myFoodButtonOptionalCase_ == 2 &&
              myFoodButtonOptional_ != MyFoodButtonProto.MyFoodButton.getDefaultInstance()) {
        myFoodButtonOptional_ = MyFoodButtonProto.MyFoodButton.newBuilder(
                (MyFoodButtonProto.MyFoodButton) myFoodButtonOptional_)
                .mergeFrom(value).buildPartial();
      } else {
        myFoodButtonOptional_ = value;
      }
      myFoodButtonOptionalCase_ = 2;
    }
    /**
     * Leaves the oneof untouched unless MyFoodButton is the selected member.
     */
    private void clearMyFoodButton() {
      if (myFoodButtonOptionalCase_ == 2) {
        myFoodButtonOptionalCase_ = 0;
        myFoodButtonOptional_ = null;
      }
    }

    public static final int MY_FOOD_LOCK_BUTTON_FIELD_NUMBER = 3;
    @Override
    public MyFoodButtonProto.MyFoodLockButton getMyFoodLockButton() {
      // Returns the stored lock button only when case 3 is active, otherwise the default
      // MyFoodLockButton.
      if (myFoodButtonOptionalCase_ == 3) {
        return (MyFoodButtonProto.MyFoodLockButton) myFoodButtonOptional_;
      }
      return MyFoodButtonProto.MyFoodLockButton.getDefaultInstance();
    }
    /**
     * Selects the lock button, replacing any None or MyFoodButton previously held.
     */
    private void setMyFoodLockButton(MyFoodButtonProto.MyFoodLockButton value) {
      value.getClass();
      myFoodButtonOptional_ = value;
      myFoodButtonOptionalCase_ = 3;
    }
    private void setMyFoodLockButton(
            MyFoodButtonProto.MyFoodLockButton.Builder builderForValue) {
      myFoodButtonOptional_ = builderForValue.build();
      myFoodButtonOptionalCase_ = 3;
    }
    /**
     * Merges into an existing non-default lock button with case 3; any other current state is
     * overwritten by value.
     */
    private void mergeMyFoodLockButton(MyFoodButtonProto.MyFoodLockButton value) {
      if (myFoodButtonOptionalCase_ == 3 &&
              myFoodButtonOptional_ != MyFoodButtonProto.MyFoodLockButton.getDefaultInstance()) {
        myFoodButtonOptional_ = MyFoodButtonProto.MyFoodLockButton.newBuilder(
                (MyFoodButtonProto.MyFoodLockButton) myFoodButtonOptional_)
                .mergeFrom(value).buildPartial();
      } else {
        myFoodButtonOptional_ = value;
      }
      myFoodButtonOptionalCase_ = 3;
    }
    /**
     * Has no effect unless the lock button is currently selected.
     */
    private void clearMyFoodLockButton() {
      if (myFoodButtonOptionalCase_ == 3) {
        myFoodButtonOptionalCase_ = 0;
        myFoodButtonOptional_ = null;
      }
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
      // At most one branch can match, so exactly zero or one field is written. Selecting None
      // still writes two bytes, tag byte 10 and length 0, so the choice of None survives encoding
      // even though None has no content.
      if (myFoodButtonOptionalCase_ == 1) {
        output.writeMessage(1, (MyFoodButtonProto.None) myFoodButtonOptional_);
      }
      if (myFoodButtonOptionalCase_ == 2) {
        output.writeMessage(2, (MyFoodButtonProto.MyFoodButton) myFoodButtonOptional_);
      }
      if (myFoodButtonOptionalCase_ == 3) {
        output.writeMessage(3, (MyFoodButtonProto.MyFoodLockButton) myFoodButtonOptional_);
      }
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // Worked size: a MyFoodButton with only a two-byte title has a body of 1 + 1 + 2 = 4 bytes,
      // so field 2 here costs 1 + 1 + 4 = 6 bytes. Selecting None gives a total of 2, and no
      // selection gives 0.
      if (myFoodButtonOptionalCase_ == 1) {
        size += CodedOutputStream.computeMessageSize(1, (MyFoodButtonProto.None) myFoodButtonOptional_);
      }
      if (myFoodButtonOptionalCase_ == 2) {
        size += CodedOutputStream.computeMessageSize(2, (MyFoodButtonProto.MyFoodButton) myFoodButtonOptional_);
      }
      if (myFoodButtonOptionalCase_ == 3) {
        size += CodedOutputStream.computeMessageSize(3, (MyFoodButtonProto.MyFoodLockButton) myFoodButtonOptional_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * All parse entry points delegate to GeneratedMessageLite.parseFrom with DEFAULT_INSTANCE,
     * ending in this class's MERGE_FROM_STREAM branch.
     */
    public static MyFoodButtonData parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
    }
    public static MyFoodButtonData parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MyFoodButtonData parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
    }
    public static MyFoodButtonData parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MyFoodButtonData parseFrom(java.io.InputStream input)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input);
    }
    public static MyFoodButtonData parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Expects a varint length prefix before the message bytes.
     */
    public static MyFoodButtonData parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static MyFoodButtonData parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static MyFoodButtonData parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input);
    }
    public static MyFoodButtonData parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * The new builder starts with no oneof member selected.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(MyFoodButtonData prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Builder for MyFoodButtonData; every mutator copies the working instance on write before
     * changing it, and getters read it directly.
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    MyFoodButtonData, Builder> implements
            MyFoodButtonProto.MyFoodButtonDataOrBuilder {
      // Construct using MyFoodButtonProto.MyFoodButtonData.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      @Override
      public MyFoodButtonOptionalCase
      getMyFoodButtonOptionalCase() {
        return instance.getMyFoodButtonOptionalCase();
      }

      /**
       * Clears whichever oneof member is selected, unlike the per-member clear methods, which act
       * only on their own member.
       */
      public Builder clearMyFoodButtonOptional() {
        copyOnWrite();
        instance.clearMyFoodButtonOptional();
        return this;
      }


      @Override
      public MyFoodButtonProto.None getNone() {
        return instance.getNone();
      }
      /**
       * Switches the oneof to None; any previously selected button or lock button is dropped.
       */
      public Builder setNone(MyFoodButtonProto.None value) {
        copyOnWrite();
        instance.setNone(value);
        return this;
      }
      public Builder setNone(
              MyFoodButtonProto.None.Builder builderForValue) {
        copyOnWrite();
        instance.setNone(builderForValue);
        return this;
      }
      public Builder mergeNone(MyFoodButtonProto.None value) {
        copyOnWrite();
        instance.mergeNone(value);
        return this;
      }
      public Builder clearNone() {
        copyOnWrite();
        instance.clearNone();
        return this;
      }

      @Override
      public MyFoodButtonProto.MyFoodButton getMyFoodButton() {
        return instance.getMyFoodButton();
      }
      /**
       * Switches the oneof to MyFoodButton, replacing any other selected member.
       */
      public Builder setMyFoodButton(MyFoodButtonProto.MyFoodButton value) {
        copyOnWrite();
        instance.setMyFoodButton(value);
        return this;
      }
      public Builder setMyFoodButton(
              MyFoodButtonProto.MyFoodButton.Builder builderForValue) {
        copyOnWrite();
        instance.setMyFoodButton(builderForValue);
        return this;
      }
      public Builder mergeMyFoodButton(MyFoodButtonProto.MyFoodButton value) {
        copyOnWrite();
        instance.mergeMyFoodButton(value);
        return this;
      }
      public Builder clearMyFoodButton() {
        copyOnWrite();
        instance.clearMyFoodButton();
        return this;
      }

      @Override
      public MyFoodButtonProto.MyFoodLockButton getMyFoodLockButton() {
        return instance.getMyFoodLockButton();
      }
      /**
       * Switches the oneof to MyFoodLockButton, replacing any other selected member.
       */
      public Builder setMyFoodLockButton(MyFoodButtonProto.MyFoodLockButton value) {
        copyOnWrite();
        instance.setMyFoodLockButton(value);
        return this;
      }
      public Builder setMyFoodLockButton(
              MyFoodButtonProto.MyFoodLockButton.Builder builderForValue) {
        copyOnWrite();
        instance.setMyFoodLockButton(builderForValue);
        return this;
      }
      public Builder mergeMyFoodLockButton(MyFoodButtonProto.MyFoodLockButton value) {
        copyOnWrite();
        instance.mergeMyFoodLockButton(value);
        return this;
      }
      public Builder clearMyFoodLockButton() {
        copyOnWrite();
        instance.clearMyFoodLockButton();
        return this;
      }

    }
    /**
     * Dispatch point for GeneratedMessageLite operations on MyFoodButtonData; unlisted operations
     * throw UnsupportedOperationException.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new MyFoodButtonData();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // No repeated fields exist here, so there is nothing to freeze.
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          // Merges or compares the set oneof member, depending on the visitor.
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          MyFoodButtonData other = (MyFoodButtonData) arg1;
          // Branches on the other message's member; the boolean passed in each case tells the
          // visitor whether this message currently holds the same member, so it can combine the
          // two or take the other's value.
          switch (other.getMyFoodButtonOptionalCase()) {
            case NONE: {
              myFoodButtonOptional_ = visitor.visitOneofMessage(
                      myFoodButtonOptionalCase_ == 1, myFoodButtonOptional_, other.myFoodButtonOptional_);
              break;
            }
            case MY_FOOD_BUTTON: {
              myFoodButtonOptional_ = visitor.visitOneofMessage(
                      myFoodButtonOptionalCase_ == 2, myFoodButtonOptional_, other.myFoodButtonOptional_);
              break;
            }
            case MY_FOOD_LOCK_BUTTON: {
              myFoodButtonOptional_ = visitor.visitOneofMessage(
                      myFoodButtonOptionalCase_ == 3, myFoodButtonOptional_, other.myFoodButtonOptional_);
              break;
            }
            case MYFOODBUTTONOPTIONAL_NOT_SET: {
              // With nothing selected in the other message, the visitor only learns whether this
              // one has a member set.
              visitor.visitOneofNotSet(myFoodButtonOptionalCase_ != 0);
              break;
            }
            default:
              break;
          }
          // The case number is copied only when merging, and only if the other message has a
          // member; merging in an empty message leaves this selection alone.
          if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
            if (other.myFoodButtonOptionalCase_ != 0) {
              myFoodButtonOptionalCase_ = other.myFoodButtonOptionalCase_;
            }
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          // Reads fields until the end of the input; unknown fields are skipped.
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Tag 10 carries None. If None was already selected, the new occurrence is merged
                // onto it; otherwise it replaces whatever member was held.
                case 10: {
                  MyFoodButtonProto.None.Builder subBuilder = null;
                  if (myFoodButtonOptionalCase_ == 1) {
                    subBuilder = ((MyFoodButtonProto.None) myFoodButtonOptional_).toBuilder();
                  }
                  myFoodButtonOptional_ = input.readMessage(MyFoodButtonProto.None.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom((MyFoodButtonProto.None) myFoodButtonOptional_);
                    myFoodButtonOptional_ = subBuilder.buildPartial();
                  }
                  // The case is set only after the read succeeds, so a read that throws leaves the
                  // previous case number unchanged.
                  myFoodButtonOptionalCase_ = 1;
                  break;
                }
                // Tag 18 carries MyFoodButton. If the input holds field 2 followed by field 3, the
                // field 3 branch runs last and the result holds only the lock button.
                case 18: {
                  MyFoodButtonProto.MyFoodButton.Builder subBuilder = null;
                  if (myFoodButtonOptionalCase_ == 2) {
                    subBuilder = ((MyFoodButtonProto.MyFoodButton) myFoodButtonOptional_).toBuilder();
                  }
                  myFoodButtonOptional_ = input.readMessage(MyFoodButtonProto.MyFoodButton.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom((MyFoodButtonProto.MyFoodButton) myFoodButtonOptional_);
                    myFoodButtonOptional_ = subBuilder.buildPartial();
                  }
                  myFoodButtonOptionalCase_ = 2;
                  break;
                }
                // Tag 26 carries MyFoodLockButton, merged onto an existing lock button only when
                // case 3 is already active.
                case 26: {
                  MyFoodButtonProto.MyFoodLockButton.Builder subBuilder = null;
                  if (myFoodButtonOptionalCase_ == 3) {
                    subBuilder = ((MyFoodButtonProto.MyFoodLockButton) myFoodButtonOptional_).toBuilder();
                  }
                  myFoodButtonOptional_ = input.readMessage(MyFoodButtonProto.MyFoodLockButton.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom((MyFoodButtonProto.MyFoodLockButton) myFoodButtonOptional_);
                    myFoodButtonOptional_ = subBuilder.buildPartial();
                  }
                  myFoodButtonOptionalCase_ = 3;
                  break;
                }
                default: {
                  // Fields with other numbers are skipped without being kept.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Wraps the parse failure with this partly filled message attached, since
            // dynamicMethod declares no checked exceptions.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(
                    new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          // The merge result stays in this instance; the value returned after falling through is
          // the shared default.
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Lazily creates the single shared parser under the class lock, with the volatile field
          // making it visible to all threads.
          com.google.protobuf.Parser<MyFoodButtonData> parser = PARSER;
          if (parser == null) {
            synchronized (MyFoodButtonData.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                        new DefaultInstanceBasedParser<MyFoodButtonData>(
                                DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
      }
      throw new UnsupportedOperationException();
    }


    private static final MyFoodButtonData DEFAULT_INSTANCE;
    static {
      // The default has no member selected and is frozen before first use.
      DEFAULT_INSTANCE = new MyFoodButtonData();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static MyFoodButtonData getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<MyFoodButtonData> PARSER;

    public static com.google.protobuf.Parser<MyFoodButtonData> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view of MyFoodButton shared by the message and its Builder.
   */
  public interface MyFoodButtonOrBuilder extends
          com.google.protobuf.MessageLiteOrBuilder {

    /**
     * Presence test for the button icon, needed because getButtonIcon falls back to the default
     * Image instead of null.
     */
    boolean hasButtonIcon();
    jp.co.lanvonor.proto.Image getButtonIcon();

    /**
     * <code>string buttonTitle = 2;</code>
     * @return The buttonTitle.
     */
    String getButtonTitle();
    /**
     * <code>string buttonTitle = 2;</code>
     * @return The bytes for buttonTitle.
     */
    com.google.protobuf.ByteString
    getButtonTitleBytes();

    /**
     * Presence test for the user status icon, for the same reason as hasButtonIcon.
     */
    boolean hasUserStatusIcon();
    jp.co.lanvonor.proto.Image getUserStatusIcon();

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
  }
  /**
   * Message with buttonIcon as field 1, buttonTitle as string field 2 and userStatusIcon as field
   * 3. Icon presence is tracked by null, while the title has no presence and an empty title counts
   * as unset.
   */
  public  static final class MyFoodButton extends
          com.google.protobuf.GeneratedMessageLite<
                  MyFoodButton, MyFoodButton.Builder> implements
          MyFoodButtonOrBuilder {
    private MyFoodButton() {
      // The title starts as the empty string, never null, so writeTo, getSerializedSize and VISIT
      // can call isEmpty on it without a null check.
      buttonTitle_ = "";
    }
    public static final int BUTTONICON_FIELD_NUMBER = 1;
    /**
     * Null means the icon is absent; getButtonIcon then returns Image's default instance.
     */
    private jp.co.lanvonor.proto.Image buttonIcon_;
    @Override
    public boolean hasButtonIcon() {
      return buttonIcon_ != null;
    }
    @Override
    public jp.co.lanvonor.proto.Image getButtonIcon() {
      return buttonIcon_ == null ? jp.co.lanvonor.proto.Image.getDefaultInstance() : buttonIcon_;
    }
    /**
     * The getClass call throws NullPointerException on null before the field is assigned.
     */
    private void setButtonIcon(jp.co.lanvonor.proto.Image value) {
      value.getClass();
      buttonIcon_ = value;

    }
    private void setButtonIcon(jp.co.lanvonor.proto.Image.Builder builderForValue) {
      buttonIcon_ = builderForValue.build();

    }
    /**
     * Replaces an unset or default icon outright; otherwise builds a merged Image in which value's
     * set fields override the current ones.
     */
    private void mergeButtonIcon(jp.co.lanvonor.proto.Image value) {
      if (buttonIcon_ != null &&
              buttonIcon_ != jp.co.lanvonor.proto.Image.getDefaultInstance()) {
        buttonIcon_ =
                jp.co.lanvonor.proto.Image.newBuilder(buttonIcon_).mergeFrom(value).buildPartial();
      } else {
        buttonIcon_ = value;
      }

    }
    /**
     * Resets to null, so hasButtonIcon becomes false and field 1 is omitted when writing.
     */
    private void clearButtonIcon() {  buttonIcon_ = null;

    }

    public static final int BUTTONTITLE_FIELD_NUMBER = 2;
    /**
     * Never null, because the constructor and every setter keep it a String; an empty value is not
     * written.
     */
    private String buttonTitle_;
    /**
     * <code>string buttonTitle = 2;</code>
     * @return The buttonTitle.
     */
    @Override
    public String getButtonTitle() {
      return buttonTitle_;
    }
    /**
     * <code>string buttonTitle = 2;</code>
     * @return The bytes for buttonTitle.
     */
    @Override
    public com.google.protobuf.ByteString
    getButtonTitleBytes() {
      // Encodes the title to UTF-8 on every call, producing a new ByteString each time.
      return com.google.protobuf.ByteString.copyFromUtf8(buttonTitle_);
    }
    /**
     * <code>string buttonTitle = 2;</code>
     * @param value The buttonTitle to set.
     */
    private void setButtonTitle(
            String value) {
      // Rejects null with NullPointerException; any non-null string, including an empty one, is
      // accepted.
      value.getClass();

      buttonTitle_ = value;
    }
    /**
     * <code>string buttonTitle = 2;</code>
     */
    private void clearButtonTitle() {

      // Copies the default instance's title, which the constructor set to the empty string, so the
      // field is then omitted when writing.
      buttonTitle_ = getDefaultInstance().getButtonTitle();
    }
    /**
     * <code>string buttonTitle = 2;</code>
     * @param value The bytes for buttonTitle to set.
     */
    private void setButtonTitleBytes(
            com.google.protobuf.ByteString value) {
      value.getClass();
      // Bytes that are not valid UTF-8 are rejected before the field changes, so the stored title
      // is always decodable text.
      checkByteStringIsUtf8(value);
      buttonTitle_ = value.toStringUtf8();

    }

    public static final int USERSTATUSICON_FIELD_NUMBER = 3;
    /**
     * Null means absent; getUserStatusIcon then returns Image's default instance.
     */
    private jp.co.lanvonor.proto.Image userStatusIcon_;
    @Override
    public boolean hasUserStatusIcon() {
      return userStatusIcon_ != null;
    }
    @Override
    public jp.co.lanvonor.proto.Image getUserStatusIcon() {
      return userStatusIcon_ == null ? jp.co.lanvonor.proto.Image.getDefaultInstance() : userStatusIcon_;
    }
    private void setUserStatusIcon(jp.co.lanvonor.proto.Image value) {
      value.getClass();
      userStatusIcon_ = value;

    }
    private void setUserStatusIcon(jp.co.lanvonor.proto.Image.Builder builderForValue) {
      userStatusIcon_ = builderForValue.build();

    }
    /**
     * Same merge rule as mergeButtonIcon, applied to the user status icon.
     */
    private void mergeUserStatusIcon(jp.co.lanvonor.proto.Image value) {
      if (userStatusIcon_ != null &&
              userStatusIcon_ != jp.co.lanvonor.proto.Image.getDefaultInstance()) {
        userStatusIcon_ =
                jp.co.lanvonor.proto.Image.newBuilder(userStatusIcon_).mergeFrom(value).buildPartial();
      } else {
        userStatusIcon_ = value;
      }

    }
    /**
     * Sets null, making hasUserStatusIcon false and dropping field 3 from the output.
     */
    private void clearUserStatusIcon() {  userStatusIcon_ = null;

    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
      if (buttonIcon_ != null) {
        output.writeMessage(1, getButtonIcon());
      }
      // An empty title is skipped, so a message with title set to empty and one with the title
      // cleared encode to the same bytes.
      if (!buttonTitle_.isEmpty()) {
        output.writeString(2, getButtonTitle());
      }
      if (userStatusIcon_ != null) {
        output.writeMessage(3, getUserStatusIcon());
      }
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (buttonIcon_ != null) {
        size += CodedOutputStream.computeMessageSize(1, getButtonIcon());
      }
      // Worked size: a title of two ASCII characters costs one tag byte, one length byte and two
      // content bytes, 4 in total.
      if (!buttonTitle_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(2, getButtonTitle());
      }
      if (userStatusIcon_ != null) {
        size += CodedOutputStream.computeMessageSize(3, getUserStatusIcon());
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Every parse overload delegates to GeneratedMessageLite.parseFrom with DEFAULT_INSTANCE as
     * the prototype.
     */
    public static MyFoodButton parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
    }
    public static MyFoodButton parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MyFoodButton parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
    }
    public static MyFoodButton parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MyFoodButton parseFrom(java.io.InputStream input)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input);
    }
    public static MyFoodButton parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static MyFoodButton parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static MyFoodButton parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static MyFoodButton parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input);
    }
    public static MyFoodButton parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts from the default, so icons are unset and the title is empty.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(MyFoodButton prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Builder for MyFoodButton; mutators run copyOnWrite and then call the instance's private
     * setters.
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    MyFoodButton, Builder> implements
            MyFoodButtonProto.MyFoodButtonOrBuilder {
      // Construct using MyFoodButtonProto.MyFoodButton.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public boolean hasButtonIcon() {
        return instance.hasButtonIcon();
      }
      @Override
      public jp.co.lanvonor.proto.Image getButtonIcon() {
        return instance.getButtonIcon();
      }
      /**
       * Null is rejected by the instance setter's getClass check.
       */
      public Builder setButtonIcon(jp.co.lanvonor.proto.Image value) {
        copyOnWrite();
        instance.setButtonIcon(value);
        return this;
      }
      public Builder setButtonIcon(
              jp.co.lanvonor.proto.Image.Builder builderForValue) {
        copyOnWrite();
        instance.setButtonIcon(builderForValue);
        return this;
      }
      /**
       * Same merge rule as the instance's mergeButtonIcon.
       */
      public Builder mergeButtonIcon(jp.co.lanvonor.proto.Image value) {
        copyOnWrite();
        instance.mergeButtonIcon(value);
        return this;
      }
      public Builder clearButtonIcon() {
        copyOnWrite();
        instance.clearButtonIcon();
        return this;
      }

      /**
       * <code>string buttonTitle = 2;</code>
       * @return The buttonTitle.
       */
      @Override
      public String getButtonTitle() {
        return instance.getButtonTitle();
      }
      /**
       * <code>string buttonTitle = 2;</code>
       * @return The bytes for buttonTitle.
       */
      @Override
      public com.google.protobuf.ByteString
      getButtonTitleBytes() {
        return instance.getButtonTitleBytes();
      }
      /**
       * <code>string buttonTitle = 2;</code>
       * @param value The buttonTitle to set.
       * @return This builder for chaining.
       */
      public Builder setButtonTitle(
              String value) {
        // Passing an empty string is allowed but leaves nothing on the wire, because writeTo skips
        // empty titles.
        copyOnWrite();
        instance.setButtonTitle(value);
        return this;
      }
      /**
       * <code>string buttonTitle = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearButtonTitle() {
        copyOnWrite();
        instance.clearButtonTitle();
        return this;
      }
      /**
       * <code>string buttonTitle = 2;</code>
       * @param value The bytes for buttonTitle to set.
       * @return This builder for chaining.
       */
      public Builder setButtonTitleBytes(
              com.google.protobuf.ByteString value) {
        // Validates UTF-8 in the instance setter; invalid bytes leave the builder's title
        // unchanged.
        copyOnWrite();
        instance.setButtonTitleBytes(value);
        return this;
      }

      @Override
      public boolean hasUserStatusIcon() {
        return instance.hasUserStatusIcon();
      }
      @Override
      public jp.co.lanvonor.proto.Image getUserStatusIcon() {
        return instance.getUserStatusIcon();
      }
      public Builder setUserStatusIcon(jp.co.lanvonor.proto.Image value) {
        copyOnWrite();
        instance.setUserStatusIcon(value);
        return this;
      }
      public Builder setUserStatusIcon(
              jp.co.lanvonor.proto.Image.Builder builderForValue) {
        copyOnWrite();
        instance.setUserStatusIcon(builderForValue);
        return this;
      }
      /**
       * Merges into an existing non-default status icon, or replaces it when unset.
       */
      public Builder mergeUserStatusIcon(jp.co.lanvonor.proto.Image value) {
        copyOnWrite();
        instance.mergeUserStatusIcon(value);
        return this;
      }
      public Builder clearUserStatusIcon() {
        copyOnWrite();
        instance.clearUserStatusIcon();
        return this;
      }

    }
    /**
     * Dispatch point for GeneratedMessageLite operations on MyFoodButton; unlisted operations
     * throw UnsupportedOperationException.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new MyFoodButton();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // No repeated fields exist, so freezing needs no work.
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          // Merges or compares field by field, depending on the visitor.
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          MyFoodButton other = (MyFoodButton) arg1;
          buttonIcon_ = visitor.visitMessage(buttonIcon_, other.buttonIcon_);
          // The emptiness flags give the title string presence: a merge visitor takes the other
          // title only when it is non-empty, so merging in a message with an empty title keeps
          // this one.
          buttonTitle_ = visitor.visitString(!buttonTitle_.isEmpty(), buttonTitle_,
                  !other.buttonTitle_.isEmpty(), other.buttonTitle_);
          userStatusIcon_ = visitor.visitMessage(userStatusIcon_, other.userStatusIcon_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          // Reads fields until the end of the input; unknown fields are skipped.
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Tag 10 is the button icon; a repeated occurrence is merged onto the earlier one
                // instead of replacing it.
                case 10: {
                  jp.co.lanvonor.proto.Image.Builder subBuilder = null;
                  if (buttonIcon_ != null) {
                    subBuilder = (jp.co.lanvonor.proto.Image.Builder) buttonIcon_.toBuilder();
                  }
                  buttonIcon_ = (jp.co.lanvonor.proto.Image) input.readMessage(
                          jp.co.lanvonor.proto.Image.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(buttonIcon_);
                    buttonIcon_ = (jp.co.lanvonor.proto.Image) subBuilder.buildPartial();
                  }
                  break;
                }
                case 18: {
                  // Reads the title and rejects invalid UTF-8 with InvalidProtocolBufferException;
                  // a later occurrence of field 2 overwrites an earlier one.
                  buttonTitle_ = input.readStringRequireUtf8();
                  break;
                }
                // Tag 26 is the user status icon; repeated occurrences merge like the button icon.
                case 26: {
                  jp.co.lanvonor.proto.Image.Builder subBuilder = null;
                  if (userStatusIcon_ != null) {
                    subBuilder = (jp.co.lanvonor.proto.Image.Builder) userStatusIcon_.toBuilder();
                  }
                  userStatusIcon_ = (jp.co.lanvonor.proto.Image) input.readMessage(
                          jp.co.lanvonor.proto.Image.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(userStatusIcon_);
                    userStatusIcon_ = (jp.co.lanvonor.proto.Image) subBuilder.buildPartial();
                  }
                  break;
                }
                default: {
                  // Skips fields with other numbers without keeping them; an end-group tag ends
                  // the loop.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Wraps the failure in a RuntimeException with this partly parsed message attached via
            // setUnfinishedMessage.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(
                    new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          // Reached after a merge from stream by falling through; the parsed fields stay in this
          // instance.
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Creates the shared parser once under the class lock; PARSER is volatile so other
          // threads see the finished object.
          com.google.protobuf.Parser<MyFoodButton> parser = PARSER;
          if (parser == null) {
            synchronized (MyFoodButton.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                        new DefaultInstanceBasedParser<MyFoodButton>(
                                DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
      }
      throw new UnsupportedOperationException();
    }


    private static final MyFoodButton DEFAULT_INSTANCE;
    static {
      // The default has both icons unset and an empty title, and is frozen before first use.
      DEFAULT_INSTANCE = new MyFoodButton();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static MyFoodButton getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<MyFoodButton> PARSER;

    public static com.google.protobuf.Parser<MyFoodButton> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view of MyFoodLockButton shared by the message and its Builder.
   */
  public interface MyFoodLockButtonOrBuilder extends
          com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>string title = 1;</code>
     * @return The title.
     */
    String getTitle();
    /**
     * <code>string title = 1;</code>
     * @return The bytes for title.
     */
    com.google.protobuf.ByteString
    getTitleBytes();

    /**
     * Presence test for the action, since getAction returns Action's default instance when unset.
     */
    boolean hasAction();
    MyFoodButtonProto.MyFoodLockButton.Action getAction();

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
  }
  /**
   * Message with string title as field 1 and the nested Action message as field 2. It also
   * declares the ActionType enum that Action's first field uses.
   */
  public  static final class MyFoodLockButton extends
          com.google.protobuf.GeneratedMessageLite<
                  MyFoodLockButton, MyFoodLockButton.Builder> implements
          MyFoodLockButtonOrBuilder {
    private MyFoodLockButton() {
      // Title starts empty rather than null, matching the isEmpty checks used when writing and
      // visiting.
      title_ = "";
    }
    /**
     * Enum for Action's type field: one real constant numbered 0 plus UNRECOGNIZED numbered -1,
     * which getType reports for wire numbers this code does not define.
     */
    public enum ActionType
            implements com.google.protobuf.Internal.EnumLite {
      SHOW_FINC_PLUS_LP(0),
      UNRECOGNIZED(-1),

      ;

      /**
       * Numeric value of the constant numbered 0, which is also the default that writeTo omits.
       */
      public static final int SHOW_FINC_PLUS_LP_VALUE = 0;


      @Override
      public final int getNumber() {
        // Returns the stored number; for UNRECOGNIZED that is -1, not the unknown number actually
        // read.
        return value;
      }

      /**
       * @param value The number of the enum to look for.
       * @return The enum associated with the given number.
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @Deprecated
      public static ActionType valueOf(int value) {
        // Forwards to forNumber for compatibility.
        return forNumber(value);
      }

      /**
       * Only 0 maps to a constant; every other number, including -1, returns null, which getType
       * then turns into UNRECOGNIZED.
       */
      public static ActionType forNumber(int value) {
        switch (value) {
          case 0: return SHOW_FINC_PLUS_LP;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<ActionType>
      internalGetValueMap() {
        return internalValueMap;
      }
      /**
       * Number-to-constant lookup exposed through internalGetValueMap; it shares forNumber's rule
       * that any number other than 0 returns null.
       */
      private static final com.google.protobuf.Internal.EnumLiteMap<
              ActionType> internalValueMap =
              new com.google.protobuf.Internal.EnumLiteMap<ActionType>() {
                @Override
                public ActionType findValueByNumber(int number) {
                  return ActionType.forNumber(number);
                }
              };


      private final int value;

      private ActionType(int value) {
        this.value = value;
      }

    }

    /**
     * Read-only view of Action shared by the message and its Builder.
     */
    public interface ActionOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

      @Override
      MessageLite getDefaultInstanceForType();

      /**
       * Returns the empty string when the oneof is not set; getFincPlusLpTypeOptionalCase tells
       * that case apart from a string that is set but empty.
       */
      String getFincPlusLpType();

      com.google.protobuf.ByteString getFincPlusLpTypeBytes();

      Action.FincPlusLpTypeOptionalCase getFincPlusLpTypeOptionalCase();

      MyFoodButtonProto.MyFoodLockButton.ActionType getType();

      /**
       * Raw wire number of type, kept even when no constant matches it.
       */
      int getTypeValue();

      @Override
      boolean isInitialized();
    }

    /**
     * Message with an enum number as field 1 and a single-member oneof holding a string as field
     * 2. Because the string sits in a oneof, it has presence: set-but-empty and unset are
     * different states that encode differently.
     */
    public  static final class Action extends
            com.google.protobuf.GeneratedMessageLite<
                    Action, Action.Builder> implements
            ActionOrBuilder {
      private Action() {
      }
      /**
       * Case constants for the string oneof: 2 when the string is set, 0 when it is not.
       */
      public enum FincPlusLpTypeOptionalCase
              implements com.google.protobuf.Internal.EnumLite {
        FINC_PLUS_LP_TYPE(2),
        FINCPLUSLPTYPEOPTIONAL_NOT_SET(0);
        private final int value;
        private FincPlusLpTypeOptionalCase(int value) {
          this.value = value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static FincPlusLpTypeOptionalCase valueOf(int value) {
          return forNumber(value);
        }

        /**
         * Returns null for any number other than 0 or 2.
         */
        public static FincPlusLpTypeOptionalCase forNumber(int value) {
          switch (value) {
            case 2: return FINC_PLUS_LP_TYPE;
            case 0: return FINCPLUSLPTYPEOPTIONAL_NOT_SET;
            default: return null;
          }
        }
        public int getNumber() {
          return this.value;
        }
      };

      /**
       * 0 pairs with a null object and 2 with a String in fincPlusLpTypeOptional_; the getters
       * rely on this pairing for their cast.
       */
      private int fincPlusLpTypeOptionalCase_ = 0;
      private Object fincPlusLpTypeOptional_;
      public FincPlusLpTypeOptionalCase
      getFincPlusLpTypeOptionalCase() {
        return FincPlusLpTypeOptionalCase.forNumber(
                fincPlusLpTypeOptionalCase_);
      }

      /**
       * Clears the string member, resetting case and value together.
       */
      private void clearFincPlusLpTypeOptional() {
        fincPlusLpTypeOptionalCase_ = 0;
        fincPlusLpTypeOptional_ = null;
      }

      public static final int TYPE_FIELD_NUMBER = 1;
      /**
       * Holds the raw enum number; 0 is the default, and values outside the enum are kept as they
       * are.
       */
      private int type_;
      /**
       * @return The enum numeric value on the wire for type.
       */
      @Override
      public int getTypeValue() {
        return type_;
      }
      /**
       * @param value The enum numeric value on the wire for type to set.
       */
      private void setTypeValue(int value) {
        // Stores any int without checking it, so numbers outside ActionType are accepted and
        // written as given.
        type_ = value;
      }
      /**
       * @return The type.
       */
      @Override
      public MyFoodButtonProto.MyFoodLockButton.ActionType getType() {
        // Maps the stored number to a constant. For example, a stored 0 gives the defined
        // constant, while a stored 3 gives null from forNumber and so UNRECOGNIZED.
        MyFoodButtonProto.MyFoodLockButton.ActionType result = MyFoodButtonProto.MyFoodLockButton.ActionType.forNumber(type_);
        return result == null ? MyFoodButtonProto.MyFoodLockButton.ActionType.UNRECOGNIZED : result;
      }
      /**
       * @param value The type to set.
       */
      private void setType(MyFoodButtonProto.MyFoodLockButton.ActionType value) {
        value.getClass();
        // Stores the constant's number; getClass first throws NullPointerException for a null
        // argument.
        type_ = value.getNumber();

      }
      private void clearType() {

        // Back to 0, the defined constant, which writeTo then omits.
        type_ = 0;
      }

      public static final int FINC_PLUS_LP_TYPE_FIELD_NUMBER = 2;
      /**
       * <code>string finc_plus_lp_type = 2;</code>
       * @return The fincPlusLpType.
       */
      @Override
      public String getFincPlusLpType() {
        // Casts only when the case is 2, where the stored object is always a String.
        if (fincPlusLpTypeOptionalCase_ == 2) {
          return (String) fincPlusLpTypeOptional_;
        }
        return "";
      }
      /**
       * <code>string finc_plus_lp_type = 2;</code>
       * @return The bytes for fincPlusLpType.
       */
      @Override
      public com.google.protobuf.ByteString
      getFincPlusLpTypeBytes() {
        // Encodes the current string, or an empty one when unset, to UTF-8 on every call.
        return com.google.protobuf.ByteString.copyFromUtf8(
                fincPlusLpTypeOptionalCase_ == 2
                        ? (String) fincPlusLpTypeOptional_ : "");
      }
      /**
       * <code>string finc_plus_lp_type = 2;</code>
       * @param value The fincPlusLpType to set.
       */
      private void setFincPlusLpType(
              String value) {
        // Null is rejected with NullPointerException; an empty string is accepted and still counts
        // as set.
        value.getClass();
        fincPlusLpTypeOptionalCase_ = 2;
        fincPlusLpTypeOptional_ = value;
      }
      /**
       * <code>string finc_plus_lp_type = 2;</code>
       */
      private void clearFincPlusLpType() {
        // No-op unless the string member is currently set.
        if (fincPlusLpTypeOptionalCase_ == 2) {
          fincPlusLpTypeOptionalCase_ = 0;
          fincPlusLpTypeOptional_ = null;
        }
      }
      /**
       * <code>string finc_plus_lp_type = 2;</code>
       * @param value The bytes for fincPlusLpType to set.
       */
      private void setFincPlusLpTypeBytes(
              com.google.protobuf.ByteString value) {
        value.getClass();
        // Invalid UTF-8 is rejected before either field changes, so the case number is never set
        // without a valid string.
        checkByteStringIsUtf8(value);
        fincPlusLpTypeOptionalCase_ = 2;
        fincPlusLpTypeOptional_ = value.toStringUtf8();

      }

      @Override
      public void writeTo(CodedOutputStream output) throws IOException {
        // Type 0 is omitted as the default, while any other number, including ones outside the
        // enum, is written as a varint; a raw 5 thus survives a round trip.
        if (type_ != MyFoodButtonProto.MyFoodLockButton.ActionType.SHOW_FINC_PLUS_LP.getNumber()) {
          output.writeEnum(1, type_);
        }
        // Written whenever the case is 2, even for an empty string, which then costs two bytes,
        // tag byte 18 and length 0.
        if (fincPlusLpTypeOptionalCase_ == 2) {
          output.writeString(2, getFincPlusLpType());
        }
      }

      @Override
      public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (type_ != MyFoodButtonProto.MyFoodLockButton.ActionType.SHOW_FINC_PLUS_LP.getNumber()) {
          // Worked size: a type number of 1 costs one tag byte and one varint byte, 2 in total.
          size += CodedOutputStream.computeEnumSize(1, type_);
        }
        if (fincPlusLpTypeOptionalCase_ == 2) {
          // Worked size: a three-byte string adds 1 + 1 + 3 = 5 bytes.
          size += CodedOutputStream.computeStringSize(2, getFincPlusLpType());
        }
        memoizedSerializedSize = size;
        return size;
      }

      /**
       * All parse overloads pass DEFAULT_INSTANCE to GeneratedMessageLite.parseFrom, which drives
       * the MERGE_FROM_STREAM branch below.
       */
      public static Action parseFrom(
              com.google.protobuf.ByteString data)
              throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
      }
      public static Action parseFrom(
              com.google.protobuf.ByteString data,
              com.google.protobuf.ExtensionRegistryLite extensionRegistry)
              throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static Action parseFrom(byte[] data)
              throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
      }
      public static Action parseFrom(
              byte[] data,
              com.google.protobuf.ExtensionRegistryLite extensionRegistry)
              throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static Action parseFrom(java.io.InputStream input)
              throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
      }
      public static Action parseFrom(
              java.io.InputStream input,
              com.google.protobuf.ExtensionRegistryLite extensionRegistry)
              throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static Action parseDelimitedFrom(java.io.InputStream input)
              throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static Action parseDelimitedFrom(
              java.io.InputStream input,
              com.google.protobuf.ExtensionRegistryLite extensionRegistry)
              throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static Action parseFrom(
              com.google.protobuf.CodedInputStream input)
              throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
      }
      public static Action parseFrom(
              com.google.protobuf.CodedInputStream input,
              com.google.protobuf.ExtensionRegistryLite extensionRegistry)
              throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
      }

      /**
       * Starts with type 0 and the string member unset.
       */
      public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
      }
      public static Builder newBuilder(Action prototype) {
        return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      /**
       * Builder for Action; each mutator runs copyOnWrite before delegating to the instance's
       * private setter.
       */
      public static final class Builder extends
              com.google.protobuf.GeneratedMessageLite.Builder<
                      Action, Builder> implements
              ActionOrBuilder {
        // Construct using MyFoodButtonProto.MyFoodLockButton.Action.newBuilder()
        private Builder() {
          super(DEFAULT_INSTANCE);
        }

        @Override
        public FincPlusLpTypeOptionalCase
        getFincPlusLpTypeOptionalCase() {
          return instance.getFincPlusLpTypeOptionalCase();
        }

        /**
         * Unsets the string member whatever it currently holds.
         */
        public Builder clearFincPlusLpTypeOptional() {
          copyOnWrite();
          instance.clearFincPlusLpTypeOptional();
          return this;
        }


        /**
         * @return The enum numeric value on the wire for type.
         */
        @Override
        public int getTypeValue() {
          return instance.getTypeValue();
        }
        /**
         * @param value The enum numeric value on the wire for type to set.
         * @return This builder for chaining.
         */
        public Builder setTypeValue(int value) {
          // Accepts any number, so getType on the built message may report UNRECOGNIZED.
          copyOnWrite();
          instance.setTypeValue(value);
          return this;
        }
        /**
         * @return The type.
         */
        @Override
        public MyFoodButtonProto.MyFoodLockButton.ActionType getType() {
          return instance.getType();
        }
        /**
         * @param value The type to set.
         * @return This builder for chaining.
         */
        public Builder setType(MyFoodButtonProto.MyFoodLockButton.ActionType value) {
          // Null is rejected by the instance setter.
          copyOnWrite();
          instance.setType(value);
          return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearType() {
          copyOnWrite();
          instance.clearType();
          return this;
        }

        /**
         * <code>string finc_plus_lp_type = 2;</code>
         * @return The fincPlusLpType.
         */
        @Override
        public String getFincPlusLpType() {
          return instance.getFincPlusLpType();
        }
        /**
         * <code>string finc_plus_lp_type = 2;</code>
         * @return The bytes for fincPlusLpType.
         */
        @Override
        public com.google.protobuf.ByteString
        getFincPlusLpTypeBytes() {
          return instance.getFincPlusLpTypeBytes();
        }
        /**
         * <code>string finc_plus_lp_type = 2;</code>
         * @param value The fincPlusLpType to set.
         * @return This builder for chaining.
         */
        public Builder setFincPlusLpType(
                String value) {
          // Sets the string member, marking it present even when the string is empty.
          copyOnWrite();
          instance.setFincPlusLpType(value);
          return this;
        }
        /**
         * <code>string finc_plus_lp_type = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearFincPlusLpType() {
          copyOnWrite();
          instance.clearFincPlusLpType();
          return this;
        }
        /**
         * <code>string finc_plus_lp_type = 2;</code>
         * @param value The bytes for fincPlusLpType to set.
         * @return This builder for chaining.
         */
        public Builder setFincPlusLpTypeBytes(
                com.google.protobuf.ByteString value) {
          // Validates UTF-8 in the instance setter before anything changes.
          copyOnWrite();
          instance.setFincPlusLpTypeBytes(value);
          return this;
        }

      }
      /**
       * Dispatch point for GeneratedMessageLite operations on Action; unlisted operations throw
       * UnsupportedOperationException.
       */
      @SuppressWarnings("unchecked")
      @Override
      protected final Object dynamicMethod(
              com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
              Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new Action();
          }
          case IS_INITIALIZED: {
            return DEFAULT_INSTANCE;
          }
          case MAKE_IMMUTABLE: {
            // No repeated fields exist, so nothing needs freezing.
            return null;
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case VISIT: {
            // Merges or compares field by field, depending on the visitor.
            GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
            Action other = (Action) arg1;
            // Nonzero flags stand in for presence: a merge visitor keeps this type unless the
            // other message's type is nonzero.
            type_ = visitor.visitInt(type_ != 0, type_, other.type_ != 0, other.type_);
            switch (other.getFincPlusLpTypeOptionalCase()) {
              case FINC_PLUS_LP_TYPE: {
                // The boolean says whether this message already holds the string, which lets the
                // visitor decide between keeping it and taking the other one.
                fincPlusLpTypeOptional_ = visitor.visitOneofString(
                        fincPlusLpTypeOptionalCase_ == 2, fincPlusLpTypeOptional_, other.fincPlusLpTypeOptional_);
                break;
              }
              case FINCPLUSLPTYPEOPTIONAL_NOT_SET: {
                // If the other message has no string, the visitor only learns whether this one has
                // it set.
                visitor.visitOneofNotSet(fincPlusLpTypeOptionalCase_ != 0);
                break;
              }
              default:
                break;
            }
            if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
              // Copies the case number only when merging and only when the other message has the
              // string set.
              if (other.fincPlusLpTypeOptionalCase_ != 0) {
                fincPlusLpTypeOptionalCase_ = other.fincPlusLpTypeOptionalCase_;
              }
            }
            return this;
          }
          case MERGE_FROM_STREAM: {
            // Reads fields until the end of the input; unknown fields are skipped.
            CodedInputStream input = (CodedInputStream) arg0;
            try {
              boolean done = false;
              while (!done) {
                // Tag 8 is field 1 as a varint and tag 18 is field 2 as a length-delimited string;
                // 0 marks the end of input.
                int tag = input.readTag();
                switch (tag) {
                  case 0:
                    done = true;
                    break;
                  case 8: {
                    // readEnum returns the raw number without checking it against ActionType, so
                    // unknown values are kept in type_.
                    type_ = input.readEnum();
                    break;
                  }
                  case 18: {
                    // The string is read into a local first, so a read that fails leaves both
                    // oneof fields as they were.
                    String s = input.readStringRequireUtf8();
                    fincPlusLpTypeOptionalCase_ = 2;
                    fincPlusLpTypeOptional_ = s;
                    break;
                  }
                  default: {
                    // Skips unknown fields without keeping them; false from skipField ends the
                    // loop.
                    if (!input.skipField(tag)) {
                      done = true;
                    }
                    break;
                  }
                }
              }
            } catch (InvalidProtocolBufferException e) {
              // Wraps the failure in RuntimeException with this partly parsed Action attached.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                      new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
            }
          }
          // fall through
          case GET_DEFAULT_INSTANCE: {
            // After falling through from a stream merge, the result stays in this instance and the
            // shared default is returned.
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            // Creates the shared Action parser once, guarded by the class lock and published
            // through the volatile field.
            com.google.protobuf.Parser<Action> parser = PARSER;
            if (parser == null) {
              synchronized (Action.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                          new DefaultInstanceBasedParser<Action>(
                                  DEFAULT_INSTANCE);
                  PARSER = parser;
                }
              }
            }
            return parser;
          }
        }
        throw new UnsupportedOperationException();
      }


      private static final Action DEFAULT_INSTANCE;
      static {
        // The default Action has type 0 and no string set, and it is frozen before first use.
        DEFAULT_INSTANCE = new Action();
        DEFAULT_INSTANCE.makeImmutable();
      }

      public static Action getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static volatile com.google.protobuf.Parser<Action> PARSER;

      public static com.google.protobuf.Parser<Action> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }

    public static final int TITLE_FIELD_NUMBER = 1;
    /**
     * Never null; an empty title is treated as unset and is not written.
     */
    private String title_;
    /**
     * <code>string title = 1;</code>
     * @return The title.
     */
    @Override
    public String getTitle() {
      return title_;
    }
    /**
     * <code>string title = 1;</code>
     * @return The bytes for title.
     */
    @Override
    public com.google.protobuf.ByteString
    getTitleBytes() {
      // Encodes to UTF-8 on every call.
      return com.google.protobuf.ByteString.copyFromUtf8(title_);
    }
    /**
     * <code>string title = 1;</code>
     * @param value The title to set.
     */
    private void setTitle(
            String value) {
      // Throws NullPointerException for null before touching the field.
      value.getClass();

      title_ = value;
    }
    /**
     * <code>string title = 1;</code>
     */
    private void clearTitle() {

      // Takes the default instance's title, the empty string, so field 1 is dropped on write.
      title_ = getDefaultInstance().getTitle();
    }
    /**
     * <code>string title = 1;</code>
     * @param value The bytes for title to set.
     */
    private void setTitleBytes(
            com.google.protobuf.ByteString value) {
      value.getClass();
      // Invalid UTF-8 bytes are rejected and the title stays unchanged.
      checkByteStringIsUtf8(value);
      title_ = value.toStringUtf8();

    }

    public static final int ACTION_FIELD_NUMBER = 2;
    /**
     * Null means no action; getAction then returns Action's default instance.
     */
    private Action action_;
    @Override
    public boolean hasAction() {
      return action_ != null;
    }
    @Override
    public MyFoodButtonProto.MyFoodLockButton.Action getAction() {
      return action_ == null ? MyFoodButtonProto.MyFoodLockButton.Action.getDefaultInstance() : action_;
    }
    private void setAction(MyFoodButtonProto.MyFoodLockButton.Action value) {
      value.getClass();
      action_ = value;

    }
    private void setAction(MyFoodButtonProto.MyFoodLockButton.Action.Builder builderForValue) {
      action_ = builderForValue.build();

    }
    /**
     * Replaces an unset or default action outright; otherwise value's type and string are layered
     * over the current ones by Action's merge rules.
     */
    private void mergeAction(MyFoodButtonProto.MyFoodLockButton.Action value) {
      if (action_ != null &&
              action_ != MyFoodButtonProto.MyFoodLockButton.Action.getDefaultInstance()) {
        action_ =
                MyFoodButtonProto.MyFoodLockButton.Action.newBuilder(action_).mergeFrom(value).buildPartial();
      } else {
        action_ = value;
      }

    }
    /**
     * Setting null makes hasAction false and removes field 2 from the output.
     */
    private void clearAction() {  action_ = null;

    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
      // Worked output: title "ab" with no action writes tag byte 10, length 2 and the two bytes, 4
      // bytes in total.
      if (!title_.isEmpty()) {
        output.writeString(1, getTitle());
      }
      if (action_ != null) {
        output.writeMessage(2, getAction());
      }
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (!title_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(1, getTitle());
      }
      if (action_ != null) {
        // A set action whose type is 0 and whose string is unset has an empty body and still adds
        // 2 bytes.
        size += CodedOutputStream.computeMessageSize(2, getAction());
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Each parse overload delegates to GeneratedMessageLite.parseFrom with DEFAULT_INSTANCE as the
     * prototype.
     */
    public static MyFoodLockButton parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
    }
    public static MyFoodLockButton parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MyFoodLockButton parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
    }
    public static MyFoodLockButton parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MyFoodLockButton parseFrom(java.io.InputStream input)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input);
    }
    public static MyFoodLockButton parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static MyFoodLockButton parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static MyFoodLockButton parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static MyFoodLockButton parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input);
    }
    public static MyFoodLockButton parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts with an empty title and no action.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(MyFoodLockButton prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Builder for MyFoodLockButton; each mutator runs copyOnWrite before calling the private
     * setter.
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    MyFoodLockButton, Builder> implements
            MyFoodLockButtonOrBuilder {
      // Construct using MyFoodButtonProto.MyFoodLockButton.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>string title = 1;</code>
       * @return The title.
       */
      @Override
      public String getTitle() {
        return instance.getTitle();
      }
      /**
       * <code>string title = 1;</code>
       * @return The bytes for title.
       */
      @Override
      public com.google.protobuf.ByteString
      getTitleBytes() {
        return instance.getTitleBytes();
      }
      /**
       * <code>string title = 1;</code>
       * @param value The title to set.
       * @return This builder for chaining.
       */
      public Builder setTitle(
              String value) {
        // An empty string is accepted but leaves field 1 out of the encoding.
        copyOnWrite();
        instance.setTitle(value);
        return this;
      }
      /**
       * <code>string title = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearTitle() {
        copyOnWrite();
        instance.clearTitle();
        return this;
      }
      /**
       * <code>string title = 1;</code>
       * @param value The bytes for title to set.
       * @return This builder for chaining.
       */
      public Builder setTitleBytes(
              com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setTitleBytes(value);
        return this;
      }

      @Override
      public boolean hasAction() {
        return instance.hasAction();
      }
      @Override
      public MyFoodButtonProto.MyFoodLockButton.Action getAction() {
        return instance.getAction();
      }
      public Builder setAction(MyFoodButtonProto.MyFoodLockButton.Action value) {
        copyOnWrite();
        instance.setAction(value);
        return this;
      }
      public Builder setAction(
              MyFoodButtonProto.MyFoodLockButton.Action.Builder builderForValue) {
        copyOnWrite();
        instance.setAction(builderForValue);
        return this;
      }
      /**
       * Same merge rule as the instance's mergeAction.
       */
      public Builder mergeAction(MyFoodButtonProto.MyFoodLockButton.Action value) {
        copyOnWrite();
        instance.mergeAction(value);
        return this;
      }
      public Builder clearAction() {
        copyOnWrite();
        instance.clearAction();
        return this;
      }

    }
    /**
     * Dispatch point for GeneratedMessageLite operations on MyFoodLockButton; unlisted operations
     * throw UnsupportedOperationException.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new MyFoodLockButton();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // No repeated fields exist, so freezing needs no work.
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          // Merges or compares field by field, depending on the visitor.
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          MyFoodLockButton other = (MyFoodLockButton) arg1;
          // A merge visitor adopts the other title only when it is non-empty, so merging an empty
          // title keeps this one.
          title_ = visitor.visitString(!title_.isEmpty(), title_, !other.title_.isEmpty(), other.title_);
          // Delegates to the visitor, which merges, compares or picks the action depending on its
          // kind.
          action_ = visitor.visitMessage(action_, other.action_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          // Reads fields until the end of the input; unknown fields are skipped.
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                case 10: {
                  // Reads field 1 and rejects invalid UTF-8; the last occurrence in the input
                  // wins.
                  title_ = input.readStringRequireUtf8();
                  break;
                }
                // Tag 18 is the action; a second occurrence is merged onto the first, so a type
                // from one and a string from another both survive.
                case 18: {
                  MyFoodButtonProto.MyFoodLockButton.Action.Builder subBuilder = null;
                  if (action_ != null) {
                    subBuilder = action_.toBuilder();
                  }
                  action_ = input.readMessage(MyFoodButtonProto.MyFoodLockButton.Action.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(action_);
                    action_ = subBuilder.buildPartial();
                  }
                  break;
                }
                default: {
                  // Unknown fields are dropped; an end-group tag stops the loop.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Wraps the failure in RuntimeException with this partly parsed message attached.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(
                    new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          // Shared default returned after a stream merge falls through; the parsed data stays in
          // this instance.
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Lazily creates one shared parser under the class lock, made visible through the
          // volatile field.
          com.google.protobuf.Parser<MyFoodLockButton> parser = PARSER;
          if (parser == null) {
            synchronized (MyFoodLockButton.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                        new DefaultInstanceBasedParser<MyFoodLockButton>(
                                DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
      }
      throw new UnsupportedOperationException();
    }


    private static final MyFoodLockButton DEFAULT_INSTANCE;
    static {
      // The default has an empty title and no action, and is frozen before use.
      DEFAULT_INSTANCE = new MyFoodLockButton();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static MyFoodLockButton getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<MyFoodLockButton> PARSER;

    public static com.google.protobuf.Parser<MyFoodLockButton> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Message with no fields, used as the None member of MyFoodButtonData's oneof, where selecting
   * it is itself the information.
   */
  public  static final class None extends
          com.google.protobuf.GeneratedMessageLite<
                  None, None.Builder> implements
          NoneOrBuilder {
    private None() {
    }

    /**
     * Nothing is written, so an encoded None has a zero-length body.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
    }

    @Override
    public int getSerializedSize() {
      // The size is always 0; the memo check only skips the trivial assignment after the first
      // call.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parsing accepts any input made of well-formed fields, because every field is skipped.
     */
    public static None parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
    }
    public static None parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static None parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
    }
    public static None parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static None parseFrom(java.io.InputStream input)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input);
    }
    public static None parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static None parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static None parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static None parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input);
    }
    public static None parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Every None is empty, so a new builder produces a message equal to the default.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(None prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Builder with no setters, since None has no fields to set.
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    None, Builder> implements
            MyFoodButtonProto.NoneOrBuilder {
      // Construct using MyFoodButtonProto.None.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

    }
    /**
     * Dispatch point for GeneratedMessageLite operations on None; unlisted operations throw
     * UnsupportedOperationException.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new None();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Nothing to freeze in an empty message.
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          // No fields to visit.
          return this;
        }
        case MERGE_FROM_STREAM: {
          // Skips every field until the end of the input.
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              // Stops at end of input, where the tag is 0, or on an end-group tag; every other
              // field is skipped and discarded.
              if (tag == 0 || !input.skipField(tag)) {
                done = true;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Wraps the failure in RuntimeException with this instance attached as the unfinished
            // message.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(
                    new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          // Returned directly or after a stream merge falls through.
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Creates the single shared None parser under the class lock, published through the
          // volatile field.
          com.google.protobuf.Parser<None> parser = PARSER;
          if (parser == null) {
            synchronized (None.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                        new DefaultInstanceBasedParser<None>(
                                DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
      }
      throw new UnsupportedOperationException();
    }


    private static final None DEFAULT_INSTANCE;
    static {
      // The frozen shared instance that getNone returns whenever None is not the selected member.
      DEFAULT_INSTANCE = new None();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static None getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<None> PARSER;

    public static com.google.protobuf.Parser<None> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view of None; it only restates the base MessageLiteOrBuilder methods.
   */
  public interface NoneOrBuilder extends
          com.google.protobuf.MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
  }
}
