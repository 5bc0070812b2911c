package com.jalrarix.rent.config;

import com.jalrarix.rent.net.model.KeyValueBean;
import com.jalrarix.rent.util.Preference;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * Shared keys, limits and option lists. The city map is loaded lazily from Preference text such as
 * "南京,nj-合肥,hf", with six built-in cities as a fallback. setCitys replaces the map and writes it
 * back in the same format. Each getter builds its room, hall, toilet, floor-type, floor or period
 * list on first request and caches it in a static field, so every caller shares the same list
 * object.
 */
public class Constants {

	public static final String IS_FIRST = "is_first";

	public static final String IS_ENABLE_NOTIFICATION = "is_enable_notification";

	public static final String IS_ENABLE_TO_DO = "is_enable_to_do";

	public static final String INTENT_ACTION_CHANGE_CITY = "com.jalrarix.community.intent.action.CHANGE_CITY";

	public final static String CITY_nj="南京";
	public final static String CITY_hf="合肥";
	public final static String CITY_wx="无锡";
	public final static String CITY_wh="芜湖";

	private static List<KeyValueBean> peroids;
	public final static int HOUSE_RENT_SQUQRE_MIN_LIMITED=20;
	public final static int HOUSE_SQUQRE_LIMITED=300;
	public final static int CERTIFYING=0;
	public final static int HAS_CERTIFY=1;
	public final static int HASNOT_CERTIFY=-1;
	/**
	 *推送设置
	 * */
	public static final String PUSH_BEGIN_HOURS = "push_begin_hours";
	public static final String PUSH_BEGIN_MINUES = "push_begin_minues";
	public static final String PUSH_STOP_HOURS = "push_stop_hours";
	public static final String PUSH_STOP_MINUES = "push_stop_minues";
	public static final String PUSH_SETTING_TIME = "push_setting_time";
	public static final String PUSH_SETTING_TIME_SUCCESS = "push_setting_time_success";
	public static final String PUSH_SETTING_SELECTED = "push_setting_selected";

	public final static int HOUSE_TYPE_HOME = 1;
	public final static int HOUSE_TYPE_COTTAGE = 2;
	public final static int HOUSE_TYPE_xzl = 3;
	public final static int HOUSE_TYPE_sp = 4;
	public final static int HOUSE_TYPE_5 = 5;
	public final static int HOUSE_TYPE_6 = 6;

    public final  static double HOUSE_PRICE_MIN_RATIO=0.7;
    public final  static double HOUSE_PRICE_MAX_RATIO=1.3;

	public final static int HOUSE_TAX_PRICE_TERM = 1;
	public final static int HOUSE_TAX_TYPE = 2;

	//图片限制
	public final static int HOUSE_TYPE_IMAGE_LIMITED=3;
	public final static int OUT_ROOM_IMAGE_LIMITED=5;
	public final static int IN_ROOM_IMAGE_LIMITED=10;
	public final static int REAL_SCENE_IMAGE_LIMITED=15;

	public final static int SINGLE_FLOOR_KEY = 1;
	public final static int JUMP_FLOOR_KEY = 2;

	public static String[] getCityShowNames() {
		if (citys == null) {
			initCitys();
		}
		// Names come back in the map's iteration order, which is insertion order for the map built
		// here but depends on the map type passed to setCitys.
		return citys.keySet().toArray(new String[0]);
	}

	private static void initCitys() {
		citys = new LinkedHashMap<String, String>();
		String citysString = Preference.getString("citys");
		if (citysString != null && !"".equals(citysString.trim())) {
			// Entries are split on "-" and names from codes on ",", so an entry without exactly
			// one comma is dropped and names or codes can't contain either character.
			String[] citysItems = citysString.trim().split("-");
			if (citysItems != null && citysItems.length > 0) {
				for (int i = 0; i < citysItems.length; i++) {
					String[] name2value = citysItems[i].split(",");
					if (name2value != null && name2value.length == 2) {
						citys.put(name2value[0], name2value[1]);
					}
				}
			}
		}
		//加载默认城市
		if (citys.size() == 0) {
			citys.put("常州", "cz");
			citys.put("合肥", "hf");
			citys.put("杭州", "hz");
			citys.put("无锡", "wx");
			citys.put("南京", "nj");
			citys.put("苏州", "sz");
		}

	}

	public static final String URL_PAY_AGREEMENT = "http://pay.example/payment/agreement/";

	public static String getCity(String city) {
		if (citys == null) {
			initCitys();
		}
		// Maps a display name to its code, and returns null for an unknown name.
		return citys.get(city);
	}

    /**
     * Reverse lookup from code to display name. It scans every entry, so a later duplicate code
     * wins, and it returns "" for an empty or unknown code.
     */
    public static String getCityShowName(String city) {
        if (citys == null) {
            initCitys();
        }
        String showName = "";
        if (!StringUtils.isEmpty(city)) {
            for (Map.Entry<String, String> e : citys.entrySet()) {
                if (city.equals(e.getValue())) {
                    showName = e.getKey();
                }
            }
        }
        return showName;
    }

