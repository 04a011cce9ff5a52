/*
 * Sizes and draws one dropdown button item that can show an image, text, or both. Every style
 * value comes from the owning OptionGroupView: background offsets, padding, gap, font, colors,
 * view offsets, alignment and minimum size. The two minimum-size methods start from the first
 * background's size, grow it to fit the content as the alignment places it, then raise it to the
 * owner's minimum. onItemAction tracks changes in item state, selection and enablement so
 * animations restart, picks a background, color and view offset, chooses an image, and lays out
 * image and text. A model must be set, through setModel or onLayoutChanged, before any sizing or
 * drawing call, because each one reads it.
 */
package com.elvovex.lib.advice;

import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.app.ui.dropdown.ButtonItem;
import com.elvovex.lib.app.ui.dropdown.ImageState;
import com.elvovex.lib.app.ui.dropdown.ItemState;
import com.elvovex.lib.core.spi.view.Layoutable;

public class ImageTextRenderer implements Layoutable {

	/**
	 * Holds every style array and setting this renderer reads, so all items of one group share the
	 * same look.
	 */
	final OptionGroupView owner;
	private ButtonItem model;
	private ItemState state;
	/**
	 * Last seen selection flag, item state and enablement; they are compared with the model on
	 * each draw to notice changes.
	 */
	private boolean pressed;
	private Enablement enabledState;
	/**
	 * Time in renderer millis of the most recent change among state, selection or enablement; it
	 * is used as the start time of background and image animations.
	 */
	private long stateTime;

	public ImageTextRenderer(OptionGroupView owner) {
		this.owner = owner;
	}

	public void setModel(ButtonItem model) {
		this.model = model;
	}

	@Override
	public void execute() {
		// Starting the owner's optionFrame is the whole action; the item itself is not touched
		// here.
		this.owner.optionFrame.play();
	}

	@Override
	public int getMinWidth() {
		int count = this.owner.optionOffsets[0].getWidth(); // start with the background width

		Surface surface = this.model.getOnSelect();
		CharSequence text = this.model.getText();
		if (surface != null && text != null) {
			// image and text
			switch (this.owner.optionAlign) {
				// The six side-by-side alignments all need left padding + image + gap + text +
				// right padding. Example: padding 4/4, image 16, gap 2, text 40 gives 66, which
				// replaces a background width of 60.
				case TEXT_L_VIEW_L: // fall-through
				case TEXT_C_VIEW_L: // fall-through
				case TEXT_R_VIEW_L: // fall-through
				case TEXT_L_VIEW_R: // fall-through
				case TEXT_C_VIEW_R: // fall-through
				case TEXT_R_VIEW_R:
					int width = this.owner.optionPadding.getLeft() +
							surface.getWidth() + this.owner.optionGapping.getValue() +
							this.owner.optionFont.widthOf(text) +
							this.owner.optionPadding.getRight();
					if (width > count) count = width;
					break;

				// The gap is not added here, because in stacked layouts it separates image and
				// text vertically, not horizontally.
				case TEXT_B: // fall-through
				case TEXT_T:
					// Image and text are stacked, so only the wider of the two adds to the padding.
					int textWidth = this.owner.optionFont.widthOf(text);
					int stackedWidth = this.owner.optionPadding.getLeft() +
							(surface.getWidth() > textWidth ? surface.getWidth() : textWidth) +
							this.owner.optionPadding.getRight();
					if (stackedWidth > count) count = stackedWidth;
					break;

				default:
					// Sizing throws on an unknown alignment, while onItemAction only logs a
					// warning for the same case.
					throw new RuntimeBootException("Alignment not implemented: " + this.owner.optionAlign);
			}
		}
		else if (surface != null) {
			// image only
			int width = this.owner.optionPadding.getLeft() + surface.getWidth() + this.owner.optionPadding.getRight();
			if (width > count) count = width;
		}
		else if (text != null) {
			// text only
			int width = this.owner.optionPadding.getLeft() + this.owner.optionFont.widthOf(text) + this.owner.optionPadding.getRight();
			if (width > count) count = width;
		}

		// The owner's minimum width is a floor. Example: a content width of 66 with a minimum of
		// 80 returns 80.
		return this.owner.optionMinimum.getX() > count ? this.owner.optionMinimum.getX() : count;
	}

	@Override
	public int getMinWidth(int position) {
		// The position is ignored; the item has one minimum width.
		return getMinWidth();
	}

