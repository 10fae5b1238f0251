/*
 * Shows the super numbers received for a round as a row that reveals one entry at a time, and can
 * mark one entry with a win image. showSupperNumber parses a JSON object of number-to-payout
 * fields into the shared list, attaches or refreshes the adapter, then posts one delayed reveal
 * per entry on the handler. showSuperWin places the win image over the matching entry, and hide
 * removes it. After exit clears the references and pending reveals, the public methods do nothing.
 * showSuperWin only acts once showSupperNumber has created the adapter.
 */
package gameplay.casinomobile.controls.superRoulette;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.utils.CommonUtils;
import gameplay.casinomobile.utils.Configuration;

import java.util.ArrayList;
import java.util.Iterator;

import org.codehaus.jackson.JsonNode;

public class RouletteSuperNumberView extends RelativeLayout {
    @BindView(R.id.super_number)
    RecyclerView rvSuperNumber;
    @BindView(R.id.super_win)
    ImageView superWin;
    @BindView(R.id.rl_super_win)
    RelativeLayout rlSuperWin;

    /**
     * The adapter holds this same list, so it is cleared and refilled in place rather than
     * replaced.
     */
    private ArrayList<RouletteSuperNumber> rlSuperNumbers;
    private RouletteSuperNumberAdapter adapter;
    private Handler handler = new Handler();
    /**
     * Set by exit and checked by the public methods and the posted reveals, because the view
     * references are null afterwards.
     */
    private boolean isGameExit = false;
    int itemWidth, itemSuperWinWidth;
    int screenWidth;

    public RouletteSuperNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_roulette_super_number, this);
        ButterKnife.bind(this);
        itemWidth = getContext().getResources().getDimensionPixelSize(R.dimen.roulette_rise_number_summary_item_width);
        itemSuperWinWidth = getContext().getResources().getDimensionPixelSize(R.dimen.super_roulette_win_width);
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Removes every "F" from a field name and parses the rest, so "F17" gives 17; an empty, null
     * or unparseable name gives 0.
     */
    private int getNumber(String number) {
        int result = 0;
        if (TextUtils.isEmpty(number)) {
            return result;
        }

        try {
            result = Integer.parseInt(number.replace("F", ""));
        } catch (NumberFormatException e) {

        }
        return result;
    }

    public void exit() {
        isGameExit = true;
        rvSuperNumber = null;
        rlSuperNumbers = null;
        superWin = null;
        rlSuperWin = null;
        adapter = null;
        if (handler != null) {
            // Passing null removes every reveal still pending on this handler.
            handler.removeCallbacksAndMessages(null);
        }
    }

    public void hide() {
        if (!isGameExit && rlSuperWin != null) {
            rlSuperWin.setVisibility(GONE);
            setVisibility(GONE);
        }
    }

    public boolean isSuperWin() {
        return !isGameExit && rlSuperWin != null && rlSuperWin.getVisibility() == VISIBLE;
    }

    protected void showSuperNumber() {
        // The adapter is built on the first round only. Later rounds reuse it, since it already
        // points at the refilled list.
        if (adapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            rvSuperNumber.setLayoutManager(layoutManager);
            adapter = new RouletteSuperNumberAdapter(getContext(), rlSuperNumbers);
            rvSuperNumber.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    public void showSuperWin(int number) {
        if (!isGameExit && rlSuperNumbers != null && adapter != null) {
            // Example: screenWidth 1080, 3 items of itemWidth 200 and Configuration.toPixels(10)
            // taken as 30 give leftPadding 450. With itemSuperWinWidth 150, the first margin is
            // (450 - 150) / 2 + (100 + 10) = 260. Each later item adds 200, so the third entry's
            // margin is 660.
            int leftPadding = (screenWidth - rlSuperNumbers.size() * itemWidth - Configuration.toPixels(10));
            int leftMarginItemSuperWin = (leftPadding - itemSuperWinWidth) / 2 + (itemWidth / 2 + itemSuperWinWidth / 15);
            for (int i = 0; i < rlSuperNumbers.size(); i++) {
                // Only the first entry equal to number gets the image; if none matches, nothing is
                // shown.
                if (rlSuperNumbers.get(i).getNumber() == number) {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) superWin.getLayoutParams();
                    params.leftMargin = leftMarginItemSuperWin;
                    superWin.setLayoutParams(params);
                    rlSuperWin.setVisibility(VISIBLE);

                    Glide.with(getContext()).load(R.drawable.super_roulette_win).into(superWin);
                    break;
                }
                leftMarginItemSuperWin += itemWidth;
            }
        }
    }

    public void showSupperNumber(JsonNode jsonNode) {
        if (isGameExit) {
            return;
        }
        if (rlSuperNumbers != null) {
            rlSuperNumbers.clear();
        } else {
            rlSuperNumbers = new ArrayList<>();
        }
        // Field names are read in the JSON object's order, which sets both the row order and the
        // reveal order.
        Iterator<String> iterator = jsonNode.getFieldNames();
        while (iterator.hasNext()) {

            String name = iterator.next();
            int paout = jsonNode.get(name).asInt();

            rlSuperNumbers.add(new RouletteSuperNumber(getNumber(name), paout));
        }
        showSuperNumber();
        // Each entry is revealed after the summed durations of the entries before it. With
        // durations 2000 and 3000 for the first two payouts, the entries show at 0, 2000 and 5000
        // ms.
        long dur = 0;
        int idx = 0;
        // Iterating the same fields again keeps idx equal to the position each entry was added at.
        iterator = jsonNode.getFieldNames();
        while (iterator.hasNext()) {
            String name = iterator.next();
            int paout = jsonNode.get(name).asInt();
            showSuperNumber(idx, dur);
            dur += CommonUtils.getDurationSuperRoulette(paout);
            idx++;
        }
    }

    private void showSuperNumber(final int position, long dur) {
        if (handler != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // A reveal can run after exit or after a new round has shortened the list, so
                    // it rechecks state and bounds before flagging the entry and refreshing only
                    // that row.
                    if (!isGameExit && rlSuperNumbers != null && adapter != null && position < rlSuperNumbers.size()) {
                        rlSuperNumbers.get(position).show(true);
                        adapter.notifyItemChanged(position);
                        // no sound while the good road is showing
                        if (!Configuration.isGoodRoadShowing()) {
                            SoundManager.play(R.raw.sfx_super_roulette_generated);
                        }
                    }
                }
            }, dur);
        }
    }
}
