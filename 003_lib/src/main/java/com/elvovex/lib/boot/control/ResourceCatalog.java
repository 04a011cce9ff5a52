package com.elvovex.lib.boot.control;

import com.elvovex.lib.boot.control.tool.Tool;
import com.elvovex.lib.boot.input.HybridKeyboard;
import com.elvovex.lib.boot.input.KeyboardApi;
import com.elvovex.lib.boot.input.TouchSource;
import com.elvovex.lib.boot.input.LocalizedString;
import com.elvovex.lib.boot.audio.Handle;

/**
 * Input and plugin services of the platform: the keyboard and optional features.
 */
public interface ResourceCatalog {

	/**
	 * True when the feature is available on this platform.
	 */
	public boolean has(LocalizedString feature);

	/**
	 * Returns the feature; only valid when has(feature) is true.
	 */
	public Tool get(LocalizedString feature);

	/**
	 * Returns the keyboard.
	 */
	public KeyboardApi getKeyboard();

	/**
	 * Returns a description of this facade for logs.
	 */
	public String getInfo();

	/**
	 * The keyboard: modifiers from the hardware keyboard, other keys from the onscreen keyboard.
	 */
	public HybridKeyboard getHybridKeyboard();

	/**
	 * The touch input, or null if there is none.
	 */
	public TouchSource getTouch();

	/**
	 * Returns the default audio output device.
	 */
	public Handle getDefaultLabel();
}
