/*
 * Expected type of the loaded bytes; ANY accepts either MP3 or WAV.
 */
package com.elvovex.lib.sound.editor;

public enum SoundFormat {
	ANY,
	MP3,
	WAV
}
