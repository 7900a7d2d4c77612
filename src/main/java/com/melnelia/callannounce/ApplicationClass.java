package com.melnelia.callannounce;

import android.app.Application;

/**
 * The app's Application; getInstance() returns the running one.
 */
public class ApplicationClass extends Application {

    private static ApplicationClass instance;

    public static ApplicationClass getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
