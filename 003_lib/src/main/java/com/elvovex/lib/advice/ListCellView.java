/*
 * Gathers the styling of a three-column list option from an OptionLayout into arrays indexed by
 * column and by state. It also answers sizing and hit-test queries for the HandleBar it is bound
 * to. Construction either takes a layout directly or looks one up from a ViewFactory under
 * listKey. getFlipper and getDirection each return a new TextCell or OptionLayoutAdapter that
 * wraps this instance. The model is set through setModel or onLayoutChanged and must be present
 * before isCellEnabled is called.
 */
package com.elvovex.lib.advice;

import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.display.audio.Audio;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.app.ui.dropdown.HandleBar;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.Bounds;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Offset;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.ui.layout3.Spacing;
import com.elvovex.lib.ui.layout3.TextAlignment;
import com.elvovex.lib.core.spi.view.Split;
import com.elvovex.lib.core.spi.view.Flippable;
import com.elvovex.lib.core.spi.view.Orientable;

/**
 * Cell view for list options with three columns, configured from an OptionLayout.
 */ 
public class ListCellView implements Split {

    /**
     * The factory constructor looks up the OptionLayout under this key.
     */
    public static final ComponentKey listKey = new ComponentKey();

	/**
	 * Only setModel and onLayoutChanged set this field, so it is null until one of them runs.
	 */
	private HandleBar model;

	final Orientation viewport;
    private final Insets footer;
    private final Point2 preferredSize;
    private final Bounds maximumSize;

    // per column settings
    final Insets[] leftColumns = new Insets[3];
    final Point2[] rightColumns = new Point2[3];
    final Spacing[] spacings = new Spacing[3];
    final TextAlignment[] alignments = new TextAlignment[3];
    
    final Audio surface;

    final TextRenderer textPainter;
    /**
     * Holds the ten state colors from the layout's *Color fields. The slots are 0 normal, 1 normal
     * focused, 2 rollover, 3 rollover focused, 4 pressed, 5 pressed focused, 6 toggled normal, 7
     * toggled normal focused, 8 disabled and 9 toggled disabled. The offsets array uses the same
     * order.
     */
    final int[] sizes = new int[10];
    final Offset[] offsets = new Offset[10];

    /**
     * The first index is the column and the second the state: 0 normal, 1 rollover, 2 pressed, 3
     * toggled normal. focusedViews uses the same layout. disabledViews has only two states: 0
     * disabled and 1 toggled disabled.
     */
    final Surface[][] views = new Surface[3][4];
    final Surface[][] focusedViews = new Surface[3][4];
    final Surface[][] disabledViews = new Surface[3][2];
    
    
    public ListCellView(ViewFactory factory) {
    	// The cast throws ClassCastException if the factory holds anything other than an
    	// OptionLayout under listKey.
    	this((OptionLayout)factory.find(listKey));
    }

