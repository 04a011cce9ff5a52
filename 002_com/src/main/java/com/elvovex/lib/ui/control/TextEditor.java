/*
 * Abstract text field widget. It edits text held in a StringBuilder and rebuilds a bidi layout
 * after every insert or delete. The caret and selection are kept in doubled positions: char index
 * i maps to 2*i, and an odd value marks a caret on a direction boundary. Mouse, touch and key
 * handlers drive a NORMAL/ROLLOVER/PRESSED state that turns click counts into caret placement,
 * word or full selection, or edit menus, and update() polls for a touch long press. All edits pass
 * through insertChar and deleteChar, so the same filter, length and line-break rules apply to
 * typing, pasting and replaceText.
 */
package com.elvovex.lib.ui.control;

import com.elvovex.lib.boot.host.AppHost;
import com.elvovex.lib.boot.host.input.keys.Key;
import com.elvovex.lib.boot.host.input.keys.KeyState;
import com.elvovex.lib.boot.host.input.keys.KeyboardRequest;
import com.elvovex.lib.boot.host.input.keys.KeyboardSettings;
import com.elvovex.lib.boot.host.input.keys.Pointers;
import com.elvovex.lib.boot.screenshot.TimeSource;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.text.StringUtils;
import com.elvovex.lib.text.bidi.BidiCharSequence;
import com.elvovex.lib.text.bidi.BidiFormatter;
import com.elvovex.lib.text.bidi.BidiSequence;
import com.elvovex.lib.text.bidi.BidiTextFactory;
import com.elvovex.lib.text.bidi.VisibleBidiText;
import com.elvovex.lib.text.bidi.VisibleBidiTextFactory;
import com.elvovex.lib.text.bidi.VisibleSpacesText;
import com.elvovex.lib.text.bidi.VisibleSpacesTextFactory;
import com.elvovex.lib.demo.element.HitTestable;
import com.elvovex.lib.demo.element.Scrollable;
import com.elvovex.lib.core.ui.render.element.skin.text.EditorSkin;
import com.elvovex.lib.core.ui.widget.base.Widget;
import com.elvovex.lib.core.ui.widget.base.control.Screen;
import com.elvovex.lib.core.ui.widget.base.group.layout.LayoutPanel;
import com.elvovex.lib.core.ui.widget.state.ButtonMode;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.geom.grid.Dimension2;

public abstract class TextEditor extends Widget {
	
	// listener
	private EditListener listener;
	
	// filter
	private InputFilter filter = new NoTabFilter();

	// handling action events
	private ButtonState3 state = ButtonState3.NORMAL;
	/**
	 * Counts presses that come within 400 host-clock units of the previous press. A value of 1
	 * places the caret, 2 selects a word, and 3 or more selects everything.
	 */
	private int clickCount = 0;
	/**
	 * Starts at Long.MIN_VALUE so the first press always falls outside the 400 window and sets
	 * clickCount to 1.
	 */
	private long lastClickTime = Long.MIN_VALUE;
	/**
	 * Caret position under the press, in doubled units from the skin. A drag selects from here.
	 */
	private int pressPosition;
	private int pressX;
	private int pressY;
	private int lastX;
	private int lastY;
	/**
	 * Stays true for an ordinary press. It becomes false for a popup trigger, a control-click or a
	 * touch long press, and then the release opens the edit menu instead of placing the caret or
	 * selecting.
	 */
	private boolean pendingSelect = true;
	/**
	 * Time of the touch-down that may become a long press. Long.MAX_VALUE means no long press is
	 * pending, so update() skips the check.
	 */
	private long longPressTime = Long.MAX_VALUE;
	/**
	 * Set by a popup trigger while the editor is disabled. The next non-popup mouse event then
	 * opens the copy menu.
	 */
	private boolean popupPending = false;
	
	// model
	private StringBuilder buffer;
	/**
	 * Current formatted layout of the buffer. updateLayout replaces it; it is not edited in place.
	 */
	private BidiSequence layout;
	
	private BidiFormatter layoutBuilder;
	private VisibleSpacesTextFactory lineBreaker;
	private VisibleBidiTextFactory lineMapper;
	private BidiTextFactory textMapper;
	
