package com.elvovex.lib.boot.log;

import com.elvovex.lib.boot.core.BootSettings;
import com.elvovex.lib.boot.app.DeviceType;
import com.elvovex.lib.boot.core.file.FileHandle;
import com.elvovex.lib.common.locale.time.DateTime;

/**
 * Static entry class to the logging framework. It is normally defined with a call to create a default logger. 
 * When writing, the registered logger is called, else the console.
 */
public final class Log {

	/**
	 * This routes through Log.log, so it follows whatever logger is currently registered.
	 */
	public static final Logger2 logger = new LogBridge();
	
	private static LogLevel level = null;
	
	private static LevelFilter[] handlers = null;
	
	/**
	 * Mobile defaults to info level and other devices to debug.
	 */
	public static void initialize() {
		initialize(BootSettings.AppContext.getDeviceType() == DeviceType.MOBILE ? LogLevel.I : LogLevel.D);
	}
	
	public static void initialize(LogLevel level) {
		initialize(level, true);
	}
	
	/**
	 * This replaces the level, the handlers and the memory logger on each call. Only desktop gets
	 * a file logger, and a failure there is logged and skipped.
	 */
	public static void initialize(LogLevel level, boolean singleFile) {
		Log.level = level;
		
		// setup the default loggers: console, file & virtual memory
		FileLogger fileLogger = null;
		if (BootSettings.AppContext.getDeviceType() == DeviceType.DESKTOP) {
			try {
				 if (singleFile) {
					 fileLogger = new FileLogger(BootSettings.files.local("log"));  // log (default)
				 } else {
					 // Per-run files get a name such as log/log_d20240102_n030405.log, built from
					 // the date and time pattern.
					 String dateTime = "_d" + DateTime.now().format("{yyyy}{MM}{dd}_n{hh}{mm}{ss}");
					 FileHandle file = BootSettings.files.external("log/log" + dateTime + ".log");
					 file.create();
					 fileLogger = new FileLogger(file);
				 }
			} catch (Exception e) {
				debug("Error creating file logger", e);
			}
		}

		// create the memory logger (sized only on desktop)
		int multi = 0;
		if (BootSettings.AppContext.getDeviceType() == DeviceType.DESKTOP) {
			multi = BootSettings.AppContext.getConfig().isDebug() ? 2 : 1;
		}

		// The first 2000 lines are kept plus the most recent 5000, and both are doubled in debug
		// mode.
		MemoryLoggerHolder.setInstance(new MemoryLogger(2000 * multi, 5000 * multi));
		AbstractLogger logger = MemoryLoggerHolder.getInstance();

		// add the file logger if there is one
		if (fileLogger != null) {
			logger = new MultiHandler(fileLogger, MemoryLoggerHolder.getInstance());
		}

		// create logging statistics?
		if (BootSettings.AppContext.getConfig().isDebug()) {
			LogStatistics.setCounter(new LogCounter());
			AbstractLogger counter = new LevelFilter(LogStatistics.getCounter());
			if (logger != null) {
				logger = new MultiHandler(logger, counter);
			} else {
				logger = counter;
			}
		}

		if (logger != null) {
			// Both handlers filter by the same level. The console logger always receives the
			// messages, and the chained loggers are added when present.
			handlers = new LevelFilter[] { new LevelFilter(BootSettings.AppContext.getLogger(), level), new LevelFilter(logger, level)};
		} else {
			handlers = new LevelFilter[] { new LevelFilter(BootSettings.AppContext.getLogger(), level)};
		}
		
		// register master handler to logger registry...		
		LoggerRegistry.setLogger(new MultiHandler(handlers));
		
		// show the important information
		info("PLATFORM INFORMATION\n" + getPlatformInformation());
	}
	
	public static String getPlatformInformation() {
		return BootSettings.AppContext.getInfo() + "\n" + BootSettings.graphics.getInfo() + "\n"
				+ BootSettings.audio.getInfo() + "\n" + BootSettings.input.getInfo() + "\n" + BootSettings.files.getInfo() + "\n"
				+ BootSettings.net.getInfo();
	}

