package com.elrefen.app.render;

import com.elrefen.app.game.client.GameContext;
import com.elrefen.app.game.client.config.Settings;
import com.elrefen.app.game.client.local.Game;
import com.elrefen.app.game.client.local.ai.plan.PlanGameState;
import com.elrefen.app.ai.plan.Plan;
import com.elrefen.app.game.client.local.ai.plan.task.PlanTask;
import com.elrefen.app.savegame.Game2;
import com.elrefen.app.diplomacy.GameScreen;
import com.elrefen.app.board.Board;
import com.elrefen.app.board.Tile;
import com.elrefen.app.game.model.world.map.Direction;
import com.elrefen.app.game.model.world.map.geo.Climate;
import com.elrefen.app.game.model.world.map.geo.Position;
import com.elrefen.app.core.game.board.nation.Nation;
import com.elrefen.app.graphics.aspect.Scenario;
import com.elrefen.app.graphics.aspect.Unit2;
import com.elrefen.app.logic.game.model.unit.path.PathFinder;
import com.elrefen.app.game.ui.Canvas;
import com.elvovex.lib.animation.RasterAnimation;
import com.elvovex.lib.font.bitmap.TextRenderer;
import com.elvovex.lib.text.shape.ShapeRenderer;
import com.elvovex.lib.util.MathUtil;
import com.elvovex.lib.geom.math.Vector2;
import com.elvovex.lib.boot.platform.AppHost;
import com.elvovex.lib.boot.platform.audio.sound.Sound;
import com.elvovex.lib.boot.platform.graphics.Graphics;
import com.elvovex.lib.gear.game.setup.player.AiLevel;
import java.util.List;

public final class TileRenderer {

	private GameContext game;
	private Settings assets;
	private MapMode mode;
	private MapMode lastMode;
	private boolean disabled;
	private boolean animating;
	private TextRenderer painter;
	private float zoom;
	private double alpha;
	private long tick;
	private long lastTime;
	private float borderHeight;
	private boolean active;
	private Unit2 firstArrow;
	private Unit2 alertUnit;
	private float panY;
	private Position attackerType;
	private Position defenderTypeAlt;
	private RasterAnimation iconSprites;
	private double minDistance;
	private List flags;
	private List speeds;
	private List arrived;
	private List spawnPositions;
	private List directions;

