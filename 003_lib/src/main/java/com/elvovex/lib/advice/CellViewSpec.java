/*
 * Holds the fixed style of a text cell: a padding, a sound, a text renderer, an alignment, and one
 * text color plus one background image for each of fourteen interaction states. The static create
 * method builds an instance from string properties. It parses each value through a ViewFactory and
 * cuts a single source image into fourteen equal-width views, one per state. getDirection returns
 * TextCellView.styleKey, which is the key TextCellView's factory constructor passes to
 * ViewFactory.find before casting the result to this class. The fields are package-private so that
 * TextCellView can copy them straight into its own indexed arrays.
 */
package com.elvovex.lib.advice;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.display.audio.Audio;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.collection.TypedProperties;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.DirectionProvider;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.Spacing;
import com.elvovex.lib.ui.layout3.TextAlignment;

/**
 * Style specification for a text cell view: spacing, sound, font, alignment and
 * the colors and images for each state.
 */
public class CellViewSpec implements DirectionProvider {

	/**
	 * These finals are read once, by the TextCellView constructor. The padding value is the gap
	 * between the image and the text, both when drawing and in the minimum-width sum.
	 */
	final Spacing padding;
    /**
     * This is the sound that TextCellView plays from notifyRelease.
     */
    final Audio surface;
    
	final TextRenderer textPainter; 

	/**
	 * The alignment decides which side the image and the text sit on. TextCellView draws the six
	 * TEXT_x_VIEW_y values and throws for every other value.
	 */
	final TextAlignment alignment;
	
	/**
	 * Each color/image pair below serves one state. TextCellView stores the colors at indexes 0 to
	 * 13 in the order they are declared here. It splits the images into an unfocused array, a
	 * focused array and a disabled pair, so this order decides which slot each value lands in.
	 */
	final int normalColor;
	final Surface normalImage;
	final int normalFocusColor;
	final Surface normalFocusImage;
	final int rolloverColor;
	final Surface rolloverImage;
	final int rolloverFocusColor;
	final Surface rolloverFocusImage;
	final int pressedColor;
	final Surface pressedImage;
	final int pressedFocusColor;
	final Surface pressedFocusImage;
	final int selectedColor;
	final Surface selectedImage;
	final int selectedFocusColor;
	final Surface selectedFocusImage;
	final int selectedRolloverColor;
	final Surface selectedRolloverImage;
	final int selectedRolloverFocusColor;
	final Surface selectedRolloverFocusImage;
	final int selectedPressedColor;
	final Surface selectedPressedImage;
	final int selectedPressedFocusColor;
	final Surface selectedPressedFocusImage;
	final int disabledColor;
	final Surface disabledImage;
	final int selectedDisabledColor;
	final Surface selectedDisabledImage;

	/**
	 * Stores every argument as given, with no checks.
	 */
	public CellViewSpec(
	        
	        Spacing padding, Audio surface, TextRenderer textPainter, TextAlignment alignment,
	        int normalColor, Surface normalImage, int normalFocusColor, Surface normalFocusImage,
			int rolloverColor, Surface rolloverImage, int rolloverFocusColor, Surface rolloverFocusImage,
			int pressedColor, Surface pressedImage, int pressedFocusColor, Surface pressedFocusImage,
			int selectedColor, Surface selectedImage, int selectedFocusColor, Surface selectedFocusImage,
			int selectedRolloverColor, Surface selectedRolloverImage, int selectedRolloverFocusColor, Surface selectedRolloverFocusImage,
			int selectedPressedColor, Surface selectedPressedImage, int selectedPressedFocusColor, Surface selectedPressedFocusImage,
			int disabledColor, Surface disabledImage,
			int selectedDisabledColor, Surface selectedDisabledImage) {
	    
        this.padding = padding;
        this.surface = surface;
        
        this.textPainter = textPainter;
        this.alignment = alignment;
		this.normalColor = normalColor;
		this.normalImage = normalImage;
	    this.normalFocusColor = normalFocusColor;
        this.normalFocusImage = normalFocusImage;
		this.rolloverColor = rolloverColor;
		this.rolloverImage = rolloverImage;
	    this.rolloverFocusColor = rolloverFocusColor;
        this.rolloverFocusImage = rolloverFocusImage;
		this.pressedColor = pressedColor;
		this.pressedImage = pressedImage;
	    this.pressedFocusColor = pressedFocusColor;
        this.pressedFocusImage = pressedFocusImage;
		this.selectedColor = selectedColor;
		this.selectedImage = selectedImage;
        this.selectedFocusColor = selectedFocusColor;
        this.selectedFocusImage = selectedFocusImage;
		this.selectedRolloverColor = selectedRolloverColor;
		this.selectedRolloverImage = selectedRolloverImage;
        this.selectedRolloverFocusColor = selectedRolloverFocusColor;
        this.selectedRolloverFocusImage = selectedRolloverFocusImage;
		this.selectedPressedColor = selectedPressedColor;
		this.selectedPressedImage = selectedPressedImage;
        this.selectedPressedFocusColor = selectedPressedFocusColor;
        this.selectedPressedFocusImage = selectedPressedFocusImage;
		this.disabledColor = disabledColor;
		this.disabledImage = disabledImage;
		this.selectedDisabledColor = selectedDisabledColor;
		this.selectedDisabledImage = selectedDisabledImage;
	}

