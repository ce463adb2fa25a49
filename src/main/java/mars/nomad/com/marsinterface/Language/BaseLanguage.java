/*
 * Holds a flat set of display strings, one protected String field per key, each read through a
 * matching public getter. Nothing in the class assigns a value except six setters for a few keys
 * near the middle. So every field starts as null on a new instance and gets its text through those
 * setters, from a subclass, or from other code in the same package writing the protected fields
 * directly. There is no lookup by key, no fallback text and no required call order: a getter
 * returns whatever its field holds at that moment.
 */
package mars.nomad.com.marsinterface.Language;

/**
 * Public, not final, and with no declared constructor, so the implicit no-argument constructor
 * leaves every field null. A subclass can fill the fields in its own constructor. For example, new
 * BaseLanguage().getP0_confirm() returns null.
 */
public class BaseLanguage {
    /**
     * Each getter here only reads its field, with no default text, trimming or formatting. The
     * caller receives exactly what was stored, including null when the field was never assigned.
     */
    public String getP0927_dispencing_cycle_graph() {
        return p0927_dispencing_cycle_graph;
    }

    /**
     * Protected rather than private, so subclasses and classes in this package may write the field
     * directly. For keys without a setter, that is the only way they get a value.
     */
    protected String p0927_dispencing_cycle_graph;

    public String getP0927_graph() {
        return p0927_graph;
    }

    protected String p0927_graph;

    /**
     * Field and getter come as a pair: the getter name is "get" plus the field name with its first
     * letter upper-cased. Renaming one side without the other breaks that JavaBeans-style pairing.
     */
    public String getP0927_maintenance_inspection_alarm() {
        return p0927_maintenance_inspection_alarm;
    }

    protected String p0927_maintenance_inspection_alarm;

    public String getP0927_maintenance_inspection_needed() {
        return p0927_maintenance_inspection_needed;
    }

    protected String p0927_maintenance_inspection_needed;

    /**
     * Returns the same reference on every call until the field is reassigned. Because String is
     * immutable, callers cannot change the stored text through the returned value.
     */
    public String getP0927_day() {
        return p0927_day;
    }

    protected String p0927_day;

    public String getP0927_deselect() {
        return p0927_deselect;
    }

    protected String p0927_deselect;

    /**
     * p0927_confirm and p0927_cancel are separate fields from p0_confirm and p0_cancel further
     * down. Assigning one pair leaves the other pair as it was, possibly null.
     */
    public String getP0927_confirm() {
        return p0927_confirm;
    }

    protected String p0927_confirm;

    public String getP0927_cancel() {
        return p0927_cancel;
    }

    protected String p0927_cancel;

    /**
     * No getter in this class checks for null. A caller concatenating the result gets the literal
     * word null when the field is unset: "Total: " + getP0927_total_amount() yields "Total: null"
     * on a fresh instance.
     */
    public String getP0927_total_amount() {
        return p0927_total_amount;
    }

    protected String p0927_total_amount;

    public String getP0927_remaining_amount() {
        return p0927_remaining_amount;
    }

    protected String p0927_remaining_amount;

    /**
     * Begins a run of fields sharing the p0722 prefix. The prefix only groups names; nothing in
     * the class treats one group differently from another.
     */
    public String getP0722_join_not_an_email() {
        return p0722_join_not_an_email;
    }

    protected String p0722_join_not_an_email;

    public String getP0722_find_pw_success() {
        return p0722_find_pw_success;
    }

    protected String p0722_find_pw_success;

    public String getP0722_find_pw_wrong_code() {
        return p0722_find_pw_wrong_code;
    }

    protected String p0722_find_pw_wrong_code;

    public String getP0722_find_pw_no_code() {
        return p0722_find_pw_no_code;
    }

    protected String p0722_find_pw_no_code;

    public String getP0722_find_pw_no_email() {
        return p0722_find_pw_no_email;
    }

    protected String p0722_find_pw_no_email;

    public String getP0722_find_pw_email() {
        return p0722_find_pw_email;
    }

    protected String p0722_find_pw_email;

    /**
     * p0722_find_pw_code_sent and p0722_find_pw_code_sent_failed are two independent fields.
     * Setting the text for one does not supply the other.
     */
    public String getP0722_find_pw_code_sent() {
        return p0722_find_pw_code_sent;
    }

