package com.jalrarix.rent.model;

import com.jalrarix.core.bean.BaseBean;

/**
 * Community expert page data.
 */
public class ExpertEntity extends BaseBean {
}
