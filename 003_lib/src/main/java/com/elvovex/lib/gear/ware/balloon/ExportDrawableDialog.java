/*
 * Dialog view that asks for an output format and a pixel size. A dropdown lists each MediaPreset
 * label followed by a final custom entry, and FormatChangeListener reacts to a selection by either
 * filling and locking the width and height fields or clearing and unlocking them. The rows are
 * stacked in a vertical strip inside an OptionMenu with Create and Cancel buttons. Button choices
 * go to a ResizeAction, and paint draws only that menu.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.ui.buttons.OptionMenu;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.SingleLineEdit;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.scroll.FramedPanel;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.gear.ware.draw.MediaPreset;

public class ExportDrawableDialog extends ResizeView {
	
	// components
	
	final OptionMenu dialog;
	final Dropdown formatBox;
	final SingleLineEdit widthField;
	final SingleLineEdit heightField;
	
	// callback
	
	ResizeCallback listener;
	
	// initialize
	
	public ExportDrawableDialog() {
		this(Environment.DEFAULT);
	}
	
	public ExportDrawableDialog(ViewCache cache) {
		super(cache);
		
		WeightedLinearLayout dialogLayout = UiFactory.newVerticalStrip();
			
			// Room is made for the preset count plus two entries, while the loop below adds the
			// presets and then one custom entry.
			this.formatBox = new Dropdown(getContext().getCursorHandler(), 2 + MediaPreset.getAllPresets().length);
			this.formatBox.setListener(new FormatChangeListener(this));
			for (int i=0; i<MediaPreset.getAllPresets().length; i++) {
				MediaPreset preset = MediaPreset.getAllPresets()[i];
				formatBox.add(Messages.translate(preset.getLabel()));
			}
			// The custom entry lands at index presets.length, which FormatChangeListener treats as
			// free entry.
			this.formatBox.add(Messages.translate("custom[i18n]: custom") + "...");
			this.widthField = new SingleLineEdit(getContext().getEncoder(), 16);
			this.heightField = new SingleLineEdit(getContext().getEncoder(), 16);
			
			// Shared 250-unit width for the format, width and height input cells.
			int w = 250;
			dialogLayout.addWeighted(new FramedPanel(getContext().getColorScheme(), UiFactory.newSplitWith(new TextValue(getContext().getTicker(), Messages.translate("SelectTheImageTypeETC[i18n]: Select the image type.")), 8)));
			dialogLayout.addChild(UiFactory.newSpannedRow(".-.", UiFactory.newCanvasWidth(8), UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("Format[i18n]: Format")))), UiFactory.newScaledBorder(formatBox, w)));
			dialogLayout.addChild(UiFactory.newSpannedRow(".-.", UiFactory.newCanvasWidth(8), UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("Width[i18n]: Width")))), UiFactory.newScaledBorder(widthField, w)));
			dialogLayout.addChild(UiFactory.newSpannedRow(".-.", UiFactory.newCanvasWidth(8), UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("Height[i18n]: Height")))), UiFactory.newScaledBorder(heightField, w)));
			
			// The listener is invoked explicitly after selecting the first entry so the fields
			// start out filled and disabled. FormatChangeListener reads widthField and
			// heightField, so this call must stay after both are assigned.
			formatBox.selectFirst();
			formatBox.getListener().onSelect();
			
		int h = 230;
		final OptionMenu dialog = new OptionMenu(getContext().getFontMetrics());
		dialog.setTitle(Messages.translate("CreateDrawable[i18n]: Create Drawable"));
		dialog.setLabel(UiFactory.newRelativeSized(dialogLayout, 400, h));
		dialog.setLabels(new CharSequence[] {Messages.translate("Create[i18n]: Create"), Messages.translate("Cancel[i18n]: Cancel")});
		// ResizeAction receives this dialog, which gives it access to the fields and to the
		// listener set through setResizeCallback.
		dialog.setListener(new ResizeAction(this));
		this.dialog = dialog;
	}
	
	// methods
	
	@Override
	public void paint(Widget canvas, int width, int height) {
		canvas.draw(dialog);
	}
	
	@Override
	public void setResizeCallback(ResizeCallback listener) {
		// The listener is only stored here and never called in this class; ExportView registers
		// its ExportPanelListener through this method.
		this.listener = listener;
	}
	
}
