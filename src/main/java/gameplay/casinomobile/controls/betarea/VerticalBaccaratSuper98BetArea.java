/*
 * Runs a vertical baccarat bet area that adds normal and super payout labels to its bets.
 * fullHeight scales five bet images from 916-wide reference sizes to the layout's real width,
 * placing player, tie and banker in one row and the two pairs below it. highlight lights buttons 1
 * to 5 from a BaccaratResult. When showPayout(true) was the last call, highlight also chooses
 * between the super and normal label for each bet from the result. initLayout registers the bets
 * and creates the chips holder on its first call; later calls only relayout.
 */
package gameplay.casinomobile.controls.betarea;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.domains.BaccaratResult;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.utils.Configuration;

public class VerticalBaccaratSuper98BetArea extends BetAreaOptimize
{
	// Reference sizes; the bets are scaled from these to the actual main layout width.
	private static final int mainLayoutFullWidth = 916;

	private static final int betPlayerTargetWidth = 368;
	private static final int betPlayerTargetHeight = 150;
	private static final int betTieTargetWidth = 180;

	private static final int betPairTargetWidth = 460;
	private static final int betPairTargetHeight = 100;

	@BindView(R.id.bet_player)
	public ImageView betPlayer;
	@BindView(R.id.bet_tie)
	public ImageView betTie;
	@BindView(R.id.bet_banker)
	public ImageView betBanker;
	@BindView(R.id.bet_player_pair)
	public ImageView betPlayerPair;
	@BindView(R.id.bet_banker_pair)
	public ImageView betBankerPair;

	@BindView(R.id.bet_player_superpayout_text)
	public TextView betPlayerSuperPayoutText;
	@BindView(R.id.bet_banker_superpayout_text)
	public TextView betBankerSuperPayoutText;
	@BindView(R.id.bet_tie_superpayout_text)
	public TextView betTieSuperPayoutText;
	@BindView(R.id.bet_tie_payout_text)
	public TextView betTiePayoutText;

	@BindView(R.id.bet_player_pair_superpayout_text)
	public TextView betPlayerPairSuperPayoutText;
	@BindView(R.id.bet_player_pair_payout_text)
	public TextView betPlayerPairPayoutText;
	@BindView(R.id.bet_banker_pair_superpayout_text)
	public TextView betBankerPairSuperPayoutText;
	@BindView(R.id.bet_banker_pair_payout_text)
	public TextView betBankerPairPayoutText;

	public VerticalBaccaratSuper98BetArea(Context ctx, AttributeSet attrs)
	{
		super(ctx, attrs);
	}

	@Override
	protected int getLayout()
	{
		return Configuration.getStudioAsset("layout", "view_vertical_super98_betarea");
	}

	@Override
	public void highlight (GameResult info)
	{
		BaccaratResult baccaratInfo = (BaccaratResult)info;

		// Keys 1 to 5 run banker, player, tie, banker pair, player pair, the same sequence as the
		// addBetType calls in initLayout.
		setButtonState("1", baccaratInfo.isBanker());
		setButtonState("2", baccaratInfo.isPlayer());
		setButtonState("3", baccaratInfo.isTie());
		setButtonState("4", baccaratInfo.isBankerPair());
		setButtonState("5", baccaratInfo.isPlayerPair());
		showSuper98Payout(baccaratInfo);
	}

	/**
	 * Set only by showPayout; while it is false, highlight leaves every payout label as it is.
	 */
	private boolean isSuperPayoutVisible = false;

