/*
 * Looks up each login form view in the source view, stores it in the activity's field, and routes
 * clicks on the login button and the forgot-password link to the activity's handlers. unbind later
 * clears those fields and detaches the listeners. The constructor must run before the activity
 * reads any of its view fields. unbind may run only once.
 */
package gameplay.casinomobile;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds LoginActivity's form views and wires the login button and the forgot-password link to
 * their click handlers. ButterKnife.bind in onCreate finds this class by its name.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call finds it null and throws.
   */
  private LoginActivity target;

  /**
   * Kept only so unbind can remove the click listener that the constructor attached.
   */
  private View loginButtonView;

  private View forgotPasswordView;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or its view is not a TextView; the quoted text
    // names the field in that error.
    target.usernameInput = Utils.findRequiredViewAsType(source, R.id.usernameInput, "field 'usernameInput'", TextView.class);
    target.passwordInput = Utils.findRequiredViewAsType(source, R.id.passwordInput, "field 'passwordInput'", TextView.class);
    // One lookup serves both the field cast below and the click listener.
    view = Utils.findRequiredView(source, R.id.loginButton, "field 'loginButton' and method 'onLoginButtonClick'");
    target.loginButton = Utils.castView(view, R.id.loginButton, "field 'loginButton'", Button.class);
    loginButtonView = view;
    // The debouncing listener ignores further clicks until the main thread has run again, so a
    // double tap calls onLoginButtonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLoginButtonClick(clicked);
      }
    });
    target.saveCheckBox = Utils.findRequiredViewAsType(source, R.id.saveCheckBox, "field 'saveCheckBox'", CheckBox.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", TextView.class);
    target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.forgot_password, "field 'forgotPasswordText' and method 'onForgotPasswordClick'");
    target.forgotPasswordText = Utils.castView(view, R.id.forgot_password, "field 'forgotPasswordText'", TextView.class);
    forgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onForgotPasswordClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.usernameInput = null;
    target.passwordInput = null;
    target.loginButton = null;
    target.saveCheckBox = null;
    target.line1 = null;
    target.line2 = null;
    target.progressBar = null;
    target.forgotPasswordText = null;

    // Removing the listeners drops the anonymous classes that still hold the activity.
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    forgotPasswordView.setOnClickListener(null);
    forgotPasswordView = null;
  }
}
