package com.elvovex.lib.gear.ware.rank.query;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.SerializableException;
import com.elvovex.lib.boot.page.write.PageCallback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.io.OpReader;

/**
 * Turns the server reply into a success or failure signal for the responder.
 */
class RankQueryCallback implements PageCallback {

  final RankQueryTask task;
  final VoidCallback responder;
  
  RankQueryCallback(RankQueryTask task, VoidCallback responder) {
    this.task = task;
    this.responder = responder;
  }
  
  @Override
  public void process(OpReader reader, int size) throws IoException {
    // first byte is true when success:
    boolean success = reader.readBoolean();
    
    // depending on success, we may have more data:
    if (success) {
      // signal to responder:
      responder.succeed();
    } else {
      // read the exception:
      Exception e = (Exception) SerializableException.fullSerializer.read(reader);
      // On failure the reply carries a serialized exception after the flag, which is decoded and
      // passed on.
      responder.fail(e);
    } 
  }
  
  @Override
  public void fail(Exception e) {
    // Transport-level failures are forwarded unchanged.
    responder.fail(e);
  }

}
