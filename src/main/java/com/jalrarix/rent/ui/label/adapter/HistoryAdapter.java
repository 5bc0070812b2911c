/*
 * Binds LabelHistoryModel entries to purchase history rows and reuses inflated rows through a
 * ViewHolder stored in each row's tag. Every text goes through check, which turns null or empty
 * values into an empty string. Date fields also go through timeformat, which rewrites yyyy-MM-dd
 * text into a dotted yyyy.MM.dd form. A null item clears every field except the fixed order id
 * prefix.
 */
package com.jalrarix.rent.ui.label.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrarix.core.adapter.BaseCacheListAdapter;
import com.jalrarix.rent.R;
import com.jalrarix.rent.model.LabelHistoryModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.lang.StringUtils;

public class HistoryAdapter extends BaseCacheListAdapter<LabelHistoryModel> {

    private final LayoutInflater inflater;

    public HistoryAdapter(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // A new row is inflated only when no recycled view is passed in, and the holder is
            // attached as its tag so later calls can skip the findViewById lookups.
            convertView = inflater.inflate(R.layout.lable_histroy_list_item, null);
            holder = new ViewHolder();
            convertView.setTag(holder);
            holder.expire_time = (TextView) convertView.findViewById(R.id.expire_time);
            holder.order_id = (TextView) convertView.findViewById(R.id.order_id);
            holder.order_time = (TextView) convertView.findViewById(R.id.order_time);
            holder.tag_name = (TextView) convertView.findViewById(R.id.tag_name);
            holder.tag_price = (TextView) convertView.findViewById(R.id.tag_price);
            holder.tag_num = (TextView) convertView.findViewById(R.id.tag_num);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        LabelHistoryModel item = getItem(position);

        // Recycled rows keep their old text, so a null item must blank each field explicitly.
        if (null != item) {
            holder.order_id.setText("交易号" + check(item.getOrderId()));
            holder.order_time.setText(check(timeformat(item.getBuyDate())));
            holder.tag_name.setText(check(item.getTagName()));
            holder.tag_price.setText(check(item.getTagTotalPrice()));
            holder.tag_num.setText("X" + check(item.getTagNum()));
            holder.expire_time.setText("标签到期时间: " + check(timeformat(item.getExpireTime())));
        } else {
            holder.order_id.setText("交易号");
            holder.order_time.setText("");
            holder.tag_name.setText("");
            holder.tag_price.setText("");
            holder.tag_num.setText("");
            holder.expire_time.setText("");
        }


        return convertView;
    }

    /**
     * These formatters are created once per adapter and shared by every row, not created for each
     * row.
     */
    SimpleDateFormat dateParese = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd");

    /**
     * Null or empty input is returned unchanged, and so is text that fails to parse. parse reads
     * only the leading yyyy-MM-dd part, so a value with a time after the date still gets
     * reformatted.
     */
    private String timeformat(String check) {
        String time = check;
        if (!StringUtils.isEmpty(check)) {
            try {
                Date date = dateParese.parse(check);
                time = dateFormat.format(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        return time;
    }

    private String check(String value) {
        return check(value, "");
    }

    /**
     * StringUtils.isEmpty treats only null and "" as empty, so text made of spaces is passed
     * through unchanged.
     */
    private String check(String value, String defaultValue) {
        return !StringUtils.isEmpty(value) ? value : defaultValue;
    }

    private static class ViewHolder {
        public TextView order_id;
        public TextView order_time;
        public TextView tag_name;
        public TextView tag_price;
        public TextView tag_num;
        public TextView expire_time;
    }
}
