/*
 * Maps Android layout resources to data-binding objects for this library's layouts. A layout id is
 * first turned into a dense internal number from 1 to 67 through a sparse table. getDataBinder
 * then checks the root view's tag and, split by that number into two switch methods, either
 * constructs the matching binding class or throws. getLayoutId goes the other way, from a tag
 * string to a layout id, and convertBrIdToString turns a binding-variable id into its name. Two
 * nested holder classes keep those reverse tables, and collectDependencies returns one further
 * mapper for the binding runtime.
 */
package com.lanberen.nimuilibrary;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanberen.nimuilibrary.databinding.AdapterAgreeGrantPhoneBindingImpl;
import com.lanberen.nimuilibrary.databinding.AdapterAgreeSendHouseInfoBindingImpl;
import com.lanberen.nimuilibrary.databinding.AdapterApplyGrantPhoneBindingImpl;
import com.lanberen.nimuilibrary.databinding.AdapterBlankBindingImpl;
import com.lanberen.nimuilibrary.databinding.AdapterContacttitleBindingImpl;
import com.lanberen.nimuilibrary.databinding.AdapterGeneralTipsBindingImpl;
import com.lanberen.nimuilibrary.databinding.AdapterGetUserPhoneAuthBindingImpl;
import com.lanberen.nimuilibrary.databinding.AdapterHelpChatBuildLinkBindingImpl;
import com.lanberen.nimuilibrary.databinding.AdapterHistoryAudioBindingImpl;
import com.lanberen.nimuilibrary.databinding.AdapterHistoryHousecardBindingImpl;
import com.lanberen.nimuilibrary.databinding.AdapterHistoryImageBindingImpl;
import com.lanberen.nimuilibrary.databinding.AdapterHistoryLocationBindingImpl;
import com.lanberen.nimuilibrary.databinding.AdapterHistoryStickerBindingImpl;
import com.lanberen.nimuilibrary.databinding.AdapterHistoryTxtBindingImpl;
import com.lanberen.nimuilibrary.databinding.AdapterHistoryUnknownBindingImpl;
import com.lanberen.nimuilibrary.databinding.AdapterHistoryVrBindingImpl;
import com.lanberen.nimuilibrary.databinding.AdapterNimchatlistBindingImpl;
import com.lanberen.nimuilibrary.databinding.AdapterNimcontactBindingImpl;
import com.lanberen.nimuilibrary.databinding.AdapterNothingBindingImpl;
import com.lanberen.nimuilibrary.databinding.AdapterReceiveApplyGrantPhoneBindingImpl;
import com.lanberen.nimuilibrary.databinding.AdapterReceiveAudioBindingImpl;
import com.lanberen.nimuilibrary.databinding.AdapterReceiveGuideContactCardBindingImpl;
import com.lanberen.nimuilibrary.databinding.AdapterReceiveHouseInfoCardBindingImpl;
import com.lanberen.nimuilibrary.databinding.AdapterReceiveHouseInfoGrantedPhoneBindingImpl;
import com.lanberen.nimuilibrary.databinding.AdapterReceiveHousecardBindingImpl;
import com.lanberen.nimuilibrary.databinding.AdapterReceiveImageBindingImpl;
import com.lanberen.nimuilibrary.databinding.AdapterReceiveInviteMakeCallCardBindingImpl;
import com.lanberen.nimuilibrary.databinding.AdapterReceiveJoinGroupCardBindingImpl;
import com.lanberen.nimuilibrary.databinding.AdapterReceiveLetBCallCBindingImpl;
import com.lanberen.nimuilibrary.databinding.AdapterReceiveLocationBindingImpl;
import com.lanberen.nimuilibrary.databinding.AdapterReceiveSendappraiseBindingImpl;
import com.lanberen.nimuilibrary.databinding.AdapterReceiveStickerBindingImpl;
import com.lanberen.nimuilibrary.databinding.AdapterReceiveTel2BindingImpl;
import com.lanberen.nimuilibrary.databinding.AdapterReceiveTelBindingImpl;
import com.lanberen.nimuilibrary.databinding.AdapterReceiveTxtBindingImpl;
import com.lanberen.nimuilibrary.databinding.AdapterReceiveVrBindingImpl;
import com.lanberen.nimuilibrary.databinding.AdapterReceiveWechatCardBindingImpl;
import com.lanberen.nimuilibrary.databinding.AdapterReceiveZmBindingImpl;
import com.lanberen.nimuilibrary.databinding.AdapterSendAudioBindingImpl;
import com.lanberen.nimuilibrary.databinding.AdapterSendHouseInfoCardBindingImpl;
import com.lanberen.nimuilibrary.databinding.AdapterSendHousecardBindingImpl;
import com.lanberen.nimuilibrary.databinding.AdapterSendImageBindingImpl;
import com.lanberen.nimuilibrary.databinding.AdapterSendInviteMakeCallCardBindingImpl;
import com.lanberen.nimuilibrary.databinding.AdapterSendLetBCallCBindingImpl;
import com.lanberen.nimuilibrary.databinding.AdapterSendLocationBindingImpl;
import com.lanberen.nimuilibrary.databinding.AdapterSendStickerBindingImpl;
import com.lanberen.nimuilibrary.databinding.AdapterSendTelBindingImpl;
import com.lanberen.nimuilibrary.databinding.AdapterSendTfCirclePostCardBindingImpl;
import com.lanberen.nimuilibrary.databinding.AdapterSendTxtBindingImpl;
import com.lanberen.nimuilibrary.databinding.AdapterSendVirtualhousecardBindingImpl;
import com.lanberen.nimuilibrary.databinding.AdapterSendVrBindingImpl;
import com.lanberen.nimuilibrary.databinding.AdapterSendWechatCardBindingImpl;
import com.lanberen.nimuilibrary.databinding.AdapterTfCirclePostCardBindingImpl;
import com.lanberen.nimuilibrary.databinding.AdapterTipBindingImpl;
import com.lanberen.nimuilibrary.databinding.AdapterTipwithtextBindingImpl;
import com.lanberen.nimuilibrary.databinding.AdapterUnknowAttachmentBindingImpl;
import com.lanberen.nimuilibrary.databinding.AdapterWordsLinkBindingImpl;
import com.lanberen.nimuilibrary.databinding.FragmentNimchatlistBindingImpl;
import com.lanberen.nimuilibrary.databinding.FragmentNimcontactBindingImpl;
import com.lanberen.nimuilibrary.databinding.FragmentNimconversationBindingImpl;
import com.lanberen.nimuilibrary.databinding.FragmentNimconversationhistoryBindingImpl;
import com.lanberen.nimuilibrary.databinding.NimMessageActivityTextLayoutBindingImpl;
import com.lanberen.nimuilibrary.databinding.ViewMsgitemAvatarBindingImpl;
import com.lanberen.nimuilibrary.databinding.ViewMsgitemDateBindingImpl;
import com.lanberen.nimuilibrary.databinding.ViewMsgitemDisplayNameBindingImpl;
import com.lanberen.nimuilibrary.databinding.ViewMsgitemHouseBindingImpl;
import com.lanberen.nimuilibrary.databinding.ViewMsgitemSendOperBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the androidx DataBinderMapper contract and answers every call from static tables,
 * with no instance fields, so any number of instances behave alike. The tables must agree with
 * each other. Each layout put into INTERNAL_LAYOUT_ID_LOOKUP needs a case with the same tag string
 * in one of the switch methods and an entry in InnerLayoutIdLookup. Otherwise a tag that
 * getDataBinder accepts would be unknown to getLayoutId, or the reverse.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold, and getDataBinder reads 0 as not one of these layouts. The numbers are dense and follow
   * the alphabetical order of the layout names. Each one doubles as a case label in the switch
   * methods.
   */
  private static final int LAYOUT_ADAPTERAGREEGRANTPHONE = 1;
  private static final int LAYOUT_ADAPTERAGREESENDHOUSEINFO = 2;
  private static final int LAYOUT_ADAPTERAPPLYGRANTPHONE = 3;
  private static final int LAYOUT_ADAPTERBLANK = 4;
  private static final int LAYOUT_ADAPTERCONTACTTITLE = 5;
  private static final int LAYOUT_ADAPTERGENERALTIPS = 6;
  private static final int LAYOUT_ADAPTERGETUSERPHONEAUTH = 7;
  private static final int LAYOUT_ADAPTERHELPCHATBUILDLINK = 8;
  private static final int LAYOUT_ADAPTERHISTORYAUDIO = 9;
  private static final int LAYOUT_ADAPTERHISTORYHOUSECARD = 10;
  private static final int LAYOUT_ADAPTERHISTORYIMAGE = 11;
  private static final int LAYOUT_ADAPTERHISTORYLOCATION = 12;
  private static final int LAYOUT_ADAPTERHISTORYSTICKER = 13;
  private static final int LAYOUT_ADAPTERHISTORYTXT = 14;
  private static final int LAYOUT_ADAPTERHISTORYUNKNOWN = 15;
  private static final int LAYOUT_ADAPTERHISTORYVR = 16;
  private static final int LAYOUT_ADAPTERNIMCHATLIST = 17;
  private static final int LAYOUT_ADAPTERNIMCONTACT = 18;
  private static final int LAYOUT_ADAPTERNOTHING = 19;
  private static final int LAYOUT_ADAPTERRECEIVEAPPLYGRANTPHONE = 20;
  private static final int LAYOUT_ADAPTERRECEIVEAUDIO = 21;
  private static final int LAYOUT_ADAPTERRECEIVEGUIDECONTACTCARD = 22;
  private static final int LAYOUT_ADAPTERRECEIVEHOUSEINFOCARD = 23;
  private static final int LAYOUT_ADAPTERRECEIVEHOUSEINFOGRANTEDPHONE = 24;
  private static final int LAYOUT_ADAPTERRECEIVEHOUSECARD = 25;
  private static final int LAYOUT_ADAPTERRECEIVEIMAGE = 26;
  private static final int LAYOUT_ADAPTERRECEIVEINVITEMAKECALLCARD = 27;
  private static final int LAYOUT_ADAPTERRECEIVEJOINGROUPCARD = 28;
  private static final int LAYOUT_ADAPTERRECEIVELETBCALLC = 29;
  private static final int LAYOUT_ADAPTERRECEIVELOCATION = 30;
  private static final int LAYOUT_ADAPTERRECEIVESENDAPPRAISE = 31;
  private static final int LAYOUT_ADAPTERRECEIVESTICKER = 32;
  private static final int LAYOUT_ADAPTERRECEIVETEL = 33;
  /**
   * 34 belongs to adapter_receive_tel2 and 33 to adapter_receive_tel; every constant must keep a
   * distinct value, because two equal values would become duplicate case labels in a switch and
   * fail to compile.
   */
  private static final int LAYOUT_ADAPTERRECEIVETEL2 = 34;
  private static final int LAYOUT_ADAPTERRECEIVETXT = 35;
  private static final int LAYOUT_ADAPTERRECEIVEVR = 36;
  private static final int LAYOUT_ADAPTERRECEIVEWECHATCARD = 37;
  private static final int LAYOUT_ADAPTERRECEIVEZM = 38;
  private static final int LAYOUT_ADAPTERSENDAUDIO = 39;
  private static final int LAYOUT_ADAPTERSENDHOUSEINFOCARD = 40;
  private static final int LAYOUT_ADAPTERSENDHOUSECARD = 41;
  private static final int LAYOUT_ADAPTERSENDIMAGE = 42;
  private static final int LAYOUT_ADAPTERSENDINVITEMAKECALLCARD = 43;
  private static final int LAYOUT_ADAPTERSENDLETBCALLC = 44;
  private static final int LAYOUT_ADAPTERSENDLOCATION = 45;
  private static final int LAYOUT_ADAPTERSENDSTICKER = 46;
  private static final int LAYOUT_ADAPTERSENDTEL = 47;
  private static final int LAYOUT_ADAPTERSENDTFCIRCLEPOSTCARD = 48;
  private static final int LAYOUT_ADAPTERSENDTXT = 49;
  /**
   * 50 is the last number handled by internalGetViewDataBinding0, since (50 - 1) / 50 is 0 in
   * integer division.
   */
  private static final int LAYOUT_ADAPTERSENDVIRTUALHOUSECARD = 50;
  /**
   * 51 is the first number routed to internalGetViewDataBinding1, since (51 - 1) / 50 is 1.
   */
  private static final int LAYOUT_ADAPTERSENDVR = 51;
  private static final int LAYOUT_ADAPTERSENDWECHATCARD = 52;
  private static final int LAYOUT_ADAPTERTFCIRCLEPOSTCARD = 53;
  private static final int LAYOUT_ADAPTERTIP = 54;
  private static final int LAYOUT_ADAPTERTIPWITHTEXT = 55;
  private static final int LAYOUT_ADAPTERUNKNOWATTACHMENT = 56;
  private static final int LAYOUT_ADAPTERWORDSLINK = 57;
  /**
   * Fragment layouts take numbers 58 to 61 in the same sequence as the adapter layouts; the prefix
   * of a constant's name plays no part in any lookup.
   */
  private static final int LAYOUT_FRAGMENTNIMCHATLIST = 58;
  private static final int LAYOUT_FRAGMENTNIMCONTACT = 59;
  private static final int LAYOUT_FRAGMENTNIMCONVERSATION = 60;
  private static final int LAYOUT_FRAGMENTNIMCONVERSATIONHISTORY = 61;
  private static final int LAYOUT_NIMMESSAGEACTIVITYTEXTLAYOUT = 62;
  private static final int LAYOUT_VIEWMSGITEMAVATAR = 63;
  private static final int LAYOUT_VIEWMSGITEMDATE = 64;
  private static final int LAYOUT_VIEWMSGITEMDISPLAYNAME = 65;
  private static final int LAYOUT_VIEWMSGITEMHOUSE = 66;
  /**
   * 67 is the highest number and equals the count of layouts, which is why both lookup tables are
   * created with capacity 67. A new layout numbered 68 would still fall in bucket 1. A number of
   * 101 or more would give (101 - 1) / 50 = 2, for which getDataBinder has no case and returns
   * null.
   */
  private static final int LAYOUT_VIEWMSGITEMSENDOPER = 67;
  /**
   * Translates an R.layout resource id into the internal number above. It is filled once by the
   * static block during class initialization and only read afterwards. The initial capacity of 67
   * matches the number of puts, so the backing arrays do not grow while it is filled.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(67);

  static {
    // Each put pairs a resource id from R.layout with its internal number. The same resource id is
    // the value side of the matching InnerLayoutIdLookup entry, so the two tables must be edited
    // together. If two puts used the same resource id, the later one would replace the earlier and
    // one layout would become unreachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_agree_grant_phone, LAYOUT_ADAPTERAGREEGRANTPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_agree_send_house_info, LAYOUT_ADAPTERAGREESENDHOUSEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_apply_grant_phone, LAYOUT_ADAPTERAPPLYGRANTPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_blank, LAYOUT_ADAPTERBLANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_contacttitle, LAYOUT_ADAPTERCONTACTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_general_tips, LAYOUT_ADAPTERGENERALTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_get_user_phone_auth, LAYOUT_ADAPTERGETUSERPHONEAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_help_chat_build_link, LAYOUT_ADAPTERHELPCHATBUILDLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_history_audio, LAYOUT_ADAPTERHISTORYAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_history_housecard, LAYOUT_ADAPTERHISTORYHOUSECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_history_image, LAYOUT_ADAPTERHISTORYIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_history_location, LAYOUT_ADAPTERHISTORYLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_history_sticker, LAYOUT_ADAPTERHISTORYSTICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_history_txt, LAYOUT_ADAPTERHISTORYTXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_history_unknown, LAYOUT_ADAPTERHISTORYUNKNOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_history_vr, LAYOUT_ADAPTERHISTORYVR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_nimchatlist, LAYOUT_ADAPTERNIMCHATLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_nimcontact, LAYOUT_ADAPTERNIMCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_nothing, LAYOUT_ADAPTERNOTHING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_receive_apply_grant_phone, LAYOUT_ADAPTERRECEIVEAPPLYGRANTPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_receive_audio, LAYOUT_ADAPTERRECEIVEAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_receive_guide_contact_card, LAYOUT_ADAPTERRECEIVEGUIDECONTACTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_receive_house_info_card, LAYOUT_ADAPTERRECEIVEHOUSEINFOCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_receive_house_info_granted_phone, LAYOUT_ADAPTERRECEIVEHOUSEINFOGRANTEDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_receive_housecard, LAYOUT_ADAPTERRECEIVEHOUSECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_receive_image, LAYOUT_ADAPTERRECEIVEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_receive_invite_make_call_card, LAYOUT_ADAPTERRECEIVEINVITEMAKECALLCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_receive_join_group_card, LAYOUT_ADAPTERRECEIVEJOINGROUPCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_receive_let_b_call_c, LAYOUT_ADAPTERRECEIVELETBCALLC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_receive_location, LAYOUT_ADAPTERRECEIVELOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_receive_sendappraise, LAYOUT_ADAPTERRECEIVESENDAPPRAISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_receive_sticker, LAYOUT_ADAPTERRECEIVESTICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_receive_tel, LAYOUT_ADAPTERRECEIVETEL);
    // adapter_receive_tel2 is a layout of its own with its own number and binding class. It needs
    // separate entries here, in the switch and in InnerLayoutIdLookup, apart from
    // adapter_receive_tel.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_receive_tel2, LAYOUT_ADAPTERRECEIVETEL2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_receive_txt, LAYOUT_ADAPTERRECEIVETXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_receive_vr, LAYOUT_ADAPTERRECEIVEVR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_receive_wechat_card, LAYOUT_ADAPTERRECEIVEWECHATCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_receive_zm, LAYOUT_ADAPTERRECEIVEZM);
    // Numbers 39 to 50, the send layouts up to adapter_send_virtualhousecard, are the last ones
    // served by the first switch method; the run continues past 50 into the second bucket.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_send_audio, LAYOUT_ADAPTERSENDAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_send_house_info_card, LAYOUT_ADAPTERSENDHOUSEINFOCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_send_housecard, LAYOUT_ADAPTERSENDHOUSECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_send_image, LAYOUT_ADAPTERSENDIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_send_invite_make_call_card, LAYOUT_ADAPTERSENDINVITEMAKECALLCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_send_let_b_call_c, LAYOUT_ADAPTERSENDLETBCALLC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_send_location, LAYOUT_ADAPTERSENDLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_send_sticker, LAYOUT_ADAPTERSENDSTICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_send_tel, LAYOUT_ADAPTERSENDTEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_send_tf_circle_post_card, LAYOUT_ADAPTERSENDTFCIRCLEPOSTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_send_txt, LAYOUT_ADAPTERSENDTXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_send_virtualhousecard, LAYOUT_ADAPTERSENDVIRTUALHOUSECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_send_vr, LAYOUT_ADAPTERSENDVR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_send_wechat_card, LAYOUT_ADAPTERSENDWECHATCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_tf_circle_post_card, LAYOUT_ADAPTERTFCIRCLEPOSTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_tip, LAYOUT_ADAPTERTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_tipwithtext, LAYOUT_ADAPTERTIPWITHTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_unknow_attachment, LAYOUT_ADAPTERUNKNOWATTACHMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_words_link, LAYOUT_ADAPTERWORDSLINK);
    // Numbers 58 to 67 from here on fall in the second bucket and are served by
    // internalGetViewDataBinding1, together with the adapter layouts numbered 51 to 57 above.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nimchatlist, LAYOUT_FRAGMENTNIMCHATLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nimcontact, LAYOUT_FRAGMENTNIMCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nimconversation, LAYOUT_FRAGMENTNIMCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nimconversationhistory, LAYOUT_FRAGMENTNIMCONVERSATIONHISTORY);
    // nim_message_activity_text_layout has no adapter_, fragment_ or view_ prefix. The lookup only
    // needs the resource id, so any layout name works as long as all three tables and the tag
    // string use it identically.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nim_message_activity_text_layout, LAYOUT_NIMMESSAGEACTIVITYTEXTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_msgitem_avatar, LAYOUT_VIEWMSGITEMAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_msgitem_date, LAYOUT_VIEWMSGITEMDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_msgitem_display_name, LAYOUT_VIEWMSGITEMDISPLAYNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_msgitem_house, LAYOUT_VIEWMSGITEMHOUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_msgitem_send_oper, LAYOUT_VIEWMSGITEMSENDOPER);
  }

  /**
   * Builds the binding for internal numbers 1 to 50, the first bucket chosen by getDataBinder.
   * Each case accepts exactly one tag string, made of "layout/", the layout name and "_0". On a
   * match it passes the component and root view to that layout's binding constructor. Once the
   * layout number has matched, a wrong tag is treated as an error rather than a miss, so the
   * caller gets an exception, never null.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // internalId is the number from INTERNAL_LAYOUT_ID_LOOKUP, not the R.layout id, which is why
    // the case labels are the LAYOUT_ constants.
    switch(internalId) {
      // Every case has the same shape: one tag comparison, one constructor call, one throw. A new
      // layout needs a case in whichever method its number's bucket selects.
      case  LAYOUT_ADAPTERAGREEGRANTPHONE: {
        // The literal is the receiver of equals, so a tag that is not a String compares unequal
        // and falls to the throw. A tag of "layout/adapter_agree_grant_phone_1", for example,
        // fails here even though the layout number matched.
        if ("layout/adapter_agree_grant_phone_0".equals(tag)) {
          return new AdapterAgreeGrantPhoneBindingImpl(component, view);
        }
        // String concatenation renders the tag through its toString, so the message shows what the
        // view actually carried, whatever its type.
        throw new IllegalArgumentException("The tag for adapter_agree_grant_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERAGREESENDHOUSEINFO: {
        if ("layout/adapter_agree_send_house_info_0".equals(tag)) {
          return new AdapterAgreeSendHouseInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_agree_send_house_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERAPPLYGRANTPHONE: {
        if ("layout/adapter_apply_grant_phone_0".equals(tag)) {
          return new AdapterApplyGrantPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_apply_grant_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERBLANK: {
        if ("layout/adapter_blank_0".equals(tag)) {
          return new AdapterBlankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_blank is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCONTACTTITLE: {
        if ("layout/adapter_contacttitle_0".equals(tag)) {
          return new AdapterContacttitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_contacttitle is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERGENERALTIPS: {
        if ("layout/adapter_general_tips_0".equals(tag)) {
          return new AdapterGeneralTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_general_tips is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERGETUSERPHONEAUTH: {
        if ("layout/adapter_get_user_phone_auth_0".equals(tag)) {
          return new AdapterGetUserPhoneAuthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_get_user_phone_auth is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERHELPCHATBUILDLINK: {
        if ("layout/adapter_help_chat_build_link_0".equals(tag)) {
          return new AdapterHelpChatBuildLinkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_help_chat_build_link is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERHISTORYAUDIO: {
        if ("layout/adapter_history_audio_0".equals(tag)) {
          return new AdapterHistoryAudioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_history_audio is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERHISTORYHOUSECARD: {
        if ("layout/adapter_history_housecard_0".equals(tag)) {
          return new AdapterHistoryHousecardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_history_housecard is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERHISTORYIMAGE: {
        if ("layout/adapter_history_image_0".equals(tag)) {
          return new AdapterHistoryImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_history_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERHISTORYLOCATION: {
        if ("layout/adapter_history_location_0".equals(tag)) {
          return new AdapterHistoryLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_history_location is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERHISTORYSTICKER: {
        if ("layout/adapter_history_sticker_0".equals(tag)) {
          return new AdapterHistoryStickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_history_sticker is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERHISTORYTXT: {
        if ("layout/adapter_history_txt_0".equals(tag)) {
          return new AdapterHistoryTxtBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_history_txt is invalid. Received: " + tag);
      }
      // adapter_history_unknown is matched only by its own number and exact tag; nothing here
      // falls back to this binding when another tag is unrecognised.
      case  LAYOUT_ADAPTERHISTORYUNKNOWN: {
        if ("layout/adapter_history_unknown_0".equals(tag)) {
          return new AdapterHistoryUnknownBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_history_unknown is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERHISTORYVR: {
        if ("layout/adapter_history_vr_0".equals(tag)) {
          return new AdapterHistoryVrBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_history_vr is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERNIMCHATLIST: {
        if ("layout/adapter_nimchatlist_0".equals(tag)) {
          return new AdapterNimchatlistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_nimchatlist is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERNIMCONTACT: {
        if ("layout/adapter_nimcontact_0".equals(tag)) {
          return new AdapterNimcontactBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_nimcontact is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERNOTHING: {
        if ("layout/adapter_nothing_0".equals(tag)) {
          return new AdapterNothingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_nothing is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERRECEIVEAPPLYGRANTPHONE: {
        if ("layout/adapter_receive_apply_grant_phone_0".equals(tag)) {
          return new AdapterReceiveApplyGrantPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_receive_apply_grant_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERRECEIVEAUDIO: {
        if ("layout/adapter_receive_audio_0".equals(tag)) {
          return new AdapterReceiveAudioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_receive_audio is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERRECEIVEGUIDECONTACTCARD: {
        if ("layout/adapter_receive_guide_contact_card_0".equals(tag)) {
          return new AdapterReceiveGuideContactCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_receive_guide_contact_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERRECEIVEHOUSEINFOCARD: {
        if ("layout/adapter_receive_house_info_card_0".equals(tag)) {
          return new AdapterReceiveHouseInfoCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_receive_house_info_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERRECEIVEHOUSEINFOGRANTEDPHONE: {
        if ("layout/adapter_receive_house_info_granted_phone_0".equals(tag)) {
          return new AdapterReceiveHouseInfoGrantedPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_receive_house_info_granted_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERRECEIVEHOUSECARD: {
        if ("layout/adapter_receive_housecard_0".equals(tag)) {
          return new AdapterReceiveHousecardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_receive_housecard is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERRECEIVEIMAGE: {
        if ("layout/adapter_receive_image_0".equals(tag)) {
          return new AdapterReceiveImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_receive_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERRECEIVEINVITEMAKECALLCARD: {
        if ("layout/adapter_receive_invite_make_call_card_0".equals(tag)) {
          return new AdapterReceiveInviteMakeCallCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_receive_invite_make_call_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERRECEIVEJOINGROUPCARD: {
        if ("layout/adapter_receive_join_group_card_0".equals(tag)) {
          return new AdapterReceiveJoinGroupCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_receive_join_group_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERRECEIVELETBCALLC: {
        if ("layout/adapter_receive_let_b_call_c_0".equals(tag)) {
          return new AdapterReceiveLetBCallCBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_receive_let_b_call_c is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERRECEIVELOCATION: {
        if ("layout/adapter_receive_location_0".equals(tag)) {
          return new AdapterReceiveLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_receive_location is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERRECEIVESENDAPPRAISE: {
        if ("layout/adapter_receive_sendappraise_0".equals(tag)) {
          return new AdapterReceiveSendappraiseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_receive_sendappraise is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERRECEIVESTICKER: {
        if ("layout/adapter_receive_sticker_0".equals(tag)) {
          return new AdapterReceiveStickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_receive_sticker is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERRECEIVETEL: {
        if ("layout/adapter_receive_tel_0".equals(tag)) {
          return new AdapterReceiveTelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_receive_tel is invalid. Received: " + tag);
      }
      // Number 34 is checked against its own tag only. A view tagged for adapter_receive_tel that
      // reaches this case throws rather than binding as the neighbouring layout.
      case  LAYOUT_ADAPTERRECEIVETEL2: {
        if ("layout/adapter_receive_tel2_0".equals(tag)) {
          return new AdapterReceiveTel2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_receive_tel2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERRECEIVETXT: {
        if ("layout/adapter_receive_txt_0".equals(tag)) {
          return new AdapterReceiveTxtBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_receive_txt is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERRECEIVEVR: {
        if ("layout/adapter_receive_vr_0".equals(tag)) {
          return new AdapterReceiveVrBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_receive_vr is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERRECEIVEWECHATCARD: {
        if ("layout/adapter_receive_wechat_card_0".equals(tag)) {
          return new AdapterReceiveWechatCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_receive_wechat_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERRECEIVEZM: {
        if ("layout/adapter_receive_zm_0".equals(tag)) {
          return new AdapterReceiveZmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_receive_zm is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERSENDAUDIO: {
        if ("layout/adapter_send_audio_0".equals(tag)) {
          return new AdapterSendAudioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_send_audio is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERSENDHOUSEINFOCARD: {
        if ("layout/adapter_send_house_info_card_0".equals(tag)) {
          return new AdapterSendHouseInfoCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_send_house_info_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERSENDHOUSECARD: {
        if ("layout/adapter_send_housecard_0".equals(tag)) {
          return new AdapterSendHousecardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_send_housecard is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERSENDIMAGE: {
        if ("layout/adapter_send_image_0".equals(tag)) {
          return new AdapterSendImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_send_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERSENDINVITEMAKECALLCARD: {
        if ("layout/adapter_send_invite_make_call_card_0".equals(tag)) {
          return new AdapterSendInviteMakeCallCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_send_invite_make_call_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERSENDLETBCALLC: {
        if ("layout/adapter_send_let_b_call_c_0".equals(tag)) {
          return new AdapterSendLetBCallCBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_send_let_b_call_c is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERSENDLOCATION: {
        if ("layout/adapter_send_location_0".equals(tag)) {
          return new AdapterSendLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_send_location is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERSENDSTICKER: {
        if ("layout/adapter_send_sticker_0".equals(tag)) {
          return new AdapterSendStickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_send_sticker is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERSENDTEL: {
        if ("layout/adapter_send_tel_0".equals(tag)) {
          return new AdapterSendTelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_send_tel is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERSENDTFCIRCLEPOSTCARD: {
        if ("layout/adapter_send_tf_circle_post_card_0".equals(tag)) {
          return new AdapterSendTfCirclePostCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_send_tf_circle_post_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERSENDTXT: {
        if ("layout/adapter_send_txt_0".equals(tag)) {
          return new AdapterSendTxtBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_send_txt is invalid. Received: " + tag);
      }
      // Number 50 is the last case of this method. A case for 51 placed here would never be
      // reached, because getDataBinder sends 51 to internalGetViewDataBinding1.
      case  LAYOUT_ADAPTERSENDVIRTUALHOUSECARD: {
        if ("layout/adapter_send_virtualhousecard_0".equals(tag)) {
          return new AdapterSendVirtualhousecardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_send_virtualhousecard is invalid. Received: " + tag);
      }
    }
    // Reached only for a number with no case here. getDataBinder passes this method only numbers 1
    // to 50, and each of them has a case that returns or throws.
    return null;
  }

  /**
   * Second bucket: internal numbers 51 to 67, reached from getDataBinder when (number - 1) / 50 is
   * 1. The cases follow the same tag check and throw rule as internalGetViewDataBinding0.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Number 51: (51 - 1) / 50 = 1 routes it here, so this is the first case of the bucket.
      case  LAYOUT_ADAPTERSENDVR: {
        if ("layout/adapter_send_vr_0".equals(tag)) {
          return new AdapterSendVrBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_send_vr is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERSENDWECHATCARD: {
        if ("layout/adapter_send_wechat_card_0".equals(tag)) {
          return new AdapterSendWechatCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_send_wechat_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERTFCIRCLEPOSTCARD: {
        if ("layout/adapter_tf_circle_post_card_0".equals(tag)) {
          return new AdapterTfCirclePostCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_tf_circle_post_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERTIP: {
        if ("layout/adapter_tip_0".equals(tag)) {
          return new AdapterTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERTIPWITHTEXT: {
        if ("layout/adapter_tipwithtext_0".equals(tag)) {
          return new AdapterTipwithtextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_tipwithtext is invalid. Received: " + tag);
      }
      // Reached only through its own layout number; an unrecognised tag in any other case throws
      // instead of landing here.
      case  LAYOUT_ADAPTERUNKNOWATTACHMENT: {
        if ("layout/adapter_unknow_attachment_0".equals(tag)) {
          return new AdapterUnknowAttachmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_unknow_attachment is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERWORDSLINK: {
        if ("layout/adapter_words_link_0".equals(tag)) {
          return new AdapterWordsLinkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_words_link is invalid. Received: " + tag);
      }
      // Fragment layouts share the adapter layouts' numbering and tag rule; nothing in this mapper
      // treats them differently.
      case  LAYOUT_FRAGMENTNIMCHATLIST: {
        if ("layout/fragment_nimchatlist_0".equals(tag)) {
          return new FragmentNimchatlistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_nimchatlist is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNIMCONTACT: {
        if ("layout/fragment_nimcontact_0".equals(tag)) {
          return new FragmentNimcontactBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_nimcontact is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNIMCONVERSATION: {
        if ("layout/fragment_nimconversation_0".equals(tag)) {
          return new FragmentNimconversationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_nimconversation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNIMCONVERSATIONHISTORY: {
        if ("layout/fragment_nimconversationhistory_0".equals(tag)) {
          return new FragmentNimconversationhistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_nimconversationhistory is invalid. Received: " + tag);
      }
      // The tag string keeps the full layout name, with the same "layout/" prefix and "_0" suffix
      // as every other case in both methods.
      case  LAYOUT_NIMMESSAGEACTIVITYTEXTLAYOUT: {
        if ("layout/nim_message_activity_text_layout_0".equals(tag)) {
          return new NimMessageActivityTextLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nim_message_activity_text_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMSGITEMAVATAR: {
        if ("layout/view_msgitem_avatar_0".equals(tag)) {
          return new ViewMsgitemAvatarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_msgitem_avatar is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMSGITEMDATE: {
        if ("layout/view_msgitem_date_0".equals(tag)) {
          return new ViewMsgitemDateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_msgitem_date is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMSGITEMDISPLAYNAME: {
        if ("layout/view_msgitem_display_name_0".equals(tag)) {
          return new ViewMsgitemDisplayNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_msgitem_display_name is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMSGITEMHOUSE: {
        if ("layout/view_msgitem_house_0".equals(tag)) {
          return new ViewMsgitemHouseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_msgitem_house is invalid. Received: " + tag);
      }
      // Number 67, the highest in use; (67 - 1) / 50 = 1 keeps it in this method.
      case  LAYOUT_VIEWMSGITEMSENDOPER: {
        if ("layout/view_msgitem_send_oper_0".equals(tag)) {
          return new ViewMsgitemSendOperBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_msgitem_send_oper is invalid. Received: " + tag);
      }
    }
    // Same fallback as in the first bucket: never reached for the numbers 51 to 67 that
    // getDataBinder passes here.
    return null;
  }

  /**
   * The binding runtime calls this to turn an inflated root view into its binding object. The
   * R.layout id is translated to an internal number, and the root view must carry a non-null tag.
   * The number's bucket then picks which switch method builds the binding. The view itself must be
   * non-null, since its tag is read directly.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key that was never put, so a layout id not listed in the
    // static block comes back as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown layouts skip every check and fall through to the null return at the end. Known
    // layouts either get a binding object or cause an exception.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout without a tag is rejected before the switch, so the per-layout comparisons
      // never see null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Splits numbers into groups of 50 by integer division. Number 1 gives 0 / 50 = 0, number 50
      // gives 49 / 50 = 0, number 51 gives 50 / 50 = 1, and number 67 gives 66 / 50 = 1.
      // Subtracting 1 first is what keeps 50 in the first group instead of the second.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for layouts not in INTERNAL_LAYOUT_ID_LOOKUP, and for any number whose bucket has no
    // case here.
    return null;
  }

  /**
   * Overload for a binding whose layout spans several root views. A null or empty array returns
   * null at once. For a known layout, the first view's tag must be non-null, otherwise a
   * RuntimeException is thrown. Every path that does not throw ends in the null return.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is indexed, so a null or empty array cannot raise an exception.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view overload; 0 means the layout is not one of this
    // mapper's.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for unknown layouts, and for known layouts whose first view has a tag.
    return null;
  }

  /**
   * Reverse of the tag check in the switch methods: turns a tag such as "layout/adapter_tip_0"
   * into R.layout.adapter_tip. It returns 0 for null and for any tag not in InnerLayoutIdLookup,
   * so 0 serves as the not-found value, the same convention INTERNAL_LAYOUT_ID_LOOKUP uses.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching InnerLayoutIdLookup, so that holder class is not
    // initialized for it.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs its static block, so the 67-entry map is
    // built on the first non-null call rather than when this class loads. Matching is exact and
    // case-sensitive: "layout/adapter_tip_0" is found, "layout/adapter_tip" is not.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw a NullPointerException, so a miss is turned into 0
    // before the int is returned.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name through InnerBrLookup. Ids 0 to 7 have names, and
   * any other id returns null because SparseArray.get returns null for a missing key. For example,
   * 5 gives "imMessage" and 8 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The table lookup result is returned unchanged, so callers must handle null for ids outside 0
    // to 7.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Supplies the other mappers this one depends on. Each call builds a fresh list holding a single
   * androidx baseAdapters mapper, and the list's capacity of 1 matches that single entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance is created on every call; the caller gets its own list and mapper, and
    // nothing is cached in this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the id-to-name table read by convertBrIdToString. As a separate static class, it is
   * initialized on the first access to sKeys, not when DataBinderMapperImpl loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 8 equals the number of entries put below, ids 0 through 7.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      // Id 0 maps to "_all". Ids 1 to 7 are the variable names in alphabetical order, so the keys
      // are dense and each id has exactly one name.
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "desp");
      sKeys.put(3, "eventImpl");
      sKeys.put(4, "houseInfoCardGrantedPhone");
      sKeys.put(5, "imMessage");
      sKeys.put(6, "nimUserInfo");
      sKeys.put(7, "recentContact");
    }
  }

  /**
   * Holder for the tag-to-layout table read by getLayoutId, the inverse of the tag check in the
   * switch methods. Each key must be the exact string that the matching switch case compares
   * against. Otherwise a tag accepted by getDataBinder would be unknown to getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With the default load factor of 0.75, a HashMap with a requested capacity of 67 gets a table
     * of 128 slots and a resize threshold of 96, so all 67 puts fit without a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(67);

    static {
      // Keys are the full tag strings and values are the R.layout ids, which are also the keys of
      // INTERNAL_LAYOUT_ID_LOOKUP. A duplicate key here would keep only the last layout id put for
      // it.
      sKeys.put("layout/adapter_agree_grant_phone_0", R.layout.adapter_agree_grant_phone);
      sKeys.put("layout/adapter_agree_send_house_info_0", R.layout.adapter_agree_send_house_info);
      sKeys.put("layout/adapter_apply_grant_phone_0", R.layout.adapter_apply_grant_phone);
      sKeys.put("layout/adapter_blank_0", R.layout.adapter_blank);
      sKeys.put("layout/adapter_contacttitle_0", R.layout.adapter_contacttitle);
      sKeys.put("layout/adapter_general_tips_0", R.layout.adapter_general_tips);
      sKeys.put("layout/adapter_get_user_phone_auth_0", R.layout.adapter_get_user_phone_auth);
      sKeys.put("layout/adapter_help_chat_build_link_0", R.layout.adapter_help_chat_build_link);
      sKeys.put("layout/adapter_history_audio_0", R.layout.adapter_history_audio);
      sKeys.put("layout/adapter_history_housecard_0", R.layout.adapter_history_housecard);
      sKeys.put("layout/adapter_history_image_0", R.layout.adapter_history_image);
      sKeys.put("layout/adapter_history_location_0", R.layout.adapter_history_location);
      sKeys.put("layout/adapter_history_sticker_0", R.layout.adapter_history_sticker);
      sKeys.put("layout/adapter_history_txt_0", R.layout.adapter_history_txt);
      sKeys.put("layout/adapter_history_unknown_0", R.layout.adapter_history_unknown);
      sKeys.put("layout/adapter_history_vr_0", R.layout.adapter_history_vr);
      sKeys.put("layout/adapter_nimchatlist_0", R.layout.adapter_nimchatlist);
      sKeys.put("layout/adapter_nimcontact_0", R.layout.adapter_nimcontact);
      sKeys.put("layout/adapter_nothing_0", R.layout.adapter_nothing);
      sKeys.put("layout/adapter_receive_apply_grant_phone_0", R.layout.adapter_receive_apply_grant_phone);
      sKeys.put("layout/adapter_receive_audio_0", R.layout.adapter_receive_audio);
      sKeys.put("layout/adapter_receive_guide_contact_card_0", R.layout.adapter_receive_guide_contact_card);
      sKeys.put("layout/adapter_receive_house_info_card_0", R.layout.adapter_receive_house_info_card);
      sKeys.put("layout/adapter_receive_house_info_granted_phone_0", R.layout.adapter_receive_house_info_granted_phone);
      sKeys.put("layout/adapter_receive_housecard_0", R.layout.adapter_receive_housecard);
      sKeys.put("layout/adapter_receive_image_0", R.layout.adapter_receive_image);
      sKeys.put("layout/adapter_receive_invite_make_call_card_0", R.layout.adapter_receive_invite_make_call_card);
      sKeys.put("layout/adapter_receive_join_group_card_0", R.layout.adapter_receive_join_group_card);
      sKeys.put("layout/adapter_receive_let_b_call_c_0", R.layout.adapter_receive_let_b_call_c);
      sKeys.put("layout/adapter_receive_location_0", R.layout.adapter_receive_location);
      sKeys.put("layout/adapter_receive_sendappraise_0", R.layout.adapter_receive_sendappraise);
      sKeys.put("layout/adapter_receive_sticker_0", R.layout.adapter_receive_sticker);
      sKeys.put("layout/adapter_receive_tel_0", R.layout.adapter_receive_tel);
      sKeys.put("layout/adapter_receive_tel2_0", R.layout.adapter_receive_tel2);
      sKeys.put("layout/adapter_receive_txt_0", R.layout.adapter_receive_txt);
      sKeys.put("layout/adapter_receive_vr_0", R.layout.adapter_receive_vr);
      sKeys.put("layout/adapter_receive_wechat_card_0", R.layout.adapter_receive_wechat_card);
      sKeys.put("layout/adapter_receive_zm_0", R.layout.adapter_receive_zm);
      sKeys.put("layout/adapter_send_audio_0", R.layout.adapter_send_audio);
      sKeys.put("layout/adapter_send_house_info_card_0", R.layout.adapter_send_house_info_card);
      sKeys.put("layout/adapter_send_housecard_0", R.layout.adapter_send_housecard);
      sKeys.put("layout/adapter_send_image_0", R.layout.adapter_send_image);
      sKeys.put("layout/adapter_send_invite_make_call_card_0", R.layout.adapter_send_invite_make_call_card);
      sKeys.put("layout/adapter_send_let_b_call_c_0", R.layout.adapter_send_let_b_call_c);
      sKeys.put("layout/adapter_send_location_0", R.layout.adapter_send_location);
      sKeys.put("layout/adapter_send_sticker_0", R.layout.adapter_send_sticker);
      sKeys.put("layout/adapter_send_tel_0", R.layout.adapter_send_tel);
      sKeys.put("layout/adapter_send_tf_circle_post_card_0", R.layout.adapter_send_tf_circle_post_card);
      sKeys.put("layout/adapter_send_txt_0", R.layout.adapter_send_txt);
      sKeys.put("layout/adapter_send_virtualhousecard_0", R.layout.adapter_send_virtualhousecard);
      sKeys.put("layout/adapter_send_vr_0", R.layout.adapter_send_vr);
      sKeys.put("layout/adapter_send_wechat_card_0", R.layout.adapter_send_wechat_card);
      sKeys.put("layout/adapter_tf_circle_post_card_0", R.layout.adapter_tf_circle_post_card);
      sKeys.put("layout/adapter_tip_0", R.layout.adapter_tip);
      sKeys.put("layout/adapter_tipwithtext_0", R.layout.adapter_tipwithtext);
      sKeys.put("layout/adapter_unknow_attachment_0", R.layout.adapter_unknow_attachment);
      sKeys.put("layout/adapter_words_link_0", R.layout.adapter_words_link);
      sKeys.put("layout/fragment_nimchatlist_0", R.layout.fragment_nimchatlist);
      sKeys.put("layout/fragment_nimcontact_0", R.layout.fragment_nimcontact);
      sKeys.put("layout/fragment_nimconversation_0", R.layout.fragment_nimconversation);
      sKeys.put("layout/fragment_nimconversationhistory_0", R.layout.fragment_nimconversationhistory);
      sKeys.put("layout/nim_message_activity_text_layout_0", R.layout.nim_message_activity_text_layout);
      sKeys.put("layout/view_msgitem_avatar_0", R.layout.view_msgitem_avatar);
      sKeys.put("layout/view_msgitem_date_0", R.layout.view_msgitem_date);
      sKeys.put("layout/view_msgitem_display_name_0", R.layout.view_msgitem_display_name);
      sKeys.put("layout/view_msgitem_house_0", R.layout.view_msgitem_house);
      // Last of 67 entries, one per internal layout number, so every layout that getDataBinder can
      // bind has a tag that getLayoutId can resolve.
      sKeys.put("layout/view_msgitem_send_oper_0", R.layout.view_msgitem_send_oper);
    }
  }
}
