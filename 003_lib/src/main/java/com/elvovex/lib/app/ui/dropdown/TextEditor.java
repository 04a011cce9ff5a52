/*
 * Implements an editable text field whose content lives in a StringBuilder and is reformatted into
 * a bidi layout after every insert or delete. Caret and anchor are stored as raw offsets at twice
 * the character index, where odd values mark the side of a direction boundary and
 * getCaretIndex/getAnchorIndex round them up to indexes. Mouse and touch events drive a small
 * press state machine (mode, click count, long-press timer) that places the caret, extends the
 * selection and opens menus, and update polls the long-press timer. Key events edit through the
 * input filter and report to an optional listener.
 */
package com.elvovex.lib.app.ui.dropdown;

import com.elvovex.lib.app.clipboard.KeyboardWindow;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.geometry.Size;
import com.elvovex.lib.text.StringUtil;
import com.elvovex.lib.text.StringUtil2;
import com.elvovex.lib.bidi.BidiFormatter;
import com.elvovex.lib.bidi.BidiLevels;
import com.elvovex.lib.bidi.BidiText;
import com.elvovex.lib.bidi.BidiTextFactory;
import com.elvovex.lib.bidi.ControlCharFormatter;
import com.elvovex.lib.bidi.StyledText;
import com.elvovex.lib.dialog.Services;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.toolkit.IndexedModel;
import com.elvovex.lib.app.ui.model.spi.view.EditorView;
import com.elvovex.lib.gui.container.AbstractComponent;
import com.elvovex.lib.gui.container.TextWidget;
import com.elvovex.lib.a.b.a.container.AppWindow;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.identity.AttributeKey;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.boot.input.DebugFlags;
import com.elvovex.lib.boot.input.Gesture;
import com.elvovex.lib.boot.input.Modifiers;
import com.elvovex.lib.boot.input.keys.Key;
import com.elvovex.lib.boot.input.keys.KeyState;

/** Input field for text input from the user. */
public abstract class TextEditor extends AbstractComponent implements TextWidget {
	
	/**
	 * Optional observer; every call site checks it for null, so an unset listener just skips
	 * notifications.
	 */
	private EditorListener listener;
	/**
	 * A null filter accepts every char and key; the constructor starts with the shared default
	 * filter.
	 */
	private InputFilter inputFilter;
	
	// default filter

	/** The default input filter for this input. */
	public static final InputFilter defaultFilter = new DefaultInputFilter();
	
	// navigation

	private ScrollMode mode = ScrollMode.NORM;

	/**
	 * Counts presses that arrive less than 400 time units apart; on release, 2 selects a word and
	 * 3 or more select all.
	 */
	private int clickCount = 0;
	/**
	 * MIN_VALUE makes the first press always count as a fresh click, since it is below any now -
	 * 400.
	 */
	private long lastPressTime = Long.MIN_VALUE;
	/**
	 * Raw (doubled) offset under the initial press, as mapped by the host; touch drags select from
	 * here.
	 */
	private int pressOffset;
	/**
	 * Touch press position, compared with later positions against the 20-unit drag threshold.
	 */
	private int pressX, pressY;
	private int lastX, lastY;
	private boolean pendingTap = true; // whether a tap is still possible (not dragging, etc.)
	/**
	 * MAX_VALUE means no long press is being timed; update only checks the timer when it differs.
	 */
	private long longPressStart = Long.MAX_VALUE;
	
	private boolean pendingMenu = false; // a cancelled press while disabled opens the copy menu on the next event
	
	/**
	 * Constructor.
	 */
	protected TextEditor(EditorView view, CharSequence text, int maxChars) {
		super(view);
		this.inputFilter = defaultFilter;
		
		// create buffer from supplied text
		int capacity = MathUtil.min(maxChars, text != null ? text.length() : 512);
		this.normalizeText = false;
		// The capacity is maxChars capped by the text length, or by 512 for null text; e.g.
		// maxChars 100 with "hello" gives 5, and with null text gives 100.
		this.buffer = new StringBuilder(capacity);
		
		// layout model for specific platform
		this.textBuilder = BidiTextFactory.create();
		// Formatter pipeline used by rebuildLayout: text wrapper, control-char formatter, then the
		// bidi formatter that yields the levels.
		this.lineBreaker = ControlCharFormatter.of(view.getCursor());
		this.layoutFactory = BidiFormatter.create(capacity, false);
		// Initial layout of the still-empty buffer, so layout is set before the first edit.
		this.layout = layoutFactory.format(buffer);
		
		this.maxLength = maxChars;
		this.placeholder = null;
		this.maskChar = '\0';
		
		// init collation
		this.collation = KerningMode.NATURAL;

		// init text
		setCaretPos(0);
		// Runs last because insertChar needs the buffer, layout pipeline, maxLength and collation
		// in place; null text leaves the editor in the null state.
		replaceText(text);
	}
	
