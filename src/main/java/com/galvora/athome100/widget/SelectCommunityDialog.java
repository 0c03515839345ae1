/*
 * Bottom dialog that searches communities as the user types. Each non-empty change in the name
 * field sends a network query, and a successful reply fills the RecyclerView list. The keyword of
 * each request is kept in a field, so a reply for an older keyword is dropped and the list always
 * matches the latest text, even when replies arrive out of order. Taps on the dismiss text and on
 * list rows go unchanged to callbacks the caller registers through setOnclick and onItemClick. The
 * dialog does not dismiss itself on either.
 */
package com.galvora.athome100.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galvora.athome100.R;
import com.galvora.athome100.adapter.property.CommunityAdapter;
import com.galvora.athome100.model.property.CommunityInfo;
import com.galvora.athome100.retrofit.ApiMethods;
import com.galvora.athome100.retrofit.BaseHttpResult;
import com.galvora.athome100.retrofit.MyObserver;
import com.galvora.athome100.retrofit.ObserverOnNextListener;
import com.galvora.athome100.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectCommunityDialog extends Dialog implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener{
    private Context context;
    private View view;
    private onclick onclick;
    private onItemClick onItemClick;
    private RecyclerView rvCom;
    private CommunityAdapter communityAdapter;
    private List<CommunityInfo> communityInfos;
    private EditText edCommunityName;
    /**
     * Keyword of the most recent request. Each reply listener compares against it, so only the
     * newest search may update the list.
     */
    private String latestKeyword;

    /**
     * communityInfos is created before init() runs, so the field is never null even before the
     * first reply arrives.
     */
    public SelectCommunityDialog(@NonNull Context context) {
        super(context, R.style.CommonBottomDialogStyle5);
        this.context = context;
        communityInfos = new ArrayList<>();
        init();
    }

    /**
     * Builds the view tree and wires the adapter, listeners and text watcher. It must run before
     * any request, because the reply handler writes to rvCom and communityAdapter.
     */
    private void init() {
        view = LayoutInflater.from(context).inflate(R.layout.layout_select_com, null);
        setContentView(view);
        TextView tvDismiss = view.findViewById(R.id.tv_dismiss);
        edCommunityName = view.findViewById(R.id.ed_community_name);
        rvCom = view.findViewById(R.id.rv_com);
        rvCom.setLayoutManager(new MyContentLinearLayoutManager(context));
        communityAdapter = new CommunityAdapter();
        communityAdapter.openLoadAnimation();
        communityAdapter.isFirstOnly(false);
        communityAdapter.openLoadAnimation(1);
        rvCom.setAdapter(communityAdapter);
        communityAdapter.setOnItemClickListener(this);
        tvDismiss.setOnClickListener(this);

        edCommunityName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text, for example after clearing the field, sends no request, so the list
                // keeps showing the last results instead of clearing.
                if (!TextUtils.isEmpty(s.toString())) {
                    getCommunityList(s.toString(), "100000", "exampleapp");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Records the keyword, then sends the request. The lambda captures its own keyword. If the
     * user types "a" then "ab" quickly, a late reply for "a" finds latestKeyword equal to "ab" and
     * returns without touching the views.
     */
    private void getCommunityList(String keyword, String wxcode, String token) {
        latestKeyword = keyword;
        ObserverOnNextListener<BaseHttpResult<List<CommunityInfo>>> mListener = result -> {
            if (!keyword.equals(latestKeyword)) {
                return;
            }
            switch (result.getCode()) {
                case 200:
                    // The reply's data must be non-null, since size() is called on it straight
                    // away.
                    communityInfos = result.getData();
                    if (communityInfos.size() > 0) {
                        rvCom.setVisibility(View.VISIBLE);
                        communityAdapter.setNewData(result.getData());
                    } else {
                        // An empty result only hides the list. The adapter keeps its old rows, and
                        // they show again when a later non-empty result sets the list VISIBLE.
                        rvCom.setVisibility(View.GONE);
                    }
                    break;
                // Code 500 shows the server's message as a toast. Any other code is ignored
                // without feedback.
                case 500:
                    ToastUtils.showToast(result.getMessage());
                    break;

            }
        };

        ApiMethods.getCommunityList(new MyObserver<>(context, mListener), keyword, wxcode, token);
    }

    /**
     * Callback for row taps. It receives the adapter, the tapped view and the position exactly as
     * the adapter reported them.
     */
    public interface onItemClick{
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    /**
     * Registers the row callback. Passing null stops forwarding.
     */
    public void onItemClick(onItemClick onItemClick){
        this.onItemClick = onItemClick;
    }

    public interface onclick{
        void onclick(View view);
    }

    public void setOnclick(onclick onclick) {
        this.onclick = onclick;
    }

    /**
     * Forwards clicks from the dismiss text. The caller decides whether to close the dialog.
     */
    @Override
    public void onClick(View view) {
        if (onclick != null){
            onclick.onclick(view);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (onItemClick != null){
            onItemClick.onItemClick(adapter, view, position);
        }
    }
}
