package com.elvovex.lib.boot.lifecycle;

public abstract class AbstractRefCounted implements RefCounted
{
    /**
     * Starts at 1, so the creator already holds one reference and needs no retain call.
     */
    private int refCount = 1;

    protected AbstractRefCounted()
    {
    }
    
    @Override
    public void retain()
    {
        // increase the reference counter
        refCount++;
    }

    /**
     * Release once. When the reference count is at 0 then do onLastRelease().
     */
    @Override
    public void release()
    {
        // decrease the reference counter
        refCount--;

        // Fires only on the exact step to zero; extra releases push the count negative and never
        // fire again.
        if (refCount==0)
        {
            onLastRelease();
        }
    }
    
    public abstract void onLastRelease();
}