    protected String p0722_find_pw_code_sent;

    public String getP0722_find_pw_code_sent_failed() {
        return p0722_find_pw_code_sent_failed;
    }

    protected String p0722_find_pw_code_sent_failed;

    public String getP0722_find_pw_title() {
        return p0722_find_pw_title;
    }

    protected String p0722_find_pw_title;

    public String getP0722_find_pw_code() {
        return p0722_find_pw_code;
    }

    protected String p0722_find_pw_code;

    public String getP0722_find_pw_send_code() {
        return p0722_find_pw_send_code;
    }

    protected String p0722_find_pw_send_code;

    public String getP0722_find_pw_confirm_code() {
        return p0722_find_pw_confirm_code;
    }

    protected String p0722_find_pw_confirm_code;

    /**
     * p0722_menu_qna and p0722_menu_tab_qna are distinct keys with distinct getters. Code reading
     * one will not see a value stored only in the other.
     */
    public String getP0722_menu_qna() {
        return p0722_menu_qna;
    }

    protected String p0722_menu_qna;

    public String getP0722_menu_tab_qna() {
        return p0722_menu_tab_qna;
    }

    protected String p0722_menu_tab_qna;

    public String getP0722_login_create_account() {
        return p0722_login_create_account;
    }

    protected String p0722_login_create_account;

    public String getP0722_login_forgot_password() {
        return p0722_login_forgot_password;
    }

    protected String p0722_login_forgot_password;

    /**
     * p0722_company_reg_err_07 is the only name in the p0722 run ending in a number. It is read by
     * name like every other key; no indexing by that number exists here.
     */
    public String getP0722_company_reg_err_07() {
        return p0722_company_reg_err_07;
    }

    protected String p0722_company_reg_err_07;

    public String getP0722_join_success() {
        return p0722_join_success;
    }

    protected String p0722_join_success;

    public String getP0722_join_no_term() {
        return p0722_join_no_term;
    }

    protected String p0722_join_no_term;

    public String getP0722_join_no_company() {
        return p0722_join_no_company;
    }

    protected String p0722_join_no_company;

    /**
     * The p0722_join_no_* fields are separate from the p0722_join_* fields of similar names. For
     * example, p0722_join_no_id and p0722_join_user_id each hold their own value.
     */
    public String getP0722_join_no_id() {
        return p0722_join_no_id;
    }

    protected String p0722_join_no_id;

    public String getP0722_join_no_password() {
        return p0722_join_no_password;
    }

    protected String p0722_join_no_password;

    public String getP0722_join_no_password_confirm() {
        return p0722_join_no_password_confirm;
    }

    protected String p0722_join_no_password_confirm;

    public String getP0722_join_no_nation() {
        return p0722_join_no_nation;
    }

    protected String p0722_join_no_nation;

    public String getP0722_join_no_language() {
        return p0722_join_no_language;
    }

    protected String p0722_join_no_language;

    public String getP0722_join_no_address() {
        return p0722_join_no_address;
    }

    protected String p0722_join_no_address;

    public String getP0722_join_no_phone() {
        return p0722_join_no_phone;
    }

    protected String p0722_join_no_phone;

    public String getP0722_join_no_rec_id() {
        return p0722_join_no_rec_id;
    }

    protected String p0722_join_no_rec_id;

    public String getP0722_join_password_not_match() {
        return p0722_join_password_not_match;
    }

    protected String p0722_join_password_not_match;

    public String getP0722_join_title() {
        return p0722_join_title;
    }

    protected String p0722_join_title;

    public String getP0722_join_company_name() {
        return p0722_join_company_name;
    }

    protected String p0722_join_company_name;

    public String getP0722_join_user_id() {
        return p0722_join_user_id;
    }

    protected String p0722_join_user_id;

    public String getP0722_join_password() {
        return p0722_join_password;
    }

    protected String p0722_join_password;

    public String getP0722_join_password_confirm() {
        return p0722_join_password_confirm;
    }

    protected String p0722_join_password_confirm;

    public String getP0722_join_nationality() {
        return p0722_join_nationality;
    }

