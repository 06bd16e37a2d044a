package com.talvovex.jarvis.http;

import com.talvovex.jarvis.task.Encodings;
import com.talvovex.jarvis.log.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Runs GET and POST requests on the given executor, stores the outcome in the handler, then queues
 * the handler on its own executor.
 */
public final class HttpRequests {
	public final static String GET = "GET";
	public final static String POST = "POST";

	private static final int BUFFER_SIZE = 1024;
    /**
     * Shared by every overload without a config, so changing its public fields affects all later
     * default requests.
     */
    private static final HttpConfig DEFAULT_CONFIG = new HttpConfig();

    public static class HttpConfig {
        public int connectTimeout = 5000;
        public int readTimeout = 5000;
        public String charset = "UTF-8";
    }

    public static void get(Executor executor, String url, HttpConfig config, HttpResponseHandler responseHandler) {
    	executor.execute(new HttpTask(GET, url, config, null, responseHandler));
    }

    public static void post(Executor executor, String url, HttpConfig config, HashMap<String, Object> parameters, HttpResponseHandler responseHandler) {
    	executor.execute(new HttpTask(POST, url, config, parameters, responseHandler));
    }

    public static void get(Executor executor, String url, HttpResponseHandler responseHandler) {
    	get(executor, url, DEFAULT_CONFIG, responseHandler);
    }

    public static void post(Executor executor, String url, HashMap<String, Object> parameters, HttpResponseHandler responseHandler) {
    	post(executor, url, DEFAULT_CONFIG, parameters, responseHandler);
    }

    private static class HttpTask implements Runnable {
    	private final String httpMethod;
    	private final String url;
    	private final HttpConfig config;
    	private final HashMap<String, Object> params;
    	private final HttpResponseHandler callback;

    	public HttpTask(String httpMethod, String url, HttpConfig config, HashMap<String, Object> params, HttpResponseHandler callback) {
    		this.httpMethod = httpMethod;
    		this.url = url;
    		this.config = config;
    		this.params = params;
    		this.callback = callback;
    	}

		@SuppressWarnings("resource")
		@Override
		public void run() {
			try {
				HttpURLConnection connection = (HttpURLConnection) new URL(url)
						.openConnection();
				connection.setRequestMethod(httpMethod);
				connection.setConnectTimeout(config.connectTimeout);
				connection.setReadTimeout(config.readTimeout);
				connection.setRequestProperty("Accept-Charset", config.charset);
				// A body is sent only for POST with non-null params; a GET ignores params.
				if (httpMethod.equalsIgnoreCase(POST) && params != null) {
					connection.setDoOutput(true);
					StringBuilder parameters = new StringBuilder();
					for (Map.Entry<String, Object> param : params.entrySet()) {
						parameters.append(URLEncoder.encode(param.getKey(),
								config.charset));
						parameters.append("=");
						parameters.append(URLEncoder.encode(this.params.get(
								param.getKey()).toString(), config.charset));
						// Every pair ends with '&' and the last one is trimmed below, so {a=1,
						// b=2} gives "a=1&b=2" in HashMap order. A null value throws here and ends
						// in the failure callback.
						parameters.append("&");
					}
					if (parameters.length() > 0)
						parameters.deleteCharAt(parameters.length() - 1);
					connection.setRequestProperty("Content-Type",
							"application/x-www-form-urlencoded;charset="
									+ config.charset);
					OutputStream output = connection.getOutputStream();
					// A failed write is only logged; the request still goes on to read a response.
					try {
						output.write(parameters.toString().getBytes(
								config.charset));
					} catch (IOException e) {
						Logger.error("write parameters to post http error", e);
					} finally {
						try {
							output.close();
						} catch (IOException e) {
							Logger.error("close http output stream error", e);
						}
					}
				}

				int responseCode = connection.getResponseCode();
				// HttpURLConnection throws here for 4xx and 5xx codes, so those reach the callback
				// as failure with code 0.
				InputStream input = connection.getInputStream();
				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				byte[] bytes = new byte[BUFFER_SIZE];
				try {
					while (true) {
						int cnt = input.read(bytes);
						if (cnt == -1) break;
						bos.write(bytes, 0, cnt);
					}
				} finally {
					input.close();
				}
				bos.close();

				if (callback != null) {
					// The body is decoded with Encodings.DEFAULT_CHARSET, not config.charset.
					callback.set(true, responseCode, new String(bos.toByteArray(), Encodings.DEFAULT_CHARSET));
				}
			} catch (UnsupportedEncodingException e) {
				// An unsupported charset escapes run(), so the callback is neither set nor queued.
				throw new RuntimeException(e);
			} catch (Exception e) {
				Logger.error("Http task failed", e);
				if (callback != null) {
					callback.set(false, 0, null);
				}
			}

			// Queued after set() on both success and failure, so the handler always runs with
			// final values.
			if (callback != null) {
				callback.addToExecutor();
			}
		}
    }
}
