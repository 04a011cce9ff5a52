/*
 * Stores sprite composers in one flat array addressed like a mixed-radix number, with one digit
 * per aspect in list order and the first aspect varying fastest. create checks the aspect order
 * and sizes the array to the product of all aspect sizes, and set writes a composer at the index
 * built from per-aspect values. getDefault, getByNeighbors and findGraphic each compute an index,
 * from fixed defaults, from neighboring tiles, or from a unit's state and its board. validate
 * checks that a scenario has the components the aspects need. load, unload and dispose forward to
 * every non-null composer, with load wrapping each one in a pushed canvas chosen from the aspect
 * layout.
 */
package com.elrefen.app.graphics.aspect;

import com.brineno.app.state.Aspect;
import com.elrefen.app.savegame.Game2;
import com.elrefen.app.board.Board;
import com.elrefen.app.board.Tile;
import com.brineno.app.state.AnimationMode;
import com.elrefen.app.board2.GroundLevel;
import com.elrefen.app.board2.HexDirection;
import com.elrefen.app.board2.Size;
import com.elrefen.app.core.game.board.model.grid.Position;
import com.elrefen.app.core.render.Canvas;
import com.elvovex.lib.boot.app.AppHost;
import com.elvovex.lib.boot.app.graphics.scene.GraphicsRoot;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.loader.AbstractSerializer;

import java.util.ArrayList;
import java.util.List;

/**
 * Graphics addressed by a number of aspects.
 */
public final class AspectGraphics implements GraphicsRoot {

	public static final AbstractSerializer serializer = new AspectGraphicsSerializer();

	// written to file

	List aspects;

	/**
	 * One slot per combination of aspect values; slots never set stay null, which the upward scans
	 * in getDefault and findGraphic rely on.
	 */
	SpriteComposer[] graphics;

	// further initiatlization

	AspectGraphics() {
	}

	public static AspectGraphics create(Aspect[] aspects) {
		// check correct finalization of the aspects!
		for (int i = 0; i < aspects.length - 1; i++) {
			if (aspects[i] == Aspect.ARM_DESTROYED) {
				throw new RuntimeException("Aspect destroyed has to always come last.");
			} else if (aspects[i] == Aspect.LARGENESS) {
				throw new RuntimeException("Aspect largeness has to always come last.");
			}
		}

		// create
		AspectGraphics result = new AspectGraphics();
		result.aspects = new ArrayList(aspects.length);
		int total = 1;
		for (int i = 0; i < aspects.length; i++) {
			result.aspects.add(aspects[i]);
			// With sizes 6 and 10 the array gets 1*6*10 = 60 slots; an empty aspect array leaves
			// total at 1, a single slot.
			total = total * aspects[i].getSize();
		}
		result.graphics = new SpriteComposer[total];

		// done!
		return result;
	}

	public void set(int[] parts, SpriteComposer scene) {
		int index = 0;

		// addresses graphics by 0, 1, 2, 3, 4, 5, ... and so forth

		if (aspects.size() != parts.length) {
			throw new RuntimeException("Aspect sizes do not match: " + aspects.size() + "=/=" + parts.length);
		}

		int p = 1;
		// Each part must be below its aspect's size. Example with sizes 6 and 3 and parts {2,1}:
		// index 0+1*2 = 2, p becomes 6, then index 2+6*1 = 8.
		for (int i = 0; i < aspects.size(); i++) {
			if (parts[i] >= ((Aspect)aspects.get(i)).getSize()) {
				throw new RuntimeException("Aspect index invalid: " + parts[i] + ">=" + ((Aspect)aspects.get(i)).getSize());
			}
			index += p * parts[i];
			p *= ((Aspect)aspects.get(i)).getSize();
		}

		// finish
		graphics[index] = scene;
	}

