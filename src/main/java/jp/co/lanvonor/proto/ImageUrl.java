/*
 * Holds three string fields, originalUrl, mediumUrl and smallUrl, as an immutable protobuf lite
 * message that is changed only through its Builder. Callers get a Builder from newBuilder(); each
 * of its setters calls copyOnWrite and then the matching private setter on the wrapped instance.
 * The static parseFrom methods hand DEFAULT_INSTANCE to GeneratedMessageLite, which calls back
 * into dynamicMethod to create mutable copies, merge messages and read fields from a
 * CodedInputStream. writeTo and getSerializedSize emit only non-empty strings, so an empty string
 * and an unset field look the same on the wire.
 */
package jp.co.lanvonor.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class ImageUrl extends
    GeneratedMessageLite<
        ImageUrl, ImageUrl.Builder> implements
    ImageUrlOrBuilder {
  /**
   * Starts each field as the empty string, the proto3 default, so getters never return null and
   * the isEmpty checks in writeTo, getSerializedSize and VISIT never meet a null.
   */
  private ImageUrl() {
    originalUrl_ = "";
    mediumUrl_ = "";
    smallUrl_ = "";
  }
  /**
   * Field number 1; combined with wire type 2 (length-delimited) it gives the tag 10 matched in
   * MERGE_FROM_STREAM.
   */
  public static final int ORIGINALURL_FIELD_NUMBER = 1;
  /**
   * Never null: the constructor sets it to the empty string and every setter rejects null.
   */
  private String originalUrl_;
  /**
   * <code>string originalUrl = 1;</code>
   */
  public String getOriginalUrl() {
    return originalUrl_;
  }
  /**
   * <code>string originalUrl = 1;</code>
   */
  public com.google.protobuf.ByteString
      getOriginalUrlBytes() {
    // Encodes the current string as UTF-8 into a new ByteString on each call; for example "a.png"
    // gives 5 bytes.
    return com.google.protobuf.ByteString.copyFromUtf8(originalUrl_);
  }
  /**
   * <code>string originalUrl = 1;</code>
   */
  private void setOriginalUrl(
      String value) {
    // Null is rejected with NullPointerException; to reset the field, clearOriginalUrl restores
    // the empty string instead.
    if (value == null) {
    throw new NullPointerException();
  }

    originalUrl_ = value;
  }
  /**
   * <code>string originalUrl = 1;</code>
   */
  private void clearOriginalUrl() {

    // Takes the value from the default instance, whose constructor set it to the empty string, so
    // a cleared field is left out by writeTo.
    originalUrl_ = getDefaultInstance().getOriginalUrl();
  }
  /**
   * <code>string originalUrl = 1;</code>
   */
  private void setOriginalUrlBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // Throws before decoding when the bytes are not valid UTF-8, so malformed bytes never reach
    // the field through this setter.
    checkByteStringIsUtf8(value);
    originalUrl_ = value.toStringUtf8();
  }

  /**
   * Field number 2; with wire type 2 it gives tag 18 in MERGE_FROM_STREAM.
   */
  public static final int MEDIUMURL_FIELD_NUMBER = 2;
  private String mediumUrl_;
  /**
   * <code>string mediumUrl = 2;</code>
   */
  public String getMediumUrl() {
    return mediumUrl_;
  }
  /**
   * <code>string mediumUrl = 2;</code>
   */
  public com.google.protobuf.ByteString
      getMediumUrlBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(mediumUrl_);
  }
  /**
   * <code>string mediumUrl = 2;</code>
   */
  private void setMediumUrl(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }

    mediumUrl_ = value;
  }
  /**
   * <code>string mediumUrl = 2;</code>
   */
  private void clearMediumUrl() {

    mediumUrl_ = getDefaultInstance().getMediumUrl();
  }
  /**
   * <code>string mediumUrl = 2;</code>
   */
  private void setMediumUrlBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // Same UTF-8 check as setOriginalUrlBytes, applied before the bytes are decoded into
    // mediumUrl_.
    checkByteStringIsUtf8(value);
    mediumUrl_ = value.toStringUtf8();
  }

  /**
   * Field number 3; with wire type 2 it gives tag 26 in MERGE_FROM_STREAM.
   */
  public static final int SMALLURL_FIELD_NUMBER = 3;
  private String smallUrl_;
  /**
   * <code>string smallUrl = 3;</code>
   */
  public String getSmallUrl() {
    return smallUrl_;
  }
  /**
   * <code>string smallUrl = 3;</code>
   */
  public com.google.protobuf.ByteString
      getSmallUrlBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(smallUrl_);
  }
  /**
   * <code>string smallUrl = 3;</code>
   */
  private void setSmallUrl(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }

    smallUrl_ = value;
  }
  /**
   * <code>string smallUrl = 3;</code>
   */
  private void clearSmallUrl() {

    smallUrl_ = getDefaultInstance().getSmallUrl();
  }
  /**
   * <code>string smallUrl = 3;</code>
   */
  private void setSmallUrlBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    checkByteStringIsUtf8(value);
    smallUrl_ = value.toStringUtf8();
  }

  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    // Fields go out in field-number order, and an empty string is left out entirely, which is how
    // proto3 encodes a default; a message with all three fields empty writes zero bytes.
    if (!originalUrl_.isEmpty()) {
      output.writeString(1, getOriginalUrl());
    }
    if (!mediumUrl_.isEmpty()) {
      output.writeString(2, getMediumUrl());
    }
    if (!smallUrl_.isEmpty()) {
      output.writeString(3, getSmallUrl());
    }
  }

  public int getSerializedSize() {
    // memoizedSerializedSize holds -1 until the first call computes the size; after that the
    // stored value is returned without walking the fields again.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (!originalUrl_.isEmpty()) {
      // Each term is tag size plus length prefix plus the UTF-8 bytes: field 1 holding "ab" costs
      // 1 + 1 + 2 = 4 bytes.
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(1, getOriginalUrl());
    }
    if (!mediumUrl_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(2, getMediumUrl());
    }
    if (!smallUrl_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(3, getSmallUrl());
    }
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Each parseFrom overload passes DEFAULT_INSTANCE so the base class can ask it, through
   * dynamicMethod, for a fresh mutable instance and merge the input into it.
   */
  public static ImageUrl parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static ImageUrl parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ImageUrl parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static ImageUrl parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ImageUrl parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static ImageUrl parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix and then only that many bytes, so messages written one after
   * another can be read back in turn; the base class returns null when the stream is already at
   * its end.
   */
  public static ImageUrl parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static ImageUrl parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ImageUrl parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static ImageUrl parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  /**
   * Starts from the empty default instance; the prototype overload then copies across every
   * non-empty field of the prototype through the VISIT merge.
   */
  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(ImageUrl prototype) {
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Wraps a mutable ImageUrl held in the base class's instance field; getters read it directly,
   * and every setter or clear first calls copyOnWrite so a message already returned by build() is
   * not altered.
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        ImageUrl, Builder>
      implements
      ImageUrlOrBuilder {
    /**
     * Private, so builders come only from newBuilder or toBuilder, which reach it through the
     * NEW_BUILDER case of dynamicMethod.
     */
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>string originalUrl = 1;</code>
     */
    public String getOriginalUrl() {
      return instance.getOriginalUrl();
    }
    /**
     * <code>string originalUrl = 1;</code>
     */
    public com.google.protobuf.ByteString
        getOriginalUrlBytes() {
      return instance.getOriginalUrlBytes();
    }
    /**
     * <code>string originalUrl = 1;</code>
     */
    public Builder setOriginalUrl(
        String value) {
      // Must run before the mutation below: it gives this builder its own copy when the current
      // instance has already been handed out by build().
      copyOnWrite();
      instance.setOriginalUrl(value);
      return this;
    }
    /**
     * <code>string originalUrl = 1;</code>
     */
    public Builder clearOriginalUrl() {
      copyOnWrite();
      instance.clearOriginalUrl();
      return this;
    }
    /**
     * <code>string originalUrl = 1;</code>
     */
    public Builder setOriginalUrlBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setOriginalUrlBytes(value);
      return this;
    }

    /**
     * <code>string mediumUrl = 2;</code>
     */
    public String getMediumUrl() {
      return instance.getMediumUrl();
    }
    /**
     * <code>string mediumUrl = 2;</code>
     */
    public com.google.protobuf.ByteString
        getMediumUrlBytes() {
      return instance.getMediumUrlBytes();
    }
    /**
     * <code>string mediumUrl = 2;</code>
     */
    public Builder setMediumUrl(
        String value) {
      copyOnWrite();
      instance.setMediumUrl(value);
      return this;
    }
    /**
     * <code>string mediumUrl = 2;</code>
     */
    public Builder clearMediumUrl() {
      copyOnWrite();
      instance.clearMediumUrl();
      return this;
    }
    /**
     * <code>string mediumUrl = 2;</code>
     */
    public Builder setMediumUrlBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setMediumUrlBytes(value);
      return this;
    }

    /**
     * <code>string smallUrl = 3;</code>
     */
    public String getSmallUrl() {
      return instance.getSmallUrl();
    }
    /**
     * <code>string smallUrl = 3;</code>
     */
    public com.google.protobuf.ByteString
        getSmallUrlBytes() {
      return instance.getSmallUrlBytes();
    }
    /**
     * <code>string smallUrl = 3;</code>
     */
    public Builder setSmallUrl(
        String value) {
      copyOnWrite();
      instance.setSmallUrl(value);
      return this;
    }
    /**
     * <code>string smallUrl = 3;</code>
     */
    public Builder clearSmallUrl() {
      copyOnWrite();
      instance.clearSmallUrl();
      return this;
    }
    /**
     * <code>string smallUrl = 3;</code>
     */
    public Builder setSmallUrlBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setSmallUrlBytes(value);
      return this;
    }

  }
  /**
   * Single entry point the GeneratedMessageLite base class calls for creation, merging, parsing
   * and parser lookup; arg0 and arg1 mean different things in each case, and any case not listed
   * throws UnsupportedOperationException.
   */
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ImageUrl();
      }
      case IS_INITIALIZED: {
        // A non-null result tells the base class the message is initialized; with no required
        // fields, every instance qualifies.
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // Nothing to freeze here: the fields are Strings, which cannot change once created.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        // Merges or tests equality field by field against other; in a merge the visitor takes
        // other's string when it is non-empty, so merging {originalUrl "a"} into {originalUrl "b",
        // smallUrl "c"} gives originalUrl "a" and keeps smallUrl "c".
        Visitor visitor = (Visitor) arg0;
        ImageUrl other = (ImageUrl) arg1;
        originalUrl_ = visitor.visitString(
            !originalUrl_.isEmpty(), originalUrl_,
            !other.originalUrl_.isEmpty(), other.originalUrl_);
        mediumUrl_ = visitor.visitString(
            !mediumUrl_.isEmpty(), mediumUrl_,
            !other.mediumUrl_.isEmpty(), other.mediumUrl_);
        smallUrl_ = visitor.visitString(
            !smallUrl_.isEmpty(), smallUrl_,
            !other.smallUrl_.isEmpty(), other.smallUrl_);
        if (visitor == GeneratedMessageLite.MergeFromVisitor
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
        // Reads tag after tag until tag 0 marks the end of input or skipField returns false on an
        // end-group tag; fields with other tags are skipped, not stored.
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
              // Tag 10 is field 1 shifted left three bits plus wire type 2: 1 << 3 | 2 = 10, and
              // likewise 18 and 26 for fields 2 and 3. A field that appears twice in the input
              // keeps its last value.
              case 10: {
                // Throws InvalidProtocolBufferException on invalid UTF-8, which the catch below
                // wraps with the partly read message.
                String s = input.readStringRequireUtf8();

                originalUrl_ = s;
                break;
              }
              case 18: {
                String s = input.readStringRequireUtf8();

                mediumUrl_ = s;
                break;
              }
              case 26: {
                String s = input.readStringRequireUtf8();

                smallUrl_ = s;
                break;
              }
            }
          }  catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // dynamicMethod declares no checked exceptions, so each failure leaves wrapped in
            // RuntimeException with the partly filled message attached; a plain IOException is
            // first turned into InvalidProtocolBufferException.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          } finally {
          }
        }
      }
      // MERGE_FROM_STREAM has no return and falls into this case once its loop ends, so parsing
      // returns DEFAULT_INSTANCE while the parsed values stay in the instance the base class
      // supplied.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking: later calls skip the lock once PARSER is set, and the second
        // null check inside the lock keeps two threads from each creating a parser.
        if (PARSER == null) {    synchronized (ImageUrl.class) {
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
   * Created and frozen once when the class loads; parsing and builders start from it, and the
   * clear methods read field defaults from it.
   */
  private static final ImageUrl DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new ImageUrl();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static ImageUrl getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * volatile lets the unlocked first check in GET_PARSER see a fully built parser.
   */
  private static volatile com.google.protobuf.Parser<ImageUrl> PARSER;

  public static com.google.protobuf.Parser<ImageUrl> parser() {
    // Goes through the GET_PARSER case, so the first call creates the shared parser.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
