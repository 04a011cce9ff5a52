/*
 * Paints a toggle cell as one state image plus an optional label. The image and text color depend
 * on the model's toggle state, its checked flag and its enablement. Styling comes from a
 * CellViewSpec, passed in directly or looked up through a ViewFactory under styleKey, and is
 * re-packed into arrays addressed by index. Each onItemAction call reads the model, records when
 * any of those three inputs last changed, and passes the elapsed time to the image's draw call.
 * The sizing queries measure the label against the first unfocused image, and setModel or
 * onLayoutChanged must run before any method that reads the model.
 */
package com.elvovex.lib.advice;

import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.display.audio.Audio;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.app.ui.dropdown.Toggle;
import com.elvovex.lib.app.ui.dropdown.ToggleState;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.Spacing;
import com.elvovex.lib.ui.layout3.TextAlignment;
import com.elvovex.lib.app.ui.toolkit.spi.view.ToggleView;

/**
 * A simple implementation of a cell view where we only need to render
 * state specific text and an image.
 */ 
public class TextCellView implements ToggleView {

    public static final ComponentKey styleKey = new ComponentKey();

    private final Spacing padding;
    private final Audio surface;
    
	private final TextRenderer textPainter; 
	/**
	 * For state index xi, slot 2*xi holds the unfocused color and slot 2*xi+1 the highlighted one.
	 * Slots 12 and 13 hold the disabled and selected-disabled colors.
	 */
	private final int[] fontColors = new int[14];
    /**
     * Indexed by the same xi as the colors, with unselected states first and selected states after
     * them. highlightImages follows the same order.
     */
    private final Surface[] normalImages = new Surface[6];
	private final Surface[] highlightImages = new Surface[6];
	private final Surface[] disabledImages = new Surface[2];
	
	private Toggle model;
    /**
     * itemState and highlightMode start null, so the first onItemAction records them and sets
     * stateTime.
     */
    private ToggleState itemState;
    private boolean selected;
    private Enablement highlightMode;
    /**
     * The renderer time of the latest change in state, selection or highlight.
     */
    private long stateTime;
	
	private final TextAlignment alignment;

	public TextCellView(ViewFactory factory) {
		// The cast throws ClassCastException if the factory holds something other than a
		// CellViewSpec under styleKey.
		this((CellViewSpec)factory.find(TextCellView.styleKey));
	}
	
	public TextCellView(CellViewSpec spec) {
	    this.padding = spec.padding;
        this.surface = spec.surface;
        this.textPainter = spec.textPainter;
        this.alignment = spec.alignment;
        
        fontColors[0] = spec.normalColor;
        fontColors[1] = spec.normalFocusColor;
        fontColors[2] = spec.rolloverColor;
        fontColors[3] = spec.rolloverFocusColor;
        fontColors[4] = spec.pressedColor;
        fontColors[5] = spec.pressedFocusColor;
        fontColors[6] = spec.selectedColor;
        fontColors[7] = spec.selectedFocusColor;
        fontColors[8] = spec.selectedRolloverColor;
        fontColors[9] = spec.selectedRolloverFocusColor;
        fontColors[10] = spec.selectedPressedColor;
        fontColors[11] = spec.selectedPressedFocusColor;
        fontColors[12] = spec.disabledColor;
        fontColors[13] = spec.selectedDisabledColor;
        
        normalImages[0] = spec.normalImage;
        normalImages[1] = spec.rolloverImage;
        normalImages[2] = spec.pressedImage;
        normalImages[3] = spec.selectedImage;
        normalImages[4] = spec.selectedRolloverImage;
        normalImages[5] = spec.selectedPressedImage;
        
        highlightImages[0] = spec.normalFocusImage;
        highlightImages[1] = spec.rolloverFocusImage;
        highlightImages[2] = spec.pressedFocusImage;
        highlightImages[3] = spec.selectedFocusImage;
        highlightImages[4] = spec.selectedRolloverFocusImage;
        highlightImages[5] = spec.selectedPressedFocusImage;
        
        disabledImages[0] = spec.disabledImage;
        disabledImages[1] = spec.selectedDisabledImage;
	}

	public void setModel(Toggle model) {
		this.model = model;
	}
	
	@Override
	public void notifyRelease() {
		surface.play();
	}

