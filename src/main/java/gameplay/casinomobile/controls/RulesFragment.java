/*
 * Shows the game rules screen. The fragment's content is a RulesView, which inflates the rules
 * layout, binds its action bar and web view, and sets the title. onStart loads
 * Configuration.RULES_URL into the web view, after onCreateView has built mRules, so the page
 * reloads every time the fragment starts.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.ActionBar;
import gameplay.casinomobile.utils.Configuration;

/**
 * Rules
 */
public class RulesFragment extends Fragment {

    private RulesView mRules;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // The view is built on the activity context and kept for onStart.
        mRules = new RulesView(getActivity());
        return mRules;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the rules page is loaded again each time.
        mRules.load();
    }

    /**
     * An inner class, so it can call the fragment's getString for the title.
     */
    class RulesView extends LinearLayout {

        @BindView(R.id.web_view)
        WebView webView;

        @BindView(R.id.actionbar)
        ActionBar actionBar;


        public RulesView(Context context) {
            super(context);

            //init view
            inflate(context, R.layout.fragment_rules, this);

            // Binding must follow inflate, or the ids would not be found yet.
            ButterKnife.bind(this);

            actionBar.title.setText(getString(R.string.title_activity_rules));
        }

        public void load() {
            // The URL comes from Configuration, not from fragment arguments.
            webView.loadUrl(Configuration.RULES_URL);
        }
    }
}
