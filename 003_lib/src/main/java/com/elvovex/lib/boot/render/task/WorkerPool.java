package com.elvovex.lib.boot.render.task;

import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.boot.logging.Log;

/**
 * Pool of background threads executing worker-tasks.
 */
public class WorkerPool {
  
  /**
   * Guards tasks, priorities and the thread list; WorkerThread takes it too.
   */
  final Object lock;
  /**
   * Kept parallel to priorities: index i in both lists is the same job, so add and remove them
   * together.
   */
  final ObjectList tasks;
  final ObjectList priorities;
  
  private final ObjectList threads;
  
  /**
   * When set, every job runs at maximum thread priority, whatever priority it was given.
   */
  boolean highPriority;
  boolean disposed;
  
  /**
   * Constructs a new worker pool with the number of background threads.
   * 
   * @param maxThreads  maximum of threads to be used.
   */
  public WorkerPool(int maxThreads) {
    this.lock = new Object();
    this.disposed = false;
    
    // create task space
    this.tasks = new ObjectList(maxThreads * 8);
    this.priorities = new ObjectList(maxThreads * 8);
    
    // create initial threads
    this.threads = new ObjectList(maxThreads);
    // Threads start at once and poll every 5 ms for work until the pool is disposed.
    ensureThreads(maxThreads);
  }
  
  /**
   * Returns the number of busy threads in the pool.
   */
  public int busyCount() {
    int count = 0;
    if (threads != null) {
      for (int i = 0; i < threads.size(); i++) {
        if (((WorkerThread) threads.get(i)).isBusy()) {
          count++;
        }
      }
    }
    return count;
  }
  
  /**
   * Returns the thread count of the pool.
   */
  public int threadCount() {
    return threads.size();
  }
  
  public void ensureThreads(int maxThreads) {
    synchronized (lock) {
      while (threads.size() < maxThreads) {
        WorkerThread worker = new WorkerThread(this);
        threads.add(worker);
        worker.start();
      }
    }
  }
  
  public void addWorker(Worker worker, Priority force) {
    if (!disposed) {      
      int more;
      synchronized (lock) {
        tasks.add(worker);
        priorities.add(force);
        // Jobs still queued beyond the number of threads; ScheduledWork jobs are expected to queue
        // up, so they get no warning.
        more = tasks.size() - threads.size(); 
      }
      if (more > 0 && !(worker instanceof ScheduledWork)) {
        // just a warning here
        Log.warn("Worker Pool: more workers than threads (missing: {0}).", more);
      }
    } else {
      Log.failure("Worker Pool: already disposed.");
    }
  }

  /**
   * Disposes the pool.
   */
  public void dispose() {
    // Threads exit once the queue is empty; running jobs stop within about 100 ms of their next
    // wait.
    disposed = true;
  }

}
