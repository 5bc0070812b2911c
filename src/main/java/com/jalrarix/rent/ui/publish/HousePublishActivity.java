/*
 * Runs one form screen for creating, editing or only viewing a house listing for sale ("sell") or
 * for rent ("rent"), with the mode taken from intent extras. initView reads those extras and
 * builds the widgets, input filters and image grids; initData then fills the form from an incoming
 * House or from defaults and clones the result into preHouse. That order matters, because initData
 * uses the adapters and label grid that initView creates. Picker activities and dialogs report
 * back through onActivityResult or listener callbacks and write straight into the shared house
 * object, while the four picture lists reach the album screens through AlbumInitHelper's static
 * chosen list. The bottom buttons run getHouse to validate the form and copy it into house, then
 * either store a local draft or start UpdateHouseTask, which uploads local pictures and calls the
 * publish, modify or activate API.
 */
package com.jalrarix.rent.ui.publish;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.jalrarix.core.bean.BaseBean;
import com.jalrarix.core.bean.common.CommonResultInfo;
import com.jalrarix.core.http.exception.HtppApiException;
import com.jalrarix.core.http.exception.HttpParseException;
import com.jalrarix.core.http.exception.NetworkUnavailableException;
import com.jalrarix.core.util.ActivityUtil;
import com.jalrarix.core.util.FileUtil;
import com.jalrarix.core.util.HtmlUtil;
import com.jalrarix.rent.R;
import com.jalrarix.rent.api.LoadingDialog;
import com.jalrarix.rent.app.RentApp;
import com.jalrarix.rent.fragment.MsgFragment;
import com.jalrarix.rent.im.util.IMReceicer;
import com.jalrarix.rent.im.util.MessageData;
import com.jalrarix.rent.model.Community;
import com.jalrarix.rent.model.House;
import com.jalrarix.rent.model.HouseTemplate;
import com.jalrarix.rent.model.KeyValueBean;
import com.jalrarix.rent.model.Pic_360;
import com.jalrarix.rent.sqlite.RentDBService;
import com.jalrarix.rent.task.GetUnReadMsgSizeTask;
import com.jalrarix.rent.ui.KeyValueListActivity;
import com.jalrarix.rent.ui.widget.picture.AlbumActivity;
import com.jalrarix.rent.ui.widget.picture.AlbumInitHelper;
import com.jalrarix.rent.ui.widget.picture.ChoosePicDialog;
import com.jalrarix.rent.ui.widget.picture.ImageBucket;
import com.jalrarix.rent.ui.widget.picture.ImageEditViewFlowActivity;
import com.jalrarix.rent.ui.widget.picture.ImageItem;
import com.jalrarix.rent.ui.view.Topbar;
import com.jalrarix.rent.util.Constants;
import com.jalrarix.rent.util.Density;
import com.jalrarix.rent.util.DialogUtil;
import com.jalrarix.sdk.os.Async;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * Serves as the click listener for every picker row, add-picture icon and bottom button, and as
 * the item-click listener for the four picture grids and the label grid, so onClick and
 * onItemClick tell sources apart by view id or by parent.
 */
