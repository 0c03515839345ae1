/*
 * Shows the user's verified identity: the avatar URL saved in shared preferences, plus the name
 * and identity number passed in as intent extras, with both text values partly masked. The static
 * show() method is the way in; it packs the extras under "model", "name" and "iden", and initData2
 * reads them back under the same keys, so the two places must stay in step. Clicks are bound
 * through the generated UserIdentityActivity_ViewBinding.
 */
package com.galvora.athome100.Identity.activity.identityvalidate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvora.athome100.R;
import com.galvora.athome100.comment.base.BaseActivity;
import com.galvora.athome100.model.StsModel;
import com.galvora.athome100.utils.SharedPreferencesUtil;
import com.galvora.athome100.utils.UIUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

public class UserIdentityActivity extends BaseActivity {

    private String imurl;
    private String username;
    private String identitycard;

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.iv_realname)
    ImageView ivRealname;
    @BindView(R.id.iv_awatar)
    RoundedImageView ivAwatar;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_identity)
    TextView tvUserIdentity;
    @BindView(R.id.ll_identity_twice)
    LinearLayout llIdentityTwice;
    private StsModel model;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_identity;
    }

    @Override
    protected void initData2(
        Bundle mSavedInstanceState) {
        // An empty default means no saved URL, and then the layout's own avatar image stays in
        // place.
        imurl = SharedPreferencesUtil.getString(this,"img_url","");
        username = getIntent().getStringExtra("name");
        identitycard = getIntent().getStringExtra("iden");
        model = (StsModel)getIntent().getSerializableExtra("model");
        if(!TextUtils.isEmpty(imurl)){
            // Loads the avatar into a 140x140 target with center crop, and shows the user mipmap
            // both while loading and on failure.
            Picasso.get().load(imurl)
                    .placeholder(R.mipmap.user)
                    .error(R.mipmap.user)
                    .centerCrop()
                    .resize(140,140)
                    .into(ivAwatar);
        }
        if(!TextUtils.isEmpty(username)){
            // The pattern "." matches the first character, so only that one is hidden, for example
            // "Alice" becomes "*lice".
            tvUserName.setText(username.replaceFirst(".","*"));
        }
        // Each digit with four digits on both sides becomes "*", so an 18-digit number keeps its
        // first four and last four digits and masks the ten between them.
        tvUserIdentity.setText(replaceAction(identitycard, "(?<=\\d{4})\\d(?=\\d{4})"));
    }

    /**
     * Replaces every match of reg in phoneStr with a single "*" per match.
     */
    private static String replaceAction(String phoneStr, String reg)
    {
        return phoneStr.replaceAll(reg, "*");
    }

    /**
     * Starts this screen with its extras set, then runs the shared transition animation on the
     * calling activity.
     */
    public static void show(Activity activity,StsModel model,String name,String identity){
        Intent intent = new Intent(activity,UserIdentityActivity.class);
        intent.putExtra("model",model);
        intent.putExtra("name",name);
        intent.putExtra("iden",identity);
        activity.startActivity(intent);
        UIUtils.startAnim(activity);
    }

    @OnClick({R.id.ll_back, R.id.ll_identity_twice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The back container closes the screen.
            case R.id.ll_back:
                finish();
                break;
        }
    }
}
