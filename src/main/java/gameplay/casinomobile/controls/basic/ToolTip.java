/*
 * Inflates the tip layout into a small view and sets its label to the text given to the
 * constructor.
 */
package gameplay.casinomobile.controls.basic;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import gameplay.casinomobile.R;

public class ToolTip extends LinearLayout {

    @BindView(R.id.label)
    TextView label;

    public ToolTip(Context context, String text) {
        super(context);
        LinearLayout.inflate(context, R.layout.view_tip, this);

        // Binding must follow inflation so the label view exists.
        ButterKnife.bind(this);

        label.setText(text);
    }

}
