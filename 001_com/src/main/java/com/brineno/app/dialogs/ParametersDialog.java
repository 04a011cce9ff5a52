package com.brineno.app.dialogs;

import com.brineno.app.editor.MapEditor;
import com.elvovex.lib.layout.Components;
import com.elvovex.lib.layout.widget.Widget;
import com.elvovex.lib.layout.widget.control.basic.Button;
import com.elvovex.lib.layout.widget.control.basic.CheckBox;
import com.elvovex.lib.layout.widget.control.basic.Label;
import com.elvovex.lib.layout.widget.control.basic.Separator;
import com.elvovex.lib.layout.widget.control.scroll.ScrollPane;
import com.elvovex.lib.layout.widget.panel.Panel;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.draw.geom.Dimension2;

/**
 * The parameters dialog.
 */
public class ParametersDialog extends AbstractLabelledComponent {

	/**
	 * Shows the rule flags as checkboxes preset from the current rules; they are passed to
	 * OptionsApplyAction when Apply is pressed.
	 */
	public ParametersDialog(MapEditor game) {
		super(Messages.translate("Parameters[i18n]: Parameters"));
		
		// create content
		Panel content = Components.createVertical(4);
		setContent(Components.createSized(content, 600, 400));
		
		// parameters
		Panel mainPanel = Components.createVertical(16);
		// The panel scrolls, so adding more rows keeps the dialog at 600x400.
		ScrollPane scroll = new ScrollPane(mainPanel);
		content.addFill(scroll);
		
		// Fixed label column width, so all checkboxes line up in one column.
		final int pad = 400;
		
		// fog of war
		CheckBox fogOfWar = new CheckBox();
		fogOfWar.setSelected(game.getActiveSchemaSet().getRules().isFogOfWar());
		// These labels are plain literals and are not passed through Messages.
		Widget[] f = {Components.createLine(Components.createMiddleLeft(new Label("Fog of War")), pad), Components.createMiddleLeft(fogOfWar)};
		mainPanel.add(Components.createHorizontalSpan(".-",f));

		// separator
		mainPanel.add(new Separator(Dimension2.HORIZONTAL));
				
		// commando ruler
		CheckBox commando = new CheckBox();
		commando.setSelected(game.getActiveSchemaSet().getRules().isCommandoRuler());
		Widget[] c = {Components.createLine(Components.createMiddleLeft(new Label("Commando Unit (Ruler)")), pad), Components.createMiddleLeft(commando)};
		mainPanel.add(Components.createHorizontalSpan(".-",c));

		// separator
		mainPanel.add(new Separator(Dimension2.HORIZONTAL));
		
		// open travel: friendly
		CheckBox openTravelFriendly = new CheckBox();
		openTravelFriendly.setSelected(game.getActiveSchemaSet().getRules().isOpenTravelFriendly());
		Widget[] otf = {Components.createLine(Components.createMiddleLeft(new Label("Open Travel: Friendly")), pad), Components.createMiddleLeft(openTravelFriendly)};
		mainPanel.add(Components.createHorizontalSpan(".-",otf));
		
		// open travel: friendly/ruler
		CheckBox openTravelFriendlyRuler = new CheckBox();
		openTravelFriendlyRuler.setSelected(game.getActiveSchemaSet().getRules().isOpenTravelFriendlyRuler());
		Widget[] otfr = {Components.createLine(Components.createMiddleLeft(new Label("Open Travel: Friendly/Ruler")), pad), Components.createMiddleLeft(openTravelFriendlyRuler)};
		mainPanel.add(Components.createHorizontalSpan(".-",otfr));
		
		// open travel: other
		CheckBox openTravelOther = new CheckBox();
		openTravelOther.setSelected(game.getActiveSchemaSet().getRules().isOpenTravelOther());
		Widget[] oto = {Components.createLine(Components.createMiddleLeft(new Label("Open Travel: Other")), pad), Components.createMiddleLeft(openTravelOther)};
		mainPanel.add(Components.createHorizontalSpan(".-",oto));
				
		// open travel: other/ruler
		CheckBox openTravelOtherRuler = new CheckBox();
		openTravelOtherRuler.setSelected(game.getActiveSchemaSet().getRules().isOpenTravelOtherRuler());
		Widget[] otor = {Components.createLine(Components.createMiddleLeft(new Label("Open Travel: Other/Ruler")), pad), Components.createMiddleLeft(openTravelOtherRuler)};
		mainPanel.add(Components.createHorizontalSpan(".-",otor));
		
		// open travel: penalty
		CheckBox openTravelPenalty = new CheckBox();
		openTravelPenalty.setSelected(game.getActiveSchemaSet().getRules().isOpenTravelPenalty());
		Widget[] otp = {Components.createLine(Components.createMiddleLeft(new Label("Open Travel Penalty")), pad), Components.createMiddleLeft(openTravelPenalty)};
		mainPanel.add(Components.createHorizontalSpan(".-",otp));

		// The filler grid keeps the rows packed at the top of the scroll area.
		mainPanel.addFill(Components.createGrid());
		
		// apply button to continue
		Button applyButton = new Button(Messages.translate("Apply[i18n]: Apply"));
		applyButton.setState(Enablement.ENABLED_HIGHLIGHTED);
		// Every checkbox is handed to the apply action, so a new row must be added here as well to
		// be saved.
		applyButton.setAction(new OptionsApplyAction(this, fogOfWar, game, commando, openTravelFriendly, openTravelFriendlyRuler, openTravelOther, openTravelOtherRuler, openTravelPenalty));
		content.add(Components.createMiddleCenter(Components.createLine(applyButton, 120)));
	}

}
