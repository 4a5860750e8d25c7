/*
 * Builds absolute endpoint URLs for a remote HTTP API by joining a base URL from ApiConfig with a
 * fixed relative route path. Each public static method reads one base field and appends a path:
 * most read defaultBaseUrl, the three services.php routes read hostBaseUrl, and the configuration,
 * download and version routes read serverBaseUrl. The path comes either from a private static
 * field or from a literal in the method body. Nothing is cached, so every call concatenates afresh
 * and the only shared state is ApiConfig's base fields, which loadChangedUrl() asks ApiConfig to
 * reload. Every path here lacks a leading slash, so each base has to end with one for the segments
 * to join.
 */
package com.soltebex.common.api;

/**
 * Declares no constructor, so Java supplies a public no-argument one. Every member is static, so
 * callers never need an instance, and there is no per-object state to keep in step.
 */
public class ApiUrls2 {
  // 微信登录

  private static String weixinLoginPath = "Api/Account/WeixinLogin";

    /**
   * 微信登录 接口
   */

  public static String weixinLoginUrl() {
    // Plain string concatenation with no separator. With a base of "B/" the result is
    // "B/Api/Account/WeixinLogin"; a base without its trailing slash would run the segments
    // together as "BApi/Account/WeixinLogin". The field read here is not final, but nothing in
    // this class assigns it.
    return ApiConfig.defaultBaseUrl + weixinLoginPath;
  }

  // Api/Account/UpdateFunctionalModule
  private static String updateFunctionalModulePath = "Api/Account/UpdateFunctionalModule";

  /**
   * 更改用户功能模块 接口
   */

  public static String updateFunctionalModuleUrl() {
    // Built anew on each call, like every URL in this class, so a base changed in ApiConfig
    // between two calls gives two different strings. The path uses "Api/Account" casing, while
    // loginUrl() just below uses lowercase "api/account"; each string is sent exactly as it is
    // stored.
    return ApiConfig.defaultBaseUrl + updateFunctionalModulePath;
  }

  // api/account/login
  private static String loginPath = "api/account/login";

  /**
   * 登录 接口
   */

  public static String loginUrl() {
    // If ApiConfig.defaultBaseUrl were null at call time, Java string concatenation would not
    // throw. It would produce the text "nullapi/account/login", so a missing base shows up later
    // as a malformed URL rather than as an exception here.
    return ApiConfig.defaultBaseUrl + loginPath;
  }
  //-----------------------start-OA----------
  /**
   * 添加公司
   */
  private static final String addCompanyPath = "api/oa/addcompany";

  /**
   * Start of the lowercase "api/oa" routes. Each one is a constant appended to the default base
   * with no query string, so any identifiers or query the request needs must be added by the
   * caller outside this class.
   */
  public static String getAddCompanyUrl() {
    return ApiConfig.defaultBaseUrl + addCompanyPath;
  }

  /**
   * 查询公司列表 接口
   */
  private static final String findCompanysPath = "api/oa/findcompanys";

  /**
   * Reads a final field, so only the base part of this URL can change at run time. The route text
   * stays fixed for the life of the process.
   */
  public static String getFindCompanysUrl() {
    return ApiConfig.defaultBaseUrl + findCompanysPath;
  }

  /**
   * 编辑公司 接口
   */
  private static final String editCompanyPath = "api/oa/editcompany";

  /**
   * Its path text equals that of getEditCompanyAltUrl() further down, but each reads its own
   * field. Changing one field leaves the other URL as it was, so keeping the two equal means
   * editing both fields.
   */
  public static String editCompanyUrl() {
    return ApiConfig.defaultBaseUrl + editCompanyPath;
  }

  /**
   * 公司详情 接口
   */
  private static final String findCompanyPath = "api/oa/findcompany";

  /**
   * The singular findcompany route. getFindCompanysUrl() above differs by a trailing "s".
   */
  public static String findCompanyUrl() {
    return ApiConfig.defaultBaseUrl + findCompanyPath;
  }

  /**
   * 提交休假申请审批单 接口
   */
  private static final String addLeaveApplicationPath = "api/oa/addleaveapplication";

  /**
   * Unsuffixed leave-application route. addLeaveApplicationV2Url() and
   * getAddLeaveApplicationV3Url() below append "/v2" and "/v3" to the same stem, giving for base
   * "B/" the URL "B/api/oa/addleaveapplication/v3" for the third form.
   */
  public static String addLeaveApplicationUrl() {
    return ApiConfig.defaultBaseUrl + addLeaveApplicationPath;
  }

  /**
   * 提交休假申请审批单 接口
   */
  private static final String addLeaveApplicationV2Path = "api/oa/addleaveapplication/v2";

  /**
   * The "/v2" form of the leave-application stem. The three leave-application fields share one
   * comment text but hold three distinct paths, so they build three different URLs.
   */
  public static String addLeaveApplicationV2Url() {
    return ApiConfig.defaultBaseUrl + addLeaveApplicationV2Path;
  }

  /**
   * 提交休假申请审批单 接口
   */
  private static final String addLeaveApplicationV3Path = "api/oa/addleaveapplication/v3";

  /**
   * Unlike its unsuffixed and "/v2" siblings, this method carries a "get" prefix. No helper here
   * chooses a version, so callers pick the version by calling the matching method by name.
   */
  public static String getAddLeaveApplicationV3Url() {
    return ApiConfig.defaultBaseUrl + addLeaveApplicationV3Path;
  }

  /**
   * 提交审批单 接口
   */
  private static final String addApprovalSheetV3Path = "api/oa/addapprovalsheet/v3";

  /**
   * Approval-sheet submission is built here only in its "/v3" form; this class has no unsuffixed
   * or "/v2" addapprovalsheet route.
   */
  public static String getAddApprovalSheetV3Url() {
    return ApiConfig.defaultBaseUrl + addApprovalSheetV3Path;
  }

  /**
   * 提交费用报销审批单 接口
   */
  private static final String addExpenseClaimPath = "api/oa/addexpenseclaim";

  /**
   * Expense-claim submission has a single unsuffixed route. By contrast, the travel-expense and
   * loan-bill routes below each come in three versions.
   */
  public static String getAddExpenseClaimUrl() {
    return ApiConfig.defaultBaseUrl + addExpenseClaimPath;
  }

  /**
   * 出差报销 审批单 接口
   */
  private static final String addTravelExpensePath = "api/oa/addtravelexpense";

  /**
   * First of three travel-expense routes. The "/v2" and "/v3" forms follow immediately and differ
   * from this one only in their suffix.
   */
  public static String addTravelExpenseUrl() {
    return ApiConfig.defaultBaseUrl + addTravelExpensePath;
  }

  /**
   * 出差报销 审批单 接口
   */
  private static final String addTravelExpenseV2Path = "api/oa/addtravelexpense/v2";

  /**
   * With base "B/" this returns "B/api/oa/addtravelexpense/v2". The version is part of the path,
   * not a parameter.
   */
  public static String addTravelExpenseV2Url() {
    return ApiConfig.defaultBaseUrl + addTravelExpenseV2Path;
  }

  /**
   * 出差报销 审批单 接口
   */
  private static final String addTravelExpenseV3Path = "api/oa/addtravelexpense/v3";

  /**
   * The "/v3" travel-expense route, with a "get" prefix like the other "/v3" builders in this
   * class.
   */
  public static String getAddTravelExpenseV3Url() {
    return ApiConfig.defaultBaseUrl + addTravelExpenseV3Path;
  }

  /**
   * 出差申请 审批单 接口
   */
  private static final String addTravelPath = "api/oa/addtravel";

  /**
   * "addtravel" is a prefix of "addtravelexpense", but the two are distinct paths: this route is
   * not a version of the travel-expense routes above.
   */
  public static String getAddTravelUrl() {
    return ApiConfig.defaultBaseUrl + addTravelPath;
  }

  /**
   * 借款申请 接口
   */
  private static final String addLoanBillPath = "api/oa/addloanbill";

  /**
   * Unsuffixed loan-bill route. Its "/v2" and "/v3" forms follow, each read from its own final
   * field.
   */
  public static String addLoanBillUrl() {
    return ApiConfig.defaultBaseUrl + addLoanBillPath;
  }

  /**
   * 借款申请 接口
   */
  private static final String addLoanBillV2Path = "api/oa/addloanbill/v2";

  /**
   * The "/v2" loan-bill route, separate from addLoanBillUrl() and getAddLoanBillV3Url().
   */
  public static String addLoanBillV2Url() {
    return ApiConfig.defaultBaseUrl + addLoanBillV2Path;
  }

  /**
   * 借款申请 接口
   */
  private static final String addLoanBillV3Path = "api/oa/addloanbill/v3";

  /**
   * The "/v3" loan-bill URL comes from a final field, so between calls only the base part can
   * vary.
   */
  public static String getAddLoanBillV3Url() {
    return ApiConfig.defaultBaseUrl + addLoanBillV3Path;
  }

  /**
   * 查询审批单详情
   */
  private static final String findApprovalSheetPath = "api/oa/findapprovalsheet";

  /**
   * The singular findapprovalsheet route. It is distinct from findApprovalSheetsUrl() and its /v2
   * and /v3 forms, and from the mixed-case Api/OA/FindApprovalSheet in getFindApprovalSheetOaUrl().
   */
  public static String findApprovalSheetUrl() {
    return ApiConfig.defaultBaseUrl + findApprovalSheetPath;
  }

  /**
   * 编辑公司 接口
   */
  private static final String editCompanyAltPath = "api/oa/editcompany";

  /**
   * Returns the same text as editCompanyUrl() above, because both fields hold
   * "api/oa/editcompany". Nothing in the code links the two fields; they are equal only because
   * both were written with the same literal.
   */
  public static String getEditCompanyAltUrl() {
    return ApiConfig.defaultBaseUrl + editCompanyAltPath;
  }

  /**
   * 删除公司 接口
   */
  private static final String deleteCompanyPath = "api/oa/deletecompany";

  /**
   * The URL names no company. Whatever identifies the target is not part of this string.
   */
  public static String getDeleteCompanyUrl() {
    return ApiConfig.defaultBaseUrl + deleteCompanyPath;
  }

  /**
   * 删除项目 接口
   */
  private static final String deleteProjectPath = "api/oa/deleteproject";

  /**
   * Project deletion sits here, apart from the project section further down, which builds only
   * edit, add and list routes.
   */
  public static String getDeleteProjectUrl() {
    return ApiConfig.defaultBaseUrl + deleteProjectPath;
  }

  // Generator/API_SearchGeneratorsV2
  private static final String searchGeneratorsV2Path = "Generator/API_SearchGeneratorsV2";

  /**
   * Three fields hold the identical text "Generator/API_SearchGeneratorsV2": this one,
   * searchGeneratorsV2AltPath and searchGeneratorsApiPath. Changing one field leaves the other two
   * methods returning the old route.
   */
  public static String searchGeneratorsV2Url() {
    return ApiConfig.defaultBaseUrl + searchGeneratorsV2Path;
  }

  /**
   * 审批 接口
   */
  private static final String approvalV2Path = "api/oa/approval/v2";

  /**
   * The "/v2" approval route. approvalUrl() further down uses the unsuffixed "api/oa/approval",
   * and getApprovalV3Url() uses "/v3".
   */
  public static String approvalV2Url() {
    return ApiConfig.defaultBaseUrl + approvalV2Path;
  }


  /**
   * 审批 接口
   */
  private static final String approvalV3Path = "api/oa/approval/v3";

  /**
   * With base "B/" this yields "B/api/oa/approval/v3". It shares the "api/oa/approval" stem with
   * approvalV2Url() and approvalUrl().
   */
  public static String getApprovalV3Url() {
    return ApiConfig.defaultBaseUrl + approvalV3Path;
  }

  //API/Organization/FindUsers
  private static final String findUsersPath = "Api/Organization/FindUsers";

  /**
   * The comment above spells the prefix "API", but the field holds "Api/Organization/FindUsers",
   * and only the field text reaches the URL.
   */
  public static String findUsersUrl() {
    return ApiConfig.defaultBaseUrl + findUsersPath;
  }

  //account/GetUserInfo
  private static final String getUserInfoPath = "api/account/getuserinfo";

  /**
   * Lowercase "api/account/getuserinfo". getUserInfoByIdUrl() further down targets
   * "Account/API_GetUserInfoByID", a different route in another path style.
   */
  public static String getUserInfoUrl() {
    return ApiConfig.defaultBaseUrl + getUserInfoPath;
  }

  //-----------------------start-任务----------
  //查询签到表
  private static final String findSignInPath = "api/oa/findsignin";

  /**
   * Singular sign-in query "findsignin". The sign-in section's findSignInsUrl() and
   * getFindSignInsV2Url() use the plural "findsignins".
   */
  public static String getFindSignInUrl() {
    return ApiConfig.defaultBaseUrl + findSignInPath;
  }

  //添加任务
  private static final String addTaskPath = "api/oa/addtask";

  /**
   * Task routes in this section append lowercase "api/oa" paths. The platform banner and notice
   * routes placed among them use "Api/Account" instead; their position in the file has no effect
   * on the URL.
   */
  public static String getAddTaskUrl() {
    return ApiConfig.defaultBaseUrl + addTaskPath;
  }

  //查询任务列表
  private static final String findTasksV2Path = "api/oa/findtasks/v2";

  /**
   * With base "B/" this gives "B/api/oa/findtasks/v2". The version sits in the path, so moving to
   * another version means calling another method.
   */
  public static String getFindTasksV2Url() {
    return ApiConfig.defaultBaseUrl + findTasksV2Path;
  }

  //完成任务
  private static final String completeTaskPath = "api/oa/completetask";

  /**
   * Each task state change (complete, cancel, reset, accept, delete) has its own route. None of
   * these URLs carries the task identifier or target state.
   */
  public static String getCompleteTaskUrl() {
    return ApiConfig.defaultBaseUrl + completeTaskPath;
  }



  //取消任务
  private static final String cancelTaskPath = "api/oa/canceltask";

  /**
   * Like its neighbours, the cancel URL is the same whichever task is cancelled.
   */
  public static String getCancelTaskUrl() {
    return ApiConfig.defaultBaseUrl + cancelTaskPath;
  }

  //重新接受任务
  private static final String resetTaskPath = "api/oa/resettask";

  /**
   * Re-accepting a task goes to "resettask", which is a separate path from "accepttask" further
   * down.
   */
  public static String getResetTaskUrl() {
    return ApiConfig.defaultBaseUrl + resetTaskPath;
  }

  //延期申请
  private static final String extensionApplyPath = "api/oa/extensionapply";

  /**
   * A deadline-extension request has its own route, separate from the task-approval route just
   * below.
   */
  public static String getExtensionApplyUrl() {
    return ApiConfig.defaultBaseUrl + extensionApplyPath;
  }

  //任务审批
  private static final String approvalTaskPath = "api/oa/approvaltask";

  /**
   * Task approval. Despite the shared word, it is not one of the approval-sheet routes built by
   * approvalUrl(), approvalV2Url() and getApprovalV3Url().
   */
  public static String getApprovalTaskUrl() {
    return ApiConfig.defaultBaseUrl + approvalTaskPath;
  }



  //接受任务
  private static final String acceptTaskPath = "api/oa/accepttask";

  /**
   * Accepting a task and re-accepting one through getResetTaskUrl() target different paths.
   */
  public static String getAcceptTaskUrl() {
    return ApiConfig.defaultBaseUrl + acceptTaskPath;
  }


  //填写工作进度
  private static final String editProgressPath = "api/oa/editprogress";

  /**
   * The progress route names no task, so the same URL serves every task.
   */
  public static String getEditProgressUrl() {
    return ApiConfig.defaultBaseUrl + editProgressPath;
  }

  //作废任务
  private static final String deleteTaskPath = "api/oa/deletetask";

  /**
   * Task voiding goes through "deletetask"; the task list and detail routes are
   * getFindTasksV2Url() and getFindTaskUrl().
   */
  public static String getDeleteTaskUrl() {
    return ApiConfig.defaultBaseUrl + deleteTaskPath;
  }

  //修改任务日期
  private static final String editTaskDatePath = "api/oa/eidttaskdate";

  public static String getEditTaskDateUrl() {
    return ApiConfig.defaultBaseUrl + editTaskDatePath;
  }



  //新增平台Banner图片
  private static final String addPlatformBannerPath = "Api/Account/AddPlatformBanner";

  /**
   * The banner and notice routes use the "Api/Account" prefix even though they sit in the task
   * section.
   */
  public static String getAddPlatformBannerUrl() {
    return ApiConfig.defaultBaseUrl + addPlatformBannerPath;
  }

  //新增平台轮播公告
  private static final String addPlatformConfigurePath = "Api/Account/AddPlatformConfigure";

  /**
   * Adding and editing the rotating notice are separate routes. getPlatformConfigureUrl() further
   * down reads it back through "GetPlatformConfigure".
   */
  public static String getAddPlatformConfigureUrl() {
    return ApiConfig.defaultBaseUrl + addPlatformConfigurePath;
  }

  //编辑平台轮播公告
  private static final String editPlatformConfigurePath = "Api/Account/EditPlatformConfigure";

  public static String getEditPlatformConfigureUrl() {
    // Editing the notice uses its own path. The add route just above is not reused with a flag.
    return ApiConfig.defaultBaseUrl + editPlatformConfigurePath;
  }

  //启用禁用Banner
  private static final String enableOrDisableBannerPath = "Api/Account/EnableOrDisableBanner";

  /**
   * One route covers both enabling and disabling a banner; the direction is not part of the URL.
   */
  public static String getEnableOrDisableBannerUrl() {
    return ApiConfig.defaultBaseUrl + enableOrDisableBannerPath;
  }

  //删除Banner
  private static final String deleteBannerPath = "Api/Account/DeleteBanner";

  /**
   * Banner deletion. The banner list is fetched through getPlatformBannerListUrl() further down.
   */
  public static String getDeleteBannerUrl() {
    return ApiConfig.defaultBaseUrl + deleteBannerPath;
  }


  //查询任务详情
  private static final String findTaskPath = "api/oa/findtask";

  /**
   * The singular findtask route. The only list route in this class is getFindTasksV2Url(), which has
   * the /v2 suffix; there is no unsuffixed findtasks here.
   */
  public static String getFindTaskUrl() {
    return ApiConfig.defaultBaseUrl + findTaskPath;
  }



