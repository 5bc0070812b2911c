/*
 * Turns a custom message string of the form {"type":code,"data":{...}} into the matching
 * attachment subclass, and builds that same string shape from a code and data object. parse reads
 * the type code, picks a subclass by CustomAttachmentType and feeds it the data object through
 * fromJson; packData does the reverse. The two methods agree only through the "type" and "data"
 * key names, so changing a key stops parse from reading strings made with the old one.
 */
package com.lanberen.nimlibrary.extension;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomAttachParser implements MsgAttachmentParser {

    private static final String KEY_TYPE = "type";
    private static final String KEY_DATA = "data";

    @Override
    public MsgAttachment parse(String json) {
        // Starts null but every path below assigns it, including the catch, so parse never returns
        // null.
        CustomAttachment attachment = null;
        try {
            JSONObject object = new JSONObject(json);
            // getInt throws when "type" is missing or not a number; the catch below then yields a
            // DefaultCustomAttachment.
            int type = object.getInt(KEY_TYPE);
            // This check comes before "data" is read, so this type parses even when the payload
            // has no data key. For example, packData(CustomAttachmentType.GET_USER_PHONE_AUTH,
            // null) gives a string with only the type key, which succeeds here. An empty object is
            // handed to fromJson whatever data was sent.
            if (type == CustomAttachmentType.GET_USER_PHONE_AUTH) {
                attachment = new GetUserPhoneAuthAttachment();
                JSONObject data = new JSONObject();
                attachment.fromJson(data);
                return attachment;
            }
            // For every other type a missing or non-object "data" throws, so such payloads end up
            // as DefaultCustomAttachment without fromJson being called.
            JSONObject data = object.getJSONObject(KEY_DATA);
            // Each case uses the subclass's package-private no-arg constructor, which sets the
            // type code. A new type needs a constant, a subclass and a case here, or it falls
            // through to default.
            switch (type) {
                case CustomAttachmentType.Sticker:
                    attachment = new StickerAttachment();
                    break;
                case CustomAttachmentType.VR:
                    attachment = new VRAttachment();
                    break;
                case CustomAttachmentType.HOUSE:
                    attachment = new HouseAttachment();
                    break;
                case CustomAttachmentType.TEL:
                    attachment = new TelAttachment();
                    break;
                case CustomAttachmentType.SENDAPPRAISE:
                    attachment = new SendAppraiseAttachment();
                    break;
                case CustomAttachmentType.FINISHAPPRAISE:
                    attachment = new FinishAppraiseAttachment();
                    break;
                case CustomAttachmentType.TEL2:
                    attachment = new Tel2Attachment();
                    break;
                case CustomAttachmentType.SENDAPPRAISE2:
                    attachment = new SendAppraise2Attachment();
                    break;
                case CustomAttachmentType.AGREE_SEND_HOUSE_INFO_CARD:
                    attachment = new AgreeSendHouseInfoAttachment();
                    break;
                case CustomAttachmentType.SENDZM:
                    attachment = new SendZMAttachment();
                    break;
                case CustomAttachmentType.FINISHZM:
                    attachment = new FinishZMAttachment();
                    break;
                case CustomAttachmentType.HOUSE_INFO_CARD:
                    attachment = new HouseInfoCardAttachment();
                    break;
                case CustomAttachmentType.HOUSE_INFO_GRANTED_PHONE_CARD:
                    attachment = new HouseInfoGrantedPhoneAttachment();
                    break;
                case CustomAttachmentType.APPLY_GRANT_PHONE:
                    attachment = new ApplyGrantPhoneAttachment();
                    break;
                case CustomAttachmentType.WORDS_LINK:
                    attachment = new WordsLinkAttachment();
                    break;
                case CustomAttachmentType.GENERAL_TIPS:
                    attachment = new GeneralTipsAttachment();
                    break;
                case CustomAttachmentType.JOIN_GROUP:
                    attachment = new JoinGroupAttachment();
                    break;
                case CustomAttachmentType.HELP_CHAT_BUILD_LINK:
                    attachment = new HelpChatBuildLinkAttachment();
                    break;
                case CustomAttachmentType.AGENTSHOP:
                    attachment=new AgentShopAttachment();
                    break;
                case CustomAttachmentType.LET_B_CALL_C:
                    attachment = new LetBCallCAttachment();
                    break;
                case CustomAttachmentType.GUIDE_CONTACT:
                    attachment = new GuideContactAttachment();
                    break;
                case CustomAttachmentType.VirtualHouse:
                    attachment = new VirtualHouseAttachment();
                    break;
                case CustomAttachmentType.WECHAT_CARD:
                    attachment = new WechatCardAttachment();
                    break;
                case CustomAttachmentType.TF_CIRCLE_POST_CARD:
                    attachment = new TfCirclePostCardAttachment();
                    break;
                case CustomAttachmentType.INVITE_MAKE_CALL:
                    attachment = new InviteMakeCallAttachment();
                    break;
                // Unknown codes, including constants declared in CustomAttachmentType but not
                // listed above, still get an attachment rather than an error.
                default:
                    attachment = new DefaultCustomAttachment();
                    break;
            }
            // If fromJson fails, the catch below replaces this attachment with a
            // DefaultCustomAttachment.
            attachment.fromJson(data);
        } catch (Exception e) {
            e.printStackTrace();
            attachment = new DefaultCustomAttachment();
        }

        return attachment;
    }

    /**
     * For example, packData(CustomAttachmentType.TEL, obj) yields a string holding the TEL code
     * under "type" and obj under "data". With null data the "data" key is left out, which parse
     * accepts only for GET_USER_PHONE_AUTH.
     */
    public static String packData(int type, JSONObject data) {
        JSONObject object = new JSONObject();
        try {
            object.put(KEY_TYPE, type);
            if (data != null) {
                object.put(KEY_DATA, data);
            }

        } catch (JSONException e) {
            // Put errors are only logged, so the returned string may lack keys rather than the
            // call failing.
            e.printStackTrace();
        }
        return object.toString();
    }
}
