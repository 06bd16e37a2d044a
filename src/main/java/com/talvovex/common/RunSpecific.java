/*
 * Holds the settings fixed for one run of the game: the platform, the store build and the
 * language, each set once through the constructor. The nested enums list the allowed values, and
 * each Language also carries a short code and the characters that belong to it.
 */
package com.talvovex.common;

public class RunSpecific {
	
	/**
	 * Unlike the three settings below, this URL is neither final nor passed to the constructor, so
	 * callers can replace it on any instance.
	 */
	public String url_dynamicDataVersions = "http://192.168.1.27:8080/dynamic-data-versions";	
	
	
	public static enum Platform {
		Desktop, Android, iOS,
	}

	public static enum Language {

		/**
		 * Each language pairs a short code with its character set. The Vietnamese set is the English
		 * one plus the accented Vietnamese letters.
		 */
		English("en", "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ 1234567890,./;'[]\\`~!@#$%^&*()_+{}|:\"<>?"), 
		
		Vietnamese("vn", 
				"abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ 1234567890,./;'[]\\`~!@#$%^&*()_+{}|:\"<>?"
				+ "àáảãạăằắẳẵặâầấẩẫậèéẻẽẹêềếểễệìíỉĩịòóỏõọôồốổỗộơờớởỡợùúủũụưừứửữựỳýỷỹỵđ"
				+ "ÀÁẢÃẠĂẰẮẲẴẶÂẦẤẨẪẬÈÉẺẼẸÊỀẾỂỄỆÌÍỈĨỊÒÓỎÕỌÔỒỐỔỖỘƠỜỚỞỠỢÙÚỦŨỤƯỪỨỬỮỰỲÝỶỸỴĐ"),
		;

		private final String shortName;
		private final String charset;

		private Language(String shortName, String charset) {
			this.shortName = shortName;
			this.charset = charset;
		}

		public String getCharset() {
			return charset;
		}

		public String getShortName() {
			return shortName;
		}

	}

	public static enum Store {
		Always, GooglePlay, Sms,
	}

	public final Platform platform;
	public final Store store;
	public final Language language;

	public RunSpecific(Platform platform, Store store, Language language) {
		this.platform = platform;
		this.store = store;
		this.language = language;
	}

}
