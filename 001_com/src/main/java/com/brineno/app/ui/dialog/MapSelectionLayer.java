package com.brineno.app.ui.dialog;

import com.brineno.app.main.BrineNoApp;
import com.brineno.app.rules.service.Settings;
import com.brineno.app.ai.GameSession;
import com.brineno.app.campaign.Realm;
import com.brineno.app.world.World;
import com.brineno.app.diplomacy.ProvinceType;
import com.brineno.app.diplomacy.Schedule;
import com.brineno.app.map.Province;
import com.brineno.app.map.TerrainFeature;
import com.brineno.app.state.Layer;
import com.brineno.app.state.Snapshot;
import com.brineno.app.data.Estate;
import com.brineno.app.data.ImageFrame;
import com.brineno.app.data.ImageGroup;
import com.brineno.app.data.ImageLayer;
import com.brineno.app.music.Music2;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.boot.input.Gesture;
import com.elvovex.lib.boot.input.KeyboardApi;
import com.elvovex.lib.color.ArgbColors;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.shape.Shape;
import com.elvovex.lib.shape.Polygon2;
import com.elvovex.lib.shape.PolygonBuilder;
import com.elvovex.lib.dialog.Services;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.a.b.a.container.AbstractController;
import com.elvovex.lib.collection.ObjectList;

/**
 * Small map preview that draws the selected snapshot's territory and nearby provinces and lets the
 * player drag-select one of the provinces in its province set.
 */
public class MapSelectionLayer extends AbstractController {

	/**
	 * Tints for provinces that are not hovered; BRIGHT_COLOR is used with the alternative tile
	 * set, DIM_COLOR otherwise.
	 */
	public static final int DIM_COLOR = ArgbColors.scaleAll(-1, 0.8333333F);
	public static final int BRIGHT_COLOR = ArgbColors.scaleAll(-1, 0.952381F);

	private final ProvinceSelectionListener listener;
	private boolean dragging = false;

	private Estate selectedProvince = null;
	private final GameSession game;
	private final ObjectList sortedProvinces;
	private Snapshot selectedUnit;
	private Shape octagonShape;
	private Polygon2 diamondShape;
	private final TextRenderer nameFont;

	public MapSelectionLayer(GameSession game, ProvinceSelectionListener listener) {
		this.game = game;
		this.listener = listener;

		// sort by position
		sortedProvinces = new ObjectList(((World)game.getWorld()).getEstateCount());
		nextProvince: for (int n = 0; n < ((World)game.getWorld()).getEstateCount(); n++) {
			Estate p = ((World)game.getWorld()).getEstate(n);
			int py = game.getSettings().estateLook(p).getOffsetY();
			for (int m = 0; m < sortedProvinces.size();  m++) {
				Estate q = (Estate)sortedProvinces.get(m);
				int qy = game.getSettings().estateLook(q).getOffsetY();
				// Inserting before the first entry with an equal or larger y keeps provinces with
				// the same y in reverse order of index.
				if (qy >= py) {
					// found insertion point
					sortedProvinces.insert(m, p);
					continue nextProvince;
				}
			}
			// no province further down, so insert at end
			sortedProvinces.insert(n, p);
		}

		// The hint shapes are always built, and paint draws them only when hints are on, so
		// hints may be switched on at any time.
		octagonShape = PolygonBuilder.create(8, true)
				.addPoint(0.0f, 0.45f)
				.addPoint(0.45f, 0.00f)
				.addPoint(0.55f, 0.00f)
				.addPoint(1.00f, 0.45f)
				.addPoint(1.00f, 0.55f)
				.addPoint(0.55f, 1.00f)
				.addPoint(0.45f, 1.00f)
				.addPoint(0.00f, 0.55f)
				.build();
		// Four points left empty; paint sets their positions each time before the path is
		// drawn. They start apart, as the builder drops a point equal to the one before it.
		diamondShape = PolygonBuilder.create(4, false).addPoint(0.0f, 0.0f).addPoint(1.0f, 0.0f).addPoint(2.0f, 0.0f).addPoint(3.0f, 0.0f).build();
		nameFont = Music2.getInputPlayer();

		selectedUnit = null;
	}

