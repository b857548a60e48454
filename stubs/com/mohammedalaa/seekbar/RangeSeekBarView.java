/* Stand-in for the range seek bar library com.mohammedalaa.seekbar, which no registry here serves:
 * a platform SeekBar over the values 1 to 3. */
package com.mohammedalaa.seekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class RangeSeekBarView extends SeekBar {

    public RangeSeekBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(2);
    }

    public void setCurrentValue(int value) {
        setProgress(value - 1);
    }

    public void setOnRangeSeekBarViewChangeListener(OnRangeSeekBarChangeListener listener) {
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                listener.onProgressChanged(RangeSeekBarView.this, progress + 1, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                listener.onStartTrackingTouch(RangeSeekBarView.this, getProgress() + 1);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                listener.onStopTrackingTouch(RangeSeekBarView.this, getProgress() + 1);
            }
        });
    }
}
