package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.gear.ware.draw.DrawController;
import com.elvovex.lib.gear.ware.balloon2.Balloon;

/**
 * Wraps one balloon editor of the thumbnail row: gives it the drawing session once and forwards
 * the balloon of its row slot to it.
 */
class BalloonController extends DelegatingView {

	BalloonController(BalloonEditorBase editor, DrawController session) {
		super(editor);
		editor.setSession(session);
	}

	public BalloonEditorBase getEditor() {
		return (BalloonEditorBase)super.getContext();
	}

	public void setBalloon(Balloon balloon) {
		getEditor().setBalloon(balloon);
	}

}
