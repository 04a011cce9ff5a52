package com.elvovex.lib.gear.panel;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.gear.game.director.GearHandle;
import com.elvovex.lib.gear.director.single.PlayerSession;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;

/* Displays an item and a label depending on model data. Closing results in an
 * action call.
 * 
 */
public abstract class TextSelectionPanel extends DelegatingView {

	private GearHandle item;
	private String itemText;
	private Surface itemStyle;
	private Account tag;

	/**
	 * Package-visible for TextSelectionForwarder; null means closing reports nothing.
	 */
	SelectionListener listener; 
	
	protected TextSelectionPanel(PlayerSession options) {
		// call with generic view
		this((SimpleSelectionViewBase)DelegatingView.DEFAULT.resolve(SimpleSelectionViewBase.VIEW_TYPE), options);
	}

	protected TextSelectionPanel(SimpleSelectionViewBase view, PlayerSession options) {
		this(view, options, false);
	}
	
	protected TextSelectionPanel(SimpleSelectionViewBase view, PlayerSession options, boolean editable) {
		super(view);

		view.setAction(new TextSelectionForwarder(this));
		
		setData(options);
		setEditable(editable);
	}

	public SimpleSelectionViewBase getView() {
		return (SimpleSelectionViewBase)super.getContext();
	}

	public TextSelectionPanel setListener(SelectionListener listener) {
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
		
		// also update item label to show...
		this.itemText = (item != null ? item.toString() : null);
		this.itemStyle = style;
		this.tag = tag;
		
		getView().setItem(item, style, tag);
	}
	
	/* Sets the optional alias tag.
	 */
	protected final void setTag(Account tag) {
		getView().setTag(tag);
	}
	
	/* Sets the label text.
	 */
	protected final void setText(CharSequence title, CharSequence text, int color) {
		// Title, text and color go to the dialog's message area.
		getView().setText(title, text, color);
	}
	
	/* Clears the panel.
	 */
	protected final void clear() {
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
