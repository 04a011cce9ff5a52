/*
 * Cache that stores nothing: put and clear do nothing, and get always returns null.
 */
package com.elvovex.lib.cache;

class NullCache implements Cache {

    @Override
    public Object get(Object key) {
        return null;
    }
    
    @Override
    public void put(Object key, Object value) {
    }
    
    @Override
    public void clear() {
    }

}
