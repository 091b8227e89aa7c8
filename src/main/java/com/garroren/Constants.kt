/*
 * Gathers the app's shared constants in one place so that the code writing a value and the code
 * reading it use the same key or code: request and result codes, keys and values for
 * screen-to-screen extras, keys for stored preferences, image-upload limits, list view types and
 * screen names for event logging. Nothing here runs or holds state; every value is a const val in
 * the companion object and is inlined wherever it is read. Several entries share one string or
 * number, so a value only has meaning together with the key or group it belongs to.
 */
package com.garroren

/**
 * The class has no instance members, so it never needs to be created; code reads values as
 * Constants.name, and because they are const in a companion object, Java callers see them as
 * static final fields of Constants.
 */
class Constants {

    companion object {
        /**
         * The four request codes 1, 2, 3 and 9 are all different, so a result handler can tell
         * them apart; a new code must not reuse any of these numbers.
         */
        const val requestCode_demand = 1
        const val requestCode_project = 2
        const val requestCode_imageup = 3
        const val requestCode_webviewFileChooser = 9

        // 遷移先が「リスト画面」の場合に、「フラグメント」を指定するのに使うキー
        const val extraKey_ProjectDetailOpenFragment: String = "start_fragment"
        /**
         * These four strings are the possible values stored under
         * extraKey_ProjectDetailOpenFragment ("start_fragment"). They are all different, so the
         * receiver can pick one branch per value; a value not listed here matches none of them.
         */
        const val extraValue_ProjectDetail: String = "detail"
        const val extraValue_ProjectDetailCoupon: String = "coupon"
        const val extraValue_ProjectDetailStepInfo: String = "stepinfo"
        const val extraValue_ProjectCarryOut: String = "carry_out"

        // 複数 Activity，Fragment をまたぐデータの受け渡しで使うキー
        const val intentKey_webViewUrl = "web_view_url"
        /**
         * Extra keys are compared as exact strings. Sender and receiver must use the same
         * constant, or the same literal, for a value put under a key to be found again.
         */
        const val intentKey_projectMode = "project_mode"
        const val intentKey_lockProjectId = "project_id"
        const val intentKey_newsMessageId = "news_id"
        const val intentKey_setPaymentType = "payment_type"
        const val intentKey_projectStepTarget = "project_step_target_num"
        /**
         * This key has the same string, "project_id", as intentKey_lockProjectId. In one extras
         * bundle, a value put under either name overwrites and is read back by the other.
         */
        const val intentKey_viewProjectId = "project_id"
        const val intentKey_viewConversionId = "cv_id"
        const val intentKey_viewPaymentId = "payment_id"
        const val intentKey_viewPaymentTarget = "payment_target"
        /**
         * "project_step" and "project_step_target_num" are separate keys. A value stored under one
         * is never returned by a lookup on the other.
         */
        const val intentKey_projectStep = "project_step"
        const val intentKey_viewCompleteStepId = "complete_step_id"
        const val intentKey_viewCompleteStepNo = "complete_step_no"
        const val intentKey_viewCompleteStatus = "complete_status"
        const val intentKey_viewTargetMemberId = "target_member_id"
        const val intentKey_viewPaymentDetailMode = "payment_detail_mode"
        const val intentKey_viewOutComeTab = "outcome_tab"
        const val intentKey_viewProjectExecResultUpload = "project_exec_result_upload"
        const val intentKey_projectDirectCarryOut = "carry_direct"
        const val intentKey_projectStepImageUri = "project_step_image_uri"
        const val intentKey_projectStepImageTarget = "project_step_image_target"
        const val intentKey_projectStepImageViewNum = "project_step_image_view_num"
        const val intentKey_projectStepImageType = "project_step_image_type"
        /**
         * Along with the student-card camera key at "student_card_last_camera_temp", this gives
         * each camera flow its own key for its temporary capture.
         */
        const val intentKey_projectStepLastCameraTemp = "project_step_last_camera_temp"
        const val intentKey_memberTab = "member_tab"
        const val intentKey_homeTabMember = "home_tab_member"
        const val intentKey_stepInfoDirect = "step_info_direct"
        const val intentKey_newsMessageDetailDirect = "news_detail_direct"

        // ステップ画像アップロード時のステップ画像タイプ（カメラ撮影／ギャラリー選択／URL指定）
        const val projectStepImageTypeCamera = 0
        const val projectStepImageTypeGallery = 1
        const val projectStepImageTypeUrl = 2

        const val intentKey_PageAfterLogin: String = "page_after_login"
        const val intentKey_demandAdminRight = "demand_admin_right"

        // 請求画面のタブ種別
        const val intentKey_demandConfTab = "demand_conf_tab"
        /**
         * From here on, whether a Kotlin name starts with preferencesKey_ or preferenceKey_ does
         * not matter. Only the quoted string is used as the key, so renaming a constant keeps the
         * stored data, but changing its string does not.
         */
        const val preferencesKey_Sms_Authentication = "sms_authentication"
        const val preferencesKey_Login_Sms_Authentication = "login_sms_authentication"
        const val preferencesKey_Login_Sms_Authentication_Failed = "login_sms_authentication_failed"
        const val preferenceKey_loginAnyFlag = "login_any_flag"
        const val preferenceKey_isGuestUser = "is_guest_user"
        const val preferenceKey_guestUuid = "guest_uuid"
        const val preferenceKey_guestToken = "guest_token"
        const val preferenceKey_loginToken = "login_token"
        const val preferenceKey_loginMemberId = "login_member_id"
        const val preferenceKey_loginMemberName = "login_member_name"
        const val preferenceKey_loginMailAddress = "login_mail_address"
        const val preferenceKey_loginPassword = "login_password"
        // Adjustの「ネットワーク名」
        const val preferencesKey_adjustNetworkName = "adjustNetworkName"
        // Adjustの「キャンペーン名」
        const val preferencesKey_adjustCampaignName = "adjustCampaignName"
        const val preferenceKey_loginGroupIn: String = "login_group_in"
        /**
         * The stored marker is one of these two strings. Comparison is case-sensitive, so
         * "is_not_in" would match neither value, and only "is_not_IN" means not in a group.
         */
        const val preferenceValue_loginGroupIn = "is_in"
        const val preferenceValue_loginNotGroupIn = "is_not_IN"
        const val preferenceKey_loginIsAddInput = "login_is_add_input"
        const val preferenceKey_homeFragmentIsGuest = "home_fragment_is_guest"
        const val preferenceKey_shouldReloadHomeAfterRegistration = "should_reload_home_after_registration"

        /**
         * Each flag or timestamp is found only by its exact string. Changing a string here makes
         * values already stored under the old string unreadable through this constant.
         */
        const val preferenceKey_firstStart = "first_start"
        const val preferenceKey_firstLogin = "first_login"
        const val preferenceKey_referrer = "referrer"
        const val preferenceKey_homeFragmentPopup = "home_fragment_popup"
        const val preferenceKey_homeFragmentDateTime = "home_fragment_datetime"
        const val preferenceKey_homeMemberFragmentPopup = "home_member_fragment_popup"
        const val preferenceKey_homeMemberFragmentDateTime = "home_member_fragment_datetime"
        /**
         * Every ...Response key in this block has a ...DateTime key with the same stem, for
         * example "home_fragment_response" with "home_fragment_datetime". A new response key
         * should get its own matching pair.
         */
        const val preferenceKey_homeFragmentResponse = "home_fragment_response"
        const val preferenceKey_homeMemberFragmentResponse = "home_member_fragment_response"
        const val preferenceKey_newsFragmentResponse = "news_fragment_response"
        const val preferenceKey_taskFragmentResponse = "task_fragment_response"
        const val preferenceKey_memberFragmentListResponse = "member_fragment_list_response"
        const val preferenceKey_memberFragmentActivityResponse = "member_fragment_activity_response"
        const val preferenceKey_outcomeFragmentPersonResponse = "outcome_fragment_person_response"
        const val preferenceKey_outcomeFragmentGroupResponse = "outcome_fragment_group_response"
        const val preferenceKey_outcomeRecommendSearchResponse = "outcome_recommend_search_response"
        const val preferenceKey_projectSearchFragmentResponse = "project_search_fragment_response"
        const val preferenceKey_projectSearchFragmentInput = "project_search_fragment_input"
        /**
         * The V1 search keys have their own strings, separate from
         * "project_search_fragment_response" and "project_search_fragment_input". Values stored by
         * one search variant are not read through the other variant's keys.
         */
        const val preferenceKey_projectSearchFragmentV1Response = "project_search_fragment_v1_response"
        const val preferenceKey_projectSearchFragmentV1Input = "project_search_fragment_v1_input"
        const val preferenceKey_projectSearchFragmentV1DateTime = "project_search_fragment_v1_datetime"
        const val preferenceKey_projectSearchTypeSelected = "project_search_type_selected"
        const val preferenceKey_searchWhereTypeMemberResponse = "project_search_where_type_member_response"
        const val preferenceKey_searchWhereTypeGroupResponse = "project_search_where_type_group_response"
        const val preferenceKey_accountFragmentResponse = "account_fragment_response"
        const val preferenceKey_newsFragmentDateTime = "news_fragment_datetime"
        const val preferenceKey_taskFragmentDateTime = "task_fragment_datetime"
        const val preferenceKey_memberFragmentListDateTime = "member_fragment_list_datetime"
        const val preferenceKey_memberFragmentActivityDateTime = "member_fragment_activity_datetime"
        const val preferenceKey_outcomeFragmentPersonDateTime = "outcome_fragment_person_datetime"
        const val preferenceKey_outcomeFragmentGroupDateTime = "outcome_fragment_group_datetime"
        const val preferenceKey_outcomeRecommendSearchDateTime = "outcome_recommend_search_datetime"
        const val preferenceKey_projectSearchFragmentDateTime = "project_search_fragment_datetime"
        const val preferenceKey_searchWhereTypeMemberDateTime = "project_search_where_type_member_datetime"
        const val preferenceKey_searchWhereTypeGroupDateTime = "project_search_where_type_group_datetime"
        const val preferenceKey_accountFragmentDateTime = "account_fragment_datetime"
        const val preferenceKey_owProjectUrl = "ow_project_url"
        const val preferenceKey_cancelAppVersion = "cancel_app_version"
        const val preferenceKey_isGenericInput = "is_generic_input"
        const val preferenceKey_isJobHuntInput = "is_job_hunt_input"
        /**
         * The stored string reads "school_data" while the Kotlin name says SchoolDate. The string
         * is what is saved, so lookups must go through this constant, not a literal built from the
         * name.
         */
        const val preferenceKey_isSchoolDateInput = "is_school_data_input"
        const val preferenceKey_isScreenshots = "is_screenshots"
        const val preferenceKey_genericInputImg = "generic_input_img"
        const val preferenceKey_genericImageLastShowed = "generic_image_last_showed"
        const val preferenceKey_appInReviewtDateTime = "app_in_review_datetime"
        const val preferenceKey_showUrlSchemeLoginAlert = "show_url_scheme_login_alert"
        const val preferenceKey_registrationStatus = "registration_status"

        // 既読探索番号調査
        const val preferenceKey_viewedDetail = "viewed_detail"

        // ステップ：画像アップロード。一度にアップできる枚数
        const val projectStepImageUpMax = 5

        // student card upload image key. int 1 means top side have been uploaded successfully, int 2 means side.
        const val intentKey_studentCardTopUploaded = "student_card_top_uploaded"
        const val intentKey_studentCardSideUploaded = "student_card_side_uploaded"
        /**
         * The two preference keys reuse the exact strings of the two intent keys just above.
         * Extras and preferences are separate stores, so they do not collide, but renaming a
         * string in one pair leaves the other pair unchanged.
         */
        const val preferenceKey_studentCardTopUploaded = "student_card_top_uploaded"
        const val preferenceKey_studentCardSideUploaded = "student_card_side_uploaded"
        const val preferenceKey_studentCardUploadErrorFirstTime = "student_card_upload_error_first_time"
        const val preferenceKey_studentCardUploadErrorSecondTime = "student_card_upload_error_second_time"
        /**
         * The error counts 1 and 2 are the same numbers as studentCardUploadTop and
         * studentCardUploadSide below. Compare a stored number only with constants from its own
         * group.
         */
        const val studentCardUploadFirstTimeError = 1
        const val studentCardUploadSecondTimeError = 2
        const val intentKey_studentCardSetImageUri = "student_card_set_image_uri"
        const val intentKey_studentCardUploadFinish = "student_card_upload_finish"
        const val intentKey_studentCardLastCameraTemp = "student_card_last_camera_temp"
        const val intentKey_studentCardUploadTarget = "student_card_upload_target"
        /**
         * The flag and studentCardUploadTop are both 1. A bare Int of 1 cannot show which of the
         * two was meant, so the key it was read from decides.
         */
        const val studentCardUploadFlag = 1
        const val studentCardUploadTop = 1
        const val studentCardUploadSide = 2

        /**
         * Each viewed key is paired with a datetime key of the same stem, for outcomes and for the
         * message list.
         */
        const val preferenceKey_NewestOutcomeViewed: String = "newest_outcome_viewed"
        const val preferenceKey_NewestOutcomeDateTime: String = "newest_outcome_datetime"
        const val preferenceKey_NewestMessageListViewed: String = "newest_message_list_viewed"
        const val preferenceKey_NewestMessageDateTime: String = "newest_message_datetime"

        // 各画面番号
        const val resultCode_project_menutap_home = 1
        const val resultCode_project_menutap_outcome = 2
        const val resultCode_project_menutap_search = 3
        const val resultCode_project_menutap_member = 4
        const val resultCode_project_menutap_account = 5

        // タブ番号
        const val tabValue_outcomeGroup = 0
        const val tabValue_outcomePerson = 1

        // 同行者の個別情報タイプ
        const val viewType_member_list_info_area = 1
        const val viewType_member_list_nametab_area = 2

        // カメラ時の一時保存画像名
        const val projectStepCameraImageCacheFileName = "img_project_step_image"
        /**
         * The project-step capture uses a file name, while the student card uses a child path. The
         * two flows therefore store their temporary images under separate names.
         */
        const val studentCardCameraImageChildPath = "student_card"

        // 学生証アップロード後の戻り先
        const val intentKey_studentCardGoBackTargetNavi = "student_card_go_back_target_navi"
        const val intentKey_studentCardGoBackTarget = "student_card_go_back_target"

        const val intentKey_imgUploadNum = "img_upload_num"
        const val intentKey_outcomeSupportLockAlertPrice = "outcome_support_lock_alert_price"
        const val intentKey_outcomeSupportLockAlertTime = "outcome_support_lock_alert_time"
        const val intentKey_outcomeStudentCardSavedPath = "outcome_student_card_saved_path"
        const val intentKey_referrerTarget = "urlscheme_referrer_target"
        const val intentKey_referrerSegment = "urlscheme_referrer_segment"
        const val intentKey_referrerString = "urlscheme_referrer_string"

        const val intentValue_goBackTargetOutcomeDemand: String = "outcomeDemand"
        /**
         * "project_detail" is also the string of projectDetailStackName below. Where a go-back
         * target and a back-stack name meet in the same code, the two are equal strings.
         */
        const val intentValue_goBackTargetProjectDetail: String = "project_detail"

        // Home ファイル
        const val intentKey_searchDefaultType: String = "search_type"
        /**
         * Each search default has its own extra key, and all nine strings are different. A caller
         * can set any subset of them, and a key that was never set is simply absent for the
         * receiver.
         */
        const val intentKey_searchDefaultCampaignId: String = "search_campaign_id"
        const val intentKey_searchDefaultFeatureId: String = "search_feature_id"
        const val intentKey_searchDefaultSort: String = "search_sort"
        const val intentKey_searchDefaultViewResult: String = "search_result_direct"
        const val intentKey_searchDefaultWord: String = "search_word"
        const val intentKey_searchDefaultCategoryId: String = "search_category_id"
        const val intentKey_searchDefaultCategoryName: String = "search_category_name"
        const val intentKey_searchDefaultSaveInfoId: String = "search_save_info_id"

        const val intentKey_storyListDuration: String = "story_list_duration"
        const val intentKey_storyListImage: String = "story_list_image"
        /**
         * This go-back value has its own string, unlike outcomeDemand and project_detail, so a
         * receiver comparing go-back targets can tell all three apart.
         */
        const val intentValue_goBackNavigatePopBack: String = "navigate_pop_back"

        // 同行者情報のキー
        const val intentKey_memberIdForDetail: String = "member_id_detail"
        const val intentKey_memberListNameModeActivity: String = "member_name_mode_activity"
        const val intentKey_memberListNameModeList: String = "member_name_mode_list"
        /**
         * "outcome_tab" is also the key string of intentKey_viewOutComeTab. One is used as a key
         * and this one as a value, so they can only be confused if code mixes up keys and values.
         */
        const val intentValue_outcomeTab: String = "outcome_tab"
        const val intentKey_homeStartFlag: String = "home_start_flag"
        const val intentKey_homeStartNavigation: String = "start_navigation"

        // システム内の情報
        const val maxJpegQuaulityProjectDetail = 75
        const val maxUploadImagePixels = 600
        const val maxJpegQuaulityStudentCard = 75
        const val maxUploadImagePixelsStudentCard = 600

        // アニメーションの速度
        const val storyAnimation_durationStart = 100
        const val storyAnimation_durationClose = 300

        // Navigation フラグメントの参加プロジェクトのViewType
        const val viewType_home_pickup = "project_pickup"
        const val viewType_home_project_active = "project_active"
        const val viewType_home_project_category = "project_category"
        const val viewType_home_project_other_category = "project_other_category"
        const val viewType_home_project_vhead = "project_vhead"
        const val viewType_home_project_space = "project_space"
        const val viewType_home_project_campaign = "project_campaign"
        const val viewType_home_project_cashback = "project_cashback"
        const val viewType_home_slideshow = "slideshow"
        /**
         * Member is 1 and group is 2. These are different numbers from the 0 and 1 outcome tab
         * values above, so the two must not be used for each other.
         */
        const val detailViewTypeMember = 1
        const val detailViewTypeGroup = 2
        const val projectDetailStackName = "project_detail"

        // プロジェクト閲覧ログの上限
        const val viewDetailMax = 100

        // 各スクリンのログ用名前
        const val logEventScreenName_Login = "login" // ログイン
        /**
         * Every screen name string in this block is different, so each logged screen can be told
         * apart. A new screen needs a string not already listed here.
         */
        const val logEventScreenName_ProjectStepInfo = "project_detail_2" // 選択プロジェクト 詳細
        const val logEventScreenName_ProjectStory = "story" // プロジェクトをたどり着くの前に見るストーリー
        const val logEventScreenName_Loading = "loading" // ロード画面
        const val logEventScreenName_Mypage = "home" // マイページ(ホーム)
        const val logEventScreenName_MypagePopup = "popup_img" // マイページ(ホーム) ポップ画像
        const val logEventScreenName_News = "notification" // お知らせ リスト
        const val logEventScreenName_NewsDetail = "notification_detail" // お知らせ 詳細
        const val logEventScreenName_Task = "todolist" // 着手中プロジェクト リスト
        const val logEventScreenName_Member = "member" // 同行者 リスト
        const val logEventScreenName_MemberDetail = "member_detail" // 同行者 詳細
        const val logEventScreenName_Outcome = "result" // 開封コメント リスト
        const val logEventScreenName_OutcomeDetail = "personalresult" // 開封コメント 詳細
        const val logEventScreenName_OutcomeDemand = "billing" // リクエスト画面
        const val logEventScreenName_DemandConfirmPersonal = "billing_personal" // 請求確認画面（個別）
        const val logEventScreenName_DemandConfirmGroup = "billing_group" // 請求確認画面（同行者）
        const val logEventScreenName_DemandComplete = "billing_done" // リクエスト完了画面
        /**
         * The numbered names do not follow the order they are declared in. Project detail is
         * "project_detail_1" and step info, further up, is "project_detail_2".
         */
        const val logEventScreenName_ProjectDetail = "project_detail_1" // プロジェクト詳細 タブ①②③
        const val logEventScreenName_CarryOut = "completereport" // ステップ実行画面
        const val logEventScreenName_CarryOutImageUpload = "completereport_upload" // ステップ実行画面 画像アップロード
        const val logEventScreenName_Account = "account" // アカウント
        const val logEventScreenName_Search = "search" // プロジェクト検索無並び
        const val logEventScreenName_SearchResult = "searchresult" // プロジェクト検索( 並び替え、絞り込み)あり
        const val logEventScreenName_OutcomeGroup = "groupresult" // 開封コメント 同行者タブ
        const val logEventScreenName_OutcomeDemandHistoryDetail = "billinghistory" // リクエスト履歴明細
        const val logEventScreenName_FriendHelp = "requestfriend" // 応援依頼
        const val logEventScreenName_StepDone = "completereport_done" // サポート完了画面
        const val logEventScreenName_Promotion = "introduction" // プロモ き詳細文
        const val logEventScreenName_ProfileRegister = "firstprofile" // プロフ登録
        const val logEventScreenName_StudentCard = "studentcard" // 学生証アップロード画面
        const val logEventScreenName_StudentCardComplete = "studentcard_done" // 学生証アップロード完了画面
        const val logEventScreenName_StudentCardConfirm = "studentcard_upload" // 学生証アップロード確認画面
        const val logEventScreenName_StudentCardSuccess = "studentcard_success" // 学生証承認通知
        /**
         * Success and failure have their own names, separate from the done and upload names above,
         * so each student-card result is logged under its own name.
         */
        const val logEventScreenName_StudentCardFail = "studentcard_fail" // 学生証承認失敗通知

        // 各スクリンの OnStart() ログのディレイ秒
        const val logEventScreenOnStartDelay = 0.3
    }
}
