/*
 * Extends the roulette screen with super-number features. showSuperApay shows the super numbers on
 * the overlay view and on the bet area. commitSucceed shows a super win when an amount is placed
 * on the winning "F" type, and startBet hides the overlay, after 2.5 s if a super win is showing,
 * then clears the bet area. The straight-up button puts the selected chip on all 37 "F" types in
 * one action, and the logo posts a payout event when released.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.betarea.ActionsManager;
import gameplay.casinomobile.controls.betarea.SuperRouletteBetArea;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.controls.superRoulette.RouletteSuperNumberView;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.RouletteResult;
import gameplay.casinomobile.events.EventShowPayout;
import gameplay.casinomobile.games.RouletteTypes;
import gameplay.casinomobile.utils.Configuration;

import java.math.BigDecimal;
import java.util.Hashtable;

import org.codehaus.jackson.JsonNode;

public class SuperRouletteGame extends RouletteGame {
  @BindView(R.id.roulette_super_number)
  RouletteSuperNumberView rouletteSuperNumberView;

  @BindView(R.id.logo)
  ImageView logo;

  @BindView(R.id.icon_super_cinematic)
  ImageView iconSuperCinematic;

  /**
   * Field initializers run after the superclass constructor returns, so this reads betArea as that
   * constructor left it.
   */
  private SuperRouletteBetArea sRBetArea = (SuperRouletteBetArea) betArea;

  public SuperRouletteGame(Context context, int tableId) {
    super(context, tableId);
  }

  @Override
  public void commitSucceed(GameResult resultgame) {
    super.commitSucceed(resultgame);
    if (rouletteSuperNumberView != null) {
      RouletteResult result = (RouletteResult) resultgame;
      if (mActionsManager != null) {
        // Bet types are "F" followed by the ball number; for example, ball 17 checks the amount
        // placed on "F17".
        BigDecimal superNumberPendingBet = mActionsManager.placedAmount("F" + result.ball);

        if (superNumberPendingBet.compareTo(BigDecimal.ZERO) > 0) {
          rouletteSuperNumberView.showSuperWin(result.ball);
        }
      }
    }
  }

  @Override
  protected GameInfo createGameInfo(int tableId) {
    GameInfo info = new GameInfo(new RouletteTypes(), tableId, 24);
    return info;
  }

  @Override
  public void enter() {
    super.enter();
    iconSuperCinematic.setImageResource(
        Configuration.gameType(gameInfo.tableId).equals("cinematic") ? R.drawable.icon_super_roulette_cinematic : R.drawable.icon_super_roulette
    );
  }

  @Override
  public void exit() {
    super.exit();
    if (rouletteSuperNumberView != null) {
      rouletteSuperNumberView.exit();
      // The overlay is nulled on exit, which is why commitSucceed, showSuperApay and startBet
      // check it for null.
      rouletteSuperNumberView = null;
    }
    removeCallbacks(null);
  }

  @Override
  public void init() {
    super.init();
    logo.setOnTouchListener(new OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
          mBus.post(new EventShowPayout(v));
        }

        return true;
      }
    });
  }

  @OnClick(R.id.btn_straight_up)
  public void onButtonStraightUpClick() {
    if (gameInfo.status == GameInfo.START_BET && leftPanel.selectedChip != null) {
      Hashtable<String,BigDecimal> hash = new Hashtable<String,BigDecimal>();
      BigDecimal amount = leftPanel.selectedChip.value;
      BigDecimal totalPending = summary.getTotalPending();

      // i runs from 0 to 36 inclusive, so 37 entries, "F0" to "F36", each get the selected chip
      // value in one multi-action.
      for (int i = 0; i <= 36; i++) {
        Integer position = i;
        String type = position.toString();
        type = "F" + type;

        hash.put(type, amount);
      }

      rebetOn(mActionsManager.createMultiAction(hash));
      // The sound plays only if the pending total grew, meaning the rebet added something.
      if (summary.getTotalPending().compareTo(totalPending) > 0) {
        SoundManager.play(R.raw.sfx_chip_placed);
      }
    }
  }

  @Override
  public void showSuperApay(JsonNode ret) {
    if (ret != null && rouletteSuperNumberView != null && sRBetArea != null) {
      rouletteSuperNumberView.showSupperNumber(ret);
      rouletteSuperNumberView.setVisibility(VISIBLE);
      sRBetArea.showSuperNumber(ret);
    }
  }

  @Override
  public void startBet() {
    super.startBet();
    if (rouletteSuperNumberView == null || sRBetArea == null) {
      return;
    }
    if (rouletteSuperNumberView.isSuperWin()) {
      postDelayed(new Runnable() {
        @Override
        public void run() {
          // The delayed hide checks the exit state again, because the view may be torn down during
          // the 2500 ms wait.
          if (!isGameExit && rouletteSuperNumberView != null) {
            rouletteSuperNumberView.hide();
          }
        }
      }, 2500);
    } else {
      rouletteSuperNumberView.hide();
    }
    sRBetArea.clear();
  }

  @Override
  protected int getLayout() {
    return R.layout.fragment_super_roulette;
  }
}
