package com.elrefen.app.tactical.ai;

import com.elrefen.app.savegame.Game2;
import com.elrefen.app.board.Board;
import com.elrefen.app.board.Tile;
import com.elrefen.app.core.model.board.move.grid.RangeWalker;
import com.elrefen.app.core.game.board.nation.Nation;
import com.elrefen.app.core.game.board.nation.Relation;
import com.elrefen.app.graphics.aspect.Unit2;

//** Each instance of this class calculates ONE influence value (update AND evaluate).
public final class InfluenceGrid extends Evaluator
{
	/**
	 * Row-major layout: index is y * width + x, so a tile at (3, 2) on a 10-wide board sits at 23.
	 */
	int[] values;	// The calculated influence value
	
	private final InfluenceStamper recorder;
	
	// constructor
	InfluenceGrid(int width, int height){
		super(width, height);
		this.recorder = new InfluenceStamper(this);
		// A new Java int array starts filled with zeros.
		this.values = new int[width * height];
	}
	
	// accessors
	@Override
	public int evaluate(int x, int y) {
		// There is no bounds check; coordinates outside the board throw or read a neighbouring
		// row.
		return this.values[(y * getWidth()) + x];
	}
	
	// mutators
	void clear() {
		for (int n=0; n<this.values.length; n++) {
			this.values[n] = 0;
		}
	}
	
	/**
	 * Values are only ever added here; callers clear the grid first. A null self stamps unowned
	 * things; a non-null self stamps only when the two nations are at war.
	 */
	void applyInfluence(Game2 game, Nation self, Nation nation) {
		// validate it is a calculation to do...
		if ((self == null) || (nation == null) || (self.getDiplomacy().getRelationTo(nation) == Relation.AT_WAR)) {
			// go over board tiles (and add influence for them)...
			Board board = game.getBoard();
			int width = board.getWidth();
			int height = board.getHeight();
			for (int y=0; y<height; y++) {
				for (int x=0; x<width; x++) {
					Tile tile = board.tileAt(x, y);
					
					// we are only interested in land...
					if (tile.isLand()) {
						int strength = 0;
						if (self == null) {
							// unowned tiles...
							if (tile.getOwner() == null) {
								strength = 9;
							}
						} else {
							// tiles of our own...
							if (self.equals(tile.getOwner())) {
								strength = 15;
							}
						}
						
						// set influence recording strength (only if there is anything to record)...
						if (strength != 0) {
							// The same stamper object is reused for every call, so its strength
							// must be set before each walk.
							RangeWalker.walk(board, this.recorder.withStrength(strength), tile.getCoordinates(), 3);
						}
					}
				}
			}
			
			// units...
			for (int n=0; n<game.getUnitCount(); n++) {
				Unit2 ship = game.getUnit(n);
				if (ship.isActive() && ship.isGrounded()) {
					// Strength here only acts as a flag; the stamped amount comes from the unit's
					// health instead.
					int strength = 0;
					if (self == null) {
						// unowned units...
						if (ship.getAllegiance().getOwner() == null) {
							strength = 1;
						}
					} else {
						// units of our own...
						if (self.equals(ship.getAllegiance().getOwner())) {
							strength = 1;
						}
					}
					
					// influence of a unit depends on its health
					if (strength != 0) {
						// Health 0 or 1 gives strength 0, so such a unit adds nothing.
						RangeWalker.walk(board, recorder.withStrength(ship.getStats().getHealth() / 2), ship.getLocation().getPosition(), 3);
					}
				}
			}
		}	
	}
}
