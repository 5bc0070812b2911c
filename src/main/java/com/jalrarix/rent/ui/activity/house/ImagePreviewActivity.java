/*
 * Shows a swipeable full-screen pager of the images passed in the launching intent and can return
 * a result that either deletes the shown image or moves it to the front as the cover. onCreate
 * reads the extras into data, currentPosition and the two flags, then builds the title bar, then
 * creates one ImagePreviewFragment per entry of data. Page changes update currentPosition, which
 * the delete and set-cover handlers read, and refresh the cover button. Fragments report image
 * sizes into point, and 300 ms after each page change those sizes are pushed back to the
 * neighbouring pages.
 */
package com.jalrarix.rent.ui.activity.house;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.facebook.imagepipeline.image.ImageInfo;
import com.jalrarix.rent.R;
import com.jalrarix.rent.beans.CoverBean;
import com.jalrarix.rent.utils.ToastUtils;
import com.lanberen.commonlibrary.baseact.BaseActivity;
import com.lanberen.commonlibrary.dialog.ChoiceDialog;
import com.lanberen.imagelibrary.preview.ImagePreviewFragment;
import com.lanberen.imagelibrary.preview.MultiTouchViewPager;
import com.lanberen.imagelibrary.preview.ViewPagerFragmentAdapter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import me.relex.circleindicator.CircleIndicator;

public class ImagePreviewActivity extends BaseActivity {
    /**
     * 是否可设为封面
     */
    private boolean isSetCover;
    /**
     * 是否显示删除按钮
     */
    private boolean shouldShowDelete;

    private ImageButton ib_nav_left;
    private TextView tv_nav_title, tv_nav_right;
    private MultiTouchViewPager imagepreview_viewpager;
    private CircleIndicator imagepreview_indicator;
    private ViewPagerFragmentAdapter adapter;
    /**
     * Holds one fragment per entry of data in the same order, so fragments.get(i) shows
     * data.get(i).
     */
    private ArrayList<Fragment> fragments;
    /**
     * Starts from the "position" extra and is updated in onPageSelected; the delete and set-cover
     * handlers both act on the entry at this index.
     */
    private int currentPosition = 0;

    /**
     * Keyed by the page index as a decimal string, such as "2", holding the latest ImageInfo that
     * page reported; a later report for the same page overwrites the earlier one.
     */
    private HashMap<String, ImageInfo> point;

    /**
     * The pending 300 ms neighbour refresh; it is replaced on each page change and disposed in
     * onDestroy so it cannot fire after teardown.
     */
    private Disposable disposable;

    private TextView tv_set;

    /**
     * Filled from the "data" extra; initTitle and initView call data.size() directly, so the
     * launching intent must supply it.
     */
    private ArrayList<CoverBean> data;

    @Override
    public int initViews() {
        return R.layout.activity_image_preview;
    }

