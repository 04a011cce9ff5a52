package com.elvovex.lib.gui.widget;

import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.base.ui.toolkit.api.WindowModel;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout.SizedLayout2;

/**
 * Implements a standard button.
 * @see ViewFactory
 */
public class ButtonView implements WindowModel {

	/** Default instance. */
  public final static ButtonView DEFAULT = new ButtonView(new ButtonViewProvider());
  
	/** View direction key. */
	public final static ComponentKey FACTORY = new ComponentKey();

	/**
	 * Constructs a button view with the provider the given factory finds for its key.
	 */
	public ButtonView(ViewFactory factory) {
	  // The cast fails with ClassCastException unless the factory maps this key to a
	  // ButtonViewProvider; the provider itself is not kept.
	  this((ButtonViewProvider)factory.find(ButtonView.FACTORY));
  }
	
	/**
	 * Constructs a button view.
	 */
	public ButtonView(ButtonViewProvider provider) {
	}
	
	public void setModel(SizedLayout2 model) {
	}
	
	@Override
	public final int getMinWidth() {
		// These accessors are final and fixed at zero, so subclasses cannot report items or
		// selections.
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
		// A widget that is not a SizedLayout2 throws ClassCastException here; setModel stores
		// nothing.
		setModel((SizedLayout2)model);
	}

}
