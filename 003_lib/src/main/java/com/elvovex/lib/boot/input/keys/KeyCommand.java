package com.elvovex.lib.boot.input.keys;

import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil;
import com.elvovex.lib.text.StringUtil2;

/**
 * Key commands.
 */
public abstract class KeyCommand {
	
	private final Key key;
	private final boolean shift;
	private final boolean ctrl;
	private final boolean alt;
	private final String description;

	/**
	 * Cached display text; it never refreshes after first use.
	 */
	private CharSequence displayText = null;
	private Locale helpScope = null;

	protected KeyCommand(Key key, boolean shift, boolean ctrl, boolean alt, String description) {
		this.key = key;
		this.shift = shift;
		this.ctrl = ctrl;
		this.alt = alt;
		this.description = description;
	}

	/**
	 * Note: exact same keys must be pressed!
	 */
	public final boolean matches(Key key, KeyState keyState) {
		// A null state counts as no modifiers down, so only unmodified bindings match.
		if (keyState == null) {
			// only this key will be pressed (no modifier)
			return (key == this.key) && (this.shift == false) && (this.ctrl == false) && (this.alt == false);

		} else {
			// need to press exacly the keys/modifiers matching
			return (key == this.key) && (this.shift == keyState.isShiftDown()) && (this.ctrl == keyState.isCtrlDown()) && (this.alt == keyState.isAltDown());
		}
	}
	
	/**
	 * Runs execute only on a match and reports whether it ran.
	 */
	public final boolean trigger(Key key, KeyState keyState) {
		if (matches(key, keyState)) {
			execute();
			return true;
		}
		
		return false;
	}
	
	
	protected abstract void execute();

	
	/**
	 * Modifiers come first in fixed Shift, Ctrl, Alt order, e.g. Shift+Ctrl+key.
	 */
	public String getKeysText() {
		String text = "";
		if (this.shift == true) text += StringUtil.iconKey(Key.SHIFT_LEFT) + "+";
		if (this.ctrl == true) text += StringUtil.iconKey(Key.CONTROL_LEFT) + "+";
		if (this.alt == true) text += StringUtil.iconKey(Key.ALT_LEFT) + "+";
		text += StringUtil.iconKey(this.key);
		return text;
	}
	
	public String getKeysName() {
		String text = "";
		if (this.shift == true) text += "Shift+";
		if (this.ctrl == true) text += "Ctrl+";
		if (this.alt == true) text += "Alt+";
		// Upper-cased, e.g. Ctrl with C gives "CTRL+C".
		return StringUtil2.toUpper(text + this.key.getText());
	}
	
	
	public final String getDescription() {
		return description;
	}
	
	
	/**
	 * Built once and cached; unlike getKeysText, no "+" separators are inserted.
	 */
	public final CharSequence getDisplayText() {
		if (this.displayText == null) {
			String text = "";
			if (this.shift == true) text += StringUtil.iconKey(Key.SHIFT_LEFT);
			if (this.ctrl == true) text += StringUtil.iconKey(Key.CONTROL_LEFT);
			if (this.alt == true) text += StringUtil.iconKey(Key.ALT_LEFT);
			text += StringUtil.iconKey(this.key);
			this.displayText = StringUtil.format(text);
		}
		return this.displayText;
	}
	
	
	public final String getHelpLine(Locale scope) {
		return getKeysText() + ": " + Messages.translateIn(scope, description);
	}

	
	public final String getHelpNameLine(Locale scope) {
		return getKeysName() + ": " + Messages.translateIn(scope, description);
	}

	
	public final String toString() {
		return getHelpNameLine(Locale.getDefault());
	}

	
	
	/**
	 * WSAD + arrows for scrolling.
	 * scrolling
	 */
	public static final KeyCommand SCROLLING = new ScrollingKey(null, false, false, false, "KeyScrollingETC[i18n]: Scrolling.");
	
	/**
	 * WSAD + arrows + SHIFT for fast scrolling.
	 * fast scrolling
	 */
	public static final KeyCommand FAST_SCROLLING = new FastScrollingKey(null, true, false, false, "KeyFastScrollingETC[i18n]: Fast scrolling.");
	
