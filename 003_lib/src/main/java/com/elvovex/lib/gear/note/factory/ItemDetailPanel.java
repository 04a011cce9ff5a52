/*
 * Builds the view for one note: a column with a row holding the subject and a top-right date, a
 * spacer, the body inside a copy popup, and a horizontal slider. Body text goes to
 * ItemDetailListener, which hands text not loaded as a link to the StringListener stored by
 * setListener. That listener is called without a null check, so set it before the body can raise
 * text. setItem fills the subject, body and date from a NodeInfo.
 */
package com.elvovex.lib.gear.note.factory;

import com.elvovex.lib.gear.node.NodeInfo;
import com.elvovex.lib.gear.ware.translate2.CopyMenu;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.app.ui.dropdown.EditableTextValue;
import com.elvovex.lib.app.ui.dropdown.Slider3;
import com.elvovex.lib.app.ui.dropdown.Button;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil;

/**
 * Shows a single note item.
 */
public class ItemDetailPanel extends ItemDetailBase {
	
	// UI display
	private WeightedLinearLayout title;
	/**
	 * These initializers run after super(env) returns and before the constructor body, so the
	 * fields exist when the body wires them into the layout.
	 */
	private TextValue subject = new TextValue(getContext().getTicker());
	private EditableTextValue date = new EditableTextValue(getContext().getVibrator());
	private Button body = new Button(getContext().getSensors());
	
	// current item
	private NodeInfo item;

	/**
	 * Creates an item panel.
	 */
	public ItemDetailPanel() {
		this(Environment.DEFAULT);
	}
	
	/**
	 * Creates an item panel.
	 */
	public ItemDetailPanel(ViewCache env) {
		super(env);

		// listen to
		body.setListener(new ItemDetailListener(this));
		
		// set up title panel
		title = UiFactory.newSpannedColumn("....",
				UiFactory.newSpannedRow("-.",
					subject,
			   	UiFactory.newCellTopRight(date)),
			   UiFactory.newCanvasHeight(3),
			   CopyMenu.createPopup(body),
		   	new Slider3(getContext().getCamera(), Orientation.HORIZONTAL));
	}

	@Override
	public Component getView() {
		return title;
	}
	
	//
	// events
	//
	
	StringListener listener;
	@Override
	public void setListener(StringListener listener) {
		this.listener = listener;
	}
	
	//
	// the item
	//
	
	@Override
	public void setItem(NodeInfo item, boolean isNew) {
		// Compared by reference: passing the same item again, even with a different isNew, changes
		// nothing.
		if (item != this.item) {
			this.item = item;
			this.subject.setText(StringUtil.styledSuperscript(Messages.translate(item.getHost())));
			this.body.loadImage(Messages.translate(item.getPort()));
			String timeText = "{TINT:60ffffff}" + item.getStatus().format("{MMM} {D}, {hh}:{mm}") + "{/TINT}";
			// New items get a tinted NEW prefix before the time text.
			this.date.setText(StringUtil.format(isNew? ("{TINT:fff26522}NEW{/TINT} " + timeText) : timeText));
		}
	}
	
	
}
