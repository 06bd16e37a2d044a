package com.talvovex.jarvis.http;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class UrlBuilder {
	private static final String CHARSET = "UTF-8";

	public static String buildUrl(String baseUrl, Object parameter1,
			Object value1, Object... parameters) {
		try {
			StringBuilder url = new StringBuilder();
			url.append(baseUrl);
			// Uses '&' when the base URL already carries a query string.
			url.append(baseUrl.indexOf('?') != -1 ? '&' : '?');
			url.append(URLEncoder.encode(parameter1.toString(), CHARSET))
					.append('=')
					.append(URLEncoder.encode(value1.toString(), CHARSET));
			// Extra arguments are name/value pairs, and an odd count throws
			// ArrayIndexOutOfBoundsException. Example: buildUrl("a?x=1", "k", 2, "m", "b c") gives
			// "a?x=1&k=2&m=b+c".
			for (int i = 0; i < parameters.length; i += 2) {
				url.append('&')
						.append(URLEncoder.encode(parameters[i].toString(),
								CHARSET))
						.append('=')
						.append(URLEncoder.encode(
								parameters[i + 1].toString(), CHARSET));
			}
			return url.toString();
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
	}
}