	/**
	 * Returns the position of value in values, or 0 when values is null or holds no match, so a
	 * miss looks like the first item; value must be non-null whenever values is.
	 */
	public static int parseValueToIndex(String[] values, String value) {
		if (values!=null) {
			for (int i = 0; i < values.length; i++) {
				if (value.equals(values[i])) {
					return i;
				}
			}
		}
		return 0;
	}

	private static Map<String, String> citys;

	/**
	 * Keeps the caller's map itself and persists it, so {南京=nj, 合肥=hf} is saved as "南京,nj-合肥,hf"
	 * and read back in that order by initCitys.
	 */
	public static Map<String, String> setCitys(Map<String, String> citys) {
		Constants.citys = citys;
		int nCityNum = Constants.citys.keySet().size();
		StringBuffer citysStr = new StringBuffer();
		if (Constants.citys != null && nCityNum > 0) {
			for (String key : Constants.citys.keySet()) {
				citysStr.append(key + "," + Constants.citys.get(key) + "-");
			}
		}
		// Cuts the trailing "-" left by the loop, and an empty map saves "".
		Preference.putString("citys", citysStr.length() > 0 ? citysStr.substring(0,
				citysStr.length() - 1) : "");
		return Constants.citys;
	}

	public static Map<String, String> getCitys() {
		if (citys == null) {
			initCitys();
		}
		return citys;
	}

	/**
	 * Collects the map's keys, not its values, and returns null rather than an empty list for a
	 * null or empty map.
	 */
	public static ArrayList<String> mapValueTolist(
			Map<String, String> hashMap) {
		if (hashMap == null || hashMap.isEmpty()) {
			return null;
		}
		ArrayList<String> arrays = new ArrayList<String>();
		Iterator<Map.Entry<String, String>> iter = hashMap.entrySet()
				.iterator();
		while (iter.hasNext()) {
			Map.Entry<String, String> entry = iter.next();
			arrays.add(entry.getKey());
		}
		return arrays;
	}

	private static List<KeyValueBean> rooms;
	private static List<KeyValueBean> halls;
	private static List<KeyValueBean> toilets;
	private static List<KeyValueBean> floorTypes;
	private static List<KeyValueBean> floors;

	public static List<KeyValueBean> getRooms() {
		if (rooms == null) {
			rooms = new ArrayList<KeyValueBean>();
			// Keys "1" to "10", labels "1室" to "10室".
			for (int i = 1; i <= 10; i++) {
				rooms.add(new KeyValueBean("" + i, (i) + "室"));
			}
		}
		return rooms;
	}

	public static List<KeyValueBean> getHalls() {
		if (halls == null) {
			halls = new ArrayList<KeyValueBean>();
			// Halls run from 0 to 5, so a key of "0" is a valid choice.
			halls.add(new KeyValueBean("0", "0厅"));
			halls.add(new KeyValueBean("1", "1厅"));
			halls.add(new KeyValueBean("2", "2厅"));
			halls.add(new KeyValueBean("3", "3厅"));
			halls.add(new KeyValueBean("4", "4厅"));
			halls.add(new KeyValueBean("5", "5厅"));
		}
		return halls;
	}

	public static List<KeyValueBean> getToilets() {
		if (toilets == null) {
			toilets = new ArrayList<KeyValueBean>();
			toilets.add(new KeyValueBean("0", "0卫"));
			toilets.add(new KeyValueBean("1", "1卫"));
			toilets.add(new KeyValueBean("2", "2卫"));
			toilets.add(new KeyValueBean("3", "3卫"));
			toilets.add(new KeyValueBean("4", "4卫"));
			toilets.add(new KeyValueBean("5", "5卫"));
		}
		return toilets;
	}

	public static List<KeyValueBean> getFloorTypes() {
		if (floorTypes == null) {
			floorTypes = new ArrayList<KeyValueBean>();
			// The keys "1" and "2" are the same numbers as SINGLE_FLOOR_KEY and JUMP_FLOOR_KEY.
			floorTypes.add(new KeyValueBean("1", "单层"));
			floorTypes.add(new KeyValueBean("2", "跃层"));
		}
		return floorTypes;
	}

	public static List<KeyValueBean> getFloors() {
		if (floors == null) {
			floors = new ArrayList<KeyValueBean>();
			// The bound is exclusive, so floors run from 1 to 49.
			for (int i = 1; i < 50; i++) {
				floors.add(new KeyValueBean("" + i, "" + i));
			}
		}
		return floors;
	}

	public static List<KeyValueBean> getPeroids() {
		if (peroids == null) {
			peroids = new ArrayList<KeyValueBean>();
			// i runs from 18 to 22, giving five hour-long slots, "18:30-19:30" through
			// "22:30-23:30", keyed by their starting hour.
			for (int i = 18; i < 23; i++) {
				peroids.add(new KeyValueBean("" +i, i +":30-"+(i == 23 ? 0 : i + 1)+":30"));
			}
		}
		return peroids;
	}
}
