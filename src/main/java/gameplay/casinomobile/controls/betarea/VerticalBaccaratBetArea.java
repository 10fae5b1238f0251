package gameplay.casinomobile.controls.betarea;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.domains.BaccaratResult;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.utils.Configuration;

/**
 * Vertical baccarat bet area. Buttons "1" to "5" are banker, player, tie, banker pair and player
 * pair.
 */
public class VerticalBaccaratBetArea extends BetAreaOptimize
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

	public VerticalBaccaratBetArea (Context ctx, AttributeSet attrs)
	{
		super(ctx, attrs);
	}

	@Override
	protected int getLayout()
	{
		return Configuration.getStudioAsset("layout", "view_vertical_baccarat_betarea");
	}

	@Override
	public void highlight (GameResult info)
	{
		BaccaratResult baccaratInfo = (BaccaratResult)info;
		// The keys follow the addBetType order in initLayout: banker, player, tie, banker pair,
		// player pair.
		setButtonState("1", baccaratInfo.isBanker());
		setButtonState("2", baccaratInfo.isPlayer());
		setButtonState("3", baccaratInfo.isTie());
		setButtonState("4", baccaratInfo.isBankerPair());
		setButtonState("5", baccaratInfo.isPlayerPair());
	}

	@Override
	public void initLayout(int mainLayoutWidth, int height, Boolean bFirst) {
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
			
			// Gives the holder bounds straight away instead of waiting for the next layout pass.
			this.chipsHolder.layout(0, 0, mainLayout.getWidth(), mainLayout.getHeight());
		}
		else {
			this.chipsHolder.layout(0, 0, mainLayout.getWidth(), mainLayout.getHeight());
		}
	}
		
	/**
	 * Resizes a bet image and places it at the given position.
	 */
	private void setBetSize(ImageView betImageView, int left, int top, int width, int height) {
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
		// Example: width 916 gives player and banker 368x150 and tie 180x150, so the row fills
		// all 916. The pairs are 458x99, for a total of 249. Integer division rounds every size
		// down.
		if (mainLayout == null) return 0; // if the view was not created, then return to zero height.
		
		int width = mainLayout.getWidth();
		if (width <= 0) return 0; // if the view has been created but no size is assigned, then return to zero height.

		int betPlayerWidth = width * betPlayerTargetWidth / mainLayoutFullWidth; 
		int betPlayerHeight = betPlayerWidth * betPlayerTargetHeight / betPlayerTargetWidth;
		int betTieWidth = width * betTieTargetWidth / mainLayoutFullWidth; 
		int betTieHeight = betPlayerHeight;

		int betPairWidth = width/2;
		int betPairHeight = betPairWidth * betPairTargetHeight / betPairTargetWidth;

		setBetSize(betPlayer, 0, 0, betPlayerWidth, betPlayerHeight);
		setBetSize(betBanker, betPlayerWidth + betTieWidth, 0, betPlayerWidth, betPlayerHeight);
		setBetSize(betTie, betPlayerWidth, 0, betTieWidth, betTieHeight);

		// The pair row starts directly under the first row, half the width each.
		setBetSize(betPlayerPair, 0, betPlayerHeight, betPairWidth, betPairHeight);
		setBetSize(betBankerPair, betPairWidth, betPlayerHeight, betPairWidth, betPairHeight);
		
		return betPlayerHeight + betPairHeight;
	}
	
	@Override
	protected void onLayoutHandler(boolean changed, int l, int t, int r, int b) {
		// Needs the chip holder, so initLayout must first run with bFirst true.
		if (changed) {
			initLayout(mainLayout.getWidth(), mainLayout.getHeight(), false);
		}
	}
}
