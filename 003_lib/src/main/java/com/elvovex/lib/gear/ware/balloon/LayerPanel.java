/*
 * Builds the layer toolbar: buttons to remove, open, copy, move and show or hide a layer, plus a
 * timer label and a time bar, all wrapped in a TrackHeader that getView returns. The copy and
 * visibility actions send commands to the layers controller, and the remove button reads that
 * controller on each update. The visibility toggle reads currentLayer on each update.
 * applyController and applyLayer set these two fields after construction, so both must be set
 * before updates or clicks reach these widgets.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.display.decor.ImageSprite;
import com.elvovex.lib.shape.GlyphShapes;

/**
 * A layer toolbar.
 */
public class LayerPanel extends LayerTool {
	
	/**
	 * Controller set by applyController. The copy and visibility commands are added to it, and the
	 * remove button's enabler reads its picture's layer count on every update.
	 */
	com.elvovex.lib.gear.ware.draw.DrawController layers;
	/**
	 * Track set by applyLayer. The visibility toggle reads its enabled flag on every update, and
	 * the copy action inserts its copy at the index just after this track's keyframe.
	 */
	com.elvovex.lib.movie.Track currentLayer;
	
	private final com.elvovex.lib.ui.layout.StackGroup toolbar;

	public LayerPanel(com.elvovex.lib.ui.view.ViewCache cache, IconSet icons) {
		super(cache);

		// Wrapping the remove button in LayerMultipleEnabler disables it whenever the picture has
		// one layer or fewer.
		ListenerHolder removeLayer = new LayerMultipleEnabler(this, (WidgetBase) this.resolve(WidgetBase.FACTORY));
		removeLayer.setImage(icons.getIcon16());
		removeLayer.setListener(new RemoveLayerAction(this));
		
		ListenerHolder openLayer = new ListenerHolder((WidgetBase) this.resolve(WidgetBase.FACTORY));
		openLayer.setImage(icons.getIcon9());
		openLayer.setListener(new OpenAction(this));
		
		TrackViewport timeBar = new TrackViewport(this);
		
		//TODO: i18n
		LayerItem timerDisplay = new LayerItem(this, getContext().getTicker());
		
		ListenerHolder moveLayerUp = new NextLayerButton(this, (WidgetBase) this.resolve(WidgetBase.FACTORY));
		moveLayerUp.setImage(icons.getIcon10());
		moveLayerUp.setListener(new NextLayerAction(this));
		
		ListenerHolder moveLayerDown = new PreviousLayerButton(this, (WidgetBase) this.resolve(WidgetBase.FACTORY));
		moveLayerDown.setImage(icons.getIcon11());
		moveLayerDown.setListener(new PreviousLayerAction(this));

		ListenerHolder duplicateLayer = new ListenerHolder((WidgetBase) this.resolve(WidgetBase.FACTORY));
		duplicateLayer.setImage(icons.getIcon12());
		duplicateLayer.setListener(new LayerInsertAction(this));
		
		// The toggle pulls its checked state from currentLayer on each update, and its action
		// sends that checked state in a visibility command.
		CheckBox toggleShowOrHide = new LayerVisibilityToggle(this, (CheckBoxBase) this.resolve(CheckBoxBase.FACTORY));
		toggleShowOrHide.setImage(icons.getIcon15());
		toggleShowOrHide.setListener(new LayerVisibilityAction(this, toggleShowOrHide));
		
		ImageSprite addLayerImage = GuiFactory.createBitmap(GlyphShapes.createGlyph('+', 15, 15));
		LayerTagPlacer addLayerWidget = new LayerTagPlacer(this, addLayerImage);
				
		// The width 310 is the same one used for the background and the button row below, so the
		// three parts line up.
		com.elvovex.lib.gui.container.Component addLayerDecorator = com.elvovex.lib.dialog.UiFactory.newSplitLeft(addLayerWidget, 310);
		// background with bottom border, fill left
		com.elvovex.lib.gui.container.Component toolbarDecorator = com.elvovex.lib.dialog.UiFactory.newCellLeftFillY(
				com.elvovex.lib.dialog.UiFactory.newScaledBorder(
						com.elvovex.lib.dialog.UiFactory.newSplitBottom(
								com.elvovex.lib.dialog.UiFactory.newSpacer(0xff202020), 1), 310));
		
		// The pattern has nine characters for the nine components that follow. The dash is in
		// third place, matching the timer display.
		com.elvovex.lib.gui.container.Component decorator = com.elvovex.lib.dialog.UiFactory.newSpannedRow("..-......",
				// remove layer, update layer
				new com.elvovex.lib.app.ui.dropdown.GroupButton(getContext().getDecryptor(), removeLayer, com.elvovex.lib.text.Messages.translate("RemoveTheLayerETC[i18n]: Remove the layer.")),
				new com.elvovex.lib.app.ui.dropdown.GroupButton(getContext().getDecryptor(), openLayer, com.elvovex.lib.text.Messages.translate("UpdateTheLayerETC[i18n]: Update the layer.")),
				// timer display and time bar
				com.elvovex.lib.dialog.UiFactory.newSplitFour(
						com.elvovex.lib.dialog.UiFactory.newCellMiddleLeft(com.elvovex.lib.dialog.UiFactory.newFrameMedium(com.elvovex.lib.dialog.UiFactory.newLabel(timerDisplay))),
						5, 5, 0, 0),
				com.elvovex.lib.dialog.UiFactory.newScaledBorder(com.elvovex.lib.dialog.UiFactory.newSplitWith(timeBar, 1), 28),
				// copy layer
				new com.elvovex.lib.app.ui.dropdown.GroupButton(getContext().getDecryptor(), duplicateLayer, com.elvovex.lib.text.Messages.translate("CopyTheLayerETC[i18n]: Copy the layer.")),
				// move layer up, down, toggle visible
				new com.elvovex.lib.app.ui.dropdown.GroupButton(getContext().getDecryptor(), moveLayerUp, com.elvovex.lib.text.Messages.translate("MoveTheLayerUpETC[i18n]: Move the layer up.")),
				new com.elvovex.lib.app.ui.dropdown.GroupButton(getContext().getDecryptor(), moveLayerDown, com.elvovex.lib.text.Messages.translate("MoveTheLayerDownETC[i18n]: Move the layer down.")),
				new com.elvovex.lib.app.ui.dropdown.GroupButton(getContext().getDecryptor(), toggleShowOrHide, com.elvovex.lib.text.Messages.translate("ShowOrHideTheLayerETC[i18n]: Show or hide the layer.")),
				com.elvovex.lib.dialog.UiFactory.newCanvasWidth(1)
		);
		// The row gets the same 310 scaled border and left, fill-height cell as the background
		// decorator.
		decorator = com.elvovex.lib.dialog.UiFactory.newCellLeftFillY(com.elvovex.lib.dialog.UiFactory.newScaledBorder(decorator, 310));

		// TrackHeader receives the add-layer widget, the background and the button row, and
		// becomes the view that getView returns.
		this.toolbar = new TrackHeader(this, addLayerDecorator, toolbarDecorator, decorator);
	}
	
	@Override
	public com.elvovex.lib.gui.container.Component getView() {
		return this.toolbar;
	}

	@Override
	public void applyController(com.elvovex.lib.gear.ware.draw.DrawController layers) {
		// set layers
		this.layers = layers;
	}

	@Override
	public void applyLayer(com.elvovex.lib.movie.Track t) {
		this.currentLayer = t;
	}
	
}
