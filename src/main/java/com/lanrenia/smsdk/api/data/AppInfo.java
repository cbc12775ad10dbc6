/*
 * Three public strings with no initialisers, so each stays null until set.
 */
package com.lanrenia.smsdk.api.data;

/** One app shown in the exit dialog. */
public class AppInfo {
    public String name;
    public String packageName;
    public String downloadUrl;
}
