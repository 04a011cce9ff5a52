/*
 * Clears and discards the shared instance under a static lock, while flush empties the list under
 * a per-instance monitor and ignores a null list.
 */
package com.elvovex.lib.schedule;

import com.elvovex.lib.collection.ObjectList;

/**
 * Holds a shared schedule store.
 */
public final class ScheduleStore {
	
	private static ScheduleStore instance = null;
	private static final Object lock = new Object();	
	
	public static void release() {
		synchronized (lock) {
			if (instance != null) {
				instance.flush();
				instance = null;
			}
		}
	}
	
	private ObjectList store;
    private Object monitor = new Object();
    
    public void flush() {
        synchronized (monitor) {
            if (store != null) {
                store.clear();
            }
        }
    }
    
}
