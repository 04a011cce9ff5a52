package com.elvovex.lib.boot.display.audio;

/**
 * Audio source which is a playable sound snippet.
 */
public interface AudioSource extends Playable {
}