	public EditorView getHost() {
		// Calls super.getLayer() explicitly, because this class overrides getLayer to return
		// getHost and a plain call would recurse forever.
		return (EditorView) super.getLayer();
	}
	
	// listeners

	public EditorListener getListener() {
		return listener;
	}

	public TextEditor setListener(EditorListener listener) {
		this.listener = listener;
		return this; // fluent setter
	}

	/**
	 * Returns the dynamic input filter for the text to be entered.
	 */
	public InputFilter getInputFilter() {
		return this.inputFilter;
	}

	/**
	 * Sets the dynamic input filter for the text to be entered.
	 */
	public void setInputFilter(InputFilter filter) {
		this.inputFilter = filter;
	}
	
	// placeholder
	
	private CharSequence placeholder;

	public CharSequence getPlaceholder() {
		return placeholder;
	}

	public void setPlaceholder(CharSequence label) {
		this.placeholder = label;
		requestRepaint();
	}
	
	// mask
	
	/** Char that is drawn instead of the real char (like a password). */
	private char maskChar;
	
	public char getMaskChar() {
		return maskChar;
	}

	/**
	 * '\0' disables masking; any other char replaces the selected text in getSelectedText, so copy
	 * and cut yield mask chars.
	 */
	public void setMaskChar(char maskChar) {
		this.maskChar = maskChar;
		requestRepaint();
	}
	
	// basics

	private KerningMode collation;

	public KerningMode getCollation() {
		return this.collation;
	}

	/**
	 * Stores the collation only; the current layout keeps the old one until the next insert or
	 * delete rebuilds it.
	 */
	public void setLayer(KerningMode collation) {
		this.collation = collation;
	}

	public abstract boolean isMultiLine();
	
	// data
	
	private boolean normalizeText;
	
	/**
	 * Takes effect at the next layout rebuild; when set, rebuildLayout formats the unstyled form
	 * of the buffer instead of the buffer itself.
	 */
	public void setNormalizeText(boolean s) {
		this.normalizeText = s;
	}

	/**
	 * Returns a String copy, and returns null both in the null state and for empty text, unlike
	 * getText.
	 */
	public String getText2() {
		if (nullText) {
			return null;
		}
		String text = buffer.toString();
		if (text.length() == 0) {
			return null;
		}
		return text;
	}	

	@Override
	public CharSequence getText() {
		// Returns the live buffer, not a copy, so the caller sees later edits.
		if (nullText) {
			return null;
		}
		return buffer;
	}

	private final StringBuilder buffer;
	private final BidiTextFactory textBuilder;
	private final ControlCharFormatter lineBreaker;
	private final BidiFormatter layoutFactory;
	private BidiLevels layout;
	/**
	 * Set when replaceText got null; getText and getText2 then return null even though the buffer
	 * exists and is empty.
	 */
	private boolean nullText;
	/**
	 * Inserts stop once the buffer reaches this length; lowering it does not trim existing text.
	 */
	private int maxLength;

	public BidiLevels getLayout() {
		return layout;
	}
	
	public void setText(CharSequence text) {
		// Maps null to an empty string, so setText never enters the null state that
		// replaceText(null) sets.
		replaceText(text != null ? text : "");
	}

	/**
	 * Replaces the whole content with the given text using the caret as a basis.<br/>
	 * If the text is the same as the current content, the caret is kept.
	 * 
	 * @param text the text content to set.
	 */
	public void replaceText(CharSequence text) {

		// if content has changed -> caret must be reset.. (otherwise select everything together with the caret..)
		int caretPos = getCaret();
		// Decides the final raw caret before the buffer is cleared: the current caret is kept only
		// if the new text matches the content.
		if (text != null) {
			if (text.length() != buffer.length()) {
				// A different length sends the caret to the raw end; e.g. "abc" gives 6, which is
				// index 3.
				caretPos = text.length() * 2;
			} else {
				int i = 0;
				for (int t = 0; t < text.length(); t++) {
					char ch = text.charAt(t);
					// In single-line mode these chars are skipped, as insertChar drops them, so
					// the comparison is against what will actually be stored.
					if (!isMultiLine() && (ch == '\n' || ch == '\t' || ch == '\r')) {
						continue;
					}
					// i walks the buffer separately from t; a mismatch, or running past the
					// buffer, moves the caret to the end.
					if (i >= buffer.length() || ch != buffer.charAt(i)) {
						caretPos = text.length() * 2;
						break;
					}
					++i;
				}
			}
		} else {
			caretPos = 0;
		}

		buffer.setLength(0);
		// The caret must be at 0 so that insertText appends each char in order.
		setCaretPos(0);
		if (text != null) {
			// Each char passes through insertChar, so the filter and maxLength can make the stored
			// text shorter than the argument.
			insertText(text);
			nullText = false;
		} else {
			nullText = true;
		}
		// collapseTo clamps caretPos to twice the final length, which covers text that was
		// shortened on insert.
		collapseTo(caretPos);

		requestRepaint();
	}

