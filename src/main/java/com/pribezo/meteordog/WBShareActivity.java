/*
 * Reuses the Umeng Weibo share callback activity, adding nothing of its own.
 */
package com.pribezo.meteordog;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {
}
