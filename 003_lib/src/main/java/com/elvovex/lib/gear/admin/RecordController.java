package com.elvovex.lib.gear.admin;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.gear.account.AccessRule;
import com.elvovex.lib.gear.daemon.Session;

/**
 * Holds the current record and relays the gear's action to an EditorListener.
 */
public class RecordController extends DelegatingView {

	EditorListener listener;
	/**
	 * Kept here as well as in the gear, so getRecord returns exactly what was last set, including
	 * null.
	 */
	private AccessRule record;
	
	public RecordController() {
		this((RecordEditorGear)DelegatingView.DEFAULT.resolve(RecordEditorGear.FACTORY));
	}
	
	public RecordController(RecordEditorGear window) {
		super(window);
		// The delegate reads the listener at action time, so setListener may come after
		// construction.
		window.setListener(new RecordControllerDelegate(this));
	}

	public RecordEditorGear getGear() {
		// The cast holds because the constructors always pass a RecordEditorGear.
		return (RecordEditorGear)super.getContext();
	}

	public RecordController setListener(EditorListener listener) {
		this.listener = listener;
		return this;
	}
	
	public void setDevice(Session session) {
		getGear().resolve(session);
	}
	
	public AccessRule getRecord() {
		return this.record;
	}
	
	public void setRecord(AccessRule record) {
		this.record = record;
		// Stores the record before pushing it to the gear, so getRecord matches what is shown.
		getGear().setRecord(record);
	}

	@Override
	public ViewHost getContext() {
		return getGear();
	}

}
