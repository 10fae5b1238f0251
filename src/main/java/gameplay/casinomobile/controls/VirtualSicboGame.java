/*
 * Adds a virtual dealer to the sicbo table: a looping video clip chosen by a state string, and
 * voice lines picked at random for each state. Timer ticks, bet results, dice commits and
 * sound-completion events from the Otto bus change videoStatus and call playVideo. Each clip's
 * completion callback then picks the next clip, draining pendingAction first. Win and lose
 * outcomes reach that queue 8 seconds after they are reported. While dice are on screen, several
 * table updates wait 4.5 seconds so they come after the dice reveal, and exit cancels all posted
 * callbacks and unregisters from the bus.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.VirtualSicboDices;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.core.BaseActivity;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.RoundResults;
import gameplay.casinomobile.domains.messages.Message;
import gameplay.casinomobile.events.EventSoundOnCompletion;
import gameplay.casinomobile.utils.Configuration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Random;

import javax.inject.Inject;

public class VirtualSicboGame extends SicboGame
{
  /**
   * Keys into videoList and audioList. startPendingAction builds WIN2/WIN3 and LOSE2/LOSE3 by
   * appending a digit to WIN or LOSE, so the values must keep that pattern.
   */
  private static final String
      IDLE = "idle",
      MOVE = "move",
      SPEAK = "speak",
      SHAKE = "shake",
      WIN = "win",
      WIN2 = "win2",
      WIN3 = "win3",
      LOSE = "lose",
      LOSE2 = "lose2",
      LOSE3 = "lose3",
      WELCOME = "welcome";

  /**
   * Bound by VirtualSicboGame_ViewBinding and set to null in exit, so every delayed callback
   * checks it before use.
   */
  @BindView(R.id.virtual_dices) VirtualSicboDices virtualDices;
  /**
   * Filled through BaseActivity.inject in the constructor; it must be set before mBus.register
   * runs.
   */
  @Inject Bus mBus;

  //初始化为默认待机状态
  private String videoStatus = IDLE;
  /**
   * Status of the clip that just finished; onVideoComplete compares it with the next status to
   * choose between replaying and starting a new clip.
   */
  private String lastVideoStatus = "";
  /**
   * Map each state key to file base names without extension, which playVideo and getFilePath turn
   * into paths. audioList has no MOVE or IDLE entry, so those states never queue a voice line.
   */
  private Hashtable<String, ArrayList<String>> videoList, audioList;
  /**
   * True from commitSucceed until its 4.5-second callback runs; while it is set, newShoe,
   * rollbacksucceed, voidhandsucceed, refreshBalance and showTrends postpone their work.
   */
  private boolean showingDices = false;
  private Handler handler;
  /**
   * Oldest-first queue that only ever holds WIN or LOSE, added by the delayed runnables in winning
   * and losing and taken one item per finished clip.
   */
  private ArrayList<String> pendingAction;
  /**
   * Toast text from winning, shown when the next WIN or LOSE item is taken; losing clears it so no
   * earlier win text appears with a loss.
   */
  private String winMessage;

  public VirtualSicboGame(Context context, int viewID) {
    super(context, viewID);
    ((BaseActivity) context).inject(this);
    // Paired with mBus.unregister(this) in exit().
    mBus.register(this);

    videoList = new Hashtable<>();
    videoList.put(WELCOME, new ArrayList<>(Arrays.asList("video_invitation")));
    videoList.put(SPEAK, new ArrayList<>(Arrays.asList("video_greeting")));
    videoList.put(MOVE, new ArrayList<>(Arrays.asList("video_cute_nod_head",
        "video_inbetween_idle",
        "video_inbetween_idle2",
        "video_look_right",
        "video_tap_finger",
        "video_touch_hair"
    )));
    videoList.put(IDLE, new ArrayList<>(Arrays.asList(
        "video_idle",
        "video_idle2",
        "video_idle3",
        "video_idle4",
        "video_idle5"
    )));
    videoList.put(SHAKE, new ArrayList<>(Arrays.asList("video_press_button_dice_shake")));
    videoList.put(WIN, new ArrayList<>(Arrays.asList("video_you_win")));
    videoList.put(WIN2, new ArrayList<>(Arrays.asList("video_you_win_2")));
    videoList.put(WIN3, new ArrayList<>(Arrays.asList("video_you_win_3")));
    videoList.put(LOSE, new ArrayList<>(Arrays.asList("video_you_lose")));
    videoList.put(LOSE2, new ArrayList<>(Arrays.asList("video_you_lose_2")));
    videoList.put(LOSE3, new ArrayList<>(Arrays.asList("video_you_lose_3")));

    audioList = new Hashtable<>();
    audioList.put(WELCOME, new ArrayList<>(Arrays.asList("sfx_virtual_info_welcome")));
    audioList.put(SPEAK, new ArrayList<>(Arrays.asList(
        "sfx_virtual_speak_can_not_make_up_your_mind",
        "sfx_virtual_speak_check_out_our_full",
        "sfx_virtual_speak_good_luck_players",
        "sfx_virtual_speak_good_trend_is_coming",
        "sfx_virtual_speak_i_am_having_a_good_day",
        "sfx_virtual_speak_the_fortune_awaits",
        "sfx_virtual_speak_try_the_side_bets",
        "sfx_virtual_speak_what_is_your_favourite_number",
        "sfx_virtual_speak_you_are_on_good_streak"
    )));
    audioList.put(SHAKE, new ArrayList<>(Arrays.asList("sfx_virtual_shake")));

    if (getResources().getString(R.string.language).equals("zh-cn")) {
      //中文语言下使用不同的输赢音效分组
      audioList.put(WIN, new ArrayList<>(Arrays.asList("sfx_virtual_reward_fantastic",
          "sfx_virtual_reward_good_call",
          "sfx_virtual_reward_great_play",
          "sfx_virtual_reward_lucky",
          "sfx_virtual_reward_nice_skill",
          "sfx_virtual_reward_perfect",
          "sfx_virtual_reward_you_are_a_pro",
          "sfx_virtual_reward_i_am_your_lucky_star",
          "sfx_virtual_reward_wow_you_are_on_good_form",
          "sfx_virtual_reward_yes_you_win"
      )));
      audioList.put(WIN2, new ArrayList<>(Arrays.asList("sfx_virtual_reward_congratulations")));
      audioList.put(WIN3, new ArrayList<>(Arrays.asList("sfx_virtual_reward_what_an_expert")));
      audioList.put(LOSE, new ArrayList<>(Arrays.asList("sfx_virtual_reward_dont_lose_your_heart",
          "sfx_virtual_reward_try_again_luck_is_with_you"
      )));
      audioList.put(LOSE2, new ArrayList<>(Arrays.asList("sfx_virtual_reward_dont_worry_and_stretch",
          "sfx_virtual_reward_its_oki_hope",
          "sfx_virtual_reward_wait_and_be_patient",
          "sfx_virtual_reward_sorry_better_luck_next_time"
      )));
      audioList.put(LOSE3, new ArrayList<>(Arrays.asList("sfx_virtual_reward_ouch_bad_beat",
          "sfx_virtual_reward_ohhh_come_on",
          "sfx_virtual_reward_sorry_players"
      )));
    } else {
      audioList.put(WIN, new ArrayList<>(Arrays.asList("sfx_virtual_reward_fantastic",
          "sfx_virtual_reward_good_call",
          "sfx_virtual_reward_great_play",
          "sfx_virtual_reward_perfect",
          "sfx_virtual_reward_you_are_a_pro",
          "sfx_virtual_reward_yes_you_win"
      )));
      audioList.put(WIN2, new ArrayList<>(Arrays.asList("sfx_virtual_reward_congratulations",
          "sfx_virtual_reward_nice_skill",
          "sfx_virtual_reward_wow_you_are_on_good_form"
      )));
      audioList.put(WIN3, new ArrayList<>(Arrays.asList("sfx_virtual_reward_i_am_your_lucky_star",
          "sfx_virtual_reward_what_an_expert"
      )));
      audioList.put(LOSE, new ArrayList<>(Arrays.asList("sfx_virtual_reward_ohhh_come_on",
          "sfx_virtual_reward_ouch_bad_beat",
          "sfx_virtual_reward_dont_lose_your_heart"
      )));
      audioList.put(LOSE2, new ArrayList<>(Arrays.asList("sfx_virtual_reward_try_again_luck_is_with_you",
          "sfx_virtual_reward_sorry_better_luck_next_time",
          "sfx_virtual_reward_dont_worry_and_stretch",
          "sfx_virtual_reward_its_oki_hope",
          "sfx_virtual_reward_wait_and_be_patient"
      )));
      audioList.put(LOSE3, new ArrayList<>(Arrays.asList("sfx_virtual_reward_sorry_players")));
    }
    pendingAction = new ArrayList<>();
    winMessage = "";
    // The no-argument Handler uses the constructing thread's looper, so every delayed runnable in
    // this class runs on that thread.
    handler = new Handler();
    videoScale = 0.5f;
  }

  /**
   * Guards voice lines and outcome clips; a missing player or any visibility other than VISIBLE
   * counts as hidden.
   */
  private boolean isVideoShow() {
    return videoPlayer != null && videoPlayer.getVisibility() == View.VISIBLE;
  }

  /**
   * Takes one queued outcome per call; with an empty queue it only starts a clip for the current
   * videoStatus.
   */
  private void startPendingAction() {
    if (pendingAction.size() > 0) {
      String item = pendingAction.get(0);
      pendingAction.remove(0);

      if (item.equals(WIN) || item.equals(LOSE)) {
        if (!winMessage.equals("")) {
          showToast(winMessage);
          winMessage = "";
        }

        // With video hidden the outcome is used up and the toast still shows, but no clip or voice
        // line starts.
        if (!isVideoShow()) {
          return;
        }

        int random = (new Random()).nextInt(3) + 1; //random 1 to 3
        // Example: LOSE with random 2 sets videoStatus to LOSE2, whose clip and voice-line group
        // are looked up next.
        videoStatus = item + (random > 1 ? random : ""); //win, win2, win3, lose, lose2, lose3

        playVideo();
        playRandomAudio(videoStatus);
      }
    } else {
      playVideo();
    }
  }

  @Override protected int getLayout() {
    return R.layout.fragment_virtual_sicbo;
  }

  /**
   * Portrait returns at once and leaves every size unchanged.
   */
  @Override protected void setupLayout() {
    if (!Configuration.landscapeOrientation()) {
      return;
    }

    //display background
    RelativeLayout bg = (RelativeLayout) findViewById(R.id.table_background);
    if (bg != null) {
      int res_id = Configuration.getStudioAsset("drawable", "table_background_roulette");
      Drawable draw = getResources().getDrawable(res_id);
      bg.setBackgroundDrawable(draw);
    }

    //reset video size
    int width = videoPlaceholder.getWidth();
    int height = videoPlaceholder.getHeight();

    RelativeLayout.LayoutParams lp;

    int leftMargin, topMargin;
    // Fits a 2:1 box inside the placeholder and centres it. Example: 1000x400 gives width 800 with
    // a 100 px left inset; 600x400 keeps width 600, with height 300 and a top inset of 50.
    if (width >= height * 2) { //height is the fixed size
      leftMargin = container.getLeft() + videoPlaceholder.getLeft() + (width - (height * 2)) / 2;
      topMargin = 0;

      width = height * 2;

      lp = new RelativeLayout.LayoutParams(width, height);
    } else { //width is the fixed size
      leftMargin = container.getLeft() + videoPlaceholder.getLeft();
      topMargin = (height - (width / 2)) / 2;

      height = width / 2;

      lp = new RelativeLayout.LayoutParams(width, height);
    }

    //resize video container && video player
    lp.leftMargin = leftMargin;
    lp.topMargin = topMargin;

    videoPlayer.setLayoutParams(lp);

    //resize desk
    lp = new RelativeLayout.LayoutParams(container.getWidth(), container.getHeight() - betareaPlaceholder.getHeight() / 2 - 5);
    lp.leftMargin = container.getLeft();

    desk.setLayoutParams(lp);

    //resize virtual desk
    resizeVirtualDesk(false);

    //show countdown after videoPlayer && dices
    countdown.setTranslationY(videoPlaceholder.getHeight() - countdown.getHeight());
  }

  @Override public void enter() {
    super.enter();

    // Each clip that follows is chosen from onVideoComplete through this listener.
    videoPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
      @Override public void onCompletion(MediaPlayer mp) {
        onVideoComplete();
      }
    });

    playVideo();

    // On entry to a table other than the last one entered, a second playVideo call switches from
    // the current clip to the welcome clip, and the welcome line is queued whether or not the
    // video is visible.
    if (mPlayer.lastEnterTableID != gameInfo.tableId) {
      videoStatus = WELCOME;
      playVideo();

      appendAudio("sfx_virtual_info_welcome");
    }
  }

  /**
   * Acts only at the exact seconds 12 and 6. SPEAK is skipped while SoundManager reports playback,
   * so voice lines don't overlap, and MOVE replaces only IDLE, so it never cuts a speak, shake or
   * outcome clip.
   */
  @Override public void tick(int countdown) {
    super.tick(countdown);

    if (countdown == 12) {    //Show SPEAK when time is left 12s
      if (!SoundManager.isPlaying()) {
        videoStatus = SPEAK;
        playVideo();

        // The speak clip starts even when the video is hidden, but its voice line is queued only
        // when the video is visible.
        if (isVideoShow()) {
          playRandomAudio(videoStatus);
        }
      }
    } else if (countdown == 6) { //Show MOVE when time is left 6s
      if (videoStatus.equals(IDLE)) {
        videoStatus = MOVE;
        playVideo();
      }
    }
  }

  @Override public void losing() {
    winMessage = "";
    // LOSE joins the queue only after 8 seconds and plays when the clip running then completes.
    handler.postDelayed(new Runnable() {
      @Override public void run() {
        pendingAction.add(LOSE);
      }
    }, 8000);
  }

  @Override public void winning(String toastMessage) {
    winMessage = toastMessage;
    // The toast text is stored now but shown only when this WIN item is taken from the queue.
    handler.postDelayed(new Runnable() {
      @Override public void run() {
        pendingAction.add(WIN);
      }
    }, 8000);
  }

  /**
   * When a voice line ends during SPEAK, switches to an idle clip at once instead of waiting for
   * the speak clip to finish; any other status is left alone.
   */
  @SuppressWarnings("unused") @Subscribe public void onSoundCompletion(EventSoundOnCompletion event) {
    if (videoStatus.equals(SPEAK)) {
      videoStatus = IDLE;
      playVideo();
    }
  }

  /**
   * Timeline from the commit: the shake clip starts now, the dice show at 3 s, the parent's result
   * handling runs at 4.5 s and clears showingDices, and the dice hide at 8 s. Each runnable checks
   * isGameExit, and exit also removes the pending ones.
   */
  @Override public void commitSucceed(final GameResult result) {
    showingDices = true;

    videoStatus = SHAKE;
    playVideo();
    if (isVideoShow()) {
      playRandomAudio(videoStatus);
    }

    if (handler != null) {
      handler.postDelayed(new Runnable() {
        @Override public void run() {
          if (!isGameExit && virtualDices != null) {
            virtualDices.show(result);
          }
        }
      }, 3000);
      handler.postDelayed(new Runnable() {
        @Override public void run() {
          if (!isGameExit) {
            VirtualSicboGame.super.commitSucceed(result);
            showingDices = false;
          }
        }
      }, 3000 + 1500);
      handler.postDelayed(new Runnable() {
        @Override public void run() {
          if (!isGameExit && virtualDices != null) {
            virtualDices.hide();
          }
        }
      }, 8000);
    }
  }

  /**
   * These three hooks copy each video layout, scale and move onto the dice overlay so it stays on
   * top of the clip.
   */
  @Override protected void onVideoInit(RelativeLayout.LayoutParams p, int left, int top) {
    virtualDices.setLayoutParams(p);
    virtualDices.setTranslationX(left);
    virtualDices.setTranslationY(top);
  }

  @Override protected void onVideoScale(RelativeLayout.LayoutParams p, float ratio) {
    virtualDices.setLayoutParams(p);
    virtualDices.scale(ratio);
  }

  @Override protected void onVideoMove(float newX, float newY) {
    virtualDices.setY(newY);
    virtualDices.setX(newX);
  }

  /**
   * Landscape always shows the video and disables the toggle and refresh buttons, ignoring show;
   * in portrait, show chooses between the video with dice and the desk.
   */
  @Override protected void toggleVideo(boolean show) {
    if (Configuration.landscapeOrientation()) {
      videoPlayer.setVisibility(View.VISIBLE);
      videoToggleButton.setVisibility(View.INVISIBLE);
      videoToggleButton.setEnabled(false);
      refreshButton.setEnabled(false);
      desk.setVisibility(View.INVISIBLE);
    } else {
      if (show) {
        videoPlayer.setVisibility(View.VISIBLE);
        videoToggleButton.setImageResource(R.drawable.btn_video_floating_on);
      } else {
        videoPlayer.setVisibility(View.INVISIBLE);
        videoToggleButton.setImageResource(R.drawable.btn_video_floating_off);
      }

      mPlayer.showVideo = show;
      desk.setVisibility(show ? View.INVISIBLE : View.VISIBLE);

      // With the video off, the desk is visible only during STOP_BET, which overrides the line
      // above.
      if (!mPlayer.showVideo) {
        desk.setVisibility((gameInfo.status == GameInfo.STOP_BET) ? View.VISIBLE : View.INVISIBLE);
      }
      virtualDices.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }
  }

  /**
   * Null names from getAudioFilename are dropped, and nothing is queued while
   * Configuration.isGoodRoadShowing() is true.
   */
  protected void appendAudio(String filename) {
    if (filename != null && !Configuration.isGoodRoadShowing()) {
      SoundManager.appendWithUrl(getFilePath(filename));
    }
  }

  /**
   * Returns null for an unknown status or an index past the end of the list, for example index 1
   * in the one-item SHAKE list.
   */
  protected String getAudioFilename(String playStatus, int index) {
    ArrayList<String> soundlist = audioList.get(playStatus);
    if (soundlist != null && index < soundlist.size()) {
      return soundlist.get(index);
    } else {
      return null;
    }
  }

  /**
   * Unknown statuses fall back to the IDLE list, and the clip is picked at random, so repeated
   * calls for one status can choose different clips. Video files sit directly in the virtual sicbo
   * folder, with no language subfolder as audio has.
   */
  protected void playVideo() {
    if (videoPlayer == null) {
      return;
    }

    ArrayList<String> list = videoList.get(videoStatus);
    if (list == null) {
      list = videoList.get(IDLE);
    }

    int random = new Random().nextInt(list.size());
    String filename = list.get(random);

    String folder = Configuration.assetFolder(getContext()).getPath()
        + Configuration.VIRTUAL_SICBO_FOLDER
        + Configuration.VIRTUAL_SICBO_ZIP;

    String url = folder + "/" + filename + ".mp4";
    videoPlayer.playWithoutLoader(url);
  }

  /**
   * The index is drawn from the size of the playStatus list, but the name is read from the
   * videoStatus list; every caller passes videoStatus, so both are the same list.
   */
  protected void playRandomAudio(String playStatus) {
    ArrayList<String> list = audioList.get(playStatus);
    if (list != null) {
      int random = new Random().nextInt(list.size());
      appendAudio(getAudioFilename(videoStatus, random));
    }
  }

  /**
   * A queued outcome comes first. Otherwise the next status is IDLE, or SPEAK again while a voice
   * line is still playing after a SPEAK clip. Example: if a speak clip ends while its audio
   * continues, the status stays SPEAK and the same clip replays; if the audio has ended, a random
   * idle clip starts. An IDLE clip that ends also replays the same file instead of picking a new
   * one.
   */
  protected void onVideoComplete() {
    lastVideoStatus = videoStatus;
    if (pendingAction.size() > 0) {
      startPendingAction();
    } else {
      videoStatus = IDLE;
      if (lastVideoStatus.equals(SPEAK)) {
        videoStatus = SoundManager.isPlaying() ? SPEAK : IDLE;
      }

      if (lastVideoStatus.equals(videoStatus)) {
        videoPlayer.replay();
      } else {
        playVideo();
      }
    }
  }

  /**
   * virtualDices is nulled so delayed callbacks skip it, and removeCallbacksAndMessages(null)
   * drops every pending runnable, including the 8-second WIN/LOSE queueing.
   */
  @Override public void exit() {
    super.exit();

    mBus.unregister(this);

    virtualDices.exit();
    virtualDices = null;

    if (handler != null) {
      handler.removeCallbacksAndMessages(null);
    }
  }

  /**
   * Example: sfx_virtual_shake under zh-cn becomes asset folder + virtual sicbo folder + zip name
   * + /zh/sfx_virtual_shake.mp3.
   */
  protected String getFilePath(String filename) {
    String languageFolder = "";
    if (getResources().getString(R.string.language).equals("zh-cn")) {
      languageFolder = "/zh";
    } else {
      languageFolder = "/en";
    }

    String folder = Configuration.assetFolder(getContext()).getPath()
        + Configuration.VIRTUAL_SICBO_FOLDER
        + Configuration.VIRTUAL_SICBO_ZIP
        + languageFolder;
    return folder + "/" + filename + ".mp3";
  }

  /**
   * While dice show, the update and its voice line are posted with the same 4.5 s delay as the
   * result handling in commitSucceed; because they are posted later, they run after it. The four
   * methods below follow the same pattern.
   */
  @Override public void newShoe() {
    if (showingDices) {
      if (handler != null) {
        handler.postDelayed(new Runnable() {
          @Override public void run() {
            if (!isGameExit) {
              VirtualSicboGame.super.newShoe();
              appendAudio("sfx_virtual_info_new_shoe");
            }
          }
        }, 3000 + 1500);
      }
    } else {
      super.newShoe();
      appendAudio("sfx_virtual_info_new_shoe");
    }
  }

  /**
   * Result corrections wait for the dice reveal in the same way, then queue the result-updated
   * line.
   */
  @Override public void rollbacksucceed() {
    if (showingDices) {
      if (handler != null) {
        handler.postDelayed(new Runnable() {
          @Override public void run() {
            if (!isGameExit) {
              VirtualSicboGame.super.rollbacksucceed();
              appendAudio("sfx_virtual_info_result_updated");
            }
          }
        }, 3000 + 1500);
      }
    } else {
      super.rollbacksucceed();
      appendAudio("sfx_virtual_info_result_updated");
    }
  }

  /**
   * A voided hand waits for the dice reveal in the same way, then queues its voice line.
   */
  @Override public void voidhandsucceed() {
    if (showingDices) {
      if (handler != null) {
        handler.postDelayed(new Runnable() {
          @Override public void run() {
            if (!isGameExit) {
              VirtualSicboGame.super.voidhandsucceed();
              appendAudio("sfx_virtual_info_void_hand");
            }
          }
        }, 3000 + 1500);
      }
    } else {
      super.voidhandsucceed();
      appendAudio("sfx_virtual_info_void_hand");
    }
  }

  /**
   * Deferred during the dice reveal, so the balance changes only once the result is displayed.
   */
  @Override public void refreshBalance() {
    if (showingDices) {
      if (handler != null) {
        handler.postDelayed(new Runnable() {
          @Override public void run() {
            if (!isGameExit) {
              VirtualSicboGame.super.refreshBalance();
            }
          }
        }, 3000 + 1500);
      }
    } else {
      super.refreshBalance();
    }
  }

  /**
   * trends is captured as final so the delayed runnable can pass it to the parent.
   */
  @Override public void showTrends(final RoundResults<GameResult> trends) {
    if (showingDices) {
      if (handler != null) {
        handler.postDelayed(new Runnable() {
          @Override public void run() {
            if (!isGameExit) {
              VirtualSicboGame.super.showTrends(trends);
            }
          }
        }, 3000 + 1500);
      }
    } else {
      super.showTrends(trends);
    }
  }

  /**
   * Every notice queues the maintenance voice line, whatever the message.
   */
  @Override public void showNotice(Message message) {
    super.showNotice(message);

    appendAudio("sfx_virtual_info_maintenance");
  }
}
