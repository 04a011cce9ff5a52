/*
 * Game screen whose view is a single dropdown handle built from a skin image set. The constructor
 * takes the skin's first surface as the icon, makes a tinted copy of it and a padded copy of that
 * tint, and takes the second surface as a background. These feed a text-and-icon style that pairs
 * a color, an offset and an image for each state. Listener and image calls on the screen go
 * straight to the handle.
 */
package com.elvovex.lib.gear.panel;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.gear.ui.actor.ImageSet;
import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.display.decor.PaddedIcon;
import com.elvovex.lib.display.decor.StrokeWrapper;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.TextAlignment;
import com.elvovex.lib.ui.layout3.Spacing;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.ui.layout3.Offset;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.advice.TextIconView;
import com.elvovex.lib.advice.TextIconViewStyle;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.Handle;

public class ColorTextPanel extends GameScreen {
	
	/**
	 * Built once in the constructor and returned as the screen's view; setEndListener and setImage
	 * both act on it.
	 */
	private Handle view;
	
	public ColorTextPanel() {
		this(Environment.DEFAULT);
	}
	
	public ColorTextPanel(ImageSet skin) {
		this(Environment.DEFAULT, skin);
	}
	
	public ColorTextPanel(ViewCache context) {
		this(context, null);
	}
	
	/**
	 * Reads the skin's first surface as the icon and its second as the background before building
	 * the style.
	 */
	public ColorTextPanel(ViewCache context, ImageSet skin) {
		super(context);
		
		// create button images
		Surface icon = skin.getFirst();
		// Tinted copy of the icon, used as the image of the third and fourth state groups below.
		StrokeWrapper tint = GuiFactory.createColored(icon, 0xFFE0E0E0);
		// Margin of 0, 0, 1, -1 around the tint; this padded tint is the image of the two groups
		// drawn at offset (0, 1).
		PaddedIcon drawable = GuiFactory.createMargin(tint, 0, 0, 1, -1);
		// Used only by the last of the seven color, offset and image groups, which is also the
		// only group with a different color.
		Surface background = skin.getSecond();
		
		// create button: a color, an offset and an image per state
		view = new Handle(new TextIconView(new TextIconViewStyle(Insets.none(),
				                                          Point2.defaultPoint(), 
												  						              Spacing.defaultValue(),
												  				                  ViewFactory.getInstance().getMusic(), 
								                                          ViewFactory.getInstance().getNormalFont(),
								                                          ViewFactory.getInstance().getNormalFont(),
												    		                  TextAlignment.TEXT_C_VIEW_L, 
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

  /**
   * The handle itself is the component placed in a layout.
   */
  @Override
	public Component getView() {
		return view;
	}

  /**
   * Wraps the end listener in a callback action bound to this screen before setting it on the
   * handle.
   */
  @Override public void setEndListener(GameEndListener l) {
    view.setListener(new CallbackAction(this, l));
  }
  
  /**
   * The same surface becomes both the state images and the cursor image of the handle.
   */
  @Override public void setImage(Surface content) {
		view.setAllImages(content);
		view.setCursorImage(content);
  }
  
}
