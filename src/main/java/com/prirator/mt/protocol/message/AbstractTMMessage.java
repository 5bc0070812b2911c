package com.prirator.mt.protocol.message;

/**
 * Base of the TM protocol's request and response beans: the users a message goes between.
 */
public abstract class AbstractTMMessage {
	private String fromUserId;
	private String toUserId;

	public String getFromUserId() {
		return fromUserId;
	}

	public void setFromUserId(String fromUserId) {
		this.fromUserId = fromUserId;
	}

	public String getToUserId() {
		return toUserId;
	}

	public void setToUserId(String toUserId) {
		this.toUserId = toUserId;
	}
}
