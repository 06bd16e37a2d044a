/*
 * Keeps one JSON-serialized data object of a JLocalSaving subtype in memory and reads or writes it
 * through one or two files. load must run once before getData or save are useful. It reads the
 * main file, then the sub file, merging the second into the first when both parse, and falls back
 * to a fresh instance when neither gives data. save writes the same bytes to both files, and renew
 * replaces the data with a fresh instance and saves it at once. Each data object gets loaded after
 * reading or creation and beforeSave before writing.
 */
package com.talvovex.jarvis.localsaving;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonWriter;
import com.talvovex.jarvis.task.Encodings;
import com.talvovex.jarvis.log.Logger;
import com.talvovex.jarvis.localsaving.model.JLocalSaving;

import java.io.UnsupportedEncodingException;

public class JLocalSaver<T extends JLocalSaving> {

	// ===================================================
	// PRIVATE STATIC FINAL FIELDS
	// ===================================================

	private static final Json JSON = new Json(JsonWriter.OutputType.json);

	// ===================================================
	// STATIC CONSTRUCTOR
	// ===================================================

	static {
		// Without type names the JSON carries no class fields, so reading depends on dataType;
		// with prototypes off, every field is written even when it equals its default.
		JSON.setTypeName(null);
		JSON.setUsePrototypes(false);
	}

	// ===================================================
	// PROTECTED FIELDS
	// ===================================================

	// current saving data, null until loaded
	protected T data = null;

	// We need a reference to the class in order to load data
	protected final Class<T> dataType;

	// file store data (currently one file)
	protected final FileHandle mainFile;

	// secondary file, also written on save and merged on load
	protected final FileHandle subFile;

	// ===================================================
	// CONSTRUCTORS
	// ===================================================

	public JLocalSaver(Class<T> dataType, FileHandle mainFile) {
		this(dataType, mainFile, null);
	}

	public JLocalSaver(Class<T> dataType, FileHandle mainFile, FileHandle subFile) {
		this.dataType = dataType;
		this.mainFile = mainFile;
		this.subFile = subFile;
	}

	// ===================================================
	// PUBLIC METHODS
	// ===================================================

	public T getData() {
		return data;
	}

	public String getDataString() {
		return JSON.toJson(data);
	}

	public boolean load() {
		// A second load throws because data is non-null after the first, even when no file
		// existed.
		if (this.data != null) {
			throw new RuntimeException("Should not load local saving more than 1");
		}
		data = null;

		// The main file takes priority. The sub file fills in when the main one is missing or
		// unreadable. Otherwise it is passed to fixWithOtherSaving after both objects have had
		// loaded called.
		if (mainFile.exists()) {
			data = loadFile(mainFile);
			if (data != null) {
				data.loaded();
			}
		}

		if (subFile != null && subFile.exists()) {
			if (data == null) {
				data = loadFile(subFile);
				if (data != null) {
					data.loaded();
				}
			} else {
				T otherData = loadFile(subFile);
				if (otherData != null) {
					otherData.loaded();

					data.fixWithOtherSaving(otherData);
				}
			}
		}

		// Returns false when neither file gave data, including files that exist but fail to parse;
		// the caller then holds a new default object.
		boolean loaded = true;
		if (data == null) {
			data = newData();
			data.loaded();
			loaded = false;
		}
		return loaded;
	}

	protected T loadFile(FileHandle file) {
		T data = null;
		try {
			// Decoding errors other than an unsupported charset are logged and reported as null,
			// so an unreadable file counts as absent.
			String s = new String(file.readBytes(), Encodings.CHARSET_NAME);
			data = JSON.fromJson(dataType, s);
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		} catch (Exception e) {
			Logger.error("local saving file exist but can not load data", e);
			data = null;
		}

		return data;
	}

	protected T newData() {
		try {
			// dataType needs an accessible no-argument constructor; otherwise the reflection error
			// is rethrown unchecked.
			return dataType.newInstance();
		} catch (InstantiationException e) {
			throw new RuntimeException(e);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	public boolean renew() {
		this.data = newData();
		this.data.loaded();

		return save();
	}

	public boolean save() {
		boolean success = false;
		if (data == null)
			throw new RuntimeException("Can not save null data");
		data.beforeSave();
		try {
			// Both files get identical bytes. If writing the sub file fails after the main one,
			// the main file is already replaced and save still returns false.
			byte[] bytes = JSON.toJson(data).getBytes(Encodings.CHARSET_NAME);
			mainFile.writeBytes(bytes, false);
			if (subFile != null) {
				subFile.writeBytes(bytes, false);
			}
			success = true;
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		} catch (Exception e) {
			Logger.error("can not save local saving", e);
		}

		return success;
	}

}