    @Override
    public void loadData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initData must run first because initTitle and initView both read data and
        // currentPosition.
        initData();
        initTitle();
        initView();
    }

    private void initData() {
        point = new HashMap<>();

        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            data = mBundle.getParcelableArrayList("data");
            // Bundle.getInt and getBoolean return 0 and false for missing keys, so the defaults
            // are the first page with both options off.
            currentPosition = mBundle.getInt("position");
            isSetCover = mBundle.getBoolean("isSetCover");
            shouldShowDelete = mBundle.getBoolean("shouldShowDelete");
        }
        fragments = new ArrayList<Fragment>();
    }

    private void initTitle() {
        ib_nav_left=(ImageButton)findViewById(com.lanberen.commonlibrary.R.id.ib_nav_left);
        ib_nav_left.setImageResource(R.mipmap.ic_arrow_write_left);
        ib_nav_left.setOnClickListener(v -> ImagePreviewActivity.this.onBackPressed());

        tv_nav_title=(TextView)findViewById(com.lanberen.commonlibrary.R.id.tv_nav_title);
        tv_nav_title.setTextColor(Color.WHITE);
        // The text is the 1-based page over the count, e.g. index 2 of 5 images gives "3/5".
        tv_nav_title.setText((currentPosition+1)+"/"+data.size());

        tv_nav_right = (TextView)findViewById(R.id.tv_nav_right);
        tv_nav_right.setTextColor(Color.WHITE);
        tv_nav_right.setText("删除");
        tv_nav_right.setVisibility(shouldShowDelete ? View.VISIBLE : View.GONE);
        tv_nav_right.setOnClickListener(v -> {
            ChoiceDialog choiceDialog = ChoiceDialog.getInstanceByChoice("确认删除照片吗？", "确定", "取消");
            choiceDialog.setOnDialogPosListener(() -> {
                // Confirming does nothing if currentPosition is no longer a valid index.
                if (data.size() <= currentPosition) {
                    return;
                }
                Intent intent = new Intent();
                CoverBean coverBean = data.get(currentPosition);
                // The entry is read before removal so the deleted URL can still be returned under
                // "url".
                data.remove(currentPosition);
                ArrayList<String> urls = new ArrayList<>();
                // The remaining URLs keep their order, e.g. deleting index 1 of [a, b, c] returns
                // urls [a, c], url b, position 1 and type 1.
                for (int i = 0; i < data.size(); i++) {
                    urls.add(data.get(i).getUrl());
                }
                intent.putExtra("position", currentPosition);
                intent.putExtra("urls", urls);
                intent.putExtra("url", coverBean.getUrl());
                // Type 1 marks a deletion; the set-cover handler returns type 2.
                intent.putExtra("type", 1);
                setResult(Activity.RESULT_OK, intent);
                finish();
            });
            choiceDialog.show(ImagePreviewActivity.this);
        });
        findViewById(R.id.view_nav_line).setVisibility(View.GONE);
        // The title is hidden, yet onPageSelected keeps updating its text.
        tv_nav_title.setVisibility(View.GONE);

    }

    private void initView() {
        imagepreview_viewpager = findViewById(R.id.imagepreview_viewpager);
        imagepreview_indicator = findViewById(R.id.imagepreview_indicator);
        tv_set = (TextView) findViewById(R.id.tv_set);
        // 设置封面状态
        setCoverState();
        for (int i=0; i<data.size(); i++) {
            ImagePreviewFragment fragment = ImagePreviewFragment.newInstance(Uri.parse(data.get(i).getUrl().startsWith("http") ? data.get(i).getUrl() : "file://"+data.get(i).getUrl()), i);
            fragment.setOnPicChangedListener((position, imageInfo) -> {
                point.put(""+position, imageInfo);
            });
            fragments.add(fragment);
        }
        adapter=new ViewPagerFragmentAdapter(fragments, getSupportFragmentManager());
        imagepreview_viewpager.setAdapter(adapter);
        imagepreview_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                // Cancelling the previous timer means that, of several quick swipes, only the last
                // one within 300 ms triggers a refresh.
                if (disposable != null) {
                    disposable.dispose();
                }
                // After 300 ms on the main thread, the pages left and right of the selected one
                // are resized with the dimensions they reported earlier.
                disposable = Observable.timer(300, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> {
                    int left = position-1;
                    // Only neighbours whose size has already arrived in point are updated.
                    if (left>=0&&point.containsKey(""+left)) {
                        ((ImagePreviewFragment)(fragments.get(left))).update(point.get(""+left).getWidth(), point.get(""+left).getHeight());
                    }
                    int right = position+1;
                    if (right<=data.size()&&point.containsKey(""+right)) {
                        ((ImagePreviewFragment)(fragments.get(right))).update(point.get(""+right).getWidth(), point.get(""+right).getHeight());
                    }
                });
                tv_nav_title.setText((currentPosition+1)+"/"+data.size());
                // 修改封面状态
                setCoverState();
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        imagepreview_indicator.setViewPager(imagepreview_viewpager);
        imagepreview_viewpager.setCurrentItem(currentPosition);
        tv_set.setOnClickListener(v -> {
            // Does nothing if currentPosition is no longer a valid index.
            if (data.size()<=currentPosition)
                return;
            ToastUtils.showShort("设置成功");
            Intent intent = new Intent();
            CoverBean coverBean = data.get(currentPosition);
            // The chosen URL is moved to the front and the others keep their order, e.g. choosing
            // c from [a, b, c] returns [c, a, b] with type 2 and no position extra.
            data.remove(currentPosition);
            ArrayList<String> datas = new ArrayList<>();
            datas.add(coverBean.getUrl());
            for (int j=0; j<data.size(); j++) {
                datas.add(data.get(j).getUrl());
            }
            intent.putExtra("urls", datas);
            intent.putExtra("type", 2);
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
    }

    /**
     * 设置封面状态
     */
    private void setCoverState() {
        if (!isSetCover) {
            tv_set.setVisibility(View.GONE);
        }
        else {
            // A page that is already the cover shows a disabled "封面" label, so it cannot be set
            // again; any other page gets an enabled "设为封面".
            if (currentPosition == -1 || !(data.get(currentPosition).isCover())) {
                tv_set.setText("设为封面");
                tv_set.setEnabled(true);
            } else {
                tv_set.setText("封面");
                tv_set.setEnabled(false);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Finishing without setResult leaves the caller with Activity.RESULT_CANCELED and no data.
        finish();
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    @Override
    public void initParams() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a pending neighbour refresh from touching the fragments after the activity is
        // destroyed.
        if (disposable!=null) {
            disposable.dispose();
            disposable=null;
        }
    }

    @Override
    public int setStatusBarColor() {
        return Color.BLACK;
    }

    @Override
    public int setStatusBarTranslucent() {
        return 0;
    }
}
