package com.jalrarix.rent.im.util;

/**
 * A chat message as the app sees it: which conversation, from and to whom, its text and type, and
 * when the server took it.
 */
public class Message {
	private String conversationId;
	private String fromUser;
	private String toUser;
	private String message;
	private int messageType;
	private long serverTime;

	public void setConversationId(String conversationId) {
		this.conversationId = conversationId;
	}

	public void setFromUser(String fromUser) {
		this.fromUser = fromUser;
	}

	public void setToUser(String toUser) {
		this.toUser = toUser;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setMessageType(int messageType) {
		this.messageType = messageType;
	}

	public void setServerTime(long serverTime) {
		this.serverTime = serverTime;
	}
}
