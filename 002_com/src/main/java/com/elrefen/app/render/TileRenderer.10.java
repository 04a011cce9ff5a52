package com.elrefen.app.render;
import com.elrefen.app.core.display.Canvas;
import com.elrefen.app.savegame.Game2;
import com.elrefen.app.board.Tile;
import com.elrefen.app.board2.HexDirection;
import com.elrefen.app.board2.Trend;
import com.elrefen.app.core.model.world.map.hex.Climate;
import com.elrefen.app.core.model.world.map.hex.Position;
import com.elrefen.app.core.model.world.unit.Unit;
import com.elrefen.app.logic.game.model.unit.path.MoveMode;
import com.elrefen.app.model.SpriteSet;
import com.elrefen.app.manual.VisibilityContext;
import com.elrefen.app.manual.VisibilityRule;
import com.elrefen.app.tutorial.Assets;
import com.elvovex.lib.base.graphics.animation.LossAnimation;
import com.elvovex.lib.animation.RasterAnimation;
import com.elvovex.lib.font.bitmap.Alignment;
import com.elvovex.lib.font.bitmap.TextRenderer;
import com.elvovex.lib.util.HashUtil;
import com.elvovex.lib.util.MathUtil;
import com.elvovex.lib.boot.platform.AppHost;
import com.elvovex.lib.boot.platform.graphics.Graphics;
import com.elvovex.lib.boot.platform.media.audio.AudioPlayer;
import java.util.Set;

/**
 * Draws the per-tile layers of the map: flying battle sprites, climate effects, fog-of-war edges,
 * coordinates, debug text, flags and banners.
 */
public final class TileRenderer {

	private VisibilityContext game;
	private Assets assets;
	private MapMode mode;
	
	private int offsetX2;
	private int offsetY2;
	
	private boolean disabled;
	private TextRenderer painter;
	
	private float zoom;
	private double alpha;
	private long tick;
	private long lastTime;
	
	/**
	 * Seven (x, y) pixel pairs, one per extra copy of a battle sprite; the first pair is zero so a
	 * single copy sits on the line of flight.
	 */
	private final int[] labelOffsets = new int[] {0, 0, -10, 2, 5, -5, 13, 12, -21, -8, 22, -9, -5, -4};
	
    private MoveMode displayMode;
    private Unit alertUnit;

    private double combatTime;
    private Unit firstArrow;
    private LossAnimation attackerAnimation;
    private CharSequence attackerLossText;
    private LossAnimation defenderAnimation;
    private CharSequence defenderLossText;
    
	private RasterAnimation progressBar;
    
	private float attackerStrikeWidth;
	
	private Unit coreUnit;
	private String focusName;
	
	private Set drawnTiles;
	