	/**
	 * Builds the index of a representative graphic. Direction, connector, crossover and destroyed
	 * get fixed digits, with destroyed set to its highest health value; the other aspects get
	 * zero, and largeness gets the smallest value that has a composer.
	 */
	public SpriteComposer getDefault() {
		// no positional support (other than definite one)
		int index = 0;

		int p = 1;
		for (int i = 0; i < aspects.size(); i++) {
			Aspect aspect = (Aspect)aspects.get(i);

			// add default values to the index
			switch (aspect) {
				case MOV_DIRECTION:
					index += p * HexDirection.DEG_240.ordinal();
					break;
				case POS_CONNECTOR:
					index += p * 4;
					break;
				case POS_CROSSOVER:
					index += p * 1;
					break;
				case ARM_DESTROYED:
					index += p * (Aspect.ARM_DESTROYED.size - 1);
					break;
				// The lower digits are already in index, so adding p raises only the largeness
				// digit. At least one largeness value must have a composer for these digits, or
				// the scan leaves the array and throws.
				case LARGENESS:
					// go up for the last one, whatever it is...
					while (graphics[index] == null) {
						index += p;
					}
					break;
				case SNOWY:
				case MOV_ANIMATION:
				case POS_BEACHOVER:
				case ARM_FORTIFIED:
					break;
				default:
					break;
			}

			// next piece...
			p = p * aspect.getSize();
		}

		// done!
		return graphics[index];
	}

	/**
	 * Ignores the aspect list and indexes graphics directly by a four-bit mask of connecting
	 * neighbors (n1=1, n2=2, coast=4, n3=8). A neighbor connects when its base-level unit has a
	 * civ or its type is a connector or junction.
	 */
	public SpriteComposer getByNeighbors(Tile coast, Tile n1, Tile n2, Tile n3, boolean mixed) {
		// check neighbors
		Unit n1unit = (n1 != null) ? n1.isOwnedBy(GroundLevel.BASE) : null;
		Unit n2unit = (n2 != null) ? n2.isOwnedBy(GroundLevel.BASE) : null;
		Unit coastunit = (coast != null) ? coast.isOwnedBy(GroundLevel.BASE) : null;
		Unit n3unit = (n3 != null) ? n3.isOwnedBy(GroundLevel.BASE) : null;

		// check connection
		boolean is1set = false;
		boolean is2set = false;
		boolean is3set = false;
		boolean is4set = false;

		if (n1unit != null) {
			is1set = n1unit.hasCiv() || (n1unit.getType().getTraits().isConnector()) || (n1unit.getType().getTraits().isJunction());
		}
		if (n2unit != null) {
			is2set = n2unit.hasCiv() || (n2unit.getType().getTraits().isConnector()) || (n2unit.getType().getTraits().isJunction());
		}
		if (coastunit != null) {
			is3set = coastunit.hasCiv() || (coastunit.getType().getTraits().isConnector()) || (coastunit.getType().getTraits().isJunction());
		}
		if (n3unit != null) {
			is4set = n3unit.hasCiv() || (n3unit.getType().getTraits().isConnector()) || (n3unit.getType().getTraits().isJunction());
		}

		// check climate (if mixed)
		int index;
		// In mixed mode only connecting neighbors whose climate has an overlay count, and a
		// non-negative result moves to the odd slot after it; n1 alone with an overlay gives
		// 2*(1-1)+1 = 1.
		if (mixed) {
			index = 2 * ((is1set && (n1.getClimate().hasOverlay()) ? 1 : 0) + (is2set && (n2.getClimate().hasOverlay()) ? 2 : 0)
					+ (is3set && (coast.getClimate().hasOverlay()) ? 4 : 0) + (is4set && (n3.getClimate().hasOverlay()) ? 8 : 0) - 1);
			if (index >= 0) {
				index += 1;
			}
		} else {
			// The plain layout puts mask m at even index 2*(m-1): n1 alone gives 0 and n1 with n2
			// gives 4, while no connections give -2 and a null result.
			index = 2 * ((is1set ? 1 : 0) + (is2set ? 2 : 0) + (is3set ? 4 : 0) + (is4set ? 8 : 0) - 1);
		}

		if (index >= 0) {
			SpriteComposer result = graphics[index];
			return result;
		} else {
			return null;
		}
	}

	/**
	 * Looks up without a game, facing DEG_240 and static, so crossover, beachover and land snow
	 * all take their no-board values.
	 */
	public SpriteComposer getForUnit(Unit unit) {
		return findGraphic(unit, null, HexDirection.DEG_240, AnimationMode.STATIC);
	}

	public SpriteComposer getForUnitAt(Unit unit, Game2 game, AnimationMode moveMode) {
		// Units without movement face DEG_240.
		return findGraphic(unit, game, unit.hasMov() ? unit.getMov().getDirection() : HexDirection.DEG_240, moveMode);
	}

