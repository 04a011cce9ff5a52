package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.gear.app.GameClient;
import com.elvovex.lib.gear.identity.Profile;
import com.elvovex.lib.gear.game.GameManager;
import com.elvovex.lib.gear.game.GameSession;
import com.elvovex.lib.gear.game.GameSessionHandle;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.ViewProvider;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.text.Messages;

public class GameUrlLoader extends ViewProvider {
	
	/**
	 * Receives the select and deselect events forwarded by the screen handlers. It stays null
	 * until setListener is called, and events that arrive before then are dropped.
	 */
	GameSelectionListener listener;
	
	public GameUrlLoader(GameManager game) {
		this((GameScreen2)com.elvovex.lib.ui.view.Environment.DEFAULT.resolve(GameScreen2.factory), game); 
	}

	public GameUrlLoader(GameScreen2 gameScreen, GameManager game) {
		super(gameScreen);
		gameScreen.setHandler(new GameUrlLoaderListenerA(this));
		getGameScreen().resolve(game);
	}

	public GameUrlLoader(GameSessionHandle gameViewer) {
		this((GameScreen2)com.elvovex.lib.ui.view.Environment.DEFAULT.resolve(GameScreen2.factory), gameViewer); 
	}

	public GameUrlLoader(GameScreen2 gameScreen, GameSessionHandle gameViewer) {
		super(gameScreen);
		gameScreen.setHandler(new GameUrlLoaderListenerB(this));
		getGameScreen().showEntry(gameViewer);
	}
	
	public static boolean loadUrl(String url) {
		if (url.startsWith("game://") || url.startsWith("play://")) {
			// The dialog is created before the request and handed to the callback, which refreshes
			// it on success or failure.
			TextBlock waitDialog = Alerts.createText((CharSequence)(Messages.translate("loading[i18n]: loading") + "..."));
			
			if (url.startsWith("game://")) {
				GameClient.getGame().getManager().getGames().openLink(new GameLinkLoadTask(waitDialog), url);
			} else  {
				GameClient.getGame().getManager().getGames().playLink(new GameIdLoadTask(waitDialog), url);
			} 
			return true;
		}
		return false;
	}

	public static GameUrlLoader loadGame(GameManager game) {
		GameUrlLoader gameUrlLoader = new GameUrlLoader(game);
		UiFactory.getCurrent().draw(gameUrlLoader);
		return gameUrlLoader;
	}
	
	public static GameUrlLoader loadGame(GameSessionHandle gameViewer) {
		GameUrlLoader gameUrlLoader = new GameUrlLoader(gameViewer);
		UiFactory.getCurrent().draw(gameUrlLoader);
		return gameUrlLoader;
	}
	
	public static GameUrlLoader loadGame(GameSession action, Profile refPlayer) {
		return loadGame(action.createPlayActions(refPlayer));
	}

	/**
	 * This must read super.getPainter(). getPainter is overridden to call this method, so calling
	 * the override here would recurse without end.
	 */
	public GameScreen2 getGameScreen() {
		return (GameScreen2)super.getPainter();
	}
	
	public GameUrlLoader setListener(GameSelectionListener listener) {
		this.listener = listener;
		return this;
	}

	@Override
	public Painter getPainter() {
		return getGameScreen();
	}

}
