/*
 * Wraps the diary endpoints. Each static method builds a URL from ApiUrls2 through UrlBuilder and
 * starts an HttpClient2.get with an anonymous callback. It then reports the outcome to the
 * caller's Handler, using a message code the caller passes in. Each callback routes onResponse
 * through its own handleResponse, which parses the text with Gson or org.json and treats a Code of
 * 1 as success. Some methods also fill a caller-owned list or show a Toast on the given Context,
 * and checkDiary is the one call that reports nothing back.
 */
package com.soltebex.oa.net;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import a8.soltebex.com.precommon.net.HttpClient2;
import a8.soltebex.com.precommon.net.Param;
import a8.soltebex.com.precommon.util.DateUtils;
import a8.soltebex.com.precommon.util.UrlBuilder;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.soltebex.common.api.ApiUrls2;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.net.base.BaseNet;
import com.soltebex.oa.bean.Comment;
import com.soltebex.oa.bean.Diary;

import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DiaryApi extends BaseNet {
    private static final String TAG = "NoteNet";

    /**
     * Fetches the diary list with the caller's query params and merges it into listDiary. Success
     * is signalled as soon as Code is 1, before the merge loop runs, and a null Data still counts
     * as success with nothing merged.
     */
    public static void fetchDiaries(Map<String, String> params, final List<Diary> listDiary, final Handler handler, final int diarysDataSuc, final int diarysDataFai) {
        String url = UrlBuilder.build(ApiUrls2.getFindDiarysV2Url());

        HttpClient2.get(url, new HttpClient2.HttpCallback() {
            @Override
            public void onResponse(Object response) {
                // The callback hands over an Object, and these endpoints are read as text, so it
                // is cast to String before parsing.
                handleResponse((String) response);
            }

            @Override
            public void onError(Request request, Exception e) {
                ThrowableExtension.printStackTrace(e);
                // A network failure sends only the failure code, with no payload.
                handler.sendEmptyMessage(diarysDataFai);
            }


            public void handleResponse(String response) {
                Log.i(TAG, "find-response->" + response);
                Result<List<Diary>> result = new Gson().fromJson(response,
                        new TypeToken<Result<List<Diary>>>() {
                        }.getType());
                Log.i(TAG, "Allprojectdatas-->" + result.Data);
                if (result.Code == 1) {
                    handler.sendEmptyMessage(diarysDataSuc);
                    if (result.Data == null) {
                        return;
                    }
                    for (int i = 0; i < result.Data.size(); i++) {
                        Diary diary = result.Data.get(i);
                        // Removing an equal diary before adding keeps one copy per equals match
                        // and moves the fresh object to the end: with [A, B] and a reply holding
                        // B2 equal to B, the list becomes [A, B2].
                        if (listDiary.contains(diary)) {
                            listDiary.remove(diary);
                        }
                        listDiary.add(diary);
                    }
                } else {
                    handler.sendEmptyMessage(diarysDataFai);
                }
            }
        }, params);
    }


    /**
     * Loads one diary by id. currDate is not sent to the server; it rides back in msg.obj on a
     * network error so the receiver knows which date failed. A parsed reply carries the Diary
     * itself in msg.obj, on success or failure.
     */
    public static void fetchDiary(int nId, final Date currDate, final Context context, final Handler handler, final int queryNoteSuc, final int queryNoteFai) {
        String url = UrlBuilder.build(ApiUrls2.getFindDiaryUrl(),
                new Param("id", nId));
        HttpClient2.get(url, new HttpClient2.HttpCallback() {
            @Override
            public void onResponse(Object response) {
                handleResponse((String) response);
            }

            @Override
            public void onError(Request request, Exception e) {
                Message msg = handler.obtainMessage(queryNoteFai);
                msg.obj = currDate;
                handler.sendMessage(msg);
            }


            public void handleResponse(String response) {
                Log.i(TAG, "responseInfo--diary-->" + response);
                Result<Diary> result = new Gson().fromJson(response,
                        new TypeToken<Result<Diary>>() {
                        }.getType());
                Message msg;
                if (result.Code == 1) {
                    Log.i(TAG, "result-->" + result.Data.toString());
                    // obtainMessage takes a Message from the handler's pool with what already set,
                    // so only obj needs filling.
                    msg = handler.obtainMessage(queryNoteSuc);
                    msg.obj = result.Data;
                    handler.sendMessage(msg);
                } else {
                    msg = handler.obtainMessage(queryNoteFai);
                    msg.obj = result.Data;
                    handler.sendMessage(msg);
                    // On a server-side failure, the server's own Message text is shown as the
                    // toast.
                    Toast.makeText(context, result.Message,
                            Toast.LENGTH_SHORT).show();
                }
            }

        });
    }

    /**
     * Submits a new diary; the diary fields travel as the params map on the GET request, and the
     * outcome is a bare success or failure code plus a fixed toast.
     */
    public static void addDiary(Map<String, String> params, final Context context, final Handler handler, final int submit_diary_suc, final int submit_diary_fail) {
        String url = UrlBuilder.build(ApiUrls2.getAddDiaryUrl());

        HttpClient2.get(url, new HttpClient2.HttpCallback() {
            @Override
            public void onResponse(Object response) {
                handleResponse((String) response);
            }

            @Override
            public void onError(Request request, Exception e) {
                ThrowableExtension.printStackTrace(e);
                handler.sendEmptyMessage(submit_diary_fail);
            }


            public void handleResponse(String response) {
                Log.i(TAG, "addDiarys-response->" + response);
                Result result = new Gson().fromJson(response, Result.class);
                // Comparing the text form of Code against "1" accepts any Code whose string form
                // is exactly 1.
                if ("1".equals("" + result.Code)) {
                    handler.sendEmptyMessage(submit_diary_suc);
                    Toast.makeText(context, "提交日志成功", Toast.LENGTH_SHORT).show();
                } else {
                    handler.sendEmptyMessage(submit_diary_fail);
                    Toast.makeText(context, "提交日志失败", Toast.LENGTH_SHORT).show();
                }
            }
        }, params);
    }

    /**
     * Same flow as addDiary, but it targets the edit endpoint with the diary id placed in the URL
     * query while params holds the form fields.
     */
    public static void editDiary(Map<String, String> params, int diaryId, final Context context, final Handler handler, final int submit_diary_suc, final int submit_diary_fail) {
        String url = UrlBuilder.build(ApiUrls2.getEditDiaryUrl(),
                new Param("id", diaryId));

        HttpClient2.get(url, new HttpClient2.HttpCallback() {
            @Override
            public void onResponse(Object response) {
                handleResponse((String) response);
            }

            @Override
            public void onError(Request request, Exception e) {
                ThrowableExtension.printStackTrace(e);
                handler.sendEmptyMessage(submit_diary_fail);
            }


            public void handleResponse(String response) {
                Log.i(TAG, "addDiarys-response->" + response);
                Result result = new Gson().fromJson(response, Result.class);
                if ("1".equals("" + result.Code)) {
                    handler.sendEmptyMessage(submit_diary_suc);
                    Toast.makeText(context, "提交日志成功", Toast.LENGTH_SHORT).show();
                } else {
                    handler.sendEmptyMessage(submit_diary_fail);
                    Toast.makeText(context, "提交日志失败", Toast.LENGTH_SHORT).show();
                }
            }
        }, params);
    }

    /**
     * Posts a comment. The same code, commentContentFaile, is sent after every parsed reply,
     * whatever Code says, and on network errors, so the toast is the only place success and
     * failure differ.
     */
    public static void addComment(final Map<String, String> params, final Context context, final Handler handler, final int commentContentFaile) {
        final String url = UrlBuilder.build(ApiUrls2.getAddDiaryCommentUrl());

        HttpClient2.get(url, new HttpClient2.HttpCallback() {
            @Override
            public void onResponse(Object response) {
                handleResponse((String) response);
            }

            @Override
            public void onError(Request request, Exception e) {
                ThrowableExtension.printStackTrace(e);
                handler.sendEmptyMessage(commentContentFaile);
            }


            public void handleResponse(String response) {
                Log.i(TAG, "addDiarys-response->" + response);
                Result result = new Gson().fromJson(response, Result.class);
                if ("1".equals("" + result.Code)) {
                    Toast.makeText(context, "评论成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "评论失败", Toast.LENGTH_SHORT).show();
                }

                handler.sendEmptyMessage(commentContentFaile);
            }
        }, params);
    }


    /**
     * Loads the comments of diary id into list, replacing its contents. Paging is fixed at page 1
     * with pageSize 100, so only one page is ever requested. currDate goes back in msg.obj on both
     * outcomes.
     */
    public static void fetchComments(int id, @NonNull final List<Comment> list, final Date currDate, final Context context, final Handler handler, final int querCommentSuc, final int querCommentFaile) {
        String url = UrlBuilder.build(ApiUrls2.getFindDiaryCommentsUrl(),
                new Param("diaryId", id + ""),
                new Param("page", "1"),
                new Param("pageSize", "100"));
        HttpClient2.get(url, new HttpClient2.HttpCallback() {
            @Override
            public void onResponse(Object response) {
                handleResponse((String) response);
            }

            @Override
            public void onError(Request request, Exception e) {
                ThrowableExtension.printStackTrace(e);
                Message error = handler.obtainMessage(querCommentFaile);
                error.obj = currDate;
                handler.sendMessage(error);
            }


            public void handleResponse(String response) {
                Log.i(TAG, "-response->" + response);
                try {
                    // The body is read as an object whose Data field is itself an object holding a
                    // Data array. If either level is missing, the method returns without sending
                    // any message and without touching list.
                    JSONObject result = new JSONObject(response);
                    result = result.optJSONObject("Data");
                    if (result == null) {
                        return;
                    }
                    JSONArray array = result.optJSONArray("Data");
                    if (array == null) {
                        return;
                    }
                    // Clearing only after both levels are found means a reply missing either level
                    // leaves the previous comments in place.
                    list.clear();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject item = (JSONObject) array.get(i);
                        // optInt and optString give 0 or an empty string for absent fields, so a
                        // partial item still becomes a Comment instead of throwing.
                        int id = item.optInt("ID");
                        String content = item.optString("Content");
                        String time = item.optString("Time");
                        time = DateUtils.normalizeToMinute(time);
                        int diaryID = item.optInt("OAWorkDiaryId");
                        int receiverID = item.optInt("ReceiverId");
                        int userId = item.optInt("UserId");
                        String writerName = item.optString("WriterName");
                        String receiverName = item.optString("ReceiverName");
                        Comment comment = new Comment(id, content, time, diaryID,
                                receiverID, userId, writerName, receiverName);
                        // contains relies on Comment's equals, so an item repeated within one
                        // reply is added once.
                        if (!list.contains(comment)) {
                            list.add(comment);
                        }
                    }
                } catch (JSONException e) {
                    ThrowableExtension.printStackTrace(e);
                }
                // A JSONException partway through the array is caught above, so items added before
                // it stay in list and this success message is still sent. A body that is not JSON
                // at all also reaches here, with list unchanged.
                Message msg = handler.obtainMessage(querCommentSuc);
                msg.obj = currDate;
                handler.sendMessage(msg);

            }
        });
    }


    /**
     * Calls the check endpoint for diaryId and only logs the reply or the error. No handler or
     * context is involved, so the caller learns nothing of the outcome.
     */
    public static void checkDiary(int diaryId) {
        String url = UrlBuilder.build(ApiUrls2.getCheckDiaryUrl(),
                new Param("id", diaryId + ""));
        HttpClient2.get(url, new HttpClient2.HttpCallback() {
            @Override
            public void onResponse(Object response) {
                handleResponse((String) response);
            }

            @Override
            public void onError(Request request, Exception e) {
                ThrowableExtension.printStackTrace(e);
            }

            public void handleResponse(String response) {
                Log.i(TAG, "-response->" + response);
            }
        });
    }

}
