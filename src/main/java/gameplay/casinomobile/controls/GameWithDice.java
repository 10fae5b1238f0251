/*
 * Lays out a dice table screen on top of Game. It positions the video player, a scaled-down
 * virtual desk and the countdown relative to placeholder views bound from the layout. It switches
 * the video between a placeholder-sized view during betting and a near-full-container view once
 * betting stops. enter() runs setupBetArea and then setupLayout, which reads the placeholders'
 * widths and heights, so they must already be measured or every size comes out zero. Touch and
 * pinch listeners let the video be dragged inside the screen bounds and scaled, and onVideoMove
 * and onVideoScale are empty hooks for subclasses.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import butterknife.BindView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.trends.ResultsPanel;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.messages.ClearCardMessage;
import gameplay.casinomobile.domains.messages.DealMessage;

import org.codehaus.jackson.node.ObjectNode;

public class GameWithDice extends Game {

	public GameWithDice(Context context, int shoe) {
		super(context, shoe);
	}

	@BindView(R.id.container)
	public LinearLayout container;

	@BindView(R.id.video_placeholder)
	public Space videoPlaceholder;

	@BindView(R.id.betarea_placeholder)
	public Space betareaPlaceholder;

	@BindView(R.id.virtual_panel)
	public RelativeLayout desk;

	@Override
	public GameResult createResult(ObjectNode node) {
		return null;
	}

	@Override
	protected int getLayout() {
		return 0;
	}

	@Override
	protected void setupTrendsPanel() {
		trendsPanel = (ResultsPanel) findViewById(R.id.trends_panel);
	}
	@Override
	protected void setupSummary() {
		summary = (SummaryNoHeader) findViewById(R.id.summary);
	}

	@Override
	public void tick(int seconds) {
		super.tick(seconds);
		set_tick_position();
	}

	protected int screen_height;
	protected int screen_width;
	protected int video_height;
	protected int video_width;
	/**
	 * Accumulated pinch zoom, kept between 0.7 and 1.4 by ScaleListener; 1 means the base
	 * video_width by video_height size.
	 */
	protected float mScaleFactor = 1;
	protected ScaleGestureDetector mScaleGestureDetector;
	@Override
	public void enter() {
		super.enter();

		setupBetArea();

		setupLayout();

	}


	/**
	 * Drags the view it is attached to. On down it stores the offset between the view's position
	 * and the raw finger position, so each move places the view at finger plus offset instead of
	 * snapping its corner to the finger. Every event is first fed to mScaleGestureDetector, which
	 * must be set before this listener is attached.
	 */
	protected final class MyTouchListener implements View.OnTouchListener {
		float dX;
		float dY;
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			mScaleGestureDetector.onTouchEvent(event);
			int action = event.getActionMasked();
			float x, y;

			switch (action) {
				case MotionEvent.ACTION_DOWN:
					dX = v.getX() - event.getRawX();
					dY = v.getY() - event.getRawY();
					mActivePointerId = event.getPointerId(0);
					break;

				case MotionEvent.ACTION_MOVE:
					int pointerIndex = event.findPointerIndex(mActivePointerId);
					// Moves only while the tracked pointer is at index 0. With screen_width 1080
					// and a view 400 wide, x is clamped to 0..680.
					if (pointerIndex == 0) {
						x = event.getRawX() + dX;
						y = event.getRawY() + dY;

						if (x < 0) {
							x = 0;
						} else if (x > (screen_width - v.getWidth())) {
							x = screen_width - v.getWidth();
						}

						if (y < 0) {
							y = 0;
						} else if (y > (screen_height - v.getHeight())) {
							y = screen_height - v.getHeight();
						}
						v.setY(y);
						v.setX(x);
						onVideoMove(x,y);
					}
					break;

				case MotionEvent.ACTION_CANCEL:
					// Forgetting the pointer on cancel and up makes later move events find no
					// index (-1), so nothing drags until the next down.
					mActivePointerId = -1;
					break;

				case MotionEvent.ACTION_UP:
					mActivePointerId = -1;
					break;

				default:
					return false;
			}
			return true;
		}
		private int mActivePointerId = -1;
	}

	protected void onVideoScale(RelativeLayout.LayoutParams params ,float scaleFactor){

	}

	protected void onVideoMove(float x , float y){

	}

	protected class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
		@Override
		public boolean onScale(ScaleGestureDetector detector) {
			// Scales multiply, so zoom compounds across gesture steps: at 1.3 a step of 1.2 gives
			// 1.56, which is clamped to 1.4.
			mScaleFactor *= detector.getScaleFactor();

			// Don't let the object get too small or too large.
			mScaleFactor = Math.max(0.7f, Math.min(mScaleFactor, 1.4f));

			RelativeLayout.LayoutParams matchParentParams = (RelativeLayout.LayoutParams) videoPlayer.getLayoutParams();
			// Size is recomputed from the base video size, not the current size, so the video
			// stays between 70% and 140% of that base.
			matchParentParams.width  = (int) (video_width*mScaleFactor);
			matchParentParams.height  = (int) (video_height*mScaleFactor);
			videoPlayer.setLayoutParams(matchParentParams);
			onVideoScale(matchParentParams,mScaleFactor);
			return true;
		}
	}

	protected void resizeVirtualDesk(Boolean expand) {
		// Pivot at the top-left corner, so scaling shrinks the desk toward its origin and only the
		// translation decides where it sits.
		desk.setPivotX(0);
		desk.setPivotY(0);


		if (expand) {
			desk.setScaleX(1);
			desk.setScaleY(1);
			desk.setLeft(container.getLeft());
			desk.setTop(0);
			desk.setTranslationX(0);
			desk.setTranslationY(0);
		} else {

			// Fits the desk inside the video placeholder; the height divisor matches the desk
			// height set in setupLayout. A 600x300 placeholder, an 1200x800 container and a bet
			// area 200 high give xscale 0.5 and yscale 300/695, about 0.43.
			float xscale = (float) videoPlaceholder.getWidth() / (float) (container.getWidth());
			float yscale = (float) videoPlaceholder.getHeight() / (float) ((container.getHeight()) - betareaPlaceholder.getHeight()/2 - 5);

			desk.setScaleX(xscale);
			desk.setScaleY(yscale);
			desk.setLeft(container.getLeft());
			desk.setTop(0);
			int delta = videoPlaceholder.getLeft();
			desk.setTranslationX(delta);
			desk.setTranslationY(0);
		}
	}

	protected void setupLayout() {
		RelativeLayout table_background = (RelativeLayout) findViewById(R.id.table_background);
		if (table_background != null) {
			table_background.setBackgroundDrawable(getResources().getDrawable(R.drawable.table_background_roulette_theme3));
		}

		int w = videoPlaceholder.getWidth();
		int h = videoPlaceholder.getHeight();
		int ofsset = 0;
		// Caps the video width at twice its height and centres it: a 1000x300 placeholder needs
		// 600, so the offset is 200 and the video is 600 wide, starting 200 further right.
		int need_width = 2*h;
		if (w > need_width) {
			ofsset = (w-need_width)/2;
			w = need_width;
		}

		RelativeLayout.LayoutParams matchParentParams = new RelativeLayout.LayoutParams(w, h);
		int margin = container.getLeft() + ofsset + videoPlaceholder.getLeft();
		matchParentParams.leftMargin = margin;

		videoPlayer.setLayoutParams(matchParentParams);

		// The desk covers the container minus half the bet area height and 5 more. This is the
		// same area resizeVideo uses at card time, and the desk is then shrunk into the
		// placeholder.
		RelativeLayout.LayoutParams matchParentParams2 = new RelativeLayout.LayoutParams(container.getWidth(), container.getHeight() - betareaPlaceholder.getHeight()/2 - 5);
		margin = container.getLeft();
		matchParentParams2.leftMargin = margin;

		desk.setLayoutParams(matchParentParams2);
		resizeVirtualDesk(false);

		// Pins the countdown's bottom edge to the bottom of the video placeholder.
		countdown.setTranslationY(videoPlaceholder.getHeight() - countdown.getHeight());
	}



	protected void setBetAreaLayout() {
		// Uses the placeholder's top and size, but shifted to the container's left edge.
		betArea.layout(container.getLeft(), betareaPlaceholder.getTop(),
				container.getLeft() + betareaPlaceholder.getWidth(), betareaPlaceholder.getTop() + betareaPlaceholder.getHeight());
	}

	protected void set_tick_position() {
		countdown.setTranslationY(videoPlaceholder.getHeight() - countdown.getHeight());

		// On phones only, the countdown shifts horizontally. While the desk shows, it sits just
		// left of the video player; otherwise it goes back to zero.
		if (!getResources().getBoolean(R.bool.isTablet)) {
			if (desk.getVisibility() == View.VISIBLE) {
				int delta = videoPlayer.getLeft() - countdown.getWidth();
				countdown.setTranslationX(delta);
			} else {
				countdown.setTranslationX(0);
			}
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// Layout passes skip this while isGameExit is set, since setBetAreaLayout reads container
		// and betareaPlaceholder, which exit() clears.
		if(!isGameExit) {
			setBetAreaLayout();
		}
	}

	@Override
	public void commitSucceed(GameResult result) {
		super.commitSucceed(result);
		resizeVideo(false);
	}

	@Override
	public void setGameInfo(GameInfo gameInfo) {
		// Does not call super; the round label reads shoe then round, so shoe 3 and round 12 show
		// "3-12".
		this.gameInfo = gameInfo;
		trendsPanel.setGameInfo(this.gameInfo);
		updateRoundField(String.format("%s-%s", this.gameInfo.shoeIndex, this.gameInfo.roundIndex));
	}


	@Override
	public void startBet() {
		super.startBet();
		// Betting shows the video in its placeholder. stopBet switches to the large card-time
		// view, and a committed result restores the small one.
		resizeVideo(false);
	}

	@Override
	public void stopBet() {
		super.stopBet();
		resizeVideo(true);
	}

	/**
	 * True gives the card-time layout: the video covers the container minus half the bet area and
	 * 5, and the desk returns to full scale. False puts the video exactly on the placeholder and
	 * shrinks the desk into it. Unlike setupLayout, no 2:1 width cap applies here.
	 */
	protected void resizeVideo(Boolean cardTime) {
		RelativeLayout.LayoutParams matchParentParams;

		if (cardTime) {
			matchParentParams = new RelativeLayout.LayoutParams(container.getWidth(), container.getHeight() - betareaPlaceholder.getHeight()/2 - 5);
			matchParentParams.leftMargin =  container.getLeft();

		} else {
			matchParentParams = new RelativeLayout.LayoutParams(videoPlaceholder.getWidth(),
				videoPlaceholder.getHeight());
			int margin = container.getLeft() + videoPlaceholder.getLeft();
			matchParentParams.leftMargin = margin;
		}

		videoPlayer.setLayoutParams(matchParentParams);
		ba.resizeBetArea(cardTime);
		resizeVirtualDesk(cardTime);
	}

	@Override
	protected void toggleVideo(boolean enabled) {
		super.toggleVideo(enabled);

		if (desk != null) {
			// Desk and video show alternately; enabling video hides the desk but keeps its space,
			// because it uses INVISIBLE.
			desk.setVisibility(enabled?View.INVISIBLE:View.VISIBLE);
		}
	}

	@Override
	protected void setupBetAreas() {
	}

	@Override
	protected GameInfo createGameInfo(int gameEventId) {
		return null;
	}

	@Override
	public void exit() {
		super.exit();
		// These views are nulled after super.exit(), so later code touching them needs a null
		// check, as toggleVideo has.
		container=null;
		videoPlaceholder=null;
		betareaPlaceholder=null;
		desk=null;
	}

	@Override
	public void deal(DealMessage message) {

	}

	@Override
	public void clearCard(ClearCardMessage message) {

	}

	@Override
	public void init() {
		super.init();
	}

	@Override
	public void resetCounter() {

	}
}
