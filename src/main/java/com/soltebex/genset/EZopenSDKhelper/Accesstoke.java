/*
 * Fetches an access token by posting the JSON built by GetaccessToken to
 * ApiUrls2.getYsOpenApiUrl() + "api/method" and parsing the reply with Gson into
 * GetaccessTokenResult. When the reply holds a token, it is stored in MyEZOpenSDK, the app key
 * goes to AppState.ezAppKey, and the AppState.ezOpenAccounts entry for that key is added or
 * updated. GetaccessToken also reports the outcome to a Handler, while onlyGetaccessToken only
 * prints errors. Threads are chosen by RxSchedulers.applySchedulers.
 */
package com.soltebex.genset.EZopenSDKhelper;

import a8.soltebex.com.precommon.util.RxSchedulers;

import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.soltebex.common.api.ApiUrls2;
import com.soltebex.common.api.AppState;
import com.soltebex.common.net.base.BaseRepository;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.genset.bean.GetaccessToken;
import com.soltebex.genset.bean.GetaccessTokenResult;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class Accesstoke extends BaseRepository{
	/**
	 * These codes are used as Message.what values; on success the message obj is the token string.
	 */
	public static final int GET_EZOPENSDKACCESSTOKEN_SUCCESS=0x00004564;
	public static final int GET_EZOPENSDKACCESSTOKEN_FAILED=0x00446448;

	public static final void GetaccessToken(final String AppKey,final String Secret, final String Phone, final Handler handler) {
			Observable.create(new Observable.OnSubscribe<String>() {
				@Override
				public void call(Subscriber<? super String> subscriber) {
					// The request is made only when subscribe runs; an exception from posting or
					// parsing ends in onError, which here sends the failure code.
					subscriber.onNext(postJson(ApiUrls2.getYsOpenApiUrl() + "api/method", new GetaccessToken(AppKey,Secret,Phone).getjsonstr()));
				}
			}).map(new Func1<String, GetaccessTokenResult>() {
				@Override
				public GetaccessTokenResult call(String s) {
					return new Gson().fromJson(s, GetaccessTokenResult.class);
				}
			}) .compose(RxSchedulers.<GetaccessTokenResult>applySchedulers()).subscribe(new Subscriber<GetaccessTokenResult>() {
				@Override
				public void onCompleted() {
				}

				@Override
				public void onError(Throwable e) {
					handler.sendEmptyMessage(GET_EZOPENSDKACCESSTOKEN_FAILED);
				}

				@Override
				public void onNext(GetaccessTokenResult o) {
					// A response without a token at any level sends the failure message.
					if (o!=null&&o.getResult()!=null&&o.getResult().getData()!=null&&o.getResult().getData().getAccessToken()!=null) {
						AppState.ezAppKey = AppKey;
						MyEZOpenSDK.getInstance().setAccessToken(o.getResult().getData().getAccessToken());
						String accesstoken = o.getResult().getData().getAccessToken();
						LogUtils.infoWithTag("00000", "获取ezaccesstoken成功");
						// The success message is sent before the account list is updated.
						Message message =handler.obtainMessage(GET_EZOPENSDKACCESSTOKEN_SUCCESS,accesstoken);
						handler.sendMessage(message);
						// contains compares against an instance built from the app key alone, so
						// matching depends on EZOpenAccount equality. The loop then sets the token
						// on every entry whose getAppkey equals AppKey.
						if (!AppState.ezOpenAccounts.contains(new EZOpenAccount(AppKey))) {
							AppState.ezOpenAccounts.add(new EZOpenAccount(AppKey,o.getResult().getData().getAccessToken()));
						}else {
							for (EZOpenAccount ezOpenAccount : AppState.ezOpenAccounts) {
								if (ezOpenAccount.getAppkey().equals(AppKey)) {
									ezOpenAccount.setAccessToken(o.getResult().getData().getAccessToken());
								}
							}
						}
					} else {
						handler.sendEmptyMessage(GET_EZOPENSDKACCESSTOKEN_FAILED);
					}
				}
			});
	}

	public static final void onlyGetaccessToken(final String AppKey,final String Secret, final String Phone) {
			Observable.create(new Observable.OnSubscribe<String>() {
				@Override
				public void call(Subscriber<? super String> subscriber) {
					subscriber.onNext(postJson(ApiUrls2.getYsOpenApiUrl() + "api/method", new GetaccessToken(AppKey,Secret,Phone).getjsonstr()));
				}
			}).map(new Func1<String, GetaccessTokenResult>() {
				@Override
				public GetaccessTokenResult call(String s) {
					return new Gson().fromJson(s, GetaccessTokenResult.class);
				}
			}) .compose(RxSchedulers.<GetaccessTokenResult>applySchedulers()).subscribe(new Subscriber<GetaccessTokenResult>() {
				@Override
				public void onCompleted() {
				}

				@Override
				public void onError(Throwable e) {
					e.printStackTrace();
				}

				@Override
				public void onNext(GetaccessTokenResult o) {
					// Failed or tokenless replies change no state and report nothing to the
					// caller.
					if (o!=null&&o.getResult()!=null&&o.getResult().getData()!=null&&o.getResult().getData().getAccessToken()!=null) {
						AppState.ezAppKey = AppKey;
						MyEZOpenSDK.getInstance().setAccessToken(o.getResult().getData().getAccessToken());
						String accesstoken = o.getResult().getData().getAccessToken();
						if (!AppState.ezOpenAccounts.contains(new EZOpenAccount(AppKey))) {
							AppState.ezOpenAccounts.add(new EZOpenAccount(AppKey,o.getResult().getData().getAccessToken()));
						}else {
							for (EZOpenAccount ezOpenAccount : AppState.ezOpenAccounts) {
								if (ezOpenAccount.getAppkey().equals(AppKey)) {
									ezOpenAccount.setAccessToken(o.getResult().getData().getAccessToken());
								}
							}
						}
					}
				}
			});
	}

}
