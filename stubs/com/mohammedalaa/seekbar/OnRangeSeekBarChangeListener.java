/* Stand-in for the range seek bar library com.mohammedalaa.seekbar, which no registry here serves. */
package com.mohammedalaa.seekbar;

public interface OnRangeSeekBarChangeListener {

    void onProgressChanged(RangeSeekBarView seekBar, int progress, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBarView seekBar, int index);

    void onStopTrackingTouch(RangeSeekBarView seekBar, int index);
}
