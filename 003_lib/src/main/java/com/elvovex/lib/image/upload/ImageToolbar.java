/*
 * Toolbar whose single Handle shows the current image and reports pulls through
 * ImageToolbarAdapter to the state listener. The constructor builds a TextIconView style from
 * fixed insets, fonts and per-state fills, then wraps that view in the Handle. setImage derives
 * the roll, push and cursor images by grouping the given picture with translucent frames, and it
 * clears all images when given null.
 */
package com.elvovex.lib.image.upload;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.HandleState;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Offset;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.ui.layout3.Spacing;
import com.elvovex.lib.ui.layout3.TextAlignment;
import com.elvovex.lib.advice.TextIconView;
import com.elvovex.lib.advice.TextIconViewStyle;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.display.decor.SolidFill;

public class ImageToolbar extends AbstractImageToolbar {
	
	private static final SolidFill DEFAULT_COLOR = new SolidFill(0x80000000);
	private static final SolidFill ACCENT_COLOR = new SolidFill(0xFF00BFF3);
	private static final SolidFill WHITE_COLOR = new SolidFill(0xFFFFFFFF);
	private static final SolidFill DISABLED_COLOR = new SolidFill(0x80000000);

	/**
	 * Set by setStateListener; ImageToolbarAdapter reads it on each pull.
	 */
	ToolbarStateListener listener;
	
	private Handle buttons;
	
	public ImageToolbar() {
		this(Environment.DEFAULT);
	}
	
	public ImageToolbar(ViewCache cache) {
		super(cache);

		// prepare icon
		TextIconView view = new TextIconView(
			new TextIconViewStyle(
					Insets.of(2, 2, 2, 2), 
					Point2.defaultPoint(),  
					Spacing.defaultValue(),   
					ViewFactory.getInstance().getMusic(),			
					ViewFactory.getInstance().getNormalFont(),
					ViewFactory.getInstance().getNormalFont(),
					TextAlignment.TEXT_L_VIEW_L,						
					0xFF000000,
					Offset.of(0, 0), 
					DEFAULT_COLOR, 
					0xFF000000,
					Offset.of(0, 0),
					DEFAULT_COLOR,
					0xFF000000, 
					Offset.of(0, 0), 
					ACCENT_COLOR,
					0xFF000000,
					Offset.of(0, 0),
					ACCENT_COLOR,
					0xFF000000,
					Offset.of(0, 0), 
					WHITE_COLOR,
					0xFF000000,
					Offset.of(0, 0),
					WHITE_COLOR,
					0xFF000000, 
					Offset.of(0, 0), 
					DISABLED_COLOR
			)
		);
		
		// create buttons
		buttons = new Handle(view);
		// The adapter lets pulls on the handle reach the listener field of this toolbar.
		buttons.setListener(new ImageToolbarAdapter(this));
	}
		
	@Override
	public Component getView() {
		return buttons;
	}
	
	@Override
	public void setStateListener(ToolbarStateListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void setImage(Picture2 image) {
		// Each derived image is a group of one frame plus the same picture, so a single picture
		// serves the normal, roll, push and cursor states.
		if (image != null) {
			// set image/cursor for ROLL/PUSH
			buttons.setImage(HandleState.NORM, image);
			buttons.setImage(HandleState.ROLL, GuiFactory.createGroup(GuiFactory.createFrameOf(0x10FFFFFF), image));
			buttons.setImage(HandleState.PUSH, GuiFactory.createGroup(GuiFactory.createFrameOf(0x20FFFFFF), image));
			buttons.setCursorImage(GuiFactory.createGroup(GuiFactory.createFrameOf(0x20000000), image));
		} else {
			// Casting null to Surface selects the Surface overloads of setAllImages and
			// setCursorImage.
			buttons.setAllImages((Surface) null);
			buttons.setCursorImage((Surface) null);
		}
	}
	
}