  //-----------------------end-任务----------

  //---------------------
  //修改用户昵称
  private static final String changeDisplayNamePath = "api/account/changedisplayname";

  /**
   * Lowercase "api/account" profile edits. editUserInfoUrl() further down targets
   * "Account/API_EditUserInfo", a different route.
   */
  public static String changeDisplayNameUrl() {
    return ApiConfig.defaultBaseUrl + changeDisplayNamePath;
  }

  //修改用户详情
  private static final String changeDetailPath = "api/account/changedetail";

  /**
   * User-detail change under lowercase "api/account", next to the display-name route above.
   */
  public static String getChangeDetailUrl() {
    return ApiConfig.defaultBaseUrl + changeDetailPath;
  }

  //----------------app主页仪表信息-----------------
  //查询设备信息列表
  private static final String findGeneratorSetsPath = "api/generatorset/findgeneratorsets";

  /**
   * List route in the lowercase "api/generatorset" family. The history-alarm, control and
   * history-data routes further down share that family.
   */
  public static String getFindGeneratorSetsUrl() {
    return ApiConfig.defaultBaseUrl + findGeneratorSetsPath;
  }

  //查询星球详情
  private static final String findGeneratorSetPath = "api/generatorset/findgeneratorset";

  /**
   * The singular findgeneratorset route, one letter away from findgeneratorsets above. A
   * case-variant of the same words is returned by getFindGeneratorSetInfoUrl().
   */
  public static String getFindGeneratorSetUrl() {
    return ApiConfig.defaultBaseUrl + findGeneratorSetPath;
  }



  //-----------------------start-项目----------

  //编辑项目
  private static final String editProjectPath = "api/oa/editproject";

  /**
   * Project routes here are edit, add and list, all lowercase "api/oa". Deletion is
   * getDeleteProjectUrl() near the company routes.
   */
  public static String getEditProjectUrl() {
    return ApiConfig.defaultBaseUrl + editProjectPath;
  }

  //新增项目
  private static final String addProjectPath = "api/oa/addproject";

  /**
   * Adding a project uses "addproject", separate from the edit route just above.
   */
  public static String getAddProjectUrl() {
    return ApiConfig.defaultBaseUrl + addProjectPath;
  }

  //查询项目列表
  private static final String findProjectsPath = "api/oa/findprojects";

  /**
   * Plural list route "findprojects". This class builds no singular project-detail route under
   * "api/oa".
   */
  public static String getFindProjectsUrl() {
    return ApiConfig.defaultBaseUrl + findProjectsPath;
  }





  //-----------------------end-项目----------

  //-----------------------start-通讯录----------

  //查询通讯录列表
  private static final String findContactsPath = "api/oa/findcontacts";

  /**
   * Contact routes: list, add, delete and edit. The approval-sheet list routes below sit in this
   * section but belong to the approval-sheet paths.
   */
  public static String getFindContactsUrl() {
    return ApiConfig.defaultBaseUrl + findContactsPath;
  }

  //新增通讯录
  private static final String addContactPath = "api/oa/addcontact";

  /**
   * Adding a contact uses a fixed path that carries no contact data.
   */
  public static String getAddContactUrl() {
    return ApiConfig.defaultBaseUrl + addContactPath;
  }

  //查询审批单列表
  private static final String findApprovalSheetsPath = "api/oa/findapprovalsheets";

  /**
   * Unsuffixed approval-sheet list. The "/v2" and "/v3" list routes follow, each held in its own
   * final field.
   */
  public static String findApprovalSheetsUrl() {
    return ApiConfig.defaultBaseUrl + findApprovalSheetsPath;
  }


  //查询审批单列表
  private static final String findApprovalSheetsV2Path = "api/oa/findapprovalsheets/v2";

  /**
   * With base "B/" this is "B/api/oa/findapprovalsheets/v2".
   */
  public static String findApprovalSheetsV2Url() {
    return ApiConfig.defaultBaseUrl + findApprovalSheetsV2Path;
  }

  //查询审批单列表
  private static final String findApprovalSheetsV3Path = "api/oa/findapprovalsheets/v3";

  /**
   * The "/v3" list route carries a "get" prefix, matching the other "/v3" builders in this class.
   */
  public static String getFindApprovalSheetsV3Url() {
    return ApiConfig.defaultBaseUrl + findApprovalSheetsV3Path;
  }

  //删除通讯录
  private static final String deleteContactPath = "api/oa/deletecontact";

  /**
   * Contact deletion is addressed by a fixed path that is identical for every contact.
   */
  public static String getDeleteContactUrl() {
    return ApiConfig.defaultBaseUrl + deleteContactPath;
  }

  //编辑通讯录
  private static final String editContactPath = "api/oa/editcontact";

  /**
   * Contact editing pairs with the add and delete routes above; all three are separate paths.
   */
  public static String getEditContactUrl() {
    return ApiConfig.defaultBaseUrl + editContactPath;
  }




  //-----------------------end-通讯录--------------
  //-----------------------start-日志---------------
  //获取审批单接口
  private static final String findApprovalSheetOaPath = "Api/OA/FindApprovalSheet";

  /**
   * Placed in the diary section, though its path "Api/OA/FindApprovalSheet" concerns approval
   * sheets. The section a method sits in does not affect the URL it builds.
   */
  public static String getFindApprovalSheetOaUrl() {
    return ApiConfig.defaultBaseUrl + findApprovalSheetOaPath;
  }

  //查询日志列表
  private static final String findDiarysPath = "api/oa/finddiarys";

  /**
   * Unsuffixed diary list. getFindDiarysV2Url() below is the "/v2" form of the same lowercase
   * stem.
   */
  public static String findDiarysUrl() {
    return ApiConfig.defaultBaseUrl + findDiarysPath;
  }

  //查询日志列表
  private static final String findDiarysV2Path = "api/oa/finddiarys/v2";

  /**
   * With base "B/" this is "B/api/oa/finddiarys/v2".
   */
  public static String getFindDiarysV2Url() {
    return ApiConfig.defaultBaseUrl + findDiarysV2Path;
  }

  //GetOAWorkDiaryForProjectByDays
  private static final String getWorkDiaryForProjectByDaysPath = "Api/OA/GetOAWorkDiaryForProjectByDays";

  /**
   * Project work-diary routes form the "Api/OA/GetOAWorkDiary..." family. This one is
   * ForProjectByDays; ForProjects follows below, and ForProjectOfPages, ForProjectsPost and
   * ForProject come further down.
   */
  public static String getWorkDiaryForProjectByDaysUrl() {
    return ApiConfig.defaultBaseUrl + getWorkDiaryForProjectByDaysPath;
  }

  //查询日志详情
  private static final String findDiaryPath = "Api/OA/FindDiary";

  /**
   * "Api/OA/FindDiary" is the singular route. The list routes, findDiarysUrl() and
   * getFindDiarysV2Url(), use the lowercase "api/oa/finddiarys" form.
   */
  public static String getFindDiaryUrl() {
    return ApiConfig.defaultBaseUrl + findDiaryPath;
  }

  //GetOAWorkDiaryForProjects
  private static final String getWorkDiaryForProjectsPath = "Api/OA/GetOAWorkDiaryForProjects";

  /**
   * Plural ForProjects. getWorkDiaryForProjectsPostUrl() further down is a separate route whose
   * path ends in "Post".
   */
  public static String getWorkDiaryForProjectsUrl() {
    return ApiConfig.defaultBaseUrl + getWorkDiaryForProjectsPath;
  }

  //添加日志
  private static final String addDiaryPath = "api/oa/adddiary";

  /**
   * Lowercase diary add. getAddWorkDiaryForProjectUrl() further down targets the project-diary
   * route "Api/OA/AddOAWorkDiaryForProject" instead.
   */
  public static String getAddDiaryUrl() {
    return ApiConfig.defaultBaseUrl + addDiaryPath;
  }

  //编辑日志
  private static final String editDiaryPath = "api/oa/editdiary";

  /**
   * Lowercase diary edit. getEditWorkDiaryForProjectUrl() further down targets
   * "Api/OA/EditOAWorkDiaryForProject".
   */
  public static String getEditDiaryUrl() {
    return ApiConfig.defaultBaseUrl + editDiaryPath;
  }



  //发送日志的评论
  private static final String addDiaryCommentPath = "api/oa/adddiarycomment";

  /**
   * Posting and listing diary comments. Project diaries have their own comment routes,
   * addDiaryForProjectCommentUrl() and findDiaryForProjectCommentsUrl().
   */
  public static String getAddDiaryCommentUrl() {
    return ApiConfig.defaultBaseUrl + addDiaryCommentPath;
  }

  //获取日志评论
  private static final String findDiaryCommentsPath = "api/oa/finddiarycomments";

  /**
   * Comment listing uses the plural "finddiarycomments", while the posting route above is
   * singular.
   */
  public static String getFindDiaryCommentsUrl() {
    return ApiConfig.defaultBaseUrl + findDiaryCommentsPath;
  }

  //审核日志
  private static final String checkDiaryPath = "api/oa/CheckDiary";

  /**
   * The path mixes lowercase "api/oa" with a capitalised "CheckDiary". The string is appended
   * exactly as stored.
   */
  public static String getCheckDiaryUrl() {
    return ApiConfig.defaultBaseUrl + checkDiaryPath;
  }


  //-----------------------end-日志-------------
  //-----------------------start-签到---------------
  //提交签到
  private static final String signInPath = "api/oa/signin";

  /**
   * Sign-in submission. The list queries follow as unsuffixed and "/v2" routes.
   */
  public static String getSignInUrl() {
    return ApiConfig.defaultBaseUrl + signInPath;
  }

  //查询签到列表
  private static final String findSignInsPath = "api/oa/findsignins";

  /**
   * Unsuffixed plural sign-in list. The singular "findsignin" in the task section is a different
   * route.
   */
  public static String findSignInsUrl() {
    return ApiConfig.defaultBaseUrl + findSignInsPath;
  }

  //查询签到列表
  private static final String findSignInsV2Path = "api/oa/findsignins/v2";

  /**
   * With base "B/" this is "B/api/oa/findsignins/v2".
   */
  public static String getFindSignInsV2Url() {
    return ApiConfig.defaultBaseUrl + findSignInsV2Path;
  }

  //FindSignInsForCopy
  private static final String findSignInsForCopyPath = "Api/OA/FindSignInsForCopy";

  /**
   * Mixed-case "Api/OA/FindSignInsForCopy", a route separate from the lowercase findsignins routes
   * above.
   */
  public static String findSignInsForCopyUrl() {
    return ApiConfig.defaultBaseUrl + findSignInsForCopyPath;
  }

  //我的申请审批
  private static final String approvalPath = "api/oa/approval";

  /**
   * The unsuffixed approval route. It is distinct from approvalV2Url() and getApprovalV3Url(),
   * although all three share the "api/oa/approval" stem.
   */
  public static String approvalUrl() {
    return ApiConfig.defaultBaseUrl + approvalPath;
  }

  //-----------------------end-签到--------------------
  //-----------------------start-设备-----------------
  //查询维保设备详情
  private static final String getGeneratorDetailPath = "Generator/API_GetGeneratorDetail";

  /**
   * Device routes in the "Generator/API_" style. They append to the same defaultBaseUrl as the
   * "api/..." routes.
   */
  public static String getGeneratorDetailUrl() {
    return ApiConfig.defaultBaseUrl + getGeneratorDetailPath;
  }

  //查询维保设备应检数
  private static final String getMaintenanceContentsPath = "Generator/API_GetMaintenanceContents";

  /**
   * Same text as getMaintenanceContentsAltUrl() below. The two fields are independent copies, so
   * the two URLs match only while both fields do.
   */
  public static String getMaintenanceContentsUrl() {
    return ApiConfig.defaultBaseUrl + getMaintenanceContentsPath;
  }

  //查询可选择设备
  private static final String searchGeneratorsV2AltPath = "Generator/API_SearchGeneratorsV2";

  /**
   * Third holder of "Generator/API_SearchGeneratorsV2", with searchGeneratorsV2Url() and
   * searchGeneratorsApiUrl(); all three return the same string.
   */
  public static String searchGeneratorsV2AltUrl() {
    return ApiConfig.defaultBaseUrl + searchGeneratorsV2AltPath;
  }

  //提交维保记录
  private static final String addMaintenancePath = "Generator/API_AddMaintenance";

  /**
   * Maintenance submission in the "Generator/API_" style. getAddMaintenanceRecordUrl() further
   * down targets "Api/Maintenance/AddMaintenanceRecord", a different route.
   */
  public static String addMaintenanceUrl() {
    return ApiConfig.defaultBaseUrl + addMaintenancePath;
  }

  //获取维保记录
  private static final String getMaintenanceRecordsPath = "Generator/API_GetMaintenanceRecords";

  /**
   * Record list in the "Generator/API_" style. The by-state list in the message-centre section is
   * a separate route.
   */
  public static String getMaintenanceRecordsUrl() {
    return ApiConfig.defaultBaseUrl + getMaintenanceRecordsPath;
  }

  //查询维保内容
  private static final String getMaintenanceContentsAltPath = "Generator/API_GetMaintenanceContents";

  /**
   * Returns the same text as getMaintenanceContentsUrl() above.
   */
  public static String getMaintenanceContentsAltUrl() {
    return ApiConfig.defaultBaseUrl + getMaintenanceContentsAltPath;
  }
  //------end-设备---------
  //----------通讯录-----
  //获取通讯录列表
  private static final String getHierarchicalAddressBookPath = "Account/API_GetHierarchicalAddressBook";

  /**
   * Address-book routes here use the "Account/API_" style. The "Api/Organization" routes further
   * down serve organisation data through other paths.
   */
  public static String getHierarchicalAddressBookUrl() {
    return ApiConfig.defaultBaseUrl + getHierarchicalAddressBookPath;
  }

  //添加好友
  private static final String addFriendApiPath = "Account/API_AddFriend";

  /**
   * Not the route addFriendUrl() further down builds, which is "Api/Organization/AddFriend". The
   * two differ in both prefix and path.
   */
  public static String addFriendApiUrl() {
    return ApiConfig.defaultBaseUrl + addFriendApiPath;
  }

  //控制设备
  private static final String controlGeneratorPath = "Generator/API_ControlGenerator";

  /**
   * Account-style Generator/API_ControlGenerator route. getControlGeneratorSetUrl() further down
   * shares the same comment but targets "api/generatorset/control".
   */
  public static String controlGeneratorUrl() {
    return ApiConfig.defaultBaseUrl + controlGeneratorPath;
  }

  //编辑用户信息
  private static final String editUserInfoPath = "Account/API_EditUserInfo";

  /**
   * "Account/API_EditUserInfo" is one of several profile-edit routes. changeDetailUrl and
   * changeDisplayNameUrl use lowercase "api/account".
   */
  public static String editUserInfoUrl() {
    return ApiConfig.defaultBaseUrl + editUserInfoPath;
  }

  //获取用户信息
  private static final String getUserInfoByIdPath = "Account/API_GetUserInfoByID";

  /**
   * By-ID user info in the "Account/API_" style. getUserForOrganizationUrl() and getUserInfoUrl()
   * are other user lookups with different paths.
   */
  public static String getUserInfoByIdUrl() {
    return ApiConfig.defaultBaseUrl + getUserInfoByIdPath;
  }

  //获取好友列表
  private static final String getAllFriendsApiPath = "Account/API_GetAllFriends";

  /**
   * Two friend-list routes exist: this "Account/API_GetAllFriends" and getAllFriendsUrl() just
   * below with "Api/Organization/GetAllFriends".
   */
  public static String getAllFriendsApiUrl() {
    return ApiConfig.defaultBaseUrl + getAllFriendsApiPath;
  }

  //获取好友列表
  private static final String getAllFriendsPath = "Api/Organization/GetAllFriends";

  public static String getAllFriendsUrl() {
    return ApiConfig.defaultBaseUrl + getAllFriendsPath;
  }

  //上传头像
  private static final String uploadHeadImagePath = "Account/API_UploadHeadImage";

  /**
   * Avatar upload in the "Account/API_" style. updateUserHeaderUrl() further down targets
   * "Api/Account/UpdateUserHeaderUrl", a different route.
   */
  public static String uploadHeadImageUrl() {
    return ApiConfig.defaultBaseUrl + uploadHeadImagePath;
  }
  //-----------------------end------通讯录-----
  //-----------------------start------消息中心-----
  //按状态获取维保记录
  private static final String getMaintenanceRecordsByStatePath = "Generator/API_GetMaintenanceRecordsByState";

  /**
   * Maintenance records filtered by state. The unfiltered "Generator/API_GetMaintenanceRecords"
   * route is in the device section.
   */
  public static String getMaintenanceRecordsByStateUrl() {
    return ApiConfig.defaultBaseUrl + getMaintenanceRecordsByStatePath;
  }
  //提交维保批准
  private static final String approvalMaintenancePath = "Generator/API_ApprLovalMaintenance";

  /**
   * Maintenance approval in the "Generator/API_" style. getApprovalSuccessUrl() and
   * getApprovalFailUrl() further down use "Api/Maintenance" routes.
   */
  public static String approvalMaintenanceUrl() {
    return ApiConfig.defaultBaseUrl + approvalMaintenancePath;
  }
  //------------------------end------消息中心-----
  //------------------------start------告警数目-----
  //获取告警条目
  private static final String getNumbersPath = "Account/API_GetNumbers";

  /**
   * The alarm count path is "Account/API_GetNumbers", under the account prefix rather than a
   * generator one.
   */
  public static String getNumbersUrl() {
    return ApiConfig.defaultBaseUrl + getNumbersPath;
  }






  //-----------------------start-告警----------
  //查询告警列表
  private static final String searchGeneratorsApiPath = "Generator/API_SearchGeneratorsV2";

  /**
   * Same "Generator/API_SearchGeneratorsV2" text as the two earlier search builders, although this
   * one sits in the alarm section.
   */
  public static String searchGeneratorsApiUrl() {
    return ApiConfig.defaultBaseUrl + searchGeneratorsApiPath;
  }


  //查询星球历史告警
  private static final String findGeneratorSetHistoryAlarmPath = "api/generatorset/findgeneratorsethistoryalarm";

