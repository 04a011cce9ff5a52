package com.elvovex.lib.boot.schedule;

import com.elvovex.lib.boot.render.task.Priority;
import com.elvovex.lib.boot.render.task.Worker;
import com.elvovex.lib.boot.app.AppHost;
import com.elvovex.lib.boot.log.Log;

class WorkerThread extends Thread {

	final ThreadPool pool; 
	private Worker current;
	
	WorkerThread(ThreadPool pool) {
		this.pool = pool;
	}
	
	public void run() {
		// normal drones...
		this.setPriority(Thread.MIN_PRIORITY);
		for (;;) {
			// anything open?
			if (current == null) {
				// get one from the list!
				Worker task = null;
				Priority priority = null;
				synchronized (pool.lock) {
					if (pool.tasks.size() > 0) {
						// get the highest priority one
						int index = 0;
						// Picks the first task with the highest ordinal, so equal priorities run
						// in insertion order.
						Priority high = (Priority)pool.priorities.get(0);
						for (int i=1; i<pool.tasks.size(); i++) {
							if (high.ordinal() < ((Priority)pool.priorities.get(i)).ordinal()) {
								index = i;
								high = (Priority)pool.priorities.get(i);
							}
						}
						task = (Worker)pool.tasks.remove(index);
						priority = (Priority)pool.priorities.remove(index);
					}
				}
				
				// got one to do?
				if (task != null) {
					this.current = task;
					// Thread priority follows the task's Priority while it runs and is reset to
					// MIN afterwards.
					switch (priority) {
					case MIN:
						this.setPriority(Thread.MIN_PRIORITY);
						break;
						
					case STD:
						this.setPriority(Thread.NORM_PRIORITY);
						break;
						
					case MAX:
						this.setPriority(Thread.MAX_PRIORITY);
						break;
						
					default:
						throw new RuntimeException("Priority not implemented: " + priority);
					}
				} else {
					// done and disposed?
					if (pool.disposed) {
						break;
					}
					
					// wait a bit
					try {
						// Polls every 5ms when idle; the loop only exits here, once the queue is
						// empty and the pool is disposed.
						Thread.sleep(5);
					} catch (InterruptedException e) {
						Log.warn("Error executing worker thread.", e);
					}
				}
			} else {
				// wait till done with task
				boolean done = false;
				long elapsed = 0;
				long last = AppHost.get().timeMillis();
				// elapsed is measured from when the task was taken; execute returns -1 once it
				// has run.
				long next = current.execute(elapsed);
				while (!done && next != -1) {
					// wait a bit or until next time
					long now = AppHost.get().timeMillis();
					// Example: last=1000, next=250, now=1100 gives a wait of 150, slept as 100
					// then 50.
					long wait = (last+next) - now;
					// Sleeps at most 100ms per step so the loop can notice new clock readings.
					while (!done && wait > 0) {
						// wait at most 100ms at a time
						if (wait > 100) {
							wait = 100;
						}
						try {
							Thread.sleep(wait);
						} catch (InterruptedException e) {
							Log.warn("Error executing worker thread.", e);
						}
						now = AppHost.get().timeMillis();
						wait = (last+next) - now;
					}
					
					// update on elapsed
					elapsed = now - last;
					next = current.execute(elapsed);
					// Disposal abandons a task still waiting for its delay, without running it.
					done = pool.disposed;
				}
				this.current = null;
				this.setPriority(Thread.MIN_PRIORITY);	
			}
		}
	}
	
	final boolean isBusy() {
		return current != null;
	}
	
}
