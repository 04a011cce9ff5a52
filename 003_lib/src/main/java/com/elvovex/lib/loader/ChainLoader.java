package com.elvovex.lib.loader;

import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.Marker;
import com.elvovex.lib.boot.render.task.Task;
import com.elvovex.lib.boot.render.task.ThreadSafeTask;
import com.elvovex.lib.collection.ObjectList;

/**
 * Call Next is a loader used to register loading tasks, invoked in the given order like "first this - then that".
 * <p>
 * Only a {@link ThreadSafeTask} is completed on the event thread.
 */
public final class ChainLoader extends Loader {
  
  /**
   * The call-next() that is attached upon calling the loader.
   */
  private Task next;
  /**
   * Guards next, which setNext writes and the progress and completion hooks read from other
   * threads.
   */
  private final Object lock3 = new Object();
  
  /**
   * Package-private: chain loaders are created by other loader code, never directly by callers.
   */
  ChainLoader(Loader parent, boolean lowMemory, int requestCount) {
    super(parent, lowMemory, requestCount);
  }
  
  /**
   * Set the next task to be used to chain further work.
   * @param task to continue with
   */
  public void setNext(Task task) {
    // A Marker (thread) task is rejected outright; only other Task types may be chained.
    if (task instanceof Marker) {
      throw new RuntimeBootException("Coding Error in Loader: callnext is of type 'Thread'.");
    }
    
    // Only one next task may be attached; a second call throws.
    synchronized (lock3) {
      if (this.next != null) {
        throw new RuntimeBootException("Coding Error in Loader: callnext is already attached (max. 1).");
      }
      this.next = task;
    }

    // trigger callback (to get the hook)
    task.update(0.0f);
    // Forces a re-check in case all requests completed before the next task was attached.
    onChanged();
  }

  /**
   * Progress is forwarded to the parent, so the root computes and reports the overall value.
   */
  @Override
  protected void onChanged() {
    // send change to the parent (as we do not care about native progress)
    parent.onChanged();
  }
  
  @Override
  protected boolean isDone() {
    // we will only be done if the next loader is done also
    boolean haveNextLoader;
    synchronized (lock3) {
      haveNextLoader = (next != null);
    }
    // Without a next task the chain can never count as done, even if every request finished.
    if (haveNextLoader) {
      // chain next loading process via the parent class
      return super.isDone();
    } else {
      // otherwise, not done yet as no next step is attached
      return false;
    }
  }

  @Override
  protected void setProgress(float progress) {
    // set our local progress
    super.setProgress(progress);
    
    // get our local callback
    Task callback;
    synchronized (lock3) {
      callback = this.next;
    }
    
    // pass on the progress manually
    if (callback != null) {
      // Mirrors the progress the parent assigns onto the chained task.
      callback.update(progress);
    }
  }

  @Override
  protected boolean hasErrors() {
    // Called for its side effects; its result is replaced by the chained task's answer.
    super.hasErrors();
   
    // get our local callback
    Task callback;
    synchronized (lock3) {
      callback = this.next;
    }
    
    // call it directly
    if (callback != null) {
      callback.update(1.0f);
      // The chained task is completed here directly, before the root reports success.
      callback.complete();
      // only show on event thread if the thread safe version
      return (callback instanceof ThreadSafeTask);
    } else {
      // should not occur - this is a programming error
      Log.error(new RuntimeBootException("No callnext defined."), "Coding Error in Loader.");
      // True sends the report through the event thread when no next task exists.
      return true;
    }
  }

  @Override
  protected boolean dispatch(ObjectList failures) {
    super.dispatch(failures);
   
    // get our local callback
    Task callback;
    synchronized (lock3) {
      callback = this.next;
    }
    
    if (callback != null) {
      // only on event thread if the thread safe version
      return callback instanceof ThreadSafeTask;
    } else {
      // Without a next task the failure report goes through the event thread.
      return true;
    }
  }

  @Override
  protected boolean isFinished() {
    // chain finished state to the parent - as we do not care about native progress
    return parent.isFinished();
  }
  
}
