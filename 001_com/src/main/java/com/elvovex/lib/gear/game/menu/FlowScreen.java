package com.elvovex.lib.gear.game.menu;

import java.util.concurrent.atomic.AtomicReference;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.review.ReviewManager;
import com.elvovex.lib.boot.audio.music.AcousticMusicLoader;
import com.elvovex.lib.boot.audio.music.BackgroundMusic;
import com.elvovex.lib.boot.audio.music.MusicLoader;
import com.elvovex.lib.boot.audio.music.MusicPlayer;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.a.d.f.shape.Direction;
import com.elvovex.lib.a.d.f.shape.Interpolation;
import com.elvovex.lib.a.e.layout.Heading;
import com.elvovex.lib.core.graphics.geom.Flip;
import com.elvovex.lib.core.graphics.image.FlippedImage;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.menu.PopupStyle;
import com.elvovex.lib.ui.menu.PopupDialog;
import com.elvovex.lib.ui.layout3.Bounds;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.a.d.f.shape.OpacityTween;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.StackGroup;
import com.elvovex.lib.ui.layout.FlipView;
import com.elvovex.lib.ui.layout.ProcessedLayout;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;
import com.elvovex.lib.core.ui.widget.layout.TweenFrame;
import com.elvovex.lib.ui.buttons.Menu;
import com.elvovex.lib.app.ui.dropdown.TextEditor2;
import com.elvovex.lib.gear.ui.actor.DialogOutcome;
import com.elvovex.lib.gear.app.Refreshable;
import com.elvovex.lib.gear.app.RefreshRegistry;
import com.elvovex.lib.gear.app.GameClient;
import com.elvovex.lib.gear.state.StatePlay;
import com.elvovex.lib.gear.ai.PlayState;
import com.elvovex.lib.gear.game.director.GearHandle;
import com.elvovex.lib.gear.game.director.GearServer;
import com.elvovex.lib.gear.director.single.GameError;
import com.elvovex.lib.gear.director.single.GameState;
import com.elvovex.lib.gear.director.single.LegacyGameSession;
import com.elvovex.lib.gear.director.single.PlayerSession;
import com.elvovex.lib.gear.game.world.action.Alter;
import com.elvovex.lib.gear.game.world.action.JoinAlter;
import com.elvovex.lib.gear.game.world.action.KickAlter;
import com.elvovex.lib.gear.game.world.action.QuitAlter;
import com.elvovex.lib.gear.ware.tutorial.SequenceType;
import com.elvovex.lib.gear.daemon.ShowMode;

/**
 * A play screen with a scene, hud, options menu and slide-in panels.
 */
@Deprecated
public abstract class FlowScreen extends StatePlay {

	/**
	 * Shared easing for the popup button, panel and menu-layer tweens (POPPER, as the background).
	 */
	static final Interpolation POPPER_LIMIT = Interpolation.POPPER;

	/** Reference to the session. */
	private final LegacyGameSession session;
	
	/** Last status. */
	private GameState lastStatus;
	
	private StackGroup root;
	TweenFrame background;
	private FlipView menuLayer;
	private Menu leftButton;
	private Menu rightButton;
	private TextEditor2 statusText;
	private String progressPrefix;
	private int lastPercent;
	HudPanel caption;
	
	private BackgroundMusic music2;
	private MusicPlayer effects;

	/**
	 * The effects level this screen asks for; empty (null) follows the client settings. Applied
	 * to the settings before each layout by the root (MenuKeyField).
	 */
	final AtomicReference<ShowMode> mode = new AtomicReference<ShowMode>();

	/**
	 * Subclass fields are not yet assigned when init() runs, because it is called from this
	 * constructor before subclass initializers.
	 */
	protected FlowScreen(LegacyGameSession gameSession, SequenceType tutorial) throws FullException {
		super(RefreshRegistry.getRefreshable(PlayScene.factory), tutorial);

		this.session = gameSession;
		
		this.lastStatus = null;
		
		// init (this must be the last statement in constructor!)
		init();
	}
	
	/**
	 * Gets the play state for this flow screen.
	 * @return the state.
	 */
	protected PlayScene getFlowState() {
		// Safe cast only because the context is always built from PlayScene.factory in the
		// constructor.
		return (PlayScene)super.getRefresher();
	}
	
