/*
 * Defines three protobuf lite message types (a single coupon, a page of coupons with an optional
 * cursor, and a response that wraps such a page with error information) plus the store-type enum a
 * coupon carries. Each message keeps its state in private fields. Its nested Builder changes those
 * fields only through private setters, after copyOnWrite has given the builder an instance of its
 * own. Parsing, merging and comparing all go through dynamicMethod, which the runtime calls with
 * an operation code. writeTo and getSerializedSize walk the fields in field-number order under
 * identical conditions, and one shared immutable DEFAULT_INSTANCE per message supplies empty
 * values, fresh builders and the parser.
 */
package jp.co.lanvonor.proto;

public final class ShoppingCouponProto {
    private ShoppingCouponProto() {
    }

    /**
     * Has an empty body, so the registry passed in is left exactly as it was. None of the messages
     * here declare extensions for it to add.
     */
    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {
    }

    /**
     * Coupon stores this enum as a raw int rather than as a constant, so wire numbers other than 0
     * and 1 survive a parse-and-write round trip. UNRECOGNIZED is what Coupon.getType reports for
     * such numbers; it has no wire number of its own apart from the -1 it carries.
     */
    public enum Type
            implements com.google.protobuf.Internal.EnumLite {
        LEGACY_FINC_STORE(0),
        SUBSCRIPTION_STORE(1),
        UNRECOGNIZED(-1);

        public static final int LEGACY_FINC_STORE_VALUE = 0;
        public static final int SUBSCRIPTION_STORE_VALUE = 1;

        /**
         * Number-to-constant lookup exposed through internalGetValueMap. It delegates to
         * forNumber, so an unknown number yields null here rather than UNRECOGNIZED, unlike
         * Coupon.getType.
         */
        private static final com.google.protobuf.Internal.EnumLiteMap<Type> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<Type>() {
                    public Type findValueByNumber(int number) {
                        return Type.forNumber(number);
                    }
                };
        private final int value;

        private Type(int value) {
            this.value = value;
        }

        /**
         * Alias of forNumber that takes the wire number. It is unrelated to the name-based
         * valueOf(String) every Java enum gets, which is easy to confuse with it.
         */
        @java.lang.Deprecated
        public static Type valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Only 0 and 1 map to constants; every other number, including -1, gives null. Callers
         * that must not see null, such as Coupon.getType, substitute UNRECOGNIZED themselves.
         */
        public static Type forNumber(int value) {
            switch (value) {
                case 0:
                    return LEGACY_FINC_STORE;
                case 1:
                    return SUBSCRIPTION_STORE;
                default:
                    return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<Type> internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * Returns -1 for UNRECOGNIZED. Coupon.setType stores whatever this returns, so setting
         * UNRECOGNIZED puts -1 into the raw field, and writeTo then emits it because it differs
         * from 0.
         */
        public final int getNumber() {
            return value;
        }
    }

    /**
     * Read-only view implemented by both Coupon and Coupon.Builder, so code that only reads can
     * accept either. The builder's implementations forward every call to the instance it currently
     * holds.
     */
    public interface CouponOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
        long getId();

        java.lang.String getName();

        com.google.protobuf.ByteString getNameBytes();

        java.lang.String getProvider();

        com.google.protobuf.ByteString getProviderBytes();

        boolean hasCreatedAt();

        com.google.protobuf.Timestamp getCreatedAt();

        boolean hasExpiresAt();

        com.google.protobuf.Timestamp getExpiresAt();

        boolean hasImage();

        Image getImage();

        java.lang.String getUserCouponIdentifyKey();

        com.google.protobuf.ByteString getUserCouponIdentifyKeyBytes();

        /**
         * The only way to tell a key that was never set from one set to the empty string.
         * getUserCouponIdentifyKey returns "" in both cases, while this reports
         * USER_COUPON_IDENTIFY_KEY only for the second.
         */
        ShoppingCouponProto.Coupon.UserCouponIdentifyKeyOptionalCase getUserCouponIdentifyKeyOptionalCase();

        int getTypeValue();

        Type getType();

        java.lang.String getContentKey();

        com.google.protobuf.ByteString getContentKeyBytes();

        ShoppingCouponProto.Coupon.ContentKeyOptionalCase getContentKeyOptionalCase();
    }

    /**
     * Immutable coupon message with wire fields numbered 1 to 9. The two optional strings, fields
     * 7 and 9, are each held as an Object slot plus a case number instead of a plain String, so
     * presence is recorded separately from the value.
     */
    public static final class Coupon extends com.google.protobuf.GeneratedMessageLite<Coupon, ShoppingCouponProto.Coupon.Builder> implements ShoppingCouponProto.CouponOrBuilder {
        /**
         * Strings start as "" rather than null so that writeTo, getSerializedSize and VISIT can
         * call isEmpty without null checks. The Timestamp and Image fields stay null, which the
         * has methods read as absent.
         */
        private Coupon() {
            name_ = "";
            provider_ = "";
        }

        /**
         * Asks the shared default instance for a builder. The builder starts out pointing at that
         * frozen instance and copies it on its first write, so creating a builder and never
         * writing to it costs no copy.
         */
        public static ShoppingCouponProto.Coupon.Builder newBuilder() {
            return (ShoppingCouponProto.Coupon.Builder) DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * 0 means no user coupon identify key; 7, its own field number, means
         * userCouponIdentifyKeyOptional_ holds a String. Every reader tests for 7 before casting
         * that Object slot.
         */
        private int userCouponIdentifyKeyOptionalCase_ =
                0;
        public static final int USER_COUPON_IDENTIFY_KEY_FIELD_NUMBER =
                7;
        /**
         * 0 means no content key; 9 means contentKeyOptional_ holds a String. It follows the same
         * convention as the field above, with the field number used as the case value.
         */
        private int contentKeyOptionalCase_ =
                0;
        public static final int CONTENT_KEY_FIELD_NUMBER =
                9;
        /**
         * Empty coupon shared by every reader of an absent value, by every new builder and by the
         * parser. Its declaration comes before the static block below, so the instance already
         * exists when makeImmutable runs on it.
         */
        private static final ShoppingCouponProto.Coupon DEFAULT_INSTANCE = new ShoppingCouponProto.Coupon();
        public static final int ID_FIELD_NUMBER =
                1;
        /**
         * 0 doubles as "unset": writeTo skips it and a merge never lets it overwrite a non-zero
         * id.
         */
        private long id_;
        public static final int NAME_FIELD_NUMBER =
                2;
        private java.lang.String name_;
        public static final int PROVIDER_FIELD_NUMBER =
                3;
        private java.lang.String provider_;
        public static final int CREATED_AT_FIELD_NUMBER =
                4;
        private com.google.protobuf.Timestamp createdAt_;
        public static final int EXPIRES_AT_FIELD_NUMBER =
                5;
        private com.google.protobuf.Timestamp expiresAt_;
        public static final int IMAGE_FIELD_NUMBER =
                6;
        private Image image_;
        /**
         * Holds the field 7 String only while the case is 7, and null after a clear. It is typed
         * Object so that reads must go through the case check.
         */
        private java.lang.Object userCouponIdentifyKeyOptional_;
        public static final int TYPE_FIELD_NUMBER =
                8;
        /**
         * Raw enum number, not a Type, so that unknown numbers read from the wire are kept
         * unchanged. 0 is both the default and LEGACY_FINC_STORE, and it is never serialized.
         */
        private int type_;
        private java.lang.Object contentKeyOptional_;
        /**
         * Created lazily in GET_PARSER. It is volatile so the double-checked locking there hands
         * other threads a fully constructed parser.
         */
        private static volatile com.google.protobuf.Parser<ShoppingCouponProto.Coupon> PARSER;

        /**
         * Single hook the protobuf lite runtime uses for creation, freezing, merging, comparing,
         * parsing and parser lookup, chosen by the MethodToInvoke code. Any code not handled here
         * reaches the UnsupportedOperationException at the end.
         */
        protected final java.lang.Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                java.lang.Object arg0, java.lang.Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new ShoppingCouponProto.Coupon();
                }
                // Any non-null answer reports the message as initialized. Coupon has no checks
                // that could fail, so it always answers this way.
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                // Nothing to freeze: Coupon holds no lists, and its strings and sub-messages are
                // replaced wholesale rather than edited in place.
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new ShoppingCouponProto.Coupon.Builder();
                }
                // Shared by merging and comparing. The visitor decides what each pair of this and
                // other values becomes, and each result is assigned back into this instance, which
                // during a merge is the builder's private copy.
                case VISIT: {
                    com.google.protobuf.GeneratedMessageLite.Visitor visitor =
                            (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
                    ShoppingCouponProto.Coupon other =
                            (ShoppingCouponProto.Coupon) arg1;
                    // The flags before each value say whether that side differs from its default.
                    // Under a merge, a non-zero other.id_ replaces this one and a zero leaves it
                    // alone: this 5 with other 0 stays 5, and this 5 with other 7 becomes 7.
                    id_ = visitor.visitLong(id_ != 0L,
                            id_, other.id_ != 0L, other.id_);
                    name_ = visitor.visitString(!name_.isEmpty(), name_,
                            !other.name_.isEmpty(), other.name_);
                    provider_ = visitor.visitString(!provider_.isEmpty(), provider_,
                            !other.provider_.isEmpty(), other.provider_);
                    // Sub-message references may be null. Under a merge, when both sides are
                    // present they are merged field by field rather than other simply replacing
                    // this.
                    createdAt_ = (com.google.protobuf.Timestamp) visitor.visitMessage(createdAt_, other.createdAt_);
                    expiresAt_ = (com.google.protobuf.Timestamp) visitor.visitMessage(expiresAt_, other.expiresAt_);
                    image_ = (Image) visitor.visitMessage(image_, other.image_);
                    // Compares against 0, so a merge can never reset a non-default type back to
                    // LEGACY_FINC_STORE. Other's type 0 leaves this type as it was.
                    type_ = visitor.visitInt(type_ != 0, type_, other.type_ != 0, other.type_);
                    // Only other's case picks the branch. The stored case is only ever 0 or 7, so
                    // forNumber never returns null here and one branch always runs.
                    switch (other.getUserCouponIdentifyKeyOptionalCase()) {
                        case USER_COUPON_IDENTIFY_KEY: {
                            // The first argument tells the visitor whether this side is already on
                            // the same branch, which a comparison needs in order to treat
                            // set-versus-unset as a difference.
                            userCouponIdentifyKeyOptional_ = visitor.visitOneofString(userCouponIdentifyKeyOptionalCase_ == 7, userCouponIdentifyKeyOptional_, other.userCouponIdentifyKeyOptional_);
                            break;
                        }
                        case USERCOUPONIDENTIFYKEYOPTIONAL_NOT_SET: {
                            // Lets the visitor see that other has no key while this side might,
                            // for example so a comparison can report the two as unequal.
                            visitor.visitOneofNotSet(userCouponIdentifyKeyOptionalCase_ != 0);
                            break;
                        }
                    }

                    switch (other.getContentKeyOptionalCase()) {
                        case CONTENT_KEY: {
                            contentKeyOptional_ = visitor.visitOneofString(contentKeyOptionalCase_ == 9, contentKeyOptional_, other.contentKeyOptional_);
                            break;
                        }
                        case CONTENTKEYOPTIONAL_NOT_SET: {
                            visitor.visitOneofNotSet(contentKeyOptionalCase_ != 0);
                            break;
                        }
                    }

                    // The visitor calls above copy values but not case numbers, so a merge copies
                    // other's non-zero cases here. Example: this holds key "a" with case 7 and
                    // other has case 0, so this keeps case 7 and "a"; if other held "b", both the
                    // value and case 7 now come from other.
                    if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
                            .INSTANCE) {
                        if (other.userCouponIdentifyKeyOptionalCase_ != 0) {
                            this.userCouponIdentifyKeyOptionalCase_ = other.userCouponIdentifyKeyOptionalCase_;
                        }
                        if (other.contentKeyOptionalCase_ != 0) {
                            this.contentKeyOptionalCase_ = other.contentKeyOptionalCase_;
                        }
                    }
                    return this;
                }
                // Reads tags until end of input (tag 0) or an end-group tag and assigns each known
                // field as it arrives. A tag is the field number shifted left 3 bits, ORed with
                // the wire type: field 2, length-delimited (type 2), arrives as 2<<3|2 = 18.
                case MERGE_FROM_STREAM: {
                    com.google.protobuf.CodedInputStream input =
                            (com.google.protobuf.CodedInputStream) arg0;
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                            (com.google.protobuf.ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0: {
                                    done = true;
                                    break;
                                }
                                // Field 1 as a varint: 1<<3|0 = 8. A later occurrence simply
                                // overwrites an earlier one.
                                case 8: {

                                    id_ = input.readInt64();
                                    break;
                                }
                                // Field 2, tag 18. The read throws if the bytes are not valid
                                // UTF-8, so name_ only ever holds decoded text.
                                case 18: {
                                    java.lang.String s = input.readStringRequireUtf8();
                                    name_ = s;
                                    break;
                                }
                                // Field 3, tag 3<<3|2 = 26, read and checked like the name.
                                case 26: {
                                    java.lang.String s = input.readStringRequireUtf8();
                                    provider_ = s;
                                    break;
                                }
                                // Field 4, tag 34. If the field already appeared earlier in this
                                // stream, the new occurrence is merged into the old one rather
                                // than replacing it, so values set only in the first occurrence
                                // survive: seconds 100 first, then a copy with only nanos 5, gives
                                // seconds 100 and nanos 5.
                                case 34: {
                                    com.google.protobuf.Timestamp.Builder subBuilder = null;
                                    if (createdAt_ != null) {
                                        subBuilder = createdAt_.toBuilder();
                                    }
                                    createdAt_ = input.readMessage(com.google.protobuf.Timestamp.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(createdAt_);
                                        createdAt_ = subBuilder.buildPartial();
                                    }
                                    break;
                                }
                                // Field 5, tag 42, handled with the same merge-on-repeat rule as
                                // the creation time.
                                case 42: {
                                    com.google.protobuf.Timestamp.Builder subBuilder = null;
                                    if (expiresAt_ != null) {
                                        subBuilder = expiresAt_.toBuilder();
                                    }
                                    expiresAt_ = input.readMessage(com.google.protobuf.Timestamp.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(expiresAt_);
                                        expiresAt_ = subBuilder.buildPartial();
                                    }
                                    break;
                                }
                                // Field 6, tag 50. Repeated occurrences are merged through Image's
                                // own builder, so the result depends on how that type merges.
                                case 50: {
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
                                // Field 7, tag 58. Setting the case together with the value means
                                // that even an empty string read here counts as present and is
                                // written back out.
                                case 58: {
                                    java.lang.String s = input.readStringRequireUtf8();
                                    userCouponIdentifyKeyOptionalCase_ = 7;
                                    userCouponIdentifyKeyOptional_ = s;
                                    break;
                                }
                                // Field 8, tag 8<<3|0 = 64. The number is stored without checking
                                // it against Type, so a value such as 5 is kept, written back by
                                // writeTo and reported as UNRECOGNIZED by getType.
                                case 64: {
                                    int rawValue = input.readEnum();

                                    type_ = rawValue;
                                    break;
                                }
                                // Field 9, tag 9<<3|2 = 74. As with field 7, this sets the case so
                                // that presence survives an empty value.
                                case 74: {
                                    java.lang.String s = input.readStringRequireUtf8();
                                    contentKeyOptionalCase_ = 9;
                                    contentKeyOptional_ = s;
                                    break;
                                }
                                // Unknown fields are skipped and not kept anywhere, so they are
                                // lost on re-serialization. skipField returns false on an
                                // end-group tag, which ends the loop.
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                            // Parse errors leave as unchecked exceptions that carry this partly
                            // filled message. Other I/O failures are first wrapped in
                            // InvalidProtocolBufferException, so callers unwrapping the cause see
                            // one exception type.
                            throw new java.lang.RuntimeException(e.setUnfinishedMessage(this));
                        } catch (java.io.IOException e) {
                            throw new java.lang.RuntimeException(
                                    new com.google.protobuf.InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        } finally {
                        }
                    }
                }
                // MERGE_FROM_STREAM has no return of its own, so when its loop ends control falls
                // into this case and the call returns the default instance.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked locking: the outer test skips the lock once the parser
                    // exists, and the inner test stops two threads that both saw null from each
                    // creating one.
                    if (PARSER == null) {
                        synchronized (ShoppingCouponProto.Coupon.class) {
                            if (PARSER == null) {
                                PARSER = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        /**
         * The stored case is only ever 0 or 7, so this never returns null.
         */
        public ShoppingCouponProto.Coupon.UserCouponIdentifyKeyOptionalCase getUserCouponIdentifyKeyOptionalCase() {
            return ShoppingCouponProto.Coupon.UserCouponIdentifyKeyOptionalCase.forNumber(this.userCouponIdentifyKeyOptionalCase_);
        }

        public ShoppingCouponProto.Coupon.ContentKeyOptionalCase getContentKeyOptionalCase() {
            return ShoppingCouponProto.Coupon.ContentKeyOptionalCase.forNumber(this.contentKeyOptionalCase_);
        }

        static {
            // Freezes the shared default instance so that no builder or parse changes it; builders
            // copy it before their first write.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static ShoppingCouponProto.Coupon getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public long getId() {
            return id_;
        }

        public java.lang.String getName() {
            return name_;
        }

        /**
         * Encodes name_ as UTF-8 anew on every call; nothing is cached.
         */
        public com.google.protobuf.ByteString getNameBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(name_);
        }


        public java.lang.String getProvider() {
            return provider_;
        }

        public com.google.protobuf.ByteString getProviderBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(provider_);
        }

        public boolean hasCreatedAt() {
            return createdAt_ != null;
        }

        /**
         * Never returns null. An absent timestamp reads as the default Timestamp, so only
         * hasCreatedAt tells "absent" from a timestamp of zero.
         */
        public com.google.protobuf.Timestamp getCreatedAt() {
            return createdAt_ == null ? com.google.protobuf.Timestamp.getDefaultInstance() : createdAt_;
        }


        public boolean hasExpiresAt() {
            return expiresAt_ != null;
        }

        public com.google.protobuf.Timestamp getExpiresAt() {
            return expiresAt_ == null ? com.google.protobuf.Timestamp.getDefaultInstance() : expiresAt_;
        }


        public boolean hasImage() {
            return image_ != null;
        }

        public Image getImage() {
            return image_ == null ? Image.getDefaultInstance() : image_;
        }


        /**
         * Returns the stored key only while the case is 7, and "" otherwise. A key explicitly set
         * to "" gives the same result, so check getUserCouponIdentifyKeyOptionalCase to tell them
         * apart.
         */
        public java.lang.String getUserCouponIdentifyKey() {
            java.lang.String ref = "";
            if (userCouponIdentifyKeyOptionalCase_ == 7) {
                ref = (java.lang.String) userCouponIdentifyKeyOptional_;
            }
            return ref;
        }

        /**
         * Applies the same case test before encoding, so an unset key yields an empty ByteString
         * rather than failing on a null cast.
         */
        public com.google.protobuf.ByteString getUserCouponIdentifyKeyBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(userCouponIdentifyKeyOptionalCase_ == 7 ? (java.lang.String) userCouponIdentifyKeyOptional_ : "");
        }


        public int getTypeValue() {
            return type_;
        }

        /**
         * Unknown raw numbers map to UNRECOGNIZED instead of null. With a raw value of 5, this
         * returns UNRECOGNIZED while getTypeValue still returns 5.
         */
        public Type getType() {
            Type result = Type.forNumber(type_);
            return result == null ? Type.UNRECOGNIZED : result;
        }


        /**
         * Same case-guarded read as the user coupon identify key, keyed on 9.
         */
        public java.lang.String getContentKey() {
            java.lang.String ref = "";
            if (contentKeyOptionalCase_ == 9) {
                ref = (java.lang.String) contentKeyOptional_;
            }
            return ref;
        }

        public com.google.protobuf.ByteString getContentKeyBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(contentKeyOptionalCase_ == 9 ? (java.lang.String) contentKeyOptional_ : "");
        }


        /**
         * Each parseFrom and parseDelimitedFrom overload hands its input to the runtime with
         * DEFAULT_INSTANCE as prototype. The runtime fills a fresh instance through
         * dynamicMethod's MERGE_FROM_STREAM and throws InvalidProtocolBufferException on malformed
         * bytes.
         */
        public static ShoppingCouponProto.Coupon parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static ShoppingCouponProto.Coupon parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ShoppingCouponProto.Coupon parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static ShoppingCouponProto.Coupon parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ShoppingCouponProto.Coupon parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static ShoppingCouponProto.Coupon parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Expects a varint length prefix before the message bytes, which lets several messages be
         * read one after another from the same stream.
         */
        public static ShoppingCouponProto.Coupon parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static ShoppingCouponProto.Coupon parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ShoppingCouponProto.Coupon parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static ShoppingCouponProto.Coupon parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Starts from an empty builder and merges prototype into it, so the builder begins with
         * prototype's set fields, and later setters change only the builder's copy.
         */
        public static ShoppingCouponProto.Coupon.Builder newBuilder(ShoppingCouponProto.Coupon prototype) {
            return (ShoppingCouponProto.Coupon.Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Goes through getParserForType, so it returns the same shared parser that GET_PARSER
         * creates lazily.
         */
        public static com.google.protobuf.Parser<ShoppingCouponProto.Coupon> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * The private setters that follow are called by Builder only after copyOnWrite, so a
         * message already handed out is not changed through them.
         */
        private void setId(long id) {

            id_ = id;
        }

        /**
         * Rejecting null keeps name_ non-null, which writeTo, getSerializedSize and VISIT rely on
         * when they call isEmpty.
         */
        private void setName(java.lang.String name) {
            if (name == null) {
                throw new NullPointerException();
            }

            name_ = name;
        }

        /**
         * Resets to the default instance's name, the "" set by the constructor, which writeTo then
         * omits.
         */
        private void clearName() {

            name_ = getDefaultInstance().getName();
        }

        /**
         * Checks that the bytes are valid UTF-8 before decoding, so malformed input throws instead
         * of being stored as altered text.
         */
        private void setNameBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            name_ = value.toStringUtf8();

        }

        /**
         * Null check for the same reason as setName: provider_ must stay non-null for the isEmpty
         * calls.
         */
        private void setProvider(java.lang.String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            provider_ = value;
        }

        private void clearProvider() {

            provider_ = getDefaultInstance().getProvider();
        }

        private void setProviderBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            provider_ = value.toStringUtf8();

        }

        /**
         * A null value is rejected; clearCreatedAt is the way to make the field absent.
         */
        private void setCreatedAt(com.google.protobuf.Timestamp value) {
            if (value == null) {
                throw new NullPointerException();
            }
            createdAt_ = value;

        }

        /**
         * Builds the builder's message now, so later edits to that builder do not reach this
         * field.
         */
        private void setCreatedAt(
                com.google.protobuf.Timestamp.Builder builderForValue) {
            createdAt_ = builderForValue.build();

        }

        /**
         * Merges into an existing timestamp field by field. When none is set, or the field is the
         * shared default instance, value simply becomes the field. Example: existing seconds 100
         * merged with a value holding only nanos 5 gives seconds 100 and nanos 5.
         */
        private void mergeCreatedAt(com.google.protobuf.Timestamp value) {
            if (createdAt_ != null &&
                    createdAt_ != com.google.protobuf.Timestamp.getDefaultInstance()) {
                createdAt_ =
                        com.google.protobuf.Timestamp.newBuilder(createdAt_).mergeFrom(value).buildPartial();
            } else {
                createdAt_ = value;
            }

        }

        private void setExpiresAt(com.google.protobuf.Timestamp value) {
            if (value == null) {
                throw new NullPointerException();
            }
            expiresAt_ = value;

        }

        private void setExpiresAt(
                com.google.protobuf.Timestamp.Builder builderForValue) {
            expiresAt_ = builderForValue.build();

        }

        /**
         * Same merge rule as mergeCreatedAt: value replaces the field only when nothing, or the
         * shared default, is stored.
         */
        private void mergeExpiresAt(com.google.protobuf.Timestamp value) {
            if (expiresAt_ != null &&
                    expiresAt_ != com.google.protobuf.Timestamp.getDefaultInstance()) {
                expiresAt_ =
                        com.google.protobuf.Timestamp.newBuilder(expiresAt_).mergeFrom(value).buildPartial();
            } else {
                expiresAt_ = value;
            }

        }

        private void setImage(Image value) {
            if (value == null) {
                throw new NullPointerException();
            }
            image_ = value;

        }

        private void setImage(
                Image.Builder builderForValue) {
            image_ = builderForValue.build();

        }

        /**
         * Merges through Image's builder when an image is already present; otherwise value is
         * stored as given.
         */
        private void mergeImage(Image value) {
            if (image_ != null &&
                    image_ != Image.getDefaultInstance()) {
                image_ =
                        Image.newBuilder(image_).mergeFrom(value).buildPartial();
            } else {
                image_ = value;
            }

        }

        /**
         * Writes the case together with the value, so even "" makes the key present and is written
         * as field 7.
         */
        private void setUserCouponIdentifyKey(
                java.lang.String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            userCouponIdentifyKeyOptionalCase_ = 7;
            userCouponIdentifyKeyOptional_ = value;
        }


        /**
         * UTF-8 is checked before the case changes, so a rejected ByteString leaves the previous
         * key and case untouched.
         */
        private void setUserCouponIdentifyKeyBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            userCouponIdentifyKeyOptionalCase_ = 7;
            userCouponIdentifyKeyOptional_ = value.toStringUtf8();
        }


