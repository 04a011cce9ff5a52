/*
 * Wraps a BanEditor as a delegating view and turns the editor's change notifications into a call
 * to an optional close listener. Reading and writing the rule pass straight through to the editor.
 */
package com.elvovex.lib.gear.admin;

import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.gear.account.AccessRule;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;

public class BanDialog extends DelegatingView {

	DialogCloseListener closeListener;

	public BanDialog() {
		// The no-argument form resolves an editor from the default view registry under
		// BanEditor.TYPE.
		this((BanEditor)DelegatingView.DEFAULT.resolve(BanEditor.TYPE));
	}

	public BanDialog(BanEditor editor) {
		this(editor, null);
	}
	
	public BanDialog(BanEditor editor, AccessRule ban) {		
		super(editor);
		
		// The forwarder is registered before setBan, so the editor already has a listener when it
		// is first filled.
		editor.setChangeListener(new DialogChangeForwarder(this));
		
		// load
		setBan(ban);
	}
	
	/**
	 * Reads the delegate through the superclass accessor because getContext is overridden here.
	 */
	public BanEditor getEditor() {
		return (BanEditor)super.getContext();
	}
	
	public BanDialog setCloseListener(DialogCloseListener closeListener) {
		this.closeListener = closeListener;
		return this;
	}
	
	public AccessRule getBan() throws FullException {
		return getEditor().getBan();
	}
	
	public void setBan(AccessRule ban) {
		getEditor().setBan(ban);
	}
	
	@Override
	public ViewHost getContext() {
		return getEditor();
	}
	
}
