/*
 * Hosts one Fragment whose class name is carried in the launching Intent's data Uri. genIntent
 * encodes a Fragment class as the Uri path through getFragemtUri and attaches optional arguments
 * as extras. On first creation, onCreate reads the path back and loads the class by reflection. It
 * then instantiates the class, passes it the extras and adds it to the content view. Resume and
 * pause are reported to the Umeng analytics agent.
 */
package com.jalrarix.rent;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.umeng.analytics.MobclickAgent;

/**
 * 此伪类的用户，简化使用。
 * 
 * Extra:使用Intent的Data方式传递target Fragment Type使用。
 * extra: Target Fragment Class
 * value: Uri 即  Uri.Builder path属性设置为target fragment.getClass().getName()。
 */
public class MockActivity extends FragmentActivity {
	private static final String TAG = "MockActivity";
	private static final boolean DEBUG = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FragmentManager fm = getSupportFragmentManager();
        // A fragment already in the content container means the activity was recreated and the
        // manager restored it, so no second copy is added.
        Fragment fragment = fm.findFragmentById(android.R.id.content);
        if (fragment == null) {
        	Intent intent = getIntent();
        	Uri data = intent.getData();
        	Bundle bundle = intent.getExtras();
        	Class<? extends Fragment> fragmentClass = null;
        	try {
        		String targetClassName= data.getPath();
        		// The path may begin with a slash, so "/com.example.Foo" becomes "com.example.Foo"
        		// before the class lookup.
        		if (targetClassName.startsWith("/")) {
        			targetClassName = targetClassName.substring(1);
				}
        		fragmentClass = (Class<? extends Fragment>) Class.forName(targetClassName);
			} catch (Exception e) {
				// A missing data Uri or a class name that cannot be loaded both end up here.
				throw new RuntimeException("Target class must be a subclass of android.support.v4.app.Fragment. "
						+ "Or directly use StubFragmentActivity.genIntent(Class<? extends Fragment> fragmentClass, Bundle dateForFragment) "
						+ "to to generate intent.");
			} 
        	
        	if (fragmentClass==null) {
        		throw new NullPointerException("Target Fragment class can not be NULL,"
        				+ "Target type must not be empty, use intent.putExtra (StubFragmentActivity.TARGET_FRAGMENT_CLASS, fragmentClass) method "
        				+ "to add target Fragment."
        				+ " Or directly use StubFragmentActivity.genIntent(Class<? extends Fragment> fragmentClass, Bundle dateForFragment) "
        				+ "to to generate intent.");
			}
        	
            try {
            	// This needs a public no-argument constructor, or the reflection error is rethrown
            	// unchecked.
            	fragment = fragmentClass.newInstance();
			} catch (Exception e) {
				throw new RuntimeException(e);
			} 
        	// All Intent extras become the fragment's arguments, and this is null when the Intent
        	// has none.
        	fragment.setArguments(bundle);
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(android.R.id.content, fragment).commit();
        }
	}
	/**
	 * default scheme "fragment"
	 */
	public static Uri getFragemtUri(Class<? extends Fragment> clazz) {
	    Uri.Builder builder = new Uri.Builder();
	    builder.scheme("fragment");
	    // For com.example.Foo, the Uri has scheme "fragment" and path "com.example.Foo", which
	    // onCreate reads back.
	    builder.path(clazz.getName());
        return builder.build();
    }
	public static Intent genIntent(Class<? extends Fragment> fragmentClass, Bundle dateForFragment){
		Intent intent = new Intent("com.jalrarix.intent.action.Fragment");
		intent.setData(getFragemtUri(fragmentClass));
		if (dateForFragment!=null) {
			intent.putExtras(dateForFragment);
		}
		return intent;
	}
	@Override
	protected void onResume() {
		super.onResume();
		// It pairs with the onPause call below, bracketing the time the activity is in the
		// foreground.
		MobclickAgent.onResume(this);
	}
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
