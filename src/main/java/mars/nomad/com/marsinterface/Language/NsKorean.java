/*
 * Supplies the Korean user-interface text by filling inherited string fields of BaseLanguage
 * inside the constructor. No code runs after construction: a caller creates an instance and reads
 * the fields, so each text assigned here is ready as soon as the constructor returns. Fields are
 * grouped by screen or feature, with a prefix per group such as p2 for the main screen or p0722
 * for sign-up. Several texts are fragments that only read correctly when joined with a number, a
 * name or a list at display time.
 */
package mars.nomad.com.marsinterface.Language;

/**
 * Declares no fields or methods of its own, so every assignment below targets a field inherited
 * from BaseLanguage, and a new text must first be declared there before it can be set here.
 */
public class NsKorean extends BaseLanguage {

    /**
     * All texts are set in this one body, so a key assigned twice here would keep only its later
     * value.
     */
    public NsKorean() {

        /* ---------------------------------------- */
        /* --------------- P0: Common --------------*/
        /* ---------------------------------------- */
        p0_network_error = "네트워크에 문제가 있습니다.";
        // Used when the server returns a failure code without a reason, as distinct from the next
        // text, which covers a response that could not be used at all.
        p0_network_null = "서버로부터 실패 코드를 수신했으나, 제대로된 사유를 받지 못했습니다.";
        p0_network_false = "서버로 부터 재대로된 응답을 받지 못했습니다.";
        p0_confirm = "확인";
        p0_cancel = "취소";
        p0_force_update_desc = "새로운 통신모듈 적용으로 인해서 업데이트를 해야만 서비스 이용이 가능합니다. 이전의 모든 데이터는 그대로 보존됩니다.";
        p0_force_update_button = "업데이트";

        /* ---------------------------------------- */
        /* --------   P1: Share dialog  ----------- */
        /* ---------------------------------------- */

        p1_load_share_string_prefix = "";
        // Starts with an honorific suffix, so it reads correctly only when placed directly after
        // the sender's user name.
        p1_load_share_string_postfix = "님이 보낸 데이터를 수신하겠습니까? 기존 데이터에 추가되며, 동일한 BT 주유기의 경우 마지막 수신날짜로 업데이트 됩니다.";

        /* ---------------------------------------- */
        /* --------------- P1: Login --------------*/
        /* ---------------------------------------- */

        p1_login_id_hint = "아이디를 입력하세요.";
        p1_login_pw_hint = "비밀번호를 입력하세요.";
        p1_login_invalid_user_id = "아이디를 입력하세요.";
        p1_login_invalid_user_password = "비밀번호를 입력하세요";
        p1_login_start = "시작하기";

        /* ---------------------------------------- */
        /* -------------  P2: Main --------------- */
        /* ---------------------------------------- */

        p2_main_rename_dialog_description = "변경할 BT 이름을 입력하세요.";
        p2_main_rename_dialog_hint = "새 BT 이름을 입력하세요.";
        // Repeats the hint sentence above but is a separate field, so editing one leaves the other
        // unchanged.
        p2_main_rename_dialog_empty_name_error = "새 BT 이름을 입력하세요.";

        p2_main_rename_group_dialog_description = "그룹 이름을 입력하세요.";
        p2_main_rename_group_dialog_hint = "그룹 이름을 입력하세요.";

        p2_main_cannot_insert_group_no_selection = "그룹에 추가할 BT주유기를 선택하세요";
        p2_main_cannot_select_multiple_group = "그룹 여러개를 선택 할 수 없습니다.";

        p2_error_overload = "오버로드 상태입니다.";
        p2_error_low_bat = "배터리 잔량이 낮습니다.";
        p2_error_empty = "주기(행정, 사이클)가 종료되었습니다. ";
        // A day count goes between this text and the next one, which begins with the unit for
        // days: with 3 days the joined message says that no data has been received from the BT
        // device for 3 days or more.
        p2_error_unreceived_front = "BT주유기로부터 데이터 수신이 ";
        p2_error_unreceived_end = "일이상 수신 되지 않았습니다. BT주유기 근처로 이동하여 데이터를 갱신하세요";


        p2_device_change_name = "이름 변경하기";
        p2_device_delete_device = "삭제하기";
        p2_group_change_name = "그룹 이름 변경하기";
        p2_group_delete_devices = "그룹 내의 BT주유기 삭제하기";
        p2_group_delete_group = "그룹 삭제";



        /* ---------------------------------------- */
        /* -------------- P3: Detail -------------*/
        /* ---------------------------------------- */

        p3_detail_ErrorState = "상태";
        p3_detail_TimeAfterError = "시간이 경과했습니다.";
        // Only the month unit, meant to follow a count such as 6 so that it reads as six months;
        // the control screen keeps its own field with the same text.
        p3_detail_month = "개월";
        p3_detail_StartDate = "카트리지 교체일";
        p3_detail_EndDate = "급유 중단 예정일";
        p3_detail_ControlDevice = "주유기 동작제어";
        p3_last_update_date = "마지막 업데이트";


        /* ---------------------------------------- */
        /* --------- P4: Control Devices ----------*/
        /* ---------------------------------------- */

        p4_control_title = "주유기 동작제어";
        p4_control_change_month_detail = "주유기 개월수 변경";
        p4_control_month = "개월";
        p4_control_purge = "퍼지";
        p4_control_find_device = "해당 주유기 찾기";
        p4_control_grease_type = "그리스 유종";


        /* ---------------------------------------- */
        /* ---------------- P6: More ---------------*/
        /* ---------------------------------------- */

        p6_more_title = "더보기";
        p6_more_login_desc = "서버 인증하기";
        p6_more_data_backup_desc = "데이터 백업";
        p6_more_data_backup = "데이터 백업하기";
        p6_more_data_share = "데이터 공유하기";
        p6_more_setting_desc = "설정";
        p6_more_unreceivedAlarm = "미수신 주유기 알람 설정";
        p6_more_notice = "공지사항";
        p6_more_version = "버전";
        p6_more_device_manual = "Pulsarlube BT 매뉴얼";
        p6_more_app_manual = "Pulsarlube BT App 매뉴얼";
        p6_more_change_lang = "언어 변경";
        p6_more_logout = "로그아웃";
        // Day unit, meant to follow a number of days in the settings screen.
        p6_more_date = "일";
        p6_more_share_dialog_desc = "데이터를 전달할 상대방의 ID를 입력하세요. ";
        p6_more_share_dialog_hint = "ID를 입력하세요.";

        p6_more_secret_pw_check_desc = "관리자 비밀 번호를 입력하세요.";
        p6_more_secret_pw_check_hint = "비밀 번호를 입력하세요.";
        p6_more_secret_ip_desc = "IP를 입력하세요.";

        p6_more_secret_wrong_pw = "비밀번호가 틀렸습니다.";
        p6_more_secret_change_success = "IP 변경에 성공했습니다.";

        /* ---------------------------------------- */
        /* -------- P6: Change Language -------------*/
        /* ---------------------------------------- */

        p6_more_share = "공유하기";
        p6_change_lang_apply = "적용하기";


        /* ---------------------------------------- */
        /* -------------- P6: backup ---------------*/
        /* ---------------------------------------- */

        p6_backup_save_as_csv = "CSV 파일로 저장하기";
        p6_backup_save_as_txt = "Text 파일로 저장하기";
        p6_backup_no_type_selected = "저장 타입이 선택되지 않았습니다.";
        p6_backup_success = "백업이 완료되었습니다.";
        p6_backup_failed = "백업에 실패했습니다.";
        p6_backup_export = "출력하기";

        /* ---------------------------------------- */
        /* -------------- P7: order ----------------*/
        /* ---------------------------------------- */


        p7_order_60_desc = "60ml 파우치";
        p7_order_120_desc = "120ml 파우치";
        p7_order_240_desc = "240ml 파우치";
        // The embedded newline splits the message onto two lines wherever the view displaying it
        // keeps line breaks.
        p6_send_share_err = "데이터 공유는 기본계정 이 아닌 별도로 발급받은 계정에게만 가능합니다.\nACME 영업사원에게 문의하세요.";

        p7_order_total_desc = "Total Order Count";
        p7_order_empty = "Nothing is added.";
        p7_order_auto = "[Auto Order]";
        p7_order_manual = "[Manual Order]";
        p7_order_do_order = "Order";

        p3_detail_auto_order = "Auto order service Alarm enabled";


        p6_more_order = "Order";
        p6_more_order_history = "Order History";


        /* ---------------------------------------- */
        /* ---------------- P8: Toast ---------------*/
        /* ---------------------------------------- */

        p8_newest_version = "현재 최신 버전입니다.";
        p8_never_see_again = "다시 보지 않기";
        p8_current_version = "현재 버전";
        p8_get_new_version = "최신 버전 설치하기";
        p8_ask_logout = "로그아웃 하시겠습니까?";

        p8_share_request_success = "공유 요청이 완료되었습니다.";
        p8_ask_delete_device = "해당 주유기를 삭제하시겠습니까?";

        p8_ask_ble_on_title = "블루투스 기능 켜기";
        p8_ask_ble_on_message = "블루투스 기능을  키셔야 서비스 이용이 가능합니다.";


        p8_warn_ble_processing = "현재 동작 중입니다";
        p8_state_overload = "오버로드 상태 알람";
        p8_state_low_battery = "배터리 낮음";
        p8_state_empty = "급유종료 상태 알람";
        p8_state_unknown = "알수 없는 에러";


        p1218_mode_manage = "관리모드";
        p1218_mode_register = "등록모드";
        p1218_cannot_login_to_mode = "해당모드의 진입권한이 없습니다.";
        p1218_register_nothing_selected = "선택된 주유기가 없습니다.";
        // Ends with a colon and a space, so a count is appended after it: with 5 successes the
        // result reads as success, colon, 5.
        p1218_register_success_cnt = "성공 : ";
        // Also ends with a colon and a space, so the list of devices that failed to register is
        // appended directly after it.
        p1218_register_failed_list = "등록 실패 주유기 목록 : ";
        p1218_register_remove_msg = "선택하신 주유기의 등록을 해지하시겠습니까?";


        // The hints state that group passwords are four digits. These texts do not enforce that
        // rule; the too-short message below is what the caller shows when fewer digits are
        // entered.
        p1219_grp_pw_input_hint1 = "비밀번호 (숫자 4자리)";
        p1219_grp_pw_input_hint2 = "비밀번호 확인 (숫자 4자리)";
        p1219_grp_no_pw_comfirm = "비밀번호 확인을 입력하세요.";
        p1219_grp_no_pw = "비밀번호를 입력하세요.";
        p1219_grp_pw_not_match = "비밀번호가 일치하지 않습니다.";
        p1219_grp_pw_too_short = "숫자 4자리를 입력하세요.";

        p1219_grp_pw_change_current_not_correct = "현재 비밀번호가 일치하지 않습니다.";
        p1219_grp_pw_change_hint_current = "현재 비밀번호 (숫자 4자리)";
        p1219_grp_pw_change_hint_new_password = "변경 비밀번호 (숫자 4자리)";
        p1219_grp_menu_change_pw = "비밀번호 수정";
        p1219_grp_menu_reset_pw = "비밀번호 초기화";

        p1219_cannot_create_group_with_grouped_device = "선택된 장치가 이미 그룹에 존재합니다.";




        p0108_registered_group_name = "등록";

        p0129_manual_oil_type = "고객사양";
        p0129_manual_oil_type_hint = "고객사양 그리스를 입력하세요";
        p0129_manual_olt_type_no_input = "최소 1자 이상의 이름을 입력해주세요.";


        /* ---------------------------------------- */
        /* --------- P0308: PRIVACY POLLICY ---------*/
        /* ---------------------------------------- */

        p0308_privacy_title = "개인정보취급방침";
        p0308_select_lang = "언어선택";
        // Contains an HTML font tag, so the highlighted policy name only shows in color when the
        // string is rendered as HTML; shown as plain text, the tags appear literally.
        p0308_login_msg = "로그인을 하면 <font color='#2196f3'>개인정보취급방침</font>에 동의합니다.";



        p0315_group_name_empty = "그룹 이름을 입력하세요.";
        p0315_version_title = "버전 정보";


        // Labels for the attributes of one device record, from its ID to its remaining amount; the
        // start and end date labels repeat those of the detail screen but are separate fields.
        p0329_bt_id = "BT ID";
        p0329_bt_name = "주유기 명";
        p0329_group_name = "그룹 이름";
        p0329_greese_type = "그리스 종류";
        p0329_pouch_type = "파우치 용량";
        p0329_state = "상태";
        p0329_last_update_date = "갱신 시간";
        p0329_start_date = "카트리지 교체일";
        p0329_end_date = "급유 중단 예정일";
        p0329_term = "개월 수";
        p0329_remain = "잔량";


        // Texts for the permission request screen, warning that the app cannot be used without the
        // required permissions and pointing the user to the settings button.
        p0515_auth_1 = "Pulsarlube BT 사용자 기기 접속 권한 요청";
        p0515_auth_2 = "필수접근 권한";
        p0515_auth_3 = "필수 접근 권한 미동의 시, 어플리케이션을 사용하실 수 없습니다.";
        p0515_auth_4 = "해당 권한을 허용하지 않으면 서비스 이용이 불가합니다.";
        p0515_auth_5 = "하단의 설정 버튼을 누르신 후 권한을 활성화 해주세요.";
        p0515_auth_6 = "다시보지 않기.";


        p0722_join_title = "회원가입";
        p0722_join_company_name = "회사 이름";
        p0722_join_user_id = "ID (이메일 주소)";
        p0722_join_password = "비밀번호";
        p0722_join_password_confirm = "비밀번호 확인";
        p0722_join_nationality = "국가";
        p0722_join_app_lang = "APP 사용언어";
        p0722_join_address = "회사 주소";
        p0722_join_phone = "회사 전화번호";
        p0722_join_rec_id = "추천인 ID (영업자 ID)";
        p0722_join_has_rec = "ID가 있어요";
        p0722_join_no_rec = "ID가 없어요";
        p0722_join_term = "개인정보약관";
        p0722_join_agree_term = "동의";
        p0722_join_disagree_term = "비동의";
        p0722_join_no_company = "고객사명을 입력하세요.";
        p0722_join_no_id = "관리자 ID를 입력하세요.";
        p0722_join_no_password = "관리자 비밀번호를 입력하세요";
        p0722_join_no_nation = "국가가 선택되지 않았습니다.";
        p0722_join_no_language = "관리자 사용 언어를 선택하세요";
        p0722_join_no_address = "회사 주소를 입력하세요.";
        p0722_join_no_phone = "대표전화를 입력하세요.";
        p0722_join_no_rec_id = "영업 담당자를 입력하세요.";
        p0722_join_no_term = "약관에 동의하지 않았습니다.";
        // Shown when the ID entered at sign-up is not in email form, since the ID field asks for
        // an email address.
        p0722_join_not_an_email = "이메일 형식의 아이디를 입력해주세요.";
        p0722_join_success = "회원가입이 완료되었습니다.";
        p0722_company_reg_err_07 = "관리자 ID에 중복되는 ID가 존재합니다.";

        p0722_login_create_account = "회원가입";
        p0722_login_forgot_password = "비밀번호 찾기";
        p0722_menu_qna = "상담하기";
        p0722_menu_tab_qna = "고객상담";


        p0722_find_pw_title = "비밀번호 찾기";
        p0722_find_pw_email = "이메일";
        p0722_find_pw_code = "코드";
        p0722_find_pw_send_code = "코드 보내기";
        p0722_find_pw_confirm_code = "코드 확인";
        p0722_find_pw_code_sent = "등록하신 ID(이메일)로 비밀번호가 전송되었습니다.";
        p0722_find_pw_code_sent_failed = "일치하는 이메일이 없습니다.";
        p0722_find_pw_no_email = "이메일을 입력해주세요";
        p0722_find_pw_no_code = "코드를 입력해주세요";
        p0722_find_pw_wrong_code = "코드가 일치하지 않습니다.";
        p0722_find_pw_success = "비밀번호 변경에 성공했습니다.";


        // Labels for the dispensing history graph and its shorter tab or button title.
        p0927_dispencing_cycle_graph = "급유 이력 그래프";
        p0927_graph = "그래프";


        // The inspection alarm text pairs with the day unit below, which follows a number of days
        // in the same way as the other day units.
        p0927_maintenance_inspection_alarm = "청소/점검 알림";
        p0927_maintenance_inspection_needed = "청소/점검이 필요합니다.";
        p0927_day = "일";

        // These confirm and cancel texts match the common ones near the top, but each is its own
        // field, so changing one group does not change the other.
        p0927_deselect = "해제";
        p0927_confirm = "확인";
        p0927_cancel = "취소";

        // Labels for the total and remaining amounts; remaining uses the same word as the record
        // label above, but as a separate field.
        p0927_total_amount = "총량";
        p0927_remaining_amount = "잔량";
    }
}
