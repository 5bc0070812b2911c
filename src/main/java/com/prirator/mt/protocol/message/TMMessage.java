package com.prirator.mt.protocol.message;

import com.prirator.mt.protocol.message.protobuf.Head;

/**
 * One message of the TM protocol as it goes over the wire: its head (command, sequence ids,
 * channel) and its body, the encoded payload.
 */
public class TMMessage {
	private Head.TMHeadMessage head;
	private byte[] body;

	public Head.TMHeadMessage getHead() {
		return head;
	}

	public void setHead(Head.TMHeadMessage head) {
		this.head = head;
	}

	public byte[] getBody() {
		return body;
	}

	public void setBody(byte[] body) {
		this.body = body;
	}
}
