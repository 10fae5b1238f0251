/*
 * Adds nothing to BottomNavigationView; this two-argument constructor is the one that layout
 * inflation calls.
 */
package gameplay.casinomobile.controls.bottomNavigationView;

import android.content.Context;
import android.support.design.widget.BottomNavigationView;
import android.util.AttributeSet;

/**
 * The app's bottom navigation bar.
 */
public class BottomNavigationViewEx extends BottomNavigationView {

    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
