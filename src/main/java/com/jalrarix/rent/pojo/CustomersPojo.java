package com.jalrarix.rent.pojo;

/**
 * A customer pushed to the agent, as the older list holds it (the same record as the newer one).
 */
public class CustomersPojo extends com.jalrarix.rent.data.db.pojo.CustomersPojo {
}
