package com.elvovex.lib.gui.widget;

import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.ui.view.toolkit.model.SizeModel;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.ui.layout.PaddedView;

/**
 * Partial implementation shared by the grid and text views.
 */
abstract class AbstractView implements SizeModel {

	/** The padded view model. */
	private PaddedView model;

	/**
	 * Constructs an abstract view with the given provider.
	 */
	protected AbstractView(AbstractViewProvider provider) {
  }
	
	/**
	 * Sets the abstract view model.
	 */
	public void setModel(PaddedView model) {
		// Stored for subclasses to use; none of the accessors here read it.
		this.model = model;
	}
	
	@Override
	public final int getMinWidth() {
		// Final, so the grid and text views always report zero items and selections.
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
		// The widget must be a PaddedView or the cast throws ClassCastException. Subclasses may
		// override this to cast to a narrower type.
		setModel((PaddedView)model);
	}

}
