/*
 * Runs the Android screen that creates, edits or only shows one house listing for rent or for
 * sale. The form is held in a House object, mHouseInfo, which every picker, focus check and
 * validation step writes into. Intent extras choose rent or sell, read-only viewing, a stored
 * House to load and the edit mode. initParams then runs initView, initData and an async check for
 * whether 360 pictures are enabled; that check reruns initEdit when it answers. Pickers open
 * KeyValueListActivity, the album or the camera and write their answers back in onActivityResult.
 * The bottom buttons validate with checkInputHouseInfo, may ask the server to vet a sale listing,
 * and then run UpdateHouseTask, which uploads local pictures before publishing, modifying or
 * activating; saving a draft writes to the local database instead.
 */
package com.jalrarix.rent.ui.activity.publish;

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
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jalrarix.core.bean.BaseBean;
import com.jalrarix.core.bean.common.CommonResultInfo;
import com.jalrarix.core.http.exception.HtppApiException;
import com.jalrarix.core.http.exception.HttpParseException;
import com.jalrarix.core.http.exception.NetworkUnavailableException;
import com.jalrarix.core.util.ActivityUtil;
import com.jalrarix.core.util.FileUtil;
import com.jalrarix.core.util.HtmlUtil;
import com.jalrarix.rent.R;
import com.jalrarix.rent.config.Constants;
import com.jalrarix.rent.data.db.RentDBService;
import com.jalrarix.rent.data.db.pojo.Response;
import com.jalrarix.rent.net.api.LoadingDialog;
import com.jalrarix.rent.net.api.SoapService;
import com.jalrarix.rent.net.model.CommunityModel;
import com.jalrarix.rent.net.model.House;
import com.jalrarix.rent.net.model.HouseTemplate;
import com.jalrarix.rent.net.model.HouseValidationInfo;
import com.jalrarix.rent.net.model.KeyValueBean;
import com.jalrarix.rent.net.model.OtherModel;
import com.jalrarix.rent.net.model.Pic_360;
import com.jalrarix.rent.net.task.Get360ImageOpenTask;
import com.jalrarix.rent.presenter.BasePresenter;
import com.jalrarix.rent.ui.KeyValueListActivity;
import com.jalrarix.rent.ui.activity.RentApp;
import com.jalrarix.rent.ui.base.BaseActivity;
import com.jalrarix.rent.ui.iview.IBaseView;
import com.jalrarix.rent.ui.view.Topbar;
import com.jalrarix.rent.ui.view.ValidationConfirmDialog;
import com.jalrarix.rent.ui.widget.picture.AlbumActivity;
import com.jalrarix.rent.ui.widget.picture.AlbumInitHelper;
import com.jalrarix.rent.ui.widget.picture.ChoosePicDialog;
import com.jalrarix.rent.ui.widget.picture.ImageBucket;
import com.jalrarix.rent.ui.widget.picture.ImageEditViewFlowActivity;
import com.jalrarix.rent.ui.widget.picture.ImageItem;
import com.jalrarix.rent.util.Density;
import com.jalrarix.rent.util.DialogUtil;
import com.jalrarix.sdk.os.Async;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Two listener roles share one instance: onClick serves every form row and button, and onItemClick
 * serves the four picture grids and the label grid, telling them apart by the parent view.
 */
