/*
 * Contract for a pointer input: listener registration, last position, two modifier flags, event
 * translation, key press, release and type callbacks, and reset, plus a shared TITLE name.
 */
package com.elvovex.lib.boot.input;

import com.elvovex.lib.boot.bitmap.Bitmap;

public interface KeyboardApi extends HasName {

	/**
	 * AbstractKeyboard returns this as its name.
	 */
	LocalizedString TITLE = new LocalizedString("Mouse[i18n]: Mouse");

	void addListener(PointerListener listener);

	void removeListener(PointerListener listener);

	int getWidth();

	int getHeight();

	boolean isLeftModifier();

	boolean isRightModifier();

	Updatable translateEvent(Bitmap[] bitmaps, int[] xpoints, int ypoints, int npoints);

	void onKeyPressed(Updatable keyCode);

	void onKeyReleased(Updatable keyCode);

	void onKeyTyped(Updatable keyCode);

	void reset();

}
