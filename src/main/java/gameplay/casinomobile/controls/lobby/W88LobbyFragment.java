/*
 * Shows the main lobby with four image buttons. A tap on any of them posts an EventSelectLobby on
 * the Bus carrying "1" for sport, "2" for casino, "3" for slot or "4" for keno. onCreateView
 * injects fields through the hosting BaseActivity, finds the views and sets a background chosen by
 * orientation. onStart registers and wires the listeners, and onStop reverses the registration.
 * onDestroyView clears the listeners and view fields, so they are bound again on the next
 * onCreateView.
 */
package gameplay.casinomobile.controls.lobby;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.squareup.otto.Bus;

import gameplay.casinomobile.R;
import gameplay.casinomobile.core.BaseActivity;
import gameplay.casinomobile.events.EventLoginDuplicated;
import gameplay.casinomobile.events.EventSelectLobby;
import gameplay.casinomobile.net.Client;
import gameplay.casinomobile.net.Received;
import gameplay.casinomobile.utils.Configuration;

import javax.inject.Inject;

public class W88LobbyFragment extends Fragment {
    @Inject
    Bus bus;

    @Inject
    Client client;

    LinearLayout layout;

    ImageButton sport;
    ImageButton casino;
    ImageButton slot;
    ImageButton keno;

    public static W88LobbyFragment newInstance() {
        return new W88LobbyFragment();
    }

    private void setupBackground() {

        // A false landscapeOrientation() picks the portrait drawable, and true picks the landscape
        // one.
        if (!Configuration.landscapeOrientation()) {
            layout.setBackgroundResource(R.drawable.w88_lobby_main_background_port);
        } else {
            layout.setBackgroundResource(R.drawable.w88_lobby_main_background);
        }
    }

    @Received
    public void loginduplicated() {
        bus.post(new EventLoginDuplicated());
    }

    @Override
    public void onConfigurationChanged(android.content.res.Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // This runs when the activity handles the change itself and the view is not rebuilt, so
        // the background must be chosen again here for the new orientation.
        setupBackground();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // Inject any @Inject annotated fields in this fragment.
        ((BaseActivity) getActivity()).inject(this);

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.view_lobby_w88_main, container, false);

        //Main View
        layout = (LinearLayout) view.findViewById(R.id.layout);
        sport = (ImageButton) view.findViewById(R.id.sport);
        casino = (ImageButton) view.findViewById(R.id.casino);
        slot = (ImageButton) view.findViewById(R.id.slot);
        keno = (ImageButton) view.findViewById(R.id.keno);

        // Must follow the layout lookup, since setupBackground reads layout.
        setupBackground();

        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Dropping the listeners and view fields lets the old views be released. onCreateView sets
        // the fields again.
        removeListener(sport);
        removeListener(casino);
        removeListener(slot);
        removeListener(keno);

        layout = null;
        sport = null;
        casino = null;
        slot = null;
        keno = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // bus.register and client.attach here are paired with bus.unregister and client.detach in onStop.
        bus.register(this);
        client.attach(this);

        // Listeners are set again on each start. Setting a listener replaces the previous one, so
        // repeated starts do not stack them.
        setupListener(sport, "1");
        setupListener(casino, "2");
        setupListener(slot, "3");
        setupListener(keno, "4");
    }

    @Override
    public void onStop() {
        super.onStop();
        bus.unregister(this);
        client.detach(this);
    }

    protected void removeListener(ImageButton view) {
        view.setOnClickListener(null);
    }

    protected void setupListener(ImageButton view, final String id) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // id is captured per button, so each listener always posts its own fixed id.
                bus.post(new EventSelectLobby(id));
            }
        });
    }
}
