package com.jalrarix.rent.pojo;

import java.util.ArrayList;

/**
 * Answer whose data is a list.
 */
public class ListResponse<T> extends Response<ArrayList<T>> {
}
