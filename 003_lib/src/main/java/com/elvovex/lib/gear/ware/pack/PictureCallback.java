package com.elvovex.lib.gear.ware.pack;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.gear.ware.download.InstalledPack;
import com.elvovex.lib.gear.ware.download.PackId;

class PictureCallback extends Callback {
  final PackId key;
  final PackCache owner;
  
  PictureCallback(PackCache owner, PackId key) {
    this.owner = owner;
    this.key = key;
  }

  public void onPicture(InstalledPack info) {
    // store the picture in cache
    if (info != null) {
      synchronized (owner.pictureCache) {
        // The picture is stored under the requested key, whatever pack id the response gives.
        owner.pictureCache.put(key, info.getPict());
      }
    }
    
    // trigger pending requests
    ObjectList/*<Callback>*/ pending;
    synchronized (owner.pictureCache) {
      // remove takes the waiters off the pending map under the same lock as requestSheet, so no
      // callback can be added while the waiters are taken.
      pending = (ObjectList) owner.pending.remove(key);
    }
    if (pending != null) {
      for (int i=0; i<pending.size(); i++) {
        Callback callback = (Callback) pending.get(i);
        if (info != null) {
          callback.succeed(info.getPict());
        } else {
          // A null response fails every waiter for the requested key.
          callback.fail(new IoException("Pict could not be loaded (pack sheet is 'null')."));
        }
      }
    }
  }

  @Override
  public void fail(Exception e) {
    // get pending requests
    ObjectList/*<Callback>*/ pending;
    synchronized (owner.pictureCache) {
      // On failure the waiters are looked up by the requested key, since there is no response to
      // give another key.
      pending = (ObjectList) owner.pending.remove(key);
    }
    if (pending != null) {
      for (int i=0; i<pending.size(); i++) {
        ((Callback) pending.get(i)).fail(e);
      }
    }
  }

  @Override
  public void succeed(Object arg) {
    onPicture((InstalledPack) arg);
  }

}
