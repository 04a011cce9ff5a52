package com.elvovex.lib.gear.admin;

import com.elvovex.lib.app.clipboard.MenuButton;
import com.elvovex.lib.app.clipboard.MenuButtonBase;
import com.elvovex.lib.app.clipboard.MenuButtonStyle;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.ui.layout.SpacedLayout;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.gear.account.AccessRule;
import com.elvovex.lib.gear.daemon.Session;

/**
 * Shows a record's IP, ID, comment and date, with a button that fires the listener's action.
 */
public class RecordEditor extends RecordEditorGear {

	private Session device;
	
	private WeightedLinearLayout panel = UiFactory.newHorizontalStripSized(4);
	private TextValue ipText;
	private SpacedLayout ipBox;
	private TextValue idText;
	private SpacedLayout idBox;
	private TextValue bannedText;
	private TextValue dateText;
	private SpacedLayout dateBox;
	
	ControllerListener listener;
	
	public RecordEditor() {
		this(Environment.DEFAULT);
	}
	
	public RecordEditor(ViewCache defaults) {
		super(defaults);

		// layout of content...
		int label = 35;
		int data = 110;
    	
		ipText = new TextValue(getContext().getTicker());
		ipBox = new SpacedLayout(getContext().getCache(), ipText);
		idText = new TextValue(getContext().getTicker());
		idBox = new SpacedLayout(getContext().getCache(), idText);
		bannedText = new TextValue(getContext().getTicker());
		dateText = new TextValue(getContext().getTicker());
		dateBox = new SpacedLayout(getContext().getCache(), dateText);
		
		// Row strings hold one character per child; the first row has five children to match
		// "..-..".
		Component content = UiFactory.newSpannedColumn("....",
    			UiFactory.newSpannedRow("..-..",
    					UiFactory.newRelativeWidth(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), "IP: ")), label),
    					ipBox,
    					UiFactory.newCanvas(),
    					UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), "banned: ")),
    					UiFactory.newRelativeWidth(dateBox, data)
    			), UiFactory.newSpannedRow("..", new Component[] {
    					UiFactory.newRelativeWidth(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), "ID: ")), label),
    					idBox
    			}), UiFactory.newCanvasHeight(3),
    			UiFactory.newSpannedRow("..", new Component[] {
    					UiFactory.newCanvasWidth(label),
    					UiFactory.newFrameMedium(bannedText)
    			})
    	);
    	
    	// add...
    	this.panel.addWeighted(content);
    	
    	// add save button
    	MenuButton button = new MenuButton((MenuButtonBase)resolve(MenuButtonBase.FACTORY), MenuButtonStyle.EDIT);
    	// The handler calls listener without a null check, so setListener must be called before
    	// the button is used.
    	button.setAction(new RecordEditorSaveHandler(this));
    	this.panel.addChild(UiFactory.newCellMiddleLeft(button));
	}

	@Override
	public Component getView() {
		return this.panel;
	}
	
	@Override
	public void setListener(ControllerListener listener) {
		this.listener = listener;
	}

	@Override
	public void resolve(Session device) {
		this.device = device;
	}
	
	@Override
	public void setRecord(AccessRule record) {
		// show assembled values
		if (record != null) {
			boolean enabled = record.isEnabled();
			
			// A null label or pattern is shown as "*".
			ipText.setText(record.getHost() != null ? record.getHost() : "*");
			// Spacing is -1 when enabled and the other constant when disabled; the same pair is
			// used for all three boxes.
			ipBox.setSpacing(enabled ? -1 : -2130706433);
			idText.setText(record.getPattern() != null ? record.getPattern() : "*");
			idBox.setSpacing(enabled ? -1 : -2130706433);
			bannedText.setText(record.getComment());
			// Without a fallback date the text reads the translated "n/a".
			if (record.getLastUsed() != null) {
				// Formats as month name, day and four-digit year.
				dateText.setText(record.getLastUsed().format("{MMM} {D}, {YYYY}"));
			} else {
				dateText.setText(Messages.translate("na[i18n]: n/a"));
			}
			dateBox.setSpacing(enabled ? -1 : -2130706433);
		} else {
			ipText.setText((CharSequence)null);
			idText.setText((CharSequence)null);
			bannedText.setText((CharSequence)null);
			dateText.setText(Messages.translate("na[i18n]: n/a"));
		}
	}
	
}
