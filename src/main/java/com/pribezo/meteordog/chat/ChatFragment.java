package com.pribezo.meteordog.chat;

import com.hyphenate.easeui.ui.EaseChatFragment;

/**
 * The chat page ChatActivity hosts for one peer (arguments "userId" and "nickName"). The EaseUI
 * chat page does the work: the messages, sending, the notice line (settextview) and the back key
 * (onBackPressed).
 */
public class ChatFragment extends EaseChatFragment {
}
