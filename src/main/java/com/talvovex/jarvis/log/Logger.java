package com.talvovex.jarvis.log;

import com.badlogic.gdx.utils.StringBuilder;
import com.talvovex.jarvis.text.TextFormat;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Static logger that prints to the console and, when keepInMemory is set, also records entries in
 * a list guarded by lock.
 */
public class Logger {
	protected static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	public static boolean consoleEnabled = true;
	/**
	 * Off by default, so getEntries() and getLogText() stay empty until this is set.
	 */
	public static boolean keepInMemory = false;
	public static boolean debugEnabled = true;
	public static boolean infoEnabled = true;
	public static boolean warningEnabled = true;
	/**
	 * Gates only the two error methods; debug, info and warn check just their own flags.
	 */
	public static boolean enabled = true;

	private static Object lock = new Object();
	private static List<LogEntry> entries = new ArrayList<LogEntry>();

	// ----------------------------------------------
	// ----------- Logger static methods ------------
	// ----------------------------------------------
	public static ArrayList<LogEntry> getEntries () {
		// Returns a copy taken under the lock, so callers can iterate it while other threads keep
		// logging.
		ArrayList<LogEntry> es = new ArrayList<LogEntry>();
		synchronized (lock) {
			es.addAll(entries);
		}
		return es;
	}

	/**
	 * Log an error
	 */
	public static void error (String shortDescription, String stackTrace) {
		if (!enabled)
			return;
		if (consoleEnabled) {
			System.out.println(TextFormat.format("ERROR: ", shortDescription, "\n", stackTrace));
		}
		if (keepInMemory) {
			synchronized (lock) {
				entries.add(new LogEntry(LogEntry.LEVEL_ERROR, shortDescription, stackTrace));
			}
		}
	}

	public static void error (String shortDescription, Throwable error) {
		if (!enabled)
			return;
		if (consoleEnabled) {
			System.out.println(TextFormat.format("ERROR: ", shortDescription));
			// printStackTrace writes to System.err, so the trace can interleave differently from
			// the heading on System.out.
			error.printStackTrace();
		}
		if (keepInMemory) {
			synchronized (lock) {
				entries.add(new LogEntry(LogEntry.LEVEL_ERROR, shortDescription, error));
			}
		}
	}

	/**
	 * Log a message for debug only
	 *
	 * @param fragments
	 *            the array of message fragments
	 */
	public static void debug (Object... fragments) {
		if (!debugEnabled)
			return;
		String message = TextFormat.format(fragments);
		if (consoleEnabled) {
			System.out.println(TextFormat.format("DEBUG: ", message));
		}
		if (keepInMemory) {
			synchronized (lock) {
				entries.add(new LogEntry(LogEntry.LEVEL_DEBUG, message));
			}
		}
	}


	public static String getLogText () {
		// This is the libGDX StringBuilder imported above, not java.lang's.
		StringBuilder sb = new StringBuilder();
		synchronized (lock) {
			for (LogEntry entry : entries) {
				sb.append(entry.toString()).append("\n");
			}
		}
		return sb.toString();
	}
	/**
	 * Log an information message
	 *
	 * @param fragments
	 *            the array of message fragments
	 */
	public static void info (Object... fragments) {
		if (!infoEnabled)
			return;
		String message = TextFormat.format(fragments);
		if (consoleEnabled) {
			System.out.println(TextFormat.format("INFO: ", message));
		}
		if (keepInMemory) {
			synchronized (lock) {
				entries.add(new LogEntry(LogEntry.LEVEL_INFO, message));
			}
		}
	}

	public static void printLog() {
		System.out.println(getLogText());
	}

	/**
	 * Log a warning
	 * 
	 * @param fragments
	 *            the array of message fragments
	 */
	public static void warn (Object... fragments) {
		if (!warningEnabled)
			return;
		String message = TextFormat.format(fragments);
		if (consoleEnabled) {
			System.out.println(TextFormat.format("WARNING: ", message));
		}
		if (keepInMemory) {
			synchronized (lock) {
				entries.add(new LogEntry(LogEntry.LEVEL_WARNING, message));
			}
		}
	}

	/**
	 * Clear all log entries in memory
	 */
	public static void clearEntries () {
		synchronized (lock) {
			entries.clear();
		}
	}

	// ---------------------------------------
	// ------------- Model classes -----------
	// ---------------------------------------

	public static class LogEntry {
		/**
		 * Holds one of the LEVEL_ constants, ordered debug 1 < info 2 < warning 3 < error 4.
		 */
		public int level;
		public String timestamp;
		public String message;
		public String detail;

		public static final int LEVEL_INFO = 2;
		public static final int LEVEL_DEBUG = 1;
		public static final int LEVEL_WARNING = 3;
		public static final int LEVEL_ERROR = 4;

		/**
		 * Leaves every field null or 0.
		 */
		public LogEntry () {
		}

		public LogEntry (int level, String message) {
			// The cast selects the String overload, because a bare null would be ambiguous with
			// the Throwable constructor.
			this(level, message, (String)null);
		}

		public LogEntry (int level, String message, String detail) {
			this.level = level;
			this.timestamp = DATE_FORMAT.format(new Date());
			this.message = message;
			this.detail = detail;
		}

		public LogEntry (int level, String message, Throwable throwable) {
			this(level, message, stackTraceToString(throwable));
		}

		public static String stackTraceToString(Throwable throwable) {
			StringBuilder stacktrace = TextFormat.formatBuilder(throwable.getMessage(), "\n");
			for (StackTraceElement element : throwable.getStackTrace()) {
				stacktrace.append("    ").append(element.toString()).append("\n");
			}
			// Drops the final newline. With no stack elements, this is the newline after the
			// message. length is the public field of the libGDX builder.
			stacktrace.delete(stacktrace.lastIndexOf("\n"), stacktrace.length);
			return stacktrace.toString();
		}

		@Override
		public String toString () {
			// detail is null for debug, info and warning entries.
			return TextFormat.format(level, " | ", timestamp, // timestamp format: yyyy-MM-dd HH:mm:ss
					" | ", message, " | ", detail);
		}
	}

}
