package dorleren.tvplayerlatino.iptv;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * The launcher: shows the one-button dialog, and closes once its OK button has sent the user home.
 */
public class MainActivity extends FragmentActivity implements OneButtonDialog.ButtonDialogAction {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A recreated activity gets its dialog back from the fragment manager.
        if (savedInstanceState == null) {
            DialogFactory.makeSuccessDialog(
                    R.string.dialog_title,
                    R.string.dialog_message,
                    R.string.dialog_button,
                    this
            ).show(getSupportFragmentManager(), OneButtonDialog.TAG);
        }
    }

    @Override
    public void onButtonClicked() {
        finish();
    }

    @Override
    public void closeDialog() {
        finish();
    }
}
