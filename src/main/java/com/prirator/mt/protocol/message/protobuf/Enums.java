/*
 * Holds the integer codes of the chat protocol's enumerations as groups of int constants, plus two
 * protobuf nano messages built on them. EquipmentStatus carries one device type and its login
 * status. FriendStatusRsp carries a friend's user id and a repeated list of EquipmentStatus
 * entries, one per device. Each message follows the same cycle: clear sets the unset defaults,
 * writeTo and computeSerializedSize must agree field for field, and mergeFrom reads tags until
 * readTag returns 0. When decoding, EquipmentStatus keeps only values listed in Equipment and
 * Status and skips any other value without error.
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

public interface Enums
{
    interface Enable{
        /** 可用 */
        int ENABLE = 1;
        /** 不可用 */
        int DISABLE = 0;

    }
    /**
     * These are the only equipment codes that EquipmentStatus.mergeFrom keeps; the Status group
     * plays the same role for the status field.
     */
    interface Equipment{
        /** PC */
        int PC = 1;
        /** WEB */
        int WEB = 2;
        /** 手机, IOS */
        int MOBILE_IOS = 3;
        /** 手机, ANDROID */
        int MOBILE_ANDROID = 4;

    }

    /**
     * 头像类型
     */
    interface HeadType{
        /** 系统 */
        int SYSTEM = 0;
        /** 自定义 */
        int CUSTOM = 1;

    }

    /**
     * 登录状态
     */
    interface Status{
        /** 在线 */
        int ONLINE = 1;
        /** 离开 */
        int LEAVE = 2;
        /** 忙碌 */
        int BUSY = 3;
        /** 隐身, pc端用 */
        int HIDE = 4;
        /** 离线 */
        int OFFLINE = 5;
        /** 逻辑上线,不显示 */
        int LOGIC_ONLINE = 6;

    }
    /**
     * 好友分组类型
     */
    interface FriendGroupType{
        /** 默认 */
        int DEFAULT = 0;
        /** 陌生人 */
        int STRANGER = 1;
        /** 黑名单 */
        int BLACKLIST = 2;
        /** 用户自定义 */
        int USER_CUSTOM = 3;
    }

    /**
     * 最近联系人的类型
     */
    interface RecentContactType{
        /** 个人 */
        int PERSON = 0;
        /** 群 */
        int GROUP = 1;
        /** 讨论组 */
        int DISCUSSION = 2;

    }


    /**
     * 好友验证处理枚举
     */
    interface ValidateRule{
        /** 不验证允许添加 */
        int ALLOW_WITHOUT_VALIDATE = 0;
        /** 验证后允许添加 */
        int ALLOW_AFTER_VALIDATE = 1;
        /** 阻止任何人添加 */
        int DENY = 2;

    }

    /**
     * 添加好友结果
     */
    interface FriendAnswer{
        /** 拒绝 */
        int REFUSE = 0;
        /** 同意，但是不加入好友 */
        int AGREE = 1;
        /** 通过，双向加入好友列表 */
        int AGREE_AND_ADD = 2;

    }
    /*========================消息====================*/

    /**
     * 消息类型(MessageTypeEnum)
     */
    interface MessageType{
        /** 文字 */
        int TEXT = 0;
        /** 多媒体 */
        int MULTI_MEDIA = 1;
        /** 用户加入讨论组 */
        int USER_ADD = 2;
        /** 用户退出讨论组 */
        int USER_QUIT = 3;
        /** 邀新入讨论组 */
        int INVITE_USER_JOIN = 4;
        /** 自动回复 */
        int AUTO_REPLY = 5;
        /** 添加好友 */
        int FRIEND_ADD = 6;
        /**离线文件接收*/
        int OFFLINE_FILE = 7;
        /**通知*/
        int NOTIFICATION = 8;
        /**dizz和抖一抖*/
        int DIDI = 9;
    }

    /**
     * 消息感知类型
     */
    interface MessageSense{
        /** 普通 */
        int MESSAGE = 0;
        /** 群 */
        int GROUP_MESSAGE = 1;
        /** 讨论组消息 */
        int DISCUSSION_MESSAGE = 2;

    }

    /**
     * 文件发送状态
     */
    interface ReceiveStatus{
        /** 接收成功 */
        int FILE_SUCCESS = 0;

        /** 对方拒绝接收文件 */
        int FILE_REFUSE = 1;
    }

    /**
     * 讨论组分类 (举例, 学习要无限 创新要有为)
     */
    interface GroupType{
        /** 学习要无限 */
        int LEARNING_IS_LIMITLESS = 0;

        /** 创新要有为 */
        int INNOVATION_WORKS = 1;

        /** 百家争鸣，各抒己见 */
        int ALL_SORTS_OF_GOSSIP = 2;

        /** 交流体验 */
        int USER_EXPERIENCE = 3;

        /** 休闲时尚 */
        int CASUAL_FASHION = 4;

        /** 其他 */
        int OTHER = 5;

    }

    /**
     * 用户在讨论组的身份
     */
    interface UserType{
        /** 普通用户 */
        int NORMAL = 0;

        /** 管理员用户 */
        int ADMIN = 1;

        /** 创建者用户 */
        int OWNER = 2;

    }

    /**
     * 用户对讨论组消息设置 (举例, 接受消息不提示)
     */
    interface MessageSetting{
        /** 接受消息并提示 */
        int ACCEPT_AND_PROMPT = 0;

        /** 接受消息不提示 */
        int ACCEPT_NO_PROMPT = 1;

        /** 拒绝消息 */
        int REFUSE_MESSAGE = 2;

    }
    /**
     * A message with two optional enum fields. A null field means it was never set, and it is left
     * out of the encoding.
     */
    public static final class EquipmentStatus
            extends ExtendableMessageNano<EquipmentStatus> {

        /**
         * A shared zero-length array, built at most once through double-checked locking. The
         * volatile field lets the unsynchronized first read see a fully built array, and the
         * second check inside the lock stops a racing thread from creating another one.
         */
        private static volatile EquipmentStatus[] _emptyArray;
        public static EquipmentStatus[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EquipmentStatus[0];
                    }
                }
            }
            return _emptyArray;
        }

        // .Enums.Equipment equipment = 1;
        public Integer equipment;

        // .Enums.Status status = 2;
        public Integer status;

        public EquipmentStatus() {
            // clear puts every field into its unset state, so a new instance starts empty.
            clear();
        }

        public EquipmentStatus clear() {
            // null marks a field as absent, matching the null checks in writeTo and
            // computeSerializedSize.
            equipment = null;
            status = null;
            unknownFieldData = null;
            // -1 marks the cached size as not yet computed, so the next size request recomputes it
            // after any change.
            cachedSize = -1;
            return this;
        }

        /**
         * equipment and status are each written only when set.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.equipment != null) {
                output.writeInt32(1, this.equipment);
            }
            if (this.status != null) {
                output.writeInt32(2, this.status);
            }
            // Fields kept as unknown during mergeFrom are written back after the known ones.
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // This must mirror writeTo field for field; otherwise the computed length would differ
            // from the bytes actually written.
            int size = super.computeSerializedSize();
            if (this.equipment != null) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(1, this.equipment);
            }
            if (this.status != null) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(2, this.status);
            }
            return size;
        }

        @Override
        public EquipmentStatus mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // A tag is the field number shifted left by three, OR-ed with the wire type.
                // readTag returns 0 at the end of input, which ends the loop.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Any other tag is kept as unknown data, and parsing stops when
                    // storeUnknownField returns false.
                    default: {
                        if (!storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // 8 is (1 << 3) | 0, meaning field 1 (equipment) with the varint wire type.
                    case 8: {
                        int value = input.readInt32();
                        // Only listed codes are kept. For example, reading 7 consumes and discards
                        // the value and leaves equipment as it was, which is null on a fresh
                        // object.
                        switch (value) {
                            case Equipment.PC:
                            case Equipment.WEB:
                            case Equipment.MOBILE_IOS:
                            case Equipment.MOBILE_ANDROID:
                                this.equipment = value;
                                break;
                        }
                        break;
                    }
                    // 16 is (2 << 3) | 0, meaning field 2 (status) as a varint; values outside 1
                    // to 6 are discarded the same way.
                    case 16: {
                        int value = input.readInt32();
                        switch (value) {
                            case Status.ONLINE:
                            case Status.LEAVE:
                            case Status.BUSY:
                            case Status.HIDE:
                            case Status.OFFLINE:
                            case Status.LOGIC_ONLINE:
                                this.status = value;
                                break;
                        }
                        break;
                    }
                }
            }
        }

        public static EquipmentStatus parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // MessageNano.mergeFrom throws InvalidProtocolBufferNanoException when the bytes are
            // not a valid encoding.
            return MessageNano.mergeFrom(new EquipmentStatus(), data);
        }

        public static EquipmentStatus parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            // Reads from the stream's current position until readTag returns 0.
            return new EquipmentStatus().mergeFrom(input);
        }
    }
    /**
     * A friend's presence: the user id plus one EquipmentStatus per device.
     */
    public static final class FriendStatusRsp
            extends ExtendableMessageNano<FriendStatusRsp> {

        private static volatile FriendStatusRsp[] _emptyArray;
        public static FriendStatusRsp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FriendStatusRsp[0];
                    }
                }
            }
            return _emptyArray;
        }

        // string friendUserId = 1;
        public String friendUserId;

        // repeated .Enums.EquipmentStatus status = 2;
        public EquipmentStatus[] status;

        public FriendStatusRsp() {
            clear();
        }

        public FriendStatusRsp clear() {
            friendUserId = null;
            // This defaults to the shared empty array rather than null, so status always has a
            // length after clear.
            status = EquipmentStatus.emptyArray();
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.friendUserId != null) {
                output.writeString(1, this.friendUserId);
            }
            // Null elements are skipped. Each remaining element is written as its own
            // length-delimited field 2.
            if (this.status != null && this.status.length > 0) {
                for (int i = 0; i < this.status.length; i++) {
                    EquipmentStatus element = this.status[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.friendUserId != null) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(1, this.friendUserId);
            }
            // Uses the same skip rule as writeTo, so the two sizes match.
            if (this.status != null && this.status.length > 0) {
                for (int i = 0; i < this.status.length; i++) {
                    EquipmentStatus element = this.status[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        @Override
        public FriendStatusRsp mergeFrom(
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
                    // 10 is (1 << 3) | 2, meaning field 1 with the length-delimited wire type.
                    case 10: {
                        this.friendUserId = input.readString();
                        break;
                    }
                    // 18 is (2 << 3) | 2, meaning field 2, length-delimited. Decoded elements are
                    // appended to any already present, so merging twice accumulates entries.
                    case 18: {
                        // Counts how many field-2 entries follow back to back, this one included,
                        // so the array is grown only once for the whole run.
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 18);
                        int i = this.status == null ? 0 : this.status.length;
                        EquipmentStatus[] newArray =
                                new EquipmentStatus[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.status, 0, newArray, 0, i);
                        }
                        // Every element except the last also reads the next tag, which must be 18
                        // within the counted run. The tag after the last element is left for the
                        // outer readTag. Example: with 2 existing elements and a run of 3,
                        // newArray has length 5, the loop fills indexes 2 and 3, and index 4 is
                        // filled after the loop.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new EquipmentStatus();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new EquipmentStatus();
                        input.readMessage(newArray[i]);
                        // The field is replaced only after every element in the run has been read.
                        this.status = newArray;
                        break;
                    }
                }
            }
        }

        public static FriendStatusRsp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FriendStatusRsp(), data);
        }

        public static FriendStatusRsp parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new FriendStatusRsp().mergeFrom(input);
        }
    }
}
