package com.elvovex.lib.gui.widget;

import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.ui.view.toolkit.model.GroupModel;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout.CrossFadeView;

/**
 * Implements a standard checkbox view.
 * @see ViewFactory
 */
public class CheckBoxView implements GroupModel {

  /** Default instance. */
  public final static CheckBoxView DEFAULT = new CheckBoxView(new CheckBoxViewProvider());
  
	/** View direction key. */
	public final static ComponentKey FACTORY = new ComponentKey();

	/**
	 * Constructs a checkbox view with the provider the given factory finds for its key.
	 */
	public CheckBoxView(ViewFactory factory) {
	  // The cast throws ClassCastException unless a CheckBoxViewProvider is registered for
	  // CheckBoxView's key; the provider is discarded.
	  this((CheckBoxViewProvider)factory.find(CheckBoxView.FACTORY));
  }
	
	/**
	 * Constructs a checkbox view.
	 */
	public CheckBoxView(CheckBoxViewProvider provider) {
	}
	
	public void setModel(CrossFadeView model) {
	}
	
	@Override
	public final int getMinWidth() {
		// Final and zero, so the checkbox never reports values or selections.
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
		// The widget must be a CrossFadeView or the cast throws ClassCastException; setModel
		// stores nothing.
		setModel((CrossFadeView)model);
	}


}