	// text editing

	/**
	 * Inserts the given text at the caret location and notifies the display
	 * about the change.
	 * 
	 * @param text to insert.
	 */
	public final void insertText(CharSequence text) {
		if (text != null) {
			for (int i = 0; i < text.length(); i++) {
				insertChar(text.charAt(i));
			}
		}
	}

	/**
	 * Inserts the given char at the caret location and notifies the display about
	 * the change.
	 * 
	 * @param ch character to insert.
	 */
	public void insertChar(char ch) {
		// A full buffer, or a line-break or tab char in single-line mode, is dropped silently
		// without reaching the filter.
		if (buffer.length() >= maxLength || !isMultiLine() && (ch == '\n' || ch == '\t' || ch == '\r')) {
			return;
		}
		// The filter sees the buffer and the caret index before the char is inserted.
		if (getInputFilter() == null || getInputFilter().acceptChar(buffer, getCaretIndex(), ch)) {
			buffer.insert(getCaretIndex(), ch);
			// Must run before the direction checks below, which read the new char from the layout.
			rebuildLayout();

			// selection caret mark
			if (getCaretIndex() + 1 < layout.length() && layout.getDirectionAt(getCaretIndex()) != layout.getDirectionAt(getCaretIndex() + 1)
					|| getCaretIndex() + 1 >= layout.length() && layout.getDirectionAt(getCaretIndex()) != layout.getDirection()) {
				// The new char sits at the caret index. If its direction differs from the next
				// char's, or from the paragraph direction when it is last, the caret takes the odd
				// raw offset 2i+1 at the boundary; otherwise it takes 2i+2. E.g. at index 2 this
				// yields raw 5 or 6, both of which are index 3.
				collapseTo(2 * getCaretIndex() + 1);
			} else {
				collapseTo(2 * getCaretIndex() + 2);
			}

			requestRepaint();
		}
	}

	/**
	 * Deletes a char at caret position.
	 */
	public void deleteChar() {
		// Removes the char at the caret index without moving the caret; the index must be below
		// the length, or StringBuilder throws.
		buffer.deleteCharAt(getCaretIndex());
		rebuildLayout();

		requestRepaint();
	}

	private void rebuildLayout() {
		CharSequence data = buffer;
		if (normalizeText) {
			// The unstyled string is used only for layout; the buffer keeps the original chars.
			data = StringUtil.unstyled(data.toString());
		}
		StyledText bidiText = textBuilder.wrap(data);
		BidiText text = lineBreaker.wrap(bidiText);
		// Replaces the levels that the direction checks in insertChar read.
		layout = layoutFactory.format(text, collation);
	}

	public CharSequence getBuffer() {
		return buffer;
	}

	public int getLength() {
		return buffer.length();
	}

	public int getMaxLength() {
		return maxLength;
	}

	public final void setMaxLength(int max) {
		this.maxLength = max;
		requestRepaint();
	}

	/**
	 * Moves the caret to the end of the text.
	 */
	public final void moveToEnd() {
		// setCaretPos doubles the length, placing the raw caret on the even end offset.
		setCaretPos(getBuffer().length());
	}

	// selection / caret navigation

	public final void setCaretPos(int caret) {
		// Converts a char index to its even raw offset, e.g. 3 becomes 6.
		collapseTo(caret * 2);
	}

	public final void collapseTo(int offset) {
		// Anchor and caret get the same raw offset, so nothing is selected.
		setSelectionRaw(offset, offset);
	}

	public int getCaret() {
		return caret;
	}

	public final int getCaretIndex() {
		// Rounds the raw caret up to a char index: raw 5 and raw 6 both give 3.
		return (getCaret() + 1) / 2;
	}
	
	public final boolean hasSelection() {
		// Compares indexes, so raw offsets 5 and 6 count as no selection.
		return getAnchorIndex() != getCaretIndex();
	}
	
	public final boolean isAllSelected() {
		if (getText() != null) {
			// Empty text with no selection also counts as all selected, since 0 >= 0; null text
			// never does.
			return MathUtil.abs(getAnchorIndex() - getCaretIndex()) >= getBuffer().length();
		}
		return false;
	}

