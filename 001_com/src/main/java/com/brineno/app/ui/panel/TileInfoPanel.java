/*
 * Vertical panel describing one province tile: optional resource, terrain and ground rows, then
 * climate and weather rows that appear in both modes. In help mode the first three rows, their
 * labels and the separator are skipped, and no row gets a tooltip. setTile stores a new tile and
 * calls refresh, which rewrites each existing label from the tile's slots, features, terrain and
 * tile set.
 */
package com.brineno.app.ui.panel;

import com.brineno.app.world.World;

import com.elvovex.lib.a.d.numeric.SuffixedFormat;
import com.brineno.app.ai.GameSession;
import com.brineno.app.ui.dialog2.ColoredText;
import com.brineno.app.ui.dialog2.Picker;
import com.brineno.app.ui.dialog2.TitleLabel;
import com.brineno.app.map.Province;
import com.brineno.app.map.TerrainFeature;
import com.brineno.app.world2.TileRef;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;

public class TileInfoPanel extends WeightedLinearLayout {
	
	/**
	 * The tile currently shown; null until setTile receives one.
	 */
	private Province tile;
	/**
	 * terrainLabel, resourcesLabel and groundLabel stay null in help mode, and resourcesLabel is
	 * also null when the world's nature count is 0; refresh null-checks all three.
	 */
	private ColoredText terrainLabel;
	private ColoredText resourcesLabel;
	private ColoredText groundLabel;
	private ColoredText climateLabel;
	private ColoredText weatherLabel;

	public TileInfoPanel(final GameSession game, final boolean help) {
		super(Orientation.VERTICAL, 8);

		if (!help) {
			final WeightedLinearLayout animalsRow;
			// The resource row exists only when the world has at least one nature entry.
			if (((World) game.getWorld()).getNatureCount() > 0) {
				animalsRow = UiFactory.newHorizontalStrip();
				this.addChild(animalsRow);
				animalsRow.addWeighted(UiFactory.newLabel(new ColoredText(Messages.translate("Resources[i18n]: Resources") + ": ", 0xFF989898, help)));
				this.resourcesLabel = new ColoredText(help);
				animalsRow.addChild(this.resourcesLabel);
				if (!help) {  // tooltip here?
					animalsRow.addChild(new TitleLabel(Messages.translate("InfoTileResourcesTooltipETC[i18n]: Animals and resources at the current tile position.")));
				}
			}
			
			final WeightedLinearLayout terrainRow = UiFactory.newHorizontalStrip();
			this.addChild(terrainRow);
			terrainRow.addWeighted(UiFactory.newLabel(new ColoredText(Messages.translate("Terrain[i18n]: Terrain") + ": ", 0xFF989898, help)));
			this.terrainLabel = new ColoredText(help);
			terrainRow.addChild(this.terrainLabel);
			if (!help) {  // tooltip here?
				terrainRow.addChild(new TitleLabel(Messages.translate("InfoTileTerrainTooltipETC[i18n]: Terrain type information.")));
			}

			final WeightedLinearLayout groundRow = UiFactory.newHorizontalStrip();
			this.addChild(groundRow);
			groundRow.addWeighted(UiFactory.newLabel(new ColoredText(Messages.translate("Ground[i18n]: Ground") + ": ", 0xFF989898, help)));
			this.groundLabel = new ColoredText(help);
			groundRow.addChild(this.groundLabel);
			if (!help) {  // tooltip here?
				groundRow.addChild(new TitleLabel(Messages.translate("InfoTileGroundTooltipETC[i18n]: Ground information.")));
			}

			// A horizontal Picker separates the tile rows from the climate rows.
			this.addChild(new Picker(Orientation.HORIZONTAL));  // horizontal line...
		}
		
		// Climate and weather rows are built in both modes, so their labels are never null.
		final WeightedLinearLayout climateRow = UiFactory.newHorizontalStrip();
		this.addChild(climateRow);
		climateRow.addWeighted(UiFactory.newLabel(new ColoredText(Messages.translate("Climate[i18n]: Climate") + ": ", 0xFF989898)));
		this.climateLabel = new ColoredText();
		climateRow.addChild(this.climateLabel);
		if (!help) {  // tooltip here?
			climateRow.addChild(new TitleLabel(Messages.translate("InfoTileClimateTooltipExtendedETC[i18n]: The climate zone for the location. The climate zone defines temperature and groundwater levels throughout the year.")));
		}

		final WeightedLinearLayout weatherRow = UiFactory.newHorizontalStrip();
		this.addChild(weatherRow);
		weatherRow.addWeighted(UiFactory.newLabel(new ColoredText(Messages.translate("Weather[i18n]: Weather") + ": ", 0xFF989898)));
		this.weatherLabel = new ColoredText();
		weatherRow.addChild(this.weatherLabel);
		if (!help) {  // tooltip here?
			weatherRow.addChild(new TitleLabel(Messages.translate("InfoTileWeatherTooltipExtendedETC[i18n]: The current temperature and groundwater levels for the location. Tiles with low groundwater levels are not very suited for building farms.")));
		}
		
		// tile is already null, so setTile returns without refreshing and no label text is set
		// yet.
		this.setTile((Province)null);
	}
	
	private void refresh() {
		// A null tile leaves every label unchanged.
		if (tile != null) {
			if (resourcesLabel != null) {
				if (tile.getSlotCount() > 0) {
					// Slots are joined with ", " in index order, so two slots A and B give "A, B";
					// zero slots show "none".
					String s = null;
					for (int i = 0; i < tile.getSlotCount(); i++) {
						final TileRef animal = tile.getSlot(i);
						if (i == 0) {  // first one??
							s = animal.toString();
						} else {  // additional??
							s += ", " + animal.toString();
						}
					}
					resourcesLabel.setText(s);
				} else {
					resourcesLabel.setText(Messages.translate("none[i18n]: none"));
				}
			}
			if (terrainLabel != null) {
				if (tile.hasFeatures()) {
					String terrains = "";
					// Features are checked in constant order and a comma is added only once text
					// exists, so one matching feature yields just its translated label.
					for (int f = 0; f < TerrainFeature.getConstants().length; f++) {
						final TerrainFeature feature = TerrainFeature.getConstants()[f];
						if (tile.hasFeature(feature)) {
							if (terrains.length() > 0) {
								terrains += ", ";
							}
							terrains += Messages.translate(feature.getLabelKey());
						}
					}
					terrainLabel.setText(terrains);
				} else {
					// A tile with no features reads "normal".
					terrainLabel.setText(Messages.translate("normal[i18n]: normal"));
				}
			}
			if (groundLabel != null) {
				groundLabel.setText(Messages.translate(tile.getTerrain().getLabelKey()));
			}
			// Climate shows the tile set's hemisphere as text.
			climateLabel.setText(tile.getTileSet().getHemisphere().toString());
			// Weather combines the tile set's offset in degrees with its strength as a percentage
			// in parentheses.
			weatherLabel.setText(SuffixedFormat.degreeFormat.format(tile.getTileSet().getOffset()) + " (" + SuffixedFormat.percentFormat.format(tile.getTileSet().getStrength()) + ")");
		}
	}
	
	public void setTile(final Province value) {
		// Reference comparison: passing the same tile again skips refresh, so changes to that tile
		// show only after a different tile, or null, is set in between.
		if (value != tile) {
			this.tile = value;
			refresh();
		}
	}
	
}
