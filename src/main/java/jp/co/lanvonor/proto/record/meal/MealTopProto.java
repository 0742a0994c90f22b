/*
 * Defines the protobuf-lite message types for a meal summary response and converts them to and
 * from the protobuf wire format. MealsTopResponse holds a list of MealBoard entries, an optional
 * ErrorInfo and a list of BackendError values. Each MealBoard groups an eat date, nutrient states,
 * four MealRecord slots and a Calorie summary. A MealRecord carries a state plus two single-member
 * oneofs, and a Calorie carries four doubles and a state. Built messages are read through getters
 * and changed only through each type's Builder, which copies on write and then calls the private
 * setters; parsing runs through dynamicMethod's MERGE_FROM_STREAM branch, and writeTo and
 * getSerializedSize must agree field by field.
 */
package jp.co.lanvonor.proto.record.meal;

import jp.co.lanvonor.proto.BackendError;
import jp.co.lanvonor.proto.BackendErrorOrBuilder;
import jp.co.lanvonor.proto.ErrorInfo;
import jp.co.lanvonor.proto.Image;
import jp.co.lanvonor.proto.YearMonthDay;

/**
 * Only a namespace for the nested message classes and their OrBuilder interfaces; it holds no
 * state of its own.
 */
public  final class MealTopProto {
  /**
   * The private constructor blocks instantiation, because every member is static or a nested type.
   */
  private MealTopProto() {}
  /**
   * Does nothing, because none of the messages here declares extensions; callers may pass any
   * registry and it comes back unchanged.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * Top-level response: data entries are field 1, the optional error info is field 2 and backend
   * errors are field 3. An instance is frozen once built or parsed, and its lists are then
   * immutable, so all changes go through Builder.
   */
  public static final class MealsTopResponse extends
      com.google.protobuf.GeneratedMessageLite<
          MealsTopResponse, MealsTopResponse.Builder> implements
      MealsTopResponseOrBuilder {
    /**
     * Both lists start as the library's shared empty list, which cannot be modified. The first add
     * therefore goes through ensureDataIsMutable or ensureBackendErrorsIsMutable, which swap in a
     * private copy.
     */
    private MealsTopResponse() {
      data_ = emptyProtobufList();
      backendErrors_ = emptyProtobufList();
    }
    private int bitField0_;
    public static final int DATA_FIELD_NUMBER = 1;
    /**
     * Never null: clearData resets it to an empty list instead of null, so getDataCount and
     * writeTo can iterate without a null check.
     */
    private com.google.protobuf.Internal.ProtobufList<MealBoard> data_;
    @java.lang.Override
    public java.util.List<MealBoard> getDataList() {
      return data_;
    }
    public java.util.List<? extends MealBoardOrBuilder>
        getDataOrBuilderList() {
      return data_;
    }
    @java.lang.Override
    public int getDataCount() {
      return data_.size();
    }
    @java.lang.Override
    public MealBoard getData(int index) {
      return data_.get(index);
    }
    public MealBoardOrBuilder getDataOrBuilder(
        int index) {
      return data_.get(index);
    }
    /**
     * Swaps in a modifiable copy only when the current list is frozen, for example the shared
     * empty list or a list frozen when a message was built. Without this step set, add and remove
     * would throw on a frozen list.
     */
    private void ensureDataIsMutable() {
      if (!data_.isModifiable()) {
        data_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(data_);
       }
    }

    /**
     * value.getClass() throws NullPointerException for a null argument before the list is touched,
     * so a null element can never be stored. An index outside 0..size-1 throws from List.set.
     */
    private void setData(
        int index, MealBoard value) {
      value.getClass();
  ensureDataIsMutable();
      data_.set(index, value);
    }
    /**
     * The builder is built at once, so later changes to builderForValue do not reach the stored
     * element.
     */
    private void setData(
        int index, MealBoard.Builder builderForValue) {
      ensureDataIsMutable();
      data_.set(index, builderForValue.build());
    }
    /**
     * Appends at the end, after the same null check as setData.
     */
    private void addData(MealBoard value) {
      value.getClass();
  ensureDataIsMutable();
      data_.add(value);
    }
    /**
     * Inserts at index and shifts later elements right; index may equal size, which appends.
     */
    private void addData(
        int index, MealBoard value) {
      value.getClass();
  ensureDataIsMutable();
      data_.add(index, value);
    }
    private void addData(
        MealBoard.Builder builderForValue) {
      ensureDataIsMutable();
      data_.add(builderForValue.build());
    }
    private void addData(
        int index, MealBoard.Builder builderForValue) {
      ensureDataIsMutable();
      data_.add(index, builderForValue.build());
    }
    /**
     * Appends the values in iteration order after any existing elements. The copy-on-write step
     * runs before the library call so the library writes into a private list.
     */
    private void addAllData(
        java.lang.Iterable<? extends MealBoard> values) {
      ensureDataIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, data_);
    }
    /**
     * Replaces the list instead of clearing it in place, so a frozen list is never mutated and
     * count drops to zero either way.
     */
    private void clearData() {
      data_ = emptyProtobufList();
    }
    /**
     * Removes one element and shifts the rest left; for example, removing index 0 from three
     * boards leaves two, with the old index 1 now at 0.
     */
    private void removeData(int index) {
      ensureDataIsMutable();
      data_.remove(index);
    }

    public static final int ERROR_INFO_FIELD_NUMBER = 2;
    /**
     * Null means absent. hasErrorInfo and writeTo test this field directly, while getErrorInfo
     * substitutes the default instance.
     */
    private ErrorInfo errorInfo_;
    /**
     * Presence depends on the reference alone, so an ErrorInfo that was set explicitly counts as
     * present even when all of its fields hold defaults, and it is then written as an empty field
     * 2.
     */
    @java.lang.Override
    public boolean hasErrorInfo() {
      return errorInfo_ != null;
    }
    /**
     * Never returns null; when unset, callers get ErrorInfo's shared default instance and must use
     * hasErrorInfo to tell the two cases apart.
     */
    @java.lang.Override
    public ErrorInfo getErrorInfo() {
      return errorInfo_ == null ? ErrorInfo.getDefaultInstance() : errorInfo_;
    }
    /**
     * Rejects null through getClass(); use clearErrorInfo to remove the value.
     */
    private void setErrorInfo(ErrorInfo value) {
      value.getClass();
  errorInfo_ = value;
      
      }
    private void setErrorInfo(
        ErrorInfo.Builder builderForValue) {
      errorInfo_ = builderForValue.build();
      
    }
    /**
     * When a non-default value is already present, the result is a new ErrorInfo built from the
     * current one with value merged on top, so value's set fields win and the rest are kept.
     * Otherwise value simply replaces the field. The default check compares references.
     */
    private void mergeErrorInfo(ErrorInfo value) {
      if (errorInfo_ != null &&
          errorInfo_ != ErrorInfo.getDefaultInstance()) {
        errorInfo_ =
          ErrorInfo.newBuilder(errorInfo_).mergeFrom(value).buildPartial();
      } else {
        errorInfo_ = value;
      }
      
    }
    /**
     * Sets the field back to null, so hasErrorInfo turns false and writeTo omits field 2.
     */
    private void clearErrorInfo() {  errorInfo_ = null;
      
    }

    public static final int BACKEND_ERRORS_FIELD_NUMBER = 3;
    /**
     * Never null, and kept in the same frozen or private-copy state as data_; the repeated-field
     * helpers below mirror those for data_.
     */
    private com.google.protobuf.Internal.ProtobufList<BackendError> backendErrors_;
    @java.lang.Override
    public java.util.List<BackendError> getBackendErrorsList() {
      return backendErrors_;
    }
    public java.util.List<? extends BackendErrorOrBuilder>
        getBackendErrorsOrBuilderList() {
      return backendErrors_;
    }
    @java.lang.Override
    public int getBackendErrorsCount() {
      return backendErrors_.size();
    }
    @java.lang.Override
    public BackendError getBackendErrors(int index) {
      return backendErrors_.get(index);
    }
    public BackendErrorOrBuilder getBackendErrorsOrBuilder(
        int index) {
      return backendErrors_.get(index);
    }
    /**
     * Same copy-on-write guard as ensureDataIsMutable, applied to backendErrors_.
     */
    private void ensureBackendErrorsIsMutable() {
      if (!backendErrors_.isModifiable()) {
        backendErrors_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(backendErrors_);
       }
    }

