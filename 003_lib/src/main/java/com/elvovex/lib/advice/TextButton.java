/*
 * Draws a button and measures it from a style. The constructor copies padding, the minimum size,
 * spacing, a click sound, a text renderer, the alignment and per-state text colours, offsets and
 * background surfaces into fixed arrays. The layout calls getMinWidth and getMinHeight, which
 * combine the normal background, the content's image and text, padding, spacing and the style
 * minimum. onItemAction follows the content's image state, latched flag and enablement to restart
 * an animation clock, picks a background, colour and offset, then places the image and text by
 * alignment. setContent or onLayoutChanged must supply the ImageButton before any measuring, hit
 * test or drawing.
 */
package com.elvovex.lib.advice;

import com.elvovex.lib.app.ui.dropdown.ImageButton;
import com.elvovex.lib.app.ui.dropdown.ImageState;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.boot.display.audio.Audio;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.core.spi.view.ImageButtonPeer;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Offset;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.ui.layout3.Spacing;
import com.elvovex.lib.ui.layout3.TextAlignment;
import com.elvovex.lib.ui.styles.Enablement;

public class TextButton implements ImageButtonPeer {
	
	// Style ID
	public static final ComponentKey styleKey = new ComponentKey();

	/**
	 * Set after construction through setContent or onLayoutChanged, and read directly by every
	 * size, hit-test and draw method.
	 */
	private ImageButton content;
	
	private final Insets padding;
	private final Point2 minimumSize;
	private final Spacing spacing;
	/**
	 * Played once for each click in notifyClicked.
	 */
	private final Audio refresher;	
	private final TextRenderer textRenderer;

	private final TextAlignment alignment;
	/**
	 * Entries 0 to 11 pair with the six image slots: slot s uses entry 2*s when unfocused and
	 * 2*s+1 when highlighted. Entry 12 is for a disabled unselected button and 13 for a disabled
	 * selected one.
	 */
	private final int[] textColors = new int[14];
	/**
	 * Follows exactly the same 14-entry layout as textColors, so both are always read with the
	 * same index.
	 */
	private final Offset[] textOffsets = new Offset[14];
	// first go through non-selected in each state and then the selected as images
	private final Surface[] normalImages = new Surface[6];  
	/**
	 * Same slot order as normalImages, drawn instead when the content's enablement is
	 * ENABLED_HIGHLIGHTED.
	 */
	private final Surface[] highlightedImages = new Surface[6];
	/**
	 * Slot 0 is used when the button is not selected and slot 1 when it is.
	 */
	private final Surface[] disabledImages = new Surface[2];

	/**
	 * Cached copies of the content's image state, latched flag and enablement, kept to detect
	 * changes between draws. They start as null and false, so a non-null value from content on the
	 * first draw counts as a change.
	 */
	private ImageState state;
	private boolean selected;
	private Enablement highlightMode;
	/**
	 * Renderer time of the last detected change; surfaces receive the time elapsed since then, so
	 * their animation restarts at zero after any change.
	 */
	private long stateChangeTime;
	
	
	public TextButton(ViewFactory factory) {
		// The factory must map styleKey to a ButtonStyle2, or this cast throws ClassCastException.
		this((ButtonStyle2)factory.find(styleKey));
	}
	
