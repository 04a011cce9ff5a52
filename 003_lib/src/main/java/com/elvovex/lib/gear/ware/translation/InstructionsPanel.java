/*
 * The guide is built once in the constructor. A TranslationGuideWriter given this panel is loaded
 * through DocumentEditor.loadWithProgress, padded to 480 by 800, and set as the label of a titled
 * Button, which paint draws.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.app.clipboard.DocumentEditor;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.ui.buttons.Button;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.gear.daemon.Session;

/**
 * Window that shows the translation guide and keeps the session given to attach.
 */
public class InstructionsPanel extends TranslationTaskBase {

	private final Button panel;
	
	/**
	 * Replaced on every attach call; stays null until the first call.
	 */
	private Session account;
	
	public InstructionsPanel() {
		this(Environment.DEFAULT);
	}
	
	public InstructionsPanel(ViewCache view) {
		super(view);
		
		// Built once here. paint only draws it and ignores width and height, so the 480 by 800
		// padding is fixed.
		panel = new Button(getContext().getLayoutMetrics());
		panel.setTitle(Messages.translate("Instructions[i18n]: Instructions"));
		panel.setLabel(UiFactory.newWithPadding(DocumentEditor.loadWithProgress(new TranslationGuideWriter(this)), 480, 800));
	}
	
	@Override
	public void paint(Widget parent, int width, int height) {
		parent.draw(panel);
	}

	@Override
	public void attach(Session account) {
		this.account = account;
	}

}
