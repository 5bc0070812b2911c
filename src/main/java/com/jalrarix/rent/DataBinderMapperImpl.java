/*
 * Turns Android layout resource ids into view-binding objects for this app's data-bound layouts,
 * and answers the reverse lookups the androidx data binding runtime asks for. A layout id first
 * goes through INTERNAL_LAYOUT_ID_LOOKUP to a dense internal number from 1 to 93. getDataBinder
 * then checks the root view's tag and picks one of two switch methods by splitting those numbers
 * into groups of 50. The matching case compares the exact tag string before it constructs the
 * binding class. InnerLayoutIdLookup maps the same tag strings back to layout ids, InnerBrLookup
 * maps binding-variable ids to names, and collectDependencies returns three library mappers; every
 * table is static, filled once in an initializer and only read afterwards.
 */
package com.jalrarix.rent;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalrarix.rent.databinding.ActivityAdditionalInfoBindingImpl;
import com.jalrarix.rent.databinding.ActivityAlicertificationBindingImpl;
import com.jalrarix.rent.databinding.ActivityAlicertificationresultBindingImpl;
import com.jalrarix.rent.databinding.ActivityAppealdetailBindingImpl;
import com.jalrarix.rent.databinding.ActivityBiddingdetailBindingImpl;
import com.jalrarix.rent.databinding.ActivityBiddinghistoryBindingImpl;
import com.jalrarix.rent.databinding.ActivityChangepasswordBindingImpl;
import com.jalrarix.rent.databinding.ActivityChangeuserBindingImpl;
import com.jalrarix.rent.databinding.ActivityChangphone1BindingImpl;
import com.jalrarix.rent.databinding.ActivityChangphone2BindingImpl;
import com.jalrarix.rent.databinding.ActivityCityBindingImpl;
import com.jalrarix.rent.databinding.ActivityCommunityexpertBindingImpl;
import com.jalrarix.rent.databinding.ActivityConversationBindingImpl;
import com.jalrarix.rent.databinding.ActivityDarenhistoryBindingImpl;
import com.jalrarix.rent.databinding.ActivityDispatchCustomerBindingImpl;
import com.jalrarix.rent.databinding.ActivityDispatchCustomerFilterBindingImpl;
import com.jalrarix.rent.databinding.ActivityFeedbacklistBindingImpl;
import com.jalrarix.rent.databinding.ActivityHouseDescBindingImpl;
import com.jalrarix.rent.databinding.ActivityHouseManageBindingImpl;
import com.jalrarix.rent.databinding.ActivityHouseNewdetailBindingImpl;
import com.jalrarix.rent.databinding.ActivityHousePosterBindingImpl;
import com.jalrarix.rent.databinding.ActivityHouseSearchBindingImpl;
import com.jalrarix.rent.databinding.ActivityHousebeanrechargeBindingImpl;
import com.jalrarix.rent.databinding.ActivityHousebeanrechargelistBindingImpl;
import com.jalrarix.rent.databinding.ActivityHousefilterBindingImpl;
import com.jalrarix.rent.databinding.ActivityMarketingposterlistBindingImpl;
import com.jalrarix.rent.databinding.ActivityMyInfoBindingImpl;
import com.jalrarix.rent.databinding.ActivityNotificationBindingImpl;
import com.jalrarix.rent.databinding.ActivityOthermessageBindingImpl;
import com.jalrarix.rent.databinding.ActivityOtherusagesurveyBindingImpl;
import com.jalrarix.rent.databinding.ActivityPackagelistBindingImpl;
import com.jalrarix.rent.databinding.ActivityPaysucessBindingImpl;
import com.jalrarix.rent.databinding.ActivityPopularizeBindingImpl;
import com.jalrarix.rent.databinding.ActivityPopularizehistoryBindingImpl;
import com.jalrarix.rent.databinding.ActivityPopularizemainBindingImpl;
import com.jalrarix.rent.databinding.ActivityReadchoiceBindingImpl;
import com.jalrarix.rent.databinding.ActivityReadsearchBindingImpl;
import com.jalrarix.rent.databinding.ActivityRealCertBindingImpl;
import com.jalrarix.rent.databinding.ActivityRealhouseBindingImpl;
import com.jalrarix.rent.databinding.ActivityReleaseRentBindingImpl;
import com.jalrarix.rent.databinding.ActivityReleaseSaleBindingImpl;
import com.jalrarix.rent.databinding.ActivityReportdetailBindingImpl;
import com.jalrarix.rent.databinding.ActivityRobcustomersBindingImpl;
import com.jalrarix.rent.databinding.ActivityRobcustomersdetailBindingImpl;
import com.jalrarix.rent.databinding.ActivityRobcustomersrentdetailBindingImpl;
import com.jalrarix.rent.databinding.ActivitySettingBindingImpl;
import com.jalrarix.rent.databinding.ActivityTaofangschoolBindingImpl;
import com.jalrarix.rent.databinding.ActivityUsagesurveyBindingImpl;
import com.jalrarix.rent.databinding.ActivityVillageSearchBindingImpl;
import com.jalrarix.rent.databinding.ActivityVrapplyBindingImpl;
import com.jalrarix.rent.databinding.AdapterAppeallistBindingImpl;
import com.jalrarix.rent.databinding.AdapterBlacklistBindingImpl;
import com.jalrarix.rent.databinding.AdapterCityLetterBindingImpl;
import com.jalrarix.rent.databinding.AdapterCityNameBindingImpl;
import com.jalrarix.rent.databinding.AdapterCommunityexpertBindingImpl;
import com.jalrarix.rent.databinding.AdapterCouponbuylistBindingImpl;
import com.jalrarix.rent.databinding.AdapterDarenHistoryBindingImpl;
import com.jalrarix.rent.databinding.AdapterHousebeanrechargelistBindingImpl;
import com.jalrarix.rent.databinding.AdapterOthermessageChildBindingImpl;
import com.jalrarix.rent.databinding.AdapterOthermessageParentBindingImpl;
import com.jalrarix.rent.databinding.AdapterPackagelistBindingImpl;
import com.jalrarix.rent.databinding.AdapterPopularizeCouponListBindingImpl;
import com.jalrarix.rent.databinding.AdapterPopularizeexchangelistBindingImpl;
import com.jalrarix.rent.databinding.AdapterPopularizehistoryBindingImpl;
import com.jalrarix.rent.databinding.AdapterReadchoiceBindingImpl;
import com.jalrarix.rent.databinding.AdapterRobcustomersBindingImpl;
import com.jalrarix.rent.databinding.AdapterRobcustomersrentBindingImpl;
import com.jalrarix.rent.databinding.AdapterShopsearchcontentBindingImpl;
import com.jalrarix.rent.databinding.AdapterShopsearchfootBindingImpl;
import com.jalrarix.rent.databinding.AdapterVisitorrecordBindingImpl;
import com.jalrarix.rent.databinding.DialogDispatchCustomerRemarkBindingImpl;
import com.jalrarix.rent.databinding.DialogImUserPrefsBindingImpl;
import com.jalrarix.rent.databinding.FragmentAppeallistBindingImpl;
import com.jalrarix.rent.databinding.FragmentDispatchCustomerBindingImpl;
import com.jalrarix.rent.databinding.FragmentNewHomeBindingImpl;
import com.jalrarix.rent.databinding.FragmentRobcustomersBindingImpl;
import com.jalrarix.rent.databinding.FragmentTaskPointBindingImpl;
import com.jalrarix.rent.databinding.ItemDispatchCustomerBindingImpl;
import com.jalrarix.rent.databinding.ItemFilterBindingImpl;
import com.jalrarix.rent.databinding.ItemHomeCepBindingImpl;
import com.jalrarix.rent.databinding.ItemHomeCustomerBindingImpl;
import com.jalrarix.rent.databinding.ItemHomeIconHsBindingImpl;
import com.jalrarix.rent.databinding.ItemHomeIconImportantBindingImpl;
import com.jalrarix.rent.databinding.ItemHomeIconsBindingImpl;
import com.jalrarix.rent.databinding.ItemHomePointsExchangeCustomerBindingImpl;
import com.jalrarix.rent.databinding.ItemHomeSellRentBindingImpl;
import com.jalrarix.rent.databinding.ItemIconBindingImpl;
import com.jalrarix.rent.databinding.ItemRealCertPicBindingImpl;
import com.jalrarix.rent.databinding.ItemTaskPointBindingImpl;
import com.jalrarix.rent.databinding.LayoutChoosePicBindingImpl;
import com.jalrarix.rent.databinding.LayoutChooseVideoBindingImpl;
import com.jalrarix.rent.databinding.LayoutTitleBindingImpl;
import com.jalrarix.rent.databinding.ViewHeaderviewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The runtime reaches these overrides through the DataBinderMapper base class. A layout is handled
 * only when four places agree: a LAYOUT_ constant, a put in the static block below, a case in the
 * switch method for its group, and a tag entry in InnerLayoutIdLookup. Each gap fails differently.
 * Without the put, getDataBinder returns null. With the case in the wrong method, it also returns
 * null. With a different tag string, the call throws IllegalArgumentException. Without the tag
 * entry, getLayoutId returns 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold, and getDataBinder reads 0 as "not one of this mapper's layouts". The numbers follow the
   * layout names in sorted order and have no meaning beyond their position. Numbers 1 to 50 are
   * served by internalGetViewDataBinding0, because (n - 1) / 50 is 0 for each of them.
   */
  private static final int LAYOUT_ACTIVITYADDITIONALINFO = 1;

  private static final int LAYOUT_ACTIVITYALICERTIFICATION = 2;

  private static final int LAYOUT_ACTIVITYALICERTIFICATIONRESULT = 3;

  private static final int LAYOUT_ACTIVITYAPPEALDETAIL = 4;

  private static final int LAYOUT_ACTIVITYBIDDINGDETAIL = 5;

  private static final int LAYOUT_ACTIVITYBIDDINGHISTORY = 6;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 7;

  private static final int LAYOUT_ACTIVITYCHANGEUSER = 8;

  private static final int LAYOUT_ACTIVITYCHANGPHONE1 = 9;

  /**
   * Each constant is private and used only inside this class, so renumbering is safe only if every
   * table and switch case moves together.
   */
  private static final int LAYOUT_ACTIVITYCHANGPHONE2 = 10;

  private static final int LAYOUT_ACTIVITYCITY = 11;

  private static final int LAYOUT_ACTIVITYCOMMUNITYEXPERT = 12;

  private static final int LAYOUT_ACTIVITYCONVERSATION = 13;

  private static final int LAYOUT_ACTIVITYDARENHISTORY = 14;

  private static final int LAYOUT_ACTIVITYDISPATCHCUSTOMER = 15;

  private static final int LAYOUT_ACTIVITYDISPATCHCUSTOMERFILTER = 16;

  private static final int LAYOUT_ACTIVITYFEEDBACKLIST = 17;

  private static final int LAYOUT_ACTIVITYHOUSEDESC = 18;

  private static final int LAYOUT_ACTIVITYHOUSEMANAGE = 19;

  private static final int LAYOUT_ACTIVITYHOUSENEWDETAIL = 20;

  private static final int LAYOUT_ACTIVITYHOUSEPOSTER = 21;

  private static final int LAYOUT_ACTIVITYHOUSESEARCH = 22;

  private static final int LAYOUT_ACTIVITYHOUSEBEANRECHARGE = 23;

  private static final int LAYOUT_ACTIVITYHOUSEBEANRECHARGELIST = 24;

  private static final int LAYOUT_ACTIVITYHOUSEFILTER = 25;

  private static final int LAYOUT_ACTIVITYMARKETINGPOSTERLIST = 26;

  private static final int LAYOUT_ACTIVITYMYINFO = 27;

  private static final int LAYOUT_ACTIVITYNOTIFICATION = 28;

  private static final int LAYOUT_ACTIVITYOTHERMESSAGE = 29;

  private static final int LAYOUT_ACTIVITYOTHERUSAGESURVEY = 30;

  private static final int LAYOUT_ACTIVITYPACKAGELIST = 31;

  private static final int LAYOUT_ACTIVITYPAYSUCESS = 32;

  private static final int LAYOUT_ACTIVITYPOPULARIZE = 33;

  private static final int LAYOUT_ACTIVITYPOPULARIZEHISTORY = 34;

  private static final int LAYOUT_ACTIVITYPOPULARIZEMAIN = 35;

  private static final int LAYOUT_ACTIVITYREADCHOICE = 36;

  private static final int LAYOUT_ACTIVITYREADSEARCH = 37;

  private static final int LAYOUT_ACTIVITYREALCERT = 38;

  private static final int LAYOUT_ACTIVITYREALHOUSE = 39;

  private static final int LAYOUT_ACTIVITYRELEASERENT = 40;

  private static final int LAYOUT_ACTIVITYRELEASESALE = 41;

  private static final int LAYOUT_ACTIVITYREPORTDETAIL = 42;

  private static final int LAYOUT_ACTIVITYROBCUSTOMERS = 43;

  private static final int LAYOUT_ACTIVITYROBCUSTOMERSDETAIL = 44;

  private static final int LAYOUT_ACTIVITYROBCUSTOMERSRENTDETAIL = 45;

  private static final int LAYOUT_ACTIVITYSETTING = 46;

  private static final int LAYOUT_ACTIVITYTAOFANGSCHOOL = 47;

  private static final int LAYOUT_ACTIVITYUSAGESURVEY = 48;

  private static final int LAYOUT_ACTIVITYVILLAGESEARCH = 49;

  /**
   * This is the last number of the first group: (50 - 1) / 50 = 49 / 50 = 0 in integer division,
   * so activity_vrapply is still dispatched to internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACTIVITYVRAPPLY = 50;

  /**
   * This is the first number of the second group: (51 - 1) / 50 = 1. This constant and every later
   * one up to 93 must have its case in internalGetViewDataBinding1. A case placed in the first
   * switch method would never be reached for it, and the call would end in null.
   */
  private static final int LAYOUT_ADAPTERAPPEALLIST = 51;

  private static final int LAYOUT_ADAPTERBLACKLIST = 52;

  private static final int LAYOUT_ADAPTERCITYLETTER = 53;

  private static final int LAYOUT_ADAPTERCITYNAME = 54;

  private static final int LAYOUT_ADAPTERCOMMUNITYEXPERT = 55;

  private static final int LAYOUT_ADAPTERCOUPONBUYLIST = 56;

  private static final int LAYOUT_ADAPTERDARENHISTORY = 57;

  private static final int LAYOUT_ADAPTERHOUSEBEANRECHARGELIST = 58;

  private static final int LAYOUT_ADAPTEROTHERMESSAGECHILD = 59;

  private static final int LAYOUT_ADAPTEROTHERMESSAGEPARENT = 60;

  private static final int LAYOUT_ADAPTERPACKAGELIST = 61;

  private static final int LAYOUT_ADAPTERPOPULARIZECOUPONLIST = 62;

  private static final int LAYOUT_ADAPTERPOPULARIZEEXCHANGELIST = 63;

  private static final int LAYOUT_ADAPTERPOPULARIZEHISTORY = 64;

  private static final int LAYOUT_ADAPTERREADCHOICE = 65;

  private static final int LAYOUT_ADAPTERROBCUSTOMERS = 66;

  private static final int LAYOUT_ADAPTERROBCUSTOMERSRENT = 67;

  private static final int LAYOUT_ADAPTERSHOPSEARCHCONTENT = 68;

  private static final int LAYOUT_ADAPTERSHOPSEARCHFOOT = 69;

  private static final int LAYOUT_ADAPTERVISITORRECORD = 70;

  /**
   * Dialog, fragment, item and plain layout entries continue the same numbering. The prefix of a
   * layout name has no effect on which method serves it; only the number decides.
   */
  private static final int LAYOUT_DIALOGDISPATCHCUSTOMERREMARK = 71;

  private static final int LAYOUT_DIALOGIMUSERPREFS = 72;

  private static final int LAYOUT_FRAGMENTAPPEALLIST = 73;

  private static final int LAYOUT_FRAGMENTDISPATCHCUSTOMER = 74;

  private static final int LAYOUT_FRAGMENTNEWHOME = 75;

  private static final int LAYOUT_FRAGMENTROBCUSTOMERS = 76;

  private static final int LAYOUT_FRAGMENTTASKPOINT = 77;

  private static final int LAYOUT_ITEMDISPATCHCUSTOMER = 78;

  private static final int LAYOUT_ITEMFILTER = 79;

  private static final int LAYOUT_ITEMHOMECEP = 80;

  private static final int LAYOUT_ITEMHOMECUSTOMER = 81;

  private static final int LAYOUT_ITEMHOMEICONHS = 82;

  private static final int LAYOUT_ITEMHOMEICONIMPORTANT = 83;

  private static final int LAYOUT_ITEMHOMEICONS = 84;

  private static final int LAYOUT_ITEMHOMEPOINTSEXCHANGECUSTOMER = 85;

  private static final int LAYOUT_ITEMHOMESELLRENT = 86;

  private static final int LAYOUT_ITEMICON = 87;

  private static final int LAYOUT_ITEMREALCERTPIC = 88;

  private static final int LAYOUT_ITEMTASKPOINT = 89;

  private static final int LAYOUT_LAYOUTCHOOSEPIC = 90;

  private static final int LAYOUT_LAYOUTCHOOSEVIDEO = 91;

  private static final int LAYOUT_LAYOUTTITLE = 92;

  /**
   * The highest internal number, 93, equals the count of layouts in this mapper and the initial
   * capacity given to both lookup tables. Since (93 - 1) / 50 = 1, it stays in the second group. A
   * layout numbered 101 or higher would give group 2, which the switch in getDataBinder has no
   * case for, so such a layout would get null.
   */
  private static final int LAYOUT_VIEWHEADERVIEW = 93;

  /**
   * Keys are R.layout resource ids and values are the internal numbers above. The capacity of 93
   * is only a starting size; SparseIntArray grows if more entries are put. Because the field is
   * static final, every instance of this mapper shares it, and nothing writes to it after the
   * static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(93);

  static {
    // The block runs once, when the class is initialised, so the table is complete before any
    // getDataBinder call can read it. Each layout name appears once. A second put with the same
    // key would replace the earlier value instead of adding an entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_additional_info, LAYOUT_ACTIVITYADDITIONALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_alicertification, LAYOUT_ACTIVITYALICERTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_alicertificationresult, LAYOUT_ACTIVITYALICERTIFICATIONRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_appealdetail, LAYOUT_ACTIVITYAPPEALDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_biddingdetail, LAYOUT_ACTIVITYBIDDINGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_biddinghistory, LAYOUT_ACTIVITYBIDDINGHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_changepassword, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_changeuser, LAYOUT_ACTIVITYCHANGEUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_changphone1, LAYOUT_ACTIVITYCHANGPHONE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_changphone2, LAYOUT_ACTIVITYCHANGPHONE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_city, LAYOUT_ACTIVITYCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_communityexpert, LAYOUT_ACTIVITYCOMMUNITYEXPERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_conversation, LAYOUT_ACTIVITYCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_darenhistory, LAYOUT_ACTIVITYDARENHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dispatch_customer, LAYOUT_ACTIVITYDISPATCHCUSTOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dispatch_customer_filter, LAYOUT_ACTIVITYDISPATCHCUSTOMERFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedbacklist, LAYOUT_ACTIVITYFEEDBACKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_house_desc, LAYOUT_ACTIVITYHOUSEDESC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_house_manage, LAYOUT_ACTIVITYHOUSEMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_house_newdetail, LAYOUT_ACTIVITYHOUSENEWDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_house_poster, LAYOUT_ACTIVITYHOUSEPOSTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_house_search, LAYOUT_ACTIVITYHOUSESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_housebeanrecharge, LAYOUT_ACTIVITYHOUSEBEANRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_housebeanrechargelist, LAYOUT_ACTIVITYHOUSEBEANRECHARGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_housefilter, LAYOUT_ACTIVITYHOUSEFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_marketingposterlist, LAYOUT_ACTIVITYMARKETINGPOSTERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_info, LAYOUT_ACTIVITYMYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification, LAYOUT_ACTIVITYNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_othermessage, LAYOUT_ACTIVITYOTHERMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_otherusagesurvey, LAYOUT_ACTIVITYOTHERUSAGESURVEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_packagelist, LAYOUT_ACTIVITYPACKAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_paysucess, LAYOUT_ACTIVITYPAYSUCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_popularize, LAYOUT_ACTIVITYPOPULARIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_popularizehistory, LAYOUT_ACTIVITYPOPULARIZEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_popularizemain, LAYOUT_ACTIVITYPOPULARIZEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_readchoice, LAYOUT_ACTIVITYREADCHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_readsearch, LAYOUT_ACTIVITYREADSEARCH);
    // activity_real_cert and activity_realhouse are separate resources with separate keys; nothing
    // here relates them beyond their neighbouring numbers.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_real_cert, LAYOUT_ACTIVITYREALCERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_realhouse, LAYOUT_ACTIVITYREALHOUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_release_rent, LAYOUT_ACTIVITYRELEASERENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_release_sale, LAYOUT_ACTIVITYRELEASESALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reportdetail, LAYOUT_ACTIVITYREPORTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_robcustomers, LAYOUT_ACTIVITYROBCUSTOMERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_robcustomersdetail, LAYOUT_ACTIVITYROBCUSTOMERSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_robcustomersrentdetail, LAYOUT_ACTIVITYROBCUSTOMERSRENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_taofangschool, LAYOUT_ACTIVITYTAOFANGSCHOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_usagesurvey, LAYOUT_ACTIVITYUSAGESURVEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_village_search, LAYOUT_ACTIVITYVILLAGESEARCH);
    // This put closes the first group at number 50. The adapter_appeallist entry on the next line
    // opens the range that internalGetViewDataBinding1 serves.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vrapply, LAYOUT_ACTIVITYVRAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_appeallist, LAYOUT_ADAPTERAPPEALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_blacklist, LAYOUT_ADAPTERBLACKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_city_letter, LAYOUT_ADAPTERCITYLETTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_city_name, LAYOUT_ADAPTERCITYNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_communityexpert, LAYOUT_ADAPTERCOMMUNITYEXPERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_couponbuylist, LAYOUT_ADAPTERCOUPONBUYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_daren_history, LAYOUT_ADAPTERDARENHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_housebeanrechargelist, LAYOUT_ADAPTERHOUSEBEANRECHARGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_othermessage_child, LAYOUT_ADAPTEROTHERMESSAGECHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_othermessage_parent, LAYOUT_ADAPTEROTHERMESSAGEPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_packagelist, LAYOUT_ADAPTERPACKAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_popularize_coupon_list, LAYOUT_ADAPTERPOPULARIZECOUPONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_popularizeexchangelist, LAYOUT_ADAPTERPOPULARIZEEXCHANGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_popularizehistory, LAYOUT_ADAPTERPOPULARIZEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_readchoice, LAYOUT_ADAPTERREADCHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_robcustomers, LAYOUT_ADAPTERROBCUSTOMERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_robcustomersrent, LAYOUT_ADAPTERROBCUSTOMERSRENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_shopsearchcontent, LAYOUT_ADAPTERSHOPSEARCHCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_shopsearchfoot, LAYOUT_ADAPTERSHOPSEARCHFOOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_visitorrecord, LAYOUT_ADAPTERVISITORRECORD);
    // Dialog layouts are bound in the same way as activity layouts: only the resource id and the
    // root view's tag matter here.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_dispatch_customer_remark, LAYOUT_DIALOGDISPATCHCUSTOMERREMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_im_user_prefs, LAYOUT_DIALOGIMUSERPREFS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_appeallist, LAYOUT_FRAGMENTAPPEALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dispatch_customer, LAYOUT_FRAGMENTDISPATCHCUSTOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_home, LAYOUT_FRAGMENTNEWHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_robcustomers, LAYOUT_FRAGMENTROBCUSTOMERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_task_point, LAYOUT_FRAGMENTTASKPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dispatch_customer, LAYOUT_ITEMDISPATCHCUSTOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter, LAYOUT_ITEMFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_cep, LAYOUT_ITEMHOMECEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_customer, LAYOUT_ITEMHOMECUSTOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_icon_hs, LAYOUT_ITEMHOMEICONHS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_icon_important, LAYOUT_ITEMHOMEICONIMPORTANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_icons, LAYOUT_ITEMHOMEICONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_points_exchange_customer, LAYOUT_ITEMHOMEPOINTSEXCHANGECUSTOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_sell_rent, LAYOUT_ITEMHOMESELLRENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_icon, LAYOUT_ITEMICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_real_cert_pic, LAYOUT_ITEMREALCERTPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_task_point, LAYOUT_ITEMTASKPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_choose_pic, LAYOUT_LAYOUTCHOOSEPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_choose_video, LAYOUT_LAYOUTCHOOSEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_title, LAYOUT_LAYOUTTITLE);
    // This final put leaves the table with 93 keys, one per layout, and the largest value is 93.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_headerview, LAYOUT_VIEWHEADERVIEW);
  }

  /**
   * Serves internal numbers 1 to 50. For a known number, it compares the view's tag with the
   * single tag string expected for that layout and constructs the binding class on a match. Any
   * other tag throws an IllegalArgumentException whose message names the layout and shows the tag
   * received. The component and view pass unchanged to the binding constructor, and each
   * successful call returns a new binding object.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Normally reached only through getDataBinder, which has already thrown on a null tag and
    // chosen this method because (n - 1) / 50 is 0. If a number from 51 upward is passed, the
    // switch finds no case and the method returns null.
    switch(internalId) {
      case  LAYOUT_ACTIVITYADDITIONALINFO: {
        // The literal sits on the left of equals, so a tag that is not a String, or a String with
        // another layout name or suffix, just fails the test instead of throwing. Every expected
        // tag has the form "layout/" + layout name + "_0". Example: a view tagged
        // "layout/activity_additional_info_0" yields a new ActivityAdditionalInfoBindingImpl.
        if ("layout/activity_additional_info_0".equals(tag)) {
          return new ActivityAdditionalInfoBindingImpl(component, view);
        }
        // Reaching this line means the layout id was recognised but the view does not carry that
        // layout's tag, for example a view inflated from another layout but passed with this id.
        // The exception ends the call, and no binding is returned.
        throw new IllegalArgumentException("The tag for activity_additional_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYALICERTIFICATION: {
        if ("layout/activity_alicertification_0".equals(tag)) {
          return new ActivityAlicertificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_alicertification is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYALICERTIFICATIONRESULT: {
        if ("layout/activity_alicertificationresult_0".equals(tag)) {
          return new ActivityAlicertificationresultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_alicertificationresult is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAPPEALDETAIL: {
        if ("layout/activity_appealdetail_0".equals(tag)) {
          return new ActivityAppealdetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_appealdetail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBIDDINGDETAIL: {
        if ("layout/activity_biddingdetail_0".equals(tag)) {
          return new ActivityBiddingdetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_biddingdetail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBIDDINGHISTORY: {
        if ("layout/activity_biddinghistory_0".equals(tag)) {
          return new ActivityBiddinghistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_biddinghistory is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
        if ("layout/activity_changepassword_0".equals(tag)) {
          return new ActivityChangepasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_changepassword is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGEUSER: {
        if ("layout/activity_changeuser_0".equals(tag)) {
          return new ActivityChangeuserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_changeuser is invalid. Received: " + tag);
      }
      // activity_changphone1 and activity_changphone2 differ only in their final digit. Because
      // the tag is compared as a whole string, a view tagged for one layout is rejected by the
      // other layout's case.
      case  LAYOUT_ACTIVITYCHANGPHONE1: {
        if ("layout/activity_changphone1_0".equals(tag)) {
          return new ActivityChangphone1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_changphone1 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGPHONE2: {
        if ("layout/activity_changphone2_0".equals(tag)) {
          return new ActivityChangphone2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_changphone2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCITY: {
        if ("layout/activity_city_0".equals(tag)) {
          return new ActivityCityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_city is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMMUNITYEXPERT: {
        if ("layout/activity_communityexpert_0".equals(tag)) {
          return new ActivityCommunityexpertBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_communityexpert is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONVERSATION: {
        if ("layout/activity_conversation_0".equals(tag)) {
          return new ActivityConversationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_conversation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDARENHISTORY: {
        if ("layout/activity_darenhistory_0".equals(tag)) {
          return new ActivityDarenhistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_darenhistory is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDISPATCHCUSTOMER: {
        if ("layout/activity_dispatch_customer_0".equals(tag)) {
          return new ActivityDispatchCustomerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dispatch_customer is invalid. Received: " + tag);
      }
      // activity_dispatch_customer is a prefix of activity_dispatch_customer_filter, but equals
      // compares the whole string. So "layout/activity_dispatch_customer_0" never satisfies this
      // case, and the filter's tag never satisfies the previous one.
      case  LAYOUT_ACTIVITYDISPATCHCUSTOMERFILTER: {
        if ("layout/activity_dispatch_customer_filter_0".equals(tag)) {
          return new ActivityDispatchCustomerFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dispatch_customer_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDBACKLIST: {
        if ("layout/activity_feedbacklist_0".equals(tag)) {
          return new ActivityFeedbacklistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedbacklist is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOUSEDESC: {
        if ("layout/activity_house_desc_0".equals(tag)) {
          return new ActivityHouseDescBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_house_desc is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOUSEMANAGE: {
        if ("layout/activity_house_manage_0".equals(tag)) {
          return new ActivityHouseManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_house_manage is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOUSENEWDETAIL: {
        if ("layout/activity_house_newdetail_0".equals(tag)) {
          return new ActivityHouseNewdetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_house_newdetail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOUSEPOSTER: {
        if ("layout/activity_house_poster_0".equals(tag)) {
          return new ActivityHousePosterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_house_poster is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOUSESEARCH: {
        if ("layout/activity_house_search_0".equals(tag)) {
          return new ActivityHouseSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_house_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOUSEBEANRECHARGE: {
        if ("layout/activity_housebeanrecharge_0".equals(tag)) {
          return new ActivityHousebeanrechargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_housebeanrecharge is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOUSEBEANRECHARGELIST: {
        if ("layout/activity_housebeanrechargelist_0".equals(tag)) {
          return new ActivityHousebeanrechargelistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_housebeanrechargelist is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOUSEFILTER: {
        if ("layout/activity_housefilter_0".equals(tag)) {
          return new ActivityHousefilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_housefilter is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMARKETINGPOSTERLIST: {
        if ("layout/activity_marketingposterlist_0".equals(tag)) {
          return new ActivityMarketingposterlistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_marketingposterlist is invalid. Received: " + tag);
      }
      // The expected tag keeps the underscores of the layout name ("activity_my_info"), even
      // though the constant and the binding class drop or capitalise them.
      case  LAYOUT_ACTIVITYMYINFO: {
        if ("layout/activity_my_info_0".equals(tag)) {
          return new ActivityMyInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTIFICATION: {
        if ("layout/activity_notification_0".equals(tag)) {
          return new ActivityNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOTHERMESSAGE: {
        if ("layout/activity_othermessage_0".equals(tag)) {
          return new ActivityOthermessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_othermessage is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOTHERUSAGESURVEY: {
        if ("layout/activity_otherusagesurvey_0".equals(tag)) {
          return new ActivityOtherusagesurveyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_otherusagesurvey is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPACKAGELIST: {
        if ("layout/activity_packagelist_0".equals(tag)) {
          return new ActivityPackagelistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_packagelist is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYSUCESS: {
        if ("layout/activity_paysucess_0".equals(tag)) {
          return new ActivityPaysucessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_paysucess is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPOPULARIZE: {
        if ("layout/activity_popularize_0".equals(tag)) {
          return new ActivityPopularizeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_popularize is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPOPULARIZEHISTORY: {
        if ("layout/activity_popularizehistory_0".equals(tag)) {
          return new ActivityPopularizehistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_popularizehistory is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPOPULARIZEMAIN: {
        if ("layout/activity_popularizemain_0".equals(tag)) {
          return new ActivityPopularizemainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_popularizemain is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREADCHOICE: {
        if ("layout/activity_readchoice_0".equals(tag)) {
          return new ActivityReadchoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_readchoice is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREADSEARCH: {
        if ("layout/activity_readsearch_0".equals(tag)) {
          return new ActivityReadsearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_readsearch is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREALCERT: {
        if ("layout/activity_real_cert_0".equals(tag)) {
          return new ActivityRealCertBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_real_cert is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREALHOUSE: {
        if ("layout/activity_realhouse_0".equals(tag)) {
          return new ActivityRealhouseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_realhouse is invalid. Received: " + tag);
      }
      // The rent and sale release layouts have separate binding classes. Passing a rent-tagged
      // view with the sale layout id throws below instead of returning the wrong binding type.
      case  LAYOUT_ACTIVITYRELEASERENT: {
        if ("layout/activity_release_rent_0".equals(tag)) {
          return new ActivityReleaseRentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_release_rent is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRELEASESALE: {
        if ("layout/activity_release_sale_0".equals(tag)) {
          return new ActivityReleaseSaleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_release_sale is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREPORTDETAIL: {
        if ("layout/activity_reportdetail_0".equals(tag)) {
          return new ActivityReportdetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reportdetail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYROBCUSTOMERS: {
        if ("layout/activity_robcustomers_0".equals(tag)) {
          return new ActivityRobcustomersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_robcustomers is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYROBCUSTOMERSDETAIL: {
        if ("layout/activity_robcustomersdetail_0".equals(tag)) {
          return new ActivityRobcustomersdetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_robcustomersdetail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYROBCUSTOMERSRENTDETAIL: {
        if ("layout/activity_robcustomersrentdetail_0".equals(tag)) {
          return new ActivityRobcustomersrentdetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_robcustomersrentdetail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTAOFANGSCHOOL: {
        if ("layout/activity_taofangschool_0".equals(tag)) {
          return new ActivityTaofangschoolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_taofangschool is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSAGESURVEY: {
        if ("layout/activity_usagesurvey_0".equals(tag)) {
          return new ActivityUsagesurveyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_usagesurvey is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVILLAGESEARCH: {
        if ("layout/activity_village_search_0".equals(tag)) {
          return new ActivityVillageSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_village_search is invalid. Received: " + tag);
      }
      // This is the last case of the first method, number 50. Any later layout belongs in
      // internalGetViewDataBinding1.
      case  LAYOUT_ACTIVITYVRAPPLY: {
        if ("layout/activity_vrapply_0".equals(tag)) {
          return new ActivityVrapplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vrapply is invalid. Received: " + tag);
      }
    }
    // Reached for an internal number without a case here, that is 51 and above. Returning null
    // leaves the decision to the caller instead of throwing.
    return null;
  }

  /**
   * The counterpart of the first switch method, for internal numbers 51 to 93. It uses the same
   * tag test, the same exception on a mismatch, and returns null for a number it has no case for.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Example trace: R.layout.item_filter maps to 79 in INTERNAL_LAYOUT_ID_LOOKUP. Then (79 - 1) /
    // 50 = 1 selects this method. Case LAYOUT_ITEMFILTER requires the tag "layout/item_filter_0"
    // and returns a new ItemFilterBindingImpl.
    switch(internalId) {
      case  LAYOUT_ADAPTERAPPEALLIST: {
        if ("layout/adapter_appeallist_0".equals(tag)) {
          return new AdapterAppeallistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_appeallist is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERBLACKLIST: {
        if ("layout/adapter_blacklist_0".equals(tag)) {
          return new AdapterBlacklistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_blacklist is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCITYLETTER: {
        if ("layout/adapter_city_letter_0".equals(tag)) {
          return new AdapterCityLetterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_city_letter is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCITYNAME: {
        if ("layout/adapter_city_name_0".equals(tag)) {
          return new AdapterCityNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_city_name is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCOMMUNITYEXPERT: {
        if ("layout/adapter_communityexpert_0".equals(tag)) {
          return new AdapterCommunityexpertBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_communityexpert is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCOUPONBUYLIST: {
        if ("layout/adapter_couponbuylist_0".equals(tag)) {
          return new AdapterCouponbuylistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_couponbuylist is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERDARENHISTORY: {
        if ("layout/adapter_daren_history_0".equals(tag)) {
          return new AdapterDarenHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_daren_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERHOUSEBEANRECHARGELIST: {
        if ("layout/adapter_housebeanrechargelist_0".equals(tag)) {
          return new AdapterHousebeanrechargelistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_housebeanrechargelist is invalid. Received: " + tag);
      }
      // The child and parent variants of adapter_othermessage are two separate layouts. Each has
      // its own tag and its own binding class, and a view tagged for one is rejected by the
      // other's case.
      case  LAYOUT_ADAPTEROTHERMESSAGECHILD: {
        if ("layout/adapter_othermessage_child_0".equals(tag)) {
          return new AdapterOthermessageChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_othermessage_child is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTEROTHERMESSAGEPARENT: {
        if ("layout/adapter_othermessage_parent_0".equals(tag)) {
          return new AdapterOthermessageParentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_othermessage_parent is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERPACKAGELIST: {
        if ("layout/adapter_packagelist_0".equals(tag)) {
          return new AdapterPackagelistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_packagelist is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERPOPULARIZECOUPONLIST: {
        if ("layout/adapter_popularize_coupon_list_0".equals(tag)) {
          return new AdapterPopularizeCouponListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_popularize_coupon_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERPOPULARIZEEXCHANGELIST: {
        if ("layout/adapter_popularizeexchangelist_0".equals(tag)) {
          return new AdapterPopularizeexchangelistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_popularizeexchangelist is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERPOPULARIZEHISTORY: {
        if ("layout/adapter_popularizehistory_0".equals(tag)) {
          return new AdapterPopularizehistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_popularizehistory is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERREADCHOICE: {
        if ("layout/adapter_readchoice_0".equals(tag)) {
          return new AdapterReadchoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_readchoice is invalid. Received: " + tag);
      }
      // adapter_robcustomers is a prefix of adapter_robcustomersrent. As in the first method, only
      // an exact tag match is accepted, so the two layouts never share a binding.
      case  LAYOUT_ADAPTERROBCUSTOMERS: {
        if ("layout/adapter_robcustomers_0".equals(tag)) {
          return new AdapterRobcustomersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_robcustomers is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERROBCUSTOMERSRENT: {
        if ("layout/adapter_robcustomersrent_0".equals(tag)) {
          return new AdapterRobcustomersrentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_robcustomersrent is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERSHOPSEARCHCONTENT: {
        if ("layout/adapter_shopsearchcontent_0".equals(tag)) {
          return new AdapterShopsearchcontentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_shopsearchcontent is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERSHOPSEARCHFOOT: {
        if ("layout/adapter_shopsearchfoot_0".equals(tag)) {
          return new AdapterShopsearchfootBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_shopsearchfoot is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERVISITORRECORD: {
        if ("layout/adapter_visitorrecord_0".equals(tag)) {
          return new AdapterVisitorrecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_visitorrecord is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDISPATCHCUSTOMERREMARK: {
        if ("layout/dialog_dispatch_customer_remark_0".equals(tag)) {
          return new DialogDispatchCustomerRemarkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_dispatch_customer_remark is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGIMUSERPREFS: {
        if ("layout/dialog_im_user_prefs_0".equals(tag)) {
          return new DialogImUserPrefsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_im_user_prefs is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAPPEALLIST: {
        if ("layout/fragment_appeallist_0".equals(tag)) {
          return new FragmentAppeallistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_appeallist is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDISPATCHCUSTOMER: {
        if ("layout/fragment_dispatch_customer_0".equals(tag)) {
          return new FragmentDispatchCustomerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dispatch_customer is invalid. Received: " + tag);
      }
      // The home fragment layout is bound through this same path. A fragment view without the
      // "layout/fragment_new_home_0" tag fails here with IllegalArgumentException, not with a null
      // result.
      case  LAYOUT_FRAGMENTNEWHOME: {
        if ("layout/fragment_new_home_0".equals(tag)) {
          return new FragmentNewHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTROBCUSTOMERS: {
        if ("layout/fragment_robcustomers_0".equals(tag)) {
          return new FragmentRobcustomersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_robcustomers is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTASKPOINT: {
        if ("layout/fragment_task_point_0".equals(tag)) {
          return new FragmentTaskPointBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_task_point is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDISPATCHCUSTOMER: {
        if ("layout/item_dispatch_customer_0".equals(tag)) {
          return new ItemDispatchCustomerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dispatch_customer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFILTER: {
        if ("layout/item_filter_0".equals(tag)) {
          return new ItemFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMECEP: {
        if ("layout/item_home_cep_0".equals(tag)) {
          return new ItemHomeCepBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_cep is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMECUSTOMER: {
        if ("layout/item_home_customer_0".equals(tag)) {
          return new ItemHomeCustomerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_customer is invalid. Received: " + tag);
      }
      // item_home_icon_hs, item_home_icon_important and item_home_icons have similar names but
      // distinct tags. The whole-string comparison keeps each view bound only by its own case.
      case  LAYOUT_ITEMHOMEICONHS: {
        if ("layout/item_home_icon_hs_0".equals(tag)) {
          return new ItemHomeIconHsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_icon_hs is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEICONIMPORTANT: {
        if ("layout/item_home_icon_important_0".equals(tag)) {
          return new ItemHomeIconImportantBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_icon_important is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEICONS: {
        if ("layout/item_home_icons_0".equals(tag)) {
          return new ItemHomeIconsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_icons is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEPOINTSEXCHANGECUSTOMER: {
        if ("layout/item_home_points_exchange_customer_0".equals(tag)) {
          return new ItemHomePointsExchangeCustomerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_points_exchange_customer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMESELLRENT: {
        if ("layout/item_home_sell_rent_0".equals(tag)) {
          return new ItemHomeSellRentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_sell_rent is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMICON: {
        if ("layout/item_icon_0".equals(tag)) {
          return new ItemIconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_icon is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREALCERTPIC: {
        if ("layout/item_real_cert_pic_0".equals(tag)) {
          return new ItemRealCertPicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_real_cert_pic is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTASKPOINT: {
        if ("layout/item_task_point_0".equals(tag)) {
          return new ItemTaskPointBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_task_point is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHOOSEPIC: {
        if ("layout/layout_choose_pic_0".equals(tag)) {
          return new LayoutChoosePicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_choose_pic is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHOOSEVIDEO: {
        if ("layout/layout_choose_video_0".equals(tag)) {
          return new LayoutChooseVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_choose_video is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTITLE: {
        if ("layout/layout_title_0".equals(tag)) {
          return new LayoutTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_title is invalid. Received: " + tag);
      }
      // This is the last case, number 93. Adding a layout after it means a new constant, and for
      // numbers above 100 a new switch method plus a matching case in getDataBinder.
      case  LAYOUT_VIEWHEADERVIEW: {
        if ("layout/view_headerview_0".equals(tag)) {
          return new ViewHeaderviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_headerview is invalid. Received: " + tag);
      }
    }
    // Reached when a number from 1 to 50 is sent here, or one above 93. Neither case comes from
    // getDataBinder while the tables stay in step.
    return null;
  }

  /**
   * Resolves a single-root layout in three steps: layout id to internal number, a tag presence
   * check, then group dispatch. A layout id that is not in this mapper's table returns null
   * without touching the view, so the caller can tell this mapper has no binding for it. Example:
   * activity_city maps to 11, and (11 - 1) / 50 = 0 routes it to the first method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an id that is absent, the lookup gives 0, the SparseIntArray default, since no internal
    // number is 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Gating on a positive number means views of layouts from other modules are never inspected
    // here, so their tags cannot trigger the exceptions below.
    if(localizedLayoutId > 0) {
      // The tag is read once and handed to the chosen switch method, which does the exact string
      // comparison. This line only needs it to be present.
      final Object tag = view.getTag();
      // A recognised layout whose view has no tag throws a plain RuntimeException. This is
      // distinct from the IllegalArgumentException thrown later for a tag with the wrong value.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Subtracting 1 before the integer division keeps 50 in group 0 and puts 51 in group 1.
      // Examples: 1 gives 0 / 50 = 0; 50 gives 49 / 50 = 0; 51 gives 50 / 50 = 1; 93 gives 92 / 50
      // = 1. Without the subtraction, 50 would land in group 1, where no case exists for it.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          // Group 0 covers internal numbers 1 to 50, the activity layouts.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // Group 1 covers internal numbers 51 to 93, the adapter, dialog, fragment, item, layout
          // and view layouts.
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Returned for layout ids not in INTERNAL_LAYOUT_ID_LOOKUP, and for any group number without a
    // case above.
    return null;
  }

  /**
   * This overload is for bindings built from several root views. Only the first view's tag is
   * read; the remaining views are not examined.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always refers to an
    // existing slot.
    if(views == null || views.length == 0) {
      return null;
    }
    // This uses the same lookup as the single-view overload, so a layout id that is not in the
    // table returns null here as well.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // Even in this overload, a recognised layout whose first view has no tag throws before
      // anything else happens.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so none of this mapper's 93 layouts gets a binding from this overload.
      // After the lookup and tag check, each call that does not throw ends at the return null
      // below.
      switch((localizedLayoutId - 1) / 50) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to the R.layout id. Example:
   * "layout/item_filter_0" gives R.layout.item_filter, and feeding that id to getDataBinder
   * reaches the case that accepts the same tag. Returns 0 both for a null tag and for a tag not in
   * the table.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag answers 0 at once, the same "not found" value used for unknown tags.
    if (tag == null) {
      return 0;
    }
    // The HashMap key must match exactly and case-sensitively. A tag without the "_0" suffix or
    // without the "layout/" prefix is not found.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test must come before the value is unboxed to int; unboxing a null Integer would
    // throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable id to its name through InnerBrLookup. Example: 54 gives "vm" and 0
   * gives "_all". An id outside 0 to 54 gets null, the SparseArray default for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list and new mapper instances on every call. The base-adapters mapper from
   * androidx comes first, followed by the two library-module mappers.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three adds below, so the list never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.lanberen.commonlibrary.DataBinderMapperImpl());
    result.add(new com.lanberen.nimuilibrary.DataBinderMapperImpl());
    return result;
  }

  /**
   * Because this is a nested static class, its initializer runs only when sKeys is first read, on
   * the first convertBrIdToString call, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * The table holds 55 entries with ids 0 through 54 and no gaps. Its values are plain strings
     * and are never changed after the static block.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(55);

    static {
      sKeys.put(1, "Params");
      // Id 0 is put after id 1 here, but SparseArray keeps its keys sorted, so the order of the
      // puts has no effect on lookups.
      sKeys.put(0, "_all");
      sKeys.put(2, "adapter");
      sKeys.put(3, "adapter1");
      sKeys.put(4, "adapter2");
      sKeys.put(5, "bean");
      sKeys.put(6, "bidResponse");
      sKeys.put(7, "biddingtime");
      sKeys.put(8, "blockListBean");
      sKeys.put(9, "canread");
      sKeys.put(10, "cepItem");
      sKeys.put(11, "choiceCity");
      sKeys.put(12, "city");
      sKeys.put(13, "cityLetter");
      sKeys.put(14, "cityResponse");
      sKeys.put(15, "content");
      sKeys.put(16, "currentCity");
      sKeys.put(17, "currentCityOpen");
      sKeys.put(18, "customerInfo");
      sKeys.put(19, "customerItem");
      sKeys.put(20, "desp");
      sKeys.put(21, "eventImpl");
      sKeys.put(22, "headerActivityBean");
      sKeys.put(23, "headerNoticeBean");
      sKeys.put(24, "headerSystemMessageBean");
      sKeys.put(25, "history");
      sKeys.put(26, "houseInfoCardGrantedPhone");
      sKeys.put(27, "imMessage");
      sKeys.put(28, "isChecked");
      sKeys.put(29, "isExpand");
      sKeys.put(30, "nimUserInfo");
      sKeys.put(31, "orderbean");
      sKeys.put(32, "packageListBean");
      // "params" (33) and "Params" (1) are separate entries. A lookup by id never confuses them,
      // although their names differ only in the case of the first letter.
      sKeys.put(33, "params");
      sKeys.put(34, "pointItem");
      sKeys.put(35, "presenter");
      sKeys.put(36, "recentContact");
      sKeys.put(37, "reportDetailResponse");
      sKeys.put(38, "response");
      sKeys.put(39, "robOperationDedp");
      sKeys.put(40, "robOperationDesp");
      sKeys.put(41, "robOperationDesp2");
      sKeys.put(42, "robResponse");
      sKeys.put(43, "shop");
      sKeys.put(44, "showCopy");
      sKeys.put(45, "showDataAnalysis");
      sKeys.put(46, "showDiscount");
      sKeys.put(47, "showFollowUp");
      sKeys.put(48, "showIM");
      sKeys.put(49, "subject");
      sKeys.put(50, "tagVal");
      sKeys.put(51, "taskPoint");
      sKeys.put(52, "time");
      sKeys.put(53, "visibile");
      // This is the last id, 54. A variable added beyond it needs the next free id and a capacity
      // hint above 55; otherwise the array simply grows.
      sKeys.put(54, "vm");
    }
  }

  /**
   * Also lazily initialised, on the first getLayoutId call. Each key equals the tag string checked
   * in the matching switch case, and each value is an R.layout id that is also a key of
   * INTERNAL_LAYOUT_ID_LOOKUP. So a tag resolved here always leads back to a case that accepts
   * that same tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A capacity of 93 rounds up to a 128-bucket table with a resize threshold of 96 under the
     * default load factor, so all 93 entries fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(93);

    static {
      // Example entry: the tag "layout/activity_additional_info_0" gives
      // R.layout.activity_additional_info, which INTERNAL_LAYOUT_ID_LOOKUP turns into internal
      // number 1.
      sKeys.put("layout/activity_additional_info_0", R.layout.activity_additional_info);
      sKeys.put("layout/activity_alicertification_0", R.layout.activity_alicertification);
      sKeys.put("layout/activity_alicertificationresult_0", R.layout.activity_alicertificationresult);
      sKeys.put("layout/activity_appealdetail_0", R.layout.activity_appealdetail);
      sKeys.put("layout/activity_biddingdetail_0", R.layout.activity_biddingdetail);
      sKeys.put("layout/activity_biddinghistory_0", R.layout.activity_biddinghistory);
      sKeys.put("layout/activity_changepassword_0", R.layout.activity_changepassword);
      sKeys.put("layout/activity_changeuser_0", R.layout.activity_changeuser);
      sKeys.put("layout/activity_changphone1_0", R.layout.activity_changphone1);
      sKeys.put("layout/activity_changphone2_0", R.layout.activity_changphone2);
      sKeys.put("layout/activity_city_0", R.layout.activity_city);
      sKeys.put("layout/activity_communityexpert_0", R.layout.activity_communityexpert);
      sKeys.put("layout/activity_conversation_0", R.layout.activity_conversation);
      sKeys.put("layout/activity_darenhistory_0", R.layout.activity_darenhistory);
      sKeys.put("layout/activity_dispatch_customer_0", R.layout.activity_dispatch_customer);
      sKeys.put("layout/activity_dispatch_customer_filter_0", R.layout.activity_dispatch_customer_filter);
      sKeys.put("layout/activity_feedbacklist_0", R.layout.activity_feedbacklist);
      sKeys.put("layout/activity_house_desc_0", R.layout.activity_house_desc);
      sKeys.put("layout/activity_house_manage_0", R.layout.activity_house_manage);
      sKeys.put("layout/activity_house_newdetail_0", R.layout.activity_house_newdetail);
      sKeys.put("layout/activity_house_poster_0", R.layout.activity_house_poster);
      sKeys.put("layout/activity_house_search_0", R.layout.activity_house_search);
      sKeys.put("layout/activity_housebeanrecharge_0", R.layout.activity_housebeanrecharge);
      sKeys.put("layout/activity_housebeanrechargelist_0", R.layout.activity_housebeanrechargelist);
      sKeys.put("layout/activity_housefilter_0", R.layout.activity_housefilter);
      sKeys.put("layout/activity_marketingposterlist_0", R.layout.activity_marketingposterlist);
      sKeys.put("layout/activity_my_info_0", R.layout.activity_my_info);
      sKeys.put("layout/activity_notification_0", R.layout.activity_notification);
      sKeys.put("layout/activity_othermessage_0", R.layout.activity_othermessage);
      sKeys.put("layout/activity_otherusagesurvey_0", R.layout.activity_otherusagesurvey);
      sKeys.put("layout/activity_packagelist_0", R.layout.activity_packagelist);
      sKeys.put("layout/activity_paysucess_0", R.layout.activity_paysucess);
      sKeys.put("layout/activity_popularize_0", R.layout.activity_popularize);
      sKeys.put("layout/activity_popularizehistory_0", R.layout.activity_popularizehistory);
      sKeys.put("layout/activity_popularizemain_0", R.layout.activity_popularizemain);
      sKeys.put("layout/activity_readchoice_0", R.layout.activity_readchoice);
      sKeys.put("layout/activity_readsearch_0", R.layout.activity_readsearch);
      sKeys.put("layout/activity_real_cert_0", R.layout.activity_real_cert);
      sKeys.put("layout/activity_realhouse_0", R.layout.activity_realhouse);
      sKeys.put("layout/activity_release_rent_0", R.layout.activity_release_rent);
      sKeys.put("layout/activity_release_sale_0", R.layout.activity_release_sale);
      sKeys.put("layout/activity_reportdetail_0", R.layout.activity_reportdetail);
      sKeys.put("layout/activity_robcustomers_0", R.layout.activity_robcustomers);
      sKeys.put("layout/activity_robcustomersdetail_0", R.layout.activity_robcustomersdetail);
      sKeys.put("layout/activity_robcustomersrentdetail_0", R.layout.activity_robcustomersrentdetail);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_taofangschool_0", R.layout.activity_taofangschool);
      sKeys.put("layout/activity_usagesurvey_0", R.layout.activity_usagesurvey);
      sKeys.put("layout/activity_village_search_0", R.layout.activity_village_search);
      sKeys.put("layout/activity_vrapply_0", R.layout.activity_vrapply);
      // The tag of the first second-group layout. Its resource id maps to internal number 51,
      // which is handled by internalGetViewDataBinding1.
      sKeys.put("layout/adapter_appeallist_0", R.layout.adapter_appeallist);
      sKeys.put("layout/adapter_blacklist_0", R.layout.adapter_blacklist);
      sKeys.put("layout/adapter_city_letter_0", R.layout.adapter_city_letter);
      sKeys.put("layout/adapter_city_name_0", R.layout.adapter_city_name);
      sKeys.put("layout/adapter_communityexpert_0", R.layout.adapter_communityexpert);
      sKeys.put("layout/adapter_couponbuylist_0", R.layout.adapter_couponbuylist);
      sKeys.put("layout/adapter_daren_history_0", R.layout.adapter_daren_history);
      sKeys.put("layout/adapter_housebeanrechargelist_0", R.layout.adapter_housebeanrechargelist);
      sKeys.put("layout/adapter_othermessage_child_0", R.layout.adapter_othermessage_child);
      sKeys.put("layout/adapter_othermessage_parent_0", R.layout.adapter_othermessage_parent);
      sKeys.put("layout/adapter_packagelist_0", R.layout.adapter_packagelist);
      sKeys.put("layout/adapter_popularize_coupon_list_0", R.layout.adapter_popularize_coupon_list);
      sKeys.put("layout/adapter_popularizeexchangelist_0", R.layout.adapter_popularizeexchangelist);
      sKeys.put("layout/adapter_popularizehistory_0", R.layout.adapter_popularizehistory);
      sKeys.put("layout/adapter_readchoice_0", R.layout.adapter_readchoice);
      sKeys.put("layout/adapter_robcustomers_0", R.layout.adapter_robcustomers);
      sKeys.put("layout/adapter_robcustomersrent_0", R.layout.adapter_robcustomersrent);
      sKeys.put("layout/adapter_shopsearchcontent_0", R.layout.adapter_shopsearchcontent);
      sKeys.put("layout/adapter_shopsearchfoot_0", R.layout.adapter_shopsearchfoot);
      sKeys.put("layout/adapter_visitorrecord_0", R.layout.adapter_visitorrecord);
      // Dialog tags follow the same "layout/<name>_0" pattern, so getLayoutId treats them the same
      // as activity tags.
      sKeys.put("layout/dialog_dispatch_customer_remark_0", R.layout.dialog_dispatch_customer_remark);
      sKeys.put("layout/dialog_im_user_prefs_0", R.layout.dialog_im_user_prefs);
      sKeys.put("layout/fragment_appeallist_0", R.layout.fragment_appeallist);
      sKeys.put("layout/fragment_dispatch_customer_0", R.layout.fragment_dispatch_customer);
      sKeys.put("layout/fragment_new_home_0", R.layout.fragment_new_home);
      sKeys.put("layout/fragment_robcustomers_0", R.layout.fragment_robcustomers);
      sKeys.put("layout/fragment_task_point_0", R.layout.fragment_task_point);
      sKeys.put("layout/item_dispatch_customer_0", R.layout.item_dispatch_customer);
      sKeys.put("layout/item_filter_0", R.layout.item_filter);
      sKeys.put("layout/item_home_cep_0", R.layout.item_home_cep);
      sKeys.put("layout/item_home_customer_0", R.layout.item_home_customer);
      sKeys.put("layout/item_home_icon_hs_0", R.layout.item_home_icon_hs);
      sKeys.put("layout/item_home_icon_important_0", R.layout.item_home_icon_important);
      sKeys.put("layout/item_home_icons_0", R.layout.item_home_icons);
      sKeys.put("layout/item_home_points_exchange_customer_0", R.layout.item_home_points_exchange_customer);
      sKeys.put("layout/item_home_sell_rent_0", R.layout.item_home_sell_rent);
      sKeys.put("layout/item_icon_0", R.layout.item_icon);
      sKeys.put("layout/item_real_cert_pic_0", R.layout.item_real_cert_pic);
      sKeys.put("layout/item_task_point_0", R.layout.item_task_point);
      sKeys.put("layout/layout_choose_pic_0", R.layout.layout_choose_pic);
      sKeys.put("layout/layout_choose_video_0", R.layout.layout_choose_video);
      sKeys.put("layout/layout_title_0", R.layout.layout_title);
      // This is the last of the 93 entries; its resource id maps to internal number 93 and to the
      // final case of internalGetViewDataBinding1.
      sKeys.put("layout/view_headerview_0", R.layout.view_headerview);
    }
  }
}
