/*
 * Compound row view that inflates view_main_entry into itself and binds its icon and label views
 * with ButterKnife. Each of the three constructors does this, so the row is ready for update
 * however it was created, from code or from XML.
 */
package gameplay.casinomobile.home;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import gameplay.casinomobile.R;

public class MainEntryView extends LinearLayout {

	@BindView(R.id.image)
	ImageView imageView;

	@BindView(R.id.name)
	TextView nameView;

	public MainEntryView(Context context) {
		super(context);
		initialize(context);
	}

	public MainEntryView(android.content.Context context, android.util.AttributeSet attrs) {
		super(context, attrs);
		initialize(context);
	}

	public MainEntryView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initialize(context);
	}

	private void initialize(Context context) {
		inflate(context, R.layout.view_main_entry, this);
		ButterKnife.bind(this);
	}

	/**
	 * Both views are bound during construction, so this can be called at any time after; entry
	 * must be non-null.
	 */
	public void update(final Entry entry) {
		imageView.setImageResource(entry.getIcon());
		nameView.setText(entry.getName());
	}
}