	/**
	 * Turns each aspect in order into a digit from the unit and board and adds digit times the
	 * stride p. The stride starts at 1 and is multiplied by each aspect's size before the next.
	 */
	private SpriteComposer findGraphic(Unit unit, Game2 game, HexDirection direction, AnimationMode moveMode) {
		int index = 0;

		int p = 1;
		for (int i = 0; i < aspects.size(); i++) {
			Aspect aspect = (Aspect)aspects.get(i);

			// add default values to the index
			switch (aspect) {
				case MOV_DIRECTION:
					index += p * direction.ordinal();
					break;
				// There is no unit-based digit for connectors, so any layout containing one yields
				// null here, wherever the connector sits.
				case POS_CONNECTOR:
					// not handled here
					return null;
				case POS_CROSSOVER:
					if (game != null) {
						// determine direction
						Board board = game.getBoard();
						Position position = unit.getLocation().getTile().getPosition();
						Tile t0deg = board.neighborAt(position, HexDirection.DEG_000);
						Tile t60deg = board.neighborAt(position, HexDirection.DEG_060);
						Tile t120deg = board.neighborAt(position, HexDirection.DEG_120);
						Tile t180deg = board.neighborAt(position, HexDirection.DEG_180);
						Tile t240deg = board.neighborAt(position, HexDirection.DEG_240);
						Tile t300deg = board.neighborAt(position, HexDirection.DEG_300);
						// A neighbor counts as open only when it exists, its terrain is land and
						// it has no land feature; a null neighbor counts as closed.
						boolean b0deg = (t0deg != null) ? (t0deg.getTerrain().isLand()) && !t0deg.hasLandFeature() : false;
						boolean b60deg = (t60deg != null) ? (t60deg.getTerrain().isLand()) && !t60deg.hasLandFeature() : false;
						boolean b120deg = (t120deg != null) ? (t120deg.getTerrain().isLand()) && !t120deg.hasLandFeature() : false;
						boolean b180deg = (t180deg != null) ? (t180deg.getTerrain().isLand()) && !t180deg.hasLandFeature() : false;
						boolean b240deg = (t240deg != null) ? (t240deg.getTerrain().isLand()) && !t240deg.hasLandFeature() : false;
						boolean b300deg = (t300deg != null) ? (t300deg.getTerrain().isLand()) && !t300deg.hasLandFeature() : false;
						// The digit comes from open opposite pairs. 0/180 with 60/240 gives 1,
						// 0/180 with 120/300 gives 5, and 0/180 alone gives 0. 60/240 with 120/300
						// gives 3 and 60/240 alone gives 2. Anything else, including 120/300
						// alone, gives 4.
						if (b0deg && b180deg) {
							if (b60deg && b240deg) {
								index += p * 1;
							} else if (b300deg && b120deg) {
								index += p * 5;
							} else {
								index += p * 0;
							}
						} else if (b60deg && b240deg) {
							if (b120deg && b300deg) {
								index += p * 3;
							} else {
								index += p * 2;
							}
						} else {
							index += p * 4;
						}
					} else {
						// all clear
						index += p * 0;
					}
					break;
				case ARM_DESTROYED:
					// Maps health to 0..9 by truncating division: 50 of 100 gives 450/100 = 4, and
					// full health gives 9. The scan then climbs to the next value that has a
					// composer.
					index += p * ((unit.getArm().getHealth() * 9) / unit.getArm().getMaxHealth());

					// go up for the last one, whatever it is
					while (graphics[index] == null) {
						index += p;
					}
					break;
				case LARGENESS:
					// Civ size wins over output size; with neither, the digit stays 0 before the
					// same upward scan.
					if (unit.hasCiv()) {
						index += p * unit.getCiv().getSize().ordinal();
					} else if (unit.hasOut()) {
						index += p * unit.getOut().getSize().ordinal();
					}

					// go up for the last one, whatever it is
					while (graphics[index] == null) {
						index += p;
					}
					break;
				case SNOWY:
					Tile tile = unit.getLocation().getTile();
					// Water tiles show snow when their temperature is below zero, whatever the
					// overlay. Land tiles show it only when a game is given, its board overlay has
					// snow, and the tile's climate is snowy.
					if (tile.getTerrain().isWater()) {
						index += p * ( (tile.getClimate().getTemperature() < 0) ? 1 : 0);
					} else if ((game != null) && (game.getBoard().getOverlay().hasSnow())) {
						index += p * ( (tile.getClimate().isSnowy()) ? 1 : 0);
					}
					break;
				case MOV_ANIMATION:
					index += p * moveMode.ordinal();
					break;
				case POS_BEACHOVER:
					if (game != null) {
						// determine direction
						Board board = game.getBoard();
						Position position = unit.getLocation().getTile().getPosition();

						// select direction with most water
						HexDirection direction2 = getBestDirection(board, position);

						// set the correct graphic
						index += p * direction2.ordinal();
					} else {
						// all clear
						index += p * HexDirection.DEG_180.ordinal();
					}
					break;
				case ARM_FORTIFIED:
					index += p * (unit.getArm().isFortified() ? 1 : 0);
					break;
				// Any aspect without a rule here fails instead of silently using digit 0.
				default:
					// mistgiven aspects
					throw new RuntimeException("Aspect not implemented: " + aspect);
			}

			// next piece...
			p = p * aspect.getSize();
		}

		// get the graphic
		SpriteComposer result = graphics[index];

		// done!
		return result;
	}

