/*
 * Routes each message to Gdx.app: levels from W upward go to error and lower ones to log, all
 * under the tag libGDX, with the level label in parentheses before the text.
 */
package com.elvovex.lib.boot.plaf.impl.gdx2;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.elvovex.lib.boot.log.AbstractLogger;
import com.elvovex.lib.boot.log.Level;

/** A logger writing to the libGDX application log. Stays silent while Gdx.app is not available.*/
public final class GdxLogger extends AbstractLogger {
	
	@Override
	public synchronized void log(Level level, String message, Throwable error) {
		// Read once into a local so the null check and the calls use the same reference.
		Application app = Gdx.app;
		if (app != null) {
			if (level.ordinal() >=  Level.W.ordinal()) {
				if (error != null) {
					app.error("libGDX", "(" + level.label() + ") " + message, error);
				} else {
					app.error("libGDX", "(" + level.label() + ") " + message);
				}
			} else {
				if (error != null) {
					app.log("libGDX", "(" + level.label() + ") " + message, error);
				} else {
					app.log("libGDX", "(" + level.label() + ") " + message);
				}
			}
		}
	}
	
}
