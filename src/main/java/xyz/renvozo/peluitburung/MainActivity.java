/*
 * Plays a looping sound for as long as one of fifteen image buttons is held, and loads a banner
 * ad. onCreate inflates the layout and then calls initButton to wire everything up. Button index i
 * pairs a raw sound in soundId with a player slot in customPlayer, and a map from each button view
 * to its index links the two. One shared touch listener creates and starts a looping player on
 * press, then stops, releases and clears it on release or cancel.
 */
package xyz.renvozo.peluitburung;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.HashMap;

public class MainActivity extends AppCompatActivity {

    /**
     * Index i holds the raw sound resource played by button i; filled at the start of initButton.
     */
    int[] soundId = new int[15];
    /**
     * Slot i holds button i's player only while that button is held; slots start as null and are
     * set back to null on release.
     */
    MediaPlayer customPlayer[] = new MediaPlayer[15];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must run after setContentView, because initButton looks up its buttons and ad view in
        // that layout.
        initButton();
    }

    public void initButton() {
        soundId[0] = R.raw.suara0;
        soundId[1] = R.raw.suara1;
        soundId[2] = R.raw.suara2;
        soundId[3] = R.raw.suara3;
        soundId[4] = R.raw.suara4;
        soundId[5] = R.raw.suara5;
        soundId[6] = R.raw.suara6;
        soundId[7] = R.raw.suara7;
        soundId[8] = R.raw.suara8;
        soundId[9] = R.raw.suara9;
        soundId[10] = R.raw.suara10;
        soundId[11] = R.raw.suara11;
        soundId[12] = R.raw.suara12;
        soundId[13] = R.raw.suara13;
        soundId[14] = R.raw.suara14;

        final ImageButton button0 = (ImageButton) findViewById(R.id.button0);
        final ImageButton button1 = (ImageButton) findViewById(R.id.button1);
        final ImageButton button2 = (ImageButton) findViewById(R.id.button2);
        final ImageButton button3 = (ImageButton) findViewById(R.id.button3);
        final ImageButton button4 = (ImageButton) findViewById(R.id.button4);
        final ImageButton button5 = (ImageButton) findViewById(R.id.button5);
        final ImageButton button6 = (ImageButton) findViewById(R.id.button6);
        final ImageButton button7 = (ImageButton) findViewById(R.id.button7);
        final ImageButton button8 = (ImageButton) findViewById(R.id.button8);
        final ImageButton button9 = (ImageButton) findViewById(R.id.button9);
        final ImageButton button10 = (ImageButton) findViewById(R.id.button10);
        final ImageButton button11 = (ImageButton) findViewById(R.id.button11);
        final ImageButton button12 = (ImageButton) findViewById(R.id.button12);
        final ImageButton button13 = (ImageButton) findViewById(R.id.button13);
        final ImageButton button14 = (ImageButton) findViewById(R.id.button14);

        // The listener gets the touched view and looks up its index here, which lets one listener
        // serve all fifteen buttons.
        final HashMap<Object, Integer> mapper = new HashMap<>();
        mapper.put(button0, 0);
        mapper.put(button1, 1);
        mapper.put(button2, 2);
        mapper.put(button3, 3);
        mapper.put(button4, 4);
        mapper.put(button5, 5);
        mapper.put(button6, 6);
        mapper.put(button7, 7);
        mapper.put(button8, 8);
        mapper.put(button9, 9);
        mapper.put(button10, 10);
        mapper.put(button11, 11);
        mapper.put(button12, 12);
        mapper.put(button13, 13);
        mapper.put(button14, 14);

        View.OnTouchListener myTouchListener = new View.OnTouchListener(){
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                try{
                    // Marks the view as pressed so its pressed appearance shows while the finger
                    // is down.
                    v.setPressed(true);
                } catch (Exception e){}
                //Identifikasi tombol yang ditekan
                int idButton = mapper.get(v);

                // On press, a new looping player is built from this button's sound; for example,
                // touching button3 creates a player for R.raw.suara3 in customPlayer[3].
                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    customPlayer[idButton] = MediaPlayer.create(getApplicationContext(),soundId[idButton]);
                    customPlayer[idButton].setLooping(true);
                    customPlayer[idButton].start();
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL){
                    // An UP with no player in the slot does nothing.
                    if(customPlayer[idButton] != null) {
                        if(customPlayer[idButton].isPlaying()) {
                            customPlayer[idButton].stop();
                        }
                        // The player is reset and released to free its resources. The slot is then
                        // cleared so the next press builds a fresh player and a repeated UP hits
                        // the null check.
                        customPlayer[idButton].reset();
                        customPlayer[idButton].release();
                        customPlayer[idButton] =null;
                    }
                }
                // Returning false leaves the event unconsumed, so the button's own touch handling
                // still runs.
                return false;
            }
        };


        // All buttons share the same listener instance; the map tells them apart.
        button0.setOnTouchListener(myTouchListener);
        button1.setOnTouchListener(myTouchListener);
        button2.setOnTouchListener(myTouchListener);
        button3.setOnTouchListener(myTouchListener);
        button4.setOnTouchListener(myTouchListener);
        button5.setOnTouchListener(myTouchListener);
        button6.setOnTouchListener(myTouchListener);
        button7.setOnTouchListener(myTouchListener);
        button8.setOnTouchListener(myTouchListener);
        button9.setOnTouchListener(myTouchListener);
        button10.setOnTouchListener(myTouchListener);
        button11.setOnTouchListener(myTouchListener);
        button12.setOnTouchListener(myTouchListener);
        button13.setOnTouchListener(myTouchListener);
        button14.setOnTouchListener(myTouchListener);

        // Loads a banner into the layout's ad view using a default request.
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

    }
}
