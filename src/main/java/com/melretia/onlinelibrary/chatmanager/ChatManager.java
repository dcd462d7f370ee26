/*
 * Holds one shared chat setup object. initSdk stores the Application, points the shared
 * HttpClientManager at the given host and then copies any given headers into it. getChatContext
 * returns null until initSdk has run.
 */
package com.melretia.onlinelibrary.chatmanager;

import app.net.api.user.HttpClientManager;

import android.app.Application;
import android.text.TextUtils;

import java.util.Map;

public class ChatManager {

    private Application chatContext;

    public static class ChatManagerHolder {
        /**
         * Created on the first getInstance call, when this holder class is loaded; JVM class
         * initialization runs it once, even across threads.
         */
        private static ChatManager INSTANCE = new ChatManager();

        private ChatManagerHolder() {
        }
    }

    public static ChatManager getInstance() {
        return ChatManagerHolder.INSTANCE;
    }

    private ChatManager() {

    }

    public void addHeadParam(String key, String value) {
        HttpClientManager.instance.putHeader(key, value);
    }

    public void addHeadParam(Map<String, String> header) {
        for (Map.Entry<String, String> entry : header.entrySet()) {
            // Entries with a null or empty key or value are skipped, which the single-pair
            // overload does not do; the map itself must not be null.
            if (!TextUtils.isEmpty(entry.getKey()) && !TextUtils.isEmpty(entry.getValue())) {
                HttpClientManager.instance.putHeader(entry.getKey(), entry.getValue());
            }
        }
    }

    public Application getChatContext() {
        return chatContext;
    }

    public void initSdk(Application context, String host, Map<String, String> header) {
        chatContext = context;
        HttpClientManager.instance.init(context, host, null, false);
        if (header != null && header.size() > 0) {
            addHeadParam(header);
        }
    }
}
