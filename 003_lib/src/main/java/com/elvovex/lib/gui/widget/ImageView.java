package com.elvovex.lib.gui.widget;

import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.ui.widget.toolkit.model.ResourcesModel;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout.SizedContainer;

/**
 * Implements a standard image view.
 * @see ViewFactory
 */
public class ImageView implements ResourcesModel {

	/** Default instance. */
  public final static ImageView DEFAULT = new ImageView(new ImageViewProvider());
  
	/** View direction key. */
	public final static ComponentKey FACTORY = new ComponentKey();

	/**
	 * Constructs an image view with the provider the given factory finds for its key.
	 */
	public ImageView(ViewFactory factory) {
	  // The cast throws ClassCastException if ImageView's key maps to another provider type; the
	  // provider is discarded.
	  this((ImageViewProvider)factory.find(ImageView.FACTORY));
  }
	
	/**
	 * Constructs a image view.
	 */
	public ImageView(ImageViewProvider provider) {
	}
	
	public void setModel(SizedContainer model) {
	}
	
	@Override
	public final int getMinWidth() {
		// Final and zero, so the image view reports no items.
		return 0;
	}

	@Override
	public final int getMinWidth(int index) {
		return 0;
	}
	
	@Override
	public final int getMinHeight() {
	  return 0;
	}

	@Override
	public final int getMinHeight(int index) {
	  return 0;
	}

	@Override
	public void setHighlight(Renderer renderer) {
	}

	@Override
	public void onItemAction(Renderer renderer) {
	}
	
	@Override
	public void onLayoutChanged(Widget model) {
		// The widget must be a SizedContainer or the cast throws ClassCastException; the model is
		// ignored.
		setModel((SizedContainer)model);
	}

}
