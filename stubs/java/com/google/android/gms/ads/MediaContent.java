/*
 * Stand-in for Google Mobile Ads, which is not served here: the media of a native ad, which a
 * MediaView shows.
 */
package com.google.android.gms.ads;

public class MediaContent {
}
