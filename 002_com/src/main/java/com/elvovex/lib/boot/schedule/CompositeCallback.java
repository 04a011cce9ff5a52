package com.elvovex.lib.boot.schedule;

import com.elvovex.lib.codec.LocalizedException;

/**
 * Callback to turn several callbacks into a single one. This
 * simplifies for handling error or done.
 *
 */
public final class CompositeCallback implements Callback {

  private Callback[] callbacks;
  
  /**
   * The array is stored as given; order of the array is the notification order.
   */
  public CompositeCallback(Callback... callbacks) {
    this.callbacks = callbacks;
  }
  
  @Override
  public final void accept(float percent) {
    // A callback that throws stops delivery to the ones after it.
    for (int i=0; i<callbacks.length; i++) {
      callbacks[i].accept(percent);
    }
  }

  @Override
  public final void accept(Object object) {
    for (int i=0; i<callbacks.length; i++) {
      callbacks[i].accept(object);
    }
  }

  @Override
  public final void accept(LocalizedException exception) {
    for (int i=0; i<callbacks.length; i++) {
      callbacks[i].accept(exception);
    }
  }
  
}
