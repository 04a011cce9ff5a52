package com.elvovex.lib.gear.substitute;

/**
 * A simple string substituter of replacing placeholders in strings. The format of the placeholders is implementation
 * dependent.
 */
public interface Substituter {

    /**
     * Shared instance that returns its input unchanged, for callers that need a substituter but no
     * substitution.
     */
    public static final Substituter IDENTITY = new IdentitySubstituter();

    /**
     * Applies the (placeholder substitution) transformation to the given string.
     * @param string the string to transform.
     * @return the transformed string.
     */
    public String apply(String string);

}
