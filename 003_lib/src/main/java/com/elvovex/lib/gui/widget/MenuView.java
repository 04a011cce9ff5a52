package com.elvovex.lib.gui.widget;

import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.base.gui.toolkit.design.HitTester;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout.OffsetLayout;

/**
 * Implements a menu view.
 * @see ViewFactory
 */
public class MenuView implements HitTester {

  /** Default instance. */
  public final static MenuView DEFAULT = new MenuView(new MenuViewProvider());
  
	/** View direction key. */
	public final static ComponentKey FACTORY = new ComponentKey();

	/**
	 * Constructs a menu view with the provider the given factory finds for its key.
	 */
	public MenuView(ViewFactory factory) {
	  // The cast throws ClassCastException unless a MenuViewProvider is registered for MenuView's
	  // key; the provider is not kept.
	  this((MenuViewProvider)factory.find(MenuView.FACTORY));
  }
	
	/**
	 * Constructs a menu view.
	 */
	public MenuView(MenuViewProvider provider) {
	}
	
	public void setModel(OffsetLayout model) {
	}
	
	@Override
	public final int getMinWidth() {
		// Final and fixed at zero, so the menu always reports no entries.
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
		// The widget must be an OffsetLayout or the cast throws; setModel ignores it.
		setModel((OffsetLayout)model);
	}

}
