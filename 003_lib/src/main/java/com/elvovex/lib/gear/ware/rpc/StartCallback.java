/*
 * Maps a reply onto a VoidCallback: a true flag means success with no payload, while a false flag
 * precedes a serialized exception that is read with fullSerializer and handed to fail. Request
 * failures are passed straight through.
 */
package com.elvovex.lib.gear.ware.rpc;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.SerializableException;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.boot.page.write.PageCallback;
import com.elvovex.lib.io.OpReader;

class StartCallback implements PageCallback {

  final WareClientImpl owner;
  final VoidCallback callback;
  
  StartCallback(WareClientImpl owner, VoidCallback callback) {
    this.owner = owner;
    this.callback = callback;
  }
  
  @Override
  public void process(OpReader opReader, int type) throws IoException {
    // read response code
    if (opReader.readBoolean()) {
      // succeed
      this.callback.succeed(); 
    } else {
      // fail
      Exception e = (Exception)SerializableException.fullSerializer.read(opReader);
      this.callback.fail(e);
    }
  }

  @Override
  public void fail(Exception e) {
    this.callback.fail(e);
  }
  
}
