package com.elvovex.lib.boot.lifecycle;

/**
 * A supplier of objects.
 */
public interface Supplier
{
    /**
     * Returns an object on demand; the interface sets no rule on reuse or null.
     */
    public Object get();
}
