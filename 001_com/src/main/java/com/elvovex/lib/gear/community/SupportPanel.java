package com.elvovex.lib.gear.community;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.base.layout.style.skin.basic.LinkStyle;
import com.elvovex.lib.base.layout.view.Environment;
import com.elvovex.lib.base.layout.view.Environments;
import com.elvovex.lib.base.layout.widget.Component;
import com.elvovex.lib.base.layout.widget.container.Container;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.base.layout.widget.control.basic.Label;
import com.elvovex.lib.base.layout.widget.control.basic.LinkLabel;
import com.elvovex.lib.base.layout.widget.control.box.Box;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.base.text.Markup;
import com.elvovex.lib.gear.daemon.Session;

/**
 * Support content: contact button, frequently asked questions and the forums view, stacked with a
 * gap of 4.
 */
public class SupportPanel extends SupportPanelBase {
	
	private Container layout = UiFactory.newVerticalStripSized(4);

	/**
	 * Must be set before Contact is clicked, since the click handler uses it.
	 */
	Session product;
	/**
	 * Must be set before contacting the moderators, since that action calls it to close the
	 * dialog.
	 */
	ActionListener actionListener;
	
	public SupportPanel() {
		this(Environments.DEFAULT);
	}
	
	public SupportPanel(Environment environment) {
		super(environment);
		
		// contact info
		layout.add(new Box(getSkin().getBoxStyle(), 
				UiFactory.newSpannedRow(".-.", 
						UiFactory.newCanvasWidth(8), 
						UiFactory.newCellMiddleFillX(UiFactory.newFrameMedium(
								new Label(getSkin().getLabelStyle(), Messages.translateTitle("ContactTheModerators[i18n]: Contact the Moderators")))),
						UiFactory.newRelativeSized(new Handle(getSkin().getButtonStyle(), 
								Messages.translate("Contact[i18n]: Contact") + "...").setAction(new ContactClickHandler(this)), 120))));
		
		// frequently asked questions
		LinkStyle howToPanel = (LinkStyle) getSkin().getLinkStyle();
		howToPanel.setColor(0xFFE0E0E0);
		LinkLabel howToButton = new LinkLabel(howToPanel, Messages.translate("HowTo[i18n]: How to"));
		// The listener keeps the label so help can be attached to it when clicked.
		howToButton.setListener(new HowToListener(this, howToButton));
		LinkStyle wherePanel = (LinkStyle) getSkin().getLinkStyle();
		wherePanel.setColor(0xFFE0E0E0);
		LinkLabel whereButton = new LinkLabel(wherePanel, Messages.translate("Where[i18n]: Where"));
		whereButton.setListener(new WhereListener(this, whereButton));
		// The pattern strings give one sizing character per child: five in the column, two in each
		// row.
		layout.add(new Box(getSkin().getBoxStyle(), 
				UiFactory.newSplit(
						UiFactory.newSpannedColumn(".....",
								UiFactory.newFrameMedium(new Label(getSkin().getLabelStyle(), Markup.format("{LINE}" + Messages.translate("FrequentlyAskedQuestions[i18n]: Frequently asked Questions") + "{/LINE}:"))),
								UiFactory.newCanvasHeight(8),
								UiFactory.newSpannedRow("..",
										new Component[] {UiFactory.newFrameMedium(new Label(getSkin().getLabelStyle(), "► " + Messages.translate("LoginCrossPlatform[i18n]: Login Cross-Platform") + ": ")),
												howToButton
										}),
								UiFactory.newCanvasHeight(5),
								UiFactory.newSpannedRow("..",
										new Component[] {UiFactory.newFrameMedium(new Label(getSkin().getLabelStyle(), "► " + Messages.translate("FREEMaps[i18n]: FREE Maps") + ": ")),
												whereButton
										})),
						8)));
		
		// forum
		layout.add(new Box(getSkin().getBoxStyle(), 
				new ForumsView((ForumsPanelBase) instantiate(ForumsPanelBase.FACTORY))));
	}
	
	@Override
	public Component getContent() {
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
