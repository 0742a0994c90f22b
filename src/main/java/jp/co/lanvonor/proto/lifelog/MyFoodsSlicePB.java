/*
 * Holds one protocol-buffer lite message: a repeated list of MyFoodPB entries (field 1) and two
 * int32 counts, totalCount (field 2) and maxCount (field 3). Built messages only offer getters.
 * The nested Builder first calls copyOnWrite and then calls the private setters on its own
 * instance. writeTo and getSerializedSize emit the list first and then only the non-zero counts.
 * Every parse path reaches the MERGE_FROM_STREAM branch of dynamicMethod, which reads tags until
 * the input ends. One shared DEFAULT_INSTANCE, frozen in the static block, is the starting point
 * for every parser and builder.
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

public final class MyFoodsSlicePB extends
        GeneratedMessageLite<MyFoodsSlicePB, MyFoodsSlicePB.Builder> implements
        MyFoodsSlicePBOrBuilder {
    /**
     * Shared empty prototype. It is made immutable in the static block so that no caller can
     * change the list that every parse and newBuilder call starts from.
     */
    private static final MyFoodsSlicePB DEFAULT_INSTANCE = new MyFoodsSlicePB();
    /**
     * Created lazily under double-checked locking in GET_PARSER. It is volatile so that another
     * thread never sees a partly built parser.
     */
    private static volatile Parser<MyFoodsSlicePB> PARSER;
    /**
     * Only read and written in the VISIT branch, where a merge ORs the other message's bits into
     * it.
     */
    private int bitField0_;
    public static final int MAXCOUNT_FIELD_NUMBER = 3;
    private int maxCount_;

    public int getMaxCount() {
        return this.maxCount_;
    }

    public static final int MYFOODS_FIELD_NUMBER = 1;
    /**
     * Starts as the library's shared, unmodifiable empty list, so every mutator must go through a
     * copy first.
     */
    private Internal.ProtobufList<MyFoodPB> myFoods_ = GeneratedMessageLite.emptyProtobufList();

    /**
     * Returns the internal list itself, not a copy. The Builder wraps it as unmodifiable before
     * handing it out.
     */
    public List<MyFoodPB> getMyFoodsList() {
        return this.myFoods_;
    }

    public List<? extends MyFoodPBOrBuilder> getMyFoodsOrBuilderList() {
        return this.myFoods_;
    }

    public int getMyFoodsCount() {
        return this.myFoods_.size();
    }

    public MyFoodPB getMyFoods(int index) {
        return (MyFoodPB) this.myFoods_.get(index);
    }

    public MyFoodPBOrBuilder getMyFoodsOrBuilder(int index) {
        return (MyFoodPBOrBuilder) this.myFoods_.get(index);
    }

    /**
     * Lists that are empty by default or frozen by MAKE_IMMUTABLE cannot be modified, so the first
     * mutation swaps in a mutable copy. Without this step, set, add and remove would fail on a
     * frozen list.
     */
    private void ensureMyFoodsIsMutable() {
        if (!this.myFoods_.isModifiable()) {
            this.myFoods_ = GeneratedMessageLite.mutableCopy(this.myFoods_);
        }
    }

    /**
     * The null check keeps null out of the list, where writeTo and getSerializedSize would
     * otherwise reach it.
     */
    private void setMyFoods(int index, MyFoodPB value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureMyFoodsIsMutable();
        this.myFoods_.set(index, value);
    }

    /**
     * There is no explicit null check here. A null builder throws NullPointerException when
     * build() is called on it.
     */
    private void setMyFoods(int index, MyFoodPB.Builder builderForValue) {
        ensureMyFoodsIsMutable();
        this.myFoods_.set(index, (MyFoodPB) builderForValue.build());
    }

    private void addMyFoods(MyFoodPB value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureMyFoodsIsMutable();
        this.myFoods_.add(value);
    }

    private void addMyFoods(int index, MyFoodPB value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureMyFoodsIsMutable();
        this.myFoods_.add(index, value);
    }

    private void addMyFoods(MyFoodPB.Builder builderForValue) {
        ensureMyFoodsIsMutable();
        this.myFoods_.add((MyFoodPB) builderForValue.build());
    }

    private void addMyFoods(int index, MyFoodPB.Builder builderForValue) {
        ensureMyFoodsIsMutable();
        this.myFoods_.add(index, (MyFoodPB) builderForValue.build());
    }

    /**
     * Appends the elements in iteration order after the existing entries.
     */
    private void addAllMyFoods(Iterable<? extends MyFoodPB> values) {
        ensureMyFoodsIsMutable();
        AbstractMessageLite.addAll(values, this.myFoods_);
    }

    /**
     * Swaps in the shared empty list rather than clearing in place, so the next mutation makes a
     * fresh copy again.
     */
    private void clearMyFoods() {
        this.myFoods_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void removeMyFoods(int index) {
        ensureMyFoodsIsMutable();
        this.myFoods_.remove(index);
    }

    public static final int TOTALCOUNT_FIELD_NUMBER = 2;
    private int totalCount_;

    public int getTotalCount() {
        return this.totalCount_;
    }

    private MyFoodsSlicePB() {
    }

    private void setMaxCount(int value) {
        this.maxCount_ = value;
    }

    private void setTotalCount(int value) {
        this.totalCount_ = value;
    }

    private void clearMaxCount() {
        this.maxCount_ = 0;
    }

    private void clearTotalCount() {
        this.totalCount_ = 0;
    }

    /**
     * Writes fields in number order. Each list entry becomes a length-delimited field 1. A count
     * equal to 0 is left out, and because parsing starts from 0, it still reads back as 0.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        for (int i = 0; i < this.myFoods_.size(); i++) {
            output.writeMessage(1, (MessageLite) this.myFoods_.get(i));
        }
        if (this.totalCount_ != 0) {
            output.writeInt32(2, this.totalCount_);
        }
        if (this.maxCount_ != 0) {
            output.writeInt32(3, this.maxCount_);
        }
    }

    /**
     * A cached value of -1 means the size has not been computed yet. This must skip exactly the
     * same zero counts that writeTo skips. Example: no foods, totalCount_ = 5 and maxCount_ = 0
     * give one tag byte plus one value byte, so 2 bytes in total.
     */
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int dataSize = 0;
        for (int i = 0; i < this.myFoods_.size(); i++) {
            dataSize += CodedOutputStream.computeMessageSize(1,
                    (MessageLite) this.myFoods_.get(i));
        }
        if (this.totalCount_ != 0) {
            dataSize += CodedOutputStream.computeInt32Size(2, this.totalCount_);
        }
        if (this.maxCount_ != 0) {
            dataSize += CodedOutputStream.computeInt32Size(3, this.maxCount_);
        }
        // The cache is never reset by the private setters, so an instance should not be changed
        // after its size is first read.
        this.memoizedSerializedSize = dataSize;
        return dataSize;
    }

    /**
     * Every parseFrom overload hands DEFAULT_INSTANCE to GeneratedMessageLite, which reaches
     * MERGE_FROM_STREAM on a new mutable instance.
     */
    public static MyFoodsSlicePB parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return (MyFoodsSlicePB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MyFoodsSlicePB parseFrom(ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return (MyFoodsSlicePB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MyFoodsSlicePB parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return (MyFoodsSlicePB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MyFoodsSlicePB parseFrom(byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return (MyFoodsSlicePB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MyFoodsSlicePB parseFrom(InputStream input)
            throws IOException {
        return (MyFoodsSlicePB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static MyFoodsSlicePB parseFrom(InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return (MyFoodsSlicePB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix before the message, so several messages can be read one after
     * another from one stream.
     */
    public static MyFoodsSlicePB parseDelimitedFrom(InputStream input)
            throws IOException {
        return (MyFoodsSlicePB) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static MyFoodsSlicePB parseDelimitedFrom(InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return (MyFoodsSlicePB) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MyFoodsSlicePB parseFrom(CodedInputStream input)
            throws IOException {
        return (MyFoodsSlicePB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static MyFoodsSlicePB parseFrom(CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return (MyFoodsSlicePB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        // Calling toBuilder on the default instance gives a builder with an empty list and both
        // counts at 0.
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(MyFoodsSlicePB prototype) {
        // The prototype's fields are merged through the VISIT branch, so its list entries are
        // appended and its non-zero counts are copied.
        return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    // Dispatches the lite runtime's generic operations (instantiation, merging, parsing).
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Set once the stream loop in MERGE_FROM_STREAM must stop.
        boolean z = false;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new MyFoodsSlicePB();
            case IS_INITIALIZED:
                // Returns a non-null value whatever the content, because no field is checked here.
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // Freezing the list makes any later list mutation go through
                // ensureMyFoodsIsMutable's copy.
                this.myFoods_.makeImmutable();
                return null;
            case NEW_BUILDER:
                return new Builder();
            // Merges other into this. Lists are concatenated. For each count, the flag passed is
            // whether the value is non-zero, so under a merge a non-zero value from other wins.
            // Example: this.totalCount_ = 7 with other 0 stays 7; with other 3 it becomes 3.
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                MyFoodsSlicePB other = (MyFoodsSlicePB) arg1;
                this.myFoods_ = visitor.visitList(this.myFoods_, other.myFoods_);
                boolean z2 = this.totalCount_ != 0;
                int i = this.totalCount_;
                this.totalCount_ = visitor.visitInt(z2, i, other.totalCount_ != 0, other.totalCount_);
                z2 = this.maxCount_ != 0;
                int i2 = this.maxCount_;
                this.maxCount_ = visitor.visitInt(z2, i2, other.maxCount_ != 0, other.maxCount_);
                if (visitor == MergeFromVisitor.INSTANCE) {
                    this.bitField0_ |= other.bitField0_;
                }
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                // Stops on tag 0, which means end of input, or when skipField reports an end-group
                // tag.
                while (!z) {
                    try {
                        int tag = input.readTag();
                        if (tag == 0) {
                            z = true;
                        } else if (tag == 10) {
                            // The same copy-on-write step as ensureMyFoodsIsMutable, inlined here.
                            if (!this.myFoods_.isModifiable()) {
                                this.myFoods_ = GeneratedMessageLite.mutableCopy(this.myFoods_);
                            }
                            this.myFoods_.add((MyFoodPB) input.readMessage(MyFoodPB.parser(), extensionRegistry));
                        } else if (tag == 16) {
                            // If a count appears more than once in the stream, the last value read
                            // is kept.
                            this.totalCount_ = input.readInt32();
                        } else if (tag == 24) {
                            this.maxCount_ = input.readInt32();
                        } else if (!input.skipField(tag)) {
                            z = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // dynamicMethod cannot throw checked exceptions, so the error is wrapped.
                        // The partly filled message is attached to it.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        // Other I/O errors are turned into InvalidProtocolBufferException so that
                        // every parse failure carries the same type.
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                // The parsed data is in this. The return value only signals completion.
                return DEFAULT_INSTANCE;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (MyFoodsSlicePB.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // Runs after DEFAULT_INSTANCE is assigned and freezes its list before any parse or builder
        // can use it.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static MyFoodsSlicePB getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<MyFoodsSlicePB> parser() {
        // Goes through getParserForType, which reaches the GET_PARSER branch.
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Each mutator calls copyOnWrite before touching the instance, so a message already returned
     * by build() is not changed by later builder calls.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<MyFoodsSlicePB, Builder> implements
            MyFoodsSlicePBOrBuilder {
        private Builder() {
            // Starts from the shared default instance. Per the library's copy-on-write contract,
            // the first mutator swaps in a private mutable copy before any change, so the default
            // is never modified.
            super(DEFAULT_INSTANCE);
        }

        public List<MyFoodPB> getMyFoodsList() {
            // An unmodifiable view, so callers cannot change the list without going through
            // copyOnWrite.
            return Collections.unmodifiableList(((MyFoodsSlicePB) this.instance).getMyFoodsList());
        }

        public int getMyFoodsCount() {
            return ((MyFoodsSlicePB) this.instance).getMyFoodsCount();
        }

        public MyFoodPB getMyFoods(int index) {
            return ((MyFoodsSlicePB) this.instance).getMyFoods(index);
        }

        public Builder setMyFoods(int index, MyFoodPB value) {
            copyOnWrite();
            ((MyFoodsSlicePB) this.instance).setMyFoods(index, value);
            return this;
        }

        public Builder setMyFoods(int index, MyFoodPB.Builder builderForValue) {
            copyOnWrite();
            ((MyFoodsSlicePB) this.instance).setMyFoods(index, builderForValue);
            return this;
        }

        public Builder addMyFoods(MyFoodPB value) {
            copyOnWrite();
            ((MyFoodsSlicePB) this.instance).addMyFoods(value);
            return this;
        }

        public Builder addMyFoods(int index, MyFoodPB value) {
            copyOnWrite();
            ((MyFoodsSlicePB) this.instance).addMyFoods(index, value);
            return this;
        }

        public Builder addMyFoods(MyFoodPB.Builder builderForValue) {
            copyOnWrite();
            ((MyFoodsSlicePB) this.instance).addMyFoods(builderForValue);
            return this;
        }

        public Builder addMyFoods(int index, MyFoodPB.Builder builderForValue) {
            copyOnWrite();
            ((MyFoodsSlicePB) this.instance).addMyFoods(index, builderForValue);
            return this;
        }

        public Builder addAllMyFoods(Iterable<? extends MyFoodPB> values) {
            copyOnWrite();
            ((MyFoodsSlicePB) this.instance).addAllMyFoods(values);
            return this;
        }

        public Builder clearMyFoods() {
            copyOnWrite();
            ((MyFoodsSlicePB) this.instance).clearMyFoods();
            return this;
        }

        public Builder removeMyFoods(int index) {
            copyOnWrite();
            ((MyFoodsSlicePB) this.instance).removeMyFoods(index);
            return this;
        }

        public int getTotalCount() {
            return ((MyFoodsSlicePB) this.instance).getTotalCount();
        }

        public Builder setTotalCount(int value) {
            copyOnWrite();
            ((MyFoodsSlicePB) this.instance).setTotalCount(value);
            return this;
        }

        public Builder clearTotalCount() {
            copyOnWrite();
            ((MyFoodsSlicePB) this.instance).clearTotalCount();
            return this;
        }

        public int getMaxCount() {
            return ((MyFoodsSlicePB) this.instance).getMaxCount();
        }

        public Builder setMaxCount(int value) {
            copyOnWrite();
            ((MyFoodsSlicePB) this.instance).setMaxCount(value);
            return this;
        }

        public Builder clearMaxCount() {
            copyOnWrite();
            ((MyFoodsSlicePB) this.instance).clearMaxCount();
            return this;
        }
    }
}
