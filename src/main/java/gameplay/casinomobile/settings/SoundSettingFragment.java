/*
 * A dialog with two seek bars for the system and dealer sound volumes, which are held in static
 * fields of SoundManager. When the view is created, each volume is pulled into the 0 to 100 range
 * and shown on its bar, and only then is its listener attached. Every later change writes the
 * static field, asks SoundManager to update its setting with both values, and posts an
 * EventSoundSettingChange on the bus if one was given. onStart sizes the dialog to the display's
 * width, and the close icon dismisses it.
 */
package gameplay.casinomobile.settings;

import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.otto.Bus;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.events.EventSoundSettingChange;

public class SoundSettingFragment extends DialogFragment {
    @BindView(R.id.sound_system) SeekBar soundSystem;
    @BindView(R.id.sound_dealer) SeekBar soundDealer;
    private Bus mBus;

    /**
     * The bus is stored directly in the field and may be null; both listeners check for null
     * before posting.
     */
    public static SoundSettingFragment newInstance(Bus bus){
        SoundSettingFragment fragment = new SoundSettingFragment();
        fragment.mBus = bus;
        return fragment;
    }
    @OnClick(R.id.icon_close)
    public void onBtnBackClick() {
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The no-title feature must be requested before the dialog's content is set, which is why
        // it happens while the view is being created.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootview = inflater.inflate(R.layout.fragment_sound_setting,container,true);
        ButterKnife.bind(this, rootview.getRootView());
        return rootview;
    }

    @Override
    public void onStart() {
        super.onStart();
        Point size = new Point();
        getActivity().getWindowManager().getDefaultDisplay().getSize(size);
        int w = size.x;
        int h = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The width is the full display width in pixels; the height wraps the content.
        getDialog().getWindow().setLayout(w, h);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //SOUND SYSTEM VOLUME
        if(SoundManager.soundSystemVolume <0 || SoundManager.soundSystemVolume >100){
            // Out-of-range stored values, such as -5 or 130, fall back to 100 before the bar is
            // set.
            SoundManager.soundSystemVolume = 100;
        }
        // The progress is set before the listener is attached, so showing the current value does
        // not save anything or post an event.
        soundSystem.setProgress(SoundManager.soundSystemVolume);


        soundSystem.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged( SeekBar seekBar, int progress, boolean fromUser ) {
                // fromUser is not checked, so programmatic progress changes also save and post.
                // Any progress outside 0 to 100 is stored as 100.
                if(progress >=0 && progress <=100){
                    SoundManager.soundSystemVolume = progress;
                }else{
                    SoundManager.soundSystemVolume = 100;
                }

                // Both volumes are passed on every change, so the dealer value is saved again
                // alongside the system value.
                SoundManager.updateSoundSetting(getContext(), SoundManager.soundSystemVolume, SoundManager.soundDealerVolume);
                if(mBus != null)
                    mBus.post(new EventSoundSettingChange());
            }

            @Override
            public void onStartTrackingTouch( SeekBar seekBar ) {}

            @Override
            public void onStopTrackingTouch( SeekBar seekBar ) {}
        } );

        //SOUND DEALER VOLUME
        if(SoundManager.soundDealerVolume<0 || SoundManager.soundDealerVolume>100){
            SoundManager.soundDealerVolume = 100;
        }
        soundDealer.setProgress(SoundManager.soundDealerVolume);

        soundDealer.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged( SeekBar seekBar, int progress, boolean fromUser ) {
                if(progress >=0 && progress <=100){
                    SoundManager.soundDealerVolume = progress;
                }else{
                    SoundManager.soundDealerVolume = 100;
                }
                SoundManager.updateSoundSetting(getContext(), SoundManager.soundSystemVolume, SoundManager.soundDealerVolume);
                if(mBus != null)
                    mBus.post(new EventSoundSettingChange());
            }

            @Override
            public void onStartTrackingTouch( SeekBar seekBar ) {}

            @Override
            public void onStopTrackingTouch( SeekBar seekBar ) {}
        } );

    }
}