  /**
   * Lowercase history-alarm route. The paged variant below uses mixed-case "Api/GeneratorSet/" and
   * ends in "ByPage", so the two cannot be derived from each other by suffixing.
   */
  public static String getFindGeneratorSetHistoryAlarmUrl() {
    return ApiConfig.defaultBaseUrl + findGeneratorSetHistoryAlarmPath;
  }

  //分页获取告警记录
  private static final String findGeneratorSetHistoryAlarmByPagePath = "Api/GeneratorSet/FindGeneratorSetHistoryAlarmByPage";

  public static String getFindGeneratorSetHistoryAlarmByPageUrl() {
    // The page number is not part of this URL; only the route text is fixed here.
    return ApiConfig.defaultBaseUrl + findGeneratorSetHistoryAlarmByPagePath;
  }


  //-----------------------end-告警----------




  //获取android当前版本接口
  private static final String getAndroidLastVersionPath = "Service/API_GetAndroidLastVersion";

  /**
   * Version check through "Service/API_GetAndroidLastVersion" on the default base.
   * getServiceAppNewVersionUrl() further down uses serverBaseUrl and a different path.
   */
  public static String getAndroidLastVersionUrl() {
    return ApiConfig.defaultBaseUrl + getAndroidLastVersionPath;
  }

  //按时间段查询设备历史告警
  private static final String searchGeneratorHistoryAlarmsByDurationPath = "Generator/API_SearchGeneratorHistoryAlarmsByDuration";

  /**
   * Time-range alarm search in the "Generator/API_" style. The range itself is not part of the
   * URL.
   */
  public static String searchGeneratorHistoryAlarmsByDurationUrl() {
    return ApiConfig.defaultBaseUrl + searchGeneratorHistoryAlarmsByDurationPath;
  }

  //获取设备历史数据
  private static final String getGeneratorHistorysPath = "Generator/API_GetGeneratorHistorys";

  /**
   * "Generator/API_" history data. getFindGeneratorSetHistoryDataUrl() below is the lowercase
   * "api/generatorset" counterpart.
   */
  public static String getGeneratorHistorysUrl() {
    return ApiConfig.defaultBaseUrl + getGeneratorHistorysPath;
  }

  //控制设备状态
  private static final String controlGeneratorSetPath = "api/generatorset/control";

  /**
   * Lowercase "api/generatorset/control". The "Generator/API_ControlGenerator" route above is
   * separate.
   */
  public static String getControlGeneratorSetUrl() {
    return ApiConfig.defaultBaseUrl + controlGeneratorSetPath;
  }

  //查询设备历史数据
  private static final String findGeneratorSetHistoryDataPath = "api/generatorset/findgeneratorsethistorydata";

  /**
   * History data in the lowercase "api/generatorset" family, next to the control route above.
   */
  public static String getFindGeneratorSetHistoryDataUrl() {
    return ApiConfig.defaultBaseUrl + findGeneratorSetHistoryDataPath;
  }


  //查询租赁设备设置
  private static final String getLeaseGensetSettingPath = "Api/Lease/GetLeaseGensetSetting";

  /**
   * Lease routes, all under "Api/Lease/": one read (GetLeaseGensetSetting) and two writes, fuel
   * pricing and fence.
   */
  public static String getLeaseGensetSettingUrl() {
    return ApiConfig.defaultBaseUrl + getLeaseGensetSettingPath;
  }

  //租赁设备燃油计价设置
  private static final String leaseGensetFuelSettingPath = "Api/Lease/LeaseGensetFuelSetting";

  /**
   * Fuel pricing write. It is a separate path from the fence write just below.
   */
  public static String leaseGensetFuelSettingUrl() {
    return ApiConfig.defaultBaseUrl + leaseGensetFuelSettingPath;
  }

  //租赁设备经纬度拉电子围栏
  private static final String leaseGensetFenceSettingPath = "Api/Lease/LeaseGensetFenceSetting";

  /**
   * Fence write. Coordinates are not part of the URL.
   */
  public static String leaseGensetFenceSettingUrl() {
    return ApiConfig.defaultBaseUrl + leaseGensetFenceSettingPath;
  }



  /**
   * Not final, but nothing in this class assigns it, so getPhoneValidateCodeUrl() keeps returning
   * this path.
   */
  private static String phoneValidateCodePath = "api/account/PhoneValidateCode";
  /**
   * 手机校验验证码
   */
  public static String getPhoneValidateCodeUrl() {
    // The path mixes lowercase "api/account" with a capitalised "PhoneValidateCode".
    // getValidatePhoneCodeUrl() further down uses "api/account/ValidatePhoneCode", a different
    // route.
    return ApiConfig.defaultBaseUrl + phoneValidateCodePath;
  }


  /**
   * 计划 接口
   */

  public static String getAllPlanListUrl() {
    // The plan routes from here down to editPlanUrl() keep their paths in string literals inside
    // each method rather than in fields. getAddPlanUrl() further down is the only plan route with a
    // field.
    return ApiConfig.defaultBaseUrl + "Api/OA/GetAllPlanList";
  }

  /**
   * Month plan query. Like the other plan routes here, the path is a literal, so changing it means
   * editing this method.
   */
  public static String getMonthPlanUrl() {
    return ApiConfig.defaultBaseUrl + "Api/OA/GetMonthPlan";
  }

  /**
   * Plan deletion; the URL identifies no plan.
   */
  public static String deletePlanUrl() {
    return ApiConfig.defaultBaseUrl + "Api/OA/DeletePlan";
  }

  /**
   * Plan detail. It is built from a literal in the same way as the other plan routes around it.
   */
  public static String getPlanDetailUrl() {
    return ApiConfig.defaultBaseUrl + "Api/OA/GetPlanDetail";
  }

  /**
   * Its route "Api/OA/TranformTask" is kept as a literal in this method; the string is appended as
   * written.
   */
  public static String transformTaskUrl() {
    return ApiConfig.defaultBaseUrl + "Api/OA/TranformTask";
  }

  /**
   * Plan edit. Plan creation is getAddPlanUrl() further down.
   */
  public static String editPlanUrl() {
    return ApiConfig.defaultBaseUrl + "Api/OA/EditPlan";
  }

  //------------------工单----------------------
  private static final String doServicePath = "Api/Services/Do";

  /**
   * Work-order section: a generic "Api/Services/Do" route, followed by list, detail, repair,
   * report and path queries.
   */
  public static String getDoServiceUrl() {
    return ApiConfig.defaultBaseUrl + doServicePath;
  }
  //获取工单列表
  private static final String findServiceApplicationsPath = "Api/Services/FindServiceApplications";

  /**
   * Work-order list. The single-order route is just below.
   */
  public static String getFindServiceApplicationsUrl() {
    return ApiConfig.defaultBaseUrl + findServiceApplicationsPath;
  }
  //获取工单
  private static final String getServiceApplicationPath = "Api/Services/GetServiceApplication";

  /**
   * Single work order. getServiceApplicationProcessUrl() further down targets
   * "GetServiceApplicationProcess", a different path.
   */
  public static String getServiceApplicationUrl() {
    return ApiConfig.defaultBaseUrl + getServiceApplicationPath;
  }
  //获取维修单
  private static final String getRepairServiceAltPath = "Api/Services/GetRepairService";

  /**
   * Same "Api/Services/GetRepairService" text as getRepairServiceUrl() further down, held in its
   * own field.
   */
  public static String getRepairServiceAltUrl() {
    return ApiConfig.defaultBaseUrl + getRepairServiceAltPath;
  }
  //编辑工单完成情况表 (修改)
  private static final String editServiceFinishedReportPath = "Api/Services/EditServiceFinishedReport";

  /**
   * Finished-report edit; the report content is not in the URL.
   */
  public static String getEditServiceFinishedReportUrl() {
    return ApiConfig.defaultBaseUrl + editServiceFinishedReportPath;
  }
  //由用户Id找到维修人员列表
  private static final String findEngineersPath = "Api/Organization/FindEngineers";

  /**
   * The engineer list lives under "Api/Organization", not "Api/Services", even though it sits in
   * the work-order section.
   */
  public static String getFindEngineersUrl() {
    return ApiConfig.defaultBaseUrl + findEngineersPath;
  }
  //获取工单路径
  private static final String getServiceApplicationRoutePath = "Api/Services/GetServiceApplicationPath";

  /**
   * The path text ends in "Path" (GetServiceApplicationPath), while the method name says "Route";
   * the field value is what forms the URL.
   */
  public static String getServiceApplicationRouteUrl() {
    return ApiConfig.defaultBaseUrl + getServiceApplicationRoutePath;
  }
  // 创建维修单
  private static final String addServicesPhpPath = "bbc_fc/shop/shop/api/services.php?action=addServices";

  /**
   * Reads ApiConfig.hostBaseUrl, not defaultBaseUrl, so it follows whatever host that field holds.
   * The path already contains "?action=addServices", so any extra query parameters must be joined
   * with "&"; a second "?" would become part of the action value.
   */
  public static String getAddServicesPhpUrl() {
    return ApiConfig.hostBaseUrl + addServicesPhpPath;
  }
  // 编辑维修单
  private static final String editServicesPhpPath = "bbc_fc/shop/shop/api/services.php?action=editServices";

  /**
   * Same services.php script as the add route, selected by action=editServices. With base "H/" the
   * result is "H/bbc_fc/shop/shop/api/services.php?action=editServices".
   */
  public static String getEditServicesPhpUrl() {
    return ApiConfig.hostBaseUrl + editServicesPhpPath;
  }
  // 申诉反馈
  private static final String appealPhpPath = "bbc_fc/shop/shop/api/services.php?action=appeal";

  /**
   * Third action on the same services.php script. Only the action value differs among these three
   * URLs.
   */
  public static String getAppealPhpUrl() {
    return ApiConfig.hostBaseUrl + appealPhpPath;
  }
  //获取公司列表
  private static final String getCompanyForOrganizationPath = "Api/Organization/GetCompanyForOrganization";

  /**
   * Organisation management routes from here to enableUserForOrganizationUrl() follow the
   * "Api/Organization/...ForOrganization" pattern and cover company, department, user, role and
   * account-status operations.
   */
  public static String getCompanyForOrganizationUrl() {
    return ApiConfig.defaultBaseUrl + getCompanyForOrganizationPath;
  }
  //自己公司下的所有部门列表
  private static final String getDepartmentsForOrganizationPath = "Api/Organization/GetDepartmentsForOrganization";

  /**
   * Plural department list. getDepartmentForOrganizationUrl() below is the singular detail route.
   */
  public static String getDepartmentsForOrganizationUrl() {
    return ApiConfig.defaultBaseUrl + getDepartmentsForOrganizationPath;
  }
  //得到人员列表
  private static final String getUsersForOrganizationPath = "Api/Organization/GetUsersForOrganization";

  /**
   * User list for the organisation. The single-user detail is getUserForOrganizationUrl() below.
   */
  public static String getUsersForOrganizationUrl() {
    return ApiConfig.defaultBaseUrl + getUsersForOrganizationPath;
  }
  //编辑公司
  private static final String editCompanyForOrganizationPath = "Api/Organization/EditCompanyForOrganization";

  /**
   * A different route from editCompanyUrl() and getEditCompanyAltUrl(), which use
   * "api/oa/editcompany".
   */
  public static String editCompanyForOrganizationUrl() {
    return ApiConfig.defaultBaseUrl + editCompanyForOrganizationPath;
  }
  //得到部门详情
  private static final String getDepartmentForOrganizationPath = "Api/Organization/GetDepartmentForOrganization";

  /**
   * Singular department detail, matching the plural list route above.
   */
  public static String getDepartmentForOrganizationUrl() {
    return ApiConfig.defaultBaseUrl + getDepartmentForOrganizationPath;
  }
  //增加部门
  private static final String addDepartmentForOrganizationPath = "Api/Organization/AddDepartmentForOrganization";

  /**
   * Department creation; no department data is carried in the URL.
   */
  public static String addDepartmentForOrganizationUrl() {
    return ApiConfig.defaultBaseUrl + addDepartmentForOrganizationPath;
  }
  //编辑部门
  private static final String editDepartmentForOrganizationPath = "Api/Organization/EditDepartmentForOrganization";

  /**
   * Department edit, separate from the add route just above.
   */
  public static String editDepartmentForOrganizationUrl() {
    return ApiConfig.defaultBaseUrl + editDepartmentForOrganizationPath;
  }
  //得到用户详情
  private static final String getUserForOrganizationPath = "Api/Organization/GetUserForOrganization";

  /**
   * Single user detail. getUserInfoByIdUrl() targets another user lookup in the "Account/API_"
   * style.
   */
  public static String getUserForOrganizationUrl() {
    return ApiConfig.defaultBaseUrl + getUserForOrganizationPath;
  }
  //获取所有的角色列表
  private static final String findAllRolesForOrganizationPath = "Api/Organization/FindAllRolesForOrganization";

  /**
   * Role list for the organisation. No role-edit route is built in this class.
   */
  public static String findAllRolesForOrganizationUrl() {
    return ApiConfig.defaultBaseUrl + findAllRolesForOrganizationPath;
  }
  // 增加用户
  private static final String addUserForOrganizationPath = "Api/Organization/AddUserForOrganization";

  /**
   * User add and edit routes. Both paths are fixed and carry no user identifier.
   */
  public static String addUserForOrganizationUrl() {
    return ApiConfig.defaultBaseUrl + addUserForOrganizationPath;
  }
  // 编辑用户
  private static final String editUserForOrganizationPath = "Api/Organization/EditUserForOrganization";

  /**
   * User edit, separate from the add route just above.
   */
  public static String editUserForOrganizationUrl() {
    return ApiConfig.defaultBaseUrl + editUserForOrganizationPath;
  }
  // 完成重置用户密码
  private static final String resetPasswordForOrganizationPath = "Api/Organization/ResetPasswordForOrganization";

  /**
   * Password reset for an organisation member. getResetPasswordUrl() further down targets
   * "Api/Account/ResetPassword", a separate route.
   */
  public static String resetPasswordForOrganizationUrl() {
    return ApiConfig.defaultBaseUrl + resetPasswordForOrganizationPath;
  }
  // 禁用用户
  private static final String disableUserForOrganizationPath = "Api/Organization/DisableUserForOrganization";

  /**
   * Disable and enable are two routes rather than one toggle, unlike the banner route in
   * getEnableOrDisableBannerUrl().
   */
  public static String disableUserForOrganizationUrl() {
    return ApiConfig.defaultBaseUrl + disableUserForOrganizationPath;
  }
  // 启用用户
  private static final String enableUserForOrganizationPath = "Api/Organization/EnableUserForOrganization";

  /**
   * Enable counterpart of the disable route above.
   */
  public static String enableUserForOrganizationUrl() {
    return ApiConfig.defaultBaseUrl + enableUserForOrganizationPath;
  }
  // 获取网站相关配置信息
  private static final String getAppConfigByCodePath = "Api/Organization/GetAppConfigByCode";

  public static String getAppConfigByCodeUrl() {
    // Reads ApiConfig.serverBaseUrl rather than defaultBaseUrl, so this configuration lookup may
    // reach a different host from the API calls. Its path still carries the "Api/Organization"
    // prefix.
    return ApiConfig.serverBaseUrl + getAppConfigByCodePath;
  }
  // 获取网站相关配置信息
  private static final String getAppConfigByIpPortPath = "Api/Organization/GetAppConfigByIpPort";

  public static String getAppConfigByIpPortUrl() {
    // Same base as the code lookup above. The two configuration routes differ only in their final
    // segment, ByCode against ByIpPort.
    return ApiConfig.serverBaseUrl + getAppConfigByIpPortPath;
  }

  // 手机分享
  private static final String mobileSharePath = "generatorSet/MobileShare?gid=";

  public static String getMobileShareUrl() {
    // The path ends with "gid=" and an empty value, so the caller has to append the identifier.
    // With base "B/" and an id of 42, appending "42" gives "B/generatorSet/MobileShare?gid=42";
    // without it, gid is sent empty.
    return ApiConfig.defaultBaseUrl + mobileSharePath;
  }
  // APP下载地址
  private static final String appDownLoadPath = "Account/AppDownLoad";

  public static String getAppDownLoadUrl() {
    // Download page on serverBaseUrl. downloadUrl() and getServiceAppNewVersionUrl() further down
    // use the same base.
    return ApiConfig.serverBaseUrl + appDownLoadPath;
  }
  // 根据Token获取星球的id
  private static final String getGeneratorSetIdByTokenPath = "Api/GeneratorSet/GetGeneratorSetIdByToken";

  public static String getGeneratorSetIdByTokenUrl() {
    // The token used for the lookup is not part of the URL.
    return ApiConfig.defaultBaseUrl + getGeneratorSetIdByTokenPath;
  }


  // 得到OA签到List
  private static final String getUserOaSignInListPath = "Api/Organization/GetUserOaSignInList";

  /**
   * One-line form of the same concatenation. This "Api/Organization" sign-in list is separate from
   * the "api/oa/findsignins" routes.
   */
  public static String getUserOaSignInListUrl() { return ApiConfig.defaultBaseUrl + getUserOaSignInListPath; }
  // 网页手机验证码
  private static String phoneValidateCodeWebPath = "Api/Account/PhoneValidateCodeWeb";

  /**
   * "PhoneValidateCodeWeb" is its own route. It is not getPhoneValidateCodeUrl() with a suffix, and
   * appending "Web" to that method's result is not equivalent, because the casing of "Api/Account"
   * differs.
   */
  public static String getPhoneValidateCodeWebUrl() { return ApiConfig.defaultBaseUrl + phoneValidateCodeWebPath; }


  // 获得Adc电压波动阈值设置值
  private static String getAdcVoltageAlarmThresholdPath = "Api/GeneratorSet/GetADCVoltageAlarmThreshold";

  /**
   * ADC voltage threshold read and write are separate routes. This field and those just below it
   * are not final, but nothing in this class reassigns them.
   */
  public static String getAdcVoltageAlarmThresholdUrl() { return ApiConfig.defaultBaseUrl + getAdcVoltageAlarmThresholdPath; }
  //增加或者编辑Adc电压波动阈值值
  private static String addOrEditGenSetAdcVoltageAlarmPath = "Api/GeneratorSet/AddOrEditGenSetADCVoltageAlarm";

