/*
 * Connects a LoginMainACtivity to its layout. The two-argument constructor looks up five required
 * views under a source view and stores them in the activity's fields. Clicks on the login button
 * and the two text links all go to the activity's single onViewClicked handler. The one-argument
 * constructor uses the activity window's decor view as the source. unbind clears the fields and
 * click listeners; it may run only once, because a second call finds target null and throws.
 */
package com.galvora.athome100.Identity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvora.athome100.R;

public class LoginMainACtivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and held until unbind; a null value afterwards marks the bindings as
     * cleared.
     */
    private LoginMainACtivity target;

    /**
     * Kept apart from the activity's fields so that unbind can still detach their listeners after
     * it has nulled those fields.
     */
    private View viewBtnLoginJump;
    private View viewTvRegisteredJump;
    private View viewTvJumpintomain;

    @UiThread
    public LoginMainACtivity_ViewBinding(LoginMainACtivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginMainACtivity_ViewBinding(final LoginMainACtivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_login_jump, "field 'btnLoginJump' and method 'onViewClicked'");
        target.btnLoginJump = Utils.castView(view, R.id.btn_login_jump, "field 'btnLoginJump'", Button.class);
        viewBtnLoginJump = view;
        // DebouncingOnClickListener filters repeated clicks, so a quick double tap reaches
        // onViewClicked once; doClick passes on the clicked view so the handler can switch on its
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_registered_jump, "field 'tvRegisteredJump' and method 'onViewClicked'");
        target.tvRegisteredJump = Utils.castView(view, R.id.tv_registered_jump, "field 'tvRegisteredJump'", TextView.class);
        viewTvRegisteredJump = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_jumpintomain, "field 'tvJumpintomain' and method 'onViewClicked'");
        target.tvJumpintomain = Utils.castView(view, R.id.tv_jumpintomain, "field 'tvJumpintomain'", TextView.class);
        viewTvJumpintomain = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The background and logo images get no listener, so unbind only nulls their fields.
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginMainACtivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so a second unbind throws instead of touching views that
        // were already released.
        this.target = null;

        target.btnLoginJump = null;
        target.tvRegisteredJump = null;
        target.tvJumpintomain = null;
        target.ivBg = null;
        target.ivLogo = null;

        viewBtnLoginJump.setOnClickListener(null);
        viewBtnLoginJump = null;
        viewTvRegisteredJump.setOnClickListener(null);
        viewTvRegisteredJump = null;
        viewTvJumpintomain.setOnClickListener(null);
        viewTvJumpintomain = null;
    }
}