	/**
	 * Scores each direction in HexDirection.all() order. Open water straight ahead scores 6, and 1
	 * each to its left and right; open land straight behind scores 6, and 1 each behind-left and
	 * behind-right, so at most 16. For example, water ahead plus land behind scores 12. The strict
	 * comparison keeps the first direction on ties, and because bestWater starts at -1 an all-zero
	 * board still picks index 0.
	 */
	public static HexDirection getBestDirection(Board board, Position position) {
		int bestDirection = 0;
		int bestWater = -1;

		for (int i = 0; i < HexDirection.all().length; i++) {
			int water = 0;
			HexDirection myDirection = HexDirection.all()[i];
			Tile neighborTile = board.neighborAt(position, myDirection);
			water += (neighborTile != null) ? ((neighborTile.getTerrain().isWater()) && !neighborTile.hasLandFeature()) ? 6 : 0 : 0;
			HexDirection leftDirection = myDirection.getLeft();
			Tile leftTile = board.neighborAt(position, leftDirection);
			water += (leftTile != null) ? ((leftTile.getTerrain().isWater()) && !leftTile.hasLandFeature()) ? 1 : 0 : 0;
			HexDirection rightDirection = myDirection.getRight();
			Tile rightTile = board.neighborAt(position, rightDirection);
			water += (rightTile != null) ? ((rightTile.getTerrain().isWater()) && !rightTile.hasLandFeature()) ? 1 : 0 : 0;
			HexDirection oppositeDirection = myDirection.getOpposite();
			Tile oppositeTile = board.neighborAt(position, oppositeDirection);
			water += (oppositeTile != null) ? ((oppositeTile.getTerrain().isLand()) && !oppositeTile.hasLandFeature()) ? 6 : 0 : 0;
			Tile oppLeftTile = board.neighborAt(position, oppositeDirection.getLeft());
			water += (oppLeftTile != null) ? ((oppLeftTile.getTerrain().isLand()) && !oppLeftTile.hasLandFeature()) ? 1 : 0 : 0;
			Tile oppRightTile = board.neighborAt(position, oppositeDirection.getRight());
			water += (oppRightTile != null) ? ((oppRightTile.getTerrain().isLand()) && !oppRightTile.hasLandFeature()) ? 1 : 0 : 0;
			if (water > bestWater) {
				bestWater = water;
				bestDirection = i;
			}
		}

		HexDirection direction2 = HexDirection.all()[bestDirection];
		return direction2;
	}

