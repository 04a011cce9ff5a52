/*
 * Exposes a map layer model as a widget. Each setter stores its value in the model and repaints
 * only when the value is a different object. setGame also relays out and records the game's turn,
 * so a later turn of the same game object still repaints. Sizing has no natural size; instead the
 * missing dimension is derived from the realm through the model's tile measures, and the height is
 * capped relative to the width.
 */
package com.brineno.app.map.edit;

import com.brineno.app.ai.GameSession;
import com.brineno.app.campaign.Realm;
import com.brineno.app.world.World;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.save.Record;
import com.brineno.app.map.Province;
import com.elvovex.lib.core.layout.widget.ViewModel;
import com.elvovex.lib.core.layout.widget.view.ModelView;

/**
 * A map view.
 */
public final class MapView extends ModelView {

  // id of the shown game's rules
  private long selectedId = -1;

  public MapView(GameSession originalSession, MapViewContract listener, boolean isEditable) {
    super(new MapLayerModel(originalSession, listener), isEditable);
  }

  public MapView(Realm rules) {
    super(new MapLayerModel(rules), false);
  }

  // model accessors

  Realm getRealm() {
    return getModel().getNode();
  }

  public World getGame() {
    return getModel().getMap();
  }

  public void setGame(World game) {
    if (game != getModel().getMap()) {
      getModel().setMap(game);
      // A null game is still stored and repainted, but it leaves the layout and selectedId as they
      // were.
      if (game != null) {
        relayout();
        // -1 stands for a game without a clock, and the else branch below compares against this
        // value.
        selectedId = (game.getClock() != null) ? game.getClock().getTurn() : -1;
      }
      repaint();
    } else if (game != null && game.getClock() != null && selectedId != game.getClock().getTurn()) {
      selectedId = game.getClock().getTurn();
      repaint();
    }
  }

  public Player getOverlay() {
    return getModel().getOverlayLayer();
  }

  public void setOverlay(Player overlay) {
    if (overlay != getModel().getOverlayLayer()) {
      getModel().setOverlayLayer(overlay);
      repaint();
    }
  }

  public Player getCursor() {
    return getModel().getBorderLayer();
  }

  public void setCursor(Player cursor) {
    if (cursor != getModel().getBorderLayer()) {
      getModel().setBorderLayer(cursor);
      repaint();
    }
  }

  public Player getHover() {
    return getModel().getCornerLayer();
  }

  public void setHover(Player hover) {
    if (hover != getModel().getCornerLayer()) {
      getModel().setCornerLayer(hover);
      repaint();
    }
  }

  public Province getFocus() {
    return getModel().getFocusTile();
  }

  public void setFocus(Province focus) {
    if (focus != getModel().getFocusTile()) {
      getModel().setFocusTile(focus);
      repaint();
    }
  }

  public Record getTheme() {
    return getModel().getCursor();
  }

  public void setTheme(Record theme) {
    if (theme != getModel().getCursor()) {
      getModel().setCursor(theme);
      repaint();
    }
  }

  public DisplayMode getStyle() {
    return getModel().getOverlay();
  }

  public void setStyle(DisplayMode mode) {
    if (mode != getModel().getOverlay()) {
      getModel().setOverlay(mode);
      repaint();
    }
  }

  public Player getTarget() {
    return getModel().getShadowLayer();
  }

  public void setTarget(Player target) {
    if (target != getModel().getShadowLayer()) {
      getModel().setShadowLayer(target);
      repaint();
    }
  }

  // overwrites

  @Override
  public int getNaturalWidth() {
    // Both natural sizes are 0, so real sizes come only from the for-width and for-height measures
    // below, which also give 0 until a realm is present.
    return 0;
  }

  @Override
  public int getWidthForHeight(int height) {
    if (getRealm() != null) {
      return measureWidth(getRealm(), height);

    } else {
      return 0;
    }
  }

  @Override
  public int getNaturalHeight() {
    return 0;
  }

  @Override
  public int getHeightForWidth(int width) {
    if (getRealm() != null) {
      return measureHeight(getRealm(), width);

    } else {
      return 0;
    }
  }

  // tools

  public static int measureWidth(Realm realm, int height) {
    return MapLayerModel.getTileX(realm, height);
  }

  public static int measureHeight(Realm realm, int width) {
    int h = MapLayerModel.getTileY(realm, width);
    // The height is capped at 3/2 of the width in integer math, so a width of 200 with a tile
    // height of 400 gives 300.
    if (h > 3 * width / 2) {
      h = 3 * width / 2;
    }
    return h;
  }

  public MapLayerModel getModel() {
    return (MapLayerModel)super.getViewModel();
  }

  @Override
  public ViewModel getViewModel() {
    return getModel();
  }
}