	/**
	 * Called in two passes (loop false, then true); a sprite is drawn only in the pass matching
	 * its isRepeats flag, so it never appears twice in one frame.
	 */
	private void drawBattleAnimation(Graphics gr, boolean loop, Unit loopUnit, Position pos1, Position pos2) {
        if (displayMode == MoveMode.BATTLE) {
            Unit u1 = firstArrow;
            Unit u2 = alertUnit;

			HexDirection dir = pos1.directionTo(pos2);
			int x1 = columnX(pos1.getX()) + 64;
			int y1 = rowY(pos1.getX(), pos1.getY());
			int x2 = columnX(pos2.getX()) + 64;
			int y2 = rowY(pos2.getX(), pos2.getY());
			int dis = pos1.distanceTo(pos2);
			// Flight time in milliseconds grows with hex distance, e.g. a strike width of 0.25
			// over 3 hexes gives 750 ms.
			int width = (int)(attackerStrikeWidth * 1000.0f * dis);
            // Milliseconds elapsed since the combat started; below the flight time the sprite is
            // moving, after it the loss animation plays.
            int battleTime = (int)((alpha - combatTime) * 1000);
            if (battleTime < width) {
                if (loopUnit.equals(u1) && u1.getType().canAttack(u2, dis) || loopUnit.equals(u2) && u2.getType().canAttack(u1, dis)) {
                    SpriteSet spr = game.getGame().getSpriteSet(loopUnit.getType().getSprite().getId());
                    if (loop == spr.isRepeats()) {                  
    
                        Trend trend = Trend.EVEN;
                        // Veterans fire size/12 copies; the count is clamped to 1..7 so
                        // labelOffsets is never read past its 14 entries.
                        int repeat = loopUnit.hasVeteran() ? loopUnit.getType().getSize() / 12 : 1;
                        if (repeat <= 0) {
                            repeat = 1;
                        } else if (repeat > labelOffsets.length / 2) {
                            repeat = labelOffsets.length / 2;
                        }
                        for (int i = 0; i < repeat; i++) {
                            // sprites that do not arc are drawn with a fixed lift
                            int labelY = -32;
                            if (spr.isLoops()) {
                                // Arc height follows sin(pi*t/width), zero at both ends and
                                // highest mid-flight; later copies fly 2 px per hex lower, e.g.
                                // distance 2 and i = 0 peaks at 64 px.
                                labelY = (int)(dis * (32 - 2 * i) * MathUtil.sin(battleTime * (float)Math.PI / width));
                                if (battleTime < width / 3) {
                                    trend = Trend.RISE;
                                } else if (battleTime < 2 * width / 3) {
                                    trend = Trend.EVEN;
                                } else {
                                    trend = Trend.FALL;
                                }
                            }
                            // Straight-line interpolation from attacker to target in integer
                            // pixels, plus the copy's offset pair.
                            spr.draw(gr, x1 + (x2 - x1) * battleTime / width + labelOffsets[2 * i], y1 + (y2 - y1) * battleTime / width - labelY + labelOffsets[2 * i + 1], battleTime / 1000.0, dir, trend);
                        }
                    }
                }
            } else if (loop && attackerAnimation != null && defenderAnimation != null) {
                if (loopUnit.equals(u1) && attackerLossText != null) {
                    attackerAnimation.draw(gr, x1, y1);
                } else if (loopUnit.equals(u2) && defenderLossText != null) {
                    defenderAnimation.draw(gr, x1, y1);
                }
			}
		}
	}
	
	private void drawTileOverlay(Graphics gr, int x, int y, Tile tile, Tile tile1, Tile tile2, Tile tile3) {
		VisibilityRule rule = game.getVisibility();
				
		if (tile != null) {
			Climate climate = tile.getClimate();
			if (climate.hasEffects()) {
				Position coordinates = tile.getCoordinates();
				// Tiles outside current visibility get a grey tint for every effect layer.
				int color = rule.isVisible(coordinates) ? 0xffffffff : 0xff6f6f6f;
				if (climate.hasSmoke()) {
					// draw smoke
					int f = (int)((tick / 80 + HashUtil.combineHash(coordinates.getX(), coordinates.getY())) % 5);
					float height = 64;
					float width = 128;
					gr.drawImage(Canvas.getSmokeSheet(), x, y + 16, width, height, f * 128, 1, width, height, color);
				}
				if (climate.hasFire()) {
					// draw fire
					int f = (int)((tick / 110 + HashUtil.combineHash(coordinates.getX(), coordinates.getY())) % 9);
					float height = 66;
					float width = 128;
					gr.drawImage(Canvas.getFireSheet(), x, y + 26, width, height, f * 128, 0, width, height, color);
				}
				if (zoom >= 0.6f && progressBar != null && !disabled) {
					// play the tile animation when zoomed in, offset per tile
					int d = 640000;
					// The hash is masked to an unsigned value so the sum stays non-negative; each
					// tile then runs its own 640000 ms cycle with a different phase.
					int time = (int)((tick + ((long)HashUtil.combineHash(coordinates.getX(), coordinates.getY()) & 0xFFFFFFFFL)) % d);
					if (time < progressBar.getDuration() - 1) {
						gr.setTint(color);
						progressBar.draw(gr, x - 10, y - 64 - 8, time / 1000.0);
						gr.clearTint();
						
						// play the sound once the animation has run through since the last frame
						AudioPlayer player = Canvas.getAudioPlayer();
						if (player != null) {
							// Sound fires only when the previous frame's position lay past the
							// animation and the current one lies inside it, i.e. on the frame the
							// cycle restarts.
							time = (int)((lastTime + ((long)HashUtil.combineHash(coordinates.getX(), coordinates.getY()) & 0xFFFFFFFFL)) % d);
							if (time >= progressBar.getDuration() - 1) {
								player.play(assets.getDefaultSound());
							}
						}
					}
				}
			}
		}
		
		// draw overlay from bitmap
		final int f2 = 128;
		// Each unexplored neighbour adds one bit (1, 2, 4, 8) times the 128 px cell width; e.g.
		// tile2 and tile unexplored give 640, read at x 512, since mask 0 draws nothing.
		int o = 0;
		o += tile2 != null && !rule.isExplored(tile2.getCoordinates()) ? f2 : 0;
		o += tile3 != null && !rule.isExplored(tile3.getCoordinates()) ? 2*f2 : 0;
		
		o += tile != null && !rule.isExplored(tile.getCoordinates()) ? 4*f2 : 0;
		o += tile1 != null && !rule.isExplored(tile1.getCoordinates()) ? 8*f2 : 0;
		
		if (o > 0) {
			final float height = 64;
			final float width = 128;
			gr.drawImage(Canvas.getOverlaySheet(), x, y, width, height, o - f2, 1, width, height);
		}
	}

