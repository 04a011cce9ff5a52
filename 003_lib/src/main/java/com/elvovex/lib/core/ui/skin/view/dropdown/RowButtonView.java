/*
 * Sizes and draws one button row of a dropdown, taking nearly all styling from the shared
 * DropdownRenderer owner, whose per-row arrays are indexed by the button's position. Sizing grows
 * the row's first background size to fit the image and label plus insets, then applies the row
 * minimum. Drawing picks a background, text color and content offset from the button's enablement
 * and state, and restarts the animation clock on any change. It then lays out the image and label
 * by the row alignment. The RowButton must be attached via onLayoutChanged or setButton before any
 * sizing or drawing call.
 */
package com.elvovex.lib.core.ui.skin.view.dropdown;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.app.ui.dropdown.RowButton;
import com.elvovex.lib.app.ui.dropdown.RowButtonState;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.core.spi.view.Pulsable;

public class RowButtonView implements Pulsable {

	private RowButton button;
	/**
	 * Last seen button state and enablement, compared on each onItemAction to detect changes. Both
	 * start null, so the first call always records them and resets startTime.
	 */
	private RowButtonState state;
	private Enablement enablement;
	/**
	 * Millis of the last state or enablement change; background and image animations receive the
	 * time elapsed since then.
	 */
	private long startTime;

	/**
	 * Shared style source: sound, backgrounds, colors, offsets, insets, gaps, alignments, minimums
	 * and the text renderer.
	 */
	final DropdownRenderer owner;

	public RowButtonView(DropdownRenderer owner) {
		this.owner = owner;
	}
	
	public void setButton(RowButton button) {
		this.button = button;
	}
	
	/**
	 * Called when the button activates: plays the buttons' sound.
	 */
	@Override
	public void pulse() {
		// The sound belongs to the owner, so every view with this owner plays the same one.
		this.owner.sound.play();
	}

	@Override
	public int getMinWidth() {
		// default width/height
		int index = button.getPosition();
		// Starts from the width of the row's first background, and only ever grows, so the result
		// is never below it.
		int width = owner.backgrounds[index][0].getWidth();
		Surface image = button.getImageUp();
		CharSequence label = button.getLabel();

		// check size
		if (image != null && label != null) {
			// image + label
			switch (owner.alignments[index]) {
			// All six side-by-side alignments size alike: insets, image, gap and text in a row.
			// For example, insets 4/4, image 16, gap 2 and text 50 give 76. Stacked TEXT_B/TEXT_T
			// and any other value throw.
			case TEXT_L_VIEW_L: case TEXT_C_VIEW_L: case TEXT_R_VIEW_L:
			case TEXT_L_VIEW_R: case TEXT_C_VIEW_R: case TEXT_R_VIEW_R:
				int computedW = owner.insets[index].getLeft() + image.getWidth() + owner.gaps[index].getValue() + owner.textRenderer.widthOf(label) + owner.insets[index].getRight();
				if (computedW > width) width = computedW;
				break;

			case TEXT_B: case TEXT_T:
			default:
				throw new RuntimeBootException("Alignment not implemented: " + this.owner.alignments);
			}
		} else if (image != null) {
			// image only
			int computedW = owner.insets[index].getLeft() + image.getWidth() + owner.insets[index].getRight();
			if (computedW > width) width = computedW;
		} else if (label != null) {
			// label only
			int computedW = owner.insets[index].getLeft() + owner.textRenderer.widthOf(label) + owner.insets[index].getRight();
			if (computedW > width) width = computedW;
		}

		// minimum
		if (owner.minimums[index].getX() > width) width = owner.minimums[index].getX();

		return width;
	}

	@Override
	public int getMinWidth(final int index) {
		// The argument is ignored; the result depends only on the attached button.
		return getMinWidth();
	}

	@Override
	public int getMinHeight() {
		// default width/height
		int index = button.getPosition();
		int height = owner.backgrounds[index][0].getHeight();
		Surface image = button.getImageUp();
		CharSequence label = button.getLabel();

		// check size
		if (image != null && label != null) {
			// image + label
			switch (owner.alignments[index]) {
			case TEXT_L_VIEW_L: case TEXT_C_VIEW_L: case TEXT_R_VIEW_L:
			case TEXT_L_VIEW_R: case TEXT_C_VIEW_R: case TEXT_R_VIEW_R:
				int imageH = image.getHeight();
				// The label contributes the value of textRenderer.lineCount(label), and the row
				// takes the larger of that and the image height, plus the top and bottom insets.
				int labelH = owner.textRenderer.lineCount(label);
				int computedH = owner.insets[index].getTop() + (imageH > labelH ? imageH : labelH) + owner.insets[index].getBottom();
				if (computedH > height) height = computedH;
				break;

			// Stacked alignments throw here, just as any unknown value does.
			case TEXT_B: case TEXT_T:
				throw new RuntimeBootException("Alignment not implemented: " + owner.alignments);

			default:
				throw new RuntimeBootException("Alignment not implemented: " + owner.alignments);
			}
		} else if (image != null) {
			// image only
			int computedH = owner.insets[index].getTop() + image.getHeight() + owner.insets[index].getBottom();
			if (computedH > height) height = computedH;
		} else if (label != null) {
			// label only
			int computedH = owner.insets[index].getTop() + owner.textRenderer.lineCount(label) + owner.insets[index].getBottom();
			if (computedH > height) height = computedH;
		}

		// minimum
		if (owner.minimums[index].getY() > height) height = owner.minimums[index].getY();

		return height;
	}

