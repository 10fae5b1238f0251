/*
 * Shows the sports lobby. The a_sport and e_sport buttons post EventSelectLobby with ids "1.1" and
 * "1.2", sharing the "1" prefix the main lobby posts for sport, and back posts an empty id. Fields
 * are injected and views found in onCreateView. onStart registers with the Bus, attaches to the
 * Client and sets listeners. onStop reverses the registration, and onDestroyView clears listeners
 * and view fields.
 */
package gameplay.casinomobile.controls.lobby;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.squareup.otto.Bus;

import gameplay.casinomobile.R;
import gameplay.casinomobile.core.BaseActivity;
import gameplay.casinomobile.events.EventLoginDuplicated;
import gameplay.casinomobile.events.EventSelectLobby;
import gameplay.casinomobile.net.Client;
import gameplay.casinomobile.net.Received;

import javax.inject.Inject;

public class W88SportLobbyFragment extends Fragment {
    @Inject
    Bus bus;

    @Inject
    Client client;

    ImageButton aSport;
    ImageButton eSport;
    ImageButton back;

    @Received
    public void loginduplicated() {
        // Reposts the @Received duplicate-login notice on the Bus.
        bus.post(new EventLoginDuplicated());
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // Inject any @Inject annotated fields in this fragment.
        ((BaseActivity) getActivity()).inject(this);

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.view_lobby_w88_sport, container, false);

        //Main View
        aSport = (ImageButton) view.findViewById(R.id.a_sport);
        eSport = (ImageButton) view.findViewById(R.id.e_sport);
        back = (ImageButton) view.findViewById(R.id.back);

        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        removeListener(aSport);
        removeListener(eSport);
        removeListener(back);

        aSport = null;
        eSport = null;
        // Nulling the fields lets the destroyed views be released. onCreateView assigns them
        // again.
        back = null;

    }

    @Override
    public void onStart() {
        super.onStart();
        bus.register(this);
        client.attach(this);

        setupListener(aSport, "1.1");
        setupListener(eSport, "1.2");
        // An empty id marks the back press, as in the slot lobby.
        setupListener(back, "");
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
                // Posts on the Bus registered in onStart, using the id captured when the listener
                // was set.
                bus.post(new EventSelectLobby(id));
            }
        });
    }
}
