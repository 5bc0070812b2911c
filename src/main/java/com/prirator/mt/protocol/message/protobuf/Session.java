/*
 * Defines the wire messages of a session exchange as protobuf nano types. Each message keeps its
 * values in public nullable fields, so null means "not set". computeSerializedSize and writeTo
 * turn those fields into tagged bytes, and parseFrom and mergeFrom read the bytes back tag by tag.
 * All types share InternalNano.LAZY_INIT_LOCK for their cached empty arrays. McusRsp nests McuRsp
 * as a repeated field. In every type, writeTo and computeSerializedSize must cover the same fields
 * under the same null checks, because the cached size becomes the length prefix when a message is
 * nested.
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
 * Groups the message classes as static nested types and declares no methods of its own, so it
 * serves only as a namespace for them.
 */
public interface Session {

	/**
	 * 登陆
	 * 请求
	 * */
	public static final class LoginReq extends ExtendableMessageNano<LoginReq> {

	    /**
	     * Volatile so that the double-checked lazy initialization in emptyArray publishes the
	     * finished array to other threads without taking the lock on every call.
	     */
	    private static volatile LoginReq[] _emptyArray;

	    /**
	     * Returns one shared zero-length array, created on first use and reused afterwards.
	     * Repeated fields use it as their "no elements" default, as McusRsp.clear does with
	     * McuRsp.
	     */
	    public static LoginReq[] emptyArray() {
	        // Lazily initializes the empty array
	        if (_emptyArray == null) {
	            // This lock is the single one used by every type here for lazy initialization, so
	            // the second null check inside it is what stops two racing threads from each
	            // assigning a new array.
	            synchronized (InternalNano.LAZY_INIT_LOCK) {
	                if (_emptyArray == null) {
	                    _emptyArray = new LoginReq[0];
	                }
	            }
	        }
	        return _emptyArray;
	    }

	    // 登陆名
	    public String userName;
	    // 登陆密码
	    public String userPassword;
	    // 登陆设备类型，取值 1-4
	    public Integer equipment;
	    // 登陆设备信息
	    public String equipmentInfo;

	    /**
	     * Goes through clear so that a new instance and a reset instance start from exactly the
	     * same state.
	     */
	    public LoginReq() {
	        clear();
	    }

	    /**
	     * Nulls every field to "not set" and drops retained unknown fields. It sets cachedSize to
	     * -1 so the next getSerializedSize recomputes instead of reusing a size from before the
	     * reset. It returns this so calls can be chained.
	     */
	    public LoginReq clear() {
	        userName = null;
	        userPassword = null;
	        equipment = null;
	        equipmentInfo = null;
	        unknownFieldData = null;
	        cachedSize = -1;
	        return this;
	    }

	    @Override
	    public void writeTo(CodedOutputByteBufferNano output)
	            throws IOException {
	        // Fields 1 and 2 are written with no presence check, while fields 3 and 4 are written
	        // only when non-null; computeSerializedSize mirrors exactly this split.
	        output.writeString(1, this.userName);
	        output.writeString(2, this.userPassword);
	        if (this.equipment != null) {
	            // Written as an int32 varint with no range check, so only mergeFrom enforces 1-4.
	            // For example, equipment 2 becomes tag byte 24 followed by the single byte 2.
	            output.writeInt32(3, this.equipment);
	        }
	        if (this.equipmentInfo != null) {
	            output.writeString(4, this.equipmentInfo);
	        }
	        // Appends any unknown fields kept in unknownFieldData, so a message parsed and then
	        // rewritten still carries fields this class does not name.
	        super.writeTo(output);
	    }

	    @Override
	    protected int computeSerializedSize() {
	        int size = super.computeSerializedSize();
	        size += CodedOutputByteBufferNano.computeStringSize(1, this.userName);
	        size += CodedOutputByteBufferNano.computeStringSize(2, this.userPassword);
	        if (this.equipment != null) {
	            size += CodedOutputByteBufferNano.computeInt32Size(3, this.equipment);
	        }
	        if (this.equipmentInfo != null) {
	            size += CodedOutputByteBufferNano.computeStringSize(4, this.equipmentInfo);
	        }
	        return size;
	    }

