/*
 * Wraps a single MapView in a padded box and forwards world, layer, focus and style values to it,
 * calling each MapView setter only when the new value is a different reference. After the map
 * renders, it strokes the viewport rectangle set through setFraction, splitting it across the
 * right border when the world's tiles report active, and draws a pulsing four-arm marker around
 * the tile given to setFocusTileAndTime. getMapView casts the child, so it relies on the child set
 * in the constructor staying in place.
 */
package com.brineno.app.map.edit;

import com.brineno.app.ai.GameSession;
import com.brineno.app.world.World;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.save.Record;
import com.brineno.app.map.MapImage;
import com.brineno.app.map.Province;
import com.brineno.app.map.WorldMap;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.boot.lifecycle.AbstractRefCounted;
import com.elvovex.lib.color.ArgbColors;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.scroll.PaddedBox;

public final class MapSelectionLayer extends PaddedBox {

	/**
	 * Turn of the world's clock when it was last pushed to the view, or -1 if that world had no
	 * clock; lets setMap resend the same world after a turn change.
	 */
	private long lastFocusId;

	public MapSelectionLayer() {
		this(null);
	}

	public MapSelectionLayer(GameSession gameSession) {
		this(gameSession, null);
	}

	public MapSelectionLayer(GameSession gameSession, MapLayerHost parent) {
		setChild(new MapView(gameSession, parent, true));
	}

	public AbstractRefCounted getView() {
		return getMapView().getViewModel();
	}

	public World getMap() {
		return getMapView().getGame();
	}

	/**
	 * The view receives the world when the reference changes or when the same world's turn differs
	 * from the recorded one; for example, the same world moving from turn 4 to turn 5 is pushed
	 * again. A null world is passed on but leaves the recorded turn as it was.
	 */
	public void setMap(World value) {
		if (value != getMapView().getGame()
				|| (value != null && lastFocusId != (value.getClock() != null ? value.getClock().getTurn() : -1))) {
			getMapView().setGame(value);
			if (value != null) {
				lastFocusId = value.getClock() != null ? value.getClock().getTurn() : -1;
			}
		}
	}

	/**
	 * Setter names differ from the view's: selected nation goes to overlay, border layer to
	 * cursor, corner layer to hover, shadow layer to target, focus tile to focus, cursor to theme
	 * and overlay to style.
	 */
	public void setSelectedNation(Player value) {
		if (value != getMapView().getOverlay()) {
			getMapView().setOverlay(value);
		}
	}

	public void setBorderLayer(Player value) {
		if (value != getMapView().getCursor()) {
			getMapView().setCursor(value);
		}
	}

	public void setCornerLayer(Player value) {
		if (value != getMapView().getHover()) {
			getMapView().setHover(value);
		}
	}

	public void setShadowLayer(Player value) {
		if (value != getMapView().getTarget()) {
			getMapView().setTarget(value);
		}
	}

	public void setFocusTile(Province value) {
		if (value != getMapView().getFocus()) {
			getMapView().setFocus(value);
		}
	}

	public void setCursor(Record value) {
		if (value != getMapView().getTheme()) {
			getMapView().setTheme(value);
		}
	}

	private Province focusTile;
	private long focusTime;

	/**
	 * This focus is kept here rather than in the view; the timestamp restarts the pulse phase that
	 * render derives from it.
	 */
	public void setFocusTileAndTime(Province value) {
		focusTile = value;
		focusTime = CalendarTime.currentMillis();
	}

	public void setOverlay(DisplayMode value) {
		if (value != getMapView().getStyle()) {
			getMapView().setStyle(value);
		}
	}

	public MapView getMapView() {
		return (MapView) getChildWidget();
	}

	private boolean active;
	private float fractionX, fractionY, fractionWidth, fractionHeight;

	/**
	 * Values are fractions of this widget's size; once called, the rectangle stays enabled because
	 * nothing clears active.
	 */
	public void setFraction(float x, float y, float width, float height) {
		active = true;
		fractionX = x;
		fractionY = y;
		fractionWidth = width;
		fractionHeight = height;
	}

