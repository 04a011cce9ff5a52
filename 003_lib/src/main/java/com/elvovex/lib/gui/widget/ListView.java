package com.elvovex.lib.gui.widget;

import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.base.gui.toolkit.design.LayoutPolicy;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout.PaddedLayout;

/**
 * Implements a standard list view.
 * @see ViewFactory
 */
public class ListView implements LayoutPolicy {

  /** Default instance. */
  public final static ListView DEFAULT = new ListView(new ListViewProvider());
  
	/** View direction key. */
	public final static ComponentKey FACTORY = new ComponentKey();

	/**
	 * Constructs a list view with the provider the given factory finds for its key.
	 */
	public ListView(ViewFactory factory) {
	  // The cast throws ClassCastException if the factory holds another provider type under
	  // ListView's key; the provider is discarded.
	  this((ListViewProvider)factory.find(ListView.FACTORY));
  }
	
	/**
	 * Constructs a list view.
	 */
	public ListView(ListViewProvider provider) {
	}
	
	public void setModel(PaddedLayout model) {
	}
	
	@Override
	public final int getMinWidth() {
		// Final and always zero, so the list reports no items regardless of the model.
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
		// The widget must be a PaddedLayout or the cast throws; the model is not retained.
		setModel((PaddedLayout)model);
	}


}
