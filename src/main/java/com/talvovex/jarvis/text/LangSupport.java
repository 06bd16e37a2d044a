/*
 * Holds one static language code, stored trimmed and lower-cased.
 */
package com.talvovex.jarvis.text;

public class LangSupport {
    protected static String lang = null;

    protected final static void setupLang(String lang) {
        LangSupport.lang = lang.trim().toLowerCase();
    }
}
