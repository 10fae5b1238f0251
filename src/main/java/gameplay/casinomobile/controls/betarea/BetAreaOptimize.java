/*
 * Base for bet-area views that lay out bet buttons, background images and text labels inside
 * mainLayout, and stack chip views over the bet buttons. initialize builds the three tag-keyed
 * tables, finds mainLayout and calls the initLayout hook with creating true. Each later layout
 * change calls initLayout again with the real size and false, so the set*Layout helpers create a
 * view the first time a tag is seen and only reposition it afterwards. makeChip splits an amount
 * into chips, keeps them per bet tag in chipsList and adds them to chipsHolder. enable, disable
 * and highlight_ball act on the buttons collected in mBetButton.
 */
package gameplay.casinomobile.controls.betarea;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import gameplay.casinomobile.R;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.utils.Configuration;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Map;

public abstract  class BetAreaOptimize extends BetArea<GameResult> {
    /**
     * Chip edge in dp; makeChip converts it to pixels with Configuration.toPixels to get the
     * layout size.
     */
    protected  int chipSize=45;
    /**
     * Gaps in pixels that the layout helpers take off each width (spacer) and height (spacerH);
     * they stay 0 unless a subclass sets them.
     */
    protected int spacer,spacerH;
    /**
     * initialize finds mainLayout, but nothing here assigns chipsHolder, even though makeChip and
     * removeChips add views to it and remove views from it.
     */
    protected RelativeLayout mainLayout,chipsHolder;

