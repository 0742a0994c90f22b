/*
 * Protocol-buffer lite message for one food entry, carrying a numeric id, a source type enum and
 * an optional nested detail message. Values change only through the nested Builder, whose public
 * setters call copyOnWrite and then the private setters on its wrapped instance. dynamicMethod is
 * the hook the lite runtime calls to create instances and builders, merge from another message or
 * a wire stream, and supply the default instance and the parser. Serialization writes only fields
 * that differ from their defaults, and the encoded size is cached after the first computation.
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

public final class FoodPB extends
    GeneratedMessageLite<FoodPB, FoodPB.Builder> implements
    FoodPBOrBuilder {
  private FoodPB() {
  }
  /**
   * Matches the literal 1 used by writeTo and getSerializedSize, and by the parser's tag 8 (1 << 3
   * with varint wire type 0), so changing the number means changing all of them.
   */
  public static final int ID_FIELD_NUMBER = 1;
  private long id_;
  public long getId() {
    return id_;
  }
  private void setId(long value) {

    id_ = value;
  }

  public static final int TYPE_FIELD_NUMBER = 2;
  /**
   * Raw enum number kept as an int, so a number outside Type (say 7) survives a parse and is
   * written back unchanged by writeTo.
   */
  private int type_;
  public int getTypeValue() {
    return type_;
  }

  /**
   * Stores any int without validation; getType then reports UNRECOGNIZED for numbers that
   * forNumber doesn't know.
   */
  private void setTypeValue(int value) {
      type_ = value;
  }

  /**
   * Example: type_ 2 gives IMD, while type_ 9 gives UNRECOGNIZED because forNumber returns null
   * for 9.
   */
  public Type getType() {
    Type result = Type.forNumber(type_);
    return result == null ? Type.UNRECOGNIZED : result;
  }
  private void setType(Type value) {
    if (value == null) {
      throw new NullPointerException();
    }
    type_ = value.getNumber();
  }

  public static final int DETAIL_FIELD_NUMBER = 3;
  /**
   * Null means absent; getDetail substitutes the default instance so callers never get null, while
   * hasDetail and writeTo test the raw field.
   */
  private FoodDetailPB detail_;
  public boolean hasDetail() {
    return detail_ != null;
  }
  public FoodDetailPB getDetail() {
    return detail_ == null ? FoodDetailPB.getDefaultInstance() : detail_;
  }
  private void setDetail(FoodDetailPB value) {
    if (value == null) {
      throw new NullPointerException();
    }
    detail_ = value;
    
    }
  private void setDetail(
      FoodDetailPB.Builder builderForValue) {
    detail_ = builderForValue.build();
    
  }
  /**
   * Combines rather than replaces. If a non-default detail is already present, the fields set in
   * value are merged over it through a builder; if detail is null or the default instance, value
   * is stored as is.
   */
  private void mergeDetail(FoodDetailPB value) {
    if (detail_ != null &&
        detail_ != FoodDetailPB.getDefaultInstance()) {
      detail_ =
        FoodDetailPB.newBuilder(detail_).mergeFrom(value).buildPartial();
    } else {
      detail_ = value;
    }
    
  }
  /**
   * Returns the field to absent, so hasDetail becomes false and writeTo omits field 3.
   */
  private void clearDetail() {  detail_ = null;
    
  }

  public void writeTo(CodedOutputStream output)
      throws IOException {
    // Fields equal to their default (0, UNKNOWN, null) are skipped, so an all-default message
    // serializes to zero bytes.
    if (id_ != 0L) {
      output.writeInt64(1, id_);
    }
    if (type_ != Type.UNKNOWN.getNumber()) {
      output.writeEnum(2, type_);
    }
    if (detail_ != null) {
      output.writeMessage(3, getDetail());
    }
  }

  /**
   * The size is cached in memoizedSerializedSize, where -1 marks it as not yet computed. Example:
   * id 5 and type FINC with no detail give 2 + 2 = 4 bytes, one tag byte and one varint byte per
   * field.
   */
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (id_ != 0L) {
      size += CodedOutputStream
        .computeInt64Size(1, id_);
    }
    if (type_ != Type.UNKNOWN.getNumber()) {
      size += CodedOutputStream
        .computeEnumSize(2, type_);
    }
    if (detail_ != null) {
      size += CodedOutputStream
        .computeMessageSize(3, getDetail());
    }
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Every parse overload passes DEFAULT_INSTANCE to the GeneratedMessageLite helper as the
   * prototype for the message being read.
   */
  public static FoodPB parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static FoodPB parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static FoodPB parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static FoodPB parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static FoodPB parseFrom(InputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static FoodPB parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * The delimited forms expect a varint length before the message bytes, so several messages can
   * follow one another in a single stream.
   */
  public static FoodPB parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static FoodPB parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static FoodPB parseFrom(
      CodedInputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static FoodPB parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  /**
   * A builder starts from the default instance; the prototype overload then merges the prototype's
   * set fields in.
   */
  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(FoodPB prototype) {
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Mutable front for FoodPB. Getters read the wrapped instance directly, and every mutator first
   * calls copyOnWrite, so a message already returned by build() is not altered by later changes.
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        FoodPB, Builder>
        implements
      FoodPBOrBuilder {
    // Construct using jp.co.lanvonor.proto.lifelog.FoodPB.newBuilder()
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

    public int getTypeValue() {
      return instance.getTypeValue();
    }
    public Builder setTypeValue(int value) {
      copyOnWrite();
      instance.setTypeValue(value);
      return this;
    }

    public Type getType() {
      return instance.getType();
    }
    public Builder setType(Type value) {
      copyOnWrite();
      instance.setType(value);
      return this;
    }
    public Builder clearType() {
      copyOnWrite();
      instance.clearType();
      return this;
    }

    public boolean hasDetail() {
      return instance.hasDetail();
    }
    public FoodDetailPB getDetail() {
      return instance.getDetail();
    }
    public Builder setDetail(FoodDetailPB value) {
      copyOnWrite();
      instance.setDetail(value);
      return this;
    }
    /**
     * Stores a message built from builderForValue at this moment, so later edits to that builder
     * are not reflected here.
     */
    public Builder setDetail(
        FoodDetailPB.Builder builderForValue) {
      copyOnWrite();
      instance.setDetail(builderForValue);
      return this;
    }
    public Builder mergeDetail(FoodDetailPB value) {
      copyOnWrite();
      instance.mergeDetail(value);
      return this;
    }
    public Builder clearDetail() {  copyOnWrite();
      instance.clearDetail();
      return this;
    }

  }

  private void clearId() {
    id_ = 0L;
  }

  /**
   * 0 is UNKNOWN's number, so a cleared type is omitted by writeTo.
   */
  private void clearType() {
    type_ = 0;
  }

  /**
   * Single entry point the lite runtime uses for creation, merging, parsing and parser lookup; a
   * MethodToInvoke not listed falls out of the switch to UnsupportedOperationException.
   */
  @SuppressWarnings("unchecked")
  @Override
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new FoodPB();
      }
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      // Merges other into this: for each field, the visitor gets a has-value flag for both sides
      // (non-zero, or non-null for detail) and returns the resulting value.
      case VISIT: {
        Visitor visitor = (Visitor) arg0;
        FoodPB other = (FoodPB) arg1;
        id_ = visitor.visitLong(id_ != 0L, id_,
            other.id_ != 0L, other.id_);
        type_ = visitor.visitInt(type_ != 0, type_,
            other.type_ != 0, other.type_);
        detail_ = (FoodDetailPB) visitor.visitMessage(detail_, other.detail_);
        MergeFromVisitor mergeVisitor = MergeFromVisitor.INSTANCE;
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        boolean done = false;
        // Reads tags until end of input (tag 0) or until skipField reports an end-group tag;
        // repeated occurrences of fields 1 and 2 overwrite, so the last value wins.
        while (!done) {
          try {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // Unknown fields are skipped and discarded; skipField returns false on an
                // end-group tag, which ends this message.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              // Tags are the field number << 3 combined with the wire type: 8 is field 1 as a
              // varint, 16 is field 2 as a varint, and 26 is field 3 length-delimited (3 << 3 |
              // 2).
              case 8: {

                id_ = input.readInt64();
                break;
              }
              case 16: {
                int rawValue = input.readEnum();

                // Stored without checking it against Type, so unknown enum numbers are preserved.
                type_ = rawValue;
                break;
              }
              case 26: {
                // merge into an already present detail instead of replacing it
                FoodDetailPB.Builder subBuilder = null;
                if (detail_ != null) {
                  subBuilder = detail_.toBuilder();
                }
                detail_ = (FoodDetailPB) input.readMessage(FoodDetailPB.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(detail_);
                  detail_ = subBuilder.buildPartial();
                }

                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Parse errors are wrapped in a RuntimeException with this partly filled message
            // attached, so the caller can recover both the cause and what was read.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking on the volatile PARSER creates one shared parser lazily; the
        // inner check stops a second thread from replacing one that was just created.
        if (PARSER == null) {    synchronized (FoodPB.class) {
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
   * Shared immutable instance with every field at its default; it is the prototype for parsing and
   * newBuilder, and it is what getDefaultInstance and GET_DEFAULT_INSTANCE return.
   */
  private static final FoodPB DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new FoodPB();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static FoodPB getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<FoodPB> PARSER;

  public static Parser<FoodPB> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  /**
   * UNRECOGNIZED(-1) is only what getType reports for unknown numbers: it has no _VALUE constant
   * and forNumber never returns it.
   */
  public enum Type
      implements Internal.EnumLite {
    UNKNOWN(0),
    FINC(1),
    IMD(2),
    USER_GENERATED(3),
    UNRECOGNIZED(-1),
    ;

    public static final int UNKNOWN_VALUE = 0;
    public static final int FINC_VALUE = 1;
    public static final int IMD_VALUE = 2;
    public static final int USER_GENERATED_VALUE = 3;


    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static Type valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Returns null rather than UNRECOGNIZED for any number outside 0 to 3, such as 4 or -1, so
     * each caller handles null itself, as getType does.
     */
    public static Type forNumber(int value) {
      switch (value) {
        case 0: return UNKNOWN;
        case 1: return FINC;
        case 2: return IMD;
        case 3: return USER_GENERATED;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<Type>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Lookup the runtime uses to turn wire numbers into constants; it delegates to forNumber, so
     * unknown numbers yield null.
     */
    private static final Internal.EnumLiteMap<
        Type> internalValueMap =
          new Internal.EnumLiteMap<Type>() {
            public Type findValueByNumber(int number) {
              return Type.forNumber(number);
            }
          };

    private final int value;

    private Type(int value) {
      this.value = value;
    }
  }


}
