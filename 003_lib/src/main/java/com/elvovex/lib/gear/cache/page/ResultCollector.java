/*
 * Receives fetchAll's batch result for a FlushTask and answers each waiting callback by position.
 * Callback i gets picture i's bytes, or blank bytes if that picture is null, then onEnd. On
 * failure every callback gets the same wrapped IoException.
 */
package com.elvovex.lib.gear.cache.page;

import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.boot.handle.ByteInputCallback;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.render.task.Callback;

class ResultCollector extends Callback {

  final ObjectList results;
  final FlushTask owner;
  
  ResultCollector(FlushTask owner, ObjectList results) {
    super();
    this.owner = owner;
    this.results = results;
  }

  public void deliverResults(Picture2[] pictures) {
    // The loop runs over the callbacks, so the pictures array must be at least as long as the
    // callback list.
    for (int i = 0; i < results.size; i++) {
      Picture2 picture = pictures[i];
      ((ByteInputCallback)results.get(i)).onData(picture != null ? picture.getBytes() : Picture2.blankBytes);
      ((ByteInputCallback)results.get(i)).onEnd();
    }
  }
  
  @Override
  public void fail(Exception e) {
    IoException exception = IoException.wrap(e);
    for (int i = 0; i < results.size; i++) {
      ((ByteInputCallback)results.get(i)).onError(exception);
    }
  }

  @Override
  public void succeed(Object object) {
    deliverResults((Picture2[])object);
  }

}
