package com.jalrarix.rent.config;

/**
 * Build switches: the DEBUG flag and mEnv, which holds ENV_DEBUG or ENV_RELEASE and is read by
 * ApiService when that class loads.
 */
public class Configs {
	public static final boolean DEBUG = false;
	public static  int mEnv=Configs.ENV_RELEASE;
	public final static int ENV_DEBUG = 1;
	public final static int ENV_RELEASE = 2;
}
