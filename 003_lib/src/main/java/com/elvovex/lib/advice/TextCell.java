/*
 * Measures and paints one list cell made of an optional image and an optional single-line label,
 * both taken from a HandleItem model. The drawing resources for each position (views, alignments,
 * leftColumns insets, spacings, offsets and text colors in sizes) live in the owning ListCellView.
 * The measuring and painting methods all read model.getPosition() as the row index into those
 * tables, so setModel or onLayoutChanged must run before any of them. Painting picks a background
 * and text color from the model's item state, selection and enablement. It restarts the animation
 * clock whenever one of those changes, and it caches the ellipsized label until the label or the
 * inner width changes.
 */
package com.elvovex.lib.advice;

import com.elvovex.lib.app.ui.dropdown.HandleItem;
import com.elvovex.lib.app.ui.dropdown.HandleItemState;
import com.elvovex.lib.app.ui.dropdown.ImageState;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.a.e.text.Justify;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.core.spi.view.Flippable;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.ui.styles.Enablement;

/**
 * The TextCell is a cell view that can act as a cell of a ListCellView. The text of the cell is
 * required to stay in one single line. If the text is too long to fit in the given space, it will
 * be cut off to fit.
 *
 */
public class TextCell implements Flippable {

	/**
	 * Supplies position, label, images, size and states. It is null until setModel or
	 * onLayoutChanged runs, and every measuring or painting method dereferences it.
	 */
	private HandleItem model;
	/**
	 * Shared tables, text painter and sound surface for all cells of the same list.
	 */
	final ListCellView owner;

	/**
	 * Last item state, selection and enablement seen by onItemAction, kept so that changes can be
	 * detected between paints.
	 */
	private HandleItemState skin;
	private boolean focused;
	private Enablement state;
	/**
	 * Renderer time of the most recent state change; drawing receives the time elapsed since then,
	 * so view animations restart on every change.
	 */
	private long stateChangedAt;
	/**
	 * Cached result of ellipsizing sourceText to layoutWidth; it is recomputed only when either
	 * input changes.
	 */
	private CharSequence layoutText;
	private CharSequence sourceText;
	private int layoutWidth;

	public TextCell(ListCellView owner) {
		// keep owner
		this.owner = owner;

		// initialize layout text cache
		layoutText = null;
		sourceText = null;
		// A sentinel width that forces the first paint to lay out the label even when the label is
		// null, because sourceText already starts null and would otherwise match.
		layoutWidth = Integer.MIN_VALUE;
	}

	public void setModel(HandleItem model) {
		this.model = model;
	}

	/**
	 * Plays the owner's shared surface, so every cell of one list uses the same sound.
	 */
	@Override
	public void flip() {
		// play the option sound
		owner.surface.play();
	}

	/**
	 * Returns the largest of three widths: the first background view for this row, the content
	 * width, and rightColumns X. For example, left 4 + image 16 + spacing 2 + text 50 + right 4 =
	 * 76; with a view width of 60 and rightColumns X of 80, the result is 80.
	 */
	@Override
	public int getMinWidth() {
		// start with the width of the normal image
		int index = model.getPosition();
		int width = owner.views[index][0].getWidth();

		Surface image = model.getNormalImage();
		CharSequence text = model.getLabel();

		if (image != null && text != null) {
			// The six side-by-side alignments share one formula, because image and text sit in one
			// row whatever their order or text alignment.
			switch (owner.alignments[index])  {
				case TEXT_L_VIEW_L:
				case TEXT_C_VIEW_L:
				case TEXT_R_VIEW_L:

				case TEXT_L_VIEW_R:
				case TEXT_C_VIEW_R:
				case TEXT_R_VIEW_R:
					int contentWidth = owner.leftColumns[index].getLeft() + image.getWidth() + owner.spacings[index].getValue() +
							owner.textPainter.widthOf(text) + owner.leftColumns[index].getRight();
					if (contentWidth > width) {
						width = contentWidth;
					}
					break;

				case TEXT_B:
				case TEXT_T:
					// The stacked alignments throw here even though onItemAction can paint them.
					throw new RuntimeBootException("Alignment not implemented: " + owner.alignments);

				default:
					throw new RuntimeBootException("Alignment not implemented: " + owner.alignments);
			}
		}
		else if (image != null) {
			int contentWidth = owner.leftColumns[index].getLeft() + image.getWidth() + owner.leftColumns[index].getRight();
			if (contentWidth > width) {
				width = contentWidth;
			}
		}
		else if (text != null) {
			int contentWidth = owner.leftColumns[index].getLeft() + owner.textPainter.widthOf(text) +
					owner.leftColumns[index].getRight();
			if (contentWidth > width) {
				width = contentWidth;
			}
		}

		// make sure column width is included
		if (owner.rightColumns[index].getX() > width) {
			width = owner.rightColumns[index].getX();
		}

		return width;
	}

