/*
 * Keeps app-wide constants and builds cached lookup data on first use. The data is a city map from
 * display name to code, plus KeyValueBean option lists for rooms, halls, toilets, floor types,
 * floors and push periods. Every city getter first calls initCitys when the shared map is null.
 * initCitys parses the persisted "citys" preference or falls back to six built-in cities. setCitys
 * replaces the map and writes it back in the same format initCitys parses, so the stored list is
 * what the next initialisation restores.
 */
package com.jalrarix.rent.util;

import com.jalrarix.rent.model.KeyValueBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class Constants {
	
	public static final String INTENT_ACTION_CHANGE_CITY="com.jalrarix.community.intent.action.CHANGE_CITY";
	/**
	 * 认证状态。
	 * 认证中 CERTIFYING
	 * 未认证 HASNOT_CERTIFY
	 * 认证通过 HAS_CERTIFY
	 */
	public static final int CERTIFYING=0;
	public static final int HASNOT_CERTIFY=-1;
	public static final int HAS_CERTIFY=1;
	/**
	 * @return 所有城市中文名
	 */
	public static String[] getCityShowNames() {
		if (citys==null){
			initCitys();
		}
		// The order is the LinkedHashMap insertion order, which is the order of the stored string
		// or of the built-in defaults.
		return citys.keySet().toArray(new String[0]);
	}
	
	
	private static void initCitys(){
		citys=new LinkedHashMap<String, String>();
		// The stored value is a dash-separated list of name,code pairs; for example "A,a-B,b"
		// gives the two entries A->a and B->b.
		String citylist=Preference.getString("citys");
		if (citylist!=null && !"".equals(citylist.trim())){
			String[] strs=citylist.trim().split("-");
			if (strs!=null && strs.length>0){
				for (int i = 0; i < strs.length; i++) {
					String[] cityinfo=strs[i].split(",");
					// A piece without exactly one comma is skipped, so a malformed pair is dropped
					// without an exception.
					if (cityinfo!=null && cityinfo.length==2){
						citys.put(cityinfo[0], cityinfo[1]);
					}
				}
			}
		}
		// This is reached when the preference is null or blank, or holds no valid pair.
		if (citys.size()==0){
			citys.put("常州", "cz");
			citys.put("合肥", "hf");
			citys.put("杭州", "hz");
			citys.put("无锡", "wx");
			citys.put("南京", "nj");
			citys.put("苏州", "sz");
		}
	}
	
	
	

	/**
	 * @param name 中文名
	 * @return cityname 英文名
	 */
	public static String getCity(String name){
		if (citys==null){
			initCitys();
		}
		return citys.get(name);
	}
	
	
	/**
	 * @param name 英文名
	 * @return cityname 中文名
	 */
	public static String getCityShowName(String name){
		if (citys==null){
			initCitys();
		}
		String showname="";
		if(!StringUtils.isEmpty(name)){
			// The reverse lookup scans every entry. If several names share a code, the last one in
			// iteration order wins. An empty or unmatched code yields an empty string.
			Iterator<String> it = citys.keySet().iterator();
			while(it.hasNext()) {
				String key = it.next();
				String value = citys.get(key);
				if (name.equals(value)){
					showname = key;
				}
			}
		}
		return showname;
	}
	
	public static final  String IS_FIRST   = "is_first";
 
 
	/**
	 * Each option list is built on the first call and the same instance is returned afterwards, so
	 * a change a caller makes to it is seen by every later caller.
	 */
	public static List <KeyValueBean> getRooms() {
		if (rooms==null){
			rooms=new ArrayList<KeyValueBean>();
			for(int i=1;i<=10;i++){
				rooms.add(new KeyValueBean(""+i,i+"室"));
			}
		}
		return rooms;
	}

	public static List <KeyValueBean> getHalls() {
		if (halls==null){
			halls=new ArrayList<KeyValueBean>();
			halls.add(new KeyValueBean("0","0厅"));
			halls.add(new KeyValueBean("1","1厅"));
			halls.add(new KeyValueBean("2","2厅"));
			halls.add(new KeyValueBean("3","3厅"));
			halls.add(new KeyValueBean("4","4厅"));
			halls.add(new KeyValueBean("5","5厅"));
		}
		return halls;
	}

	public static List <KeyValueBean> getToilets() {
		if (toilets==null){
			toilets=new ArrayList<KeyValueBean>();
			toilets.add(new KeyValueBean("0","0卫"));
			toilets.add(new KeyValueBean("1","1卫"));
			toilets.add(new KeyValueBean("2","2卫"));
			toilets.add(new KeyValueBean("3","3卫"));
			toilets.add(new KeyValueBean("4","4卫"));
			toilets.add(new KeyValueBean("5","5卫"));
		}
		return toilets;
	}

	public static List <KeyValueBean> getFloorTypes() {
		if (floorTypes==null){
			floorTypes=new ArrayList<KeyValueBean>();
			floorTypes.add(new KeyValueBean("1","单层"));
			floorTypes.add(new KeyValueBean("2","跃层"));
		}
		return floorTypes;
	}
	
	public static List <KeyValueBean> getFloors() {
		if (floors==null){
			floors=new ArrayList<KeyValueBean>();
			// The upper bound is exclusive, giving floors 1 to 49 with the key equal to the label.
			for(int i=1;i<50;i++){
				floors.add(new KeyValueBean(""+i,""+i));
			}
		}
		return floors;
	}
	
	private  static List <KeyValueBean> rooms;
	private  static List <KeyValueBean> halls;
	private  static List <KeyValueBean> toilets;
	private  static List <KeyValueBean> floorTypes;
	private  static List <KeyValueBean> floors;
	/**
	 * 城市列表(中文名 -> 英文名)。
	 */
	private static Map<String,String> citys;
	public static final int OUT_ROOM_IMAGE_LIMITED=5;
	public static final int IN_ROOM_IMAGE_LIMITED=10;
	public static final int HOUSE_TYPE_IMAGE_LIMITED=3;
	public static final int REAL_SCENE_IMAGE_LIMITED=15;
	public static final int SINGLE_FLOOR_KEY=1;
	public static final int JUMP_FLOOR_KEY=2;
	public static final int	HOUSE_SQUQRE_LIMITED=300;
	public static final double HOUSE_PRICE_MAX_RATIO=1.3;
	public static final double HOUSE_PRICE_MIN_RATIO=0.65;
	public static final int HOUSE_TAX_TYPE=2;
	public static final int HOUSE_TAX_PRICE_TERM=1;
	
	public static final int HOUSE_RENT_SQUQRE_MIN_LIMITED=20;
	//房屋类型
	public static final int HOUSE_TYPE_HOME=1;
	public static final int HOUSE_TYPE_COTTAGE=2;

	/**
	 * 转换成对应的index，找不到时返回0
	 */
	public static int parseValueToIndex(String[] array,String key){
		// A match at position 0 and no match both return 0, so the two cases cannot be told apart;
		// a null array also returns 0.
		int i=0;
		if(array!=null){
			for (i = 0; i< array.length; i++) {
				if (key.equals(array[i])) {
					return i;
				}
			}
		}
		return 0;
	}
	
	/**
	 * 设置并缓存city列表
	 */
	public static Map<String, String> setCitys(Map<String, String> citylist){
		// The map is kept by reference, not copied, so later changes to the caller's map change
		// the cached cities without updating the preference.
		citys=citylist;
		int size=citys.keySet().size();
		StringBuffer sb=new StringBuffer();
		if (citys!=null && size>0 ){
			Iterator<String> it = citys.keySet().iterator();
			while(it.hasNext()) {
				String key = it.next();
				sb.append(key+","+citys.get(key)+"-");
			}
		}
		// Each entry is written as name,code plus a dash, and the trailing dash is cut off; {A=a,
		// B=b} stores "A,a-B,b", which initCitys parses back into the same two entries.
		String citysString=sb.length()>0 ? sb.substring(0, sb.length()-1) : "";
		Preference.putString("citys", citysString);
		return citys;
	}
	/**
	 * 获取city列表
	 */
	public static Map<String, String> getCitys() {
		if (citys==null){
			initCitys();
		}
		return citys;
	}
	/**
	 * 将map的键转换成list
	 */
	public static ArrayList<String> mapValueTolist(Map<String, String> citymap) {
		// Returns null, not an empty list, for a null or empty map; otherwise it returns the keys
		// in the map's iteration order.
		ArrayList<String> list=null;
		if ( citymap!=null && !citymap.isEmpty()){
			list=new ArrayList<String>();
			Iterator<Map.Entry<String, String>> iter = citymap.entrySet().iterator();
			while (iter.hasNext()) {
				Map.Entry<String, String> entry = iter.next();
				list.add(entry.getKey());
			}
		}
		return list;
	}
	public static final String PUSH_SETTING_TIME="push_setting_time";
	public static final String PUSH_SETTING_TIME_SUCCESS="push_setting_time_success";
	public static final String PUSH_SETTING_SELECTED="push_setting_selected";
	public static final String IS_ENABLE_TO_DO="is_enable_to_do";
	public static final String IS_ENABLE_NOTIFICATION="is_enable_notification";
	public static final String PUSH_BEGIN_HOURS="push_begin_hours";
	public static final String PUSH_STOP_HOURS="push_stop_hours";
	public static final String PUSH_BEGIN_MINUES="push_begin_minues";
	public static final String PUSH_STOP_MINUES="push_stop_minues";
	
	/**
	 * @return 默认时间段
	 */
	public static List<KeyValueBean> getPeroids() {
		if (Constants.peroids==null)
		{
			Constants.peroids=new ArrayList<KeyValueBean>();
			// Builds five periods for the hours 18 to 22, each running from half past that hour to
			// half past the next; key 18 gives 18:30-19:30 and key 22 gives 22:30-23:30.
			for (int i = 18; i < 23; i++) {
				int endHour;
				if(i==23)
					endHour=-1;
				else
					endHour=i;
				peroids.add(new KeyValueBean(""+i,""+i+":30-"+(endHour+1)+":30"));
			}
		}
		return peroids;
	}	

	private static List <KeyValueBean> peroids;
	
}
