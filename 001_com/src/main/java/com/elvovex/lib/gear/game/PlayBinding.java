package com.elvovex.lib.gear.game;

import com.elvovex.lib.ids.Key;
import com.elvovex.lib.ids.Keyed;
import com.elvovex.lib.ids.TimeUid;

/**
 * Keyed by source address only; data and value are free-form attachments and play no part in the
 * key.
 */
public final class PlayBinding implements Keyed {
    
    private final GameAddress source;
    
    private TimeUid data;
    private Object value;
    
    public PlayBinding(GameAddress source) {
        this.source = source;
    }
    
    public GameAddress getSource() {
        return source;
    }
    
    public void setData(TimeUid uid) {
        this.data = uid;
    }
    
    public TimeUid getData() {
        return data;
    }
    
    public Object getValue() {
        return value;
    }
    
    public void setValue(Object value) {
        this.value = value;
    }
    
    @Override
    public Key getKey() {
        return getSource();
    }

}
