/*
 * Keeps, per user id, a map from equipment code to status code, with every method synchronized on
 * the cache so reads and updates from different threads do not interleave. FriendListTask and
 * FriendUtil fill it from server replies, updateEquipmentStatus applies single-device changes, and
 * getShowStatus reduces a user's map to the one status shown.
 */
package com.prirator.mt.utils;

import com.prirator.mt.protocol.message.protobuf.Enums;

import java.util.HashMap;
import java.util.Map;

public class FriendStatusCache {

	private final Map<String, Map<Integer, Integer>> friendStatus = new HashMap<String, Map<Integer, Integer>>();

	/**
	 * Stores the given map itself, so a later updateEquipmentStatus for the same user changes that
	 * map; updateAllStatus does the same.
	 */
	public synchronized void addAllStatus(String userId, Map<Integer, Integer> status) {
		friendStatus.put(userId, status);
	}

	public synchronized void updateAllStatus(String userId, Map<Integer, Integer> status) {
		friendStatus.put(userId, status);
	}

	public synchronized void updateEquipmentStatus(String userId, Enums.EquipmentStatus equipmentStatus) {
		Map<Integer, Integer> map = null;
		// An unknown user gets an empty map even when the equipment code is outside 1 to 4 and
		// nothing is stored.
		if (!friendStatus.containsKey(userId)) {
			map = new HashMap<Integer, Integer>();
			friendStatus.put(userId, map);
		}
		
		map = friendStatus.get(userId);
		Integer equipment = equipmentStatus.equipment;
		Integer status = equipmentStatus.status;
		// status 5 removes the equipment entry
		if (equipment == 1) {
			if (status == 5) {
				map.remove(1);
			} else {
				map.put(equipment, status);
			}
		} else if (equipment == 2) {
			if (status == 5) {
				map.remove(2);
			} else {
				map.put(equipment, status);
			}
		} else if (equipment == 3) {
			if (status == 5) {
				map.remove(3);
			} else {
				map.put(equipment, status);
			}
		} else if (equipment == 4) {
			if (status == 5) {
				map.remove(4);
			} else {
				map.put(equipment, status);
			}
		}
	}
	
	/**
	 * Starts from equipment 1, status 5 and checks keys in order 1, 3, 4, stopping at the first
	 * present. Equipment 1 wins only with status below 4, and 3 or 4 only with status 1. For {1:
	 * 4, 3: 1}, key 1 is present but fails its test, so 3 is never checked and (1, 5) is returned.
	 * Equipment 2 is never shown.
	 */
	public synchronized Enums.EquipmentStatus getShowStatus(String userId) {
		Map<Integer, Integer> map = friendStatus.get(userId);
		Enums.EquipmentStatus builder = new Enums.EquipmentStatus();
		builder.clear();
		builder.equipment = 1;
		builder.status = 5;
		if (null != map) {
			if (map.size() > 0) {
				if (map.containsKey(1)) {
					if (map.get(1) < 4) {
						builder.equipment = 1;
						builder.status = map.get(1);
					}
					
				} else if (map.containsKey(3)) {
					if (map.get(3) == 1) {
						builder.equipment = 3;
						builder.status = map.get(3);
					}
				} else if (map.containsKey(4)) {
					if (map.get(4) == 1) {
						builder.equipment = 4;
						builder.status = map.get(4);
					}
				}
			}
		}

		return builder;
	}

	public synchronized void clear() {
		friendStatus.clear();
	}
}
