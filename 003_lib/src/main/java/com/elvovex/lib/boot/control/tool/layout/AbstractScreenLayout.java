package com.elvovex.lib.boot.control.tool.layout;

public abstract class AbstractScreenLayout implements ScreenLayout {
    protected AbstractScreenLayout() {}

    /** Returns the screen with the given name or null if there is none. */
    @Override
    public final Screen find(String name) {
        if (name != null) {
            for (int i = 0; i < size(); i++) {
                if (name.equals(get(i).getName())) {
                    return get(i);
                }
            }
        }
        return null;
    }

    @Override
    public String toString() {
        // Prints as width x height @ x : y, for example 1920x1080@0:0.
        return getWidth() + "x" + getHeight() + "@" + getX() + ":" + getY();
    }
}