    protected String p0722_join_nationality;

    public String getP0722_join_app_lang() {
        return p0722_join_app_lang;
    }

    protected String p0722_join_app_lang;

    public String getP0722_join_address() {
        return p0722_join_address;
    }

    protected String p0722_join_address;

    public String getP0722_join_phone() {
        return p0722_join_phone;
    }

    protected String p0722_join_phone;

    public String getP0722_join_rec_id() {
        return p0722_join_rec_id;
    }

    protected String p0722_join_rec_id;

    /**
     * p0722_join_has_rec and p0722_join_no_rec are a pair of separate fields. Nothing links them,
     * so each must be assigned on its own.
     */
    public String getP0722_join_has_rec() {
        return p0722_join_has_rec;
    }

    protected String p0722_join_has_rec;

    public String getP0722_join_no_rec() {
        return p0722_join_no_rec;
    }

    protected String p0722_join_no_rec;

    public String getP0722_join_term() {
        return p0722_join_term;
    }

    protected String p0722_join_term;

    public String getP0722_join_agree_term() {
        return p0722_join_agree_term;
    }

    protected String p0722_join_agree_term;

    public String getP0722_join_disagree_term() {
        return p0722_join_disagree_term;
    }

    protected String p0722_join_disagree_term;

    /**
     * p0515_auth_1 through p0515_auth_6 are six separate fields, not an array. Code wanting them
     * in sequence must call each getter by name, and adding a seventh means a new field plus
     * getter.
     */
    public String getP0515_auth_1() {
        return p0515_auth_1;
    }

    protected String p0515_auth_1;

    public String getP0515_auth_2() {
        return p0515_auth_2;
    }

    protected String p0515_auth_2;

    public String getP0515_auth_3() {
        return p0515_auth_3;
    }

    protected String p0515_auth_3;

    public String getP0515_auth_4() {
        return p0515_auth_4;
    }

    protected String p0515_auth_4;

    public String getP0515_auth_5() {
        return p0515_auth_5;
    }

    protected String p0515_auth_5;

    public String getP0515_auth_6() {
        return p0515_auth_6;
    }

    protected String p0515_auth_6;

    /**
     * Starts the p0329 group. These fields are independent of similarly named ones elsewhere;
     * p0329_term and p0722_join_term, for instance, do not share storage.
     */
    public String getP0329_bt_name() {
        return p0329_bt_name;
    }

    protected String p0329_bt_name;

    public String getP0329_bt_id() {
        return p0329_bt_id;
    }

    protected String p0329_bt_id;

    public String getP0329_group_name() {
        return p0329_group_name;
    }

    protected String p0329_group_name;

    /**
     * p0329_greese_type and p4_control_grease_type are different fields with different spellings.
     * Each getter returns only its own field, so use the names exactly as they stand.
     */
    public String getP0329_greese_type() {
        return p0329_greese_type;
    }

    protected String p0329_greese_type;

    public String getP0329_pouch_type() {
        return p0329_pouch_type;
    }

    protected String p0329_pouch_type;

    public String getP0329_state() {
        return p0329_state;
    }

    protected String p0329_state;

    /**
     * p0329_last_update_date is distinct from p3_last_update_date further down. Assigning one
     * leaves the other untouched.
     */
    public String getP0329_last_update_date() {
        return p0329_last_update_date;
    }

    protected String p0329_last_update_date;

    public String getP0329_start_date() {
        return p0329_start_date;
    }

    protected String p0329_start_date;

    public String getP0329_end_date() {
        return p0329_end_date;
    }

    protected String p0329_end_date;

    public String getP0329_term() {
        return p0329_term;
    }

    protected String p0329_term;

    public String getP0329_remain() {
        return p0329_remain;
    }

    protected String p0329_remain;

    /**
     * The p0315 and p0308 groups are small and follow the same pattern: plain storage read back
     * unchanged, null until assigned elsewhere.
     */
    public String getP0315_version_title() {
        return p0315_version_title;
    }

    protected String p0315_version_title;

    public String getP0315_group_name_empty() {
        return p0315_group_name_empty;
    }

    protected String p0315_group_name_empty;

    public String getP0308_privacy_title() {
        return p0308_privacy_title;
    }

