/*
 * Customizes chat-list rows. For a contact's accid, it looks up a JSON record in the default MMKV
 * under the key formed by the current account, "_", and the accid, then decodes it into
 * AccidPhoneResponse. The record's phone replaces the shown name, and its from value picks a
 * colored source badge. Keys include the logged-in account, so the same accid under two accounts
 * reads two different records. It is Parcelable with no state, so it can travel in an Intent; a
 * rebuilt copy still gets an MMKV reference from its field initializer.
 */
package com.jalrarix.rent.impl;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.jalrarix.rent.R;
import com.jalrarix.rent.beans.AccidPhoneResponse;
import com.lanberen.nimlibrary.manager.UserManager;
import com.lanberen.nimlibrary.ui.adapter.ChatListAdapter;
import com.tencent.mmkv.MMKV;

public class CustomerUIImpl implements Parcelable, ChatListAdapter.CustomerUIInterface {
    /**
     * The field initializer runs for both constructors, including the one used when unparceling.
     */
    private MMKV kv = MMKV.defaultMMKV();

    public CustomerUIImpl() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    protected CustomerUIImpl(Parcel in) {

    }

    public static final Creator<CustomerUIImpl> CREATOR = new Creator<CustomerUIImpl>() {
        @Override
        public CustomerUIImpl createFromParcel(Parcel source) {
            return new CustomerUIImpl(source);
        }

        @Override
        public CustomerUIImpl[] newArray(int size) {
            return new CustomerUIImpl[size];
        }
    };

    @Override
    public void nameChange(TextView textView, String accid) {
        // The key is, for example, "u1_a9" for account "u1" and accid "a9". A missing key returns
        // the "" default, and then the name is left as it was.
        if (!TextUtils.isEmpty(kv.getString(UserManager.getUserAccount().getFirst() + "_" + accid, ""))) {
            AccidPhoneResponse accidPhoneResponse = GsonUtils.fromJson(kv.getString(UserManager.getUserAccount().getFirst() + "_" + accid, ""), AccidPhoneResponse.class);
            // A record with an empty phone also leaves the existing name.
            if (!TextUtils.isEmpty(accidPhoneResponse.getPhone())){
                textView.setText(accidPhoneResponse.getPhone());
            }
        }
    }

    @Override
    public void fromChange(TextView textView, String accid) {
        // No stored record means no badge, so the view is hidden.
        if (TextUtils.isEmpty(kv.getString(UserManager.getUserAccount().getFirst() + "_" + accid, ""))) {
            textView.setVisibility(View.GONE);
        } else {
            AccidPhoneResponse accidPhoneResponse = GsonUtils.fromJson(kv.getString(UserManager.getUserAccount().getFirst() + "_" + accid, ""), AccidPhoneResponse.class);
            // A record without a from value clears and hides the badge.
            if (TextUtils.isEmpty(accidPhoneResponse.getFrom())) {
                textView.setText("");
                textView.setVisibility(View.GONE);
            } else if (accidPhoneResponse.getFrom().equals("淘客包")) {
                // Only these three source labels get a badge, each with its own text color and
                // background. Any other from value leaves the view's earlier text and visibility
                // unchanged.
                textView.setText(accidPhoneResponse.getFrom());
                textView.setTextColor(Color.parseColor("#648EF8"));
                textView.setBackgroundResource(R.drawable.shape_im_tao);
                textView.setVisibility(View.VISIBLE);
            } else if (accidPhoneResponse.getFrom().equals("抢客户")) {
                textView.setText(accidPhoneResponse.getFrom());
                textView.setTextColor(Color.parseColor("#FF5C35"));
                textView.setBackgroundResource(R.drawable.shape_im_rob);
                textView.setVisibility(View.VISIBLE);
            } else if (accidPhoneResponse.getFrom().equals("抢房源")) {
                textView.setText(accidPhoneResponse.getFrom());
                textView.setTextColor(Color.parseColor("#F5B155"));
                textView.setBackgroundResource(R.drawable.shape_im_rush);
                textView.setVisibility(View.VISIBLE);
            }
        }
    }
}
