package com.elvovex.lib.gui.widget;

import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.base.gui.toolkit.design.Row;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout.SpacedLayout;

/**
 * A view that does nothing.
 * @see ViewFactory
 */
public class BlankView implements Row {

  /** Default instance. */
  public final static BlankView DEFAULT = new BlankView(new BlankViewProvider());
	
	/** View direction key. */
	public final static ComponentKey FACTORY = new ComponentKey();

	/**
	 * Constructs a blank view with the provider the given factory finds for its key.
	 */
	public BlankView(ViewFactory factory) {
	  // The cast throws ClassCastException if the factory registered a different provider type
	  // under this key; a null result passes through, since the constructor ignores its provider.
	  this((BlankViewProvider)factory.find(BlankView.FACTORY));
  }
	
	/**
	 * Constructs a blank view.
	 */
	public BlankView(BlankViewProvider provider) {
	}
	
  public void setModel(SpacedLayout widget) {
  }

  @Override
  public int getMinWidth() {
    // Always empty, so callers iterating getCount never reach getValueAt or the selection methods.
    return 0;
  }
	
	@Override
	public int getMinWidth(int index) {
		return 0;
	}
	
	@Override
	public int getMinHeight() {
	  return 0;
	}

	@Override
	public int getMinHeight(int index) {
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
		// The cast requires the widget to be a SpacedLayout, otherwise ClassCastException;
		// setModel keeps nothing, so the view state never changes.
		setModel((SpacedLayout)model);
	}

}
