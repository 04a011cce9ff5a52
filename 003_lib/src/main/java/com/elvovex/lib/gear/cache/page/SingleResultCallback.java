/*
 * Turns a no-value completion into a Callback result. On success the listener receives the
 * KeyedList fixed at construction. Any exception is passed on unchanged.
 */
package com.elvovex.lib.gear.cache.page;

import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;

class SingleResultCallback extends VoidCallback {

  final AbstractRemoteStore owner;
  final Callback listener;
  final KeyedList item;
  
  SingleResultCallback(AbstractRemoteStore owner, Callback listener, KeyedList item) {
    super();
    this.owner = owner;
    this.listener = listener;
    this.item = item;
  }
  
  @Override
  public void succeed() {
    listener.succeed(item);
  }

  @Override
  public void fail(Exception e) {
    listener.fail(e);
  }

}
