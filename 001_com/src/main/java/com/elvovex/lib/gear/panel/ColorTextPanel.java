package com.elvovex.lib.gear.panel;

import com.elvovex.lib.boot.bitmap.Drawable;
import com.elvovex.lib.gear.ui.actor.ImageSet;
import com.elvovex.lib.ui.draw.ElementFactory;
import com.elvovex.lib.ui.draw.element.Margin;
import com.elvovex.lib.ui.draw.element.Tint;
import com.elvovex.lib.ui.skin.StyleFactory;
import com.elvovex.lib.ui.layout.style.param.Alignment;
import com.elvovex.lib.ui.layout.style.param.InputOptions;
import com.elvovex.lib.ui.layout.style.param.LayoutOptions;
import com.elvovex.lib.ui.layout.style.param.Offset;
import com.elvovex.lib.ui.layout.style.param.TextOptions;
import com.elvovex.lib.ui.widget.TextLabel;
import com.elvovex.lib.ui.widget.TextLabelStyle;
import com.elvovex.lib.ui.layout.view.ViewContext;
import com.elvovex.lib.ui.layout.view.ViewContexts;
import com.elvovex.lib.ui.layout.widget.Widget;
import com.elvovex.lib.ui.layout.widget.basic.text.LabelButton;

/**
 * Game screen made of a single label button, with the skin's first image as the icon and its
 * second as the background.
 */
public class ColorTextPanel extends GameScreen {
	
	private LabelButton view;
	
	public ColorTextPanel() {
		this(ViewContexts.DEFAULT);
	}
	
	public ColorTextPanel(ImageSet skin) {
		this(ViewContexts.DEFAULT, skin);
	}
	
	public ColorTextPanel(ViewContext context) {
		this(context, null);
	}
	
	public ColorTextPanel(ViewContext context, ImageSet skin) {
		// The skin must not be null; the no-skin constructors pass null and fail on the next
		// dereference.
		super(context);
		
		// create button images
		Drawable icon = skin.getFirst();
		// Tinted copy of the icon, used for two of the button states.
		Tint tint = ElementFactory.createTint(icon, 0xFFE0E0E0);
		// Margins of 0, 0, 1, -1 move the tinted icon by one pixel; those states also use a text
		// offset of (0, 1) so text and image shift together.
		Margin drawable = ElementFactory.createMargin(tint, 0, 0, 1, -1);
		Drawable background = skin.getSecond();
		
		// create button: a color, an offset and an image per state
		view = new LabelButton(new TextLabel(new TextLabelStyle(TextOptions.standard(),
				                                          LayoutOptions.standard(), 
												  						              InputOptions.standard(),
												  				                  StyleFactory.getInstance().getTitleFont(), 
								                                          StyleFactory.getInstance().getTextFont(),
								                                          StyleFactory.getInstance().getTextFont(),
												    		                  Alignment.TEXT_C_VIEW_L, 
								            	                              0xFFD0D0D0,
								        	                                  Offset.of(0, 0), icon, 
								        	                                  0xFFD0D0D0,
								        	                                  Offset.of(0, 0), icon, 
					                                              0xFFD0D0D0,
					                                              Offset.of(0, 0), tint,
					                                              0xFFD0D0D0,
					                                              Offset.of(0, 0), tint,
					                                              0xFFD0D0D0,
						                                            Offset.of(0, 1), drawable, 
						                                            0xFFD0D0D0, 
						    	                                    Offset.of(0, 1), drawable,
						    	                                    0xFF505050,
						    	                                    Offset.of(0, 0), background)));
	}

  @Override
	public Widget getWidget() {
		return view;
	}

  /**
   * The listener runs when the button's action fires.
   */
  @Override public void setEndListener(GameEndListener l) {
    view.setAction(new CallbackAction(this, l));
  }
  
  @Override public void setImage(Drawable content) {
		// Normal and active images are set to the same drawable, so the button shows no change
		// when active.
		view.setImage(content);
		view.setActiveImage(content);
  }
  
}