	@Override
	public int getMinHeight() {
		int count = this.owner.optionOffsets[0].getHeight(); // start with the background height

		Surface surface = this.model.getOnSelect();
		CharSequence text = this.model.getText();
		if (surface != null && text != null) {
			// image and text
			switch (this.owner.optionAlign) {
				case TEXT_L_VIEW_L: // fall-through
				case TEXT_C_VIEW_L: // fall-through
				case TEXT_R_VIEW_L: // fall-through
				case TEXT_L_VIEW_R: // fall-through
				case TEXT_C_VIEW_R: // fall-through
				case TEXT_R_VIEW_R:
					// Side by side, the taller of the image height and the font's line count sets
					// the height between top and bottom padding.
					int height = surface.getHeight();
					int textLines = this.owner.optionFont.lineCount(text);
					int maxHeight = this.owner.optionPadding.getTop() + (height > textLines ? height : textLines) + this.owner.optionPadding.getBottom();
					if (maxHeight > count) count = maxHeight;
					break;

				case TEXT_B: // fall-through
				case TEXT_T:
					// Image and text are stacked, so both heights and the gap add to the padding.
					int stackedHeight = this.owner.optionPadding.getTop() + surface.getHeight() +
							this.owner.optionGapping.getValue() + this.owner.optionFont.lineCount(text) +
							this.owner.optionPadding.getBottom();
					if (stackedHeight > count) count = stackedHeight;
					break;

				default:
					throw new RuntimeBootException("Alignment not implemented: " + this.owner.optionAlign);
			}
		}
		else if (surface != null) {
			// image only
			int height = this.owner.optionPadding.getTop() + surface.getHeight() + this.owner.optionPadding.getBottom();
			if (height > count) count = height;
		}
		else if (text != null) {
			// text only
			int height = this.owner.optionPadding.getTop() + this.owner.optionFont.lineCount(text) + this.owner.optionPadding.getBottom();
			if (height > count) count = height;
		}

		// The owner's minimum height is a floor, in the same way as the width.
		return this.owner.optionMinimum.getY() > count ? this.owner.optionMinimum.getY() : count;
	}

	@Override
	public int getMinHeight(int position) {
		return getMinHeight();
	}

	@Override
	public boolean isCellEnabled(int x, int y) {
		// Only coordinates inside the model's width and height count as enabled; negative values
		// are rejected.
		return x >= 0 && y >= 0 && x < this.model.getWidth() && y < this.model.getHeight();
	}

