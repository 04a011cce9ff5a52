package com.elvovex.lib.boot.plaf.impl.commondesk.tool;

import org.slf4j.helpers.FormattingTuple;
import org.slf4j.helpers.MarkerIgnoringBase;
import org.slf4j.helpers.MessageFormatter;

/**
 * Each logger reads the level and target from its factory on every call, so all loggers of one
 * factory share them.
 */
final class LogAdapter extends MarkerIgnoringBase {       
    
    /**
     * The gaps between levels matter only for ordering: a level is enabled when it is at or above
     * the factory level.
     */
    private static final int LOG_LEVEL_TRACE = 0;
    private static final int LOG_LEVEL_DEBUG = 10;
    private static final int LOG_LEVEL_INFO = 20;
    private static final int LOG_LEVEL_WARN = 30;
    private static final int LOG_LEVEL_ERROR = 40;
    
    private String name;
    
    final LoggerFactoryAdapter factory;
    
    LogAdapter(LoggerFactoryAdapter factory, String name) {
        this.factory = factory;
        this.name = name;
    }

    /**
     * Forwards the message, prefixed with the logger name, to the target log
     * if the given level is enabled.
     */
    private void log(int level, String message, Throwable throwable) {
        // Returning before the prefix is built means filtered messages cost no string work.
        if (!isLevelEnabled(level)) {
            return;
        }

        if (name != null) {
        	message = name + ": " + message;
        }
        
        switch(level) {
            // Trace has no own target level and goes to debug.
            case LOG_LEVEL_TRACE:
            	factory.target.debug(message, throwable);
                break;
            case LOG_LEVEL_DEBUG:
            	factory.target.debug(message, throwable);
                break;
            case LOG_LEVEL_INFO:
            	factory.target.info(message, throwable);
                break;
            case LOG_LEVEL_WARN:
            	factory.target.warn(message, throwable);
                break;
            case LOG_LEVEL_ERROR:
            	factory.target.error(message, throwable);
                break;
            default:
                // Only the five constants reach this switch, so other values come only from new
                // callers.
                throw new RuntimeException("Log level not implemented: " + level);
        }

    }

    /**
     * Checks whether the given log level is enabled.
     *
     * @param logLevel
     *          one of the LOG_LEVEL_XXX constants defined in this class
     * @return true if the given log level is currently enabled, false otherwise
     */
    private boolean isLevelEnabled(int logLevel) {
        // log level are numerically ordered so can use simple numeric
        // comparison
        return (logLevel >= factory.level);
    }
    
    /**
     * Checked before formatting, so disabled levels skip the substitution.
     */
    private void log(int level, String message, Object param1, Object param2) {
        if (!isLevelEnabled(level)) {
            return;
        }
        // A Throwable passed as the last parameter and left over by the placeholders is taken out
        // as the exception.
        FormattingTuple ft = MessageFormatter.format(message, param1, param2);
        log(level, ft.getMessage(), ft.getThrowable());
    }
    
    private void log(int level, String message, Object... params) {
        if (!isLevelEnabled(level)) {
            return;
        }
        // The array form serves any count of parameters beyond two.
        FormattingTuple ft = MessageFormatter.arrayFormat(message, params);
        log(level, ft.getMessage(), ft.getThrowable());
    }

    /** Are {@link #trace(String)} messages enabled?
     */
    public boolean isTraceEnabled() {
        return isLevelEnabled(LOG_LEVEL_TRACE);
    }
    
    /** Logs a message of level TRACE.
     */
    public void trace(String msg) {
        log(LOG_LEVEL_TRACE, msg, (Throwable)null);
    }

    /** Perform single parameter substitution before logging the message of level
     * TRACE. 
     */
    public void trace(String format, Object param1) {
        // A null second parameter lets the two-parameter formatter handle a single placeholder.
        log(LOG_LEVEL_TRACE, format, param1, null);
    }
    
    /** Perform double parameter substitution before logging the message of level
     * TRACE.  
     */
    public void trace(String format, Object param1, Object param2) {
        log(LOG_LEVEL_TRACE, format, param1, param2);
    }
    
    /** Perform array parameter substitution before logging the message of level
     * TRACE.  
     */
    public void trace(String format, Object [] argArray) {
        // An Object[] argument resolves to the varargs overload and is passed through as the
        // parameter array.
        log(LOG_LEVEL_TRACE, format, argArray);
    }
    
    
    /** Log a message of level TRACE, including an exception.
     */
    public void trace(String msg, Throwable t) {
        log(LOG_LEVEL_TRACE, msg, t);
    }
    /** Are {@link #debug(String)} messages enabled?
     */
    public boolean isDebugEnabled() {
        return isLevelEnabled(LOG_LEVEL_DEBUG);
    }
    