public class HousePublishActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Maximum number of feature labels that can be checked at once; onItemClick enforces it and
     * the label hint text shows it.
     */
    private static final int HOT_LABEL_LIMITED = 3;
    /**
     * Request codes for startActivityForResult. onActivityResult switches on them, so each value
     * must stay distinct within this class. REQ_HOUSE_CAR_TYPE answers the garage or parking-space
     * picker that replaces the room picker for infotype 6.
     */
    private static final int HOUSE_TYPE_REQ = 0;
    private static final int REQ_HOUSE_CAR_TYPE = 21;

    /**
     * HOUSE_TEMPLATE_REQ must stay 1, because selectTemplate passes the literal 1 as its request
     * code.
     */
    private static final int HOUSE_TEMPLATE_REQ = 1;
    private static final int COMMUNITY_REQ = 2;
    private static final int TAX_TYPE_REQ = 3;
    private static final int SALES_TAX_REQ = 4;
    private static final int DECORATE_REQ = 7;
    private static final int DIRECTION_REQ = 8;
    private static final int EQUITY_REQ = 10;

    /**
     * Album requests (11 to 13) and camera requests (14 to 16) come in pairs for the indoor,
     * outdoor and layout sections; ShowAddImageDialog receives one of each pair.
     */
    private static final int IN_IMAGE_REQ = 11;
    private static final int OUT_IMAGE_REQ = 12;
    private static final int HOUSE_TYPE_IMAGE_REQ = 13;
    private static final int IN_TAKE_IMAGE_REQ = 14;
    private static final int OUT_TAKE_IMAGE_REQ = 15;
    private static final int HOUSE_TAKE_TYPE_IMAGE_REQ = 16;
    /**
     * Request codes for the rent-only pickers: rent type, rent unit and payment method.
     */
    private static final int RENT_TYPE = 17;
    private static final int RENT_UNIT = 18;
    private static final int PAYMENT_TYPE = 19;
    private static final int TAX_ONLY_REQ = 20;
    /**
     * Intent extra key whose value must be APP_TYPE_RENT or APP_TYPE_SELL; initView toasts and
     * finishes on any other value.
     */
    public static final String APP_HOUSE_TYPE = "app_house_type";
    public static final String APP_TYPE_RENT = "rent";
    public static final String APP_TYPE_SELL = "sell";
    /**
     * Holds "rent" or "sell" from the intent. It decides which rows are visible, the price suffix,
     * the price decimal limit, the picture sets uploaded and the server call paths.
     */
    private String mOpType;
    /**
     * Intent extra key for an int edit mode: EDIT_ACTIVITE, EDIT_FAILURE, EDIT_DRAFT, or 0 when
     * absent.
     */
    public static final String EDIT_HOUSE = "edit_house";

    /**
     * Intent extra key for read-only viewing. While it is set, onClick ignores everything except
     * the left button, which switches to edit mode.
     */
    public static final String IS_LOOK = "is_look";


    /**
     * Album request code for 360 pictures, whose limit is 15.
     */
    private static final int REAL_SCENE_IMAGE_REQ = 113;

    private Topbar topbar;
    private ScrollView sv_content;

    private EditText et_square;
    private EditText et_score;
    private EditText et_title;
    private EditText et_describe;
    private EditText et_building_date;

    private GridView hl_in_room;
    /**
     * Each picture adapter is built with its section's limit (indoor 10, outdoor 5, layout 3, 360
     * 15). The same numbers hide the add buttons in initView and set "picturesize" for the album.
     */
    private HorizontalListViewPictureAdapter in_image_adapter;
    private GridView hl_out_room;
    private HorizontalListViewPictureAdapter out_image_adapter;
    private GridView hl_type_bedroom;
    private HorizontalListViewPictureAdapter house_type_image_adapter;

    /**
     * Intent extra key for a serialized list of HouseTemplate. When the list is missing or empty,
     * the template row is hidden.
     */
    public static final String HOUSE_TEMPLATE_LIST = "house_template_list";
    private List<HouseTemplate> houseTemplateList;
    /**
     * Every picker result and validation step writes into this House, and it is the object passed
     * to the upload, validation and draft calls.
     */
    private House mHouseInfo;// 当前选中的lp
    /**
     * Suffix shown after the price: empty for rent and "万元" for sale. It is stripped before any
     * parse, so "120万元" parses as 120.
     */
    private String moneyQuoto;
    /**
     * Each picture list may end with a placeholder item whose isAdd() is true. imageItemsToStrings
     * and the 360 conversion skip it, and the add paths remove it before opening the album.
     */
    private List<ImageItem> inImageList;
    private List<ImageItem> outImageList;
    private List<ImageItem> houseTypeImageList;

    private ChoosePicDialog dialog;

    /**
     * Passed to CheckHouseValidationTask and DialogClickListener to choose whether proceedPublish
     * or proceedModify runs after server validation.
     */
    public static final int PROCEEDTYPE_PUBLISH = 0;
    public static final int PROCEEDTYPE_MODIFY = 1;

    /**
     * MediaStore row created by setTakePictureUri before the camera starts. It is kept in the
     * saved instance state so a camera result can still be resolved if the activity was recreated
     * meanwhile.
     */
    private Uri take_image_uri;
    private GridView gv_label;
    private HouseLabelAdapter labelAdapter;
    /**
     * Count of checked labels; it must match the number of selected entries in labelAdapter's
     * list.
     */
    private int checkedLabelCount;

    /**
     * Holds 360 pictures; each ImageItem's image type carries the room type sent with it as a
     * Pic_360.
     */
    private List<ImageItem> realSceneImageList;
    private HorizontalListViewPictureAdapterWithExtra realSceneAdapter;
    /**
     * Edit mode read from EDIT_HOUSE. It decides the bottom button labels, where each button goes
     * in onClick, and whether the community and template can change.
     */
    private int editType;
    private Button bottomLeftButton;
    private Button bottomRightButton;
    private GridView mGridView_RealScene;
    private ImageView mImageView_RealScene_Add;
    private ImageView iv_in_add;
    private ImageView iv_out_add;
    private ImageView iv_type_bedroom_add;
    /**
     * Scroll offset stored in onStop and reset in clearHouse.
     */
    private float currentY;
    /**
     * True when a House came in through GRASS_HOUSE. It decides addDraft versus updateDraft,
     * whether the draft row is deleted after a successful upload, and whether pictures are
     * re-linked to album items.
     */
    private boolean isFromGrass;
    /**
     * Read-only viewing flag. onClick clears it when the user switches to edit mode, and initEdit
     * lays the screen out from it.
     */
    private boolean isLook;
    /**
     * Main-thread handler used to delay the soft keyboard and to post the scroll-to-top in
     * clearHouse.
     */
    private Handler handler = new Handler();

    /**
     * Edit modes: an active listing (modified in place), a failed listing (edited and then
     * activated), or a draft.
     */
    public static final int EDIT_ACTIVITE = 1;
    public static final int EDIT_FAILURE = 2;
    public static final int EDIT_DRAFT = 3;
    /**
     * GRASS_HOUSE carries the serialized House to load. GRASS_HOUSE_ID is the local draft row id
     * used by updateDraft and deleteDraft, defaulting to 0.
     */
    public static final String GRASS_HOUSE = "grass_house";
    public static final String GRASS_HOUSE_ID = "grass_house_id";
    private String mCityName;
    private HouseTemplate house_template;
    /**
     * Community average price per square meter. A value of 0 turns off the sale price range check
     * in checkPriceValidation.
     */
    private double avgPrice;
    /**
     * Clone of mHouseInfo taken at the end of initData; isChanged compares the live form against
     * it.
     */
    private House mPreHouse;
    /**
     * While either of these alert dialogs is showing, onClick returns early, so a click that
     * triggered a validation dialog does nothing else.
     */
    private Dialog priceOkDialog;
    private Dialog squareOkDialog;
    /**
     * Guards against double submission: set false when an upload task or draft save starts, and
     * back to true when UpdateHouseTask fails.
     */
    private boolean canSubmit;

    /**
     * Whether 360 pictures are enabled on the server. It stays false until Get360ImageOpenTask
     * answers and decides the 360 grid and hint badge.
     */
    private boolean mSceneImageOpen = false;
    private Get360ImageOpenTask m360ImageOpen;

    /**
     * No presenter or viewer is used; both factory methods return null and all logic lives in this
     * activity.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public IBaseView createViewer() {
        return null;
    }

    /**
     * Order matters: initView reads the extras and builds the picture lists and adapters, initData
     * fills them and calls initEdit, and checkTask may later call initEdit again.
     */
    @Override
    public void initParams() {
        topbar = (Topbar) findViewById(R.id.topbar);
        mCityName = RentApp.getInstance().getCityName();
        initView();
        initData();
        checkTask();
    }

    /**
     * Asks the server whether 360 pictures are enabled. Only a successful response with data
     * changes mSceneImageOpen and reruns initEdit; on failure the flag stays false. onDestroy
     * cancels the task.
     */
    private void checkTask() {
        m360ImageOpen = new Get360ImageOpenTask(this);
        m360ImageOpen.setCallback(new Async.Callback<Response<OtherModel>>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onCancelled(Response<OtherModel> response) {
            }

            @Override
            public void onPostExecute(Response<OtherModel> response) {
                OtherModel otherModel = response.getData();
                // getData may be null even when the call succeeds, so both conditions are needed
                // before the flag is read.
                if (response.isOk() && otherModel != null) {
                    mSceneImageOpen = otherModel.is_open();
                    initEdit();
                }
            }
        });
        m360ImageOpen.execute();
    }

    @Override
    public void loadData() {

    }

    @Override
    public int initViews() {
        return R.layout.activity_publish_selling;
    }

    @Override
    public int setStatusBarColor() {
        return 0;
    }

    @Override
    public int setStatusBarTranslucent() {
        return 0;
    }

    /**
     * Reads the intent, chooses the rent or sale layout, converts a stored House into picture
     * lists, and wires listeners, input filters and focus handlers for the area and price fields.
     */
    protected void initView() {
        topbar = (Topbar) findViewById(R.id.topbar);
        canSubmit = true;
        mOpType = getIntent().getStringExtra(APP_HOUSE_TYPE);
        et_score = (EditText) findViewById(R.id.et_score);
        isLook = getIntent().getBooleanExtra(IS_LOOK, false);
        // Unchecked cast of the serializable extra; a missing extra becomes an empty list below so
        // later size checks are safe.
        houseTemplateList = (List<HouseTemplate>) getIntent().getSerializableExtra(HOUSE_TEMPLATE_LIST);
        if (null == houseTemplateList) {
            houseTemplateList = new ArrayList<HouseTemplate>();
        }
        if (houseTemplateList.size() <= 0) {
            findViewById(R.id.ll_house_template).setVisibility(View.GONE);
        } else {
            findViewById(R.id.ll_house_template).setVisibility(View.VISIBLE);
        }
        // 判断是看房源还是待编辑房源
        mHouseInfo = (House) getIntent().getSerializableExtra(GRASS_HOUSE);

        // Verb placed in the title: 查看 when viewing, 编辑 when a House was passed in, otherwise 发布.
        String houseState = isLook ? "查看" : (mHouseInfo != null ? "编辑" : "发布");
        // Rent hides the equity, build date, label and 360 sections and has no price suffix. Sale
        // shows them and uses 万元.
        if (mOpType.equals(APP_TYPE_RENT)) {
            topbar.setTitle(getString(R.string.house_rent, houseState));
            moneyQuoto = "";
            findViewById(R.id.ll_equity).setVisibility(View.GONE);
            findViewById(R.id.ll_rent).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_building_date).setVisibility(View.GONE);
            et_score.setHint(R.string.house_rent_cost);
            findViewById(R.id.ll_label).setVisibility(View.GONE);
            findViewById(R.id.linear_real_scene).setVisibility(View.GONE);
        } else if (mOpType.equals(APP_TYPE_SELL)) {
            moneyQuoto = "万元";
            topbar.setTitle(getString(R.string.house_sell, houseState));
            findViewById(R.id.ll_equity).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_sell).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_building_date).setVisibility(View.VISIBLE);
            et_score.setHint(R.string.house_sell_cost);
            findViewById(R.id.ll_label).setVisibility(View.VISIBLE);
            findViewById(R.id.linear_real_scene).setVisibility(View.VISIBLE);
        } else {
            ToastUtils.showShort("数据异常");
            finish();
        }
        // A stored House is turned into ImageItem lists; a new form starts with an empty House and
        // empty lists.
        if (mHouseInfo != null) {
            isFromGrass = true;
            inImageList = stringToImageItems(mHouseInfo.getIndoor_pic());
            outImageList = stringToImageItems(mHouseInfo.getLocation_pic());
            houseTypeImageList = stringToImageItems(mHouseInfo.getLayout_pic());
            // 360 pictures come from Pic_360 entries so that each item keeps its room type.
            realSceneImageList = jsonToImageItems(mHouseInfo.getPic_360());
        } else {
            mHouseInfo = new House();
            isFromGrass = false;
            inImageList = new ArrayList<ImageItem>();
            outImageList = new ArrayList<ImageItem>();
            houseTypeImageList = new ArrayList<ImageItem>();
            realSceneImageList = new ArrayList<ImageItem>();
        }
        // Stamps the House with rent or sale; publish and modify later read it back with getApp to
        // decide whether server validation applies.
        mHouseInfo.setApp(mOpType);
        ((TextView) findViewById(R.id.tv_label_desc)).setText(getContentColor(getString(R.string.house_hot_label)
                + "   ", getString(R.string.house_hot_label_desc, HOT_LABEL_LIMITED)));

        // Must run after the picture lists exist, because it re-links them to album items and
        // hands them to the adapters.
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

        iv_in_add = (ImageView) findViewById(R.id.iv_in_add);
        iv_in_add.setOnClickListener(this);
        iv_out_add = (ImageView) findViewById(R.id.iv_out_add);
        iv_out_add.setOnClickListener(this);
        iv_type_bedroom_add = (ImageView) findViewById(R.id.iv_type_bedroom_add);
        iv_type_bedroom_add.setOnClickListener(this);
        mImageView_RealScene_Add = (ImageView) findViewById(R.id.image_real_scene_add);
        mImageView_RealScene_Add.setOnClickListener(this);

        // Hides each add button once its section is full: 10 indoor, 5 outdoor, 3 layout, 15 360
        // pictures.
        if (inImageList.size() >= 10) {
            iv_in_add.setVisibility(View.GONE);
        }
        if (outImageList.size() >= 5) {
            iv_out_add.setVisibility(View.GONE);
        }
        if (houseTypeImageList.size() >= 3) {
            iv_type_bedroom_add.setVisibility(View.GONE);
        }
        if (realSceneImageList.size() >= 15)
            mImageView_RealScene_Add.setVisibility(View.GONE);

        // 声明LabelGridView
        gv_label = (GridView) findViewById(R.id.gv_label);
        // A transparent selector removes the default grid press highlight.
        gv_label.setSelector(new ColorDrawable(0));
        labelAdapter = new HouseLabelAdapter(this);
        // The labels come from the dictionary's sale features, and each entry's selected flag
        // holds the user's choice, which is why clearHouse reloads the list.
        labelAdapter.setList(RentApp.getInstance().getDictionary().getSell_feature());
        gv_label.setAdapter(labelAdapter);
        gv_label.setOnItemClickListener(this);

        bottomLeftButton = (Button) findViewById(R.id.btn_publish);
        bottomRightButton = (Button) findViewById(R.id.btn_save);
        bottomLeftButton.setOnClickListener(this);
        bottomRightButton.setOnClickListener(this);

        et_building_date = (EditText) findViewById(R.id.et_building_date);

        et_title = (EditText) findViewById(R.id.et_title);
        // The filter gets a limit of 60, and its listener's toast tells the user the title allows
        // at most 30 Chinese characters.
        ChineseLengthFilter chineseLengthFilter = new ChineseLengthFilter(60);
        chineseLengthFilter.setListener(new ChineseLengthFilter.MaxListener() {

            @Override
            public void listen() {
                ActivityUtil.showToast(HousePublishActivity.this, "标题不能超过30个汉字");
            }
        });
        et_title.setFilters(new InputFilter[]{chineseLengthFilter});

        et_describe = (EditText) findViewById(R.id.et_describe);

        et_square = (EditText) findViewById(R.id.et_square);
        if (mOpType.equals(APP_TYPE_SELL)) {
            et_square.setHint(R.string.house_square);
        } else {
            et_square.setHint(R.string.house_square2);
        }
        sv_content = (ScrollView) findViewById(R.id.sv_content);

        // At most two decimal places for the area; the listener reports any excess.
        DecimalFilter decimalFilter = new DecimalFilter(2);
        decimalFilter.setListener(new DecimalFilter.MaxListener() {

            @Override
            public void listen() {
                ActivityUtil.showToast(HousePublishActivity.this, "面积小数不能超过两位");
            }
        });

        et_square.setFilters(new InputFilter[]{decimalFilter});
        // On losing focus the area is checked and, if it passes, "平米" is appended. On gaining
        // focus the suffix is removed so the user edits a bare number, for example "85平米" becomes
        // "85".
        et_square.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Empty text skips both branches, so an empty field keeps its hint and is only
                // reported later by checkInputHouseInfo.
                if (et_square.getText().toString().trim().length() > 0)
                    if (!hasFocus) {
                        et_square.setTextColor(Color.BLACK);
                        String message = "";
                        double squareValue = Double.parseDouble(et_square.getText().toString().trim());
                        // Example: infotype 1 with 320 gives square_not_incorrect, and a whole
                        // rental (整租) of 15 gives rent_self_to_low. Only the first matching rule
                        // produces a message.
                        if (squareValue <= 0) {
                            message = getString(R.string.above_zero, getString(R.string.square));
                        } else if ((1 == mHouseInfo.getInfotype()) && squareValue >= 300) {
                            message = getString(R.string.square_not_incorrect);
                        } else if ("整租".equals(mHouseInfo.getRenttype())) {
                            if (squareValue < 20) {
                                message = getString(R.string.rent_self_to_low);
                            }
                        }

                        if (!TextUtils.isEmpty(message)) {
                            // The OK button refocuses the field with the cursor at the end and
                            // colors it as active. The suffix is not appended, so the number stays
                            // editable.
                            squareOkDialog =
                                    DialogUtil.showOkAlertDialog(HousePublishActivity.this, message, new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface arg0, int arg1) {
                                            showKeyInput(et_square, et_square.getText().toString()
                                                    .replaceAll("平米", "").length());
                                            et_square.setTextColor(ContextCompat.getColor(HousePublishActivity.this, R.color.active_color));
                                        }
                                    });
                        } else {
                            // The suffix is added only when no message was produced, so a bad
                            // value stays bare until it is corrected.
                            et_square.setText(et_square.getText().toString().trim() + "平米");
                        }
                    } else {
                        et_square.setText(et_square.getText().toString().trim().replaceAll("平米", ""));
                    }
            }
        });
        // Rent prices allow two decimals. Sale prices in 万元 allow four, which reaches single yuan
        // because 0.0001 × 10000 = 1.
        DecimalFilter decimalFilter2;
        if (mOpType.equals(APP_TYPE_RENT)) {
            decimalFilter2 = new DecimalFilter(2);
            decimalFilter2.setListener(new DecimalFilter.MaxListener() {

                @Override
                public void listen() {
                    ActivityUtil.showToast(HousePublishActivity.this, "价格小数不能超过两位");
                }
            });
        } else {
            decimalFilter2 = new DecimalFilter(4);
            decimalFilter2.setListener(new DecimalFilter.MaxListener() {

                @Override
                public void listen() {
                    ActivityUtil.showToast(HousePublishActivity.this, "价格小数不能超过四位");
                }
            });
        }
        et_score.setFilters(new InputFilter[]{decimalFilter2});
        // Mirrors the area handler: on focus the price suffix is removed, and on blur it is
        // appended. For rent the suffix is empty, so the text is unchanged.
        et_score.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (et_score.getText().toString().trim().length() > 0) {

                    if (hasFocus) {
                        et_score.setText(et_score.getText().toString().trim().replace(moneyQuoto, ""));
                    } else {
                        // Resets both fields to black, undoing the active color set by the rent
                        // price-versus-area dialog.
                        et_square.setTextColor(Color.BLACK);
                        et_score.setTextColor(Color.BLACK);
                        et_score.setText(et_score.getText().toString().trim() + moneyQuoto);
                    }
                }
            }
        });

        // 判断是编辑还是发布
        editType = getIntent().getIntExtra(EDIT_HOUSE, 0);
        // Templates would change the community, so the template row is hidden when viewing or when
        // editing a live or failed listing.
        if (isLook || editType == EDIT_ACTIVITE || editType == EDIT_FAILURE) {
            findViewById(R.id.ll_house_template).setVisibility(View.GONE);
        }

        // Callers that set this boolean extra land with the description field focused.
        if (null != getIntent() && getIntent().getBooleanExtra("isFromCompetitive", false)) {
            et_describe.requestFocus();
        }
    }

    /**
     * Fills the form either from the stored House or from defaults, takes the mPreHouse snapshot,
     * and then lays out rows, hints, edit state and price unit in that order.
     */
    protected void initData() {
        // 初始化选择房源数据,判断属性
        if (isFromGrass) {
            fillData(R.id.tv_house_type, mHouseInfo.getInfotype(), RentApp.getInstance().getDictionary()
                    .getInfotype());
            // A stored House brings its community name and average price, and avgPrice drives the
            // sale price check.
            initCommunityAndPrice(mHouseInfo.getBlockshowname(), mHouseInfo.getAverprice());
            avgPrice = mHouseInfo.getAverprice();
            // Area and price are shown with their suffixes already attached, matching what the
            // focus handlers expect to strip.
            fillTextView(R.id.et_square, mHouseInfo.getBuildarea() + "平米");
            fillTextView(R.id.et_score, mHouseInfo.getPrice() + moneyQuoto);
            fillData(R.id.tv_tax_type, mHouseInfo.getPriceterm(), RentApp.getInstance().getDictionary().getPriceterm());
            TextView tv_bedroom = (TextView) findViewById(R.id.tv_bedroom);
            tv_bedroom.setText(mHouseInfo.getHouseRoomShow());
            // Builds the floor text only when a floor type was stored: 1 is 单层 and 2 is 跃层. Each
            // floor number is turned into a label by matching its decimal string against
            // Constants.getFloors() keys. For type 2 the upper floor is added, giving the form "跃层
            // 第X楼 跃Y  共Z楼".
            if (mHouseInfo.getLctype() > 0) {
                StringBuilder sBuilder = new StringBuilder();
                if (mHouseInfo.getLctype() == 1) {
                    sBuilder.append("单层");
                } else if (mHouseInfo.getLctype() == 2) {
                    sBuilder.append("跃层");
                }
                for (KeyValueBean each : Constants.getFloors()) {
                    if (each.getKey().equals(mHouseInfo.getFloor() + "")) {
                        sBuilder.append(" 第").append(each.getValue()).append("楼");
                        break;
                    }
                }
                if (mHouseInfo.getLctype() == 2) {
                    for (KeyValueBean each : Constants.getFloors()) {
                        if (each.getKey().equals(mHouseInfo.getSubfloor() + "")) {
                            sBuilder.append(" 跃").append(each.getValue()).append(" ");
                            break;
                        }
                    }
                }
                for (KeyValueBean each : Constants.getFloors()) {
                    if (each.getKey().equals(mHouseInfo.getTotalfloor() + "")) {
                        sBuilder.append(" 共").append(each.getValue()).append("楼");
                        break;
                    }
                }
                ((TextView) findViewById(R.id.tv_floor)).setText(sBuilder.toString());
            }
            fillData(R.id.tv_rent_type, mHouseInfo.getRenttype(), RentApp.getInstance().getDictionary().getRenttype());
            fillData(R.id.tv_rent_unit, mHouseInfo.getPriceunit(),
                    RentApp.getInstance().getDictionary().getPriceunit());
            fillData(R.id.tv_payment_type, mHouseInfo.getPayment(), RentApp.getInstance().getDictionary().getPayment());
            fillData(R.id.tv_type_sales_tax, mHouseInfo.getPricetype(), RentApp.getInstance().getDictionary()
                    .getPricetype());
            fillData(R.id.tv_type_only_tax, mHouseInfo.getTaxonlytype(),
                    RentApp.getInstance().getDictionary().getTaxonlytype());
            fillData(R.id.tv_decorate, mHouseInfo.getFitment(), RentApp.getInstance().getDictionary().getFitment());
            // Direction falls back to the raw stored string when it matches no dictionary key, so
            // a value saved as label text still shows.
            if (!fillData(R.id.tv_direction, mHouseInfo.getForward(), RentApp.getInstance().getDictionary()
                    .getForward())) {
                ((TextView) findViewById(R.id.tv_direction)).setText(mHouseInfo.getForward());
            }
            fillTextView(R.id.et_building_date, mHouseInfo.getBuildyear());
            fillData(R.id.tv_equity, mHouseInfo.getMright(), RentApp.getInstance().getDictionary().getMright());
            fillTextView(R.id.et_title, mHouseInfo.getAddress());

            // 描述编辑框内容
            fillTextViewWithHtmlFormat(R.id.et_describe, mHouseInfo.getRemark());
            // Stored features are comma-separated keys. They are sorted and rejoined, so "3,1"
            // becomes "1,3", and the matching labels are marked selected and counted into
            // checkedLabelCount.
            if (mOpType.equals(APP_TYPE_SELL)) {
                if (!TextUtils.isEmpty(mHouseInfo.getFeature())) {
                    // Arrays.asList gives a fixed-size list that still allows sorting in place.
                    List<String> feature = Arrays.asList(mHouseInfo.getFeature().split(","));
                    Collections.sort(feature);
                    StringBuilder stringBuilder = new StringBuilder();
                    for (String each : feature) {
                        stringBuilder.append(each).append(",");
                    }
                    if (stringBuilder.length() > 0) {
                        mHouseInfo.setFeature(stringBuilder.substring(0, stringBuilder.length() - 1));
                    } else {
                        mHouseInfo.setFeature("");
                    }
                    for (KeyValueBean each : labelAdapter.getList()) {
                        if (feature.contains(each.getKey())) {
                            each.setSelected(true);
                            checkedLabelCount++;
                        }
                    }
                    labelAdapter.notifyDataSetChanged();
                }

            }
        } else {// 默认选中角标 （目前选中 1. 住宅 ，2.南 ，3.精装修 ）
            // A new form picks a house type the user may publish. The allowed types are
            // ";"-separated dictionary keys, for example "3;5".
            List<String> allowTypes = Arrays.asList(RentApp.getInstance().getCurrentUser().getAllow_infotype().split(";"));

            if (allowTypes.size() <= 0) {
                ActivityUtil.showToast(this, R.string.no_permission_publish);
                finish();
            }

            // When "1" is allowed the form defaults to 住宅 (infotype 1). Otherwise it takes the
            // first dictionary entry whose key is allowed, so with "3;5" the dictionary order
            // decides between 3 and 5.
            if (!allowTypes.contains("1")) {
                for (KeyValueBean each : RentApp.getInstance().getDictionary().getInfotype()) {
                    if (allowTypes.contains(each.getKey())) {
                        ((TextView) findViewById(R.id.tv_house_type)).setText(each.getValue());
                        mHouseInfo.setInfotype(Integer.parseInt(each.getKey()));
                        break;
                    }
                }
            } else {
                ((TextView) findViewById(R.id.tv_house_type)).setText("住宅");
                mHouseInfo.setInfotype(1);
            }

            // Sale defaults: the tax term with key "1" and the sales tax type with key "2", each
            // shown by its dictionary label.
            if (mOpType.equals(APP_TYPE_SELL)) {
                for (KeyValueBean each : RentApp.getInstance().getDictionary().getPriceterm()) {
                    if ("1".equals(each.getKey())) {
                        ((TextView) findViewById(R.id.tv_tax_type)).setText(each.getValue());
                        mHouseInfo.setPriceterm(Integer.parseInt(each.getKey()));
                    }
                }
                for (KeyValueBean each : RentApp.getInstance().getDictionary().getPricetype()) {
                    if ("2".equals(each.getKey())) {
                        ((TextView) findViewById(R.id.tv_type_sales_tax)).setText(each.getValue());
                        mHouseInfo.setPricetype(Integer.parseInt(each.getKey()));
                    }
                }
            }

            // Default layout of 2 rooms, 1 hall and 1 toilet; the room picker opens at the same
            // "2","1","1" when no room is set.
            mHouseInfo.setRoom(2);
            mHouseInfo.setHall(1);
            mHouseInfo.setToilet(1);

            ((TextView) findViewById(R.id.tv_decorate)).setText("精装");
            mHouseInfo.setFitment("精装");

            ((TextView) findViewById(R.id.tv_direction)).setText("南");
            mHouseInfo.setForward("南");

            ((TextView) findViewById(R.id.tv_equity)).setText("产权房");
            mHouseInfo.setMright("产权房");

            fillData(R.id.tv_type_only_tax, mHouseInfo.getTaxonlytype(),
                    RentApp.getInstance().getDictionary().getTaxonlytype());
        }

        // The snapshot is taken after defaults are applied, so an untouched new form counts as
        // unchanged. Null picture lists become empty lists so the snapshot holds the same empty
        // lists isChanged builds; 360 lists exist only for sale, matching isChanged.
        mPreHouse = mHouseInfo.clone();
        mPreHouse.setApp(mOpType);
        if (null == mPreHouse.getIndoor_pic()) {
            mPreHouse.setIndoor_pic(new ArrayList<String>());
        }
        if (null == mPreHouse.getLocation_pic()) {
            mPreHouse.setLocation_pic(new ArrayList<String>());
        }
        if (null == mPreHouse.getLayout_pic()) {
            mPreHouse.setLayout_pic(new ArrayList<String>());
        }
        if (mOpType.equals(APP_TYPE_SELL) && null == mPreHouse.getPic_360()) {
            mPreHouse.setPic_360(new ArrayList<Pic_360>());
        }
        // initHouseTypeUi reads mPreHouse, so it must run after the snapshot above.
        initLabelDesc();
        initHouseTypeUi();
        initEdit();
        initPriceUnit();
    }

    /**
     * Shows or hides the room, floor, decoration, direction and label rows for the current
     * infotype and resets the room counts. The HOUSE_TYPE_REQ result calls it again after every
     * type change.
     */
    private void initHouseTypeUi() {
        final View bedRoomView = findViewById(R.id.ll_bedroom);
        final View floorView = findViewById(R.id.ll_floor);
        final View decorateView = findViewById(R.id.ll_decorate);
        final View directionView = findViewById(R.id.ll_direction);
        final View labelView = findViewById(R.id.ll_label);

        final TextView bedRoomTV = (TextView) findViewById(R.id.tv_bedroom);
        bedRoomTV.setHint(R.string.bedroom_type);

        // Restores the default handler first, because infotype 6 replaces this row's click handler
        // with the garage or parking-space picker.
        bedRoomView.setOnClickListener(this);

        // Types 1 and 2 use room counts. They are copied back from the snapshot, so switching to
        // another type (which zeroes them) and back restores the loaded or default counts.
        if (1 == mHouseInfo.getInfotype() || 2 == mHouseInfo.getInfotype()) {
            changeVisible(bedRoomView, true);
            changeVisible(floorView, true);
            changeVisible(decorateView, true);
            changeVisible(directionView, true);
            changeVisible(labelView, true);
            mHouseInfo.setRoom(mPreHouse.getRoom());
            mHouseInfo.setToilet(mPreHouse.getToilet());
            mHouseInfo.setHall(mPreHouse.getHall());
            bedRoomTV.setText(mHouseInfo.getHouseRoomShow());
        } else if (6 == mHouseInfo.getInfotype()) {

            mHouseInfo.setRoom(0);
            mHouseInfo.setToilet(0);
            mHouseInfo.setHall(0);

            bedRoomTV.setHint(R.string.bedroom_type2);
            bedRoomTV.setText(mHouseInfo.getHousekind());
            changeVisible(bedRoomView, true);
            changeVisible(floorView, false);
            changeVisible(decorateView, false);
            changeVisible(directionView, false);
            changeVisible(labelView, false);
            bedRoomView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    List<KeyValueBean> carTypes = new ArrayList<>();

                    carTypes.add(new KeyValueBean("车库", "车库"));
                    carTypes.add(new KeyValueBean("车位", "车位"));

                    startKeyValueListActivity(carTypes, "车位属性",
                            REQ_HOUSE_CAR_TYPE);
                }
            });
        } else if (5 == mHouseInfo.getInfotype()) {
            mHouseInfo.setRoom(0);
            mHouseInfo.setToilet(0);
            mHouseInfo.setHall(0);

            changeVisible(bedRoomView, false);
            changeVisible(floorView, true);
            changeVisible(decorateView, true);
            changeVisible(directionView, true);
            changeVisible(labelView, false);
        } else {
            mHouseInfo.setRoom(0);
            mHouseInfo.setToilet(0);
            mHouseInfo.setHall(0);

            changeVisible(bedRoomView, false);
            changeVisible(floorView, true);
            changeVisible(decorateView, true);
            changeVisible(directionView, true);
            changeVisible(labelView, true);
        }

        // Labels are never shown for rent, whatever the type.
        if (mOpType.equals(APP_TYPE_RENT)) {
            changeVisible(labelView, false);
        }
    }

    private void changeVisible(View view, boolean visible) {
        if (visible) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * For rent of types 1 or 2 with a rent type chosen, the unit is fixed and the unit row is
     * locked. 整租, 合租 and 转租 map to 元/月, while 日租 and 短租 map to 元/天. The matching dictionary entry,
     * found by label, supplies the key stored in the House.
     */
    private void initPriceUnit() {
        String renttype = mHouseInfo.getRenttype();
        if (mOpType.equals(APP_TYPE_RENT) && !TextUtils.isEmpty(renttype)
                && (1 == mHouseInfo.getInfotype() || 2 == mHouseInfo.getInfotype())) {
            String priceunite = "";
            if ("整租".equals(renttype)
                    || "合租".equals(renttype)
                    || "转租".equals(renttype)) {
                priceunite = "元/月";
            } else if ("日租".equals(renttype)
                    || "短租".equals(renttype)) {
                priceunite = "元/天";
            }
            // Another rent type leaves the unit unchanged, but the row is still locked because the
            // outer condition held.
            if (!TextUtils.isEmpty(priceunite)) {
                for (KeyValueBean each : RentApp.getInstance().getDictionary().getPriceunit()) {
                    if (each.getValue().equals(priceunite)) {
                        ((TextView) findViewById(R.id.tv_rent_unit)).setText(each.getValue());
                        mHouseInfo.setPriceunit(each.getKey());
                        break;
                    }
                }
            }
            findViewById(R.id.iv_rent_unit).setVisibility(View.GONE);
            findViewById(R.id.ll_rent_unit).setEnabled(false);
        } else {
            // For sale, for rent of other types, or before a rent type is chosen, the unit row
            // stays open for manual choice.
            findViewById(R.id.iv_rent_unit).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_rent_unit).setEnabled(true);
        }
    }

    /**
     * 自定义相册,初始化HorizontalListView
     */
    private void initHorizontalListView() {
        // Resets the shared album state before the adapters are built.
        AlbumInitHelper.init();
        AlbumInitHelper.reBuild(true);
        // Only for an editable draft: each draft picture equal to an album item is replaced by
        // that album object and moved to the end of its list. This lets later selections in the
        // album refer to the same objects.
        if (isFromGrass && !isLook && editType != EDIT_ACTIVITE && editType != EDIT_FAILURE) {
            int inRoomImageSize = inImageList.size();
            int outRoomImageSize = outImageList.size();
            int houseTypeImagesize = houseTypeImageList.size();
            int realSceneImageSize = realSceneImageList.size();
            int inRoomCount = 0;
            int outRoomCount = 0;
            int houseTypeCount = 0;
            int realSceneCount = 0;
            for (ImageBucket bucket : AlbumInitHelper.getAlbumFolderList()) {
                for (ImageItem each : bucket.getImageList()) {
                    if (inRoomCount <= inRoomImageSize) {
                        int index = inImageList.indexOf(each);
                        if (-1 != index) {
                            inImageList.remove(index);
                            inImageList.add(each);
                            inRoomCount++;
                        }
                    }
                    if (outRoomCount <= outRoomImageSize) {
                        int index = outImageList.indexOf(each);
                        if (-1 != index) {
                            outImageList.remove(index);
                            outImageList.add(each);
                            outRoomCount++;
                        }
                    }
                    if (houseTypeCount <= houseTypeImagesize) {
                        int index = houseTypeImageList.indexOf(each);
                        if (-1 != index) {
                            houseTypeImageList.remove(index);
                            houseTypeImageList.add(each);
                            houseTypeCount++;
                        }
                    }
                    if (realSceneCount <= realSceneImageSize) {
                        int index = realSceneImageList.indexOf(each);
                        if (-1 != index) {
                            // Album items do not carry the 360 room type, so it is copied from the
                            // draft item before the album object replaces it.
                            each.setImageType(realSceneImageList.get(index).getImageType());
                            realSceneImageList.remove(index);
                            realSceneImageList.add(each);
                            realSceneCount++;
                        }
                    }
                }
            }
        }

        hl_in_room = (GridView) findViewById(R.id.hl_in_room);
        // Each adapter gets its section's limit and, in view mode, a read-only flag. initEdit
        // clears the flag when editing starts.
        in_image_adapter = new HorizontalListViewPictureAdapter(HousePublishActivity.this, 10);
        in_image_adapter.setList(inImageList);
        in_image_adapter.setNotEdit(isLook);
        hl_in_room.setAdapter(in_image_adapter);
        hl_in_room.setOnItemClickListener(this);
        hl_in_room.setSelector(new ColorDrawable(0));

        hl_out_room = (GridView) findViewById(R.id.hl_out_room);
        out_image_adapter = new HorizontalListViewPictureAdapter(HousePublishActivity.this, 5);
        out_image_adapter.setList(outImageList);
        out_image_adapter.setNotEdit(isLook);
        hl_out_room.setAdapter(out_image_adapter);
        hl_out_room.setOnItemClickListener(this);
        hl_out_room.setSelector(new ColorDrawable(0));

        hl_type_bedroom = (GridView) findViewById(R.id.hl_type_bedroom);
        house_type_image_adapter = new HorizontalListViewPictureAdapter(HousePublishActivity.this, 3);
        house_type_image_adapter.setList(houseTypeImageList);
        house_type_image_adapter.setNotEdit(isLook);
        hl_type_bedroom.setAdapter(house_type_image_adapter);
        hl_type_bedroom.setOnItemClickListener(this);
        hl_type_bedroom.setSelector(new ColorDrawable(0));

        mGridView_RealScene = (GridView) findViewById(R.id.gridview_real_scene);
        realSceneAdapter = new HorizontalListViewPictureAdapterWithExtra(HousePublishActivity.this, 15);
        realSceneAdapter.setList(realSceneImageList);
        realSceneAdapter.setNotEdit(isLook);
        mGridView_RealScene.setAdapter(realSceneAdapter);
        mGridView_RealScene.setOnItemClickListener(this);
        mGridView_RealScene.setSelector(new ColorDrawable(0));
    }

    /**
     * Builds the picture hint by city and type. For sale, 南京 asks for 5 pictures (3 for other
     * types) plus 1 layout and 1 outside. 无锡 and 合肥 type 1 ask for 3+1+1, and other sale cases use
     * defaultHint. Rent always asks for 3 and never shows the 360 badge.
     */
    private void initLabelDesc() {
        if (mOpType.equals(APP_TYPE_SELL)) {
            if (mCityName.equals("南京")) {
                if (mHouseInfo.getInfotype() == 1) {
                    createLabHint(5, 1, 1);
                } else {
                    createLabHint(3, 1, 1);
                }
            } else if (mCityName.equals("无锡") || mCityName.equals("合肥")) {
                if (mHouseInfo.getInfotype() == 1) {
                    createLabHint(3, 1, 1);
                } else {
                    defaultHint();
                }
            } else {
                defaultHint();
            }
        } else {
            createLabHint(3, 0, 0, false);// 租房写死
        }
    }

    /**
     * Three pictures and no layout or outside requirement, using the current 360 flag.
     */
    private void defaultHint() {
        int label_limit = 3;
        createLabHint(label_limit, 0, 0, mSceneImageOpen);
    }

    private void createLabHint(int label_limit, int type_limit, int image_limit) {
        createLabHint(label_limit, type_limit, image_limit, mSceneImageOpen);
    }

    /**
     * The badge reads "  360  " on the 360 color with 全景图 in the text when 360 is enabled;
     * otherwise it reads "  多图  " on the title color with 室内图.
     */
    private void createLabHint(int label_limit, int type_limit, int image_limit, boolean sceneImageOpen) {
        String label_text = createLabHintText(label_limit, type_limit, image_limit, sceneImageOpen ? "全景图" : "室内图");

        SpannableStringBuilder spannableStringBuilder = sceneImageOpen ?
                new SpanUtils()
                .append("获得")
                .append("  360  ")
                .setBackgroundColor(ContextCompat.getColor(this, R.color.label_bkg_360))
                .setForegroundColor(ContextCompat.getColor(this, R.color.white))
                .append(label_text)
                .create() :
                new SpanUtils()
                        .append("获得")
                        .append("  多图  ")
                        .setBackgroundColor(ContextCompat.getColor(this, R.color.title_color))
                        .setForegroundColor(ContextCompat.getColor(this, R.color.white))
                        .append(label_text)
                        .create();

        ((TextView) findViewById(R.id.tv_image_desc)).setText(spannableStringBuilder);
    }

    /**
     * Example: (5, 1, 1, "全景图") gives "标签须上传5张清晰的全景图,1张户型图,1张外景图". Zero limits leave out their
     * clauses, so (3, 0, 0, …) keeps only the first.
     */
    private String createLabHintText(int label_limit, int type_limit, int image_limit, String type360) {
        StringBuilder label_text = new StringBuilder();
        if (label_limit > 0) {
            label_text.append("标签须上传").append(label_limit).append("张清晰的").append(type360);
        }
        if (type_limit > 0) {
            label_text.append(",").append(type_limit).append("张户型图,");
        }
        if (image_limit > 0) {
            label_text.append(image_limit).append("张外景图");
        }
        return label_text.toString();
    }

    /**
     * 填充内容到view
     */
    private void fillTextView(int id, String text) {
        if (!TextUtils.isEmpty(text)) {
            ((TextView) findViewById(id)).setText(text);
        }
    }

    /**
     * 填充到summary view中，需要在填充数据中找到key对应的value
     *
     * @param id
     * @param key
     * @param allList
     */
    private boolean fillData(int id, String key, List<KeyValueBean> allList) {
        if (!TextUtils.isEmpty(key)) {
            for (KeyValueBean each : allList) {
                if (key.equals(each.getKey())) {
                    ((TextView) findViewById(id)).setText(each.getValue());
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 填充到summary view中，需要在填充数据中找到key对应的value
     *
     * @param id
     * @param key
     * @param allList
     */
    private void fillData(int id, int key, List<KeyValueBean> allList) {
        if (key != 0) {
            for (KeyValueBean each : allList) {
                if ((key + "").equals(each.getKey())) {
                    ((TextView) findViewById(id)).setText(each.getValue());
                    break;
                }
            }
        }
    }

    /**
     * Maps each Pic_360 filename and room type onto an ImageItem; null or empty input yields an
     * empty list.
     */
    private List<ImageItem> jsonToImageItems(List<Pic_360> pictures) {
        List<ImageItem> result = new ArrayList<>();
        if (pictures != null && !pictures.isEmpty()) {
            for (Pic_360 pic360 : pictures) {
                ImageItem imageItem = new ImageItem();
                imageItem.setImagePath(pic360.getFilename());
                imageItem.setImageType(pic360.getRoomtype());
                result.add(imageItem);
            }
        }
        return result;
    }

    /**
     * Null input yields an empty list; each path becomes an ImageItem without a type.
     */
    private List<ImageItem> stringToImageItems(List<String> list) {
        List<ImageItem> result = new ArrayList<ImageItem>();
        if (list != null) {
            for (String each : list) {
                ImageItem imageItem = new ImageItem();
                imageItem.setImagePath(each);
                result.add(imageItem);
            }
        }
        return result;
    }


    /**
     * Skips the add placeholder so only real picture paths are sent or compared.
     */
    private List<String> imageItemsToStrings(List<ImageItem> list) {
        List<String> result = new ArrayList<String>();
        for (ImageItem each : list) {
            if (!each.isAdd()) {
                result.add(each.getImagePath());
            }
        }
        return result;
    }

    /**
     * 返回按钮被点击时触发此方法
     */
    @Override
    public void onBackPressed() {
        // isChanged first copies the form into mHouseInfo and then compares it with the snapshot.
        // If there are changes, the user is asked whether to keep them.
        if (isLook || !isChanged()) {
            superBackPressed();
        } else {
            // The prompt offers to save the edit for live or failed listings and to give up
            // publishing otherwise.
            int msgId = R.string.give_up_publish;
            if (editType == EDIT_ACTIVITE || editType == EDIT_FAILURE) {
                msgId = R.string.save_publish;
            }
            DialogUtil.showYesNoAlertDialog(this, getString(R.string.prompt), getString(msgId),
                    new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {
                            // Yes runs the save-style button for each mode: the left button
                            // (modify) for live listings, the right button (modify) for failed
                            // ones, and btn_save (draft) otherwise.
                            if (editType == EDIT_ACTIVITE) {
                                bottomLeftButton.performClick();
                            } else if (editType == EDIT_FAILURE) {
                                bottomRightButton.performClick();
                            } else {
                                findViewById(R.id.btn_save).performClick();
                            }
                        }
                    }, new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {
                            superBackPressed();
                        }
                    });
        }
    }

    /**
     * Lets the dialog's no-button listener reach the activity's default back handling.
     */
    private void superBackPressed() {
        super.onBackPressed();
    }

    /**
     * Hides the soft keyboard only when some view has focus and is attached to a window.
     */
    private void dismissKeyboard() {
        if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onClick(View v) {
        // In view mode only the left button, labeled edit, reacts: it leaves view mode, retitles
        // the screen, reruns initEdit and scrolls past the template row that initView hid.
        if (isLook) {
            if (v == bottomLeftButton) {
                isLook = false;
                if (null != mOpType && mOpType.equals(APP_TYPE_RENT)) {
                    topbar.setTitle(getString(R.string.house_rent, "编辑"));
                } else {
                    topbar.setTitle(getString(R.string.house_sell, "编辑"));
                }
                initEdit();
                if (houseTemplateList.size() > 0) {
                    sv_content.scrollBy(0, findViewById(R.id.ll_house_template).getHeight());
                }
            }
        } else {
            // Clearing focus runs the area and price focus handlers, which may open
            // squareOkDialog. The checks below then drop this click so the user answers the dialog
            // first.
            et_score.clearFocus();
            et_square.clearFocus();
            dismissKeyboard();
            if (null != priceOkDialog && priceOkDialog.isShowing()) {
                return;
            }

            if (null != squareOkDialog && squareOkDialog.isShowing()) {
                return;
            }


            // Scratch lists for the rent type and rent unit filters; each case clears them before
            // use.
            List<String> extra_renttypes = new ArrayList<String>();
            List<KeyValueBean> renttypes_list = new ArrayList<KeyValueBean>();


            List<KeyValueBean> renttypes = RentApp.getInstance().getDictionary().getRenttype();
            List<KeyValueBean> infotypes = RentApp.getInstance().getDictionary().getInfotype();
            List<KeyValueBean> priceunits = RentApp.getInstance().getDictionary().getPriceunit();
            switch (v.getId()) {
                case R.id.btn_publish:// 发 布
                    // Publish button routing: a failed listing is activated, a live listing is
                    // modified, and anything else is published. These match the labels set in
                    // initEdit.
                    if (editType == EDIT_FAILURE) {
                        activites();
                    } else if (editType == EDIT_ACTIVITE) {
                        modify();
                    } else {
                        publish();
                    }
                    break;
                // Save button: a failed listing is modified, and everything else is saved as a
                // local draft.
                case R.id.btn_save:// 保 存
                    if (editType == EDIT_FAILURE) {
                        modify();
                    } else {
                        saveDraft();
                    }
                    break;
                case R.id.ll_house_type:// 发布-楼盘类型
                    startInfoTypeListActivity(infotypes, RentApp.getInstance().getCurrentUser().getAllow_infotype(), getString(R.string.house_type), HOUSE_TYPE_REQ);
                    break;
                case R.id.image_real_scene_add:
                    // Strips the trailing add placeholder, then seeds the shared chosen list with
                    // the current 360 pictures marked selected so the album opens with them
                    // ticked.
                    if (realSceneImageList.get(realSceneImageList.size() - 1).isAdd()) {
                        realSceneImageList.remove(realSceneImageList.size() - 1);
                    }
                    Intent intent = new Intent(this, AlbumActivity.class);

                    for (ImageItem item : AlbumInitHelper.getChoosedPicList()) {
                        item.setSelected(false);
                    }
                    AlbumInitHelper.getChoosedPicList().clear();
                    for (ImageItem item : realSceneImageList) {
                        item.setSelected(true);
                    }
                    AlbumInitHelper.getChoosedPicList().addAll(realSceneImageList);

                    intent.putExtra("picturesize", 15);
                    startActivityForResult(intent, REAL_SCENE_IMAGE_REQ);
                    break;
                case R.id.iv_in_add:// 发布-室内图
                    ShowAddImageDialog(10, IN_TAKE_IMAGE_REQ, IN_IMAGE_REQ, inImageList);
                    break;
                case R.id.iv_out_add:// 发布-室外图
                    ShowAddImageDialog(5, OUT_TAKE_IMAGE_REQ, OUT_IMAGE_REQ, outImageList);
                    break;
                case R.id.iv_type_bedroom_add:// 发布-户型图
                    ShowAddImageDialog(3, HOUSE_TAKE_TYPE_IMAGE_REQ, HOUSE_TYPE_IMAGE_REQ, houseTypeImageList);
                    break;
                case R.id.ll_bedroom:// 发布-户型
                    // Three wheels for rooms, halls and toilets. The chosen labels are
                    // concatenated for display, and the keys are parsed as ints into the House.
                    ThreeWheelDialog dialog_room = new ThreeWheelDialog(HousePublishActivity.this, Constants.getRooms(),
                            Constants.getHalls(), Constants.getToilets());
                    dialog_room.setTitle(getString(R.string.bedroom_type_choose));
                    dialog_room.setDialogClickListener(new ThreeWheelDialog.DialogClickListener() {

                        @Override
                        public void postiveListner(KeyValueBean k1, KeyValueBean k2, KeyValueBean k3) {
                            ((TextView) findViewById(R.id.tv_bedroom)).setText(k1.getValue() + k2.getValue()
                                    + k3.getValue());
                            mHouseInfo.setRoom(Integer.parseInt(k1.getKey()));
                            mHouseInfo.setHall(Integer.parseInt(k2.getKey()));
                            mHouseInfo.setToilet(Integer.parseInt(k3.getKey()));
                        }

                        @Override
                        public void negativeListner() {

                        }
                    });
                    // A room count of 0 means nothing chosen yet, so the wheels start at 2, 1, 1.
                    if (mHouseInfo.getRoom() != 0) {
                        dialog_room.setCurrentVisiableItem(mHouseInfo.getRoom() + "", mHouseInfo.getHall() + "",
                                mHouseInfo.getToilet() + "");
                    } else {
                        dialog_room.setCurrentVisiableItem("2", "1", "1");
                    }
                    dialog_room.show();
                    break;
                case R.id.ll_floor:// 发布-楼层
                    // Two wheel groups, single level and duplex. A subfloor key of "0" means none
                    // and is left out of the text, for example "单层 第5楼  共18楼".
                    TwoGroupThreeWheelDialog dialog_floor = new TwoGroupThreeWheelDialog(HousePublishActivity.this, Constants
                            .getFloorTypes(), Constants.getFloors());
                    dialog_floor.setTitle("所在楼层", "总楼层", "所在楼层", "跃层", "总楼层");
                    dialog_floor.setDialogClickListener(new TwoGroupThreeWheelDialog.DialogClickListener() {
                        @Override
                        public void postiveListner(KeyValueBean k1, KeyValueBean k2, KeyValueBean k3, KeyValueBean k4) {
                            ((TextView) findViewById(R.id.tv_floor)).setText(new StringBuilder()
                                    .append(k1.getValue()).append(" ").append("第").append(k2.getValue())
                                    .append("楼").append("  ").append("0".equals(k3.getKey()) ? "" : "跃" + k3.getValue() + " ")
                                    .append("共").append(k4.getValue()).append("楼").toString());
                            mHouseInfo.setLctype(Integer.parseInt(k1.getKey()));
                            mHouseInfo.setFloor(Integer.parseInt(k2.getKey()));
                            mHouseInfo.setSubfloor(Integer.parseInt(k3.getKey()));
                            mHouseInfo.setTotalfloor(Integer.parseInt(k4.getKey()));
                        }

                        @Override
                        public void negativeListner() {

                        }
                    });
                    // The group index is the floor type minus 1. With no floor type, all wheels
                    // start at "0", which checkInputHouseInfo still treats as unset.
                    if (mHouseInfo.getLctype() != 0) {
                        int currentVisiableGroup = mHouseInfo.getLctype() == 0 ? 0
                                : mHouseInfo.getLctype() - 1;
                        dialog_floor.setCurrentVisiableItem(currentVisiableGroup, mHouseInfo.getFloor()
                                + "", mHouseInfo.getSubfloor() + "", mHouseInfo.getTotalfloor() + "");
                    } else {
                        dialog_floor.setCurrentVisiableItem(0, "0", "", "0");
                    }
                    dialog_floor.show();
                    break;
                case R.id.ll_decorate:// 发布-装修程度
                    startKeyValueListActivity(RentApp.getInstance().getDictionary().getFitment(), getString(R.string.decorate_type), DECORATE_REQ);

                    break;
                case R.id.ll_direction:// 发布-朝向
                    startKeyValueListActivity(RentApp.getInstance().getDictionary().getForward(), getString(R.string.direction), DIRECTION_REQ);
                    break;
                case R.id.ll_equity:// 发布-产权
                    startKeyValueListActivity(RentApp.getInstance().getDictionary().getMright(), getString(R.string.owner_type), EQUITY_REQ);
                    break;
                case R.id.ll_rent_type:// 发布-出租 （整租，合租。。。。）
                    renttypes_list.clear();
                    extra_renttypes.clear();
                    // In 南京, 无锡, 芜湖 and 合肥, types other than 1 and 2 may only pick 整租 or 合租. The
                    // dictionary entries are filtered by label.
                    if (mCityName.equals("南京") || mCityName.equals("无锡")
                            || mCityName.equals("芜湖") || mCityName.equals("合肥")) {
                        if (mHouseInfo.getInfotype() == 1 || mHouseInfo.getInfotype() == 2) {

                            startKeyValueListActivity(renttypes, getString(R.string.rent_type), RENT_TYPE);
                        } else {
                            extra_renttypes.add("整租");
                            extra_renttypes.add("合租");
                            if (extra_renttypes.size() > 0) {
                                for (KeyValueBean each : renttypes) {
                                    if (extra_renttypes.contains(each.getValue())) {
                                        renttypes_list.add(each);
                                    }
                                }
                            }
                            startKeyValueListActivity(renttypes_list, getString(R.string.rent_type), RENT_TYPE);

                        }
                    } else {

                        startKeyValueListActivity(renttypes, getString(R.string.rent_type), RENT_TYPE);
                    }
                    break;
                case R.id.ll_rent_unit:// 发布-租金单位
                    renttypes_list.clear();
                    extra_renttypes.clear();
                    // Unit choices by label: types 1 and 2 get 元/月 only; other types also get
                    // 元/月*平方米 and 元/天*平方米. 元/天 is added for 日租 or 短租, except for types 1 and 2
                    // with no rent type.
                    if (mHouseInfo.getInfotype() == 1 || mHouseInfo.getInfotype() == 2) {
                        extra_renttypes.add("元/月");
                    } else {
                        extra_renttypes.add("元/月");
                        extra_renttypes.add("元/月*平方米");
                        extra_renttypes.add("元/天*平方米");
                    }
                    String renttype = mHouseInfo.getRenttype();
                    if (TextUtils.isEmpty(renttype) && (mHouseInfo.getInfotype() == 1 || mHouseInfo.getInfotype() == 2)) {

                    } else {
                        if ("日租".equals(renttype)
                                || "短租".equals(renttype)) {
                            extra_renttypes.add("元/天");
                        }
                    }
                    // Example: type 3 with 日租 offers 元/月, 元/月*平方米, 元/天*平方米 and 元/天, in dictionary
                    // order.
                    if (extra_renttypes.size() > 0) {
                        for (KeyValueBean each : priceunits) {
                            if (extra_renttypes.contains(each.getValue())) {
                                renttypes_list.add(each);
                            }
                        }
                    }

                    startKeyValueListActivity(renttypes_list, getString(R.string.rent_unit), RENT_UNIT);
                    break;
                case R.id.ll_payment_type:// 发布-付款方式
                    startKeyValueListActivity(RentApp.getInstance().getDictionary().getPayment(), getString(R.string.payment_type), PAYMENT_TYPE);
                    break;
                case R.id.ll_tax_type:// 发布-税费（全款，公证价）
                    startKeyValueListActivity(RentApp.getInstance().getDictionary().getPriceterm(), getString(R.string.tax_type), TAX_TYPE_REQ);
                    break;

                case R.id.ll_type_sales_tax:// 发布-营业税（满，...）
                    startKeyValueListActivity(RentApp.getInstance().getDictionary().getPricetype(), getString(R.string.sales_tax_type), SALES_TAX_REQ);
                    break;
                case R.id.ll_type_tax_only:// 发布-唯一（满，...）
                    startKeyValueListActivity(RentApp.getInstance().getDictionary().getTaxonlytype(), getString(R.string.sales_tax_only), TAX_ONLY_REQ);
                    break;

                case R.id.ll_community:// 发布-选择小区
                    // The community cannot change once a listing exists on the server (live or
                    // failed).
                    if (editType == EDIT_ACTIVITE || editType == EDIT_FAILURE) {
                        ActivityUtil.showToast(this, R.string.cant_update_community);
                    } else {
                        intent = new Intent(this, CommunitySelectActivity.class);
                        intent.putExtra("com.jalrarix.rent.ui.activity.publish.CommunitySelectActivity.Intent_Extra_String_app", mOpType);
                        startActivityForResult(intent, COMMUNITY_REQ);
                    }
                    break;
                // After selectTemplate the case falls into default, which only breaks.
                case R.id.ll_house_template:
                    selectTemplate();
                default:
                    break;
            }
        }
    }

    /**
     * Applies view or edit mode: it toggles the picker arrows and text focusability, then either
     * shows every editable section with mode-specific button labels or hides whatever the loaded
     * House leaves empty.
     */
    private void initEdit() {
        int visibile;
        if (isLook) {
            visibile = View.GONE;
        } else {
            visibile = View.VISIBLE;
        }
        findViewById(R.id.iv_house_type).setVisibility(visibile);
        findViewById(R.id.iv_house_template).setVisibility(visibile);
        findViewById(R.id.iv_community).setVisibility(visibile);
        findViewById(R.id.iv_tax_type).setVisibility(visibile);
        findViewById(R.id.iv_type_sales_tax).setVisibility(visibile);
        findViewById(R.id.iv_type_only_tax).setVisibility(visibile);
        findViewById(R.id.iv_rent_type).setVisibility(visibile);
        findViewById(R.id.iv_rent_unit).setVisibility(visibile);
        findViewById(R.id.iv_payment_type).setVisibility(visibile);
        findViewById(R.id.iv_bedroom).setVisibility(visibile);
        findViewById(R.id.iv_floor).setVisibility(visibile);
        findViewById(R.id.iv_decorate).setVisibility(visibile);
        findViewById(R.id.iv_direction).setVisibility(visibile);
        findViewById(R.id.iv_equity).setVisibility(visibile);
        findViewById(R.id.tv_image_desc).setVisibility(visibile);

        ((EditText) findViewById(R.id.et_square)).setFocusableInTouchMode(!isLook);
        ((EditText) findViewById(R.id.et_score)).setFocusableInTouchMode(!isLook);
        ((EditText) findViewById(R.id.et_building_date)).setFocusableInTouchMode(!isLook);
        ((EditText) findViewById(R.id.et_title)).setFocusableInTouchMode(!isLook);
        ((EditText) findViewById(R.id.et_describe)).setFocusableInTouchMode(!isLook);

        // Entering edit mode rebuilds the hint texts and opens the adapters for editing.
        if (!isLook) {
            initLabelDesc();
            initPicTitleDesc();
            in_image_adapter.setNotEdit(false);
            out_image_adapter.setNotEdit(false);
            house_type_image_adapter.setNotEdit(false);
            realSceneAdapter.setNotEdit(false);

            hl_in_room.setVisibility(View.VISIBLE);
            hl_out_room.setVisibility(View.VISIBLE);
            hl_type_bedroom.setVisibility(View.VISIBLE);
            // The 360 grid appears only when the server flag is on. checkTask calls this method
            // again when the flag arrives, so the grid can appear late.
            if (mSceneImageOpen) {
                mGridView_RealScene.setVisibility(View.VISIBLE);
                findViewById(R.id.textview_description_realscene).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.textview_description_realscene).setVisibility(View.GONE);
                mGridView_RealScene.setVisibility(View.GONE);
            }
            findViewById(R.id.tv_in_desc).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_out_desc).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_bedroom_type_desc).setVisibility(View.VISIBLE);

            findViewById(R.id.ll_pic).setVisibility(View.VISIBLE);

            bottomRightButton.setVisibility(View.VISIBLE);
            // Button labels: for a live listing, left is save edit and right is hidden. For a
            // failed listing, right is save edit and left is activate. Otherwise right saves a
            // draft and left publishes, matching the routing in onClick.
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
            // In edit mode the label row is shown for every sale type except 6.
            if (mOpType.equals(APP_TYPE_SELL)) {
                if (mHouseInfo.getInfotype() != 6) {
                    findViewById(R.id.ll_label).setVisibility(View.VISIBLE);
                }
            }

            findViewById(R.id.ll_describe).setVisibility(View.VISIBLE);
        } else {
            // In view mode the sections are judged from mHouseInfo's picture lists. The picture
            // block and hint are hidden when no section has pictures.
            boolean hasPic = false;
            if (mHouseInfo.getIndoor_pic() == null || mHouseInfo.getIndoor_pic().size() <= 0) {
                hl_in_room.setVisibility(View.GONE);
                findViewById(R.id.tv_in_desc).setVisibility(View.GONE);
            } else {
                ((TextView) findViewById(R.id.tv_in_desc)).setText(R.string.house_in_room_image);
                hasPic = true;
            }
            if (mHouseInfo.getLocation_pic() == null || mHouseInfo.getLocation_pic().size() <= 0) {
                hl_out_room.setVisibility(View.GONE);
                findViewById(R.id.tv_out_desc).setVisibility(View.GONE);
            } else {
                ((TextView) findViewById(R.id.tv_out_desc)).setText(R.string.house_out_room_image);
                hasPic = true;
            }
            if (mHouseInfo.getLayout_pic() == null || mHouseInfo.getLayout_pic().size() <= 0) {
                hl_type_bedroom.setVisibility(View.GONE);
                findViewById(R.id.tv_bedroom_type_desc).setVisibility(View.GONE);
            } else {
                ((TextView) findViewById(R.id.tv_bedroom_type_desc)).setText(R.string.house_type_image);
                hasPic = true;
            }
            if (mSceneImageOpen) {
                if (mHouseInfo.getPic_360() == null || mHouseInfo.getPic_360().size() <= 0) {
                    mGridView_RealScene.setVisibility(View.GONE);
                    findViewById(R.id.textview_description_realscene).setVisibility(View.GONE);
                } else {
                    mGridView_RealScene.setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.textview_description_realscene)).setText(R.string.house_real_scene_image);
                    hasPic = true;
                }
            } else {
                findViewById(R.id.textview_description_realscene).setVisibility(View.GONE);
                mGridView_RealScene.setVisibility(View.GONE);
            }
            if (hasPic) {
                findViewById(R.id.ll_pic).setVisibility(View.VISIBLE);
                findViewById(R.id.tv_image_desc).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.ll_pic).setVisibility(View.GONE);
                findViewById(R.id.tv_image_desc).setVisibility(View.GONE);
            }

            // Empty features or description hide their rows in view mode.
            if (TextUtils.isEmpty(mHouseInfo.getFeature())) {
                findViewById(R.id.ll_label).setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(mHouseInfo.getRemark())) {
                findViewById(R.id.ll_describe).setVisibility(View.GONE);
            }

            // The left button becomes edit, which onClick handles while isLook is set.
            bottomLeftButton.setText(R.string.text_edit_house);
            bottomRightButton.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the section titles with their limits (labels 3, indoor 10, outdoor 5, layout 3, 360
     * 15), each as a black 16sp title followed by a gray 12sp description.
     */
    private void initPicTitleDesc() {
        ((TextView) findViewById(R.id.tv_label_desc)).setText(getContentColor(getString(R.string.house_hot_label)
                + "   ", getString(R.string.house_hot_label_desc, HOT_LABEL_LIMITED)));

        ((TextView) findViewById(R.id.tv_in_desc)).setText(getContentColor(getString(R.string.house_in_room_image)
                + "   ", getString(R.string.house_in_room_image_desc, 10)));
        ((TextView) findViewById(R.id.tv_out_desc)).setText(getContentColor(getString(R.string.house_out_room_image)
                + "   ", getString(R.string.house_out_room_image_desc, 5)));
        ((TextView) findViewById(R.id.tv_bedroom_type_desc)).setText(getContentColor(getString(R.string.house_type_image)
                + "   ", getString(R.string.house_type_image_desc, 3)));
        ((TextView) findViewById(R.id.textview_description_realscene)).setText(
                getContentColor(getString(R.string.house_real_scene_image)
                        + "   ", getString(R.string.house_real_scene_image_desc, 15)));
    }

    /**
     * These three cities get server-side validation for sale listings, and checkPriceValidation
     * skips its local average price range for the same cities.
     */
    private boolean needCheckCity() {
        return mCityName.equals("合肥") || mCityName.equals("南京") ||
                mCityName.equals("芜湖");
    }

    /**
     * After local checks pass, a sale listing in a checked city is sent to
     * CheckHouseValidationTask first; every other listing goes straight to proceedPublish.
     */
    private void publish() {
        if (checkInputHouseInfo()) {
            if (APP_TYPE_SELL.equals(mHouseInfo.getApp())) {
                if (needCheckCity()) {
                    new CheckHouseValidationTask(HousePublishActivity.this, new CommonResultInfo(),
                            R.string.house_verifying, PROCEEDTYPE_PUBLISH).execute(mHouseInfo);
                } else {
                    proceedPublish();
                }
            } else {
                proceedPublish();
            }
        }
    }

    /**
     * Locks canSubmit and starts UpdateHouseTask with type 0, which uploads pictures and then
     * calls publishHouse.
     */
    private void proceedPublish() {
        canSubmit = false;
        new UpdateHouseTask(HousePublishActivity.this, new CommonResultInfo(),
                R.string.house_publishing, 0).execute(mHouseInfo);
    }

    /**
     * Same routing as publish, but ending in proceedModify.
     */
    private void modify() {
        if (checkInputHouseInfo()) {
            if (APP_TYPE_SELL.equals(mHouseInfo.getApp())) {
                if (needCheckCity()) {
                    new CheckHouseValidationTask(HousePublishActivity.this, new CommonResultInfo(),
                            R.string.house_verifying, PROCEEDTYPE_MODIFY).execute(mHouseInfo);
                } else {
                    proceedModify();
                }
            } else {
                proceedModify();
            }
        }
    }

    /**
     * Type 1 makes UpdateHouseTask call modifyHouse after uploading pictures.
     */
    private void proceedModify() {
        canSubmit = false;
        new UpdateHouseTask(HousePublishActivity.this, new CommonResultInfo(),
                R.string.house_editing, 1).execute(mHouseInfo);
    }


    /**
     * 失败房源激活操作
     */
    private void activites() {
        // Type 2 makes UpdateHouseTask modify the listing and, only if that returns result 1,
        // activate it.
        if (checkInputHouseInfo() && canSubmit) {
            canSubmit = false;
            new UpdateHouseTask(HousePublishActivity.this, new CommonResultInfo(),
                    R.string.text_activite_loading, 2).execute(mHouseInfo);

        }
    }

    /**
     * Saves to the local database without uploading pictures, so local file paths are stored as
     * they are. It then tells listeners to refresh, returns "draft" as the result and closes.
     */
    private void saveDraft() {
        if (checkInputHouseInfo() && canSubmit) {
            canSubmit = false;
            // A new form adds a draft row for the current user and type; a loaded draft updates
            // the row given by GRASS_HOUSE_ID.
            if (!isFromGrass) {
                RentDBService.getInstance(HousePublishActivity.this).addDraft(mHouseInfo, RentApp.getInstance().getCurrentUser().getUid(), mOpType);
            } else {
                RentDBService.getInstance(HousePublishActivity.this).updateDraft(mHouseInfo, getIntent().getIntExtra(GRASS_HOUSE_ID, 0));
            }
            // ACTION_DATA_REFRESH is also sent by UpdateHouseTask on success; receivers reload
            // their lists.
            Intent intent = new Intent();
            intent.setAction("ACTION_DATA_REFRESH");
            HousePublishActivity.this.sendBroadcast(intent);
            ActivityUtil.showToast(HousePublishActivity.this, R.string.house_publish_save_success);

            Intent data = new Intent();
            data.putExtra("mOpType", "draft");
            setResult(RESULT_OK, data);

            finish();
        }
    }

    /**
     * Stores the scroll offset whenever the screen stops.
     */
    @Override
    protected void onStop() {
        super.onStop();
        currentY = sv_content.getScrollY();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 检查数据改变
     *
     * @return
     */
    private boolean isChanged() {

        // Copies every form field into mHouseInfo and then compares it with the snapshot, so
        // calling it changes mHouseInfo. An empty area becomes 0, and other empty text fields
        // become null to match unset snapshot fields.
        String square = et_square.getText().toString().trim().replaceAll("平米", "");
        square = TextUtils.isEmpty(square) ? "0" : square;
        mHouseInfo.setBuildarea(Double.parseDouble(square));

        // replaceAll treats moneyQuoto as a regex; an empty suffix leaves the text unchanged and
        // "万元" has no special characters.
        String score = et_score.getText().toString().trim().replaceAll(moneyQuoto, "");
        score = TextUtils.isEmpty(score) ? null : score;
        mHouseInfo.setPrice(score);

        String build_date = et_building_date.getText().toString().trim();
        build_date = TextUtils.isEmpty(build_date) ? null : build_date;
        mHouseInfo.setBuildyear(build_date);

        String houseTitle = et_title.getText().toString().trim();
        houseTitle = TextUtils.isEmpty(houseTitle) ? null : houseTitle;
        mHouseInfo.setAddress(houseTitle);

        String house_desc = et_describe.getText().toString().trim();
        house_desc = TextUtils.isEmpty(house_desc) ? null : house_desc;
        mHouseInfo.setRemark(house_desc);

        // 特色
        if (checkedLabelCount > 0) {
            StringBuffer stringBuffer = new StringBuffer();
            for (KeyValueBean each : labelAdapter.getList()) {
                if (each.isSelected()) {
                    stringBuffer.append(each.getKey() + ",");
                }
            }
            if (stringBuffer.length() > 0) {
                mHouseInfo.setFeature(stringBuffer.substring(0, stringBuffer.length() - 1));
            } else {
                mHouseInfo.setFeature("");
            }
        }

        // 图片
        mHouseInfo.setIndoor_pic(imageItemsToStrings(inImageList));
        mHouseInfo.setLocation_pic(imageItemsToStrings(outImageList));
        mHouseInfo.setLayout_pic(imageItemsToStrings(houseTypeImageList));
        // 360 pictures are compared only for sale, matching the snapshot, which has a 360 list
        // only for sale.
        if (mOpType.equals(APP_TYPE_SELL)) {
            List<Pic_360> pic360s = new ArrayList<>();
            for (ImageItem imageItem : realSceneImageList) {
                if (!imageItem.isAdd()) {
                    pic360s.add(new Pic_360(imageItem.getImagePath(), imageItem.getImageType()));
                }
            }
            mHouseInfo.setPic_360(pic360s);
        }

        return !mPreHouse.equals(mHouseInfo);
    }

    /**
     * 验证价格正常性
     *
     * @return {@code true}
     */
    private boolean checkPriceValidation(boolean withHint) {
        // Sale checks run only when the average price and both fields are present; otherwise the
        // price passes. Rent checks apply only to 整租 and 合租 with both fields filled.
        if (mOpType.equals(APP_TYPE_SELL)) {
            if (avgPrice > 0 && !TextUtils.isEmpty(et_square.getText().toString().replaceAll("平米", ""))
                    && !TextUtils.isEmpty(et_score.getText().toString().replaceAll(moneyQuoto, ""))) {

                double price = Double.parseDouble(et_score.getText().toString().trim().replaceAll(moneyQuoto, ""));
                double square = Double.parseDouble(et_square.getText().toString().trim().replaceAll("平米", ""));

                if (!"合肥".equals(mCityName)
                        && !"南京".equals(mCityName)
                        && !"芜湖".equals(mCityName)) {

                    //验证价格是否偏离均价30%以上，只有合肥、南京、芜湖不验证
                    boolean priceLowerAvg = (price * 10000) < avgPrice * 0.7 * square; //true低于均价
                    boolean priceHigherAvg = (price * 10000) > avgPrice * 1.3 * square; //true高于均价

                    boolean priceOk = !(priceHigherAvg || priceLowerAvg);

                    if (!priceOk) {
                        // With a hint, a toast is shown and the keyboard opens on the price;
                        // without one, an OK dialog does the same when dismissed and is kept in
                        // priceOkDialog so onClick waits for it.
                        if (withHint) {
                            showKeyInput(et_score, et_score.getText().toString().replace(moneyQuoto, "").length());
                            ActivityUtil.showToast(this, priceHigherAvg ? R.string.price_high_than_normal : R.string.price_low_than_normal);
                        } else {
                            priceOkDialog = DialogUtil.showOkAlertDialog(this, getString(priceHigherAvg ? R.string.price_high_than_normal : R.string.price_low_than_normal),
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface arg0, int arg1) {
                                            showKeyInput(et_score, et_score.getText().toString().replace(moneyQuoto, "").length());
                                        }
                                    });
                        }


                        return false;
                    }
                }

            }

        } else if (mOpType.equals(APP_TYPE_RENT)) {// 整租、合租时租金须大于面积
            if (("整租".equals(mHouseInfo.getRenttype()) || "合租".equals(mHouseInfo.getRenttype()))
                    && !TextUtils.isEmpty(et_square.getText().toString().replaceAll("平米", ""))
                    && !TextUtils.isEmpty(et_score.getText().toString().replaceAll(moneyQuoto, ""))) {
                double price = Double.parseDouble(et_score.getText().toString().trim().replaceAll(moneyQuoto, ""));
                double square = Double.parseDouble(et_square.getText().toString().trim().replaceAll("平米", ""));
                int infotype = mHouseInfo.getInfotype();
                if (mOpType != null && mOpType.equals("rent")) {
                    // For rent the price must exceed the area number, so 80 square meters at 50 is
                    // rejected; types 3 and 4 are exempt.
                    if (infotype != 4 && infotype != 3) {// 类型 3、4 不验证
                        if (square >= price) {
                            priceOkDialog = DialogUtil.showOkAlertDialog(this, getString(R.string.price_square_incorect),
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface arg0, int arg1) {
                                            sv_content.requestChildFocus(et_square, et_square);
                                            showKeyInput(et_score, et_score.getText().toString().replaceAll(moneyQuoto, "").length());
                                            et_score.setTextColor(ContextCompat.getColor(HousePublishActivity.this, R.color.active_color));
                                            et_square.setTextColor(ContextCompat.getColor(HousePublishActivity.this, R.color.active_color));
                                        }
                                    });
                            return false;
                        }
                    }
                }
            }
        }


        return true;
    }


    /**
     * Checks only this view's own visibility flag, so a row inside a hidden parent still counts as
     * visible.
     */
    private boolean isVisible(int resId) {
        boolean visible = false;
        View view = findViewById(resId);
        if (view.getVisibility() == View.VISIBLE) {
            visible = true;
        }
        return visible;
    }

    /**
     * 检查输入是否合法
     *
     * @return {@code true} 合法
     */
    private boolean checkInputHouseInfo() {
        // 发布-楼盘
        if (mHouseInfo.getInfotype() == 0) {
            // House type 0 means none chosen, and performClick opens the type picker straight
            // away.
            ActivityUtil.showToast(this, getString(R.string.please_choose) + getString(R.string.house_type));
            findViewById(R.id.ll_house_type).performClick();
            return false;
        }

        if (TextUtils.isEmpty(mHouseInfo.getBlockshowname())) {
            ActivityUtil.showToast(this, getString(R.string.please_choose)
                    + getString(R.string.community));
            sv_content.requestChildFocus(findViewById(R.id.ll_community), findViewById(R.id.ll_community));
            return false;
        }

        // The checks run in form order and stop at the first failure, which shows a toast and
        // either opens the matching picker or focuses the field. On success the area, price, build
        // year, title, description, features and pictures are written into mHouseInfo. An empty
        // area, an area of 0 or below, or a type-1 area of 300 or more drops to the shared error
        // at the end.
        boolean square_flag = TextUtils.isEmpty(et_square.getText().toString().replaceAll("平米", ""));
        boolean square_illegal = false;


        if (!square_flag) {
            if (!(Double.parseDouble(et_square.getText().toString().replaceAll("平米", "")) <= 0)) {
                if ((1 == mHouseInfo.getInfotype()) && Double.parseDouble(et_square.getText().toString().replaceAll("平米", "")) >= 300) {
                    square_illegal = true;
                } else {
                    mHouseInfo.setBuildarea(Double.parseDouble(et_square.getText().toString().trim().replaceAll("平米", "")));
                    boolean score_flag = TextUtils.isEmpty(et_score.getText().toString().replaceAll(moneyQuoto, ""));
                    // 验证金额
                    if (!score_flag && !(Double.parseDouble(et_score.getText().toString().trim().replaceAll(moneyQuoto, "")) <= 0)) {
                        mHouseInfo.setPrice(et_score.getText().toString().trim().replaceAll(moneyQuoto, ""));
                        boolean price_valid = checkPriceValidation(true);
                        if (!price_valid) {
                            return false;
                        } else {
                            // Sale requires a tax term and a sales tax type, both nonzero keys.
                            if (mOpType.equals(APP_TYPE_SELL)) {
                                // 发布-税费
                                if (mHouseInfo.getPriceterm() == 0) {
                                    ActivityUtil.showToast(this, getString(R.string.please_choose) + getString(R.string.tax_type));
                                    findViewById(R.id.ll_tax_type).performClick();
                                    return false;
                                }
                                // 发布-营业税
                                if (mHouseInfo.getPricetype() == 0) {
                                    ActivityUtil.showToast(this, getString(R.string.please_choose) + getString(R.string.sales_tax_type));
                                    findViewById(R.id.ll_type_sales_tax).performClick();
                                    return false;
                                }

                            } else if (mOpType.equals(APP_TYPE_RENT)) {
                                // The rent type is required only while its row is visible, and a
                                // whole rental needs at least 20 square meters, the same rule as
                                // the area focus handler.
                                if (isVisible(R.id.ll_rent_type) && TextUtils.isEmpty(mHouseInfo.getRenttype())) {
                                    ActivityUtil.showToast(this, getString(R.string.please_choose) + getString(R.string.rent_type));
                                    findViewById(R.id.ll_rent_type).performClick();
                                    return false;
                                } else {
                                    String renttype = mHouseInfo.getRenttype();
                                    if ("整租".equals(renttype)) {
                                        if (mHouseInfo.getBuildarea() < 20) {
                                            ActivityUtil.showToast(this, getString(R.string.please_choose) + getString(R.string.rent_self_to_low));
                                            showKeyInput(et_square, et_square.getText().toString().replaceAll("平米", "").length());
                                            return false;
                                        }
                                    }
                                }
                                // The rent unit key must parse as a positive int, so an empty or
                                // "0" key reopens the unit picker.
                                if ((TextUtils.isEmpty(mHouseInfo.getPriceunit())
                                        || Integer.parseInt(mHouseInfo.getPriceunit()) <= 0)) {
                                    ActivityUtil.showToast(this, getString(R.string.please_choose) + getString(R.string.rent_unit));
                                    findViewById(R.id.ll_rent_unit).performClick();
                                    return false;
                                }
                                if (TextUtils.isEmpty(mHouseInfo.getPayment())) {
                                    ActivityUtil.showToast(this, getString(R.string.please_choose) + getString(R.string.payment_type));
                                    findViewById(R.id.ll_payment_type).performClick();
                                    return false;

                                }
                            }
                            // 检查户型
                            if ((1 != mHouseInfo.getInfotype() && 2 != mHouseInfo.getInfotype())
                                    || mHouseInfo.getRoom() != 0 || !isVisible(R.id.ll_bedroom)) {
                                // 发布-楼层
                                if (isVisible(R.id.ll_floor) && (mHouseInfo.getLctype() == 0 || mHouseInfo.getFloor() == 0
                                        || mHouseInfo.getTotalfloor() == 0)) {
                                    ActivityUtil.showToast(this,
                                            getString(R.string.please_choose) + getString(R.string.house_floor));
                                    findViewById(R.id.ll_floor).performClick();
                                    return false;
                                }
                                // 发布-装修
                                if (isVisible(R.id.ll_decorate) && TextUtils.isEmpty(mHouseInfo.getFitment())) {
                                    ActivityUtil.showToast(this, getString(R.string.please_choose)
                                            + getString(R.string.decorate_type));
                                    findViewById(R.id.ll_decorate).performClick();
                                    return false;
                                }
                                // 发布-朝向
                                if (isVisible(R.id.ll_direction) && TextUtils.isEmpty(mHouseInfo.getForward())) {
                                    ActivityUtil.showToast(this, getString(R.string.please_choose) + getString(R.string.direction));
                                    findViewById(R.id.ll_direction).performClick();
                                    return false;
                                }
                                if (mOpType.equals(APP_TYPE_SELL)) {
                                    // 发布-年代
                                    String buildyear = et_building_date.getText().toString().trim();
                                    // Sale needs a build year except for type 6. A year is
                                    // accepted from 1970 to the current year, so 1965 is refused
                                    // and the current year passes.
                                    if (TextUtils.isEmpty(buildyear) && mHouseInfo.getInfotype() != 6) {
                                        ActivityUtil.showToast(this, getString(R.string.please_input)
                                                + getString(R.string.house_build_date));
                                        showKeyInput(et_building_date,
                                                et_building_date.getText().toString().trim().length());
                                        return false;
                                    } else {
                                        if (!TextUtils.isEmpty(buildyear)) {
                                            int year = Integer.parseInt(buildyear);
                                            int thisyear = Calendar.getInstance().get(Calendar.YEAR);
                                            if (year < 1970 || year > thisyear) {
                                                EditText et = (EditText) findViewById(R.id.et_building_date);
                                                showKeyInput(et, et.getText().toString().trim().length());
                                                ActivityUtil.showToast(this, getString(R.string.please_input)
                                                        + getString(R.string.beyond_house_build_date, 1970, thisyear));
                                                return false;
                                            } else {
                                                mHouseInfo.setBuildyear(year + "");
                                            }
                                        }
                                    }

                                }
                                // Type 6 needs the garage or parking-space kind chosen through the
                                // room row.
                                if (mHouseInfo.getInfotype() == 6 && TextUtils.isEmpty(mHouseInfo.getHousekind())) {
                                    ActivityUtil.showToast(this, getString(R.string.please_input) + getString(R.string.bedroom_type2));
                                    findViewById(R.id.ll_bedroom).performClick();
                                    return false;
                                }
                                // 发布-产权
                                if (mOpType.equals(APP_TYPE_SELL) && TextUtils.isEmpty(mHouseInfo.getMright())) {
                                    ActivityUtil.showToast(this, getString(R.string.please_choose) + getString(R.string.owner_type));
                                    findViewById(R.id.ll_equity).performClick();
                                    return false;
                                }
                                // 发布-标题
                                if (TextUtils.isEmpty(et_title.getText().toString().trim())) {
                                    ActivityUtil.showToast(this, getString(R.string.please_input)
                                            + getString(R.string.house_resource_title));
                                    showKeyInput(et_title, 0);
                                    return false;
                                } else {
                                    // The title is required after trimming, but the untrimmed text
                                    // is what is stored.
                                    mHouseInfo.setAddress(et_title.getText().toString());
                                }
                                // 发布-描述
                                mHouseInfo.setRemark((et_describe.getText().toString()));
                                // 发布-特色
                                if (mOpType.equals(APP_TYPE_SELL) && (checkedLabelCount > 0
                                        || !TextUtils.isEmpty(mHouseInfo.getFeature()))) {
                                    StringBuffer stringBuffer = new StringBuffer();
                                    List<String> selectedKey = new ArrayList<String>();
                                    for (KeyValueBean each : labelAdapter.getList()) {
                                        if (each.isSelected()) {
                                            selectedKey.add(each.getKey());
                                            stringBuffer.append(each.getKey() + ",");
                                        }
                                    }
                                    if (stringBuffer.length() > 0) {
                                        mHouseInfo.setFeature(stringBuffer.substring(0, stringBuffer.length() - 1));
                                    } else {
                                        mHouseInfo.setFeature("");
                                    }
                                }
                                // 图片
                                mHouseInfo.setIndoor_pic(imageItemsToStrings(inImageList));
                                mHouseInfo.setLocation_pic(imageItemsToStrings(outImageList));
                                mHouseInfo.setLayout_pic(imageItemsToStrings(houseTypeImageList));
                                // Each 360 picture must have a room type; a missing one stops
                                // submission.
                                if (mOpType.equals(APP_TYPE_SELL)) {
                                    List<Pic_360> pic360s = new ArrayList<Pic_360>();
                                    for (ImageItem imageItem : realSceneImageList) {
                                        if (!imageItem.isAdd()) {
                                            if (TextUtils.isEmpty(imageItem.getImageType())) {
                                                ActivityUtil.showToast(this, getString(R.string.please_choose) + getString(R.string.pic360type));
                                                return false;
                                            }
                                            pic360s.add(new Pic_360(imageItem.getImagePath(), imageItem.getImageType()));
                                        }
                                    }
                                    mHouseInfo.setPic_360(pic360s);
                                }
                                return true;
                            } else {
                                ActivityUtil.showToast(this, getString(R.string.please_choose) + getString(R.string.bedroom_type));
                                findViewById(R.id.ll_bedroom).performClick();
                                return false;
                            }
                        }
                    } else {
                        // The price message names rent or sale cost and says either that it is
                        // missing or that it must be above zero.
                        int resID = R.string.cost;
                        if (mOpType.equals(APP_TYPE_RENT)) {
                            resID = R.string.house_rent_cost2;
                        }
                        if (score_flag) {
                            ActivityUtil.showToast(this, getString(R.string.please_input) + getString(resID));
                        } else {
                            ActivityUtil.showToast(this, getString(R.string.above_zero, getString(resID)));
                        }
                        showKeyInput(et_score, et_score.getText().toString().trim().replaceAll(moneyQuoto, "").length());
                        return false;
                    }
                }
            }
        }

        // The shared area error: missing, too large for type 1, or not above zero.
        if (square_flag) {
            ActivityUtil.showToast(this, getString(R.string.please_input) + getString(R.string.square));
        } else if (square_illegal) {
            ActivityUtil.showToast(this, R.string.square_not_incorrect);
        } else {
            ActivityUtil.showToast(this, getString(R.string.above_zero, getString(R.string.square)));
        }

        showKeyInput(et_square, et_square.getText().toString().replaceAll("平米", "").length());
        return false;
    }

    /**
     * Clears the selected flags on the old chosen list, marks this section's items selected, and
     * makes them the chosen list, so the image editor and album start from exactly this section.
     */
    private void reBuildChooseList(List<ImageItem> source) {
        for (ImageItem each : AlbumInitHelper.getChoosedPicList()) {
            each.setSelected(false);
        }
        for (ImageItem each : source) {
            each.setSelected(true);
        }
        AlbumInitHelper.getChoosedPicList().clear();
        AlbumInitHelper.getChoosedPicList().addAll(source);
    }

    /**
     * Focuses the field now and opens the keyboard 200 ms later, after the focus change has been
     * handled. Index 0 leaves the cursor where focus put it.
     */
    private void showKeyInput(final EditText editText, final int index) {
        editText.requestFocus();
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                // 显示输入法
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(editText, 0);
                if (index != 0) editText.setSelection(index);
            }
        }, 200);
    }

    /**
     * 预览界面处理
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A tap on a trailing add placeholder behaves like that section's add button. Otherwise
        // the section is loaded into the chosen list and the image editor opens at the tapped
        // position, with the section's album code so onActivityResult copies the edited list back.
        dismissKeyboard();
        Intent intent = new Intent(this, ImageEditViewFlowActivity.class);
        intent.putExtra("is_not_edit", isLook);
        intent.putExtra("postion", position);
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
            if (position == houseTypeImageList.size() - 1
                    && houseTypeImageList.get(houseTypeImageList.size() - 1).isAdd()) {
                iv_type_bedroom_add.performClick();
            } else {
                reBuildChooseList(houseTypeImageList);
                startActivityForResult(intent, HOUSE_TYPE_IMAGE_REQ);
            }
        } else if (parent == mGridView_RealScene) {
            if (position == realSceneImageList.size() - 1
                    && realSceneImageList.get(realSceneImageList.size() - 1).isAdd()) {
                mImageView_RealScene_Add.performClick();
            } else {
                reBuildChooseList(realSceneImageList);
                // 360 pictures open in PanoramaActivity with the full-size path: "/thumb/" is
                // removed, so ".../thumb/a.jpg" becomes ".../a.jpg". The whole list and the tapped
                // position are passed too.
                Intent intent1 = new Intent(this, PanoramaActivity.class);
                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Bundle bundle = new Bundle();
                bundle.putString("url", realSceneImageList.get(position).getImagePath().replaceAll("/thumb/", "/"));
                if (bundle != null) {
                    intent1.putExtras(bundle);
                }
                intent1.putExtra("BUNDKE_KEY_PANORAMA", (Serializable) realSceneImageList);
                intent1.putExtra("BUNDKE_KEY_POSITION", position);
                startActivity(intent1);
            }
        } else if (parent == gv_label && !isLook) {
            KeyValueBean keyValueBean = labelAdapter.getList().get(position);
            // At most HOT_LABEL_LIMITED (3) labels can be checked, and unchecking is always
            // allowed. checkedLabelCount must equal the number of selected labels. isChanged
            // rebuilds the feature string only when it is above zero, and checkInputHouseInfo
            // also when a feature string is already stored.
            if (!keyValueBean.isSelected() && checkedLabelCount >= HOT_LABEL_LIMITED) {
                ActivityUtil.showToast(this, getString(R.string.house_hot_label)
                        + getString(R.string.is_beyond, HOT_LABEL_LIMITED));
            } else {
                if (!keyValueBean.isSelected()) {
                    checkedLabelCount++;
                    keyValueBean.setSelected(true);
                } else {
                    checkedLabelCount--;
                    keyValueBean.setSelected(false);
                }
                ((CheckedTextView) view).setChecked(keyValueBean.isSelected());
            }
        }
    }

    /**
     * 跳到列表页面
     *
     * @param kvs
     * @param title
     * @param reqCode
     */
    private void startKeyValueListActivity(List<KeyValueBean> kvs, String title, int reqCode) {
        // Opens the shared picker; onActivityResult reads the chosen KeyValueBean from the "data"
        // extra under the same request code.
        Intent intent = new Intent(this, KeyValueListActivity.class);
        intent.putExtra("basic_name_pair_list", (Serializable) kvs);
        intent.putExtra("title", title);
        startActivityForResult(intent, reqCode);
    }

    /**
     * 跳到列表页面
     *
     * @param allKvs
     * @param allowTypes
     * @param title
     * @param reqCode
     */
    private void startInfoTypeListActivity(List<KeyValueBean> allKvs, String allowTypes, String title, int reqCode) {
        // Offers only the house types whose keys appear in the user's ";"-separated allowed list;
        // if none match, the user is told they may not publish and no picker opens.
        Intent intent = new Intent(this, KeyValueListActivity.class);
        List<KeyValueBean> list = new ArrayList<>();
        List<String> allowList = Arrays.asList(allowTypes.split(";"));
        for (KeyValueBean each : allKvs) {
            if (allowList.contains(each.getKey())) {
                list.add(each);
            }
        }
        if (list.size() <= 0) {
            ActivityUtil.showToast(this, R.string.no_permission_publish);
        } else {
            intent.putExtra("basic_name_pair_list", (Serializable) list);
            intent.putExtra("title", title);
            startActivityForResult(intent, reqCode);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Keeps the pending camera uri across recreation, since the camera result carries no path
        // of its own.
        outState.putParcelable("uri", take_image_uri);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        take_image_uri = (Uri) savedInstanceState.getParcelable("uri");
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
    }

    /**
     * 处理中心 Dictionary 处理intent,设置mHouseInfo 对应属性,更新summary界面值
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are handled. Each picker case shows the chosen label and stores
        // the chosen key in mHouseInfo.
        if (Activity.RESULT_OK == resultCode) {
            KeyValueBean keyValueBean;
            String value;
            int k;
            Intent scannerIntent;
            switch (requestCode) {
                case REQ_HOUSE_CAR_TYPE:
                    keyValueBean = (KeyValueBean) data.getSerializableExtra("data");
                    value = keyValueBean.getValue();
                    ((TextView) findViewById(R.id.tv_bedroom)).setText(value);
                    mHouseInfo.setHousekind(keyValueBean.getKey());
                    break;
                case REAL_SCENE_IMAGE_REQ:
                    // Album results replace the section list with the shared chosen list and clear
                    // its selected flags.
                    getPathListFromNew(realSceneImageList, AlbumInitHelper.getChoosedPicList());
                    realSceneAdapter.setList(realSceneImageList);
                    break;
                // The media scanner broadcast lets the gallery see the new photo. The add
                // placeholder is removed, and the file path resolved from the MediaStore uri is
                // appended.
                case IN_TAKE_IMAGE_REQ:// 室内图片拍照
                    // 通知图库更新
                    scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    scannerIntent.setData(take_image_uri);
                    sendBroadcast(scannerIntent);
                    if (inImageList.size() > 0 && inImageList.get(inImageList.size() - 1).isAdd()) {
                        inImageList.remove(inImageList.size() - 1);
                    }
                    inImageList.add(new ImageItem(getRealPath(HousePublishActivity.this, take_image_uri), true));
                    in_image_adapter.setList(inImageList);
                    break;
                case OUT_TAKE_IMAGE_REQ:// 室外图片拍照
                    // 通知图库更新
                    scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    scannerIntent.setData(take_image_uri);
                    sendBroadcast(scannerIntent);

                    if (outImageList.size() > 0 && outImageList.get(outImageList.size() - 1).isAdd()) {
                        outImageList.remove(outImageList.size() - 1);
                    }
                    outImageList.add(new ImageItem(getRealPath(HousePublishActivity.this, take_image_uri), true));
                    out_image_adapter.setList(outImageList);
                    break;
                case HOUSE_TAKE_TYPE_IMAGE_REQ:// 户型图片拍照
                    // 通知图库更新
                    scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    scannerIntent.setData(take_image_uri);
                    sendBroadcast(scannerIntent);

                    if (houseTypeImageList.size() > 0 && houseTypeImageList.get(houseTypeImageList.size() - 1).isAdd()) {
                        houseTypeImageList.remove(houseTypeImageList.size() - 1);
                    }
                    houseTypeImageList.add(new ImageItem(getRealPath(HousePublishActivity.this, take_image_uri), true));
                    house_type_image_adapter.setList(houseTypeImageList);
                    break;
                case HOUSE_TEMPLATE_REQ:
                    // The template picker returns a position. The last entry, "不使用房源模板", has
                    // position equal to the template count, so with 3 templates position 3 means
                    // no template.
                    int position = data.getIntExtra("postion", 0);
                    HouseTemplate old_template = house_template;
                    if (position < houseTemplateList.size()) {
                        house_template = houseTemplateList.get(position);
                        ((TextView) findViewById(R.id.tv_house_template)).setText(house_template.getTemplate_name());

                        // A template sets the community, its average price and the description.
                        avgPrice = Double.parseDouble(house_template.getAverprice());
                        mHouseInfo.setAverprice(avgPrice);
                        mHouseInfo.setBlockid(house_template.getBlock_id());
                        mHouseInfo.setBlockshowname(house_template.getBlock_name());
                        initCommunityAndPrice(house_template.getBlock_name(), avgPrice);
                        fillTextViewWithHtmlFormat(R.id.et_describe, house_template.getRemark());

                    } else {
                        ((TextView) findViewById(R.id.tv_house_template)).setText("");
                        // Dropping a template clears the community and price only if they still
                        // come from the old template, and clears the description only if it still
                        // equals the template text.
                        if (null != old_template && mHouseInfo.getBlockshowname().equals(old_template.getBlock_name())) {
                            avgPrice = 0;
                            mHouseInfo.setBlockshowname("");
                            ((TextView) findViewById(R.id.tv_community)).setText("");
                        }

                        if (null != old_template && old_template.getRemark().equals(et_describe.getText().toString())) {
                            et_describe.setText("");
                        }
                    }
                    break;
                case COMMUNITY_REQ:
                    CommunityModel communityModel = (CommunityModel) data.getSerializableExtra("data");
                    // The community's average price arrives as a string and is parsed for the sale
                    // price check.
                    avgPrice = Double.parseDouble(communityModel.getAverprice());
                    mHouseInfo.setBlockid(communityModel.getId());
                    mHouseInfo.setBlockshowname(communityModel.getBlockname());
                    initCommunityAndPrice(communityModel.getBlockname(), avgPrice);
                    break;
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
                case HOUSE_TYPE_REQ:
                    keyValueBean = (KeyValueBean) data.getSerializableExtra("data");
                    value = keyValueBean.getValue();
                    ((TextView) findViewById(R.id.tv_house_type)).setText(value);
                    // Keeps the old type so the rent unit survives a change between two types
                    // above 2, for example 3 to 4. Any other change, such as 1 to 3, clears the
                    // unit before initPriceUnit recalculates it.
                    k = mHouseInfo.getInfotype();
                    mHouseInfo.setInfotype(Integer.parseInt(keyValueBean.getKey()));
                    initLabelDesc();
                    initHouseTypeUi();
                    if (mOpType.equals(APP_TYPE_RENT) && (k > 2) && (mHouseInfo.getInfotype() > 2)) {

                    } else {
                        ((TextView) findViewById(R.id.tv_rent_unit)).setText("");
                        mHouseInfo.setPriceunit("");
                    }
                    initPriceUnit();
                    break;
                case TAX_TYPE_REQ:
                    keyValueBean = (KeyValueBean) data.getSerializableExtra("data");
                    value = keyValueBean.getValue();
                    ((TextView) findViewById(R.id.tv_tax_type)).setText(value);
                    mHouseInfo.setPriceterm(Integer.parseInt(keyValueBean.getKey()));
                    break;
                case SALES_TAX_REQ:
                    keyValueBean = (KeyValueBean) data.getSerializableExtra("data");
                    value = keyValueBean.getValue();
                    ((TextView) findViewById(R.id.tv_type_sales_tax)).setText(value);
                    mHouseInfo.setPricetype(Integer.parseInt(keyValueBean.getKey()));
                    break;
                case TAX_ONLY_REQ:
                    keyValueBean = (KeyValueBean) data.getSerializableExtra("data");
                    value = keyValueBean.getValue();
                    ((TextView) findViewById(R.id.tv_type_only_tax)).setText(value);
                    mHouseInfo.setTaxonlytype(Integer.parseInt(keyValueBean.getKey()));
                    break;
                case DECORATE_REQ:
                    keyValueBean = (KeyValueBean) data.getSerializableExtra("data");
                    value = keyValueBean.getValue();
                    ((TextView) findViewById(R.id.tv_decorate)).setText(value);
                    mHouseInfo.setFitment(keyValueBean.getKey());
                    break;
                case DIRECTION_REQ:
                    keyValueBean = (KeyValueBean) data.getSerializableExtra("data");
                    value = keyValueBean.getValue();
                    ((TextView) findViewById(R.id.tv_direction)).setText(value);
                    mHouseInfo.setForward(keyValueBean.getKey());
                    break;
                case EQUITY_REQ:
                    keyValueBean = (KeyValueBean) data.getSerializableExtra("data");
                    value = keyValueBean.getValue();
                    ((TextView) findViewById(R.id.tv_equity)).setText(value);
                    mHouseInfo.setMright(keyValueBean.getKey());
                    break;
                case RENT_TYPE:
                    keyValueBean = (KeyValueBean) data.getSerializableExtra("data");
                    value = keyValueBean.getValue();
                    ((TextView) findViewById(R.id.tv_rent_type)).setText(value);
                    mHouseInfo.setRenttype(keyValueBean.getKey());
                    // A new rent type may fix or unlock the rent unit, so initPriceUnit runs
                    // again.
                    initPriceUnit();
                    break;
                case RENT_UNIT:
                    keyValueBean = (KeyValueBean) data.getSerializableExtra("data");
                    value = keyValueBean.getValue();
                    ((TextView) findViewById(R.id.tv_rent_unit)).setText(value);
                    mHouseInfo.setPriceunit(keyValueBean.getKey());
                    break;
                case PAYMENT_TYPE:
                    keyValueBean = (KeyValueBean) data.getSerializableExtra("data");
                    value = keyValueBean.getValue();
                    ((TextView) findViewById(R.id.tv_payment_type)).setText(value);
                    mHouseInfo.setPayment(keyValueBean.getKey());
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * Shows stored text as plain text. If it looks like HTML, &nbsp; and &#160; are protected as
     * #ManualSpace#, line-break tags become #ManualBR# and raw newlines are dropped. Html.fromHtml
     * then strips the remaining markup, with images replaced by a default drawable. After that,
     * line breaks are unified as #replace#, runs are shortened, the markers become newlines, one
     * trailing newline is cut and the spaces are restored. Text that matches no tag pattern is set
     * unchanged.
     */
    private void fillTextViewWithHtmlFormat(int resId, String text) {
        if (!TextUtils.isEmpty(text)) {
            String rawHtml = text;

            // Any text containing something shaped like a tag counts as HTML; other text is shown
            // as it is.
            Pattern pattern = Pattern.compile("(.*</.*>.*)|(.*<.*/>.*)|(<.*>)|(.*<.*>.*)|<[a-zA-Z\\s]*>|</[a-zA-Z\\s]*>|" +
                    "(<[a-zA-Z]+.*?>([\\s\\S]*?)</[a-zA-Z]*>)");
            Matcher matcher = pattern.matcher(rawHtml);
            if (matcher.find()) {
                String _Result = rawHtml.replace("&nbsp;", "#ManualSpace#")
                        .replace("&#160;", "#ManualSpace#");
                Html.ImageGetter imgGetter = new Html.ImageGetter() {
                    @Override
                    public Drawable getDrawable(String source) {
                        return getResources().getDrawable(R.drawable.ad_default_bg);

                    }
                };
                _Result = HtmlUtil.fiterHtmlTag(_Result, "img");
                _Result = _Result.replaceAll("<p></p>", "#ManualBR#");
                _Result = _Result.replaceAll("<br>", "#ManualBR#");
                _Result = _Result.replaceAll("<br >", "#ManualBR#");
                _Result = _Result.replaceAll("<br/>", "#ManualBR#");
                _Result = _Result.replaceAll("<br />", "#ManualBR#");
                // Raw newlines are dropped so that only break tags, now markers, create line
                // breaks.
                _Result = _Result.replaceAll("\\\n", "");
                CharSequence _CharSequence = Html.fromHtml(_Result, imgGetter, null);
                String _String = _CharSequence.toString();
                _String = _String.replaceAll("\\\r\n", "#replace#");
                _String = _String.replaceAll("#ManualBR#\\\n\\\n", "#ManualBR#");
                _String = _String.replaceAll("#ManualBR# \\\n\\\n", "#ManualBR# ");
                _String = _String.replaceAll("\\\r", "#replace#");
                _String = _String.replaceAll("\\\n", "#replace#");
                // Each pass turns every pair of markers into one, so a run of n becomes about n/2.
                // Three passes reduce a run of up to 8 to one, for example 5 to 3 to 2 to 1.
                _String = _String.replaceAll("#replace##replace#", "#replace#");
                _String = _String.replaceAll("#replace##replace#", "#replace#");
                _String = _String.replaceAll("#replace##replace#", "#replace#");
                _String = _String.replaceAll("#replace#", "\\\n");
                _String = _String.replaceAll("#ManualBR#", "\\\n");
                // Removes a run of five tab characters.
                _String = _String.replaceAll("\\\t\t\t\t\t", "");
                if (!TextUtils.isEmpty(_String)) {
                    if (_String.lastIndexOf("\n") == (_String.length() - 1)) {
                        _String = _String.substring(0, _String.length() - 1);
                    }
                }
                _String = _String.replace("#ManualSpace#", " ");
                ((TextView) findViewById(resId)).setText(_String);
            } else {
                ((TextView) findViewById(resId)).setText(text);
            }
        }
    }

    /**
     * Looks up the file path behind a MediaStore uri through its DATA column. The managed cursor
     * is tied to the activity. If the column is missing, the error is logged and null is returned.
     */
    private static String getRealPath(Activity context, Uri uri) {
        String filePath = null;
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        Cursor c = context.managedQuery(uri, filePathColumn, null, null, null);
        try {
            int columnIndex = c.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            c.moveToFirst();
            filePath = c.getString(columnIndex);
        } catch (IllegalArgumentException exception) {
            exception.printStackTrace();
        }
        return filePath;
    }

    /**
     * Replaces the section list with the shared chosen list and clears the selected flags; the two
     * lists must be different objects, since clearing the first would otherwise empty both.
     */
    private void getPathListFromNew(List<ImageItem> list, List<ImageItem> source) {
        list.clear();
        list.addAll(source);
        for (ImageItem item : source) {
            item.setSelected(false);
        }
    }

    /**
     * Needs mounted external storage. The dialog either starts the camera, writing into a fresh
     * MediaStore row under cameraCode, or opens the album with this section preselected, capped at
     * limitCount, under albumCode.
     */
    private void ShowAddImageDialog(final int limitCount, final int cameraCode, final int albumCode,
                                    final List<ImageItem> imageList) {
        if (!FileUtil.isSDCARDMounted()) {
            ActivityUtil.showToast(this, R.string.no_sd_info);
            return;
        }
        dialog = new ChoosePicDialog(HousePublishActivity.this);
        dialog.setChoosePicListener(new ChoosePicDialog.ChoosePicListener() {

            @Override
            public void takePicClickListener() {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, setTakePictureUri());
                try {
                    startActivityForResult(intent, cameraCode);
                } catch (ActivityNotFoundException e) {
                }
            }

            @Override
            public void cancelClickListener() {

            }

            @Override
            public void albumClickListener() {
                if (imageList.get(imageList.size() - 1).isAdd()) {
                    imageList.remove(imageList.size() - 1);
                }
                Intent intent = new Intent(HousePublishActivity.this, AlbumActivity.class);
                for (ImageItem item : AlbumInitHelper.getChoosedPicList()) {
                    item.setSelected(false);
                }
                AlbumInitHelper.getChoosedPicList().clear();
                for (ImageItem item : imageList) {
                    item.setSelected(true);
                }
                AlbumInitHelper.getChoosedPicList().addAll(imageList);
                intent.putExtra("picturesize", limitCount);
                startActivityForResult(intent, albumCode);
            }
        });
        dialog.show();
    }

    /**
     * Example: ("室内图   ", desc) gives a black 16sp title followed by the description in gray at
     * 12sp.
     */
    private SpannableString getContentColor(String title, String desc) {
        SpannableString spannableString = new SpannableString(title + desc);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.black)), 0,
                title.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(Density.sp2px(this, 16), false), 0, title.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.gray)), title.length(),
                spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(Density.sp2px(this, 12), false), title.length(),
                spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 初始化小区名称和均价的显示
     *
     * @param name
     * @param price
     */
    private void initCommunityAndPrice(String name, double price) {

        // Example: "A" with 25000.0 shows "A  均价:25000.0元/平米", shrinks everything after the name
        // to 0.8 size and colors only "25000.0". A price of 0 shows the name alone.
        if (price > 0) {
            String rawCommunity = name + "  均价:" + price + "元/平米";
            SpannableString community = new SpannableString(rawCommunity);
            if (!TextUtils.isEmpty(name)) {
                int start = name.length();
                community.setSpan(new RelativeSizeSpan(0.8f), start, community.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// sizeChange 为相对原字号的比例
                start = (name + "  均价:").length();
                int end = start + ("" + price).length();
                community.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.active_color)),
                        start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            ((TextView) findViewById(R.id.tv_community)).setText(community);
        } else {
            ((TextView) findViewById(R.id.tv_community)).setText(name);
        }

        // Rent always shows only the community name, overriding any price text set above.
        if (mOpType.equals(APP_TYPE_RENT)) {
            ((TextView) findViewById(R.id.tv_community)).setText(name);
        }
    }

    /**
     * Inserts an empty JPEG row into external MediaStore for the camera to write into, and keeps
     * its uri in take_image_uri for the result.
     */
    private Uri setTakePictureUri() {
        // 创建一条图片地址uri,用于保存拍照后的照片
        ContentValues values = new ContentValues(3);
        values.put(MediaStore.Images.Media.DISPLAY_NAME, getString(R.string.app_name));
        values.put(MediaStore.Images.Media.DESCRIPTION, getString(R.string.app_name));
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        take_image_uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        return take_image_uri;
    }

    /**
     * 打开模板管理界面
     */
    private void selectTemplate() {
        // Lists the templates by name with block ids as keys and appends a "-1" entry meaning no
        // template; the result comes back by position under request code 1.
        List<KeyValueBean> kvs = new ArrayList<KeyValueBean>();
        for (HouseTemplate each : houseTemplateList) {
            kvs.add(new KeyValueBean(each.getBlock_id(), each.getTemplate_name()));
        }
        kvs.add(new KeyValueBean("-1", "不使用房源模板"));
        startKeyValueListActivity(kvs, getString(R.string.house_template), 1);
    }

    /**
     * Resets the form to a blank new House: pictures, texts, label selection, average price and
     * draft state, then scrolls to the top after pending layout.
     */
    private void clearHouse() {
        mHouseInfo = new House();
        avgPrice = 0;
        inImageList.clear();
        outImageList.clear();
        houseTypeImageList.clear();
        realSceneImageList.clear();
        in_image_adapter.notifyDataSetChanged();
        out_image_adapter.notifyDataSetChanged();
        house_type_image_adapter.notifyDataSetChanged();

        isFromGrass = false;
        initLabelDesc();
        ((TextView) findViewById(R.id.tv_house_type)).setText("");
        ((TextView) findViewById(R.id.tv_house_template)).setText("");
        ((TextView) findViewById(R.id.tv_community)).setText("");
        ((EditText) findViewById(R.id.et_square)).setText("");
        ((EditText) findViewById(R.id.et_score)).setText("");
        ((TextView) findViewById(R.id.tv_tax_type)).setText("");
        ((TextView) findViewById(R.id.tv_type_sales_tax)).setText("");
        ((TextView) findViewById(R.id.tv_type_only_tax)).setText("");
        ((TextView) findViewById(R.id.tv_rent_type)).setText("");
        ((TextView) findViewById(R.id.tv_rent_unit)).setText("");
        ((TextView) findViewById(R.id.tv_payment_type)).setText("");
        ((TextView) findViewById(R.id.tv_bedroom)).setText("");
        ((TextView) findViewById(R.id.tv_floor)).setText("");
        ((TextView) findViewById(R.id.tv_decorate)).setText("");
        ((TextView) findViewById(R.id.tv_direction)).setText("");
        ((EditText) findViewById(R.id.et_building_date)).setText("");
        ((TextView) findViewById(R.id.tv_equity)).setText("");
        ((EditText) findViewById(R.id.et_title)).setText("");
        ((EditText) findViewById(R.id.et_describe)).setText("");

        checkedLabelCount = 0;
        labelAdapter.setList(RentApp.getInstance().getDictionary().getSell_feature());
        currentY = 0;
        handler.post(new Runnable() {
            @Override
            public void run() {
                sv_content.fullScroll(ScrollView.FOCUS_UP);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Empties the shared chosen list and rebuilds the album state so the next screen does not
        // inherit this one's selection, then cancels the 360 flag request.
        AlbumInitHelper.getChoosedPicList().clear();
        AlbumInitHelper.reBuild(true);
        super.onDestroy();
        if (null != m360ImageOpen) m360ImageOpen.cancel(true);
    }

    /**
     * Uploads local pictures and then sends the House: type 0 publishes, 1 modifies, and 2
     * modifies and then activates. failSize starts at the picture count and drops with each
     * picture that succeeds, so a nonzero value afterwards means a picture failed.
     */
    private class UpdateHouseTask extends LoadingDialog {

        private int reqType;
        private int successSize = 0;
        private int failSize = 0;
        private String pictureFailMsg;
        private int countPicture;

        public UpdateHouseTask(Context context, BaseBean result, int resId, int type) {
            super(context, result, resId, true);
            reqType = type;
        }

        /**
         * Counts the pictures to upload (including 360 pictures for sale), uploads them section by
         * section, and stops with null at the first section that fails.
         */
        @Override
        public CommonResultInfo doInBackground(Object... params) {
            House mHouse = (House) params[0];
            // 上传图片
            if ("sell".equals(mOpType)) {
                countPicture = mHouse.getIndoor_pic().size();
                countPicture += mHouse.getLocation_pic().size();
                countPicture += mHouse.getLayout_pic().size();
                countPicture += mHouse.getPic_360().size();
            } else {
                countPicture = mHouse.getIndoor_pic().size();
                countPicture += mHouse.getLocation_pic().size();
                countPicture += mHouse.getLayout_pic().size();

            }
            failSize = countPicture;
            if (countPicture > 0) {
                if ("sell".equals(mOpType)) {
                    // 处理室内图
                    if (!uploadImage(mHouse.getIndoor_pic())) return null;
                    if (!uploadImage(mHouse.getLocation_pic())) return null;
                    // 处理户型图
                    if (!uploadImage(mHouse.getLayout_pic())) return null;

                    if (!uploadImage360(mHouse.getPic_360())) return null;

                } else {

                    if (!uploadImage(mHouse.getIndoor_pic())) return null;
                    if (!uploadImage(mHouse.getLocation_pic())) return null;
                    if (!uploadImage(mHouse.getLayout_pic())) return null;
                }
            } else {
                // Without pictures, progress jumps to 20 before the server call.
                publishProgress(20);
            }
            // 处理基本信息
            try {
                if (reqType == 1) {
                    return RentApp.getInstance().getApi().modifyHouse(mHouse);
                }
                // A failed listing is activated only if modifyHouse returns result 1; otherwise
                // the modify result is returned for onPostExecute to report.
                if (reqType == 2) {
                    // 失败房源需要先编辑，再激活
                    CommonResultInfo commonResultInfo = RentApp.getInstance().getApi().modifyHouse(mHouse);
                    if (null != commonResultInfo && commonResultInfo.getResult() == 1) {
                        return RentApp.getInstance().getApi().activiteHouse(mOpType, mHouse.getId());
                    } else {
                        return commonResultInfo;
                    }
                } else {
                    return RentApp.getInstance().getApi().publishHouse(mHouse);
                }
            } catch (HtppApiException e) {
                return null;
            } catch (NetworkUnavailableException e) {
                return null;
            } catch (HttpParseException e) {
                return null;
            }
        }

        /**
         * Paths starting with "/storage" are local files and are uploaded; anything else is kept
         * as an existing server name. Only a null response is retried, up to 3 times; a refusal or
         * exception stops at once and may leave a server message.
         */
        private boolean uploadImage(List<String> list) {
            List<String> l = new ArrayList<>();
            for (String path : list) {
                if (path.startsWith("/storage")) {
                    int count = 0;
                    while (count < 3) {
                        try {
                            CommonResultInfo commonResult = RentApp.getInstance().getApi().uploadPic(path);
                            if (commonResult != null && 1 == commonResult.getResult()) {
                                String fileName = commonResult.getData();
                                l.add(fileName);
                                failSize--;
                                successSize++;
                                break;
                            } else if (commonResult == null) {
                                count++;
                            } else {
                                count = 3;
                                pictureFailMsg = commonResult.getMsg();
                            }
                        } catch (HtppApiException e) {
                            count = 3;
                        } catch (NetworkUnavailableException e) {
                            count = 3;
                        } catch (HttpParseException e) {
                            count = 3;
                        }

                    }
                    if (count >= 3) {
                        break;
                    }
                } else {
                    failSize--;
                    successSize++;
                    l.add(path);
                }
                // Progress is successes / (total + 1) × 100, so 2 of 4 pictures give 40 and the
                // bar never reaches 100 here.
                publishProgress(((int) (((successSize) / (countPicture + 1.0)) * 100)));
            }
            // After an early stop, the list keeps the uploaded names followed by the untouched
            // remaining paths, so it stays the same length and already uploaded entries now hold
            // server names.
            if (l.size() != list.size()) {
                l.addAll(list.subList(l.size(), list.size()));
                list.clear();
                list.addAll(l);
                return false;
            }
            list.clear();
            list.addAll(l);
            return true;
        }


        /**
         * Same upload rules as uploadImage, but through the 360 endpoint, and each entry keeps its
         * room type.
         */
        private boolean uploadImage360(List<Pic_360> list) {
            List<Pic_360> l = new ArrayList<>();
            for (Pic_360 pic : list) {
                String path = pic.getFilename();
                if (TextUtils.isEmpty(path)) {
                }
                if (path.startsWith("/storage")) {
                    int count = 0;
                    while (count < 3) {
                        try {
                            CommonResultInfo commonResult = RentApp.getInstance().getApi().uploadPic360(path);
                            if (commonResult != null && 1 == commonResult.getResult()) {
                                String fileName = commonResult.getData();
                                l.add(new Pic_360(fileName, pic.getRoomtype()));
                                failSize--;
                                successSize++;
                                break;
                            } else if (commonResult == null) {
                                count++;
                            } else {
                                count = 3;
                                pictureFailMsg = commonResult.getMsg();
                            }
                        } catch (HtppApiException e) {
                            count = 3;
                        } catch (NetworkUnavailableException e) {
                            count = 3;
                        } catch (HttpParseException e) {
                            count = 3;
                        }
                    }
                    if (count >= 3) {
                        break;
                    }
                } else {
                    failSize--;
                    successSize++;
                    l.add(new Pic_360(path, pic.getRoomtype()));
                }
                publishProgress(((int) (((successSize) / (countPicture + 1.0)) * 100)));
            }
            if (l.size() != list.size()) {
                l.addAll(list.subList(l.size(), list.size()));
                list.clear();
                list.addAll(l);
                return false;
            }
            list.clear();
            list.addAll(l);
            return true;
        }

        @Override
        public void onPostExecute(BaseBean result) {
            // On success the draft list is refreshed. Activation returns "activite" and closes;
            // otherwise a loaded draft row is deleted, and modify closes while publish returns
            // "publish" and closes.
            mDialog.dismiss();
            if (null != result && 1 == ((CommonResultInfo) result).getResult()) {
                //刷新草稿箱
                Intent intent = new Intent();
                intent.setAction("ACTION_DATA_REFRESH");
                HousePublishActivity.this.sendBroadcast(intent);
                if (reqType == 2) {
                    ActivityUtil.showToast(HousePublishActivity.this, "激活成功");

                    Intent data = new Intent();
                    data.putExtra("mOpType", "activite");
                    setResult(RESULT_OK, data);
                    finish();
                    return;
                }
                if (isFromGrass) {
                    RentDBService.getInstance(HousePublishActivity.this).deleteDraft(
                            getIntent().getIntExtra(GRASS_HOUSE_ID, 0));
                }
                if (reqType == 1) {
                    ActivityUtil.showToast(HousePublishActivity.this, ((CommonResultInfo) result).getMsg());
                    finish();// 关掉编辑界面
                } else {
                    ActivityUtil.showToast(HousePublishActivity.this, ((CommonResultInfo) result).getMsg());
                    Intent data = new Intent();
                    data.putExtra("mOpType", "publish");
                    setResult(RESULT_OK, data);
                    finish();
                }

            } else {
                // Every failure re-enables submission. The message is the activation failure, a
                // picture failure (server text or the default), the server's own message, or a
                // generic modify or publish failure.
                if (reqType == 2) {
                    canSubmit = true;
                    ActivityUtil.showToast(HousePublishActivity.this, "激活失败");
                    return;
                }
                if (failSize != 0) {
                    canSubmit = true;
                    ActivityUtil.showToast(HousePublishActivity.this, TextUtils.isEmpty(pictureFailMsg) ? "图片上传失败,请稍候重试!" : pictureFailMsg);
                } else {
                    if (null != result) {
                        canSubmit = true;
                        ActivityUtil.showToast(HousePublishActivity.this, ((CommonResultInfo) result).getMsg());
                    } else {
                        canSubmit = true;
                        ActivityUtil.showToast(HousePublishActivity.this, reqType == 1 ? "修改失败" : "发布失败");
                    }
                }
            }
        }

        /**
         * These overrides do nothing here; the work is done in doInBackground and onPostExecute
         * above.
         */
        @Override
        public void doStuffWithResult(BaseBean result) {
        }

        @Override
        public CommonResultInfo runInBackground(Object... params)
                throws HtppApiException, NetworkUnavailableException, HttpParseException {
            return null;
        }
    }

    /**
     * Handles the buttons of ValidationConfirmDialog: the check button does nothing here, and
     * proceed continues with publish or modify according to proceedType.
     */
    private class DialogClickListener implements View.OnClickListener {

        private int proceedType;

        public DialogClickListener(int proceedType) {
            super();
            this.proceedType = proceedType;
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.btn_check:
                    break;
                case R.id.btn_proceed:
                    switch (proceedType) {
                        case PROCEEDTYPE_PUBLISH:
                            proceedPublish();
                            break;
                        case PROCEEDTYPE_MODIFY:
                            proceedModify();
                            break;
                        default:
                            break;
                    }

                    break;

                default:
                    break;
            }
        }

    }

    /**
     * Asks the server to vet a sale listing before it is sent; the dialog it shows is built with
     * false as its last argument, unlike UpdateHouseTask.
     */
    private class CheckHouseValidationTask extends LoadingDialog {

        private int proceedType;

        private CheckHouseValidationTask(Context context, BaseBean result, int resId, int type) {
            super(context, result, resId, false);
            proceedType = type;
        }

        @Override
        protected BaseBean doInBackground(Object... params) {
            House mHouse = (House) params[0];
            try {
                return RentApp.getInstance().getApi().checkHouseValidation(mHouse);
            } catch (HtppApiException e) {
                return null;
            } catch (NetworkUnavailableException e) {
                return null;
            } catch (HttpParseException e) {
                return null;
            }
        }

        @Override
        public void doStuffWithResult(BaseBean result) {
            // A successful check carries JSON that Gson turns into HouseValidationInfo. If the
            // ban, system intercept or suspected fake status is "1", the confirm dialog lets the
            // user proceed anyway; otherwise submission continues directly.
            if (null != result && 1 == ((CommonResultInfo) result).getResult()) {
                HouseValidationInfo houseValidationInfo = SoapService.getGson()
                        .fromJson(((CommonResultInfo) result).getData(), HouseValidationInfo.class);
                if ("1".equals(houseValidationInfo.getBanPublishStatus())
                        || "1".equals(houseValidationInfo.getSystemInterceptStatus())
                        || "1".equals(houseValidationInfo.getSuspectedShamStatus())) {
                    new ValidationConfirmDialog(HousePublishActivity.this, new DialogClickListener(proceedType),
                            houseValidationInfo).show();
                    return;
                } else {
                    switch (proceedType) {
                        case PROCEEDTYPE_PUBLISH:
                            proceedPublish();
                            break;
                        case PROCEEDTYPE_MODIFY:
                            proceedModify();
                            break;

                        default:
                            break;
                    }
                    return;
                }
            } else {
                // A null or refused check stops here with a price check failure toast, and nothing
                // is submitted.
                ActivityUtil.showToast(HousePublishActivity.this, "房价校验失败");
            }
        }

        @Override
        public CommonResultInfo runInBackground(Object... arg0)
                throws HtppApiException, NetworkUnavailableException, HttpParseException {
            return null;
        }
    }


}
