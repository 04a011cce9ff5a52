package com.elvovex.lib.boot.review;

import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.boot.identity.Market;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;

/**
 * Base for a store service.
 */
public abstract class StoreServiceBase {

  /** Pending tasks. */
  private final ObjectList queue = new ObjectList(16);
  /**
   * Guards the queue, since enqueue and dequeue may be called from different threads.
   */
  private final Object lock = new Object();

  protected StoreServiceBase() {  
  }

  public abstract Market getHandler();

  public abstract Locale getContext();

  public abstract void restore(Object data);

  public abstract void start();

  public abstract void stop();
  
  public abstract boolean isEnabled();
  
  public abstract boolean isReady();
  
  public abstract void onResult(Callback callback, boolean b);
  
  public abstract String getName();

  public abstract String getTitle();
  
  public abstract boolean isVisible();
  
  public abstract void showFriend(VoidCallback callback, FriendEntry friend, String text);
  
  public abstract void onComplete(Callback callback, boolean reset);

  /** Shows what is being played alone. */
  public final void showMessage(String message) {
    showMessage(message, null);
  }

  /** Shows what is being played (partyId: the game to join, null when playing alone). Does nothing unless a service overrides it. */
  public void showMessage(String message, String partyId) {
  }

  /** Clears what showMessage has shown. Does nothing unless a service overrides it. */
  public void reset() {
  }

  //**** Queue ****//
  
  /** Add a task to the queue. */
  public final void enqueue(ServiceTask task) {
    // Every access to the queue goes through the lock, keeping add and remove atomic.
    synchronized (lock) {
      queue.add(task);
    }    
  }
  
  /** Take a task from queue. */
  public final ServiceTask dequeue() {
    // Returns null when the queue is empty; tasks come out in the order they were added.
    ServiceTask task = null;
    synchronized (lock) {
      if (queue.size() > 0) {
        task = (ServiceTask)queue.remove(0);
      }
    }    
    return task;
  }

}
