package com.elvovex.lib.gear.member.account.cache.loader;

/**
 * The site loader of the user service. UserManager builds and keeps one but calls none of its
 * operations yet.
 */
public interface SiteLoader {

}