	/**
	 * Copies references from the layout one field at a time. The layout's minimum and maximum
	 * become the size bounds that getMinWidth and getMinHeight clamp between.
	 */
	public ListCellView(OptionLayout layout) {
	    this.viewport = layout.orientation;
	    this.footer = layout.padding;
	    this.preferredSize = layout.minimum;
	    this.maximumSize = layout.maximum;
	    
        this.leftColumns[0] = layout.optionPaddingLeft;
        this.leftColumns[1] = layout.optionPaddingCenter;
        this.leftColumns[2] = layout.optionPaddingRight;

	    this.rightColumns[0] = layout.optionMinimumLeft;
	    this.rightColumns[1] = layout.optionMinimumCenter;
	    this.rightColumns[2] = layout.optionMinimumRight;

	    this.spacings[0] = layout.optionGappingLeft;
        this.spacings[1] = layout.optionGappingCenter;
        this.spacings[2] = layout.optionGappingRight;

        this.alignments[0] = layout.optionAlignLeft;
        this.alignments[1] = layout.optionAlignCenter;
        this.alignments[2] = layout.optionAlignRight;

	    this.surface = layout.optionDefaults;

	    this.textPainter = layout.optionFont;

	    this.sizes[0] = layout.normalColor;
	    this.sizes[1] = layout.normalFocusedColor;
	    this.sizes[2] = layout.rolloverColor;
	    this.sizes[3] = layout.rolloverFocusedColor;
	    this.sizes[4] = layout.pressedColor ;
	    this.sizes[5] = layout.pressedFocusedColor;
	    this.sizes[6] = layout.toggledNormalColor;
	    this.sizes[7] = layout.toggledNormalFocusedColor;
	    this.sizes[8] = layout.disabledColor;
	    this.sizes[9] = layout.toggledDisabledColor;

	    this.offsets[0] = layout.normalOffset;
        this.offsets[1] = layout.normalFocusedOffset;
	    this.offsets[2] = layout.rolloverOffset;
        this.offsets[3] = layout.rolloverFocusedOffset;
        this.offsets[4] = layout.pressedOffset;
        this.offsets[5] = layout.pressedFocusedOffset;
	    this.offsets[6] = layout.toggledNormalOffset;
        this.offsets[7] = layout.toggledNormalFocusedOffset;
        this.offsets[8] = layout.disabledOffset;
        this.offsets[9] = layout.toggledDisabledOffset;

        this.views[0][0] = layout.normalViewLeft;
        this.views[1][0] = layout.normalViewCenter;
        this.views[2][0] = layout.normalViewRight;
        this.views[0][1] = layout.rolloverViewLeft;
        this.views[1][1] = layout.rolloverViewCenter;
        this.views[2][1] = layout.rolloverViewRight;
        this.views[0][2] = layout.pressedViewLeft;
        this.views[1][2] = layout.pressedViewCenter;
        this.views[2][2] = layout.pressedViewRight;
        this.views[0][3] = layout.toggledNormalViewLeft;
        this.views[1][3] = layout.toggledNormalViewCenter;
        this.views[2][3] = layout.toggledNormalViewRight;

        this.focusedViews[0][0] = layout.normalFocusedViewLeft;
        this.focusedViews[1][0] = layout.normalFocusedViewCenter;
        this.focusedViews[2][0] = layout.normalFocusedViewRight;
        this.focusedViews[0][1] = layout.rolloverFocusedViewLeft;
        this.focusedViews[1][1] = layout.rolloverFocusedViewCenter;
        this.focusedViews[2][1] = layout.rolloverFocusedViewRight;
        this.focusedViews[0][2] = layout.pressedFocusedViewLeft;
        this.focusedViews[1][2] = layout.pressedFocusedViewCenter;
        this.focusedViews[2][2] = layout.pressedFocusedViewRight;
        this.focusedViews[0][3] = layout.toggledNormalFocusedViewLeft;
        this.focusedViews[1][3] = layout.toggledNormalFocusedViewCenter;
        this.focusedViews[2][3] = layout.toggledNormalFocusedViewRight;

        this.disabledViews[0][0] = layout.disabledViewLeft;
        this.disabledViews[1][0] = layout.disabledViewCenter;
        this.disabledViews[2][0] = layout.disabledViewRight;
        this.disabledViews[0][1] = layout.toggledDisabledViewLeft;
        this.disabledViews[1][1] = layout.toggledDisabledViewCenter;
        this.disabledViews[2][1] = layout.toggledDisabledViewRight;
	}
	
	public void setModel(HandleBar model) {
		this.model = model;
	}
	
	/**
	 * Each call builds a new TextCell around this view.
	 */
	@Override
    public Flippable getFlipper() {
	    return new TextCell(this);
    }

    /**
     * Each call builds a new OptionLayoutAdapter around this view.
     */
    @Override
    public Orientable getDirection() {
        return new OptionLayoutAdapter(this);
    }

	@Override
	public void onItemAction(Renderer renderer) {
	}

	@Override
	public void setHighlight(Renderer renderer) {
	}
	
	@Override
	public int getMinWidth() {
	    // Clamps the preferred width to the maximum: a preferred width of 150 with a maximum of
	    // 120 gives 120, while a preferred width of 80 gives 80.
	    int width = this.preferredSize.getX();
	    if (width > this.maximumSize.getWidth()) {
	        width = this.maximumSize.getWidth();
	    }
	    return width;
	}

	/**
	 * The height argument is ignored.
	 */
	@Override
	public int getMinWidth(int height) {
		return getMinWidth();
	}

	@Override
	public int getMinHeight() {
        // Uses the same clamp as getMinWidth, applied to Y against the maximum height.
        int height = this.preferredSize.getY();
        if (height > this.maximumSize.getHeight()) {
            height = this.maximumSize.getHeight();
        }
        return height;
	}

	/**
	 * The width argument is ignored.
	 */
	@Override
	public int getMinHeight(int width) {
		return getMinHeight();
	}
	
	@Override
	public boolean isCellEnabled(int x, int y) {
		// True only for points inside the model's bounds, counting from 0 inclusive up to the
		// width and height exclusive. For a 100 by 20 model, (99, 19) is inside and (100, 0) is
		// not.
		return x >= 0 && y >= 0 && x < model.getWidth() && y < model.getHeight();
	}

	/**
	 * The cast throws ClassCastException for any widget that is not a HandleBar.
	 */
	@Override
	public void onLayoutChanged(Widget model) {
		setModel((HandleBar) model);
	}
	
}
