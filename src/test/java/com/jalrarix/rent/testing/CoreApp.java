package com.jalrarix.rent.testing;

import com.jalrarix.core.application.BaseApplication;
import com.jalrarix.core.http.BaseHttpAPI;

/** An application of the core library's kind (its screens and tasks cast to it), without its start-up. */
public class CoreApp extends BaseApplication<BaseHttpAPI> {
    @Override
    public void onCreate() {
    }

    @Override
    protected BaseHttpAPI instanceApi() {
        return null;
    }

    @Override
    public String getCityName() {
        return null;
    }
}
