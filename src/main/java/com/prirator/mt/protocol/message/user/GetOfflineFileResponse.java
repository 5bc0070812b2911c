/*
 * Response message tagged with the command name GET_OFFLINE_FILE. It mirrors the add-offline-file
 * request's filename, filesize, groupid and localfilename fields and adds a time field, each
 * mapped to its wire key through a key annotation. Every value, size and time included, is stored
 * as a raw string with no parsing or validation, and plain getters and setters expose the fields.
 */
package com.prirator.mt.protocol.message.user;

import com.prirator.mt.protocol.Cmd;
import com.prirator.mt.protocol.Key;
import com.prirator.mt.protocol.message.TMResponse;

@Cmd("GET_OFFLINE_FILE")
public class GetOfflineFileResponse extends TMResponse {
	/**
	 * 文件名
	 */
	@Key("filename")
	private String filename;
	/**
	 * 文件大小
	 */
	@Key("filesize")
	private String filesize;
	/**
	 * 群ID
	 */
	@Key("groupid")
	private String groupid;
	
	/**
	 * 存储到本地的时候用的文件名
	 */
	@Key("localfilename")
	private String localfilename;
	
	/**
	 * 时间
	 */
	@Key("time")
	private String time;
	
	

	public String getFilename() {
		return filename;
	}

	public void setFilename(String filename) {
		this.filename = filename;
	}

	public String getFilesize() {
		return filesize;
	}

	public void setFilesize(String filesize) {
		this.filesize = filesize;
	}

	public String getGroupid() {
		return groupid;
	}

	public void setGroupid(String groupid) {
		this.groupid = groupid;
	}

	public String getLocalfilename() {
		return localfilename;
	}

	public void setLocalfilename(String localfilename) {
		this.localfilename = localfilename;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

}
