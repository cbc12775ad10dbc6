/*
 * Drives MainActivity under Robolectric from the calls system property, which holds
 * semicolon-separated calls. Each call is a method name plus its words, run on the activity or,
 * with an api. prefix, on the SMGameAPI singleton. Context, View and SDK callback parameters are
 * built here instead of read from words, and the callbacks only print what they receive. The main
 * looper is drained after every call. At the end the view tree, the latest dialog and toast, the
 * started activities and the log are printed.
 */
package com.lanrenia.unitylibrary;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lanrenia.smsdk.api.SMGameAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** The start: boots the app through its manifest and does Unity's part with -Dcalls (README). */
@RunWith(RobolectricTestRunner.class)
public class UnityStart {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // An unset property yields one empty call, which is skipped below; a trailing semicolon
        // adds nothing because split drops trailing empty strings.
        for (String call : System.getProperty("calls", "").trim().split("\\s*;\\s*")) {
            List<String> words = new ArrayList<>(Arrays.asList(call.split("\\s+")));
            String name = words.remove(0);
            if (name.isEmpty()) {
                continue;
            }
            Object target = name.startsWith("api.") ? SMGameAPI.getInstance() : activity;
            // Among public methods with that name, overloads included, the one whose count of
            // word-taking parameters is closest to the number of words wins. For api.login 42 that
            // is login(String), at distance 0; ties go to whichever method getMethods lists first.
            Method method = Arrays.stream(target.getClass().getMethods())
                    .filter(m -> m.getName().equals(name.replaceFirst("^api\\.", "")))
                    .min(Comparator.comparingLong(m -> Math.abs(words.size()
                            - Arrays.stream(m.getParameterTypes()).filter(UnityStart::takesWord).count())))
                    .orElseThrow(() -> new IllegalArgumentException("no method for " + call));
            Class<?>[] types = method.getParameterTypes();
            Object[] args = new Object[types.length];
            for (int i = 0; i < args.length; i++) {
                Class<?> type = types[i];
                if (Context.class.isAssignableFrom(type)) {
                    args[i] = activity;
                } else if (View.class.isAssignableFrom(type)) {
                    // A fresh 100x100 px view is attached to the content, so methods that need an
                    // on-screen view get one whose clicks print.
                    args[i] = new View(activity);
                    ((View) args[i]).setOnClickListener(v -> System.out.println("view clicked"));
                    activity.addContentView((View) args[i], new ViewGroup.LayoutParams(100, 100));
                } else if (!takesWord(type)) {
                    // Each SDK callback interface gets a proxy that prints every invoked method
                    // with its arguments and returns null.
                    args[i] = Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, m, a) -> {
                        System.out.println("callback " + type.getSimpleName() + "." + m.getName() + (a == null ? "()" : Arrays.toString(a)));
                        return null;
                    });
                } else {
                    // The last word-taking parameter takes all remaining words joined by spaces,
                    // so JSON with spaces fits. For example, api.umengCustomEventJson ev {"a": 1}
                    // gives eventId ev and json {"a": 1}.
                    boolean last = Arrays.stream(types, i + 1, types.length).noneMatch(UnityStart::takesWord);
                    String word = last || words.isEmpty() ? String.join(" ", words) : words.remove(0);
                    // Non-String words are parsed as JSON against the generic parameter type, so
                    // 600 becomes an int and {"k":"v"} becomes a Map.
                    args[i] = type == String.class ? word : new Gson().fromJson(word, method.getGenericParameterTypes()[i]);
                }
            }
            // A void method prints null; an exception thrown inside arrives wrapped in
            // InvocationTargetException and ends the run.
            System.out.println("> " + call + " -> " + method.invoke(target, args));
            // Ten idle passes with 100 ms sleeps, about a second in all, let posted tasks and
            // results from other threads run before the next call.
            for (int i = 0; i < 10; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(100);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== views");
        print(activity.findViewById(android.R.id.content), "");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null) {
            System.out.println("== dialog showing=" + dialog.isShowing() + " width=" + dialog.getWindow().getAttributes().width);
            print(dialog.getWindow().getDecorView(), "");
        }
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null) {
            System.out.println("== latest toast: " + (toast.getView() == null ? ShadowToast.getTextOfLatestToast()
                    : ((TextView) toast.getView().findViewById(android.R.id.message)).getText()));
        }
        System.out.println("== started activities");
        // getNextStartedActivity removes each intent it returns, so the loop ends once the queue
        // is empty.
        for (Intent intent; (intent = shadowOf(activity.getApplication()).getNextStartedActivity()) != null; ) {
            System.out.println(intent + " " + intent.getExtras());
        }
        System.out.println("== log");
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            System.out.println(item.tag + ": " + item.msg);
        }
    }

    /** An SDK interface gets a callback, the others a word of the call. */
    private static boolean takesWord(Class<?> type) {
        // Only interfaces under com.lanrenia become callbacks; java.util.Map is also an interface,
        // but it is read from a word as JSON.
        return !Context.class.isAssignableFrom(type) && !View.class.isAssignableFrom(type)
                && !(type.isInterface() && type.getName().startsWith("com.lanrenia"));
    }

    private static void print(View view, String indent) {
        // Prints one view per line, depth-first, indenting two more spaces per level; visibility
        // is the raw int, where 0 is visible, 4 invisible and 8 gone.
        System.out.println(indent + view.getClass().getSimpleName()
                + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "")
                + " visibility=" + view.getVisibility() + " x=" + view.getX() + " y=" + view.getY()
                + " " + view.getWidth() + "x" + view.getHeight());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }
}