    protected String p0308_privacy_title;

    public String getP0308_select_lang() {
        return p0308_select_lang;
    }

    protected String p0308_select_lang;

    public String getP0308_login_msg() {
        return p0308_login_msg;
    }

    protected String p0308_login_msg;

    /**
     * p0129_manual_olt_type_no_input and p0129_manual_oil_type differ in spelling beyond their
     * suffix. Any code reading or writing them must use each name exactly.
     */
    public String getP0129_manual_olt_type_no_input() {
        return p0129_manual_olt_type_no_input;
    }

    protected String p0129_manual_olt_type_no_input;

    public String getP0129_manual_oil_type() {
        return p0129_manual_oil_type;
    }

    protected String p0129_manual_oil_type;

    public String getP0129_manual_oil_type_hint() {
        return p0129_manual_oil_type_hint;
    }

    protected String p0129_manual_oil_type_hint;

    public String getP0108_registered_group_name() {
        return p0108_registered_group_name;
    }

    protected String p0108_registered_group_name;

    /**
     * The p1219 keys begin here. The first few have only getters; setters appear starting with
     * p1219_grp_no_pw_comfirm.
     */
    public String getP1219_cannot_create_group_with_grouped_device() {
        return p1219_cannot_create_group_with_grouped_device;
    }

    protected String p1219_cannot_create_group_with_grouped_device;

    public String getP1219_grp_menu_change_pw() {
        return p1219_grp_menu_change_pw;
    }

    protected String p1219_grp_menu_change_pw;

    public String getP1219_grp_menu_reset_pw() {
        return p1219_grp_menu_reset_pw;
    }

    protected String p1219_grp_menu_reset_pw;

    public String getP1219_grp_pw_change_current_not_correct() {
        return p1219_grp_pw_change_current_not_correct;
    }

    protected String p1219_grp_pw_change_current_not_correct;

    public String getP1219_grp_pw_change_hint_current() {
        return p1219_grp_pw_change_hint_current;
    }

    protected String p1219_grp_pw_change_hint_current;

    public String getP1219_grp_pw_change_hint_new_password() {
        return p1219_grp_pw_change_hint_new_password;
    }

    protected String p1219_grp_pw_change_hint_new_password;

    public String getP1219_grp_pw_too_short() {
        return p1219_grp_pw_too_short;
    }

    protected String p1219_grp_pw_too_short;

    /**
     * From here through p1218_register_remove_msg the keys also have public setters. Any code
     * holding an instance can replace their text at runtime, not only subclasses or package
     * classes.
     */
    public String getP1219_grp_no_pw_comfirm() {
        return p1219_grp_no_pw_comfirm;
    }

    /**
     * Assigns the reference as given, with no null check or validation. Passing null makes the
     * matching getter return null again.
     */
    public void setP1219_grp_no_pw_comfirm(String p1219_grp_no_pw_comfirm) {
        this.p1219_grp_no_pw_comfirm = p1219_grp_no_pw_comfirm;
    }

    protected String p1219_grp_no_pw_comfirm;

    public String getP1219_grp_no_pw() {
        return p1219_grp_no_pw;
    }

    /**
     * A later call overwrites an earlier one. The class keeps only the latest value per key, with
     * no history and no notice to anything that already read the old value.
     */
    public void setP1219_grp_no_pw(String p1219_grp_no_pw) {
        this.p1219_grp_no_pw = p1219_grp_no_pw;
    }

    protected String p1219_grp_no_pw;

    public String getP1219_grp_pw_not_match() {
        return p1219_grp_pw_not_match;
    }

    public void setP1219_grp_pw_not_match(String p1219_grp_pw_not_match) {
        this.p1219_grp_pw_not_match = p1219_grp_pw_not_match;
    }

    protected String p1219_grp_pw_not_match;

    public String getP1219_grp_pw_input_hint1() {
        return p1219_grp_pw_input_hint1;
    }

    /**
     * p1219_grp_pw_input_hint1 and p1219_grp_pw_input_hint2 each have their own getter and setter.
     * Setting one does not fill the other.
     */
    public void setP1219_grp_pw_input_hint1(String p1219_grp_pw_input_hint1) {
        this.p1219_grp_pw_input_hint1 = p1219_grp_pw_input_hint1;
    }