	@Override
	public int getMinWidth(int index) {
		// always is count
		return this.getMinWidth();
	}

	/**
	 * Mirrors getMinWidth vertically. The content height is top + max(image height,
	 * textPainter.lineCount) + bottom; for example, 3 + max(20, 12) + 3 = 26. The result is never
	 * below the first view's height or the rightColumns Y value.
	 */
	@Override
	public int getMinHeight() {
		// start with the height of the normal image
		int index = model.getPosition();
		int height = owner.views[index][0].getHeight();

		Surface image = model.getNormalImage();
		CharSequence text = model.getLabel();

		if (image != null && text != null) {
			switch (owner.alignments[index])  {
				case TEXT_L_VIEW_L:
				case TEXT_C_VIEW_L:
				case TEXT_R_VIEW_L:

				case TEXT_L_VIEW_R:
				case TEXT_C_VIEW_R:
				case TEXT_R_VIEW_R:
					int imageHeight = image.getHeight();
					int textHeight = owner.textPainter.lineCount(text);
					int contentHeight = owner.leftColumns[index].getTop() + (imageHeight > textHeight ? imageHeight : textHeight) + owner.leftColumns[index].getBottom();
					if (contentHeight > height) {
						height = contentHeight;
					}
					break;

				case TEXT_B:
				case TEXT_T:
					throw new RuntimeBootException("Alignment not implemented: " + owner.alignments);

				default:
					throw new RuntimeBootException("Alignment not implemented: " + owner.alignments);
			}
		}
		else if (image != null) {
			int contentHeight = owner.leftColumns[index].getTop() + image.getHeight() + owner.leftColumns[index].getBottom();
			if (contentHeight > height) {
				height = contentHeight;
			}
		}
		else if (text != null) {
			int contentHeight = owner.leftColumns[index].getTop() + owner.textPainter.lineCount(text) +
					owner.leftColumns[index].getBottom();
			if (contentHeight > height) {
				height = contentHeight;
			}
		}
		
		// make sure row height is included
		if (owner.rightColumns[index].getY() > height) {
			height = owner.rightColumns[index].getY();
		}
		
		return height;
	}

	@Override
	public int getMinHeight(int index) {
		// always is selection count... dimensions don't vary per value
		return this.getMinHeight();
	}

	/**
	 * True only for points inside the model's bounds; with a width of 100, x is valid from 0 to
	 * 99.
	 */
	@Override
	public boolean isCellEnabled(int x, int y) {
		return (x >= 0) && (y >= 0) && (x < model.getWidth()) && (y < model.getHeight());
	}

