/*
 * Drives the intro as a polled sequence. createScreen lays out a centred 800×384 cross-fade view
 * and an invisible overlay group, then starts a first batch for the intro and background image and
 * music. onUpdate uses nextCheckTime and startTime to show the dot-loading overlay, later to call
 * loadAndLogin once, and finally to switch state once ready is true. loadAndLogin starts a second
 * batch for version, configuration and theme, alongside an optional login, and hands the results
 * to ResourceLoadListener. onDispose releases the four assets.
 */
package com.elvovex.lib.gear.editor.screen;

import com.elvovex.lib.gear.app.GameCenterLoginCallback;
import com.elvovex.lib.gear.app.AutoLoginCallback;
import com.elvovex.lib.boot.host.AppHost;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.display.audio.Audio;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.boot.host.draw.ScreenOverlay;
import com.elvovex.lib.boot.host.file.Directory;
import com.elvovex.lib.boot.host.file.ReadableFile;
import com.elvovex.lib.boot.host.file.StorableFile;
import com.elvovex.lib.boot.host.system.Brand;
import com.elvovex.lib.boot.host.system.Platform;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.codec.BatchLoader;
import com.elvovex.lib.codec.Holder;
import com.elvovex.lib.ui.transition.ColorAnimation;
import com.elvovex.lib.ui.transition.ParallelEffect;
import com.elvovex.lib.ui.transition.ReverseEffect;
import com.elvovex.lib.ui.transition.SlideTransition;
import com.elvovex.lib.core.graphics.paint.TextPainter;
import com.elvovex.lib.render.decorator.ColorDrawable;
import com.elvovex.lib.core.graphics.space.compass.Direction;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.a.e.text.ScaledTextRenderer;
import com.elvovex.lib.core.gui.Gui;
import com.elvovex.lib.app.cache.spi.Theme;
import com.elvovex.lib.core.gui.theme.font.Fonts;
import com.elvovex.lib.advice.AdviceViewStyle;
import com.elvovex.lib.advice.TextRenderer2;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.core.gui.widget.base.container.layout.Group;
import com.elvovex.lib.core.gui.widget.base.container.layout.RootLayout;
import com.elvovex.lib.ui.layout.DrawablePanel;
import com.elvovex.lib.ui.layout.CrossFadeView;
import com.elvovex.lib.ui.control.TextFieldBase;
import com.elvovex.lib.core.gui.widget.style.Expansion;
import com.elvovex.lib.core.gui.widget.style.Visibility;
import com.elvovex.lib.geom.grid.Point;
import com.elvovex.lib.gear.daemon.NotifyDaemon;
import com.elvovex.lib.gear.app.AbstractState;
import com.elvovex.lib.gear.state.GameContext;
import com.elvovex.lib.gear.state.LoadCallback;
import com.elvovex.lib.gear.app.daemon.state.RedirectState;

/**
 * Shows the intro while the version, configuration and theme are loaded and the user is logged in.
 *
 */
public abstract class IntroScene extends ChainedScene {

	/**
	 * Both times start at Long.MAX_VALUE, so the comparisons in onUpdate stay false until
	 * IntroLoadListener sets nextCheckTime.
	 */
	protected IntroScene(AbstractState parent, Point[] positions) {
		super(parent);
		this.positions = positions;
		this.loadStarted = false;
		this.ready = false;
		this.nextCheckTime = Long.MAX_VALUE;
		this.startTime = Long.MAX_VALUE;
	}
	
	ScaleSettings introImage;
	Audio introMusic;
	ScaleSettings backgroundImage;
	Audio backgroundMusic;
	CrossFadeView guiRoot;
	DrawablePanel stage;
	DrawablePanel loadingOverlay;
	
	Point[] positions;
	/**
	 * loadStarted keeps loadAndLogin from running twice; ready gates the final state switch in
	 * onUpdate.
	 */
	boolean loadStarted;
	boolean ready;
	long nextCheckTime;
	private long startTime;
	
	Component root;
	TextFieldBase logo;
	
	@Override
	public final Component createScreen() {
		RootLayout rootLayout = Gui.createRoot();
		
		this.stage = Gui.createSizedLayout();
		this.loadingOverlay = new ProgressRenderer(this);
		this.guiRoot = new CrossFadeView();
		this.guiRoot.setTransition(new ParallelEffect(new SlideTransition(0.4, Direction.NORTH), new ReverseEffect(new ColorAnimation(0.4, 0xFF000000))));
		
		rootLayout.addExpanded(Gui.createFiller(), Expansion.EXP);
		rootLayout.add(Gui.centered(Gui.sized(this.guiRoot, 800, 384)));
		rootLayout.addExpanded(Gui.createFiller(), Expansion.EXP);
		
		Group overlay = new Group();
		rootLayout.add(overlay);
		this.root = overlay;
		
		// start invisible
		this.root.setVisibility(Visibility.INVISIBLE);
		
		// background
		overlay.add(Gui.fromDrawable(new ColorDrawable(0xFF404040)));
		
		// logo
		this.logo = new TextFieldBase(new TextRenderer2(new AdviceViewStyle(Fonts.defaultFont(), new ScaledTextRenderer(TextPainter.getDefault(), 5F), 0xFF000000, KerningMode.CENTRED, KerningMode.POPULAR_OPPOSITE)));
		overlay.add(Gui.centered(Gui.sized(logo, 512, 54)));
		
		// clear the renderer overlay
		AppHost.getRenderer().setOverlay((ScreenOverlay) null);
		
		// the intro assets are not loaded on iOS
		boolean loadAsync = (AppHost.getEnvironment().getPlatform() != Platform.MOBILE_IOS);
		
		// load resources
		final BatchLoader loader = new BatchLoader();
		// On iOS the two intro holders are plain new Holders that the loader never fills. The
		// background pair is loaded on every platform, through resolveFile rather than getAsset.
		final Holder<ScaleSettings> imageAsset = (loadAsync ? loader.loadStoredBytes(AppHost.getFiles().getAsset("scn_init.png")) : new Holder<ScaleSettings>());
		final Holder<Audio> musicAsset = (loadAsync ? loader.loadAssetBytesAsync(AppHost.getFiles().getAsset("scn_init.mp3")) : new Holder<Audio>());
		final Holder<ScaleSettings> backgroundAsset = loader.loadStoredBytes(AppHost.getFiles().resolveFile("scn_init.png", true));
		final Holder<Audio> backgroundMusicAsset = loader.loadAssetBytesAsync(AppHost.getFiles().resolveFile("scn_init.mp3", true));
		// Completion goes to IntroLoadListener, whose setting of nextCheckTime starts the onUpdate
		// sequence.
		loader.start(new IntroLoadListener(this, imageAsset, musicAsset, backgroundAsset, backgroundMusicAsset));
		
		return rootLayout;
	}
	
