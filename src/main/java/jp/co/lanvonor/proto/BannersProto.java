/*
 * Models a wallet banner payload as immutable Protocol Buffers lite messages:
 * WalletBannersResponse wraps one WalletBannerData list of WalletBanner entries together with an
 * ErrorInfo and a list of BackendError, and each WalletBanner holds four strings, a colour enum,
 * an Image and a WalletBannerAction. Each message keeps its fields private and exposes getters
 * through an OrBuilder interface. A message is changed only through its Builder, whose every
 * mutator calls copyOnWrite before forwarding to a private setter on its working instance. Parsing
 * enters through the static parseFrom methods, which reach the MERGE_FROM_STREAM case of
 * dynamicMethod to decode wire tags into fields, while writeTo and getSerializedSize walk the same
 * fields in field-number order. WalletBannerAction puts each of its two strings in a single-member
 * oneof, so a string that is set but empty can be told apart from one that is unset.
 */
package jp.co.lanvonor.proto;

/**
 * Holds no state of its own and only groups the nested message, builder and enum types; the
 * private constructor below keeps it from being instantiated.
 */
public final class BannersProto {
  private BannersProto() {}
  /**
   * The body is empty, so calling this leaves the registry unchanged; none of the types declared
   * here defines extensions that would need registering.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * Read-only view shared by WalletBanner and WalletBanner.Builder, so code that only reads banner
   * fields can accept either a built message or a builder still being filled in. Each String
   * getter is paired with a Bytes getter that returns the same text encoded as UTF-8.
   */
  public interface WalletBannerOrBuilder extends
      // @@protoc_insertion_point(interface_extends:proto.WalletBanner)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     * バナーのタイトル
     * </pre>
     *
     * <code>string title = 1;</code>
     */
    java.lang.String getTitle();
    /**
     * <pre>
     * バナーのタイトル
     * </pre>
     *
     * <code>string title = 1;</code>
     */
    com.google.protobuf.ByteString
        getTitleBytes();

    /**
     * <pre>
     * サブタイトル
     * </pre>
     *
     * <code>string subTitle = 2;</code>
     */
    java.lang.String getSubTitle();
    /**
     * <pre>
     * サブタイトル
     * </pre>
     *
     * <code>string subTitle = 2;</code>
     */
    com.google.protobuf.ByteString
        getSubTitleBytes();

    /**
     * <pre>
     * ポイントを表す文字列
     * </pre>
     *
     * <code>string pointText = 3;</code>
     */
    java.lang.String getPointText();
    /**
     * <pre>
     * ポイントを表す文字列
     * </pre>
     *
     * <code>string pointText = 3;</code>
     */
    com.google.protobuf.ByteString
        getPointTextBytes();

    /**
     * <pre>
     * ポイントの種類についての説明文
     * ex）「1本の電話番号につき1人まで」
     * </pre>
     *
     * <code>string pointDescription = 4;</code>
     */
    java.lang.String getPointDescription();
    /**
     * <pre>
     * ポイントの種類についての説明文
     * ex）「1本の電話番号につき1人まで」
     * </pre>
     *
     * <code>string pointDescription = 4;</code>
     */
    com.google.protobuf.ByteString
        getPointDescriptionBytes();

    /**
     * <pre>
     * バナーの背景色の種類
     * </pre>
     *
     * <code>.proto.WalletBannerBackgroundColorType backgroundColorType = 5;</code>
     */
    int getBackgroundColorTypeValue();
    /**
     * <pre>
     * バナーの背景色の種類
     * </pre>
     *
     * <code>.proto.WalletBannerBackgroundColorType backgroundColorType = 5;</code>
     */
    jp.co.lanvonor.proto.BannersProto.WalletBannerBackgroundColorType getBackgroundColorType();

    /**
     * <pre>
     * バナーとカルーセル用バナーで表示内容が異なる場合のみバナー画像をカルーセル用バナーに含める
     * </pre>
     *
     * <code>.proto.Image image = 6;</code>
     */
    boolean hasImage();
    /**
     * <pre>
     * バナーとカルーセル用バナーで表示内容が異なる場合のみバナー画像をカルーセル用バナーに含める
     * </pre>
     *
     * <code>.proto.Image image = 6;</code>
     */
    Image getImage();

