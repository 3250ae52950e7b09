/*
 * Sets up and drives the chat client SDK for the app. initHy configures the options and registers
 * a connection listener, hyLogin signs in and loads local data, and logout signs out. The static
 * context, activity and handler are shared by all of these. initHy must run first, because
 * getAppName and the login callbacks read context. setActivity must have been called for the
 * forced-logout redirect to open any screen. A disconnect with code 206 wipes the stored token,
 * user info and push alias, then returns to MainActivity and starts OtherLoginService.
 */
package com.pribezo.meteordog.utils.hy;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.pribezo.meteordog.MainActivity;
import com.pribezo.meteordog.ReleaseService.OtherLoginService;
import com.pribezo.meteordog.chat.HyloginListener;
import com.pribezo.meteordog.stroage.impl.TokenCache;
import com.pribezo.meteordog.stroage.impl.UserInfoCache;
import com.pribezo.meteordog.utils.EmptyUtil;
import com.pribezo.meteordog.utils.JpushAliasUtil;
import com.pribezo.meteordog.utils.LogUtils;
import com.pribezo.meteordog.utils.Utils;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.cache.UserCacheManager;
import com.hyphenate.easeui.utils.MessageEvent;
import com.hyphenate.easeui.utils.MessageNotificationUtil;

import de.greenrobot.event.EventBus;

import java.util.Iterator;
import java.util.List;

public class Hyutil {


	/**
	 * Set only through setActivity; while it is null, the 206 handler clears the data but opens no
	 * screen.
	 */
	private static Activity activity;
	/**
	 * Assigned by initHy before getAppName reads it; every later callback uses this same context.
	 */
	private static Context context;
	private static List<String> selfIds;


