/*
 * Drives a baccarat table whose dealer is a looping video clip, with clips and spoken audio chosen
 * by a status string. Game events such as deal, winning, losing and commitSucceed do not act at
 * once; they push deal messages or action names onto two queues. Each time a clip ends,
 * onVideoComplete takes one item, deals before actions, or else falls back to idle, so the
 * completion listener set in enter is what moves the table forward. Audio paths are built from the
 * asset folder plus a language prefix, and sounds are not appended to SoundManager while
 * Configuration reports the good road showing.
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
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.messages.DealMessage;
import gameplay.casinomobile.domains.messages.Message;
import gameplay.casinomobile.events.EventOpenCard;
import gameplay.casinomobile.events.EventSoundOnCompletion;
import gameplay.casinomobile.utils.Configuration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Random;

import javax.inject.Inject;

public class VirtualSqueezeBaccaratGame extends SqueezeBaccaratGame {
    /**
     * Status names double as keys into videoList and audioList; startPendingAction appends 2 or 3
     * to WIN or LOSE to reach the WIN2/WIN3 and LOSE2/LOSE3 entries.
     */
    private static final String IDLE   = "idle";
    private static final String SPEAK  = "speak";
    private static final String MOVE   = "move";
    private static final String DRAW   = "draw";
    private static final String KEEP   = "keep";
    private static final String WIN    = "win";
    private static final String WIN2   = "win2";
    private static final String WIN3   = "win3";
    private static final String LOSE   = "lose";
    private static final String LOSE2  = "lose2";
    private static final String LOSE3  = "lose3";
    private static final String SQUEEZE  = "squeeze";

    /**
     * Current clip status; playVideo reads it, and onVideoComplete compares it with
     * lastVideoStatus to choose between replaying and loading a new clip.
     */
    private String videoStatus = IDLE;
    /**
     * Toast text set by winning and shown once when the WIN or LOSE action runs; losing sets it
     * empty so no toast appears.
     */
    private String winMessage;
    @Inject Bus mBus;

    /**
     * Map each status to candidate file names without extension; the constructor fills both, and
     * the win and lose audio sets depend on the language string.
     */
    private Hashtable<String, ArrayList<String>> videoList;
    private Hashtable<String, ArrayList<String>> audioList;

    protected void setupTableBg()
    {
        // nothing needed now
    }

    /**
     * Returns null when the status has no audio list, which appendAudio then ignores; a key
     * outside the list throws, so callers pass an index below the list size. For DRAW, index 0 to
     * 5 picks the announcement for card positions 1 to 6.
     */
    protected String getAudioFilename(String status, int key)
    {
        String filename = null;
        ArrayList<String> filenameList = audioList.get(status);
        if (filenameList != null) {
            filename = filenameList.get(key);
        }

        return filename;
    }

    protected void appendAudio(String filename)
    {
        // Null names are dropped, and nothing is queued while the good road shows; otherwise the
        // file is appended by its full path.
        if (filename != null) {
            if (!Configuration.isGoodRoadShowing()) {
                SoundManager.appendWithUrl(getFilePath(filename));
            }
        }
    }

    protected void playVideo()
    {
        if (videoPlayer == null)
            return;

        // A status with no clip list falls back to the idle clip.
        ArrayList<String> videoFiles = videoList.get(videoStatus);
        if (videoFiles == null) {
            videoFiles = videoList.get(IDLE);
        }

        // Picks one name uniformly at random; for MOVE that is one of seven clips, for the other
        // statuses the single entry.
        String file =  videoFiles.get(new Random().nextInt(videoFiles.size())) + ".mp4";
        String rawDir = Configuration.assetFolder(getContext()).getPath() + Configuration.VIRTUAL_FOLDER + Configuration.VIRTUAL_ZIP;
        String filename = rawDir + "/" + file;
        videoPlayer.playWithoutLoader(filename);
    }

    protected String getFilePath(String key)
    {
        String filePrefix = "/en";
        // Only the exact string "zh-cn" selects "/zh"; any other language reads from "/en", e.g.
        // key "sfx_virtual_info_welcome" becomes the virtual asset directory plus
        // "/en/sfx_virtual_info_welcome.mp3".
        if (getResources().getString(R.string.language).equals("zh-cn")) {
            filePrefix = "/zh";
        }

        String rawDir      = Configuration.assetFolder(getContext()).getPath() + Configuration.VIRTUAL_FOLDER + Configuration.VIRTUAL_ZIP;
        String filename = rawDir + filePrefix + "/" + key + ".mp3";

        return filename;
    }

    protected void appendAudio(int resId)
    {
        // Resource ids of zero or below are ignored, and sound is suppressed while the good road
        // shows.
        if (resId > 0) {
            if (Configuration.isGoodRoadShowing()) {
                return;
            }
            SoundManager.append(resId);
        }
    }

    protected void onVideoComplete()
    {
        // Saved before any change so the comparison below can tell whether the status moved.
        lastVideoStatus = videoStatus;

        // Queued deals take priority over actions, and only one item runs per clip end; the early
        // returns leave the rest for later completions.
        if (pendingDealcard.size() > 0) {
            dealCard();
            return;
        }

        if(pendingAction.size() > 0) {
            startPendingAction();
            return;
        }

        // A SPEAK clip keeps looping while its audio still plays, and onSoundCompletion later
        // returns it to idle; any other status falls back to IDLE once its clip ends.
        if (videoStatus.equals(SPEAK)) {
            if (!SoundManager.isPlaying()) {
                videoStatus = IDLE;
            }
        }
        else {
            videoStatus = IDLE;
        }

        // An unchanged status replays the loaded clip; a change, such as MOVE to IDLE, loads a new
        // one.
        if (lastVideoStatus.equals(videoStatus)) {
            videoPlayer.replay();
        }
        else {
            playVideo();
        }
    }

    private void startPendingAction()
    {
        // Takes the oldest action name first; with an empty queue it just plays the current
        // status's clip.
        if (pendingAction.size() <= 0) {
            playVideo();
            return;
        }

        String action = pendingAction.get(0);
        pendingAction.remove(0);

        if (action.equals(WIN) || action.equals(LOSE)) {
            if (!winMessage.equals("")) {
                showToast(winMessage);
                winMessage = "";
            }

            // key is 1, 2 or 3, and 1 keeps the bare name, so LOSE with key 3 becomes "lose3" and
            // plays that clip plus a random line from the lose3 audio list.
            int key = new Random().nextInt(3) + 1;
            videoStatus = action + ((key > 1) ? key : "");
            playVideo();
            playRandomAudio(videoStatus);
        }
        else if (action.equals(KEEP)) {
            // The new-shoe notice plays once, on the first KEEP after newShoe sets the flag.
            if (isNewShoe) {
                isNewShoe = false;
                appendAudio("sfx_virtual_info_new_shoe");
            }
            keepCards();
        }
        else if (action.equals(SQUEEZE)) {
            videoStatus = action;
            playVideo();
            appendAudio("sfx_virtual_squeeze_start");
        }
    }

    protected void playRandomAudio(String status)
    {
        // The index is drawn from the list for status but resolved against videoStatus, so callers
        // pass the current videoStatus, as both callers here do.
        ArrayList<String> audioFiles = audioList.get(status);
        if (audioFiles != null) {
            int key = new Random().nextInt(audioFiles.size());
            appendAudio(getAudioFilename(videoStatus, key));
        }
    }

    /**
     * Only ends a SPEAK clip, switching to idle as soon as the sound finishes instead of waiting
     * for the clip to end.
     */
    @Subscribe
    public void onSoundCompletion(EventSoundOnCompletion event) {
        if (videoStatus.equals(SPEAK)) {
            videoStatus = IDLE;
            playVideo();
        }
    }

    protected void zoomVideo() {
        if (videoPlayer != null) {
            // Caps a wider player to a 2:1 box centred horizontally, e.g. 1000x400 becomes
            // 800x400; narrower players are left unchanged.
            if (videoPlayer.getWidth() > videoPlayer.getHeight() * 2) {
                int width = videoPlayer.getHeight() * 2;
                int height = videoPlayer.getHeight();

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
                params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                videoPlayer.setLayoutParams(params);
            }
        }
    }

    protected void toggleVideo(boolean visible)
    {
        // The video player is always visible
        videoPlayer.setVisibility(View.VISIBLE);
        videoToggleButton.setVisibility(View.INVISIBLE);
        videoToggleButton.setEnabled(false);
        refreshButton.setEnabled(false);
    }

    protected int getLayout()
    {
        return R.layout.fragment_virtual_squeeze_baccarat;
    }

    protected void revealCard(int position)
    {
        // Does nothing after exit or when no card sits at the position; the small holder opens
        // only if it also holds that position.
        if (isGameExit) return;

        if (virtualCardsHolder.exist(position)) {
            virtualCardsHolder.open(position);
            updateCardPoint(position);
            if (cardsHolderSmall != null && cardsHolderSmall.exist(position)) {
                cardsHolderSmall.open(position);
            }
        }
    }

    private void dealCard()
    {
        if (pendingDealcard.size() <= 0) {
            return;
        }

        // Consumes the oldest deal message.
        DealMessage msg = pendingDealcard.get(0);
        pendingDealcard.remove(0);

        // A deal arriving after commitSucceed but before the next startBet first shows the whole
        // previous hand and recalculates both counters.
        if (resultCommitted) {
            virtualCardsHolder.showAllCards();
            bankerCounter.recalculate();
            playerCounter.recalculate();
        }
        videoStatus = DRAW;
        playVideo();
        // The card is placed face down after a 1000 ms delay while the draw clip plays, then
        // announced by index pos - 1, so position 3 uses the third DRAW entry.
        virtualCardsHolder.placeWithDelay(msg.pos, msg.card, 1000);
        virtualCardsHolder.coverup(msg.pos);
        if (cardsHolderSmall != null) {
            cardsHolderSmall.placeWithDelay(msg.pos, msg.card, 1000);
            cardsHolderSmall.coverup(msg.pos);
        }
        appendAudio(getAudioFilename(videoStatus, msg.pos - 1));
    }


    // Game Events
    public void newShoe()
    {
        super.newShoe();

        isNewShoe = true;
    }

    public void showNotice(Message msg) {
        super.showNotice(msg);
        appendAudio("sfx_virtual_info_maintenance");
    }

    public void startBet()
    {
        super.startBet();

        // Clears the flag so deals in the new round skip the full-hand refresh in dealCard.
        resultCommitted = false;
    }

    public void tick(int elapseInSecond)
    {
        super.tick(elapseInSecond);

        // At value 12 the dealer speaks only if no sound is already playing; at 6 a fidget clip
        // from MOVE plays only from idle, so draw, win or squeeze clips are not cut off.
        if (elapseInSecond == 12) {
            if (!SoundManager.isPlaying()) {
                videoStatus = SPEAK;
                playVideo();
                playRandomAudio(videoStatus);
            }
        }
        else if (elapseInSecond == 6) {
            if (videoStatus.equals(IDLE)) {    // never set the video status to MOVE if the video is in some other status
                videoStatus = MOVE;
                playVideo();
            }
        }
    }

    // For virtual squeeze games
    public void enter()
    {
        super.enter();
        // The listener must be set before the first clip, since every queued deal and action is
        // consumed only when a clip ends.
        videoPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                onVideoComplete();
            }
        });
        playVideo();

        // Welcome audio plays only when this table differs from the last one the player entered.
        if (mPlayer.lastEnterTableID != gameInfo.tableId) {
            appendAudio("sfx_virtual_info_welcome");
        }
    }

    public void rollbacksucceed(){
        super.rollbacksucceed();
        appendAudio("sfx_virtual_info_result_updated");
    }

    public void voidhandsucceed()
    {
        super.voidhandsucceed();
        appendAudio("sfx_virtual_info_void_hand");
    }

    public void losing()
    {
        winMessage = "";
        // The action is queued after 2000 ms, so it runs at the first clip end after that delay.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                pendingAction.add(LOSE);
            }
        }, 2000);
    }

    public void winning(String message)
    {
        winMessage = message;
        postDelayed(new Runnable() {
            @Override
            public void run() {
                pendingAction.add(WIN);
            }
        }, 2000);
    }

    @Override
    protected void startSqueezeAnimation() {
        // Squeeze is queued rather than started, so it waits for the current clip to end and for
        // any pending deals.
        pendingAction.add(SQUEEZE);
    }

    public void commitSucceed(GameResult result)
    {
        super.commitSucceed(result);
        // KEEP is queued after 4000 ms, while resultCommitted is set at once so any deal in that
        // window refreshes the full hand first.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                pendingAction.add(KEEP);
            }
        }, 4000);
        resultCommitted = true;
    }

    private void keepCards()
    {
        // Covers and keeps all six positions 1 to 6 while the keep clip plays; the counters' text
        // is reset only in landscape.
        videoStatus = KEEP;
        playVideo();

        if (virtualCardsHolder != null) {
            for(int pos = 1; pos <= 6; pos++) {
                virtualCardsHolder.coverup(pos);
                virtualCardsHolder.keepCard(pos);
            }
        }

        if (Configuration.landscapeOrientation()) {
            bankerCounter.resetTextOnly();
            playerCounter.resetTextOnly();
        }
    }

    @Override
    protected void showTableJumpPrompt()
    {
        // do nothing for virtual game table jumping.
    }

    public void deal(DealMessage msg)
    {
        // Only queues; the card appears when the current clip ends and onVideoComplete calls
        // dealCard.
        pendingDealcard.add(msg);
    }

    public void dealFromCards(DealMessage msg)
    {
        // Places a card with no delay or clip: face up when the game status is FINISH, otherwise
        // face down.
        if (gameInfo.status == GameInfo.FINISH) {
            virtualCardsHolder.place(msg.pos, msg.card, false);
            updateCardPoint(msg.pos);
            if (cardsHolderSmall != null) {
                cardsHolderSmall.place(msg.pos, msg.card, false);
            }
        }
        else {
            virtualCardsHolder.place(msg.pos, msg.card, false);
            virtualCardsHolder.coverup(msg.pos);
            if (cardsHolderSmall != null) {
                cardsHolderSmall.place(msg.pos, msg.card, false);
                cardsHolderSmall.coverup(msg.pos);
            }
        }

        // Once a card is present at position 5 or 6, the first four positions are revealed.
        if (cardsHolder.exist(5) || cardsHolder.exist(6)) {
            for(int pos = 1; pos <= 4; pos++) {
                revealCard(pos);
            }
        }
    }

    protected void setupPortraitLayout() {
        View timeField = findViewById(R.id.time_field);
        // Height taken by the time field, summary and trends panel, plus a placeholder on tall
        // screens; the rest is split between video and bet area.
        int heightRemaining = 0 + timeField.getHeight() + summary.getHeight() + trendsPanel.getHeight();
        if (Configuration.isLongHeightScreen(getContext())) {
            heightRemaining += getContext().getResources().getDimensionPixelOffset(R.dimen.good_road_placeholder_height);
        }

        int availableHeight = getHeight() - heightRemaining;

        // The video gets a 2:1 box, e.g. a 1080x1800 view with 300 px taken gives a 540 px video
        // and a 960 px bet area.
        int videoHeight = getWidth() / 2;
        int betAreaHeight = availableHeight - videoHeight;

        RelativeLayout.LayoutParams videoPlayerParams = (RelativeLayout.LayoutParams) videoPlayer.getLayoutParams();
        videoPlayerParams.height = videoHeight;
        videoPlayerParams.topMargin = timeField.getHeight();
        Space videoPlaceHolder = (Space) findViewById(R.id.video_placeholder_port);
        // The placeholder receives the same params object, so it gets the video's height and top
        // margin.
        if (videoPlaceHolder != null)
            videoPlaceHolder.setLayoutParams(videoPlayerParams);


        int viewPortWidth = videoPlayer.getWidth();
        videoPlayer.setViewport(0, 0, viewPortWidth, videoHeight);
        videoPlayer.setLayoutParams(videoPlayerParams);

        //layout card compare
        RelativeLayout.LayoutParams cardsLp = (RelativeLayout.LayoutParams) cardsPanel.getLayoutParams();
        cardsLp.height = videoHeight;
        cardsLp.topMargin = timeField.getHeight();
        cardsPanel.setLayoutParams(cardsLp);

        //layout bet area
        RelativeLayout.LayoutParams betareaLp = (RelativeLayout.LayoutParams) betArea.getLayoutParams();
        betareaLp.height = betAreaHeight;
        betArea.setLayoutParams(betareaLp);

        virtualCardsHolder.setup(videoHeight);
    }

    public VirtualSqueezeBaccaratGame(final Context context, int squeezeTime)
    {
        super(context, squeezeTime);

        videoStatus = IDLE;
        lastVideoStatus = "";
        resultCommitted = false;
        isNewShoe = false;

        // Names lack the ".mp4" extension that playVideo adds.
        videoList = new Hashtable<String, ArrayList<String>>();
        videoList.put(SPEAK, new ArrayList<String>(Arrays.asList("video_greeting")));
        videoList.put(MOVE, new ArrayList<String>(Arrays.asList("video_adjust_cardbox", "video_between1", "video_between2", "video_cute_nod_head", "video_look_right", "video_tap_finger", "video_touch_hair" )));
        videoList.put(IDLE, new ArrayList<String>(Arrays.asList("video_idle")));
        videoList.put(DRAW, new ArrayList<String>(Arrays.asList("video_draw_card_no_flip")));
        videoList.put(KEEP, new ArrayList<String>(Arrays.asList("video_keep_card")));
        videoList.put(WIN, new ArrayList<String>(Arrays.asList("video_you_win")));
        videoList.put(WIN2, new ArrayList<String>(Arrays.asList("video_you_win2")));
        videoList.put(WIN3, new ArrayList<String>(Arrays.asList("video_you_win3")));
        videoList.put(LOSE, new ArrayList<String>(Arrays.asList("video_you_lose")));
        videoList.put(LOSE2, new ArrayList<String>(Arrays.asList("video_you_lose2")));
        videoList.put(LOSE3, new ArrayList<String>(Arrays.asList("video_you_lose3")));
        videoList.put(SQUEEZE, new ArrayList<String>(Arrays.asList("video_squeeze_start")));

        audioList = new Hashtable<String, ArrayList<String>>();
        audioList.put(SPEAK, new ArrayList<String>(Arrays.asList("sfx_virtual_speak_baccarat_game_of_luck", "sfx_virtual_speak_cannot_makeup_your_mind", "sfx_virtual_speak_check_out_trend", "sfx_virtual_speak_fortune_awaits", "sfx_virtual_speak_good_luck_players", "sfx_virtual_speak_nothing_beats_the_thrill", "sfx_virtual_speak_side_bets")));
        audioList.put(DRAW, new ArrayList<String>(Arrays.asList("sfx_virtual_deal_player_first_card", "sfx_virtual_deal_banker_first_card", "sfx_virtual_deal_player_second_card", "sfx_virtual_deal_banker_second_card", "sfx_virtual_deal_player_third_card", "sfx_virtual_deal_banker_third_card")));
        // The win and lose line sets differ by language; only the exact "zh-cn" string selects the
        // first set.
        if (getResources().getString(R.string.language).equals("zh-cn")) {
            audioList.put(WIN, new ArrayList<String>(Arrays.asList("sfx_virtual_reward_good_call", "sfx_virtual_reward_you_are_pro", "sfx_virtual_reward_nice_skill", "sfx_virtual_reward_great_play")));
            audioList.put(WIN2, new ArrayList<String>(Arrays.asList("sfx_virtual_reward_congratulations")));
            audioList.put(WIN3, new ArrayList<String>(Arrays.asList("sfx_virtual_reward_baccarat_legend")));
            audioList.put(LOSE, new ArrayList<String>(Arrays.asList("sfx_virtual_reward_dont_lose_your_heart", "sfx_virtual_reward_try_again_luck_is_with_you")));
            audioList.put(LOSE2, new ArrayList<String>(Arrays.asList("sfx_virtual_reward_sorry_better_luck_next_time")));
            audioList.put(LOSE3, new ArrayList<String>(Arrays.asList("sfx_virtual_reward_ouch_bad_beat", "sfx_virtual_reward_ohhh_come_on")));
        }
        else {
            audioList.put(WIN, new ArrayList<String>(Arrays.asList("sfx_virtual_reward_good_call", "sfx_virtual_reward_you_are_pro", "sfx_virtual_reward_great_play")));
            audioList.put(WIN2, new ArrayList<String>(Arrays.asList("sfx_virtual_reward_congratulations", "sfx_virtual_reward_nice_skill")));
            audioList.put(WIN3, new ArrayList<String>(Arrays.asList("sfx_virtual_reward_baccarat_legend")));
            audioList.put(LOSE, new ArrayList<String>(Arrays.asList("sfx_virtual_reward_dont_lose_your_heart", "sfx_virtual_reward_ohhh_come_on")));
            audioList.put(LOSE2, new ArrayList<String>(Arrays.asList("sfx_virtual_reward_ouch_bad_beat", "sfx_virtual_reward_sorry_better_luck_next_time", "sfx_virtual_reward_try_again_luck_is_with_you")));
            audioList.put(LOSE3, new ArrayList<String>(Arrays.asList("sfx_virtual_reward_sorry_players")));
        }

        // The cast requires the layout's cards holder to be a VirtualCardsHolder; both fields
        // refer to the same object afterwards.
        virtualCardsHolder = (VirtualCardsHolder) cardsHolder;

        // The queues must exist before enter sets the completion listener, since onVideoComplete
        // reads them.
        pendingDealcard    = new ArrayList<DealMessage>();
        pendingAction      = new ArrayList<String>();
        winMessage = "";
    }

    /**
     * The boxed flags are set in the constructor and unboxed in conditions, so they must stay
     * non-null.
     */
    private Boolean resultCommitted;
    private String lastVideoStatus;
    private Boolean isNewShoe;
    private ArrayList<DealMessage> pendingDealcard;
    private ArrayList<String> pendingAction;
    private VirtualCardsHolder virtualCardsHolder;

    @Override
    protected void afterInitialize()
    {
        super.afterInitialize();
        this.cardsHolder.setupRotate(true);
    }
}
