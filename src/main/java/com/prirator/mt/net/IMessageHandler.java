/*
 * Declares the callbacks for commands received from the server. Each method takes the received
 * TMMessage and carries a @Cmd annotation whose value is the command's name string. Every method
 * here is named "on" followed by exactly its @Cmd value, which keeps a handler easy to find from a
 * command string. Several commands come in pairs where one string adds a Sync suffix, such as
 * Message and MessageSync, and each string of such a pair has its own method.
 */
package com.prirator.mt.net;

import com.prirator.mt.protocol.message.TMMessage;
import com.prirator.mt.service.Cmd;

/**
 * 消息处理方法
 * 
 */
public interface IMessageHandler {
	/**
	 * 普通消息处理
	 * 
	 * @param response
	 */
	@Cmd("Message")
	public void onMessage(TMMessage response);

	/**
	 * 同步的普通消息处理
	 * 
	 * @param response
	 */
	@Cmd("MessageSync")
	public void onMessageSync(TMMessage response);

	/**
	 * 用户状态更新通知
	 * 
	 * @param response
	 */
	@Cmd("UpdateUserStatusNty")
	public void onUpdateUserStatusNty(TMMessage response);

	/**
	 * 用户头像通知
	 * 
	 * @param response
	 */
	@Cmd("UserHeadNty")
	public void onUserHeadNty(TMMessage response);

	/**
	 * 群组成员信息
	 * 
	 * @param response
	 */
	@Cmd("GroupUserInfosRsp")
	public void onGroupUserInfosRsp(TMMessage response);

	/**
	 * 删除好友返回
	 * 
	 * @param response
	 */
	@Cmd("DeleteFriendRsp")
	public void onDeleteFriendRsp(TMMessage response);

	/**
	 * 更新好友备注返回
	 * 
	 * @param response
	 */
	@Cmd("UpdateFriendRemarkRsp")
	public void onUpdateFriendRemarkRsp(TMMessage response);

    /**
     * 更新群备注
     * 
     * @param response
     */
    @Cmd("UpdateGroupRemarkRsp")
    public void onUpdateGroupRemarkRsp(TMMessage response);

    /**
     * 更新群成员昵称
     * 
     * @param response
     */
    @Cmd("UpdateGroupNickNameRsp")
    public void onUpdateGroupNickNameRsp(TMMessage response);

	/**
	 * 获取离线消息返回值
	 * 
	 * @param response
	 */
	@Cmd("GetOfflineMessageRsp")
	public void onGetOfflineMessageRsp(TMMessage response);

	/**
	 * 用户设置返回.
	 * 
	 * @param response
	 */
	@Cmd("UserSettingRsp")
	public void onUserSettingRsp(TMMessage response);

	/**
	 * 更新用户签名.
	 * 
	 * @see Cmd
	 * @param response
	 */
	@Cmd("UserSignatureNty")
	public void onUserSignatureNty(TMMessage response);

	/**
	 * GetOfflineFileNty here (singular, Nty) and GetOfflineFilesRsp below (plural, Rsp) are
	 * separate command strings with separate methods.
	 */
	@Cmd("GetOfflineFileNty")
	public void onGetOfflineFileNty(TMMessage response);

	@Cmd("GetOfflineFilesRsp")
	public void onGetOfflineFilesRsp(TMMessage response);

	/**
	 * GetMultiMediaNty, its Sync variant and GetMultiMediasNty differ only by a suffix or a single
	 * letter, so a new or renamed entry must match its command string exactly.
	 */
	@Cmd("GetMultiMediaNty")
	public void onGetMultiMediaNty(TMMessage response);

	@Cmd("GetMultiMediaNtySync")
	public void onGetMultiMediaNtySync(TMMessage response);

	@Cmd("GetMultiMediasNty")
	public void onGetMultiMediasNty(TMMessage response);

	@Cmd("FriendInfoNty")
	public void onFriendInfoNty(TMMessage response);

	@Cmd("MoveFriendToRsp")
	public void onMoveFriendToRsp(TMMessage response);

	@Cmd("AddFriendFailSysNty")//添加失败
	public void onAddFriendFailSysNty(TMMessage response);

	@Cmd("AddFriendSysNty")
	public void onAddFriendSysNty(TMMessage response);

	@Cmd("AddFriendSucceededSysNty")
	public void onAddFriendSucceededSysNty(TMMessage response);

	@Cmd("AddAndAgreeFriendSucceededSysNty")
	public void onAddAndAgreeFriendSucceededSysNty(TMMessage response);

	@Cmd("AddedFriendSucceededSysNty")
	public void onAddedFriendSucceededSysNty(TMMessage response);

	//邀请入群成功
	@Cmd("InviteUserJoinGroupSucceededSysNty")
	public void onInviteUserJoinGroupSucceededSysNty(TMMessage response);

	//入群
	@Cmd("InviteUserJoinGroupSucceededToUserSysNty")
	public void onInviteUserJoinGroupSucceededToUserSysNty(TMMessage response);

	//删除群成员
	@Cmd("DeleteGroupUserSysNty")
	public void onDeleteGroupUserSysNty(TMMessage response);

	//退群返回
	@Cmd("ExitGroupRsp")
	public void onExitGroupRsp(TMMessage response);

	//退群
	@Cmd("ExitGroupSysNty")
	public void onExitGroupSysNty(TMMessage response);

