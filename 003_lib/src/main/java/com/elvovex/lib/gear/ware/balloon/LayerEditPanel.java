/*
 * Builds the create-or-modify layer dialog: a title field, a seamless toggle, copy, load and paste
 * buttons, a clipboard-aware preview, and an option menu that commits the result. openDocument
 * must set the editor before paint, and addTrack picks the mode: a null track creates a new layer,
 * otherwise that layer is edited. All three buttons, their listeners and the menu share one
 * single-slot array holding the image chosen so far, together with the preview panel and title
 * field, so whichever source was used last is what the export listener sees.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.app.ui.dropdown.EditableTextValue;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.SingleLineEdit;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.app.ui.dropdown.Toggle;
import com.elvovex.lib.ui.layout.DrawablePanel;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.buttons.OptionMenu;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.movie.Timeline;
import com.elvovex.lib.movie.Track;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil2;
import com.elvovex.lib.app.clipboard.ClipboardMenus;
import com.elvovex.lib.gear.ware.draw.DrawController;

/**
 * Input panel to create or modify a layer. 
 */
public class LayerEditPanel extends WareFrameBase {
	
	/**
	 * Set by openDocument; paint dereferences it to reach the document's layers, so it must be set
	 * first.
	 */
	DrawController owner;
	/**
	 * Layer being modified, or null when a new layer is created; set by addTrack.
	 */
	Track layer;
	
	public LayerEditPanel() { 
		this(Environment.DEFAULT);
	}
	
	/** Creates the panel with the given view cache. */
	public LayerEditPanel(ViewCache cache)  {
		super(cache);
	}
	
