/*
 * Holds one food-detail record as a protocol-buffer message with nine fields: three plain strings,
 * a manufacturer string inside a one-member oneof, three floats, a repeated NutrientPB list and an
 * optional MenuTypePB. Callers change values through the nested Builder, whose public mutators
 * call copyOnWrite and then the matching private setter on the wrapped instance, and read them
 * through getters that both classes share. writeTo and getSerializedSize walk the fields in
 * field-number order and skip strings and floats holding their defaults, while manufacturer is
 * written whenever its oneof case is set. dynamicMethod answers the library's requests for new
 * instances, builders, merging, stream parsing and the parser. The static DEFAULT_INSTANCE is
 * frozen at class load and is passed to every parseFrom overload and to newBuilder.
 */
package jp.co.lanvonor.proto.lifelog;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

/**
 * 食事情報（詳細）
 *
 */
public final class FoodDetailPB extends
        GeneratedMessageLite<FoodDetailPB, FoodDetailPB.Builder> implements
        // @@protoc_insertion_point(message_implements:FoodDetailPB)
        FoodDetailPBOrBuilder {
    /**
     * Private, so instances come from the static initializer, the NEW_MUTABLE_INSTANCE case and
     * the builder path; every field starts at its default: empty strings, 0F floats, an empty
     * list, a null menuType_ and oneof case 0.
     */
    private FoodDetailPB() {
    }
    private int bitField0_;
    /**
     * Oneof discriminator: 4 while manufacturer is set, 0 when it is not; every assignment in this
     * class stores one of those two values, so getOptionalManufacturerCase never yields null.
     */
    private int optionalManufacturerCase_ = 0;
    /**
     * Holds the manufacturer String only while the case is 4; both clear paths reset it to null
     * together with the case, and the getters return "" instead of reading it when the case is not
     * 4.
     */
    private Object optionalManufacturer_;

    /**
     * Names the discriminator values; MANUFACTURER carries 4, the field number of the oneof
     * member, and 0 stands for no member set.
     */
    public enum OptionalManufacturerCase implements Internal.EnumLite {
        MANUFACTURER(4),
        OPTIONALMANUFACTURER_NOT_SET(0);
        private final int value;
        private OptionalManufacturerCase(int value) {
            this.value = value;
        }
        @Deprecated public static OptionalManufacturerCase valueOf(int value) {
            // Same lookup as forNumber, including the null result for unknown numbers; unlike the
            // built-in Enum.valueOf(String) it takes the wire number.
            return forNumber(value);
        }

        public static OptionalManufacturerCase forNumber(int value) {
            // Any number other than 4 or 0 gives null, e.g. forNumber(5) is null; within this
            // class it is only called with the discriminator, which holds 0 or 4.
            switch (value) {
                case 4: return MANUFACTURER;
                case 0: return OPTIONALMANUFACTURER_NOT_SET;
                default: return null;
            }
        }
        public int getNumber() {
            return this.value;
        }
    };

    public OptionalManufacturerCase
    getOptionalManufacturerCase() {
        // Decodes the raw discriminator on each call: MANUFACTURER after setManufacturer,
        // setManufacturerBytes or reading tag 34, and OPTIONALMANUFACTURER_NOT_SET after either
        // clear method or when nothing was set.
        return OptionalManufacturerCase.forNumber(
                optionalManufacturerCase_);
    }

    public static final int NAME_FIELD_NUMBER = 1;
    /**
     * The empty string doubles as absent: writeTo and getSerializedSize skip it when empty, and
     * VISIT reports an empty value as not present.
     */
    private String name_ = "";
    /**
     * <pre>
     *名称
     * </pre>
     *
     * <code>optional string name = 1;</code>
     */
    public java.lang.String getName() {
        return name_;
    }
    /**
     * <pre>
     *名称
     * </pre>
     *
     * <code>optional string name = 1;</code>
     */
    public com.google.protobuf.ByteString
    getNameBytes() {
        // Encodes name_ to UTF-8 anew on every call, so each call allocates a fresh ByteString
        // rather than reusing one.
        return com.google.protobuf.ByteString.copyFromUtf8(name_);
    }
    /**
     * <pre>
     *名称
     * </pre>
     *
     * <code>optional string name = 1;</code>
     */
    private void setName(
            java.lang.String value) {
        // Null is refused because unset is represented by "", and a null name_ would make the
        // isEmpty() checks in writeTo, getSerializedSize and VISIT throw.
        if (value == null) {
            throw new NullPointerException();
        }

        name_ = value;
    }
    /**
     * <pre>
     *名称
     * </pre>
     *
     * <code>optional string name = 1;</code>
     */
    private void clearName() {

        // Restores the default instance's value, which is the empty string the constructor leaves
        // there.
        name_ = getDefaultInstance().getName();
    }
    /**
     * <pre>
     *名称
     * </pre>
     *
     * <code>optional string name = 1;</code>
     */
    private void setNameBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Malformed UTF-8 fails here with an exception instead of being quietly replaced by
        // substitute characters during toStringUtf8, and name_ keeps its previous value.
        checkByteStringIsUtf8(value);

        name_ = value.toStringUtf8();
    }

    public static final int NAMEYOMI_FIELD_NUMBER = 2;
    /**
     * Follows the same empty-means-absent rule as name_, and its accessors below use the same null
     * and UTF-8 checks.
     */
    private String nameYomi_ = "";
    /**
     * <pre>
     *名称ヨミ
     * </pre>
     *
     * <code>optional string nameYomi = 2;</code>
     */
    public java.lang.String getNameYomi() {
        return nameYomi_;
    }
    /**
     * <pre>
     *名称ヨミ
     * </pre>
     *
     * <code>optional string nameYomi = 2;</code>
     */
    public com.google.protobuf.ByteString
    getNameYomiBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(nameYomi_);
    }
    /**
     * <pre>
     *名称ヨミ
     * </pre>
     *
     * <code>optional string nameYomi = 2;</code>
     */
    private void setNameYomi(
            java.lang.String value) {
        // Null is refused for the same reason as in setName: nameYomi_ must stay non-null for the
        // isEmpty() checks.
        if (value == null) {
            throw new NullPointerException();
        }

        nameYomi_ = value;
    }
    /**
     * <pre>
     *名称ヨミ
     * </pre>
     *
     * <code>optional string nameYomi = 2;</code>
     */
    private void clearNameYomi() {

        nameYomi_ = getDefaultInstance().getNameYomi();
    }
    /**
     * <pre>
     *名称ヨミ
     * </pre>
     *
     * <code>optional string nameYomi = 2;</code>
     */
    private void setNameYomiBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Validation comes before assignment, so invalid bytes leave nameYomi_ unchanged.
        checkByteStringIsUtf8(value);

        nameYomi_ = value.toStringUtf8();
    }

    public static final int QUANTITY_FIELD_NUMBER = 3;
    /**
     * 0F is both the default and the absent marker: writeTo skips it, so a quantity set explicitly
     * to 0 reads back after a round trip exactly like one never set.
     */
    private float quantity_;
    /**
     * <pre>
     *内容量
     * </pre>
     *
     * <code>optional float quantity = 3;</code>
     */
    public float getQuantity() {
        return quantity_;
    }
    /**
     * <pre>
     *内容量
     * </pre>
     *
     * <code>optional float quantity = 3;</code>
     */
    private void setQuantity(float value) {

        quantity_ = value;
    }
    /**
     * <pre>
     *内容量
     * </pre>
     *
     * <code>optional float quantity = 3;</code>
     */
    private void clearQuantity() {

        // Resets to 0F, the value writeTo, getSerializedSize and VISIT treat as unset.
        quantity_ = 0F;
    }

    public static final int MANUFACTURER_FIELD_NUMBER = 4;
    /**
     * <pre>
     *製造者
     * </pre>
     *
     * <code>optional string manufacturer = 4;</code>
     */
    public java.lang.String getManufacturer() {
        // Falls back to "" whenever the oneof is not on manufacturer, so this getter cannot tell
        // not set from set to an empty string; getOptionalManufacturerCase makes that distinction.
        java.lang.String ref = "";
        if (optionalManufacturerCase_ == 4) {
            ref = (java.lang.String) optionalManufacturer_;
        }
        return ref;
    }
    /**
     * <pre>
     *製造者
     * </pre>
     *
     * <code>optional string manufacturer = 4;</code>
     */
    public com.google.protobuf.ByteString
    getManufacturerBytes() {
        java.lang.String ref = "";
        if (optionalManufacturerCase_ == 4) {
            ref = (java.lang.String) optionalManufacturer_;
        }
        // Uses the same fallback as getManufacturer; when nothing is set the empty string encodes
        // to an empty ByteString.
        return com.google.protobuf.ByteString.copyFromUtf8(ref);
    }
    /**
     * <pre>
     *製造者
     * </pre>
     *
     * <code>optional string manufacturer = 4;</code>
     */
    private void setManufacturer(
            java.lang.String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Storing the value also switches the discriminator to 4, so from then on writeTo emits
        // field 4 even for an empty string: setManufacturer("") still writes the tag and a zero
        // length, unlike setName("").
        optionalManufacturerCase_ = 4;
        optionalManufacturer_ = value;
    }
    /**
     * <pre>
     *製造者
     * </pre>
     *
     * <code>optional string manufacturer = 4;</code>
     */
    private void clearManufacturer() {
        // Acts only when manufacturer is the active case; since the oneof has a single member, the
        // result matches clearOptionalManufacturer whenever the case is 0 or 4.
        if (optionalManufacturerCase_ == 4) {
            optionalManufacturerCase_ = 0;
            optionalManufacturer_ = null;
        }
    }
    /**
     * <pre>
     *製造者
     * </pre>
     *
     * <code>optional string manufacturer = 4;</code>
     */
    private void setManufacturerBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Validation happens before the discriminator changes, so invalid bytes leave the previous
        // oneof state untouched.
        checkByteStringIsUtf8(value);
        optionalManufacturerCase_ = 4;
        optionalManufacturer_ = value.toStringUtf8();
    }

    private void clearOptionalManufacturer() {
        // Resets the whole oneof unconditionally, whichever member held it, dropping the string
        // reference along with the case.
        optionalManufacturerCase_ = 0;
        optionalManufacturer_ = null;
    }

    public static final int UNITNAME_FIELD_NUMBER = 5;
    /**
     * Same empty-means-absent rule as name_; writeTo skips it when empty.
     */
    private String unitName_ = "";
    /**
     * <pre>
     *数量単位
     * </pre>
     *
     * <code>optional string unitName = 5;</code>
     */
    public java.lang.String getUnitName() {
        return unitName_;
    }
    /**
     * <pre>
     *数量単位
     * </pre>
     *
     * <code>optional string unitName = 5;</code>
     */
    public com.google.protobuf.ByteString
    getUnitNameBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(unitName_);
    }
    /**
     * <pre>
     *数量単位
     * </pre>
     *
     * <code>optional string unitName = 5;</code>
     */
    private void setUnitName(
            java.lang.String value) {
        // Null is refused so the isEmpty() checks on unitName_ cannot throw.
        if (value == null) {
            throw new NullPointerException();
        }

        unitName_ = value;
    }
    /**
     * <pre>
     *数量単位
     * </pre>
     *
     * <code>optional string unitName = 5;</code>
     */
    private void clearUnitName() {

        unitName_ = getDefaultInstance().getUnitName();
    }
    /**
     * <pre>
     *数量単位
     * </pre>
     *
     * <code>optional string unitName = 5;</code>
     */
    private void setUnitNameBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        unitName_ = value.toStringUtf8();
    }

    public static final int JOULE_FIELD_NUMBER = 6;
    /**
     * 0F means absent here too; a joule value of 0 is never written.
     */
    private float joule_;
    /**
     * <pre>
     *熱量ジュール
     * </pre>
     *
     * <code>optional float joule = 6;</code>
     */
    public float getJoule() {
        return joule_;
    }
    /**
     * <pre>
     *熱量ジュール
     * </pre>
     *
     * <code>optional float joule = 6;</code>
     */
    private void setJoule(float value) {

        joule_ = value;
    }
    /**
     * <pre>
     *熱量ジュール
     * </pre>
     *
     * <code>optional float joule = 6;</code>
     */
    private void clearJoule() {

        joule_ = 0F;
    }

    public static final int KILOCALORIE_FIELD_NUMBER = 7;
    /**
     * 0F means absent; the value is stored as given, with no link to joule_.
     */
    private float kiloCalorie_;
    /**
     * <pre>
     *熱量カリロ
     * </pre>
     *
     * <code>optional float kiloCalorie = 7;</code>
     */
    public float getKiloCalorie() {
        return kiloCalorie_;
    }
    /**
     * <pre>
     *熱量カリロ
     * </pre>
     *
     * <code>optional float kiloCalorie = 7;</code>
     */
    private void setKiloCalorie(float value) {

        kiloCalorie_ = value;
    }
    /**
     * <pre>
     *熱量カリロ
     * </pre>
     *
     * <code>optional float kiloCalorie = 7;</code>
     */
    private void clearKiloCalorie() {

        kiloCalorie_ = 0F;
    }

    public static final int NUTRIENTS_FIELD_NUMBER = 8;
    /**
     * Starts as emptyProtobufList(); every mutator below goes through ensureNutrientsIsMutable,
     * which swaps a non-modifiable list for a mutable copy before the first change.
     */
    private Internal.ProtobufList<NutrientPB> nutrients_ = emptyProtobufList();
    /**
     * <pre>
     *栄養情報
     * </pre>
     *
     * <code>repeated .NutrientPB nutrients = 8;</code>
     */
    public java.util.List<NutrientPB> getNutrientsList() {
        // Returns the backing list itself, not a copy; the Builder's version wraps it in an
        // unmodifiable view.
        return nutrients_;
    }
    /**
     * <pre>
     *栄養情報
     * </pre>
     *
     * <code>repeated .NutrientPB nutrients = 8;</code>
     */
    public java.util.List<? extends NutrientPBOrBuilder>
    getNutrientsOrBuilderList() {
        // The same list, typed as the read-only interface; no conversion is needed because
        // NutrientPB must implement NutrientPBOrBuilder for this return to compile.
        return nutrients_;
    }
    /**
     * <pre>
     *栄養情報
     * </pre>
     *
     * <code>repeated .NutrientPB nutrients = 8;</code>
     */
    public int getNutrientsCount() {
        // Counts elements in the backing list, including every element appended while parsing
        // field 8.
        return nutrients_.size();
    }
    /**
     * <pre>
     *栄養情報
     * </pre>
     *
     * <code>repeated .NutrientPB nutrients = 8;</code>
     */
    public NutrientPB getNutrients(int index) {
        // Bounds are checked by the list, so an index outside 0 to count minus 1 throws
        // IndexOutOfBoundsException.
        return nutrients_.get(index);
    }
    /**
     * <pre>
     *栄養情報
     * </pre>
     *
     * <code>repeated .NutrientPB nutrients = 8;</code>
     */
    public NutrientPBOrBuilder getNutrientsOrBuilder(
            int index) {
        return nutrients_.get(index);
    }
    private void ensureNutrientsIsMutable() {
        // Copies only when the list is frozen, so a run of changes pays for one copy: with two
        // frozen elements, the first add copies both and a second add reuses that copy.
        if (!nutrients_.isModifiable()) {
            nutrients_ =
                    mutableCopy(nutrients_);
        }
    }

    /**
     * <pre>
     *栄養情報
     * </pre>
     *
     * <code>repeated .NutrientPB nutrients = 8;</code>
     */
    private void setNutrients(
            int index, NutrientPB value) {
        // Null elements are refused before the list is copied or touched, so a failed call leaves
        // nutrients_ as it was.
        if (value == null) {
            throw new NullPointerException();
        }
        ensureNutrientsIsMutable();
        nutrients_.set(index, value);
    }
    /**
     * <pre>
     *栄養情報
     * </pre>
     *
     * <code>repeated .NutrientPB nutrients = 8;</code>
     */
    private void setNutrients(
            int index, NutrientPB.Builder builderForValue) {
        ensureNutrientsIsMutable();
        // The element is built at call time, so later edits to builderForValue do not reach the
        // stored NutrientPB.
        nutrients_.set(index, builderForValue.build());
    }
    /**
     * <pre>
     *栄養情報
     * </pre>
     *
     * <code>repeated .NutrientPB nutrients = 8;</code>
     */
    private void addNutrients(NutrientPB value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureNutrientsIsMutable();
        nutrients_.add(value);
    }
    /**
     * <pre>
     *栄養情報
     * </pre>
     *
     * <code>repeated .NutrientPB nutrients = 8;</code>
     */
    private void addNutrients(
            int index, NutrientPB value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureNutrientsIsMutable();
        // Inserts and shifts later elements right; index may equal the current count: with two
        // elements, index 2 appends and index 3 throws.
        nutrients_.add(index, value);
    }
    /**
     * <pre>
     *栄養情報
     * </pre>
     *
     * <code>repeated .NutrientPB nutrients = 8;</code>
     */
    private void addNutrients(
            NutrientPB.Builder builderForValue) {
        ensureNutrientsIsMutable();
        // Builds immediately and appends, so the list holds a snapshot of the builder's state at
        // this moment.
        nutrients_.add(builderForValue.build());
    }
    /**
     * <pre>
     *栄養情報
     * </pre>
     *
     * <code>repeated .NutrientPB nutrients = 8;</code>
     */
    private void addNutrients(
            int index, NutrientPB.Builder builderForValue) {
        ensureNutrientsIsMutable();
        nutrients_.add(index, builderForValue.build());
    }
    /**
     * <pre>
     *栄養情報
     * </pre>
     *
     * <code>repeated .NutrientPB nutrients = 8;</code>
     */
    private void addAllNutrients(
            Iterable<? extends NutrientPB> values) {
        ensureNutrientsIsMutable();
        // Appends each element of values in iteration order; values may be any Iterable, including
        // another message's nutrient list.
        com.google.protobuf.AbstractMessageLite.addAll(
                values, nutrients_);
    }
    /**
     * <pre>
     *栄養情報
     * </pre>
     *
     * <code>repeated .NutrientPB nutrients = 8;</code>
     */
    private void clearNutrients() {
        // Replaces the list instead of emptying it, so a list previously returned by
        // getNutrientsList keeps its elements.
        nutrients_ = emptyProtobufList();
    }
    /**
     * <pre>
     *栄養情報
     * </pre>
     *
     * <code>repeated .NutrientPB nutrients = 8;</code>
     */
    private void removeNutrients(int index) {
        ensureNutrientsIsMutable();
        // Removes by position and shifts later elements left; an index outside 0 to count minus 1
        // throws.
        nutrients_.remove(index);
    }

    public static final int MENUTYPE_FIELD_NUMBER = 9;
    /**
     * Null means absent: hasMenuType tests exactly that, and getMenuType substitutes MenuTypePB's
     * default instance so readers never receive null.
     */
    private MenuTypePB menuType_;
    /**
     * <pre>
     *メニュータイプ情報
     * </pre>
     *
     * <code>optional .MenuTypePB menuType = 9;</code>
     */
    public boolean hasMenuType() {
        return menuType_ != null;
    }
    /**
     * <pre>
     *メニュータイプ情報
     * </pre>
     *
     * <code>optional .MenuTypePB menuType = 9;</code>
     */
    public MenuTypePB getMenuType() {
        return menuType_ == null ? MenuTypePB.getDefaultInstance() : menuType_;
    }
    /**
     * <pre>
     *メニュータイプ情報
     * </pre>
     *
     * <code>optional .MenuTypePB menuType = 9;</code>
     */
    private void setMenuType(MenuTypePB value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // A non-null value counts as present even if it equals MenuTypePB's default, so writeTo
        // will then emit field 9.
        menuType_ = value;

    }
    /**
     * <pre>
     *メニュータイプ情報
     * </pre>
     *
     * <code>optional .MenuTypePB menuType = 9;</code>
     */
    private void setMenuType(
            MenuTypePB.Builder builderForValue) {
        // Built at call time, so later edits to builderForValue are not reflected in menuType_.
        menuType_ = builderForValue.build();

    }
    /**
     * <pre>
     *メニュータイプ情報
     * </pre>
     *
     * <code>optional .MenuTypePB menuType = 9;</code>
     */
    private void mergeMenuType(MenuTypePB value) {
        // Merges field by field only when a non-default message is already present; with nothing
        // set, or with the shared default instance, value simply replaces it. buildPartial returns
        // the merged result without an initialization check.
        if (menuType_ != null &&
                menuType_ != MenuTypePB.getDefaultInstance()) {
            menuType_ =
                    MenuTypePB.newBuilder(menuType_).mergeFrom(value).buildPartial();
        } else {
            menuType_ = value;
        }

    }
    /**
     * <pre>
     *メニュータイプ情報
     * </pre>
     *
     * <code>optional .MenuTypePB menuType = 9;</code>
     */
    private void clearMenuType() {  menuType_ = null;

    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws java.io.IOException {
        // Fields go out in ascending field-number order; each string and float is skipped at its
        // default, while field 4 depends only on the discriminator, not on the string's content.
        if (!name_.isEmpty()) {
            output.writeString(1, getName());
        }
        if (!nameYomi_.isEmpty()) {
            output.writeString(2, getNameYomi());
        }
        // -0.0F compares equal to 0F in Java, so negative zero is not written, while NaN compares
        // unequal and is written.
        if (quantity_ != 0F) {
            output.writeFloat(3, quantity_);
        }
        if (optionalManufacturerCase_ == 4) {
            output.writeString(
                    4, getManufacturer());
        }
        if (!unitName_.isEmpty()) {
            output.writeString(5, getUnitName());
        }
        if (joule_ != 0F) {
            output.writeFloat(6, joule_);
        }
        if (kiloCalorie_ != 0F) {
            output.writeFloat(7, kiloCalorie_);
        }
        // Each nutrient becomes its own field-8 record: a list of three writes three tagged,
        // length-prefixed messages in list order.
        for (int i = 0; i < nutrients_.size(); i++) {
            output.writeMessage(8, nutrients_.get(i));
        }
        // Written whenever menuType_ is non-null; here getMenuType returns menuType_ itself, not
        // the default substitute.
        if (menuType_ != null) {
            output.writeMessage(9, getMenuType());
        }
    }

    @Override
    public int getSerializedSize() {
        // -1 marks the size as not yet computed; after the first call the cached value is
        // returned, and no setter in this class resets it, so the cache reflects the fields as
        // they were at that first call.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        // Each branch mirrors the matching condition in writeTo; if one changes without the other,
        // the computed size no longer matches the bytes written.
        size = 0;
        if (!name_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(1, getName());
        }
        if (!nameYomi_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(2, getNameYomi());
        }
        if (quantity_ != 0F) {
            size += CodedOutputStream
                    .computeFloatSize(3, quantity_);
        }
        if (optionalManufacturerCase_ == 4) {
            size += CodedOutputStream
                    .computeStringSize(4, getManufacturer());
        }
        if (!unitName_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(5, getUnitName());
        }
        if (joule_ != 0F) {
            size += CodedOutputStream
                    .computeFloatSize(6, joule_);
        }
        if (kiloCalorie_ != 0F) {
            size += CodedOutputStream
                    .computeFloatSize(7, kiloCalorie_);
        }
        for (int i = 0; i < nutrients_.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(8, nutrients_.get(i));
        }
        if (menuType_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(9, getMenuType());
        }
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Every overload passes DEFAULT_INSTANCE to the library's static parse helpers, which produce
     * a new message from the input; malformed data ends in InvalidProtocolBufferException.
     */
    public static FoodDetailPB parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static FoodDetailPB parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FoodDetailPB parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static FoodDetailPB parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FoodDetailPB parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static FoodDetailPB parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static FoodDetailPB parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        // Reads a varint length prefix and then that many bytes as one message, so several
        // messages written one after another can be read in turn from one stream.
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static FoodDetailPB parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static FoodDetailPB parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static FoodDetailPB parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        // toBuilder on the default instance ends in the NEW_BUILDER case of dynamicMethod; the
        // cast is needed because toBuilder is declared with the library's builder type.
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(FoodDetailPB prototype) {
        // Starts from an empty builder and merges prototype in, so the result carries prototype's
        // set fields while prototype itself stays unchanged.
        return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * <pre>
     *食事情報（詳細）
     * </pre>
     *
     * Protobuf type {@code FoodDetailPB}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    FoodDetailPB, Builder> implements
            // @@protoc_insertion_point(builder_implements:FoodDetailPB)
            FoodDetailPBOrBuilder {
        // Construct using FoodDetailPB.newBuilder()
        private Builder() {
            // The builder wraps DEFAULT_INSTANCE at first; each mutator calls copyOnWrite before
            // touching instance, which keeps the builder from changing the shared default or a
            // message it already built.
            super(DEFAULT_INSTANCE);
        }

        public OptionalManufacturerCase
        getOptionalManufacturerCase() {
            // Read-only delegation: getters need no copyOnWrite, as they do not change instance.
            return instance.getOptionalManufacturerCase();
        }

        public Builder clearOptionalManufacturer() {
            // copyOnWrite must come before the private clear, so the clear lands on the builder's
            // own instance.
            copyOnWrite();
            instance.clearOptionalManufacturer();
            return this;
        }


        /**
         * <pre>
         *名称
         * </pre>
         *
         * <code>optional string name = 1;</code>
         */
        public java.lang.String getName() {
            return instance.getName();
        }
        /**
         * <pre>
         *名称
         * </pre>
         *
         * <code>optional string name = 1;</code>
         */
        public com.google.protobuf.ByteString
        getNameBytes() {
            return instance.getNameBytes();
        }
        /**
         * <pre>
         *名称
         * </pre>
         *
         * <code>optional string name = 1;</code>
         */
        public Builder setName(
                java.lang.String value) {
            copyOnWrite();
            // A null value reaches the private setter, which throws NullPointerException after
            // copyOnWrite has already run.
            instance.setName(value);
            return this;
        }
        /**
         * <pre>
         *名称
         * </pre>
         *
         * <code>optional string name = 1;</code>
         */
        public Builder clearName() {
            copyOnWrite();
            instance.clearName();
            return this;
        }
        /**
         * <pre>
         *名称
         * </pre>
         *
         * <code>optional string name = 1;</code>
         */
        public Builder setNameBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            // UTF-8 validation happens in the private setter, so invalid bytes throw after
            // copyOnWrite but before name_ changes.
            instance.setNameBytes(value);
            return this;
        }

        /**
         * <pre>
         *名称ヨミ
         * </pre>
         *
         * <code>optional string nameYomi = 2;</code>
         */
        public java.lang.String getNameYomi() {
            return instance.getNameYomi();
        }
        /**
         * <pre>
         *名称ヨミ
         * </pre>
         *
         * <code>optional string nameYomi = 2;</code>
         */
        public com.google.protobuf.ByteString
        getNameYomiBytes() {
            return instance.getNameYomiBytes();
        }
        /**
         * <pre>
         *名称ヨミ
         * </pre>
         *
         * <code>optional string nameYomi = 2;</code>
         */
        public Builder setNameYomi(
                java.lang.String value) {
            copyOnWrite();
            instance.setNameYomi(value);
            return this;
        }
        /**
         * <pre>
         *名称ヨミ
         * </pre>
         *
         * <code>optional string nameYomi = 2;</code>
         */
        public Builder clearNameYomi() {
            copyOnWrite();
            instance.clearNameYomi();
            return this;
        }
        /**
         * <pre>
         *名称ヨミ
         * </pre>
         *
         * <code>optional string nameYomi = 2;</code>
         */
        public Builder setNameYomiBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setNameYomiBytes(value);
            return this;
        }

        /**
         * <pre>
         *内容量
         * </pre>
         *
         * <code>optional float quantity = 3;</code>
         */
        public float getQuantity() {
            return instance.getQuantity();
        }
        /**
         * <pre>
         *内容量
         * </pre>
         *
         * <code>optional float quantity = 3;</code>
         */
        public Builder setQuantity(float value) {
            copyOnWrite();
            // Any float is accepted, but 0F is later treated as absent when writing.
            instance.setQuantity(value);
            return this;
        }
        /**
         * <pre>
         *内容量
         * </pre>
         *
         * <code>optional float quantity = 3;</code>
         */
        public Builder clearQuantity() {
            copyOnWrite();
            instance.clearQuantity();
            return this;
        }

        /**
         * <pre>
         *製造者
         * </pre>
         *
         * <code>optional string manufacturer = 4;</code>
         */
        public java.lang.String getManufacturer() {
            return instance.getManufacturer();
        }
        /**
         * <pre>
         *製造者
         * </pre>
         *
         * <code>optional string manufacturer = 4;</code>
         */
        public com.google.protobuf.ByteString
        getManufacturerBytes() {
            return instance.getManufacturerBytes();
        }
        /**
         * <pre>
         *製造者
         * </pre>
         *
         * <code>optional string manufacturer = 4;</code>
         */
        public Builder setManufacturer(
                java.lang.String value) {
            copyOnWrite();
            // Also switches the oneof to manufacturer, so getOptionalManufacturerCase reports
            // MANUFACTURER afterwards.
            instance.setManufacturer(value);
            return this;
        }
        /**
         * <pre>
         *製造者
         * </pre>
         *
         * <code>optional string manufacturer = 4;</code>
         */
        public Builder clearManufacturer() {
            copyOnWrite();
            // Leaves the oneof alone when manufacturer is not the active case.
            instance.clearManufacturer();
            return this;
        }
        /**
         * <pre>
         *製造者
         * </pre>
         *
         * <code>optional string manufacturer = 4;</code>
         */
        public Builder setManufacturerBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setManufacturerBytes(value);
            return this;
        }

        /**
         * <pre>
         *数量単位
         * </pre>
         *
         * <code>optional string unitName = 5;</code>
         */
        public java.lang.String getUnitName() {
            return instance.getUnitName();
        }
        /**
         * <pre>
         *数量単位
         * </pre>
         *
         * <code>optional string unitName = 5;</code>
         */
        public com.google.protobuf.ByteString
        getUnitNameBytes() {
            return instance.getUnitNameBytes();
        }
        /**
         * <pre>
         *数量単位
         * </pre>
         *
         * <code>optional string unitName = 5;</code>
         */
        public Builder setUnitName(
                java.lang.String value) {
            copyOnWrite();
            instance.setUnitName(value);
            return this;
        }
        /**
         * <pre>
         *数量単位
         * </pre>
         *
         * <code>optional string unitName = 5;</code>
         */
        public Builder clearUnitName() {
            copyOnWrite();
            instance.clearUnitName();
            return this;
        }
        /**
         * <pre>
         *数量単位
         * </pre>
         *
         * <code>optional string unitName = 5;</code>
         */
        public Builder setUnitNameBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setUnitNameBytes(value);
            return this;
        }

        /**
         * <pre>
         *熱量ジュール
         * </pre>
         *
         * <code>optional float joule = 6;</code>
         */
        public float getJoule() {
            return instance.getJoule();
        }
        /**
         * <pre>
         *熱量ジュール
         * </pre>
         *
         * <code>optional float joule = 6;</code>
         */
        public Builder setJoule(float value) {
            copyOnWrite();
            instance.setJoule(value);
            return this;
        }
        /**
         * <pre>
         *熱量ジュール
         * </pre>
         *
         * <code>optional float joule = 6;</code>
         */
        public Builder clearJoule() {
            copyOnWrite();
            instance.clearJoule();
            return this;
        }

        /**
         * <pre>
         *熱量カリロ
         * </pre>
         *
         * <code>optional float kiloCalorie = 7;</code>
         */
        public float getKiloCalorie() {
            return instance.getKiloCalorie();
        }
        /**
         * <pre>
         *熱量カリロ
         * </pre>
         *
         * <code>optional float kiloCalorie = 7;</code>
         */
        public Builder setKiloCalorie(float value) {
            copyOnWrite();
            instance.setKiloCalorie(value);
            return this;
        }
        /**
         * <pre>
         *熱量カリロ
         * </pre>
         *
         * <code>optional float kiloCalorie = 7;</code>
         */
        public Builder clearKiloCalorie() {
            copyOnWrite();
            instance.clearKiloCalorie();
            return this;
        }

        /**
         * <pre>
         *栄養情報
         * </pre>
         *
         * <code>repeated .NutrientPB nutrients = 8;</code>
         */
        public java.util.List<NutrientPB> getNutrientsList() {
            // Wrapped so callers cannot add or remove through the returned list and bypass
            // copyOnWrite; changes go through the builder's nutrient methods.
            return java.util.Collections.unmodifiableList(
                    instance.getNutrientsList());
        }
        /**
         * <pre>
         *栄養情報
         * </pre>
         *
         * <code>repeated .NutrientPB nutrients = 8;</code>
         */
        public int getNutrientsCount() {
            return instance.getNutrientsCount();
        }/**
         * <pre>
         *栄養情報
         * </pre>
         *
         * <code>repeated .NutrientPB nutrients = 8;</code>
         */
        public NutrientPB getNutrients(int index) {
            return instance.getNutrients(index);
        }
        /**
         * <pre>
         *栄養情報
         * </pre>
         *
         * <code>repeated .NutrientPB nutrients = 8;</code>
         */
        public Builder setNutrients(
                int index, NutrientPB value) {
            copyOnWrite();
            // Replaces the element at index; null and out-of-range indexes throw from the private
            // setter after copyOnWrite.
            instance.setNutrients(index, value);
            return this;
        }
        /**
         * <pre>
         *栄養情報
         * </pre>
         *
         * <code>repeated .NutrientPB nutrients = 8;</code>
         */
        public Builder setNutrients(
                int index, NutrientPB.Builder builderForValue) {
            copyOnWrite();
            instance.setNutrients(index, builderForValue);
            return this;
        }
        /**
         * <pre>
         *栄養情報
         * </pre>
         *
         * <code>repeated .NutrientPB nutrients = 8;</code>
         */
        public Builder addNutrients(NutrientPB value) {
            copyOnWrite();
            // Appends after any existing nutrients; a null value throws before the list changes.
            instance.addNutrients(value);
            return this;
        }
        /**
         * <pre>
         *栄養情報
         * </pre>
         *
         * <code>repeated .NutrientPB nutrients = 8;</code>
         */
        public Builder addNutrients(
                int index, NutrientPB value) {
            copyOnWrite();
            instance.addNutrients(index, value);
            return this;
        }
        /**
         * <pre>
         *栄養情報
         * </pre>
         *
         * <code>repeated .NutrientPB nutrients = 8;</code>
         */
        public Builder addNutrients(
                NutrientPB.Builder builderForValue) {
            copyOnWrite();
            instance.addNutrients(builderForValue);
            return this;
        }
        /**
         * <pre>
         *栄養情報
         * </pre>
         *
         * <code>repeated .NutrientPB nutrients = 8;</code>
         */
        public Builder addNutrients(
                int index, NutrientPB.Builder builderForValue) {
            copyOnWrite();
            instance.addNutrients(index, builderForValue);
            return this;
        }
        /**
         * <pre>
         *栄養情報
         * </pre>
         *
         * <code>repeated .NutrientPB nutrients = 8;</code>
         */
        public Builder addAllNutrients(
                Iterable<? extends NutrientPB> values) {
            copyOnWrite();
            // Appends in iteration order after the existing elements.
            instance.addAllNutrients(values);
            return this;
        }
        /**
         * <pre>
         *栄養情報
         * </pre>
         *
         * <code>repeated .NutrientPB nutrients = 8;</code>
         */
        public Builder clearNutrients() {
            copyOnWrite();
            // Leaves any list already returned from this builder intact, since the private clear
            // swaps in a new empty list.
            instance.clearNutrients();
            return this;
        }
        /**
         * <pre>
         *栄養情報
         * </pre>
         *
         * <code>repeated .NutrientPB nutrients = 8;</code>
         */
        public Builder removeNutrients(int index) {
            copyOnWrite();
            instance.removeNutrients(index);
            return this;
        }

        /**
         * <pre>
         *メニュータイプ情報
         * </pre>
         *
         * <code>optional .MenuTypePB menuType = 9;</code>
         */
        public boolean hasMenuType() {
            // True only while menuType_ is non-null, even if it equals MenuTypePB's default.
            return instance.hasMenuType();
        }
        /**
         * <pre>
         *メニュータイプ情報
         * </pre>
         *
         * <code>optional .MenuTypePB menuType = 9;</code>
         */
        public MenuTypePB getMenuType() {
            return instance.getMenuType();
        }
        /**
         * <pre>
         *メニュータイプ情報
         * </pre>
         *
         * <code>optional .MenuTypePB menuType = 9;</code>
         */
        public Builder setMenuType(MenuTypePB value) {
            copyOnWrite();
            instance.setMenuType(value);
            return this;
        }
        /**
         * <pre>
         *メニュータイプ情報
         * </pre>
         *
         * <code>optional .MenuTypePB menuType = 9;</code>
         */
        public Builder setMenuType(
                MenuTypePB.Builder builderForValue) {
            copyOnWrite();
            instance.setMenuType(builderForValue);
            return this;
        }
        /**
         * <pre>
         *メニュータイプ情報
         * </pre>
         *
         * <code>optional .MenuTypePB menuType = 9;</code>
         */
        public Builder mergeMenuType(MenuTypePB value) {
            copyOnWrite();
            // Follows the private merge rule: replace when nothing or the default instance is
            // present, otherwise combine the fields.
            instance.mergeMenuType(value);
            return this;
        }
        /**
         * <pre>
         *メニュータイプ情報
         * </pre>
         *
         * <code>optional .MenuTypePB menuType = 9;</code>
         */
        public Builder clearMenuType() {  copyOnWrite();
            // Resets menuType_ to null, so hasMenuType turns false and getMenuType falls back to
            // the default instance.
            instance.clearMenuType();
            return this;
        }

        // @@protoc_insertion_point(builder_scope:FoodDetailPB)
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        // The library dispatches here with a MethodToInvoke value; arg0 and arg1 carry the inputs
        // for that operation, and a value with no case ends in UnsupportedOperationException.
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                // A new instance with every field at its default.
                return new FoodDetailPB();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // Only the list needs freezing; the other fields hold strings, floats or a message
                // reference, which this case leaves as they are.
                nutrients_.makeImmutable();
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                // The visitor decides, field by field, from presence flags and both values which
                // value this message keeps.
                Visitor visitor = (Visitor) arg0;
                FoodDetailPB other = (FoodDetailPB) arg1;
                // With the merge visitor a present field in other wins: this name "A" and other
                // name "B" give "B", while other name "" keeps "A".
                name_ = visitor.visitString(
                        !name_.isEmpty(), name_,
                        !other.name_.isEmpty(), other.name_);
                nameYomi_ = visitor.visitString(
                        !nameYomi_.isEmpty(), nameYomi_,
                        !other.nameYomi_.isEmpty(), other.nameYomi_);
                // Presence is judged by != 0F, so an other quantity of 0 never overwrites a
                // non-zero value during a merge.
                quantity_ = visitor.visitFloat(quantity_ != 0F, quantity_,
                        other.quantity_ != 0F, other.quantity_);
                unitName_ = visitor.visitString(
                        !unitName_.isEmpty(), unitName_,
                        !other.unitName_.isEmpty(), other.unitName_);
                joule_ = visitor.visitFloat(joule_ != 0F, joule_,
                        other.joule_ != 0F, other.joule_);
                kiloCalorie_ = visitor.visitFloat(kiloCalorie_ != 0F, kiloCalorie_,
                        other.kiloCalorie_ != 0F, other.kiloCalorie_);
                // The merge visitor appends other's nutrients after this message's own.
                nutrients_= visitor.visitList(nutrients_, other.nutrients_);
                // Sub-messages go to the visitor as well; a null on either side means that side
                // has no menuType.
                menuType_ = (MenuTypePB) visitor.visitMessage(menuType_, other.menuType_);
                // Dispatch follows other's case: if other holds manufacturer, the visitor picks
                // the string, told whether this side holds it too; if other holds nothing, only
                // this side's state is reported.
                switch (other.getOptionalManufacturerCase()) {
                    case MANUFACTURER: {
                        optionalManufacturer_ =
                                visitor.visitOneofString(
                                        optionalManufacturerCase_ == 4,
                                        optionalManufacturer_, other.optionalManufacturer_);
                        break;
                    }
                    case OPTIONALMANUFACTURER_NOT_SET: {
                        visitor.visitOneofNotSet(optionalManufacturerCase_ != 0);
                        break;
                    }
                }
                // The merge visitor does not set the discriminator, so it is copied here; a case
                // of 0 in other leaves this message's manufacturer in place.
                if (visitor == MergeFromVisitor
                        .INSTANCE) {
                    int otherOptionalManufacturerCase = other.optionalManufacturerCase_;
                    if (otherOptionalManufacturerCase != 0) {
                        optionalManufacturerCase_ = otherOptionalManufacturerCase;
                    }
                    // OR-ing keeps a bit set on either side set after the merge.
                    bitField0_ |= other.bitField0_;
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
                        // readTag returns 0 at the end of input, which stops the loop through case
                        // 0.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Unknown fields are skipped; skipField returns false on an
                                // end-group tag, which also ends reading.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), a length-prefixed
                            // UTF-8 string; invalid UTF-8 throws, and a second field-1 record
                            // overwrites the first.
                            case 10: {
                                String s = input.readStringRequireUtf8();

                                name_ = s;
                                break;
                            }
                            // Tag 18 (2 << 3 | 2) reads nameYomi with the same UTF-8 check and
                            // last-one-wins rule.
                            case 18: {
                                String s = input.readStringRequireUtf8();

                                nameYomi_ = s;
                                break;
                            }
                            // Tag 29 is field 3 with wire type 5 (3 << 3 | 5), a fixed 32-bit
                            // float; tags 53 and 61 below apply the same rule to fields 6 and 7.
                            case 29: {

                                quantity_ = input.readFloat();
                                break;
                            }
                            // Tag 34 (4 << 3 | 2) reads manufacturer and switches the oneof to it,
                            // so an empty string read here still counts as set.
                            case 34: {
                                String s = input.readStringRequireUtf8();
                                optionalManufacturerCase_ = 4;
                                optionalManufacturer_ = s;
                                break;
                            }
                            case 42: {
                                String s = input.readStringRequireUtf8();

                                unitName_ = s;
                                break;
                            }
                            case 53: {

                                joule_ = input.readFloat();
                                break;
                            }
                            case 61: {

                                kiloCalorie_ = input.readFloat();
                                break;
                            }
                            // Tag 66 (8 << 3 | 2) appends one nutrient per record, copying a
                            // frozen list first; the order in the input is kept.
                            case 66: {
                                if (!nutrients_.isModifiable()) {
                                    nutrients_ =
                                            mutableCopy(nutrients_);
                                }
                                nutrients_.add(
                                        input.readMessage(NutrientPB.parser(), extensionRegistry));
                                break;
                            }
                            // Tag 74 (9 << 3 | 2): if a menuType was already read, the new one is
                            // merged into it rather than replacing it, so two field-9 records
                            // combine their fields.
                            case 74: {
                                MenuTypePB.Builder subBuilder = null;
                                if (menuType_ != null) {
                                    subBuilder = menuType_.toBuilder();
                                }
                                menuType_ = input.readMessage(MenuTypePB.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(menuType_);
                                    menuType_ = subBuilder.buildPartial();
                                }

                                break;
                            }
                        }
                    }
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    // The partly filled message is attached to the exception, and since
                    // dynamicMethod declares no checked exceptions it travels inside a
                    // RuntimeException.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (java.io.IOException e) {
                    // Other I/O failures are turned into InvalidProtocolBufferException with the
                    // same message, so both paths surface the same exception type.
                    throw new RuntimeException(
                            new com.google.protobuf.InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(this));
                } finally {
                }
            }
            // MERGE_FROM_STREAM has no return of its own, so after input ends normally control
            // falls through into this case and returns DEFAULT_INSTANCE.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking on the class: PARSER is volatile, so a thread that sees
                // it non-null sees a fully built parser, and the recheck inside the lock means at
                // most one parser is created.
                if (PARSER == null) {    synchronized (FoodDetailPB.class) {
                    if (PARSER == null) {
                        PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                    }
                }
                }
                return PARSER;
            }
        }
        // Reached only for MethodToInvoke values without a case above.
        throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:FoodDetailPB)
    private static final FoodDetailPB DEFAULT_INSTANCE;
    static {
        // Created once at class load and then frozen, which through MAKE_IMMUTABLE freezes
        // nutrients_; any change must go through a builder's own copy.
        DEFAULT_INSTANCE = new FoodDetailPB();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static FoodDetailPB getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<FoodDetailPB> PARSER;

    public static com.google.protobuf.Parser<FoodDetailPB> parser() {
        // getParserForType reaches the GET_PARSER case, so PARSER is created lazily on the first
        // call.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