	/**
	 * Distinguishes text set to null, for which getString and getValue return null, from text that
	 * was only emptied.
	 */
	private boolean empty;
	private int maxLength;
    private CharSequence placeholder;
	/**
	 * Zero means no masking. Any other char replaces every character in getSelectedText, and
	 * therefore in what copy and cut put on the clipboard.
	 */
	private char passwordChar;
	private KerningMode textDirection;
	
	/**
	 * Selection end in doubled units; it is also the caret. For example, 7 and 8 both give caret
	 * char index 4.
	 */
	private int selectionEnd;
	private int selectionStart;
	protected abstract boolean isMultiline();
	
	private EditPopupMenu popup = null;

	/**
	 * Initial capacity is the sequence length, or 512 when the sequence is null, capped at
	 * maxLength; with maxLength 100 and a null sequence it is 100. The cursor is set to 0 before
	 * replaceText because replaceText reads the current selection end.
	 */
	protected TextEditor (EditorSkin parent, CharSequence sequence, int maxLength) {
		super(parent);
		
		int initialSize = (sequence != null) ? sequence.length() : 512;
		initialSize = (maxLength < initialSize) ? maxLength : initialSize;
		
		this.buffer = new StringBuilder(initialSize);
		
		this.textMapper = BidiTextFactory.create();
		this.lineMapper = VisibleBidiTextFactory.create();
		this.lineBreaker = VisibleSpacesTextFactory.create(parent.getFont());
		this.layoutBuilder = BidiFormatter.create(initialSize);
		this.layout = layoutBuilder.format(buffer);
		
		this.maxLength = maxLength;
		this.placeholder = null;
		this.passwordChar = 0;
		this.textDirection = KerningMode.NATURAL;
		
		this.setCursor(0);
		this.replaceText(sequence);
	}
	
	public EditorSkin getOwner() {
		return (EditorSkin) super.getSkin();
	}
	
	public EditListener getListener() {
		return listener;
	}
	
	public void setListener(EditListener l) {
		this.listener = l;
	}
	
	public InputFilter getFilter() {
		return filter;
	}
	
	public void setFilter(InputFilter f) {
		this.filter = f;
	}
	
	/**
	 * Returns the placeholder field, not the edited content. Use getString or getValue for the
	 * text itself.
	 */
	public CharSequence getText() {
		return placeholder;
	}
	
	public void setText(CharSequence s) {
		this.placeholder = s;
		this.invalidate();
	}
	
	public char getPasswordChar() {
		return passwordChar;
	}
	
	public void setPasswordChar(char c) {
		this.passwordChar = c;
		this.invalidate();
	}
	
	public KerningMode getTextDirection() {
		return textDirection;
	}
	
	/**
	 * The new direction takes effect only when updateLayout next runs, that is on the next insert
	 * or delete.
	 */
	public void setTextDirection(KerningMode d) {
		this.textDirection = d;
	}
	
	/**
	 * Gives null both for text set to null and for an empty buffer, so callers never get "".
	 */
	public String getString() {
		if (empty) {
			return null;
		} else {
			String text = buffer.toString();
			if (text.length() == 0) {
				return null;
			} else {
				return text;
			}
		}
	}
	
	/**
	 * Returns the live buffer itself, so later edits show through the returned reference; it
	 * returns null only when the text was set to null.
	 */
	@Override
	public CharSequence getValue() {
		if (empty) {
			return null;
		} else {
			return buffer;
		}
	}
	
	public BidiSequence getLayout() {
		return layout;
	}
	
