/*
 * List of selectable chips that marks one chosen denomination and scrolls to it. list filters the
 * requested values down to known denominations and builds an adapter that creates one Chip view
 * per position and keeps it. Selection works by comparing each view's tag, which is the Double's
 * toString text, with selectedChip. list must run before the other public methods, since they all
 * read the adapter.
 */
package gameplay.casinomobile.controls.betarea;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.ArrayList;

public class ChipsPicker extends ListView {

    private String selectedChip;
    private ChipsAdapter chipsAdapter;

    public ChipsPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Keeps the input order and drops values not in Chip.CHIPS, so an input of 1, 3, 5 yields 1
     * and 5.
     */
    private ArrayList<Double> ensure(double[] chips) {
        ArrayList<Double> result = new ArrayList<>(chips.length);
        for (double c : chips)
            if (Chip.available(c))
                result.add(c);
        return result;
    }

    /**
     * Only views the adapter has already created are updated; scrollTo stays -1 if no view
     * matches.
     */
    public void clearChipSelection(Boolean isCommand) {
        ArrayList<Chip> views = chipsAdapter.getViewList();
        int scrollTo = -1;
        for (int i = 0; i < views.size(); i++) {
            Chip cc = views.get(i);
            cc.showBackground(cc.getTag().equals(selectedChip));
            if(cc.getTag().equals(selectedChip)){
                scrollTo=i;
            }
        }

        final int position = scrollTo;
        // The scroll is posted 100 ms later rather than run inside this call, which can itself be
        // reached from getView.
        if(isCommand) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    smoothScrollToPosition(position);
                }
            }, 100);
        }
    }


    /**
     * Returns the first listed value, which is the smallest only if list got ascending input; an
     * empty list makes get(0) throw.
     */
    public Double getSmallestChip() {
        return (Double) chipsAdapter.getItem(0);
    }

    public void list(double[] chips) {
        selectedChip = "";
        chipsAdapter = new ChipsAdapter(ensure(chips));
        this.setAdapter(chipsAdapter);
    }

    /**
     * The string must be in Double.toString form, for example "100.0" and not "100", or no chip
     * will match.
     */
    public void selectChip(String chip) {
        selectedChip = chip;
        clearChipSelection(true);
    }

    private class ChipsAdapter extends BaseAdapter {

        private ArrayList<Double> chips;
        private ArrayList<Chip> views;
        /**
         * Last selection already scrolled to, so that drawing the selected row again does not
         * trigger another scroll.
         */
        private String prev;

        public ChipsAdapter(ArrayList<Double> chips) {
            this.chips = chips;
            views = new ArrayList<>();
            prev = "";
        }

        @Override
        public int getCount() {
            return chips.size();
        }

        @Override
        public Object getItem(int position) {
            return chips.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            Chip cc = null;

            // Views are created in position order up to the first request for a position and
            // reused by position after that; convertView is ignored.
            while (views.size() <= position) {
                Chip created = new Chip(getContext(), chips.get(views.size()));
                created.setClickable(false);
                created.setFocusable(false);
                created.setTag(chips.get(views.size()).toString());
                views.add(created);
            }
            cc = views.get(position);

            // The first time the selected row is drawn for a new selection it scrolls to it; after
            // that it only refreshes the highlights.
            if (selectedChip.equals(chips.get(position).toString())) {
                if (prev.equals(selectedChip))
                    clearChipSelection(false);
                else {
                    prev = selectedChip;
                    clearChipSelection(true);
                }
            }

            return cc;
        }

        public ArrayList<Chip> getViewList() {
            return views;
        }
    }
}
