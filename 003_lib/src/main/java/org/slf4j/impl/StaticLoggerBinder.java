package org.slf4j.impl;

import org.slf4j.ILoggerFactory;
import org.slf4j.Logger;
import org.slf4j.helpers.NOPLogger;
import org.slf4j.spi.LoggerFactoryBinder;

/**
 * The SLF4J (1.7) binding: SLF4J loggers are made by the custom logger factory set with
 * initialize(...) (e.g. the desktop LoggerBinder, which logs to the boot logging framework); until
 * one is set they log nothing.
 */
public final class StaticLoggerBinder implements LoggerFactoryBinder {

	/**
	 * A logger factory to bind SLF4J to.
	 */
	public abstract static class CustomLogger implements ILoggerFactory {
	}

	/** The SLF4J API version this binding is compiled against (read by SLF4J). */
	public static String REQUESTED_API_VERSION = "1.6.99";

	private static final StaticLoggerBinder SINGLETON = new StaticLoggerBinder();

	private static volatile CustomLogger customLogger = null;

	private final ILoggerFactory loggerFactory = new ILoggerFactory() {
		@Override
		public Logger getLogger(String name) {
			CustomLogger factory = customLogger;
			return (factory != null) ? factory.getLogger(name) : NOPLogger.NOP_LOGGER;
		}
	};

	private StaticLoggerBinder() {
	}

	/** Called by SLF4J. */
	public static StaticLoggerBinder getSingleton() {
		return SINGLETON;
	}

	/**
	 * Sets the factory the SLF4J loggers created from now on come from.
	 */
	public static void initialize(CustomLogger logger) {
		customLogger = logger;
	}

	@Override
	public ILoggerFactory getLoggerFactory() {
		return loggerFactory;
	}

	@Override
	public String getLoggerFactoryClassStr() {
		CustomLogger factory = customLogger;
		return (factory != null) ? factory.getClass().getName() : NOPLogger.class.getName();
	}

}
