/*
 * Reports how many new notices exist and, in the nested FirstBean, the id, subject and creation
 * time of the newest one.
 */
package com.jalrarix.rent.net.model;

import com.jalrarix.core.bean.BaseBean;

/**
 * Number of new notices and the newest one.
 */
public class NewNoticeModel extends BaseBean {
	private int nums;
	private FirstBean first;

	public int getNums() {
		return nums;
	}

	public FirstBean getFirst() {
		return first;
	}

	public static class FirstBean extends BaseBean {
		private String id;
		private String subject;
		/**
		 * Creation time is kept as the server's text and is not parsed.
		 */
		private String creattime;

		public String getId() {
			return id;
		}

		public String getSubject() {
			return subject;
		}

		public String getCreattime() {
			return creattime;
		}
	}
}