	public void renderBoard(Graphics graphics, int mapWindowLeft, int mapWindowRight, int mapWindowTop, int mapWindowBottom, float zoomScale) {
		// calculate the time delta
		this.lastTime = this.tick;
		this.tick = AppHost.getInstance().currentTimeMillis();
		this.alpha = this.tick / 1000.0;
		// The mode is set only when the board switches between nation and diplomacy setup, so a
		// mode chosen otherwise stays until the next switch.
		if (((Game2) this.game.getModel()).getBoard().getSetup().isNationMode()) {
			if (this.lastMode != MapMode.NATION) {
				this.lastMode = MapMode.NATION;
				this.mode = this.lastMode;
			}
		} else if (this.lastMode != MapMode.DIPLOMACY) {
			this.lastMode = MapMode.DIPLOMACY;
			this.mode = this.lastMode;
		}

		this.zoom = zoomScale;
		if (this.active) {
			graphics.translate(this.panY, 0.0F);
		}

		Board board = ((Game2) this.game.getModel()).getBoard();
		boolean wrapAround = board.isWrapping();
		int boardWidth = board.getWidth();
		// Clearing the lowest bit rounds the first column down to an even number, so the first
		// inner loop always walks even columns and the second walks odd ones; with two's
		// complement this also holds for negatives, e.g. 5 becomes 4 and -3 becomes -4.
		int minColumn = this.columnFromX(mapWindowLeft) & -2;
		int startRow = this.rowAt(mapWindowLeft, mapWindowTop);
		int maxColumn = this.columnFromX(mapWindowRight) + 1;
		int maxRow = this.rowAt(mapWindowRight, mapWindowBottom) + 2;
		int startX = this.columnX(minColumn);
		int startY = this.rowY(minColumn, startRow);
		// With wrapping, odd columns start one to the right of the even start; without it, one to
		// the left, so the column left of the view also gets its odd tiles drawn.
		int loopStartX = wrapAround ? minColumn + 1 : minColumn - 1;
		int loopEndX = wrapAround ? maxColumn : maxColumn + 1;
		int loopEndY = maxRow + 1;
		Scenario specialFrame = null;
		// The first scenario whose state is current is used for all tiles in this frame.
		for (int index = 0; index < ((Game2) this.game.getModel()).getScenarioCount(); index++) {
			Scenario scenario = ((Game2) this.game.getModel()).getScenario(index);
			if (scenario.getState().isCurrent()) {
				specialFrame = scenario;
				break;
			}
		}

		int terrainEvenX = startX;
		// Odd columns sit half a step (96 of 192 pixels) to the side of even ones; each pass also
		// starts 32 pixels above the first row so tiles that reach into the view from above get
		// drawn.
		int terrainOddX = startX + (wrapAround ? 96 : -96);
		int terrainStep = 192;
		int terrainY = startY - 32;
		// Each board row is drawn as two half-rows 32 pixels apart, even columns first and then
		// odd columns, so lower tiles overlap upper ones.
		for (int row = startRow; row < loopEndY; row++) {
			int x = terrainEvenX;
			for (int column = minColumn; column < loopEndX; column += 2) {
				// Even columns take their left and right neighbours from the row above, while odd
				// columns take them from the same row. This pattern must stay the same in every
				// layer below.
				this.drawTile(graphics, x, terrainY, specialFrame,
						board.getTile(wrapAround ? (column + boardWidth) % boardWidth : column, row),
						board.getTile(wrapAround ? (column + boardWidth - 1) % boardWidth : column - 1, row - 1),
						board.getTile(wrapAround ? (column + boardWidth) % boardWidth : column, row - 1),
						board.getTile(wrapAround ? (column + boardWidth + 1) % boardWidth : column + 1, row - 1));
				x += terrainStep;
			}
			terrainY += 32;
			int oddX = terrainOddX;
			for (int column = loopStartX; column < loopEndX; column += 2) {
				this.drawTile(graphics, oddX, terrainY, specialFrame,
						board.getTile(wrapAround ? (column + boardWidth) % boardWidth : column, row),
						board.getTile(wrapAround ? (column + boardWidth - 1) % boardWidth : column - 1, row),
						board.getTile(wrapAround ? (column + boardWidth) % boardWidth : column, row - 1),
						board.getTile(wrapAround ? (column + boardWidth + 1) % boardWidth : column + 1, row));
				oddX += terrainStep;
			}
			terrainY += 32;
		}

		// The layers are drawn in a fixed order: terrain, edges, optional shadows, status, battle
		// under, tile content, battle over, drifting sprites, overlays, debug plans and markers.
		// Each full pass ends before the next starts, so a later layer is never covered by an
		// earlier one.
		int edgeEvenX = startX;
		int edgeOddX = startX + (wrapAround ? 96 : -96);
		int edgeStep = 192;
		int edgeY = startY - 32;
		for (int row = startRow; row < loopEndY; row++) {
			int x = edgeEvenX;
			for (int column = minColumn; column < loopEndX; column += 2) {
				this.drawTileEdges(graphics, x, edgeY,
						board.getTile(wrapAround ? (column + boardWidth) % boardWidth : column, row),
						board.getTile(wrapAround ? (column + boardWidth - 1) % boardWidth : column - 1, row - 1),
						board.getTile(wrapAround ? (column + boardWidth) % boardWidth : column, row - 1),
						board.getTile(wrapAround ? (column + boardWidth + 1) % boardWidth : column + 1, row - 1));
				x += edgeStep;
			}
			edgeY += 32;
			int oddX = edgeOddX;
			for (int column = loopStartX; column < loopEndX; column += 2) {
				this.drawTileEdges(graphics, oddX, edgeY,
						board.getTile(wrapAround ? (column + boardWidth) % boardWidth : column, row),
						board.getTile(wrapAround ? (column + boardWidth - 1) % boardWidth : column - 1, row),
						board.getTile(wrapAround ? (column + boardWidth) % boardWidth : column, row - 1),
						board.getTile(wrapAround ? (column + boardWidth + 1) % boardWidth : column + 1, row));
				oddX += edgeStep;
			}
			edgeY += 32;
		}

		if (this.assets.isShadowsEnabled()) {
			int shadowEvenX = startX;
			int shadowOddX = startX + (wrapAround ? 96 : -96);
			int shadowStep = 192;
			int shadowY = startY - 32;
			for (int row = startRow; row < loopEndY; row++) {
				int x = shadowEvenX;
				for (int column = minColumn; column < loopEndX; column += 2) {
					this.drawShadowFrame(graphics, x, shadowY,
							board.getTile(wrapAround ? (column + boardWidth) % boardWidth : column, row),
							board.getTile(wrapAround ? (column + boardWidth - 1) % boardWidth : column - 1, row - 1),
							board.getTile(wrapAround ? (column + boardWidth) % boardWidth : column, row - 1),
							board.getTile(wrapAround ? (column + boardWidth + 1) % boardWidth : column + 1, row - 1));
					x += shadowStep;
				}
				shadowY += 32;
				int oddX = shadowOddX;
				for (int column = loopStartX; column < loopEndX; column += 2) {
					this.drawShadowFrame(graphics, oddX, shadowY,
							board.getTile(wrapAround ? (column + boardWidth) % boardWidth : column, row),
							board.getTile(wrapAround ? (column + boardWidth - 1) % boardWidth : column - 1, row),
							board.getTile(wrapAround ? (column + boardWidth) % boardWidth : column, row - 1),
							board.getTile(wrapAround ? (column + boardWidth + 1) % boardWidth : column + 1, row));
					oddX += shadowStep;
				}
				shadowY += 32;
			}
		}

		int statusEvenX = startX;
		int statusOddX = startX + (wrapAround ? 96 : -96);
		int statusStep = 192;
		int statusY = startY - 32;
		for (int row = startRow; row < loopEndY; row++) {
			int x = statusEvenX;
			for (int column = minColumn; column < loopEndX; column += 2) {
				this.drawTileStatus(graphics, x, statusY, specialFrame,
						board.getTile(wrapAround ? (column + boardWidth) % boardWidth : column, row),
						board.getTile(wrapAround ? (column + boardWidth - 1) % boardWidth : column - 1, row - 1),
						board.getTile(wrapAround ? (column + boardWidth) % boardWidth : column, row - 1),
						board.getTile(wrapAround ? (column + boardWidth + 1) % boardWidth : column + 1, row - 1));
				x += statusStep;
			}
			statusY += 32;
			int oddX = statusOddX;
			for (int column = loopStartX; column < loopEndX; column += 2) {
				this.drawTileStatus(graphics, oddX, statusY, specialFrame,
						board.getTile(wrapAround ? (column + boardWidth) % boardWidth : column, row),
						board.getTile(wrapAround ? (column + boardWidth - 1) % boardWidth : column - 1, row),
						board.getTile(wrapAround ? (column + boardWidth) % boardWidth : column, row - 1),
						board.getTile(wrapAround ? (column + boardWidth + 1) % boardWidth : column + 1, row));
				oddX += statusStep;
			}
			statusY += 32;
		}

		// The first battle call, with false, draws under the tile content; the matching call with
		// true follows the content pass. Attacker and defender positions are swapped for the
		// second unit.
		if (this.active) {
			this.drawBattleAnimation(graphics, false, this.firstArrow, this.attackerType, this.defenderTypeAlt);
			this.drawBattleAnimation(graphics, false, this.alertUnit, this.defenderTypeAlt, this.attackerType);
		}

		int contentEvenX = startX;
		// Content and marker passes start at the real first row and do not widen the column range
		// the way the other layers do.
		int contentOddX = startX + 96;
		int contentY = startY;
		for (int row = startRow; row < maxRow; row++) {
			int x = contentEvenX;
			for (int column = minColumn; column < maxColumn; column += 2) {
				Tile centerTile = board.getTile(wrapAround ? (column + boardWidth) % boardWidth : column, row);
				Tile leftNeighbor = board.getTile(wrapAround ? (column + boardWidth - 1) % boardWidth : column - 1, row - 1);
				Tile topNeighbor = board.getTile(wrapAround ? (column + boardWidth) % boardWidth : column, row - 1);
				Tile rightNeighbor = board.getTile(wrapAround ? (column + boardWidth + 1) % boardWidth : column + 1, row - 1);
				this.drawTileContent(graphics, x, contentY, wrapAround ? (column + boardWidth) % boardWidth : column, row,
						centerTile, leftNeighbor, topNeighbor, rightNeighbor);
				x += statusStep;
			}
			contentY += 32;
			int oddX = contentOddX;
			for (int column = minColumn + 1; column < maxColumn; column += 2) {
				Tile centerTile = board.getTile(wrapAround ? (column + boardWidth) % boardWidth : column, row);
				Tile leftNeighbor = board.getTile(wrapAround ? (column + boardWidth - 1) % boardWidth : column - 1, row);
				Tile topNeighbor = board.getTile(wrapAround ? (column + boardWidth) % boardWidth : column, row - 1);
				Tile rightNeighbor = board.getTile(wrapAround ? (column + boardWidth + 1) % boardWidth : column + 1, row);
				this.drawTileContent(graphics, oddX, contentY, wrapAround ? (column + boardWidth) % boardWidth : column, row,
						centerTile, leftNeighbor, topNeighbor, rightNeighbor);
				oddX += statusStep;
			}
			contentY += 32;
		}

		if (this.active) {
			this.drawBattleAnimation(graphics, true, this.firstArrow, this.attackerType, this.defenderTypeAlt);
			this.drawBattleAnimation(graphics, true, this.alertUnit, this.defenderTypeAlt, this.attackerType);
		}

		if (this.zoom >= 0.6F && this.iconSprites != null && !this.disabled) {
			// spawn a new group of drifting sprites over a random matching tile
			if (this.minDistance <= this.alpha) {
				Direction direction = MathUtil.nextRandomInt(2) == 0 ? Direction.DEG_060 : Direction.DEG_300;
				int spawnColumn = -1;
				int spawnRow = -1;
				// Up to 101 random tiles are tried; -1 serves as "nothing found yet", and a tile
				// that is not open land resets it. If every try fails, no group spawns this frame,
				// and the spawn is tried again on the next frame.
				for (int attempts = 100; spawnColumn == -1 && attempts >= 0; attempts--) {
					spawnColumn = MathUtil.nextRandomInt(board.getWidth());
					spawnRow = MathUtil.nextRandomInt(board.getHeight());
					Tile tile = board.getTile(spawnColumn, spawnRow);
					if (!tile.isLand() || !tile.getTerrain().isOpen()) {
						spawnColumn = -1;
					}
				}

				if (spawnColumn != -1) {
					float centerX = this.columnX(spawnColumn) + 64;
					float centerY = this.rowY(spawnColumn, spawnRow) + 32;
					// The range is fixed at 3 to 3; the clamp keeps at least one sprite per group
					// if the range ever changes.
					int count = (int) MathUtil.randomInRange(3.0F, 3.0F);
					if (count < 1) {
						count = 1;
					}

					for (int i = 0; i < count; i++) {
						float x = centerX + MathUtil.nextRandomFloat() * 128.0F - 64.0F;
						float y = centerY + MathUtil.nextRandomFloat() * 64.0F - 32.0F;
						this.flags.add(Double.valueOf(this.alpha));
						this.speeds.add(Double.valueOf(MathUtil.nextRandomFloat()));
						// Only the first sprite of a group starts as not arrived, so a group plays
						// its sound at most once.
						this.arrived.add(i == 0 ? Boolean.FALSE : Boolean.TRUE);
						this.spawnPositions.add(new Vector2(x, y));
						this.directions.add(direction);
					}

					// The next spawn waits for a time inversely proportional to board area, in
					// seconds of alpha: a 100 by 50 board gives 100000 / 5000 = 20 seconds.
					this.minDistance = this.alpha + 100000.0 / (board.getWidth() * board.getHeight());
				}
			}

			int viewWidth = this.getMapWidth();
			int viewHeight = this.getMapHeight();
			int index = 0;
			// The five lists are parallel and hold one entry per sprite at the same index. Entries
			// must always be added and removed together in all five. The index only advances when
			// the sprite is kept, because a removal shifts the next sprite into the same slot.
			while (index < this.flags.size()) {
				double iconSpawnTime = (Double) this.flags.get(index);
				double iconSpeed = (Double) this.speeds.get(index);
				Vector2 iconSpawnPosition = (Vector2) this.spawnPositions.get(index);
				Direction iconDirection = (Direction) this.directions.get(index);
				// Age in seconds, since alpha is the clock in seconds.
				float deltaTime = (float) (this.alpha - iconSpawnTime);
				float stepX;
				float stepY;
				switch (iconDirection) {
					case DEG_060:
						stepX = 0.71F;
						stepY = -0.71F;
						break;
					case DEG_300:
						stepX = -0.71F;
						stepY = -0.71F;
						break;
					default:
						throw new RuntimeException("Direction not implemented: " + iconDirection);
				}

				// Sprites drift at 0.5 * 128 = 64 pixels per second along each axis, scaled by
				// 0.71 for the diagonal, always upward; the direction decides left or right.
				int iconX = MathUtil.round(iconSpawnPosition.getX() + 0.5F * deltaTime * stepX * 128.0F);
				int iconY = MathUtil.round(iconSpawnPosition.getY() + 0.5F * deltaTime * stepY * 128.0F);
				int margin = 100;
				// A sprite is kept while it is within 100 pixels of the view. Once it leaves that
				// band it is dropped for good.
				if (iconX > -margin && iconY > -margin && iconX < viewWidth + margin && iconY < viewHeight + margin) {
					int iconColumn = this.columnFromX(iconX);
					int iconRow = this.rowAt(iconX, iconY);
					// Without a local player every sprite is shown; otherwise only those over
					// tiles visible through fog of war are shown.
					if (this.game.getLocalPlayer() == null || this.game.getFogOfWar().isVisible(iconColumn, iconRow)) {
						// Translate, mirror and alpha are pushed in this order and popped in
						// reverse. The conditions on each push and its pop must match or the
						// graphics state stack goes out of balance.
						graphics.translate(iconX, iconY - this.iconSprites.getHeight());
						if (iconDirection == Direction.DEG_300) {
							graphics.scale(-1.0F, 1.0F);
						}

						// Fades in from 0.2 alpha to about 1.0 over the first 0.8 seconds.
						if (deltaTime < 0.8F) {
							graphics.pushAlpha(0.2F + deltaTime);
						}

						this.iconSprites.draw(graphics, 0, 0, deltaTime + iconSpeed);
						if (deltaTime < 0.8F) {
							graphics.popState();
						}

						if (iconDirection == Direction.DEG_300) {
							graphics.popState();
						}

						graphics.popTranslation();
						// The sound plays the first time the sprite is inside the map window, and
						// the flag is set first so it never plays again.
						if (!(Boolean) this.arrived.get(index) && iconX >= mapWindowLeft && iconX <= mapWindowRight
								&& iconY >= mapWindowTop && iconY <= mapWindowBottom) {
							this.arrived.set(index, Boolean.TRUE);
							Sound sound = Canvas.getBirdSound();
							if (sound != null) {
								sound.setVolume(this.assets.getSoundVolume());
								sound.play();
							}
						}
					}
					index++;
					continue;
				}

				this.flags.remove(index);
				this.speeds.remove(index);
				this.arrived.remove(index);
				this.spawnPositions.remove(index);
				this.directions.remove(index);
			}
		}

		int overlayEvenX = startX;
		int overlayOddX = startX + (wrapAround ? 96 : -96);
		int overlayStep = 192;
		int overlayY = startY - 32;
		for (int row = startRow; row < loopEndY; row++) {
			int x = overlayEvenX;
			for (int column = minColumn; column < loopEndX; column += 2) {
				this.drawTileOverlay(graphics, x, overlayY,
						board.getTile(wrapAround ? (column + boardWidth) % boardWidth : column, row),
						board.getTile(wrapAround ? (column + boardWidth - 1) % boardWidth : column - 1, row - 1),
						board.getTile(wrapAround ? (column + boardWidth) % boardWidth : column, row - 1),
						board.getTile(wrapAround ? (column + boardWidth + 1) % boardWidth : column + 1, row - 1));
				x += overlayStep;
			}
			overlayY += 32;
			int oddX = overlayOddX;
			for (int column = loopStartX; column < loopEndX; column += 2) {
				this.drawTileOverlay(graphics, oddX, overlayY,
						board.getTile(wrapAround ? (column + boardWidth) % boardWidth : column, row),
						board.getTile(wrapAround ? (column + boardWidth - 1) % boardWidth : column - 1, row),
						board.getTile(wrapAround ? (column + boardWidth) % boardWidth : column, row - 1),
						board.getTile(wrapAround ? (column + boardWidth + 1) % boardWidth : column + 1, row));
				oddX += overlayStep;
			}
			overlayY += 32;
		}

		// debug overlay: plans and tasks of the units of computer nations
		if (this.assets.isAiDebugEnabled() && this.game instanceof Game) {
			Game localGame = (Game) this.game;
			PathFinder pathFinder = localGame.getPathFinder();
			Game2 model = (Game2) localGame.getModel();
			int halfTileWidth = 64;
			int halfTileHeight = 32;
			for (int nationIndex = 0; nationIndex < model.getNationCount(); nationIndex++) {
				Nation nation = model.getNation(nationIndex);
				if (AiLevel.isAi(nation.getPlayerType())) {
					// Each label and line is drawn twice: first one pixel down and right in opaque
					// black (-16777216 is 0xFF000000) as a shadow, then in the nation's colour.
					int color = nation.getStyle().getColor();
					PlanGameState planState = localGame.getScreen() != null
							? ((GameScreen) localGame.getScreen()).getPlanState(nation) : null;
					if (planState != null) {
						for (int unitIndex = 0; unitIndex < model.getUnitCount(); unitIndex++) {
							Unit2 unit = model.getUnit(unitIndex);
							if (unit.isAlive() && unit.isDeployed() && unit.getOwner().getNation() == nation) {
								Position position = unit.getStatus().getPosition();
								int unitX = this.columnX(position.getX());
								int unitY = this.rowY(position.getX(), position.getY());
								Plan plan = planState.getPlan(unit);
								String planText;
								String taskText;
								if (plan != null && plan.getTarget(model) != null) {
									Position target = plan.getTarget(model);
									int targetX = this.columnX(target.getX());
									int targetY = this.rowY(target.getX(), target.getY());
									planText = plan.toString();
									PlanTask task = plan.getTask();
									Position waypoint;
									boolean hasWaypoint;
									int waypointX;
									int waypointY;
									if (task != null) {
										waypoint = task.getTarget(model, pathFinder, plan, unit);
										// A waypoint equal to the plan target is not drawn
										// separately; the line then goes straight to the target.
										if (!target.isSame(waypoint)) {
											if (waypoint != null) {
												hasWaypoint = true;
												waypointX = this.columnX(waypoint.getX());
												waypointY = this.rowY(waypoint.getX(), waypoint.getY());
											} else {
												hasWaypoint = false;
												waypointX = 0;
												waypointY = 0;
											}
										} else {
											hasWaypoint = false;
											waypointX = 0;
											waypointY = 0;
										}
										taskText = task.toString();
									} else {
										waypoint = null;
										hasWaypoint = false;
										waypointX = 0;
										waypointY = 0;
										taskText = "N/A";
									}

									// With a waypoint the path is drawn as unit to waypoint, a dot
									// at the waypoint, then waypoint to target.
									if (hasWaypoint && !position.isSame(waypoint)) {
										float angle = MathUtil.atan2((float) (waypointY - unitY), (float) (waypointX - unitX));
										// The line starts on the rim of the 108 by 54 unit
										// ellipse, half of each axis along the angle, not at the
										// tile centre.
										int offsetX = (int) (MathUtil.cos(angle) * 108.0F / 2.0F);
										int offsetY = (int) (MathUtil.sin(angle) * 54.0F / 2.0F);
										graphics.drawLine(unitX + 64 + offsetX + 1, unitY + 32 + offsetY + 1, waypointX + 64 + 1,
												waypointY + 32 + 1, -16777216);
										graphics.drawLine(unitX + 64 + offsetX, unitY + 32 + offsetY, waypointX + 64, waypointY + 32, color);
										ShapeRenderer.fillEllipse(graphics, waypointX + 64 - 6 + 1, waypointY + 32 - 3 + 1, 12.0F,
												6.0F, -16777216);
										ShapeRenderer.fillEllipse(graphics, waypointX + 64 - 6, waypointY + 32 - 3, 12.0F, 6.0F, color);
										graphics.drawLine(waypointX + 64 + 1, waypointY + 32 + 1, targetX + 64 + 1, targetY + 32 + 1,
												-16777216);
										graphics.drawLine(waypointX + 64, waypointY + 32, targetX + 64, targetY + 32, color);
									} else if (!position.isSame(target)) {
										float angle = MathUtil.atan2((float) (targetY - unitY), (float) (targetX - unitX));
										int offsetX = (int) (MathUtil.cos(angle) * 108.0F / 2.0F);
										int offsetY = (int) (MathUtil.sin(angle) * 54.0F / 2.0F);
										graphics.drawLine(unitX + 64 + offsetX + 1, unitY + 32 + offsetY + 1, targetX + 64 + 1,
												targetY + 32 + 1, -16777216);
										graphics.drawLine(unitX + 64 + offsetX, unitY + 32 + offsetY, targetX + 64, targetY + 32, color);
									}
								} else {
									planText = null;
									taskText = "N/A";
								}

								ShapeRenderer.drawEllipse(graphics, unitX + 11, unitY + 6, 108.0F, 54.0F, -16777216);
								ShapeRenderer.drawEllipse(graphics, unitX + 10, unitY + 5, 108.0F, 54.0F, color);
								// The task label is hidden for a unit carried in a transport that
								// is not visible.
								if (!unit.getStatus().isTransported() || unit.getStatus().getTransport().isVisible()) {
									ShapeRenderer.drawText(graphics, taskText, -16777216, unitX + 26, unitY + 32 - 11, 2);
									ShapeRenderer.drawText(graphics, taskText, color, unitX + 25, unitY + 32 - 12, 2);
								}

								if (planText != null) {
									ShapeRenderer.drawText(graphics, planText, -16777216, unitX + 26, unitY + 32 + 4, 2);
									ShapeRenderer.drawText(graphics, planText, color, unitX + 25, unitY + 32 + 3, 2);
								}
							}
						}
					}
				}
			}
		}

		if (this.animating) {
			int markerEvenX = startX;
			int markerOddX = startX + 96;
			int markerY = startY;
			for (int row = startRow; row < maxRow; row++) {
				int x = markerEvenX;
				for (int column = minColumn; column < maxColumn; column += 2) {
					this.drawTileMarker(graphics, x, markerY, wrapAround ? (column + boardWidth) % boardWidth : column, row);
					x += overlayStep;
				}
				markerY += 32;
				int oddX = markerOddX;
				for (int column = minColumn + 1; column < maxColumn; column += 2) {
					this.drawTileMarker(graphics, oddX, markerY, wrapAround ? (column + boardWidth) % boardWidth : column, row);
					oddX += overlayStep;
				}
				markerY += 32;
			}
		}

		// Pops the pan translation pushed at the start; both depend on the same flag, so they stay
		// paired.
		if (this.active) {
			graphics.popTranslation();
		}

		// ambient sound volumes follow the share of visible tiles with each condition
		if (Canvas.getRainSound() != null && !this.disabled) {
			int rainCount = 0;
			int snowCount = 0;
			int windCount = 0;
			int pollutionCount = 0;
			int tileCount = 0;
			for (int row = startRow; row < loopEndY; row++) {
				for (int column = minColumn; column < loopEndX; column++) {
					Tile tile = board.getTile(wrapAround ? (column + boardWidth) % boardWidth : column, row);
					if (tile != null) {
						Climate climate = tile.getClimate();
						if (climate.isRaining()) {
							rainCount++;
						} else if (climate.isSnowing()) {
							snowCount++;
						}

						if (climate.isWindy()) {
							windCount++;
						}

						if (tile.getEnvironment().isPolluted()) {
							pollutionCount++;
						}
					}

					// Tiles off the board still count, so empty space beyond the edges lowers
					// every share.
					tileCount++;
				}
			}

			// Rain saturates once a sixth of the counted tiles rain: 10 of 60 gives 10 / 60 * 6 =
			// 1.0 volume. Snow is only counted where it does not rain.
			float rain = (float) rainCount / tileCount * 6.0F;
			if (rain > 1.0F) {
				rain = 1.0F;
			}

			Canvas.getRainSound().setVolume(this.assets.getSoundVolume() * rain);
			float snow = (float) snowCount / tileCount * 6.0F;
			if (snow > 1.0F) {
				snow = 1.0F;
			}

			Canvas.getSnowSound().setVolume(this.assets.getSoundVolume() * snow);
			// Wind and pollution only add volume above a 30 percent share (integer division for
			// the threshold) and are capped at 0.3. For example, 45 windy of 100 tiles gives (45 -
			// 30) / 100 = 0.15.
			float wind = ((float) windCount - 30 * tileCount / 100) / tileCount * 1.0F;
			if (wind > 0.3F) {
				wind = 0.3F;
			}

			Canvas.getWindSound().setVolume(this.assets.getSoundVolume() * wind);
			float pollution = ((float) pollutionCount - 30 * tileCount / 100) / tileCount * 1.0F;
			if (pollution > 0.3F) {
				pollution = 0.3F;
			}

			Canvas.getPollutionSound().setVolume(this.assets.getSoundVolume() * pollution);
		}
	}
}
