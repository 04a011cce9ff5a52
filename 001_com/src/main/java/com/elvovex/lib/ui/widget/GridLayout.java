/*
 * Holds the look of a grid widget. The constructor copies one GridSettings object into several
 * groups of fields: paddings, minimum sizes, gaps and alignments for three slots; ten font colors
 * and ten offsets; and start, middle and end images for normal, highlighted and disabled variants.
 * The size queries report a fixed size taken from the settings, hit testing uses the bound
 * GridModel, and update and draw do nothing. The model must be bound through setModel or bindModel
 * before contains is called, since contains is the only method that reads it.
 */
package com.elvovex.lib.ui.widget;

import com.elvovex.lib.boot.display.audio.Audio;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.ui.widget.model.WidgetModel;
import com.elvovex.lib.ui.widget.model.control.basic.GridModel;
import com.elvovex.lib.ui.widget.render.control.basic.Accessor;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.app.service.view.widget.FontReader;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.widget.skin.property.Alignment;
import com.elvovex.lib.ui.layout3.Spacing;
import com.elvovex.lib.ui.widget.skin.property.MaximumSize;
import com.elvovex.lib.ui.widget.skin.property.MinimumSize;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Offset;

/**
 * Renderer for the grid widget.
 */
public class GridLayout implements Component {

	/**
	 * Shared lookup key; the ViewFactory constructor asks the factory for the style stored under
	 * it and casts the result to GridSettings.
	 */
	public static final ComponentKey styleKey = new ComponentKey();
	
    /**
     * Set only by setModel or bindModel and null until then, so contains throws a
     * NullPointerException on a freshly built instance.
     */
    private GridModel model;
    final Orientation layout;
    private final Insets primaryBounds;
    /**
     * Preferred size; getWidth and getHeight clamp each of its dimensions separately to
     * secondarySize.
     */
    private final MinimumSize primarySize;
    /**
     * Upper bound applied on its own to width and to height by getWidth and getHeight.
     */
    private final MaximumSize secondarySize;
    /**
     * Slots 0, 1 and 2 hold the first, second and third padding from the settings; the three
     * arrays below use the same slot order.
     */
    final Insets[] primaryBoundsList = new Insets[3];
    final MinimumSize[] primarySizeList = new MinimumSize[3];
    final Spacing[] boundsList = new Spacing[3];
    final Alignment[] alignmentList = new Alignment[3];
    
    final Audio container;
    
    final Surface font;
    
    /** Font colors. */
    final int[] colors = new int[10];
    
    /** Views. */
    final Offset[] views = new Offset[10];
    
    /** Pictures for drawing. */
    final com.elvovex.lib.boot.core.media.Drawable[][] normalImages = new com.elvovex.lib.boot.core.media.Drawable[3][4];
    /**
     * Indexed like normalImages as [piece][variant]: the first index is 0 for start, 1 for middle
     * and 2 for end, and the second picks one of four variants in order first to fourth.
     */
    final com.elvovex.lib.boot.core.media.Drawable[][] highlightedImages = new com.elvovex.lib.boot.core.media.Drawable[3][4];
    /**
     * Only two variants here: the plain disabled triple in column 0 and the second disabled triple
     * in column 1.
     */
    final com.elvovex.lib.boot.core.media.Drawable[][] disabledImages = new com.elvovex.lib.boot.core.media.Drawable[3][2];


    /**
     * Resolves this widget's settings from the factory by styleKey; a style of any other type
     * fails with ClassCastException.
     */
    public GridLayout(ViewFactory factory) {
    	this((GridSettings)factory.getStyle(styleKey));
    }
    
