/*
 * Supplies the Chinese text for the app's interface by filling inherited string fields with fixed
 * values when an instance is built. The constructor is the only code: it assigns each field once,
 * with no branching, so every object holds the same texts. Prefixes such as p0, p1 and p2 group
 * the strings by screen, and the same key names are expected in the other language classes derived
 * from BaseLanguage.
 */
package mars.nomad.com.marsinterface.Language;

public class NsChinese extends BaseLanguage {
    /**
     * All work happens in this constructor, so the texts are ready as soon as the object exists. A
     * field left unassigned here keeps whatever value BaseLanguage gives it.
     */
    public NsChinese() {

        p0_network_error = "网络连接不佳";
        p0_network_null = "接收错误报告，未找出原因";

        p0_network_false = "服务器尚未找出原因";
        p0_confirm = "确认";
        p0_cancel = "取消";

        p0_force_update_desc = "请更新数据后继续使用, 之前数据将保存到内存";
        p0_force_update_button = "更新";

        // This prefix and the postfix on the next line are separate strings, so calling code can
        // place its own value between them.
        p1_load_share_string_prefix = "确认从";
        p1_load_share_string_postfix = "接收信号？数据将自动保存至内存，同样的BT加注器数据将更新至最后接收信号日期";

        p1_login_id_hint = "请输入账号";
        p1_login_pw_hint = "请输入密码";
        p1_login_invalid_user_id = "请输入账号";
        p1_login_invalid_user_password = "请输入密码";
        p1_login_start = "开始";


        // The rename hint and the empty-name error carry the same wording but remain separate
        // fields, so either can be reworded without affecting the other.
        p2_main_rename_dialog_description = "请输入新BT名称。";
        p2_main_rename_dialog_hint = "请输入新BT名称";
        p2_main_rename_dialog_empty_name_error = "请输入新BT名称";
        p2_main_rename_group_dialog_description = "请输入小组名称。";
        p2_main_rename_group_dialog_hint = "请输入新的小组名称。";
        p2_main_cannot_insert_group_no_selection = "请把所需BT加注器移至群组";
        p2_main_cannot_select_multiple_group = "请选择多个小组。";

        p2_error_overload = "高负荷状态";
        p2_error_low_bat = "电池电量低";
        p2_error_empty = "喷脂结束";
        // This front part opens a parenthesis that the end part on the next line closes, so the
        // two texts read correctly only when joined around a value.
        p2_error_unreceived_front = "从BT加脂器的数据守接收，已经（";
        p2_error_unreceived_end = "几）天以上未接收。请移到到BT加脂器附近更新数据。";

        p2_device_change_name = "更改姓名";
        p2_device_delete_device = "删除";

        p2_group_change_name = "变更小组名称";
        p2_group_delete_devices = "删除小组内BT加注器";
        p2_group_delete_group = "删除小组";


        p3_detail_ErrorState = "状态";
        p3_detail_TimeAfterError = "时间已过";
        p3_detail_month = "月数";
        p3_detail_StartDate = "滤芯更换日期";
        p3_detail_EndDate = "停止供油预定日期";
        p3_detail_ControlDevice = "加脂器操作控制";
        p3_last_update_date = "最后升级";

        p4_control_title = "加脂器操作控制";
        p4_control_change_month_detail = "变更加脂器月份数";
        p4_control_month = "月数";
        p4_control_purge = "强制清油";
        p4_control_find_device = "查询该加脂器";
        p4_control_grease_type = "油脂类型";


        p6_more_title = "继续查看";
        p6_more_login_desc = "服务器认证";
        p6_more_data_backup_desc = "数据备份";
        p6_more_data_backup = "备份数据";
        p6_more_data_share = "数据分享";
        // The trailing space is part of the stored value and appears wherever the text is used as
        // is.
        p6_more_setting_desc = "设定 ";
        p6_more_unreceivedAlarm = "更新加脂器设定通知";
        p6_more_notice = "公告事项";
        p6_more_version = "版本";
        p6_more_device_manual = "Pulsarlube BT手册";
        p6_more_app_manual = "Pulsarlube BT 应用软件 manual";
        p6_more_change_lang = "更换语言";
        p6_more_logout = "退出";
        p6_more_date = "日";
        p6_more_share_dialog_desc = "请输入对方账号";
        p6_more_share_dialog_hint = "请输入账号";
        p6_more_secret_pw_check_desc = "请输入管理人密码";
        p6_more_secret_pw_check_hint = "请输入密码";
        p6_more_secret_ip_desc = "请输入IP";
        p6_more_secret_wrong_pw = "密码错误";
        p6_more_secret_change_success = "IP修改成功";

        p6_more_share = "分享";

        p6_change_lang_apply = "适用";
        p6_backup_save_as_csv = "保存为CSV文件";
        p6_backup_save_as_txt = "保存为Text文件";
        p6_backup_no_type_selected = "未选择保存类型";
        p6_backup_success = "已完成备份";
        p6_backup_failed = "备份失败";
        p6_backup_export = "输出按键";

        p7_order_60_desc = "空油囊 60ml";
        p7_order_120_desc = "空油囊 120ml";
        p7_order_240_desc = "空油囊 240ml";

        p8_newest_version = "当前已是最新版本。";

        p8_never_see_again = "不显示";
        p8_current_version = "当前版本";
        p8_get_new_version = "安装最新版本";
        p8_ask_logout = "确定退出？";
        p8_share_request_success = "共享邀请成功";
        p8_ask_delete_device = "确认删除该加脂器？";
        p8_ask_ble_on_title = "开启蓝牙";
        p8_ask_ble_on_message = "请开启蓝牙后继续操作";
        p8_warn_ble_processing = "运行中";
        p8_state_overload = "提醒高负荷状态";
        p8_state_low_battery = "电池不足";
        p8_state_empty = "提醒喷脂周期结束";
        p8_state_unknown = "未知错误";

        // The embedded \n splits this message into two lines when it is shown in a view that
        // honours line breaks.
        p6_send_share_err = "数据共享除了默认账户以外，仅限于授权账户使用。\n请联系您相关的KLT销售人员。";
        // This entry and those after it through the order-history key hold English text, so these
        // labels appear in English even when the Chinese set is chosen.
        p7_order_total_desc = "Total Order Count";
        p7_order_empty = "Nothing is added.";
        p7_order_auto = "[Auto Order]";
        p7_order_manual = "[Manual Order]";
        p7_order_do_order = "Order";
        p3_detail_auto_order = "Auto order service Alarm enabled";
        p6_more_order = "Order";
        p6_more_order_history = "Order History";


        p1218_mode_manage = "管理模式";
        p1218_mode_register = "登录模式";
        p1218_cannot_login_to_mode = "您没有对相关模式的访问权限。";
        p1218_register_nothing_selected = "无已选择的加脂器.";
        p1218_register_success_cnt = "成功：";
        p1218_register_failed_list = "注册失败加脂器目录：";
        p1218_register_remove_msg = "确认解除注册所选加脂器？";

        // The hints mention a four-digit numeric password, but this class only provides the
        // wording; any length or digit check must be done by the code that reads these fields.
        p1219_grp_pw_input_hint1 = "密码（数字4位数）";
        p1219_grp_pw_input_hint2 = "确认密码（数字4位数）";
        p1219_grp_no_pw_comfirm = "请输入确认密码";
        p1219_grp_no_pw = "请输入密码";
        p1219_grp_pw_not_match = "密码不一致";
        p1219_grp_pw_too_short = "请输入4位数字";
        p1219_grp_pw_change_current_not_correct = "与当前密码不一致";
        p1219_grp_pw_change_hint_current = "当前密码（数字4位数）";
        p1219_grp_pw_change_hint_new_password = "更换密码（数字4位数）";
        p1219_grp_menu_change_pw = "修改密码";
        p1219_grp_menu_reset_pw = "密码初始化";
        p1219_cannot_create_group_with_grouped_device = "所选装置已在小组内。";

        // This group name is English rather than Chinese, so a group named with this text keeps
        // the same label in every language that also uses it.
        p0108_registered_group_name = "Registered";

        p0129_manual_oil_type = "客户自定义配置";
        p0129_manual_oil_type_hint = "输入自定义填充油脂的名称";
        p0129_manual_olt_type_no_input = "请输入至少一个字以上的名称";

        p0308_privacy_title = "个人信息获取方式";
        p0308_select_lang = "选择语言";
        // The value contains an HTML font tag that colours the link text, so it must be passed
        // through an HTML-aware renderer, or the tag characters will appear on screen.
        p0308_login_msg = "登录后同意<font color='#2196f3'>个人信息获取方式</font>";

        p0315_group_name_empty = "请输入小组名称。";
        p0315_version_title = "版本信息";

        // These p0329 labels name the columns of a per-device record, covering ID, name, group,
        // grease, pouch, state, dates, term and remaining amount.
        p0329_bt_id = "BT ID";
        p0329_bt_name = "加脂器名称";
        p0329_group_name = "小组名称";
        p0329_greese_type = "润滑油种类";
        p0329_pouch_type = "袋容量";
        p0329_state = "状態";
        p0329_last_update_date = "更新时间";
        p0329_start_date = "滤芯更换日期";
        p0329_end_date = "停止供油预定日期";
        p0329_term = "月份数";
        p0329_remain = "剩余量";
        //권한 추가 [start]
        p0515_auth_1 = "Pulsarlube BT用户连接机器权限邀请";
        p0515_auth_2 = "必须连接权限";
        p0515_auth_3 = "未同意必须连接权限时,无法使用应用软件.";
        p0515_auth_4 = "若未许可相关权限,则无法使用服务。";
        p0515_auth_5 = "点击下方设定按键后，激活权限。";
        p0515_auth_6 = "不再提示。";
        //권한 추가 [end]

        p0722_join_title = "注册会员";
        // The join-form labels come first, followed by the validation messages for each empty or
        // invalid field, such as company name, ID, password, nation, language, address, phone and
        // referrer.
        p0722_join_company_name = "公司名称";
        p0722_join_user_id = "ID(邮箱地址)";
        p0722_join_password = "密码";
        p0722_join_password_confirm = "确认密码";
        p0722_join_nationality = "国家";
        p0722_join_app_lang = "APP使用语言";
        p0722_join_address = "公司地址";
        p0722_join_phone = "公司联系电话";
        p0722_join_rec_id = "推荐人ID (营业员ID)";
        p0722_join_term = "个人信息条款";
        p0722_join_has_rec = "ID已存在";
        p0722_join_no_rec = "ID不存在";
        p0722_join_agree_term = "同意";
        p0722_join_disagree_term = "不同意";
        p0722_join_no_company = "请输入客户公司名称";
        p0722_join_no_id = "请输入管理员ID";
        p0722_join_no_password = "请输入管理员密码";

        p0722_join_no_nation = "未选择国家。";
        p0722_join_no_language = "请输入管理员使用语言";
        p0722_join_no_address = "请输入公司地址";
        p0722_join_no_phone = "请输入代表电话";
        p0722_join_no_rec_id = "请输入营业负责人";
        p0722_join_success = "注册会员。";
        p0722_company_reg_err_07 = "有与管理员ID重复的ID";

        p0722_login_create_account = "注册会员";
        p0722_login_forgot_password = "找回密码";
        // The leading space is stored as part of the label.
        p0722_menu_qna = " 咨询";

        p0722_menu_tab_qna = "顾客咨询";

        p0722_find_pw_title = "找回密码";
        p0722_find_pw_email = "邮箱";
        p0722_find_pw_code = "编码";
        p0722_find_pw_send_code = "发送编码";
        p0722_find_pw_confirm_code = "确认编码";

        // These results of the password-recovery flow are kept apart from the field labels above
        // them, so success and failure messages can change independently.
        p0722_find_pw_code_sent = "已将密码发送至您注册的ID（邮箱地址）。";
        p0722_find_pw_code_sent_failed = "该邮箱不存在。";
        p0722_find_pw_no_email = "请输入邮箱";
        p0722_find_pw_no_code = "请输入编码";
        p0722_find_pw_wrong_code = "编码不一致";
        p0722_find_pw_success = "密码更改成功";

        p0722_join_no_term = "不同意该条款。";
        p0722_join_not_an_email = "请输入邮箱形式的账户。";
        p0927_dispencing_cycle_graph = "供油循环图表";
        p0927_graph = "图表";
        p0927_maintenance_inspection_alarm = "维护/检查警报";
        p0927_maintenance_inspection_needed = "保养/需检查";
        p0927_day = "日数";
        p0927_deselect = "解除";
        // These texts repeat p0_confirm and p0_cancel word for word, but as separate fields they
        // can be changed without affecting the original buttons.
        p0927_confirm = "确认";
        p0927_cancel = "取消";

        p0927_total_amount = "总量";
        p0927_remaining_amount = "剩余量";

    }
}
