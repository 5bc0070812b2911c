package com.jalrarix.rent.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * A parameterized type built at run time, e.g. RentResponse&lt;ConfigRootBean&gt;, for Gson to read a
 * generic envelope.
 */
public class ParameterizedTypeImpl implements ParameterizedType {
    private final Class<?> raw;
    private final Type[] args;

    public ParameterizedTypeImpl(Class<?> raw, Type[] args) {
        this.raw = raw;
        this.args = args;
    }

    @Override
    public Type[] getActualTypeArguments() {
        return args;
    }

    @Override
    public Type getRawType() {
        return raw;
    }

    @Override
    public Type getOwnerType() {
        return null;
    }
}