	/**
	 * Gets the game session.
	 * @return the game.
	 */
	protected LegacyGameSession getGameSession() {
		return this.session;
	}
	
	/**
	 * Initializes this flow screen. Called at the end of the constructor.
	 * @throws FullException
	 */
	protected abstract void init() throws FullException;
	
	/**
	 * Runs as part of building the screen; every widget that handleStatus and update use (buttons,
	 * statusText, menuLayer, music) is created here, so those calls assume this has run.
	 */
	@Override
	protected final Component createTopLayer() {
		// root
		this.root = new MenuKeyField(this, 8);
		
		// [default] left button
		this.leftButton = new Menu(
				new PopupDialog(
						new PopupStyle(OpacityTween.createWithDelay(100L, POPPER_LIMIT, 80), OpacityTween.createWithDelay(100L, POPPER_LIMIT, 80), 
								this.getFlowState().getUndoButton(), Insets.none(), Point2.defaultPoint(), Bounds.defaultInstance(), ViewFactory.getInstance().getPrimarySurface()) ));
		this.leftButton.setContent(UiFactory.newCanvasSized(78, 78));

		// [default] right button (skip)
		this.rightButton = new Menu(
				new PopupDialog(
						new PopupStyle(OpacityTween.createWithDelay(100L, POPPER_LIMIT, 80), OpacityTween.createWithDelay(100L, POPPER_LIMIT, 80), 
								new FlippedImage(this.getFlowState().getUndoButton(), Flip.FLIP_X), 
								Insets.none(), Point2.defaultPoint(), Bounds.defaultInstance(), ViewFactory.getInstance().getPrimarySurface())
				));
		this.rightButton.setContent(UiFactory.newCanvasSized(78, 78));
		
		// status text
		this.statusText = new TextEditor2();
		
		// menu layer
		this.menuLayer = UiFactory.newFlipView(Direction.create(500L, POPPER_LIMIT, Heading.SOUTH));
		
        // sounds
        this.effects = new MusicPlayer();
        // A null or empty result falls back to the default looping background track, so music2 is
        // never null after this method.
        MusicLoader[] sounds = this.createSounds();
        if (sounds == null || sounds.length == 0) {
            sounds = new MusicLoader[] {new AcousticMusicLoader(BootController.listenerFacade.resolve("scn_play_music_bg.mp3", true))};
        }
        this.music2 = BackgroundMusic.create(sounds);
        this.music2.setLooping(true);
		
		return this.root;
	}
	
	@Override
	protected Component createBottomLayer() {
		// background
		this.background = new CenteredDialog(this);
		this.background.setTween(OpacityTween.createWithDelay(100L, Interpolation.POPPER, 80));
		return UiFactory.newCellMiddleCenter(this.background);
	}

	/**
	 * Gets a view which displays the main game field/space/deck.
	 * @return the field view.
	 */
	protected abstract Component createField();
	
	/** Gets an array of sound loaders for this screen. */
	protected abstract MusicLoader[] createSounds();

	/**
	 * Placed at top, implements slide behavior.
	 * @param nationPanel
	 */
	protected final void addTopWidget(final NationOptionsPanel nationPanel) {
		// The order of root.addChild calls sets stacking order; later layers draw above earlier ones.
		this.root.addChild(new ProcessedLayout(ToolkitHolder.getInstance().getDragHandler(),
				UiFactory.newCellTopLeft(nationPanel.open(this, Heading.NORTH)),
				new MenuPosition(this) ));
	}

	/**
	 * Placed at top.
	 * @param seatPanel
	 */
	protected final void addTopItem(SeatPanel seatPanel) {
		this.root.addChild(seatPanel.open(this, Heading.NORTH));
	}
	
	/**
	 * Placed at top, stationary.
	 * @param gameMenu
	 */
	protected final void addTopPanel(final GameMenu gameMenu) {
		this.root.addChild(gameMenu.open(this, Heading.NORTH));
	}
	
	/**
	 * Placed at left, implements slide behavior.
	 * @param turnScreen
	 */
	protected final void addLeftWidget(final TurnScreen turnScreen) {
		this.root.addChild(new ProcessedLayout(ToolkitHolder.getInstance().getDragHandler(),
				UiFactory.newCellTopLeft(turnScreen.open(this, Heading.WEST)),
				new DefaultPosition(this) ));
	}
	
