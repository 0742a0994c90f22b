/*
 * Defines immutable protocol buffer messages for a banner reply, built on the lite runtime.
 * BannerResponse carries an optional NullableBanner, an optional ErrorInfo and a list of
 * BackendError. NullableBanner pairs a boolean flag with an optional Banner, Banner holds a name,
 * an Image and an Action, and Action stores an ActionType number. Callers change values only
 * through each type's Builder, which copies the message on write and then calls its private
 * mutators. Bytes are read in the MERGE_FROM_STREAM branch of dynamicMethod and written by
 * writeTo, with the size from getSerializedSize; every type shares one frozen default instance and
 * one lazily created parser.
 */
package jp.co.lanvonor.proto.record.weight;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

import jp.co.lanvonor.proto.BackendError;
import jp.co.lanvonor.proto.BackendErrorOrBuilder;
import jp.co.lanvonor.proto.ErrorInfo;
import jp.co.lanvonor.proto.Image;

/**
 * Holder class only: the private constructor below stops instantiation, and all working types are
 * the static nested messages, builders and the enum declared inside it.
 */
public final class BannerProto {
    private BannerProto() {
        // do nothing
    }

    /**
     * Read-only view that both NullableBanner and its Builder implement, so code that only reads
     * hasValue or banner can take either without building first.
     */
    public interface NullableBannerOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>bool hasValue = 1;</code>
         */
        boolean getHasValue();

        /**
         * <code>.finc.proto.record.weight.Banner banner = 2;</code>
         */
        boolean hasBanner();

