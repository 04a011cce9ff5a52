/*
 * Draws and measures a text edit field and maps between screen points and caret positions for it.
 * The constructor copies padding, images, fonts and colours out of a BaseStyle, and setText (or
 * onLayoutChanged) must then supply the editor before any measuring or painting. getDisplayText
 * picks masked or plain text and, while a selection exists, returns a wrapper that adds the
 * selection style. getPage and setPage move the caret by probing pixels through getPageIndex and
 * the text painter's locate. onItemAction paints the background, text or hint and a blinking
 * caret, restarting its animation clock whenever focus, mode, state, caret or length changes.
 */
package com.elvovex.lib.advice;

import com.elvovex.lib.array.ArrayUtil;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.app.ui.model.spi.view.EditorView;
import com.elvovex.lib.core.spi.view.PageOutline;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.app.ui.dropdown.EditorFlags;
import com.elvovex.lib.app.ui.dropdown.ScrollMode;
import com.elvovex.lib.app.ui.dropdown.SingleLineEdit;
import com.elvovex.lib.app.ui.dropdown.TextEditor;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.bidi.TextDirection;
import com.elvovex.lib.markup.CompositeStyle;
import com.elvovex.lib.markup.StyledSequence;
import com.elvovex.lib.a.e.text.Justify;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.a.e.text.TextPosition;
import com.elvovex.lib.display.decor.NoPaint;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.graphics.bitmap.tile.blend.ConstantBlender;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.boot.input.KeyboardApi;
import com.elvovex.lib.boot.input.Updatable;

abstract class TextRenderer implements EditorView {

	/**
	 * Colour and background arrays are filled by state: indices 0 to 4 hold the normal, rollover,
	 * pressed, focused and disabled colours, and 0 to 3 the matching backgrounds, with the
	 * disabled background kept separately.
	 */
	protected TextRenderer(BaseStyle style) {
		// basic components
		this.padding = style.padding;
		this.size = style.minimum;
		this.pointer = style.updatable;
		this.caret = style.viewLeft;
		this.caretAlt = style.viewCenter;
		this.caretBlank = style.viewRight;
		this.textPainter = style.font;
		this.stateOffsets[0] = style.fontColorNormal;
		this.stateOffsets[1] = style.fontColorRollover;
		this.stateOffsets[2] = style.fontColorPressed;
		this.stateOffsets[3] = style.fontColorFocused;
		this.stateOffsets[4] = style.fontColorDisabled;
		this.font = ConstantBlender.of(style.fillColor);
		this.layer = style.fillColorBackground;
		this.stateBackgrounds[0] = style.normalView;
		this.stateBackgrounds[1] = style.rolloverView;
		this.stateBackgrounds[2] = style.pressedView;
		this.stateBackgrounds[3] = style.focusedView;
		this.disabledBackground = style.disabledView;
		this.hintRenderer = style.labelFont;
		this.hintOffset = style.labelFontColor;
	}
	
	// --- LAYOUT -------------------------------------------------------------------------------------------------

	private Insets padding;
	private Point2 size;

	/**
	 * A SingleLineEdit switches to centred alignment and centred measuring; any other editor turns
	 * centred measuring off but keeps the current alignment.
	 */
	public void setText(TextEditor text) {
		this.text = text;
		
		if (text instanceof SingleLineEdit) {
			centred = true;
			alignment = KerningMode.CENTRED;
		} else {
			centred = false;
		}
	}
	
	/**
	 * Strips the decoration. The minimum width drops to 0, and the minimum height loses the old
	 * vertical padding plus 2 more pixels (30 with padding 4 and 4 gives 20). The padding is
	 * cleared only after that, so this order must be kept.
	 */
	public void resetLayout(){
		// size
		size = Point2.of(0, size.getY() - padding.getTop() - padding.getBottom() - 2);
		// padding
		padding = Insets.none();
		// backgrounds
		ArrayUtil.fill(stateBackgrounds, NoPaint.NONE);
		disabledBackground = NoPaint.NONE;
	}

	// --- IMAGES -------------------------------------------------------------------------------------------------

	private final Updatable pointer;
	private final Surface caret;
	private final Surface caretAlt;
	private final Surface caretBlank;
	private final com.elvovex.lib.a.e.text.TextRenderer textPainter;
	/**
	 * Colours passed to the text painter and used as the caret tint, indexed like stateBackgrounds
	 * with index 4 for disabled.
	 */
	private final int[] stateOffsets = new int[5];

