/*
 * Plays app audio through two channels: a queue of clips that a single MediaPlayer plays one after
 * another, and short effects that a SoundPool fires at once and caches by resource id. A static
 * singleton holds the state. initialize must run before the static entry points that delegate to
 * it, because they use the stored Context and Bus. Appending to the queue starts it when it is
 * idle. When a clip finishes, the head is removed, the player released, the next clip started and
 * a completion event posted on the bus. Volumes are kept as 0–100 integers, loaded from and saved
 * to shared preferences, and turned into 0.0–1.0 factors when playback starts.
 */
package gameplay.casinomobile.controls.media;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;

import com.squareup.otto.Bus;

import gameplay.casinomobile.data.local.SharedPrefs;
import gameplay.casinomobile.events.EventSoundOnCompletion;

import java.util.ArrayList;
import java.util.HashMap;

public class SoundManager {

    public static final String SOUND_SYSTEM = "SOUND_SYSTEM_VOLUME";
    public static final String SOUND_DEALER = "SOUND_DEALER_VOLUME";
    /**
     * Volumes in percent; the getters reset any value outside 0–100 to 100 before converting it.
     */
    public static int soundSystemVolume = 100; //From 0 -> 100
    public static int soundDealerVolume = 100;

    /**
     * True while the head of the queue is being played by mediaPlayer; playSoundList checks it so
     * only one queued clip plays at a time.
     */
    private Boolean isPlaying = false;
    /**
     * Mixes up to 10 streams on the music stream; only playSound uses it.
     */
    private SoundPool soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
    private MediaPlayer mediaPlayer;

    private static Context context;
    private static Bus bus;
    private static SoundManager instance;
    private ArrayList<SoundFile> lists = new ArrayList<>();
    /**
     * Maps a raw resource id to the sample id SoundPool returned for it, so each resource is
     * loaded once and later calls replay the cached sample.
     */
    private final HashMap<Integer, Integer> loadedSounds = new HashMap<>();

    public static SoundManager _instance() {
        return instance;
    }

    /**
     * Replaces the singleton on every call and reloads both stored volumes into the static fields.
     */
    public static void initialize(Context contextSM, Bus busSM) {
        context = contextSM;
        bus = busSM;
        instance = new SoundManager();
        loadSoundSetting(contextSM);
    }

    public static void append(int resID) {
        _instance().appendSound(resID);
    }

    public static void appendWithStringID(String name) {
        _instance().appendSoundWithStringID(name);
    }

    public static void appendWithUrl(String url) {
        _instance().appendSoundWithUrl(url);
    }

    private void appendSound(int resID) {
        lists.add(new SoundFile(resID));
        playSoundList();
    }

    private void appendSoundWithStringID(String name) {
        // getIdentifier returns 0 when no raw resource has that name, and that 0 is queued as
        // given.
        int resID = context.getResources().getIdentifier(name, "raw",
                context.getPackageName());
        lists.add(new SoundFile(resID));
        playSoundList();
    }

    private void appendSoundWithUrl(String url) {
        lists.add(new SoundFile(url));
        playSoundList();
    }

    /**
     * Turns the dealer percentage into a factor, e.g. 40 gives 0.4; a stored 150 is first reset to
     * 100 and gives 1.0.
     */
    public static float getSoundDealerVolume() {
        try {
                if (soundDealerVolume < 0 || soundDealerVolume > 100)    {
                    soundDealerVolume = 100;
                }

                float f = soundDealerVolume / 100f;
                    return f;
            }
        catch (Exception e) {
            }
         return 1.0f;
    }

    /**
     * Same conversion for the system volume, which both queued clips and pool effects use.
     */
    public static float getSoundSystemVolume() {
        try {
            if (soundSystemVolume < 0 || soundSystemVolume > 100)
                soundSystemVolume = 100;
            return soundSystemVolume/100f;
        } catch (Exception e) {

        }

        return 1f;
    }

    public static Boolean isPlaying() {
        return _instance().isPlaying;
    }

