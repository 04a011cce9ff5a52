/*
 * Paints a nation-strategy board onto a pixel surface and converts surface pixels back to board
 * cells. The coordinate helpers map pixels to columns and rows by integer scaling, and tileAt uses
 * them to find the cell under a point. paintMap works in two passes over every column and row. The
 * first pass draws each tile tinted by terrain, feature, vision and the chosen MapMode; the second
 * draws unit or placement rectangles on top. After that, a centred hint text is drawn for the
 * empty, hidden and selection-dependent modes.
 */
package com.elrefen.app.render;

import com.elrefen.app.core.ai.plan.opinion.state.PlanGameState;
import com.elrefen.app.savegame.Game2;
import com.elrefen.app.board.Board;
import com.brineno.app.map.TerrainType;
import com.elrefen.app.board.Tile;
import com.elrefen.app.board2.GroundLevel;
import com.elrefen.app.core.model.board.field.cell.Position;
import com.elrefen.app.core.model.board.field.cell.Weather;
import com.elrefen.app.core.model.board.field.politics.Rules;
import com.elrefen.app.economy.Province;
import com.elrefen.app.core.game.board.nation.Nation;
import com.elrefen.app.core.game.board.nation.Relation;
import com.elrefen.app.core.game.board.nation.Vision;
import com.elrefen.app.graphics.aspect.Unit2;
import com.elrefen.app.core.render.Canvas;
import com.elvovex.lib.base.gfx.color.Colors;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.font.bitmap.StyledTextRenderer;
import com.elvovex.lib.font.bitmap.TextStyle;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.boot.ui.draw.Painter;

public final class MapRender {

   public static int tileColumn(Game2 game, int surfaceWidth, int surfaceHeight, int x) {
      // Scales the pixel x into a column with integer division, which truncates toward zero. For
      // example, with a board 40 columns wide on an 800-pixel surface, x = 410 gives 410 * 40 /
      // 800 = 20. Any x from 0 to 19 gives column 0.
      final int tileColumn = x * game.getBoard().getWidth() / surfaceWidth;

      return tileColumn;
   }

   public static int tileRow(Game2 game, int surfaceWidth, int surfaceHeight, int x, int y) {
      // Same scaling as tileColumn on the vertical axis. For example, with 30 rows on a 600-pixel
      // surface, y = 599 gives 17970 / 600 = 29, the last row.
      final int tileRow = y * game.getBoard().getHeight() / surfaceHeight;

      return tileRow;
   }

   public static Position tileAt(Game2 game, int surfaceWidth, int surfaceHeight, int x, int y) {
      final Board mapBoard = game.getBoard();
      final int tileColumn = tileColumn(game, surfaceWidth, surfaceHeight, x);
      final int tileRow = tileRow(game, surfaceWidth, surfaceHeight, x, y);

      // Callers rely on a null result for points off the board, so both indices are range-checked
      // before the board is asked for a tile.
      if (tileColumn >= 0 && tileColumn < mapBoard.getWidth() && tileRow >= 0 && tileRow < mapBoard.getHeight()) {
         final Tile tile = mapBoard.tileAt(tileColumn, tileRow);
         return tile.getCoordinates();
      }

      return null;
   }

   public static int scaleWidth(Game2 game, int value) {
      // Converts a length along the board's height into the matching length along its width using
      // the board's aspect ratio. For example, a 60 x 40 board turns 100 into 6000 / 40 = 150. The
      // multiplication happens first so that integer division does not discard the fraction early.
      return value * game.getBoard().getWidth() / game.getBoard().getHeight();
   }

   public static int scaleHeight(Game2 game, int value) {
      // Inverse of scaleWidth: on the same 60 x 40 board, 150 becomes 9000 / 60 = 150 * 40 / 60 =
      // 100.
      return value * game.getBoard().getHeight() / game.getBoard().getWidth();
   }

