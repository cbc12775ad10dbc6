/*
 * Helpers the tests share to fake installed apps, wait on the main looper, and read what code
 * reported through the log or a callback interface. They keep no state of their own: the package
 * manager shadow, ShadowLog and the caller's list hold it all.
 */
package com.lanrenia.unitylibrary;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Test helpers: installed apps, waiting, the log and recording callbacks. */
final class TestApps {

    /**
     * Registers the package and also a MAIN/LAUNCHER activity named after it plus .Main (com.a
     * gets com.a.Main), so a launch intent for the package resolves.
     */
    static void install(Context context, String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(context.getPackageManager()).installPackage(info);
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = packageName;
        launcher.activityInfo.name = packageName + ".Main";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName), launcher);
    }

    /** Runs the main looper until the condition holds, for at most five seconds. */
    static boolean await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // 100 rounds with a 50 ms sleep after each miss make the five seconds. The looper is idled
        // before each check so that posted work runs first.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    static boolean logged(String tag, String... parts) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            boolean all = true;
            for (String part : parts) {
                // Every part must occur in the same message. With no parts, any message under the
                // tag matches.
                all &= String.valueOf(item.msg).contains(part);
            }
            if (all) {
                return true;
            }
        }
        return false;
    }

    /** A callback of the interface that adds each call's name and arguments to calls. */
    static <T> T recorder(Class<T> type, List<String> calls) {
        // The handler returns the Boolean from calls.add. Calls without arguments are recorded by
        // bare name, such as shareSuccess.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> calls.add(method.getName() + (args == null ? "" : Arrays.toString(args)))));
    }
}