	    @Override
	    public LoginReq mergeFrom(
	            CodedInputByteBufferNano input) throws IOException {
	        // Reads tags until readTag returns 0 at end of input. Each tag is the field number
	        // shifted left by 3, ORed with the wire type. A field that appears twice is
	        // overwritten, so its last value wins.
	        while (true) {
	            int tag = input.readTag();
	            switch (tag) {
	                case 0:
	                    return this;
	                default: {
	                    // Tags this class does not match go to storeUnknownField, which skips them
	                    // and keeps them in unknownFieldData. A false result ends parsing early
	                    // and returns what was read so far.
	                    if (!storeUnknownField(input, tag)) {
	                        return this;
	                    }
	                    break;
	                }
	                // 10 = (1 << 3) | 2, which is field 1 with the length-delimited wire type.
	                case 10: {
	                    this.userName = input.readString();
	                    break;
	                }
	                // 18 = (2 << 3) | 2, which is field 2 as a length-delimited string.
	                case 18: {
	                    this.userPassword = input.readString();
	                    break;
	                }
	                // 24 = (3 << 3) | 0, which is field 3 as a varint.
	                case 24: {
	                    int value = input.readInt32();
	                    // Only 1, 2, 3 and 4 are stored. Any other value, such as 7, is consumed
	                    // and dropped: equipment keeps its previous value (null on a fresh
	                    // instance), and the value is not kept as an unknown field either.
	                    switch (value) {
	                        case 1:
	                        case 2:
	                        case 3:
	                        case 4:
	                            this.equipment = value;
	                            break;
	                    }
	                    break;
	                }
	                // 34 = (4 << 3) | 2, which is field 4 as a length-delimited string.
	                case 34: {
	                    this.equipmentInfo = input.readString();
	                    break;
	                }
	            }
	        }
	    }

	    /**
	     * Parses the whole byte array into a fresh instance. Malformed bytes surface as
	     * InvalidProtocolBufferNanoException rather than a partly filled result.
	     */
	    public static LoginReq parseFrom(byte[] data)
	            throws InvalidProtocolBufferNanoException {
	        return MessageNano.mergeFrom(new LoginReq(), data);
	    }

	    /**
	     * Reads from an existing stream into a fresh instance until tag 0 or a stopping tag, so it
	     * consumes the rest of that input.
	     */
	    public static LoginReq parseFrom(CodedInputByteBufferNano input)
	            throws IOException {
	        return new LoginReq().mergeFrom(input);
	    }
	}
	
	/**
	 * 登陆
	 * 响应
	 * */
	public static final class LoginRsp extends ExtendableMessageNano<LoginRsp> {

	    private static volatile LoginRsp[] _emptyArray;

	    /**
	     * Same shared, lazily created zero-length array scheme as in LoginReq, guarded by the same
	     * global lock.
	     */
	    public static LoginRsp[] emptyArray() {
	        // Lazily initializes the empty array
	        if (_emptyArray == null) {
	            synchronized (
	                    InternalNano.LAZY_INIT_LOCK) {
	                if (_emptyArray == null) {
	                    _emptyArray = new LoginRsp[0];
	                }
	            }
	        }
	        return _emptyArray;
	    }

	    // 用户 ID
	    public String userId;
	    // 错误码
	    public Integer code;
	    // 信息
	    public String message;
	    // 业务令牌
	    public String token;
	    // 时间戳
	    public Long timestamp;

	    public LoginRsp() {
	        clear();
	    }

	    /**
	     * Resets all five fields to null and invalidates the cached size, so the instance can be
	     * reused for another parse.
	     */
	    public LoginRsp clear() {
	        userId = null;
	        code = null;
	        message = null;
	        token = null;
	        timestamp = null;
	        unknownFieldData = null;
	        cachedSize = -1;
	        return this;
	    }

