/*
 * Relays tool start and stop events to begin and end on the target editor's callback.
 */
package com.elvovex.lib.gear.ware.balloon;

class ForwardingListener implements ToolListener {

  final AnimationEditor target;
  
  ForwardingListener(AnimationEditor target) {
    this.target = target;
  }
  
  @Override
  public void onStart() {
    target.callback.begin();
  }

  @Override
  public void onStop() {
    target.callback.end();
  }

}
