/*
 * Paints a slider: track background, a fill bar ending at the knob's right edge, a knob image
 * picked by enable and drag state, and a box with the formatted value centred above the knob.
 * Style parts come from the SliderStyle found under DESCRIPTOR, the key SliderStyle.getDirection
 * returns. The model arrives through onLayoutChanged or setModel, which must run before
 * isCellEnabled or onItemAction, since both read it. Formatted text is cached between repaints.
 */
package com.elvovex.lib.advice;

import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.app.ui.dropdown.DragSlider;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.core.spi.view.DragSliderPeer;
import com.elvovex.lib.gui.container.LongFormatter;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.Bounds;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.ui.layout3.Spacing;
import com.elvovex.lib.ui.styles.Enablement;

/**
 * The slider painter. We position the knob of the slider inside the track
 * and show the current value in an info box above the knob.
 */
public class SliderPainter implements DragSliderPeer {

	// key under which the style is registered
	public static final ComponentKey DESCRIPTOR = new ComponentKey();

	private DragSlider model;
	
	/**
	 * Only left, top and right are read: left and right narrow the track, and top shifts every
	 * drawn part down.
	 */
	private final Insets track;
    private final Point2 range;
    private final Bounds limit;

    private final Surface background;
    private final Surface bar;
    private final Surface knob;
    private final Surface knobRoll;
    private final Surface knobPush;
    private final Surface knobDisabled;
    private final Surface info;
    private final Insets infoBox;
    /**
     * Gap between the bottom of the info box and the track row.
     */
    private final Spacing infoPadding;
 
    private final TextRenderer textRenderer;

    private final int colorNormal;
    private final int colorRoll;
    private final int colorPush;
    private final int colorDisabled;
    private CharSequence text;
    private int lastValue;
	private LongFormatter lastRange;
	
	/**
	 * Creates a slider painter.
	 */
	public SliderPainter(ViewFactory factory) {
		// The registered object must be a SliderStyle, or the cast throws ClassCastException.
		this((SliderStyle) factory.find(DESCRIPTOR));
	}
	
	public SliderPainter(SliderStyle style) {
		this.track = style.track;
		this.range = style.range;
	    this.limit = style.limit;

	    // view for track
	    this.background = style.slider;
	    this.bar = style.sliderOver;

	    // view for knob 
	    this.knob = style.sliderKnob;
	    this.knobRoll = style.sliderKnobRoll;
	    this.knobPush = style.sliderKnobPush;
	    this.knobDisabled = style.sliderKnobDisabled;
	    
	    // display info
	    this.info = style.sliderInfo;
	    this.infoBox = style.sliderInfoBox;
	    this.infoPadding = style.padding;
	    this.textRenderer = style.font;
	    
	    // color info
	    this.colorNormal = style.infoColor;
	    this.colorRoll = style.infoColorRoll;
	    this.colorPush = style.infoColorPush;
	    this.colorDisabled = style.infoColorDisabled;
	}

	/**
	 * Equals the knob centre x when the value sits at min, as knobX is computed in onItemAction.
	 */
	@Override
	public int getSlotSize() {
		// left track inset plus half the knob width
		return this.track.getLeft() + this.knob.getWidth() / 2;
	}

	public void setModel(DragSlider model) {
		this.model = model;
	}

	/**
	 * The preferred width, limited by the maximum width.
	 */
	@Override
	public int getMinWidth() {
		// The preferred size from range is capped by limit, e.g. range x 300 with limit width 250
		// gives 250. Height works the same way, and the row overloads ignore the row.
		int prefWidth = this.range.getX();
		if (prefWidth > this.limit.getWidth()) return this.limit.getWidth();
		return prefWidth;
	}

	@Override
	public int getMinWidth(int row) {
		return this.getMinWidth();
	}

	@Override
	public int getMinHeight() {
		int prefHeight = this.range.getY();
		if (prefHeight > this.limit.getHeight()) return this.limit.getHeight();
		return prefHeight;				
	}

	@Override
	public int getMinHeight(int row) {
		return this.getMinHeight();
	}

	@Override
	public boolean isCellEnabled(int row, int column) {
		if (row < 0 || column < 0 || row >= this.model.getWidth() || column >= this.model.getHeight()) return false;
		return true;
	}