    /**
     * Null values are rejected by getClass() before the list is changed; the index must already
     * exist.
     */
    private void setBackendErrors(
        int index, BackendError value) {
      value.getClass();
  ensureBackendErrorsIsMutable();
      backendErrors_.set(index, value);
    }
    private void setBackendErrors(
        int index, BackendError.Builder builderForValue) {
      ensureBackendErrorsIsMutable();
      backendErrors_.set(index, builderForValue.build());
    }
    /**
     * Appends after a null check; duplicates are kept as separate entries and each is written as
     * its own field 3.
     */
    private void addBackendErrors(BackendError value) {
      value.getClass();
  ensureBackendErrorsIsMutable();
      backendErrors_.add(value);
    }
    private void addBackendErrors(
        int index, BackendError value) {
      value.getClass();
  ensureBackendErrorsIsMutable();
      backendErrors_.add(index, value);
    }
    private void addBackendErrors(
        BackendError.Builder builderForValue) {
      ensureBackendErrorsIsMutable();
      backendErrors_.add(builderForValue.build());
    }
    private void addBackendErrors(
        int index, BackendError.Builder builderForValue) {
      ensureBackendErrorsIsMutable();
      backendErrors_.add(index, builderForValue.build());
    }
    /**
     * Copies the list first if it is frozen, then appends every element of values in order.
     */
    private void addAllBackendErrors(
        java.lang.Iterable<? extends BackendError> values) {
      ensureBackendErrorsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, backendErrors_);
    }
    /**
     * Resets the list to the shared empty list rather than clearing in place.
     */
    private void clearBackendErrors() {
      backendErrors_ = emptyProtobufList();
    }
    private void removeBackendErrors(int index) {
      ensureBackendErrorsIsMutable();
      backendErrors_.remove(index);
    }

    /**
     * Writes fields in number order 1, 2, 3, with each list element written as its own occurrence
     * of that field. An empty list writes nothing, and field 2 is written only when errorInfo_ is
     * non-null. The sizes written must match getSerializedSize.
     */
    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      for (int i = 0; i < data_.size(); i++) {
        output.writeMessage(1, data_.get(i));
      }
      if (errorInfo_ != null) {
        output.writeMessage(2, getErrorInfo());
      }
      for (int i = 0; i < backendErrors_.size(); i++) {
        output.writeMessage(3, backendErrors_.get(i));
      }
    }

    /**
     * Computes the encoded byte count once and caches it in memoizedSerializedSize, where -1 means
     * not yet computed. The cache holds because a built message no longer changes; an empty
     * response with no error info has size 0.
     */
    @java.lang.Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      for (int i = 0; i < data_.size(); i++) {
        // Each element costs a one-byte tag, a varint length and the element's own size; for
        // example, a board that encodes to 4 bytes adds 1 + 1 + 4 = 6.
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, data_.get(i));
      }
      if (errorInfo_ != null) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, getErrorInfo());
      }
      for (int i = 0; i < backendErrors_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(3, backendErrors_.get(i));
      }
      // Stores the result so later calls return at once via the early return above.
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parses a complete message from the bytes by merging them into a fresh instance created from
     * DEFAULT_INSTANCE; malformed input raises InvalidProtocolBufferException.
     */
    public static MealsTopResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static MealsTopResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MealsTopResponse parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static MealsTopResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Reads the stream to its end as one message; use parseDelimitedFrom when several messages
     * share a stream.
     */
    public static MealsTopResponse parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static MealsTopResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first and then exactly that many bytes, so messages written one
     * after another with their lengths can be read back one at a time.
     */
    public static MealsTopResponse parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static MealsTopResponse parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static MealsTopResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static MealsTopResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts an empty builder from the frozen default; the builder copies before its first change,
     * so the default itself is never modified.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Starts from the empty default and merges prototype into it, so the builder begins with
     * prototype's field values, its list elements and its error info.
     */
    public static Builder newBuilder(MealsTopResponse prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Mutable front end for MealsTopResponse. Each setter first calls copyOnWrite so a message
     * already returned by build() keeps its values, and then delegates to the matching private
     * method on the instance.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          MealsTopResponse, Builder> implements
        MealsTopResponseOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * Wraps the list as unmodifiable so callers can change it only through the builder methods,
       * which run copyOnWrite first.
       */
      @java.lang.Override
      public java.util.List<MealBoard> getDataList() {
        return java.util.Collections.unmodifiableList(
            instance.getDataList());
      }
      @java.lang.Override
      public int getDataCount() {
        return instance.getDataCount();
      }
      @java.lang.Override
      public MealBoard getData(int index) {
        return instance.getData(index);
      }
      /**
       * copyOnWrite must run before the instance is touched; otherwise an earlier build() result
       * that shares the instance would change as well.
       */
      public Builder setData(
          int index, MealBoard value) {
        copyOnWrite();
        instance.setData(index, value);
        return this;
      }
      public Builder setData(
          int index, MealBoard.Builder builderForValue) {
        copyOnWrite();
        instance.setData(index, builderForValue);
        return this;
      }
      public Builder addData(MealBoard value) {
        copyOnWrite();
        instance.addData(value);
        return this;
      }
      public Builder addData(
          int index, MealBoard value) {
        copyOnWrite();
        instance.addData(index, value);
        return this;
      }
      public Builder addData(
          MealBoard.Builder builderForValue) {
        copyOnWrite();
        instance.addData(builderForValue);
        return this;
      }
      public Builder addData(
          int index, MealBoard.Builder builderForValue) {
        copyOnWrite();
        instance.addData(index, builderForValue);
        return this;
      }
      public Builder addAllData(
          java.lang.Iterable<? extends MealBoard> values) {
        copyOnWrite();
        instance.addAllData(values);
        return this;
      }
      /**
       * Leaves the builder with an empty list; previously built messages keep their own lists.
       */
      public Builder clearData() {
        copyOnWrite();
        instance.clearData();
        return this;
      }
      public Builder removeData(int index) {
        copyOnWrite();
        instance.removeData(index);
        return this;
      }

      @java.lang.Override
      public boolean hasErrorInfo() {
        return instance.hasErrorInfo();
      }
      @java.lang.Override
      public ErrorInfo getErrorInfo() {
        return instance.getErrorInfo();
      }
      public Builder setErrorInfo(ErrorInfo value) {
        copyOnWrite();
        instance.setErrorInfo(value);
        return this;
        }
      public Builder setErrorInfo(
          ErrorInfo.Builder builderForValue) {
        copyOnWrite();
        instance.setErrorInfo(builderForValue);
        return this;
      }
      /**
       * Delegates to the message's merge logic: an existing non-default error info is merged field
       * by field, otherwise value replaces it.
       */
      public Builder mergeErrorInfo(ErrorInfo value) {
        copyOnWrite();
        instance.mergeErrorInfo(value);
        return this;
      }
      public Builder clearErrorInfo() {  copyOnWrite();
        instance.clearErrorInfo();
        return this;
      }

      /**
       * Returns an unmodifiable view of the backend errors, matching getDataList.
       */
      @java.lang.Override
      public java.util.List<BackendError> getBackendErrorsList() {
        return java.util.Collections.unmodifiableList(
            instance.getBackendErrorsList());
      }
      @java.lang.Override
      public int getBackendErrorsCount() {
        return instance.getBackendErrorsCount();
      }
      @java.lang.Override
      public BackendError getBackendErrors(int index) {
        return instance.getBackendErrors(index);
      }
      public Builder setBackendErrors(
          int index, BackendError value) {
        copyOnWrite();
        instance.setBackendErrors(index, value);
        return this;
      }
      public Builder setBackendErrors(
          int index, BackendError.Builder builderForValue) {
        copyOnWrite();
        instance.setBackendErrors(index, builderForValue);
        return this;
      }
      public Builder addBackendErrors(BackendError value) {
        copyOnWrite();
        instance.addBackendErrors(value);
        return this;
      }
      public Builder addBackendErrors(
          int index, BackendError value) {
        copyOnWrite();
        instance.addBackendErrors(index, value);
        return this;
      }
      public Builder addBackendErrors(
          BackendError.Builder builderForValue) {
        copyOnWrite();
        instance.addBackendErrors(builderForValue);
        return this;
      }
      public Builder addBackendErrors(
          int index, BackendError.Builder builderForValue) {
        copyOnWrite();
        instance.addBackendErrors(index, builderForValue);
        return this;
      }
      public Builder addAllBackendErrors(
          java.lang.Iterable<? extends BackendError> values) {
        copyOnWrite();
        instance.addAllBackendErrors(values);
        return this;
      }
      public Builder clearBackendErrors() {
        copyOnWrite();
        instance.clearBackendErrors();
        return this;
      }
      public Builder removeBackendErrors(int index) {
        copyOnWrite();
        instance.removeBackendErrors(index);
        return this;
      }
    }

    /**
     * Single entry point the protobuf-lite runtime calls for instance creation, freezing, merging,
     * parsing and parser lookup. arg0 and arg1 depend on the method; VISIT, for example, passes a
     * visitor and the other message.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new MealsTopResponse();
        }
        // Returns a non-null value, which the runtime reads as initialized; nothing here checks
        // for required fields.
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // Freezes both lists so a built or parsed message cannot be changed through them;
        // errorInfo_ needs no step here.
        case MAKE_IMMUTABLE: {
          data_.makeImmutable();
          backendErrors_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // Combines this message with other field by field. The merge visitor appends other's list
        // elements after this one's and merges error info; the same code path also serves other
        // visitors, such as equality checks.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          MealsTopResponse other = (MealsTopResponse) arg1;
          data_= visitor.visitList(data_, other.data_);
          errorInfo_ = (ErrorInfo) visitor.visitMessage(errorInfo_, other.errorInfo_);
          backendErrors_= visitor.visitList(backendErrors_, other.backendErrors_);
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        // Reads tags until end of input (tag 0) or an end-group tag, then falls through into
        // GET_DEFAULT_INSTANCE, whose return value the caller discards.
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              // each tag is (field number << 3) | wire type
              int tag = input.readTag();
              switch (tag) {
                // A tag of 0 means the input is exhausted.
                case 0:
                  done = true;
                  break;
                // Unknown tags are skipped and not stored, so fields this code does not know are
                // dropped and not written back. skipField returns false on an end-group tag, which
                // also ends the loop.
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // Tag 10 is field 1 with wire type 2, a length-delimited MealBoard; each
                // occurrence appends one more board, with the list copied first if it is frozen.
                case 10: {
                  if (!data_.isModifiable()) {
                    data_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(data_);
                  }
                  data_.add(
                      input.readMessage(
                          MealBoard.parser(), extensionRegistry));
                  break;
                }
                // Tag 18 is field 2. If error info is already present, the new occurrence is
                // merged into it, so two occurrences combine instead of the last one winning
                // outright.
                case 18: {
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
                // Tag 26 is field 3; each occurrence appends one BackendError in stream order.
                case 26: {
                  if (!backendErrors_.isModifiable()) {
                    backendErrors_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(backendErrors_);
                  }
                  backendErrors_.add(
                      input.readMessage(
                          BackendError.parser(), extensionRegistry));
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Attaches the partly filled message to the exception and wraps it unchecked, because
            // dynamicMethod cannot throw checked exceptions.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            // Other I/O errors are first turned into InvalidProtocolBufferException carrying the
            // same message, so callers see a single exception type.
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // Also reached by fall-through after a successful parse; the returned default is ignored
        // in that path.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        // Creates the parser lazily with double-checked locking on the class; the volatile PARSER
        // field makes the finished parser visible to other threads.
        case GET_PARSER: {
          if (PARSER == null) {    synchronized (MealsTopResponse.class) {
              if (PARSER == null) {
                PARSER = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      // Any method constant not handled above is rejected.
      throw new UnsupportedOperationException();
    }


    /**
     * Shared empty instance used as the prototype for builders and parsers and as the fallback
     * from getters. The static block freezes it so its empty lists cannot be modified.
     */
    private static final MealsTopResponse DEFAULT_INSTANCE;
    static {
      MealsTopResponse defaultInstance = new MealsTopResponse();
      DEFAULT_INSTANCE = defaultInstance;
      defaultInstance.makeImmutable();
    }

    public static MealsTopResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<MealsTopResponse> PARSER;

    /**
     * Goes through getParserForType, which ends in the GET_PARSER branch, so every caller gets the
     * same lazily created parser.
     */
    public static com.google.protobuf.Parser<MealsTopResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view shared by the message and its Builder, so code can read either one through the
   * same type.
   */
  public interface MealsTopResponseOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    java.util.List<MealBoard>
        getDataList();
    MealBoard getData(int index);
    int getDataCount();

    boolean hasErrorInfo();
    ErrorInfo getErrorInfo();

    java.util.List<BackendError>
        getBackendErrorsList();
    BackendError getBackendErrors(int index);
    int getBackendErrorsCount();
  }


  /**
   * One meal slot: field 1 is a state enum, field 2 an Image and field 3 a double. Fields 2 and 3
   * each sit in their own oneof, which tracks presence with a case number next to an Object
   * holder.
   */
  public static final class MealRecord extends
      com.google.protobuf.GeneratedMessageLite<
          MealRecord, MealRecord.Builder> implements
      MealRecordOrBuilder {
    private MealRecord() {
    }
    /**
     * Known wire numbers are 0 and 1; any other number read from the wire stays in state_ and is
     * reported as UNRECOGNIZED.
     */
    public enum MealRecordState
        implements com.google.protobuf.Internal.EnumLite {
      /**
       * <code>NO_RECORD = 0;</code>
       */
      NO_RECORD(0),
      /**
       * <code>RECORDED = 1;</code>
       */
      RECORDED(1),
      /**
       * Stands for numbers not listed here; forNumber never returns it.
       */
      UNRECOGNIZED(-1),
      ;

      /**
       * <code>NO_RECORD = 0;</code>
       */
      public static final int NO_RECORD_VALUE = 0;
      /**
       * <code>RECORDED = 1;</code>
       */
      public static final int RECORDED_VALUE = 1;


      public final int getNumber() {
        return value;
      }

      /**
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @java.lang.Deprecated
      public static MealRecordState valueOf(int value) {
        return forNumber(value);
      }

      /**
       * Maps wire numbers to constants and returns null for unknown ones, for example 5, leaving
       * callers to choose a fallback such as UNRECOGNIZED.
       */
      public static MealRecordState forNumber(int value) {
        switch (value) {
          case 0: return NO_RECORD;
          case 1: return RECORDED;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<MealRecordState>
          internalGetValueMap() {
        return internalValueMap;
      }
      /**
       * Number-to-constant lookup handed to the runtime; it delegates to forNumber, so unknown
       * numbers give null.
       */
      private static final com.google.protobuf.Internal.EnumLiteMap<
          MealRecordState> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<MealRecordState>() {
              public MealRecordState findValueByNumber(int number) {
                return MealRecordState.forNumber(number);
              }
            };


      private final int value;

      private MealRecordState(int value) {
        this.value = value;
      }
    }

    public static final int STATE_FIELD_NUMBER = 1;
    /**
     * Raw enum number; 0 (NO_RECORD) is the default and is never written.
     */
    private int state_;
    /**
     * Returns the raw number, including unknown values that getState would report as UNRECOGNIZED.
     */
    @java.lang.Override
    public int getStateValue() {
      return state_;
    }
    /**
     * For example, state_ = 1 gives RECORDED, while state_ = 7 gives UNRECOGNIZED and
     * getStateValue still returns 7.
     */
    @java.lang.Override
    public MealRecordState getState() {
      MealRecordState result = MealRecordState.forNumber(state_);
      return result == null ? MealRecordState.UNRECOGNIZED : result;
    }
    /**
     * Stores any int without checking it, so unknown numbers can be set and are written out
     * unchanged.
     */
    private void setStateValue(int value) {
      state_ = value;
    }
    /**
     * Rejects null through getClass() and stores the constant's number.
     */
    private void setState(MealRecordState value) {
      value.getClass();
      state_ = value.getNumber();
    }
    /**
     * Resets to 0, which is NO_RECORD, so writeTo omits field 1.
     */
    private void clearState() {
      
      state_ = 0;
    }

    public static final int REGISTERED_IMAGE_FIELD_NUMBER = 2;
    /**
     * Returns the image only when the oneof case is 2; otherwise it returns Image's default
     * instance, so callers must check getRegisteredImageOptionalCase to tell unset from empty.
     */
    @java.lang.Override
    public Image getRegisteredImage() {
      if (registeredImageOptionalCase_ == 2) {
         return (Image) registeredImageOptional_;
      }
      return Image.getDefaultInstance();
    }
    /**
     * Setting the value also sets the case to 2; both updates must happen together, because
     * readers test the case before casting the holder.
     */
    private void setRegisteredImage(Image value) {
      value.getClass();
  registeredImageOptional_ = value;
      registeredImageOptionalCase_ = 2;
    }
    private void setRegisteredImage(
        Image.Builder builderForValue) {
      registeredImageOptional_ = builderForValue.build();
      registeredImageOptionalCase_ = 2;
    }
    /**
     * Merges into an existing non-default image when the case is already 2; otherwise value
     * becomes the image. Either way the case ends as 2.
     */
    private void mergeRegisteredImage(Image value) {
      if (registeredImageOptionalCase_ == 2 &&
          registeredImageOptional_ != Image.getDefaultInstance()) {
        registeredImageOptional_ = Image.newBuilder((Image) registeredImageOptional_)
            .mergeFrom(value).buildPartial();
      } else {
        registeredImageOptional_ = value;
      }
      registeredImageOptionalCase_ = 2;
    }
    /**
     * Does nothing unless the image is the active case, so it never clears another member of the
     * oneof.
     */
    private void clearRegisteredImage() {
      if (registeredImageOptionalCase_ == 2) {
        registeredImageOptionalCase_ = 0;
        registeredImageOptional_ = null;
      }
    }

    public static final int CALORIE_FIELD_NUMBER = 3;
    /**
     * Returns 0D when unset, so a calorie of exactly 0 and no calorie look the same here;
     * getCalorieOptionalCase tells them apart.
     */
    @java.lang.Override
    public double getCalorie() {
      if (calorieOptionalCase_ == 3) {
        return (java.lang.Double) calorieOptional_;
      }
      return 0D;
    }
    /**
     * The double is boxed into the Object holder and the case set to 3, so getCalorie can unbox it
     * later.
     */
    private void setCalorie(double value) {
      calorieOptionalCase_ = 3;
      calorieOptional_ = value;
    }
    /**
     * Clears only when case 3 is active, resetting both the case and the holder.
     */
    private void clearCalorie() {
      if (calorieOptionalCase_ == 3) {
        calorieOptionalCase_ = 0;
        calorieOptional_ = null;
      }
    }

    /**
     * Holds a boxed Double while calorieOptionalCase_ is 3 and null otherwise.
     */
    private Object calorieOptional_;
    /**
     * 0 means not set and 3 means the calorie member is set, matching the field number.
     */
    private int calorieOptionalCase_ = 0;
    /**
     * Public view of calorieOptionalCase_; its numbers equal the field number or 0.
     */
    public enum CalorieOptionalCase
        implements com.google.protobuf.Internal.EnumLite {
      CALORIE(3),
      CALORIEOPTIONAL_NOT_SET(0);
      private final int value;
      private CalorieOptionalCase(int value) {
        this.value = value;
      }
      /**
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @java.lang.Deprecated
      public static CalorieOptionalCase valueOf(int value) {
        return forNumber(value);
      }

      /**
       * Only 3 and 0 map to constants; any other number gives null.
       */
      public static CalorieOptionalCase forNumber(int value) {
        switch (value) {
          case 3: return CALORIE;
          case 0: return CALORIEOPTIONAL_NOT_SET;
          default: return null;
        }
      }
      public int getNumber() {
        return this.value;
      }
    };

    /**
     * Converts the stored case number; after valid updates it is always 0 or 3.
     */
    public CalorieOptionalCase
    getCalorieOptionalCase() {
      return CalorieOptionalCase.forNumber(
          calorieOptionalCase_);
    }

    /**
     * Resets the whole oneof to unset, whichever member was active.
     */
    private void clearCalorieOptional() {
      calorieOptionalCase_ = 0;
      calorieOptional_ = null;
    }

    /**
     * Holds an Image while registeredImageOptionalCase_ is 2 and null otherwise.
     */
    private Object registeredImageOptional_;
    private int registeredImageOptionalCase_ = 0;
    /**
     * Public view of registeredImageOptionalCase_, using 2 for the image and 0 for not set.
     */
    public enum RegisteredImageOptionalCase
        implements com.google.protobuf.Internal.EnumLite {
      REGISTERED_IMAGE(2),
      REGISTEREDIMAGEOPTIONAL_NOT_SET(0);
      private final int value;
      private RegisteredImageOptionalCase(int value) {
        this.value = value;
      }
      /**
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @java.lang.Deprecated
      public static RegisteredImageOptionalCase valueOf(int value) {
        return forNumber(value);
      }

      public static RegisteredImageOptionalCase forNumber(int value) {
        switch (value) {
          case 2: return REGISTERED_IMAGE;
          case 0: return REGISTEREDIMAGEOPTIONAL_NOT_SET;
          default: return null;
        }
      }
      public int getNumber() {
        return this.value;
      }
    };

    /**
     * Reports which member of the image oneof is set, or REGISTEREDIMAGEOPTIONAL_NOT_SET.
     */
    public RegisteredImageOptionalCase
    getRegisteredImageOptionalCase() {
      return RegisteredImageOptionalCase.forNumber(
          registeredImageOptionalCase_);
    }

    /**
     * Unconditionally clears the image oneof, unlike clearRegisteredImage, which checks the case
     * first.
     */
    private void clearRegisteredImageOptional() {
      registeredImageOptionalCase_ = 0;
      registeredImageOptional_ = null;
    }

    /**
     * State is written only when it is not 0. Oneof members are written whenever their case is
     * set, so a calorie set to 0.0 is still written and reads back as present.
     */
    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (state_ != MealRecordState.NO_RECORD.getNumber()) {
        output.writeEnum(1, state_);
      }
      if (registeredImageOptionalCase_ == 2) {
        output.writeMessage(2, (Image) registeredImageOptional_);
      }
      if (calorieOptionalCase_ == 3) {
        output.writeDouble(
            3, (double)((java.lang.Double) calorieOptional_));
      }
    }

    /**
     * For example, state RECORDED costs 1 tag byte plus 1 value byte, and a set calorie costs 1
     * tag byte plus 8 bytes, so 11 bytes in total without an image.
     */
    @java.lang.Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (state_ != MealRecordState.NO_RECORD.getNumber()) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(1, state_);
      }
      if (registeredImageOptionalCase_ == 2) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, (Image) registeredImageOptional_);
      }
      if (calorieOptionalCase_ == 3) {
        size += com.google.protobuf.CodedOutputStream
          .computeDoubleSize(
              3, (double)((java.lang.Double) calorieOptional_));
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static MealRecord parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static MealRecord parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MealRecord parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static MealRecord parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MealRecord parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static MealRecord parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static MealRecord parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static MealRecord parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static MealRecord parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static MealRecord parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(MealRecord prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Builder for MealRecord; each change calls copyOnWrite before delegating to the instance's
     * private setter.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          MealRecord, Builder> implements
        MealRecordOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      @java.lang.Override
      public RegisteredImageOptionalCase
          getRegisteredImageOptionalCase() {
        return instance.getRegisteredImageOptionalCase();
      }

      /**
       * Clears whichever member of the image oneof is set; built messages keep their values.
       */
      public Builder clearRegisteredImageOptional() {
        copyOnWrite();
        instance.clearRegisteredImageOptional();
        return this;
      }


      @java.lang.Override
      public CalorieOptionalCase
          getCalorieOptionalCase() {
        return instance.getCalorieOptionalCase();
      }

      public Builder clearCalorieOptional() {
        copyOnWrite();
        instance.clearCalorieOptional();
        return this;
      }


      @java.lang.Override
      public int getStateValue() {
        return instance.getStateValue();
      }
      /**
       * Accepts any number, including ones getState will report as UNRECOGNIZED.
       */
      public Builder setStateValue(int value) {
        copyOnWrite();
        instance.setStateValue(value);
        return this;
      }
      @java.lang.Override
      public MealRecordState getState() {
        return instance.getState();
      }
      public Builder setState(MealRecordState value) {
        copyOnWrite();
        instance.setState(value);
        return this;
      }
      public Builder clearState() {  copyOnWrite();
        instance.clearState();
        return this;
      }


      @java.lang.Override
      public Image getRegisteredImage() {
        return instance.getRegisteredImage();
      }
      public Builder setRegisteredImage(Image value) {
        copyOnWrite();
        instance.setRegisteredImage(value);
        return this;
        }
      public Builder setRegisteredImage(
          Image.Builder builderForValue) {
        copyOnWrite();
        instance.setRegisteredImage(builderForValue);
        return this;
      }
      public Builder mergeRegisteredImage(Image value) {
        copyOnWrite();
        instance.mergeRegisteredImage(value);
        return this;
      }
      public Builder clearRegisteredImage() {  copyOnWrite();
        instance.clearRegisteredImage();
        return this;
      }

      @java.lang.Override
      public double getCalorie() {
        return instance.getCalorie();
      }
      /**
       * Makes calorie the active member of its oneof, even when the value is 0.0.
       */
      public Builder setCalorie(double value) {
        copyOnWrite();
        instance.setCalorie(value);
        return this;
      }
      public Builder clearCalorie() {
        copyOnWrite();
        instance.clearCalorie();
        return this;
      }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new MealRecord();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // Scalar state is combined using presence flags (value != 0), so under merging a nonzero
        // state from other replaces this one's. Each oneof is handled only according to other's
        // case.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          MealRecord other = (MealRecord) arg1;
          state_ = visitor.visitInt(state_ != 0, state_,
              other.state_ != 0, other.state_);
          // If other has an image, it is merged into this one's image when this case is already 2
          // and taken as-is otherwise; if other has none, this side is left alone.
          switch (other.getRegisteredImageOptionalCase()) {
            case REGISTERED_IMAGE:
              registeredImageOptional_ = visitor.visitOneofMessage(
                  registeredImageOptionalCase_ == 2,
                  registeredImageOptional_, other.registeredImageOptional_);
              break;
            case REGISTEREDIMAGEOPTIONAL_NOT_SET: {
              visitor.visitOneofNotSet(registeredImageOptionalCase_ != 0);
              break;
            }
          }
          switch (other.getCalorieOptionalCase()) {
            case CALORIE:
              calorieOptional_ = visitor.visitOneofDouble(
                  calorieOptionalCase_ == 3,
                  calorieOptional_, other.calorieOptional_);
              break;
            case CALORIEOPTIONAL_NOT_SET: {
              visitor.visitOneofNotSet(calorieOptionalCase_ != 0);
              break;
            }
          }
          // Only merging copies other's case numbers, and only when they are nonzero, so a member
          // set here survives a merge with a message where it is unset.
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            if (other.registeredImageOptionalCase_ != 0) {
              this.registeredImageOptionalCase_ = other.registeredImageOptionalCase_;
            }
            if (other.calorieOptionalCase_ != 0) {
              this.calorieOptionalCase_ = other.calorieOptionalCase_;
            }
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              // each tag is (field number << 3) | wire type
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // Tag 8 is field 1 with wire type 0 (varint); the number is stored raw, including
                // unknown values.
                case 8: {

                  state_ = input.readEnum();
                  break;
                }
                // Tag 18 is field 2; a repeated image occurrence is merged into the one already
                // held, if any.
                case 18: {
                  Image.Builder subBuilder = null;
                  if (registeredImageOptionalCase_ == 2) {
                    subBuilder = ((Image) registeredImageOptional_).toBuilder();
                  }
                  registeredImageOptional_ =
                      input.readMessage(Image.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom((Image) registeredImageOptional_);
                    registeredImageOptional_ = subBuilder.buildPartial();
                  }
                  // The case is set only after the image is fully read, so a failed read does not
                  // leave case 2 set by this step.
                  registeredImageOptionalCase_ = 2;
                  break;
                }
                // Tag 25 is field 3 with wire type 1 (fixed 64-bit); a later occurrence overwrites
                // an earlier one.
                case 25: {
                  calorieOptionalCase_ = 3;
                  calorieOptional_ = input.readDouble();
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          if (PARSER == null) {    synchronized (MealRecord.class) {
              if (PARSER == null) {
                PARSER = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }


    /**
     * Frozen empty MealRecord, returned by MealBoard's meal getters when a slot is unset.
     */
    private static final MealRecord DEFAULT_INSTANCE;
    static {
      MealRecord defaultInstance = new MealRecord();
      DEFAULT_INSTANCE = defaultInstance;
      defaultInstance.makeImmutable();
    }

    public static MealRecord getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<MealRecord> PARSER;

    public static com.google.protobuf.Parser<MealRecord> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Shared read interface for MealRecord and its Builder, including the case getters for both
   * oneofs.
   */
  public interface MealRecordOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    int getStateValue();
    MealRecord.MealRecordState getState();

    Image getRegisteredImage();

    double getCalorie();

    public MealRecord.RegisteredImageOptionalCase getRegisteredImageOptionalCase();

    public MealRecord.CalorieOptionalCase getCalorieOptionalCase();
  }


  /**
   * One board entry: an eat date, nutrient states, four MealRecord slots numbered 3 to 6 and a
   * Calorie summary as field 7. Every field is a message whose presence is tracked by null.
   */
  public static final class MealBoard extends
      com.google.protobuf.GeneratedMessageLite<
          MealBoard, MealBoard.Builder> implements
      MealBoardOrBuilder {
    private MealBoard() {
    }
    public static final int EAT_DATE_FIELD_NUMBER = 1;
    /**
     * Null means no date; getEatDate substitutes YearMonthDay's default.
     */
    private YearMonthDay eatDate_;
    @java.lang.Override
    public boolean hasEatDate() {
      return eatDate_ != null;
    }
    @java.lang.Override
    public YearMonthDay getEatDate() {
      return eatDate_ == null ? YearMonthDay.getDefaultInstance() : eatDate_;
    }
    /**
     * Null values are rejected through getClass(); use clearEatDate to remove the date.
     */
    private void setEatDate(YearMonthDay value) {
      value.getClass();
  eatDate_ = value;
      
      }
    private void setEatDate(
        YearMonthDay.Builder builderForValue) {
      eatDate_ = builderForValue.build();
      
    }
    /**
     * An existing non-default date is merged with value, so fields set in value override and
     * others are kept; a null or default date is simply replaced.
     */
    private void mergeEatDate(YearMonthDay value) {
      if (eatDate_ != null &&
          eatDate_ != YearMonthDay.getDefaultInstance()) {
        eatDate_ =
          YearMonthDay.newBuilder(eatDate_).mergeFrom(value).buildPartial();
      } else {
        eatDate_ = value;
      }
      
    }
    private void clearEatDate() {  eatDate_ = null;
      
    }

    public static final int NUTRIENT_STATES_FIELD_NUMBER = 2;
    /**
     * Null means absent; otherwise it holds a NutrientStatesData message from NutrientStatesProto.
     */
    private NutrientStatesProto.NutrientStatesData nutrientStates_;
    @java.lang.Override
    public boolean hasNutrientStates() {
      return nutrientStates_ != null;
    }
    @java.lang.Override
    public NutrientStatesProto.NutrientStatesData getNutrientStates() {
      return nutrientStates_ == null ? NutrientStatesProto.NutrientStatesData.getDefaultInstance() : nutrientStates_;
    }
    private void setNutrientStates(NutrientStatesProto.NutrientStatesData value) {
      value.getClass();
  nutrientStates_ = value;
      
      }
    private void setNutrientStates(
        NutrientStatesProto.NutrientStatesData.Builder builderForValue) {
      nutrientStates_ = builderForValue.build();
      
    }
    /**
     * Uses the same merge-or-replace rule as mergeEatDate, applied to the nutrient states.
     */
    private void mergeNutrientStates(NutrientStatesProto.NutrientStatesData value) {
      if (nutrientStates_ != null &&
          nutrientStates_ != NutrientStatesProto.NutrientStatesData.getDefaultInstance()) {
        nutrientStates_ =
          NutrientStatesProto.NutrientStatesData.newBuilder(nutrientStates_).mergeFrom(value).buildPartial();
      } else {
        nutrientStates_ = value;
      }
      
    }
    private void clearNutrientStates() {  nutrientStates_ = null;
      
    }

    public static final int BREAKFAST_FIELD_NUMBER = 3;
    /**
     * Null means no breakfast record; getBreakfast then returns MealRecord's default, whose state
     * is NO_RECORD.
     */
    private MealRecord breakfast_;
    @java.lang.Override
    public boolean hasBreakfast() {
      return breakfast_ != null;
    }
    @java.lang.Override
    public MealRecord getBreakfast() {
      return breakfast_ == null ? MealRecord.getDefaultInstance() : breakfast_;
    }
    private void setBreakfast(MealRecord value) {
      value.getClass();
  breakfast_ = value;
      
      }
    private void setBreakfast(
        MealRecord.Builder builderForValue) {
      breakfast_ = builderForValue.build();
      
    }
    /**
     * Merging follows MealRecord's rules: a nonzero state in value wins, and an image or calorie
     * set in value replaces or merges into the existing member.
     */
    private void mergeBreakfast(MealRecord value) {
      if (breakfast_ != null &&
          breakfast_ != MealRecord.getDefaultInstance()) {
        breakfast_ =
          MealRecord.newBuilder(breakfast_).mergeFrom(value).buildPartial();
      } else {
        breakfast_ = value;
      }
      
    }
    private void clearBreakfast() {  breakfast_ = null;
      
    }

    public static final int LUNCH_FIELD_NUMBER = 4;
    /**
     * Null means absent, and it follows the same get, set, merge and clear rules as breakfast_.
     */
    private MealRecord lunch_;
    @java.lang.Override
    public boolean hasLunch() {
      return lunch_ != null;
    }
    @java.lang.Override
    public MealRecord getLunch() {
      return lunch_ == null ? MealRecord.getDefaultInstance() : lunch_;
    }
    private void setLunch(MealRecord value) {
      value.getClass();
  lunch_ = value;
      
      }
    private void setLunch(
        MealRecord.Builder builderForValue) {
      lunch_ = builderForValue.build();
      
    }
    private void mergeLunch(MealRecord value) {
      if (lunch_ != null &&
          lunch_ != MealRecord.getDefaultInstance()) {
        lunch_ =
          MealRecord.newBuilder(lunch_).mergeFrom(value).buildPartial();
      } else {
        lunch_ = value;
      }
      
    }
    private void clearLunch() {  lunch_ = null;
      
    }

    public static final int DINNER_FIELD_NUMBER = 5;
    /**
     * Null means absent; it behaves exactly like breakfast_ under field number 5.
     */
    private MealRecord dinner_;
    @java.lang.Override
    public boolean hasDinner() {
      return dinner_ != null;
    }
    @java.lang.Override
    public MealRecord getDinner() {
      return dinner_ == null ? MealRecord.getDefaultInstance() : dinner_;
    }
    private void setDinner(MealRecord value) {
      value.getClass();
  dinner_ = value;
      
      }
    private void setDinner(
        MealRecord.Builder builderForValue) {
      dinner_ = builderForValue.build();
      
    }
    private void mergeDinner(MealRecord value) {
      if (dinner_ != null &&
          dinner_ != MealRecord.getDefaultInstance()) {
        dinner_ =
          MealRecord.newBuilder(dinner_).mergeFrom(value).buildPartial();
      } else {
        dinner_ = value;
      }
      
    }
    private void clearDinner() {  dinner_ = null;
      
    }

    public static final int SNACK_FIELD_NUMBER = 6;
    /**
     * Null means absent; it behaves like the other meal slots under field number 6.
     */
    private MealRecord snack_;
    @java.lang.Override
    public boolean hasSnack() {
      return snack_ != null;
    }
    @java.lang.Override
    public MealRecord getSnack() {
      return snack_ == null ? MealRecord.getDefaultInstance() : snack_;
    }
    private void setSnack(MealRecord value) {
      value.getClass();
  snack_ = value;
      
      }
    private void setSnack(
        MealRecord.Builder builderForValue) {
      snack_ = builderForValue.build();
      
    }
    private void mergeSnack(MealRecord value) {
      if (snack_ != null &&
          snack_ != MealRecord.getDefaultInstance()) {
        snack_ =
          MealRecord.newBuilder(snack_).mergeFrom(value).buildPartial();
      } else {
        snack_ = value;
      }
      
    }
    private void clearSnack() {  snack_ = null;
      
    }

    public static final int CALORIE_FIELD_NUMBER = 7;
    /**
     * Holds a Calorie message, a different type from the double in MealRecord's calorie oneof;
     * null means absent.
     */
    private Calorie calorie_;
    @java.lang.Override
    public boolean hasCalorie() {
      return calorie_ != null;
    }
    @java.lang.Override
    public Calorie getCalorie() {
      return calorie_ == null ? Calorie.getDefaultInstance() : calorie_;
    }
    private void setCalorie(Calorie value) {
      value.getClass();
  calorie_ = value;
      
      }
    private void setCalorie(
        Calorie.Builder builderForValue) {
      calorie_ = builderForValue.build();
      
    }
    /**
     * Merging into a non-default Calorie takes value's nonzero doubles and nonzero state and keeps
     * the rest.
     */
    private void mergeCalorie(Calorie value) {
      if (calorie_ != null &&
          calorie_ != Calorie.getDefaultInstance()) {
        calorie_ =
          Calorie.newBuilder(calorie_).mergeFrom(value).buildPartial();
      } else {
        calorie_ = value;
      }
      
    }
    private void clearCalorie() {  calorie_ = null;
      
    }

    /**
     * Writes only the non-null fields, in order 1 through 7. A slot holding an empty MealRecord is
     * still written, as a zero-length field, so its presence survives a round trip.
     */
    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (eatDate_ != null) {
        output.writeMessage(1, getEatDate());
      }
      if (nutrientStates_ != null) {
        output.writeMessage(2, getNutrientStates());
      }
      if (breakfast_ != null) {
        output.writeMessage(3, getBreakfast());
      }
      if (lunch_ != null) {
        output.writeMessage(4, getLunch());
      }
      if (dinner_ != null) {
        output.writeMessage(5, getDinner());
      }
      if (snack_ != null) {
        output.writeMessage(6, getSnack());
      }
      if (calorie_ != null) {
        output.writeMessage(7, getCalorie());
      }
    }

    /**
     * For example, a board whose only field is a breakfast with state RECORDED encodes that record
     * in 2 bytes and adds 1 tag byte and 1 length byte, giving 4.
     */
    @java.lang.Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (eatDate_ != null) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, getEatDate());
      }
      if (nutrientStates_ != null) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, getNutrientStates());
      }
      if (breakfast_ != null) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(3, getBreakfast());
      }
      if (lunch_ != null) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(4, getLunch());
      }
      if (dinner_ != null) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(5, getDinner());
      }
      if (snack_ != null) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(6, getSnack());
      }
      if (calorie_ != null) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(7, getCalorie());
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static MealBoard parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static MealBoard parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MealBoard parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static MealBoard parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MealBoard parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static MealBoard parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static MealBoard parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static MealBoard parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static MealBoard parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static MealBoard parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(MealBoard prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Builder for MealBoard; every setter, merger and clearer runs copyOnWrite before changing the
     * instance.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          MealBoard, Builder> implements
        MealBoardOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @java.lang.Override
      public boolean hasEatDate() {
        return instance.hasEatDate();
      }
      @java.lang.Override
      public YearMonthDay getEatDate() {
        return instance.getEatDate();
      }
      /**
       * Stores the given date, replacing any previous one without merging.
       */
      public Builder setEatDate(YearMonthDay value) {
        copyOnWrite();
        instance.setEatDate(value);
        return this;
        }
      public Builder setEatDate(
          YearMonthDay.Builder builderForValue) {
        copyOnWrite();
        instance.setEatDate(builderForValue);
        return this;
      }
      public Builder mergeEatDate(YearMonthDay value) {
        copyOnWrite();
        instance.mergeEatDate(value);
        return this;
      }
      /**
       * Removes the date so hasEatDate becomes false.
       */
      public Builder clearEatDate() {  copyOnWrite();
        instance.clearEatDate();
        return this;
      }

      @java.lang.Override
      public boolean hasNutrientStates() {
        return instance.hasNutrientStates();
      }
      @java.lang.Override
      public NutrientStatesProto.NutrientStatesData getNutrientStates() {
        return instance.getNutrientStates();
      }
      public Builder setNutrientStates(NutrientStatesProto.NutrientStatesData value) {
        copyOnWrite();
        instance.setNutrientStates(value);
        return this;
        }
      public Builder setNutrientStates(
          NutrientStatesProto.NutrientStatesData.Builder builderForValue) {
        copyOnWrite();
        instance.setNutrientStates(builderForValue);
        return this;
      }
      public Builder mergeNutrientStates(NutrientStatesProto.NutrientStatesData value) {
        copyOnWrite();
        instance.mergeNutrientStates(value);
        return this;
      }
      public Builder clearNutrientStates() {  copyOnWrite();
        instance.clearNutrientStates();
        return this;
      }

      @java.lang.Override
      public boolean hasBreakfast() {
        return instance.hasBreakfast();
      }
      @java.lang.Override
      public MealRecord getBreakfast() {
        return instance.getBreakfast();
      }
      /**
       * Replaces the whole breakfast record; use mergeBreakfast to keep fields value leaves unset.
       */
      public Builder setBreakfast(MealRecord value) {
        copyOnWrite();
        instance.setBreakfast(value);
        return this;
        }
      public Builder setBreakfast(
          MealRecord.Builder builderForValue) {
        copyOnWrite();
        instance.setBreakfast(builderForValue);
        return this;
      }
      /**
       * Merges into the existing breakfast, or sets it when none is present or the current one is
       * the shared default.
       */
      public Builder mergeBreakfast(MealRecord value) {
        copyOnWrite();
        instance.mergeBreakfast(value);
        return this;
      }
      public Builder clearBreakfast() {  copyOnWrite();
        instance.clearBreakfast();
        return this;
      }

      @java.lang.Override
      public boolean hasLunch() {
        return instance.hasLunch();
      }
      @java.lang.Override
      public MealRecord getLunch() {
        return instance.getLunch();
      }
      public Builder setLunch(MealRecord value) {
        copyOnWrite();
        instance.setLunch(value);
        return this;
        }
      public Builder setLunch(
          MealRecord.Builder builderForValue) {
        copyOnWrite();
        instance.setLunch(builderForValue);
        return this;
      }
      public Builder mergeLunch(MealRecord value) {
        copyOnWrite();
        instance.mergeLunch(value);
        return this;
      }
      public Builder clearLunch() {  copyOnWrite();
        instance.clearLunch();
        return this;
      }

      @java.lang.Override
      public boolean hasDinner() {
        return instance.hasDinner();
      }
      @java.lang.Override
      public MealRecord getDinner() {
        return instance.getDinner();
      }
      public Builder setDinner(MealRecord value) {
        copyOnWrite();
        instance.setDinner(value);
        return this;
        }
      public Builder setDinner(
          MealRecord.Builder builderForValue) {
        copyOnWrite();
        instance.setDinner(builderForValue);
        return this;
      }
      public Builder mergeDinner(MealRecord value) {
        copyOnWrite();
        instance.mergeDinner(value);
        return this;
      }
      public Builder clearDinner() {  copyOnWrite();
        instance.clearDinner();
        return this;
      }

      @java.lang.Override
      public boolean hasSnack() {
        return instance.hasSnack();
      }
      @java.lang.Override
      public MealRecord getSnack() {
        return instance.getSnack();
      }
      public Builder setSnack(MealRecord value) {
        copyOnWrite();
        instance.setSnack(value);
        return this;
        }
      public Builder setSnack(
          MealRecord.Builder builderForValue) {
        copyOnWrite();
        instance.setSnack(builderForValue);
        return this;
      }
      public Builder mergeSnack(MealRecord value) {
        copyOnWrite();
        instance.mergeSnack(value);
        return this;
      }
      public Builder clearSnack() {  copyOnWrite();
        instance.clearSnack();
        return this;
      }

      @java.lang.Override
      public boolean hasCalorie() {
        return instance.hasCalorie();
      }
      @java.lang.Override
      public Calorie getCalorie() {
        return instance.getCalorie();
      }
      /**
       * Takes the Calorie message for field 7, not a number; it replaces any previous summary.
       */
      public Builder setCalorie(Calorie value) {
        copyOnWrite();
        instance.setCalorie(value);
        return this;
        }
      public Builder setCalorie(
          Calorie.Builder builderForValue) {
        copyOnWrite();
        instance.setCalorie(builderForValue);
        return this;
      }
      public Builder mergeCalorie(Calorie value) {
        copyOnWrite();
        instance.mergeCalorie(value);
        return this;
      }
      public Builder clearCalorie() {  copyOnWrite();
        instance.clearCalorie();
        return this;
      }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new MealBoard();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // Each field goes through visitMessage, which merges other's message into this one when
        // both are present and takes whichever side is present otherwise.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          MealBoard other = (MealBoard) arg1;
          eatDate_ = (YearMonthDay) visitor.visitMessage(eatDate_, other.eatDate_);
          nutrientStates_ = (NutrientStatesProto.NutrientStatesData) visitor.visitMessage(nutrientStates_, other.nutrientStates_);
          breakfast_ = (MealRecord) visitor.visitMessage(breakfast_, other.breakfast_);
          lunch_ = (MealRecord) visitor.visitMessage(lunch_, other.lunch_);
          dinner_ = (MealRecord) visitor.visitMessage(dinner_, other.dinner_);
          snack_ = (MealRecord) visitor.visitMessage(snack_, other.snack_);
          calorie_ = (Calorie) visitor.visitMessage(calorie_, other.calorie_);
          // MealBoard keeps no case numbers or bit fields, so there is nothing extra to copy when
          // merging.
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              // each tag is (field number << 3) | wire type
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // Tag 10 is field 1 as a length-delimited YearMonthDay; a second occurrence is
                // merged into the first.
                case 10: {
                  YearMonthDay.Builder subBuilder = null;
                  if (eatDate_ != null) {
                    subBuilder = eatDate_.toBuilder();
                  }
                  eatDate_ = input.readMessage(YearMonthDay.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(eatDate_);
                    eatDate_ = subBuilder.buildPartial();
                  }

                  break;
                }
                // Tag 18 is field 2; nutrient states are merged across repeated occurrences in the
                // same way.
                case 18: {
                  NutrientStatesProto.NutrientStatesData.Builder subBuilder = null;
                  if (nutrientStates_ != null) {
                    subBuilder = nutrientStates_.toBuilder();
                  }
                  nutrientStates_ = input.readMessage(NutrientStatesProto.NutrientStatesData.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(nutrientStates_);
                    nutrientStates_ = subBuilder.buildPartial();
                  }

                  break;
                }
                // Tag 26 is field 3, the breakfast MealRecord, parsed with MealRecord's parser.
                case 26: {
                  MealRecord.Builder subBuilder = null;
                  if (breakfast_ != null) {
                    subBuilder = breakfast_.toBuilder();
                  }
                  breakfast_ = input.readMessage(MealRecord.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(breakfast_);
                    breakfast_ = subBuilder.buildPartial();
                  }

                  break;
                }
                // Tag 34 is field 4 (4 << 3 | 2), the lunch record.
                case 34: {
                  MealRecord.Builder subBuilder = null;
                  if (lunch_ != null) {
                    subBuilder = lunch_.toBuilder();
                  }
                  lunch_ = input.readMessage(MealRecord.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(lunch_);
                    lunch_ = subBuilder.buildPartial();
                  }

                  break;
                }
                // Tag 42 is field 5 (5 << 3 | 2), the dinner record.
                case 42: {
                  MealRecord.Builder subBuilder = null;
                  if (dinner_ != null) {
                    subBuilder = dinner_.toBuilder();
                  }
                  dinner_ = input.readMessage(MealRecord.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(dinner_);
                    dinner_ = subBuilder.buildPartial();
                  }

                  break;
                }
                // Tag 50 is field 6 (6 << 3 | 2), the snack record.
                case 50: {
                  MealRecord.Builder subBuilder = null;
                  if (snack_ != null) {
                    subBuilder = snack_.toBuilder();
                  }
                  snack_ = input.readMessage(MealRecord.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(snack_);
                    snack_ = subBuilder.buildPartial();
                  }

                  break;
                }
                // Tag 58 is field 7 (7 << 3 | 2), the Calorie summary.
                case 58: {
                  Calorie.Builder subBuilder = null;
                  if (calorie_ != null) {
                    subBuilder = calorie_.toBuilder();
                  }
                  calorie_ = input.readMessage(Calorie.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(calorie_);
                    calorie_ = subBuilder.buildPartial();
                  }

                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          if (PARSER == null) {    synchronized (MealBoard.class) {
              if (PARSER == null) {
                PARSER = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }


    /**
     * Frozen empty board and prototype for MealBoard builders and parsers; all seven of its fields
     * are null.
     */
    private static final MealBoard DEFAULT_INSTANCE;
    static {
      MealBoard defaultInstance = new MealBoard();
      DEFAULT_INSTANCE = defaultInstance;
      defaultInstance.makeImmutable();
    }

    public static MealBoard getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<MealBoard> PARSER;

    public static com.google.protobuf.Parser<MealBoard> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Shared read interface for MealBoard and its Builder, with a has check for each of the seven
   * message fields.
   */
  public interface MealBoardOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasEatDate();
    YearMonthDay getEatDate();

    boolean hasNutrientStates();
    NutrientStatesProto.NutrientStatesData getNutrientStates();

    boolean hasBreakfast();
    MealRecord getBreakfast();

    boolean hasLunch();
    MealRecord getLunch();

    boolean hasDinner();
    MealRecord getDinner();

    boolean hasSnack();
    MealRecord getSnack();

    boolean hasCalorie();
    Calorie getCalorie();
  }


  /**
   * Four double fields (1 to 4) and a state enum (5). None has explicit presence, so 0 and unset
   * are indistinguishable, and the class stores the values exactly as given without deriving any
   * from another.
   */
  public static final class Calorie extends
      com.google.protobuf.GeneratedMessageLite<
          Calorie, Calorie.Builder> implements
      CalorieOrBuilder {
    private Calorie() {
    }
    /**
     * SHORT is 0 and therefore the default; an unset state reads as SHORT, not as a missing value.
     */
    public enum CalorieState
        implements com.google.protobuf.Internal.EnumLite {
      /**
       * <code>SHORT = 0;</code>
       */
      SHORT(0),
      /**
       * Number 1 on the wire.
       */
      OVER(1),
      UNRECOGNIZED(-1),
      ;

      /**
       * <code>SHORT = 0;</code>
       */
      public static final int SHORT_VALUE = 0;
      public static final int OVER_VALUE = 1;


      public final int getNumber() {
        return value;
      }

      /**
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @java.lang.Deprecated
      public static CalorieState valueOf(int value) {
        return forNumber(value);
      }

      /**
       * Returns null for numbers other than 0 and 1; getState turns that null into UNRECOGNIZED.
       */
      public static CalorieState forNumber(int value) {
        switch (value) {
          case 0: return SHORT;
          case 1: return OVER;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<CalorieState>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static final com.google.protobuf.Internal.EnumLiteMap<
          CalorieState> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<CalorieState>() {
              public CalorieState findValueByNumber(int number) {
                return CalorieState.forNumber(number);
              }
            };


      private final int value;

      private CalorieState(int value) {
        this.value = value;
      }
    }

    public static final int GOAL_FIELD_NUMBER = 1;
    /**
     * Zero is the default and is never written, so a goal of 0 is not sent.
     */
    private double goal_;
    /**
     * <code>double goal = 1;</code>
     */
    @java.lang.Override
    public double getGoal() {
      return goal_;
    }
    /**
     * <code>double goal = 1;</code>
     */
    private void setGoal(double value) {
      
      goal_ = value;
    }
    /**
     * <code>double goal = 1;</code>
     */
    private void clearGoal() {
      
      goal_ = 0D;
    }

    public static final int INTAKE_FIELD_NUMBER = 2;
    /**
     * Any double is accepted; only a value equal to 0D is omitted when writing.
     */
    private double intake_;
    /**
     * <code>double intake = 2;</code>
     */
    @java.lang.Override
    public double getIntake() {
      return intake_;
    }
    /**
     * <code>double intake = 2;</code>
     */
    private void setIntake(double value) {
      
      intake_ = value;
    }
    /**
     * <code>double intake = 2;</code>
     */
    private void clearIntake() {
      
      intake_ = 0D;
    }

    public static final int INTAKE_RATIO_FIELD_NUMBER = 3;
    /**
     * Stored as given; nothing here checks its range.
     */
    private double intakeRatio_;
    /**
     * <code>double intake_ratio = 3;</code>
     */
    @java.lang.Override
    public double getIntakeRatio() {
      return intakeRatio_;
    }
    /**
     * <code>double intake_ratio = 3;</code>
     */
    private void setIntakeRatio(double value) {
      
      intakeRatio_ = value;
    }
    /**
     * <code>double intake_ratio = 3;</code>
     */
    private void clearIntakeRatio() {
      
      intakeRatio_ = 0D;
    }

    public static final int GOAL_RATIO_FIELD_NUMBER = 4;
    /**
     * Stored as given, with the same zero-omission rule as the other doubles.
     */
    private double goalRatio_;
    /**
     * <code>double goal_ratio = 4;</code>
     */
    @java.lang.Override
    public double getGoalRatio() {
      return goalRatio_;
    }
    /**
     * <code>double goal_ratio = 4;</code>
     */
    private void setGoalRatio(double value) {
      
      goalRatio_ = value;
    }
    /**
     * <code>double goal_ratio = 4;</code>
     */
    private void clearGoalRatio() {
      
      goalRatio_ = 0D;
    }

    public static final int STATE_FIELD_NUMBER = 5;
    /**
     * Raw enum number; 0 (SHORT) is omitted when writing, and unknown numbers are kept.
     */
    private int state_;
    @java.lang.Override
    public int getStateValue() {
      return state_;
    }
    /**
     * For example, state_ = 1 gives OVER and state_ = 0 gives SHORT, while 4 gives UNRECOGNIZED.
     */
    @java.lang.Override
    public CalorieState getState() {
      CalorieState result = CalorieState.forNumber(state_);
      return result == null ? CalorieState.UNRECOGNIZED : result;
    }
    private void setStateValue(int value) {
      state_ = value;
    }
    private void setState(CalorieState value) {
      value.getClass();
      state_ = value.getNumber();
    }
    private void clearState() {
      
      state_ = 0;
    }

    /**
     * Follows the zero-skipping rule for each field. Negative zero compares equal to 0D, so it is
     * omitted too and reads back as 0.0, while NaN is not equal to 0D and is written.
     */
    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (goal_ != 0D) {
        output.writeDouble(1, goal_);
      }
      if (intake_ != 0D) {
        output.writeDouble(2, intake_);
      }
      if (intakeRatio_ != 0D) {
        output.writeDouble(3, intakeRatio_);
      }
      if (goalRatio_ != 0D) {
        output.writeDouble(4, goalRatio_);
      }
      // OVER or any unknown nonzero number is written; SHORT is not.
      if (state_ != CalorieState.SHORT.getNumber()) {
        output.writeEnum(5, state_);
      }
    }

    /**
     * For example, goal 2000, intake 1500, intakeRatio 0, goalRatio 0.75 and state OVER give three
     * doubles at 9 bytes each plus 2 for the enum, 29 bytes.
     */
    @java.lang.Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (goal_ != 0D) {
        size += com.google.protobuf.CodedOutputStream
          .computeDoubleSize(1, goal_);
      }
      if (intake_ != 0D) {
        size += com.google.protobuf.CodedOutputStream
          .computeDoubleSize(2, intake_);
      }
      if (intakeRatio_ != 0D) {
        size += com.google.protobuf.CodedOutputStream
          .computeDoubleSize(3, intakeRatio_);
      }
      if (goalRatio_ != 0D) {
        size += com.google.protobuf.CodedOutputStream
          .computeDoubleSize(4, goalRatio_);
      }
      if (state_ != CalorieState.SHORT.getNumber()) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(5, state_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static Calorie parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Calorie parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Calorie parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Calorie parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Calorie parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Calorie parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Calorie parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Calorie parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Calorie parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Calorie parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Calorie prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Builder for Calorie; each setter copies on write and then stores the value unchanged.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Calorie, Builder> implements
        CalorieOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>double goal = 1;</code>
       */
      @java.lang.Override
      public double getGoal() {
        return instance.getGoal();
      }
      /**
       * <code>double goal = 1;</code>
       */
      public Builder setGoal(double value) {
        copyOnWrite();
        instance.setGoal(value);
        return this;
      }
      /**
       * <code>double goal = 1;</code>
       */
      public Builder clearGoal() {
        copyOnWrite();
        instance.clearGoal();
        return this;
      }

      /**
       * <code>double intake = 2;</code>
       */
      @java.lang.Override
      public double getIntake() {
        return instance.getIntake();
      }
      /**
       * <code>double intake = 2;</code>
       */
      public Builder setIntake(double value) {
        copyOnWrite();
        instance.setIntake(value);
        return this;
      }
      /**
       * <code>double intake = 2;</code>
       */
      public Builder clearIntake() {
        copyOnWrite();
        instance.clearIntake();
        return this;
      }

      /**
       * <code>double intake_ratio = 3;</code>
       */
      @java.lang.Override
      public double getIntakeRatio() {
        return instance.getIntakeRatio();
      }
      /**
       * <code>double intake_ratio = 3;</code>
       */
      public Builder setIntakeRatio(double value) {
        copyOnWrite();
        instance.setIntakeRatio(value);
        return this;
      }
      /**
       * <code>double intake_ratio = 3;</code>
       */
      public Builder clearIntakeRatio() {
        copyOnWrite();
        instance.clearIntakeRatio();
        return this;
      }

      /**
       * <code>double goal_ratio = 4;</code>
       */
      @java.lang.Override
      public double getGoalRatio() {
        return instance.getGoalRatio();
      }
      /**
       * <code>double goal_ratio = 4;</code>
       */
      public Builder setGoalRatio(double value) {
        copyOnWrite();
        instance.setGoalRatio(value);
        return this;
      }
      /**
       * <code>double goal_ratio = 4;</code>
       */
      public Builder clearGoalRatio() {
        copyOnWrite();
        instance.clearGoalRatio();
        return this;
      }

      @java.lang.Override
      public int getStateValue() {
        return instance.getStateValue();
      }
      /**
       * Accepts any int; a number other than 0 or 1 later reads back as UNRECOGNIZED.
       */
      public Builder setStateValue(int value) {
        copyOnWrite();
        instance.setStateValue(value);
        return this;
      }
      @java.lang.Override
      public CalorieState getState() {
        return instance.getState();
      }
      public Builder setState(CalorieState value) {
        copyOnWrite();
        instance.setState(value);
        return this;
      }
      public Builder clearState() {
        copyOnWrite();
        instance.clearState();
        return this;
      }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Calorie();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // Each double uses value != 0D as its presence flag, so under merging a nonzero value from
        // other replaces this one's, while other's zeros leave this one's values alone.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Calorie other = (Calorie) arg1;
          goal_ = visitor.visitDouble(goal_ != 0D, goal_,
              other.goal_ != 0D, other.goal_);
          intake_ = visitor.visitDouble(intake_ != 0D, intake_,
              other.intake_ != 0D, other.intake_);
          intakeRatio_ = visitor.visitDouble(intakeRatio_ != 0D, intakeRatio_,
              other.intakeRatio_ != 0D, other.intakeRatio_);
          goalRatio_ = visitor.visitDouble(goalRatio_ != 0D, goalRatio_,
              other.goalRatio_ != 0D, other.goalRatio_);
          state_ = visitor.visitInt(state_ != 0, state_,
              other.state_ != 0, other.state_);
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              // each tag is (field number << 3) | wire type
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // Tag 9 is field 1 with wire type 1, eight bytes read as a double into goal_.
                case 9: {

                  goal_ = input.readDouble();
                  break;
                }
                // Tag 17 is field 2 with wire type 1, read into intake_.
                case 17: {

                  intake_ = input.readDouble();
                  break;
                }
                // Tag 25 is field 3 with wire type 1, read into intakeRatio_.
                case 25: {

                  intakeRatio_ = input.readDouble();
                  break;
                }
                // Tag 33 is field 4 with wire type 1, read into goalRatio_.
                case 33: {

                  goalRatio_ = input.readDouble();
                  break;
                }
                // Tag 40 is field 5 with wire type 0; the varint is stored raw in state_.
                case 40: {

                  state_ = input.readEnum();
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          if (PARSER == null) {    synchronized (Calorie.class) {
              if (PARSER == null) {
                PARSER = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }


    /**
     * Frozen Calorie with every double at 0 and state SHORT, returned by MealBoard.getCalorie when
     * field 7 is absent.
     */
    private static final Calorie DEFAULT_INSTANCE;
    static {
      Calorie defaultInstance = new Calorie();
      DEFAULT_INSTANCE = defaultInstance;
      defaultInstance.makeImmutable();
    }

    public static Calorie getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Calorie> PARSER;

    public static com.google.protobuf.Parser<Calorie> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Shared read interface for Calorie and its Builder; it offers no has checks, because these
   * fields carry no presence.
   */
  public interface CalorieOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>double goal = 1;</code>
     */
    double getGoal();

    /**
     * <code>double intake = 2;</code>
     */
    double getIntake();

    /**
     * <code>double intake_ratio = 3;</code>
     */
    double getIntakeRatio();

    /**
     * <code>double goal_ratio = 4;</code>
     */
    double getGoalRatio();

    int getStateValue();
    Calorie.CalorieState getState();
  }
}