	/**
	 * Replaces all content and tries to keep the caret. If the new text matches the old one char
	 * for char, the old selection end is restored. Otherwise the caret goes to the end: for
	 * example, "abc" becomes "abcd" with the caret at 8. A null sequence puts the caret at 0.
	 */
	public void replaceText(CharSequence sequence) {
		int end = this.getSelectionEnd();
		if (sequence != null) {
			if (sequence.length() != buffer.length()) { 
				end = 2 * sequence.length(); // no longer able to restore
			} else {
				int index = 0;
				for (int i = 0; i < sequence.length(); i++) {
					char c = sequence.charAt(i);
					// In single-line mode, newline, tab and CR in the new text are skipped during
					// the comparison, because insertChar drops them and they never reach the
					// buffer.
					if (isMultiline() || (!(c == '\n' || c == '\t' || c == '\r'))) {
						if (index < buffer.length()) {
							if (c != buffer.charAt(index)) {
								end = 2 * sequence.length();
								break;
							} else {
								index++;
							}
						} else {
							end = 2 * sequence.length(); // no longer able to restore
							break;
						}
					}
				}
			}
		} else {
			end = 0;
		}
		
		// The text is rebuilt char by char through insertText, so maxLength and the filter can
		// leave the buffer shorter than the sequence. setCaret then clamps the restored caret to
		// the new length.
		buffer.setLength(0);
		setCursor(0);
		if (sequence != null) {
			insertText(sequence);
			empty = false;
		} else {
			empty = true;
		}
		setCaret(end);
		this.invalidate();
	}

	/**
	 * Inserts the given string at the cursor position.
	 */
	public final void insertText(CharSequence value) {
		if (value != null) {
			for (int i = 0; i < value.length(); i++) {
				insertChar(value.charAt(i));
			}
		}
	}
	
	/**
	 * Inserts the given character at the cursor position.
	 */
	public void insertChar(char c) {
		// A char is dropped silently when the buffer is full, when it is a line break or tab in
		// single-line mode, or when a non-null filter rejects it at the caret.
		if (buffer.length() < maxLength && (isMultiline() || (!(c=='\n' || c=='\t' || c=='\r'))) && (getFilter() == null || getFilter().acceptChar(buffer, getCaret(), c))) {
			buffer.insert(getCaret(), c);
			updateLayout();
			
			// getCaret is still the index where the new char went. A caret at 3 with the layout
			// direction unchanged moves to 8, or to 7 on a direction boundary. Both values give
			// char index 4; the odd one records which side of the boundary the caret sits on.
			if (getCaret() + 1 < layout.length() && layout.getDirectionAt(getCaret()) != layout.getDirectionAt(getCaret() + 1) || (getCaret() + 1 >= layout.length() && layout.getDirectionAt(getCaret()) != layout.getBaseDirection())) {
				setCaret(getCaret() * 2 + 1);
			} else {
				setCaret(getCaret() * 2 + 2);
			}
			this.invalidate();
		}
	}

	/**
	 * Removes the char at the caret without moving the caret. The caller must ensure caret <
	 * length, otherwise StringBuilder throws.
	 */
	public void deleteChar() {
		buffer.deleteCharAt(getCaret());
		updateLayout();
		invalidate();
	}
	
	/**
	 * Runs the buffer through wrap, visualize and showSpaces, then formats it with the current
	 * text direction. It is called after every insert and delete.
	 */
	private void updateLayout() {
		BidiCharSequence input = textMapper.wrap(buffer);
		VisibleBidiText lineInput = lineMapper.visualize(input);
		VisibleSpacesText output = lineBreaker.showSpaces(lineInput);		
		layout = layoutBuilder.formatText(output, textDirection);		
	}

	/**
	 * Returns the content buffer.
	 */
	protected CharSequence getContent() {
		return buffer;
	}
	
	public int getMaxLength() {
		return maxLength;
	}
	
	public final void setMaxLength(int length) {
		maxLength = length;
		this.invalidate();
	}
	
	public final void moveToEnd() {
		setCursor(getContent().length());
	}
	
	/**
	 * Converts a char index to a doubled caret; setSelection then clamps it.
	 */
	public final void setCursor(int position) {
		setCaret(position * 2);
	}
	
	public final void setCaret(int caret) {
		setSelection(caret, caret);
	}
	
	public int getSelectionEnd() {
		return selectionEnd;
	}
	
	/**
	 * Rounds a doubled position up to a char index, so 7 becomes 4 and 8 also becomes 4.
	 */
	public final int getCaret() {
		return (getSelectionEnd() + 1) / 2;
	}
	
	/**
	 * Returns true iff there is a selection (i.e. better than just a cursor).
	 */
	public final boolean hasSelection() {
		// Compares char indexes, not doubled values, so start 7 and end 8 do not count as a
		// selection.
		return getSelectionStartCaret() != getCaret();
	}
	