	/**
	 * Read by RenderContextAdapter as the selection blender and its size.
	 */
	final ConstantBlender font;
	final int layer;
	
	private final Surface[] stateBackgrounds = new Surface[4];
	private Surface disabledBackground;
	private final com.elvovex.lib.a.e.text.TextRenderer hintRenderer;
	private final int hintOffset;

	@Override
	public com.elvovex.lib.a.e.text.TextRenderer getCursor() {
		return textPainter;
	}

	// --- PROPERTIES ----------------------------------------------------------------------------------------------
	
	private boolean pressed;
	/**
	 * Last seen editor mode; its ordinal picks the background and colour, so it must stay below 4.
	 */
	private ScrollMode state;
	private Enablement enabledState;
	/**
	 * Time of the last visible change; animations and the caret blink are measured from it.
	 */
	private long lastChangeTime;
	private int caretPosition;
	private KerningMode alignment = KerningMode.NATURAL;
	
	TextEditor text;
	/**
	 * Set by getDisplayText and read by TextCharSequence, so it holds current text only after a
	 * call made while a selection exists.
	 */
	CharSequence displayText;
	boolean spanned;
	final CompositeStyle renderContext = new RenderContextAdapter(this);
	private final StyledSequence textSource = new TextCharSequence(this);
	private boolean centred;
	private StringBuilder maskBuffer;
	private int lengthSnapshot;
	/**
	 * Reused by every locate call, so its coordinates are valid only until the next call.
	 */
	private final TextPosition point = new TextPosition();
	private KeyboardApi dragging = null;
	private CharSequence hintText = null;
	private CharSequence lastHint = null;
	/**
	 * Starting at Integer.MIN_VALUE forces the first hint paint to compute hintText.
	 */
	private int cachedWidth = Integer.MIN_VALUE;
	private int cachedHeight = Integer.MIN_VALUE;

	// --- LAYOUT --------------------------------------------------------------------------------------------------

	@Override
	public int getPageCount() {
		// Uses the toolkit's default duration when the toolkit is a ViewFactory, else 1000.
		Toolkit toolkit = ToolkitHolder.getInstance();
		if (toolkit instanceof ViewFactory) {
			return ((ViewFactory)toolkit).getDefaultDuration();
		} else {
			return 1000;
		}
	}
	
	/**
	 * Maps a point inside the field to a caret index by removing the padding and measuring in the
	 * inner area; with no display text the result is 0.
	 */
	@Override
	public int getPageIndex(int x, int y) {
		CharSequence text = getDisplayText();
		if (text != null) {			
			int width = this.text.getWidth() - padding.getLeft() - padding.getRight();
			int height = this.text.getHeight() - padding.getTop() - padding.getBottom();
			int cursor = textPainter.indexAt(x - padding.getLeft(), y - padding.getTop(), text, width, height, this.text.getCollation(), alignment);
			return cursor;
		} else {
			return 0;
		}
	}

