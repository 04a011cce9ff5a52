/*
 * Builds the support panel as a vertical strip of three framed sections: a Contact the Moderators
 * row, a frequently-asked-questions block with How to and Where buttons, and an embedded forums
 * view. The contact handle reads product and actionListener only when pressed, so both must be set
 * through the setters before then, which SupportDialog's constructor does. The layout is built
 * once in the constructor and getView returns it unchanged.
 */
package com.elvovex.lib.gear.community;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.advice.TextRenderer2;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.app.ui.dropdown.ActionButton;
import com.elvovex.lib.scroll.FramedPanel;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil;
import com.elvovex.lib.gear.daemon.Session;

public class SupportPanel extends SupportPanelBase {
	
	private WeightedLinearLayout layout = UiFactory.newVerticalStripSized(4);

	/**
	 * Session that ContactClickHandler uses to open the contact action; it stays null until
	 * setProduct is called.
	 */
	Session product;
	/**
	 * Fired by ContactModeratorsAction before it shows the contact dialog; it stays null until
	 * setActionListener is called.
	 */
	ActionListener actionListener;
	
	public SupportPanel() {
		this(Environment.DEFAULT);
	}
	
	public SupportPanel(ViewCache environment) {
		super(environment);
		
		// contact info
		layout.addChild(new FramedPanel(getContext().getColorScheme(), 
				UiFactory.newSpannedRow(".-.", 
						UiFactory.newCanvasWidth(8), 
						UiFactory.newCellMiddleFillX(UiFactory.newFrameMedium(
								new TextValue(getContext().getTicker(), Messages.translateKey("ContactTheModerators[i18n]: Contact the Moderators")))),
						UiFactory.newRelativeWidth(new Handle(getContext().getHandleView(), 
								Messages.translate("Contact[i18n]: Contact") + "...").setListener(new ContactClickHandler(this)), 120))));
		
		// frequently asked questions
		TextRenderer2 howToPanel = (TextRenderer2) getContext().getPreferences();
		howToPanel.setFontSize(0xFFE0E0E0);
		ActionButton howToButton = new ActionButton(howToPanel, Messages.translate("HowTo[i18n]: How to"));
		// The handler receives the button itself, so the help it adds attaches to this button.
		howToButton.setHandler(new HowToListener(this, howToButton));
		// The preferences for the Where button are fetched, cast and configured the same way as
		// for the How to button.
		TextRenderer2 wherePanel = (TextRenderer2) getContext().getPreferences();
		wherePanel.setFontSize(0xFFE0E0E0);
		ActionButton whereButton = new ActionButton(wherePanel, Messages.translate("Where[i18n]: Where"));
		whereButton.setHandler(new WhereListener(this, whereButton));
		// FAQ block: a five-child column of heading, 8-high spacer, How to row, 5-high spacer and
		// Where row, passed to the split together with 8.
		layout.addChild(new FramedPanel(getContext().getColorScheme(), 
				UiFactory.newSplitWith(
						UiFactory.newSpannedColumn(".....",
								UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), StringUtil.format("{LINE}" + Messages.translate("FrequentlyAskedQuestions[i18n]: Frequently asked Questions") + "{/LINE}:"))),
								UiFactory.newCanvasHeight(8),
								UiFactory.newSpannedRow("..",
										new Component[] {UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), "► " + Messages.translate("LoginCrossPlatform[i18n]: Login Cross-Platform") + ": ")),
												howToButton
										}),
								UiFactory.newCanvasHeight(5),
								UiFactory.newSpannedRow("..",
										new Component[] {UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), "► " + Messages.translate("FREEMaps[i18n]: FREE Maps") + ": ")),
												whereButton
										})),
						8)));
		
		// forum
		layout.addChild(new FramedPanel(getContext().getColorScheme(), 
				new ForumsView((ForumsPanelBase) resolve(ForumsPanelBase.FACTORY))));
	}
	
	@Override
	public Component getView() {
		return layout;
	}
	
	@Override
	public void setActionListener(ActionListener listener) {
		this.actionListener = listener;
	}
	
	@Override
	public void setProduct(Session product) {
		this.product = product;		
	}

}
