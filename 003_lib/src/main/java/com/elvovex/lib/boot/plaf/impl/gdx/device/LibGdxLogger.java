/*
 * Forwards formatted log messages to the libGDX application log under the tag "libGDX", with each
 * message prefixed by its level's character. Error levels go to Gdx.app.error and all other levels
 * to Gdx.app.log, passing the throwable when there is one. Messages are dropped while Gdx.app is
 * null.
 */
package com.elvovex.lib.boot.plaf.impl.gdx.device;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.elvovex.lib.boot.logging.FormattingLogger;
import com.elvovex.lib.boot.logging.LogLevel;

public final class LibGdxLogger extends FormattingLogger {

    @Override
    protected synchronized void log(LogLevel level, Throwable t, String message) {
        // log to libGDX in context
        final Application gdx = Gdx.app;
        if (gdx != null) {
            if (level.isError()) {
                if (t != null) {
                    gdx.error("libGDX", "(" + level.getChar() + ") " + message, t);
                } else {
                    gdx.error("libGDX", "(" + level.getChar() + ") " + message);
                }
            } else {
                if (t != null) {
                    gdx.log("libGDX", "(" + level.getChar() + ") " + message, t);
                } else {
                    gdx.log("libGDX", "(" + level.getChar() + ") " + message);
                }
            }
        }
    }

}
