/*
 * Shows a horizontal row of picture tiles, each with a delete button and a button for picking the
 * picture's category. While editing is on and the list holds fewer than maxSize entries, setList
 * appends a placeholder item that serves as the "add picture" tile. The category button opens a
 * OneWheelDialog and passes the tapped ImageItem as its bundle. The adapter is the dialog's
 * listener, so the chosen key is written back into that same item before the row refreshes.
 * Deleting a tile and switching edit mode both change the inherited list in place and then run it
 * back through setList.
 */
package com.jalrarix.rent.ui.activity.publish;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jalrarix.rent.R;
import com.jalrarix.rent.net.model.KeyValueBean;
import com.jalrarix.rent.ui.activity.RentApp;
import com.jalrarix.rent.ui.adapter.ListAdapter;
import com.jalrarix.rent.ui.widget.picture.ImageItem;
import com.jalrarix.rent.util.Density;
import com.jalrarix.rent.util.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

public class HorizontalListViewPictureAdapterWithExtra extends ListAdapter<ImageItem> implements OneWheelDialog.OnSingleItemSelectedListener {

    private boolean isNotEdit;
    private int maxSize;
    private int width;

    public HorizontalListViewPictureAdapterWithExtra(Context context, int maxSize) {
        super(context);
        // Tile width is the screen width minus Density.of(40), split three ways. For example, a
        // 1080-pixel screen with Density.of(40) at 120 gives (1080 - 120) / 3 = 320.
        width = (Density.getSceenWidth(context) - Density.of(40)) / 3;
        this.maxSize = maxSize;
    }

    public boolean isNotEdit() {
        return isNotEdit;
    }

    /**
     * Removes a trailing placeholder before the mode changes, so setList can decide again whether
     * one belongs. In read-only mode none is added back.
     */
    public void setNotEdit(boolean isNotEdit) {

        if (this.list != null && list.size() > 0 && list.get(list.size() - 1).isAdd()) {
            this.list.remove(this.list.size() - 1);
        }

        this.isNotEdit = isNotEdit;
        this.setList(list);
    }

    @Override
    public void setList(List<ImageItem> list) {
        if (list == null) {
            list = new ArrayList<ImageItem>();
        }
        // The size check counts a placeholder that is already present. With maxSize 3, two photos
        // get a placeholder (3 entries) and three photos get none.
        if (!isNotEdit && list.size() < maxSize) {
            // append the "add picture" placeholder when it is not already last
            if ((list.size() > 0 && !list.get(list.size() - 1).isAdd()) || list.size() <= 0) {
                ImageItem imageItem = new ImageItem();
                imageItem.setImagePath("drawable://" + R.drawable.gjfb_tjzp);
                imageItem.setAdd(true);
                list.add(imageItem);
            }
        }
        super.setList(list);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LinearLayout.inflate(context, R.layout.item_horizontal_image_with_extra, null);
            holder.ibtn_delete = (ImageButton) convertView.findViewById(R.id.ibtn_delete);
            holder.iv_photo = (ImageView) convertView.findViewById(R.id.iv_photo);
            holder.mButton = (Button) convertView.findViewById(R.id.btn_type);
            holder.mRelativeLayout=(RelativeLayout) convertView.findViewById(R.id.relative_type);
            // Height keeps a 183:138 ratio to the width. A 320-pixel width gives ceil(320 / 183 *
            // 138) = ceil(241.31) = 242.
            holder.iv_photo.setLayoutParams(new RelativeLayout.LayoutParams( width, (int) Math.ceil(width / 183d * 138)));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ImageItem imageItem = list.get(position);
        // There are three states. Read-only tiles show only the picture. Editable real pictures
        // show the delete button and the category bar. The placeholder is stretched with FIT_XY
        // and shows neither.
        if (isNotEdit) {
            holder.iv_photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
            holder.ibtn_delete.setVisibility(View.GONE);
            holder.mRelativeLayout.setVisibility(View.GONE);
        } else if (!imageItem.isAdd()) {
            holder.iv_photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
            holder.ibtn_delete.setVisibility(View.VISIBLE);
            holder.mRelativeLayout.setVisibility(View.VISIBLE);
        } else {
            holder.iv_photo.setScaleType(ImageView.ScaleType.FIT_XY);
            holder.ibtn_delete.setVisibility(View.GONE);
            holder.mRelativeLayout.setVisibility(View.GONE);
        }
        if (imageItem != null && !TextUtils.isEmpty(imageItem.getImagePath())) {
            // Swapping "/thumb/" for "/" in the path makes the loader fetch the full picture
            // instead of its thumbnail.
            ImageLoaderUtil.getInstance().displayImage(imageItem.getImagePath().replaceAll("/thumb/", "/"), holder.iv_photo);

        } else {
            // The drawable is cleared so a recycled view does not keep showing the previous row's
            // picture.
            holder.iv_photo.setImageDrawable(null);
        }
        // When the app dictionary is not loaded, categories is null and the loop below runs over
        // an empty list, so the default label stays.
        List<KeyValueBean> categories = RentApp.getInstance().getDictionary() == null ? null : RentApp.getInstance().getDictionary().getPic_360_category();

        // The label is reset on every bind because convertView is reused across rows. The label is
        // replaced only if a category key equals the item's image type as a string.
        holder.mButton.setText("选择实景分类");
        boolean hasFind = false;
        for (KeyValueBean kb : categories == null ? new ArrayList<KeyValueBean>() : categories) {
            if (kb.getKey().equals(("" + imageItem.getImageType()))) {
                holder.mButton.setText(kb.getValue());
                hasFind = true;
                break;
            }
        }
        if (!hasFind)
            holder.mButton.setText("选择实景分类");

        // The delete handler clears the item's type and removes it by the position captured when
        // the row was bound. Any exception from the removal is printed and ignored. setList then
        // re-adds the placeholder if there is room.
        holder.ibtn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imageItem.isAdd()) {
                    list.remove(list.size() - 1);
                }
                try {
                    imageItem.setImageType("");
                    list.remove(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                setList(list);
            }
        });
        holder.mButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The item is passed as the dialog bundle so onSingleItemSelected knows which
                // picture to update. The initial key must be set before show, because the dialog
                // reads it when it is created.
                OneWheelDialog oneWheelDialog = new OneWheelDialog(context, context.getString(R.string.pic360type), RentApp.getInstance().getDictionary() == null ? null : RentApp.getInstance().getDictionary().getPic_360_category(), imageItem);
                oneWheelDialog.setInitKey(imageItem.getImageType());
                oneWheelDialog.setOnSingleItemSelectedListener(HorizontalListViewPictureAdapterWithExtra.this);
                oneWheelDialog.show();
                HorizontalListViewPictureAdapterWithExtra.this.notifyDataSetChanged();
            }
        });
        return convertView;
    }

    @Override
    public void onSingleItemSelected(KeyValueBean item, Object bundle) {
        if (bundle instanceof ImageItem && item != null) {
            ImageItem imageItem=(ImageItem)bundle;
            imageItem.setImageType(item.getKey());
        }
        notifyDataSetChanged();
    }

    @Override
    public void onNothingSelected() {
        notifyDataSetChanged();
    }

    /**
     * Caches a row's child views in the convertView tag so recycled rows skip the lookups.
     */
    static class ViewHolder {
        ImageButton ibtn_delete;
        ImageView iv_photo;
        Button mButton;
        RelativeLayout mRelativeLayout;
    }
}
