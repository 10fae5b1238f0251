/*
 * Shows a short hint in a bubble popup above an anchor view, with the bubble's arrow pointing down
 * at it. Either constructor inflates the bubble layout, wraps it in a PopupWindow and fills the
 * hint text. One constructor parses the text as HTML, and the other swaps listed substrings for
 * small inline icons. show() measures the bubble, places it on screen and aims the arrow, and
 * dismiss() closes it.
 */
package gameplay.casinomobile.controls.payout;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.bubblePopup.ArrowDirection;
import gameplay.casinomobile.controls.bubblePopup.BubblePopupHelper;
import gameplay.casinomobile.controls.bubblePopup.BubblePopupLayout;
import gameplay.casinomobile.utils.Configuration;
import gameplay.casinomobile.utils.UIUtils;

import java.util.List;

public class HintPopup {
    private final Context context;
    private final PopupWindow popupWindow;
    private final BubblePopupLayout bubbleLayout;


    public HintPopup(Context context, String hint) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        bubbleLayout = (BubblePopupLayout) inflater.inflate(R.layout.bubble_hint, null);
        popupWindow = BubblePopupHelper.create(context, bubbleLayout);
        popupWindow.setFocusable(true);

        TextView text = (TextView) bubbleLayout.findViewById(R.id.hintText);
        text.setText(Html.fromHtml(hint));
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    /**
     * Pairs a substring of the hint with the drawable resource id drawn in its place.
     */
    public static class IconHintMapping {
        public String text;
        public int icon;

        public IconHintMapping(String text, int icon) {
            this.text = text;
            this.icon = icon;
        }
    }

    public boolean isShowing() {
        if (null != popupWindow)
            return popupWindow.isShowing();
        return false;
    }

    public HintPopup(Context context, String hint, List<IconHintMapping> imageList) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        bubbleLayout = (BubblePopupLayout) inflater.inflate(R.layout.bubble_hint, null);
        popupWindow = BubblePopupHelper.create(context, bubbleLayout);
        popupWindow.setFocusable(true);

        TextView text = (TextView) bubbleLayout.findViewById(R.id.hintText);

        SpannableString spannableString = new SpannableString(hint);

        // Icons are drawn 12dp square, converted to pixels once and used for all of them.
        int dp = UIUtils.dpToPx(context, 12);
        // Replace every occurrence of each mapping's text with its icon
        for (IconHintMapping entry : imageList) {
            // Starting at -1 makes the first search begin at index 0, and each later search starts
            // one past the last match.
            int position = -1;
            position = spannableString.toString().indexOf(entry.text, position + 1);
            while (position >= 0) {
                // A fresh drawable with its own bounds is made for each occurrence. The image span
                // covers exactly the matched characters, so the icon is drawn in place of that
                // text.
                Drawable drawable = context.getResources().getDrawable(entry.icon);
                drawable.setBounds(0, 0, dp, dp);
                ImageSpan imagespan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                spannableString.setSpan(imagespan, position, position + entry.text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                position = spannableString.toString().indexOf(entry.text, position + 1);
            }
        }
        text.setText(spannableString);
    }

    public void show(View view) {
        // The bubble has not been laid out yet, so it is measured with no size limit to learn its
        // natural width and height before it is placed.
        bubbleLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int[] location = new int[2];
        view.getLocationInWindow(location);
        bubbleLayout.setArrowHeight(UIUtils.dpToPx(context, 4));
        bubbleLayout.setArrowWidth(UIUtils.dpToPx(context, 8));
        bubbleLayout.setArrowDirection(ArrowDirection.BOTTOM);
        // This is the arrow offset within the bubble for the default case: the anchor's x, minus
        // the bubble's left edge, plus a quarter of the anchor's width.
        float position = location[0] - (Configuration.displayMetrics.widthPixels - bubbleLayout.getMeasuredWidth()) / 2
                + view.getWidth() / 4;
        // By default the bubble is centred across the screen, and its bottom sits 8dp below the
        // anchor's top, so it slightly overlaps the anchor.
        int posX = (Configuration.displayMetrics.widthPixels - bubbleLayout.getMeasuredWidth()) / 2;
        int posY = location[1] - bubbleLayout.getMeasuredHeight() + UIUtils.dpToPx(context, 8);
        // Take a 1080-pixel screen, a 600-pixel bubble and a 100-pixel anchor: posX is 240, and an
        // anchor at x 300 keeps it, with the arrow at 300 - 240 + 25 = 85. An anchor starting
        // right of 840 moves the bubble so its right edge ends 24dp past the anchor's left edge.
        // An anchor left of 240 moves the bubble to start 24dp before it, with the arrow at 24dp +
        // 50.
        if (location[0] > posX + bubbleLayout.getMeasuredWidth()) {
            posX = location[0] - bubbleLayout.getMeasuredWidth() + UIUtils.dpToPx(context, 24);
            position = bubbleLayout.getMeasuredWidth() - UIUtils.dpToPx(context, 24) + view.getWidth() / 4;
        } else if (location[0] < posX) {
            posX = location[0] - UIUtils.dpToPx(context, 24);
            position = location[0] - posX + view.getWidth() / 2;
        }
        bubbleLayout.setArrowPosition(position);
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, posX, posY);
    }
}