	/**
	 * Returns the selected text.
	 */
	public final CharSequence getSelectedText() {
		String text = getString(); 
		if (text != null) {
			if (hasSelection()) {
				// Both ends are char indexes into getString, taken in ascending order because the
				// selection may run backwards.
				text = text.substring(MathUtil.minInt(getCaret(), getSelectionStartCaret()), MathUtil.maxInt(getCaret(), getSelectionStartCaret()));
				
				if (passwordChar != 0) {
					text = StringUtils.repeat(passwordChar, text.length());
				}
				return text;
			} else {
				return null;
			}
		} else {
			return null;
		}
	}
	
	/**
	 * Takes char indexes, so (2, 5) sets doubled values (4, 10).
	 */
	public final void setSelectionChars(int start, int end) {
		setSelection(2 * start, 2 * end);
	}
	
	/**
	 * Both ends are clamped to 0 through 2*length. When EditorFlag is disabled, odd values are
	 * rounded up to even, so 7 becomes 8 and boundary carets are not kept.
	 */
	public void setSelection(int start, int end) {
		// sanity checks
		if (start < 0) {
			start = 0;
		} else if (start > 2 * getContent().length()) {
			start =  2 * getContent().length();
		}
		// editor flag support
		if (!EditorFlag.isEnabled()) {
			start = 2 * ((start + 1) / 2);
		}
		this.selectionStart = start;

		// sanity checks
		if (end < 0) {
			end = 0;
		} else if (end > 2 * getContent().length()) {
			end =  2 * getContent().length();
		}
		// editor flag support
		if (!EditorFlag.isEnabled()) {
			end = 2 * ((end + 1) / 2);
		}
		this.selectionEnd = end;		
	}
	
	public int getSelectionStart() {
		return selectionStart;
	}

	public final int getSelectionStartCaret() {
		return (getSelectionStart() + 1) / 2;
	}

	/**
	 * Deletes the selected text.
	 */
	public final void deleteSelection() {
		// Deletes from the high index down to the low one so the remaining indexes stay valid; a
		// selection over chars 2 to 5 deletes 4, 3 and 2. The cursor ends at the low index.
		if (hasSelection()) {
			int index = MathUtil.minInt(getSelectionStartCaret(), getCaret());
			int end = MathUtil.maxInt(getSelectionStartCaret(), getCaret());
			for (int i = end - 1; i >= index; i--) {
				setCursor(i);
				deleteChar();
			}
			setCursor(index);
		}
	}
	
	/**
	 * Counts newline characters, so "a\nb" gives 1.
	 */
	public final int countLines() {
		return StringUtils.countChar(getContent(), '\n');
	}

	/**
	 * Removes n leading lines, each with its newline, and shifts the old selection back by the
	 * number of chars removed. For "ab\ncd" with the caret at 4, deleteLines(1) removes 3 chars
	 * and leaves the caret at 1. setSelection clamps negative results to 0.
	 */
	public final void deleteLines(int n) {
		int sstart = getSelectionStartCaret();
		int send = getCaret();
		int offset = 0;
		while (n > 0 && getContent().length() > 0) {
			int linebreak = StringUtils.indexOfChar(getContent(), '\n');
			setCursor(0);
			for (int i = 0; i <= linebreak; i++) {
				deleteChar();
				offset++;
			}
			n--;
		}
		setSelectionChars(sstart - offset, send - offset);
	}
	
	public final ButtonState3 getState() {
		return state;
	}
	
	/**
	 * On deactivation the skin's selection is ended and focus is dropped, so no drag selection
	 * continues on an inactive editor.
	 */
	@Override
	public void setActive(boolean active) {
		super.setActive(active);
		if (!active) {
			// make sure we end the select when the component leaves activity
			getOwner().endSelection();
			
			if (hasFocus()) {
				clearFocus();
			}
		}
	}

	/**
	 * Returns how far to shift upward so the editor's bottom clears an open onscreen keyboard. For
	 * a screen height of 800, keyboard height 300, screenY 450 and height 100, the bottom is at
	 * 550 against a limit of 500, so it returns -50. It returns 0 when there is no keyboard or no
	 * screen.
	 */
	public int getScrollOffset() {
		Screen component = getScreen();
		if (component != null) {
			Dimension2 margins = component.getInput().getKeyboardSize();
			int top = (margins != null) ? margins.getHeight() : 0;
			if (top > 0) {
				int position = getScreenY() + this.getHeight();
				int maxOffset = component.getHeight() - top;
				return (maxOffset < position) ? maxOffset - position : 0; 
			} else {
				return 0;
			}
		} else {
			return 0;
		}
	}
	
