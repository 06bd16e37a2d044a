package com.talvovex.jarvis.analytic;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonWriter;
import com.talvovex.jarvis.task.Encodings;
import com.talvovex.jarvis.log.Logger;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

/**
 * A class used for analytic events
 */
public class JAnalytic {
	private static final Json JSON = new Json(JsonWriter.OutputType.json);
	static {
		// No type-name field is written, so the JSON carries only the model fields.
		JSON.setTypeName(null);
		JSON.setSerializer(Object.class, new EventValueSerializer());
	}
	protected final JAnalyticSubmitter submitter;
	protected final ExecutorService executorService;
	protected final FileHandle temporaryFile;

	protected boolean oftenSubmit;
	protected int oftenSubmitSize; // should submit every or below amount of
									// event ?

	protected long senderId;
	protected final ArrayList<JAnalyticEvent> events;
	protected HashMap<String, String> otherData;

	public JAnalytic() {
		this(null, null, false, 0, null);
	}

	public JAnalytic(JAnalyticSubmitter submitter,
			ExecutorService executorService, boolean oftenSubmit,
			int oftenSubmitSize, FileHandle temporaryFile) {
		this.submitter = submitter;
		this.executorService = executorService;
		this.oftenSubmit = oftenSubmit;
		this.oftenSubmitSize = oftenSubmitSize;
		this.temporaryFile = temporaryFile;

		senderId = 0;
		// Events saved by a failed earlier submission are picked up again here.
		events = loadEvents();
		otherData = null;

		oftenSubmitData = null;
		oftenSubmitResult = null;
	}

	/**
	 * @param name
	 *          of event
	 */
	public final void event(String name) {
		// With plain nulls this resolves to the list overload, so the event is stored with null
		// keys and values and never reaches key.toString().
		event(name, null, null);
	}

	/**
	 * @param name
	 *          of event
	 * @param key
	 *          an field name, must not be null
	 * @param value
	 * @param keysAndValues
	 *          can have even amount of key and value like this (key1, value1,
	 *          key2, value2, ...)
	 */
	public final void event(String name, Object key, Object value,
			Object... keysAndValues) {
		// Zero extra arguments are allowed. The first key must not be null because toString() is
		// called on it.
		if (keysAndValues.length > 0 && keysAndValues.length % 2 != 0)
			throw new RuntimeException(
					"Event must have even amount of objects to become pairs key and value");

		ArrayList<String> keys = new ArrayList<String>();
		ArrayList<Object> values = new ArrayList<Object>();
		keys.add(key.toString());
		values.add(value);
		for (int i = 0; i < keysAndValues.length; i += 2) {
			keys.add(keysAndValues[i].toString());
			values.add(keysAndValues[i + 1]);
		}
		event(name, keys, values);
	}

	protected void event(String name, ArrayList<String> keys,
			ArrayList<Object> values) {
		events.add(new JAnalyticEvent(name, keys, values));
		// With oftenSubmitSize 0 or 1, every event starts a submission when the previous one is
		// done.
		if (oftenSubmit && events.size() >= oftenSubmitSize) {
			// check if the last submission is finished
			if (finishOftenSubmit()) {
				// begin the next submission
				oftenSubmitData = new JAnalyticData(senderId, new ArrayList<JAnalyticEvent>(events),
						otherData);
				events.clear();
				final String json = JSON.toJson(oftenSubmitData);
				oftenSubmitResult = executorService.submit(new Callable<Boolean>() {
					@Override
					public Boolean call() throws Exception {
						return submitter.submit(json);
					}
				});
			}
		}
	}

	protected JAnalyticData oftenSubmitData;
	protected Future<Boolean> oftenSubmitResult;

	/**
	 * Blocks until the previous background submission ends, so only one is ever in flight. On
	 * failure, often mode stays off for good. Returns whether often mode is still on.
	 */
	protected boolean finishOftenSubmit() {
		if (oftenSubmitData != null) {
			boolean result;
			try {
				result = oftenSubmitResult.get();
			} catch (InterruptedException e) {
				result = false;
				e.printStackTrace();
			} catch (ExecutionException e) {
				result = false;
				e.printStackTrace();
			}
			if (!result) {
				// if result is false it means data is lost
				// therefor we need to switch off often mode and restore the lost
				// events
				oftenSubmit = false;
				// The failed batch goes back at the front because it is older than any events
				// added since.
				events.addAll(0, oftenSubmitData.getEvents());
			}
			// release the memory
			oftenSubmitData = null;
			oftenSubmitResult = null;
		}
		// the finished one should be cleared off the events already
		// we can now continue to listening
		return oftenSubmit;
	}

	public String getDataAsString() {
		return JSON.toJson(new JAnalyticData(senderId, events, otherData));
	}

	public long getSenderId() {
		return senderId;
	}

	protected ArrayList<JAnalyticEvent> loadEvents() {
		ArrayList<JAnalyticEvent> events;
		// The file is deleted after a successful parse, so a file that cannot be read is kept (until
		// the next submit saves over or deletes it) and the list starts empty.
		if (temporaryFile != null && temporaryFile.exists()) {
			try {
				String json = new String(temporaryFile.readBytes(),
						Encodings.CHARSET_NAME);
				// the result may be empty '[]'
				events = JSON.fromJson(ArrayList.class, JAnalyticEvent.class, json);
				temporaryFile.delete();
			} catch (UnsupportedEncodingException e) {
				// This is caught before the general handler, so a missing charset fails loudly
				// instead of being logged.
				throw new RuntimeException(e);
			} catch (Exception e) {
				Logger.error("load analytics event from temporary file error", e);
				events = null;
			}
		} else {
			events = null;
		}
		if (events == null) {
			events = new ArrayList<JAnalyticEvent>();
		}
		return events;
	}

	protected boolean saveEvents() {
		boolean success = false;
		if (temporaryFile != null)
			try {
				byte[] data = JSON.toJson(events).getBytes(Encodings.CHARSET_NAME);
				// Overwrites the file instead of appending, so it holds only the current events.
				temporaryFile.writeBytes(data, false);
				success = true;
			} catch (Exception e) {
				e.printStackTrace();
			}
		return success;
	}

	/**
	 * Set a custom data map to send to server, must be synchronized by
	 * caller <br>
	 * 
	 * can be null if you do not need it
	 * 
	 * @param otherData
	 *          map
	 */
	public void setOtherData(HashMap<String, String> otherData) {
		this.otherData = otherData;
	}

	public void setSenderId(long senderId) {
		this.senderId = senderId;
	}

	/**
	 * Submits on the calling thread after any pending background submission. Returns false only
	 * when both the submit and the save to file fail.
	 */
	public boolean trySubmit() {
		finishOftenSubmit();
		if (events.size() > 0) {
			if (!submitter.submit(getDataAsString())) {
				return saveEvents();
			} else {
				// Sent: neither the list nor a file saved by an earlier failure keeps them.
				events.clear();
				if (temporaryFile != null)
					temporaryFile.delete();
				return true;
			}
		} else {
			return true;
		}
	}
}
