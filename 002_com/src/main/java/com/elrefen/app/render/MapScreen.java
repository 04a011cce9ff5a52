/*
 * Shows a MapCursor inside a fixed-size layout and forwards nation, province, position and mode
 * values to it. The size is decided once in the constructor from the game shown by the view. Each
 * setter hands its value to the cursor and then calls setBoard with the view's current game, so
 * the cursor always ends up with the board passed in last.
 */
package com.elrefen.app.render;

import com.elrefen.app.game.client.view.GameView;
import com.elrefen.app.savegame.Game2;
import com.elrefen.app.economy.Province;
import com.elrefen.app.game.model.map.feature.position.Position;
import com.elrefen.app.core.game.board.nation.Nation;
import com.elvovex.lib.boot.core.base.state.ViewState;
import com.elvovex.lib.a.b.a.a.a.layout.FixedSizeLayout;
import com.elvovex.lib.ui.pan.PaddedView;

public class MapScreen extends FixedSizeLayout {

    private GameView mapView;
    private MapCursor navigator;

    public MapScreen(GameView view) {
        mapView = view;

        int width = 350;
        int height = 365;

        // The width computed for the 365 height and the height computed for the 350 width are both
        // worked out before either is used.
        int computeWidth = MapCursor.computeMaxScrollX((Game2) view.getGame(), height);
        int computeHeight = MapCursor.computeMaxScrollY((Game2) view.getGame(), width);
        // If the computed width exceeds 350, the width is held at 350 and the height comes from
        // that width; otherwise the computed width is used with the full 365 height.
        if (computeWidth > width) {
            // width is capped, height follows from it
            setWidth(width);
            setHeight(computeHeight);
        } else {
            // height is fixed, width follows from it
            setWidth(computeWidth);
            setHeight(height);
        }
        // The cursor is created with null as its second argument.
        this.navigator = new MapCursor(view, null);
        setContent(this.navigator);
    }

    public void setListener(PaddedView view) {
        // The current parent must be a PaddedView; its content is cleared before this screen is
        // moved into the new one.
        if (getParent() != null) {
            ((PaddedView) getParent()).setContent(null);
        }
        view.setContent(this);
    }

    public ViewState getCurrentState() {
        return this.navigator.getViewport();
    }

    public void applyPlacement(Nation placement) {
        this.navigator.setTile(placement);
        this.navigator.setBoard((Game2) this.mapView.getGame());
    }

    public void setMarker(Nation marker) {
        this.navigator.draw(marker);
        this.navigator.setBoard((Game2) this.mapView.getGame());
    }

    public void setBrush(Nation brush) {
        this.navigator.setTargetTile(brush);
        this.navigator.setBoard((Game2) this.mapView.getGame());
    }

    public void setFlora(Province flora) {
        this.navigator.setOverlay(flora);
        this.navigator.setBoard((Game2) this.mapView.getGame());
    }

    public void setPosition(Position position) {
        this.navigator.setMarker(position);
        this.navigator.setBoard((Game2) this.mapView.getGame());
    }

    public void setLayer(MapMode layer) {
        this.navigator.setMapMode(layer);
        // Switching layers also passes in the view's current nation.
        this.navigator.setPathTile((Nation) this.mapView.getCurrentNation());
        this.navigator.setBoard((Game2) this.mapView.getGame());
    }
}
