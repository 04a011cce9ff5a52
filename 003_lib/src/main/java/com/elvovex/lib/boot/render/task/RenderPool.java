package com.elvovex.lib.boot.render.task;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.logging.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps track of the workers executed on each render tick.
 * Finished slots are returned to a pool for re-use.
 * 
 * Note: This class is thread-safe.
 */
public final class RenderPool {
  
  /**
   * If the pool still accepts workers or not.
   */
  private volatile boolean running;

  /**
   * Guards the slot lists and the running flag; the lists are also synchronized on their own, but
   * index-based walks in tick need this lock held.
   */
  private final Object lock;

  /**
   * Slots in execution order; tick walks this by index, so removal must adjust the loop index.
   */
  private final List active;
  /**
   * Recycled empty slots, capped at 128 entries by tick.
   */
  private final List pool;
  
  public RenderPool() {
    this.lock = new Object(); 
    synchronized (lock) {
      running = true;
      active = Collections.synchronizedList(new ArrayList(64));
      pool = Collections.synchronizedList(new ArrayList(128));
    }
  }
  
  public int size() {
    synchronized (lock) {
      return active.size();
    }
  }
  
  /**
   * Runs due workers once; must be called from the render thread, which is why the start time of
   * slots queued elsewhere is filled in here.
   */
  public void tick() {
    // get now for reference
    long now = BootController.systemInfo.getTime();
    
    // execute the working task in this pool
    int count = size();
    // The count is taken once, so slots added during this tick wait for the next one.
    for (int i = 0; i < count; i++) {
      RenderSlot slot;
      synchronized (lock) {
        try {
          slot = (RenderSlot) active.get(i);
        } catch (Exception e) {
          Log.error(e, "Error in Render Pool (obtain).");
          break;
        }
      }
      
      // work scheduled outside the render thread gets its start time on the first tick
      if (slot.startTime == Long.MIN_VALUE) {
        slot.startTime = now;
      }
      
      // has this task been sleeping long enough?
      long elapsed = now - slot.startTime;
      if (elapsed >= slot.delay) {
        // execute  
        long delay;
        if (slot.worker != null) {
          // The worker gets the time since its start, not since its last call; e.g. started at
          // 1000, now 1250, it receives 250.
          delay = slot.worker.execute(elapsed);
        } else {
          Log.failure("Worker was 'null' (coding error?).");
          delay = -1;
        }
        
        // do we need to remove this task after execution or let it sleep before next execution?
        if (delay == -1) {
          synchronized (lock) {
            // we are finished
            slot.worker = null;
            slot.startTime = Long.MIN_VALUE;
            slot.delay = 0;
              
            // remove from list
            try {
              active.remove(i);
              if (pool.size() < 128) {
                pool.add(slot);
              }
            } catch (Exception e) {
              Log.error(e, "Error in Render Pool (remove).");
              break;
            }
            // Removal shifts later slots down one place, so the same index is visited again and
            // the end moves in by one.
            i--;
            count--;
          }
        } else {
          // we sleep for longer
          slot.delay = delay;
        }
      }
    }
  }
  
  /**
   * Ignores null workers, and drops the worker once stop has been called.
   */
  public void schedule(final Worker worker) {
    // make sure we have a worker to execute
    if (worker != null) {
      long startTime;
      long delay;
      
      // tasks scheduled by the render-thread are executed right away
      if (BootController.systemInfo.isRenderThread()) {
        startTime = BootController.systemInfo.getTime();
        // On the render thread the first run happens here, so a worker that returns -1 right away
        // never takes a slot.
        delay = worker.execute(0); 
      } else {
        // do not initialize directly, mark for now only: the start
        // time is set on the next tick of the render thread
        startTime = Long.MIN_VALUE;
        delay = 0;
      }
      
      // add to pool if the worker is not finished yet
      if (delay != -1) {
        synchronized (lock) {
          if (running) {
            RenderSlot slot;
            if (pool.size() > 0) {
              // Takes from the end so the pool list never shifts.
              slot = (RenderSlot) pool.remove(pool.size() - 1);
            } else {
              slot = new RenderSlot();
            }
            
            // fill the task
            active.add(slot);
            slot.worker = worker;
            slot.startTime = startTime;
            slot.delay = delay;
          }
        }
      }
    }
  }

  /**
   * Ends the given worker: its slot gets a worker that finishes at once, so the next tick drops the
   * slot the usual way. A worker that is not scheduled is ignored.
   */
  public void cancel(final Worker worker) {
    synchronized (lock) {
      for (int i = 0; i < active.size(); i++) {
        RenderSlot slot = (RenderSlot) active.get(i);
        if (slot.worker == worker) {
          slot.worker = ENDED;
          slot.delay = 0;
        }
      }
    }
  }

  /** Finishes on its first run. */
  private static final Worker ENDED = new Worker() {
    public long execute(long elapsed) {
      return -1;
    }
  };

  public void stop() {
    synchronized (lock) {
      running = false;
    }
  }
}