	public static LogLevel getLevel() {
		return level;
	}

	/**
	 * With no registered logger, the console gets the message plus a warning on each call. If
	 * settings are not set up yet, the message is dropped.
	 */
	public static void log(LogLevel level, String message, Throwable t) {
    	// what's the current logger?
    	Logger2 logger = LoggerRegistry.getLogger();
    	if (logger != null) {
    	    logger.write(level, message, t);
    	} else  {
    		// else: if this is null then the console is used!
    		if (BootSettings.getInstance() != null) {
    			// default.
    			BootSettings.AppContext.getLogger().write(level, message, t);
    			BootSettings.AppContext.getLogger().warn("no default logger set.");
    		}
    	}
	}
	
    public static void debug(String message) {
    	// what's the current logger?
    	Logger2 logger = LoggerRegistry.getLogger();
    	if (logger != null) {
    	    logger.debug(message);
    	} else  {
    		// else: if this is null then the console is used!
    		if (BootSettings.getInstance() != null) {
    			// default.
    			BootSettings.AppContext.getLogger().debug(message);
    			BootSettings.AppContext.getLogger().warn("no default logger set.");
    		}
    	}
    }

    public static void debug(String message, Throwable t) {
    	// what's the current logger?
    	Logger2 logger = LoggerRegistry.getLogger();
    	if (logger != null) {
    	    logger.debug(message, t);
    	} else  {
    		// else: if this is null then the console is used!
    		if (BootSettings.getInstance() != null) {
    			// default.
    			BootSettings.AppContext.getLogger().debug(message, t);
    			BootSettings.AppContext.getLogger().warn("no default logger set.");
    		}
    	}
    }

    public static void info(String message) {
    	// what's the current logger?
    	Logger2 logger = LoggerRegistry.getLogger();
    	if (logger != null) {
    	    logger.info(message);
    	} else  {
    		// else: if this is null then the console is used!
    		if (BootSettings.getInstance() != null) {
    			// default.
    			BootSettings.AppContext.getLogger().info(message);
    			BootSettings.AppContext.getLogger().warn("no default logger set.");
    		}
    	}
    }

    public static void warn(String message) {
    	// what's the current logger?
    	Logger2 logger = LoggerRegistry.getLogger();
    	if (logger != null) {
    	    logger.warn(message);
    	} else  {
    		// else: if this is null then the console is used!
    		if (BootSettings.getInstance() != null) {
    			// default.
    			BootSettings.AppContext.getLogger().warn(message);
    			BootSettings.AppContext.getLogger().warn("no default logger set.");
    		}
    	}
    }

    public static void error(String message) {
    	// what's the current logger?
    	Logger2 logger = LoggerRegistry.getLogger();
    	if (logger != null) {
    	    logger.error(message);
    	} else  {
    		// else: if this is null then the console is used!
    		if (BootSettings.getInstance() != null) {
    			// default.
    			BootSettings.AppContext.getLogger().error(message);
    			BootSettings.AppContext.getLogger().warn("no default logger set.");
    		}
    	}
    }

    public static void warn(String message, Throwable t) {
    	// what's the current logger?
    	Logger2 logger = LoggerRegistry.getLogger();
    	if (logger != null) {
    	    logger.warn(message, t);
    	} else  {
    		// else: if this is null then the console is used!
    		if (BootSettings.getInstance() != null) {
    			// default.
    			BootSettings.AppContext.getLogger().warn(message, t);
    			BootSettings.AppContext.getLogger().warn("no default logger set.");
    		}
    	}
    }

    public static void error(String message, Throwable t) {
    	// what's the current logger?
    	Logger2 logger = LoggerRegistry.getLogger();
    	if (logger != null) {
    	    logger.error(message, t);
    	} else  {
    		// else: if this is null then the console is used!
    		if (BootSettings.getInstance() != null) {
    			// default.
    			BootSettings.AppContext.getLogger().error(message, t);
    			BootSettings.AppContext.getLogger().warn("no default logger set.");
    		}
    	}
    }

}
