/*
 * Supplies the English text for the app's user-visible messages by filling string fields inherited
 * from BaseLanguage, each with one fixed English phrase. The constructor is the only code, so all
 * values are in place as soon as an instance exists and callers just read the fields afterward.
 * Field names carry a short prefix such as p0, p2 or p0722 that groups related messages, and the
 * assignments follow those groups in order. Some strings are meant to be joined with a runtime
 * value, so their leading and trailing spaces and punctuation matter to the final sentence.
 */
package mars.nomad.com.marsinterface.Language;

/**
 * One concrete language for the shared set of message fields; it declares no fields of its own and
 * only assigns the inherited ones.
 */
public class NsEnglish extends BaseLanguage {
    /**
     * Each line overwrites one inherited field, so a field left out here keeps whatever value
     * BaseLanguage gives it. The assignments are independent, so their order does not matter.
     */
    public NsEnglish() {
        this.p0_network_error = "Network error";
        this.p0_network_null = "Error: An unknown network failure occured. ";
        this.p0_network_false = "No response from server";
        this.p0_confirm = "Confirm";
        this.p0_cancel = "Cancel";
        this.p0_force_update_desc = "An update is available. Please update your app to continue. The previous data will be saved.";
        this.p0_force_update_button = "Update";
        // Opens a question that p1_load_share_string_postfix closes, with a value placed between
        // the two halves.
        this.p1_load_share_string_prefix = "Would you like to receive data to your app from";
        // Starts with "?" so the question ends right after the inserted value. The newline then
        // puts the explanation on its own line, so the dialog reads as question first, details
        // second.
        this.p1_load_share_string_postfix = "?" + "\n" + "The data will be downloaded to your app. When receiving data for the same BT lubricator, it will be displayed as a recent update.";
        this.p1_login_id_hint = "Enter user ID";
        this.p1_login_pw_hint = "Enter password";
        this.p1_login_invalid_user_id = "Enter user ID";
        this.p1_login_invalid_user_password = "Enter password";
        this.p1_login_start = "start";
        this.p2_main_rename_dialog_description = "Enter a new name";
        this.p2_main_rename_dialog_hint = "Enter a new name";
        this.p2_main_rename_dialog_empty_name_error = "Enter a new name";
        this.p2_main_rename_group_dialog_description = "Enter a group name";
        this.p2_main_rename_group_dialog_hint = "Enter a group name";
        this.p2_main_cannot_insert_group_no_selection = "Add BT lubricator to group";
        this.p2_main_cannot_select_multiple_group = "You cannot select multiple groups";
        this.p2_error_overload = "Overload";
        this.p2_error_low_bat = "Low battery";
        this.p2_error_empty = "Dispensing (cycle) completed";
        // The trailing space after "than" and the leading space in p2_error_unreceived_end let a
        // day count sit between them. For example, front + "3" + end gives "...more than 3 day(s).
        // Receive data...".
        this.p2_error_unreceived_front = "Receiving data from BT lubricator. BT lubricator data has not been updated in more than ";
        this.p2_error_unreceived_end = " day(s). Receive data by moving into the vicinity of the BT lubricator.";
        this.p2_device_change_name = "Change name";
        this.p2_device_delete_device = "Delete";
        this.p2_group_change_name = "Rename group";
        this.p2_group_delete_devices = "Remove BT lubricator from group";
        this.p2_group_delete_group = "Delete group";
        this.p3_detail_ErrorState = "Status";
        // Starts in lower case with no number of its own, so it reads as a unit label placed after
        // a value rather than as a full sentence.
        this.p3_detail_TimeAfterError = "hrs elapsed since error";
        // Same text as p4_control_month, but held in a separate field so each screen's label can
        // be reworded without touching the other.
        this.p3_detail_month = "Month(s)";
        this.p3_detail_StartDate = "Cartridge replacement date";
        this.p3_detail_EndDate = "Scheduled date of completion";
        this.p3_detail_ControlDevice = "BT lubricator control settings";
        this.p3_last_update_date = "Last update";
        this.p4_control_title = "Lubricator operation settings";
        this.p4_control_change_month_detail = "Change dispensing period";
        this.p4_control_month = "Month(s)";
        this.p4_control_purge = "Purge";
        this.p4_control_find_device = "Find lubricator";
        this.p4_control_grease_type = "Grease type";
        this.p6_more_title = "Settings";
        this.p6_more_login_desc = "Authenticating server";
        this.p6_more_data_backup_desc = "Data backup";
        this.p6_more_data_backup = "Data backup";
        this.p6_more_data_share = "Share data";
        this.p6_more_setting_desc = "Settings";
        this.p6_more_unreceivedAlarm = "Lubricator update notification settings";
        this.p6_more_notice = "Notice";
        this.p6_more_version = "Version";
        // Both manual labels start with the same product name and differ only by the word "App",
        // which is what tells the two menu entries apart.
        this.p6_more_device_manual = "Pulsarlube BT manual";
        this.p6_more_app_manual = "Pulsarlube BT App manual";
        this.p6_more_change_lang = "Change language";
        this.p6_more_logout = "Logout";
        this.p6_more_date = "day(s)";
        this.p6_more_share_dialog_desc = "Enter ID for data transfer";
        this.p6_more_share_dialog_hint = "Enter ID";
        this.p6_more_secret_pw_check_desc = "Enter administrator password";
        this.p6_more_secret_pw_check_hint = "Enter password";
        this.p6_more_secret_ip_desc = "Enter IP";
        this.p6_more_secret_wrong_pw = "Incorrect password";
        this.p6_more_secret_change_success = "IP change succeeded";
        this.p6_more_share = "Share";
        this.p6_change_lang_apply = "apply";
        this.p6_backup_save_as_csv = "Save as CSV file";
        this.p6_backup_save_as_txt = "Save as TEXT file";
        this.p6_backup_no_type_selected = "Please select file type";
        this.p6_backup_success = "Backup completed";
        this.p6_backup_failed = "Backup failed.";
        this.p6_backup_export = "Export";
        this.p7_order_60_desc = "60ml pouch";
        this.p7_order_120_desc = "120ml pouch";
        this.p7_order_240_desc = "240ml pouch";
        this.p8_newest_version = "This is the latest version";
        this.p8_never_see_again = "Don't show again";
        this.p8_current_version = "Current version";
        this.p8_get_new_version = "Install latest version";
        this.p8_ask_logout = "Confirm logout?";
        this.p8_share_request_success = "Request for sharing has been sent";
        this.p8_ask_delete_device = "Are you sure you want to delete this device?";
        this.p8_ask_ble_on_title = "Turn on Bluetooth";
        this.p8_ask_ble_on_message = "Turn on Bluetooth to proceed";
        this.p8_warn_ble_processing = "In progress. Please wait.";
        this.p8_state_overload = "Overload";
        this.p8_state_low_battery = "Low Battery";
        this.p8_state_empty = "Dispensing completion alert";
        this.p8_state_unknown = "Unknown Error";
        // The embedded "\n" splits the message into two lines when it is shown, with the contact
        // sentence on the second line.
        this.p6_send_share_err = "Data share is only available for issued accounts other than default accounts. \nPlease contact your Example Co. sales person.";
        this.p7_order_total_desc = "Total Order Count";
        this.p7_order_empty = "Nothing is added.";
        this.p7_order_auto = "[Auto Order]";
        this.p7_order_manual = "[Manual Order]";
        this.p7_order_do_order = "Order";
        this.p3_detail_auto_order = "Auto order service Alarm enabled";
        this.p6_more_order = "Order";
        this.p6_more_order_history = "Order History";
        this.p1218_mode_manage = "General [Manage BT]";
        this.p1218_mode_register = "Registration [Register BT]";
        this.p1218_cannot_login_to_mode = "You do not have permission to access.";
        this.p1218_register_nothing_selected = "None selected";
        // Ends in a colon with no trailing space, so a count appended directly reads "Registration
        // successful :5". p1218_register_failed_list below does include the space after its colon.
        this.p1218_register_success_cnt = "Registration successful :";
        this.p1218_register_failed_list = "Registration failed : ";
        this.p1218_register_remove_msg = "Want to cancel registration?";
        // These password hints and messages state a four-digit length in words only; the strings
        // themselves enforce nothing.
        this.p1219_grp_pw_input_hint1 = "Password (4 digits)";
        this.p1219_grp_pw_input_hint2 = "Password re-type (4 digits)";
        // Field name spelling, including "comfirm", must match the declaration in BaseLanguage
        // exactly, since the code only assigns here and does not declare.
        this.p1219_grp_no_pw_comfirm = "Confirm password";
        this.p1219_grp_no_pw = "Enter password";
        this.p1219_grp_pw_not_match = "Password doesn't match";
        this.p1219_grp_pw_too_short = "Enter 4 digits password";
        this.p1219_grp_pw_change_current_not_correct = "Current password does not match";
        this.p1219_grp_pw_change_hint_current = "Current Password (4 digits)";
        this.p1219_grp_pw_change_hint_new_password = "New password (4 digits)";
        this.p1219_grp_menu_change_pw = "Change Password";
        this.p1219_grp_menu_reset_pw = "Re-set password";
        this.p1219_cannot_create_group_with_grouped_device = "The lubricator you selected is already assigned.";
        // A single word, used as a group name rather than as a sentence.
        this.p0108_registered_group_name = "Registered";
        this.p0129_manual_oil_type = "Custom filled grease";
        this.p0129_manual_oil_type_hint = "Enter a name of custom filled grease";
        // The field name uses "olt" where its neighbours use "oil"; it has to be kept as written
        // because it must match the inherited declaration.
        this.p0129_manual_olt_type_no_input = "Input at least one character.";
        this.p0308_privacy_title = "Privacy Statement";
        this.p0308_select_lang = "Select Language";
        // Holds an HTML font tag with a hex colour around the link text. It shows as coloured text
        // only if the caller renders it as HTML, for example through Android's Html.fromHtml;
        // shown as plain text, the tag appears literally.
        this.p0308_login_msg = "When you log in, you agree to the <font color='#2196f3'>privacy statement</font>.";
        this.p0315_group_name_empty = "Enter a group name";
        this.p0315_version_title = "Version";
        this.p0329_bt_id = "BT ID";
        this.p0329_bt_name = "Lubricator name";
        this.p0329_group_name = "Group name";
        this.p0329_greese_type = "Grease type";
        this.p0329_pouch_type = "Pouch capacity";
        this.p0329_state = "Status";
        this.p0329_last_update_date = "Last access time";
        this.p0329_start_date = "Cartridge replacement date";
        this.p0329_end_date = "Scheduled completion date";
        // Singular "Month", unlike the "Month(s)" labels above; these p0329 strings read as column
        // or field headings.
        this.p0329_term = "Month";
        this.p0329_remain = "Remaining amount";
        // The six p0515 strings are separate sentences about access permission, so a screen can
        // show any subset of them in its own order.
        this.p0515_auth_1 = "Pulsarlube BT would like to ask for permission to access user's mobile";
        this.p0515_auth_2 = "Permission to access";
        this.p0515_auth_3 = "If you don't agree, the Application cannot be downloaded.";
        this.p0515_auth_4 = "If you don't allow permission to access, the service is not available.";
        this.p0515_auth_5 = "Please click the Setting button below to activate the permission.";
        this.p0515_auth_6 = "Do not show again.";
        this.p0722_join_title = "Sign Up";
        this.p0722_join_company_name = "Company Name";
        this.p0722_join_user_id = "User ID(Email)";
        this.p0722_join_password = "Password";
        this.p0722_join_password_confirm = "Verify Password";
        this.p0722_join_nationality = "Country";
        this.p0722_join_app_lang = "Language";
        this.p0722_join_address = "Company Address";
        this.p0722_join_phone = "Phone Number";
        this.p0722_join_rec_id = "Referral ID(Sales Rep ID)";
        this.p0722_join_has_rec = "I have a referral ID.";
        this.p0722_join_no_rec = "I don\u2019t have a referral ID.";
        this.p0722_join_term = "Terms & Privacy Policy";
        this.p0722_join_agree_term = "Agree";
        this.p0722_join_disagree_term = "Disagree";
        this.p0722_join_no_company = "Enter customer name";
        this.p0722_join_no_id = "Enter admin ID";
        this.p0722_join_no_password = "Enter admin ID password";
        this.p0722_join_no_nation = "Country is not selected.";
        this.p0722_join_no_language = "Select admin language";
        this.p0722_join_no_address = "Enter company address";
        this.p0722_join_no_phone = "Enter company phone number";
        this.p0722_join_no_rec_id = "Enter sales rep";
        this.p0722_join_success = "Sign up completed.";
        this.p0722_company_reg_err_07 = "Admin ID already exists";
        this.p0722_login_create_account = "Sign up";
        this.p0722_login_forgot_password = "Forgot password?";
        this.p0722_menu_qna = "Customer Service";
        this.p0722_menu_tab_qna = "Customer Service";
        this.p0722_find_pw_title = "Find Password";
        this.p0722_find_pw_email = "E-Mail";
        this.p0722_find_pw_code = "Verification Code";
        this.p0722_find_pw_send_code = "Send";
        this.p0722_find_pw_confirm_code = "Confirm Code";
        // Despite the field name ending in "code_sent", the text says the password itself was
        // emailed, and that wording is what the user sees.
        this.p0722_find_pw_code_sent = "The password was sent to your email address.";
        this.p0722_find_pw_code_sent_failed = "The email address does not match.";
        this.p0722_find_pw_no_email = "Enter your email.";
        this.p0722_find_pw_no_code = "Enter the vetification code.";
        this.p0722_find_pw_wrong_code = "The code doesn't match.";
        this.p0722_find_pw_success = "Your password has been reset.";
        this.p0722_join_no_term = "You did not agree to the Terms & Privacy Policy.";
        this.p0722_join_not_an_email = "Enter an email address for User ID.";
        // Has a trailing space, so text appended directly after it stays separated from "Cycle
        // Graph".
        this.p0927_dispencing_cycle_graph = "Dispensing Cycle Graph ";
        this.p0927_graph = "Graph";
        this.p0927_maintenance_inspection_alarm = "Maintenance/Inspection Alarm";
        this.p0927_maintenance_inspection_needed = "Maintennance/Inspection Needed.";
        this.p0927_day = "day(s)";
        this.p0927_deselect = "Deselect";
        // Repeats p0_confirm and p0_cancel word for word in separate fields, so the two sets can
        // diverge if one screen's wording changes.
        this.p0927_confirm = "Confirm";
        this.p0927_cancel = "Cancel";
        // This pair labels a total and a remaining amount, and p0329_remain above repeats the
        // second in a different case.
        this.p0927_total_amount = "Total Amount";
        // Last assignment in the constructor; nothing runs after it, so the object is fully filled
        // when construction returns.
        this.p0927_remaining_amount = "Remaining Amount";
    }
}
