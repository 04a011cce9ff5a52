package com.elvovex.lib.gui.widget;

import com.elvovex.lib.ui.view.toolkit.model.PanelModel;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.ViewFactory;

/**
 * Implements a standard text view.
 * @see ViewFactory
 */
public class TextView extends AbstractView implements PanelModel {

	/** Default instance. */
  public final static TextView DEFAULT = new TextView(new TextViewProvider());
  
	/** View direction key. */
	public final static ComponentKey FACTORY = new ComponentKey();

	/**
	 * Constructs a text view with the provider the given factory finds for its key.
	 */
	public TextView(ViewFactory factory) {
	  // The cast throws ClassCastException unless the factory maps TextView's key to a
	  // TextViewProvider.
	  this((TextViewProvider)factory.find(TextView.FACTORY));
  }
	
	/**
	 * Constructs a text view.
	 */
	public TextView(TextViewProvider provider) {
	  super(provider);
	}

	@Override
	public boolean isCellEnabled(int x, int y) {
		// Text cells always report disabled. onLayoutChanged is inherited and expects a
		// PaddedView.
		return false;
	}

}
