/*
 * Note projects come in three lists: all projects, type 0 and type 1. Each list is served from a
 * static in-memory list once it has been filled, and is fetched from the server while its refresh
 * flag is set. A reply with Code 1 clears the flag and replaces the cached list's contents. For
 * type 0 and type 1, the projects are also stamped with their type and the current user's ID and
 * written to the greenDAO table, so the local branch can reload them from the database while the
 * memory list is still null. The public setters let other code send the next call back to the
 * server, and getProjectById is a plain uncached GET.
 */
package com.soltebex.oa.repository;

import a8.soltebex.com.precommon.net.Param;
import a8.soltebex.com.precommon.util.RxSchedulers;
import a8.soltebex.com.precommon.util.UrlBuilder;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.soltebex.common.api.ApiUrls2;
import com.soltebex.common.api.AppState;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.net.base.BaseRepository;
import com.soltebex.common.utils.GsonUtils;
import com.soltebex.myApplication;
import com.soltebex.oa.bean.NoteProject;

import greendao.NoteProjectDao;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class NoteProjectRepository extends BaseRepository {
    private static final String TAG = "NoteProjectRepository";
    /**
     * Backing list for getAllProjects; once non-null, the same instance is cleared and refilled in
     * place, so a list already handed to a caller sees the new contents.
     */
    private static List<NoteProject> cachedProjects;
    /**
     * In-memory copy of the type 0 projects, filled from the server or loaded lazily from the
     * database.
     */
    private static List<NoteProject> typeZeroProjects;
    private static List<NoteProject> typeOneProjects;
    /**
     * All three flags start true, so the first call of each getter goes to the server.
     */
    private static boolean refreshTypeZero = true;
    private static boolean refreshAll = true;
    private static boolean refreshTypeOne = true;
    private static NoteProjectDao noteProjectDao = myApplication.getDaoSession().getNoteProjectDao();

    private static List<NoteProject> queryProjectsByType(int type) {
        QueryBuilder<NoteProject> qb = noteProjectDao.queryBuilder();
        // Both conditions must match: rows of the given type saved under the signed-in user, so
        // one user's stored projects are not returned for another.
        qb.where(NoteProjectDao.Properties.type.eq(type), NoteProjectDao.Properties.saveUserId.eq(AppState.currentUser.getID()));
        return qb.list();
    }

    @NonNull
    private static List<NoteProject> saveProjectsWithType(final List<NoteProject> list, int type) {
        // Null or empty input writes nothing and returns a fresh empty list, which keeps the
        // @NonNull return.
        if (list == null || list.size() == 0) {
            return new ArrayList<>();
        }

        for (int i = 0; i < list.size(); i++) {
            // Each element is changed in place, so the caller's list, and any cache holding the
            // same objects, also carry the new type and user ID.
            list.get(i).setType(type);
            list.get(i).setSaveUserId(AppState.currentUser.getID());
        }

        // Rows whose keys already exist are replaced, all in one transaction.
        noteProjectDao.insertOrReplaceInTx(list);
        return list;
    }

    private static Observable<Result<List<NoteProject>>> fetchTypeZeroRemote() {
        final String url = UrlBuilder.build(ApiUrls2.getOaCompanyProjectForUserUrl());
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                String string = postAsString(url);
                // An empty body completes without emitting, so the flag-clearing map in
                // getTypeZeroProjects never runs and the next call tries the server again.
                if (TextUtils.isEmpty(string)) {
                    subscriber.onCompleted();
                } else {
                    subscriber.onNext(string);
                }
            }
        }).map(new Func1<String, Result<List<NoteProject>>>() {
            @Override
            public Result<List<NoteProject>> call(String string) {
                return GsonUtils.parseResultList(string, NoteProject.class);
            }
        })
                .compose(RxSchedulers.<Result<List<NoteProject>>>applySchedulers());
    }

    public static Observable<Result<List<NoteProject>>> getAllProjects() {
        final String url = UrlBuilder.build(ApiUrls2.getAllOaCompanyProjectsUrl());
        // While the flag is set, every subscription posts to the server; the flag is cleared only
        // by a successful parse below.
        if (needsRefreshAll()) {
            return Observable.create(new Observable.OnSubscribe<String>() {
                @Override
                public void call(Subscriber<? super String> subscriber) {
                    String string = postAsString(url);
                    if (TextUtils.isEmpty(string)) {
                        subscriber.onCompleted();
                    } else {
                        subscriber.onNext(string);
                    }
                }
            }).map(new Func1<String, Result<List<NoteProject>>>() {
                @Override
                public Result<List<NoteProject>> call(String s) {
                    return GsonUtils.parseResultList(s, NoteProject.class);
                }
            }).map(new Func1<Result<List<NoteProject>>, Result<List<NoteProject>>>() {
                @Override
                public Result<List<NoteProject>> call(Result<List<NoteProject>> result) {
                    // Only Code 1 counts as success; any other code leaves the flag set and the
                    // cache untouched, and the result is still passed on.
                    if (result.Code == 1) {
                        setRefreshAll(false);
                        if (cachedProjects == null) {
                            // On the first success the cache takes the parsed list object itself;
                            // if Data is null the cache stays null, and the next call refreshes
                            // again through the null-cache branch below.
                            cachedProjects = result.Data;
                        } else {
                            cachedProjects.clear();
                            if (result.Data != null) {
                                cachedProjects.addAll(result.Data);
                            }
                        }
                    }
                    return result;
                }
            }).compose(RxSchedulers.<Result<List<NoteProject>>>applySchedulers());
        }
        // Reached when the flag is clear but nothing is cached. The flag is set again, an empty
        // list is installed and the method calls itself, which now takes the network branch. For
        // example, after setRefreshAll(false) on a fresh start, the second pass posts to the
        // server and fills the new empty list with addAll.
        if (cachedProjects == null) {
            setRefreshAll(true);
            cachedProjects = new ArrayList<>();
            return getAllProjects();
        }
        // Serves the cached list with Code 1; this branch has no scheduler transform, so it emits
        // on the subscribing thread.
        return Observable.create(new Observable.OnSubscribe<Result<List<NoteProject>>>() {
            @Override
            public void call(Subscriber<? super Result<List<NoteProject>>> subscriber) {
                Result<List<NoteProject>> result = new Result();
                result.Code = 1;
                result.Data = cachedProjects;
                result.Message = "本地缓存获取数据成功";
                subscriber.onNext(result);
            }
        });
    }

    private static Observable<Result<List<NoteProject>>> fetchTypeOneRemote() {
        final String url = UrlBuilder.build(ApiUrls2.getOaCompanyOtherProjectForUserUrl());
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                String string = postAsString(url);
                if (TextUtils.isEmpty(string)) {
                    subscriber.onCompleted();
                } else {
                    subscriber.onNext(string);
                }
            }
        }).map(new Func1<String, Result<List<NoteProject>>>() {
            @Override
            public Result<List<NoteProject>> call(String string) {
                return GsonUtils.parseResultList(string, NoteProject.class);
            }
        })
                .compose(RxSchedulers.<Result<List<NoteProject>>>applySchedulers());
    }

    public static Observable<Result<List<NoteProject>>> getTypeZeroProjects() {
        // Same flag and cache handling as getAllProjects, plus a database step on success.
        if (needsRefreshTypeZero()) {
            return fetchTypeZeroRemote().map(new Func1<Result<List<NoteProject>>, Result<List<NoteProject>>>() {
                @Override
                public Result<List<NoteProject>> call(Result<List<NoteProject>> result) {
                    if (result.Code == 1) {
                        //cache data
                        setRefreshTypeZero(false);
                        if (typeZeroProjects == null) {
                            typeZeroProjects = result.Data;
                        } else {
                            typeZeroProjects.clear();
                            if (result.Data != null) {
                                typeZeroProjects.addAll(result.Data);
                            }
                        }

                        //save db
                        noteProjectDao.deleteInTx(queryProjectsByType(0));
                        // The user's old type 0 rows are deleted just before this save, so the
                        // table ends up holding only the new list rather than a mix of old and new
                        // projects.
                        saveProjectsWithType(result.Data, 0);
                    }
                    return result;
                }
            });
        }

        return Observable.create(new Observable.OnSubscribe<Result<List<NoteProject>>>() {
            @Override
            public void call(Subscriber<? super Result<List<NoteProject>>> subscriber) {
                // Loads the database copy written by an earlier refresh once and keeps it in
                // memory, so later calls reuse it without another query.
                if (typeZeroProjects == null) {
                    typeZeroProjects = queryProjectsByType(0);
                }
                Result<List<NoteProject>> result = new Result<>();
                result.Code = 1;
                result.Data = typeZeroProjects;
                result.Message = "数据库获取数据成功";
                subscriber.onNext(result);
            }
        });
    }

    public static Observable<Result<List<NoteProject>>> getTypeOneProjects() {
        // Mirrors getTypeZeroProjects, except for how the rows are stored on success.
        if (needsRefreshTypeOne()) {
            return fetchTypeOneRemote().map(new Func1<Result<List<NoteProject>>, Result<List<NoteProject>>>() {
                @Override
                public Result<List<NoteProject>> call(Result<List<NoteProject>> result) {
                    if (result.Code == 1) {
                        //cache data
                        setRefreshTypeOne(false);
                        if (typeOneProjects == null) {
                            typeOneProjects = result.Data;
                        } else {
                            typeOneProjects.clear();
                            if (result.Data != null) {
                                typeOneProjects.addAll(result.Data);
                            }
                        }
                        //save db
                        saveProjectsWithType(typeOneProjects, 1);

                    }
                    return result;
                }
            });
        }

        return Observable.create(new Observable.OnSubscribe<Result<List<NoteProject>>>() {
            @Override
            public void call(Subscriber<? super Result<List<NoteProject>>> subscriber) {
                // Same lazy database load as for type 0, using type 1.
                if (typeOneProjects == null) {
                    typeOneProjects = queryProjectsByType(1);
                }
                Result<List<NoteProject>> result = new Result<>();
                result.Code = 1;
                result.Data = typeOneProjects;
                result.Message = "数据库获取数据成功";
                subscriber.onNext(result);
            }
        });
    }

    public static Observable<Result<NoteProject>> getProjectById(int id) {
        // Not cached: each subscription sends a GET with the project id, and an empty reply
        // completes without emitting.
        final String url = UrlBuilder.build(ApiUrls2.getFindCompanyProjectUrl(), new Param("id", id));

        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                String jsonStr = getAsString(url);
                if (!TextUtils.isEmpty(jsonStr)) {
                    subscriber.onNext(jsonStr);
                } else {
                    subscriber.onCompleted();
                }
            }
        })
                .map(new Func1<String, Result<NoteProject>>() {
                    @Override
                    public Result<NoteProject> call(String json) {
                        return GsonUtils.parseResult(json, NoteProject.class);
                    }
                })
                .compose(RxSchedulers.<Result<NoteProject>>applySchedulers());
    }

    private static boolean needsRefreshTypeZero() {
        return refreshTypeZero;
    }

    private static boolean needsRefreshTypeOne() {
        return refreshTypeOne;
    }

    public static boolean needsRefreshAll() {
        return refreshAll;
    }

    /**
     * Setting true sends the next getAllProjects call to the server; setting false while nothing
     * is cached makes getAllProjects set it back to true.
     */
    public static void setRefreshAll(boolean refresh) {
        NoteProjectRepository.refreshAll = refresh;
    }

    /**
     * Setting false before any fetch makes getTypeZeroProjects read the database instead of the
     * server.
     */
    public static void setRefreshTypeZero(boolean refreshTypeZero) {
        NoteProjectRepository.refreshTypeZero = refreshTypeZero;
    }

    public static void setRefreshTypeOne(boolean refreshTypeOne) {
        NoteProjectRepository.refreshTypeOne = refreshTypeOne;
    }
}