	@Override
	public final void onShow() {
	}
	
	@Override
	public final void onUpdate() {
		// Example: with nextCheckTime set to 10000, nothing happens until the clock passes 11800.
		// The first passing tick records startTime (say 11801), shows the loading overlay and
		// plays the background music. Once the clock passes 15101 (startTime + 3300), each tick
		// either switches state if ready, or starts loadAndLogin the first time. A null primary
		// stage size puts nextCheckTime 1800 earlier, skipping the first wait.
		if (this.nextCheckTime < BootController.systemInfo.getTime() - 1800) {
			if (this.startTime < BootController.systemInfo.getTime() - 3300) {
				if (this.ready) {
					// An existing RedirectState parent is reused; any other parent is replaced by
					// a new one from createParent().
					switchTo((getParent() instanceof RedirectState ? getParent() : createParent()));
				} else {
					if (!this.loadStarted) {
						this.loadStarted = true;
						loadAndLogin();
					}
				}
			} else {
				// show loading gear after a bit
				if (startTime == Long.MAX_VALUE) {
					startTime = BootController.systemInfo.getTime();
					this.guiRoot.setChild((Component) Gui.centered(Gui.sized(Gui.asElement(this.loadingOverlay), 512, 384)));
					if (this.backgroundMusic != null) this.backgroundMusic.play();
				}
			}
		}
	}
	
	@Override
	public final void onHide() {
	}
	
	/**
	 * Called from onUpdate, or with skip-intro straight from IntroLoadListener; both callers set
	 * loadStarted first.
	 */
	final void loadAndLogin() {
		// send off next loader (and parallel user login) //
		final BatchLoader loader = new BatchLoader();

		// version file
		StorableFile version = NotifyDaemon.versionFile();
		
		// load the version file ... if it exists ///
		boolean versionFileExists = false;
		// If the existence check throws, the file is treated as absent and the error is only
		// logged.
		try {
			versionFileExists = version.exists(); 
		} catch (Exception e) {
			// just go with no version file existing
			Log.warn("Error checking if file exists.", e);
		}
		final Holder<String> oldVersion;
		// Without a version file, oldVersion is filled directly with the current settings version
		// number instead of being read.
		if (versionFileExists) {
			oldVersion = loader.loadTextResult((ReadableFile) version);
		} else {
			oldVersion = new Holder<String>();
			oldVersion.value = AppHost.getEnvironment().getSettings().getVersion().getNumber();
		}
		
		// load the configuration
		final Holder<String> configData;
		if (AppHost.getEnvironment().getSettings().isSkipIntro()) {
			configData = loader.loadTextResult(AppHost.getFiles().getFile(""));
		} else {
			configData = loader.loadTextSync(AppHost.getFiles().getFile(""), GameContext.getCurrent().getSettings().getLocale());
		}
		
		// login
		if (GameContext.getCurrent().getSettings().isAutoLogin()) {
			// auto-login
			VoidCallback openCallback = loader.createCallback();
			// At most one login starts. It is auto-login if enabled, otherwise the platform login
			// on Apple devices (a null vendor skips it), otherwise none. Each login's callback is
			// created from this loader before loader.start is called.
			GameContext.getCurrent().getUi().login(new AutoLoginCallback(this, openCallback), GameContext.getCurrent());
		} else if ((AppHost.getDevice().getVendor() != null) && (AppHost.getDevice().getVendor().getBrand() == Brand.APPLE)) {
			// otherwise, try logging into Game Center on Apple devices
			VoidCallback callback = loader.createCallback();
			GameContext.getCurrent().getUi().loginPlatform(new GameCenterLoginCallback(this, callback), GameContext.getCurrent(), false);
		}
		
		// load theme
		final Holder<Theme> themeBundle = loader.loadBundle((Directory) AppHost.getFiles().getAsset("gui/"));
		// createLoader receives this batch before it starts, and its callback goes with the loaded
		// holders to ResourceLoadListener.
		final LoadCallback callback = createLoader(loader);
		loader.start(new ResourceLoadListener(this, oldVersion, version, configData, themeBundle, callback));
	}
    
	@Override
	public final void onDispose() {
		// Each asset is checked because it stays null until IntroLoadListener assigns it.
		if (this.introMusic != null) this.introMusic.release();
		if (this.introImage != null) this.introImage.release();
		if (this.backgroundMusic != null) this.backgroundMusic.release();
		if (this.backgroundImage != null) this.backgroundImage.release();
	}

}
