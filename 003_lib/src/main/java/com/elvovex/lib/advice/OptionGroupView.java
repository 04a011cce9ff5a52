package com.elvovex.lib.advice;

import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.app.ui.dropdown.ButtonGroup;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.Bounds;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Offset;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.ui.layout3.Spacing;
import com.elvovex.lib.ui.layout3.TextAlignment;
import com.elvovex.lib.core.spi.view.Layoutable;
import com.elvovex.lib.core.spi.view.Oriented;
import com.elvovex.lib.core.spi.view.Dock;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.display.audio.Audio;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.gui.container.Widget;

/**
 * Used to provide the view for one or more {@link ButtonGroup}s and their buttons.
 */
public class OptionGroupView implements Dock {
	
	/**
	 * The unique type of this view that defines this factory.
	 */
	public final static ComponentKey TYPE = new ComponentKey();

	// global layout settings
	private ButtonGroup model;
	final Orientation orientation; // orientation of options
	private final Insets padding; // padding inside group
	private final Point2 minimum; // minimum size
	private final Bounds maximum; // maximum size
	private final Surface background; // background drawn over the model's area
	
	// option view settings
	final Insets optionPadding; // padding inside option
	final Point2 optionMinimum; // minimum option size
	final Spacing optionGapping; // spacing between options
	final Audio optionFrame; // option sound
	TextRenderer optionFont; // option font
	final TextAlignment optionAlign; // option text alignment
	final int[] optionColors; // font colors per state
	final Offset[] optionViews; // content offsets per state
	final Surface[] optionOffsets; // views for the n, r and p states (plain and toggled)
	final Surface[] toggledOptionOffsets; // views for the nf, rf and pf states (plain and toggled)
	final Surface[] disabledOptionOffsets; // views for the d states (plain and toggled)

	
	public OptionGroupView(ViewFactory factory) {
		// The cast assumes that the factory registered an OptionGroupStyle under TYPE; any other
		// type throws a ClassCastException.
		this((OptionGroupStyle)factory.find(TYPE)); // search for and retrieve our style
	}

	
	public OptionGroupView(OptionGroupStyle style) {
		// The 14 entries in optionColors and optionViews follow the order n, nf, r, rf, p, pf,
		// toggled n to toggled pf, then d and toggled d.
		optionColors = new int[14];
		optionViews = new Offset[14];
		// The surfaces are split up differently from the colors: optionOffsets holds n, r, p and
		// their toggled versions, toggledOptionOffsets holds the matching "f" states, and
		// disabledOptionOffsets holds d and toggled d.
		optionOffsets = new Surface[6];
		toggledOptionOffsets = new Surface[6];
		disabledOptionOffsets = new Surface[2];

		// get style attributes
		orientation = style.orientation;
		padding = style.padding;
		minimum = style.minimum;
		maximum = style.maximum;
		background = style.background;

		// get option attributes
		optionPadding = style.optionPadding;
		optionMinimum = style.optionMinimum;
		optionGapping = style.optionGapping;
		optionFrame = style.optionFrame;
		optionFont = style.optionFont;
		optionAlign = style.optionAlign;
		
		// colors
		optionColors[0] = style.optionColorN;
		optionColors[1] = style.optionColorNf;
		optionColors[2] = style.optionColorR;
		optionColors[3] = style.optionColorRf;
		optionColors[4] = style.optionColorP;
		optionColors[5] = style.optionColorPf;
		optionColors[6] = style.optionColorToggledN;
		optionColors[7] = style.optionColorToggledNf;
		optionColors[8] = style.optionColorToggledR;
		optionColors[9] = style.optionColorToggledRf;
		optionColors[10] = style.optionColorToggledP;
		optionColors[11] = style.optionColorToggledPf;
		optionColors[12] = style.optionColorD;
		optionColors[13] = style.optionColorToggledD;

		// offsets
		optionViews[0] = style.optionViewN;
		optionViews[1] = style.optionViewNf;
		optionViews[2] = style.optionViewR;
		optionViews[3] = style.optionViewRf;
		optionViews[4] = style.optionViewP;
		optionViews[5] = style.optionViewPf;
		optionViews[6] = style.optionViewToggledN;
		optionViews[7] = style.optionViewToggledNf;
		optionViews[8] = style.optionViewToggledR;
		optionViews[9] = style.optionViewToggledRf;
		optionViews[10] = style.optionViewToggledP;
		optionViews[11] = style.optionViewToggledPf;
		optionViews[12] = style.optionViewD;
		optionViews[13] = style.optionViewToggledD;

		// views
		optionOffsets[0] = style.optionOffsetN;
		optionOffsets[1] = style.optionOffsetR;
		optionOffsets[2] = style.optionOffsetP;
		optionOffsets[3] = style.optionOffsetToggledN;
		optionOffsets[4] = style.optionOffsetToggledR;
		optionOffsets[5] = style.optionOffsetToggledP;
		toggledOptionOffsets[0] = style.optionOffsetNf;
		toggledOptionOffsets[1] = style.optionOffsetRf;
		toggledOptionOffsets[2] = style.optionOffsetPf;
		toggledOptionOffsets[3] = style.optionOffsetToggledNf;
		toggledOptionOffsets[4] = style.optionOffsetToggledRf;
		toggledOptionOffsets[5] = style.optionOffsetToggledPf;
		disabledOptionOffsets[0] = style.optionOffsetD;
		disabledOptionOffsets[1] = style.optionOffsetToggledD;
	}
	
	
	public void setModel(ButtonGroup model) {
		this.model = model;
	}

	@Override
	public void onLayoutChanged(Widget widget) {
		setModel((ButtonGroup) widget);
	}

	
	@Override
	public Layoutable getStatus() {
		return new ImageTextRenderer(this);
	}


	@Override
	public Oriented getPanel() {
		return new EmptyOptionGroupView(this);
	}

	
	@Override
	public boolean isCellEnabled(int column, int row) {
		// A cell is enabled only when both indices fall inside the model's width and height. This
		// requires setModel to have been called first, or a NullPointerException is thrown.
		return column >= 0 && row >= 0 && column < model.getWidth() && row < model.getHeight();
	}


	@Override
	public int getMinWidth() {
		// retrieve from minimum
		int width = minimum.getX();
		if (width > maximum.getWidth()) width = maximum.getWidth();
		return width;
	}


	@Override
	public int getMinWidth(int index) {
		// Every index returns the same capped width, and the index is ignored.
		return getMinWidth();
	}


	@Override
	public int getMinHeight() {
		// retrieve from minimum
		int height = minimum.getY();
		if (height > maximum.getHeight()) height = maximum.getHeight();
		return height;
	}


	@Override
	public int getMinHeight(int index) {
		// Every index returns the same capped height, and the index is ignored.
		return getMinHeight();
	}
	
	
	@Override
	public void onItemAction(Renderer renderer) {
		// The background is drawn over the model's full size, so a model must be set before
		// drawing.
		int width = model.getWidth();
		int height = model.getHeight();

		// draw background
		background.draw(renderer, 0, 0, width, height, renderer.getMillis());
	}


	@Override
	public void setHighlight(Renderer renderer) {
	}
	
}