  /**
   * A single route covers both add and edit; which one happens is not part of the URL.
   */
  public static String addOrEditGenSetAdcVoltageAlarmUrl() { return ApiConfig.defaultBaseUrl + addOrEditGenSetAdcVoltageAlarmPath; }
  //获取电量统计时间
  private static String getGenSetStatisticsPath = "Api/GeneratorSet/GetGenSetStatistics";

  /**
   * Statistics read. Its add-or-edit counterpart is just below.
   */
  public static String getGenSetStatisticsUrl() { return ApiConfig.defaultBaseUrl + getGenSetStatisticsPath; }
  //增加或者编辑Adc电量统计时间
  private static String addOrEditGenSetStatisticsPath = "Api/GeneratorSet/AddOrEditGenSetStatistics";

  /**
   * Add-or-edit for statistics, matching the ADC pair above.
   */
  public static String addOrEditGenSetStatisticsUrl() { return ApiConfig.defaultBaseUrl + addOrEditGenSetStatisticsPath; }

  //------------------设备添加meter等相关------------------
  //获取GPRS控制设备品牌
  private static final String getGenControlBrandPath = "Api/GeneratorSet/GetGenControlBrand";

  /**
   * Device setup routes: control brands, collector configuration list, then device add and edit,
   * all under "Api/GeneratorSet/".
   */
  public static String getGenControlBrandUrl() {
    return ApiConfig.defaultBaseUrl + getGenControlBrandPath;
  }

  //获取集中器配置列表
  private static final String getGenCollectorConfigListPath = "Api/GeneratorSet/GetGenCollectorConfigList";

  /**
   * Collector configuration list. It sits next to the brand list, which precedes device add and
   * edit.
   */
  public static String getGenCollectorConfigListUrl() {
    return ApiConfig.defaultBaseUrl + getGenCollectorConfigListPath;
  }

  //新增设备
  private static final String addGeneratorSetPath = "Api/GeneratorSet/AddGeneratorSetPost";

  /**
   * The method name drops the "Post" that ends the path "AddGeneratorSetPost"; the stored path
   * decides the URL.
   */
  public static String addGeneratorSetUrl() {
    return ApiConfig.defaultBaseUrl + addGeneratorSetPath;
  }

  //编辑设备
  private static final String editGeneratorSetPath = "Api/GeneratorSet/EditGeneratorSetPost";

  /**
   * The path likewise ends in "EditGeneratorSetPost".
   */
  public static String editGeneratorSetUrl() {
    return ApiConfig.defaultBaseUrl + editGeneratorSetPath;
  }

  //--------------参数设置----

  //参数设置
  private static final String settingControlPath = "Api/GeneratorSet/SettingControl";

  /**
   * Parameter-setting route; the settings themselves are not in the URL.
   */
  public static String settingControlUrl() {
    return ApiConfig.defaultBaseUrl + settingControlPath;
  }

  //下载
  public static String downloadUrl() {
    // Download route on serverBaseUrl, written as an inline literal with no field, so the path
    // changes only by editing this line.
    return ApiConfig.serverBaseUrl + "Api/DownLoad/DoDownload";
  }

  //查询App最新版本
  private static final String getServiceAppNewVersionPath = "Api/Services/GetServiceAppNewVersion";

  public static String getServiceAppNewVersionUrl() {
    // Version check via serverBaseUrl. getAndroidLastVersionUrl() uses the default base and a
    // "Service/API_" path instead.
    return ApiConfig.serverBaseUrl + getServiceAppNewVersionPath;
  }






  /**
   * 手机校验验证码
   */
  public static String getValidatePhoneCodeUrl() {
    // Reads validatePhoneCodePath, which is declared further down. Static fields are set during
    // class initialisation, which finishes before an outside call reaches this method, so the
    // forward reference yields "api/account/ValidatePhoneCode" rather than null.
    return ApiConfig.defaultBaseUrl + validatePhoneCodePath;
  }

  /**
   * 找回密码接口
   */
  public static String getFindPhoneUrl() {
    // Reads findPhonePath, which is also declared further down and set during class
    // initialisation. With base "B/" this gives "B/Api/Account/FindPhone".
    return ApiConfig.defaultBaseUrl +findPhonePath;
  }


  /**
   * GetOAWorkDiaryForProjectOfPages
   */
  private static final String getWorkDiaryForProjectOfPagesPath = "Api/OA/GetOAWorkDiaryForProjectOfPages";
  /**
   * Paged project-diary route in the "GetOAWorkDiary..." family; the page number is not in the
   * URL.
   */
  public static String getWorkDiaryForProjectOfPagesUrl() {
    return ApiConfig.defaultBaseUrl + getWorkDiaryForProjectOfPagesPath;
  }
  /**
   * GetOAWorkDiaryForProjectsPost
   */
  private static final String getWorkDiaryForProjectsPostPath = "Api/OA/GetOAWorkDiaryForProjectsPost";
  /**
   * Ends in "Post", a route distinct from "GetOAWorkDiaryForProjects" returned by
   * getWorkDiaryForProjectsUrl().
   */
  public static String getWorkDiaryForProjectsPostUrl() {
    return ApiConfig.defaultBaseUrl + getWorkDiaryForProjectsPostPath;
  }


  // 注册
  private static String registerUserOrCustomerPath = "Api/Account/RegisterUserOrCustomer";

  /**
   * First of three registration routes: RegisterUserOrCustomer here, then RegisterUserProfile and
   * RegisterUserAndCustomer below, each a different path.
   */
  public static String getRegisterUserOrCustomerUrl() {
    return ApiConfig.defaultBaseUrl + registerUserOrCustomerPath;
  }

  // get轮播公告信息
  private static final String getPlatformConfigurePath = "Api/Account/GetPlatformConfigure";

  /**
   * Notice read. The add and edit routes for the notice sit in the task section.
   */
  public static String getPlatformConfigureUrl() {
    return ApiConfig.defaultBaseUrl + getPlatformConfigurePath;
  }

  // get轮播banner列表
  private static final String getPlatformBannerListPath = "Api/Account/GetPlatformBannerList";

  /**
   * Banner list, to go with the banner add, toggle and delete routes in the task section.
   */
  public static String getPlatformBannerListUrl() {
    return ApiConfig.defaultBaseUrl + getPlatformBannerListPath;
  }
  // 注册 系统管理员
  private static String registerUserProfilePath = "Api/Account/RegisterUserProfile";

  /**
   * Reads the non-final registerUserProfilePath, which nothing in this class assigns.
   */
  public static String getRegisterUserProfileUrl() {
    return ApiConfig.defaultBaseUrl + registerUserProfilePath;
  }

  /**
   * Returns the same string as getRegisterUserProfileUrl(), but the path is written inline here
   * rather than read from registerUserProfilePath. Changing that field does not affect this
   * method.
   */
  public static String getRegisterUserProfileAltUrl() {
    return ApiConfig.defaultBaseUrl + "Api/Account/RegisterUserProfile";
  }
  // 注册 管理员
  private static String registerUserAndCustomerPath = "Api/Account/RegisterUserAndCustomer";

  /**
   * Same text as getRegisterUserAndCustomerAltUrl() just below, but each method reads its own
   * non-final field.
   */
  public static String registerUserAndCustomerUrl() {
    return ApiConfig.defaultBaseUrl + registerUserAndCustomerPath;
  }

  /**
   * A separate copy of "Api/Account/RegisterUserAndCustomer". Nothing here ties it to
   * registerUserAndCustomerPath.
   */
  private static String registerUserAndCustomerAltPath = "Api/Account/RegisterUserAndCustomer";

  public static String getRegisterUserAndCustomerAltUrl() {
    return ApiConfig.defaultBaseUrl + registerUserAndCustomerAltPath;
  }
  // 重置密码接口
  private static String resetPasswordPath = "Api/Account/ResetPassword";

  /**
   * Account-level password reset. resetPasswordForOrganizationUrl() targets the organisation route
   * instead, and getChangePasswordUrl() the lowercase "api/account/changepassword".
   */
  public static String getResetPasswordUrl() {
    return ApiConfig.defaultBaseUrl + resetPasswordPath;
  }
  // 校验手机验证码
  private static String validatePhoneCodePath = "api/account/ValidatePhoneCode";

  // 找回密码
  private static String findPhonePath = "Api/Account/FindPhone";

  //--------------------------各部门查看日志
  //GetOAWorkDiaryForProject
  private static final String getWorkDiaryForProjectPath = "Api/OA/GetOAWorkDiaryForProject";

  /**
   * Singular "GetOAWorkDiaryForProject", distinct from the plural ForProjects route and from the
   * ByDays and OfPages variants.
   */
  public static String getWorkDiaryForProjectUrl() {
    return ApiConfig.defaultBaseUrl + getWorkDiaryForProjectPath;
  }
  // 编辑修改日志
  private static final String editWorkDiaryForProjectPath = "Api/OA/EditOAWorkDiaryForProject";

  /**
   * Project-diary edit. The lowercase getEditDiaryUrl() is a different route.
   */
  public static String getEditWorkDiaryForProjectUrl() {
    return ApiConfig.defaultBaseUrl + editWorkDiaryForProjectPath;
  }
  // 获取全部项目公司
  private static final String getAllOaCompanyProjectsPath = "Api/OA/GetAllOACompanyProjects";

  /**
   * Lists project companies. getFindCompanyProjectUrl() below uses "FindCompanyProject", a
   * separate path.
   */
  public static String getAllOaCompanyProjectsUrl() {
    return ApiConfig.defaultBaseUrl + getAllOaCompanyProjectsPath;
  }
  // 添加日志
  private static final String addWorkDiaryForProjectPath = "Api/OA/AddOAWorkDiaryForProject";

  /**
   * Project-diary add. The lowercase getAddDiaryUrl() is a different route.
   */
  public static String getAddWorkDiaryForProjectUrl() {
    return ApiConfig.defaultBaseUrl + addWorkDiaryForProjectPath;
  }


  //FindCompanyProject 获取用户的项目公司
  private static final String findCompanyProjectPath = "Api/OA/FindCompanyProject";
  /**
   * Declared directly under its field without a blank line, but it is built the same way as the
   * rest.
   */
  public static String getFindCompanyProjectUrl() {
    return ApiConfig.defaultBaseUrl + findCompanyProjectPath;
  }
  //GetOAAnnouncement 获取指定的公告
  private static final String getOaAnnouncementPath = "Api/OA/GetOAAnnouncement";
  /**
   * Single announcement. getOaAnnouncementListUrl() further down is the list route.
   */
  public static String getOaAnnouncementUrl() {
    return ApiConfig.defaultBaseUrl + getOaAnnouncementPath;
  }

  //Api/OA/GetLastAppStartAD 启动app时的广告
  private static final String getLastAppStartAdPath = "Api/OA/GetLastAppStartAD";
  /**
   * Start-up advertisement route. getLastAppBannerAdUrl() further down is the banner-ad
   * counterpart.
   */
  public static String getLastAppStartAdUrl() {
    return ApiConfig.defaultBaseUrl + getLastAppStartAdPath;
  }

  //Api/Services/AddSupplementarySheet 补充单申请
  private static final String addSupplementarySheetPath = "Api/Services/AddSupplementarySheet";
  /**
   * Supplementary-sheet submission under "Api/Services".
   */
  public static String getAddSupplementarySheetUrl() {
    return ApiConfig.defaultBaseUrl + addSupplementarySheetPath;
  }
  //Api/Services/AddRepairService 申请维修
  private static final String addRepairServicePath = "Api/Services/AddRepairService";
  /**
   * Repair request submission. The repair-sheet get and edit routes follow, with a "/v2" get.
   */
  public static String getAddRepairServiceUrl() {
    return ApiConfig.defaultBaseUrl + addRepairServicePath;
  }
  //Api/Services/GetRepairSheet 获取报修单
  private static final String getRepairSheetPath = "Api/Services/GetRepairSheet";
  /**
   * Unsuffixed repair-sheet get. getRepairSheetV2Url() below appends "/v2".
   */
  public static String getRepairSheetUrl() {
    return ApiConfig.defaultBaseUrl + getRepairSheetPath;
  }
    //Api/Services/GetRepairSheet/v2 获取报修单
    private static final String getRepairSheetV2Path = "Api/Services/GetRepairSheet/v2";
    /**
     * With base "B/" this is "B/Api/Services/GetRepairSheet/v2".
     */
    public static String getRepairSheetV2Url() {
        return ApiConfig.defaultBaseUrl + getRepairSheetV2Path;
    }
  //Api/Services/EditRepairService 编辑维修单
  private static final String editRepairServicePath = "Api/Services/EditRepairService";
  /**
   * Repair-service edit. getUpdateRepairServiceUrl() further down targets "UpdateRepairService", a
   * separate route.
   */
  public static String getEditRepairServiceUrl() {
    return ApiConfig.defaultBaseUrl + editRepairServicePath;
  }
  //Api/Services/GetRepairService 获取维修单
  private static final String getRepairServicePath = "Api/Services/GetRepairService";
  /**
   * Same text as getRepairServiceAltUrl() in the work-order section.
   */
  public static String getRepairServiceUrl() {
    return ApiConfig.defaultBaseUrl + getRepairServicePath;
  }

    // 维修工单委派给工程师处理
    private static final String addRepairProcessPath = "Api/Services/AddRepairProcess";
    /**
     * Assigns a repair order to an engineer. Reassignment and supplementary assignment follow as
     * separate routes.
     */
    public static String getAddRepairProcessUrl() {
        return ApiConfig.defaultBaseUrl + addRepairProcessPath;
    }

    //客户重新指派
    private static final String maintenanceWorkerAgainPath = "Api/Services/MaintanenceWorkerAgain";
    /**
     * Reassignment route, separate from the initial assignment above.
     */
    public static String getMaintenanceWorkerAgainUrl() {
        return ApiConfig.defaultBaseUrl + maintenanceWorkerAgainPath;
    }
    //客户补充指派
    private static final String supplementaryUserPath = "Api/Services/SupplementaryUser";
    /**
     * Supplementary assignment, a third route distinct from the two above.
     */
    public static String getSupplementaryUserUrl() {
        return ApiConfig.defaultBaseUrl + supplementaryUserPath;
    }
    // 获取部门和人员列表
    private static final String getUpperAndLowerLevelsOfCompanyV2Path = "Api/Organization/GetUpperAndLowerLevelsOfCompany/v2";
    /**
     * The "/v2" form comes first and the unsuffixed form follows. With base "B/" this returns
     * "B/Api/Organization/GetUpperAndLowerLevelsOfCompany/v2".
     */
    public static String getUpperAndLowerLevelsOfCompanyV2Url() {
        return ApiConfig.defaultBaseUrl + getUpperAndLowerLevelsOfCompanyV2Path;
    }
    // 获取部门和人员列表
    private static final String getUpperAndLowerLevelsOfCompanyPath = "Api/Organization/GetUpperAndLowerLevelsOfCompany";
    /**
     * Unsuffixed form of the route just above.
     */
    public static String getUpperAndLowerLevelsOfCompanyUrl() {
        return ApiConfig.defaultBaseUrl + getUpperAndLowerLevelsOfCompanyPath;
    }
    // 获取部门列表
    private static final String getDepartmentsPath = "Api/Organization/GetDepartments";
    /**
     * Plain department list under "Api/Organization/GetDepartments", separate from
     * getDepartmentsForOrganizationUrl().
     */
    public static String getDepartmentsUrl() {
        return ApiConfig.defaultBaseUrl + getDepartmentsPath;
    }
    // 编辑报修单
    private static final String editRepairSheetPath = "Api/Services/EditRepairSheet";
    public static String getEditRepairSheetUrl() {
        return ApiConfig.defaultBaseUrl + editRepairSheetPath;
    }

    // 添加现场服务申请
    private static final String addRepairSheetV2Path = "Api/Services/AddRepairSheet/v2";
    /**
     * Only "/v2" forms of AddRepairSheet and EditRepairSheet are built for field-service requests.
     * The unsuffixed EditRepairSheet route is getEditRepairSheetUrl().
     */
    public static String getAddRepairSheetV2Url() {
        return ApiConfig.defaultBaseUrl + addRepairSheetV2Path;
    }
    // 编辑现场服务申请
    private static final String editRepairSheetV2Path = "Api/Services/EditRepairSheet/v2";
    public static String getEditRepairSheetV2Url() {
        return ApiConfig.defaultBaseUrl + editRepairSheetV2Path;
    }
  //------------------维修--------------------
    // 添加巡检卡(上传图片的接口)
    private static final String addInspectionCardDataAltPath = "Api/GeneratorSet/AddInspectionCardData";
  /**
   * Same route as addInspectionCardDataUrl() further down, which reads a separate field,
   * addInspectionCardPath. It is not the same route as getAddInspectionCardUrl(), whose path ends in
   * AddInspectionCard without "Data".
   */
  public static String getAddInspectionCardDataAltUrl() {
      return ApiConfig.defaultBaseUrl + addInspectionCardDataAltPath;
  }
    // 添加巡检卡(不上传电压电流)
    private static final String addInspectionCardDataForOfflinePath = "Api/GeneratorSet/AddInspectionCardDataForOffline";
    /**
     * Offline variant of the inspection-card route; its path ends in "ForOffline".
     */
    public static String getAddInspectionCardDataForOfflineUrl() {
        return ApiConfig.defaultBaseUrl + addInspectionCardDataForOfflinePath;
    }
  // 客户评价 评价单
    private static final String editRepairReviewPath = "Api/Services/EditRepairReview";
  /**
   * Review edit and review get share the comment text above them but target EditRepairReview and
   * GetRepairReview respectively.
   */
  public static String getEditRepairReviewUrl() {
      return ApiConfig.defaultBaseUrl +editRepairReviewPath;
  }
  // 客户评价 评价单
  private static final String getRepairReviewPath = "Api/Services/GetRepairReview";
  /**
   * Read counterpart of the review edit route above.
   */
  public static String getRepairReviewUrl() {
      return ApiConfig.defaultBaseUrl +getRepairReviewPath;
  }

