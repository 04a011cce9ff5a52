package com.elvovex.lib.boot.lifecycle;

import java.util.Objects;

/**
 * Identifier that compares, hashes and prints by its id.
 */
public abstract class AbstractIdentifier implements Identifier {
    @Override
    public boolean equals(Object o) {
        // Matches any Identified of any class with the same id, so equality can hold across types.
        if (o instanceof Identified) {
            return Objects.equals(getId(), ((Identified) o).getId());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0, consistent with equals treating two null ids alike through
        // Objects.equals.
        String id = getId();
        return id != null ? id.hashCode() : 0;
    }

    @Override
    public String toString() {
        // May return null when the id is null.
        return getId();
    }
}
