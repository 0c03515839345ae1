/*
 * Binds a RegisteredActivity to its views. The two-argument constructor finds eleven required
 * views under the source view and casts each one into the activity's matching field. It attaches
 * click forwarding to onViewClicked on the five views listed in the activity's @OnClick. The
 * one-argument form uses the window's decor view as the source. unbind undoes all of this exactly
 * once: it clears target, nulls every bound field, and removes the listeners from the five stored
 * views before dropping them, and it throws if it is called again.
 */
package com.galvora.athome100.Identity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvora.athome100.R;

public class RegisteredActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null as the marker that the bindings
     * are already cleared.
     */
    private RegisteredActivity target;

    /**
     * References to the clickable views, kept so unbind can remove their listeners after it has
     * nulled the activity's fields.
     */
    private View viewLlBack;
    private View viewTvObtain;
    private View viewBtnSubmit;
    private View viewLlAgree;
    private View viewTvViewAgree;

    @UiThread
    public RegisteredActivity_ViewBinding(RegisteredActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisteredActivity_ViewBinding(final RegisteredActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException with this description when the id is
        // missing under source, so every id bound here must exist in that view tree.
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        viewLlBack = view;
        // Every listener passes the clicked view to the same handler, which picks its action by
        // view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views that are only shown or typed into use findRequiredViewAsType, which looks up and
        // casts in one step and attaches no listener.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_obtain, "field 'tvObtain' and method 'onViewClicked'");
        target.tvObtain = Utils.castView(view, R.id.tv_obtain, "field 'tvObtain'", TextView.class);
        viewTvObtain = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        viewBtnSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The three input fields are read by onViewClicked when a code is requested or the form is
        // submitted.
        target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
        target.edPwd = Utils.findRequiredViewAsType(source, R.id.ed_pwd, "field 'edPwd'", EditText.class);
        target.edValidate = Utils.findRequiredViewAsType(source, R.id.ed_validate, "field 'edValidate'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ll_agree, "field 'llAgree' and method 'onViewClicked'");
        target.llAgree = Utils.castView(view, R.id.ll_agree, "field 'llAgree'", LinearLayout.class);
        viewLlAgree = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivAgree = Utils.findRequiredViewAsType(source, R.id.iv_agree, "field 'ivAgree'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_view_agree, "field 'tvViewAgree' and method 'onViewClicked'");
        target.tvViewAgree = Utils.castView(view, R.id.tv_view_agree, "field 'tvViewAgree'", TextView.class);
        viewTvViewAgree = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The reference-number field is bound last, so it must also be present for the constructor
        // to finish.
        target.edFloorNo = Utils.findRequiredViewAsType(source, R.id.ed_floor_no, "field 'edFloorNo'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RegisteredActivity target = this.target;
        // A second unbind throws IllegalStateException instead of failing later on views that are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llBack = null;
        target.tvTitle = null;
        target.tvObtain = null;
        target.btnSubmit = null;
        target.edPhone = null;
        target.edPwd = null;
        target.edValidate = null;
        target.llAgree = null;
        target.ivAgree = null;
        target.tvViewAgree = null;
        target.edFloorNo = null;

        // Each listener is removed before its view reference is dropped, so the views no longer
        // hold the listeners that refer to target.
        viewLlBack.setOnClickListener(null);
        viewLlBack = null;
        viewTvObtain.setOnClickListener(null);
        viewTvObtain = null;
        viewBtnSubmit.setOnClickListener(null);
        viewBtnSubmit = null;
        viewLlAgree.setOnClickListener(null);
        viewLlAgree = null;
        viewTvViewAgree.setOnClickListener(null);
        viewTvViewAgree = null;
    }
}
