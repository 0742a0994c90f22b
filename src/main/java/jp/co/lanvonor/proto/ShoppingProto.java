/*
 * Defines the protobuf-lite messages and enums for a shopping feature. The messages are mall
 * products with an optional discounted price, banner actions with several optional targets, a
 * gacha-opening action, and recommendation banners, plus two responses that carry lists of
 * products or banners with error details. Fields are private, and outside parsing and merging they
 * change only through each message's nested Builder, which calls copyOnWrite before every write.
 * The static parseFrom overloads give a shared, frozen default instance to the library, and the
 * library then calls dynamicMethod to create, merge, read and freeze instances. writeTo and a
 * memoized getSerializedSize omit zero scalars and empty strings and lists, but they write
 * single-member groups whenever a case is set and sub-messages whenever they are non-null. A
 * response holds RecommendationBanner or MallProduct entries, a banner holds an Action, and an
 * Action may hold an OpenGachaAction.
 */
package jp.co.lanvonor.proto;

/**
 * Serves only as a namespace for the nested message classes, read interfaces and enums; the
 * private constructor means it is never instantiated.
 */
public final class ShoppingProto {
  private ShoppingProto() {}
  /**
   * No extensions are declared by any message here, so the body is empty and the given registry is
   * left unchanged; callers can still invoke it the same way they would for other protobuf
   * holders.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * Product record with an int64 id (field 1), name and description strings (2 and 3), a raw price
   * int (4), a discounted price kept in a one-member group so that its presence is recorded (5),
   * and an image sub-message (6). Every setter is private, so code outside this class changes a
   * product only through Builder, which calls copyOnWrite before delegating here. The parse and
   * merge paths write the fields directly inside dynamicMethod.
   */
  public static final class MallProduct extends
      com.google.protobuf.GeneratedMessageLite<
          MallProduct, MallProduct.Builder> implements
      MallProductOrBuilder {
    /**
     * Strings start as the empty string, not null, so writeTo, getSerializedSize and the VISIT
     * merge can call isEmpty on them without null checks; the numeric fields and image_ keep their
     * Java defaults of 0 and null.
     */
    private MallProduct() {
      name_ = "";
      description_ = "";
    }
    /**
     * The case number of the discount group is 0 when the discount is absent and 5 when a
     * discounted price is stored. It is the only record of presence, because the stored value may
     * itself be 0, so every read, write and size step checks this field before touching
     * discountPriceOptional_.
     */
    private int discountPriceOptionalCase_ = 0;
    /**
     * Holds a boxed Integer while the case is 5 and null otherwise; every cast of it in this class
     * happens after checking the case, so the two fields must always be changed together.
     */
    private java.lang.Object discountPriceOptional_;
    /**
     * Names the two states of the discount group; each constant carries the same number that
     * discountPriceOptionalCase_ stores, which is what forNumber matches on.
     */
    public enum DiscountPriceOptionalCase
        implements com.google.protobuf.Internal.EnumLite {
      DISCOUNT_PRICE(5),
      DISCOUNTPRICEOPTIONAL_NOT_SET(0);
      private final int value;
      private DiscountPriceOptionalCase(int value) {
        this.value = value;
      }
      /**
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @java.lang.Deprecated
      public static DiscountPriceOptionalCase valueOf(int value) {
        return forNumber(value);
      }

      /**
       * Maps a stored case number back to its constant; only 5 and 0 are recognised, and any other
       * number returns null, which getDiscountPriceOptionalCase would pass on unchanged.
       */
      public static DiscountPriceOptionalCase forNumber(int value) {
        switch (value) {
          case 5: return DISCOUNT_PRICE;
          case 0: return DISCOUNTPRICEOPTIONAL_NOT_SET;
          default: return null;
        }
      }
      public int getNumber() {
        return this.value;
      }
    };

    /**
     * Derives the state from the raw case number. For example, after setDiscountPrice(0) it
     * reports DISCOUNT_PRICE even though getDiscountPrice() returns 0. That is how a caller tells
     * an explicit zero from an absent value.
     */
    public DiscountPriceOptionalCase
    getDiscountPriceOptionalCase() {
      return DiscountPriceOptionalCase.forNumber(
          discountPriceOptionalCase_);
    }

    /**
     * Resets the whole group without checking which member is set, unlike clearDiscountPrice,
     * which acts only when the case is 5; with one member the outcome is the same.
     */
    private void clearDiscountPriceOptional() {
      discountPriceOptionalCase_ = 0;
      discountPriceOptional_ = null;
    }

    /**
     * Field numbers are the keys written on the wire; changing one makes this class unable to read
     * bytes written under the old number, and other readers unable to read its output.
     */
    public static final int PRODUCT_ID_FIELD_NUMBER = 1;
    private long productId_;
    /**
     * <pre>
     * 商品のID
     * </pre>
     */
    @java.lang.Override
    public long getProductId() {
      return productId_;
    }
    /**
     * <pre>
     * 商品のID
     * </pre>
     */
    private void setProductId(long value) {

      // Any long is accepted, including 0 and negatives; 0 is the default and is left out of the
      // serialized form.
      productId_ = value;
    }
    /**
     * <pre>
     * 商品のID
     * </pre>
     */
    private void clearProductId() {

      // Zero is the default, so after clearing, writeTo omits field 1 and a reader sees no id at
      // all.
      productId_ = 0L;
    }

    public static final int NAME_FIELD_NUMBER = 2;
    /**
     * Never null: the constructor sets it to the empty string, the setters reject null, and
     * parsing stores only decoded strings.
     */
    private java.lang.String name_;
    /**
     * <pre>
     * 商品名
     * </pre>
     */
    @java.lang.Override
    public java.lang.String getName() {
      return name_;
    }
    /**
     * <pre>
     * 商品名
     * </pre>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getNameBytes() {
      // Encodes the stored String to UTF-8 on every call, so repeated calls repeat the encoding
      // work; callers that need the bytes often should keep the result.
      return com.google.protobuf.ByteString.copyFromUtf8(name_);
    }
    /**
     * <pre>
     * 商品名
     * </pre>
     */
    private void setName(
        java.lang.String value) {
      // Dereferencing the argument throws NullPointerException for null before name_ is assigned,
      // which keeps the isEmpty calls in writeTo and VISIT from ever meeting a null.
      value.getClass();

      name_ = value;
    }
    /**
     * <pre>
     * 商品名
     * </pre>
     */
    private void clearName() {

      // Restores the value held by the frozen default instance, which its constructor set to the
      // empty string, so a cleared name is omitted from the output.
      name_ = getDefaultInstance().getName();
    }
    /**
     * <pre>
     * 商品名
     * </pre>
     */
    private void setNameBytes(
        com.google.protobuf.ByteString value) {
      // Rejects null first, then rejects bytes that are not valid UTF-8 before decoding, so a
      // malformed name throws and name_ keeps its previous value.
      value.getClass();
      checkByteStringIsUtf8(value);
      name_ = value.toStringUtf8();

    }

    public static final int DESCRIPTION_FIELD_NUMBER = 3;
    /**
     * Field 3, with the same never-null rule as name_: empty means absent on the wire.
     */
    private java.lang.String description_;
    /**
     * <pre>
     * 説明文
     * </pre>
     */
    @java.lang.Override
    public java.lang.String getDescription() {
      return description_;
    }
    /**
     * <pre>
     * 説明文
     * </pre>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getDescriptionBytes() {
      // A fresh UTF-8 encoding of the description on each call, as with getNameBytes.
      return com.google.protobuf.ByteString.copyFromUtf8(description_);
    }
    /**
     * <pre>
     * 説明文
     * </pre>
     */
    private void setDescription(
        java.lang.String value) {
      // Null throws here before description_ changes.
      value.getClass();

      description_ = value;
    }
    /**
     * <pre>
     * 説明文
     * </pre>
     */
    private void clearDescription() {

      // Falls back to the default instance's empty string, which writeTo then skips.
      description_ = getDefaultInstance().getDescription();
    }
    /**
     * <pre>
     * 説明文
     * </pre>
     */
    private void setDescriptionBytes(
        com.google.protobuf.ByteString value) {
      value.getClass();
      // Invalid UTF-8 throws before the decode, leaving the old description in place.
      checkByteStringIsUtf8(value);
      description_ = value.toStringUtf8();

    }

    public static final int RAW_PRICE_FIELD_NUMBER = 4;
    /**
     * A plain int with no presence record: a raw price of 0 cannot be told apart from an unset one
     * and is not written, unlike the discounted price.
     */
    private int rawPrice_;
    @java.lang.Override
    public int getRawPrice() {
      return rawPrice_;
    }
    private void setRawPrice(int value) {

      // Stores the value as given; negatives are accepted here and written as a ten-byte varint
      // because int32 negatives are sign-extended on the wire.
      rawPrice_ = value;
    }
    private void clearRawPrice() {

      rawPrice_ = 0;
    }

    public static final int DISCOUNT_PRICE_FIELD_NUMBER = 5;
    /**
     * <pre>
     * 値引き後値段
     * </pre>
     */
    public int getDiscountPrice() {
      // Reads through the group: the stored price is returned only while the case is 5. Otherwise
      // the result is 0, whatever rawPrice_ holds, so a caller that needs presence must also check
      // getDiscountPriceOptionalCase.
      if (discountPriceOptionalCase_ == 5) {
        return (java.lang.Integer) discountPriceOptional_;
      }
      return 0;
    }
    /**
     * <pre>
     * 値引き後値段
     * </pre>
     */
    private void setDiscountPrice(int value) {
      // The case is set before the value is stored, so the pair always moves together; the int is
      // autoboxed into the shared Object slot, and a value of 0 still counts as present.
      discountPriceOptionalCase_ = 5;
      discountPriceOptional_ = value;
    }
    /**
     * <pre>
     * 値引き後値段
     * </pre>
     */
    private void clearDiscountPrice() {
      // Does nothing when the case is already 0, and otherwise returns both the case and the
      // stored Integer to the unset state.
      if (discountPriceOptionalCase_ == 5) {
        discountPriceOptionalCase_ = 0;
        discountPriceOptional_ = null;
      }
    }

    public static final int IMAGE_FIELD_NUMBER = 6;
    /**
     * Null means the product has no image; the getter substitutes the shared default Image, so
     * callers get an object and must use hasImage for presence.
     */
    private Image image_;
    /**
     * <pre>
     * 商品画像
     * </pre>
     */
    @java.lang.Override
    public boolean hasImage() {
      // Presence is the reference itself, so an empty Image that has been set still counts as
      // present and is written as a zero-length sub-message.
      return image_ != null;
    }
    /**
     * <pre>
     * 商品画像
     * </pre>
     */
    @java.lang.Override
    public Image getImage() {
      // Returns the default Image rather than null when no image is set; that default carries no
      // data and must not be mistaken for a real image.
      return image_ == null ? Image.getDefaultInstance() : image_;
    }
    /**
     * <pre>
     * 商品画像
     * </pre>
     */
    private void setImage(Image value) {
      // The null check and the store share one line, so a null argument throws
      // NullPointerException before image_ changes.
      value.getClass();  image_ = value;

    }
    /**
     * <pre>
     * 商品画像
     * </pre>
     */
    private void setImage(
        Image.Builder builderForValue) {
      // Stores the result of build() on the given builder, so the image is whatever that builder
      // held at the time of the call.
      image_ = builderForValue.build();

    }
    /**
     * <pre>
     * 商品画像
     * </pre>
     */
    private void mergeImage(Image value) {
    // Merges only into a real, non-default image. If none is set, or the stored reference is the
    // shared default, the argument replaces it outright. Otherwise a builder over the current
    // image takes the argument's set fields on top, and buildPartial finishes the result without
    // an initialization check.
    if (image_ != null &&
        image_ != Image.getDefaultInstance()) {
      image_ =
        Image.newBuilder(image_).mergeFrom(value).buildPartial();
    } else {
      image_ = value;
    }

    }
    /**
     * <pre>
     * 商品画像
     * </pre>
     */
    private void clearImage() {  image_ = null;

    }

    /**
     * Writes fields in ascending number order and skips scalars and strings at their default, so a
     * default product serializes to zero bytes. The discount is the exception: it is written
     * whenever its case is 5, even with a value of 0. Example: productId 7 and rawPrice 100 give
     * key 8 with varint 7, then key 32 with varint 100.
     */
    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (productId_ != 0L) {
        // Key 8 is field 1 shifted left three bits with wire type 0 (varint); productId is written
        // as a plain int64 varint, so negative ids take ten bytes.
        output.writeInt64(1, productId_);
      }
      if (!name_.isEmpty()) {
        output.writeString(2, getName());
      }
      if (!description_.isEmpty()) {
        output.writeString(3, getDescription());
      }
      if (rawPrice_ != 0) {
        output.writeInt32(4, rawPrice_);
      }
      // Written on presence rather than on value, which is what lets a discount of 0 survive a
      // round trip through bytes.
      if (discountPriceOptionalCase_ == 5) {
        output.writeInt32(
            5, (int)((java.lang.Integer) discountPriceOptional_));
      }
      // Any non-null image is written, even an empty one, as key 50 followed by its length and
      // body.
      if (image_ != null) {
        output.writeMessage(6, getImage());
      }
    }

    /**
     * Computes the byte count under the same skip rules as writeTo and caches it in
     * memoizedSerializedSize, where -1 means not yet computed. The two methods must stay in step,
     * or the length prefix written for this product inside a containing message will not match the
     * bytes that follow.
     */
    @java.lang.Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // Returns the cached size without recomputing; the cache assumes the instance does not
      // change after the size is first requested.
      if (size != -1) return size;

