package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.boot.system.graphics.format.RawFormat;
import com.elvovex.lib.boot.input.keys.KeyCommand;
import com.elvovex.lib.app.info.DescriptionHolder;
import com.elvovex.lib.app.catalog.ElvoVexCatalog;
import com.elvovex.lib.film.Clip;
import com.elvovex.lib.film.Film;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.film.Toon;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil2;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.ActionButton;
import com.elvovex.lib.ui.layout.BoxMarginLayout;
import com.elvovex.lib.ui.buttons.ButtonPanel;
import com.elvovex.lib.ui.buttons.Item;
import com.elvovex.lib.ui.buttons.ItemGroup;
import com.elvovex.lib.gear.ware.draw.DrawController;

/**
 * Menu bar of the drawing application's editor window.
 */
public class EditorWindow extends ToolFactory {
	
	private final ButtonPanel menuBar;
	ToolCallback listener;
	DrawController document;

	public EditorWindow() {
		this(Environment.DEFAULT);
	}

	public EditorWindow(ViewCache cache) {
		super(cache);
		
		// check edition
		boolean proVersion = DescriptionHolder.get().getRelease().equals(ElvoVexCatalog.noble2dfx); 
		
		// menu items
		ButtonPanel menuBar = new ButtonPanel();
		ItemGroup menu = menuBar.setContents(new ItemGroup(8));
		menu.add(new Item(Messages.translate("MenuBarFile[i18n]: File")).setGroup(new ItemGroup(10)
				.add(new Item(Messages.translate("New[i18n]: New") + "...").withAction(new NewFileAction(this)))
				.add(new Item(Messages.translate("Open[i18n]: Open") + "...").withAction(new OpenAction2(this))).addSeparator()
				.add(new IdleLabelEnabler(this, Messages.translate("Close[i18n]: Close")).withAction(new CloseDocumentAction(this)))
				.add(new SelectionEnabler(this, "Save", '\u000e').withAction(new SaveAction(this), KeyCommand.SAVE_FILE))
				.add(new IdleTextEnabler(this, Messages.translate("SaveAs[i18n]: Save As") + "...").withAction(new SaveAsAction(this))).addSeparator()
				.add(new NotBusyEnabler(this, Messages.translate("Export[i18n]: Export")).setGroup(new ItemGroup(10)
						.add(new ExportDefaultMenuItem(this, Messages.translateFormat("ExportX[i18n]: Export {0}", "." + Toon.toonType.getName())).withAction(new ExportDefaultAction(this)))
						.add(new ExportPngMenuItem(this, Messages.translateFormat("ExportX[i18n]: Export {0}", "." + Clip.TAG.getName())).withAction(new ExportPngAction(this)))
						.add(new ExportMovieMenuItem(this, Messages.translateFormat("ExportX[i18n]: Export {0}", "." + Film.HEADER.getName())).withAction(new ExportMovieAction(this)))
						.add(new ExportAnimationMenuItem(this, Messages.translateFormat("ExportX[i18n]: Export {0}", "." + Picture2.contentType.getName())).withAction(new ExportAnimationAction(this))).addSeparator()
						.add(new ExportRawMenuItem(this, Messages.translateFormat("ExportX[i18n]: Export {0}", StringUtil2.toUpper(RawFormat.RAW.getName()))).withAction(new ExportRawAction(this)))
						.add(new ReadOnlyCheckItem(this, Messages.translateFormat("ExportX[i18n]: Export {0}", StringUtil2.toUpper(RawFormat.RAW.getName())) + " -- " + Messages.translate("SelectedFrame[i18n]: Selected Frame")).withAction(new ShowSizeDialogAction(this))).addSeparator()
						.add(new ExportMP4Item(this, Messages.translate("ExportMP4Movie[i18n]: Export MP4 (Movie)")).withAction(new ShowProgressAction(this)))
						.add(new ExportMP4FpsItem(this, Messages.translate("ExportMP4MovieWithFPS[i18n]: Export MP4 (Movie) /w FPS")).setGroup(new ItemGroup(10)
								.add(new Item("10 FPS").withAction(new ZoomTo10Action(this)))
								.add(new Item("20 FPS").withAction(new ZoomTo20Action(this)))
								.add(new Item("24 FPS").withAction(new ZoomTo24Action(this)))
								.add(new Item("25 FPS").withAction(new ZoomTo25Action(this)))
								.add(new Item("30 FPS").withAction(new ZoomTo30Action(this)))
								.add(new Item("60 FPS").withAction(new ZoomTo60Action(this)))))
						.add(new GifItem(this, Messages.translate("ExportGIFAnimation[i18n]: Export GIF Animation")).withAction(new ShowPropertiesAction(this)))
						.add(new RawItem(this, Messages.translate("ExportRawDataInclPNG[i18n]: Export Raw Data (incl. PNG)")).withAction(new ShowPropertiesAction2(this))))).addSeparator()
				.add(new Item(Messages.translate("Settings[i18n]: Settings") + "...", (char)9776).withAction(new ShowSettingsAction(this))).addSeparator()
				.add(new Item(Messages.translate("Exit[i18n]: Exit"), '\u001b').withAction(new ExitAction(this)))));
		menu.add(new Item(Messages.translate("MenuBarEdit[i18n]: Edit")).setGroup(new ItemGroup(10)
				.add(new UndoItem(this, Messages.translate("Undo[i18n]: Undo"), '<').withAction(new UndoAction(this), KeyCommand.UNDO))
				.add(new RedoItem(this, Messages.translate("Redo[i18n]: Redo"), '>').withAction(new RedoAction(this), KeyCommand.REDO)).addSeparator()
				.add(new CopyItem(this, Messages.translate("Copy[i18n]: Copy"), '\u0010').withAction(new CopyAction(this), KeyCommand.COPY))
				.add(new CopyCanvasItem(this, Messages.translate("Copy Canvas[i18n]: Copy Canvas")).withAction(new CopyCanvasAction(this), KeyCommand.COPY_ALL))
				.add(new PasteItem(this, Messages.translate("Paste[i18n]: Paste")).withAction(new PasteAction(this), KeyCommand.PASTE))));
		menu.add(new Item(Messages.translate("MenuBarTool[i18n]: Tool")).setGroup(new ItemGroup(10)
				.add(new ImageItem(this, Messages.translate("Image[i18n]: Image")).setGroup(new ItemGroup(10)
						.add(new Item(Messages.translate("ResizeCanvas[i18n]: Resize Canvas") + "...").withAction(new ResizeCanvasAction(this)))
						.add(new Item(Messages.translate("OffsetContent[i18n]: Offset Content") + "...").withAction(new OffsetContentAction(this))).addSeparator()
						.add(new Item(Messages.translate("FlipHorizontally[i18n]: Flip Horizontally")).withAction(new FlipHorizontalAction(this)))
						.add(new Item(Messages.translate("FlipVertically[i18n]: Flip Vertically")).withAction(new FlipVerticalAction(this))))) 
				.add(new TimelineItem(this, Messages.translate("Timeline[i18n]: Timeline")).setGroup(new ItemGroup(10)
						.add(new Item(Messages.translate("Insert[i18n]: Insert") + "...").withAction(new InsertAction(this)))
						.add(new Item(Messages.translate("CutFrames[i18n]: Cut Frames") + "...").withAction(new CutFramesAction(this)))))
				.add(new ColoringItem(this, Messages.translate("Coloring[i18n]: Coloring") + "...", (char)9999).withAction(new ColoringAction(this))).addSeparator()
				.add(new OptimizeItem(this, Messages.translate("Optimize[i18n]: Optimize") + "...").withAction(new OptimizeAction(this)))
				.add(new InspectItem(this, Messages.translate("Inspect[i18n]: Inspect")).setGroup(new ItemGroup(10)
						.add(new Item(Messages.translate("TextureAtlasWithEnhancement[i18n]: Texture Atlas with Enhancement") + "...").withAction(new TextureAtlasEnhancedAction(this)))
						.add(new Item(Messages.translate("TextureAtlas[i18n]: Texture Atlas") + "...").withAction(new TextureAtlasAction(this))))).addSeparator()
				.add(new Item(Messages.translate("Utilities[i18n]: Utilities")).setGroup(new ItemGroup(10)
						.add(new FlagEnabler(this, Messages.translate("FontGenerator[i18n]: Font Generator"), proVersion).withAction(new OpenHelpAction(this))))).addSeparator()
				.add(new Item(Messages.translate("Games[i18n]: Games")).setGroup(new ItemGroup(10)
						.add(new Item(Messages.translate("Chess[i18n]: Chess")).withAction(new LaunchChessAction(this)))))));
		if (proVersion) {
			menu.add(new Item(Messages.translate("MenuBarHelp[i18n]: Help")).setGroup(new ItemGroup(10)
					.add(new Item(Messages.translate("Manual[i18n]: Manual"), '\u0002').withAction(new ShowManualAction(this))).addSeparator()
					.add(new Item(Messages.translate("History[i18n]: History")).withAction(new LoadReleaseHistoryAction(this)))
					.add(new Item(Messages.translate("System[i18n]: System")).withAction(new ShowSystemInfoAction(this))).addSeparator()
					.add(new Item(Messages.translate("About[i18n]: About"), 'i').withAction(new ShowAboutAction2(this)))));
		}
		menu.addSeparator();
		
		final int color = 0xFFD0D0D0;
		BoxMarginLayout infoPanel = UiFactory.newSplitLeft(UiFactory.newSpannedRow("..", new Component[]{
				new ActionButton(com.elvovex.lib.pipeline.ViewFactory.getInstance().createTextRenderer2().setFontSize(color), "TEX").setHandler(new PageChangeListener(this)),
				new ImageSizeLabelUpdater(this, getContext().getTicker())}), 20);
		menuBar.setModel(UiFactory.newCellMiddleRight(UiFactory.newSplitFour(UiFactory.newSpannedRow("..", new Component[]{
				new CursorPositionLabelUpdater(this, getContext().getTicker()),
				new VisibilityUpdater(this, infoPanel, infoPanel)}), 0, 12, 1, 0)));
		
		// set menu bar
		this.menuBar = menuBar;
	}

	@Override
	public Component getView() {
		return menuBar;
	}

	@Override
	public void setListener(ToolCallback callback) {
		this.listener = callback;
	}

	@Override
	public void setHandler(DrawController document) {
		this.document = document;
	}

}
