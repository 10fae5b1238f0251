/*
 * Shows round results in a list view and drives a server clock field. setGameInfo stores the game
 * info and builds a shoe-round title from it, but setTitle and clearTitle are overridden to do
 * nothing, so this class never displays that title. show copies at most the first fifteen entries
 * of the results list into an array and passes them, with the table, to the results list view.
 */
package gameplay.casinomobile.controls.trends;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.textfields.TimeField;
import gameplay.casinomobile.controls.trends.results.ResultsListView;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.RoundResults;

import java.util.ArrayList;

public class ResultsPanel extends Panel {

  @BindView(R.id.time_field) public TimeField serverTime;
  @BindView(R.id.histories) public ResultsListView historiesList;

  private GameInfo gameInfo;
  private RoundResults results;

  public ResultsPanel(Context context, AttributeSet attrs) {
    super(context, attrs);

    LinearLayout.inflate(context, R.layout.view_trends_result, this);
    ButterKnife.bind(this);
    clearTitle();
  }

  @Override public void refreshTitle() {
    // For shoe 3 and round 12 the title is "3-12"; with no game info it is an empty string.
    String title = gameInfo == null ? "" : String.format("%s-%s", gameInfo.shoeIndex, gameInfo.roundIndex);
    setTitle(title);
  }

  @Override public void setGameInfo(GameInfo gameInfo) {
    this.gameInfo = gameInfo;
    refreshTitle();
  }

  @Override public void setServerTime(long serverTime) {
    this.serverTime.setMills(serverTime);
  }

  @Override public void show(RoundResults results) {
    this.results = results;

    ArrayList<GameResult> items = new ArrayList<>();
    // Entries past the fifteenth are dropped; a list of 4 yields 4 items, a list of 40 yields 15.
    for(int i = 0; i < Math.min(results.value.size(), 15); i++) {
      items.add((GameResult) results.value.get(i));
    }

    GameResult[] histories = items.toArray(new GameResult[items.size()]);
    historiesList.show(histories, results.table);
  }

  @Override public void clear() {}

  @Override public void clearTitle() {}

  @Override public void setTitle(String title) {}
}
