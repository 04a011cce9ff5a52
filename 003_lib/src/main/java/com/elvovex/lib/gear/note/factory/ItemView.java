package com.elvovex.lib.gear.note.factory;

import com.elvovex.lib.gear.node.NodeInfo;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;

/**
 * A UI view for showing a note/message.
 */
public class ItemView extends DelegatingView {

	
   public ItemView() {
	   // Resolves the item detail component through the default cache.
	   this((ItemDetailBase)DEFAULT.resolve(ItemDetailBase.FACTORY));
   }

	/**
	 * Create a view for the optional component.
	 */
	public ItemView(ItemDetailBase library) {
		super(library);
		// Routes component text through this view, so a listener set later is used.
		library.setListener(new ItemViewListener(this));
	}

	/**
	 * Returns the optional component that this view is based upon and delegates to.
	 */
	public ItemDetailBase getComponent() {
		// The cast holds because both constructors store an ItemDetailBase.
		return ((ItemDetailBase)super.getContext());
	}

	/**
	 * Sets the text listener.
	 */
	ItemSelectionListener listener;	
   /**
    * Returns this for chaining; null drops text events.
    */
   public ItemView setListener(ItemSelectionListener listener) {
   	this.listener = listener;
   	return this;
   }

	/**
	 * Sets the note information shown.
	 */
	public void setItem(NodeInfo item, boolean isNew) {
		getComponent().setItem(item, isNew);
	}
	
	/**
	 * Same object as getComponent, typed as the base host.
	 */
	@Override
	public ViewHost getContext() {
		return getComponent();
	}

	
}