    /**
     * Both volumes fall back to 100 when there is no context or when reading preferences throws.
     */
    private static void loadSoundSetting(Context context) {
        if (context != null) {
            try {
                soundSystemVolume = SharedPrefs.getInt(context, SoundManager.SOUND_SYSTEM, 100);
                soundDealerVolume = SharedPrefs.getInt(context, SoundManager.SOUND_DEALER, 100);
            } catch (Exception e) {
                soundSystemVolume = 100;
                soundDealerVolume = 100;
            }
        } else {
            soundSystemVolume = 100;
            soundDealerVolume = 100;
        }
    }

    public static void onConfigChange() {
        _instance().onSoundConfigChange();
    }

    private void onSoundConfigChange() {
        try {
            // Only the queued clip that is playing right now is adjusted. SoundPool effects keep
            // the volume read when they were started.
            if (mediaPlayer != null && isPlaying) {
                float f = getSoundSystemVolume();
                mediaPlayer.setVolume(f, f);
            }
        } catch (Exception e) {

        }

    }

    public static void play(int resID) {
        _instance().playSound(resID);
    }

    private void playSound(int resID) {
        // The volume is read when the effect is started, so a later setting change does not affect it.
        final float volume = getSoundSystemVolume();
        Integer loaded = loadedSounds.get(resID);
        if (loaded != null) {
            soundPool.play(loaded, volume, volume, 0, 0, 1f);
            return;
        }
        // On first use the load is asynchronous, so the effect is started from the load-complete
        // callback rather than here; the id is cached now so later calls skip loading.
        final int soundID = soundPool.load(context, resID, 1);
        loadedSounds.put(resID, soundID);
        // Setting the listener replaces any earlier one on the shared pool; it plays whichever
        // sample finished loading, at the volume captured above.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                soundPool.play(sampleId, volume, volume, 0, 0, 1f);
            }
        });
    }

    /**
     * The head stays in the list until its clip completes, so lists.get(0) is always the clip that
     * is playing or about to play.
     */
    private void playSoundList() {
        if (lists.size() <= 0 || isPlaying)
            return;

        isPlaying = true;
        SoundFile soundFile = lists.get(0);
        // A SoundFile carries either a URL or a resource id; a non-null URL is used first.
        if (soundFile.url != null)
            mediaPlayer = MediaPlayer.create(context, Uri.parse(soundFile.url));
        else
            mediaPlayer = MediaPlayer.create(context, soundFile.resID);

        // create returns null when the source cannot be prepared; that entry is dropped and the
        // next one is tried by recursion, so a run of unplayable entries is skipped in one call.
        if (mediaPlayer == null) {
            lists.remove(0);
            isPlaying = false;
            playSoundList();
            return;
        }
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer player) {
                // The finished head is removed and isPlaying cleared before playSoundList runs,
                // otherwise the next clip would not start; the event is posted after the next clip
                // has been started.
                lists.remove(0);
                isPlaying = false;
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
                playSoundList();
                bus.post(new EventSoundOnCompletion());
            }
        });
        float f = getSoundSystemVolume();
        mediaPlayer.setVolume(f, f);
        mediaPlayer.start();
    }

    public static void stopAll() {
        _instance().stopAllSound();
    }

    /**
     * Stops and releases the current clip, pauses every active SoundPool stream and empties the
     * queue; no completion event is posted, because the listener does not run on stop.
     */
    private void stopAllSound() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        soundPool.autoPause();
        lists = new ArrayList<>();
        isPlaying = false;
    }


    /**
     * Values are stored as given, and an out-of-range value is only reset when a getter reads it;
     * the new system volume is then applied to the clip that is playing.
     */
    public static void updateSoundSetting(Context context ,int soundSystemVolume, int soundDealerVolume){
        SoundManager.soundSystemVolume = soundSystemVolume;
        SoundManager.soundDealerVolume = soundDealerVolume;
        if (context != null) {
            try {
                SharedPrefs.save(context, SoundManager.SOUND_SYSTEM, soundSystemVolume);
                SharedPrefs.save(context, SoundManager.SOUND_DEALER, soundDealerVolume);
            } catch (Exception ignored) {

            }
        }
        SoundManager.onConfigChange();

    }

    /**
     * Queue entry; each constructor sets one source, and the other keeps its default of -1 or
     * null.
     */
    class SoundFile {

        public SoundFile(Integer resID) {
            this.resID = resID;
        }

        public SoundFile(String url) {
            this.url = url;
        }

        Integer resID = -1;
        String url = null;
    }
}