	public final CharSequence getSelectedText() {
		String text = getText2();
		if (text != null) {
			if (hasSelection()) {
				// Slices from the lower to the higher index, so the result is the same whichever
				// end the caret is on.
				text = text.substring(MathUtil.min(getCaretIndex(), getAnchorIndex()), MathUtil.max(getCaretIndex(), getAnchorIndex()));
				if (maskChar != '\0') {
					// Masked fields return the same number of mask chars, so copy and cut never
					// expose the real text.
					text = StringUtil2.repeatChar(maskChar, text.length());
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
	 * Moves the anchor to the caret, so nothing is selected.
	 */
	public final void clearSelection() {
		// setCaretIndex puts the anchor on the given index and rewrites the caret at its own
		// index, so both meet on an even raw offset.
		setCaretIndex(getCaretIndex());
	}

	public final void setCaretIndex(int offset) {
		// Moves the anchor to offset and keeps the caret index; a raw caret that was odd becomes
		// even.
		setSelectionIndex(offset, getCaretIndex());
	}

	public final void setSelectionIndex(int anchor, int caret) {
		setSelectionRaw(anchor * 2, caret * 2);
	}

	public void setSelectionRaw(int anchor, int caret) {
		// make sure index is valid (no crash)
		if (anchor < 0) {
			// Clamping to 0..2*length keeps later index math inside the buffer.
			anchor = 0;
		} else if (anchor > getBuffer().length() * 2) {
			anchor = getBuffer().length() * 2;
		}
		if (!EditorFlags.isEnabled()) {
			// With the flag off, odd raw offsets round up to the next even one, e.g. 5 becomes 6,
			// so boundary sides are not kept.
			anchor = (anchor + 1) / 2 * 2;
		}

		this.anchor = anchor;

		// make sure index is valid (no crash)
		if (caret < 0) {
			caret = 0;
		} else if (caret > getBuffer().length() * 2) {
			caret = getBuffer().length() * 2;
		}
		if (!EditorFlags.isEnabled()) {
			caret = (caret + 1) / 2 * 2;
		}

		this.caret = caret;
	}

	/**
	 * Raw offsets: twice the char index, plus an optional odd step that marks a direction
	 * boundary.
	 */
	private int caret;
	private int anchor;

	public int getAnchor() {
		return anchor;
	}

	public final int getAnchorIndex() {
		return (getAnchor() + 1) / 2;
	}

	/**
	 * Deletes the text between caret and anchor (as selected).
	 */
	public final void deleteSelection() {
		if (hasSelection()) {
			int min = MathUtil.min(getAnchorIndex(), getCaretIndex());
			// Deletes from the highest index down, so lower indexes stay valid; each deleteChar
			// rebuilds the layout. Anchor 1 and caret 4 delete indexes 3, 2 and 1 and leave the
			// caret at 1.
			for (int i = MathUtil.max(getAnchorIndex(), getCaretIndex()) - 1; i >= min; --i) {
				setCaretPos(i);
				deleteChar();
			}
			setCaretPos(min);
		}
	}

	public final int getFirstNewline() {
		return StringUtil2.countChar(getBuffer(), '\n');
	}

	/**
	 * Deletes the first lines.
	 */
	public final void deleteLines(int lines) {
		// Saved as indexes so the selection can be shifted back by the number of removed chars.
		int anchor = getAnchorIndex();
		int caret = getCaretIndex();
		int offset = 0;
		while (lines > 0 && getBuffer().length() > 0) {
			int newline = StringUtil2.indexOfOrEnd(getBuffer(), '\n');
			setCaretPos(0);
			// Deletes from index 0 up to and including the newline, one char at a time; the length
			// check ends the loop once the buffer is empty.
			for (int i = 0; i <= newline && getBuffer().length() > 0; i++) {
				deleteChar();
				++offset;
			}
			--lines;
		}
		// Shifts the saved selection left; negative results are clamped to 0 by setSelectionRaw.
		setSelectionIndex(anchor - offset, caret - offset);
	}
	
	// scrolling

	public final ScrollMode getMode() {
		return mode;
	}

	// basics
	
	@Override
	public void setVisibility(Visibility v) {
		// Checked before super changes the visibility, so only a visible-to-hidden change requests
		// a layout.
		if (!v.isVisible() && getVisibility().isVisible()) {
			requestLayout();
		}
		super.setVisibility(v);
	}
	
	@Override
	public void setFocused(boolean b) {
		super.setFocused(b);
		if (!b) {
			// On focus loss the host refreshes; a layout follows only if the component still
			// reports focus after super.
			getHost().refresh();
			if (isFocused()) {
				requestLayout();
			}
		}
	}
	
	@Override
	public boolean isFocusable() {
		// Focusability follows enablement only, so a disabled editor is never focusable whatever
		// setFocusable stored.
		return getState() != Enablement.DISABLED;
	}
	
	@Override
	public void setFocusable(boolean v) {
		super.setFocusable(v);
		// Losing focus closes the context menu; the listener hears the current focus state either
		// way.
		if (!isFocused()) {
			hideContextMenu();
		}
		if (getListener() != null) {
			getListener().setFocused(isFocused());
		}
	}
	
	/**
	 * Returns the (negative) scroll offset needed to keep the field above the
	 * on-screen keyboard, or 0 if none is needed.
	 */
	public int getScrollAdjust() {
		// Returns 0 when there is no current window, or when the keyboard size is null or has zero
		// height.
		AppWindow window = UiFactory.getCurrent();
		if (window != null) {
			
			int kbHeight = 0;
			Size kbSize = Services.getNetwork().getInput();
			if (kbSize != null) {
				kbHeight = kbSize.getHeight();
			}
			if (kbHeight > 0) {
				int bottom = getAbsoluteY() + getHeight();
				int kbTop = window.getHeight() - kbHeight;
				// Example: window height 800 and keyboard height 300 give kbTop 500; a field
				// bottom at 560 yields -60.
				if (kbTop < bottom) {
					int adjust = kbTop - bottom;
					return adjust;
				}
			}
		}
		return 0;
	}
	
	@Override
	public boolean handleMouse(boolean isPressed, boolean isCancelled, int x, int y, Gesture gesture) {
		// disabled: a cancelled press opens the copy menu on the next event
		if (getState() == Enablement.DISABLED) {
			// A disabled editor resets the press state, so no gesture carries over once it is
			// enabled again.
			mode = ScrollMode.NORM;
			pendingTap = true;
			longPressStart = Long.MAX_VALUE;
			
			if (isCancelled) {
				// Records the cancelled press; the next event opens the copy menu at that event's
				// own coordinates.
				pendingMenu = true;
				return true;
			}
			if (pendingMenu) {
				pendingMenu = false;
				CopyToClipboardMenu.show(this, x, y);
				return true;
			}
			pendingMenu = false;
			
			// Any other event while disabled is left unconsumed.
			return false;
		}

		// drop to normal mode if mouse is outside...
		if (!contains(x, y) && mode != ScrollMode.PUSH) {
			if (mode == ScrollMode.PUSH) {
				mode = ScrollMode.NORM;
				pendingTap = true;
				longPressStart = Long.MAX_VALUE;
				if (getListener() != null) {
					getListener().onCancel();
				}
			}
		} else {
			KeyState keyState = Services.getNetwork().getState();
			
			if (mode != ScrollMode.PUSH) {
				// A press or a cancel starts a press cycle; other events while idle switch the
				// mode to ROLL instead.
				if (isPressed || isCancelled) {
					final long now = BootController.systemInfo.getTime();
					mode = ScrollMode.PUSH;
					pressOffset = getHost().getPageIndex(x, y);
					// Only a plain press without Ctrl can still end as a tap; cancelled presses
					// and Ctrl presses start with pendingTap false.
					pendingTap = isPressed && !keyState.isCtrlDown();
					longPressStart = Long.MAX_VALUE;
					// A press within 400 time units of the previous one raises clickCount;
					// otherwise the count restarts at 1.
					if (lastPressTime < now - 400) {
						clickCount = 1;
					} else {
						clickCount++;
					}
					lastPressTime = now;
					if (!isFocused()) {
						attach();
					}
	
					// Caret placement applies only to the first three clicks; Shift extends from
					// the old caret, which becomes the anchor.
					if (isPressed && !keyState.isCtrlDown() && clickCount <= 3) {
						if (keyState.isShiftDown()) {
							setSelectionRaw(getCaret(), pressOffset);
						} else {
							collapseTo(pressOffset);
						}
					}
					if (getListener() != null) {
						getListener().onPressChanged(true, pendingTap);
					}
				} else {
					mode = ScrollMode.ROLL;
				}
			} else {
				// handle drag and select
				if (isPressed && !keyState.isCtrlDown() && clickCount <= 3) {
					// Dragging keeps the anchor and moves the caret under the pointer.
					setSelectionRaw(getAnchor(), getHost().getPageIndex(x, y));
				}

				// A cancelled event in PUSH is neither a drag nor a release, so the cycle stays
				// open.
				if (!isPressed && !isCancelled) {
					mode = ScrollMode.ROLL;
	
					// pendingTap is false for presses that began cancelled or with Ctrl; their
					// release calls onCancel and opens the edit menu.
					if (!pendingTap) {
						// long press: show the edit menu
						if (getListener() != null) {
							getListener().onCancel();
						}
						EditMenu.show(this, x, y);
					} else if (clickCount <= 1) {
						// A single click opens the context menu only when nothing is selected, so
						// after a Shift-click selection no menu opens.
						if (getCaretIndex() == getAnchorIndex()) {
							showContextMenu();
						}
					} else if (clickCount == 2) {
						// clickCount 2 selects a word; 3 or more select all.
						selectWordAt(getCaretIndex());
					} else {
						selectAll();
					}
				

					if (getListener() != null) {
						getListener().onPressChanged(false, pendingTap);
					}
					// Reset so the next press starts as a fresh tap candidate with no long-press
					// timer.
					pendingTap = true;
					longPressStart = Long.MAX_VALUE;
				}
			}
		}
		
		return true;
	}
	
	@Override
	public boolean handleScroll(int pointerId, boolean isPressed, float pressure, int x, int y, Gesture gesture) {
		// disabled: nothing to handle
		if (getState() == Enablement.DISABLED) {
			// A disabled editor drops any touch in progress and leaves the event unconsumed.
			mode = ScrollMode.NORM;
			pendingTap = true;
			longPressStart = Long.MAX_VALUE;
			return false;
		}

		// drop to normal mode if mouse is outside...
		if (!contains(x, y) && mode != ScrollMode.PUSH) {
			if (mode == ScrollMode.PUSH) {
				mode = ScrollMode.NORM;
				pendingTap = true;
				longPressStart = Long.MAX_VALUE;
				if (getListener() != null) {
					getListener().onCancel();
				}
			}
		} else {
			if (mode != ScrollMode.PUSH) {
				// A positive gesture count starts a press cycle and arms the long-press timer that
				// update polls.
				if (gesture.getCount() > 0) {
					final long now = BootController.systemInfo.getTime();
					mode = ScrollMode.PUSH;
					pressOffset = getHost().getPageIndex(x, y);
					this.pressX = x;
					this.pressY = y;
					this.lastX = x;
					this.lastY = y;
					pendingTap = true;
					longPressStart = now;
					if (lastPressTime < now - 400) {
						clickCount = 1;
					} else {
						clickCount++;
					}
					lastPressTime = now;
					
					if (getListener() != null) {
						getListener().onPressChanged(true, pendingTap);
					}
				} else {
					mode = ScrollMode.NORM;
				}
			} else { // drag/select
				// handle drag and select
				if (MathUtil.abs(x - pressX) > 20 || MathUtil.abs(y - pressY) > 20) {
					// Only a move farther than 20 on either axis selects, from the press offset to
					// the current point, so small jitter still counts as a tap.
					setSelectionRaw(pressOffset, getHost().getPageIndex(x, y));
					if (!isFocused()) {
						attach();
					}
				}
				// lastX and lastY feed the long-press distance check in update.
				lastX = x;
				lastY = y;
				
				// if no finger is on screen anymore...
				if (gesture.getCount() == 0) {
					// A zero count ends the cycle.
					mode = ScrollMode.NORM;

					if (!isFocused()) {
						attach();
					}
					
					if (pendingTap) {
						// tap without moving: place the caret
						if (MathUtil.abs(x - pressX) <= 20 && MathUtil.abs(y - pressY) <= 20) {
							// The caret is placed only if the release lies within 20 of the press;
							// after a long press pendingTap is false and this whole block is
							// skipped.
							collapseTo(pressOffset);
						}

						if (clickCount <= 1) {
							if (getCaretIndex() == getAnchorIndex()) {
								showContextMenu();
							}
						} else if (clickCount == 2) {
							selectWordAt(getCaretIndex());
						} else {
							selectAll();
						}
					}


					if (getListener() != null) {
						getListener().onPressChanged(false, pendingTap);
					}
					pendingTap = true;
					longPressStart = Long.MAX_VALUE;
				}
			}
		}
		
		return true;
	}
	
	@Override
	public void layout() {
		mode = ScrollMode.NORM;
	}
	
	@Override
	public void update(Clock clock) {
		super.update(clock);
		
		if (mode == ScrollMode.PUSH && longPressStart != Long.MAX_VALUE) {
			// long-press
			if (BootController.systemInfo.getTime() - longPressStart > getHost().getPageCount()) {
				// The delay is whatever getHost().getPageCount() returns, in the units of getTime;
				// the last reported position must still be within 20 of the press.
				if (MathUtil.abs(lastX - pressX) <= 20 && MathUtil.abs(lastY - pressY) <= 20) {
					// Clearing pendingTap stops the later release from placing the caret or
					// selecting.
					pendingTap = false;
					if (getListener() != null) {
						getListener().onCancel();
					}
					if (!isFocused()) {
						attach();
					}
					// Disarms the timer, so the edit menu opens once per press.
					longPressStart = Long.MAX_VALUE;
					EditMenu.show(this, lastX, lastY);
					
					// The context menu is hidden after the edit menu opens, so only the edit menu
					// remains.
					hideContextMenu();
				}
			}
		}
	}
	
	@Override
	public boolean keyTyped(KeyState keyState, char ch) {
		// handle track input
		if (isFocused()) {
			boolean consumed = false;

			// The filter is consulted here with the caret index, and again inside insertChar.
			if (getInputFilter() == null || getInputFilter().acceptChar(getBuffer(), getCaretIndex(), ch)) {
				// Control chars and DEL are neither inserted nor consumed.
				if (ch < ' ' || ch == '\u007f') {
					// nothing in here
				} else {
					boolean special = false;
					if (keyState.isCtrlDown()) {
						switch (ch) {
							case 'c':
							case 'C':
							case 'v':
							case 'V':
							case 'x':
							case 'X':
							case 'a':
							case 'A':
								// Ctrl+C/V/X/A chars are consumed without being inserted;
								// keyPressed carries out those commands.
								special = true;
								break;
							default:
								break;
						}
					}

					if (!special) {
						// Typing replaces the selection.
						deleteSelection();
						insertChar(ch);
					}
					consumed = true;
				}
			}
			
			if (consumed && getListener() != null) {
				// The listener only hears typed chars that were consumed.
				getListener().keyTyped(keyState, ch);
			}
			return consumed;
		}
		return super.keyTyped(keyState, ch);
	}
	
	@Override
	public boolean keyPressed(KeyState keyState, Key key, boolean doAction) {
		// handle track input
		if (isFocused()) {
			if (Key.isCancelKey(key, keyState)) {
				// A cancel key requests a layout and is always consumed, before the filter is
				// asked.
				requestLayout();
				return true;
			}

			boolean consumed = false;
			
			if (getInputFilter() == null || getInputFilter().acceptKey(getBuffer(), getCaretIndex(), keyState, key, doAction)) {
				switch (key) {
					case ARROW_LEFT:
						if (doAction) {
							// The host computes the new raw caret from the current one, and the
							// boolean picks the direction; Shift keeps the anchor and extends the
							// selection. When doAction is false the key is consumed with no
							// effect.
							int caret = getHost().getPage(getCaret(), true);
							if (keyState.isShiftDown()) {
								setSelectionRaw(getAnchor(), caret);
							} else {
								collapseTo(caret);
							}
						}
						consumed = true;
						break;
					case ARROW_RIGHT:
						if (doAction) {
							int caret = getHost().getPage(getCaret(), false);
							if (keyState.isShiftDown()) {
								setSelectionRaw(getAnchor(), caret);
							} else {
								collapseTo(caret);
							}
						}
						consumed = true;
						break;
					case ARROW_UP:
						if (doAction) {
							// Vertical moves use the host's setPage in the same way.
							int caret = getHost().setPage(getCaret(), true);
							if (keyState.isShiftDown()) {
								setSelectionRaw(getAnchor(), caret);
							} else {
								collapseTo(caret);
							}
						}
						consumed = true;
						break;
					case ARROW_DOWN:
						if (doAction) {
							int caret = getHost().setPage(getCaret(), false);
							if (keyState.isShiftDown()) {
								setSelectionRaw(getAnchor(), caret);
							} else {
								collapseTo(caret);
							}
						}
						consumed = true;
						break;
					case DELETE:
						if (doAction) {
							deleteForward();
						}
						consumed = true;
						break;
					case BACKSPACE:
						if (doAction) {
							deleteBackward();
						}
						consumed = true;
						break;
					case A:
						if (keyState.isCtrlDown()) {
							if (doAction) {
								selectAll();
							}
							consumed = true;
						}
						break;
					case C:
						if (keyState.isCtrlDown()) {
							if (doAction) {
								copy();
							}
							consumed = true;
						}
						break;
					case X:
						if (keyState.isCtrlDown()) {
							if (doAction) {
								cut();
							}
							consumed = true;
						}
						break;
					case V:
						// Ctrl+V is consumed only when the clipboard holds a name entry; otherwise
						// it stays unconsumed.
						if (keyState.isCtrlDown() && canPaste()) {
							if (doAction) {
								paste();
							}
							consumed = true;
						}
						break;
					default:
						break;
				}
				
				if (Key.isEnter(key)) {
					// Unlike the other keys, Enter acts only when doAction is false.
					if (!doAction) {
						if (hasSelection()) {
							clearSelection();
						}

						// A multi-line editor inserts a newline when there is no listener or Shift
						// is held; otherwise Enter only closes the context menu.
						if (isMultiLine() && (getListener() == null || keyState.isShiftDown())) {
							insertChar('\n');
						} else {
							hideContextMenu();
						}
					}
					consumed = true;
				}
			}

			// The listener also hears Enter when the filter rejected it.
			if ((consumed || Key.isEnter(key)) && getListener() != null) {
				getListener().keyPressed(keyState, key, doAction);
			}

			if (!consumed && isFocused()) {
				// Unconsumed Enter and arrow keys are still reported as handled while focused.
				if (Key.isEnter(key)) {
					consumed = true;
				} else {
					switch (key) {
						case ARROW_LEFT:
						case ARROW_RIGHT:
						case ARROW_UP:
						case ARROW_DOWN:
							consumed = true;
							break;
						default:
							break;
					}
				}
			}

			// swallow printable keys that are not shortcuts
			if (!consumed && !keyState.isCtrlDown() && !keyState.isAltDown()) {
				// Printable keys without Ctrl or Alt are reported as handled; keyTyped does the
				// insertion.
				consumed = key.isPrintable();
			}
			return consumed;
		}
		return false;
	}
	
	// edit menu
	
	public void cut() {
		// A masked field puts mask chars on the clipboard; with no selection nothing is copied and
		// deleteSelection does nothing.
		CharSequence data = getSelectedText();
		if (data != null) {
			BootController.systemInfo.getClipboard().setName(data.toString());
		}
		deleteSelection();
	}

	public void copy() {
		CharSequence text = getSelectedText();
		if (text != null) {
			BootController.systemInfo.getClipboard().setName(text.toString());
		}
	}

	public boolean canPaste() {
		// Paste is possible only when the clipboard has an entry under AttributeKey.NAME.
		return BootController.systemInfo.getClipboard().hasKey(AttributeKey.NAME);
	}

	public void paste() {
		String text = BootController.systemInfo.getClipboard().getName();
		if (text != null) {
			deleteSelection();
			if (!isMultiLine()) {
				// trim removes outer whitespace; inner newlines and tabs survive it, but
				// insertChar drops them in single-line mode.
				text = text.trim(); // keep any newlines (within text)
			}
			// Each char goes through the filter and maxLength, so a long paste may be cut short.
			insertText(text);
		}
	}
	
	// editing

	/**
	 * Deletes a char forward if possible, or the selection if existent.
	 */
	public void deleteForward() {
		if (hasSelection()) {
			deleteSelection();
		} else if (getCaretIndex() < getBuffer().length()) {
			deleteChar();
		}
	}

	/**
	 * Deletes a char backward if possible, or the selection if existent.
	 */
	public void deleteBackward() {
		if (hasSelection()) {
			// With a selection, backspace deletes it the same way forward delete does.
			deleteForward();
		} else if (getCaretIndex() > 0) {
			// Steps the caret left first, because deleteChar removes the char at the caret.
			setCaretPos(getCaretIndex() - 1);
			deleteChar();
		}
	}
	
	public void selectWordAt(int index) {
		// The word runs from just after the last delimiter before index to the next delimiter or
		// the end; the set covers whitespace, Unicode spaces, the zero-width space and
		// punctuation.
		setSelectionIndex(StringUtil2.lastIndexOfAny(getBuffer(),
				" \r\t\f\b\u2000\u2001\u2002\u2003\u2004\u2005\u2006\u2007\u2008\u2009\u200a\u200b\n.:;!?()[]<>+-*/|\\&@~\"'",
				index) + 1,
				StringUtil2.indexOfOrEnd(getBuffer(),
				" \r\t\f\b\u2000\u2001\u2002\u2003\u2004\u2005\u2006\u2007\u2008\u2009\u200a\u200b\n.:;!?()[]<>+-*/|\\&@~\"'",
				index));
	}
	
	public void selectAll() {
		setSelectionIndex(0, getBuffer().length());
	}
	
	// context menu
	
	public void showContextMenu() {
		AppWindow app = getDisplay();
		// The popup opens only when there is a display and either Ctrl is up, the scroll pane is
		// active, or debugging is on.
		if (app != null && (!Services.getNetwork().isCtrlDown() || app.getScrollPane().isActive() || DebugFlags.isDebug())) {
			if (DebugFlags.isTrace() && Services.getNetwork().isAltDown()) {
				// In trace mode with Alt held, modifiers are set from the multi-line and mask
				// state instead of opening the popup.
				Services.getNetwork().setModifiers(Modifiers.of(this.isMultiLine(), getMaskChar() != '\0'));
			} else {
				openPopup();
			}
		}
	}
	
	public void hideContextMenu() {
		// The reset always runs; the popup is dismissed once and then cleared, so later calls skip
		// it.
		Services.getNetwork().reset();
		if (popup != null) {
			popup.dismiss();
			popup = null;
		}
	}
	
	private KeyboardWindow popup = null;
	
	private void openPopup() {
		// PopupCloser lets the popup call back into hideContextMenu.
		popup = KeyboardWindow.open(new PopupCloser(this), this);
	}

	@Override
	public IndexedModel getLayer() {
		return this.getHost();
	}
	
}