        /**
         * Stores any int without checking it against Type, so unknown values round-trip; getType
         * then reports UNRECOGNIZED for them.
         */
        private void setTypeValue(int value) {
            type_ = value;
        }

        /**
         * Stores the constant's number. Passing UNRECOGNIZED stores -1, which differs from 0 and
         * so is written by writeTo.
         */
        private void setType(Type value) {
            if (value == null) {
                throw new NullPointerException();
            }

            type_ = value.getNumber();
        }

        /**
         * Like setUserCouponIdentifyKey, this sets case 9 together with the value, so an empty
         * content key still counts as present.
         */
        private void setContentKey(
                java.lang.String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            contentKeyOptionalCase_ = 9;
            contentKeyOptional_ = value;
        }


        private void setContentKeyBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            contentKeyOptionalCase_ = 9;
            contentKeyOptional_ = value.toStringUtf8();
        }


        /**
         * Names the two states of the user coupon identify key slot. The numbers equal the stored
         * case values: 7 for set, 0 for not set.
         */
        public enum UserCouponIdentifyKeyOptionalCase
                implements com.google.protobuf.Internal.EnumLite {
            USER_COUPON_IDENTIFY_KEY(7),
            USERCOUPONIDENTIFYKEYOPTIONAL_NOT_SET(0);
            private final int value;

            private UserCouponIdentifyKeyOptionalCase(int value) {
                this.value = value;
            }

            @java.lang.Deprecated
            public static ShoppingCouponProto.Coupon.UserCouponIdentifyKeyOptionalCase valueOf(int value) {
                return forNumber(value);
            }

            /**
             * Numbers other than 7 and 0 give null. Coupon never stores such a number, so its
             * getters never see null.
             */
            public static ShoppingCouponProto.Coupon.UserCouponIdentifyKeyOptionalCase forNumber(int value) {
                switch (value) {
                    case 7:
                        return USER_COUPON_IDENTIFY_KEY;
                    case 0:
                        return USERCOUPONIDENTIFYKEYOPTIONAL_NOT_SET;
                    default:
                        return null;
                }
            }

            public int getNumber() {
                return this.value;
            }
        }

        /**
         * Names the two states of the content key slot: 9 for set, 0 for not set.
         */
        public enum ContentKeyOptionalCase
                implements com.google.protobuf.Internal.EnumLite {
            CONTENT_KEY(9),
            CONTENTKEYOPTIONAL_NOT_SET(0);
            private final int value;

            private ContentKeyOptionalCase(int value) {
                this.value = value;
            }

            @java.lang.Deprecated
            public static ShoppingCouponProto.Coupon.ContentKeyOptionalCase valueOf(int value) {
                return forNumber(value);
            }

            /**
             * Numbers other than 9 and 0 give null.
             */
            public static ShoppingCouponProto.Coupon.ContentKeyOptionalCase forNumber(int value) {
                switch (value) {
                    case 9:
                        return CONTENT_KEY;
                    case 0:
                        return CONTENTKEYOPTIONAL_NOT_SET;
                    default:
                        return null;
                }
            }

            public int getNumber() {
                return this.value;
            }
        }

        /**
         * Mutable front for building a Coupon. Every mutator calls copyOnWrite first so that the
         * instance it edits is its own, forwards to the message's private setter, and returns this
         * for chaining; getters read the current instance directly.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<ShoppingCouponProto.Coupon, ShoppingCouponProto.Coupon.Builder> implements ShoppingCouponProto.CouponOrBuilder {
            /**
             * Starts on the shared default instance; nothing is copied until the first write.
             */
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            public ShoppingCouponProto.Coupon.UserCouponIdentifyKeyOptionalCase getUserCouponIdentifyKeyOptionalCase() {
                return instance.getUserCouponIdentifyKeyOptionalCase();
            }

            /**
             * Resets the case to 0 whatever it held, unlike clearUserCouponIdentifyKey, which acts
             * only when the case is 7. With a single member in the group, both leave the same
             * state.
             */
            public ShoppingCouponProto.Coupon.Builder clearUserCouponIdentifyKeyOptional() {
                copyOnWrite();
                instance.clearUserCouponIdentifyKeyOptional();
                return this;
            }


            public ShoppingCouponProto.Coupon.ContentKeyOptionalCase getContentKeyOptionalCase() {
                return instance.getContentKeyOptionalCase();
            }

            public ShoppingCouponProto.Coupon.Builder clearContentKeyOptional() {
                copyOnWrite();
                instance.clearContentKeyOptional();
                return this;
            }


            public long getId() {
                return instance.getId();
            }

            /**
             * Setting 0 is the same as clearing, because a zero id is neither written nor merged.
             */
            public ShoppingCouponProto.Coupon.Builder setId(long value) {
                copyOnWrite();
                instance.setId(value);
                return this;
            }

            public ShoppingCouponProto.Coupon.Builder clearId() {
                copyOnWrite();
                instance.clearId();
                return this;
            }


            public java.lang.String getName() {
                return instance.getName();
            }

            public com.google.protobuf.ByteString getNameBytes() {
                return instance.getNameBytes();
            }

            /**
             * copyOnWrite runs before the null check inside setName, so a rejected null still
             * leaves the builder on its own copy, with the old name.
             */
            public ShoppingCouponProto.Coupon.Builder setName(
                    java.lang.String value) {
                copyOnWrite();
                instance.setName(value);
                return this;
            }

            public ShoppingCouponProto.Coupon.Builder clearName() {
                copyOnWrite();
                instance.clearName();
                return this;
            }

            /**
             * Invalid UTF-8 throws from the instance's setter and leaves the stored name
             * unchanged.
             */
            public ShoppingCouponProto.Coupon.Builder setNameBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setNameBytes(value);
                return this;
            }


            public java.lang.String getProvider() {
                return instance.getProvider();
            }

            public com.google.protobuf.ByteString getProviderBytes() {
                return instance.getProviderBytes();
            }

            public ShoppingCouponProto.Coupon.Builder setProvider(
                    java.lang.String value) {
                copyOnWrite();
                instance.setProvider(value);
                return this;
            }

            public ShoppingCouponProto.Coupon.Builder clearProvider() {
                copyOnWrite();
                instance.clearProvider();
                return this;
            }

            public ShoppingCouponProto.Coupon.Builder setProviderBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setProviderBytes(value);
                return this;
            }


            public boolean hasCreatedAt() {
                return instance.hasCreatedAt();
            }

            public com.google.protobuf.Timestamp getCreatedAt() {
                return instance.getCreatedAt();
            }

            public ShoppingCouponProto.Coupon.Builder setCreatedAt(com.google.protobuf.Timestamp value) {
                copyOnWrite();
                instance.setCreatedAt(value);
                return this;
            }

            public ShoppingCouponProto.Coupon.Builder setCreatedAt(
                    com.google.protobuf.Timestamp.Builder builderForValue) {
                copyOnWrite();
                instance.setCreatedAt(builderForValue);
                return this;
            }

            /**
             * Uses the field-by-field merge rule of the message's mergeCreatedAt, so fields not
             * set in value keep their current numbers.
             */
            public ShoppingCouponProto.Coupon.Builder mergeCreatedAt(com.google.protobuf.Timestamp value) {
                copyOnWrite();
                instance.mergeCreatedAt(value);
                return this;
            }

            /**
             * Makes the field absent again: hasCreatedAt turns false and the field is no longer
             * written.
             */
            public ShoppingCouponProto.Coupon.Builder clearCreatedAt() {
                copyOnWrite();
                instance.clearCreatedAt();
                return this;
            }


            public boolean hasExpiresAt() {
                return instance.hasExpiresAt();
            }

            public com.google.protobuf.Timestamp getExpiresAt() {
                return instance.getExpiresAt();
            }

            public ShoppingCouponProto.Coupon.Builder setExpiresAt(com.google.protobuf.Timestamp value) {
                copyOnWrite();
                instance.setExpiresAt(value);
                return this;
            }

            public ShoppingCouponProto.Coupon.Builder setExpiresAt(
                    com.google.protobuf.Timestamp.Builder builderForValue) {
                copyOnWrite();
                instance.setExpiresAt(builderForValue);
                return this;
            }

            public ShoppingCouponProto.Coupon.Builder mergeExpiresAt(com.google.protobuf.Timestamp value) {
                copyOnWrite();
                instance.mergeExpiresAt(value);
                return this;
            }

            public ShoppingCouponProto.Coupon.Builder clearExpiresAt() {
                copyOnWrite();
                instance.clearExpiresAt();
                return this;
            }


            public boolean hasImage() {
                return instance.hasImage();
            }

            public Image getImage() {
                return instance.getImage();
            }

            public ShoppingCouponProto.Coupon.Builder setImage(Image value) {
                copyOnWrite();
                instance.setImage(value);
                return this;
            }

            public ShoppingCouponProto.Coupon.Builder setImage(
                    Image.Builder builderForValue) {
                copyOnWrite();
                instance.setImage(builderForValue);
                return this;
            }

            /**
             * Merges through Image's builder when an image is already present, otherwise stores
             * value.
             */
            public ShoppingCouponProto.Coupon.Builder mergeImage(Image value) {
                copyOnWrite();
                instance.mergeImage(value);
                return this;
            }

            public ShoppingCouponProto.Coupon.Builder clearImage() {
                copyOnWrite();
                instance.clearImage();
                return this;
            }


            public java.lang.String getUserCouponIdentifyKey() {
                return instance.getUserCouponIdentifyKey();
            }

            public com.google.protobuf.ByteString getUserCouponIdentifyKeyBytes() {
                return instance.getUserCouponIdentifyKeyBytes();
            }

            public ShoppingCouponProto.Coupon.Builder setUserCouponIdentifyKey(
                    java.lang.String value) {
                copyOnWrite();
                instance.setUserCouponIdentifyKey(value);
                return this;
            }

            /**
             * Clears only while the key is set; on a builder with no key it changes nothing beyond
             * the copy copyOnWrite may have made.
             */
            public ShoppingCouponProto.Coupon.Builder clearUserCouponIdentifyKey() {
                copyOnWrite();
                instance.clearUserCouponIdentifyKey();
                return this;
            }

            public ShoppingCouponProto.Coupon.Builder setUserCouponIdentifyKeyBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setUserCouponIdentifyKeyBytes(value);
                return this;
            }


            public int getTypeValue() {
                return instance.getTypeValue();
            }

            /**
             * Accepts any int, so this is the way to carry store types that Type does not name.
             */
            public ShoppingCouponProto.Coupon.Builder setTypeValue(int value) {
                copyOnWrite();
                instance.setTypeValue(value);
                return this;
            }

            public Type getType() {
                return instance.getType();
            }

            /**
             * A null Type throws NullPointerException, leaving the raw value unchanged.
             */
            public ShoppingCouponProto.Coupon.Builder setType(Type value) {
                copyOnWrite();
                instance.setType(value);
                return this;
            }

            public ShoppingCouponProto.Coupon.Builder clearType() {
                copyOnWrite();
                instance.clearType();
                return this;
            }


            public java.lang.String getContentKey() {
                return instance.getContentKey();
            }

            public com.google.protobuf.ByteString getContentKeyBytes() {
                return instance.getContentKeyBytes();
            }

            public ShoppingCouponProto.Coupon.Builder setContentKey(
                    java.lang.String value) {
                copyOnWrite();
                instance.setContentKey(value);
                return this;
            }

            /**
             * Mirrors clearUserCouponIdentifyKey for the content key: it acts only while the case
             * is 9.
             */
            public ShoppingCouponProto.Coupon.Builder clearContentKey() {
                copyOnWrite();
                instance.clearContentKey();
                return this;
            }

            public ShoppingCouponProto.Coupon.Builder setContentKeyBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setContentKeyBytes(value);
                return this;
            }

        }

        /**
         * Writes fields in number order 1 to 9 and skips id 0, empty strings, null sub-messages
         * and type 0. The two keyed strings are written whenever their case is set, even when
         * empty. Any new condition here must be mirrored in getSerializedSize, or the length
         * prefix written by enclosing messages will not match the bytes.
         */
        public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {

            if (id_ != 0L) {
                output.writeInt64(1, id_);
            }
            if (!name_.isEmpty()) {
                output.writeString(2, getName());
            }
            if (!provider_.isEmpty()) {
                output.writeString(3, getProvider());
            }
            if (createdAt_ != null) {
                output.writeMessage(4, getCreatedAt());
            }
            if (expiresAt_ != null) {
                output.writeMessage(5, getExpiresAt());
            }
            if (image_ != null) {
                output.writeMessage(6, getImage());
            }
            if (userCouponIdentifyKeyOptionalCase_ == 7) {
                output.writeString(
                        7, getUserCouponIdentifyKey());
            }
            // Compares against LEGACY_FINC_STORE's number, 0, so the default type never reaches
            // the wire and reads back as 0.
            if (type_ != Type.LEGACY_FINC_STORE.getNumber()) {
                output.writeEnum(8, type_);
            }
            if (contentKeyOptionalCase_ == 9) {
                output.writeString(
                        9, getContentKey());
            }
        }

        /**
         * Computes the byte count once and stores it in memoizedSerializedSize, where -1 means not
         * yet computed; later calls return the stored number without walking the fields.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            // Each compute call counts the tag plus the encoded value. Id 300 takes one tag byte
            // and a two-byte varint, adding 3.
            if (id_ != 0L) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt64Size(1, id_);
            }
            if (!name_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(2, getName());
            }
            if (!provider_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(3, getProvider());
            }
            if (createdAt_ != null) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(4, getCreatedAt());
            }
            if (expiresAt_ != null) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(5, getExpiresAt());
            }
            if (image_ != null) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(6, getImage());
            }
            // Presence rests on the case alone, so an empty key still costs its one tag byte and a
            // zero length byte: 2 bytes.
            if (userCouponIdentifyKeyOptionalCase_ == 7) {
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(7, getUserCouponIdentifyKey());
            }
            if (type_ != Type.LEGACY_FINC_STORE.getNumber()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeEnumSize(8, type_);
            }
            if (contentKeyOptionalCase_ == 9) {
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(9, getContentKey());
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Back to 0, the value that writeTo skips.
         */
        private void clearId() {

            id_ = 0L;
        }

        private void clearExpiresAt() {
            expiresAt_ = null;
        }


        private void clearImage() {
            image_ = null;
        }

        private void clearType() {

            type_ = 0;
        }

        /**
         * Acts only when the case is 7, so calling it on a coupon without a key leaves everything
         * as it was.
         */
        private void clearUserCouponIdentifyKey() {
            if (userCouponIdentifyKeyOptionalCase_ == 7) {
                userCouponIdentifyKeyOptionalCase_ = 0;
                userCouponIdentifyKeyOptional_ = null;
            }
        }

        /**
         * Same guarded reset as clearUserCouponIdentifyKey, keyed on 9.
         */
        private void clearContentKey() {
            if (contentKeyOptionalCase_ == 9) {
                contentKeyOptionalCase_ = 0;
                contentKeyOptional_ = null;
            }
        }

        /**
         * Unconditional reset of the whole group; the Builder's clearUserCouponIdentifyKeyOptional
         * reaches it.
         */
        private void clearUserCouponIdentifyKeyOptional() {
            userCouponIdentifyKeyOptionalCase_ = 0;
            userCouponIdentifyKeyOptional_ = null;
        }

        private void clearCreatedAt() {
            createdAt_ = null;
        }

        private void clearContentKeyOptional() {
            contentKeyOptionalCase_ = 0;
            contentKeyOptional_ = null;
        }
    }

    /**
     * Read view of a page of coupons and its optional cursor, implemented by both Coupons and its
     * builder.
     */
    public interface CouponsOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
        java.lang.String getCursor();

        com.google.protobuf.ByteString getCursorBytes();

        ShoppingCouponProto.Coupons.CursorOptionalCase getCursorOptionalCase();

        java.util.List<ShoppingCouponProto.Coupon> getCouponsList();

        ShoppingCouponProto.Coupon getCoupons(int index);

        int getCouponsCount();
    }

    /**
     * Page of coupons. Field 1 is an optional cursor string tracked by a one-member case group
     * whose set value is 1, and field 2 is a repeated list of Coupon messages kept in wire order.
     */
    public static final class Coupons extends com.google.protobuf.GeneratedMessageLite<ShoppingCouponProto.Coupons, ShoppingCouponProto.Coupons.Builder> implements ShoppingCouponProto.CouponsOrBuilder {
        private Coupons() {
        }

        public static ShoppingCouponProto.Coupons.Builder newBuilder() {
            return (ShoppingCouponProto.Coupons.Builder) DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Combined with other's bits during a merge in VISIT; nothing else here reads or sets it.
         */
        private int bitField0_;
        /**
         * 0 when no cursor is set, 1 when cursorOptional_ holds a String.
         */
        private int cursorOptionalCase_ =
                0;
        public static final int CURSOR_FIELD_NUMBER =
                1;
        public static final int COUPONS_FIELD_NUMBER =
                2;
        private static final ShoppingCouponProto.Coupons DEFAULT_INSTANCE = new ShoppingCouponProto.Coupons();
        /**
         * Holds the cursor String while the case is 1, and null after a clear.
         */
        private java.lang.Object cursorOptional_;
        /**
         * Starts as the shared empty list, which cannot be modified, so every write path first
         * swaps in a mutable copy.
         */
        private com.google.protobuf.Internal.ProtobufList<ShoppingCouponProto.Coupon> coupons_ = emptyProtobufList();
        private static volatile com.google.protobuf.Parser<ShoppingCouponProto.Coupons> PARSER;

        protected final java.lang.Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                java.lang.Object arg0, java.lang.Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new ShoppingCouponProto.Coupons();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Freezes the list so a built page's coupons cannot be changed through
                    // getCouponsList. Later writes go through ensureCouponsIsMutable, which copies
                    // the list first.
                    coupons_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new ShoppingCouponProto.Coupons.Builder();
                }
                case VISIT: {
                    com.google.protobuf.GeneratedMessageLite.Visitor visitor =
                            (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
                    ShoppingCouponProto.Coupons other =
                            (ShoppingCouponProto.Coupons) arg1;
                    // Under a merge, other's coupons are appended after this page's own: 2 entries
                    // plus 3 give 5, in that order.
                    coupons_ = visitor.visitList(coupons_, other.coupons_);
                    // Same pattern as Coupon's key groups: the stored case is only 0 or 1, so
                    // exactly one branch runs.
                    switch (other.getCursorOptionalCase()) {
                        case CURSOR: {
                            cursorOptional_ = visitor.visitOneofString(cursorOptionalCase_ == 1, cursorOptional_, other.cursorOptional_);
                            break;
                        }
                        case CURSOROPTIONAL_NOT_SET: {
                            visitor.visitOneofNotSet(cursorOptionalCase_ != 0);
                            break;
                        }
                    }

                    // Copies other's non-zero cursor case so that the value taken above also reads
                    // as present. A page without a cursor leaves this page's cursor in place.
                    if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
                            .INSTANCE) {
                        if (other.cursorOptionalCase_ != 0) {
                            this.cursorOptionalCase_ = other.cursorOptionalCase_;
                        }
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                // Same tag loop as Coupon's parse, with two known tags: 10 for the cursor and 18
                // for each coupon.
                case MERGE_FROM_STREAM: {
                    com.google.protobuf.CodedInputStream input =
                            (com.google.protobuf.CodedInputStream) arg0;
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                            (com.google.protobuf.ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0: {
                                    done = true;
                                    break;
                                }
                                // Field 1, tag 1<<3|2 = 10, sets both the cursor and its case. A
                                // later occurrence overwrites an earlier one.
                                case 10: {
                                    java.lang.String s = input.readStringRequireUtf8();
                                    cursorOptionalCase_ = 1;
                                    cursorOptional_ = s;
                                    break;
                                }
                                // Field 2, tag 18. Each occurrence appends one parsed Coupon, and
                                // the list is copied to a mutable one on the first entry because
                                // it starts as the shared empty list.
                                case 18: {
                                    if (!coupons_.isModifiable()) {
                                        coupons_ =
                                                com.google.protobuf.GeneratedMessageLite.mutableCopy(coupons_);
                                    }
                                    coupons_.add(
                                            input.readMessage(ShoppingCouponProto.Coupon.parser(), extensionRegistry));
                                    break;
                                }
                                // Unknown fields are skipped and not kept; an end-group tag stops
                                // the loop.
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                            throw new java.lang.RuntimeException(e.setUnfinishedMessage(this));
                        } catch (java.io.IOException e) {
                            throw new java.lang.RuntimeException(
                                    new com.google.protobuf.InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        } finally {
                        }
                    }
                }
                // The stream case above falls through to here once its loop ends.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    if (PARSER == null) {
                        synchronized (ShoppingCouponProto.Coupons.class) {
                            if (PARSER == null) {
                                PARSER = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        /**
         * Never null, since the stored case is only 0 or 1.
         */
        public ShoppingCouponProto.Coupons.CursorOptionalCase getCursorOptionalCase() {
            return ShoppingCouponProto.Coupons.CursorOptionalCase.forNumber(this.cursorOptionalCase_);
        }

        static {
            // Freezes the shared empty page, including its list, through MAKE_IMMUTABLE.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static ShoppingCouponProto.Coupons getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * "" when no cursor is set, which is the same result as an explicitly empty cursor; check
         * the case to tell them apart.
         */
        public java.lang.String getCursor() {
            java.lang.String ref = "";
            if (cursorOptionalCase_ == 1) {
                ref = (java.lang.String) cursorOptional_;
            }
            return ref;
        }

        /**
         * Case-guarded like getCursor, so no cursor yields an empty ByteString.
         */
        public com.google.protobuf.ByteString getCursorBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(cursorOptionalCase_ == 1 ? (java.lang.String) cursorOptional_ : "");
        }

        /**
         * Returns the internal list itself. On a built page MAKE_IMMUTABLE has frozen it, so edits
         * through this reference are refused.
         */
        public java.util.List<ShoppingCouponProto.Coupon> getCouponsList() {
            return coupons_;
        }

        public java.util.List<? extends ShoppingCouponProto.CouponOrBuilder>
        getCouponsOrBuilderList() {
            return coupons_;
        }

        public int getCouponsCount() {
            return coupons_.size();
        }

        /**
         * Indexes straight into the list, so an index outside 0 to size-1 throws
         * IndexOutOfBoundsException.
         */
        public ShoppingCouponProto.Coupon getCoupons(int index) {
            return coupons_.get(index);
        }

        public ShoppingCouponProto.CouponOrBuilder getCouponsOrBuilder(
                int index) {
            return coupons_.get(index);
        }


        public static ShoppingCouponProto.Coupons parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static ShoppingCouponProto.Coupons parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ShoppingCouponProto.Coupons parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static ShoppingCouponProto.Coupons parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ShoppingCouponProto.Coupons parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static ShoppingCouponProto.Coupons parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ShoppingCouponProto.Coupons parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static ShoppingCouponProto.Coupons parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ShoppingCouponProto.Coupons parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static ShoppingCouponProto.Coupons parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Copies prototype's coupons and cursor into a new builder, so later edits leave prototype
         * alone.
         */
        public static ShoppingCouponProto.Coupons.Builder newBuilder(ShoppingCouponProto.Coupons prototype) {
            return (ShoppingCouponProto.Coupons.Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static com.google.protobuf.Parser<ShoppingCouponProto.Coupons> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Sets the case to 1 with the value, so an empty cursor still counts as present and is
         * written.
         */
        private void setCursor(java.lang.String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            cursorOptionalCase_ = 1;
            cursorOptional_ = value;
        }


        /**
         * UTF-8 is checked before the case changes, so rejected bytes leave the previous cursor
         * intact.
         */
        private void setCursorBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            cursorOptionalCase_ = 1;
            cursorOptional_ = value.toStringUtf8();
        }


        /**
         * Copies the list only when it cannot be modified, so a run of adds on one builder copy
         * costs at most one copy.
         */
        private void ensureCouponsIsMutable() {
            if (!coupons_.isModifiable()) {
                coupons_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(coupons_);
            }
        }

        /**
         * Replaces an existing entry, so index must be in 0 to size-1. Null is rejected before the
         * list is touched.
         */
        private void setCoupons(
                int index, ShoppingCouponProto.Coupon value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureCouponsIsMutable();
            coupons_.set(index, value);
        }

        /**
         * The builder is built at this moment, so later edits to it do not reach the stored
         * coupon.
         */
        private void setCoupons(
                int index, ShoppingCouponProto.Coupon.Builder builderForValue) {
            ensureCouponsIsMutable();
            coupons_.set(index, builderForValue.build());
        }

        /**
         * Appends at the end, which becomes the last field 2 entry written.
         */
        private void addCoupons(ShoppingCouponProto.Coupon value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureCouponsIsMutable();
            coupons_.add(value);
        }

        /**
         * Inserts at index and shifts later entries right; index may equal size, which appends.
         */
        private void addCoupons(
                int index, ShoppingCouponProto.Coupon value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureCouponsIsMutable();
            coupons_.add(index, value);
        }

        private void addCoupons(
                ShoppingCouponProto.Coupon.Builder builderForValue) {
            ensureCouponsIsMutable();
            coupons_.add(builderForValue.build());
        }

        private void addCoupons(
                int index, ShoppingCouponProto.Coupon.Builder builderForValue) {
            ensureCouponsIsMutable();
            coupons_.add(index, builderForValue.build());
        }

        /**
         * Makes the list mutable before handing it to the library's addAll, which appends the
         * values in iteration order.
         */
        private void addAllCoupons(
                java.lang.Iterable<? extends ShoppingCouponProto.Coupon> values) {
            ensureCouponsIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, coupons_);
        }

        /**
         * Points back at the shared empty list instead of clearing in place, which a frozen list
         * would refuse.
         */
        private void clearCoupons() {
            coupons_ = emptyProtobufList();
        }

        /**
         * Removes the entry at index and shifts later ones left; index must be in 0 to size-1.
         */
        private void removeCoupons(int index) {
            ensureCouponsIsMutable();
            coupons_.remove(index);
        }


        /**
         * Names the cursor slot's two states: 1 for set, 0 for not set.
         */
        public enum CursorOptionalCase
                implements com.google.protobuf.Internal.EnumLite {
            CURSOR(1),
            CURSOROPTIONAL_NOT_SET(0);
            private final int value;

            private CursorOptionalCase(int value) {
                this.value = value;
            }

            @java.lang.Deprecated
            public static ShoppingCouponProto.Coupons.CursorOptionalCase valueOf(int value) {
                return forNumber(value);
            }

            /**
             * Numbers other than 1 and 0 give null.
             */
            public static ShoppingCouponProto.Coupons.CursorOptionalCase forNumber(int value) {
                switch (value) {
                    case 1:
                        return CURSOR;
                    case 0:
                        return CURSOROPTIONAL_NOT_SET;
                    default:
                        return null;
                }
            }

            public int getNumber() {
                return this.value;
            }
        }

        /**
         * Mutable front for building a Coupons page. Each mutator calls copyOnWrite before
         * forwarding, so a page already built from this builder keeps its own list.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<ShoppingCouponProto.Coupons, ShoppingCouponProto.Coupons.Builder> implements ShoppingCouponProto.CouponsOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            public ShoppingCouponProto.Coupons.CursorOptionalCase getCursorOptionalCase() {
                return instance.getCursorOptionalCase();
            }

            /**
             * Resets the cursor case to 0 whatever it held; clearCursor does the same only when
             * the case is 1.
             */
            public ShoppingCouponProto.Coupons.Builder clearCursorOptional() {
                copyOnWrite();
                instance.clearCursorOptional();
                return this;
            }


            public java.lang.String getCursor() {
                return instance.getCursor();
            }

            public com.google.protobuf.ByteString getCursorBytes() {
                return instance.getCursorBytes();
            }

            public ShoppingCouponProto.Coupons.Builder setCursor(
                    java.lang.String value) {
                copyOnWrite();
                instance.setCursor(value);
                return this;
            }

            public ShoppingCouponProto.Coupons.Builder clearCursor() {
                copyOnWrite();
                instance.clearCursor();
                return this;
            }

            public ShoppingCouponProto.Coupons.Builder setCursorBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setCursorBytes(value);
                return this;
            }


            /**
             * Wraps the instance's list read-only, so edits must go through the builder's methods,
             * which call copyOnWrite first.
             */
            public java.util.List<ShoppingCouponProto.Coupon> getCouponsList() {
                return java.util.Collections.unmodifiableList(
                        instance.getCouponsList());
            }

            public int getCouponsCount() {
                return instance.getCouponsCount();
            }

            /**
             * Same bounds rule as the message's getCoupons.
             */
            public ShoppingCouponProto.Coupon getCoupons(int index) {
                return instance.getCoupons(index);
            }

            public ShoppingCouponProto.Coupons.Builder setCoupons(
                    int index, ShoppingCouponProto.Coupon value) {
                copyOnWrite();
                instance.setCoupons(index, value);
                return this;
            }

            public ShoppingCouponProto.Coupons.Builder setCoupons(
                    int index, ShoppingCouponProto.Coupon.Builder builderForValue) {
                copyOnWrite();
                instance.setCoupons(index, builderForValue);
                return this;
            }

            public ShoppingCouponProto.Coupons.Builder addCoupons(ShoppingCouponProto.Coupon value) {
                copyOnWrite();
                instance.addCoupons(value);
                return this;
            }

            public ShoppingCouponProto.Coupons.Builder addCoupons(
                    int index, ShoppingCouponProto.Coupon value) {
                copyOnWrite();
                instance.addCoupons(index, value);
                return this;
            }

            public ShoppingCouponProto.Coupons.Builder addCoupons(
                    ShoppingCouponProto.Coupon.Builder builderForValue) {
                copyOnWrite();
                instance.addCoupons(builderForValue);
                return this;
            }

            public ShoppingCouponProto.Coupons.Builder addCoupons(
                    int index, ShoppingCouponProto.Coupon.Builder builderForValue) {
                copyOnWrite();
                instance.addCoupons(index, builderForValue);
                return this;
            }

            /**
             * Goes through the instance's addAllCoupons, which makes the list mutable before
             * appending.
             */
            public ShoppingCouponProto.Coupons.Builder addAllCoupons(
                    java.lang.Iterable<? extends ShoppingCouponProto.Coupon> values) {
                copyOnWrite();
                instance.addAllCoupons(values);
                return this;
            }

            /**
             * Leaves the page with no coupons, so writeTo emits no field 2 entries.
             */
            public ShoppingCouponProto.Coupons.Builder clearCoupons() {
                copyOnWrite();
                instance.clearCoupons();
                return this;
            }

            public ShoppingCouponProto.Coupons.Builder removeCoupons(int index) {
                copyOnWrite();
                instance.removeCoupons(index);
                return this;
            }
        }

        /**
         * Cursor first when its case is 1, then each coupon as its own field 2 entry in list
         * order. An empty list writes nothing for field 2.
         */
        public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {

            if (cursorOptionalCase_ == 1) {
                output.writeString(1, getCursor());
            }
            for (int i = 0;
                 i < coupons_.size(); i++) {
                output.writeMessage(2, coupons_.get(i));
            }
        }

        /**
         * Cached in memoizedSerializedSize like Coupon's size, with -1 meaning not yet computed.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (cursorOptionalCase_ == 1) {
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(1, getCursor());
            }
            // computeMessageSize counts each coupon's tag, its length prefix and the coupon's own
            // getSerializedSize, which each coupon caches in turn.
            for (int i = 0;
                 i < coupons_.size(); i++) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(2, coupons_.get(i));
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Unconditional reset of the cursor group, reached from the Builder's clearCursorOptional.
         */
        private void clearCursorOptional() {
            cursorOptionalCase_ = 0;
            cursorOptional_ = null;
        }


        /**
         * Guarded form: it clears only while the case is 1.
         */
        private void clearCursor() {
            if (cursorOptionalCase_ == 1) {
                cursorOptionalCase_ = 0;
                cursorOptional_ = null;
            }
        }
    }

    /**
     * Read view of a coupon-list response, implemented by the message and its builder.
     */
    public interface CouponsResponseOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
        boolean hasData();

        ShoppingCouponProto.Coupons getData();

        boolean hasErrorInfo();

        ErrorInfo getErrorInfo();

        java.util.List<BackendError> getBackendErrorsList();

        BackendError getBackendErrors(int index);

        int getBackendErrorsCount();
    }

    /**
     * Response envelope: an optional Coupons page in field 1, an optional ErrorInfo in field 2 and
     * a repeated list of BackendError entries in field 3. Null references mark the singular fields
     * as absent.
     */
    public static final class CouponsResponse extends com.google.protobuf.GeneratedMessageLite<ShoppingCouponProto.CouponsResponse, ShoppingCouponProto.CouponsResponse.Builder> implements ShoppingCouponProto.CouponsResponseOrBuilder {
        private CouponsResponse() {
        }

        public static ShoppingCouponProto.CouponsResponse.Builder newBuilder() {
            return (ShoppingCouponProto.CouponsResponse.Builder) DEFAULT_INSTANCE.toBuilder();
        }

        public static final int DATA_FIELD_NUMBER =
                1;
        public static final int ERRORINFO_FIELD_NUMBER =
                2;
        public static final int BACKENDERRORS_FIELD_NUMBER =
                3;
        /**
         * Shared empty response: no page, no error info, and the shared empty error list.
         */
        private static final ShoppingCouponProto.CouponsResponse DEFAULT_INSTANCE = new ShoppingCouponProto.CouponsResponse();
        /**
         * Starts as the shared empty list and is copied to a mutable one before any write.
         */
        private com.google.protobuf.Internal.ProtobufList<BackendError> backendErrors_ = emptyProtobufList();
        private Coupons data_;
        private ErrorInfo errorInfo_;
        private static volatile com.google.protobuf.Parser<ShoppingCouponProto.CouponsResponse> PARSER;

        protected final java.lang.Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                java.lang.Object arg0, java.lang.Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new ShoppingCouponProto.CouponsResponse();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                // Freezes the backend error list. The singular sub-messages need no step here
                // because they are replaced rather than edited.
                case MAKE_IMMUTABLE: {
                    backendErrors_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new ShoppingCouponProto.CouponsResponse.Builder();
                }
                case VISIT: {
                    com.google.protobuf.GeneratedMessageLite.Visitor visitor =
                            (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
                    ShoppingCouponProto.CouponsResponse other =
                            (ShoppingCouponProto.CouponsResponse) arg1;
                    // Under a merge, present pages and error infos are merged through their own
                    // types, and other's backend errors are appended after this response's.
                    data_ = (Coupons) visitor.visitMessage(data_, other.data_);
                    errorInfo_ = (ErrorInfo) visitor.visitMessage(errorInfo_, other.errorInfo_);
                    backendErrors_ = visitor.visitList(backendErrors_, other.backendErrors_);
                    if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
                            .INSTANCE) {
                        // Only other's bits are added; this flag word is declared at the end of
                        // the class.
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                // Same tag loop as the other messages: tags 10, 18 and 26 for fields 1 to 3.
                case MERGE_FROM_STREAM: {
                    com.google.protobuf.CodedInputStream input =
                            (com.google.protobuf.CodedInputStream) arg0;
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                            (com.google.protobuf.ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0: {
                                    done = true;
                                    break;
                                }
                                // Field 1, tag 10. A repeated occurrence is merged into the
                                // earlier page, which under Coupons' merge concatenates their
                                // lists: 2 coupons and then 3 give 5.
                                case 10: {
                                    Coupons.Builder subBuilder = null;
                                    if (data_ != null) {
                                        subBuilder = data_.toBuilder();
                                    }
                                    data_ = input.readMessage(Coupons.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    break;
                                }
                                // Field 2, tag 18. Repeated occurrences are merged through
                                // ErrorInfo's own builder.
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
                                // Field 3, tag 26. Each occurrence appends one BackendError after
                                // a one-time copy of the shared empty list.
                                case 26: {
                                    if (!backendErrors_.isModifiable()) {
                                        backendErrors_ =
                                                com.google.protobuf.GeneratedMessageLite.mutableCopy(backendErrors_);
                                    }
                                    backendErrors_.add(
                                            input.readMessage(BackendError.parser(), extensionRegistry));
                                    break;
                                }
                                // Unknown fields are skipped and dropped, and an end-group tag
                                // stops the loop.
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                            throw new java.lang.RuntimeException(e.setUnfinishedMessage(this));
                        } catch (java.io.IOException e) {
                            throw new java.lang.RuntimeException(
                                    new com.google.protobuf.InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        } finally {
                        }
                    }
                }
                // Reached by fall-through when the stream loop ends, as in the other messages.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                // Same double-checked lazy creation as the other parsers, locking on this class.
                case GET_PARSER: {
                    if (PARSER == null) {
                        synchronized (ShoppingCouponProto.CouponsResponse.class) {
                            if (PARSER == null) {
                                PARSER = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        static {
            // Freezes the shared empty response, including its error list.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static ShoppingCouponProto.CouponsResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * The only way to tell an absent page from an empty one, since getData returns the empty
         * default Coupons in both cases.
         */
        public boolean hasData() {
            return data_ != null;
        }

        /**
         * Never returns null, so callers can read getData().getCouponsCount() directly and get 0
         * when no page is present.
         */
        public Coupons getData() {
            return data_ == null ? Coupons.getDefaultInstance() : data_;
        }

        public boolean hasErrorInfo() {
            return errorInfo_ != null;
        }

        /**
         * Never null either; check hasErrorInfo first when absence matters.
         */
        public ErrorInfo getErrorInfo() {
            return errorInfo_ == null ? ErrorInfo.getDefaultInstance() : errorInfo_;
        }

        /**
         * The internal list itself, frozen on a built message.
         */
        public java.util.List<BackendError> getBackendErrorsList() {
            return backendErrors_;
        }

        public java.util.List<? extends BackendErrorOrBuilder>
        getBackendErrorsOrBuilderList() {
            return backendErrors_;
        }

        public int getBackendErrorsCount() {
            return backendErrors_.size();
        }

        /**
         * An index outside 0 to size-1 throws IndexOutOfBoundsException.
         */
        public BackendError getBackendErrors(int index) {
            return backendErrors_.get(index);
        }

        public BackendErrorOrBuilder getBackendErrorsOrBuilder(
                int index) {
            return backendErrors_.get(index);
        }


        public static ShoppingCouponProto.CouponsResponse parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static ShoppingCouponProto.CouponsResponse parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ShoppingCouponProto.CouponsResponse parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static ShoppingCouponProto.CouponsResponse parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ShoppingCouponProto.CouponsResponse parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static ShoppingCouponProto.CouponsResponse parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ShoppingCouponProto.CouponsResponse parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static ShoppingCouponProto.CouponsResponse parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ShoppingCouponProto.CouponsResponse parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static ShoppingCouponProto.CouponsResponse parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Builder preloaded with prototype's page, error info and backend errors.
         */
        public static ShoppingCouponProto.CouponsResponse.Builder newBuilder(ShoppingCouponProto.CouponsResponse prototype) {
            return (ShoppingCouponProto.CouponsResponse.Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static com.google.protobuf.Parser<ShoppingCouponProto.CouponsResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * A null value is rejected; clearData is the way to drop the page.
         */
        private void setData(Coupons value) {
            if (value == null) {
                throw new NullPointerException();
            }
            data_ = value;

        }

        /**
         * Builds the Coupons builder now, so later edits to it are not seen here.
         */
        private void setData(
                Coupons.Builder builderForValue) {
            data_ = builderForValue.build();

        }

        /**
         * Merges into an existing non-default page, otherwise stores value as given. Example: a
         * page with 2 coupons and cursor "a" merged with a page of 1 coupon and no cursor gives 3
         * coupons and keeps cursor "a".
         */
        private void mergeData(Coupons value) {
            if (data_ != null &&
                    data_ != Coupons.getDefaultInstance()) {
                data_ =
                        Coupons.newBuilder(data_).mergeFrom(value).buildPartial();
            } else {
                data_ = value;
            }

        }

        /**
         * Makes the page absent, so hasData turns false and field 1 is no longer written.
         */
        private void clearData() {
            data_ = null;
        }

        private void setErrorInfo(ErrorInfo value) {
            if (value == null) {
                throw new NullPointerException();
            }
            errorInfo_ = value;

        }

        private void setErrorInfo(
                ErrorInfo.Builder builderForValue) {
            errorInfo_ = builderForValue.build();

        }

        /**
         * Same rule as mergeData: merge when an error info is already stored and is not the shared
         * default, otherwise replace.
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

        private void clearErrorInfo() {
            errorInfo_ = null;
        }

        /**
         * Copies the error list only when it cannot be modified, so a run of writes on one builder
         * copy costs at most one copy.
         */
        private void ensureBackendErrorsIsMutable() {
            if (!backendErrors_.isModifiable()) {
                backendErrors_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(backendErrors_);
            }
        }

        /**
         * Replaces an existing entry; index must be in 0 to size-1 and value must not be null.
         */
        private void setBackendErrors(
                int index, BackendError value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureBackendErrorsIsMutable();
            backendErrors_.set(index, value);
        }

        private void setBackendErrors(
                int index, BackendError.Builder builderForValue) {
            ensureBackendErrorsIsMutable();
            backendErrors_.set(index, builderForValue.build());
        }

        private void addBackendErrors(BackendError value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureBackendErrorsIsMutable();
            backendErrors_.add(value);
        }

        /**
         * Inserts at index, where index may equal size to append.
         */
        private void addBackendErrors(
                int index, BackendError value) {
            if (value == null) {
                throw new NullPointerException();
            }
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
         * Makes the list mutable first, then lets the library's addAll append the values in
         * iteration order.
         */
        private void addAllBackendErrors(
                java.lang.Iterable<? extends BackendError> values) {
            ensureBackendErrorsIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, backendErrors_);
        }

        /**
         * Points back at the shared empty list instead of clearing in place.
         */
        private void clearBackendErrors() {
            backendErrors_ = emptyProtobufList();
        }

        /**
         * Removes the entry at index; index must be in 0 to size-1.
         */
        private void removeBackendErrors(int index) {
            ensureBackendErrorsIsMutable();
            backendErrors_.remove(index);
        }


        /**
         * Mutable front for building a CouponsResponse. Every mutator calls copyOnWrite and then
         * forwards to the private setter of the same name.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<ShoppingCouponProto.CouponsResponse, ShoppingCouponProto.CouponsResponse.Builder> implements ShoppingCouponProto.CouponsResponseOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            public boolean hasData() {
                return instance.hasData();
            }

            public Coupons getData() {
                return instance.getData();
            }

            /**
             * A null value throws from the instance's setter after the builder has taken its copy.
             */
            public ShoppingCouponProto.CouponsResponse.Builder setData(Coupons value) {
                copyOnWrite();
                instance.setData(value);
                return this;
            }

            public ShoppingCouponProto.CouponsResponse.Builder setData(
                    Coupons.Builder builderForValue) {
                copyOnWrite();
                instance.setData(builderForValue);
                return this;
            }

            /**
             * Merges with the same rule as the message's mergeData, so setting part of a page here
             * keeps what is already stored.
             */
            public ShoppingCouponProto.CouponsResponse.Builder mergeData(Coupons value) {
                copyOnWrite();
                instance.mergeData(value);
                return this;
            }

            public ShoppingCouponProto.CouponsResponse.Builder clearData() {
                copyOnWrite();
                instance.clearData();
                return this;
            }


            public boolean hasErrorInfo() {
                return instance.hasErrorInfo();
            }

            public ErrorInfo getErrorInfo() {
                return instance.getErrorInfo();
            }

            public ShoppingCouponProto.CouponsResponse.Builder setErrorInfo(ErrorInfo value) {
                copyOnWrite();
                instance.setErrorInfo(value);
                return this;
            }

            public ShoppingCouponProto.CouponsResponse.Builder setErrorInfo(
                    ErrorInfo.Builder builderForValue) {
                copyOnWrite();
                instance.setErrorInfo(builderForValue);
                return this;
            }

            public ShoppingCouponProto.CouponsResponse.Builder mergeErrorInfo(ErrorInfo value) {
                copyOnWrite();
                instance.mergeErrorInfo(value);
                return this;
            }

            public ShoppingCouponProto.CouponsResponse.Builder clearErrorInfo() {
                copyOnWrite();
                instance.clearErrorInfo();
                return this;
            }


            /**
             * Read-only wrapper, so the list can only be edited through the builder's methods.
             */
            public java.util.List<BackendError> getBackendErrorsList() {
                return java.util.Collections.unmodifiableList(
                        instance.getBackendErrorsList());
            }

            public int getBackendErrorsCount() {
                return instance.getBackendErrorsCount();
            }

            public BackendError getBackendErrors(int index) {
                return instance.getBackendErrors(index);
            }

            public ShoppingCouponProto.CouponsResponse.Builder setBackendErrors(
                    int index, BackendError value) {
                copyOnWrite();
                instance.setBackendErrors(index, value);
                return this;
            }

            public ShoppingCouponProto.CouponsResponse.Builder setBackendErrors(
                    int index, BackendError.Builder builderForValue) {
                copyOnWrite();
                instance.setBackendErrors(index, builderForValue);
                return this;
            }

            public ShoppingCouponProto.CouponsResponse.Builder addBackendErrors(BackendError value) {
                copyOnWrite();
                instance.addBackendErrors(value);
                return this;
            }

            public ShoppingCouponProto.CouponsResponse.Builder addBackendErrors(
                    int index, BackendError value) {
                copyOnWrite();
                instance.addBackendErrors(index, value);
                return this;
            }

            public ShoppingCouponProto.CouponsResponse.Builder addBackendErrors(
                    BackendError.Builder builderForValue) {
                copyOnWrite();
                instance.addBackendErrors(builderForValue);
                return this;
            }

            public ShoppingCouponProto.CouponsResponse.Builder addBackendErrors(
                    int index, BackendError.Builder builderForValue) {
                copyOnWrite();
                instance.addBackendErrors(index, builderForValue);
                return this;
            }

            public ShoppingCouponProto.CouponsResponse.Builder addAllBackendErrors(
                    java.lang.Iterable<? extends BackendError> values) {
                copyOnWrite();
                instance.addAllBackendErrors(values);
                return this;
            }

            /**
             * Leaves no backend errors, so field 3 is no longer written.
             */
            public ShoppingCouponProto.CouponsResponse.Builder clearBackendErrors() {
                copyOnWrite();
                instance.clearBackendErrors();
                return this;
            }

            public ShoppingCouponProto.CouponsResponse.Builder removeBackendErrors(int index) {
                copyOnWrite();
                instance.removeBackendErrors(index);
                return this;
            }
        }

        /**
         * Page first, then error info, each only when present, then one field 3 entry per backend
         * error in list order.
         */
        public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {

            if (data_ != null) {
                output.writeMessage(1, getData());
            }
            if (errorInfo_ != null) {
                output.writeMessage(2, getErrorInfo());
            }
            for (int i = 0;
                 i < backendErrors_.size(); i++) {
                output.writeMessage(3, backendErrors_.get(i));
            }
        }

        /**
         * Cached like the other sizes. Each nested message contributes its tag, its length prefix
         * and its own serialized size.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (data_ != null) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(1, getData());
            }
            if (errorInfo_ != null) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(2, getErrorInfo());
            }
            for (int i = 0;
                 i < backendErrors_.size(); i++) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(3, backendErrors_.get(i));
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Declared after its use in VISIT, which Java allows for fields. Its only use is being
         * ORed with another response's bits during a merge.
         */
        private int bitField0_;
    }
}
