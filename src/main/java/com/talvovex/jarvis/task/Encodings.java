/*
 * One shared UTF-8 name and Charset, resolved once when the class loads, so conversions between
 * strings and bytes agree.
 */
package com.talvovex.jarvis.task;

import java.nio.charset.Charset;

/**
 * The one text encoding used for saved data, analytics and http bodies.
 */
public class Encodings {
	public static final String CHARSET_NAME = "UTF-8";
	public static final Charset DEFAULT_CHARSET = Charset.forName(CHARSET_NAME);
}
