package com.elvovex.lib.gui.widget;

import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.ui.widget.toolkit.api.Sizing;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout.RotatedView;

/**
 * Implements a standard label view.
 * @see ViewFactory
 */
public class LabelView implements Sizing {

	/** Default instance. */
  public final static LabelView DEFAULT = new LabelView(new LabelViewProvider());
  
	/** View direction key. */
	public final static ComponentKey FACTORY = new ComponentKey();

	/**
	 * Constructs a label view with the provider the given factory finds for its key.
	 */
	public LabelView(ViewFactory factory) {
	  // The cast throws ClassCastException if LabelView's key maps to another provider type; the
	  // provider is not retained.
	  this((LabelViewProvider)factory.find(LabelView.FACTORY));
  }
	
	/**
	 * Constructs a label view.
	 */
	public LabelView(LabelViewProvider provider) {
	}
	
	public void setModel(RotatedView model) {
	}
	
	@Override
	public final int getMinWidth() {
		// Final and fixed at zero, so the label reports no items.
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
		// The widget must be a RotatedView or the cast throws ClassCastException; the model is
		// ignored.
		setModel((RotatedView)model);
	}

}
