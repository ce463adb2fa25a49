/*
 * Supplies the Japanese wording for the app's screens, dialogs and messages by filling inherited
 * text fields with fixed strings. All the work happens in the constructor, which only assigns
 * literals and reads no other state, so every value is in place as soon as an instance is built.
 * The order of the assignments does not matter, and a field not assigned here keeps whatever value
 * BaseLanguage gives it.
 */
package mars.nomad.com.marsinterface.Language;

/**
 * Declares no fields of its own; every name assigned below comes from BaseLanguage, so a new text
 * key has to be added to the base class before it can be given a Japanese value here.
 */
public class NsJapanese extends BaseLanguage{
    /**
     * Takes no arguments and has no branches, so every instance ends up with the same strings.
     */
    public NsJapanese(){
        // These three network messages cover separate outcomes: a general connection problem, a
        // failure code that came without a usable reason, and a reply from the server that could
        // not be used.
        p0_network_error = "ネットワークに問題があります。";
        p0_network_null = "サーバから失敗コードを受信したが、まともな事由をもらいませんでした。";
        p0_network_false = "サーバーからまともな回答をもらいませんでした。";

        p0_confirm = "確認";
        p0_cancel = "キャンセル";
        // The two literals are joined with + into one constant string, and the second part starts
        // with a space, so the two sentences end up separated by a single space.
        p0_force_update_desc = "新たな通信モジュール適用によってアップデートしなければ、サービスの利用が可能です。" +
                " 以前のすべてのデータはそのまま保存されます。";
        p0_force_update_button = "アップデート";
        
        // Left empty because in Japanese the sender comes first and is marked by the particle が at
        // the start of the postfix. Text placed between the two reads as the sender: "user01"
        // gives "user01が送ったデータを受信しますか?…".
        p1_load_share_string_prefix = "";
        p1_load_share_string_postfix = "が送ったデータを受信しますか? 既存のデータに追加され、同一のブルートゥース注油器の" +
                " 場合、最後の受信日にアップデートされます。";
        p1_login_id_hint = "IDを入力してください。";
        p1_login_pw_hint = "パスワードを入力してください。";

        p1_login_invalid_user_id = "IDを入力してください。";
        p1_login_invalid_user_password = "パスワードを入力してください。";
        p1_login_start = "スタートする";

        p2_main_rename_dialog_description = "新しいBTの名称を入力してください。";
        p2_main_rename_dialog_hint = "新しいBTの名称を入力してください。";
        p2_main_rename_dialog_empty_name_error = "新しいBTの名称を入力してください。";

        p2_main_rename_group_dialog_description = "グループ名を入力してください。";
        p2_main_rename_group_dialog_hint = "新しいグループの名称を入力してください。";

        p2_main_cannot_insert_group_no_selection = "グループに入れるBT注油器を選択してください。";
        p2_main_cannot_select_multiple_group = "複数のグループは選択できません。";

        p2_error_overload = "オーバーロードの状態です。";
        p2_error_low_bat = "バッテリー残量が低いです。";
        p2_error_empty = "周期(サイクル)が終了しました。";
        // This part and the next are read as the front and the end of one sentence with a day
        // count between them. For example, 7 gives "BT給油装置からデーターを7日以上受信していません。…".
        p2_error_unreceived_front = "BT給油装置からデーターを";
        p2_error_unreceived_end = "日以上受信していません。BT給油装置の近くに移動してデーターをアップデートしてください。";

        p2_device_change_name = "名称を変更する";
        p2_device_delete_device = "削除する";
        p2_group_change_name = "グループの名称を変更する";
        p2_group_delete_devices = "グループ内のBT給油装置を削除する";
        p2_group_delete_group = "グループ削除";

        p3_detail_ErrorState = "状態";
        p3_detail_TimeAfterError = "時間が経過しました。";
        p3_detail_month = "か月";
        p3_detail_StartDate = "サービスパック交換日";
        p3_detail_EndDate = "給油完了予定日";
        p3_detail_ControlDevice = "自動給油装置の制御";
        p3_last_update_date = "最後のアップデート";

        p4_control_title = "自動給油装置の制御";
        p4_control_change_month_detail = "使用設定期間を変更";
        p4_control_month = "か月";
        p4_control_purge = "パージ";
        p4_control_find_device = "自動給油装置を検索";
        p4_control_grease_type = "グリスタイプ";

        p6_more_title = "もっと見る";
        p6_more_login_desc = "サーバ認証する";
        p6_more_data_backup_desc = "データーバックアップ";
        p6_more_data_backup = "データーをバックアップする";
        p6_more_data_share = "データ共有すること";
        p6_more_setting_desc = "設定";
        p6_more_unreceivedAlarm = "未受信給油装置の通知を設定する";
        p6_more_notice = "お知らせ";
        p6_more_version = "バージョン";
        p6_more_device_manual = "パルサールブBTマニュアル";
        p6_more_app_manual = "パルサールブBTアプリマニュアル";
        p6_more_change_lang = "言語変更";
        p6_more_logout = "ログアウト";
        p6_more_date = "日";

        p6_more_share_dialog_desc = "データを伝える相手のハンドルネーム(ID)を入力してください。";
        p6_more_share_dialog_hint = "ハンドルネーム(ID)を入力してください。";

        p6_more_secret_pw_check_desc = "管理者暗証番号を入力してください。";
        p6_more_secret_pw_check_hint = "暗証番号を入力してください。";
        p6_more_secret_ip_desc = "IPを入力してください。";
        p6_more_secret_wrong_pw = "暗証番号が間違えました。";
        p6_more_secret_change_success = "IPの変更に成功しました。";

        p6_more_share = "共有すること";
        p6_change_lang_apply = "適用する";

        p6_backup_save_as_csv = "CSV形式で保存する";
        p6_backup_save_as_txt = "Text形式で保存する";
        p6_backup_no_type_selected = "保存タイプが選択されていません。";
        p6_backup_success = "バックアップが完了しました。";
        p6_backup_failed = "バックアップに失敗しました。";
        p6_backup_export = "出力する";

        // These three labels name pouch sizes of 60, 120 and 240 ml; the number is part of the
        // text itself.
        p7_order_60_desc = "60mlパウチ";
        p7_order_120_desc = "120mlパウチ";
        p7_order_240_desc = "240mlパウチ";

        p8_newest_version = "現在最新バージョンです";
        p8_never_see_again = "再び見ない";
        p8_current_version = "現在バージョン";
        p8_get_new_version = "最新バージョンをインストールする";
        p8_ask_logout = "ログアウトしますか？";
        p8_share_request_success = "共有要請が完了しました。";
        p8_ask_delete_device = "該当の給油装置を削除しますか？";
        p8_ask_ble_on_title = "ブルートゥース機能スイッチオン";
        p8_ask_ble_on_message = "ブルートゥース機能を点けなければサービスの利用が可能です。";
        p8_warn_ble_processing = "現在動作中です。";

        p8_state_overload = "オーバーロードの状態アラーム";
        p8_state_low_battery = "バッテリー残量が低い";
        p8_state_empty = "給油終了状態アラーム";
        p8_state_unknown = "分からないエラー";

        p6_send_share_err = "データの共有は基本のアカウントがなく、別途で発給されたアカウントにだけ可能です。ACME営業社員にお問い合わせください。";
        
        p7_order_total_desc = "Total Order Count";
        p7_order_empty = "Nothing is added.";
        p7_order_auto = "[Auto Order]";
        p7_order_manual = "[Manual Order]";
        p7_order_do_order = "Order";

        p3_detail_auto_order = "Auto order service Alarm enabled";

        p6_more_order = "Order";
        p6_more_order_history = "Order History";

        p1218_mode_manage = "管理モード";
        p1218_mode_register = "登録モード";
        p1218_cannot_login_to_mode = "該当モードへのアクセス権限がありません。";
        p1218_register_nothing_selected = "選択された給油装置がありません。";
        // Ends in a half-width colon and a space so that a count can follow on the same line. For
        // example, 3 gives "成功: 3".
        p1218_register_success_cnt = "成功: ";
        // Ends in a full-width colon, which suits a list of devices that follows the label.
        p1218_register_failed_list = "登録に失敗した給油装置リスト：";
        p1218_register_remove_msg = "選択した給油装置の登録を解除しますか？";
        // Every password text in this block speaks of a four-digit number. If the required length
        // changes, these hints and the too-short message on the p1219_grp_pw_too_short line all
        // have to change together.
        p1219_grp_pw_input_hint1 = "パスワード(数字4桁)";
        p1219_grp_pw_input_hint2 = "パスワード確認(数字4桁)";
        p1219_grp_no_pw_comfirm = "パスワードを確認してください。";
        p1219_grp_no_pw = "パスワードを入力してください。";
        p1219_grp_pw_not_match = "パスワードが正しくありません。";
        p1219_grp_pw_too_short = "4桁の数字を入力してください。";
        p1219_grp_pw_change_current_not_correct = "現在パスワードが一致していません。";
        p1219_grp_pw_change_hint_current = "現在パスワード(数字4桁)";
        p1219_grp_pw_change_hint_new_password = "新しいパスワード(数字4桁)";
        p1219_grp_menu_change_pw = "パスワードの変更";
        p1219_grp_menu_reset_pw = "パスワードの初期化";
        p1219_cannot_create_group_with_grouped_device = "選択された装置がすでにグループに存在しています。";
        p0108_registered_group_name = "Registered";
        p0129_manual_oil_type = "ご指定グリース";
        p0129_manual_oil_type_hint = "顧客仕様グリスを入力してください。";
        p0129_manual_olt_type_no_input = "氏名は1文字以上を入力してください";
        p0308_privacy_title = "個人情報取扱方針";
        p0308_select_lang = "言語を選択する";
        // Keeps an inline HTML font tag around the privacy policy words. Whatever shows this
        // string must render HTML, so the tag and its quotes have to stay intact when the text is
        // edited.
        p0308_login_msg = "ログインの際に<font color='#2196f3'>プライバシーポリシー</font>に同意する。.";
        p0315_group_name_empty = "グループの名称を入力してください。";
        p0315_version_title = "バージョン情報";

        // "BT ID" is kept in Latin letters, which matches the other labels in this block that use
        // the BT abbreviation.
        p0329_bt_id = "BT ID";
        p0329_bt_name = "給油装置の名称";
        p0329_group_name = "グループの名称";
        p0329_greese_type = "グリース種類";
        p0329_pouch_type = "ポーチの容量";

        p0329_state = "状態";
        p0329_last_update_date = "アップデートの時間";
        p0329_start_date = "カートリッジ交換日";
        p0329_end_date = "給油中断予定日";
        p0329_term = "月数";
        p0329_remain = "残量";

        // The p0515 strings make up the text of the permission request: the request itself, the
        // heading for required permissions, two warnings that the service cannot be used without
        // them, a pointer to the settings button, and a "do not show again" choice.
        p0515_auth_1 = "Pulsarlube BTのユーザーがデバイスへの接続権限を要請。";
        p0515_auth_2 = "必須アクセス権限";
        p0515_auth_3 = "必須アクセス権限に同意しないと、アプリケーションを使用することができません。";
        p0515_auth_4 = "該当権限を許可しないと、サービス利用ができません。";
        p0515_auth_5 = "下段の設定ボタンを押して権限を活性化してください。";
        p0515_auth_6 = "これ以上見ない。";

        p0722_join_title = "Sign Up";
        p0722_join_company_name = "会社名";
        p0722_join_user_id = "ID(メールアドレス)";
        p0722_join_password = "パスワード";
        p0722_join_password_confirm = "パスワードの確認";
        p0722_join_nationality = "国名";
        p0722_join_app_lang = "アプリの利用言語";
        p0722_join_address = "会社の住所";
        p0722_join_phone = "会社の電話番号";
        p0722_join_rec_id = "紹介者ID(営業担当者のID)";
        p0722_join_has_rec = "IDある";
        p0722_join_no_rec = "IDない";
        p0722_join_term = "個人情報約款";
        p0722_join_agree_term = "同意する";
        p0722_join_disagree_term = "同意しない";

        // Each p0722_join_no_ message names one sign-up field from the labels above, such as
        // company name, ID, password, nation, language, address, phone or referrer. When a field
        // is added or removed, its label and its missing-input message should be kept in step.
        p0722_join_no_company = "顧客会社の社名を入力してください。";
        p0722_join_no_id = "管理者IDを入力してください。";
        p0722_join_no_password = "管理者パスワードを入力してください";
        p0722_join_no_nation = "国を選択していません。";
        p0722_join_no_language = "管理者の使用言語を選択してください。";
        p0722_join_no_address = "会社住所を入力してください。";
        p0722_join_no_phone = "代表電話を入力してください。";
        p0722_join_no_rec_id = "営業担当者を入力してください。";
        p0722_join_success = "会員登録が完了しました。";
        p0722_company_reg_err_07 = "管理者IDに重複しているIDが存在します。";
        p0722_login_create_account = "会員入会";
        p0722_login_forgot_password = "パスワードを探す";
        p0722_menu_qna = "相談する";
        p0722_menu_tab_qna = "顧客相談";
        p0722_find_pw_title = "パスワードを探す";
        p0722_find_pw_email = "メールアドレス";
        p0722_find_pw_code = "コード";
        p0722_find_pw_send_code = "コードを送る";
        p0722_find_pw_confirm_code = "コードを確認する";
        // Says the password was sent to the registered ID, which is an email address, as the
        // p0722_join_user_id label shows.
        p0722_find_pw_code_sent = "登録したID(メールアドレス)でパスワードを送信しました。";
        p0722_find_pw_code_sent_failed = "条件に一致したメールアドレスが存在しません。";
        p0722_find_pw_no_email = "メールアドレスを入力してください。";
        p0722_find_pw_no_code = "コードを入力してください。";
        p0722_find_pw_wrong_code = "コードが一致しません。";
        p0722_find_pw_success = "パスワードが変更されました。";

        p0722_join_no_term = "約款に同意していません。";

        p0722_join_not_an_email = "電子メールタイプのIDを入力してください。";

        // The p0927 block holds its own confirm and cancel texts, separate from the p0_ ones near
        // the top. Changing one pair leaves the other as it is.
        p0927_dispencing_cycle_graph = "給油内訳グラフ";
        p0927_graph = "グラフ";
        p0927_maintenance_inspection_alarm = "掃除/点検 お知らせ";
        p0927_maintenance_inspection_needed = "掃除/点検 お知らせ周期です。";
        p0927_day = "日";
        p0927_deselect = "解除";
        p0927_confirm = "確認";
        p0927_cancel = "キャンセル";
        p0927_total_amount = "総量";
        p0927_remaining_amount = "残量";
    }
}
