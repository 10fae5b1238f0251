/*
 * Header panel that inflates its own layout, binds its background, name and avatar views, and
 * fills them from a User on each update call. The avatar drawable is looked up by name from the
 * user's avatar id, and the background is picked from the user's risk id. Tapping the avatar posts
 * an EventEditProfile on the bus, but only the (Context, Bus) constructor stores a bus, so headers
 * built from XML ignore the tap.
 */
package gameplay.casinomobile.controls.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Bus;

import gameplay.casinomobile.R;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.events.EventEditProfile;

public class HeaderViewEx extends RelativeLayout
{
    @BindView(R.id.header_background)
    ImageView headerBackground;

    @BindView(R.id.username)
    TextView username;

    @BindView(R.id.avatar)
    ImageView avatar;

    private Context context;
    private Bus mBus;

    public HeaderViewEx(Context context, Bus bus) {
        super(context);
        mBus = bus;
        // The bus is assigned before init, though init does not read it; the listener reads it
        // later, at tap time.
        init(context);
    }

    public HeaderViewEx(Context context, AttributeSet attrs, int defStyle, int defStyle2) {
        super(context, attrs, defStyle, defStyle2);
        init(context);
    }

    public HeaderViewEx(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public HeaderViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context c)
    {
        this.context = c;
        // Inflating must come before binding, since the bound views exist only once the layout is
        // attached to this view.
        inflate(this.context, R.layout.view_header, this);
        ButterKnife.bind(this);
    }

    public void update(final User user)
    {
        int avatarIndex = user.avatarId;
        // Ids of zero or below fall back to avatar_0, so an id of -3 loads the same image as 0.
        if(avatarIndex <= 0)
            avatarIndex = 0;

        int imageResource = getResources().getIdentifier("@drawable/avatar_" + avatarIndex, null, this.context.getPackageName());

        int headerImg = R.drawable.nav_header_background;
        String riskId = user.riskId;
        // Any other value, including null, keeps the default background, since equals is called on
        // the literal.
        if("VIPB".equals(riskId))
            headerImg = R.drawable.nav_header_bg_blue;
        else if("VIPG".equals(riskId))
            headerImg = R.drawable.nav_header_bg_gold;
        else if("VIPP".equals(riskId))
            headerImg = R.drawable.nav_header_bg_platinum;
        else if("VIPD".equals(riskId))
            headerImg = R.drawable.nav_header_bg_diamond;

        username.setText(user.nickname);
        headerBackground.setImageResource(headerImg);
        avatar.setImageResource(imageResource);
        // Each update replaces the previous listener rather than adding another one.
        avatar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mBus != null)
                    mBus.post(new EventEditProfile());
            }
        });
    }
}