    // 添加客户维修联系人与定位置的数据
    private static final String addOrEditCustomerPositionPath = "Api/Services/AddOrEditCustomerPositionPost";
  /**
   * The path ends in "Post". Its get counterpart is getFindCustomerPositionUrl() just below.
   */
  public static String getAddOrEditCustomerPositionUrl() {
      return ApiConfig.defaultBaseUrl +addOrEditCustomerPositionPath;
  }
    // 获取用户电话 地址 位置的数据
    private static final String findCustomerPositionPath = "Api/Services/FindCustomerPosition";
  /**
   * Reads back the customer position written by the route above.
   */
  public static String getFindCustomerPositionUrl() {
      return ApiConfig.defaultBaseUrl +findCustomerPositionPath;
  }
    // 更新维修单
    private static final String updateRepairServicePath = "Api/Services/UpdateRepairService";
  /**
   * Update route, separate from the edit route in getEditRepairServiceUrl().
   */
  public static String getUpdateRepairServiceUrl() {
      return ApiConfig.defaultBaseUrl +updateRepairServicePath;
  }
    // 修复人员开始业务操作
    private static final String startRepairServicePath = "Api/Services/StartRepairService";
  /**
   * Start-of-work route for a repair; it carries no repair identifier in the URL.
   */
  public static String getStartRepairServiceUrl() {
      return ApiConfig.defaultBaseUrl +startRepairServicePath;
  }
  //客户绑定邮箱
    private static final String bindEmailPath = "Api/Account/BindEmail";
  /**
   * Email binding and phone binding are separate "Api/Account" routes.
   */
  public static String bindEmailUrl() {
      return ApiConfig.defaultBaseUrl +bindEmailPath;
  }
  //客户绑定手机
    private static final String bindPhonePath = "Api/Account/BindPhone";
  /**
   * Phone binding, the counterpart of the email route above.
   */
  public static String bindPhoneUrl() {
      return ApiConfig.defaultBaseUrl +bindPhonePath;
  }
    // 添加好友
    private static final String addFriendPath = "Api/Organization/AddFriend";
  /**
   * The "Api/Organization" friend route; the "Account/API_AddFriend" route is addFriendApiUrl().
   */
  public static String addFriendUrl() {
      return ApiConfig.defaultBaseUrl +addFriendPath;
  }
  //Api/GeneratorSet/SendInspectionCardDataEmailAndExcel 发送巡检卡信息的邮件
  public static String getSendInspectionCardDataEmailAndExcelUrl() {
      // Inline literal with no field. getSendInspectionReportEmailAndExcelUrl() further down
      // targets "SendInspectionReportEmailAndExcel", a different path held in a field.
      return ApiConfig.defaultBaseUrl + "Api/GeneratorSet/SendInspectionCardDataEmailAndExcel";
  }

// Api/Order/AddOrderForOnSite添加同步发货信息
    private static final String addOrderForOnSitePath = "Api/Order/AddOrderForOnSite";
  /**
   * Order section: "Api/Order/" routes for on-site shipment sync, warranty and department
   * production forms, all on defaultBaseUrl.
   */
  public  static String addOrderForOnSiteUrl() {
    return ApiConfig.defaultBaseUrl +addOrderForOnSitePath;
  }
  // Api/Order/EditOrderForOnSite 修改同步发货信息
    private static final String editOrderForOnSitePath = "Api/Order/EditOrderForOnSite";
  /**
   * Edit counterpart of the on-site add route above.
   */
  public  static String editOrderForOnSiteUrl() {
    return ApiConfig.defaultBaseUrl +editOrderForOnSitePath;
  }
  // Api/Order/GetOrderForOnSite 获取指定同步发货信息细节
    private static final String getOrderForOnSitePath = "Api/Order/GetOrderForOnSite";
  /**
   * Single on-site record; the by-order list is just below.
   */
  public  static String getOrderForOnSiteUrl() {
    return ApiConfig.defaultBaseUrl +getOrderForOnSitePath;
  }
    // api/Order/GetOrderForOnSitesByOrderId 获取指定订单ID的同步发货列表
    private static final String getOrderForOnSitesByOrderIdPath = "Api/Order/GetOrderForOnSitesByOrderId";
  /**
   * List by order ID. getOrderForOnSitesByOrderIdByPageUrl() further down is a separate paged
   * route.
   */
  public  static String getOrderForOnSitesByOrderIdUrl() {
    return ApiConfig.defaultBaseUrl +getOrderForOnSitesByOrderIdPath;
  }
    // api/Order/GetOrderForWarranty 获取指定质保信息
    private static final String getOrderForWarrantyPath = "Api/Order/GetOrderForWarranty";
  /**
   * Single warranty record; the by-order list follows.
   */
  public  static String getOrderForWarrantyUrl() {
    return ApiConfig.defaultBaseUrl +getOrderForWarrantyPath;
  }
    // api/Order/GetOrderForWarrantiesByOrderId 获取指定订单ID的质保列表
    private static final String getOrderForWarrantiesByOrderIdPath = "Api/Order/GetOrderForWarrantiesByOrderId";
  /**
   * Warranty list by order ID.
   */
  public  static String getOrderForWarrantiesByOrderIdUrl() {
    return ApiConfig.defaultBaseUrl +getOrderForWarrantiesByOrderIdPath;
  }
    // Api/Order/AddOrderForWarranty 添加质保信息
    private static final String addOrderForWarrantyPath = "Api/Order/AddOrderForWarranty";
  /**
   * Warranty add. The warranty get and by-order list are just above.
   */
  public  static String addOrderForWarrantyUrl() {
    return ApiConfig.defaultBaseUrl +addOrderForWarrantyPath;
  }
    // api/OA/AddDiaryForProjectComment
    private static final String addDiaryForProjectCommentPath = "Api/OA/AddDiaryForProjectComment";
  /**
   * Project-diary comment routes live under "Api/OA" and are separate from the lowercase diary
   * comment routes.
   */
  public  static String addDiaryForProjectCommentUrl() {
    return ApiConfig.defaultBaseUrl +addDiaryForProjectCommentPath;
  }

    // api/OA/FindDiaryForProjectComments 获取项目日志评论
    private static final String findDiaryForProjectCommentsPath = "Api/OA/FindDiaryForProjectComments";
  /**
   * Read counterpart of the project-diary comment route above.
   */
  public  static String findDiaryForProjectCommentsUrl() {
    return ApiConfig.defaultBaseUrl +findDiaryForProjectCommentsPath;
  }

    // api/OA/GetCustomerQrCode 得到自己公司的二维码
    private static final String getCustomerQrCodePath = "Api/OA/GetCustomerQrCode";
  /**
   * QR code route under "Api/OA"; no company identifier is in the URL.
   */
  public  static String getCustomerQrCodeUrl() {
    return ApiConfig.defaultBaseUrl +getCustomerQrCodePath;
  }

  // api/Organization/GetGroupCustomers 得到自己公司下的公司及该公司下的人员信息
  private static final String getGroupCustomersPath = "Api/Organization/GetGroupCustomers";
  /**
   * Group customers under "Api/Organization".
   */
  public  static String getGroupCustomersUrl() {
    return ApiConfig.defaultBaseUrl +getGroupCustomersPath;
  }

  // api/Services/GetRepairSheetWaitCounts 得到客户那边未完成维修单数量
    private static final String getRepairSheetWaitCountsPath = "Api/Services/GetRepairSheetWaitCounts";
  /**
   * Pending repair-sheet count under "Api/Services".
   */
  public  static String getRepairSheetWaitCountsUrl() {
    return ApiConfig.defaultBaseUrl +getRepairSheetWaitCountsPath;
  }
  //-------------app端开始订单管理相关-------------
    // api/Order/AddOrderForDepartmentForDesignPost生产单填写（机械-》电气）
    private static final String addOrderForDepartmentForDesignPath = "Api/Order/AddOrderForDepartmentForDesignPost";
  /**
   * Production-form routes. Both add paths, for design and for manufacture, end in "Post"; of the
   * two edit paths, only the manufacture one does. The method names drop "Post" in each case.
   */
  public  static String addOrderForDepartmentForDesignUrl() {
    return ApiConfig.defaultBaseUrl +addOrderForDepartmentForDesignPath;
  }
    // api/Order/EditOrderForDepartmentForDesign 编辑生产单（机械-》电气）
    private static final String editOrderForDepartmentForDesignPath = "Api/Order/EditOrderForDepartmentForDesign";
  /**
   * Design edit, whose path has no "Post" ending, unlike the add route above.
   */
  public  static String editOrderForDepartmentForDesignUrl() {
    return ApiConfig.defaultBaseUrl +editOrderForDepartmentForDesignPath;
  }
    // api/Order/AddOrderForDepartmentForManufacturePost生产单填写（电气-》生产）
    private static final String addOrderForDepartmentForManufacturePath = "Api/Order/AddOrderForDepartmentForManufacturePost";
  /**
   * Manufacture add, whose path ends in "Post".
   */
  public  static String addOrderForDepartmentForManufactureUrl() {
    return ApiConfig.defaultBaseUrl +addOrderForDepartmentForManufacturePath;
  }
    // api/Order/EditOrderForDepartmentForManufacturePost编辑生产单（电气-》生产）
    private static final String editOrderForDepartmentForManufacturePath = "Api/Order/EditOrderForDepartmentForManufacturePost";
  /**
   * Manufacture edit, whose path also ends in "Post".
   */
  public  static String editOrderForDepartmentForManufactureUrl() {
    return ApiConfig.defaultBaseUrl +editOrderForDepartmentForManufacturePath;
  }
    // api/Order/GetOrderForDepartmentForManufacture得到订单的信息生产部门单子列表
    private static final String getOrderForDepartmentForManufacturePath = "Api/Order/GetOrderForDepartmentForManufacture";
  /**
   * List form. The ByOrderId variant below and the ByOrderIdByPage variant further down are
   * separate routes.
   */
  public  static String getOrderForDepartmentForManufactureUrl() {
    return ApiConfig.defaultBaseUrl +getOrderForDepartmentForManufacturePath;
  }

    // api/Order/GetOrderForDepartmentForManufactureByOrderId得到订单的信息生产部门单子
    private static final String getOrderForDepartmentForManufactureByOrderIdPath = "Api/Order/GetOrderForDepartmentForManufactureByOrderId";
  /**
   * By-order-ID manufacture route, distinct from the list route above.
   */
  public  static String getOrderForDepartmentForManufactureByOrderIdUrl() {
    return ApiConfig.defaultBaseUrl +getOrderForDepartmentForManufactureByOrderIdPath;
  }

  // api/Order/GetOrderForDepartmentForDesignByOrderId得到订单的信息生产部门单子
    private static final String getOrderForDepartmentForDesignByOrderIdPath = "Api/Order/GetOrderForDepartmentForDesignByOrderId";
  /**
   * Design by order ID, the design counterpart of the manufacture route above.
   */
  public  static String getOrderForDepartmentForDesignByOrderIdUrl() {
    return ApiConfig.defaultBaseUrl +getOrderForDepartmentForDesignByOrderIdPath;
  }


  // api/Order/GetOrderForDepartmentForDesign获取指定的生产机械电气的信息列表
    private static final String getOrderForDepartmentForDesignPath = "Api/Order/GetOrderForDepartmentForDesign";
  /**
   * Design list, separate from the by-order-ID route above.
   */
  public  static String getOrderForDepartmentForDesignUrl() {
    return ApiConfig.defaultBaseUrl +getOrderForDepartmentForDesignPath;
  }

  // api/Order/ChangeOrderForDepartmentStatus 改变状态
    private static final String changeOrderForDepartmentStatusPath = "Api/Order/ChangeOrderForDepartmentStatus";
  /**
   * Department status change. Equipment status changes further down have one route per department.
   */
  public  static String changeOrderForDepartmentStatusUrl() {
    return ApiConfig.defaultBaseUrl +changeOrderForDepartmentStatusPath;
  }

  // api/Order/GetOrderForDepartmentForQualityByOrderId得到调试部门及填写调试及售后的信息
    private static final String getOrderForDepartmentForQualityByOrderIdPath = "Api/Order/GetOrderForDepartmentForQualityByOrderId";
  /**
   * Same text as getOrderForDepartmentForQualityByOrderIdAltUrl() further down; the two fields are
   * independent.
   */
  public  static String getOrderForDepartmentForQualityByOrderIdUrl() {
    return ApiConfig.defaultBaseUrl +getOrderForDepartmentForQualityByOrderIdPath;
  }

  // api/Order/GetOrderForDepartmentForQuality得到指定的调试及售后的信息列表
    private static final String getOrderForDepartmentForQualityPath = "Api/Order/GetOrderForDepartmentForQuality";
  /**
   * Quality list, separate from the by-order-ID route above.
   */
  public  static String getOrderForDepartmentForQualityUrl() {
    return ApiConfig.defaultBaseUrl +getOrderForDepartmentForQualityPath;
  }

    // api/Order/AddOrderForDepartmentForQualityPost 添加指定的调试及售后进度等信息
    private static final String addOrderForDepartmentForQualityPath = "Api/Order/AddOrderForDepartmentForQualityPost";
  /**
   * Quality add, whose path ends in "Post".
   */
  public  static String addOrderForDepartmentForQualityUrl() {
    return ApiConfig.defaultBaseUrl +addOrderForDepartmentForQualityPath;
  }

    // api/Order/EditOrderForDepartmentForQualityPost 编辑指定的调试售后及信息
    private static final String editOrderForDepartmentForQualityPath = "Api/Order/EditOrderForDepartmentForQualityPost";
  /**
   * Quality edit, whose path ends in "Post" as well.
   */
  public  static String editOrderForDepartmentForQualityUrl() {
    return ApiConfig.defaultBaseUrl +editOrderForDepartmentForQualityPath;
  }


  //------------------合同  begin-----------------
    // api/Order/AddOrderContract 创建合同
    private static final String addOrderContractPath = "Api/Order/AddOrderContract";
  /**
   * Contract routes: create, split order under a contract, get, manage list, status change, edit
   * and edit of a split order.
   */
  public  static String addOrderContractUrl() {
    return ApiConfig.defaultBaseUrl +addOrderContractPath;
  }

  // api/Order/AddOrderFormForContract 创建合同下的拆单
    private static final String addOrderFormForContractPath = "Api/Order/AddOrderFormForContract";
  /**
   * Split order under a contract; editing it is editOrderFormForContractUrl() below.
   */
  public  static String addOrderFormForContractUrl() {
    return ApiConfig.defaultBaseUrl +addOrderFormForContractPath;
  }



  //Api/Order/GetOrderContract得到合同的信息表
    private static final String getOrderContractPath = "Api/Order/GetOrderContract";
  /**
   * Single contract. The manage list is just below.
   */
  public  static String getOrderContractUrl() {
    return ApiConfig.defaultBaseUrl +getOrderContractPath;
  }

  //Api/Order/GetOrderContractManage得到合同的信息列表
    private static final String getOrderContractManagePath = "Api/Order/GetOrderContractManage";
  /**
   * Contract management list.
   */
  public  static String getOrderContractManageUrl() {
    return ApiConfig.defaultBaseUrl +getOrderContractManagePath;
  }
    //Api/Order/ChangeOrderContractStatus改变合同状态
    private static final String changeOrderContractStatusPath = "Api/Order/ChangeOrderContractStatus";
  public  static String changeOrderContractStatusUrl() {
    // Contract status change; the new status is not in the URL.
    return ApiConfig.defaultBaseUrl +changeOrderContractStatusPath;
  }


  //Api/Order/EditOrderContract生成合同提交信息
    private static final String editOrderContractPath = "Api/Order/EditOrderContract";
  /**
   * Contract edit, separate from the create route above.
   */
  public  static String editOrderContractUrl() {
    return ApiConfig.defaultBaseUrl +editOrderContractPath;
  }

  //Api/Order/EditOrderFormForContract编辑合同下的拆单
    private static final String editOrderFormForContractPath = "Api/Order/EditOrderFormForContract";
  /**
   * Edit of a split order under a contract.
   */
  public  static String editOrderFormForContractUrl() {
    return ApiConfig.defaultBaseUrl +editOrderFormForContractPath;
  }





  // Api/Order/AddOrderForDepartmentForDesignContentPost电气填写生产单内容
    private static final String addOrderForDepartmentForDesignContentPath = "Api/Order/AddOrderForDepartmentForDesignContentPost";
  /**
   * Electrical content of a production form. Add and get are here; edit and delete come further
   * down.
   */
  public  static String addOrderForDepartmentForDesignContentUrl() {
    return ApiConfig.defaultBaseUrl +addOrderForDepartmentForDesignContentPath;
  }

  // Api/Order/GetOrderForDepartmentForDesignContent得到电气填写的生产单内容
    private static final String getOrderForDepartmentForDesignContentPath = "Api/Order/GetOrderForDepartmentForDesignContent";
  /**
   * Read counterpart of the electrical content add above.
   */
  public  static String getOrderForDepartmentForDesignContentUrl() {
    return ApiConfig.defaultBaseUrl +getOrderForDepartmentForDesignContentPath;
  }

  //Api/Order/GetOrderForEquipmentByOrderIdCanAddLogisticsList获取可添加物流信息设备列表
    private static final String getOrderForEquipmentCanAddLogisticsPath = "Api/Order/GetOrderForEquipmentByOrderIdCanAddLogisticsList";
  /**
   * Three "CanAdd" equipment-list routes follow: logistics, quality and on-site, each with its own
   * path.
   */
  public  static String getOrderForEquipmentCanAddLogisticsUrl() {
    return ApiConfig.defaultBaseUrl +getOrderForEquipmentCanAddLogisticsPath;
  }

  //Api/Order/GetOrderForEquipmentByOrderIdCanAddQualityList生产完了添加调试信息设备列表
    private static final String getOrderForEquipmentCanAddQualityPath = "Api/Order/GetOrderForEquipmentByOrderIdCanAddQualityList";
  /**
   * Equipment that can receive quality information.
   */
  public  static String getOrderForEquipmentCanAddQualityUrl() {
    return ApiConfig.defaultBaseUrl +getOrderForEquipmentCanAddQualityPath;
  }

  //Api/Order/GetOrderForEquipmentByOrderIdCanAddOnSiteList调试完了添加同步信息设备列表
    private static final String getOrderForEquipmentCanAddOnSitePath = "Api/Order/GetOrderForEquipmentByOrderIdCanAddOnSiteList";
  /**
   * Equipment that can receive on-site information.
   */
  public  static String getOrderForEquipmentCanAddOnSiteUrl() {
    return ApiConfig.defaultBaseUrl +getOrderForEquipmentCanAddOnSitePath;
  }

