package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gear.ware.draw.DrawController;
import com.elvovex.lib.gear.ware.balloon2.Balloon;

/**
 * Thumbnail entry of one balloon in the thumbnail row: shows the balloon's text; the session and
 * the balloon are handed over through the setters.
 */
public class BalloonEditor extends BalloonEditorBase {

	private final TextValue label;
	private final Component view;
	/** The drawing session edits are sent to; null until setSession. */
	DrawController session;
	/** The balloon shown; null until setBalloon. */
	Balloon balloon;

	public BalloonEditor(ViewCache cache, IconSet icons) {
		super(cache);
		this.label = new TextValue(getContext().getTicker(), "");
		this.view = UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(label));
	}

	@Override
	public Component getView() {
		return view;
	}

	@Override
	public void setSession(DrawController session) {
		this.session = session;
	}

	@Override
	public void setBalloon(Balloon balloon) {
		this.balloon = balloon;
		label.setText(balloon == null ? "" : balloon.getText());
	}

}
