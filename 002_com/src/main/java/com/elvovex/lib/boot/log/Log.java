package com.elvovex.lib.boot.log;

import com.elvovex.lib.boot.hal.AppHost;
import com.elvovex.lib.boot.hal.biz.PlatformType;
import com.elvovex.lib.boot.hal.file.FileHandle;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.store.time.format.TimeFormatter;

/**
 * Utility for easy logging. This class forwards all calls to the 
 * logger set in LogHolder. If no logger is set, the default logger
 * of the host is used instead.
 * 
 * Using this utility is generally more convenient than to access
 * the logger directly.
 */
public final class Log {

	/** Sets up the system loggers (call only once from
	 * your application platform's main launch point). */
	public static final void setup(Level level) {
		setup(level, true);
	}
	
	/** Sets up the system loggers (call only once from
	 * your application platform's main launch point). */
	public static final void setup(Level level, boolean deleteOldPerPlatformRestart) {
		// Loggers are chained into target step by step; it stays null when none of the optional
		// outputs applies, which decides the shape of the final holder logger below.
		AbstractLogger target = null;

		// setup file based logger on desktop
		if (AppHost.system().platform().type() == PlatformType.DESKTOP) {
			// A failure to open the log file is only reported; setup continues so the memory,
			// statistics and default loggers still get installed.
			try {
				FileHandle filePointer;
				if (deleteOldPerPlatformRestart) {
					// keeping it simple: only fixed name file log
					filePointer = AppHost.files().namedFile("log");
				} else {
					// keep any log file and create a new one with a time stamp
					String appendix = "_d" + TimeFormatter.getInstance().formatLocal("{yyyy}{MM}{dd}_n{hh}{mm}{ss}");
					// The timestamp in the name keeps earlier files, e.g.
					// "log/log_d20240102_n030405.log"; the parent folder must exist before the
					// file is opened.
					filePointer = AppHost.files().file("log/log" + appendix + ".log");
					filePointer.createParents();
				}
				target = new FileLog(filePointer);
			} catch (LocalizedException e) {
				// LogHolder is not set yet, so this goes through the fallback path to the host
				// logger.
				debug("Error creating file logger", e);
			}
		}

		// setup application memory log and make it globally accessible
		if (AppHost.system().platform().type() == PlatformType.DESKTOP) {
			// Servers keep twice the entries: head 4000 and tail 10000 instead of 2000 and 5000.
			int memoryLogFactor = AppHost.system().app().isServer() ? 2 : 1;  // double memory log for server
			MemoryLogHolder.setMemoryLog(new MemoryLog(
					memoryLogFactor * 2000,
					memoryLogFactor * 5000));
			// The memory log keeps debug entries only in debug mode, otherwise info and above.
			AbstractLogger memory = new LevelFilterLogger(MemoryLogHolder.getMemoryLog(), AppHost.system().isDebug() ? Level.D : Level.I);
			if (target != null) target = new MultiLogger(target, memory);
			else target = memory;
		}
				
		// setup statistics for servers
		if (AppHost.system().app().isServer()) {
			// Statistics are registered in their holder first so the filter below wraps the same
			// instance others can read.
			LogStatisticsHolder.setStatistics(new LogStatistics());
			AbstractLogger statistics = new LevelFilterLogger(LogStatisticsHolder.getStatistics());
			if (target != null) target = new MultiLogger(target, statistics);
			else target = statistics;
		}
		
		// combine the default logger with any other loggers
		if (target != null) {
			// The host's default logger always receives every entry at the given level or above;
			// the extra targets are added beside it, never in place of it.
			LogHolder.setLogger(new MultiLogger(
					new LevelFilterLogger(AppHost.system().logger(), level),
					new LevelFilterLogger(target, level)));
		} else {
			LogHolder.setLogger(new MultiLogger(
					new LevelFilterLogger(AppHost.system().logger(), level)));
		}
		
		// print out all our basic system info as a standard initial log message
		String message = "PLATFORM INFORMATION\n";
		// These messages run after LogHolder is set, so they reach every configured output,
		// including the memory log head.
		info(message + AppHost.system().info());
		info(message + AppHost.display().info());
		info(message + AppHost.audio().info());
		info(message + AppHost.input().info());
		info(message + AppHost.network().info());
		info(message + AppHost.files().info());
		info(message + AppHost.settings().info());
		info(message + AppHost.services().info());
	}