	@Override
	public int getMinHeight(final int index) {
		// The argument is ignored; the result depends only on the attached button.
		return getMinHeight();
	}

	/**
	 * True only for points inside [0, width) by [0, height) of the button; on a 100-wide button, x
	 * 100 is outside.
	 */
	@Override
	public boolean isCellEnabled(int x, int y) {
		// check parameters
		if (x >= 0 && y >= 0 && x < button.getWidth() && y < button.getHeight()) {
			// button
			return true;
			
		} else {
			// does not touch
			return false;
		}
	}

	@Override
	public void onItemAction(Renderer renderer) {
		// A state or enablement change restarts the animation time at 0 for the new look.
		if (button.getState13() != state) {
			state = button.getState13();
			startTime = renderer.getMillis();
		}
		if (button.getState() != enablement) {
			enablement = button.getState();
			startTime = renderer.getMillis();
		}

		// render background
		int index = button.getPosition();
		// The state's ordinal picks the background column. For colors and offsets it picks a slot
		// pair: slot 2*i is normal and 2*i+1 highlighted, so ordinal 1 uses slots 2 and 3.
		// Disabled always uses slot 6.
		int i = state.ordinal();
		int width = button.getWidth();
		int height = button.getHeight();
		long time = renderer.getMillis() - startTime;
		int color;
		int x;
		int y;

		if (enablement != Enablement.DISABLED) {
			if (enablement == Enablement.ENABLED_HIGHLIGHTED) {
				owner.highlightedBackgrounds[index][i].draw(renderer, 0, 0, width, height, time);
				color = owner.textColors[2*i+1];
				x = owner.offsets[2*i+1].getDx();
				y = owner.offsets[2*i+1].getDy();
			} else {
				owner.backgrounds[index][i].draw(renderer, 0, 0, width, height, time);
				color = owner.textColors[2*i];
				x = owner.offsets[2*i].getDx();
				y = owner.offsets[2*i].getDy();
			}
			
		} else {
			// Disabled rows use one background per row, whatever the state.
			owner.disabledBackgrounds[index].draw(renderer, 0, 0, width, height, time);
			color = owner.textColors[6];
			x = owner.offsets[6].getDx();
			y = owner.offsets[6].getDy();
		}
		
		// render labeling
		Surface image;
		// Disabled rows show the button's down image; all others show its up image.
		if (enablement != Enablement.DISABLED) {
			image = button.getImageUp();
		} else {
			image = button.getImageDown();
		}
		CharSequence label = button.getLabel();
		// Content area inside the insets: width 100 with insets 4/4 leaves 92. The state offset x,
		// y shifts every content position below.
		int innerWidth = width - (owner.insets[index].getLeft() + owner.insets[index].getRight());
		int innerHeight = height - (owner.insets[index].getTop() + owner.insets[index].getBottom());
		if (image != null && label != null) {
			// image + label
			switch (owner.alignments[index]) {
			case TEXT_L_VIEW_L:
				// The image sits at the left inset, centred vertically: inner height 24 and image
				// height 16 put it 4 below the top inset. The text fills the remaining width after
				// the image and gap.
				image.draw(renderer, x+owner.insets[index].getLeft(), y+owner.insets[index].getTop() + ((innerHeight-image.getHeight())/2), time);
				owner.textRenderer.draw(renderer, label, color, x+owner.insets[index].getLeft() + image.getWidth() + owner.gaps[index].getValue(), y+owner.insets[index].getTop(), innerWidth - image.getWidth() - owner.gaps[index].getValue(), innerHeight,
						KerningMode.POPULAR, KerningMode.CENTRED);
				break;
			// Across the three VIEW_L cases only the first KerningMode changes, following the L, C
			// or R part of the name; the second is always CENTRED.
			case TEXT_C_VIEW_L:
				image.draw(renderer, x+owner.insets[index].getLeft(), y+owner.insets[index].getTop() + ((innerHeight-image.getHeight())/2), time);
				owner.textRenderer.draw(renderer, label, color, x+owner.insets[index].getLeft() + image.getWidth() + owner.gaps[index].getValue(), y+owner.insets[index].getTop(), innerWidth - image.getWidth() - owner.gaps[index].getValue(), innerHeight,
						KerningMode.CENTRED, KerningMode.CENTRED);
				break;
			case TEXT_R_VIEW_L:
				image.draw(renderer, x+owner.insets[index].getLeft(), y+owner.insets[index].getTop() + ((innerHeight-image.getHeight())/2), time);
				owner.textRenderer.draw(renderer, label, color, x+owner.insets[index].getLeft() + image.getWidth() + owner.gaps[index].getValue(), y+owner.insets[index].getTop(), innerWidth - image.getWidth() - owner.gaps[index].getValue(), innerHeight,
						KerningMode.POPULAR_OPPOSITE, KerningMode.CENTRED);
				break;
			case TEXT_L_VIEW_R:
				// VIEW_R puts the image against the right edge of the inner area, at left +
				// innerWidth - imageWidth. The text starts at the left inset with the same reduced
				// width.
				image.draw(renderer, x+owner.insets[index].getLeft() + (innerWidth-image.getWidth()), y+owner.insets[index].getTop() + ((innerHeight-image.getHeight())/2), time);
				owner.textRenderer.draw(renderer, label, color, x+owner.insets[index].getLeft(), y+owner.insets[index].getTop(), innerWidth - image.getWidth() - owner.gaps[index].getValue(), innerHeight,
						KerningMode.POPULAR, KerningMode.CENTRED);
				break;
			case TEXT_C_VIEW_R:
				image.draw(renderer, x+owner.insets[index].getLeft() + (innerWidth-image.getWidth()), y+owner.insets[index].getTop() + ((innerHeight-image.getHeight())/2), time);
				owner.textRenderer.draw(renderer, label, color, x+owner.insets[index].getLeft(), y+owner.insets[index].getTop(), innerWidth - image.getWidth() - owner.gaps[index].getValue(), 	innerHeight,
						KerningMode.CENTRED, KerningMode.CENTRED);
				break;
			case TEXT_R_VIEW_R:
				image.draw(renderer, x+owner.insets[index].getLeft() + (innerWidth-image.getWidth()), y+owner.insets[index].getTop() + ((innerHeight-image.getHeight())/2), time);
				owner.textRenderer.draw(renderer, label, color, x+owner.insets[index].getLeft(), y+owner.insets[index].getTop(), innerWidth - image.getWidth() - owner.gaps[index].getValue(), innerHeight,
						KerningMode.POPULAR_OPPOSITE, KerningMode.CENTRED);
				break;

			case TEXT_B:
				// TEXT_B: the image is centred at the top, and the text goes below it past the
				// gap, in the remaining height.
				image.draw(renderer, x+owner.insets[index].getLeft() + ((innerWidth-image.getWidth())/2), y+owner.insets[index].getTop(), time);
				owner.textRenderer.draw(renderer, label, color, x+owner.insets[index].getLeft(), y+owner.insets[index].getTop() + image.getHeight() + owner.gaps[index].getValue(), innerWidth, innerHeight - image.getHeight() - owner.gaps[index].getValue(),
						KerningMode.CENTRED, KerningMode.CENTRED);
				break;

			case TEXT_T:
				// TEXT_T: the image is centred at the bottom of the inner area, and the text goes
				// above it, in the height left after image and gap.
				image.draw(renderer, x+owner.insets[index].getLeft() + ((innerWidth-image.getWidth())/2), y+owner.insets[index].getTop() + innerHeight - image.getHeight(), time);
				owner.textRenderer.draw(renderer, label, color, x+owner.insets[index].getLeft(), y+owner.insets[index].getTop(), innerWidth, innerHeight - image.getHeight() - owner.gaps[index].getValue(),
						KerningMode.CENTRED, KerningMode.CENTRED);
				break;

			default:
				// Here an unknown alignment is logged rather than thrown, so only the background
				// is drawn.
				Log.error("Alignment not implemented: " + this.owner.alignments);
			}

		} else if (image != null) {
			// image only
			image.draw(renderer, x+owner.insets[index].getLeft() + ((innerWidth-image.getWidth())/2), y+owner.insets[index].getTop() + ((innerHeight-image.getHeight())/2), time);

		} else if (label != null) {
			// label only
			switch (owner.alignments[index]) {
			// With no image the label spans the whole inner area, and the stacked alignments
			// centre it.
			case TEXT_L_VIEW_L:
			case TEXT_L_VIEW_R:	
				owner.textRenderer.draw(renderer, label, color, x+owner.insets[index].getLeft(), y+owner.insets[index].getTop(), innerWidth, innerHeight,
						KerningMode.POPULAR, KerningMode.CENTRED);
				break;
			case TEXT_C_VIEW_L:
			case TEXT_C_VIEW_R:
			case TEXT_B:
			case TEXT_T:
				owner.textRenderer.draw(renderer, label, color, x+owner.insets[index].getLeft(), y+owner.insets[index].getTop(), innerWidth, innerHeight,
						KerningMode.CENTRED, KerningMode.CENTRED);
				break;
			case TEXT_R_VIEW_L:
			case TEXT_R_VIEW_R:	
				owner.textRenderer.draw(renderer, label, color, x+owner.insets[index].getLeft(), y+owner.insets[index].getTop(), innerWidth, innerHeight,
						KerningMode.POPULAR_OPPOSITE, KerningMode.CENTRED);
				break;

			default:
				Log.error("Alignment not implemented: " + this.owner.alignments);
			}
		}
	}

	@Override
	public void setHighlight(Renderer renderer) {
	}

	@Override
	public void onLayoutChanged(Widget model) {
		// The model is cast, so only RowButton widgets can be attached.
		setButton((RowButton) model);
	}

}
