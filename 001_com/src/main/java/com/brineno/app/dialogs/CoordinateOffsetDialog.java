package com.brineno.app.dialogs;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.control.ResizeListener;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.app.ui.dropdown.SingleLineEdit;

/**
 * Input of a coordinate offset (x and y, in map pixels); Apply hands it to the listener. Written
 * from its caller (OpenCoordinateOffsetAction, as the other part's map offset input).
 */
class CoordinateOffsetDialog extends AbstractLabelledComponent {

	CoordinateOffsetDialog(ResizeListener listener) {
		super(Messages.translate("CoordinateOffset[i18n]: Coordinate Offset"));

		// baseline panel...
		WeightedLinearLayout panel = UiFactory.newVerticalStripSized(16);
		setContent(UiFactory.newRelativeSized(panel, 300, 150));

		// offset fields; both start at 0 (no shift)
		final SingleLineEdit xField = new SingleLineEdit("0", 6);
		panel.addChild(UiFactory.newSpannedRow(".-",
				UiFactory.newRelativeWidth(UiFactory.newCellMiddleLeft(new TextValue("X")), 120),
				xField));
		final SingleLineEdit yField = new SingleLineEdit("0", 6);
		panel.addChild(UiFactory.newSpannedRow(".-",
				UiFactory.newRelativeWidth(UiFactory.newCellMiddleLeft(new TextValue("Y")), 120),
				yField));

		// baseline panel for bottom alignment and space...
		panel.addWeighted(UiFactory.newCanvas());

		// apply button...
		Handle applyButton = new Handle(Messages.translate("Apply[i18n]: Apply"));
		applyButton.receiveEvent(Enablement.ENABLED_HIGHLIGHTED);
		applyButton.setListener(new CoordinateOffsetApplyAction(this, xField, yField, listener));
		panel.addChild(UiFactory.newCellMiddleCenter(UiFactory.newRelativeWidth(applyButton, 120)));
	}

}
