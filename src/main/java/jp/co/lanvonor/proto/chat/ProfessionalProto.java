/*
 * Defines three protocol-buffer lite message types for a chat response. ProfessionalChatResponse
 * holds an optional Professional payload, an optional ErrorInfo and a list of BackendError
 * entries. Professional holds two titles and a list of ProfessionalChatRoom entries, and each room
 * has an int64 id, a name and an optional Image. Each message keeps its state in private fields
 * that only its own Builder changes, and the Builder calls copyOnWrite first so it always works on
 * its own instance. Parsing enters through the static parseFrom overloads and reaches
 * dynamicMethod's MERGE_FROM_STREAM branch, while writeTo and getSerializedSize walk the same
 * fields in the same order, skipping any field left at its default.
 */
package jp.co.lanvonor.proto.chat;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

import jp.co.lanvonor.proto.BackendError;
import jp.co.lanvonor.proto.BackendErrorOrBuilder;
import jp.co.lanvonor.proto.ErrorInfo;
import jp.co.lanvonor.proto.Image;

/**
 * Holder class with a private constructor, so it is never instantiated; it only groups the three
 * message types, their read-only interfaces and the extension hook at the end.
 */
public final class ProfessionalProto {
  private ProfessionalProto() {}
  /**
   * Protobuf type {@code finc.proto.chat.Professional}
   */
  public interface ProfessionalOrBuilder extends
      // @@protoc_insertion_point(interface_extends:finc.proto.chat.Professional)
      MessageLiteOrBuilder {

    /**
     * <code>string section_title = 1;</code>
     *
     * <pre>
     * セクションタイトル
     * </pre>
     */
    String getSectionTitle();
    /**
     * <code>string section_title = 1;</code>
     *
     * <pre>
     * セクションタイトル
     * </pre>
     */
    ByteString
        getSectionTitleBytes();

    /**
     * <code>string navigation_title = 2;</code>
     *
     * <pre>
     * ナビゲーションタイトル
     * </pre>
     */
    String getNavigationTitle();
    /**
     * <code>string navigation_title = 2;</code>
     *
     * <pre>
     * ナビゲーションタイトル
     * </pre>
     */
    ByteString
        getNavigationTitleBytes();

    /**
     * <pre>
     * ルーム
     * </pre>
     *
     * <code>repeated .finc.proto.chat.ProfessionalChatRoom room = 3;</code>
     */
    java.util.List<ProfessionalChatRoom>
        getRoomList();
    /**
     * <pre>
     * ルーム
     * </pre>
     *
     * <code>repeated .finc.proto.chat.ProfessionalChatRoom room = 3;</code>
     */
    ProfessionalChatRoom getRoom(int index);
    /**
     * <pre>
     * ルーム
     * </pre>
     *
     * <code>repeated .finc.proto.chat.ProfessionalChatRoom room = 3;</code>
     */
    int getRoomCount();
  }
  /**
   * Protobuf type {@code finc.proto.chat.Professional}
   */
  public static final class Professional extends
      GeneratedMessageLite<
          Professional, Professional.Builder> implements
      // @@protoc_insertion_point(message_implements:finc.proto.chat.Professional)
      ProfessionalOrBuilder {
    /**
     * Serves both the static default instance and NEW_MUTABLE_INSTANCE. It gives the strings
     * non-null values and the list the shared empty list, so getters, writeTo and
     * getSerializedSize need no null checks. The empty list is not modifiable, so the first add
     * goes through ensureRoomIsMutable or the parser's copy step, which swaps in a private list.
     */
    private Professional() {
      sectionTitle_ = "";
      navigationTitle_ = "";
      room_ = emptyProtobufList();
    }
    private int bitField0_;
    /**
     * Field number 1 with the length-delimited wire type 2 gives the tag value 1 << 3 | 2 = 10,
     * which is the case MERGE_FROM_STREAM matches for this field.
     */
    public static final int SECTION_TITLE_FIELD_NUMBER = 1;
    /**
     * Never null: the constructor, both setters, clearSectionTitle, the VISIT merge and the parser
     * only ever store non-null strings, which lets writeTo call isEmpty on it directly.
     */
    private String sectionTitle_;
    /**
     * <code>string section_title = 1;</code>
     *
     * <pre>
     * セクションタイトル
     * </pre>
     */
    @Override
    public String getSectionTitle() {
      return sectionTitle_;
    }
    /**
     * <code>string section_title = 1;</code>
     *
     * <pre>
     * セクションタイトル
     * </pre>
     */
    @Override
    public ByteString
        getSectionTitleBytes() {
      // Encodes the string to UTF-8 on every call and returns a new ByteString each time, so
      // callers that need the bytes repeatedly should keep the result; a title of three ASCII
      // characters gives three bytes.
      return ByteString.copyFromUtf8(sectionTitle_);
    }
    /**
     * <code>string section_title = 1;</code>
     *
     * <pre>
     * セクションタイトル
     * </pre>
     *
     * @param value The sectionTitle to set.
     */
    private void setSectionTitle(
        String value) {
      // Calling getClass() on a null value throws NullPointerException before anything is stored,
      // which keeps the non-null rule of sectionTitle_.
      value.getClass();

      sectionTitle_ = value;
    }
    /**
     * <code>string section_title = 1;</code>
     *
     * <pre>
     * セクションタイトル
     * </pre>
     */
    private void clearSectionTitle() {

      // Resets to the value held by the default instance rather than to null, so the field reads
      // as unset afterwards and writeTo leaves it out.
      sectionTitle_ = getDefaultInstance().getSectionTitle();
    }
    /**
     * <code>string section_title = 1;</code>
     *
     * <pre>
     * セクションタイトル
     * </pre>
     *
     * @param value The bytes for sectionTitle to set.
     */
    private void setSectionTitleBytes(
        ByteString value) {
      value.getClass();
      // Rejects bytes that are not valid UTF-8 before decoding, so this field never holds text
      // decoded from malformed input; the parser keeps the same rule through
      // readStringRequireUtf8.
      checkByteStringIsUtf8(value);
      sectionTitle_ = value.toStringUtf8();
    }

    /**
     * Field number 2 on the wire; its length-delimited tag is 2 << 3 | 2 = 18, the case
     * MERGE_FROM_STREAM reads for this title.
     */
    public static final int NAVIGATION_TITLE_FIELD_NUMBER = 2;
    /**
     * Same non-null rule as sectionTitle_, kept by the same kinds of setters, clear method and
     * parser branch.
     */
    private String navigationTitle_;
    /**
     * <code>string navigation_title = 2;</code>
     *
     * <pre>
     * ナビゲーションタイトル
     * </pre>
     */
    @Override
    public String getNavigationTitle() {
      return navigationTitle_;
    }
    /**
     * <code>string navigation_title = 2;</code>
     *
     * <pre>
     * ナビゲーションタイトル
     * </pre>
     */
    @Override
    public ByteString
        getNavigationTitleBytes() {
      // Like getSectionTitleBytes, builds a fresh UTF-8 ByteString on each call instead of caching
      // one.
      return ByteString.copyFromUtf8(navigationTitle_);
    }
    /**
     * <code>string navigation_title = 2;</code>
     *
     * <pre>
     * ナビゲーションタイトル
     * </pre>
     *
     * @param value The navigationTitle to set.
     */
    private void setNavigationTitle(
        String value) {
      // Null values fail here with NullPointerException so that navigationTitle_ stays non-null
      // for writeTo and getSerializedSize.
      value.getClass();

      navigationTitle_ = value;
    }
    /**
     * <code>string navigation_title = 2;</code>
     *
     * <pre>
     * ナビゲーションタイトル
     * </pre>
     */
    private void clearNavigationTitle() {

      navigationTitle_ = getDefaultInstance().getNavigationTitle();
    }
    /**
     * <code>string navigation_title = 2;</code>
     *
     * <pre>
     * ナビゲーションタイトル
     * </pre>
     *
     * @param value The bytes for navigationTitle to set.
     */
    private void setNavigationTitleBytes(
        ByteString value) {
      value.getClass();
      // Same UTF-8 validation as setSectionTitleBytes, done before decoding so an invalid byte
      // sequence leaves the old title in place.
      checkByteStringIsUtf8(value);
      navigationTitle_ = value.toStringUtf8();
    }

    /**
     * Field number 3 with tag 3 << 3 | 2 = 26; each room is written as its own length-delimited
     * record, so a list of n rooms yields n separate tag-26 entries on the wire.
     */
    public static final int ROOM_FIELD_NUMBER = 3;
    /**
     * Holds either the shared empty list, a list frozen by MAKE_IMMUTABLE, or a private modifiable
     * copy; only ensureRoomIsMutable and the parser's tag-26 branch replace a non-modifiable list
     * with a copy.
     */
    private Internal.ProtobufList<ProfessionalChatRoom> room_;
    /**
     * <pre>
     * ルーム
     * </pre>
     *
     * <code>repeated .finc.proto.chat.ProfessionalChatRoom room = 3;</code>
     */
    @Override
    public java.util.List<ProfessionalChatRoom> getRoomList() {
      // Returns the internal list itself; once MAKE_IMMUTABLE has frozen it, changes attempted
      // through this view fail rather than altering the message.
      return room_;
    }
    /**
     * <pre>
     * ルーム
     * </pre>
     *
     * <code>repeated .finc.proto.chat.ProfessionalChatRoom room = 3;</code>
     */
    public java.util.List<? extends ProfessionalChatRoomOrBuilder>
        getRoomOrBuilderList() {
      // Same list object as getRoomList, exposed with the read-only interface type for callers
      // that only need to read rooms.
      return room_;
    }
    /**
     * <pre>
     * ルーム
     * </pre>
     *
     * <code>repeated .finc.proto.chat.ProfessionalChatRoom room = 3;</code>
     */
    @Override
    public int getRoomCount() {
      return room_.size();
    }/**
     * <pre>
     * ルーム
     * </pre>
     *
     * <code>repeated .finc.proto.chat.ProfessionalChatRoom room = 3;</code>
     */
    @Override
    public ProfessionalChatRoom getRoom(int index) {
      // Throws IndexOutOfBoundsException for any index outside 0 to getRoomCount() - 1, as any
      // List does.
      return room_.get(index);
    }
    /**
     * <pre>
     * ルーム
     * </pre>
     *
     * <code>repeated .finc.proto.chat.ProfessionalChatRoom room = 3;</code>
     */
    public ProfessionalChatRoomOrBuilder getRoomOrBuilder(
        int index) {
      return room_.get(index);
    }
    /**
     * Copies the list before the first write whenever it is not modifiable, which is the case for
     * the shared empty list set by the constructor or clearRoom and for a list frozen by
     * MAKE_IMMUTABLE; writing into either directly would change data seen by other instances. Once
     * the copy is in place, later calls do nothing.
     */
    private void ensureRoomIsMutable() {
      Internal.ProtobufList<ProfessionalChatRoom> tmp = room_;
      if (!tmp.isModifiable()) {
        room_ =
            GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    /**
     * <pre>
     * ルーム
     * </pre>
     *
     * <code>repeated .finc.proto.chat.ProfessionalChatRoom room = 3;</code>
     */
    private void setRoom(
        int index, ProfessionalChatRoom value) {
      value.getClass();
  // The null check runs first, so a null value fails before any list is copied or changed.
  ensureRoomIsMutable();
      // Replaces an existing element; index must already be in range 0 to size - 1, since set
      // never grows the list.
      room_.set(index, value);
    }
    /**
     * <pre>
     * ルーム
     * </pre>
     *
     * <code>repeated .finc.proto.chat.ProfessionalChatRoom room = 3;</code>
     */
    private void setRoom(
        int index, ProfessionalChatRoom.Builder builderForValue) {
      ensureRoomIsMutable();
      // Stores the message that build() returns at this moment; edits made to builderForValue
      // afterwards are not seen by this list.
      room_.set(index, builderForValue.build());
    }
    /**
     * <pre>
     * ルーム
     * </pre>
     *
     * <code>repeated .finc.proto.chat.ProfessionalChatRoom room = 3;</code>
     */
    private void addRoom(ProfessionalChatRoom value) {
      value.getClass();
  ensureRoomIsMutable();
      // Appends at the end without checking for duplicates, so the same room may appear several
      // times and each copy is written as its own record.
      room_.add(value);
    }
    /**
     * <pre>
     * ルーム
     * </pre>
     *
     * <code>repeated .finc.proto.chat.ProfessionalChatRoom room = 3;</code>
     */
    private void addRoom(
        int index, ProfessionalChatRoom value) {
      value.getClass();
  ensureRoomIsMutable();
      // Inserts before the element at index and shifts later rooms up by one; index may equal the
      // current size to append, as List.add(int, E) allows.
      room_.add(index, value);
    }
    /**
     * <pre>
     * ルーム
     * </pre>
     *
     * <code>repeated .finc.proto.chat.ProfessionalChatRoom room = 3;</code>
     */
    private void addRoom(
        ProfessionalChatRoom.Builder builderForValue) {
      ensureRoomIsMutable();
      room_.add(builderForValue.build());
    }
    /**
     * <pre>
     * ルーム
     * </pre>
     *
     * <code>repeated .finc.proto.chat.ProfessionalChatRoom room = 3;</code>
     */
    private void addRoom(
        int index, ProfessionalChatRoom.Builder builderForValue) {
      ensureRoomIsMutable();
      // Builds the nested builder now and inserts the result, with the same index rule as the
      // value-taking overload.
      room_.add(index, builderForValue.build());
    }
    /**
     * <pre>
     * ルーム
     * </pre>
     *
     * <code>repeated .finc.proto.chat.ProfessionalChatRoom room = 3;</code>
     */
    private void addAllRoom(
        Iterable<? extends ProfessionalChatRoom> values) {
      ensureRoomIsMutable();
      // Appends each element of values in iteration order to the list made modifiable just above.
      com.google.protobuf.AbstractMessageLite.addAll(
          values, room_);
    }
    /**
     * <pre>
     * ルーム
     * </pre>
     *
     * <code>repeated .finc.proto.chat.ProfessionalChatRoom room = 3;</code>
     */
    private void clearRoom() {
      // Assigns the shared empty list instead of clearing in place, so a frozen or shared list is
      // never touched; the next add copies again through ensureRoomIsMutable.
      room_ = emptyProtobufList();
    }
    /**
     * <pre>
     * ルーム
     * </pre>
     *
     * <code>repeated .finc.proto.chat.ProfessionalChatRoom room = 3;</code>
     */
    private void removeRoom(int index) {
      ensureRoomIsMutable();
      // Removes the room at index and shifts later rooms down by one; an out-of-range index throws
      // and leaves the other rooms as they were.
      room_.remove(index);
    }

    /**
     * Writes fields in ascending field-number order and skips every default value, so an
     * all-default message writes zero bytes. getSerializedSize must count exactly the same fields,
     * because the length prefix a parent writes before this message comes from that size.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
      // An empty title is the default and is left out; on reading, an absent field keeps the
      // constructor's value, so the round trip gives back the same message.
      if (!sectionTitle_.isEmpty()) {
        output.writeString(1, getSectionTitle());
      }
      if (!navigationTitle_.isEmpty()) {
        output.writeString(2, getNavigationTitle());
      }
      // Each room becomes its own tag-26 record in list order, and the parser appends them back in
      // that same order.
      for (int i = 0; i < room_.size(); i++) {
        output.writeMessage(3, room_.get(i));
      }
    }

    /**
     * Computes the encoded size once and keeps it in memoizedSerializedSize, where -1 means not
     * yet computed; later calls return the stored number without walking the fields again.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // For a section title of "abc" this adds 1 tag byte + 1 length byte + 3 data bytes = 5
      // bytes.
      if (!sectionTitle_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(1, getSectionTitle());
      }
      if (!navigationTitle_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(2, getNavigationTitle());
      }
      // Each room adds its tag byte, the varint length of its body and the body itself; a room
      // whose body is 20 bytes adds 1 + 1 + 20 = 22.
      for (int i = 0; i < room_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(3, room_.get(i));
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * The parseFrom overloads differ only in input source and in whether an ExtensionRegistryLite
     * is passed. Each hands DEFAULT_INSTANCE to the inherited static helper, which creates a new
     * instance, fills it through the MERGE_FROM_STREAM branch of dynamicMethod and returns it, or
     * throws InvalidProtocolBufferException for malformed input.
     */
    public static Professional parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Professional parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // The registry is only passed through to the nested readMessage calls, since this type
      // declares no extensions of its own.
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Professional parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Professional parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Treats everything up to the end of the stream as one message; to read several messages from
     * a single stream use parseDelimitedFrom.
     */
    public static Professional parseFrom(InputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Professional parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first and then exactly that many bytes as one message, so
     * several messages written with a length prefix can be read one after another from the same
     * stream.
     */
    public static Professional parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Professional parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads from the CodedInputStream's current position; the stream is not closed here.
     */
    public static Professional parseFrom(CodedInputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Professional parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts from the shared default instance, so the builder begins with every field at its
     * default and gets its own instance on the first change.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Merging the prototype into an empty builder yields a builder holding the prototype's field
     * values; changes made through the builder do not alter the prototype.
     */
    public static Builder newBuilder(Professional prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code finc.proto.chat.Professional}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          Professional, Builder> implements
        // @@protoc_insertion_point(builder_implements:finc.proto.chat.Professional)
        ProfessionalOrBuilder {
      // Construct using ProfessionalProto.Professional.newBuilder()
      private Builder() {
        // Passes the default instance as the starting point; copyOnWrite in each mutator gives the
        // builder a private instance before the first change, so the shared default is never
        // written.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>string section_title = 1;</code>
       *
       * <pre>
       * セクションタイトル
       * </pre>
       */
      @Override
      public String getSectionTitle() {
        // Getters read straight from the builder's current instance and need no copy.
        return instance.getSectionTitle();
      }
      /**
       * <code>string section_title = 1;</code>
       *
       * <pre>
       * セクションタイトル
       * </pre>
       */
      @Override
      public ByteString
          getSectionTitleBytes() {
        return instance.getSectionTitleBytes();
      }
      /**
       * <code>string section_title = 1;</code>
       *
       * <pre>
       * セクションタイトル
       * </pre>
       *
       * @param value The sectionTitle to set.
       */
      public Builder setSectionTitle(
          String value) {
        // copyOnWrite must come before every mutation; without it, a change made after build()
        // would alter the message that build() already returned.
        copyOnWrite();
        // Null values are rejected by the instance setter with NullPointerException, after the
        // copy has been made.
        instance.setSectionTitle(value);
        return this;
      }
      /**
       * <code>string section_title = 1;</code>
       *
       * <pre>
       * セクションタイトル
       * </pre>
       */
      public Builder clearSectionTitle() {
        copyOnWrite();
        instance.clearSectionTitle();
        return this;
      }
      /**
       * <code>string section_title = 1;</code>
       *
       * <pre>
       * セクションタイトル
       * </pre>
       *
       * @param value The bytes for sectionTitle to set.
       */
      public Builder setSectionTitleBytes(
          ByteString value) {
        copyOnWrite();
        // The instance setter rejects bytes that are not valid UTF-8, so the builder keeps its old
        // title when the input is invalid.
        instance.setSectionTitleBytes(value);
        return this;
      }

      /**
       * <code>string navigation_title = 2;</code>
       *
       * <pre>
       * ナビゲーションタイトル
       * </pre>
       */
      @Override
      public String getNavigationTitle() {
        return instance.getNavigationTitle();
      }
      /**
       * <code>string navigation_title = 2;</code>
       *
       * <pre>
       * ナビゲーションタイトル
       * </pre>
       */
      @Override
      public ByteString
          getNavigationTitleBytes() {
        return instance.getNavigationTitleBytes();
      }
      /**
       * <code>string navigation_title = 2;</code>
       *
       * <pre>
       * ナビゲーションタイトル
       * </pre>
       *
       * @param value The navigationTitle to set.
       */
      public Builder setNavigationTitle(
          String value) {
        copyOnWrite();
        instance.setNavigationTitle(value);
        return this;
      }
      /**
       * <code>string navigation_title = 2;</code>
       *
       * <pre>
       * ナビゲーションタイトル
       * </pre>
       */
      public Builder clearNavigationTitle() {
        copyOnWrite();
        instance.clearNavigationTitle();
        return this;
      }
      /**
       * <code>string navigation_title = 2;</code>
       *
       * <pre>
       * ナビゲーションタイトル
       * </pre>
       *
       * @param value The bytes for navigationTitle to set.
       */
      public Builder setNavigationTitleBytes(
          ByteString value) {
        copyOnWrite();
        instance.setNavigationTitleBytes(value);
        return this;
      }

      /**
       * <pre>
       * ルーム
       * </pre>
       *
       * <code>repeated .finc.proto.chat.ProfessionalChatRoom room = 3;</code>
       */
      @Override
      public java.util.List<ProfessionalChatRoom> getRoomList() {
        // Wrapped as unmodifiable so callers cannot add to the instance's list directly and bypass
        // copyOnWrite; all changes have to go through addRoom, setRoom, removeRoom and the other
        // mutators.
        return java.util.Collections.unmodifiableList(
            instance.getRoomList());
      }
      /**
       * <pre>
       * ルーム
       * </pre>
       *
       * <code>repeated .finc.proto.chat.ProfessionalChatRoom room = 3;</code>
       */
      @Override
      public int getRoomCount() {
        return instance.getRoomCount();
      }/**
       * <pre>
       * ルーム
       * </pre>
       *
       * <code>repeated .finc.proto.chat.ProfessionalChatRoom room = 3;</code>
       */
      @Override
      public ProfessionalChatRoom getRoom(int index) {
        return instance.getRoom(index);
      }
      /**
       * <pre>
       * ルーム
       * </pre>
       *
       * <code>repeated .finc.proto.chat.ProfessionalChatRoom room = 3;</code>
       */
      public Builder setRoom(
          int index, ProfessionalChatRoom value) {
        copyOnWrite();
        // Each list mutator on this builder follows the same order: copyOnWrite on the builder,
        // then ensureRoomIsMutable inside the instance, then the list change.
        instance.setRoom(index, value);
        return this;
      }
      /**
       * <pre>
       * ルーム
       * </pre>
       *
       * <code>repeated .finc.proto.chat.ProfessionalChatRoom room = 3;</code>
       */
      public Builder setRoom(
          int index, ProfessionalChatRoom.Builder builderForValue) {
        copyOnWrite();
        instance.setRoom(index, builderForValue);
        return this;
      }
      /**
       * <pre>
       * ルーム
       * </pre>
       *
       * <code>repeated .finc.proto.chat.ProfessionalChatRoom room = 3;</code>
       */
      public Builder addRoom(ProfessionalChatRoom value) {
        copyOnWrite();
        instance.addRoom(value);
        return this;
      }
      /**
       * <pre>
       * ルーム
       * </pre>
       *
       * <code>repeated .finc.proto.chat.ProfessionalChatRoom room = 3;</code>
       */
      public Builder addRoom(
          int index, ProfessionalChatRoom value) {
        copyOnWrite();
        instance.addRoom(index, value);
        return this;
      }
      /**
       * <pre>
       * ルーム
       * </pre>
       *
       * <code>repeated .finc.proto.chat.ProfessionalChatRoom room = 3;</code>
       */
      public Builder addRoom(
          ProfessionalChatRoom.Builder builderForValue) {
        copyOnWrite();
        instance.addRoom(builderForValue);
        return this;
      }
      /**
       * <pre>
       * ルーム
       * </pre>
       *
       * <code>repeated .finc.proto.chat.ProfessionalChatRoom room = 3;</code>
       */
      public Builder addRoom(
          int index, ProfessionalChatRoom.Builder builderForValue) {
        copyOnWrite();
        instance.addRoom(index, builderForValue);
        return this;
      }
      /**
       * <pre>
       * ルーム
       * </pre>
       *
       * <code>repeated .finc.proto.chat.ProfessionalChatRoom room = 3;</code>
       */
      public Builder addAllRoom(
          Iterable<? extends ProfessionalChatRoom> values) {
        copyOnWrite();
        // Adds the values in iteration order after any rooms already held; nothing is removed
        // first, so call clearRoom beforehand to replace the whole list.
        instance.addAllRoom(values);
        return this;
      }
      /**
       * <pre>
       * ルーム
       * </pre>
       *
       * <code>repeated .finc.proto.chat.ProfessionalChatRoom room = 3;</code>
       */
      public Builder clearRoom() {
        copyOnWrite();
        // Sets the instance's list back to the shared empty list rather than emptying the existing
        // one in place.
        instance.clearRoom();
        return this;
      }
      /**
       * <pre>
       * ルーム
       * </pre>
       *
       * <code>repeated .finc.proto.chat.ProfessionalChatRoom room = 3;</code>
       */
      public Builder removeRoom(int index) {
        copyOnWrite();
        instance.removeRoom(index);
        return this;
      }

      // @@protoc_insertion_point(builder_scope:finc.proto.chat.Professional)
    }
    /**
     * Single dispatch point through which the library asks this type for new instances, builders,
     * the default instance, the parser, freezing, visiting and stream merges. Each MethodToInvoke
     * value handled here has one case, and any other value ends in UnsupportedOperationException.
     */
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        // A fresh instance with default field values, which the library uses as the target of
        // parsing and copying.
        case NEW_MUTABLE_INSTANCE: {
          return new Professional();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // Freezes the room list so that later writes go through ensureRoomIsMutable and copy it
        // first; the two strings are already immutable Java objects.
        case MAKE_IMMUTABLE: {
          room_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // Combines this instance with other field by field through the visitor. Strings are passed
        // with a non-empty flag for each side, so a merge keeps this title when other's is empty
        // and takes other's otherwise. visitList handles the rooms; in a merge this instance's
        // rooms ["A"] with other's ["B","C"] become ["A","B","C"].
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Professional other = (Professional) arg1;
          sectionTitle_ = visitor.visitString(
              !sectionTitle_.isEmpty(), sectionTitle_,
              !other.sectionTitle_.isEmpty(), other.sectionTitle_);
          navigationTitle_ = visitor.visitString(
              !navigationTitle_.isEmpty(), navigationTitle_,
              !other.navigationTitle_.isEmpty(), other.navigationTitle_);
          room_= visitor.visitList(room_, other.room_);
          if (visitor == GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        // Reads tags until end of input or an end-group tag and dispatches on the full tag value,
        // not only on the field number. A field-1 title sent with the varint wire type would
        // arrive as tag 8 rather than 10, go to default and be skipped.
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              // readTag returns 0 at the end of the input, which is what ends the loop in the case
              // below.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  // Unknown fields are skipped and not stored, so they are lost if the message is
                  // written again; skipField returns false only for an end-group tag, which also
                  // ends the loop.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                case 10: {
                  // Rejects invalid UTF-8; if field 1 occurs more than once, each occurrence
                  // overwrites the previous one, so the last value read wins.
                  String s = input.readStringRequireUtf8();

                  sectionTitle_ = s;
                  break;
                }
                case 18: {
                  String s = input.readStringRequireUtf8();

                  navigationTitle_ = s;
                  break;
                }
                case 26: {
                  // Copies the list first if it is still the shared empty list or a frozen one,
                  // the same rule ensureRoomIsMutable applies for the builder path.
                  if (!room_.isModifiable()) {
                    room_ =
                        GeneratedMessageLite.mutableCopy(room_);
                  }
                  // readMessage reads one length prefix and parses exactly that many bytes as a
                  // ProfessionalChatRoom using that type's parser, then appends the result, so
                  // rooms keep their order on the wire.
                  room_.add(
                      input.readMessage(ProfessionalChatRoom.parser(), extensionRegistry));
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              // Parse errors are wrapped in RuntimeException because dynamicMethod declares no
              // checked exceptions; setUnfinishedMessage attaches this partly filled instance to
              // the cause.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              // Plain I/O failures are first turned into InvalidProtocolBufferException carrying
              // the same message, so both kinds of failure leave here as the same wrapped type.
              throw new RuntimeException(
                  new InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            } finally {
            }
          }
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          // A completed stream merge falls through into this case, so MERGE_FROM_STREAM also
          // returns the default instance; the parsed values stay in this instance.
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking: the volatile PARSER lets threads that already see a non-null
          // value skip the lock, and the second check inside the lock stops two threads from each
          // creating a parser.
          if (PARSER == null) {    synchronized (Professional.class) {
              if (PARSER == null) {
                // The parser creates each new message from DEFAULT_INSTANCE, so it needs nothing
                // else from this type.
                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:finc.proto.chat.Professional)
    private static final Professional DEFAULT_INSTANCE;
    static {
      // Creates the single default instance when the class loads and freezes it. It is returned by
      // getDefaultInstance, stands in for a null Professional in ProfessionalChatResponse.getData,
      // and is the starting point of every builder.
      Professional defaultInstance = new Professional();
      DEFAULT_INSTANCE = defaultInstance;
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Professional getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Created lazily in the GET_PARSER case, which is why it is volatile for the double-checked
     * locking there.
     */
    private static volatile Parser<Professional> PARSER;

    public static Parser<Professional> parser() {
      // Goes through getParserForType, which reaches the GET_PARSER case of dynamicMethod, so
      // every caller shares the same lazily created parser.
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Protobuf type {@code finc.proto.chat.ProfessionalChatRoom}
   */
  public interface ProfessionalChatRoomOrBuilder extends
      // @@protoc_insertion_point(interface_extends:finc.proto.chat.ProfessionalChatRoom)
      MessageLiteOrBuilder {

    /**
     * <code>int64 broadcast_post_group_id = 1;</code>
     *
     * <pre>
     * 投稿ルームID
     * </pre>
     */
    long getBroadcastPostGroupId();

    /**
     * <code>string name = 2;</code>
     *
     * <pre>
     * 投稿ルーム名
     * </pre>
     */
    String getName();
    /**
     * <code>string name = 2;</code>
     *
     * <pre>
     * 投稿ルーム名
     * </pre>
     */
    ByteString
        getNameBytes();

    /**
     * <code>.finc.proto.Image image = 3;</code>
     *
     * <pre>
     * 画像
     * </pre>
     */
    boolean hasImage();
    /**
     * <code>.finc.proto.Image image = 3;</code>
     *
     * <pre>
     * 画像
     * </pre>
     */
    Image getImage();
  }
  /**
   * <pre>
   * チャットルーム
   * </pre>
   *
   * Protobuf type {@code finc.proto.chat.ProfessionalChatRoom}
   */
  public  static final class ProfessionalChatRoom extends
      GeneratedMessageLite<
          ProfessionalChatRoom, ProfessionalChatRoom.Builder> implements
      // @@protoc_insertion_point(message_implements:finc.proto.chat.ProfessionalChatRoom)
      ProfessionalChatRoomOrBuilder {
    /**
     * Only name_ needs a start value: broadcastPostGroupId_ is already 0 by Java default and
     * image_ stays null, which means no image.
     */
    private ProfessionalChatRoom() {
      name_ = "";
    }
    /**
     * Field 1 is a varint with wire type 0, so its tag is 1 << 3 | 0 = 8, the case
     * MERGE_FROM_STREAM reads for it.
     */
    public static final int BROADCAST_POST_GROUP_ID_FIELD_NUMBER = 1;
    /**
     * Zero is the default: it is never written, so on reading, an id of zero cannot be told apart
     * from an absent one.
     */
    private long broadcastPostGroupId_;
    /**
     * <code>int64 broadcast_post_group_id = 1;</code>
     *
     * <pre>
     * 投稿ルームID
     * </pre>
     */
    @Override
    public long getBroadcastPostGroupId() {
      return broadcastPostGroupId_;
    }
    /**
     * <code>int64 broadcast_post_group_id = 1;</code>
     *
     * <pre>
     * 投稿ルームID
     * </pre>
     *
     * @param value The broadcastPostGroupId to set.
     */
    private void setBroadcastPostGroupId(long value) {

      // Accepts any long, including negatives; setting zero makes the field read as unset and
      // drops it from the encoding.
      broadcastPostGroupId_ = value;
    }
    /**
     * <code>int64 broadcast_post_group_id = 1;</code>
     *
     * <pre>
     * 投稿ルームID
     * </pre>
     */
    private void clearBroadcastPostGroupId() {

      broadcastPostGroupId_ = 0L;
    }

    /**
     * Field number 2 with tag 2 << 3 | 2 = 18, read by the string branch of MERGE_FROM_STREAM.
     */
    public static final int NAME_FIELD_NUMBER = 2;
    private String name_;
    /**
     * <code>string name = 2;</code>
     *
     * <pre>
     * 投稿ルーム名
     * </pre>
     */
    @Override
    public String getName() {
      return name_;
    }
    /**
     * <code>string name = 2;</code>
     *
     * <pre>
     * 投稿ルーム名
     * </pre>
     */
    @Override
    public ByteString
        getNameBytes() {
      // Builds a new UTF-8 ByteString on every call.
      return ByteString.copyFromUtf8(name_);
    }
    /**
     * <code>string name = 2;</code>
     *
     * <pre>
     * 投稿ルーム名
     * </pre>
     *
     * @param value The name to set.
     */
    private void setName(
        String value) {
      // NullPointerException for a null name, so name_ stays non-null for writeTo and isEmpty.
      value.getClass();

      name_ = value;
    }
    /**
     * <code>string name = 2;</code>
     *
     * <pre>
     * 投稿ルーム名
     * </pre>
     */
    private void clearName() {

      // Resets to the default instance's name, so the field reads as unset and is left out of the
      // encoding.
      name_ = getDefaultInstance().getName();
    }
    /**
     * <code>string name = 2;</code>
     *
     * <pre>
     * 投稿ルーム名
     * </pre>
     *
     * @param value The bytes for name to set.
     */
    private void setNameBytes(
        ByteString value) {
      value.getClass();
      // Invalid UTF-8 is rejected before decoding, which leaves the earlier name in place.
      checkByteStringIsUtf8(value);
      name_ = value.toStringUtf8();
    }

    /**
     * Field number 3 with tag 3 << 3 | 2 = 26, a length-delimited nested Image.
     */
    public static final int IMAGE_FIELD_NUMBER = 3;
    /**
     * Null means no image; getImage substitutes Image's default instance so callers never get
     * null, and hasImage is the only way to tell the two cases apart.
     */
    private Image image_;
    /**
     * <code>.finc.proto.Image image = 3;</code>
     *
     * <pre>
     * 画像
     * </pre>
     */
    @Override
    public boolean hasImage() {
      // Presence depends on the reference alone, so an image equal to Image's default still counts
      // as present and is written as an empty nested message of two bytes: the tag byte and a zero
      // length.
      return image_ != null;
    }
    /**
     * <code>.finc.proto.Image image = 3;</code>
     *
     * <pre>
     * 画像
     * </pre>
     */
    @Override
    public Image getImage() {
      // Returns the shared default Image when none is set, so reading nested fields needs no null
      // check.
      return image_ == null ? Image.getDefaultInstance() : image_;
    }
    /**
     * <code>.finc.proto.Image image = 3;</code>
     *
     * <pre>
     * 画像
     * </pre>
     */
    private void setImage(
        Image value) {
      // Null is rejected here; clearImage is how the image is removed.
      value.getClass();
  image_ = value;
      
      }
    /**
     * <code>.finc.proto.Image image = 3;</code>
     *
     * <pre>
     * 画像
     * </pre>
     */
    private void setImage(
        Image.Builder builderForValue) {
      // Stores the message built from the builder at this moment; later changes to that builder
      // are not seen here.
      image_ = builderForValue.build();
      
    }
    /**
     * <code>.finc.proto.Image image = 3;</code>
     *
     * <pre>
     * 画像
     * </pre>
     */
    private void mergeImage(Image value) {
  // When an image other than Image's default instance is already held, the two are merged field by
  // field through a builder, with value's set fields taking effect over the held ones; otherwise
  // value simply replaces the field. buildPartial skips the initialization check that build would
  // run.
  if (image_ != null &&
        image_ != Image.getDefaultInstance()) {
      image_ =
        Image.newBuilder(image_).mergeFrom(value).buildPartial();
    } else {
      image_ = value;
    }
    
    }
    /**
     * <code>.finc.proto.Image image = 3;</code>
     *
     * <pre>
     * 画像
     * </pre>
     */
    private void clearImage() {  image_ = null;
      
    }

    /**
     * Same order and default-skipping as Professional.writeTo; the image is written whenever the
     * reference is non-null, even if every one of its fields is empty.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
      if (broadcastPostGroupId_ != 0L) {
        // Example: an id of 300 is written as the tag byte 8 followed by the two varint bytes 0xAC
        // 0x02.
        output.writeInt64(1, broadcastPostGroupId_);
      }
      if (!name_.isEmpty()) {
        output.writeString(2, getName());
      }
      if (image_ != null) {
        output.writeMessage(3, getImage());
      }
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // Negative ids always take the full 10-byte varint, so -1 adds 11 bytes with its tag while
      // 300 adds 3.
      if (broadcastPostGroupId_ != 0L) {
        size += CodedOutputStream
          .computeInt64Size(1, broadcastPostGroupId_);
      }
      if (!name_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(2, getName());
      }
      // Adds tag, length varint and body size for the image; an empty Image adds 1 + 1 + 0 = 2
      // bytes.
      if (image_ != null) {
        size += CodedOutputStream
          .computeMessageSize(3, getImage());
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Same entry points as Professional's parseFrom overloads, filling a new ProfessionalChatRoom
     * through this type's MERGE_FROM_STREAM branch.
     */
    public static ProfessionalChatRoom parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ProfessionalChatRoom parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ProfessionalChatRoom parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ProfessionalChatRoom parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ProfessionalChatRoom parseFrom(InputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static ProfessionalChatRoom parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Expects a varint length before the message bytes, matching a writer that prefixes each room
     * with its size.
     */
    public static ProfessionalChatRoom parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ProfessionalChatRoom parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ProfessionalChatRoom parseFrom(CodedInputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static ProfessionalChatRoom parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies the prototype's id, name and image into a new builder; the prototype itself is left
     * unchanged.
     */
    public static Builder newBuilder(ProfessionalChatRoom prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * <pre>
     * チャットルーム
     * </pre>
     *
     * Protobuf type {@code finc.proto.chat.ProfessionalChatRoom}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          ProfessionalChatRoom, Builder> implements
        // @@protoc_insertion_point(builder_implements:finc.proto.chat.ProfessionalChatRoom)
        ProfessionalChatRoomOrBuilder {
      // Construct using ProfessionalProto.ProfessionalChatRoom.newBuilder()
      private Builder() {
        // Starts from this type's default instance; copyOnWrite gives the builder its own instance
        // before any field changes.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>int64 broadcast_post_group_id = 1;</code>
       *
       * <pre>
       * 投稿ルームID
       * </pre>
       */
      @Override
      public long getBroadcastPostGroupId() {
        return instance.getBroadcastPostGroupId();
      }
      /**
       * <code>int64 broadcast_post_group_id = 1;</code>
       *
       * <pre>
       * 投稿ルームID
       * </pre>
       *
       * @param value The broadcastPostGroupId to set.
       */
      public Builder setBroadcastPostGroupId(long value) {
        // copyOnWrite runs first, so a message returned by an earlier build() keeps its old id.
        copyOnWrite();
        instance.setBroadcastPostGroupId(value);
        return this;
      }
      /**
       * <code>int64 broadcast_post_group_id = 1;</code>
       *
       * <pre>
       * 投稿ルームID
       * </pre>
       */
      public Builder clearBroadcastPostGroupId() {
        copyOnWrite();
        instance.clearBroadcastPostGroupId();
        return this;
      }

      /**
       * <code>string name = 2;</code>
       *
       * <pre>
       * 投稿ルーム名
       * </pre>
       */
      @Override
      public String getName() {
        return instance.getName();
      }
      /**
       * <code>string name = 2;</code>
       *
       * <pre>
       * 投稿ルーム名
       * </pre>
       */
      @Override
      public ByteString
          getNameBytes() {
        return instance.getNameBytes();
      }
      /**
       * <code>string name = 2;</code>
       *
       * <pre>
       * 投稿ルーム名
       * </pre>
       *
       * @param value The name to set.
       */
      public Builder setName(
          String value) {
        copyOnWrite();
        // The instance setter throws NullPointerException for a null name after the copy has been
        // made.
        instance.setName(value);
        return this;
      }
      /**
       * <code>string name = 2;</code>
       *
       * <pre>
       * 投稿ルーム名
       * </pre>
       */
      public Builder clearName() {
        copyOnWrite();
        instance.clearName();
        return this;
      }
      /**
       * <code>string name = 2;</code>
       *
       * <pre>
       * 投稿ルーム名
       * </pre>
       *
       * @param value The bytes for name to set.
       */
      public Builder setNameBytes(
          ByteString value) {
        copyOnWrite();
        instance.setNameBytes(value);
        return this;
      }

      /**
       * <code>.finc.proto.Image image = 3;</code>
       *
       * <pre>
       * 画像
       * </pre>
       */
      @Override
      public boolean hasImage() {
        // Reads the builder's current instance, so it reflects any setImage, mergeImage or
        // clearImage call already made on this builder.
        return instance.hasImage();
      }
      /**
       * <code>.finc.proto.Image image = 3;</code>
       *
       * <pre>
       * 画像
       * </pre>
       */
      @Override
      public Image getImage() {
        return instance.getImage();
      }
      /**
       * <code>.finc.proto.Image image = 3;</code>
       *
       * <pre>
       * 画像
       * </pre>
       */
      public Builder setImage(Image value) {
        copyOnWrite();
        instance.setImage(value);
        return this;
        }
      /**
       * <code>.finc.proto.Image image = 3;</code>
       *
       * <pre>
       * 画像
       * </pre>
       */
      public Builder setImage(
          Image.Builder builderForValue) {
        copyOnWrite();
        instance.setImage(builderForValue);
        return this;
      }
      /**
       * <code>.finc.proto.Image image = 3;</code>
       *
       * <pre>
       * 画像
       * </pre>
       */
      public Builder mergeImage(Image value) {
        copyOnWrite();
        // Follows the instance rule: merges into a held non-default image, otherwise stores value
        // as it is.
        instance.mergeImage(value);
        return this;
      }
      /**
       * <code>.finc.proto.Image image = 3;</code>
       *
       * <pre>
       * 画像
       * </pre>
       */
      public Builder clearImage() {  copyOnWrite();
        // Sets image_ back to null, so hasImage becomes false and writeTo no longer emits field 3.
        instance.clearImage();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:finc.proto.chat.ProfessionalChatRoom)
    }
    /**
     * Dispatch point with the same cases as Professional.dynamicMethod, adjusted to the fields of
     * a room.
     */
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new ProfessionalChatRoom();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Nothing to freeze, since this message has no list fields.
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          ProfessionalChatRoom other = (ProfessionalChatRoom) arg1;
          // visitLong gets presence as non-zero, so in a merge a zero id in other leaves this id
          // alone and a non-zero one replaces it.
          broadcastPostGroupId_ = visitor.visitLong(
              broadcastPostGroupId_ != 0L, broadcastPostGroupId_,
              other.broadcastPostGroupId_ != 0L, other.broadcastPostGroupId_);
          name_ = visitor.visitString(
              !name_.isEmpty(), name_,
              !other.name_.isEmpty(), other.name_);
          // For the nested image, presence is a non-null reference; in a merge both images are
          // combined when each side holds one.
          image_ = (Image) visitor.visitMessage(image_, other.image_);
          if (visitor == GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
          }
          return this;
        }
        // Same tag loop as in Professional; unknown or mis-typed fields are skipped and dropped.
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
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
                case 8: {

                  // Tag 8 is field 1 as a varint; readInt64 reads up to 10 bytes and keeps the
                  // full signed 64-bit value.
                  broadcastPostGroupId_ = input.readInt64();
                  break;
                }
                case 18: {
                  String s = input.readStringRequireUtf8();

                  // A repeated name field overwrites the earlier one, so the last value read wins.
                  name_ = s;
                  break;
                }
                case 26: {
                  Image.Builder subBuilder = null;
                  // If an image was already read or set, the newly read one is merged into it
                  // rather than replacing it, so an image split across two tag-26 records ends up
                  // as one combined image.
                  if (image_ != null) {
                    subBuilder = image_.toBuilder();
                  }
                  image_ = input.readMessage(Image.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(image_);
                    // buildPartial returns the merged image without running the initialization
                    // check that build would run.
                    image_ = subBuilder.buildPartial();
                  }

                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              // Same wrapping as in Professional: checked parse errors leave as RuntimeException
              // with the partial room attached.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            } finally {
            }
          }
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          // A finished stream merge also arrives here through the fall-through and returns the
          // default; the parsed fields stay in this instance.
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Same double-checked locking as Professional, locking on this class.
          if (PARSER == null) {    synchronized (ProfessionalChatRoom.class) {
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


    // @@protoc_insertion_point(class_scope:finc.proto.chat.ProfessionalChatRoom)
    private static final ProfessionalChatRoom DEFAULT_INSTANCE;
    static {
      // Creates and freezes this type's default instance at class load; getImage-style getters in
      // enclosing messages and every new builder start from it.
      ProfessionalChatRoom defaultInstance = new ProfessionalChatRoom();
      DEFAULT_INSTANCE = defaultInstance;
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static ProfessionalChatRoom getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<ProfessionalChatRoom> PARSER;

    /**
     * Returns the shared parser created lazily in GET_PARSER.
     */
    public static Parser<ProfessionalChatRoom> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Protobuf type {@code finc.proto.chat.ProfessionalChatResponse}
   */
  public interface ProfessionalChatResponseOrBuilder extends
      // @@protoc_insertion_point(interface_extends:finc.proto.chat.ProfessionalChatResponse)
      MessageLiteOrBuilder {

    /**
     * <code>.finc.proto.chat.Professional data = 1;</code>
     */
    boolean hasData();
    /**
     * <code>.finc.proto.chat.Professional data = 1;</code>
     */
    Professional getData();

    /**
     * <code>.finc.proto.ErrorInfo errorInfo = 2;</code>
     *
     * <pre>
     * エラー情報
     * </pre>
     */
    boolean hasErrorInfo();
    /**
     * <code>.finc.proto.ErrorInfo errorInfo = 2;</code>
     *
     * <pre>
     * エラー情報
     * </pre>
     */
    ErrorInfo getErrorInfo();

    /**
     * <pre>
     * バックエンドエラー一覧
     * </pre>
     *
     * <code>repeated .finc.proto.BackendError backendErrors = 3;</code>
     */
    java.util.List<BackendError>
        getBackendErrorsList();
    /**
     * <pre>
     * バックエンドエラー一覧
     * </pre>
     *
     * <code>repeated .finc.proto.BackendError backendErrors = 3;</code>
     */
    BackendError getBackendErrors(int index);
    /**
     * <pre>
     * バックエンドエラー一覧
     * </pre>
     *
     * <code>repeated .finc.proto.BackendError backendErrors = 3;</code>
     */
    int getBackendErrorsCount();
  }
  /**
   * <pre>
   * 専門家チャットのレスポンス
   * </pre>
   *
   * Protobuf type {@code finc.proto.chat.ProfessionalChatResponse}
   */
  public  static final class ProfessionalChatResponse extends
      GeneratedMessageLite<
          ProfessionalChatResponse, ProfessionalChatResponse.Builder> implements
      // @@protoc_insertion_point(message_implements:finc.proto.chat.ProfessionalChatResponse)
      ProfessionalChatResponseOrBuilder {
    /**
     * Only the error list needs an initial value; data_ and errorInfo_ start null, which means
     * absent.
     */
    private ProfessionalChatResponse() {
      backendErrors_ = emptyProtobufList();
    }
    private int bitField0_;
    /**
     * Field number 1 with tag 1 << 3 | 2 = 10, a length-delimited nested Professional.
     */
    public static final int DATA_FIELD_NUMBER = 1;
    /**
     * Null means no payload; getData returns Professional's default instance instead, so use
     * hasData to tell an absent payload from an empty one.
     */
    private Professional data_;
    /**
     * <code>.finc.proto.chat.Professional data = 1;</code>
     */
    @Override
    public boolean hasData() {
      return data_ != null;
    }
    /**
     * <code>.finc.proto.chat.Professional data = 1;</code>
     */
    @Override
    public Professional getData() {
      return data_ == null ? Professional.getDefaultInstance() : data_;
    }
    /**
     * <code>.finc.proto.chat.Professional data = 1;</code>
     */
    private void setData(
        Professional value) {
      // Null is rejected; clearData is the way to remove the payload.
      value.getClass();
  data_ = value;
      
      }
    /**
     * <code>.finc.proto.chat.Professional data = 1;</code>
     */
    private void setData(
        Professional.Builder builderForValue) {
      // Stores the Professional built from builderForValue at this moment.
      data_ = builderForValue.build();
      
    }
    /**
     * <code>.finc.proto.chat.Professional data = 1;</code>
     */
    private void mergeData(Professional value) {
  // With a non-default payload already held, the incoming one is merged through a builder:
  // non-empty incoming titles replace the held ones and incoming rooms are appended, so 2 held
  // rooms plus 1 incoming gives 3. With no payload, or only the default one, value is stored as it
  // is.
  if (data_ != null &&
        data_ != Professional.getDefaultInstance()) {
      data_ =
        Professional.newBuilder(data_).mergeFrom(value).buildPartial();
    } else {
      data_ = value;
    }
    
    }
    /**
     * <code>.finc.proto.chat.Professional data = 1;</code>
     */
    private void clearData() {  data_ = null;
      
    }

    /**
     * Field number 2 with tag 2 << 3 | 2 = 18, a nested ErrorInfo.
     */
    public static final int ERRORINFO_FIELD_NUMBER = 2;
    /**
     * Null means no error information; getErrorInfo then returns ErrorInfo's default instance, and
     * hasErrorInfo tells the cases apart.
     */
    private ErrorInfo errorInfo_;
    /**
     * <code>.finc.proto.ErrorInfo errorInfo = 2;</code>
     *
     * <pre>
     * エラー情報
     * </pre>
     */
    @Override
    public boolean hasErrorInfo() {
      return errorInfo_ != null;
    }
    /**
     * <code>.finc.proto.ErrorInfo errorInfo = 2;</code>
     *
     * <pre>
     * エラー情報
     * </pre>
     */
    @Override
    public ErrorInfo getErrorInfo() {
      return errorInfo_ == null ? ErrorInfo.getDefaultInstance() : errorInfo_;
    }
    /**
     * <code>.finc.proto.ErrorInfo errorInfo = 2;</code>
     *
     * <pre>
     * エラー情報
     * </pre>
     */
    private void setErrorInfo(
        ErrorInfo value) {
      // NullPointerException for a null value; clearErrorInfo removes the field.
      value.getClass();
  errorInfo_ = value;
      
      }
    /**
     * <code>.finc.proto.ErrorInfo errorInfo = 2;</code>
     *
     * <pre>
     * エラー情報
     * </pre>
     */
    private void setErrorInfo(
        ErrorInfo.Builder builderForValue) {
      errorInfo_ = builderForValue.build();
      
    }
    /**
     * <code>.finc.proto.ErrorInfo errorInfo = 2;</code>
     *
     * <pre>
     * エラー情報
     * </pre>
     */
    private void mergeErrorInfo(ErrorInfo value) {
  // Merges into a held non-default ErrorInfo through a builder, otherwise replaces the field with
  // value.
  if (errorInfo_ != null &&
        errorInfo_ != ErrorInfo.getDefaultInstance()) {
      errorInfo_ =
        ErrorInfo.newBuilder(errorInfo_).mergeFrom(value).buildPartial();
    } else {
      errorInfo_ = value;
    }
    
    }
    /**
     * <code>.finc.proto.ErrorInfo errorInfo = 2;</code>
     *
     * <pre>
     * エラー情報
     * </pre>
     */
    private void clearErrorInfo() {  errorInfo_ = null;
      
    }

    /**
     * Field number 3 with tag 26; each BackendError is written as its own record.
     */
    public static final int BACKENDERRORS_FIELD_NUMBER = 3;
    /**
     * Same life cycle as Professional's room list: shared empty or frozen until the first write
     * copies it.
     */
    private Internal.ProtobufList<BackendError> backendErrors_;
    /**
     * <pre>
     * バックエンドエラー一覧
     * </pre>
     *
     * <code>repeated .finc.proto.BackendError backendErrors = 3;</code>
     */
    @Override

    public java.util.List<BackendError> getBackendErrorsList() {
      // Returns the internal list directly; once it has been frozen, changes through this view
      // fail.
      return backendErrors_;
    }
    /**
     * <pre>
     * バックエンドエラー一覧
     * </pre>
     *
     * <code>repeated .finc.proto.BackendError backendErrors = 3;</code>
     */
    public java.util.List<? extends BackendErrorOrBuilder>
        getBackendErrorsOrBuilderList() {
      return backendErrors_;
    }
    /**
     * <pre>
     * バックエンドエラー一覧
     * </pre>
     *
     * <code>repeated .finc.proto.BackendError backendErrors = 3;</code>
     */
    @Override
    public int getBackendErrorsCount() {
      return backendErrors_.size();
    }/**
     * <pre>
     * バックエンドエラー一覧
     * </pre>
     *
     * <code>repeated .finc.proto.BackendError backendErrors = 3;</code>
     */
    @Override
    public BackendError getBackendErrors(int index) {
      // Throws IndexOutOfBoundsException outside 0 to getBackendErrorsCount() - 1.
      return backendErrors_.get(index);
    }
    /**
     * <pre>
     * バックエンドエラー一覧
     * </pre>
     *
     * <code>repeated .finc.proto.BackendError backendErrors = 3;</code>
     */
    public BackendErrorOrBuilder getBackendErrorsOrBuilder(
        int index) {
      return backendErrors_.get(index);
    }
    /**
     * Copies a non-modifiable list before the first write so the shared empty list or a frozen
     * list is never changed in place.
     */
    private void ensureBackendErrorsIsMutable() {
      Internal.ProtobufList<BackendError> tmp = backendErrors_;
      if (!tmp.isModifiable()) {
        backendErrors_ =
            GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    /**
     * <pre>
     * バックエンドエラー一覧
     * </pre>
     *
     * <code>repeated .finc.proto.BackendError backendErrors = 3;</code>
     */
    private void setBackendErrors(
        int index, BackendError value) {
      value.getClass();
  ensureBackendErrorsIsMutable();
      // Replaces an existing entry only; set never grows the list.
      backendErrors_.set(index, value);
    }
    /**
     * <pre>
     * バックエンドエラー一覧
     * </pre>
     *
     * <code>repeated .finc.proto.BackendError backendErrors = 3;</code>
     */
    private void setBackendErrors(
        int index, BackendError.Builder builderForValue) {
      ensureBackendErrorsIsMutable();
      backendErrors_.set(index, builderForValue.build());
    }
    /**
     * <pre>
     * バックエンドエラー一覧
     * </pre>
     *
     * <code>repeated .finc.proto.BackendError backendErrors = 3;</code>
     */
    private void addBackendErrors(BackendError value) {
      value.getClass();
  ensureBackendErrorsIsMutable();
      // Appends without checking for duplicates; each entry is written as a separate record.
      backendErrors_.add(value);
    }
    /**
     * <pre>
     * バックエンドエラー一覧
     * </pre>
     *
     * <code>repeated .finc.proto.BackendError backendErrors = 3;</code>
     */
    private void addBackendErrors(
        int index, BackendError value) {
      value.getClass();
  ensureBackendErrorsIsMutable();
      // Inserts before index and shifts later entries; index may equal the size to append.
      backendErrors_.add(index, value);
    }
    /**
     * <pre>
     * バックエンドエラー一覧
     * </pre>
     *
     * <code>repeated .finc.proto.BackendError backendErrors = 3;</code>
     */
    private void addBackendErrors(
        BackendError.Builder builderForValue) {
      ensureBackendErrorsIsMutable();
      backendErrors_.add(builderForValue.build());
    }
    /**
     * <pre>
     * バックエンドエラー一覧
     * </pre>
     *
     * <code>repeated .finc.proto.BackendError backendErrors = 3;</code>
     */
    private void addBackendErrors(
        int index, BackendError.Builder builderForValue) {
      ensureBackendErrorsIsMutable();
      backendErrors_.add(index, builderForValue.build());
    }
    /**
     * <pre>
     * バックエンドエラー一覧
     * </pre>
     *
     * <code>repeated .finc.proto.BackendError backendErrors = 3;</code>
     */
    private void addAllBackendErrors(
        Iterable<? extends BackendError> values) {
      ensureBackendErrorsIsMutable();
      // Appends the values in iteration order after any entries already held.
      com.google.protobuf.AbstractMessageLite.addAll(
          values, backendErrors_);
    }
    /**
     * <pre>
     * バックエンドエラー一覧
     * </pre>
     *
     * <code>repeated .finc.proto.BackendError backendErrors = 3;</code>
     */
    private void clearBackendErrors() {
      // Replaces the list with the shared empty one rather than clearing in place.
      backendErrors_ = emptyProtobufList();
    }
    /**
     * <pre>
     * バックエンドエラー一覧
     * </pre>
     *
     * <code>repeated .finc.proto.BackendError backendErrors = 3;</code>
     */
    private void removeBackendErrors(int index) {
      ensureBackendErrorsIsMutable();
      // Removes one entry and shifts later ones down; an index out of range throws.
      backendErrors_.remove(index);
    }

    /**
     * Writes data and errorInfo whenever their references are set, even if empty, followed by one
     * tag-26 record per backend error in list order.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
      if (data_ != null) {
        output.writeMessage(1, getData());
      }
      if (errorInfo_ != null) {
        output.writeMessage(2, getErrorInfo());
      }
      for (int i = 0; i < backendErrors_.size(); i++) {
        output.writeMessage(3, backendErrors_.get(i));
      }
    }

    @Override
    public int getSerializedSize() {
      // Cached like the other messages; a response holding only an empty Professional payload
      // sizes to 2 bytes, tag 10 plus a zero length.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (data_ != null) {
        size += CodedOutputStream
          .computeMessageSize(1, getData());
      }
      if (errorInfo_ != null) {
        size += CodedOutputStream
          .computeMessageSize(2, getErrorInfo());
      }
      // Each backend error adds its tag byte, its length varint and its body size.
      for (int i = 0; i < backendErrors_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(3, backendErrors_.get(i));
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Same parsing entry points as the other two types, building a ProfessionalChatResponse whose
     * nested payload and errors are parsed by their own parsers.
     */
    public static ProfessionalChatResponse parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ProfessionalChatResponse parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ProfessionalChatResponse parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ProfessionalChatResponse parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ProfessionalChatResponse parseFrom(InputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static ProfessionalChatResponse parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads one length-prefixed response, so several responses can follow each other in one
     * stream.
     */
    public static ProfessionalChatResponse parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ProfessionalChatResponse parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ProfessionalChatResponse parseFrom(CodedInputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static ProfessionalChatResponse parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * The builder starts with no payload, no error information and an empty error list.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(ProfessionalChatResponse prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * <pre>
     * 専門家チャットのレスポンス
     * </pre>
     *
     * Protobuf type {@code finc.proto.chat.ProfessionalChatResponse}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          ProfessionalChatResponse, Builder> implements
        // @@protoc_insertion_point(builder_implements:finc.proto.chat.ProfessionalChatResponse)
        ProfessionalChatResponseOrBuilder {
      // Construct using ProfessionalProto.ProfessionalChatResponse.newBuilder()
      private Builder() {
        // Starts from the shared default response; copyOnWrite protects it from the first change
        // on.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>.finc.proto.chat.Professional data = 1;</code>
       */
      @Override
      public boolean hasData() {
        return instance.hasData();
      }
      /**
       * <code>.finc.proto.chat.Professional data = 1;</code>
       */
      @Override
      public Professional getData() {
        return instance.getData();
      }
      /**
       * <code>.finc.proto.chat.Professional data = 1;</code>
       */
      public Builder setData(Professional value) {
        // copyOnWrite precedes the instance setter, which throws on null after the copy.
        copyOnWrite();
        instance.setData(value);
        return this;
        }
      /**
       * <code>.finc.proto.chat.Professional data = 1;</code>
       */
      public Builder setData(
          Professional.Builder builderForValue) {
        copyOnWrite();
        instance.setData(builderForValue);
        return this;
      }
      /**
       * <code>.finc.proto.chat.Professional data = 1;</code>
       */
      public Builder mergeData(Professional value) {
        copyOnWrite();
        // Follows the instance's merge rule, combining with a held non-default payload or storing
        // value.
        instance.mergeData(value);
        return this;
      }
      /**
       * <code>.finc.proto.chat.Professional data = 1;</code>
       */
      public Builder clearData() {  copyOnWrite();
        // Sets the payload back to null so hasData becomes false and field 1 is no longer written.
        instance.clearData();
        return this;
      }

      /**
       * <code>.finc.proto.ErrorInfo errorInfo = 2;</code>
       *
       * <pre>
       * エラー情報
       * </pre>
       */
      @Override
      public boolean hasErrorInfo() {
        return instance.hasErrorInfo();
      }
      /**
       * <code>.finc.proto.ErrorInfo errorInfo = 2;</code>
       *
       * <pre>
       * エラー情報
       * </pre>
       */
      @Override
      public ErrorInfo getErrorInfo() {
        return instance.getErrorInfo();
      }
      /**
       * <code>.finc.proto.ErrorInfo errorInfo = 2;</code>
       *
       * <pre>
       * エラー情報
       * </pre>
       */
      public Builder setErrorInfo(ErrorInfo value) {
        copyOnWrite();
        instance.setErrorInfo(value);
        return this;
        }
      /**
       * <code>.finc.proto.ErrorInfo errorInfo = 2;</code>
       *
       * <pre>
       * エラー情報
       * </pre>
       */
      public Builder setErrorInfo(
          ErrorInfo.Builder builderForValue) {
        copyOnWrite();
        instance.setErrorInfo(builderForValue);
        return this;
      }
      /**
       * <code>.finc.proto.ErrorInfo errorInfo = 2;</code>
       *
       * <pre>
       * エラー情報
       * </pre>
       */
      public Builder mergeErrorInfo(ErrorInfo value) {
        copyOnWrite();
        // Merges with a held non-default ErrorInfo, otherwise stores value.
        instance.mergeErrorInfo(value);
        return this;
      }
      /**
       * <code>.finc.proto.ErrorInfo errorInfo = 2;</code>
       *
       * <pre>
       * エラー情報
       * </pre>
       */
      public Builder clearErrorInfo() {  copyOnWrite();
        instance.clearErrorInfo();
        return this;
      }

      /**
       * <pre>
       * バックエンドエラー一覧
       * </pre>
       *
       * <code>repeated .finc.proto.BackendError backendErrors = 3;</code>
       */
      @Override
      public java.util.List<BackendError> getBackendErrorsList() {
        // Wrapped as unmodifiable so callers cannot change the instance's list directly and bypass
        // copyOnWrite.
        return java.util.Collections.unmodifiableList(
            instance.getBackendErrorsList());
      }
      /**
       * <pre>
       * バックエンドエラー一覧
       * </pre>
       *
       * <code>repeated .finc.proto.BackendError backendErrors = 3;</code>
       */
      @Override
      public int getBackendErrorsCount() {
        return instance.getBackendErrorsCount();
      }/**
       * <pre>
       * バックエンドエラー一覧
       * </pre>
       *
       * <code>repeated .finc.proto.BackendError backendErrors = 3;</code>
       */
      @Override
      public BackendError getBackendErrors(int index) {
        return instance.getBackendErrors(index);
      }
      /**
       * <pre>
       * バックエンドエラー一覧
       * </pre>
       *
       * <code>repeated .finc.proto.BackendError backendErrors = 3;</code>
       */
      public Builder setBackendErrors(
          int index, BackendError value) {
        copyOnWrite();
        // Each list mutator on this builder calls copyOnWrite, then ensureBackendErrorsIsMutable
        // inside the instance, before changing the list.
        instance.setBackendErrors(index, value);
        return this;
      }
      /**
       * <pre>
       * バックエンドエラー一覧
       * </pre>
       *
       * <code>repeated .finc.proto.BackendError backendErrors = 3;</code>
       */
      public Builder setBackendErrors(
          int index, BackendError.Builder builderForValue) {
        copyOnWrite();
        instance.setBackendErrors(index, builderForValue);
        return this;
      }
      /**
       * <pre>
       * バックエンドエラー一覧
       * </pre>
       *
       * <code>repeated .finc.proto.BackendError backendErrors = 3;</code>
       */
      public Builder addBackendErrors(BackendError value) {
        copyOnWrite();
        instance.addBackendErrors(value);
        return this;
      }
      /**
       * <pre>
       * バックエンドエラー一覧
       * </pre>
       *
       * <code>repeated .finc.proto.BackendError backendErrors = 3;</code>
       */
      public Builder addBackendErrors(
          int index, BackendError value) {
        copyOnWrite();
        instance.addBackendErrors(index, value);
        return this;
      }
      /**
       * <pre>
       * バックエンドエラー一覧
       * </pre>
       *
       * <code>repeated .finc.proto.BackendError backendErrors = 3;</code>
       */
      public Builder addBackendErrors(
          BackendError.Builder builderForValue) {
        copyOnWrite();
        instance.addBackendErrors(builderForValue);
        return this;
      }
      /**
       * <pre>
       * バックエンドエラー一覧
       * </pre>
       *
       * <code>repeated .finc.proto.BackendError backendErrors = 3;</code>
       */
      public Builder addBackendErrors(
          int index, BackendError.Builder builderForValue) {
        copyOnWrite();
        instance.addBackendErrors(index, builderForValue);
        return this;
      }
      /**
       * <pre>
       * バックエンドエラー一覧
       * </pre>
       *
       * <code>repeated .finc.proto.BackendError backendErrors = 3;</code>
       */
      public Builder addAllBackendErrors(
          Iterable<? extends BackendError> values) {
        copyOnWrite();
        // Adds the values after the entries already held; call clearBackendErrors first to replace
        // the whole list.
        instance.addAllBackendErrors(values);
        return this;
      }
      /**
       * <pre>
       * バックエンドエラー一覧
       * </pre>
       *
       * <code>repeated .finc.proto.BackendError backendErrors = 3;</code>
       */
      public Builder clearBackendErrors() {
        copyOnWrite();
        instance.clearBackendErrors();
        return this;
      }
      /**
       * <pre>
       * バックエンドエラー一覧
       * </pre>
       *
       * <code>repeated .finc.proto.BackendError backendErrors = 3;</code>
       */
      public Builder removeBackendErrors(int index) {
        copyOnWrite();
        instance.removeBackendErrors(index);
        return this;
      }

      // @@protoc_insertion_point(builder_scope:finc.proto.chat.ProfessionalChatResponse)
    }
    /**
     * Dispatch point with the same cases as the other two types, adjusted to a response's fields.
     */
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new ProfessionalChatResponse();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Freezes the backend error list; the two nested messages need no freezing step here.
          backendErrors_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          ProfessionalChatResponse other = (ProfessionalChatResponse) arg1;
          // For both nested messages, presence is a non-null reference; in a merge each side's
          // message is combined when both are present, otherwise the present one is kept.
          data_ = (Professional) visitor.visitMessage(data_, other.data_);
          errorInfo_ = (ErrorInfo) visitor.visitMessage(errorInfo_, other.errorInfo_);
          // In a merge, visitList appends other's backend errors after this instance's.
          backendErrors_= visitor.visitList(backendErrors_, other.backendErrors_);
          if (visitor == GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        // Same tag loop as the other types: tag 0 or an end-group tag ends it, and unknown fields
        // are skipped and not kept.
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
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
                // Tag 10 is the nested Professional; a second occurrence is merged into the first,
                // so its rooms are appended and its non-empty titles overwrite the earlier ones.
                case 10: {
                  Professional.Builder subBuilder = null;
                  if (data_ != null) {
                    subBuilder = data_.toBuilder();
                  }
                  data_ = input.readMessage(Professional.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(data_);
                    data_ = subBuilder.buildPartial();
                  }

                  break;
                }
                // Tag 18 is the nested ErrorInfo, read with the same merge-on-repeat rule as the
                // payload.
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
                case 26: {
                  // Copies the list first if it is still shared or frozen, then appends each
                  // backend error in wire order.
                  if (!backendErrors_.isModifiable()) {
                    backendErrors_ =
                        GeneratedMessageLite.mutableCopy(backendErrors_);
                  }
                  backendErrors_.add(
                      input.readMessage(BackendError.parser(), extensionRegistry));
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              // Parse errors leave wrapped in RuntimeException, carrying the partly filled
              // response through setUnfinishedMessage.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            } finally {
            }
          }
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          // A finished stream merge falls through to here too; the parsed fields stay in this
          // instance.
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Same double-checked locking as the other types, locking on this class.
          if (PARSER == null) {    synchronized (ProfessionalChatResponse.class) {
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


    // @@protoc_insertion_point(class_scope:finc.proto.chat.ProfessionalChatResponse)
    private static final ProfessionalChatResponse DEFAULT_INSTANCE;
    static {
      // Creates and freezes the default response at class load; it backs getDefaultInstance and
      // every new builder.
      ProfessionalChatResponse defaultInstance = new ProfessionalChatResponse();
      DEFAULT_INSTANCE = defaultInstance;
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static ProfessionalChatResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<ProfessionalChatResponse> PARSER;

    /**
     * Returns the shared parser created lazily in GET_PARSER.
     */
    public static Parser<ProfessionalChatResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Adds nothing to the registry, since none of the three message types declares extensions;
   * callers may still pass any registry to it.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
}