	/**
	 * Only the DISABLED button mode blocks focus.
	 */
	@Override
	public boolean isFocusable() {
		return this.getButtonMode() != ButtonMode.DISABLED;
	}

	/**
	 * After the base handling, the listener gets the new focus state.
	 */
	@Override
	public void focusChanged() {
		super.focusChanged();
		
		if (getListener() != null) {
			getListener().onActivate(hasFocus());
		}
	}
	
	/**
	 * While PRESSED, events are handled even outside the bounds, so a drag or release that leaves
	 * the field still ends the gesture. The event is always consumed unless the editor is
	 * disabled.
	 */
	@Override
	public boolean onMouse(boolean pressed, boolean popupTrigger, int x, int y) {
		if (this.getButtonMode() != ButtonMode.DISABLED) {
			if (this.contains(x, y) || state == ButtonState3.PRESSED) {
				Screen component = getScreen();
				KeyState keys = (component != null) ? component.getInput().getKeyState() : KeyState.NONE;
				
				// A press starts PRESSED, counts the click, and focuses the editor. A plain press
				// places the caret, and Shift extends from the current end; a move with no button
				// down only sets ROLLOVER.
				if (state != ButtonState3.PRESSED) { // clickCount := 1..3
					if (pressed || popupTrigger) {
						long current = AppHost.get().getTime();
						state = ButtonState3.PRESSED;
						pressPosition = getOwner().getCaretAt(x, y);
						// A popup trigger or a control-click clears pendingSelect, so the release
						// opens EditMenu instead of placing the caret or selecting.
						pendingSelect = pressed && !keys.isControlDown();
						longPressTime = Long.MAX_VALUE;
						if (lastClickTime < current - 400) {
							clickCount = 1;
						} else {
							clickCount++;
						}
						lastClickTime = current;
						if (!hasFocus()) {
							requestFocus();
						}
						
						// check for selection mode
						if (pressed && !keys.isControlDown() && clickCount <= 3) {
							if (keys.isShiftDown()) {
								setSelection(getSelectionEnd(), pressPosition);
							} else {
								setCaret(pressPosition);
							}
						}
						if (getListener() != null) {
							getListener().onFocusChange(true, pendingSelect);
						}
					} else {
						state = ButtonState3.ROLLOVER;
					}
				} else { // clickCount > 0
					// A drag extends from the fixed selection start to the point under the
					// pointer. Clicks past the third no longer drag-select.
					if (pressed && !keys.isControlDown() && clickCount <= 3) {
						setSelection(getSelectionStart(), getOwner().getCaretAt(x, y));
					}
					// On release, the click count picks the action. A single click with no
					// selection shows the context menu, a double click selects the word at the
					// caret, and three or more select all.
					if (!pressed && !popupTrigger) {
						state = ButtonState3.ROLLOVER;
						if (!pendingSelect) {
							if (getListener() != null) {
								getListener().onUpdate();
							}
							EditMenu.showMenu(this, x, y);
						} else if (clickCount <= 1) {
							if (getCaret() == getSelectionStartCaret()) {
								showContextMenu();
							}
						} else if (clickCount == 2) {
							selectWord(getCaret());
						} else {
							selectAll();
						}
						if (getListener() != null) {
							getListener().onFocusChange(false, pendingSelect);
						}
						pendingSelect = true;
						longPressTime = Long.MAX_VALUE;
					}
				}
			} else {
				if (state == ButtonState3.PRESSED) {
					state = ButtonState3.NORMAL;
					pendingSelect = true;
					longPressTime = Long.MAX_VALUE;
					if (getListener() != null) {
						getListener().onUpdate();
					}
				}
			}
			return true;
		} else {
			// Disabled: reset the press state. A popup trigger is remembered and the copy menu
			// opens on the next event, so text can still be copied.
			state = ButtonState3.NORMAL;
			pendingSelect = true;
			longPressTime = Long.MAX_VALUE;
			
			if (popupTrigger) {
				popupPending = true;
				return true;
			} else if (popupPending) {
				popupPending = false;
				CopyMenu.showMenu(this, x, y);
				return true;
			} else {
				popupPending = false;
				return false;
			}
		}
	}

