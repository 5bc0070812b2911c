/*
 * Drives the messaging SDK's account login for a subclass. login records the login type, registers
 * this object as the SDK's account callback and runs the SDK login on a new thread. The
 * no-argument login and onUiLogin first let the subclass refresh the type through checkLoginType.
 * logout ends the session and shuts the SDK down.
 */
package com.jalrarix.im.util;

import android.util.Log;

import com.prirator.mt.sdk.IAccountCallBack;
import com.prirator.mt.sdk.ILoginCallBack;
import com.prirator.mt.sdk.TMManager;

public abstract class AccountLogic implements IAccountCallBack {
	private static final String TAG = "IMAccountLogic";
	protected static boolean DEBUG = false;

	public static final int User = 1;
	public static final int Anonymous = 2;
	protected int loginType = Anonymous;

	public int getLoginType() {
		return loginType;
	}

	public void setLoginType(int loginType) {
		this.loginType = loginType;
	}

	public void login(final int type) {
		login(type, null);
	}

	public void login(final int type, final ILoginCallBack loginCallBack) {
		// With this registration the SDK asks this object, not one set earlier, for account
		// details during the login that follows.
		TMManager.getInstance().getAccountManager().setAccountCallBack(this);
		loginType = type;
		try {
			new Thread() {
				@Override
				public void run() {
					Log.d(TAG, "login");
					TMManager.getInstance().getAccountManager().login(type, loginCallBack);
				}
			}.start();
		} catch (Exception e) {
			Log.e(TAG, e.getMessage(), e);
		}
	}

	public void login() {
		checkLoginType();
		login(loginType);
	}

	public void logout() {
		try {
			TMManager.getInstance().getAccountManager().logout(null);
			TMManager.getInstance().shutDown();			
		} catch (IllegalArgumentException inE) {
			inE.printStackTrace();
		}
	}

	@Override
	public void onKickOut() {
		Log.e(TAG, "onKickOut,switch to anonymous");
	}

	@Override
	public int onUiLogin() {
		checkLoginType();
		return loginType;
	}

	protected abstract void checkLoginType();

}
