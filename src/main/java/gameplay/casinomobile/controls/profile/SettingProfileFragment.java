/*
 * Shows a full-screen dialog where a player picks one of the grid avatars and, if no custom
 * nickname exists yet, enters one. The fragment receives the grid's choices through onChoose and
 * keeps the one-based currentId. It shows that id in the large preview and pushes it back to the
 * adapter. Confirming sends a createuserinfo message with name and avatar, or an updateavatar
 * message with the id, through the Client depending on whether a nickname is set. Closing posts
 * EventCloseEditProfile on the bus.
 */
package gameplay.casinomobile.controls.profile;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.otto.Bus;

import gameplay.casinomobile.R;
import gameplay.casinomobile.core.BaseActivity;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.domains.messages.Message;
import gameplay.casinomobile.events.EventCloseEditProfile;
import gameplay.casinomobile.net.Client;

import javax.inject.Inject;

public class SettingProfileFragment extends DialogFragment implements OnChooseAvatar {

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.rv_avatar)
    RecyclerView rvAvatar;

    @BindView(R.id.avatar)
    ImageView avatar;

    @BindView(R.id.ed_nickname)
    EditText edNickname;

    @BindView(R.id.img_edit_enable)
    ImageView imgEditEnable;

    @BindView(R.id.icon_close)
    ImageView iconClose;

    @BindView(R.id.nickname_description)
    TextView tvNicknameDescription;

    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    @Inject
    Client mClient;

    @Inject
    User mPlayer;

    @Inject
    Bus bus;

    /**
     * One-based id of the chosen avatar; it stays 0 until initView sets it from the player.
     */
    int currentId = 0;

    ChooseAvatarAdapter adapter;

    private Handler handler = new Handler();

    /**
     * Locks the confirm button for 3000 ms to block repeat sends; if the view is destroyed first,
     * onDestroyView drops the pending re-enable.
     */
    private void disableButtonConfirm() {
        if (handler != null) {
            btnConfirm.setEnabled(false);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    btnConfirm.setEnabled(true);
                }
            }, 3_000);
        }
    }

    private void initListAvatar() {
        // Three columns, so the 45 avatars fill 15 rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        rvAvatar.setLayoutManager(gridLayoutManager);
        adapter = new ChooseAvatarAdapter(getContext(), currentId, SettingProfileFragment.this);
        rvAvatar.setAdapter(adapter);
    }

    /**
     * A player who already has a nickname may only change the avatar: the field is locked, the
     * dialog becomes cancelable and a close icon appears. Without a nickname, the close icon is
     * INVISIBLE rather than GONE, so it keeps its space in the layout.
     */
    private void initView() {
        if (!TextUtils.isEmpty(mPlayer.customNickname)) {
            setCancelable(true);

            imgEditEnable.setVisibility(View.GONE);
            edNickname.setText(mPlayer.customNickname);
            edNickname.setEnabled(false);
            iconClose.setVisibility(View.VISIBLE);
            tvNicknameDescription.setVisibility(View.GONE);
            title.setText(R.string.change_avatar_title);
        } else {
            imgEditEnable.setVisibility(View.VISIBLE);
            iconClose.setVisibility(View.INVISIBLE);
            tvNicknameDescription.setVisibility(View.VISIBLE);
            title.setText(R.string.change_nickname_title);
        }

        // An unset or non-positive avatarId falls back to 1, the first grid cell.
        currentId = mPlayer.avatarId > 0 ? mPlayer.avatarId : 1;
        avatar.setSelected(true);
        updateAvatar();
    }

    private void updateAvatar() {
        Resources resources = getContext().getResources();
        int id = resources.getIdentifier("@drawable/avatar_" + currentId, null, getContext().getPackageName());
        avatar.setImageResource(id);
    }

    public int getCurrentId() {
        return currentId;
    }

    @Override
    public void onChoose(int currentId) {
        // Accepts only 1 to 45, so for example 46 or 0 leaves the selection unchanged.
        if (currentId > 0 && currentId <= ChooseAvatarAdapter.NUMBER_AVATAR) {
            this.currentId = currentId;
            updateAvatar();
            if (adapter != null) {
                adapter.updateCurrentAvatar(this.currentId);
            }
        }
    }

    @OnClick(R.id.icon_close)
    public void onClose() {
        bus.post(new EventCloseEditProfile());
    }

    @OnClick(R.id.btn_confirm)
    public void onConfirm() {
        disableButtonConfirm();

        // No nickname yet means first-time setup, which sends the typed name as entered along with
        // the avatar.
        if (TextUtils.isEmpty(mPlayer.customNickname)) {
            String ed_nickname = edNickname.getText().toString();
            Message message = new Message("createuserinfo");
            message.content.put("name", ed_nickname);
            message.content.put("avatar", String.valueOf(currentId));
            mClient.send(message);
        } else {
            Message message = new Message("updateavatar");
            message.content.put("id", String.valueOf(currentId));
            mClient.send(message);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.black_alpha_75)));
        // The dialog is non-cancelable by default; initView relaxes this for players who already
        // have a nickname.
        setCancelable(false);

        View view = inflater.inflate(R.layout.view_setting_profile_dialog, container, false);
        ButterKnife.bind(this, view);

        ((BaseActivity)getActivity()).inject(this);

        // initView reads the injected mPlayer, so injection comes first. initView also sets
        // currentId, so it must run before initListAvatar, or the adapter would start with 0 and
        // highlight no cell.
        initView();
        initListAvatar();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (adapter != null) {
            // Clearing the listener stops a lingering adapter from calling back into this
            // fragment.
            adapter.setOnChooseListener(null);
            adapter = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        Runtime.getRuntime().gc();
    }

    @OnClick(R.id.main_layout)
    public void onMainLayoutClick() {
        // a player without a nickname has to finish the setup first
        if (mPlayer != null && TextUtils.isEmpty(mPlayer.customNickname)) return;

        bus.post(new EventCloseEditProfile());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Stretches the dialog window to fill the screen in both directions.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }
}
