/*
 * Implements the start- and stop-tracking seek bar callbacks as no-ops, so subclasses need only
 * supply onProgressChanged.
 */
package mars.nomad.com.klt2017_2.Ble.Abstract;

import android.widget.SeekBar;

public abstract class AbstractSeekbarChangedListener implements SeekBar.OnSeekBarChangeListener {
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