	    @Override
	    public void writeTo(CodedOutputByteBufferNano output)
	            throws IOException {
	        // Only userId and message are optional here. code, token and timestamp are written
	        // with no presence check, and the size method repeats the same choices.
	        if (this.userId != null) {
	            output.writeString(1, this.userId);
	        }
	        // code is encoded as an unsigned 32-bit varint: values 0-127 take one byte after the
	        // tag, and 200, for example, takes two.
	        output.writeUInt32(2, this.code);
	        if (this.message != null) {
	            output.writeString(3, this.message);
	        }
	        output.writeString(4, this.token);
	        // timestamp is encoded as an unsigned 64-bit varint. Each byte carries 7 bits, so a
	        // negative Long takes the full 10 bytes.
	        output.writeUInt64(5, this.timestamp);
	        super.writeTo(output);
	    }

	    @Override
	    protected int computeSerializedSize() {
	        // Must stay in step with writeTo field by field. The result is cached in cachedSize
	        // until clear resets it.
	        int size = super.computeSerializedSize();
	        if (this.userId != null) {
	            size += CodedOutputByteBufferNano.computeStringSize(1, this.userId);
	        }
	        size += CodedOutputByteBufferNano.computeUInt32Size(2, this.code);
	        if (this.message != null) {
	            size += CodedOutputByteBufferNano.computeStringSize(3, this.message);
	        }
	        size += CodedOutputByteBufferNano.computeStringSize(4, this.token);
	        size += CodedOutputByteBufferNano.computeUInt64Size(5, this.timestamp);
	        return size;
	    }