	/**
	 * A model must be set before this runs, because every call reads its state, label and size.
	 */
	@Override
	public void onItemAction(Renderer renderer) {
		// check state of item (and remember state transition time on change)
		if (model.getToggleState() != this.itemState) {
			// A change in any of the three inputs resets stateTime, so dtime below starts again
			// from zero.
			this.itemState = model.getToggleState();
			this.stateTime = renderer.getMillis();
		}

		// check selection status
		if (model.isChecked() != this.selected) {
			this.selected = model.isChecked();
			this.stateTime = renderer.getMillis();
		}
		
		// check highlight status
		if (model.getState() != this.highlightMode) {
			this.highlightMode = model.getState();
			this.stateTime = renderer.getMillis();
		}
		
		// determine views and colors for painting the element
		int xi = (this.selected ? ToggleState.getValues().length : 0) + this.itemState.ordinal();
		Surface view;
		int textColor;
		// A disabled item ignores the toggle state and is styled by its selection flag alone.
		if (this.highlightMode != Enablement.DISABLED) {
		    if (this.highlightMode == Enablement.ENABLED_HIGHLIGHTED) {
		        view = this.highlightImages[xi];
                textColor = this.fontColors[2 * xi + 1];
		    } else {
	            view = this.normalImages[xi];
	            textColor = this.fontColors[2 * xi];
		    }
		} else {
		    // disabled
		    view = this.disabledImages[this.selected ? 1 : 0];
            textColor = this.fontColors[this.selected ? 13 : 12];
		}

		// The time since the last recorded change, passed to Surface.draw.
		long dtime = renderer.getMillis() - this.stateTime;
		
		int width = model.getWidth();
		int height = model.getHeight();
		
		CharSequence text = this.model.getLabel();
        // In every TEXT_x_VIEW_y case the image is centered vertically, and the text box fills the
        // width left beside the image after the padding. With width 100, height 30, a 20 by 20
        // image and padding 4, VIEW_L puts the image at (0, 5) and the text at x 24 with width 76.
        // VIEW_R puts the image at x 80 and the text at x 0 with width 76.
        if (text != null) {
            // The first KerningMode sets the horizontal text placement: POPULAR for L, CENTRED for
            // C and POPULAR_OPPOSITE for R. The second one is CENTRED in every case.
            switch (this.alignment) {
            case TEXT_L_VIEW_L:
                view.draw(renderer, 0, (height - view.getHeight()) / 2, dtime);
                this.textPainter.draw(renderer, text, textColor, view.getWidth() + this.padding.getValue(),
                        0, width - view.getWidth() - this.padding.getValue(), height, KerningMode.POPULAR, KerningMode.CENTRED);
                break;
            case TEXT_C_VIEW_L:
                view.draw(renderer, 0, (height - view.getHeight()) / 2, dtime);
                this.textPainter.draw(renderer, text, textColor, view.getWidth() + this.padding.getValue(),
                        0, width - view.getWidth() - this.padding.getValue(), height, KerningMode.CENTRED, KerningMode.CENTRED);
                break;
            case TEXT_R_VIEW_L:
                view.draw(renderer, 0, (height - view.getHeight()) / 2, dtime);
                this.textPainter.draw(renderer, text, textColor, view.getWidth() + this.padding.getValue(),
                        0, width - view.getWidth() - this.padding.getValue(), height, KerningMode.POPULAR_OPPOSITE, KerningMode.CENTRED);
                break;
            case TEXT_L_VIEW_R:
                view.draw(renderer, width - view.getWidth(), (height - view.getHeight()) / 2, dtime);
                this.textPainter.draw(renderer, text, textColor, 0, 0,
                        width - view.getWidth() - this.padding.getValue(), height, KerningMode.POPULAR, KerningMode.CENTRED);
                break;
            case TEXT_C_VIEW_R:
                view.draw(renderer, width - view.getWidth(), (height - view.getHeight()) / 2, dtime);
                this.textPainter.draw(renderer, text, textColor, 0, 0,
                        width - view.getWidth() - this.padding.getValue(), height, KerningMode.CENTRED, KerningMode.CENTRED);
                break;
            case TEXT_R_VIEW_R:
                view.draw(renderer, width - view.getWidth(), (height - view.getHeight()) / 2, dtime);
                this.textPainter.draw(renderer, text, textColor, 0, 0,
                        width - view.getWidth() - this.padding.getValue(), height, KerningMode.POPULAR_OPPOSITE, KerningMode.CENTRED);
                break;
            // TEXT_B, TEXT_T and any other value throw RuntimeBootException at paint time.
            case TEXT_B:
                throw new RuntimeBootException("Alignment not implemented: " + alignment);
            case TEXT_T:
                throw new RuntimeBootException("Alignment not implemented: " + alignment);
            default:
                throw new RuntimeBootException("Alignment not implemented: " + alignment);
            }
        } else {
            // there is just the view -- centered
            view.draw(renderer, (width - view.getWidth()) / 2, (height - view.getHeight()) / 2, dtime);
        }
	}

	@Override
	public void setHighlight(Renderer renderer) {
	}
	
	@Override
	public int getMinWidth() {
	    // The result is the image width plus the padding plus the label width, for example 20 + 4
	    // + 50 = 74. Without a label it is just the image width. The first unfocused image stands
	    // in for every state.
	    CharSequence text = this.model.getLabel();
	    if (text != null) {
	        return this.normalImages[0].getWidth() + this.padding.getValue() + this.textPainter.widthOf(text);
	    } else {
	        return this.normalImages[0].getWidth();
	    }
	}

	@Override
	public int getMinWidth(int height) {
		return getMinWidth();
	}

	@Override
	public int getMinHeight() {
	    // Returns the larger of the first unfocused image's height and the value
	    // textPainter.lineCount gives for the label. Without a label it returns the image height
	    // alone.
	    CharSequence text = this.model.getLabel();
	    if (text != null) {
	        int textHeight = this.textPainter.lineCount(text);
	        int imageHeight = this.normalImages[0].getHeight();
	        return imageHeight > textHeight ? imageHeight : textHeight;
	    } else {
	        return this.normalImages[0].getHeight();
	    }
	}

	@Override
	public int getMinHeight(int width) {
		return getMinHeight();
	}
	
	@Override
	public boolean isCellEnabled(int x, int y) {
		// True only inside the model's bounds, from 0 inclusive up to the width and height
		// exclusive.
		return x >= 0 && y >= 0 && x < model.getWidth() && y < model.getHeight();
	}

	@Override
	public void onLayoutChanged(Widget model) {
		// The cast to Toggle throws ClassCastException for any other widget type.
		setModel((Toggle) model);
	}
	
}