	/**
	 * Moves the caret one step sideways from index page by scanning pixel columns from its x
	 * position. With EditorFlags enabled the first different index wins. Otherwise the probed
	 * index is rounded up to even (5 becomes 6) and accepted only if it lies strictly past the
	 * start x. If the scan reaches the edge, the caret wraps to the far edge of the neighbouring
	 * line, up or down according to text direction, and stays put when no such line exists. Empty
	 * or missing text yields 0.
	 */
	@Override
	public int getPage(int page, boolean backward) {
		final CharSequence text = getDisplayText();
		if (text != null && text.length() > 0) {
			final int width = this.text.getWidth() - padding.getLeft() - padding.getRight();
			final int height = this.text.getHeight() - padding.getTop() - padding.getBottom();
			
			// read the text line
			textPainter.locate(point, page, text, width, height, this.text.getCollation(), alignment);
			int x = point.posX;
			int y = point.posY;
			// Saved because the locate calls inside the loop overwrite point.
			final int startX = x;
			x += padding.getLeft();
			y += padding.getTop();
			final boolean singleLine = EditorFlags.isEnabled();
			if (backward) {
				// find the next character cursor index
				x -= 1;
				final int minX = padding.getLeft();
				while (x >= minX) {
					int cursor = getPageIndex(x, y);
					if (singleLine && cursor != page) {
						return cursor;
					}
					if (!singleLine && (cursor + 1) / 2 * 2 != page) {
						textPainter.locate(point, (cursor + 1) / 2 * 2, text, width, height, this.text.getCollation(), alignment);
						if (point.posX < startX) {
							return cursor;
						}
					}
					x -= 1;
				}
				if (TextDirection.detect(text) == TextDirection.L2R) {
					// Adding half a line height and subtracting a whole one lands in the middle of
					// the line above: posY 20 and line height 16 give 12.
					y = y - padding.getTop() + textPainter.get() / 2 - textPainter.get();
					if (y < 0) {
						return page;
					} else {
						int cursor = getPageIndex(this.text.getWidth() - padding.getRight() - 1, y + padding.getTop());
						return cursor;
					}
				} else {
					y = y - padding.getTop() + textPainter.get() / 2 + textPainter.get();
					// A target at or below the laid-out text height means there is no next line,
					// so the caret stays.
					if (y >= getMinHeight(this.text.getWidth()) - padding.getTop() - padding.getBottom()) {
						return page;
					} else {
						int cursor = getPageIndex(this.text.getWidth() - padding.getRight() - 1, y + padding.getTop());
						return cursor;
					}
				}
			} else {
				// find the next character cursor index
				x += 1;
				final int minX = this.text.getWidth() - padding.getRight() - 1;
				while (x <= minX) {
					int cursor = getPageIndex(x, y);
					if (singleLine && cursor != page) {
						return cursor;
					}
					if (!singleLine && (cursor + 1) / 2 * 2 != page) {
						textPainter.locate(point, (cursor + 1) / 2 * 2, text, width, height, this.text.getCollation(), alignment);
						if (point.posX > startX) {
							return cursor;
						}
					}
					x += 1;
				}
				if (TextDirection.detect(text) == TextDirection.L2R) {
					y = y - padding.getTop() + textPainter.get() / 2 + textPainter.get();
					if (y >= getMinHeight(this.text.getWidth()) - padding.getTop() - padding.getBottom()) {
						return page;
					} else {
						int cursor = getPageIndex(padding.getLeft(), y + padding.getTop());
						return cursor;
					}
				} else {
					y = y - padding.getTop() + textPainter.get() / 2 - textPainter.get();
					if (y < 0) {
						return page;
					} else {
						int cursor = getPageIndex(padding.getLeft(), y + padding.getTop());
						return cursor;
					}
				}
			}
		}
		return 0;
	}
	
	/**
	 * Moves the caret one line up or down at the same x. A target above the first line or below
	 * the text's minimum height returns page unchanged, and empty or missing text returns 0.
	 */
	@Override
	public int setPage(int page, boolean backward) {
		final CharSequence text = getDisplayText();
		if (text != null && text.length() > 0) {
			final int width = this.text.getWidth() - padding.getLeft() - padding.getRight();
			final int height = this.text.getHeight() - padding.getTop() - padding.getBottom();
			
			textPainter.locate(point, page, text, width, height, this.text.getCollation(), alignment);
			int y = point.posY + textPainter.get() / 2;
			y += backward? -textPainter.get() : textPainter.get();
			if (y < 0) {
				return page;
			} else if (y >= getMinHeight(this.text.getWidth()) - padding.getTop() - padding.getBottom()) {
				return page;
			} else {
				int cursor = getPageIndex(point.posX + padding.getLeft(), y + padding.getTop());
				return cursor;
			}
		}
		return 0;
	}
	

	@Override
	public void refresh() {
		// release
		if (dragging != null) {
			dragging.onKeyTyped(pointer);
			dragging = null;
		}
	}
	
	@Override
	public PageOutline getOutline() {
		// A new ComponentStyle is made on each call.
		return new ComponentStyle(this);
	}

	public CharSequence getDisplayText() {
		CharSequence sourceText = computeText();
		// With a selection, the source is cached for TextCharSequence and the shared wrapper is
		// returned instead of the source, so callers see selection styling.
		if (text.hasSelection()) {
			CharSequence finalText = sourceText;
			displayText = finalText;
			spanned = finalText instanceof StyledSequence;
			return textSource;
		} else {
			return sourceText;
		}
	}
	