	@Override
	public void paint(Widget widget, int x, int y) {
		// This timeline is shared by the copy button, its menu action and the export listener.
		Timeline layers = owner.document().getPicture().getLayers();
		
		// standard dimensions
		final DrawablePanel previewImageHolder = UiFactory.newPanel();
		final int previewImageWidth = 400;
		final int previewImageHeight = 200;
		
		// Passed as keepName to the copy and load helpers, so a picked or loaded image renames the
		// title field only when creating a new layer.
		final boolean isNet = layer == null;
		if (layer != null) {
			// initialize when editing layers
			previewImageHolder.setContent(layer.getView());
		}

		// the implicitly modified image
		final Object[] modifiedLayer = new Object[1];
		
		// custom edit fields
		int margin = 3;
		final SingleLineEdit layerTitle = new SingleLineEdit(getContext().getEncoder(), 16);
		// Existing names are kept; otherwise the default title is "L." plus a one-based number
		// padded through StringUtil2.padNumber with 3, taken from the layer's own index when
		// editing and from the current layer count plus one when creating.
		if (layer != null) {
			// modify existing layer
			if (layer.getName() != null) {
				layerTitle.replaceText(layer.getName());
			} else {
				layerTitle.replaceText("L." + StringUtil2.padNumber(1 + layer.getIndex(), 3));
			}
		} else {
			// make a new layer
			layerTitle.replaceText("L." + StringUtil2.padNumber(1 + owner.document().getPicture().getLayers().getKeyframeCount(), 3));
		}
		
		final Toggle layerSeamless = new Toggle(getContext().getNotifier());
		if (layer != null) {
			// The seamless toggle starts from the layer's locked flag; for a new layer it keeps
			// its default.
			layerSeamless.setChecked(layer.isLocked());
		}
		
		// the copy button
		final Handle copyButton = new CopyLayerButton(
				this,
				getContext().getHandleView(), 
				Messages.translate("Copy[i18n]: Copy")+"...", 
				layers);
		// The button is built before its action because the action needs it to place its popup
		// menu.
		copyButton.setListener(new CopyLayerAction(
				this,
				layers, 
				modifiedLayer, 
				previewImageHolder, 
				isNet, 
				layerTitle, 
				copyButton));
		
		// the load button
		final Handle loadButton = new LoadLayerButton(
				this,
				getContext().getHandleView(), 
				Messages.translate("Load[i18n]: Load")+"...", 
				modifiedLayer, 
				previewImageHolder, 
				isNet, 
				layerTitle);
		loadButton.setListener(new LoadLayerAction(
				this,
				modifiedLayer, 
				previewImageHolder, 
				isNet, 
				layerTitle));
		
		// the paste button (from the clipboard)
		final Handle pasteButton = new PasteLayerButton(
				this,
				getContext().getHandleView(), 
				Messages.translate("Paste[i18n]: Paste"),
				previewImageHolder);
		// Paste goes through a CurrentDocumentTask that writes into the same slot and preview as
		// copy and load.
		pasteButton.setListener(new CurrentDocumentTask(
				this,
				modifiedLayer, 
				previewImageHolder));
		
		// the group of the layer editors
		final WeightedLinearLayout editPanel = UiFactory.newSpannedColumn("...-...", 
				UiFactory.newSpannedRow("---", 
						UiFactory.newSplitLeft(UiFactory.newFrameMedium(new EditableTextValue(getContext().getVibrator(), Messages.translate("copyLayer[i18n]: copy layer")+":")), 8), 
						UiFactory.newSplitLeft(UiFactory.newFrameMedium(new EditableTextValue(getContext().getVibrator(), Messages.translate("fromFile[i18n]: from file")+":")), 8),
						UiFactory.newSplitLeft(UiFactory.newFrameMedium(new EditableTextValue(getContext().getVibrator(), Messages.translate("fromClipboard[i18n]: from clipboard")+":")), 8)),
				UiFactory.newSpannedRow("---", copyButton, loadButton, pasteButton),
				UiFactory.newCanvasHeight(4), 
				UiFactory.newGrid(
						UiFactory.newTableOf(
								UiFactory.newIconLabel(GuiFactory.createDefault()),
								ClipboardMenus.withClipboardAction(
										UiFactory.newCellMiddleCenter(previewImageHolder),
										new DocumentSupplier(this, previewImageHolder))),
						previewImageWidth, previewImageHeight),
				UiFactory.newCanvasHeight(4), 
				UiFactory.newSpannedRow("--", 
						UiFactory.newSplitLeft(
								UiFactory.newCellMiddleLeft(
										UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("LayerName[i18n]: Layer Name")+": "))), 
								8),
								layerTitle),
						UiFactory.newSpannedRow("--", 
								UiFactory.newSplitLeft(
										UiFactory.newCellMiddleLeft(
												UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("SeamlessTiling[i18n]: Seamless Tiling")+": "))), 
										8),
										UiFactory.newCellMiddleLeft(layerSeamless)));
		
		// the main container
		final OptionMenu menu = new ToggleEnabledItem(this, getContext().getFontMetrics(), modifiedLayer, layerTitle, layerSeamless);
		// Title and the single button label follow the same null-layer test as the rest of the
		// panel.
		if (layer == null) {
			menu.setTitle(Messages.translate("CreateLayer[i18n]: Create Layer"));
			menu.setLabels(new CharSequence[] {Messages.translate("Create[i18n]: Create")});
		} else {
			menu.setTitle(Messages.translate("ModifyLayer[i18n]: Modify Layer"));
			menu.setLabels(new CharSequence[] {Messages.translate("Modify[i18n]: Modify")});
		}
		menu.setLabel(UiFactory.newScaledBorder(editPanel, previewImageWidth));
		// The export listener holds the title field, shared slot, toggle and layer timeline, so it
		// reads their values at the time the menu action fires.
		menu.setListener(new ExportActionListener(
				this,
				layerTitle,
				modifiedLayer,
				layerSeamless,
				layers,
				menu));
		
		// paint to main widget
		widget.draw(menu);
	}

	@Override
	public void openDocument(DrawController editor) {
		owner = editor;
	}

	@Override
	public void addTrack(Track track) {
		layer = track;
	}

}
