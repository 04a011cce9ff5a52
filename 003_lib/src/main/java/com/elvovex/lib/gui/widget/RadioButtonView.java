package com.elvovex.lib.gui.widget;

import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.ui.view.toolkit.model.ZoomableModel;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout.ZoomView;

/**
 * Implements a standard radio button view.
 * @see ViewFactory
 */
public class RadioButtonView implements ZoomableModel {

	/** Default instance. */
  public final static RadioButtonView DEFAULT = new RadioButtonView(new RadioButtonViewProvider());
  
	/** View direction key. */
	public final static ComponentKey FACTORY = new ComponentKey();

	/**
	 * Constructs a radio button view with the provider the given factory finds for its key.
	 */
	public RadioButtonView(ViewFactory factory) {
	  // The cast throws ClassCastException if another provider type is registered for
	  // RadioButtonView's key; the provider is unused.
	  this((RadioButtonViewProvider)factory.find(RadioButtonView.FACTORY));
  }
	
	/**
	 * Constructs a radio button view.
	 */
	public RadioButtonView(RadioButtonViewProvider provider) {
	}
	
	public void setModel(ZoomView model) {
	}
	
	@Override
	public final int getMinWidth() {
		// Final and zero, so the radio button reports no items.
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
	public void onItemAction(Renderer renderer) {
	}

	@Override
	public void setHighlight(Renderer renderer) {
	}
	
	@Override
	public void onLayoutChanged(Widget model) {
		// The widget must be a ZoomView or the cast throws ClassCastException; no model is kept.
		setModel((ZoomView)model);
	}

}
