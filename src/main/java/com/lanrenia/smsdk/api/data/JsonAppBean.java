/*
 * list has no initialiser, so it stays null, not empty, until set.
 */
package com.lanrenia.smsdk.api.data;

import java.util.List;

/** {"list":["package", ...]} */
public class JsonAppBean {
    public List<String> list;
}
