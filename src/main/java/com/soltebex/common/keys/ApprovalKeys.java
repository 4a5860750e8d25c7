/*
 * Holds key names for approval-related users, plus filterUsers, which reads a semicolon-separated
 * id string from SpfHelper and resolves it against a caller-given user list.
 */
package com.soltebex.common.keys;

import com.soltebex.common.bean.UserInfo;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.utils.UserInfoListUtils;

import java.util.List;

public class ApprovalKeys {
    //批准人
    public final static String SIGN_IN = "Sign in";
    //抄送人
    public final static String COPY_USER = "CopyUser";
    //评论
    public final static String NOTE = "note";
    //送签抄送人
    public final static String COPY_APPROVAL = "copy_approval";
    //创建任务抄送人
    public final static String COPY_TASK = "copy_task";
    //送签送签人
    public final static String SEND_APPROVAL = "send_approval";

    public static List<UserInfo> filterUsers(String file, String key, List<UserInfo> users) {
        String userids = SpfHelper.getString2(file, key);
        LogUtils.infoWithTag("123", "userids --->" + userids);
        // A missing key reads as an empty string, so split yields one empty id rather than
        // failing.
        return UserInfoListUtils.loadUsersByIds(users, userids.split(";"));
    }
}
