/*
 * Posts new contact data to the server and reads a device contact's phone numbers, postal
 * addresses and email addresses from the Android contacts provider. The three lookups share one
 * pattern: take the _ID of the row the caller's Cursor is on, query one data table for that
 * contact id and a single column, collect every row's value into a list, and close the query
 * cursor. The upload returns an Observable that emits at most one parsed Result.
 */
package com.soltebex.oa.repository;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import a8.soltebex.com.precommon.net.HttpClient2;
import a8.soltebex.com.precommon.util.RxSchedulers;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.soltebex.common.api.ApiUrls2;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.utils.GsonUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class ContactInfoRepository {

    private static final String TAG = "OAContactRepository";


    /**
     * The request runs only when the Observable is subscribed. An IOException is printed and
     * leaves the body empty, and an empty body completes the stream with no item, so the
     * subscriber then sees neither a Result nor an error.
     */
    public static Observable<Result> fetchContactData(Map<String, String> params) {


        Observable o = Observable.create(
                (Observable.OnSubscribe<String>) subscriber -> {
                    String responseBody = "";
                    try {
                        responseBody = HttpClient2.request(ApiUrls2.getAddContactUrl(), params);
                    } catch (IOException e) {
                        ThrowableExtension.printStackTrace(e);
                    }
                    if (TextUtils.isEmpty(responseBody)) {
                        subscriber.onCompleted();
                    } else {
                        subscriber.onNext(responseBody);
                    }

                });
        // Each non-empty body is parsed into a Result with Object.class as its data type.
        o = o.map((Func1<String, Result>) jsonStr -> GsonUtils.parseResult(jsonStr, Object.class));

        return o.compose(RxSchedulers.applySchedulers());
    }


    /**
     * The caller's cursor must already sit on a contact row and include the _ID column; it is only
     * read here, never moved or closed. For example, with _ID 42 the selection becomes
     * Phone.CONTACT_ID followed by =42.
     */
    public static List<String> getPhoneNumbers(Context mContext, Cursor cursor) {
        int contactId = cursor.getInt(cursor.getColumnIndex(ContactsContract.Contacts._ID));
        String selection = ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + contactId;
        Cursor phoneCursor = mContext.getContentResolver().query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER},
                selection,
                null,
                null);
        // The assert only checks when assertions are enabled; the loop below relies on a non-null
        // cursor.
        assert phoneCursor != null;
        List<String> phoneNumbers = new ArrayList<>();
        // moveToFirst is false for a contact with no numbers, which gives an empty list rather
        // than null.
        if (phoneCursor.moveToFirst()) {
            do {
                phoneNumbers.add(phoneCursor.getString(0));
            } while (phoneCursor.moveToNext());
        }

        phoneCursor.close();
        return phoneNumbers;
    }

    /**
     * This is a method get postal addresses.
     */
    public static List<String> getPostalAddresses(Context mContext, Cursor cursor) {
        // Same steps as getPhoneNumbers against the postal table, collecting the formatted address
        // of each row.
        int contactId = cursor.getInt(cursor.getColumnIndex(ContactsContract.Contacts._ID));
        String selection = ContactsContract.CommonDataKinds.StructuredPostal.CONTACT_ID + "=" + contactId;
        Cursor addressCursor = mContext.getContentResolver().query(
                ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS},
                selection,
                null,
                null);
        assert addressCursor != null;
        List<String> postalAddresses = new ArrayList<>();
        if (addressCursor.moveToFirst()) {
            do {
                postalAddresses.add(addressCursor.getString(0));
            } while (addressCursor.moveToNext());
        }

        addressCursor.close();
        return postalAddresses;
    }

    /**
     * This is a method get E-mail addresses.
     */
    public static List<String> getEmailAddresses(Context mContext, Cursor cursor) {
        // Same steps again against the email table, where Email.DATA holds the address.
        int contactId = cursor.getInt(cursor.getColumnIndex(ContactsContract.Contacts._ID));
        String selection = ContactsContract.CommonDataKinds.Email.CONTACT_ID + "=" + contactId;
        Cursor emailCursor = mContext.getContentResolver().query(
                ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Email.DATA},
                selection,
                null,
                null);
        assert emailCursor != null;
        List<String> emailAddresses = new ArrayList<>();
        if (emailCursor.moveToFirst()) {
            do {
                emailAddresses.add(emailCursor.getString(0));
            } while (emailCursor.moveToNext());
        }

        emailCursor.close();
        return emailAddresses;
    }

}
