/*
 * Maps a user profile to the MTUser table and builds it from protobuf user and contact messages.
 * The parse overloads fill the profile fields first, and friend messages then add the friend group
 * id and remark. Variants that take presence reduce the list of per-device states to one login
 * type and status. The reduction checks device 1, then 3, then 4, falling back to login type -1
 * and status 5. getShowStatus applies the same rule but returns an EquipmentStatus, and
 * parse(List) only builds the device-to-state map.
 */
package com.prirator.mt.model;

import com.prirator.afinal.annotation.sqlite.Id;
import com.prirator.afinal.annotation.sqlite.Table;
import com.prirator.mt.protocol.message.protobuf.Contacts;
import com.prirator.mt.protocol.message.protobuf.Enums;
import com.prirator.mt.protocol.message.protobuf.User;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * java bean 负责跟数据库交互
 *
 */
@Table(name = "MTUser")
public class MTUser {
	/**
	 * The user id is the primary key, mapped to the "userId" column.
	 */
	@Id(column = "userId")
	private String userId;

	private String userName;  // 真实姓名

	private int status;  // 登录状态
	
	private String nickName;  // 昵称

	private String theme;  // 签名

	private long tmNum;

	private int role;

	private String depart; // 部门
	
	private String title; // 头衔

	private String partId;

	/**
	 * Starts as "-1" until a friend message supplies the group id, so users parsed only from
	 * UserInfoRsp keep "-1".
	 */
	private String categoryId = "-1";

	private String onlineDays;
	
	private String onlineToday;
	
	private String telephone; // 电话
	
	private String remark; // 备注
	
	private String idCard; // 身份证
	
	/**
	 * Filled from userHeadId by parse(UserInfoRsp).
	 */
	private String fileid;

	/**
	 * Holds userHeadType turned into text, so head type 3 is stored as "3".
	 */
	private String userFace;
	
	private String email;
	
	private int loginType;  

	private long timestamp; // 时间戳

	public int getRole() {
		return role;
	}

	public void setRole(int role) {
		this.role = role;
	}

	public long getTmNum() {
		return tmNum;
	}

