/*
 * Builds the export settings panel, with dropdowns for scale mode, media kind, granularity and
 * loop count, a repeat toggle, and text fields for duration and loop offset. Each control gets its
 * own listener object that receives this menu. The selector classes read the current drawing
 * through the listener field, which update stores and which stays null until update is first
 * called. Every control sits in a labelled row with the same scaled border argument. The secondary
 * rows are grouped into one column, and everything is placed in a split layout that getView
 * returns.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.SingleLineEdit;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.app.ui.dropdown.Toggle;
import com.elvovex.lib.boot.tile.ScaleMode;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gear.ware.draw.DrawController;
import com.elvovex.lib.gear.ware.draw.MediaKind;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.a.d.numeric.PlainFormatter;
import com.elvovex.lib.movie.Timeline;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;

public class ExportSettingsMenu extends PlayerBase {
	
	// the root view
	private final Component root;
	
	/**
	 * The controller of the current drawing, replaced on each update call. FormatSelector,
	 * LoopCountSelector and TimeUpdater read the document through it when they refresh or fire.
	 */
	DrawController listener;
	
	public ExportSettingsMenu() {
		// Uses the default view cache from the environment.
		this(Environment.DEFAULT);
	}
	
	public ExportSettingsMenu(ViewCache cache) {
		super(cache);

		// A. SETTINGS
		
		// Format
		Dropdown format = new FormatSelector(this, getContext().getCursorHandler(), MediaKind.getAllKinds().length);
		// add modes
		for (int i = 0; i < ScaleMode.getValues().length; i++) {
			// Entries follow the order of ScaleMode.getValues, so entry i is meant to match the
			// value with ordinal i; FormatSelector picks the entry from the ordinal.
			format.add(ScaleMode.getValues()[i].toString()); 
		}
		// add change listener
		format.setListener(new ChangeRateAction(this, format));

		// Type
		Dropdown exportFormatType = new MediaKindDropdown(this, getContext().getCursorHandler(), MediaKind.getAllKinds().length);
		// add formats
		for (int i = 0; i < MediaKind.getAllKinds().length; i++) {
			// One entry per media kind, in the order getAllKinds returns them.
			exportFormatType.add(MediaKind.getAllKinds()[i].toString()); 
		}
		// add change listener
		exportFormatType.setListener(new ChangeFormatAction(this, exportFormatType));

		// Granularity
		Dropdown granularity = new GranularityChoice(this, getContext().getCursorHandler(), Timeline.ZOOM_LEVELS.length);
		// add granularities
		for (int i = 0; i < Timeline.ZOOM_LEVELS.length; i++) {
			// Each zoom level is passed to formatRatio together with 1000 and given an s suffix,
			// one entry per level in array order.
			granularity.add(PlainFormatter.PLAIN.formatRatio(Timeline.ZOOM_LEVELS[i], 1000L) + "s"); 
		}
		// add change listener
		granularity.setListener(new ChangeGranularityAction(this, granularity));

		// Repeat
		Toggle repeat = new LoopToggle(this, getContext().getNotifier());
		// add change listener
		repeat.setListener(new RepeatAction(this, repeat));

		// Time
		SingleLineEdit time = new SpeedField(this, getContext().getEncoder());
		// add change listener
		time.setListener(new TimeUpdater(this, time));
		
		// Loop Count
		Dropdown repeatCount = new LoopCountSelector(this, getContext().getCursorHandler(), 10+1);
		// add numbers
		for (int i = 1; i <= 10; i++) {
			// Entries 1x to 10x fill indices 0 to 9. The forever entry added next takes index 10,
			// which is why the dropdown was sized 10+1 and why LoopCountSelector treats the last
			// index as unlimited.
			repeatCount.add(i + "x"); 
		}
		// add forever
		repeatCount.add(Messages.translate("forever[i18n]: forever"));
		// add change listener
		repeatCount.setListener(new StepForwardAction(this, repeatCount));

		// Passed to every scaled border below, so each value control in both groups gets the same
		// border argument.
		int offset = 150;
		
		// Loop Offset
		SingleLineEdit offFrames = new FrameIndexField(this, getContext().getEncoder());
		// add change listener
		offFrames.setListener(new DurationAdjuster(this, offFrames));
		// Second field of the loop offset row, placed beside the frame field.
		SingleLineEdit offTime = new RateField(this, getContext().getEncoder());
		// add change listener
		offTime.setListener(new OffsetAdjuster(this, offTime));
		
		// Groups the loops, loop offset, granularity and duration rows into one column. The same
		// object is passed twice to the visibility toggle below, once among its children and once
		// as a separate argument.
		WeightedLinearLayout settings = UiFactory.newSpannedColumn("....",
				UiFactory.newSpannedRow("-.", new Component[] {
						UiFactory.newCellMiddleLeft(
								UiFactory.newFrameMedium(					
										new TextValue(getContext().getTicker(), Messages.translate(Messages.translate("Loops[i18n]: Loops") + ": ")))), 
										UiFactory.newScaledBorder(repeatCount, offset)}),
				UiFactory.newSpannedRow("-.", new Component[] {
						UiFactory.newCellMiddleLeft(
								UiFactory.newFrameMedium(					
										new TextValue(getContext().getTicker(), Messages.translate(Messages.translate("LoopOffset[i18n]: Loop Offset") + ": ")))), 
										UiFactory.newScaledBorder(
												UiFactory.newSpannedRow("--", new Component[] {offFrames, offTime}), offset)}),
				UiFactory.newSpannedRow("-.", new Component[] {
						UiFactory.newCellMiddleLeft(
								UiFactory.newFrameMedium(					
										new TextValue(getContext().getTicker(), Messages.translate(Messages.translate("Granularity[i18n]: Granularity") + ": ")))), 
										UiFactory.newScaledBorder(granularity, offset)}),
				UiFactory.newSpannedRow("-.", new Component[] {
						UiFactory.newCellMiddleLeft(
								UiFactory.newFrameMedium(					
										new TextValue(getContext().getTicker(), Messages.translate(Messages.translate("Duration[i18n]: Duration") + ": ")))), 
										UiFactory.newScaledBorder(
												UiFactory.newSpannedRow(".-", new Component[] {repeat, time}), offset)})
						);
		
		// B. ASSEMBLY
		
		root = UiFactory.newSplitLeft(new VisibilityToggle(this, "...", new Component[] {
				UiFactory.newSpannedRow("-.", new Component[] {
						UiFactory.newCellMiddleLeft(
								UiFactory.newFrameMedium(					
										new TextValue(getContext().getTicker(), Messages.translate(Messages.translate("Format[i18n]: Format") + ": ")))), 
										UiFactory.newScaledBorder(format, offset)}),
				UiFactory.newSpannedRow("-.", new Component[] {
						UiFactory.newCellMiddleLeft(
								UiFactory.newFrameMedium(					
										new TextValue(getContext().getTicker(), Messages.translate(Messages.translate("Type[i18n]: Type") + ": ")))), 
										UiFactory.newScaledBorder(exportFormatType, offset)}),
				settings}, settings), 8);
	}
	
	/**
	 * Returns the layout built once in the constructor; the same object comes back on every call.
	 */
	@Override
	public Component getView() {
		return root;
	}

	@Override
	public void update(final DrawController listener) {
		// Only stores the controller. The selectors pick up the new document the next time they
		// refresh.
		this.listener = listener;
	}

}
