/*
 * Carries a single read-only int code, which stays 0 unless filled.
 */
package com.jalrarix.rent.beans.config;

public class UpdateVideoInfoResponse {
	private int code;
	public int getCode(){
		return this.code;
	}
}
