package com.elvovex.lib.gear.community;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.base.layout.view.Environment;
import com.elvovex.lib.base.layout.view.Environments;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.base.layout.widget.frame.Frame;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.gear.daemon.Session;

/**
 * Window view that opens the support dialog inside a titled frame.
 */
public class SupportView extends SupportViewBase {

	private Session product;
	
	public SupportView() {
		this(Environments.DEFAULT);
	}

	public SupportView(Environment environment) {
		super(environment);
	}
	
	@Override
	public void open(Widget modelVisitor, int x, int y) {
		// create the Dialog
		SupportDialog dialog = new SupportDialog((SupportPanelBase) instantiate(SupportPanelBase.FACTORY), product);
		Frame dialogFrame = new Frame(getSkin().getFrameStyle());
		dialogFrame.setTitle(Messages.translate("Support[i18n]: Support"));
		// Pads the dialog by 400.
		dialogFrame.setContent(UiFactory.newScaledBorder(dialog, 400));
		// The listener closes this frame once the dialog asks to close.
		dialog.setCloseListener(new SupportViewCloseListener(this, dialogFrame));
		
		// pass on to visitor
		modelVisitor.visit(dialogFrame);
	}
	
	@Override
	public void setProduct(Session product) {
		this.product = product;
	}

}