	/**
	 * Each of the three checks resets stateChangedAt independently, so several changes in one call
	 * still yield a single restart time.
	 */
	@Override
	public void onItemAction(Renderer renderer) {
		// update correct state
		if (model.getItemState() != skin) {
			// new skin
			skin = model.getItemState();
			stateChangedAt = renderer.getMillis();
		}
		if (model.isSelected() != focused) {
			// new selection
			focused = model.isSelected();
			stateChangedAt = renderer.getMillis();			
		}
		if (model.getState() != state) {
			// new state
			state = model.getState();
			stateChangedAt = renderer.getMillis();
		}
		
		// draw images etc.
		int index = model.getPosition();
		// Selected states use a second block of entries, shifted by the number of ImageState
		// values. If that count were 4 and the skin ordinal 2, a focused cell would use entry 6
		// and an unfocused one entry 2.
		int skinState = (focused ? ImageState.getValues().length : 0) + skin.ordinal();
		int textColor;
		int dx;
		int dy;
		int width = model.getWidth();
		int height = model.getHeight();
		long elapsedMillis = renderer.getMillis() - stateChangedAt;

		// Enabled cells index sizes and offsets in pairs per skinState: the even slot 2*skinState
		// for plain and the odd slot 2*skinState+1 for highlighted. For example, skinState 3 gives
		// slot 6 or 7.
		if (state != Enablement.DISABLED) {
			if (state == Enablement.ENABLED_HIGHLIGHTED) {
				owner.focusedViews[index][skinState].draw(renderer, 0, 0, width, height, elapsedMillis);
				textColor = owner.sizes[2 *  skinState + 1];
				dx = owner.offsets[2 *  skinState + 1].getDx();
				dy = owner.offsets[2 *  skinState + 1].getDy();
			}
			else {
				owner.views[index][skinState].draw(renderer, 0, 0, width, height, elapsedMillis);
				textColor = owner.sizes[2 *  skinState];
				dx = owner.offsets[2 *  skinState].getDx();
				dy = owner.offsets[2 *  skinState].getDy();
			}
		}
		else {
			// draw disabled image
			owner.disabledViews[index][focused ? 1 : 0].draw(renderer, 0, 0, width, height, elapsedMillis);
			textColor = owner.sizes[focused ? 9 : 8];
			dx = owner.offsets[focused ? 9 : 8].getDx();
			dy = owner.offsets[focused ? 9 : 8].getDy();
		}

		Surface image;
		// Enabled cells show the normal image; disabled cells show the model's active image
		// instead.
		if (state != Enablement.DISABLED) {
			image = model.getNormalImage();
		}
		else {
			// use disabled image
			image = model.getActiveImage();
		}

		// calculate inner layout dimensions
		int innerWidth = width - (owner.leftColumns[index].getLeft() + owner.leftColumns[index].getRight());
		// The content area excludes the leftColumns insets; a 120x40 cell with all insets at 6
		// leaves 108x28.
		int innerHeight = height - (owner.leftColumns[index].getTop() + owner.leftColumns[index].getBottom());

		// layout label text
		if (sourceText != model.getLabel() || layoutWidth != innerWidth) {
			sourceText = model.getLabel();
			layoutWidth = innerWidth;
			layoutText = Justify.ellipsize(owner.textPainter, sourceText, innerWidth);
		}

		// draw image and text
		if (image != null && layoutText != null) {
			switch (owner.alignments[index])  {
			case TEXT_L_VIEW_L:
				image.draw(renderer, dx + owner.leftColumns[index].getLeft(), dy + owner.leftColumns[index].getTop() + (innerHeight - image.getHeight()) / 2, elapsedMillis);
				owner.textPainter.draw(renderer, layoutText, textColor, dx + owner.leftColumns[index].getLeft() + image.getWidth() + owner.spacings[index].getValue(), dy + owner.leftColumns[index].getTop(),
						innerWidth - image.getWidth() - owner.spacings[index].getValue(), innerHeight, KerningMode.POPULAR, KerningMode.CENTRED);
				break;

				case TEXT_C_VIEW_L:
					image.draw(renderer, dx + owner.leftColumns[index].getLeft(), dy + owner.leftColumns[index].getTop() + (innerHeight - image.getHeight()) / 2, elapsedMillis);
					owner.textPainter.draw(renderer, layoutText, textColor, dx + owner.leftColumns[index].getLeft() + image.getWidth() + owner.spacings[index].getValue(), dy + owner.leftColumns[index].getTop(),
							innerWidth - image.getWidth() - owner.spacings[index].getValue(), innerHeight, KerningMode.CENTRED, KerningMode.CENTRED);
					break;

				case TEXT_R_VIEW_L:
					image.draw(renderer, dx + owner.leftColumns[index].getLeft(), dy + owner.leftColumns[index].getTop() + (innerHeight - image.getHeight()) / 2, elapsedMillis);
					owner.textPainter.draw(renderer, layoutText, textColor, dx + owner.leftColumns[index].getLeft() + image.getWidth() + owner.spacings[index].getValue(), dy + owner.leftColumns[index].getTop(),
							innerWidth - image.getWidth() - owner.spacings[index].getValue(), innerHeight, KerningMode.POPULAR_OPPOSITE, KerningMode.CENTRED);
					break;

				case TEXT_L_VIEW_R:
					image.draw(renderer, dx + owner.leftColumns[index].getLeft() + innerWidth - image.getWidth(), dy + owner.leftColumns[index].getTop() + (innerHeight - image.getHeight()) / 2, elapsedMillis);
					owner.textPainter.draw(renderer, layoutText, textColor, dx + owner.leftColumns[index].getLeft(), dy + owner.leftColumns[index].getTop(),
							innerWidth - image.getWidth() - owner.spacings[index].getValue(), innerHeight, KerningMode.POPULAR, KerningMode.CENTRED);
					break;

				case TEXT_C_VIEW_R:
					image.draw(renderer, dx + owner.leftColumns[index].getLeft() + innerWidth - image.getWidth(), dy + owner.leftColumns[index].getTop() + (innerHeight - image.getHeight()) / 2, elapsedMillis);
					owner.textPainter.draw(renderer, layoutText, textColor, dx + owner.leftColumns[index].getLeft(), dy + owner.leftColumns[index].getTop(),
							innerWidth - image.getWidth() - owner.spacings[index].getValue(), innerHeight, KerningMode.CENTRED, KerningMode.CENTRED);
					break;

				case TEXT_R_VIEW_R:
					image.draw(renderer, dx + owner.leftColumns[index].getLeft() + innerWidth - image.getWidth(), dy + owner.leftColumns[index].getTop() + (innerHeight - image.getHeight()) / 2, elapsedMillis);
					owner.textPainter.draw(renderer, layoutText, textColor, dx + owner.leftColumns[index].getLeft(), dy + owner.leftColumns[index].getTop(),
							innerWidth - image.getWidth() - owner.spacings[index].getValue(), innerHeight, KerningMode.POPULAR_OPPOSITE, KerningMode.CENTRED);
					break;

				// Stacked: the image is centered horizontally at the top and the text fills the
				// space below it, after the spacing.
				case TEXT_B:
					image.draw(renderer, dx + owner.leftColumns[index].getLeft() + (innerWidth - image.getWidth()) / 2, dy + owner.leftColumns[index].getTop(), elapsedMillis);
					owner.textPainter.draw(renderer, layoutText, textColor, dx + owner.leftColumns[index].getLeft(), dy + owner.leftColumns[index].getTop() + image.getHeight() + owner.spacings[index].getValue(),
							innerWidth, innerHeight - image.getHeight() - owner.spacings[index].getValue(), KerningMode.CENTRED, KerningMode.CENTRED);
					break;

				// Stacked the other way: the image sits at the bottom and the text is drawn from
				// the top, in the height left over after image and spacing.
				case TEXT_T:
					image.draw(renderer, dx + owner.leftColumns[index].getLeft() + (innerWidth - image.getWidth()) / 2, dy + owner.leftColumns[index].getTop() + (innerHeight - image.getHeight()), elapsedMillis);
					owner.textPainter.draw(renderer, layoutText, textColor, dx + owner.leftColumns[index].getLeft(), dy + owner.leftColumns[index].getTop(),
							innerWidth, innerHeight - image.getHeight() - owner.spacings[index].getValue(), KerningMode.CENTRED, KerningMode.CENTRED);
					break;

				// Unknown alignments are logged instead of thrown, so the background already drawn
				// stays visible.
				default:
					Log.error("Alignment not implemented: " + owner.alignments);
			}
		}

		// draw image or text
		else if (image != null) {
			// center (only) image
			image.draw(renderer, dx + owner.leftColumns[index].getLeft() + (innerWidth - image.getWidth()) / 2,
					dy + owner.leftColumns[index].getTop() + (innerHeight - image.getHeight()) / 2, elapsedMillis);
		}
		else if (layoutText != null) {
			// A lone label takes the full content area; only the text part of the alignment
			// matters, and the stacked alignments center it.
			switch (owner.alignments[index])  {
				case TEXT_L_VIEW_L:
				case TEXT_L_VIEW_R:
					owner.textPainter.draw(renderer, layoutText, textColor, dx + owner.leftColumns[index].getLeft(), dy + owner.leftColumns[index].getTop(), innerWidth, innerHeight, KerningMode.POPULAR, KerningMode.CENTRED);
					break;

				case TEXT_C_VIEW_L:
				case TEXT_C_VIEW_R:
				case TEXT_B:
				case TEXT_T:
					owner.textPainter.draw(renderer, layoutText, textColor, dx + owner.leftColumns[index].getLeft(), dy + owner.leftColumns[index].getTop(), innerWidth, innerHeight, KerningMode.CENTRED, KerningMode.CENTRED);
					break;

				case TEXT_R_VIEW_L:
				case TEXT_R_VIEW_R:
					owner.textPainter.draw(renderer, layoutText, textColor, dx + owner.leftColumns[index].getLeft(), dy + owner.leftColumns[index].getTop(), innerWidth, innerHeight, KerningMode.POPULAR_OPPOSITE, KerningMode.CENTRED);
					break;

				default:
					Log.error("Alignment not implemented: " + owner.alignments);
			}			
		}
	}
	
	/**
	 * Highlighting is shown through the state handling in onItemAction, so this hook draws
	 * nothing.
	 */
	@Override
	public void setHighlight(Renderer renderer) {
	}

	/**
	 * The widget must be a HandleItem, or the cast throws ClassCastException.
	 */
	@Override
	public void onLayoutChanged(Widget layout) {
		this.setModel((HandleItem) layout);
	}
	
}
