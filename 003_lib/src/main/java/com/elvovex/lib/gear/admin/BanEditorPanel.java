/*
 * Builds the form for one access rule: a Live toggle, IP, ID and note fields, and a read-only time
 * label, laid out in rows. setBan fills the widgets from a rule and keeps it as a template. getBan
 * validates the fields and returns a copy of that template with the entered values. Every widget
 * listener calls changeListener.onChanged, so setChangeListener must run before the user edits.
 */
package com.elvovex.lib.gear.admin;

import com.elvovex.lib.app.ui.dropdown.SingleLineEdit;
import com.elvovex.lib.app.ui.dropdown.Slider3;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.app.ui.dropdown.Toggle;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gear.account.AccessRule;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;

public class BanEditorPanel extends BanEditor {

	private WeightedLinearLayout panel;

	/**
	 * Rule given to the last setBan; getBan copies it as the base of its result.
	 */
	private AccessRule ban;
	private Toggle liveCheck;
	private SingleLineEdit ipField;
	private SingleLineEdit idField;
	private SingleLineEdit noteField;
	private TextValue timeLabel;
	
	/**
	 * Read directly by the field and toggle listeners.
	 */
	EditorChangeListener changeListener;

	public BanEditorPanel() {
		this(Environment.DEFAULT);
	}
	
	public BanEditorPanel(ViewCache cache) {
		super(cache);
		// Column width in pixels shared by the value column of every row.
		int width = 330;
		
		panel = UiFactory.newVerticalStripSized(16);
		
		// mode
		liveCheck = new Toggle(getContext().getNotifier());
		// Only a released toggle counts as an edit.
		liveCheck.setListener(new LiveCheckListener(this));
		panel.addChild(UiFactory.newSpannedRow("-.", new Component[]{
			UiFactory.newCellMiddleRight(new TextValue(getContext().getTicker(), Messages.translate("Live[i18n]: Live") + ": ")), 
			UiFactory.newRelativeWidth(
				UiFactory.newCellMiddleLeft(
					UiFactory.newSpannedRow("...",
						liveCheck,
						UiFactory.newCanvasWidth(5),
						UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("BanIsActive[i18n]: Ban is Active"))))
					)
				),
			width),
		}));
	
		// sep
		panel.addChild(new Slider3(getContext().getCamera(), Orientation.HORIZONTAL));
		
		//ip
		ipField = new SingleLineEdit(getContext().getEncoder());
		ipField.setPlaceholder("Network IP, e.g. \"203.0.113.*\"");
		ipField.setListener(new IpFieldListener(this));
		panel.addChild(UiFactory.newSpannedRow("-.", new Component[]{
			UiFactory.newCellMiddleRight(new TextValue(getContext().getTicker(), "IP Ban: ")),
			UiFactory.newScaledBorder(ipField, width),
		}));

		//id
		idField = new SingleLineEdit(getContext().getEncoder());
		idField.setPlaceholder("HW ID, e.g. \"*:00-00-5E-00-53-01\"");
		idField.setListener(new IdFieldListener(this));
		panel.addChild(UiFactory.newSpannedRow("-.", new Component[]{
			UiFactory.newCellMiddleRight(new TextValue(getContext().getTicker(), "ID Ban: ")),
			UiFactory.newScaledBorder(idField, width),
		}));
		
		//note
		noteField = new SingleLineEdit(getContext().getEncoder());
		noteField.setPlaceholder("Enter note, e.g. \"cheating by 01010\"");
		noteField.setListener(new NoteFieldListener(this));
		panel.addChild(UiFactory.newSpannedRow("-.", new Component[]{
			UiFactory.newCellMiddleRight(new TextValue(getContext().getTicker(), Messages.translate("Note[i18n]: Note")  + ": ")),
			UiFactory.newScaledBorder(noteField, width),
		}));

		// sep
		panel.addChild(new Slider3(getContext().getCamera(), Orientation.HORIZONTAL));
		
		// time
		timeLabel = new TextValue(getContext().getTicker());
		panel.addChild(UiFactory.newSpannedRow("-.", new Component[]{
			UiFactory.newCellMiddleRight(new TextValue(getContext().getTicker(), Messages.translate("Time[i18n]: Time") + ": ")), 
			UiFactory.newFrameMedium(UiFactory.newRelativeSized(UiFactory.newSplitLeft(UiFactory.newCellMiddleLeft(timeLabel), 16), width, 30))
		}));
	}

	@Override
	public Component getView() {
		return panel;
	}
	
	@Override
	public void setChangeListener(EditorChangeListener changeListener) {
		this.changeListener = changeListener;
	}

	/**
	 * Checks run in order: IP format, ID format, at least one of IP or ID present, then note
	 * present. The first failure is thrown as a FullException whose message names it.
	 */
	@Override
	public AccessRule getBan() throws FullException {
		try {
			String network = ipField.getText2();
			if (!AccessRule.isValidHost(network)) {
				throw new FullException("Entered IP is invalid.");
			}
			String id = idField.getText2();
			if (!AccessRule.isValidPattern(id)) {
				throw new FullException("Entered ID is invalid.");
			}
			// Runs after the format checks, so a value that fails isValidHost is reported as an
			// invalid IP before any emptiness message.
			if (ipField.getText2() == null && idField.getText2() == null) {
				throw new FullException("No IP or ID ban entered.");
			}
			if (noteField.getText2() == null) {
				throw new FullException("No note entered.");
			}
		
			// Fields not set below keep the values of the rule last passed to setBan.
			AccessRule result = (AccessRule)AccessRule.SERIALIZER.copy(ban);
			result.setEnabled(liveCheck.isChecked());
			result.setHost(ipField.getText2());
			result.setPattern(idField.getText2());
			result.setComment(noteField.getText2());
			// End date is stamped with the current time on every read, whatever the rule held
			// before.
			result.setEndDate(CalendarTime.currentTime());
			// Last used is refreshed only for an enabled rule. With Live unchecked, it keeps the
			// loaded value, or null if the loaded rule had none.
			result.setLastUsed(result.isEnabled() ? CalendarTime.currentTime() : result.getLastUsed());
			return result;
		} catch (Exception e) {
			throw e;
		}
	}

	@Override
	public void setBan(AccessRule ban) {
		// A null rule is stored as well, and it is the base that getBan copies.
		this.ban = ban;
		if (ban != null) {
			liveCheck.setChecked(ban.isEnabled());
			// Null host, pattern or comment show as empty fields, so no null reaches replaceText.
			ipField.replaceText(ban.getHost() != null ? ban.getHost() : "");
			idField.replaceText(ban.getPattern() != null ? ban.getPattern() : "");
			noteField.replaceText(ban.getComment() != null ? ban.getComment() : "");
			// Shows the last used date as month, day and year, or n/a when it is unset.
			if (ban.getLastUsed() != null) {
				timeLabel.setText(ban.getLastUsed().format("{MMM} {D}, {YYYY}"));
			} else {
				timeLabel.setText(Messages.translate("na[i18n]: n/a"));
			}
		} else {
			// clear
			liveCheck.setChecked(false);
			ipField.replaceText("");
			idField.replaceText("");
			noteField.replaceText("");
			timeLabel.setText(Messages.translate("na[i18n]: n/a"));
		}
	}

}