	@Override
	public void render(Renderer graphics) {
		super.render(graphics);

		if (active && getMap() != null) {
			int width = this.getWidth();
			int height = this.getHeight();
			// Example: width 200, fractionX 0.9 and fractionWidth 0.25 give x 180 and mapWidth 50.
			int x = MathUtil.roundHalfToInt(fractionX * width);
			int y = MathUtil.roundHalfToInt(fractionY * height);
			int mapWidth = MathUtil.roundHalfToInt(fractionWidth * width);
			int mapHeight = MathUtil.roundHalfToInt(fractionHeight * height);
			// The bottom is clipped rather than wrapped, so the rectangle never continues at the
			// top.
			if (y + mapHeight >= height) {
				mapHeight = height - y; // [!] clip y map area
			}

			// Active tiles take the wrapping branch, where a rectangle crossing the right border
			// continues from column 0.
			if (getMap().getTiles().isActive()) {
				// check overflow
				if (x + mapWidth >= width) {
					// top and bottom (2 x w/o right/left)
					graphics.drawLineColor(x, y, width - 1, y, -1);
					graphics.drawLineColor(x, y + mapHeight - 1, width - 1, y + mapHeight - 1, -1);
					// left
					if (mapWidth < width) {
						// When the rectangle spans the full width it has no side edges, so both
						// vertical lines are skipped.
						graphics.drawLineColor(x, y, x, y + mapHeight - 1, -1);
					}
					// right
					int right = x + mapWidth - width;
					// In the example, right is 230 - 200 = 30, so the top and bottom lines
					// continue from 0 to 30 and the right edge sits at column 30; an overhang
					// beyond a full width is capped at the last column.
					if (right >= width) {
						right = width - 1;
					}
					graphics.drawLineColor(0, y, right, y, -1);
					graphics.drawLineColor(0, y + mapHeight - 1, right, y + mapHeight - 1, -1);
					if (mapWidth < width) {
						graphics.drawLineColor(right, y, right, y + mapHeight - 1, -1);
					}
				} else {
					// draw complete rect
					graphics.strokeRect(x, y, mapWidth, mapHeight, -1);
				}
			} else {
				// [!] clip x map area
				if (x + mapWidth >= width) {
					// Without wrapping, the overhang is cut off and the rectangle ends at the
					// right border.
					mapWidth = width - x;
				}

				// draw complete rect
				graphics.strokeRect(x, y, mapWidth, mapHeight, -1);
			}
		}

		if (focusTile != null) {
			int width = this.getWidth();
			int height = this.getHeight();

			// Scales the focus tile's position from map-image pixels to widget pixels; width 800,
			// imageWidth 200 and tileX 50 give screenX 200.
			MapImage image = getMapView().getRealm().getConfig();
			WorldMap zoneMap = getMapView().getRealm().getWorldMap(focusTile);
			int imageWidth = image.getWidth();
			int imageHeight = image.getHeight();

			int tileX = zoneMap.getTemperature().getX();
			int tileY = zoneMap.getTemperature().getY();

			int screenX = MathUtil.roundHalfToInt((float) tileX * width / (float) imageWidth);
			int screenY = MathUtil.roundHalfToInt((float) tileY * height / (float) imageHeight);

			// get a cyclic phase
			int period = 1200; // complete period
			int halfPeriod = period / 2; // crossfade has half period
			// Elapsed time since setFocusTileAndTime, folded into a triangle wave over 1200 ms:
			// 900 ms becomes 300, so time rises from 0 to 600 and falls back.
			int time = (int) MathUtil.positiveModulo(CalendarTime.currentMillis() - focusTime, period);
			// The fade fraction is time over 600, so the marker has the first colour at 0 and 1200
			// ms and is transparent at 600 ms; the phase is recomputed only when render runs.
			if (time >= halfPeriod) {
				time = period - time; // for cyclic crossfade
			}

			// get crossfade; from black to transparent for highlight
			int fade = ArgbColors.lerp((float) time / (float) halfPeriod, 0xA0000000, 0);

			// draw
			int size = 16;
			// Each arm is size pixels long and starts divide pixels outside the tile; with screenX
			// 200 the left arm spans 182 to 198.
			int divide = 2;
			// Integer division: width 800 over imageWidth 200 gives a 4-pixel tile and focusWidth
			// 2 to centre the vertical arms, while a widget narrower than the image gives 0.
			int tileWidth = width / imageWidth;
			int focusWidth = tileWidth / 2;
			int tileHeight = height / imageHeight;
			int focusHeight = tileHeight / 2;
			// left
			graphics.drawLineColor(screenX - size - divide, screenY + focusHeight, screenX - divide, screenY + focusHeight, fade);
			// right
			graphics.drawLineColor(screenX + tileWidth + divide, screenY + focusHeight,
					screenX + tileWidth + divide + size, screenY + focusHeight,
					fade);
			// top
			graphics.drawLineColor(screenX + focusWidth, screenY - size - divide,
					screenX + focusWidth, screenY - divide,
					fade);
			// bottom
			graphics.drawLineColor(screenX + focusWidth, screenY + tileHeight + divide,
					screenX + focusWidth, screenY + tileHeight + divide + size,
					fade);
		}
	}

}