	/**
	 * Placed at bottom left.
	 * @param caption
	 */
	protected final void addCaption(final HudPanel caption) {
		this.caption = caption;
		this.root.addChild(new ProcessedLayout(ToolkitHolder.getInstance().getDragHandler(),
				UiFactory.newCellBottomLeft(caption.open(this, Heading.SOUTH)),
				new BottomPosition(this) ));
	}
	
	/**
	 * Placed at bottom.
	 * @param setupPanel
	 */
	protected final void addBottomItem(final GameSetupPanel setupPanel) {
		// Unlike the other top and bottom panels, this one is not wrapped in a ProcessedLayout, so it
		// does not slide.
		this.root.addChild(UiFactory.newLabel(UiFactory.newCellBottomLeft(setupPanel.open(this, Heading.SOUTH))));
	}
	
	/**
	 * Placed at the bottom right.
	 * @param optionsMenu
	 */
	protected final void addOptionsMenu(final ButtonBar optionsMenu) {
		// The menu layer is added to root only once; later calls reuse it, so several option menus
		// share one layer.
		if (this.menuLayer.getParent() == null) {
			// layer
			this.root.addChild(
					new ProcessedLayout(ToolkitHolder.getInstance().getDragHandler(),
							UiFactory.newCellBottomRight(this.menuLayer),
							new BottomSpacing(this)));
		}
		
		// prepare options menu (needs layer to be added first!)
		optionsMenu.attach(this, this.menuLayer);
	}
	
	protected final void insertAtBottom(final Component widget) {
		// Index 0 puts the widget beneath every layer added so far.
		this.root.insertChild(0, widget);
	}
	
	/**
	 * Adds widget (auto-fill) to the fullscreen display.
	 * @param widget
	 */
	protected final void addLayer(final Component widget) {
		this.root.addChild(widget);
	}
	
	/**
	 * Gets the background widget where the scenes are displayed.
	 * Whatever is added to this background will show up fullscreen.
	 * @return the background frame.
	 */
	public final TweenFrame getBackground() {
		return this.background;
	}

	protected final void showLeftButton() {
		UiFactory.getCurrent().draw(this.leftButton);
	}
	
	protected final void hideLeftButton() {
		this.leftButton.close();
	}
	
	protected final void showRightButton() {
		UiFactory.getCurrent().draw(this.rightButton);
	}
	
	protected final void hideRightButton() {
		this.rightButton.close();
	}
	
