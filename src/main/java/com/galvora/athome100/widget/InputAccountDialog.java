/*
 * Dialog for entering an account and a user name, with a back area and a bind button. Clicks on
 * either control go to the caller's onclick callback as the tapped View. The typed text is read
 * through the static getUserAccount, which returns both values in a UserAccount holder. Attach and
 * detach keep the static field references in step with whichever dialog is showing.
 */
package com.galvora.athome100.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.galvora.athome100.R;
import com.galvora.athome100.utils.CommonUtils;

public class InputAccountDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    /**
     * Static fields, so getUserAccount reads from the most recently constructed dialog. Each new
     * instance replaces them; they are cleared when its window is detached and bound again when
     * it is shown.
     */
    private static EditText edAccount;
    private static EditText edUserName;
    private onclick onclick;
    public InputAccountDialog(@NonNull Context context) {
        super(context, R.style.CommonBottomDialogStyle2);
        this.mContext=context;
        initView();
    }

    private void initView() {
         View view = LayoutInflater.from(mContext).inflate(R.layout.layout_input,null);
         setContentView(view);
         LinearLayout llBack = view.findViewById(R.id.ll_back);
         edAccount=view.findViewById(R.id.ed_account);
         edUserName=view.findViewById(R.id.ed_username);
         Button btnBind = view.findViewById(R.id.btn_bind);
         llBack.setOnClickListener(this);
         btnBind.setOnClickListener(this);
    }

    /**
     * Both values are trimmed. Calling this before a dialog has been constructed, or after its
     * window has been detached, throws NullPointerException, since the fields are null then.
     */
    public static UserAccount getUserAccount(){
        UserAccount userAccount = new UserAccount();
        // Reads the text at call time, so it reflects whatever is typed now; an empty field yields
        // an empty string.
        userAccount.setAccount(edAccount.getText().toString().trim());
        userAccount.setUsername(edUserName.getText().toString().trim());
        return userAccount;
    }
    public interface onclick{
         void onclick(View view);
    }

    public void setOnclick(InputAccountDialog.onclick onclick) {
        this.onclick = onclick;
    }

    @Override
    public void onClick(View view) {
        if (onclick!=null){
            onclick.onclick(view);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Applies the transparent bar treatment from CommonUtils to this dialog's window each time
        // it attaches.
        CommonUtils.transparencyBar(getWindow());
        // Rebinds only when a detach has cleared the fields, so this dialog's views are restored
        // on its next show.
        if (edAccount == null) {
            edAccount = findViewById(R.id.ed_account);
            edUserName = findViewById(R.id.ed_username);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Identity check: a newer dialog may have replaced the fields, and detaching this older
        // one must not clear them.
        if (edAccount == findViewById(R.id.ed_account)) {
            edAccount = null;
            edUserName = null;
        }
    }

    /**
     * Plain holder returned by getUserAccount; nothing validates the values it carries.
     */
    public static class UserAccount{
        String account;
        String username;
        public String getAccount() {
            return account;
        }
        public void setAccount(String account) {
            this.account = account;
        }
        public String getUsername() {
            return username;
        }
        public void setUsername(String username) {
            this.username = username;
        }
    }
}
