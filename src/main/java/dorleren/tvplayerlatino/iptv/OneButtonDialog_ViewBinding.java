/*
 * Connects a OneButtonDialog to its inflated layout. The constructor looks up each required view
 * by id and stores it in the dialog's fields. It also attaches debounced click listeners that
 * forward to onButtonClicked and closeDialog. unbind reverses all of this and may be called only
 * once per binding.
 */
package dorleren.tvplayerlatino.iptv;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OneButtonDialog_ViewBinding implements Unbinder {
  private OneButtonDialog target;

  /**
   * The two clickable views are kept so unbind can detach their listeners.
   */
  private View view2131165243;

  private View view2131165222;

  @UiThread
  public OneButtonDialog_ViewBinding(final OneButtonDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.ivDialogIcon = Utils.findRequiredViewAsType(source, R.id.dlg_one_button_iv_icon, "field 'ivDialogIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.dlg_one_button_tv_title, "field 'tvTitle'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.dlg_one_button_tv_message, "field 'tvMessage'", TextView.class);
    // The main button is both a bound field and a click target, so it is found once and then cast
    // to Button.
    view = Utils.findRequiredView(source, R.id.dlg_one_button_btn_ok, "field 'btnNeutral' and method 'onButtonClicked'");
    target.btnNeutral = Utils.castView(view, R.id.dlg_one_button_btn_ok, "field 'btnNeutral'", Button.class);
    view2131165243 = view;
    // A debounced listener ignores a click that follows right after an accepted one, so quick
    // double taps do not call onButtonClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_button, "method 'closeDialog'");
    view2131165222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeDialog();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OneButtonDialog target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDialogIcon = null;
    target.tvTitle = null;
    target.tvMessage = null;
    target.btnNeutral = null;

    // Removing the listeners stops the views from holding the dialog through the anonymous
    // listener classes.
    view2131165243.setOnClickListener(null);
    view2131165243 = null;
    view2131165222.setOnClickListener(null);
    view2131165222 = null;
  }
}
