/*
 * Holds up to three ImageDetail sub-messages, field numbers 1, 2 and 3, as a protobuf-lite
 * message, and converts them to and from the protobuf wire format. Outside callers cannot change
 * an Image: the private setters, mergers and clearers are reached only through Builder, which
 * calls copyOnWrite and then changes its own instance. On output, writeTo and getSerializedSize
 * both treat a null slot as absent. On input, every parseFrom overload passes DEFAULT_INSTANCE to
 * the library parser built in GET_PARSER, which fills a new instance through the MERGE_FROM_STREAM
 * branch of dynamicMethod. An unset slot is held as null and is read back as ImageDetail's default
 * instance.
 */
package jp.co.lanvonor.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class Image extends GeneratedMessageLite<Image, Image.Builder> implements ImageOrBuilder {
    /**
     * These numbers match the first argument passed to writeMessage and computeMessageSize below,
     * and the tags 10, 18 and 26 matched during parsing; changing a number here alone changes
     * neither.
     */
    public static final int MEDIUM_FIELD_NUMBER = 2;
    public static final int ORIGINAL_FIELD_NUMBER = 1;
    /**
     * Created lazily in the GET_PARSER branch; volatile so the double-checked lock there hands
     * other threads a fully built parser.
     */
    private static volatile Parser<Image> PARSER = null;
    public static final int SMALL_FIELD_NUMBER = 3;
    /**
     * Shared empty message that backs every parseFrom, newBuilder and getter fallback; the static
     * block freezes it so no caller can change it.
     */
    private static final Image DEFAULT_INSTANCE = new Image();
    /**
     * A null slot means unset, and null, not an empty ImageDetail, is what hasX, writeTo and
     * getSerializedSize test.
     */
    private ImageDetail medium_;
    private ImageDetail original_;
    private ImageDetail small_;

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Private, so instances come only from the NEW_MUTABLE_INSTANCE branch and from
     * DEFAULT_INSTANCE.
     */
    private Image() {
    }

    @Override // jp.co.lanvonor.proto.ImageOrBuilder
    public boolean hasOriginal() {
        // Also true when the slot holds an explicitly set empty ImageDetail, because only null
        // counts as absent.
        return this.original_ != null;
    }

    @Override // jp.co.lanvonor.proto.ImageOrBuilder
    public ImageDetail getOriginal() {
        ImageDetail imageDetail = this.original_;
        // Never returns null: an unset slot reads as ImageDetail's shared default, so only
        // hasOriginal tells unset apart from empty.
        return imageDetail == null ? ImageDetail.getDefaultInstance() : imageDetail;
    }

    /**
     * A null argument throws NullPointerException; clearOriginal is the only way to empty the
     * slot.
     */
    private void setOriginal(ImageDetail imageDetail) {
        if (imageDetail != null) {
            this.original_ = imageDetail;
            return;
        }
        throw new NullPointerException();
    }

    private void setOriginal(ImageDetail.Builder builder) {
        this.original_ = (ImageDetail) builder.build();
    }

    private void mergeOriginal(ImageDetail imageDetail) {
        ImageDetail imageDetail2 = this.original_;
        // An absent or default current value is simply replaced. Otherwise the two are combined
        // field by field through ImageDetail's merge, where only non-empty or non-zero incoming
        // fields overwrite: {url "a", width 10} merged with {width 20} gives {url "a", width 20}.
        if (imageDetail2 == null || imageDetail2 == ImageDetail.getDefaultInstance()) {
            this.original_ = imageDetail;
            return;
        }
        // buildPartial returns the merged value without the initialization check that build
        // performs.
        this.original_ = (ImageDetail) ((ImageDetail.Builder) ImageDetail.newBuilder(this.original_).mergeFrom(imageDetail)).buildPartial();
    }

    private void clearOriginal() {
        this.original_ = null;
    }

    @Override // jp.co.lanvonor.proto.ImageOrBuilder
    public boolean hasMedium() {
        // Same null-means-absent rule as hasOriginal, applied to field 2.
        return this.medium_ != null;
    }

    @Override // jp.co.lanvonor.proto.ImageOrBuilder
    public ImageDetail getMedium() {
        ImageDetail imageDetail = this.medium_;
        return imageDetail == null ? ImageDetail.getDefaultInstance() : imageDetail;
    }

    private void setMedium(ImageDetail imageDetail) {
        if (imageDetail != null) {
            this.medium_ = imageDetail;
            return;
        }
        throw new NullPointerException();
    }

    private void setMedium(ImageDetail.Builder builder) {
        this.medium_ = (ImageDetail) builder.build();
    }

    /**
     * Same replace-or-merge rule as mergeOriginal, applied to field 2.
     */
    private void mergeMedium(ImageDetail imageDetail) {
        ImageDetail imageDetail2 = this.medium_;
        if (imageDetail2 == null || imageDetail2 == ImageDetail.getDefaultInstance()) {
            this.medium_ = imageDetail;
            return;
        }
        this.medium_ = (ImageDetail) ((ImageDetail.Builder) ImageDetail.newBuilder(this.medium_).mergeFrom(imageDetail)).buildPartial();
    }

    private void clearMedium() {
        this.medium_ = null;
    }

    @Override // jp.co.lanvonor.proto.ImageOrBuilder
    public boolean hasSmall() {
        return this.small_ != null;
    }

    @Override // jp.co.lanvonor.proto.ImageOrBuilder
    public ImageDetail getSmall() {
        ImageDetail imageDetail = this.small_;
        return imageDetail == null ? ImageDetail.getDefaultInstance() : imageDetail;
    }

    private void setSmall(ImageDetail imageDetail) {
        if (imageDetail != null) {
            this.small_ = imageDetail;
            return;
        }
        throw new NullPointerException();
    }

    private void setSmall(ImageDetail.Builder builder) {
        this.small_ = (ImageDetail) builder.build();
    }

    /**
     * Same replace-or-merge rule as mergeOriginal, applied to field 3.
     */
    private void mergeSmall(ImageDetail imageDetail) {
        ImageDetail imageDetail2 = this.small_;
        if (imageDetail2 == null || imageDetail2 == ImageDetail.getDefaultInstance()) {
            this.small_ = imageDetail;
            return;
        }
        this.small_ = (ImageDetail) ((ImageDetail.Builder) ImageDetail.newBuilder(this.small_).mergeFrom(imageDetail)).buildPartial();
    }

    private void clearSmall() {
        this.small_ = null;
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Fields are written in ascending number order, and null slots are skipped. A slot set to
        // an empty ImageDetail is still written, as a tag byte followed by a zero length.
        if (this.original_ != null) {
            codedOutputStream.writeMessage(1, getOriginal());
        }
        if (this.medium_ != null) {
            codedOutputStream.writeMessage(2, getMedium());
        }
        if (this.small_ != null) {
            codedOutputStream.writeMessage(3, getSmall());
        }
    }

    @Override
    public int getSerializedSize() {
        // A value other than -1 is a size cached by an earlier call; nothing in this class resets
        // it.
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        int i2 = 0;
        if (this.original_ != null) {
            // Each set slot costs one tag byte, a varint length and the sub-message bytes. A
            // 5-byte ImageDetail adds 1 + 1 + 5 = 7, and an empty one adds 2.
            i2 = 0 + CodedOutputStream.computeMessageSize(1, getOriginal());
        }
        if (this.medium_ != null) {
            i2 += CodedOutputStream.computeMessageSize(2, getMedium());
        }
        if (this.small_ != null) {
            i2 += CodedOutputStream.computeMessageSize(3, getSmall());
        }
        this.memoizedSerializedSize = i2;
        return i2;
    }

    /**
     * Parses one complete buffer into a new Image; malformed input raises
     * InvalidProtocolBufferException.
     */
    public static Image parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (Image) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static Image parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (Image) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static Image parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return (Image) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static Image parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (Image) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    /**
     * Reads the stream to its end, so a message followed by other data on the same stream needs
     * parseDelimitedFrom.
     */
    public static Image parseFrom(InputStream inputStream) throws IOException {
        return (Image) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Image parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (Image) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can
     * follow one another on one stream; returns null if the stream is already at its end.
     */
    public static Image parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (Image) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Image parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (Image) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static Image parseFrom(CodedInputStream codedInputStream) throws IOException {
        return (Image) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static Image parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (Image) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    /**
     * Starts from the frozen default instance; the builder copies it before its first change.
     */
    public static Builder newBuilder() {
        return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder());
    }

    /**
     * Copies image's set slots into a fresh builder through the standard merge, so slots unset in
     * image stay null.
     */
    public static Builder newBuilder(Image image) {
        return (Builder) ((Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(image));
    }

    /**
     * Every mutator calls copyOnWrite first, so a message the builder has already handed out is
     * not changed. It then calls the matching private Image method and returns this for chaining.
     * Readers delegate to the current instance without copying.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<Image, Builder> implements ImageOrBuilder {
        private Builder() {
            super(Image.DEFAULT_INSTANCE);
        }

        @Override // jp.co.lanvonor.proto.ImageOrBuilder
        public boolean hasOriginal() {
            return ((Image) this.instance).hasOriginal();
        }

        @Override // jp.co.lanvonor.proto.ImageOrBuilder
        public ImageDetail getOriginal() {
            return ((Image) this.instance).getOriginal();
        }

        /**
         * A null argument throws NullPointerException from the private setter, after copyOnWrite
         * has already run.
         */
        public Builder setOriginal(ImageDetail imageDetail) {
            copyOnWrite();
            ((Image) this.instance).setOriginal(imageDetail);
            return this;
        }

        public Builder setOriginal(ImageDetail.Builder builder) {
            copyOnWrite();
            ((Image) this.instance).setOriginal(builder);
            return this;
        }

        public Builder mergeOriginal(ImageDetail imageDetail) {
            copyOnWrite();
            ((Image) this.instance).mergeOriginal(imageDetail);
            return this;
        }

        public Builder clearOriginal() {
            copyOnWrite();
            ((Image) this.instance).clearOriginal();
            return this;
        }

        @Override // jp.co.lanvonor.proto.ImageOrBuilder
        public boolean hasMedium() {
            return ((Image) this.instance).hasMedium();
        }

        @Override // jp.co.lanvonor.proto.ImageOrBuilder
        public ImageDetail getMedium() {
            return ((Image) this.instance).getMedium();
        }

        public Builder setMedium(ImageDetail imageDetail) {
            copyOnWrite();
            ((Image) this.instance).setMedium(imageDetail);
            return this;
        }

        public Builder setMedium(ImageDetail.Builder builder) {
            copyOnWrite();
            ((Image) this.instance).setMedium(builder);
            return this;
        }

        public Builder mergeMedium(ImageDetail imageDetail) {
            copyOnWrite();
            ((Image) this.instance).mergeMedium(imageDetail);
            return this;
        }

        public Builder clearMedium() {
            copyOnWrite();
            ((Image) this.instance).clearMedium();
            return this;
        }

        @Override // jp.co.lanvonor.proto.ImageOrBuilder
        public boolean hasSmall() {
            return ((Image) this.instance).hasSmall();
        }

        @Override // jp.co.lanvonor.proto.ImageOrBuilder
        public ImageDetail getSmall() {
            return ((Image) this.instance).getSmall();
        }

        public Builder setSmall(ImageDetail imageDetail) {
            copyOnWrite();
            ((Image) this.instance).setSmall(imageDetail);
            return this;
        }

        public Builder setSmall(ImageDetail.Builder builder) {
            copyOnWrite();
            ((Image) this.instance).setSmall(builder);
            return this;
        }

        public Builder mergeSmall(ImageDetail imageDetail) {
            copyOnWrite();
            ((Image) this.instance).mergeSmall(imageDetail);
            return this;
        }

        public Builder clearSmall() {
            copyOnWrite();
            ((Image) this.instance).clearSmall();
            return this;
        }
    }

    /**
     * Single entry point through which GeneratedMessageLite asks for type-specific behaviour; any
     * request not listed here throws UnsupportedOperationException.
     */
    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        ImageDetail.Builder builder;
        ImageDetail.Builder builder2;
        ImageDetail.Builder builder3;
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new Image();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            // Used during merges: the visitor chooses, slot by slot, between this message's value
            // and image's. With the library's merge visitor, a null slot in image leaves this one
            // unchanged.
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) obj;
                Image image = (Image) obj2;
                this.original_ = (ImageDetail) visitor.visitMessage(this.original_, image.original_);
                this.medium_ = (ImageDetail) visitor.visitMessage(this.medium_, image.medium_);
                this.small_ = (ImageDetail) visitor.visitMessage(this.small_, image.small_);
                GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream codedInputStream = (CodedInputStream) obj;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) obj2;
                boolean z = false;
                // Reads tag by tag until readTag returns 0 at the end of the input, or until
                // skipField returns false for an end-group tag.
                while (!z) {
                    try {
                        int readTag = codedInputStream.readTag();
                        if (readTag != 0) {
                            // Tag = field number << 3 | wire type, so 10 = 1<<3|2, 18 = 2<<3|2 and
                            // 26 = 3<<3|2, all length-delimited, for original, medium and small.
                            if (readTag == 10) {
                                // If the field appeared earlier in the input, the old value is
                                // turned into a builder before the new one is read, and the new
                                // value is then merged on top. A repeated occurrence therefore
                                // merges rather than replaces.
                                ImageDetail imageDetail = this.original_;
                                if (imageDetail != null) {
                                    builder3 = (ImageDetail.Builder) imageDetail.toBuilder();
                                } else {
                                    builder3 = null;
                                }
                                this.original_ = (ImageDetail) codedInputStream.readMessage(ImageDetail.parser(), extensionRegistryLite);
                                if (builder3 != null) {
                                    builder3.mergeFrom(this.original_);
                                    this.original_ = (ImageDetail) builder3.buildPartial();
                                }
                                continue;
                            } else if (readTag == 18) {
                                // Same read-then-merge steps as field 1, for medium.
                                ImageDetail imageDetail2 = this.medium_;
                                if (imageDetail2 != null) {
                                    builder2 = (ImageDetail.Builder) imageDetail2.toBuilder();
                                } else {
                                    builder2 = null;
                                }
                                this.medium_ = (ImageDetail) codedInputStream.readMessage(ImageDetail.parser(), extensionRegistryLite);
                                if (builder2 != null) {
                                    builder2.mergeFrom(this.medium_);
                                    this.medium_ = (ImageDetail) builder2.buildPartial();
                                }
                                continue;
                            } else if (readTag == 26) {
                                ImageDetail imageDetail3 = this.small_;
                                if (imageDetail3 != null) {
                                    builder = (ImageDetail.Builder) imageDetail3.toBuilder();
                                } else {
                                    builder = null;
                                }
                                this.small_ = (ImageDetail) codedInputStream.readMessage(ImageDetail.parser(), extensionRegistryLite);
                                if (builder != null) {
                                    builder.mergeFrom(this.small_);
                                    this.small_ = (ImageDetail) builder.buildPartial();
                                }
                                continue;
                            } else if (codedInputStream.skipField(readTag)) {
                                continue;
                            }
                        }
                        z = true;
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors are wrapped in RuntimeException with this partly filled
                        // message attached through setUnfinishedMessage. Plain IOExceptions are
                        // first turned into InvalidProtocolBufferException, so callers see one
                        // exception type.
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
                Parser<Image> parser = PARSER;
                // The read outside the lock avoids locking once PARSER is set; the second read
                // inside the lock stops two threads from each creating a parser.
                if (parser == null) {
                    synchronized (Image.class) {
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

    public static Image getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the parser that GET_PARSER creates lazily.
     */
    public static Parser<Image> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