	public TextButton(ButtonStyle2 style) {
		this.padding = style.padding;
		this.minimumSize = style.minimum;
		this.spacing = style.gapping;
		this.refresher = style.background;
		this.textRenderer = style.font;
		this.alignment = style.align;
		
		textColors[0] = style.fontColorNormal;
		textColors[1] = style.fontColorNormalFocused;
		textColors[2] = style.fontColorRollover;
		textColors[3] = style.fontColorRolloverFocused;
		textColors[4] = style.fontColorPressed;
		textColors[5] = style.fontColorPressedFocused;
		textColors[6] = style.fontColorToggledNormal;
		textColors[7] = style.fontColorToggledNormalFocused;
		textColors[8] = style.fontColorToggledRollover;
		textColors[9] = style.fontColorToggledRolloverFocused;
		textColors[10] = style.fontColorToggledPressed;
		textColors[11] = style.fontColorToggledPressedFocused;
		textColors[12] = style.fontColorDisabled;
		textColors[13] = style.fontColorToggledDisabled;
		textOffsets[0] = style.offsetNormal;
		textOffsets[1] = style.offsetNormalFocused;
		textOffsets[2] = style.offsetRollover;
		textOffsets[3] = style.offsetRolloverFocused;
		textOffsets[4] = style.offsetPressed;
		textOffsets[5] = style.offsetPressedFocused;
		textOffsets[6] = style.offsetToggledNormal;
		textOffsets[7] = style.offsetToggledNormalFocused;
		textOffsets[8] = style.offsetToggledRollover;
		textOffsets[9] = style.offsetToggledRolloverFocused;
		textOffsets[10] = style.offsetToggledPressed;
		textOffsets[11] = style.offsetToggledPressedFocused;
		textOffsets[12] = style.offsetDisabled;
		textOffsets[13] = style.offsetToggledDisabled;

		// construct our state matrix
		normalImages[0] = style.viewNormal;
		// Slots 0 to 2 hold the unselected normal, rollover and pressed views and slots 3 to 5
		// their toggled forms. onItemAction reaches a slot by adding the state ordinal to a
		// selected offset.
		normalImages[1] = style.viewRollover;
		normalImages[2] = style.viewPressed;
		normalImages[3] = style.viewToggledNormal;
		normalImages[4] = style.viewToggledRollover;
		normalImages[5] = style.viewToggledPressed;
		highlightedImages[0] = style.viewNormalFocused;
		highlightedImages[1] = style.viewRolloverFocused;
		highlightedImages[2] = style.viewPressedFocused;
		highlightedImages[3] = style.viewToggledNormalFocused;
		highlightedImages[4] = style.viewToggledRolloverFocused;
		highlightedImages[5] = style.viewToggledPressedFocused;		
		disabledImages[0] = style.viewDisabled;
		disabledImages[1] = style.viewToggledDisabled;
	}
			
	public void setContent(ImageButton content) {
		this.content = content;
	}
	
	/**
	 * Highlight is read from content.getState() at draw time, so this call changes nothing.
	 */
	@Override
	public void setHighlight(Renderer renderer) {
		// no actual update
	}

	@Override
	public void notifyClicked() {
		refresher.play();
	}
	
	/**
	 * Starts from the normal background width, grows it to the padded content width, then applies
	 * the style minimum. Only the unselected NORM image is measured, so images of other states do
	 * not affect the result. Example, side by side: padding 4 and 4, image 16, spacing 2, text 40
	 * gives 4+16+2+40+4 = 66. With a 50-wide background and a minimum of 60, the result is 66.
	 */
	@Override
	public int getMinWidth() {
		// init
		int width = normalImages[0].getWidth();
		// special dimensions
		Surface image = content.getImage(false, ImageState.NORM);
		CharSequence text = content.getText();
		if ((image != null) && (text != null)) {
			switch (alignment) {
			case TEXT_L_VIEW_L:
			case TEXT_C_VIEW_L:
			case TEXT_R_VIEW_L:
			case TEXT_L_VIEW_R:
			case TEXT_C_VIEW_R:
			case TEXT_R_VIEW_R:
				int size = padding.getLeft() + image.getWidth() + spacing.getValue() + textRenderer.widthOf(text) + padding.getRight();
				if (size > width) {
					width = size;
				}
				break;
			case TEXT_B:
			case TEXT_T:	
				int imageWidth = image.getWidth();
				int textWidth = textRenderer.widthOf(text);
				// For stacked layouts only the wider of image and text counts, and no spacing is
				// added horizontally.
				size = padding.getLeft() + (imageWidth > textWidth ? imageWidth : textWidth) + padding.getRight();
				if (size > width) {
					width = size;
				}
				break;
			default:
				// An unhandled alignment leaves the background width, which the style minimum can
				// still raise.
				Log.warn("Alignment not implemented: " + alignment);
			}			
		}
		else if (image != null) {
			int size = padding.getLeft() + image.getWidth() + padding.getRight();
			if (size > width) {
				width = size;
			}
		}
		else if (text != null) {
			int size = padding.getLeft() + textRenderer.widthOf(text) + padding.getRight();
			if (size > width) {
				width = size;
			}
		}
		// minimum width
		return (minimumSize.getX() > width ? minimumSize.getX() : width); 
	}
	