	@Override
	public void onItemAction(Renderer renderer) {
		// track if state has changed
		if (this.model.getItemState() != this.state) {
			this.state = this.model.getItemState();
			this.stateTime = renderer.getMillis();
		}
		if (this.model.isSelected() != this.pressed) {
			this.pressed = this.model.isSelected();
			this.stateTime = renderer.getMillis();
		}
		if (this.model.getState() != this.enabledState) {
			this.enabledState = this.model.getState();
			this.stateTime = renderer.getMillis();
		}

		// determine index
		int index = (this.pressed ? ImageState.getValues().length : 0) + this.state.ordinal();

		// draw background
		int useWidth = this.model.getWidth();
		int useHeight = this.model.getHeight();
		// The elapsed time since the last change drives frame selection in the background and
		// image draws.
		long animationTime = renderer.getMillis() - this.stateTime;
		int color;
		int viewX;
		int viewY;
		// The color and view arrays hold two entries per index: even for normal and odd for
		// highlighted. Example: index 4 uses entries 8 or 9.
		if (this.enabledState != Enablement.DISABLED) {
			// This reads the model's state directly; after the update above it equals
			// enabledState.
			if (this.model.getState() == Enablement.ENABLED_HIGHLIGHTED) {
				this.owner.toggledOptionOffsets[index].draw(renderer, 0, 0, useWidth, useHeight, animationTime);
				color = this.owner.optionColors[2 * index + 1];
				viewX = this.owner.optionViews[2 * index + 1].getDx();
				viewY = this.owner.optionViews[2 * index + 1].getDy();
			}
			else {
				this.owner.optionOffsets[index].draw(renderer, 0, 0, useWidth, useHeight, animationTime);
				color = this.owner.optionColors[2 * index];
				viewX = this.owner.optionViews[2 * index].getDx();
				viewY = this.owner.optionViews[2 * index].getDy();
			}
		}
		else {
			// Disabled items ignore the item state: the background comes from slot 0 or 1 by
			// press, and the color and view offset come from fixed entries 12 or 13.
			this.owner.disabledOptionOffsets[this.pressed ? 1 : 0].draw(renderer, 0, 0, useWidth, useHeight, animationTime);
			color = this.owner.optionColors[this.pressed ? 13 : 12];
			viewX = this.owner.optionViews[this.pressed ? 13 : 12].getDx();
			viewY = this.owner.optionViews[this.pressed ? 13 : 12].getDy();
		}

		// determine surface to show (if defined)
		Surface surface = null;
		if (this.enabledState != Enablement.DISABLED) {
			if (this.model.isSelected() && this.model.getOnDeselect() != null) {
				if (this.state != ItemState.PUSH) {
					surface = this.model.getOnDeselect();
				}
				else {
					surface = this.model.getOnSelect();
				}
			}
			else {
				if (this.state == ItemState.PUSH && this.model.getOnDeselect() != null) {
					surface = this.model.getOnDeselect();
				}
				else {
					surface = this.model.getOnSelect();
				}
			}
		}
		else {
			surface = this.model.getOnDeselect();
		}

		// draw text and image
		CharSequence text = this.model.getText();
		// The content box is the item size minus padding; all image and text positions below are
		// offsets inside it, shifted by the view offset.
		int effectiveWidth = useWidth - (this.owner.optionPadding.getLeft() + this.owner.optionPadding.getRight());
		int effectiveHeight = useHeight - (this.owner.optionPadding.getTop() + this.owner.optionPadding.getBottom());

		if (surface != null && text != null) {
			switch (this.owner.optionAlign) {
				case TEXT_L_VIEW_L:
					// The image sits at the left edge, centred vertically. Example: a content
					// height of 30 and an image of 16 gives a 7 pixel drop. The text starts after
					// the image and gap and gets the remaining width.
					surface.draw(renderer, viewX + this.owner.optionPadding.getLeft(), viewY + this.owner.optionPadding.getTop() + (effectiveHeight - surface.getHeight()) / 2, animationTime);
					this.owner.optionFont.draw(
							renderer,
							text,
							color,
							viewX + this.owner.optionPadding.getLeft() + surface.getWidth() + this.owner.optionGapping.getValue(),
							viewY + this.owner.optionPadding.getTop(),
							effectiveWidth - surface.getWidth() - this.owner.optionGapping.getValue(),
							effectiveHeight,
							KerningMode.POPULAR,
							KerningMode.CENTRED);
					break;

				// Same placement as left-left; only the horizontal text justification changes, to
				// centred.
				case TEXT_C_VIEW_L:
					surface.draw(renderer, viewX + this.owner.optionPadding.getLeft(), viewY + this.owner.optionPadding.getTop() + (effectiveHeight - surface.getHeight()) / 2, animationTime);
					this.owner.optionFont.draw(
							renderer,
							text,
							color,
							viewX + this.owner.optionPadding.getLeft() + surface.getWidth() + this.owner.optionGapping.getValue(),
							viewY + this.owner.optionPadding.getTop(),
							effectiveWidth - surface.getWidth() - this.owner.optionGapping.getValue(),
							effectiveHeight,
							KerningMode.CENTRED,
							KerningMode.CENTRED);
					break;

				// Same placement again, with the text justified to the opposite side.
				case TEXT_R_VIEW_L:
					surface.draw(renderer, viewX + this.owner.optionPadding.getLeft(), viewY + this.owner.optionPadding.getTop() + (effectiveHeight - surface.getHeight()) / 2, animationTime);
					this.owner.optionFont.draw(
							renderer,
							text,
							color,
							viewX + this.owner.optionPadding.getLeft() + surface.getWidth() + this.owner.optionGapping.getValue(),
							viewY + this.owner.optionPadding.getTop(),
							effectiveWidth - surface.getWidth() - this.owner.optionGapping.getValue(),
							effectiveHeight,
							KerningMode.POPULAR_OPPOSITE,
							KerningMode.CENTRED);
					break;

				// The image is pushed to the right edge of the content box. The text starts at the
				// left padding, and its width is still reduced by the image and gap so the two do
				// not overlap.
				case TEXT_L_VIEW_R:
					surface.draw(renderer, viewX + this.owner.optionPadding.getLeft() + effectiveWidth - surface.getWidth(), viewY + this.owner.optionPadding.getTop() + (effectiveHeight - surface.getHeight()) / 2, animationTime);
					this.owner.optionFont.draw(
							renderer,
							text,
							color,
							viewX + this.owner.optionPadding.getLeft(),
							viewY + this.owner.optionPadding.getTop(),
							effectiveWidth - surface.getWidth() - this.owner.optionGapping.getValue(),
							effectiveHeight,
							KerningMode.POPULAR,
							KerningMode.CENTRED);
					break;

				case TEXT_C_VIEW_R:
					surface.draw(renderer, viewX + this.owner.optionPadding.getLeft() + effectiveWidth - surface.getWidth(), viewY + this.owner.optionPadding.getTop() + (effectiveHeight - surface.getHeight()) / 2, animationTime);
					this.owner.optionFont.draw(
							renderer,
							text,
							color,
							viewX + this.owner.optionPadding.getLeft(),
							viewY + this.owner.optionPadding.getTop(),
							effectiveWidth - surface.getWidth() - this.owner.optionGapping.getValue(),
							effectiveHeight,
							KerningMode.CENTRED,
							KerningMode.CENTRED);
					break;

				case TEXT_R_VIEW_R:
					surface.draw(renderer, viewX + this.owner.optionPadding.getLeft() + effectiveWidth - surface.getWidth(), viewY + this.owner.optionPadding.getTop() + (effectiveHeight - surface.getHeight()) / 2, animationTime);
					this.owner.optionFont.draw(
							renderer,
							text,
							color,
							viewX + this.owner.optionPadding.getLeft(),
							viewY + this.owner.optionPadding.getTop(),
							effectiveWidth - surface.getWidth() - this.owner.optionGapping.getValue(),
							effectiveHeight,
							KerningMode.POPULAR_OPPOSITE,
							KerningMode.CENTRED);
					break;

				// The image is centred horizontally at the top. Example: a content width of 50 and
				// an image of 16 gives x offset 17. The text fills the space below the image and
				// gap.
				case TEXT_B:
					surface.draw(renderer, viewX + this.owner.optionPadding.getLeft() + (effectiveWidth - surface.getWidth()) / 2, viewY + this.owner.optionPadding.getTop(), animationTime);
					this.owner.optionFont.draw(
							renderer,
							text,
							color,
							viewX + this.owner.optionPadding.getLeft(),
							viewY + this.owner.optionPadding.getTop() + surface.getHeight() + this.owner.optionGapping.getValue(),
							effectiveWidth,
							effectiveHeight - surface.getHeight() - this.owner.optionGapping.getValue(),
							KerningMode.CENTRED,
							KerningMode.CENTRED);
					break;

				// The image is bottom-aligned in the content box, and the text takes the top part,
				// whose height shrinks by the image and gap.
				case TEXT_T:
					surface.draw(renderer, viewX + this.owner.optionPadding.getLeft() + (effectiveWidth - surface.getWidth()) / 2, viewY + this.owner.optionPadding.getTop() + (effectiveHeight - surface.getHeight()), animationTime);
					this.owner.optionFont.draw(
							renderer,
							text,
							color,
							viewX + this.owner.optionPadding.getLeft(),
							viewY + this.owner.optionPadding.getTop(),
							effectiveWidth,
							effectiveHeight - surface.getHeight() - this.owner.optionGapping.getValue(),
							KerningMode.CENTRED,
							KerningMode.CENTRED);
					break;

				default:
					// An unknown alignment here leaves only the background and color drawn, with a
					// log entry each frame.
					Log.warn("Alignment not implemented: " + this.owner.optionAlign);
			}
		}
		else if (surface != null) {
			// An image on its own is centred both ways, whatever the alignment.
			surface.draw(renderer, viewX + this.owner.optionPadding.getLeft() + (effectiveWidth - surface.getWidth()) / 2, viewY + this.owner.optionPadding.getTop() + (effectiveHeight - surface.getHeight()) / 2, animationTime);
		}
		else if (text != null) {
			// Text on its own takes its horizontal justification from the text part of the
			// alignment; both stacked modes centre it.
			switch (this.owner.optionAlign) {
				case TEXT_L_VIEW_L: // fall-through
				case TEXT_L_VIEW_R:
					this.owner.optionFont.draw(
							renderer,
							text,
							color,
							viewX + this.owner.optionPadding.getLeft(),
							viewY + this.owner.optionPadding.getTop(),
							effectiveWidth,
							effectiveHeight,
							KerningMode.POPULAR,
							KerningMode.CENTRED);
					break;

				case TEXT_C_VIEW_L: // fall-through
				case TEXT_C_VIEW_R: // fall-through
				case TEXT_B: // fall-through
				case TEXT_T:
					this.owner.optionFont.draw(
							renderer,
							text,
							color,
							viewX + this.owner.optionPadding.getLeft(),
							viewY + this.owner.optionPadding.getTop(),
							effectiveWidth,
							effectiveHeight,
							KerningMode.CENTRED,
							KerningMode.CENTRED);
					break;

				case TEXT_R_VIEW_L: // fall-through
				case TEXT_R_VIEW_R:
					this.owner.optionFont.draw(
							renderer,
							text,
							color,
							viewX + this.owner.optionPadding.getLeft(),
							viewY + this.owner.optionPadding.getTop(),
							effectiveWidth,
							effectiveHeight,
							KerningMode.POPULAR_OPPOSITE,
							KerningMode.CENTRED);
					break;

				default:
					Log.warn("Alignment not implemented: " + this.owner.optionAlign);
			}
		}
	}

	@Override
	public void setHighlight(Renderer renderer) {
	}

	@Override
	public void onLayoutChanged(Widget widget) {
		// The widget must be a ButtonItem, or the cast throws ClassCastException.
		setModel((ButtonItem) widget);
	}
}
