package unnamed;

import com.jzxiang.pickerview.TimePickerDialog;

/**
 * Receives the time chosen in a {@link TimePickerDialog}; the dialog's tag tells which picker it
 * was.
 */
public interface TimeSelectListener {

    void onTimeSelected(TimePickerDialog dialog, long millis);
}
