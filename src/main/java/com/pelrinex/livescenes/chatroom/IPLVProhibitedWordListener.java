package com.pelrinex.livescenes.chatroom;

import android.support.annotation.NonNull;

/**
 * Called when content about to be sent contains a prohibited word. All three arguments are
 * declared non-null.
 */
public interface IPLVProhibitedWordListener {

    /**
     * 发送内容命中敏感词
     *
     * @param prohibitedWord   命中的敏感词
     * @param sendingNickname  待发送的昵称
     * @param sendingContent   待发送的内容
     */
    void onSendProhibitedWord(@NonNull String prohibitedWord, @NonNull String sendingNickname, @NonNull String sendingContent);
}
