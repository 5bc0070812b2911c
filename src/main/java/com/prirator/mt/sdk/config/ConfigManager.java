/*
 * Keeps one process-wide ConfigManager whose concrete class can be swapped by storing a class name
 * in private shared preferences. getInstance reads that name and builds the subclass through its
 * Context constructor by reflection, falling back to the base class on any failure. The
 * preferences handle is static and is set by init, getInstance or the constructor, so
 * getSubClassName and setSubClassName need one of those to have run first. change is a hook that
 * the base class answers by returning the value unchanged.
 */
package com.prirator.mt.sdk.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.lang.reflect.Constructor;

import org.apache.commons.lang.StringUtils;

public class ConfigManager {
    
    private static final String TAG="ConfigManager";
    
    /**
     * Created lazily by getInstance and never reset, so the class chosen on the first call stays
     * for the life of the process.
     */
    protected static ConfigManager instance;
    
    protected static SharedPreferences mPrefere;
    
    public static final int ChangeUserName=-1;
    
    public static final int ChangeChatIntervalTime=-2;
    

    /**
     * Holds the NotSetStr sentinel until the first read from preferences replaces it.
     */
    private static String subClassName = ConfigManager.NotSetStr;

    protected static final String PrefereKey="[IM]ConversationConfigManager";

    protected static final int NotSet=-2;
    
    protected static final String NotSetStr="UnRead";    
    
    private static final String SubClassName="SubClassName";
    
    protected static final boolean DEBUG =false;
    
    protected Context mContext;
    
    protected ConfigManager(Context context){
        // Keeps the application context rather than the caller's, so the instance can outlive the
        // context that was passed in.
        mContext=context.getApplicationContext();
        mPrefere=context.getSharedPreferences(PrefereKey, Context.MODE_PRIVATE);
    }

    public static ConfigManager getInstance(Context context) {
        if(instance==null){
            mPrefere=context.getSharedPreferences(PrefereKey, Context.MODE_PRIVATE);
            String clazzName=getSubClassName();
            if(StringUtils.isEmpty(clazzName)){
                instance=new ConfigManager(context);
            }else{
                // Instantiate the configured subclass reflectively, falling back to the base class
                try{
                    Class<? extends ConfigManager> c = (Class<? extends ConfigManager>) Class.forName(clazzName);
                    Constructor<? extends ConfigManager> initor= c.getDeclaredConstructor(Context.class);
                    // Lets a protected or private constructor in the subclass be used.
                    initor.setAccessible(true);
                    instance=initor.newInstance(context);
                }catch(Exception e){
                    // A missing class, a class with no (Context) constructor, or a throwing
                    // constructor all end up here and yield the base class.
                    Log.e(TAG, e.getMessage(),e);
                    instance=new ConfigManager(context);
                }
            }
        }
        return instance;
    }
    
    public static String getSubClassName(){
    	// After the first read the cached value is returned, even when it is null, without
    	// touching preferences again.
    	if(NotSetStr.equals(subClassName))
    		subClassName = mPrefere.getString(SubClassName, null);
    	return subClassName;
    }

    public static void setSubClassName(String className) {
        subClassName = className;
    	// commit writes synchronously, but an instance that already exists is not rebuilt, so the
    	// new class is only used if getInstance has not yet run.
    	mPrefere.edit().putString(SubClassName,className).commit();
    }
    
    public  <T> T change(int type,T value, String userId){
        return value;
    }

	public static void init(Context context) {
		if(mPrefere == null){
			mPrefere=context.getSharedPreferences(PrefereKey, Context.MODE_PRIVATE);
		}
	}
    
}
