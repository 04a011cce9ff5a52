/*
 * Painter that builds a new support dialog on every paint. It wraps a resolved SupportPanelBase
 * and this view's session in a SupportDialog, frames the dialog in a titled Button with a 400
 * scaled border, links the frame's closing to the dialog, and hands the frame to the visitor.
 */
package com.elvovex.lib.gear.community;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.ui.buttons.Button;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.gear.daemon.Session;

public class SupportView extends SupportViewBase {

	/**
	 * SupportWindow sets this before painting; whatever value it holds, including null, is passed
	 * on to the panel unchanged.
	 */
	private Session product;
	
	public SupportView() {
		this(Environment.DEFAULT);
	}

	public SupportView(ViewCache environment) {
		super(environment);
	}
	
	@Override
	public void paint(Widget modelVisitor, int x, int y) {
		// create the Dialog
		SupportDialog dialog = new SupportDialog((SupportPanelBase) resolve(SupportPanelBase.FACTORY), product);
		Button dialogFrame = new Button(getContext().getLayoutMetrics());
		dialogFrame.setTitle(Messages.translate("Support[i18n]: Support"));
		dialogFrame.setLabel(UiFactory.newScaledBorder(dialog, 400));
		// The listener must hold this frame, because that is what closes when the contact action
		// fires.
		dialog.setCloseListener(new SupportViewCloseListener(this, dialogFrame));
		
		// pass on to visitor
		modelVisitor.draw(dialogFrame);
	}
	
	@Override
	public void setProduct(Session product) {
		this.product = product;
	}

}
