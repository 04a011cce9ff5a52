/*
 * Row view for one award. The first line holds a 40 by 40 icon in a shadowed frame, the translated
 * title, the upper-cased type code and an edit button. The second line, indented, holds the gain
 * value and the condition label. setEntry fills every field from an Award or blanks them all on
 * null. setSession shows the edit button only for root accounts and otherwise makes it invisible
 * while keeping its space. The edit button calls the ChangeListener set through setListener.
 */
package com.elvovex.lib.gear.ware.award.ui;

import com.elvovex.lib.app.clipboard.MenuButton;
import com.elvovex.lib.app.clipboard.MenuButtonBase;
import com.elvovex.lib.app.clipboard.MenuButtonStyle;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil2;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.ui.layout.BoxMarginLayout;
import com.elvovex.lib.ui.layout.DrawablePanel;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.gear.account.AccountMode;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.ware.achievement.Award;

public class GainWare extends WareView {
    
    private Session selection;
	
	/**
	 * Vertical container returned by getView. It holds the title row and then the properties row.
	 */
	private WeightedLinearLayout panel = UiFactory.newVerticalStripSized(8);

	private DrawablePanel icon;

	private TextValue nameField;
	private TextValue codeField;
	private TextValue countField;
	private TextValue kindField;
    
    private MenuButton editButton;

	/**
	 * Package-visible so GainListener can call it. It is null until setListener is called.
	 */
	ChangeListener listener;
	
	public GainWare() {
		this(Environment.DEFAULT);
	}

	public GainWare(ViewCache cache) {
		super(cache);
        
		// the frame of the entry
        icon = UiFactory.newPanel();
        // Frame around the 40 by 40 icon grid with margins 2, 10, 0 and 0, in the constructor's
        // top, right, bottom, left order. WareBackground paints a shadow under it.
        BoxMarginLayout background = new WareBackground(this, getContext().getScroller(), UiFactory.newGrid(icon, 40, 40), 2, 10, 0, 0);

        // title panel
        int width = 110;

		nameField = new TextValue(getContext().getTicker());
        codeField = new TextValue(getContext().getTicker());
        
        // also we need the edit button
        editButton = new MenuButton((MenuButtonBase) resolve(MenuButtonBase.FACTORY), MenuButtonStyle.EDIT);
        // The press reaches the listener only through GainListener, so a listener set later is
        // still used.
        editButton.setAction(new GainListener(this));
        
        // Title row holding the framed icon, the name, a filler, the code at the relative width
        // held in width, a 5-wide gap and the edit button.
        panel.addChild(UiFactory.newSpannedRow("..-...", 
        		UiFactory.newCellMiddleLeft(background), 
        		UiFactory.newCellMiddleLeft(nameField), UiFactory.newCanvas(), 
        		UiFactory.newRelativeWidth(UiFactory.newCellMiddleLeft(codeField), width), UiFactory.newCanvasWidth(5),
        		editButton));
        
        // also we show info about the gain
        countField = new TextValue(getContext().getTicker());
        kindField = new TextValue(getContext().getTicker());

        // The leading canvas is 2 * 16 + 20 = 52 wide. kindField's width is 115 plus the edit
        // button's width, read here, so the button must already exist before this line runs.
        WeightedLinearLayout properties = UiFactory.newSpannedColumn("..",
                        UiFactory.newSpannedRow("...-.",
                                UiFactory.newCanvasWidth(2 * 16 + 20),
                                UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("Gain[i18n]: Gain") + ": ")),
                                UiFactory.newFrameMedium(countField),
                                UiFactory.newCanvas(),
                                UiFactory.newFrameMedium(UiFactory.newRelativeWidth(kindField, 115 + editButton.getWidth()))),
                        UiFactory.newCanvasHeight(8));
        
        // indent to align
        panel.addChild(UiFactory.newSplitRight(properties, -8));        
	}
	
    @Override
    public Component getView() {
        return panel;
    }
    
    @Override
    public void setListener(ChangeListener listener) {
    	this.listener = listener;
	}

	/**
	 * session must not be null. Its logon status alone decides the edit button's visibility.
	 */
	@Override
    public void setSession(Session session) {
    	this.selection = session;
        
        // set editor visibility according to root privileges
        editButton.setVisibility(session.getManager().getHost().getLogon().getStatus() == AccountMode.ENABLED_ROOT ? Visibility.VISIBLE : Visibility.INVISIBLE);
	}
    
    @Override
    public void setEntry(Award entry) {
		// A null entry blanks every field, which clears a row without removing it.
		if (entry != null) {
	        icon.setContent(entry.getPict());
	        nameField.setText(Messages.translate(entry.getTitle()));
	        // The type's toString is upper-cased before display.
	        codeField.setText(StringUtil2.toUpper(entry.getType().toString()));
	        // Shows the raw value in decimal, for example 12000 shows as "12000".
	        countField.setText(String.valueOf(entry.getValue()));
	        // The condition's label comes from Award.DEFAULT_CONDITION and is translated, then
	        // prefixed with the literal "Kind: ".
	        kindField.setText("Kind: " + Messages.translate(Award.DEFAULT_CONDITION.getLabel(entry.getCondition())));
		} else {
	        // The cast selects the Surface overload of setContent for the null argument.
	        icon.setContent((Surface) null);
	        nameField.setText(null);
	        codeField.setText(null);
	        countField.setText(null);
	        kindField.setText(null);
		}
    }

}
