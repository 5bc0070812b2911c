/*
 * Produces cache file names for image URIs. HTTP URIs are keyed by their fileid query value, so
 * the same file fetched with different other parameters shares one cache entry; other schemes are
 * keyed by the whole URI. The key's MD5 digest is written out in base 36.
 */
package com.prirator.mt.utils;

import android.text.TextUtils;

import com.prirator.support.v1.diagnostics.android.Log;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.nostra13.universalimageloader.utils.L;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 根据图片url生成的索引字符串，用于缓存
 */
public class MyMd5FileNameGenerator implements FileNameGenerator {

	private static final String HASH_ALGORITHM = "MD5";
	private static final int RADIX = 10 + 26; // 10 digits + 26 letters

	/**
	 * 根据图片url生成的索引字符串，用于缓存,具体计算规则:
	 *	1.http地址从url获得参数fileId，其他地址直接使用uri
	 *	2.对其计算md5，转为36进制字符串
	 */
	@Override
	public String generate(String imageUri) {
		String result = imageUri;
		switch (ImageDownloader.Scheme.ofUri(imageUri)) {
		case HTTP:
			//本地缓存串生成
			String fileId = getFileId(imageUri);
			if(TextUtils.isEmpty(fileId)){
				return null;
			}
			result = fileId;
		}
		byte[] md5 = getMD5(result.getBytes());
		// The digest is read as a signed number and made positive, so the name never starts with a
		// minus sign.
		BigInteger bi = new BigInteger(md5).abs();
		return bi.toString(RADIX);
	}

	private byte[] getMD5(byte[] data) {
		byte[] hash = null;
		try {
			MessageDigest digest = MessageDigest.getInstance(HASH_ALGORITHM);
			digest.update(data);
			hash = digest.digest();
		} catch (NoSuchAlgorithmException e) {
			L.e(e);
		}
		return hash;
	}
	
	/**
	 * 从图片url中获得fileid
	 */
	private String getFileId(String url) {
		try {
			Log.e("dev_user", "url:"+url);
			String params = url.split("\\?")[1];
			String[] paramsStr = params.split("&");
			for (String keyvalueStr : paramsStr) {
				String[] keyvalue = keyvalueStr.split("=");
				if("fileid".equals(keyvalue[0])){
					return keyvalue[1];
				}					
			}			
		}catch(Exception e){
			e.printStackTrace();
		}
		return null;
	}
}
