/*
 * Draws a label as an icon plus optional text for a LabelModel, using colors and pictures taken
 * from one LabelSettings object. Sizes come from the normal picture, the gap and the font's text
 * measure, while hit testing and layout use the size stored in the model. Each draw compares the
 * model's mode, selection and enable state with the values cached on the previous draw and
 * restarts the animation clock on any change. It then picks one picture and one color and places
 * them by the configured alignment. setModel or bindModel must be called before any size, hit-test
 * or draw call.
 */
package com.elvovex.lib.ui.widget;

import com.elvovex.lib.boot.error.BootException2;
import com.elvovex.lib.boot.audio.Audio;
import com.elvovex.lib.ui.text.font.Drawable;
import com.elvovex.lib.font.FlowType;
import com.elvovex.lib.ui.widget.model.WidgetModel;
import com.elvovex.lib.ui.widget.model.control.basic.LabelModel;
import com.elvovex.lib.ui.widget.model.control.basic.Mode;
import com.elvovex.lib.ui.widget.model.state.EnableState;
import com.elvovex.lib.ui.widget.render.control.basic.Renderer;
import com.elvovex.lib.ui.skin.Key;
import com.elvovex.lib.ui.skin.StyleFactory;
import com.elvovex.lib.ui.widget.skin.property.Alignment;
import com.elvovex.lib.ui.widget.skin.property.Gapping;

/**
 * Renderer for rendering a label.
 */
public class LabelRenderer implements Renderer {

	/**
	 * Key under which a StyleFactory holds the LabelSettings this renderer reads;
	 * LabelSettings.getKey returns this same key.
	 */
	public static final Key styleKey = new Key();
	
    /**
     * Read by every size, hit-test and draw call; null until setModel or bindModel is called.
     */
    private LabelModel model;
    
    /**
     * Spacing between text and view.
     */
    private final Gapping gap;
    
    /**
     * Render context from the settings; reset passes straight through to it.
     */
    private final Audio owner;
    /**
     * Font that measures text for the size methods and paints it in draw.
     */
    private final Drawable textPainter;
    /**
     * Chooses one of six icon and text layouts in draw; any other value makes draw throw.
     */
    private final Alignment alignment;
    
    /**
     * Font colors.
     * The order of these entries has to be the same as enum Mode!
     */
    private final int[] colors = new int[14];
    
    /**
     * Pictures for the rendering.
     * The order of these entries has to be the same as enum Mode!
     */
    private final com.elvovex.lib.boot.core.media.Drawable[] pictures = new com.elvovex.lib.boot.core.media.Drawable[6];                     // normal, rollover, pressed, selected, selected rollover, selected pressed
    /**
     * Same slot order as pictures; used only while the enable state is ENABLED_HIGHLIGHTED.
     */
    private final com.elvovex.lib.boot.core.media.Drawable[] highlightedPictures = new com.elvovex.lib.boot.core.media.Drawable[6];                     // normal, rollover, pressed, selected, selected rollover, selected pressed (highlighted)
    /**
     * Picked by the cached selection flag alone while the state is DISABLED, whatever the mode.
     */
    private final com.elvovex.lib.boot.core.media.Drawable[] disabledPictures = new com.elvovex.lib.boot.core.media.Drawable[2]; // disabled[n], disabled[s]
    
    /**
     * Values seen on the last draw. They start as null, false and null, so the first draw copies
     * them from the model and stamps the time.
     */
    private Mode mode;
    private boolean selected;
    private EnableState enableMode;
    
    /**
     * Mode change timestamp (for animations).
     */
    private long timestamp;


    /**
     * Looks up the style stored under styleKey and casts it to LabelSettings; any other type
     * throws ClassCastException.
     */
    public LabelRenderer(StyleFactory factory) {
    	this((LabelSettings)factory.getStyle(styleKey));
    }
    
