/*
 * A button that adds nothing to AppCompatButton; it only passes the context and XML attributes
 * through, so layouts can declare it.
 */
package com.evvirex.spinandcoin.cmcoinmaster.Spin_customs;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class CustomButton extends AppCompatButton {

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