    public BetAreaOptimize(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Registers an existing view under its tag so the enable, disable and highlight loops reach
     * it. The tag must be non-null, and a second view with the same tag is ignored.
     */
    protected void addBetType(ImageView view){
        String tag=view.getTag().toString();
        if(!mBetButton.containsKey(tag)){
            mBetButton.put(tag,view);
        }
    }
    @Override
    // this is expensive since it will remove all existing chips
    public void build(ChipsPileSimple info) {
        // Clearing first and then redrawing both amounts keeps the pile equal to the current
        // totals. Confirmed chips go in before unconfirmed ones, so the faded unconfirmed chips
        // sit higher in the pile and are drawn on top.
        View bet= info.getBet();
        removeChips(bet.getTag().toString());
        makeChip(bet,info.confirmedValue(),true);
        makeChip(bet,info.unconfirmValue(),false);

    }
    @Override
    public void exit() {
        for(Map.Entry<String, ImageView> iterateBet:mBetButton.entrySet()) {
        }
    }

    @Override
    public void enable() {
        //each Betarea will differ
        for(Map.Entry<String, ImageView> iterateBet:mBetButton.entrySet()) {
            // Pressed is cleared too, so no highlight set by highlight_ball survives the state
            // change.
            iterateBet.getValue().setEnabled(true);
            iterateBet.getValue().setPressed(false);
        }
    }

    @Override
    public void disable() {
        //each Betarea will differ
        for(Map.Entry<String, ImageView> iterateBet:mBetButton.entrySet()) {
            // initialize ends by calling this, so buttons start disabled until enable is called.
            iterateBet.getValue().setEnabled(false);
            iterateBet.getValue().setPressed(false);
        }
    }
    public void highlight_ball(String ball) {
        //each Betarea will differ
        for(Map.Entry<String, ImageView> iterateBet:mBetButton.entrySet()) {
            // Every button is released first, so at most one stays pressed; a tag not in
            // mBetButton leaves none pressed.
            iterateBet.getValue().setPressed(false);
        }
        setButtonState(ball,true);
    }

    public void hide_marker() {
        //each Betarea will differ
    }
    /**
     * mBetButton maps a bet tag to its tappable view. mBetBg maps tags to the non-interactive
     * backgrounds, payout images and text labels, which share one key space.
     */
    protected Hashtable<String, ImageView> mBetButton, mBetBg;
    /**
     * Chips currently shown for each bet tag, in the order they were added; removeChips empties a
     * list but keeps its key.
     */
    protected Hashtable<String, ArrayList<Chip>> chipsList;
    /**
     * Size of this view from the last layout pass that changed it.
     */
    protected  int width,height;
    @Override
    protected void initialize() {
        //initialize layout => matching tag vs control type
        //using img src name in drawable to show images
        mBetButton = new Hashtable<String, ImageView>();//(betType|imgName)
        mBetBg=new Hashtable<String, ImageView>();
        chipsList= new Hashtable<String, ArrayList<Chip>>();
        mainLayout= (RelativeLayout) findViewById(R.id.betareaLayout);
        // A placeholder size of 500 by 300 with creating true builds the views; the real size
        // arrives later through onLayoutHandler.
        initLayout(500,300,true);
        disable();
    }
    //needs to be overrided in specific Betarea
    //calculate location
    public void initLayout(int width,int height,Boolean creating){

    }

    /**
     * Returns the field itself, so callers' changes affect this view.
     */
    public Hashtable<String, ImageView> getBetTypesList(){return mBetButton;}
    protected void setButtonState(String btBetType, Boolean state){
        // Unknown tags are ignored.
        if(mBetButton.containsKey(btBetType))
            mBetButton.get(btBetType).setPressed(state);
    }
    public void showPayout(Boolean isShow){

    }
    public void resizeBetArea(boolean isReduce) {
        // Views scale around their centre by default, so at half size a view of height 400 spans
        // 100 to 300. Moving it down by a quarter, 100, puts it at 200 to 400, which keeps the
        // bottom edge where it was.
        if(isReduce){
            mainLayout.setScaleX(0.5f);
            mainLayout.setScaleY(0.5f);
            mainLayout.setTranslationY(mainLayout.getHeight()/4);
        }else{
            mainLayout.setScaleX(1.0f);
            mainLayout.setScaleY(1.0f);
            mainLayout.setTranslationY(0);
        }
    }
    public void showPoint(int betPosition,String cardPos,int point){

    }
    protected void setPayoutLayout(String txtCode, String imageName,int left,int top,int width,int height){
        // The gap is subtracted from the size only; left and top are used as given.
        width=width-spacer;
        height=height-spacerH;
        // The first call for a tag creates the view. Later calls only call layout on it, which
        // moves it for the current pass but leaves its LayoutParams at the first size and margins.
        if(!mBetBg.containsKey(txtCode)){
            // The drawable is looked up by its resource name at run time.
            int _drawbleId = this.getResources().getIdentifier(imageName, "drawable", getContext().getPackageName());
            ImageView mBet = new ImageView(getContext());
            mBet.setImageResource(_drawbleId);
            mBet.setPadding(0, 0, 0, 0);
            mBet.setTag(txtCode);
            // CENTER_INSIDE shrinks the image to fit the box when needed but never enlarges it.
            mBet.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            RelativeLayout.LayoutParams mBetParams = new RelativeLayout.LayoutParams(width, height);
            // Anchoring to the parent's top-left makes the margins absolute coordinates within
            // mainLayout.
            mBetParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT,-1);
            mBetParams.addRule(RelativeLayout.ALIGN_PARENT_TOP,-1);
            mBetParams.leftMargin=left;
            mBetParams.topMargin=top;
            mainLayout.addView(mBet, mBetParams);
            mBetBg.put(txtCode, mBet);
        }else {
            ImageView addBet=mBetBg.get(txtCode);
            addBet.layout(left,top,(left+width),(top+height));
        }
    }
    protected void setTextLayout(String txtCode, String text,int left,int top,int width,int height,String colorName){
        width=width-spacer;
        height=height-spacerH;
        // mBetBg is shared with the payout and background helpers, so a tag already used by either
        // is only repositioned here.
        if(!mBetBg.containsKey(txtCode)){
            float textSize = Configuration.toPixels(16);

            // Both the string and the colour are resolved by resource name.
            int txtId=this.getResources().getIdentifier(text, "string", getContext().getPackageName());
            int withoutImgColor = this.getResources().getIdentifier(colorName, "color", getContext().getPackageName());
            String input = this.getResources().getString(txtId);

            // render the text into a bitmap sized to its bounds
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(getResources().getColor(withoutImgColor));
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setTextSize(textSize);
            paint.setTextAlign(Paint.Align.LEFT);
            Rect bounds = new Rect();
            paint.getTextBounds(input, 0, input.length(), bounds);
            // The bitmap is exactly as wide as the measured text and 2dp taller.
            Bitmap mutableBitmap = Bitmap.createBitmap(bounds.width(), bounds.height()+Configuration.toPixels(2), Bitmap.Config.ARGB_8888);
            final int x = 0;
            // The baseline is half the bitmap height plus half the text height. For text 20 px
            // high in a 24 px bitmap, y is 12 + 10 = 22.
            final int y = (mutableBitmap.getHeight() / 2)
                    + (Math.abs(bounds.height()) / 2);

            Canvas canvas = new Canvas(mutableBitmap);
            canvas.drawText(input, x, y, paint);

            ImageView mBet = new ImageView(getContext());
            mBet.setImageBitmap(mutableBitmap);
            mBet.setPadding(0, 0, 0, 0);
            mBet.setTag(txtCode);
            mBet.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            RelativeLayout.LayoutParams mBetParams = new RelativeLayout.LayoutParams(width, height);
            mBetParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT,-1);
            mBetParams.addRule(RelativeLayout.ALIGN_PARENT_TOP,-1);
            mBetParams.leftMargin=left;
            mBetParams.topMargin=top;
            mainLayout.addView(mBet, mBetParams);
            mBetBg.put(txtCode, mBet);
        }else {
            ImageView addBet=mBetBg.get(txtCode);
            addBet.layout(left, top, (left+width), (top+height));
        }
    }
    protected void setBgLayout(String txtCode, String imageName,int left,int top,int width,int height){
        // Only the width loses the gap here; the height is kept, and FIT_XY stretches the image to
        // fill the box.
        width=width-spacer;
        if(!mBetBg.containsKey(txtCode)){
            int _drawbleId = this.getResources().getIdentifier(imageName, "drawable", getContext().getPackageName());
            ImageView mBet = new ImageView(getContext());
            mBet.setImageResource(_drawbleId);
            mBet.setPadding(0, 0, 0, 0);
            mBet.setTag(txtCode);
            mBet.setScaleType(ImageView.ScaleType.FIT_XY);
            RelativeLayout.LayoutParams mBetParams = new RelativeLayout.LayoutParams(width, height);
            mBetParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT,-1);
            mBetParams.addRule(RelativeLayout.ALIGN_PARENT_TOP,-1);
            mBetParams.leftMargin=left;
            mBetParams.topMargin=top;
            mainLayout.addView(mBet, mBetParams);
            mBetBg.put(txtCode, mBet);
        }else {
            ImageView addBet=mBetBg.get(txtCode);
            addBet.layout(left,top,(left+width),(top+height));
        }
    }
    protected void setButtonLayout(String txtCode, String imageName,int left,int top,int width,int height){
        // An empty background name means no background is set.
        setButtonLayout(txtCode, imageName, left, top, width, height, "");
    }
    protected void setButtonLayout(String txtCode, String imageName,int left,int top,int width,int height,String bgImage){
        width=width-spacer;
        height=height-spacerH;
        // Buttons go into mBetButton rather than mBetBg, so they take part in enable, disable and
        // highlighting.
        if(!mBetButton.containsKey(txtCode)){
            int _drawbleId = this.getResources().getIdentifier(imageName, "drawable", getContext().getPackageName());
            ImageView mBet = new ImageView(getContext());
            mBet.setImageResource(_drawbleId);
            mBet.setPadding(0, 0, 0, 0);
            mBet.setTag(txtCode);
            mBet.setScaleType(ImageView.ScaleType.FIT_XY);
            if(!bgImage.equals("")){
                mBet.setBackgroundResource(this.getResources().getIdentifier(bgImage, "drawable", getContext().getPackageName()));
            }

            RelativeLayout.LayoutParams mBetParams = new RelativeLayout.LayoutParams(width, height);
            mBetParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT,-1);
            mBetParams.addRule(RelativeLayout.ALIGN_PARENT_TOP,-1);
            mBetParams.leftMargin=left;
            mBetParams.topMargin=top;
            mainLayout.addView(mBet, mBetParams);
            mBetButton.put(txtCode, mBet);
        }else {
            ImageView addBet=mBetButton.get(txtCode);
            addBet.layout(left,top,(left+width),(top+height));
        }
    }

    /**
     * Splits an amount into chips greedily over Chip.CHIPS, in its stored order, and stacks one
     * view per chip on the parent bet.
     */
    protected void makeChip(View parent,BigDecimal valText,Boolean confirmed){
        String parentName=parent.getTag().toString();
        // Set from the bet's chip count after each add. The chip that creates the list keeps the
        // current value, which is 0 on a fresh call.
        Integer fullCircle=0;
        int size = Configuration.toPixels(chipSize);
        // A local 2dp rise per chip; it hides the spacer field.
        int spacer=Configuration.toPixels(2);
        for(double chipVal:Chip.CHIPS){
            // Each denomination is floored to one decimal place.
            BigDecimal val=new BigDecimal(chipVal).setScale(1, RoundingMode.FLOOR);
            // Example: 25 left and a denomination of 10 gives 2.5 after flooring at one decimal,
            // intValue 2, leaving 5 for the later denominations. Any remainder smaller than every
            // denomination gets no chip.
            int chip_count=valText.divide(val,1,RoundingMode.FLOOR).intValue();
            valText= valText.subtract(val.multiply(new BigDecimal(chip_count)));
            for(int i=0;i<chip_count;i++){
                Chip chip=new Chip(getContext(),val.doubleValue(),true,chipSize);
                chip.setEnabled(false);
                chip.setClickable(false);
                chip.setTag("CHIP_"+parentName);
                // unconfirmed chips are shown faded
                if(!confirmed){
                    chip.setAlpha(0.6f);
                }
                if(chipsList.containsKey(parentName)){
                    chipsList.get(parentName).add(chip);
                    fullCircle=chipsList.get(parentName).size();
                }else{
                    chipsList.put(parentName,new ArrayList<Chip>(Arrays.asList(chip)));
                }
                RelativeLayout.LayoutParams chipParams = new RelativeLayout.LayoutParams(size,size);
                // Chips are centred horizontally on the bet: left 100, width 150 and size 90 give
                // 100 + 30 = 130.
                chipParams.leftMargin=parent.getLeft()+((parent.getWidth()-size)/2);
                // Each chip sits higher by the chip count times 2dp, so the pile grows upward from
                // the bet's vertical centre.
                chipParams.topMargin=parent.getTop()+((parent.getHeight()-size)/2)-(fullCircle*spacer);
                chipsHolder.addView(chip, chipParams);
            }
        }
    }
    protected void removeChips(String parentName){
        if(chipsList.containsKey(parentName)){
            for(Chip chip:chipsList.get(parentName)){
                chipsHolder.removeView(chip);
            }
            // An empty list is stored instead of removing the key, so the next makeChip appends to
            // it.
            chipsList.put(parentName,new ArrayList<Chip>());
        }
    }
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs after the framework has laid out the children, so the handler can override
        // mainLayout's bounds.
        onLayoutHandler(changed, left, top, right, bottom);
    }
    protected void onLayoutHandler(boolean changed, int left, int top, int right, int bottom){
        //the parent layout holding the content view  can resize with screen orientation change
        if (changed) {
            // Only a changed size or position re-runs initLayout, which with creating false
            // repositions the existing views to the new width and height.
            width = right - left;
            height = bottom - top;
            mainLayout.layout(0,0,width,height);
            initLayout(width,height,false);
        }
    }
}
