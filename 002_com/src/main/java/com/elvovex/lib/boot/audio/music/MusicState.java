/*
 * Player states used by BackgroundMusic: idle, playing, or stopping once the current file ends.
 */
package com.elvovex.lib.boot.audio.music;

enum MusicState {

	IDLE,
	PLAY,
	STOP;
	
}