	/**
	 * Unlike the mouse path, a touch-down only records the press and starts the long-press timer.
	 * The caret is placed on release, and a drag starts only after moving more than 20 pixels on
	 * either axis.
	 */
	@Override
	public boolean onTouch(int fid, boolean pressed, float pressure, int x, int y, Pointers pointers) {
		if (this.getButtonMode() != ButtonMode.DISABLED) {
			if (this.contains(x, y) || state == ButtonState3.PRESSED) {
				if (state != ButtonState3.PRESSED) { // clickCount := 1..3
					if (pointers.getCount() > 0) {
						long current = AppHost.get().getTime();
						state = ButtonState3.PRESSED;
						pressPosition = getOwner().getCaretAt(x, y);
						pressX = x;
						pressY = y;
						lastX = x;
						lastY = y;
						pendingSelect = true;
						longPressTime = current;
						if (lastClickTime < current - 400) {
							clickCount = 1;
						} else {
							clickCount++;
						}
						lastClickTime = current;
						if (getListener() != null) {
							getListener().onFocusChange(true, pendingSelect);
						}
					} else {
						state = ButtonState3.NORMAL;
					}
				} else { // clickCount > 0
					// Moving beyond 20 pixels from the touch-down turns the gesture into a
					// selection drag from the press position.
					if (MathUtil.absInt(x - pressX) > 20 || MathUtil.absInt(y - pressY) > 20) {
						setSelection(pressPosition, getOwner().getCaretAt(x, y));
						if (!hasFocus()) {
							requestFocus();
						}
					}
					lastX = x;
					lastY = y;
					
					if (pointers.getCount() == 0) {
						state = ButtonState3.NORMAL;
						if (!hasFocus()) {
							requestFocus();
						}
						if (pendingSelect) {
							// The caret is placed only if the finger lifted within 20 pixels of
							// where it went down. A drag keeps its selection, and the release
							// still counts as a tap for the click-count actions.
							if (MathUtil.absInt(x - pressX) <= 20 && MathUtil.absInt(y - pressY) <= 20) {
								setCaret(pressPosition);
							}
							if (clickCount <= 1) {
								if (getCaret() == getSelectionStartCaret()) {
									showContextMenu();
								}
							} else if (clickCount == 2) {
								selectWord(getCaret());
							} else {
								selectAll();
							}
						}
						if (getListener() != null) {
							getListener().onFocusChange(false, pendingSelect);
						}
						pendingSelect = true;
						longPressTime = Long.MAX_VALUE;
					}
				}
			} else {
				if (state == ButtonState3.PRESSED) {
					state = ButtonState3.NORMAL;
					pendingSelect = true;
					longPressTime = Long.MAX_VALUE;
					if (getListener() != null) {
						getListener().onUpdate();
					}
				}
			}
			return true;
		} else {
			state = ButtonState3.NORMAL;
			pendingSelect = true;
			longPressTime = Long.MAX_VALUE;
			return false;
		}
	}
	
	@Override
	public void resetState() {
		state = ButtonState3.NORMAL;
	}
	
	/**
	 * Polls for a touch long press. The finger must still be down, must have stayed within 20
	 * pixels, and the skin's delay must have passed since touch-down.
	 */
	@Override
	public void update(TimeSource time) {
		super.update(time);
		
		// Clearing pendingSelect makes the coming release skip caret placement. Resetting
		// longPressTime makes the menu open only once per press, and the context menu is hidden so
		// it does not cover EditMenu.
		if (state == ButtonState3.PRESSED && longPressTime != Long.MAX_VALUE && AppHost.get().getTime() - longPressTime > getOwner().getLongPressDelay() && MathUtil.absInt(lastX - pressX) <= 20 && MathUtil.absInt(lastY - pressY) <= 20) {
			// potential long click, make a break
			pendingSelect = false;
			
			if (getListener() != null) {
				getListener().onUpdate();
			}
			
			// open popup menu on the click spot
			if (!hasFocus()) {
				requestFocus();
			}
			longPressTime = Long.MAX_VALUE;
			EditMenu.showMenu(this, lastX, lastY);
			
			// remove the context menu
			hideContextMenu();
		}
	}

