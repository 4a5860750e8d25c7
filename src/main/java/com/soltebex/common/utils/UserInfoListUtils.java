/*
 * Converts between user id strings or lists and UserInfo rows through the greenDAO UserInfoDao
 * from the app's DaoSession. The load methods append the users they find to the caller's list and
 * return that same list; ids with no stored row are skipped. joinUserIds produces the
 * semicolon-separated form that loadUsersBySemicolonIds splits again.
 */
package com.soltebex.common.utils;

import android.text.TextUtils;

import com.soltebex.common.bean.UserInfo;
import com.soltebex.common.net.base.BaseRepository;
import com.soltebex.myApplication;

import greendao.UserInfoDao;

import java.util.ArrayList;
import java.util.List;

public class UserInfoListUtils {
    public static List<UserInfo> loadUsersByIds(List<UserInfo> list,String[] userids){
        UserInfoDao dao = myApplication.getDaoSession().getUserInfoDao();
        for(int i=0;i<userids.length ;i++){
            // Empty entries are skipped, such as the middle one in "3;;5". A non-numeric id makes
            // Long.valueOf throw.
            if(!TextUtils.isEmpty(userids[i])){
                UserInfo user = dao.load(Long.valueOf(userids[i]));
                if(user!=null){
                    list.add(user);
                }
            }
        }
        LogUtils.infoWithTag("123","UserLIst---"+list);
        return list;
    }

    public static List<UserInfo> loadUsersBySemicolonIds(List<UserInfo> list, String ids) {
        // A null ids string throws at the split.
        return loadUsersByIds(list, ids.split(";"));
    }
    public static String joinUserIds(List<UserInfo> list){
        String ids="";
        if(list.size()!=0){
            for(int i=0;i<list.size();i++) {
                // Users with ids 3 and 5 give "3;5", and an empty list gives "".
                ids = ids + list.get(i).getID();
                if (i != list.size() - 1) {
                    ids = ids + ";";
                }
            }
        }
        return ids;
    }
    public static String toJsonUserIds(List<UserInfo> list){
        List<String> ids = new ArrayList<>();
        if(list.size()!=0){
            for(int i=0;i<list.size();i++) {
                // Each id is turned into a string before BaseRepository.buildJsonStr serializes
                // the list.
                ids.add(list.get(i).getID() + "");
            }
        }
        return BaseRepository.buildJsonStr(ids);
    }

    public static List<UserInfo> loadUsersByIntIds(List<UserInfo> list, List<Integer> ids) {
        UserInfoDao dao = myApplication.getDaoSession().getUserInfoDao();
        // A null or empty id list returns the caller's list unchanged.
        if(ids != null && ids.size()>0){
            for(int i=0;i<ids.size() ;i++){
                // Each Integer is unboxed and widened to the Long key that the DAO expects.
                UserInfo user = dao.load(Long.valueOf(ids.get(i).intValue()));
                if(user!=null){
                    list.add(user);
                }
            }
        }
        LogUtils.infoWithTag("123","UserLIst---"+list);
        return list;
    }
}
