package com.jalrarix.rent.data.db.pojo;

import java.io.Serializable;
import java.util.LinkedHashMap;

/**
 * Tax form of the city: the fields for new houses and for second-hand houses, each with remarks.
 */
public class TaxConfig implements Serializable {
	private Form newHouse;
	private Form second;

	public Form getNewHouse() {
		return newHouse;
	}

	public Form getSecond() {
		return second;
	}

	public static class Form implements Serializable {
		private LinkedHashMap<String, TaxItem> data;
		private String remarks;

		public LinkedHashMap<String, TaxItem> getData() {
			return data;
		}

		public String getRemarks() {
			return remarks;
		}
	}
}
