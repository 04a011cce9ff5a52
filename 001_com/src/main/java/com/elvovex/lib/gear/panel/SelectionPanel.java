/*
 * Holds the selected item and node for a pluggable SelectionView and pushes each change to it. The
 * constructor registers a SelectionEventForwarder so view events reach the listener set here, then
 * applies the session data and the editable flag. Subclasses drive the display through the
 * protected setters; clear resets item, tag and node in that order.
 */
package com.elvovex.lib.gear.panel;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.gear.game.director.GearHandle;
import com.elvovex.lib.gear.game.director.GearHandleBase;
import com.elvovex.lib.gear.director.single.PlayerSession;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;

public class SelectionPanel extends DelegatingView {

	private GearHandle item;
	private String itemText;
	private Surface itemStyle;
	private Account tag;

	private GearHandleBase node;
	private String nodeText;
	private Surface nodeStyle;

	SelectionListener listener;
	
	/**
	 * SelectionView.VIEW_TYPE's factory builds a DefaultSelectionView.
	 */
	public SelectionPanel() {
		// call with generic view
		this((SelectionView)DelegatingView.DEFAULT.resolve(SelectionView.VIEW_TYPE));
	}
	
	public SelectionPanel(PlayerSession data, boolean editable) {
		// call with generic view
		this((SelectionView)DelegatingView.DEFAULT.resolve(SelectionView.VIEW_TYPE), data, editable);
	}
	
	public SelectionPanel(SelectionView view) {
		this(view, null);
	}

	public SelectionPanel(SelectionView view, PlayerSession data) {
		this(view, data, false);
	}
	
	/**
	 * The listener field starts null, so view events fired during construction are dropped by the
	 * forwarder.
	 */
	public SelectionPanel(SelectionView view, PlayerSession data, boolean editable) {
		super(view);

		// let us listen...
		view.addListener(new SelectionEventForwarder(this));		
		
		// set data options...		
		setData(data);	
		setEditable(editable);
	}

	public SelectionView getView() {
		return (SelectionView)super.getContext();
	}

	/**
	 * Returns this for chaining; a null listener silences both item and node events.
	 */
	public SelectionPanel setListener(SelectionListener listener) {
		this.listener = listener;
		return this;
	}

	public final GearHandle getItem() {
		return item;
	}

	protected final void setItem(GearHandle item, Surface style, Account tag) {
		// set member variable
		this.item = item;
		
		// also update item label to show...
		this.itemText = (item != null ? item.toString() : null);
		this.itemStyle = style;
		this.tag = tag;
		
		// The stored item is what getItem hands to listeners, while the view decides how item,
		// style and tag are drawn.
		getView().setItem(item, style, tag);
	}
	
	protected final void setTag(Account tag) {
		getView().setTag(tag);
	}

	protected final void clear() {
		setItem(null, null, null);
		setTag(null);
		clearNode(); 
	}
	
	public final GearHandleBase getNode() {
		return node;
	}

	protected final void setNode(GearHandleBase node, Surface style) {
		// set member variable
		this.node = node;
		
		// also update node label to show...
		this.nodeText = (node != null ? node.toString() : null);
		this.nodeStyle = style;
		
		getView().setNode(node, style);
	}
	
	protected final void clearNode() {
		setNode(null, null);
	}	
	
	public void setData(PlayerSession data){
		getView().setData(data);
	}
	
	public void setEditable(boolean editable){
		getView().setEditable(editable);
	}

	@Override
	public ViewHost getContext() {
		// Returns the typed view; getView reads the superclass context, so this does not recurse.
		return getView();
	}

}