   /**
    * A null game skips both tile passes and only outlines the surface. mapMode may be null, in
    * which case tiles keep their base colour and no hint text is drawn. converter is only called
    * in the NATION_FAVORITES and OPINIONS modes.
    */
   public static void paintMap(Painter painter, Game2 game, int width, int height, MapMode mapMode, Nation nationSelf, Nation nationSelected, Nation nationHighlight1, Nation nationHighlight2, Province provinceSelected, Converter converter) {
      if (game != null) {
         final Board board = game.getBoard();
         final int boardWidth = board.getWidth();
         final int boardHeight = board.getHeight();

         // get vision map
         final Vision visibleMap = (nationSelf != null)? nationSelf.getVision() : null;

         // Each tile is drawn one and a half column steps wide, while columns advance by width /
         // boardWidth, so neighbouring tiles overlap horizontally. For example, with width 800 and
         // 41 columns, the step is about 19.5 and the tile is 800 / 40 * 1.5 = 30 wide.
         final float tileWidth = (width / (boardWidth - 1f) * 3f / 2f);
         // Dividing by boardHeight - 1 rather than boardHeight makes rows slightly taller than
         // height / boardHeight, which leaves room for the half-row shift of the even columns.
         final float tileHeight = (height / (boardHeight - 1f));

         for (int tileColumn = 0; tileColumn < boardWidth; tileColumn++) {
            final float x = ((float)tileColumn * width / boardWidth);
            // Even columns are drawn half a row higher than odd ones, giving a staggered layout.
            // Row 0 of an even column therefore starts above the top edge.
            final float fudge = ((tileColumn & 1) != 0)? 0f : -0.5f ;
            for (int tileRow = 0; tileRow < boardHeight; tileRow++) {
               final float y = (tileRow + fudge) * height / (boardHeight - 1f);

               final Tile tile = board.tileAt(tileColumn, tileRow);

               int tileColor = 0;
               int overlayColor = 0;

               // A tile outside the viewing nation's vision gets a single dark colour and skips
               // every terrain, feature and overlay rule below. Without a viewing nation, every
               // tile counts as visible.
               if (visibleMap != null && !visibleMap.isVisible(tileColumn, tileRow)) {
                  tileColor = 0xFF181818;

               } else {
                  // base color
                  switch (tile.getTerrain()) {
                     case WATER:
                        tileColor = (board.isNearWater(tileColumn, tileRow))? 0xFF9ABAC0 : 0xFF8EAEB4;
                        break;
                     case EARTH_PLAIN:
                     case EARTH_GRASS:
                     case EARTH_GRASS_SPARSE:
                        tileColor = 0xFF77746B;
                        break;
                     default:
                        throw new RuntimeException("Tile type not implemented: " + tile.getTerrain());
                  }
                  // block?
                  if (tile.getFeature() != null && tile.getTerrain() != TerrainType.WATER) {
                     switch (tile.getFeature()) {
                        case FLORA_PINE:
                        case FLORA_PINE_DENSE:
                        case FLORA_PALM:
                        case FLORA_PALM_DENSE:
                           break;
                        case RIVER:
                           tileColor = 0xFF4F5B6B;
                           break;
                        case BLOCK_HILL:
                           tileColor = 0xFF67655D;
                           break;
                        case BLOCK_ROCK:
                        case BLOCK_FIRE:
                           tileColor = 0xFF5B5952;
                           break;
                        default:
                           throw new RuntimeException("Bloc type not implemented: " + tile.getFeature());
                     }
                  }
                  // Tiles next to land are blended with opaque black at factor 0.2 after the
                  // feature colour is chosen, so the shading also applies to rivers, hills and
                  // water cells that border land.
                  if (board.isNearLand(tileColumn, tileRow)) {
                     tileColor = Colors.blend(0.2f, tileColor, 0xFF000000);
                  }

                  // overlay
                  if (mapMode != null) {
                     // Most modes average the base colour with a mode colour through mixColors, so
                     // the terrain still shows through. The SPECIAL and NATURE modes replace the
                     // colour instead. RELIGION adds nothing, and any mode without a case throws.
                     switch (mapMode) {
                        case ASSETS_CASH:
                           if (!tile.getTerrain().isWater()) {
                              final Nation tileOwner = tile.getOwner();
                              if (tileOwner != null) {
                                 // Water and unowned tiles stay uncoloured. The owner's cash is
                                 // mapped to a colour by the mode's own scale.
                                 tileColor = mixColors(tileColor, MapMode.ASSETS_CASH.colorFor(tileOwner.getCash()));
                              }
                           }
                           break;
                        case BALLOT:
                           if (!tile.getTerrain().isWater()) {
                              final Nation tileOwner = tile.getOwner();
                              if (tileOwner != null) {
                                 final Rules rules = game.getBoard().getRules();
                                 // found leader, found eligible, found other
                                 if (tileOwner.equals(rules.getLeader())) {
                                    tileColor = mixColors(tileColor, MapMode.BALLOT.colorFor(0xFFFDD224));
                                 } else if (rules.isEligible(game, tileOwner)) {
                                    tileColor = mixColors(tileColor, MapMode.BALLOT.colorFor(0xFF3FD500));
                                 } else {
                                    tileColor = mixColors(tileColor, MapMode.BALLOT.colorFor(0xFFFF3000));
                                 }
                              }
                           }
                           break;
                        case BULLETIN: {
                           final Nation tileOwner = tile.getOwner();
                           if (tileOwner != null && !tile.getTerrain().isWater()) {
                              // The selected nation is matched with equals, but the two highlights
                              // are matched by reference. If a nation is both selected and
                              // highlighted, the selected colour wins because it is tested first.
                              if (tileOwner.equals(nationSelected)) {
                                 tileColor = mixColors(tileColor, 0xFF00ACC2);
                              } else if (tileOwner == nationHighlight1) {
                                 tileColor = mixColors(tileColor, 0xFFF26522);
                              } else if (tileOwner == nationHighlight2) {
                                 tileColor = mixColors(tileColor, 0xFFFDD224);
                              }
                           }
                           break;
                        }
                        case DENIZEN_HAPPINESS:
                           if (tile.hasCity() && !tile.getTerrain().isWater()) {
                              tileColor = mixColors(tileColor, mapMode.colorFor(tile.getCity().getStats().getHappiness()));
                           }
                           break;
                        case DENIZEN_RESIDENTS:
                           if (tile.hasCity() && !tile.getTerrain().isWater()) {
                              tileColor = mixColors(tileColor, mapMode.colorFor(tile.getCity().getStats().getResidents()));
                           }
                           break;
                        case DIPLOMACY:
                           // Nothing is tinted until a nation is selected. The selected nation's
                           // own tiles get a fixed colour, while tiles of other nations take the
                           // colour of their relation to it; NEUTRAL relations leave the base
                           // colour untouched.
                           if (nationSelected != null && !tile.getTerrain().isWater()) {
                              final Nation tileOwner = tile.getOwner();
                              if (tileOwner != null) {
                                 if (nationSelected.equals(tileOwner)) {
                                    tileColor = mixColors(tileColor, 0xFFFDD224);
                                 } else {
                                    final Relation state = nationSelected.getDiplomacy().getRelation(tileOwner);
                                    if (state != Relation.NEUTRAL) {
                                       tileColor = mixColors(tileColor, state.getColor());
                                    }
                                 }
                              }
                           }
                           break;
                        case DISEASE:
                           if (tile.hasCity() && !tile.getTerrain().isWater()) {
                              tileColor = mixColors(tileColor, mapMode.colorFor(tile.getCity().getStats().getDisease()));
                           }
                           break;
                        case DISPATCH: {
                           final Nation tileOwner = tile.getOwner();
                           if (tileOwner != null && !tile.getTerrain().isWater()) {
                              // Same precedence as BULLETIN, with a different colour set.
                              if (tileOwner.equals(nationSelected)) {
                                 tileColor = mixColors(tileColor, 0xFF36EB00);
                              } else if (tileOwner == nationHighlight1) {
                                 tileColor = mixColors(tileColor, 0xFFFF0000);
                              } else if (tileOwner == nationHighlight2) {
                                 tileColor = mixColors(tileColor, 0xFF00ACC2);
                              }
                           }
                           break;
                        }
                        case NATION:
                        case NATION_W_TROOPS: {
                           final Nation tileOwner = tile.getOwner();
                           if (tileOwner != null && !tile.getTerrain().isWater()) {
                              // The owner's palette colour is first lightened by blending it with
                              // white at factor 0.1, then averaged with the terrain colour. Troop
                              // markers for NATION_W_TROOPS are added in the second pass.
                              tileColor = mixColors(tileColor, Colors.blend(0.1f, tileOwner.getPalette().getRgb(), 0xFFFFFFFF));
                              if (tileOwner.getDiplomacy().isMobilized()) {
                                 overlayColor = 0x30000000;
                              }
                           }
                           break;
                        }
                        case NATION_ALLIANCES: {
                           final Nation tileOwner = tile.getOwner();
                           if (tileOwner != null && !tile.getTerrain().isWater()) {
                              // Colours each owned land tile by how many alliances its owner
                              // holds.
                              final int alliances = tileOwner.getDiplomacy().countRelations(Relation.ALLIANCE);
                              tileColor = mixColors(tileColor, mapMode.colorFor(alliances));
                           }
                           break;
                        }
                        case NATION_CONFLICTS: {
                           final Nation tileOwner = tile.getOwner();
                           if (tileOwner != null && !tile.getTerrain().isWater()) {
                              // Colours each owned land tile by how many wars its owner is in.
                              final int conflicts = tileOwner.getDiplomacy().countRelations(Relation.AT_WAR);
                              tileColor = mixColors(tileColor, mapMode.colorFor(conflicts));
                           }
                           break;
                        }
                        case NATION_FAVORITES:
                           if (!tile.getTerrain().isWater()) {
                              final Nation tileOwner = tile.getOwner();
                              if (tileOwner != null) {
                                 // Averages the opinion that every other playing nation holds of
                                 // this tile's owner. Nations for which the converter returns null
                                 // are not counted. For example, opinions 10, -3 and 5 give 12 / 3
                                 // = 4, using integer division. The loop runs over all nations for
                                 // every owned land tile.
                                 int totalOpinions = 0;
                                 int countOpinions = 0;
                                 for (int n = 0; n < game.getNationCount(); n++) {
                                    final Nation favorsOf = game.getNation(n);
                                    if (favorsOf.isPlaying() && favorsOf != tileOwner) {
                                       final PlanGameState planGameState = converter.convert(favorsOf);
                                       if (planGameState != null) {
                                          totalOpinions += planGameState.opinionOf(tileOwner).getValue();
                                          countOpinions++;
                                       }
                                    }
                                 }
                                 // Grey is used when no other nation contributed an opinion, so
                                 // there is no division by zero; unowned land also gets grey.
                                 if (countOpinions == 0) {
                                    tileColor = mixColors(tileColor, 0xFF909090);
                                 } else {
                                    tileColor = mixColors(tileColor, MapMode.NATION_FAVORITES.colorFor(totalOpinions / countOpinions));
                                 }
                              } else {
                                 tileColor = mixColors(tileColor, 0xFF909090);
                              }
                           }
                           break;
                        case NATION_PIECE_CIV:
                        case NATION_PIECE_FIX:
                        case NATION_PIECE_MOV:
                        case NATION_PIECE_OUT:
                           // In the first pass these placement modes colour tiles exactly like
                           // DIPLOMACY; the second pass then outlines the tiles where the selected
                           // nation may place.
                           if (nationSelected != null && !tile.getTerrain().isWater()) {
                              final Nation tileOwner = tile.getOwner();
                              if (tileOwner != null) {
                                 if (nationSelected.equals(tileOwner)) {
                                    tileColor = mixColors(tileColor, 0xFFFDD224);
                                 } else {
                                    final Relation state = nationSelected.getDiplomacy().getRelation(tileOwner);
                                    if (state != Relation.NEUTRAL) {
                                       tileColor = mixColors(tileColor, state.getColor());
                                    }
                                 }
                              }
                           }
                           break;
                        case NATION_RESEARCHS: {
                           final Nation tileOwner = tile.getOwner();
                           if (tileOwner != null && !tile.getTerrain().isWater()) {
                              tileColor = mixColors(tileColor, mapMode.colorFor(tileOwner.getResearchCount()));
                           }
                           break;
                        }
                        case NATION_TRADE_CALLS: {
                           final Nation tileOwner = tile.getOwner();
                           if (tileOwner != null && !tile.getTerrain().isWater()) {
                              // colorFor receives only 0 or 1 here: 1 when the owner's trade
                              // balance for the selected province is positive.
                              final int countBuyers = tileOwner.getTradeBalance(provinceSelected) > 0? 1 : 0;
                              tileColor = mixColors(tileColor, mapMode.colorFor(countBuyers));
                           }
                           break;
                        }
                        case NATION_TRADE_SELLS: {
                           final Nation tileOwner = tile.getOwner();
                           if (tileOwner != null && !tile.getTerrain().isWater()) {
                              // Mirror of NATION_TRADE_CALLS: 1 when the balance is negative,
                              // otherwise 0.
                              final int countSellers = tileOwner.getTradeBalance(provinceSelected) < 0? 1 : 0;
                              tileColor = mixColors(tileColor, mapMode.colorFor(countSellers));
                           }
                           break;
                        }
                        case OPINIONS:
                           if (nationSelected != null && !tile.getTerrain().isWater()) {
                              final Nation tileOwner = tile.getOwner();
                              if (tileOwner != null) {
                                 if (nationSelected.equals(tileOwner)) {
                                    tileColor = mixColors(tileColor, 0xFF00ACC2);
                                 } else {
                                    // The opinion read here runs from the tile owner toward the
                                    // selected nation, which is the reverse of NATION_FAVORITES.
                                    // Owners without a plan state are shown grey.
                                    final PlanGameState planGameState = converter.convert(tileOwner);
                                    if (planGameState == null) {
                                       tileColor = mixColors(tileColor, 0xFF909090);
                                    } else {
                                       tileColor = mixColors(tileColor, MapMode.OPINIONS.colorFor(planGameState.opinionOf(nationSelected).getValue()));
                                    }
                                 }
                              }
                           }
                           break;
                        case RELIGION:
                           break;

                        case WEATHER:
                           final Weather weather = tile.getClimate();
                           // Only tiles whose climate has an effect are tinted, with one colour
                           // for severe weather and another for the rest.
                           if (weather.hasEffect()) {
                              tileColor = mixColors(tileColor, weather.isSevere()? 0xFF0000FF : 0xFF00AEEF);
                           }
                           break;

                        case WEATHER_GROUNDWATER:
                           // Groundwater is shown on land only, while temperature below is mixed
                           // into every visible tile, water included.
                           if (tile.getTerrain().isLand()) {
                              tileColor = mixColors(tileColor, mapMode.colorFor(tile.getClimate().getGroundwater()));
                           }
                           break;

                        case WEATHER_TEMPERATURE:
                           tileColor = mixColors(tileColor, mapMode.colorFor(tile.getClimate().getTemperature()));
                           break;

                        case SPECIAL_EMPTY:
                        case SPECIAL_EMPTY_GENERATE:
                        case SPECIAL_EMPTY_GENERATING:
                        case SPECIAL_HIDDEN:
                           // These modes ignore the terrain entirely, and every visible tile takes
                           // the mode's colour.
                           tileColor = mapMode.colorFor(0xFF000000);
                           break;

                        case NATURE:
                           // Replaces the shaded terrain colour with a separate colour set for
                           // each terrain kind. Like the base switch, it throws on terrain it does
                           // not list.
                           switch (tile.getTerrain()) {
                              case WATER:
                                 tileColor = (board.isNearWater(tileColumn, tileRow))? 0xFF00AEEF : 0xFF6DCFF6;
                                 break;
                              case EARTH_PLAIN:
                                 tileColor = 0xFFB6AA6E;
                                 break;
                              case EARTH_GRASS:
                                 tileColor = 0xFF97D663;
                                 break;
                              case EARTH_GRASS_SPARSE:
                                 tileColor = 0xFFC3D655;
                                 break;
                              default:
                                 throw new RuntimeException("Tile type not implemented: " + tile.getTerrain());
                           }
                           // Unlike the base pass, features are applied here even on water. Dense
                           // flora uses the forest colour scaled by 0.8.
                           if (tile.getFeature() != null) {
                              final int forestColor = 0xFF219831;
                              switch (tile.getFeature()) {
                                 case FLORA_PINE:
                                 case FLORA_PALM:
                                    tileColor = forestColor;
                                    break;
                                 case FLORA_PINE_DENSE:
                                 case FLORA_PALM_DENSE:
                                    tileColor = Colors.scale(forestColor, 0.8f);
                                    break;
                                 case RIVER:
                                    tileColor = 0xFF00AEEF;
                                    break;
                                 case BLOCK_HILL:
                                    tileColor = 0xFF404040;
                                    break;
                                 case BLOCK_ROCK:
                                 case BLOCK_FIRE:
                                    tileColor = 0xFF303030;
                                    break;
                                 default:
                                    throw new RuntimeException("Bloc type not implemented: " + tile.getFeature());
                              }
                           }
                           // Frozen tiles override every terrain and feature colour chosen above.
                           if (tile.isFrozen()) {
                              tileColor = 0xFFF0F0F0;
                           }
                           break;

                        default:
                           throw new RuntimeException("Display not supported: " + mapMode + ".");
                     }
                  }
               }

               // The tile texture is tinted with the final colour and drawn at the fractional
               // position and size computed above.
               painter.drawTexture(Canvas.getTileTexture(), x, y, tileWidth, tileHeight, 0, 1, 128, 64, tileColor);
            }
         }

         for (int tileColumn = 0; tileColumn < boardWidth; tileColumn++) {
            // The second pass recomputes the same staggered position but rounds it to whole pixels
            // for the rectangle outlines.
            final int x = MathUtil.round((float)tileColumn * width / boardWidth);
            final float fudge = ((tileColumn & 1) != 0)? 0f : -0.5f ;
            for (int tileRow = 0; tileRow < boardHeight; tileRow++) {
               final int y = MathUtil.round((tileRow + fudge) * height / (boardHeight - 1f));

               final Tile tile = board.tileAt(tileColumn, tileRow);
               // Hidden tiles get no marker, so units on unseen tiles are never drawn.
               if (visibleMap != null && !visibleMap.isVisible(tileColumn, tileRow)) {
                  continue;
               }

               // A colour of 0 means "draw nothing", so only modes that set a non-zero colour
               // produce a rectangle.
               int color = 0;
               boolean fill = false;

               if (mapMode != null) {
                  switch (mapMode) {
                     case ASSETS_CASH:
                        break;
                     case BALLOT:
                        break;
                     case BULLETIN:
                        break;
                     case DENIZEN_HAPPINESS:
                        break;
                     case DENIZEN_RESIDENTS:
                        break;
                     case DIPLOMACY:
                        break;
                     case DISEASE:
                        break;
                     case DISPATCH:
                        break;
                     case NATION:
                     case NATION_W_TROOPS:
                        // display units
                        Nation selfNation = null;
                        boolean hasUnit = false;
                        boolean hasTroops= false;
                        // Looks at the topmost unit on each ground level. A topmost unit that is
                        // neither military, fixed nor civilian but has sub-units is represented by
                        // its first sub-unit.
                        for (int level = 0; level < GroundLevel.getValues().length; level++) {
                           Unit2 unit = tile.describeTopmost(GroundLevel.getValues()[level]);
                           if (unit != null) {
                              if (!unit.isMilitary() && !unit.isFixed() && !unit.isCivilian() && unit.hasSubUnits() && unit.getSubUnits().size() > 0) {
                                 unit = unit.getSubUnits().get(0);
                              }
                              if (unit != null) {
                                 if (unit.isCivilian() && unit.getOwner() != null) {
                                    // If civilian units on several levels have owners, the last
                                    // level checked decides the marker colour.
                                    selfNation = unit.getOwner().getNation();
                                 }
                                 if (unit.isFixed()) {
                                    hasUnit = true;
                                 }
                                 if (unit.isMilitary() && (visibleMap == null || visibleMap.isVisible(unit)) ) {
                                    // In plain NATION mode this always stores false, so military
                                    // units produce markers only in NATION_W_TROOPS. Military
                                    // units are counted only when the viewing nation can see them.
                                    hasTroops = mapMode == MapMode.NATION_W_TROOPS;
                                 }
                              }
                           }
                        }
                        // A fixed unit gives an outlined marker, while troops alone give a filled
                        // one. The colour is the civilian owner's palette colour brightened by
                        // 1.1, or light grey when no owner was found.
                        if (!hasTroops && !hasUnit) {
                           color = 0;
                        } else if (selfNation != null) {
                           fill = !hasUnit;
                           color = Colors.scale(selfNation.getPalette().getRgb(), 1.1f);
                        } else {
                           fill = !hasUnit;
                           color = 0xFFD0D0D0;
                        }
                        break;

                     case NATION_CONFLICTS:
                        break;
                     case NATION_ALLIANCES:
                        break;
                     case NATION_FAVORITES:
                        break;
                     case NATION_RESEARCHS:
                        break;
                     case NATION_TRADE_CALLS:
                        break;
                     case NATION_TRADE_SELLS:
                        break;
                     case NATION_PIECE_CIV:
                     case NATION_PIECE_FIX:
                     case NATION_PIECE_MOV:
                     case NATION_PIECE_OUT:
                        // Without a selected nation, no placement markers are drawn.
                        if (nationSelected != null) {
                           boolean isAllowed = false;
                           // Each placement mode asks the tile a different question about the
                           // selected nation. The default case cannot be reached from the outer
                           // case labels.
                           switch (mapMode) {
                              case NATION_PIECE_CIV:
                                 isAllowed = tile.isSpecialFor(nationSelected);
                                 break;
                              case NATION_PIECE_FIX:
                                 isAllowed = tile.isAllowedFor(nationSelected);
                                 break;
                              case NATION_PIECE_MOV:
                                 isAllowed = tile.isNearUnit(nationSelected);
                                 break;
                              case NATION_PIECE_OUT:
                                 isAllowed = tile.isNearCity(nationSelected);
                                 break;
                              default:
                                 throw new RuntimeException("Not implemented: " + mapMode);
                           }
                           if (isAllowed) {
                              // Allowed tiles get a brightened outline; fill stays false, so these
                              // markers are never filled.
                              color = Colors.scale(0xFFFDD224, 1.1f);
                           } else {
                              color = 0;
                           }
                        }
                        break;

                     case OPINIONS:
                        break;
                     case RELIGION:
                        break;

                     case WEATHER:
                        break;

                     case WEATHER_GROUNDWATER:
                        break;

                     case WEATHER_TEMPERATURE:
                        break;

                     case NATURE:
                        break;

                     case SPECIAL_EMPTY:
                        // The special modes also outline every visible tile, using the same colour
                        // that the first pass gave them.
                        color = mapMode.colorFor(0xFF000000);
                        break;
                     case SPECIAL_EMPTY_GENERATE:
                        color = mapMode.colorFor(0xFF000000);
                        break;
                     case SPECIAL_EMPTY_GENERATING:
                        color = mapMode.colorFor(0xFF000000);
                        break;
                     case SPECIAL_HIDDEN:
                        color = mapMode.colorFor(0xFF000000);
                        break;

                     default:
                        throw new RuntimeException("Display not supported: " + mapMode + ".");
                  }
               }

               if (color != 0) {
                  // Markers are squares sized from tileHeight on both axes, inset by a tenth and
                  // 0.8 tiles across. Filling needs tiles at least 5 pixels wide; narrower tiles
                  // always get an outline.
                  if (fill && tileWidth >= 5) {
                     painter.fillRect(x + tileHeight * 0.1f, y + tileHeight * 0.1f, tileHeight * 0.8f, tileHeight * 0.8f, color);
                  } else {
                     painter.drawRect(x + tileHeight * 0.1f, y + tileHeight * 0.1f, tileHeight * 0.8f, tileHeight * 0.8f, color);
                  }
               }
            }
         }

      } else {
         // no map
         painter.drawRect(0, 0, width, height, MapMode.SPECIAL_EMPTY.colorFor(0));
      }

      // The hint text is decided even when game is null, so an empty surface can still show the
      // matching SPECIAL message.
      if (mapMode != null) {
         // features with center messages
         String centerMessage = null;
         switch (mapMode) {
            case SPECIAL_EMPTY:
               centerMessage = Messages.translate("NoMap[i18n]: No Map");
               break;

            case SPECIAL_EMPTY_GENERATE:
               centerMessage = Messages.translate("NoMapGenerateDOT[i18n]: No Map - Generate...");
               break;

            case SPECIAL_EMPTY_GENERATING:
               centerMessage = Messages.translate("GeneratingDOT[i18n]: Generating...");
               break;

            case SPECIAL_HIDDEN:
               centerMessage = Messages.translate("MapHidden[i18n]: Map Hidden");
               break;

            case BULLETIN:
            case DIPLOMACY:
            case DISPATCH:
            case OPINIONS:
               // The selection prompt appears only while nothing is selected or highlighted,
               // because these modes colour nothing until then.
               if (nationSelected == null && nationHighlight1 == null && nationHighlight2 == null) {
                  centerMessage = Messages.translate("SelectDOT[i18n]: Select...");
               }
               break;

            default:
               // default do not show any message
               break;
         }
         if (centerMessage != null) {
            // The text is centred across the full width in a 25-pixel band whose top sits 15
            // pixels above the middle. For example, with height 600, the band spans y = 285 to
            // 310.
            new StyledTextRenderer(Canvas.getFont(), TextStyle.newOutline(0x40000000))
               .draw(painter, centerMessage, -1, KerningMode.CENTRED, KerningMode.CENTRED, 0, height / 2 - 15, width, 25);
         }
      }
   }

   /**
    * Averages two ARGB colours channel by channel. Shifting right halves each channel, and the
    * mask clears the bit that spilled in from the next channel, so the halves (each at most 0x7F)
    * add without carrying across channels. For example, 0xFF77746B and 0xFF00ACC2 give 0xFF3B9096.
    * The lowest bit of each channel is lost, and alpha is always forced to opaque.
    */
   private static int mixColors(final int color1, final int color2) {
      // average of both colors, fully opaque
      return 0xFF000000 | (((color1 >>> 1) & 0x007F7F7F) + ((color2 >>> 1) & 0x007F7F7F));
   }

}
