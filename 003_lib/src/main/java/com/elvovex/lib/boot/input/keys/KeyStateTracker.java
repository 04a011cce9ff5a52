/*
 * Tracks key state as one press timestamp per key, indexed by the key's ordinal, with
 * Long.MAX_VALUE meaning released. Setters store the current system time, and modifier queries
 * check both the left and right keys.
 */
package com.elvovex.lib.boot.input.keys;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.array.ArrayUtil;

public class KeyStateTracker implements KeyState {

	/**
	 * Sized from Key.getAll(), so every key ordinal must fall below that length.
	 */
	private final long[] pressTimes;
	
	public KeyStateTracker() {
		this.pressTimes = new long[Key.getAll().length];
		ArrayUtil.fillLongs(this.pressTimes, Long.MAX_VALUE);
	}

	/**
	 * Returns the time elapsed since the press, or -1 when released; pressed at 1000 and read at
	 * 1250 gives 250.
	 */
	public long getPressedTime(Key key) {
		long time = pressTimes[key.ordinal()];
		if (time < Long.MAX_VALUE) {
			return BootController.systemInfo.getTime() - time;
		} else {
			return -1;
		}
	}

	public boolean isPressed(Key key) {
		return pressTimes[key.ordinal()] < Long.MAX_VALUE;
	}

	public void setPressed(Key key, boolean down) {
		pressTimes[key.ordinal()] = down ? BootController.systemInfo.getTime() : Long.MAX_VALUE;
	}

	public boolean isShiftDown() {
		return isPressed(Key.SHIFT_LEFT) || isPressed(Key.SHIFT_RIGHT);
	}

	/**
	 * Writes both sides, so setShiftDown(false) also releases a right Shift that was held.
	 */
	public void setShiftDown(boolean shift) {
		setPressed(Key.SHIFT_LEFT, shift);
		setPressed(Key.SHIFT_RIGHT, shift);
	}

	public boolean isCtrlDown() {
		return isPressed(Key.CONTROL_LEFT) || isPressed(Key.CONTROL_RIGHT);
	}

	public boolean isAltDown() {
		return isPressed(Key.ALT_LEFT) || isPressed(Key.ALT_RIGHT);
	}

	public void setAltDown(boolean alt) {
		setPressed(Key.ALT_LEFT, alt);
		setPressed(Key.ALT_RIGHT, alt);
	}
	
	public boolean isCapsLock() {
		return isPressed(Key.CAPS_LOCK);
	}

	public void setCapsLock(boolean caps) {
		setPressed(Key.CAPS_LOCK, caps);
	}

}