    /**
     * Stores the settings' values as given, with no null checks.
     */
    public GridLayout(GridSettings settings) {
    	this.layout = settings.layout;
    	this.primaryBounds = settings.primaryBounds;
    	this.primarySize = settings.primarySize;
    	this.secondarySize = settings.secondarySize;
    	this.primaryBoundsList[0] = settings.firstPadding;
    	this.primaryBoundsList[1] = settings.secondPadding;
    	this.primaryBoundsList[2] = settings.thirdPadding;
    	this.primarySizeList[0] = settings.firstMinimumSize;
    	this.primarySizeList[1] = settings.secondMinimumSize;
    	this.primarySizeList[2] = settings.thirdMinimumSize;
    	this.boundsList[0] = settings.firstGapping;
    	this.boundsList[1] = settings.secondGapping;
    	this.boundsList[2] = settings.thirdGapping;
    	this.alignmentList[0] = settings.firstAlignment;
    	this.alignmentList[1] = settings.secondAlignment;
    	this.alignmentList[2] = settings.thirdAlignment;
    	
        this.container = settings.container;
        this.font = settings.font;
        // Colors go in pairs: even slots 0, 2, 4 and 6 hold the first to fourth plain colors, the
        // following odd slot holds the matching highlighted one, and slots 8 and 9 hold the two
        // disabled colors.
        this.colors[0] = settings.firstColor;
        this.colors[1] = settings.firstHighlightedColor;
        this.colors[2] = settings.secondColor;
        this.colors[3] = settings.secondHighlightedColor;
        this.colors[4] = settings.thirdColor;
        this.colors[5] = settings.thirdHighlightedColor;
        this.colors[6] = settings.fourthColor;
        this.colors[7] = settings.fourthHighlightedColor;
        this.colors[8] = settings.disabledColor;
        this.colors[9] = settings.secondDisabledColor;
        
        // Views use the same ten-slot layout as colors, so one index picks a matching color and
        // view.
        this.views[0] = settings.firstView;
        this.views[1] = settings.firstHighlightedView;
        this.views[2] = settings.secondView;
        this.views[3] = settings.secondHighlightedView;
        this.views[4] = settings.thirdView;
        this.views[5] = settings.thirdHighlightedView;
        this.views[6] = settings.fourthView;
        this.views[7] = settings.fourthHighlightedView;
        this.views[8] = settings.disabledView;
        this.views[9] = settings.secondDisabledView;
        
        // Each variant fills one column of normalImages with its start, middle and end piece.
        this.normalImages[0][0] = settings.firstStartImage;
        this.normalImages[1][0] = settings.firstMiddleImage;
        this.normalImages[2][0] = settings.firstEndImage;
        
        this.normalImages[0][1] = settings.secondStartImage;
        this.normalImages[1][1] = settings.secondMiddleImage;
        this.normalImages[2][1] = settings.secondEndImage;
        
        this.normalImages[0][2] = settings.thirdStartImage;
        this.normalImages[1][2] = settings.thirdMiddleImage;
        this.normalImages[2][2] = settings.thirdEndImage;
        
        this.normalImages[0][3] = settings.fourthStartImage;
        this.normalImages[1][3] = settings.fourthMiddleImage;
        this.normalImages[2][3] = settings.fourthEndImage;
        
        this.highlightedImages[0][0] = settings.firstHighlightedStartImage;
        this.highlightedImages[1][0] = settings.firstHighlightedMiddleImage;
        this.highlightedImages[2][0] = settings.firstHighlightedEndImage;
        
        this.highlightedImages[0][1] = settings.secondHighlightedStartImage;
        this.highlightedImages[1][1] = settings.secondHighlightedMiddleImage;
        this.highlightedImages[2][1] = settings.secondHighlightedEndImage;
        
        this.highlightedImages[0][2] = settings.thirdHighlightedStartImage;
        this.highlightedImages[1][2] = settings.thirdHighlightedMiddleImage;
        this.highlightedImages[2][2] = settings.thirdHighlightedEndImage;
        
        this.highlightedImages[0][3] = settings.fourthHighlightedStartImage;
        this.highlightedImages[1][3] = settings.fourthHighlightedMiddleImage;
        this.highlightedImages[2][3] = settings.fourthHighlightedEndImage;
        
        this.disabledImages[0][0] = settings.disabledStartImage;
        this.disabledImages[1][0] = settings.disabledMiddleImage;
        this.disabledImages[2][0] = settings.disabledEndImage;
        
        this.disabledImages[0][1] = settings.secondDisabledStartImage;
        this.disabledImages[1][1] = settings.secondDisabledMiddleImage;
        this.disabledImages[2][1] = settings.secondDisabledEndImage;
    }
    
    public void setModel(GridModel model) {
        this.model = model;
    }
    
    @Override
    public Accessor createAccessor() {
        // Each call builds a new accessor around this renderer.
        return new GridAccessor(this);
    }
    
    @Override
    public FontReader createFontReader() {
        // Each call likewise builds a fresh font reader around this renderer.
        return new GridFontReader(this);
    }
    
    @Override
    public int getWidth() {
    	// Returns the smaller of the two widths; e.g. preferred 120 with limit 100 gives 100, and
    	// preferred 80 with limit 100 gives 80.
    	int width = primarySize.getWidth();
    	if (width > secondarySize.getWidth()) {
        	// reduce to secondary size limit
    		width = secondarySize.getWidth();
    	}
    	return width;
    }

    @Override
    public int getWidth(int height) {
    	// this widget has a fixed width and height
    	return getWidth();
    }
    
    @Override
    public int getHeight() {
    	// Same clamp as getWidth, applied to heights; e.g. preferred 40 with limit 30 gives 30.
    	int height = primarySize.getHeight();
    	if (height > secondarySize.getHeight()) {
        	// reduce to secondary size limit
    		height = secondarySize.getHeight();
    	}
    	return height;
    }

    @Override
    public int getHeight(int width) {
    	// this widget has a fixed width and height
    	return getHeight();
    }
    
    @Override
    public boolean contains(int x, int y) {
        // Hit test in local coordinates against the size stored in the model, not against getWidth
        // or getHeight; the right and bottom edges are exclusive, so a model width of 50 accepts x
        // from 0 to 49.
        return ((x >= 0) && (y >= 0) && (x < model.getWidth()) && (y < model.getHeight()));
    }
    
    @Override
    public void update(com.elvovex.lib.boot.core.media.graphics.Graphics graphics) {
        // we currently don't need to update
    }
    
    @Override
    public void draw(com.elvovex.lib.boot.core.media.graphics.Graphics graphics) {
        // nothing to draw
    }

    @Override
    public void bindModel(WidgetModel model) {
        // Casts the generic model, so binding anything but a GridModel throws ClassCastException.
        setModel((GridModel) model);
    }
}