	public void setTmNum(long tmNum) {
		this.tmNum = tmNum;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getNickName() {
		return nickName;
	}

	/**
	 * A null argument leaves the old nickname untouched; otherwise full-width spaces are stripped
	 * before storing.
	 */
	public void setNickName(String nickName) {
		if (nickName != null) {
			this.nickName = nickName.replace("　", "");
		}
	}

	public String getTheme() {
		return theme;
	}

	public void setTheme(String theme) {
		this.theme = theme;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getLoginType() {
		return loginType;
	}

	public void setLoginType(int loginType) {
		this.loginType = loginType;
	}

	public String getDepart() {
		return depart;
	}

	public void setDepart(String depart) {
		this.depart = depart;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPartId() {
		return partId;
	}

	public void setPartId(String partId) {
		this.partId = partId;
	}

	public String getOnlineDays() {
		return onlineDays;
	}

	public void setOnlineDays(String onlineDays) {
		this.onlineDays = onlineDays;
	}

	public String getIdCard() {
		return idCard;
	}

	public void setIdCard(String idCard) {
		this.idCard = idCard;
	}

	public String getFileid() {
		return fileid;
	}

	public void setFileid(String fileid) {
		this.fileid = fileid;
	}

	public String getOnlineToday() {
		return onlineToday;
	}

	public void setOnlineToday(String onlineToday) {
		this.onlineToday = onlineToday;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getUserFace() {
		return userFace;
	}

	public void setUserFace(String userFace) {
		this.userFace = userFace;
	}

	public String getTelephone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}


	public String getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}
	
	public long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	/**
	 * Prints only nickname, remark and status, such as MTUser[nickName:Tom,remark:null,status:5].
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("MTUser[");
		sb.append("nickName:").append(this.nickName).append(",");
		sb.append("remark:").append(this.remark).append(",");
		sb.append("status:").append(this.status);
		sb.append("]");
		return sb.toString();
	}
	/**
	 * Does not read equipments, so loginType and status keep the int default 0 instead of the -1
	 * and 5 fallback.
	 */
	public static MTUser parse(Contacts.FriendInfoRsp rsp) {
		User.UserInfoRsp userInfoRsp = rsp.friend;
		MTUser mtUser = parse(userInfoRsp);
		mtUser.categoryId = rsp.friendGroupId;
		mtUser.remark = rsp.remark;
		return mtUser;
	}
    
    /**
     * Same as the FriendInfoRsp variant, but it also reduces the friend's equipments to loginType
     * and status.
     */
    public static MTUser parse(Contacts.FriendInfoNty nty) {
    	User.UserInfoRsp userInfoRsp = nty.friend;
		MTUser mtUser = parse(userInfoRsp);
		mtUser.categoryId = nty.friendGroupId;
		mtUser.remark = nty.remark;
		parse(mtUser, Arrays.asList(userInfoRsp.equipments));
		return mtUser;
	}
    /**
     * Adds presence to a bare profile through the same device-priority reduction.
     */
    public static MTUser parseWithPresence(User.UserInfoRsp userInfoRsp) {
		MTUser mtUser = parse(userInfoRsp);
		parse(mtUser, Arrays.asList(userInfoRsp.equipments));
		return mtUser;
	}
    /**
     * Copies the profile fields only; categoryId stays "-1" and remark, loginType and status are
     * left unset.
     */
    public static MTUser parse(User.UserInfoRsp userInfoRsp) {
    	MTUser mtUser = new MTUser();
    	mtUser.userId = userInfoRsp.userId;
    	mtUser.userName = userInfoRsp.userName;
    	mtUser.nickName = userInfoRsp.userNickName;
    	mtUser.theme = userInfoRsp.userSignature;
    	mtUser.role = userInfoRsp.role;
    	mtUser.tmNum = userInfoRsp.tmNum;
    	mtUser.userFace = String.valueOf(userInfoRsp.userHeadType);
    	mtUser.fileid = userInfoRsp.userHeadId;
    	mtUser.timestamp = userInfoRsp.timestamp;
    	return mtUser;
    }
    /**
     * Overwrites loginType and status on the given user and returns that same object. Only the
     * first device key present in the order 1, 3, 4 is checked. For [{1,4},{3,1}], key 1 exists
     * but 4 is not below 4, so device 3 is never tried and the result is -1 and 5.
     */
    public static MTUser parse(MTUser mtUser, List<Enums.EquipmentStatus> equipmentStatusList) {
    	Map<Integer, Integer> statusMap = new HashMap<Integer, Integer>();
    	//默认值
    	int loginType = -1;
    	int status = 5;
    	// A null or empty list keeps the defaults -1 and 5.
    	if (equipmentStatusList != null && equipmentStatusList.size() > 0) {
			for (Enums.EquipmentStatus equipmentStatus : equipmentStatusList) {
				Integer equipment = equipmentStatus.equipment;
				Integer state =    equipmentStatus.status;
				// A repeated device replaces the earlier entry, so the last state listed for a
				// device wins.
				statusMap.put(equipment, state);
			}
			//按设备 1 > 3 > 4 的优先级取状态
			if (statusMap.containsKey(1)) {
				// Device 1 accepts any state below 4, while devices 3 and 4 accept only state 1.
				if (statusMap.get(1) < 4) {
					loginType = 1;
					status = statusMap.get(1);
				} 
			} else if (statusMap.containsKey(3)) {
					if (statusMap.get(3) == 1) {
						loginType = 3;
						status = statusMap.get(3);
					} 
			} else if (statusMap.containsKey(4)) {
					if (statusMap.get(4) == 1) {
						loginType = 4;
						status = statusMap.get(4);
					} 
			}
		}
    	mtUser.loginType = loginType;
    	mtUser.status = status;
    	return mtUser;
	}
    /**
     * Returns an empty map for null or empty input; for duplicates the last state per device is
     * kept.
     */
    public static Map<Integer, Integer> parse(List<Enums.EquipmentStatus> equipmentStatusList) {
    	Map<Integer, Integer> statusMap = new HashMap<Integer, Integer>();
    	if (equipmentStatusList != null && equipmentStatusList.size() > 0) {
    		for (Enums.EquipmentStatus equipmentStatus : equipmentStatusList) {
    			Integer equipment = equipmentStatus.equipment;
    			Integer state =    equipmentStatus.status;
    			statusMap.put(equipment, state);
    		}
    	}
    	return statusMap;
    }
    /**
     * Returns a new object defaulting to equipment 1 and status 5, not -1. For [{4,1}], keys 1 and
     * 3 are absent and key 4 has state 1, so the result is equipment 4, status 1.
     */
    public static Enums.EquipmentStatus getShowStatus(List<Enums.EquipmentStatus> equipmentStatusList) {
    	Enums.EquipmentStatus showEquipmentStatus = new Enums.EquipmentStatus();
    	showEquipmentStatus.equipment = 1;
    	showEquipmentStatus.status = 5;
    	Map<Integer, Integer> statusMap = new HashMap<Integer, Integer>();
    	if (equipmentStatusList != null && equipmentStatusList.size() > 0) {
    		for (Enums.EquipmentStatus equipmentStatus : equipmentStatusList) {
    			Integer equipment = equipmentStatus.equipment;
    			Integer state =    equipmentStatus.status;
    			statusMap.put(equipment, state);
    		}
    		//按设备 1 > 3 > 4 的优先级取状态
    		if (statusMap.containsKey(1)) {
    			if (statusMap.get(1) < 4) {
    				showEquipmentStatus.equipment = 1;
    				showEquipmentStatus.status = statusMap.get(1);
    			} 
    		} else if (statusMap.containsKey(3)) {
    			if (statusMap.get(3) == 1) {
    				showEquipmentStatus.equipment = 3;
    				showEquipmentStatus.status = statusMap.get(3);
    			} 
    		} else if (statusMap.containsKey(4)) {
    			if (statusMap.get(4) == 1) {
    				showEquipmentStatus.equipment = 4;
    				showEquipmentStatus.status = statusMap.get(4);
    			} 
    		}
    	}
    	return showEquipmentStatus;
    }
}
