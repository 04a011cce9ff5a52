/*
 * Mutable holder keyed by the Game it was created for. The source is fixed at construction and
 * doubles as the key, while a Suid and an arbitrary value can be attached and replaced later
 * through the setters.
 */
package com.elvovex.lib.gear.game;

import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.a.d.values.Keyed;
import com.elvovex.lib.a.d.values.Suid;
import com.elvovex.lib.gear.identity.Game;

public final class PlayBinding implements Keyed {
    
    private final Game source;
    
    private Suid data;
    private Object value;
    
    public PlayBinding(Game source) {
        this.source = source;
    }
    
    public Game getSource() {
        return source;
    }
    
    public void setData(Suid uid) {
        this.data = uid;
    }
    
    public Suid getData() {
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
