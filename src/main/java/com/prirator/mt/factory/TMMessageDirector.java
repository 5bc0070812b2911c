/*
 * Drives builders and supplies shared helpers for chat messages. construct runs a builder's head
 * step, then its body step, filling the builder's own TMMessage. The protected helpers build a
 * head-only TMMessage for a command and a protobuf Message from a MessageRequest. createMetaData
 * turns the request's file into a JSON meta string whose picpath holds the file's MD5.
 */
package com.prirator.mt.factory;

import com.prirator.mt.protocol.message.TMMessage;
import com.prirator.mt.protocol.message.msg.MessageRequest;
import com.prirator.mt.protocol.message.protobuf.Messages;
import com.prirator.mt.service.RequestClient;
import com.prirator.mt.utils.MD5Util;

import java.io.File;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：每个TMMessage由头部和body组成
 *
 */
public class TMMessageDirector {
    private TMMessageBuilder builder;

    public TMMessageDirector(TMMessageBuilder builder) {
        this.builder = builder;
    }

    public void construct() {
        builder.createTMMessageHead();
        builder.createTMMessageBody();
    }

    /**
     * Each call builds a new message whose head takes the next client sequence id.
     */
    protected TMMessage createTMMessageHead(String cmd, RequestClient requestClient) {
        TMMessage message = new TMMessage();
        message.setHead(requestClient.getHead(cmd));
        return message;
    }

    protected Messages.Message createTMMessageBody(MessageRequest request) {
        Messages.Message builder = new Messages.Message();
        builder.msg = phraseSendText(request.getMsg());
        builder.userId = request.getToUserId();
        // The server time must be a decimal long string; anything else throws
        // NumberFormatException, which is not caught here.
        builder.timestamp = Long.parseLong(request.getServeTime());
        return builder;
    }

    /**
     * Returns null only if a JSON put fails; otherwise every key is fixed apart from picpath and piccount.
     */
    public String createMetaData(MessageRequest request) {
        JSONObject jobj;
        String sendMeta = null;
        try {
            jobj = new JSONObject();
            jobj.put("chattime", 0);
            jobj.put("filepath", "");
            jobj.put("filesize", 0);
            jobj.put("font", "");
            jobj.put("fontcolor", 0);
            jobj.put("fontsize", 10);
            jobj.put("fontstyle", 0);
            jobj.put("handletype", 0);
            jobj.put("isexe", false);
            jobj.put("msgtype", "0");
            JSONObject picpath = createPicpath(request.getFilePath());
            // piccount is read from picpath before picpath is stored; if hashing the file failed,
            // picpath is empty and piccount is 0.
            jobj.put("piccount", picpath.length());
            // At most one entry under key "0"; piccount gives the number of entries present.
            jobj.put("picpath", picpath);
            jobj.put("recvfilesize", 0);
            jobj.put("sender", "");
            jobj.put("type", "0");
            sendMeta = jobj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return sendMeta;
    }

    // 将文件的MD5码封装成字符串传入
    private JSONObject createPicpath(String filePath) {
        File file = new File(filePath);
        JSONObject jobj = null;
        try {
            // The object exists before the MD5 is read, so an IOException leaves the caller an
            // empty object, not null.
            jobj = new JSONObject();
            jobj.put("0", MD5Util.getFileMD5String(file));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return jobj;
    }

    // 类似于这样的[/:$]
    private String phraseSendText(String string) {
        String newString;
        Matcher mat;
        String oldString;
        Pattern p1 = Pattern.compile("\\[/:.+?\\]");
        mat = p1.matcher(string);
        while (mat.find()) {
            oldString = mat.group();
            // Drops the outer brackets; for example, "hi[/:$]x" becomes "hi/:$x".
            newString = oldString.substring(1, oldString.length() - 1);
            // replace swaps every copy of the token at once. The matcher still scans the original
            // text, so later finds of the same token change nothing further.
            string = string.replace(oldString, newString);
        }
        return string;
    }
}
