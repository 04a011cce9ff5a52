/*
 * Wraps a room editor model resolved through RoomEditorBase2.EDITOR_FACTORY and exposes it as a
 * realm picker. The model's ready event is forwarded to the selection listener. showRoom fills the
 * editor from a realm, and buildRoom reads the edited realm back.
 */
package com.elvovex.lib.gear.room.editor;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.gear.room.RoomInfo;

/**
 * Panel for selecting a realm.
 */
public class RealmSelector extends DelegatingView {

	RoomEditorListener selectionListener;
	
	public RealmSelector() {
		this( (RoomEditorBase2)DelegatingView.DEFAULT.resolve(RoomEditorBase2.EDITOR_FACTORY) );
	}
	
	public RealmSelector(RoomEditorBase2 model) {
		this(model, null);
	}
	
	public RealmSelector(RoomEditorBase2 model, RoomInfo realm) {
		super(model);
		model.setListener(new RealmSelectorListener(this));
		// The one-argument constructor passes null here.
		setRealm(realm);
	}
	
	public RoomEditorBase2 getModel() {
		return (RoomEditorBase2)super.getContext();
	}
	
	public RealmSelector setSelectionListener(RoomEditorListener listener) {
		this.selectionListener = listener;
		return this;
	}
	
	/**
	 * FullException from buildRoom passes straight to the caller.
	 */
	public RoomInfo getSelectedRealm() throws FullException {
		return getModel().buildRoom();
	}
	
	public void setRealm(RoomInfo realm) {
		getModel().showRoom(realm);
	}

	/**
	 * Returns the typed model, so hosts see the editor itself.
	 */
	@Override
	public ViewHost getContext() {
		return getModel();
	}
}
