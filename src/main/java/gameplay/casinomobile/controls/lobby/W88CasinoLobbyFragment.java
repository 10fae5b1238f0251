/*
 * Shows a lobby screen with two image buttons: studio2 routes to "/livecasino", and bravado opens
 * a web route whose URL is built from Configuration and the injected User. onCreateView injects
 * the fields through the hosting BaseActivity and looks up the views, so it must run before
 * onStart. onStart attaches to the Client, sets the title for the "W88" operator, hides back and
 * wires the clicks. onStop detaches from the Client again.
 */
package gameplay.casinomobile.controls.lobby;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.squareup.otto.Bus;

import gameplay.casinomobile.R;
import gameplay.casinomobile.core.BaseActivity;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.events.EventLoginDuplicated;
import gameplay.casinomobile.navigation.BaseFragment;
import gameplay.casinomobile.navigation.Router;
import gameplay.casinomobile.net.Client;
import gameplay.casinomobile.net.Received;
import gameplay.casinomobile.utils.Configuration;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class W88CasinoLobbyFragment extends BaseFragment {
    @Inject
    Bus bus;

    @Inject
    Client client;

    @Inject
    User mPlayer;

    @Inject
    Router router;

    ImageButton studio2;
    ImageButton back;
    TextView studio2Title;
    ImageButton bravado;

    private void gotoCasino() {
        router.route("/livecasino");
    }

    private void gotoSlot() {
        // When no URL is configured the tap does nothing. Otherwise the router gets "/web" plus
        // extras that name the route and carry the URL with the user's values filled in by
        // replaceURLParameter.
        String url = Configuration.SLOT_BRAVADO_KOISK_URL;
        if (url != null) {
            Bundle extras = new Bundle();
            extras.putString("ROUTE_URI", "/web");
            extras.putString("PARAMS_URI", Configuration.replaceURLParameter(url, mPlayer));
            router.route("/web", extras);
        }
    }

    public static W88CasinoLobbyFragment newInstance() {
        return new W88CasinoLobbyFragment();
    }

    @Override
    public String getFragmentName() {
        return W88CasinoLobbyFragment.class.getName();
    }

    @Override
    public List<IDrawerItem> getMenus() {
        // Returns an empty fixed-size list, so this screen adds no drawer items and callers cannot
        // add to the list.
        return Arrays.asList(new IDrawerItem[0]);
    }

    @Received
    public void loginduplicated() {
        // Forwards the @Received duplicate-login notice to the Bus as an EventLoginDuplicated,
        // where other subscribers can react to it.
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
        View view = inflater.inflate(R.layout.view_lobby_superstar88_casino, container, false);

        //Main View
        studio2 = (ImageButton) view.findViewById(R.id.studio2);
        back = (ImageButton) view.findViewById(R.id.back);
        studio2Title = (TextView) view.findViewById(R.id.studio2_title);
        bravado = (ImageButton) view.findViewById(R.id.bravado);

        return view;
    }


    @Override
    public void onStart() {
        super.onStart();
        client.attach(this);

        // For any other operator value the title keeps the text given in the layout.
        if (Configuration.OPERATOR.equals("W88")) {
            this.studio2Title.setText(R.string.live_casino_studio2_w88);
        }

        this.back.setVisibility(View.GONE);

        // findViewById returns null when the inflated layout lacks an id, so listeners are set
        // only on buttons that exist.
        if (this.studio2 != null) {
            this.studio2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gotoCasino();
                }
            });
        }

        if (this.bravado != null) {
            this.bravado.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gotoSlot();
                }
            });
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the client.attach call in onStart.
        client.detach(this);
    }

}