	/**
	 * Page up/down for scrolling/paging (diff. combination).
	 * page scrolling
	 */
	public static final KeyCommand PAGE_SCROLLING = new PageUpDownAction(null, true, false, false, "KeyPageScrollingETC[i18n]: Page scrolling.");

	/**
	 * ESC key for deselect/close/cancel/etc.
	 * deselect/...
	 */
	public static final KeyCommand DESELECT = new EmptyAction(Key.ESCAPE, false, false, false, "KeyEscapeETC[i18n]: Deselect, close dialog/popup, go back.");

	/**
	 * ESC + SHIFT for fullscreen.
	 * fullscreen
	 */
	public static final KeyCommand FULLSCREEN = new FullscreenKey(Key.ESCAPE, true, false, false, "KeyEscapeShiftETC[i18n]: Enter/Exit fullscreen mode.");
	
	/**
	 * TAB key for next input.
	 * next input
	 */
	public static final KeyCommand NEXT_INPUT = new NextInputKey(Key.TAB, false, false, false, "KeyTabETC[i18n]: Next input.");
	// TO BE DONE
	
	/**
	 * TAB + SHIFT for previous input.
	 * previous input
	 */
	public static final KeyCommand PREVIOUS_INPUT = new PreviousInputKey(Key.TAB, true, false, false, "KeyTabShiftETC[i18n]: Previous input.");
	// TO BE DONE
	
	/**
	 * CTRL + C for copy.
	 * copy
	 */
	public static final KeyCommand COPY = new CopyKey(ActiveKeyMap.translate(Key.C), false, true, false, "KeyCopyETC[i18n]: Copy.");
	// TO BE DONE
	
	/**
	 * CTRL + SHIFT + C for "copy all".
	 * copy all
	 */
	public static final KeyCommand COPY_ALL = new CopyAllKey(ActiveKeyMap.translate(Key.C), true, true, false, "KeyCopyAllETC[i18n]: Copy All.");
	
	/**
	 * CTRL + V for paste.
	 * paste
	 */
	public static final KeyCommand PASTE = new PasteKey(ActiveKeyMap.translate(Key.V), false, true, false, "KeyPasteETC[i18n]: Paste.");
	// TO BE DONE
	
	/**
	 * CTRL + X for cut.
	 * cut
	 */
	public static final KeyCommand CUT = new CutKey(ActiveKeyMap.translate(Key.X), false, true, false, "KeyCutETC[i18n]: Cut.");
	// TO BE DONE
	
	/**
	 * CTRL + A for select all.
	 * select all
	 */
	public static final KeyCommand SELECT_ALL = new SelectAllKey(ActiveKeyMap.translate(Key.A), false, true, false, "KeySelectAllETC[i18n]: Select All.");
	// TO BE DONE
	
	/**
	 * CTRL + Z for undo.
	 * undo
	 */
	public static final KeyCommand UNDO = new UndoKey(ActiveKeyMap.translate(Key.Z), false, true, false, "KeyUndoETC[i18n]: Undo.");
	// TO BE DONE
	
	/**
	 * CTRL + Z + SHIFT or CTRL + Y for redo.
	 * redo
	 */
	public static final KeyCommand REDO = new RedoKey(ActiveKeyMap.translate(Key.Z), true, true, false, "KeyRedoETC[i18n]: Redo.");
	// TO BE DONE
	
	/**
	 * CTRL + S for save.
	 * save
	 */
	public static final KeyCommand SAVE_FILE = new SaveFileKey(ActiveKeyMap.translate(Key.S), false, true, false, "KeySaveFileETC[i18n]: Save file.");
	// TO BE DONE
	
	/**
	 * I for zoom in.
	 * zoom in
	 */
	public static final KeyCommand ZOOM_IN = new ZoomInKey(ActiveKeyMap.translate(Key.I), false, false, false, "KeyZoomInETC[i18n]: Zoom in.");
	// TO BE DONE
	
	/**
	 * O for zoom out.
	 * zoom out
	 */
	public static final KeyCommand ZOOM_OUT = new ZoomOutKey(ActiveKeyMap.translate(Key.O), false, false, false, "KeyZoomOutETC[i18n]: Zoom out.");
	// TO BE DONE
	
