package com.elvovex.lib.boot.plaf.impl.commondesk.tool;

import com.sun.jna.Native;
import com.sun.jna.platform.win32.User32;
import com.sun.jna.platform.win32.WinDef.HWND;
import com.sun.jna.platform.win32.WinDef.RECT;
import com.sun.jna.win32.StdCallLibrary;
import com.sun.jna.win32.W32APIOptions;

/**
 * Windows only: keeps the mouse cursor inside the window that has the focus (user32 ClipCursor),
 * or lets it move freely again.
 */
public final class MouseClipWin32 {

	/** The user32 function that jna-platform's User32 does not map. */
	interface CursorClip extends StdCallLibrary {
		CursorClip INSTANCE = Native.load("user32", CursorClip.class, W32APIOptions.DEFAULT_OPTIONS);

		/** Confines the cursor to the rectangle (screen coordinates); null releases it. */
		boolean ClipCursor(RECT rect);
	}

	private MouseClipWin32() {
	}

	/**
	 * Confines the cursor to the bounds of the foreground window (the window that just got the
	 * focus); does nothing when there is none.
	 */
	public static void enable() {
		HWND window = User32.INSTANCE.GetForegroundWindow();
		if (window != null) {
			RECT bounds = new RECT();
			if (User32.INSTANCE.GetWindowRect(window, bounds)) {
				CursorClip.INSTANCE.ClipCursor(bounds);
			}
		}
	}

	/**
	 * Lets the cursor move over the whole screen again.
	 */
	public static void disable() {
		CursorClip.INSTANCE.ClipCursor(null);
	}
}
