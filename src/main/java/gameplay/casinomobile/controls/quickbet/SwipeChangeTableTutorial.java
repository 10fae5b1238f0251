/*
 * Shows a full-screen, title-less tutorial dialog over a semi-transparent background color.
 * onCreateView styles the dialog window and inflates the tutorial layout; onStart then stretches
 * the window to fill the screen.
 */
package gameplay.casinomobile.controls.quickbet;

import android.app.Dialog;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;

import gameplay.casinomobile.R;

public class SwipeChangeTableTutorial extends DialogFragment {

    /**
     * The fragment takes no arguments, so the instance needs no extra setup.
     */
    public static SwipeChangeTableTutorial newInstance() {
        SwipeChangeTableTutorial fragment = new SwipeChangeTableTutorial();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        // The no-title feature has to be requested before the dialog gets its content view, which
        // is why it is set here in onCreateView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.black_alpha_50)));
        View view = inflater.inflate(R.layout.dialog_swipe_change_table_tutorial, container, true);
        ButterKnife.bind(this, view.getRootView());
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        Point size = new Point();
        getActivity().getWindowManager().getDefaultDisplay().getSize(size);
        // The window size is set in onStart because the dialog window exists and is showing by
        // then.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
