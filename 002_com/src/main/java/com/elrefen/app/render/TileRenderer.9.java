package com.elrefen.app.render;

import com.elrefen.app.manual.VisibilityContext;
import com.elrefen.app.tutorial.Assets;
import com.elrefen.app.main.model.Game;
import com.elrefen.app.board.Board;
import com.elrefen.app.board.Tile;
import com.elrefen.app.board2.HexDirection;
import com.elrefen.app.main.model.world.geo.grid.Position;
import com.elrefen.app.core.game.board.nation.Nation;
import com.elrefen.app.graphics.aspect.ImageLayer;
import com.elrefen.app.graphics.aspect.SpriteComposer;
import com.elrefen.app.main.model.world.unit.Unit;
import com.elrefen.app.main.model.world.unit.UnitOffsets;
import com.elrefen.app.logic.game.model.unit.path.MoveMode;
import com.elrefen.app.main.ui.Canvas;
import com.elvovex.lib.base.gfx.color.ColorUtil;
import com.elvovex.lib.font.bitmap.Alignment;
import com.elvovex.lib.font.bitmap.TextRenderer;
import com.elvovex.lib.util.HashUtil;
import com.elvovex.lib.util.MathUtil;
import com.elvovex.lib.boot.draw.BlendMode;
import com.elvovex.lib.boot.graphics.draw.Graphics;
import com.elvovex.lib.boot.draw.Surface;
import com.elvovex.lib.boot.graphics.draw.Texture;
import java.util.List;

public final class TileRenderer {

  private VisibilityContext game;
  private Assets assets;

  private MapMode mode;

  private TextRenderer painter;
  private float zoom;
  private double alpha;
  private long tick;

  private Tile selectedTile;
  private boolean hasSelection;

  private Position area;
  private long hoverTime;
  private Unit diplomacy; // the marked unit (if any)
  private List markedKeys;
  private List labels;

  private boolean active;

  private Unit firstArrow;
  private int offsetX, offsetY;
  private MoveMode displayMode;
  private Unit alertUnit;

  // animation
  private boolean hasFade;
  private double fadeStart;
  private CharSequence attackerLossText, defenderLossText;

  // drawing offsets as x, y pairs
  private final int[][] pathOffsets = new int[][] {
          new int[] {-60, 0},
          new int[] {34, -32, -60, 0},
          new int[] {34, -32, -60, 0, 34, 32}};
  private final int[] centerOffset = new int[] {0, 0};
  private final int[] badgeOffsets = new int[] {
          11, 2, -28, -10, 8, -5, -32, 19, -16, -15, -23, 4, 17, 12, -13, 16};


  private Surface sourceBuffer;
  private Surface targetBuffer;