    protected String p1219_grp_pw_input_hint1;

    public String getP1219_grp_pw_input_hint2() {
        return p1219_grp_pw_input_hint2;
    }

    public void setP1219_grp_pw_input_hint2(String p1219_grp_pw_input_hint2) {
        this.p1219_grp_pw_input_hint2 = p1219_grp_pw_input_hint2;
    }

    protected String p1219_grp_pw_input_hint2;

    public String getP1218_register_remove_msg() {
        return p1218_register_remove_msg;
    }

    /**
     * p1218_register_remove_msg is the last key with a setter. The remaining p1218 fields below
     * have only getters, so they must be written through protected access.
     */
    public void setP1218_register_remove_msg(String p1218_register_remove_msg) {
        this.p1218_register_remove_msg = p1218_register_remove_msg;
    }

    protected String p1218_register_remove_msg;

    /**
     * p1218_register_success_cnt is stored and returned as plain text. Any count shown with it has
     * to be combined by the caller, since this class holds no numbers or formatting.
     */
    public String getP1218_register_success_cnt() {
        return p1218_register_success_cnt;
    }

    protected String p1218_register_success_cnt;

    public String getP1218_register_failed_list() {
        return p1218_register_failed_list;
    }

    protected String p1218_register_failed_list;

    public String getP1218_register_nothing_selected() {
        return p1218_register_nothing_selected;
    }

    protected String p1218_register_nothing_selected;

    public String getP1218_cannot_login_to_mode() {
        return p1218_cannot_login_to_mode;
    }

    protected String p1218_cannot_login_to_mode;

    public String getP1218_mode_manage() {
        return p1218_mode_manage;
    }

    protected String p1218_mode_manage;

    public String getP1218_mode_register() {
        return p1218_mode_register;
    }

    protected String p1218_mode_register;

    /**
     * Groups are not kept in prefix order: p6_send_share_err sits between p1218 and p8 keys, and
     * other p6 fields appear much later. Search by name rather than relying on position.
     */
    public String getP6_send_share_err() {
        return p6_send_share_err;
    }

    protected String p6_send_share_err;

    /**
     * The four p8_state_* fields are independent strings. No enum or code value maps to them here;
     * a caller chooses which getter to call.
     */
    public String getP8_state_overload() {
        return p8_state_overload;
    }

    protected String p8_state_overload;

    public String getP8_state_low_battery() {
        return p8_state_low_battery;
    }

    protected String p8_state_low_battery;

    public String getP8_state_empty() {
        return p8_state_empty;
    }

    protected String p8_state_empty;

    public String getP8_state_unknown() {
        return p8_state_unknown;
    }

    protected String p8_state_unknown;

    /**
     * p8_ask_ble_on_title and p8_ask_ble_on_message are separate fields. A caller showing both
     * must read both getters, and either may be null if unassigned.
     */
    public String getP8_ask_ble_on_title() {
        return p8_ask_ble_on_title;
    }

    protected String p8_ask_ble_on_title;

    public String getP8_ask_ble_on_message() {
        return p8_ask_ble_on_message;
    }

    protected String p8_ask_ble_on_message;

    public String getP8_warn_ble_processing() {
        return p8_warn_ble_processing;
    }

    protected String p8_warn_ble_processing;

    public String getP8_ask_logout() {
        return p8_ask_logout;
    }

    protected String p8_ask_logout;

    public String getP8_share_request_success() {
        return p8_share_request_success;
    }

    protected String p8_share_request_success;

    public String getP8_ask_delete_device() {
        return p8_ask_delete_device;
    }

    protected String p8_ask_delete_device;

    /**
     * p8_current_version, p8_get_new_version and p8_newest_version hold only text. No version
     * number is stored or compared in this class.
     */
    public String getP8_current_version() {
        return p8_current_version;
    }

    protected String p8_current_version;

    public String getP8_get_new_version() {
        return p8_get_new_version;
    }

    protected String p8_get_new_version;

    public String getP8_newest_version() {
        return p8_newest_version;
    }

    protected String p8_newest_version;

    public String getP8_never_see_again() {
        return p8_never_see_again;
    }

