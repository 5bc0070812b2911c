package com.jalrarix.rent.pojo;

import java.io.Serializable;

/**
 * Link part of a push message (PushPojo); it has no fields of its own yet.
 */
public class Uri implements Serializable {
}
