/*
 * Multi-line edit control that keeps no text state of its own. Each editing query and edit goes to
 * the owning panel's text object when one is attached. When that object is null, it falls back to
 * the superclass or to a fixed default. Keyboard input takes a different path: while focused,
 * keyTyped and keyPressed hand keys to the panel's key listener instead of editing. That listener
 * can push them back in through dispatchKeyPress and dispatchKeyAction, which reach the superclass
 * handlers directly. showContextMenu is overridden to do nothing.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.display.decor.NoPaint;
import com.elvovex.lib.bidi.BidiLevels;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.advice.InputStyle;
import com.elvovex.lib.advice.InputStyleDef;
import com.elvovex.lib.app.ui.dropdown.EditorListener;
import com.elvovex.lib.app.ui.dropdown.InputFilter;
import com.elvovex.lib.app.ui.dropdown.MultiLineEdit;
import com.elvovex.lib.boot.input.keys.Key;
import com.elvovex.lib.boot.input.keys.KeyState;

class DelegatingTextField extends MultiLineEdit {

	/**
	 * Panel whose text and keyPanel fields are read on every call; text may be null, while
	 * keyPanel is dereferenced whenever the field has focus.
	 */
	final TextInputPanel2 owner;

	public DelegatingTextField(TextInputPanel2 owner) {
		// The style is built from the shared ViewFactory surfaces and large font, plus fixed
		// insets, size and colour constants.
		super(new InputStyleDef(new InputStyle(
			Insets.of(4, 4, 0, 3), Point2.of(0, 22), ViewFactory.getInstance().getPrimaryUpdatable(),
			ViewFactory.getInstance().getPrimarySurface(), ViewFactory.getInstance().getSecondarySurface(),
			ViewFactory.getInstance().getTertiarySurface(), ViewFactory.getInstance().getLargeFont(),
			0xFFE0E0E0, NoPaint.NONE, 0xFFE0E0E0, NoPaint.NONE,
			0xFFE0E0E0, NoPaint.NONE, 0xFFE0E0E0, NoPaint.NONE,
			0xFFE0E0E0, NoPaint.NONE, 0xFF202020, 0xFFFF510F,
			ViewFactory.getInstance().getLargeFont(), 0x30FFFFFF
		)));
		this.owner = owner;
	}

	@Override
	public InputFilter getInputFilter()	{
		if (owner.text != null) {
			return owner.text.getInputFilter();
		} else {
			return super.getInputFilter();
		}
	}

	@Override
	public EditorListener getListener()	{
		if (owner.text != null) {
			return owner.text.getListener();
		} else {
			return super.getListener();
		}
	}
	/**
	 * With no editor attached, the control reports itself as multi-line.
	 */
	@Override
	public boolean isMultiLine() {
		if (owner.text == null) return true;
		return owner.text.isMultiLine();
	}

	/**
	 * Returning true while focused marks the character as consumed, so the superclass does not
	 * insert it here; any insertion has to come back through dispatchKeyPress.
	 */
	@Override
	public boolean keyTyped(KeyState keyState, char ch) {
		if (isFocused()) {
			// forward the input
			owner.keyPanel.getListener().typeCharacter(keyState, ch);
			return true;
		} else {
			// ignore not in focus
			return super.keyTyped(keyState, ch);
		}
	}

	/**
	 * Same routing as keyTyped, but for key actions, which go to the listener's setModifier.
	 */
	@Override
	public boolean keyPressed(KeyState keyState, Key keycode, boolean pressed) {
		if (isFocused()) {
			// forward the input
			owner.keyPanel.getListener().setModifier(keyState, keycode, pressed);
			return true;
		} else {
			// ignore not in focus
			return super.keyPressed(keyState, keycode, pressed);
		}
	}

	/**
	 * Entry point for a key sink to apply a key action. It calls super.keyPressed rather than
	 * keyPressed because, while focused, the override would send the key back to the panel's
	 * listener and the two would loop.
	 */
	final void dispatchKeyAction(KeyState keyState, Key keycode, boolean pressed) {
		// forward to super layer
		super.keyPressed(keyState, keycode, pressed);
	}

	/**
	 * Character counterpart of dispatchKeyAction; it goes straight to super.keyTyped for the same
	 * reason.
	 */
	void dispatchKeyPress(KeyState keyState, char ch) {
		// forward to super layer
		super.keyTyped(keyState, ch);
	}

	@Override
	public CharSequence getPlaceholder() {
		if (owner.text != null) return owner.text.getPlaceholder();
		return null;
	}

	@Override
	public char getMaskChar() {
		if (owner.text != null) return owner.text.getMaskChar();
		return 0;
	}

	@Override
	public KerningMode getCollation() {
		if (owner.text != null) return owner.text.getCollation();
		return KerningMode.NATURAL;
	}

	@Override
	public String getText2() {
		if (owner.text != null) return owner.text.getText2();
		return null;
	}

	@Override
	public CharSequence getText() {
		if (owner.text != null) return owner.text.getText();
		return null;
	}

	@Override
	public BidiLevels getLayout() {
		if (owner.text != null) return owner.text.getLayout();
		return null;
	}

	/**
	 * When detached, getBuffer falls back to an empty sequence, while getText, getText2 and
	 * getLayout fall back to null, so callers must handle both.
	 */
	@Override
	public CharSequence getBuffer() {
		if (owner.text != null) return owner.text.getBuffer();
		return "";
	}

	/**
	 * When detached, the max length, caret and anchor all read as 0.
	 */
	@Override
	public int getMaxLength() {
		if (owner.text != null) return owner.text.getMaxLength();
		return 0;
	}

	@Override
	public int getCaret() {
		if (owner.text != null) return owner.text.getCaret();
		return 0;
	}

	@Override
	public int getAnchor() {
		if (owner.text != null) return owner.text.getAnchor();
		return 0;
	}

	@Override
	public void replaceText(CharSequence s)	{
		if (owner.text != null) {
			owner.text.replaceText(s);
		}
	}

	@Override
	public void insertChar(char ch)	{
		if (owner.text != null) {
			owner.text.insertChar(ch);
		}
	}

	@Override
	public void deleteChar() {
		if (owner.text != null) {
			owner.text.deleteChar();
		}
	}

	/**
	 * When no editor is attached, selection changes are dropped, and so are replaceText,
	 * insertChar and deleteChar.
	 */
	@Override
	public void setSelectionRaw(int start, int end)	{
		if (owner.text != null) {
			owner.text.setSelectionRaw(start, end);
		}
	}

	@Override
	public void showContextMenu() {
		// NOTE: disable popup
	}

	@Override
	public void hideContextMenu() {
		// Like the other overrides, this does nothing when no editor is attached.
		if (owner.text != null) {
			owner.text.hideContextMenu();
		}
	}

}
