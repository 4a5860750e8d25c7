/*
 * Loads one page of sign-in records through OaDataSource and parses it into a Result with PageData
 * of SignIn, delivered as an Observable that runs the request on subscription.
 */
package com.soltebex.oa.repository;

import a8.soltebex.com.precommon.util.RxSchedulers;

import android.text.TextUtils;

import com.soltebex.common.bean.base.PageData;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.utils.GsonUtils;
import com.soltebex.oa.bean.SignIn;
import com.soltebex.oa.net.OaDataSource;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class SignInRepository {


  public static Observable<Result<PageData<SignIn>>> fetchSignIns(int page, Map<String,String> params) {

      Observable o = Observable.create(
      (Observable.OnSubscribe<String>) subscriber -> {
          String jsonStr = OaDataSource.fetchSignInsForCopy(page, params);

          // An empty reply completes the stream without an item, so the map below never receives
          // an empty string and subscribers get only onCompleted.
          if (TextUtils.isEmpty(jsonStr)) {

              subscriber.onCompleted();
          } else {
              subscriber.onNext(jsonStr);
          }

      });
      o = o.map(
              (Func1<String, Result<PageData<SignIn>>>) jsonStr -> GsonUtils.<SignIn>parseResultPageList(jsonStr, SignIn.class)
      );

      return o.compose(RxSchedulers.applySchedulers());

  }
}
