package com.jalrarix.rent.impl;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrarix.rent.R;
import com.jalrarix.rent.beans.HeaderBean;
import com.jalrarix.rent.ui.activity.im.OtherMessageActivity;
import com.jalrarix.rent.utils.UserConfig;
import com.lanberen.nimlibrary.ui.adapter.ChatListAdapter;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class HeaderViewImpl implements Parcelable, ChatListAdapter.HeaderViewInterface{
    private HeaderBean headerNoticeBean;
    private HeaderBean headerActivityBean;
    private HeaderBean headerSystemMessageBean;

    public HeaderViewImpl() {
    }

    class ChatListViewHolder extends RecyclerView.ViewHolder{
        ViewDataBinding binding;

        Badge badgeNotice, badgeActivity, badgeSystem;

        ChatListViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // 365公告
            badgeNotice = new QBadgeView(binding.getRoot().getContext()).bindTarget(binding.getRoot().findViewById(R.id.layout_headview_notice));
            badgeNotice.setBadgeGravity(Gravity.TOP | Gravity.START);
            badgeNotice.setBadgeTextColor(Color.WHITE);
            badgeNotice.setBadgeBackgroundColor(Color.RED);
            badgeNotice.setGravityOffset(48, 15, true);
            badgeNotice.setBadgeTextSize(11, true);
            badgeNotice.setBadgePadding(2, true);

            // 活动提醒
            if (TextUtils.equals(UserConfig.INSTANCE.readCity(), "nj")) {
                badgeActivity = new QBadgeView(binding.getRoot().getContext()).bindTarget(binding.getRoot().findViewById(R.id.layout_headview_activity));
                badgeActivity.setBadgeGravity(Gravity.TOP | Gravity.START);
                badgeActivity.setBadgeTextColor(Color.WHITE);
                badgeActivity.setBadgeBackgroundColor(Color.RED);
                badgeActivity.setGravityOffset(48, 15, true);
                badgeActivity.setBadgeTextSize(11, true);
                badgeActivity.setBadgePadding(2, true);
            }

            // 系统消息
            badgeSystem = new QBadgeView(binding.getRoot().getContext()).bindTarget(binding.getRoot().findViewById(R.id.layout_headview_systemmessage));
            badgeSystem.setBadgeGravity(Gravity.TOP | Gravity.START);
            badgeSystem.setBadgeTextColor(Color.WHITE);
            badgeSystem.setBadgeBackgroundColor(Color.RED);
            badgeSystem.setGravityOffset(48, 15, true);
            badgeSystem.setBadgeTextSize(11, true);
            badgeSystem.setBadgePadding(2, true);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.view_headerview, parent, false);
        return new ChatListViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChatListViewHolder chatListViewHolder = (ChatListViewHolder) holder;
        // data binding variable ids
        chatListViewHolder.binding.setVariable(23, headerNoticeBean);
        if (TextUtils.equals(UserConfig.INSTANCE.readCity(), "nj")) {
            chatListViewHolder.binding.setVariable(22, headerActivityBean);
        }
        chatListViewHolder.binding.setVariable(24, headerSystemMessageBean);
        chatListViewHolder.binding.setVariable(12, UserConfig.INSTANCE.readCity());
        chatListViewHolder.binding.executePendingBindings();

        // 365公告
        chatListViewHolder.itemView.findViewById(R.id.layout_headview_notice).setOnClickListener(v -> {
            Context context = ((ChatListViewHolder) holder).binding.getRoot().getContext();
            Intent intent = new Intent(context, OtherMessageActivity.class);
            intent.putExtra("value", "notice");
            intent.putExtra("type", "365公告");
            context.startActivity(intent);
        });
        chatListViewHolder.badgeNotice.setBadgeNumber(headerNoticeBean.getUnreadCount());

        // 活动提醒
        if (TextUtils.equals(UserConfig.INSTANCE.readCity(), "nj")) {
            holder.itemView.findViewById(R.id.layout_headview_activity).setOnClickListener(v -> {
                Context context = ((ChatListViewHolder) holder).binding.getRoot().getContext();
                Intent intent = new Intent(context, OtherMessageActivity.class);
                intent.putExtra("value", "activity");
                intent.putExtra("type", "活动提醒");
                context.startActivity(intent);
            });
            chatListViewHolder.badgeActivity.setBadgeNumber(headerActivityBean.getUnreadCount());
        }

        // 系统消息
        holder.itemView.findViewById(R.id.layout_headview_systemmessage).setOnClickListener(v -> {
            Context context = ((ChatListViewHolder) holder).binding.getRoot().getContext();
            Intent intent = new Intent(context, OtherMessageActivity.class);
            intent.putExtra("value", "system");
            intent.putExtra("type", "系统消息");
            context.startActivity(intent);
        });
        chatListViewHolder.badgeSystem.setBadgeNumber(headerSystemMessageBean.getUnreadCount());
    }

    public void setHeaderNoticeBean(HeaderBean noticeBean) {
        headerNoticeBean = noticeBean;
    }

    public void setHeaderActivityBean(HeaderBean activityBean) {
        headerActivityBean = activityBean;
    }

    public void setHeaderSystemMessageBean(HeaderBean systemMessageBean) {
        headerSystemMessageBean = systemMessageBean;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.headerNoticeBean, flags);
        dest.writeParcelable(this.headerActivityBean, flags);
        dest.writeParcelable(this.headerSystemMessageBean, flags);
    }

    protected HeaderViewImpl(Parcel in) {
        this.headerNoticeBean = in.readParcelable(HeaderBean.class.getClassLoader());
        this.headerActivityBean = in.readParcelable(HeaderBean.class.getClassLoader());
        this.headerSystemMessageBean = in.readParcelable(HeaderBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<HeaderViewImpl> CREATOR = new Parcelable.Creator<HeaderViewImpl>() {
        @Override
        public HeaderViewImpl createFromParcel(Parcel source) {
            return new HeaderViewImpl(source);
        }

        @Override
        public HeaderViewImpl[] newArray(int size) {
            return new HeaderViewImpl[size];
        }
    };
}
