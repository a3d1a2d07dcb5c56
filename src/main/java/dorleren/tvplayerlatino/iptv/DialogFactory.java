/*
 * Builds a one-button dialog with a fixed icon and title colour, so callers supply only the title,
 * message and button text ids plus the click action, all handed straight to
 * OneButtonDialog.newInstance.
 */
package dorleren.tvplayerlatino.iptv;

import android.support.annotation.StringRes;

class DialogFactory {

    private DialogFactory() {}

    static OneButtonDialog makeSuccessDialog(@StringRes int titleResId,
                                             @StringRes int messageResId,
                                             @StringRes int buttonResId,
                                             OneButtonDialog.ButtonDialogAction action) {
        return OneButtonDialog.newInstance(
                titleResId,
                messageResId,
                buttonResId,
                R.drawable.error_onplayer,
                R.color.colorPrimaryDark,
                action
        );
    }
}
