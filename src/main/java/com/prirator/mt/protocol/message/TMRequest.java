package com.prirator.mt.protocol.message;

/**
 * TM 协议 request 消息基类: also names its command and where it comes from.
 */
public abstract class TMRequest extends AbstractTMMessage {
	private String cmd;
	private String src;

	public String getCmd() {
		return cmd;
	}

	public void setCmd(String cmd) {
		this.cmd = cmd;
	}

	public String getSrc() {
		return src;
	}

	public void setSrc(String src) {
		this.src = src;
	}
}
