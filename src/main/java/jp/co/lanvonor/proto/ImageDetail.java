/*
 * Carries one image variant's url string and its width and height integers as a protobuf-lite
 * message, using the same arrangement as Image: a message callers cannot change, plus a
 * copy-before-write Builder. Scalars follow proto3 rules: an empty url or a zero width or height
 * counts as unset, writeTo and getSerializedSize leave it out, and in VISIT it does not overwrite
 * the other value. Bytes are read back through MERGE_FROM_STREAM, which every parseFrom overload
 * reaches through the parser built in GET_PARSER. The url is checked for valid UTF-8 both when set
 * through setUrlBytes and when read from the wire.
 */
package jp.co.lanvonor.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class ImageDetail extends GeneratedMessageLite<ImageDetail, ImageDetail.Builder> implements ImageDetailOrBuilder {
    /**
     * These numbers must stay in step with the tags 10, 16 and 24 decoded during parsing and with
     * the first arguments passed to the writers below.
     */
    public static final int HEIGHT_FIELD_NUMBER = 3;
    private static volatile Parser<ImageDetail> PARSER = null;
    public static final int URL_FIELD_NUMBER = 1;
    public static final int WIDTH_FIELD_NUMBER = 2;
    private static final ImageDetail DEFAULT_INSTANCE = new ImageDetail();
    /**
     * Zero means unset for both dimensions, so after a round trip a real zero cannot be told apart
     * from no value.
     */
    private int height_;
    private int width_;
    /**
     * Starts empty so getUrl does not return null; both setters reject null to keep it that way.
     */
    private String url_ = "";

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    private ImageDetail() {
    }

    @Override // jp.co.lanvonor.proto.ImageDetailOrBuilder
    public String getUrl() {
        return this.url_;
    }

    @Override // jp.co.lanvonor.proto.ImageDetailOrBuilder
    public ByteString getUrlBytes() {
        // Encodes url_ into a new UTF-8 ByteString on every call; the bytes are not cached here.
        return ByteString.copyFromUtf8(this.url_);
    }

    private void setUrl(String str) {
        if (str != null) {
            this.url_ = str;
            return;
        }
        throw new NullPointerException();
    }

    private void clearUrl() {
        // Resets to the default instance's url rather than to a literal, so a cleared message and
        // a never-set message match.
        this.url_ = getDefaultInstance().getUrl();
    }

    private void setUrlBytes(ByteString byteString) {
        if (byteString != null) {
            // Rejects bytes that are not valid UTF-8 before decoding them, which matches the check
            // readStringRequireUtf8 applies during parsing.
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.url_ = byteString.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    @Override // jp.co.lanvonor.proto.ImageDetailOrBuilder
    public int getWidth() {
        return this.width_;
    }

    /**
     * Accepts any int, including negatives; writeTo encodes a negative value as a 10-byte varint.
     */
    private void setWidth(int i) {
        this.width_ = i;
    }

    private void clearWidth() {
        this.width_ = 0;
    }

    @Override // jp.co.lanvonor.proto.ImageDetailOrBuilder
    public int getHeight() {
        return this.height_;
    }

    private void setHeight(int i) {
        this.height_ = i;
    }

    private void clearHeight() {
        this.height_ = 0;
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Fields are written in ascending number order and only when non-default. For url "ab",
        // width 0 and height 3, the output is tag 10, length 2, the two bytes, then tag 24 and the
        // value 3: six bytes in all, with width left out.
        if (!this.url_.isEmpty()) {
            codedOutputStream.writeString(1, getUrl());
        }
        int i = this.width_;
        if (i != 0) {
            codedOutputStream.writeInt32(2, i);
        }
        int i2 = this.height_;
        if (i2 != 0) {
            codedOutputStream.writeInt32(3, i2);
        }
    }

    @Override
    public int getSerializedSize() {
        // Follows the same skip rules as writeTo, so the size matches what writeTo emits. For
        // example, width 300 costs 1 tag byte plus 2 varint bytes = 3, and a negative width costs
        // 1 + 10 = 11.
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        int i2 = 0;
        if (!this.url_.isEmpty()) {
            i2 = 0 + CodedOutputStream.computeStringSize(1, getUrl());
        }
        int i3 = this.width_;
        if (i3 != 0) {
            i2 += CodedOutputStream.computeInt32Size(2, i3);
        }
        int i4 = this.height_;
        if (i4 != 0) {
            i2 += CodedOutputStream.computeInt32Size(3, i4);
        }
        this.memoizedSerializedSize = i2;
        return i2;
    }

    public static ImageDetail parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (ImageDetail) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static ImageDetail parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (ImageDetail) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static ImageDetail parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return (ImageDetail) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static ImageDetail parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (ImageDetail) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static ImageDetail parseFrom(InputStream inputStream) throws IOException {
        return (ImageDetail) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ImageDetail parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (ImageDetail) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    /**
     * Expects a varint length prefix before the message bytes, so several details can share one
     * stream.
     */
    public static ImageDetail parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (ImageDetail) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ImageDetail parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (ImageDetail) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static ImageDetail parseFrom(CodedInputStream codedInputStream) throws IOException {
        return (ImageDetail) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static ImageDetail parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (ImageDetail) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static Builder newBuilder() {
        return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder());
    }

    public static Builder newBuilder(ImageDetail imageDetail) {
        return (Builder) ((Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(imageDetail));
    }

    /**
     * Uses the same copy-before-write pattern as Image.Builder; getters read the current instance
     * directly.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<ImageDetail, Builder> implements ImageDetailOrBuilder {
        private Builder() {
            super(ImageDetail.DEFAULT_INSTANCE);
        }

        @Override // jp.co.lanvonor.proto.ImageDetailOrBuilder
        public String getUrl() {
            return ((ImageDetail) this.instance).getUrl();
        }

        @Override // jp.co.lanvonor.proto.ImageDetailOrBuilder
        public ByteString getUrlBytes() {
            return ((ImageDetail) this.instance).getUrlBytes();
        }

        public Builder setUrl(String str) {
            copyOnWrite();
            ((ImageDetail) this.instance).setUrl(str);
            return this;
        }

        public Builder clearUrl() {
            copyOnWrite();
            ((ImageDetail) this.instance).clearUrl();
            return this;
        }

        public Builder setUrlBytes(ByteString byteString) {
            copyOnWrite();
            ((ImageDetail) this.instance).setUrlBytes(byteString);
            return this;
        }

        @Override // jp.co.lanvonor.proto.ImageDetailOrBuilder
        public int getWidth() {
            return ((ImageDetail) this.instance).getWidth();
        }

        public Builder setWidth(int i) {
            copyOnWrite();
            ((ImageDetail) this.instance).setWidth(i);
            return this;
        }

        public Builder clearWidth() {
            copyOnWrite();
            ((ImageDetail) this.instance).clearWidth();
            return this;
        }

        @Override // jp.co.lanvonor.proto.ImageDetailOrBuilder
        public int getHeight() {
            return ((ImageDetail) this.instance).getHeight();
        }

        public Builder setHeight(int i) {
            copyOnWrite();
            ((ImageDetail) this.instance).setHeight(i);
            return this;
        }

        public Builder clearHeight() {
            copyOnWrite();
            ((ImageDetail) this.instance).clearHeight();
            return this;
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        // This one flag serves two branches: in VISIT it marks height as present, and in
        // MERGE_FROM_STREAM it ends the loop. Every case returns, so it is false when each branch
        // starts.
        boolean z = false;
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new ImageDetail();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) obj;
                ImageDetail imageDetail = (ImageDetail) obj2;
                // Each visit call gets a presence flag for each side: non-empty for url, non-zero
                // for the numbers. With the merge visitor, the incoming value wins only when its
                // flag is set, so {width 10} merged with {width 0} keeps 10.
                this.url_ = visitor.visitString(!this.url_.isEmpty(), this.url_, !imageDetail.url_.isEmpty(), imageDetail.url_);
                int i = this.width_;
                boolean z2 = i != 0;
                int i2 = imageDetail.width_;
                this.width_ = visitor.visitInt(z2, i, i2 != 0, i2);
                int i3 = this.height_;
                if (i3 != 0) {
                    z = true;
                }
                int i4 = imageDetail.height_;
                this.height_ = visitor.visitInt(z, i3, i4 != 0, i4);
                GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream codedInputStream = (CodedInputStream) obj;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) obj2;
                while (!z) {
                    try {
                        int readTag = codedInputStream.readTag();
                        if (readTag != 0) {
                            // 10 is field 1 length-delimited, 16 is field 2 varint and 24 is field
                            // 3 varint. A later occurrence of a field simply overwrites the
                            // earlier one.
                            if (readTag == 10) {
                                // Invalid UTF-8 here raises InvalidProtocolBufferException, which
                                // is wrapped below.
                                this.url_ = codedInputStream.readStringRequireUtf8();
                                continue;
                            } else if (readTag == 16) {
                                // readInt32 keeps the low 32 bits of the varint, so negative
                                // values written as 10 bytes come back unchanged.
                                this.width_ = codedInputStream.readInt32();
                                continue;
                            } else if (readTag == 24) {
                                this.height_ = codedInputStream.readInt32();
                                continue;
                            } else if (codedInputStream.skipField(readTag)) {
                                continue;
                            }
                        }
                        z = true;
                    } catch (InvalidProtocolBufferException e) {
                        // Carries the partly filled message through setUnfinishedMessage;
                        // IOExceptions are first turned into InvalidProtocolBufferException.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                return DEFAULT_INSTANCE;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ImageDetail> parser = PARSER;
                // Double-checked locking on the volatile PARSER, so at most one parser is created
                // even when threads race.
                if (parser == null) {
                    synchronized (ImageDetail.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static ImageDetail getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the lazily created parser from GET_PARSER through the frozen default instance.
     */
    public static Parser<ImageDetail> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
