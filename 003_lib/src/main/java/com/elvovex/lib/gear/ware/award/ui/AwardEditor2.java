/*
 * Wraps an award edit form so callers deal with one object: getAward and setAward delegate to the
 * form. Form edits reach the listener set by setListener through an AwardEditorForwarder installed
 * in the constructor. The no-argument constructor resolves the form from DelegatingView.DEFAULT
 * with AwardEditFormBase.FACTORY.
 */
package com.elvovex.lib.gear.ware.award.ui;

import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.gear.ware.achievement.Award;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;

public class AwardEditor2 extends DelegatingView {

	AwardEditorChangeListener listener;
	
	public AwardEditor2() {
		this((AwardEditFormBase)DelegatingView.DEFAULT.resolve(AwardEditFormBase.FACTORY));
	}
	
	public AwardEditor2(AwardEditFormBase form) {
		this(form, null);
	}
	
	public AwardEditor2(AwardEditFormBase form, Award award) {
		super(form);

		form.setChangeListener(new AwardEditorForwarder(this));
		// Runs after the forwarder is installed; a null award leaves the form in its blank state.
		setAward(award);
	}
	
	public AwardEditFormBase getView() {
		return (AwardEditFormBase)super.getContext();
	}

	public AwardEditor2 setListener(AwardEditorChangeListener listener) {
		this.listener = listener;
		return this;
	}
	
	public Award getAward() throws FullException {
		return getView().getAward();
	}
	
	public void setAward(Award award) {
		getView().setAward(award);
	}

	@Override
	public ViewHost getContext() {
		return getView();
	}

}