  private Unit drawUnit(Graphics g, int px, int py, Unit unit) {
    Position unitPos = unit.getLocation().getPosition();

    // determine unit's alpha
    double unitAlpha = alpha;
    // Units other than the animated one and the attacked one get a per-position alpha offset, so
    // idle animations on different tiles do not run in lockstep. The 0xFFFF mask keeps the hash
    // term non-negative.
    if (displayMode == null || !(unit == firstArrow || unit == alertUnit)) {
      // out of sync animation...
      unitAlpha += (0xFFFF & HashUtil.hash(unitPos.getX(), unitPos.getY())) * 0.1;
    }

    // units outside the visibility range are not drawn
    boolean visible = game.getVisibility().isVisible(unit);

    if (visible) {
      // inside the marked area only the marked unit and the units carrying it are drawn
      if (area != null && area.matches(unitPos)) {
        if (diplomacy != null) {
          // is this unit the marked unit or one of its carriers?
          boolean inRange = false;
          if (diplomacy != unit) {
            Unit subUnit = diplomacy;
            // Walks up the carrier chain from the marked unit. A carrier at any depth counts as in
            // range, so the whole chain holding the marked unit is drawn and every other unit on
            // the marked tile returns null.
            while (subUnit.getLocation().isCarried()) {
              subUnit = subUnit.getLocation().getCarrier();
              if (subUnit == unit) {
                inRange = true;
                break;
              }
            }
          } else inRange = true;

          // return instead if we don't want to render it
          if (!inRange) return null;
        } else return null;
      }

      // image to draw for the unit
      SpriteComposer image = null;

      // position the unit's images are drawn at
      int unitClipX = px;
      int unitClipY = py;

      // get different images depending on the display mode
      if (active) {
        if (unit == firstArrow) {
          // move the unit while animating the movement
          unitClipX = px + offsetX;
          unitClipY = py + offsetY;

          // make sure we use the right mode to animate and get the sprite
          image = game.getSprites().getSprite(unit, (Game) game.getGame(), displayMode);
        }
        else if (unit == alertUnit && displayMode == MoveMode.BATTLE) {
          // the attacked unit is animated in battle mode, too
          image = game.getSprites().getSprite(unit, (Game) game.getGame(), MoveMode.BATTLE);
        }
        else image = game.getSprites().getSprite(unit, (Game) game.getGame(), MoveMode.STATIC);
      }
      else {
        image = game.getSprites().getSprite(unit, (Game) game.getGame(), MoveMode.STATIC);
      }

      // draw the unit if we have an image
      boolean civilian = false;
      Nation nation = null;
      boolean primary = false;
      boolean clip = false;
      boolean scale = false;
      Stack stack = null;
      int unitIndex = 0;
      boolean doClip = false;
      ImageLayer shadow_0 = null, image_0 = null, image_1 = null, image_2 = null;
      if (image != null) {
        civilian = unit.hasOwner();
        // Owned units use phase 4, which no drawStack call matches. Their stack info is never
        // drawn here; instead the unit is returned to the caller at the end.
        unitIndex = (civilian ? 4 : image.getStackPhase()); // phase in which the stack info is drawn
        shadow_0 = image.getBaseLayer();
        image_0 = image.getColorLayer();
        image_1 = image.getUpperLayer();
        image_2 = image.getUpperColorLayer();

        // owned units are drawn in their nation's color
        if (civilian) {
          nation = unit.getOwner().getNation();
        }

        // whether the unit and its stack info shall be drawn or not...
        boolean selected;
        if (diplomacy == null && firstArrow == null) {
          // nothing marked or animated -> always draw
          selected = false;
          primary = true;
          doClip = true;
        }
        else if (diplomacy == unit || firstArrow == unit) {
          // it's the marked or animated unit itself -> always draw
          selected = true;
          primary = true;
          doClip = true;
        }
        else {
          selected = false;
          // units on the tile of the marked or animated unit are not primary
          if (diplomacy != null) primary = !unitPos.matches(diplomacy.getLocation().getPosition());
          else primary = !unitPos.matches(firstArrow.getLocation().getPosition());

          if (primary) doClip = true;
          else {
            if (unit.hasCargo() && unit.getCargo().contains(diplomacy)) {
              // On the marked tile, a carrier holding the marked unit is hidden unless its sprite
              // says it is shown as cargo. Other units on that tile are still drawn.
              doClip = image.isShownAsCargo();
            }
            else {
              doClip = true;
            }
          }
        }

        // custom stack labels assigned to the unit's position
        int candidate = markedKeys.indexOf(unit.getLocation().getPosition());
        if (candidate >= 0) {
          stack = (Stack) labels.get(candidate);
          if (stack != null) {
            // we use the custom stack here so don't render it in the principal render phase...
            if (unit != diplomacy) {
              // A unitIndex of -1 matches none of the drawStack phases. The custom label drawn
              // further down replaces the normal stack info, except on the marked unit itself.
              unitIndex = -1;
            }
          }
        }

        // carried units are scaled and moved relative to their outermost carrier
        if (selected && unit.getLocation().isCarried()) {
          Unit base = unit.getLocation().getCarrier();
          while (base.getLocation().isCarried()) base = base.getLocation().getCarrier();

          SpriteComposer baseImage = game.getSprites().getSprite(base, (Game) game.getGame(), MoveMode.STATIC);

          float scaleBase = 1.0f;
          if (baseImage != null) {
            int scaleBaseP = baseImage.getScale();
            // A scale of 100 means unscaled and leaves scale false. Any other value, for example
            // 80, gives scaleBase 0.8, and the translate/scale pair below is then set up and
            // undone at the end of the method.
            if (scaleBaseP != 100) {
              scaleBase = scaleBaseP / 100.0f;
              scale = true;
            }
          }

          // This assumes baseImage is non-null. A null sprite with a ship or beside placement
          // would throw here, because getCargoOffsetY and getCargoSpread are called unchecked.
          if (base.isShip()) {
            // ships: move the carried unit towards the ship's heading
            unitClipY = (int) (unitClipY + baseImage.getCargoOffsetY() / scaleBase);
            Position tilePos = base.getLocation().getPosition();

            int tileX = tilePos.getNeighborX(base.getShip().getHeading());
            int tileY = tilePos.getNeighborY(base.getShip().getHeading());
            float scaleBase2 = baseImage.getCargoSpread() / 100.0f;
            // The carried unit is shifted by the cargo-spread percentage of the screen distance to
            // the neighbouring tile. Dividing by scaleBase keeps that shift in screen pixels once
            // the graphics are scaled. For example, a 128 px neighbour gap, spread 25 and scale
            // 0.5 give round(32)/0.5 = 64 scaled units.
            unitClipX = (int) (unitClipX + MathUtil.round((toScreenX(tileX) - toScreenX(tilePos.getX())) * scaleBase2) / scaleBase);
            unitClipY = (int) (unitClipY + MathUtil.round((toScreenY(tileX, tileY) - toScreenY(tilePos.getX(), tilePos.getY())) * scaleBase2) / scaleBase);
          }
          else if (base.getLocation().getPlacement().isBeside()) {
            // move the carried unit towards a direction given by the board
            Board board = ((Game) game.getGame()).getBoard();
            Position tilePos = base.getLocation().getPosition();

            HexDirection direction = UnitOffsets.getDirection(board, tilePos);

            float scaleBase2 = baseImage.getCargoSpread() / 100.0f;
            if (unit.getLocation().getPlacement().isAboard()) {
              // aboard: use the opposite direction and half the distance
              direction = direction.opposite();
              unitClipY = (int) (unitClipY + baseImage.getCargoOffsetY() / scaleBase);
              // Aboard units point the opposite way from beside units and move only half the
              // spread, so the two placements do not overlap.
              scaleBase2 /= 2;
            }

            Position scalePos = board.getNeighbor(tilePos, direction).getPosition();

            unitClipX = (int) (unitClipX + MathUtil.round((toScreenX(scalePos.getX()) - toScreenX(tilePos.getX())) * scaleBase2) / scaleBase);
            unitClipY = (int) (unitClipY + MathUtil.round((toScreenY(scalePos.getX(), scalePos.getY()) - toScreenY(tilePos.getX(), tilePos.getY())) * scaleBase2) / scaleBase);
          }

          if (scale) {
            // scale around the tile
            g.translate(px + 64 * (1 - scaleBase), py + 32 * (1 - scaleBase));
            g.scale(scaleBase);

            // draw position relative to the translation
            unitClipX -= px;
            unitClipY -= py;
          }
        }

        // Every 300 ms the selected unit alternates blink phases, but this branch draws nothing in
        // either phase.
        if (selected && (tick - hoverTime) / 300L % 2 == 0) {
          // blink phase: nothing extra is drawn
        }

        //////////////////////////////////
        // 1. stack info below the unit //
        //////////////////////////////////

        if (unitIndex == 0 && primary) {
          // draw unit's stack info...
          drawStack(g, unitClipX, unitClipY, unit, stack);
        }

        ////////////////////////////////
        // 2. draw the unit's images  //
        ////////////////////////////////

        if ((zoom >= 0.4f || !unit.isShip()) && doClip) {
          if (image.isMultiImage()) {
            // draw multiple images
            int images = image.getImageCount();
            float baseScale = image.getMultiScale() / 100.0f;

            g.translate(unitClipX + 64 * (1 - baseScale), unitClipY + 32 * (1 - baseScale));
            g.scale(baseScale);

            // determine offsets of the single images
            int[] offsets;
            float offsetScale;

            if (unit.isBuilding()) {
              // the building's current level picks the offsets
              int bni = unit.getCondition().getMaximum() / images;
              int i = (unit.getCondition().getCurrent() - (bni / 2)) / bni;
              if (i < 0) {
                i = 0;
              }
              else if (i >= hexOffsets.length) {
                i = hexOffsets.length - 1;
              }

              // The offset table is chosen by the ship heading ordinal, or by 0 for anything that
              // is not a ship.
              int ordinal = (unit.isShip() ? unit.getShip().getHeading().ordinal() : 0);
              offsets = hexOffsets[ordinal][i];
              offsetScale = 1.4f * baseScale;
            }
            else if (unit.isConstructing()) {
              // in progress improvement
              if (images <= 1) {
                // no offsets: use center
                offsets = centerOffset;
                offsetScale = 1;
              }
              else {
                // offsets depending on the construction stage
                int bni = (unit.getConstruction().getType().getLastStage().ordinal() / images);
                if (bni == 0) {
                  bni = 1;
                }
                int i = (unit.getConstruction().getStage().ordinal() - (bni / 2)) / bni;
                if (i < 0) {
                  i = 0;
                }
                else if (i >= pathOffsets.length) {
                  i = pathOffsets.length - 1;
                }
                offsets = pathOffsets[i];
                offsetScale = 1;
              }
            }
            else {
              if (images <= 1) {
                // no offsets: use center
                offsets = centerOffset;
                offsetScale = 1;
              }
              else {
                // Multi-image sprites with more than one image are supported only for buildings
                // and constructions.
                throw new RuntimeException("Mixed rendering not supported for " + unit + " (needs implementation).");
              }
            }

            // draw the images at their offsets
            for (int i = 0; i < offsets.length; i += 2) {
              int unitShadowX = MathUtil.round(offsets[i + 0] / offsetScale);
              int unitShadowY = MathUtil.round(offsets[i + 1] / offsetScale);

              // base layer
              shadow_0.draw(g, unitShadowX, unitShadowY, unitAlpha);

              // color layer, in the nation's color if owned
              if (image_0 != null) {
                if (nation != null) {
                  // In the multi-image case each image gets an alpha offset of 0..199 taken from
                  // its own offset, so the copies animate out of step.
                  image_0.drawTinted(g, unitShadowX, unitShadowY, unitAlpha + MathUtil.positiveMod(HashUtil.hash(unitShadowX, unitShadowY), 200), nation.getColor().getArgb());
                }
                else {
                  image_0.draw(g, unitShadowX, unitShadowY, unitAlpha);
                }
              }
            }

            // This resets the translate/scale from the multi-image setup. It also clears any
            // carrier scaling set earlier, even though scale still ends in its own reset further
            // down.
            g.resetScale();
            g.resetTranslation();
          }

          else {
            // draw single image

            // base layer
            shadow_0.draw(g, unitClipX, unitClipY, unitAlpha);

            // color layer, in the nation's color if owned
            if (image_0 != null) {
              if (nation != null) {
                image_0.drawTinted(g, unitClipX, unitClipY, unitAlpha, nation.getColor().getArgb());
              }
              else {
                image_0.draw(g, unitClipX, unitClipY, unitAlpha);
              }
            }
          }

          // 2.3 draw unit's stack info...
          if (unitIndex == 1 && primary) {
            drawStack(g, unitClipX, unitClipY, unit, stack);
          }

          // draw alert icons
          Texture alertImage = null;
          if (unit.isTroop()) {
            if (!unit.getCondition().isSupplied()) {
              alertImage = Canvas.getAlertImage();
            }
            else if (unit.getTroop().isDeserting() || unit.getTroop().isStarving()) {
              alertImage = Canvas.getAlertImage();
            }
            else if (unit.getTroop().getMorale() < ((Game) game.getGame()).getBoard().getRules().getMoraleThreshold()) {
              alertImage = Canvas.getWarningImage();
            }
          }
          else if (unit.isBuilding() && !unit.isShip()) {
            // building
            if (!unit.getCondition().isSupplied()) {
              alertImage = Canvas.getAlertImage();
            }
          }
          else if (unit.isConstructing() && unit.getConstruction().isHalted()) {
            alertImage = Canvas.getAlertImage();
          }
          if (alertImage != null) {
            Position alertPos = unit.getLocation().getPosition();
            int alertX = px + 64;
            int alertY = py;

            // animation frame from the current time and the position
            int alertStyle = MathUtil.positiveMod((int) (tick / 80L + HashUtil.hash(alertPos.getX(), alertPos.getY())), 9);

            for (int i = 0; i < badgeOffsets.length; i += 2) {
              alertStyle = (alertStyle + 1) % 9;
              g.drawImage(alertImage, alertX + badgeOffsets[i + 0], alertY + badgeOffsets[i + 1], 32, 32, 32 * alertStyle, 0, 32, 32);
            }
          }

          //////////////////////////////////////////////////////////////////
          // draw selection frame (pulsing...) on the player's own units  //
          //////////////////////////////////////////////////////////////////

          if (!unit.isShip() && unit.hasOwner() && unit.isBuilding() && unit.getCondition().isControlledBy((Game) game.getGame()) &&
              game.getPlayer() != null && ((Nation) game.getPlayer()).equals(unit.getOwner().getNation())) {

            // tick mod 1200 gives a 1.2 s cycle in 10 steps of 120 ms. Folding at 5 turns it into
            // a triangle wave 0..5..1, so the brightness rises and falls without jumping.
            int amount = (int) (tick % 1200L) / 120; // 10 stages
            if (amount >= 5) amount = 10 - amount;

            // pulsing brightness...
            int color = ColorUtil.modulate(0xFFFFFFFF, 1.00F, 0.2F + ((float) (5 - amount) / 5.0F));

            int frameX = px + 27;
            int frameY = py - 7 + (unit.isTroop() ? 0 : 13);

            g.drawImageTinted(Canvas.getSelectionImage(), frameX, frameY, color);
          }
        }
      }
      // end if image != null

      // units drawn for the cargo, returned for their labels
      Unit result = null;

      // only the outermost unit draws the units it carries...
      if (unit.hasCargo()) {
        boolean loop = false;
        if (civilian) {
          // Owned carriers draw their cargo only while something else is marked or a battle
          // animation is running. The cargo loop below then picks just the marked or animated
          // unit.
          if ((diplomacy != null && diplomacy != unit) || (firstArrow != null && firstArrow != unit && displayMode == MoveMode.BATTLE)) {
            if (diplomacy != null && diplomacy.getLocation().getPosition().matches(unitPos)) {
              // marking mode: only draw the marked unit
              loop = true;
            }
            else if (firstArrow != null) {
              // animation: draw the animated unit
              loop = true;
            }
          }
        }
        else {
          // a single carried unit is drawn on top
          if (unit.getCargo().size() == 1) {
            Unit subUnit = unit.getCargo().get(0);
            result = drawUnit(g, px, py, subUnit);

            // highlight the loaded unit on the selected tile...
            if (hasSelection && selectedTile != null) {
              if (selectedTile.getPosition().matches(unit.getLocation().getPosition())) {
                Unit singleSubUnit = unit.getCargo().get(0);
                if (singleSubUnit.isTroop() || singleSubUnit.isShip() || singleSubUnit.isConstructing()) {
                  // The carried unit is drawn a second time with additive alpha. This highlights
                  // it on the selected tile, and both blend states are restored afterwards.
                  g.setBlendMode(BlendMode.ADD_ALPHA);
                  if (unit.isShip()) {
                    g.setAlpha(0.21F);
                  }
                  else if (unit.isTroop()) {
                    g.setAlpha(0.21F);
                  }
                  else {
                    g.setAlpha(0.32F);
                  }
                  Unit subAltAlertUnit = drawUnit(g, px, py, singleSubUnit);
                  if (subAltAlertUnit != null) {
                    result = subAltAlertUnit;
                  }
                  g.resetAlpha();
                  g.resetBlendMode();
                }
              }
            }
          }
        }

        // check if we should loop...
        if (loop) {
          for (int i = 0; i < unit.getCargo().size(); i++) {
            Unit subUnit = unit.getCargo().get(i);

            // Only the first match is drawn. The search goes at most two cargo levels deep.
            if (diplomacy == subUnit || firstArrow == subUnit) {
              // draw first unit
              result = drawUnit(g, px, py, subUnit);
              break;
            }

            if (subUnit.hasCargo()) {
              // look for the unit inside the carried unit
              for (int j = 0; j < subUnit.getCargo().size(); j++) {
                Unit subSubUnit = subUnit.getCargo().get(j);
                if (diplomacy == subSubUnit || firstArrow == subUnit) {
                  // draw second unit
                  Unit subAltAlertUnit = drawUnit(g, px, py, subSubUnit);
                  if (subAltAlertUnit != null) {
                    result = subAltAlertUnit;
                  }
                  break;
                }
              }
            }
          }
        }
      }

      if (image != null) {
        if (unitIndex == 2 && primary) {
          drawStack(g, unitClipX, unitClipY, unit, stack);
        }

        // 3. draw upper images...
        if (doClip) {
          if (image_1 != null && !image.isMultiImage()) {
            image_1.draw(g, unitClipX, unitClipY, unitAlpha);
            if (image_2 != null) {
              if (nation != null) {
                image_2.drawTinted(g, unitClipX, unitClipY, unitAlpha, nation.getColor().getArgb());
              }
              else {
                image_2.draw(g, unitClipX, unitClipY, unitAlpha);
              }
            }
          }
        }

        if (unitIndex == 3 && primary) {
          drawStack(g, unitClipX, unitClipY, unit, stack);
        }

        // clip is never set to true here, so this reset does not run.
        if (clip) {
          g.resetAlpha();
        }

        if (hasFade) {
          // fade in
          if ((unit.equals(firstArrow) && attackerLossText != null)
              || (unit.equals(alertUnit) && defenderLossText != null)) {
            if (sourceBuffer != null && targetBuffer != null) {
              // The fade ends once 0.8 alpha units have passed since fadeStart, because 1.25 * 0.8
              // = 1. The overlay goes from alpha 0xA0 to 0 over that span.
              float fadeTime = 1.25F * (float) (unitAlpha - fadeStart);
              if (fadeTime < 1.0F) {
                int alphaValue = ColorUtil.interpolate(fadeTime, 0xA0FFFFFF, 0x00FFFFFF);

                // colorize the unit's base image in an offscreen buffer
                int w = shadow_0.getFrame().getWidth();
                int h = shadow_0.getFrame().getHeight();
                // Both buffers are reused for every unit, so they are cleared first. The base
                // frame is drawn, then combined with a solid fill in COL blend mode, and the
                // result is drawn over the unit.
                sourceBuffer.clear();
                shadow_0.getFrame().draw(sourceBuffer, 0, 0, unitAlpha);
                targetBuffer.clear();
                targetBuffer.fillRect(0, 0, w, h, 0xFFF26522);
                targetBuffer.setBlendMode(BlendMode.COL);
                targetBuffer.drawSurface(sourceBuffer, 0, 0, w, h, 0, 0, w, h);
                targetBuffer.resetBlendMode();

                g.drawSurfaceTinted(targetBuffer, unitClipX + shadow_0.getOffsetX(), unitClipY + shadow_0.getOffsetY(), w, h, 0, 0, w, h, alphaValue);
              }
            }
          }
        }

        // custom stack label
        if (stack != null && stack.shown && zoom >= 0.75F) {
          g.translate(unitClipX + 34, unitClipY - 10);
          g.drawImage(Canvas.getStackLabelImage(), 0.0F, 0.0F, 59.0F, 28.0F, 0.0F, 0.0F, 59.0F, 28.0F);
          Canvas.getFont().drawText(g, stack.rightText, -1, Alignment.CENTRED, Alignment.CENTRED, 31, 0, 28, 28);
          Canvas.getFont().drawText(g, stack.leftText, -1, Alignment.CENTRED, Alignment.CENTRED, 0, 0, 28, 28);
          if (stack.leftMarker) {
            g.drawImage(Canvas.getStackLabelImage(), -8.0F, -9.0F, 22.0F, 24.0F, 59.0F, 0.0F, 22.0F, 24.0F);
          }
          if (stack.rightMarker) {
            g.drawImage(Canvas.getStackLabelImage(), 45.0F, -9.0F, 22.0F, 24.0F, 59.0F, 0.0F, 22.0F, 24.0F);
          }
          g.resetTranslation();
        }

        // Undoes the carrier scaling set up earlier. This has to come after every draw made in the
        // scaled space.
        if (scale) {
          g.resetScale();
          g.resetTranslation();
        }
      }

      // owned units return themselves, others the unit drawn for their cargo
      if (unitIndex == 4 && primary) {
        return unit;
      }
      return result;
    }

    return null;
  }

}
