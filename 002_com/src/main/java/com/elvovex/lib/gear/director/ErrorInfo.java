/*
 * Holds a localized exception and a fatal flag for the director's reportError, with no setters;
 * every caller shown passes fatal as true.
 */
package com.elvovex.lib.gear.director;

import com.elvovex.lib.codec.LocalizedException;

public class ErrorInfo {
    private LocalizedException exception;
    private boolean fatal;
    
    public ErrorInfo(LocalizedException exception, boolean fatal) {
        this.exception = exception;
        this.fatal = fatal;
    }

    public LocalizedException getException() {
        return exception;
    }
    
    public boolean isFatal() {
        return fatal;
    }
}
