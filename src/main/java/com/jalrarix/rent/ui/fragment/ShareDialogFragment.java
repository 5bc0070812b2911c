/*
 * Shows a dialog listing share choices; tapping a row records the choice in `choiceId` and swaps
 * the preview image. Confirm shows a progress bar and asks `ShareDialogViewModel` for a QR code
 * for the house. The observer registered in `onActivityCreated` handles the reply: it stores the
 * QR code and copy text on `houseModel`, then sends a mini-program share or opens a poster or
 * media screen, depending on `choiceId`. `choiceId` is the only state shared between the adapter
 * callback and that observer. Build instances through `getInstance` so the argument keys read in
 * `onCreateView` are present.
 */
package com.jalrarix.rent.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrarix.rent.R;
import com.jalrarix.rent.beans.ChoiceModel;
import com.jalrarix.rent.beans.HouseModel;
import com.jalrarix.rent.beans.Params;
import com.jalrarix.rent.beans.ShareExtraInfoResponse;
import com.jalrarix.rent.ui.activity.shop.HousePicListActivity;
import com.jalrarix.rent.ui.activity.shop.LocalShopPromotionActivity;
import com.jalrarix.rent.ui.adapter.ShareChoiceAdapter;
import com.jalrarix.rent.utils.BaseObserver2;
import com.jalrarix.rent.viewmodel.ShareDialogViewModel;
import com.jalrarix.rent.wxapi.SendWeixinUtils;
import com.lanberen.commonlibrary.network.other.Resource;

import java.util.ArrayList;

