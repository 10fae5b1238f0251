/*
 * Drives a baccarat table with a virtual dealer video: game callbacks queue work instead of acting
 * at once, with deal messages going into pendingDealcard and win, lose and keep steps into
 * pendingAction. Each time a clip finishes, onVideoComplete takes one queued deal first, else one
 * action, else falls back toward idle, so cards and announcements advance in step with the video.
 * videoStatus picks both the clip pool in videoList and the voice pool in audioList, and playVideo
 * plays a random clip from its pool. Sound-completion events from the Bus and the round timer in
 * tick switch between idle, move and speak clips between hands.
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

public class VirtualLuckyBaccaratGame extends LuckyBaccaratGame {

    private static final String IDLE = "idle";
    private static final String MOVE = "move";
    private static final String SPEAK = "speak";
    private static final String KEEP = "keep";
    private static final String DRAW = "draw";
    private static final String WIN = "win";
    private static final String WIN2 = "win2";
    private static final String WIN3 = "win3";
    private static final String LOSE = "lose";
    private static final String LOSE2 = "lose2";
    private static final String LOSE3 = "lose3";

    /**
     * Current clip pool key, also used as the voice pool key when dealCard and playRandomAudio
     * pick a line.
     */
    private String videoStatus = IDLE;
    @Inject
    Bus mBus;

    @Override
    protected void setupTableBg() {
    }

    /**
     * Set on commit and cleared by startBet; while it is set, dealCard reveals every card and
     * recounts both counters before drawing.
     */
    private Boolean resultCommitted = false;
    private String lastVideoStatus = "";
    /**
     * Set by newShoe and consumed by the next KEEP action, so the new-shoe announcement plays
     * once.
     */
    private Boolean isNewShoe = false;
    private Hashtable<String, ArrayList<String>> videoList;
    private Hashtable<String, ArrayList<String>> audioList;
    /**
     * While true, onSoundCompletion leaves the speak clip running; set for audio-only deal entries
     * and cleared by a real card or at second 12 of tick.
     */
    private Boolean isholdOnAudio = false;
    private VirtualCardsHolder virtualCardsHolder;
    /**
     * FIFO of deal messages; entries with pos -1 are audio-only announcements built by
     * setDealAudio, with the file name held in card.
     */
    private ArrayList<DealMessage> pendingDealcard;
    /**
     * FIFO of WIN, LOSE or KEEP, filled by delayed runnables and drained one per finished clip.
     */
    private ArrayList<String> pendingAction;
    /**
     * Toast text from winning, shown once when the next WIN or LOSE action runs; losing clears it.
     */
    private String winMessage;

    public VirtualLuckyBaccaratGame(Context context, int gameType) {
        super(context, gameType);

        ((BaseActivity) context).inject(this);

        mBus.register(this);

        videoList = new Hashtable<>();
        videoList.put(SPEAK, new ArrayList<String>(Arrays.asList("video_greeting")));
        videoList.put(MOVE, new ArrayList<String>(Arrays.asList("video_adjust_cardbox", "video_between1", "video_between2", "video_cute_nod_head", "video_look_right", "video_tap_finger", "video_touch_hair", "video_adjust_bra", "video_fly_kiss", "video_tie_hair", "video_welcome", "video_yeah")));
        videoList.put(IDLE, new ArrayList<String>(Arrays.asList("video_idle")));
        videoList.put(DRAW, new ArrayList<String>(Arrays.asList("video_draw_card")));
        videoList.put(KEEP, new ArrayList<String>(Arrays.asList("video_keep_card")));
        videoList.put(WIN, new ArrayList<String>(Arrays.asList("video_you_win")));
        videoList.put(WIN2, new ArrayList<String>(Arrays.asList("video_you_win2")));
        videoList.put(WIN3, new ArrayList<String>(Arrays.asList("video_you_win3")));
        videoList.put(LOSE, new ArrayList<String>(Arrays.asList("video_you_lose")));
        videoList.put(LOSE2, new ArrayList<String>(Arrays.asList("video_you_lose2")));
        videoList.put(LOSE3, new ArrayList<String>(Arrays.asList("video_you_lose3")));

        audioList = new Hashtable<>();
        audioList.put(SPEAK, new ArrayList<String>(Arrays.asList("sfx_virtual_speak_baccarat_game_of_luck", "sfx_virtual_speak_cannot_makeup_your_mind", "sfx_virtual_speak_check_out_trend", "sfx_virtual_speak_fortune_awaits", "sfx_virtual_speak_good_luck_players", "sfx_virtual_speak_nothing_beats_the_thrill", "sfx_virtual_speak_side_bets")));
        // Indexed by card position minus one: positions 1 to 6 map to entries 0 to 5, so position
        // 3 plays the player-second-card line.
        audioList.put(DRAW, new ArrayList<String>(Arrays.asList("sfx_virtual_deal_player_first_card", "sfx_virtual_deal_banker_first_card", "sfx_virtual_deal_player_second_card", "sfx_virtual_deal_banker_second_card", "sfx_virtual_deal_player_third_card", "sfx_virtual_deal_banker_third_card")));

        // Win and lose pools differ by language resource; each list is a random pool, so a key
        // with one entry always plays that file.
        if (getResources().getString(R.string.language).equals("zh-cn")){
            audioList.put(WIN, new ArrayList<String>(Arrays.asList("sfx_virtual_reward_good_call", "sfx_virtual_reward_you_are_pro", "sfx_virtual_reward_nice_skill", "sfx_virtual_reward_great_play")));
            audioList.put(WIN2, new ArrayList<String>(Arrays.asList("sfx_virtual_reward_congratulations")));
            audioList.put(WIN3, new ArrayList<String>(Arrays.asList("sfx_virtual_reward_baccarat_legend")));
            audioList.put(LOSE, new ArrayList<String>(Arrays.asList("sfx_virtual_reward_dont_lose_your_heart", "sfx_virtual_reward_try_again_luck_is_with_you")));
            audioList.put(LOSE2, new ArrayList<String>(Arrays.asList("sfx_virtual_reward_sorry_better_luck_next_time")));
            audioList.put(LOSE3, new ArrayList<String>(Arrays.asList("sfx_virtual_reward_ouch_bad_beat", "sfx_virtual_reward_ohhh_come_on")));
        } else {
            audioList.put(WIN, new ArrayList<String>(Arrays.asList("sfx_virtual_reward_good_call", "sfx_virtual_reward_you_are_pro", "sfx_virtual_reward_great_play")));
            audioList.put(WIN2, new ArrayList<String>(Arrays.asList("sfx_virtual_reward_congratulations", "sfx_virtual_reward_nice_skill")));
            audioList.put(WIN3, new ArrayList<String>(Arrays.asList("sfx_virtual_reward_baccarat_legend")));
            audioList.put(LOSE, new ArrayList<String>(Arrays.asList("sfx_virtual_reward_dont_lose_your_heart", "sfx_virtual_reward_ohhh_come_on")));
            audioList.put(LOSE2, new ArrayList<String>(Arrays.asList("sfx_virtual_reward_ouch_bad_beat", "sfx_virtual_reward_sorry_better_luck_next_time", "sfx_virtual_reward_try_again_luck_is_with_you")));
            audioList.put(LOSE3, new ArrayList<String>(Arrays.asList("sfx_virtual_reward_sorry_players")));
        }

        // Assumes the parent's cardsHolder is a VirtualCardsHolder; otherwise the cast throws
        // during construction.
        virtualCardsHolder = (VirtualCardsHolder) cardsHolder;

        pendingDealcard = new ArrayList<>();
        pendingAction = new ArrayList<>();

        winMessage = "";
    }

    @Override
    protected void afterInitialize() {
        super.afterInitialize();

        // Set after super.afterInitialize, so this value is the one that stays in place.
        videoScale = 1.1f;
        cardsHolder.setupRotate(true);
    }

    /**
     * Consumes the head of pendingDealcard, one entry per finished clip. An audio-only entry
     * switches to the speak clip and holds it. A real card plays the draw clip, places the card on
     * the counter, the main holder and the small holder if present, each after 1500 ms, and then
     * queues that position's dealing voice line.
     */
    private void dealCard() {
        if (pendingDealcard.size() > 0) {
            DealMessage message = pendingDealcard.get(0);
            pendingDealcard.remove(0);
            if (message.pos == -1) {
                appendAudio(message.card);
                videoStatus = SPEAK;
                playVideo();
                isholdOnAudio = true;
            } else {
                if (resultCommitted) {
                    virtualCardsHolder.showAllCards();
                    bankerCounter.recalculate();
                    playerCounter.recalculate();
                }

                isholdOnAudio = false;
                videoStatus = DRAW;
                playVideo();

                getPointCounter(message.pos).placeWithDelay(message.pos, getCardValue(new Card(message.card)), 1500);
                virtualCardsHolder.placeWithDelay(message.pos, message.card, 1500);

                if (cardsHolderSmall != null) {
                    cardsHolderSmall.placeWithDelay(message.pos, message.card, 1500);
                }

                appendAudio(getAudioFilename(videoStatus, message.pos - 1));

                // After position 4, both counters are read to decide on a stand announcement. Both
                // entries go in at index 0, so the one added last plays first: with player 6 and
                // banker 3 the queue front becomes stand-on, point6, then the remaining deals.
                if (message.pos == 4) {
                    // check if the 3rd card will arrive
                    int bankerPoint = bankerCounter.getPoint();
                    int playerPoint = playerCounter.getPoint();
                    String path;
                    if (playerPoint == 6 || playerPoint == 7) {
                        if (bankerPoint < 6) {
                            path = playerPoint == 6 ? "sfx_virtual_point6" : "sfx_virtual_point7";
                            pendingDealcard.add(0, setDealAudio(path));
                            pendingDealcard.add(0, setDealAudio("sfx_virtual_deal_player_stand_on"));
                        }
                    } else if (bankerPoint == 7 && playerPoint < 6) {
                        pendingDealcard.add(0, setDealAudio("sfx_virtual_point7"));
                        pendingDealcard.add(0, setDealAudio("sfx_virtual_deal_banker_stand_on"));
                    }
                }
            }
        }
    }

    /**
     * Plays the keep clip and covers up and keeps every card position from 1 to 6; in landscape
     * the counters' text is reset as well.
     */
    private void keepCards() {
        videoStatus = KEEP;
        playVideo();
        if (virtualCardsHolder != null) {
            for (int i = 1; i <= 6; i++) {
                virtualCardsHolder.coverup(i);
                virtualCardsHolder.keepCard(i);
            }
        }

        if (Configuration.landscapeOrientation()) {
            bankerCounter.resetTextOnly();
            playerCounter.resetTextOnly();
        }
    }

    /**
     * Wraps an audio file name as a deal entry with pos -1, so it can wait in pendingDealcard
     * among real cards and play in order.
     */
    private DealMessage setDealAudio(String path) {
        DealMessage result = new DealMessage();
        result.card = path;
        result.pos = -1;
        return result;
    }

    /**
     * Runs the head of pendingAction. WIN or LOSE shows any pending toast and then picks a random
     * value from 1 to 3: 1 keeps win, 2 gives win2 and 3 gives win3, and that status drives both
     * the clip and a random line from the matching voice pool. KEEP first announces a new shoe
     * once and then covers the cards.
     */
    private void startPendingAction() {
        if (pendingAction.size() > 0) {
            String action = pendingAction.get(0);
            pendingAction.remove(0);

            if (action.equals(WIN) || action.equals(LOSE)) {
                if (!winMessage.equals("")) {
                    showToast(winMessage);
                    winMessage = "";
                }

                int random = new Random().nextInt(3) + 1;
                videoStatus = action + (random > 1 ? random : "");
                playVideo();
                playRandomAudio(videoStatus);
            } else if (action.equals(KEEP)) {
                if (isNewShoe) {
                    isNewShoe = false;
                    appendAudio("sfx_virtual_info_new_shoe");
                }
                keepCards();
            }
        } else {
            // With the action queue empty, this only restarts a clip for the current status.
            playVideo();
        }
    }

    /**
     * Places a card at once with no clip or voice line, unlike the queued path through deal and
     * dealCard.
     */
    @Override
    public void dealFromCards(DealMessage aMessage) {
        getPointCounter(aMessage.pos).place(aMessage.pos, getCardValue(new Card(aMessage.card)), false);
        virtualCardsHolder.place(aMessage.pos, aMessage.card, false);

        if (cardsHolderSmall != null) {
            cardsHolderSmall.place(aMessage.pos, aMessage.card, false);
        }
    }

    /**
     * KEEP is queued after 4000 ms while resultCommitted is set at once, so any card dealt in
     * between reveals the whole hand.
     */
    @Override
    public void commitSucceed(GameResult aResult) {
        super.commitSucceed(aResult);

        postDelayed(new Runnable() {
            @Override
            public void run() {
                pendingAction.add(KEEP);
            }
        }, 4000);

        resultCommitted = true;
    }

    /**
     * Returns null when status has no voice pool, which appendAudio ignores; index must lie within
     * that pool's list.
     */
    protected String getAudioFilename(String status, int index) {
        String result = null;
        if (audioList.containsKey(status)) {
            result = audioList.get(status).get(index);
        }
        return result;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_virtual_lucky_baccarat;
    }

    /**
     * In portrait, the video and the cards panel each take half the view width as their height and
     * sit below the time field, and the bet area takes the rest. With a 1080 by 1920 view, a time
     * field 60 high, summary 200 and trends 300, the fixed height is 1360, the video 540 and the
     * bet area 820.
     */
    @Override
    protected void setupPortraitLayout() {
        View time = findViewById(R.id.time_field);
        int fixedHeight = getHeight() - (time.getHeight() + 0 + summary.getHeight() + trendsPanel.getHeight());

        RelativeLayout.LayoutParams layoutParams;
        layoutParams = (RelativeLayout.LayoutParams) videoPlayer.getLayoutParams();
        layoutParams.height = getWidth() / 2;

        layoutParams.topMargin = time.getHeight();

        // The placeholder shares the video's layout params, so it gets the same height and top
        // margin.
        Space space = (Space) findViewById(R.id.video_placeholder_port);
        if (space != null) {
            space.setLayoutParams(layoutParams);
        }

        int width = videoPlayer.getWidth();
        videoPlayer.setViewport(0, 0, width, getWidth() / 2);
        videoPlayer.setLayoutParams(layoutParams);

        layoutParams = (RelativeLayout.LayoutParams) cardsPanel.getLayoutParams();
        layoutParams.height = getWidth() / 2;
        layoutParams.topMargin = time.getHeight();
        cardsPanel.setLayoutParams(layoutParams);

        layoutParams = (RelativeLayout.LayoutParams) betArea.getLayoutParams();
        layoutParams.height = fixedHeight - getWidth() / 2;
        betArea.setLayoutParams(layoutParams);

        virtualCardsHolder.setup(getWidth() / 2);
    }

    /**
     * Voice files sit under a zh or en folder inside the virtual asset base, so name x becomes
     * base/en/x.mp3; playVideo builds its paths from the same base with no language folder.
     */
    protected String getFilePath(String file) {
        String language = getResources().getString(R.string.language).equals("zh-cn") ? "/zh" : "/en";
        String audioBasefolder = Configuration.assetFolder(getContext()).getPath() + Configuration.VIRTUAL_LUCKY_BACCARAT_FOLDER + Configuration.VIRTUAL_LUCKY_BACCARAT_ZIP;
        return audioBasefolder + language + "/" + file + ".mp3";
    }

    /**
     * A 1200 by 500 player is wider than 1000, so it is resized to 1000 by 500 and centred; a 900
     * by 500 player is left as it is.
     */
    @Override
    protected void zoomVideo() {
        if (videoPlayer != null) {
            // limit the width to twice the height, centred horizontally
            if (videoPlayer.getWidth() > videoPlayer.getHeight() * 2) {
                int newWidth = videoPlayer.getHeight() * 2;

                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(newWidth, videoPlayer.getHeight());
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                videoPlayer.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * The completion listener starts the clip loop that drains both queues; the welcome line plays
     * only when this table differs from the last one entered.
     */
    @Override
    public void enter() {
        super.enter();

        videoPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                onVideoComplete();
            }
        });

        playVideo();

        if (mPlayer.lastEnterTableID != gameInfo.tableId) {
            appendAudio("sfx_virtual_info_welcome");
        }
    }

    /**
     * Unregisters from the Bus that the constructor registered, so events stop reaching this game
     * after exit.
     */
    @Override
    public void exit() {
        super.exit();
        mBus.unregister(this);
    }

    /**
     * Ends a speak clip once its voice line finishes, unless a deal announcement is holding it.
     */
    @Subscribe
    public void onSoundCompletion(EventSoundOnCompletion event) {
        if (isholdOnAudio) {
            return;
        }

        if (videoStatus.equals(SPEAK)) {
            videoStatus = IDLE;
            playVideo();
        }
    }

    /**
     * At second 12 the hold is released and, if no sound is playing, a random speak clip and voice
     * line start; at second 6 an idle dealer switches to a random move clip.
     */
    @Override
    public void tick(int second) {
        super.tick(second);

        if (second == 12) {
            isholdOnAudio = false;
            if (!SoundManager.isPlaying()) {
                videoStatus = SPEAK;
                playVideo();
                playRandomAudio(videoStatus);
            }
        } else if (second == 6) {
            if (videoStatus.equals(IDLE)) {
                videoStatus = MOVE;
                playVideo();
            }
        }
    }

    @Override
    public void startBet() {
        super.startBet();
        resultCommitted = false;
    }

    @Override
    public void newShoe() {
        super.newShoe();
        isNewShoe = true;
    }

    /**
     * The win action is queued 2000 ms later, so it runs only when a clip finishes after that.
     */
    @Override
    public void winning(String aMessage) {
        winMessage = aMessage;

        postDelayed(new Runnable() {
            @Override
            public void run() {
                pendingAction.add(WIN);
            }
        }, 2000);
    }

    @Override
    public void losing() {
        winMessage = "";

        postDelayed(new Runnable() {
            @Override
            public void run() {
                pendingAction.add(LOSE);
            }
        }, 2000);
    }

    /**
     * Only queues the card; it is dealt when the current clip completes.
     */
    @Override
    public void deal(DealMessage cardMessage) {
        pendingDealcard.add(cardMessage);
    }

    @Override
    public void rollbacksucceed() {
        super.rollbacksucceed();
        // Each of these notices appends its announcement after the base handling has run.
        appendAudio("sfx_virtual_info_result_updated");
    }

    @Override
    public void voidhandsucceed() {
        super.voidhandsucceed();
        appendAudio("sfx_virtual_info_void_hand");
    }

    @Override
    public void showNotice(Message msg) {
        super.showNotice(msg);
        appendAudio("sfx_virtual_info_maintenance");
    }

    @Override
    protected void toggleVideo(boolean showVideo) {
        // Video is always shown whatever showVideo is, and the toggle and refresh buttons stay
        // disabled.
        videoPlayer.setVisibility(View.VISIBLE);

        videoToggleButton.setVisibility(View.INVISIBLE);
        videoToggleButton.setEnabled(false);
        refreshButton.setEnabled(false);
    }

    /**
     * Called at the end of every clip. Deals take priority over actions. With both queues empty, a
     * speak clip continues while a sound is playing, and every other status falls back to idle. If
     * the status is unchanged, the same clip is replayed instead of a new random one: idle after
     * idle replays, while idle after move calls playVideo.
     */
    protected void onVideoComplete() {
        lastVideoStatus = videoStatus;
        if (pendingDealcard.size() > 0) {
            dealCard();
        } else if (pendingAction.size() > 0) {
            startPendingAction();
        } else {
            if (videoStatus.equals(SPEAK)) {
                if (!SoundManager.isPlaying()) {
                    videoStatus = IDLE;
                }
            } else {
                videoStatus = IDLE;
            }

            if (lastVideoStatus.equals(videoStatus)) {
                videoPlayer.replay();
            } else {
                playVideo();
            }
        }
    }

    /**
     * Voice lines are skipped while Configuration.isGoodRoadShowing() is true; null names, such as
     * those from a missing pool, are ignored.
     */
    protected void appendAudio(String filename) {
        if (filename != null && !Configuration.isGoodRoadShowing()) {
            SoundManager.appendWithUrl(getFilePath(filename));
        }
    }

    /**
     * The same gate applies to resource ids, and zero or negative ids are ignored.
     */
    protected void appendAudio(int resource) {
        if (resource > 0 && !Configuration.isGoodRoadShowing()) {
            SoundManager.append(resource);
        }
    }

    /**
     * Draws an index below the pool size, so a pool of 3 gives 0, 1 or 2. The size comes from
     * status and the lookup uses videoStatus; both callers pass videoStatus, so the two match.
     */
    protected void playRandomAudio(String status) {
        if (audioList.containsKey(status)) {
            int maxSize = audioList.get(status).size();
            String filename = getAudioFilename(videoStatus, new Random().nextInt(maxSize));
            appendAudio(filename);
        }
    }

    /**
     * Does nothing before the video player exists. Otherwise it plays a random clip from the
     * current status pool, or from the idle pool when the status has no entry; a pool with a
     * single entry always gives the same clip.
     */
    protected void playVideo() {
        if (videoPlayer == null) {
            return;
        }

        int maxSize;

        ArrayList<String> list = videoList.get(videoStatus);
        if (list != null) {
            maxSize = list.size();
        } else {
            list = videoList.get(IDLE);
            maxSize = list.size();
        }

        String filename = list.get(new Random().nextInt(maxSize)) + ".mp4";
        String videoBasefolder = Configuration.assetFolder(getContext()).getPath() + Configuration.VIRTUAL_LUCKY_BACCARAT_FOLDER + Configuration.VIRTUAL_LUCKY_BACCARAT_ZIP;
        String path = videoBasefolder + "/" + filename;
        videoPlayer.playWithoutLoader(path);
    }
}
