/*
 * Shows a chat screen titled with the "name" extra and lists the text lines typed into it.
 * initData2 must run before any click, because it creates the adapter that sendMessage later
 * appends to. sendMessage adds the trimmed input to the adapter's data, refreshes the list,
 * scrolls to the end and clears the box. show is the entry point from another activity and plays
 * the shared transition.
 */
package com.galvora.athome100.module.im.tools;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvora.athome100.R;
import com.galvora.athome100.comment.base.BaseActivity;
import com.galvora.athome100.utils.UIUtils;
import com.galvora.athome100.widget.MyContentLinearLayoutManager;

import java.util.ArrayList;

/**
 * 聊天页：没有消息服务器，发出的消息只显示在本页
 */
public class TestChatActivity extends BaseActivity {

    private RecyclerView rvMessage;
    private EditText edMessage;
    private MessageAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_chat;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("name"));
        rvMessage = findViewById(R.id.rv_message);
        edMessage = findViewById(R.id.ed_message);
        rvMessage.setLayoutManager(new MyContentLinearLayoutManager(this));
        mAdapter = new MessageAdapter();
        // sendMessage adds straight into getData(), so the adapter is handed its own mutable
        // ArrayList here.
        mAdapter.setNewData(new ArrayList<>());
        rvMessage.setAdapter(mAdapter);
        findViewById(R.id.ll_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_send).setOnClickListener(v -> sendMessage());
    }

    private void sendMessage() {
        String text = edMessage.getText().toString().trim();
        // Input made only of whitespace trims to empty and is dropped, so no blank rows are added.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        mAdapter.getData().add(text);
        mAdapter.notifyDataSetChanged();
        // Scrolls to the newest row; after the first message the index is 0.
        rvMessage.scrollToPosition(mAdapter.getData().size() - 1);
        edMessage.setText("");
    }

    public static void show(Activity activity, String name) {
        Intent intent = new Intent(activity, TestChatActivity.class);
        intent.putExtra("name", name);
        activity.startActivity(intent);
        UIUtils.startAnim(activity);
    }

    /**
     * Binds each String in the data list to the tv_message view of the item layout.
     */
    class MessageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public MessageAdapter() {
            super(R.layout.layout_chat_message_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_message, item);
        }
    }
}
