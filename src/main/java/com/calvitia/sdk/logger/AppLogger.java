/*
 * Static logging front end: each call formats the message with the current Config's Formatter and
 * hands it to the Config's loggers. While the config is enabled every logger receives it, whatever
 * its own isEnabled says; while disabled only loggers reporting enabled do, and the message is
 * formatted at most once. The default config is disabled and holds only the Logcat logger, which
 * reports disabled, so by default nothing is written.
 */
package com.calvitia.sdk.logger;

import android.os.Build;
import android.util.Log;
import android.util.Printer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class AppLogger {
	public static final String SEPARATOR = "-----------------------------------------";
	
	/**
	 * Never null, because setConfig ignores null; every method here dereferences it without a
	 * check.
	 */
	private static Config config = new Config(false);
	public static void setConfig(Config config) {
		if (config != null) {
			AppLogger.config = config;
		}
	}
	public static Config getConfig() {
		return config;
	}
	public static boolean isEnabled() {
		return config.enabled;
	}
	/**
	 * True only when enabled and some logger reports enabled, whereas log writes to every logger
	 * whenever the config is enabled.
	 */
	public static boolean isLoggable() {
		if (config.enabled) {
			final Iterator<Logger> itr = config.loggers.iterator();
			while (itr.hasNext()) {
				if (itr.next().isEnabled()) {
					return true;
				}
			}
		}
		return false;
	}
	public static List<Logger> getLoggers() {
		return config.loggers;
	}
	/**
	 * Matches the exact runtime class, so subclass instances are skipped; returns null when none
	 * matches.
	 */
	public static Logger getLogger(Class<Logger> klass) {
		final Iterator<Logger> itr = config.loggers.iterator();
		Logger logger;
		while (itr.hasNext()) {
			logger = itr.next();
			if (logger.getClass() == klass) {
				return logger;
			}
		}
		return null;
	}
	public static void log(int level, String tag, String format, Object ... args) {
		if (format == null) {
			return;
		}
		// A null formatter silences all output, since neither branch runs.
		if (config.formatter != null) {
			if (config.enabled) {
				String message = config.formatter.format(format, args);
				final Iterator<Logger> itr = config.loggers.iterator();
				Logger logger;
				while (itr.hasNext()) {
					logger = itr.next();
					logger.write(level, tag, message);
				}
			} else {
				// Only format the message once, and only if some logger wants it
				String message = null;
				final Iterator<Logger> itr = config.loggers.iterator();
				Logger logger;
				while (itr.hasNext()) {
					logger = itr.next();
					if (logger.isEnabled()) {
						if (message == null) {
							message = config.formatter.format(format, args);
						}
						logger.write(level, tag, message);
					}
				}
			}
		}
	}
	/**
	 * Each line goes in as the format with no arguments, so the default formatter returns it
	 * untouched and a '%' in it is not interpreted.
	 */
	public static Printer createPrinter(final int level, final String tag) {
		return new Printer() {
			@Override
			public void println(String s) {
				log(level, tag, s);
			}
		};
	}
	public static void verbose(String format, Object ... args) {
		log(Log.VERBOSE, config.tag, format, args);
	}
	/**
	 * Two String arguments, as in info("a", "b"), resolve to these tag overloads, making the first
	 * string the tag.
	 */
	public static void verbose(String tag, String format, Object ... args) {
		log(Log.VERBOSE, tag, format, args);
	}
	public static void debug(String format, Object ... args) {
		debug(config.tag, format, args);
	}
	/**
	 * Same as warn(Throwable), at debug level.
	 */
	public static void debug(Throwable e) {
		// The Throwable cannot be a String format, so this reaches debug(String, Object...) with
		// an empty format, giving a newline followed by the stack trace.
		debug("", e);
	}
	public static void debug(String tag, String format, Object ... args) {
		log(Log.DEBUG, tag, format, args);
	}
	public static void info(String format, Object ... args) {
		info(config.tag, format, args);
	}
	public static void info(String tag, String format, Object ... args) {
		log(Log.INFO, tag, format, args);
	}
	public static void warn(String format, Object ... args) {
		warn(config.tag, format, args);
	}
	public static void warn(Throwable e) {
		warn("", e);
	}
	public static void warn(String tag, String format, Object ... args) {
		log(Log.WARN, tag, format, args);
	}
	public static void error(Throwable e) {
		error("", e);
	}
	public static void error(String format, Object ... args) {
		error(config.tag, format, args);
	}
	public static void error(String tag, String format, Object ... args) {
		log(Log.ERROR, tag, format, args);
	}
	
	public interface Logger {
		/**
		 * Receives messages only while the whole config is enabled.
		 */
		Logger LOGCAT = new Logger() {
			@Override
			public boolean isEnabled() {
				return false;
			}
			
			@Override
			public void write(int level, String tag, String message) {
				Log.println(level, tag, message);
			}
		};
		boolean isEnabled();
		void write(int level, String tag, String message);
	}
	
	public static class Config {
		private boolean enabled;
		private String tag;
		private Formatter formatter;
		private final List<Logger> loggers;
		public Config(boolean enabled) {
			this.tag = "falco_" + Build.VERSION.SDK_INT;
			this.formatter = Formatter.DEFAULT;
			this.loggers = new ArrayList<Logger>();
			this.enabled = enabled;
			this.loggers.add(Logger.LOGCAT);
		}
		public Config setEnabled(boolean enabled) {
			this.enabled = enabled;
			return this;
		}
		public Config setTag(String tag) {
			this.tag = tag;
			return this;
		}
		/**
		 * Refills the existing list, so references from getLoggers stay valid; null empties it,
		 * dropping the Logcat logger too.
		 */
		public Config setLoggers(List<Logger> loggers) {
			this.loggers.clear();
			if (loggers != null) {
				this.loggers.addAll(loggers);
			}
			return this;
		}
		/**
		 * No duplicate check: a logger added twice writes each message twice.
		 */
		public Config addLoggers(Logger ... loggers) {
			if (loggers != null) {
				this.loggers.addAll(Arrays.asList(loggers));
			}
			return this;
		}
		public Config setFormatter(Formatter formatter) {
			this.formatter = formatter;
			return this;
		}
	}
	
	public interface Formatter {
		Formatter DEFAULT = new Formatter() {
			
			@Override
			public String format(final String format, Object ... args) {
				// A trailing Throwable becomes an appended stack trace, e.g. ("load %s", "a", ex)
				// gives "load a", a newline and the trace.
				if (args.length > 0) {
					final Object last = args[args.length - 1];
					if (last instanceof Throwable) {
						return formatSafely(format, Arrays.copyOf(args, args.length - 1)) + "\n" + Log.getStackTraceString((Throwable) last);
					} else {
						return formatSafely(format, args);
					}
				} else {
					return format;
				}
			}
			
			// A bad pattern or an argument mismatch returns the raw format instead.
			private String formatSafely(String format, Object ... args) {
				try {
					return String.format(format, args);
				} catch (Throwable e) {}
				return format;
			}
		};
		String format(String format, Object ... args);
	}
}