	/**
	 * Checks aspect by aspect that the scenario has the components the layout needs, and throws a
	 * LocalizedException naming the scenario at the first mismatch.
	 */
	public void validate(Scenario scenario) throws LocalizedException {
		// check aspects
		int p = 1;
		for (int i = 0; i < aspects.size(); i++) {
			Aspect aspect = (Aspect)aspects.get(i);

			// check values
			switch (aspect) {
				case LARGENESS:
					Size largest;
					if (scenario.hasCiv()) {
						largest = scenario.getCiv().getMaxSize();
					} else if (scenario.hasOut()) {
						largest = scenario.getOut().getMaxSize();
					} else {
						throw new LocalizedException(scenario.toString() + ": Largeness graphics without CompCiv or CompOut.");
					}
					// This is the slot for the largest size with every earlier digit at zero;
					// because largeness must be last, p is the product of all earlier sizes.
					int index = p * (largest.ordinal());
					if (graphics[index] == null) {
						throw new LocalizedException(scenario.toString() + ": Largeness graphics for " + scenario.toString()
								+ " not set for the maximum largeness " + largest.ordinal() + ".");
					}
					break;
				case ARM_DESTROYED:
					if (scenario.hasArm()) {
						if (graphics[Aspect.ARM_DESTROYED.size - 1] == null) {
							throw new LocalizedException(scenario.toString() + ": Destroyed graphics for " + scenario.toString()
									+ " not set for the non-destroyed.");
						}
					} else {
						throw new LocalizedException(scenario.toString() + ": Destroyed graphics without CompArm.");
					}
					break;
				case ARM_FORTIFIED:
					// Fortified variants need an arm component that is also fortifiable.
					if (!scenario.hasArm() || !scenario.getArm().isFortifiable()) {
						throw new LocalizedException(scenario.toString() + ": Fortified graphics without CompArm.");
					}
					break;
				case POS_CONNECTOR:
					break;
				case POS_CROSSOVER:
					break;
				case POS_BEACHOVER:
					// Beachover variants are only for scenarios without movement, while direction
					// and animation variants require it.
					if (scenario.hasMov()) {
						throw new LocalizedException(scenario.toString() + ": Cannot have beachover wih a CompMov.");
					}
					break;
				case MOV_DIRECTION:
					if (!scenario.hasMov()) {
						throw new LocalizedException(scenario.toString() + ": Direction graphics without CompMov.");
					}
					break;
				case MOV_ANIMATION:
					if (!scenario.hasMov()) {
						throw new LocalizedException(scenario.toString() + ": Animation graphics without CompMov.");
					}
					break;
				case SNOWY:
					break;
				default:
					throw new RuntimeException("Aspect not implemented: " + aspect);
			}

			// next
			p *= aspect.getSize();
		}
	}

	@Override
	public void load() {
		// move becomes the animation aspect's stride, the product of the sizes listed before it,
		// and stays 0 when there is no animation aspect.
		int move = 0;
		for (int i = 0; i < aspects.size(); i++) {
			Aspect aspect = (Aspect)aspects.get(i);
			if (aspect == Aspect.MOV_ANIMATION) {
				move = 1;
				for (int j = 0; j < i; j++) {
					move *= ((Aspect)aspects.get(j)).getSize();
				}
				break;
			}
		}

		for (int i = 0; i < graphics.length; i++) {
			SpriteComposer graphic = graphics[i];
			// check for necessary programming...
			if (graphic != null) {
				// pick the canvas setting used while loading
				if (aspects.contains(Aspect.POS_CONNECTOR)) {
					// Connector layouts take the connector canvas first. Otherwise the animation
					// digit is (i / move) modulo the mode count: with stride 6, slot 4 gives 0 and
					// loads static, while slot 7 gives 1 and loads with the animation canvas.
					AppHost.getGraphics().pushCanvas(Canvas.forConnectors());
				} else if ((move > 0) && ((i / move) % AnimationMode.all().length) != 0) {
					AppHost.getGraphics().pushCanvas(Canvas.forAnimation());
				} else {
					AppHost.getGraphics().pushCanvas(Canvas.forStatic());
				}

				graphic.load();

				// Each push is popped right after its composer loads, so every slot starts from
				// the same canvas stack depth.
				AppHost.getGraphics().popCanvas();
			}
		}
	}

	@Override
	public void unload() {
		for (int i = 0; i < graphics.length; i++) {
			SpriteComposer graphic = graphics[i];
			// check for necessary programming...
			if (graphic != null) {
				graphic.unload();
			}
		}
	}

	public void dispose() {
		for (int i = 0; i < graphics.length; i++) {
			SpriteComposer graphic = graphics[i];
			// check for necessary programming...
			if (graphic != null) {
				graphic.dispose();
			}
		}
	}

}
