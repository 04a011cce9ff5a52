package com.brineno.app.map.edit;

import com.brineno.app.main.BrineNoApp;
import com.brineno.app.manual.Session;
import com.brineno.app.editor.MapEditor;
import com.brineno.app.rules.service.Settings;
import com.brineno.app.rules.service.TutorialMissions;
import com.brineno.app.world.World;
import com.brineno.app.order.Order;
import com.brineno.app.orders.EventRefOrder;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.map.Province;
import com.brineno.app.state.Snapshot;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.dialog.Services;
import com.elvovex.lib.scroll.ScrollView2;
import com.elvovex.lib.ui.layout.ZoomView;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.gear.ware.tutorial.Tutorials;

/** A scroller for the game map. */
public class MapScroller extends ScrollView2 {
  final ZoomView zoomView;
  final MapRenderer renderer;
  private final Session session;

  private boolean skipTick;
  private int anchorX;
  private int anchorY;
  private Province pendingProvince;
  private double startTime;

  public MapScroller(Session session, MapViewportCallback listener) {
    // set up map and click handling
    MapInputHandler inputHandler = new MapInputHandler(session, listener);
    renderer = inputHandler.getRenderer();
    // Wrap-around maps cannot zoom out past half size, since the content must still cover the
    // viewport when repeated horizontally.
    float minZoom = ((World) session.getWorld()).getTiles().isActive() ? 0.5f : 0.25f;
    // Only the editor may zoom in beyond 1:1.
    float maxZoom = (session instanceof MapEditor) ? 4f : 1f;
    zoomView = new ZoomView(Tutorials.build(
        TutorialMissions.highlightStep, inputHandler, new MapClickListener(this)), 1, minZoom, maxZoom);
    // report zoom changes to the listener
    zoomView.setZoomListener(new MapZoomListener(this, listener));
    // no leading padding in circumnavigation mode
    int padX = ((World) session.getWorld()).getTiles().isActive() ? 0 : 350;
    // The margins go left, right, top, bottom: padX and padY are the left and right margins (350,
    // dropped in circumnavigation mode), then 200 top and bottom; pixelX and pixelY add the left
    // and top margins and must stay in step with these values.
    int padY = ((World) session.getWorld()).getTiles().isActive() ? 0 : 350;
    setChild(UiFactory.newSplitFour(zoomView, padX, padY, 200, 200));
    // send initial zoom once zoomView exists
    listener.onZoomChanged(zoomView.getZoom(), zoomView.getScaleX(), zoomView.getScaleY());

    // cache values
    this.session = session;
    // Horizontal scrolling is disabled on wrap-around maps; x is wrapped by the input handler
    // instead.
    setScrollable(!((World) session.getWorld()).getTiles().isActive(), true, true);
    // The stored preference is read again in setLocked so unlocking restores it.
    setEdgeScroll(((Settings) BrineNoApp.getSettings().getCallback()).isFullscreen());

    setScrollListener(new MapViewportListener(this, listener));

    // skip the first tick
    skipTick = true;
  }

  public float getZoom() {
    return zoomView.getZoom();
  }

  public void setZoom(float zoom) {
    zoomView.setZoom(zoom);
  }

  public float getMinZoom() {
    return zoomView.getMinZoom();
  }

  public float getMaxZoom() {
    return zoomView.getMaxZoom();
  }

  // public API

  public void refresh() {
    renderer.refresh();
  }

  /**
   * Turns scrolling at the screen edge off while locked.
   */
  public void setLocked(boolean locked) {
    if (locked) {
      // set to no edge scrolling
      setEdgeScroll(false);
    } else {
      setEdgeScroll(((Settings) BrineNoApp.getSettings().getCallback()).isFullscreen());
    }
  }

  /**
   * Returns false when reduced motion or a screen reader is on.
   */
  public static boolean canAnimate() {
    return !(((Settings) BrineNoApp.getSettings().getCallback()).isReducedMotion()
        || Services.getConfig().isScreenReaderOn());
  }

  /**
   * In move mode the targets of the selected piece are drawn brighter.
   */
  public void setMoveMode(boolean moveMode) {
    renderer.setMoveMode(moveMode);
  }

  /**
   * Stops or restarts the board's frame animation (the screen pauses it while suspended).
   */
  public void setPaused(boolean paused) {
    renderer.setPaused(paused);
  }

