package com.elvovex.lib.gear.community;

import com.elvovex.lib.layout.Components;
import com.elvovex.lib.base.layout.style.skin.basic.LinkStyle;
import com.elvovex.lib.base.layout.view.Environment;
import com.elvovex.lib.base.layout.view.Environments;
import com.elvovex.lib.base.layout.widget.Component;
import com.elvovex.lib.base.layout.widget.container.Container;
import com.elvovex.lib.base.layout.widget.control.basic.Button;
import com.elvovex.lib.base.layout.widget.control.basic.Label;
import com.elvovex.lib.base.layout.widget.control.basic.LinkLabel;
import com.elvovex.lib.base.layout.widget.control.box.Box;
import com.elvovex.lib.base.text.Localizer;
import com.elvovex.lib.base.text.Markup;
import com.elvovex.lib.gear.daemon.Session;

/**
 * Support content: contact button, frequently asked questions and the forums view, stacked with a
 * gap of 4.
 */
public class SupportPanel extends SupportPanelBase {
	
	private Container layout = Components.createVertical(4);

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
				Components.createHorizontalSpan(".-.", 
						Components.createGrid(8), 
						Components.createMiddleFillX(Components.createButton2(
								new Label(getSkin().getLabelStyle(), Localizer.translateTitle("ContactTheModerators[i18n]: Contact the Moderators")))),
						Components.createLine(new Button(getSkin().getButtonStyle(), 
								Localizer.translate("Contact[i18n]: Contact") + "...").setAction(new ContactClickHandler(this)), 120))));
		
		// frequently asked questions
		LinkStyle howToPanel = (LinkStyle) getSkin().getLinkStyle();
		howToPanel.setColor(0xFFE0E0E0);
		LinkLabel howToButton = new LinkLabel(howToPanel, Localizer.translate("HowTo[i18n]: How to"));
		// The listener keeps the label so help can be attached to it when clicked.
		howToButton.setListener(new HowToListener(this, howToButton));
		LinkStyle wherePanel = (LinkStyle) getSkin().getLinkStyle();
		wherePanel.setColor(0xFFE0E0E0);
		LinkLabel whereButton = new LinkLabel(wherePanel, Localizer.translate("Where[i18n]: Where"));
		whereButton.setListener(new WhereListener(this, whereButton));
		// The pattern strings give one sizing character per child: five in the column, two in each
		// row.
		layout.add(new Box(getSkin().getBoxStyle(), 
				Components.createFlow(
						Components.createVerticalSpan(".....",
								Components.createButton2(new Label(getSkin().getLabelStyle(), Markup.format("{LINE}" + Localizer.translate("FrequentlyAskedQuestions[i18n]: Frequently asked Questions") + "{/LINE}:"))),
								Components.createGrid2(8),
								Components.createHorizontalSpan("..",
										new Component[] {Components.createButton2(new Label(getSkin().getLabelStyle(), "► " + Localizer.translate("LoginCrossPlatform[i18n]: Login Cross-Platform") + ": ")),
												howToButton
										}),
								Components.createGrid2(5),
								Components.createHorizontalSpan("..",
										new Component[] {Components.createButton2(new Label(getSkin().getLabelStyle(), "► " + Localizer.translate("FREEMaps[i18n]: FREE Maps") + ": ")),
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