	private CharSequence computeText() {
		// A mask character of 0 means no masking, and the layout text is shown as it is.
		if (text.getMaskChar() == 0) {
			return text.getLayout();
		} else {
			if (maskBuffer == null) {
				maskBuffer = new StringBuilder(MathUtil.min(64, text.getMaxLength()));
			}
			// The buffer is rebuilt only when the length changes or the mask character differs
			// from the buffered one; "abc" with mask '*' yields "***". The first buffer's capacity
			// is the maximum length capped at 64.
			if (maskBuffer.length() != text.getText().length() || (maskBuffer.length() > 0 && maskBuffer.charAt(0) != text.getMaskChar())) {
				maskBuffer.setLength(0);
				char mask = text.getMaskChar();
				for (int i = 0; i < text.getText().length(); i++) {
					maskBuffer.append(mask);
				}
			}
			return maskBuffer;
		}
	}

	@Override
	public int getMinWidth() {
		int width;
		// Centred fields reserve room for the maximum length; other fields reserve only the
		// padding. Both results are at least the normal background's width and the minimum size.
		if (centred) {
			width = stateBackgrounds[0].getWidth();
			int size = padding.getLeft() + textPainter.widthOf(text.getMaxLength()) + padding.getRight();
			if (size > width) {
				width = size;
			}
			return MathUtil.max(this.size.getX(), width);
		} else {
			width = stateBackgrounds[0].getWidth();
			int size = padding.getLeft() + padding.getRight();
			if (size > width) {
				width = size;
			}
			return MathUtil.max(this.size.getX(), width);
		}
	}
	
	@Override
	public int getMinWidth(int height) {
		if (centred) {
			return getMinWidth();
		} else {
			// Non-centred fields also count the width of the current display text.
			CharSequence text = getDisplayText();
			int width = stateBackgrounds[0].getWidth();
			int size = padding.getLeft() + textPainter.widthOf(text) + padding.getRight();
			if (size > width) {
				width = size;
			}
			return MathUtil.max(this.size.getX(), width);
		}
	}

	@Override
	public int getMinHeight() {
		int height = stateBackgrounds[0].getHeight();
		// One line of text plus padding, at least the background height and the minimum size.
		int size = padding.getTop() + textPainter.get() + padding.getBottom();
		if (size > height) {
			height = size;
		}
		return MathUtil.max(this.size.getY(), height);
	}
	
	@Override
	public int getMinHeight(int width) {
		if (centred) {
			return getMinHeight();
		} else {
			CharSequence text = getDisplayText();
			
			int height = stateBackgrounds[0].getHeight();
			// Uses the painter's line measure over the inner width, then keeps at least the
			// background height and the minimum size.
			int size = padding.getTop() + textPainter.lineCount(text, width - padding.getLeft() - padding.getRight()) + padding.getBottom();
			if (text != null && text.length() >= 1 && text.charAt(text.length() - 1) == '\n') {
				// a trailing new line adds another line
				size += textPainter.get();
			}
			if (size > height) {
				height = size;
			}
			return MathUtil.max(this.size.getY(), height);
		}
	}

	@Override
	public boolean isCellEnabled(int x, int y) {
		return x >= 0 && y >= 0 && x < text.getWidth() && y < text.getHeight();
	}

	// --- DRAWING OVERRIDDEN ---------------------------------------------------------------------------------------