	/** Allows global logging up with level and cause. */
	public static final void log(Level level, String message, Throwable t) {
		// Before setup the holder is empty and calls fall back to the host logger, each one
		// followed by a warning; with no host instance the entry is dropped silently.
		Logger2 logger = LogHolder.getLogger(); 

		if (logger != null) {
			// custom logger set up
			logger.log(level, message, t);
		} else if (AppHost.instance() != null) {
			// default logger
			AppHost.system().logger().log(level, message, t);
			AppHost.system().logger().warn("no default logger set.");
		}
	}

	/** Allows global debug logging. */
	public static final void debug(String message) {
		Logger2 logger = LogHolder.getLogger(); 

		if (logger != null) {
			// custom logger set up
			logger.debug(message);
		} else if (AppHost.instance() != null) {
			// default logger
			AppHost.system().logger().debug(message);
			AppHost.system().logger().warn("no default logger set.");
		}
	}

	/** Allows global debug logging with a cause. */
	public static final void debug(String message, Throwable t) {
		Logger2 logger = LogHolder.getLogger(); 

		if (logger != null) {
			// custom logger set up
			logger.debug(message, t);
		} else if (AppHost.instance() != null) {
			// default logger
			AppHost.system().logger().debug(message, t);
			AppHost.system().logger().warn("no default logger set.");
		}
	}
  
	/** Allows global info logging. */
	public static final void info(String message) {
		Logger2 logger = LogHolder.getLogger(); 

		if (logger != null) {
			// custom logger set up
			logger.info(message);
		} else if (AppHost.instance() != null) {
			// default logger
			AppHost.system().logger().info(message);
			AppHost.system().logger().warn("no default logger set.");
		}
	}
  
	/** Allows global warning logging. */
	public static final void warn(String message) {
		Logger2 logger = LogHolder.getLogger(); 

		if (logger != null) {
			// custom logger set up
			logger.warn(message);
		} else if (AppHost.instance() != null) {
			// default logger
			AppHost.system().logger().warn(message);
			AppHost.system().logger().warn("no default logger set.");
		}
	}

	/** Allows global warning logging with a cause. */
	public static final void warn(String message, Throwable t) {
		Logger2 logger = LogHolder.getLogger(); 

		if (logger != null) {
			// custom logger set up
			logger.warn(message, t);
		} else if (AppHost.instance() != null) {
			// default logger
			AppHost.system().logger().warn(message, t);
			AppHost.system().logger().warn("no default logger set.");
		}
	}
  
	/** Allows global error logging. */
	public static final void error(String message) {
		Logger2 logger = LogHolder.getLogger(); 

		if (logger != null) {
			// custom logger set up
			logger.error(message);
		} else if (AppHost.instance() != null) {
			// default logger
			AppHost.system().logger().error(message);
			AppHost.system().logger().warn("no default logger set.");
		}
	}
  
	/** Allows global error logging with a cause. */
	public static final void error(String message, Throwable t) {
		Logger2 logger = LogHolder.getLogger(); 

		if (logger != null) {
			// custom logger set up
			logger.error(message, t);
		} else if (AppHost.instance() != null) {
			// default logger
			AppHost.system().logger().error(message, t);
			AppHost.system().logger().warn("no default logger set.");
		}
	}
  
  /**
   * Log forwarder class forwards log entries to the main log class.
   */
  public static final Logger2 forwarder = new LogForwarder();

}
