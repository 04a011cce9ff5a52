package com.elvovex.lib.advice;

import com.elvovex.lib.array.ArrayUtil;
import com.elvovex.lib.base.gui.impl.DefaultToolkit;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.base.gui.impl.layout.Size;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.base.gui.toolkit.Toolkits;
import com.elvovex.lib.base.gui.toolkit.skin.painter.Outline;
import com.elvovex.lib.base.gui.toolkit.skin.painter.TextFieldPainter;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.base.gui.widget.control.input.BidiCaret;
import com.elvovex.lib.base.gui.widget.control.input.CenteredField;
import com.elvovex.lib.base.gui.widget.control.input.HoverState;
import com.elvovex.lib.base.gui.widget.control.input.TextField;
import com.elvovex.lib.base.gui.widget.state.EnableState;
import com.elvovex.lib.base.math.IntMath;
import com.elvovex.lib.base.text.bidi.direction.Direction;
import com.elvovex.lib.base.text.span.SpanStyle;
import com.elvovex.lib.base.text.span.Spanned;
import com.elvovex.lib.base.visual.font.Font;
import com.elvovex.lib.base.visual.font.Position;
import com.elvovex.lib.base.visual.font.TextAlign;
import com.elvovex.lib.base.visual.font.TextFit;
import com.elvovex.lib.base.visual.image.Drawables;
import com.elvovex.lib.boot.platform.graphics.Drawable;
import com.elvovex.lib.boot.platform.graphics.paint.color.SolidColor;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.boot.platform.input.cursor.Cursor;
import com.elvovex.lib.boot.platform.input.cursor.CursorStack;

/**
 * Base text field painter: sizes, paints state backgrounds, text, hint and blinking caret, and
 * moves the caret between positions.
 */
abstract class TextRenderer implements TextFieldPainter {

	protected TextRenderer(BaseStyle style) {
		// basic components
		this.padding = style.padding;
		this.size = style.size;
		this.pointer = style.pointer;
		this.caret = style.caret;
		this.caretAlt = style.caretAlt;
		this.caretBlank = style.caretBlank;
		this.textPainter = style.textPainter;
		// Offset indexes: 0 norm, 1 hover, 2 active, 3 pressed, 4 disabled; 0-2 follow HoverState
		// ordinals.
		this.stateOffsets[0] = style.normOffset;
		this.stateOffsets[1] = style.hoverOffset;
		this.stateOffsets[2] = style.activeOffset;
		this.stateOffsets[3] = style.pressedOffset;
		this.stateOffsets[4] = style.disabledOffset;
		this.font = SolidColor.of(style.highlightColor);
		this.layer = style.layer;
		this.stateBackgrounds[0] = style.normBackground;
		this.stateBackgrounds[1] = style.hoverBackground;
		this.stateBackgrounds[2] = style.activeBackground;
		this.stateBackgrounds[3] = style.pressedBackground;
		this.disabledBackground = style.disabledBackground;
		this.hintRenderer = style.hintRenderer;
		this.hintOffset = style.hintOffset;
	}
	
	// --- LAYOUT -------------------------------------------------------------------------------------------------

	private Insets padding;
	private Size size;

	public void setText(TextField text) {
		this.text = text;
		
		// Centred fields force centred alignment; other fields keep their current alignment.
		if (text instanceof CenteredField) {
			centred = true;
			alignment = TextAlign.CENTRED;
		} else {
			centred = false;
		}
	}
	
	public void resetLayout(){
		// size
		size = Size.of(0, size.getHeight() - padding.getTop() - padding.getBottom() - 2);
		// padding
		padding = Insets.empty();
		// backgrounds
		ArrayUtil.fill(stateBackgrounds, Drawables.NONE);
		disabledBackground = Drawables.NONE;
	}

	// --- IMAGES -------------------------------------------------------------------------------------------------

	private final Cursor pointer;
	private final Drawable caret;
	private final Drawable caretAlt;
	private final Drawable caretBlank;
	private final Font textPainter;
	private final int[] stateOffsets = new int[5];

	final SolidColor font;
	final int layer;
	
	private final Drawable[] stateBackgrounds = new Drawable[4];
	private Drawable disabledBackground;
	private final Font hintRenderer;
	private final int hintOffset;

	@Override
	public Font getCursor() {
		return textPainter;
	}

	// --- PROPERTIES ----------------------------------------------------------------------------------------------
	
