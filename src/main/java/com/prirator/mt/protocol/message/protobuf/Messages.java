/*
 * Defines the wire messages of a chat protocol as protobuf-nano classes nested in one interface.
 * They cover one-to-one, group and discussion messages and their sync wrappers, offline-message
 * and offline-file requests and responses, multimedia notices, read receipts, bulletins and system
 * notices. Every class follows one cycle. clear() resets each field to null, or to an empty array
 * for lists. writeTo() writes required fields unconditionally and optional ones only when
 * non-null, in ascending field-number order, then appends retained unknown fields.
 * computeSerializedSize() adds up the same fields under the same null checks. mergeFrom() reads
 * tags until a zero tag. Wrapper and response classes embed Message, GroupMessage,
 * DiscussionMessage, GetOfflineFileNty or GetMultiMediaNty, so parsing recurses through
 * readMessage, and enum-typed fields are kept as Integer codes filtered by each mergeFrom switch.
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

public interface Messages {

    /**
     * One-to-one chat message with nine numbered fields, where a null field means it was never set
     * or never read. Instances are used on their own, as the nested source of MessageSync, and as
     * the repeated entries of GetOfflineMessageRsp.message, so any change to its field numbers
     * changes all three encodings.
     */
    public final static class Message extends
            ExtendableMessageNano<Message> {

        /**
         * Shared zero-length array returned by emptyArray(). It is volatile so that a thread
         * seeing it non-null also sees a fully built array without taking the lock.
         */
        private static volatile Message[] _emptyArray;

        /**
         * Returns one cached Message[0] for the whole class, built on the first call.
         * GetOfflineMessageRsp.clear() installs it, so every cleared response shares the same
         * empty list instead of allocating a new one.
         */
        public static Message[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                // The lock is the library-wide InternalNano.LAZY_INIT_LOCK, which every class in
                // this interface also uses for its own empty array. The second null check inside
                // stops two threads that both passed the first check from each assigning a new
                // array.
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Message[0];
                    }
                }
            }
            // After the first call the unlocked volatile read finds the array set, so later
            // callers never touch the lock.
            return _emptyArray;
        }

        // required string msg = 1;
        public String msg;

        /**
         * msgMeta is field 2 and optional. writeTo and computeSerializedSize both skip it when
         * null, so an unset msgMeta costs zero bytes and reads back as null.
         */
        public String msgMeta;

        // required .message.MessageType msgType = 3;
        public Integer msgType;

        // required string userId = 4;
        public String userId;

        // required uint64 timestamp = 5;
        public Long timestamp;

        // optional string svrMsgId = 6;
        public String svrMsgId;

        // optional string fromSvrMsgId = 7;
        public String fromSvrMsgId;

        // optional .message.Sync sync = 8;
        public Integer sync;

        // optional .message.Resend resend = 9;
        public Integer resend;

        /**
         * The constructor delegates to clear(), so a new instance and a reset one start from the
         * same all-null state with no cached size.
         */
        public Message() {
            clear();
        }

        /**
         * Null is how this class marks a field as absent, so clearing means nulling every field.
         * clear() returns this so a reused instance can be reset and parsed in one chain, as in
         * m.clear().mergeFrom(input).
         */
        public Message clear() {
            msg = null;
            msgMeta = null;
            msgType = null;
            userId = null;
            timestamp = null;
            svrMsgId = null;
            fromSvrMsgId = null;
            sync = null;
            resend = null;
            // Dropping unknownFieldData discards fields retained from an earlier parse. Without
            // this, super.writeTo would still emit them after a reset.
            unknownFieldData = null;
            // -1 means no size has been computed yet, so the library calls computeSerializedSize
            // before relying on a cached value.
            cachedSize = -1;
            return this;
        }

        /**
         * Writes fields 1 to 9 in ascending order. msg, msgType, userId and timestamp have no null
         * check, so they must be set beforehand. In particular, msgType and timestamp are unboxed
         * to int and long here, and a null one throws NullPointerException after field 1 has
         * already gone out.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, this.msg);
            if (this.msgMeta != null){
                output.writeString(2, this.msgMeta);
            }
            // msgType is written as a plain int32 varint under tag 24 (3<<3|0) with no range
            // check. mergeFrom only accepts 0 to 9, so a code such as 12 written here is silently
            // dropped by any reader using this class.
            output.writeInt32(3, this.msgType);
            output.writeString(4, this.userId);
            // timestamp goes out as a uint64 varint of the raw 64 bits. A negative Long takes 10
            // bytes and reads back as the same negative value through readUInt64.
            output.writeUInt64(5, this.timestamp);
            if (this.svrMsgId != null) {
                output.writeString(6, this.svrMsgId);
            }
            if (this.fromSvrMsgId != null) {
                output.writeString(7, this.fromSvrMsgId);
            }
            // sync and resend are optional. Leaving them null omits tags 64 and 72 entirely, which
            // a reader sees as null rather than as 0.
            if (this.sync != null) {
                output.writeInt32(8, this.sync);
            }
            if (this.resend != null) {
                output.writeInt32(9, this.resend);
            }
            // Appends the fields that storeUnknownField kept during an earlier mergeFrom, after
            // all known fields. This lets fields this class does not recognize survive a parse
            // followed by a re-send.
            super.writeTo(output);
        }

        /**
         * Must stay in step with writeTo field for field: the same fields, the same null checks
         * and the same encoders. The library sizes output buffers and nested length prefixes from
         * this number, so a field added to one method but not the other produces a wrong length.
         */
        @Override
        protected int computeSerializedSize() {
            // Starting from the super size counts the retained unknown fields, matching the
            // super.writeTo call at the end of writeTo.
            int size = super.computeSerializedSize();
            // Each compute*Size call counts the tag byte plus the encoded value. For example, msg
            // = "hi" costs 1 tag byte + 1 length byte + 2 UTF-8 bytes = 4.
            size += CodedOutputByteBufferNano.computeStringSize(1, this.msg);
            if (msgMeta != null) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.msgMeta);
            }
            // An int32 varint takes 1 byte for values 0 to 127, so a msgType of 3 adds 2 bytes
            // including its tag. A negative int32 would take 10 bytes.
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.msgType);
            size += CodedOutputByteBufferNano.computeStringSize(4, this.userId);
            // A uint64 varint takes one byte per 7 bits of value. For example, 1,700,000,000,000
            // needs 41 bits, which is 6 varint bytes plus 1 tag byte, 7 in total.
            size += CodedOutputByteBufferNano.computeUInt64Size(5, this.timestamp);
            if (this.svrMsgId != null) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.svrMsgId);
            }
            if (this.fromSvrMsgId != null) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.fromSvrMsgId);
            }
            if (this.sync != null) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, this.sync);
            }
            if (this.resend != null) {
                size += CodedOutputByteBufferNano.computeInt32Size(9, this.resend);
            }
            return size;
        }

        /**
         * Reads tag by tag until the input ends, overwriting each scalar field with the last
         * occurrence seen. Fields absent from the input keep whatever value the instance already
         * held, so parsing into a used instance merges rather than replaces; parseFrom avoids this
         * by starting from a new instance.
         */
        @Override
        public Message mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // A tag packs field number and wire type as (number << 3) | type, and the case
                // labels below follow that rule. For example, 10 is field 1 as a length-delimited
                // value and 24 is field 3 as a varint.
                int tag = input.readTag();
                switch (tag) {
                // readTag yields 0 at the end of the input, which is the normal way out of the
                // loop.
                case 0:
                    return this;
                // Any tag not listed here goes to storeUnknownField, which keeps its bytes for
                // re-emission; this includes a known field number arriving with a different wire
                // type. A false return means an end-group tag was met, and parsing stops there.
                default: {
                    if (!storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Tag 10 is field 1 with wire type 2, a length-prefixed UTF-8 string.
                case 10:
                {
                    this.msg = input.readString();
                    break;
                }
                // Tag 18 is field 2 (2<<3|2), the optional msgMeta string.
                case 18:
                {
                    this.msgMeta = input.readString();
                    break;
                }
                // Tag 24 is field 3 sent as a varint.
                case 24:
                {
                    int value = input.readInt32();
                    // Only codes 0 through 9 are accepted. Any other value, such as 12, is
                    // consumed from the input but discarded, so msgType keeps its previous value
                    // and the code is not kept among the unknown fields either.
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                            this.msgType = value;
                            break;
                    }
                    break;
                }
                // Tag 34 is field 4 (4<<3|2), the userId string.
                case 34:
                {
                    this.userId = input.readString();
                    break;
                }
                // Tag 40 is field 5 as a varint. readUInt64 returns the raw 64 bits, so a value
                // above Long.MAX_VALUE shows up as a negative long.
                case 40:
                {
                    this.timestamp = input.readUInt64();
                    break;
                }
                // Tags 50 and 58 are the optional string fields 6 and 7, svrMsgId and
                // fromSvrMsgId.
                case 50:
                {
                    this.svrMsgId = input.readString();
                    break;
                }
                case 58:
                {
                    this.fromSvrMsgId = input.readString();
                    break;
                }
                // Tag 64 is field 8. sync accepts only 0 and 1, so a 2 on the wire is read and
                // dropped, leaving sync unchanged.
                case 64:
                {
                    int value = input.readInt32();
                    switch (value) {
                        case 0:
                        case 1:
                            this.sync = value;
                            break;
                    }
                    break;
                }
                // Tag 72 is field 9, filtered to 0 and 1 exactly as sync is.
                case 72:
                {
                    int value = input.readInt32();
                    switch (value) {
                        case 0:
                        case 1:
                            this.resend = value;
                            break;
                    }
                    break;
                }
                }
            }
        }

        /**
         * Parses a complete byte array into a fresh Message. Malformed input is reported as
         * InvalidProtocolBufferNanoException. Required fields are not checked, so a message
         * missing userId parses with userId null.
         */
        public static Message parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Message(), data);
        }

        /**
         * Reads until the input gives a zero tag, not up to a length prefix, so the stream should
         * hold exactly this one message body.
         */
        public static Message parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new Message().mergeFrom(input);
        }
    }

    /*
     * group接口
     */

    public final static class GroupMessage extends
            ExtendableMessageNano<GroupMessage> {

        /**
         * Cached zero-length GroupMessage[] that GetGroupOfflineMessageRsp.clear() installs as its
         * empty messages list.
         */
        private static volatile GroupMessage[] _emptyArray;

        /**
         * Uses the same double-checked lazy initialization as Message.emptyArray: an unlocked fast
         * path, then a recheck under the shared lock.
         */
        public static GroupMessage[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GroupMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        // required string msg = 1;
        public String msg;

        /**
         * msgMeta is optional field 2 here as well, sent only when non-null.
         */
        public String msgMeta;

        // required .message.MessageType msgType = 3;
        public Integer msgType;

        // required string userId = 4;
        public String userId;

        // required string groupId = 5;
        public String groupId;

        // required uint64 timestamp = 6;
        public Long timestamp;

        // optional string svrMsgId = 7;
        public String svrMsgId;

        // optional .message.Sync sync = 8;
        public Integer sync;

        // optional .message.Resend resend = 9;
        public Integer resend;

        /**
         * Starts every field at null through clear(), so a caller must set the five required
         * fields before writeTo.
         */
        public GroupMessage() {
            clear();
        }

        /**
         * Resets all nine fields and drops retained unknown data. The cached size goes back to -1
         * so the next size query recomputes.
         */
        public GroupMessage clear() {
            msg = null;
            msgMeta = null;
            msgType = null;
            userId = null;
            groupId = null;
            timestamp = null;
            svrMsgId = null;
            sync = null;
            resend = null;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Uses the same numbers as Message for fields 1 to 4. From there the layouts differ:
         * groupId takes number 5, timestamp moves to 6 and svrMsgId to 7, and there is no
         * fromSvrMsgId. Bytes from one class are therefore misread by the other from field 5 on.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, this.msg);
            if (this.msgMeta != null){
                output.writeString(2, this.msgMeta);
            }
            // msgType is unboxed, so it must be non-null. Like Message, the value is not
            // range-checked here, although mergeFrom keeps only 0 to 9.
            output.writeInt32(3, this.msgType);
            output.writeString(4, this.userId);
            // groupId is field 5, tag 42 (5<<3|2), which is the slot Message gives to timestamp.
            output.writeString(5, this.groupId);
            // timestamp is field 6, tag 48. A reader using Message's layout would look for it
            // under tag 40 and miss it.
            output.writeUInt64(6, this.timestamp);
            if (this.svrMsgId != null) {
                output.writeString(7, this.svrMsgId);
            }
            if (this.sync != null) {
                output.writeInt32(8, this.sync);
            }
            if (this.resend != null) {
                output.writeInt32(9, this.resend);
            }
            // Retained unknown fields go out last, after field 9.
            super.writeTo(output);
        }

        /**
         * Mirrors writeTo, with the same five unconditional fields and the same three null-checked
         * optional ones.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, this.msg);
            if (msgMeta != null) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.msgMeta);
            }
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.msgType);
            size += CodedOutputByteBufferNano.computeStringSize(4, this.userId);
            // groupId "g7" adds 1 tag byte + 1 length byte + 2 bytes = 4.
            size += CodedOutputByteBufferNano.computeStringSize(5, this.groupId);
            size += CodedOutputByteBufferNano.computeUInt64Size(6, this.timestamp);
            if (this.svrMsgId != null) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.svrMsgId);
            }
            if (this.sync != null) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, this.sync);
            }
            if (this.resend != null) {
                size += CodedOutputByteBufferNano.computeInt32Size(9, this.resend);
            }
            return size;
        }

        /**
         * Parses with the same merge behavior as Message.mergeFrom. Scalars are overwritten, enum
         * codes outside their lists are dropped, and unknown tags are kept.
         */
        @Override
        public GroupMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                case 10:
                {
                    this.msg = input.readString();
                    break;
                }
                case 18:
                {
                    this.msgMeta = input.readString();
                    break;
                }
                case 24:
                {
                    int value = input.readInt32();
                    // msgType uses the same 0 to 9 filter as Message, so any other code is
                    // consumed and discarded.
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                            this.msgType = value;
                            break;
                    }
                    break;
                }
                case 34:
                {
                    this.userId = input.readString();
                    break;
                }
                // Tag 42 carries groupId, field 5.
                case 42:
                {
                    this.groupId = input.readString();
                    break;
                }
                // Tag 48 carries timestamp, field 6 as a varint.
                case 48:
                {
                    this.timestamp = input.readUInt64();
                    break;
                }
                // Tag 58 is svrMsgId here, while in Message the same tag carries fromSvrMsgId.
                case 58:
                {
                    this.svrMsgId = input.readString();
                    break;
                }
                case 64:
                {
                    int value = input.readInt32();
                    // sync keeps only 0 or 1; any other value leaves the field as it was.
                    switch (value) {
                        case 0:
                        case 1:
                            this.sync = value;
                            break;
                    }
                    break;
                }
                case 72:
                {
                    int value = input.readInt32();
                    // resend is filtered the same way as sync, to 0 or 1.
                    switch (value) {
                        case 0:
                        case 1:
                            this.resend = value;
                            break;
                    }
                    break;
                }
                }
            }
        }

        /**
         * Parses a whole byte array into a fresh GroupMessage and reports malformed input as
         * InvalidProtocolBufferNanoException.
         */
        public static GroupMessage parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GroupMessage(), data);
        }

        /**
         * Reads the input up to its end; the input must hold exactly this message's body.
         */
        public static GroupMessage parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new GroupMessage().mergeFrom(input);
        }
    }

    /**
     * Wraps one GroupMessage together with an optional equipment code. Both fields are optional,
     * so an instance with neither set writes only its unknown fields, which may be zero bytes.
     */
    public final static class GroupMessageSync extends
            ExtendableMessageNano<GroupMessageSync> {

        /**
         * Cached zero-length GroupMessageSync[] returned by emptyArray().
         */
        private static volatile GroupMessageSync[] _emptyArray;

        /**
         * Lazy double-checked initialization under the shared InternalNano lock, the same as in
         * the other classes here.
         */
        public static GroupMessageSync[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GroupMessageSync[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional .message.GroupMessage source = 1;
        public GroupMessage source;

        // optional .message.Equipment equipment = 2;
        public Integer equipment;

        /**
         * Both fields start null, so source is only created when a caller assigns it or parsing
         * meets field 1.
         */
        public GroupMessageSync() {
            clear();
        }

        /**
         * Sets source to null rather than to an empty GroupMessage, so clearing a wrapper drops
         * the nested message entirely.
         */
        public GroupMessageSync clear() {
            source = null;
            equipment = null;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // writeMessage writes tag 10, then the nested message's size as a varint length, then
            // its body. The nested GroupMessage's required fields must be set, or its own writeTo
            // throws partway through.
            if (this.source != null) {
                output.writeMessage(1, this.source);
            }
            // equipment goes out as field 2, tag 16, without checking it against the 1 to 4 range
            // that mergeFrom accepts.
            if (this.equipment != null) {
                output.writeInt32(2, this.equipment);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.source != null) {
                // computeMessageSize counts the tag, the length prefix and the nested body. For
                // example, a 30-byte GroupMessage adds 1 + 1 + 30 = 32.
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.source);
            }
            if (this.equipment != null) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.equipment);
            }
            return size;
        }

        /**
         * Parses the wrapper. A nested message and the equipment code may arrive in any order,
         * since each tag is handled as it comes.
         */
        @Override
        public GroupMessageSync mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                case 10:
                {
                    // A second field-1 occurrence merges into the existing source instead of
                    // replacing it. Fields it carries overwrite the earlier ones, and the rest
                    // keep their earlier values.
                    if (this.source == null) {
                        this.source = new GroupMessage();
                    }
                    // readMessage reads the length prefix, limits the input to that many bytes and
                    // runs GroupMessage.mergeFrom within the limit, so the nested parse cannot run
                    // into the wrapper's later fields.
                    input.readMessage(this.source);
                    break;
                }
                case 16:
                {
                    int value = input.readInt32();
                    // equipment accepts 1 to 4 only. Unlike msgType, 0 is not in the list, so an
                    // equipment of 0 on the wire leaves the field null.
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
         * Parses a whole byte array into a new wrapper; the nested GroupMessage is created only if
         * field 1 is present.
         */
        public static GroupMessageSync parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GroupMessageSync(), data);
        }

        /**
         * Reads to the end of the given input and returns a new wrapper.
         */
        public static GroupMessageSync parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new GroupMessageSync().mergeFrom(input);
        }
    }

    /**
     * Same shape and field numbers as GroupMessageSync, but source is a Message. The two wrappers
     * share tags 10 and 16, so only the nested layout tells them apart.
     */
    public final static class MessageSync extends
            ExtendableMessageNano<MessageSync> {

        /**
         * Cached zero-length MessageSync[] returned by emptyArray().
         */
        private static volatile MessageSync[] _emptyArray;

        /**
         * Creates the empty array on first use with a double-checked lock on
         * InternalNano.LAZY_INIT_LOCK.
         */
        public static MessageSync[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MessageSync[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional .message.Message source = 1;
        public Message source;

        // optional .message.Equipment equipment = 2;
        public Integer equipment;

        /**
         * Starts with both source and equipment null.
         */
        public MessageSync() {
            clear();
        }

        /**
         * Nulls the nested Message reference rather than clearing it in place. Any other holder of
         * that Message object is unaffected.
         */
        public MessageSync clear() {
            source = null;
            equipment = null;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // The nested Message must have msg, msgType, userId and timestamp set, because its
            // writeTo writes them unconditionally.
            if (this.source != null) {
                output.writeMessage(1, this.source);
            }
            if (this.equipment != null) {
                output.writeInt32(2, this.equipment);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Adds tag, length varint and body size for the nested Message, exactly as writeTo
            // emits them.
            if (this.source != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.source);
            }
            if (this.equipment != null) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.equipment);
            }
            return size;
        }

        /**
         * Parses tag by tag; tag 10 recurses into the nested Message and tag 16 reads the
         * equipment varint.
         */
        @Override
        public MessageSync mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                case 10:
                {
                    // Creates source lazily on the first field-1 occurrence; later occurrences
                    // merge into the same instance.
                    if (this.source == null) {
                        this.source = new Message();
                    }
                    // Runs Message.mergeFrom inside a limit set from the length prefix, so its
                    // msgType and sync filters apply to the nested data.
                    input.readMessage(this.source);
                    break;
                }
                case 16:
                {
                    int value = input.readInt32();
                    // Keeps equipment codes 1 to 4 and drops any other value, including 0.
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
         * Parses a whole byte array into a new MessageSync.
         */
        public static MessageSync parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MessageSync(), data);
        }

        /**
         * Reads to the end of the given input.
         */
        public static MessageSync parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new MessageSync().mergeFrom(input);
        }
    }

    /**
     * Carries the first five Message fields with the same numbers and tags: msg 1, msgMeta 2,
     * msgType 3, userId 4 and timestamp 5. Bytes from this class therefore parse as a Message with
     * fields 6 to 9 null, and Message bytes parsed here keep fields 6 to 9 as unknown data.
     */
    public final static class MessageSyncNty extends
            ExtendableMessageNano<MessageSyncNty> {

        /**
         * Cached zero-length MessageSyncNty[] returned by emptyArray().
         */
        private static volatile MessageSyncNty[] _emptyArray;

        /**
         * Builds the empty array once under the shared lock; later calls return it without
         * locking.
         */
        public static MessageSyncNty[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MessageSyncNty[0];
                    }
                }
            }
            return _emptyArray;
        }

        // required string msg = 1;
        public String msg;

        /**
         * msgMeta is optional field 2, written and sized only when non-null.
         */
        public String msgMeta;

        // required .message.MessageType msgType = 3;
        public Integer msgType;

        // required string userId = 4;
        public String userId;

        // required uint64 timestamp = 5;
        public Long timestamp;

        /**
         * Every field starts null, so the four required fields must be set before writeTo.
         */
        public MessageSyncNty() {
            clear();
        }

        /**
         * Resets the five fields and the retained unknown data.
         */
        public MessageSyncNty clear() {
            msg = null;
            msgMeta = null;
            msgType = null;
            userId = null;
            timestamp = null;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes msg, msgType, userId and timestamp without null checks. msgType and timestamp are
         * unboxed, so a null one throws NullPointerException after the preceding fields were
         * written.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, this.msg);
            if (this.msgMeta != null) {
                output.writeString(2, this.msgMeta);
            }
            // Tag 24, varint. The value is written as given even though mergeFrom keeps only 0 to
            // 9.
            output.writeInt32(3, this.msgType);
            output.writeString(4, this.userId);
            output.writeUInt64(5, this.timestamp);
            super.writeTo(output);
        }

        /**
         * Sums the same five fields writeTo emits, with the single null check on msgMeta.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, this.msg);
            if ( this.msgMeta != null) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.msgMeta);
            }
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.msgType);
            size += CodedOutputByteBufferNano.computeStringSize(4, this.userId);
            // For example, a timestamp of 100 adds 1 tag byte + 1 varint byte = 2.
            size += CodedOutputByteBufferNano.computeUInt64Size(5, this.timestamp);
            return size;
        }

        /**
         * Parses fields 1 to 5. Tags 50, 58, 64 and 72, which Message uses, fall to the default
         * branch here and are kept as unknown fields.
         */
        @Override
        public MessageSyncNty mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                case 10:
                {
                    this.msg = input.readString();
                    break;
                }
                case 18:
                {
                    this.msgMeta = input.readString();
                    break;
                }
                case 24:
                {
                    int value = input.readInt32();
                    // Keeps msgType only for codes 0 to 9, the same list as Message.
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                            this.msgType = value;
                            break;
                    }
                    break;
                }
                case 34:
                {
                    this.userId = input.readString();
                    break;
                }
                // Tag 40 is timestamp, field 5 as a varint.
                case 40:
                {
                    this.timestamp = input.readUInt64();
                    break;
                }
                }
            }
        }

        /**
         * Parses a whole byte array into a new MessageSyncNty.
         */
        public static MessageSyncNty parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MessageSyncNty(), data);
        }

        /**
         * Reads to the end of the given input.
         */
        public static MessageSyncNty parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new MessageSyncNty().mergeFrom(input);
        }
    }

    /**
     * Request carrying a single required uint64 timestamp as field 1.
     */
    public final static class GetOfflineMessageReq extends
            ExtendableMessageNano<GetOfflineMessageReq> {

        /**
         * Cached zero-length GetOfflineMessageReq[] returned by emptyArray().
         */
        private static volatile GetOfflineMessageReq[] _emptyArray;

        /**
         * Lazily creates the shared empty array under the library lock.
         */
        public static GetOfflineMessageReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetOfflineMessageReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        // required uint64 timestamp = 1;
        public Long timestamp;

        /**
         * timestamp starts null and must be set before writeTo.
         */
        public GetOfflineMessageReq() {
            clear();
        }

        /**
         * Resets timestamp and the retained unknown data.
         */
        public GetOfflineMessageReq clear() {
            timestamp = null;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        /**
         * timestamp is unboxed here, so an unset request throws NullPointerException before any
         * byte is written.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeUInt64(1, this.timestamp);
            super.writeTo(output);
        }

        /**
         * The size is the tag byte plus 1 to 10 varint bytes plus any unknown fields. For example,
         * a timestamp of 300 needs 9 bits, so it gives 1 + 2 = 3.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeUInt64Size(1, this.timestamp);
            return size;
        }

        /**
         * Parses one known tag; everything else is kept as unknown data.
         */
        @Override
        public GetOfflineMessageReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                // Tag 8 is field 1 as a varint (1<<3|0).
                case 8:
                {
                    this.timestamp = input.readUInt64();
                    break;
                }
                }
            }
        }

        /**
         * Parses a whole byte array into a new request.
         */
        public static GetOfflineMessageReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetOfflineMessageReq(), data);
        }

        /**
         * Reads to the end of the given input.
         */
        public static GetOfflineMessageReq parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new GetOfflineMessageReq().mergeFrom(input);
        }
    }

    /**
     * Response that carries a list of Message entries (field 1, repeated), a required hasMore flag
     * (field 2) and an optional count (field 3).
     */
    public final static class GetOfflineMessageRsp extends ExtendableMessageNano<GetOfflineMessageRsp> {

        /**
         * Cached zero-length GetOfflineMessageRsp[] returned by emptyArray().
         */
        private static volatile GetOfflineMessageRsp[] _emptyArray;

        /**
         * Double-checked lazy creation of the empty array.
         */
        public static GetOfflineMessageRsp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                // Shares InternalNano.LAZY_INIT_LOCK with every other class here, and the inner
                // check prevents double assignment.
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetOfflineMessageRsp[0];
                    }
                }
            }
            return _emptyArray;
        }

        // repeated .message.Message message = 1;
        public Message[] message;

        // required message.HasMore hasMore = 2;
        public Integer hasMore;


        /**
         * count is optional field 3, a uint64 written only when non-null.
         */
        public Long count;

        /**
         * The list starts as the shared empty Message array, not null, so callers can read
         * message.length right after construction.
         */
        public GetOfflineMessageRsp() {
            clear();
        }

        /**
         * Sets message to Message.emptyArray(), so a cleared response reports zero entries. A
         * caller may still assign null, and writeTo and computeSerializedSize both handle that.
         */
        public GetOfflineMessageRsp clear() {
            message = Message.emptyArray();
            hasMore = null;
            count = null;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Each non-null element becomes its own tag-10 entry, and null slots are skipped. For
            // example, an array {a, null, b} sends two messages and reads back as a two-element
            // array.
            if (this.message != null && this.message.length > 0) {
                for (int i = 0; i < this.message.length; i++) {
                    Message element = this.message[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            // hasMore is unboxed, so it must be set even when the list is empty.
            output.writeInt32(2, this.hasMore);
            // count is sent as tag 24 only when present.
            if (this.count != null) {
                output.writeUInt64(3, this.count);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Mirrors writeTo exactly, including skipping null slots, so the computed size and the
            // bytes written agree.
            if (this.message != null && this.message.length > 0) {
                for (int i = 0; i < this.message.length; i++) {
                    Message element = this.message[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            // hasMore adds 2 bytes for either 0 or 1.
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.hasMore);
            if (this.count != null) {
                size += CodedOutputByteBufferNano.computeUInt64Size(3, this.count);
            }
            return size;
        }

        /**
         * Parses the list, hasMore and count. List entries append to any entries already held.
         */
        @Override
        public GetOfflineMessageRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                case 10:
                {
                    // getRepeatedFieldArrayLength looks ahead and counts how many tag-10 entries
                    // follow back to back, including the one whose tag was just read, then
                    // rewinds. That count sizes the new array in one allocation.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    // Entries already present from an earlier run of tag 10 are kept, and the new
                    // ones are appended after them.
                    int i = this.message == null ? 0 : this.message.length;
                    // For example, 2 existing entries and 3 consecutive tags give a 5-slot array:
                    // slots 0 and 1 are copied, and slots 2 to 4 are read.
                    Message[] newArray = new Message[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.message, 0, newArray, 0, i);
                    }
                    // Every element but the last is followed by readTag, which consumes the tag of
                    // the next consecutive entry; the lookahead has shown that this tag is 10.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Message();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // The last element is read without consuming a tag, so the outer loop's
                    // readTag sees whatever field comes next.
                    newArray[i] = new Message();
                    input.readMessage(newArray[i]);
                    // The field is replaced only after all entries have been parsed, so if a
                    // nested read throws midway the old array stays in place.
                    this.message = newArray;
                    break;
                }
                case 16:
                {
                    int value = input.readInt32();
                    // hasMore keeps only 0 or 1; other values are dropped and the field stays as
                    // it was.
                    switch (value) {
                        case 0:
                        case 1:
                            this.hasMore = value;
                            break;
                    }
                    break;
                }
                // Tag 24 is count, field 3 as a uint64 varint.
                case 24:
                {
                    this.count = input.readUInt64();
                    break;
                }
                }
            }
        }

        /**
         * Parses a whole byte array into a new response.
         */
        public static GetOfflineMessageRsp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetOfflineMessageRsp(), data);
        }

        /**
         * Reads to the end of the given input.
         */
        public static GetOfflineMessageRsp parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new GetOfflineMessageRsp().mergeFrom(input);
        }
    }

    /**
     * Request naming a group and a timestamp: timestamp is field 1 and groupId is field 2, and
     * both are written unconditionally.
     */
    public final static class GetGroupOfflineMessageReq extends
            ExtendableMessageNano<GetGroupOfflineMessageReq> {

        /**
         * Cached zero-length GetGroupOfflineMessageReq[] returned by emptyArray().
         */
        private static volatile GetGroupOfflineMessageReq[] _emptyArray;

        /**
         * Builds the empty array once under the shared lock.
         */
        public static GetGroupOfflineMessageReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetGroupOfflineMessageReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        // required uint64 timestamp = 1;
        public Long timestamp;

        // required string groupId = 2;
        public String groupId;

        /**
         * Both fields start null and must be set before writeTo.
         */
        public GetGroupOfflineMessageReq() {
            clear();
        }

        /**
         * Resets both fields and the retained unknown data.
         */
        public GetGroupOfflineMessageReq clear() {
            timestamp = null;
            groupId = null;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // timestamp is unboxed, so a null one throws NullPointerException before groupId is
            // reached.
            output.writeUInt64(1, this.timestamp);
            output.writeString(2, this.groupId);
            super.writeTo(output);
        }

        /**
         * Sums both fields and the unknown data. For example, a timestamp of 5 and a groupId of
         * "g1" give 2 + 4 = 6 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeUInt64Size(1, this.timestamp);
            size += CodedOutputByteBufferNano.computeStringSize(2, this.groupId);
            return size;
        }

        /**
         * Parses the two known tags; any other tag is kept as unknown data.
         */
        @Override
        public GetGroupOfflineMessageReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                // Tag 8 is timestamp, field 1 as a varint.
                case 8:
                {
                    this.timestamp = input.readUInt64();
                    break;
                }
                // Tag 18 is groupId, field 2 as a string.
                case 18:
                {
                    this.groupId = input.readString();
                    break;
                }
                }
            }
        }

        /**
         * Parses a whole byte array into a new request.
         */
        public static GetGroupOfflineMessageReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetGroupOfflineMessageReq(), data);
        }

        /**
         * Reads to the end of the given input.
         */
        public static GetGroupOfflineMessageReq parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new GetGroupOfflineMessageReq().mergeFrom(input);
        }
    }

    /**
     * Same layout idea as GetOfflineMessageRsp, with GroupMessage entries. It adds an optional
     * groupId as field 3, and count moves to field 4, so the two responses do not share a layout
     * past field 2.
     */
    public final static class GetGroupOfflineMessageRsp extends
            ExtendableMessageNano<GetGroupOfflineMessageRsp> {

        /**
         * Cached zero-length GetGroupOfflineMessageRsp[] returned by emptyArray().
         */
        private static volatile GetGroupOfflineMessageRsp[] _emptyArray;

        /**
         * Lazy double-checked creation of the empty array.
         */
        public static GetGroupOfflineMessageRsp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetGroupOfflineMessageRsp[0];
                    }
                }
            }
            return _emptyArray;
        }

        // repeated .message.GroupMessage messages = 1;
        public GroupMessage[] messages;

        // required message.HasMore hasMore = 2;
        public Integer hasMore;

        // optional string groupId = 3;
        public String groupId;

        // optional uint64 count = 4;
        public Long count;

        /**
         * messages starts as the shared empty GroupMessage array.
         */
        public GetGroupOfflineMessageRsp() {
            clear();
        }

        /**
         * Resets messages to GroupMessage.emptyArray() and the scalar fields to null.
         */
        public GetGroupOfflineMessageRsp clear() {
            messages = GroupMessage.emptyArray();
            hasMore = null;
            groupId = null;
            count = null;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes one tag-10 entry per non-null GroupMessage. Each nested message must have its
            // required fields set.
            if (this.messages != null && this.messages.length > 0) {
                for (int i = 0; i < this.messages.length; i++) {
                    GroupMessage element = this.messages[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            // hasMore must be set, because it is unboxed.
            output.writeInt32(2, this.hasMore);
            // groupId is optional here (field 3, tag 26), unlike in the request, where it is
            // required.
            if (this.groupId != null) {
                output.writeString(3, this.groupId);
            }
            // count is field 4, tag 32.
            if (this.count != null) {
                output.writeUInt64(4, this.count);
            }
            super.writeTo(output);
        }

        /**
         * Mirrors writeTo, including the null-slot skip in the list.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.messages != null && this.messages.length > 0) {
                for (int i = 0; i < this.messages.length; i++) {
                    GroupMessage element = this.messages[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.hasMore);
            if (this.groupId != null) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.groupId);
            }
            if (this.count != null) {
                size += CodedOutputByteBufferNano.computeUInt64Size(4, this.count);
            }
            return size;
        }

        /**
         * Parses the list, hasMore, groupId and count in whatever order their tags arrive.
         */
        @Override
        public GetGroupOfflineMessageRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                case 10:
                {
                    // Counts the back-to-back run of tag-10 entries before allocating.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    // Existing entries stay first, and new ones append after them.
                    int i = this.messages == null ? 0 : this.messages.length;
                    GroupMessage[] newArray = new GroupMessage[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.messages, 0, newArray, 0, i);
                    }
                    // Reads each entry but the last and then consumes the next tag-10.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new GroupMessage();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // The final entry is read without consuming a tag, leaving the next tag for
                    // the outer loop.
                    newArray[i] = new GroupMessage();
                    input.readMessage(newArray[i]);
                    // The array is swapped in only after every entry has parsed.
                    this.messages = newArray;
                    break;
                }
                case 16:
                {
                    int value = input.readInt32();
                    // Keeps hasMore only as 0 or 1.
                    switch (value) {
                        case 0:
                        case 1:
                            this.hasMore = value;
                            break;
                    }
                    break;
                }
                // Tag 26 is groupId, field 3.
                case 26:
                {
                    this.groupId = input.readString();
                    break;
                }
                // Tag 32 is count, field 4 as a varint.
                case 32:
                {
                    this.count = input.readUInt64();
                    break;
                }
                }
            }
        }

        /**
         * Parses a whole byte array into a new response.
         */
        public static GetGroupOfflineMessageRsp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetGroupOfflineMessageRsp(), data);
        }

        /**
         * Reads to the end of the given input.
         */
        public static GetGroupOfflineMessageRsp parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new GetGroupOfflineMessageRsp().mergeFrom(input);
        }
    }

    /**
     * Notice carrying a userId and an equipment code, both required and written without null
     * checks.
     */
    public final static class ReadMessageNty extends
            ExtendableMessageNano<ReadMessageNty> {

        /**
         * Cached zero-length ReadMessageNty[] returned by emptyArray().
         */
        private static volatile ReadMessageNty[] _emptyArray;

        /**
         * Builds the empty array once under the shared lock.
         */
        public static ReadMessageNty[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ReadMessageNty[0];
                    }
                }
            }
            return _emptyArray;
        }

        // required string userId = 1;
        public String userId;

        // required .message.Equipment equipment = 2;
        public Integer equipment;

        /**
         * Both fields start null.
         */
        public ReadMessageNty() {
            clear();
        }

        /**
         * Resets both fields and the retained unknown data.
         */
        public ReadMessageNty clear() {
            userId = null;
            equipment = null;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, this.userId);
            // equipment is unboxed and written as given. mergeFrom only accepts 1 to 4, so a 0
            // written here arrives as null on the reading side.
            output.writeInt32(2, this.equipment);
            super.writeTo(output);
        }

        /**
         * Sums the string and the int32 with their tags. For example, a userId of "u1" and
         * equipment 2 give 4 + 2 = 6 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, this.userId);
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.equipment);
            return size;
        }

        /**
         * Parses userId (tag 10) and equipment (tag 16), keeping other tags as unknown data.
         */
        @Override
        public ReadMessageNty mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                case 10:
                {
                    this.userId = input.readString();
                    break;
                }
                case 16:
                {
                    int value = input.readInt32();
                    // Accepts equipment codes 1 to 4 only.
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
         * Parses a whole byte array into a new notice.
         */
        public static ReadMessageNty parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ReadMessageNty(), data);
        }

        /**
         * Reads to the end of the given input.
         */
        public static ReadMessageNty parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new ReadMessageNty().mergeFrom(input);
        }
    }

    /**
     * Same shape as ReadMessageNty with groupId in field 1. The tags are identical, so bytes from
     * either class parse as the other with the id string moved across.
     */
    public final static class ReadGroupMessageNty extends
            ExtendableMessageNano<ReadGroupMessageNty> {

        /**
         * Cached zero-length ReadGroupMessageNty[] returned by emptyArray().
         */
        private static volatile ReadGroupMessageNty[] _emptyArray;

        /**
         * Lazy double-checked creation of the empty array.
         */
        public static ReadGroupMessageNty[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ReadGroupMessageNty[0];
                    }
                }
            }
            return _emptyArray;
        }

        // required string groupId = 1;
        public String groupId;

        // required .message.Equipment equipment = 2;
        public Integer equipment;

        /**
         * Both fields start null and must be set before writeTo.
         */
        public ReadGroupMessageNty() {
            clear();
        }

        /**
         * Resets groupId, equipment and the retained unknown data.
         */
        public ReadGroupMessageNty clear() {
            groupId = null;
            equipment = null;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, this.groupId);
            // equipment is unboxed, so a null one throws NullPointerException after groupId has
            // been written.
            output.writeInt32(2, this.equipment);
            super.writeTo(output);
        }

        /**
         * Mirrors writeTo for both fields.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, this.groupId);
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.equipment);
            return size;
        }

        /**
         * Parses groupId and equipment; any other tag is kept as unknown data.
         */
        @Override
        public ReadGroupMessageNty mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                case 10:
                {
                    this.groupId = input.readString();
                    break;
                }
                case 16:
                {
                    int value = input.readInt32();
                    // equipment keeps codes 1 to 4, and anything else leaves it unchanged.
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
         * Parses a whole byte array into a new notice.
         */
        public static ReadGroupMessageNty parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ReadGroupMessageNty(), data);
        }

        /**
         * Reads to the end of the given input.
         */
        public static ReadGroupMessageNty parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new ReadGroupMessageNty().mergeFrom(input);
        }
    }

    /**
     * Notice carrying one required uint64 timestamp as field 1. It has the same encoding as
     * GetOfflineMessageReq, BulletinNty and FeedbackNty, so their bytes are interchangeable.
     */
    public final static class NewSysNty extends
            ExtendableMessageNano<NewSysNty> {

        /**
         * Cached zero-length NewSysNty[] returned by emptyArray().
         */
        private static volatile NewSysNty[] _emptyArray;

        /**
         * Builds the empty array once under the shared lock.
         */
        public static NewSysNty[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new NewSysNty[0];
                    }
                }
            }
            return _emptyArray;
        }

        // required uint64 timestamp = 1;
        public Long timestamp;

        /**
         * timestamp starts null and must be set before writeTo.
         */
        public NewSysNty() {
            clear();
        }

        /**
         * Resets timestamp and the retained unknown data.
         */
        public NewSysNty clear() {
            timestamp = null;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // timestamp is unboxed, so an unset notice throws NullPointerException before writing
            // anything.
            output.writeUInt64(1, this.timestamp);
            super.writeTo(output);
        }

        /**
         * The size is 1 tag byte plus the varint length of timestamp plus any unknown fields.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeUInt64Size(1, this.timestamp);
            return size;
        }

        /**
         * Parses tag 8 and keeps any other tag as unknown data.
         */
        @Override
        public NewSysNty mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                case 8:
                {
                    // readUInt64 returns the raw 64 bits, so values above Long.MAX_VALUE appear
                    // negative.
                    this.timestamp = input.readUInt64();
                    break;
                }
                }
            }
        }

        /**
         * Parses a whole byte array into a new notice.
         */
        public static NewSysNty parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new NewSysNty(), data);
        }

        /**
         * Reads to the end of the given input.
         */
        public static NewSysNty parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new NewSysNty().mergeFrom(input);
        }
    }

    /**
     * Request with a required timestamp (field 1) and an optional equipment code (field 2).
     */
    public final static class GetSysNtyReq extends
            ExtendableMessageNano<GetSysNtyReq> {

        /**
         * Cached zero-length GetSysNtyReq[] returned by emptyArray().
         */
        private static volatile GetSysNtyReq[] _emptyArray;

        /**
         * Lazy double-checked creation of the empty array.
         */
        public static GetSysNtyReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetSysNtyReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        // required uint64 timestamp = 1;
        public Long timestamp;

        // optional .message.Equipment equipment = 2;
        public Integer equipment;

        /**
         * Both fields start null; only timestamp has to be set before writeTo.
         */
        public GetSysNtyReq() {
            clear();
        }

        /**
         * Resets both fields and the retained unknown data.
         */
        public GetSysNtyReq clear() {
            timestamp = null;
            equipment = null;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // timestamp is unboxed, so it must be non-null.
            output.writeUInt64(1, this.timestamp);
            // equipment is optional: null omits tag 16 entirely.
            if (this.equipment != null) {
                output.writeInt32(2, this.equipment);
            }
            super.writeTo(output);
        }

        /**
         * Adds the equipment size only when it is present, matching writeTo.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeUInt64Size(1, this.timestamp);
            if (this.equipment != null) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.equipment);
            }
            return size;
        }

        /**
         * Parses timestamp and equipment; any other tag is kept as unknown data.
         */
        @Override
        public GetSysNtyReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                case 8:
                {
                    this.timestamp = input.readUInt64();
                    break;
                }
                case 16:
                {
                    int value = input.readInt32();
                    // Keeps equipment codes 1 to 4 only.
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
         * Parses a whole byte array into a new request.
         */
        public static GetSysNtyReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetSysNtyReq(), data);
        }

        /**
         * Reads to the end of the given input.
         */
        public static GetSysNtyReq parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new GetSysNtyReq().mergeFrom(input);
        }
    }

    /**
     * Request with a required timestamp and an optional equipment code. Here equipment uses field
     * number 4, not 2, so its tag is 32 (4<<3|0). Fields 2 and 3 are not defined in this class,
     * and data sent under them is kept as unknown data.
     */
    public final static class GetOfflineFileReq extends
            ExtendableMessageNano<GetOfflineFileReq> {

        /**
         * Cached zero-length GetOfflineFileReq[] returned by emptyArray().
         */
        private static volatile GetOfflineFileReq[] _emptyArray;

        /**
         * Builds the empty array once under the shared lock.
         */
        public static GetOfflineFileReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetOfflineFileReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        // required uint64 timestamp = 1
        public Long timestamp;

        // optional .message.Equipment equipment = 4;
        public Integer equipment;

        /**
         * Both fields start null.
         */
        public GetOfflineFileReq() {
            clear();
        }

        /**
         * Resets both fields and the retained unknown data.
         */
        public GetOfflineFileReq clear() {
            timestamp = null;
            equipment = null;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // timestamp must be non-null, because it is unboxed.
            output.writeUInt64(1, this.timestamp);
            if (this.equipment != null) {
                // equipment is written under field 4, so a reader expecting field 2 (as in
                // GetSysNtyReq) would not find it.
                output.writeInt32(4, this.equipment);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeUInt64Size(1, this.timestamp);
            if (this.equipment != null) {
                // Counts equipment under field 4; its tag is still one byte, because field numbers
                // up to 15 fit in a single tag byte.
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.equipment);
            }
            return size;
        }

        /**
         * Parses timestamp (tag 8) and equipment (tag 32); tag 16 would fall to default here.
         */
        @Override
        public GetOfflineFileReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                case 8:
                {
                    this.timestamp = input.readUInt64();
                    break;
                }
                case 32:
                {
                    int value = input.readInt32();
                    // Keeps equipment codes 1 to 4 only.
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
         * Parses a whole byte array into a new request.
         */
        public static GetOfflineFileReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetOfflineFileReq(), data);
        }

        /**
         * Reads to the end of the given input.
         */
        public static GetOfflineFileReq parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new GetOfflineFileReq().mergeFrom(input);
        }
    }

    /**
     * Response holding only a repeated list of GetOfflineFileNty entries under field 1. An empty
     * list plus no unknown data serializes to zero bytes.
     */
    public final static class GetOfflineFilesRsp extends
            ExtendableMessageNano<GetOfflineFilesRsp> {

        /**
         * Cached zero-length GetOfflineFilesRsp[] returned by emptyArray().
         */
        private static volatile GetOfflineFilesRsp[] _emptyArray;

        /**
         * Lazy double-checked creation of the empty array.
         */
        public static GetOfflineFilesRsp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetOfflineFilesRsp[0];
                    }
                }
            }
            return _emptyArray;
        }

        // repeated .message.GetOfflineFileNty offlineFileNtys = 1
        public GetOfflineFileNty[] offlineFileNtys;

        /**
         * The list starts as the shared empty GetOfflineFileNty array.
         */
        public GetOfflineFilesRsp() {
            clear();
        }

        /**
         * Uses GetOfflineFileNty.emptyArray(), defined further down this interface, so a cleared
         * response holds a zero-length array rather than null.
         */
        public GetOfflineFilesRsp clear() {
            offlineFileNtys = GetOfflineFileNty.emptyArray();
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes one tag-10 entry per non-null element. Each nested entry must have fileId,
            // fromUserId, remainingTime and timestamp set.
            if (this.offlineFileNtys != null && this.offlineFileNtys.length > 0) {
                for (int i = 0; i < this.offlineFileNtys.length; i++) {
                    GetOfflineFileNty element = this.offlineFileNtys[i];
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
            // Sums tag, length prefix and body for each non-null entry, skipping the same nulls
            // writeTo skips.
            if (this.offlineFileNtys != null && this.offlineFileNtys.length > 0) {
                for (int i = 0; i < this.offlineFileNtys.length; i++) {
                    GetOfflineFileNty element = this.offlineFileNtys[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        /**
         * Parses runs of tag 10 into the list; any other tag is kept as unknown data.
         */
        @Override
        public GetOfflineFilesRsp mergeFrom(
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
                case 10:
                {
                    // Counts the consecutive tag-10 entries, then rewinds, so the array is
                    // allocated once per run.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    // Keeps entries from earlier runs and appends the new ones after them.
                    int i = this.offlineFileNtys == null ? 0 : this.offlineFileNtys.length;
                    GetOfflineFileNty[] newArray = new GetOfflineFileNty[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.offlineFileNtys, 0, newArray, 0, i);
                    }
                    // Every entry but the last is followed by readTag, which consumes the next
                    // tag-10.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new GetOfflineFileNty();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // The last entry leaves the following tag for the outer loop.
                    newArray[i] = new GetOfflineFileNty();
                    input.readMessage(newArray[i]);
                    // Assigned only after the whole run has parsed.
                    this.offlineFileNtys = newArray;
                    break;
                }
                }
            }
        }

        /**
         * Parses a whole byte array into a new response.
         */
        public static GetOfflineFilesRsp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetOfflineFilesRsp(), data);
        }

        /**
         * Reads to the end of the given input.
         */
        public static GetOfflineFilesRsp parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new GetOfflineFilesRsp().mergeFrom(input);
        }
    }

    /**
     * Describes one offline file: fileId (field 1), fromUserId (2), remainingTime (3), an optional
     * meta (4) and timestamp (5). It is used on its own and as the list entry of
     * GetOfflineFilesRsp.
     */
    public final static class GetOfflineFileNty extends
            ExtendableMessageNano<GetOfflineFileNty> {

        /**
         * Cached zero-length GetOfflineFileNty[] that GetOfflineFilesRsp.clear() installs as its
         * empty list.
         */
        private static volatile GetOfflineFileNty[] _emptyArray;

        /**
         * Builds the empty array once under the shared lock.
         */
        public static GetOfflineFileNty[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetOfflineFileNty[0];
                    }
                }
            }
            return _emptyArray;
        }

        // required string fileId = 1;
        public String fileId;

        // required string fromUserId = 2;
        public String fromUserId;

        /**
         * remainingTime is field 3, a uint32 kept in an Integer and written unconditionally, so it
         * must be set. readUInt32 returns a Java int, so values over 2,147,483,647 appear
         * negative.
         */
        public Integer remainingTime;

        /**
         * meta is optional field 4, the only field skipped when null.
         */
        public String meta;

        // required uint64 timestamp = 5;
        public Long timestamp;

        /**
         * All five fields start null.
         */
        public GetOfflineFileNty() {
            clear();
        }

        /**
         * Resets all five fields and the retained unknown data.
         */
        public GetOfflineFileNty clear() {
            fileId = null;
            fromUserId = null;
            remainingTime = null;
            meta = null;
            timestamp = null;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // fileId and fromUserId are written with no null check.
            output.writeString(1, this.fileId);
            output.writeString(2, this.fromUserId);
            // writeUInt32 treats the int as unsigned. For example, a remainingTime of -1 is sent
            // as 4,294,967,295 in 5 varint bytes and reads back as -1.
            output.writeUInt32(3, this.remainingTime);
            if (this.meta != null) {
                output.writeString(4, this.meta);
            }
            // timestamp is unboxed, so it must be non-null.
            output.writeUInt64(5, this.timestamp);
            super.writeTo(output);
        }

        /**
         * Mirrors writeTo: four unconditional fields plus meta when present.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, this.fileId);
            size += CodedOutputByteBufferNano.computeStringSize(2, this.fromUserId);
            // Unsigned sizing means a small positive remainingTime such as 60 takes 1 tag byte + 1
            // value byte.
            size += CodedOutputByteBufferNano.computeUInt32Size(3, this.remainingTime);
            if (this.meta != null) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.meta);
            }
            size += CodedOutputByteBufferNano.computeUInt64Size(5, this.timestamp);
            return size;
        }

        /**
         * Parses the five known tags; any other tag is kept as unknown data.
         */
        @Override
        public GetOfflineFileNty mergeFrom(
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
                case 10:
                {
                    this.fileId = input.readString();
                    break;
                }
                case 18:
                {
                    this.fromUserId = input.readString();
                    break;
                }
                case 24:
                {
                    // Tag 24 is remainingTime, read as an unsigned varint into an int.
                    this.remainingTime = input.readUInt32();
                    break;
                }
                case 34:
                {
                    // Tag 34 is meta, field 4.
                    this.meta = input.readString();
                    break;
                }
                case 40:
                {
                    // Tag 40 is timestamp, field 5.
                    this.timestamp = input.readUInt64();
                    break;
                }
                }
            }
        }

        /**
         * Parses a whole byte array into a new notice.
         */
        public static GetOfflineFileNty parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetOfflineFileNty(), data);
        }

        /**
         * Reads to the end of the given input.
         */
        public static GetOfflineFileNty parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new GetOfflineFileNty().mergeFrom(input);
        }
    }

    /**
     * Request with fileId, userId and timestamp as fields 1 to 3, all written unconditionally.
     */
    public final static class GetOfflineFileCompleteReq extends
            ExtendableMessageNano<GetOfflineFileCompleteReq> {

        /**
         * Cached zero-length GetOfflineFileCompleteReq[] returned by emptyArray().
         */
        private static volatile GetOfflineFileCompleteReq[] _emptyArray;

        /**
         * Lazy double-checked creation of the empty array.
         */
        public static GetOfflineFileCompleteReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetOfflineFileCompleteReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        // required string fileId = 1
        public String fileId;

        // required string userId = 2
        public String userId;

        // required uint64 timestamp = 3
        public Long timestamp;

        /**
         * All three fields start null and must be set before writeTo.
         */
        public GetOfflineFileCompleteReq() {
            clear();
        }

        /**
         * Resets the three fields and the retained unknown data.
         */
        public GetOfflineFileCompleteReq clear() {
            fileId = null;
            userId = null;
            timestamp = null;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, this.fileId);
            output.writeString(2, this.userId);
            // timestamp is unboxed after both strings have been written, so a null timestamp fails
            // partway through the output.
            output.writeUInt64(3, this.timestamp);
            super.writeTo(output);
        }

        /**
         * Sums two strings and one varint. For example, "f1", "u1" and a timestamp of 9 give 4 + 4
         * + 2 = 10 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, this.fileId);
            size += CodedOutputByteBufferNano.computeStringSize(2, this.userId);
            size += CodedOutputByteBufferNano.computeUInt64Size(3, this.timestamp);
            return size;
        }

        /**
         * Parses tags 10, 18 and 24; any other tag is kept as unknown data.
         */
        @Override
        public GetOfflineFileCompleteReq mergeFrom(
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
                case 10:
                {
                    this.fileId = input.readString();
                    break;
                }
                case 18:
                {
                    this.userId = input.readString();
                    break;
                }
                case 24:
                {
                    // Tag 24 is timestamp, field 3 as a varint.
                    this.timestamp = input.readUInt64();
                    break;
                }
                }
            }
        }

        /**
         * Parses a whole byte array into a new request.
         */
        public static GetOfflineFileCompleteReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetOfflineFileCompleteReq(), data);
        }

        /**
         * Reads to the end of the given input.
         */
        public static GetOfflineFileCompleteReq parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new GetOfflineFileCompleteReq().mergeFrom(input);
        }
    }

    /**
     * Same three fields, numbers and tags as GetOfflineFileCompleteReq, so the bytes alone do not
     * say which of the two requests was sent.
     */
    public final static class RefuseOfflineFileReq extends
            ExtendableMessageNano<RefuseOfflineFileReq> {

        /**
         * Cached zero-length RefuseOfflineFileReq[] returned by emptyArray().
         */
        private static volatile RefuseOfflineFileReq[] _emptyArray;

        /**
         * Builds the empty array once under the shared lock.
         */
        public static RefuseOfflineFileReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RefuseOfflineFileReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        // required string fileId = 1
        public String fileId;

        // required string userId = 2
        public String userId;

        // required uint64 timestamp = 3
        public Long timestamp;

        /**
         * All three fields start null.
         */
        public RefuseOfflineFileReq() {
            clear();
        }

        /**
         * Resets the three fields and the retained unknown data.
         */
        public RefuseOfflineFileReq clear() {
            fileId = null;
            userId = null;
            timestamp = null;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes fileId, userId and timestamp unconditionally, in that order.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, this.fileId);
            output.writeString(2, this.userId);
            output.writeUInt64(3, this.timestamp);
            super.writeTo(output);
        }

        /**
         * Mirrors writeTo for the three fields.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, this.fileId);
            size += CodedOutputByteBufferNano.computeStringSize(2, this.userId);
            size += CodedOutputByteBufferNano.computeUInt64Size(3, this.timestamp);
            return size;
        }

        /**
         * Parses tags 10, 18 and 24; any other tag is kept as unknown data.
         */
        @Override
        public RefuseOfflineFileReq mergeFrom(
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
                case 10:
                {
                    this.fileId = input.readString();
                    break;
                }
                case 18:
                {
                    this.userId = input.readString();
                    break;
                }
                case 24:
                {
                    this.timestamp = input.readUInt64();
                    break;
                }
                }
            }
        }

        /**
         * Parses a whole byte array into a new request.
         */
        public static RefuseOfflineFileReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RefuseOfflineFileReq(), data);
        }

        /**
         * Reads to the end of the given input.
         */
        public static RefuseOfflineFileReq parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new RefuseOfflineFileReq().mergeFrom(input);
        }
    }

    /**
     * Notice with fileId (1), a receiveStatus code (2), an optional meta (3), userId (4) and
     * timestamp (5).
     */
    public final static class ReceiveOfflineFileSysNty extends
            ExtendableMessageNano<ReceiveOfflineFileSysNty> {

        /**
         * Cached zero-length ReceiveOfflineFileSysNty[] returned by emptyArray().
         */
        private static volatile ReceiveOfflineFileSysNty[] _emptyArray;

        /**
         * Lazy double-checked creation of the empty array.
         */
        public static ReceiveOfflineFileSysNty[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ReceiveOfflineFileSysNty[0];
                    }
                }
            }
            return _emptyArray;
        }

        // required string fileId = 1;
        public String fileId;

        // required message.ReceiveStatus receiveStatus = 2
        public Integer receiveStatus;

        // optional string meta = 3
        public String meta;

        // required string userId = 4;
        public String userId;

        // required uint64 timestamp = 5
        public Long timestamp;

        /**
         * All fields start null; every one except meta must be set before writeTo.
         */
        public ReceiveOfflineFileSysNty() {
            clear();
        }

        /**
         * Resets the five fields and the retained unknown data.
         */
        public ReceiveOfflineFileSysNty clear() {
            fileId = null;
            receiveStatus = null;
            meta = null;
            userId = null;
            timestamp = null;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, this.fileId);
            // receiveStatus is unboxed and written as given, while mergeFrom keeps only 0 or 1.
            output.writeInt32(2, this.receiveStatus);
            // meta sits between two required fields, and field-number order is kept by writing it
            // third when present.
            if (this.meta != null) {
                output.writeString(3, this.meta);
            }
            output.writeString(4, this.userId);
            output.writeUInt64(5, this.timestamp);
            super.writeTo(output);
        }

        /**
         * Mirrors writeTo, with meta added only when non-null.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, this.fileId);
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.receiveStatus);
            if (this.meta != null) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.meta);
            }
            size += CodedOutputByteBufferNano.computeStringSize(4, this.userId);
            size += CodedOutputByteBufferNano.computeUInt64Size(5, this.timestamp);
            return size;
        }

        /**
         * Parses the five known tags; any other tag is kept as unknown data.
         */
        @Override
        public ReceiveOfflineFileSysNty mergeFrom(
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
                case 10:
                {
                    this.fileId = input.readString();
                    break;
                }
                case 16:
                {
                    int value = input.readInt32();
                    // Keeps receiveStatus only as 0 or 1; for example, a 2 is consumed and
                    // dropped.
                    switch (value) {
                        case 0:
                        case 1:
                            this.receiveStatus = value;
                            break;
                    }
                    break;
                }
                // Tag 26 is meta, field 3.
                case 26:
                {
                    this.meta = input.readString();
                    break;
                }
                // Tag 34 is userId, field 4.
                case 34:
                {
                    this.userId = input.readString();
                    break;
                }
                case 40:
                {
                    this.timestamp = input.readUInt64();
                    break;
                }
                }
            }
        }

        /**
         * Parses a whole byte array into a new notice.
         */
        public static ReceiveOfflineFileSysNty parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ReceiveOfflineFileSysNty(), data);
        }

        /**
         * Reads to the end of the given input.
         */
        public static ReceiveOfflineFileSysNty parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new ReceiveOfflineFileSysNty().mergeFrom(input);
        }
    }

    /**
     * Same first three fields as RefuseOfflineFileReq plus a required equipment code as field 4
     * (tag 32).
     */
    public final static class IgnoreOfflineFileReq extends
            ExtendableMessageNano<IgnoreOfflineFileReq> {

        /**
         * Cached zero-length IgnoreOfflineFileReq[] returned by emptyArray().
         */
        private static volatile IgnoreOfflineFileReq[] _emptyArray;

        /**
         * Builds the empty array once under the shared lock.
         */
        public static IgnoreOfflineFileReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new IgnoreOfflineFileReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        // required string fileId = 1;
        public String fileId;

        // required string userId = 2
        public String userId;

        // required uint64 timestamp = 3
        public Long timestamp;

        // required .message.Equipment equipment = 4;
        public Integer equipment;

        /**
         * All four fields start null and must be set before writeTo.
         */
        public IgnoreOfflineFileReq() {
            clear();
        }

        /**
         * Resets the four fields and the retained unknown data.
         */
        public IgnoreOfflineFileReq clear() {
            fileId = null;
            userId = null;
            timestamp = null;
            equipment = null;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, this.fileId);
            output.writeString(2, this.userId);
            output.writeUInt64(3, this.timestamp);
            // equipment is unboxed and written last, so a null one throws NullPointerException
            // after the first three fields are out.
            output.writeInt32(4, this.equipment);
            super.writeTo(output);
        }

        /**
         * Mirrors writeTo for all four unconditional fields.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, this.fileId);
            size += CodedOutputByteBufferNano.computeStringSize(2, this.userId);
            size += CodedOutputByteBufferNano.computeUInt64Size(3, this.timestamp);
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.equipment);
            return size;
        }

        /**
         * Parses tags 10, 18, 24 and 32; any other tag is kept as unknown data.
         */
        @Override
        public IgnoreOfflineFileReq mergeFrom(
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
                case 10:
                {
                    this.fileId = input.readString();
                    break;
                }
                case 18:
                {
                    this.userId = input.readString();
                    break;
                }
                case 24:
                {
                    this.timestamp = input.readUInt64();
                    break;
                }
                case 32:
                {
                    int value = input.readInt32();
                    // Keeps equipment codes 1 to 4 only.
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
         * Parses a whole byte array into a new request.
         */
        public static IgnoreOfflineFileReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new IgnoreOfflineFileReq(), data);
        }

        /**
         * Reads to the end of the given input.
         */
        public static IgnoreOfflineFileReq parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new IgnoreOfflineFileReq().mergeFrom(input);
        }
    }

    /**
     * Wraps one GetMultiMediaNty with an optional equipment code, using the same tags as
     * MessageSync and GroupMessageSync.
     */
    public final static class GetMultiMediaNtySync extends
            ExtendableMessageNano<GetMultiMediaNtySync> {

        /**
         * Cached zero-length GetMultiMediaNtySync[] returned by emptyArray().
         */
        private static volatile GetMultiMediaNtySync[] _emptyArray;

        /**
         * Lazy double-checked creation of the empty array.
         */
        public static GetMultiMediaNtySync[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetMultiMediaNtySync[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional .message.GetMultiMediaNty source = 1
        public GetMultiMediaNty source;

        // optional .message.Equipment equipment = 2;
        public Integer equipment;

        /**
         * Both fields start null.
         */
        public GetMultiMediaNtySync() {
            clear();
        }

        /**
         * Drops the nested notice reference rather than clearing it in place.
         */
        public GetMultiMediaNtySync clear() {
            source = null;
            equipment = null;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes the nested notice as a length-prefixed tag-10 entry. Its fileId, svrMsgId,
            // fromUserId and messageSense must be set.
            if (this.source != null) {
                output.writeMessage(1, this.source);
            }
            if (this.equipment != null) {
                output.writeInt32(2, this.equipment);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Adds tag, length varint and nested body size, only when source is present.
            if (this.source != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.source);
            }
            if (this.equipment != null) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.equipment);
            }
            return size;
        }

        /**
         * Parses the nested notice and equipment code in whichever order they arrive.
         */
        @Override
        public GetMultiMediaNtySync mergeFrom(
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
                case 10:
                {
                    // Creates source on the first field-1 occurrence; repeats merge into it.
                    if (this.source == null) {
                        this.source = new GetMultiMediaNty();
                    }
                    // Runs GetMultiMediaNty.mergeFrom within the length-prefixed limit, so its
                    // messageSense filter applies.
                    input.readMessage(this.source);
                    break;
                }
                case 16:
                {
                    int value = input.readInt32();
                    // Keeps equipment codes 1 to 4 only.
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
         * Parses a whole byte array into a new wrapper.
         */
        public static GetMultiMediaNtySync parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetMultiMediaNtySync(), data);
        }

        /**
         * Reads to the end of the given input.
         */
        public static GetMultiMediaNtySync parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new GetMultiMediaNtySync().mergeFrom(input);
        }
    }

    /**
     * Notice holding only a repeated list of GetMultiMediaNty entries under field 1.
     */
    public final static class GetMultiMediasNty extends
            ExtendableMessageNano<GetMultiMediasNty> {

        /**
         * Cached zero-length GetMultiMediasNty[] returned by emptyArray().
         */
        private static volatile GetMultiMediasNty[] _emptyArray;

        /**
         * Builds the empty array once under the shared lock.
         */
        public static GetMultiMediasNty[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetMultiMediasNty[0];
                    }
                }
            }
            return _emptyArray;
        }

        // repeated .message.GetMultiMediaNty multiMediaNtys = 1
        public GetMultiMediaNty[] multiMediaNtys;

        /**
         * The list starts as the shared empty GetMultiMediaNty array.
         */
        public GetMultiMediasNty() {
            clear();
        }

        /**
         * A cleared notice has a zero-length list, not null.
         */
        public GetMultiMediasNty clear() {
            multiMediaNtys = GetMultiMediaNty.emptyArray();
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes one tag-10 entry per non-null element and skips null slots.
            if (this.multiMediaNtys != null && this.multiMediaNtys.length > 0) {
                for (int i = 0; i < this.multiMediaNtys.length; i++) {
                    GetMultiMediaNty element = this.multiMediaNtys[i];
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
            // Sums each non-null entry's tag, length prefix and body, matching writeTo.
            if (this.multiMediaNtys != null && this.multiMediaNtys.length > 0) {
                for (int i = 0; i < this.multiMediaNtys.length; i++) {
                    GetMultiMediaNty element = this.multiMediaNtys[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        /**
         * Parses runs of tag 10 into the list; any other tag is kept as unknown data.
         */
        @Override
        public GetMultiMediasNty mergeFrom(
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
                case 10:
                {
                    // Counts the back-to-back tag-10 entries first so the array grows once per
                    // run.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    // Keeps entries from earlier runs in front of the new ones.
                    int i = this.multiMediaNtys == null ? 0 : this.multiMediaNtys.length;
                    GetMultiMediaNty[] newArray = new GetMultiMediaNty[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.multiMediaNtys, 0, newArray, 0, i);
                    }
                    // Consumes the next tag-10 after every entry but the last.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new GetMultiMediaNty();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // Reads the final entry without consuming the next tag.
                    newArray[i] = new GetMultiMediaNty();
                    input.readMessage(newArray[i]);
                    // Assigned only after the whole run has parsed.
                    this.multiMediaNtys = newArray;
                    break;
                }
                }
            }
        }

        /**
         * Parses a whole byte array into a new notice.
         */
        public static GetMultiMediasNty parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetMultiMediasNty(), data);
        }

        /**
         * Reads to the end of the given input.
         */
        public static GetMultiMediasNty parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new GetMultiMediasNty().mergeFrom(input);
        }
    }

    /**
     * Describes one multimedia item: fileId (1), svrMsgId (2), fromUserId (3), a messageSense code
     * (4) and an optional meta (5).
     */
    public final static class GetMultiMediaNty extends
            ExtendableMessageNano<GetMultiMediaNty> {
        /**
         * Cached zero-length GetMultiMediaNty[] that GetMultiMediasNty.clear() installs as its
         * empty list.
         */
        private static volatile GetMultiMediaNty[] _emptyArray;
        /**
         * Lazy double-checked creation of the empty array under the shared lock.
         */
        public static GetMultiMediaNty[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetMultiMediaNty[0];
                    }
                }
            }
            return _emptyArray;
        }

        // required string fileId = 1;
        public String fileId;

        // required string svrMsgId = 2
        public String svrMsgId;

        // required string fromUserId = 3
        public String fromUserId;

        // required .message.MessageSense messageSense = 4
        public Integer messageSense;

        // optional string meta = 5
        public String meta;

        /**
         * All five fields start null; only meta may stay null at write time.
         */
        public GetMultiMediaNty() {
            clear();
        }

        /**
         * Resets the five fields and the retained unknown data.
         */
        public GetMultiMediaNty clear() {
            fileId = null;
            svrMsgId = null;
            fromUserId = null;
            messageSense = null;
            meta = null;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, this.fileId);
            output.writeString(2, this.svrMsgId);
            output.writeString(3, this.fromUserId);
            // messageSense is unboxed and written as given, while mergeFrom keeps only 0 to 2.
            output.writeInt32(4, this.messageSense);
            // meta is the last field and is written only when present.
            if (this.meta != null) {
                output.writeString(5, this.meta);
            }
            super.writeTo(output);
        }

        /**
         * Mirrors writeTo: four unconditional fields, plus meta if set.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, this.fileId);
            size += CodedOutputByteBufferNano.computeStringSize(2, this.svrMsgId);
            size += CodedOutputByteBufferNano.computeStringSize(3, this.fromUserId);
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.messageSense);
            if (this.meta != null) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.meta);
            }
            return size;
        }

        /**
         * Parses the five known tags; any other tag is kept as unknown data.
         */
        @Override
        public GetMultiMediaNty mergeFrom(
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
                case 10:
                {
                    this.fileId = input.readString();
                    break;
                }
                case 18:
                {
                    this.svrMsgId = input.readString();
                    break;
                }
                case 26:
                {
                    this.fromUserId = input.readString();
                    break;
                }
                case 32:
                {
                    int value = input.readInt32();
                    // Keeps messageSense only for codes 0, 1 and 2; for example, a 3 is consumed
                    // and dropped.
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                            this.messageSense = value;
                            break;
                    }
                    break;
                }
                // Tag 42 is meta, field 5.
                case 42:
                {
                    this.meta = input.readString();
                    break;
                }
                }
            }
        }

        /**
         * Parses a whole byte array into a new notice.
         */
        public static GetMultiMediaNty parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetMultiMediaNty(), data);
        }

        /**
         * Reads to the end of the given input.
         */
        public static GetMultiMediaNty parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new GetMultiMediaNty().mergeFrom(input);
        }
    }

    /**
     * Same five field numbers and wire types as GetMultiMediaNty, with field 3 named toUserId
     * instead of fromUserId. Bytes from either class parse as the other with that string carried
     * across.
     */
    public final static class AddMultiMediaReq extends
            ExtendableMessageNano<AddMultiMediaReq> {

        /**
         * Cached zero-length AddMultiMediaReq[] returned by emptyArray().
         */
        private static volatile AddMultiMediaReq[] _emptyArray;

        /**
         * Builds the empty array once under the shared lock.
         */
        public static AddMultiMediaReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AddMultiMediaReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        // required string fileId = 1;
        public String fileId;

        // required string svrMsgId = 2
        public String svrMsgId;

        // required string toUserId = 3
        public String toUserId;

        // required .message.MessageSense messageSense = 4
        public Integer messageSense;

        // optional string meta = 5
        public String meta;

        /**
         * All five fields start null.
         */
        public AddMultiMediaReq() {
            clear();
        }

        /**
         * Resets the five fields and the retained unknown data.
         */
        public AddMultiMediaReq clear() {
            fileId = null;
            svrMsgId = null;
            toUserId = null;
            messageSense = null;
            meta = null;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, this.fileId);
            output.writeString(2, this.svrMsgId);
            output.writeString(3, this.toUserId);
            // messageSense must be non-null, because it is unboxed.
            output.writeInt32(4, this.messageSense);
            if (this.meta != null) {
                output.writeString(5, this.meta);
            }
            super.writeTo(output);
        }

        /**
         * Mirrors writeTo, with meta counted only when present.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, this.fileId);
            size += CodedOutputByteBufferNano.computeStringSize(2, this.svrMsgId);
            size += CodedOutputByteBufferNano.computeStringSize(3, this.toUserId);
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.messageSense);
            if (this.meta != null) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.meta);
            }
            return size;
        }

        /**
         * Parses the five known tags; any other tag is kept as unknown data.
         */
        @Override
        public AddMultiMediaReq mergeFrom(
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
                case 10:
                {
                    this.fileId = input.readString();
                    break;
                }
                case 18:
                {
                    this.svrMsgId = input.readString();
                    break;
                }
                case 26:
                {
                    this.toUserId = input.readString();
                    break;
                }
                case 32:
                {
                    int value = input.readInt32();
                    // Keeps messageSense only for codes 0 to 2.
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                            this.messageSense = value;
                            break;
                    }
                    break;
                }
                case 42:
                {
                    this.meta = input.readString();
                    break;
                }
                }
            }
        }

        /**
         * Parses a whole byte array into a new request.
         */
        public static AddMultiMediaReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AddMultiMediaReq(), data);
        }

        /**
         * Reads to the end of the given input.
         */
        public static AddMultiMediaReq parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new AddMultiMediaReq().mergeFrom(input);
        }
    }

    /**
     * Request with fileId (1), toUserId (2), an optional meta (3) and a required timestamp (4).
     */
    public final static class AddOfflineFileReq extends
            ExtendableMessageNano<AddOfflineFileReq> {

        /**
         * Cached zero-length AddOfflineFileReq[] returned by emptyArray().
         */
        private static volatile AddOfflineFileReq[] _emptyArray;

        /**
         * Lazy double-checked creation of the empty array.
         */
        public static AddOfflineFileReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AddOfflineFileReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        // required string fileId = 1
        public String fileId;

        // required string toUserId = 2
        public String toUserId;

        // optional string meta = 3
        public String meta;

        // required uint64 timestamp = 4
        public Long timestamp;

        /**
         * All four fields start null.
         */
        public AddOfflineFileReq() {
            clear();
        }

        /**
         * Resets the four fields and the retained unknown data.
         */
        public AddOfflineFileReq clear() {
            fileId = null;
            toUserId = null;
            meta = null;
            timestamp = null;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, this.fileId);
            output.writeString(2, this.toUserId);
            // meta is field 3 and written only when present, between the two strings and the
            // timestamp.
            if (this.meta != null) {
                output.writeString(3, this.meta);
            }
            // timestamp is unboxed after the strings have been written, so a null one fails
            // partway through the output.
            output.writeUInt64(4, this.timestamp);
            super.writeTo(output);
        }

        /**
         * Mirrors writeTo for all four fields.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, this.fileId);
            size += CodedOutputByteBufferNano.computeStringSize(2, this.toUserId);
            if (this.meta != null) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.meta);
            }
            size += CodedOutputByteBufferNano.computeUInt64Size(4, this.timestamp);
            return size;
        }

        /**
         * Parses tags 10, 18, 26 and 32; any other tag is kept as unknown data.
         */
        @Override
        public AddOfflineFileReq mergeFrom(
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
                case 10:
                {
                    this.fileId = input.readString();
                    break;
                }
                case 18:
                {
                    this.toUserId = input.readString();
                    break;
                }
                case 26:
                {
                    this.meta = input.readString();
                    break;
                }
                case 32:
                {
                    // Tag 32 is timestamp, field 4 as a varint.
                    this.timestamp = input.readUInt64();
                    break;
                }
                }
            }
        }

        /**
         * Parses a whole byte array into a new request.
         */
        public static AddOfflineFileReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AddOfflineFileReq(), data);
        }

        /**
         * Reads to the end of the given input.
         */
        public static AddOfflineFileReq parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new AddOfflineFileReq().mergeFrom(input);
        }
    }

    /**
     * Passes an opaque byte payload between two users: fromUserId (1), toUserId (2), data (3) and
     * an optional meta (4).
     */
    public final static class Transparent extends
            ExtendableMessageNano<Transparent> {

        /**
         * Cached zero-length Transparent[] returned by emptyArray().
         */
        private static volatile Transparent[] _emptyArray;

        /**
         * Builds the empty array once under the shared lock.
         */
        public static Transparent[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Transparent[0];
                    }
                }
            }
            return _emptyArray;
        }

        // required string fromUserId = 1
        public String fromUserId;

        // required string toUserId = 2
        public String toUserId;

        // required bytes data = 3
        public byte[] data;

        // optional string meta = 4
        public String meta;

        /**
         * All four fields start null.
         */
        public Transparent() {
            clear();
        }

        /**
         * Resets the four fields and the retained unknown data.
         */
        public Transparent clear() {
            fromUserId = null;
            toUserId = null;
            data = null;
            meta = null;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, this.fromUserId);
            output.writeString(2, this.toUserId);
            // data is written as a length-prefixed byte string. For example, a 200-byte payload
            // costs 1 tag byte + 2 length bytes + 200 = 203.
            output.writeBytes(3, this.data);
            if (this.meta != null) {
                output.writeString(4, this.meta);
            }
            super.writeTo(output);
        }

        /**
         * Mirrors writeTo: three unconditional fields and meta when present.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, this.fromUserId);
            size += CodedOutputByteBufferNano.computeStringSize(2, this.toUserId);
            // computeBytesSize counts the tag, the varint length and the raw bytes, the same parts
            // writeBytes emits.
            size += CodedOutputByteBufferNano.computeBytesSize(3, this.data);
            if (this.meta != null) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.meta);
            }
            return size;
        }

        /**
         * Parses the four known tags; any other tag is kept as unknown data.
         */
        @Override
        public Transparent mergeFrom(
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
                case 10:
                {
                    this.fromUserId = input.readString();
                    break;
                }
                case 18:
                {
                    this.toUserId = input.readString();
                    break;
                }
                case 26:
                {
                    // Tag 26 reads the length-prefixed payload into data.
                    this.data = input.readBytes();
                    break;
                }
                case 34:
                {
                    this.meta = input.readString();
                    break;
                }
                }
            }
        }

        /**
         * Parses a whole byte array into a new Transparent; the parameter name data is unrelated
         * to the data field.
         */
        public static Transparent parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Transparent(), data);
        }

        /**
         * Reads to the end of the given input.
         */
        public static Transparent parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new Transparent().mergeFrom(input);
        }
    }

    /**
     * Notice with an optional cmd string and an optional equipment code. With neither set and no
     * unknown data, it serializes to zero bytes.
     */
    public final static class ReceptNty extends
            ExtendableMessageNano<ReceptNty> {

        /**
         * Cached zero-length ReceptNty[] returned by emptyArray().
         */
        private static volatile ReceptNty[] _emptyArray;

        /**
         * Lazy double-checked creation of the empty array.
         */
        public static ReceptNty[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ReceptNty[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional string cmd = 1
        public String cmd;

        // optional .message.Equipment equipment = 2
        public Integer equipment;

        /**
         * Both fields start null, which is already a writable state here.
         */
        public ReceptNty() {
            clear();
        }

        /**
         * Resets both fields and the retained unknown data.
         */
        public ReceptNty clear() {
            cmd = null;
            equipment = null;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // cmd is optional, unlike most string fields here, so a null cmd is simply omitted.
            if (this.cmd != null) {
                output.writeString(1, this.cmd);
            }
            if (this.equipment != null) {
                output.writeInt32(2, this.equipment);
            }
            super.writeTo(output);
        }

        /**
         * Each field is counted only when non-null, matching writeTo.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.cmd != null) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.cmd);
            }
            if (this.equipment != null) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.equipment);
            }
            return size;
        }

        /**
         * Parses cmd (tag 10) and equipment (tag 16); any other tag is kept as unknown data.
         */
        @Override
        public ReceptNty mergeFrom(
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
                case 10:
                {
                    this.cmd = input.readString();
                    break;
                }
                case 16:
                {
                    int value = input.readInt32();
                    // Keeps equipment codes 1 to 4 only.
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
         * Parses a whole byte array into a new notice.
         */
        public static ReceptNty parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ReceptNty(), data);
        }

        /**
         * Reads to the end of the given input.
         */
        public static ReceptNty parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new ReceptNty().mergeFrom(input);
        }
    }

    /**
     * Request with a repeated userId string list (field 1) and a required bulletinType (field 2).
     */
    public final static class BulletinReq extends
            ExtendableMessageNano<BulletinReq> {

        /**
         * Cached zero-length BulletinReq[] returned by emptyArray().
         */
        private static volatile BulletinReq[] _emptyArray;

        /**
         * Builds the empty array once under the shared lock.
         */
        public static BulletinReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BulletinReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        // repeated string userId = 1
        public String[] userId;

        // required uint32 bulletinType = 2
        public Integer bulletinType;

        /**
         * The list starts as the library's shared empty String array, not null.
         */
        public BulletinReq() {
            clear();
        }

        /**
         * Uses WireFormatNano.EMPTY_STRING_ARRAY, so a cleared request has zero ids.
         */
        public BulletinReq clear() {
            userId = WireFormatNano.EMPTY_STRING_ARRAY;
            bulletinType = null;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Each non-null id goes out as its own tag-10 string, and null slots are skipped, so
            // {"a", null, "b"} sends two ids.
            if (this.userId != null && this.userId.length > 0) {
                for (int i = 0; i < this.userId.length; i++) {
                    String element = this.userId[i];
                    if (element != null) {
                        output.writeString(1, element);
                    }
                }
            }
            // bulletinType is unboxed and written as an unsigned varint, so it must be set. A
            // negative int goes out as 5 bytes.
            output.writeUInt32(2, this.bulletinType);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.userId != null && this.userId.length > 0) {
                // The id sizes are summed without tags first, and the tags are added afterwards in
                // one step.
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < this.userId.length; i++) {
                    String element = this.userId[i];
                    // Only non-null ids are counted, matching the null skip in writeTo.
                    if (element != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                    }
                }
                // For example, ids "ab" and "xyz" give dataSize (1+2) + (1+3) = 7 and dataCount 2.
                size += dataSize;
                // Each tag-10 prefix is one byte, so the tags add dataCount bytes; the example
                // above totals 7 + 2 = 9.
                size += 1 * dataCount;
            }
            // Adds the bulletinType tag and its unsigned varint length.
            size += CodedOutputByteBufferNano.computeUInt32Size(2, this.bulletinType);
            return size;
        }

        /**
         * Parses runs of tag 10 into the id list and tag 16 into bulletinType; any other tag is
         * kept as unknown data.
         */
        @Override
        public BulletinReq mergeFrom(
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
                        // Counts the back-to-back tag-10 strings before allocating the grown
                        // array.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // Keeps ids from earlier runs in front of the new ones.
                        int i = this.userId == null ? 0 : this.userId.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.userId, 0, newArray, 0, i);
                        }
                        // Reads each string but the last and consumes the next tag-10 after it.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        // The last string is read without consuming a tag, leaving the next
                        // field's tag for the outer loop.
                        newArray[i] = input.readString();
                        // Assigned only once the whole run has been read.
                        this.userId = newArray;
                        break;
                    }
                    case 16: {
                        // bulletinType is read as a raw unsigned varint with no list of accepted
                        // values.
                        this.bulletinType = input.readUInt32();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a whole byte array into a new request.
         */
        public static BulletinReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BulletinReq(), data);
        }

        /**
         * Reads to the end of the given input.
         */
        public static BulletinReq parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new BulletinReq().mergeFrom(input);
        }
    }

    /**
     * Notice with a single required uint64 timestamp as field 1.
     */
    public final static class BulletinNty extends
            ExtendableMessageNano<BulletinNty> {

        /**
         * Cached zero-length BulletinNty[] returned by emptyArray().
         */
        private static volatile BulletinNty[] _emptyArray;

        /**
         * Lazy double-checked creation of the empty array.
         */
        public static BulletinNty[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BulletinNty[0];
                    }
                }
            }
            return _emptyArray;
        }

        // required uint64 timestamp = 1
        //公告发布时间
        public Long timestamp;

        /**
         * timestamp starts null and must be set before writeTo.
         */
        public BulletinNty() {
            clear();
        }

        /**
         * Resets timestamp and the retained unknown data.
         */
        public BulletinNty clear() {
            timestamp = null;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Unboxing a null timestamp throws NullPointerException before anything is written.
            output.writeUInt64(1, this.timestamp);
            super.writeTo(output);
        }

        /**
         * The size is 1 tag byte plus the varint length of timestamp plus any unknown data.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeUInt64Size(1, this.timestamp);
            return size;
        }

        /**
         * Parses tag 8 and keeps any other tag as unknown data.
         */
        @Override
        public BulletinNty mergeFrom(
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
                case 8:
                {
                    this.timestamp = input.readUInt64();
                    break;
                }
                }
            }
        }

        /**
         * Parses a whole byte array into a new notice.
         */
        public static BulletinNty parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BulletinNty(), data);
        }

        /**
         * Reads to the end of the given input.
         */
        public static BulletinNty parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new BulletinNty().mergeFrom(input);
        }
    }

    /**
     * Notice reporting on a server message: svrMsgId (1), a result code (2) and an equipment code
     * (3), all required.
     */
    public final static class SystemMsgProcessedNty extends
            ExtendableMessageNano<SystemMsgProcessedNty> {

        /**
         * Cached zero-length SystemMsgProcessedNty[] returned by emptyArray().
         */
        private static volatile SystemMsgProcessedNty[] _emptyArray;

        /**
         * Builds the empty array once under the shared lock.
         */
        public static SystemMsgProcessedNty[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SystemMsgProcessedNty[0];
                    }
                }
            }
            return _emptyArray;
        }

        // required string svrMsgId = 1
        public String svrMsgId;

        // required .message.SystemMsgProcessedResult result = 2;
        public Integer result;

        // required .message.Equipment equipment = 3
        public Integer equipment;

        /**
         * All three fields start null and must be set before writeTo.
         */
        public SystemMsgProcessedNty() {
            clear();
        }

        /**
         * Resets the three fields and the retained unknown data.
         */
        public SystemMsgProcessedNty clear() {
            svrMsgId = null;
            result = null;
            equipment = null;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, this.svrMsgId);
            // result and equipment are unboxed and written as given. mergeFrom keeps result only
            // as 0 or 1 and equipment only as 1 to 4.
            output.writeInt32(2, this.result);
            output.writeInt32(3, this.equipment);
            super.writeTo(output);
        }

        /**
         * Mirrors writeTo for the three fields.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, this.svrMsgId);
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.result);
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.equipment);
            return size;
        }

        /**
         * Parses tags 10, 16 and 24; any other tag is kept as unknown data.
         */
        @Override
        public SystemMsgProcessedNty mergeFrom(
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
                case 10:
                {
                    this.svrMsgId = input.readString();
                    break;
                }
                case 16:
                {
                    int value = input.readInt32();
                    // Keeps result only as 0 or 1.
                    switch (value) {
                        case 0:
                        case 1:
                            this.result = value;
                            break;
                    }
                    break;
                }
                case 24:
                {
                    int value = input.readInt32();
                    // Keeps equipment codes 1 to 4 only.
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
         * Parses a whole byte array into a new notice.
         */
        public static SystemMsgProcessedNty parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SystemMsgProcessedNty(), data);
        }

        /**
         * Reads to the end of the given input.
         */
        public static SystemMsgProcessedNty parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new SystemMsgProcessedNty().mergeFrom(input);
        }
    }

    /**
     * Response with a required result code (1) and three optional fields: handleResult (2),
     * handleUserId (3) and handleUserName (4).
     */
    public final static class SystemMsgProcessedRsp extends
            ExtendableMessageNano<SystemMsgProcessedRsp> {

        /**
         * Cached zero-length SystemMsgProcessedRsp[] returned by emptyArray().
         */
        private static volatile SystemMsgProcessedRsp[] _emptyArray;

        /**
         * Lazy double-checked creation of the empty array.
         */
        public static SystemMsgProcessedRsp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SystemMsgProcessedRsp[0];
                    }
                }
            }
            return _emptyArray;
        }

        // required .message.SystemMsgProcessedResult result = 1
        public Integer result;

        // optional int32 handleResult = 2
        public Integer handleResult;

        // optional string handleUserId = 3
        public String handleUserId;

        // optional string handleUserName = 4
        public String handleUserName;

        /**
         * All four fields start null; only result has to be set before writeTo.
         */
        public SystemMsgProcessedRsp() {
            clear();
        }

        /**
         * Resets the four fields and the retained unknown data.
         */
        public SystemMsgProcessedRsp clear() {
            result = null;
            handleResult = null;
            handleUserId = null;
            handleUserName = null;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // result is unboxed and written first, under tag 8.
            output.writeInt32(1, this.result);
            // The three optional fields are written only when non-null, each under its own tag.
            if (this.handleResult != null) {
                output.writeInt32(2, this.handleResult);
            }
            if (this.handleUserId != null) {
                output.writeString(3, this.handleUserId);
            }
            if (this.handleUserName != null) {
                output.writeString(4, this.handleUserName);
            }
            super.writeTo(output);
        }

        /**
         * Mirrors writeTo, with one null check per optional field.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.result);
            if (this.handleResult != null) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.handleResult);
            }
            if (this.handleUserId != null) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.handleUserId);
            }
            if (this.handleUserName != null) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.handleUserName);
            }
            return size;
        }

        /**
         * Parses the four known tags; any other tag is kept as unknown data.
         */
        @Override
        public SystemMsgProcessedRsp mergeFrom(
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
                case 8:
                {
                    int value = input.readInt32();
                    // Keeps result only as 0 or 1.
                    switch (value) {
                        case 0:
                        case 1:
                            this.result = value;
                            break;
                    }
                    break;
                }
                case 16:
                {
                    // handleResult is a plain int32, so parsing keeps whatever value arrives.
                    int value = input.readInt32();
                    switch (value) {
                        default:
                        case 0:
                        case 1:
                            this.handleResult = value;
                            break;
                    }
                    break;
                }
                // Tag 26 is handleUserId, field 3.
                case 26:
                {
                    this.handleUserId = input.readString();
                    break;
                }
                // Tag 34 is handleUserName, field 4.
                case 34:
                {
                    this.handleUserName = input.readString();
                    break;
                }
                }
            }
        }

        /**
         * Parses a whole byte array into a new response.
         */
        public static SystemMsgProcessedRsp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SystemMsgProcessedRsp(), data);
        }

        /**
         * Reads to the end of the given input.
         */
        public static SystemMsgProcessedRsp parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new SystemMsgProcessedRsp().mergeFrom(input);
        }
    }

    /**
     * Notice carrying a byte payload in content (1) and a pushType string (2), both written
     * unconditionally.
     */
    public final static class SystemPushSysNty extends
            ExtendableMessageNano<SystemPushSysNty> {

        /**
         * Cached zero-length SystemPushSysNty[] returned by emptyArray().
         */
        private static volatile SystemPushSysNty[] _emptyArray;

        /**
         * Builds the empty array once under the shared lock.
         */
        public static SystemPushSysNty[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SystemPushSysNty[0];
                    }
                }
            }
            return _emptyArray;
        }

        // required bytes content = 1
        public byte[] content;

        // required string pushType = 2
        public String pushType;

        /**
         * Both fields start null.
         */
        public SystemPushSysNty() {
            clear();
        }

        /**
         * Resets both fields and the retained unknown data.
         */
        public SystemPushSysNty clear() {
            content = null;
            pushType = null;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // content is written as a length-prefixed byte string, so the reader gets exactly its
            // bytes back.
            output.writeBytes(1, this.content);
            output.writeString(2, this.pushType);
            super.writeTo(output);
        }

        /**
         * Counts the tag, length varint and bytes for content, then the same for pushType.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeBytesSize(1, this.content);
            size += CodedOutputByteBufferNano.computeStringSize(2, this.pushType);
            return size;
        }

        /**
         * Parses tags 10 and 18; any other tag is kept as unknown data.
         */
        @Override
        public SystemPushSysNty mergeFrom(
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
                case 10:
                {
                    this.content = input.readBytes();
                    break;
                }
                case 18:
                {
                    this.pushType = input.readString();
                    break;
                }
                }
            }
        }

        /**
         * Parses a whole byte array into a new notice.
         */
        public static SystemPushSysNty parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SystemPushSysNty(), data);
        }

        /**
         * Reads to the end of the given input.
         */
        public static SystemPushSysNty parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new SystemPushSysNty().mergeFrom(input);
        }
    }

    /**
     * Notice with a single required uint64 timestamp as field 1, encoded the same way as
     * BulletinNty.
     */
    public final static class FeedbackNty extends
            ExtendableMessageNano<FeedbackNty> {

        /**
         * Cached zero-length FeedbackNty[] returned by emptyArray().
         */
        private static volatile FeedbackNty[] _emptyArray;

        /**
         * Lazy double-checked creation of the empty array.
         */
        public static FeedbackNty[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FeedbackNty[0];
                    }
                }
            }
            return _emptyArray;
        }

        // required uint64 timestamp = 1
        //反馈回复时间
        public Long timestamp;

        /**
         * timestamp starts null and must be set before writeTo.
         */
        public FeedbackNty() {
            clear();
        }

        /**
         * Resets timestamp and the retained unknown data.
         */
        public FeedbackNty clear() {
            timestamp = null;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Unboxing a null timestamp throws NullPointerException.
            output.writeUInt64(1, this.timestamp);
            super.writeTo(output);
        }

        /**
         * The size is 1 tag byte plus the varint length of timestamp.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeUInt64Size(1, this.timestamp);
            return size;
        }

        /**
         * Parses tag 8 and keeps any other tag as unknown data.
         */
        @Override
        public FeedbackNty mergeFrom(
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
                case 8:
                {
                    this.timestamp = input.readUInt64();
                    break;
                }
                }
            }
        }

        /**
         * Parses a whole byte array into a new notice.
         */
        public static FeedbackNty parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FeedbackNty(), data);
        }

        /**
         * Reads to the end of the given input.
         */
        public static FeedbackNty parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new FeedbackNty().mergeFrom(input);
        }
    }

    /**
     * Wraps one DiscussionMessage with an optional equipment code, using the same tags as the
     * other sync wrappers.
     */
    public final static class DiscussionMessageSync extends
            ExtendableMessageNano<DiscussionMessageSync> {

        /**
         * Cached zero-length DiscussionMessageSync[] returned by emptyArray().
         */
        private static volatile DiscussionMessageSync[] _emptyArray;

        /**
         * Builds the empty array once under the shared lock.
         */
        public static DiscussionMessageSync[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DiscussionMessageSync[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional .message.DiscussionMessage source = 1;
        public DiscussionMessage source;

        // optional .message.Equipment equipment = 2;
        public Integer equipment;

        /**
         * Both fields start null.
         */
        public DiscussionMessageSync() {
            clear();
        }

        /**
         * Drops the nested DiscussionMessage reference rather than clearing it in place.
         */
        public DiscussionMessageSync clear() {
            source = null;
            equipment = null;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // The nested message must have its six required fields set, or its own writeTo throws
            // partway through.
            if (this.source != null) {
                output.writeMessage(1, this.source);
            }
            if (this.equipment != null) {
                output.writeInt32(2, this.equipment);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Adds tag, length varint and nested body size only when source is present.
            if (this.source != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.source);
            }
            if (this.equipment != null) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.equipment);
            }
            return size;
        }

        /**
         * Parses the nested message and equipment in whichever order they arrive.
         */
        @Override
        public DiscussionMessageSync mergeFrom(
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
                case 10:
                {
                    // Creates source on the first field-1 occurrence; later ones merge into it.
                    if (this.source == null) {
                        this.source = new DiscussionMessage();
                    }
                    // Runs DiscussionMessage.mergeFrom within the length-prefixed limit.
                    input.readMessage(this.source);
                    break;
                }
                case 16:
                {
                    int value = input.readInt32();
                    // Keeps equipment codes 1 to 4 only.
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
         * Parses a whole byte array into a new wrapper.
         */
        public static DiscussionMessageSync parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DiscussionMessageSync(), data);
        }

        /**
         * Reads to the end of the given input.
         */
        public static DiscussionMessageSync parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new DiscussionMessageSync().mergeFrom(input);
        }
    }

    /**
     * Uses the same nine field numbers and wire types as GroupMessage, with discussionId in slot 5
     * where GroupMessage has groupId. Bytes from either class parse as the other with that id
     * carried across. It is used on its own, inside DiscussionMessageSync, and as the list entry
     * of GetDiscussionOfflineMessageRsp.
     */
    public final static class DiscussionMessage extends
            ExtendableMessageNano<DiscussionMessage> {

        /**
         * Cached zero-length DiscussionMessage[] that GetDiscussionOfflineMessageRsp.clear()
         * installs as its empty list.
         */
        private static volatile DiscussionMessage[] _emptyArray;

        /**
         * Lazy double-checked creation of the empty array.
         */
        public static DiscussionMessage[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DiscussionMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        // required string msg = 1;
        public String msg;

        // optional string msgMeta = 2
        public String msgMeta;

        // required .message.MessageType msgType = 3;
        public Integer msgType;

        // required string userId = 4;
        public String userId;

        // required string discussionId = 5;
        public String discussionId;

        // required uint64 timestamp = 6;
        public Long timestamp;

        // optional string svrMsgId = 7;
        public String svrMsgId;

        // optional .message.Sync sync = 8;
        public Integer sync;

        // optional .message.Resend resend = 9;
        public Integer resend;

        /**
         * All nine fields start null; msg, msgType, userId, discussionId and timestamp must be set
         * before writeTo.
         */
        public DiscussionMessage() {
            clear();
        }

        /**
         * Resets the nine fields and the retained unknown data.
         */
        public DiscussionMessage clear() {
            msg = null;
            msgMeta = null;
            msgType = null;
            userId = null;
            discussionId = null;
            timestamp = null;
            svrMsgId = null;
            sync = null;
            resend = null;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, this.msg);
            if (this.msgMeta != null){
                output.writeString(2, this.msgMeta);
            }
            // msgType is unboxed and written as given, while mergeFrom keeps only 0 to 9.
            output.writeInt32(3, this.msgType);
            output.writeString(4, this.userId);
            // discussionId is field 5, tag 42.
            output.writeString(5, this.discussionId);
            // timestamp is field 6, tag 48, as in GroupMessage.
            output.writeUInt64(6, this.timestamp);
            if (this.svrMsgId != null) {
                output.writeString(7, this.svrMsgId);
            }
            // sync and resend are omitted when null, so the reader sees them as null rather than
            // 0.
            if (this.sync != null) {
                output.writeInt32(8, this.sync);
            }
            if (this.resend != null) {
                output.writeInt32(9, this.resend);
            }
            super.writeTo(output);
        }

        /**
         * Mirrors writeTo: five unconditional fields and four null-checked optional ones.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, this.msg);
            if (this.msgMeta != null) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.msgMeta);
            }
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.msgType);
            size += CodedOutputByteBufferNano.computeStringSize(4, this.userId);
            size += CodedOutputByteBufferNano.computeStringSize(5, this.discussionId);
            size += CodedOutputByteBufferNano.computeUInt64Size(6, this.timestamp);
            if (this.svrMsgId != null) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.svrMsgId);
            }
            if (this.sync != null) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, this.sync);
            }
            if (this.resend != null) {
                size += CodedOutputByteBufferNano.computeInt32Size(9, this.resend);
            }
            return size;
        }

        /**
         * Parses the nine known tags; scalars are overwritten and enum codes outside their lists
         * are dropped.
         */
        @Override
        public DiscussionMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                case 10:
                {
                    this.msg = input.readString();
                    break;
                }
                case 18:
                {
                    this.msgMeta = input.readString();
                    break;
                }
                case 24:
                {
                    int value = input.readInt32();
                    // Keeps msgType only for codes 0 to 9.
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                            this.msgType = value;
                            break;
                    }
                    break;
                }
                case 34:
                {
                    this.userId = input.readString();
                    break;
                }
                // Tag 42 is discussionId, field 5.
                case 42:
                {
                    this.discussionId = input.readString();
                    break;
                }
                // Tag 48 is timestamp, field 6 as a varint.
                case 48:
                {
                    this.timestamp = input.readUInt64();
                    break;
                }
                // Tag 58 is svrMsgId, field 7.
                case 58:
                {
                    this.svrMsgId = input.readString();
                    break;
                }
                case 64:
                {
                    int value = input.readInt32();
                    // Keeps sync only as 0 or 1.
                    switch (value) {
                        case 0:
                        case 1:
                            this.sync = value;
                            break;
                    }
                    break;
                }
                case 72:
                {
                    int value = input.readInt32();
                    // Keeps resend only as 0 or 1.
                    switch (value) {
                        case 0:
                        case 1:
                            this.resend = value;
                            break;
                    }
                    break;
                }
                }
            }
        }

        /**
         * Parses a whole byte array into a new message.
         */
        public static DiscussionMessage parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DiscussionMessage(), data);
        }

        /**
         * Reads to the end of the given input.
         */
        public static DiscussionMessage parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new DiscussionMessage().mergeFrom(input);
        }
    }

    /**
     * Request with timestamp (1) and discussionId (2), using the same tags as
     * GetGroupOfflineMessageReq.
     */
    public final static class GetDiscussionOfflineMessageReq extends
            ExtendableMessageNano<GetDiscussionOfflineMessageReq> {

        /**
         * Cached zero-length GetDiscussionOfflineMessageReq[] returned by emptyArray().
         */
        private static volatile GetDiscussionOfflineMessageReq[] _emptyArray;

        /**
         * Builds the empty array once under the shared lock.
         */
        public static GetDiscussionOfflineMessageReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetDiscussionOfflineMessageReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        // required uint64 timestamp = 1;
        public Long timestamp;

        // required string discussionId = 2;
        public String discussionId;

        /**
         * Both fields start null and must be set before writeTo.
         */
        public GetDiscussionOfflineMessageReq() {
            clear();
        }

        /**
         * Resets both fields and the retained unknown data.
         */
        public GetDiscussionOfflineMessageReq clear() {
            timestamp = null;
            discussionId = null;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // timestamp is unboxed, so a null one throws NullPointerException before discussionId
            // is written.
            output.writeUInt64(1, this.timestamp);
            output.writeString(2, this.discussionId);
            super.writeTo(output);
        }

        /**
         * Mirrors writeTo for both fields.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeUInt64Size(1, this.timestamp);
            size += CodedOutputByteBufferNano.computeStringSize(2, this.discussionId);
            return size;
        }

        /**
         * Parses tags 8 and 18; any other tag is kept as unknown data.
         */
        @Override
        public GetDiscussionOfflineMessageReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                case 8:
                {
                    this.timestamp = input.readUInt64();
                    break;
                }
                case 18:
                {
                    this.discussionId = input.readString();
                    break;
                }
                }
            }
        }

        /**
         * Parses a whole byte array into a new request.
         */
        public static GetDiscussionOfflineMessageReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetDiscussionOfflineMessageReq(), data);
        }

        /**
         * Reads to the end of the given input.
         */
        public static GetDiscussionOfflineMessageReq parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new GetDiscussionOfflineMessageReq().mergeFrom(input);
        }
    }

    /**
     * Response with a repeated DiscussionMessage list (1), a required hasMore (2), an optional
     * discussionId (3) and an optional count (4). Its layout matches GetGroupOfflineMessageRsp tag
     * for tag.
     */
    public final static class GetDiscussionOfflineMessageRsp extends
            ExtendableMessageNano<GetDiscussionOfflineMessageRsp> {

        /**
         * Cached zero-length GetDiscussionOfflineMessageRsp[] returned by emptyArray().
         */
        private static volatile GetDiscussionOfflineMessageRsp[] _emptyArray;

        /**
         * Lazy double-checked creation of the empty array.
         */
        public static GetDiscussionOfflineMessageRsp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetDiscussionOfflineMessageRsp[0];
                    }
                }
            }
            return _emptyArray;
        }

        // repeated .message.DiscussionMessage messages = 1;
        public DiscussionMessage[] messages;

        // required message.HasMore hasMore = 2;
        public Integer hasMore;

        // optional string discussionId = 3;
        public String discussionId;

        // optional uint64 count = 4;
        public Long count;

        /**
         * The list starts as the shared empty DiscussionMessage array.
         */
        public GetDiscussionOfflineMessageRsp() {
            clear();
        }

        /**
         * A cleared response holds a zero-length list and null scalars.
         */
        public GetDiscussionOfflineMessageRsp clear() {
            messages = DiscussionMessage.emptyArray();
            hasMore = null;
            discussionId = null;
            count = null;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes one tag-10 entry per non-null DiscussionMessage and skips null slots.
            if (this.messages != null && this.messages.length > 0) {
                for (int i = 0; i < this.messages.length; i++) {
                    DiscussionMessage element = this.messages[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            // hasMore must be set even when the list is empty, because it is unboxed.
            output.writeInt32(2, this.hasMore);
            if (this.discussionId != null) {
                output.writeString(3, this.discussionId);
            }
            if (this.count != null) {
                output.writeUInt64(4, this.count);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Mirrors the writeTo loop, including the null skip.
            if (this.messages != null && this.messages.length > 0) {
                for (int i = 0; i < this.messages.length; i++) {
                    DiscussionMessage element = this.messages[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.hasMore);
            if (this.discussionId != null) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.discussionId);
            }
            if (this.count != null) {
                size += CodedOutputByteBufferNano.computeUInt64Size(4, this.count);
            }
            return size;
        }

        /**
         * Parses the list, hasMore, discussionId and count; list entries append to any already
         * held.
         */
        @Override
        public GetDiscussionOfflineMessageRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                case 10:
                {
                    // Counts the back-to-back tag-10 entries, then rewinds, so the array grows
                    // once per run.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    // Earlier entries are kept in front of the new ones.
                    int i = this.messages == null ? 0 : this.messages.length;
                    DiscussionMessage[] newArray = new DiscussionMessage[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.messages, 0, newArray, 0, i);
                    }
                    // Consumes the next tag-10 after every entry but the last.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new DiscussionMessage();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // Reads the final entry without consuming the next tag, leaving it for the
                    // outer loop.
                    newArray[i] = new DiscussionMessage();
                    input.readMessage(newArray[i]);
                    // Assigned only after every entry in the run has parsed, so a failure leaves
                    // the old list intact.
                    this.messages = newArray;
                    break;
                }
                case 16:
                {
                    int value = input.readInt32();
                    // Keeps hasMore only as 0 or 1.
                    switch (value) {
                        case 0:
                        case 1:
                            this.hasMore = value;
                            break;
                    }
                    break;
                }
                case 26:
                {
                    this.discussionId = input.readString();
                    break;
                }
                // Tag 32 is count, field 4 as a uint64 varint.
                case 32:
                {
                    this.count = input.readUInt64();
                    break;
                }
                }
            }
        }

        /**
         * Parses a whole byte array into a new response.
         */
        public static GetDiscussionOfflineMessageRsp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetDiscussionOfflineMessageRsp(), data);
        }

        /**
         * Reads to the end of the given input.
         */
        public static GetDiscussionOfflineMessageRsp parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new GetDiscussionOfflineMessageRsp().mergeFrom(input);
        }
    }
}
