/*
 * Shows a modal dialog with one main button, whose title, message, button label, icon and title
 * colour all come from resource ids. newInstance stores those ids in the arguments bundle.
 * onCreateView inflates the layout and binds its views through ButterKnife, and onViewCreated
 * reads the ids back into those views. onStart sizes the window to a share of the display width. A
 * click on either bound button goes through closeDialog, and the main button then calls the action
 * if one is set; the bindings made in onCreateView are released in onDestroyView.
 */
package dorleren.tvplayerlatino.iptv;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

/**
 * Resource ids travel in the arguments bundle, but the action lives only in a field, so a
 * recreated instance takes it back from its host activity when that activity implements it.
 */
public class OneButtonDialog extends DialogFragment {

    public static final String TAG = "OneButtonDialogTag";

    protected static final String ARG_TITLE = "ARG_TITLE";
    protected static final String ARG_MESSAGE = "ARG_MESSAGE";
    protected static final String ARG_BUTTON_TEXT = "ARG_BUTTON_TEXT";
    protected static final String ARG_IMAGE_RESOURCE_ID = "ARG_IMAGE_RESOURCE_ID";
    protected static final String ARG_COLOR_RESOURCE_ID = "ARG_COLOR_RESOURCE_ID";

    /**
     * Share of the display width given to the dialog in onStart; the height always wraps the
     * content.
     */
    private static final double DIALOG_WINDOW_WIDTH = 0.85;

    @BindView(R.id.dlg_one_button_tv_title)
    TextView tvTitle;
    @BindView(R.id.dlg_one_button_tv_message)
    TextView tvMessage;

    @BindView(R.id.dlg_one_button_btn_ok)
    Button btnNeutral;
    @BindView(R.id.dlg_one_button_iv_icon)
    ImageView ivDialogIcon;

    /**
     * Set in onCreateView and released in onDestroyView; a binding can be unbound only once, so
     * each created view must pair with one destroy.
     */
    Unbinder unbinder;

    /**
     * May stay null when no action was given and the host does not implement the interface; every
     * call through it checks for null first.
     */
    private ButtonDialogAction buttonDialogAction;

    public static OneButtonDialog newInstance(@StringRes int titleResId,
                                              @StringRes int messageResId,
                                              @StringRes int buttonResId,
                                              @DrawableRes int imageResId,
                                              @ColorRes int colorResId,
                                              ButtonDialogAction buttonDialogAction) {
        OneButtonDialog dialog = new OneButtonDialog();
        dialog.buttonDialogAction = buttonDialogAction;
        Bundle args = new Bundle();
        args.putInt(ARG_TITLE, titleResId);
        args.putInt(ARG_MESSAGE, messageResId);
        args.putInt(ARG_BUTTON_TEXT, buttonResId);
        args.putInt(ARG_IMAGE_RESOURCE_ID, imageResId);
        args.putInt(ARG_COLOR_RESOURCE_ID, colorResId);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fills the field only when it is empty, so an action passed to newInstance takes
        // precedence over the host activity.
        if (buttonDialogAction == null && context instanceof ButtonDialogAction) {
            buttonDialogAction = (ButtonDialogAction) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requestFeature has to run before the dialog's content is set, which is why the title bar
        // is removed here rather than in onStart.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }

        View view = inflater.inflate(getContentView(), container, false);
        unbinder = ButterKnife.bind(this, view);

        // Touches outside the dialog leave it open; the back key is not governed by this setting.
        getDialog().setCanceledOnTouchOutside(false);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The ids are read from the arguments bundle, so they are still present after the fragment
        // is recreated.
        int titleResId = getArguments().getInt(ARG_TITLE);
        int messageResId = getArguments().getInt(ARG_MESSAGE);
        int buttonResId = getArguments().getInt(ARG_BUTTON_TEXT);
        int imageResId = getArguments().getInt(ARG_IMAGE_RESOURCE_ID);
        int colorResId = getArguments().getInt(ARG_COLOR_RESOURCE_ID);

        tvTitle.setText(titleResId);
        // The colour id is resolved to a colour value here, while the other ids are handed to the
        // views, which resolve them themselves.
        tvTitle.setTextColor(getResources().getColor(colorResId));
        tvMessage.setText(messageResId);
        btnNeutral.setText(buttonResId);
        ivDialogIcon.setImageResource(imageResId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the bound view fields and click listeners so nothing points at the old view
        // hierarchy after it is gone.
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs on every start, so the width is recomputed from the current display size each time
        // the dialog becomes visible.
        setDialogWindowWidth(DIALOG_WINDOW_WIDTH);
    }

    private void setDialogWindowWidth(double ratio) {
        Window window = getDialog().getWindow();
        Point size = new Point();

        if (window != null) {
            window.getWindowManager().getDefaultDisplay().getSize(size);

            // Truncates toward zero: a display 1080 pixels wide gives 1080 × 0.85 = 918.0, so the
            // dialog is 918 pixels wide.
            int width = (int)(size.x * ratio);
            int height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setLayout(width, height);
            window.setGravity(Gravity.CENTER);
        }
    }

    @OnClick(R.id.dlg_one_button_btn_ok)
    public void onButtonClicked() {
        // closeDialog runs first, starting the home screen and dismissing the dialog, and only
        // then is the action called; when the dialog is not showing, the action still runs.
        closeDialog();

        if (buttonDialogAction != null) {
            buttonDialogAction.onButtonClicked();
        }
    }

    // Sends the user to the home screen and dismisses the dialog while it is showing.
    @OnClick(R.id.cancel_button)
    public void closeDialog(){
        // Both buttons reach this method, so the guard makes a call while the dialog is hidden do
        // nothing.
        if (this.getDialog().isShowing()){
            Log.d("CDA","onBackPressed Called");
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            // The home activity is started as its own task rather than on top of this app's
            // activity stack.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            dismiss();
        }
    }

    /**
     * Names the single layout inflated in onCreateView; every id bound in this class must exist in
     * it, or binding throws.
     */
    private int getContentView() {
        return R.layout.alert_box;
    }

    /**
     * Implemented by the caller of newInstance or by the host activity; the dialog calls
     * onButtonClicked after the main button is pressed.
     */
    public interface ButtonDialogAction {
        void onButtonClicked();

        void closeDialog();
    }
}
