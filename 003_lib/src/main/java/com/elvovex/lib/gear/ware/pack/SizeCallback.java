/*
 * Reduces a pack-key list reply to its length: the caller gets the list size as a Long, so three
 * keys give 3, and a list failure is passed through unchanged.
 */
package com.elvovex.lib.gear.ware.pack;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.a.d.values.KeyList;

class SizeCallback extends Callback {
  final Callback target;
  final PackCache owner;
  
  SizeCallback(PackCache owner, Callback target) {
    this.owner = owner;
    this.target = target;
  }
  
  public void onCount(KeyList list) {
    target.succeed(Long.valueOf(list.size()));
  }
  
  @Override
  public void fail(Exception e) {
    target.fail(e);
  }
  
  @Override
  public void succeed(Object arg) {
    onCount((KeyList) arg);
  }
  
}