public class ShareDialogFragment extends CommonDialogFragment {
    private ShareDialogViewModel vm;
    private HouseModel houseModel;
    /**
     * Choices shown by `ShareChoiceAdapter`; read from argument key "value1" and passed to the
     * adapter as is.
     */
    private ArrayList<ChoiceModel> list = null;
    /**
     * Defaults to "wx_share", so confirming without tapping a row takes the mini-program route;
     * written by the adapter callback and read when the QR code reply arrives.
     */
    private String choiceId = "wx_share";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keys match those written in `getInstance`; a dialog created without arguments makes
        // `getArguments()` return null and throws here.
        list = (ArrayList<ChoiceModel>) getArguments().getSerializable("value1");
        houseModel = (HouseModel) getArguments().getSerializable("value2");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public View getCustomView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.more_choice_share_layout, container, false);
        ImageView pic_preview = view.findViewById(R.id.pic_preview);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_choice_share);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Any choice id not in the switch still updates `choiceId` but leaves the preview image as
        // it was.
        ShareChoiceAdapter adapter = new ShareChoiceAdapter(list, (model, position) -> {
            choiceId = model.getChoiceId();
            switch (choiceId) {
                case "wx_share":
                    pic_preview.setImageResource(R.mipmap.wx_share_pre);
                    break;
                case "house_poster":
                    pic_preview.setImageResource(R.mipmap.house_pos_pre);
                    break;
                case "img_video":
                    pic_preview.setImageResource(R.mipmap.img_video_pre);
                    break;
                case "long_poster":
                    pic_preview.setImageResource(R.mipmap.long_poster_pre);
                    break;
                case "img_poster":
                    pic_preview.setImageResource(R.mipmap.img_poster_pre);
                    break;
            }
        });
        recyclerView.setAdapter(adapter);
        view.findViewById(R.id.layout_confirm).setOnClickListener(v -> {
            //提交
            if (view.findViewById(R.id.pb_share_ensure).getVisibility() == View.VISIBLE) return;
            view.findViewById(R.id.pb_share_ensure).setVisibility(View.VISIBLE);
            // `vm` is assigned in `onActivityCreated`; the result comes back through the observer
            // registered there, not through this call.
            vm.shopQrcode(houseModel.getId());
        });
        view.findViewById(R.id.btn_cancel).setOnClickListener(v -> dismissDialog());
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The observer is tied to the view lifecycle owner, so replies that arrive after the view
        // is destroyed are not delivered.
        vm = new ShareDialogViewModel();
        vm.getShareExtraInfoResponse().observe(getViewLifecycleOwner(), new BaseObserver2<ShareExtraInfoResponse>() {
            @Override
            public void onSucess(Resource<ShareExtraInfoResponse> shareExtraInfoResponseResource) {
                // Written onto `houseModel` before branching, so the screens launched below
                // receive the QR code and text inside the model they are handed.
                houseModel.setQrCode(shareExtraInfoResponseResource.getData().getQrcode());
                houseModel.setCopyShareContent(shareExtraInfoResponseResource.getData().getText());
                // With an empty `choiceId` this returns before `dismissDialog`, leaving the dialog
                // open with its progress bar showing.
                if (TextUtils.isEmpty(choiceId))
                    return;
                switch (choiceId) {
                    case "wx_share":
                        Params.shareType = "26";
                        // Sent on a new thread rather than the main thread. The title is built
                        // with `isInterPhone` false, so it is just the block show name, and the
                        // description comes from `getShareContent`.
                        new Thread(() -> SendWeixinUtils.sendWXMiniProgram(context, getShareContent(houseModel), shareExtraInfoResponseResource.getData().getLink(), getShareTitle(houseModel, false), houseModel.getImagePath(), false)).start();
                        break;
                    case "house_poster":
                        Intent intent = new Intent(context, LocalShopPromotionActivity.class);
                        intent.putExtra("value", houseModel);
                        context.startActivity(intent);
                        break;
                    case "img_video":
                        // The target screen is passed as a fully qualified class-name string, so
                        // renaming `MusicChoiceActivity`, `LongPromotionActivity` or
                        // `PuzzleActivity` will not be caught by the compiler.
                        HousePicListActivity.Companion.goToShare(houseModel, "com.jalrarix.rent.ui.activity.shop.MusicChoiceActivity", context);
                        break;
                    case "long_poster":
                        HousePicListActivity.Companion.goToShare(houseModel, "com.jalrarix.rent.ui.activity.shop.LongPromotionActivity", context);
                        break;
                    case "img_poster":
                        HousePicListActivity.Companion.goToShare(houseModel, "com.jalrarix.rent.ui.activity.shop.PuzzleActivity", context);
                        break;
                }
                // Choice ids without a case fall through to here, closing the dialog without
                // sharing anything.
                dismissDialog();
            }

            @Override
            public void onError(Resource<ShareExtraInfoResponse> error) {
                dismissDialog();
            }
        });
    }

    /**
     * Packs the choice list and house into the Bundle keys "value1" and "value2" that
     * `onCreateView` reads back.
     */
    public static ShareDialogFragment getInstance(ArrayList<ChoiceModel> list, HouseModel houseModel) {
        ShareDialogFragment dialog = new ShareDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("value1", list);
        args.putSerializable("value2", houseModel);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * With `isInterPhone` true, the title gets a newline and the summary from `getShareContent`
     * appended; a null `Boolean` would throw when unboxed.
     */
    private String getShareTitle(HouseModel houseModel, Boolean isInterPhone) {
        String title = houseModel.getBlockshowname();
        if (isInterPhone) {
            title = title + "\n" + getShareContent(houseModel);
        }
        return title;
    }

    /**
     * Builds a "|"-separated summary from optional fields and trims one trailing separator.
     * Example: a residential type with room type "A", area "90", floor "5" and an empty price
     * gives "A|90|5|", which becomes "A|90|5".
     */
    private String getShareContent(HouseModel houseModel) {
        StringBuilder builder = new StringBuilder();
        // Room type is only included for the three residential types; a null `getInfoType()`
        // throws here, since a switch on a null String fails.
        switch (houseModel.getInfoType()) {
            case "住宅":
            case "公寓":
            case "别墅":
                if (!TextUtils.isEmpty(houseModel.getRoomType())) {
                    builder.append(houseModel.getRoomType() + "|");
                }
                break;
        }
        if (!TextUtils.isEmpty(houseModel.getBuildarea())) {
            builder.append(houseModel.getBuildarea() + "|");
        }
        // The floor is left out for the parking-space type even when it is set.
        if (!houseModel.getInfoType().equals("车库车位") && !TextUtils.isEmpty(houseModel.getBuildingfloor())) {
            builder.append(houseModel.getBuildingfloor() + "|");
        }
        if (!TextUtils.isEmpty(houseModel.getPrice())) {
            builder.append(houseModel.getPrice());
        }
        String shareContent = builder.toString();
        if (shareContent.endsWith("|")) {
            return shareContent.substring(0, shareContent.length() - 1);
        }
        return shareContent;
    }
}
