package com.jalrarix.rent.model;

import com.jalrarix.core.bean.BaseBean;

/**
 * A customer pushed to the agent.
 */
public class CustomerInfo extends BaseBean {
}
