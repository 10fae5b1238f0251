/*
 * Runs the three-pictures table on the shared game screen, keeping a running point tally for four
 * positions and showing it on both the bet area and the card holder. Dealt cards appear on the
 * holder at once, but their points are added after a four-second delay. A committed result adds
 * all its cards and refreshes the points at once. exit drops the tally and the holder, and the
 * delayed update checks isGameExit so it leaves them alone after exit.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.content.pm.ActivityInfo;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.ThreepicturesCards;
import gameplay.casinomobile.controls.basic.ThreepicturesPoint;
import gameplay.casinomobile.controls.betarea.ThreepicturesBetArea;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.ThreepicturesResult;
import gameplay.casinomobile.domains.messages.ClearCardMessage;
import gameplay.casinomobile.domains.messages.DealMessage;
import gameplay.casinomobile.games.ThreepicturesTypes;

import org.codehaus.jackson.node.ObjectNode;

public class ThreepicturesGame extends GameWithDice {
  private ThreepicturesCards holder;
  private ThreepicturesPoint points;

  public ThreepicturesGame(Context context, int tableId) {
    super(context, tableId);

    // The base class's betArea and desk are reused under their three-pictures types, and these
    // casts fail if the layout supplies other types.
    ba = (ThreepicturesBetArea) betArea;
    holder = (ThreepicturesCards) desk;
    points = new ThreepicturesPoint(context);
  }

  private void place(final DealMessage msg, boolean simulation) {
    if (isGameExit) return;

    // Deals delay the point update by 4 * 1000 = 4000 ms. The runnable rechecks isGameExit because
    // the game may have exited in between and cleared points.
    if (simulation) {
      postDelayed(new Runnable() {
        @Override
        public void run() {
          if (!isGameExit) {
            points.add(msg.pos, msg.card);
            showPoint();
          }
        }
      }, 4 * 1000);
    } else {
      points.add(msg.pos, msg.card);
      showPoint();
    }
  }

  private void showPoint() {
    // Positions 1 to 4 are pushed to both displays, so adding a position means extending both
    // blocks.
    ba.showPoint(1, points.stringify(1,false), points.getColorType(1));
    ba.showPoint(2, points.stringify(2, false), points.getColorType(2));
    ba.showPoint(3, points.stringify(3, false), points.getColorType(3));
    ba.showPoint(4, points.stringify(4, false), points.getColorType(4));

    holder.showPoint(1, points.stringify(1, false), points.getColorType(1));
    holder.showPoint(2, points.stringify(2, false), points.getColorType(2));
    holder.showPoint(3, points.stringify(3, false), points.getColorType(3));
    holder.showPoint(4, points.stringify(4, false), points.getColorType(4));
  }

  @Override
  public void clearCard(ClearCardMessage msg) {
    holder.remove(msg.value);
  }

  @Override
  public void commitSucceed(GameResult result) {
    super.commitSucceed(result);

    ThreepicturesResult res = (ThreepicturesResult)result;
    // The result's card string is added to the tally right away, unlike dealt cards.
    points.addCards(res.cards);
    showPoint();
  }

  @Override
  protected GameInfo createGameInfo(int tableId) {
    return new GameInfo(new ThreepicturesTypes(), tableId, ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
  }

  @Override
  public GameResult createResult(ObjectNode root) {
    // Each field comes from a key of the message, and the result text is passed to the
    // constructor. The table comes from this game, not from the message.
    ThreepicturesResult result = new ThreepicturesResult(root.get("result").asText());
    result.table = gameInfo.tableId;
    result.roundId = root.get("roundid").asInt();
    result.shoe = root.get("shoe").asInt();
    result.round = root.get("round").asInt();
    result.cards = root.get("cards").asText();
    return result;
  }

  @Override
  public void deal(final DealMessage msg) {
    if (isGameExit) return;
    // simulation is true here, so the point update is deferred while the card is placed on the
    // holder right away.
    place(msg, true);

    holder.place(msg.pos, msg.card, true);
  }

  @Override
  public void exit() {
    super.exit();
    // After exit these are null, so resetCounter, clearCard and showPoint must not be called
    // again.
    points = null;
    holder = null;
  }

  @Override
  protected int getLayout() {
    return R.layout.fragment_threepictures;
  }

  @Override
  public int getOrientation() {
    return ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
  }

  @Override
  public void resetCounter() {
    // Clears the tally, pushes the empty points to both displays, then resets the holder.
    points.clear();
    showPoint();
    holder.reset();
  }

  @Override
  public void startBet() {
    super.startBet();
  }
}