    protected String p8_never_see_again;

    /**
     * The p2 device and group keys are stored separately: p2_device_change_name and
     * p2_group_change_name do not share a value.
     */
    public String getP2_device_change_name() {
        return p2_device_change_name;
    }

    protected String p2_device_change_name;

    public String getP2_device_delete_device() {
        return p2_device_delete_device;
    }

    protected String p2_device_delete_device;

    public String getP2_group_change_name() {
        return p2_group_change_name;
    }

    protected String p2_group_change_name;

    public String getP2_group_delete_devices() {
        return p2_group_delete_devices;
    }

    protected String p2_group_delete_devices;

    public String getP2_group_delete_group() {
        return p2_group_delete_group;
    }

    protected String p2_group_delete_group;

    /**
     * Five p2_error_* fields follow. Each is a plain string with no code or severity attached;
     * callers pick the getter that fits their case.
     */
    public String getP2_error_unreceived_end() {
        return p2_error_unreceived_end;
    }

    protected String p2_error_unreceived_end;

    public String getP2_error_overload() {
        return p2_error_overload;
    }

    protected String p2_error_overload;

    public String getP2_error_low_bat() {
        return p2_error_low_bat;
    }

    protected String p2_error_low_bat;

    public String getP2_error_empty() {
        return p2_error_empty;
    }

    protected String p2_error_empty;

    public String getP2_error_unreceived_front() {
        return p2_error_unreceived_front;
    }

    protected String p2_error_unreceived_front;

    public String getP6_change_lang_apply() {
        return p6_change_lang_apply;
    }

    protected String p6_change_lang_apply;

    public String getP4_control_grease_type() {
        return p4_control_grease_type;
    }

    protected String p4_control_grease_type;

    public String getP7_order_do_order() {
        return p7_order_do_order;
    }

    protected String p7_order_do_order;

    public String getP6_backup_export() {
        return p6_backup_export;
    }

    protected String p6_backup_export;

    public String getP1_login_start() {
        return p1_login_start;
    }

    protected String p1_login_start;

    public String getP6_more_share() {
        return p6_more_share;
    }

    protected String p6_more_share;

    /**
     * p0_force_update_desc and p0_force_update_button are two fields read independently. Nothing
     * here decides when an update is forced; only the text is held.
     */
    public String getP0_force_update_desc() {
        return p0_force_update_desc;
    }

    protected String p0_force_update_desc;

    public String getP0_force_update_button() {
        return p0_force_update_button;
    }

    protected String p0_force_update_button;

    public String getP7_order_auto() {
        return p7_order_auto;
    }

    protected String p7_order_auto;

    public String getP7_order_manual() {
        return p7_order_manual;
    }

    protected String p7_order_manual;

    public String getP7_order_empty() {
        return p7_order_empty;
    }

    protected String p7_order_empty;

    /**
     * p7_order_60_desc, p7_order_120_desc and p7_order_240_desc are three fixed fields. The
     * numbers are part of the names only, so any other amount has no matching key here.
     */
    public String getP7_order_60_desc() {
        return p7_order_60_desc;
    }

    protected String p7_order_60_desc;

    public String getP7_order_120_desc() {
        return p7_order_120_desc;
    }

    protected String p7_order_120_desc;

    public String getP7_order_240_desc() {
        return p7_order_240_desc;
    }

    protected String p7_order_240_desc;

    public String getP7_order_total_desc() {
        return p7_order_total_desc;
    }

    protected String p7_order_total_desc;

    public String getP6_backup_failed() {
        return p6_backup_failed;
    }

    protected String p6_backup_failed;

    public String getP6_backup_success() {
        return p6_backup_success;
    }

    protected String p6_backup_success;

    /**
     * p1_load_share_string_prefix and p1_load_share_string_postfix are separate strings. A caller
     * joining them around other text gets the word null at either end when the matching field is
     * unset.
     */
    public String getP1_load_share_string_prefix() {
        return p1_load_share_string_prefix;
    }

    protected String p1_load_share_string_prefix;

    public String getP1_load_share_string_postfix() {
        return p1_load_share_string_postfix;
    }

    protected String p1_load_share_string_postfix;

