/*
 * Editor view that stacks a name field and a read-only time line in a vertical strip. setGame
 * fills the fields from a Profile. getGame returns a copy of that profile with the typed name and
 * the current time as its modification time, and leaves the original unchanged. A key trigger in
 * the name field runs the callback that setCallback installs, which GameEditorDialog supplies.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.gui.container.Callback;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.SingleLineEdit;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.gear.identity.Profile;

public class GameEditorPanel extends GameEditorView {
	
	private WeightedLinearLayout panel;
	/**
	 * The profile last given to setGame; getGame copies this one.
	 */
	private Profile game;
	
	private SingleLineEdit nameField;
	private TextValue timeField;

	/**
	 * Package-visible so that NameChangeListener can run it. It stays null until setCallback is
	 * called.
	 */
	Callback listener;

	public GameEditorPanel() {
		this(Environment.DEFAULT);
	}
	
	public GameEditorPanel(ViewCache environment) {
		super (environment);
		int fieldWidth = 330;
		this.panel = UiFactory.newVerticalStripSized(16);
		
		// name field
		nameField = new SingleLineEdit(getContext().getEncoder());
		nameField.setListener(new NameChangeListener(this));
		// A right-aligned label cell sits beside the edit field, which is scaled to 330.
		Component nameFieldRow = UiFactory.newSpannedRow("-.", new Component[] {
			UiFactory.newCellMiddleRight(new TextValue(getContext().getTicker(), Messages.translate("Name[i18n]: Name") + ": ")), 
			UiFactory.newScaledBorder(nameField, 330)} 
		);
		panel.addChild(nameFieldRow);
		
		// time
		timeField = new TextValue(getContext().getTicker());
		Component timeRow = UiFactory.newSpannedRow("-.", new Component[] {
			UiFactory.newCellMiddleRight(new TextValue(getContext().getTicker(), Messages.translate("Time[i18n]: Time") + ": ")), 
			UiFactory.newFrameMedium(UiFactory.newRelativeSized(UiFactory.newSplitLeft(UiFactory.newCellMiddleLeft(timeField), 16), 330, 30))}
		);
		panel.addChild(timeRow);
	}
	
	@Override
	public Component getView() {
		return panel;
	}
	
	@Override
	public void setCallback(Callback listener) {
		this.listener = listener;
	}
	
	@Override
	public Profile getGame() throws FullException {
		try {
			// the name must not be empty
			if (nameField.getText2() == null) {
				throw new FullException("Name cannot be empty.");
			}

			// work on a copy, not on the original
			Profile newProfile = (Profile) Profile.SERIALIZER.copy(game);
			// The typed text becomes the nickname on the copy only.
			newProfile.setNickname(nameField.getText2());
			
			// update the modification time
			newProfile.setSecondary(CalendarTime.currentTime());
			
			return newProfile;
		} catch (Exception e) {
			throw e;
		}
	}

	@Override
	public void setGame(Profile game) {
		this.game = game;
		
		if (game != null) {
			// A null nickname is shown as empty text.
			nameField.replaceText(game.getNickname() != null ? game.getNickname() : "");
			
			// Shows the modification time first, then the creation time, both as month, day and
			// year; the modification time is the value that getGame refreshes.
			timeField.setText(game.getSecondary().format("{MMM} {D}, {YYYY}") + " (created: " + game.getAnchor().format("{MMM} {D}, {YYYY}") + ")");
		} else {
			// Without a profile both fields are reset, so values from an earlier game do not stay
			// on screen.
			nameField.replaceText("");
			timeField.setText("n/a");
		}
	}

}
