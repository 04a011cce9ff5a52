/*
 * Turns a no-value completion into a result for a Callback. On success the listener receives the
 * Keyed item fixed at construction. Any failure is passed on unchanged.
 */
package com.elvovex.lib.gear.cache.page;

import com.elvovex.lib.a.d.values.Keyed;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;

class ListResultCallback extends VoidCallback {

  final AbstractRemoteStore owner;
  final Callback listener;
  final Keyed item;
  
  ListResultCallback(AbstractRemoteStore owner, Callback listener, Keyed item) {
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