    /**
     * p6_backup_save_as_csv, p6_backup_save_as_txt and p6_backup_no_type_selected are three
     * independent keys. No file type choice is made in this class.
     */
    public String getP6_backup_save_as_csv() {
        return p6_backup_save_as_csv;
    }

    protected String p6_backup_save_as_csv;

    public String getP6_backup_save_as_txt() {
        return p6_backup_save_as_txt;
    }

    protected String p6_backup_save_as_txt;

    public String getP6_backup_no_type_selected() {
        return p6_backup_no_type_selected;
    }

    protected String p6_backup_no_type_selected;

    /**
     * p0_network_error, p0_network_null and p0_network_false are three distinct fields. Each must
     * be assigned on its own to return text.
     */
    public String getP0_network_error() {
        return p0_network_error;
    }

    protected String p0_network_error;

    public String getP0_network_null() {
        return p0_network_null;
    }

    protected String p0_network_null;

    public String getP0_network_false() {
        return p0_network_false;
    }

    protected String p0_network_false;

    /**
     * p0_confirm and p0_cancel are independent of the p0927_confirm and p0927_cancel fields near
     * the top. Code reading one pair does not see values stored only in the other.
     */
    public String getP0_confirm() {
        return p0_confirm;
    }

    protected String p0_confirm;

    public String getP0_cancel() {
        return p0_cancel;
    }

    protected String p0_cancel;

    public String getP1_login_invalid_user_id() {
        return p1_login_invalid_user_id;
    }

    protected String p1_login_invalid_user_id;

    public String getP1_login_invalid_user_password() {
        return p1_login_invalid_user_password;
    }

    protected String p1_login_invalid_user_password;

    /**
     * The device rename set has description, hint and empty-name-error fields. The group rename
     * set below it has only description and hint.
     */
    public String getP2_main_rename_dialog_description() {
        return p2_main_rename_dialog_description;
    }

    protected String p2_main_rename_dialog_description;

    public String getP2_main_rename_dialog_hint() {
        return p2_main_rename_dialog_hint;
    }

    protected String p2_main_rename_dialog_hint;

    public String getP2_main_rename_dialog_empty_name_error() {
        return p2_main_rename_dialog_empty_name_error;
    }

    protected String p2_main_rename_dialog_empty_name_error;

    public String getP2_main_rename_group_dialog_description() {
        return p2_main_rename_group_dialog_description;
    }

    protected String p2_main_rename_group_dialog_description;

    public String getP2_main_rename_group_dialog_hint() {
        return p2_main_rename_group_dialog_hint;
    }

    protected String p2_main_rename_group_dialog_hint;

    public String getP2_main_cannot_insert_group_no_selection() {
        return p2_main_cannot_insert_group_no_selection;
    }

    protected String p2_main_cannot_insert_group_no_selection;

    public String getP2_main_cannot_select_multiple_group() {
        return p2_main_cannot_select_multiple_group;
    }

    protected String p2_main_cannot_select_multiple_group;

    /**
     * Field names in this group keep inner capitals, such as p3_detail_ErrorState. The getter
     * raises only the first letter, giving getP3_detail_ErrorState.
     */
    public String getP3_detail_ErrorState() {
        return p3_detail_ErrorState;
    }

    protected String p3_detail_ErrorState;

    public String getP3_detail_TimeAfterError() {
        return p3_detail_TimeAfterError;
    }

    protected String p3_detail_TimeAfterError;

    public String getP3_detail_month() {
        return p3_detail_month;
    }

    protected String p3_detail_month;

    public String getP3_detail_StartDate() {
        return p3_detail_StartDate;
    }

    protected String p3_detail_StartDate;

    public String getP3_detail_EndDate() {
        return p3_detail_EndDate;
    }

    protected String p3_detail_EndDate;

    public String getP3_detail_auto_order() {
        return p3_detail_auto_order;
    }

    protected String p3_detail_auto_order;

    public String getP3_detail_ControlDevice() {
        return p3_detail_ControlDevice;
    }

    protected String p3_detail_ControlDevice;

    public String getP3_last_update_date() {
        return p3_last_update_date;
    }

    protected String p3_last_update_date;

