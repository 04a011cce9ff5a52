/*
 * Factory for the AwardRatingEditorBase.FACTORY key. Each create call builds a new
 * AwardRatingEditor on the cache it is given.
 */
package com.elvovex.lib.gear.ware.award.ui;

import com.elvovex.lib.ui.view.ViewCache;

class WareFactory extends AbstractWareType {

    final AwardRatingEditorType owner;
    
    WareFactory(AwardRatingEditorType owner) {
        this.owner = owner;
    }

    @Override
    public AwardRatingEditorBase create(ViewCache cache) {
        return new AwardRatingEditor(cache);
    }

}