      size = 0;
      if (productId_ != 0L) {
        // Example: productId 300 adds 3 bytes, one for key 8 and two for the varint encoding of
        // 300.
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(1, productId_);
      }
      // Example: name "ab" adds 4 bytes: key 18, a one-byte length of 2, then the two UTF-8 bytes.
      if (!name_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getName());
      }
      if (!description_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(3, getDescription());
      }
      // Example: rawPrice 100 adds 2 bytes, since both key 32 and the varint 100 fit in one byte
      // each.
      if (rawPrice_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(4, rawPrice_);
      }
      // Example: a discount of 0 still adds 2 bytes, one for key 40 and one for the varint 0,
      // matching what writeTo emits for a present zero.
      if (discountPriceOptionalCase_ == 5) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(
              5, (int)((java.lang.Integer) discountPriceOptional_));
      }
      // computeMessageSize counts the key, a length varint, and the image's own getSerializedSize,
      // so an empty image costs 2 bytes.
      if (image_ != null) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(6, getImage());
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Every parseFrom overload hands DEFAULT_INSTANCE to the library. The library asks
     * dynamicMethod for a fresh mutable instance, fills it through MERGE_FROM_STREAM and freezes
     * it, and malformed input reaches the caller as InvalidProtocolBufferException.
     */
    public static MallProduct parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    /**
     * The registry is passed down to every nested readMessage call made by the read loop, here
     * only the one for the image.
     */
    public static MallProduct parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Parses the whole array as a single product; trailing data that forms valid fields is merged
     * into the same product.
     */
    public static MallProduct parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static MallProduct parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Reads the stream to its end as one message; use parseDelimitedFrom when several messages
     * follow each other in one stream.
     */
    public static MallProduct parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static MallProduct parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes, so products written one after
     * another with a delimited write can be read back one at a time; by the library's contract it
     * returns null when the stream is already at its end.
     */
    public static MallProduct parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static MallProduct parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads from an existing CodedInputStream, letting a caller continue from a position it has
     * already advanced to.
     */
    public static MallProduct parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static MallProduct parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts from the frozen default instance, so every field of the new builder is at its default
     * until first written.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies the prototype's fields into a fresh builder by merge. Zero scalars and empty strings
     * in the prototype look the same as unset ones, so they stay at their defaults, while a set
     * discount, even of 0, is carried over because its case is copied.
     */
    public static Builder newBuilder(MallProduct prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Builder over a private MallProduct held in the library's instance field. Each setter calls
     * copyOnWrite first, so a product already returned by build() is copied rather than altered,
     * and then calls the matching private mutator on that instance. Getters read straight through
     * to the same instance.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          MallProduct, Builder>
        implements
          MallProductOrBuilder {
      // Construct using MallProduct.newBuilder()
      private Builder() {
        // Seeds the builder with the shared default instance; the first write replaces it with a
        // mutable copy through copyOnWrite.
        super(DEFAULT_INSTANCE);
      }

      @java.lang.Override
      public DiscountPriceOptionalCase
          getDiscountPriceOptionalCase() {
        // Reports the group state of the product being built, with the same 0-versus-absent
        // distinction as the message method.
        return instance.getDiscountPriceOptionalCase();
      }

      /**
       * Clears both the case and the stored value of the discount group, whichever member is set.
       */
      public Builder clearDiscountPriceOptional() {
        copyOnWrite();
        instance.clearDiscountPriceOptional();
        return this;
      }


      /**
       * <pre>
       * 商品のID
       * </pre>
       */
      @java.lang.Override
      public long getProductId() {
        // Reads the id of the instance being built; no copy is made for reads.
        return instance.getProductId();
      }
      /**
       * <pre>
       * 商品のID
       * </pre>
       */
      public Builder setProductId(long value) {
        // Needed before every mutation: without it a change could reach a product already returned
        // by build(), or the shared default instance the builder started from.
        copyOnWrite();
        instance.setProductId(value);
        return this;
      }
      /**
       * <pre>
       * 商品のID
       * </pre>
       */
      public Builder clearProductId() {
        copyOnWrite();
        instance.clearProductId();
        return this;
      }

      /**
       * <pre>
       * 商品名
       * </pre>
       */
      @java.lang.Override
      public java.lang.String getName() {
        // Returns the stored String without encoding it; use getNameBytes for the UTF-8 form.
        return instance.getName();
      }
      /**
       * <pre>
       * 商品名
       * </pre>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getNameBytes() {
        return instance.getNameBytes();
      }
      /**
       * <pre>
       * 商品名
       * </pre>
       */
      public Builder setName(
          java.lang.String value) {
        // copyOnWrite runs before the null check in the message setter, so a failed call with null
        // may leave the builder holding a fresh copy whose fields are unchanged.
        copyOnWrite();
        instance.setName(value);
        return this;
      }
      /**
       * <pre>
       * 商品名
       * </pre>
       */
      public Builder clearName() {
        copyOnWrite();
        // Resets the name to empty, which removes field 2 from the output.
        instance.clearName();
        return this;
      }
      /**
       * <pre>
       * 商品名
       * </pre>
       */
      public Builder setNameBytes(
          com.google.protobuf.ByteString value) {
        // The UTF-8 check happens inside the message setter, so invalid bytes throw and the name
        // stays as it was.
        copyOnWrite();
        instance.setNameBytes(value);
        return this;
      }

      /**
       * <pre>
       * 説明文
       * </pre>
       */
      @java.lang.Override
      public java.lang.String getDescription() {
        return instance.getDescription();
      }
      /**
       * <pre>
       * 説明文
       * </pre>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getDescriptionBytes() {
        return instance.getDescriptionBytes();
      }
      /**
       * <pre>
       * 説明文
       * </pre>
       */
      public Builder setDescription(
          java.lang.String value) {
        copyOnWrite();
        // Null is rejected in the message setter with NullPointerException.
        instance.setDescription(value);
        return this;
      }
      /**
       * <pre>
       * 説明文
       * </pre>
       */
      public Builder clearDescription() {
        copyOnWrite();
        instance.clearDescription();
        return this;
      }
      /**
       * <pre>
       * 説明文
       * </pre>
       */
      public Builder setDescriptionBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        // Validates UTF-8 before storing, as setNameBytes does.
        instance.setDescriptionBytes(value);
        return this;
      }

      @java.lang.Override
      public int getRawPrice() {
        return instance.getRawPrice();
      }
      /**
       * Accepts any int, including 0 and negatives; a raw price of 0 is then omitted from the
       * output.
       */
      public Builder setRawPrice(int value) {
        copyOnWrite();
        instance.setRawPrice(value);
        return this;
      }
      public Builder clearRawPrice() {
        copyOnWrite();
        // Resets the raw price to 0 and leaves the discount group untouched.
        instance.clearRawPrice();
        return this;
      }

      /**
       * <pre>
       * 値引き後値段
       * </pre>
       */
      @java.lang.Override
      public int getDiscountPrice() {
        // Returns 0 both for an absent discount and for a stored 0; check
        // getDiscountPriceOptionalCase to tell them apart.
        return instance.getDiscountPrice();
      }
      /**
       * <pre>
       * 値引き後値段
       * </pre>
       */
      public Builder setDiscountPrice(int value) {
        // Marks the discount as present even when value is 0, so the field is still serialized.
        copyOnWrite();
        instance.setDiscountPrice(value);
        return this;
      }
      /**
       * <pre>
       * 値引き後値段
       * </pre>
       */
      public Builder clearDiscountPrice() {
        copyOnWrite();
        // Returns only the discount group to NOT_SET; rawPrice is not affected.
        instance.clearDiscountPrice();
        return this;
      }

      /**
       * <pre>
       * 商品画像
       * </pre>
       */
      @java.lang.Override
      public boolean hasImage() {
        // True for any set image, including an empty one.
        return instance.hasImage();
      }
      /**
       * <pre>
       * 商品画像
       * </pre>
       */
      @java.lang.Override
      public Image getImage() {
        return instance.getImage();
      }
      /**
       * <pre>
       * 商品画像
       * </pre>
       */
      public Builder setImage(Image value) {
        // Replaces any existing image wholesale, dropping its fields; use mergeImage to combine
        // the two.
        copyOnWrite();
        instance.setImage(value);
        return this;
        }
      /**
       * <pre>
       * 商品画像
       * </pre>
       */
      public Builder setImage(
          Image.Builder builderForValue) {
        copyOnWrite();
        // Builds the given image builder at this moment and stores the result.
        instance.setImage(builderForValue);
        return this;
      }
      /**
       * <pre>
       * 商品画像
       * </pre>
       */
      public Builder mergeImage(Image value) {
        copyOnWrite();
        // Combines the argument with the current image as the message's mergeImage does; with no
        // image set, the argument is simply stored.
        instance.mergeImage(value);
        return this;
      }
      /**
       * <pre>
       * 商品画像
       * </pre>
       */
      public Builder clearImage() {  copyOnWrite();
        // Sets the image back to null, so hasImage becomes false and field 6 is no longer written.
        instance.clearImage();
        return this;
      }

    }
    /**
     * The single entry point the library uses for each operation it needs from this class:
     * instance creation, the initialization check, freezing, builders, field-by-field merge or
     * comparison (VISIT), stream reading, and default-instance or parser lookup. arg0 and arg1
     * mean different things in each case.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new MallProduct();
        }
        // Returns a non-null object unconditionally, so every product counts as initialized;
        // nothing in this message is checked for presence.
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // This message holds no list fields, so freezing needs no extra work here.
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          // Each call yields a new builder seeded from the default instance.
          return new Builder();
        }
        // Applies the visitor to each pair of fields. With the merge visitor, a non-zero or
        // non-empty value in other replaces this one, while zero or empty leaves this one as it
        // is. Example: this.rawPrice_ 100 merged with other.rawPrice_ 0 stays 100, and merged with
        // 80 becomes 80.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          MallProduct other = (MallProduct) arg1;
          productId_ = visitor.visitLong(
              productId_ != 0L, productId_,
              other.productId_ != 0L, other.productId_);
          name_ = visitor.visitString(
              !name_.isEmpty(), name_,
              !other.name_.isEmpty(), other.name_);
          description_ = visitor.visitString(
              !description_.isEmpty(), description_,
              !other.description_.isEmpty(), other.description_);
          rawPrice_ = visitor.visitInt(
              rawPrice_ != 0, rawPrice_,
              other.rawPrice_ != 0, other.rawPrice_);
          // The sub-message visit merges the two images field by field when both exist; if only
          // other has one, that one is taken.
          image_ = (Image) visitor.visitMessage(image_, other.image_);
          // Switches on other's case: a set discount is visited with other's value, and NOT_SET
          // leads only to visitOneofNotSet, which under the merge visitor leaves this group as it
          // is.
          switch (other.getDiscountPriceOptionalCase()) {
            case DISCOUNT_PRICE:
              discountPriceOptional_ = visitor.visitOneofInt(
                  discountPriceOptionalCase_ == 5,
                  discountPriceOptional_, other.discountPriceOptional_);
              break;
            case DISCOUNTPRICEOPTIONAL_NOT_SET:
              visitor.visitOneofNotSet(
                  discountPriceOptionalCase_ != 0);
              break;
          }
          // The case number is copied separately, after the value and only when other has one, so
          // merging a product with no discount never clears a discount set here.
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            int otherDiscountPriceOptionalCase =
                other.discountPriceOptionalCase_;
            if (otherDiscountPriceOptionalCase != 0) {
              discountPriceOptionalCase_ = otherDiscountPriceOptionalCase;
            }
          }
          return this;
        }
        // Reads tag after tag until tag 0 (end of input) or an end-group marker. Each tag is the
        // field number shifted left three bits plus the wire type, so 18 is 2<<3 | 2, the
        // length-delimited name.
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          boolean done = false;
          try {
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                // Tag 0 means the input is exhausted, so the loop ends normally.
                case 0:
                  done = true;
                  break;
                // Key 8 = 1<<3 | 0: the id as a varint; a later occurrence overwrites an earlier
                // one.
                case 8: {

                  productId_ = input.readInt64();
                  break;
                }
                case 18: {
                  // Fails with InvalidProtocolBufferException if the bytes are not valid UTF-8;
                  // the catch below wraps it.
                  String s = input.readStringRequireUtf8();

                  name_ = s;
                  break;
                }
                // Key 26 = 3<<3 | 2: the description, validated as UTF-8 like the name.
                case 26: {
                  String s = input.readStringRequireUtf8();

                  description_ = s;
                  break;
                }
                // Key 32 = 4<<3 | 0: the raw price as a varint; a repeat overwrites the earlier
                // value.
                case 32: {

                  rawPrice_ = input.readInt32();
                  break;
                }
                // Key 40 = 5<<3 | 0. The case is set before the value is read, so presence is
                // recorded even when the decoded price is 0.
                case 40: {
                  discountPriceOptionalCase_ = 5;
                  discountPriceOptional_ = input.readInt32();
                  break;
                }
                // Key 50 = 6<<3 | 2. If an image was already read, the new one is merged into it
                // instead of replacing it, so a product whose image arrives in two parts ends up
                // with the fields of both.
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
                // Unknown keys are skipped, so fields this class does not know are dropped.
                // skipField returns false only for an end-group tag, and that ends this message.
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // The exception is wrapped in RuntimeException because dynamicMethod declares no
            // checked exceptions. The partly filled product is attached so a caller can see what
            // was read before the failure.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            // A plain I/O failure becomes InvalidProtocolBufferException with the same message and
            // the partial product, so callers unwrap a single exception type.
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          // Also reached by fall-through after a successful read: the parsed data is already in
          // this instance, and the value returned on that path is only the default instance.
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking: the volatile PARSER lets later calls skip the lock, and the
          // second null check under the class lock keeps two threads from each creating a parser.
          if (PARSER == null) {
            synchronized (MallProduct.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      // Any method kind not handled above is rejected.
      throw new UnsupportedOperationException();
    }


    /**
     * Shared, frozen, empty product used as the prototype for parsing and for new builders.
     */
    private static final MallProduct DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new MallProduct();
      // Frozen before it is published, so no code can change the instance that builders and
      // parsing start from.
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static MallProduct getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Created on first use in GET_PARSER; volatile so a parser published by one thread is seen
     * fully built by the others.
     */
    private static volatile com.google.protobuf.Parser<MallProduct> PARSER;

    public static com.google.protobuf.Parser<MallProduct> parser() {
      // Goes through the GET_PARSER case of dynamicMethod, which creates the parser on first use.
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view shared by MallProduct and its Builder, so code that only reads can accept
   * either one.
   */
  public interface MallProductOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     * 商品のID
     * </pre>
     */
    long getProductId();

    /**
     * <pre>
     * 商品名
     * </pre>
     */
    java.lang.String getName();
    /**
     * <pre>
     * 商品名
     * </pre>
     */
    com.google.protobuf.ByteString
        getNameBytes();

    /**
     * <pre>
     * 説明文
     * </pre>
     */
    java.lang.String getDescription();
    /**
     * <pre>
     * 説明文
     * </pre>
     */
    com.google.protobuf.ByteString
        getDescriptionBytes();

    /**
     * Plain int with no presence record; 0 means unset or zero.
     */
    int getRawPrice();

    /**
     * <pre>
     * 値引き後値段
     * </pre>
     */
    int getDiscountPrice();

    /**
     * Pair with getDiscountPrice to tell a stored 0 from an absent discount.
     */
    MallProduct.DiscountPriceOptionalCase getDiscountPriceOptionalCase();

    /**
     * <pre>
     * 商品画像
     * </pre>
     */
    boolean hasImage();
    /**
     * <pre>
     * 商品画像
     * </pre>
     */
    Image getImage();
  }

  /**
   * One-field message that holds a gacha type as its raw enum number (field 1). Numbers unknown to
   * GachaType are kept rather than dropped, so they survive a parse-and-write round trip.
   */
  public static final class OpenGachaAction extends
      com.google.protobuf.GeneratedMessageLite<
          OpenGachaAction, OpenGachaAction.Builder> implements
      OpenGachaActionOrBuilder {
    private OpenGachaAction() {
      // 0 is INVALID, the default number, which writeTo never writes.
      gachaType_ = 0;
    }
    public static final int GACHATYPE_FIELD_NUMBER = 1;
    /**
     * Holds the raw number, not the constant, so numbers with no GachaType constant can be stored
     * and written out again.
     */
    private int gachaType_;
    /**
     * <pre>
     * ガチャ
     * </pre>
     */
    @java.lang.Override
    public int getGachaTypeValue() {
      // Returns the stored number unchanged, including numbers GachaType has no constant for.
      return gachaType_;
    }
    /**
     * <pre>
     * ガチャ
     * </pre>
     */
    @java.lang.Override
    public GachaType getGachaType() {
      // Maps the raw number to a constant. Numbers with no constant, such as 3 or -5, come back as
      // UNRECOGNIZED, while getGachaTypeValue still returns the number itself.
      GachaType result = GachaType.forNumber(gachaType_);
      return result == null ? GachaType.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     * ガチャ
     * </pre>
     */
    private void setGachaTypeValue(int value) {
        // Stores any int without a check; this is the only setter that can store numbers absent
        // from GachaType.
        gachaType_ = value;
    }
    /**
     * <pre>
     * ガチャ
     * </pre>
     */
    private void setGachaType(GachaType value) {
      // Rejects null and then stores the constant's number. For UNRECOGNIZED this stores -1,
      // because getNumber returns the value field for every constant.
      value.getClass();

      gachaType_ = value.getNumber();
    }
    /**
     * <pre>
     * ガチャ
     * </pre>
     */
    private void clearGachaType() {

      // Back to INVALID (0), which removes the field from the output.
      gachaType_ = 0;
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Skips the default 0 (INVALID), so an action with that type serializes to no bytes; every
      // other number, unknown ones included, is written as an enum varint under key 8.
      if (gachaType_ != GachaType.INVALID.getNumber()) {
        output.writeEnum(1, gachaType_);
      }
    }

    @java.lang.Override
    public int getSerializedSize() {
      // Cached size; -1 means it has not been computed yet.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // Example: gachaType_ 2 adds 2 bytes, one for key 8 and one for the varint 2; a negative
      // number would take ten bytes for the varint.
      if (gachaType_ != GachaType.INVALID.getNumber()) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(1, gachaType_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parsing follows the same path as the other messages: the default instance drives it through
     * dynamicMethod.
     */
    public static OpenGachaAction parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static OpenGachaAction parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static OpenGachaAction parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static OpenGachaAction parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static OpenGachaAction parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static OpenGachaAction parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static OpenGachaAction parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      // Reads one length-prefixed action from a stream that may hold several.
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static OpenGachaAction parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static OpenGachaAction parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static OpenGachaAction parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * A new builder holds gachaType_ 0.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies a prototype by merge; a prototype type of 0 leaves the builder's type at 0 as well.
     */
    public static Builder newBuilder(OpenGachaAction prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Delegating builder: each write calls copyOnWrite before using the private setters of the
     * action, and reads go straight to the instance.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          OpenGachaAction, Builder>
        implements
          OpenGachaActionOrBuilder {
      // Construct using OpenGachaAction.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       * ガチャ
       * </pre>
       */
      @java.lang.Override
      public int getGachaTypeValue() {
        // Raw number of the action being built.
        return instance.getGachaTypeValue();
      }
      /**
       * <pre>
       * ガチャ
       * </pre>
       */
      public Builder setGachaTypeValue(int value) {
        // Accepts raw numbers, including those GachaType has no constant for, which are written
        // out unchanged.
        copyOnWrite();
        instance.setGachaTypeValue(value);
        return this;
      }
      /**
       * <pre>
       * ガチャ
       * </pre>
       */
      @java.lang.Override
      public GachaType getGachaType() {
        // Unknown stored numbers read back as UNRECOGNIZED here.
        return instance.getGachaType();
      }
      /**
       * <pre>
       * ガチャ
       * </pre>
       */
      public Builder setGachaType(GachaType value) {
        // A null constant throws in the message setter, after the copy has been made.
        copyOnWrite();
        instance.setGachaType(value);
        return this;
      }
      /**
       * <pre>
       * ガチャ
       * </pre>
       */
      public Builder clearGachaType() {
        copyOnWrite();
        // Resets to INVALID.
        instance.clearGachaType();
        return this;
      }

    }
    /**
     * Same dispatch shape as MallProduct, reduced to one enum field.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new OpenGachaAction();
        }
        // Returns a non-null object unconditionally, so every instance counts as initialized.
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // No list fields, so nothing needs freezing.
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // Merge rule: a non-zero other.gachaType_ wins, and 0 leaves this value. The merge-only
        // block below is empty because this message has no grouped fields whose case numbers must
        // be copied.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          OpenGachaAction other = (OpenGachaAction) arg1;
          gachaType_ = visitor.visitInt(
              gachaType_ != 0, gachaType_,
              other.gachaType_ != 0, other.gachaType_);
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {

          }
          return this;
        }
        // Only key 8 (field 1, varint) is known; any other key is skipped.
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          boolean done = false;
          try {
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                case 8: {
                  // readEnum returns the raw number and it is stored without a check, which is
                  // what preserves numbers unknown to GachaType.
                  int rawValue = input.readEnum();

                  gachaType_ = rawValue;
                  break;
                }
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Same wrapping as in the other messages: the partly read action is attached to the
            // exception.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          // Reached by fall-through once the read loop ends; the parsed value is in this instance.
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Creates the shared parser once, checking again under the class lock.
          if (PARSER == null) {
            synchronized (OpenGachaAction.class) {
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
     * Frozen empty action whose gachaType_ is 0.
     */
    private static final OpenGachaAction DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new OpenGachaAction();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static OpenGachaAction getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<OpenGachaAction> PARSER;

    public static com.google.protobuf.Parser<OpenGachaAction> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read view over either OpenGachaAction or its Builder, offering the raw number and the
   * constant.
   */
  public interface OpenGachaActionOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     * ガチャ
     * </pre>
     */
    int getGachaTypeValue();
    /**
     * <pre>
     * ガチャ
     * </pre>
     */
    GachaType getGachaType();
  }

  /**
   * Banner action made of an ActionType number (field 1) and six optional targets, each in its own
   * one-member group so that presence is recorded. The targets are four int64 ids (fields 2 to 5),
   * a page-name string (6) and an OpenGachaAction (7). The groups are separate, so setting one
   * target never clears another, and each group's case field is the only record of whether its
   * value is present.
   */
  public static final class Action extends
      com.google.protobuf.GeneratedMessageLite<
          Action, Action.Builder> implements
      ActionOrBuilder {
    private Action() {
      // 0 is UNKNOWN, which writeTo omits.
      type_ = 0;
    }
    /**
     * 0 when absent and 2 when a product id is stored; it is checked before every cast of the
     * paired Object.
     */
    private int fincmallProductIdOptionalCase_ = 0;
    /**
     * Holds a boxed Long while the case is 2, and null otherwise.
     */
    private java.lang.Object fincmallProductIdOptional_;
    /**
     * States of the product-id group, each carrying the case number it stands for.
     */
    public enum FincmallProductIdOptionalCase
        implements com.google.protobuf.Internal.EnumLite {
      FINCMALL_PRODUCT_ID(2),
      FINCMALLPRODUCTIDOPTIONAL_NOT_SET(0);
      private final int value;
      private FincmallProductIdOptionalCase(int value) {
        this.value = value;
      }
      /**
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @java.lang.Deprecated
      public static FincmallProductIdOptionalCase valueOf(int value) {
        return forNumber(value);
      }

      /**
       * Only 2 and 0 are recognised; any other number gives null.
       */
      public static FincmallProductIdOptionalCase forNumber(int value) {
        switch (value) {
          case 2: return FINCMALL_PRODUCT_ID;
          case 0: return FINCMALLPRODUCTIDOPTIONAL_NOT_SET;
          default: return null;
        }
      }
      public int getNumber() {
        return this.value;
      }
    };

    /**
     * Lets callers tell a product id of 0 that was set from one that is absent.
     */
    public FincmallProductIdOptionalCase
    getFincmallProductIdOptionalCase() {
      return FincmallProductIdOptionalCase.forNumber(
          fincmallProductIdOptionalCase_);
    }

    /**
     * Resets the whole group without checking which member is set.
     */
    private void clearFincmallProductIdOptional() {
      fincmallProductIdOptionalCase_ = 0;
      fincmallProductIdOptional_ = null;
    }

    /**
     * Case 3 when an article id is present, 0 otherwise; the paired Object holds a Long.
     */
    private int fincmallArticleIdOptionalCase_ = 0;
    private java.lang.Object fincmallArticleIdOptional_;
    /**
     * The same two-state pattern as the product-id group, keyed to field 3.
     */
    public enum FincmallArticleIdOptionalCase
        implements com.google.protobuf.Internal.EnumLite {
      FINCMALL_ARTICLE_ID(3),
      FINCMALLARTICLEIDOPTIONAL_NOT_SET(0);
      private final int value;
      private FincmallArticleIdOptionalCase(int value) {
        this.value = value;
      }
      /**
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @java.lang.Deprecated
      public static FincmallArticleIdOptionalCase valueOf(int value) {
        return forNumber(value);
      }

      /**
       * Only 3 and 0 map to constants.
       */
      public static FincmallArticleIdOptionalCase forNumber(int value) {
        switch (value) {
          case 3: return FINCMALL_ARTICLE_ID;
          case 0: return FINCMALLARTICLEIDOPTIONAL_NOT_SET;
          default: return null;
        }
      }
      public int getNumber() {
        return this.value;
      }
    };

    public FincmallArticleIdOptionalCase
    getFincmallArticleIdOptionalCase() {
      // Reports whether an article id is stored.
      return FincmallArticleIdOptionalCase.forNumber(
          fincmallArticleIdOptionalCase_);
    }

    private void clearFincmallArticleIdOptional() {
      fincmallArticleIdOptionalCase_ = 0;
      fincmallArticleIdOptional_ = null;
    }

    /**
     * Case 4 when a coupon id is present; the paired Object then holds a Long.
     */
    private int couponIdOptionalCase_ = 0;
    private java.lang.Object couponIdOptional_;
    public enum CouponIdOptionalCase
        implements com.google.protobuf.Internal.EnumLite {
      COUPON_ID(4),
      COUPONIDOPTIONAL_NOT_SET(0);
      private final int value;
      private CouponIdOptionalCase(int value) {
        this.value = value;
      }
      /**
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @java.lang.Deprecated
      public static CouponIdOptionalCase valueOf(int value) {
        return forNumber(value);
      }

      /**
       * Only 4 and 0 map to constants.
       */
      public static CouponIdOptionalCase forNumber(int value) {
        switch (value) {
          case 4: return COUPON_ID;
          case 0: return COUPONIDOPTIONAL_NOT_SET;
          default: return null;
        }
      }
      public int getNumber() {
        return this.value;
      }
    };

    public CouponIdOptionalCase
    getCouponIdOptionalCase() {
      return CouponIdOptionalCase.forNumber(
          couponIdOptionalCase_);
    }

    private void clearCouponIdOptional() {
      couponIdOptionalCase_ = 0;
      couponIdOptional_ = null;
    }

    /**
     * Case 5 when a campaign id is present; the Object then holds a Long.
     */
    private int fincmallCampaignIdOptionalCase_ = 0;
    private java.lang.Object fincmallCampaignIdOptional_;
    public enum FincmallCampaignIdOptionalCase
        implements com.google.protobuf.Internal.EnumLite {
      FINCMALL_CAMPAIGN_ID(5),
      FINCMALLCAMPAIGNIDOPTIONAL_NOT_SET(0);
      private final int value;
      private FincmallCampaignIdOptionalCase(int value) {
        this.value = value;
      }
      /**
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @java.lang.Deprecated
      public static FincmallCampaignIdOptionalCase valueOf(int value) {
        return forNumber(value);
      }

      /**
       * Only 5 and 0 map to constants.
       */
      public static FincmallCampaignIdOptionalCase forNumber(int value) {
        switch (value) {
          case 5: return FINCMALL_CAMPAIGN_ID;
          case 0: return FINCMALLCAMPAIGNIDOPTIONAL_NOT_SET;
          default: return null;
        }
      }
      public int getNumber() {
        return this.value;
      }
    };

    public FincmallCampaignIdOptionalCase
    getFincmallCampaignIdOptionalCase() {
      return FincmallCampaignIdOptionalCase.forNumber(
          fincmallCampaignIdOptionalCase_);
    }

    private void clearFincmallCampaignIdOptional() {
      fincmallCampaignIdOptionalCase_ = 0;
      fincmallCampaignIdOptional_ = null;
    }

    /**
     * Case 6 when a page name is present; the Object then holds a String.
     */
    private int fincmallPageNameOptionalCase_ = 0;
    private java.lang.Object fincmallPageNameOptional_;
    public enum FincmallPageNameOptionalCase
        implements com.google.protobuf.Internal.EnumLite {
      FINCMALL_PAGE_NAME(6),
      FINCMALLPAGENAMEOPTIONAL_NOT_SET(0);
      private final int value;
      private FincmallPageNameOptionalCase(int value) {
        this.value = value;
      }
      /**
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @java.lang.Deprecated
      public static FincmallPageNameOptionalCase valueOf(int value) {
        return forNumber(value);
      }

      /**
       * Only 6 and 0 map to constants.
       */
      public static FincmallPageNameOptionalCase forNumber(int value) {
        switch (value) {
          case 6: return FINCMALL_PAGE_NAME;
          case 0: return FINCMALLPAGENAMEOPTIONAL_NOT_SET;
          default: return null;
        }
      }
      public int getNumber() {
        return this.value;
      }
    };

    public FincmallPageNameOptionalCase
    getFincmallPageNameOptionalCase() {
      return FincmallPageNameOptionalCase.forNumber(
          fincmallPageNameOptionalCase_);
    }

    private void clearFincmallPageNameOptional() {
      fincmallPageNameOptionalCase_ = 0;
      fincmallPageNameOptional_ = null;
    }

    /**
     * Case 7 when a gacha action is present; the Object then holds an OpenGachaAction.
     */
    private int gachaTypeOptionalCase_ = 0;
    private java.lang.Object gachaTypeOptional_;
    /**
     * States of the gacha group; GACHA_ACTION carries case number 7, the field number of
     * getGachaAction.
     */
    public enum GachaTypeOptionalCase
        implements com.google.protobuf.Internal.EnumLite {
      GACHA_ACTION(7),
      GACHATYPEOPTIONAL_NOT_SET(0);
      private final int value;
      private GachaTypeOptionalCase(int value) {
        this.value = value;
      }
      /**
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @java.lang.Deprecated
      public static GachaTypeOptionalCase valueOf(int value) {
        return forNumber(value);
      }

      /**
       * Only 7 and 0 map to constants.
       */
      public static GachaTypeOptionalCase forNumber(int value) {
        switch (value) {
          case 7: return GACHA_ACTION;
          case 0: return GACHATYPEOPTIONAL_NOT_SET;
          default: return null;
        }
      }
      public int getNumber() {
        return this.value;
      }
    };

    public GachaTypeOptionalCase
    getGachaTypeOptionalCase() {
      return GachaTypeOptionalCase.forNumber(
          gachaTypeOptionalCase_);
    }

    private void clearGachaTypeOptional() {
      gachaTypeOptionalCase_ = 0;
      gachaTypeOptional_ = null;
    }

    public static final int TYPE_FIELD_NUMBER = 1;
    /**
     * The raw ActionType number, kept even when ActionType has no constant for it.
     */
    private int type_;
    /**
     * <pre>
     * タイプ
     * </pre>
     */
    @java.lang.Override
    public int getTypeValue() {
      // Returns the stored number, even one with no ActionType constant.
      return type_;
    }
    /**
     * <pre>
     * タイプ
     * </pre>
     */
    @java.lang.Override
    public ActionType getType() {
      // ActionType has no constants for 4 or 10, so a stored 4 reads back as UNRECOGNIZED here
      // while getTypeValue still returns 4.
      ActionType result = ActionType.forNumber(type_);
      return result == null ? ActionType.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     * タイプ
     * </pre>
     */
    private void setTypeValue(int value) {
        // Stores any int without a check, including numbers that have no constant; those are still
        // written by writeTo if non-zero.
        type_ = value;
    }
    /**
     * <pre>
     * タイプ
     * </pre>
     */
    private void setType(ActionType value) {
      // Null throws before type_ changes.
      value.getClass();

      // Stores the constant's number; UNRECOGNIZED stores -1.
      type_ = value.getNumber();
    }
    /**
     * <pre>
     * タイプ
     * </pre>
     */
    private void clearType() {

      // Back to UNKNOWN (0), which is omitted from the output.
      type_ = 0;
    }

    public static final int FINCMALL_PRODUCT_ID_FIELD_NUMBER = 2;
    /**
     * <pre>
     * ID
     * </pre>
     */
    @java.lang.Override
    public long getFincmallProductId() {
      // Returns the id only while the product-id case is 2. Otherwise the result is 0, which
      // cannot be told apart from a stored 0 without the case getter.
      if (fincmallProductIdOptionalCase_ == 2) {
        return (java.lang.Long) fincmallProductIdOptional_;
      }
      return 0L;
    }
    /**
     * <pre>
     * ID
     * </pre>
     */
    private void setFincmallProductId(long value) {
      // Case first, then the autoboxed Long; the pair marks the id as present even when value is
      // 0.
      fincmallProductIdOptionalCase_ = 2;
      fincmallProductIdOptional_ = value;
    }
    /**
     * <pre>
     * ID
     * </pre>
     */
    private void clearFincmallProductId() {
      // Does nothing unless the product id is currently set.
      if (fincmallProductIdOptionalCase_ == 2) {
        fincmallProductIdOptionalCase_ = 0;
        fincmallProductIdOptional_ = null;
      }
    }

    public static final int FINCMALL_ARTICLE_ID_FIELD_NUMBER = 3;
    /**
     * <pre>
     * ID
     * </pre>
     */
    @java.lang.Override
    public long getFincmallArticleId() {
      // Same presence rule as the product id, keyed on case 3.
      if (fincmallArticleIdOptionalCase_ == 3) {
        return (java.lang.Long) fincmallArticleIdOptional_;
      }
      return 0L;
    }
    /**
     * <pre>
     * ID
     * </pre>
     */
    private void setFincmallArticleId(long value) {
      // Marks the article id as present, including an id of 0.
      fincmallArticleIdOptionalCase_ = 3;
      fincmallArticleIdOptional_ = value;
    }
    /**
     * <pre>
     * ID
     * </pre>
     */
    private void clearFincmallArticleId() {
      // Does nothing unless case 3 is current.
      if (fincmallArticleIdOptionalCase_ == 3) {
        fincmallArticleIdOptionalCase_ = 0;
        fincmallArticleIdOptional_ = null;
      }
    }

    public static final int COUPON_ID_FIELD_NUMBER = 4;
    /**
     * <pre>
     * ID
     * </pre>
     */
    @java.lang.Override
    public long getCouponId() {
      // Reads back as 0 whenever case 4 is not set.
      if (couponIdOptionalCase_ == 4) {
        return (java.lang.Long) couponIdOptional_;
      }
      return 0L;
    }
    /**
     * <pre>
     * ID
     * </pre>
     */
    private void setCouponId(long value) {
      // Setting a coupon id does not touch the other five groups.
      couponIdOptionalCase_ = 4;
      couponIdOptional_ = value;
    }
    /**
     * <pre>
     * ID
     * </pre>
     */
    private void clearCouponId() {
      if (couponIdOptionalCase_ == 4) {
        couponIdOptionalCase_ = 0;
        couponIdOptional_ = null;
      }
    }

    public static final int FINCMALL_CAMPAIGN_ID_FIELD_NUMBER = 5;
    /**
     * <pre>
     * ID
     * </pre>
     */
    @java.lang.Override
    public long getFincmallCampaignId() {
      // The campaign id is returned only under case 5; otherwise the result is 0.
      if (fincmallCampaignIdOptionalCase_ == 5) {
        return (java.lang.Long) fincmallCampaignIdOptional_;
      }
      return 0L;
    }
    /**
     * <pre>
     * ID
     * </pre>
     */
    private void setFincmallCampaignId(long value) {
      // Present from now on, even for a value of 0.
      fincmallCampaignIdOptionalCase_ = 5;
      fincmallCampaignIdOptional_ = value;
    }
    /**
     * <pre>
     * ID
     * </pre>
     */
    private void clearFincmallCampaignId() {
      if (fincmallCampaignIdOptionalCase_ == 5) {
        fincmallCampaignIdOptionalCase_ = 0;
        fincmallCampaignIdOptional_ = null;
      }
    }

    public static final int FINCMALL_PAGE_NAME_FIELD_NUMBER = 6;
    /**
     * <pre>
     * ページ名
     * </pre>
     */
    @java.lang.Override
    public java.lang.String getFincmallPageName() {
      // Falls back to the empty string when no page name is set, so callers get "" rather than
      // null when the field is absent.
      java.lang.String ref = "";
      if (fincmallPageNameOptionalCase_ == 6) {
          ref = (java.lang.String) fincmallPageNameOptional_;
      }
      return ref;
    }
    /**
     * <pre>
     * ページ名
     * </pre>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getFincmallPageNameBytes() {
      // Encodes the chosen string afresh on each call; an absent name gives an empty ByteString.
      java.lang.String ref = "";
      if (fincmallPageNameOptionalCase_ == 6) {
          ref = (java.lang.String) fincmallPageNameOptional_;
      }
      return com.google.protobuf.ByteString.copyFromUtf8(ref);
    }
    /**
     * <pre>
     * ページ名
     * </pre>
     */
    private void setFincmallPageName(
        java.lang.String value) {
      // The null check comes before the case is set, so a null argument leaves the group
      // unchanged.
      value.getClass();
      fincmallPageNameOptionalCase_ = 6;
      fincmallPageNameOptional_ = value;
    }
    /**
     * <pre>
     * ページ名
     * </pre>
     */
    private void clearFincmallPageName() {
      // Does nothing unless case 6 is current.
      if (fincmallPageNameOptionalCase_ == 6) {
        fincmallPageNameOptionalCase_ = 0;
        fincmallPageNameOptional_ = null;
      }
    }
    /**
     * <pre>
     * ページ名
     * </pre>
     */
    private void setFincmallPageNameBytes(
        com.google.protobuf.ByteString value) {
      // Checks UTF-8 validity before setting the case; on failure neither the case nor the stored
      // value changes.
      value.getClass();
      checkByteStringIsUtf8(value);
      fincmallPageNameOptionalCase_ = 6;
      fincmallPageNameOptional_ = value.toStringUtf8();
    }

    public static final int GACHA_ACTION_FIELD_NUMBER = 7;
    /**
     * <pre>
     * ガチャアクション
     * </pre>
     */
    @java.lang.Override
    public OpenGachaAction getGachaAction() {
      // Returns the stored action only under case 7, and otherwise the shared default
      // OpenGachaAction, never null.
      if (gachaTypeOptionalCase_ == 7) {
         return (OpenGachaAction) gachaTypeOptional_;
      }
      return OpenGachaAction.getDefaultInstance();
    }
    /**
     * <pre>
     * ガチャアクション
     * </pre>
     */
    private void setGachaAction(OpenGachaAction value) {
      // The null check and the store share a line, and the case is set after it, so a null
      // argument throws before anything changes.
      value.getClass();  gachaTypeOptional_ = value;
      gachaTypeOptionalCase_ = 7;
    }
    /**
     * <pre>
     * ガチャアクション
     * </pre>
     */
    private void setGachaAction(
        OpenGachaAction.Builder builderForValue) {
      // Builds the given builder now, stores the result and marks the group as holding a gacha
      // action.
      gachaTypeOptional_ = builderForValue.build();
      gachaTypeOptionalCase_ = 7;
    }
    /**
     * <pre>
     * ガチャアクション
     * </pre>
     */
    private void mergeGachaAction(OpenGachaAction value) {
    // Merges only when a non-default gacha action is already present; otherwise the argument
    // replaces whatever the group held. Example: a stored action with gachaType 1, merged with one
    // of gachaType 2, gives 2, because a non-zero field in the argument wins; merged with
    // gachaType 0 it stays 1.
    if (gachaTypeOptionalCase_ == 7 &&
        gachaTypeOptional_ != OpenGachaAction.getDefaultInstance()) {
      gachaTypeOptional_ = OpenGachaAction.newBuilder((OpenGachaAction) gachaTypeOptional_)
          .mergeFrom(value).buildPartial();
    } else {
      gachaTypeOptional_ = value;
    }
    // The case is set on both paths, so after a merge the group always reports GACHA_ACTION.
    gachaTypeOptionalCase_ = 7;
    }
    /**
     * <pre>
     * ガチャアクション
     * </pre>
     */
    private void clearGachaAction() {
      // Does nothing unless case 7 is current.
      if (gachaTypeOptionalCase_ == 7) {
        gachaTypeOptionalCase_ = 0;
        gachaTypeOptional_ = null;
      }
    }

    /**
     * Writes each set field in field-number order. Type 0 (UNKNOWN) is skipped, but each grouped
     * field is written whenever its case is set, even for an id of 0 or an empty page name.
     * Example: type 2 with product id 42 gives key 8 with varint 2, then key 16 with varint 42.
     */
    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (type_ != ActionType.UNKNOWN.getNumber()) {
        output.writeEnum(1, type_);
      }
      if (fincmallProductIdOptionalCase_ == 2) {
        // The cast is sound because case 2 is only ever set together with a Long value.
        output.writeInt64(
            2, (long)((java.lang.Long) fincmallProductIdOptional_));
      }
      if (fincmallArticleIdOptionalCase_ == 3) {
        output.writeInt64(
            3, (long)((java.lang.Long) fincmallArticleIdOptional_));
      }
      if (couponIdOptionalCase_ == 4) {
        output.writeInt64(
            4, (long)((java.lang.Long) couponIdOptional_));
      }
      if (fincmallCampaignIdOptionalCase_ == 5) {
        output.writeInt64(
            5, (long)((java.lang.Long) fincmallCampaignIdOptional_));
      }
      if (fincmallPageNameOptionalCase_ == 6) {
        // getFincmallPageName returns the stored String here, since the case is known to be 6.
        output.writeString(6, getFincmallPageName());
      }
      if (gachaTypeOptionalCase_ == 7) {
        // The cast is sound because case 7 is only ever set together with an OpenGachaAction
        // value.
        output.writeMessage(7, (OpenGachaAction) gachaTypeOptional_);
      }
    }

    /**
     * Adds up the fields writeTo emits and caches the total; the two methods must agree field for
     * field, or a containing banner will write a wrong length prefix.
     */
    @java.lang.Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // Cached size; -1 means it has not been computed yet.
      if (size != -1) return size;

      size = 0;
      if (type_ != ActionType.UNKNOWN.getNumber()) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(1, type_);
      }
      if (fincmallProductIdOptionalCase_ == 2) {
        // Example: product id 42 adds 2 bytes (key 16 and varint 42), and an id of 0 also adds 2
        // because presence, not value, decides.
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(
              2, (long)((java.lang.Long) fincmallProductIdOptional_));
      }
      if (fincmallArticleIdOptionalCase_ == 3) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(
              3, (long)((java.lang.Long) fincmallArticleIdOptional_));
      }
      if (couponIdOptionalCase_ == 4) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(
              4, (long)((java.lang.Long) couponIdOptional_));
      }
      if (fincmallCampaignIdOptionalCase_ == 5) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(
              5, (long)((java.lang.Long) fincmallCampaignIdOptional_));
      }
      if (fincmallPageNameOptionalCase_ == 6) {
        // Example: a three-character ASCII page name adds 5 bytes: key 50, length 3, then the
        // three bytes.
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(6, getFincmallPageName());
      }
      if (gachaTypeOptionalCase_ == 7) {
        // Adds the key, a length varint and the gacha action's own size, so an empty action still
        // costs 2 bytes.
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(7, (OpenGachaAction) gachaTypeOptional_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Entry points that mirror MallProduct's; all of them route through DEFAULT_INSTANCE and
     * dynamicMethod.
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
    /**
     * Reads one length-prefixed action from a stream.
     */
    public static Action parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Action parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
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
     * Starts with type 0 and all six groups unset.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies the prototype by merge, so its set groups, including zero-valued ones, become set
     * here.
     */
    public static Builder newBuilder(Action prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Delegating builder with a case getter and a group-clearing method for each group, plus get,
     * set and clear for each field; every write calls copyOnWrite first.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Action, Builder>
        implements
          ActionOrBuilder {
      // Construct using Action.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      @java.lang.Override
      public FincmallProductIdOptionalCase
          getFincmallProductIdOptionalCase() {
        return instance.getFincmallProductIdOptionalCase();
      }

      /**
       * Clears the product-id group whatever it holds.
       */
      public Builder clearFincmallProductIdOptional() {
        copyOnWrite();
        instance.clearFincmallProductIdOptional();
        return this;
      }

      @java.lang.Override
      public FincmallArticleIdOptionalCase
          getFincmallArticleIdOptionalCase() {
        return instance.getFincmallArticleIdOptionalCase();
      }

      /**
       * Clears the article-id group.
       */
      public Builder clearFincmallArticleIdOptional() {
        copyOnWrite();
        instance.clearFincmallArticleIdOptional();
        return this;
      }

      @java.lang.Override
      public CouponIdOptionalCase
          getCouponIdOptionalCase() {
        return instance.getCouponIdOptionalCase();
      }

      /**
       * Clears the coupon-id group.
       */
      public Builder clearCouponIdOptional() {
        copyOnWrite();
        instance.clearCouponIdOptional();
        return this;
      }

      @java.lang.Override
      public FincmallCampaignIdOptionalCase
          getFincmallCampaignIdOptionalCase() {
        return instance.getFincmallCampaignIdOptionalCase();
      }

      /**
       * Clears the campaign-id group.
       */
      public Builder clearFincmallCampaignIdOptional() {
        copyOnWrite();
        instance.clearFincmallCampaignIdOptional();
        return this;
      }

      @java.lang.Override
      public FincmallPageNameOptionalCase
          getFincmallPageNameOptionalCase() {
        return instance.getFincmallPageNameOptionalCase();
      }

      /**
       * Clears the page-name group.
       */
      public Builder clearFincmallPageNameOptional() {
        copyOnWrite();
        instance.clearFincmallPageNameOptional();
        return this;
      }

      @java.lang.Override
      public GachaTypeOptionalCase
          getGachaTypeOptionalCase() {
        return instance.getGachaTypeOptionalCase();
      }

      /**
       * Clears the gacha group, dropping any stored OpenGachaAction.
       */
      public Builder clearGachaTypeOptional() {
        copyOnWrite();
        instance.clearGachaTypeOptional();
        return this;
      }


      /**
       * <pre>
       * タイプ
       * </pre>
       */
      @java.lang.Override
      public int getTypeValue() {
        return instance.getTypeValue();
      }
      /**
       * <pre>
       * タイプ
       * </pre>
       */
      public Builder setTypeValue(int value) {
        // Raw setter: it stores numbers that ActionType has no constant for, and they are written
        // as given.
        copyOnWrite();
        instance.setTypeValue(value);
        return this;
      }
      /**
       * <pre>
       * タイプ
       * </pre>
       */
      @java.lang.Override
      public ActionType getType() {
        return instance.getType();
      }
      /**
       * <pre>
       * タイプ
       * </pre>
       */
      public Builder setType(ActionType value) {
        // Constant setter; a null constant throws in the message setter after copyOnWrite.
        copyOnWrite();
        instance.setType(value);
        return this;
      }
      /**
       * <pre>
       * タイプ
       * </pre>
       */
      public Builder clearType() {
        copyOnWrite();
        // Resets the type to UNKNOWN.
        instance.clearType();
        return this;
      }

      /**
       * <pre>
       * ID
       * </pre>
       */
      @java.lang.Override
      public long getFincmallProductId() {
        return instance.getFincmallProductId();
      }
      /**
       * <pre>
       * ID
       * </pre>
       */
      public Builder setFincmallProductId(long value) {
        // Marks the product id as present; the other groups keep their values.
        copyOnWrite();
        instance.setFincmallProductId(value);
        return this;
      }
      /**
       * <pre>
       * ID
       * </pre>
       */
      public Builder clearFincmallProductId() {
        copyOnWrite();
        // No effect unless a product id is set.
        instance.clearFincmallProductId();
        return this;
      }

      /**
       * <pre>
       * ID
       * </pre>
       */
      @java.lang.Override
      public long getFincmallArticleId() {
        return instance.getFincmallArticleId();
      }
      /**
       * <pre>
       * ID
       * </pre>
       */
      public Builder setFincmallArticleId(long value) {
        copyOnWrite();
        // Marks the article id as present.
        instance.setFincmallArticleId(value);
        return this;
      }
      /**
       * <pre>
       * ID
       * </pre>
       */
      public Builder clearFincmallArticleId() {
        copyOnWrite();
        instance.clearFincmallArticleId();
        return this;
      }

      /**
       * <pre>
       * ID
       * </pre>
       */
      @java.lang.Override
      public long getCouponId() {
        return instance.getCouponId();
      }
      /**
       * <pre>
       * ID
       * </pre>
       */
      public Builder setCouponId(long value) {
        copyOnWrite();
        // Marks the coupon id as present.
        instance.setCouponId(value);
        return this;
      }
      /**
       * <pre>
       * ID
       * </pre>
       */
      public Builder clearCouponId() {
        copyOnWrite();
        instance.clearCouponId();
        return this;
      }

      /**
       * <pre>
       * ID
       * </pre>
       */
      @java.lang.Override
      public long getFincmallCampaignId() {
        return instance.getFincmallCampaignId();
      }
      /**
       * <pre>
       * ID
       * </pre>
       */
      public Builder setFincmallCampaignId(long value) {
        copyOnWrite();
        // Marks the campaign id as present.
        instance.setFincmallCampaignId(value);
        return this;
      }
      /**
       * <pre>
       * ID
       * </pre>
       */
      public Builder clearFincmallCampaignId() {
        copyOnWrite();
        instance.clearFincmallCampaignId();
        return this;
      }

      /**
       * <pre>
       * ページ名
       * </pre>
       */
      @java.lang.Override
      public java.lang.String getFincmallPageName() {
        return instance.getFincmallPageName();
      }
      /**
       * <pre>
       * ページ名
       * </pre>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getFincmallPageNameBytes() {
        return instance.getFincmallPageNameBytes();
      }
      /**
       * <pre>
       * ページ名
       * </pre>
       */
      public Builder setFincmallPageName(
          java.lang.String value) {
        copyOnWrite();
        // Setting a page name leaves the other groups as they are.
        instance.setFincmallPageName(value);
        return this;
      }
      /**
       * <pre>
       * ページ名
       * </pre>
       */
      public Builder clearFincmallPageName() {
        copyOnWrite();
        instance.clearFincmallPageName();
        return this;
      }
      /**
       * <pre>
       * ページ名
       * </pre>
       */
      public Builder setFincmallPageNameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        // UTF-8 is validated inside the message setter.
        instance.setFincmallPageNameBytes(value);
        return this;
      }

      /**
       * <pre>
       * ガチャアクション
       * </pre>
       */
      @java.lang.Override
      public OpenGachaAction getGachaAction() {
        return instance.getGachaAction();
      }
      /**
       * <pre>
       * ガチャアクション
       * </pre>
       */
      public Builder setGachaAction(OpenGachaAction value) {
        copyOnWrite();
        // Stores the given action as it is; use mergeGachaAction to combine it with one already
        // set.
        instance.setGachaAction(value);
        return this;
        }
      /**
       * <pre>
       * ガチャアクション
       * </pre>
       */
      public Builder setGachaAction(
          OpenGachaAction.Builder builderForValue) {
        copyOnWrite();
        // Builds the given builder now and stores the result under case 7.
        instance.setGachaAction(builderForValue);
        return this;
      }
      /**
       * <pre>
       * ガチャアクション
       * </pre>
       */
      public Builder mergeGachaAction(OpenGachaAction value) {
        copyOnWrite();
        // Merges or replaces as the message's mergeGachaAction does, and leaves the group at case
        // 7.
        instance.mergeGachaAction(value);
        return this;
      }
      /**
       * <pre>
       * ガチャアクション
       * </pre>
       */
      public Builder clearGachaAction() {  copyOnWrite();
        // Does nothing to the group unless a gacha action is set.
        instance.clearGachaAction();
        return this;
      }

    }
    /**
     * Same dispatch as the other messages, with six group merges in VISIT and seven known keys in
     * the read loop.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Action();
        }
        // Returns a non-null object unconditionally, so every action counts as initialized.
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // No list fields, so freezing needs no extra step.
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // The type merges under the non-zero-wins rule. Each group is then visited according to
        // other's case, and the case numbers are copied afterwards under the merge visitor.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Action other = (Action) arg1;
          type_ = visitor.visitInt(
              type_ != 0, type_,
              other.type_ != 0, other.type_);
          // When other has a product id, the merge visitor takes other's value; when it has none,
          // visitOneofNotSet leaves this id as it is.
          switch (other.getFincmallProductIdOptionalCase()) {
            case FINCMALL_PRODUCT_ID:
              fincmallProductIdOptional_ = visitor.visitOneofLong(
                  fincmallProductIdOptionalCase_ == 2,
                  fincmallProductIdOptional_, other.fincmallProductIdOptional_);
              break;
            case FINCMALLPRODUCTIDOPTIONAL_NOT_SET:
              visitor.visitOneofNotSet(
                  fincmallProductIdOptionalCase_ != 0);
              break;
          }
          // The same pattern for the article id, keyed on case 3.
          switch (other.getFincmallArticleIdOptionalCase()) {
            case FINCMALL_ARTICLE_ID:
              fincmallArticleIdOptional_ = visitor.visitOneofLong(
                  fincmallArticleIdOptionalCase_ == 3,
                  fincmallArticleIdOptional_, other.fincmallArticleIdOptional_);
              break;
            case FINCMALLARTICLEIDOPTIONAL_NOT_SET:
              visitor.visitOneofNotSet(
                  fincmallArticleIdOptionalCase_ != 0);
              break;
          }
          // The same pattern for the coupon id, keyed on case 4.
          switch (other.getCouponIdOptionalCase()) {
            case COUPON_ID:
              couponIdOptional_ = visitor.visitOneofLong(
                  couponIdOptionalCase_ == 4,
                  couponIdOptional_, other.couponIdOptional_);
              break;
            case COUPONIDOPTIONAL_NOT_SET:
              visitor.visitOneofNotSet(
                  couponIdOptionalCase_ != 0);
              break;
          }
          // The same pattern for the campaign id, keyed on case 5.
          switch (other.getFincmallCampaignIdOptionalCase()) {
            case FINCMALL_CAMPAIGN_ID:
              fincmallCampaignIdOptional_ = visitor.visitOneofLong(
                  fincmallCampaignIdOptionalCase_ == 5,
                  fincmallCampaignIdOptional_, other.fincmallCampaignIdOptional_);
              break;
            case FINCMALLCAMPAIGNIDOPTIONAL_NOT_SET:
              visitor.visitOneofNotSet(
                  fincmallCampaignIdOptionalCase_ != 0);
              break;
          }
          // The page name is taken from other when other has one.
          switch (other.getFincmallPageNameOptionalCase()) {
            case FINCMALL_PAGE_NAME:
              fincmallPageNameOptional_ = visitor.visitOneofString(
                  fincmallPageNameOptionalCase_ == 6,
                  fincmallPageNameOptional_, other.fincmallPageNameOptional_);
              break;
            case FINCMALLPAGENAMEOPTIONAL_NOT_SET:
              visitor.visitOneofNotSet(
                  fincmallPageNameOptionalCase_ != 0);
              break;
          }
          switch (other.getGachaTypeOptionalCase()) {
            case GACHA_ACTION:
              // Under the merge visitor the two gacha actions are combined when this group also
              // holds one; otherwise other's action is taken.
              gachaTypeOptional_ = visitor.visitOneofMessage(
                  gachaTypeOptionalCase_ == 7,
                  gachaTypeOptional_, other.gachaTypeOptional_);
              break;
            case GACHATYPEOPTIONAL_NOT_SET:
              visitor.visitOneofNotSet(
                  gachaTypeOptionalCase_ != 0);
              break;
          }
          // Case numbers are copied only from groups other has set, so a merge never unsets a
          // target that is already present here.
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            int otherFincmallProductIdOptionalCase =
                other.fincmallProductIdOptionalCase_;
            if (otherFincmallProductIdOptionalCase != 0) {
              fincmallProductIdOptionalCase_ = otherFincmallProductIdOptionalCase;
            }
            int otherFincmallArticleIdOptionalCase =
                other.fincmallArticleIdOptionalCase_;
            if (otherFincmallArticleIdOptionalCase != 0) {
              fincmallArticleIdOptionalCase_ = otherFincmallArticleIdOptionalCase;
            }
            int otherCouponIdOptionalCase =
                other.couponIdOptionalCase_;
            if (otherCouponIdOptionalCase != 0) {
              couponIdOptionalCase_ = otherCouponIdOptionalCase;
            }
            int otherFincmallCampaignIdOptionalCase =
                other.fincmallCampaignIdOptionalCase_;
            if (otherFincmallCampaignIdOptionalCase != 0) {
              fincmallCampaignIdOptionalCase_ = otherFincmallCampaignIdOptionalCase;
            }
            int otherFincmallPageNameOptionalCase =
                other.fincmallPageNameOptionalCase_;
            if (otherFincmallPageNameOptionalCase != 0) {
              fincmallPageNameOptionalCase_ = otherFincmallPageNameOptionalCase;
            }
            int otherGachaTypeOptionalCase =
                other.gachaTypeOptionalCase_;
            if (otherGachaTypeOptionalCase != 0) {
              gachaTypeOptionalCase_ = otherGachaTypeOptionalCase;
            }
          }
          return this;
        }
        // Read loop: keys 8, 16, 24, 32 and 40 are fields 1 to 5 as varints, and keys 50 and 58
        // are fields 6 and 7, length-delimited.
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          boolean done = false;
          try {
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                case 8: {
                  // The raw number is stored without a check, which preserves numbers unknown to
                  // ActionType.
                  int rawValue = input.readEnum();

                  type_ = rawValue;
                  break;
                }
                case 16: {
                  // Case before value, so an id decoded as 0 is still present.
                  fincmallProductIdOptionalCase_ = 2;
                  fincmallProductIdOptional_ = input.readInt64();
                  break;
                }
                case 24: {
                  // Key 24 = 3<<3 | 0: the article id, with the same presence rule.
                  fincmallArticleIdOptionalCase_ = 3;
                  fincmallArticleIdOptional_ = input.readInt64();
                  break;
                }
                case 32: {
                  // Key 32 = 4<<3 | 0: the coupon id.
                  couponIdOptionalCase_ = 4;
                  couponIdOptional_ = input.readInt64();
                  break;
                }
                case 40: {
                  // Key 40 = 5<<3 | 0: the campaign id.
                  fincmallCampaignIdOptionalCase_ = 5;
                  fincmallCampaignIdOptional_ = input.readInt64();
                  break;
                }
                case 50: {
                  // The string is read and validated before the case is touched, so invalid UTF-8
                  // throws with the group unchanged.
                  String s = input.readStringRequireUtf8();
                  fincmallPageNameOptionalCase_ = 6;
                  fincmallPageNameOptional_ = s;
                  break;
                }
                // Key 58 = 7<<3 | 2. When a gacha action is already present, the newly read one is
                // merged into it; otherwise it is stored as read.
                case 58: {
                  OpenGachaAction.Builder subBuilder = null;
                  if (gachaTypeOptionalCase_ == 7) {
                    subBuilder = ((OpenGachaAction) gachaTypeOptional_).toBuilder();
                  }
                  gachaTypeOptional_ =
                      input.readMessage(OpenGachaAction.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom((OpenGachaAction) gachaTypeOptional_);
                    gachaTypeOptional_ = subBuilder.buildPartial();
                  }
                  // The case is set last; on the replace path the value was already stored above.
                  gachaTypeOptionalCase_ = 7;
                  break;
                }
                default: {
                  // Unknown keys are skipped; an end-group tag ends the read.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Attaches the partly read action to the wrapped error.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          // Reached by fall-through once reading completes.
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Creates the shared parser on first use, checking again under the lock.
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
     * Frozen empty action: type UNKNOWN and all groups unset.
     */
    private static final Action DEFAULT_INSTANCE;
    static {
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

  /**
   * Read view over Action or its Builder, including one case getter per group.
   */
  public interface ActionOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     * タイプ
     * </pre>
     */
    int getTypeValue();
    /**
     * <pre>
     * タイプ
     * </pre>
     */
    ActionType getType();

    /**
     * <pre>
     * ID
     * </pre>
     */
    long getFincmallProductId();

    /**
     * <pre>
     * ID
     * </pre>
     */
    long getFincmallArticleId();

    /**
     * <pre>
     * ID
     * </pre>
     */
    long getCouponId();

    /**
     * <pre>
     * ID
     * </pre>
     */
    long getFincmallCampaignId();

    /**
     * <pre>
     * ページ名
     * </pre>
     */
    java.lang.String getFincmallPageName();
    /**
     * <pre>
     * ページ名
     * </pre>
     */
    com.google.protobuf.ByteString
        getFincmallPageNameBytes();

    /**
     * <pre>
     * ガチャアクション
     * </pre>
     */
    OpenGachaAction getGachaAction();

    /**
     * The case getters let readers check presence before trusting a value of 0 or an empty string.
     */
    Action.FincmallProductIdOptionalCase getFincmallProductIdOptionalCase();

    Action.FincmallArticleIdOptionalCase getFincmallArticleIdOptionalCase();

    Action.CouponIdOptionalCase getCouponIdOptionalCase();

    Action.FincmallCampaignIdOptionalCase getFincmallCampaignIdOptionalCase();

    Action.FincmallPageNameOptionalCase getFincmallPageNameOptionalCase();

    Action.GachaTypeOptionalCase getGachaTypeOptionalCase();
  }

  /**
   * Maps action kinds to wire numbers. The numbers 4 and 10 have no constant, and UNRECOGNIZED
   * (-1) is what Action.getType returns for any stored number without one.
   */
  public enum ActionType
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <pre>
     * 不正値
     * </pre>
     */
    UNKNOWN(0),
    /**
     * <pre>
     * モール
     * </pre>
     */
    FINC_MALL_TOP(1),
    /**
     * <pre>
     * モール商品詳細
     * </pre>
     */
    OPEN_FINCMALL_PRODUCT(2),
    /**
     * <pre>
     * モール記事
     * </pre>
     */
    OPEN_FINCMALL_ARTICLE(3),
    /**
     * <pre>
     * クーポン詳細
     * </pre>
     */
    OPEN_COUPON_DETAIL(5),
    /**
     * <pre>
     * モールキャンペーン
     * </pre>
     */
    OPEN_FINCMALL_CAMPAIGN(6),
    /**
     * <pre>
     * モール新入荷
     * </pre>
     */
    OPEN_FINCMALL_NEW_ARRIVALS(7),
    /**
     * <pre>
     * モールランキング
     * </pre>
     */
    OPEN_FINCMALL_RANKING(8),
    /**
     * <pre>
     * ランディングページ
     * </pre>
     */
    OPEN_FINC_PLAY_LANDING_PAGE(9),
    /**
     * <pre>
     * モール画面
     * </pre>
     */
    OPEN_FINCMALL_PAGE(11),
    /**
     * <pre>
     * ガチャ画面
     * </pre>
     */
    OPEN_GACHA(12),
    /**
     * Not a wire value: forNumber never returns it, and Action.getType uses it when the lookup
     * gives null.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <pre>
     * 不正値
     * </pre>
     */
    public static final int UNKNOWN_VALUE = 0;
    /**
     * <pre>
     * モール
     * </pre>
     */
    public static final int FINC_MALL_TOP_VALUE = 1;
    /**
     * <pre>
     * モール商品詳細
     * </pre>
     */
    public static final int OPEN_FINCMALL_PRODUCT_VALUE = 2;
    /**
     * <pre>
     * モール記事
     * </pre>
     */
    public static final int OPEN_FINCMALL_ARTICLE_VALUE = 3;
    /**
     * <pre>
     * クーポン詳細
     * </pre>
     */
    public static final int OPEN_COUPON_DETAIL_VALUE = 5;
    /**
     * <pre>
     * モールキャンペーン
     * </pre>
     */
    public static final int OPEN_FINCMALL_CAMPAIGN_VALUE = 6;
    /**
     * <pre>
     * モール新入荷
     * </pre>
     */
    public static final int OPEN_FINCMALL_NEW_ARRIVALS_VALUE = 7;
    /**
     * <pre>
     * モールランキング
     * </pre>
     */
    public static final int OPEN_FINCMALL_RANKING_VALUE = 8;
    /**
     * <pre>
     * ランディングページ
     * </pre>
     */
    public static final int OPEN_FINC_PLAY_LANDING_PAGE_VALUE = 9;
    /**
     * <pre>
     * モール画面
     * </pre>
     */
    public static final int OPEN_FINCMALL_PAGE_VALUE = 11;
    /**
     * <pre>
     * ガチャ画面
     * </pre>
     */
    public static final int OPEN_GACHA_VALUE = 12;


    /**
     * Returns the stored number for every constant, including UNRECOGNIZED's -1.
     */
    @java.lang.Override
    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static ActionType valueOf(int value) {
      // Same result as forNumber, including null for unassigned numbers.
      return forNumber(value);
    }

    /**
     * Switch over the assigned numbers; 4, 10 and anything outside 0 to 12 give null.
     */
    public static ActionType forNumber(int value) {
      switch (value) {
        case 0: return UNKNOWN;
        case 1: return FINC_MALL_TOP;
        case 2: return OPEN_FINCMALL_PRODUCT;
        case 3: return OPEN_FINCMALL_ARTICLE;
        case 5: return OPEN_COUPON_DETAIL;
        case 6: return OPEN_FINCMALL_CAMPAIGN;
        case 7: return OPEN_FINCMALL_NEW_ARRIVALS;
        case 8: return OPEN_FINCMALL_RANKING;
        case 9: return OPEN_FINC_PLAY_LANDING_PAGE;
        case 11: return OPEN_FINCMALL_PAGE;
        case 12: return OPEN_GACHA;
        default: return null;
      }
    }

    /**
     * Gives the library lookup by number for this enum.
     */
    public static com.google.protobuf.Internal.EnumLiteMap<ActionType>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * A stateless lookup that delegates to forNumber, so it returns null for the same unassigned
     * numbers.
     */
    private static final com.google.protobuf.Internal.EnumLiteMap<
        ActionType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<ActionType>() {
            @java.lang.Override
            public ActionType findValueByNumber(int number) {
              return ActionType.forNumber(number);
            }
          };

    /**
     * Wire number of this constant, set once by the constructor.
     */
    private final int value;

    private ActionType(int value) {
      this.value = value;
    }

  }

  /**
   * Gacha kinds with wire numbers 0 to 2. OpenGachaAction treats 0 (INVALID) as its default and
   * never writes it.
   */
  public enum GachaType
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <pre>
     * 不正値
     * </pre>
     */
    INVALID(0),
    /**
     * <pre>
     * ガチャ
     * </pre>
     */
    GACHA(1),
    /**
     * <pre>
     * クーポンガチャ
     * </pre>
     */
    COUPON_GACHA(2),
    /**
     * Returned by OpenGachaAction.getGachaType for any stored number other than 0, 1 and 2.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <pre>
     * 不正値
     * </pre>
     */
    public static final int INVALID_VALUE = 0;
    /**
     * <pre>
     * ガチャ
     * </pre>
     */
    public static final int GACHA_VALUE = 1;
    /**
     * <pre>
     * クーポンガチャ
     * </pre>
     */
    public static final int COUPON_GACHA_VALUE = 2;


    @java.lang.Override
    public final int getNumber() {
      // Returns the value field for every constant, -1 for UNRECOGNIZED.
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static GachaType valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Only 0, 1 and 2 map to constants; every other number gives null.
     */
    public static GachaType forNumber(int value) {
      switch (value) {
        case 0: return INVALID;
        case 1: return GACHA;
        case 2: return COUPON_GACHA;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<GachaType>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Delegates to forNumber, sharing its null result for unknown numbers.
     */
    private static final com.google.protobuf.Internal.EnumLiteMap<
        GachaType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<GachaType>() {
            @java.lang.Override
            public GachaType findValueByNumber(int number) {
              return GachaType.forNumber(number);
            }
          };

    private final int value;

    private GachaType(int value) {
      this.value = value;
    }

  }

  /**
   * Read view over the banner response or its Builder: the error-info presence check and two
   * indexed lists.
   */
  public interface ShoppingRecommendationBannerResponseOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasErrorInfo();
    ErrorInfo getErrorInfo();

    /**
     * <pre>
     * リコメンドのバナ一覧
     * </pre>
     */
    java.util.List<RecommendationBanner> 
        getDataList();
    /**
     * <pre>
     * リコメンドのバナ一覧
     * </pre>
     */
    RecommendationBanner getData(int index);
    /**
     * <pre>
     * リコメンドのバナ一覧
     * </pre>
     */
    int getDataCount();

    /**
     * <pre>
     * バックエンドAPIのエラー情報
     * </pre>
     */
    java.util.List<BackendError> 
        getBackendErrorsList();
    /**
     * <pre>
     * バックエンドAPIのエラー情報
     * </pre>
     */
    BackendError getBackendErrors(int index);
    /**
     * <pre>
     * バックエンドAPIのエラー情報
     * </pre>
     */
    int getBackendErrorsCount();
  }

  /**
   * <pre>
   * リコメンドのバナー
   * </pre>
   */
  public static final class ShoppingRecommendationBannerResponse extends
      com.google.protobuf.GeneratedMessageLite<
          ShoppingRecommendationBannerResponse, ShoppingRecommendationBannerResponse.Builder> implements
      ShoppingRecommendationBannerResponseOrBuilder {
    /**
     * Both lists start as the library's shared empty list, which cannot be modified; the first add
     * replaces it with a private mutable copy, through ensureDataIsMutable or the read loop.
     */
    private ShoppingRecommendationBannerResponse() {
      data_ = emptyProtobufList();
      backendErrors_ = emptyProtobufList();
    }
    private int bitField0_;
    public static final int DATA_FIELD_NUMBER = 1;
    /**
     * Repeated field 1, holding RecommendationBanner entries in the order they were read or added.
     */
    private com.google.protobuf.Internal.ProtobufList<RecommendationBanner> data_;
    /**
     * <pre>
     * リコメンドのバナ一覧
     * </pre>
     */
    @java.lang.Override
    public java.util.List<RecommendationBanner> getDataList() {
      // Returns the internal list itself, not a copy; once the response is frozen the list rejects
      // changes.
      return data_;
    }
    /**
     * <pre>
     * リコメンドのバナ一覧
     * </pre>
     */
    public java.util.List<? extends RecommendationBannerOrBuilder> 
        getDataOrBuilderList() {
      return data_;
    }
    /**
     * <pre>
     * リコメンドのバナ一覧
     * </pre>
     */
    @java.lang.Override
    public int getDataCount() {
      // Count of banners; 0 for a default response.
      return data_.size();
    }
    /**
     * <pre>
     * リコメンドのバナ一覧
     * </pre>
     */
    @java.lang.Override
    public RecommendationBanner getData(int index) {
      // Throws IndexOutOfBoundsException for an index outside 0 to getDataCount()-1.
      return data_.get(index);
    }
    /**
     * <pre>
     * リコメンドのバナ一覧
     * </pre>
     */
    public RecommendationBannerOrBuilder getDataOrBuilder(
        int index) {
      return data_.get(index);
    }
    /**
     * Copies the list when it cannot be modified, as with the shared empty list or a list frozen
     * by MAKE_IMMUTABLE, so mutations never reach a shared or published list.
     */
    private void ensureDataIsMutable() {
      if (!data_.isModifiable()) {
        data_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(data_);
       }
    }

    /**
     * <pre>
     * リコメンドのバナ一覧
     * </pre>
     */
    private void setData(
        int index, RecommendationBanner value) {
      // The null check comes before the copy, so a null entry is refused without changing the
      // list.
      value.getClass();
  ensureDataIsMutable();
      // Replacing needs an existing index; set on an empty list throws.
      data_.set(index, value);
    }
    /**
     * <pre>
     * リコメンドのバナ一覧
     * </pre>
     */
    private void setData(
        int index, RecommendationBanner.Builder builderForValue) {
      ensureDataIsMutable();
      data_.set(index, builderForValue.build());
    }
    /**
     * <pre>
     * リコメンドのバナ一覧
     * </pre>
     */
    private void addData(RecommendationBanner value) {
      // A null banner throws before the list is copied.
      value.getClass();
  ensureDataIsMutable();
      data_.add(value);
    }
    /**
     * <pre>
     * リコメンドのバナ一覧
     * </pre>
     */
    private void addData(
        int index, RecommendationBanner value) {
      value.getClass();
  ensureDataIsMutable();
      // Inserts at index and shifts the later entries; an index equal to the size appends.
      data_.add(index, value);
    }
    /**
     * <pre>
     * リコメンドのバナ一覧
     * </pre>
     */
    private void addData(
        RecommendationBanner.Builder builderForValue) {
      ensureDataIsMutable();
      // Builds the given builder now and appends the result.
      data_.add(builderForValue.build());
    }
    /**
     * <pre>
     * リコメンドのバナ一覧
     * </pre>
     */
    private void addData(
        int index, RecommendationBanner.Builder builderForValue) {
      ensureDataIsMutable();
      data_.add(index, builderForValue.build());
    }
    /**
     * <pre>
     * リコメンドのバナ一覧
     * </pre>
     */
    private void addAllData(
        java.lang.Iterable<? extends RecommendationBanner> values) {
      // Appends every element of values in iteration order through the library's addAll helper.
      ensureDataIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, data_);
    }
    /**
     * <pre>
     * リコメンドのバナ一覧
     * </pre>
     */
    private void clearData() {
      // Points back to the shared empty list instead of clearing in place, so a list that is
      // shared or frozen is left alone.
      data_ = emptyProtobufList();
    }
    /**
     * <pre>
     * リコメンドのバナ一覧
     * </pre>
     */
    private void removeData(
        int index) {
      ensureDataIsMutable();
      // Removes one entry and shifts the rest down; an out-of-range index throws.
      data_.remove(index);
    }

    public static final int ERRORINFO_FIELD_NUMBER = 2;
    /**
     * Field 2; null means absent, and getErrorInfo then returns the default instance.
     */
    private ErrorInfo errorInfo_;
    @java.lang.Override
    public boolean hasErrorInfo() {
      return errorInfo_ != null;
    }
    @java.lang.Override
    public ErrorInfo getErrorInfo() {
      // Never returns null; use hasErrorInfo to tell a real value from the default.
      return errorInfo_ == null ? ErrorInfo.getDefaultInstance() : errorInfo_;
    }
    private void setErrorInfo(ErrorInfo value) {
      // A null argument throws before errorInfo_ changes.
      value.getClass();  errorInfo_ = value;

    }
    private void setErrorInfo(
        ErrorInfo.Builder builderForValue) {
      errorInfo_ = builderForValue.build();

    }
    /**
     * Merges into an existing non-default value field by field; otherwise the argument replaces
     * it.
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
     * Drops the error info entirely; hasErrorInfo becomes false.
     */
    private void clearErrorInfo() {  errorInfo_ = null;

    }

    public static final int BACKENDERRORS_FIELD_NUMBER = 3;
    /**
     * Repeated field 3 of BackendError entries, kept in read or insertion order.
     */
    private com.google.protobuf.Internal.ProtobufList<BackendError> backendErrors_;
    /**
     * <pre>
     * バックエンドAPIのエラー情報
     * </pre>
     */
    @java.lang.Override
    public java.util.List<BackendError> getBackendErrorsList() {
      return backendErrors_;
    }
    /**
     * <pre>
     * バックエンドAPIのエラー情報
     * </pre>
     */
    public java.util.List<? extends BackendErrorOrBuilder> 
        getBackendErrorsOrBuilderList() {
      return backendErrors_;
    }
    /**
     * <pre>
     * バックエンドAPIのエラー情報
     * </pre>
     */
    @java.lang.Override
    public int getBackendErrorsCount() {
      return backendErrors_.size();
    }
    /**
     * <pre>
     * バックエンドAPIのエラー情報
     * </pre>
     */
    @java.lang.Override
    public BackendError getBackendErrors(int index) {
      return backendErrors_.get(index);
    }
    /**
     * <pre>
     * バックエンドAPIのエラー情報
     * </pre>
     */
    public BackendErrorOrBuilder getBackendErrorsOrBuilder(
        int index) {
      return backendErrors_.get(index);
    }
    /**
     * The same copy-before-write rule as the banner list, applied to the error list.
     */
    private void ensureBackendErrorsIsMutable() {
      if (!backendErrors_.isModifiable()) {
        backendErrors_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(backendErrors_);
       }
    }

    /**
     * <pre>
     * バックエンドAPIのエラー情報
     * </pre>
     */
    private void setBackendErrors(
        int index, BackendError value) {
      // Null is refused before the list is touched.
      value.getClass();
  ensureBackendErrorsIsMutable();
      backendErrors_.set(index, value);
    }
    /**
     * <pre>
     * バックエンドAPIのエラー情報
     * </pre>
     */
    private void setBackendErrors(
        int index, BackendError.Builder builderForValue) {
      ensureBackendErrorsIsMutable();
      backendErrors_.set(index, builderForValue.build());
    }
    /**
     * <pre>
     * バックエンドAPIのエラー情報
     * </pre>
     */
    private void addBackendErrors(BackendError value) {
      value.getClass();
  ensureBackendErrorsIsMutable();
      // Appends one error; the list is copied first if it is shared or frozen.
      backendErrors_.add(value);
    }
    /**
     * <pre>
     * バックエンドAPIのエラー情報
     * </pre>
     */
    private void addBackendErrors(
        int index, BackendError value) {
      value.getClass();
  ensureBackendErrorsIsMutable();
      backendErrors_.add(index, value);
    }
    /**
     * <pre>
     * バックエンドAPIのエラー情報
     * </pre>
     */
    private void addBackendErrors(
        BackendError.Builder builderForValue) {
      ensureBackendErrorsIsMutable();
      backendErrors_.add(builderForValue.build());
    }
    /**
     * <pre>
     * バックエンドAPIのエラー情報
     * </pre>
     */
    private void addBackendErrors(
        int index, BackendError.Builder builderForValue) {
      ensureBackendErrorsIsMutable();
      backendErrors_.add(index, builderForValue.build());
    }
    /**
     * <pre>
     * バックエンドAPIのエラー情報
     * </pre>
     */
    private void addAllBackendErrors(
        java.lang.Iterable<? extends BackendError> values) {
      ensureBackendErrorsIsMutable();
      // Appends all the given errors in iteration order.
      com.google.protobuf.AbstractMessageLite.addAll(
          values, backendErrors_);
    }
    /**
     * <pre>
     * バックエンドAPIのエラー情報
     * </pre>
     */
    private void clearBackendErrors() {
      // Swaps in the shared empty list.
      backendErrors_ = emptyProtobufList();
    }
    /**
     * <pre>
     * バックエンドAPIのエラー情報
     * </pre>
     */
    private void removeBackendErrors(
        int index) {
      ensureBackendErrorsIsMutable();
      // An out-of-range index throws after the list has been copied.
      backendErrors_.remove(index);
    }

    /**
     * Writes every banner under key 10 in list order, then the error info if present, then every
     * backend error under key 26; empty lists write nothing.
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
     * Sums one message size per list entry, plus the error info, and caches the total. Example:
     * two banners of 5 bytes each add 2 × (1 key + 1 length + 5) = 14.
     */
    @java.lang.Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // Cached result; -1 means it has not been computed yet.
      if (size != -1) return size;

      size = 0;
      for (int i = 0; i < data_.size(); i++) {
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
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parse entry points; each returns a frozen response whose lists reject changes.
     */
    public static ShoppingRecommendationBannerResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ShoppingRecommendationBannerResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ShoppingRecommendationBannerResponse parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ShoppingRecommendationBannerResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ShoppingRecommendationBannerResponse parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ShoppingRecommendationBannerResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads one length-prefixed response from a stream.
     */
    public static ShoppingRecommendationBannerResponse parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ShoppingRecommendationBannerResponse parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ShoppingRecommendationBannerResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ShoppingRecommendationBannerResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * A new builder holds empty lists and no error info.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(ShoppingRecommendationBannerResponse prototype) {
      // Copies the prototype by merge, which appends its banners and errors to the builder's empty
      // lists.
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * <pre>
     * リコメンドのバナー
     * </pre>
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          ShoppingRecommendationBannerResponse, Builder>
        implements
          ShoppingRecommendationBannerResponseOrBuilder {
      // Construct using ShoppingRecommendationBannerResponse.newBuilder()
      private Builder() {
        // Starts from the default response; the first write replaces it with a private copy.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       * リコメンドのバナ一覧
       * </pre>
       */
      @java.lang.Override
      public java.util.List<RecommendationBanner> getDataList() {
        // Wraps the list read-only, so changes must go through the builder methods, where
        // copyOnWrite runs first.
        return java.util.Collections.unmodifiableList(
            instance.getDataList());
      }
      /**
       * <pre>
       * リコメンドのバナ一覧
       * </pre>
       */
      @java.lang.Override
      public int getDataCount() {
        // Count of banners in the response being built.
        return instance.getDataCount();
      }/**
       * <pre>
       * リコメンドのバナ一覧
       * </pre>
       */
      @java.lang.Override
      public RecommendationBanner getData(int index) {
        return instance.getData(index);
      }
      /**
       * <pre>
       * リコメンドのバナ一覧
       * </pre>
       */
      public Builder setData(
          int index, RecommendationBanner value) {
        // Copies first, then replaces the entry at index; an out-of-range index throws after the
        // copy.
        copyOnWrite();
        instance.setData(index, value);
        return this;
      }
      /**
       * <pre>
       * リコメンドのバナ一覧
       * </pre>
       */
      public Builder setData(
          int index, RecommendationBanner.Builder builderForValue) {
        copyOnWrite();
        instance.setData(index, builderForValue);
        return this;
      }
      /**
       * <pre>
       * リコメンドのバナ一覧
       * </pre>
       */
      public Builder addData(RecommendationBanner value) {
        copyOnWrite();
        // Appends one banner to the builder's own copy.
        instance.addData(value);
        return this;
      }
      /**
       * <pre>
       * リコメンドのバナ一覧
       * </pre>
       */
      public Builder addData(
          int index, RecommendationBanner value) {
        copyOnWrite();
        // Inserts at index in the builder's copy.
        instance.addData(index, value);
        return this;
      }
      /**
       * <pre>
       * リコメンドのバナ一覧
       * </pre>
       */
      public Builder addData(
          RecommendationBanner.Builder builderForValue) {
        copyOnWrite();
        instance.addData(builderForValue);
        return this;
      }
      /**
       * <pre>
       * リコメンドのバナ一覧
       * </pre>
       */
      public Builder addData(
          int index, RecommendationBanner.Builder builderForValue) {
        copyOnWrite();
        instance.addData(index, builderForValue);
        return this;
      }
      /**
       * <pre>
       * リコメンドのバナ一覧
       * </pre>
       */
      public Builder addAllData(
          java.lang.Iterable<? extends RecommendationBanner> values) {
        copyOnWrite();
        // Appends all the given banners to the builder's copy.
        instance.addAllData(values);
        return this;
      }
      /**
       * <pre>
       * リコメンドのバナ一覧
       * </pre>
       */
      public Builder clearData() {
        copyOnWrite();
        // Resets the banner list to empty.
        instance.clearData();
        return this;
      }
      /**
       * <pre>
       * リコメンドのバナ一覧
       * </pre>
       */
      public Builder removeData(int index) {
        copyOnWrite();
        // Removes the banner at index.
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
        // Replaces the error info outright.
        instance.setErrorInfo(value);
        return this;
        }
      public Builder setErrorInfo(
          ErrorInfo.Builder builderForValue) {
        copyOnWrite();
        // Builds the given builder now and stores the result.
        instance.setErrorInfo(builderForValue);
        return this;
      }
      public Builder mergeErrorInfo(ErrorInfo value) {
        copyOnWrite();
        // Merges into existing error info when present; otherwise stores the argument.
        instance.mergeErrorInfo(value);
        return this;
      }
      public Builder clearErrorInfo() {  copyOnWrite();
        // Removes the error info.
        instance.clearErrorInfo();
        return this;
      }

      /**
       * <pre>
       * バックエンドAPIのエラー情報
       * </pre>
       */
      @java.lang.Override
      public java.util.List<BackendError> getBackendErrorsList() {
        // Read-only wrapper, as for the banner list.
        return java.util.Collections.unmodifiableList(
            instance.getBackendErrorsList());
      }
      /**
       * <pre>
       * バックエンドAPIのエラー情報
       * </pre>
       */
      @java.lang.Override
      public int getBackendErrorsCount() {
        return instance.getBackendErrorsCount();
      }/**
       * <pre>
       * バックエンドAPIのエラー情報
       * </pre>
       */
      @java.lang.Override
      public BackendError getBackendErrors(int index) {
        return instance.getBackendErrors(index);
      }
      /**
       * <pre>
       * バックエンドAPIのエラー情報
       * </pre>
       */
      public Builder setBackendErrors(
          int index, BackendError value) {
        copyOnWrite();
        // Replaces the backend error at index.
        instance.setBackendErrors(index, value);
        return this;
      }
      /**
       * <pre>
       * バックエンドAPIのエラー情報
       * </pre>
       */
      public Builder setBackendErrors(
          int index, BackendError.Builder builderForValue) {
        copyOnWrite();
        instance.setBackendErrors(index, builderForValue);
        return this;
      }
      /**
       * <pre>
       * バックエンドAPIのエラー情報
       * </pre>
       */
      public Builder addBackendErrors(BackendError value) {
        copyOnWrite();
        // Appends one backend error.
        instance.addBackendErrors(value);
        return this;
      }
      /**
       * <pre>
       * バックエンドAPIのエラー情報
       * </pre>
       */
      public Builder addBackendErrors(
          int index, BackendError value) {
        copyOnWrite();
        instance.addBackendErrors(index, value);
        return this;
      }
      /**
       * <pre>
       * バックエンドAPIのエラー情報
       * </pre>
       */
      public Builder addBackendErrors(
          BackendError.Builder builderForValue) {
        copyOnWrite();
        instance.addBackendErrors(builderForValue);
        return this;
      }
      /**
       * <pre>
       * バックエンドAPIのエラー情報
       * </pre>
       */
      public Builder addBackendErrors(
          int index, BackendError.Builder builderForValue) {
        copyOnWrite();
        instance.addBackendErrors(index, builderForValue);
        return this;
      }
      /**
       * <pre>
       * バックエンドAPIのエラー情報
       * </pre>
       */
      public Builder addAllBackendErrors(
          java.lang.Iterable<? extends BackendError> values) {
        copyOnWrite();
        // Appends all the given backend errors.
        instance.addAllBackendErrors(values);
        return this;
      }
      /**
       * <pre>
       * バックエンドAPIのエラー情報
       * </pre>
       */
      public Builder clearBackendErrors() {
        copyOnWrite();
        // Empties the backend error list.
        instance.clearBackendErrors();
        return this;
      }
      /**
       * <pre>
       * バックエンドAPIのエラー情報
       * </pre>
       */
      public Builder removeBackendErrors(int index) {
        copyOnWrite();
        instance.removeBackendErrors(index);
        return this;
      }

    }
    /**
     * Dispatch for the banner response; unlike the scalar-only messages, it has list fields to
     * freeze and to merge.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new ShoppingRecommendationBannerResponse();
        }
        // Returns a non-null object unconditionally, so every response counts as initialized.
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // Freezes both lists so the published response cannot change; later writes through a
        // builder copy them first.
        case MAKE_IMMUTABLE: {
          data_.makeImmutable();
          backendErrors_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // With the merge visitor, visitList appends other's entries after this one's, so merging a
        // response with 2 banners into one with 3 gives 5; the error info merges field by field.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          ShoppingRecommendationBannerResponse other = (ShoppingRecommendationBannerResponse) arg1;
          data_= visitor.visitList(data_, other.data_);
          errorInfo_ = (ErrorInfo) visitor.visitMessage(errorInfo_, other.errorInfo_);
          backendErrors_= visitor.visitList(backendErrors_, other.backendErrors_);
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          boolean done = false;
          try {
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Key 10 (field 1, length-delimited): each occurrence appends one banner, and the
                // list is copied first if it is still the shared or frozen one.
                case 10: {
                  if (!data_.isModifiable()) {
                    data_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(data_);
                  }
                  data_.add(
                      input.readMessage(RecommendationBanner.parser(), extensionRegistry));
                  break;
                }
                // Key 18: a second error info is merged into the first rather than replacing it.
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
                // Key 26: one backend error per occurrence, appended in read order.
                case 26: {
                  if (!backendErrors_.isModifiable()) {
                    backendErrors_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(backendErrors_);
                  }
                  backendErrors_.add(
                      input.readMessage(BackendError.parser(), extensionRegistry));
                  break;
                }
                default: {
                  // Unknown keys are skipped; an end-group tag ends the read.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Attaches the partial response, with the lists read so far, to the wrapped error.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          // Reached by fall-through after the read loop.
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Creates the shared parser on first use, checking again under the lock.
          if (PARSER == null) {
            synchronized (ShoppingRecommendationBannerResponse.class) {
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
     * Frozen response with empty lists and no error info.
     */
    private static final ShoppingRecommendationBannerResponse DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new ShoppingRecommendationBannerResponse();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static ShoppingRecommendationBannerResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ShoppingRecommendationBannerResponse> PARSER;

    public static com.google.protobuf.Parser<ShoppingRecommendationBannerResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read view for the product response: the product list, error info, backend errors and optional
   * meta info.
   */
  public interface ShoppingMallProductsResponseOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    java.util.List<MallProduct> 
        getDataList();
    MallProduct getData(int index);
    int getDataCount();

    boolean hasErrorInfo();
    ErrorInfo getErrorInfo();

    /**
     * <pre>
     * バックエンドAPIのエラー情報
     * </pre>
     */
    java.util.List<BackendError> 
        getBackendErrorsList();
    /**
     * <pre>
     * バックエンドAPIのエラー情報
     * </pre>
     */
    BackendError getBackendErrors(int index);
    /**
     * <pre>
     * バックエンドAPIのエラー情報
     * </pre>
     */
    int getBackendErrorsCount();

    /**
     * <pre>
     * 推奨商品のメタ情報
     * </pre>
     */
    boolean hasRecommendedProductsMetaInfo();
    /**
     * <pre>
     * 推奨商品のメタ情報
     * </pre>
     */
    RecommendedProductsMetaInfoProto getRecommendedProductsMetaInfo();
  }

  /**
   * Product list response: MallProduct entries (field 1), optional error info (2), backend errors
   * (3) and optional recommended-products meta info (4). List handling matches the banner
   * response: shared empty lists at the start, a copy before each write, and freezing when the
   * response is published.
   */
  public static final class ShoppingMallProductsResponse extends
      com.google.protobuf.GeneratedMessageLite<
          ShoppingMallProductsResponse, ShoppingMallProductsResponse.Builder> implements
      ShoppingMallProductsResponseOrBuilder {
    /**
     * Both lists start as the shared empty list, so nothing is allocated until the first add.
     */
    private ShoppingMallProductsResponse() {
      data_ = emptyProtobufList();
      backendErrors_ = emptyProtobufList();
    }
    private int bitField0_;
    public static final int DATA_FIELD_NUMBER = 1;
    /**
     * Repeated field 1, holding products in wire or insertion order.
     */
    private com.google.protobuf.Internal.ProtobufList<MallProduct> data_;
    @java.lang.Override
    public java.util.List<MallProduct> getDataList() {
      // Returns the internal list, not a copy.
      return data_;
    }
    public java.util.List<? extends MallProductOrBuilder> 
        getDataOrBuilderList() {
      return data_;
    }
    @java.lang.Override
    public int getDataCount() {
      return data_.size();
    }
    @java.lang.Override
    public MallProduct getData(int index) {
      // The index must be within 0 to getDataCount()-1.
      return data_.get(index);
    }
    public MallProductOrBuilder getDataOrBuilder(
        int index) {
      return data_.get(index);
    }
    /**
     * Copies the product list when it cannot be modified, before any set, add or remove.
     */
    private void ensureDataIsMutable() {
      if (!data_.isModifiable()) {
        data_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(data_);
       }
    }

    private void setData(
        int index, MallProduct value) {
      // Null is rejected before the list is copied or changed.
      value.getClass();
  ensureDataIsMutable();
      data_.set(index, value);
    }
    private void setData(
        int index, MallProduct.Builder builderForValue) {
      ensureDataIsMutable();
      // Builds the given builder now and replaces the entry at index.
      data_.set(index, builderForValue.build());
    }
    private void addData(MallProduct value) {
      value.getClass();
  ensureDataIsMutable();
      // Appends one product.
      data_.add(value);
    }
    private void addData(
        int index, MallProduct value) {
      value.getClass();
  ensureDataIsMutable();
      // Inserts at index and shifts the later products.
      data_.add(index, value);
    }
    private void addData(
        MallProduct.Builder builderForValue) {
      ensureDataIsMutable();
      data_.add(builderForValue.build());
    }
    private void addData(
        int index, MallProduct.Builder builderForValue) {
      ensureDataIsMutable();
      data_.add(index, builderForValue.build());
    }
    private void addAllData(
        java.lang.Iterable<? extends MallProduct> values) {
      // Appends the given products in iteration order.
      ensureDataIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, data_);
    }
    private void clearData() {
      // Swaps in the shared empty list rather than clearing in place.
      data_ = emptyProtobufList();
    }
    private void removeData(
        int index) {
      ensureDataIsMutable();
      // Removes the product at index, copying the list first if needed.
      data_.remove(index);
    }

    public static final int ERRORINFO_FIELD_NUMBER = 2;
    /**
     * Null until set or read; getErrorInfo never returns null.
     */
    private ErrorInfo errorInfo_;
    @java.lang.Override
    public boolean hasErrorInfo() {
      return errorInfo_ != null;
    }
    @java.lang.Override
    public ErrorInfo getErrorInfo() {
      return errorInfo_ == null ? ErrorInfo.getDefaultInstance() : errorInfo_;
    }
    private void setErrorInfo(ErrorInfo value) {
      value.getClass();  errorInfo_ = value;

    }
    private void setErrorInfo(
        ErrorInfo.Builder builderForValue) {
      errorInfo_ = builderForValue.build();

    }
    /**
     * Field-by-field merge into a present non-default value; otherwise the argument replaces it.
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
    private void clearErrorInfo() {  errorInfo_ = null;

    }

    public static final int BACKENDERRORS_FIELD_NUMBER = 3;
    /**
     * Repeated field 3.
     */
    private com.google.protobuf.Internal.ProtobufList<BackendError> backendErrors_;
    /**
     * <pre>
     * バックエンドAPIのエラー情報
     * </pre>
     */
    @java.lang.Override
    public java.util.List<BackendError> getBackendErrorsList() {
      return backendErrors_;
    }
    /**
     * <pre>
     * バックエンドAPIのエラー情報
     * </pre>
     */
    public java.util.List<? extends BackendErrorOrBuilder> 
        getBackendErrorsOrBuilderList() {
      // The same list typed as read views.
      return backendErrors_;
    }
    /**
     * <pre>
     * バックエンドAPIのエラー情報
     * </pre>
     */
    @java.lang.Override
    public int getBackendErrorsCount() {
      return backendErrors_.size();
    }
    /**
     * <pre>
     * バックエンドAPIのエラー情報
     * </pre>
     */
    @java.lang.Override
    public BackendError getBackendErrors(int index) {
      return backendErrors_.get(index);
    }
    /**
     * <pre>
     * バックエンドAPIのエラー情報
     * </pre>
     */
    public BackendErrorOrBuilder getBackendErrorsOrBuilder(
        int index) {
      return backendErrors_.get(index);
    }
    /**
     * Copy-before-write guard for the error list.
     */
    private void ensureBackendErrorsIsMutable() {
      if (!backendErrors_.isModifiable()) {
        backendErrors_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(backendErrors_);
       }
    }

    /**
     * <pre>
     * バックエンドAPIのエラー情報
     * </pre>
     */
    private void setBackendErrors(
        int index, BackendError value) {
      value.getClass();
  ensureBackendErrorsIsMutable();
      backendErrors_.set(index, value);
    }
    /**
     * <pre>
     * バックエンドAPIのエラー情報
     * </pre>
     */
    private void setBackendErrors(
        int index, BackendError.Builder builderForValue) {
      ensureBackendErrorsIsMutable();
      backendErrors_.set(index, builderForValue.build());
    }
    /**
     * <pre>
     * バックエンドAPIのエラー情報
     * </pre>
     */
    private void addBackendErrors(BackendError value) {
      value.getClass();
  ensureBackendErrorsIsMutable();
      // Appends one backend error.
      backendErrors_.add(value);
    }
    /**
     * <pre>
     * バックエンドAPIのエラー情報
     * </pre>
     */
    private void addBackendErrors(
        int index, BackendError value) {
      value.getClass();
  ensureBackendErrorsIsMutable();
      backendErrors_.add(index, value);
    }
    /**
     * <pre>
     * バックエンドAPIのエラー情報
     * </pre>
     */
    private void addBackendErrors(
        BackendError.Builder builderForValue) {
      ensureBackendErrorsIsMutable();
      backendErrors_.add(builderForValue.build());
    }
    /**
     * <pre>
     * バックエンドAPIのエラー情報
     * </pre>
     */
    private void addBackendErrors(
        int index, BackendError.Builder builderForValue) {
      ensureBackendErrorsIsMutable();
      backendErrors_.add(index, builderForValue.build());
    }
    /**
     * <pre>
     * バックエンドAPIのエラー情報
     * </pre>
     */
    private void addAllBackendErrors(
        java.lang.Iterable<? extends BackendError> values) {
      ensureBackendErrorsIsMutable();
      // Appends all the given errors.
      com.google.protobuf.AbstractMessageLite.addAll(
          values, backendErrors_);
    }
    /**
     * <pre>
     * バックエンドAPIのエラー情報
     * </pre>
     */
    private void clearBackendErrors() {
      // Resets the error list to the shared empty list.
      backendErrors_ = emptyProtobufList();
    }
    /**
     * <pre>
     * バックエンドAPIのエラー情報
     * </pre>
     */
    private void removeBackendErrors(
        int index) {
      ensureBackendErrorsIsMutable();
      backendErrors_.remove(index);
    }

    public static final int RECOMMENDED_PRODUCTS_META_INFO_FIELD_NUMBER = 4;
    /**
     * Field 4; null means absent, and the getter then falls back to the default meta info with
     * three empty strings.
     */
    private RecommendedProductsMetaInfoProto recommendedProductsMetaInfo_;
    /**
     * <pre>
     * 推奨商品のメタ情報
     * </pre>
     */
    @java.lang.Override
    public boolean hasRecommendedProductsMetaInfo() {
      // True for any set meta info, including an empty one.
      return recommendedProductsMetaInfo_ != null;
    }
    /**
     * <pre>
     * 推奨商品のメタ情報
     * </pre>
     */
    @java.lang.Override
    public RecommendedProductsMetaInfoProto getRecommendedProductsMetaInfo() {
      return recommendedProductsMetaInfo_ == null ? RecommendedProductsMetaInfoProto.getDefaultInstance() : recommendedProductsMetaInfo_;
    }
    /**
     * <pre>
     * 推奨商品のメタ情報
     * </pre>
     */
    private void setRecommendedProductsMetaInfo(RecommendedProductsMetaInfoProto value) {
      // A null argument throws before the field changes.
      value.getClass();  recommendedProductsMetaInfo_ = value;

    }
    /**
     * <pre>
     * 推奨商品のメタ情報
     * </pre>
     */
    private void setRecommendedProductsMetaInfo(
        RecommendedProductsMetaInfoProto.Builder builderForValue) {
      // Builds the given builder now and stores the result.
      recommendedProductsMetaInfo_ = builderForValue.build();

    }
    /**
     * <pre>
     * 推奨商品のメタ情報
     * </pre>
     */
    private void mergeRecommendedProductsMetaInfo(RecommendedProductsMetaInfoProto value) {
    // Merges into a present non-default meta info, where the argument's non-empty strings win;
    // otherwise the argument replaces it. Example: stored title "A" merged with an argument
    // holding title "" and subtitle "B" gives title "A" and subtitle "B".
    if (recommendedProductsMetaInfo_ != null &&
        recommendedProductsMetaInfo_ != RecommendedProductsMetaInfoProto.getDefaultInstance()) {
      recommendedProductsMetaInfo_ =
        RecommendedProductsMetaInfoProto.newBuilder(recommendedProductsMetaInfo_).mergeFrom(value).buildPartial();
    } else {
      recommendedProductsMetaInfo_ = value;
    }

    }
    /**
     * <pre>
     * 推奨商品のメタ情報
     * </pre>
     */
    private void clearRecommendedProductsMetaInfo() {  recommendedProductsMetaInfo_ = null;

    }

    /**
     * Field order 1 to 4: every product under key 10, error info under 18 if set, every backend
     * error under 26, then meta info under 34 if set.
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
      if (recommendedProductsMetaInfo_ != null) {
        output.writeMessage(4, getRecommendedProductsMetaInfo());
      }
    }

    /**
     * Sums the same four parts as writeTo and caches the total.
     */
    @java.lang.Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      for (int i = 0; i < data_.size(); i++) {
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
      if (recommendedProductsMetaInfo_ != null) {
        // An empty but set meta info still adds 2 bytes for its key and zero length.
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(4, getRecommendedProductsMetaInfo());
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Entry points for the product response; the result is frozen.
     */
    public static ShoppingMallProductsResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ShoppingMallProductsResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ShoppingMallProductsResponse parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ShoppingMallProductsResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ShoppingMallProductsResponse parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ShoppingMallProductsResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads one length-prefixed product response.
     */
    public static ShoppingMallProductsResponse parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ShoppingMallProductsResponse parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ShoppingMallProductsResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ShoppingMallProductsResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * A new builder holds empty lists and no single messages.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(ShoppingMallProductsResponse prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          ShoppingMallProductsResponse, Builder>
        implements
          ShoppingMallProductsResponseOrBuilder {
      // Construct using ShoppingMallProductsResponse.newBuilder()
      private Builder() {
        // Starts from the default response.
        super(DEFAULT_INSTANCE);
      }


      @java.lang.Override
      public java.util.List<MallProduct> getDataList() {
        // Read-only view; changes go through the builder methods.
        return java.util.Collections.unmodifiableList(
            instance.getDataList());
      }
      @java.lang.Override
      public int getDataCount() {
        return instance.getDataCount();
      }
      @java.lang.Override
      public MallProduct getData(int index) {
        return instance.getData(index);
      }
      public Builder setData(
          int index, MallProduct value) {
        // copyOnWrite keeps a product list already handed out from being changed.
        copyOnWrite();
        instance.setData(index, value);
        return this;
      }
      public Builder setData(
          int index, MallProduct.Builder builderForValue) {
        copyOnWrite();
        instance.setData(index, builderForValue);
        return this;
      }
      public Builder addData(MallProduct value) {
        copyOnWrite();
        // Appends to the builder's own copy of the list.
        instance.addData(value);
        return this;
      }
      public Builder addData(
          int index, MallProduct value) {
        copyOnWrite();
        instance.addData(index, value);
        return this;
      }
      public Builder addData(
          MallProduct.Builder builderForValue) {
        copyOnWrite();
        instance.addData(builderForValue);
        return this;
      }
      public Builder addData(
          int index, MallProduct.Builder builderForValue) {
        copyOnWrite();
        instance.addData(index, builderForValue);
        return this;
      }
      public Builder addAllData(
          java.lang.Iterable<? extends MallProduct> values) {
        copyOnWrite();
        // Appends all the given products.
        instance.addAllData(values);
        return this;
      }
      public Builder clearData() {
        copyOnWrite();
        // Empties the product list.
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
        // Replaces any error info already set.
        instance.setErrorInfo(value);
        return this;
        }
      public Builder setErrorInfo(
          ErrorInfo.Builder builderForValue) {
        copyOnWrite();
        instance.setErrorInfo(builderForValue);
        return this;
      }
      public Builder mergeErrorInfo(ErrorInfo value) {
        copyOnWrite();
        // Merges into the present error info.
        instance.mergeErrorInfo(value);
        return this;
      }
      public Builder clearErrorInfo() {  copyOnWrite();
        instance.clearErrorInfo();
        return this;
      }

      /**
       * <pre>
       * バックエンドAPIのエラー情報
       * </pre>
       */
      @java.lang.Override
      public java.util.List<BackendError> getBackendErrorsList() {
        return java.util.Collections.unmodifiableList(
            instance.getBackendErrorsList());
      }
      /**
       * <pre>
       * バックエンドAPIのエラー情報
       * </pre>
       */
      @java.lang.Override
      public int getBackendErrorsCount() {
        return instance.getBackendErrorsCount();
      }/**
       * <pre>
       * バックエンドAPIのエラー情報
       * </pre>
       */
      @java.lang.Override
      public BackendError getBackendErrors(int index) {
        return instance.getBackendErrors(index);
      }
      /**
       * <pre>
       * バックエンドAPIのエラー情報
       * </pre>
       */
      public Builder setBackendErrors(
          int index, BackendError value) {
        copyOnWrite();
        // Replaces the backend error at index.
        instance.setBackendErrors(index, value);
        return this;
      }
      /**
       * <pre>
       * バックエンドAPIのエラー情報
       * </pre>
       */
      public Builder setBackendErrors(
          int index, BackendError.Builder builderForValue) {
        copyOnWrite();
        instance.setBackendErrors(index, builderForValue);
        return this;
      }
      /**
       * <pre>
       * バックエンドAPIのエラー情報
       * </pre>
       */
      public Builder addBackendErrors(BackendError value) {
        copyOnWrite();
        // Appends a backend error.
        instance.addBackendErrors(value);
        return this;
      }
      /**
       * <pre>
       * バックエンドAPIのエラー情報
       * </pre>
       */
      public Builder addBackendErrors(
          int index, BackendError value) {
        copyOnWrite();
        instance.addBackendErrors(index, value);
        return this;
      }
      /**
       * <pre>
       * バックエンドAPIのエラー情報
       * </pre>
       */
      public Builder addBackendErrors(
          BackendError.Builder builderForValue) {
        copyOnWrite();
        instance.addBackendErrors(builderForValue);
        return this;
      }
      /**
       * <pre>
       * バックエンドAPIのエラー情報
       * </pre>
       */
      public Builder addBackendErrors(
          int index, BackendError.Builder builderForValue) {
        copyOnWrite();
        instance.addBackendErrors(index, builderForValue);
        return this;
      }
      /**
       * <pre>
       * バックエンドAPIのエラー情報
       * </pre>
       */
      public Builder addAllBackendErrors(
          java.lang.Iterable<? extends BackendError> values) {
        copyOnWrite();
        instance.addAllBackendErrors(values);
        return this;
      }
      /**
       * <pre>
       * バックエンドAPIのエラー情報
       * </pre>
       */
      public Builder clearBackendErrors() {
        copyOnWrite();
        // Empties the backend error list.
        instance.clearBackendErrors();
        return this;
      }
      /**
       * <pre>
       * バックエンドAPIのエラー情報
       * </pre>
       */
      public Builder removeBackendErrors(int index) {
        copyOnWrite();
        instance.removeBackendErrors(index);
        return this;
      }

      /**
       * <pre>
       * 推奨商品のメタ情報
       * </pre>
       */
      @java.lang.Override
      public boolean hasRecommendedProductsMetaInfo() {
        // Presence check on the response being built.
        return instance.hasRecommendedProductsMetaInfo();
      }
      /**
       * <pre>
       * 推奨商品のメタ情報
       * </pre>
       */
      @java.lang.Override
      public RecommendedProductsMetaInfoProto getRecommendedProductsMetaInfo() {
        return instance.getRecommendedProductsMetaInfo();
      }
      /**
       * <pre>
       * 推奨商品のメタ情報
       * </pre>
       */
      public Builder setRecommendedProductsMetaInfo(RecommendedProductsMetaInfoProto value) {
        copyOnWrite();
        // Replaces any meta info already set.
        instance.setRecommendedProductsMetaInfo(value);
        return this;
        }
      /**
       * <pre>
       * 推奨商品のメタ情報
       * </pre>
       */
      public Builder setRecommendedProductsMetaInfo(
          RecommendedProductsMetaInfoProto.Builder builderForValue) {
        copyOnWrite();
        instance.setRecommendedProductsMetaInfo(builderForValue);
        return this;
      }
      /**
       * <pre>
       * 推奨商品のメタ情報
       * </pre>
       */
      public Builder mergeRecommendedProductsMetaInfo(RecommendedProductsMetaInfoProto value) {
        copyOnWrite();
        // Merges as the message's mergeRecommendedProductsMetaInfo does.
        instance.mergeRecommendedProductsMetaInfo(value);
        return this;
      }
      /**
       * <pre>
       * 推奨商品のメタ情報
       * </pre>
       */
      public Builder clearRecommendedProductsMetaInfo() {  copyOnWrite();
        // Removes the meta info, so field 4 is no longer written.
        instance.clearRecommendedProductsMetaInfo();
        return this;
      }

    }
    /**
     * Dispatch for the product response.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new ShoppingMallProductsResponse();
        }
        case IS_INITIALIZED: {
          // Returns a non-null object unconditionally, so every response counts as initialized.
          return DEFAULT_INSTANCE;
        }
        // Freezes both lists; the two single messages need no freezing here.
        case MAKE_IMMUTABLE: {
          data_.makeImmutable();
          backendErrors_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // Lists append under the merge visitor, and both single messages merge field by field when
        // both sides hold one.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          ShoppingMallProductsResponse other = (ShoppingMallProductsResponse) arg1;
          data_= visitor.visitList(data_, other.data_);
          errorInfo_ = (ErrorInfo) visitor.visitMessage(errorInfo_, other.errorInfo_);
          backendErrors_= visitor.visitList(backendErrors_, other.backendErrors_);
          recommendedProductsMetaInfo_ = (RecommendedProductsMetaInfoProto) visitor.visitMessage(recommendedProductsMetaInfo_, other.recommendedProductsMetaInfo_);
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          boolean done = false;
          try {
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Key 10: parses one MallProduct and appends it, copying the list first if needed.
                case 10: {
                  if (!data_.isModifiable()) {
                    data_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(data_);
                  }
                  data_.add(
                      input.readMessage(MallProduct.parser(), extensionRegistry));
                  break;
                }
                // Key 18: error info, merged with any earlier occurrence.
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
                // Key 26: appends one backend error.
                case 26: {
                  if (!backendErrors_.isModifiable()) {
                    backendErrors_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(backendErrors_);
                  }
                  backendErrors_.add(
                      input.readMessage(BackendError.parser(), extensionRegistry));
                  break;
                }
                // Key 34 = 4<<3 | 2: meta info, merged into any earlier occurrence, so the later
                // non-empty strings win.
                case 34: {
                  RecommendedProductsMetaInfoProto.Builder subBuilder = null;
                  if (recommendedProductsMetaInfo_ != null) {
                    subBuilder = recommendedProductsMetaInfo_.toBuilder();
                  }
                  recommendedProductsMetaInfo_ = input.readMessage(RecommendedProductsMetaInfoProto.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(recommendedProductsMetaInfo_);
                    recommendedProductsMetaInfo_ = subBuilder.buildPartial();
                  }

                  break;
                }
                default: {
                  // Unknown keys are skipped; an end-group tag ends the read.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Attaches the partial response to the wrapped error.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          // Reached by fall-through after reading completes.
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Creates the shared parser on first use.
          if (PARSER == null) {
            synchronized (ShoppingMallProductsResponse.class) {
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
     * Frozen response with empty lists and no single messages set.
     */
    private static final ShoppingMallProductsResponse DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new ShoppingMallProductsResponse();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static ShoppingMallProductsResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ShoppingMallProductsResponse> PARSER;

    public static com.google.protobuf.Parser<ShoppingMallProductsResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read view with the three strings of the meta info.
   */
  public interface RecommendedProductsMetaInfoProtoOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     * リビジョン
     * </pre>
     */
    java.lang.String getRevision();
    /**
     * <pre>
     * リビジョン
     * </pre>
     */
    com.google.protobuf.ByteString
        getRevisionBytes();

    /**
     * <pre>
     * タイトル
     * </pre>
     */
    java.lang.String getTitle();
    /**
     * <pre>
     * タイトル
     * </pre>
     */
    com.google.protobuf.ByteString
        getTitleBytes();

    /**
     * <pre>
     * サブタイトル
     * </pre>
     */
    java.lang.String getSubtitle();
    /**
     * <pre>
     * サブタイトル
     * </pre>
     */
    com.google.protobuf.ByteString
        getSubtitleBytes();
  }

  /**
   * <pre>
   * 推奨商品メタ情報
   * </pre>
   */
  public static final class RecommendedProductsMetaInfoProto extends
      com.google.protobuf.GeneratedMessageLite<
          RecommendedProductsMetaInfoProto, RecommendedProductsMetaInfoProto.Builder> implements
      RecommendedProductsMetaInfoProtoOrBuilder {
    /**
     * All three strings start empty, so a fresh instance serializes to zero bytes.
     */
    private RecommendedProductsMetaInfoProto() {
      revision_ = "";
      title_ = "";
      subtitle_ = "";
    }
    public static final int REVISION_FIELD_NUMBER = 1;
    /**
     * Field 1; an empty string means absent on the wire.
     */
    private java.lang.String revision_;
    /**
     * <pre>
     * リビジョン
     * </pre>
     */
    @java.lang.Override
    public java.lang.String getRevision() {
      return revision_;
    }
    /**
     * <pre>
     * リビジョン
     * </pre>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getRevisionBytes() {
      // Encoded to UTF-8 afresh on each call.
      return com.google.protobuf.ByteString.copyFromUtf8(revision_);
    }
    /**
     * <pre>
     * リビジョン
     * </pre>
     */
    private void setRevision(
        java.lang.String value) {
      // Throws NullPointerException for null before anything is stored.
      value.getClass();

      revision_ = value;
    }
    /**
     * <pre>
     * リビジョン
     * </pre>
     */
    private void clearRevision() {

      // Back to the default instance's empty string.
      revision_ = getDefaultInstance().getRevision();
    }
    /**
     * <pre>
     * リビジョン
     * </pre>
     */
    private void setRevisionBytes(
        com.google.protobuf.ByteString value) {
      value.getClass();
      // Invalid UTF-8 throws, and revision_ keeps its old value.
      checkByteStringIsUtf8(value);
      revision_ = value.toStringUtf8();

    }

    public static final int TITLE_FIELD_NUMBER = 2;
    /**
     * Field 2, under the same rules as the revision.
     */
    private java.lang.String title_;
    /**
     * <pre>
     * タイトル
     * </pre>
     */
    @java.lang.Override
    public java.lang.String getTitle() {
      return title_;
    }
    /**
     * <pre>
     * タイトル
     * </pre>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getTitleBytes() {
      // A fresh UTF-8 encoding on each call.
      return com.google.protobuf.ByteString.copyFromUtf8(title_);
    }
    /**
     * <pre>
     * タイトル
     * </pre>
     */
    private void setTitle(
        java.lang.String value) {
      // Null is rejected before title_ changes.
      value.getClass();

      title_ = value;
    }
    /**
     * <pre>
     * タイトル
     * </pre>
     */
    private void clearTitle() {

      // Resets the title to empty.
      title_ = getDefaultInstance().getTitle();
    }
    /**
     * <pre>
     * タイトル
     * </pre>
     */
    private void setTitleBytes(
        com.google.protobuf.ByteString value) {
      value.getClass();
      // Invalid UTF-8 throws before the decode.
      checkByteStringIsUtf8(value);
      title_ = value.toStringUtf8();

    }

    public static final int SUBTITLE_FIELD_NUMBER = 3;
    /**
     * Field 3, under the same rules.
     */
    private java.lang.String subtitle_;
    /**
     * <pre>
     * サブタイトル
     * </pre>
     */
    @java.lang.Override
    public java.lang.String getSubtitle() {
      return subtitle_;
    }
    /**
     * <pre>
     * サブタイトル
     * </pre>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getSubtitleBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(subtitle_);
    }
    /**
     * <pre>
     * サブタイトル
     * </pre>
     */
    private void setSubtitle(
        java.lang.String value) {
      // Null is rejected before subtitle_ changes.
      value.getClass();

      subtitle_ = value;
    }
    /**
     * <pre>
     * サブタイトル
     * </pre>
     */
    private void clearSubtitle() {

      subtitle_ = getDefaultInstance().getSubtitle();
    }
    /**
     * <pre>
     * サブタイトル
     * </pre>
     */
    private void setSubtitleBytes(
        com.google.protobuf.ByteString value) {
      value.getClass();
      // UTF-8 is checked before storing.
      checkByteStringIsUtf8(value);
      subtitle_ = value.toStringUtf8();

    }

    /**
     * Writes only non-empty strings, in field order. Example: revision "r1" alone gives key 10,
     * length 2 and the two bytes, 4 bytes in all.
     */
    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (!revision_.isEmpty()) {
        output.writeString(1, getRevision());
      }
      if (!title_.isEmpty()) {
        output.writeString(2, getTitle());
      }
      if (!subtitle_.isEmpty()) {
        output.writeString(3, getSubtitle());
      }
    }

    /**
     * Cached sum of the same three string sizes.
     */
    @java.lang.Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (!revision_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getRevision());
      }
      if (!title_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getTitle());
      }
      if (!subtitle_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(3, getSubtitle());
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parse entry points for the meta info.
     */
    public static RecommendedProductsMetaInfoProto parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static RecommendedProductsMetaInfoProto parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RecommendedProductsMetaInfoProto parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static RecommendedProductsMetaInfoProto parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RecommendedProductsMetaInfoProto parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static RecommendedProductsMetaInfoProto parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static RecommendedProductsMetaInfoProto parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static RecommendedProductsMetaInfoProto parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static RecommendedProductsMetaInfoProto parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static RecommendedProductsMetaInfoProto parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * A new builder holds three empty strings.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(RecommendedProductsMetaInfoProto prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * <pre>
     * 推奨商品メタ情報
     * </pre>
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          RecommendedProductsMetaInfoProto, Builder>
        implements
          RecommendedProductsMetaInfoProtoOrBuilder {
      // Construct using RecommendedProductsMetaInfoProto.newBuilder()
      private Builder() {
        // Starts from the default meta info.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       * リビジョン
       * </pre>
       */
      @java.lang.Override
      public java.lang.String getRevision() {
        return instance.getRevision();
      }
      /**
       * <pre>
       * リビジョン
       * </pre>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getRevisionBytes() {
        return instance.getRevisionBytes();
      }
      /**
       * <pre>
       * リビジョン
       * </pre>
       */
      public Builder setRevision(
          java.lang.String value) {
        // Copies first, so a built instance keeps its revision.
        copyOnWrite();
        instance.setRevision(value);
        return this;
      }
      /**
       * <pre>
       * リビジョン
       * </pre>
       */
      public Builder clearRevision() {
        copyOnWrite();
        // Resets the revision to empty.
        instance.clearRevision();
        return this;
      }
      /**
       * <pre>
       * リビジョン
       * </pre>
       */
      public Builder setRevisionBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        // Validates UTF-8 in the message setter.
        instance.setRevisionBytes(value);
        return this;
      }

      /**
       * <pre>
       * タイトル
       * </pre>
       */
      @java.lang.Override
      public java.lang.String getTitle() {
        return instance.getTitle();
      }
      /**
       * <pre>
       * タイトル
       * </pre>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getTitleBytes() {
        return instance.getTitleBytes();
      }
      /**
       * <pre>
       * タイトル
       * </pre>
       */
      public Builder setTitle(
          java.lang.String value) {
        copyOnWrite();
        // Sets the title on the builder's copy.
        instance.setTitle(value);
        return this;
      }
      /**
       * <pre>
       * タイトル
       * </pre>
       */
      public Builder clearTitle() {
        copyOnWrite();
        instance.clearTitle();
        return this;
      }
      /**
       * <pre>
       * タイトル
       * </pre>
       */
      public Builder setTitleBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setTitleBytes(value);
        return this;
      }

      /**
       * <pre>
       * サブタイトル
       * </pre>
       */
      @java.lang.Override
      public java.lang.String getSubtitle() {
        return instance.getSubtitle();
      }
      /**
       * <pre>
       * サブタイトル
       * </pre>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getSubtitleBytes() {
        return instance.getSubtitleBytes();
      }
      /**
       * <pre>
       * サブタイトル
       * </pre>
       */
      public Builder setSubtitle(
          java.lang.String value) {
        copyOnWrite();
        // Sets the subtitle on the builder's copy.
        instance.setSubtitle(value);
        return this;
      }
      /**
       * <pre>
       * サブタイトル
       * </pre>
       */
      public Builder clearSubtitle() {
        copyOnWrite();
        instance.clearSubtitle();
        return this;
      }
      /**
       * <pre>
       * サブタイトル
       * </pre>
       */
      public Builder setSubtitleBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setSubtitleBytes(value);
        return this;
      }

    }
    /**
     * Dispatch for the meta info message.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new RecommendedProductsMetaInfoProto();
        }
        case IS_INITIALIZED: {
          // Returns a non-null object unconditionally.
          return DEFAULT_INSTANCE;
        }
        // Strings are immutable, so there is nothing to freeze.
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // Under the merge visitor each non-empty string from other replaces this one, and empty
        // strings leave this value.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          RecommendedProductsMetaInfoProto other = (RecommendedProductsMetaInfoProto) arg1;
          revision_ = visitor.visitString(
              !revision_.isEmpty(), revision_,
              !other.revision_.isEmpty(), other.revision_);
          title_ = visitor.visitString(
              !title_.isEmpty(), title_,
              !other.title_.isEmpty(), other.title_);
          subtitle_ = visitor.visitString(
              !subtitle_.isEmpty(), subtitle_,
              !other.subtitle_.isEmpty(), other.subtitle_);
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
          boolean done = false;
          try {
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Keys 10, 18 and 26 are fields 1 to 3, length-delimited; a repeated key
                // overwrites the earlier string.
                case 10: {
                  String s = input.readStringRequireUtf8();

                  revision_ = s;
                  break;
                }
                case 18: {
                  String s = input.readStringRequireUtf8();

                  title_ = s;
                  break;
                }
                case 26: {
                  String s = input.readStringRequireUtf8();

                  subtitle_ = s;
                  break;
                }
                default: {
                  // Unknown keys are skipped; an end-group tag ends the read.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Attaches the partial meta info to the wrapped error.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          // Reached by fall-through after reading.
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Creates the shared parser on first use.
          if (PARSER == null) {
            synchronized (RecommendedProductsMetaInfoProto.class) {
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
     * Frozen meta info with three empty strings.
     */
    private static final RecommendedProductsMetaInfoProto DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new RecommendedProductsMetaInfoProto();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static RecommendedProductsMetaInfoProto getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<RecommendedProductsMetaInfoProto> PARSER;

    public static com.google.protobuf.Parser<RecommendedProductsMetaInfoProto> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read view over a banner or its Builder.
   */
  public interface RecommendationBannerOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    long getId();

    java.lang.String getTitle();
    com.google.protobuf.ByteString
        getTitleBytes();

    boolean hasImage();
    Image getImage();

    boolean hasAction();
    Action getAction();

    java.lang.String getBannerName();
    com.google.protobuf.ByteString
        getBannerNameBytes();
  }

  /**
   * Banner entry: an int64 id (1), a title (2), an image (3), an Action describing what the banner
   * does (4) and a banner name (5). The scalar and the strings have no presence record and are
   * omitted at their defaults, while image and action are present whenever they are non-null.
   */
  public static final class RecommendationBanner extends
      com.google.protobuf.GeneratedMessageLite<
          RecommendationBanner, RecommendationBanner.Builder> implements
      RecommendationBannerOrBuilder {
    /**
     * Strings start empty; the id starts at 0 and both sub-messages at null.
     */
    private RecommendationBanner() {
      title_ = "";
      bannerName_ = "";
    }
    public static final int ID_FIELD_NUMBER = 1;
    /**
     * 0 means absent or zero and is not written.
     */
    private long id_;
    @java.lang.Override
    public long getId() {
      return id_;
    }
    private void setId(long value) {

      id_ = value;
    }
    private void clearId() {

      // Resets the id to 0, which removes field 1 from the output.
      id_ = 0L;
    }

    public static final int TITLE_FIELD_NUMBER = 2;
    private java.lang.String title_;
    @java.lang.Override
    public java.lang.String getTitle() {
      return title_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getTitleBytes() {
      // A fresh UTF-8 encoding on each call.
      return com.google.protobuf.ByteString.copyFromUtf8(title_);
    }
    private void setTitle(
        java.lang.String value) {
      // Null is rejected before storing.
      value.getClass();

      title_ = value;
    }
    private void clearTitle() {

      // Resets the title to empty.
      title_ = getDefaultInstance().getTitle();
    }
    private void setTitleBytes(
        com.google.protobuf.ByteString value) {
      value.getClass();
      // UTF-8 is checked before decoding.
      checkByteStringIsUtf8(value);
      title_ = value.toStringUtf8();

    }

    public static final int IMAGE_FIELD_NUMBER = 3;
    /**
     * Null means no image, and getImage then falls back to the default.
     */
    private Image image_;
    @java.lang.Override
    public boolean hasImage() {
      return image_ != null;
    }
    @java.lang.Override
    public Image getImage() {
      return image_ == null ? Image.getDefaultInstance() : image_;
    }
    private void setImage(Image value) {
      value.getClass();  image_ = value;

    }
    private void setImage(
        Image.Builder builderForValue) {
      image_ = builderForValue.build();

    }
    /**
     * Replaces the image when it is absent or the default; otherwise merges field by field.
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
    private void clearImage() {  image_ = null;

    }

    public static final int ACTION_FIELD_NUMBER = 4;
    /**
     * Null means no action; getAction then returns the default Action, whose type is UNKNOWN and
     * whose groups are all unset.
     */
    private Action action_;
    @java.lang.Override
    public boolean hasAction() {
      return action_ != null;
    }
    @java.lang.Override
    public Action getAction() {
      return action_ == null ? Action.getDefaultInstance() : action_;
    }
    private void setAction(Action value) {
      // A null argument throws before action_ changes.
      value.getClass();  action_ = value;

    }
    private void setAction(
        Action.Builder builderForValue) {
      action_ = builderForValue.build();

    }
    /**
     * Merges into a present non-default action. Example: a stored action with type 2 and product
     * id 42, merged with one of type 0 holding coupon id 9, keeps type 2 and product id 42 and
     * gains coupon id 9.
     */
    private void mergeAction(Action value) {
    if (action_ != null &&
        action_ != Action.getDefaultInstance()) {
      action_ =
        Action.newBuilder(action_).mergeFrom(value).buildPartial();
    } else {
      action_ = value;
    }

    }
    /**
     * Removes the action; hasAction becomes false.
     */
    private void clearAction() {  action_ = null;

    }

    public static final int BANNER_NAME_FIELD_NUMBER = 5;
    /**
     * Field 5; empty means absent.
     */
    private java.lang.String bannerName_;
    @java.lang.Override
    public java.lang.String getBannerName() {
      return bannerName_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getBannerNameBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(bannerName_);
    }
    private void setBannerName(
        java.lang.String value) {
      value.getClass();

      bannerName_ = value;
    }
    private void clearBannerName() {

      // Resets the banner name to empty.
      bannerName_ = getDefaultInstance().getBannerName();
    }
    private void setBannerNameBytes(
        com.google.protobuf.ByteString value) {
      value.getClass();
      // UTF-8 is checked before decoding.
      checkByteStringIsUtf8(value);
      bannerName_ = value.toStringUtf8();

    }

    /**
     * Field order 1 to 5; an id of 0 and empty strings are skipped, and sub-messages are written
     * when non-null.
     */
    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (id_ != 0L) {
        output.writeInt64(1, id_);
      }
      if (!title_.isEmpty()) {
        output.writeString(2, getTitle());
      }
      if (image_ != null) {
        output.writeMessage(3, getImage());
      }
      if (action_ != null) {
        output.writeMessage(4, getAction());
      }
      if (!bannerName_.isEmpty()) {
        output.writeString(5, getBannerName());
      }
    }

    /**
     * Cached size. Example: id 1 and title "ab" alone give 2 + 4 = 6 bytes.
     */
    @java.lang.Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (id_ != 0L) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(1, id_);
      }
      if (!title_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getTitle());
      }
      if (image_ != null) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(3, getImage());
      }
      if (action_ != null) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(4, getAction());
      }
      if (!bannerName_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(5, getBannerName());
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parse entry points for a banner.
     */
    public static RecommendationBanner parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static RecommendationBanner parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RecommendationBanner parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static RecommendationBanner parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RecommendationBanner parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static RecommendationBanner parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads one length-prefixed banner.
     */
    public static RecommendationBanner parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static RecommendationBanner parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static RecommendationBanner parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static RecommendationBanner parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * A new builder holds id 0, empty strings and no sub-messages.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(RecommendationBanner prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          RecommendationBanner, Builder>
        implements
          RecommendationBannerOrBuilder {
      // Construct using RecommendationBanner.newBuilder()
      private Builder() {
        // Starts from the default banner.
        super(DEFAULT_INSTANCE);
      }


      @java.lang.Override
      public long getId() {
        return instance.getId();
      }
      /**
       * Copies a built banner before changing its id.
       */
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

      @java.lang.Override
      public java.lang.String getTitle() {
        return instance.getTitle();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getTitleBytes() {
        return instance.getTitleBytes();
      }
      public Builder setTitle(
          java.lang.String value) {
        copyOnWrite();
        // Sets the title on the builder's copy.
        instance.setTitle(value);
        return this;
      }
      public Builder clearTitle() {
        copyOnWrite();
        instance.clearTitle();
        return this;
      }
      public Builder setTitleBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setTitleBytes(value);
        return this;
      }

      @java.lang.Override
      public boolean hasImage() {
        return instance.hasImage();
      }
      @java.lang.Override
      public Image getImage() {
        return instance.getImage();
      }
      public Builder setImage(Image value) {
        copyOnWrite();
        // Replaces the image.
        instance.setImage(value);
        return this;
        }
      public Builder setImage(
          Image.Builder builderForValue) {
        copyOnWrite();
        instance.setImage(builderForValue);
        return this;
      }
      public Builder mergeImage(Image value) {
        copyOnWrite();
        // Merges into the present image.
        instance.mergeImage(value);
        return this;
      }
      public Builder clearImage() {  copyOnWrite();
        instance.clearImage();
        return this;
      }

      @java.lang.Override
      public boolean hasAction() {
        return instance.hasAction();
      }
      @java.lang.Override
      public Action getAction() {
        return instance.getAction();
      }
      public Builder setAction(Action value) {
        copyOnWrite();
        // Replaces the action wholesale, dropping any targets the old one had.
        instance.setAction(value);
        return this;
        }
      public Builder setAction(
          Action.Builder builderForValue) {
        copyOnWrite();
        instance.setAction(builderForValue);
        return this;
      }
      public Builder mergeAction(Action value) {
        copyOnWrite();
        // Merges the given action into the current one, keeping any targets the argument does not
        // set.
        instance.mergeAction(value);
        return this;
      }
      public Builder clearAction() {  copyOnWrite();
        // Removes the action.
        instance.clearAction();
        return this;
      }

      @java.lang.Override
      public java.lang.String getBannerName() {
        return instance.getBannerName();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getBannerNameBytes() {
        return instance.getBannerNameBytes();
      }
      public Builder setBannerName(
          java.lang.String value) {
        copyOnWrite();
        // Sets the banner name on the builder's copy.
        instance.setBannerName(value);
        return this;
      }
      public Builder clearBannerName() {
        copyOnWrite();
        instance.clearBannerName();
        return this;
      }
      public Builder setBannerNameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setBannerNameBytes(value);
        return this;
      }

    }
    /**
     * Dispatch for the banner message.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new RecommendationBanner();
        }
        case IS_INITIALIZED: {
          // Returns a non-null object unconditionally.
          return DEFAULT_INSTANCE;
        }
        // No lists to freeze.
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // The id and the strings follow the non-zero or non-empty rule; image and action merge
        // field by field when both sides hold one.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          RecommendationBanner other = (RecommendationBanner) arg1;
          id_ = visitor.visitLong(
              id_ != 0L, id_,
              other.id_ != 0L, other.id_);
          title_ = visitor.visitString(
              !title_.isEmpty(), title_,
              !other.title_.isEmpty(), other.title_);
          image_ = (Image) visitor.visitMessage(image_, other.image_);
          action_ = (Action) visitor.visitMessage(action_, other.action_);
          bannerName_ = visitor.visitString(
              !bannerName_.isEmpty(), bannerName_,
              !other.bannerName_.isEmpty(), other.bannerName_);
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
          boolean done = false;
          try {
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Key 8: the id as a varint.
                case 8: {

                  id_ = input.readInt64();
                  break;
                }
                // Key 18: the title, validated as UTF-8.
                case 18: {
                  String s = input.readStringRequireUtf8();

                  title_ = s;
                  break;
                }
                // Key 26 = 3<<3 | 2: the image, merged with any earlier image.
                case 26: {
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
                // Key 34 = 4<<3 | 2: the action, merged with any earlier one, so its groups
                // accumulate across occurrences.
                case 34: {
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
                // Key 42 = 5<<3 | 2: the banner name, validated as UTF-8.
                case 42: {
                  String s = input.readStringRequireUtf8();

                  bannerName_ = s;
                  break;
                }
                default: {
                  // Unknown keys are skipped; an end-group tag ends the read.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Attaches the partial banner to the wrapped error.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          // Reached by fall-through after reading.
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          if (PARSER == null) {
            // Creates the shared parser once, under the class lock.
            synchronized (RecommendationBanner.class) {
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
     * Frozen banner with every field at its default.
     */
    private static final RecommendationBanner DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new RecommendationBanner();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static RecommendationBanner getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<RecommendationBanner> PARSER;

    /**
     * Routes through GET_PARSER, creating the parser on first use.
     */
    public static com.google.protobuf.Parser<RecommendationBanner> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

}