	@Override
	public void initLayout(int mainLayoutWidth, int height, Boolean bFirst) {
		// The width and height arguments are ignored; the chips holder takes mainLayout's current
		// size, which is 0 before the first layout pass.
		if (bFirst)
		{
			addBetType(betBanker);
			addBetType(betPlayer);
			addBetType(betTie);
			addBetType(betBankerPair);
			addBetType(betPlayerPair);

			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mainLayout.getWidth(), mainLayout.getHeight());
			this.chipsHolder = new RelativeLayout(getContext());
			mainLayout.addView(chipsHolder, params);

			this.chipsHolder.layout(0, 0, mainLayout.getWidth(), mainLayout.getHeight());
		}
		else {
			this.chipsHolder.layout(0, 0, mainLayout.getWidth(), mainLayout.getHeight());
		}
	}

	private void showSuper98Payout(BaccaratResult baccaratInfo)
	{
		if (!isSuperPayoutVisible) return;

		// For each pair bet exactly one label shows: the super one if that pair occurred, the
		// normal one otherwise.
		showView(betBankerPairSuperPayoutText, baccaratInfo.isBankerPair());
		showView(betPlayerPairSuperPayoutText, baccaratInfo.isPlayerPair());

		showView(betBankerPairPayoutText, !baccaratInfo.isBankerPair());
		showView(betPlayerPairPayoutText, !baccaratInfo.isPlayerPair());

		// Player and banker have only a super label, shown when that side wins with a natural from
		// the cards and hidden in every other case.
		if (baccaratInfo.isPlayer() && baccaratInfo.isPlayerNaturalFromCards())
			showView(betPlayerSuperPayoutText, true);
		else
			showView(betPlayerSuperPayoutText, false);

		if (baccaratInfo.isBanker() && baccaratInfo.isBankerNaturalFromCards())
			showView(betBankerSuperPayoutText, true);
		else
			showView(betBankerSuperPayoutText, false);

		// Tie swaps its two labels on isTieOnNatural, the same way the pair labels swap.
		if (baccaratInfo.isTieOnNatural())
		{
			showView(betTieSuperPayoutText, true);
			showView(betTiePayoutText, false);
		}
		else
		{
			showView(betTieSuperPayoutText, false);
			showView(betTiePayoutText, true);
		}
	}

	private void showView(View view, Boolean show)
	{
		// A null view is skipped; a null show flag throws when it is unboxed.
		if (view != null) view.setVisibility(!show ? View.INVISIBLE : View.VISIBLE);
	}

	/**
	 * Resizes a bet image and places it at the given position.
	 */
	private void setBetSize(ImageView betImageView, int left, int top, int width, int height) {
		// Both the layout params (for later layout passes) and the immediate bounds are set. The
		// cast requires the image's params to be RelativeLayout params.
		if (betImageView != null) {
			RelativeLayout.LayoutParams layoutPrams = (RelativeLayout.LayoutParams) betImageView.getLayoutParams();
			layoutPrams.width = width;
			layoutPrams.height = height;
			betImageView.setLayoutParams(layoutPrams);

			betImageView.layout(left, top, left + width, top + height);
		}
	}

	/**
	 * Lays out the bets for the current width and returns the full height they take.
	 */
	public int fullHeight() {
		if (mainLayout == null) return 0; // if the view was not created, then return to zero height.

		int width = mainLayout.getWidth();
		if (width <= 0) return 0; // if the view has been created but no size is assigned, then return to zero height.

		// Example: width 458 gives player 184 by 75 and tie 90 by 75, so 184+90+184 fills the row.
		// The pairs are 229 by 49, for a total of 124. Integer division rounds every size down.
		int betPlayerWidth = width * betPlayerTargetWidth / mainLayoutFullWidth;
		int betPlayerHeight = betPlayerWidth * betPlayerTargetHeight / betPlayerTargetWidth;
		int betTieWidth = width * betTieTargetWidth / mainLayoutFullWidth;
		int betTieHeight = betPlayerHeight;

		int betPairWidth = width/2;
		int betPairHeight = betPairWidth * betPairTargetHeight / betPairTargetWidth;

		setBetSize(betPlayer, 0, 0, betPlayerWidth, betPlayerHeight);
		// Banker starts after player plus tie, so the tie image sits between the two.
		setBetSize(betBanker, betPlayerWidth + betTieWidth, 0, betPlayerWidth, betPlayerHeight);
		setBetSize(betTie, betPlayerWidth, 0, betTieWidth, betTieHeight);

		setBetSize(betPlayerPair, 0, betPlayerHeight, betPairWidth, betPairHeight);
		// Banker pair starts at width/2; with an odd width, one pixel on the right stays unused.
		setBetSize(betBankerPair, betPairWidth, betPlayerHeight, betPairWidth, betPairHeight);

		return betPlayerHeight + betPairHeight;
	}

	@Override
	protected void onLayoutHandler(boolean changed, int l, int t, int r, int b) {
		// Only the chips holder is relaid out on a size change; the bet images are resized only
		// when fullHeight is called.
		if (changed) {
			initLayout(mainLayout.getWidth(), mainLayout.getHeight(), false);
		}
	}

	@Override
	public void showPayout (Boolean isShow) {
		// true shows every super label and hides the normal tie and pair labels, and false does
		// the reverse. The flag also enables the per-result swap in highlight.
		isSuperPayoutVisible = isShow;
		showView(betPlayerSuperPayoutText, isShow);
		showView(betBankerSuperPayoutText, isShow);
		showView(betPlayerPairSuperPayoutText, isShow);
		showView(betPlayerPairPayoutText, !isShow);
		showView(betBankerPairSuperPayoutText, isShow);
		showView(betBankerPairPayoutText, !isShow);
		showView(betTieSuperPayoutText, isShow);
		showView(betTiePayoutText, !isShow);
	}
}
