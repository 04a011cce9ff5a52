package com.elvovex.lib.gui.widget;

import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.base.gui.toolkit.design.Scroller;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout.BoxMarginLayout;

/**
 * Implements a scroll view.
 * @see ViewFactory
 */
public class ScrollView implements Scroller {

	/** Default instance. */
  public final static ScrollView DEFAULT = new ScrollView(new ScrollViewProvider());
  
	/** View direction key. */
	public final static ComponentKey FACTORY = new ComponentKey();

	/**
	 * Constructs a scroll view with the provider the given factory finds for its key.
	 */
	public ScrollView(ViewFactory factory) {
	  // The cast throws ClassCastException if the factory maps ScrollView's key to another
	  // provider type; the provider is unused after construction.
	  this((ScrollViewProvider)factory.find(ScrollView.FACTORY));
  }
	
	/**
	 * Constructs a scroll view.
	 */
	public ScrollView(ScrollViewProvider provider) {
	}
	
	public void setModel(BoxMarginLayout model) {
	}
	
	@Override
	public final int getMinWidth() {
		// Final and zero, so there is never content to index into.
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
		// The widget must be a BoxMarginLayout or the cast throws ClassCastException; nothing is
		// stored.
		setModel((BoxMarginLayout)model);
	}


}
