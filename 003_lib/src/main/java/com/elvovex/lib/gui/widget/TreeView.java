package com.elvovex.lib.gui.widget;

import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.ui.widget.toolkit.model.ClockModel;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout.SizedPanel;

/**
 * Implements a standard tree view.
 * @see ViewFactory
 */
public class TreeView implements ClockModel {

  /** Default instance. */
  public final static TreeView DEFAULT = new TreeView(new TreeViewProvider());
  
	/** View direction key. */
	public final static ComponentKey FACTORY = new ComponentKey();

	/**
	 * Constructs a tree view with the provider the given factory finds for its key.
	 */
	public TreeView(ViewFactory factory) {
	  // The cast throws ClassCastException unless a TreeViewProvider is registered for TreeView's
	  // key; the provider is not stored.
	  this((TreeViewProvider)factory.find(TreeView.FACTORY));
  }
	
	/**
	 * Constructs a tree view.
	 */
	public TreeView(TreeViewProvider provider) {
	}
	
	public void setModel(SizedPanel model) {
	}
	
	@Override
	public final int getMinWidth() {
		// Final and zero, so the tree never has nodes to index.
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
	public boolean isCellEnabled(int x, int y) {
	  // Every cell reports disabled for any coordinates, including negative ones.
	  return false;
	}
	
	@Override
	public void setHighlight(Renderer renderer) {
	}

	@Override
	public void onItemAction(Renderer renderer) {
	}
	
	@Override
	public void onLayoutChanged(Widget model) {
		// The widget must be a SizedPanel or the cast throws; no model is kept.
		setModel((SizedPanel)model);
	}


}
