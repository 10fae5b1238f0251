/*
 * Shows a bubble popup that lists a game's payouts in a sectioned, scrolling list. The constructor
 * matches the table's game name to one of the payout builders. That builder's LinkedHashMap keys
 * become section titles and its lists become rows, and the map goes to the inner adapter with
 * every section expanded. show() measures the bubble, finds the anchor view in its window and
 * places the popup beside it: to the right in landscape, otherwise centred across the screen and
 * either below or above the anchor according to direction.
 */
package gameplay.casinomobile.controls.payout;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.bubblePopup.ArrowDirection;
import gameplay.casinomobile.controls.bubblePopup.BubblePopupHelper;
import gameplay.casinomobile.controls.bubblePopup.BubblePopupLayout;
import gameplay.casinomobile.controls.sectionedRecyclerView.ItemCoord;
import gameplay.casinomobile.controls.sectionedRecyclerView.SectionedRecyclerViewAdapter;
import gameplay.casinomobile.controls.sectionedRecyclerView.SectionedViewHolder;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.utils.Configuration;
import gameplay.casinomobile.utils.UIUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class PayoutPopup
{
    private final Context context;
    private final BubblePopupLayout bubbleLayout;
    private final PopupWindow popupWindow;
    private final RecyclerView recyclerView;
    private final PayoutAdapter adapter;

    /**
     * Starts empty, so a game name that matches no branch below still gives the adapter a map,
     * just one with zero sections.
     */
    private LinkedHashMap<Integer, ArrayList<Payout>> data = new LinkedHashMap<>();

    // 1 - Below the anchor view, arrow on top
    // 0 - Above the anchor view, arrow at bottom
    private int direction;

    public PayoutPopup(Context context, GameInfo info)
    {
        this.context = context;
        this.bubbleLayout = (BubblePopupLayout)LayoutInflater.from(context)
                .inflate(R.layout.bubble_payout, null);
        this.popupWindow = BubblePopupHelper.create(context, bubbleLayout);
        this.recyclerView = (RecyclerView) bubbleLayout.findViewById(R.id.recyclerView);
        // Lets the popup take input focus, so key events such as back reach it instead of the
        // window underneath.
        this.popupWindow.setFocusable(true);

        // Below the anchor unless a branch changes it; only the baccarat branch does.
        this.direction = 1; // default
        String game =  Configuration.gameName(info.tableId);
        // Each branch compares the configured game name with a fixed name; the first match
        // supplies the map, and any unmatched name keeps the empty one.
        if (game.equals("fabulous4")){
            this.data = Fabulous4Payout.getPayoutMap();
        }
        else if (game.equals("baccarat")){
            // Super 98 baccarat tables get two sections (super hand, then Super 6 Plus) shown
            // below the anchor; other baccarat tables get the single Super 6 Plus section shown
            // above it.
            this.data = Configuration.super98Table(info.tableId) ?
                    Super98Payout.getPayoutMap() : Super6PlusPayout.getPayoutMap();
            this.direction = Configuration.super98Table(info.tableId) ? 1 : 0;
        }
        else if(game.equals("super_threepicture")){
            this.data = SuperThreepicturesPayout.getPayoutMap();
        }
        else if(game.equals("lucky_baccarat")){
            this.data = LuckyBaccaratPayout.getPayoutMap();
        }
        else if(game.equals("sevenup")){
            this.data = SevenUpPayout.getPayoutMap();
        }
        else if(game.equals("super_fantan")){
            this.data = SuperFantanPayout.getPayoutMap();
        }
        else if(game.equals("bull_fight")){
            this.data = BullFightPayout.getPayoutMap();
        }
        else if(game.equals("super_roulette")){
            this.data = SuperRoulettePayout.getPayoutMap();
        }

        this.adapter = new PayoutAdapter(context, this.data);
        this.adapter.expandAllSections();
        this.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        this.recyclerView.setAdapter(adapter);
    }

    public void dismiss(){
        popupWindow.dismiss();
    }

    public boolean isShowing(){
        if (popupWindow != null){
            return popupWindow.isShowing();
        }
        return false;
    }

    public void show(View view)
    {
        // UNSPECIFIED specs give the bubble its natural size; every placement below reads
        // getMeasuredWidth or getMeasuredHeight, which could still be zero before the first layout
        // pass without this step.
        this.bubbleLayout
                .measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int[] loc = new int[2];
        view.getLocationInWindow(loc);

        // Landscape puts the bubble right of the anchor, centred on the anchor's top edge, with a
        // left-pointing arrow. At 2 px per dp, an anchor at (100, 400) that is 60 px wide and a
        // bubble 300 px tall give x = 100 + 60 + 8 = 168, y = 400 - 150 + 8 = 258 and an arrow
        // position of 150 + 8 = 158.
        if (Configuration.landscapeOrientation()){
            bubbleLayout.setArrowHeight(UIUtils.dpToPx(this.context, 8));
            bubbleLayout.setArrowWidth(UIUtils.dpToPx(this.context, 4));
            bubbleLayout.setArrowDirection(ArrowDirection.LEFT);
            bubbleLayout.setArrowPosition(bubbleLayout.getMeasuredHeight() / 2 + UIUtils.dpToPx(this.context, 4));
            popupWindow
                    .showAtLocation(view,
                            Gravity.NO_GRAVITY,
                            loc[0] + view.getWidth() + UIUtils.dpToPx(this.context, 4),
                            loc[1] - bubbleLayout.getMeasuredHeight() / 2 + UIUtils.dpToPx(this.context, 4));
        }
        else
        {
            // Portrait centres the bubble across the display and places it 6 dp below the anchor
            // with an upward arrow. With a 1080 px display, a 600 px bubble, a 60 px anchor and 2
            // px per dp, x = (1080 - 600) / 2 = 240 and arrowPos = 30 + 300 - 16 = 314.
            if (this.direction == 1) {
                int arrowPos = view.getWidth() / 2 + bubbleLayout.getMeasuredWidth() / 2 - UIUtils.dpToPx(this.context, 8);
                bubbleLayout.setArrowHeight(UIUtils.dpToPx(this.context, 4));
                bubbleLayout.setArrowWidth(UIUtils.dpToPx(this.context, 8));
                bubbleLayout.setArrowDirection(ArrowDirection.TOP);
                bubbleLayout.setArrowPosition(arrowPos);
                popupWindow
                        .showAtLocation(view,
                                Gravity.NO_GRAVITY,
                                (Configuration.displayMetrics.widthPixels - bubbleLayout.getMeasuredWidth()) / 2,
                                loc[1] + view.getHeight() + UIUtils.dpToPx(this.context, 6));
            }
            else
            {
                // Same centring and arrow offset as above, but the top edge sits one bubble height
                // above the anchor's top, moved down by 2 dp.
                int arrowPos = view.getWidth() / 2 + bubbleLayout.getMeasuredWidth() / 2 - UIUtils.dpToPx(this.context, 8);
                bubbleLayout.setArrowHeight(UIUtils.dpToPx(this.context, 4));
                bubbleLayout.setArrowWidth(UIUtils.dpToPx(this.context, 8));
                bubbleLayout.setArrowDirection(ArrowDirection.BOTTOM);
                bubbleLayout.setArrowPosition(arrowPos);
                popupWindow
                        .showAtLocation(view,
                                Gravity.NO_GRAVITY,
                                (Configuration.displayMetrics.widthPixels - bubbleLayout.getMeasuredWidth()) / 2,
                                loc[1] - bubbleLayout.getMeasuredHeight() + UIUtils.dpToPx(this.context, 2));
            }
        }
    }

    /**
     * RecyclerView Adapter implementation
     */
    private class PayoutAdapter extends SectionedRecyclerViewAdapter<PayoutAdapter.MainVH> {

        private final Context context;
        /**
         * The same map instance the popup built; its insertion order is the section order that
         * every index lookup below relies on.
         */
        private final LinkedHashMap<Integer, ArrayList<Payout>> data;

        public PayoutAdapter(Context context, LinkedHashMap<Integer, ArrayList<Payout>> data) {
            this.context = context;
            this.data = data;
        }

        /**
         * Rows in the section at index 1 report view type 0, while other sections keep the base
         * class's type; onCreateViewHolder gives the item layout to any type other than
         * VIEW_TYPE_HEADER.
         */
        @Override
        public int getItemViewType(int section, int relativePosition, int absolutePosition) {
            if(section == 1){
                return 0;
            }else
                return super.getItemViewType(section, relativePosition, absolutePosition);
        }

        @Override
        public int getSectionCount() {
            return this.data.size();
        }

        @Override
        public int getItemCount(int section) {
            // Copies the values into a list so they can be indexed by section; LinkedHashMap
            // iterates values in the same order as keys, so this matches the header's key lookup.
            return new ArrayList<>(this.data.values()).get(section).size();
        }

        @Override
        public void onBindHeaderViewHolder(MainVH holder, int section, boolean expanded) {
            // The section key is itself a string resource id, and the title goes through
            // Html.fromHtml, so title strings may carry markup.
            String title = context.getString(new ArrayList<>(data.keySet()).get(section));
            holder.headerText.setText(Html.fromHtml(title));
        }

        @Override
        public void onBindFooterViewHolder(MainVH holder, int section) {

        }

        @Override
        public void onBindViewHolder(MainVH holder, int section, int relativePosition, int absolutePosition) {
            // Finds the list by the section's key rather than by value index; both come from the
            // same ordered map, so they agree.
            ArrayList<Payout> payouts = data.get(new ArrayList<>(data.keySet()).get(section));
            Payout payout = payouts.get(relativePosition);
            // A description or payout id of zero or below renders as empty text, so a row with -1
            // in either slot shows only its other column.
            holder.betTypeName.setText(payout.desc > 0 ?  Html.fromHtml(context.getString(payout.desc)) : "");
            holder.betTypeLimit.setText(payout.pay > 0 ? context.getString(payout.pay) : "");

            // Visibility is set in both branches because holders are recycled; otherwise a limit
            // view hidden for a row with pay -1 would stay hidden when the holder is reused for a
            // later row.
            if(payout.pay == -1 ){
                holder.betTypeLimit.setVisibility(View.GONE);
            } else {
                holder.betTypeLimit.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public MainVH onCreateViewHolder(ViewGroup parent, int viewType) {
            int layout;
            // VIEW_TYPE_HEADER gets the header layout; every other type, including footers and the
            // 0 returned above, gets the item layout.
            switch (viewType) {
                case VIEW_TYPE_HEADER:
                    layout = R.layout.payout_header;
                    break;
                default:
                    layout = R.layout.payout_item;
                    break;
            }
            return new MainVH(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
        }

        public class MainVH extends SectionedViewHolder implements View.OnClickListener {
            TextView headerText; // Section title TextView
            TextView betTypeName;
            TextView betTypeLimit;

            public MainVH(View itemView) {
                super(itemView);
                itemView.setOnClickListener(this);
                // findViewById returns null for any of these ids missing from the inflated layout,
                // so header binds touch only headerText and row binds only the two bet fields.
                this.headerText  = (TextView)itemView.findViewById(R.id.headerText);
                this.betTypeName  = (TextView)itemView.findViewById(R.id.bet_type_name);
                this.betTypeLimit  = (TextView)itemView.findViewById(R.id.bet_type_limit);
            }

            @Override
            public void onClick(View view) {
                isHeader();
                isFooter();
                ItemCoord coord = getRelativePosition();
                coord.section();
                coord.relativePos();
            }
        }
    }
}
