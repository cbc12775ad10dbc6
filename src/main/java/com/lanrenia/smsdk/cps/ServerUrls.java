/*
 * Fixes every backend address once, when the class initialises, for the rest of the process.
 */
package com.lanrenia.smsdk.cps;

import android.content.Context;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.Utils;

/** The backend's addresses, on the base address in the manifest's SMG_SERVER meta-data. */
public class ServerUrls {
    /**
     * SERVER is not a compile-time constant, so reading any field here runs server(). A missing
     * SMG_SERVER key makes SERVER null, and the addresses then begin with the text null.
     */
    public static final String SERVER = server();
    /** Push registration report. */
    public static final String PUSH_REGISTER = SERVER + "push/register";
    /**
     * Paths are appended with no separator, so base X/ gives X/cps/activate but base X gives
     * Xcps/activate.
     */
    public static final String ACTIVATE = SERVER + "cps/activate";
    public static final String START = SERVER + "cps/start";
    public static final String ENTER_LEVEL = SERVER + "cps/level/enter";
    public static final String PASS_LEVEL = SERVER + "cps/level/pass";
    public static final String GAME_SHOW = SERVER + "cps/game/show";

    private static String server() {
        Context app = Utils.getApp();
        try {
            return app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getString("SMG_SERVER");
        } catch (PackageManager.NameNotFoundException e) {
            // Thrown during class initialisation, so the caller gets ExceptionInInitializerError
            // and later uses of the class fail as well.
            throw new IllegalStateException(e);
        }
    }
}
