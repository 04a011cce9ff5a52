package com.brineno.app.dialogs;

import com.brineno.app.main.BrineNoApp;
import com.brineno.app.rules.service.Settings;
import com.elvovex.lib.layout.Components;
import com.elvovex.lib.ui.control.ColorChooser;
import com.elvovex.lib.ui.control.image.ImageChooser;
import com.elvovex.lib.ui.layout.widget.container.Panel;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.layout.widget.view.control.Button;
import com.elvovex.lib.ui.layout.widget.view.control.Label;
import com.elvovex.lib.ui.layout.widget.view.control.TextField;
import com.elvovex.lib.ui.layout.widget.view.wrap.Wrapper;

/**
 * Dialog for creating or editing a coalition; a null coalition means a new one with empty fields.
 */
public class ConfigureCoalitionDialog extends AbstractLabelledComponent {

	public ConfigureCoalitionDialog(final CoalitionSaveCallback saveCallback, final com.brineno.app.editor.MapEditor game, final com.brineno.app.diplomacy.ProvinceType coalition) {
		super(com.elvovex.lib.ui.text.Localizer.localize("ConfigureCoalition[i18n]: Configure Coalition"));

		// baseline panel...
		Panel panel = Components.createVertical(16);
		// Wrapped in a list so the rows can scroll inside the 450 by 340 area.
		setContent(Components.createList(new Wrapper(panel), 450, 340));
		
		// name...
		final TextField nameField = new TextField(Integer.MAX_VALUE);
		nameField.setText(com.elvovex.lib.ui.text.codec.TextCodec.wrap(coalition != null ? coalition.getName() : null));
		nameField.setHint("e.g. \"Rebels\"");
		panel.add(Components.createHorizontalSpan(".-",
				Components.createLine(Components.createMiddleLeft(new Label(com.elvovex.lib.ui.text.Localizer.localize("Name[i18n]: Name"))), 180), 
				nameField));

		// people...
		final TextField peopleField = new TextField(Integer.MAX_VALUE);
		peopleField.setText(com.elvovex.lib.ui.text.codec.TextCodec.wrap(coalition != null ? coalition.getDescription() : null));
		peopleField.setHint("e.g. \"Rebels\"");
		panel.add(Components.createHorizontalSpan(".-",
				Components.createLine(Components.createMiddleLeft(new Label(com.elvovex.lib.ui.text.Localizer.localize("NamePeople[i18n]: Name (People)"))), 180), 
				peopleField));

		// color, icon and flag...
		final ColorChooser colorSelector = new ColorChooser(coalition != null ? coalition.getRank() : -1);
		// Blank 32 by 32 and 24 by 24 bitmaps are the placeholders until an image is chosen.
		final ImageChooser iconSelector = new ImageChooser(com.elvovex.lib.boot.base.graphics.bitmap.BitmapFactory.createBlank(32, 32), true);
		final ImageChooser symbolSelector = new ImageChooser(com.elvovex.lib.boot.base.graphics.bitmap.BitmapFactory.createBlank(24, 24), true);
		
		// Starts from the pack-asset file; the existing coalition's icon then replaces it.
		iconSelector.setSource(((Settings) BrineNoApp.getSettings().getPacks()).getPackManager().getFile("pack-asset"));
		panel.add(Components.createHorizontalSpan(".-",
				Components.createLine(Components.createMiddleLeft(new Label(com.elvovex.lib.ui.text.Localizer.localize("Icon[i18n]: Icon")+" (32x32px)")), 180), 
				Components.createMiddleLeft(iconSelector)));
		// Runs after the pack default, so an existing coalition shows its own icon.
		if (coalition != null)	iconSelector.setSource(game.getCoalitions().getEntry(coalition).getIcon());

		symbolSelector.setSource(((Settings) BrineNoApp.getSettings().getPacks()).getPackManager().getFile("pack-asset"));
		panel.add(Components.createHorizontalSpan(".-",
				Components.createLine(Components.createMiddleLeft(new Label(com.elvovex.lib.ui.text.Localizer.localize("Flag[i18n]: Flag")+" (24x24px)")), 180), 
				Components.createMiddleLeft(symbolSelector)));
		// As above, the existing flag overrides the pack-asset default.
		if (coalition != null)	symbolSelector.setSource(game.getCoalitions().getEntry(coalition).getFlag());

		panel.add(Components.createHorizontalSpan(".-",
				Components.createLine(Components.createMiddleLeft(new Label(com.elvovex.lib.ui.text.Localizer.localize("Color[i18n]: Color"))), 180), 
				Components.createMiddleLeft(colorSelector)));

		// baseline panel for bottom alignment and space...
		panel.addLast(Components.createGrid());

		// apply button...
		Button applyButton = new Button(com.elvovex.lib.ui.text.Localizer.localize("Apply[i18n]: Apply"));
		applyButton.setEnableState(Enablement.ENABLED_HIGHLIGHTED);
		// The selectors and fields are read only when Apply is pressed; coalition may still be
		// null here.
		applyButton.setAction(new CoalitionApplyAction(this, nameField, peopleField, colorSelector, iconSelector, symbolSelector, coalition, game, saveCallback));
		panel.add(Components.createMiddleCenter(Components.createLine(applyButton, 120)));
	}

}
