/*
 * Defines four protobuf-lite message types and one enum that nest as LoginBonusResponse to
 * LoginBonus to LoginBonusBanner to LoginBonusBannerAction, with Image used at two levels. Each
 * message keeps its fields in private slots that outside code only reads; changes go through a
 * nested Builder, which calls copyOnWrite and then the message's private setters. The static
 * parseFrom overloads hand the type's default instance to the protobuf library, which calls back
 * into dynamicMethod with MERGE_FROM_STREAM to read tags. writeTo and getSerializedSize walk the
 * same fields in field-number order to encode. Each type keeps one frozen default instance that
 * getters return for unset sub-messages and that builders and parsers start from.
 */
package jp.co.lanvonor.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final  class LoginBonusProto {
	
	/**
	 * The private constructor keeps this holder from being instantiated; only its nested types are
	 * used.
	 */
	private LoginBonusProto() {}

	/**
	 * Leaves the registry unchanged, since none of the messages below declare extensions.
	 */
	public static void registerAllExtensions(
			ExtensionRegistryLite registry) {
	}

	/**
	 * Read-only view shared by LoginBonusResponse and its Builder, so code that only reads can
	 * accept either.
	 */
	public interface LoginBonusResponseOrBuilder extends MessageLiteOrBuilder {
		LoginBonus getData();
		
		ErrorInfo getErrorInfo();
		
		List<BackendError> getBackendErrorsList();
		
		BackendError getBackendErrors(int index);
		
		int getBackendErrorsCount();
		
		boolean hasData();
		
		boolean hasErrorInfo();
	}

	/**
	 * Carries an optional LoginBonus as field 1, an optional ErrorInfo as field 2 and a repeated
	 * BackendError list as field 3. Whether a singular field is present is judged by whether its
	 * slot is null.
	 */
	public  static final class LoginBonusResponse extends GeneratedMessageLite<LoginBonusResponse, LoginBonusResponse.Builder>
	implements LoginBonusResponseOrBuilder {
		/**
		 * Starts the list as the shared empty list, so the count is 0 and the first change has to
		 * go through ensureBackendErrorsIsMutable.
		 */
		private LoginBonusResponse() {
			backendErrors_ = emptyProtobufList();
		}
		private int bitField0_;
		public static final int DATA_FIELD_NUMBER = 1;
		private LoginBonus data_;
		/**
		 * Returns the default LoginBonus rather than null, so callers can chain reads. Use hasData
		 * to tell an unset field from one set to an empty message: a response parsed from zero
		 * bytes gives hasData false and a default getData.
		 */
		public LoginBonus getData() {
			return data_ == null ? LoginBonus.getDefaultInstance() : data_;
		}
		public boolean hasData() {
			return data_ != null;
		}
		private void setData(LoginBonus value) {
			// getClass() throws NullPointerException on null, which keeps null out of data_, where
			// it would read as "not set".
			value.getClass();
			data_ = value;
		}
		private void setData(LoginBonus.Builder builderForValue) {
			data_ = (LoginBonus) builderForValue.build();
		}
		/**
		 * Replaces the field when data_ is null or is the shared default. Otherwise it merges
		 * field by field: if data_ holds only an image and value holds only a banner, the result
		 * holds both. If both hold an image, the two images are merged in turn.
		 */
		private void mergeData(LoginBonus value) {
			if (data_ != null &&
					data_ != LoginBonus.getDefaultInstance()) {
				data_ =
						LoginBonus.newBuilder(data_).mergeFrom(value).buildPartial();
			} else {
				data_ = value;
			}
		}
		/**
		 * Setting the slot back to null makes hasData false and makes writeTo omit field 1.
		 */
		private void clearData() {  data_ = null;
		}

		public static final int ERRORINFO_FIELD_NUMBER = 2;
		private ErrorInfo errorInfo_;
		public ErrorInfo getErrorInfo() {
			return errorInfo_ == null ? ErrorInfo.getDefaultInstance() : errorInfo_;
		}
		public boolean hasErrorInfo() {
			return errorInfo_ != null;
		}
		private void setErrorInfo(ErrorInfo value) {
			value.getClass();
			errorInfo_ = value;
		}
		private void setErrorInfo(ErrorInfo.Builder builderForValue) {
			errorInfo_ = (ErrorInfo) builderForValue.build();
		}
		/**
		 * Same rule as mergeData. The identity check against the default instance skips building a
		 * merged copy when there is nothing to merge into.
		 */
		private void mergeErrorInfo(ErrorInfo value) {
			if (errorInfo_ != null &&
					errorInfo_ != ErrorInfo.getDefaultInstance()) {
				errorInfo_ =
						(ErrorInfo) ((ErrorInfo.Builder) ErrorInfo.newBuilder(errorInfo_).mergeFrom(value)).buildPartial();
			} else {
				errorInfo_ = value;
			}
		}
		/**
		 * Back to null, so hasErrorInfo is false and field 2 is not written.
		 */
		private void clearErrorInfo() {  errorInfo_ = null;
		}

		public static final int BACKENDERRORS_FIELD_NUMBER = 3;
		/**
		 * Holds either the shared empty list or a list this message owns. It is swapped for a
		 * modifiable copy before the first change, and MAKE_IMMUTABLE freezes it.
		 */
		private Internal.ProtobufList<BackendError> backendErrors_;
		/**
		 * Returns the live list, not a copy. Once the message has been frozen, changes through
		 * this list are rejected instead of altering the message.
		 */
		public List<BackendError> getBackendErrorsList() {
			return backendErrors_;
		}
		public List<? extends BackendErrorOrBuilder>
		getBackendErrorsOrBuilderList() {
			return backendErrors_;
		}
		public int getBackendErrorsCount() {
			return backendErrors_.size();
		}
		/**
		 * The index must be in 0 to count minus 1; anything else throws IndexOutOfBoundsException
		 * from the list.
		 */
		public BackendError getBackendErrors(int index) {
			return backendErrors_.get(index);
		}
		public BackendErrorOrBuilder getBackendErrorsOrBuilder(
				int index) {
			return backendErrors_.get(index);
		}
		/**
		 * The shared empty list and any frozen list reject changes, so every mutator calls this
		 * first. mutableCopy gives this message its own list with the same entries.
		 */
		private void ensureBackendErrorsIsMutable() {
			if (!backendErrors_.isModifiable()) {
				backendErrors_ =
						GeneratedMessageLite.mutableCopy(backendErrors_);
			}
		}
		private void setBackendErrors(
				int index, BackendError value) {
			value.getClass();
			ensureBackendErrorsIsMutable();
			// Replaces the entry in place; the index must already exist, so the count stays the
			// same.
			backendErrors_.set(index, value);
		}
		private void setBackendErrors(
				int index, BackendError.Builder builderForValue) {
			ensureBackendErrorsIsMutable();
			backendErrors_.set(index, (BackendError) builderForValue.build());
		}
		private void addBackendErrors(BackendError value) {
			value.getClass();
			ensureBackendErrorsIsMutable();
			backendErrors_.add(value);
		}
		private void addBackendErrors(
				int index, BackendError value) {
			value.getClass();
			ensureBackendErrorsIsMutable();
			// Inserts and shifts later entries up by one. An index equal to the count appends:
			// with 2 entries, index 2 adds a third at the end.
			backendErrors_.add(index, value);
		}
		private void addBackendErrors(
				BackendError.Builder builderForValue) {
			ensureBackendErrorsIsMutable();
			backendErrors_.add((BackendError) builderForValue.build());
		}
		private void addBackendErrors(
				int index, BackendError.Builder builderForValue) {
			ensureBackendErrorsIsMutable();
			backendErrors_.add(index, (BackendError) builderForValue.build());
		}
		/**
		 * Appends the given values in iteration order after the existing entries.
		 */
		private void addAllBackendErrors(
				Iterable<? extends BackendError> values) {
			ensureBackendErrorsIsMutable();
			AbstractMessageLite.addAll(
					values, backendErrors_);
		}
		/**
		 * Swaps in the shared empty list instead of clearing in place, so a list a caller still
		 * holds from getBackendErrorsList is not emptied.
		 */
		private void clearBackendErrors() {
			backendErrors_ = emptyProtobufList();
		}
		/**
		 * Removes the entry at the index and shifts later entries down by one.
		 */
		private void removeBackendErrors(int index) {
			ensureBackendErrorsIsMutable();
			backendErrors_.remove(index);
		}

		/**
		 * Writes fields in number order 1, 2, 3 and skips null singular fields. Each list element
		 * becomes its own field-3 entry, so an empty list writes nothing.
		 */
		public void writeTo(final CodedOutputStream output)
				throws java.io.IOException {
			if (this.data_ != null) {
				output.writeMessage(1, getData());
			}
			if (this.errorInfo_ != null) {
				output.writeMessage(2, getErrorInfo());
			}
			for (int i = 0; i < backendErrors_.size(); i++) {
				output.writeMessage(3, backendErrors_.get(i));
			}
		}

		@Override
		public int getSerializedSize() {
			// memoizedSerializedSize caches the sum, and -1 marks "not yet computed".
			// computeMessageSize counts tag, length prefix and body: a LoginBonus whose own size
			// is 5 adds 1 tag byte, 1 length byte and 5 body bytes, 7 in all.
			int size = memoizedSerializedSize;
			if (size != -1) return size;

			size = 0;
			if (this.data_ != null) {
				size += CodedOutputStream
						.computeMessageSize(1, getData());
			}
			if (this.errorInfo_ != null) {
				size += CodedOutputStream
						.computeMessageSize(2, getErrorInfo());
			}
			for (int i = 0; i < backendErrors_.size(); i++) {
				size += CodedOutputStream
						.computeMessageSize(3, backendErrors_.get(i));
			}
			memoizedSerializedSize = size;
			return size;
		}

		/**
		 * Every parseFrom and parseDelimitedFrom overload passes DEFAULT_INSTANCE to the library
		 * helper. The helper gets a fresh instance through NEW_MUTABLE_INSTANCE, fills it through
		 * MERGE_FROM_STREAM and freezes it. The delimited forms first read a varint length and
		 * stop after that many bytes.
		 */
		public static LoginBonusResponse parseFrom(
				ByteString data)
				throws InvalidProtocolBufferException {
			return parseFrom(DEFAULT_INSTANCE, data);
		}
		public static LoginBonusResponse parseFrom(
				ByteString data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
		}
		public static LoginBonusResponse parseFrom(byte[] data)
				throws InvalidProtocolBufferException {
			return parseFrom(DEFAULT_INSTANCE, data);
		}
		public static LoginBonusResponse parseFrom(
				byte[] data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
		}
		public static LoginBonusResponse parseFrom(java.io.InputStream input)
				throws java.io.IOException {
			return parseFrom(DEFAULT_INSTANCE, input);
		}
		public static LoginBonusResponse parseFrom(
				java.io.InputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws java.io.IOException {
			return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}
		public static LoginBonusResponse parseDelimitedFrom(java.io.InputStream input)
				throws java.io.IOException {
			return parseDelimitedFrom(DEFAULT_INSTANCE, input);
		}
		public static LoginBonusResponse parseDelimitedFrom(
				java.io.InputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws java.io.IOException {
			return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}
		public static LoginBonusResponse parseFrom(CodedInputStream input)
				throws java.io.IOException {
			return parseFrom(DEFAULT_INSTANCE, input);
		}
		public static LoginBonusResponse parseFrom(
				CodedInputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws java.io.IOException {
			return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}

		/**
		 * The builder starts on the frozen default. The prototype form merges the given message
		 * in, so fields unset there stay unset.
		 */
		public static Builder newBuilder() {
			return (Builder) DEFAULT_INSTANCE.toBuilder();
		}
		public static Builder newBuilder(LoginBonusResponse prototype) {
			return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
		}

		/**
		 * Holds one instance and changes it in place. Each mutator calls copyOnWrite first, so
		 * neither the default the builder starts from nor a message already returned by build() is
		 * changed by later calls.
		 */
		public static final class Builder extends
				GeneratedMessageLite.Builder<
						LoginBonusResponse, Builder> implements LoginBonusResponseOrBuilder {
			private Builder() {
				super(DEFAULT_INSTANCE);
			}

			/**
			 * Reads go straight to the instance, so they reflect every earlier call on this
			 * builder.
			 */
			public LoginBonus getData() {
				return instance.getData();
			}

			public boolean hasData() {
				return instance.hasData();
			}
			public Builder setData(LoginBonus value) {
				copyOnWrite();
				instance.setData(value);
				return this;
			}
			public Builder setData(
					LoginBonus.Builder builderForValue) {
				copyOnWrite();
				instance.setData(builderForValue);
				return this;
			}
			public Builder mergeData(LoginBonus value) {
				copyOnWrite();
				instance.mergeData(value);
				return this;
			}
			public Builder clearData() {  copyOnWrite();
				instance.clearData();
				return this;
			}
			public Builder setErrorInfo(ErrorInfo value) {
				copyOnWrite();
				instance.setErrorInfo(value);
				return this;
			}
			public Builder setErrorInfo(
					ErrorInfo.Builder builderForValue) {
				copyOnWrite();
				instance.setErrorInfo(builderForValue);
				return this;
			}

			public ErrorInfo getErrorInfo() {
				return instance.getErrorInfo();
			}
			public Builder mergeErrorInfo(ErrorInfo value) {
				copyOnWrite();
				instance.mergeErrorInfo(value);
				return this;
			}
			public Builder clearErrorInfo() {  copyOnWrite();
				instance.clearErrorInfo();
				return this;
			}
			public boolean hasErrorInfo() {
				return instance.hasErrorInfo();
			}
			@Override
			public List<BackendError> getBackendErrorsList() {
				// Wrapped so callers cannot add to the instance's list directly, which would
				// bypass copyOnWrite.
				return Collections.unmodifiableList(
						instance.getBackendErrorsList());
			}
			@Override
			public int getBackendErrorsCount() {
				return instance.getBackendErrorsCount();
			}
			@Override
			public BackendError getBackendErrors(int index) {
				return instance.getBackendErrors(index);
			}

			/**
			 * Like every mutator below: copyOnWrite, then the matching private method on the
			 * instance, then this for chaining.
			 */
			public Builder setBackendErrors(
					int index, BackendError value) {
				copyOnWrite();
				instance.setBackendErrors(index, value);
				return this;
			}
			public Builder setBackendErrors(
					int index, BackendError.Builder builderForValue) {
				copyOnWrite();
				instance.setBackendErrors(index, builderForValue);
				return this;
			}
			public Builder addBackendErrors(BackendError value) {
				copyOnWrite();
				instance.addBackendErrors(value);
				return this;
			}
			public Builder addBackendErrors(
					int index, BackendError value) {
				copyOnWrite();
				instance.addBackendErrors(index, value);
				return this;
			}
			public Builder addBackendErrors(
					BackendError.Builder builderForValue) {
				copyOnWrite();
				instance.addBackendErrors(builderForValue);
				return this;
			}
			public Builder addBackendErrors(
					int index, BackendError.Builder builderForValue) {
				copyOnWrite();
				instance.addBackendErrors(index, builderForValue);
				return this;
			}
			public Builder addAllBackendErrors(
					Iterable<? extends BackendError> values) {
				copyOnWrite();
				instance.addAllBackendErrors(values);
				return this;
			}
			public Builder clearBackendErrors() {
				copyOnWrite();
				instance.clearBackendErrors();
				return this;
			}
			public Builder removeBackendErrors(int index) {
				copyOnWrite();
				instance.removeBackendErrors(index);
				return this;
			}
		}

		/**
		 * Entry point the library calls for per-type work, chosen by method. For VISIT, arg0 and
		 * arg1 are the visitor and the other message; for MERGE_FROM_STREAM they are the input
		 * stream and the extension registry. Cases that break fall through to the final return of
		 * DEFAULT_INSTANCE.
		 */
		@Override
		@SuppressWarnings({"unchecked", "fallthrough"})
		protected final Object dynamicMethod(
				MethodToInvoke method,
				Object arg0, Object arg1) {
			switch (method) {
				case NEW_MUTABLE_INSTANCE: {
					return new LoginBonusResponse();
				}
				case IS_INITIALIZED: {
					return DEFAULT_INSTANCE;
				}
				case MAKE_IMMUTABLE: {
					// Freezes the list so it can no longer be changed in place; builders get
					// around this by copying through ensureBackendErrorsIsMutable.
					backendErrors_.makeImmutable();
					return null;
				}
				case NEW_BUILDER: {
					return new Builder();
				}
				// Walks each field against other's. With MergeFromVisitor.INSTANCE, sub-messages
				// are merged and other's list entries are appended after this one's. Other
				// visitors reuse the same walk for their own comparison.
				case VISIT: {
					Visitor visitor = (Visitor) arg0;
					LoginBonusResponse other = (LoginBonusResponse) arg1;
					data_ = visitor.visitMessage(data_, other.data_);
					errorInfo_ = (ErrorInfo) visitor.visitMessage(errorInfo_, other.errorInfo_);
					backendErrors_ = visitor.visitList(backendErrors_, other.backendErrors_);
					if (visitor == MergeFromVisitor.INSTANCE) {
						bitField0_ |= other.bitField0_;
					}
					return this;
				}
				case MERGE_FROM_STREAM: {
					CodedInputStream input = (CodedInputStream) arg0;
					ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
					boolean done = false;
					while (!done) {
						try {
							// readTag returns 0 at the end of input, which ends the loop. A tag is
							// the field number shifted left by 3 plus the wire type: 10 is 1 shl 3
							// plus 2, 18 is field 2 and 26 is field 3, all length-delimited.
							int tag = input.readTag();
							switch (tag) {
								case 0:
									done = true;
									break;
								case 10: {
									// merge into an already present message instead of replacing it
									LoginBonus.Builder subBuilder = null;
									if (data_ != null) {
										subBuilder = data_.toBuilder();
									}
									// Example: a first field-1 entry holding only an image and a
									// second holding only a banner leave data_ with both.
									data_ = input.readMessage(LoginBonus.parser(), extensionRegistry);
									if (subBuilder != null) {
										subBuilder.mergeFrom(data_);
										data_ = subBuilder.buildPartial();
									}
									break;
								}
								case 18: {
									ErrorInfo.Builder subBuilder = null;
									if (errorInfo_ != null) {
										subBuilder = (ErrorInfo.Builder) errorInfo_.toBuilder();
									}
									errorInfo_ = (ErrorInfo) input.readMessage(ErrorInfo.parser(), extensionRegistry);
									if (subBuilder != null) {
										subBuilder.mergeFrom(errorInfo_);
										errorInfo_ = (ErrorInfo) subBuilder.buildPartial();
									}
									break;
								}
								case 26: {
									// The list may still be the shared empty list or a frozen one,
									// so it is copied before the append. Repeated field-3 entries
									// arrive one at a time and keep stream order.
									if (!backendErrors_.isModifiable()) {
										backendErrors_ =
												GeneratedMessageLite.mutableCopy(backendErrors_);
									}
									backendErrors_.add(
											(BackendError) input.readMessage(BackendError.parser(), extensionRegistry));
									break;
								}
								default: {
									// Unknown tags are skipped so newer senders can add fields.
									// skipField returns false on an end-group tag, which ends this
									// message.
									if (!input.skipField(tag)) {
										done = true;
									}
									break;
								}
							}
						} catch (InvalidProtocolBufferException e) {
							// Errors leave as RuntimeException carrying the partly filled message.
							// A plain IOException is first turned into
							// InvalidProtocolBufferException with the same text, so every failure
							// has one cause type.
							throw new RuntimeException(e.setUnfinishedMessage(this));
						} catch (IOException e) {
							throw new RuntimeException(
									new InvalidProtocolBufferException(
											e.getMessage()).setUnfinishedMessage(this));
						}
					}
					break;
				}
				case GET_DEFAULT_INSTANCE:
					break;
				case GET_PARSER: {
					// Double-checked creation: PARSER is volatile, and the second read inside the
					// lock keeps two threads from each storing a different parser.
					com.google.protobuf.Parser<LoginBonusResponse> parser = PARSER;
					if (parser == null) {
						synchronized (LoginBonusResponse.class) {
							parser = PARSER;
							if (parser == null) {
								parser =
										new DefaultInstanceBasedParser<LoginBonusResponse>(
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
			return DEFAULT_INSTANCE;
		}


		/**
		 * Frozen instance shared by every unset getter, parser and new builder of this type.
		 */
		private static final LoginBonusResponse DEFAULT_INSTANCE;
		static {
			DEFAULT_INSTANCE = new LoginBonusResponse();
			// makeImmutable runs MAKE_IMMUTABLE, freezing the empty list, so no holder of the
			// default can change it.
			DEFAULT_INSTANCE.makeImmutable();
		}

		public static LoginBonusResponse getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		private static volatile com.google.protobuf.Parser<LoginBonusResponse> PARSER;

		/**
		 * getParserForType reaches GET_PARSER, so the parser is created on first use and reused
		 * after that.
		 */
		public static com.google.protobuf.Parser<LoginBonusResponse> parser() {
			return DEFAULT_INSTANCE.getParserForType();
		}
	}



	/**
	 * Read-only view shared by LoginBonus and its Builder.
	 */
	public interface LoginBonusOrBuilder extends MessageLiteOrBuilder {
		public Image getImage();
		public LoginBonusBanner getBanner();
		public LoginBonus.BannerOptionalCase getBannerOptionalCase();
		public boolean hasImage();
	}

	/**
	 * Holds an optional Image as field 1 and a banner as field 2. The banner sits in a oneof slot,
	 * not a typed field, so its presence is read from the case number.
	 */
	public static final class LoginBonus extends GeneratedMessageLite<LoginBonus, LoginBonus.Builder>
			implements LoginBonusOrBuilder {
		private LoginBonus() {}
		/**
		 * Case numbers equal field numbers: BANNER is 2, matching BANNER_FIELD_NUMBER, and 0 means
		 * nothing is set.
		 */
		public enum BannerOptionalCase implements Internal.EnumLite {
			BANNER(2),
			BANNEROPTIONAL_NOT_SET(0);
			private final int value;
			private BannerOptionalCase(int value) {
				this.value = value;
			}

			/**
			 * @deprecated Use {@link #forNumber(int)} instead.
			 */
			@Deprecated
			public static LoginBonus.BannerOptionalCase valueOf(int value) {
				return forNumber(value);
			}

			/**
			 * Returns null for any number other than 0 or 2.
			 */
			public static LoginBonus.BannerOptionalCase forNumber(int value) {
				switch (value) {
					case 2: return BANNER;
					case 0: return BANNEROPTIONAL_NOT_SET;
					default: return null;
				}
			}

			public int getNumber() {
				return this.value;
			}
		};

		/**
		 * Invariant: when bannerOptionalCase_ is 2, bannerOptional_ holds a LoginBonusBanner; when
		 * it is 0, nothing is set. Every setter changes both together.
		 */
		private int bannerOptionalCase_ = 0;
		private Object bannerOptional_;
		public LoginBonus.BannerOptionalCase 
		getBannerOptionalCase() {
			return LoginBonus.BannerOptionalCase.forNumber(
					bannerOptionalCase_);
		}

		/**
		 * Resets the case and the slot whichever member was set.
		 */
		private void clearBannerOptional() {
			bannerOptionalCase_ = 0;
			bannerOptional_ = null;
		}

		public static final int IMAGE_FIELD_NUMBER = 1;
		private Image image_;
		public Image getImage() {
			return image_ == null ? Image.getDefaultInstance() : image_;
		}
		public boolean hasImage() {
			return image_ != null;
		}
		private void setImage(Image value) {
			value.getClass();
			image_ = value;
		}
		private void setImage(Image.Builder builderForValue) {
			image_ = (Image) builderForValue.build();
		}
		private void mergeImage(Image value) {
			if (image_ != null &&
					image_ != Image.getDefaultInstance()) {
				image_ =
						(Image) ((Image.Builder) Image.newBuilder(image_).mergeFrom(value)).buildPartial();
			} else {
				image_ = value;
			}
		}
		private void clearImage() {  image_ = null;
		}

		public static final int BANNER_FIELD_NUMBER = 2;
		/**
		 * When the case is not 2, it returns the default banner instead of casting the slot.
		 */
		public LoginBonusBanner getBanner() {
			if (bannerOptionalCase_ == 2) {
				return (LoginBonusBanner) bannerOptional_;
			}
			return LoginBonusBanner.getDefaultInstance();
		}
		/**
		 * The slot is filled before the case is set to 2, so the invariant holds once the method
		 * returns.
		 */
		private void setBanner(LoginBonusBanner value) {
			value.getClass();
			bannerOptional_ = value;
			bannerOptionalCase_ = 2;
		}
		private void setBanner(
				LoginBonusBanner.Builder builderForValue) {
			bannerOptional_ = builderForValue.build();
			bannerOptionalCase_ = 2;
		}
		/**
		 * Merges only when a banner is already set and is not the default; otherwise it takes
		 * value as is. In both paths the case ends as 2.
		 */
		private void mergeBanner(LoginBonusBanner value) {
			if (bannerOptionalCase_ == 2 &&
					bannerOptional_ != LoginBonusBanner.getDefaultInstance()) {
				bannerOptional_ = LoginBonusBanner.newBuilder((LoginBonusBanner) bannerOptional_)
						.mergeFrom(value).buildPartial();
			} else {
				bannerOptional_ = value;
			}
			bannerOptionalCase_ = 2;
		}
		/**
		 * Acts only when the banner is the set member, so it never clears a value held under
		 * another case.
		 */
		private void clearBanner() {
			if (bannerOptionalCase_ == 2) {
				bannerOptionalCase_ = 0;
				bannerOptional_ = null;
			}
		}

		/**
		 * Writes field 1 when image_ is set and field 2 only when the case is 2. The cast relies
		 * on the case/slot invariant.
		 */
		public void writeTo(final CodedOutputStream output)
				throws java.io.IOException {
			if (this.image_ != null) {
				output.writeMessage(1, getImage());
			}
			if (bannerOptionalCase_ == 2) {
				output.writeMessage(2, (LoginBonusBanner) bannerOptional_);
			}
		}

		@Override
		public int getSerializedSize() {
			// Cached as in LoginBonusResponse. With only a banner of body size 3 set, the total is
			// 1 tag byte, 1 length byte and 3 body bytes, 5 in all.
			int size = memoizedSerializedSize;
			if (size != -1) return size;

			size = 0;
			if (this.image_ != null) {
				size += CodedOutputStream
						.computeMessageSize(1, getImage());
			}
			if (bannerOptionalCase_ == 2) {
				size += CodedOutputStream
						.computeMessageSize(2, (LoginBonusBanner) bannerOptional_);
			}
			memoizedSerializedSize = size;
			return size;
		}

		public static LoginBonus parseFrom(
				ByteString data)
				throws InvalidProtocolBufferException {
			return parseFrom(DEFAULT_INSTANCE, data);
		}
		public static LoginBonus parseFrom(
				ByteString data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
		}
		public static LoginBonus parseFrom(byte[] data)
				throws InvalidProtocolBufferException {
			return parseFrom(DEFAULT_INSTANCE, data);
		}
		public static LoginBonus parseFrom(
				byte[] data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
		}
		public static LoginBonus parseFrom(java.io.InputStream input)
				throws java.io.IOException {
			return parseFrom(DEFAULT_INSTANCE, input);
		}
		public static LoginBonus parseFrom(
				java.io.InputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws java.io.IOException {
			return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}
		public static LoginBonus parseDelimitedFrom(java.io.InputStream input)
				throws java.io.IOException {
			return parseDelimitedFrom(DEFAULT_INSTANCE, input);
		}
		public static LoginBonus parseDelimitedFrom(
				java.io.InputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws java.io.IOException {
			return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}
		public static LoginBonus parseFrom(CodedInputStream input)
				throws java.io.IOException {
			return parseFrom(DEFAULT_INSTANCE, input);
		}
		public static LoginBonus parseFrom(
				CodedInputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws java.io.IOException {
			return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static Builder newBuilder() {
			return (Builder) DEFAULT_INSTANCE.toBuilder();
		}
		public static Builder newBuilder(LoginBonus prototype) {
			return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
		}

		/**
		 * Same copy-then-delegate pattern as the response builder. clearBannerOptional and
		 * clearBanner reach the same state here, because the banner is the only oneof member.
		 */
		public static final class Builder extends
				GeneratedMessageLite.Builder<
						LoginBonus, Builder> implements LoginBonusOrBuilder {
			private Builder() {
				super(DEFAULT_INSTANCE);
			}

			public BannerOptionalCase 
			getBannerOptionalCase() {
				return instance.getBannerOptionalCase();
			}

			public Builder clearBannerOptional() {
				copyOnWrite();
				instance.clearBannerOptional();
				return this;
			}


			public Image getImage() {
				return instance.getImage();
			}
			public Builder setImage(Image value) {
				copyOnWrite();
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
				instance.mergeImage(value);
				return this;
			}
			public Builder clearImage() {  copyOnWrite();
				instance.clearImage();
				return this;
			}
			public boolean hasImage() {
				return instance.hasImage();
			}

			public LoginBonusBanner getBanner() {
				return instance.getBanner();
			}
			public Builder setBanner(LoginBonusBanner value) {
				copyOnWrite();
				instance.setBanner(value);
				return this;
			}
			public Builder setBanner(
					LoginBonusBanner.Builder builderForValue) {
				copyOnWrite();
				instance.setBanner(builderForValue);
				return this;
			}
			public Builder mergeBanner(LoginBonusBanner value) {
				copyOnWrite();
				instance.mergeBanner(value);
				return this;
			}
			public Builder clearBanner() {
				copyOnWrite();
				instance.clearBanner();
				return this;
			}
		}

		@Override
		@SuppressWarnings({"unchecked", "fallthrough"})
		protected final Object dynamicMethod(
				MethodToInvoke method,
				Object arg0, Object arg1) {
			// Same dispatch as LoginBonusResponse. MAKE_IMMUTABLE has nothing to freeze because
			// this type holds no lists.
			switch (method) {
				case NEW_MUTABLE_INSTANCE: {
					return new LoginBonus();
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
				case VISIT: {
					Visitor visitor = (Visitor) arg0;
					LoginBonus other = (LoginBonus) arg1;
					image_ = (Image) visitor.visitMessage(image_, other.image_);
					// Chooses by other's case. If other holds a banner, visitOneofMessage gets a
					// flag saying whether this one also holds one, so the visitor can merge the
					// two or take other's. If other has none, visitOneofNotSet is told whether
					// this one is set.
					switch (other.getBannerOptionalCase()) {
						case BANNER: {
							bannerOptional_ = visitor.visitOneofMessage(
									bannerOptionalCase_ == 2,
									bannerOptional_,
									other.bannerOptional_);
							break;
						}
						case BANNEROPTIONAL_NOT_SET: {
							visitor.visitOneofNotSet(bannerOptionalCase_ != 0);
							break;
						}
						default:
							break;
					}
					// When merging, the case is copied only if other has one, so merging an empty
					// message keeps this banner.
					if (visitor == MergeFromVisitor.INSTANCE) {
						if (other.bannerOptionalCase_ != 0) {
							bannerOptionalCase_ = other.bannerOptionalCase_;
						}
					}
					return this;
				}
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
								case 10: {
									// merge into an already present message instead of replacing it
									Image.Builder subBuilder = null;
									if (image_ != null) {
										subBuilder = (Image.Builder) image_.toBuilder();
									}
									image_ = (Image) input.readMessage(Image.parser(), extensionRegistry);
									if (subBuilder != null) {
										subBuilder.mergeFrom(image_);
										image_ = (Image) subBuilder.buildPartial();
									}
									break;
								}
								case 18: {
									LoginBonusBanner.Builder subBuilder = null;
									// Merges into the existing banner only when one is already
									// set. The case is set to 2 after the read, so a failed read
									// leaves the previous case in place.
									if (bannerOptionalCase_ == 2) {
										subBuilder = ((LoginBonusBanner) bannerOptional_).toBuilder();
									}
									bannerOptional_ = input.readMessage(LoginBonusBanner.parser(), extensionRegistry);
									if (subBuilder != null) {
										subBuilder.mergeFrom((LoginBonusBanner) bannerOptional_);
										bannerOptional_ = subBuilder.buildPartial();
									}
									bannerOptionalCase_ = 2;
									break;
								}
								default: {
									if (!input.skipField(tag)) {
										done = true;
									}
									break;
								}
							}
						} catch (InvalidProtocolBufferException e) {
							throw new RuntimeException(e.setUnfinishedMessage(this));
						} catch (IOException e) {
							throw new RuntimeException(
									new InvalidProtocolBufferException(
											e.getMessage()).setUnfinishedMessage(this));
						}
					}
					break;
				}
				case GET_DEFAULT_INSTANCE:
					break;
				case GET_PARSER: {
					com.google.protobuf.Parser<LoginBonus> parser = PARSER;
					if (parser == null) {
						synchronized (LoginBonus.class) {
							parser = PARSER;
							if (parser == null) {
								parser =
										new DefaultInstanceBasedParser<LoginBonus>(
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
			return DEFAULT_INSTANCE;
		}


		private static final LoginBonus DEFAULT_INSTANCE;
		static {
			DEFAULT_INSTANCE = new LoginBonus();
			DEFAULT_INSTANCE.makeImmutable();
		}

		/**
		 * Returned by getImage-style getters in parent messages when no LoginBonus is set.
		 */
		public static LoginBonus getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		private static volatile com.google.protobuf.Parser<LoginBonus> PARSER;

		public static com.google.protobuf.Parser<LoginBonus> parser() {
			return DEFAULT_INSTANCE.getParserForType();
		}
	}




	/**
	 * Read-only view shared by LoginBonusBanner and its Builder.
	 */
	public interface LoginBonusBannerOrBuilder extends MessageLiteOrBuilder {
		public Image getImage();
		public LoginBonusBannerAction getAction();
		public boolean hasImage();
		public boolean hasAction();
	}

	/**
	 * Holds an optional Image as field 1 and an optional LoginBonusBannerAction as field 2.
	 * Presence of each is read from whether its slot is null.
	 */
	public static final class LoginBonusBanner extends GeneratedMessageLite<LoginBonusBanner, LoginBonusBanner.Builder>
			implements LoginBonusBannerOrBuilder {
		private LoginBonusBanner() {}
		public static final int IMAGE_FIELD_NUMBER = 1;
		private Image image_;
		public Image getImage() {
			return image_ == null ? Image.getDefaultInstance() : image_;
		}
		public boolean hasImage() {
			return image_ != null;
		}
		private void setImage(Image value) {
			value.getClass();
			image_ = value;
		}
		private void setImage(Image.Builder builderForValue) {
			image_ = (Image) builderForValue.build();
		}
		private void mergeImage(Image value) {
			if (image_ != null &&
					image_ != Image.getDefaultInstance()) {
				image_ =
						(Image) ((Image.Builder) Image.newBuilder(image_).mergeFrom(value)).buildPartial();
			} else {
				image_ = value;
			}
		}
		private void clearImage() {  image_ = null;
		}

		public static final int ACTION_FIELD_NUMBER = 2;
		private LoginBonusBannerAction action_;
		public LoginBonusBannerAction getAction() {
			return action_ == null ? LoginBonusBannerAction.getDefaultInstance() : action_;
		}
		public boolean hasAction() {
			return action_ != null;
		}
		private void setAction(LoginBonusBannerAction value) {
			value.getClass();
			action_ = value;
		}
		private void setAction(
				LoginBonusBannerAction.Builder builderForValue) {
			action_ = (LoginBonusBannerAction) builderForValue.build();
		}
		/**
		 * Replaces the action when unset or default; otherwise it merges, so other's nonzero type
		 * overrides this one's.
		 */
		private void mergeAction(LoginBonusBannerAction value) {
			if (action_ != null &&
					action_ != LoginBonusBannerAction.getDefaultInstance()) {
				action_ =
						LoginBonusBannerAction.newBuilder(action_).mergeFrom(value).buildPartial();
			} else {
				action_ = value;
			}
		}
		private void clearAction() {  action_ = null;
		}

		/**
		 * Writes non-null fields in number order 1 then 2; an unset field adds nothing.
		 */
		public void writeTo(final CodedOutputStream output)
				throws java.io.IOException {
			if (this.image_ != null) {
				output.writeMessage(1, getImage());
			}
			if (this.action_ != null) {
				output.writeMessage(2, getAction());
			}
		}

		@Override
		public int getSerializedSize() {
			// A banner with only an action whose type is MALL costs 1 tag byte, 1 length byte and
			// 2 body bytes, 4 in all.
			int size = memoizedSerializedSize;
			if (size != -1) return size;

			size = 0;
			if (this.image_ != null) {
				size += CodedOutputStream
						.computeMessageSize(1, getImage());
			}
			if (this.action_ != null) {
				size += CodedOutputStream
						.computeMessageSize(2, getAction());
			}
			memoizedSerializedSize = size;
			return size;
		}

		public static LoginBonusBanner parseFrom(
				ByteString data)
				throws InvalidProtocolBufferException {
			return parseFrom(DEFAULT_INSTANCE, data);
		}
		public static LoginBonusBanner parseFrom(
				ByteString data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
		}
		public static LoginBonusBanner parseFrom(byte[] data)
				throws InvalidProtocolBufferException {
			return parseFrom(DEFAULT_INSTANCE, data);
		}
		public static LoginBonusBanner parseFrom(
				byte[] data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
		}
		public static LoginBonusBanner parseFrom(java.io.InputStream input)
				throws java.io.IOException {
			return parseFrom(DEFAULT_INSTANCE, input);
		}
		public static LoginBonusBanner parseFrom(
				java.io.InputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws java.io.IOException {
			return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}
		public static LoginBonusBanner parseDelimitedFrom(java.io.InputStream input)
				throws java.io.IOException {
			return parseDelimitedFrom(DEFAULT_INSTANCE, input);
		}
		public static LoginBonusBanner parseDelimitedFrom(
				java.io.InputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws java.io.IOException {
			return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}
		public static LoginBonusBanner parseFrom(CodedInputStream input)
				throws java.io.IOException {
			return parseFrom(DEFAULT_INSTANCE, input);
		}
		public static LoginBonusBanner parseFrom(
				CodedInputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws java.io.IOException {
			return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static Builder newBuilder() {
			return (Builder) DEFAULT_INSTANCE.toBuilder();
		}
		public static Builder newBuilder(LoginBonusBanner prototype) {
			return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
		}

		/**
		 * Same copy-then-delegate builder pattern; hasImage and hasAction read the instance's null
		 * checks.
		 */
		public static final class Builder extends
				GeneratedMessageLite.Builder<
						LoginBonusBanner, Builder> implements LoginBonusBannerOrBuilder {
			private Builder() {
				super(DEFAULT_INSTANCE);
			}


			public Image getImage() {
				return instance.getImage();
			}
			public Builder setImage(Image value) {
				copyOnWrite();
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
				instance.mergeImage(value);
				return this;
			}
			public Builder clearImage() {  copyOnWrite();
				instance.clearImage();
				return this;
			}
			public boolean hasImage() {
				return instance.hasImage();
			}

			public LoginBonusBannerAction getAction() {
				return instance.getAction();
			}
			public Builder setAction(LoginBonusBannerAction value) {
				copyOnWrite();
				instance.setAction(value);
				return this;
			}
			public Builder setAction(
					LoginBonusBannerAction.Builder builderForValue) {
				copyOnWrite();
				instance.setAction(builderForValue);
				return this;
			}
			public Builder mergeAction(LoginBonusBannerAction value) {
				copyOnWrite();
				instance.mergeAction(value);
				return this;
			}
			public Builder clearAction() {  copyOnWrite();
				instance.clearAction();
				return this;
			}
			public boolean hasAction() {
				return instance.hasAction();
			}
		}

		@Override
		@SuppressWarnings({"unchecked", "fallthrough"})
		protected final Object dynamicMethod(
				MethodToInvoke method,
				Object arg0, Object arg1) {
			switch (method) {
				case NEW_MUTABLE_INSTANCE: {
					return new LoginBonusBanner();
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
				case VISIT: {
					Visitor visitor = (Visitor) arg0;
					LoginBonusBanner other = (LoginBonusBanner) arg1;
					// Both fields are visited as sub-messages. When merging, a field set on either
					// side ends up set.
					image_ = (Image) visitor.visitMessage(image_, other.image_);
					action_ = visitor.visitMessage(action_, other.action_);
					return this;
				}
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
								case 10: {
									// merge into an already present message instead of replacing it
									Image.Builder subBuilder = null;
									if (image_ != null) {
										subBuilder = (Image.Builder) image_.toBuilder();
									}
									image_ = (Image) input.readMessage(Image.parser(), extensionRegistry);
									if (subBuilder != null) {
										subBuilder.mergeFrom(image_);
										image_ = (Image) subBuilder.buildPartial();
									}
									break;
								}
								case 18: {
									LoginBonusBannerAction.Builder subBuilder = null;
									if (action_ != null) {
										// A repeated field-2 entry merges into the action read
										// earlier, so a later nonzero type replaces an earlier
										// one.
										subBuilder = action_.toBuilder();
									}
									action_ = input.readMessage(LoginBonusBannerAction.parser(), extensionRegistry);
									if (subBuilder != null) {
										subBuilder.mergeFrom(action_);
										action_ = subBuilder.buildPartial();
									}
									break;
								}
								default: {
									if (!input.skipField(tag)) {
										done = true;
									}
									break;
								}
							}
						} catch (InvalidProtocolBufferException e) {
							throw new RuntimeException(e.setUnfinishedMessage(this));
						} catch (IOException e) {
							throw new RuntimeException(
									new InvalidProtocolBufferException(
											e.getMessage()).setUnfinishedMessage(this));
						}
					}
					break;
				}
				case GET_DEFAULT_INSTANCE:
					break;
				case GET_PARSER: {
					com.google.protobuf.Parser<LoginBonusBanner> parser = PARSER;
					if (parser == null) {
						synchronized (LoginBonusBanner.class) {
							parser = PARSER;
							if (parser == null) {
								parser =
										new DefaultInstanceBasedParser<LoginBonusBanner>(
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
			return DEFAULT_INSTANCE;
		}


		/**
		 * Frozen default for this type; parent getters return it when no banner is set.
		 */
		private static final LoginBonusBanner DEFAULT_INSTANCE;
		static {
			DEFAULT_INSTANCE = new LoginBonusBanner();
			DEFAULT_INSTANCE.makeImmutable();
		}

		public static LoginBonusBanner getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		private static volatile com.google.protobuf.Parser<LoginBonusBanner> PARSER;

		public static com.google.protobuf.Parser<LoginBonusBanner> parser() {
			return DEFAULT_INSTANCE.getParserForType();
		}
	}





	/**
	 * Wire numbers for the banner's action type. Numbers not listed here are still kept by
	 * LoginBonusBannerAction as a raw int.
	 */
	public enum LoginBonusBannerActionType
			implements Internal.EnumLite {
		/**
		 * <code>UNKNOWN = 0;</code>
		 */
		UNKNOWN(0),
		/**
		 * <code>PLAY = 1;</code>
		 */
		PLAY(1),
		/**
		 * <code>MALL = 2;</code>
		 */
		MALL(2),
		/**
		 * <code>SUPPLEMENT = 3;</code>
		 */
		SUPPLEMENT(3),



		/**
		 * forNumber never returns this. Readers see it only through LoginBonusBannerAction.getType
		 * when the stored number maps to no named constant.
		 */
		UNRECOGNIZED(-1),

		;

		/**
		 * <code>UNKNOWN = 0;</code>
		 */
		public static final int UNKNOWN_VALUE = 0;
		/**
		 * <code>PLAY = 1;</code>
		 */
		public static final int PLAY_VALUE = 1;
		/**
		 * <code>MALL = 2;</code>
		 */
		public static final int MALL_VALUE = 2;
		/**
		 * <code>SUPPLEMENT = 3;</code>
		 */
		public static final int SUPPLEMENT_VALUE = 3;


		public final int getNumber() { return value; }

		/**
		 * @param value The number of the enum to look for.
		 * @return The enum associated with the given number.
		 * @deprecated Use {@link #forNumber(int)} instead.
		 */
		@Deprecated
		public static LoginBonusBannerActionType valueOf(int value) {
			return forNumber(value);
		}

		/**
		 * Maps 0 to 3 to their constants and returns null for anything else, including -1.
		 */
		public static LoginBonusBannerActionType forNumber(int value) {
			switch (value) {
				case 0: return UNKNOWN;
				case 1: return PLAY;
				case 2: return MALL;
				case 3: return SUPPLEMENT;
				default: return null;
			}
		}

		/**
		 * Lookup the library uses to turn wire numbers into constants; it delegates to forNumber,
		 * so unknown numbers give null.
		 */
		public static Internal.EnumLiteMap<LoginBonusBannerActionType>
		internalGetValueMap() {
			return internalValueMap;
		}
		private static final Internal.EnumLiteMap<
				LoginBonusBannerActionType> internalValueMap =
				new Internal.EnumLiteMap<LoginBonusBannerActionType>() {
					public LoginBonusBannerActionType findValueByNumber(int number) {
						return LoginBonusBannerActionType.forNumber(number);
					}
				};


		private final int value;

		private LoginBonusBannerActionType(int value) {
			this.value = value;
		}
	}

	/**
	 * Read-only view shared by LoginBonusBannerAction and its Builder; the type can be read as a
	 * constant or as the raw number.
	 */
	public interface LoginBonusBannerActionOrBuilder extends MessageLiteOrBuilder {
		public LoginBonusBannerActionType getType();
		public int getTypeValue();
	}

	/**
	 * Single enum field stored as an int, so a number this enum does not name survives a parse and
	 * a re-encode.
	 */
	public static final class LoginBonusBannerAction extends GeneratedMessageLite<LoginBonusBannerAction, LoginBonusBannerAction.Builder>
			implements LoginBonusBannerActionOrBuilder {
		private LoginBonusBannerAction() {}
		public static final int TYPE_FIELD_NUMBER = 1;
		/**
		 * Raw wire number; 0 doubles as "unset", since writeTo skips it.
		 */
		private int type_;
		/**
		 * Example: type_ 2 gives MALL, and type_ 7 gives UNRECOGNIZED while getTypeValue still
		 * returns 7.
		 */
		public LoginBonusBannerActionType getType() {
			LoginBonusBannerActionType result = LoginBonusBannerActionType.forNumber(type_);
			return result == null ? LoginBonusBannerActionType.UNRECOGNIZED : result;
		}
		/**
		 * Stores the constant's number, so setType(PLAY) leaves type_ at 1. A null value throws
		 * through getClass.
		 */
		private void setType(LoginBonusBannerActionType value) {
			value.getClass();
			type_ = value.getNumber();
		}
		private void clearType() {
			type_ = 0;
		}
		/**
		 * The raw form accepts any int, unchecked against the enum.
		 */
		public int getTypeValue() { return type_; }
		private void setTypeValue(int value) {  type_ = value;}



		/**
		 * Value 0 (UNKNOWN) is not written, so an unset type and UNKNOWN encode the same way.
		 * Value 3 writes tag byte 8 and then a varint 3.
		 */
		public void writeTo(final CodedOutputStream output)
				throws java.io.IOException {
			if (this.type_ != LoginBonusBannerActionType.UNKNOWN.getNumber()) {
				output.writeEnum(1, this.type_);
			}
		}

		@Override
		public int getSerializedSize() {
			// computeEnumSize sizes the number as int32: type_ 3 costs 2 bytes, and a negative
			// value set through setTypeValue costs 11, because negatives take 10 varint bytes.
			int size = memoizedSerializedSize;
			if (size != -1) return size;

			size = 0;
			if (this.type_ != LoginBonusBannerActionType.UNKNOWN.getNumber()) {
				size += CodedOutputStream
						.computeEnumSize(1, this.type_);
			}
			memoizedSerializedSize = size;
			return size;
		}

		public static LoginBonusBannerAction parseFrom(
				ByteString data)
				throws InvalidProtocolBufferException {
			return parseFrom(DEFAULT_INSTANCE, data);
		}
		public static LoginBonusBannerAction parseFrom(
				ByteString data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
		}
		public static LoginBonusBannerAction parseFrom(byte[] data)
				throws InvalidProtocolBufferException {
			return parseFrom(DEFAULT_INSTANCE, data);
		}
		public static LoginBonusBannerAction parseFrom(
				byte[] data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
		}
		public static LoginBonusBannerAction parseFrom(java.io.InputStream input)
				throws java.io.IOException {
			return parseFrom(DEFAULT_INSTANCE, input);
		}
		public static LoginBonusBannerAction parseFrom(
				java.io.InputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws java.io.IOException {
			return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}
		public static LoginBonusBannerAction parseDelimitedFrom(java.io.InputStream input)
				throws java.io.IOException {
			return parseDelimitedFrom(DEFAULT_INSTANCE, input);
		}
		public static LoginBonusBannerAction parseDelimitedFrom(
				java.io.InputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws java.io.IOException {
			return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}
		public static LoginBonusBannerAction parseFrom(CodedInputStream input)
				throws java.io.IOException {
			return parseFrom(DEFAULT_INSTANCE, input);
		}
		public static LoginBonusBannerAction parseFrom(
				CodedInputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws java.io.IOException {
			return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static Builder newBuilder() {
			return (Builder) DEFAULT_INSTANCE.toBuilder();
		}
		public static Builder newBuilder(LoginBonusBannerAction prototype) {
			return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
		}

		/**
		 * Builder exposing both the typed and the raw-number setters; each copies the instance
		 * before writing.
		 */
		public static final class Builder extends
				GeneratedMessageLite.Builder<
						LoginBonusBannerAction, Builder> implements LoginBonusBannerActionOrBuilder {
			private Builder() {
				super(DEFAULT_INSTANCE);
			}


			public int getTypeValue() {
				return instance.getTypeValue();
			}
			public Builder setTypeValue(int value) {
				copyOnWrite();
				instance.setTypeValue(value);
				return this;
			}
			public LoginBonusBannerActionType getType() {
				return instance.getType();
			}
			public Builder setType(LoginBonusBannerActionType value) {
				copyOnWrite();
				instance.setType(value);
				return this;
			}
			public Builder clearType() {
				copyOnWrite();
				instance.clearType();
				return this;
			}
		}

		@Override
		@SuppressWarnings({"unchecked", "fallthrough"})
		protected final Object dynamicMethod(
				MethodToInvoke method,
				Object arg0, Object arg1) {
			switch (method) {
				case NEW_MUTABLE_INSTANCE: {
					return new LoginBonusBannerAction();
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
				case VISIT: {
					Visitor visitor = (Visitor) arg0;
					LoginBonusBannerAction other = (LoginBonusBannerAction) arg1;
					// The flags mark a nonzero value as present. When merging, other's type wins
					// only if it is nonzero: merging type 1 into type 2 gives 1, and merging 0
					// into 2 keeps 2.
					type_ = visitor.visitInt(type_ != 0, type_, other.type_ != 0, other.type_);
					return this;
				}
				case MERGE_FROM_STREAM: {
					CodedInputStream input = (CodedInputStream) arg0;
					// The extension registry is not read here, because this message holds no
					// nested messages.
					boolean done = false;
					while (!done) {
						try {
							int tag = input.readTag();
							switch (tag) {
								case 0:
									done = true;
									break;
								// Tag 8 is field 1 shl 3 plus wire type 0 (varint). readEnum keeps
								// the raw number, and a later field-1 entry overwrites an earlier
								// one.
								case 8: {
									type_ = input.readEnum();
									break;
								}
								default: {
									if (!input.skipField(tag)) {
										done = true;
									}
									break;
								}
							}
						} catch (InvalidProtocolBufferException e) {
							throw new RuntimeException(e.setUnfinishedMessage(this));
						} catch (IOException e) {
							throw new RuntimeException(
									new InvalidProtocolBufferException(
											e.getMessage()).setUnfinishedMessage(this));
						}
					}
					break;
				}
				case GET_DEFAULT_INSTANCE:
					break;
				case GET_PARSER: {
					com.google.protobuf.Parser<LoginBonusBannerAction> parser = PARSER;
					if (parser == null) {
						synchronized (LoginBonusBannerAction.class) {
							parser = PARSER;
							if (parser == null) {
								parser =
										new DefaultInstanceBasedParser<LoginBonusBannerAction>(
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
			return DEFAULT_INSTANCE;
		}


		/**
		 * Frozen default with type_ 0; LoginBonusBanner.getAction returns it when no action is
		 * set.
		 */
		private static final LoginBonusBannerAction DEFAULT_INSTANCE;
		static {
			DEFAULT_INSTANCE = new LoginBonusBannerAction();
			DEFAULT_INSTANCE.makeImmutable();
		}

		public static LoginBonusBannerAction getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		private static volatile com.google.protobuf.Parser<LoginBonusBannerAction> PARSER;

		/**
		 * Goes through GET_PARSER, which creates the parser lazily under the class lock.
		 */
		public static com.google.protobuf.Parser<LoginBonusBannerAction> parser() {
			return DEFAULT_INSTANCE.getParserForType();
		}
	}
}
