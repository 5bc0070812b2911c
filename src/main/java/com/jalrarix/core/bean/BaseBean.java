package com.jalrarix.core.bean;

import java.io.Serializable;

/**
 * Base of the beans filled from the server's JSON; serializable so screens can pass them in
 * intents.
 */
public class BaseBean implements Serializable {
}