    /**
     * Spreads the settings into lookup arrays. Colors alternate plain and focus per state, so
     * picture slot i has its plain color at 2 * i and its focus color at 2 * i + 1, with the two
     * disabled colors at 12 and 13.
     */
    public LabelRenderer(LabelSettings settings) {
        // view appearance (colors)
        this.gap = settings.gap;
        this.owner = settings.renderContext;
        this.textPainter = settings.font;
        this.alignment = settings.alignment;
        this.colors[0] = settings.normalColor;
        this.colors[1] = settings.normalFocusColor;
        this.colors[2] = settings.rolloverColor;
        this.colors[3] = settings.rolloverFocusColor;
        this.colors[4] = settings.pressedColor;
        this.colors[5] = settings.pressedFocusColor;
        this.colors[6] = settings.selectedColor;
        this.colors[7] = settings.selectedFocusColor;
        this.colors[8] = settings.selectedRolloverColor;
        this.colors[9] = settings.selectedRolloverFocusColor;
        this.colors[10] = settings.selectedPressedColor;
        this.colors[11] = settings.selectedPressedFocusColor;
        this.colors[12] = settings.disabledColor;
        this.colors[13] = settings.selectedDisabledColor;
        
        pictures[0] = settings.normalView;
        pictures[1] = settings.rolloverView;
        pictures[2] = settings.pressedView;
        pictures[3] = settings.selectedView;
        pictures[4] = settings.selectedRolloverView;
        pictures[5] = settings.selectedPressedView;
        
        highlightedPictures[0] = settings.normalFocusView;
        highlightedPictures[1] = settings.rolloverFocusView;
        highlightedPictures[2] = settings.pressedFocusView;
        highlightedPictures[3] = settings.selectedFocusView;
        highlightedPictures[4] = settings.selectedRolloverFocusView;
        highlightedPictures[5] = settings.selectedPressedFocusView;
        
        disabledPictures[0] = settings.disabledView;
        disabledPictures[1] = settings.selectedDisabledView;
    }
    
    public void setModel(LabelModel model) {
        this.model = model;
    }

    @Override
    public void reset() {
    	owner.reset();
    }

    @Override
    public int getWidth() {
    	// Size always uses the normal picture pictures[0], whatever the current state; e.g. a 16
    	// px icon, 4 px gap and 50 px text give 70, and with no text the result is just 16.
    	CharSequence text = model.getText();
		if (text != null) {
    		// text plus icon
			return pictures[0].getWidth() + gap.getSize() + textPainter.getWidth(text);
    	} else {
    		// icon only (no text)
			return pictures[0].getWidth();
    	}
    }

    @Override
    public int getWidth(int height) {
    	// this widget has a fixed width and height
    	return getWidth();
    }
    
    @Override
    public int getHeight() {
    	// Takes the taller of icon and text; e.g. icon 16 with text 12 gives 16, and text 20 gives
    	// 20. On a tie the text height is returned, which is the same number.
    	CharSequence text = model.getText();
		if (text != null) {
        	int textHeight = textPainter.getHeight(text);
        	int pictureHeight = pictures[0].getHeight();
        	if (pictureHeight > textHeight) {
        		// icon height is larger (take that one)
        		return pictureHeight;
        	} else {
        		// text height is the larger one
        		return textHeight;
        	}
    	} else {
    		// icon only (no text)
			return pictures[0].getHeight();
    	}
    }

    @Override
    public int getHeight(int width) {
    	// this widget has a fixed width and height
    	return getHeight();
    }
    
    @Override
    public boolean contains(int x, int y) {
        // Tests against the model's stored size, not getWidth or getHeight; the right and bottom
        // edges are exclusive.
        return ((x >= 0) && (y >= 0) && (x < model.getWidth()) && (y < model.getHeight()));
    }
    
    @Override
    public void update(com.elvovex.lib.boot.core.media.graphics.Graphics graphics) {
        // we currently don't need to update
    }
    
