/*
 * Turns an RPC reply into a Callback result. A leading true is followed by an AchievementId, which
 * is passed to succeed, and a leading false by a serialized exception, which is passed to fail.
 * Failures of the request itself reach fail unchanged.
 */
package com.elvovex.lib.gear.ware.rpc;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.SerializableException;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.page.write.PageCallback;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.gear.ware.achievement.AchievementId;

class InfoCallback implements PageCallback {

  final WareClientImpl owner;
  final Callback callback;
  
  InfoCallback(WareClientImpl owner, Callback callback) {
    this.owner = owner;
    this.callback = callback;
  }
  
  @Override
  public void process(OpReader opReader, int type) throws IoException {
    // read response code
    if (opReader.readBoolean()) {
      // all good
      AchievementId result = (AchievementId)AchievementId.SERIALIZER.read(opReader);
      
      // succeed
      this.callback.succeed(result); 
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
