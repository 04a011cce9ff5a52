/*
 * Playback states of BackgroundMusic; its release sets the state to null.
 */
package com.elvovex.lib.boot.audio.music;

enum PlaybackState {
  
  IDLE, PLAY, STOP;
  
}