	private void drawTile(Graphics gr, int x, int y, int x2, int y2) {
		// draw coordinate of tile
		if (x2 >= 0 && y2 >= 0 && x2 < ((Game2)game.getState()).getMap().getWidth() && y2 < ((Game2)game.getState()).getMap().getHeight()) {
			int rx = x2 + offsetX2;
			int ry = y2 + offsetY2;
			
			// Text colour alternates by row parity so staggered hex rows are easier to tell apart.
			painter.draw(gr, Position.of(rx, ry), ry % 2 == 0 ? 0xffffffff : 0xffb0b0b0, Alignment.CENTRED, Alignment.POPULAR, x, y + 21, 128, 64);
		}			
	}
	
	private void drawDebugText(Graphics gr, int x, int y, String str) {
		if (AppHost.getInstance().getSettings().isDebug() && game.getFocus() == null) {
			final int width = 128;
			final int height = 64;
			Canvas.getFont().draw(gr, str, 0xFFFF0000, Alignment.CENTRED, Alignment.CENTRED, x, y, width, height);	
		}
	}

	private void drawFlag(Graphics gr, int x, int y, int type) {
		// draw main flag image
		if (Canvas.getFlagImage() != null) {
			final float height = 64;
			final float width = 128;
			gr.drawImage(Canvas.getFlagImage(), x, y, width, height, type, 1, width, height);
		} else {
			// draw from flag sheet
			final int f2 = 132;
			// Three flag frames are stacked vertically 132 px apart starting at y 67, advancing
			// every 120 ticks.
			final int f = (int)((tick / 120) % 3);
			final float height = 64;
			final float width = 128;
			gr.drawImage(Canvas.getFlagSheet(), x, y, width, height, type, 67 + f * f2, width, height);
		}
	}
	
	private void drawBanner(Graphics gr, int x, int y, int bannerType, int bannerAsset) {
		// draw banner image
		if (Canvas.getBannerImage() != null) {
			final float height = 64;
			final int width = bannerAsset;
			gr.drawImage(Canvas.getBannerImage(), x, y, width, height, bannerType, 1, width, height);
		} else {
			// draw from flag sheet
			final int f2 = 132;
			final int f = (int)((tick / 120) % 3);
			final float height = 64;
			final int width = bannerAsset;
			// Banners share the flag sheet, placed from x 1024 onward with the same three-frame
			// vertical stride.
			gr.drawImage(Canvas.getFlagSheet(), x, y, width, height, 1024 + bannerType, 1 + f * f2, width, height);
		}
	}
}