    /**
     * <pre>
     * 押下時の挙動
     * </pre>
     *
     * <code>.proto.WalletBannerAction action = 7;</code>
     */
    boolean hasAction();
    /**
     * <pre>
     * 押下時の挙動
     * </pre>
     *
     * <code>.proto.WalletBannerAction action = 7;</code>
     */
    jp.co.lanvonor.proto.BannersProto.WalletBannerAction getAction();
  }
  /**
   * <pre>
   * ウォレット用バナー
   * </pre>
   *
   * Protobuf type {@code proto.WalletBanner}
   */
  public  static final class WalletBanner extends
      com.google.protobuf.GeneratedMessageLite<
          WalletBanner, WalletBanner.Builder> implements
      // @@protoc_insertion_point(message_implements:proto.WalletBanner)
      WalletBannerOrBuilder {
    /**
     * Strings start as "" rather than null, and every setter rejects null, so these four fields
     * are never null on any instance; writeTo, getSerializedSize and VISIT call isEmpty on them
     * without a null check and would throw otherwise.
     */
    private WalletBanner() {
      title_ = "";
      subTitle_ = "";
      pointText_ = "";
      pointDescription_ = "";
    }
    /**
     * Field numbers fix the wire tags that MERGE_FROM_STREAM switches on: a tag is the number
     * shifted left three bits plus the wire type, so field 1 carrying a length-delimited string
     * gives 1*8+2 = 10. Changing a number here without changing those case labels would break
     * decoding.
     */
    public static final int TITLE_FIELD_NUMBER = 1;
    /**
     * Holds the decoded text, not raw bytes; getTitleBytes re-encodes it each time it is asked
     * for.
     */
    private java.lang.String title_;
    /**
     * <pre>
     * バナーのタイトル
     * </pre>
     *
     * <code>string title = 1;</code>
     */
    public java.lang.String getTitle() {
      // Returns "" when the title was never set or was cleared, never null, so callers cannot tell
      // an absent title from an empty one.
      return title_;
    }
    /**
     * <pre>
     * バナーのタイトル
     * </pre>
     *
     * <code>string title = 1;</code>
     */
    public com.google.protobuf.ByteString
        getTitleBytes() {
      // Encodes the string to UTF-8 on every call and builds a new ByteString each time; a
      // ten-character ASCII title means a fresh ten-byte copy per call, so callers in a loop
      // should keep the result.
      return com.google.protobuf.ByteString.copyFromUtf8(title_);
    }
    /**
     * <pre>
     * バナーのタイトル
     * </pre>
     *
     * <code>string title = 1;</code>
     */
    private void setTitle(
        java.lang.String value) {
      // Rejecting null keeps the never-null rule set up by the constructor; a null stored here
      // would only fail later, inside writeTo, far from the call that caused it.
      if (value == null) {
    throw new NullPointerException();
  }
  
      title_ = value;
    }
    /**
     * <pre>
     * バナーのタイトル
     * </pre>
     *
     * <code>string title = 1;</code>
     */
    private void clearTitle() {
      
      // Takes the value from the shared default instance, which the constructor set to "", so a
      // cleared title is left out by writeTo.
      title_ = getDefaultInstance().getTitle();
    }
    /**
     * <pre>
     * バナーのタイトル
     * </pre>
     *
     * <code>string title = 1;</code>
     */
    private void setTitleBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Throws IllegalArgumentException for bytes that are not valid UTF-8 before anything is stored,
  // so a failed call leaves the old title in place; without this check toStringUtf8 would silently
  // replace bad sequences with substitute characters.
  checkByteStringIsUtf8(value);
      // The check above must run before this assignment; in the other order a rejected value would
      // already have replaced the title when the exception is thrown.
      title_ = value.toStringUtf8();
    }

    /**
     * Field 2 with a length-delimited string gives tag 2*8+2 = 18, the case label
     * MERGE_FROM_STREAM uses for the subtitle.
     */
    public static final int SUB_TITLE_FIELD_NUMBER = 2;
    private java.lang.String subTitle_;
    /**
     * <pre>
     * サブタイトル
     * </pre>
     *
     * <code>string subTitle = 2;</code>
     */
    public java.lang.String getSubTitle() {
      // Same contract as getTitle: "" for an unset subtitle, never null.
      return subTitle_;
    }
    /**
     * <pre>
     * サブタイトル
     * </pre>
     *
     * <code>string subTitle = 2;</code>
     */
    public com.google.protobuf.ByteString
        getSubTitleBytes() {
      // Like getTitleBytes, this encodes a new ByteString on each call; an empty subtitle yields
      // an empty ByteString, not null.
      return com.google.protobuf.ByteString.copyFromUtf8(subTitle_);
    }
    /**
     * <pre>
     * サブタイトル
     * </pre>
     *
     * <code>string subTitle = 2;</code>
     */
    private void setSubTitle(
        java.lang.String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      // After the null check the reference is stored as given; Java strings are immutable, so
      // nothing the caller does afterwards can alter this field.
      subTitle_ = value;
    }
    /**
     * <pre>
     * サブタイトル
     * </pre>
     *
     * <code>string subTitle = 2;</code>
     */
    private void clearSubTitle() {
      
      // Resets to "" through the default instance, so writeTo omits field 2 afterwards.
      subTitle_ = getDefaultInstance().getSubTitle();
    }
    /**
     * <pre>
     * サブタイトル
     * </pre>
     *
     * <code>string subTitle = 2;</code>
     */
    private void setSubTitleBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Invalid UTF-8 throws here, before subTitle_ is touched, so a failed call leaves the previous
  // subtitle in place.
  checkByteStringIsUtf8(value);
      subTitle_ = value.toStringUtf8();
    }

    /**
     * Field 3 as a string gives tag 3*8+2 = 26 in MERGE_FROM_STREAM.
     */
    public static final int POINT_TEXT_FIELD_NUMBER = 3;
    private java.lang.String pointText_;
    /**
     * <pre>
     * ポイントを表す文字列
     * </pre>
     *
     * <code>string pointText = 3;</code>
     */
    public java.lang.String getPointText() {
      // Returns the point text exactly as stored, "" when unset.
      return pointText_;
    }
    /**
     * <pre>
     * ポイントを表す文字列
     * </pre>
     *
     * <code>string pointText = 3;</code>
     */
    public com.google.protobuf.ByteString
        getPointTextBytes() {
      // Encodes on every call, producing a fresh ByteString, as the other Bytes getters do.
      return com.google.protobuf.ByteString.copyFromUtf8(pointText_);
    }
    /**
     * <pre>
     * ポイントを表す文字列
     * </pre>
     *
     * <code>string pointText = 3;</code>
     */
    private void setPointText(
        java.lang.String value) {
      // Null is refused so that the isEmpty checks in writeTo and getSerializedSize never meet a
      // null point text.
      if (value == null) {
    throw new NullPointerException();
  }
  
      pointText_ = value;
    }
    /**
     * <pre>
     * ポイントを表す文字列
     * </pre>
     *
     * <code>string pointText = 3;</code>
     */
    private void clearPointText() {
      
      // A cleared point text is "" and is therefore not written to the wire.
      pointText_ = getDefaultInstance().getPointText();
    }
    /**
     * <pre>
     * ポイントを表す文字列
     * </pre>
     *
     * <code>string pointText = 3;</code>
     */
    private void setPointTextBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Same UTF-8 validation as for the title: invalid bytes throw before pointText_ changes.
  checkByteStringIsUtf8(value);
      pointText_ = value.toStringUtf8();
    }

    /**
     * Field 4 as a string gives tag 4*8+2 = 34 in MERGE_FROM_STREAM.
     */
    public static final int POINT_DESCRIPTION_FIELD_NUMBER = 4;
    private java.lang.String pointDescription_;
    /**
     * <pre>
     * ポイントの種類についての説明文
     * ex）「1本の電話番号につき1人まで」
     * </pre>
     *
     * <code>string pointDescription = 4;</code>
     */
    public java.lang.String getPointDescription() {
      // Returns the description as stored; an unset one reads as "" rather than null.
      return pointDescription_;
    }
    /**
     * <pre>
     * ポイントの種類についての説明文
     * ex）「1本の電話番号につき1人まで」
     * </pre>
     *
     * <code>string pointDescription = 4;</code>
     */
    public com.google.protobuf.ByteString
        getPointDescriptionBytes() {
      // The description may be long, and each call re-encodes the whole string into a new
      // ByteString.
      return com.google.protobuf.ByteString.copyFromUtf8(pointDescription_);
    }
    /**
     * <pre>
     * ポイントの種類についての説明文
     * ex）「1本の電話番号につき1人まで」
     * </pre>
     *
     * <code>string pointDescription = 4;</code>
     */
    private void setPointDescription(
        java.lang.String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      // Stores the reference after the null check, replacing any earlier description outright.
      pointDescription_ = value;
    }
    /**
     * <pre>
     * ポイントの種類についての説明文
     * ex）「1本の電話番号につき1人まで」
     * </pre>
     *
     * <code>string pointDescription = 4;</code>
     */
    private void clearPointDescription() {
      
      // Resets to "" through the default instance; writeTo then leaves field 4 out.
      pointDescription_ = getDefaultInstance().getPointDescription();
    }
    /**
     * <pre>
     * ポイントの種類についての説明文
     * ex）「1本の電話番号につき1人まで」
     * </pre>
     *
     * <code>string pointDescription = 4;</code>
     */
    private void setPointDescriptionBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Invalid UTF-8 is rejected here before the decode on the next line, so the stored description
  // is always the exact text of valid bytes.
  checkByteStringIsUtf8(value);
      pointDescription_ = value.toStringUtf8();
    }

    /**
     * Field 5 is varint-encoded, so its tag is 5*8+0 = 40, the label MERGE_FROM_STREAM matches.
     */
    public static final int BACKGROUNDCOLORTYPE_FIELD_NUMBER = 5;
    /**
     * Stores the enum as a plain int instead of the enum constant, so a number this code has no
     * constant for, read from data that uses more colour types, is kept and written back
     * unchanged.
     */
    private int backgroundColorType_;
    /**
     * <pre>
     * バナーの背景色の種類
     * </pre>
     *
     * <code>.proto.WalletBannerBackgroundColorType backgroundColorType = 5;</code>
     */
    public int getBackgroundColorTypeValue() {
      // Returns the stored number without mapping, including numbers that getBackgroundColorType
      // reports as UNRECOGNIZED.
      return backgroundColorType_;
    }
    /**
     * <pre>
     * バナーの背景色の種類
     * </pre>
     *
     * <code>.proto.WalletBannerBackgroundColorType backgroundColorType = 5;</code>
     */
    public jp.co.lanvonor.proto.BannersProto.WalletBannerBackgroundColorType getBackgroundColorType() {
      // forNumber returns null for numbers with no constant; a stored 1 gives LIGHT, while a
      // stored 7 gives null here and then UNRECOGNIZED on the next line, even though
      // getBackgroundColorTypeValue still returns 7.
      jp.co.lanvonor.proto.BannersProto.WalletBannerBackgroundColorType result = jp.co.lanvonor.proto.BannersProto.WalletBannerBackgroundColorType.forNumber(backgroundColorType_);
      // Mapping null to UNRECOGNIZED means this getter never returns null, so callers can switch
      // on the result without a null check.
      return result == null ? jp.co.lanvonor.proto.BannersProto.WalletBannerBackgroundColorType.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     * バナーの背景色の種類
     * </pre>
     *
     * <code>.proto.WalletBannerBackgroundColorType backgroundColorType = 5;</code>
     */
    private void setBackgroundColorTypeValue(int value) {
        // Accepts any int without checking it against the enum; a value such as 9 is kept,
        // reported as UNRECOGNIZED by the enum getter and written to the wire as 9.
        backgroundColorType_ = value;
    }
    /**
     * <pre>
     * バナーの背景色の種類
     * </pre>
     *
     * <code>.proto.WalletBannerBackgroundColorType backgroundColorType = 5;</code>
     */
    private void setBackgroundColorType(jp.co.lanvonor.proto.BannersProto.WalletBannerBackgroundColorType value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      // Stores the constant's number, so NORMAL becomes 0 and LIGHT becomes 1; a null constant is
      // rejected above.
      backgroundColorType_ = value.getNumber();
    }
    /**
     * <pre>
     * バナーの背景色の種類
     * </pre>
     *
     * <code>.proto.WalletBannerBackgroundColorType backgroundColorType = 5;</code>
     */
    private void clearBackgroundColorType() {
      
      // 0 is NORMAL's number, the value writeTo leaves out, so a cleared colour type is not
      // serialized and reads back as NORMAL.
      backgroundColorType_ = 0;
    }

    /**
     * Field 6 is a nested message, so its tag is 6*8+2 = 50.
     */
    public static final int IMAGE_FIELD_NUMBER = 6;
    /**
     * Null means the image is absent; that differs from holding an Image with no fields set, which
     * hasImage still reports as present.
     */
    private Image image_;
    /**
     * <pre>
     * バナーとカルーセル用バナーで表示内容が異なる場合のみバナー画像をカルーセル用バナーに含める
     * </pre>
     *
     * <code>.proto.Image image = 6;</code>
     */
    public boolean hasImage() {
      // Presence is only the reference being non-null, so storing an Image with nothing set still
      // makes this true and causes writeTo to emit field 6 with a zero-length body.
      return image_ != null;
    }
    /**
     * <pre>
     * バナーとカルーセル用バナーで表示内容が異なる場合のみバナー画像をカルーセル用バナーに含める
     * </pre>
     *
     * <code>.proto.Image image = 6;</code>
     */
    public Image getImage() {
      // Never returns null: an absent image comes back as Image's shared default instance, so
      // callers must use hasImage when absence matters.
      return image_ == null ? Image.getDefaultInstance() : image_;
    }
    /**
     * <pre>
     * バナーとカルーセル用バナーで表示内容が異なる場合のみバナー画像をカルーセル用バナーに含める
     * </pre>
     *
     * <code>.proto.Image image = 6;</code>
     */
    private void setImage(Image value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Replaces any previous image outright; mergeImage is the way to combine fields of an existing
  // image with new ones.
  image_ = value;
      
      }
    /**
     * <pre>
     * バナーとカルーセル用バナーで表示内容が異なる場合のみバナー画像をカルーセル用バナーに含める
     * </pre>
     *
     * <code>.proto.Image image = 6;</code>
     */
    private void setImage(Image.Builder builderForValue) {
      // Builds the given builder at this moment, so later changes to that builder do not reach
      // this banner.
      image_ = builderForValue.build();
      
      }
    /**
     * <pre>
     * バナーとカルーセル用バナーで表示内容が異なる場合のみバナー画像をカルーセル用バナーに含める
     * </pre>
     *
     * <code>.proto.Image image = 6;</code>
     */
    private void mergeImage(Image value) {
      // Merges only when a real image is already stored; when the field is absent or holds the
      // shared default instance, the incoming value is adopted instead. With an existing image,
      // every field that value has set overwrites the matching field, and fields value leaves
      // unset keep their old content.
      if (image_ != null &&
          image_ != Image.getDefaultInstance()) {
        // The merge runs through a temporary builder seeded with the current image, and
        // buildPartial produces the result without an initialization check.
        image_ =
          Image.newBuilder(image_).mergeFrom(value).buildPartial();
      } else {
        // With nothing real stored, value is taken directly with no copy and no merge step.
        image_ = value;
      }
      
    }
    /**
     * <pre>
     * バナーとカルーセル用バナーで表示内容が異なる場合のみバナー画像をカルーセル用バナーに含める
     * </pre>
     *
     * <code>.proto.Image image = 6;</code>
     */
    private void clearImage() {  image_ = null;
      
    }

    /**
     * Field 7 is a nested message, so its tag is 7*8+2 = 58.
     */
    public static final int ACTION_FIELD_NUMBER = 7;
    /**
     * Null means the banner has no action; getAction then falls back to the action type's default
     * instance.
     */
    private jp.co.lanvonor.proto.BannersProto.WalletBannerAction action_;
    /**
     * <pre>
     * 押下時の挙動
     * </pre>
     *
     * <code>.proto.WalletBannerAction action = 7;</code>
     */
    public boolean hasAction() {
      // Like hasImage, presence is a non-null reference, so an action with every field at its
      // default still counts as set and is written.
      return action_ != null;
    }
    /**
     * <pre>
     * 押下時の挙動
     * </pre>
     *
     * <code>.proto.WalletBannerAction action = 7;</code>
     */
    public jp.co.lanvonor.proto.BannersProto.WalletBannerAction getAction() {
      // When absent, returns WalletBannerAction's default instance, whose type reads as UNKNOWN
      // and whose two oneof strings read as "".
      return action_ == null ? jp.co.lanvonor.proto.BannersProto.WalletBannerAction.getDefaultInstance() : action_;
    }
    /**
     * <pre>
     * 押下時の挙動
     * </pre>
     *
     * <code>.proto.WalletBannerAction action = 7;</code>
     */
    private void setAction(jp.co.lanvonor.proto.BannersProto.WalletBannerAction value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Replaces any existing action entirely; to keep fields of the old action, use mergeAction.
  action_ = value;
      
      }
    /**
     * <pre>
     * 押下時の挙動
     * </pre>
     *
     * <code>.proto.WalletBannerAction action = 7;</code>
     */
    private void setAction(jp.co.lanvonor.proto.BannersProto.WalletBannerAction.Builder builderForValue) {
      // The action is built from the builder immediately, so the banner keeps a snapshot
      // unaffected by later builder changes.
      action_ = builderForValue.build();
      
      }
    /**
     * <pre>
     * 押下時の挙動
     * </pre>
     *
     * <code>.proto.WalletBannerAction action = 7;</code>
     */
    private void mergeAction(jp.co.lanvonor.proto.BannersProto.WalletBannerAction value) {
      // Combines field by field when a real action exists; for example, an existing action with
      // type PLAY_LP merged with a value that only sets the referer keeps PLAY_LP and gains the
      // referer, because a zero type in value does not replace a nonzero one.
      if (action_ != null &&
          action_ != jp.co.lanvonor.proto.BannersProto.WalletBannerAction.getDefaultInstance()) {
        action_ =
          jp.co.lanvonor.proto.BannersProto.WalletBannerAction.newBuilder(action_).mergeFrom(value).buildPartial();
      } else {
        // With no real action stored, the given one is adopted as is.
        action_ = value;
      }
      
    }
    /**
     * <pre>
     * 押下時の挙動
     * </pre>
     *
     * <code>.proto.WalletBannerAction action = 7;</code>
     */
    private void clearAction() {  action_ = null;
      
    }

    /**
     * Writes fields in ascending field-number order and skips each one at its default; the
     * conditions here must match getSerializedSize one for one, since a parent writing this banner
     * as a nested message frames it with that size.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Empty strings are omitted; a reader decodes a missing string field as "", so nothing is
      // lost.
      if (!title_.isEmpty()) {
        output.writeString(1, getTitle());
      }
      if (!subTitle_.isEmpty()) {
        output.writeString(2, getSubTitle());
      }
      if (!pointText_.isEmpty()) {
        output.writeString(3, getPointText());
      }
      if (!pointDescription_.isEmpty()) {
        output.writeString(4, getPointDescription());
      }
      // NORMAL's number is 0, the enum default, so only LIGHT or a number without a constant
      // reaches the wire; LIGHT is written as tag 40 followed by the byte 1.
      if (backgroundColorType_ != jp.co.lanvonor.proto.BannersProto.WalletBannerBackgroundColorType.NORMAL.getNumber()) {
        output.writeEnum(5, backgroundColorType_);
      }
      // Nested messages are written whenever the reference is non-null, even when empty, so
      // presence survives a round trip.
      if (image_ != null) {
        output.writeMessage(6, getImage());
      }
      // The action is written last as field 7, after the image, keeping field-number order.
      if (action_ != null) {
        output.writeMessage(7, getAction());
      }
    }

    /**
     * Returns the cached size if there is one; memoizedSerializedSize holds -1 until the first
     * computation.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // From the second call on the cached value is returned as is, so it reflects the fields as
      // they stood at the first call.
      if (size != -1) return size;

      // Each term below adds tag bytes, length bytes and payload for one field that writeTo would
      // emit.
      size = 0;
      // A title "ab" costs 1 tag byte, 1 length byte and 2 UTF-8 bytes, 4 in all; a 200-character
      // ASCII title costs 1 + 2 + 200 = 203, because a length above 127 needs a two-byte varint.
      if (!title_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getTitle());
      }
      if (!subTitle_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getSubTitle());
      }
      if (!pointText_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(3, getPointText());
      }
      if (!pointDescription_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(4, getPointDescription());
      }
      // With LIGHT stored, computeEnumSize(5, 1) adds 2: one tag byte and one value byte.
      if (backgroundColorType_ != jp.co.lanvonor.proto.BannersProto.WalletBannerBackgroundColorType.NORMAL.getNumber()) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(5, backgroundColorType_);
      }
      // Adds the nested image's own size plus its tag and length prefix; a present but empty image
      // still adds 2 bytes.
      if (image_ != null) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(6, getImage());
      }
      if (action_ != null) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(7, getAction());
      }
      // Stores the total for later calls; a banner with every field at its default caches and
      // returns 0.
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Every parseFrom overload hands DEFAULT_INSTANCE to the library, which fills a new instance
     * through the MERGE_FROM_STREAM case of dynamicMethod; the overloads differ only in input
     * source and in whether an extension registry is passed.
     */
    public static jp.co.lanvonor.proto.BannersProto.WalletBanner parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static jp.co.lanvonor.proto.BannersProto.WalletBanner parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Empty input is valid and yields a banner with every field at its default, because the first
     * readTag already returns 0; malformed bytes raise InvalidProtocolBufferException.
     */
    public static jp.co.lanvonor.proto.BannersProto.WalletBanner parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static jp.co.lanvonor.proto.BannersProto.WalletBanner parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Reads the stream to its end as a single message; several messages sharing one stream need
     * parseDelimitedFrom instead.
     */
    public static jp.co.lanvonor.proto.BannersProto.WalletBanner parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static jp.co.lanvonor.proto.BannersProto.WalletBanner parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Expects a varint length before the message bytes, so several banners can follow one another
     * in one stream.
     */
    public static jp.co.lanvonor.proto.BannersProto.WalletBanner parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static jp.co.lanvonor.proto.BannersProto.WalletBanner parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads from the coded stream's current position onward.
     */
    public static jp.co.lanvonor.proto.BannersProto.WalletBanner parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static jp.co.lanvonor.proto.BannersProto.WalletBanner parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts from the default instance, so every field of the new builder begins at its default
     * value.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Starts empty and merges prototype in, so the builder begins as a copy of prototype's set
     * fields; changes made through the builder do not touch prototype.
     */
    public static Builder newBuilder(jp.co.lanvonor.proto.BannersProto.WalletBanner prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * <pre>
     * ウォレット用バナー
     * </pre>
     *
     * Protobuf type {@code proto.WalletBanner}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          jp.co.lanvonor.proto.BannersProto.WalletBanner, Builder>
        implements
        // @@protoc_insertion_point(builder_implements:proto.WalletBanner)
        jp.co.lanvonor.proto.BannersProto.WalletBannerOrBuilder {
      // Construct using jp.co.lanvonor.proto.BannersProto.WalletBanner.newBuilder()
      private Builder() {
        // Passing DEFAULT_INSTANCE lets the base Builder derive its working instance from it, so a
        // new builder begins with every field at its default.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       * バナーのタイトル
       * </pre>
       *
       * <code>string title = 1;</code>
       */
      public java.lang.String getTitle() {
        // Reads straight from the builder's current working instance; getters never copy.
        return instance.getTitle();
      }
      /**
       * <pre>
       * バナーのタイトル
       * </pre>
       *
       * <code>string title = 1;</code>
       */
      public com.google.protobuf.ByteString
          getTitleBytes() {
        return instance.getTitleBytes();
      }
      /**
       * <pre>
       * バナーのタイトル
       * </pre>
       *
       * <code>string title = 1;</code>
       */
      public Builder setTitle(
          java.lang.String value) {
        // copyOnWrite must come first: if build() has already handed this instance out, it swaps
        // in a fresh copy, so the built message keeps its values and only the copy is changed.
        copyOnWrite();
        instance.setTitle(value);
        // Returning this allows chained calls such as setTitle(a).setSubTitle(b).
        return this;
      }
      /**
       * <pre>
       * バナーのタイトル
       * </pre>
       *
       * <code>string title = 1;</code>
       */
      public Builder clearTitle() {        copyOnWrite();
        // Clearing also calls copyOnWrite, so clearing after a build leaves the earlier message's
        // title intact.
        instance.clearTitle();
        return this;
      }
      /**
       * <pre>
       * バナーのタイトル
       * </pre>
       *
       * <code>string title = 1;</code>
       */
      public Builder setTitleBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        // Invalid UTF-8 throws from the instance setter after copyOnWrite has run, and the title
        // stays as it was.
        instance.setTitleBytes(value);
        return this;
      }

      /**
       * <pre>
       * サブタイトル
       * </pre>
       *
       * <code>string subTitle = 2;</code>
       */
      public java.lang.String getSubTitle() {
        return instance.getSubTitle();
      }
      /**
       * <pre>
       * サブタイトル
       * </pre>
       *
       * <code>string subTitle = 2;</code>
       */
      public com.google.protobuf.ByteString
          getSubTitleBytes() {
        return instance.getSubTitleBytes();
      }
      /**
       * <pre>
       * サブタイトル
       * </pre>
       *
       * <code>string subTitle = 2;</code>
       */
      public Builder setSubTitle(
          java.lang.String value) {
        copyOnWrite();
        // A null subtitle throws NullPointerException from the instance setter, leaving the
        // builder's subtitle unchanged.
        instance.setSubTitle(value);
        return this;
      }
      /**
       * <pre>
       * サブタイトル
       * </pre>
       *
       * <code>string subTitle = 2;</code>
       */
      public Builder clearSubTitle() {        copyOnWrite();
        instance.clearSubTitle();
        return this;
      }
      /**
       * <pre>
       * サブタイトル
       * </pre>
       *
       * <code>string subTitle = 2;</code>
       */
      public Builder setSubTitleBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setSubTitleBytes(value);
        return this;
      }

      /**
       * <pre>
       * ポイントを表す文字列
       * </pre>
       *
       * <code>string pointText = 3;</code>
       */
      public java.lang.String getPointText() {
        return instance.getPointText();
      }
      /**
       * <pre>
       * ポイントを表す文字列
       * </pre>
       *
       * <code>string pointText = 3;</code>
       */
      public com.google.protobuf.ByteString
          getPointTextBytes() {
        return instance.getPointTextBytes();
      }
      /**
       * <pre>
       * ポイントを表す文字列
       * </pre>
       *
       * <code>string pointText = 3;</code>
       */
      public Builder setPointText(
          java.lang.String value) {
        copyOnWrite();
        // Forwards to the private setter, which is the only path that writes pointText_ on a
        // builder's instance.
        instance.setPointText(value);
        return this;
      }
      /**
       * <pre>
       * ポイントを表す文字列
       * </pre>
       *
       * <code>string pointText = 3;</code>
       */
      public Builder clearPointText() {        copyOnWrite();
        instance.clearPointText();
        return this;
      }
      /**
       * <pre>
       * ポイントを表す文字列
       * </pre>
       *
       * <code>string pointText = 3;</code>
       */
      public Builder setPointTextBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setPointTextBytes(value);
        return this;
      }

      /**
       * <pre>
       * ポイントの種類についての説明文
       * ex）「1本の電話番号につき1人まで」
       * </pre>
       *
       * <code>string pointDescription = 4;</code>
       */
      public java.lang.String getPointDescription() {
        return instance.getPointDescription();
      }
      /**
       * <pre>
       * ポイントの種類についての説明文
       * ex）「1本の電話番号につき1人まで」
       * </pre>
       *
       * <code>string pointDescription = 4;</code>
       */
      public com.google.protobuf.ByteString
          getPointDescriptionBytes() {
        return instance.getPointDescriptionBytes();
      }
      /**
       * <pre>
       * ポイントの種類についての説明文
       * ex）「1本の電話番号につき1人まで」
       * </pre>
       *
       * <code>string pointDescription = 4;</code>
       */
      public Builder setPointDescription(
          java.lang.String value) {
        copyOnWrite();
        // Same copy-then-set order as the other string setters, so a message built earlier keeps
        // its description.
        instance.setPointDescription(value);
        return this;
      }
      /**
       * <pre>
       * ポイントの種類についての説明文
       * ex）「1本の電話番号につき1人まで」
       * </pre>
       *
       * <code>string pointDescription = 4;</code>
       */
      public Builder clearPointDescription() {        copyOnWrite();
        instance.clearPointDescription();
        return this;
      }
      /**
       * <pre>
       * ポイントの種類についての説明文
       * ex）「1本の電話番号につき1人まで」
       * </pre>
       *
       * <code>string pointDescription = 4;</code>
       */
      public Builder setPointDescriptionBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setPointDescriptionBytes(value);
        return this;
      }

      /**
       * <pre>
       * バナーの背景色の種類
       * </pre>
       *
       * <code>.proto.WalletBannerBackgroundColorType backgroundColorType = 5;</code>
       */
      public int getBackgroundColorTypeValue() {
        // Returns the raw number, so a builder holding a number without a constant still reports
        // it here.
        return instance.getBackgroundColorTypeValue();
      }
      /**
       * <pre>
       * バナーの背景色の種類
       * </pre>
       *
       * <code>.proto.WalletBannerBackgroundColorType backgroundColorType = 5;</code>
       */
      public Builder setBackgroundColorTypeValue(int value) {
        copyOnWrite();
        // Any int is accepted, including numbers outside the enum; getBackgroundColorType will
        // then report UNRECOGNIZED.
        instance.setBackgroundColorTypeValue(value);
        return this;
      }
      /**
       * <pre>
       * バナーの背景色の種類
       * </pre>
       *
       * <code>.proto.WalletBannerBackgroundColorType backgroundColorType = 5;</code>
       */
      public jp.co.lanvonor.proto.BannersProto.WalletBannerBackgroundColorType getBackgroundColorType() {
        return instance.getBackgroundColorType();
      }
      /**
       * <pre>
       * バナーの背景色の種類
       * </pre>
       *
       * <code>.proto.WalletBannerBackgroundColorType backgroundColorType = 5;</code>
       */
      public Builder setBackgroundColorType(jp.co.lanvonor.proto.BannersProto.WalletBannerBackgroundColorType value) {
        copyOnWrite();
        // A null constant throws NullPointerException from the instance setter after the copy.
        instance.setBackgroundColorType(value);
        return this;
      }
      /**
       * <pre>
       * バナーの背景色の種類
       * </pre>
       *
       * <code>.proto.WalletBannerBackgroundColorType backgroundColorType = 5;</code>
       */
      public Builder clearBackgroundColorType() {        copyOnWrite();
        // Resets to 0, the NORMAL number, which writeTo omits.
        instance.clearBackgroundColorType();
        return this;
      }

      /**
       * <pre>
       * バナーとカルーセル用バナーで表示内容が異なる場合のみバナー画像をカルーセル用バナーに含める
       * </pre>
       *
       * <code>.proto.Image image = 6;</code>
       */
      public boolean hasImage() {
        // True once any image, even an empty one, has been set and not cleared.
        return instance.hasImage();
      }
      /**
       * <pre>
       * バナーとカルーセル用バナーで表示内容が異なる場合のみバナー画像をカルーセル用バナーに含める
       * </pre>
       *
       * <code>.proto.Image image = 6;</code>
       */
      public Image getImage() {
        return instance.getImage();
      }
      /**
       * <pre>
       * バナーとカルーセル用バナーで表示内容が異なる場合のみバナー画像をカルーセル用バナーに含める
       * </pre>
       *
       * <code>.proto.Image image = 6;</code>
       */
      public Builder setImage(Image value) {
        copyOnWrite();
        // Stores the given image after copyOnWrite, replacing any image set before.
        instance.setImage(value);
        return this;
        }
      /**
       * <pre>
       * バナーとカルーセル用バナーで表示内容が異なる場合のみバナー画像をカルーセル用バナーに含める
       * </pre>
       *
       * <code>.proto.Image image = 6;</code>
       */
      public Builder setImage(
          Image.Builder builderForValue) {
        copyOnWrite();
        // Builds builderForValue now, so the banner keeps a snapshot of that builder's state.
        instance.setImage(builderForValue);
        return this;
      }
      /**
       * <pre>
       * バナーとカルーセル用バナーで表示内容が異なる場合のみバナー画像をカルーセル用バナーに含める
       * </pre>
       *
       * <code>.proto.Image image = 6;</code>
       */
      public Builder mergeImage(Image value) {
        copyOnWrite();
        // Delegates to the instance's merge, which combines fields only when a real image is
        // already present.
        instance.mergeImage(value);
        return this;
      }
      /**
       * <pre>
       * バナーとカルーセル用バナーで表示内容が異なる場合のみバナー画像をカルーセル用バナーに含める
       * </pre>
       *
       * <code>.proto.Image image = 6;</code>
       */
      public Builder clearImage() {  copyOnWrite();
        // After this, hasImage is false and writeTo leaves field 6 out.
        instance.clearImage();
        return this;
      }

      /**
       * <pre>
       * 押下時の挙動
       * </pre>
       *
       * <code>.proto.WalletBannerAction action = 7;</code>
       */
      public boolean hasAction() {
        // True once any action has been set and not cleared.
        return instance.hasAction();
      }
      /**
       * <pre>
       * 押下時の挙動
       * </pre>
       *
       * <code>.proto.WalletBannerAction action = 7;</code>
       */
      public jp.co.lanvonor.proto.BannersProto.WalletBannerAction getAction() {
        return instance.getAction();
      }
      /**
       * <pre>
       * 押下時の挙動
       * </pre>
       *
       * <code>.proto.WalletBannerAction action = 7;</code>
       */
      public Builder setAction(jp.co.lanvonor.proto.BannersProto.WalletBannerAction value) {
        copyOnWrite();
        // Replaces the action wholesale after copyOnWrite.
        instance.setAction(value);
        return this;
        }
      /**
       * <pre>
       * 押下時の挙動
       * </pre>
       *
       * <code>.proto.WalletBannerAction action = 7;</code>
       */
      public Builder setAction(
          jp.co.lanvonor.proto.BannersProto.WalletBannerAction.Builder builderForValue) {
        copyOnWrite();
        // Builds the given action builder immediately and stores the result.
        instance.setAction(builderForValue);
        return this;
      }
      /**
       * <pre>
       * 押下時の挙動
       * </pre>
       *
       * <code>.proto.WalletBannerAction action = 7;</code>
       */
      public Builder mergeAction(jp.co.lanvonor.proto.BannersProto.WalletBannerAction value) {
        copyOnWrite();
        // Field-by-field merge when an action exists, plain adoption otherwise.
        instance.mergeAction(value);
        return this;
      }
      /**
       * <pre>
       * 押下時の挙動
       * </pre>
       *
       * <code>.proto.WalletBannerAction action = 7;</code>
       */
      public Builder clearAction() {  copyOnWrite();
        // Makes hasAction false again, so field 7 is no longer written.
        instance.clearAction();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:proto.WalletBanner)
    }
    /**
     * Single entry point the base class calls for each lifecycle step: the method argument picks
     * the step, and arg0 and arg1 carry its inputs, which differ per case. Its signature declares
     * no checked exceptions, so I/O failures inside must be wrapped in RuntimeException.
     */
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          // A fresh instance has every string at "" and every other field at its default, and
          // serves as a working copy for builders and parsing.
          return new jp.co.lanvonor.proto.BannersProto.WalletBanner();
        }
        case IS_INITIALIZED: {
          // Returns the default instance whatever the fields hold, so the answer never depends on
          // this banner's contents; no field here is declared required.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Nothing needs freezing: every field is a String, an int or a reference to a nested
          // message, and none is a list.
          return null;
        }
        case NEW_BUILDER: {
          // Supplies a new Builder to newBuilder and toBuilder.
          return new Builder();
        }
        case VISIT: {
          // The visitor decides what this pass does, and arg1 is the other banner whose fields are
          // combined with this one's.
          Visitor visitor = (Visitor) arg0;
          jp.co.lanvonor.proto.BannersProto.WalletBanner other = (jp.co.lanvonor.proto.BannersProto.WalletBanner) arg1;
          // The boolean arguments tell the visitor which side holds a non-default value: non-empty
          // for strings and nonzero for the enum. Under a merge, a set value in other replaces
          // this one, and an empty one in other leaves this one unchanged.
          title_ = visitor.visitString(!title_.isEmpty(), title_,
              !other.title_.isEmpty(), other.title_);
          subTitle_ = visitor.visitString(!subTitle_.isEmpty(), subTitle_,
              !other.subTitle_.isEmpty(), other.subTitle_);
          pointText_ = visitor.visitString(!pointText_.isEmpty(), pointText_,
              !other.pointText_.isEmpty(), other.pointText_);
          pointDescription_ = visitor.visitString(!pointDescription_.isEmpty(), pointDescription_,
              !other.pointDescription_.isEmpty(), other.pointDescription_);
          // The colour type counts as present only when nonzero, so merging a banner whose type is
          // NORMAL never overwrites LIGHT.
          backgroundColorType_ = visitor.visitInt(backgroundColorType_ != 0, backgroundColorType_,
              other.backgroundColorType_ != 0, other.backgroundColorType_);
          // Nested messages go in as references, with null meaning absent; under a merge two
          // present values are merged field by field.
          image_ = visitor.visitMessage(image_, other.image_);
          action_ = visitor.visitMessage(action_, other.action_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          // Reads one tag at a time until the end of input or an end-group tag; each field may
          // appear any number of times and in any order.
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                // readTag returns 0 at the end of input, which ends the loop with whatever fields
                // were read so far.
                case 0:
                  done = true;
                  break;
                default: {
                  // Unknown fields are skipped and not kept, so they are dropped if this banner is
                  // written back out; skipField returns false only for an end-group tag, which
                  // also stops the loop.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // 10 is field 1 with wire type 2; if the title appears twice, the later value
                // wins.
                case 10: {
                  // Invalid UTF-8 fails the parse with InvalidProtocolBufferException instead of
                  // being decoded lossily.
                  title_ = input.readStringRequireUtf8();
                  break;
                }
                case 18: {
                  subTitle_ = input.readStringRequireUtf8();
                  break;
                }
                case 26: {
                  pointText_ = input.readStringRequireUtf8();
                  break;
                }
                case 34: {
                  pointDescription_ = input.readStringRequireUtf8();
                  break;
                }
                // 40 is field 5 with wire type 0; the number is stored raw, so colour numbers
                // without a constant survive.
                case 40: {
                  int rawValue = input.readEnum();

                  backgroundColorType_ = rawValue;
                  break;
                }
                // 50 is field 6; when an image was already read, the new one is merged into it
                // rather than replacing it, so two image entries on the wire combine.
                case 50: {
                  Image.Builder subBuilder = null;
                  if (image_ != null) {
                    subBuilder = image_.toBuilder();
                  }
                  // Parses the nested image with its own parser, bounded by its length prefix.
                  image_ = input.readMessage(Image.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    // The earlier image's fields are overlaid by those just read, and the combined
                    // result replaces image_.
                    subBuilder.mergeFrom(image_);
                    image_ = subBuilder.buildPartial();
                  }
                  break;
                }
                // 58 is field 7; an action that appears twice is merged just as an image is.
                case 58: {
                  jp.co.lanvonor.proto.BannersProto.WalletBannerAction.Builder subBuilder = null;
                  if (action_ != null) {
                    subBuilder = action_.toBuilder();
                  }
                  action_ = input.readMessage(jp.co.lanvonor.proto.BannersProto.WalletBannerAction.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(action_);
                    action_ = subBuilder.buildPartial();
                  }
                  break;
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // The unfinished message records what was parsed before the failure; the
              // RuntimeException wrapper is needed because dynamicMethod declares no checked
              // exceptions.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              // Other I/O failures are turned into InvalidProtocolBufferException with the same
              // message first, so callers see one exception type.
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          // MERGE_FROM_STREAM falls through to here once its loop ends; the parsed data lives in
          // this instance's fields, and the returned default instance is not the parse result.
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Reads the volatile field once into a local, so the common path where the parser
          // already exists costs a single read.
          com.google.protobuf.Parser<jp.co.lanvonor.proto.BannersProto.WalletBanner> parser = PARSER;
          if (parser == null) {
            // Double-checked locking: the second read under the class lock keeps two threads from
            // each creating a parser, and the volatile field publishes the new parser fully
            // constructed.
            synchronized (jp.co.lanvonor.proto.BannersProto.WalletBanner.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<jp.co.lanvonor.proto.BannersProto.WalletBanner>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      default:
        throw new UnsupportedOperationException();
      }
    }


    // @@protoc_insertion_point(class_scope:proto.WalletBanner)
    private static final jp.co.lanvonor.proto.BannersProto.WalletBanner DEFAULT_INSTANCE;
    static {
      // The shared default instance is created once at class load and frozen immediately;
      // absent-field getters and new builders all start from it.
      DEFAULT_INSTANCE = new WalletBanner();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static jp.co.lanvonor.proto.BannersProto.WalletBanner getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Filled lazily by GET_PARSER; volatile so other threads see a completely built parser.
     */
    private static volatile com.google.protobuf.Parser<WalletBanner> PARSER;

    /**
     * Goes through GET_PARSER, so the first call creates the parser and later calls return the
     * same one.
     */
    public static com.google.protobuf.Parser<WalletBanner> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view of WalletBannerData shared by the message and its builder.
   */
  public interface WalletBannerDataOrBuilder extends
      // @@protoc_insertion_point(interface_extends:proto.WalletBannerData)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     * バナーリスト
     * </pre>
     *
     * <code>repeated .proto.WalletBanner banners = 1;</code>
     */
    java.util.List<jp.co.lanvonor.proto.BannersProto.WalletBanner> 
        getBannersList();
    /**
     * <pre>
     * バナーリスト
     * </pre>
     *
     * <code>repeated .proto.WalletBanner banners = 1;</code>
     */
    jp.co.lanvonor.proto.BannersProto.WalletBanner getBanners(int index);
    /**
     * <pre>
     * バナーリスト
     * </pre>
     *
     * <code>repeated .proto.WalletBanner banners = 1;</code>
     */
    int getBannersCount();
  }
  /**
   * Protobuf type {@code proto.WalletBannerData}
   */
  public  static final class WalletBannerData extends
      com.google.protobuf.GeneratedMessageLite<
          WalletBannerData, WalletBannerData.Builder> implements
      // @@protoc_insertion_point(message_implements:proto.WalletBannerData)
      WalletBannerDataOrBuilder {
    /**
     * Starts with the library's shared empty list, which cannot be modified; the first mutation
     * replaces it with a private copy through ensureBannersIsMutable.
     */
    private WalletBannerData() {
      banners_ = emptyProtobufList();
    }
    /**
     * Field 1 holds nested messages, so each element's tag is 1*8+2 = 10.
     */
    public static final int BANNERS_FIELD_NUMBER = 1;
    /**
     * Order is significant: banners are written and read back in list order.
     */
    private com.google.protobuf.Internal.ProtobufList<jp.co.lanvonor.proto.BannersProto.WalletBanner> banners_;
    /**
     * <pre>
     * バナーリスト
     * </pre>
     *
     * <code>repeated .proto.WalletBanner banners = 1;</code>
     */
    public java.util.List<jp.co.lanvonor.proto.BannersProto.WalletBanner> getBannersList() {
      // Returns the backing list itself with no wrapper; on a built message it has been frozen by
      // MAKE_IMMUTABLE, so attempts to change it throw.
      return banners_;
    }
    /**
     * <pre>
     * バナーリスト
     * </pre>
     *
     * <code>repeated .proto.WalletBanner banners = 1;</code>
     */
    public java.util.List<? extends jp.co.lanvonor.proto.BannersProto.WalletBannerOrBuilder> 
        getBannersOrBuilderList() {
      return banners_;
    }
    /**
     * <pre>
     * バナーリスト
     * </pre>
     *
     * <code>repeated .proto.WalletBanner banners = 1;</code>
     */
    public int getBannersCount() {
      // 0 for an empty list, including the shared empty list a new instance starts with.
      return banners_.size();
    }
    /**
     * <pre>
     * バナーリスト
     * </pre>
     *
     * <code>repeated .proto.WalletBanner banners = 1;</code>
     */
    public jp.co.lanvonor.proto.BannersProto.WalletBanner getBanners(int index) {
      // Throws IndexOutOfBoundsException for an index below 0 or not less than the count.
      return banners_.get(index);
    }
    /**
     * <pre>
     * バナーリスト
     * </pre>
     *
     * <code>repeated .proto.WalletBanner banners = 1;</code>
     */
    public jp.co.lanvonor.proto.BannersProto.WalletBannerOrBuilder getBannersOrBuilder(
        int index) {
      // Same element as getBanners, typed as the read-only view.
      return banners_.get(index);
    }
    /**
     * Copies the list only when it is not modifiable, that is the shared empty list or a list
     * frozen by MAKE_IMMUTABLE; once copied, later calls find it modifiable and do nothing.
     */
    private void ensureBannersIsMutable() {
      if (!banners_.isModifiable()) {
        banners_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(banners_);
       }
    }
    /**
     * <pre>
     * バナーリスト
     * </pre>
     *
     * <code>repeated .proto.WalletBanner banners = 1;</code>
     */
    private void setBanners(
        int index, jp.co.lanvonor.proto.BannersProto.WalletBanner value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureBannersIsMutable();
      // Replaces the element at index; an index outside 0 to count minus 1 throws.
      banners_.set(index, value);
      }
    /**
     * <pre>
     * バナーリスト
     * </pre>
     *
     * <code>repeated .proto.WalletBanner banners = 1;</code>
     */
    private void setBanners(
        int index, jp.co.lanvonor.proto.BannersProto.WalletBanner.Builder builderForValue) {
      ensureBannersIsMutable();
      // Builds the given banner builder now and stores the resulting banner at index.
      banners_.set(index, builderForValue.build());
      
    }
    /**
     * <pre>
     * バナーリスト
     * </pre>
     *
     * <code>repeated .proto.WalletBanner banners = 1;</code>
     */
    private void addBanners(jp.co.lanvonor.proto.BannersProto.WalletBanner value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureBannersIsMutable();
      // Appends at the end, after the null check and any needed copy.
      banners_.add(value);
    }
    /**
     * <pre>
     * バナーリスト
     * </pre>
     *
     * <code>repeated .proto.WalletBanner banners = 1;</code>
     */
    private void addBanners(
        int index, jp.co.lanvonor.proto.BannersProto.WalletBanner value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureBannersIsMutable();
      // Inserts at index and shifts later banners right; index may equal the count, so index 2 on
      // a two-element list appends.
      banners_.add(index, value);
      }
    /**
     * <pre>
     * バナーリスト
     * </pre>
     *
     * <code>repeated .proto.WalletBanner banners = 1;</code>
     */
    private void addBanners(
        jp.co.lanvonor.proto.BannersProto.WalletBanner.Builder builderForValue) {
      ensureBannersIsMutable();
      // Builds the banner before appending, so later builder changes do not reach the list.
      banners_.add(builderForValue.build());
      
    }
    /**
     * <pre>
     * バナーリスト
     * </pre>
     *
     * <code>repeated .proto.WalletBanner banners = 1;</code>
     */
    private void addBanners(
        int index, jp.co.lanvonor.proto.BannersProto.WalletBanner.Builder builderForValue) {
      ensureBannersIsMutable();
      // Builds first, then inserts with the same index rules as the plain insert.
      banners_.add(index, builderForValue.build());
      
    }
    /**
     * <pre>
     * バナーリスト
     * </pre>
     *
     * <code>repeated .proto.WalletBanner banners = 1;</code>
     */
    private void addAllBanners(
        java.lang.Iterable<? extends jp.co.lanvonor.proto.BannersProto.WalletBanner> values) {
      // Copies the list first if needed, then appends every value in iteration order.
      ensureBannersIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, banners_);
    }
    /**
     * <pre>
     * バナーリスト
     * </pre>
     *
     * <code>repeated .proto.WalletBanner banners = 1;</code>
     */
    private void clearBanners() {
      // Replaces the list with the shared empty one instead of clearing in place, so a list that
      // was frozen is never modified.
      banners_ = emptyProtobufList();
    }
    /**
     * <pre>
     * バナーリスト
     * </pre>
     *
     * <code>repeated .proto.WalletBanner banners = 1;</code>
     */
    private void removeBanners(int index) {
      ensureBannersIsMutable();
      // Removes at index and shifts later banners left; an out-of-range index throws.
      banners_.remove(index);
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Each banner is written as its own field 1 entry with tag and length prefix, keeping list
      // order; an empty list writes nothing.
      for (int i = 0; i < banners_.size(); i++) {
        output.writeMessage(1, banners_.get(i));
      }
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // Each element adds its size plus tag and length bytes; two banners of 4 bytes each cost
      // (1+1+4)*2 = 12.
      for (int i = 0; i < banners_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, banners_.get(i));
      }
      // Caches the total in the same way WalletBanner does.
      memoizedSerializedSize = size;
      return size;
    }

    public static jp.co.lanvonor.proto.BannersProto.WalletBannerData parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static jp.co.lanvonor.proto.BannersProto.WalletBannerData parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static jp.co.lanvonor.proto.BannersProto.WalletBannerData parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static jp.co.lanvonor.proto.BannersProto.WalletBannerData parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static jp.co.lanvonor.proto.BannersProto.WalletBannerData parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static jp.co.lanvonor.proto.BannersProto.WalletBannerData parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static jp.co.lanvonor.proto.BannersProto.WalletBannerData parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static jp.co.lanvonor.proto.BannersProto.WalletBannerData parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static jp.co.lanvonor.proto.BannersProto.WalletBannerData parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static jp.co.lanvonor.proto.BannersProto.WalletBannerData parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      // A new builder starts with an empty banner list.
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(jp.co.lanvonor.proto.BannersProto.WalletBannerData prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code proto.WalletBannerData}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          jp.co.lanvonor.proto.BannersProto.WalletBannerData, Builder>
        implements
        // @@protoc_insertion_point(builder_implements:proto.WalletBannerData)
        jp.co.lanvonor.proto.BannersProto.WalletBannerDataOrBuilder {
      // Construct using jp.co.lanvonor.proto.BannersProto.WalletBannerData.newBuilder()
      private Builder() {
        // The working instance comes from DEFAULT_INSTANCE, so the list starts empty.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       * バナーリスト
       * </pre>
       *
       * <code>repeated .proto.WalletBanner banners = 1;</code>
       */
      public java.util.List<jp.co.lanvonor.proto.BannersProto.WalletBanner> getBannersList() {
        // Wraps the working list so a caller cannot change it directly and skip the copyOnWrite
        // that protects messages already built.
        return java.util.Collections.unmodifiableList(
            instance.getBannersList());
      }
      /**
       * <pre>
       * バナーリスト
       * </pre>
       *
       * <code>repeated .proto.WalletBanner banners = 1;</code>
       */
      public int getBannersCount() {
        // Counts the builder's current banners without copying the list.
        return instance.getBannersCount();
      }/**
       * <pre>
       * バナーリスト
       * </pre>
       *
       * <code>repeated .proto.WalletBanner banners = 1;</code>
       */
      public jp.co.lanvonor.proto.BannersProto.WalletBanner getBanners(int index) {
        return instance.getBanners(index);
      }
      /**
       * <pre>
       * バナーリスト
       * </pre>
       *
       * <code>repeated .proto.WalletBanner banners = 1;</code>
       */
      public Builder setBanners(
          int index, jp.co.lanvonor.proto.BannersProto.WalletBanner value) {
        // Copy before set, so a previously built message keeps its banner at this index.
        copyOnWrite();
        instance.setBanners(index, value);
        return this;
      }
      /**
       * <pre>
       * バナーリスト
       * </pre>
       *
       * <code>repeated .proto.WalletBanner banners = 1;</code>
       */
      public Builder setBanners(
          int index, jp.co.lanvonor.proto.BannersProto.WalletBanner.Builder builderForValue) {
        copyOnWrite();
        instance.setBanners(index, builderForValue);
        return this;
      }
      /**
       * <pre>
       * バナーリスト
       * </pre>
       *
       * <code>repeated .proto.WalletBanner banners = 1;</code>
       */
      public Builder addBanners(jp.co.lanvonor.proto.BannersProto.WalletBanner value) {
        copyOnWrite();
        // Appends through the instance after copyOnWrite; null is refused by the instance method.
        instance.addBanners(value);
        return this;
      }
      /**
       * <pre>
       * バナーリスト
       * </pre>
       *
       * <code>repeated .proto.WalletBanner banners = 1;</code>
       */
      public Builder addBanners(
          int index, jp.co.lanvonor.proto.BannersProto.WalletBanner value) {
        copyOnWrite();
        instance.addBanners(index, value);
        return this;
      }
      /**
       * <pre>
       * バナーリスト
       * </pre>
       *
       * <code>repeated .proto.WalletBanner banners = 1;</code>
       */
      public Builder addBanners(
          jp.co.lanvonor.proto.BannersProto.WalletBanner.Builder builderForValue) {
        copyOnWrite();
        instance.addBanners(builderForValue);
        return this;
      }
      /**
       * <pre>
       * バナーリスト
       * </pre>
       *
       * <code>repeated .proto.WalletBanner banners = 1;</code>
       */
      public Builder addBanners(
          int index, jp.co.lanvonor.proto.BannersProto.WalletBanner.Builder builderForValue) {
        copyOnWrite();
        instance.addBanners(index, builderForValue);
        return this;
      }
      /**
       * <pre>
       * バナーリスト
       * </pre>
       *
       * <code>repeated .proto.WalletBanner banners = 1;</code>
       */
      public Builder addAllBanners(
          java.lang.Iterable<? extends jp.co.lanvonor.proto.BannersProto.WalletBanner> values) {
        copyOnWrite();
        // Appends every value to the builder's list after copyOnWrite.
        instance.addAllBanners(values);
        return this;
      }
      /**
       * <pre>
       * バナーリスト
       * </pre>
       *
       * <code>repeated .proto.WalletBanner banners = 1;</code>
       */
      public Builder clearBanners() {
        copyOnWrite();
        // The builder's instance gets the shared empty list again.
        instance.clearBanners();
        return this;
      }
      /**
       * <pre>
       * バナーリスト
       * </pre>
       *
       * <code>repeated .proto.WalletBanner banners = 1;</code>
       */
      public Builder removeBanners(int index) {
        copyOnWrite();
        // Removes from the builder's list after copyOnWrite; an out-of-range index throws.
        instance.removeBanners(index);
        return this;
      }

      // @@protoc_insertion_point(builder_scope:proto.WalletBannerData)
    }
    /**
     * Same lifecycle dispatcher as WalletBanner, for a message with one repeated field.
     */
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new jp.co.lanvonor.proto.BannersProto.WalletBannerData();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Freezes the banner list, so a built message cannot be changed through getBannersList;
          // any later mutation of this instance goes through ensureBannersIsMutable, which copies
          // it first.
          banners_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          jp.co.lanvonor.proto.BannersProto.WalletBannerData other = (jp.co.lanvonor.proto.BannersProto.WalletBannerData) arg1;
          // Under a merge, other's banners are appended after this list's, so merging two lists of
          // two banners each yields four.
          banners_ = visitor.visitList(banners_, other.banners_);
          return this;
        }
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
                case 0:
                  done = true;
                  break;
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // 10 is field 1; each occurrence appends one banner, so the list is rebuilt in
                // wire order.
                case 10: {
                  // The list may still be the shared empty list, which cannot be added to, so it
                  // is copied before the first append.
                  if (!banners_.isModifiable()) {
                    banners_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(banners_);
                  }
                  banners_.add(
                      input.readMessage(jp.co.lanvonor.proto.BannersProto.WalletBanner.parser(), extensionRegistry));
                  break;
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
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<jp.co.lanvonor.proto.BannersProto.WalletBannerData> parser = PARSER;
          if (parser == null) {
            synchronized (jp.co.lanvonor.proto.BannersProto.WalletBannerData.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<jp.co.lanvonor.proto.BannersProto.WalletBannerData>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      default:
        throw new UnsupportedOperationException();
      }
    }


    // @@protoc_insertion_point(class_scope:proto.WalletBannerData)
    private static final jp.co.lanvonor.proto.BannersProto.WalletBannerData DEFAULT_INSTANCE;
    static {
      // The default instance's empty list is frozen along with it by makeImmutable.
      DEFAULT_INSTANCE = new WalletBannerData();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static jp.co.lanvonor.proto.BannersProto.WalletBannerData getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<WalletBannerData> PARSER;

    public static com.google.protobuf.Parser<WalletBannerData> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view of WalletBannerAction shared by the message and its builder; each of the two
   * strings comes with a case getter that shows whether it is set.
   */
  public interface WalletBannerActionOrBuilder extends
      // @@protoc_insertion_point(interface_extends:proto.WalletBannerAction)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     * バナーアクションの種類
     * </pre>
     *
     * <code>.proto.WalletBannerActionType type = 1;</code>
     */
    int getTypeValue();
    /**
     * <pre>
     * バナーアクションの種類
     * </pre>
     *
     * <code>.proto.WalletBannerActionType type = 1;</code>
     */
    jp.co.lanvonor.proto.BannersProto.WalletBannerActionType getType();

    /**
     * <pre>
     * 各actionに紐付いたページのタイプ
     * クライアント側で到達すべき画面をきりわけるのに用いる
     * </pre>
     *
     * <code>oneof finc_plus_lp_type_optional {</code>
     */
    jp.co.lanvonor.proto.BannersProto.WalletBannerAction.FincPlusLpTypeOptionalCase getFincPlusLpTypeOptionalCase();

    /**
     * <pre>
     * finc+のpath
     * finc+についてクライアントで解釈可能なpathのみを送る
     * </pre>
     *
     * <code>string finc_plus_lp_type = 2;</code>
     */
    java.lang.String getFincPlusLpType();
    /**
     * <pre>
     * finc+のpath
     * finc+についてクライアントで解釈可能なpathのみを送る
     * </pre>
     *
     * <code>string finc_plus_lp_type = 2;</code>
     */
    com.google.protobuf.ByteString
        getFincPlusLpTypeBytes();

    /**
     * Tells an unset finc_plus_lp_referer from an empty one, which getFincPlusLpReferer cannot,
     * since it returns "" in both cases.
     */
    public jp.co.lanvonor.proto.BannersProto.WalletBannerAction.FincPlusLpRefererOptionalCase getFincPlusLpRefererOptionalCase();

    /**
     * <pre>
     * 遷移後のweb viewでGAイベント送信する際に識別子として利用する
     * typeと両方あった場合はこれがrefererとして利用される
     * ex) 「rakutencard」
     * </pre>
     *
     * <code>string finc_plus_lp_referer = 3;</code>
     */
    java.lang.String getFincPlusLpReferer();
    /**
     * <pre>
     * 遷移後のweb viewでGAイベント送信する際に識別子として利用する
     * typeと両方あった場合はこれがrefererとして利用される
     * ex) 「rakutencard」
     * </pre>
     *
     * <code>string finc_plus_lp_referer = 3;</code>
     */
    com.google.protobuf.ByteString
        getFincPlusLpRefererBytes();
  }
  /**
   * Protobuf type {@code proto.WalletBannerAction}
   */
  public  static final class WalletBannerAction extends
      com.google.protobuf.GeneratedMessageLite<
          WalletBannerAction, WalletBannerAction.Builder> implements
      // @@protoc_insertion_point(message_implements:proto.WalletBannerAction)
      WalletBannerActionOrBuilder {
    /**
     * Leaves type_ at 0, which is UNKNOWN, and both oneof case fields at 0, so a new action has
     * neither string set.
     */
    private WalletBannerAction() {
    }
    /**
     * Case number of the first oneof: 2 when finc_plus_lp_type is set, 0 otherwise. It must change
     * together with fincPlusLpTypeOptional_, which holds the String only while the case is 2.
     */
    private int fincPlusLpTypeOptionalCase_ = 0;
    /**
     * Typed as Object, as oneof storage is; every getter casts it to String only after checking
     * the case.
     */
    private java.lang.Object fincPlusLpTypeOptional_;
    /**
     * Maps the stored case number to a constant: FINC_PLUS_LP_TYPE carries the field number 2, and
     * the NOT_SET constant carries 0.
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
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @java.lang.Deprecated
      public static FincPlusLpTypeOptionalCase valueOf(int value) {
        return forNumber(value);
      }

      /**
       * Returns null for any other number, for example 3, so getFincPlusLpTypeOptionalCase yields
       * null if the case field ever held such a number.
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
     * Translates the stored number on each call; a new action reports
     * FINCPLUSLPTYPEOPTIONAL_NOT_SET.
     */
    public FincPlusLpTypeOptionalCase
    getFincPlusLpTypeOptionalCase() {
      return FincPlusLpTypeOptionalCase.forNumber(
          fincPlusLpTypeOptionalCase_);
    }

    /**
     * Resets both the case and the value, so no stale string remains behind an unset case; unlike
     * clearFincPlusLpType it does not look at the case first.
     */
    private void clearFincPlusLpTypeOptional() {
      fincPlusLpTypeOptionalCase_ = 0;
      fincPlusLpTypeOptional_ = null;
    }

    /**
     * Same pairing rule as the first oneof, with case 3 for finc_plus_lp_referer and 0 for unset.
     */
    private int fincPlusLpRefererOptionalCase_ = 0;
    private java.lang.Object fincPlusLpRefererOptional_;
    /**
     * Constants for the second oneof: 3 for the referer field and 0 for unset.
     */
    public enum FincPlusLpRefererOptionalCase
        implements com.google.protobuf.Internal.EnumLite {
      FINC_PLUS_LP_REFERER(3),
      FINCPLUSLPREFEREROPTIONAL_NOT_SET(0);
      private final int value;
      private FincPlusLpRefererOptionalCase(int value) {
        this.value = value;
      }
      /**
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @java.lang.Deprecated
      public static FincPlusLpRefererOptionalCase valueOf(int value) {
        return forNumber(value);
      }

      /**
       * Any number other than 3 or 0 gives null.
       */
      public static FincPlusLpRefererOptionalCase forNumber(int value) {
        switch (value) {
          case 3: return FINC_PLUS_LP_REFERER;
          case 0: return FINCPLUSLPREFEREROPTIONAL_NOT_SET;
          default: return null;
        }
      }
      public int getNumber() {
        return this.value;
      }
    };

    /**
     * A new action reports FINCPLUSLPREFEREROPTIONAL_NOT_SET here.
     */
    public FincPlusLpRefererOptionalCase
    getFincPlusLpRefererOptionalCase() {
      return FincPlusLpRefererOptionalCase.forNumber(
          fincPlusLpRefererOptionalCase_);
    }

    /**
     * Clears case and value unconditionally.
     */
    private void clearFincPlusLpRefererOptional() {
      fincPlusLpRefererOptionalCase_ = 0;
      fincPlusLpRefererOptional_ = null;
    }

    public static final int TYPE_FIELD_NUMBER = 1;
    /**
     * Stores the action type as a raw int, so a type number without a constant is kept and written
     * back unchanged.
     */
    private int type_;
    /**
     * <pre>
     * バナーアクションの種類
     * </pre>
     *
     * <code>.proto.WalletBannerActionType type = 1;</code>
     */
    public int getTypeValue() {
      // Returns the raw number, including ones getType reports as UNRECOGNIZED.
      return type_;
    }
    /**
     * <pre>
     * バナーアクションの種類
     * </pre>
     *
     * <code>.proto.WalletBannerActionType type = 1;</code>
     */
    public jp.co.lanvonor.proto.BannersProto.WalletBannerActionType getType() {
      // A stored 2 gives PLAY_LP; a stored 5 gives null here and so UNRECOGNIZED on the next line.
      jp.co.lanvonor.proto.BannersProto.WalletBannerActionType result = jp.co.lanvonor.proto.BannersProto.WalletBannerActionType.forNumber(type_);
      return result == null ? jp.co.lanvonor.proto.BannersProto.WalletBannerActionType.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     * バナーアクションの種類
     * </pre>
     *
     * <code>.proto.WalletBannerActionType type = 1;</code>
     */
    private void setTypeValue(int value) {
        // Accepts any int without checking it against the enum.
        type_ = value;
    }
    /**
     * <pre>
     * バナーアクションの種類
     * </pre>
     *
     * <code>.proto.WalletBannerActionType type = 1;</code>
     */
    private void setType(jp.co.lanvonor.proto.BannersProto.WalletBannerActionType value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      // Stores the constant's number, for example 3 for PLUS_LP.
      type_ = value.getNumber();
    }
    /**
     * <pre>
     * バナーアクションの種類
     * </pre>
     *
     * <code>.proto.WalletBannerActionType type = 1;</code>
     */
    private void clearType() {
      
      // 0 is UNKNOWN's number, which writeTo omits.
      type_ = 0;
    }

    /**
     * No field of its own backs this number; the value lives in fincPlusLpTypeOptional_ while the
     * case equals 2.
     */
    public static final int FINC_PLUS_LP_TYPE_FIELD_NUMBER = 2;
    /**
     * <pre>
     * finc+のpath
     * finc+についてクライアントで解釈可能なpathのみを送る
     * </pre>
     *
     * <code>string finc_plus_lp_type = 2;</code>
     */
    public java.lang.String getFincPlusLpType() {
      // Starts from "" so an unset field reads as empty; the cast runs only when the case says the
      // Object holds this field's String.
      java.lang.String ref = "";
      if (fincPlusLpTypeOptionalCase_ == 2) {
        ref = (java.lang.String) fincPlusLpTypeOptional_;
      }
      return ref;
    }
    /**
     * <pre>
     * finc+のpath
     * finc+についてクライアントで解釈可能なpathのみを送る
     * </pre>
     *
     * <code>string finc_plus_lp_type = 2;</code>
     */
    public com.google.protobuf.ByteString
        getFincPlusLpTypeBytes() {
      java.lang.String ref = "";
      if (fincPlusLpTypeOptionalCase_ == 2) {
        ref = (java.lang.String) fincPlusLpTypeOptional_;
      }
      // Same lookup, then encoding; an unset field gives an empty ByteString.
      return com.google.protobuf.ByteString.copyFromUtf8(ref);
    }
    /**
     * <pre>
     * finc+のpath
     * finc+についてクライアントで解釈可能なpathのみを送る
     * </pre>
     *
     * <code>string finc_plus_lp_type = 2;</code>
     */
    private void setFincPlusLpType(
        java.lang.String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Setting the case to 2 marks the field present even for "", and writeTo then emits it.
  fincPlusLpTypeOptionalCase_ = 2;
      fincPlusLpTypeOptional_ = value;
    }
    /**
     * <pre>
     * finc+のpath
     * finc+についてクライアントで解釈可能なpathのみを送る
     * </pre>
     *
     * <code>string finc_plus_lp_type = 2;</code>
     */
    private void clearFincPlusLpType() {
      // Clears only when this field is the one set, so calling it on an unset field changes
      // nothing.
      if (fincPlusLpTypeOptionalCase_ == 2) {
        fincPlusLpTypeOptionalCase_ = 0;
        fincPlusLpTypeOptional_ = null;
      }
    }
    /**
     * <pre>
     * finc+のpath
     * finc+についてクライアントで解釈可能なpathのみを送る
     * </pre>
     *
     * <code>string finc_plus_lp_type = 2;</code>
     */
    private void setFincPlusLpTypeBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Invalid UTF-8 throws before either the case or the value changes, so a failed call leaves the
  // oneof as it was.
  checkByteStringIsUtf8(value);
      fincPlusLpTypeOptionalCase_ = 2;
      fincPlusLpTypeOptional_ = value.toStringUtf8();
    }

    /**
     * Field 3 as a string gives tag 3*8+2 = 26 in MERGE_FROM_STREAM.
     */
    public static final int FINC_PLUS_LP_REFERER_FIELD_NUMBER = 3;
    /**
     * <pre>
     * 遷移後のweb viewでGAイベント送信する際に識別子として利用する
     * typeと両方あった場合はこれがrefererとして利用される
     * ex) 「rakutencard」
     * </pre>
     *
     * <code>string finc_plus_lp_referer = 3;</code>
     */
    public java.lang.String getFincPlusLpReferer() {
      // "" when the referer oneof is unset; the cast is guarded by the case check.
      java.lang.String ref = "";
      if (fincPlusLpRefererOptionalCase_ == 3) {
        ref = (java.lang.String) fincPlusLpRefererOptional_;
      }
      return ref;
    }
    /**
     * <pre>
     * 遷移後のweb viewでGAイベント送信する際に識別子として利用する
     * typeと両方あった場合はこれがrefererとして利用される
     * ex) 「rakutencard」
     * </pre>
     *
     * <code>string finc_plus_lp_referer = 3;</code>
     */
    public com.google.protobuf.ByteString
        getFincPlusLpRefererBytes() {
      java.lang.String ref = "";
      if (fincPlusLpRefererOptionalCase_ == 3) {
        ref = (java.lang.String) fincPlusLpRefererOptional_;
      }
      // Encodes the current referer, or "" when unset, into a new ByteString.
      return com.google.protobuf.ByteString.copyFromUtf8(ref);
    }
    /**
     * <pre>
     * 遷移後のweb viewでGAイベント送信する際に識別子として利用する
     * typeと両方あった場合はこれがrefererとして利用される
     * ex) 「rakutencard」
     * </pre>
     *
     * <code>string finc_plus_lp_referer = 3;</code>
     */
    private void setFincPlusLpReferer(
        java.lang.String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Case 3 marks the referer present, including an empty string.
  fincPlusLpRefererOptionalCase_ = 3;
      fincPlusLpRefererOptional_ = value;
    }
    /**
     * <pre>
     * 遷移後のweb viewでGAイベント送信する際に識別子として利用する
     * typeと両方あった場合はこれがrefererとして利用される
     * ex) 「rakutencard」
     * </pre>
     *
     * <code>string finc_plus_lp_referer = 3;</code>
     */
    private void clearFincPlusLpReferer() {
      // Only acts when the referer is the member set; otherwise nothing changes.
      if (fincPlusLpRefererOptionalCase_ == 3) {
        fincPlusLpRefererOptionalCase_ = 0;
        fincPlusLpRefererOptional_ = null;
      }
    }
    /**
     * <pre>
     * 遷移後のweb viewでGAイベント送信する際に識別子として利用する
     * typeと両方あった場合はこれがrefererとして利用される
     * ex) 「rakutencard」
     * </pre>
     *
     * <code>string finc_plus_lp_referer = 3;</code>
     */
    private void setFincPlusLpRefererBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // UTF-8 validation happens before the case and value are assigned together.
  checkByteStringIsUtf8(value);
      fincPlusLpRefererOptionalCase_ = 3;
      fincPlusLpRefererOptional_ = value.toStringUtf8();
    }

    /**
     * Writes the type when it is not UNKNOWN, then each oneof string whose case is set, in field
     * order 1, 2, 3.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // UNKNOWN is 0; PLAY_LP, for example, is written as tag 8 followed by the byte 2.
      if (type_ != jp.co.lanvonor.proto.BannersProto.WalletBannerActionType.UNKNOWN.getNumber()) {
        output.writeEnum(1, type_);
      }
      // Written whenever set, even as ""; an empty finc_plus_lp_type still costs 2 bytes, tag 18
      // and length 0, and reads back as set after parsing.
      if (fincPlusLpTypeOptionalCase_ == 2) {
        output.writeString(
            2, (java.lang.String) fincPlusLpTypeOptional_);
      }
      // Same presence rule for the referer, under tag 26.
      if (fincPlusLpRefererOptionalCase_ == 3) {
        output.writeString(
            3, (java.lang.String) fincPlusLpRefererOptional_);
      }
    }

    /**
     * Returns the cached size when computed before; -1 means not yet computed.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (type_ != jp.co.lanvonor.proto.BannersProto.WalletBannerActionType.UNKNOWN.getNumber()) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(1, type_);
      }
      // Type PLAY_LP plus a set but empty referer totals 2 + 2 = 4 bytes.
      if (fincPlusLpTypeOptionalCase_ == 2) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, (java.lang.String) fincPlusLpTypeOptional_);
      }
      if (fincPlusLpRefererOptionalCase_ == 3) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(3, (java.lang.String) fincPlusLpRefererOptional_);
      }
      // The total is cached for later calls.
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parsing fills a new action through MERGE_FROM_STREAM; empty input gives type UNKNOWN and
     * both oneofs unset.
     */
    public static jp.co.lanvonor.proto.BannersProto.WalletBannerAction parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static jp.co.lanvonor.proto.BannersProto.WalletBannerAction parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static jp.co.lanvonor.proto.BannersProto.WalletBannerAction parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static jp.co.lanvonor.proto.BannersProto.WalletBannerAction parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static jp.co.lanvonor.proto.BannersProto.WalletBannerAction parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static jp.co.lanvonor.proto.BannersProto.WalletBannerAction parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static jp.co.lanvonor.proto.BannersProto.WalletBannerAction parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static jp.co.lanvonor.proto.BannersProto.WalletBannerAction parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static jp.co.lanvonor.proto.BannersProto.WalletBannerAction parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static jp.co.lanvonor.proto.BannersProto.WalletBannerAction parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(jp.co.lanvonor.proto.BannersProto.WalletBannerAction prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code proto.WalletBannerAction}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          jp.co.lanvonor.proto.BannersProto.WalletBannerAction, Builder>
        implements
        // @@protoc_insertion_point(builder_implements:proto.WalletBannerAction)
        jp.co.lanvonor.proto.BannersProto.WalletBannerActionOrBuilder {
      // Construct using jp.co.lanvonor.proto.BannersProto.WalletBannerAction.newBuilder()
      private Builder() {
        // A new builder starts with type UNKNOWN and neither oneof set.
        super(DEFAULT_INSTANCE);
      }

      public FincPlusLpTypeOptionalCase
          getFincPlusLpTypeOptionalCase() {
        // Reads the case of the builder's current instance.
        return instance.getFincPlusLpTypeOptionalCase();
      }
      public Builder clearFincPlusLpTypeOptional() {
        copyOnWrite();
        // Clears the first oneof after copyOnWrite, so a message already built keeps its value.
        instance.clearFincPlusLpTypeOptional();
        return this;
      }

      public FincPlusLpRefererOptionalCase
          getFincPlusLpRefererOptionalCase() {
        return instance.getFincPlusLpRefererOptionalCase();
      }
      public Builder clearFincPlusLpRefererOptional() {
        copyOnWrite();
        // Clears the referer oneof on a copy if the instance was already built.
        instance.clearFincPlusLpRefererOptional();
        return this;
      }


      /**
       * <pre>
       * バナーアクションの種類
       * </pre>
       *
       * <code>.proto.WalletBannerActionType type = 1;</code>
       */
      public int getTypeValue() {
        return instance.getTypeValue();
      }
      /**
       * <pre>
       * バナーアクションの種類
       * </pre>
       *
       * <code>.proto.WalletBannerActionType type = 1;</code>
       */
      public Builder setTypeValue(int value) {
        // Any int is stored; copyOnWrite runs first.
        copyOnWrite();
        instance.setTypeValue(value);
        return this;
      }
      /**
       * <pre>
       * バナーアクションの種類
       * </pre>
       *
       * <code>.proto.WalletBannerActionType type = 1;</code>
       */
      public jp.co.lanvonor.proto.BannersProto.WalletBannerActionType getType() {
        return instance.getType();
      }
      /**
       * <pre>
       * バナーアクションの種類
       * </pre>
       *
       * <code>.proto.WalletBannerActionType type = 1;</code>
       */
      public Builder setType(jp.co.lanvonor.proto.BannersProto.WalletBannerActionType value) {
        copyOnWrite();
        instance.setType(value);
        return this;
      }
      /**
       * <pre>
       * バナーアクションの種類
       * </pre>
       *
       * <code>.proto.WalletBannerActionType type = 1;</code>
       */
      public Builder clearType() {        copyOnWrite();
        instance.clearType();
        return this;
      }

      /**
       * <pre>
       * finc+のpath
       * finc+についてクライアントで解釈可能なpathのみを送る
       * </pre>
       *
       * <code>string finc_plus_lp_type = 2;</code>
       */
      public java.lang.String getFincPlusLpType() {
        return instance.getFincPlusLpType();
      }
      /**
       * <pre>
       * finc+のpath
       * finc+についてクライアントで解釈可能なpathのみを送る
       * </pre>
       *
       * <code>string finc_plus_lp_type = 2;</code>
       */
      public com.google.protobuf.ByteString
          getFincPlusLpTypeBytes() {
        return instance.getFincPlusLpTypeBytes();
      }
      /**
       * <pre>
       * finc+のpath
       * finc+についてクライアントで解釈可能なpathのみを送る
       * </pre>
       *
       * <code>string finc_plus_lp_type = 2;</code>
       */
      public Builder setFincPlusLpType(
          java.lang.String value) {
        copyOnWrite();
        // Marks finc_plus_lp_type present on the builder's instance after the copy.
        instance.setFincPlusLpType(value);
        return this;
      }
      /**
       * <pre>
       * finc+のpath
       * finc+についてクライアントで解釈可能なpathのみを送る
       * </pre>
       *
       * <code>string finc_plus_lp_type = 2;</code>
       */
      public Builder clearFincPlusLpType() {
        copyOnWrite();
        // Has an effect only when finc_plus_lp_type is the member set.
        instance.clearFincPlusLpType();
        return this;
      }
      /**
       * <pre>
       * finc+のpath
       * finc+についてクライアントで解釈可能なpathのみを送る
       * </pre>
       *
       * <code>string finc_plus_lp_type = 2;</code>
       */
      public Builder setFincPlusLpTypeBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        // Invalid UTF-8 throws from the instance setter and leaves the oneof unchanged.
        instance.setFincPlusLpTypeBytes(value);
        return this;
      }

      /**
       * <pre>
       * 遷移後のweb viewでGAイベント送信する際に識別子として利用する
       * typeと両方あった場合はこれがrefererとして利用される
       * ex) 「rakutencard」
       * </pre>
       *
       * <code>string finc_plus_lp_referer = 3;</code>
       */
      public java.lang.String getFincPlusLpReferer() {
        return instance.getFincPlusLpReferer();
      }
      /**
       * <pre>
       * 遷移後のweb viewでGAイベント送信する際に識別子として利用する
       * typeと両方あった場合はこれがrefererとして利用される
       * ex) 「rakutencard」
       * </pre>
       *
       * <code>string finc_plus_lp_referer = 3;</code>
       */
      public com.google.protobuf.ByteString
          getFincPlusLpRefererBytes() {
        return instance.getFincPlusLpRefererBytes();
      }
      /**
       * <pre>
       * 遷移後のweb viewでGAイベント送信する際に識別子として利用する
       * typeと両方あった場合はこれがrefererとして利用される
       * ex) 「rakutencard」
       * </pre>
       *
       * <code>string finc_plus_lp_referer = 3;</code>
       */
      public Builder setFincPlusLpReferer(
          java.lang.String value) {
        copyOnWrite();
        // Marks the referer present on the builder's instance after copyOnWrite.
        instance.setFincPlusLpReferer(value);
        return this;
      }
      /**
       * <pre>
       * 遷移後のweb viewでGAイベント送信する際に識別子として利用する
       * typeと両方あった場合はこれがrefererとして利用される
       * ex) 「rakutencard」
       * </pre>
       *
       * <code>string finc_plus_lp_referer = 3;</code>
       */
      public Builder clearFincPlusLpReferer() {
        copyOnWrite();
        instance.clearFincPlusLpReferer();
        return this;
      }
      /**
       * <pre>
       * 遷移後のweb viewでGAイベント送信する際に識別子として利用する
       * typeと両方あった場合はこれがrefererとして利用される
       * ex) 「rakutencard」
       * </pre>
       *
       * <code>string finc_plus_lp_referer = 3;</code>
       */
      public Builder setFincPlusLpRefererBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setFincPlusLpRefererBytes(value);
        return this;
      }

      // @@protoc_insertion_point(builder_scope:proto.WalletBannerAction)
    }
    /**
     * Lifecycle dispatcher for actions; its VISIT case must also carry the oneof case numbers
     * along with their values.
     */
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new jp.co.lanvonor.proto.BannersProto.WalletBannerAction();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // Nothing to freeze: the fields are ints and Strings held as Objects.
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          jp.co.lanvonor.proto.BannersProto.WalletBannerAction other = (jp.co.lanvonor.proto.BannersProto.WalletBannerAction) arg1;
          // The type counts as present only when nonzero, so merging an action with type UNKNOWN
          // keeps this one's type.
          type_ = visitor.visitInt(type_ != 0, type_,
              other.type_ != 0, other.type_);
          // Switches on other's case: when other has the string, the visitor gets this side's
          // presence, case equal to 2, and both values; when other has none, visitOneofNotSet lets
          // the visitor see whether this side is set.
          switch (other.getFincPlusLpTypeOptionalCase()) {
            case FINC_PLUS_LP_TYPE: {
              fincPlusLpTypeOptional_ = visitor.visitOneofString(
                  fincPlusLpTypeOptionalCase_ == 2,
                  fincPlusLpTypeOptional_, other.fincPlusLpTypeOptional_);
              break;
            }
            case FINCPLUSLPTYPEOPTIONAL_NOT_SET: {
              visitor.visitOneofNotSet(fincPlusLpTypeOptionalCase_ != 0);
              break;
            }
          }

          switch (other.getFincPlusLpRefererOptionalCase()) {
            case FINC_PLUS_LP_REFERER: {
              fincPlusLpRefererOptional_ = visitor.visitOneofString(
                  fincPlusLpRefererOptionalCase_ == 3,
                  fincPlusLpRefererOptional_, other.fincPlusLpRefererOptional_);
              break;
            }
            case FINCPLUSLPREFEREROPTIONAL_NOT_SET: {
              visitor.visitOneofNotSet(fincPlusLpRefererOptionalCase_ != 0);
              break;
            }
          }
          // The visitor calls above only set values, so for a merge the case numbers are copied
          // here to keep each case matched to its value; only a nonzero case in other is copied,
          // so merging an action with nothing set keeps this one's strings.
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            int finc_plus_lp_type_optional_oneof_case = other.fincPlusLpTypeOptionalCase_;
            if (finc_plus_lp_type_optional_oneof_case != 0) {
              fincPlusLpTypeOptionalCase_ = finc_plus_lp_type_optional_oneof_case;
            }
            int finc_plus_lp_referer_optional_oneof_case = other.fincPlusLpRefererOptionalCase_;
            if (finc_plus_lp_referer_optional_oneof_case != 0) {
              fincPlusLpRefererOptionalCase_ = finc_plus_lp_referer_optional_oneof_case;
            }
          }
          return this;
        }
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
                case 0:
                  done = true;
                  break;
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // 8 is field 1 with wire type 0; the number is stored raw, so unknown types
                // survive.
                case 8: {
                  int rawValue = input.readEnum();

                  type_ = rawValue;
                  break;
                }
                // 18 is field 2; setting the case to 2 marks it present even when the string read
                // is empty.
                case 18: {
                  java.lang.String s = input.readStringRequireUtf8();
                  fincPlusLpTypeOptionalCase_ = 2;
                  fincPlusLpTypeOptional_ = s;
                  break;
                }
                // 26 is field 3; the referer becomes present in the same way.
                case 26: {
                  java.lang.String s = input.readStringRequireUtf8();
                  fincPlusLpRefererOptionalCase_ = 3;
                  fincPlusLpRefererOptional_ = s;
                  break;
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // Wrapped because dynamicMethod declares no checked exceptions; the partly parsed
              // action travels with the exception.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          // Reached by fall-through after parsing; the returned default instance is not the parse
          // result.
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Lazily creates one parser per class, guarded by double-checked locking on the volatile
          // PARSER field.
          com.google.protobuf.Parser<jp.co.lanvonor.proto.BannersProto.WalletBannerAction> parser = PARSER;
          if (parser == null) {
            synchronized (jp.co.lanvonor.proto.BannersProto.WalletBannerAction.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<jp.co.lanvonor.proto.BannersProto.WalletBannerAction>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      default:
        throw new UnsupportedOperationException();
      }
    }


    // @@protoc_insertion_point(class_scope:proto.WalletBannerAction)
    private static final jp.co.lanvonor.proto.BannersProto.WalletBannerAction DEFAULT_INSTANCE;
    static {
      // Created once at class load and frozen, serving as the fallback for absent actions and the
      // starting point for builders.
      DEFAULT_INSTANCE = new WalletBannerAction();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static jp.co.lanvonor.proto.BannersProto.WalletBannerAction getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<WalletBannerAction> PARSER;

    public static com.google.protobuf.Parser<WalletBannerAction> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view of WalletBannersResponse shared by the message and its builder.
   */
  public interface WalletBannersResponseOrBuilder extends
      // @@protoc_insertion_point(interface_extends:proto.WalletBannersResponse)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     * バナー用のレスポンスデータ
     * </pre>
     *
     * <code>.proto.WalletBannerData data = 1;</code>
     */
    boolean hasData();
    /**
     * <pre>
     * バナー用のレスポンスデータ
     * </pre>
     *
     * <code>.proto.WalletBannerData data = 1;</code>
     */
    jp.co.lanvonor.proto.BannersProto.WalletBannerData getData();

    /**
     * <pre>
     * エラーについての情報
     * </pre>
     *
     * <code>.proto.ErrorInfo errorInfo = 2;</code>
     */
    boolean hasErrorInfo();
    /**
     * <pre>
     * エラーについての情報
     * </pre>
     *
     * <code>.proto.ErrorInfo errorInfo = 2;</code>
     */
    ErrorInfo getErrorInfo();

    /**
     * <pre>
     * バックエンドから帰ってきたエラー
     * </pre>
     *
     * <code>repeated .proto.BackendError backendErrors = 3;</code>
     */
    java.util.List<BackendError> 
        getBackendErrorsList();
    /**
     * <pre>
     * バックエンドから帰ってきたエラー
     * </pre>
     *
     * <code>repeated .proto.BackendError backendErrors = 3;</code>
     */
    BackendError getBackendErrors(int index);
    /**
     * <pre>
     * バックエンドから帰ってきたエラー
     * </pre>
     *
     * <code>repeated .proto.BackendError backendErrors = 3;</code>
     */
    int getBackendErrorsCount();
  }
  /**
   * Protobuf type {@code proto.WalletBannersResponse}
   */
  public  static final class WalletBannersResponse extends
      com.google.protobuf.GeneratedMessageLite<
          WalletBannersResponse, WalletBannersResponse.Builder> implements
      // @@protoc_insertion_point(message_implements:proto.WalletBannersResponse)
      WalletBannersResponseOrBuilder {
    /**
     * The error list starts as the shared empty list and is copied on the first change.
     */
    private WalletBannersResponse() {
      backendErrors_ = emptyProtobufList();
    }
    private int bitField0_;
    public static final int DATA_FIELD_NUMBER = 1;
    /**
     * Null means the response carries no data.
     */
    private jp.co.lanvonor.proto.BannersProto.WalletBannerData data_;
    /**
     * <pre>
     * バナー用のレスポンスデータ
     * </pre>
     *
     * <code>.proto.WalletBannerData data = 1;</code>
     */
    public boolean hasData() {
      // True once data has been set, even data with no banners.
      return data_ != null;
    }
    /**
     * <pre>
     * バナー用のレスポンスデータ
     * </pre>
     *
     * <code>.proto.WalletBannerData data = 1;</code>
     */
    public jp.co.lanvonor.proto.BannersProto.WalletBannerData getData() {
      // When absent, returns the default WalletBannerData, so getData().getBannersCount() gives 0
      // instead of failing.
      return data_ == null ? jp.co.lanvonor.proto.BannersProto.WalletBannerData.getDefaultInstance() : data_;
    }
    /**
     * <pre>
     * バナー用のレスポンスデータ
     * </pre>
     *
     * <code>.proto.WalletBannerData data = 1;</code>
     */
    private void setData(jp.co.lanvonor.proto.BannersProto.WalletBannerData value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Replaces any previous data outright.
  data_ = value;
      
      }
    /**
     * <pre>
     * バナー用のレスポンスデータ
     * </pre>
     *
     * <code>.proto.WalletBannerData data = 1;</code>
     */
    private void setData(jp.co.lanvonor.proto.BannersProto.WalletBannerData.Builder builderForValue) {
      // Builds the given data builder immediately and stores a snapshot.
      data_ = builderForValue.build();
      
      }
    /**
     * <pre>
     * バナー用のレスポンスデータ
     * </pre>
     *
     * <code>.proto.WalletBannerData data = 1;</code>
     */
    private void mergeData(jp.co.lanvonor.proto.BannersProto.WalletBannerData value) {
      // Merges when real data exists: since list merges append, existing data with two banners
      // merged with data holding one yields three banners.
      if (data_ != null &&
          data_ != jp.co.lanvonor.proto.BannersProto.WalletBannerData.getDefaultInstance()) {
        data_ =
          jp.co.lanvonor.proto.BannersProto.WalletBannerData.newBuilder(data_).mergeFrom(value).buildPartial();
      } else {
        data_ = value;
      }
    }
    /**
     * <pre>
     * バナー用のレスポンスデータ
     * </pre>
     *
     * <code>.proto.WalletBannerData data = 1;</code>
     */
    private void clearData() {  data_ = null;
    }

    public static final int ERRORINFO_FIELD_NUMBER = 2;
    /**
     * Null means no error information is present.
     */
    private ErrorInfo errorInfo_;
    /**
     * <pre>
     * エラーについての情報
     * </pre>
     *
     * <code>.proto.ErrorInfo errorInfo = 2;</code>
     */
    public boolean hasErrorInfo() {
      // Presence is a non-null reference.
      return errorInfo_ != null;
    }
    /**
     * <pre>
     * エラーについての情報
     * </pre>
     *
     * <code>.proto.ErrorInfo errorInfo = 2;</code>
     */
    public ErrorInfo getErrorInfo() {
      // Never null: an absent error info comes back as ErrorInfo's default instance.
      return errorInfo_ == null ? ErrorInfo.getDefaultInstance() : errorInfo_;
    }
    /**
     * <pre>
     * エラーについての情報
     * </pre>
     *
     * <code>.proto.ErrorInfo errorInfo = 2;</code>
     */
    private void setErrorInfo(ErrorInfo value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Replaces any earlier error info.
  errorInfo_ = value;
      
      }
    /**
     * <pre>
     * エラーについての情報
     * </pre>
     *
     * <code>.proto.ErrorInfo errorInfo = 2;</code>
     */
    private void setErrorInfo(ErrorInfo.Builder builderForValue) {
      errorInfo_ = builderForValue.build();
      
      }
    /**
     * <pre>
     * エラーについての情報
     * </pre>
     *
     * <code>.proto.ErrorInfo errorInfo = 2;</code>
     */
    private void mergeErrorInfo(ErrorInfo value) {
      // Merges field by field only when real error info is present; otherwise the value is
      // adopted.
      if (errorInfo_ != null &&
          errorInfo_ != ErrorInfo.getDefaultInstance()) {
        errorInfo_ =
          ErrorInfo.newBuilder(errorInfo_).mergeFrom(value).buildPartial();
      } else {
        errorInfo_ = value;
      }
    }
    /**
     * <pre>
     * エラーについての情報
     * </pre>
     *
     * <code>.proto.ErrorInfo errorInfo = 2;</code>
     */
    private void clearErrorInfo() {  errorInfo_ = null;
    }

    /**
     * Field 3 holds nested messages, so each element's tag is 3*8+2 = 26.
     */
    public static final int BACKENDERRORS_FIELD_NUMBER = 3;
    /**
     * Errors keep wire order, one list entry per field 3 occurrence.
     */
    private com.google.protobuf.Internal.ProtobufList<BackendError> backendErrors_;
    /**
     * <pre>
     * バックエンドから帰ってきたエラー
     * </pre>
     *
     * <code>repeated .proto.BackendError backendErrors = 3;</code>
     */
    public java.util.List<BackendError> getBackendErrorsList() {
      // Returns the backing list itself; on a built message it is frozen.
      return backendErrors_;
    }
    /**
     * <pre>
     * バックエンドから帰ってきたエラー
     * </pre>
     *
     * <code>repeated .proto.BackendError backendErrors = 3;</code>
     */
    public java.util.List<? extends BackendErrorOrBuilder> 
        getBackendErrorsOrBuilderList() {
      return backendErrors_;
    }
    /**
     * <pre>
     * バックエンドから帰ってきたエラー
     * </pre>
     *
     * <code>repeated .proto.BackendError backendErrors = 3;</code>
     */
    public int getBackendErrorsCount() {
      // 0 when no errors were set or parsed.
      return backendErrors_.size();
    }
    /**
     * <pre>
     * バックエンドから帰ってきたエラー
     * </pre>
     *
     * <code>repeated .proto.BackendError backendErrors = 3;</code>
     */
    public BackendError getBackendErrors(int index) {
      // Throws IndexOutOfBoundsException for an index outside the list.
      return backendErrors_.get(index);
    }
    /**
     * <pre>
     * バックエンドから帰ってきたエラー
     * </pre>
     *
     * <code>repeated .proto.BackendError backendErrors = 3;</code>
     */
    public BackendErrorOrBuilder getBackendErrorsOrBuilder(
        int index) {
      return backendErrors_.get(index);
    }
    /**
     * Copies the list only while it is unmodifiable, so each instance copies at most until it is
     * frozen again.
     */
    private void ensureBackendErrorsIsMutable() {
      if (!backendErrors_.isModifiable()) {
        backendErrors_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(backendErrors_);
       }
    }
    /**
     * <pre>
     * バックエンドから帰ってきたエラー
     * </pre>
     *
     * <code>repeated .proto.BackendError backendErrors = 3;</code>
     */
    private void setBackendErrors(
        int index, BackendError value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureBackendErrorsIsMutable();
      // Replaces the error at index after the null check and any needed copy.
      backendErrors_.set(index, value);
      }
    /**
     * <pre>
     * バックエンドから帰ってきたエラー
     * </pre>
     *
     * <code>repeated .proto.BackendError backendErrors = 3;</code>
     */
    private void setBackendErrors(
        int index, BackendError.Builder builderForValue) {
      ensureBackendErrorsIsMutable();
      backendErrors_.set(index, builderForValue.build());
      
    }
    /**
     * <pre>
     * バックエンドから帰ってきたエラー
     * </pre>
     *
     * <code>repeated .proto.BackendError backendErrors = 3;</code>
     */
    private void addBackendErrors(BackendError value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureBackendErrorsIsMutable();
      // Appends after the null check and any needed copy.
      backendErrors_.add(value);
    }
    /**
     * <pre>
     * バックエンドから帰ってきたエラー
     * </pre>
     *
     * <code>repeated .proto.BackendError backendErrors = 3;</code>
     */
    private void addBackendErrors(
        int index, BackendError value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureBackendErrorsIsMutable();
      // Inserts at index, shifting later errors right; an index equal to the count appends.
      backendErrors_.add(index, value);
      }
    /**
     * <pre>
     * バックエンドから帰ってきたエラー
     * </pre>
     *
     * <code>repeated .proto.BackendError backendErrors = 3;</code>
     */
    private void addBackendErrors(
        BackendError.Builder builderForValue) {
      ensureBackendErrorsIsMutable();
      backendErrors_.add(builderForValue.build());
      
    }
    /**
     * <pre>
     * バックエンドから帰ってきたエラー
     * </pre>
     *
     * <code>repeated .proto.BackendError backendErrors = 3;</code>
     */
    private void addBackendErrors(
        int index, BackendError.Builder builderForValue) {
      ensureBackendErrorsIsMutable();
      backendErrors_.add(index, builderForValue.build());
      
    }
    /**
     * <pre>
     * バックエンドから帰ってきたエラー
     * </pre>
     *
     * <code>repeated .proto.BackendError backendErrors = 3;</code>
     */
    private void addAllBackendErrors(
        java.lang.Iterable<? extends BackendError> values) {
      ensureBackendErrorsIsMutable();
      // Copies the list first if needed, then appends every value in order.
      com.google.protobuf.AbstractMessageLite.addAll(
          values, backendErrors_);
    }
    /**
     * <pre>
     * バックエンドから帰ってきたエラー
     * </pre>
     *
     * <code>repeated .proto.BackendError backendErrors = 3;</code>
     */
    private void clearBackendErrors() {
      // Swaps in the shared empty list rather than clearing in place.
      backendErrors_ = emptyProtobufList();
    }
    /**
     * <pre>
     * バックエンドから帰ってきたエラー
     * </pre>
     *
     * <code>repeated .proto.BackendError backendErrors = 3;</code>
     */
    private void removeBackendErrors(int index) {
      ensureBackendErrorsIsMutable();
      // Removes at index, shifting later errors left.
      backendErrors_.remove(index);
    }

    /**
     * Writes data, then error info, then each backend error, matching the order getSerializedSize
     * counts them in.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (data_ != null) {
        output.writeMessage(1, getData());
      }
      if (errorInfo_ != null) {
        output.writeMessage(2, getErrorInfo());
      }
      // Each error becomes its own field 3 entry; an empty list writes nothing.
      for (int i = 0; i < backendErrors_.size(); i++) {
        output.writeMessage(3, backendErrors_.get(i));
      }
    }

    /**
     * Cached like the other messages; -1 means not yet computed.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // Present data with no banners still adds 2 bytes, one tag and one zero length.
      if (data_ != null) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, getData());
      }
      if (errorInfo_ != null) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, getErrorInfo());
      }
      // Each error adds its own size plus tag and length bytes.
      for (int i = 0; i < backendErrors_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(3, backendErrors_.get(i));
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static jp.co.lanvonor.proto.BannersProto.WalletBannersResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static jp.co.lanvonor.proto.BannersProto.WalletBannersResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static jp.co.lanvonor.proto.BannersProto.WalletBannersResponse parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static jp.co.lanvonor.proto.BannersProto.WalletBannersResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static jp.co.lanvonor.proto.BannersProto.WalletBannersResponse parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static jp.co.lanvonor.proto.BannersProto.WalletBannersResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static jp.co.lanvonor.proto.BannersProto.WalletBannersResponse parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static jp.co.lanvonor.proto.BannersProto.WalletBannersResponse parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static jp.co.lanvonor.proto.BannersProto.WalletBannersResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static jp.co.lanvonor.proto.BannersProto.WalletBannersResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(jp.co.lanvonor.proto.BannersProto.WalletBannersResponse prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code proto.WalletBannersResponse}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          jp.co.lanvonor.proto.BannersProto.WalletBannersResponse, Builder>
        implements
        // @@protoc_insertion_point(builder_implements:proto.WalletBannersResponse)
        jp.co.lanvonor.proto.BannersProto.WalletBannersResponseOrBuilder {
      // Construct using jp.co.lanvonor.proto.BannersProto.WalletBannersResponse.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       * バナー用のレスポンスデータ
       * </pre>
       *
       * <code>.proto.WalletBannerData data = 1;</code>
       */
      public boolean hasData() {
        return instance.hasData();
      }
      /**
       * <pre>
       * バナー用のレスポンスデータ
       * </pre>
       *
       * <code>.proto.WalletBannerData data = 1;</code>
       */
      public jp.co.lanvonor.proto.BannersProto.WalletBannerData getData() {
        return instance.getData();
      }
      /**
       * <pre>
       * バナー用のレスポンスデータ
       * </pre>
       *
       * <code>.proto.WalletBannerData data = 1;</code>
       */
      public Builder setData(jp.co.lanvonor.proto.BannersProto.WalletBannerData value) {
        copyOnWrite();
        instance.setData(value);
        return this;
        }
      /**
       * <pre>
       * バナー用のレスポンスデータ
       * </pre>
       *
       * <code>.proto.WalletBannerData data = 1;</code>
       */
      public Builder setData(
          jp.co.lanvonor.proto.BannersProto.WalletBannerData.Builder builderForValue) {
        copyOnWrite();
        instance.setData(builderForValue);
        return this;
      }
      /**
       * <pre>
       * バナー用のレスポンスデータ
       * </pre>
       *
       * <code>.proto.WalletBannerData data = 1;</code>
       */
      public Builder mergeData(jp.co.lanvonor.proto.BannersProto.WalletBannerData value) {
        copyOnWrite();
        instance.mergeData(value);
        return this;
      }
      /**
       * <pre>
       * バナー用のレスポンスデータ
       * </pre>
       *
       * <code>.proto.WalletBannerData data = 1;</code>
       */
      public Builder clearData() {  copyOnWrite();
        instance.clearData();
        return this;
      }

      /**
       * <pre>
       * エラーについての情報
       * </pre>
       *
       * <code>.proto.ErrorInfo errorInfo = 2;</code>
       */
      public boolean hasErrorInfo() {
        return instance.hasErrorInfo();
      }
      /**
       * <pre>
       * エラーについての情報
       * </pre>
       *
       * <code>.proto.ErrorInfo errorInfo = 2;</code>
       */
      public ErrorInfo getErrorInfo() {
        return instance.getErrorInfo();
      }
      /**
       * <pre>
       * エラーについての情報
       * </pre>
       *
       * <code>.proto.ErrorInfo errorInfo = 2;</code>
       */
      public Builder setErrorInfo(ErrorInfo value) {
        copyOnWrite();
        instance.setErrorInfo(value);
        return this;
        }
      /**
       * <pre>
       * エラーについての情報
       * </pre>
       *
       * <code>.proto.ErrorInfo errorInfo = 2;</code>
       */
      public Builder setErrorInfo(
          ErrorInfo.Builder builderForValue) {
        copyOnWrite();
        instance.setErrorInfo(builderForValue);
        return this;
      }
      /**
       * <pre>
       * エラーについての情報
       * </pre>
       *
       * <code>.proto.ErrorInfo errorInfo = 2;</code>
       */
      public Builder mergeErrorInfo(ErrorInfo value) {
        copyOnWrite();
        instance.mergeErrorInfo(value);
        return this;
      }
      /**
       * <pre>
       * エラーについての情報
       * </pre>
       *
       * <code>.proto.ErrorInfo errorInfo = 2;</code>
       */
      public Builder clearErrorInfo() {  copyOnWrite();
        instance.clearErrorInfo();
        return this;
      }

      /**
       * <pre>
       * バックエンドから帰ってきたエラー
       * </pre>
       *
       * <code>repeated .proto.BackendError backendErrors = 3;</code>
       */
      public java.util.List<BackendError> getBackendErrorsList() {
        // Wrapped so callers cannot edit the builder's working list without copyOnWrite.
        return java.util.Collections.unmodifiableList(
            instance.getBackendErrorsList());
      }
      /**
       * <pre>
       * バックエンドから帰ってきたエラー
       * </pre>
       *
       * <code>repeated .proto.BackendError backendErrors = 3;</code>
       */
      public int getBackendErrorsCount() {
        return instance.getBackendErrorsCount();
      }/**
       * <pre>
       * バックエンドから帰ってきたエラー
       * </pre>
       *
       * <code>repeated .proto.BackendError backendErrors = 3;</code>
       */
      public BackendError getBackendErrors(int index) {
        return instance.getBackendErrors(index);
      }
      /**
       * <pre>
       * バックエンドから帰ってきたエラー
       * </pre>
       *
       * <code>repeated .proto.BackendError backendErrors = 3;</code>
       */
      public Builder setBackendErrors(
          int index, BackendError value) {
        copyOnWrite();
        instance.setBackendErrors(index, value);
        // Copy first, then set, so a message built earlier keeps its errors.
        return this;
      }
      /**
       * <pre>
       * バックエンドから帰ってきたエラー
       * </pre>
       *
       * <code>repeated .proto.BackendError backendErrors = 3;</code>
       */
      public Builder setBackendErrors(
          int index, BackendError.Builder builderForValue) {
        copyOnWrite();
        instance.setBackendErrors(index, builderForValue);
        return this;
      }
      /**
       * <pre>
       * バックエンドから帰ってきたエラー
       * </pre>
       *
       * <code>repeated .proto.BackendError backendErrors = 3;</code>
       */
      public Builder addBackendErrors(BackendError value) {
        copyOnWrite();
        instance.addBackendErrors(value);
        return this;
      }
      /**
       * <pre>
       * バックエンドから帰ってきたエラー
       * </pre>
       *
       * <code>repeated .proto.BackendError backendErrors = 3;</code>
       */
      public Builder addBackendErrors(
          int index, BackendError value) {
        copyOnWrite();
        instance.addBackendErrors(index, value);
        return this;
      }
      /**
       * <pre>
       * バックエンドから帰ってきたエラー
       * </pre>
       *
       * <code>repeated .proto.BackendError backendErrors = 3;</code>
       */
      public Builder addBackendErrors(
          BackendError.Builder builderForValue) {
        copyOnWrite();
        instance.addBackendErrors(builderForValue);
        return this;
      }
      /**
       * <pre>
       * バックエンドから帰ってきたエラー
       * </pre>
       *
       * <code>repeated .proto.BackendError backendErrors = 3;</code>
       */
      public Builder addBackendErrors(
          int index, BackendError.Builder builderForValue) {
        copyOnWrite();
        instance.addBackendErrors(index, builderForValue);
        return this;
      }
      /**
       * <pre>
       * バックエンドから帰ってきたエラー
       * </pre>
       *
       * <code>repeated .proto.BackendError backendErrors = 3;</code>
       */
      public Builder addAllBackendErrors(
          java.lang.Iterable<? extends BackendError> values) {
        copyOnWrite();
        instance.addAllBackendErrors(values);
        return this;
      }
      /**
       * <pre>
       * バックエンドから帰ってきたエラー
       * </pre>
       *
       * <code>repeated .proto.BackendError backendErrors = 3;</code>
       */
      public Builder clearBackendErrors() {
        copyOnWrite();
        instance.clearBackendErrors();
        return this;
      }
      /**
       * <pre>
       * バックエンドから帰ってきたエラー
       * </pre>
       *
       * <code>repeated .proto.BackendError backendErrors = 3;</code>
       */
      public Builder removeBackendErrors(int index) {
        copyOnWrite();
        instance.removeBackendErrors(index);
        return this;
      }

      // @@protoc_insertion_point(builder_scope:proto.WalletBannersResponse)
    }
    /**
     * Lifecycle dispatcher for responses with two nested messages and one repeated field.
     */
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new jp.co.lanvonor.proto.BannersProto.WalletBannersResponse();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Freezes the error list; data and error info are references to nested messages and need
          // no freezing here.
          backendErrors_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          jp.co.lanvonor.proto.BannersProto.WalletBannersResponse other = (jp.co.lanvonor.proto.BannersProto.WalletBannersResponse) arg1;
          // Nested messages are combined by the visitor, field by field under a merge when both
          // are present.
          data_ = visitor.visitMessage(data_, other.data_);
          errorInfo_ = visitor.visitMessage(errorInfo_, other.errorInfo_);
          // Under a merge, other's errors are appended after this list's.
          backendErrors_ = visitor.visitList(backendErrors_, other.backendErrors_);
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
                // 10 is field 1; a second data entry is merged into the first, so the banner lists
                // of both are concatenated.
                case 10: {
                  jp.co.lanvonor.proto.BannersProto.WalletBannerData.Builder subBuilder = null;
                  if (data_ != null) {
                    subBuilder = data_.toBuilder();
                  }
                  data_ = input.readMessage(jp.co.lanvonor.proto.BannersProto.WalletBannerData.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(data_);
                    data_ = subBuilder.buildPartial();
                  }
                  break;
                }
                // 18 is field 2; repeated error info entries are merged rather than replaced.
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
                // 26 is field 3; each occurrence appends one error after copying the shared empty
                // list if needed.
                case 26: {
                  if (!backendErrors_.isModifiable()) {
                    backendErrors_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(backendErrors_);
                  }
                  backendErrors_.add(
                      input.readMessage(BackendError.parser(), extensionRegistry));
                  break;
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
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<jp.co.lanvonor.proto.BannersProto.WalletBannersResponse> parser = PARSER;
          if (parser == null) {
            synchronized (jp.co.lanvonor.proto.BannersProto.WalletBannersResponse.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<jp.co.lanvonor.proto.BannersProto.WalletBannersResponse>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      default:
        throw new UnsupportedOperationException();
      }
    }


    // @@protoc_insertion_point(class_scope:proto.WalletBannersResponse)
    private static final jp.co.lanvonor.proto.BannersProto.WalletBannersResponse DEFAULT_INSTANCE;
    static {
      // The shared default response is created at class load and frozen before any use.
      DEFAULT_INSTANCE = new WalletBannersResponse();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static jp.co.lanvonor.proto.BannersProto.WalletBannersResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<WalletBannersResponse> PARSER;

    public static com.google.protobuf.Parser<WalletBannersResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }


  /**
   * <pre>
   * ウォレット用背景色の種類
   * </pre>
   *
   * Protobuf enum {@code proto.WalletBannerBackgroundColorType}
   */
  public enum WalletBannerBackgroundColorType
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <pre>
     * 通常
     * </pre>
     *
     * <code>NORMAL = 0;</code>
     */
    NORMAL(0),
    /**
     * <pre>
     * 淡い色を使用したい時
     * </pre>
     *
     * <code>LIGHT = 1;</code>
     */
    LIGHT(1),
    /**
     * UNRECOGNIZED is never returned by forNumber; getBackgroundColorType returns it when the
     * stored number matches no constant.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <pre>
     * 通常
     * </pre>
     *
     * <code>NORMAL = 0;</code>
     */
    public static final int NORMAL_VALUE = 0;
    /**
     * <pre>
     * 淡い色を使用したい時
     * </pre>
     *
     * <code>LIGHT = 1;</code>
     */
    public static final int LIGHT_VALUE = 1;


    /**
     * Returns the wire number, 0 for NORMAL and 1 for LIGHT.
     */
    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static WalletBannerBackgroundColorType valueOf(int value) {
      // Deprecated alias that gives exactly the same result as forNumber.
      return forNumber(value);
    }

    /**
     * Only 0 and 1 map to constants; every other number, including -1, gives null.
     */
    public static WalletBannerBackgroundColorType forNumber(int value) {
      switch (value) {
        case 0: return NORMAL;
        case 1: return LIGHT;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<WalletBannerBackgroundColorType>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Adapts forNumber to the EnumLiteMap interface, so numbers without a constant yield null here
     * too.
     */
    private static final com.google.protobuf.Internal.EnumLiteMap<
        WalletBannerBackgroundColorType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<WalletBannerBackgroundColorType>() {
            public WalletBannerBackgroundColorType findValueByNumber(int number) {
              return WalletBannerBackgroundColorType.forNumber(number);
            }
          };


    private final int value;

    /**
     * Each constant keeps its wire number in value, which getNumber returns.
     */
    private WalletBannerBackgroundColorType(int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:proto.WalletBannerBackgroundColorType)
  }

  /**
   * <pre>
   * ウォレット用バナー押下時の挙動の種類
   * </pre>
   *
   * Protobuf enum {@code proto.WalletBannerActionType}
   */
  public enum WalletBannerActionType
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <pre>
     * 未設定の場合
     * </pre>
     *
     * <code>UNKNOWN = 0;</code>
     */
    UNKNOWN(0),
    /**
     * <pre>
     * 友達紹介キャンペーンページに遷移させる場合
     * </pre>
     *
     * <code>INVITATION_CAMPAIGN = 1;</code>
     */
    INVITATION_CAMPAIGN(1),
    /**
     * <pre>
     * finc+のplayページに遷移させる場合
     * </pre>
     *
     * <code>PLAY_LP = 2;</code>
     */
    PLAY_LP(2),
    /**
     * <pre>
     * finc+のplusページに遷移させる場合
     * </pre>
     *
     * <code>PLUS_LP = 3;</code>
     */
    PLUS_LP(3),
    /**
     * Same role as the colour type's UNRECOGNIZED: getType returns it for a stored number with no
     * constant.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <pre>
     * 未設定の場合
     * </pre>
     *
     * <code>UNKNOWN = 0;</code>
     */
    public static final int UNKNOWN_VALUE = 0;
    /**
     * <pre>
     * 友達紹介キャンペーンページに遷移させる場合
     * </pre>
     *
     * <code>INVITATION_CAMPAIGN = 1;</code>
     */
    public static final int INVITATION_CAMPAIGN_VALUE = 1;
    /**
     * <pre>
     * finc+のplayページに遷移させる場合
     * </pre>
     *
     * <code>PLAY_LP = 2;</code>
     */
    public static final int PLAY_LP_VALUE = 2;
    /**
     * <pre>
     * finc+のplusページに遷移させる場合
     * </pre>
     *
     * <code>PLUS_LP = 3;</code>
     */
    public static final int PLUS_LP_VALUE = 3;


    /**
     * Returns the wire number, from 0 for UNKNOWN to 3 for PLUS_LP.
     */
    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static WalletBannerActionType valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Numbers 0 to 3 map to constants; anything else gives null, which getType turns into
     * UNRECOGNIZED.
     */
    public static WalletBannerActionType forNumber(int value) {
      switch (value) {
        case 0: return UNKNOWN;
        case 1: return INVITATION_CAMPAIGN;
        case 2: return PLAY_LP;
        case 3: return PLUS_LP;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<WalletBannerActionType>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Looks numbers up through forNumber, returning null for unknown ones.
     */
    private static final com.google.protobuf.Internal.EnumLiteMap<
        WalletBannerActionType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<WalletBannerActionType>() {
            public WalletBannerActionType findValueByNumber(int number) {
              return WalletBannerActionType.forNumber(number);
            }
          };


    private final int value;

    private WalletBannerActionType(int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:proto.WalletBannerActionType)
  }


}