        /**
         * <code>.finc.proto.record.weight.Banner banner = 2;</code>
         */
        Banner getBanner();
    }

    /**
     * Protobuf type {@code finc.proto.record.weight.NullableBanner}
     */
    public static final class NullableBanner extends
            GeneratedMessageLite<
                    NullableBanner, NullableBanner.Builder> implements
            NullableBannerOrBuilder {
        /**
         * Fields keep their Java defaults here, false for hasValue_ and null for banner_, which is
         * exactly the state writeTo treats as "nothing to write". New instances are made only
         * inside this class: the default instance, NEW_MUTABLE_INSTANCE and the Builder path.
         */
        private NullableBanner() {
        }

        /**
         * Wire field numbers; they must match the tags read in MERGE_FROM_STREAM (8 is field 1 as
         * a varint, 18 is field 2 as a length-delimited message) and the numbers passed to
         * writeBool and writeMessage.
         */
        public static final int HASVALUE_FIELD_NUMBER = 1;
        /**
         * Plain boolean with no separate presence bit: false and "never set" look the same, so a
         * false value is never written and reads back as false.
         */
        private boolean hasValue_;

        /**
         * <code>bool hasValue = 1;</code>
         */
        public boolean getHasValue() {
            return hasValue_;
        }

        /**
         * <code>bool hasValue = 1;</code>
         */
        private void setHasValue(boolean value) {

            // Private, so it is reached only through Builder.setHasValue after copyOnWrite has
            // given the builder its own instance; calling it on a built message would change an
            // object others may share.
            hasValue_ = value;
        }

        /**
         * <code>bool hasValue = 1;</code>
         */
        private void clearHasValue() {

            // Resetting to false also drops the field from the output, since writeTo and
            // getSerializedSize skip a false value.
            hasValue_ = false;
        }

        public static final int BANNER_FIELD_NUMBER = 2;
        /**
         * Null means "banner absent"; this is kept apart from holding Banner's default instance,
         * which still counts as present and is still written as an empty sub-message.
         */
        private Banner banner_;

        /**
         * <code>.finc.proto.record.weight.Banner banner = 2;</code>
         */
        public boolean hasBanner() {
            // Presence check on the reference only; the hasValue_ flag is not consulted, and no
            // code here keeps the two in step, so hasValue can be true with no banner and the
            // reverse.
            return banner_ != null;
        }

        /**
         * <code>.finc.proto.record.weight.Banner banner = 2;</code>
         */
        public Banner getBanner() {
            // Never returns null: an absent banner reads as Banner's shared default instance, so
            // callers must use hasBanner, not a null check, to tell "absent" from "empty".
            return banner_ == null ? Banner.getDefaultInstance() : banner_;
        }

        /**
         * <code>.finc.proto.record.weight.Banner banner = 2;</code>
         */
        private void setBanner(Banner value) {
            // Rejects null up front so banner_ only becomes null through clearBanner; the Builder
            // has already run copyOnWrite when this throws, but no field has changed.
            if (value == null) {
                throw new NullPointerException();
            }
            banner_ = value;

        }

        /**
         * <code>.finc.proto.record.weight.Banner banner = 2;</code>
         */
        private void setBanner(Banner.Builder builderForValue) {
            // The builder is built at call time, so changes made to builderForValue afterwards do
            // not reach this message.
            banner_ = builderForValue.build();

        }

        /**
         * <code>.finc.proto.record.weight.Banner banner = 2;</code>
         */
        private void mergeBanner(Banner value) {
            // Merges only when a real, non-default banner is already held; otherwise the incoming
            // value simply replaces it. Example: holding a Banner with name "a" and merging one
            // with only an image set gives a Banner with name "a" and that image, while merging
            // into an absent banner just stores the incoming object.
            if (banner_ != null &&
                    banner_ != Banner.getDefaultInstance()) {
                // buildPartial is used so the merged result is produced without an initialization
                // check, matching how parsing builds merged sub-messages.
                banner_ =
                        Banner.newBuilder(banner_).mergeFrom(value).buildPartial();
            } else {
                banner_ = value;
            }

        }

        /**
         * <code>.finc.proto.record.weight.Banner banner = 2;</code>
         */
        private void clearBanner() {
            // Back to absent, so hasBanner turns false and field 2 is dropped from the output.
            banner_ = null;

        }

        /**
         * Writes fields in number order and skips defaults: hasValue only when true and banner
         * only when non-null. The bytes must agree with getSerializedSize, which checks the same
         * two conditions.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            if (hasValue_ != false) {
                output.writeBool(1, hasValue_);
            }
            if (banner_ != null) {
                // banner_ is known to be non-null here, so getBanner returns it unchanged rather
                // than the default instance.
                output.writeMessage(2, getBanner());
            }

        }

        public int getSerializedSize() {
            // The cached size lives in the runtime base class; -1 means not yet computed, and any
            // other value is returned at once.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            // Adds one term per field that writeTo would emit, under the same conditions, so the
            // two can never disagree about which fields are present.
            size = 0;
            if (hasValue_ != false) {
                // A true flag costs two bytes: one tag byte for field 1 and one varint byte for
                // the value.
                size += CodedOutputStream
                        .computeBoolSize(1, hasValue_);
            }
            // For a banner whose own size is 4, computeMessageSize gives 1 tag byte plus 1 length
            // byte plus 4 = 6 bytes.
            if (banner_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(2, getBanner());
            }

            // Caching is sound because a message is not changed after it is handed out; builders
            // change only their own copied instance.
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Every parseFrom overload hands DEFAULT_INSTANCE to the runtime as the template, which
         * creates a fresh instance and fills it through dynamicMethod's MERGE_FROM_STREAM branch;
         * the registry variants pass extensionRegistry along to nested reads.
         */
        public static NullableBanner parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static NullableBanner parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static NullableBanner parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static NullableBanner parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static NullableBanner parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static NullableBanner parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix first and then exactly that many bytes as one message, so
         * several messages can be stored back to back in one stream.
         */
        public static NullableBanner parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static NullableBanner parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads from an already open CodedInputStream; the stream's position moves past the
         * consumed message.
         */
        public static NullableBanner parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static NullableBanner parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * toBuilder on the default instance goes through NEW_BUILDER, so the cast to this Builder
         * type always holds.
         */
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Starts from an empty builder and merges the prototype into it, so the result holds the
         * prototype's values but never shares its mutable state.
         */
        public static Builder newBuilder(NullableBanner prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Protobuf type {@code finc.proto.record.weight.NullableBanner}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        NullableBanner, Builder> implements
                NullableBannerOrBuilder {
            /**
             * The builder starts out pointing at the frozen default instance; the first mutating
             * call makes copyOnWrite swap in a private mutable copy, so DEFAULT_INSTANCE itself is
             * never changed.
             */
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>bool hasValue = 1;</code>
             */
            public boolean getHasValue() {
                // Getters read the current instance directly with no copying, so they are cheap
                // and see every change made so far.
                return instance.getHasValue();
            }

            /**
             * <code>bool hasValue = 1;</code>
             */
            public Builder setHasValue(boolean value) {
                // copyOnWrite must come before the mutation: once build() has returned the
                // instance, this call copies it first so the already built message keeps its old
                // values.
                copyOnWrite();
                instance.setHasValue(value);
                return this;
            }

            /**
             * <code>bool hasValue = 1;</code>
             */
            public Builder clearHasValue() {
                copyOnWrite();
                instance.clearHasValue();
                return this;
            }

            /**
             * <code>.finc.proto.record.weight.Banner banner = 2;</code>
             */
            public boolean hasBanner() {
                // Same presence rule as the message: true only when banner_ is non-null on the
                // builder's current instance.
                return instance.hasBanner();
            }

            /**
             * <code>.finc.proto.record.weight.Banner banner = 2;</code>
             */
            public Banner getBanner() {
                return instance.getBanner();
            }

            /**
             * <code>.finc.proto.record.weight.Banner banner = 2;</code>
             */
            public Builder setBanner(Banner value) {
                // A null value throws NullPointerException from the message's setter, after
                // copyOnWrite has run but before banner_ changes.
                copyOnWrite();
                instance.setBanner(value);
                return this;
            }

            /**
             * <code>.finc.proto.record.weight.Banner banner = 2;</code>
             */
            public Builder setBanner(
                    Banner.Builder builderForValue) {
                copyOnWrite();
                // Delegates to the message setter, which builds builderForValue immediately; the
                // result is a snapshot taken at this call.
                instance.setBanner(builderForValue);
                return this;
            }

            /**
             * <code>.finc.proto.record.weight.Banner banner = 2;</code>
             */
            public Builder mergeBanner(Banner value) {
                // Field-level merge with the rule of NullableBanner.mergeBanner: replaces an
                // absent or default banner, otherwise merges field by field into the held one.
                copyOnWrite();
                instance.mergeBanner(value);
                return this;
            }

            /**
             * <code>.finc.proto.record.weight.Banner banner = 2;</code>
             */
            public Builder clearBanner() {
                // Clearing makes the banner absent again, so a later build() yields a message
                // without field 2.
                copyOnWrite();
                instance.clearBanner();
                return this;
            }
        }

        /**
         * Single dispatch point the runtime calls for every reflective operation on this type;
         * each case returns its result or falls through, and an unhandled operation ends in
         * UnsupportedOperationException.
         */
        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    // A fresh mutable instance with default fields, used by the runtime as the
                    // target of parsing and builder copies.
                    return new NullableBanner();
                }
                case IS_INITIALIZED: {
                    // Answers with a non-null object unconditionally; no field of this message is
                    // checked before the answer.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Nothing to freeze: the message holds only a boolean and a reference to an
                    // already immutable Banner.
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    // Combines this instance with other field by field; the visitor receives, for
                    // each side, whether the value is non-default and the value itself, and
                    // returns the one to keep.
                    Visitor visitor = (Visitor) arg0;
                    NullableBanner other = (NullableBanner) arg1;
                    hasValue_ = visitor.visitBoolean(hasValue_ != false, hasValue_,
                            other.hasValue_ != false, other.hasValue_);
                    // For the merge visitor, two present banners are combined; when only one side
                    // holds a banner, that one is kept.
                    banner_ = visitor.visitMessage(banner_, other.banner_);
                    GeneratedMessageLite.MergeFromVisitor
                            mergeVisitor = GeneratedMessageLite.MergeFromVisitor
                            .INSTANCE;
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    // Parsing loop: reads one tag at a time and dispatches on it until the end of
                    // input or an end-group tag is seen.
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            // readTag returns 0 at the end of input, which is what the case below
                            // turns into loop exit.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    // Unknown tags are skipped so newer senders with extra fields
                                    // still parse; skipField returns false on an end-group tag,
                                    // which also ends this message.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 8 is field 1 sent as a varint; a repeat of the field simply
                                // overwrites the earlier value, so the last one read wins.
                                case 8: {

                                    hasValue_ = input.readBool();
                                    break;
                                }
                                // Tag 18 is field 2, a length-delimited message. If a banner was
                                // already read, the new one is merged into it, so two occurrences,
                                // one with a name and one with an image, give a single banner with
                                // both.
                                case 18: {
                                    Banner.Builder subBuilder = null;
                                    if (banner_ != null) {
                                        subBuilder = banner_.toBuilder();
                                    }
                                    // readMessage consumes the length prefix and parses exactly
                                    // that many bytes as one Banner.
                                    banner_ = input.readMessage(Banner.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(banner_);
                                        banner_ = subBuilder.buildPartial();
                                    }

                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Wraps the parse error in an unchecked exception because
                            // dynamicMethod cannot throw checked exceptions; the partly filled
                            // message is attached so callers can see what was read.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Other I/O errors are first turned into
                            // InvalidProtocolBufferException so every failure leaves this branch
                            // in the same shape.
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        } finally {
                        }
                    }
                }
                // After the parse loop ends, control falls through into this case and returns the
                // default instance; the parsed data stays in the instance being filled.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked creation: the volatile read avoids locking once the parser
                    // exists, and the second check under the class lock stops two threads from
                    // each installing one.
                    if (PARSER == null) {
                        synchronized (NullableBanner.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }


        /**
         * Shared empty message used as template for parsing, builders and getDefaultInstance; it
         * must never be changed.
         */
        private static final NullableBanner DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new NullableBanner();
            // Frozen right after construction, before any other code can obtain it through
            // getDefaultInstance.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static NullableBanner getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Volatile so a parser written by one thread inside the lock is fully visible to others
         * that read it without the lock.
         */
        private static volatile Parser<NullableBanner> PARSER;

        /**
         * Obtains the parser through getParserForType, which reaches the GET_PARSER case and its
         * lazily created instance.
         */
        public static final Parser<NullableBanner> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

    }

    /**
     * Read-only view shared by BannerResponse and its Builder, covering the data, errorInfo and
     * backendErrors fields.
     */
    public interface BannerResponseOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>.finc.proto.BackendError backendErrors = 3;</code>
         */
        java.util.List<BackendError>
        getBackendErrorsList();

        /**
         * <code>.finc.proto.BackendError backendErrors = 3;</code>
         */
        BackendError getBackendErrors(int index);

        /**
         * <code>.finc.proto.BackendError backendErrors = 3;</code>
         */
        int getBackendErrorsCount();

        /**
         * <code>.finc.proto.record.weight.NullableBanner data = 1;</code>
         */
        boolean hasData();

        /**
         * <code>.finc.proto.record.weight.NullableBanner data = 1;</code>
         */
        NullableBanner getData();

        /**
         * <code>.finc.proto.ErrorInfo errorInfo = 2;</code>
         */
        boolean hasErrorInfo();

        /**
         * <code>.finc.proto.ErrorInfo errorInfo = 2;</code>
         */
        ErrorInfo getErrorInfo();
    }

    /**
     * Protobuf type {@code finc.proto.record.weight.BannerResponse}
     */
    public static final class BannerResponse extends
            GeneratedMessageLite<
                    BannerResponse, BannerResponse.Builder> implements
            BannerResponseOrBuilder {
        /**
         * Starts with the runtime's shared empty list, which cannot be changed; the first add
         * replaces it with a mutable copy through ensureBackendErrorsIsMutable.
         */
        private BannerResponse() {
            backendErrors_ = GeneratedMessageLite.emptyProtobufList();
        }

        private int bitField0_;
        public static final int DATA_FIELD_NUMBER = 1;
        /**
         * Null means no data; getData still returns a non-null default, so presence must be tested
         * with hasData.
         */
        private NullableBanner data_;

        /**
         * <code>.finc.proto.record.weight.NullableBanner data = 1;</code>
         */
        public boolean hasData() {
            // Tests only the data_ reference; the inner NullableBanner may itself hold hasValue
            // false and no banner while this is true.
            return data_ != null;
        }

        /**
         * <code>.finc.proto.record.weight.NullableBanner data = 1;</code>
         */
        public NullableBanner getData() {
            // Substitutes NullableBanner's default instance for null, so chained reads like
            // getData().getBanner() never throw on an empty reply.
            return data_ == null ? NullableBanner.getDefaultInstance() : data_;
        }

        /**
         * <code>.finc.proto.record.weight.NullableBanner data = 1;</code>
         */
        private void setData(NullableBanner value) {
            // Null is rejected so that data_ becomes null only through clearData.
            if (value == null) {
                throw new NullPointerException();
            }
            data_ = value;

        }

        /**
         * <code>.finc.proto.record.weight.NullableBanner data = 1;</code>
         */
        private void setData(NullableBanner.Builder builderForValue) {
            // Builds the given builder immediately; later edits to that builder do not show up
            // here.
            data_ = builderForValue.build();

        }

        /**
         * <code>.finc.proto.record.weight.NullableBanner data = 1;</code>
         */
        private void mergeData(NullableBanner value) {
            // Merges into the held data only when it is a real non-default instance; otherwise
            // replaces it. Example: held data with hasValue true merged with incoming data that
            // carries a banner yields hasValue true plus that banner.
            if (data_ != null &&
                    data_ != NullableBanner.getDefaultInstance()) {
                data_ =
                        NullableBanner.newBuilder(data_).mergeFrom(value).buildPartial();
            } else {
                data_ = value;
            }

        }

        /**
         * <code>.finc.proto.record.weight.NullableBanner data = 1;</code>
         */
        private void clearData() {
            // Makes data absent, so field 1 is left out of the output.
            data_ = null;

        }

        public static final int ERRORINFO_FIELD_NUMBER = 2;
        /**
         * Null means no error information was sent or set; getErrorInfo then returns ErrorInfo's
         * default instance.
         */
        private ErrorInfo errorInfo_;

        /**
         * <code>.finc.proto.ErrorInfo errorInfo = 2;</code>
         */
        public boolean hasErrorInfo() {
            return errorInfo_ != null;
        }

        /**
         * <code>.finc.proto.ErrorInfo errorInfo = 2;</code>
         */
        public ErrorInfo getErrorInfo() {
            // Never null; use hasErrorInfo to find out whether the reply carried error information
            // at all.
            return errorInfo_ == null ? ErrorInfo.getDefaultInstance() : errorInfo_;
        }

        /**
         * <code>.finc.proto.ErrorInfo errorInfo = 2;</code>
         */
        private void setErrorInfo(ErrorInfo value) {
            // Null is rejected so errorInfo_ becomes null only through clearErrorInfo.
            if (value == null) {
                throw new NullPointerException();
            }
            errorInfo_ = value;

        }

        /**
         * <code>.finc.proto.ErrorInfo errorInfo = 2;</code>
         */
        private void setErrorInfo(ErrorInfo.Builder builderForValue) {
            // Takes a snapshot of the builder at call time.
            errorInfo_ = builderForValue.build();

        }

        /**
         * <code>.finc.proto.ErrorInfo errorInfo = 2;</code>
         */
        private void mergeErrorInfo(ErrorInfo value) {
            // Same merge rule as data: an absent or default errorInfo is replaced, a real one is
            // merged field by field.
            if (errorInfo_ != null &&
                    errorInfo_ != ErrorInfo.getDefaultInstance()) {
                errorInfo_ =
                        ErrorInfo.newBuilder(errorInfo_).mergeFrom(value).buildPartial();
            } else {
                errorInfo_ = value;
            }

        }

        /**
         * <code>.finc.proto.ErrorInfo errorInfo = 2;</code>
         */
        private void clearErrorInfo() {
            // Makes errorInfo absent again, so field 2 disappears from the output.
            errorInfo_ = null;

        }

        public static final int BACKENDERRORS_FIELD_NUMBER = 3;
        /**
         * Repeated field kept in a protobuf list, which can be frozen; it is shared with the
         * default instance until the first change.
         */
        private Internal.ProtobufList<BackendError> backendErrors_;

        /**
         * <code>.finc.proto.BackendError backendErrors = 3;</code>
         */
        public java.util.List<BackendError> getBackendErrorsList() {
            // Returns the internal list itself, not a copy; on a built message the list has been
            // frozen by MAKE_IMMUTABLE.
            return backendErrors_;
        }

        /**
         * <code>.finc.proto.BackendError backendErrors = 3;</code>
         */
        public java.util.List<? extends BackendErrorOrBuilder>
        getBackendErrorsOrBuilderList() {
            // Same list object as getBackendErrorsList, typed for callers that only need the
            // read-only view.
            return backendErrors_;
        }

        /**
         * <code>.finc.proto.BackendError backendErrors = 3;</code>
         */
        public int getBackendErrorsCount() {
            // Number of elements currently in the list; 0 for a fresh or cleared reply.
            return backendErrors_.size();
        }

        /**
         * <code>.finc.proto.BackendError backendErrors = 3;</code>
         */
        public BackendError getBackendErrors(int index) {
            // Index must be in 0 to count minus 1; anything else throws from the list's get.
            return backendErrors_.get(index);
        }

        /**
         * <code>.finc.proto.BackendError backendErrors = 3;</code>
         */
        public BackendErrorOrBuilder getBackendErrorsOrBuilder(
                int index) {
            return backendErrors_.get(index);
        }

        /**
         * Copies the list only when it is frozen, such as the shared empty list or one frozen by
         * MAKE_IMMUTABLE; every mutator below calls this before touching the list.
         */
        private void ensureBackendErrorsIsMutable() {
            if (!backendErrors_.isModifiable()) {
                backendErrors_ =
                        GeneratedMessageLite.mutableCopy(backendErrors_);
            }
        }

        /**
         * <code>.finc.proto.BackendError backendErrors = 3;</code>
         */
        private void setBackendErrors(
                int index, BackendError value) {
            // Null elements are refused before the list is copied, so a failed set leaves the list
            // unchanged.
            if (value == null) {
                throw new NullPointerException();
            }
            ensureBackendErrorsIsMutable();
            backendErrors_.set(index, value);
        }

        /**
         * <code>.finc.proto.BackendError backendErrors = 3;</code>
         */
        private void setBackendErrors(
                int index, BackendError.Builder builderForValue) {
            ensureBackendErrorsIsMutable();
            // Builds the element at call time and replaces the entry at index, which must already
            // exist.
            backendErrors_.set(index, builderForValue.build());
        }

        /**
         * <code>.finc.proto.BackendError backendErrors = 3;</code>
         */
        private void addBackendErrors(BackendError value) {
            // Null check first, then the append goes to the end of the list.
            if (value == null) {
                throw new NullPointerException();
            }
            ensureBackendErrorsIsMutable();
            backendErrors_.add(value);
        }

        /**
         * <code>.finc.proto.BackendError backendErrors = 3;</code>
         */
        private void addBackendErrors(
                int index, BackendError value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureBackendErrorsIsMutable();
            // Inserts at index and shifts later elements up by one; index may equal the current
            // size, which appends.
            backendErrors_.add(index, value);
        }

        /**
         * <code>.finc.proto.BackendError backendErrors = 3;</code>
         */
        private void addBackendErrors(
                BackendError.Builder builderForValue) {
            ensureBackendErrorsIsMutable();
            // Appends a snapshot of builderForValue taken now.
            backendErrors_.add(builderForValue.build());
        }

        /**
         * <code>.finc.proto.BackendError backendErrors = 3;</code>
         */
        private void addBackendErrors(
                int index, BackendError.Builder builderForValue) {
            ensureBackendErrorsIsMutable();
            // Builds then inserts, with the same index rule as the plain insert.
            backendErrors_.add(index, builderForValue.build());
        }

        /**
         * <code>.finc.proto.BackendError backendErrors = 3;</code>
         */
        private void addAllBackendErrors(
                Iterable<? extends BackendError> values) {
            ensureBackendErrorsIsMutable();
            // Appends every element of values in iteration order after making the list mutable.
            AbstractMessageLite.addAll(
                    values, backendErrors_);
        }

        /**
         * <code>.finc.proto.BackendError backendErrors = 3;</code>
         */
        private void clearBackendErrors() {
            // Replaces the list with the shared empty one instead of clearing in place, so a list
            // still held by an earlier message is not emptied.
            backendErrors_ = GeneratedMessageLite.emptyProtobufList();
        }

        /**
         * <code>.finc.proto.BackendError backendErrors = 3;</code>
         */
        private void removeBackendErrors(int index) {
            ensureBackendErrorsIsMutable();
            // Removes the element at index and shifts later ones down; an index out of range
            // throws from the list.
            backendErrors_.remove(index);
        }

        /**
         * Writes data, then errorInfo, then each backend error as its own field 3 entry, in list
         * order; absent message fields are skipped.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            if (data_ != null) {
                output.writeMessage(1, getData());
            }
            if (errorInfo_ != null) {
                output.writeMessage(2, getErrorInfo());
            }
            // Repeated messages are written one tag per element, so a list of three gives three
            // field 3 records.
            for (int i = 0; i < backendErrors_.size(); i++) {
                output.writeMessage(3, backendErrors_.get(i));
            }

        }

        /**
         * Follows the same conditions as writeTo. Example: no data, no errorInfo and two backend
         * errors of sizes 3 and 5 give (1 + 1 + 3) + (1 + 1 + 5) = 12 bytes.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (data_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(1, getData());
            }
            if (errorInfo_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(2, getErrorInfo());
            }
            // Each element pays its own tag and length prefix, so an empty list adds nothing.
            for (int i = 0; i < backendErrors_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(3, backendErrors_.get(i));
            }

            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Parses a full BannerResponse using the default instance as the runtime's template;
         * nested data, errorInfo and list entries are parsed through MERGE_FROM_STREAM.
         */
        public static BannerResponse parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static BannerResponse parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static BannerResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static BannerResponse parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static BannerResponse parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static BannerResponse parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads a varint length first, then that many bytes as one BannerResponse.
         */
        public static BannerResponse parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static BannerResponse parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static BannerResponse parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static BannerResponse parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * The cast is safe because NEW_BUILDER returns this Builder type.
         */
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Copies the prototype's values into a new builder by merge; the list and sub-messages end
         * up on the builder's own instance.
         */
        public static Builder newBuilder(BannerResponse prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Protobuf type {@code finc.proto.record.weight.BannerResponse}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        BannerResponse, Builder> implements
                BannerResponseOrBuilder {
            /**
             * Starts from the frozen default instance; copyOnWrite makes the mutable copy on the
             * first change.
             */
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>.finc.proto.record.weight.NullableBanner data = 1;</code>
             */
            public boolean hasData() {
                // Reads presence from the builder's current instance without copying.
                return instance.hasData();
            }

            /**
             * <code>.finc.proto.record.weight.NullableBanner data = 1;</code>
             */
            public NullableBanner getData() {
                return instance.getData();
            }

            /**
             * <code>.finc.proto.record.weight.NullableBanner data = 1;</code>
             */
            public Builder setData(NullableBanner value) {
                // copyOnWrite first, so a message previously returned by build() keeps its old
                // data.
                copyOnWrite();
                instance.setData(value);
                return this;
            }

            /**
             * <code>.finc.proto.record.weight.NullableBanner data = 1;</code>
             */
            public Builder setData(
                    NullableBanner.Builder builderForValue) {
                copyOnWrite();
                instance.setData(builderForValue);
                return this;
            }

            /**
             * <code>.finc.proto.record.weight.NullableBanner data = 1;</code>
             */
            public Builder mergeData(NullableBanner value) {
                // Merges with the message's mergeData rule after copying on write.
                copyOnWrite();
                instance.mergeData(value);
                return this;
            }

            /**
             * <code>.finc.proto.record.weight.NullableBanner data = 1;</code>
             */
            public Builder clearData() {
                copyOnWrite();
                instance.clearData();
                return this;
            }

            /**
             * <code>.finc.proto.ErrorInfo errorInfo = 2;</code>
             */
            public boolean hasErrorInfo() {
                return instance.hasErrorInfo();
            }

            /**
             * <code>.finc.proto.ErrorInfo errorInfo = 2;</code>
             */
            public ErrorInfo getErrorInfo() {
                return instance.getErrorInfo();
            }

            /**
             * <code>.finc.proto.ErrorInfo errorInfo = 2;</code>
             */
            public Builder setErrorInfo(ErrorInfo value) {
                copyOnWrite();
                instance.setErrorInfo(value);
                return this;
            }

            /**
             * <code>.finc.proto.ErrorInfo errorInfo = 2;</code>
             */
            public Builder setErrorInfo(
                    ErrorInfo.Builder builderForValue) {
                copyOnWrite();
                instance.setErrorInfo(builderForValue);
                return this;
            }

            /**
             * <code>.finc.proto.ErrorInfo errorInfo = 2;</code>
             */
            public Builder mergeErrorInfo(ErrorInfo value) {
                copyOnWrite();
                instance.mergeErrorInfo(value);
                return this;
            }

            /**
             * <code>.finc.proto.ErrorInfo errorInfo = 2;</code>
             */
            public Builder clearErrorInfo() {
                copyOnWrite();
                instance.clearErrorInfo();
                return this;
            }

            /**
             * <code>.finc.proto.BackendError backendErrors = 3;</code>
             */
            public java.util.List<BackendError> getBackendErrorsList() {
                // Wraps the list in an unmodifiable view, so changes must go through the builder
                // methods, which copy the instance before altering it.
                return java.util.Collections.unmodifiableList(
                        instance.getBackendErrorsList());
            }

            /**
             * <code>.finc.proto.BackendError backendErrors = 3;</code>
             */
            public int getBackendErrorsCount() {
                return instance.getBackendErrorsCount();
            }

            /**
             * <code>.finc.proto.BackendError backendErrors = 3;</code>
             */
            public BackendError getBackendErrors(int index) {
                return instance.getBackendErrors(index);
            }

            /**
             * <code>.finc.proto.BackendError backendErrors = 3;</code>
             */
            public Builder setBackendErrors(
                    int index, BackendError value) {
                // Replaces an existing entry; the index must already be valid, and a null value
                // throws before the list is changed.
                copyOnWrite();
                instance.setBackendErrors(index, value);
                return this;
            }

            /**
             * <code>.finc.proto.BackendError backendErrors = 3;</code>
             */
            public Builder setBackendErrors(
                    int index, BackendError.Builder builderForValue) {
                copyOnWrite();
                instance.setBackendErrors(index, builderForValue);
                return this;
            }

            /**
             * <code>.finc.proto.BackendError backendErrors = 3;</code>
             */
            public Builder addBackendErrors(BackendError value) {
                // Appends after copyOnWrite, so a list shared with a built message is copied
                // rather than changed.
                copyOnWrite();
                instance.addBackendErrors(value);
                return this;
            }

            /**
             * <code>.finc.proto.BackendError backendErrors = 3;</code>
             */
            public Builder addBackendErrors(
                    int index, BackendError value) {
                copyOnWrite();
                instance.addBackendErrors(index, value);
                return this;
            }

            /**
             * <code>.finc.proto.BackendError backendErrors = 3;</code>
             */
            public Builder addBackendErrors(
                    BackendError.Builder builderForValue) {
                copyOnWrite();
                instance.addBackendErrors(builderForValue);
                return this;
            }

            /**
             * <code>.finc.proto.BackendError backendErrors = 3;</code>
             */
            public Builder addBackendErrors(
                    int index, BackendError.Builder builderForValue) {
                copyOnWrite();
                instance.addBackendErrors(index, builderForValue);
                return this;
            }

            /**
             * <code>.finc.proto.BackendError backendErrors = 3;</code>
             */
            public Builder addAllBackendErrors(
                    Iterable<? extends BackendError> values) {
                // Appends all given elements in iteration order to the builder's own copy.
                copyOnWrite();
                instance.addAllBackendErrors(values);
                return this;
            }

            /**
             * <code>.finc.proto.BackendError backendErrors = 3;</code>
             */
            public Builder clearBackendErrors() {
                // Swaps in the empty list on the builder's instance; built messages keep their own
                // lists.
                copyOnWrite();
                instance.clearBackendErrors();
                return this;
            }

            /**
             * <code>.finc.proto.BackendError backendErrors = 3;</code>
             */
            public Builder removeBackendErrors(int index) {
                // Removes one element after copying on write; an out-of-range index throws.
                copyOnWrite();
                instance.removeBackendErrors(index);
                return this;
            }
        }

        /**
         * Dispatch point for the runtime's operations on BannerResponse; it differs from
         * NullableBanner's only in the three fields it handles and in freezing the list.
         */
        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    // Fresh mutable instance whose list starts as the shared empty one.
                    return new BannerResponse();
                }
                case IS_INITIALIZED: {
                    // Non-null answer for every call; no field is checked.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Freezes the list so a built message cannot be changed through
                    // getBackendErrorsList; the other fields hold immutable messages already.
                    backendErrors_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    BannerResponse other = (BannerResponse) arg1;
                    // Sub-message fields are visited one by one; with the merge visitor two
                    // present values are combined.
                    data_ = visitor.visitMessage(data_, other.data_);
                    errorInfo_ = visitor.visitMessage(errorInfo_, other.errorInfo_);
                    // For a merge, other's elements are added after this one's, so merging a reply
                    // with two errors into one with one gives three.
                    backendErrors_= visitor.visitList(
                            backendErrors_, other.backendErrors_);
                    if (visitor ==
                            GeneratedMessageLite.MergeFromVisitor
                                    .INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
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
                                // Tag 10 is field 1, a length-delimited NullableBanner; a repeat
                                // is merged into the data already read rather than replacing it.
                                case 10: {
                                    NullableBanner.Builder subBuilder = null;
                                    if (data_ != null) {
                                        subBuilder = data_.toBuilder();
                                    }
                                    data_ = input.readMessage(NullableBanner.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(data_);
                                        data_ = subBuilder.buildPartial();
                                    }

                                    break;
                                }
                                // Tag 18 is field 2, an ErrorInfo; repeats are merged the same way
                                // as data.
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
                                // Tag 26 is field 3; each occurrence appends one BackendError, so
                                // three such records give a list of three in the order they were
                                // read.
                                case 26: {
                                    // The list may still be the shared frozen empty list, so it is
                                    // copied before the first add.
                                    if (!backendErrors_.isModifiable()) {
                                        backendErrors_ =
                                                GeneratedMessageLite.mutableCopy(backendErrors_);
                                    }
                                    backendErrors_.add(
                                            input.readMessage(BackendError.parser(), extensionRegistry));
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        } finally {
                        }
                    }
                }
                // Reached by fall-through once parsing stops; returns the default instance while
                // the parsed fields stay in this instance.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Lazy, thread-safe creation of the parser with the same double-checked
                    // locking as the other types.
                    if (PARSER == null) {
                        synchronized (BannerResponse.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }


        /**
         * Shared, frozen empty reply used as template and as getDefaultInstance's result.
         */
        private static final BannerResponse DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new BannerResponse();
            // Freezes the default instance, including its empty list, before it can be reached by
            // other code.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static BannerResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<BannerResponse> PARSER;

        /**
         * Goes through getParserForType, which ends in GET_PARSER.
         */
        public static final Parser<BannerResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

    }

    /**
     * Read-only view shared by Banner and its Builder, covering name, image and action.
     */
    public interface BannerOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>string name = 1;</code>
         */
        String getName();

        /**
         * <code>string name = 1;</code>
         */
        ByteString
        getNameBytes();

        /**
         * <code>.finc.proto.Image image = 2;</code>
         */
        boolean hasImage();

        /**
         * <code>.finc.proto.Image image = 2;</code>
         */
        Image getImage();

        /**
         * <code>.finc.proto.record.weight.Action action = 3;</code>
         */
        boolean hasAction();

        /**
         * <code>.finc.proto.record.weight.Action action = 3;</code>
         */
        Action getAction();
    }

    /**
     * Protobuf type {@code finc.proto.record.weight.Banner}
     */
    public static final class Banner extends
            GeneratedMessageLite<
                    Banner, Banner.Builder> implements
            BannerOrBuilder {
        /**
         * name_ starts non-null, so the isEmpty checks in writeTo, getSerializedSize and VISIT
         * never meet null.
         */
        private Banner() {
            name_ = "";
        }

        public static final int NAME_FIELD_NUMBER = 1;
        /**
         * Held as a Java String; the UTF-8 bytes are produced only when needed.
         */
        private String name_;

        /**
         * <code>string name = 1;</code>
         */
        public String getName() {
            return name_;
        }

        /**
         * <code>string name = 1;</code>
         */
        public ByteString
        getNameBytes() {
            // Encodes name_ to UTF-8 on every call, so each call returns a new ByteString.
            return ByteString.copyFromUtf8(name_);
        }

        /**
         * <code>string name = 1;</code>
         */
        private void setName(
                String value) {
            // Null is refused so name_ stays non-null, which the isEmpty checks elsewhere depend
            // on.
            if (value == null) {
                throw new NullPointerException();
            }

            name_ = value;
        }

        /**
         * <code>string name = 1;</code>
         */
        private void clearName() {

            // Copies the default instance's name, the value the constructor set, so cleared and
            // fresh banners agree and the field is again left out of the output.
            name_ = getDefaultInstance().getName();
        }

        /**
         * <code>string name = 1;</code>
         */
        private void setNameBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Invalid UTF-8 is rejected before decoding, so a name set from bytes always converts
            // back to the same bytes.
            checkByteStringIsUtf8(value);

            name_ = value.toStringUtf8();

        }

        public static final int IMAGE_FIELD_NUMBER = 2;
        /**
         * Null means no image; getImage then returns Image's default instance.
         */
        private Image image_;

        /**
         * <code>.finc.proto.Image image = 2;</code>
         */
        public boolean hasImage() {
            // Presence is the reference check only.
            return image_ != null;
        }

        /**
         * <code>.finc.proto.Image image = 2;</code>
         */
        public Image getImage() {
            // Never null; an absent image reads as Image's default instance.
            return image_ == null ? Image.getDefaultInstance() : image_;
        }

        /**
         * <code>.finc.proto.Image image = 2;</code>
         */
        private void setImage(Image value) {
            // Null is refused so image_ becomes null only through clearImage.
            if (value == null) {
                throw new NullPointerException();
            }
            image_ = value;

        }

        /**
         * <code>.finc.proto.Image image = 2;</code>
         */
        private void setImage(Image.Builder builderForValue) {
            // Builds the image builder now; later edits to it are not seen.
            image_ = builderForValue.build();

        }

        /**
         * <code>.finc.proto.Image image = 2;</code>
         */
        private void mergeImage(Image value) {
            // Replaces an absent or default image, otherwise merges the incoming one into the held
            // one field by field.
            if (image_ != null &&
                    image_ != Image.getDefaultInstance()) {
                image_ =
                        Image.newBuilder(image_).mergeFrom(value).buildPartial();
            } else {
                image_ = value;
            }

        }

        /**
         * <code>.finc.proto.Image image = 2;</code>
         */
        private void clearImage() {
            // Makes the image absent, dropping field 2.
            image_ = null;

        }

        public static final int ACTION_FIELD_NUMBER = 3;
        /**
         * Null means no action; the type inside an Action is a plain number read through getType
         * or getTypeValue.
         */
        private Action action_;

        /**
         * <code>.finc.proto.record.weight.Action action = 3;</code>
         */
        public boolean hasAction() {
            // True only when an Action object is held, even one whose type is UNKNOWN.
            return action_ != null;
        }

        /**
         * <code>.finc.proto.record.weight.Action action = 3;</code>
         */
        public Action getAction() {
            // Falls back to Action's default instance, whose type number is 0, so
            // getAction().getType() gives UNKNOWN for an absent action.
            return action_ == null ? Action.getDefaultInstance() : action_;
        }

        /**
         * <code>.finc.proto.record.weight.Action action = 3;</code>
         */
        private void setAction(Action value) {
            // Null is refused so action_ becomes null only through clearAction.
            if (value == null) {
                throw new NullPointerException();
            }
            action_ = value;

        }

        /**
         * <code>.finc.proto.record.weight.Action action = 3;</code>
         */
        private void setAction(Action.Builder builderForValue) {
            // Snapshot of the action builder at call time.
            action_ = builderForValue.build();

        }

        /**
         * <code>.finc.proto.record.weight.Action action = 3;</code>
         */
        private void mergeAction(Action value) {
            // Replaces an absent or default action, otherwise merges into it; a non-zero incoming
            // type overrides the held one.
            if (action_ != null &&
                    action_ != Action.getDefaultInstance()) {
                action_ =
                        Action.newBuilder(action_).mergeFrom(value).buildPartial();
            } else {
                action_ = value;
            }

        }

        /**
         * <code>.finc.proto.record.weight.Action action = 3;</code>
         */
        private void clearAction() {
            // Makes the action absent so field 3 is left out.
            action_ = null;

        }

        /**
         * Writes name, image and action in field order, skipping an empty name and absent
         * sub-messages.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            // An empty name is the default, so it is not written and reads back as empty.
            if (!name_.isEmpty()) {
                output.writeString(1, getName());
            }
            if (image_ != null) {
                output.writeMessage(2, getImage());
            }
            if (action_ != null) {
                output.writeMessage(3, getAction());
            }

        }

        /**
         * Matches writeTo's conditions. Example: name "ab" with no image or action gives 1 tag
         * byte plus 1 length byte plus 2 bytes = 4.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            // computeStringSize counts the UTF-8 length, so characters outside ASCII take more
            // than one byte each.
            if (!name_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(1, getName());
            }
            if (image_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(2, getImage());
            }
            if (action_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(3, getAction());
            }

            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Parses a Banner using the default instance as the template; nested image and action are
         * read in MERGE_FROM_STREAM.
         */
        public static Banner parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static Banner parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Banner parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static Banner parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Banner parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static Banner parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads a varint length first, then exactly that many bytes as one Banner.
         */
        public static Banner parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Banner parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Banner parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static Banner parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * The cast holds because NEW_BUILDER returns this Builder.
         */
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(Banner prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Protobuf type {@code finc.proto.record.weight.Banner}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        Banner, Builder> implements
                BannerOrBuilder {
            /**
             * Starts on the frozen default instance; the first change makes a private copy.
             */
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>string name = 1;</code>
             */
            public String getName() {
                return instance.getName();
            }

            /**
             * <code>string name = 1;</code>
             */
            public ByteString
            getNameBytes() {
                return instance.getNameBytes();
            }

            /**
             * <code>string name = 1;</code>
             */
            public Builder setName(
                    String value) {
                // Null throws from the message setter after copyOnWrite; the name is left as it
                // was.
                copyOnWrite();
                instance.setName(value);
                return this;
            }

            /**
             * <code>string name = 1;</code>
             */
            public Builder clearName() {
                copyOnWrite();
                instance.clearName();
                return this;
            }

            /**
             * <code>string name = 1;</code>
             */
            public Builder setNameBytes(
                    ByteString value) {
                // Invalid UTF-8 makes the message setter throw, leaving the name unchanged.
                copyOnWrite();
                instance.setNameBytes(value);
                return this;
            }

            /**
             * <code>.finc.proto.Image image = 2;</code>
             */
            public boolean hasImage() {
                return instance.hasImage();
            }

            /**
             * <code>.finc.proto.Image image = 2;</code>
             */
            public Image getImage() {
                return instance.getImage();
            }

            /**
             * <code>.finc.proto.Image image = 2;</code>
             */
            public Builder setImage(Image value) {
                // Copies on write, then stores the image; null throws.
                copyOnWrite();
                instance.setImage(value);
                return this;
            }

            /**
             * <code>.finc.proto.Image image = 2;</code>
             */
            public Builder setImage(
                    Image.Builder builderForValue) {
                copyOnWrite();
                instance.setImage(builderForValue);
                return this;
            }

            /**
             * <code>.finc.proto.Image image = 2;</code>
             */
            public Builder mergeImage(Image value) {
                // Merges with the message's mergeImage rule.
                copyOnWrite();
                instance.mergeImage(value);
                return this;
            }

            /**
             * <code>.finc.proto.Image image = 2;</code>
             */
            public Builder clearImage() {
                copyOnWrite();
                instance.clearImage();
                return this;
            }

            /**
             * <code>.finc.proto.record.weight.Action action = 3;</code>
             */
            public boolean hasAction() {
                return instance.hasAction();
            }

            /**
             * <code>.finc.proto.record.weight.Action action = 3;</code>
             */
            public Action getAction() {
                return instance.getAction();
            }

            /**
             * <code>.finc.proto.record.weight.Action action = 3;</code>
             */
            public Builder setAction(Action value) {
                // Copies on write, then stores the action; null throws.
                copyOnWrite();
                instance.setAction(value);
                return this;
            }

            /**
             * <code>.finc.proto.record.weight.Action action = 3;</code>
             */
            public Builder setAction(
                    Action.Builder builderForValue) {
                copyOnWrite();
                instance.setAction(builderForValue);
                return this;
            }

            /**
             * <code>.finc.proto.record.weight.Action action = 3;</code>
             */
            public Builder mergeAction(Action value) {
                // Merges with the message's mergeAction rule.
                copyOnWrite();
                instance.mergeAction(value);
                return this;
            }

            /**
             * <code>.finc.proto.record.weight.Action action = 3;</code>
             */
            public Builder clearAction() {
                copyOnWrite();
                instance.clearAction();
                return this;
            }
        }

        /**
         * Dispatch point for the runtime's operations on Banner.
         */
        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new Banner();
                }
                case IS_INITIALIZED: {
                    // Non-null answer for every call; no field is checked.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Nothing to freeze: a String and two immutable sub-messages.
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    Banner other = (Banner) arg1;
                    // The visitor gets, for each side, whether the name is non-empty; with the
                    // merge visitor a non-empty name on other replaces this one, and an empty one
                    // leaves it.
                    name_ = visitor.visitString(
                            !name_.isEmpty(), name_,
                            !other.name_.isEmpty(), other.name_);
                    // Sub-messages are combined through the visitor, so two present images are
                    // merged rather than one discarding the other.
                    image_ = visitor.visitMessage(image_, other.image_);
                    action_ = visitor.visitMessage(action_, other.action_);
                    GeneratedMessageLite.MergeFromVisitor
                            mergeVisitor = GeneratedMessageLite.MergeFromVisitor
                            .INSTANCE;
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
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
                                case 10: {
                                    // Tag 10 is field 1; the bytes must be valid UTF-8 or parsing
                                    // fails with InvalidProtocolBufferException, and a repeated
                                    // name overwrites the earlier one.
                                    String s = input.readStringRequireUtf8();

                                    name_ = s;
                                    break;
                                }
                                // Tag 18 is field 2, an Image; a repeat is merged into the image
                                // already read.
                                case 18: {
                                    Image.Builder subBuilder = null;
                                    if (image_ != null) {
                                        subBuilder = image_.toBuilder();
                                    }
                                    image_ = input.readMessage(Image.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(image_);
                                        image_ = subBuilder.buildPartial();
                                    }

                                    break;
                                }
                                // Tag 26 is field 3, an Action; a repeat is merged, so a later
                                // non-zero type replaces an earlier one.
                                case 26: {
                                    Action.Builder subBuilder = null;
                                    if (action_ != null) {
                                        subBuilder = action_.toBuilder();
                                    }
                                    action_ = input.readMessage(Action.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(action_);
                                        action_ = subBuilder.buildPartial();
                                    }

                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Unchecked wrapper with the partly read Banner attached, since this
                            // method cannot throw checked exceptions.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        } finally {
                        }
                    }
                }
                // Reached by fall-through after parsing; returns the default instance while the
                // parsed fields remain in this instance.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Same volatile double-checked locking as the other types, so only one parser
                    // is ever installed.
                    if (PARSER == null) {
                        synchronized (Banner.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }


        /**
         * Shared, frozen empty Banner with an empty name and no image or action.
         */
        private static final Banner DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new Banner();
            // Frozen before any other code can reach it.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static Banner getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<Banner> PARSER;

        /**
         * Returns the parser created in GET_PARSER.
         */
        public static final Parser<Banner> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

    }

    /**
     * Enum of the action kinds carried in Action.type; each constant keeps its wire number, and
     * UNRECOGNIZED stands for numbers this code does not know.
     */
    public enum ActionType
            implements Internal.EnumLite {
        UNKNOWN(0),
        /**
         * <code>YOLANDA_APPLY = 1;</code>
         */
        YOLANDA_APPLY(1),
        /**
         * <code>YOLANDA_HELP = 2;</code>
         */
        YOLANDA_HELP(2),
        CHECK_ALL_LIFELOG_FUNCTIONS(3),
        /**
         * Never returned by forNumber; Action.getType maps unknown numbers to this constant, and
         * its number is -1.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * Plain int copies of the wire numbers, usable in switch labels and constant expressions.
         */
        public static final int UNKNOWN_VALUE = 0;
        /**
         * <code>YOLANDA_APPLY = 1;</code>
         */
        public static final int YOLANDA_APPLY_VALUE = 1;
        /**
         * <code>YOLANDA_HELP = 2;</code>
         */
        public static final int YOLANDA_HELP_VALUE = 2;
        public static final int CHECK_ALL_LIFELOG_FUNCTIONS_VALUE = 3;


        /**
         * Returns the number given to the constructor with no special case, so UNRECOGNIZED yields
         * -1.
         */
        public final int getNumber() {
            return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static ActionType valueOf(int value) {
            // Same result as forNumber, including null for unknown numbers.
            return forNumber(value);
        }

        /**
         * Maps a wire number to its constant. Example: 2 gives YOLANDA_HELP, 3 gives
         * CHECK_ALL_LIFELOG_FUNCTIONS, and 7 or -1 give null, so callers must handle a null
         * result.
         */
        public static ActionType forNumber(int value) {
            switch (value) {
                case 0:
                    return UNKNOWN;
                case 1:
                    return YOLANDA_APPLY;
                case 2:
                    return YOLANDA_HELP;
                case 3:
                    return CHECK_ALL_LIFELOG_FUNCTIONS;
                default:
                    return null;
            }
        }

        /**
         * Exposes the number-to-constant lookup as the runtime's map type, for code that resolves
         * enum numbers generically.
         */
        public static Internal.EnumLiteMap<ActionType>
        internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * Lookup object built once; it delegates to forNumber, so it too returns null for unknown
         * numbers.
         */
        private static final Internal.EnumLiteMap<
                ActionType> internalValueMap =
                new Internal.EnumLiteMap<ActionType>() {
                    public ActionType findValueByNumber(int number) {
                        return ActionType.forNumber(number);
                    }
                };

        /**
         * Wire number of this constant, fixed at construction.
         */
        private final int value;

        private ActionType(int value) {
            this.value = value;
        }
    }

    /**
     * Read-only view of Action's type, both as the raw number and as an ActionType.
     */
    public interface ActionOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>.finc.proto.record.weight.ActionType type = 1;</code>
         */
        int getTypeValue();

        /**
         * <code>.finc.proto.record.weight.ActionType type = 1;</code>
         */
        ActionType getType();
    }

    /**
     * Protobuf type {@code finc.proto.record.weight.Action}
     */
    public static final class Action extends
            GeneratedMessageLite<
                    Action, Action.Builder> implements
            ActionOrBuilder {
        /**
         * Type number starts at 0, which is UNKNOWN's number and the value writeTo leaves out.
         */
        private Action() {
            type_ = 0;
        }

        public static final int TYPE_FIELD_NUMBER = 1;
        /**
         * Stores the raw number rather than the enum, so values this code does not know survive a
         * read and a later write.
         */
        private int type_;

        /**
         * <code>.finc.proto.record.weight.ActionType type = 1;</code>
         */
        public int getTypeValue() {
            // Raw number, unknown values included; prefer this when the exact number matters.
            return type_;
        }

        /**
         * <code>.finc.proto.record.weight.ActionType type = 1;</code>
         */
        public ActionType getType() {
            // Converts through forNumber and never returns null. Example: type_ 1 gives
            // YOLANDA_APPLY, while type_ 9 gives UNRECOGNIZED and getTypeValue still returns 9.
            ActionType result = ActionType.forNumber(type_);
            return result == null ? ActionType.UNRECOGNIZED : result;
        }

        /**
         * <code>.finc.proto.record.weight.ActionType type = 1;</code>
         */
        private void setTypeValue(int value) {
            // Stores any int as is, with no check against the known constants.
            type_ = value;
        }

        /**
         * <code>.finc.proto.record.weight.ActionType type = 1;</code>
         */
        private void setType(ActionType value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // Null is refused; the stored value is the constant's number, so YOLANDA_HELP stores
            // 2.
            type_ = value.getNumber();
        }

        /**
         * <code>.finc.proto.record.weight.ActionType type = 1;</code>
         */
        private void clearType() {

            // Zero matches UNKNOWN, so a cleared type is not written.
            type_ = 0;
        }

        /**
         * Writes field 1 only when the type is not UNKNOWN's number.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            // Compares against UNKNOWN's number, 0, so UNKNOWN and "never set" both produce no
            // bytes.
            if (type_ != ActionType.UNKNOWN
                    .getNumber()) {
                output.writeEnum(1, type_);
            }

        }

        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (type_ != ActionType.UNKNOWN
                    .getNumber()) {
                // A known type such as 3 costs 1 tag byte plus 1 varint byte = 2 bytes; negative
                // numbers take 10 varint bytes.
                size += CodedOutputStream
                        .computeEnumSize(1, type_);
            }

            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Parses an Action using the default instance as the runtime's template.
         */
        public static Action parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static Action parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Action parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static Action parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Action parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static Action parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads a varint length first, then that many bytes as one Action.
         */
        public static Action parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Action parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Action parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static Action parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * The cast holds because NEW_BUILDER returns this Builder.
         */
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(Action prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Protobuf type {@code finc.proto.record.weight.Action}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        Action, Builder> implements
                ActionOrBuilder {
            /**
             * Starts on the frozen default instance; the first change makes a private copy.
             */
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>.finc.proto.record.weight.ActionType type = 1;</code>
             */
            public int getTypeValue() {
                // Raw number from the builder's current instance, unknown values included.
                return instance.getTypeValue();
            }

            /**
             * <code>.finc.proto.record.weight.ActionType type = 1;</code>
             */
            public Builder setTypeValue(int value) {
                // Copies on write, then stores the raw number without checking it against
                // ActionType.
                copyOnWrite();
                instance.setTypeValue(value);
                return this;
            }

            /**
             * <code>.finc.proto.record.weight.ActionType type = 1;</code>
             */
            public ActionType getType() {
                // Same mapping as the message: unknown numbers read as UNRECOGNIZED.
                return instance.getType();
            }

            /**
             * <code>.finc.proto.record.weight.ActionType type = 1;</code>
             */
            public Builder setType(ActionType value) {
                // Copies on write, then stores value's number; null throws.
                copyOnWrite();
                instance.setType(value);
                return this;
            }

            /**
             * <code>.finc.proto.record.weight.ActionType type = 1;</code>
             */
            public Builder clearType() {
                // Resets the type to 0 so it is no longer written.
                copyOnWrite();
                instance.clearType();
                return this;
            }
        }

        /**
         * Dispatch point for the runtime's operations on Action.
         */
        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new Action();
                }
                case IS_INITIALIZED: {
                    // Non-null answer for every call; no field is checked.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Nothing to freeze: a single int.
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    Action other = (Action) arg1;
                    // The visitor sees whether each side's number is non-zero; with the merge
                    // visitor a non-zero number on other replaces this one, and 0 leaves it
                    // unchanged.
                    type_ = visitor.visitInt(type_ != 0, type_,
                            other.type_ != 0, other.type_);
                    GeneratedMessageLite.MergeFromVisitor
                            mergeVisitor = GeneratedMessageLite.MergeFromVisitor
                            .INSTANCE;
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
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
                                case 8: {
                                    // Tag 8 is field 1 as a varint; the number is stored as read,
                                    // even one forNumber does not know. Example: reading 7 keeps
                                    // type_ at 7, getType gives UNRECOGNIZED, and writeTo writes 7
                                    // back.
                                    int rawValue = input.readEnum();

                                    type_ = rawValue;
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Unchecked wrapper with the partly read Action attached.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        } finally {
                        }
                    }
                }
                // Reached by fall-through after parsing; returns the default instance while the
                // parsed type stays in this instance.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Volatile double-checked locking so only one parser is created for Action.
                    if (PARSER == null) {
                        synchronized (Action.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }


        /**
         * Shared, frozen Action whose type number is 0.
         */
        private static final Action DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new Action();
            // Frozen before any other code can obtain it.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static Action getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<Action> PARSER;

        /**
         * Returns the parser created in GET_PARSER.
         */
        public static final Parser<Action> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

    }


    /**
     * Empty body: the registry passed in is left unchanged, since no extensions are declared in
     * this class.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }
}
