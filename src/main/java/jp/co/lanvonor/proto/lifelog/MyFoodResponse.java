/*
 * Holds a protobuf lite response with an optional MyFoodPB payload in field 1, an optional
 * ErrorInfo in field 2 and a repeated list of BackendError in field 3. Every mutator on the
 * message is private, so changes go through the nested Builder, which calls copyOnWrite and then
 * delegates to the wrapped instance. The static parse methods hand DEFAULT_INSTANCE to the
 * library, which calls dynamicMethod with MERGE_FROM_STREAM to read tags into the fields. writeTo
 * and getSerializedSize walk the same fields in order 1, 2, 3. An unset message field is held as
 * null and is read back as that type's default instance.
 */
package jp.co.lanvonor.proto.lifelog;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

import jp.co.lanvonor.proto.BackendError;
import jp.co.lanvonor.proto.BackendErrorOrBuilder;
import jp.co.lanvonor.proto.ErrorInfo;

public final class MyFoodResponse extends GeneratedMessageLite<MyFoodResponse, MyFoodResponse.Builder> implements MyFoodResponseOrBuilder {
    /**
     * Wire field numbers for the three fields. Each matches a tag in MERGE_FROM_STREAM, computed
     * as field number times eight plus wire type 2: for example 3 * 8 + 2 = 26.
     */
    public static final int BACKENDERRORS_FIELD_NUMBER = 3;
    /**
     * Shared empty prototype that is frozen in the static block. newBuilder starts from it, and
     * every parse method passes it to the library as the template.
     */
    private static final MyFoodResponse DEFAULT_INSTANCE = new MyFoodResponse();
    public static final int DATA_FIELD_NUMBER = 1;
    public static final int ERRORINFO_FIELD_NUMBER = 2;
    /**
     * Built lazily in GET_PARSER under a lock. The field is volatile so that the unlocked first
     * read sees either null or a fully constructed parser.
     */
    private static volatile Parser<MyFoodResponse> PARSER;
    /**
     * Only touched in VISIT, where the other message's bits are ORed in when the merge visitor
     * runs.
     */
    private int bitField0_;
    /**
     * Starts as the shared empty list, which cannot be modified, so every write path first calls
     * ensureBackendErrorsIsMutable or repeats its check.
     */
    private Internal.ProtobufList<BackendError> backendErrors_ = GeneratedMessageLite.emptyProtobufList();
    /**
     * Null means the field is unset. getData substitutes the default instance and hasData tests
     * for null, so an explicitly set empty payload still counts as present.
     */
    private MyFoodPB data_;
    private ErrorInfo errorInfo_;

