/*
 * Runs the client side of a blackjack table: it shows banker and player cards, turns the server's
 * per-turn action list into action buttons, and sends hit, stand, double, fold, split and
 * insurance requests. Server events come in through deal, dealFromCards, actions, showActiondown
 * and the succeed/failed handlers, and card, point and result output goes to the banker holders
 * and the shared BlackJackBetArea. positionAction, actionSubmit and haveActions are shared by the
 * button handlers and the turn countdown so that each turn takes one main action plus an optional
 * insurance. enter must run before the button handlers, because it registers this object as the
 * bet area listener, and exit nulls the views, so nothing should reach them afterwards.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.betarea.BlackJackBetArea;
import gameplay.casinomobile.controls.cards.FullCardView;
import gameplay.casinomobile.controls.cards.blackJack.BlackJackFullCardsHolder;
import gameplay.casinomobile.controls.cards.blackJack.BlackJackSmallFullCardsHolder;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.controls.trends.BlackJackLandscapeTrendsPanel;
import gameplay.casinomobile.controls.trends.RowResultsPanel;
import gameplay.casinomobile.domains.BlackJackResult;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.messages.BlackJackActionMessage;
import gameplay.casinomobile.domains.messages.ClearCardMessage;
import gameplay.casinomobile.domains.messages.DealMessage;
import gameplay.casinomobile.domains.messages.Message;
import gameplay.casinomobile.games.BlackJackTypes;
import gameplay.casinomobile.utils.CommonUtils;
import gameplay.casinomobile.utils.Configuration;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Hashtable;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.node.ObjectNode;

public class BlackJackGame extends Game implements BlackJackBetArea.BlackJackBAListener {
	
	/**
	 * Action codes from the server. actions joins the list with dots and checks each code as a
	 * substring, so a list of "0" and "2" gives "0.2." and shows the hit and double buttons only.
	 */
	private static final String ACTION_HIT = "0", ACTION_STAND = "1", ACTION_DOUBLE = "2", ACTION_FOLD = "3", ACTION_SPLIT = "4", ACTION_INSURANCE = "5";
	
	@BindView(R.id.action_add)
	ImageView imActionAdd;
	@BindView(R.id.action_stand)
	ImageView imActionStand;
	@BindView(R.id.action_double)
	ImageView imActionDouble;
	@BindView(R.id.action_fold)
	ImageView imActionFold;
	@BindView(R.id.action_split)
	ImageView imActionSplit;	
	@BindView(R.id.action_insurance)
	ImageView imActionInsurance;
	
	@BindView(R.id.title_payout)
	TextView titlePayout;
	
	@BindView(R.id.layout_payout)
	LinearLayout layoutPayout;
	@BindView(R.id.layout_overlap)
	FrameLayout layoutOverlap;
	
	@BindView(R.id.layout_action)
	public LinearLayout layoutAction;
	@BindView(R.id.cards_panel)
	public RelativeLayout cardsPanel;
	@BindView(R.id.cards_holder)
	public BlackJackFullCardsHolder cardsHolder;
	@BindView(R.id.txt_point_banker)
	public TextView txtPointBanker;

	public RelativeLayout cardsPanelSmall;
	@BindView(R.id.txt_point_banker_small)
	public TextView txtPointBankerSmall;
	public BlackJackSmallFullCardsHolder cardsHolderSmall;

	/**
	 * Position whose turn is running, or -1 when none. Only showActiondown changes it, and every
	 * action click returns early while it is -1.
	 */
	private int positionAction = -1;
	/**
	 * Position saved when double or insurance was pressed, so the success reply can place the bet
	 * on the right spot even if the turn has moved.
	 */
	private int positionDouble = -1;
	private int positionSplit = -1;
	private int positionInsurance = -1;
	BlackJackBetArea blackJackBetArea;
	/**
	 * True once a main action has been sent. It blocks a second one until a failure reply, a new
	 * action list, a turn end or a new betting round clears it.
	 */
	private boolean actionSubmit = false;
	/**
	 * True while the latest action list is non-empty. showActiondown shows the action bar only
	 * when this is set.
	 */
	private boolean haveActions = false;

	public BlackJackGame(Context context, int gameID) {
        super(context, gameID);
		// The main holder always shows its total in txtPointBanker. In landscape it also gets the
		// small text for when video is off, while in portrait the separate small holder owns that
		// text.
		cardsHolder.setTxtPoint(txtPointBanker);

		if (Configuration.landscapeOrientation()) {
			cardsHolder.setTxtPointWhenVideoOff(txtPointBankerSmall);
		} else {
		    cardsHolderSmall.setTxtPoint(txtPointBankerSmall);
        }

		if (titlePayout != null)
			titlePayout.setText(Html.fromHtml(getResources().getString(R.string.bj_payout_title)));
	}
	
	@Override
	protected GameInfo createGameInfo(int gameID) {
		return new GameInfo(new BlackJackTypes(), gameID, 8);
	}

	@Override
	protected int getLayout() {
		return R.layout.fragment_black_jack;
	}
	
	/**
	 * True when no insurance can still be bought: the button is absent, hidden or already
	 * disabled. The main actions hide the action bar only then, so a pending insurance choice
	 * stays reachable.
	 */
	private boolean isInsuranceDisable() {
		return (imActionInsurance == null || 
				imActionInsurance.getVisibility() != VISIBLE ||
				!imActionInsurance.isEnabled()) ? true : false;
	}

	@Override
    protected void afterInitialize() {
        // The small panel and holder are looked up by hand rather than bound, and every later use
        // null-checks the holder, so a layout may leave them out.
        cardsPanelSmall = (RelativeLayout) findViewById(R.id.cards_panel_small);
        cardsHolderSmall = (BlackJackSmallFullCardsHolder) findViewById(R.id.cards_holder_small);
	}

	@Override
	public void clearCard(ClearCardMessage message) {
		// Removes the same cards from both holders so the main and small banker views stay in
		// step.
		cardsHolder.remove(message.value);
        if (cardsHolderSmall != null)
            cardsHolderSmall.remove(message.value);
	}

    @Override
    public void commitSucceed(GameResult result) {
        super.commitSucceed(result);

        // Results of another type or of an earlier round are dropped after the base handling, so a
        // late reply can't overwrite the current table.
        if (!(result instanceof BlackJackResult))
            return;

        BlackJackResult myResult = (BlackJackResult) result;
        if (gameInfo.roundId != myResult.roundId)
            return;

        // Only the banker's cards come from the result. The bet area merges them with the player
        // cards it already holds before the per-position outcome strings are worked out and shown.
        setBankerHolderGameStatus(GameInfo.FINISH);
        Hashtable<Integer, ArrayList<FullCardView>> cards = new Hashtable<>();
        cards.put(BlackJackBetArea.POS_BANKER, myResult.getBankerCardsView());

        blackJackBetArea.addCurrentCards(cards);
        Hashtable<Integer, String> bets = CommonUtils.calculateBlackJackResult(cards);
        blackJackBetArea.showResult(bets);
    }

    @Override
	public GameResult createResult(ObjectNode node) {
		// Each key must be present, since Jackson's get returns null for a missing field and the
		// following asInt or asText call would then fail.
		BlackJackResult result = new BlackJackResult(node.get("result").asText());
		result.table = gameInfo.tableId;
        result.roundId = node.get("roundid").asInt();
        result.shoe = node.get("shoe").asInt();
        result.round = node.get("round").asInt();
		result.cards = node.get("cards").asText();

		return result;
	}

	@Override
    public void deal(DealMessage message) {
		// Banker cards go to both holders, and every other position goes to the bet area with the
		// flag marking the player's own hand.
		if (message.pos == BlackJackBetArea.POS_BANKER) {
			cardsHolder.add(message.card);
			if (cardsHolderSmall != null)
                cardsHolderSmall.add(message.card);
		} else
			blackJackBetArea.addCard(message.pos, message.card, message.u);
	}

	/**
	 * Rebuilds the table from a full card set, such as a round already underway. Each entry gives
	 * a position, an ownership flag and an array of card strings, and the cards are placed the
	 * same way deal does while a per-position list of card views is built for scoring.
	 */
	public void dealFromCards(JsonNode cardSet) {
		// The global flag stays set for the whole replay and is cleared at the end, so other code
		// can tell replayed cards from live deals.
		Configuration.bj_dealing_old_cards = true;
            
		setBankerHolderGameStatus(gameInfo.status);
		
		
		Hashtable<Integer, ArrayList<FullCardView>> cardsresult = new Hashtable<>();
		for (JsonNode oldCard : cardSet) {
			int pos = oldCard.get("pos").asInt();
			boolean u = oldCard.get("u").asBoolean();
			
			// Walks each array from its last index down, so a two-card array adds index 1 first
			// and index 0 second.
			for (int i = oldCard.get("value").size() -1 ; i >= 0; i--) {
				String cardStr = oldCard.get("value").get(i).asText();
				if (pos == BlackJackBetArea.POS_BANKER) {
					cardsHolder.add(cardStr);
					if (cardsHolderSmall != null)
                        cardsHolderSmall.add(cardStr);
				} else 
					blackJackBetArea.addCard(pos, cardStr, u);
				

				// Both branches end with the new card view appended to the list for pos. The first
				// card of a position creates that list.
				if (cardsresult.containsKey(pos)) {
					ArrayList<FullCardView> listnewcard = cardsresult.get(pos);
					
					FullCardView card = new FullCardView(Configuration.appContext, cardStr);
					card.isMine = u;
					listnewcard.add(card);
					
					cardsresult.put(pos, listnewcard);
				} else {
					ArrayList<FullCardView> listnewcard = new ArrayList<FullCardView>();
					
					FullCardView card = new FullCardView(Configuration.appContext, cardStr);
					card.isMine = u;
					listnewcard.add(card);
					
					cardsresult.put(pos, listnewcard);
				}
			}
		}
		
		// Outcomes are shown only when the round has already finished. Otherwise the replayed
		// cards are just laid out.
		if (gameInfo.status == GameInfo.FINISH) {
			Hashtable<Integer, String> bets = CommonUtils.calculateBlackJackResult(cardsresult);
			blackJackBetArea.showResult(bets);
		}
	                
		Configuration.bj_dealing_old_cards = false;
	}

	
	public void actions(BlackJackActionMessage message) {
		// Any new action list re-opens submission. An empty list clears haveActions and leaves the
		// buttons untouched, so showActiondown won't show the bar.
		haveActions = true;
		actionSubmit = false;
		
		String actionString = "";
		String[] actions = message.value;
		if (actions.length == 0) {
			haveActions = false;
			return;
		}
		
		for (String str : actions)
			actionString += str + ".";
		
		imActionAdd.setVisibility(actionString.contains(ACTION_HIT) ? VISIBLE : GONE);
		imActionStand.setVisibility(actionString.contains(ACTION_STAND) ? VISIBLE : GONE);
		
		if (actionString.contains(ACTION_DOUBLE)) {
			imActionDouble.setVisibility(VISIBLE);
			// Double and split also queue a voice cue when offered, and the other buttons only
			// change visibility.
			SoundManager.append(R.raw.sfx_bj_going_for_double);
		} else {
			imActionDouble.setVisibility(GONE);
		}
		
		imActionFold.setVisibility(actionString.contains(ACTION_FOLD) ? VISIBLE : GONE);
		
		if (actionString.contains(ACTION_SPLIT)) {
			imActionSplit.setVisibility(VISIBLE);
			SoundManager.append(R.raw.sfx_bj_going_for_split);
		} else {
			imActionSplit.setVisibility(GONE);
		}
		
		imActionInsurance.setVisibility(actionString.contains(ACTION_INSURANCE) ? VISIBLE : GONE);
		// Re-enabled on every list, because onInsurance disables it after one use.
		imActionInsurance.setEnabled(true);
	}

	public void doublefailed(ObjectNode node) {
		// Clearing the flag lets the player pick another action in the same turn. The same pattern
		// holds for every failure handler.
		actionSubmit = false;
		showToast(getContext().getString(R.string.msg_double_failed)
				+ getContext().getString(R.string.insufficient_balance));
	}

	public void doublesucceed(ObjectNode node) {
		showToast(getContext().getString(R.string.msg_double_success) + node.get("value").asText());
		// The bet area maps the saved double position to a bet type. The reply value is placed
		// there and charged only when a type comes back.
		String double1 = blackJackBetArea.getBetTypeDouble(positionDouble);
		if (!TextUtils.isEmpty(double1)) {
		    BigDecimal bet = new BigDecimal(node.get("value").asText());
			mActionsManager.placeOn(double1, bet);
			updateBalance(bet);
		}
	}

	@Override
	public void enter() {
		super.enter();

		// Landscape zooms the video and lays out the bet area before this view, and portrait sizes
		// this view first and then the bet area. The listener is registered afterwards so split
		// drags reach onSplit.
		if (Configuration.landscapeOrientation()) {
			zoomVideo();
			blackJackBetArea.setupLandscapeLayout();
			setupLandscapeLayout();
		} else {
			setupPortraitLayout();
			blackJackBetArea.setupPortraitLayout();
		}
		
		blackJackBetArea.setListener(this);
		
        setupVideoBackground();
	}

	@Override
	public void exit() {
		super.exit();
		
		imActionAdd = null;
		imActionStand = null;
		imActionDouble = null;
		imActionFold = null;
		imActionSplit = null;
		imActionInsurance = null;
		
		cardsPanel = null;
		txtPointBanker = null;
		txtPointBankerSmall = null;
		layoutAction = null;

        // The holders are reset before their references are dropped, and the bet area loses its
        // listener so it no longer calls back into this game.
        cardsHolder.reset();
        cardsHolder = null;

        cardsPanelSmall = null;

        if (cardsHolderSmall != null)
            cardsHolderSmall.reset();
        cardsHolderSmall = null;
		
		blackJackBetArea.setListener(null);
		blackJackBetArea.reset();
		blackJackBetArea = null;
        
        emoticonView = null;
	}

	public void hitfailed(ObjectNode node) {
		actionSubmit = false;
		showToast(getContext().getString(R.string.msg_hit_failed));
	}

	@Override
	public void init() {
		super.init();
		// Starts each session with empty holders, blank banker points and a reset bet area.
		resetCounter();
	}

	public void insurancefailed(ObjectNode node) {
		actionSubmit = false;
		showToast(getContext().getString(R.string.msg_insurance_failed)
				+ getContext().getString(R.string.insufficient_balance));
	}

	public void insurancesucceed(ObjectNode node) {
		showToast(getContext().getString(R.string.msg_insurance_success) + node.get("value").asText());
		
		// When no insurance position was saved, the toast still shows but nothing is placed or
		// charged.
		if (positionInsurance == -1)
			return;
		
		String insurance = null;
		// Player positions map to their insurance bet codes. Any other value leaves insurance
		// null, so nothing is placed.
		switch (positionInsurance) {
		case BlackJackBetArea.POS_PLAYER1:
			insurance = "B10";
			break;
		case BlackJackBetArea.POS_PLAYER2:
			insurance = "B20";
			break;
		case BlackJackBetArea.POS_PLAYER3:
			insurance = "B30";
			break;
		case BlackJackBetArea.POS_PLAYER4:
			insurance = "B40";
			break;
		}

		if (!TextUtils.isEmpty(insurance)) {
		    BigDecimal bet = new BigDecimal(node.get("value").asText());
            mActionsManager.placeOn(insurance, bet);
            updateBalance(bet);
        }
	}

	@OnClick(R.id.action_add)
	public void onAddCard() {
		// Each main action uses the same steps: guard on a pending submit or no active turn, send
		// table, source and position, mark submitted, then hide the bar unless insurance is still
		// open.
		if (actionSubmit || positionAction == -1)
			return;
	
		Message message = new Message("hit");
		message.content.put("table", gameInfo.tableId);
		message.content.put("from", getBetFrom());
		message.content.put("pos", positionAction);
		mClient.send(message);
		actionSubmit = true;

		if (isInsuranceDisable()) {
			haveActions = false;
			layoutAction.setVisibility(View.GONE);
		}

		showToast(getContext().getString(R.string.hit));
	}

	@OnClick(R.id.action_double)
	public void onDouble() {
		if (actionSubmit || positionAction == -1)
			return;
	
		Message message = new Message("double");
		message.content.put("table", gameInfo.tableId);
		message.content.put("from", getBetFrom());
		message.content.put("pos", positionAction);
		mClient.send(message);
		actionSubmit = true;

		if (isInsuranceDisable()) {
			haveActions = false;
			layoutAction.setVisibility(View.GONE);
		}

		positionDouble = positionAction;
		showToast(getContext().getString(R.string.double_bet));
	}

	@OnClick(R.id.action_fold)
	public void onFold() {
		if (actionSubmit || positionAction == -1)
			return;
	
		Message message = new Message("fold");
		message.content.put("table", gameInfo.tableId);
		message.content.put("from", getBetFrom());
		message.content.put("pos", positionAction);
		mClient.send(message);
		actionSubmit = true;

		if (isInsuranceDisable()) {
			haveActions = false;
			layoutAction.setVisibility(View.GONE);
		}

		showToast(getContext().getString(R.string.fold));
	}

	@Optional
	@OnClick({R.id.ic_payout, R.id.ic_payout_for_port})
	public void onIconPayoutClick() {
		if (layoutPayout.getVisibility() != View.VISIBLE) {
			layoutPayout.setVisibility(View.VISIBLE);
			layoutOverlap.setVisibility(View.VISIBLE);
		} else {
			layoutPayout.setVisibility(View.GONE);
			layoutOverlap.setVisibility(View.GONE);
		}
	}

	@OnClick(R.id.action_insurance)
	public void onInsurance() {
		// Insurance ignores actionSubmit, so it can be bought before or after the main action.
		// Disabling the button stops a second request.
		if (positionAction == -1)
			return;
		
		Message message = new Message("insurance");
		message.content.put("table", gameInfo.tableId);
		message.content.put("from", getBetFrom());
		message.content.put("pos", positionAction);
		mClient.send(message);

		positionInsurance = positionAction;

		imActionInsurance.setEnabled(false);

		// If the main action has already gone, insurance was the last open choice, so the bar
		// hides now. Together with isInsuranceDisable in the other handlers, the bar closes only
		// after both are done, in either order.
		if (actionSubmit) {
			haveActions = false;
			layoutAction.setVisibility(View.GONE);
		}

		showToast(getContext().getString(R.string.insurance));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		ba.initLayout(0, 0, false);
	}

	@OnClick(R.id.action_split)
	public void onSplit() {
		if (actionSubmit || positionAction == -1)
			return;
	
		// Saved before sending, because splitSucceed splits this stored position rather than the
		// current turn.
		positionSplit = positionAction;
		Message message = new Message("split");
		message.content.put("table", gameInfo.tableId);
		message.content.put("from", getBetFrom());
		message.content.put("pos", positionAction);
		mClient.send(message);
		actionSubmit = true;
		
		if (isInsuranceDisable()) {
			haveActions = false;
			layoutAction.setVisibility(View.GONE);
		}
		
		showToast(getContext().getString(R.string.split));
	}
	
	@OnClick(R.id.action_stand)
	public void onStandCard() {
		if (actionSubmit || positionAction == -1)
			return;

		Message message = new Message("stand");
		message.content.put("table", gameInfo.tableId);
		message.content.put("from", getBetFrom());
		message.content.put("pos", positionAction);
		mClient.send(message);
		actionSubmit = true;
		
		if (isInsuranceDisable()) {
			haveActions = false;
			layoutAction.setVisibility(View.GONE);
		}
		
		showToast(getContext().getString(R.string.stand));
	}

	@Override
	public void resetCounter() {
		cardsHolder.reset();
        if (cardsHolderSmall != null)
            cardsHolderSmall.reset();
		
		txtPointBanker.setText(null);
        txtPointBanker.setVisibility(INVISIBLE);
        if (txtPointBankerSmall != null) {
            txtPointBankerSmall.setText(null);
            txtPointBankerSmall.setVisibility(INVISIBLE);
        }
		
		blackJackBetArea.reset();
	}
	
	/**
	 * Keeps the banker's game status the same in both holders.
	 */
	private void setBankerHolderGameStatus(int status) {
		cardsHolder.setGameStatus(status);
		
		if (cardsHolderSmall != null)
            cardsHolderSmall.setGameStatus(status);
	}

	@Override
	protected void setupBetAreas() {
        // The generic bet area is cast once and kept in both the base field ba and the typed field
        // used throughout this class.
        ba = blackJackBetArea = (BlackJackBetArea) betArea;

		setupBetArea();
	}
	
	private void setupLandscapeLayout() {
        int vWidth = videoPlayer.getWidth();
        // The viewport is 1.2 times the player's width and 0.83 of its height, or 0.88 on screens
        // of 8 inches or more. A 1000 by 600 player gives 1200 by 498, or 1200 by 528 on a large
        // screen.
        int vW = (int)(vWidth * 1.2f);
        float vH = videoPlayer.getHeight() * 0.83f;
        double inchesScreen = CommonUtils.getScreenInches(getContext());
        if (inchesScreen >= 8)
            vH = videoPlayer.getHeight() * 0.88f;

        videoPlayer.setViewport(0, 0, vW, (int) vH);

	}
	
	protected void setupPortraitLayout() {
		View timeField = findViewById(R.id.time_field);
		// The gap covers the time field, summary and trends panel, plus the good-road placeholder
		// on long screens. These views must already have their heights measured.
		int gap = timeField.getHeight() + 0 + summary.getHeight() + trendsPanel.getHeight();
		if (Configuration.isLongHeightScreen(getContext())) {
			gap += getContext().getResources().getDimensionPixelOffset(R.dimen.good_road_placeholder_height);
		}

		int availableHeight = getHeight() - gap;
		// About a third of the free height goes to video and cards, and the rest to the bet area.
		// With 870 px free, h is 300 and the bet area gets 570.
		int h = (int) (availableHeight / 2.9);
		int dynamicHeight = availableHeight - h;

		// VideoLayout
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) videoPlayer.getLayoutParams();
		// The same params object is set on the placeholder and the video player, so both get
		// height h plus the time field.
		lp.height = h + timeField.getHeight();
		Space placeholder = (Space) findViewById(R.id.video_placeholder_port);
		if (placeholder != null) {
			placeholder.setLayoutParams(lp);
		}
		videoPlayer.setLayoutParams(lp);
		// CardLayout
		RelativeLayout.LayoutParams lc = (RelativeLayout.LayoutParams) cardsPanel.getLayoutParams();
		lc.height = timeField.getHeight() + h;
		cardsPanel.setLayoutParams(lc);
		// BetAreaLayout
		RelativeLayout.LayoutParams lb = (RelativeLayout.LayoutParams) betArea.getLayoutParams();
		lb.height = dynamicHeight;
		betArea.setLayoutParams(lb);
		cardsHolder.setup(h);
	}

    @Override
    protected void setupTrendsPanel() {
        // The trends view class depends on orientation, since each layout declares a different
        // panel under the same id.
        if (Configuration.landscapeOrientation(getContext())) {
            trendsPanel = (BlackJackLandscapeTrendsPanel) findViewById(R.id.trends_panel);
        } else {
            trendsPanel = (RowResultsPanel) findViewById(R.id.trends_panel);
        }
	}
	
	protected void setupVideoBackground() {
		Drawable background = getResources().getDrawable(R.drawable.table_background_black_jack_video);
		videoPlayer.updateLoadingBackground(background);
	}
	
	@Override
	protected void toggleVideo(boolean videoOn) {
		super.toggleVideo(videoOn);
		
		// With video on, the large cards panel is hidden and the small one shown, and with video
		// off it is the other way round.
		cardsPanel.setVisibility(videoOn ? View.INVISIBLE : View.VISIBLE);
        if (cardsPanelSmall != null)
            cardsPanelSmall.setVisibility(videoOn ? View.VISIBLE : View.INVISIBLE);
	}
	
	/**
	 * Used by the double, insurance and split success handlers. The summary, the player balance
	 * and the shown balance all change by the same amount.
	 */
	private void updateBalance(BigDecimal bet) {
		summary.addBet(bet);
		mPlayer.subtractBalance(bet);
		refreshBalance();
	}
	
	@Override
	public void onSplit(String from, String to) {
		// Callback from the bet area. The whole amount on from moves to to, but only when nothing
		// is placed on to yet, so a filled spot is never added to.
		if (!mActionsManager.placedAmount(to).equals(BigDecimal.ZERO))
			return;
		
		BigDecimal amount = mActionsManager.placedAmount(from);
		mActionsManager.placeOn(to, amount);
		mActionsManager.placeOn(from, BigDecimal.ZERO);
	}

	@Override
	public void showActiondown(Message message) {
		int tick = message.content.get("tick").asInt();
		int pos = message.content.get("pos").asInt();
		blackJackBetArea.showTick(pos, tick);
		
		// A positive tick means pos is acting, and the bar appears only if an action list came
		// with it. A zero or negative tick ends the turn and resets all action state.
		if (tick > 0) {
			positionAction = pos;
			if (haveActions)
				layoutAction.setVisibility(View.VISIBLE);
			
		} else {
			positionAction = -1;
			actionSubmit = false;
			haveActions = false;
			layoutAction.setVisibility(View.GONE);
		}
	}

	public void split(ObjectNode node) {
		// The server names the position here, unlike splitSucceed, which uses the saved one.
		blackJackBetArea.split(node.get("pos").asInt());
	}

	public void splitSucceed(ObjectNode node) {
		showToast(getContext().getString(R.string.msg_split_success) + node.get("value").asText());
		// The reply value is the extra stake for the new hand and is charged like any other bet.
		updateBalance(new BigDecimal(node.get("value").asText()));
		// Splits the position saved when split was pressed, even if the turn has moved on.
		blackJackBetArea.split(positionSplit);
	}

	public void splitfailed(ObjectNode node) {
		actionSubmit = false;
		showToast(getContext().getString(R.string.msg_split_failed)
				+ getContext().getString(R.string.insufficient_balance));
	}

	@Override
	public void startBet() {
		super.startBet();
		// A new betting round clears every turn field and hides the bar, so nothing is left over
		// from the last hand.
		positionAction = -1;
		actionSubmit = false;
		haveActions = false;
		layoutAction.setVisibility(View.GONE);
		setBankerHolderGameStatus(GameInfo.START_BET);
	}
}
