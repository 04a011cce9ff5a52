package com.elrefen.app.ai.runner;

import com.elrefen.app.game.editor.inspect.InspectorHost;
import com.elrefen.app.game.project.editor.GameSession;
import com.elrefen.app.render.MapPanel;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.base.ui.UiKit;
import com.elvovex.lib.base.ui.scene.state.MessageType;
import com.elvovex.lib.ui.control.TextField;
import com.elvovex.lib.boot.app.AppHost;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.app.files.FileHandle;
import com.elvovex.lib.boot.app.input.event.InputListener;
import com.elvovex.lib.boot.app.platform.PlatformType;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.gear.ui.desk.frame.parts.BaseWindow;
import com.elvovex.lib.gear.ui.desk.frame.parts.Styles;
import com.elvovex.lib.gear.ui.desk.frame.parts.WindowStyle;

/**
 * Main window for the map editor.
 */
public final class EditorWindow extends BaseWindow
{
	/**
	 * The currently selected scenario.
	 */
	GameSession scenario;

	/**
	 * The editor mode (normal or inspection).
	 */
	EditorMode mode;
	
	/**
	 * The map panel.
	 */
	MapArea mapPanel;
	
	/**
	 * The toolbar.
	 */
	EditorToolbar toolbar;
	
	/**
	 * The side panel.
	 */
	SidePanel sidePanel;
	
	InfoPanel infoPanel;
	private boolean readOnly;
	private InputListener bootListener;

	/**
	 * Starts with no scenario, in plain edit mode, and writable.
	 */
	public EditorWindow()
	{
		this(null, EditorMode.EDIT, false);
	}

	EditorWindow(GameSession scenario, EditorMode mode, boolean readOnly)
	{
		super((WindowStyle)Styles.lookup());
		
		this.scenario = scenario;
		this.mode = mode;
		this.readOnly = readOnly;
		
		// listener stays registered until the window is disposed
		this.bootListener = new WindowInputListener(this);
		// This registration is removed again in dispose.
		UiKit.instance().getInput().addListener(bootListener);
		
		Log.info("Key F1: Copy Bundle Names to Clipboard (Translation!)");
	}
	
	/**
	 * Off desktop, shows a warning and returns false so callers do not open the editor.
	 */
	private static boolean checkDesktop()
	{
		if (AppHost.instance().getPlatform().getType() == PlatformType.DESKTOP)
		{
			// only supported on desktop therefore no check/warning required
			return true;
		}
		else
		{
			UiKit.showMessage(MessageType.WARNING, Messages.translate("Editor[i18n]: Editor"), 
					Messages.translate("EditorOnlyForDesktopETC[i18n]: The map editor is currently"+
							" only supported on Desktop (Mac OSX, Windows or Linux)"+
							" as you need a computer mouse."));
			return false;
		}
	}

	/**
	 * Inspector hosts open the editor in inspection mode.
	 */
	static EditorMode modeFor(ScreenHost screen)
	{
		if (screen instanceof InspectorHost)
		{
			return EditorMode.EDIT_INSPECT;
		}
		else
		{
			return EditorMode.EDIT;
		}
	}

	public static void open(ScreenHost screen)
	{
		if (checkDesktop())
		{
			// open editor window
			screen.show(new EditorWindow(null, modeFor(screen), false));
		}
	}

	/**
	 * Opens the editor after a short delay, showing a loading indicator.
	 * 
	 * @param screen
	 * @param file
	 */
	public static void openWithLoading(ScreenHost screen, FileHandle file)
	{
		if (checkDesktop())
		{
			// let window show a loading window
			TextField loading = TextField.create(Messages.translate("loadingDOT[i18n]: loading..."));
			// Opens after a 500 ms delay while the loading text is shown.
			BootController.schedule(new DelayedTurnTask(500L, loading, screen, file));
		}
	}
	
	/**
	 * All panels must exist before updateViews, which dereferences each of them.
	 */
	@Override
	protected void build()
	{
		// main panel
		this.mapPanel = new MapArea(new MapAreaHandler(this), readOnly);
		add(this.mapPanel);
		
		// add info panel
		this.infoPanel = new InfoPanel(new InfoPanelHandler(this));
		add(infoPanel);
		
		// add side panel
		this.sidePanel = new SidePanel(new SidePanelHandler(this));
		add(this.sidePanel);

		// add toolbar
		this.toolbar = new EditorToolbar(new ToolbarHandler(this), readOnly);
		add(this.toolbar);
		
		// update views accordingly to model
		updateViews();
	}

	final void updateViews()
	{
		// main panel
		if (this.scenario != null)
		{
			add(new MapPanel(this.scenario, new MapPanelHandler(this)));
		}
		// A null scenario is passed on so that each view can clear itself.
		this.mapPanel.setScenario(this.scenario);
		
		// toolbar
		this.toolbar.setScenario(this.scenario);

		// info
		this.infoPanel.setScenario(this.scenario);
		
		// side panel
		this.sidePanel.setScenario(this.scenario);
		
		// validate
		this.mapPanel.validate();
		// The toolbar is validated only when a scenario is loaded.
		if (this.scenario != null)
		{
			this.toolbar.validate();
		}
	}

	@Override
	public final void dispose()
	{
		// After the base disposal, the input listener is unregistered and the scenario template is
		// closed.
		super.dispose();
		
		// unregister
		if (this.bootListener != null)
		{
			UiKit.instance().getInput().removeListener(this.bootListener);
		}
		
		if (this.scenario != null)
		{
			this.scenario.getTemplate().close();
		}
	}

}