	private boolean pressed;
	private HoverState state;
	private EnableState enabledState;
	private long lastChangeTime;
	private int caretPosition;
	private TextAlign alignment = TextAlign.NATURAL;
	
	TextField text;
	CharSequence displayText;
	boolean spanned;
	final SpanStyle renderContext = new RenderContextAdapter(this);
	private final Spanned textSource = new TextCharSequence(this);
	private boolean centred;
	private StringBuilder maskBuffer;
	private int lengthSnapshot;
	private final Position point = new Position();
	private CursorStack dragging = null;
	private CharSequence hintText = null;
	private CharSequence lastHint = null;
	private int cachedWidth = Integer.MIN_VALUE;
	private int cachedHeight = Integer.MIN_VALUE;

	// --- LAYOUT --------------------------------------------------------------------------------------------------

	@Override
	public int getPageCount() {
		Toolkit toolkit = Toolkits.get();
		if (toolkit instanceof DefaultToolkit) {
			return ((DefaultToolkit)toolkit).getPageCount();
		} else {
			// Fallback when the toolkit is not the default one.
			return 1000;
		}
	}
	
	@Override
	public int getPageIndex(int x, int y) {
		CharSequence text = getDisplayText();
		if (text != null) {			
			int width = this.text.getWidth() - padding.getLeft() - padding.getRight();
			int height = this.text.getHeight() - padding.getTop() - padding.getBottom();
			// Converts a point to a text index in padding-free coordinates.
			int cursor = textPainter.getIndexAt(x - padding.getLeft(), y - padding.getTop(), text, width, height, this.text.getVerticalAlignment(), alignment);
			return cursor;
		} else {
			return 0;
		}
	}

