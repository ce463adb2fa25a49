/*
 * Supplies German wording for the language string fields inherited from BaseLanguage, so that code
 * reading text through the selected set shows German labels and messages. The constructor runs the
 * base constructor and then overwrites inherited fields group by group, with each name prefix
 * marking the screen or feature the strings belong to. NsLanguageWrapper creates this set when the
 * saved language code is exactly DE. It then hands the set out through getStringSet until
 * setStringSet replaces it.
 */
package mars.nomad.com.marsinterface.Language;

public class NsGermen extends BaseLanguage {
    /**
     * The assignments must follow super() so that these German values replace whatever the base
     * constructor set; any inherited field not assigned below keeps its base value.
     */
    public NsGermen() {
        super();
        // Shared texts used across screens: network failure messages, the generic confirm and
        // cancel buttons, and the forced update prompt with its button.
        p0_network_error = "Netzwerkfehler";
        p0_network_null = "Fehler: Unbekannter Netzwerkfehler. ";
        p0_network_false = "Keine Antwort von Server";
        p0_confirm = "Bestätigen";
        p0_cancel = "Stornieren";
        p0_force_update_desc = "Ein Update ist verfügbar. Bitte App aktualisieren, um fortzufahren. Die bisherigen Daten werden gespeichert.";
        p0_force_update_button = "Update";

        // The share prompt is split into a prefix and a postfix so that a name can be placed
        // between them; the prefix ends with a space but the postfix starts without one, so the
        // inserted text must supply its own trailing space to keep the words apart.
        p1_load_share_string_prefix = "Möchten Sie von ";
        p1_load_share_string_postfix = "Daten zu Ihrer App erhalten? Die Daten wurden in Ihre App heruntergeladen. Wenn Sie Daten für den gleichen BT Schmierstoffgeber empfangen, werden diese als neues Update angezeigt.";
        p1_login_id_hint = "Benutzername eingeben";
        p1_login_pw_hint = "Passwort eingeben";
        // The invalid user name and password messages use the same sentences as the two hints
        // above, so the prompt and the error for an empty field read identically.
        p1_login_invalid_user_id = "Benutzername eingeben";
        p1_login_invalid_user_password = "Passwort eingeben";
        p1_login_start = "Starten";


        // Description, hint and empty-name error of the rename dialog all share one sentence, so
        // the same prompt appears before and after a failed rename.
        p2_main_rename_dialog_description = "Geben Sie einen neuen BT Name ein.";
        p2_main_rename_dialog_hint = "Geben Sie einen neuen BT Name ein.";
        p2_main_rename_dialog_empty_name_error = "Geben Sie einen neuen BT Name ein.";
        p2_main_rename_group_dialog_description = "Geben Sie einen Gruppenname ein.";
        p2_main_rename_group_dialog_hint = "Geben Sie einen neuen Gruppenname ein.";
        p2_main_cannot_insert_group_no_selection = "BT Schmierstoffgeber zu Gruppe hinzufügen";
        p2_main_cannot_select_multiple_group = "Anwahl mehrerer Gruppen nicht erlaubt";
        // Short labels for the device fault states shown on the main list; overload and low
        // battery use the same wording as the later p8_state entries.
        p2_error_overload = "Überdruck";
        p2_error_low_bat = "Batterie schwach";
        p2_error_empty = "Abgabe (Zyklus) abgeschlossen";
        // The front part ends with an opening parenthesis that the end part closes, so whatever
        // goes between reads inside the brackets; for example front plus "3" plus end gives "...
        // mehr als (3) Tagen nicht mehr aktualisiert ...".
        p2_error_unreceived_front = "Datenempfang von BT Schmierstoffgebern Die Daten wurden für mehr als (";
        p2_error_unreceived_end = ") Tagen nicht mehr aktualisiert. Um Daten zu empfangen, verschieben Sie sie in die Nähe der BT Schmierstoffgeber";
        p2_device_change_name = "Name ändern";
        p2_device_delete_device = "löschen";
        p2_group_change_name = "Gruppe umbenennen";
        p2_group_delete_devices = "BT Schmierstoffgeber von der Gruppe löschen";
        p2_group_delete_group = "Gruppe löschen";

        // Labels for the device detail screen: state, time since the error, cartridge change date,
        // planned completion date, and the entry point to the control settings.
        p3_detail_ErrorState = "Status";
        p3_detail_TimeAfterError = "Seit Fehler vergangene Zeit";
        p3_detail_month = "Monat(e)";
        p3_detail_StartDate = "Patronenaustausch Datum";
        p3_detail_EndDate = "Geplante Fertigstellung";
        p3_detail_ControlDevice = "Schmierstoffgeber Steuerung Einstellungen";
        p3_last_update_date = "Letzte Aktualisierung";

        // Labels for the control settings screen; the month unit here uses the same text as
        // p3_detail_month.
        p4_control_title = "BT Schmierstoffgeber Steuerung Einstellungen";
        p4_control_change_month_detail = "Befüllzeitraum ändern";
        p4_control_month = "Monat(e)";
        p4_control_purge = "Reinigen";
        p4_control_find_device = "Schmierstoffgeber finden";
        p4_control_grease_type = "Schmierstofftyp";



        // Entries of the "more" menu, covering login, backup, sharing, the unreceived alarm
        // setting, manuals, language and logout.
        p6_more_title = "Weiteres";
        p6_more_login_desc = "Server authentifizieren";
        p6_more_data_backup_desc = "Datensicherung";
        p6_more_data_backup = "Daten sichern";
        p6_more_data_share = "Gemeinsame Daten";
        p6_more_setting_desc = "Einstellungen";
        p6_more_unreceivedAlarm = "Einstellung der Aktualisierungsmeldung des Schmierstoffgebers";
        p6_more_notice = "Hinweis";
        p6_more_version = "Version";
        p6_more_device_manual = "Anleitung Pulsarlube BT ";
        p6_more_app_manual = "Anleitung Pulsarlube BT App";
        p6_more_change_lang = "Sprache ändern";
        p6_more_logout = "Abmelden";
        // Day unit label, the same text as p0927_day.
        p6_more_date = "Tag(e)";
        p6_more_share_dialog_desc = "ID für Datenübertragung eingeben";
        p6_more_share_dialog_hint = "ID eingeben";
        // Texts for the admin password check and the IP change that follows it, including the
        // wrong password and success messages.
        p6_more_secret_pw_check_desc = "Administratorpasswort eingeben";
        p6_more_secret_pw_check_hint = "Passwort eingeben";
        p6_more_secret_ip_desc = "IP eingeben";
        p6_more_secret_wrong_pw = "Falsches Passwort";
        p6_more_secret_change_success = "IP-Änderung erfolgreich";
        p6_more_share = "Freigeben";

        // Backup dialog texts: the two file format choices, the message when no format is chosen,
        // and the success and failure results.
        p6_change_lang_apply = "anwenden";
        p6_backup_save_as_csv = "Als CSV Datei speichern";
        p6_backup_save_as_txt = "Als TEXT Datei speichern";
        p6_backup_no_type_selected = "Datei Typ auswählen";
        p6_backup_success = "Back-up abgeschlossen";
        p6_backup_failed = "Back-up fehlgeschlagen";
        p6_backup_export = "Exportieren";

        // Order descriptions for the three pouch sizes of 60, 120 and 240 ml.
        p7_order_60_desc = "60ml Beutel";
        p7_order_120_desc = "120ml Beutel";
        p7_order_240_desc = "240ml Beutel";

        // Dialog and toast texts for version checks, logout, share requests, device deletion, the
        // Bluetooth enable request, the busy warning and device states.
        p8_newest_version = "Dies ist die aktuellste Version.";
        p8_never_see_again = "Nicht mehr anzeigen";
        p8_current_version = "Aktuelle Version";
        p8_get_new_version = "aktuellste Version installieren";
        p8_ask_logout = "Möchten Sie sich abmelden?";
        p8_share_request_success = "Anfrage zur Freigabe wurde gesendet";
        p8_ask_delete_device = "Möchten Sie diesen Schmierstoffgeber löschen?";
        p8_ask_ble_on_title = "Aktivieren Sie Bluetooth";
        p8_ask_ble_on_message = "Aktivieren Sie Bluetooth, um fortzufahren";
        p8_warn_ble_processing = "In Bearbeitung. Bitte warten.";
        p8_state_overload = "Überdruck";
        p8_state_low_battery = "Batterie schwach";
        p8_state_empty = "Alarm für Fertigstellung der Schmierstoffabgabe";
        p8_state_unknown = "Unbekannter Fehler";

        // The embedded \n splits the share error into two lines wherever the displaying view
        // honours line breaks.
        p6_send_share_err = "Die Datenfreigabe ist nur für Konten verfügbar, die zusätzlich zum Standardkonto ausgestellt wurden.\nBitte wenden Sie sich an Ihren Vertriebspartner oder an Pulsarlube-Mitarbeiter.";
        // Order screen texts: total count, empty list message, the auto and manual order tags, and
        // the order button.
        p7_order_total_desc = "Total Order Count";

        p7_order_empty  = "Nothing is added.";
        p7_order_auto = "[Auto Order]";
        p7_order_manual = "[Manual Order]";
        p7_order_do_order = "Order";

        // Order-related labels for the detail screen notice and the "more" menu entries.
        p3_detail_auto_order = "Auto order service Alarm enabled";
        p6_more_order = "Order";
        p6_more_order_history = "Order History";

        // Texts for the manage and register modes and for the registration result and cancel
        // prompts.
        p1218_mode_manage = "Allgemein";
        p1218_mode_register = "Registrierung";
        p1218_cannot_login_to_mode = "Sie haben keine Zugriffsrechte ";
        p1218_register_nothing_selected = "Es wurde nichts ausgewählt";
        p1218_register_success_cnt = "Registrierung erfolgreich";
        p1218_register_failed_list = "Registrierung fehlgeschlagen";
        p1218_register_remove_msg = "Möchten Sie die Registrierung wirklich stornieren?";
        // Group password texts; the wording states a four-digit password, but this class only
        // supplies text and enforces no length.
        p1219_grp_pw_input_hint1 = "Passwort (4 Ziffern)";
        p1219_grp_pw_input_hint2 = "Passwort wiederholen (4 Ziffern)";
        p1219_grp_no_pw_comfirm = "Passwort bestätigen";
        p1219_grp_no_pw = "Passwort eingeben";
        p1219_grp_pw_not_match = "Passwort stimmt nicht überein";
        p1219_grp_pw_too_short = "Geben Sie ein Passwort mit 4 Ziffern ein";
        p1219_grp_pw_change_current_not_correct = "Aktuelles Passwort stimmt nicht überein";
        p1219_grp_pw_change_hint_current = "Aktuelles Passwort (4 Ziffern)";
        p1219_grp_pw_change_hint_new_password = "Neues Passwort (4 Ziffern)";
        p1219_grp_menu_change_pw = "Passwort ändern";
        p1219_grp_menu_reset_pw = "Passwort zurücksetzen";
        p1219_cannot_create_group_with_grouped_device = "Der gewählte Schmierstoffgeber ist bereits zugeordnet.";

        // Labels for the registered group, user-defined grease types, the privacy policy and
        // language selection.
        p0108_registered_group_name = "Registered";
        p0129_manual_oil_type = "Eigen befüllte Schmierfette";
        p0129_manual_oil_type_hint = "Bitte geben Sie den Namen der eigen befüllten Schmierfettart ein";
        p0129_manual_olt_type_no_input = "Bitte geben Sie einen Namen mit mindestens einer Ziffer ein";
        p0308_privacy_title = "Datenschutzbestimmung";
        p0308_select_lang = "Sprache auswählen";
        // The text carries HTML font markup, so it has to be rendered as HTML for the colored part
        // to appear; as plain text the tags would show literally.
        p0308_login_msg = "Durch Ihr einloggen stimmen Sie den <font color='#2196f3'>Datenschutzbestimmungen zu</font>.";
        p0315_group_name_empty = "Geben Sie einen Gruppenname ein.";
        p0315_version_title = "Version Info.";

        // Field labels for one device record: ID, name, group, grease type, pouch capacity, state,
        // access time, start and end dates, term and remaining amount.
        p0329_bt_id = "BT ID";
        p0329_bt_name = "Schmierstoffgeber Name";
        p0329_group_name = "Gruppenname";
        p0329_greese_type = "Schmierfett Typ";
        p0329_pouch_type = "Beutel Kapazität";
        p0329_state = "Status";
        p0329_last_update_date = "Letzte Zugriffszeit";
        p0329_start_date = "Datum von Patronenaustausch";
        p0329_end_date = "Geplantes Fertigstellungsdatum";
        p0329_term = "Monat";
        p0329_remain = "Restmenge";


        // The permission request dialog, numbered 1 to 6 in the order its texts appear.
        p0515_auth_1 = "Anfrage der App zur Zugriffsberechtigung auf Ihr Gerät";
        p0515_auth_2 = "Erforderliche Zugriffsberechtigungen";
        p0515_auth_3 = "Ohne Zustimmung zu den erforderlichen Zugriffsberechtigungen kann die App nicht verwendet werden.";
        p0515_auth_4 = "Wenn Sie diese Berechtigung nicht erteilen, ist der Dienst nicht verfügbar.";
        p0515_auth_5 = "Bitte tippen Sie unten auf die Schaltfläche Einstellungen und aktivieren Sie die Berechtigung.";
        p0515_auth_6 = "Nicht mehr anzeigen.";
        // Sign-up form labels, the choices for having a sales ID, and the privacy terms options.
        p0722_join_title = "Sign Up";
        p0722_join_company_name = "Firmenname";
        p0722_join_user_id = "Benutzername (E-Mail Adresse)";
        p0722_join_password = "Passwort";
        p0722_join_password_confirm = "Passwort bestätigen";
        p0722_join_nationality = "Nationalität";
        p0722_join_app_lang = "Sprachanwahl zur App-Anwendung";
        p0722_join_address = "Firmenadresse";
        p0722_join_phone = "Firmen Telefonnummer";
        p0722_join_rec_id = "Berater-ID (Vertriebs-ID)";
        p0722_join_has_rec = "ID-Inhaber";
        p0722_join_no_rec = "Kein ID-Inhaber";
        p0722_join_term = "Datenschutz-Bedingung";
        p0722_join_agree_term = "einverstanden";
        p0722_join_disagree_term = "nicht einverstanden";
        // Validation messages for each sign-up field, followed by the success and duplicate admin
        // ID messages.
        p0722_join_no_company = "Kundenname eingeben";
        p0722_join_no_id = "Admin ID eingeben";
        p0722_join_no_password = "Admin ID Passwort eingeben";
        p0722_join_no_nation = "Der Staat wurde nicht gewählt.";
        p0722_join_no_language = "Admin Sprache wählen";
        p0722_join_no_address = "Firmenadresse eingeben";
        p0722_join_no_phone = "Firmenphonnummer eingeben";
        p0722_join_no_rec_id = "Vertriebsbeauftragter(in) eingeben";
        p0722_join_success = "Die Registrierung ist abgeschlossen.";
        p0722_company_reg_err_07 = "Admin ID existiert bereits";
        // Login screen links and the inquiry menu entries.
        p0722_login_create_account = "Benutzerkonto erstellen";
        p0722_login_forgot_password = "Passwort suchen";
        p0722_menu_qna = "Anfrage richten";
        p0722_menu_tab_qna = "Kundenberatung";
        // Password recovery flow: enter the e-mail, send the code, confirm it, then the sent,
        // failure, missing input, wrong code and success messages.
        p0722_find_pw_title = "Passwort suchen";
        p0722_find_pw_email = "E-Mail";
        p0722_find_pw_code = "Code";
        p0722_find_pw_send_code = "Code senden";
        p0722_find_pw_confirm_code = "Code bestätigen";
        p0722_find_pw_code_sent = "Ihr Passwort wurde der registrierten ID (E-Mail Adresse) zugeschickt.";
        p0722_find_pw_code_sent_failed = "Es gibt keine entsprechende E-Mail.";
        p0722_find_pw_no_email = "Bitte geben Sie Ihre E-Mail-Adresse ein";
        p0722_find_pw_no_code = "Bitte geben Sie Ihren Code ein";
        p0722_find_pw_wrong_code = "Code stimmt nicht überein";
        p0722_find_pw_success = "Passwort wurde erfolgreich geändert.";
        p0722_join_no_term = "Sie haben den Bedingungen nicht zugestimmt.";
        p0722_join_not_an_email = "Geben Sie Ihren Benutzername (E-Mail-Adresse) ein.";
        // Texts for the dispensing cycle graph, the maintenance alarm, and the total and remaining
        // amounts; this group's cancel text differs from p0_cancel.
        p0927_dispencing_cycle_graph = "Abgabenzyklus Diagramm";
        p0927_graph = "Diagramm";
        p0927_maintenance_inspection_alarm = "Wartungs- / Inspektionsalarm";
        p0927_maintenance_inspection_needed = "Wartung / Inspektion erforderlich";
        p0927_day = "Tag(e)";
        p0927_deselect = "Abbrechen";
        p0927_confirm = "Bestätigen";
        p0927_cancel = "Abbrechen";
        p0927_total_amount = "Gesamtmenge";
        p0927_remaining_amount = "Verbleibende Menge";
    }
}
