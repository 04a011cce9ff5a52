package com.elrefen.app.render;

import com.elrefen.app.manual.VisibilityContext;
import com.elrefen.app.tutorial.Assets;
import com.elrefen.app.savegame.Game2;
import com.elrefen.app.game.model.order.action.Action;
import com.elrefen.app.game.model.order.action.types.MoveAction;
import com.elrefen.app.game.model.order.action.types.Treaty2;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.action.Movement;
import com.elrefen.app.board.Board;
import com.elrefen.app.board.Tile;
import com.elrefen.app.board2.GroundLevel;
import com.elrefen.app.game.model.world.layout.coords.Position;
import com.elrefen.app.graphics.aspect.PieceAction;
import com.elrefen.app.graphics.aspect.Unit2;
import com.elrefen.app.logic.game.model.unit.path.MoveMode;
import com.elvovex.lib.boot.host.AppHost;
import com.elvovex.lib.core.graphics.anim.Animation;
import com.elvovex.lib.font.bitmap.TextRenderer;
import com.elvovex.lib.util.MathUtil;

public final class TileRenderer {

	private boolean animating;

    /*
     * Resources.
     */
    private Assets assets;
    private TextRenderer painter;

    private long tick;

    /**
     * Time per movement step.
     */
    private float hexUnit;

    /**
     * Time per unit of battle distance.
     */
    private float attackerStrikeWidth;

    /**
     * Extra time added to a battle.
     */
    private float borderHeight;

    /**
     * The game state.
     */
    private VisibilityContext game;
    
    /**
     * The map mode. 
     */
    private MapMode mode;

    /*
     * Move animation.
     */

    /** True if the unit is currently being animated due to a move. */
    private boolean active;
    /** The double time when the movement started. */
    private double startTime;
    /** True if the motion came from a command action or false if it came from a move action. */
    private boolean fromSecondaryMove;
    private boolean fromPrimaryMove;
    
    /** The unit that's currently being moved. */
    private Unit2 firstArrow;
    /** The start position of the moving unit. */
    private Position moverType;
    
    /** The unit move offsets. */
    private int offsetX;
    private int offsetY;

    /**
     * The display mode.
     */
    private MoveMode displayMode;

    /**
     * The path of the move.
     */
    private Position[] path;

    /**
     * The target unit.
     */
    private Unit2 alertUnit;

    /**
     * The position of the target unit.
     */
    private Position defenderType;

    /**
     * The y shake offset when a unit of the player is defeated.
     */
    private float panY;

    /*
     * Battle animation.
     */

    /** True if the move ends in a battle. */
    private boolean hasDefender;

    /** The health of the attacker and defender after the battle. */
    private int attackerLoss;
    private int defenderLoss;

    /** True if the combat has started. */
    private boolean combatBegun;

    /**
     * The combat animation start time.
     */
    private double combatTime;

    /**
     * True once the battle result is shown.
     */
    private boolean hasFade;

    /**
     * The time the battle result was shown.
     */
    private double fadeStart;

    /**
     * The attacker position in the battle.
     */
    private Position attackerType;

    /**
     * The attacker damage text.
     */
    private CharSequence attackerLossText;
    private CharSequence attackerLossDigit;

    /**
     * The defender position in the battle.
     */
    private Position defenderTypeAlt;

    /**
     * The defender damage text.
     */
    private CharSequence defenderLossText;
    private CharSequence defenderLossDigit;

    /*
     * Motion combat events.
     */
    private boolean motionEventFired;
    
    /**
     * True if the combat event for the given unit fired.
     */
    private boolean combatEventFired;

    /**
     * True if the impact event for the given unit fired.
     */
    private boolean impactEventFired;

    /**
     * True if the invade event for the given unit fired.
     */
    private boolean invadeEventFired;

    /**
     * True if the output event fired.
     */
    private boolean outputEventFired;
    
    /**
     * The attacker battle animation.
     */
    private Animation attackerAnimation;

    /**
     * The defender battle animation.
     */
    private Animation defenderAnimation;
    
