/*
 * Declares the typed view holder for the login layout: one final field per view with an id, each
 * filled once through the constructor. Static factories either inflate R.layout.activity_login or
 * bind a view that was already inflated from it. The plain factories fetch
 * DataBindingUtil.getDefaultComponent() and pass it to their deprecated counterparts, which call
 * into ViewDataBinding with the layout id. The concrete subclass supplies the views in the order
 * of the constructor parameters.
 */
package gameplay.casinomobile.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import gameplay.casinomobile.R;

public abstract class ActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final TextView forgotPassword;
    @NonNull
    public final TextView line1;
    @NonNull
    public final TextView line2;
    @NonNull
    public final TextView line3;
    @NonNull
    public final Button loginButton;
    @NonNull
    public final ImageView logo;
    @NonNull
    public final EditText passwordInput;
    @NonNull
    public final LinearLayout passwordInputContainer;
    @NonNull
    public final TextInputLayout passwordInputLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final CheckBox saveCheckBox;
    @NonNull
    public final EditText usernameInput;
    @NonNull
    public final LinearLayout usernameInputContainer;
    @NonNull
    public final TextInputLayout usernameInputLayout;
    /**
     * _bindingComponent, _root and _localFieldCount go to ViewDataBinding. Each view argument is
     * stored as-is in its matching final field, so a subclass must pass the views in exactly this
     * parameter order.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   TextView forgotPassword, TextView line1, TextView line2,
                                   TextView line3, Button loginButton, ImageView logo,
                                   EditText passwordInput, LinearLayout passwordInputContainer,
                                   TextInputLayout passwordInputLayout, ProgressBar progressBar,
                                   CheckBox saveCheckBox, EditText usernameInput,
                                   LinearLayout usernameInputContainer,
                                   TextInputLayout usernameInputLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.forgotPassword = forgotPassword;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.loginButton = loginButton;
        this.logo = logo;
        this.passwordInput = passwordInput;
        this.passwordInputContainer = passwordInputContainer;
        this.passwordInputLayout = passwordInputLayout;
        this.progressBar = progressBar;
        this.saveCheckBox = saveCheckBox;
        this.usernameInput = usernameInput;
        this.usernameInputContainer = usernameInputContainer;
        this.usernameInputLayout = usernameInputLayout;
    }

    /**
     * Delegates to the deprecated overload with the component from DataBindingUtil.getDefaultComponent().
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the root view comes back detached
        // from any view group.
        return (ActivityLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, null, false, component);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the two-argument form, but the caller can supply a parent; with attachToRoot
        // true the inflated root is added to that parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root supplies layout params for the inflated view even when attachToRoot is
        // false.
        return (ActivityLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
    }

    /**
     * Wraps a view hierarchy that was already inflated from activity_login, using the default
     * component, instead of inflating a new one.
     */
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes the layout id so ViewDataBinding.bind can pick the binding for activity_login;
        // the result is cast to this type.
        return (ActivityLoginBinding)ViewDataBinding.bind(component, view, R.layout.activity_login);
    }
}
