/*
 * Holds one member of a discussion group as a row of the GroupMember table, linking a group id to
 * a user id along with that member's display names, avatar id, online state and chat timing. Most
 * state is plain get/set; the one rule enforced is that the nickname setter strips full-width
 * spaces and ignores null.
 */
package com.prirator.mt.model;

import com.prirator.afinal.annotation.sqlite.Id;
import com.prirator.afinal.annotation.sqlite.Table;
import com.prirator.afinal.annotation.sqlite.Transient;

/**
 * 讨论组成员
 */
@Table(name = "GroupMember")
public class GroupMember {
	
	@Transient
	public static final int MEMBER = 0;	//讨论组成员
	@Transient
	public static final int MANAGER = 1;//讨论组管理员
	@Transient
	public static final int CREATOR = 2;//讨论组创建人
	
    /**
     * Primary key of the row, mapped to the "_id" column.
     */
    @Id(column = "_id")
	private int _id;

	private String nickName;  //昵称

	/**
	 * Online state as an integer code.
	 */
	private int status;  //在线状态

	private String groupId;

	private String userId;

	private String fileId; //头像ID

	private String userName;  //真实姓名

	private int loginType;

	private String modifyNickName;  //修改的昵称
	
	private String userFace;  //数字编号

	private String groupNickName;  //群名片
	
	private String userNum;  //讨论组成员的tmnum

	/**
	 * Stored as an int, so it holds whatever integer the caller supplies.
	 */
	private int lastChatTime;  //最后聊天时间
	
	private int memberType;

	private int timestamp;
	
	public int get_id() {
		return _id;
	}

	public void set_id(int _id) {
		this._id = _id;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		if (nickName != null) {
			this.nickName = nickName.replace("　", "");
		}
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getFileId() {
		return fileId;
	}

	public void setFileId(String fileId) {
		this.fileId = fileId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getModifyNickName() {
		return modifyNickName;
	}

	public void setModifyNickName(String modifyNickName) {
		this.modifyNickName = modifyNickName;
	}

	public String getUserFace() {
		return userFace;
	}

	public void setUserFace(String userFace) {
		this.userFace = userFace;
	}

	public String getGroupNickName() {
		return groupNickName;
	}

	public void setGroupNickName(String groupNickName) {
		this.groupNickName = groupNickName;
	}

	public int getLoginType() {
		return loginType;
	}

	public void setLoginType(int loginType) {
		this.loginType = loginType;
	}

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public String getUserNum() {
		return userNum;
	}

	public void setUserNum(String userNum) {
		this.userNum = userNum;
	}

	public int getLastChatTime() {
		return lastChatTime;
	}

	public void setLastChatTime(int lastChatTime) {
		this.lastChatTime = lastChatTime;
	}

	public int getMemberType() {
		return memberType;
	}

	public void setMemberType(int memberType) {
		this.memberType = memberType;
	}

	public int getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(int timestamp) {
		this.timestamp = timestamp;
	}
	

}