	/**
	 * Returns the hex row at the given pixel position.
	 */
	public int rowAt(int x, int y) {
		// transform from top of offset top row
		y -= 32 + (columnFromX(x) % 2 != 0 ? 32 : 0);
		// Rows are 64 pixels tall, with the first row starting 32 pixels down and odd columns
		// shifted a further 32 pixels. For example, in an odd column y = 100 becomes 36, which is
		// row 0.
		return y / 64;
	}

	/**
	 * Returns the tile at the given pixel position or null if out of bounds.
	 */
	public Tile tileAt(int x, int y) {
		Board map = ((Game2) game.getModel()).getBoard();

		int column = columnFromX(x);
		int row = rowAt(x, y);
		return column >= 0 && column < map.getWidth() && row >= 0 && row < map.getHeight() ?
				map.tileAt(column, row) : null;
	}
	
	/**
	 * Returns the unit at the given pixel position or null if out of bounds or not visible.
	 */
	public Unit2 unitAt(int x, int y) {
		// Attempt selecting over.
		Unit2 near = this.findUnitAt(x, y, true);
		// The shifted probe wins, and the plain probe is used only when it finds nothing.
		if (near == null) {
			near = findUnitAt(x, y, false);
		}
		
		if (near != null) {
			// A unit found but not visible to the current context is reported as no unit.
			return game.getVisibility().isVisible(near) ? near : null;
		} else {
			return null;
		}
	}

	/**
	 * Returns the unit at the given pixel position or null if out of bounds.
	 */
	private Unit2 findUnitAt(int x, int y, boolean over) {
		// On the first try the probe point moves 21 pixels down, so a click on the top of a sprite
		// standing in the tile below picks that unit before the tile actually under the pointer.
		y += over ? 21 : 0;
		
		// Transform from top of offset column
		float column = (y - 32 - (columnFromX(x) % 2 != 0 ? 32 : 0)) / 64f;
		int row = (int)column;
		float yWithin = column - row;
		
		Tile tile = tileAt(x, y);
		if (tile != null) {
			Unit2 unit;
			// Only one unit is reported per tile, checked in the order UPPER, BASE, UNDER.
			if (tile.getUnit(GroundLevel.UPPER) != null) {
				unit = tile.getUnit(GroundLevel.UPPER);
			} else if (tile.getUnit(GroundLevel.BASE) != null) {
				unit = tile.getUnit(GroundLevel.BASE);
		    } else {
		       unit = tile.getUnit(GroundLevel.UNDER);
		    }
			
			// An attached unit stands for its host.
			return unit != null && unit.isAttached() ? unit.getAttachment().getHost() : unit;
		} else {
			return null;
		}
	}
	
	/**
	 * Starts a new move or battle animation.
	 * @param action the action to animate.
	 * @return the scroll position or null.
	 */
	public Position start(Action action) {
		// Everything from the previous animation is cleared first. reset() leaves fromPrimaryMove
		// and outputEventFired alone, so both branches below set them themselves.
		this.reset();
		
		Game2 game = (Game2)this.game.getModel();
		if (action instanceof MoveAction) {
			MoveAction move = (MoveAction)action;
			
			fromSecondaryMove = false;
			// These two flags decide whether the ATTACK event plays when the animation ends. Only
			// a MoveAction sets this combination.
			fromPrimaryMove = true;
			firstArrow = move.getUnit(game);
			moverType = firstArrow.getPlacement().getPosition();

			path = move.getPath();

			// We have a move.
			alertUnit = move.getTargetUnit(game);
			defenderType = alertUnit != null ? alertUnit.getPlacement().getPosition() : null;

			motionEventFired = false;
			combatEventFired = false;
			impactEventFired = false;
			invadeEventFired = false;
			outputEventFired = false;
		} else 	if (action instanceof Treaty2) {
			// Only a Treaty2 that carries a Movement packet is animated. Any other packet leaves
			// the renderer reset and returns null.
			Packet packet = ((Treaty2)action).getPacket(game);
			if (!(packet instanceof Movement)) {
				return null;
			}
			
			Movement nextMove = (Movement)packet;
			fromSecondaryMove = true;
			fromPrimaryMove = false;
			firstArrow = nextMove.getUnit(game);
			moverType = firstArrow.getPlacement().getPosition();

			path = nextMove.getPath();

			alertUnit = nextMove.getTargetUnit(game);
			defenderType = alertUnit != null ? alertUnit.getPlacement().getPosition() : null;

			// Only this branch sets the battle data. For a MoveAction, hasDefender and both losses
			// keep their reset values, so no battle phase is timed.
			hasDefender = nextMove.isAttacking();
			attackerLoss = nextMove.getDamage();
			defenderLoss = nextMove.getCounterDamage();

			motionEventFired = false;
			combatEventFired = false;
			impactEventFired = false;
			invadeEventFired = false;
			outputEventFired = false;
		} else {
			return null;
		}
		
		active = true;
		// All phase timings below are measured against this start time.
		startTime = AppHost.getInstance().getTime();
		
		// Position to scroll to.
		if (alertUnit != null) {
			// The view scrolls to the target unit if there is one, otherwise to the end of the
			// path, otherwise to the mover.
			return alertUnit.getPlacement().getPosition();
		} else if (path.length > 0) {
			return path[path.length - 1];
		} else {
			return firstArrow.getPlacement().getPosition();
		}
	}
	
