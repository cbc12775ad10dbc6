/*
 * Builds a slider-match dialog whose only outcomes are the CaptchaMatchCallback methods. create
 * returns the dialog without showing it, so the caller must show it.
 */
package com.lanrenia.smsdk.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.widget.SeekBar;

import com.lanrenia.smsdk.R;
import com.lanrenia.smsdk.api.callback.CaptchaMatchCallback;

import java.util.Random;

/**
 * Slider captcha: the upper bar marks a target at a random place, the user slides the lower one to
 * it. Within reach reports success and closes; otherwise failure and the slider starts over.
 */
public class CaptchaDialog {
    /**
     * The tolerance is inclusive: with the target at 42, slider values 37 through 47 match and 48
     * misses.
     */
    private static final int REACH = 5;
    private final Context context;
    /**
     * Used only in the log line.
     */
    private final int type;

    public CaptchaDialog(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    public Dialog create(CaptchaMatchCallback callback) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.smsdk_captcha_dialog);
        // With cancelling off, only a match closes the dialog.
        dialog.setCancelable(false);
        SeekBar target = dialog.findViewById(R.id.smsdk_captcha_target);
        SeekBar slider = dialog.findViewById(R.id.smsdk_captcha_slider);
        target.setEnabled(false);
        // nextInt(81) gives 0 to 80, so the target lands between 10 and 90.
        target.setProgress(10 + new Random().nextInt(81));
        slider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // The result is judged only when the finger lifts; progress in between is ignored.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                boolean match = Math.abs(seekBar.getProgress() - target.getProgress()) <= REACH;
                Log.i("SDK", "captcha type " + type + (match ? ": match" : ": miss"));
                if (match) {
                    // The dialog is dismissed before matchSuccess runs, so the callback sees it
                    // already closed.
                    dialog.dismiss();
                    callback.matchSuccess();
                } else {
                    // The slider is reset before matchError, and the dialog stays open for another
                    // try.
                    seekBar.setProgress(0);
                    callback.matchError();
                }
            }
        });
        return dialog;
    }
}
