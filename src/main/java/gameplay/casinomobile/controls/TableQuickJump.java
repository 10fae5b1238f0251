/*
 * Shows up to three quick-jump buttons, one per table id, and posts a table-selected event on the
 * bus when one is tapped. The view starts invisible and gets its bus from the hosting activity.
 * init then reveals it and sets up each button from the given list, highlighting the current
 * table.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Bus;

import gameplay.casinomobile.R;
import gameplay.casinomobile.core.BaseActivity;
import gameplay.casinomobile.events.EventTableSelected;
import gameplay.casinomobile.utils.Configuration;
import gameplay.casinomobile.utils.LiveHostUtils;

import java.util.ArrayList;

import javax.inject.Inject;

public class TableQuickJump extends RelativeLayout {
  @BindView(R.id.table1) Button table1;
  @BindView(R.id.table2) Button table2;
  @BindView(R.id.table3) Button table3;

  @Inject Bus mBus;

  public TableQuickJump(Context context, AttributeSet attrs) {
    super(context, attrs);

    // Inflates into this view so the table buttons exist before binding; the inject call that
    // follows needs the context to be a BaseActivity and fills mBus for the click listeners.
    inflate(context, R.layout.view_table_quick_jump, this);
    ButterKnife.bind(this);
    ((BaseActivity) context).inject(this);

    // Stays hidden until init supplies the tables.
    setVisibility(INVISIBLE);
  }

  public void init(ArrayList<Integer> tableList, int currentTableID) {
    setVisibility(VISIBLE);
    for (int tableIndex = 1; tableIndex <= 3; tableIndex++) {
      // Buttons are found by resource name, table1 to table3, so the loop bound must match the
      // buttons in the layout.
      Button btnTable = (Button) findViewById(getResources().getIdentifier("table" + tableIndex, "id", getContext().getPackageName()));

      if (btnTable != null) {
        // get one data from table list
        final int tableId;
        // Indices past the end of the list get -1. For example, a list of [12, 15] gives table3
        // the id -1, so that button is hidden. tableList must not be null.
        if (tableList.size() >= tableIndex) {
          tableId = tableList.get(tableIndex - 1);
        } else {
          tableId = -1;
        }

        // Only positive ids show a button; zero or negative ids from the list are hidden in the
        // same way as missing ones.
        if (tableId > 0) {
          btnTable.setVisibility(VISIBLE);
          btnTable.setText(Configuration.gameDisplayID(tableId));

          // The current table gets the selected box drawable and the others get the plain button,
          // each taken from the table's own studio assets.
          int drawTableButton = Configuration.isSameTable(tableId, currentTableID)
              ? Configuration.getStudioAsset("drawable", "quickjump_table_box_selected", Configuration.tableStudio(tableId))
              : Configuration.getStudioAsset("drawable", "quickjump_table_button", Configuration.tableStudio(tableId))
          ;

          btnTable.setBackgroundDrawable(getResources().getDrawable(drawTableButton));
          // Each init call replaces the listener, so a button always posts the id from the latest
          // list.
          btnTable.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
              // A manual pick turns off live-host priority before the selection event is posted.
              LiveHostUtils.isLiveHostPriority = false;
              mBus.post(new EventTableSelected(tableId));
            }
          });
        } else {
          btnTable.setVisibility(GONE);
        }
      }
    }
  }
}
