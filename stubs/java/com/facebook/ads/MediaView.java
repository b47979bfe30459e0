/*
 * Stand-in for the Facebook Audience Network SDK, which is not served here: the view an ad's
 * media or icon would be drawn into.
 */
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
