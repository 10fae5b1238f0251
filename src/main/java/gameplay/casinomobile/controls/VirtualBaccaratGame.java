/*
 * Drives a virtual-dealer baccarat table by turning game events from the base class into queued
 * deals and actions, with each finished dealer clip pulling the next item so cards, speech and win
 * or lose reactions play in step with the video. The videoStatus string picks the clip category
 * that playVideo draws from at random, and through audioList it also picks the voice lines that go
 * with it. Queued deals are served before queued actions, and when both are empty the dealer
 * settles back to idle. Timer ticks and bus sound-completion events start and end the dealer's
 * idle chatter, and the bus registration made in the constructor is undone in exit.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Space;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.cards.VirtualCardsHolder;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.core.BaseActivity;
import gameplay.casinomobile.domains.Card;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.messages.DealMessage;
import gameplay.casinomobile.domains.messages.Message;
import gameplay.casinomobile.events.EventSoundOnCompletion;
import gameplay.casinomobile.utils.Configuration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Random;

import javax.inject.Inject;

public class VirtualBaccaratGame extends BaccaratGame {
    private static final String DRAW = "draw";
    private static final String KEEP = "keep";
    private static final String MOVE = "move";
    private static final String SPEAK = "speak";
    private static final String IDLE = "idle";
    private static final String WIN = "win";
    private static final String LOSE = "lose";
    private static final String WIN2 = "win2";
    private static final String LOSE2 = "lose2";
    private static final String WIN3 = "win3";
    private static final String LOSE3 = "lose3";
    /**
     * Current clip category, used as a key into videoList and audioList; win or lose variants
     * become strings such as "win2".
     */
    private String videoStatus = IDLE;
    /**
     * Clip names per state without extension; playVideo appends ".mp4" and picks one at random.
     */
    private Hashtable<String, ArrayList<String>> videoList;
    /**
     * Voice lines per state. For DRAW the list order matters: dealCard reads the entry at pos - 1,
     * so pos 1 plays the player's first card line and pos 6 the banker's third.
     */
    private Hashtable<String, ArrayList<String>> audioList;
    /**
     * Set by commitSucceed and cleared by startBet; a card dealt while it is set first reveals all
     * cards and recalculates both counters.
     */
    private Boolean resultCommitted = false;
    private VirtualCardsHolder virtualCardsHolder;
    /**
     * FIFO of deals waiting for the current clip to end; entries with pos -1 are audio-only lines
     * rather than cards.
     */
    private ArrayList<DealMessage> pendingDealcard;
    /**
     * FIFO of WIN, LOSE and KEEP actions, served only once pendingDealcard is empty.
     */
    private ArrayList<String> pendingAction;
    /**
     * Extra text passed to winning, shown as a toast when the WIN action runs; it is cleared after
     * showing and by losing.
     */
    private String winMessage;
    /**
     * Status of the clip that just ended; when it equals the new status the clip is replayed
     * instead of loaded again.
     */
    private String lastVideoStatus = "";
    /**
     * Set by newShoe and consumed by the next KEEP action, which announces the new shoe once.
     */
    private Boolean isNewShoe = false;

    @Inject
    Bus mBus;
    /**
     * True while an audio-only deal line plays, so onSoundCompletion does not send the dealer back
     * to idle; it is cleared by the next real card and at tick 12.
     */
    private Boolean isholdOnAudio = false;

    public VirtualBaccaratGame(Context context, int roadType) {
        super(context, roadType);
        ((BaseActivity)context).inject(this);
        // Registration needs mBus, which is only set by the inject call just above; exit
        // unregisters it.
        mBus.register(this);

        videoList = new Hashtable<String, ArrayList<String>>();
        videoList.put(SPEAK, new ArrayList(Arrays.asList("video_greeting")));
        videoList.put(MOVE, new ArrayList(Arrays.asList("video_adjust_cardbox", "video_between1", "video_between2", "video_cute_nod_head", "video_look_right", "video_tap_finger", "video_touch_hair")));
        videoList.put(IDLE, new ArrayList(Arrays.asList("video_idle")));
        videoList.put(DRAW, new ArrayList(Arrays.asList("video_draw_card")));
        videoList.put(KEEP, new ArrayList(Arrays.asList("video_keep_card")));
        videoList.put(WIN, new ArrayList(Arrays.asList("video_you_win")));
        videoList.put(WIN2, new ArrayList(Arrays.asList("video_you_win2")));
        videoList.put(WIN3, new ArrayList(Arrays.asList("video_you_win3")));
        videoList.put(LOSE, new ArrayList(Arrays.asList("video_you_lose")));
        videoList.put(LOSE2, new ArrayList(Arrays.asList("video_you_lose2")));
        videoList.put(LOSE3, new ArrayList(Arrays.asList("video_you_lose3")));

        audioList = new Hashtable<String, ArrayList<String>>();
        audioList.put(SPEAK, new ArrayList(Arrays.asList(
            "sfx_virtual_speak_baccarat_game_of_luck",
            "sfx_virtual_speak_cannot_makeup_your_mind",
            "sfx_virtual_speak_check_out_trend",
            "sfx_virtual_speak_fortune_awaits",
            "sfx_virtual_speak_good_luck_players",
            "sfx_virtual_speak_nothing_beats_the_thrill",
            "sfx_virtual_speak_side_bets"
        )));
        audioList.put(DRAW, new ArrayList(Arrays.asList(
            "sfx_virtual_deal_player_first_card",
            "sfx_virtual_deal_banker_first_card",
            "sfx_virtual_deal_player_second_card",
            "sfx_virtual_deal_banker_second_card",
            "sfx_virtual_deal_player_third_card",
            "sfx_virtual_deal_banker_third_card"
        )));

        // The zh-cn resource groups the win and lose lines differently, so the reactions each
        // variant can say depend on the language.
        String language = getResources().getString(R.string.language);
        if (language.equals("zh-cn")) {
            audioList.put(WIN, new ArrayList(Arrays.asList(
                "sfx_virtual_reward_good_call",
                "sfx_virtual_reward_you_are_pro",
                "sfx_virtual_reward_nice_skill",
                "sfx_virtual_reward_great_play"
            )));
            audioList.put(WIN2, new ArrayList(Arrays.asList("sfx_virtual_reward_congratulations")));
            audioList.put(WIN3, new ArrayList(Arrays.asList("sfx_virtual_reward_baccarat_legend")));
            audioList.put(LOSE, new ArrayList(Arrays.asList(
                "sfx_virtual_reward_dont_lose_your_heart",
                "sfx_virtual_reward_try_again_luck_is_with_you"
            )));
            audioList.put(LOSE2, new ArrayList(Arrays.asList("sfx_virtual_reward_sorry_better_luck_next_time")));
            audioList.put(LOSE3, new ArrayList(Arrays.asList(
                "sfx_virtual_reward_ouch_bad_beat",
                "sfx_virtual_reward_ohhh_come_on"
            )));
        }
        else {
            audioList.put(WIN, new ArrayList(Arrays.asList(
                "sfx_virtual_reward_good_call",
                "sfx_virtual_reward_you_are_pro",
                "sfx_virtual_reward_great_play"
            )));
            audioList.put(WIN2, new ArrayList(Arrays.asList(
                "sfx_virtual_reward_congratulations",
                "sfx_virtual_reward_nice_skill"
            )));
            audioList.put(WIN3, new ArrayList(Arrays.asList("sfx_virtual_reward_baccarat_legend")));
            audioList.put(LOSE, new ArrayList(Arrays.asList(
                "sfx_virtual_reward_dont_lose_your_heart",
                "sfx_virtual_reward_ohhh_come_on"
            )));
            audioList.put(LOSE2, new ArrayList(Arrays.asList(
                "sfx_virtual_reward_ouch_bad_beat",
                "sfx_virtual_reward_sorry_better_luck_next_time",
                "sfx_virtual_reward_try_again_luck_is_with_you"
            )));
            audioList.put(LOSE3, new ArrayList(Arrays.asList("sfx_virtual_reward_sorry_players")));
        }

        // The cast requires the layout's cards holder to be a VirtualCardsHolder, whose setup,
        // coverup and keepCard methods are used below.
        virtualCardsHolder = (VirtualCardsHolder) cardsHolder;
        pendingDealcard = new ArrayList<DealMessage>();
        pendingAction = new ArrayList<String>();
        winMessage = "";
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_virtual_baccarat;
    }

    @Override
    protected void afterInitialize() {
        super.afterInitialize();

        // Assigned after the base setup runs, so this value replaces whatever that setup leaves.
        videoScale = 1.1f;
        cardsHolder.setupRotate(true);
    }

    @Override
    protected void toggleVideo(boolean playVideo) {
        // The playVideo flag is ignored: the dealer video always stays visible, and the toggle and
        // refresh controls are hidden or disabled.
        videoPlayer.setVisibility(View.VISIBLE);
        videoToggleButton.setVisibility(View.INVISIBLE);
        videoToggleButton.setEnabled(false);
        refreshButton.setEnabled(false);
    }

    @Override
    protected void setupTableBg() {

    }

    @Override
    public void enter() {
        super.enter();

        // Each finished clip drives the next step through onVideoComplete, so this listener is
        // what keeps deals and actions moving.
        videoPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                onVideoComplete();
            }
        });

        playVideo();
        // The welcome line plays only when the player's last entered table differs from this one.
        if (mPlayer.lastEnterTableID != gameInfo.tableId)
            appendAudio("sfx_virtual_info_welcome");
    }

    @Override
    public void exit() {
        super.exit();

        mBus.unregister(this);
    }

    @Override
    protected void setupPortraitLayout() {
        View timeField = this.findViewById(R.id.time_field);
        int componentHeight = 0;
        componentHeight += timeField.getHeight();
        componentHeight += summary.getHeight();
        componentHeight += trendsPanel.getHeight();
        if (Configuration.isLongHeightScreen(getContext()))
            componentHeight += getContext().getResources().getDimensionPixelOffset(R.dimen.good_road_placeholder_height);

        // Worked example: a 1080 x 1920 view with 600 px of fixed panels gives a base of 1320, a
        // 540 px video area (half the width, a 2:1 frame) and 780 px for the bet area.
        int baseHeight = getHeight() - componentHeight;
        int areaHeight = getWidth() / 2;
        int betHeight = baseHeight - areaHeight;

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoPlayer.getLayoutParams();
        layoutParams.height = areaHeight;
        layoutParams.topMargin = timeField.getHeight();

        // The portrait placeholder, when the layout has one, takes the same height and top offset
        // as the video.
        Space videoPlaceHolder = (Space) findViewById(R.id.video_placeholder_port);
        if (videoPlaceHolder != null)
            videoPlaceHolder.setLayoutParams(layoutParams);

        int screenWidth = videoPlayer.getWidth();
        videoPlayer.setViewport(0, 0, screenWidth, areaHeight);
        videoPlayer.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams cardsPanelLayoutParams = (RelativeLayout.LayoutParams) cardsPanel.getLayoutParams();
        cardsPanelLayoutParams.height = areaHeight;
        cardsPanelLayoutParams.topMargin = timeField.getHeight();
        cardsPanel.setLayoutParams(cardsPanelLayoutParams);

        RelativeLayout.LayoutParams betAreaParams = (RelativeLayout.LayoutParams) betArea.getLayoutParams();
        betAreaParams.height = betHeight;
        betArea.setLayoutParams(betAreaParams);

        virtualCardsHolder.setup(areaHeight);
    }

    @Override
    protected void zoomVideo() {
        if (videoPlayer != null) {
            // Caps the frame at a 2:1 ratio: a 1000 x 400 player becomes 800 x 400, centered
            // horizontally (-1 is RelativeLayout.TRUE).
            if (videoPlayer.getWidth() > videoPlayer.getHeight() * 2) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(videoPlayer.getHeight() * 2, videoPlayer.getHeight());
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
                videoPlayer.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Voice files sit under the virtual asset folder in an en or zh subfolder, ending in
     * ".../en/sfx_virtual_point7.mp3"; playVideo uses the same base without a language folder.
     */
    protected String getFilePath(String audioName) {
        String language = getResources().getString(R.string.language);
        String languageFolder = "/en";
        if (language.equals("zh-cn"))
            languageFolder = "/zh";

        String audioPath = Configuration.assetFolder(getContext()).getPath() + Configuration.VIRTUAL_FOLDER + Configuration.VIRTUAL_ZIP;
        return audioPath + languageFolder + "/" + audioName + ".mp3";
    }

    /**
     * Returns null for a state with no voice lines, such as IDLE or MOVE, and appendAudio then
     * ignores it.
     */
    protected String getAudioFilename(String state, int index) {
        ArrayList<String> list = audioList.get(state);

        if (list != null)
            return list.get(index);

        return null;
    }

    /**
     * Both appendAudio overloads stay silent while the good-road panel is showing; this one also
     * ignores ids of zero or below.
     */
    protected void appendAudio(int audioId) {
        if (audioId > 0 && !Configuration.isGoodRoadShowing())
            SoundManager.append(audioId);
    }

    protected void appendAudio(String audioName) {
        if (audioName != null && !Configuration.isGoodRoadShowing())
            SoundManager.appendWithUrl(getFilePath(audioName));
    }

    /**
     * Callers pass videoStatus, which getAudioFilename also reads, so the random index stays
     * within that state's list.
     */
    protected void playRandomAudio(String state) {
        ArrayList<String> list = audioList.get(state);
        String audioName;

        if (list != null) {
            Random random = new Random();
            int index = random.nextInt(list.size());
            audioName = getAudioFilename(videoStatus, index);
            appendAudio(audioName);
        }
    }

    protected void playVideo() {
        if (videoPlayer == null)
            return;

        // A status with no clip list falls back to the idle clip.
        ArrayList<String> list = videoList.get(videoStatus);
        if (list == null)
            list = videoList.get(IDLE);

        Random random = new Random();
        int index = random.nextInt(list.size());
        String videoName = list.get(index) + ".mp4";
        String audioPath = Configuration.assetFolder(getContext()).getPath() + Configuration.VIRTUAL_FOLDER + Configuration.VIRTUAL_ZIP + "/";
        videoPlayer.playWithoutLoader(audioPath + videoName);
    }

    protected void onVideoComplete() {
        // On every clip end the order of precedence is a queued deal, then a queued action, then
        // settling toward idle.
        lastVideoStatus = videoStatus;

        if (pendingDealcard.size() > 0) {
            dealCard();
            return;
        }

        if (pendingAction.size() > 0) {
            startPendingAction();
            return;
        }

        // Speech keeps its status while the sound is still playing, so the speak clip loops
        // through replay until onSoundCompletion or a later clip end moves it to idle.
        if (videoStatus.equals(SPEAK)) {
            if (!SoundManager.isPlaying())
                videoStatus = IDLE;
        }
        else {
            videoStatus = IDLE;
        }

        if (lastVideoStatus.equals(videoStatus))
            videoPlayer.replay();
        else
            playVideo();
    }

    /**
     * Takes the oldest queued action: WIN and LOSE show any pending toast and play a random
     * reaction variant, and KEEP collects the cards.
     */
    private void startPendingAction() {
        String action = "";

        if (pendingAction.size() > 0) {
            action = pendingAction.get(0);
            pendingAction.remove(0);
        }
        else {
            playVideo();
            return;
        }

        if (action.equals(WIN) || action.equals(LOSE)) {
            if (!winMessage.equals("")) {
                showToast(winMessage);
                winMessage = "";
            }

            String tail = "";
            Random random = new Random();
            // nextInt(3) + 1 gives 1 to 3; for a LOSE with index 3 the state becomes "lose3".
            int index = random.nextInt(3);
            index++;

            // Variants 2 and 3 use a numbered state, variant 1 the plain one
            if (index > 1)
                tail = String.valueOf(index);

            videoStatus = action + tail;
            playVideo();
            // Audio is chosen from the same variant state, so the clip and the voice line match.
            playRandomAudio(videoStatus);
        }
        else if (action.equals(KEEP)) {
            if (isNewShoe) {
                isNewShoe = false;
                appendAudio("sfx_virtual_info_new_shoe");
            }

            keepCards();
        }
    }

    /**
     * Covers and keeps the same six positions that dealCard fills. In landscape only the counters'
     * text is reset.
     */
    private void keepCards() {
        videoStatus = KEEP;
        playVideo();

        if (virtualCardsHolder != null) {
            for(int i = 1; i <= 6; i++) {
                virtualCardsHolder.coverup(i);
                virtualCardsHolder.keepCard(i);
            }
        }

        if (Configuration.landscapeOrientation()) {
            bankerCounter.resetTextOnly();
            playerCounter.resetTextOnly();
        }
    }

    ////////////////////////////////////////////////////////////////
    /// Events
    ////////////////////////////////////////////////////////////////
    @Override
    public void deal(DealMessage dealMessage) {
        // Deals are not shown at once; they wait until the current clip completes, and dealCard
        // then takes one per clip.
        pendingDealcard.add(dealMessage);
    }

    // Queues an audio-only entry; pos -1 marks it as not being a card
    private DealMessage setDealAudio(String audioName)  {
        DealMessage dealAudio = new DealMessage();
        dealAudio.card = audioName;
        dealAudio.pos = -1;

        return dealAudio;
    }

    private void dealCard() {
        if (pendingDealcard.size() <= 0)
            return;

        DealMessage dealMessage = pendingDealcard.get(0);
        pendingDealcard.remove(0);

        // An audio-only entry plays a speak clip with its line and holds the dealer in speech
        // until the line ends.
        if (dealMessage.pos == -1) {
            videoStatus = SPEAK;
            playVideo();
            appendAudio(dealMessage.card);
            isholdOnAudio = true;
            return;
        }

        // A card arriving after the result was committed first reveals every card and brings both
        // counters up to date.
        if (resultCommitted) {

            virtualCardsHolder.showAllCards();
            bankerCounter.recalculate();
            playerCounter.recalculate();
        }

        isholdOnAudio = false;
        videoStatus = DRAW;
        playVideo();

        // Card and point updates are delayed 1500 ms after the draw clip starts.
        getPointCounter(dealMessage.pos).placeWithDelay(dealMessage.pos, getCardValue(new Card(dealMessage.card)), 1500);
        virtualCardsHolder.placeWithDelay(dealMessage.pos, dealMessage.card, 1500);

        if (cardsHolderSmall != null)
            cardsHolderSmall.placeWithDelay(dealMessage.pos, dealMessage.card, 1500);

        appendAudio(getAudioFilename(videoStatus, dealMessage.pos - 1));

        // After the fourth card, stand cases are announced. Each add at index 0 goes ahead of the
        // previous one, so the stand line plays before the point line. Player 6 against banker 3
        // queues player_stand_on then point6, and banker 7 against player 4 queues banker_stand_on
        // then point7. Player 6 or 7 against banker 6 or more adds nothing, and neither does a
        // player on 8 or 9.
        if (dealMessage.pos == 4) {
            int playerPoint = playerCounter.getPoint();
            int bankerPoint = bankerCounter.getPoint();
            String pointAudio = "sfx_virtual_point7";

            if (playerPoint == 6 || playerPoint == 7) {
                if (bankerPoint < 6) {
                    if (playerPoint == 6)
                        pointAudio = "sfx_virtual_point6";

                    pendingDealcard.add(0, setDealAudio(pointAudio));
                    pendingDealcard.add(0, setDealAudio("sfx_virtual_deal_player_stand_on"));
                }
            }
            else if (bankerPoint == 7 && playerPoint < 6) {
                pendingDealcard.add(0, setDealAudio(pointAudio));
                pendingDealcard.add(0, setDealAudio("sfx_virtual_deal_banker_stand_on"));
            }
        }
    }

    @Override
    public void dealFromCards(DealMessage dealMessage) {
        // Places a card immediately without delay, bypassing the deal queue, the video and the
        // voice lines.
        getPointCounter(dealMessage.pos).place(dealMessage.pos, getCardValue(new Card(dealMessage.card)), false);
        virtualCardsHolder.place(dealMessage.pos, dealMessage.card, false);
        if (cardsHolderSmall != null)
            cardsHolderSmall.place(dealMessage.pos, dealMessage.card, false);
    }

    @Override
    public void commitSucceed(final GameResult gameResult) {
        super.commitSucceed(gameResult);
        // KEEP joins the action queue 4000 ms later, while WIN or LOSE joins 2000 ms after winning
        // or losing, so when these arrive together the reaction is served before the cards are
        // kept.
        postDelayed(new Runnable() {
            public void run() {
                pendingAction.add(KEEP);
            }
        }, 4000);
        resultCommitted = true;
    }

    @Override
    public void winning(String extraMessage) {
        winMessage = extraMessage;
        postDelayed(new Runnable() {
            public void run() {
                pendingAction.add(WIN);
            }
        }, 2000);
    }

    @Override
    public void losing() {
        winMessage = "";
        postDelayed(new Runnable() {
            public void run() {
                pendingAction.add(LOSE);
            }
        }, 2000);
    }

    @Override
    public void startBet() {
        super.startBet();
        // Clears the committed flag so cards of the new round are dealt without the reveal step.
        resultCommitted = false;
    }

    @Override
    public void newShoe() {
        super.newShoe();
        isNewShoe = true;
    }

    @Override
    public void showNotice(Message noticeMessage) {
        super.showNotice(noticeMessage);
        appendAudio("sfx_virtual_info_maintenance");
    }

    @Override
    public void voidhandsucceed() {
        super.voidhandsucceed();
        appendAudio("sfx_virtual_info_void_hand");
    }

    @Override
    public void rollbacksucceed() {
        super.rollbacksucceed();
        appendAudio("sfx_virtual_info_result_updated");
    }

    @Override
    public void tick(int second) {
        super.tick(second);
        // At 12 seconds the dealer says a random speak line unless a sound is already playing; at
        // 6 seconds an idle dealer plays a filler move clip.
        if (second == 12) {
            // Releases any hold left by an audio-only deal line.
            isholdOnAudio = false;
            if (!SoundManager.isPlaying()) {
                videoStatus = SPEAK;
                playVideo();
                playRandomAudio(videoStatus);
            }
        }
        else if (second == 6) {
            if (videoStatus.equals(IDLE)) {
                videoStatus = MOVE;
                playVideo();
            }
        }
    }

    @Subscribe
    public void onSoundCompletion(EventSoundOnCompletion eventSoundOnCompletion) {
        // An audio-only deal line keeps its speak clip, so only ordinary speech returns the dealer
        // to idle when its sound ends.
        if (isholdOnAudio)
            return;

        if (videoStatus.equals(SPEAK)) {
            videoStatus = IDLE;
            playVideo();
        }
    }
}
