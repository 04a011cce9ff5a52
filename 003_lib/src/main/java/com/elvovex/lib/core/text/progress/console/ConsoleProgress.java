/*
 * Process-wide singleton that tracks which progress sequences have listeners and keeps text as the
 * application name followed by each such sequence in map order. Adding the first listener of a
 * sequence, or removing its last, rebuilds text under mutex, and ConsoleWorker reads text under
 * the same lock. The worker is scheduled when the map goes from empty to non-empty, only on
 * DESKTOP_WINDOWS, and stops itself once text becomes null.
 */
package com.elvovex.lib.core.text.progress.console;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.identity.Platform;
import com.elvovex.lib.boot.render.task.Worker;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.markup.StyledSequence;
import com.elvovex.lib.markup.StyledStringBuilder;
import com.elvovex.lib.progress.animation.RichText;
import com.elvovex.lib.core.text.progress.animation.Spinner;

public final class ConsoleProgress {

	private static ConsoleProgress instance = null;
	private static final Object lock = new Object();
	
	// commonly used terminal styles (the same instances are used as listener map keys)
	private static final CharSequence BAR = StyledStringBuilder.of("[", new RichText().setCharInterval(100).setText("===   ===   "), "]");  // large dashes
	/**
	 * Each constant holds a single Spinner instance, so every listener under the same key shows
	 * the same frame.
	 */
	private static final CharSequence DISK = StyledStringBuilder.of("[", new Spinner().withInterval(200).frames(Spinner.EQUALS_SIGNS), "\uD83D\uDCBE]"); // floppy disc emoji
	private static final CharSequence MAIL = StyledStringBuilder.of("[", new Spinner().withInterval(200).frames(Spinner.EQUALS_SIGNS), "\u2709]"); // (e)mail / envelope
	private static final CharSequence GAME = StyledStringBuilder.of("[", new Spinner().withInterval(200).frames(Spinner.EQUALS_SIGNS), "\uD83C\uDFAE]"); // video game joystick
	
	// listener management
	private final OrderedMap listeners;
	
	/**
	 * Null while no sequence has listeners; ConsoleWorker reads it under mutex.
	 */
	StyledSequence text;
	
	/**
	 * One worker per instance; add schedules it each time the map changes from empty to non-empty.
	 */
	private final Worker worker = new ConsoleWorker(this);
	
	/**
	 * Guards listeners and text. release takes lock and then mutex, so code holding mutex must not
	 * take lock.
	 */
	final Object mutex = new Object();
		
	private ConsoleProgress() {
		this.listeners = new OrderedMap(16);
		this.text = null;
	}
	
	public static ConsoleProgress getInstance() {
		// double lock 
		if (instance == null) {
			synchronized (lock) {
				if (instance == null) {
					instance = new ConsoleProgress();
				}
			}
		}
		return instance;
	}
	
	/**
	 * Clearing listeners nulls text, so a scheduled worker restores the application name on its
	 * next run and stops. The next getInstance call builds a fresh instance.
	 */
	public static void release() {
		synchronized (lock) {
			if (instance != null) {
				synchronized (instance.mutex) {
					instance.listeners.clear();
					instance.updateText();
				}
				instance = null;
			}
		}
	}
	
	public void addDisk(ConsoleListener listener) {
		add(listener, DISK);
	}
	
	public void removeDisk(ConsoleListener listener) {
		remove(listener, DISK);
	}
	
	public void addMail(ConsoleListener listener) {
		add(listener, MAIL);
	}
	
	public void removeMail(ConsoleListener listener) {
		remove(listener, MAIL);
	}
	
	public void addGame(ConsoleListener listener) {
		add(listener, GAME);
	}
	
	public void removeGame(ConsoleListener listener) {
		remove(listener, GAME);
	}
	
	/**
	 * Adds a listener under the given progress sequence.
	 */
	public void add(ConsoleListener listener, CharSequence sequence) {
		// do we need to activate?
		boolean activate;
		
		synchronized (mutex) {
			// Checked before the insert, so only the first listener overall triggers scheduling.
			activate = listeners.isEmpty();
			
			ObjectList list = (ObjectList)listeners.get(sequence);
			if (list == null) {
				list = new ObjectList(4);
				listeners.put(sequence, list);
				// A new key changes the combined text; adding to an existing key does not.
				updateText();
			}
			// The list keeps duplicates of the same listener; each needs its own remove.
			list.add(listener);
		}
		
		// active?
		if (activate && (BootController.systemInfo.getPlatform() == Platform.DESKTOP_WINDOWS)) {
			// register the console worker
			BootController.systemInfo.schedule(worker);
		}
	}

	public void remove(ConsoleListener listener, CharSequence sequence) {
		synchronized (mutex) {
			ObjectList list = (ObjectList)listeners.get(sequence);
			if (list != null) {
				// remove from list
				list.remove(listener);
				
				// do we need to remove if empty?
				if (list.size() <= 0) {
					// A key and its part of the text go only when its last listener leaves. The
					// worker keeps running until the whole map is empty and text is null.
					listeners.remove(sequence);
					updateText();
				}
			}
		}
	}
	
	private void updateText() {
		// Java monitors are reentrant, so calls from add and remove, which already hold mutex,
		// proceed.
		synchronized (mutex) {
			if (!listeners.isEmpty()) {
				// combine
				text = new StyledStringBuilder(BootController.systemInfo.getBuildConfig().getAppName()+" ");
				for (int i = 0; i < listeners.size(); i++) {
					text = text.concat((CharSequence)listeners.keyAt(i));
				}
			} else {
				// none listening / stop updating
				text = null;
			}
		}
	}
	
}
