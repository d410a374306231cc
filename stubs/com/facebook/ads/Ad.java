/*
 * Stand-in for Facebook Audience Network: ads are not rebuilt here. An ad that reports to a
 * listener.
 */
package com.facebook.ads;

public interface Ad {
}
