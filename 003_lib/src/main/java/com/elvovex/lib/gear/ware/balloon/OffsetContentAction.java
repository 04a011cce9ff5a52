package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.app.ui.dropdown.SingleLineEdit;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.buttons.Action;
import com.elvovex.lib.ui.buttons.OptionMenu;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;

/**
 * Asks for the horizontal and vertical offset (pixels) and moves the document content by it as an
 * undoable command.
 */
class OffsetContentAction implements Action {

	final EditorWindow window;

	OffsetContentAction(EditorWindow window) {
		this.window = window;
	}

	@Override
	public void run() {
		SingleLineEdit xField = new SingleLineEdit(window.getContext().getEncoder(), 8);
		xField.replaceText("0");
		SingleLineEdit yField = new SingleLineEdit(window.getContext().getEncoder(), 8);
		yField.replaceText("0");
		int w = 180;
		WeightedLinearLayout fields = UiFactory.newSpannedColumn("..",
				UiFactory.newSpannedRow(".-.", UiFactory.newCanvasWidth(8), UiFactory.newFrameMedium(UiFactory.newCellMiddleLeft(new TextValue(window.getContext().getTicker(), "X"))), UiFactory.newScaledBorder(xField, w)),
				UiFactory.newSpannedRow(".-.", UiFactory.newCanvasWidth(8), UiFactory.newFrameMedium(UiFactory.newCellMiddleLeft(new TextValue(window.getContext().getTicker(), "Y"))), UiFactory.newScaledBorder(yField, w)));
		OptionMenu dialog = new OptionMenu(window.getContext().getFontMetrics());
		dialog.setTitle(Messages.translate("OffsetContent[i18n]: Offset Content"));
		dialog.setLabel(UiFactory.newGrid(fields, 300, 80));
		dialog.setLabels(new CharSequence[] {Messages.translate("Apply[i18n]: Apply"), Messages.translate("Cancel[i18n]: Cancel")});
		dialog.setListener(new OffsetContentListener(this, xField, yField, dialog));
		UiFactory.getCurrent().draw(dialog);
	}

}