	@Override
	public int getMinWidth(int maxWidth) {
		// ignoring maxWidth here
		return getMinWidth();
	}

	/**
	 * Mirrors getMinWidth on the other axis. Side by side takes the taller of the image height and
	 * the lineCount value. Stacked adds image height, spacing and lineCount, so the value from
	 * lineCount is used as a height as is.
	 */
	@Override
	public int getMinHeight() {
		// init
		int height = normalImages[0].getHeight();
		// special dimensions
		Surface image = content.getImage(false, ImageState.NORM);
		CharSequence text = content.getText();
		if ((image != null) && (text != null)) {
			switch (alignment) {
			case TEXT_L_VIEW_L:
			case TEXT_C_VIEW_L:
			case TEXT_R_VIEW_L:
			case TEXT_L_VIEW_R:
			case TEXT_C_VIEW_R:
			case TEXT_R_VIEW_R:
				int imageHeight = image.getHeight();
				int textHeight = textRenderer.lineCount(text);
				int size = padding.getTop() + (imageHeight > textHeight ? imageHeight : textHeight) + padding.getBottom();
				if (size > height) {
					height = size;
				}
				break;
			case TEXT_B:
			case TEXT_T:
				size = padding.getTop() + image.getHeight() + spacing.getValue() + textRenderer.lineCount(text) + padding.getBottom();
				if (size > height) {
					height = size;
				}
				break;
			default:
				Log.warn("Alignment not implemented: " + alignment);
			}			
		}
		else if (image != null) {
			int size = padding.getTop() + image.getHeight() + padding.getBottom();
			if (size > height) {
				height = size;
			}
		}
		else if (text != null) {
			int size = padding.getTop() + textRenderer.lineCount(text) + padding.getBottom();
			if (size > height) {
				height = size;
			}
		}
		// minimum height
		return (minimumSize.getY() > height ? minimumSize.getY() : height); 
	}
	
	@Override
	public int getMinHeight(int maxHeight) {
		// ignoring maxHeight here
		return getMinHeight();
	}

	/**
	 * Hit test in local coordinates, with the far edges excluded: for a width of 80, x = 79 hits
	 * and x = 80 misses.
	 */
	@Override
	public boolean isCellEnabled(int x, int y) {
		// check whether in region of container
		return (x >= 0) && (y >= 0) && (x < content.getWidth()) && (y < content.getHeight());
	}

