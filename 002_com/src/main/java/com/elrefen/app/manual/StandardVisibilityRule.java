package com.elrefen.app.manual;

import com.elrefen.app.game.manual.match.Game;
import com.elrefen.app.savegame.Game2;
import com.elrefen.app.core.game.board.nation.Nation;
import com.elrefen.app.graphics.aspect.Unit2;

/**
 * Applies fog of war from the perspective nation of the context. Without a perspective nation, or
 * in a local in-game match with private view, it falls back to rule flags and the game-over state.
 */
public final class StandardVisibilityRule extends VisibilityRule {

	private VisibilityContext context;
	private boolean isGame;

	/**
	 * The context is held, not copied, so later changes to its perspective or state are seen on
	 * every call.
	 */
	public StandardVisibilityRule(VisibilityContext context) {
		this.context = context;
		
		// in-game contexts can hide the nation's perspective
		isGame = (context instanceof Game);
	}
	
	@Override
	public boolean isVisible(int x, int y) {
		// focus on nation for in-game "fog of war"
		Nation sightNation = getNation();  // note: may be null (which means *no* player)
		// Without a nation to look through, nothing counts as currently visible, even when fog of
		// war is off.
		if ((sightNation == null) || (isGame && getGameState().getMatch().isLocal() && getGameState().getRules().isPrivateView())) {
			return false;
		}

		// A tile is visible only while the sight nation is its observer; equals is called on the
		// non-null nation, so a tile with no observer gives false.
		return sightNation.equals(getGameState().getMap().getTile(x, y).getObserver());
	}

	@Override
	public boolean isVisible(Unit2 unit) {
		// focus on nation for in-game "fog of war"
		Nation sightNation = getNation();  // note: may be null (which means *no* player)
		if ((sightNation == null) || (isGame && getGameState().getMatch().isLocal() && getGameState().getRules().isPrivateView())) {
			return false;
		}

		// An attached unit takes its visibility from its host; a free unit takes it from the tile
		// it stands on.
		if (unit.isAttached()) {
			return sightNation.equals(unit.getHost().getObserver());
		} else {
			return sightNation.equals(unit.getPlace().getTile().getObserver());
		}
	}
	
	@Override
	public boolean isExplored(int x, int y) {
		// focus on nation for in-game "fog of war"
		Nation sightNation = getNation();  // note: may be null (which means *no* player)
		if ((sightNation == null) || (isGame && getGameState().getMatch().isLocal() && getGameState().getRules().isPrivateView())) {
			// Once the game is over, the whole map counts as explored, whatever the fog rule says.
			if ((context instanceof Game) && ((Game) context).isOver()) {
				// game over - everything is displayed
				return true;
			}
			
			return !getGameState().getRules().isFogOfWar();
		}

		// focus on nation
		return sightNation.getVision().isExplored(x, y);
	}
	
	@Override
	public boolean isExplored(Unit2 unit) {
		// focus on nation for in-game "fog of war"
		Nation sightNation = getNation();  // note: may be null (which means *no* player)
		if ((sightNation == null) || (isGame && getGameState().getMatch().isLocal() && getGameState().getRules().isPrivateView())) {
			// Checks run in order: no fog, then any unit not engaged, then game over. A null unit
			// falls through to the game-over test.
			if (!getGameState().getRules().isFogOfWar()) {
				return true;
			} else if ((unit != null) && (!unit.isEngaged())) {
				return true;
			}

			if ((context instanceof Game) && ((Game) context).isOver()) {
				// game over - everything is displayed
				return true;
			}
			return false;
		}

		// unit visibility from nation
		return sightNation.getVision().isExplored(unit);
	}
	
	@Override
	public boolean isPassable(int x, int y) {
		// active player?
		Nation sightNation = getNation();  // note: may be null (which means *no* player)
		// Without a sight nation, passability follows the map-hidden rule instead of the fog rule,
		// except after game over.
		if ((sightNation == null) || (isGame && getGameState().getMatch().isLocal() && getGameState().getRules().isPrivateView())) {
			if ((context instanceof Game) && ((Game) context).isOver()) {
				// game over - everything is displayed
				return true;
			}

			return !getGameState().getRules().isMapHidden();
		}

		return sightNation.getVision().isPassable(x, y);
	}

	/**
	 * The cast throws if the context's perspective is some other type. A null perspective passes
	 * through as null, which means no player.
	 */
	public Nation getNation() {
		return (Nation)this.context.getPerspective();
	}
	
	/**
	 * The cast throws if the context's state is not a Game2.
	 */
	public Game2 getGameState() {
		return (Game2)this.context.getState();
	}
	
}
