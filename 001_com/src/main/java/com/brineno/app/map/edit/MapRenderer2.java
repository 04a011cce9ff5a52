/*
 * Paints the diplomacy map into a renderer and maps buffer positions back to provinces. paintMap
 * draws an optional shadow, scales the map's view size to the buffer, and fills each province path
 * with a colour chosen by the DisplayMode, outlining it first and adding war shading or troop
 * dots. A null mode paints NATION colours inside a dashed frame. Without a world it paints a plain
 * background, and modes that need a nation write a prompt when none is given. tileAt reverses the
 * same scaling for hit testing.
 */
package com.brineno.app.map.edit;

import com.brineno.app.campaign.Realm;
import com.brineno.app.music.Music2;
import com.brineno.app.ai.GameSession;
import com.brineno.app.ai.scoring.ledger.Ledger;
import com.brineno.app.world.World;
import com.brineno.app.diplomacy.Negotiation;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.diplomacy.Stance;
import com.brineno.app.save.Record;
import com.brineno.app.map.MapImage;
import com.brineno.app.map.MapState;
import com.brineno.app.map.Province;
import com.brineno.app.map.WorldMap;
import com.brineno.app.world2.Region2;
import com.brineno.app.state.Snapshot;
import com.elvovex.lib.shape.ShapeRenderer;
import com.elvovex.lib.color.ArgbColors;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.geometry.Point2;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.boot.exception.RuntimeBootException;

public final class MapRenderer2 {
	
	/**
	 * Returns the province at the given buffer position or null if there is none.
	 */
	public static Province tileAt(GameSession session, int bufferWidth, int bufferHeight, int x, int y) {
		
		MapState tileMap = ((World) session.getWorld()).getTiles();
		MapImage config = session.getSettings().getConfig();
		
		int viewWidth = config.getWidth();
		int viewHeight = config.getHeight();
		
		// Buffer coordinates are scaled to view coordinates with truncating integer division: a
		// 400x200 buffer over an 800x400 view maps (100, 50) to (200, 100).
		int u = x * viewWidth / bufferWidth;
		int v = y * viewHeight / bufferHeight;
		
		// Provinces are tested in item order and the first whose bounds contain the point wins; a
		// point outside every province returns null.
		for (int i=0; i<tileMap.getItemCount(); i++) {
			Province tile = tileMap.getItem(i);
			WorldMap look = session.getSettings().getWorldMap(tile);
			if (look.isInBounds(u, v)) {
				return tile;
			}
		}
		
		return null;
		
	}
	
	/**
	 * Converts the given length using the map's width to height ratio.
	 */
	public static int scaleWidth(Realm config, int naturalWidth) {
		MapImage raster = config.getConfig();
		// Multiplying before dividing keeps integer precision: with an 800x400 view, 100 becomes
		// 100*800/400 = 200.
		return naturalWidth * raster.getWidth() / raster.getHeight();
	}
	
	/**
	 * Converts the given length using the map's height to width ratio.
	 */
	public static int scaleHeight(Realm config, int naturalHeight) {
		MapImage raster = config.getConfig();
		// The inverse ratio of scaleWidth: with an 800x400 view, 100 becomes 50.
		return naturalHeight * raster.getHeight() / raster.getWidth();
	}

