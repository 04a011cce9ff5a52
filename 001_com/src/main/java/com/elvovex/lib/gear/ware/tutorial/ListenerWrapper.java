/*
 * Adapts an optional StageListener to the view's StageEventListener by forwarding onStart and
 * onEnd with the same dimension, and does nothing when the listener is null.
 */
package com.elvovex.lib.gear.ware.tutorial;

import com.elvovex.lib.gear.ware.tutorial.view.StageEventListener;

final class ListenerWrapper implements StageEventListener {

  ListenerWrapper(StageListener listener) {
    this.listener = listener;
  }

  @Override
  public void onStart(Dimension2 dimension) {
    if (listener != null) {
      listener.onStart(dimension);
    }
  }

  @Override
  public void onEnd(Dimension2 dimension) {
    if (listener != null) {
      listener.onEnd(dimension);
    }
  }

  final StageListener listener;

}