	@Override
	public int getPage(int page, boolean backward) {
		final CharSequence text = getDisplayText();
		if (text != null && text.length() > 0) {
			final int width = this.text.getWidth() - padding.getLeft() - padding.getRight();
			final int height = this.text.getHeight() - padding.getTop() - padding.getBottom();
			
			// read the text line
			textPainter.locate(point, page, text, width, height, this.text.getVerticalAlignment(), alignment);
			int x = point.x;
			int y = point.y;
			final int startX = x;
			x += padding.getLeft();
			y += padding.getTop();
			// With bidi carets, indexes count two per character; otherwise cursor steps are
			// compared per character pair.
			final boolean singleLine = BidiCaret.isEnabled();
			if (backward) {
				// find the next character cursor index
				x -= 1;
				final int minX = padding.getLeft();
				while (x >= minX) {
					int cursor = getPageIndex(x, y);
					if (singleLine && cursor != page) {
						return cursor;
					}
					// Rounds up to the even index of a character pair; the move counts only if it
					// lands on the correct side of the start.
					if (!singleLine && (cursor + 1) / 2 * 2 != page) {
						textPainter.locate(point, (cursor + 1) / 2 * 2, text, width, height, this.text.getVerticalAlignment(), alignment);
						if (point.x < startX) {
							return cursor;
						}
					}
					x -= 1;
				}
				// No move on the line: go to the end of the previous line, or the next one for
				// right-to-left text.
				if (Direction.of(text) == Direction.L2R) {
					// Aims at the middle of the neighbouring line; above the top keeps the current
					// index.
					y = y - padding.getTop() + textPainter.getLineHeight() / 2 - textPainter.getLineHeight();
					if (y < 0) {
						return page;
					} else {
						int cursor = getPageIndex(this.text.getWidth() - padding.getRight() - 1, y + padding.getTop());
						return cursor;
					}
				} else {
					y = y - padding.getTop() + textPainter.getLineHeight() / 2 + textPainter.getLineHeight();
					if (y >= getHeightAt(this.text.getWidth()) - padding.getTop() - padding.getBottom()) {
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
						textPainter.locate(point, (cursor + 1) / 2 * 2, text, width, height, this.text.getVerticalAlignment(), alignment);
						if (point.x > startX) {
							return cursor;
						}
					}
					x += 1;
				}
				if (Direction.of(text) == Direction.L2R) {
					y = y - padding.getTop() + textPainter.getLineHeight() / 2 + textPainter.getLineHeight();
					if (y >= getHeightAt(this.text.getWidth()) - padding.getTop() - padding.getBottom()) {
						return page;
					} else {
						int cursor = getPageIndex(padding.getLeft(), y + padding.getTop());
						return cursor;
					}
				} else {
					y = y - padding.getTop() + textPainter.getLineHeight() / 2 - textPainter.getLineHeight();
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
	
	@Override
	public int getPageVertically(int page, boolean backward) {
		final CharSequence text = getDisplayText();
		if (text != null && text.length() > 0) {
			final int width = this.text.getWidth() - padding.getLeft() - padding.getRight();
			final int height = this.text.getHeight() - padding.getTop() - padding.getBottom();
			
			textPainter.locate(point, page, text, width, height, this.text.getVerticalAlignment(), alignment);
			// Targets the middle of the line above or below; off either end keeps the index.
			int y = point.y + textPainter.getLineHeight() / 2;
			y += backward? -textPainter.getLineHeight() : textPainter.getLineHeight();
			if (y < 0) {
				return page;
			} else if (y >= getHeightAt(this.text.getWidth()) - padding.getTop() - padding.getBottom()) {
				return page;
			} else {
				int cursor = getPageIndex(point.x + padding.getLeft(), y + padding.getTop());
				return cursor;
			}
		}
		return 0;
	}
	

	@Override
	public void refresh() {
		// release
		if (dragging != null) {
			dragging.remove(pointer);
			dragging = null;
		}
	}
	
	@Override
	public Outline getOutline() {
		return new TextOutline(this);
	}

	public CharSequence getDisplayText() {
		CharSequence sourceText = computeText();
		// With selection shown, text is wrapped so the selected range gets the highlight span.
		if (text.isSelectionVisible()) {
			CharSequence finalText = sourceText;
			displayText = finalText;
			spanned = finalText instanceof Spanned;
			return textSource;
		} else {
			return sourceText;
		}
	}
	
	private CharSequence computeText() {
		// Mask char 0 means no masking.
		if (text.getMaskChar() == 0) {
			return text.getRichText();
		} else {
			if (maskBuffer == null) {
				maskBuffer = new StringBuilder(IntMath.min(64, text.getMaxLength()));
			}
			// Rebuilds the mask only when the length or mask char changes; the buffer is reused.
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
	public int getWidth() {
		int width;
		if (centred) {
			width = stateBackgrounds[0].getWidth();
			// Centred fields are as wide as their maximum length in columns.
			int size = padding.getLeft() + textPainter.getColumnsWidth(text.getMaxLength()) + padding.getRight();
			if (size > width) {
				width = size;
			}
			return IntMath.max(this.size.getWidth(), width);
		} else {
			width = stateBackgrounds[0].getWidth();
			int size = padding.getLeft() + padding.getRight();
			if (size > width) {
				width = size;
			}
			return IntMath.max(this.size.getWidth(), width);
		}
	}
	
	@Override
	public int getWidthAt(int height) {
		if (centred) {
			return getWidth();
		} else {
			CharSequence text = getDisplayText();
			int width = stateBackgrounds[0].getWidth();
			int size = padding.getLeft() + textPainter.getWidth(text, height - padding.getTop() - padding.getBottom()) + padding.getRight();
			if (size > width) {
				width = size;
			}
			return IntMath.max(this.size.getWidth(), width);
		}
	}

	@Override
	public int getHeight() {
		int height = stateBackgrounds[0].getHeight();
		int size = padding.getTop() + textPainter.getLineHeight() + padding.getBottom();
		if (size > height) {
			height = size;
		}
		return IntMath.max(this.size.getHeight(), height);
	}
	
	@Override
	public int getHeightAt(int width) {
		if (centred) {
			return getHeight();
		} else {
			CharSequence text = getDisplayText();
			
			int height = stateBackgrounds[0].getHeight();
			int size = padding.getTop() + textPainter.getHeight(text, width - padding.getLeft() - padding.getRight()) + padding.getBottom();
			// A trailing line break adds another line for the caret.
			if (text != null && text.length() >= 1 && text.charAt(text.length() - 1) == '\n') {
				// a trailing new line adds another line
				size += textPainter.getLineHeight();
			}
			if (size > height) {
				height = size;
			}
			return IntMath.max(this.size.getHeight(), height);
		}
	}

	@Override
	public boolean contains(int x, int y) {
		return x >= 0 && y >= 0 && x < text.getWidth() && y < text.getHeight();
	}

	// --- DRAWING OVERRIDDEN ---------------------------------------------------------------------------------------

	@Override
	public void onItemAction(Renderer renderer) {
		// Any state, caret or length change restarts the animation time, which also restarts the
		// caret blink.
		if (text.isFocused() != pressed) {
			pressed = text.isFocused();
			lastChangeTime = renderer.getTime();
		}
		if (text.getHoverState() != state) {
			// The first frame only records the hover state and pushes no cursor.
			if (state != null) {
				// check if we have to release the registration
				CursorStack newRegistration = text.getScreen().getCursors();
				if (newRegistration != null) {
					if (text.getHoverState() == HoverState.NORM) {
						if (dragging != null) {
							newRegistration.remove(pointer);
							dragging = null;
						}
					} else {
						if (state == HoverState.NORM) {
							if (dragging == null) {
								newRegistration.push(pointer);
								dragging = newRegistration;
							}
						}
					}
				}
			}
			state = text.getHoverState();
			lastChangeTime = renderer.getTime();
		}
		if (text.getEnableState() != enabledState) {
			enabledState = text.getEnableState();
			lastChangeTime = renderer.getTime();
		}
		if (text.getCaretPosition() != caretPosition) {
			caretPosition = text.getCaretPosition();
			lastChangeTime = renderer.getTime();
		}
		if (text.getText() != null && text.getText().length() != lengthSnapshot) {
			lengthSnapshot = text.getText().length();
			lastChangeTime = renderer.getTime();
		}
		// Index comes from the hover state, which is set above before first use.
		final int index = state.ordinal();
		final int width = text.getWidth(); 
		final int height = text.getHeight();
		
		final int yoffset;
		final long time = renderer.getTime() - lastChangeTime;
		if (pressed) {
			// draw it pressed
			stateBackgrounds[3].draw(renderer, 0, 0, width, height, time);
			yoffset = stateOffsets[3];
		} else {
			if (enabledState != EnableState.DISABLED) {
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
				textPainter.draw(renderer, text, yoffset, padding.getLeft(), padding.getTop(), innerWidth, innerHeight, this.text.getVerticalAlignment(), alignment);
			} else {
				// no text... hint?
				CharSequence hint = this.text.getHint();
				if (hint != null && enabledState != EnableState.DISABLED) {
					// Truncation is cached until the hint or inner size changes.
					boolean checkHeight = lastHint != hint || cachedWidth != innerWidth || cachedHeight != innerHeight;
					if (checkHeight) {
						lastHint = hint;
						cachedWidth = innerWidth;
						cachedHeight = innerHeight;
						// Two or more lines of height let the hint wrap; otherwise it is cut to
						// one line.
						if (hintRenderer == null || innerHeight >= 2 * hintRenderer.getLineHeight()) {
							hintText = lastHint;
						} else {
							hintText = TextFit.truncate(hintRenderer, lastHint, innerWidth);
						}
					}
					hintRenderer.draw(renderer, hintText, hintOffset, padding.getLeft(), padding.getTop(), innerWidth, innerHeight, this.text.getVerticalAlignment(), alignment);
				}
			}
			// draw the caret (if visible: focused and not blinking in a blink cycle)
			if (pressed && (time / 500L & 1) == 0) {
				final Drawable caret;
				if (BidiCaret.isEnabled()) {
					// With bidi carets, the caret position is twice the character index.
					int index2 = caretPosition / 2;
					if (index2 >= text.length()) {
						if (this.text.getMaskChar() == 0 && this.text.getRichText().getDirection() != Direction.L2R) {
							caret = caretBlank;
						} else {
							caret = caretAlt;
						}
					} else {
						if (this.text.getMaskChar() == 0 && this.text.getRichText().getDirectionAt(index2) != Direction.L2R) {
							caret = caretBlank;
						} else {
							caret = caretAlt;
						}
					}
				} else {
					caret = this.caret;
				}
				textPainter.locate(point, caretPosition, text, innerWidth, innerHeight, this.text.getVerticalAlignment(), alignment);
				int x = point.x + padding.getLeft() - caret.getWidth() / 2;
				int y = point.y + padding.getTop();
				renderer.pushColor(yoffset);
				// Caret is 2 pixels taller than the line and begins 2 pixels above it.
				caret.draw(renderer, x, y - 2, caret.getWidth(), textPainter.getLineHeight() + 2);
				renderer.popColor();
			}
		}
	}

	@Override
	public void onLayoutChanged(Component content) {
		setText((TextField)content);
	}

	@Override
	public void setHighlight(Renderer renderer) {
		// nothing to do
	}

}
