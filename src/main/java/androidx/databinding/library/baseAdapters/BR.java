/*
 * Bindable ids as int constants that binding code looks up by name. _all is 0, and the other names
 * are numbered from 1 upward in the order they are listed.
 */
package androidx.databinding.library.baseAdapters;

/**
 * Normally generated into the app by the databinding compiler (the adapters AAR does not ship it):
 * the bindable ids of the whole app, the same values as every module's BR.
 */
public class BR {
  /**
   * Params and params (33) are separate ids because their names differ in case. Binding code must
   * use the exact name it refers to.
   */
  public static final int Params = 1;
  /**
   * Zero is the id for every bindable property at once, not for one named field.
   */
  public static final int _all = 0;
  public static final int adapter = 2;
  /**
   * adapter, adapter1 and adapter2 are separate ids (2 to 4), so each variable of that name is set
   * and notified on its own.
   */
  public static final int adapter1 = 3;
  public static final int adapter2 = 4;
  public static final int bean = 5;
  public static final int bidResponse = 6;
  public static final int biddingtime = 7;
  public static final int blockListBean = 8;
  public static final int canread = 9;
  public static final int cepItem = 10;
  public static final int choiceCity = 11;
  public static final int city = 12;
  public static final int cityLetter = 13;
  public static final int cityResponse = 14;
  public static final int content = 15;
  public static final int currentCity = 16;
  public static final int currentCityOpen = 17;
  public static final int customerInfo = 18;
  public static final int customerItem = 19;
  public static final int desp = 20;
  public static final int eventImpl = 21;
  public static final int headerActivityBean = 22;
  public static final int headerNoticeBean = 23;
  public static final int headerSystemMessageBean = 24;
  public static final int history = 25;
  public static final int houseInfoCardGrantedPhone = 26;
  public static final int imMessage = 27;
  public static final int isChecked = 28;
  public static final int isExpand = 29;
  public static final int nimUserInfo = 30;
  public static final int orderbean = 31;
  public static final int packageListBean = 32;
  public static final int params = 33;
  public static final int pointItem = 34;
  public static final int presenter = 35;
  public static final int recentContact = 36;
  public static final int reportDetailResponse = 37;
  public static final int response = 38;
  public static final int robOperationDedp = 39;
  public static final int robOperationDesp = 40;
  public static final int robOperationDesp2 = 41;
  public static final int robResponse = 42;
  public static final int shop = 43;
  public static final int showCopy = 44;
  public static final int showDataAnalysis = 45;
  public static final int showDiscount = 46;
  public static final int showFollowUp = 47;
  public static final int showIM = 48;
  public static final int subject = 49;
  public static final int tagVal = 50;
  public static final int taskPoint = 51;
  public static final int time = 52;
  public static final int visibile = 53;
  public static final int vm = 54;
}
