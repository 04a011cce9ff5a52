package com.elvovex.lib.gui.widget;

import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.ui.widget.toolkit.model.ClipboardModel;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout.AlignedPanel;

/**
 * Implements a standard table view.
 * @see ViewFactory
 */
public class TableView implements ClipboardModel {

  /** Default instance. */
  public final static TableView DEFAULT = new TableView(new TableViewProvider());
  
	/** View direction key. */
	public final static ComponentKey FACTORY = new ComponentKey();

	/**
	 * Constructs a table view with the provider the given factory finds for its key.
	 */
	public TableView(ViewFactory factory) {
	  // The cast throws ClassCastException if another provider type is registered for TableView's
	  // key; the provider is dropped.
	  this((TableViewProvider)factory.find(TableView.FACTORY));
  }
	
	/**
	 * Constructs a table view.
	 */
	public TableView(TableViewProvider provider) {
	}
	
	public void setModel(AlignedPanel model) {
	}
	
	@Override
	public final int getMinWidth() {
		// Final and fixed at zero, so the table always reports no rows.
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
		// The widget must be an AlignedPanel or the cast throws ClassCastException; setModel
		// stores nothing.
		setModel((AlignedPanel)model);
	}

}
