/*
 * Holds one value per Platform when the calling thread has a platform bound through
 * BootController, and a single shared value otherwise. The per-platform map is accessed under a
 * lock, while the plain field is read and written without synchronization.
 */
package com.elvovex.lib.boot.lifecycle;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.plaf.Platform;
import com.elvovex.lib.collection.OrderedMap;

public final class ValueHolder
{
    private Object value;
    private final OrderedMap<Platform, Object> cache = new OrderedMap<Platform, Object>(4);
    private final Object lock = new Object();
        
    private ValueHolder()
    {
    }
    
    public static ValueHolder create()
    {
        return new ValueHolder();
    }

    public Object get()
    {
        if (BootController.hasThreadPlaf())
        {
            Platform platform = BootController.getPlaf();
            synchronized (lock)
            {
                return cache.get(platform);                
            }
        }
        else
        {
            return value;
        }
    }
    
    public void set(Object newValue)
    {
        if (BootController.hasThreadPlaf())
        {
            Platform platform = BootController.getPlaf();
            synchronized (lock)
            {
                // Null removes the platform's entry rather than storing null, keeping the map to
                // platforms that have a value.
                if (newValue==null)
                    cache.remove(platform);
                else
                    cache.put(platform, newValue);
            }
        }
        else
        {
            value = newValue;
        }
    }
}
