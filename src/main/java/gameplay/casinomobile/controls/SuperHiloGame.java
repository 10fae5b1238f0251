/*
 * Drives a Super HiLo table screen on top of the shared dice-game base. The constructor narrows
 * the base bet area and desk to their HiLo types, and server messages arriving through deal,
 * createResult, showPayouts, showTrends and commitSucceed are passed on to the card panel, the
 * desk holder and the trends panels. Layout hooks branch on Configuration.landscapeOrientation():
 * in landscape they delegate to the base class, and in portrait they size the video and bet area
 * by hand. Bets of type "X" are refused, both on touch and on rebet, whenever the card panel's
 * is7available() returns false. The pool meters are optional views and are updated only when they
 * are bound.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;

import com.github.lzyzsd.circleprogress.DonutProgress;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.SuperhiloCard;
import gameplay.casinomobile.controls.betarea.ActionsManager;
import gameplay.casinomobile.controls.betarea.ChipsPileSimple;
import gameplay.casinomobile.controls.betarea.SuperHiloBetArea;
import gameplay.casinomobile.controls.trends.DiceTrendsPanel;
import gameplay.casinomobile.controls.trends.ResultsPanel;
import gameplay.casinomobile.controls.trends.TrendsPanel;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.RoundResults;
import gameplay.casinomobile.domains.SuperHiloResult;
import gameplay.casinomobile.domains.messages.DealMessage;
import gameplay.casinomobile.domains.messages.Message;
import gameplay.casinomobile.games.SuperHiloTypes;
import gameplay.casinomobile.utils.Configuration;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

public class SuperHiloGame extends GameWithDice {
  @BindView(R.id.pool_meter_player)
  public DonutProgress playerPoolMeter;
  @BindView(R.id.pool_meter_banker)
  public DonutProgress bankerPoolMeter;
  @BindView(R.id.pool_amount_player)
  public TextView playerPoolAmount;
  @BindView(R.id.pool_amount_banker)
  public TextView bankerPoolAmount;

  public RelativeLayout cardsPanel;

  /**
   * Refers to the same object as betArea, kept under its concrete type; exit nulls ba but leaves
   * this field set.
   */
  private SuperHiloBetArea hiloBa;
  private SuperhiloCard holder;
  private ResultsPanel resultsPanel;

  public SuperHiloGame(Context context, int tableId) {
    super(context, tableId);
    // The casts assume the base constructor produced a SuperHiloBetArea and a SuperhiloCard desk;
    // any other type fails here with ClassCastException.
    ba = (SuperHiloBetArea) betArea;
    hiloBa = (SuperHiloBetArea) betArea;
    holder = (SuperhiloCard) desk;
  }

  @Override
  protected boolean additionRebetActionValidation(ActionsManager.SingleAction action) {
    String type = action.type;

    // Only positive "X" amounts are refused, so a zero-amount "X" entry passes; a refusal shows a
    // toast and returns false for this action.
    if (!hiloBa.card_panel.is7available() && type.equals("X") && action.amount.compareTo(BigDecimal.ZERO) > 0) {
      showToast( getContext().getString(R.string.super_hilo_7_bet_not_available));
      return false;
    }

    return true;
  }

  @Override
  protected String getBankerBetType() {
    return "A";
  }

  @Override
  protected String getPlayerBetType() {
    return "B";
  }

  @Override
  public void commitSucceed(GameResult res) {
    super.commitSucceed(res);
    holder.show(res);
  }

  @Override
  protected GameInfo createGameInfo(int tableId) {
    GameInfo info = new GameInfo(new SuperHiloTypes(), tableId, 14);
    return info;
  }

  @Override
  public GameResult createResult(ObjectNode ret) {
    // Each key read here must be present, because ObjectNode.get returns null for a missing field
    // and the following asText or asInt call would then throw.
    SuperHiloResult res = new SuperHiloResult(ret.get("result").asText());
    res.table = gameInfo.tableId;
    res.roundId = ret.get("roundid").asInt();
    res.shoe = ret.get("shoe").asInt();
    res.round = ret.get("round").asInt();
    res.cards = ret.get("cards").asText();
    return res;
  }

  @Override
  public void deal(DealMessage msg) {
    hiloBa.card_panel.place(msg.pos, msg.card, true);
  }

  @Override
  public void enter() {
    super.enter();
    if (Configuration.landscapeOrientation()) {
      // In landscape the bet area takes the placeholder's current height, so this must run after
      // layout has given the placeholder a size.
      RelativeLayout.LayoutParams betareaLP = (RelativeLayout.LayoutParams) betArea.getLayoutParams();
      betareaLP.height = betareaPlaceholder.getHeight();
      betArea.setLayoutParams(betareaLP);
    } else {
      setupPortraitLayout();
    }
  }

  /**
   * Splits the height left under the header into video and bet area. Example: a 1000 px view with
   * a 200 px header leaves 800, which gives 320 px of video (800 / 2.5, truncated) and 480 px of
   * bet area.
   */
  private void setupPortraitLayout() {
    View head = findViewById(R.id.time_field);
    int footerHeight = 0;

    int headerHeight = head.getHeight() + 0 + summary.getHeight() + trendsPanel.getHeight();
    if (Configuration.isLongHeightScreen(getContext())) {
      // Tall screens reserve extra header space, which shrinks both the video and the bet area.
      headerHeight += getContext().getResources().getDimensionPixelOffset(R.dimen.good_road_placeholder_height);
    }

    int height = getHeight() - footerHeight - headerHeight;
    int video_height = (int) (height / 2.5);
    int bet_height = height - video_height;

    // One LayoutParams instance is applied to the video player, the portrait placeholder and the
    // desk, so all three share the same top margin and height.
    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) videoPlayer.getLayoutParams();
    lp.topMargin = head.getHeight();
    lp.height = video_height;
    videoPlayer.setLayoutParams(lp);
    Space space = (Space) findViewById(R.id.video_placeholder_port);
    if (space != null) {
      space.setLayoutParams(lp);
    }
    desk.setLayoutParams(lp);

    RelativeLayout.LayoutParams betAreaLP = (RelativeLayout.LayoutParams) betArea.getLayoutParams();
    betAreaLP.height = bet_height;
    betArea.setLayoutParams(betAreaLP);
  }

  @Override
  public void exit() {
    super.exit();
    ba = null;
  }

  @Override
  public void newShoe() {
    // Pending bet actions are dropped and betting is disabled before the card panel, payouts and
    // desk holder are reset for the new shoe.
    mActionsManager.clear();
    betArea.disable();
    hiloBa.card_panel.reset();
    hiloBa.clearPayouts();
    holder.reset();
  }

  @Override
  public void newShoeFromInfo() {
    // Showing an empty result list blanks the trends panel.
    RoundResults res = new RoundResults();
    res.table = gameInfo.tableId;
    res.value = new ArrayList();
    trendsPanel.show(res);
  }

  @Override
  public void resetCounter() {
    holder.clear();
  }

  @Override
  protected void resizeVideo(Boolean cardTime) {
    // no action
  }

  @Override
  protected void resizeVirtualDesk(Boolean expand) {
    // Virtual desk resizing, tick positioning and base layout run only in landscape; in portrait,
    // setupPortraitLayout sizes the views instead.
    if (Configuration.landscapeOrientation()) {
      super.resizeVirtualDesk(expand);
    }
  }

  @Override
  protected void setBetAreaLayout() {
    if (Configuration.landscapeOrientation()) {
      betArea.layout(0,
          betareaPlaceholder.getTop(),
          container.getLeft() + betareaPlaceholder.getWidth(),
          betareaPlaceholder.getTop() + betareaPlaceholder.getHeight());
    } else {
      ba.initLayout(0, 0, false);
    }
  }

  @Override
  protected void set_tick_position() {
    if (Configuration.landscapeOrientation()) {
      super.set_tick_position();
    }
  }

  @Override
  protected void setupBetListener(final String typeName, ImageView view) {
    // Each bet type gets its own chip pile, registered with the actions manager under the type
    // name before the listener that bets on it is attached.
    final ChipsPileSimple chipsPile = new ChipsPileSimple(view, ba);
    mActionsManager.registerSimple(typeName, chipsPile);

    // The listener returns true for every event, so the view consumes the whole gesture; the
    // highlight is set on ACTION_DOWN and cleared on ACTION_UP whether or not the bet went
    // through.
    view.setOnTouchListener((v, event) -> {
      if (event.getAction() == MotionEvent.ACTION_UP) {
        if (!hiloBa.card_panel.is7available() && typeName.equals("X")) {
          showToast(getContext().getString(R.string.super_hilo_7_bet_not_available));
        } else {
          betOn(typeName, chipsPile);
        }
        ba.highlight_ball("");
      }
      else if (event.getAction() == MotionEvent.ACTION_DOWN) {
        ba.highlight_ball(typeName);
      }
      return true;
    } );
  }

  @Override
  protected void setupLayout() {
    if (Configuration.landscapeOrientation()) {
      super.setupLayout();
    }
  }

  @Override
  protected void setupSummary() {
    summary = (Summary) findViewById(R.id.summary);
  }

  @Override
  protected void setupTrendsPanel() {
    if (Configuration.landscapeOrientation()) {
      // Only landscape sets resultsPanel; in portrait it stays null, which showTrends checks
      // before use.
      trendsPanel = (DiceTrendsPanel) findViewById(R.id.trends_panel);
      resultsPanel = (ResultsPanel) findViewById(R.id.result_panel);
    } else {
      trendsPanel = (TrendsPanel) findViewById(R.id.trends_panel);
    }
  }

  @Override
  public void showPayouts(Message ret) {
    ArrayNode val = (ArrayNode) ret.content.get("value");
    hiloBa.showPayouts(val);
  }

  @Override
  public void showTrends(RoundResults<GameResult> result) {
    RoundResults latestShoeResults = new RoundResults();
    latestShoeResults.table = result.table;
    latestShoeResults.value = new ArrayList();

    RoundResults top15Results = new RoundResults();
    top15Results.table = result.table;
    top15Results.value = new ArrayList();

    // Keeps the first 15 entries, in the incoming order, for the results panel; a shorter list is
    // copied whole.
    int rows = result.value.size() > 15 ? 15 : result.value.size();
    for (int i = 0; i < rows; i++) {
      top15Results.add(result.value.get(i));
    }

    // Every result whose shoe matches gameInfo.shoeIndex goes to the trends panel through head,
    // with no 15-entry limit.
    for (int i = 0; i < result.value.size(); i++) {
      if (((SuperHiloResult) result.value.get(i)).shoe == gameInfo.shoeIndex) {
        latestShoeResults.head(result.value.get(i));
      }
    }

    trendsPanel.show(latestShoeResults);

    if (resultsPanel != null) {
      resultsPanel.show(top15Results);
    }
  }

  @Override
  public void startBet() {
    super.startBet();
  }

  @Override
  public void stopBet() {
    super.stopBet();
    resizeVideo(false);
  }

  @Override
  protected void updatePool(float playerPool, float bankerPool) {
    // The meters are optional bindings and may be missing from the layout; the amount text views
    // are checked separately below.
    if (playerPoolMeter == null || bankerPoolMeter == null)
      return;

    // Each share is rounded separately, so the two can total 101. Example: playerPool=1,
    // bankerPool=7 gives 12.5 and 87.5, which round to 13 and 88.
    float total = playerPool + bankerPool;
    int playerPercent = Math.round((playerPool / total) * 100f);
    int bankerPercent = Math.round((bankerPool / total) * 100f);

    playerPoolMeter.setProgress(playerPercent);
    playerPoolMeter.setText(playerPercent + "%");
    bankerPoolMeter.setProgress(bankerPercent * -1);
    bankerPoolMeter.setText(bankerPercent + "%");

    if (playerPoolAmount != null && bankerPoolAmount != null) {
      playerPoolAmount.setText(currencyFormatK(playerPool));
      bankerPoolAmount.setText(currencyFormatK(bankerPool));
    }
  }

  @Override
  protected int getLayout() {
    return R.layout.fragment_superhilo;
  }
}
