/*
 * Stand-in for the Facebook Audience Network SDK, which is not served here: no ad network is
 * reached. Every ad this stand-in loads is one of these.
 */
package com.facebook.ads;

public interface Ad {
}
