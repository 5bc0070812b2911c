/*
 * Adapts UserAccount entries to rows of the login auto-complete list. Each row shows the username,
 * the city's display name and a delete control. One shared click listener routes clicks on those
 * three views to the registered AutoCompleteCallBack by view id. The callback can recover the
 * clicked account from the view's tag.
 */
package com.jalrarix.rent.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jalrarix.rent.R;
import com.jalrarix.rent.config.Constants;
import com.jalrarix.rent.net.model.UserAccount;
import com.jalrarix.sdk.widget.ArrayAdapter;

import java.util.List;

public class AutoCompleteAdapter extends ArrayAdapter<UserAccount> {


    /**
     * Set through addAutoCompleteCallBack. It must be set before any row is clicked, because
     * mClickListener calls it without a null check.
     */
    private AutoCompleteCallBack mCallBack;

    public AutoCompleteAdapter(Context context, List<UserAccount> ObjectList) {
        super(context, R.layout.activity_login_auto_complete_item, ObjectList);
    }

    public void addAutoCompleteCallBack(AutoCompleteCallBack callBack) {
        mCallBack = callBack;
    }

    public interface AutoCompleteCallBack {
        void onCityName(View v);

        void onUserName(View v);

        void onDelete(View v);
    }


    /**
     * A single instance is shared by all rows. Clicks on any view id other than the three listed
     * do nothing.
     */
    public View.OnClickListener mClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.activity_login_auto_complete_item_username:
                    mCallBack.onUserName(v);
                    break;
                case R.id.activity_login_auto_complete_item_cityname:
                    mCallBack.onCityName(v);
                    break;
                case R.id.activity_login_auto_complete_item_button:
                    mCallBack.onDelete(v);
                    break;
            }
        }
    };

    @Override
    public View attachDataToView(int position, UserAccount item, View view) {

        TextView userName = (TextView) view.findViewById(R.id.activity_login_auto_complete_item_username);
        userName.setText(item.username);

        TextView cityName = (TextView) view.findViewById(R.id.activity_login_auto_complete_item_cityname);
        // Constants.getCityShowName turns the stored city value into the text shown.
        cityName.setText(Constants.getCityShowName(item.city));

        View delete = view.findViewById(R.id.activity_login_auto_complete_item_button);

        // bind event to components
        delete.setTag(item);
        // Each view's tag holds the UserAccount of its row, so a callback reads the account with
        // v.getTag(). Tags are set again on every bind, so a reused view points at its current
        // item.
        userName.setTag(item);
        cityName.setTag(item);
        delete.setOnClickListener(mClickListener);
        userName.setOnClickListener(mClickListener);
        cityName.setOnClickListener(mClickListener);

        return view;
    }
}