	/**
	 * P for reset zoom.
	 * reset zoom
	 */
	public static final KeyCommand ZOOM_RESET = new ZoomResetKey(ActiveKeyMap.translate(Key.P), false, false, false, "KeyZoomResetETC[i18n]: Reset zoom.");
	// TO BE DONE
	
	/**
	 * K for minimum zoom.
	 * min zoom
	 */
	public static final KeyCommand ZOOM_MIN = new ZoomMinKey(ActiveKeyMap.translate(Key.K), false, false, false, "KeyZoomMinETC[i18n]: Min. zoom.");
	// TO BE DONE
	
	/**
	 * L for maximum zoom.
	 * max zoom
	 */
	public static final KeyCommand ZOOM_MAX = new ZoomMaxKey(ActiveKeyMap.translate(Key.L), false, false, false, "KeyZoomMaxETC[i18n]: Max. zoom.");
	// TO BE DONE
	
	
	/**
	 * ENTER for (public) chat.
	 * chat
	 */
	public static final KeyCommand CHAT = new ChatKey(ActiveKeyMap.translate(Key.ENTER), false, false, false, "KeyChatETC[i18n]: Chat.");
	// TO BE DONE
	
	/**
	 * SHIFT + ENTER for team chat.
	 * team chat
	 */
	public static final KeyCommand TEAM_CHAT = new ShiftEnterAction(ActiveKeyMap.translate(Key.ENTER), true, false, false, "KeyTeamChatETC[i18n]: Team Chat.");
	// TO BE DONE
	
	
	// CAMERA button as SCREENSHOT by default
	public static final KeyCommand SCREENSHOT = new ScreenshotAction(Key.CAMERA, false, false, false, "KeyScreenshotETC[i18n]: Takes a screenshot (PNG, uncompressed).");
	
	/**
	 * F1 for screen shot hint.
	 * screenshot hint
	 */
	public static final KeyCommand SCREENSHOT_HINT = new ToggleAction(Key.F1, false, false, true, SCREENSHOT.description /* must be same! */);

	
	/**
	 * F2 for recording an animation (GIF).
	 */
	public static final KeyCommand RECORD = new RecordAction(Key.F2, false, false, true, "KeyRecordETC[i18n]: Record animation for mouse position (GIF).");
	
	/**
	 * Function key bindings below all require Alt; some share a key and differ only by Shift.
	 */
	public static final KeyCommand CLOSE_APP = new NoOpAction(Key.F4, false, false, true, "Close application (system action).");
	
	public static final KeyCommand FONT_HINTING = new HintingAction(Key.F5, false, false, true, "Swap font hinting default/OFF.");
	
	public static final KeyCommand ORIENTATION = new WindowSwapAction(Key.F6, false, false, true, "Swap between min landscape & portrait.");
	// TO BE DONE

	public static final KeyCommand WINDOW_SIZE = new WindowSizeAction(Key.F6, true, false, true, "Change window size.");
	/**
	 * Class names of these actions do not match their descriptions; dispatch runs whatever execute
	 * they define.
	 */
	public static final KeyCommand REDUCE_MEMORY = new GcAction(Key.F7, false, false, true, "Reduce memory consumption.");
	public static final KeyCommand SUBMIT_LOGS = new PlafResetAction(Key.F8, false, false, true, "KeySubmitLogsETC[i18n]: Submit log files to developer.");
	public static final KeyCommand SOFTWARE_INFO = new TranslatorLoadAction(Key.F9, false, false, true, "Open software info in editor.");

	public static final KeyCommand SYSTEM_INFO = new ServiceAction(Key.F10, false, false, true, "Open system info and stats in editor.");
	// TO BE DONE
	
	public static final KeyCommand SAVE_IMAGES = new ExportImagesAction(Key.F11, false, false, true, "Save images & atlases to temp.");
	// TO BE DONE
	
	public static final KeyCommand TEST_INSETS = new PlaceholderAction(Key.F12, false, false, true, "Test context insets.");//placeholder
	public static final KeyCommand TOUCH_MODE = new AltF12ShiftAction(Key.F12, true, false, true, "Turn ON/OFF Touch-Mode.");
	
}
