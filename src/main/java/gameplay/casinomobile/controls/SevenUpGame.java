/*
 * Adapts the baccarat table screen to a variant where position 1 holds a fixed seven card. Game
 * info and results are built from server JSON. The "A7" card and point 7 are placed into position
 * 1 before dealt cards arrive, and again whenever betting stops. Bet type "4" is blocked after
 * round index 40, or when nothing else is staked. The class also zooms the video over its
 * placeholder, and its two tap handlers post events to the bus.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import butterknife.OnClick;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.betarea.ActionsManager;
import gameplay.casinomobile.controls.betarea.ChipsPileSimple;
import gameplay.casinomobile.controls.betarea.SevenUpBetArea;
import gameplay.casinomobile.controls.cards.FullCardsHolder;
import gameplay.casinomobile.domains.Card;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.SevenUpResult;
import gameplay.casinomobile.domains.messages.DealMessage;
import gameplay.casinomobile.events.EventShowHint;
import gameplay.casinomobile.events.EventShowPayout;
import gameplay.casinomobile.games.SevenUpTypes;
import gameplay.casinomobile.utils.Configuration;

import java.math.BigDecimal;

import org.codehaus.jackson.node.ObjectNode;

public class SevenUpGame extends BaccaratGame {

	public SevenUpGame(Context context, int tableId) {
		super(context, tableId);

		// Assigned after super returns, so any code the parent constructor runs sees the inherited
		// value, not 1.3.
		videoScale = 1.3f;
	}

	@Override
	protected boolean additionRebetActionValidation(ActionsManager.SingleAction a) {
		String type = a.type;

		// A rebet of type "4" is refused only when its amount is positive and the round index is
		// past 40. For example, round 41 with amount 10 shows a toast and returns false, while
		// round 41 with amount 0 passes.
		if (gameInfo.roundIndex > 40 && type.equals("4") && a.amount.compareTo(BigDecimal.ZERO) > 0) {
			showToast(getContext().getString(R.string.super7_not_available));
			return false;
		}
		return true;
	}

	@Override
	protected GameInfo createGameInfo(int tableId) {
		GameInfo ginfo = new GameInfo(new SevenUpTypes(), tableId, 5);
		return ginfo;
	}

	@Override
	public GameResult createResult(ObjectNode jsonData) {
		// Each of the keys result, roundid, shoe, round and cards must be present, since Jackson's
		// get returns null for a missing field and the chained call would then throw. The table
		// comes from the current game info, not from the JSON.
		SevenUpResult tmpts = new SevenUpResult(jsonData.get("result").asText());
		tmpts.table = this.gameInfo.tableId;
		tmpts.roundId = jsonData.get("roundid").asInt();
		tmpts.shoe = jsonData.get("shoe").asInt();
		tmpts.round = jsonData.get("round").asInt();
		tmpts.cards = jsonData.get("cards").asText();
		return tmpts;
	}

	@Override
	public void deal(DealMessage dm) {
		// Seeds position 1 only while the player counter is still empty, so later deals in the
		// same round do not place the seven again.
		if (playerCounter.cardSize() <= 0) {
			this.playerCounter.place(1, 7, false);
			this.cardsHolder.place(1, "A7", false);
			FullCardsHolder cardsHolderSmall = this.cardsHolderSmall;
			if (cardsHolderSmall != null) {
				cardsHolderSmall.place(1, "A7", false);
			}
		}
		Card card = new Card(dm.card);
		this.getPointCounter(dm.pos).place(dm.pos, this.getCardValue(card), true);
		this.cardsHolder.place(dm.pos, dm.card, true);
		// The small card holder is optional and may be null, so it is updated only when it is
		// present.
		FullCardsHolder cardsHolderSmall = this.cardsHolderSmall;
		if (cardsHolderSmall != null) {
			cardsHolderSmall.place(dm.pos, dm.card, true);
		}
	}

	@OnClick(R.id.logo_container)
	public void logoContainerClick(View v) {
		mBus.post(new EventShowPayout(v));
	}

	@Override
	protected void onBetTypeClick(String label, ChipsPileSimple mPiles) {

		// Counts both confirmed and pending stakes, so a chip still awaiting confirmation already
		// satisfies the rule below.
		BigDecimal tBet = this.summary.getTotalBet().add(this.summary.getTotalPending());

		// The round check comes first, so after round 40 label "4" always shows the not-available
		// toast. Before that, label "4" needs other stakes: in round 12 with tBet 0 it shows
		// must_bet_other, and with tBet 50 it calls betOn.
		if (gameInfo.roundIndex > 40 && label.equals("4")) {
			showToast(getContext().getString(R.string.super7_not_available));
		} else {
			if (label.equals("4") && tBet.compareTo(new BigDecimal(0)) <= 0) {
				showToast(getContext().getString(R.string.must_bet_other));
			} else {
				this.betOn(label, mPiles);
			}
		}

		// Clears the highlight after every click, whether the bet was placed or refused.
		this.ba.highlight_ball("");

	}

	@Override
	protected void setupBetAreas() {
		// Casts before setupBetArea runs; if the inflated bet area is some other type, this throws
		// ClassCastException.
		this.ba = (SevenUpBetArea) betArea;
		setupBetArea();
	}

	@Override
	public void stopBet() {
		// Re-seeds position 1 after the parent has handled the stop, so the seven stays shown
		// while cards are awaited.
		super.stopBet();
		this.playerCounter.place(1, 7, false);
		this.cardsHolder.place(1, "A7", false);
		FullCardsHolder cardsHolderSmall = this.cardsHolderSmall;
		if (cardsHolderSmall != null) {
			cardsHolderSmall.place(1, "A7", false);
		}
	}

	@OnClick(R.id.super7Hint)
	public void super7HintClick(View v) {
		mBus.post(new EventShowHint(v, getContext().getString(R.string.sevenup_super7_hint)));
	}

	@Override
	protected void zoomVideo() {
		LinearLayout leftPanel = (LinearLayout) this.findViewById(R.id.container);
		Space videoPlaceholder = (Space) this.findViewById(R.id.video_placeholder);
		if (leftPanel != null && videoPlaceholder != null) {
			// Enlarges the video by 1.35 and centres it vertically over the placeholder, then
			// lifts it 20dp. For example, a 400x300 placeholder gives 540x405, and top =
			// -(405-300)/2 = -52 before subtracting 20dp. Left stays 0, so the extra width extends
			// to the right.
			int width = (int) (videoPlaceholder.getWidth() * 1.35f);
			int height = (int) (videoPlaceholder.getHeight() * 1.35f);
			int top = 0 - (height - videoPlaceholder.getHeight()) / 2;
			int left = 0;

			top -= Configuration.toPixels(20);

			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
			layoutParams.topMargin = top;
			layoutParams.leftMargin = left;

			videoPlayer.setLayoutParams(layoutParams);
		}
	}

	@Override
	protected int getLayout() {
		return R.layout.fragment_sevenup;
	}
}
