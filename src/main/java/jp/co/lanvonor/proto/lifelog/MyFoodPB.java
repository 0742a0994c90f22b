/*
 * Holds one record with two 64-bit numbers (id and fincUserId), an optional nested FoodPB and two
 * text fields, createdAt and updatedAt, and converts it to and from the protobuf binary format on
 * the lite runtime. Outside code cannot change an object directly: each private setter is reached
 * only through the nested Builder, which calls copyOnWrite before each change and forwards to the
 * instance it wraps. The library drives serialization through writeTo and getSerializedSize, which
 * skip fields still at their default, and drives parsing, merging and builder creation through
 * dynamicMethod. A single immutable DEFAULT_INSTANCE serves as the empty value, the template for
 * builders and the source of the parser.
 */
package jp.co.lanvonor.proto.lifelog;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;

public final class MyFoodPB extends
        GeneratedMessageLite<MyFoodPB, MyFoodPB.Builder> implements
        MyFoodPBOrBuilder {
    /**
     * Strings start as empty rather than null so the isEmpty checks in writeTo, getSerializedSize
     * and the VISIT merge never meet null; the numbers start at 0 and food_ at null, meaning
     * unset.
     */
    private MyFoodPB() {
        createdAt_ = "";
        updatedAt_ = "";
    }
    public static final int ID_FIELD_NUMBER = 1;
    private long id_;
    public long getId() {
        return id_;
    }
    private void setId(long value) {

        id_ = value;
    }
    private void clearId() {

        id_ = 0L;
    }

    public static final int FINCUSERID_FIELD_NUMBER = 2;
    private long fincUserId_;
    public long getFincUserId() {
        return fincUserId_;
    }
    private void setFincUserId(long value) {

        fincUserId_ = value;
    }
    private void clearFincUserId() {

        fincUserId_ = 0L;
    }

    public static final int FOOD_FIELD_NUMBER = 3;
    private FoodPB food_;
    /**
     * Tells an unset food_ apart from one set to an empty FoodPB, which getFood cannot do because
     * it returns the default instance for null.
     */
    public boolean hasFood() {
        return food_ != null;
    }
    public FoodPB getFood() {
        return food_ == null ? FoodPB.getDefaultInstance() : food_;
    }
    /**
     * value.getClass() throws NullPointerException on null before anything is stored, so food_
     * becomes null only through the constructor or clearFood.
     */
    private void setFood(FoodPB value) {
        value.getClass();

        food_ = value;
    }
    private void setFood(
            FoodPB.Builder builderForValue) {

        food_ = builderForValue.build();
    }
    /**
     * With no food_ yet, or food_ being the shared default instance, value is stored as it is;
     * otherwise the two are merged through a builder so fields set in value overwrite those in
     * food_ and the rest keep their old values, with buildPartial skipping the initialization
     * check.
     */
    private void mergeFood(FoodPB value) {
        if (food_ != null &&
                food_ != FoodPB.getDefaultInstance()) {
            food_ =
                    FoodPB.newBuilder(food_).mergeFrom(value).buildPartial();
        } else {
            food_ = value;
        }
    }
    private void clearFood() {  food_ = null;
    }

    public static final int CREATEDAT_FIELD_NUMBER = 4;
    private String createdAt_;
    public String getCreatedAt() {
        return createdAt_;
    }
    /**
     * Encodes createdAt_ to UTF-8 on every call; nothing is cached.
     */
    public ByteString
    getCreatedAtBytes() {
        return ByteString.copyFromUtf8(createdAt_);
    }
    private void setCreatedAt(
            String value) {
        value.getClass();

        createdAt_ = value;
    }
    private void clearCreatedAt() {

        // Resets to the default instance's value, which the constructor made empty, so writeTo
        // leaves the field out again.
        createdAt_ = getDefaultInstance().getCreatedAt();
    }
    private void setCreatedAtBytes(
            ByteString value) {
        value.getClass();
        // Rejects bytes that are not valid UTF-8 before decoding, so the stored string encodes
        // back to the same bytes through getCreatedAtBytes.
        checkByteStringIsUtf8(value);
        createdAt_ = value.toStringUtf8();

    }

    public static final int UPDATEDAT_FIELD_NUMBER = 5;
    private String updatedAt_;
    public String getUpdatedAt() {
        return updatedAt_;
    }
    public ByteString
    getUpdatedAtBytes() {
        return ByteString.copyFromUtf8(updatedAt_);
    }
    private void setUpdatedAt(
            String value) {
        value.getClass();

        updatedAt_ = value;
    }
    private void clearUpdatedAt() {

        updatedAt_ = getDefaultInstance().getUpdatedAt();
    }
    private void setUpdatedAtBytes(
            ByteString value) {
        value.getClass();
        // Same UTF-8 check as setCreatedAtBytes.
        checkByteStringIsUtf8(value);
        updatedAt_ = value.toStringUtf8();

    }

    /**
     * Writes only fields that differ from their default, in field-number order; a record with both
     * ids 0, no food and empty strings writes zero bytes. Each condition here must match the one
     * in getSerializedSize, or the computed length will differ from what is written.
     */
    public void writeTo(CodedOutputStream output)
            throws IOException {
        long value = id_;
        if (value != 0L) {
            output.writeInt64(1, value);
        }
        value = fincUserId_;
        if (value != 0L) {
            output.writeInt64(2, value);
        }
        if (food_ != null) {
            // food_ is non-null here, so getFood() returns food_ itself rather than the default
            // instance.
            output.writeMessage(3, getFood());
        }
        if (!createdAt_.isEmpty()) {
            output.writeString(4, getCreatedAt());
        }
        if (!updatedAt_.isEmpty()) {
            output.writeString(5, getUpdatedAt());
        }
    }

    /**
     * The total is cached in memoizedSerializedSize, where -1 means not yet computed.
     */
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        // Example: id 5 and createdAt "abc" give computeInt64Size(1, 5) = 1 tag byte + 1 varint
        // byte = 2, plus computeStringSize(4, "abc") = 1 tag + 1 length + 3 = 5, so 7 in all; a
        // negative id costs 11 bytes, because a negative int64 takes a 10-byte varint.
        size = 0;
        long value = id_;
        if (value != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(1, value);
        }
        value = fincUserId_;
        if (value != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(2, value);
        }
        if (food_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(3, getFood());
        }
        if (!createdAt_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(4, getCreatedAt());
        }
        if (!updatedAt_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(5, getUpdatedAt());
        }
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Each parseFrom overload hands its input to the library with DEFAULT_INSTANCE as template,
     * and the library fills a new instance through dynamicMethod.
     */
    public static MyFoodPB parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static MyFoodPB parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MyFoodPB parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static MyFoodPB parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MyFoodPB parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static MyFoodPB parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first and parses only that many bytes, so several messages can
     * follow one another in one stream.
     */
    public static MyFoodPB parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static MyFoodPB parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static MyFoodPB parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static MyFoodPB parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Starts from an empty builder and merges prototype in, so each field that prototype holds at
     * a non-default value is copied.
     */
    public static Builder newBuilder(MyFoodPB prototype) {
        return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Each setter and clear calls copyOnWrite first, so an instance already handed out by build()
     * is copied rather than changed, and then delegates to the private method of the same name;
     * getters read straight from the instance.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    MyFoodPB, Builder> implements
            MyFoodPBOrBuilder {
        /**
         * Starts from the shared immutable default; the first copyOnWrite gives the builder its
         * own copy to change.
         */
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        public long getId() {
            return instance.getId();
        }
        public Builder setId(long value) {
            copyOnWrite();
            instance.setId(value);
            return this;
        }
        public Builder clearId() {
            copyOnWrite();
            instance.clearId();
            return this;
        }

        public long getFincUserId() {
            return instance.getFincUserId();
        }
        public Builder setFincUserId(long value) {
            copyOnWrite();
            instance.setFincUserId(value);
            return this;
        }
        public Builder clearFincUserId() {
            copyOnWrite();
            instance.clearFincUserId();
            return this;
        }

        public boolean hasFood() {
            return instance.hasFood();
        }
        public FoodPB getFood() {
            return instance.getFood();
        }
        public Builder setFood(FoodPB value) {
            copyOnWrite();
            instance.setFood(value);
            return this;
        }
        public Builder setFood(
                FoodPB.Builder builderForValue) {
            copyOnWrite();
            instance.setFood(builderForValue);
            return this;
        }
        public Builder mergeFood(FoodPB value) {
            copyOnWrite();
            instance.mergeFood(value);
            return this;
        }
        public Builder clearFood() {
            copyOnWrite();
            instance.clearFood();
            return this;
        }

        public String getCreatedAt() {
            return instance.getCreatedAt();
        }
        public ByteString
        getCreatedAtBytes() {
            return instance.getCreatedAtBytes();
        }
        public Builder setCreatedAt(
                String value) {
            copyOnWrite();
            instance.setCreatedAt(value);
            return this;
        }
        public Builder clearCreatedAt() {
            copyOnWrite();
            instance.clearCreatedAt();
            return this;
        }
        public Builder setCreatedAtBytes(
                ByteString value) {
            copyOnWrite();
            instance.setCreatedAtBytes(value);
            return this;
        }

        public String getUpdatedAt() {
            return instance.getUpdatedAt();
        }
        public ByteString
        getUpdatedAtBytes() {
            return instance.getUpdatedAtBytes();
        }
        public Builder setUpdatedAt(
                String value) {
            copyOnWrite();
            instance.setUpdatedAt(value);
            return this;
        }
        public Builder clearUpdatedAt() {
            copyOnWrite();
            instance.clearUpdatedAt();
            return this;
        }
        public Builder setUpdatedAtBytes(
                ByteString value) {
            copyOnWrite();
            instance.setUpdatedAtBytes(value);
            return this;
        }

    }
    /**
     * Single entry point the lite runtime uses for per-type operations; each MethodToInvoke value
     * selects one case, and a value with no case ends in UnsupportedOperationException.
     */
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new MyFoodPB();
            }
            // Returns a non-null object whatever the fields hold, so no field is checked for
            // presence.
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            // Nothing to freeze: every field is a scalar, a string or a message reference.
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            // Merges other into this field by field: each visit call gets a present flag and a
            // value for both sides, with present meaning non-zero or non-empty, and the visitor
            // picks the result; when merging, a non-default value in other wins, e.g. id_ 0 and
            // other.id_ 7 gives 7, while other.id_ 0 keeps the current id_.
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                MyFoodPB other = (MyFoodPB) arg1;
                id_ = visitor.visitLong(id_ != 0L, id_,
                        other.id_ != 0L, other.id_);
                fincUserId_ = visitor.visitLong(fincUserId_ != 0L, fincUserId_,
                        other.fincUserId_ != 0L, other.fincUserId_);
                food_ = (FoodPB) visitor.visitMessage(food_, other.food_);
                createdAt_ = visitor.visitString(!createdAt_.isEmpty(), createdAt_, !other.createdAt_.isEmpty(), other.createdAt_);
                updatedAt_ = visitor.visitString(!updatedAt_.isEmpty(), updatedAt_, !other.updatedAt_.isEmpty(), other.updatedAt_);
                if (visitor == MergeFromVisitor
                        .INSTANCE) {
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry =
                        (ExtensionRegistryLite) arg1;
                boolean done = false;
                // Reads tags until the end of input, which readTag reports as 0, or until
                // skipField returns false for an end-group tag.
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Unknown fields are skipped without being stored in this class.
                            default: {
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // Tag = field number << 3 | wire type: 8 and 16 are fields 1 and 2 as
                            // varints, and 26, 34 and 42 are fields 3, 4 and 5 as length-delimited
                            // data. When a scalar field appears twice, its last value is kept.
                            case 8: {

                                id_ = input.readInt64();
                                break;
                            }
                            case 16: {

                                fincUserId_ = input.readInt64();
                                break;
                            }
                            case 26: {
                                // Merge into an already present food message instead of replacing it
                                FoodPB.Builder subBuilder = null;
                                if (food_ != null) {
                                    subBuilder = food_.toBuilder();
                                }
                                // readMessage yields a fresh FoodPB; when one already existed, the
                                // earlier copy in subBuilder takes the new fields on top, so
                                // fields set in the later occurrence win and the others keep their
                                // earlier values.
                                food_ = input.readMessage(FoodPB.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(food_);
                                    food_ = subBuilder.buildPartial();
                                }

                                break;
                            }
                            case 34: {
                                // readStringRequireUtf8 throws InvalidProtocolBufferException on
                                // malformed UTF-8, which the catch below wraps.
                                String s = input.readStringRequireUtf8();

                                createdAt_ = s;
                                break;
                            }
                            case 42: {
                                String s = input.readStringRequireUtf8();

                                updatedAt_ = s;
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // dynamicMethod declares no checked exceptions, so a parse failure leaves
                        // it wrapped in RuntimeException and carries this partly filled message
                        // through setUnfinishedMessage; a plain IOException is first turned into
                        // InvalidProtocolBufferException.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
            }
            // MERGE_FROM_STREAM has no return and falls through to here, so a finished parse also
            // returns DEFAULT_INSTANCE while the parsed data stays in this object.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking on the class builds the parser once; because PARSER is
                // volatile, other threads see the finished object.
                if (PARSER == null) {    synchronized (MyFoodPB.class) {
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


    private static final MyFoodPB DEFAULT_INSTANCE;
    static {
        // Made immutable when the class loads; it is the template for newBuilder, the parseFrom
        // overloads and the parser, and it supplies the values that clearCreatedAt and
        // clearUpdatedAt copy.
        DEFAULT_INSTANCE = new MyFoodPB();
        DEFAULT_INSTANCE.makeImmutable();
    }
    public static MyFoodPB getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<MyFoodPB> PARSER;
    /**
     * Goes through getParserForType, which reaches the GET_PARSER case above.
     */
    public static com.google.protobuf.Parser<MyFoodPB> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
