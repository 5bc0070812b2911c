/*
 * Holds the wire messages for account operations as protobuf nano classes: profile lookups for one
 * or many users, profile records, profile, signature, nickname, head-image and status updates with
 * their notifications, and user settings. Each class keeps its data in public fields; clear()
 * resets them, writeTo and computeSerializedSize walk the same fields in field-number order, and
 * mergeFrom reads tags in a loop until the input ends. Some messages nest others: UsersInfoRsp
 * carries UserInfoRsp entries, and UserInfoRsp and UpdateUserStatusNty carry Enums.EquipmentStatus
 * messages. Instances are not synchronized; only the lazy emptyArray caches share a lock.
 */
package com.prirator.mt.protocol.message.protobuf;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Classes nested in an interface are implicitly public and static, so each message is created as
 * new User.UserInfoReq() and needs no outer instance.
 */
public interface User {
	// ##### 我的账户 begin
	// 请求我的信息
	final static class UserInfoReq extends ExtendableMessageNano<UserInfoReq> {
		/**
		 * Shared zero-length array returned by emptyArray(). It is volatile so that the
		 * double-checked lazy init below publishes a fully built array to other threads.
		 */
		private static volatile UserInfoReq[] _emptyArray;

		/**
		 * Returns the same zero-length array on every call, so code that needs an empty default
		 * creates no new array.
		 */
		public static UserInfoReq[] emptyArray() {
			if (_emptyArray == null) {
				// The lock is the library's shared lazy-init lock, not one per class. The second
				// null check inside it stops two threads that both saw null from each creating an
				// array.
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new UserInfoReq[0];
					}
				}
			}
			return _emptyArray;
		}

		// 目标用户ID
		public String targetUserId;

		/**
		 * Runs clear() so that a new instance and a cleared one start in the same state.
		 */
		public UserInfoReq() {
			clear();
		}

		/**
		 * Resets the message for reuse and returns this so calls can be chained, for example new
		 * UserInfoReq().clear().
		 */
		public UserInfoReq clear() {
			targetUserId = null;
			// Drops any unknown fields kept from an earlier mergeFrom, so they are not written out
			// again.
			unknownFieldData = null;
			// -1 marks the cached serialized size as stale, so the next size request recomputes it
			// instead of using a value from before the reset.
			cachedSize = -1;
			return this;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			// Field 1 has no null check here, unlike the optional fields in the other messages, so
			// it is always written.
			output.writeString(1, targetUserId);
			// The base class writes any stored unknown fields after this message's own fields,
			// which keeps data that this class does not model when a parsed message is written
			// again.
			super.writeTo(output);
		}

		@Override
		protected int computeSerializedSize() {
			int size = super.computeSerializedSize();
			// The size must match exactly what writeTo emits. For example, "u1" takes 1 tag byte,
			// 1 length byte and 2 data bytes, which is 4.
			size += CodedOutputByteBufferNano.computeStringSize(1, targetUserId);
			return size;
		}

		@Override
		public UserInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
			while (true) {
				// readTag returns 0 at the end of the input or at the current length limit, and
				// case 0 then ends the loop.
				int tag = input.readTag();
				switch (tag) {
				case 0:
					return this;
				default: {
					// Tags this class does not know are kept in unknownFieldData. A false result
					// ends parsing here and returns the fields read so far.
					if (!storeUnknownField(input, tag)) {
						return this;
					}
					break;
				}
				// Tag 10 is (field 1 << 3) | wire type 2, a length-delimited value. If the field
				// appears more than once, the last value wins.
				case 10: {
					targetUserId = input.readString();
					break;
				}
				}
			}
		}

		/**
		 * Parses a whole byte array into a new instance. Malformed data raises
		 * InvalidProtocolBufferNanoException instead of returning a partial object.
		 */
		public static UserInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new UserInfoReq(), data);
		}

		/**
		 * Reads from an existing stream until tag 0 or the stream's limit. This suits a caller
		 * that has already set the limit for an embedded message.
		 */
		public static UserInfoReq parseFrom(CodedInputByteBufferNano input) throws IOException {
			return new UserInfoReq().mergeFrom(input);
		}
	}

	// 请求我的账户信息
	final static class UsersInfoReq extends ExtendableMessageNano<UsersInfoReq> {
		/**
		 * Lazily created zero-length array for this class, published through the same
		 * double-checked locking as the other messages.
		 */
		private static volatile UsersInfoReq[] _emptyArray;

		public static UsersInfoReq[] emptyArray() {
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new UsersInfoReq[0];
					}
				}
			}
			return _emptyArray;
		}

		// 目标用户ID列表
		public String[] targetUserId;

		public UsersInfoReq() {
			clear();
		}

		public UsersInfoReq clear() {
			targetUserId = WireFormatNano.EMPTY_STRING_ARRAY;
			unknownFieldData = null;
			cachedSize = -1;
			return this;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			// Writes each id as its own field-1 entry, not as one packed block, and skips null
			// slots. An array {"a", null, "b"} therefore puts two entries on the wire.
			if (targetUserId != null && targetUserId.length > 0) {

				for (int i = 0; i < targetUserId.length; i++) {
					String element = targetUserId[i];
					if (element != null) {
						output.writeString(1, element);
					}
				}
			}
			super.writeTo(output);
		}

		@Override
		protected int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (targetUserId != null && targetUserId.length > 0) {
				int dataCount = 0;
				int dataSize = 0;
				for (int i = 0; i < targetUserId.length; i++) {
					String element = targetUserId[i];
					if (element != null) {
						// Counts only non-null elements, matching the null skip in writeTo, so the
						// computed size and the bytes written stay equal.
						dataCount++;

						dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
					}
				}
				size += dataSize;
				// Each entry has a one-byte tag, because tag 10 fits in a single varint byte. For
				// {"a","bc"}, the data sizes are 2 and 3, plus 2 tag bytes, giving 7.
				size += 1 * dataCount;
			}
			return size;
		}

		@Override
		public UsersInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
				case 0:
					return this;
				default: {
					if (!storeUnknownField(input, tag)) {
						return this;
					}
					break;
				}
				case 10: {
					// The library counts how many tag-10 fields follow in a row, counting the one
					// just read, so one array of the right size is allocated for the whole run.
					int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
					// New ids are added after any ids already present, so merging twice appends
					// rather than replaces. For example, 2 existing ids and a run of 3 gives an
					// array of 5, and filling starts at index 2.
					int i = targetUserId == null ? 0 : targetUserId.length;
					String[] newArray = new String[i + arrayLength];
					if (i != 0) {
						System.arraycopy(targetUserId, 0, newArray, 0, i);
					}
					// Each element but the last is followed by a readTag that consumes the next
					// tag-10 tag, which the count above showed is there. The last element is read
					// without it, so the tag after the run goes back to the outer switch.
					for (; i < newArray.length - 1; i++) {
						newArray[i] = input.readString();
						input.readTag();
					}
					// Last one without readTag.
					newArray[i] = input.readString();
					targetUserId = newArray;
					break;
				}
				}
			}
		}

		public static UsersInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new UsersInfoReq(), data);
		}

		public static UsersInfoReq parseFrom(CodedInputByteBufferNano input) throws IOException {
			return new UsersInfoReq().mergeFrom(input);
		}
	}

	// 我的信息
	final static class UserInfoRsp extends ExtendableMessageNano<UserInfoRsp> {
		/**
		 * Lazily created zero-length array. UsersInfoRsp.clear() uses it as its default.
		 */
		private static volatile UserInfoRsp[] _emptyArray;

		public static UserInfoRsp[] emptyArray() {
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new UserInfoRsp[0];
					}
				}
			}
			return _emptyArray;
		}

		// 用户ID
		public String userId;
		// 用户名
		public String userName;
		// 用户令牌
		public String token;
		// 用户昵称
		public String userNickName;
		// 用户签名
		public String userSignature;
		// 用户头像类型
		public Integer userHeadType;
		// 用户头像id
		public String userHeadId;
		// IP地址
		public String netIp;
		// 时间戳
		public Long timestamp;
		// 设备状态列表
		public Enums.EquipmentStatus[] equipments;
		// LONG短号
		public Long tmNum;
		// 用户角色
		public Integer role;

		/**
		 * Runs clear(), which puts the shared empty array in equipments and null in every scalar
		 * field.
		 */
		public UserInfoRsp() {
			clear();
		}

		public UserInfoRsp clear() {
			userId = null;
			userName = null;
			token = null;
			userNickName = null;
			userSignature = null;
			userHeadType = null;
			userHeadId = null;
			netIp = null;
			timestamp = null;
			// The equipment list defaults to the shared empty array from Enums.EquipmentStatus, so
			// writeTo finds length 0 and writes nothing for field 10.
			equipments = Enums.EquipmentStatus.emptyArray();
			tmNum = null;
			role = null;
			unknownFieldData = null;
			cachedSize = -1;
			return this;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			// userId and userName (fields 1 and 2) have no null check, while fields 3 to 12 are
			// written only when set.
			output.writeString(1, userId);
			output.writeString(2, userName);
			if (token != null) {
				output.writeString(3, token);
			}
			if (userNickName != null) {
				output.writeString(4, userNickName);
			}
			if (userSignature != null) {
				output.writeString(5, userSignature);
			}
			if (userHeadType != null) {
				// Field 6 is a signed int32 varint. The value is unboxed from the Integer, which
				// the null check above guards.
				output.writeInt32(6, userHeadType);
			}
			if (userHeadId != null) {
				output.writeString(7, userHeadId);
			}
			if (netIp != null) {
				output.writeString(8, netIp);
			}
			if (timestamp != null) {
				// Field 9 is an unsigned 64-bit varint. A value below 2^42 takes six varint bytes
				// plus one tag byte.
				output.writeUInt64(9, timestamp);
			}
			if (equipments != null && equipments.length > 0) {
				for (int i = 0; i < equipments.length; i++) {
					Enums.EquipmentStatus element = equipments[i];
					if (element != null) {
						// Each non-null status is written as its own length-delimited field 10.
						// The nested message's size is written before its bytes.
						output.writeMessage(10, element);
					}
				}
			}
			if (tmNum != null) {
				output.writeUInt64(11, tmNum);
			}
			if (role != null) {
				// Field 12 is an unsigned 32-bit varint. No range check is made on role when
				// writing.
				output.writeUInt32(12, role);
			}
			super.writeTo(output);
		}

		@Override
		protected int computeSerializedSize() {
			int size = super.computeSerializedSize();
			// Mirrors writeTo field by field. Any field added to one method must be added to the
			// other with the same null check, or the size used for length prefixes will be wrong.
			size += CodedOutputByteBufferNano.computeStringSize(1, userId);
			size += CodedOutputByteBufferNano.computeStringSize(2, userName);
			if (token != null) {
				size += CodedOutputByteBufferNano.computeStringSize(3, token);
			}
			if (userNickName != null) {
				size += CodedOutputByteBufferNano.computeStringSize(4, userNickName);
			}
			if (userSignature != null) {
				size += CodedOutputByteBufferNano.computeStringSize(5, userSignature);
			}
			if (userHeadType != null) {
				size += CodedOutputByteBufferNano.computeInt32Size(6, userHeadType);
			}
			if (userHeadId != null) {
				size += CodedOutputByteBufferNano.computeStringSize(7, userHeadId);
			}
			if (netIp != null) {
				size += CodedOutputByteBufferNano.computeStringSize(8, netIp);
			}
			if (timestamp != null) {
				size += CodedOutputByteBufferNano.computeUInt64Size(9, timestamp);
			}
			if (equipments != null && equipments.length > 0) {
				for (int i = 0; i < equipments.length; i++) {
					Enums.EquipmentStatus element = equipments[i];
					if (element != null) {
						// computeMessageSize covers the tag, the length prefix and the nested
						// message's own serialized size, so each EquipmentStatus is sized too.
						size += CodedOutputByteBufferNano.computeMessageSize(10, element);
					}
				}
			}
			if (tmNum != null) {
				size += CodedOutputByteBufferNano.computeUInt64Size(11, tmNum);
			}
			if (role != null) {
				size += CodedOutputByteBufferNano.computeUInt32Size(12, role);
			}
			return size;
		}

		@Override
		public UserInfoRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
				case 0:
					return this;
				default: {
					if (!storeUnknownField(input, tag)) {
						return this;
					}
					break;
				}
				// Tags here follow (field << 3) | wire type. Length-delimited fields 1 to 5 give
				// 10, 18, 26, 34 and 42.
				case 10: {
					userId = input.readString();
					break;
				}
				case 18: {
					userName = input.readString();
					break;
				}
				case 26: {
					token = input.readString();
					break;
				}
				case 34: {
					userNickName = input.readString();
					break;
				}
				case 42: {
					userSignature = input.readString();
					break;
				}
				// Tag 48 is field 6, varint. Only 0 and 1 are stored. Any other number is read and
				// then dropped, so the field keeps its earlier value, which is null on a fresh
				// instance.
				case 48: {
					int value = input.readInt32();
					switch (value) {
					case 0:
					case 1:
						userHeadType = value;
						break;
					}
					break;
				}
				case 58: {
					userHeadId = input.readString();
					break;
				}
				case 66: {
					netIp = input.readString();
					break;
				}
				// Tag 72 is field 9, varint. The unsigned value is stored in a signed Long, so
				// values above Long.MAX_VALUE become negative.
				case 72: {
					timestamp = input.readUInt64();
					break;
				}
				case 82: {
					// Tag 82 is field 10, length-delimited. A run of repeated equipment entries is
					// gathered into one array, in the same way as the string list in UsersInfoReq.
					int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 82);
					int i = equipments == null ? 0 : equipments.length;
					Enums.EquipmentStatus[] newArray = new Enums.EquipmentStatus[i + arrayLength];
					if (i != 0) {
						System.arraycopy(equipments, 0, newArray, 0, i);
					}
					for (; i < newArray.length - 1; i++) {
						// Each slot gets a new EquipmentStatus before readMessage fills it, so
						// entries never share an object.
						newArray[i] = new Enums.EquipmentStatus();
						input.readMessage(newArray[i]);
						input.readTag();
					}
					// Last one without readTag.
					newArray[i] = new Enums.EquipmentStatus();
					input.readMessage(newArray[i]);
					equipments = newArray;
					break;
				}
				// Tag 88 is field 11, varint, read as an unsigned 64-bit value.
				case 88: {
					tmNum = input.readUInt64();
					break;
				}
				case 96: {
					// Tag 96 is field 12. Unlike userHeadType, role is stored for any value with
					// no check against a set of allowed numbers.
					role = input.readUInt32();
					break;
				}
				}
			}
		}

		public static UserInfoRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new UserInfoRsp(), data);
		}

		public static UserInfoRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
			return new UserInfoRsp().mergeFrom(input);
		}
	}

	// 我的账户信息列表
	final static class UsersInfoRsp extends ExtendableMessageNano<UsersInfoRsp> {
		/**
		 * Lazily created zero-length array for this list message.
		 */
		private static volatile UsersInfoRsp[] _emptyArray;

		public static UsersInfoRsp[] emptyArray() {
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new UsersInfoRsp[0];
					}
				}
			}
			return _emptyArray;
		}

		// 账户信息列表
		public UserInfoRsp[] userInfoRsp;

		public UsersInfoRsp() {
			clear();
		}

		public UsersInfoRsp clear() {
			// Defaults to UserInfoRsp's shared empty array, so an empty response writes no field 1
			// entries.
			userInfoRsp = UserInfoRsp.emptyArray();
			unknownFieldData = null;
			cachedSize = -1;
			return this;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			if (userInfoRsp != null && userInfoRsp.length > 0) {
				for (int i = 0; i < userInfoRsp.length; i++) {
					UserInfoRsp element = userInfoRsp[i];
					if (element != null) {
						// Each non-null record becomes its own field-1 entry. Null slots are
						// skipped, and computeSerializedSize skips them in the same way.
						output.writeMessage(1, element);
					}
				}
			}
			super.writeTo(output);
		}

		@Override
		protected int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (userInfoRsp != null && userInfoRsp.length > 0) {
				for (int i = 0; i < userInfoRsp.length; i++) {
					UserInfoRsp element = userInfoRsp[i];
					if (element != null) {
						// Adding the sizes asks each record for its own size, which in turn sizes
						// that record's equipment list.
						size += CodedOutputByteBufferNano.computeMessageSize(1, element);
					}
				}
			}
			return size;
		}

		@Override
		public UsersInfoRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
				case 0:
					return this;
				default: {
					if (!storeUnknownField(input, tag)) {
						return this;
					}
					break;
				}
				case 10: {
					// Tag 10 here is a nested UserInfoRsp. New records are added after any already
					// present.
					int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
					int i = userInfoRsp == null ? 0 : userInfoRsp.length;
					UserInfoRsp[] newArray = new UserInfoRsp[i + arrayLength];
					if (i != 0) {
						System.arraycopy(userInfoRsp, 0, newArray, 0, i);
					}
					for (; i < newArray.length - 1; i++) {
						// Each record is parsed by that record's own mergeFrom through
						// readMessage, which keeps the read inside the record's length prefix.
						newArray[i] = new UserInfoRsp();
						input.readMessage(newArray[i]);
						input.readTag();
					}
					// Last one without readTag.
					newArray[i] = new UserInfoRsp();
					input.readMessage(newArray[i]);
					userInfoRsp = newArray;
					break;
				}
				}
			}
		}

		public static UsersInfoRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new UsersInfoRsp(), data);
		}

		public static UsersInfoRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
			return new UsersInfoRsp().mergeFrom(input);
		}
	}

	// 更新我的信息
	final static class UpdateUserInfoReq extends ExtendableMessageNano<UpdateUserInfoReq> {
		/**
		 * Lazily created zero-length array for this update request.
		 */
		private static volatile UpdateUserInfoReq[] _emptyArray;

		public static UpdateUserInfoReq[] emptyArray() {
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new UpdateUserInfoReq[0];
					}
				}
			}
			return _emptyArray;
		}

		// 用户昵称
		public String userNickName;
		// 用户签名
		public String userSignature;
		// 用户头像类型
		public Integer userHeadType;
		// 用户头像ID
		public String userHeadId;

		public UpdateUserInfoReq() {
			clear();
		}

		/**
		 * Resets the four optional profile fields to null. null means the field is left out of the
		 * output.
		 */
		public UpdateUserInfoReq clear() {
			userNickName = null;
			userSignature = null;
			userHeadType = null;
			userHeadId = null;
			unknownFieldData = null;
			cachedSize = -1;
			return this;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			if (userNickName != null) {
				output.writeString(1, userNickName);
			}
			if (userSignature != null) {
				output.writeString(2, userSignature);
			}
			if (userHeadType != null) {
				// Field 3 here holds userHeadType. The same value is field 6 in UserInfoRsp, so
				// field numbers must not be copied between messages.
				output.writeInt32(3, userHeadType);
			}
			if (userHeadId != null) {
				output.writeString(4, userHeadId);
			}
			super.writeTo(output);
		}

		@Override
		protected int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (userNickName != null) {
				size += CodedOutputByteBufferNano.computeStringSize(1, userNickName);
			}
			if (userSignature != null) {
				size += CodedOutputByteBufferNano.computeStringSize(2, userSignature);
			}
			if (userHeadType != null) {
				// Each optional field adds bytes only when it is set, matching the checks in
				// writeTo.
				size += CodedOutputByteBufferNano.computeInt32Size(3, userHeadType);
			}
			if (userHeadId != null) {
				size += CodedOutputByteBufferNano.computeStringSize(4, userHeadId);
			}
			return size;
		}

		@Override
		public UpdateUserInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
				case 0:
					return this;
				default: {
					if (!storeUnknownField(input, tag)) {
						return this;
					}
					break;
				}
				case 10: {
					userNickName = input.readString();
					break;
				}
				case 18: {
					userSignature = input.readString();
					break;
				}
				// Tag 24 is field 3, varint. Only head type 0 or 1 is kept; other numbers are
				// consumed and ignored.
				case 24: {
					int value = input.readInt32();
					switch (value) {
					case 0:
					case 1:
						userHeadType = value;
						break;
					}
					break;
				}
				case 34: {
					userHeadId = input.readString();
					break;
				}
				}
			}
		}

		public static UpdateUserInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new UpdateUserInfoReq(), data);
		}

		public static UpdateUserInfoReq parseFrom(CodedInputByteBufferNano input) throws IOException {
			return new UpdateUserInfoReq().mergeFrom(input);
		}
	}

	// 用户信息通知
	final static class UserInfoNty extends ExtendableMessageNano<UserInfoNty> {
		/**
		 * Lazily created zero-length array for this notification.
		 */
		private static volatile UserInfoNty[] _emptyArray;

		public static UserInfoNty[] emptyArray() {
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new UserInfoNty[0];
					}
				}
			}
			return _emptyArray;
		}

		// 用户ID
		public String userId;
		// 用户昵称
		public String userNickName;
		// 用户签名
		public String userSignature;
		// 用户头像类型
		public Integer userHeadType;
		// 用户头像ID
		public String userHeadId;
		// 时间戳
		public Long timestamp;
		// LONG短号
		public Long tmNum;

		public UserInfoNty() {
			clear();
		}

		/**
		 * Resets the seven fields to null. Only userId is written later without a null check.
		 */
		public UserInfoNty clear() {
			userId = null;
			userNickName = null;
			userSignature = null;
			userHeadType = null;
			userHeadId = null;
			timestamp = null;
			tmNum = null;
			unknownFieldData = null;
			cachedSize = -1;
			return this;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			// userId (field 1) is written with no null check. The other six fields are written
			// only when set.
			output.writeString(1, userId);
			if (userNickName != null) {
				output.writeString(2, userNickName);
			}
			if (userSignature != null) {
				output.writeString(3, userSignature);
			}
			if (userHeadType != null) {
				output.writeInt32(4, userHeadType);
			}
			if (userHeadId != null) {
				output.writeString(5, userHeadId);
			}
			if (timestamp != null) {
				// Field 6 here is the timestamp, and field 7 is tmNum. Both are unsigned 64-bit
				// varints.
				output.writeUInt64(6, timestamp);
			}
			if (tmNum != null) {
				output.writeUInt64(7, tmNum);
			}
			super.writeTo(output);
		}

		@Override
		protected int computeSerializedSize() {
			int size = super.computeSerializedSize();
			// The same field order and null checks as writeTo, so the size can be used as the
			// exact length prefix when this message is nested.
			size += CodedOutputByteBufferNano.computeStringSize(1, userId);
			if (userNickName != null) {
				size += CodedOutputByteBufferNano.computeStringSize(2, userNickName);
			}
			if (userSignature != null) {
				size += CodedOutputByteBufferNano.computeStringSize(3, userSignature);
			}
			if (userHeadType != null) {
				size += CodedOutputByteBufferNano.computeInt32Size(4, userHeadType);
			}
			if (userHeadId != null) {
				size += CodedOutputByteBufferNano.computeStringSize(5, userHeadId);
			}
			if (timestamp != null) {
				size += CodedOutputByteBufferNano.computeUInt64Size(6, timestamp);
			}
			if (tmNum != null) {
				size += CodedOutputByteBufferNano.computeUInt64Size(7, tmNum);
			}
			return size;
		}

		@Override
		public UserInfoNty mergeFrom(CodedInputByteBufferNano input) throws IOException {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
				case 0:
					return this;
				default: {
					if (!storeUnknownField(input, tag)) {
						return this;
					}
					break;
				}
				case 10: {
					userId = input.readString();
					break;
				}
				case 18: {
					userNickName = input.readString();
					break;
				}
				case 26: {
					userSignature = input.readString();
					break;
				}
				// Tag 32 is field 4, varint. Only head type 0 or 1 is kept.
				case 32: {
					int value = input.readInt32();
					switch (value) {
					case 0:
					case 1:
						userHeadType = value;
						break;
					}
					break;
				}
				case 42: {
					userHeadId = input.readString();
					break;
				}
				// Tag 48 here is the field-6 timestamp. In UserInfoRsp the same tag holds
				// userHeadType, since tags are only meaningful within their own message.
				case 48: {
					timestamp = input.readUInt64();
					break;
				}
				// Tag 56 is field 7, varint, read as an unsigned 64-bit value into tmNum.
				case 56: {
					tmNum = input.readUInt64();
					break;
				}
				}
			}
		}

		public static UserInfoNty parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new UserInfoNty(), data);
		}

		public static UserInfoNty parseFrom(CodedInputByteBufferNano input) throws IOException {
			return new UserInfoNty().mergeFrom(input);
		}
	}

	// 更新我的个性签名
	final static class UpdateUserSignatureReq extends ExtendableMessageNano<UpdateUserSignatureReq> {
		/**
		 * Lazily created zero-length array for this single-field request.
		 */
		private static volatile UpdateUserSignatureReq[] _emptyArray;

		public static UpdateUserSignatureReq[] emptyArray() {
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new UpdateUserSignatureReq[0];
					}
				}
			}
			return _emptyArray;
		}

		// 用户签名
		public String userSignature;

		public UpdateUserSignatureReq() {
			clear();
		}

		public UpdateUserSignatureReq clear() {
			userSignature = null;
			unknownFieldData = null;
			cachedSize = -1;
			return this;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			// The signature is the only field, and it is written with no null check.
			output.writeString(1, userSignature);
			super.writeTo(output);
		}

		@Override
		protected int computeSerializedSize() {
			int size = super.computeSerializedSize();
			size += CodedOutputByteBufferNano.computeStringSize(1, userSignature);
			return size;
		}

		@Override
		public UpdateUserSignatureReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
				case 0:
					return this;
				default: {
					if (!storeUnknownField(input, tag)) {
						return this;
					}
					break;
				}
				// Tag 10 is field 1, length-delimited. A repeated occurrence replaces the earlier
				// value.
				case 10: {
					userSignature = input.readString();
					break;
				}
				}
			}
		}

		public static UpdateUserSignatureReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new UpdateUserSignatureReq(), data);
		}

		public static UpdateUserSignatureReq parseFrom(CodedInputByteBufferNano input) throws IOException {
			return new UpdateUserSignatureReq().mergeFrom(input);
		}
	}

	// 用户签名信息
	final static class UserSignatureNty extends ExtendableMessageNano<UserSignatureNty> {
		/**
		 * Lazily created zero-length array for this notification.
		 */
		private static volatile UserSignatureNty[] _emptyArray;

		public static UserSignatureNty[] emptyArray() {
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new UserSignatureNty[0];
					}
				}
			}
			return _emptyArray;
		}

		// 用户ID
		public String userId;
		// 用户签名
		public String userSignature;

		public UserSignatureNty() {
			clear();
		}

		public UserSignatureNty clear() {
			userId = null;
			userSignature = null;
			unknownFieldData = null;
			cachedSize = -1;
			return this;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			// Both fields, user id then signature, are written with no null check, in field-number
			// order.
			output.writeString(1, userId);
			output.writeString(2, userSignature);
			super.writeTo(output);
		}

		@Override
		protected int computeSerializedSize() {
			int size = super.computeSerializedSize();
			// Each string adds one tag byte, a varint length and its UTF-8 bytes.
			size += CodedOutputByteBufferNano.computeStringSize(1, userId);
			size += CodedOutputByteBufferNano.computeStringSize(2, userSignature);
			return size;
		}

		@Override
		public UserSignatureNty mergeFrom(CodedInputByteBufferNano input) throws IOException {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
				case 0:
					return this;
				default: {
					if (!storeUnknownField(input, tag)) {
						return this;
					}
					break;
				}
				case 10: {
					userId = input.readString();
					break;
				}
				// Tag 18 is field 2, length-delimited, which holds the signature.
				case 18: {
					userSignature = input.readString();
					break;
				}
				}
			}
		}

		public static UserSignatureNty parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new UserSignatureNty(), data);
		}

		public static UserSignatureNty parseFrom(CodedInputByteBufferNano input) throws IOException {
			return new UserSignatureNty().mergeFrom(input);
		}
	}

	// 更新用户昵称
	final static class UpdateUserNickNameReq extends ExtendableMessageNano<UpdateUserNickNameReq> {
		/**
		 * Lazily created zero-length array for this single-field request.
		 */
		private static volatile UpdateUserNickNameReq[] _emptyArray;

		public static UpdateUserNickNameReq[] emptyArray() {
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new UpdateUserNickNameReq[0];
					}
				}
			}
			return _emptyArray;
		}

		// 用户昵称
		public String nickName;

		public UpdateUserNickNameReq() {
			clear();
		}

		public UpdateUserNickNameReq clear() {
			nickName = null;
			unknownFieldData = null;
			cachedSize = -1;
			return this;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			// The nickname is written as field 1 with no null check.
			output.writeString(1, nickName);
			super.writeTo(output);
		}

		@Override
		protected int computeSerializedSize() {
			int size = super.computeSerializedSize();
			size += CodedOutputByteBufferNano.computeStringSize(1, nickName);
			return size;
		}

		@Override
		public UpdateUserNickNameReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
				case 0:
					return this;
				default: {
					if (!storeUnknownField(input, tag)) {
						return this;
					}
					break;
				}
				// Tag 10, the only field this class reads. Other tags go to unknownFieldData.
				case 10: {
					nickName = input.readString();
					break;
				}
				}
			}
		}

		public static UpdateUserNickNameReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new UpdateUserNickNameReq(), data);
		}

		public static UpdateUserNickNameReq parseFrom(CodedInputByteBufferNano input) throws IOException {
			return new UpdateUserNickNameReq().mergeFrom(input);
		}
	}

	// 更新用户昵称通知
	final static class UserNickNameNty extends ExtendableMessageNano<UserNickNameNty> {
		/**
		 * Lazily created zero-length array for this notification.
		 */
		private static volatile UserNickNameNty[] _emptyArray;

		public static UserNickNameNty[] emptyArray() {
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new UserNickNameNty[0];
					}
				}
			}
			return _emptyArray;
		}

		// 用户ID
		public String userId;
		// 用户昵称
		public String nickName;

		public UserNickNameNty() {
			clear();
		}

		public UserNickNameNty clear() {
			userId = null;
			nickName = null;
			unknownFieldData = null;
			cachedSize = -1;
			return this;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			// User id (field 1) and nickname (field 2) are both written with no null check.
			output.writeString(1, userId);
			output.writeString(2, nickName);
			super.writeTo(output);
		}

		@Override
		protected int computeSerializedSize() {
			int size = super.computeSerializedSize();
			size += CodedOutputByteBufferNano.computeStringSize(1, userId);
			size += CodedOutputByteBufferNano.computeStringSize(2, nickName);
			return size;
		}

		@Override
		public UserNickNameNty mergeFrom(CodedInputByteBufferNano input) throws IOException {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
				case 0:
					return this;
				default: {
					if (!storeUnknownField(input, tag)) {
						return this;
					}
					break;
				}
				case 10: {
					userId = input.readString();
					break;
				}
				// Tag 18 is field 2, the nickname.
				case 18: {
					nickName = input.readString();
					break;
				}
				}
			}
		}

		public static UserNickNameNty parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new UserNickNameNty(), data);
		}

		public static UserNickNameNty parseFrom(CodedInputByteBufferNano input) throws IOException {
			return new UserNickNameNty().mergeFrom(input);
		}
	}

	// 更新用户头像参数
	final static class UserHeadReq extends ExtendableMessageNano<UserHeadReq> {
		/**
		 * Lazily created zero-length array for this request.
		 */
		private static volatile UserHeadReq[] _emptyArray;

		public static UserHeadReq[] emptyArray() {
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new UserHeadReq[0];
					}
				}
			}
			return _emptyArray;
		}

		// 头像类型
		public Integer userHeadType;
		// 系统头像ID
		public String userHeadId;
		// 扩展信息
		public String ext;

		public UserHeadReq() {
			clear();
		}

		/**
		 * Resets the three fields to null. Only ext stays optional when writing.
		 */
		public UserHeadReq clear() {
			userHeadType = null;
			userHeadId = null;
			ext = null;
			unknownFieldData = null;
			cachedSize = -1;
			return this;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			// userHeadType is unboxed from an Integer for writeInt32, so it must be set before
			// writeTo or a size computation. A null here throws NullPointerException during
			// unboxing.
			output.writeInt32(1, userHeadType);
			output.writeString(2, userHeadId);
			// ext is the only optional field (field 3) and is left out when null.
			if (ext != null) {
				output.writeString(3, ext);
			}
			super.writeTo(output);
		}

		@Override
		protected int computeSerializedSize() {
			int size = super.computeSerializedSize();
			// Unboxes userHeadType in the same way as writeTo, so the same precondition applies
			// when computing the size.
			size += CodedOutputByteBufferNano.computeInt32Size(1, userHeadType);
			size += CodedOutputByteBufferNano.computeStringSize(2, userHeadId);
			if (ext != null) {
				size += CodedOutputByteBufferNano.computeStringSize(3, ext);
			}
			return size;
		}

		@Override
		public UserHeadReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
				case 0:
					return this;
				default: {
					if (!storeUnknownField(input, tag)) {
						return this;
					}
					break;
				}
				// Tag 8 is field 1, varint. Only head type 0 or 1 is kept. For example, a 2 on the
				// wire is read and discarded, and the field stays null on a fresh instance.
				case 8: {
					int value = input.readInt32();
					switch (value) {
					case 0:
					case 1:
						userHeadType = value;
						break;
					}
					break;
				}
				case 18: {
					userHeadId = input.readString();
					break;
				}
				// Tag 26 is field 3, the optional extension string.
				case 26: {
					ext = input.readString();
					break;
				}
				}
			}
		}

		public static UserHeadReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new UserHeadReq(), data);
		}

		public static UserHeadReq parseFrom(CodedInputByteBufferNano input) throws IOException {
			return new UserHeadReq().mergeFrom(input);
		}
	}

	// 用户头像通知
	final static class UserHeadNty extends ExtendableMessageNano<UserHeadNty> {
		/**
		 * Lazily created zero-length array for this notification.
		 */
		private static volatile UserHeadNty[] _emptyArray;

		public static UserHeadNty[] emptyArray() {
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new UserHeadNty[0];
					}
				}
			}
			return _emptyArray;
		}

		// 用户ID
		public String userId;
		// 头像类型
		public Integer userHeadType;
		// 系统头像ID
		public String userHeadId;
		// 扩展信息
		public String ext;

		public UserHeadNty() {
			clear();
		}

		/**
		 * Resets all four fields to null. Three of them are written later without a null check.
		 */
		public UserHeadNty clear() {
			userId = null;
			userHeadType = null;
			userHeadId = null;
			ext = null;
			unknownFieldData = null;
			cachedSize = -1;
			return this;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			output.writeString(1, userId);
			// userHeadType is unboxed for writeInt32, so a null value throws NullPointerException
			// here. It must be set before writing or sizing.
			output.writeInt32(2, userHeadType);
			output.writeString(3, userHeadId);
			if (ext != null) {
				output.writeString(4, ext);
			}
			super.writeTo(output);
		}

		@Override
		protected int computeSerializedSize() {
			int size = super.computeSerializedSize();
			size += CodedOutputByteBufferNano.computeStringSize(1, userId);
			// Unboxed in the same way as in writeTo, with the same requirement that it be set.
			size += CodedOutputByteBufferNano.computeInt32Size(2, userHeadType);
			size += CodedOutputByteBufferNano.computeStringSize(3, userHeadId);
			if (ext != null) {
				size += CodedOutputByteBufferNano.computeStringSize(4, ext);
			}
			return size;
		}

		@Override
		public UserHeadNty mergeFrom(CodedInputByteBufferNano input) throws IOException {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
				case 0:
					return this;
				default: {
					if (!storeUnknownField(input, tag)) {
						return this;
					}
					break;
				}
				case 10: {
					userId = input.readString();
					break;
				}
				// Tag 16 is field 2, varint. Only head type 0 or 1 is kept.
				case 16: {
					int value = input.readInt32();
					switch (value) {
					case 0:
					case 1:
						userHeadType = value;
						break;
					}
					break;
				}
				case 26: {
					userHeadId = input.readString();
					break;
				}
				// Tag 34 is field 4, the optional extension string.
				case 34: {
					ext = input.readString();
					break;
				}
				}
			}
		}

		public static UserHeadNty parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new UserHeadNty(), data);
		}

		public static UserHeadNty parseFrom(CodedInputByteBufferNano input) throws IOException {
			return new UserHeadNty().mergeFrom(input);
		}
	}

	// 更新用户状态
	final static class UpdateUserStatusReq extends ExtendableMessageNano<UpdateUserStatusReq> {
		/**
		 * Lazily created zero-length array for this request.
		 */
		private static volatile UpdateUserStatusReq[] _emptyArray;

		public static UpdateUserStatusReq[] emptyArray() {
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new UpdateUserStatusReq[0];
					}
				}
			}
			return _emptyArray;
		}

		// 用户状态
		public Integer status;
		// 是否显示在通知列表
		public Integer isNotice;

		public UpdateUserStatusReq() {
			clear();
		}

		public UpdateUserStatusReq clear() {
			status = null;
			isNotice = null;
			unknownFieldData = null;
			cachedSize = -1;
			return this;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			// Status is written as field 3, and this class uses no fields 1 or 2. The Integer is
			// unboxed, so it must be non-null before writing or sizing.
			output.writeInt32(3, status);
			if (isNotice != null) {
				// isNotice, field 4, is optional and is written only when set.
				output.writeInt32(4, isNotice);
			}
			super.writeTo(output);
		}

		@Override
		protected int computeSerializedSize() {
			int size = super.computeSerializedSize();
			// Unboxes status in the same way as writeTo, so a null status throws
			// NullPointerException during size computation too.
			size += CodedOutputByteBufferNano.computeInt32Size(3, status);
			if (isNotice != null) {
				size += CodedOutputByteBufferNano.computeInt32Size(4, isNotice);
			}
			return size;
		}

		@Override
		public UpdateUserStatusReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
				case 0:
					return this;
				default: {
					if (!storeUnknownField(input, tag)) {
						return this;
					}
					break;
				}
				// Tag 24 is field 3, varint. Only values 1 to 6 are stored, so 0 or 7 are read and
				// dropped, and the earlier status stays.
				case 24: {
					int value = input.readInt32();
					switch (value) {
					case 1:
					case 2:
					case 3:
					case 4:
					case 5:
					case 6:
						status = value;
						break;
					}
					break;
				}
				// Tag 32 is field 4, varint. Only 0 or 1 is kept in isNotice.
				case 32: {
					int value = input.readInt32();
					switch (value) {
					case 0:
					case 1:
						isNotice = value;
						break;
					}
					break;
				}
				}
			}
		}

		public static UpdateUserStatusReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new UpdateUserStatusReq(), data);
		}

		public static UpdateUserStatusReq parseFrom(CodedInputByteBufferNano input) throws IOException {
			return new UpdateUserStatusReq().mergeFrom(input);
		}
	}

	// 更新用户状态通知
	final static class UpdateUserStatusNty extends ExtendableMessageNano<UpdateUserStatusNty> {
		/**
		 * Lazily created zero-length array for this notification.
		 */
		private static volatile UpdateUserStatusNty[] _emptyArray;

		public static UpdateUserStatusNty[] emptyArray() {
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new UpdateUserStatusNty[0];
					}
				}
			}
			return _emptyArray;
		}

		// 用户ID
		public String userId;
		// 用户状态
		public Enums.EquipmentStatus status;
		// 是否显示在通知列表
		public Integer isNotice;

		public UpdateUserStatusNty() {
			clear();
		}

		public UpdateUserStatusNty clear() {
			userId = null;
			status = null;
			isNotice = null;
			unknownFieldData = null;
			cachedSize = -1;
			return this;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			output.writeString(1, userId);
			if (status != null) {
				// Field 3 is written as a length-delimited nested message, so on the wire it
				// differs from the varint field 3 of the request.
				output.writeMessage(3, status);
			}
			if (isNotice != null) {
				output.writeInt32(4, isNotice);
			}
			super.writeTo(output);
		}

		@Override
		protected int computeSerializedSize() {
			int size = super.computeSerializedSize();
			size += CodedOutputByteBufferNano.computeStringSize(1, userId);
			if (status != null) {
				// Adds the nested status's tag, length prefix and its own computed size.
				size += CodedOutputByteBufferNano.computeMessageSize(3, status);
			}
			if (isNotice != null) {
				size += CodedOutputByteBufferNano.computeInt32Size(4, isNotice);
			}
			return size;
		}

		@Override
		public UpdateUserStatusNty mergeFrom(CodedInputByteBufferNano input) throws IOException {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
				case 0:
					return this;
				default: {
					if (!storeUnknownField(input, tag)) {
						return this;
					}
					break;
				}
				case 10: {
					userId = input.readString();
					break;
				}
				case 26: {
					// If a status object already exists, the incoming bytes are merged into it
					// instead of replacing it. Two field-3 entries therefore combine into one
					// object.
					if (status == null) {
						status = new Enums.EquipmentStatus();
					}
					input.readMessage(status);
					break;
				}
				// Tag 32 is field 4, varint. Only 0 or 1 is kept in isNotice.
				case 32: {
					int value = input.readInt32();
					switch (value) {
					case 0:
					case 1:
						isNotice = value;
						break;
					}
					break;
				}
				}
			}
		}

		public static UpdateUserStatusNty parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new UpdateUserStatusNty(), data);
		}

		public static UpdateUserStatusNty parseFrom(CodedInputByteBufferNano input) throws IOException {
			return new UpdateUserStatusNty().mergeFrom(input);
		}
	}

	// 我的设置请求数据
	final static class UserSettingReq extends ExtendableMessageNano<UserSettingReq> {
		/**
		 * Lazily created zero-length array for this request.
		 */
		private static volatile UserSettingReq[] _emptyArray;

		public static UserSettingReq[] emptyArray() {
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new UserSettingReq[0];
					}
				}
			}
			return _emptyArray;
		}

		// 最后一次更新的时间戳
		public Long timestamp;

		public UserSettingReq() {
			clear();
		}

		public UserSettingReq clear() {
			timestamp = null;
			unknownFieldData = null;
			cachedSize = -1;
			return this;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			if (timestamp != null) {
				// The timestamp is field 8, the only field, and is left out when null. A set value
				// under 2^42 costs one tag byte plus six varint bytes.
				output.writeUInt64(8, timestamp);
			}
			super.writeTo(output);
		}

		@Override
		protected int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (timestamp != null) {
				size += CodedOutputByteBufferNano.computeUInt64Size(8, timestamp);
			}
			return size;
		}

		@Override
		public UserSettingReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
				case 0:
					return this;
				default: {
					if (!storeUnknownField(input, tag)) {
						return this;
					}
					break;
				}
				// Tag 64 is (8 << 3) | 0, a varint, read as an unsigned 64-bit value.
				case 64: {
					timestamp = input.readUInt64();
					break;
				}
				}
			}
		}

		public static UserSettingReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new UserSettingReq(), data);
		}

		public static UserSettingReq parseFrom(CodedInputByteBufferNano input) throws IOException {
			return new UserSettingReq().mergeFrom(input);
		}
	}

	// 我的设置响应数据
	final static class UserSettingRsp extends ExtendableMessageNano<UserSettingRsp> {
		/**
		 * Lazily created zero-length array for this response.
		 */
		private static volatile UserSettingRsp[] _emptyArray;

		public static UserSettingRsp[] emptyArray() {
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new UserSettingRsp[0];
					}
				}
			}
			return _emptyArray;
		}

		// 是否允许陌生人和我交流
		public Integer allowStrangerChatToMe;
		// 好友加我规则
		public Integer friendRule;
		// 是否允许保存聊天记录在服务器
		public Integer allowChatRecordOnServer;
		// 群聊规则
		public Integer groupRule;
		// 自定义设置
		public String customerSettings;
		// 最后更新的时间戳
		public Long timestamp;

		public UserSettingRsp() {
			clear();
		}

		/**
		 * Resets all six settings to null. Every field is optional, so a cleared instance writes
		 * no fields of its own.
		 */
		public UserSettingRsp clear() {
			allowStrangerChatToMe = null;
			friendRule = null;
			allowChatRecordOnServer = null;
			groupRule = null;
			customerSettings = null;
			timestamp = null;
			unknownFieldData = null;
			cachedSize = -1;
			return this;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			if (allowStrangerChatToMe != null) {
				// Fields 1 to 4 are int32 varints and are written only when set. A value of 0 is
				// still written, because only null is left out.
				output.writeInt32(1, allowStrangerChatToMe);
			}
			if (friendRule != null) {
				output.writeInt32(2, friendRule);
			}
			if (allowChatRecordOnServer != null) {
				output.writeInt32(3, allowChatRecordOnServer);
			}
			if (groupRule != null) {
				output.writeInt32(4, groupRule);
			}
			if (customerSettings != null) {
				output.writeString(5, customerSettings);
			}
			if (timestamp != null) {
				// Field 6 is the unsigned 64-bit timestamp, which the request message does not
				// have.
				output.writeUInt64(6, timestamp);
			}
			super.writeTo(output);
		}

		@Override
		protected int computeSerializedSize() {
			int size = super.computeSerializedSize();
			// Sums the same optional fields with the same null checks, so the size matches the
			// bytes writeTo emits.
			if (allowStrangerChatToMe != null) {
				size += CodedOutputByteBufferNano.computeInt32Size(1, allowStrangerChatToMe);
			}
			if (friendRule != null) {
				size += CodedOutputByteBufferNano.computeInt32Size(2, friendRule);
			}
			if (allowChatRecordOnServer != null) {
				size += CodedOutputByteBufferNano.computeInt32Size(3, allowChatRecordOnServer);
			}
			if (groupRule != null) {
				size += CodedOutputByteBufferNano.computeInt32Size(4, groupRule);
			}
			if (customerSettings != null) {
				size += CodedOutputByteBufferNano.computeStringSize(5, customerSettings);
			}
			if (timestamp != null) {
				size += CodedOutputByteBufferNano.computeUInt64Size(6, timestamp);
			}
			return size;
		}

		@Override
		public UserSettingRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
				case 0:
					return this;
				default: {
					if (!storeUnknownField(input, tag)) {
						return this;
					}
					break;
				}
				// Tag 8 is field 1. Only 0 or 1 is stored; other numbers are consumed and leave
				// the field unchanged.
				case 8: {
					int value = input.readInt32();
					switch (value) {
					case 0:
					case 1:
						allowStrangerChatToMe = value;
						break;
					}
					break;
				}
				// Tag 16 is field 2. This rule accepts three values, 0 to 2, so a 3 is read and
				// dropped.
				case 16: {
					int value = input.readInt32();
					switch (value) {
					case 0:
					case 1:
					case 2:
						friendRule = value;
						break;
					}
					break;
				}
				// Tag 24 is field 3. Only 0 or 1 is kept.
				case 24: {
					int value = input.readInt32();
					switch (value) {
					case 0:
					case 1:
						allowChatRecordOnServer = value;
						break;
					}
					break;
				}
				// Tag 32 is field 4. Like field 2, it accepts 0, 1 or 2.
				case 32: {
					int value = input.readInt32();
					switch (value) {
					case 0:
					case 1:
					case 2:
						groupRule = value;
						break;
					}
					break;
				}
				case 42: {
					customerSettings = input.readString();
					break;
				}
				// Tag 48 is field 6, varint, read as an unsigned 64-bit timestamp.
				case 48: {
					timestamp = input.readUInt64();
					break;
				}
				}
			}
		}

		public static UserSettingRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new UserSettingRsp(), data);
		}

		public static UserSettingRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
			return new UserSettingRsp().mergeFrom(input);
		}
	}

	// 更新我的设置请求
	final static class UpdateUserSettingReq extends ExtendableMessageNano<UpdateUserSettingReq> {
		/**
		 * Lazily created zero-length array for this request.
		 */
		private static volatile UpdateUserSettingReq[] _emptyArray;

		public static UpdateUserSettingReq[] emptyArray() {
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new UpdateUserSettingReq[0];
					}
				}
			}
			return _emptyArray;
		}

		// 是否允许陌生人和我交流
		public Integer allowStrangerChatToMe;
		// 好友加我规则
		public Integer friendRule;
		// 是否允许保存聊天记录在服务器
		public Integer allowChatRecordOnServer;
		// 群聊规则
		public Integer groupRule;
		// 自定义设置
		public String customerSettings;

		public UpdateUserSettingReq() {
			clear();
		}

		/**
		 * Resets the five settings to null. The field set is the same as UserSettingRsp's, minus
		 * the timestamp.
		 */
		public UpdateUserSettingReq clear() {
			allowStrangerChatToMe = null;
			friendRule = null;
			allowChatRecordOnServer = null;
			groupRule = null;
			customerSettings = null;
			unknownFieldData = null;
			cachedSize = -1;
			return this;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			// Uses the same field numbers 1 to 5 as UserSettingRsp, so the matching fields share
			// one wire layout. Each is written only when set.
			if (allowStrangerChatToMe != null) {
				output.writeInt32(1, allowStrangerChatToMe);
			}
			if (friendRule != null) {
				output.writeInt32(2, friendRule);
			}
			if (allowChatRecordOnServer != null) {
				output.writeInt32(3, allowChatRecordOnServer);
			}
			if (groupRule != null) {
				output.writeInt32(4, groupRule);
			}
			if (customerSettings != null) {
				output.writeString(5, customerSettings);
			}
			super.writeTo(output);
		}

		@Override
		protected int computeSerializedSize() {
			// Sizes exactly the fields that writeTo emits, under the same null checks.
			int size = super.computeSerializedSize();
			if (allowStrangerChatToMe != null) {
				size += CodedOutputByteBufferNano.computeInt32Size(1, allowStrangerChatToMe);
			}
			if (friendRule != null) {
				size += CodedOutputByteBufferNano.computeInt32Size(2, friendRule);
			}
			if (allowChatRecordOnServer != null) {
				size += CodedOutputByteBufferNano.computeInt32Size(3, allowChatRecordOnServer);
			}
			if (groupRule != null) {
				size += CodedOutputByteBufferNano.computeInt32Size(4, groupRule);
			}
			if (customerSettings != null) {
				size += CodedOutputByteBufferNano.computeStringSize(5, customerSettings);
			}
			return size;
		}

		@Override
		public UpdateUserSettingReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
				case 0:
					return this;
				default: {
					if (!storeUnknownField(input, tag)) {
						return this;
					}
					break;
				}
				// Tag 8 is field 1. Only 0 or 1 is stored in allowStrangerChatToMe.
				case 8: {
					int value = input.readInt32();
					switch (value) {
					case 0:
					case 1:
						allowStrangerChatToMe = value;
						break;
					}
					break;
				}
				// Tag 16 is field 2. Accepts 0, 1 or 2 for friendRule; other numbers are read and
				// ignored.
				case 16: {
					int value = input.readInt32();
					switch (value) {
					case 0:
					case 1:
					case 2:
						friendRule = value;
						break;
					}
					break;
				}
				// Tag 24 is field 3. Only 0 or 1 is kept.
				case 24: {
					int value = input.readInt32();
					switch (value) {
					case 0:
					case 1:
						allowChatRecordOnServer = value;
						break;
					}
					break;
				}
				// Tag 32 is field 4. Accepts 0, 1 or 2 for groupRule.
				case 32: {
					int value = input.readInt32();
					switch (value) {
					case 0:
					case 1:
					case 2:
						groupRule = value;
						break;
					}
					break;
				}
				// Tag 42 is field 5, the free-form settings string. It is stored as read, with no
				// check on its content.
				case 42: {
					customerSettings = input.readString();
					break;
				}
				}
			}
		}

		/**
		 * Parses a whole byte array into a new request. Malformed input raises
		 * InvalidProtocolBufferNanoException.
		 */
		public static UpdateUserSettingReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new UpdateUserSettingReq(), data);
		}

		public static UpdateUserSettingReq parseFrom(CodedInputByteBufferNano input) throws IOException {
			return new UpdateUserSettingReq().mergeFrom(input);
		}
	}
	// ##### 我的账户 end
}