	public void setSelectedUnit(Snapshot selected) {
		this.selectedUnit = selected;
	}

	@Override
	public int getPreferredWidth() {
		return 350;
	}

	@Override
	public int getWidthAt(int height) {
		return getPreferredWidth();
	}

	@Override
	public int getPreferredHeight() {
		return 250;
	}

	@Override
	public int getHeightAt(int width) {
		return getPreferredHeight();
	}


	/**
	 * Returns the visible province at the given position or null if there is none.
	 */
	
	private Estate findProvinceAt(int x, int y) {
		for (int n = 0; n < ((World)game.getWorld()).getEstateCount(); n++) {
			Estate p = ((World)game.getWorld()).getEstate(n);
			// Nothing can be hit without a selectedUnit; only provinces in the province set can be hit.
			if (selectedUnit == null || !selectedUnit.province.hasUnit(p)) continue;
			ImageFrame provinceImage = game.getSettings().estateLook(p);
			Picture2 image = provinceImage.getImage();
			// The hit box is 80% of the image, centred horizontally on the offset and ending at it
			// vertically; e.g. a 50x40 image at offset (100, 200) covers x 80 to 119 and y 168 to
			// 199.
			int w = image.getWidth() * 4 / 5;
			int h = image.getHeight() * 4 / 5;
			int left = provinceImage.getOffsetX() - w/2;
			int top = provinceImage.getOffsetY() - h;
			if ((x >= left) && (x < left + w) && (y >= top) && (y < top + h)) {
				return p;
			}
		}
		return null;
	}


	/**
	 * Sets the selected province. Will do nothing if nothing changes.
	 */
	
	private void setSelectedProvince(Estate selected) {
		// The hover pointer is pushed only when moving from no selection to one and popped only on
		// the way back, so it is never pushed twice.
		if (selected != selectedProvince) {
			KeyboardApi input = Services.getCache();
			if (input != null) {
				if ((selected != null) && (selectedProvince == null)) {
					input.onKeyReleased(ViewFactory.getInstance().getSecondaryUpdatable());
				} else if ((selected == null) && (selectedProvince != null)) {
					input.onKeyTyped(ViewFactory.getInstance().getSecondaryUpdatable());
				}
			}
			selectedProvince = selected;
		}
	}


	/**
	 * Handles pointer movement; hovering highlights the province below the pointer.
	 */
	
	@Override
	public boolean handleMouse(boolean primary, boolean secondary, int x, int y, Gesture gesture) {
		// A move with the primary button held is treated as a continued press so the drag logic
		// runs.
		if (dragging || primary) {
			return handleScroll(0, primary, 1.0f, x, y, null);
		} else {
			setSelectedProvince(findProvinceAt(x, y));
			return true;
		}
	}


	/**
	 * Handles all pointer pressed events (the touch/pointer hook: pointer index, pressed, pressure).
	 */
	
	@Override
	public boolean handleScroll(int index, boolean pressed, float pressure, int x, int y, Gesture gesture) {
		if (dragging) {
			if (pressed) {
				// dragging
				Estate draggingInside = findProvinceAt(x, y);
				// Leaving the province where the drag started cancels the selection; returning to
				// it does not restore it.
				if (draggingInside != selectedProvince) {
					setSelectedProvince(null);
				}
			} else {
				// complete selection
				if (selectedProvince != null) listener.onProvinceSelected(selectedProvince);
				dragging = false;
				setSelectedProvince(null);
			}
		} else if (pressed) {
			// start dragging
			dragging = true;
			setSelectedProvince(findProvinceAt(x, y));
		}
		return true; // event consumed
	}


	/**
	 * Resets the pointer state: as in dropdown.Handle, a layout pass cancels a press in progress.
	 */
	
	@Override
	public void layout() {
		dragging = false;
		setSelectedProvince(null);
	}


	/**
	 * Draws the panel onto the graphics context.
	 */
	