	@Override
	public void onItemAction(Renderer renderer) {
        // initial coordinates
        int x = this.track.getLeft();
        // The track row sits below the info box and gap, plus a third of the height left after
        // info box, gap and knob. Example: top 2, info 20, gap 4, model height 60, knob 12 gives
        // (60-20-4-12)/3 = 8, so y = 34.
        int y = this.track.getTop() + this.info.getHeight() + this.infoPadding.getValue() + (this.model.getHeight() - this.info.getHeight() - this.infoPadding.getValue() - this.knob.getHeight()) / 3;
        int width = this.model.getWidth() - this.track.getLeft() - this.track.getRight();
        
        // knob and text color for the current state
        Surface knob;
        // The chosen surface only changes the image; size and position always use the normal
        // knob's dimensions.
        int color;
        
        // state of view defines knob image
        if (this.model.getState() != Enablement.DISABLED) {
            // Drag state is read only when enabled; any drag state other than NORM, ROLL or PUSH
            // throws.
            switch (this.model.getDragState()) {
            case NORM:
                knob = this.knob;
                color = this.colorNormal;
                break;
            case ROLL:
                knob = this.knobRoll;
                color = this.colorRoll;
                break;
            case PUSH:
                knob = this.knobPush;
                color = this.colorPush;
                break;
            default: throw new RuntimeBootException("Status not implemented: " + this.model.getDragState());
            }
        }
        else {
            knob = this.knobDisabled;
            color = this.colorDisabled;
        }
        
        // calculate the cursor position
        int value = this.model.getValue();
        int min = this.model.getMin();
        int max = this.model.getMax();
        float t;
        // With min equal to max the float division would give NaN or infinity, so t is set to 0
        // and the knob rests at the left end.
        if (min != max) {
            t = ((float) (value - min)) / (max - min);
        }
        else t = 0; // in case min == max
        // The knob centre travels width minus one knob width. Example: x 10, knob 20, width 180, t
        // 0.25 gives 10 + 10 + round(40) = 60.
        int knobX = x + this.knob.getWidth() / 2 + MathUtil.round(t * (width - this.knob.getWidth()));
        
        // update text only on demand
        if (this.lastValue != this.model.getValue() || this.lastRange != this.model.getAlignment()) {
            // The text is reformatted only when the value or the formatter instance changes
            // (compared by reference). lastRange starts null, so the first repaint with a
            // formatter set formats it.
            this.lastValue = this.model.getValue();
            this.lastRange = this.model.getAlignment();
            this.text = this.lastRange.format(this.lastValue);
        }
        
        // info box width: text plus left and right insets
        int textWidth = this.textRenderer.widthOf(this.text);
        int infoWidth = textWidth + this.infoBox.getLeft() + this.infoBox.getRight();
        // The box grows with the text but never shrinks below the info image width: text 30 with
        // insets 6 and 6 gives 42, raised to 50 for a 50-wide image.
        if (infoWidth < this.info.getWidth()) infoWidth = this.info.getWidth(); // minimum info width  
        
        // shift info up, center horizontally above the knob
        int infoX = knobX - infoWidth / 2;
        int infoY = y - this.info.getHeight() - this.infoPadding.getValue();
        
        
        // background surface
        this.background.draw(renderer, x, y, width, this.background.getHeight(), renderer.getMillis());
        
        // state bar surface (actual progression)
        this.bar.draw(renderer, x, y, knobX - x + this.knob.getWidth() / 2, this.background.getHeight(), renderer.getMillis());
        
        // knob
        knob.draw(renderer, knobX - this.knob.getWidth() / 2, y, this.knob.getWidth(), this.knob.getHeight(), renderer.getMillis());
        
        // info box
        this.info.draw(renderer, infoX, infoY, infoWidth, this.info.getHeight(), renderer.getMillis());        
        
        // info text, centred
        int fontSize = this.textRenderer.get();
        // Parts are drawn background, bar, knob, box, text, so each covers the ones before. Both
        // track parts use the background's height, and the text is centred across the box from its
        // top inset.
        this.textRenderer.draw(renderer, this.text, color,  infoX, infoY + this.infoBox.getTop(), infoWidth, fontSize, KerningMode.CENTRED, KerningMode.POPULAR);        
	}

	@Override
	public void setHighlight(Renderer renderer) {
		
	}

	@Override
	public void onLayoutChanged(Widget layer) {
		setModel((DragSlider) layer);
	}

}
