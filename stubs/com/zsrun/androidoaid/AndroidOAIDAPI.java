package com.zsrun.androidoaid;

import android.app.Application;
import android.util.Log;

/** Stand-in for the maker's OAID library: it keeps the application it is started with. */
public class AndroidOAIDAPI {
    private static final AndroidOAIDAPI INSTANCE = new AndroidOAIDAPI();
    private Application application;

    public static AndroidOAIDAPI getInstance() {
        return INSTANCE;
    }

    public void initApplication(Application application) {
        this.application = application;
        Log.i("AndroidOAID", "initApplication: " + application.getPackageName());
    }
}
