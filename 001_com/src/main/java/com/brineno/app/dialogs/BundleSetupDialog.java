/*
 * Builds a dialog of labelled rows for the map being edited. Each row pairs a 180-wide caption
 * with a 120-wide button. Each button gets its own listener object that holds this dialog and the
 * editor, and that listener does the work when the button is pressed; the constructor only lays
 * out the rows. Horizontal separators split the rows into groups: nations and coalitions, then
 * parameters, then music, then the two update rows for graphics and coordinate offset. An empty
 * weighted canvas at the end takes the leftover height, so the rows stay packed at the top.
 */
package com.brineno.app.dialogs;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.app.ui.dropdown.Slider3;

public class BundleSetupDialog extends AbstractLabelledComponent {

	public BundleSetupDialog(com.brineno.app.editor.MapEditor game) {
		super(Messages.translate("BundleSetup[i18n]: Bundle Setup"));
		
		// baseline panel...
		WeightedLinearLayout rootPanel = UiFactory.newVerticalStripSized(4);
		// The root strip is wrapped to 420 by 200 before any row is added.
		setContent(UiFactory.newRelativeSized(rootPanel, 420, 200));
		
		// content panel...
		WeightedLinearLayout basePanel = UiFactory.newVerticalStripSized(16);
		// basePanel is added weighted, so it fills the root's height and holds every row.
		rootPanel.addWeighted(basePanel);

		// nations...
		{
			Handle setupButton = new Handle(Messages.translate("Setup[i18n]: Setup")+"...");
			// The listener keeps this dialog and the editor, and it draws the nations dialog when
			// started.
			setupButton.setListener(new OpenNationsAction(this, game));
			// Every row uses the same ".-" pattern and the same 180 and 120 widths, so captions
			// and buttons line up in two columns.
			basePanel.addChild(UiFactory.newSpannedRow(".-",
					UiFactory.newRelativeWidth(UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("Nations[i18n]: Nations"))), 180), 
					UiFactory.newCellMiddleRight(UiFactory.newRelativeWidth(setupButton, 120))));
		}
		
		// coalitions...
		{
			Handle setupButton = new Handle(Messages.translate("Setup[i18n]: Setup")+"...");
			setupButton.setListener(new OpenCoalitionsAction(this, game));
			basePanel.addChild(UiFactory.newSpannedRow(".-",
					UiFactory.newRelativeWidth(UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("CoalitionsOptional[i18n]: Coalitions (Optional)"))), 180), 
					UiFactory.newCellMiddleRight(UiFactory.newRelativeWidth(setupButton, 120))));
		}
		
		// separator...
		basePanel.addChild(new Slider3(Orientation.HORIZONTAL));

		// parameters...
		{
			Handle setupButton = new Handle(Messages.translate("Setup[i18n]: Setup")+"...");
			setupButton.setListener(new OpenParametersAction2(this, game));
			basePanel.addChild(UiFactory.newSpannedRow(".-",
					UiFactory.newRelativeWidth(UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("Parameters[i18n]: Parameters"))), 180), 
					UiFactory.newCellMiddleRight(UiFactory.newRelativeWidth(setupButton, 120))));
		}

		// separator...
		basePanel.addChild(new Slider3(Orientation.HORIZONTAL));
		
		// music...
		{
			Handle setupButton = new Handle(Messages.translate("Setup[i18n]: Setup")+"...");
			setupButton.setListener(new OpenBackgroundMusicAction(this, game));
			basePanel.addChild(UiFactory.newSpannedRow(".-",
					UiFactory.newRelativeWidth(UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("BackgroundMusic[i18n]: Background Music"))), 180), 
					UiFactory.newCellMiddleRight(UiFactory.newRelativeWidth(setupButton, 120))));
		}

		// separator...
		basePanel.addChild(new Slider3(Orientation.HORIZONTAL));
		
		// update graphics...
		{
			// Only the translated word is passed through Messages; the config file pattern is
			// appended as literal text after it.
			Handle setupButton = new Handle(Messages.translate("Update[i18n]: Update")+"...");
			setupButton.setListener(new UpdateGraphicsAction(this, game));
			basePanel.addChild(UiFactory.newSpannedRow(".-",
					UiFactory.newRelativeWidth(UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("Graphics[i18n]: Graphics")+" (extras_*.config)")), 180), 
					UiFactory.newCellMiddleRight(UiFactory.newRelativeWidth(setupButton, 120))));
		}

		// update coordinate offset...
		{
			// This row and the graphics row use Update as their button text instead of Setup.
			Handle setupButton = new Handle(Messages.translate("Update[i18n]: Update")+"...");
			// Opens the offset input; the entered offset shifts every map coordinate.
			setupButton.setListener(new OpenCoordinateOffsetAction(this, game));
			basePanel.addChild(UiFactory.newSpannedRow(".-",
					UiFactory.newRelativeWidth(UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("CoordinateOffset[i18n]: Coordinate Offset"))), 180), 
					UiFactory.newCellMiddleRight(UiFactory.newRelativeWidth(setupButton, 120))));
		}
		
		// spacer...
		basePanel.addWeighted(UiFactory.newCanvas());
	}

}
