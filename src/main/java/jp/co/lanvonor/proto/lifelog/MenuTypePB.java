/*
 * Holds a two-field protocol buffer message on the lite runtime: an enum identifier as field 1 and
 * a UTF-8 name as field 2. Outside code changes values only through Builder, whose setters copy
 * the wrapped instance before calling the private mutators, while reads go straight to the stored
 * fields. Serialization leaves out fields equal to their defaults. Parsing runs through the
 * MERGE_FROM_STREAM branch of dynamicMethod, reached from the static parseFrom methods via
 * DEFAULT_INSTANCE. An identifier number with no matching constant is kept as its raw int, so it
 * survives a parse and rewrite.
 */
package jp.co.lanvonor.proto.lifelog;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class MenuTypePB extends GeneratedMessageLite<MenuTypePB, MenuTypePB.Builder> implements MenuTypePBOrBuilder {
    public static final int IDENTIFIER_FIELD_NUMBER = 1;
    public static final int NAME_FIELD_NUMBER = 2;
    /**
     * Shared template that the parse methods, newBuilder and Builder all start from; the static
     * block at the end makes it immutable.
     */
    private static final MenuTypePB DEFAULT_INSTANCE = new MenuTypePB();
    /**
     * Created lazily in GET_PARSER; it is volatile so that the double-checked lock there hands a
     * fully built parser to other threads.
     */
    private static volatile Parser<MenuTypePB> PARSER;
    /**
     * Stores the raw enum number rather than the constant, so numbers the enum lacks are kept; 0
     * is the default and is never written.
     */
    private int identifier_;
    private String name_ = "";

    private MenuTypePB() {
    }

    private void clearIdentifier() {
        this.identifier_ = 0;
    }

    /**
     * Maps the stored number through forNumber. An unknown number such as 7 yields null there and
     * becomes UNRECOGNIZED here, while getIdentifierValue still returns 7.
     */
    public Identifier getIdentifier() {
        Identifier result = Identifier.forNumber(this.identifier_);
        return result == null ? Identifier.UNRECOGNIZED : result;
    }

    private void setIdentifier(Identifier value) {
        this.identifier_ = value.getNumber();
    }

    public int getIdentifierValue() {
        return this.identifier_;
    }

    private void setIdentifierValue(int value) {
        this.identifier_ = value;
    }

    public String getName() {
        return this.name_;
    }

    /**
     * Encodes the string to UTF-8 on every call; no encoded form is cached.
     */
    public ByteString getNameBytes() {
        return ByteString.copyFromUtf8(this.name_);
    }

    private void setName(String value) {
        if (value != null) {
            this.name_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void clearName() {
        // Resets the name to the default instance's value, so writeTo omits a cleared name just
        // like one that was never set.
        this.name_ = getDefaultInstance().getName();
    }

    private void setNameBytes(ByteString value) {
        if (value != null) {
            // Validates the bytes as UTF-8 before decoding, the same rule readStringRequireUtf8
            // applies when parsing.
            checkByteStringIsUtf8(value);
            this.name_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    /**
     * Writes fields in number order and skips any field equal to its default, so a default message
     * serializes to zero bytes; this must match getSerializedSize field for field.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        if (this.identifier_ != Identifier.UNKNOWN.getNumber()) {
            output.writeEnum(1, this.identifier_);
        }
        if (!this.name_.isEmpty()) {
            output.writeString(2, getName());
        }
    }

    public int getSerializedSize() {
        // memoizedSerializedSize is -1 until the first computation, and later calls return the
        // cached total, so the fields must not change after the first call.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (this.identifier_ != Identifier.UNKNOWN.getNumber()) {
            // Example: identifier 2 with name "ab" costs 1 tag byte plus 1 value byte, which is 2;
            // the name adds 1 tag byte, 1 length byte and 2 data bytes, which is 4; the total is
            // 6.
            size = 0 + CodedOutputStream.computeEnumSize(1, this.identifier_);
        }
        if (!this.name_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, getName());
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    public static MenuTypePB parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (MenuTypePB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MenuTypePB parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (MenuTypePB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MenuTypePB parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (MenuTypePB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MenuTypePB parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (MenuTypePB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MenuTypePB parseFrom(InputStream input) throws IOException {
        return (MenuTypePB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static MenuTypePB parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (MenuTypePB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first, so several messages can be read one after another from
     * one stream.
     */
    public static MenuTypePB parseDelimitedFrom(InputStream input) throws IOException {
        return (MenuTypePB) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static MenuTypePB parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (MenuTypePB) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MenuTypePB parseFrom(CodedInputStream input) throws IOException {
        return (MenuTypePB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static MenuTypePB parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (MenuTypePB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(MenuTypePB prototype) {
        // Starts from a builder of the default instance and merges the prototype's fields into it.
        return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    /**
     * Single entry point through which the lite runtime asks for creation, merging, stream parsing
     * and parser lookup; each MethodToInvoke value selects one branch.
     */
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new MenuTypePB();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                MenuTypePB other = (MenuTypePB) arg1;
                // Passes each field with a flag saying whether it differs from its default, so the
                // visitor can tell set values from unset ones on both sides.
                this.identifier_ = visitor.visitInt(this.identifier_ != 0, this.identifier_, other.identifier_ != 0, other.identifier_);
                this.name_ = visitor.visitString(!this.name_.isEmpty(), this.name_, !other.name_.isEmpty(), other.name_);
                MergeFromVisitor mergeFromVisitor = MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // A tag is the field number times 8 plus the wire type: 8 is field 1 as a
                        // varint, 18 is field 2 as a length-delimited value, and 0 means end of
                        // input.
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            this.identifier_ = input.readEnum();
                        } else if (tag == 18) {
                            this.name_ = input.readStringRequireUtf8();
                        } else if (!input.skipField(tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Rethrows a parse error inside a RuntimeException that carries the partly
                        // filled message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        // Turns plain I/O errors into InvalidProtocolBufferException first, so
                        // both kinds of failure leave in the same wrapped form.
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
            // MERGE_FROM_STREAM has no return of its own and falls through to here once the loop
            // ends, returning DEFAULT_INSTANCE.
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: the lock is taken only while PARSER is still unset, and
                // the second check keeps two threads from each creating a parser.
                if (PARSER == null) {
                    synchronized (MenuTypePB.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<MenuTypePB>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static MenuTypePB getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<MenuTypePB> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        // Makes the shared default immutable during class initialization, before
        // getDefaultInstance, the parse methods or a builder can reach it.
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Each constant carries its wire number; forNumber never returns UNRECOGNIZED(-1), which
     * getIdentifier uses only for numbers that have no constant.
     */
    public enum Identifier implements Internal.EnumLite {
        UNKNOWN(0),
        MANUFACTURER(1),
        GENERAL(2),
        UNRECOGNIZED(-1);

        public static final int GENERAL_VALUE = 2;
        public static final int MANUFACTURER_VALUE = 1;
        public static final int UNKNOWN_VALUE = 0;
        /**
         * Lets generic runtime code turn a wire number into a constant without knowing this enum.
         */
        private static final Internal.EnumLiteMap<Identifier> internalValueMap = new Internal.EnumLiteMap<Identifier>() {
            public Identifier findValueByNumber(int number) {
                return Identifier.forNumber(number);
            }
        };
        private final int value;

        Identifier(int value) {
            this.value = value;
        }

        @Deprecated
        public static Identifier valueOf(int value) {
            return forNumber(value);
        }

        // Returns null for numbers without a known constant.
        public static Identifier forNumber(int value) {
            switch (value) {
                case 0:
                    return UNKNOWN;
                case 1:
                    return MANUFACTURER;
                case 2:
                    return GENERAL;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<Identifier> internalGetValueMap() {
            return internalValueMap;
        }

        public final int getNumber() {
            return this.value;
        }
    }

    /**
     * Wraps one MenuTypePB instance, and each setter and clear calls copyOnWrite first, so changes
     * land on the builder's own copy rather than on a message already built.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<MenuTypePB, Builder> implements MenuTypePBOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public int getIdentifierValue() {
            return this.instance.getIdentifierValue();
        }

        /**
         * Accepts any int, including one without a constant, which getIdentifier then reports as
         * UNRECOGNIZED.
         */
        public Builder setIdentifierValue(int value) {
            copyOnWrite();
            this.instance.setIdentifierValue(value);
            return this;
        }

        public Identifier getIdentifier() {
            return this.instance.getIdentifier();
        }

        public Builder setIdentifier(Identifier value) {
            copyOnWrite();
            this.instance.setIdentifier(value);
            return this;
        }

        public Builder clearIdentifier() {
            copyOnWrite();
            this.instance.clearIdentifier();
            return this;
        }

        public String getName() {
            return this.instance.getName();
        }

        public ByteString getNameBytes() {
            return this.instance.getNameBytes();
        }

        /**
         * A null name throws NullPointerException from the instance setter, after copyOnWrite has
         * already run.
         */
        public Builder setName(String value) {
            copyOnWrite();
            this.instance.setName(value);
            return this;
        }

        public Builder clearName() {
            copyOnWrite();
            this.instance.clearName();
            return this;
        }

        public Builder setNameBytes(ByteString value) {
            copyOnWrite();
            this.instance.setNameBytes(value);
            return this;
        }
    }
}