	/**
	 * Called every frame from update(); it only acts on a change of state, so repeated calls with
	 * the same state are cheap.
	 */
	public final void handleStatus() {
		// get new status
		GameState newState = this.getGameSession().getState();
		
		// show error?
		GameError error = this.getGameSession().takeError();
		
		// handle pending-saves
		while (this.getGameSession().hasPendingSave()) {
			// Pending saves are drained fully before the state switch, so join, quit and kick
			// notices are applied in queue order.
			Alter alter = this.getGameSession().takePendingSave();
			if (alter instanceof JoinAlter) {
				JoinAlter joinAlter = (JoinAlter)alter;

				// are we dealing with ourself joining? (= tick first!)
				if (joinAlter.getPlayer().equals(this.getGameSession().getEntity() != null ? this.getGameSession().getEntity().getUser() : null)) {
					// tick as quickly as possible
					this.getGameSession().tick();
				}
				
				// join
				this.session.playerJoined(joinAlter.getPlayer());
			} else if (alter instanceof QuitAlter) {
				QuitAlter quitAlter = (QuitAlter)alter;
				this.session.playerLeft(quitAlter.getPlayer());
			} else if (alter instanceof KickAlter) {
				KickAlter kickAlter = (KickAlter)alter;
				this.session.playerKicked(kickAlter.getPlayer(), kickAlter.getPlayer3());
			}
		}
		
		// handle error
		if (error != null) {
			if (error.isFatal()) {
				Alerts.showError(error.getError());
			} else {
				Alerts.showMessage(error.getError().toString());
			}
		}
		
		// handle status update
		if (this.lastStatus != newState) {
			if (this.lastStatus != null) {
				// we might want to clean-up a state when leaving it
				switch (this.lastStatus) {
				case SETUP:
					this.clearStage();
					break;
				case ENTRY:
					// ENTRY keeps its stage when moving to DELAY_UNDO so the undo button shows
					// over the current stage.
					if (newState != GameState.DELAY_UNDO) {
						this.clearStage();
					}
					break;
				case DELAY_UNDO:
					this.hideLeftButton();
					this.resetDelay();
					break;
				case DELAY_SKIP:
					this.hideRightButton();
					this.resetDelay();
					break;
				case DELAY_JOIN:
					// The status popup stays open while moving between delayed states or into
					// SAVER, so text is swapped rather than the popup flickering.
					if (!newState.isDelayed() && newState != GameState.SAVER) {
						this.statusText.refresh();
					}
					break;
				case DELAY_QUIT:
					if (!newState.isDelayed() && newState != GameState.SAVER) {
						this.statusText.refresh();
					}
					break;
				case DELAY_KICK:
					if (!newState.isDelayed() && newState != GameState.SAVER) {
						this.statusText.refresh();
					}
					break;
				case DELAY_SEND:
					if (!newState.isDelayed() && newState != GameState.SAVER) {
						this.statusText.refresh();
					}
					break;
				case DELAY_INIT:
					if (!newState.isDelayed() && newState != GameState.SAVER) {
						this.statusText.refresh();
					}
					break;
				case DELAY_EXEC:
					if (!newState.isDelayed() && newState != GameState.SAVER) {
						this.statusText.refresh();
					}
					break;
				case DELAY_SWAP:
					if (!newState.isDelayed() && newState != GameState.SAVER) {
						this.statusText.refresh();
						// Leaving a swap also clears the stage, but only once no further delay or
						// save follows.
						this.clearStage();
					}
					break;
				case BREAK:
					this.clearStage();
					break;
				case ENDED:
					// cannot go from ended to anything!
					throw new RuntimeBootException("We cannot go from ENDED to: " + newState + ".");
				case SAVER:
					// SAVER does not exempt itself, only delayed successors keep the popup.
					if (!newState.isDelayed()) {
						this.statusText.refresh();
					}
					break;
				default:
					throw new RuntimeBootException("Status not implemented: " + newState + ".");
				}
			}
				
			// handle new status
			switch (newState) {
			case SAVER:
				this.statusText.setText(Messages.translate("saving[i18n]: saving") + "...");
				// Shown only when not already visible from a delayed state; the text is still
				// updated either way.
				if (this.lastStatus == null || !this.lastStatus.isDelayed()) {
					UiFactory.getCurrent().draw(this.statusText);
				}
				break;
			case SETUP:
				this.setupStage();
				this.playSounds();
				break;
			case ENTRY:
				this.entryStage();
				this.playSounds();
				break;
			case DELAY_UNDO:
				this.showLeftButton();
				break;
			case DELAY_SKIP:
				this.showRightButton();
				break;
			case DELAY_JOIN:
				this.statusText.setText(Messages.translate("joining[i18n]: joining") + "...");
				// Same rule as the leave step: a popup already shown by a delayed state or SAVER
				// is reused.
				if (this.lastStatus == null || (!this.lastStatus.isDelayed() && this.lastStatus != GameState.SAVER)) {
					UiFactory.getCurrent().draw(this.statusText);
				}
				break;
			case DELAY_QUIT:
				this.statusText.setText(Messages.translate("disjoining[i18n]: disjoining") + "...");
				if (this.lastStatus == null || (!this.lastStatus.isDelayed() && this.lastStatus != GameState.SAVER)) {
					UiFactory.getCurrent().draw(this.statusText);
				}
				break;
			case DELAY_KICK:
				this.statusText.setText(Messages.translate("kickingplayer[i18n]: kicking player") + "...");
				if (this.lastStatus == null || (!this.lastStatus.isDelayed() && this.lastStatus != GameState.SAVER)) {
					UiFactory.getCurrent().draw(this.statusText);
				}
				break;
			case DELAY_SEND:
				this.statusText.setText(Messages.translate("sending[i18n]: sending") + "...");
				if (this.lastStatus == null || (!this.lastStatus.isDelayed() && this.lastStatus != GameState.SAVER)) {
					UiFactory.getCurrent().draw(this.statusText);
				}
				break;
			case DELAY_INIT:
				this.statusText.setText(Messages.translate("initializing[i18n]: initializing") + "...");
				if (this.lastStatus == null || (!this.lastStatus.isDelayed() && this.lastStatus != GameState.SAVER)) {
					UiFactory.getCurrent().draw(this.statusText);
				}
				break;
			case DELAY_EXEC:
				this.statusText.setText(Messages.translate("updating[i18n]: updating") + "...");
				if (this.lastStatus == null || (!this.lastStatus.isDelayed() && this.lastStatus != GameState.SAVER)) {
					UiFactory.getCurrent().draw(this.statusText);
				}
				break;
			case DELAY_SWAP:
				this.statusText.setText(Messages.translate("swapping[i18n]: swapping") + "...");
				if (this.lastStatus == null || (!this.lastStatus.isDelayed() && this.lastStatus != GameState.SAVER)) {
					UiFactory.getCurrent().draw(this.statusText);
				}
				break;
			case BREAK:
				this.breakStage();
				break;
			case ENDED:
				// check if we have music, we don't touch it if we don't (let it continue playing!)
				if (this.getGameSession().getStyle() != null) {
					// stop music (no delay!!)
					this.music2.stop();
				}
				
				// asking for app review?
                GearHandle me = this.getGameSession().getData();
                GearServer server = this.getGameSession().getWorld();
                // A review prompt is only marked when the world is still active and this player
                // was playing.
                if (me != null && server != null && server.getState().isLive()) {
                    if (me.getOptions() == PlayState.PLAY) {
                        ReviewManager.markReadyToAsk();
                    }
                }

				// handle end
				this.endStage();				
				break;
			default:
				throw new RuntimeBootException("Status not implemented: " + newState + ".");
			}
			
			// set last status
			this.lastStatus = newState;
		}
	}
	