	public void reset() {
		this.active = false;
		fromSecondaryMove = false;
		firstArrow = null;
		moverType = null;
		displayMode = null;
		offsetX = 0;
		offsetY = 0;
		path = null;
		alertUnit = null;
		defenderType = null;
		panY = 0;
		hasDefender = false;
		attackerLoss = 0;
		defenderLoss = 0;

		combatBegun = false;
		combatTime = 0;
		hasFade = false;
		fadeStart = 0;

		attackerType = null;
		attackerLossText = null;
		defenderTypeAlt = null;
		defenderLossText = null;
		
		motionEventFired = false;
		combatEventFired = false;
		impactEventFired = false;
		invadeEventFired = false;
	}
	
	public boolean isActive() {
		return active;
	}
	
	/**
	 * Updates the animations inside the renderer.
	 */
	void update() {
		if (active) {
			Game2 game = (Game2)this.game.getModel();

			// Calculate phases in time.
			int motionPhase;
			int battlePhase;
			int movePhase2;
			// The durations are counted in units. motionPhase is the number of steps walked before
			// any battle, battlePhase is the battle distance, and movePhase2 is the number of
			// steps walked after the battle.
			if (path.length < 2) {
				// Special case of no movement.
				motionPhase = 0;
				battlePhase = hasDefender ? 
						(defenderType != null ? moverType.distance(defenderType) : 1) : 0;
				movePhase2 = 0;
			} else {
				Position lastMove = path[path.length - 1];
				if (!hasDefender) {
					if (firstArrow.getPlacement().canRest(
							game, game.getBoard().tileAt(lastMove))) {
						motionPhase = path.length - 1;
						battlePhase = 0;
						movePhase2 = 0;
					} else {
						// If the mover cannot rest on the last tile, it stops one step short.
						motionPhase = path.length - 2;
						battlePhase = 0;
						movePhase2 = 0;
					}
				} else {
					// If the path ends on the defender's tile, the mover stops next to it and the
					// battle distance is 1.
					if (path[path.length - 1].matches(defenderType)) {
						motionPhase = path.length - 2;
						battlePhase = 1;
					} else {
						motionPhase = path.length - 1;
						battlePhase = defenderType != null ?
								path[path.length - 1].distance(defenderType) : 1;
					}

					// See if the mover can stay on the last tile.
					if (firstArrow.getStats().getMovement() > 0 && firstArrow.getPlacement().canRest(
							game, game.getBoard().tileAt(lastMove))) {
						// The step held back for the battle is walked afterwards only if the mover
						// still has movement and can rest there. For example, a path of length 5
						// with motionPhase 3 gives movePhase2 1.
						movePhase2 = path.length - 1 - motionPhase;
					} else {
						movePhase2 = 0;
					}
				}
			}

			// Check on timings.
			float motionTime = motionPhase * hexUnit;
			float movePause = movePhase2 * hexUnit;
			float strikeWidth = battlePhase > 0 ? attackerStrikeWidth * battlePhase : 0;
			float ballistaWidth = battlePhase > 0 ? borderHeight : 0;
			float battleWidth = strikeWidth + ballistaWidth;
			float elapsed = (float) (AppHost.getInstance().getTime() - startTime);
			// A clock that reads earlier than startTime is treated as time zero.
			if (elapsed < 0) {
				elapsed = 0;
			} else if (elapsed >= motionTime + battleWidth + movePause) {
				active = false;
				// The end event plays only for moves started from a MoveAction.
				if (!fromSecondaryMove && fromPrimaryMove) {
					// Realized move.
					this.game.getGame().event(firstArrow, PieceAction.ATTACK).play();
				}
			}

			 if (active) {
				// Find out what we're currently showing.
				float position;
				if (elapsed < motionTime) {
					// position runs from 0 to 1 over the whole path. With a path of length 5 and
					// hexUnit 0.5, elapsed 1.0 gives 0.5, which is step 2.
					position = elapsed / (hexUnit * (path.length - 1));
					this.displayMode = MoveMode.MOTION;
				} else if (elapsed < motionTime + battleWidth) {
					if (path.length < 2) {
						position = 0;
					} else {
						position = motionTime / (hexUnit * (path.length - 1));
					}
					if (elapsed > motionTime + strikeWidth) {
						// Once the strike time has passed, the battle pose stays only if both
						// units are animated. Otherwise a static frame is shown.
						if ((firstArrow.getPlacement().isAnimated() && alertUnit.getPlacement().isAnimated())) {
							this.displayMode = MoveMode.BATTLE;
						} else {
							this.displayMode = MoveMode.STATIC;
						}
					} else {
						this.displayMode = MoveMode.BATTLE;
					}
				} else {
					// Subtracting the battle duration makes the walk resume exactly where it
					// paused.
					position = (elapsed - strikeWidth - ballistaWidth) / (hexUnit * (path.length - 1));
					this.displayMode = MoveMode.MOTION;
				}
				
				// Events.
				if (firstArrow.getStats().getMovement() > 0) {
					// Attempt finding what step we are in.
					int currentPos = (int) (0.5f + position * (path.length - 1));

					// Steps already applied in earlier frames are found from the unit's model
					// position. This keeps moveStep to once per tile across frames.
					int moverIndex = 0;
					for (int i = 0; i < path.length; i++) {
						Position p = path[i];
						if (firstArrow.getPlacement().getPosition().matches(p)) {
							moverIndex = i;
							break;
						}
					}
					
					// Transit to the actual move position.
					int lastStep = currentPos == this.path.length - 1 ? motionPhase : currentPos;

					for (int i = moverIndex + 1; i <= lastStep; i++) {
						// Check on invasion.
						Tile t = game.getBoard().tileAt(this.path[i]);
						Unit2 u = null;
						for (int g = 0; g < GroundLevel.getValues().length; g++) {
							u = t.getUnit(GroundLevel.getValues()[g]);
							if (u != null && u.hasOwner() && u.isAttached()) {
								break ;
							} else {
								u = null;
							}
						}
						// The owned, attached unit on the tile is sampled before and after the
						// step. INVADE plays once, the first time that unit turns allied because
						// of the step.
						boolean defAlly = u == null || u.getOwnership().isAllied();

						// Move of one unit.
						Movement.moveStep(game, this.firstArrow, this.path[i], 
								this.fromSecondaryMove, i == this.path.length - 1);
						moverIndex = i;

						if (!motionEventFired) {
							motionEventFired = true;
							this.game.getGame().event(this.firstArrow, PieceAction.MOTION).play();
						}
						
						boolean alliedDef = u == null || u.getOwnership().isAllied();
						if (!defAlly && alliedDef) {
							if (!invadeEventFired) {
								invadeEventFired = true;
								this.game.getGame().event(u, PieceAction.INVADE).play();
							}
						}
						
						// Output event.
						if (firstArrow.hasOutput() && firstArrow.getOutput().getArea().contains(game.getBoard().tileAt(path[i]))) {
							if (!outputEventFired) {
								outputEventFired = true;
								this.game.getGame().event(firstArrow, PieceAction.OUTPUT).play();
							}
						}
					}

					if (!this.combatBegun && this.path.length >= 2) {
						// The step cost follows the time-based step, clamped to the last segment,
						// until combat begins.
						int curPos = (int) (elapsed / hexUnit);
						if (curPos > path.length - 2) {
							curPos = path.length - 2;
						}
						Movement.setStepCost(this.firstArrow, 
								this.path[curPos], this.path[curPos + 1]);
					}

					// Start combat if in middle.
					if (this.hasDefender && !this.hasFade && (path.length < 2 || 
							moverIndex == motionPhase) && elapsed >= motionTime) {
						// Check on battle events.
						Unit2 att = this.firstArrow;
						Unit2 def = this.alertUnit;

						// Start combat.
						if (!combatBegun) {
					    	combatBegun = true;
							combatTime = AppHost.getInstance().getTime();
							attackerType = att.getPlacement().getPosition();
							defenderTypeAlt = def.getPlacement().getPosition();

							// Both units are turned to face each other when the combat starts.
							Movement.setFacing(att, attackerType, defenderTypeAlt);
							Movement.setFacing(def, defenderTypeAlt, attackerType);
					    }

						if (!combatEventFired) {
							combatEventFired = true;
							this.game.getGame().event(att, PieceAction.COMBAT).play();
							int defRange = def.getStats().getType().getRange();
							// The defender animates only if the attacker is within its own range.
							if (attackerType.distance(defenderTypeAlt) <= defRange) {
								this.game.getGame().event(def, PieceAction.COMBAT).play();
							}
						}
						
						if (elapsed >= motionTime + strikeWidth) {
							// End attack.
							hasFade = true;
							fadeStart = AppHost.getInstance().getTime();

							// Stop animation
							if (attackerAnimation != null && defenderAnimation != null) {
								attackerAnimation.stop();
								attackerAnimation.rewind();
								defenderAnimation.stop();
								defenderAnimation.rewind();
							}
							
							// Calculate battle.
				    		int healthAttacker = att.getStats().getHealth();
				    		int healthAlt = def.getStats().getHealth();
				    		int healthAttacker2 = healthAttacker - this.attackerLoss;
				    		int healthAlt2 = healthAlt - this.defenderLoss;

				    		// Setup animation text.
				    		if (this.attackerLoss == 0) {
				    			attackerLossText = null;
				    		} else {
					    		if (healthAttacker2 != 0) {
				    				attackerLossText = "-" + (healthAttacker2 / 10) + "."; 
				    				attackerLossDigit = String.valueOf(healthAttacker2 % 10); 
					    		} else {
				    				attackerLossText = null; 
					    		}
					    	}
				    		
				    		if (this.defenderLoss == 0) {
				    			defenderLossText = null;
				    		} else {
				    			if (healthAlt2 != 0) {
				    				defenderLossText = "-" + (healthAlt2 / 10) + "."; 
				    				defenderLossDigit = String.valueOf(healthAlt2 % 10); 
				    			} else {
				    				defenderLossText = null; 
				    			}
				    		}
				    		
				    		// Getting health update.
				    		Movement.resolveCombat(game, att, this.attackerLoss, 
				    				def, this.defenderLoss);

							if (!this.impactEventFired) {
								this.impactEventFired = true;
								this.game.getGame().event(att, PieceAction.IMPACT).play();
								int defRange = def.getStats().getType().getRange();
								if (attackerType.distance(defenderTypeAlt) <= defRange) {
									this.game.getGame().event(def, PieceAction.IMPACT).play();
								}

								// Defeat events.
								if (attackerLoss == 0) {
									this.game.getGame().event(att, PieceAction.DEFEAT).play();
								}

								if (defenderLoss == 0) {
									this.game.getGame().event(def, PieceAction.DEFEAT).play();
								}
							}
						}
					}
					
					// For combat situations.
					if (elapsed >= motionTime + battleWidth && path.length >= 2) {
						// Mover still on the second to last tile after the battle.
						if (movePhase2 > 0 && 
								this.firstArrow.getPlacement().getPosition().matches(this.path[this.path.length - 2])) {
							Movement.setStepCost(this.firstArrow, this.firstArrow.getPlacement().getPosition(), 
									this.path[this.path.length - 1]);
						}
					}
					
					// This second walk applies the remaining steps up to the current one,
					// including any step after the battle.
					for (int i = moverIndex + 1; i <= currentPos; i++) {
						// Check on invasion.
						Tile t = game.getBoard().tileAt(this.path[i]);
						Unit2 u = null;
						for (int g = 0; g < GroundLevel.getValues().length; g++) {
							u = t.getUnit(GroundLevel.getValues()[g]);
							if (u != null && u.hasOwner() && u.isAttached()) {
								break ;
							} else {
								u = null;
							}
						}
						boolean defAlly = u == null || u.getOwnership().isAllied();

						// Move of one unit.
						Movement.moveStep(game, this.firstArrow, this.path[i], 
								this.fromSecondaryMove, i == this.path.length - 1);

						boolean alliedDef = u == null || u.getOwnership().isAllied();
						if (!defAlly && alliedDef) {
							if (!invadeEventFired) {
								invadeEventFired = true;
								this.game.getGame().event(u, PieceAction.INVADE).play();
							}
						}
						
						// Output event.
						if (firstArrow.hasOutput() && firstArrow.getOutput().getArea().contains(game.getBoard().tileAt(path[i]))) {
							if (!outputEventFired) {
								outputEventFired = true;
								this.game.getGame().event(firstArrow, PieceAction.OUTPUT).play();
							}
						}
					}

					// Update the offset of the moving unit.
					if (path.length < 2) {
						offsetX = 0;
						offsetY = 0;
					} else {
						// Finalize the relative position.
						float offset = position * (path.length - 1) - currentPos;
						if (offset < -0.5f) {
							offset = -0.5f;
						} else if (offset > 0.5f) {
							offset = 0.5f;
						}
	
						Position startPos = this.path[currentPos];
						Position endPos;
						if (offset < 0) {
							endPos = this.path[currentPos - 1];
						} else {
							int lastPos = currentPos + 1;
							if (lastPos > this.path.length - 1) {
								lastPos = this.path.length - 1;
							}
							endPos = this.path[lastPos];
						}
	
						// Recognize map wrapping.
						offset = MathUtil.absFloat(offset);
						// On a wrapping board, a jump of more than half the width is one step
						// across the seam. For example, with width 40, moving from column 39 to 0
						// is treated as moving to column 40.
						if (game.getBoard().isWrapping() && MathUtil.absInt(endPos.getX() - 
								startPos.getX()) > game.getBoard().getWidth() / 2) {
							// We have a wrapping segment.
							int start = startPos.getX(); 
							offsetX = MathUtil.round((
									this.columnX(endPos.getX() > game.getBoard().getWidth() / 2 ?  
									endPos.getX() - game.getBoard().getWidth() : endPos.getX() + 
									game.getBoard().getWidth()) - this.columnX(start)) * offset);
						} else {
							offsetX = MathUtil.round((columnX(endPos.getX()) - 
									columnX(startPos.getX())) * offset);
						}
						offsetY = MathUtil.round((rowY(endPos.getX(), endPos.getY()) - 
								rowY(startPos.getX(), startPos.getY())) * offset);
					}
				}

     			if (hasFade) {
					// Shake the view when a unit of the player is defeated.
					boolean tracking = false;
					// The view shakes only when the unit with loss 0 belongs to the current
					// player.
					if (attackerLoss == 0) {
						tracking = firstArrow.hasOwner() && this.game.getPlayer() != null &&
								this.game.getPlayer().equals(firstArrow.getOwnership().getNation());
					} else if (defenderLoss == 0) {
						tracking = alertUnit.hasOwner() && this.game.getPlayer() != null &&
								this.game.getPlayer().equals(alertUnit.getOwnership().getNation());
					}

					if (tracking) {
						float phase = elapsed - (motionTime + strikeWidth);
						if (phase < 1) {
							// The shake flips sign every 1/30 second, with an amplitude of 3 that
							// shrinks to 0 over one second. For example, phase 0.5 gives an
							// amplitude of 1.5, truncated to 1.
							panY = (int) ((1 - phase) * 3 * (((int) (phase * 30) & 1) == 0 ? -1 : 1));
						}
					}
				}
			}
		}
	} // update.
} // TileRenderer.