    /**
     * Reads the keys gapping, font, font_style, align, view and one font_color_* key per state
     * from props. The sound does not come from props; it comes from factory.getEffects.
     */
    public static CellViewSpec create(ViewFactory factory, TypedProperties props, ScaleSettings scaleSettings) {
        // the source image holds 14 views side by side
        int viewWidth = scaleSettings.getWidth() / 14;
        int viewHeight = scaleSettings.getHeight();
        // The arguments follow the constructor order and pair each state's color key with slice k,
        // which starts at x = k * viewWidth. For example, font_color_d is paired with slice 12 and
        // font_color_selected_d with slice 13.
        return new CellViewSpec(factory.parseSpacing(props.getString("gapping")),
                factory.getEffects(), 
                factory.parseTextFont(props.getString("font"), props.getString("font_style")),
                factory.parseAlign(props.getString("align")),
                factory.parseColor(props.getString("font_color_n")),
                factory.createView(scaleSettings, props.getString("view"), 0 * viewWidth, 0, viewWidth, viewHeight),
                factory.parseColor(props.getString("font_color_nf")),
                factory.createView(scaleSettings, props.getString("view"), 1 * viewWidth, 0, viewWidth, viewHeight),
                factory.parseColor(props.getString("font_color_r")),
                factory.createView(scaleSettings, props.getString("view"), 2 * viewWidth, 0, viewWidth, viewHeight),
                factory.parseColor(props.getString("font_color_rf")),
                factory.createView(scaleSettings, props.getString("view"), 3 * viewWidth, 0, viewWidth, viewHeight),
                factory.parseColor(props.getString("font_color_p")),
                factory.createView(scaleSettings, props.getString("view"), 4 * viewWidth, 0, viewWidth, viewHeight),
                factory.parseColor(props.getString("font_color_pf")),
                factory.createView(scaleSettings, props.getString("view"), 5 * viewWidth, 0, viewWidth, viewHeight),
                factory.parseColor(props.getString("font_color_selected_n")),
                factory.createView(scaleSettings, props.getString("view"), 6 * viewWidth, 0, viewWidth, viewHeight),
                factory.parseColor(props.getString("font_color_selected_nf")),
                factory.createView(scaleSettings, props.getString("view"), 7 * viewWidth, 0, viewWidth, viewHeight),
                factory.parseColor(props.getString("font_color_selected_r")),
                factory.createView(scaleSettings, props.getString("view"), 8 * viewWidth, 0, viewWidth, viewHeight),
                factory.parseColor(props.getString("font_color_selected_rf")),
                factory.createView(scaleSettings, props.getString("view"), 9 * viewWidth, 0, viewWidth, viewHeight),
                factory.parseColor(props.getString("font_color_selected_p")),
                factory.createView(scaleSettings, props.getString("view"), 10 * viewWidth, 0, viewWidth, viewHeight),
                factory.parseColor(props.getString("font_color_selected_pf")),
                factory.createView(scaleSettings, props.getString("view"), 11 * viewWidth, 0, viewWidth, viewHeight),
                factory.parseColor(props.getString("font_color_d")),
                factory.createView(scaleSettings, props.getString("view"), 12 * viewWidth, 0, viewWidth, viewHeight),
                factory.parseColor(props.getString("font_color_selected_d")),
                factory.createView(scaleSettings, props.getString("view"), 13 * viewWidth, 0, viewWidth, viewHeight)
                );
    }

    /**
     * TextCellView(ViewFactory) looks this spec up under the key returned here.
     */
    @Override
    public final ComponentKey getDirection() {
        return TextCellView.styleKey;
    }

}
