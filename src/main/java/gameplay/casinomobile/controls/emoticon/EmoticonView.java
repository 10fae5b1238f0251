/*
 * A bar of three emoticon categories that opens an eight-item grid when tapped, plus a live feed
 * of emoticons sent by players. A grid tap closes the grid and, if the game has a bet or extra
 * emoticon time, puts an "emoticon_<id>" string on RxBus. The subscription made in init turns
 * those strings into game calls and turns incoming Message objects into feed rows. Each feed row
 * fades after four seconds and is removed after five, with at most four rows shown. init must run
 * before grid taps reach the game, and detaching from the window cancels the timers and the
 * subscription.
 */
package gameplay.casinomobile.controls.emoticon;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.squareup.otto.Bus;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.Game;
import gameplay.casinomobile.controls.basic.NonScrollableScrollView;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.messages.Message;
import gameplay.casinomobile.events.EventEditProfile;
import gameplay.casinomobile.utils.RxBus;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class EmoticonView extends RelativeLayout {
    @BindView(R.id.emoticon_selection_list)
    RecyclerView emoticonSelectionList;
    @BindView(R.id.scroll)
    NonScrollableScrollView scrollViewContainer;
    @BindView(R.id.live_feed_emoticon_container)
    LinearLayout liveFeedEmoticonContainer;
    @BindView(R.id.emoticons_gallery)
    GridView emoticonsGallery;

    private EmoticonBarAdapter barAdapter;
    /**
     * -1 means no category is highlighted; uncheckSelectedEmoticon resets it and passes it to the
     * bar adapter.
     */
    private int emoticonBarSelectedPosition = -1;

    private GameInfo gameInfo;
    private Context context;
    private Handler mHandler;

    private Bus mBus;
    private long mUserId;
    /**
     * Index 0 to 2 of the category whose list the grid holds. It maps a grid position back to an
     * emoticon id and lets a repeat tap on the same category be detected.
     */
    private int barEmoticonId;
    private Subscription subscription;
    private Game mGame;
    /**
     * When true, each new feed row's main_layout gets the host emoticon background.
     */
    public boolean needBackground = false;

    public EmoticonView(Context context) {
        super(context);
        initView(context);
    }

    public EmoticonView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView(context);
    }

    public EmoticonView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initView(context);
    }

    /**
     * Acts as a toggle: a second tap on the category already open, while the grid shows, closes
     * the grid and clears the bar highlight. Callers must run it before updating
     * this.barEmoticonId, or the repeat tap would never match.
     */
    private void checkEmoticonGalleryVisibility(int barEmoticonId){
        if (barEmoticonId == this.barEmoticonId  && emoticonsGallery.getVisibility() == View.VISIBLE){
            emoticonsGallery.setVisibility(View.GONE);
            scrollViewContainer.setVisibility(View.VISIBLE);
            uncheckSelectedEmoticon();
        }
        else emoticonsGallery.setVisibility(View.VISIBLE);
    }

    /**
     * Category N holds ids N01 to N08, each drawn by emoticon_<id>, so grid position p gives id
     * N0(p+1); for example, category 2 at position 2 gives "203".
     */
    private List<EmoticonItemModel> getEmoticonOneList(){
        List<EmoticonItemModel> emoticons = new ArrayList<>();
        emoticons.add(new EmoticonItemModel("101", "Dance", R.drawable.emoticon_101));
        emoticons.add(new EmoticonItemModel("102", "Ego", R.drawable.emoticon_102));
        emoticons.add(new EmoticonItemModel("103", "Heartbreak", R.drawable.emoticon_103));
        emoticons.add(new EmoticonItemModel("104", "Surprised", R.drawable.emoticon_104));
        emoticons.add(new EmoticonItemModel("105", "Oh No!", R.drawable.emoticon_105));
        emoticons.add(new EmoticonItemModel("106", "Crying", R.drawable.emoticon_106));
        emoticons.add(new EmoticonItemModel("107", "Nose Bleed", R.drawable.emoticon_107));
        emoticons.add(new EmoticonItemModel("108", "Nose Pick", R.drawable.emoticon_108));
        return emoticons;
    }

    private List<EmoticonItemModel> getEmoticonTwoList(){
        List<EmoticonItemModel> emoticons = new ArrayList<>();
        emoticons.add(new EmoticonItemModel("201", "Dance", R.drawable.emoticon_201));
        emoticons.add(new EmoticonItemModel("202", "Ego", R.drawable.emoticon_202));
        emoticons.add(new EmoticonItemModel("203", "Heartbreak", R.drawable.emoticon_203));
        emoticons.add(new EmoticonItemModel("204", "Surprised", R.drawable.emoticon_204));
        emoticons.add(new EmoticonItemModel("205", "Oh No!", R.drawable.emoticon_205));
        emoticons.add(new EmoticonItemModel("206", "Crying", R.drawable.emoticon_206));
        emoticons.add(new EmoticonItemModel("207", "Nose Bleed", R.drawable.emoticon_207));
        emoticons.add(new EmoticonItemModel("208", "Nose Pick", R.drawable.emoticon_208));
        return emoticons;
    }

    private List<EmoticonItemModel> getEmoticonThreeList(){
        List<EmoticonItemModel> emoticons = new ArrayList<>();
        emoticons.add(new EmoticonItemModel("301", "Dance", R.drawable.emoticon_301));
        emoticons.add(new EmoticonItemModel("302", "Ego", R.drawable.emoticon_302));
        emoticons.add(new EmoticonItemModel("303", "Heartbreak", R.drawable.emoticon_303));
        emoticons.add(new EmoticonItemModel("304", "Surprised", R.drawable.emoticon_304));
        emoticons.add(new EmoticonItemModel("305", "Oh No!", R.drawable.emoticon_305));
        emoticons.add(new EmoticonItemModel("306", "Crying", R.drawable.emoticon_306));
        emoticons.add(new EmoticonItemModel("307", "Nose Bleed", R.drawable.emoticon_307));
        emoticons.add(new EmoticonItemModel("308", "Nose Pick", R.drawable.emoticon_308));
        return emoticons;
    }

    private void initView(final Context context) {
        this.context = context;
        inflate(getContext(), R.layout.view_emoticon, this);
        ButterKnife.bind(this);
        mHandler = new Handler();
        // The scroll container is disabled here and is only ever shown or hidden afterwards.
        scrollViewContainer.setEnabled(false);

        LinearLayoutManager layout = new LinearLayoutManager(this.context, LinearLayout.HORIZONTAL, false);
        emoticonSelectionList.setLayoutManager(layout);

        barAdapter = new EmoticonBarAdapter(this.context);
        emoticonSelectionList.setAdapter(barAdapter);

        barAdapter.setOnClickListener(new EmoticonBarAdapter.ClickListener() {
            @Override
            public void onItemOnClick(int position, EmoticonBarModel emoticonBarModel) {
                emoticonBarSelectedPosition = position;
                // The scroll view is hidden first, and the toggle in getSelectionAdapter may show
                // it again when the same category is tapped twice.
                scrollViewContainer.setVisibility(View.GONE);
                emoticonsGallery.setAdapter(getSelectionAdapter(position));
                // Reads the visibility after the toggle has run. If the grid was just closed, the
                // scroll view is visible and the short bar is used; otherwise the long bar matches
                // the open grid.
                emoticonSelectionList.setBackgroundResource(scrollViewContainer.getVisibility() == View.VISIBLE
                        ? R.drawable.ic_emoticon_bar_short : R.drawable.ic_emoticon_bar_long);
            }
        });

        emoticonsGallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String emoticonId = "";
                switch (barEmoticonId){
                    case 0:
                        emoticonId = getEmoticonOneList().get(position).getId();
                        break;
                    case 1:
                        emoticonId = getEmoticonTwoList().get(position).getId();
                        break;
                    case 2:
                        emoticonId = getEmoticonThreeList().get(position).getId();
                }
                // The grid closes and the bar resets before the game checks, so a tap always
                // closes the picker even when nothing is sent.
                emoticonsGallery.setVisibility(View.GONE);
                scrollViewContainer.setVisibility(View.VISIBLE);
                emoticonSelectionList.setBackgroundResource(R.drawable.ic_emoticon_bar_short);
                uncheckSelectedEmoticon();

                // mGame stays null until init, so taps made before then are dropped.
                if(mGame == null)
                    return;

                // Emoticons can only be sent once a bet is placed, unless extra emoticon time is granted
                if(mGame.summary.getTotalBet().compareTo(BigDecimal.ZERO) > 0 || mGame.extraEmoticonTime)
                    RxBus.send("emoticon_"+emoticonId);
                else mGame.showToast(context.getString(R.string.require_bet_for_emoticons));
            }
        });
    }

    /**
     * Besides building the adapter, this toggles grid visibility and records the category in
     * barEmoticonId. A position outside 0 to 2 returns null and changes nothing.
     */
    private EmoticonSelectionAdapter getSelectionAdapter(int position){
        EmoticonSelectionAdapter adapter = null;
        switch (position){
            case 0:
                checkEmoticonGalleryVisibility(position);
                barEmoticonId = 0;
                adapter = new EmoticonSelectionAdapter(context, getEmoticonOneList(), R.layout.item_emoticon_selections);
                break;
            case 1:
                checkEmoticonGalleryVisibility(position);
                barEmoticonId = 1;
                adapter = new EmoticonSelectionAdapter(context, getEmoticonTwoList(), R.layout.item_emoticon_selections);
                break;
            case 2:
                checkEmoticonGalleryVisibility(position);
                barEmoticonId = 2;
                adapter = new EmoticonSelectionAdapter(context, getEmoticonThreeList(), R.layout.item_emoticon_selections);
        }
        return adapter;
    }

    private void setGameInfo(GameInfo gameInfo) { this.gameInfo = gameInfo; }

    /**
     * Resets the highlighted category and redraws the whole bar so no item stays checked.
     */
    private void uncheckSelectedEmoticon() {
        emoticonBarSelectedPosition = -1;
        barAdapter.setLastSelectedPosition(emoticonBarSelectedPosition);
        barAdapter.notifyDataSetChanged();
    }

    /**
     * Builds one feed row from the name, avatar, value and id fields of the message content. The
     * images are looked up by resource name, emoticon_<value> and avatar_<avatar>; getIdentifier
     * gives 0 when no such drawable exists.
     */
    private void updateFeed(Message msg) {
        String name = msg.content.get("name").asText() + ":";
        String avatar = msg.content.get("avatar").asText();
        int emoticonId = msg.content.get("value").asInt();
        long userId = msg.content.get("id").asLong();
        int emoticon =
                getResources().getIdentifier("@drawable/emoticon_"+emoticonId, null, context.getPackageName());
        int avatarValue =
                getResources().getIdentifier("@drawable/avatar_" + avatar, null, context.getPackageName());

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View feedView = inflater.inflate(R.layout.item_emoticon_feed, null);
        ImageView ivAvatar = (ImageView) feedView.findViewById(R.id.avatar);
        ImageView ivEmoticon = (ImageView) feedView.findViewById(R.id.emoticon_img);
        TextView tvName = (TextView) feedView.findViewById(R.id.user_name);
        final RequestBuilder<Drawable> builder = Glide.with(context).load(avatarValue);
        // avatar_0 is shown while the avatar loads.
        builder.apply(RequestOptions.placeholderOf(R.drawable.avatar_0));
        builder.apply(RequestOptions.circleCropTransform()).into(ivAvatar);

        // Only the current user's own avatar is clickable, and only when an Otto bus was supplied
        // to init.
        if(userId == mUserId && mBus != null)
            ivAvatar.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    mBus.post(new EventEditProfile());
                }
            });

        // The emoticon image is loaded only after init has supplied a GameInfo.
        if (gameInfo != null)
            Glide.with(context).load(emoticon).into(ivEmoticon);
        tvName.setText(name);

        if(needBackground){
            View mainLayout = feedView.findViewById(R.id.main_layout);
            if(mainLayout != null)
                mainLayout.setBackgroundResource(R.drawable.bg_live_host_emoticon);
        }

        // Keeps at most four rows: with four already present, the oldest (index 0) is removed
        // before the new row is added.
        if(liveFeedEmoticonContainer != null && liveFeedEmoticonContainer.getChildCount() >= 4)
            liveFeedEmoticonContainer.removeViewAt(0);
        liveFeedEmoticonContainer.addView(feedView);

        // The row dims to 0.7 alpha at 4000 ms and is removed at 5000 ms. Both runnables are
        // cancelled in onDetachedFromWindow.
        if (mHandler != null) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    feedView.setAlpha(0.7f);
                }
            }, 4000);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(liveFeedEmoticonContainer != null)
                        liveFeedEmoticonContainer.removeView(feedView);
                }
            }, 5000);
        }
    }

    /**
     * Stores the game, the game info, the bus and the user id, then subscribes to RxBus. The
     * subscription is kept so it can be dropped on detach.
     */
    public void init(Game game, GameInfo gameInfo, Bus bus, long userId) {
        this.mGame = game;
        setGameInfo(gameInfo);
        mBus = bus;
        mUserId = userId;
        // Selections arrive as "emoticon_<id>" strings, feed updates as Message objects
        subscription =
                RxBus.toObservable().subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        if (o instanceof String) {
                            if (o.toString().contains("emoticon_")) {
                                // Takes the text after the first underscore, so "emoticon_203"
                                // gives 203. Any other sender's string that contains "emoticon_"
                                // is handled the same way.
                                int emoticonId = Integer.parseInt(o.toString().split("_")[1]);
                                mGame.sendEmoticonSelected(emoticonId);
                            }
                        } else if (o instanceof Message){
                            Message msg = (Message)o;
                            updateFeed(msg);
                            // A sound plays once for each feed row added.
                            SoundManager.play(R.raw.emoticonselect);
                        }
                    }
                });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mHandler != null)
            mHandler.removeCallbacksAndMessages(null);
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
            subscription = null;
        }
    }
}