	public static void paintMap(Renderer c,
			Realm config,
			World worldMap,
			int bufferWidth, int bufferHeight,
			DisplayMode display,
			Player currentPlayer,
			Player selectedNation,
			Player targetNation, Player relatedNation,
			Province fieldTile,
			Record specialsFilter,
			OpinionSource opinions
			) {
		
		// map?
		if (worldMap != null) {
			MapState tileMap = worldMap.getTiles();
			
			// get config and view size
			MapImage configMap = config.getConfig();
			int viewWidth = configMap.getWidth();
			int viewHeight = configMap.getHeight();
			
			// A null mode means frame drawing: tiles use NATION colours and the frame is painted
			// after the map; because display is replaced here, the caption step sees NATION and
			// writes no text.
			boolean isFrame = false;
			if (display == null) {
				isFrame = true;
				display = DisplayMode.NATION;
			}
			
			// paint map shadow
			if (configMap.getShadowBlock() != null) {
				configMap.getShadowBlock().draw(c, 0, 0, bufferWidth, bufferHeight);
			}
			
			// scale the map to window
			c.pushScale(((float)bufferWidth) / ((float)viewWidth), ((float)bufferHeight) / ((float)viewHeight));
			
			// draw background map
			for (int i=0; i<tileMap.getItemCount(); i++) {
				Province tile = tileMap.getItem(i);
				// Paths, border offsets and troop dots from here on are in view units under the
				// pushed scale.
				WorldMap look = config.getWorldMap(tile);
				
				// coloring depends on the display type
				int fill = 0;
				// A fill of 0 marks a province as not painted, so cases that never assign it
				// (often water or unowned land) leave it undrawn.
				if (display != null) {
					switch (display) {
						case NATION_PIECE_CIV:
						case NATION_PIECE_MOV:
						case NATION_PIECE_OUT:
							// Land where the selected nation has the chosen kind of piece is
							// highlighted, other land is grey and water stays unpainted; with no
							// selected nation every province, water included, is grey.
							if (selectedNation != null) {
								boolean hasPiece;
								switch (display) {
									case NATION_PIECE_CIV:
										hasPiece = tile.isCivOwner(selectedNation);
										break;
									case NATION_PIECE_MOV:
										hasPiece = tile.hasResourcePieceOf(selectedNation);
										break;
									case NATION_PIECE_OUT:
										hasPiece = tile.hasStatPieceOf(selectedNation);
										break;
									default:
										throw new RuntimeBootException("Not implemented: " + display);
								}
								if (hasPiece) {
									fill = 0xFFFDD224;
								} else if (!tile.getTerrain().isWater()) {
									fill = 0xFFE8E8E8;
								}
							} else {
								fill = 0xFFE8E8E8;
							}
							break;
						case NATURE:	
							// Any terrain other than the four listed raises an exception instead
							// of leaving the province blank.
							switch (tile.getTerrain()) {
								case WATER:
									fill = 0xFF6DCFF6;
									break;
								case EARTH_PLAIN:
									fill = 0xFFB6AA6E;
									break;
								case EARTH_GRASS:
									fill = 0xFF97D663;
									break;
								case EARTH_GRASS_THUNDRA:
									fill = 0xFFC3D655;
									break;
								default:
									throw new RuntimeBootException("Tile type not implemented: " + tile.getTerrain());
							}
							break;
						case NATION:
							// is water?
							if (!tile.getTerrain().isWater()) {
								Player owner = tile.getOwner();
								if (owner != null) {
									int color = owner.getNation().getSize();
									fill = color;
								}
							}
							break;	
						case NATION_CONFLICTS:
							// is water?
							if (!tile.getTerrain().isWater()) {
								Player owner = tile.getOwner();
								if (owner != null) {
									// The owner's count of AT_WAR relations goes to colorFor, so
									// an owner at war with two nations gets colorFor(2) and
									// unowned land gets colorFor(0).
									int wars = owner.militaryState.countRelations(Stance.AT_WAR);
									fill = display.colorFor(wars);
								} else {
									fill = display.colorFor(0);
								}
							}
							break;	
						case NATION_ALLIANCES:
							// is water?
							if (!tile.getTerrain().isWater()) {
								Player owner = tile.getOwner();
								if (owner != null) {
									int alliances = owner.militaryState.countRelations(Stance.ALLIANCE);
									fill = display.colorFor(alliances);
								} else {
									fill = display.colorFor(0);
								}
							}
							break;	
						case NATION_FAVORITES:
							// is water?
							if (!tile.getTerrain().isWater()) {
								Player owner = tile.getOwner();
								if (owner != null) {
									int total = 0;
									int avgOpinion = 0;
									// Averages the opinion level each other active player holds of
									// this owner, skipping players without a ledger. With levels
									// 10, -5 and 4, truncating division gives 9/3 = 3; no
									// contributors gives grey.
									for (int j=0; j<worldMap.getCombatCount(); j++) {
										Player player = worldMap.getPlayerAt(j);
										if (player.isActive() && (player != owner)) {
											Ledger ledger = opinions.getOpinions(player);
											if (ledger != null) {
												avgOpinion += ledger.getOrCreateEntry(owner).getLevel();
												total++;
											}
										}
									}
									if (total != 0) {
										avgOpinion /= total;
										fill = DisplayMode.NATION_FAVORITES.colorFor(avgOpinion);
									} else {
										fill = 0xFFE8E8E8;
									}
								} else {
									fill = 0xFFE8E8E8;
								}
							}
							break;	
						case NATION_RESEARCHS:
							// is water?
							if (!tile.getTerrain().isWater()) {
								Player owner = tile.getOwner();
								if (owner != null) {
									int research = owner.getInventorySize();
									fill = display.colorFor(research);
								} else {
									fill = display.colorFor(0);
								}
							}
							break;	
						case NATION_TRADE_CALLS:
							// is water?
							if (!tile.getTerrain().isWater()) {
								Player owner = tile.getOwner();
								if (owner != null) {
									// The sign of getUnitDefense for the filter picks the class:
									// above zero counts here, below zero in NATION_TRADE_SELLS,
									// and zero gives colorFor(0) in both.
									int defense = owner.getUnitDefense(specialsFilter);
									fill = display.colorFor((defense > 0) ? 1 : 0);
								} else {
									fill = display.colorFor(0);
								}
							}
							break;	
						case NATION_TRADE_SELLS:
							// is water?
							if (!tile.getTerrain().isWater()) {
								Player owner = tile.getOwner();
								if (owner != null) {
									int defense = owner.getUnitDefense(specialsFilter);
									fill = display.colorFor((defense < 0) ? 1 : 0);
								} else {
									fill = display.colorFor(0);
								}
							}
							break;	
						
						case LEAGUE:
							// is water?
							if (!tile.getTerrain().isWater()) {
								Player owner = tile.getOwner();
								if (owner != null) {
									// The capital type's rank is used as the fill; an owner
									// without a capital gets the world's first league rank.
									if (owner.getCapital() != null) {
										fill = owner.getCapital().getType().getRank();
									} else {
										fill = worldMap.getFirstLeague().getRank();
									}
								}
							}
							break;
							
						case TROOPS:
							// is water?
							if (!tile.getTerrain().isWater()) {
								Player owner = tile.getOwner();
								if (owner != null) {
									// Opacity rises with the owner's population here and is capped
									// at 1: population 20 gives 0.7, and 80 gives 1.3, clamped to
									// 1. It blends white toward the owner's colour.
									float opacity = 0.5f + (tile.getPopulationOf(owner, false) / 100.0f);
									if (opacity > 1.0f) {
										opacity = 1.0f;
									}
									
									fill = ArgbColors.lerp(opacity, 0xFFFFFFFF, owner.getNation().getSize());
								}
							}
							break;	
							
						case ASSETS_CASH:
							// is water?
							if (!tile.getTerrain().isWater()) {
								Player owner = tile.getOwner();
								if (owner != null) {
									int cash = owner.getCash();
									fill = display.colorFor(cash);
								}
							}
							break;	
								
						case BALLOT:
							// is water?
							if (!tile.getTerrain().isWater()) {
								Player owner = tile.getOwner();
								if (owner != null) {
									Negotiation trade = worldMap.getTiles().getNegotiation();
									// The negotiation partner, owners the trade is offered to, and
									// all other owners each get a different value passed through
									// colorFor.
									if (owner.equals(trade.getPartner())) {
										fill = display.colorFor(0xFFFDD224);
									} else {
										if (trade.isOffered(worldMap, owner)) {
											fill = display.colorFor(0xFF36EB00);
										} else {
											fill = display.colorFor(0xFFFF0000);
										}
									}
								}
							}
							break;	
							
						case DIPLOMACY:
							// Water or no selected nation leaves fill at 0. Other owners take the
							// colour of the selected nation's stance toward them, and unowned land
							// takes the NEUTRAL colour.
							if ((selectedNation != null) && (!tile.getTerrain().isWater())) {
								Player owner = tile.getOwner();
								if (owner != null) {
									if (selectedNation.equals(owner)) {
										// self nation
										fill = 0xFFFDD224;
									} else {
										// diplomatic relationships
										fill = selectedNation.militaryState.getRelation(owner).getColor();
									}
								} else {
									fill = Stance.NEUTRAL.getColor();
								}
							}
							break;	
						case OPINIONS:
							if ((selectedNation != null) && (!tile.getTerrain().isWater())) {
								Player owner = tile.getOwner();
								if (owner != null) {

									if (selectedNation.equals(owner)) {
										// self nation
										fill = 0xFF00ACC2;
									} else {
										
										// opinion of the owner about the selected nation
										Ledger ledger = opinions.getOpinions(owner);
										if (ledger != null) {
											fill = display.colorFor(ledger.getOrCreateEntry(selectedNation).getLevel());
										} else {
											fill = 0xFFE8E8E8;
										}
										
									}
								} else {
									fill = 0xFFE8E8E8;
								}
							}
							break;
						case BULLETIN:
							if (!tile.getTerrain().isWater()) {
								Player owner = tile.getOwner();
								if (owner != null) {
									// The selected nation is matched with equals, but target and
									// related nations only by reference; the first matching branch
									// wins.
									if (owner.equals(selectedNation)) {
										fill = 0xFF00ACC2;
									} else if (owner == targetNation) {
										fill = 0xFFF26522;
									} else if (owner == relatedNation) {
										fill = 0xFFFDD224;
									} else {
										fill = 0xFFE8E8E8;
									}
								} else {
									fill = 0xFFE8E8E8;
								}
							}
							break;
						case DISPATCH:
							if (!tile.getTerrain().isWater()) {
								Player owner = tile.getOwner();
								if (owner != null) {
									// The related nation and the field province take priority, so
									// a field province is highlighted even inside the selected
									// nation.
									if (owner == relatedNation || ((fieldTile != null) && fieldTile.equals(tile))) {
										fill = 0xFF00ACC2;
									} else if (owner.equals(selectedNation)) {
										fill = 0xFF36EB00;
									} else if (owner == targetNation) {
										fill = 0xFFFF0000;
									} else {
										fill = 0xFFE8E8E8;
									}
								} else {
									fill = 0xFFE8E8E8;
								}
							}
							break;
							
						case DENIZEN_RESIDENTS:
							// Only provinces carrying a civ piece are coloured.
							if (tile.hasCivPiece()) {
								int residents = tile.getCivPiece().province.getPopulation();
								fill = display.colorFor(residents);
							}
							break;
							
						case DENIZEN_HAPPINESS:
							if (tile.hasCivPiece()) {
								int happiness = tile.getCivPiece().province.getHappiness();
								fill = display.colorFor(happiness);
							}
							break;
							
						case WEATHER:
							Region2 region = tile.getTileSet();
							if (region.isActive()) {
								if (region.isActiveNorth()) {
									fill = 0xFF0000FF;
								} else {
									fill = 0xFF00AEEF;
								}
							} else {
								fill = 0;
							}
							break;
							
						case WEATHER_TEMPERATURE:
							int temperature = tile.getTileSet().getOffset();
							fill = display.colorFor(temperature);
							break;
							
						case WEATHER_GROUNDWATER:
							// Only land provinces get a groundwater colour.
							if (tile.getTerrain().land) {
								int humidity = tile.getTileSet().getStrength();
								fill = display.colorFor(humidity);
							}
							break;
						case RELIGION:
							fill = 0xFFFF0000;
							break;
						default:
							throw new RuntimeBootException("Display not supported: " + display + ".");
							
					}
					
				} else {
					// no display mode: dark fill
					fill = 0xFF181818;
				}
				
				// paint?
				if (fill != 0) {
					
					int border = ArgbColors.scaleColorAlpha(fill & 0xFFFFFFFF, 1.0f, 0.1375f); // border
					
					float width = 2.0f;
					
					// draw border
					for (int j=0; j<2; j++) {
						// The border is the path filled at the four diagonal offsets (±2, ±2)
						// before the fill covers the centre, leaving a 2-unit rim.
						float sy = (j == 0) ? -width : width;
						for (int k=0; k<2; k++) {
							float sx = (k == 0) ? -width : width;
							c.translate(sx, sy);
							c.fillPath(look.getView(), border);
							c.finish();
						}
					}
					
					// draw fill
					c.fillPath(look.getView(), fill);
					
					// special: show on the nation map who is mobilized (at war)
					if (display == DisplayMode.NATION) {
						// On the NATION map, land whose owner has any AT_WAR relation gets a
						// translucent white overlay over its fill.
						if (tile.getTerrain().land) {
							 if (tile.hasOwner() && (tile.getOwner().militaryState.countRelations(Stance.AT_WAR) > 0)) {
									 if (tile.getOwner().militaryState.countRelations(Stance.AT_WAR) > 0) {
										
										// shade the province (the toolkit has no pattern fill)
										c.fillPath(look.getView(), 0x50FFFFFF);
										
									 }
								 
							 }
						}
					}
				}
				
				// for troops?
				if (display == DisplayMode.TROOPS) {
					// Troop dots are drawn even when fill is 0. Each qualifying piece draws a
					// 20-unit circle centred on the province's getTemperature point, so several
					// pieces overlap.
					for (int j=0; j<tile.getPieceCount(); j++) {
						Snapshot piece = tile.getPiece(j);
						// A dot is drawn only for pieces that have ownership and an ownership that
						// has a player, in the colour of the ownership's nation.
						if (piece.hasOwnership && (piece.ownership.hasPlayer()) && (piece.ownership.hasOwner())) {
							// get location
							Point2 point = look.getTemperature();
							// draw oval
							int ovalSize = 10;
							ShapeRenderer.fillCircle(c, point.getX() - ovalSize, point.getY() - ovalSize, ovalSize + ovalSize, ovalSize + ovalSize, piece.ownership.getPlayer().getNation().getSize());
						}
					}
				}
				
			}

			// put the map image into the buffer
			c.flush();
			
			// paint map frame?
			if (isFrame) {
				int border = 6 * bufferWidth / 80;
				int line = 2 * bufferWidth / 80;
				int margin = 4 * bufferWidth / 80;
				
				int view = 0xFFFFFFFF;
				c.fillRect(0.0f, 0.0f, bufferWidth, line, view);
				c.fillRect(0.0f, bufferHeight - line, bufferWidth, line, view);
				c.fillRect(0.0f, 0.0f, line, bufferHeight, view);
				c.fillRect(bufferWidth - line, 0.0f, line, bufferHeight, view);
				
				float seam = line;
				int start = margin;
				int end   = bufferWidth - margin - margin;
				// end is the length of the dashed run, from margin to width minus margin. len is
				// made odd so the run starts and ends dark: 360/30 = 12 becomes 13 boxes of about
				// 27.7, dark at 0, 2, ..., 12.
				int len   = end / border;
				if (len % 2 == 0) {
					len++;
				}
				float boxSize = ((float)end) / ((float)len);
				for (int b=0; b<len; b += 2) {
					c.fillRect(start + b * boxSize, 0.0f, boxSize, seam, 0xFF000000);
					c.fillRect(start + b * boxSize, bufferHeight - seam, boxSize, seam, 0xFF000000);
				}
				start = margin;
				end   = bufferHeight - margin - margin;
				// For the sides, 160/30 = 5 is already odd: boxes of 32, dark at 0, 2 and 4.
				len   = end / border;
				if (len % 2 == 0) {
					len++;
				}
				boxSize = ((float)end) / ((float)len);
				for (int b=0; b<len; b += 2) {
					c.fillRect(0.0f, start + b * boxSize, seam, boxSize, 0xFF000000);
					c.fillRect(bufferWidth - seam, start + b * boxSize, seam, boxSize, 0xFF000000);
				}
			}
			
		} else {
			// no map: paint background
			c.fillRect(0, 0, bufferWidth, bufferHeight, 0xFF202020);
		}
		

		// draw text on map
		if (display != null) {
			// the text to be displayed
			String text = null;
			// The prompt is centred in a 25-high band starting 15 above mid-height, e.g. 85 to 110
			// for a 200-high buffer.
			switch (display) {
			case OPINIONS:
			case BULLETIN:
			case DISPATCH:
			case DIPLOMACY:
				if ((selectedNation == null) && (targetNation == null) && (relatedNation == null)) {
					text = Messages.translate("Select[i18n]: Select") + "...";
				}
				break;
			default:
				// nothing
				break;
			}
			
			// any text to draw?
			if (text != null) {
				Music2.getInputPlayer().draw(c, text, 0xFFFFFFFF, 0, (bufferHeight / 2) - 15, bufferWidth, 25, KerningMode.CENTRED, KerningMode.CENTRED);
			}
		}
		
	}

}
