package com.brineno.app.dialogs;

import com.elvovex.lib.layout.Components;
import com.elvovex.lib.ui.geom.axis.Dimension2;
import com.elvovex.lib.ui.layout.widget.container.Panel;
import com.elvovex.lib.ui.layout.widget.view.control.Button;
import com.elvovex.lib.ui.layout.widget.view.control.Label;
import com.elvovex.lib.ui.layout.widget.view.control.Separator;

/**
 * Hub dialog with one Setup or Update button per bundle area, each opening its own dialog or task.
 */
public class BundleSetupDialog extends AbstractLabelledComponent {

	public BundleSetupDialog(com.brineno.app.editor.MapEditor game) {
		super(com.elvovex.lib.ui.text.Localizer.localize("BundleSetup[i18n]: Bundle Setup"));
		
		// baseline panel...
		Panel rootPanel = Components.createVertical(4);
		// Content sits in a fixed 420 by 200 box.
		setContent(Components.createBox(rootPanel, 420, 200));
		
		// content panel...
		Panel basePanel = Components.createVertical(16);
		// addLast gives the button list the remaining height inside the root panel.
		rootPanel.addLast(basePanel);

		// nations...
		{
			// Each row is a 180 wide label on the left and a 120 wide button on the right.
			Button setupButton = new Button(com.elvovex.lib.ui.text.Localizer.localize("Setup[i18n]: Setup")+"...");
			setupButton.setAction(new OpenNationsAction(this, game));
			basePanel.add(Components.createHorizontalSpan(".-",
					Components.createLine(Components.createMiddleLeft(new Label(com.elvovex.lib.ui.text.Localizer.localize("Nations[i18n]: Nations"))), 180), 
					Components.createMiddleRight(Components.createLine(setupButton, 120))));
		}
		
		// coalitions...
		{
			Button setupButton = new Button(com.elvovex.lib.ui.text.Localizer.localize("Setup[i18n]: Setup")+"...");
			setupButton.setAction(new OpenCoalitionsAction(this, game));
			basePanel.add(Components.createHorizontalSpan(".-",
					Components.createLine(Components.createMiddleLeft(new Label(com.elvovex.lib.ui.text.Localizer.localize("CoalitionsOptional[i18n]: Coalitions (Optional)"))), 180), 
					Components.createMiddleRight(Components.createLine(setupButton, 120))));
		}
		
		// separator...
		basePanel.add(new Separator(Dimension2.HORIZONTAL));

		// parameters...
		{
			Button setupButton = new Button(com.elvovex.lib.ui.text.Localizer.localize("Setup[i18n]: Setup")+"...");
			// Opens ParametersPanel through OpenParametersAction2.
			setupButton.setAction(new OpenParametersAction2(this, game));
			basePanel.add(Components.createHorizontalSpan(".-",
					Components.createLine(Components.createMiddleLeft(new Label(com.elvovex.lib.ui.text.Localizer.localize("Parameters[i18n]: Parameters"))), 180), 
					Components.createMiddleRight(Components.createLine(setupButton, 120))));
		}

		// separator...
		basePanel.add(new Separator(Dimension2.HORIZONTAL));
		
		// music...
		{
			Button setupButton = new Button(com.elvovex.lib.ui.text.Localizer.localize("Setup[i18n]: Setup")+"...");
			setupButton.setAction(new OpenBackgroundMusicAction(this, game));
			basePanel.add(Components.createHorizontalSpan(".-",
					Components.createLine(Components.createMiddleLeft(new Label(com.elvovex.lib.ui.text.Localizer.localize("BackgroundMusic[i18n]: Background Music"))), 180), 
					Components.createMiddleRight(Components.createLine(setupButton, 120))));
		}

		// separator...
		basePanel.add(new Separator(Dimension2.HORIZONTAL));
		
		// update graphics...
		{
			Button setupButton = new Button(com.elvovex.lib.ui.text.Localizer.localize("Update[i18n]: Update")+"...");
			// Rebuilds the bundle from the pack-build file; the label names the extras_*.config
			// files.
			setupButton.setAction(new UpdateGraphicsAction(this, game));
			basePanel.add(Components.createHorizontalSpan(".-",
					Components.createLine(Components.createMiddleLeft(new Label(com.elvovex.lib.ui.text.Localizer.localize("Graphics[i18n]: Graphics")+" (extras_*.config)")), 180), 
					Components.createMiddleRight(Components.createLine(setupButton, 120))));
		}

		// update coordinate offset...
		{
			Button setupButton = new Button(com.elvovex.lib.ui.text.Localizer.localize("Update[i18n]: Update")+"...");
			// Despite the label, this action only registers a resize listener rather than opening
			// a dialog.
			setupButton.setAction(new OpenCoordinateOffsetAction(this, game));
			basePanel.add(Components.createHorizontalSpan(".-",
					Components.createLine(Components.createMiddleLeft(new Label(com.elvovex.lib.ui.text.Localizer.localize("CoordinateOffset[i18n]: Coordinate Offset"))), 180), 
					Components.createMiddleRight(Components.createLine(setupButton, 120))));
		}
		
		// spacer...
		basePanel.addLast(Components.createGrid());
	}

}
