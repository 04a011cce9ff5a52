/*
 * Cancellable handed back by MusicPlayer; cancel only sets the shared cancelled flag, which other
 * holders of that array see.
 */
package com.elvovex.lib.boot.audio.music;

class LoadCanceller implements Cancellable {

  final MusicPlayer owner;
  final boolean[] stopped;
  final boolean[] cancelled;
  
  LoadCanceller(MusicPlayer owner, boolean[] stopped, boolean[] cancelled) {
    this.owner = owner;
    this.stopped = stopped;
    this.cancelled = cancelled;
  }
  
  @Override
  public void cancel() {
    cancelled[0] = true;
  }
  
}