	@Override
	public void keyTyped(KeyState keys, char c) {
		if (getFilter() == null || getFilter().acceptChar(getContent(), getCaret(), c)) {
			// Control with a, c, v or x is excluded here because keyChanged handles those
			// shortcuts.
			boolean modifier = (keys.isControlDown()) && (c=='a' || c=='c' || c=='v' || c=='x' || c=='A' || c=='C' || c=='V' || c=='X');
			// Control chars below 32 and DEL are not inserted. A printable char replaces any
			// selection.
			if (c >= 32 && c != 127 && !modifier) {
				this.deleteSelection();
				this.insertChar(c);
			}  
		}
		
		// The listener hears every typed char, even one the filter or the checks above rejected.
		if (getListener() != null) {
			getListener().onCharTyped(keys, c);
		}
	}

	@Override
	public void keyChanged(KeyState keys, Key key, boolean down) {
		if (getFilter() == null || getFilter().acceptKey(getContent(), getCaret(), keys, key, down)) {
			if (down) {
				switch (key) {
					case ARROW_LEFT: {
						// The skin computes the new doubled position. Shift keeps the selection
						// start and moves only the end; without Shift the selection collapses to a
						// caret.
						int position = getOwner().moveCaretHorizontal(getSelectionEnd(), true);
						if (keys.isShiftDown()) {
							setSelection(getSelectionStart(), position);
						} else {
							this.setCaret(position);
						}
						break;
					}
					
					case ARROW_RIGHT:  {
						int position = getOwner().moveCaretHorizontal(getSelectionEnd(), false);
						if (keys.isShiftDown()) {
							this.setSelection(this.getSelectionStart(), position);
						} else {
							this.setCaret(position);
						}
						break;
					}
					
					case ARROW_UP: {
						int position = getOwner().moveCaretVertical(getSelectionEnd(), true);
						if (keys.isShiftDown()) {
							this.setSelection(this.getSelectionStart(), position);
						} else {
							this.setCaret(position);
						}
						break;
					}
					
					case ARROW_DOWN: {
						int position = getOwner().moveCaretVertical(getSelectionEnd(), false);
						if (keys.isShiftDown()) {
							this.setSelection(this.getSelectionStart(), position);
						} else {
							this.setCaret(position);
						}
						break;
					}
						
					default: {
						switch (key) {
							case DELETE:
								deleteForward();
								break;
							case BACKSPACE:
								deleteBackward();
								break;
							
							case A:
								if (keys.isControlDown()) {
									selectAll();
								}
								break;
						
							case C:
								if (keys.isControlDown()) {
									copySelection();
								}
								break;
								
							case X:
								if (keys.isControlDown()) {
									cutSelection();
								}
								break;
								
							case V:
								if (keys.isControlDown()) {
									pasteText();
								}
								break;
				
							default:
								break;
						}
						break;
					}
				}
			} else {
				switch (key) {
				
					// Enter acts on key release. In multi-line mode it inserts a newline only when
					// there is no listener or Shift is held; otherwise it hides the keyboard and
					// popup.
					case ENTER: {
						if (hasSelection()) {
							deleteSelection();
						}
						if (isMultiline() && (getListener() == null || keys.isShiftDown())) {
							insertChar('\n');
						} else {
							this.hideContextMenu();
						}
						break;
					}
					
					default:
						break;
				}
			}
		}
		
		// The listener hears every key change, including ones the filter rejected.
		if (getListener() != null) {
			getListener().onKeyPressed(keys, key, down);
		}
	}
	
	/**
	 * The selection is deleted even when there was no text to copy. With a password char set, the
	 * clipboard gets the mask chars, not the real text.
	 */
	public void cutSelection() {
		CharSequence text = getSelectedText();
		if (text != null) {
			AppHost.get().getClipboard().setContents(text.toString());
		}			
		deleteSelection();
	}
	
	public void copySelection() {
		CharSequence text = getSelectedText();
		if (text != null) {
			AppHost.get().getClipboard().setContents(text.toString());
		}
	}
	
