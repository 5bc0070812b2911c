/*
 * Keeps session data in memory: the local account, plus lists of group message responses, offline
 * file responses and auto-reply strings. The constructor runs initCache, so the lists exist before
 * any other call. clearAllCache empties the lists in place and drops the account.
 */
package com.prirator.mt.cache;

import com.prirator.mt.model.LocalAccount;
import com.prirator.mt.protocol.message.group.GroupMsgResponse;
import com.prirator.mt.protocol.message.user.GetOfflineFileResponse;

import java.util.ArrayList;
import java.util.List;

public class MTCacheManager {

	private LocalAccount mLocalAccount;
	private List<GroupMsgResponse> groupMsgResponses;
	private List<GetOfflineFileResponse> getOfflineFileResponses;
	private ArrayList<String> autoReplayMessage;

	public LocalAccount getmLocalAccount() {
		return mLocalAccount;
	}

	public void setmLocalAccount(LocalAccount mLocalAccount) {
		this.mLocalAccount = mLocalAccount;
	}

	public List<GroupMsgResponse> getGroupMsgResponses() {
		return groupMsgResponses;
	}

	/**
	 * Stores the caller's list object, not a copy, so a later clearAllCache empties that same
	 * list.
	 */
	public void setGroupMsgResponses(List<GroupMsgResponse> groupMsgResponses) {
		this.groupMsgResponses = groupMsgResponses;
	}

	public List<GetOfflineFileResponse> getGetOfflineFileResponses() {
		return getOfflineFileResponses;
	}

	public void setGetOfflineFileResponses(List<GetOfflineFileResponse> getOfflineFileResponses) {
		this.getOfflineFileResponses = getOfflineFileResponses;
	}

	public ArrayList<String> getAutoReplayMessage() {
		return autoReplayMessage;
	}

	public void setAutoReplayMessage(ArrayList<String> autoReplayMessage) {
		this.autoReplayMessage = autoReplayMessage;
	}

	public MTCacheManager() {
		initCache();
	}

	/**
	 * Calls clear() on each list, so the lists must be non-null; a null stored through a setter
	 * makes this throw NullPointerException.
	 */
	public void clearAllCache() {
		this.mLocalAccount = null;
		this.groupMsgResponses.clear();
		this.getOfflineFileResponses.clear();
		this.autoReplayMessage.clear();
	}

	/**
	 * Installs fresh empty lists and leaves mLocalAccount as is; lists handed out earlier keep
	 * their old contents.
	 */
	public void initCache() {
		groupMsgResponses = new ArrayList<GroupMsgResponse>();
		getOfflineFileResponses = new ArrayList<GetOfflineFileResponse>();
		autoReplayMessage = new ArrayList<String>();
	}

}
