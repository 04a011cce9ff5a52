package com.elvovex.lib.boot.schedule;

/**
 * A submitter of tasks, that will eventually be run. The exact time, when the
 * callback methods are called, is implementation specific, e.g. it
 * could be asynchronous or scheduled into a render loop and executed when their
 * time for that frame comes.
 * 
 * Note, however, that accept() methods should be implemented to be thread safe
 * in the most common use.
 */
public interface Scheduler {

  /**
   * The callback may be invoked on another thread, so its accept methods must tolerate that.
   */
  public void submit(Callback action);

}