	@Override
	public void onItemAction(Renderer renderer) {
		// Each watched change resets lastChangeTime, which restarts background animations and
		// makes the caret visible at the start of a fresh blink cycle.
		if (text.isFocused() != pressed) {
			pressed = text.isFocused();
			lastChangeTime = renderer.getMillis();
		}
		if (text.getMode() != state) {
			// Registration changes happen only after the first paint. A switch to NORM releases
			// the pointer with onKeyTyped. A switch from NORM to another mode registers it with
			// onKeyReleased and keeps the handler for refresh to release.
			if (state != null) {
				// check if we have to release the registration
				KeyboardApi newRegistration = text.getDisplay().getScrollBar();
				if (newRegistration != null) {
					if (text.getMode() == ScrollMode.NORM) {
						if (dragging != null) {
							newRegistration.onKeyTyped(pointer);
							dragging = null;
						}
					} else {
						if (state == ScrollMode.NORM) {
							if (dragging == null) {
								newRegistration.onKeyReleased(pointer);
								dragging = newRegistration;
							}
						}
					}
				}
			}
			state = text.getMode();
			lastChangeTime = renderer.getMillis();
		}
		if (text.getState() != enabledState) {
			enabledState = text.getState();
			lastChangeTime = renderer.getMillis();
		}
		if (text.getCaret() != caretPosition) {
			caretPosition = text.getCaret();
			lastChangeTime = renderer.getMillis();
		}
		if (text.getText() != null && text.getText().length() != lengthSnapshot) {
			lengthSnapshot = text.getText().length();
			lastChangeTime = renderer.getMillis();
		}
		final int index = state.ordinal();
		final int width = text.getWidth(); 
		final int height = text.getHeight();
		
		final int yoffset;
		final long time = renderer.getMillis() - lastChangeTime;
		// Focus overrides mode and uses the focused background with colour index 3; otherwise a
		// disabled field uses its own background with colour index 4.
		if (pressed) {
			// draw it pressed
			stateBackgrounds[3].draw(renderer, 0, 0, width, height, time);
			yoffset = stateOffsets[3];
		} else {
			if (enabledState != Enablement.DISABLED) {
				stateBackgrounds[index].draw(renderer, 0, 0, width, height, time);
				yoffset = stateOffsets[index];
			} else {
				disabledBackground.draw(renderer, 0, 0, width, height, time);
				yoffset = stateOffsets[4];
			}
		}
		CharSequence text = getDisplayText();
		if (text != null) {
			final int innerWidth = width - (padding.getLeft() + padding.getRight());
			final int innerHeight = height - (padding.getTop() + padding.getBottom());
			// draw the text
			if (text.length() > 0) {
				textPainter.draw(renderer, text, yoffset, padding.getLeft(), padding.getTop(), innerWidth, innerHeight, this.text.getCollation(), alignment);
			} else {
				// no text... hint?
				CharSequence hint = this.text.getPlaceholder();
				// Hints show only for empty text in an enabled field.
				if (hint != null && enabledState != Enablement.DISABLED) {
					// The hint layout is recomputed only when the hint object or the inner size
					// changes; the reference comparison means an equal but new hint also triggers
					// it.
					boolean checkHeight = lastHint != hint || cachedWidth != innerWidth || cachedHeight != innerHeight;
					if (checkHeight) {
						lastHint = hint;
						cachedWidth = innerWidth;
						cachedHeight = innerHeight;
						// Room for two hint lines keeps the whole hint; less room shortens it to
						// one ellipsized line of the inner width.
						if (hintRenderer == null || innerHeight >= 2 * hintRenderer.get()) {
							hintText = lastHint;
						} else {
							hintText = Justify.ellipsize(hintRenderer, lastHint, innerWidth);
						}
					}
					if (hintRenderer != null) {
						hintRenderer.draw(renderer, hintText, hintOffset, padding.getLeft(), padding.getTop(), innerWidth, innerHeight, this.text.getCollation(), alignment);
					}
				}
			}
			// draw the caret (if visible: focused and not blinking in a blink cycle)
			if (pressed && (time / 500L & 1) == 0) {
				// With EditorFlags enabled, half of caretPosition gives the character index.
				// Unmasked text that is not left-to-right at that index, or overall when past the
				// end, uses caretBlank, and everything else uses caretAlt. The caret is visible
				// for time 0 to 499, hidden for 500 to 999, and so on.
				final Surface caret;
				if (EditorFlags.isEnabled()) {
					int index2 = caretPosition / 2;
					if (index2 >= text.length()) {
						if (this.text.getMaskChar() == 0 && this.text.getLayout().getDirection() != TextDirection.L2R) {
							caret = caretBlank;
						} else {
							caret = caretAlt;
						}
					} else {
						if (this.text.getMaskChar() == 0 && this.text.getLayout().getDirectionAt(index2) != TextDirection.L2R) {
							caret = caretBlank;
						} else {
							caret = caretAlt;
						}
					}
				} else {
					caret = this.caret;
				}
				textPainter.locate(point, caretPosition, text, innerWidth, innerHeight, this.text.getCollation(), alignment);
				// The caret image is centred on the caret x, starts 2 pixels above the line top
				// and is 2 pixels taller than a line. It is drawn with the state colour as tint,
				// which is popped afterwards.
				int x = point.posX + padding.getLeft() - caret.getWidth() / 2;
				int y = point.posY + padding.getTop();
				renderer.pushTint(yoffset);
				caret.draw(renderer, x, y - 2, caret.getWidth(), textPainter.get() + 2);
				renderer.popState();
			}
		}
	}

	@Override
	public void onLayoutChanged(Widget content) {
		setText((TextEditor)content);
	}

	@Override
	public void setHighlight(Renderer renderer) {
		// nothing to do
	}

}