	/**
	 * Called for each frame. Any of three state changes resets the animation clock, then a slot
	 * index, background, text colour and offset are chosen, and finally the image and text are
	 * laid out inside the padding.
	 */
	@Override
	public void onItemAction(Renderer renderer) {
		// handle change
		if (content.getImageState() != state) {
			state = content.getImageState();
			stateChangeTime = renderer.getMillis();
		}
		if (content.isLatched() != selected) {
			selected = content.isLatched();
			stateChangeTime = renderer.getMillis();
		}
		if (content.getState() != highlightMode) {
			highlightMode = content.getState();
			stateChangeTime = renderer.getMillis();
		}
		
		// calculate index
		int index = (selected ? ImageState.getValues().length : 0) + state.ordinal();
		
		// the size
		int width = content.getWidth();
		int height = content.getHeight();
		
		// what image to use
		int textColor;
		int offsetX;
		int offsetY;
		long time = renderer.getMillis() - stateChangeTime;
		// The enabled visuals apply only when the button is not DISABLED and either has no handler
		// or is not selected. A selected button with a handler takes the disabled branch.
		if ((highlightMode != Enablement.DISABLED) && (!content.hasHandler() || !selected)) {
			// enabled
			if (highlightMode == Enablement.ENABLED_HIGHLIGHTED) {
				highlightedImages[index].draw(renderer, 0, 0, width, height, time);
				// Example, assuming three ImageState values: a selected button whose state ordinal
				// is 1 gets index 3+1 = 4. Highlighted, it draws highlightedImages[4] and reads
				// entry 9; unfocused, it draws normalImages[4] and reads entry 8.
				textColor = textColors[2 * index + 1];
				offsetX = textOffsets[2 * index + 1].getDx();
				offsetY = textOffsets[2 * index + 1].getDy();
			}
			else {
				normalImages[index].draw(renderer, 0, 0, width, height, time);
				textColor = textColors[2 * index];
				offsetX = textOffsets[2 * index].getDx();
				offsetY = textOffsets[2 * index].getDy();
			}
		}
		else {
			// disabled
			disabledImages[selected ? 1 : 0].draw(renderer, 0, 0, width, height, time);
			// Disabled drawing ignores the image state and uses only the selected flag to choose
			// entry 12 or 13.
			textColor = textColors[selected ? 13 : 12];
			offsetX = textOffsets[selected ? 13 : 12].getDx();
			offsetY = textOffsets[selected ? 13 : 12].getDy();
		}
		
		// text and image
		Surface image = (((highlightMode != Enablement.DISABLED) && (!content.hasHandler() || !selected)) ? content.getImage(selected, state) : content.getOverlayImage(selected));
		// The image above is chosen by the same condition as the background: the per-state image
		// when the enabled branch applies, otherwise the overlay image for the selected flag.
		CharSequence text = content.getText();
		
		// padding
		width -= padding.getLeft() + padding.getRight();
		// From here width and height describe the inner box, and every position adds the left and
		// top padding back. Example: 100 wide with padding 4 and 4 leaves 92.
		height -= padding.getTop() + padding.getBottom();
		
		// style content
		if ((image != null) && (text != null)) {
			// Side-by-side cases centre the image vertically and give the text the inner width
			// less the image and spacing. The first kerning mode sets horizontal text placement,
			// while vertical placement is always CENTRED. Example: inner height 24 and image 16
			// put the image 4 below the top padding.
			switch (alignment) {
			case TEXT_L_VIEW_L:
				image.draw(renderer, offsetX + padding.getLeft(), offsetY + padding.getTop() + (height - image.getHeight()) / 2, time);
				textRenderer.draw(renderer, text, textColor, offsetX + padding.getLeft() + image.getWidth() + spacing.getValue(), offsetY + padding.getTop(), width - image.getWidth() - spacing.getValue(), height, KerningMode.POPULAR, KerningMode.CENTRED);
				break;						
			case TEXT_C_VIEW_L:
				image.draw(renderer, offsetX + padding.getLeft(), offsetY + padding.getTop() + (height - image.getHeight()) / 2, time);
				textRenderer.draw(renderer, text, textColor, offsetX + padding.getLeft() + image.getWidth() + spacing.getValue(), offsetY + padding.getTop(), width - image.getWidth() - spacing.getValue(), height, KerningMode.CENTRED, KerningMode.CENTRED);
				break;
			case TEXT_R_VIEW_L:
				image.draw(renderer, offsetX + padding.getLeft(), offsetY + padding.getTop() + (height - image.getHeight()) / 2, time);						
				textRenderer.draw(renderer, text, textColor, offsetX + padding.getLeft() + image.getWidth() + spacing.getValue(), offsetY + padding.getTop(), width - image.getWidth() - spacing.getValue(), height, KerningMode.POPULAR_OPPOSITE, KerningMode.CENTRED);
				break;
			case TEXT_L_VIEW_R:
				// An image on the right starts at the inner right edge minus its width, and the
				// text starts at the left padding.
				image.draw(renderer, offsetX + padding.getLeft() + width - image.getWidth(), offsetY + padding.getTop() + (height - image.getHeight()) / 2, time);
				textRenderer.draw(renderer, text, textColor, offsetX + padding.getLeft(), offsetY + padding.getTop(), width - image.getWidth() - spacing.getValue(), height, KerningMode.POPULAR, KerningMode.CENTRED);
				break;
			case TEXT_C_VIEW_R:
				image.draw(renderer, offsetX + padding.getLeft() + width - image.getWidth(), offsetY + padding.getTop() + (height - image.getHeight()) / 2, time);
				textRenderer.draw(renderer, text, textColor, offsetX + padding.getLeft(), offsetY + padding.getTop(), width - image.getWidth() - spacing.getValue(), height, KerningMode.CENTRED, KerningMode.CENTRED);
				break;
			case TEXT_R_VIEW_R:
				image.draw(renderer, offsetX + padding.getLeft() + width - image.getWidth(), offsetY + padding.getTop() + (height - image.getHeight()) / 2, time);
				textRenderer.draw(renderer, text, textColor, offsetX + padding.getLeft(), offsetY + padding.getTop(), width - image.getWidth() - spacing.getValue(), height, KerningMode.POPULAR_OPPOSITE, KerningMode.CENTRED);
				break;
			case TEXT_B:
				// The image is centred horizontally at the top, and the text fills the area below
				// it after the spacing.
				image.draw(renderer, offsetX + padding.getLeft() + (width - image.getWidth()) / 2, offsetY + padding.getTop(), time);
				textRenderer.draw(renderer, text, textColor, offsetX + padding.getLeft(), offsetY + padding.getTop() + image.getHeight() + spacing.getValue(), width, height - image.getHeight() - spacing.getValue(), KerningMode.CENTRED, KerningMode.CENTRED);
				break;
			case TEXT_T:
				// The image sits at the bottom of the inner box, and the text fills the area
				// above, less the image and spacing.
				image.draw(renderer, offsetX + padding.getLeft() + (width - image.getWidth()) / 2, offsetY + padding.getTop() + height - image.getHeight(), time);
				textRenderer.draw(renderer, text, textColor, offsetX + padding.getLeft(), offsetY + padding.getTop(), width, height - image.getHeight() - spacing.getValue(), KerningMode.CENTRED, KerningMode.CENTRED);
				break;
			default:
				// Only the background is drawn for an unhandled alignment.
				Log.warn("Alignment not implemented: " + alignment);
			}
		}
		else {
			if (image != null) {
				// A lone image is centred on both axes whatever the alignment.
				image.draw(renderer, offsetX + padding.getLeft() + (width - image.getWidth()) / 2, offsetY + padding.getTop() + (height - image.getHeight()) / 2, time);
			}
			else if (text != null) {
				// Lone text takes its horizontal mode from the text part of the alignment: stacked
				// alignments centre it, like the C variants.
				switch (alignment) {
				case TEXT_L_VIEW_L:
				case TEXT_L_VIEW_R:
					textRenderer.draw(renderer, text, textColor, offsetX + padding.getLeft(), offsetY + padding.getTop(), width, height, KerningMode.POPULAR, KerningMode.CENTRED);
					break;						
				case TEXT_C_VIEW_L:
				case TEXT_C_VIEW_R:
				case TEXT_B:
				case TEXT_T:
					textRenderer.draw(renderer, text, textColor, offsetX + padding.getLeft(), offsetY + padding.getTop(), width, height, KerningMode.CENTRED, KerningMode.CENTRED);
					break;
				case TEXT_R_VIEW_L:
				case TEXT_R_VIEW_R:
					textRenderer.draw(renderer, text, textColor, offsetX + padding.getLeft(), offsetY + padding.getTop(), width, height, KerningMode.POPULAR_OPPOSITE, KerningMode.CENTRED);
					break;
				default:
					Log.warn("Alignment not implemented: " + alignment);
				}
			}
		}
	}

	/**
	 * A widget that is not an ImageButton makes this cast throw ClassCastException.
	 */
	@Override
	public void onLayoutChanged(Widget content) {
		setContent((ImageButton)content);
	}

}
