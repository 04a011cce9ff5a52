/*
 * Draws and drives one on-screen key bound to a Knob that KeyboardPanel assigns. Pointer and
 * scroll input move the key between NORM, ROLL and PUSH. Entering PUSH, and leaving it by release,
 * each call sendKey, which turns the knob into listener calls and updates the panel's shared
 * modifier tracker. When modifiers change, sendKey rebuilds the key set through syncModifiers.
 * render picks a key-cap image by state ordinal, then draws either a control icon or the knob's
 * character through KeyCharSequence. Preferred sizes are zero; KeyboardLayout sets the real bounds
 * from the knob.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.a.b.a.container.AbstractController;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.input.Gesture;
import com.elvovex.lib.boot.input.Knob;
import com.elvovex.lib.boot.input.keys.Key;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.styles.Enablement;

final class KeyButton extends AbstractController {
	/**
	 * Press state; its ordinal indexes the panel's key-cap arrays, so it must stay within
	 * KeyState's values.
	 */
	private KeyState state = KeyState.NORM;
	/**
	 * Set by KeyboardPanel.syncModifiers after construction and null until then; sendKey, render
	 * and KeyboardLayout all read it.
	 */
	Knob knob;
	private KeyboardPanel keyboard;
	/**
	 * Reused for every draw and reads pressedChar live, so render sets pressedChar before drawing.
	 */
	private CharSequence charSource = new KeyCharSequence(this);
	char pressedChar;

	KeyButton(KeyboardPanel keyboard) {
		this.keyboard = keyboard;
	}

	@Override
	public int getPreferredWidth() {
		return 0;
	}

	@Override
	public int getWidthAt(int layoutHeight) {
		return getPreferredWidth();
	}

	@Override
	public int getPreferredHeight() {
		return 0;
	}

	@Override
	public int getHeightAt(int layoutWidth) {
		return getPreferredHeight();
	}

	@Override
	public boolean contains(int x, int y) {
		// Coordinates are local to the key, so x runs from 0 to width minus one.
		return x >= 0 && y >= 0 && x < getWidth() && y < getHeight();
	}

	/**
	 * Runs once on press (state already PUSH) and once on release (state already NORM). With no
	 * listener it does nothing, not even modifier tracking. Knobs with a code key are handled
	 * first; the rest go by knob type.
	 */
	private void sendKey() {
		if (keyboard.listener != null) {
			if (knob.getCodeKey() != null) {
				// Characters go out only on release, and a released Enter also asks the listener
				// to finish input.
				if (state != KeyState.PUSH) {
					keyboard.listener.typeCharacter(keyboard.mod, knob.getCode());
					if (Key.isEnter(knob.getCodeKey())) {
						if (keyboard.listener != null) {
							keyboard.listener.finishInput();
						}
					}
				}
				// The pressed flag goes to both tracker and listener each time: true on press,
				// false on release.
				keyboard.mod.setPressed(knob.getCodeKey(), state == KeyState.PUSH);
				keyboard.listener.setModifier(keyboard.mod, knob.getCodeKey(), state == KeyState.PUSH);
				// Shift acts once: after any non-arrow key is released, shift is dropped and the
				// key set is rebuilt, while the four arrows leave shift held.
				if (state != KeyState.PUSH && keyboard.mod.isShiftDown() && (knob.getCodeKey() != Key.ARROW_LEFT && knob.getCodeKey() != Key.ARROW_RIGHT && knob.getCodeKey() != Key.ARROW_UP && knob.getCodeKey() != Key.ARROW_DOWN)) {
					keyboard.mod.setShiftDown(false);
					keyboard.listener.setModifier(keyboard.mod, Key.SHIFT_LEFT, false);
					keyboard.syncModifiers();
				}
			}
			else {
				switch (knob.getType()) {
					// Each release steps through three states: off to shift, shift to caps lock
					// with shift cleared, caps lock back to off. A caps change is sent as a caps
					// press, its character, then a caps release.
					case SHIFT: {
						if (state != KeyState.PUSH) {
							if (keyboard.mod.isShiftDown()) {
								//tap on shift+ gives Caps
								keyboard.mod.setShiftDown(false);
								keyboard.syncModifiers();
								keyboard.listener.setModifier(keyboard.mod, Key.SHIFT_LEFT, false);

								keyboard.mod.setCapsLock(true);
								keyboard.syncModifiers();
								keyboard.listener.setModifier(keyboard.mod, Key.CAPS_LOCK, true);
								keyboard.listener.typeCharacter(keyboard.mod, Key.CAPS_LOCK.getCharacter());
								keyboard.listener.setModifier(keyboard.mod, Key.CAPS_LOCK, false);
							}
							else if (keyboard.mod.isCapsLock()) {
								//tap on caps turns caps off
								keyboard.mod.setCapsLock(false);
								keyboard.syncModifiers();
								keyboard.listener.setModifier(keyboard.mod, Key.CAPS_LOCK, true);
								keyboard.listener.typeCharacter(keyboard.mod, Key.CAPS_LOCK.getCharacter());
								keyboard.listener.setModifier(keyboard.mod, Key.CAPS_LOCK, false);
							}
							else {
								//tap shift is shift
								keyboard.mod.setShiftDown(true);
								keyboard.syncModifiers();
								keyboard.listener.setModifier(keyboard.mod, Key.SHIFT_LEFT, true);
								keyboard.listener.typeCharacter(keyboard.mod, Key.SHIFT_LEFT.getCharacter());
							}
						}
						break;
					}
					// On release alt first clears shift and caps, then toggles itself; turning alt
					// on also types its character, and each toggle rebuilds the key set.
					case ALTER: {
						if (state != KeyState.PUSH) {
							if (keyboard.mod.isShiftDown()) {
								keyboard.mod.setShiftDown(false);
								keyboard.listener.setModifier(keyboard.mod, Key.SHIFT_LEFT, false);
							}
							if (keyboard.mod.isCapsLock()) {
								keyboard.mod.setCapsLock(false);
								keyboard.listener.setModifier(keyboard.mod, Key.CAPS_LOCK, true);
								keyboard.listener.typeCharacter(keyboard.mod, Key.CAPS_LOCK.getCharacter());
								keyboard.listener.setModifier(keyboard.mod, Key.CAPS_LOCK, false);
							}
							if (keyboard.mod.isAltDown()) {
								keyboard.mod.setAltDown(false);
								keyboard.syncModifiers();
								keyboard.listener.setModifier(keyboard.mod, Key.ALT_LEFT, false);
							}
							else {
								keyboard.mod.setAltDown(true);
								keyboard.syncModifiers();
								keyboard.listener.setModifier(keyboard.mod, Key.ALT_LEFT, true);
								keyboard.listener.typeCharacter(keyboard.mod, Key.ALT_LEFT.getCharacter());
							}
						}
						break;
					}
					case ELECT: {
						if (state != KeyState.PUSH) {
							keyboard.listener.elect();
						}
						break;
					}
					// There is no state check, so close is called on press and again on release.
					case CLOSE: {
						keyboard.listener.close();
						break;
					}
				}
			}
		}
	}

	/**
	 * Called after every release: plays the toolkit's key sound (its third Audio, the one no style
	 * takes).
	 */
	private void clearCapsHold() {
		ViewFactory.getInstance().getVoice().play();
	}

	@Override
	public boolean handleMouse(boolean leftDown, boolean rightDown, int x, int y, Gesture gesture) {
		if (getState() != Enablement.DISABLED) {
			if (contains(x, y)) {
				if (state != KeyState.PUSH) {
					if (leftDown || rightDown) {
						//press the key
						state = KeyState.PUSH;
						sendKey();
					}
					else {
						//hover mouse
						state = KeyState.ROLL;
					}
				}
				else {
					// While pushed, only a release with both buttons up ends the press; a
					// still-held button keeps PUSH.
					if (!leftDown && !rightDown) {
						//release the key
						state = KeyState.NORM;
						sendKey();
						clearCapsHold();
					}
				}
			}
			else {
				if (state == KeyState.PUSH) {
					state = KeyState.NORM;
					return false;
				}
			}
			return true;
		}
		state = KeyState.NORM;
		return false;
	}

	@Override
	public boolean handleScroll(int axis, boolean leftRight, float roller, int x, int y, Gesture gesture) {
		if (getState() != Enablement.DISABLED) {
			if (contains(x, y)) {
				if (state != KeyState.PUSH) {
					if (gesture.getCount() > 0) {
						//press the key
						state = KeyState.PUSH;
						sendKey();
					}
					else {
						//hover mouse
						state = KeyState.NORM;
					}
				}
				else {
					if (gesture.getCount() == 0) {
						//release the key
						state = KeyState.NORM;
						sendKey();
						clearCapsHold();
					}
				}
			}
			else {
				if (state == KeyState.PUSH) {
					state = KeyState.NORM;
					return false;
				}
			}
			return true;
		}
		state = KeyState.NORM;
		return false;
	}

	@Override
	public void layout() {
		// Any relayout drops a pending press or hover back to NORM.
		state = KeyState.NORM;
	}

	@Override
	public void renderAfter(Renderer renderer) {
		//ignore
	}

	@Override
	public void render(Renderer renderer) {
		int width = getWidth();
		int height = getHeight();
		// NORM, ROLL and PUSH give indexes 0, 1 and 2 into the three-element cap arrays.
		int index = state.ordinal();
		TextRenderer font = keyboard.font;

		int color;
		Surface keyCap;
		Surface[] imageSet;
		Surface[] altImageSet;
		// Repeatable knobs use the alt cap sets and a different tint. Focus picks the first set,
		// so a focused plain key in ROLL draws pushKeyImages[1].
		if (knob.isRepeatable()) {
			imageSet = keyboard.altPushKeyImages;
			altImageSet = keyboard.altKeyImages;

			color = 0xFF00C2FF;
		}
		else {
			imageSet = keyboard.pushKeyImages;
			altImageSet = keyboard.keyImages;

			color = 0xFFFFFFFF;
		}

		if (isFocused()) {
			keyCap = imageSet[index];
		}
		else {
			keyCap = altImageSet[index];
		}

		keyCap.draw(renderer, 0, 0, width, height, renderer.getMillis());

		Surface icon;
		// Every control type gets an icon. INPUT keys get one only for the five listed codes, and
		// any other knob type throws.
		switch (knob.getType()) {
			case ALTER: {
				if (keyboard.mod.isAltDown()) {
					icon = keyboard.altLockedKey;
				}
				else {
					icon = keyboard.altKey;
				}
				break;
			}
			case SHIFT: {
				if (keyboard.mod.isCapsLock()) {
					icon = keyboard.capsLockKey;
				}
				else if (keyboard.mod.isShiftDown()) {
					icon = keyboard.shiftLockedKey;
				}
				else {
					icon = keyboard.shiftKey;
				}
				break;
			}
			case ELECT: {
				icon = keyboard.enterKey;
				break;
			}
			case CLOSE: {
				icon = keyboard.closeKey;
				break;
			}
			case INPUT: {
				switch(knob.getCodeKey()) {
					case ENTER: {
						icon = keyboard.electKey;
						break;
					}
					case BACKSPACE: {
						icon = keyboard.backspaceKey;
						break;
					}
					case SPACE: {
						icon = keyboard.spaceKey;
						break;
					}
					case ARROW_LEFT: {
						icon = keyboard.arrowLeftKey;
						break;
					}
					case ARROW_RIGHT: {
						icon = keyboard.arrowRightKey;
						break;
					}
					default: {
						icon = null;
					}
				}
				break;
			}
			default: {
				throw new RuntimeBootException("Knob type not implemented: " + knob.getType());
			}
		}

		if (icon != null) {
			int iconWidth = icon.getWidth();
			int iconHeight = icon.getHeight();
			// The tint is pushed before the icon and popped after it, so later draws are not
			// coloured.
			renderer.pushTint(color);
			// The icon keeps its own size and is centred: a 100 by 50 key with a 64 by 44 icon
			// draws at (18, 3).
			icon.draw(renderer, (width - iconWidth) / 2, (height - iconHeight) / 2, iconWidth, iconHeight, renderer.getMillis());
			renderer.popState();
		}
		else {
			//noncontrol button: draw its character
			pressedChar = knob.getCode();
			// A code of 0 draws nothing; otherwise charSource supplies pressedChar, centred on
			// both axes.
			if (pressedChar != 0) {
				font.draw(renderer, charSource, color, 0, 0, width, height, KerningMode.CENTRED, KerningMode.CENTRED);
			}
		}
	}
}
