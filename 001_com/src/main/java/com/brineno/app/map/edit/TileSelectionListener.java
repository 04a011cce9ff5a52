/*
 * Callback that receives the province under a left click on a map panel.
 */
package com.brineno.app.map.edit;

import com.brineno.app.map.Province;

public interface TileSelectionListener {

    void onTileSelected(Province tile);

}
