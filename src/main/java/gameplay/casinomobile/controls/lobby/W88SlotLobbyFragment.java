/*
 * Shows the slot lobby. Five game buttons post EventSelectLobby on the Bus with ids "3.1" to
 * "3.5", sharing the "3" prefix that the main lobby posts for slot, and back posts an empty id. It
 * follows the same lifecycle order as the other lobby fragments. onCreateView injects fields and
 * finds views, onStart registers with the Bus, attaches to the Client and sets listeners, onStop
 * undoes the registration, and onDestroyView clears listeners and view fields.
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

public class W88SlotLobbyFragment extends Fragment {
    @Inject
    Bus bus;

    @Inject
    Client client;

    ImageButton bravado;
    ImageButton palazzo;
    ImageButton massimo;
    ImageButton divino;
    ImageButton gallardo;
    ImageButton back;

    @Received
    public void loginduplicated() {
        // Reposts the @Received duplicate-login notice on the Bus as an EventLoginDuplicated.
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
        View view = inflater.inflate(R.layout.view_lobby_w88_slot, container, false);

        //Main View
        bravado = (ImageButton) view.findViewById(R.id.bravado);
        palazzo = (ImageButton) view.findViewById(R.id.palazzo);
        massimo = (ImageButton) view.findViewById(R.id.massimo);
        divino = (ImageButton) view.findViewById(R.id.divino);
        gallardo = (ImageButton) view.findViewById(R.id.gallardo);
        back = (ImageButton) view.findViewById(R.id.back);

        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        removeListener(bravado);
        removeListener(palazzo);
        removeListener(massimo);
        removeListener(divino);
        removeListener(gallardo);
        removeListener(back);

        bravado = null;
        palazzo = null;
        massimo = null;
        divino = null;
        gallardo = null;
        back = null;

    }

    @Override
    public void onStart() {
        super.onStart();
        // Matched by unregister and detach in onStop. The listeners set below post on this same
        // Bus.
        bus.register(this);
        client.attach(this);

        setupListener(bravado, "3.1");
        setupListener(palazzo, "3.2");
        setupListener(massimo, "3.3");
        setupListener(divino, "3.4");
        setupListener(gallardo, "3.5");
        // The back button posts an empty id rather than a numbered one.
        setupListener(back, "");
    }

    @Override
    public void onStop() {
        super.onStop();
        bus.unregister(this);
        client.detach(this);
    }

    /**
     * Expects a non-null button. onDestroyView calls it with the fields that onCreateView
     * assigned.
     */
    protected void removeListener(ImageButton view) {
        view.setOnClickListener(null);
    }

    protected void setupListener(ImageButton view, final String id) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bus.post(new EventSelectLobby(id));
            }
        });
    }
}
