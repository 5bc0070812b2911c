/*
 * Lets library code ask for strings, text and raw resources by its own R ids while the host app
 * supplies the actual resources. A handler given to setResourceHandler does the lookup.
 * DefaultResourceHandler builds its id map once, in its constructor, by matching names against the
 * host app's package.
 */
package com.prirator.mt.utils;

import android.content.Context;
import android.util.Log;
import android.util.SparseIntArray;

import com.prirator.mt.resource.R;

import java.lang.reflect.Field;

public class ResourceUtil {
    public static final String TAG = "ResourceUtil";
    
	private static IResourceHandler resourceHandler;

	public static String getString(int id){
		// With no handler, text lookups return an empty string rather than failing, while
		// getResourceId throws.
		String result = "";
		if(resourceHandler != null) {
			result = resourceHandler.getString(id);
		}
		return result;
	}
	
	public static void setResourceHandler(IResourceHandler resourceHandler){
		ResourceUtil.resourceHandler = resourceHandler;
	}

    public static CharSequence getText(int id) {
        CharSequence result = "";
        if(resourceHandler != null) {
            result = resourceHandler.getText(id);
        }
        return result;
    }
    
    public static int getResourceId(int internalid) {
        if(resourceHandler == null) {
            throw new IllegalArgumentException("resource not found!");
        }
        
        int tmp = resourceHandler.getResourceId(internalid); 
        Log.d(TAG, "getResourceId:" + tmp);
        return tmp;
    }
	
	public static class DefaultResourceHandler implements IResourceHandler {
		private Context mContext;
		private SparseIntArray idMaper = new SparseIntArray();
		
		public DefaultResourceHandler(Context context) {
			// Keeps the application context, so the handler held in ResourceUtil's static field
			// does not keep an activity alive.
			this.mContext = context.getApplicationContext();
			init();
		}
		
		private void init() {
			findResource(R.string.class, "string");
            findResource(R.raw.class, "raw");
        }

        private void findResource(Class<?> clz, String resType) {
			Field[] fs = clz.getDeclaredFields();

			for (Field field : fs) {
				String name = field.getName();
				try {
                    // The R fields are static, so the argument passed to getInt is ignored.
                    int id = field.getInt(clz);
                    int localResourceId = mContext.getResources().getIdentifier(name, resType, mContext.getPackageName());
                    // getIdentifier returns 0 when the host package has no resource of that name
                    // and type, and such ids are left out of the map.
                    if (localResourceId != 0) {
                        idMaper.append(id, localResourceId);
                    }
                } catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				}
			}
		}
		
		@Override
		public String getString(int id) {
		    // An unmapped id becomes -1, which Context.getString rejects with
		    // Resources.NotFoundException.
		    int localId = idMaper.get(id, -1);
			return mContext.getString(localId);
		}

        @Override
        public CharSequence getText(int id) {
            int localId = idMaper.get(id, -1);
            return mContext.getText(localId);
        }

        @Override
        public int getResourceId(int internalid) {
            int localId = idMaper.get(internalid, -1);
            return localId;
        }
		
	}
	
	public static interface IResourceHandler {
		String getString(int id);
		int getResourceId(int internalid);
		CharSequence getText(int id);
	}
}
