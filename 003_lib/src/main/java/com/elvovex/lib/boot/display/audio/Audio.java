package com.elvovex.lib.boot.display.audio;

public interface Audio extends AudioSource {
	
	/**
	 * Shared instance that ScaledAudio uses in place of a null delegate.
	 */
	public static final Audio SILENT = new SilentAudio();
	
	/**
	 * Retrieves the volume on a range 0 to 1 (highest volume).
	 */
	public float getVolume();

	/**
	 * Change the volume on a range 0 to 1 (highest volume).
	 */
	public void setVolume(float volume);
	
}
