/*
 * Runs a virtual dealer on top of DragonTigerGame, with a video player that loops status-keyed
 * clips and SoundManager queuing matching mp3 voice lines. Game events such as deal, winning,
 * losing and commitSucceed do not play at once; they queue DealMessages or action names.
 * onVideoComplete drains one item per finished clip: dealt cards first, then actions, and
 * otherwise it falls back to idle. videoStatus is the shared state that picks the next clip and
 * voice list, while isHoldOnAudio stops a sound completion from cutting a greeting back to idle.
 * tick starts the speaking and movement clips at fixed countdown points, and exit undoes the bus
 * registration made in the constructor.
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

public class VirtualDragonTigerGame extends DragonTigerGame {
    /**
     * Filled by the inject call in the constructor; it delivers EventSoundOnCompletion to
     * onSoundCompletion until exit unregisters it.
     */
    @Inject
    Bus mBus;

    /**
     * Status keys index both videoList and audioList; startPendingAction turns WIN or LOSE into
     * the 2 and 3 variants by appending a digit.
     */
    private static final String SPEAK = "speak";
    private static final String MOVE = "move";
    private static final String IDLE = "idle";
    private static final String DRAW = "draw";
    private static final String KEEP = "keep";
    private static final String WIN = "win"; // win for sure
    private static final String WIN2 = "win2";
    private static final String WIN3 = "win3";
    private static final String LOSE = "lose"; //lose for sure
    private static final String LOSE2 = "lose2";
    private static final String LOSE3 = "lose3";

    /**
     * playVideo reads this field, so every caller sets it before playing a clip.
     */
    private String videoStatus = IDLE;
    /**
     * Set by commitSucceed and cleared by startBet; while it is set, each newly dealt card first
     * reveals all cards and recalculates both counters.
     */
    private Boolean resultCommitted = false;
    /**
     * Snapshot taken at the start of onVideoComplete; if the status is unchanged afterwards, the
     * clip replays instead of loading a new one.
     */
    private String lastVideoStatus = "";
    /**
     * Set by newShoe and consumed by the next KEEP action, so the new-shoe announcement plays
     * once.
     */
    private Boolean isNewShoe = false;
    private Boolean isHoldOnAudio = false; //hold on the audio; not allow going back to idle speak

    /**
     * Each status maps to candidate clip names without .mp4 and voice names without .mp3; a status
     * missing from audioList yields no sound.
     */
    private Hashtable<String, ArrayList<String>> videoList, audioList;
    private VirtualCardsHolder virtualCardsHolder;
    /**
     * FIFO queues filled from events and delayed runnables, then emptied head-first, one item per
     * completed clip.
     */
    private ArrayList<DealMessage> pendingDealcard;
    private ArrayList<String> pendingAction;
    private String winMessage; // the pending message

    public VirtualDragonTigerGame(Context context, int viewType) {
        super(context, viewType);

        ((BaseActivity) context).inject(this);
        // Registration must follow injection, because mBus stays null until inject fills it.
        mBus.register(this);

        // init video list
        videoList = new Hashtable<>();
        videoList.put(SPEAK, new ArrayList<>(Arrays.asList("video_greeting")));
        videoList.put(MOVE, new ArrayList<>(Arrays.asList("video_adjust_cardbox", "video_between1", "video_between2",
                "video_cute_nod_head", "video_look_right", "video_tap_finger", "video_touch_hair")));
        videoList.put(IDLE, new ArrayList<>(Arrays.asList("video_idle")));
        videoList.put(DRAW, new ArrayList<>(Arrays.asList("video_draw_card")));
        videoList.put(KEEP, new ArrayList<>(Arrays.asList("video_keep_card")));
        videoList.put(WIN, new ArrayList<>(Arrays.asList("video_you_win")));
        videoList.put(WIN2, new ArrayList<>(Arrays.asList("video_you_win2")));
        videoList.put(WIN3, new ArrayList<>(Arrays.asList("video_you_win3")));
        videoList.put(LOSE, new ArrayList<>(Arrays.asList("video_you_lose")));
        videoList.put(LOSE2, new ArrayList<>(Arrays.asList("video_you_lose2")));
        videoList.put(LOSE3, new ArrayList<>(Arrays.asList("video_you_lose3")));

        // init audio list
        audioList = new Hashtable<>();
        // dealCard indexes this list by card position minus one, so position 1 plays the first
        // entry and position 2 the second; any other position gets null and stays silent.
        audioList.put(DRAW, new ArrayList<>(Arrays.asList("sfx_virtual_deal_dragon_card", "sfx_virtual_deal_tiger_card")));

        // The language string picks the voice set here, and getFilePath uses it again to choose
        // the zh or en folder, so the names listed must exist in that folder.
        if (getResources().getString(R.string.language).equals("zh-cn")) { // chinese
            audioList.put(SPEAK, new ArrayList<>(Arrays.asList("sfx_virtual_speak_can_not_make_up_your_mind",
                    "sfx_virtual_speak_check_out_our_full", "sfx_virtual_speak_good_luck_players",
                    "sfx_virtual_speak_good_trend_is_coming", "sfx_virtual_speak_i_am_having_a_good_day",
                    "sfx_virtual_speak_the_fortune_awaits", "sfx_virtual_speak_try_the_side_bets",
                    "sfx_virtual_speak_what_is_your_favourite_number", "sfx_virtual_speak_you_are_on_good_streak")));
            audioList.put(WIN, new ArrayList<>(Arrays.asList("sfx_virtual_reward_fantastic", "sfx_virtual_reward_good_call",
                    "sfx_virtual_reward_great_play", "sfx_virtual_reward_lucky", "sfx_virtual_reward_nice_skill",
                    "sfx_virtual_reward_perfect", "sfx_virtual_reward_you_are_a_pro", "sfx_virtual_reward_i_am_your_lucky_star",
                    "sfx_virtual_reward_wow_you_are_on_good_form", "sfx_virtual_reward_yes_you_win")));
            audioList.put(WIN2, new ArrayList<>(Arrays.asList("sfx_virtual_reward_congratulations")));
            audioList.put(WIN3, new ArrayList<>(Arrays.asList("sfx_virtual_reward_what_an_expert")));
            audioList.put(LOSE, new ArrayList<>(Arrays.asList("sfx_virtual_reward_dont_lose_your_heart",
                    "sfx_virtual_reward_try_again_luck_is_with_you")));
            audioList.put(LOSE2, new ArrayList<>(Arrays.asList("sfx_virtual_reward_dont_worry_and_stretch",
                    "sfx_virtual_reward_its_oki_hope", "sfx_virtual_reward_wait_and_be_patient",
                    "sfx_virtual_reward_sorry_better_luck_next_time")));
            audioList.put(LOSE3, new ArrayList<>(Arrays.asList("sfx_virtual_reward_ouch_bad_beat",
                    "sfx_virtual_reward_ohhh_come_on", "sfx_virtual_reward_sorry_players")));

        }
        else { // english
            audioList.put(SPEAK, new ArrayList<>(Arrays.asList("sfx_virtual_speak_can_not_make_up_your_mind",
                    "sfx_virtual_speak_check_out_our_full", "sfx_virtual_speak_good_luck_players",
                    "sfx_virtual_speak_good_trend_is_coming", "sfx_virtual_speak_i_am_having_a_good_day",
                    "sfx_virtual_speak_the_fortune_awaits", "sfx_virtual_speak_try_the_side_bets",
                    "sfx_virtual_speak_what_is_your_favourite_number", "sfx_virtual_speak_you_are_on_good_streak",
                    "sfx_virtual_speak_dragon_tiger_is_a_simple_game", "sfx_virtual_speak_get_ready_for_the_dragon_tiger")));
            audioList.put(WIN, new ArrayList<>(Arrays.asList("sfx_virtual_reward_fantastic", "sfx_virtual_reward_good_call",
                    "sfx_virtual_reward_great_play", "sfx_virtual_reward_perfect",
                    "sfx_virtual_reward_you_are_a_pro","sfx_virtual_reward_yes_you_win")));
            audioList.put(WIN2, new ArrayList<>(Arrays.asList("sfx_virtual_reward_congratulations", "sfx_virtual_reward_nice_skill",
                    "sfx_virtual_reward_wow_you_are_on_good_form")));
            audioList.put(WIN3, new ArrayList<>(Arrays.asList("sfx_virtual_reward_i_am_your_lucky_star", "sfx_virtual_reward_what_an_expert")));
            audioList.put(LOSE, new ArrayList<>(Arrays.asList("sfx_virtual_reward_ohhh_come_on",
                    "sfx_virtual_reward_ouch_bad_beat", "sfx_virtual_reward_dont_lose_your_heart")));
            audioList.put(LOSE2, new ArrayList<>(Arrays.asList("sfx_virtual_reward_try_again_luck_is_with_you",
                    "sfx_virtual_reward_sorry_better_luck_next_time", "sfx_virtual_reward_dont_worry_and_stretch",
                    "sfx_virtual_reward_its_oki_hope", "sfx_virtual_reward_wait_and_be_patient")));
            audioList.put(LOSE3, new ArrayList<>(Arrays.asList("sfx_virtual_reward_sorry_players")));
        }

        // Requires the layout's cards holder to be a VirtualCardsHolder, since the cast runs at
        // construction.
        virtualCardsHolder = (VirtualCardsHolder) cardsHolder;
        pendingDealcard = new ArrayList<>();
        pendingAction = new ArrayList<>();
        // Starting from an empty string lets startPendingAction call equals without a null check.
        winMessage = "";
    }

    /**
     * Deal the card from pending list
     */
    private void dealCard() {
        // An empty queue leaves the status and video unchanged.
        if (pendingDealcard.size() <= 0)
            return;

        // The head is taken and removed, so cards deal in the order deal received them.
        DealMessage pendingMsg = pendingDealcard.get(0);
        pendingDealcard.remove(0);

        if (pendingMsg.pos == -1) { // the greeting card
            videoStatus = SPEAK;
            playVideo();
            appendAudio(pendingMsg.card); // card audio file
            // The hold keeps onSoundCompletion from switching to idle when this line ends; the
            // next real card, or tick at 12 seconds, clears it.
            isHoldOnAudio = true; // hold onto this audio

            return; // done
        }

        // set up deal card if commit is done
        if (resultCommitted) {
            virtualCardsHolder.showAllCards();
            dragonCounter.recalculate();
            tigerCounter.recalculate();
        }
        isHoldOnAudio = false;
        videoStatus = DRAW;
        playVideo();

        // The point counter and both card holders reveal the card after 1500 ms, while the draw
        // clip starts immediately.
        getPointCounter(pendingMsg.pos).placeWithDelay(pendingMsg.pos, new Card(pendingMsg.card).getValue(), 1500);
        virtualCardsHolder.placeWithDelay(pendingMsg.pos, pendingMsg.card, 1500);
        if (cardsHolderSmall != null) cardsHolderSmall.placeWithDelay(pendingMsg.pos, pendingMsg.card, 1500);

        // Example: pos 1 gives index 0, the dragon deal sound, and pos 2 gives index 1, the tiger
        // one; pos 3 is past the list, so null is returned and appendAudio ignores it.
        appendAudio(getAudioFilename(videoStatus, pendingMsg.pos - 1)); // sound based on the pos
    }

    /**
     * Keep the cards (cover up and keep the first 2 cards)
     */
    private void keepCards() {
        videoStatus = KEEP;
        playVideo();

        // Only positions 1 and 2 are covered and kept; later positions are left as they are.
        if (virtualCardsHolder != null) {
            // cover up and keep the 1st 2 cards
            for (int pos = 1; pos <= 2; pos++) {
                virtualCardsHolder.coverup(pos);
                virtualCardsHolder.keepCard(pos);
            }
        }

        // Counter text is reset only in landscape; portrait keeps the shown totals.
        if (Configuration.landscapeOrientation()) {
            dragonCounter.resetTextOnly();
            tigerCounter.resetTextOnly();
        }
    }

    /**
     * Pick up one pending action and start display
     */
    private void startPendingAction() {
        if (pendingAction.size() <= 0) {
            // With nothing queued, the current videoStatus clip plays again.
            playVideo(); // replay the last video
            return;
        }

        // get first 1 action from queue and remove it
        String curAction = pendingAction.get(0);
        pendingAction.remove(0);

        // Only WIN, LOSE and KEEP are handled; any other queued name is dropped without playing
        // anything.
        if (curAction.equals(WIN) || curAction.equals(LOSE)) {
            // Show the toast message and replay animation
            if (!winMessage.equals("")) {
                showToast(winMessage);
                winMessage = ""; // reset message
            }

            // random between 1 to 3
            int r = new Random().nextInt(3) + 1;
            videoStatus = curAction + ((r > 1) ? r : "");
            playVideo();
            // The voice line is drawn from the list under the suffixed status, so each variant has
            // its own pool.
            playRandomAudio(videoStatus);
        }
        else if (curAction.equals(KEEP)) {
            // The announcement is queued before keepCards, so it follows any sound already
            // playing.
            if (isNewShoe) {
                isNewShoe = false;
                appendAudio("sfx_virtual_info_new_shoe");
            }

            keepCards();
        }
    }

    /**
     * Append an audio to the end of current audio list
     * @param audioFileName The filename
     */
    protected void appendAudio(String audioFileName) {
        // A null name is skipped, and nothing is queued while the good road is showing.
        if (audioFileName != null && !Configuration.isGoodRoadShowing())
            SoundManager.appendWithUrl(getFilePath(audioFileName));
    }

    @Override
    public void commitSucceed(GameResult result) {
        super.commitSucceed(result);

        // queue the keep action after a delay
        postDelayed(new Runnable() {
            @Override
            public void run() {
                pendingAction.add(KEEP); // keep card
            }
        }, 3000);

        // update cards info
        resultCommitted = true;
    }

    @Override
    public void deal(DealMessage dm) {
        // The card only appears when the current clip finishes and onVideoComplete reaches it.
        pendingDealcard.add(dm);
    }

    @Override
    public void dealFromCards(DealMessage dm) {
        // Places the card at once, bypassing the queue and the dealer video, with no delay.
        getPointCounter(dm.pos).place(dm.pos, new Card(dm.card).getValue(), false);
        virtualCardsHolder.place(dm.pos, dm.card, false);
        if (cardsHolderSmall != null) cardsHolderSmall.place(dm.pos, dm.card, false);
    }

    @Override
    public void enter() {
        super.enter();

        // This listener drives the whole queue; without it, queued cards and actions would never
        // be played.
        videoPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                onVideoComplete();
            }
        });
        playVideo(); // play idle

        // The welcome plays only when this table differs from the last one entered.
        if (mPlayer.lastEnterTableID != gameInfo.tableId)
            appendAudio("sfx_virtual_info_welcome"); // welcome message
    }

    @Override
    public void exit() {
        super.exit();

        // Unregisters so the bus stops calling onSoundCompletion on a view that has left.
        mBus.unregister(this);
    }

    /**
     * Get the audio filename depends on the order index
     * @param videoStatus The video status
     * @param index The index
     * @return The filename
     */
    protected String getAudioFilename(String videoStatus, int index) {
        ArrayList<String> urls = audioList.get(videoStatus);

        // Returns null when the status has no voice list or the index is at or beyond its size.
        if (urls != null && index < urls.size())
            return urls.get(index);
        else
            return null;
    }

    /**
     * Get the full file path based on the filename
     * @param filename The filename
     * @return The full file path
     */
    protected String getFilePath(String filename) {
        // The result is the asset folder path, then the dragon tiger folder and zip constants,
        // then "/zh/" or "/en/", then the name plus ".mp3".
        String lang = (getResources().getString(R.string.language).equals("zh-cn")) ? "/zh" : "/en";
        String root = Configuration.assetFolder(getContext()).getPath() + Configuration.VIRTUAL_DRAGON_TIGER_FOLDER + Configuration.VIRTUAL_DRAGON_TIGER_ZIP + lang + "/";

        return root + filename + ".mp3";
    }

    @Override
    public void losing() {
        // perform the animation of losing
        winMessage = "";
        // Clears any pending win text so a stale toast is not shown with the lose clip.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                pendingAction.add(LOSE); // play you lose
            }
        }, 2000);
    }

    @Override
    public void newShoe() {
        super.newShoe();

        isNewShoe = true; //append "new shoe" sound
    }

    protected void onVideoComplete() {
        //start next video
        lastVideoStatus = videoStatus;

        // deal the pending cards first
        if (pendingDealcard.size() > 0) {
            dealCard(); // deal the next card (already set the status)
            return; // return now
        }
        else if (pendingAction.size() > 0) {  // perform first pending action
            startPendingAction();
            return; // return now
        }

        if (videoStatus.equals(SPEAK)) { // finish speak
            // While a voice line is still playing, the status stays SPEAK and the clip repeats;
            // onSoundCompletion then switches to idle.
            if (!SoundManager.isPlaying())
                videoStatus = IDLE; // set back to idle once speaking is done
        }
        else {
            videoStatus = IDLE;
        }

        // The unchanged status is replayed through videoPlayer.replay, while a new status goes
        // through playVideo to load a fresh file.
        if (lastVideoStatus.equals(videoStatus)) { // same status as before
            videoPlayer.replay(); // reload and replay without loader
        }
        else { // play the video of the new status
            playVideo();
        }
    }

    /**
     * Play audio in random order with the filename
     */
    protected void playRandomAudio(String videoStatus) {
        ArrayList<String> urls = audioList.get(videoStatus);

        if (urls != null) {
            // The index is random across the list; every list built in the constructor is
            // non-empty, which nextInt needs.
            int r = new Random().nextInt(urls.size());
            appendAudio(getAudioFilename(this.videoStatus, r));
        }
    }

    /**
     * Play the video based on videoStatus in the list
     */
    protected void playVideo() {
        if (videoPlayer == null) return;

        ArrayList<String> videoNames = videoList.get(videoStatus);

        // Statuses with no clip list fall back to the idle clip.
        if (videoNames == null) // use idle
             videoNames = videoList.get(IDLE);

        // random video
        int r = new Random().nextInt(videoNames.size());
        String videoName = videoNames.get(r) + ".mp4";
        // Clips are read from the zip folder root, not from the language subfolder used for audio.
        String filePath = Configuration.assetFolder(getContext()).getPath() + Configuration.VIRTUAL_DRAGON_TIGER_FOLDER + Configuration.VIRTUAL_DRAGON_TIGER_ZIP;

        videoPlayer.playWithoutLoader(filePath + "/" + videoName);
    }

    @Override
    public void rollbacksucceed() {
        super.rollbacksucceed();

        appendAudio("sfx_virtual_info_result_updated");
    }

    @Override
    protected void setupPortraitLayout() {
        View timeField = findViewById(R.id.time_field);
        // Space taken by the time field, summary and trends panel, plus a good-road placeholder on
        // long screens, is removed before sizing the rest.
        int orderbleHeight = timeField.getHeight() + summary.getHeight() + trendsPanel.getHeight();

        if (Configuration.isLongHeightScreen(getContext()))
            orderbleHeight += getContext().getResources().getDimensionPixelOffset(R.dimen.good_road_placeholder_height); // must reserve space for good road img

        int remainHeight = getHeight() - orderbleHeight; //get remain height
        // The video is kept at 2:1. Example: height 1600, fixed parts 400 and width 720 give a
        // video 360 high and a bet area 1600 - 400 - 360 = 840.
        int videoHeight = getWidth() / 2;
        int cardField = remainHeight - videoHeight;

        //adjust video height
        RelativeLayout.LayoutParams videoPlaceholderLps = (RelativeLayout.LayoutParams) videoPlayer.getLayoutParams();
        videoPlaceholderLps.height = videoHeight;
        // The video sits directly below the time field.
        videoPlaceholderLps.topMargin = timeField.getHeight();
        Space videoPlaceholder = ((Space) findViewById(R.id.video_placeholder_port));

        if (videoPlaceholder != null) {
            videoPlaceholder.setLayoutParams(videoPlaceholderLps);
        }

        //adjust video viewport
        int videoWidth = videoPlayer.getWidth();
        videoPlayer.setViewport(0, 0, videoWidth, videoHeight);
        videoPlayer.setLayoutParams(videoPlaceholderLps); //apply to viewport

        //adjust card height
        RelativeLayout.LayoutParams cardsPanelLps = (RelativeLayout.LayoutParams) cardsPanel.getLayoutParams();
        // The cards panel uses the same height and top margin as the video, so it overlays the
        // video area.
        cardsPanelLps.height = videoHeight;
        cardsPanelLps.topMargin = timeField.getHeight();
        cardsPanel.setLayoutParams(cardsPanelLps);

        //adjust bet area height
        RelativeLayout.LayoutParams betAreaLps = (RelativeLayout.LayoutParams) betArea.getLayoutParams();
        // The bet area gets whatever height is left after the fixed parts and the video.
        betAreaLps.height = cardField;
        betArea.setLayoutParams(betAreaLps);

        // resize cards holder
        virtualCardsHolder.setup(videoHeight);
    }

    @Override
    public void showNotice(Message noticeMessage) {
        super.showNotice(noticeMessage);

        // A maintenance voice line follows the base notice handling.
        appendAudio("sfx_virtual_info_maintenance");
    }

    @Override
    public void startBet() {
        super.startBet();

        // A new betting round stops later deals from revealing all cards and recalculating the
        // counters.
        resultCommitted = false;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_virtual_dragontiger;
    }

    /**
     * ====================* Subscribe Callback Function *===========================
     */
    @Subscribe
    public void onSoundCompletion(EventSoundOnCompletion event) {
        // While the greeting line holds, sound completions are ignored.
        if (isHoldOnAudio) return; // do not replay anything yet

        // Only the speak status reacts; other clips switch in onVideoComplete.
        if (videoStatus.equals(SPEAK)) { // speaking
            videoStatus = IDLE; // set back to idle after speaking

            //replay the idle after finish speak
            playVideo();
        }
    }

    @Override
    public void tick(int seconds_remaining) {
        super.tick(seconds_remaining);

        // At 12 seconds the hold is always cleared, but the dealer speaks only if no sound is
        // currently playing.
        if (seconds_remaining == 12) { //show speaking
            isHoldOnAudio = false; // cancel hold on flag

            if (!SoundManager.isPlaying()) {
                videoStatus = SPEAK;
                playVideo();
                playRandomAudio(videoStatus);
            }
        }
        else if (seconds_remaining == 6 && videoStatus.equals(IDLE)) { // show video
            videoStatus = MOVE;
            playVideo();
        }
    }

    @Override
    public void voidhandsucceed() {
        super.voidhandsucceed();

        appendAudio("sfx_virtual_info_void_hand");
    }

    @Override
    public void winning(String message) {
        // Stored now and shown as a toast when the queued WIN action runs in startPendingAction.
        winMessage = message;

        // perform the animation of winning
        postDelayed(new Runnable() {
            @Override
            public void run() {
                pendingAction.add(WIN); // play you win
            }
        }, 2000);
    }

    @Override
    protected void toggleVideo(boolean isFull) {
        // isFull is not used: the video always stays visible, and the toggle and refresh buttons
        // are hidden or disabled.
        videoPlayer.setVisibility(VISIBLE);
        videoToggleButton.setVisibility(INVISIBLE);

        videoToggleButton.setEnabled(false);
        refreshButton.setEnabled(false);
    }

    @Override
    protected void zoomVideo() {
        if (videoPlayer == null) return;

        // limit the video width to twice its height, centered horizontally
        if (videoPlayer.getWidth() > videoPlayer.getHeight() * 2) {
            int w = videoPlayer.getHeight() * 2;
            RelativeLayout.LayoutParams lps = new RelativeLayout.LayoutParams(w, videoPlayer.getHeight());
            lps.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            videoPlayer.setLayoutParams(lps);
        }
    }
}
