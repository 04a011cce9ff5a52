/*
 * Holds the state of one map panel (realm, world, several player layers, focus tile, cursor record
 * and display mode) and hands all of it to MapRenderer2 on each paint. Content size is scaled from
 * the realm, left clicks are turned into a province and reported to an optional listener, and
 * opinion ledgers come from the session payload or, without a session, from Ai. The setters only
 * store values and refresh is empty, so none of them repaints the panel.
 */
package com.brineno.app.map.edit;

import com.brineno.app.campaign.Realm;
import com.brineno.app.ai.Ai;
import com.brineno.app.ai.GameSession;
import com.brineno.app.ai.scoring.ledger.Ledger;
import com.brineno.app.world.World;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.save.Record;
import com.brineno.app.map.Province;
import com.brineno.app.input.ActionHandler;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.boot.input.Gesture;
import com.elvovex.lib.core.ui.component.panel.CanvasPanel;

final class MapLayerModel extends CanvasPanel implements OpinionSource {

    /**
     * Delegates to the realm constructor with the session's settings, then stores session and
     * listener; the session must therefore be non-null here, while the realm-only constructor
     * leaves both fields null.
     */
    public MapLayerModel(GameSession gameSession, TileSelectionListener listener){
        this(gameSession.getSettings());
        this.gameSession = gameSession;
        this.listener = listener;
    }

    /**
     * Three outcomes: with a session and a payload, the payload is cast to ActionHandler and
     * builds the observer's view; with a session but no payload the result is null; with no
     * session the observer's mind is loaded through Ai.
     */
    @Override
    public Ledger getOpinions(Player observer) {
        if (gameSession != null) {
            if (gameSession.getPayload() != null) {
                return ((ActionHandler) gameSession.getPayload()).createView(observer);
            }
        } else {
            return Ai.loadMind(observer);
        }
        return null;
    }

    // node to show the map for
    private Realm realm;

    /**
     * Used alone, this leaves session and listener null, so clicks select nothing and opinions
     * come from Ai.loadMind.
     */
    public MapLayerModel(Realm node) {
        this.realm = node;
    }

    Realm getNode() {
        return realm;
    }

    private World world;

    public World getMap() {
        return world;
    }

    public void setMap(World value) {
        world = value;
    }

    private Player overlayLayer;
    private Player borderLayer;
    private Player cornerLayer;
    private Province focusTile;
    private Record cursor;
    private DisplayMode overlay;
    private Player shadowLayer;

    public Player getOverlayLayer() {
        return overlayLayer;
    }

    public void setOverlayLayer(Player value) {
        overlayLayer = value;
    }

    public Player getBorderLayer() {
        return borderLayer;
    }

    public void setBorderLayer(Player value) {
        borderLayer = value;
    }

    public Player getCornerLayer() {
        return cornerLayer;
    }

    public void setCornerLayer(Player value) {
        cornerLayer = value;
    }

    public Province getFocusTile() {
        return focusTile;
    }

    public void setFocusTile(Province value) {
        focusTile = value;
    }

    public Record getCursor() {
        return cursor;
    }

    public void setCursor(Record value) {
        cursor = value;
    }

    public DisplayMode getOverlay() {
        return overlay;
    }

    public void setOverlay(DisplayMode value) {
        overlay = value;
    }

    public Player getShadowLayer() {
        return shadowLayer;
    }

    public void setShadowLayer(Player shadowLayer) {
        this.shadowLayer = shadowLayer;
    }

    private GameSession gameSession;
    private TileSelectionListener listener;

    public static int getTileX(Realm node, int x) {
        return MapRenderer2.scaleWidth(node, x);
    }

    public static int getTileY(Realm node, int y) {
        return MapRenderer2.scaleHeight(node, y);
    }

    @Override
    public int getMinContentWidth() {
        return 0;
    }

    /**
     * Without a realm the panel asks for no width; otherwise the available width is passed through
     * the realm's scaling, and getContentHeight does the same for height.
     */
    @Override
    public int getContentWidth(int x) {
        return realm == null ? 0 : getTileX(realm, x);
    }

    @Override
    public int getMinContentHeight() {
        return 0;
    }

    @Override
    public int getContentHeight(int y) {
        return realm == null ? 0 : getTileY(realm, y);
    }

    /**
     * Half-open bounds: a point whose x equals the width, or whose y equals the height, is
     * outside.
     */
    @Override
    public boolean isInside(int x, int y) {
        return x >= 0 && y >= 0 && x < this.getWidth() && y < this.getHeight();
    }

    @Override
    public boolean onPointer(boolean left, boolean dragged, int x, int y, Gesture event) {
        if (left) {
            if (listener != null) {
                // get the clicked tile
                final Province tile = MapRenderer2.tileAt(gameSession, getWidth(), getHeight(), x, y);
                // A point that hits no province gives null and is ignored.
                if (tile != null) {
                    listener.onTileSelected(tile);
                }
            }
        }
        return true;
    }

    /**
     * Button events are handled as non-drag pointer events with the same side flag; the button
     * index and amount are not used.
     */
    @Override
    public boolean onButton(int button, boolean left, float amount, int x, int y, Gesture event) {
        return onPointer(left, false, x, y, event);
    }

    @Override
    public void refresh() {

    }

    /**
     * Every stored field goes to the renderer on each paint, with the panel itself passed last.
     */
    @Override
    public void paint(Renderer graphics) {
        MapRenderer2.paintMap(graphics, realm, world, getWidth(), getHeight(), overlay, shadowLayer, overlayLayer, borderLayer, cornerLayer, focusTile, cursor, this);
    }

}
