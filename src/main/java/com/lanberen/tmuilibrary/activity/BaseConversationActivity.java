/*
 * Shows one conversation from the local store and adds typed messages to it. initParams reads the
 * other user's id and nickname from the intent, builds the list adapter and wires the send button.
 * loadData refills the list from PlainTextDBHelper, which also marks that conversation read.
 * Sending stores the text as an outgoing message and then rereads the whole conversation, so a new
 * message reaches the screen through the database, not by appending to the adapter.
 */
package com.lanberen.tmuilibrary.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.jalrarix.rent.R;
import com.lanberen.commonlibrary.baseact.BaseActivity;
import com.prirator.dbhelper.PlainTextDBHelper;

/**
 * Conversation with one IM user (intent extras "UserId" and "UserNickName"): the messages and a
 * line to write and send another.
 */
public class BaseConversationActivity extends BaseActivity {
    protected String chatUserId;
    protected String chatUserNickName;
    private ArrayAdapter<String> adapter;

    @Override
    public int initViews() {
        return R.layout.tm_activity_conversation;
    }

    @Override
    public void initParams() {
        chatUserId = getIntent().getStringExtra("UserId");
        chatUserNickName = getIntent().getStringExtra("UserNickName");
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ((ListView) findViewById(R.id.lv_messages)).setAdapter(adapter);
        final EditText input = findViewById(R.id.et_message);
        findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString();
                // Empty input is ignored, so no blank message is ever stored.
                if (!TextUtils.isEmpty(text)) {
                    PlainTextDBHelper.getInstance(BaseConversationActivity.this).addMessage(chatUserId, text, true);
                    input.setText("");
                    // Rereading also clears the unread flag of every message with this user,
                    // including incoming ones stored since the screen opened.
                    loadData();
                }
            }
        });
    }

    @Override
    public void loadData() {
        // Clearing first keeps each message from appearing twice, because getMessages returns the
        // whole conversation on every call.
        adapter.clear();
        adapter.addAll(PlainTextDBHelper.getInstance(this).getMessages(chatUserId));
    }

    @Override
    public int setStatusBarTranslucent() {
        return 0;
    }

    @Override
    public int setStatusBarColor() {
        return Color.BLACK;
    }
}