    /**
     * The p4_control fields are plain labels. No month value or device action is computed here,
     * only the stored text is returned.
     */
    public String getP4_control_title() {
        return p4_control_title;
    }

    protected String p4_control_title;

    public String getP4_control_change_month_detail() {
        return p4_control_change_month_detail;
    }

    protected String p4_control_change_month_detail;

    public String getP4_control_month() {
        return p4_control_month;
    }

    protected String p4_control_month;

    public String getP4_control_purge() {
        return p4_control_purge;
    }

    protected String p4_control_purge;

    public String getP4_control_find_device() {
        return p4_control_find_device;
    }

    protected String p4_control_find_device;

    /**
     * The p6_more group is the longest run of same-prefix keys. It follows the same rule as the
     * rest: read-only getters over protected fields, null until something writes them.
     */
    public String getP6_more_title() {
        return p6_more_title;
    }

    protected String p6_more_title;

    public String getP6_more_login_desc() {
        return p6_more_login_desc;
    }

    protected String p6_more_login_desc;

    public String getP6_more_data_backup_desc() {
        return p6_more_data_backup_desc;
    }

    protected String p6_more_data_backup_desc;

    public String getP6_more_data_backup() {
        return p6_more_data_backup;
    }

    protected String p6_more_data_backup;

    public String getP6_more_data_share() {
        return p6_more_data_share;
    }

    protected String p6_more_data_share;

    public String getP6_more_setting_desc() {
        return p6_more_setting_desc;
    }

    protected String p6_more_setting_desc;

    public String getP6_more_unreceivedAlarm() {
        return p6_more_unreceivedAlarm;
    }

    protected String p6_more_unreceivedAlarm;

    public String getP6_more_order() {
        return p6_more_order;
    }

    protected String p6_more_order;

    public String getP6_more_order_history() {
        return p6_more_order_history;
    }

    protected String p6_more_order_history;

    public String getP6_more_notice() {
        return p6_more_notice;
    }

    protected String p6_more_notice;

    public String getP6_more_version() {
        return p6_more_version;
    }

    protected String p6_more_version;

    public String getP6_more_device_manual() {
        return p6_more_device_manual;
    }

    protected String p6_more_device_manual;

    public String getP6_more_app_manual() {
        return p6_more_app_manual;
    }

    protected String p6_more_app_manual;

    public String getP6_more_change_lang() {
        return p6_more_change_lang;
    }

    protected String p6_more_change_lang;

    public String getP6_more_logout() {
        return p6_more_logout;
    }

    protected String p6_more_logout;

    public String getP6_more_date() {
        return p6_more_date;
    }

    protected String p6_more_date;

    public String getP6_more_share_dialog_desc() {
        return p6_more_share_dialog_desc;
    }

    protected String p6_more_share_dialog_desc;

    public String getP6_more_share_dialog_hint() {
        return p6_more_share_dialog_hint;
    }

    protected String p6_more_share_dialog_hint;

    /**
     * The p6_more_secret_* fields hold text only. No password or address is checked or stored by
     * this class.
     */
    public String getP6_more_secret_pw_check_desc() {
        return p6_more_secret_pw_check_desc;
    }

    protected String p6_more_secret_pw_check_desc;

    public String getP6_more_secret_pw_check_hint() {
        return p6_more_secret_pw_check_hint;
    }

    protected String p6_more_secret_pw_check_hint;

    public String getP6_more_secret_ip_desc() {
        return p6_more_secret_ip_desc;
    }

    protected String p6_more_secret_ip_desc;

    public String getP6_more_secret_wrong_pw() {
        return p6_more_secret_wrong_pw;
    }

    protected String p6_more_secret_wrong_pw;

    public String getP6_more_secret_change_success() {
        return p6_more_secret_change_success;
    }

    protected String p6_more_secret_change_success;

    /**
     * p1_login_id_hint and p1_login_pw_hint close the class. Like every field above they have no
     * initializer, so a fresh instance yields null from both getters.
     */
    public String getP1_login_id_hint() {
        return p1_login_id_hint;
    }

    protected String p1_login_id_hint;

    public String getP1_login_pw_hint() {
        return p1_login_pw_hint;
    }

    protected String p1_login_pw_hint;
}
