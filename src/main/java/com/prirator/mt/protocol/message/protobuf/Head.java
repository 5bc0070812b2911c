/*
 * Defines the protocol's message header as a protobuf nano message with a domain name, a command,
 * a version string, a client sequence number, and an optional server sequence id, channel id and
 * client IP. Fields 1 to 4 are written and sized unconditionally, while fields 5 to 7 appear only
 * when non-null. mergeFrom overwrites whichever fields appear in the input and keeps unknown ones
 * so writeTo can emit them again.
 */
package com.prirator.mt.protocol.message.protobuf;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public interface Head {
    final class TMHeadMessage extends
    ExtendableMessageNano<TMHeadMessage> {
    
    /**
     * A shared zero-length array, built lazily and at most once through double-checked locking on
     * a volatile field.
     */
    private static volatile TMHeadMessage[] _emptyArray;
    public static TMHeadMessage[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new TMHeadMessage[0];
                }
            }
        }
        return _emptyArray;
    }
    
    // string domainName = 1;
    public String domainName;
    
    // string cmd = 2;
    public String cmd;
    
    // string version = 3;
    public String version;
    
    // uint32 cliSeqId = 4;
    public Integer cliSeqId;
    
    // optional string svrSeqId = 5;
    public String svrSeqId;
    
    // optional string channelId = 6;
    public String channelId;
    
    // optional string clientIp = 7;
    public String clientIp;
    
    public TMHeadMessage() {
        clear();
    }
    
    /**
     * Resets all seven fields to null and marks the cached size stale with -1; the constructor
     * relies on this for its starting state.
     */
    public TMHeadMessage clear() {
        domainName = null;
        cmd = null;
        version = null;
        cliSeqId = null;
        svrSeqId = null;
        channelId = null;
        clientIp = null;
        unknownFieldData = null;
        cachedSize = -1;
        return this;
    }
    
    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        // Fields 1 to 4 have no null check. cliSeqId is unboxed to an int for writeUInt32, so a
        // null cliSeqId throws NullPointerException here and again in computeSerializedSize.
        output.writeString(1, this.domainName);
        output.writeString(2, this.cmd);
        output.writeString(3, this.version);
        output.writeUInt32(4, this.cliSeqId);
        if (this.svrSeqId != null) {
            output.writeString(5, this.svrSeqId);
        }
        if (this.channelId != null) {
            output.writeString(6, this.channelId);
        }
        if (this.clientIp != null) {
            output.writeString(7, this.clientIp);
        }
        super.writeTo(output);
    }
    
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Mirrors writeTo: fields 1 to 4 are counted unconditionally and fields 5 to 7 only when
        // non-null, so the two methods must change together.
        size += CodedOutputByteBufferNano
                .computeStringSize(1, this.domainName);
        size += CodedOutputByteBufferNano
                .computeStringSize(2, this.cmd);
        size += CodedOutputByteBufferNano
                .computeStringSize(3, this.version);
        size += CodedOutputByteBufferNano
                .computeUInt32Size(4, this.cliSeqId);
        if (this.svrSeqId != null) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(5, this.svrSeqId);
        }
        if (this.channelId != null) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(6, this.channelId);
        }
        if (this.clientIp != null) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(7, this.clientIp);
        }
        return size;
    }
    
    @Override
    public TMHeadMessage mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Each string field uses wire type 2, giving tags 10, 18, 26, 42, 50 and 58 for fields
            // 1, 2, 3, 5, 6 and 7. cliSeqId is a varint, so field 4 has tag (4 << 3) | 0 = 32.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Unrecognized fields are stored and written back by super.writeTo. A false return
                // stops parsing and returns the header as filled so far.
                default: {
                    if (!storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    this.domainName = input.readString();
                    break;
                }
                case 18: {
                    this.cmd = input.readString();
                    break;
                }
                case 26: {
                    this.version = input.readString();
                    break;
                }
                case 32: {
                    // readUInt32 returns an int, so values above Integer.MAX_VALUE come back
                    // negative when boxed here.
                    this.cliSeqId = input.readUInt32();
                    break;
                }
                case 42: {
                    this.svrSeqId = input.readString();
                    break;
                }
                case 50: {
                    this.channelId = input.readString();
                    break;
                }
                case 58: {
                    this.clientIp = input.readString();
                    break;
                }
            }
        }
    }
    
    public static TMHeadMessage parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        // Throws InvalidProtocolBufferNanoException when the bytes are not a valid encoding.
        return MessageNano.mergeFrom(new TMHeadMessage(), data);
    }
    
    public static TMHeadMessage parseFrom(
            CodedInputByteBufferNano input) throws IOException {
        return new TMHeadMessage()
                .mergeFrom(input);
    }
    }
}