public class HousePublishActivity extends FragmentActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private static final String TAG = "HousePublishActivity";
    /**
     * Only gates the request/result log line at the top of onActivityResult.
     */
    private static final boolean DEBUG = true;

    /**
     * Request codes for startActivityForResult. One switch in onActivityResult dispatches on them,
     * so every code that switch handles must differ from all the others.
     */
    private static final int HOUSE_TYPE_REQ = 0;
    private static final int HOUSE_TEMPLATE_REQ = 1;
    private static final int COMMUNITY_REQ = 2;
    private static final int TAX_TYPE_REQ = 3;
    private static final int SALES_TAX_REQ = 4;
    private static final int DECORATE_REQ = 7;
    private static final int DIRECTION_REQ = 8;
    private static final int EQUITY_REQ = 10;
    private static final int IN_IMAGE_REQ = 11;
    private static final int OUT_IMAGE_REQ = 12;
    private static final int HOUSE_TYPE_IMAGE_REQ = 13;
    private static final int IN_TAKE_IMAGE_REQ = 14;
    private static final int OUT_TAKE_IMAGE_REQ = 15;
    private static final int HOUSE_TAKE_TYPE_IMAGE_REQ = 16;
    private static final int TAX_ONLY_REQ = 20;
    private static final int PAYMENT_TYPE = 19;

    /**
     * The rent type and rent unit pickers share the same request-code space as the constants
     * above, so these values must not collide with them either.
     */
    private final static int RENT_TYPE = 17;
    private final static int RENT_UNIT = 18;
    /**
     * Real-scene picture codes sit far above the other codes; the album result for this code is
     * handled in onActivityResult like the other three picture groups.
     */
    private static final int REAL_SCENE_IMAGE_REQ = 113;
    private static final int REAL_TAKE_TYPE_IMAGE_REQ = 116;

    /**
     * Values of the EDIT_HOUSE extra. EDIT_ACTIVITE edits a live listing and EDIT_FAILURE edits
     * one that can be reactivated; any other value, including EDIT_DRAFT and the default 0, takes
     * the publish and draft-save path.
     */
    public final static int EDIT_ACTIVITE = 1;
    public final static int EDIT_FAILURE = 2;
    public final static int EDIT_DRAFT = 3;

    /**
     * Upper bound on selected hot labels, checked in onItemClick and also formatted into the label
     * hint strings.
     */
    private static final int HOT_LABEL_LIMITED = 3;

    /**
     * Intent extra keys read by initView and saveDraft. APP_HOUSE_TYPE must carry APP_TYPE_SELL or
     * APP_TYPE_RENT, otherwise initView throws; GRASS_HOUSE carries a serialized House and
     * GRASS_HOUSE_ID the local draft id used to update or delete it.
     */
    public final static String APP_HOUSE_TYPE = "app_house_type";
    public final static String APP_TYPE_SELL = "sell";
    public final static String APP_TYPE_RENT = "rent";
    public final static String EDIT_HOUSE = "edit_house";
    public final static String GRASS_HOUSE = "grass_house";
    public final static String GRASS_HOUSE_ID = "grass_house_id";
    public final static String HOUSE_TEMPLATE_LIST = "house_template_list";
    public final static String IS_LOOK = "is_look";

    /**
     * 房源信息
     */
    private House house;

    /**
     * 房源信息模板
     */
    private HouseTemplate house_template;

    /**
     * 房源模板列表
     */
    private List<HouseTemplate> houseTemplateList;

    /**
     * The four picture lists may end with an "add" placeholder item (isAdd() true). Code that
     * appends or syncs with the album strips that placeholder first, and imageItemsToStrings skips
     * it when converting to paths.
     */
    private List<ImageItem> inImageList; // 室内照片路径列表

    private List<ImageItem> outImageList; // 室外照片路径列表

    private List<ImageItem> houseTypeImageList; // 户型图片路径列表

    private List<ImageItem> realSceneImageList; // 实景图

    /**
     * Each adapter receives the list object itself, so code that mutates a list and then calls
     * setList makes the grid show the new contents; the maximum passed at construction is 10, 5, 3
     * and 15 for the four groups.
     */
    private HorizontalListViewPictureAdapter in_image_adapter; // 室内照片预览Adapter

    private HorizontalListViewPictureAdapter out_image_adapter; // 室外照片预览Adapter

    private HorizontalListViewPictureAdapter house_type_image_adapter; // 户型图预览Adapter

    private HorizontalListViewPictureAdapterWithExtra realSceneAdapter; // 全景预览Adapter

    private ImageView iv_in_add;

    private ImageView iv_out_add;

    private ImageView iv_type_bedroom_add;

    /**
     * Holds the most recent picture-source dialog created in ShowAddImageDialog.
     */
    private ChoosePicDialog dialog;
    private ImageView mImageView_RealScene_Add;

    /**
     * 默认不是草稿
     */
    private boolean isFromGrass = false;
    /**
     * 已选中的热门标签数
     */
    private int checkedLabelCount;
    /**
     * Content URI the camera writes to. setTakePictureUri creates it just before the capture
     * intent starts, onSaveInstanceState keeps it across recreation while the camera is in front,
     * and the three *_TAKE_IMAGE_REQ results read it back.
     */
    private Uri take_image_uri;

    /**
     * 编辑前的房源快照，用于判断是否修改
     */
    private House preHouse;
    /**
     * Community average price per square meter, set from the draft, the chosen community or the
     * chosen template. A value of 0 switches off the sale price range check in
     * checkPriceValidation.
     */
    private double avgPrice;

    private GridView hl_in_room;
    private GridView hl_out_room;
    private GridView hl_type_bedroom;

    private GridView mGridView_RealScene;

    private EditText et_title;
    private EditText et_score;
    private EditText et_square;
    private EditText et_building_date;
    private EditText et_describe;

    private Button bottomLeftButton;
    private Button bottomRightButton;

    /**
     * Either "sell" or "rent"; it selects which layout rows appear, the price suffix, the decimal
     * limit and which validation rules getHouse applies.
     */
    private String type;
    /**
     * Read-only view mode. Clicks other than the bottom-left button are ignored while it is true,
     * and that button clears it and calls initEdit to switch the form to editing.
     */
    private boolean isLook;
    private GridView gv_label;
    private String cityName;
    private ScrollView sv_content;
    private HouseLabelAdapter labelAdapter;
    /**
     * Main-thread handler used to delay keyboard display and scroll changes until the current
     * layout pass is done.
     */
    private Handler handler = new Handler();
    /**
     * Copy of the EDIT_HOUSE extra; decides button labels, which API UpdateHouseTask calls and
     * whether community and template may be changed.
     */
    private int editType;
    private Topbar topbar;
    private ImageView mMsgNewTips;
    private GetUnReadMsgSizeTask mGetUnReadMsgSizeTask;
    /**
     * Scroll offset saved in onStop and restored in onResume, so returning from a picker activity
     * keeps the form where it was.
     */
    private float currentY;
    /**
     * Warning dialogs raised by the price and area checks; onClick returns early while either is
     * showing so a second action cannot start under an open warning.
     */
    private Dialog priceOkDialog;
    /**
     * Guard against double submission. publish, modify, activites and saveDraft clear it when they
     * start work, and only the failure branches of UpdateHouseTask.onPostExecute set it back to
     * true.
     */
    private boolean isoncl;
    /**
     * Suffix shown after the price: empty for rent and "万元" for sale. Sale prices are multiplied
     * by 10000 before being compared with avgPrice times area, so the sale price is entered in
     * units of ten thousand.
     */
    private String moneyQuoto;
    private Dialog squareOkDialog;

    /**
     * 消息提示
     */
    protected Async.Callback<Integer[]> mGetUnReadMsgSizeCallback = new Async.Callback<Integer[]>() {
        @Override
        public void onPreExecute() {
            Log.v(TAG, "onPreExecute()");
        }

        @Override
        public void onPostExecute(Integer[] result) {
            Log.v(TAG, "onPostExecute()");
            // result[0] is the unread count; any positive number shows the badge on the top bar,
            // zero or less hides it.
            if (result[0] > 0) {
                mMsgNewTips.setVisibility(View.VISIBLE);
            } else {
                mMsgNewTips.setVisibility(View.GONE);
            }
        }

        @Override
        public void onCancelled(Integer[] result) {
            Log.v(TAG, "onCancelled()");
        }
    };
    /**
     * Any incoming IM or push message restarts the unread-count task so the badge follows new
     * messages. It is registered in initView only when the top bar exists and unregistered in
     * onDestroy.
     */
    private IMReceicer mMsgReceiver = new IMReceicer() {
        @Override
        public void resloverIMMessage(Intent intent, String from_uid, String to_uid, String conversationId, int unreadmessage) {
            dealMessage();
        }

        @Override
        public void resloverPushMessage(Intent intent, MessageData messageData) {
            dealMessage();
        }

        // Cancels the previous count task before starting a new one, so at most one request is in
        // flight and a late result from an older task cannot overwrite a newer one.
        private void dealMessage() {
            if (mGetUnReadMsgSizeTask != null) {
                mGetUnReadMsgSizeTask.cancel(true);
            }
            mGetUnReadMsgSizeTask = new GetUnReadMsgSizeTask(HousePublishActivity.this);
            mGetUnReadMsgSizeTask.setCallback(mGetUnReadMsgSizeCallback);
            mGetUnReadMsgSizeTask.execute();
        }
    };

    /**
     * Resolves a media content URI to a file path by reading the DATA column of the first row.
     * managedQuery ties the cursor's lifetime to the activity; if the column is missing, a toast
     * is shown and null is returned, and that path becomes the new ImageItem's path.
     */
    private static String getRealPath(final Activity activity, final Uri originalUri) {
        String path = null;
        String[] proj = {MediaStore.Images.Media.DATA};               //选择
        Cursor cursor = activity.managedQuery(originalUri, proj, null, null, null);
        try {
            // getColumnIndexOrThrow raises IllegalArgumentException when DATA is absent, which is
            // the only failure the catch below handles.
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);   //返回一个cursor选中的一列
            cursor.moveToFirst();                                             //光标移到第一行
            path = cursor.getString(column_index);                            //获取列的索引index的值，并返回
        } catch (IllegalArgumentException e) {
            Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();

        }
        return path;
    }

    /**
     * Builds the view and the form state before starting the unread-count request, so the callback
     * always finds mMsgNewTips assigned when the top bar exists.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_selling);
        topbar = (Topbar) findViewById(R.id.topbar);

        // initView must come first: initData writes into labelAdapter, the image adapters and
        // house, all created there.
        initView();
        initData();

        if (mGetUnReadMsgSizeTask != null) {
            mGetUnReadMsgSizeTask.cancel(true);
        }
        mGetUnReadMsgSizeTask = new GetUnReadMsgSizeTask(this);
        mGetUnReadMsgSizeTask.setCallback(mGetUnReadMsgSizeCallback);
        mGetUnReadMsgSizeTask.execute();


    }

    /**
     * Reads every intent extra, configures sale or rent rows, creates house and the picture lists,
     * installs filters and focus listeners, and wires the click handlers. It throws when
     * APP_HOUSE_TYPE is neither "sell" nor "rent".
     */
    protected void initView() {
        topbar = (Topbar) findViewById(R.id.topbar);
        if (topbar != null) {
            // The badge sits inside the top bar, so it is looked up there and stays null when no
            // top bar is present.
            mMsgNewTips = (ImageButton) topbar.findViewById(R.id.view_title_right1_state);
            mMsgReceiver.register(HousePublishActivity.this);

            topbar.changState(1);
            topbar.findViewById(R.id.view_title_right1).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    MsgFragment.startMsgFragment(HousePublishActivity.this);
                }
            });
        }

        // Submission is allowed from the start; publish and the other submit methods turn this off
        // once they begin.
        isoncl = true;
        // Must be non-null: the sale/rent switch below calls type.equals, so a missing extra ends
        // in a NullPointerException before the RuntimeException is reached.
        type = getIntent().getStringExtra(APP_HOUSE_TYPE);

        et_score = (EditText) findViewById(R.id.et_score);

        isLook = getIntent().getBooleanExtra(IS_LOOK, false);

        // Templates come from the caller; without any, the template row is hidden and
        // selectTemplate can only offer the "no template" entry.
        houseTemplateList = (List<HouseTemplate>) getIntent().getSerializableExtra(HOUSE_TEMPLATE_LIST);
        if (houseTemplateList == null) {
            houseTemplateList = new ArrayList<HouseTemplate>();
        }
        if (houseTemplateList.size() <= 0) {
            findViewById(R.id.ll_house_template).setVisibility(View.GONE);
        }
        // A non-null House means an existing draft or listing is being opened, which turns on
        // isFromGrass and seeds the picture lists from its stored paths.
        house = (House) getIntent().getSerializableExtra(GRASS_HOUSE);
        String titleQuto = "";

        // Title prefix: view mode wins, then edit when a House was passed, otherwise publish.
        if (isLook) {
            titleQuto = "查看";
        } else {
            if (house != null) {
                titleQuto = "编辑";
            } else {
                titleQuto = "发布";
            }
        }

        // Rent hides equity, building year, hot labels and real-scene pictures; sale shows them.
        // The suffix set here is what the price focus listener later appends and strips.
        if (type.equals(APP_TYPE_RENT)) {// 出租
            topbar.setTitle(getString(R.string.house_rent, titleQuto));
            moneyQuoto = "";

            findViewById(R.id.ll_equity).setVisibility(View.GONE);
            findViewById(R.id.ll_rent).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_building_date).setVisibility(View.GONE);
            et_score.setHint(R.string.house_rent_cost);
            findViewById(R.id.ll_label).setVisibility(View.GONE);
            findViewById(R.id.linear_real_scene).setVisibility(View.GONE);
        } else if (type.equals(APP_TYPE_SELL)) {// 出售
            moneyQuoto = "万元";
            topbar.setTitle(getString(R.string.house_sell, titleQuto));
            findViewById(R.id.ll_equity).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_sell).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_building_date).setVisibility(View.VISIBLE);
            et_score.setHint(R.string.house_sell_cost);
            findViewById(R.id.ll_label).setVisibility(View.VISIBLE);
            findViewById(R.id.linear_real_scene).setVisibility(View.VISIBLE);
        } else {
            throw new RuntimeException("TYPE must be APP_TYPE_RENT or APP_TYPE_SELL");
        }

        // Draft paths are wrapped as ImageItems; a new listing starts with four empty lists and a
        // fresh House.
        if (house != null) {
            isFromGrass = true;
            inImageList = stringToImageItems(house.getIndoor_pic());
            outImageList = stringToImageItems(house.getLocation_pic());
            houseTypeImageList = stringToImageItems(house.getLayout_pic());
            realSceneImageList = jsonToImageItems(house.getPic_360());
        } else {
            house = new House();
            isFromGrass = false;
            inImageList = new ArrayList<ImageItem>();
            outImageList = new ArrayList<ImageItem>();
            houseTypeImageList = new ArrayList<ImageItem>();
            realSceneImageList = new ArrayList<ImageItem>();
        }
        // The App field of house is stamped with the mode even for a loaded draft, and initData
        // stamps preHouse the same way so the two compare equal on it.
        house.setApp(type);

        ((TextView) findViewById(R.id.tv_label_desc)).setText(getContentColor(getString(R.string.house_hot_label) + "   ", getString(R.string.house_hot_label_desc, HOT_LABEL_LIMITED)));

        // Needs the four lists created above, and also swaps in the album's own ImageItem objects
        // for a loaded draft before the adapters are bound.
        initHorizontalListView();

        findViewById(R.id.ll_house_type).setOnClickListener(this);
        findViewById(R.id.ll_house_template).setOnClickListener(this);
        findViewById(R.id.ll_community).setOnClickListener(this);
        findViewById(R.id.ll_tax_type).setOnClickListener(this);
        findViewById(R.id.ll_type_sales_tax).setOnClickListener(this);
        findViewById(R.id.ll_type_tax_only).setOnClickListener(this);
        findViewById(R.id.ll_bedroom).setOnClickListener(this);
        findViewById(R.id.ll_floor).setOnClickListener(this);
        findViewById(R.id.ll_decorate).setOnClickListener(this);
        findViewById(R.id.ll_direction).setOnClickListener(this);
        findViewById(R.id.ll_equity).setOnClickListener(this);
        findViewById(R.id.ll_rent_type).setOnClickListener(this);
        findViewById(R.id.ll_rent_unit).setOnClickListener(this);
        findViewById(R.id.ll_payment_type).setOnClickListener(this);
        cityName = RentApp.getInstance().getCityName();


        iv_in_add = (ImageView) findViewById(R.id.iv_in_add);
        iv_in_add.setOnClickListener(this);
        iv_out_add = (ImageView) findViewById(R.id.iv_out_add);
        iv_out_add.setOnClickListener(this);
        iv_type_bedroom_add = (ImageView) findViewById(R.id.iv_type_bedroom_add);
        iv_type_bedroom_add.setOnClickListener(this);

        mImageView_RealScene_Add = (ImageView) findViewById(R.id.image_real_scene_add);
        mImageView_RealScene_Add.setOnClickListener(this);

        // Add icons are hidden once a group already holds its maximum (10 indoor, 5 outdoor, 3
        // layout, 15 real-scene), the same limits the adapters and album screens receive.
        if (inImageList.size() >= 10) {
            iv_in_add.setVisibility(View.GONE);
        }
        if (outImageList.size() >= 5) {
            iv_out_add.setVisibility(View.GONE);
        }
        if (houseTypeImageList.size() >= 3) {
            iv_type_bedroom_add.setVisibility(View.GONE);
        }
        if (realSceneImageList.size() >= 15) {
            mImageView_RealScene_Add.setVisibility(View.GONE);
        }

        // The label grid lists the sale feature dictionary; selection state is kept on the
        // KeyValueBean objects themselves.
        gv_label = (GridView) findViewById(R.id.gv_label);
        // A transparent selector hides the default highlight; CheckedTextView state in onItemClick
        // shows the choice instead.
        gv_label.setSelector(new ColorDrawable(0));
        labelAdapter = new HouseLabelAdapter(this);
        labelAdapter.setList(RentApp.getInstance().getDictionary().getSell_feature());
        gv_label.setAdapter(labelAdapter);
        gv_label.setOnItemClickListener(this);

        bottomLeftButton = (Button) findViewById(R.id.btn_publish);
        bottomRightButton = (Button) findViewById(R.id.btn_save);
        bottomLeftButton.setOnClickListener(this);
        bottomRightButton.setOnClickListener(this);

        et_building_date = (EditText) findViewById(R.id.et_building_date);
        // Four characters allow exactly a year; getHouse later checks the range.
        et_building_date.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(4)
        });
        et_title = (EditText) findViewById(R.id.et_title);
        // ChineseLengthFilter gets 60 as its limit, and its listener shows a toast when input
        // reaches that limit.
        ChineseLengthFilter filter = new ChineseLengthFilter(60);
        filter.setListener(new ChineseLengthFilter.MaxListener() {
            @Override
            public void listen() {
                ActivityUtil.showToast(HousePublishActivity.this, "标题不能超过30个汉字");
            }
        });
        et_title.setFilters(new InputFilter[]{
                filter
        });
        et_describe = (EditText) findViewById(R.id.et_describe);
        et_square = (EditText) findViewById(R.id.et_square);
        sv_content = (ScrollView) findViewById(R.id.sv_content);

        // Area may have at most two decimal places; the listener shows a toast when the filter
        // rejects more.
        DecimalFilter decimalFilter = new DecimalFilter(2);
        decimalFilter.setListener(new DecimalFilter.MaxListener() {
            @Override
            public void listen() {
                ActivityUtil.showToast(HousePublishActivity.this, "面积小数不能超过两位");
            }
        });

        et_square.setFilters(new InputFilter[]{
                decimalFilter
        });

        // On gaining focus the "平米" suffix is stripped so only the number is edited; on losing
        // focus the number is checked and, if it passes, the suffix is added back. Example: typing
        // 85.5 and leaving gives "85.5平米"; entering 350 for infotype 1 gives the
        // square_not_incorrect dialog and no suffix.
        et_square.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (et_square.getText().toString().trim().length() > 0) {
                    if (hasFocus) {
                        String squareSnap = et_square.getText().toString().trim().replaceAll("平米", "");
                        et_square.setText(squareSnap);
                    } else {
                        et_square.setTextColor(Color.BLACK);
                        String promptStrings = "";
                        // The field must hold a plain number here, because the suffix was removed
                        // when focus arrived and the filter only lets decimals through.
                        double square = Double.parseDouble(et_square.getText().toString().trim());
                        // First failing rule wins: non-positive area, then 300 or more for
                        // infotype 1, then under 20 for the "整租" rent type.
                        if (square <= 0) {
                            promptStrings = getString(R.string.above_zero, getString(R.string.square));
                        } else if (1 == house.getInfotype() && square >= 300) {
                            promptStrings = getString(R.string.square_not_incorrect);
                        } else if ("整租".equals(house.getRenttype()) && square < 20) {
                            promptStrings = getString(R.string.rent_self_to_low);
                        }
                        if (!TextUtils.isEmpty(promptStrings)) {
                            squareOkDialog = DialogUtil.showOkAlertDialog(HousePublishActivity.this, promptStrings, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Confirming the warning puts focus and the cursor back at the
                                    // end of the number and colours it with active_color to mark
                                    // the bad value.
                                    showKeyInput(et_square, et_square.getText().toString().replaceAll("平米", "").length());
                                    et_square.setTextColor(getResources().getColor(R.color.active_color));
                                }
                            });
                        } else {
                            // Only valid values get the suffix, which keeps the suffix as a marker
                            // that the value was accepted.
                            et_square.setText(et_square.getText().toString().trim() + "平米");
                        }

                    }

                }
            }
        });


        // Rent prices accept two decimals, sale prices four, because the sale price is in units of
        // ten thousand.
        DecimalFilter decimalFilter1;
        if (type.equals(APP_TYPE_RENT)) {
            decimalFilter1 = new DecimalFilter(2);
            decimalFilter1.setListener(new DecimalFilter.MaxListener() {
                @Override
                public void listen() {
                    ActivityUtil.showToast(HousePublishActivity.this, "价格小数不能超过两位");
                }
            });
        } else {
            decimalFilter1 = new DecimalFilter(4);
            decimalFilter1.setListener(new DecimalFilter.MaxListener() {
                @Override
                public void listen() {
                    ActivityUtil.showToast(HousePublishActivity.this, "价格小数不能超过四位");
                }
            });
        }
        et_score.setFilters(new InputFilter[]{
                decimalFilter1
        });
        // Mirrors the area listener for the price field: strip moneyQuoto on focus, append it on
        // blur. Any error colouring left by the price/area dialog is reset to black for both
        // fields when the price loses focus.
        et_score.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (et_score.getText().toString().trim().length() > 0) {
                    if (hasFocus) {
                        // For rent moneyQuoto is empty, so stripping and appending leave the text
                        // as it is.
                        String scoreSnap = et_score.getText().toString().trim().replace(moneyQuoto, "");
                        et_score.setText(scoreSnap);
                    } else {
                        et_square.setTextColor(Color.BLACK);
                        et_score.setTextColor(Color.BLACK);
                        et_score.setText(et_score.getText().toString().trim() + moneyQuoto);
                    }
                }
            }
        });
        // Defaults to 0 when the extra is absent, which selects the publish/draft path everywhere.
        editType = getIntent().getIntExtra(EDIT_HOUSE, 0);
        // Templates can change community and description, so they are hidden when viewing or
        // editing a listing that already exists on the server.
        if (isLook || editType == EDIT_ACTIVITE || editType == EDIT_FAILURE) {
            findViewById(R.id.ll_house_template).setVisibility(View.GONE);
        }
        // Callers that set isFromCompetitive land with focus on the description field.
        if (getIntent() != null && getIntent().getBooleanExtra("isFromCompetitive", false)) {
            et_describe.requestFocus();
        }
    }

    /**
     * Returns false when the price is out of the accepted range and tells the user, with a toast
     * when showToast is true and a dialog otherwise; returns true whenever a rule does not apply,
     * such as missing area, missing price or avgPrice of 0. getHouse calls it with true.
     */
    private boolean checkPriceValidation(boolean showToast) {
        // The sale check runs only with a known average price and both fields filled; area and
        // price are parsed after their suffixes are removed.
        if (type.equals(APP_TYPE_SELL) && avgPrice > 0 && !TextUtils.isEmpty(et_square.getText().toString().replaceAll("平米", "")) && !TextUtils.isEmpty(et_score.getText().toString().replaceAll(moneyQuoto, ""))) {
            double price = Double.parseDouble(et_score.getText().toString().trim().replaceAll(moneyQuoto, ""));
            double square = Double.parseDouble(et_square.getText().toString().trim().replaceAll("平米", ""));
            // For this city only the lower bound applies: the price may be as high as wanted but
            // not under 65 percent of the average.
            if ("合肥".equals(cityName)) {
                // Example: avgPrice 20000 and area 100 give a floor of 0.65 × 20000 × 100 =
                // 1,300,000, so a price below 130 (in ten-thousands) fails.
                if (price * 10000 < avgPrice * 0.65 * square) {
                    if (showToast) {
                        showKeyInput(et_score, et_score.getText().toString().replace(moneyQuoto, "").length());
                        ActivityUtil.showToast(this, R.string.price_low_than_normal);
                    } else {
                        priceOkDialog = DialogUtil.showOkAlertDialog(HousePublishActivity.this, getString(R.string.price_low_than_normal), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                showKeyInput(et_score, et_score.getText().toString().replace(moneyQuoto, "").length());
                            }
                        });
                    }

                    return false;
                }
                return true;
            } else {
                boolean isHigh;
                boolean isLow;
                // Other cities also cap the price at 130 percent of the average. With the same
                // numbers the ceiling is 2,600,000, so a price above 260 fails, and isHigh is only
                // tested when the price is not already too low.
                isLow = price * 10000 < avgPrice * 0.65 * square;// 低于均价的65%
                isHigh = !isLow && price * 10000 > avgPrice * (1.30) * square;// 高于均价的130%
                if (isLow || isHigh) {
                    // The toast or dialog text follows which bound was crossed.
                    if (showToast) {
                        showKeyInput(et_score, et_score.getText().toString().replace(moneyQuoto, "").length());
                        ActivityUtil.showToast(this, isHigh ? R.string.price_high_than_normal : R.string.price_low_than_normal);
                    } else {
                        priceOkDialog = DialogUtil.showOkAlertDialog(HousePublishActivity.this, getString(isHigh ? R.string.price_high_than_normal : R.string.price_low_than_normal), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                showKeyInput(et_score, et_score.getText().toString().replace(moneyQuoto, "").length());
                            }
                        });
                    }
                    return false;
                }
            }
        } else if (type.equals(APP_TYPE_RENT) && ("整租".equals(house.getRenttype()) || "合租".equals(house.getRenttype())) && !TextUtils.isEmpty(et_square.getText().toString().replaceAll("平米", "")) && !TextUtils.isEmpty(et_score.getText().toString().replaceAll(moneyQuoto, ""))) {
            double price = Double.parseDouble(et_score.getText().toString().trim().replaceAll(moneyQuoto, ""));
            double square = Double.parseDouble(et_square.getText().toString().trim().replaceAll("平米", ""));
            // For rent, a monthly price not above the area is rejected unless infotype is 3 or 4.
            // Example: area 80 and price 50 gives 80 >= 50, so it fails. This rule always raises a
            // dialog, whatever showToast says.
            if (type != null&&type.equals(APP_TYPE_RENT)&&house.getInfotype() != 3&&house.getInfotype() != 4&&square>=price) {
                priceOkDialog = DialogUtil.showOkAlertDialog(HousePublishActivity.this, getString(R.string.price_square_incorect), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        sv_content.requestChildFocus(et_square, et_square);
                        showKeyInput(et_score, et_score.getText().toString().replaceAll(moneyQuoto, "").length());
                        et_score.setTextColor(getResources().getColor(R.color.active_color));
                        et_square.setTextColor(getResources().getColor(R.color.active_color));
                    }
                });
                return false;
            }
        }
        return true;
    }

    /**
     * Derives the rent unit from the rent type for infotype 1 or 2 and locks that row; for other
     * listings the row stays selectable. It also hides the rent-type row for the parking type.
     */
    private void initPriceUnit() {
        // Applies only to rent listings of infotype 1 or 2 that already have a rent type.
        if (type.equals(APP_TYPE_RENT) && !TextUtils.isEmpty(house.getRenttype()) && (1 == house.getInfotype() || 2 == house.getInfotype())) {
            String tempRentType = house.getRenttype();

            String value = "";
            // "整租", "合租" and "转租" map to "元/月"; "日租" and "短租" map to "元/天"; any other rent type
            // leaves the unit as it is.
            if ("整租".equals(tempRentType) || "合租".equals(tempRentType) || "转租".equals(tempRentType)) {
                value = "元/月";
            } else if ("日租".equals(tempRentType) || "短租".equals(tempRentType)) {
                value = "元/天";
            }

            // The display value is looked up in the dictionary's price units so that house stores
            // the dictionary key, not the text.
            if (!TextUtils.isEmpty(value)) {
                for (KeyValueBean bean : RentApp.getInstance().getDictionary().getPriceunit()) {
                    if (bean.getValue().equals(value)) {
                        ((TextView) findViewById(R.id.tv_rent_unit)).setText(bean.getValue());
                        house.setPriceunit(bean.getKey());
                        break;
                    }
                }
            }
            // The unit is locked for these listings: its arrow is hidden and the row no longer
            // responds to clicks.
            findViewById(R.id.iv_rent_unit).setVisibility(View.GONE);
            findViewById(R.id.ll_rent_unit).setEnabled(false);
        } else {
            findViewById(R.id.iv_rent_unit).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_rent_unit).setEnabled(true);
        }

        // Indexes the infotype dictionary at infotype - 1, so it relies on that list being ordered
        // by key starting at 1, and infotype must be at least 1 when this runs.
        if ("车库车位".equals(RentApp.getInstance().getDictionary().getInfotype().get(house.getInfotype() - 1).getValue())) {//车位
            findViewById(R.id.ll_rent_type).setVisibility(View.GONE);
        } else {
            findViewById(R.id.ll_rent_type).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Prepares the album helper and binds the four picture grids. For an editable draft it first
     * swaps each listed path for the album scan's own ImageItem object, so later setSelected calls
     * on list items mark the matching album entries.
     */
    private void initHorizontalListView() {

        // Initialises and rebuilds the album helper's data; the loop below then walks the folders
        // it returns.
        AlbumInitHelper.init();
        AlbumInitHelper.reBuild(true);
        // The swap is only needed when pictures may be edited again, so view mode and edits of
        // server listings skip it.
        if (isFromGrass && !isLook && editType != EDIT_ACTIVITE && editType != EDIT_FAILURE) {
            int inHasCount = 0;
            int outHasCount = 0;
            int typeHasCount = 0;
            int realSceneHasCount = 0;
            int inIndex;
            int outIndex;
            int typeIndex;
            int realSceneIndex;
            int inImageSize = inImageList.size();
            int outImageSize = outImageList.size();
            int typeImageSize = houseTypeImageList.size();
            int realSceneImageSize = realSceneImageList.size();

            // Matching goes through List.indexOf, so it follows ImageItem.equals. A matched item
            // is removed and the album's item is appended, which moves matched entries to the end
            // in album scan order.
            for (ImageBucket bucket : AlbumInitHelper.getAlbumFolderList()) {
                for (ImageItem item : bucket.getImageList()) {
                    // Each counter stops lookups once every item of that list has been matched, so
                    // large albums cost less once the lists are complete.
                    if (inHasCount <= inImageSize) {
                        inIndex = inImageList.indexOf(item);
                        if (-1 != inIndex) {
                            inImageList.remove(inIndex);
                            inImageList.add(item);
                            inHasCount += 1;
                        }
                    }
                    if (outHasCount <= outImageSize) {
                        outIndex = outImageList.indexOf(item);
                        if (-1 != outIndex) {
                            outImageList.remove(outIndex);
                            outImageList.add(item);
                            outHasCount += 1;
                        }
                    }
                    if (typeHasCount <= typeImageSize) {
                        typeIndex = houseTypeImageList.indexOf(item);
                        if (-1 != typeIndex) {
                            houseTypeImageList.remove(typeIndex);
                            houseTypeImageList.add(item);
                            typeHasCount += 1;
                        }
                    }

                    // Real-scene items also carry a room type, which is copied onto the album's
                    // item before the swap so the type chosen earlier is kept.
                    if (realSceneHasCount <= realSceneImageSize) {
                        realSceneIndex = realSceneImageList.indexOf(item);
                        if (-1 != realSceneIndex) {
                            item.setImageType(realSceneImageList.get(realSceneIndex).getImageType());
                            realSceneImageList.remove(realSceneIndex);
                            realSceneImageList.add(item);
                            realSceneHasCount += 1;
                        }
                    }
                }
            }
        }

        // Picture taps open the viewer or the add flow in onItemClick; setNotEdit follows view
        // mode and initEdit turns it off again when editing starts.
        hl_in_room = (GridView) findViewById(R.id.hl_in_room);
        // The second argument is the group maximum, matching the limits checked in initView and
        // sent to the album screen.
        in_image_adapter = new HorizontalListViewPictureAdapter(this, 10);
        in_image_adapter.setList(inImageList);
        in_image_adapter.setNotEdit(isLook);
        hl_in_room.setAdapter(in_image_adapter);
        hl_in_room.setOnItemClickListener(this);
        hl_in_room.setSelector(new ColorDrawable(0));

        hl_out_room = (GridView) findViewById(R.id.hl_out_room);
        out_image_adapter = new HorizontalListViewPictureAdapter(this, 5);
        out_image_adapter.setList(outImageList);
        out_image_adapter.setNotEdit(isLook);
        hl_out_room.setAdapter(out_image_adapter);
        hl_out_room.setOnItemClickListener(this);
        hl_out_room.setSelector(new ColorDrawable(0));

        hl_type_bedroom = (GridView) findViewById(R.id.hl_type_bedroom);
        house_type_image_adapter = new HorizontalListViewPictureAdapter(this, 3);
        house_type_image_adapter.setList(houseTypeImageList);
        house_type_image_adapter.setNotEdit(isLook);
        hl_type_bedroom.setAdapter(house_type_image_adapter);
        hl_type_bedroom.setOnItemClickListener(this);
        hl_type_bedroom.setSelector(new ColorDrawable(0));

        mGridView_RealScene = (GridView) findViewById(R.id.gridview_real_scene);
        // Real-scene pictures use the adapter variant that has extra per-item data; its maximum of
        // 15 matches initView.
        realSceneAdapter = new HorizontalListViewPictureAdapterWithExtra(this, 15);
        realSceneAdapter.setList(realSceneImageList);
        realSceneAdapter.setNotEdit(isLook);
        mGridView_RealScene.setAdapter(realSceneAdapter);
        mGridView_RealScene.setOnItemClickListener(this);
        mGridView_RealScene.setSelector(new ColorDrawable(0));
    }

    /**
     * Fills the form either from the loaded house or from defaults for a new listing, then sets
     * the bedroom row, view/edit state, the preHouse snapshot and the rent unit, in that order.
     */
    protected void initData() {
        // Dictionary-backed fields are shown by looking up their stored key; numeric fields get
        // their suffixes back so the focus listeners can strip them again.
        if (isFromGrass) {
            fillData(R.id.tv_house_type, house.getInfotype(), RentApp.getInstance().getDictionary().getInfotype());
            initCommunityAndPrice(house.getBlockshowname(), house.getAverprice());// 小区
            avgPrice = house.getAverprice();
            fillTextView(R.id.et_square, house.getBuildarea() + "平米");// 面积
            fillTextView(R.id.et_score, house.getPrice() + moneyQuoto);// 价格
            fillData(R.id.tv_tax_type, house.getPriceterm(), RentApp.getInstance().getDictionary().getPriceterm());
            // A room count of 0 means the layout is unset, so the bedroom text stays empty.
            if (house.getRoom() > 0) {
                ((TextView) findViewById(R.id.tv_bedroom)).setText(house.getRoom() + "室" + house.getHall() + "厅" + house.getToilet() + "卫");
            }
            // Floor text is built as floor type, current floor, optional duplex floor, then total
            // floor, with each number turned into its Constants.getFloors label. Type 1 writes
            // "单层" and type 2 writes "跃层".
            if (house.getLctype() > 0) {
                StringBuffer text = new StringBuffer();
                if (house.getLctype() == 1) {
                    text.append("单层");
                } else if (house.getLctype() == 2) {
                    text.append("跃层");
                }

                // Finds the first label whose key equals the stored floor: non-matching beans
                // continue, and the first match appends and breaks.
                for (KeyValueBean bean : Constants.getFloors()) {
                    if (bean.getKey().equals("" + house.getFloor())) {
                        text.append(" 第" + bean.getValue() + "楼");
                    } else {
                        continue;
                    }
                    break;
                }

                // Only type 2 has a second floor number to show.
                if (house.getLctype() == 2) {
                    for (KeyValueBean bean : Constants.getFloors()) {
                        if (bean.getKey().equals("" + house.getSubfloor())) {
                            text.append(" 跃" + bean.getValue() + " ");
                        } else {
                            continue;
                        }
                        break;
                    }
                }
                for (KeyValueBean bean : Constants.getFloors()) {
                    if (bean.getKey().equals("" + house.getTotalfloor())) {
                        text.append(" 共" + bean.getValue() + "楼");
                    } else {
                        continue;
                    }
                    break;
                }
                ((TextView) findViewById(R.id.tv_floor)).setText(text.toString());
            }
            fillData(R.id.tv_rent_type, house.getRenttype(), RentApp.getInstance().getDictionary().getRenttype());
            fillData(R.id.tv_rent_unit, house.getPriceunit(), RentApp.getInstance().getDictionary().getPriceunit());
            fillData(R.id.tv_payment_type, house.getPayment(), RentApp.getInstance().getDictionary().getPayment());
            fillData(R.id.tv_type_sales_tax, house.getPricetype(), RentApp.getInstance().getDictionary().getPricetype());
            fillData(R.id.tv_type_only_tax, house.getTaxonlytype(), RentApp.getInstance().getDictionary().getTaxonlytype());
            fillData(R.id.tv_decorate, house.getFitment(), RentApp.getInstance().getDictionary().getFitment());
            fillData(R.id.tv_direction, house.getForward(), RentApp.getInstance().getDictionary().getForward());
            // A building year of 0 means unset and leaves the field empty.
            fillTextView(R.id.et_building_date, house.getBuildyear() == 0 ? "" : house.getBuildyear() + "");
            fillData(R.id.tv_equity, house.getMright(), RentApp.getInstance().getDictionary().getMright());
            fillTextView(R.id.et_title, house.getAddress());
            // The remark may contain HTML, so it is turned into plain text before it is shown.
            fillTextViewWithHtmlFormat(R.id.et_describe, house.getRemark());
            // Hot labels exist only for sale listings.
            if (type.equals(APP_TYPE_SELL)) {
                if (!TextUtils.isEmpty(house.getFeature())) {
                    // Normalises the stored feature string to sorted, comma-joined keys before the
                    // snapshot is taken. Example: "3,1,2" becomes "1,2,3".
                    List<String> features = Arrays.asList(house.getFeature().split(","));// 房源特色
                    Collections.sort(features);
                    StringBuffer sb = new StringBuffer();
                    for (String temp : features) {
                        sb.append(temp + ",");
                    }
                    if (sb.length() > 0) {
                        house.setFeature(sb.substring(0, sb.length() - 1));
                    } else {
                        house.setFeature("");
                    }

                    // Marks each dictionary label whose key is in the feature list and counts it,
                    // so checkedLabelCount starts in step with the grid.
                    for (KeyValueBean bean : labelAdapter.getList()) {
                        if (features.contains(bean.getKey())) {
                            bean.setSelected(true);
                            checkedLabelCount++;
                        }
                    }

                    labelAdapter.notifyDataSetChanged();
                }
            }
        } else {
            // Allowed infotypes come as a semicolon-separated key list on the current user.
            List<String> condtionList = Arrays.asList(RentApp.getInstance().getCurrentUser().getAllow_infotype().split(";"));
            // finish() only schedules the screen to close; the rest of initData still runs.
            if (condtionList != null && condtionList.size() <= 0) {
                ActivityUtil.showToast(this, R.string.no_permission_publish);
                finish();
            }

            // Infotype 1 is preferred when allowed; otherwise the first dictionary entry whose key
            // is allowed becomes the default.
            if (!condtionList.contains("1")) {
                for (KeyValueBean bean : RentApp.getInstance().getDictionary().getInfotype()) {
                    if (condtionList.contains(bean.getKey())) {
                        ((TextView) findViewById(R.id.tv_house_type)).setText(bean.getValue());
                        house.setInfotype(Integer.parseInt(bean.getKey()));
                        break;
                    }
                }
            } else {
                ((TextView) findViewById(R.id.tv_house_type)).setText("住宅");
                house.setInfotype(1);
            }

            // New sale listings preselect price-term key "1" and price-type key "2" when the
            // dictionary contains them.
            if (type.equals(APP_TYPE_SELL)) {
                for (KeyValueBean bean : RentApp.getInstance().getDictionary().getPriceterm()) {
                    if ("1".equals(bean.getKey())) {
                        ((TextView) findViewById(R.id.tv_tax_type)).setText(bean.getValue());
                        house.setPriceterm(Integer.parseInt(bean.getKey()));
                    }
                }

                for (KeyValueBean bean : RentApp.getInstance().getDictionary().getPricetype()) {
                    if ("2".equals(bean.getKey())) {
                        ((TextView) findViewById(R.id.tv_type_sales_tax)).setText(bean.getValue());
                        house.setPricetype(Integer.parseInt(bean.getKey()));
                    }
                }

            }

            // 默认
            house.setRoom(2);
            house.setHall(1);
            house.setToilet(1);
            ((TextView) findViewById(R.id.tv_bedroom)).setText(house.getRoom() + "室" + house.getHall() + "厅" + house.getToilet() + "卫");
            ((TextView) findViewById(R.id.tv_decorate)).setText("精装");
            house.setFitment("精装");
            ((TextView) findViewById(R.id.tv_direction)).setText("南");
            house.setForward("南");
            ((TextView) findViewById(R.id.tv_equity)).setText("产权房");
            house.setMright("产权房");
        }
        initLabelDesc();

        // The bedroom layout applies only to infotype 1 and 2; other types hide the row, and
        // onActivityResult also zeroes the counts when the type changes to one of them.
        if (house.getInfotype() == 1 || house.getInfotype() == 2) {
            findViewById(R.id.ll_bedroom).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.ll_bedroom).setVisibility(View.GONE);
        }

        // Runs before the snapshot so the widgets show the right mode, and it also refreshes the
        // label hint text.
        initEdit();

        // 编辑前的房源快照
        preHouse = house.clone();
        // preHouse was cloned just above, after all defaults were written, so defaults and loaded
        // values do not count as user changes in isChaged.
        preHouse.setApp(type);

        // 图片列表为null时置为空列表
        if (preHouse.getIndoor_pic() == null) {
            // isChaged always stores non-null path lists into house, so null lists in the snapshot
            // are made empty; otherwise equals would report a change for an untouched draft.
            preHouse.setIndoor_pic(new ArrayList<String>());
        }
        if (preHouse.getLocation_pic() == null) {
            preHouse.setLocation_pic(new ArrayList<String>());
        }
        if (preHouse.getLayout_pic() == null) {
            preHouse.setLayout_pic(new ArrayList<String>());
        }
        // The 360 list is normalised only for sale, matching isChaged, which only rebuilds it for
        // sale.
        if (type.equals(APP_TYPE_SELL)) {
            if (preHouse.getPic_360() == null) {
                preHouse.setPic_360(new ArrayList<Pic_360>());
            }
        }
        // Runs after the snapshot and may write a price unit into house.
        initPriceUnit();
    }

    /**
     * Refreshes the picture hint banner under the picture section.
     */
    private void initLabelDesc() {
        // Both branches call initGetLabelDesc with HOT_LABEL_LIMITED; the banner variant is then
        // chosen inside initGetLabelDesc from city and type.
        boolean middlePrice = cityName.equals("南京") && house != null && house.getInfotype() == 1 && type.equals(APP_TYPE_SELL);
        if (middlePrice) {
            initGetLabelDesc(HOT_LABEL_LIMITED);
        } else {
            initGetLabelDesc(HOT_LABEL_LIMITED);
        }

    }

    /**
     * Empty or null values leave the view unchanged, so defaults or hints stay visible.
     */
    private void fillTextView(int EditTextId, String value) {
        if (!TextUtils.isEmpty(value)) {
            ((TextView) findViewById(EditTextId)).setText(value);
        }
    }

    /**
     * Converts stored HTML to plain text: img tags are removed, Html.fromHtml drops the remaining
     * markup, and runs of line breaks are collapsed.
     */
    private void fillTextViewWithHtmlFormat(int EditTextId, String value) {
        if (!TextUtils.isEmpty(value)) {

            // Image tags are removed first; the ImageGetter below only supplies a placeholder
            // drawable for any that remain.
            value = HtmlUtil.fiterHtmlTag(value, "img");

            // Html.fromHtml builds a Spanned from the markup; the Spanned is then reduced to plain
            // text below.
            Spanned sp = Html.fromHtml(value, new Html.ImageGetter() {

                @Override
                public Drawable getDrawable(String source) {
                    Drawable d = getResources().getDrawable(R.drawable.ad_default_bg);
                    return d;
                }
            }, null);

            // Each CRLF, lone CR and lone LF becomes one marker, so every break style is counted
            // the same way.
            value = sp.toString();
            value = value.replaceAll("\\\r\n", "#replace#");
            value = value.replaceAll("\\\r", "#replace#");
            value = value.replaceAll("\\\n", "#replace#");

            // Each pass merges pairs of markers, roughly halving a run: 8 breaks become 4, then 2,
            // then 1. A run of 9 ends as 2 breaks.
            value = value.replaceAll("#replace##replace#", "#replace#");
            value = value.replaceAll("#replace##replace#", "#replace#");
            value = value.replaceAll("#replace##replace#", "#replace#");
            value = value.replaceAll("#replace#", "\\\n");
            // Runs of exactly five tabs are removed from the final text.
            value = value.replaceAll("\\\t\t\t\t\t", "");
            ((TextView) findViewById(EditTextId)).setText(value);
        }
    }

    /**
     * Shows the dictionary value whose key equals key; an empty key or no match leaves the view as
     * it is.
     */
    private void fillData(int TextViewId, String key, List<KeyValueBean> beans) {
        if (!TextUtils.isEmpty(key)) {
            for (KeyValueBean bean : beans) {
                if (key.equals(bean.getKey())) {
                    ((TextView) findViewById(TextViewId)).setText(bean.getValue());
                    break;
                }
            }
        }
    }

    /**
     * Numeric keys use 0 as "unset"; otherwise the key is compared as a string, so 3 matches key
     * "3".
     */
    private void fillData(int TextViewId, int key, List<KeyValueBean> beans) {
        if (key != 0) {
            for (KeyValueBean bean : beans) {
                if (("" + key).equals(bean.getKey())) {
                    ((TextView) findViewById(TextViewId)).setText(bean.getValue());
                    break;
                }
            }
        }
    }

    // 房源ImageItems变换
    private List<ImageItem> jsonToImageItems(List<Pic_360> list) {
        // Real-scene entries keep their room type as the ImageItem's image type, which getHouse
        // requires before submitting.
        List<ImageItem> targetList = new ArrayList<ImageItem>();
        if (list != null && !list.isEmpty()) {
            ImageItem item;
            for (Pic_360 temp : list) {
                item = new ImageItem();
                item.setImagePath(temp.getFilename());
                item.setImageType(temp.getRoomtype());
                targetList.add(item);
            }

        }
        return targetList;
    }


    // 房源ImageItems变换
    private List<ImageItem> stringToImageItems(List<String> list) {
        // A null path list yields an empty list, so callers never get null.
        List<ImageItem> targetList = new ArrayList<ImageItem>();
        if (list != null) {
            ImageItem item;
            for (String path : list) {
                item = new ImageItem();
                item.setImagePath(path);
                targetList.add(item);
            }
        }
        return targetList;
    }

    /**
     * Drops the trailing "add" placeholder so only real picture paths are stored in house.
     */
    private List<String> imageItemsToStrings(List<ImageItem> list) {
        List<String> targetPaths = new ArrayList<String>();
        for (ImageItem bean : list) {
            if (!bean.isAdd()) {
                targetPaths.add(bean.getImagePath());
            }
        }
        return targetPaths;
    }

    /**
     * Leaves at once in view mode or when nothing differs from the snapshot; otherwise asks first.
     * Calling isChaged also copies the current form into house.
     */
    @Override
    public void onBackPressed() {
        if (isLook || !isChaged()) {
            superBackPressed();
        } else {
            // Server listings are offered a save of the edit; drafts and new listings are asked
            // about giving up the publish.
            int mesageId = (editType == EDIT_ACTIVITE || editType == EDIT_FAILURE) ? R.string.save_publish : R.string.give_up_publish;
            DialogUtil.showYesNoAlertDialog(HousePublishActivity.this, getString(R.string.prompt), getString(mesageId), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // "Yes" presses the button that saves in each mode: the left button for a live
                    // listing (modify), the right one for a failed listing (modify), and btn_save
                    // for everything else (saveDraft).
                    if (editType == EDIT_ACTIVITE) {
                        bottomLeftButton.performClick();
                    } else if (editType == EDIT_FAILURE) {
                        bottomRightButton.performClick();
                    } else {
                        findViewById(R.id.btn_save).performClick();
                    }
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    superBackPressed();
                }
            });
        }
    }

    /**
     * Gives the dialog's listener a way to run the default back handling of the activity.
     */
    private void superBackPressed() {
        super.onBackPressed();
    }

    /**
     * Only hides the keyboard when a focused view with a window token exists.
     */
    private void dismissKeyboard() {
        if (null != getCurrentFocus() && getCurrentFocus().getWindowToken() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Handles every picker row, add icon and bottom button. In view mode only the bottom-left
     * button does anything, and it switches the screen to editing.
     */
    @Override
    public void onClick(View v) {
        // View mode ignores other clicks so nothing in the listing can change before editing is
        // turned on.
        if (isLook) {
            if (v == bottomLeftButton) {
                isLook = false;
                if (type != null && type.equals(APP_TYPE_RENT)) {
                    topbar.setTitle(getString(R.string.house_rent, "编辑"));
                } else {
                    topbar.setTitle(getString(R.string.house_sell, "编辑"));
                }
                initEdit();
                // With templates present the view is scrolled down by the template row's height.
                if (houseTemplateList.size() > 0) {
                    sv_content.scrollBy(0, findViewById(R.id.ll_house_template).getHeight());
                }
            }
        } else {
            // Clearing focus first runs the price and area focus listeners, which validate and may
            // open a warning dialog; the check just below then stops the click while that dialog
            // is visible.
            et_score.clearFocus();
            et_square.clearFocus();
            dismissKeyboard();
            if ((priceOkDialog != null && priceOkDialog.isShowing()) ||
                    (squareOkDialog != null && squareOkDialog.isShowing())) {
                return;
            }
            // Scratch lists for building the filtered pickers in the rent unit and rent type
            // cases.
            List<String> values = new ArrayList<String>();
            List<KeyValueBean> tempList = new ArrayList<KeyValueBean>();
            List<KeyValueBean> renttypeList = RentApp.getInstance().getDictionary().getRenttype();
            List<KeyValueBean> infotypeList = RentApp.getInstance().getDictionary().getInfotype();
            List<KeyValueBean> priceunitList = RentApp.getInstance().getDictionary().getPriceunit();

            switch (v.getId()) {
                // Only infotypes allowed for the current user are offered; see
                // startInfoTypeListActivity.
                case R.id.ll_house_type:
                    startInfoTypeListActivity(RentApp.getInstance().getDictionary().getInfotype(), RentApp.getInstance().getCurrentUser().getAllow_infotype(), getString(R.string.house_type), HOUSE_TYPE_REQ);
                    break;
                case R.id.ll_house_template:
                    selectTemplate();
                    break;
                case R.id.ll_community:
                    // The community of a server listing cannot change, so only new listings and
                    // drafts open the picker.
                    if (editType != EDIT_ACTIVITE && editType != EDIT_FAILURE) {
                        Intent intent = new Intent(this, CommunitySelectActivity.class);
                        intent.putExtra("com.jalrarix.rent.ui.publish.CommunitySelectActivity.Intent_Extra_String_app", type);
                        startActivityForResult(intent, COMMUNITY_REQ);
                    } else {
                        ActivityUtil.showToast(this, R.string.cant_update_community);
                    }
                    break;
                case R.id.ll_tax_type:
                    startKeyValueListActivity(RentApp.getInstance().getDictionary().getPriceterm(), getString(R.string.tax_type), TAX_TYPE_REQ);
                    break;
                case R.id.ll_type_sales_tax:
                    startKeyValueListActivity(RentApp.getInstance().getDictionary().getPricetype(), getString(R.string.sales_tax_type), SALES_TAX_REQ);
                    break;
                case R.id.ll_type_tax_only:
                    startKeyValueListActivity(RentApp.getInstance().getDictionary().getTaxonlytype(), getString(R.string.sales_tax_only), TAX_ONLY_REQ);
                    break;
                // Builds the set of allowed unit labels from infotype and rent type, then passes
                // only the dictionary units whose value is in that set.
                case R.id.ll_rent_unit:
                    tempList.clear();
                    values.clear();

                    String tempRentType = house.getRenttype();

                    // Offices and shops ("写字楼", "商铺") may also use "元/天*平方米"; other infotypes
                    // start with "元/月" only. Infotype is used as a 1-based index into the
                    // dictionary list.
                    if (infotypeList != null && ("写字楼".equals(infotypeList.get(house.getInfotype() - 1).getValue()) || "商铺".equals(infotypeList.get(house.getInfotype() - 1).getValue()))) {
                        values.add("元/月");
                        values.add("元/天*平方米");
                    } else {
                        values.add("元/月");
                    }

                    // Whole, shared and sublet rent add "元/月"; daily and short rent add "元/月" and
                    // "元/天". Duplicate labels are harmless because the filter below only tests
                    // membership.
                    if (!TextUtils.isEmpty(house.getRenttype()) || "住宅".equals(infotypeList.get(house.getInfotype() - 1).getValue()) || "别墅".equals(infotypeList.get(house.getInfotype() - 1).getValue())) {
                        if ("整租".equals(tempRentType) || "合租".equals(tempRentType) || "转租".equals(tempRentType)) {
                            values.add("元/月");
                        } else if ("日租".equals(tempRentType) || "短租".equals(tempRentType)) {
                            values.add("元/月");
                            values.add("元/天");
                        }
                    }

                    // Keeps dictionary order while filtering, so the picker lists units in
                    // dictionary order.
                    if (values.size() > 0) {
                        for (KeyValueBean bean : priceunitList) {
                            if (values.contains(bean.getValue())) {
                                tempList.add(bean);
                            }
                        }
                    }
                    startKeyValueListActivity(tempList, getString(R.string.rent_unit), RENT_UNIT);
                    break;
                // Residential and villa listings get every rent type; other infotypes are limited
                // to "整租" and "合租".
                case R.id.ll_rent_type:
                    tempList.clear();
                    values.clear();

                    if ("住宅".equals(infotypeList.get(house.getInfotype() - 1).getValue()) || "别墅".equals(infotypeList.get(house.getInfotype() - 1).getValue())) {
                        startKeyValueListActivity(renttypeList, getString(R.string.rent_type), RENT_TYPE);
                    } else {
                        values.add("整租");
                        values.add("合租");

                        if (values.size() > 0) {
                            for (KeyValueBean bean : renttypeList) {
                                if (values.contains(bean.getValue())) {
                                    tempList.add(bean);
                                }
                            }
                        }
                        startKeyValueListActivity(tempList, getString(R.string.rent_type), RENT_TYPE);
                    }
                    break;
                case R.id.ll_payment_type:
                    startKeyValueListActivity(RentApp.getInstance().getDictionary().getPayment(), getString(R.string.payment_type), PAYMENT_TYPE);
                    break;
                // The three wheels pick rooms, halls and toilets; the positive callback writes
                // both the label and the numeric keys into house.
                case R.id.ll_bedroom:
                    ThreeWheelDialog bedRoomDialog = new ThreeWheelDialog(this, Constants.getRooms(), Constants.getHalls(), Constants.getToilets());
                    bedRoomDialog.setTitle(getString(R.string.bedroom_type_choose));
                    bedRoomDialog.setDialogClickListener(new ThreeWheelDialog.DialogClickListener() {

                        @Override
                        public void postiveListner(KeyValueBean bean1, KeyValueBean bean2, KeyValueBean bean3) {
                            ((TextView) findViewById(R.id.tv_bedroom)).setText(bean1.getValue() + bean2.getValue() + bean3.getValue());
                            house.setRoom(Integer.parseInt(bean1.getKey()));
                            house.setHall(Integer.parseInt(bean2.getKey()));
                            house.setToilet(Integer.parseInt(bean3.getKey()));
                        }

                        @Override
                        public void negativeListner() {

                        }
                    });
                    // Reopening shows the current layout; an unset layout starts the wheels at 2
                    // rooms, 1 hall, 1 toilet.
                    if (house.getRoom() != 0) {
                        bedRoomDialog.setCurrentVisiableItem(house.getRoom() + "", house.getHall() + "", house.getToilet() + "");
                    } else {
                        bedRoomDialog.setCurrentVisiableItem("2", "1", "1");
                    }
                    bedRoomDialog.show();
                    break;
                // Picks floor type, current floor, duplex floor and total floor. A duplex key of
                // "0" leaves the duplex part out of the label.
                case R.id.ll_floor:
                    TwoGroupThreeWheelDialog floorDialog = new TwoGroupThreeWheelDialog(this, Constants.getFloorTypes(), Constants.getFloors());
                    floorDialog.setTitle("所在楼层", "总楼层", "所在楼层", "跃层", "总楼层");
                    floorDialog.setDialogClickListener(new TwoGroupThreeWheelDialog.DialogClickListener() {
                        @Override
                        public void postiveListner(KeyValueBean bean1, KeyValueBean bean2, KeyValueBean bean3, KeyValueBean bean4) {
                            ((TextView) findViewById(R.id.tv_floor)).setText(bean1.getValue() + " 第" + bean2.getValue() + "楼  " + ("0".equals(bean3.getKey()) ? "" : "跃" + bean3.getValue() + " ") + "共" + bean4.getValue()
                                    + "楼");
                            // All four keys are stored as integers, so the floor dictionaries must
                            // use numeric keys.
                            house.setLctype(Integer.parseInt(bean1.getKey()));
                            house.setFloor(Integer.parseInt(bean2.getKey()));
                            house.setSubfloor(Integer.parseInt(bean3.getKey()));
                            house.setTotalfloor(Integer.parseInt(bean4.getKey()));
                        }

                        @Override
                        public void negativeListner() {

                        }
                    });

                    // The first argument is a 0-based index, hence lctype - 1; a floor type of 0
                    // means unset and the wheels start at the first type.
                    if (house.getLctype() != 0) {
                        floorDialog.setCurrentVisiableItem(house.getLctype() == 0 ? 0 : house.getLctype() - 1, house.getFloor() + "", house.getSubfloor() + "", house.getTotalfloor() + "");
                    } else {
                        floorDialog.setCurrentVisiableItem(0, "0", "", "0");
                    }
                    floorDialog.show();

                    break;
                case R.id.ll_decorate:
                    startKeyValueListActivity(RentApp.getInstance().getDictionary().getFitment(), getString(R.string.decorate_type), DECORATE_REQ);
                    break;
                case R.id.ll_direction:
                    startKeyValueListActivity(RentApp.getInstance().getDictionary().getForward(), getString(R.string.direction), DIRECTION_REQ);
                    break;
                case R.id.ll_equity:
                    startKeyValueListActivity(RentApp.getInstance().getDictionary().getMright(), getString(R.string.owner_type), EQUITY_REQ);
                    break;
                // Each group opens the picture-source dialog with its own maximum and its camera
                // and album request codes.
                case R.id.iv_in_add:
                    Log.d("tag", "click" + inImageList);
                    ShowAddImageDialog(10, IN_TAKE_IMAGE_REQ, IN_IMAGE_REQ, inImageList);
                    break;
                case R.id.iv_out_add:
                    ShowAddImageDialog(5, OUT_TAKE_IMAGE_REQ, OUT_IMAGE_REQ, outImageList);
                    break;
                case R.id.iv_type_bedroom_add:
                    ShowAddImageDialog(3, HOUSE_TAKE_TYPE_IMAGE_REQ, HOUSE_TYPE_IMAGE_REQ, houseTypeImageList);
                    break;
                // Real-scene pictures skip the source dialog and go straight to the album screen.
                // The trailing placeholder is removed, and the shared chosen list is reset to
                // exactly this list's items, marked selected, before launch.
                case R.id.image_real_scene_add:
                    if (realSceneImageList.get(realSceneImageList.size() - 1).isAdd()) {
                        realSceneImageList.remove(realSceneImageList.size() - 1);
                    }
                    Intent mIntent = new Intent(this, AlbumActivity.class);
                    for (ImageItem item : AlbumInitHelper.getChoosedPicList()) {
                        item.setSelected(false);
                    }
                    AlbumInitHelper.getChoosedPicList().clear();
                    for (ImageItem item : realSceneImageList) {
                        item.setSelected(true);
                    }
                    AlbumInitHelper.getChoosedPicList().addAll(realSceneImageList);
                    mIntent.putExtra("picturesize", 15);
                    startActivityForResult(mIntent, REAL_SCENE_IMAGE_REQ);
                    break;
                // Left button: a failed listing is activated, a live one is modified, anything
                // else is published.
                case R.id.btn_publish:
                    if (editType == EDIT_FAILURE) {
                        activites();
                    } else if (editType == EDIT_ACTIVITE) {
                        modify();
                    } else {
                        publish();
                    }

                    break;
                // Right button: a failed listing saves its edit through modify; otherwise the form
                // is stored as a local draft.
                case R.id.btn_save:
                    if (editType == EDIT_FAILURE) {
                        modify();
                    } else {
                        saveDraft();
                    }
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Switches widgets between view and edit mode. Editing shows the picker arrows, makes text
     * fields touchable and sets button labels by editType; viewing hides empty picture, label and
     * description sections.
     */
    private void initEdit() {
        // The picker arrows are shown only when editing and hidden in view mode.
        int visibleInt = isLook ? View.GONE : View.VISIBLE;
        findViewById(R.id.iv_house_type).setVisibility(visibleInt);
        findViewById(R.id.iv_house_template).setVisibility(visibleInt);
        findViewById(R.id.iv_community).setVisibility(visibleInt);
        findViewById(R.id.iv_tax_type).setVisibility(visibleInt);
        findViewById(R.id.iv_type_sales_tax).setVisibility(visibleInt);
        findViewById(R.id.iv_type_only_tax).setVisibility(visibleInt);
        findViewById(R.id.iv_rent_type).setVisibility(visibleInt);
        findViewById(R.id.iv_rent_unit).setVisibility(visibleInt);
        findViewById(R.id.iv_payment_type).setVisibility(visibleInt);
        findViewById(R.id.iv_bedroom).setVisibility(visibleInt);
        findViewById(R.id.iv_floor).setVisibility(visibleInt);
        findViewById(R.id.iv_decorate).setVisibility(visibleInt);
        findViewById(R.id.iv_direction).setVisibility(visibleInt);
        findViewById(R.id.iv_equity).setVisibility(visibleInt);
        findViewById(R.id.tv_image_desc).setVisibility(visibleInt);

        ((EditText) findViewById(R.id.et_square)).setFocusableInTouchMode(!isLook);
        ((EditText) findViewById(R.id.et_score)).setFocusableInTouchMode(!isLook);
        ((EditText) findViewById(R.id.et_building_date)).setFocusableInTouchMode(!isLook);
        ((EditText) findViewById(R.id.et_title)).setFocusableInTouchMode(!isLook);
        ((EditText) findViewById(R.id.et_describe)).setFocusableInTouchMode(!isLook);

        // Editing re-enables picture editing in every adapter and restores the hint texts that
        // view mode replaced.
        if (!isLook) {
            initLabelDesc();
            in_image_adapter.setNotEdit(false);
            out_image_adapter.setNotEdit(false);
            house_type_image_adapter.setNotEdit(false);
            realSceneAdapter.setNotEdit(false);

            initPicTitleDesc();
            hl_in_room.setVisibility(View.VISIBLE);
            hl_out_room.setVisibility(View.VISIBLE);
            hl_type_bedroom.setVisibility(View.VISIBLE);
            // Real-scene pictures are shown only when cityName equals "南京" or "合肥"; the same test
            // decides their caption.
            if (cityName.equals("南京") || cityName.equals("合肥")) {
                mGridView_RealScene.setVisibility(View.VISIBLE);
            } else {
                mGridView_RealScene.setVisibility(View.GONE);
            }
            findViewById(R.id.tv_in_desc).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_out_desc).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_bedroom_type_desc).setVisibility(View.VISIBLE);
            if (cityName.equals("南京") || cityName.equals("合肥")) {
                findViewById(R.id.textview_description_realscene).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.textview_description_realscene).setVisibility(View.GONE);
            }

            findViewById(R.id.ll_pic).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_pic).setVisibility(View.VISIBLE);
            bottomRightButton.setVisibility(View.VISIBLE);

            // Live listing: one button that saves the edit. Failed listing: save-edit on the
            // right, activate on the left. Otherwise: save draft on the right, publish now on the
            // left.
            if (editType == EDIT_ACTIVITE) {
                bottomLeftButton.setText(R.string.text_save_edit);
                bottomRightButton.setVisibility(View.GONE);
            } else if (editType == EDIT_FAILURE) {
                bottomRightButton.setText(R.string.text_save_edit);
                bottomLeftButton.setText(R.string.text_to_activite);
            } else {
                bottomRightButton.setText(R.string.save_grass);
                bottomLeftButton.setText(R.string.publish_immedity);
            }

            if (type.equals(APP_TYPE_SELL)) {
                findViewById(R.id.ll_label).setVisibility(View.VISIBLE);
            }
            findViewById(R.id.ll_describe).setVisibility(View.VISIBLE);
        } else {
            // In view mode each picture group is shown only if the listing has pictures in it;
            // showTitle records whether any group is left so the section header can be hidden too.
            boolean showTitle = false;
            if (house.getIndoor_pic() == null || house.getIndoor_pic().size() <= 0) {
                hl_in_room.setVisibility(View.GONE);
                findViewById(R.id.tv_in_desc).setVisibility(View.GONE);
            } else {
                ((TextView) findViewById(R.id.tv_in_desc)).setText(R.string.house_in_room_image);
                showTitle = true;
            }
            if (house.getLocation_pic() == null || house.getLocation_pic().size() <= 0) {
                hl_out_room.setVisibility(View.GONE);
                findViewById(R.id.tv_out_desc).setVisibility(View.GONE);
            } else {
                ((TextView) findViewById(R.id.tv_out_desc)).setText(R.string.house_out_room_image);
                showTitle = true;
            }
            if (house.getLayout_pic() == null || house.getLayout_pic().size() <= 0) {
                hl_type_bedroom.setVisibility(View.GONE);
                findViewById(R.id.tv_bedroom_type_desc).setVisibility(View.GONE);
            } else {
                ((TextView) findViewById(R.id.tv_bedroom_type_desc)).setText(R.string.house_type_image);
                showTitle = true;
            }
            if (cityName.equals("南京") || cityName.equals("合肥")) {
                if (house.getPic_360() == null || house.getPic_360().size() <= 0) {
                    mGridView_RealScene.setVisibility(View.GONE);
                    findViewById(R.id.textview_description_realscene).setVisibility(View.GONE);
                } else {
                    mGridView_RealScene.setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.textview_description_realscene)).setText(R.string.house_real_scene_image);
                    showTitle = true;
                }
            } else {
                mGridView_RealScene.setVisibility(View.GONE);
                findViewById(R.id.textview_description_realscene).setVisibility(View.GONE);
            }

            // When no group has pictures, the whole picture block and its banner disappear.
            if (showTitle) {
                findViewById(R.id.ll_pic).setVisibility(View.VISIBLE);
                findViewById(R.id.tv_image_desc).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.ll_pic).setVisibility(View.GONE);
                findViewById(R.id.tv_image_desc).setVisibility(View.GONE);
            }

            // Empty features and an empty remark hide their sections, since there is nothing to
            // show in view mode.
            if (TextUtils.isEmpty(house.getFeature())) {
                findViewById(R.id.ll_label).setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(house.getRemark())) {
                findViewById(R.id.ll_describe).setVisibility(View.GONE);
            }

            // In view mode the only action is the edit button; the save button is hidden.
            bottomLeftButton.setText(R.string.text_edit_house);
            bottomRightButton.setVisibility(View.GONE);
        }
    }

    /**
     * Sets each section title to a bold black heading followed by a small grey hint that includes
     * that group's limit (3 labels, 10, 5, 3, 15 pictures).
     */
    private void initPicTitleDesc() {
        ((TextView) findViewById(R.id.tv_label_desc)).setText(getContentColor(getString(R.string.house_hot_label) + "   ", getString(R.string.house_hot_label_desc, HOT_LABEL_LIMITED)));
        ((TextView) findViewById(R.id.tv_in_desc)).setText(getContentColor(getString(R.string.house_in_room_image) + "   ", getString(R.string.house_in_room_image_desc, 10)));
        ((TextView) findViewById(R.id.tv_out_desc)).setText(getContentColor(getString(R.string.house_out_room_image) + "   ", getString(R.string.house_out_room_image_desc, 5)));
        ((TextView) findViewById(R.id.tv_bedroom_type_desc)).setText(getContentColor(getString(R.string.house_type_image) + "   ", getString(R.string.house_type_image_desc, 3)));
        ((TextView) findViewById(R.id.textview_description_realscene)).setText(getContentColor(getString(R.string.house_real_scene_image) + "   ", getString(R.string.house_real_scene_image_desc, 15)));
    }

    /**
     * Request type 0 publishes a new listing. getHouse runs before isoncl is checked, so
     * validation and its copy into house happen even on a repeated tap.
     */
    private void publish() {
        if (getHouse() && isoncl) {
            isoncl = false;
            new UpdateHouseTask(this, new CommonResultInfo(), R.string.house_publishing, 0).execute(house);
        }
    }

    /**
     * Request type 1 sends the edited listing to the modify API.
     */
    private void modify() {
        if (getHouse() && isoncl) {
            isoncl = false;
            new UpdateHouseTask(this, new CommonResultInfo(), R.string.house_editing, 1).execute(house);
        }
    }

    /**
     * Request type 2 modifies the listing and, if that succeeds, activates it.
     */
    private void activites() {
        if (getHouse() && isoncl) {
            isoncl = false;
            new UpdateHouseTask(this, new CommonResultInfo(), R.string.text_activite_loading, 2).execute(house);
        }
    }

    /**
     * Stores the form locally instead of uploading, after the same validation as publish, then
     * closes with result type "draft".
     */
    private void saveDraft() {
        if (getHouse() && isoncl) {
            isoncl = false;
            // A new listing adds a draft under the current user's uid; a loaded draft is updated
            // in place by the GRASS_HOUSE_ID extra, which defaults to 0.
            if (!isFromGrass) {
                RentDBService.getInstance(this).addDraft(house, RentApp.getInstance().getCurrentUser().getUid(), type);
            } else {
                RentDBService.getInstance(this).updateDraft(house, getIntent().getIntExtra(GRASS_HOUSE_ID, 0));
            }
            // The "ACTION_DATA_REFRESH" broadcast is sent here and after every successful upload
            // task.
            Intent broadcast = new Intent();
            broadcast.setAction("ACTION_DATA_REFRESH");
            sendBroadcast(broadcast);

            ActivityUtil.showToast(this, R.string.house_publish_save_success);
            // The result extra "type" is "draft" here, "activite" or "publish" after
            // UpdateHouseTask succeeds, and a modify closes without setting a result.
            Intent data = new Intent();
            data.putExtra("type", "draft");
            setResult(RESULT_OK, data);
            finish();
        }
    }

    /**
     * Saves the scroll offset when another activity, such as a picker, covers the form.
     */
    @Override
    protected void onStop() {
        super.onStop();

        currentY = sv_content.getScrollY();

    }

    /**
     * The restore is posted so it runs after the layout pass; scrolling earlier could be undone by
     * that layout.
     */
    @Override
    protected void onResume() {
        super.onResume();
        handler.post(new Runnable() {

            @Override
            public void run() {
                sv_content.scrollTo(sv_content.getScrollX(), (int) currentY);
            }
        });
    }

    /**
     * @return true:已修改(isChaged)
     * @see <em>标识是否修改</em>
     */
    private boolean isChaged() {
        // 面积
        String temp = et_square.getText().toString().trim().replaceAll("平米", "");
        // isChaged copies every editable field into house and then compares with preHouse through
        // equals, so it changes house even when the user goes on to discard. Empty area or year
        // become 0 and empty text becomes null.
        house.setBuildarea(Double.parseDouble(TextUtils.isEmpty(temp) ? "0" : temp));
        // 价格
        temp = et_score.getText().toString().trim().replaceAll(moneyQuoto, "");
        // Price, title and description use null for empty so they can equal an unset snapshot
        // field.
        house.setPrice(TextUtils.isEmpty(temp) ? null : temp);
        // 建造年份
        temp = et_building_date.getText().toString().trim();
        house.setBuildyear(Integer.parseInt(TextUtils.isEmpty(temp) ? "0" : temp));
        // 标题
        temp = et_title.getText().toString().trim();
        house.setAddress(TextUtils.isEmpty(temp) ? null : temp);
        // 描述
        temp = et_describe.getText().toString().trim();
        house.setRemark(TextUtils.isEmpty(temp) ? null : temp);
        // 热门标签
        if (checkedLabelCount > 0) {
            // Features are rebuilt in grid order from the selected labels. When checkedLabelCount
            // is 0 this step is skipped and house keeps its feature string.
            StringBuffer fatures = new StringBuffer();
            for (KeyValueBean bean : labelAdapter.getList()) {
                if (bean.isSelected()) {
                    fatures.append(bean.getKey() + ",");
                }
            }
            if (fatures.length() > 0) {
                house.setFeature(fatures.substring(0, fatures.length() - 1));
            } else {
                house.setFeature("");
            }
        }
        // The placeholder is skipped, so lists compare equal to the snapshot's path lists when
        // nothing was added or removed.
        house.setIndoor_pic(imageItemsToStrings(inImageList));
        house.setLocation_pic(imageItemsToStrings(outImageList));
        house.setLayout_pic(imageItemsToStrings(houseTypeImageList));
        // The 360 list is rebuilt only for sale, matching how the snapshot was normalised in
        // initData.
        if (type.equals(APP_TYPE_SELL)) {
            List<Pic_360> pic360 = new ArrayList<>();
            for (ImageItem bean : realSceneImageList) {
                if (!bean.isAdd()) {
                    Pic_360 mPic360 = new Pic_360(bean.getImagePath(), bean.getImageType());
                    pic360.add(mPic360);
                }
            }
            house.setPic_360(pic360);
        }

        // The result depends on House.equals, so any field left out of it is not seen as a change.
        return !preHouse.equals(house);
    }

    /**
     * Validates the form in a fixed order and copies accepted values into house. On the first
     * failure it shows a toast, puts focus on the field or opens its picker, and returns false;
     * true means house is ready to submit or save.
     */
    private boolean getHouse() {
        // An infotype of 0 means none was chosen; the type picker is opened at once.
        if (house.getInfotype() == 0) {
            ActivityUtil.showToast(this, getString(R.string.please_choose) + getString(R.string.house_type));
            findViewById(R.id.ll_house_type).performClick();
            return false;
        }
        // A community is required; the scroll view is moved to its row.
        if (TextUtils.isEmpty(house.getBlockshowname())) {
            ActivityUtil.showToast(this, getString(R.string.please_choose) + getString(R.string.community));
            sv_content.requestChildFocus(findViewById(R.id.ll_community), findViewById(R.id.ll_community));
            return false;
        }

        // An empty area is "null"; otherwise a non-positive value is "incorrect". A residential
        // area of 300 or more fails through the third clause and gets its own toast.
        boolean isNull = TextUtils.isEmpty(et_square.getText().toString().replaceAll("平米", ""));
        boolean isIncorrect;
        if (isNull) {
            isIncorrect = false;
        } else {
            isIncorrect = Double.parseDouble(et_square.getText().toString().replaceAll("平米", "")) <= 0;
        }

        // Example: 350 for infotype 1 is neither empty nor non-positive, so it fails on the 300
        // limit and the branch below shows square_not_incorrect.
        if (!isNull && !isIncorrect && !(1 == house.getInfotype() && Double.parseDouble(et_square.getText().toString().replaceAll("平米", "")) >= 300)) {
            house.setBuildarea(Double.parseDouble(et_square.getText().toString().trim().replaceAll("平米", "")));
        } else {
            // The toast follows the failing clause: missing area, residential area too large, or
            // area not above zero.
            if (isNull) {
                ActivityUtil.showToast(this, getString(R.string.please_input) + getString(R.string.square));
            } else if (!isIncorrect) {
                ActivityUtil.showToast(this, R.string.square_not_incorrect);
            } else {
                ActivityUtil.showToast(this, getString(R.string.above_zero, getString(R.string.square)));
            }
            showKeyInput(et_square, et_square.getText().toString().replaceAll("平米", "").length());
            return false;
        }

        // The price must be present and above zero; the else at the end of this method reports
        // which of the two failed.
        isNull = TextUtils.isEmpty(et_score.getText().toString().replaceAll(moneyQuoto, ""));
        // The price is stored as text without its suffix, then range-checked with toasts.
        if (!isNull && !(Double.parseDouble(et_score.getText().toString().trim().replaceAll(moneyQuoto, "")) <= 0)) {
            house.setPrice(et_score.getText().toString().trim().replaceAll(moneyQuoto, ""));
            boolean checkResult = checkPriceValidation(true);
            if (!checkResult) {
                return false;
            }
            // Sale listings need a price term and a price type; rent listings need a rent type, a
            // unit and a payment type.
            if (type.equals(APP_TYPE_SELL)) {
                if (house.getPriceterm() == 0) {
                    ActivityUtil.showToast(this, getString(R.string.please_choose) + getString(R.string.tax_type));
                    findViewById(R.id.ll_tax_type).performClick();
                    return false;
                }
                if (house.getPricetype() == 0) {
                    ActivityUtil.showToast(this, getString(R.string.please_choose) + getString(R.string.sales_tax_type));
                    findViewById(R.id.ll_type_sales_tax).performClick();
                    return false;
                }
            } else if (type.equals(APP_TYPE_RENT)) {
                // For the "整租" rent type, an area under 20 is rejected here after the area passed
                // the general checks.
                if (TextUtils.isEmpty(house.getRenttype())) {
                    ActivityUtil.showToast(this, getString(R.string.please_choose) + getString(R.string.rent_type));
                    findViewById(R.id.ll_rent_type).performClick();
                    return false;
                }
                if ("整租".equals(house.getRenttype()) && house.getBuildarea() < 20) {

                    ActivityUtil.showToast(this, getString(R.string.please_choose) + getString(R.string.rent_self_to_low));
                    showKeyInput(et_square, et_square.getText().toString().replaceAll("平米", "").length());
                    return false;
                }

                // The unit is stored as a numeric dictionary key; an empty key or a key of 0 or
                // below counts as unset.
                if (TextUtils.isEmpty(house.getPriceunit()) || Integer.parseInt(house.getPriceunit()) <= 0) {
                    ActivityUtil.showToast(this, getString(R.string.please_choose) + getString(R.string.rent_unit));
                    findViewById(R.id.ll_rent_unit).performClick();
                    return false;
                }

                if (TextUtils.isEmpty(house.getPayment())) {
                    ActivityUtil.showToast(this, getString(R.string.please_choose) + getString(R.string.payment_type));
                    findViewById(R.id.ll_payment_type).performClick();
                    return false;
                }

            }
            // Residential and villa listings need a room layout; every other check follows in the
            // else branch once this one passes.
            if ((house.getInfotype() == 1 || house.getInfotype() == 2) && house.getRoom() == 0) {
                ActivityUtil.showToast(this, getString(R.string.please_choose) + getString(R.string.bedroom_type));
                findViewById(R.id.ll_bedroom).performClick();
                return false;
            } else {
                // The floor type is 0 until a floor is chosen in the dialog.
                if (house.getLctype() == 0) {
                    ActivityUtil.showToast(this, getString(R.string.please_choose) + getString(R.string.house_floor));
                    findViewById(R.id.ll_floor).performClick();
                    return false;
                }
                // Decoration is checked twice: the label must be filled and the stored value must
                // be set.
                if (TextUtils.isEmpty(((TextView) findViewById(R.id.tv_decorate)).getText().toString())) {
                    ActivityUtil.showToast(this, getString(R.string.please_choose) + getString(R.string.decorate_type));
                    findViewById(R.id.tv_decorate).performClick();
                    return false;
                }
                if (TextUtils.isEmpty(house.getFitment())) {
                    ActivityUtil.showToast(this, getString(R.string.please_choose) + getString(R.string.decorate_type));
                    findViewById(R.id.ll_decorate).performClick();
                    return false;
                }
                if (TextUtils.isEmpty(house.getForward())) {
                    ActivityUtil.showToast(this, getString(R.string.please_choose) + getString(R.string.direction));
                    findViewById(R.id.ll_direction).performClick();
                    return false;
                }
                // Sale listings need a building year between 1970 and the current year, inclusive.
                if (type.equals(APP_TYPE_SELL)) {
                    if (TextUtils.isEmpty(et_building_date.getText())) {
                        ActivityUtil.showToast(this, getString(R.string.please_input) + getString(R.string.house_build_date));
                        showKeyInput(et_building_date, et_building_date.getText().toString().trim().length());
                        return false;
                    } else {
                        // The input filter keeps the field to four characters; the parsed year is
                        // stored only when it is in range.
                        int date = Integer.parseInt(et_building_date.getText().toString());
                        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
                        if (date < 1970 || date > currentYear) {
                            EditText temp = (EditText) findViewById(R.id.et_building_date);
                            showKeyInput(temp, temp.getText().toString().trim().length());
                            ActivityUtil.showToast(this, getString(R.string.please_input) + getString(R.string.beyond_house_build_date, 1970, currentYear));
                            return false;
                        }
                        house.setBuildyear(date);
                    }
                }
                // Sale listings also need an equity type.
                if (type.equals(APP_TYPE_SELL) && TextUtils.isEmpty(house.getMright())) {
                    ActivityUtil.showToast(this, getString(R.string.please_choose) + getString(R.string.owner_type));
                    findViewById(R.id.ll_equity).performClick();
                    return false;
                }

                // The title is required; the cursor is put at its start.
                if (TextUtils.isEmpty(et_title.getText().toString().trim())) {
                    ActivityUtil.showToast(this, getString(R.string.please_input) + getString(R.string.house_resource_title));
                    showKeyInput(et_title, 0);
                    return false;
                }
                // Title and description are stored as typed, without trimming.
                house.setAddress(et_title.getText().toString());
                house.setRemark(et_describe.getText().toString());
                // Features are rebuilt from the grid when labels are selected or when house
                // already had features, so clearing all labels also clears the stored string.
                if (type.equals(APP_TYPE_SELL) && (checkedLabelCount > 0
                        || !TextUtils.isEmpty(house.getFeature()))) {
                    StringBuffer fatures = new StringBuffer();
                    List<String> tempList = new ArrayList<String>();
                    for (KeyValueBean bean : labelAdapter.getList()) {
                        if (bean.isSelected()) {
                            tempList.add(bean.getKey());
                            fatures.append(bean.getKey() + ",");
                        }
                    }
                    if (fatures.length() > 0) {
                        house.setFeature(fatures.substring(0, fatures.length() - 1));
                    } else {
                        house.setFeature("");
                    }
                }
                // Picture groups are stored as path lists without placeholders; UpdateHouseTask
                // later replaces local paths in these lists with uploaded ones.
                house.setIndoor_pic(imageItemsToStrings(inImageList));
                house.setLocation_pic(imageItemsToStrings(outImageList));
                house.setLayout_pic(imageItemsToStrings(houseTypeImageList));
                if (type.equals(APP_TYPE_SELL)) {
                    List<Pic_360> pic360 = new ArrayList<>();
                    for (ImageItem bean : realSceneImageList) {
                        if (!bean.isAdd()) {
                            // Every real-scene picture needs a room type; the first one without a
                            // type stops the validation.
                            if (TextUtils.isEmpty(bean.getImageType())) {
                                ActivityUtil.showToast(this, getString(R.string.please_choose) + getString(R.string.pic360type));
                                return false;
                            }
                            Pic_360 temp = new Pic_360(bean.getImagePath(), bean.getImageType());
                            pic360.add(temp);
                        }
                    }
                    house.setPic_360(pic360);
                }
                // Reaching this point means every check passed and house holds the full form.
                return true;
            }

        } else {
            // The price is missing or not above zero; the label used in the message depends on
            // sale or rent.
            int tempPrompt;
            if (type.equals(APP_TYPE_RENT)) {
                tempPrompt = R.string.house_rent_cost2;
            } else {
                tempPrompt = R.string.cost;
            }
            if (isNull) {
                ActivityUtil.showToast(this, getString(R.string.please_input) + getString(tempPrompt));
            } else {
                ActivityUtil.showToast(this, getString(R.string.above_zero, getString(tempPrompt)));
            }

            showKeyInput(et_score, et_score.getText().toString().trim().replaceAll(moneyQuoto, "").length());
            return false;
        }
    }

    /**
     * Makes the album helper's shared chosen list hold exactly the items of list: old entries are
     * unmarked, list items are marked selected, and the contents are replaced. The album and
     * viewer screens work on that shared list, and getPathListFromNew copies it back.
     */
    private void reBuildChooseList(List<ImageItem> list) {
        for (ImageItem item : AlbumInitHelper.getChoosedPicList()) {
            item.setSelected(false);
        }
        // Unmarking comes first because the old chosen list may share items with list; the reverse
        // order would unmark them again.
        for (ImageItem item : list) {
            item.setSelected(true);
        }
        AlbumInitHelper.getChoosedPicList().clear();
        AlbumInitHelper.getChoosedPicList().addAll(list);
    }

    /**
     * Focuses the field now and opens the keyboard 200 ms later, once focus has settled; a
     * selection of 0 leaves the cursor where focus put it.
     */
    private void showKeyInput(final EditText editText, final int selection) {
        editText.requestFocus();
        // The delayed runnable also places the cursor, usually at the end of the number without
        // its suffix.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText, 0);
                if (selection != 0) {
                    editText.setSelection(selection);
                }

            }
        }, 200);
    }

    /**
     * Tapping a picture opens the viewer on the shared chosen list; tapping a trailing placeholder
     * runs the group's add flow; tapping a label toggles it within the limit.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The keyboard is dismissed first so it does not stay over the screen that opens.
        dismissKeyboard();
        Intent intent = new Intent(HousePublishActivity.this, ImageEditViewFlowActivity.class);
        intent.putExtra("is_not_edit", isLook);
        intent.putExtra("postion", position);
        // A tap on the last cell that is the placeholder acts like the add icon; any other cell
        // opens the editing viewer at that position with that group's list as the chosen list.
        if (parent == hl_in_room) {
            if (position == inImageList.size() - 1 && inImageList.get(inImageList.size() - 1).isAdd()) {
                iv_in_add.performClick();
            } else {
                reBuildChooseList(inImageList);
                startActivityForResult(intent, IN_IMAGE_REQ);
            }
        } else if (parent == hl_out_room) {
            if (position == outImageList.size() - 1 && outImageList.get(outImageList.size() - 1).isAdd()) {
                iv_out_add.performClick();
            } else {
                reBuildChooseList(outImageList);
                startActivityForResult(intent, OUT_IMAGE_REQ);
            }
        } else if (parent == hl_type_bedroom) {
            if (position == houseTypeImageList.size() - 1 && houseTypeImageList.get(houseTypeImageList.size() - 1).isAdd()) {
                iv_type_bedroom_add.performClick();
            } else {
                reBuildChooseList(houseTypeImageList);
                startActivityForResult(intent, HOUSE_TYPE_IMAGE_REQ);
            }
        } else if (parent == mGridView_RealScene) {
            if (position == realSceneImageList.size() - 1 && realSceneImageList.get(realSceneImageList.size() - 1).isAdd()) {
                mImageView_RealScene_Add.performClick();
            } else {
                // Real-scene pictures open the panorama viewer, not the editing viewer, so there
                // is no result to handle.
                reBuildChooseList(realSceneImageList);
                Intent mIntent = new Intent(this, PanoramaActivity.class);
                mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Bundle bundle = new Bundle();
                // The panorama viewer gets the full-size image: "/thumb/" is removed from the
                // path, for example ".../thumb/a.jpg" becomes ".../a.jpg".
                bundle.putString("url", realSceneImageList.get(position).getImagePath().replaceAll("/thumb/","/"));
                if (bundle != null) {
                    mIntent.putExtras(bundle);
                }
                // The viewer also receives the whole real-scene list and the tapped position, so
                // it can page through the others.
                mIntent.putExtra("BUNDKE_KEY_PANORAMA", (Serializable) realSceneImageList);
                mIntent.putExtra("BUNDKE_KEY_POSITION", position);
                startActivity(mIntent);
            }
        } else if (parent == gv_label) {
            // Labels toggle only while editing. Example: with 3 of 3 selected, tapping an
            // unselected label shows the limit toast, while tapping a selected one unselects it
            // and the count drops to 2.
            if (!isLook) {
                KeyValueBean bean = labelAdapter.getList().get(position);
                // Unselecting is always allowed; only a new selection is blocked when the limit is
                // reached.
                if (!bean.isSelected() && checkedLabelCount >= HOT_LABEL_LIMITED) {
                    ActivityUtil.showToast(this, getString(R.string.house_hot_label) + getString(R.string.is_beyond, HOT_LABEL_LIMITED));
                } else {
                    if (!bean.isSelected()) {
                        ++checkedLabelCount;
                        bean.setSelected(true);
                    } else {
                        --checkedLabelCount;
                        bean.setSelected(false);
                    }
                    ((CheckedTextView) view).setChecked(bean.isSelected());
                }
            }
        }

    }

    /**
     * Opens the generic key/value picker. A result comes back as a KeyValueBean in the "data"
     * extra, except the template picker, whose position is read from "postion".
     */
    private void startKeyValueListActivity(List<KeyValueBean> list, String title, int requestCode) {
        Intent intent = new Intent(this, KeyValueListActivity.class);
        intent.putExtra("basic_name_pair_list", (Serializable) list);
        intent.putExtra("title", title);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Offers only the entries whose key appears in condition. Example: condition "1;3" keeps keys
     * "1" and "3"; if nothing matches, a no-permission toast is shown and no picker opens.
     */
    private void startInfoTypeListActivity(List<KeyValueBean> list, String condition, String title, int requestCode) {
        Intent intent = new Intent(this, KeyValueListActivity.class);
        List<KeyValueBean> tempList = new ArrayList<KeyValueBean>();
        // Matching is exact on whole keys, so "1" does not match "10".
        List<String> condtionList = Arrays.asList(condition.split(";"));

        for (KeyValueBean bean : list) {
            if (condtionList.contains(bean.getKey())) {
                tempList.add(bean);
            }
        }

        if (tempList.size() <= 0) {
            ActivityUtil.showToast(this, R.string.no_permission_publish);
        } else {
            intent.putExtra("basic_name_pair_list", (Serializable) tempList);
            intent.putExtra("title", title);
            startActivityForResult(intent, requestCode);
        }

    }

    /**
     * The camera output URI must survive recreation of this activity while the camera app is in
     * front.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("uri", take_image_uri);
        super.onSaveInstanceState(outState);
    }

    /**
     * Restores the URI before the capture result is delivered.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        take_image_uri = savedInstanceState.getParcelable("uri");
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Applies picker, album and camera results to house and the widgets. Cancelled or failed
     * results are ignored, so the previous value stays.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (DEBUG) {
            Log.d("tag", "onActivityResult: requestCode-" + requestCode + "resultCode-" + resultCode);
        }

        // Only RESULT_OK results are applied.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                // A new infotype resets the bedroom layout for types other than 1 and 2 and
                // refreshes the label hint.
                case HOUSE_TYPE_REQ:// 房源类型
                    KeyValueBean house_type = (KeyValueBean) data.getSerializableExtra("data");
                    ((TextView) findViewById(R.id.tv_house_type)).setText(house_type.getValue());
                    // The old type is kept to decide whether the rent unit is still valid.
                    int preInfotype = house.getInfotype();
                    house.setInfotype(Integer.parseInt(house_type.getKey()));
                    initLabelDesc();
                    if (house.getInfotype() != 1 && house.getInfotype() != 2) {
                        house.setRoom(0);
                        house.setToilet(0);
                        house.setHall(0);
                        findViewById(R.id.ll_bedroom).setVisibility(View.GONE);
                    } else {
                        findViewById(R.id.ll_bedroom).setVisibility(View.VISIBLE);
                    }
                    // A rent unit survives only when both the old and new infotype are above 2.
                    // Example: changing rent type 3 to 4 keeps the unit, 1 to 3 clears it;
                    // initPriceUnit then re-derives or unlocks it.
                    if (type.equals(APP_TYPE_RENT) && preInfotype > 2 && house.getInfotype() > 2) {
                        ;
                    } else {
                        ((TextView) findViewById(R.id.tv_rent_unit)).setText("");
                        house.setPriceunit("");
                    }
                    initPriceUnit();
                    break;
                // The "no template" entry is appended last in selectTemplate, so a position equal
                // to the list size means no template. A real template sets the community, average
                // price and description.
                case HOUSE_TEMPLATE_REQ:// 房源模板
                    int postion = data.getIntExtra("postion", 0);
                    HouseTemplate pre_Template = house_template;

                    // Positions inside the list pick that template.
                    if (postion < houseTemplateList.size()) {
                        house_template = houseTemplateList.get(postion);

                        ((TextView) findViewById(R.id.tv_house_template)).setText(house_template.getTemplate_name());
                        avgPrice = Double.parseDouble(house_template.getAverprice());
                        house.setBlockshowname(house_template.getBlock_name());
                        initCommunityAndPrice(house_template.getBlock_name(), avgPrice);
                        et_describe.setText(house_template.getRemark());
                    } else {
                        ((TextView) findViewById(R.id.tv_house_template)).setText("");
                        // Dropping a template clears the community and its average price only if
                        // they still come from the previous template.
                        if (pre_Template != null) {
                            // 不使用房源模板时，如果小区仍是之前模板的小区，则清除
                            if (house.getBlockshowname().equals(pre_Template.getBlock_name())) {
                                avgPrice = 0;
                                house.setBlockshowname("");
                                ((TextView) findViewById(R.id.tv_community)).setText("");
                            }
                        }
                        // 不使用模板时，描述仍是之前模板的备注则清空，否则不变
                        if (pre_Template != null) {
                            // The description is cleared only if it still equals the previous
                            // template's remark, so text the user edited is kept.
                            if (pre_Template.getRemark().equals(et_describe.getText().toString())) {
                                et_describe.setText("");
                            }
                        }
                    }
                    break;
                // The chosen community supplies the average price used by the sale price range
                // check.
                case COMMUNITY_REQ:// 小区
                    Community community = (Community) data.getSerializableExtra("data");
                    // The average price arrives as a string and is parsed into avgPrice.
                    avgPrice = Double.parseDouble(community.getAverprice());
                    house.setBlockshowname(community.getBlockname());
                    initCommunityAndPrice(community.getBlockname(), avgPrice);
                    break;
                case TAX_TYPE_REQ:// 税费类型
                    KeyValueBean tax_type = (KeyValueBean) data.getSerializableExtra("data");
                    ((TextView) findViewById(R.id.tv_tax_type)).setText(tax_type.getValue());
                    house.setPriceterm(Integer.parseInt(tax_type.getKey()));
                    break;
                case SALES_TAX_REQ:
                    KeyValueBean sales_tax_type = (KeyValueBean) data.getSerializableExtra("data");
                    ((TextView) findViewById(R.id.tv_type_sales_tax)).setText(sales_tax_type.getValue());
                    house.setPricetype(Integer.parseInt(sales_tax_type.getKey()));
                    break;
                case DECORATE_REQ:
                    KeyValueBean decorate_type = (KeyValueBean) data.getSerializableExtra("data");
                    ((TextView) findViewById(R.id.tv_decorate)).setText(decorate_type.getValue());
                    house.setFitment(decorate_type.getKey());
                    break;
                case DIRECTION_REQ:
                    KeyValueBean direction_type = (KeyValueBean) data.getSerializableExtra("data");
                    ((TextView) findViewById(R.id.tv_direction)).setText(direction_type.getValue());
                    house.setForward(direction_type.getKey());
                    break;
                case EQUITY_REQ:
                    KeyValueBean equity_type = (KeyValueBean) data.getSerializableExtra("data");
                    ((TextView) findViewById(R.id.tv_equity)).setText(equity_type.getValue());
                    house.setMright(equity_type.getKey());
                    break;
                // The album and viewer return their choice through the shared chosen list, which
                // replaces this group's list.
                case IN_IMAGE_REQ:
                    getPathListFromNew(inImageList, AlbumInitHelper.getChoosedPicList());
                    in_image_adapter.setList(inImageList);
                    break;
                case OUT_IMAGE_REQ:
                    getPathListFromNew(outImageList, AlbumInitHelper.getChoosedPicList());
                    out_image_adapter.setList(outImageList);
                    break;
                case HOUSE_TYPE_IMAGE_REQ:
                    getPathListFromNew(houseTypeImageList, AlbumInitHelper.getChoosedPicList());
                    house_type_image_adapter.setList(houseTypeImageList);
                    break;
                case REAL_SCENE_IMAGE_REQ:
                    getPathListFromNew(realSceneImageList, AlbumInitHelper.getChoosedPicList());
                    realSceneAdapter.setList(realSceneImageList);
                    break;
                // Camera capture: the media scanner is told about the new image, the trailing
                // placeholder is removed, and the captured picture is appended.
                case IN_TAKE_IMAGE_REQ:
                    // The scan request makes the captured file known to the media store.
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    intent.setData(take_image_uri);
                    sendBroadcast(intent);
                    // The placeholder must go before appending so it stays out of the middle of
                    // the list.
                    if (inImageList.size() > 0) {
                        if (inImageList.get(inImageList.size() - 1).isAdd()) {
                            inImageList.remove(inImageList.size() - 1);
                        }
                    }
                    // The path comes from the media store row behind take_image_uri; the ImageItem
                    // is created with the flag true.
                    inImageList.add(new ImageItem(getRealPath(HousePublishActivity.this,take_image_uri), true));
                    in_image_adapter.setList(inImageList);
                    break;
                case HOUSE_TAKE_TYPE_IMAGE_REQ:
                    intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    intent.setData(take_image_uri);
                    sendBroadcast(intent);
                    if (houseTypeImageList.size() > 0) {
                        if (houseTypeImageList.get(houseTypeImageList.size() - 1).isAdd()) {
                            houseTypeImageList.remove(houseTypeImageList.size() - 1);
                        }
                    }
                    houseTypeImageList.add(new ImageItem(getRealPath(HousePublishActivity.this,take_image_uri), true));
                    house_type_image_adapter.setList(houseTypeImageList);
                    break;
                case OUT_TAKE_IMAGE_REQ:
                    intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    intent.setData(take_image_uri);
                    sendBroadcast(intent);
                    if (outImageList.size() > 0) {
                        if (outImageList.get(outImageList.size() - 1).isAdd()) {
                            outImageList.remove(outImageList.size() - 1);
                        }
                    }
                    outImageList.add(new ImageItem(getRealPath(HousePublishActivity.this,take_image_uri), true));
                    out_image_adapter.setList(outImageList);
                    break;
                // A new rent type can change or lock the unit, so initPriceUnit runs right after
                // it is stored.
                case RENT_TYPE:
                    KeyValueBean rent_type = (KeyValueBean) data.getSerializableExtra("data");
                    ((TextView) findViewById(R.id.tv_rent_type)).setText(rent_type.getValue());
                    house.setRenttype(rent_type.getKey());
                    // Rent type can decide the unit for infotype 1 and 2, which is why it is
                    // re-derived here.
                    initPriceUnit();
                    break;
                case RENT_UNIT:
                    KeyValueBean rent_unit = (KeyValueBean) data.getSerializableExtra("data");
                    ((TextView) findViewById(R.id.tv_rent_unit)).setText(rent_unit.getValue());
                    house.setPriceunit(rent_unit.getKey());
                    break;
                case PAYMENT_TYPE:
                    KeyValueBean payment_type = (KeyValueBean) data.getSerializableExtra("data");
                    ((TextView) findViewById(R.id.tv_payment_type)).setText(payment_type.getValue());
                    house.setPayment(payment_type.getKey());
                    break;
                case TAX_ONLY_REQ:
                    KeyValueBean tax_only_type = (KeyValueBean) data.getSerializableExtra("data");
                    ((TextView) findViewById(R.id.tv_type_only_tax)).setText(tax_only_type.getValue());
                    house.setTaxonlytype(Integer.parseInt(tax_only_type.getKey()));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Replaces list with the shared chosen list, then clears the selected flag on those items so
     * the next album session starts unmarked.
     */
    private void getPathListFromNew(List<ImageItem> list, List<ImageItem> newList) {
        list.clear();
        list.addAll(newList);
        // The items are shared with list, so clearing the flag here also clears it on this group's
        // items.
        for (ImageItem item : newList) {
            item.setSelected(false);
        }
    }

    /**
     * Shows the camera/album choice for one picture group when external storage is mounted;
     * otherwise only a toast is shown.
     */
    private void ShowAddImageDialog(final int maxSize, final int takeRequestCode, final int albumRequestCode, final List<ImageItem> imagePath) {
        // Without external storage there is no place for captured or album images, so the dialog
        // is not offered.
        if (!FileUtil.isSDCARDMounted()) {
            ActivityUtil.showToast(this, R.string.no_sd_info);
        } else {
            dialog = new ChoosePicDialog(this);
            dialog.setChoosePicListener(new ChoosePicDialog.ChoosePicListener() {

                @Override
                public void takePicClickListener() {
                    // The camera writes into a fresh media store row whose URI is kept in
                    // take_image_uri for the result.
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // setTakePictureUri also stores the URI in the field before the camera starts.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, setTakePictureUri());
                    try {
                        startActivityForResult(intent, takeRequestCode);
                    } catch (ActivityNotFoundException e) {
                        return;
                    }
                }

                @Override
                public void cancelClickListener() {

                }

                @Override
                public void albumClickListener() {
                    // The album path strips this group's trailing placeholder, then sets the
                    // shared chosen list to this group's items, marked selected, with maxSize sent
                    // as "picturesize".
                    if (imagePath.get(imagePath.size() - 1).isAdd()) {
                        imagePath.remove(imagePath.size() - 1);
                    }
                    Intent intent = new Intent(HousePublishActivity.this, AlbumActivity.class);
                    for (ImageItem item : AlbumInitHelper.getChoosedPicList()) {
                        item.setSelected(false);
                    }
                    AlbumInitHelper.getChoosedPicList().clear();
                    for (ImageItem item : imagePath) {
                        item.setSelected(true);
                    }
                    AlbumInitHelper.getChoosedPicList().addAll(imagePath);
                    // The album screen receives the group's maximum so it can limit how many
                    // pictures are chosen.
                    intent.putExtra("picturesize", maxSize);
                    startActivityForResult(intent, albumRequestCode);
                }
            });
            dialog.show();
        }
    }

    /**
     * Sets the banner above the picture section. With size equal to HOT_LABEL_LIMITED and cityName
     * "南京" or "合肥", sale listings get the _nj text and label_bkg_360 colour; other cases use the
     * default text.
     */
    private void initGetLabelDesc(int size) {
        // Both the size test and the city test must hold for the city-specific banner.
        boolean middlePrice = size == HOT_LABEL_LIMITED && (cityName.equals("南京") || cityName.equals("合肥"));
        if (!middlePrice) {
            SpannableString sp = new SpannableString(getString(R.string.house_publish_picture_desc, size));
            // The white-on-title_color highlight covers characters 2 to 8 of the formatted text,
            // so it depends on how that string resource is laid out.
            sp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 2, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置颜色
            sp.setSpan(new BackgroundColorSpan(getResources().getColor(R.color.title_color)), 2, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置颜色
            ((TextView) findViewById(R.id.tv_image_desc)).setText(sp);
        } else {
            // For these cities rent listings fall back to the default banner; the highlight in the
            // city text spans characters 2 to 9.
            if ("sell".equals(type)) {
                SpannableString sp = new SpannableString(getString(R.string.house_publish_picture_desc_nj, size));
                sp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 2, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置颜色
                sp.setSpan(new BackgroundColorSpan(getResources().getColor(R.color.label_bkg_360)), 2, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置颜色
                ((TextView) findViewById(R.id.tv_image_desc)).setText(sp);
            } else if ("rent".equals(type)) {
                SpannableString sp = new SpannableString(getString(R.string.house_publish_picture_desc, size));
                sp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 2, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置颜色
                sp.setSpan(new BackgroundColorSpan(getResources().getColor(R.color.title_color)), 2, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置颜色
                ((TextView) findViewById(R.id.tv_image_desc)).setText(sp);
            }
        }
    }

    /**
     * Shows the community name with its average price when the price is positive. Example:
     * community "A" with 25000.0 shows "A  均价:25000.0元/平米", with the part after the name at 0.8
     * size and "25000.0" in active_color. Rent always shows the name alone.
     */
    private void initCommunityAndPrice(String community, double price) {
        if (price > 0) {
            // The double is joined in its default text form, so 25000 appears as "25000.0".
            SpannableString sp = new SpannableString(community + "  均价:" + price + "元/平米");
            if (!TextUtils.isEmpty(community)) {
                // Span positions come from the same strings used to build the text, so they stay
                // correct for any community name length; with an empty name no spans are set.
                sp.setSpan(new RelativeSizeSpan(0.8f), community.length(), sp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置区间内文本大小变为原来的0.8倍
                sp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.active_color)), (community + "  均价:").length(), (community + "  均价:").length() + (price + "").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            ((TextView) findViewById(R.id.tv_community)).setText(sp);
        } else {
            ((TextView) findViewById(R.id.tv_community)).setText(community);
        }
        // Rent overwrites the label with the plain name, because rent listings do not show the
        // average price.
        if (type.equals(APP_TYPE_RENT)) {
            ((TextView) findViewById(R.id.tv_community)).setText(community);
        }
    }

    /**
     * Returns quoto in black at 16sp followed by message in grey at 12sp; section titles pass a
     * heading with trailing spaces as quoto.
     */
    private SpannableString getContentColor(String quoto, String message) {
        SpannableString sp = new SpannableString(quoto + message);
        // The sp sizes go through Density.sp2px, and the false flag tells AbsoluteSizeSpan the
        // values are pixels.
        sp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black)), 0, quoto.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//设置颜色
        sp.setSpan(new AbsoluteSizeSpan(Density.sp2px(this, 16), false), 0, quoto.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//设置字体大小
        sp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.gray)), quoto.length(), sp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置颜色
        sp.setSpan(new AbsoluteSizeSpan(Density.sp2px(this, 12), false), quoto.length(), sp.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//设置字体大小
        return sp;
    }

    /**
     * Creates an empty JPEG entry in external media storage for the camera to fill and stores its
     * URI in take_image_uri.
     */
    private Uri setTakePictureUri() {
        ContentValues values = new ContentValues(3);
        values.put(MediaStore.Images.Media.DISPLAY_NAME, getString(R.string.app_name));
        values.put(MediaStore.Images.Media.DESCRIPTION, getString(R.string.app_name));
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");

        // The inserted row's URI is kept so onActivityResult and onSaveInstanceState can reach it.
        take_image_uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        return take_image_uri;
    }

    /**
     * Lists every template by name plus a final "不使用房源模板" entry. Only the position is used
     * afterwards, so the block-id keys do not matter for the result.
     */
    private void selectTemplate() {
        List<KeyValueBean> list = new ArrayList<>();
        for (HouseTemplate bean : houseTemplateList) {
            list.add(new KeyValueBean(bean.getBlock_id(), bean.getTemplate_name()));
        }

        // This entry always ends the list, so its position equals houseTemplateList.size().
        list.add(new KeyValueBean("-1", "不使用房源模板"));

        startKeyValueListActivity(list, getString(R.string.house_template), HOUSE_TEMPLATE_REQ);
    }

    /**
     * Resets the form to an empty new listing: a fresh House, empty picture lists, cleared texts
     * and labels, the draft flag off, and the view scrolled to the top.
     */
    private void clearHouse() {
        house = new House();
        avgPrice = 0;

        inImageList.clear();
        outImageList.clear();
        houseTypeImageList.clear();
        realSceneImageList.clear();

        in_image_adapter.notifyDataSetChanged();
        out_image_adapter.notifyDataSetChanged();
        house_type_image_adapter.notifyDataSetChanged();
        isFromGrass = false;

        // The label hint is refreshed before the fields are blanked; checkedLabelCount and the
        // label list are reset further down.
        initLabelDesc();
        // 房源基本信息
        ((TextView) findViewById(R.id.tv_house_type)).setText("");
        ((TextView) findViewById(R.id.tv_house_template)).setText("");
        ((TextView) findViewById(R.id.tv_community)).setText("");// 小区
        ((EditText) findViewById(R.id.et_square)).setText("");// 面积
        ((EditText) findViewById(R.id.et_score)).setText("");// 价格
        ((TextView) findViewById(R.id.tv_tax_type)).setText("");
        ((TextView) findViewById(R.id.tv_type_sales_tax)).setText("");
        ((TextView) findViewById(R.id.tv_type_only_tax)).setText("");
        ((TextView) findViewById(R.id.tv_rent_type)).setText("");
        ((TextView) findViewById(R.id.tv_rent_unit)).setText("");
        ((TextView) findViewById(R.id.tv_payment_type)).setText("");
        ((TextView) findViewById(R.id.tv_bedroom)).setText("");
        ((TextView) findViewById(R.id.tv_floor)).setText("");// 楼层
        ((TextView) findViewById(R.id.tv_decorate)).setText("");
        ((TextView) findViewById(R.id.tv_direction)).setText("");
        ((EditText) findViewById(R.id.et_building_date)).setText("");// 建造年份
        ((TextView) findViewById(R.id.tv_equity)).setText("");
        ((EditText) findViewById(R.id.et_title)).setText("");
        ((EditText) findViewById(R.id.et_describe)).setText("");

        // The label count and the freshly set label list are reset together so they stay in step.
        checkedLabelCount = 0;
        labelAdapter.setList(RentApp.getInstance().getDictionary().getSell_feature());
        currentY = 0;
        // The scroll to the top is posted so it runs after the cleared views are laid out.
        handler.post(new Runnable() {

            @Override
            public void run() {
                sv_content.fullScroll(ScrollView.FOCUS_UP);
            }
        });
    }

    /**
     * Clears the shared chosen list and rebuilds the album helper so the next screen using it does
     * not start with this form's selection.
     */
    @Override
    protected void onDestroy() {
        Log.v(TAG, "onDestroy()");

        // The chosen list is static, so it would outlive this activity if not cleared here.
        AlbumInitHelper.getChoosedPicList().clear();
        AlbumInitHelper.reBuild(true);

        super.onDestroy();
        // Stops any pending unread-count request and the message receiver so neither refers to
        // this destroyed activity.
        if (mGetUnReadMsgSizeTask != null) {
            mGetUnReadMsgSizeTask.cancel(true);
        }
        mMsgReceiver.unregisterReceiver(HousePublishActivity.this);
    }

    /**
     * Background submit: it uploads every local picture of the House it gets, writes the server
     * paths back into its lists, then calls publish (reqType 0), modify (1) or modify followed by
     * activate (2).
     */
    class UpdateHouseTask extends LoadingDialog {
        /**
         * Total number of pictures to process, used as the base of the progress percentage.
         */
        private int countPicture;
        /**
         * successSize counts pictures handled; failSize starts at the total and drops with each
         * success, so a non-zero value after the task means at least one picture was not handled.
         */
        private int successSize = 0;
        private int failSize = 0;
        private String pictureFailMsg;
        /**
         * 0 publish, 1 modify, 2 modify then activate, as chosen by publish, modify and activites.
         */
        private int reqType;

        /**
         * The loading message resource is passed on to LoadingDialog; reqType is kept for
         * doInBackground and onPostExecute.
         */
        public UpdateHouseTask(Context activity, BaseBean resultType, int loadingMsg, int type) {
            super(activity, resultType, loadingMsg, true);
            reqType = type;
        }

        /**
         * Returns null and is not where the work happens; doInBackground does the uploads and API
         * calls.
         */
        @Override
        public CommonResultInfo runInBackground(Object... params) throws HtppApiException, NetworkUnavailableException, HttpParseException {
            return null;
        }

        /**
         * The House passed to execute is the activity's own object, so uploads change its picture
         * lists in place. Returns null when an upload group fails, otherwise the API result, which
         * is also null after any API exception.
         */
        @Override
        public CommonResultInfo doInBackground(Object... params) {

            House house = (House) params[0];
            // Here type is the activity field; sale listings also count real-scene pictures, whose
            // list getHouse always sets for sale.
            if ("sell".equals(type)) {
                countPicture = house.getIndoor_pic().size() + house.getLocation_pic().size() + house.getLayout_pic().size() + house.getPic_360().size();
            } else {
                countPicture = house.getIndoor_pic().size() + house.getLocation_pic().size() + house.getLayout_pic().size();
            }
            // failSize starts at the total and drops as pictures are handled; onPostExecute uses
            // it to tell a picture failure from an API failure.
            failSize = countPicture;

            // Groups are uploaded in order, and && stops at the first group that fails, leaving
            // later groups untouched.
            if (countPicture > 0) {
                if ("sell".equals(type)) {
                    if (uploadImage(house.getIndoor_pic()) && uploadImage(house.getLocation_pic()) && uploadImage(house.getLayout_pic()) && uploadImage360(house.getPic_360())) {
                        ;
                    } else {
                        return null;
                    }
                } else {
                    if (uploadImage(house.getIndoor_pic()) && uploadImage(house.getLocation_pic()) && uploadImage(house.getLayout_pic())) {
                        ;
                    } else {
                        return null;
                    }
                }
            } else {
                // With no pictures the progress jumps straight to 20 percent before the API call.
                publishProgress(20);
            }

            // Any of the three API exceptions leaves info null, which onPostExecute reports as a
            // failed publish or modify.
            CommonResultInfo info = null;
            try {
                // Activation runs only when the modify call returned result 1, so a failed modify
                // returns its own result and activation is skipped.
                if (reqType == 1) {
                    info = RentApp.getInstance().getApi().modifyHouse(house);
                } else if (reqType == 2) {
                    info = RentApp.getInstance().getApi().modifyHouse(house);
                    if (info != null && info.getResult() == 1) {
                        info = RentApp.getInstance().getApi().activiteHouse(type, house.getId());
                    }
                } else {
                    info = RentApp.getInstance().getApi().publishHouse(house);
                }

            } catch (HtppApiException e) {

            } catch (NetworkUnavailableException e) {

            } catch (HttpParseException e) {

            }

            return info;
        }

        /**
         * Uploads each local path in list, keeps paths that are already remote, and rewrites list
         * in place. Returns false if any upload failed; in that case the remaining original paths
         * are kept after the uploaded ones, so a retry only uploads what is still local.
         */
        private boolean uploadImage(List<String> list) {
            List<String> netPath = new ArrayList<String>();
            int failCount;
            for (String path : list) {
                // Only paths starting with "/storage" are treated as local files to upload;
                // anything else is taken as an uploaded path.
                if (path.startsWith("/storage")) {
                    failCount = 0;
                    // A null response counts as one failed try, up to three tries; a response
                    // other than 1 or any exception ends the retries at once, and a non-1 response
                    // keeps the server's message for onPostExecute.
                    do {
                        try {
                            CommonResultInfo result = RentApp.getInstance().getApi().uploadPic(path);
                            // A successful upload returns the server path in getData, which
                            // replaces the local path.
                            if (result == null) {
                                failCount += 1;
                            } else if (result != null && 1 == result.getResult()) {
                                netPath.add(result.getData());
                                --failSize;
                                ++successSize;
                                failCount = 0;
                                break;
                            } else {
                                pictureFailMsg = result.getMsg();
                                failCount = 3;
                            }
                        } catch (HtppApiException e) {
                            failCount = 3;
                        } catch (NetworkUnavailableException e) {
                            failCount = 3;
                        } catch (HttpParseException e) {
                            failCount = 3;
                        }
                    } while (failCount < 3);

                    // One failed picture stops the group, so later paths stay as they were.
                    if (failCount != 0) {
                        break;
                    }
                } else {
                    // Remote paths count as done without any network call.
                    --failSize;
                    ++successSize;
                    netPath.add(path);
                }

                // Progress uses total + 1 as the base so it stays below 100 until the API call
                // finishes. Example: 2 of 4 pictures done gives 2 / 5 × 100 = 40.
                double progress = (successSize / (countPicture + 1.0)) * 100;
                publishProgress((int) progress);
            }

            boolean result;
            // On failure the part not yet processed is appended unchanged. Example: 3 paths with
            // the second failing gives [server1, local2, local3].
            if (netPath.size() != list.size()) {
                netPath.addAll(list.subList(netPath.size(), list.size()));
                list.clear();
                list.addAll(netPath);
                result = false;
            } else {
                list.clear();
                list.addAll(netPath);
                result = true;
            }

            return result;
        }

        /**
         * Same flow as uploadImage for real-scene pictures; each entry keeps its room type next to
         * its new server path.
         */
        private boolean uploadImage360(List<Pic_360> list) {
            List<Pic_360> netPath = new ArrayList<>();
            int failCount;
            CommonResultInfo result;
            String path;
            // Each entry's filename is the path to test and upload.
            for (Pic_360 temp : list) {
                path = temp.getFilename();
                if (TextUtils.isEmpty(path)) {

                }
                // Local files are recognised by the "/storage" prefix, as in uploadImage.
                if (path.startsWith("/storage")) {
                    failCount = 0;
                    do {
                        try {
                            result = RentApp.getInstance().getApi().uploadPic360(path);
                            if (result == null) {
                                failCount += 1;
                            } else if (result != null && 1 == result.getResult()) {
                                // The room type is carried over from the original entry so the
                                // server keeps it with the uploaded image.
                                netPath.add(new Pic_360(result.getData(), temp.getRoomtype()));
                                --failSize;
                                ++successSize;
                                failCount = 0;
                                break;
                            } else {
                                pictureFailMsg = result.getMsg();
                                failCount = 3;
                            }
                        } catch (HtppApiException e) {
                            failCount = 3;
                        } catch (NetworkUnavailableException e) {
                            failCount = 3;
                        } catch (HttpParseException e) {
                            failCount = 3;
                        }
                    } while (failCount < 3);

                    if (failCount != 0) {
                        break;
                    }
                } else {
                    --failSize;
                    ++successSize;
                    netPath.add(new Pic_360(path, temp.getRoomtype()));
                }
                // Shares successSize and countPicture with uploadImage, so the percentage
                // continues across all groups.
                double progress = (successSize / (countPicture + 1.0)) * 100;
                publishProgress((int) progress);
            }
            boolean resule;
            // As in uploadImage, unprocessed entries are kept at the end so the list length never
            // changes.
            if (netPath.size() != list.size()) {
                netPath.addAll(list.subList(netPath.size(), list.size()));
                list.clear();
                list.addAll(netPath);
                resule = false;
            } else {
                list.clear();
                list.addAll(netPath);
                resule = true;
            }
            return resule;
        }

        /**
         * Closes the loading dialog, then finishes with a result on success or re-enables
         * submission and explains the failure.
         */
        @Override
        public void onPostExecute(BaseBean result) {
            mDialog.dismiss();
            // Success needs a non-null result whose code is 1; every other case is a failure.
            if (result != null && 1 == ((CommonResultInfo) result).getResult()) {
                Intent broadcast = new Intent();
                broadcast.setAction("ACTION_DATA_REFRESH");
                sendBroadcast(broadcast);

                // Activation ends the screen with result type "activite"; it does not delete a
                // local draft.
                if (reqType == 2) {
                    ActivityUtil.showToast(HousePublishActivity.this, "激活成功");
                    Intent data = new Intent();
                    data.putExtra("type", "activite");
                    setResult(RESULT_OK, data);
                    finish();
                } else {
                    // A draft that was published or modified is removed from local storage by its
                    // GRASS_HOUSE_ID.
                    if (isFromGrass) {
                        RentDBService.getInstance(HousePublishActivity.this).deleteDraft(getIntent().getIntExtra(HousePublishActivity.GRASS_HOUSE_ID, 0));
                    }
                    // A modify closes with the server's message and sets no result; a publish
                    // returns result type "publish".
                    if (reqType == 1) {
                        ActivityUtil.showToast(HousePublishActivity.this, ((CommonResultInfo) result).getMsg());
                        finish();
                    } else {
                        ActivityUtil.showToast(HousePublishActivity.this, ((CommonResultInfo) result).getMsg());

                        Intent data = new Intent();
                        data.putExtra("type", "publish");
                        setResult(RESULT_OK, data);
                        finish();
                    }
                }
            } else {
                // Every failure branch turns isoncl back on so the user can submit again.
                if (reqType == 2) {
                    isoncl = true;
                    ActivityUtil.showToast(HousePublishActivity.this, "激活失败");
                } else if (failSize != 0) {
                    isoncl = true;
                    ActivityUtil.showToast(HousePublishActivity.this, TextUtils.isEmpty(pictureFailMsg) ? "图片上传失败,请稍候重试!" : pictureFailMsg);
                } else if (result != null) {
                    isoncl = true;
                    ActivityUtil.showToast(HousePublishActivity.this, ((CommonResultInfo) result).getMsg());
                } else {
                    isoncl = true;
                    ActivityUtil.showToast(HousePublishActivity.this, reqType == 1 ? "修改失败" : "发布失败");
                }
            }
        }

        /**
         * Nothing happens here; all result handling is in onPostExecute.
         */
        @Override
        public void doStuffWithResult(BaseBean result) {

        }
    }
}
