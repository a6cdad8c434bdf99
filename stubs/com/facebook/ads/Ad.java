// Stand-in for Facebook's Audience Network Ad: what its listeners are told about.
package com.facebook.ads;

/**
 * Declares none of the real Ad interface's methods, such as destroy.
 */
public interface Ad {
}