  /**
   * Advances the board's frame animation by one frame.
   */
  public void advanceFrame() {
    renderer.advanceFrame();
  }

  /**
   * Makes the borders visible or invisible.
   */
  public void setBordersVisible(boolean visible) {
    renderer.setBordersVisible(visible);
  }

  public Province getSelected() {
    return renderer.getSelected();
  }

  /**
   * Set a selected province.
   */
  public void setSelected(Province selected) {
    // pass on to renderer
    renderer.setSelected(selected);
  }

  /** Clears the selected province. */
  public void clearSelection() {
    // pass on to renderer
    renderer.clearSelection();
  }

  public Snapshot getSnapshot() {
    return renderer.getSnapshot();
  }

  public void setSnapshot(Snapshot snapshot) {
    renderer.setSnapshot(snapshot);
  }

  /**
   * Clears all overlays.
   */
  public void clearOverlays() {
    renderer.clearOverlays();
  }

  /**
   * Sets whether shadows are rendered.
   *
   * @param visible true to render shadows, false to suppress them
   */
  public void setShadowsVisible(boolean visible) {
    renderer.setShadowsVisible(visible);
  }

  /**
   * Clears all color highlights.
   */
  public void clearHighlights() {
    renderer.clearHighlights();
  }

  public boolean isHighlighted(Province province) {
    return renderer.isHighlighted(province);
  }

  /**
   * Gets the action revision.
   */
  public int getRevision() {
    return renderer.getRevision();
  }

  /**
   * Highlights the given province (in addition to currently highlighted provinces).
   */
  public void setHighlighted(Province province) {
    // pass on to renderer
    renderer.setHighlighted(province);
  }

  /**
   * Resets to the current game.
   */
  public void reset() {
    renderer.reset();
  }

  /** Adds another action (for animation). */
  public void animate(Order action) {
    Province anchor = renderer.getProvinceFor(action);
    if (anchor != null) {
      // focus on event orders
      if (action instanceof EventRefOrder) {
        focus(anchor, true);
      }
    } else {
      // replay invalid, report?
      Log.error("Action cannot be animated: " + action);
    }
  }

  /**
   * Rebuilds the display.
   */
  public void rebuild() {
    // pass on to renderer
    renderer.rebuild();
  }

  /**
   * Rebuilds the province index.
   */
  public void rebuildIndex() {
    // pass on to renderer
    renderer.rebuildIndex();
  }

  /**
   * True if all provinces have been loaded.
   *
   * @return true when all provinces have been loaded
   */
  public boolean isLoaded() {
    return renderer.isLoaded();
  }

  /**
   * True while a focus scroll is still easing towards its province.
   */
  public boolean isAnimating() {
    return pendingProvince != null;
  }

  /**
   * Focuses the map onto a snapshot owned by the given player.
   */
  public void focusPlayer(Player player) {
    focusPlayer(player, false);
  }

  /**
   * Focuses the map onto a snapshot owned by the given player.
   */
  public void focusPlayer(Player player, boolean animate) {
    if (player != null) {
      // find the snapshot to focus
      World game = (World) session.getWorld();
      Snapshot snapshot = null;
      for (int i = 0; i < game.getPieceListTotal(); i++) {
        Snapshot current = game.getPieceSnapshot(i);
        // Only resource snapshots owned by the player count; with none found, focusSnapshot does
        // nothing.
        if (current.hasOwnership && player.equals(current.ownership.getOwner())) {
          // new snapshot
          if (snapshot == null) {
            snapshot = current;
          } else {
            // prefer the snapshot with the largest town population
            if (current.hasCivilization) {
              if (snapshot.hasCivilization) {
                if (current.province.getPopulation() > snapshot.province.getPopulation()) {
                  snapshot = current;
                }
              } else {
                snapshot = current;
              }
            }
          }
        }
      }
      // focus snapshot
      focusSnapshot(snapshot, animate);
    } else {
      // no focus
      scrollByPixels(0, 0);
    }
  }

  /**
   * Focuses the map onto the given snapshot.
   */
  public void focusSnapshot(Snapshot snapshot, boolean animate) {
    if (snapshot != null) {
      focus(snapshot.map.getLocation(), animate);
    }
  }

