package unnamed;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.widget.Toast;

/**
 * NFC 巡更: while the activity is in front, NFC tags come to it (foreground dispatch), and the id
 * of each tag read is shown.
 */
public class NfcHelper {

    private final Activity activity;
    private final NfcAdapter nfcAdapter;
    private final PendingIntent pendingIntent;

    public NfcHelper(Activity activity) {
        this.activity = activity;
        nfcAdapter = NfcAdapter.getDefaultAdapter(activity);
        pendingIntent = PendingIntent.getActivity(activity, 0, new Intent(activity, activity.getClass())
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_MUTABLE);
    }

    /** Reads the tag an intent carries, if any. */
    public void handleIntent(Intent intent) {
        Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        if (tag != null) {
            StringBuilder id = new StringBuilder();
            for (byte b : tag.getId()) {
                id.append(String.format("%02X", b));
            }
            Toast.makeText(activity, "巡更点：" + id, Toast.LENGTH_SHORT).show();
        }
    }

    public void enableForeground() {
        if (nfcAdapter != null) {
            nfcAdapter.enableForegroundDispatch(activity, pendingIntent, null, null);
        }
    }

    public void disableForeground() {
        if (nfcAdapter != null) {
            nfcAdapter.disableForegroundDispatch(activity);
        }
    }

    /** Asks for NFC to be turned on when the device has it off. */
    public void stateChanged() {
        if (nfcAdapter != null && !nfcAdapter.isEnabled()) {
            Toast.makeText(activity, "请打开NFC", Toast.LENGTH_SHORT).show();
        }
    }
}
