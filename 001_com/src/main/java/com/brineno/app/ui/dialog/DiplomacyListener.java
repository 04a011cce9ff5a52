/*
 * Callbacks that the ProvinceCommandPanel button actions use to carry out diplomacy commands. The
 * Snapshot methods receive the panel's unit or settlement, and each action calls the panel's
 * refresh right afterwards, so an implementation need not redraw that panel.
 */
package com.brineno.app.ui.dialog;

import com.brineno.app.diplomacy.Player;
import com.brineno.app.map.Province;
import com.brineno.app.state.Snapshot;

public interface DiplomacyListener {

    void setPlayer(Snapshot snapshot);

    void setOffer(Snapshot snapshot);

    void setDemand(Snapshot snapshot);
    
    void setNation(Province entity);
    
    void setTrade(Snapshot snapshot);

    void setAlliance(Snapshot snapshot);
    
    void setProtectorate(Snapshot snapshot);

    void setWar(Snapshot snapshot);

    void setPeace(Snapshot snapshot);

    void setEmbargo(Snapshot snapshot);
    
    void setSanction(Snapshot snapshot);
    
    void setBlockade(Snapshot snapshot);
    
    void viewPlayer(Player player);

    void endTurn(Player player);

    void cancelRelation(Player player);

    void endRelation(Player player);

    void setRegion(Province entity);

    void setCity(Province entity);

    void setTribute(Snapshot snapshot);
    
    void refresh();
    
}