  /**
   * Focuses the map onto the given province (without animation, immediately).
   */
  public void focus(Province province) {
    focus(province, false);
  }

  /**
   * Focuses the map onto the given province.
   */
  public void focus(Province province, boolean animate) {
    if (animate) {
      stopScrolling();
      // Records the content point at the viewport centre as the start of the animation; update
      // eases from here.
      anchorX = -getChildWidget().getX() + getWidth() / 2;
      anchorY = -getChildWidget().getY() + getHeight() / 2;
      pendingProvince = province;
      // -1 marks "not started"; the first tick after this fills in the real start time.
      startTime = -1;

    } else {
      // scroll to the given province
      scrollByPixels(pixelX(province), pixelY(province));
    }
  }

  private int pixelX(Province province) {
    // Land sits midway between its move and own points (water has only the move point), e.g.
    // points at x 10 and 20 give 15, in unzoomed map units.
    int mapX = province.getTerrain().isLand()
          ? (session.getSettings().getWorldMap(province).getTemperature().getX() +
            session.getSettings().getWorldMap(province).getHumidity().getX()) / 2
          : session.getSettings().getWorldMap(province).getTemperature().getX();
    // Leading padding (0 or 350) plus the zoomed coordinate; must match the padding given to the
    // flow in the constructor.
    return (((World) session.getWorld()).getTiles().isActive() ? 0 : 350) +
      MathUtil.roundHalfToInt(zoomView.getZoom() * mapX);
  }

  private int pixelY(Province province) {
    int mapY = province.getTerrain().isLand()
      ? (session.getSettings().getWorldMap(province).getTemperature().getY() +
        session.getSettings().getWorldMap(province).getHumidity().getY()) / 2
      : session.getSettings().getWorldMap(province).getTemperature().getY();
    // The top margin is always 200, even in circumnavigation mode (the constructor's third margin).
    return 200 +
      MathUtil.roundHalfToInt(zoomView.getZoom() * mapY);
  }

  public int getScreenX(Province province) {
    // get immediate screen pixel
    int screen = pixelX(province) + getChildWidget().getX();
    // adjust for circumnavigation
    if (((World) session.getWorld()).getTiles().isActive()) {
      int center = getWidth() / 2;
      int size = MathUtil.roundHalfToInt(
          zoomView.getZoom() * session.getSettings().getConfig().getWidth());
      // On wrap-around maps the copy one map width to the right is used when it lies closer to the
      // viewport centre.
      if (MathUtil.abs(screen - center) > MathUtil.abs(screen - center + size)) {
        // adjust coordinate to the right
        screen += size;
      }
    }
    return screen;
  }

  public int getScreenY(Province province) {
    // get immediate screen pixel
    return pixelY(province) + getChildWidget().getY();
  }

  // CORE

  @Override
  public void update(Clock tick) {
    // The first tick after construction is skipped, so no animation step runs before layout has
    // settled.
    super.update(tick);

    // do pending scrolling
    if (skipTick) {
      skipTick = false;
    } else {
      if (pendingProvince != null) {
        if (startTime == -1) {
          startTime = tick.getSeconds();
        } else {
          // scroll to the given province
          int x = pixelX(pendingProvince);
          int y = pixelY(pendingProvince);

          // check elapsed time
          float duration = (float)(tick.getSeconds() - startTime);
          if (duration > .25f) {
            duration = .25f;
            pendingProvince = null;
          }

          // check whether option for wrap-around works better
          if (((World) session.getWorld()).getTiles().isActive()) {
            int size = MathUtil.roundHalfToInt(
                zoomView.getZoom() * session.getSettings().getConfig().getWidth());
            // When the target is more than half a map width away, the route through the wrap seam
            // is shorter, so x is shifted by one map width.
            if (MathUtil.abs(x - anchorX) > size / 2) {
              // avoid wrap-around (use negative coordinate on left)
              if (x > anchorX) {
                x -= size;
              } else {
                x += size;
              }
            }
          }

          // ease towards the target within .25s
          float w = MathUtil.sqrt(duration / .25f);
          super.scrollByPixels(MathUtil.roundHalfToInt(w * x + (1 - w) * anchorX),
              MathUtil.roundHalfToInt(w * y + (1 - w) * anchorY));
        }
      }
    }
  }
}