	protected abstract void clearStage();
	protected abstract void setupStage();
	protected abstract void entryStage();
	protected abstract void breakStage();
	protected abstract void endStage();
	
	/** Stops replay or delay. */
	protected abstract void resetDelay();
	
	/**
	 * Plays the sounds.
	 */
	public final void playSounds() {
		// Null checks cover calls after dispose(), which clears both players.
		if (this.effects != null) {
			this.effects.touch();
		}
		if (this.music2 != null) {
			this.music2.play();
		}
	}

	/**
	 * Stops the background music at once (the game's end does the same); nothing after dispose().
	 */
	public final void stopMusic() {
		if (this.music2 != null) {
			this.music2.stop();
		}
	}

	public final void navigateHome() {
		GameClient.getCache().play(DialogOutcome.defaultFailureSound);
	}
	
	@Override
	public void onHide() {
		super.onHide();
		
		// any progress to display?
		int percent = getGameSession().getRevision();
		// A negative progress ends progress reporting and drops the prefix.
		if (percent >= 0) {
			// new progress reporting
			if (this.progressPrefix == null) {
				// The prefix is captured from the status text once, when reporting starts, e.g.
				// "saving..." becomes "saving... 42%".
				this.progressPrefix = this.statusText.getText() + " ";
				// -1 forces the first percentage to be written.
				this.lastPercent = -1;
			}
			if (percent != this.lastPercent) {
				// first time, or update required
				this.lastPercent = percent;
				this.statusText.setText(this.progressPrefix + percent + "%");
			}
		} else {
			this.progressPrefix = null;
		}

		// check status
		this.handleStatus();
	}
	
	@Override
	public void onStop() {
		// Players are released and nulled so playSounds after disposal does nothing.
		super.onStop();

		// stop music?
		if (this.music2 != null) {
			this.music2.release();
			this.music2 = null;
		}
		if (this.effects != null) {
			this.effects.release();
			this.effects = null;
		}
	}
	
	/**
	 * Returns the player session.
	 */
	@Override
	protected PlayerSession getGame() {
		return this.getGameSession();
	}

	
	@Override
	protected Refreshable getRefresher() {
		return this.getFlowState();
	}

}
