package com.elvovex.lib.boot.render.task;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.logging.Log;

/**
 * Background thread that picks jobs from its WorkerPool by priority and runs each until it returns
 * -1.
 */
class WorkerThread extends Thread {
  
  final WorkerPool pool;
  
  // the currently working task
  private Worker task;
  
  // construct with the pool it is part of
  WorkerThread(WorkerPool pool) {
    this.pool = pool;
  }
  
  @Override
  public void run() {
    // set starting priority
    Priority priority;
    if (pool.highPriority) {
      priority = Priority.MAX;
      this.setPriority(Thread.MAX_PRIORITY);
    } else {
      priority = Priority.MIN;
      this.setPriority(Thread.MIN_PRIORITY);
    }
    
    while (true) {
      // do we need to find an unexecuted task?
      if (task == null) {
        Worker next = null;
        Priority nextPriority = null;
        
        synchronized (pool.lock) {
          if (pool.tasks.size() > 0) {
            // find highest priority task
            int place = 0;
            Priority highest = (Priority) pool.priorities.get(place);
            // Strictly greater wins, so among equal priorities the oldest job is taken first.
            for (int i = 1; i < pool.tasks.size(); i++) {
              if (highest.ordinal() < ((Priority) pool.priorities.get(i)).ordinal()) {
                place = i;
                highest = (Priority) pool.priorities.get(i);
              }
            }
            
            // take the task and its priority
            next = (Worker) pool.tasks.remove(place);
            nextPriority = (Priority) pool.priorities.remove(place);
          }
        }
        
        if (next != null) {
          // use it
          if (pool.highPriority) {
            // high priority on all tasks
            nextPriority = Priority.MAX;
          }
          task = next;
          
          // use task's priority level
          if (priority != nextPriority) {
            priority = nextPriority;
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
              default: throw new RuntimeBootException("Priority not implemented: " + priority);
            }
          }
        } else {        
          // are we disposed?
          if (pool.disposed) {
            // finished
            break;
          }
  
          // wait for new tasks 
          try {
            // Polls instead of waiting on the lock, so new jobs are seen within about 5 ms.
            Thread.sleep(5);
          } catch (InterruptedException e) {
            Log.error(e, "Worker Pool: error pausing worker thread.");
          }
          
          // is there actually nothing to do?
          if (priority != Priority.MIN) {
            boolean empty = false;
            synchronized (pool.lock) {
              empty = (pool.tasks.size() <= 0);
            }
            // Drops back to minimum thread priority while idle, unless the pool forces high
            // priority.
            if (empty && !pool.highPriority) {
              priority = Priority.MIN;
              this.setPriority(Thread.MIN_PRIORITY);
            }
          }
        }
      } else {
        boolean disposed = false;

        // record time when started
        long start = BootController.systemInfo.getTime();
        
        // execute the while...
        long delay;
        try {
          delay = task.execute(0);
        } catch (Exception e) {
          Log.error(e, "Worker Pool: error executing worker thread (@0).");
          delay = -1;
        }
        
        while (!disposed && delay != -1) {
          long now = BootController.systemInfo.getTime();
          
          // check time and pause while needed for swift reactions
          long sleep = (start + delay) - now;
          while (!disposed && sleep > 0) {
            // we don't sleep to long at once
            if (sleep > 100) {
              sleep = 100;
            }
            
            // just a small pause
            try {
              Thread.sleep(sleep);
              now = BootController.systemInfo.getTime();
            } catch (Exception e) {
              Log.error(e, "Worker Pool: error pausing worker thread.");
              // If sleep fails, time is advanced by the planned amount so the loop still ends.
              now += sleep;
            }
            
            // re-calculate sleep
            sleep = (start + delay) - now;
            
            // lastly we check if we are dispose if so we stop the loop
            // giving the active task maximum 100 ms time to stop work
            disposed = pool.disposed;
          }
      
          // execute again
          try {
            // A thrown exception counts as finished, so one failing job never stops the thread.
            delay = task.execute(now - start);
          } catch (Exception e) {
            Log.error(e, "Worker Pool: error executing worker thread.");
            delay = -1;
          }
          
          // this is also a good place to check again
          disposed = pool.disposed;
        }
        
        // clean up for next task...
        task = null;
      }
    }
  }
  
  final boolean isBusy() {
    return (task != null);
  }

}
