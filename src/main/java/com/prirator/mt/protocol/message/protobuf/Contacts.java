/*
 * Wire messages for adding, answering, listing, grouping, renaming and deleting friends, each a
 * protobuf nano class with public fields, a clear/reset, a writer, a size counter and a tag-driven
 * reader. Reading flows from parseFrom into a fresh instance whose constructor calls clear, then
 * mergeFrom consumes tags until the input reports tag 0 or storeUnknownField stops it. Writing
 * relies on computeSerializedSize and writeTo emitting exactly the same fields under the same null
 * checks, because the library sizes its output from the first and fills it with the second. Each
 * class shares one lazily built zero-length array of itself, guarded by
 * InternalNano.LAZY_INIT_LOCK, which repeated fields use as their cleared value. FriendGroupsRsp
 * nests an array of FriendGroupRsp, while FriendInfoNty and FriendInfoRsp embed a
 * User.UserInfoRsp.
 */
package com.prirator.mt.protocol.message.protobuf;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public interface Contacts {


  /**
   * Four fields numbered 1 to 4; the two ids/names and the timestamp are written on every call,
   * ext only when it is set.
   */
  public static final class AddFriendFailSysNty extends
      ExtendableMessageNano<AddFriendFailSysNty> {

    /**
     * One zero-length array per class, built on the first emptyArray call; volatile so a thread
     * that sees it non-null also sees the finished array.
     */
    private static volatile AddFriendFailSysNty[] _emptyArray;
    public static AddFriendFailSysNty[] emptyArray() {

      // Double-checked init: the outer test skips the lock once the array exists, the inner test
      // stops two racing threads from each building one.
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new AddFriendFailSysNty[0];
          }
        }
      }
      return _emptyArray;
    }
    public String targetFriendUserId;

    public String targetFriendUserName;

    public Long timestamp;

    public String ext;

    /**
     * Calling clear here gives every new instance null fields and an unknown size, the starting
     * state that mergeFrom and parseFrom expect.
     */
    public AddFriendFailSysNty() {
      clear();
    }

    public AddFriendFailSysNty clear() {
      targetFriendUserId = null;
      targetFriendUserName = null;
      timestamp = null;
      ext = null;
      // Dropping unknownFieldData discards fields kept from an earlier merge; cachedSize -1 marks
      // the size stale so the next size query recomputes it.
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Fields 1 to 3 have no null check; timestamp is unboxed to a primitive long here, so it
      // must be set before writing or a NullPointerException is thrown.
      output.writeString(1, this.targetFriendUserId);
      output.writeString(2, this.targetFriendUserName);
      output.writeUInt64(3, this.timestamp);
      // ext is optional: when null, field 4 is left off the wire and a reader of these bytes keeps
      // ext null.
      if (this.ext != null) {
        output.writeString(4, this.ext);
      }
      // The superclass writes back any unknown fields saved while parsing, so fields this class
      // does not know survive a read-then-write round trip.
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // The total begins with the size of saved unknown fields and must add exactly what writeTo
      // emits, including the ext null check, or the written bytes will not fit the computed
      // length.
      int size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.computeStringSize(1, this.targetFriendUserId);
      size += CodedOutputByteBufferNano.computeStringSize(2, this.targetFriendUserName);
      size += CodedOutputByteBufferNano.computeUInt64Size(3, this.timestamp);
      if (this.ext != null) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.ext);
      }
      return size;
    }

    @Override
    public AddFriendFailSysNty mergeFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        // A tag packs field number and wire type as number shifted left 3 OR type; readTag yields
        // 0 at end of input, which ends the loop.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            // Tags not listed below are handed to storeUnknownField, which keeps their bytes in
            // unknownFieldData; it returns false when the tag closes a group, and parsing stops
            // there.
            if (!storeUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // 10 is field 1 with wire type 2 (length-delimited): 1 shifted left 3 is 8, plus 2. A
          // repeated occurrence overwrites the earlier string.
          case 10: {
            this.targetFriendUserId = input.readString();
            break;
          }
          case 18: {
            this.targetFriendUserName = input.readString();
            break;
          }
          // 24 is field 3 with wire type 0 (varint): 3 shifted left 3 is 24, plus 0.
          case 24: {
            this.timestamp = input.readUInt64();
            break;
          }
          // 34 is field 4, length-delimited: 32 plus 2.
          case 34: {
            this.ext = input.readString();
            break;
          }
        }
      }
    }

    /**
     * Builds a fresh instance and lets MessageNano.mergeFrom read the whole array into it;
     * malformed bytes surface as InvalidProtocolBufferNanoException.
     */
    public static AddFriendFailSysNty parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new AddFriendFailSysNty(), data);
    }

    /**
     * Reads from the current position of an existing input until tag 0 or a stop from
     * storeUnknownField, so the caller controls where the message ends.
     */
    public static AddFriendFailSysNty parseFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new AddFriendFailSysNty().mergeFrom(input);
    }
  }

  /**
   * Three fields, all written on every call: two strings at fields 1 and 2 and a varint timestamp
   * at field 3, with no optional members.
   */
  public static final class AddedFriendSucceededSysNty extends
      ExtendableMessageNano<AddedFriendSucceededSysNty> {

    private static volatile AddedFriendSucceededSysNty[] _emptyArray;
    public static AddedFriendSucceededSysNty[] emptyArray() {

      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new AddedFriendSucceededSysNty[0];
          }
        }
      }
      return _emptyArray;
    }
    /**
     * Holds the value read from tag 10; null until parsed or assigned.
     */
    public String srcFriendUserId;

    public String srcFriendUserName;

    public Long timestamp;

    public AddedFriendSucceededSysNty() {
      clear();
    }

    /**
     * Resets to the same state as a new instance so the object can be reused for another parse.
     */
    public AddedFriendSucceededSysNty clear() {
      srcFriendUserId = null;
      srcFriendUserName = null;
      timestamp = null;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // None of the three fields is guarded; timestamp is unboxed to long, so a null timestamp
      // throws NullPointerException before anything after it is written.
      output.writeString(1, this.srcFriendUserId);
      output.writeString(2, this.srcFriendUserName);
      output.writeUInt64(3, this.timestamp);
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Adds the three field sizes to the unknown-field size, mirroring writeTo field for field.
      int size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.computeStringSize(1, this.srcFriendUserId);
      size += CodedOutputByteBufferNano.computeStringSize(2, this.srcFriendUserName);
      size += CodedOutputByteBufferNano.computeUInt64Size(3, this.timestamp);
      return size;
    }

    @Override
    public AddedFriendSucceededSysNty mergeFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Tag values here are 10, 18 and 24 for fields 1, 2 and 3; any other tag is kept as an
      // unknown field.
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
            this.srcFriendUserId = input.readString();
            break;
          }
          // 18 is field 2 with wire type 2: 16 plus 2.
          case 18: {
            this.srcFriendUserName = input.readString();
            break;
          }
          case 24: {
            this.timestamp = input.readUInt64();
            break;
          }
        }
      }
    }

    /**
     * Same contract as the other byte-array parsers: a new instance filled from the full array.
     */
    public static AddedFriendSucceededSysNty parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new AddedFriendSucceededSysNty(), data);
    }

    public static AddedFriendSucceededSysNty parseFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new AddedFriendSucceededSysNty().mergeFrom(input);
    }
  }

  /**
   * Same field numbers and wire types as the first three fields of AddFriendFailSysNty, but with
   * no ext; a field-4 entry in the input falls to the default branch and is kept in
   * unknownFieldData.
   */
  public static final class AddFriendWithoutValidateSucceededSysNty extends
      ExtendableMessageNano<AddFriendWithoutValidateSucceededSysNty> {

    private static volatile AddFriendWithoutValidateSucceededSysNty[] _emptyArray;
    public static AddFriendWithoutValidateSucceededSysNty[] emptyArray() {

      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new AddFriendWithoutValidateSucceededSysNty[0];
          }
        }
      }
      return _emptyArray;
    }
    /**
     * Read from tag 10 and written as field 1.
     */
    public String targetFriendUserId;

    public String targetFriendUserName;

    public Long timestamp;

    public AddFriendWithoutValidateSucceededSysNty() {
      clear();
    }

    /**
     * Resets all three fields plus the stored unknown data and the cached size.
     */
    public AddFriendWithoutValidateSucceededSysNty clear() {
      targetFriendUserId = null;
      targetFriendUserName = null;
      timestamp = null;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // All three fields are unconditional; timestamp must be non-null because it is unboxed to
      // long.
      output.writeString(1, this.targetFriendUserId);
      output.writeString(2, this.targetFriendUserName);
      output.writeUInt64(3, this.timestamp);
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Must stay in step with writeTo; adding an optional field means adding the same null check
      // in both methods.
      int size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.computeStringSize(1, this.targetFriendUserId);
      size += CodedOutputByteBufferNano.computeStringSize(2, this.targetFriendUserName);
      size += CodedOutputByteBufferNano.computeUInt64Size(3, this.timestamp);
      return size;
    }

    @Override
    public AddFriendWithoutValidateSucceededSysNty mergeFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Each known tag overwrites its field, so if the input repeats a field the last occurrence
      // wins.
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
            this.targetFriendUserId = input.readString();
            break;
          }
          case 18: {
            this.targetFriendUserName = input.readString();
            break;
          }
          case 24: {
            this.timestamp = input.readUInt64();
            break;
          }
        }
      }
    }

    /**
     * Parses a complete byte array into a new instance.
     */
    public static AddFriendWithoutValidateSucceededSysNty parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new AddFriendWithoutValidateSucceededSysNty(), data);
    }

    public static AddFriendWithoutValidateSucceededSysNty parseFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new AddFriendWithoutValidateSucceededSysNty().mergeFrom(input);
    }
  }

  /**
   * Identical wire layout to AddedFriendSucceededSysNty (two strings at fields 1 and 2, varint at
   * 3), so bytes of either parse cleanly as the other.
   */
  public static final class AddAndAgreeFriendSucceededSysNty extends
      ExtendableMessageNano<AddAndAgreeFriendSucceededSysNty> {

    private static volatile AddAndAgreeFriendSucceededSysNty[] _emptyArray;
    public static AddAndAgreeFriendSucceededSysNty[] emptyArray() {

      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new AddAndAgreeFriendSucceededSysNty[0];
          }
        }
      }
      return _emptyArray;
    }
    /**
     * Read from tag 10; stays null if the input lacks field 1.
     */
    public String srcFriendUserId;

    public String srcFriendUserName;

    public Long timestamp;

    public AddAndAgreeFriendSucceededSysNty() {
      clear();
    }

    /**
     * Also called by the constructor, so the fresh and the cleared states are the same.
     */
    public AddAndAgreeFriendSucceededSysNty clear() {
      srcFriendUserId = null;
      srcFriendUserName = null;
      timestamp = null;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Writes fields 1 to 3 in number order; timestamp is unboxed and must be set.
      output.writeString(1, this.srcFriendUserId);
      output.writeString(2, this.srcFriendUserName);
      output.writeUInt64(3, this.timestamp);
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Sums the same three fields writeTo emits, on top of the unknown-field size.
      int size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.computeStringSize(1, this.srcFriendUserId);
      size += CodedOutputByteBufferNano.computeStringSize(2, this.srcFriendUserName);
      size += CodedOutputByteBufferNano.computeUInt64Size(3, this.timestamp);
      return size;
    }

    @Override
    public AddAndAgreeFriendSucceededSysNty mergeFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Loops over tags 10, 18 and 24; tag 0 returns the filled instance.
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
            this.srcFriendUserId = input.readString();
            break;
          }
          case 18: {
            this.srcFriendUserName = input.readString();
            break;
          }
          // 24 is field 3 as a varint; the value is read as unsigned 64-bit into a Long.
          case 24: {
            this.timestamp = input.readUInt64();
            break;
          }
        }
      }
    }

    /**
     * Creates and fills a new instance from the full array.
     */
    public static AddAndAgreeFriendSucceededSysNty parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new AddAndAgreeFriendSucceededSysNty(), data);
    }

    public static AddAndAgreeFriendSucceededSysNty parseFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new AddAndAgreeFriendSucceededSysNty().mergeFrom(input);
    }
  }

  /**
   * Carries an answer code at field 1, which moves the user id to field 2, the name to field 3 and
   * the timestamp to field 4, so its tags differ from the other notices.
   */
  public static final class AddFriendSucceededSysNty extends
      ExtendableMessageNano<AddFriendSucceededSysNty> {

    private static volatile AddFriendSucceededSysNty[] _emptyArray;
    public static AddFriendSucceededSysNty[] emptyArray() {

      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new AddFriendSucceededSysNty[0];
          }
        }
      }
      return _emptyArray;
    }
    /**
     * Only 0, 1 or 2 are ever stored by mergeFrom; any other value read from the wire leaves it
     * unchanged.
     */
    public Integer answer;

    public String targetFriendUserId;

    public String targetFriendUserName;

    public Long timestamp;

    public AddFriendSucceededSysNty() {
      clear();
    }

    /**
     * Resets answer as well as the three fields shared with the other notices.
     */
    public AddFriendSucceededSysNty clear() {
      answer = null;
      targetFriendUserId = null;
      targetFriendUserName = null;
      timestamp = null;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // answer is unboxed to int and written as field 1 whatever its value; the 0 to 2 check
      // exists only on the reading side.
      output.writeInt32(1, this.answer);
      output.writeString(2, this.targetFriendUserId);
      output.writeString(3, this.targetFriendUserName);
      output.writeUInt64(4, this.timestamp);
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Four unconditional fields plus unknown data, matching writeTo.
      int size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.answer);
      size += CodedOutputByteBufferNano.computeStringSize(2, this.targetFriendUserId);
      size += CodedOutputByteBufferNano.computeStringSize(3, this.targetFriendUserName);
      size += CodedOutputByteBufferNano.computeUInt64Size(4, this.timestamp);
      return size;
    }

    @Override
    public AddFriendSucceededSysNty mergeFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Known tags here are 8, 18, 26 and 32.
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
          // 8 is field 1 as a varint. The value is always consumed, but only 0, 1 or 2 is kept:
          // reading 5 leaves answer null on a fresh instance, and the 5 is not saved as an unknown
          // field either.
          case 8: {
            int value = input.readInt32();
            switch (value) {
              case 0:
              case 1:
              case 2:
                this.answer = value;
                break;
            }
            break;
          }
          // 18 is field 2, length-delimited.
          case 18: {
            this.targetFriendUserId = input.readString();
            break;
          }
          // 26 is field 3: 24 plus wire type 2.
          case 26: {
            this.targetFriendUserName = input.readString();
            break;
          }
          // 32 is field 4 as a varint: 4 shifted left 3 with type 0.
          case 32: {
            this.timestamp = input.readUInt64();
            break;
          }
        }
      }
    }

    /**
     * Builds and fills a new instance from the array.
     */
    public static AddFriendSucceededSysNty parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new AddFriendSucceededSysNty(), data);
    }

    public static AddFriendSucceededSysNty parseFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new AddFriendSucceededSysNty().mergeFrom(input);
    }
  }

  /**
   * Six fields: answer, source user id and source group id are written on every call; the
   * remaining three strings only when set.
   */
  public static final class AddFriendAnswerReq extends
      ExtendableMessageNano<AddFriendAnswerReq> {

    private static volatile AddFriendAnswerReq[] _emptyArray;
    public static AddFriendAnswerReq[] emptyArray() {

      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new AddFriendAnswerReq[0];
          }
        }
      }
      return _emptyArray;
    }
    /**
     * Accepted range 0 to 2 on read, same filter as the other answer field.
     */
    public Integer answer;

    public String srcFriendUserId;

    public String srcFriendGroupId;

    public String selfFriendGroupId;

    public String ext;

    public String svrMsgId;

    public AddFriendAnswerReq() {
      clear();
    }

    /**
     * Resets all six fields plus unknown data and cached size.
     */
    public AddFriendAnswerReq clear() {
      answer = null;
      srcFriendUserId = null;
      srcFriendGroupId = null;
      selfFriendGroupId = null;
      ext = null;
      svrMsgId = null;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // answer is unboxed to int, so it must be set before writing.
      output.writeInt32(1, this.answer);
      output.writeString(2, this.srcFriendUserId);
      output.writeString(3, this.srcFriendGroupId);
      // Fields 4 to 6 are optional; a null skips both tag and value, and a reader then leaves them
      // null.
      if (this.selfFriendGroupId != null) {
        output.writeString(4, this.selfFriendGroupId);
      }
      if (this.ext != null) {
        output.writeString(5, this.ext);
      }
      if (this.svrMsgId != null) {
        output.writeString(6, this.svrMsgId);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Counts the three fixed fields, then each optional one under the same null test writeTo
      // uses.
      int size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.answer);
      size += CodedOutputByteBufferNano.computeStringSize(2, this.srcFriendUserId);
      size += CodedOutputByteBufferNano.computeStringSize(3, this.srcFriendGroupId);
      if (this.selfFriendGroupId != null) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.selfFriendGroupId);
      }
      if (this.ext != null) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.ext);
      }
      if (this.svrMsgId != null) {
        size += CodedOutputByteBufferNano.computeStringSize(6, this.svrMsgId);
      }
      return size;
    }

    @Override
    public AddFriendAnswerReq mergeFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Reads tags 8, 18, 26, 34, 42 and 50, covering fields 1 to 6.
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
          // Out-of-range answer values are read and dropped, keeping whatever answer held before.
          case 8: {
            int value = input.readInt32();
            switch (value) {
              case 0:
              case 1:
              case 2:
                this.answer = value;
                break;
            }
            break;
          }
          case 18: {
            this.srcFriendUserId = input.readString();
            break;
          }
          case 26: {
            this.srcFriendGroupId = input.readString();
            break;
          }
          // 34, 42 and 50 are fields 4, 5 and 6, all length-delimited: 32+2, 40+2, 48+2.
          case 34: {
            this.selfFriendGroupId = input.readString();
            break;
          }
          case 42: {
            this.ext = input.readString();
            break;
          }
          case 50: {
            this.svrMsgId = input.readString();
            break;
          }
        }
      }
    }

    /**
     * Fresh instance filled from the array.
     */
    public static AddFriendAnswerReq parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new AddFriendAnswerReq(), data);
    }

    public static AddFriendAnswerReq parseFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new AddFriendAnswerReq().mergeFrom(input);
    }
  }

  /**
   * Four fixed fields (three strings then a varint timestamp at field 4) and two optional strings
   * at fields 5 and 6.
   */
  public static final class AddFriendSysNty extends
      ExtendableMessageNano<AddFriendSysNty> {

    private static volatile AddFriendSysNty[] _emptyArray;
    public static AddFriendSysNty[] emptyArray() {

      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new AddFriendSysNty[0];
          }
        }
      }
      return _emptyArray;
    }
    /**
     * Read from tag 10 as field 1.
     */
    public String srcUserId;

    public String srcFriendGroupId;

    public String srcUserName;

    public Long timestamp;

    public String ext;

    public String svrMsgId;

    public AddFriendSysNty() {
      clear();
    }

    /**
     * Resets the six fields, unknown data and cached size.
     */
    public AddFriendSysNty clear() {
      srcUserId = null;
      srcFriendGroupId = null;
      srcUserName = null;
      timestamp = null;
      ext = null;
      svrMsgId = null;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Fields 1 to 4 are unconditional; the timestamp at field 4 is unboxed and must be non-null.
      output.writeString(1, this.srcUserId);
      output.writeString(2, this.srcFriendGroupId);
      output.writeString(3, this.srcUserName);
      output.writeUInt64(4, this.timestamp);
      // ext and svrMsgId are omitted when null, matching the optional handling in
      // AddFriendAnswerReq.
      if (this.ext != null) {
        output.writeString(5, this.ext);
      }
      if (this.svrMsgId != null) {
        output.writeString(6, this.svrMsgId);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Mirrors writeTo: four fixed sizes then the two guarded ones.
      int size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.computeStringSize(1, this.srcUserId);
      size += CodedOutputByteBufferNano.computeStringSize(2, this.srcFriendGroupId);
      size += CodedOutputByteBufferNano.computeStringSize(3, this.srcUserName);
      size += CodedOutputByteBufferNano.computeUInt64Size(4, this.timestamp);
      if (this.ext != null) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.ext);
      }
      if (this.svrMsgId != null) {
        size += CodedOutputByteBufferNano.computeStringSize(6, this.svrMsgId);
      }
      return size;
    }

    @Override
    public AddFriendSysNty mergeFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Known tags are 10, 18, 26, 32, 42 and 50.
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
            this.srcUserId = input.readString();
            break;
          }
          case 18: {
            this.srcFriendGroupId = input.readString();
            break;
          }
          case 26: {
            this.srcUserName = input.readString();
            break;
          }
          // 32 is field 4 as a varint, here the timestamp after three string fields.
          case 32: {
            this.timestamp = input.readUInt64();
            break;
          }
          // 42 is field 5 and 50 is field 6, both length-delimited.
          case 42: {
            this.ext = input.readString();
            break;
          }
          case 50: {
            this.svrMsgId = input.readString();
            break;
          }
        }
      }
    }

    /**
     * Builds and fills a fresh instance.
     */
    public static AddFriendSysNty parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new AddFriendSysNty(), data);
    }

    public static AddFriendSysNty parseFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new AddFriendSysNty().mergeFrom(input);
    }
  }

  /**
   * Two fixed string fields and an optional ext at field 3.
   */
  public static final class AddFriendReq extends
      ExtendableMessageNano<AddFriendReq> {

    private static volatile AddFriendReq[] _emptyArray;
    public static AddFriendReq[] emptyArray() {

      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new AddFriendReq[0];
          }
        }
      }
      return _emptyArray;
    }
    /**
     * Written as field 1 and read from tag 10.
     */
    public String targetFriendUserId;

    public String srcFriendGroupId;

    public String ext;

    public AddFriendReq() {
      clear();
    }

    /**
     * Clears the three fields plus unknown data and cached size.
     */
    public AddFriendReq clear() {
      targetFriendUserId = null;
      srcFriendGroupId = null;
      ext = null;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Both ids are written without a null check; only ext is optional.
      output.writeString(1, this.targetFriendUserId);
      output.writeString(2, this.srcFriendGroupId);
      if (this.ext != null) {
        output.writeString(3, this.ext);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Counts the two fixed strings, then ext only when set.
      int size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.computeStringSize(1, this.targetFriendUserId);
      size += CodedOutputByteBufferNano.computeStringSize(2, this.srcFriendGroupId);
      if (this.ext != null) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.ext);
      }
      return size;
    }

    @Override
    public AddFriendReq mergeFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Reads tags 10, 18 and 26.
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
            this.targetFriendUserId = input.readString();
            break;
          }
          case 18: {
            this.srcFriendGroupId = input.readString();
            break;
          }
          // 26 is field 3, length-delimited: 24 plus 2.
          case 26: {
            this.ext = input.readString();
            break;
          }
        }
      }
    }

    /**
     * Parses a whole array into a new instance.
     */
    public static AddFriendReq parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new AddFriendReq(), data);
    }

    public static AddFriendReq parseFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new AddFriendReq().mergeFrom(input);
    }
  }

  /**
   * A string at field 1, a range-checked int at field 2 and an optional unsigned 64-bit code at
   * field 3.
   */
  public static final class GetFriendRuleRsp extends
      ExtendableMessageNano<GetFriendRuleRsp> {

    private static volatile GetFriendRuleRsp[] _emptyArray;
    public static GetFriendRuleRsp[] emptyArray() {

      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetFriendRuleRsp[0];
          }
        }
      }
      return _emptyArray;
    }
    public String userId;

    /**
     * mergeFrom keeps only 0, 1 or 2 here.
     */
    public Integer friendRule;

    public Long code;

    public GetFriendRuleRsp() {
      clear();
    }

    /**
     * Resets the three fields, unknown data and cached size.
     */
    public GetFriendRuleRsp clear() {
      userId = null;
      friendRule = null;
      code = null;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // userId and friendRule are fixed; friendRule is unboxed and must be set before writing.
      output.writeString(1, this.userId);
      output.writeInt32(2, this.friendRule);
      // code is optional and left off the wire when null.
      if (this.code != null) {
        output.writeUInt64(3, this.code);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Same three fields as writeTo, with code under the same null check.
      int size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.computeStringSize(1, this.userId);
      size += CodedOutputByteBufferNano.computeInt32Size(2, this.friendRule);
      if (this.code != null) {
        size += CodedOutputByteBufferNano.computeUInt64Size(3, this.code);
      }
      return size;
    }

    @Override
    public GetFriendRuleRsp mergeFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Known tags are 10, 16 and 24.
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
            this.userId = input.readString();
            break;
          }
          // 16 is field 2 as a varint; a value outside 0 to 2 is consumed and ignored, leaving
          // friendRule as it was.
          case 16: {
            int value = input.readInt32();
            switch (value) {
              case 0:
              case 1:
              case 2:
                this.friendRule = value;
                break;
            }
            break;
          }
          // 24 is field 3 as a varint, read as unsigned 64-bit.
          case 24: {
            this.code = input.readUInt64();
            break;
          }
        }
      }
    }

    /**
     * Builds and fills a fresh instance.
     */
    public static GetFriendRuleRsp parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new GetFriendRuleRsp(), data);
    }

    public static GetFriendRuleRsp parseFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GetFriendRuleRsp().mergeFrom(input);
    }
  }

  /**
   * A single string at field 1, written on every call.
   */
  public static final class GetFriendRuleReq extends
      ExtendableMessageNano<GetFriendRuleReq> {

    private static volatile GetFriendRuleReq[] _emptyArray;
    public static GetFriendRuleReq[] emptyArray() {

      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetFriendRuleReq[0];
          }
        }
      }
      return _emptyArray;
    }
    /**
     * Field 1, tag 10.
     */
    public String userId;

    public GetFriendRuleReq() {
      clear();
    }

    /**
     * Resets the one field, unknown data and cached size.
     */
    public GetFriendRuleReq clear() {
      userId = null;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Written with no null check.
      output.writeString(1, this.userId);
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Unknown-field size plus the one string.
      int size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.computeStringSize(1, this.userId);
      return size;
    }

    @Override
    public GetFriendRuleReq mergeFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Only tag 10 is known; every other tag goes to unknownFieldData.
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
            this.userId = input.readString();
            break;
          }
        }
      }
    }

    /**
     * Parses a full array into a new instance.
     */
    public static GetFriendRuleReq parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new GetFriendRuleReq(), data);
    }

    public static GetFriendRuleReq parseFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GetFriendRuleReq().mergeFrom(input);
    }
  }

  /**
   * Every field is optional: with nothing set, writeTo emits only saved unknown fields. Field 1 is
   * a nested User.UserInfoRsp; friendGroupId sits at field 5 here, not at field 2 as in
   * FriendInfoRsp.
   */
  public static final class FriendInfoNty extends
      ExtendableMessageNano<FriendInfoNty> {

    private static volatile FriendInfoNty[] _emptyArray;
    public static FriendInfoNty[] emptyArray() {

      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new FriendInfoNty[0];
          }
        }
      }
      return _emptyArray;
    }
    /**
     * Nested message at field 1; created on first read and merged into on later reads.
     */
    public User.UserInfoRsp friend;

    public String remark;

    public Long lastChatTimestamp;

    /**
     * Only 0 or 1 is kept by mergeFrom.
     */
    public Integer onlineRemind;

    public String friendGroupId;

    public FriendInfoNty() {
      clear();
    }

    /**
     * Sets friend to null rather than clearing it, so a previously held nested object is released,
     * not reused.
     */
    public FriendInfoNty clear() {
      friend = null;
      remark = null;
      lastChatTimestamp = null;
      onlineRemind = null;
      friendGroupId = null;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Each field is skipped when null; the nested message is written as tag, length prefix and
      // its own bytes.
      if (this.friend != null) {
        output.writeMessage(1, this.friend);
      }
      if (this.remark != null) {
        output.writeString(2, this.remark);
      }
      if (this.lastChatTimestamp != null) {
        output.writeUInt64(3, this.lastChatTimestamp);
      }
      if (this.onlineRemind != null) {
        output.writeInt32(4, this.onlineRemind);
      }
      if (this.friendGroupId != null) {
        output.writeString(5, this.friendGroupId);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // computeMessageSize covers the tag, the length varint and the nested message's own size,
      // keeping this total in line with writeMessage.
      int size = super.computeSerializedSize();
      if (this.friend != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.friend);
      }
      if (this.remark != null) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.remark);
      }
      if (this.lastChatTimestamp != null) {
        size += CodedOutputByteBufferNano.computeUInt64Size(3, this.lastChatTimestamp);
      }
      if (this.onlineRemind != null) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.onlineRemind);
      }
      if (this.friendGroupId != null) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.friendGroupId);
      }
      return size;
    }

    @Override
    public FriendInfoNty mergeFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Known tags are 10, 18, 24, 32 and 42.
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
          // If friend already exists, readMessage merges into it instead of replacing it, so a
          // second field-1 entry adds to the values from the first.
          case 10: {
            if (this.friend == null) {
              this.friend = new User.UserInfoRsp();
            }
            input.readMessage(this.friend);
            break;
          }
          case 18: {
            this.remark = input.readString();
            break;
          }
          case 24: {
            this.lastChatTimestamp = input.readUInt64();
            break;
          }
          // 32 is field 4 as a varint; only 0 or 1 is stored, other values are dropped.
          case 32: {
            int value = input.readInt32();
            switch (value) {
              case 0:
              case 1:
                this.onlineRemind = value;
                break;
            }
            break;
          }
          // 42 is field 5, length-delimited: 40 plus 2.
          case 42: {
            this.friendGroupId = input.readString();
            break;
          }
        }
      }
    }

    /**
     * Fresh instance filled from the whole array.
     */
    public static FriendInfoNty parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new FriendInfoNty(), data);
    }

    public static FriendInfoNty parseFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new FriendInfoNty().mergeFrom(input);
    }
  }

  /**
   * A string at field 1 and an int at field 2, both written on every call; same wire form as
   * UpdateFriendOnlineRemindReq.
   */
  public static final class UpdateFriendOnlineRemindRsp extends
      ExtendableMessageNano<UpdateFriendOnlineRemindRsp> {

    private static volatile UpdateFriendOnlineRemindRsp[] _emptyArray;
    public static UpdateFriendOnlineRemindRsp[] emptyArray() {

      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new UpdateFriendOnlineRemindRsp[0];
          }
        }
      }
      return _emptyArray;
    }
    public String friendUserId;

    /**
     * mergeFrom keeps only 0 or 1.
     */
    public Integer newOnlineRemind;

    public UpdateFriendOnlineRemindRsp() {
      clear();
    }

    /**
     * Resets both fields, unknown data and cached size.
     */
    public UpdateFriendOnlineRemindRsp clear() {
      friendUserId = null;
      newOnlineRemind = null;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      output.writeString(1, this.friendUserId);
      // newOnlineRemind is unboxed to int; any int is written, though only 0 or 1 is accepted when
      // read back.
      output.writeInt32(2, this.newOnlineRemind);
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Two fixed sizes plus unknown data, matching writeTo.
      int size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.computeStringSize(1, this.friendUserId);
      size += CodedOutputByteBufferNano.computeInt32Size(2, this.newOnlineRemind);
      return size;
    }

    @Override
    public UpdateFriendOnlineRemindRsp mergeFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Known tags are 10 and 16.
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
            this.friendUserId = input.readString();
            break;
          }
          // 16 is field 2 as a varint; values other than 0 or 1 leave the field unchanged.
          case 16: {
            int value = input.readInt32();
            switch (value) {
              case 0:
              case 1:
                this.newOnlineRemind = value;
                break;
            }
            break;
          }
        }
      }
    }

    /**
     * Builds and fills a fresh instance.
     */
    public static UpdateFriendOnlineRemindRsp parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new UpdateFriendOnlineRemindRsp(), data);
    }

    public static UpdateFriendOnlineRemindRsp parseFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new UpdateFriendOnlineRemindRsp().mergeFrom(input);
    }
  }

  /**
   * Same field numbers, types and 0-or-1 filter as UpdateFriendOnlineRemindRsp, so the same bytes
   * parse as either.
   */
  public static final class UpdateFriendOnlineRemindReq extends
      ExtendableMessageNano<UpdateFriendOnlineRemindReq> {

    private static volatile UpdateFriendOnlineRemindReq[] _emptyArray;
    public static UpdateFriendOnlineRemindReq[] emptyArray() {

      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new UpdateFriendOnlineRemindReq[0];
          }
        }
      }
      return _emptyArray;
    }
    /**
     * Field 1, tag 10.
     */
    public String friendUserId;

    public Integer newOnlineRemind;

    public UpdateFriendOnlineRemindReq() {
      clear();
    }

    /**
     * Resets both fields, unknown data and cached size.
     */
    public UpdateFriendOnlineRemindReq clear() {
      friendUserId = null;
      newOnlineRemind = null;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Both fields are unconditional; newOnlineRemind must be set because it is unboxed.
      output.writeString(1, this.friendUserId);
      output.writeInt32(2, this.newOnlineRemind);
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Mirrors writeTo's two fields.
      int size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.computeStringSize(1, this.friendUserId);
      size += CodedOutputByteBufferNano.computeInt32Size(2, this.newOnlineRemind);
      return size;
    }

    @Override
    public UpdateFriendOnlineRemindReq mergeFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Tags 10 and 16 are known; others go to unknownFieldData.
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
            this.friendUserId = input.readString();
            break;
          }
          // Reading 2 here, for example, consumes the varint and leaves newOnlineRemind null on a
          // fresh instance.
          case 16: {
            int value = input.readInt32();
            switch (value) {
              case 0:
              case 1:
                this.newOnlineRemind = value;
                break;
            }
            break;
          }
        }
      }
    }

    /**
     * Parses a full array into a new instance.
     */
    public static UpdateFriendOnlineRemindReq parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new UpdateFriendOnlineRemindReq(), data);
    }

    public static UpdateFriendOnlineRemindReq parseFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new UpdateFriendOnlineRemindReq().mergeFrom(input);
    }
  }

  /**
   * Two strings at fields 1 and 2, both written on every call; identical wire form to
   * UpdateFriendRemarkReq.
   */
  public static final class UpdateFriendRemarkRsp extends
      ExtendableMessageNano<UpdateFriendRemarkRsp> {

    private static volatile UpdateFriendRemarkRsp[] _emptyArray;
    public static UpdateFriendRemarkRsp[] emptyArray() {

      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new UpdateFriendRemarkRsp[0];
          }
        }
      }
      return _emptyArray;
    }
    /**
     * Field 1, tag 10.
     */
    public String friendUserId;

    public String newRemark;

    public UpdateFriendRemarkRsp() {
      clear();
    }

    /**
     * Resets both strings, unknown data and cached size.
     */
    public UpdateFriendRemarkRsp clear() {
      friendUserId = null;
      newRemark = null;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Neither string is null-checked before writing.
      output.writeString(1, this.friendUserId);
      output.writeString(2, this.newRemark);
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Unknown-field size plus both strings.
      int size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.computeStringSize(1, this.friendUserId);
      size += CodedOutputByteBufferNano.computeStringSize(2, this.newRemark);
      return size;
    }

    @Override
    public UpdateFriendRemarkRsp mergeFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Known tags are 10 and 18.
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
            this.friendUserId = input.readString();
            break;
          }
          // 18 is field 2, length-delimited; the last occurrence wins.
          case 18: {
            this.newRemark = input.readString();
            break;
          }
        }
      }
    }

    /**
     * Fresh instance filled from the array.
     */
    public static UpdateFriendRemarkRsp parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new UpdateFriendRemarkRsp(), data);
    }

    public static UpdateFriendRemarkRsp parseFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new UpdateFriendRemarkRsp().mergeFrom(input);
    }
  }

  /**
   * Same two string fields at the same numbers as UpdateFriendRemarkRsp.
   */
  public static final class UpdateFriendRemarkReq extends
      ExtendableMessageNano<UpdateFriendRemarkReq> {

    private static volatile UpdateFriendRemarkReq[] _emptyArray;
    public static UpdateFriendRemarkReq[] emptyArray() {

      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new UpdateFriendRemarkReq[0];
          }
        }
      }
      return _emptyArray;
    }
    /**
     * Field 1, tag 10.
     */
    public String friendUserId;

    public String newRemark;

    public UpdateFriendRemarkReq() {
      clear();
    }

    /**
     * Resets both strings, unknown data and cached size.
     */
    public UpdateFriendRemarkReq clear() {
      friendUserId = null;
      newRemark = null;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Both strings are written in field order with no null check.
      output.writeString(1, this.friendUserId);
      output.writeString(2, this.newRemark);
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Matches writeTo's two fields.
      int size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.computeStringSize(1, this.friendUserId);
      size += CodedOutputByteBufferNano.computeStringSize(2, this.newRemark);
      return size;
    }

    @Override
    public UpdateFriendRemarkReq mergeFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Tags 10 and 18 are known.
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
            this.friendUserId = input.readString();
            break;
          }
          case 18: {
            this.newRemark = input.readString();
            break;
          }
        }
      }
    }

    /**
     * Parses the whole array into a new instance.
     */
    public static UpdateFriendRemarkReq parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new UpdateFriendRemarkReq(), data);
    }

    public static UpdateFriendRemarkReq parseFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new UpdateFriendRemarkReq().mergeFrom(input);
    }
  }

  /**
   * A single unsigned 64-bit value at field 1, written on every call.
   */
  public static final class FriendInfoEndRsp extends
      ExtendableMessageNano<FriendInfoEndRsp> {

    private static volatile FriendInfoEndRsp[] _emptyArray;
    public static FriendInfoEndRsp[] emptyArray() {

      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new FriendInfoEndRsp[0];
          }
        }
      }
      return _emptyArray;
    }
    /**
     * Field 1, tag 8; unboxed when written, so it must be set.
     */
    public Long timestamp;

    public FriendInfoEndRsp() {
      clear();
    }

    /**
     * Resets the one field, unknown data and cached size.
     */
    public FriendInfoEndRsp clear() {
      timestamp = null;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Unboxed to long; a null here throws NullPointerException.
      output.writeUInt64(1, this.timestamp);
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Unknown-field size plus one varint field.
      int size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.computeUInt64Size(1, this.timestamp);
      return size;
    }

    @Override
    public FriendInfoEndRsp mergeFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Only tag 8 is known.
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
          // 8 is field 1 as a varint: 1 shifted left 3 with type 0.
          case 8: {
            this.timestamp = input.readUInt64();
            break;
          }
        }
      }
    }

    /**
     * Builds and fills a fresh instance.
     */
    public static FriendInfoEndRsp parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new FriendInfoEndRsp(), data);
    }

    public static FriendInfoEndRsp parseFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new FriendInfoEndRsp().mergeFrom(input);
    }
  }

  /**
   * Same data as FriendInfoNty under other numbers: friendGroupId is field 2 and always written,
   * while remark, timestamp and onlineRemind move to fields 3, 4 and 5.
   */
  public static final class FriendInfoRsp extends
      ExtendableMessageNano<FriendInfoRsp> {

    private static volatile FriendInfoRsp[] _emptyArray;
    public static FriendInfoRsp[] emptyArray() {

      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new FriendInfoRsp[0];
          }
        }
      }
      return _emptyArray;
    }
    /**
     * Nested message at field 1; created on first read, merged into afterwards.
     */
    public User.UserInfoRsp friend;

    public String friendGroupId;

    public String remark;

    public Long lastChatTimestamp;

    /**
     * Only 0 or 1 is kept by mergeFrom.
     */
    public Integer onlineRemind;

    public FriendInfoRsp() {
      clear();
    }

    /**
     * Releases any nested friend object rather than clearing it in place.
     */
    public FriendInfoRsp clear() {
      friend = null;
      friendGroupId = null;
      remark = null;
      lastChatTimestamp = null;
      onlineRemind = null;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.friend != null) {
        output.writeMessage(1, this.friend);
      }
      // friendGroupId is the one unguarded field; the others are skipped when null.
      output.writeString(2, this.friendGroupId);
      if (this.remark != null) {
        output.writeString(3, this.remark);
      }
      if (this.lastChatTimestamp != null) {
        output.writeUInt64(4, this.lastChatTimestamp);
      }
      if (this.onlineRemind != null) {
        output.writeInt32(5, this.onlineRemind);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Counts friend and the three optional fields under the same null tests as writeTo, with
      // friendGroupId always counted.
      int size = super.computeSerializedSize();
      if (this.friend != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.friend);
      }
      size += CodedOutputByteBufferNano.computeStringSize(2, this.friendGroupId);
      if (this.remark != null) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.remark);
      }
      if (this.lastChatTimestamp != null) {
        size += CodedOutputByteBufferNano.computeUInt64Size(4, this.lastChatTimestamp);
      }
      if (this.onlineRemind != null) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.onlineRemind);
      }
      return size;
    }

    @Override
    public FriendInfoRsp mergeFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Known tags are 10, 18, 26, 32 and 40.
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
          // A second field-1 entry merges into the existing friend instead of replacing it.
          case 10: {
            if (this.friend == null) {
              this.friend = new User.UserInfoRsp();
            }
            input.readMessage(this.friend);
            break;
          }
          case 18: {
            this.friendGroupId = input.readString();
            break;
          }
          case 26: {
            this.remark = input.readString();
            break;
          }
          // 32 is field 4 as a varint, holding lastChatTimestamp here.
          case 32: {
            this.lastChatTimestamp = input.readUInt64();
            break;
          }
          // 40 is field 5 as a varint: 5 shifted left 3 is 40. Only 0 or 1 is stored.
          case 40: {
            int value = input.readInt32();
            switch (value) {
              case 0:
              case 1:
                this.onlineRemind = value;
                break;
            }
            break;
          }
        }
      }
    }

    /**
     * Fresh instance filled from the whole array.
     */
    public static FriendInfoRsp parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new FriendInfoRsp(), data);
    }

    public static FriendInfoRsp parseFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new FriendInfoRsp().mergeFrom(input);
    }
  }

  /**
   * An unsigned 64-bit timestamp at field 1, always written, and an optional int at field 2 that
   * mergeFrom limits to 0 or 1.
   */
  public static final class FriendsReq extends
      ExtendableMessageNano<FriendsReq> {

    private static volatile FriendsReq[] _emptyArray;
    public static FriendsReq[] emptyArray() {

      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new FriendsReq[0];
          }
        }
      }
      return _emptyArray;
    }
    /**
     * Unboxed when written, so it must be set.
     */
    public Long timestamp;

    public Integer needEndRsp;

    public FriendsReq() {
      clear();
    }

    /**
     * Resets both fields, unknown data and cached size.
     */
    public FriendsReq clear() {
      timestamp = null;
      needEndRsp = null;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // timestamp is written unconditionally; needEndRsp only when set.
      output.writeUInt64(1, this.timestamp);
      if (this.needEndRsp != null) {
        output.writeInt32(2, this.needEndRsp);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Mirrors writeTo, including the null test on needEndRsp.
      int size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.computeUInt64Size(1, this.timestamp);
      if (this.needEndRsp != null) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.needEndRsp);
      }
      return size;
    }

    @Override
    public FriendsReq mergeFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Known tags are 8 and 16.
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
          case 8: {
            this.timestamp = input.readUInt64();
            break;
          }
          // 16 is field 2 as a varint; values other than 0 or 1 are read and ignored.
          case 16: {
            int value = input.readInt32();
            switch (value) {
              case 0:
              case 1:
                this.needEndRsp = value;
                break;
            }
            break;
          }
        }
      }
    }

    /**
     * Builds and fills a fresh instance.
     */
    public static FriendsReq parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new FriendsReq(), data);
    }

    public static FriendsReq parseFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new FriendsReq().mergeFrom(input);
    }
  }

  /**
   * A repeated nested FriendGroupRsp at field 1 and an unsigned 64-bit timestamp at field 2; the
   * array grows on each run of field-1 entries while parsing.
   */
  public static final class FriendGroupsRsp extends
      ExtendableMessageNano<FriendGroupsRsp> {

    private static volatile FriendGroupsRsp[] _emptyArray;
    public static FriendGroupsRsp[] emptyArray() {

      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new FriendGroupsRsp[0];
          }
        }
      }
      return _emptyArray;
    }
    /**
     * After clear this holds the shared zero-length array, never null, so it can be iterated
     * directly.
     */
    public FriendGroupRsp[] friendGroups;

    public Long timestamp;

    public FriendGroupsRsp() {
      clear();
    }

    public FriendGroupsRsp clear() {
      // Uses FriendGroupRsp's shared empty array; mergeFrom replaces it with a new array instead
      // of writing into it.
      friendGroups = FriendGroupRsp.emptyArray();
      timestamp = null;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Each non-null element becomes its own field-1 entry; null elements are skipped, so
      // re-parsing the bytes yields an array without them.
      if (this.friendGroups != null && this.friendGroups.length > 0) {
        for (int i = 0; i < this.friendGroups.length; i++) {
          FriendGroupRsp element = this.friendGroups[i];
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
      // timestamp is written on every call and must be non-null, as it is unboxed.
      output.writeUInt64(2, this.timestamp);
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Counts each non-null element with its tag and length prefix, matching the loop in writeTo.
      if (this.friendGroups != null && this.friendGroups.length > 0) {
        for (int i = 0; i < this.friendGroups.length; i++) {
          FriendGroupRsp element = this.friendGroups[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
          }
        }
      }
      size += CodedOutputByteBufferNano.computeUInt64Size(2, this.timestamp);
      return size;
    }

    @Override
    public FriendGroupsRsp mergeFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Known tags are 10 and 16.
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
            // Counts how many consecutive field-1 entries begin at the current one, so the array
            // is grown once per run rather than once per element.
            int arrayLength = WireFormatNano
                .getRepeatedFieldArrayLength(input, 10);
            // Existing elements are kept and new ones appended: with 2 already held and 3 in a
            // row, the new array has length 5, indexes 0 and 1 are copied and 2 to 4 are read.
            int i = this.friendGroups == null ? 0 : this.friendGroups.length;
            FriendGroupRsp[] newArray =
                new FriendGroupRsp[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.friendGroups, 0, newArray, 0, i);
            }
            // Every element but the last is followed by readTag to consume the next field-1 tag,
            // which the count guarantees is there.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new FriendGroupRsp();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // The last element is read without a following readTag, so the outer loop reads
            // whatever tag comes next.
            newArray[i] = new FriendGroupRsp();
            input.readMessage(newArray[i]);
            this.friendGroups = newArray;
            break;
          }
          // 16 is field 2 as a varint.
          case 16: {
            this.timestamp = input.readUInt64();
            break;
          }
        }
      }
    }

    /**
     * Parses the whole array into a new instance.
     */
    public static FriendGroupsRsp parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new FriendGroupsRsp(), data);
    }

    public static FriendGroupsRsp parseFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new FriendGroupsRsp().mergeFrom(input);
    }
  }

  /**
   * One friend group: id and name strings at fields 1 and 2, a type at field 3 limited to 0 to 3
   * on read, and a repeated Enums.FriendStatusRsp at field 4.
   */
  public static final class FriendGroupRsp extends
      ExtendableMessageNano<FriendGroupRsp> {

    private static volatile FriendGroupRsp[] _emptyArray;
    public static FriendGroupRsp[] emptyArray() {

      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new FriendGroupRsp[0];
          }
        }
      }
      return _emptyArray;
    }
    public String friendGroupId;

    public String friendGroupName;

    /**
     * mergeFrom accepts four values, 0 to 3.
     */
    public Integer friendGroupType;

    /**
     * Never null after clear; holds the shared empty array until a field-4 run is parsed.
     */
    public Enums.FriendStatusRsp[] friends;

    public FriendGroupRsp() {
      clear();
    }

    /**
     * Resets the three scalars, sets friends to the shared empty array and clears unknown data and
     * cached size.
     */
    public FriendGroupRsp clear() {
      friendGroupId = null;
      friendGroupName = null;
      friendGroupType = null;
      friends = Enums.FriendStatusRsp.emptyArray();
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // The three scalar fields are unguarded; friendGroupType is unboxed to int and must be set.
      output.writeString(1, this.friendGroupId);
      output.writeString(2, this.friendGroupName);
      output.writeInt32(3, this.friendGroupType);
      // Writes one field-4 entry per non-null element, skipping nulls.
      if (this.friends != null && this.friends.length > 0) {
        for (int i = 0; i < this.friends.length; i++) {
          Enums.FriendStatusRsp element = this.friends[i];
          if (element != null) {
            output.writeMessage(4, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Counts the three scalars and each non-null element, matching writeTo.
      int size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.computeStringSize(1, this.friendGroupId);
      size += CodedOutputByteBufferNano.computeStringSize(2, this.friendGroupName);
      size += CodedOutputByteBufferNano.computeInt32Size(3, this.friendGroupType);
      if (this.friends != null && this.friends.length > 0) {
        for (int i = 0; i < this.friends.length; i++) {
          Enums.FriendStatusRsp element = this.friends[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, element);
          }
        }
      }
      return size;
    }

    @Override
    public FriendGroupRsp mergeFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Known tags are 10, 18, 24 and 34.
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
            this.friendGroupId = input.readString();
            break;
          }
          case 18: {
            this.friendGroupName = input.readString();
            break;
          }
          // 24 is field 3 as a varint; a value such as 4 is consumed and dropped, leaving
          // friendGroupType as it was.
          case 24: {
            int value = input.readInt32();
            switch (value) {
              case 0:
              case 1:
              case 2:
              case 3:
                this.friendGroupType = value;
                break;
            }
            break;
          }
          // 34 is field 4, length-delimited; consecutive entries are counted and appended in one
          // step, as in FriendGroupsRsp.
          case 34: {
            int arrayLength = WireFormatNano
                .getRepeatedFieldArrayLength(input, 34);
            int i = this.friends == null ? 0 : this.friends.length;
            Enums.FriendStatusRsp[] newArray =
                new Enums.FriendStatusRsp[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.friends, 0, newArray, 0, i);
            }
            // All but the last element consume the next tag-34 that follows them.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new Enums.FriendStatusRsp();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // The last element leaves the next tag for the outer loop.
            newArray[i] = new Enums.FriendStatusRsp();
            input.readMessage(newArray[i]);
            this.friends = newArray;
            break;
          }
        }
      }
    }

    /**
     * Builds and fills a fresh instance.
     */
    public static FriendGroupRsp parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new FriendGroupRsp(), data);
    }

    public static FriendGroupRsp parseFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new FriendGroupRsp().mergeFrom(input);
    }
  }

  /**
   * A single unsigned 64-bit timestamp at field 1, written on every call.
   */
  public static final class FriendGroupsReq extends
      ExtendableMessageNano<FriendGroupsReq> {

    private static volatile FriendGroupsReq[] _emptyArray;
    public static FriendGroupsReq[] emptyArray() {

      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new FriendGroupsReq[0];
          }
        }
      }
      return _emptyArray;
    }
    /**
     * Field 1, tag 8; must be set before writing because it is unboxed.
     */
    public Long timestamp;

    public FriendGroupsReq() {
      clear();
    }

    /**
     * Resets the one field, unknown data and cached size.
     */
    public FriendGroupsReq clear() {
      timestamp = null;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Unboxed to long; a null value throws NullPointerException.
      output.writeUInt64(1, this.timestamp);
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Unknown-field size plus one varint.
      int size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.computeUInt64Size(1, this.timestamp);
      return size;
    }

    @Override
    public FriendGroupsReq mergeFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Only tag 8 is known.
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
          case 8: {
            this.timestamp = input.readUInt64();
            break;
          }
        }
      }
    }

    /**
     * Parses the whole array into a new instance.
     */
    public static FriendGroupsReq parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new FriendGroupsReq(), data);
    }

    public static FriendGroupsReq parseFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new FriendGroupsReq().mergeFrom(input);
    }
  }
  /**
   * Two strings at fields 1 and 2, both written on every call.
   */
  public static final class MoveFriendToRsp extends
      ExtendableMessageNano<MoveFriendToRsp> {

    private static volatile MoveFriendToRsp[] _emptyArray;
    public static MoveFriendToRsp[] emptyArray() {

      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new MoveFriendToRsp[0];
          }
        }
      }
      return _emptyArray;
    }
    public String friendUserId;

    /**
     * Field 2, tag 18; the name is used as it stands throughout this class.
     */
    public String newFriendGourpId;

    public MoveFriendToRsp() {
      clear();
    }

    /**
     * Resets both strings, unknown data and cached size.
     */
    public MoveFriendToRsp clear() {
      friendUserId = null;
      newFriendGourpId = null;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Neither string is null-checked.
      output.writeString(1, this.friendUserId);
      output.writeString(2, this.newFriendGourpId);
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Mirrors writeTo's two strings.
      int size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.computeStringSize(1, this.friendUserId);
      size += CodedOutputByteBufferNano.computeStringSize(2, this.newFriendGourpId);
      return size;
    }

    @Override
    public MoveFriendToRsp mergeFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Known tags are 10 and 18.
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
            this.friendUserId = input.readString();
            break;
          }
          case 18: {
            this.newFriendGourpId = input.readString();
            break;
          }
        }
      }
    }

    /**
     * Builds and fills a fresh instance.
     */
    public static MoveFriendToRsp parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new MoveFriendToRsp(), data);
    }

    public static MoveFriendToRsp parseFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new MoveFriendToRsp().mergeFrom(input);
    }
  }

  /**
   * One string at field 1, always written; same wire form as DeleteFriendReq, so bytes of one
   * parse as the other.
   */
  public static final class DeleteFriendRsp extends
      ExtendableMessageNano<DeleteFriendRsp> {

    private static volatile DeleteFriendRsp[] _emptyArray;
    public static DeleteFriendRsp[] emptyArray() {

      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new DeleteFriendRsp[0];
          }
        }
      }
      return _emptyArray;
    }
    /**
     * Field 1, tag 10.
     */
    public String friendUserId;

    public DeleteFriendRsp() {
      clear();
    }

    /**
     * Resets the one field, unknown data and cached size.
     */
    public DeleteFriendRsp clear() {
      friendUserId = null;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Written with no null check.
      output.writeString(1, this.friendUserId);
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Unknown-field size plus one string.
      int size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.computeStringSize(1, this.friendUserId);
      return size;
    }

    @Override
    public DeleteFriendRsp mergeFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Only tag 10 is known; others are kept in unknownFieldData.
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
            this.friendUserId = input.readString();
            break;
          }
        }
      }
    }

    /**
     * Parses a whole array into a new instance.
     */
    public static DeleteFriendRsp parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new DeleteFriendRsp(), data);
    }

    public static DeleteFriendRsp parseFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new DeleteFriendRsp().mergeFrom(input);
    }
  }

  /**
   * One string at field 1, always written, matching DeleteFriendRsp on the wire.
   */
  public static final class DeleteFriendReq extends
      ExtendableMessageNano<DeleteFriendReq> {

    private static volatile DeleteFriendReq[] _emptyArray;
    public static DeleteFriendReq[] emptyArray() {

      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new DeleteFriendReq[0];
          }
        }
      }
      return _emptyArray;
    }
    /**
     * Field 1, tag 10.
     */
    public String friendUserId;

    public DeleteFriendReq() {
      clear();
    }

    /**
     * Resets the one field, unknown data and cached size.
     */
    public DeleteFriendReq clear() {
      friendUserId = null;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Written with no null check.
      output.writeString(1, this.friendUserId);
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Unknown-field size plus one string.
      int size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.computeStringSize(1, this.friendUserId);
      return size;
    }

    @Override
    public DeleteFriendReq mergeFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Only tag 10 is known; a repeated field 1 overwrites the earlier value.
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
            this.friendUserId = input.readString();
            break;
          }
        }
      }
    }

    /**
     * Builds and fills a fresh instance from the full array.
     */
    public static DeleteFriendReq parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new DeleteFriendReq(), data);
    }

    public static DeleteFriendReq parseFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new DeleteFriendReq().mergeFrom(input);
    }
  }
}