	/**
	 * Single-line paste is trimmed. insertText still drops inner line breaks and tabs and stops
	 * adding text at maxLength.
	 */
	public void pasteText() {
		String text = AppHost.get().getClipboard().getContents();
		if (text != null) {
			deleteSelection();
			if (!isMultiline()) {
				text = text.trim();
			}
			insertText(text);
		}
	}
	
	public void deleteForward() {
		if (hasSelection()) {
			deleteSelection();
		} else {
			if (getCaret() < getContent().length()) {
				deleteChar();
			}
		}
	}
	
	/**
	 * With a selection this is the same as deleteForward, which removes the selection. Otherwise
	 * the cursor steps back one char and deletes it.
	 */
	public void deleteBackward() {
		if (hasSelection()) {
			deleteForward();
		} else {
			if (getCaret() > 0) {
				setCursor(getCaret() - 1);
				deleteChar();
			}
		}
	}
	
	/**
	 * The delimiter set is whitespace, the Unicode spaces U+2000 to U+200B, newline, and
	 * punctuation and operator characters. The start is one past the index indexOfString returns
	 * for that set from the position, and the end comes from indexOfOrLength.
	 */
	public void selectWord(int position) {
		setSelectionChars(StringUtils.indexOfString(getContent(), " \r\t\f\b\u2000\u2001\u2002\u2003\u2004\u2005\u2006\u2007\u2008\u2009\u200a\u200b\n.:;!?()[]<>+-*/|\\&@~\"'", position) + 1, StringUtils.indexOfOrLength(getContent(), " \r\t\f\b\u2000\u2001\u2002\u2003\u2004\u2005\u2006\u2007\u2008\u2009\u200a\u200b\n.:;!?()[]<>+-*/|\\&@~\"'", position));
	}
	
	public void selectAll() {
		setSelectionChars(0, getContent().length());
	}
	
	/**
	 * Acts only without a hardware keyboard, on a touch screen, or when the onscreen keyboard
	 * setting is on. It then requests the system keyboard when that is enabled and present, and
	 * opens the in-app popup otherwise.
	 */
	public void showContextMenu() {
		Screen component = getScreen();
		if (!component.getInput().hasHardwareKeyboard() || component.getSettings().isTouchScreen() || KeyboardSettings.isOnscreenKeyboard()) {
			// show the simple context menu
			if (KeyboardSettings.isSystemKeyboard() && getScreen().getInput().hasSystemKeyboard()) {
				// The request tells the keyboard whether the field is multi-line and whether it is
				// a password field.
				component.getInput().showKeyboard(KeyboardRequest.create(isMultiline(), (getPasswordChar() != 0)));
			} else {
				openContextMenu();
			}
		}
	}
	
	/**
	 * Closes both kinds of input UI: the screen keyboard and any popup from openContextMenu.
	 */
	public void hideContextMenu() {
		Screen component = getScreen();
		if (component != null) {
			component.getInput().hideKeyboard();
		}
		if (popup != null) {
			popup.close();
			popup = null;
		}
	}
	
	/**
	 * Builds the popup from a consuming EditorHandler layout that holds a ProxyEditor and a
	 * ContentView. The view's KeyboardOptionsListener routes keys to the proxy. The popup is shown
	 * at the bottom centre of the screen.
	 */
	private void openContextMenu() {
		// setup the menu
		LayoutPanel layout = new EditorHandler(this, 8);
		
		// The proxy is linked to its content view and given focus, so keyboard input lands in the
		// popup.
		ProxyEditor action = new ProxyEditor(this);
		layout.add(action);
		popup = new EditPopupMenu(this, layout);
		
		// content view
		ContentView contentView = new ContentView();
		contentView.setListener(new KeyboardOptionsListener(this, action));
		layout.add(contentView);
		action.view = contentView;

		// show menu		
		this.showPopup(popup, getScreen().getWidth() / 2, getScreen().getHeight());
		action.requestFocus();
	}
	
	/**
	 * The EditorSkin acts as both the scroll and the hit-test object.
	 */
	@Override
	public Scrollable getSkin() {
		return getOwner();
	}
	
	@Override
	public HitTestable getHitTestable() {
		return getOwner();
	}

}
