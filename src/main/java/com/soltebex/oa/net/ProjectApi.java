/*
 * Project create, list, delete and update calls run asynchronously through HttpClient2.get and
 * report back through the caller's Handler with caller-chosen message codes. Each callback parses
 * the body with Gson into a Result, treats Code 1 as success where it checks Code, and may show a
 * Toast on the given Context. Results reach the caller either in msg.obj, as with the created
 * project, or by filling the caller's list before the message is sent.
 */
package com.soltebex.oa.net;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import a8.soltebex.com.precommon.net.HttpClient2;
import a8.soltebex.com.precommon.net.Param;
import a8.soltebex.com.precommon.util.UrlBuilder;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.soltebex.common.api.ApiUrls2;
import com.soltebex.common.bean.base.Result;
import com.soltebex.oa.bean.Project;
import com.soltebex.oa.bean.WrapProject;

import java.util.List;
import java.util.Map;

import okhttp3.Request;

/**
 * 网络请求类
 */
public class ProjectApi {

    public static String TAG = "ProjectNet";

    //提交项目
    public static void submitProject(Map<String, String> params, final Context context, final Handler handler, final int submit_suc, final int submit_faile) {
        // Unlike the other methods, this URL is used as ApiUrls2 returns it, without passing
        // through UrlBuilder.build.
        String url = ApiUrls2.getAddProjectUrl();

        HttpClient2.get(url, new HttpClient2.HttpCallback() {
            @Override
            public void onResponse(Object response) {
                handleResponse((String) response);
            }

            @Override
            public void onError(Request request, Exception e) {
                // A network error sends the failure code without printing the exception.
                handler.sendEmptyMessage(submit_faile);
            }


            public void handleResponse(String response) {
                Log.i(TAG, "submitProject-response->" + response);

                Result<WrapProject> result = new Gson().fromJson(response, new TypeToken<Result<WrapProject>>() {
                }.getType());
                if ("1".equals("" + result.Code)) {
                    Message msg = handler.obtainMessage(submit_suc);
                    // The server wraps the project in a WrapProject, and only the inner Project
                    // from getProject is handed to the receiver in msg.obj.
                    msg.obj = result.Data.getProject();
                    Log.i("123", "date--->" + result.Data);
                    handler.sendMessage(msg);
                    Toast.makeText(context, "提交项目成功", Toast.LENGTH_SHORT).show();
                } else {
                    handler.sendEmptyMessage(submit_faile);
                    Toast.makeText(context, "提交数据失败", Toast.LENGTH_SHORT).show();
                }
            }
        }, params);
    }

    /**
     * The caller supplies the full URL, so any paging or filters must already be in it. Only one
     * message code exists: it is sent on a network error, on a null Data and after a load, so the
     * receiver cannot tell these apart by code.
     */
    public static void fetchAllProjects(String url, final Context context, final List<Project> listProjects, final Handler handler, final int getAll_suc) {

        HttpClient2.get(url, new HttpClient2.HttpCallback() {
            @Override
            public void onResponse(Object response) {
                handleResponse((String) response);
            }

            @Override
            public void onError(Request request, Exception e) {
                handler.sendEmptyMessage(getAll_suc);
                ThrowableExtension.printStackTrace(e);
            }


            public void handleResponse(String response) {
                Log.i(TAG, "getAllProjectData-response->" + response);

                Result<List<Project>> result = new Gson().fromJson(response, new TypeToken<Result<List<Project>>>() {
                }.getType());
                Log.i(TAG, "Allprojectdatas-->" + result.Data);
                // Null Data adds nothing but still sends getAll_suc.
                if (result.Data == null) {
                    handler.sendEmptyMessage(getAll_suc);
                    return;
                }
                // addAll appends without checking for existing entries, so loading twice into the
                // same list without clearing it repeats projects.
                listProjects.addAll(result.Data);
                handler.sendEmptyMessage(getAll_suc);

            }
        });
    }

    /**
     * projectId is a ready-made Param appended to the delete URL, so the caller sets both its name
     * and value. The single code projectNetDelete is sent after any parsed reply and on error;
     * only the toast shows which happened.
     */
    public static void deleteProject(Param projectId, final Context context, final Handler handler, final int projectNetDelete) {
        String url = UrlBuilder.build(ApiUrls2.getDeleteProjectUrl(), projectId);
        HttpClient2.get(url, new HttpClient2.HttpCallback() {
            @Override
            public void onResponse(Object response) {
                handleResponse((String) response);
            }

            @Override
            public void onError(Request request, Exception e) {
                handler.sendEmptyMessage(projectNetDelete);
                ThrowableExtension.printStackTrace(e);
            }


            public void handleResponse(String response) {
                Log.i(TAG, "deleteContact-response->" + response);
                Result result = new Gson().fromJson(response, Result.class);
                if ("1".equals("" + result.Code)) {
                    Toast.makeText(context, "删除联系人成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "删除联系人失败", Toast.LENGTH_SHORT).show();
                }

                handler.sendEmptyMessage(projectNetDelete);
            }
        });
    }

    /**
     * The numeric id is turned into text for the query while params carries the project fields.
     * Success and failure use separate codes here, unlike deleteProject.
     */
    public static void updateProject(Map<String, String> params, long projectId, final Context context, final Handler handler, final int projectNetUpdate, final int projectNetUpdateFial) {
        String url = UrlBuilder.build(ApiUrls2.getEditProjectUrl(),
                new Param("id", projectId + ""));
        HttpClient2.get(url, new HttpClient2.HttpCallback() {
            @Override
            public void onResponse(Object response) {
                handleResponse((String) response);
            }

            @Override
            public void onError(Request request, Exception e) {
                handler.sendEmptyMessage(projectNetUpdateFial);
                ThrowableExtension.printStackTrace(e);
            }


            public void handleResponse(String response) {
                Log.i(TAG, "updateCompany-response->" + response);
                Result result = new Gson().fromJson(response, Result.class);
                if ("1".equals("" + result.Code)) {
                    handler.sendEmptyMessage(projectNetUpdate);
                    Toast.makeText(context, "更新项目成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "更新项目失败", Toast.LENGTH_SHORT).show();
                    handler.sendEmptyMessage(projectNetUpdateFial);
                }
            }
        }, params);
    }
}
