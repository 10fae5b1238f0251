/*
 * Dialog that shows a single table's good-road game, picking the game view from the table's
 * configured game name and forwarding server messages to it. onCreateView injects the fragment,
 * resolves the current limit and builds mGame. onStart sizes the window, records the table in
 * Configuration.id_good_road_game_showing, sends "enter", then initialises the game and its chips.
 * onStop clears that marker to -1 and sends "exit", and onDestroyView exits and drops the game.
 * Each handler reads or replaces mHistory, the round results passed to mGame.showTrends.
 */
package gameplay.casinomobile.controls.goodRoadReminder;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import gameplay.casinomobile.controls.LeftPanelEx;
import gameplay.casinomobile.controls.goodRoadReminder.games.GoodRoadBaccaratGame;
import gameplay.casinomobile.controls.goodRoadReminder.games.GoodRoadFabulous4Game;
import gameplay.casinomobile.controls.goodRoadReminder.games.GoodRoadGame;
import gameplay.casinomobile.controls.goodRoadReminder.games.GoodRoadLuckyBaccaratGame;
import gameplay.casinomobile.controls.goodRoadReminder.games.GoodRoadSevenUpGame;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.core.BaseActivity;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.Limit;
import gameplay.casinomobile.domains.RoundResults;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.domains.messages.BetTypeLimit;
import gameplay.casinomobile.domains.messages.Message;
import gameplay.casinomobile.net.Client;
import gameplay.casinomobile.utils.Configuration;

import javax.inject.Inject;

public class GoodRoadGameFragment extends DialogFragment {

    private int tableId;
    private long limitId;
    private RoundResults<GameResult> mHistory;

    public Limit currentLimit;

    public GoodRoadGame mGame;

    @Inject Client mClient;
    @Inject User mPlayer;

    private void enterTable() {
        Message message = Message.create("enter");
        message.content.put("table", tableId);
        message.content.put("limit", limitId);
        mClient.send(message);
    }

    /**
     * The ids are kept only in fields, so a fragment made here knows its table and limit without
     * any argument bundle.
     */
    public static GoodRoadGameFragment newInstance(long limitId, int tableId) {
        GoodRoadGameFragment f = new GoodRoadGameFragment();
        f.tableId = tableId;
        f.limitId = limitId;
        return f;
    }

    public void betlimit( BetTypeLimit[] limits){
        mGame.gameInfo.betTypeLimits = limits;
    }

    public void commitsucceed( Message message ){
        // mHistory can still be null when no trends message has arrived yet, so it is created on
        // the first committed result.
        GameResult r = mGame.createResult(message.content);
        mGame.commitSucceed(r);
        if(mHistory == null) {
            mHistory = new RoundResults<GameResult>();
        }
        mHistory.add(r);
        mGame.showTrends(mHistory);
    }

    public int getTableId(){
        return tableId;
    }

    public void initGameInfo( Message info ){
        ((GoodRoadGame)mGame).gameInfo.initWith(info);
        ((GoodRoadGame)mGame).setGameInfo(((GoodRoadGame) mGame).gameInfo);
    }

    /**
     * The history is emptied in place, so a later commit adds to it rather than creating a new
     * one.
     */
    public void newShoe(){
        if(mHistory != null) {
            mHistory.clear();
        }
        mGame.newShoe();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        Dialog d = getDialog();
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        ((BaseActivity)getActivity()).inject(this);
        // This needs mPlayer, which the injection just above sets. The limit found here feeds
        // setupChips, and its id is also stored as the table's selected limit.
        currentLimit = mPlayer.findTableLimit(tableId).find(limitId);
        mPlayer.storeSelectedLimitId(tableId, limitId);

        String name = Configuration.gameName(tableId);
        // Four game names are recognised. Any other name throws, so no view is returned for an
        // unsupported table.
        if(name.equals("baccarat")) {
            mGame = new GoodRoadBaccaratGame(getActivity(), tableId);
        } else if(name.equals("sevenup")){
            mGame = new GoodRoadSevenUpGame(getActivity(), tableId);
        } else if(name.equals("fabulous4")){
            mGame = new GoodRoadFabulous4Game(getActivity(), tableId);
        } else if(name.equals("lucky_baccarat")){
            mGame = new GoodRoadLuckyBaccaratGame(getActivity(), tableId);
        } else {
            throw new IllegalArgumentException(String.format("Table%s is not support.", tableId));
        }

        ((BaseActivity)getActivity()).inject(mGame);

        return mGame;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The null check keeps a second call, or a view that was never built, from calling exit on
        // nothing.
        if(mGame != null){
            mGame.exit();
            mGame = null;
        }
        Runtime.getRuntime().gc();
    }

    @Override
    public void onStart() {
        super.onStart();

        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        // The dialog spans the full display width, while its height wraps the game view.
        int height = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setLayout(width, height);

        Configuration.id_good_road_game_showing = tableId;

        SoundManager.stopAll();

        // The table is entered before the game is initialised and the chips are set up, so the
        // "enter" message goes out first.
        enterTable();

        mGame.init();
        setupChips();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The -1 marks that no good-road game is showing. The paired "exit" message closes the
        // "enter" sent in onStart.
        Configuration.id_good_road_game_showing = -1;
        Message message = Message.create("exit");
        message.content.put("table", tableId);
        mClient.send(message);
    }

    public void  rollbacksucceed( Message message ){
        // A rollback with no history yet is ignored.
        if(mHistory == null) {
            return;
        }
        GameResult r = mGame.createResult(message.content);
        int index = mHistory.findAndReplace(r);
        if(index >= 0){
            // Only when the replaced result is the latest round does the game undo it and recommit
            // the new one. For a 5-entry history, index 4 triggers this, while index 2 only
            // redraws the trends. A negative index skips both.
            Boolean isAddNew = index == mHistory.value.size()-1;
            if(isAddNew) {
                mGame.rollbacksucceed();
                mGame.commitSucceed(r);
            }
            mGame.showTrends(mHistory);
        }
    }

    public void setupChips(){
        mGame.rightPanel.chipsPicker.list(currentLimit.chips);
        // With no stored choice for this limit, the smallest chip in the picker is selected.
        Double selectedChip = mPlayer.findSelectedChip(currentLimit.id);
        LeftPanelEx rightPanel = mGame.rightPanel;
        rightPanel
                .setSelectedChip(
                        selectedChip == null? rightPanel.chipsPicker.getSmallestChip() : selectedChip
                );
    }

    public void showTrends(Message message){
        mHistory = mGame.createResults(message);
        mGame.showTrends(mHistory);
    }

    public void startbetsucceed( Message message ){
        // The shoe number is compared before it is overwritten, so a changed shoe resets the game
        // from its info first. For example, a stored shoe of 3 against a message shoe of 4 starts
        // a new shoe.
        if(mGame.gameInfo.shoeIndex != message.content.get("shoe").asInt()){
            mGame.newShoeFromInfo();
        }

        mGame.gameInfo.roundId = message.content.get("roundid").asLong();
        mGame.gameInfo.shoeIndex = message.content.get("shoe").asInt();
        mGame.gameInfo.roundIndex = message.content.get("round").asInt();

        // Pushing the updated info before startBet lets the view show the new round and shoe.
        mGame.setGameInfo(mGame.gameInfo);

        mGame.startBet();
    }
}
