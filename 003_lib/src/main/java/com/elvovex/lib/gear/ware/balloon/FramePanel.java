/*
 * Layer editor whose constructor builds its whole toolbar: an effect button whose listener
 * populates a layer menu, a label showing the file name, and three action buttons. Each button is
 * wrapped in a GroupButton carrying a translated tooltip, and the row is boxed together with a
 * drag tool in a ToolbarBox. setState only stores the draw controller; getView returns the toolbar
 * built once here.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.GroupButton;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.gear.ware.draw.DrawController;

public class FramePanel extends LayerEditorBase {

	// members >

	private final WeightedLinearLayout toolbar;

	// load >

	DrawController editor;

	// methods >

	public FramePanel(ViewCache cache, IconSet setup) {
		// The setup icon set is read for every button image below, so it must be non-null.
		super(cache);

		// 1st row
		// buttons/fillers (top row)
		ListenerHolder effectButton = new ListenerHolder((WidgetBase) resolve(WidgetBase.FACTORY));
		effectButton.setImage(setup.getIcon17());
		effectButton.setListener(new LayerMenuPopulator(this, effectButton));
		// The placeholder is the translated "no file" text in angle brackets; it is passed twice
		// to the label.
		String text = "<"+Messages.translate("noFile[i18n]: no file")+">";
		LayerNameLabel fileDisplay = new LayerNameLabel(this, getContext().getTicker(), text, text);
		LayerDragTool dragTool = new LayerDragTool(this);
		// Unlike the plain effect button, the three action buttons are ListenerHolder subclasses
		// that are given this panel.
		ListenerHolder splitButton = new LayerSelectionEnabler(this, (WidgetBase) resolve(WidgetBase.FACTORY));
		splitButton.setImage(setup.getIcon13());
		splitButton.setListener(new LayerDuplicateAction(this));
		ListenerHolder mergeButton = new LayerMultiSelectEnabler(this, (WidgetBase) resolve(WidgetBase.FACTORY));
		mergeButton.setImage(setup.getIcon14());
		mergeButton.setListener(new LayerRemoveAction(this));
		ListenerHolder trashButton = new LayerSelectedEnabler(this, (WidgetBase) resolve(WidgetBase.FACTORY));
		trashButton.setImage(setup.getIcon16());
		trashButton.setListener(new LayerAddAction(this));

		// The row pattern has eight characters for eight children, and its single '-' sits at the
		// position of the file label cell; the border is scaled to 310.
		toolbar = new ToolbarBox(this, ".-",
				UiFactory.newScaledBorder(
					UiFactory.newSpannedRow("..-.....", 
						new GroupButton(getContext().getDecryptor(), effectButton, Messages.translate("AddANewEffectETC[i18n]: Add a new effect.")),
						UiFactory.newCanvasWidth(8),
						UiFactory.newCellMiddleLeft(
								UiFactory.newFrameMedium(UiFactory.newLabel(fileDisplay))),
						new GroupButton(getContext().getDecryptor(), splitButton, Messages.translate("SplitIntoSeparateFramesETC[i18n]: Split into separate frames.")),
						new GroupButton(getContext().getDecryptor(), mergeButton, Messages.translate("MergeIntoASingleFramesETC[i18n]: Merge into a single frame.")),
						UiFactory.newCanvasWidth(28),
						new GroupButton(getContext().getDecryptor(), trashButton, Messages.translate("DeleteTheSelectedFramesETC[i18n]: Delete the selected frames.")),
						UiFactory.newCanvasWidth(1)),
					310),
				dragTool);
	}

	@Override
	public Component getView() {
		// Set once in the constructor, so it is never null after construction.
		return toolbar;
	}

	@Override
	public void setState(DrawController editor) {
		// Stored without a null check.
		this.editor = editor;
	}
	
}
