/*
 * Drives one table view of a six-card Fantan variant: incoming messages reach overridden Game
 * callbacks (deal, countdown ticks, commit, rollback) and are applied to a large card holder, an
 * optional small holder and the bead panel of the bet area. Cards are placed as they are dealt.
 * Positions 5 and 6 stay face down until an open-card event, the countdown reaching zero or the
 * round commit, and an optional squeeze view animates position 5 and then 6. Reveals and hides are
 * scheduled with postDelayed and check isGameExit, because exit nulls the view fields and
 * unregisters from the bus that delivers open-card events.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.betarea.SuperFantanBetArea;
import gameplay.casinomobile.controls.cards.CardCurlView;
import gameplay.casinomobile.controls.cards.FullCardsHolder;
import gameplay.casinomobile.controls.cards.SmallFullCardsHolder;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.controls.trends.RowResultsPanel;
import gameplay.casinomobile.core.BaseActivity;
import gameplay.casinomobile.domains.FantanResult;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.SuperFantanResult;
import gameplay.casinomobile.domains.messages.ClearCardMessage;
import gameplay.casinomobile.domains.messages.DealMessage;
import gameplay.casinomobile.domains.messages.Message;
import gameplay.casinomobile.events.EventOpenCard;
import gameplay.casinomobile.events.EventShowPayout;
import gameplay.casinomobile.games.SuperFantanTypes;
import gameplay.casinomobile.utils.Configuration;

import java.util.ArrayList;
import java.util.Arrays;

import javax.inject.Inject;

import org.codehaus.jackson.node.ObjectNode;

public class SuperFantanGame extends Game {
    @BindView(R.id.cards_holder)
    public FullCardsHolder cardsHolder;
    /**
     * The small holder and panel are looked up by hand in afterInitialize and stay null when the
     * layout lacks them, so every use of them is null-checked.
     */
    public SmallFullCardsHolder cardsHolderSmall;
    @BindView(R.id.cards_panel)
    public RelativeLayout cardsPanel;
    public RelativeLayout cardsPanelSmall;
    @BindView(R.id.summary)
    public Summary summary;
    @Inject
    Bus mBus;

    @BindView(R.id.squeeze_card)
    public CardCurlView squeezeCard;
    protected String squeezeCardType;
    /**
     * Set from isEnableSqueeze when a new, higher countdown maximum arrives, and cleared at tick
     * zero and in startBet; showSqueezeCard does nothing while it is false.
     */
    private boolean enableSqueeze;

    @BindView(R.id.super98_logo)
    public ImageView logo;
    @BindView(R.id.super98_dice)
    public ImageView dice;

    public SuperFantanGame(Context context, int tableId) {
        super(context, tableId);
        ((BaseActivity) context).inject(this);

        enableSqueeze = false;

        // Registration needs mBus, which only the inject call above sets, so the two steps cannot
        // be swapped; exit unregisters again.
        mBus.register(this);

    }

    /**
     * Factor by which setupPortraitLayout enlarges the video viewport beyond the computed header
     * area.
     */
    protected float videoScale = 1.1f;
    /**
     * Highest tick seen in the current countdown; a tick above it marks a new countdown, and it
     * goes back to 0 when a tick of 0 or less arrives.
     */
    private int actionTimerMax = 0;
    private SuperFantanBetArea fantanBa;

    @Override
    protected void afterInitialize() {
        cardsPanelSmall = (RelativeLayout) findViewById(R.id.cards_panel_small);
        cardsHolderSmall = (SmallFullCardsHolder) findViewById(R.id.cards_holder_small);

        // The small holder gets the same position list and rotation setting as the large one.
        cardsHolder.setupPositionList(new ArrayList<Integer>(Arrays.asList(5, 2, 3, 4, 1, 6)));
        cardsHolder.setupRotate(false);

        if (cardsHolderSmall != null) {
            cardsHolderSmall.setupPositionList(new ArrayList<Integer>(Arrays.asList(5, 2, 3, 4, 1, 6)));
            cardsHolderSmall.setupRotate(false);
        }
    }

    @Override
    public void clearCard(ClearCardMessage message) {
    }

    @Override
    public void commitSucceed(final GameResult result) {
        super.commitSucceed(result);

        // Opens all six positions; openCard skips empty ones and delays 5 and 6 by 1500 ms.
        for (int pos = 1; pos <= 6; pos++) {
            openCard(pos);
        }

        hideSqueezeCard(0, false);

    }

    @Override
    protected GameInfo createGameInfo(int tableId) {
        return new GameInfo(new SuperFantanTypes(), tableId, 13);
    }

    @Override
    public GameResult createResult(ObjectNode obj) {
        // Each of these keys must be present in obj, since get returns null for a missing key and
        // the chained call would then throw.
        FantanResult result = new SuperFantanResult(obj.get("result").asText());
        result.table = gameInfo.tableId;
        result.roundId = obj.get("roundid").asInt();
        result.shoe = obj.get("shoe").asInt();
        result.round = obj.get("round").asInt();
        result.cards = obj.get("cards").asText();

        return result;
    }

    @Override
    public void deal(final DealMessage msg) {
        // Example while betting: pos 3 is placed with delay 1800 and recorded in the bead panel at
        // once; pos 5 is also delayed 1800 but covered; pos 6 is placed with no delay and covered.
        int delayAnim = msg.pos <= 5 ? 1800 : 0;

        // In a finished round every card, including 5 and 6, is placed face up at once and
        // recorded.
        if (gameInfo.status == GameInfo.FINISH) {

            cardsHolder.placeWithDelay(msg.pos,msg.card,0);
            updateCardPoint(msg.pos);


            if( cardsHolderSmall != null) {
                cardsHolderSmall.placeWithDelay(msg.pos,msg.card,0);
            }
        }
        else {

            cardsHolder.placeWithDelay(msg.pos, msg.card, delayAnim);
            if (msg.pos >= 5) {
                cardsHolder.coverup(msg.pos);
            } else {
                updateCardPoint(msg.pos);
            }

            if( cardsHolderSmall != null) {
                cardsHolderSmall.placeWithDelay(msg.pos,msg.card,delayAnim);
                // The small holder is covered in step, but only the large holder feeds the bead
                // panel.
                if (msg.pos >= 5) {
                    cardsHolderSmall.coverup(msg.pos);
                }
            }

        }
    }

    @Override
    public void enter()
    {
        super.enter();

        // Sizes come from current view heights, so this needs the views to be laid out already;
        // before layout, getHeight returns 0.
        setupPortraitLayout();

        // hide the squeeze card while squeezing is off
        if ( !enableSqueeze && squeezeCard != null ) {
            hideSqueezeCard(0, false);
        }

        setupVideoBackground();
    }

    @Override
    public void exit() {
        super.exit();
        this.removeCallbacks(null);

        if (squeezeCard != null) {
            squeezeCard.exit();
        }
        // Once these are null, delayed runnables must not touch the views, which is why they test
        // isGameExit first.
        squeezeCard = null;
        summary = null;
        cardsPanel = null;
        cardsHolder = null;
        logo = null;
        dice = null;
        cardsPanelSmall = null;
        cardsHolderSmall = null;

        mBus.unregister(this);
    }

    /**
     * With doAutoFlip the squeeze card gets curl speed 20 and flips straight away, while the view
     * is hidden only after delayTime ms. For example, hideSqueezeCard(1000, true) flips now and
     * hides one second later.
     */
    protected void hideSqueezeCard(long delayTime, final boolean doAutoFlip) {
        if (doAutoFlip) {
            squeezeCard.SetCurlSpeed(20);
            squeezeCard.autoFlip();
        }
        this.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isGameExit)
                    squeezeCard.setVisibility(View.GONE);
            }
        }, delayTime);
    }

    @Override
    public void init() {
        super.init();

        // The bead panel is initialised before resetCounter clears it, and showPowerup(-1) hides
        // the dice and clears payout and logo selection.
        fantanBa.beadPanel.init();
        resetCounter();
        showPowerup(-1);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Re-initialises the bet area layout on every layout pass, after the parent has positioned
        // the children.
        this.ba.initLayout(0,0,false);
    }

    @OnClick(R.id.super98_logo)
    public void onLogoClick(View view) {
        mBus.post(new EventShowPayout(view));
    }

    protected void openCard(final int pos) {


        if( cardsHolder.exist(pos) ) {
            // Positions 5 and 6 open 1500 ms later than the rest; positions holding no card are
            // skipped.
            int delay = (pos == 5 || pos == 6) ? 1500 : 0;

            this.postDelayed(new Runnable() {
                @Override
                public void run() {
                    revealCard(pos);
                }
            }, delay);
        }
    }

    @Subscribe
    public void openCardEvent(EventOpenCard openCard) {
        this.revealCard(openCard.getPos());
        // Any running squeeze is flipped and then hidden after 1000 ms. When position 5 was opened
        // and squeezing is on, the squeeze for 6 starts 1500 ms later, after that hide.
        hideSqueezeCard(1000, true);
        if (enableSqueeze && openCard.getPos() == 5) {
            this.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isGameExit)
                        showSqueezeCard(6);
                }
            }, 1500);
        }
    }

    @Override
    public void resetCounter() {

        // Clears both holders, the bead panel and its marker; init calls this to start from an
        // empty table.
        cardsHolder.reset();
        if( cardsHolderSmall != null) {
            cardsHolderSmall.reset();
        }

        fantanBa.beadPanel.clear();
        fantanBa.hide_marker();
    }

    protected void revealCard(int pos) {
        if (isGameExit)
            return;

        // The large holder decides whether the position is opened at all; the small holder is
        // opened only if it also holds that position.
        if( cardsHolder.exist(pos) ) {

            this.cardsHolder.open(pos);
            updateCardPoint(pos);

            if (cardsHolderSmall != null && cardsHolderSmall.exist(pos) ) {
                this.cardsHolderSmall.open(pos);
            }
        }
    }

    @Override
    protected void setupBetAreas() {
        // ba and fantanBa refer to the same bet area object, cast to this variant's type.
        this.ba = (SuperFantanBetArea) this.betArea;
        this.fantanBa = (SuperFantanBetArea) this.betArea;
        setupBetArea();
    }

    protected void setupPortraitLayout() {
        View placeholder = findViewById(R.id.time_field);
        //include title,header height
        int topSize = 0
                + placeholder.getHeight()
                + summary.getHeight()
                + this.trendsPanel.getHeight();

        if(Configuration.isLongHeightScreen(getContext())) {

            int goodRoadPlaceholderHeight = getContext().getResources().getDimensionPixelOffset(R.dimen.good_road_placeholder_height);
            topSize += goodRoadPlaceholderHeight;
        }

        // Example: a 1600 px view with 400 px of top content leaves size 1200, so header is
        // (int)(1200/2.8) = 428 and betarea is 772. The video and cards panel get 428 plus the
        // time field height, and the bet area gets 772.
        int size = getHeight() - topSize;
        int header = (int) (size / 2.8);
        int betarea = size - header;

        // The same LayoutParams object then goes to both the placeholder space and the video
        // player, so both get this height.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.videoPlayer.getLayoutParams();
        layoutParams.height = header + placeholder.getHeight();

        Space space = (Space) findViewById(R.id.video_placeholder);

        if( space != null ) {
            space.setLayoutParams(layoutParams);
        }

        // The viewport is videoScale times the player width and the header height, so the video is
        // drawn larger than its box.
        this.videoPlayer.setViewport(0, 0, (int) (videoPlayer.getWidth() * this.videoScale), (int) (header * this.videoScale));
        this.videoPlayer.setLayoutParams(layoutParams);


        layoutParams = (RelativeLayout.LayoutParams) this.cardsPanel.getLayoutParams();

        layoutParams.height = header + placeholder.getHeight();
        this.cardsPanel.setLayoutParams(layoutParams);

        layoutParams = (RelativeLayout.LayoutParams) this.betArea.getLayoutParams();
        layoutParams.height = betarea;
        this.betArea.setLayoutParams(layoutParams);


        this.cardsHolder.setup(header);
    }

    @Override
    protected void setupTrendsPanel() {
        this.trendsPanel = (RowResultsPanel) findViewById(R.id.trends_panel);
    }

    protected void setupVideoBackground() {
        this.videoPlayer.updateLoadingBackground(getResources().getDrawable(R.drawable.table_background_super3pictures_video));
    }

    @Override
    public void showActiondown(Message msg) {
        // Example: ticks 15, 14, 13 arrive. 15 exceeds the stored 0, so the countdown resets with
        // maximum 15 and the squeeze of position 5 starts; later ticks only advance the countdown.
        int actionTime = msg.content.get("tick").getIntValue();
        if (actionTime > actionTimerMax) {
            actionTimerMax = actionTime;
            countdown.setmMaximum(actionTimerMax);
            countdown.reset();
            countdown.setVisibility(View.VISIBLE);

            enableSqueeze = isEnableSqueeze();
            // No squeeze starts when the countdown begins with fewer than 2 ticks.
            if ( enableSqueeze && actionTime >= 2 ) {
                showSqueezeCard(5);
            }
        }
        countdown.tick(actionTime);

        // At zero the state is cleared for the next countdown, all cards open, and the squeeze is
        // flipped and hidden.
        if (actionTime <= 0) {
            actionTimerMax = 0;
            enableSqueeze = false;
            for (int pos = 1; pos <= 6; pos++) {
                openCard(pos);
            }
            hideSqueezeCard(1000, true);
            countdown.setVisibility(View.GONE);
        }
    }

    protected boolean isEnableSqueeze() { return true; }

    @Override
    public void showPowerup(int value) {
        this.logo.setSelected(false);
        this.ba.showPayout(false);

        // Values outside 1 to 12, such as the -1 passed from init and startBet, only hide the
        // dice; payout and logo selection stay cleared by the lines above.
        if (value < 1 || value > 12) {
            dice.setVisibility(View.INVISIBLE);
        }
        else {

            // The drawable is found by name, so a drawable named colordice_dice followed by the
            // value must exist for each value from 1 to 12.
            int resID = getResources().getIdentifier("colordice_dice" + value, "drawable", getContext().getPackageName());
            dice.setImageResource(resID);
            dice.setVisibility(View.VISIBLE);


            // Values 8 and 9 also select the logo, show the payout and play a different sound;
            // both sounds are skipped while the good road view is showing.
            if ( value == 8 || value == 9 ) {

                if( !Configuration.isGoodRoadShowing() ) {
                    SoundManager.play(R.raw.sfx_super98);
                }
                this.ba.showPayout(true);
                this.logo.setSelected(true);
            } else {
                if( !Configuration.isGoodRoadShowing() ) {
                    SoundManager.play(R.raw.sfx_super98_dice);
                }
            }
        }
    }

    protected void showSqueezeCard(int pos) {

        // cardsHolder is null after exit, and a delayed runnable can still reach this method.
        if (cardsHolder == null)
            return;

        if( cardsHolder.exist(pos) && enableSqueeze ) {

            // build the large card drawable name from the card code (suit, then rank)
            String cardcode = cardsHolder.getCardCode(pos).toLowerCase();
            final String cardSuit = String.valueOf(cardcode.charAt(0));
            String rankCode = String.valueOf(cardcode.charAt(1));
            // Example: code "ht" gives suit "h" and rank "10", so the name is full_card_large_10h.
            // The code needs at least two characters.
            String cardRank = rankCode.equals("t") ? "10" : rankCode;
            final String resourceFileName = String.format("full_card_large_%s%s", cardRank, cardSuit);
            int id = getResources().getIdentifier(resourceFileName, "drawable", getContext().getPackageName());
            squeezeCard.setCoverView(true);
            squeezeCard.setCurlView(id,pos);
            squeezeCard.SetCurlSpeed(5);
            squeezeCard.SetInitialEdgeOffset(0);
            squeezeCard.reset();
            squeezeCard.setVisibility(View.VISIBLE);
            squeezeCard.autoSqueeze();
        }
    }

    @Override
    public void squeezeRollbackSucceed(Message msg) {
        showToast("Error in card dealing, resetting now...");
        int errorPos = msg.content.get("pos").getIntValue();
        // Cards from the position after the failed one onward are removed, and a pos of 0 or less
        // removes all six. Example: pos 2 gives startPos 3, and because the first pass is
        // redirected to 2, positions 2, 4, 5 and 6 are removed.
        int startPos = (errorPos > 0) ? errorPos + 1 : 1;

        for (int pos = startPos; pos <= 6; pos++) {
            int tmpPos = pos;
            if (startPos == 3 && pos == 3) {
                tmpPos = 2;
            }

            this.fantanBa.beadPanel.remove(tmpPos);
            this.cardsHolder.remove(tmpPos);

            if( this.cardsHolderSmall != null)
                this.cardsHolderSmall.remove(tmpPos);
        }
        hideSqueezeCard(0, false);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_super_fantan;
    }

    @Override
    public int getOrientation() {
        return ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
    }

    @Override
    public void startBet() {
        super.startBet();
        // The countdown maximum comes from the current game's tick, and squeeze state left from
        // the last round is cleared.
        countdown.setmMaximum(this.mPlayer.currentGame.tick);
        countdown.reset();
        squeezeCardType = "";

        hideSqueezeCard(0, false);
        enableSqueeze = false;
        showPowerup(-1);
    }

    @Override
    protected void toggleVideo(boolean isShowing) {
        super.toggleVideo(isShowing);
        // The large cards panel is visible only while the video is hidden, and the small panel
        // only while the video is shown.
        this.cardsPanel.setVisibility( isShowing ? View.INVISIBLE : View.VISIBLE );

        if( this.cardsPanelSmall != null )
            this.cardsPanelSmall.setVisibility( isShowing ? View.VISIBLE : View.INVISIBLE );

    }

    protected void updateCardPoint(int pos) {
        String cardCode = cardsHolder.getCardCode(pos);
        // An empty card code has nothing to record, so the bead panel is left unchanged.
        if (!cardCode.equals("")) {
            fantanBa.beadPanel.add(pos, cardCode);
        }
    }
}
