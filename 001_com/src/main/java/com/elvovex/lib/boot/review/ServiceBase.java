/*
 * Abstract base for platform services, declaring session, user, presence and messaging operations
 * and holding a task queue shared between threads. enqueue and dequeue take the same lock, so
 * tasks come out in the order they went in.
 */
package com.elvovex.lib.boot.review;

import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.boot.identity.Market;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;

public abstract class ServiceBase {

	protected ServiceBase() {
		// nothing
	}
	
	public abstract Market getSession();
	
	public abstract Locale getLocale();
	
	public abstract void setUser(Object user);
	
	public abstract void pause();
	
	public abstract void resume();
	
	public abstract boolean isActive();
	
	public abstract boolean isConnected();
	
	public abstract void setStatus(Callback onFinish, boolean available);
	
	public abstract String getUserName();
	
	public abstract String getUserId();

	public abstract boolean isSignedIn();
	
	public final void showMessage(String message) {
		// Delegates with a null title.
		showMessage(message, null);
	}
	
	public abstract void showMessage(String message, String title);
	
	public abstract void reset();
	
	public abstract boolean isReady();
	
	public abstract void showDialog(VoidCallback onFinish, Friend buddy, String message);
	
	public abstract void setVisible(Callback onFinish, boolean state);
	
	/**
	 * Starts with room for 16 tasks; every access goes through lock.
	 */
	private final ObjectList queue = new ObjectList(16);
	private final Object lock = new Object();
	
	public final void enqueue(Task task) {
		synchronized (lock) {
			queue.add(task);
		}
	}
	
	public final Task dequeue() {
		Task task = null;
		synchronized (lock) {
			if (queue.size() > 0) {
				// Removes from the head, giving first-in first-out order; an empty queue returns
				// null rather than blocking.
				task = (Task)queue.remove(0);
			}
		}
		
		return task;
	}
	
}
