package com.elvovex.lib.boot.schedule;

import com.elvovex.lib.boot.render.task.Priority;
import com.elvovex.lib.boot.render.task.Worker;
import java.util.ArrayList;
import java.util.List;

/**
 * A simple thread-pool like you would expect. This simplifies to
 * create a bunch of worker threads and queue tasks order by
 * priority.
 */
public class ThreadPool {

	// lock on 'tasks' and 'priority' lists
	final Object lock = new Object();
	
	// the waiting list and current workers
	private List workers;
	/**
	 * Parallel to priorities: index i of tasks pairs with index i of priorities, so both must be
	 * added and removed together under lock.
	 */
	List tasks;
	List priorities;
	
	// is pool still in life?
	boolean disposed = false;
	
	public ThreadPool() {
		this(8);
	}
	
	/**
	 * Each worker starts at once; a count of 0 yields a pool that queues tasks but never runs
	 * them.
	 */
	public ThreadPool(int count) {
		this.tasks = new ArrayList(count * 8);
		this.priorities = new ArrayList(count * 8);
		this.workers = new ArrayList(count);
		for (int i=0; i<count; i++) {
			WorkerThread t = new WorkerThread(this);
			workers.add(t);
			t.start();
		}
	}
	
	public int busyCount() {
		int c = 0;
		List ws = this.workers;
		if (ws != null) {
			for (int i=0; i<ws.size(); i++) {
				if (((WorkerThread)ws.get(i)).isBusy()) {
					c++;
				}
			}
		}
		return c;
	}
	
	public int workerCount() {
	  return workers.size();
	}
	
	/**
	 * The disposed check happens outside the lock, so a task may still be queued while dispose()
	 * runs.
	 */
	public void enqueue(Worker t, Priority p) {
		if (!disposed) {
			synchronized (lock) {
				tasks.add(t);
				priorities.add(p);
			} 
		} else {
			throw new RuntimeException("Already disposed.");
		}
	}
	
	/**
	 * Workers finish their queue before exiting, and a running task stops after its next delay
	 * check.
	 */
	public void dispose() {
		disposed = true;
	}
	
}