    @Override
    public void draw(com.elvovex.lib.boot.core.media.graphics.Graphics graphics) {
        // reset animation timestamp on mode change
        if (model.getMode() != mode) {
            mode = model.getMode();
            // Any of the three changes restarts the animation at the current frame time, so the
            // tween counts from the latest change.
            timestamp = graphics.getTime();
        }
        if (model.isSelected() != selected) {
	    	selected = model.isSelected();
            timestamp = graphics.getTime();
    	}
    	
        if (model.getEnableState() != enableMode) {
        	enableMode = model.getEnableState();
            timestamp = graphics.getTime();
        }
        
        // get index for color/image
        int index = mode.ordinal() + (selected ? Mode.list().length : 0);
        
        // calculate animation tween
        long tween = graphics.getTime() - timestamp;
        
        // get size
        int width = model.getWidth();
        // The layout below uses the model's stored size. The tween is the time since the last
        // state change, in the units of graphics.getTime, and is passed to the view's draw.
        int height = model.getHeight();
        
        // get color and view
        com.elvovex.lib.boot.core.media.Drawable view;
        int color;
        // The index is the mode's ordinal, shifted by the number of modes when selected. It fits
        // the six picture slots only while Mode.list() has three entries; e.g. ordinal 1 selected
        // gives 1 + 3 = 4, which reads pictures[4] and colors[8] or colors[9]. The DISABLED path
        // ignores it.
        if (enableMode != EnableState.DISABLED) {
            if (enableMode == EnableState.ENABLED_HIGHLIGHTED) {
                // get view and color
                view = highlightedPictures[index];
                // The focus color sits right after its plain partner; e.g. index 2 reads
                // colors[5].
                color = colors[(index * 2) + 1];
            } else {
                // get view and color
                view = pictures[index];
                color = colors[index * 2];
            }
        } else {
            // get view and color
            view = disabledPictures[selected ? 1 : 0];
            // Slot 12 holds the disabled color and 13 the selected disabled one, matching
            // disabledPictures 0 and 1.
            color = colors[selected ? 13 : 12];
        }
        
        // picture(s)
		CharSequence text = model.getText();
		// With text, icon and text share the width and the icon is centred vertically; integer
		// division rounds the leftover down, e.g. height 25 and icon 16 put the icon at y = 4.
		// Without text the icon is centred both ways.
		if (text != null) {
	    	// alignment of text and icon
	        switch (alignment) {
	            // Icon at the left edge; the text box starts after icon and gap and takes the
	            // rest, e.g. width 100, icon 16 and gap 4 give a box from x = 20 that is 80 wide.
	            // The three left-icon cases differ only in the horizontal flow given to the font.
	            case TEXT_L_VIEW_L:
	                // position icon
	                view.draw(graphics, 0, (height - view.getHeight()) / 2, tween);
	                // position text
	                textPainter.draw(graphics, text, color, view.getWidth() + gap.getSize(), 0, width - view.getWidth() - gap.getSize(), height, FlowType.POPULAR, FlowType.CENTRED);
	                break;
	            case TEXT_C_VIEW_L:
	                // position icon
	                view.draw(graphics, 0, (height - view.getHeight()) / 2, tween);
	                // position text
	                textPainter.draw(graphics, text, color, view.getWidth() + gap.getSize(), 0, width - view.getWidth() - gap.getSize(), height, FlowType.CENTRED, FlowType.CENTRED);
	                break;
	            case TEXT_R_VIEW_L:
	                // position icon
	                view.draw(graphics, 0, (height - view.getHeight()) / 2, tween);
	                // position text
	                textPainter.draw(graphics, text, color, view.getWidth() + gap.getSize(), 0, width - view.getWidth() - gap.getSize(), height, FlowType.POPULAR_OPPOSITE, FlowType.CENTRED);
	                break;
	            // Icon flush with the right edge; the text box starts at 0 and stops gap pixels
	            // before the icon, e.g. width 100, icon 16 and gap 4 give a box 80 wide. Again
	            // only the horizontal flow differs among these three cases.
	            case TEXT_L_VIEW_R:
	                // position icon
	                view.draw(graphics, width - view.getWidth(), (height - view.getHeight()) / 2, tween);
	                // position text
	                textPainter.draw(graphics, text, color, 0, 0, width - view.getWidth() - gap.getSize(), height, FlowType.POPULAR, FlowType.CENTRED);
	                break;
	            case TEXT_C_VIEW_R:
	                // position icon
	                view.draw(graphics, width - view.getWidth(), (height - view.getHeight()) / 2, tween);
	                // position text
	                textPainter.draw(graphics, text, color, 0, 0, width - view.getWidth() - gap.getSize(), height, FlowType.CENTRED, FlowType.CENTRED);
	                break;
	            case TEXT_R_VIEW_R:
	                // position icon
	                view.draw(graphics, width - view.getWidth(), (height - view.getHeight()) / 2, tween);
	                // position text
	                textPainter.draw(graphics, text, color, 0, 0, width - view.getWidth() - gap.getSize(), height, FlowType.POPULAR_OPPOSITE, FlowType.CENTRED);
	                break;
	            // Top and bottom layouts, and any other value, throw BootException2 while drawing.
	            case TEXT_B:
	            case TEXT_T:
	            default:
	                throw new BootException2("Alignment not implemented: " + alignment);
	        }
			
    	} else {
    		// position icon only
            view.draw(graphics, (width - view.getWidth()) / 2, (height - view.getHeight()) / 2, tween);
    	}
    }

    @Override
    public void bindModel(WidgetModel model) {
        // Casts the generic model; anything but a LabelModel throws ClassCastException.
        setModel((LabelModel) model);
    }
}
