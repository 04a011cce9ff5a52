package com.elvovex.lib.gui.widget;

import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.base.gui.toolkit.design.DragHandler;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout.ProcessedLayout;

/**
 * Implements a slider view.
 * @see ViewFactory
 */
public class SliderView implements DragHandler {

	/** Default instance. */
  public final static SliderView DEFAULT = new SliderView(new SliderViewProvider());
  
	/** View direction key. */
	public final static ComponentKey FACTORY = new ComponentKey();

	/**
	 * Constructs a slider view with the provider the given factory finds for its key.
	 */
	public SliderView(ViewFactory factory) {
	  // The cast throws ClassCastException unless the factory holds a SliderViewProvider under
	  // this key; the provider is not retained.
	  this((SliderViewProvider)factory.find(SliderView.FACTORY));
  }
	
	/**
	 * Constructs a slider view.
	 */
	public SliderView(SliderViewProvider provider) {
	}
	
	public void setModel(ProcessedLayout model) {
	}
	
	@Override
	public final int getMinWidth() {
		// Final and zero, so the slider never exposes values or selections.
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
		// The widget must be a ProcessedLayout or the cast throws ClassCastException; the model is
		// ignored.
		setModel((ProcessedLayout)model);
	}


}
