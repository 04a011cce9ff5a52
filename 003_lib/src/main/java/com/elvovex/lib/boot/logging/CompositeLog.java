/*
 * Sends each log call on to a fixed list of Logger2 targets, in the order they were given. The
 * no-argument constructor leaves the list empty, and nothing can add to it later, so log calls on
 * that instance reach no target.
 */
package com.elvovex.lib.boot.logging;

import com.elvovex.lib.collection.ObjectList;

/**
 * A composite log which logs to several targets.
 * 
 */
public class CompositeLog extends AbstractLogger {

	private final ObjectList targets;

	public CompositeLog() {
		this.targets = new ObjectList(4);
	}
	
	public CompositeLog(Logger2... targets) {
		this.targets = new ObjectList(targets.length);
		for (int i=0; i<targets.length; i++) {
			this.targets.add(targets[i]);
		}
	}
	
	@Override
	public void log(LogLevel level, Throwable exception, String text, Object details, Object extra) {
		for (int i=0; i<targets.size(); i++) {
			Logger2 log = (Logger2)targets.get(i);
			log.log(level, exception, text, details, extra);
		}
	}

}
