/*
 * Horizontal bar holding an action-points icon button with a translated label, a spacer 3 wide,
 * and a text field showing the current value.
 */
package com.brineno.app.ui.dialog2;

import com.brineno.app.music.Music2;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.app.ui.dropdown.GroupButton;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.gui.widget.QueueSlot;
import com.elvovex.lib.a.d.numeric.PlainFormatter;

public class ActionPointsBar extends WeightedLinearLayout {
	private int actionPoints;

	private ColoredText actionPointsText;

	public ActionPointsBar() {
		super(QueueSlot.instance, Orientation.HORIZONTAL);
		
		addChild(new GroupButton(UiFactory.newCellMiddleLeft(UiFactory.newIconLabel(Music2.getStream15())), Messages.translate("ActionPoints[i18n]: Action Points")));
		addChild(UiFactory.newCanvasWidth(3));
		
		// Added last so it sits to the right of the icon and the spacer in the horizontal order.
		actionPointsText = new ColoredText();
		actionPointsText.setFont(KerningMode.POPULAR_OPPOSITE);
		addChild(actionPointsText);
	}

	public int getActionPoints() {
		return actionPoints;
	}

	/**
	 * The raw int is kept for getActionPoints while the text shows it through formatRatio with
	 * 10L, so the displayed form and the stored number can differ.
	 */
	public void setActionPoints(int actionPoints) {
		this.actionPoints = actionPoints;
		actionPointsText.setText(PlainFormatter.PLAIN.formatRatio(actionPoints, 10L));
	}
	
	public void setTextColor(int color) {
		actionPointsText.setSize(color);
	}
}
