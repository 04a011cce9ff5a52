package com.elvovex.lib.gear.panel;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.gear.game.director.GearHandle;
import com.elvovex.lib.gear.director.single.PlayerSession;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;

/* Displays an item panel and a label depending on model data. Selecting the item
 * results in an action call.
 * 
 */
public abstract class SimpleSelectionPanel extends DelegatingView {

	private GearHandle item;

	/**
	 * Package-visible so SimpleSelectionForwarder can reach it; null turns the action off.
	 */
	SingleSelectionListener listener; 
	
	protected SimpleSelectionPanel(PlayerSession options) {
		// call with generic view
		this((SimpleSelectionViewBase)DelegatingView.DEFAULT.resolve(SimpleSelectionViewBase.VIEW_TYPE), options);
	}

	protected SimpleSelectionPanel(SimpleSelectionViewBase view, PlayerSession options) {
		this(view, options, false);
	}
	
	protected SimpleSelectionPanel(SimpleSelectionViewBase view, PlayerSession options, boolean editable) {
		super(view);

		view.setAction(new SimpleSelectionForwarder(this));
		
		setData(options);
		setEditable(editable);
	}

	public SimpleSelectionViewBase getView() {
		return (SimpleSelectionViewBase)super.getContext();
	}

	public SimpleSelectionPanel setListener(SingleSelectionListener listener) {
		this.listener = listener;
		return this;
	}

	public final GearHandle getItem() {
		return item;
	}

	/* Sets the item and displays it.
	 */
	protected final void setItem(GearHandle item, Surface style, Account tag) {
		// set member variable
		this.item = item;
		// Unlike SelectionPanel, no label text or style is cached here.
		this.getView().setItem(item, style, tag);
	}
	
	/* Sets the optional alias tag.
	 */
	protected final void setTag(Account tag) {
		getView().setTag(tag);
	}
	
	/* Sets the label text.
	 */
	protected final void setText(CharSequence label, CharSequence tag, int color) {
		getView().setText(label, tag, color);
	}
	
	/* Clears the panel.
	 */
	protected final void clear() {
		// This clears the tag but does not touch the label text set by setText.
		setItem(null, null, null);
		setTag(null);
	}
	
	public void setData(PlayerSession options){
		getView().setData(options);
	}
	
	public void setEditable(boolean editable){
		getView().setEditable(editable);
	}

	@Override
	public ViewHost getContext() {
		return getView();
	}

}
