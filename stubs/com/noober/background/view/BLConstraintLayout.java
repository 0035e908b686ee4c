// Plain stand-in for BackgroundLibrary's ConstraintLayout (its drawable attributes are not used here).
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class BLConstraintLayout extends ConstraintLayout {
    public BLConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