  //Api/Order/GetOrderForDepartmentForQualityByOrderId得到调试部门及填写调试及售后的信息
    private static final String getOrderForDepartmentForQualityByOrderIdAltPath = "Api/Order/GetOrderForDepartmentForQualityByOrderId";
  /**
   * Same text as getOrderForDepartmentForQualityByOrderIdUrl() above.
   */
  public  static String getOrderForDepartmentForQualityByOrderIdAltUrl() {
    return ApiConfig.defaultBaseUrl +getOrderForDepartmentForQualityByOrderIdAltPath;
  }


  //Api/Order/ChangeOrderForEquipmentStatusForManufacture改变设备生产状态
    private static final String changeOrderForEquipmentStatusForManufacturePath = "Api/Order/ChangeOrderForEquipmentStatusForManufacture";
  /**
   * Per-department equipment status routes: manufacture, quality, logistics, on-site, and warranty
   * further down. The target status is not in the URL.
   */
  public  static String changeOrderForEquipmentStatusForManufactureUrl() {
    return ApiConfig.defaultBaseUrl +changeOrderForEquipmentStatusForManufacturePath;
  }

  //Api/Order/ChangeOrderForEquipmentStatusForQuality改变设备调试状态
    private static final String changeOrderForEquipmentStatusForQualityPath = "Api/Order/ChangeOrderForEquipmentStatusForQuality";
  /**
   * Quality status, the second of the per-department status routes.
   */
  public  static String changeOrderForEquipmentStatusForQualityUrl() {
    return ApiConfig.defaultBaseUrl +changeOrderForEquipmentStatusForQualityPath;
  }

  //Api/Order/ChangeOrderForEquipmentStatusForLogistics改变设备物流状态
    private static final String changeOrderForEquipmentStatusForLogisticsPath = "Api/Order/ChangeOrderForEquipmentStatusForLogistics";
  /**
   * Logistics status route.
   */
  public  static String changeOrderForEquipmentStatusForLogisticsUrl() {
    return ApiConfig.defaultBaseUrl +changeOrderForEquipmentStatusForLogisticsPath;
  }

  //Api/Order/ChangeOrderForEquipmentStatusForOnSite 改变设备同步状态
    private static final String changeOrderForEquipmentStatusForOnSitePath = "Api/Order/ChangeOrderForEquipmentStatusForOnSite";
  /**
   * On-site status route.
   */
  public  static String changeOrderForEquipmentStatusForOnSiteUrl() {
    return ApiConfig.defaultBaseUrl +changeOrderForEquipmentStatusForOnSitePath;
  }


  //Api/Order/GetOrderForOnSitesByOrderIdByPage 分页得到同步部门列表
    private static final String getOrderForOnSitesByOrderIdByPagePath = "Api/Order/GetOrderForOnSitesByOrderIdByPage";
  /**
   * The paged list routes end in "ByPage"; page numbers are not part of these URLs.
   */
  public  static String getOrderForOnSitesByOrderIdByPageUrl() {
    return ApiConfig.defaultBaseUrl +getOrderForOnSitesByOrderIdByPagePath;
  }

  //Api/Order/GetOrderForDepartmentForManufactureByOrderIdByPage 分页得到生产部门列表
    private static final String getOrderForDepartmentForManufactureByOrderIdByPagePath = "Api/Order/GetOrderForDepartmentForManufactureByOrderIdByPage";
  /**
   * Paged manufacture list.
   */
  public  static String getOrderForDepartmentForManufactureByOrderIdByPageUrl() {
    return ApiConfig.defaultBaseUrl +getOrderForDepartmentForManufactureByOrderIdByPagePath;
  }

  //Api/Order/GetOrderForDepartmentForQualityByOrderIdByPage分页得到调试部门列表
    private static final String getOrderForDepartmentForQualityByOrderIdByPagePath = "Api/Order/GetOrderForDepartmentForQualityByOrderIdByPage";
  /**
   * Paged quality list.
   */
  public  static String getOrderForDepartmentForQualityByOrderIdByPageUrl() {
    return ApiConfig.defaultBaseUrl +getOrderForDepartmentForQualityByOrderIdByPagePath;
  }

  //Api/Order/GetOrderForLogisticsByOrderIdByPage分页得到物流部门列表
    private static final String getOrderForLogisticsByOrderIdByPagePath = "Api/Order/GetOrderForLogisticsByOrderIdByPage";
  /**
   * Paged logistics list.
   */
  public  static String getOrderForLogisticsByOrderIdByPageUrl() {
    return ApiConfig.defaultBaseUrl +getOrderForLogisticsByOrderIdByPagePath;
  }

  //Api/Order/GetOrderAuthorityForManufacture获得生产部门权限
    private static final String getOrderAuthorityForManufacturePath = "Api/Order/GetOrderAuthorityForManufacture";
  /**
   * Authority queries, one route per department: manufacture, quality, logistics and on-sites.
   */
  public  static String getOrderAuthorityForManufactureUrl() {
    return ApiConfig.defaultBaseUrl +getOrderAuthorityForManufacturePath;
  }

  //Api/Order/GetOrderAuthorityForQuality获得调试部门权限
    private static final String getOrderAuthorityForQualityPath = "Api/Order/GetOrderAuthorityForQuality";
  /**
   * Quality authority route.
   */
  public  static String getOrderAuthorityForQualityUrl() {
    return ApiConfig.defaultBaseUrl +getOrderAuthorityForQualityPath;
  }

  //Api/Order/GetOrderAuthorityForLogistics获得当前物流部门的权限
    private static final String getOrderAuthorityForLogisticsPath = "Api/Order/GetOrderAuthorityForLogistics";
  /**
   * Logistics authority route.
   */
  public  static String getOrderAuthorityForLogisticsUrl() {
    return ApiConfig.defaultBaseUrl +getOrderAuthorityForLogisticsPath;
  }

  //Api/Order/GetOrderAuthorityForOnSites获得当前同步部门的权限
    private static final String getOrderAuthorityForOnSitesPath = "Api/Order/GetOrderAuthorityForOnSites";
  /**
   * On-sites authority route; its path uses the plural "OnSites".
   */
  public  static String getOrderAuthorityForOnSitesUrl() {
    return ApiConfig.defaultBaseUrl +getOrderAuthorityForOnSitesPath;
  }
  //Api/Order/ChangeOrderForEquipmentStatusForWarranty，改变设备质保状态
    private static final String changeOrderForEquipmentStatusForWarrantyPath = "Api/Order/ChangeOrderForEquipmentStatusForWarranty";
  /**
   * Warranty status, the last per-department equipment status route.
   */
  public  static String changeOrderForEquipmentStatusForWarrantyUrl() {
    return ApiConfig.defaultBaseUrl +changeOrderForEquipmentStatusForWarrantyPath;
  }

  //Api/Order/GetOrderForEquipmentLifeDetail查看订单结束后各部门的进度
    private static final String getOrderForEquipmentLifeDetailPath = "Api/Order/GetOrderForEquipmentLifeDetail";
  /**
   * Equipment life detail under "Api/Order".
   */
  public  static String getOrderForEquipmentLifeDetailUrl() {
    return ApiConfig.defaultBaseUrl +getOrderForEquipmentLifeDetailPath;
  }

  //Api/Order/DeleteOrderFormForContract删除合同下面的拆单信息
    private static final String deleteOrderFormForContractPath = "Api/Order/DeleteOrderFormForContract";
  /**
   * Deleting a split order alone and deleting a contract together with its split orders are
   * separate routes; the second is deleteOrderContractAndOrderFormUrl() just below.
   */
  public  static String deleteOrderFormForContractUrl() {
    return ApiConfig.defaultBaseUrl +deleteOrderFormForContractPath;
  }

  //Api/Order/DeleteOrderContractAndOrderFormPost 删除合同及其子拆单
    private static final String deleteOrderContractAndOrderFormPath = "Api/Order/DeleteOrderContractAndOrderFormPost";
  /**
   * The path ends in "Post", while the method name does not.
   */
  public  static String deleteOrderContractAndOrderFormUrl() {
    return ApiConfig.defaultBaseUrl +deleteOrderContractAndOrderFormPath;
  }

  //Api/Order/EditOrderForDepartmentForDesignContent 编辑电气填写
    private static final String editOrderForDepartmentForDesignContentPath = "Api/Order/EditOrderForDepartmentForDesignContent";
  /**
   * Edit of the electrical content added by addOrderForDepartmentForDesignContentUrl().
   */
  public  static String editOrderForDepartmentForDesignContentUrl() {
    return ApiConfig.defaultBaseUrl +editOrderForDepartmentForDesignContentPath;
  }
  //Api/Order/DeleteOrderForDepartmentForDesign 删除电气填写
    private static final String deleteOrderForDepartmentForDesignPath = "Api/Order/DeleteOrderForDepartmentForDesign";
  /**
   * Delete route for the electrical design entry.
   */
  public  static String deleteOrderForDepartmentForDesignUrl() {
    return ApiConfig.defaultBaseUrl +deleteOrderForDepartmentForDesignPath;
  }



  //Api/Order/OrderFormWarrantyBack 查询订单是否可以质保退货订单
    private static final String orderFormWarrantyBackPath = "Api/Order/OrderFormWarrantyBack";
  /**
   * Warranty return check under "Api/Order".
   */
  public  static String orderFormWarrantyBackUrl() {
    return ApiConfig.defaultBaseUrl +orderFormWarrantyBackPath;
  }
  //  /Order/OrderContractForClient 合同打印信息
    private static final String orderContractForClientPath = "Order/OrderContractForClient";
  /**
   * The only route in the order section without the "Api/" prefix: its path is
   * "Order/OrderContractForClient".
   */
  public  static String orderContractForClientUrl() {
    return ApiConfig.defaultBaseUrl +orderContractForClientPath;
  }

  //Api/Order/GetOrderContractProcessListById 查询合同进度
    private static final String getOrderContractProcessListByIdPath = "Api/Order/GetOrderContractProcessListById";
  /**
   * Contract progress list by ID.
   */
  public  static String getOrderContractProcessListByIdUrl() {
    return ApiConfig.defaultBaseUrl +getOrderContractProcessListByIdPath;
  }

  //Api/Order/DeleteOrderForDepartmentForManufacture 删除生产单子信息
    private static final String deleteOrderForDepartmentForManufacturePath = "Api/Order/DeleteOrderForDepartmentForManufacture";
  /**
   * Per-department deletions: manufacture here, then logistics, on-site and quality, each a
   * separate route.
   */
  public  static String deleteOrderForDepartmentForManufactureUrl() {
    return ApiConfig.defaultBaseUrl +deleteOrderForDepartmentForManufacturePath;
  }
  //Api/Order/DeleteOrderForLogistics 删除物流单子信息
    private static final String deleteOrderForLogisticsPath = "Api/Order/DeleteOrderForLogistics";
  public  static String deleteOrderForLogisticsUrl() {
    // Logistics deletion.
    return ApiConfig.defaultBaseUrl +deleteOrderForLogisticsPath;
  }

  //Api/Order/DeleteOrderForOnSite 删除同步单子信息
    private static final String deleteOrderForOnSitePath = "Api/Order/DeleteOrderForOnSite";
  /**
   * On-site deletion.
   */
  public  static String deleteOrderForOnSiteUrl() {
    return ApiConfig.defaultBaseUrl +deleteOrderForOnSitePath;
  }
  //Api/Order/DeleteOrderForDepartmentForQuality 删除调试单子信息
    private static final String deleteOrderForDepartmentForQualityPath = "Api/Order/DeleteOrderForDepartmentForQuality";
  /**
   * Quality deletion.
   */
  public  static String deleteOrderForDepartmentForQualityUrl() {
    return ApiConfig.defaultBaseUrl +deleteOrderForDepartmentForQualityPath;
  }

  //Api/Order/AddOrderFormFundingPost添加填写订购信息
    private static final String addOrderFormFundingPath = "Api/Order/AddOrderFormFundingPost";
  /**
   * Funding add and edit paths both end in "Post". getOrderFormFundingForIdListUrl() further down
   * reads the stored funding.
   */
  public  static String addOrderFormFundingUrl() {
    return ApiConfig.defaultBaseUrl +addOrderFormFundingPath;
  }

  //Api/Order/EditOrderFormFundingPost编辑填写订购信息
    private static final String editOrderFormFundingPath = "Api/Order/EditOrderFormFundingPost";
  /**
   * Funding edit.
   */
  public  static String editOrderFormFundingUrl() {
    return ApiConfig.defaultBaseUrl +editOrderFormFundingPath;
  }
  //Api/Order/GetOrderPartBrandByIdList获取所有的品牌信息
    private static final String getOrderPartBrandByIdListPath = "Api/Order/GetOrderPartBrandByIdList";
  /**
   * Part catalogue lookups: brands, names, and models with norms, each through its own route.
   */
  public  static String getOrderPartBrandByIdListUrl() {
    return ApiConfig.defaultBaseUrl +getOrderPartBrandByIdListPath;
  }

  //  Api/Order/GetAllOrderPartNameList获取所有零件信息
    private static final String getAllOrderPartNameListPath = "Api/Order/GetAllOrderPartNameList";
  /**
   * All part names. The "InUsingAndDefault" variant further down is a separate route.
   */
  public  static String getAllOrderPartNameListUrl() {
    return ApiConfig.defaultBaseUrl +getAllOrderPartNameListPath;
  }

  //  Api/Order/GetOrderPartModelAndNormByIdList获取所有的型号和规格
    private static final String getOrderPartModelAndNormByIdListPath = "Api/Order/GetOrderPartModelAndNormByIdList";
  /**
   * Models and norms for parts.
   */
  public  static String getOrderPartModelAndNormByIdListUrl() {
    return ApiConfig.defaultBaseUrl +getOrderPartModelAndNormByIdListPath;
  }

  //Api/Order/AddOrderFormForDesignPost 提交设计书
    private static final String addOrderFormForDesignPath = "Api/Order/AddOrderFormForDesignPost";
  /**
   * Design-book add and edit both have paths ending in "Post". getOrderFormForDesignUrl() below
   * reads the design book back.
   */
  public  static String addOrderFormForDesignUrl() {
    return ApiConfig.defaultBaseUrl +addOrderFormForDesignPath;
  }

  //修改设计书
    private static final String editOrderFormForDesignPath = "Api/Order/EditOrderFormForDesignPost";
  /**
   * Design-book edit.
   */
  public  static String editOrderFormForDesignUrl() {
    return ApiConfig.defaultBaseUrl +editOrderFormForDesignPath;
  }


  //Api/Order/GetAllOrderPartNameInUsingAndDefault获取所有零件信息
    private static final String getAllOrderPartNameInUsingAndDefaultPath = "Api/Order/GetAllOrderPartNameInUsingAndDefault";
  /**
   * Part names in use plus defaults, distinct from getAllOrderPartNameListUrl().
   */
  public  static String getAllOrderPartNameInUsingAndDefaultUrl() {
    return ApiConfig.defaultBaseUrl +getAllOrderPartNameInUsingAndDefaultPath;
  }

  //Api/Order/GetOrderFormForDesign获取设计书信息
    private static final String getOrderFormForDesignPath = "Api/Order/GetOrderFormForDesign";
  /**
   * Read route for the design book.
   */
  public  static String getOrderFormForDesignUrl() {
    return ApiConfig.defaultBaseUrl +getOrderFormForDesignPath;
  }

  //Api/Order/AddOrderContractApprovalUserIdPost合同审核人
    private static final String addOrderContractApprovalUserIdPath = "Api/Order/AddOrderContractApprovalUserIdPost";
  /**
   * Contract approval: the approver and the content are posted to separate routes, and a third
   * route lists both.
   */
  public  static String addOrderContractApprovalUserIdUrl() {
    return ApiConfig.defaultBaseUrl +addOrderContractApprovalUserIdPath;
  }

  //Api/Order/AddOrderContractApprovalContentPost合同审核内容
    private static final String addOrderContractApprovalContentPath = "Api/Order/AddOrderContractApprovalContentPost";
  /**
   * Approval content write, whose path ends in "Post".
   */
  public  static String addOrderContractApprovalContentUrl() {
    return ApiConfig.defaultBaseUrl +addOrderContractApprovalContentPath;
  }

  //Api/Order/GetOrderContractApprovalListById合同审核人及审核内容列表
    private static final String getOrderContractApprovalListByIdPath = "Api/Order/GetOrderContractApprovalListById";
  /**
   * Lists the approvers and approval content for a contract.
   */
  public  static String getOrderContractApprovalListByIdUrl() {
    return ApiConfig.defaultBaseUrl +getOrderContractApprovalListByIdPath;
  }


  //Api/Order/AllOrderPart 显示所有零件与品牌、型号、规格、数量及厂家信息
    private static final String allOrderPartPath = "Api/Order/AllOrderPart";
  /**
   * All order parts with their brand, model and maker data in one route.
   */
  public  static String allOrderPartUrl() {
    return ApiConfig.defaultBaseUrl +allOrderPartPath;
  }
  //Api/Order/GetOrderForDepartmentForPurchaseAndDedignListByOrderId得到机械电气工程部门的信息列表
    private static final String getOrderForDepartmentForPurchaseAndDesignListPath = "Api/Order/GetOrderForDepartmentForPurchaseAndDedignListByOrderId";
  public  static String getOrderForDepartmentForPurchaseAndDesignListUrl() {
    return ApiConfig.defaultBaseUrl +getOrderForDepartmentForPurchaseAndDesignListPath;
  }


  //Api/Order/AddOrderForDepartmentPurchaseRiskPost保存发货风险评估表
    private static final String addOrderForDepartmentPurchaseRiskPath = "Api/Order/AddOrderForDepartmentPurchaseRiskPost";
  /**
   * Two purchase-department writes, risk assessment and arrival details, each with a path ending
   * in "Post".
   */
  public  static String addOrderForDepartmentPurchaseRiskUrl() {
    return ApiConfig.defaultBaseUrl +addOrderForDepartmentPurchaseRiskPath;
  }