    static {
        // Freezes the default's list so the shared prototype cannot be altered through any path
        // that reaches it.
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * A mutable copy is made before the library's addAll appends the values.
     */
    private void addAllBackendErrors(Iterable<? extends BackendError> values) {
        ensureBackendErrorsIsMutable();
        AbstractMessageLite.addAll(values, this.backendErrors_);
    }

    /**
     * A null value is rejected with NullPointerException before the list is copied or touched. An
     * out-of-range index fails in the list's own add.
     */
    private void addBackendErrors(int index, BackendError value) {
        if (value != null) {
            ensureBackendErrorsIsMutable();
            this.backendErrors_.add(index, value);
            return;
        }
        throw new NullPointerException();
    }

    private void addBackendErrors(int index, BackendError.Builder builderForValue) {
        ensureBackendErrorsIsMutable();
        this.backendErrors_.add(index, (BackendError) builderForValue.build());
    }

    private void addBackendErrors(BackendError value) {
        if (value != null) {
            ensureBackendErrorsIsMutable();
            this.backendErrors_.add(value);
            return;
        }
        throw new NullPointerException();
    }

    private void addBackendErrors(BackendError.Builder builderForValue) {
        ensureBackendErrorsIsMutable();
        this.backendErrors_.add((BackendError) builderForValue.build());
    }

    /**
     * Swaps in the shared empty list instead of clearing in place, because the current list may be
     * frozen. The next write copies it again.
     */
    private void clearBackendErrors() {
        this.backendErrors_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void clearData() {
        this.data_ = null;
    }

    private void clearErrorInfo() {
        this.errorInfo_ = null;
    }

    /**
     * The list is not modifiable while it is the shared empty list or after makeImmutable.
     * mutableCopy gives this instance its own list, so other holders of the old one see no change.
     */
    private void ensureBackendErrorsIsMutable() {
        if (!this.backendErrors_.isModifiable()) {
            this.backendErrors_ = GeneratedMessageLite.mutableCopy(this.backendErrors_);
        }
    }

    public static MyFoodResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * If nothing is set yet, or only the default is set, the value is adopted as is. Otherwise the
     * two are merged field by field through a builder: an existing payload with one field set,
     * merged with a value carrying another field, ends up with both. buildPartial skips the
     * initialization check.
     */
    private void mergeData(MyFoodPB value) {
        if (this.data_ == null || this.data_ == MyFoodPB.getDefaultInstance()) {
            this.data_ = value;
        } else {
            this.data_ = (MyFoodPB) ((MyFoodPB.Builder) MyFoodPB.newBuilder(this.data_).mergeFrom(value)).buildPartial();
        }
    }

    /**
     * Same merge rule as mergeData, applied to the error info field.
     */
    private void mergeErrorInfo(ErrorInfo value) {
        if (this.errorInfo_ == null || this.errorInfo_ == ErrorInfo.getDefaultInstance()) {
            this.errorInfo_ = value;
        } else {
            this.errorInfo_ = (ErrorInfo) ((ErrorInfo.Builder) ErrorInfo.newBuilder(this.errorInfo_).mergeFrom(value)).buildPartial();
        }
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Starts from an empty builder and merges the prototype into it, so the builder owns a copy
     * and later edits leave the prototype unchanged.
     */
    public static Builder newBuilder(MyFoodResponse prototype) {
        return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, which allows several messages
     * to follow one another on a single stream.
     */
    public static MyFoodResponse parseDelimitedFrom(InputStream input) throws IOException {
        return (MyFoodResponse) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static MyFoodResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (MyFoodResponse) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MyFoodResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (MyFoodResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MyFoodResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (MyFoodResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MyFoodResponse parseFrom(CodedInputStream input) throws IOException {
        return (MyFoodResponse) parseFrom(DEFAULT_INSTANCE, input);
    }

    public static MyFoodResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (MyFoodResponse) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MyFoodResponse parseFrom(InputStream input) throws IOException {
        return (MyFoodResponse) parseFrom(DEFAULT_INSTANCE, input);
    }

    public static MyFoodResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (MyFoodResponse) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MyFoodResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (MyFoodResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MyFoodResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (MyFoodResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * Returns the single lazily created parser from the GET_PARSER case.
     */
    public static Parser<MyFoodResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void removeBackendErrors(int index) {
        ensureBackendErrorsIsMutable();
        this.backendErrors_.remove(index);
    }

    private void setBackendErrors(int index, BackendError value) {
        if (value != null) {
            ensureBackendErrorsIsMutable();
            this.backendErrors_.set(index, value);
            return;
        }
        throw new NullPointerException();
    }

    private void setBackendErrors(int index, BackendError.Builder builderForValue) {
        ensureBackendErrorsIsMutable();
        this.backendErrors_.set(index, (BackendError) builderForValue.build());
    }

    private void setData(MyFoodPB value) {
        if (value != null) {
            this.data_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setData(MyFoodPB.Builder builderForValue) {
        this.data_ = (MyFoodPB) builderForValue.build();
    }

    private void setErrorInfo(ErrorInfo value) {
        if (value != null) {
            this.errorInfo_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setErrorInfo(ErrorInfo.Builder builderForValue) {
        this.errorInfo_ = (ErrorInfo) builderForValue.build();
    }

    /**
     * Returns the internal list itself. On a built message that list has been frozen by
     * MAKE_IMMUTABLE.
     */
    @Override
    public List<BackendError> getBackendErrorsList() {
        return this.backendErrors_;
    }

    public BackendErrorOrBuilder getBackendErrorsOrBuilder(int index) {
        return (BackendErrorOrBuilder) this.backendErrors_.get(index);
    }

    public List<? extends BackendErrorOrBuilder> getBackendErrorsOrBuilderList() {
        return this.backendErrors_;
    }

    /**
     * Never returns null. An unset field yields MyFoodPB's default instance, so use hasData to
     * tell unset apart from empty.
     */
    @Override
    public MyFoodPB getData() {
        return this.data_ == null ? MyFoodPB.getDefaultInstance() : this.data_;
    }

    @Override
    public ErrorInfo getErrorInfo() {
        return this.errorInfo_ == null ? ErrorInfo.getDefaultInstance() : this.errorInfo_;
    }

    @Override
    public boolean hasData() {
        return this.data_ != null;
    }

    @Override
    public boolean hasErrorInfo() {
        return this.errorInfo_ != null;
    }

    /**
     * Single dispatcher the library calls to create, freeze, merge, parse and look up the parser
     * for this type. Each case returns the object the library expects for that operation.
     */
    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new MyFoodResponse();
            // Answers with the default instance without inspecting any field.
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // Only the list needs freezing here, because the two message fields hold messages
                // that are already built.
                this.backendErrors_.makeImmutable();
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                MyFoodResponse other = (MyFoodResponse) arg1;
                // The visitor combines each field with the other message's value. The list is
                // handed over whole, so the visitor decides whether the lists are joined or
                // compared.
                this.data_ = (MyFoodPB) visitor.visitMessage(this.data_, other.data_);
                this.errorInfo_ = (ErrorInfo) visitor.visitMessage(this.errorInfo_, other.errorInfo_);
                this.backendErrors_ = visitor.visitList(this.backendErrors_, other.backendErrors_);
                if (visitor == MergeFromVisitor.INSTANCE) {
                    this.bitField0_ |= other.bitField0_;
                }
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                // Loops until readTag returns 0 at the end of input, or until skipField reports an
                // end-group tag.
                while (!done) {
                    try {
                        // Tags 10, 18 and 26 are fields 1, 2 and 3 as length-delimited messages.
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            MyFoodPB.Builder subBuilder = null;
                            // A second occurrence of field 1 is merged into the existing payload
                            // rather than replacing it. With two field-1 records in the stream,
                            // the result carries the fields of both.
                            if (this.data_ != null) {
                                subBuilder = (MyFoodPB.Builder) this.data_.toBuilder();
                            }
                            this.data_ = (MyFoodPB) input.readMessage(MyFoodPB.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.data_);
                                this.data_ = (MyFoodPB) subBuilder.buildPartial();
                            }
                        } else if (tag == 18) {
                            ErrorInfo.Builder subBuilder2 = null;
                            // Same repeated-occurrence merge as field 1, applied to the error
                            // info.
                            if (this.errorInfo_ != null) {
                                subBuilder2 = (ErrorInfo.Builder) this.errorInfo_.toBuilder();
                            }
                            this.errorInfo_ = (ErrorInfo) input.readMessage(ErrorInfo.parser(), extensionRegistry);
                            if (subBuilder2 != null) {
                                subBuilder2.mergeFrom(this.errorInfo_);
                                this.errorInfo_ = (ErrorInfo) subBuilder2.buildPartial();
                            }
                        } else if (tag == 26) {
                            // Each tag-26 record appends one element. The frozen or shared empty
                            // list is copied before the first append.
                            if (!this.backendErrors_.isModifiable()) {
                                this.backendErrors_ = GeneratedMessageLite.mutableCopy(this.backendErrors_);
                            }
                            this.backendErrors_.add((BackendError) input.readMessage(BackendError.parser(), extensionRegistry));
                        } else if (!input.skipField(tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Attaches the partly filled message to the exception and rethrows it
                        // wrapped in an unchecked exception, since dynamicMethod declares no
                        // checked exceptions.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        // A plain I/O failure is turned into InvalidProtocolBufferException with
                        // the same message text before being wrapped the same way.
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                return DEFAULT_INSTANCE;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: the unlocked read avoids taking the lock once the parser
                // exists, and the re-read inside the lock keeps two threads from each installing
                // their own parser.
                Parser<MyFoodResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (MyFoodResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<MyFoodResponse>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public int getBackendErrorsCount() {
        return this.backendErrors_.size();
    }

    @Override
    public BackendError getBackendErrors(int index) {
        return (BackendError) this.backendErrors_.get(index);
    }

    /**
     * Writes only the fields that are set, in field-number order. Each list element becomes its
     * own field-3 record, so an empty list writes nothing.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (this.data_ != null) {
            output.writeMessage(1, getData());
        }
        if (this.errorInfo_ != null) {
            output.writeMessage(2, getErrorInfo());
        }
        for (int i = 0; i < this.backendErrors_.size(); i++) {
            output.writeMessage(3, (MessageLite) this.backendErrors_.get(i));
        }
    }

    @Override
    public int getSerializedSize() {
        // -1 means the size has not been computed yet. A built message never changes, so the
        // cached value stays valid.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if (this.data_ != null) {
            // computeMessageSize counts the tag, the varint length and the body. A payload whose
            // body is 5 bytes adds 1 + 1 + 5 = 7.
            size2 = 0 + CodedOutputStream.computeMessageSize(1, getData());
        }
        if (this.errorInfo_ != null) {
            size2 += CodedOutputStream.computeMessageSize(2, getErrorInfo());
        }
        for (int i = 0; i < this.backendErrors_.size(); i++) {
            size2 += CodedOutputStream.computeMessageSize(3, (MessageLite) this.backendErrors_.get(i));
        }
        this.memoizedSerializedSize = size2;
        return size2;
    }

    /**
     * Instances come only from DEFAULT_INSTANCE and from NEW_MUTABLE_INSTANCE in dynamicMethod.
     */
    private MyFoodResponse() {
    }

    /**
     * Mutable front end over a wrapped message instance. Every setter calls copyOnWrite first so
     * that a message already returned by build is copied rather than changed, and then forwards to
     * the instance's private mutator.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<MyFoodResponse, Builder> implements MyFoodResponseOrBuilder {
        private Builder() {
            // Begins from the shared default. The first copyOnWrite replaces it with a private
            // copy before anything is written.
            super(MyFoodResponse.DEFAULT_INSTANCE);
        }

        @Override
        public boolean hasData() {
            return ((MyFoodResponse) this.instance).hasData();
        }

        @Override
        public MyFoodPB getData() {
            return ((MyFoodResponse) this.instance).getData();
        }

        public Builder setData(MyFoodPB value) {
            copyOnWrite();
            ((MyFoodResponse) this.instance).setData(value);
            return this;
        }

        public Builder setData(MyFoodPB.Builder builderForValue) {
            copyOnWrite();
            ((MyFoodResponse) this.instance).setData(builderForValue);
            return this;
        }

        public Builder mergeData(MyFoodPB value) {
            copyOnWrite();
            ((MyFoodResponse) this.instance).mergeData(value);
            return this;
        }

        public Builder clearData() {
            copyOnWrite();
            ((MyFoodResponse) this.instance).clearData();
            return this;
        }

        @Override
        public boolean hasErrorInfo() {
            return ((MyFoodResponse) this.instance).hasErrorInfo();
        }

        @Override
        public ErrorInfo getErrorInfo() {
            return ((MyFoodResponse) this.instance).getErrorInfo();
        }

        public Builder setErrorInfo(ErrorInfo value) {
            copyOnWrite();
            ((MyFoodResponse) this.instance).setErrorInfo(value);
            return this;
        }

        public Builder setErrorInfo(ErrorInfo.Builder builderForValue) {
            copyOnWrite();
            ((MyFoodResponse) this.instance).setErrorInfo(builderForValue);
            return this;
        }

        public Builder mergeErrorInfo(ErrorInfo value) {
            copyOnWrite();
            ((MyFoodResponse) this.instance).mergeErrorInfo(value);
            return this;
        }

        public Builder clearErrorInfo() {
            copyOnWrite();
            ((MyFoodResponse) this.instance).clearErrorInfo();
            return this;
        }

        @Override
        public List<BackendError> getBackendErrorsList() {
            // Wrapped because the instance's list is still mutable while building, and callers
            // must not change it behind copyOnWrite.
            return Collections.unmodifiableList(((MyFoodResponse) this.instance).getBackendErrorsList());
        }

        @Override
        public int getBackendErrorsCount() {
            return ((MyFoodResponse) this.instance).getBackendErrorsCount();
        }

        @Override
        public BackendError getBackendErrors(int index) {
            return ((MyFoodResponse) this.instance).getBackendErrors(index);
        }

        /**
         * Like the instance method, this throws NullPointerException for a null value and fails on
         * an out-of-range index.
         */
        public Builder setBackendErrors(int index, BackendError value) {
            copyOnWrite();
            ((MyFoodResponse) this.instance).setBackendErrors(index, value);
            return this;
        }

        public Builder setBackendErrors(int index, BackendError.Builder builderForValue) {
            copyOnWrite();
            ((MyFoodResponse) this.instance).setBackendErrors(index, builderForValue);
            return this;
        }

        public Builder addBackendErrors(BackendError value) {
            copyOnWrite();
            ((MyFoodResponse) this.instance).addBackendErrors(value);
            return this;
        }

        public Builder addBackendErrors(int index, BackendError value) {
            copyOnWrite();
            ((MyFoodResponse) this.instance).addBackendErrors(index, value);
            return this;
        }

        public Builder addBackendErrors(BackendError.Builder builderForValue) {
            copyOnWrite();
            ((MyFoodResponse) this.instance).addBackendErrors(builderForValue);
            return this;
        }

        public Builder addBackendErrors(int index, BackendError.Builder builderForValue) {
            copyOnWrite();
            ((MyFoodResponse) this.instance).addBackendErrors(index, builderForValue);
            return this;
        }

        public Builder addAllBackendErrors(Iterable<? extends BackendError> values) {
            copyOnWrite();
            ((MyFoodResponse) this.instance).addAllBackendErrors(values);
            return this;
        }

        public Builder clearBackendErrors() {
            copyOnWrite();
            ((MyFoodResponse) this.instance).clearBackendErrors();
            return this;
        }

        /**
         * Removing shifts later elements down by one, so the indexes of the following errors
         * change.
         */
        public Builder removeBackendErrors(int index) {
            copyOnWrite();
            ((MyFoodResponse) this.instance).removeBackendErrors(index);
            return this;
        }
    }
}
