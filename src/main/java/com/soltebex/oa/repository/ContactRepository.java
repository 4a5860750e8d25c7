/*
 * Keeps the local greenDAO contact table in step with the server and answers contact queries from
 * it. fetchContacts downloads the list for one company, or for every company when the id is 0,
 * parses it and replaces the matching local rows before the caller receives the result.
 * loadContactsResult and searchContacts then read those stored rows without the network. A company
 * id of 0 means every contact in each of these methods. fetchWrapContacts posts new contact data
 * and reports I/O failures as errors.
 */
package com.soltebex.oa.repository;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import a8.soltebex.com.precommon.net.HttpClient2;
import a8.soltebex.com.precommon.net.Param;
import a8.soltebex.com.precommon.util.RxSchedulers;
import a8.soltebex.com.precommon.util.UrlBuilder;

import android.text.Editable;
import android.text.TextUtils;

import com.soltebex.common.api.ApiUrls2;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.utils.GsonUtils;
import com.soltebex.myApplication;
import com.soltebex.oa.bean.Contact;
import com.soltebex.oa.bean.WrapContact;

import greendao.ContactDao;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.QueryBuilder;

import rx.Observable;
import rx.functions.Func1;

public class ContactRepository {
    /**
     * Created when the class is first used, so the application's DAO session must already exist by
     * then. Every method here shares this one DAO.
     */
    private static ContactDao contactDao = myApplication.getDaoSession().getContactDao();

    public static List<Contact> searchContacts(Editable editable, long companyId) {
        // Empty or null text skips the name filter and returns the same rows as
        // loadContactsResult.
        if (TextUtils.isEmpty(editable)) {
            return queryContactsByCompany(companyId);
        }

        QueryBuilder queryBuilder = contactDao.queryBuilder();
        // The text is wrapped in % on both sides. A company id other than 0 is a second condition
        // alongside the name; 0 searches every contact, as in fetchContacts.
        queryBuilder.where(ContactDao.Properties.name.like("%" + editable.toString() + "%"));
        if (companyId != 0) {
            queryBuilder.where(ContactDao.Properties.oaCompanyId.eq(companyId));
        }

        return queryBuilder.list();
    }


    public static Observable<Result<List<Contact>>> loadContactsResult(long companyId) {

        // The Result is built by hand with Code 1 and a fixed message instead of being parsed, so
        // it has the same shape as the Result from fetchContacts.
        return Observable.create((Observable.OnSubscribe<Result<List<Contact>>>) subscriber -> {
            Result<List<Contact>> result = new Result<>();
            result.Code = 1;
            // A companyId of 0 returns every stored contact, as in fetchContacts. Any other value
            // filters by company.
            result.Data = queryContactsByCompany(companyId);
            result.Message = "数据库中的数据";
            subscriber.onNext(result);
        }).compose(RxSchedulers.applySchedulers());

    }

    /**
     * For example, 7 gives only the rows whose oaCompanyId is 7, and 0 gives the whole table.
     * saveContacts uses this to choose which rows to delete.
     */
    private static List<Contact> queryContactsByCompany(long companyId) {
        return (companyId == 0) ? contactDao.loadAll() :
                contactDao.queryBuilder().where(ContactDao.Properties.oaCompanyId.eq(companyId)).list();
    }

    public static Observable<Result<List<Contact>>> fetchContacts(long companyId) {

        return Observable.create((Observable.OnSubscribe<String>) subscriber -> {
            // 0 (no company given) fetches every contact without a companyId parameter. Any other
            // value sends it.
            subscriber.onNext(
                    (companyId == 0) ? fetchAllContactsJson() : fetchContactsJson(companyId)
            );
        }).map(jsonStr -> GsonUtils.parseResultList(jsonStr, Contact.class))
                .map(result -> {
                    // This runs in the map step, so the local table has already been replaced when
                    // the caller receives the result, and a later loadContactsResult with the same
                    // id returns these rows.
                    saveContacts(result.Data, companyId);
                    return result;
                })
                .compose(RxSchedulers.applySchedulers());

    }

    /**
     * On IOException the trace is printed and an empty string is returned, which is then passed to
     * parseResultList like any other body.
     */
    protected static String fetchAllContactsJson() {
        String url = UrlBuilder.build(ApiUrls2.getFindContactsUrl());
        try {
            return HttpClient2.get(url);
        } catch (IOException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return "";
    }

    /**
     * Same as fetchAllContactsJson, but adds companyId as a URL parameter.
     */
    protected static String fetchContactsJson(long companyId) {
        String url = UrlBuilder.build(ApiUrls2.getFindContactsUrl(), new Param("companyId", companyId));
        try {
            return HttpClient2.get(url);
        } catch (IOException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return "";
    }

    /**
     * Deletes the company's current rows, or the whole table when companyId is 0, then inserts the
     * new list, so contacts no longer sent by the server disappear locally. The delete and the
     * insert run as two separate transactions.
     */
    public static void saveContacts(List<Contact> contacts, long companyId) {
        contactDao.deleteInTx(queryContactsByCompany(companyId));
        contactDao.insertOrReplaceInTx(contacts);
    }

    public static boolean saveContact(Contact contact) {
        contactDao.delete(contact);

        return true;
    }

    public static Observable<Result<WrapContact>> fetchWrapContacts(Map<String, String> params) {
        // The URL is built once, when the method is called. params are handed to
        // HttpClient2.request instead of being put into the URL.
        String url = UrlBuilder.build(ApiUrls2.getAddContactUrl());

        Observable o = Observable.create(
                (Observable.OnSubscribe<String>) subscriber -> {
                    String responseBody = "";
                    try {
                        responseBody = HttpClient2.request(url, params);

                    } catch (IOException e) {
                        ThrowableExtension.printStackTrace(e);
                        subscriber.onError(e);
                        return;
                    }
                    // An IOException is sent as an error, unlike fetchContactData,
                    // which completes on an empty body.
                    subscriber.onNext(responseBody);

                });
        o = o.map((Func1<String, Result<WrapContact>>) jsonStr -> GsonUtils.parseResult(jsonStr, WrapContact.class));

        return o.compose(RxSchedulers.applySchedulers());
    }
}