	@Override
	public void render(Renderer g) {
		if (selectedUnit != null) {
			Realm realm = game.getSettings();

			// alternative appearance?
			boolean alternative = selectedUnit.map.getLocation().getTileSet().isActive();
            long millis = BootController.systemInfo.getTime();
			
			Province target = selectedUnit.map.getLocation();
			ImageGroup territoryImage = realm.schemaDetailsFor(selectedUnit);
			
			// draw the selected territory image
			drawWorldObject(g, territoryImage.getBase(), alternative, millis);
			
			// draw border
			if (target.isCoastal()) drawWorldObject(g, territoryImage.getOverlay(), alternative, millis);

			// draw terrain features
			if (target.hasFeature(TerrainFeature.RIVER)) drawWorldObject(g, territoryImage.getByNation(TerrainFeature.RIVER), alternative, millis);
			if (target.hasFeature(TerrainFeature.BLOCK_FIRE)) drawWorldObject(g, territoryImage.getByNation(TerrainFeature.BLOCK_FIRE), alternative, millis);
			if (target.hasFeature(TerrainFeature.BLOCK_ROCK)) drawWorldObject(g, territoryImage.getByNation(TerrainFeature.BLOCK_ROCK), alternative, millis);
			if (target.hasFeature(TerrainFeature.BLOCK_HILL)) drawWorldObject(g, territoryImage.getByNation(TerrainFeature.BLOCK_HILL), alternative, millis);
			if (target.hasFeature(TerrainFeature.FLORA_PINE)) drawWorldObject(g, territoryImage.getByNation(TerrainFeature.FLORA_PINE), alternative, millis);
			if (target.hasFeature(TerrainFeature.FLORA_LEAF)) drawWorldObject(g, territoryImage.getByNation(TerrainFeature.FLORA_LEAF), alternative, millis);
			if (target.hasFeature(TerrainFeature.FLORA_PALM)) drawWorldObject(g, territoryImage.getByNation(TerrainFeature.FLORA_PALM), alternative, millis);
			if (target.hasFeature(TerrainFeature.FLORA_BUSH)) drawWorldObject(g, territoryImage.getByNation(TerrainFeature.FLORA_BUSH), alternative, millis);

			// The number of extra layers drawn grows with the ordinal of the settlement largeness,
			// capped at how many extras the image has.
			int extraMax = MathUtil.min(territoryImage.getExtraCount(), selectedUnit.province.getCompCiv().ordinal());
			for (int i=0; i<extraMax; i++) {
				drawWorldObject(g, territoryImage.getExtra(i), alternative, millis);
			}

			// octagon markers for provinces in civilization that are not shown
			if (((Settings)BrineNoApp.getSettings().getCallback()).isSettlementInfo()) {
				for (int n=0; n<sortedProvinces.size(); n++) {
					Estate p = (Estate)sortedProvinces.get(n);
					// Markers go only on provinces in civilization that are not in province, since
					// provinces in province are drawn in full below.
					if (!selectedUnit.province.hasUnit(p) && selectedUnit.civilization.allows(p)) {
						ImageFrame pImage = realm.estateLook(p);
						Picture2 img = pImage.selectImage(alternative);
						int imgX = pImage.selectOffsetX(alternative);
						int imgY = pImage.selectOffsetY(alternative);

						int octagonSize = (6*img.getWidth())/8;
						int octagonHeight = octagonSize/2;

						// Each translation (translate pushes it) is undone by one of the two finish calls
						// below; the one-pixel offset is undone by the first.
						g.translate(imgX - octagonSize/2, imgY - img.getWidth()/2);

						// The octagon is in unit coordinates, so scaling by width and half-width
						// gives a flat octagon, e.g. a 64-pixel image gives 48 by 24.
						g.pushScale(octagonSize, octagonHeight);
						g.fillPath(octagonShape, 0x18000000);
						g.reset();

						// The upper band is drawn in scaled pixels and then drawn again one pixel
						// lower in a lighter shade.
						diamondShape.getVertex(0).set(0.0f, 0.45f*octagonHeight);
						diamondShape.getVertex(1).set(0.45f*octagonSize, 0.0f);
						diamondShape.getVertex(2).set(0.55f*octagonSize, 0.0f);
						diamondShape.getVertex(3).set(1.0f*octagonSize, 0.45f*octagonHeight);
						g.fillPath(diamondShape, 0x40000000);
	
						g.translate(0.0f, 1.0f);
						g.fillPath(diamondShape, 0x20000000);
						g.finish();
	
						diamondShape.getVertex(0).set(1.0f*octagonSize, 0.55f*octagonHeight);
						diamondShape.getVertex(1).set(0.55f*octagonSize, 1.0f*octagonHeight);
						diamondShape.getVertex(2).set(0.45f*octagonSize, 1.0f*octagonHeight);
						diamondShape.getVertex(3).set(0.0f*octagonSize, 0.55f*octagonHeight);
						g.fillPath(diamondShape, 0x50FFFFFF);
						g.finish();
					}
				}
			}

			// draw visible provinces
			for (int n=0; n<sortedProvinces.size(); n++) {
				Estate p = (Estate)sortedProvinces.get(n);
				if (selectedUnit.province.hasUnit(p)) {
					// draw province
					ImageFrame pImage = realm.estateLook(p);
					Picture2 img = pImage.selectImage(alternative);
					int imgX = pImage.selectOffsetX(alternative);
					int imgY = pImage.selectOffsetY(alternative);
					// equals tolerates a null selectedProvince, so every province is tinted when
					// nothing is hovered.
					if (!p.equals(selectedProvince)) {  // the hovered province stays untinted
						g.pushTint(alternative ? BRIGHT_COLOR : DIM_COLOR);
					}
					img.draw(g, imgX - img.getWidth()/2, imgY - img.getHeight());
					if (!p.equals(selectedProvince)) {
						g.popState();
					}
				}
			}


			// draw selected
            final Layer layer = game.getSettings().schemaSpriteFor(selectedUnit).getBase();
            // The unit is placed relative to the territory's offset, and its animation uses the
            // current time rather than millis.
            layer.getImage().draw(g, territoryImage.getOffsetX() + layer.getOffsetX(), territoryImage.getOffsetY() + layer.getOffsetY(), BootController.systemInfo.getTime());

			// draw labels
			if (((Settings)BrineNoApp.getSettings().getCallback()).isSettlementNames()) {
				int nameWidth = 0;

				// province name

				if (selectedUnit.map.getLocation().toString() != null) {
					final String str = selectedUnit.map.getLocation().toString();
					nameWidth = nameFont.widthOf(str);
					nameFont.draw(g, str, -1, getWidth() - 7 - nameWidth, getHeight() - nameFont.get() - 4, nameWidth, nameFont.get(), KerningMode.POPULAR, KerningMode.POPULAR);
				}

				// era icon

				final ProvinceType government;
				// Falls back to the world's default type (getFirstLeague) when the scoreboard is unset
				// or its player has no capital.
				if (selectedUnit.ownership.hasPlayer()) {
					if (selectedUnit.ownership.getPlayer().getCapital() != null) {
						government = selectedUnit.ownership.getPlayer().getCapital().getType();
					} else {
						government = ((World)game.getWorld()).getFirstLeague();
					}
				} else {
					government = ((World)game.getWorld()).getFirstLeague();
				}
				final Schedule era = game.getSettings().leagueLook(government);
				era.getStart().draw(g, getWidth() - 7 - nameWidth - era.getStart().getWidth(), getHeight() - nameFont.get() - 4 - 1);
			}
		}
	}

	
	/**
	 * Draws an image layer if present.
	 */
	
	private void drawWorldObject(Renderer g, ImageLayer o, boolean alternative, long timeMs) {
		// Layers and their images may be missing; either one being null simply draws nothing.
		if (o != null) {
			Picture2 img = o.selectImage(alternative);
			if (img != null) {
				img.draw(g, o.selectOffsetX(alternative), o.selectOffsetY(alternative), timeMs);
			}
		}
	}

}