	    @Override
	    public LoginRsp mergeFrom(
	            CodedInputByteBufferNano input) throws IOException {
	        // Reads tags until 0. Tags 10, 16, 26, 34 and 40 map to fields 1 to 5, with varints
	        // for 2 and 5 and length-delimited values for the rest.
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
	                // 16 = (2 << 3) | 0. readUInt32 returns a Java int, so codes above
	                // Integer.MAX_VALUE arrive as negative numbers.
	                case 16: {
	                    this.code = input.readUInt32();
	                    break;
	                }
	                case 26: {
	                    this.message = input.readString();
	                    break;
	                }
	                case 34: {
	                    this.token = input.readString();
	                    break;
	                }
	                // 40 = (5 << 3) | 0, which is field 5 as a varint read into a Long.
	                case 40: {
	                    this.timestamp = input.readUInt64();
	                    break;
	                }
	            }
	        }
	    }

	    /**
	     * Parses a complete byte array into a new LoginRsp, or throws on malformed input.
	     */
	    public static LoginRsp parseFrom(byte[] data)
	            throws InvalidProtocolBufferNanoException {
	        return MessageNano.mergeFrom(new LoginRsp(), data);
	    }

	    /**
	     * Stream variant that parses into a new instance until the input ends.
	     */
	    public static LoginRsp parseFrom(CodedInputByteBufferNano input)
	            throws IOException {
	        return new LoginRsp().mergeFrom(input);
	    }
	}
	
	/**
     * 登陆注销
     * */
    public static final class MobileLogoutReq extends ExtendableMessageNano<MobileLogoutReq> {

        private static volatile MobileLogoutReq[] _emptyArray;

        /**
         * Lazily creates and then reuses the shared empty array, using the same double-checked
         * pattern as the other types.
         */
        public static MobileLogoutReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MobileLogoutReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        // 用户 ID
        public String userId;
        // 登陆设备类型，取值 1-4
        public Integer equipment;
        // 登陆设备信息
        public String equipmentInfo;

        public MobileLogoutReq() {
            clear();
        }

        /**
         * Clears the three fields and any unknown fields, and marks the size as not yet computed.
         */
        public MobileLogoutReq clear() {
            userId = null;
            equipment = null;
            equipmentInfo = null;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // The field numbers differ from LoginReq: equipment is field 2 here, so it travels
            // under tag 16, not 24.
            output.writeString(1, this.userId);
            if (this.equipment != null) {
                output.writeInt32(2, this.equipment);
            }
            if (this.equipmentInfo != null) {
                output.writeString(3, this.equipmentInfo);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Counts userId always and the other two fields only when non-null, matching writeTo.
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, this.userId);
            if (this.equipment != null) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.equipment);
            }
            if (this.equipmentInfo != null) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.equipmentInfo);
            }
            return size;
        }

        @Override
        public MobileLogoutReq mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            // Tag 10 is userId, tag 16 is the equipment varint and tag 26 is equipmentInfo.
            // Anything else is kept as an unknown field.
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
                    case 16: {
                        // Applies the same 1-4 filter as LoginReq: out-of-range values are read
                        // and then discarded, leaving the field unchanged.
                        int value = input.readInt32();
                        switch (value) {
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                this.equipment = value;
                                break;
                        }
                        break;
                    }
                    case 26: {
                        this.equipmentInfo = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a full byte array into a new instance.
         */
        public static MobileLogoutReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MobileLogoutReq(), data);
        }

        public static MobileLogoutReq parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new MobileLogoutReq().mergeFrom(input);
        }
    }

    /**
     * 登陆重连
     * */
    public static final class MobileReconectReq extends ExtendableMessageNano<MobileReconectReq> {

        private static volatile MobileReconectReq[] _emptyArray;

        /**
         * Same lazily built empty-array cache as the other messages.
         */
        public static MobileReconectReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MobileReconectReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        // 用户 ID
        public String userId;
        // 登陆设备类型，取值 1-4
        public Integer equipment;
        // 登陆设备信息
        public String equipmentInfo;

        public MobileReconectReq() {
            clear();
        }

        /**
         * Returns the instance to its all-null state with no size cached.
         */
        public MobileReconectReq clear() {
            userId = null;
            equipment = null;
            equipmentInfo = null;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // The layout is identical to MobileLogoutReq (fields 1-3 with the same types and
            // tags), so bytes written by one parse cleanly as the other.
            output.writeString(1, this.userId);
            if (this.equipment != null) {
                output.writeInt32(2, this.equipment);
            }
            if (this.equipmentInfo != null) {
                output.writeString(3, this.equipmentInfo);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Must match writeTo exactly, since this is the length used when the message is
            // nested.
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, this.userId);
            if (this.equipment != null) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.equipment);
            }
            if (this.equipmentInfo != null) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.equipmentInfo);
            }
            return size;
        }

        @Override
        public MobileReconectReq mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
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
                    case 16: {
                        // Values outside 1-4 never reach the field. A message carrying such a
                        // value parses with equipment still null.
                        int value = input.readInt32();
                        switch (value) {
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                this.equipment = value;
                                break;
                        }
                        break;
                    }
                    case 26: {
                        this.equipmentInfo = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a complete byte array into a new instance.
         */
        public static MobileReconectReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MobileReconectReq(), data);
        }

        public static MobileReconectReq parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new MobileReconectReq().mergeFrom(input);
        }
    }

    /**
     * 登陆重连
     * 响应
     * */
    public static final class MobileReconectRsp extends ExtendableMessageNano<MobileReconectRsp> {
	
	    private static volatile MobileReconectRsp[] _emptyArray;
	    /**
	     * Returns the shared empty array, creating it under the global lazy-init lock on first
	     * call.
	     */
	    public static MobileReconectRsp[] emptyArray() {
	        // Lazily initializes the empty array
	        if (_emptyArray == null) {
	            synchronized (
	                    InternalNano.LAZY_INIT_LOCK) {
	                if (_emptyArray == null) {
	                    _emptyArray = new MobileReconectRsp[0];
	                }
	            }
	        }
	        return _emptyArray;
	    }
	
	    // 用户 ID
	    public String userId;
	    // 错误码
	    public Integer code;
	    // 信息
	    public String message;
	    // 业务令牌
	    public String token;
	
	    public MobileReconectRsp() {
	        clear();
	    }
	
	    /**
	     * Resets the four fields and clears the cache, leaving every field null.
	     */
	    public MobileReconectRsp clear() {
	        userId = null;
	        code = null;
	        message = null;
	        token = null;
	        unknownFieldData = null;
	        cachedSize = -1;
	        return this;
	    }
	
	    @Override
	    public void writeTo(CodedOutputByteBufferNano output)
	            throws IOException {
	        // Matches LoginRsp for fields 1 to 4 but has no field 5: userId and message are
	        // optional, while code and token are always written.
	        if (this.userId != null) {
	            output.writeString(1, this.userId);
	        }
	        output.writeUInt32(2, this.code);
	        if (this.message != null) {
	            output.writeString(3, this.message);
	        }
	        output.writeString(4, this.token);
	        super.writeTo(output);
	    }
	
	    @Override
	    protected int computeSerializedSize() {
	        // Mirrors writeTo, with no timestamp term.
	        int size = super.computeSerializedSize();
	        if (this.userId != null) {
	            size += CodedOutputByteBufferNano.computeStringSize(1, this.userId);
	        }
	        size += CodedOutputByteBufferNano.computeUInt32Size(2, this.code);
	        if (this.message != null) {
	            size += CodedOutputByteBufferNano.computeStringSize(3, this.message);
	        }
	        size += CodedOutputByteBufferNano.computeStringSize(4, this.token);
	        return size;
	    }
	
	    @Override
	    public MobileReconectRsp mergeFrom(
	            CodedInputByteBufferNano input) throws IOException {
	        while (true) {
	            int tag = input.readTag();
	            switch (tag) {
	                case 0:
	                    return this;
	                // With no case for tag 40, a timestamp sent in LoginRsp's layout lands here as
	                // an unknown field and is re-emitted by super.writeTo.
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
	                case 16: {
	                    // Reads field 2 as an unsigned 32-bit varint into an Integer. Large
	                    // unsigned values show up as negative ints.
	                    this.code = input.readUInt32();
	                    break;
	                }
	                case 26: {
	                    this.message = input.readString();
	                    break;
	                }
	                case 34: {
	                    this.token = input.readString();
	                    break;
	                }
	            }
	        }
	    }
	
	    /**
	     * Parses a whole byte array into a new instance, throwing on malformed data.
	     */
	    public static MobileReconectRsp parseFrom(byte[] data)
	            throws InvalidProtocolBufferNanoException {
	        return MessageNano.mergeFrom(new MobileReconectRsp(), data);
	    }
	
	    public static MobileReconectRsp parseFrom(CodedInputByteBufferNano input)
	            throws IOException {
	        return new MobileReconectRsp().mergeFrom(input);
	    }
    }
    
    /**
     *  MCU 服务器地址
     * */
    public static final class McuRsp extends ExtendableMessageNano<McuRsp> {

        private static volatile McuRsp[] _emptyArray;

        /**
         * Supplies the shared empty array that McusRsp.clear installs as its default element list.
         */
        public static McuRsp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new McuRsp[0];
                    }
                }
            }
            return _emptyArray;
        }

        // MCU IP
        public String ip;
        // 端口
        public Integer port;

        public McuRsp() {
            clear();
        }

        /**
         * Resets both fields and any unknown data, and invalidates the cached size.
         */
        public McuRsp clear() {
            ip = null;
            port = null;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Both fields are written with no presence check. For example, port 8080 costs tag
            // byte 16 plus two varint bytes, because it exceeds 127 but is below 16384.
            output.writeString(1, this.ip);
            output.writeUInt32(2, this.port);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Counts the same two fields as writeTo, in the same way.
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, this.ip);
            size += CodedOutputByteBufferNano.computeUInt32Size(2, this.port);
            return size;
        }

        @Override
        public McuRsp mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            // Tag 10 reads ip as a string, tag 16 reads port as a uint32, and other tags are kept
            // as unknown fields.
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
                        this.ip = input.readString();
                        break;
                    }
                    case 16: {
                        this.port = input.readUInt32();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a single address entry from a complete byte array.
         */
        public static McuRsp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new McuRsp(), data);
        }

        public static McuRsp parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new McuRsp().mergeFrom(input);
        }
    }

    /**
     * MCU 服务器地址列表
     * */
    public static final class McusRsp extends ExtendableMessageNano<McusRsp> {

        private static volatile McusRsp[] _emptyArray;

        /**
         * Lazily creates the shared empty array for this type, under the same global lock.
         */
        public static McusRsp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new McusRsp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * The repeated address list. After clear it points at McuRsp's shared empty array, so it
         * is never null on a fresh instance.
         */
        public McuRsp[] mcus;

        public McusRsp() {
            clear();
        }

        /**
         * Installs the shared empty array instead of null, so readers can check length without a
         * null test.
         */
        public McusRsp clear() {
            mcus = McuRsp.emptyArray();
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Each non-null element is written as a separate length-delimited field 1; null
            // entries are skipped both here and in computeSerializedSize.
            if (this.mcus != null && this.mcus.length > 0) {
                for (int i = 0; i < this.mcus.length; i++) {
                    McuRsp element = this.mcus[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.mcus != null && this.mcus.length > 0) {
                for (int i = 0; i < this.mcus.length; i++) {
                    McuRsp element = this.mcus[i];
                    if (element != null) {
                        // computeMessageSize covers the tag, the length prefix and the element's
                        // own serialized size, which also fills that element's cachedSize.
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public McusRsp mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            // Only tag 10 is recognized. Every element arrives as its own field-1 entry, and runs
            // of consecutive entries are read in one batch.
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
                        // Counts how many consecutive tag-10 entries follow, starting with the one
                        // just read, then rewinds the input. This lets the array grow once per run
                        // instead of once per element.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // Merging appends to any elements already present rather than replacing
                        // them, so i starts at the current length.
                        int i = this.mcus == null ? 0 : this.mcus.length;
                        // For example, with 2 existing elements and a run of 3 entries:
                        // arrayLength is 3, i is 2, and the new array has 5 slots. Slots 0-1 are
                        // copied, slots 2-3 are read in the loop, and slot 4 is read after it.
                        McuRsp[] newArray = new McuRsp[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.mcus, 0, newArray, 0, i);
                        }
                        // Every element but the last is followed by a readTag that consumes the
                        // next tag-10 header, which the count already guarantees is present.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new McuRsp();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new McuRsp();
                        // The last element is read without consuming a following tag, because the
                        // outer loop's readTag must see whatever comes next.
                        input.readMessage(newArray[i]);
                        this.mcus = newArray;
                        break;
                    }
                }
            }
        }

        /**
         * Parses a complete byte array, including all nested entries, into a new McusRsp.
         */
        public static McusRsp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new McusRsp(), data);
        }

        public static McusRsp parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new McusRsp().mergeFrom(input);
        }
    }
    
    /**
     *  踢下线通知
     * */
    public static final class KickoutNty extends ExtendableMessageNano<KickoutNty> {

        private static volatile KickoutNty[] _emptyArray;

        /**
         * Same shared empty-array cache as the other message types.
         */
        public static KickoutNty[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new KickoutNty[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 1, written with no presence check and read from tag 10.
         */
        public String userId;
        // 登陆设备类型，取值 1-4
        public Integer equipment;

        public KickoutNty() {
            clear();
        }

        /**
         * Nulls both fields and resets the size cache.
         */
        public KickoutNty clear() {
            userId = null;
            equipment = null;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // userId is always written, while equipment goes out as a varint under tag 16 only
            // when set; computeSerializedSize follows the same rule.
            output.writeString(1, this.userId);
            if (this.equipment != null) {
                output.writeInt32(2, this.equipment);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, this.userId);
            if (this.equipment != null) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.equipment);
            }
            return size;
        }

        @Override
        public KickoutNty mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            // Reads tag 10 as userId and tag 16 as equipment, keeping all other tags as unknown
            // fields.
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
                    case 16: {
                        // Accepts only 1-4. Any other number is consumed and ignored, so equipment
                        // stays null on a freshly parsed message.
                        int value = input.readInt32();
                        switch (value) {
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                this.equipment = value;
                                break;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Parses a complete byte array into a new instance.
         */
        public static KickoutNty parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new KickoutNty(), data);
        }

        public static KickoutNty parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new KickoutNty().mergeFrom(input);
        }
    }
}
