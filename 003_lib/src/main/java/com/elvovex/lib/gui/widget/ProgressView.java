package com.elvovex.lib.gui.widget;

import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.ui.widget.toolkit.api.Dimensions;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout.FlipView;

/**
 * Implements a standard progress view.
 * @see ViewFactory
 */
public class ProgressView implements Dimensions {

	/** Default instance. */
  public final static ProgressView DEFAULT = new ProgressView(new ProgressViewProvider());
  
	/** View direction key. */
	public final static ComponentKey FACTORY = new ComponentKey();

	/**
	 * Constructs a progress view with the provider the given factory finds for its key.
	 */
	public ProgressView(ViewFactory factory) {
	  // The cast throws ClassCastException unless the factory holds a ProgressViewProvider under
	  // this key; the provider is unused.
	  this((ProgressViewProvider)factory.find(ProgressView.FACTORY));
  }
	
	/**
	 * Constructs a progress view.
	 */
	public ProgressView(ProgressViewProvider provider) {
	}
	
	public void setModel(FlipView model) {
	}
	
	@Override
	public final int getMinWidth() {
		// Final and zero, so progress never exposes values through these accessors.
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
		// The widget must be a FlipView or the cast throws ClassCastException; setModel keeps
		// nothing.
		setModel((FlipView)model);
	}

}
