/*
 * Panel for the player's joined multiplayer games. setSession must supply the session and game
 * info before joinGames, which shows a loading label, records the session's settings and asks
 * GameService for joined games through a GamesListCallback. buildView replaces the content with a
 * refresh handle and a shaded header holding the title, a state text and a countdown field,
 * resetting the state fields from a fresh placement. Most fields are package-private and reachable
 * from other classes in this package.
 */
package com.elvovex.lib.gear.game.view;

import com.elvovex.lib.core.graphics.color.Colors;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.core.graphics.shape.geom.Orientation;
import com.elvovex.lib.core.gui.Layouts;
import com.elvovex.lib.core.gui.component.Component;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.core.gui.component.Platform;
import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.advice.AdviceViewStyle;
import com.elvovex.lib.advice.TextRenderer2;
import com.elvovex.lib.core.gui.style.spacing.Paddings;
import com.elvovex.lib.core.gui.widget.element.Element;
import com.elvovex.lib.app.ui.dropdown.Slider3;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.Label;
import com.elvovex.lib.ui.control.TextFieldBase;
import com.elvovex.lib.core.gui.widget.element.group.layout.Container;
import com.elvovex.lib.core.gui.widget.mode.ButtonMode;
import com.elvovex.lib.core.kit.PanelStyle;
import com.elvovex.lib.core.kit.ShadedPanel;
import com.elvovex.lib.core.kit.client.Client;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.core.time.clock.Clock;
import com.elvovex.lib.core.util.tuple.Placement;
import com.elvovex.lib.gear.game.lobby.session.Session;
import com.elvovex.lib.gear.game.lobby.state.GameInfo;
import com.elvovex.lib.gear.game.lobby.state.GameService;
import com.elvovex.lib.gear.game.lobby.state.GameState;
import com.elvovex.lib.gear.game.lobby.state.GameStatus;
import com.elvovex.lib.gear.game.play.timing.Timings;
import com.elvovex.lib.gear.account.UserId;

public class GamesPanel extends ViewBase {

	/**
	 * GamesView container owned by this panel; joinGames and buildView both clear it before
	 * refilling it.
	 */
	Container view;
	private Client client;
	GameRoot root;

	// game state
	final Object lock = new Object();
	GameState gameState;
	TextFieldBase header;
	GameState selectedGame;
	/**
	 * Clock from the state placement, replaced on every buildView.
	 */
	Clock timer;
	TextFieldBase footer;
	/**
	 * Reset to Long.MIN_VALUE by every buildView.
	 */
	long lastUpdate;
	Session session;
	/**
	 * The session's settings when joinGames asked for the list; the reply is applied only while
	 * the session still has them.
	 */
	UserId settings = null;
	GameInfo gameInfo = null;
	
	public GamesPanel(Client client) {
		this(Platform.DEFAULT, client);
	}
	
	public GamesPanel(ViewCache context, Client client) {
		super(context);
		this.client = client;
		this.view = new GamesView(this, 4);
	}

	@Override
	public Element getView() {
		return view;
	}

	@Override
	public void setRoot(GameRoot root) {
		this.root = root;
	}

	@Override
	public GameInfo getGameInfo() {
		return gameInfo;
	}

	@Override
	public void setSession(Session session, GameInfo gameInfo) {
		this.gameInfo = gameInfo;
		this.session = session;
	}
	
	/**
	 * Needs setSession first, since session is dereferenced here. The loading label stays until
	 * the view is cleared again, as buildView does.
	 */
	final void joinGames() {
		// set to loading
		view.clear();
		view.setContent(new Label(getContext().createLabelModel()));
		// request content
		settings = session.getSettings();
		// Requests only games with JOINED status in the Timings START to END window.
		GameService.loadGames(new GamesListCallback(this), session, GameStatus.JOINED, Timings.START, Timings.END);
	}

	final void buildView() {
		// clear
		view.clear();

		// create title bar
		Handle refresh = new Handle(getContext().createButtonModel(), client.getIcon());
		// The refresh handle uses the client's icon, starts enabled and highlighted, and reports
		// clicks to a RefreshListener bound to this panel.
		refresh.setMode(ButtonMode.ENABLED_HIGHLIGHTED);
		refresh.setListener(new RefreshListener(this));
		view.add(Layouts.sized(refresh, 50, 50));

		// create header panel style
		Container headerPanel = new HeaderPanel(this, 8);
		// HeaderPanel is wrapped in a shaded panel, styled by the registry's PanelStyle, before it
		// becomes the view content.
		ShadedPanel view2 = new ShadedPanel((PanelStyle)Component.REGISTRY.get(PanelStyle.KEY), headerPanel, 0x14000000);
		view.setContent(view2);
		
	    // create state
		Placement placement = GameState.place(gameInfo, Timings.START, Timings.END);
	    // Assumes the context also implements ViewFactory; any other context fails here with a
	    // ClassCastException.
	    ViewFactory styles = (ViewFactory)getContext();
	    // The placement from gameInfo supplies both the starting state and the countdown clock,
	    // while selectedGame goes back to null.
	    gameState = (GameState)placement.getState();
	    header = new TextFieldBase(getContext().createTextView());
	    selectedGame = null;
	    timer = (Clock)placement.getClock();
		// The footer countdown reuses the header's font color with the context's default font and
		// starts as "*".
		footer = new TextFieldBase(new TextRenderer2(new AdviceViewStyle(Paddings.defaultPadding(), styles.defaultFont(), ((TextRenderer2)header.getView()).getFontColor(), KerningMode.POPULAR_OPPOSITE, KerningMode.POPULAR)), "*");
	    lastUpdate = Long.MIN_VALUE;		
		
		// load header
	    TextRenderer2 textView = (TextRenderer2)getContext().createTextView();
	    // The title is brightened by 1.25 and padded by 4, and sits above a separator and a row
	    // holding the state header and a 120-wide footer.
	    textView.setFontColor(Colors.brighten(textView.getFontColor(), 1.25f));
		Container header2 = Layouts.grid("...", Layouts.pad(new TextFieldBase(textView, Messages.translate("MultiplayerGames[i18n]: Multiplayer Games")), 4), new Slider3(getContext().createPanelModel(), Orientation.HORIZONTAL),
			Layouts.table("..-.", Layouts.spacer(4), header, Layouts.spacer(25), Layouts.center(Layouts.fixed(footer, 120, footer.getPreferredHeight())))
		);
		
		headerPanel.setContent(Layouts.frame(header2));
	}

}