    /** Logs a message of level DEBUG.
     */
    public void debug(String msg) {
        log(LOG_LEVEL_DEBUG, msg, (Throwable)null);
    }

    /** Perform single parameter substitution before logging the message of level
     * DEBUG. 
     */
    public void debug(String format, Object param1) {
        log(LOG_LEVEL_DEBUG, format, param1, null);
    }
    
    /** Perform double parameter substitution before logging the message of level
     * DEBUG.  
     */
    public void debug(String format, Object param1, Object param2) {
        log(LOG_LEVEL_DEBUG, format, param1, param2);
    }
    
    /** Perform array parameter substitution before logging the message of level
     * DEBUG.  
     */
    public void debug(String format, Object [] argArray) {
        log(LOG_LEVEL_DEBUG, format, argArray);
    }
    
    /** Log a message of level DEBUG, including an exception.
     */
    public void debug(String msg, Throwable t) {
        log(LOG_LEVEL_DEBUG, msg, t);
    }
    
    /** Are {@link #info(String)} messages enabled?
     */
    public boolean isInfoEnabled() {
        return isLevelEnabled(LOG_LEVEL_INFO);
    }

    /**
     * Logs a message of level INFO.
     */
    public void info(String msg) {
        log(LOG_LEVEL_INFO, msg, (Throwable)null);
    }

    /** Perform single parameter substitution before logging the message of level
     * INFO. 
     */
    public void info(String format, Object arg) {
        log(LOG_LEVEL_INFO, format, arg, null);
    }
    
    /** Perform double parameter substitution before logging the message of level
     * INFO. 
     */
    public void info(String format, Object arg1, Object arg2) {
        log(LOG_LEVEL_INFO, format, arg1, arg2);
    }
    
    /** Perform array parameter substitution before logging the message of level
     * INFO.  
     */
    public void info(String format, Object [] argArray) {
        log(LOG_LEVEL_INFO, format, argArray);
    }
    
    /** Log a message of level INFO, including an exception.
     */
    public void info(String msg, Throwable t) {
        log(LOG_LEVEL_INFO, msg, t);
    }
    
    /** Are {@link #warn(String)} messages enabled?
     */
    public boolean isWarnEnabled() {
        return isLevelEnabled(LOG_LEVEL_WARN);
    }

    /** Logs a message of level WARN.
     */
    public void warn(String msg) {
        log(LOG_LEVEL_WARN, msg, (Throwable)null);
    }

    /** Perform single parameter substitution before logging the message of level
     * WARN. 
     */
    public void warn(String format, Object arg) {
        log(LOG_LEVEL_WARN, format, arg, null);
    }
    
    /** Perform double parameter substitution before logging the message of level
     * WARN. 
     */
    public void warn(String format, Object arg1, Object arg2) {
        log(LOG_LEVEL_WARN, format, arg1, arg2);
    }
    
    /** Perform array parameter substitution before logging the message of level
     * WARN.  
     */
    public void warn(String format, Object [] argArray) {
        log(LOG_LEVEL_WARN, format, argArray);
    }

    
    /** Log a message of level WARN, including an exception.
     */
    public void warn(String msg, Throwable t) {
        log(LOG_LEVEL_WARN, msg, t);
    }
    
    /** Are {@link #error(String)} messages enabled?
     */
    public boolean isErrorEnabled() {
        return isLevelEnabled(LOG_LEVEL_ERROR);
    }

    /** Logs a message of level ERROR.
     */
    public void error(String msg) {
        log(LOG_LEVEL_ERROR, msg, (Throwable)null);
    }
    
    /** Perform single parameter substitution before logging the message of level
     * ERROR. 
     */
    public void error(String format, Object arg) {
        log(LOG_LEVEL_ERROR, format, arg, null);
    }
    
    /** Perform double parameter substitution before logging the message of level
     * ERROR. 
     */
    public void error(String format, Object arg1, Object arg2) {
        log(LOG_LEVEL_ERROR, format, arg1, arg2);
    }
    
    /** Perform array parameter substitution before logging the message of level
     * ERROR.  
     */
    public void error(String format, Object [] argArray) {
        log(LOG_LEVEL_ERROR, format, argArray);
    }
    
    /** Log a message of level ERROR, including an exception.
     */
    public void error(String msg, Throwable t) {
        log(LOG_LEVEL_ERROR, msg, t);
    }

}