	//删除群成员(通知管理员)
	@Cmd("DeleteGroupUserToAdminSysNty")
	public void onDeleteGroupUserToAdminSysNty(TMMessage response);

	//删除群成员回执
	@Cmd("DeleteGroupUserRsp")
	public void onDeleteGroupUserRsp(TMMessage response);

	/**
	 * 获取我的群信息
	 */
	@Cmd("MyGroupInfoRsp")
	public void onMyGroupInfoRsp(TMMessage response);
	
	/**
	 * 接受群普通消息
	 */
	@Cmd("GroupMessage")
	public void onGroupMessage(TMMessage response);
	
	/**
	 * 接受同步的群普通消息
	 */
	@Cmd("GroupMessageSync")
	public void onGroupMessageSync(TMMessage response);

	/**
	 * Offline messages come back through three parallel response strings: GetOfflineMessageRsp
	 * above, this group one and GetDiscussionOfflineMessageRsp further down, each with its own
	 * method.
	 */
	@Cmd("GetGroupOfflineMessageRsp")
	public void onGetGroupOfflineMessageRsp(TMMessage response);

	//群禁止设置
	@Cmd("DisableGroupNty")
	public void onDisableGroupNty(TMMessage response);

	//群禁止设置sys
	@Cmd("DisableGroupSysNty")
	public void onDisableGroupSysNty(TMMessage response);

	//群禁止的获取返回
	@Cmd("GroupDisableRsp")
	public void onGroupDisableRsp(TMMessage response);

	//更新设置/退群（我的设置）
	@Cmd("UpdateGroupUserSettingRsp")
	public void onUpdateGroupUserSettingRsp(TMMessage response);

	//踢出通知
	@Cmd("KickoutNty")
	public void onKickoutNty(TMMessage response);

	//设置管理员返回
	@Cmd("SetGroupAdminRsp")
	public void onSetGroupAdminRsp(TMMessage response);

	//更新管理员sys
	@Cmd("SetGroupAdminSysNty")
	public void onSetGroupAdminSysNty(TMMessage response);
	
	//系统推送
	@Cmd("SystemPushSysNty")
	public void onSystemPushSysNty(TMMessage response);

    //处理申请加群消息
    @Cmd("JoinGroupProcessedNty")
    public void onJoinGroupProcessedNty(TMMessage response);

    //处理邀请加群消息
    @Cmd("InviteUserJoinGroupSysNty")
    public void onInviteUserJoinGroupSysNty(TMMessage response);

    //处理接受邀请加群消息
    @Cmd("AgreeInviteUserJoinGroupSucceededSysNty")
    public void onAgreeInviteUserJoinGroupSucceededSysNty(TMMessage response);

    //处理拒绝邀请加群消息
    @Cmd("DisagreeInviteUserJoinGroupSysNty")
    public void onDisagreeInviteUserJoinGroupSysNty(TMMessage response);
    
    //处理 加群被验证消息
    @Cmd("JoinGroupValidateSysNty")
    public void onJoinGroupValidateSysNty(TMMessage response);
    
    //处理 通过申请加群消息
    @Cmd("AgreeJoinGroupSysNty")
    public void onAgreeJoinGroupSysNty(TMMessage response);
    //处理 拒绝申请加群消息
    @Cmd("DisagreeJoinGroupSysNty")
    public void onDisagreeJoinGroupSysNty(TMMessage response);
    //处理 加群成功消息
    @Cmd("JoinGroupSucceededSysNty")
    public void onJoinGroupSucceededSysNty(TMMessage response);
    
	////////////////////////////讨论组相关//////////////////////////////////
	@Cmd("DiscussionMessageSync")
	public void onDiscussionMessageSync(TMMessage response);

	/**
	 * Unlike the Message and GroupMessage pairs, the discussion pair declares its Sync variant
	 * first; the order of declaration has no effect on the interface.
	 */
	@Cmd("DiscussionMessage")
	public void onDiscussionMessage(TMMessage response);

	@Cmd("DiscussionInfoRsp")
	public void onDiscussionInfoRsp(TMMessage response);

	@Cmd("DiscussionUserInfosRsp")
     public void onDiscussionUserInfosRsp(TMMessage response);

	/**
	 * ExitDiscussionRsp and UpdateDiscussionUserSettingRsp further down mirror ExitGroupRsp and
	 * UpdateGroupUserSettingRsp from the group section.
	 */
	@Cmd("ExitDiscussionRsp")
	public void onExitDiscussionRsp(TMMessage response);

	/**
	 * NewSysNty and SystemMsgProcessedNty sit in the discussion section, but their strings carry
	 * no Discussion prefix.
	 */
	@Cmd("NewSysNty")
	public void onNewSysNty(TMMessage response);

	@Cmd("SystemMsgProcessedNty")
	public void onSystemMsgProcessedNty(TMMessage response);

	@Cmd("GetDiscussionOfflineMessageRsp")
	public void onGetDiscussionOfflineMessageRsp(TMMessage response);

	@Cmd("UpdateDiscussionUserSettingRsp")
	public void onUpdateDiscussionUserSettingRsp(TMMessage response);

	/**
	 * None of these methods has a default body, so every concrete implementing class must provide
	 * each one, and adding a command here means adding a method to each implementation.
	 */
	@Cmd("DiscussionInvalidRsp")
	public void onDiscussionInvalidRsp(TMMessage response);

	@Cmd("UpdateDiscussionNameRsp")
	public void onUpdateDiscussionNameRsp(TMMessage response);
}