  //Api/Order/AddOrderForDepartmentPurchaseArrivalPost保存预购部门产品明细信息
    private static final String addOrderForDepartmentPurchaseArrivalPath = "Api/Order/AddOrderForDepartmentPurchaseArrivalPost";
  /**
   * Arrival details write.
   */
  public  static String addOrderForDepartmentPurchaseArrivalUrl() {
    return ApiConfig.defaultBaseUrl +addOrderForDepartmentPurchaseArrivalPath;
  }
  //Api/Order/GetAllOrderLogisticsCompanyInUsing获取所有的物流公司
    private static final String getAllOrderLogisticsCompanyInUsingPath = "Api/Order/GetAllOrderLogisticsCompanyInUsing";
  /**
   * Logistics companies in use.
   */
  public  static String getAllOrderLogisticsCompanyInUsingUrl() {
    return ApiConfig.defaultBaseUrl +getAllOrderLogisticsCompanyInUsingPath;
  }

  //api/Order/AddOrderForLogisticsReceiptPost保存物流部门-打印表单、每个详细零件信息
    private static final String addOrderForLogisticsReceiptPath = "Api/Order/AddOrderForLogisticsReceiptPost";
  /**
   * Logistics receipt write, whose path ends in "Post".
   */
  public  static String addOrderForLogisticsReceiptUrl() {
    return ApiConfig.defaultBaseUrl +addOrderForLogisticsReceiptPath;
  }
    //api/Order/GetOrderFormFundingForIdList得到订购信息
    private static final String getOrderFormFundingForIdListPath = "Api/Order/GetOrderFormFundingForIdList";
  /**
   * Funding read by ID list.
   */
  public  static String getOrderFormFundingForIdListUrl() {
    return ApiConfig.defaultBaseUrl +getOrderFormFundingForIdListPath;
  }


  //api/Order/GetAllApprovalUserByDepart得到指定的审批用户
    private static final String getAllApprovalUserByDepartPath = "Api/Order/GetAllApprovalUserByDepart";
  /**
   * Approval users by department.
   */
  public  static String getAllApprovalUserByDepartUrl() {
    return ApiConfig.defaultBaseUrl +getAllApprovalUserByDepartPath;
  }


  //--------------退换货 开始----------
  //新增巡检卡更换零件列表
    private static final String addInspectionCardReplacementPartListPath = "Api/GeneratorSet/AddInspectionCardReplacementPartListPost";
  /**
   * Path "AddInspectionCardReplacementPartListPost", distinct from the single-part
   * "AddInspectionCardReplacementPartPost" below.
   */
  public  static String getAddInspectionCardReplacementPartListUrl() {
    return ApiConfig.defaultBaseUrl +addInspectionCardReplacementPartListPath;
  }
  //  api/GeneratorSet/AddInspectionCardReplacementPartPost 新增巡检卡更换零件
    private static final String addInspectionCardReplacementPartPath = "Api/GeneratorSet/AddInspectionCardReplacementPartPost";
  /**
   * Same text as getAddInspectionCardReplacementPartPostUrl() in the inspection section; two
   * fields hold it.
   */
  public  static String addInspectionCardReplacementPartUrl() {
    return ApiConfig.defaultBaseUrl +addInspectionCardReplacementPartPath;
  }
  //--------------退换货 结束----------

   //api/GeneratorSet/GetAllGeneratorSetOfficeInUsing 获取所有的办公室列表
    private static final String getAllGeneratorSetOfficeInUsingPath = "Api/GeneratorSet/GetAllGeneratorSetOfficeInUsing";
  /**
   * Offices in use under "Api/GeneratorSet".
   */
  public  static String getAllGeneratorSetOfficeInUsingUrl() {
    return ApiConfig.defaultBaseUrl +getAllGeneratorSetOfficeInUsingPath;
  }



      //Api/Order/GetOrderForm 获得指定的订单信息
    private static final String getOrderFormPath = "Api/Order/GetOrderForm";
  /**
   * Order-form routes: get, department list, edit and add. The contract routes above use
   * "OrderContract" paths instead.
   */
  public  static String getOrderFormUrl() {
    return ApiConfig.defaultBaseUrl +getOrderFormPath;
  }

     //Api/Order/GetOrderForDepartmentListByOrderId 订单各部门的列表
    private static final String getOrderForDepartmentListByOrderIdPath = "Api/Order/GetOrderForDepartmentListByOrderId";
  /**
   * Department list for one order.
   */
  public  static String getOrderForDepartmentListByOrderIdUrl() {
    return ApiConfig.defaultBaseUrl +getOrderForDepartmentListByOrderIdPath;
  }

       //Api/Order/EditOrderForm 编辑订单
    private static final String editOrderFormPath = "Api/Order/EditOrderForm";
  /**
   * Order edit.
   */
  public  static String editOrderFormUrl() {
    return ApiConfig.defaultBaseUrl +editOrderFormPath;
  }
         //Api/Order/AddOrderForm 添加订单
    private static final String addOrderFormPath = "Api/Order/AddOrderForm";
  /**
   * Order add, separate from the edit route above.
   */
  public  static String addOrderFormUrl() {
    return ApiConfig.defaultBaseUrl +addOrderFormPath;
  }


  // Api/Order/GetOrderForLogisticsByOrderId查看订单对应物流部门列表
    private static final String getOrderForLogisticsByOrderIdPath = "Api/Order/GetOrderForLogisticsByOrderId";
  /**
   * Logistics list by order ID, separate from the paged "ByPage" route.
   */
  public  static String getOrderForLogisticsByOrderIdUrl() {
    return ApiConfig.defaultBaseUrl +getOrderForLogisticsByOrderIdPath;
  }

  //Api/Order/AddOrderForDepartment机械填写生产单
    private static final String addOrderForDepartmentPath = "Api/Order/AddOrderForDepartment";
  /**
   * Department production-form add and edit without "ForDesign" or "ForManufacture"; these are
   * separate from those routes.
   */
  public  static String addOrderForDepartmentUrl() {
    return ApiConfig.defaultBaseUrl +addOrderForDepartmentPath;
  }

  //Api/Order/EditOrderForDepartment编辑生产单
    private static final String editOrderForDepartmentPath = "Api/Order/EditOrderForDepartment";
  /**
   * Edit counterpart of the add route above.
   */
  public  static String editOrderForDepartmentUrl() {
    return ApiConfig.defaultBaseUrl +editOrderForDepartmentPath;
  }

  //Api/Order/AddOrderForLogistics 创建物流的部门
    private static final String addOrderForLogisticsPath = "Api/Order/AddOrderForLogistics";
  /**
   * Creating a logistics department entry and submitting the logistics form are distinct routes;
   * the get route follows them.
   */
  public  static String addOrderForLogisticsUrl() {
    return ApiConfig.defaultBaseUrl +addOrderForLogisticsPath;
  }


  //Api/Order/EditOrderForLogistics 提交物流单
    private static final String editOrderForLogisticsPath = "Api/Order/EditOrderForLogistics";
  /**
   * Logistics form submission.
   */
  public  static String editOrderForLogisticsUrl() {
    return ApiConfig.defaultBaseUrl +editOrderForLogisticsPath;
  }

  //Api/Order/GetOrderForLogistics 得到物流部门及客户信息
    private static final String getOrderForLogisticsPath = "Api/Order/GetOrderForLogistics";
  /**
   * Logistics department and customer read.
   */
  public  static String getOrderForLogisticsUrl() {
    return ApiConfig.defaultBaseUrl +getOrderForLogisticsPath;
  }

  //Api/Order/ChangeOrderFormStatus 改变订单状态
    private static final String changeOrderFormStatusPath = "Api/Order/ChangeOrderFormStatus";
  /**
   * Order status change; the new status is not in the URL.
   */
  public  static String changeOrderFormStatusUrl() {
    return ApiConfig.defaultBaseUrl +changeOrderFormStatusPath;
  }


   //Api/Order/GetOrderForDepartment得到机械及填写生产单信息
    private static final String getOrderForDepartmentPath = "Api/Order/GetOrderForDepartment";
  /**
   * Department form read, to go with the add and edit routes above.
   */
  public  static String getOrderForDepartmentUrl() {
    return ApiConfig.defaultBaseUrl +getOrderForDepartmentPath;
  }
    //api/Order/GetOrderFormManage 得到订单信息列表
    private static final String getOrderFormManagePath = "Api/Order/GetOrderFormManage";
  /**
   * Order management list.
   */
  public  static String getOrderFormManageUrl() {
    return ApiConfig.defaultBaseUrl +getOrderFormManagePath;
  }
    //api/Order/GetOrderFormProcessList 获取订单跟踪单
    private static final String getOrderFormProcessListPath = "Api/Order/GetOrderFormProcessList";
  /**
   * Order tracking list.
   */
  public  static String getOrderFormProcessListUrl() {
    return ApiConfig.defaultBaseUrl +getOrderFormProcessListPath;
  }
 // Api/GeneratorSet/FindGenSetStatusCount 获取全部星球的状态信息
    private static final String findGenSetStatusCountPath = "Api/GeneratorSet/FindGenSetStatusCount";
  /**
   * Status counts across generator sets, under mixed-case "Api/GeneratorSet".
   */
  public  static String findGenSetStatusCountUrl() {
    return ApiConfig.defaultBaseUrl +findGenSetStatusCountPath;
  }

  //  e. Api/Organization/GetCustomersTree 得到客户树
    private static final String getCustomersTreePath = "Api/Organization/GetCustomersTree";
  /**
   * Customer tree under "Api/Organization".
   */
  public  static String getCustomersTreeUrl() {
    return ApiConfig.defaultBaseUrl +getCustomersTreePath;
  }

  // Api/Organization/GetDepartAndUsers 得到部门和人员
  public  static String getDepartAndUsersUrl() {
    // Inline literal. The "/v2" form follows in getDepartAndUsersV2Url(), also inline, so each
    // string has to be edited in its own method.
    return ApiConfig.defaultBaseUrl + "Api/Organization/GetDepartAndUsers";
  }

  // Api/Organization/GetDepartAndUsers/v2 得到部门和人员
  public  static String getDepartAndUsersV2Url() {
    // With base "B/" this is "B/Api/Organization/GetDepartAndUsers/v2".
    return ApiConfig.defaultBaseUrl + "Api/Organization/GetDepartAndUsers/v2";
  }

  // Api/Organization/GetCompanyAndUsersCount 得到公司及人员数量
  public  static String getCompanyAndUsersCountUrl() {
    // Inline literal for the company and user counts.
    return ApiConfig.defaultBaseUrl + "Api/Organization/GetCompanyAndUsersCount";
  }

  //  e. Api/Organization/GetAllChildrenCustomers 得到自己公司下面的公司列表，不包含人员信息
    private static final String getAllChildrenCustomersPath = "Api/Organization/GetAllChildrenCustomers";
  /**
   * Child customers without user details, distinct from getGroupCustomersUrl().
   */
  public  static String getAllChildrenCustomersUrl() {
    return ApiConfig.defaultBaseUrl +getAllChildrenCustomersPath;
  }

  // Api/Services/GetRepairSheetProjects 获取报修单项目
  public  static String getRepairSheetProjectsUrl() {
    // Inline literal under "Api/Services" for repair-sheet projects.
    return ApiConfig.defaultBaseUrl + "Api/Services/GetRepairSheetProjects";
  }

  // Api/OA/CleanSignlnUnReadCount 清除签到未读数
  public  static String cleanSignInUnReadCountUrl() {
    // Inline literal for clearing the sign-in unread count; no field holds it.
    return ApiConfig.defaultBaseUrl + "Api/OA/CleanSignlnUnReadCount";
  }
  //  f. 获取最新App轮播广告
    private static final String getLastAppBannerAdPath = "Api/OA/GetLastAppBannerAD";
  /**
   * The banner ad is fetched here and its clicks are recorded through the route just below.
   */
  public  static String getLastAppBannerAdUrl() {
    return ApiConfig.defaultBaseUrl +getLastAppBannerAdPath;
  }
  //  f. 轮播banner点击量
    private static final String addAppBannerAdClickPath = "Api/OA/AddAppBannerADClick";
  /**
   * Click-recording route for banner ads.
   */
  public  static String getAddAppBannerAdClickUrl() {
    return ApiConfig.defaultBaseUrl +addAppBannerAdClickPath;
  }
  //本月签到日志
    private static final String getSignInMonthNoPath = "Api/OA/GetOASignInMonthNo";
  /**
   * Monthly sign-in route under "Api/OA".
   */
  public  static String getSignInMonthNoUrl() {
    return ApiConfig.defaultBaseUrl +getSignInMonthNoPath;
  }
  //OA列表
    private static final String getOaListPath = "Api/OA/GetOAList";
  /**
   * OA list route.
   */
  public  static String getOaListUrl() {
    return ApiConfig.defaultBaseUrl +getOaListPath;
  }
  //OACompanyProjectForUser确定当前用户所在公司下所有相关项目信息
    private static final String oaCompanyProjectForUserPath = "Api/OA/OACompanyProjectForUser";
  /**
   * "OACompanyProjectForUser" here and "OACompanyOtherProjectForUser" below are separate routes.
   */
  public  static String getOaCompanyProjectForUserUrl() {
    return ApiConfig.defaultBaseUrl +oaCompanyProjectForUserPath;
  }
  //OAAnnouncementList公告列表
    private static final String oaAnnouncementListPath = "Api/OA/OAAnnouncementList";
  /**
   * Announcement list. The single announcement is getOaAnnouncementUrl().
   */
  public  static String getOaAnnouncementListUrl() {
    return ApiConfig.defaultBaseUrl +oaAnnouncementListPath;
  }
  //OACompanyOtherProjectForUser确定当前用户所在用户机构之外的所有其他项目信息
    private static final String oaCompanyOtherProjectForUserPath = "Api/OA/OACompanyOtherProjectForUser";
  /**
   * Projects outside the user's organisation, the counterpart of the route two above.
   */
  public  static String getOaCompanyOtherProjectForUserUrl() {
    return ApiConfig.defaultBaseUrl +oaCompanyOtherProjectForUserPath;
  }

  // Api/OA/AddPlan添加月的维修计划表信息
    private static final String addPlanPath = "Api/OA/AddPlan";
  public  static String getAddPlanUrl() {
    return ApiConfig.defaultBaseUrl +addPlanPath;
  }

  // g. 撤回审批单
    private static final String dropApprovalSheetPath = "Api/OA/DropApprovalSheet";
  /**
   * Withdrawal of an approval sheet under "Api/OA".
   */
  public  static String getDropApprovalSheetUrl() {
    return ApiConfig.defaultBaseUrl +dropApprovalSheetPath;
  }

  // h. 获取最新OA标语
    private static final String getLastOaSloganPath = "Api/OA/GetLastOASlogan";
  /**
   * Latest slogan route.
   */
  public  static String getLastOaSloganUrl() {
    return ApiConfig.defaultBaseUrl +getLastOaSloganPath;
  }
  // 更改通知
    private static final String changeNotifyPath = "Api/Account/ChangeNotify";
  /**
   * Notification change under "Api/Account".
   */
  public  static String getChangeNotifyUrl() {
    return ApiConfig.defaultBaseUrl +changeNotifyPath;
  }


  //--------------服务 begin-----------------
  //服务卡 添加服务上数据
    private static final String addElectricityApprovalSheetPath = "Api/Services/addElectricityApprovalSheet";
  /**
   * Service-card section. After "Api/Services/", this add path starts with a lowercase
   * "addElectricityApprovalSheet", while its siblings are capitalised; each string is appended as
   * written.
   */
  public  static String addElectricityApprovalSheetUrl() {
    return ApiConfig.defaultBaseUrl +addElectricityApprovalSheetPath;
  }
  // 服务卡 查看服务单 符合条件的记录
    private static final String getElectricityApprovalSheetsPath = "Api/Services/GetElectricityApprovalSheets";
  /**
   * Service-sheet query under "GetElectricityApprovalSheets".
   */
  public  static String getElectricityApprovalSheetsUrl() {
    return ApiConfig.defaultBaseUrl +getElectricityApprovalSheetsPath;
  }
  // 服务卡 获得指定的服务单
    private static final String getElectricityApprovalSheetPath = "Api/Services/GetElectricityApprovalSheet";
  /**
   * Single service sheet, singular form of the route above.
   */
  public  static String getElectricityApprovalSheetUrl() {
    return ApiConfig.defaultBaseUrl +getElectricityApprovalSheetPath;
  }
  // 服务卡 编辑维保添加服务上数据
    private static final String editElectricityApprovalSheetPath = "Api/Services/EditElectricityApprovalSheet";
  /**
   * Edit of the electricity approval sheet.
   */
  public  static String editElectricityApprovalSheetUrl() {
    return ApiConfig.defaultBaseUrl +editElectricityApprovalSheetPath;
  }
  // 服务卡 维保受理人添加服务单
    private static final String addElectricityProcessPath = "Api/Services/AddElectricityProcess";
  /**
   * Process add by the assignee.
   */
  public  static String addElectricityProcessUrl() {
    return ApiConfig.defaultBaseUrl +addElectricityProcessPath;
  }
  // 服务卡 签发人填写维保后服务单信息
    private static final String editElectricityServiceSheetPath = "Api/Services/EditElectricityServiceSheet";
  /**
   * Service-sheet edit by the issuer.
   */
  public  static String editElectricityServiceSheetUrl() {
    return ApiConfig.defaultBaseUrl +editElectricityServiceSheetPath;
  }
    // 服务卡 获取服务单
    private static final String getElectricityServiceSheetPath = "Api/Services/GetElectricityServiceSheet";
  /**
   * Service-sheet read.
   */
  public  static String getElectricityServiceSheetUrl() {
    return ApiConfig.defaultBaseUrl +getElectricityServiceSheetPath;
  }
  // 服务卡 重新指派维保工程师请求
    private static final String electricityWorkerAgainPath = "Api/Services/ElectricityWorkerAgain";
  /**
   * Engineer reassignment for the service card.
   */
  public  static String electricityWorkerAgainUrl() {
    return ApiConfig.defaultBaseUrl +electricityWorkerAgainPath;
  }

  //------服务首页------
  private static final String getServiceApplicationProcessPath = "Api/Services/GetServiceApplicationProcess";
  /**
   * Process view for service applications.
   */
  public  static String getServiceApplicationProcessUrl() {
    return ApiConfig.defaultBaseUrl +getServiceApplicationProcessPath;
  }

