/*
 * Contract for objects that report readable and writable state and accept Completion listeners.
 */
package com.elvovex.lib.boot.plaf.impl.io;

import com.elvovex.lib.boot.schedule.Completion;

public interface Pollable {

  public boolean isReadable();
  
  public void addListener(Completion listener);
  
  public boolean isWritable();

  public void removeListener(Completion listener);

}
