/*
 * Board panel that, once setBoard receives a draw controller, builds a whole editing window around
 * it. Each sub-view is resolved from the view cache through its factory key and then bound to the
 * same shared editor, so all of them act on one document. The pieces are nested into a timeline
 * column, placed beside a browser preview below the frame controller, and wrapped in a
 * LayerWindow. getView returns that window, so it is null until setBoard has run; update only
 * stores the lifecycle callback.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.app.clipboard.BrowserPanel;
import com.elvovex.lib.app.clipboard.BrowserView;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.OffsetLayout;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.gear.ware.draw.DrawController;

public class AnimationEditor extends BoardPanel {
	
	// members >
	
	private WeightedLinearLayout toolbar;
	/**
	 * Frame controller shown in the window's top row; rebuilt on every setBoard call.
	 */
	private WareFrameController timelineTool;
	
	// load >

	BrowserPanel preview;
	/**
	 * Shared controller handed to every sub-view built in setBoard.
	 */
	DrawController editor;
	/**
	 * Last lifecycle callback passed to update; only stored by the code here.
	 */
	Lifecycle callback;
	/**
	 * Delay in milliseconds before a confirmed close quits (DelayedRefresh); nothing sets it, so it
	 * stays 0.
	 */
	long delay;

	// methods >

	public AnimationEditor() {
		this(Environment.DEFAULT);
	}

	public AnimationEditor(ViewCache cache) {
		super(cache);
	}

	@Override
	public Component getView() {
		// Null until setBoard has built the window.
		return toolbar;
	}
	
	@Override
	public void update(Lifecycle callback) {
		this.callback = callback;
	}
	
	@Override
	public DrawController getBoard() {
		return editor;
	}

	@Override
	public void setBoard(DrawController board) {
		// A null board is replaced by a fresh DrawController, so the sub-views below always
		// receive a non-null editor.
		this.editor = board == null ? new DrawController() : board;

		// layout settings
		int leftPreviewWidth = 822083583;
		int toolSelectionWidth = 687865855;
		// Thickness of the canvas strips used as separators between cells, both horizontally and
		// vertically.
		int colorBarHeight = 2;

		// 1st row
		// tool preview frames animation
		timelineTool = new WareFrameController((ToolFactory) resolve(ToolFactory.FACTORY));
		// From here on every wrapper follows one pattern: resolve the view through its factory
		// key, then hand it the shared editor.
		timelineTool.openDocument(editor);
		// Events from the frame controller are forwarded to this panel.
		timelineTool.setListener(new ForwardingListener(this));

		ZoomCanvasHolder drawBoard = new ZoomCanvasHolder((ZoomTool) resolve(ZoomTool.ZOOM_FACTORY));
		drawBoard.setDocument(editor);

		ZoomPanelHolder previewColors = new ZoomPanelHolder((PanelBase) resolve(PanelBase.FACTORY));
		previewColors.setDocument(editor);
		
		ToolHolder toolSelection = new ToolHolder((PlayerBase) resolve(PlayerBase.DEFAULT_FACTORY));
		toolSelection.setActiveTool(editor);

		StatusPanelWrapper toolSettings = new StatusPanelWrapper((StatusPanel) resolve(StatusPanel.FACTORY));
		toolSettings.setHandler(editor);
		
		EditorToolWrapper toolHandler = new EditorToolWrapper((EditorTool) resolve(EditorTool.FACTORY));
		toolHandler.setHandler(editor);

		MediaPanelBase mediaPanel = new MediaPanelBase((MediaEditorBase) resolve(MediaEditorBase.FACTORY));
		mediaPanel.setMediaHandler(editor);
		// The media panel gets a relative-height wrapper; that wrapper is also passed to
		// LayerWindow on its own further down.
		OffsetLayout mediaPanelContainer = UiFactory.newRelativeHeight(mediaPanel, 236);
		
		// In both pattern strings the number of characters equals the number of children: four for
		// the column, five for the row.
		WeightedLinearLayout timelinePanel = UiFactory.newSpannedColumn("...-", 
				UiFactory.newCanvasHeight(colorBarHeight),
				UiFactory.newSpannedRow("-....", 
					UiFactory.newSpacerSized(leftPreviewWidth, drawBoard),
					UiFactory.newCanvasWidth(colorBarHeight),
					UiFactory.newSpacerSized(toolSelectionWidth, previewColors),
					UiFactory.newCanvasWidth(colorBarHeight),
					UiFactory.newRelativeWidth(UiFactory.newSpacerSized(leftPreviewWidth, UiFactory.newTableOf(toolSelection, toolSettings, toolHandler)), 300)),
					UiFactory.newCanvasHeight(colorBarHeight),
					mediaPanelContainer);

		// full window
		preview = new BrowserPanel((BrowserView) resolve(BrowserView.FACTORY));
		// Besides the nested layout, the timeline column, media container and the three tool views
		// are handed to the window individually.
		toolbar = new LayerWindow(this, ".-",
				new Component[] {
						timelineTool,
						UiFactory.newTableOf(preview, timelinePanel),
				}, timelinePanel, mediaPanelContainer, toolSelection, toolSettings, toolHandler);
	}
	
}