  //----END----服务
  //获取全部报修单
    private static final String getAllRepairSheetsV2Path = "Api/Services/GetAllRepairSheets/v2";
  /**
   * The "/v2" all-repair-sheets route. The unsuffixed form is getAllRepairSheetsUrl() further
   * down.
   */
  public  static String getAllRepairSheetsV2Url() {
    return ApiConfig.defaultBaseUrl +getAllRepairSheetsV2Path;
  }
  // api/GeneratorSet/FindGeneratorSetNowData 获得指定编码的实时电流数据
    private static final String findGeneratorSetNowDataPath = "Api/GeneratorSet/FindGeneratorSetNowData";
  /**
   * Current data by generator-set code; the code is not part of the URL.
   */
  public  static String getFindGeneratorSetNowDataUrl() {
    return ApiConfig.defaultBaseUrl +findGeneratorSetNowDataPath;
  }
  //Api/Maintenance/FindMaintenanceContents/ 获得星球需要的维保巡检项
    private static final String findMaintenanceContentsPath = "Api/Maintenance/FindMaintenanceContents";
  /**
   * Maintenance routes under "Api/Maintenance": contents, add record, list records and record
   * count. The earlier "Generator/API_" maintenance routes are separate.
   */
  public  static String getFindMaintenanceContentsUrl() {
    return ApiConfig.defaultBaseUrl +findMaintenanceContentsPath;
  }


  // api/Maintenance/AddMaintenanceRecord/ 新增维保的详细点
    private static final String addMaintenanceRecordPath = "Api/Maintenance/AddMaintenanceRecord";
  /**
   * Record add under "Api/Maintenance".
   */
  public  static String getAddMaintenanceRecordUrl() {
    return ApiConfig.defaultBaseUrl +addMaintenanceRecordPath;
  }

    // api/Maintenance/FindMaintenanceRecords/ 根据星球ID巡检项得到记录列表
    private static final String findMaintenanceRecordsPath = "Api/Maintenance/FindMaintenanceRecords";
  /**
   * Record list under "Api/Maintenance".
   */
  public  static String getFindMaintenanceRecordsUrl() {
    return ApiConfig.defaultBaseUrl +findMaintenanceRecordsPath;
  }



  // g. 周边星球
    private static final String getAroundGeneratorSetsPath = "Api/GeneratorSet/GetAroundGeneratorSets";
  /**
   * Nearby generator sets; location data is not part of the URL.
   */
  public  static String getAroundGeneratorSetsUrl() {
    return ApiConfig.defaultBaseUrl +getAroundGeneratorSetsPath;
  }

  // g. 改变语言
    private static final String changeLanguagePath = "Api/Account/ChangeLanguage";
  /**
   * Language change is an "Api/Account" route; the chosen language is not in the URL.
   */
  public  static String changeLanguageUrl() {
    return ApiConfig.defaultBaseUrl +changeLanguagePath;
  }

    //Api/Maintenance/GetMaintenanceRecordCount得到保养记录的数目
    private static final String getMaintenanceRecordCountPath = "Api/Maintenance/GetMaintenanceRecordCount";
  /**
   * Record count under "Api/Maintenance".
   */
  public  static String getMaintenanceRecordCountUrl() {
    return ApiConfig.defaultBaseUrl +getMaintenanceRecordCountPath;
  }


  //d. GetAllOAUnReadCount获取全部可查看人的未读信息
    private static final String getAllOaUnReadCountPath = "Api/OA/GetAllOAUnReadCount";
  /**
   * "GetAllOAUnReadCount" here and "GetOAUnReadCount" below are separate routes.
   */
  public  static String getAllOaUnReadCountUrl() {
    return ApiConfig.defaultBaseUrl +getAllOaUnReadCountPath;
  }


  //Api/OA/GetOAUnReadCount 获取未读信息数目
    private static final String getOaUnReadCountPath = "Api/OA/GetOAUnReadCount";
  /**
   * Single-user unread count route.
   */
  public  static String getOaUnReadCountUrl() {
    return ApiConfig.defaultBaseUrl +getOaUnReadCountPath;
  }

  // Api/Home/GetPushHistoryData获取推送
    private static final String getPushHistoryDataPath = "Api/Home/GetPushHistoryData";
  /**
   * Push history sits under "Api/Home", the only route in this class with that prefix.
   */
  public  static String getPushHistoryDataUrl() {
    return ApiConfig.defaultBaseUrl +getPushHistoryDataPath;
  }

  // j. Api/Maintenance/FindInspectionItemsContents 得到比较维保情况的历史信息
    private static final String findInspectionItemsContentsPath = "Api/Maintenance/FindInspectionItemsContents";
  /**
   * Inspection items comparison under "Api/Maintenance".
   */
  public  static String getFindInspectionItemsContentsUrl() {
    return ApiConfig.defaultBaseUrl +findInspectionItemsContentsPath;
  }

  //j. Api/GeneratorSet/FindGeneratorSetStatisitcsItems 统计项
    private static final String findGeneratorSetStatisticsItemsPath = "Api/GeneratorSet/FindGeneratorSetStatisitcsItems";
  public  static String getGeneratorSetStatisticsItemsUrl() {
    return ApiConfig.defaultBaseUrl +findGeneratorSetStatisticsItemsPath;
  }

  //j. Api/GeneratorSet/SendInspectionReportEmailAndExcel 发送巡检报告的邮件
    private static final String sendInspectionReportEmailAndExcelPath = "Api/GeneratorSet/SendInspectionReportEmailAndExcel";
  /**
   * Inspection report email route, separate from the card-data email route built by
   * getSendInspectionCardDataEmailAndExcelUrl().
   */
  public  static String getSendInspectionReportEmailAndExcelUrl() {
    return ApiConfig.defaultBaseUrl +sendInspectionReportEmailAndExcelPath;
  }

  //----------------------巡检 start----------------
  //Api/GeneratorSet/FindInspectionCardContents 得到巡检卡内容
    private static final String findInspectionCardContentsPath = "Api/GeneratorSet/FindInspectionCardContents";
  /**
   * Inspection section: card contents, inspection lists, image upload, card data, operating and
   * item data, troubleshooting and reports, all under "Api/GeneratorSet".
   */
  public  static String getFindInspectionCardContentsUrl() {
    return ApiConfig.defaultBaseUrl +findInspectionCardContentsPath;
  }

  //Api/GeneratorSet/FindNewInspectionList 查询出所有星球的巡检表列表(设备管理新增巡检后数据)
    private static final String findNewInspectionListPath = "Api/GeneratorSet/FindNewInspectionList";
  /**
   * Inspection list for all sets. The per-user list is just below.
   */
  public  static String getFindNewInspectionListUrl() {
    return ApiConfig.defaultBaseUrl +findNewInspectionListPath;
  }

  //Api/GeneratorSet/FindNewInspectionListForUser 得到用户预修列表(设备管理新增巡检后数据)
    private static final String findNewInspectionListForUserPath = "Api/GeneratorSet/FindNewInspectionListForUser";
  /**
   * Per-user inspection list.
   */
  public  static String getFindNewInspectionListForUserUrl() {
    return ApiConfig.defaultBaseUrl +findNewInspectionListForUserPath;
  }

  //Api/GeneratorSet/AddNewInspectionBatchImages 逐张上传巡检报告图片(设备管理新增巡检后数据)
    private static final String addNewInspectionBatchImagesPath = "Api/GeneratorSet/AddNewInspectionBatchImages";
  /**
   * Image upload route under "Api/GeneratorSet".
   */
  public  static String getAddNewInspectionBatchImagesUrl() {
    return ApiConfig.defaultBaseUrl +addNewInspectionBatchImagesPath;
  }

  //Api/GeneratorSet/AddInspectionCardData 添加巡检卡（设备管理新增巡检后数据）
    private static final String addInspectionCardPath = "Api/GeneratorSet/AddInspectionCardData";
  public  static String addInspectionCardDataUrl() {
    return ApiConfig.defaultBaseUrl +addInspectionCardPath;
  }

  //Api/GeneratorSet/FindInspectionCardOperatingDataForId 根据巡检卡ID得到获得巡检卡操作记录(设备管理新增巡检后数据)
    private static final String findInspectionCardOperatingDataPath = "Api/GeneratorSet/FindInspectionCardOperatingDataForId";
  /**
   * Operating data by card ID.
   */
  public  static String getFindInspectionCardOperatingDataUrl() {
    return ApiConfig.defaultBaseUrl +findInspectionCardOperatingDataPath;
  }
  //Api/GeneratorSet/FindInspectionCardItemDataForId 根據巡檢卡ID查到巡檢項記錄
    private static final String findInspectionCardItemDataPath = "Api/GeneratorSet/FindInspectionCardItemDataForId";
  /**
   * Item data by card ID.
   */
  public  static String getFindInspectionCardItemDataUrl() {
    return ApiConfig.defaultBaseUrl +findInspectionCardItemDataPath;
  }
  //Api/GeneratorSet/AddInspectionCardTroubleshootingRecord 添加巡检卡疑难故障记录
    private static final String addInspectionCardTroublePath = "Api/GeneratorSet/AddInspectionCardTroubleshootingRecord";
  /**
   * Troubleshooting record add. The read route for troubleshooting contents follows.
   */
  public  static String getAddInspectionCardTroubleshootingRecordUrl() {
    return ApiConfig.defaultBaseUrl +addInspectionCardTroublePath;
  }
  //Api/GeneratorSet/AddInspectionCard 添加巡检卡
  public  static String getAddInspectionCardUrl() {
    // Api/GeneratorSet/AddInspectionCard is a different route from
    // Api/GeneratorSet/AddInspectionCardData, which is used by addInspectionCardDataUrl() and
    // getAddInspectionCardDataAltUrl(). The path is written inline and has no field.
    return ApiConfig.defaultBaseUrl + "Api/GeneratorSet/AddInspectionCard";
  }
  //Api/GeneratorSet/InspectionCardTroubleshootingRecordContents 巡检卡疑难故障
    private static final String inspectionCardTroubleshootingRecordContentsPath = "Api/GeneratorSet/InspectionCardTroubleshootingRecordContents";
  /**
   * Troubleshooting contents read.
   */
  public  static String getInspectionCardTroubleshootingRecordContentsUrl() {
    return ApiConfig.defaultBaseUrl +inspectionCardTroubleshootingRecordContentsPath;
  }
  //l. Api/GeneratorSet/FindInspectionReportContents，通过巡检卡ID，得到相关的报告
    private static final String findInspectionReportContentsPath = "Api/GeneratorSet/FindInspectionReportContents";
  /**
   * Reports by card (plural) here, and a single report by ID below; they are separate routes.
   */
  public  static String findInspectionReportContentsUrl() {
    return ApiConfig.defaultBaseUrl +findInspectionReportContentsPath;
  }
  //l. Api/GeneratorSet/FindInspectionReportContentForId 得到指定报告信息
    private static final String findInspectionReportContentPath = "Api/GeneratorSet/FindInspectionReportContentForId";
  /**
   * Single report by ID.
   */
  public  static String getFindInspectionReportContentUrl() {
    return ApiConfig.defaultBaseUrl +findInspectionReportContentPath;
  }
  // l. Api/GeneratorSet/AddInspectionReportPost 添加修正报告信息
    private static final String addInspectionReportPostPath = "Api/GeneratorSet/AddInspectionReportPost";
  /**
   * Report add, whose path ends in "Post".
   */
  public  static String getAddInspectionReportPostUrl() {
    return ApiConfig.defaultBaseUrl +addInspectionReportPostPath;
  }
  //  l. Api/GeneratorSet/AddNewInspectionPost添加巡检记录
    private static final String addNewInspectionPostPath = "Api/GeneratorSet/AddNewInspectionPost";
  /**
   * Inspection record add, whose path ends in "Post".
   */
  public  static String getAddNewInspectionPostUrl() {
    return ApiConfig.defaultBaseUrl +addNewInspectionPostPath;
  }
  // l. Api/GeneratorSet/FindNewInspection得到最新的巡检记录
    private static final String findNewInspectionPath = "Api/GeneratorSet/FindNewInspection";
  /**
   * Latest inspection record read.
   */
  public  static String getFindNewInspectionUrl() {
    return ApiConfig.defaultBaseUrl +findNewInspectionPath;
  }
  // Api/GeneratorSet/AddInspectionCardReplacementPartPost添加巡检卡中对应更换零件的信息
    private static final String addInspectionCardReplacementPartPostPath = "Api/GeneratorSet/AddInspectionCardReplacementPartPost";
  /**
   * Same text as addInspectionCardReplacementPartUrl() in the returns section.
   */
  public  static String getAddInspectionCardReplacementPartPostUrl() {
    return ApiConfig.defaultBaseUrl +addInspectionCardReplacementPartPostPath;
  }
  //----------------------巡检 end----------------
  // Api/OA/AddApprvalProcessSheet 添加流程审批单
    private static final String addApprvalProcessSheetPath = "Api/OA/AddApprvalProcessSheet";
  /**
   * Process approval sheet add. The completion route is just below.
   */
  public  static String getAddApprovalProcessSheetUrl() {
    return ApiConfig.defaultBaseUrl +addApprvalProcessSheetPath;
  }
  // Api/OA/CompleteProcessSheet 完成流程审批单
    private static final String completeProcessSheetPath = "Api/OA/CompleteProcessSheet";
  /**
   * Completion route for process approval sheets.
   */
  public  static String getCompleteProcessSheetUrl() {
    return ApiConfig.defaultBaseUrl +completeProcessSheetPath;
  }
  // Api/Services/ApplyForService 申请服务
    private static final String applyForServicePath = "Api/Services/ApplyForService";
  /**
   * Service application under "Api/Services".
   */
  public  static String getApplyForServiceUrl() {
    return ApiConfig.defaultBaseUrl +applyForServicePath;
  }

  //--------
  // Api/Services/AddRepairEquipment添加报修设备
    private static final String addRepairEquipmentPath = "Api/Services/AddRepairEquipment";
  /**
   * Repair equipment add, edit and delete, each a separate fixed route.
   */
  public  static String getAddRepairEquipmentUrl() {
    return ApiConfig.defaultBaseUrl +addRepairEquipmentPath;
  }

  //Api/Services/EditRepairEquipment编辑报修设备
    private static final String editRepairEquipmentPath = "Api/Services/EditRepairEquipment";
  /**
   * Edit route for repair equipment.
   */
  public  static String getEditRepairEquipmentUrl() {
    return ApiConfig.defaultBaseUrl +editRepairEquipmentPath;
  }

  //Api/Services/DeleteRepairEquipment删除报修设备
    private static final String deleteRepairEquipmentPath = "Api/Services/DeleteRepairEquipment";
  /**
   * Delete route for repair equipment.
   */
  public  static String getDeleteRepairEquipmentUrl() {
    return ApiConfig.defaultBaseUrl +deleteRepairEquipmentPath;
  }

  //Api/Services/GetAllRepairSheets获取全部报修单
    private static final String getAllRepairSheetsPath = "Api/Services/GetAllRepairSheets";
  /**
   * Unsuffixed all-repair-sheets route. The "/v2" form is getAllRepairSheetsV2Url().
   */
  public  static String getAllRepairSheetsUrl() {
    return ApiConfig.defaultBaseUrl +getAllRepairSheetsPath;
  }
  // 编辑设备图片
    private static final String editGeneratorSetImagePath = "Api/GeneratorSet/EditGeneratorSetImageUrl";
  /**
   * The route itself ends in "ImageUrl", and the method adds another "Url", which gives the double
   * suffix in its name.
   */
  public  static String getEditGeneratorSetImageUrlUrl() {
    return ApiConfig.defaultBaseUrl +editGeneratorSetImagePath;
  }
  // 更新App登录用户头像
    private static final String findUserProfilePath = "Api/Account/UpdateUserHeaderUrl";
  public  static String updateUserHeaderUrl() {
    // The field is named findUserProfilePath but holds "Api/Account/UpdateUserHeaderUrl"; the
    // value, not the name, forms the URL.
    return ApiConfig.defaultBaseUrl +findUserProfilePath;
  }

  // 修改用户密码接口
    private static final String changePasswordPath = "api/account/changepassword";
  /**
   * Lowercase "api/account/changepassword", separate from the reset routes.
   */
  public  static String getChangePasswordUrl() {
    return ApiConfig.defaultBaseUrl +changePasswordPath;
  }
  // 获取YS账号信息
    private static final String findYsAccountPath = "Api/GeneratorSet/FindYSAccount";
  /**
   * Account lookup under "Api/GeneratorSet".
   */
  public  static String getFindYsAccountUrl() {
    return ApiConfig.defaultBaseUrl +findYsAccountPath;
  }
  // 萤石开放平台地址(由开发设置的主机提供)
  public  static String getYsOpenApiUrl() {
    // Returns the bare default base with no path, so the caller appends the route. With base "B/"
    // the result is just "B/".
    return ApiConfig.defaultBaseUrl;
  }
  // 同意维保打卡记录
    private static final String approvalSuccessPath = "Api/Maintenance/ApprovalSuccess";
  /**
   * Approval and rejection of a maintenance check-in are separate routes; this is the approval
   * one.
   */
  public  static String getApprovalSuccessUrl() {
    return ApiConfig.defaultBaseUrl +approvalSuccessPath;
  }
  // 驳回维保打卡记录
    private static final String approvalFailPath = "Api/Maintenance/ApprovalFail";
  public  static String getApprovalFailUrl() {
    // Rejection route, the counterpart of the approval just above.
    return ApiConfig.defaultBaseUrl +approvalFailPath;
  }


  // 获取设备信息
    private static final String findGeneratorSetInfoPath = "Api/GeneratorSet/FindGeneratorSet";
  /**
   * Differs from getFindGeneratorSetUrl() only in letter case: "Api/GeneratorSet/FindGeneratorSet"
   * against "api/generatorset/findgeneratorset". The two are separate strings and separate URLs.
   */
  public  static String getFindGeneratorSetInfoUrl() {
    return ApiConfig.defaultBaseUrl +findGeneratorSetInfoPath;
  }

  /**
   * Re-applies the saved developer host and port, so the URLs above follow a server changed since
   * start-up.
   */
  public static void loadChangedUrl() {
    // Passes the application context from com.soltebex.myApplication to ApiConfig.loadDevHost. No
    // URL is cached here, so later calls to any method of this class use whatever base fields
    // ApiConfig holds afterwards, while strings already returned to callers are immutable and keep
    // the old base.
    ApiConfig.loadDevHost(com.soltebex.myApplication.getContext());
  }

  //--------------end-----------
}