	/**
	 * Bound to the Looper of the thread that loaded the class; any message, whatever its what
	 * value, refreshes the unread information.
	 */
	private static Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			MessageNotificationUtil.getUnreadInfomation();

		}
	};


	public static void initHy(Context cn) {
				EMOptions options = new EMOptions();
				// Must be assigned before getAppName, which reads this static field.
				context = cn;
				// 默认添加好友时，是不需要验证的，改成需要验证
				options.setAcceptInvitationAlways(false);
				// 是否自动将消息附件上传到环信服务器，默认为True是使用环信服务器上传下载，如果设为 false，需要开发者自己处理附件消息的上传和下载
				options.setAutoTransferMessageAttachments(true);
				// 是否自动下载附件类消息的缩略图等，默认为 true 这里和上边这个参数相关联
				options.setAutoDownloadThumbnail(true);
				// 是否自动登录
				options.setAutoLogin(true);

				// 获取到当前进程的id
				int pid = android.os.Process.myPid();
				// 获取到当前app内运行的进程名称
				String processAppName = getAppName(pid);

				// 如果appName为空，默认不是sdk进程，不需要初始化sdk
				if (processAppName == null||!processAppName.equalsIgnoreCase("com.pribezo.meteordog")) {
					// A process named, for example, "com.pribezo.meteordog:push", or a pid with no
					// match, stops here, so the SDK and its listener are set up only in the main
					// app process.
					return;
				}

				// 初始化EaseUI
				EaseUI.getInstance().init(cn, options);
				EMClient.getInstance().setDebugMode(true);
                MessageNotificationUtil.init(cn);

				// 添加网络连接的监听
				EMClient.getInstance().addConnectionListener(new MyConnectionListener());

	}

    /**
     * Instance method, unlike the rest of the class, so it needs a Hyutil object to call.
     */
    public void setNick(String nickname){
        EMClient.getInstance().updateCurrentUserNick(nickname);
    }

	/**
	 * Scans the running processes for the given pid and returns its name, or null when no entry
	 * matches.
	 */
	private static String getAppName(int pID) {
		String processName = null;
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List l = am.getRunningAppProcesses();
		Iterator i = l.iterator();
		context.getPackageManager();
		while (i.hasNext()) {
			ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) (i.next());
			try {
				if (info.pid == pID) {
					processName = info.processName;
					return processName;
				}
			} catch (Exception e) {
			}
		}
		return processName;
	}

	public static void logout(){
        LogUtils.i("---","logout");

        // The local unread count is zeroed right away; the count-0 EventBus event is posted only
        // when the SDK reports success, and errors are ignored.
        MessageNotificationUtil.count = 0;
		EMClient.getInstance().logout(true, new EMCallBack() {
			@Override
			public void onSuccess() {
				MessageEvent messageEvent = new MessageEvent();
				messageEvent.setCount(0);
				EventBus.getDefault().post(messageEvent);
			}

			@Override
			public void onError(int i, String s) {

			}

			@Override
			public void onProgress(int i, String s) {

			}
		});
	}

	/**
	 * Stores the activity. The disconnect handler needs it to start screens on its UI thread.
	 */
	public static void setActivity(Activity ac){
		activity = ac;
	}

	public static void autoLogin(String userName,String password){
		if (EMClient.getInstance().isConnected()){
			return;
		}
	}



	/**
	 * Does nothing when either credential is empty or when the SDK already holds an earlier login,
	 * so in those cases the listener gets no callback.
	 */
	public static void hyLogin(String userName,String password,final HyloginListener listener){
		LogUtils.i("---","login-username-"+userName);
		if (EmptyUtil.isEmpty(userName)||EmptyUtil.isEmpty(password)){
			return;
		}else {
			if (!EMClient.getInstance().isLoggedInBefore()){
				EMClient.getInstance().login(userName,password,new EMCallBack() {
					@Override
					public void onSuccess() {
						Log.i("---","登录聊天服务成功！");

						// Posted through the handler so that the unread refresh runs on the
						// handler's thread rather than on the SDK callback thread.
						handler.sendEmptyMessage(0);

						EMClient.getInstance().groupManager().loadAllGroups();
						EMClient.getInstance().chatManager().loadAllConversations();
						// The nickname is pushed only when cached user info exists; otherwise it
						// is left unchanged.
						if (UserInfoCache.getUserInfoCache(context).dataBean!=null){
							EMClient.getInstance().updateCurrentUserNick(UserInfoCache.getUserInfoCache(context).dataBean.getNickname());
						}
						// At a login the token is saved before the user's info has come back.
						if (Utils.isLogin(context) && UserInfoCache.getUserInfoCache(context).dataBean != null){
							// Saves the current user's avatar and nickname in the local user cache
							// under the chat user id.
							UserCacheManager.saveUserInfo(EMClient.getInstance().getCurrentUser(), UserInfoCache.getUserInfoCache(context).dataBean.getAvatarUrl(), UserInfoCache.getUserInfoCache(context).dataBean.getNickname());
						}
						if (listener != null){
							// The listener hears of success only after all the steps above have
							// run.
							listener.onSuccess();
						}
					}

					@Override
					public void onProgress(int progress, String status) {
						if (listener != null){
							listener.onProgress(progress,status);
						}
					}

					@Override
					public void onError(int code, String message) {
						if (listener != null){
							listener.onError(code,message);
						}
						Log.i("---","登录聊天服务器失败！");
					}
				});
			}
		}
	}

	/**
	 * 实现ConnectionListener接口
	 */
	private static class MyConnectionListener implements EMConnectionListener {
		@Override
		public void onConnected() {
			LogUtils.i("---","onconnected");
		}

		@Override
		public void onDisconnected(final int error) {
			LogUtils.i("---","onDisconnected--"+error);
			// 206: 帐号在其他设备登录
			if (error == 206) {
					// Only code 206 takes this path; any other code is just logged. Steps run in
					// this order: SDK logout, token, push alias, user info, then the "logout"
					// EventBus broadcast.
					EMClient.getInstance().logout(true);
					TokenCache tokenCache = TokenCache.getLoginCache(context);
					tokenCache.del();
					// 将别名清除
					JpushAliasUtil.getJpushAliasUtil().deteleJpushAlias(context);
					UserInfoCache userInfoCache = UserInfoCache.getUserInfoCache(context);
					userInfoCache.del();

					EventBus.getDefault().post("logout");

                // Reset to 0 after the broadcast, as logout() also does.
                MessageNotificationUtil.count = 0;

					if (activity != null){
						// Runs on the stored activity's UI thread: the activity starts
						// MainActivity, and the service is started through the stored context.
						activity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								Intent i = new Intent(activity,MainActivity.class);
								activity.startActivity(i);

								Intent intent = new Intent(activity, OtherLoginService.class);
								context.startService(intent);
							}
						});
					}
			}
		}
	}
}
