/*
 * Supplies French text for the app's labels, prompts, dialogs and error messages by filling the
 * string fields it inherits from BaseLanguage. All the work happens in the constructor, which
 * assigns each field once after the superclass constructor has run. Code that holds a BaseLanguage
 * reference to a NsFrench instance therefore reads French strings through the same field names as
 * any other language subclass. The class adds no methods or fields of its own, so callers need
 * only construct it before reading any field.
 */
package mars.nomad.com.marsinterface.Language;

/**
 * Holds no logic beyond field assignment, so adding a message means declaring the field in
 * BaseLanguage and giving it a value here. A field left out here keeps whatever value the
 * superclass gave it.
 */
public class NsFrench extends BaseLanguage {

    /**
     * Java runs the BaseLanguage constructor before this body, so every assignment below overrides
     * the superclass value for that field. The fields are grouped by their name prefix, and the
     * order of the assignments does not matter because no line reads another field.
     */
    public NsFrench() {
        // These three network messages are separate fields, so each failure case can show its own
        // text.
        p0_network_error = "Erreur de réseau";
        p0_network_null = "Reçu un code de défaillance depuis le serveur, mais pas de cause correcte.";
        p0_network_false = "Aucune réponse du serveur";
        p0_confirm = "Confirmation";
        p0_cancel = "Annulation";
        p0_force_update_desc = "Veuillez mettre à jour votre application pour continuer à utiliser à cause de l'application du module 'un nouveau télécommunicaiton. Les données précédentes seront sauvegardées.";
        p0_force_update_button = "Actualisation";

        // The prefix ends on "de" with no trailing space, and the postfix starts on "sur" with no
        // leading space. Any text placed between them must bring its own spacing, or the words run
        // together.
        p1_load_share_string_prefix = "Souhaitez-vous recevoir les données de";
        p1_load_share_string_postfix = "sur votre application ? Les données seront téléchargées sur votre application. Lorsque vous recevrez des données du même lubrificateur BT, celles-ci s’afficheront comme actualisation récente.";
        p1_login_id_hint = "Entrer l'identité d'utilisateur";
        p1_login_pw_hint = "Entrer le mot de passe";
        p1_login_invalid_user_id = "Entrer l'identité d'utilisateur";
        p1_login_invalid_user_password = "Entrer le mot de passe";
        p1_login_start = "Démarrer";

        // Description, hint and empty-name error hold identical French text but are independent
        // fields, so editing one leaves the other two unchanged.
        p2_main_rename_dialog_description = "Entrez un nouveau nom BT";
        p2_main_rename_dialog_hint = "Entrez un nouveau nom BT";
        p2_main_rename_dialog_empty_name_error = "Entrez un nouveau nom BT";
        p2_main_rename_group_dialog_description = "Entrer un nom de groupe";
        p2_main_rename_group_dialog_hint = "Entrer un nom de groupe";
        p2_main_cannot_insert_group_no_selection = "Ajouter un lubrificateur BT au groupe";
        p2_main_cannot_select_multiple_group = "Vous ne pouvez pas sélectionner plusieurs groupes";

        p2_error_overload = "surcharge";
        p2_error_low_bat = "Batterie faible";
        p2_error_empty = "Dispense (cycle)  d'achèvement";
        // The front part ends with "(" and the end part starts with ")". A day count of 3 placed
        // between them gives "... depuis plus de (3) jour(s). Recevez ...", so the number needs no
        // parentheses of its own.
        p2_error_unreceived_front = "Pas de réception des données du lubrificateur BT. Les données du lubrificateur BT n'ont pas été mises à jour depuis plus de (";
        p2_error_unreceived_end = ") jour(s). Recevez des données en déplaçant à proximité du lubrificateur BT.";
        p2_device_change_name = "Modifiez le nom";
        p2_device_delete_device = "Supprimez";
        p2_group_change_name = "Renommez le groupe";
        p2_group_delete_devices = "Supprimez le lubrificateur BT depuis le groupe";
        p2_group_delete_group = "Supprimez le groupe";

        // The detail-screen labels are plain captions with no placeholders, so they can be shown
        // as they stand.
        p3_detail_ErrorState = "Statut";
        p3_detail_TimeAfterError = "Temps écoulé depuis l’erreur";
        p3_detail_month = "Mois";
        p3_detail_StartDate = "Date de remplacement de la cartouche";
        p3_detail_EndDate = "Date prévisionnelle pour la suspension de la distribution d'essence";
        p3_detail_ControlDevice = "Paramètres de fonctionnement du lubrificateur BT";
        p3_last_update_date = "Dernière mise à jour";

        p4_control_title = "Réglages de fonctionnement du lubrificateur BT";
        p4_control_change_month_detail = "Changer le mois de lubrificateur";
        p4_control_month = "Mois";
        p4_control_purge = "Purge";
        p4_control_find_device = "Cherchez le lebrificateur";
        p4_control_grease_type = "Type de graisse";

        p6_more_title = "Voir plus";
        p6_more_login_desc = "Authentification du serveur";
        p6_more_data_backup_desc = "Sauvegarde de données";
        p6_more_data_backup = "Sauvegardez les données";
        p6_more_data_share = "Partager les données";
        p6_more_setting_desc = "Paramètres";
        // This value ends with a trailing space, which becomes part of the label wherever it is
        // displayed or joined to other text.
        p6_more_unreceivedAlarm = "Réglez une alarme non reçue ";
        p6_more_notice = "Remarque";
        p6_more_version = "Version";
        p6_more_device_manual = "Manuel de Vantoria BT";
        p6_more_app_manual = "Manuel de l'App Vantoria BT ";
        p6_more_change_lang = "Modifier la langue";
        p6_more_logout = "Déconnexion";
        // The leading space lets the value be appended straight after a number, so 5 followed by
        // this field reads "5 jour(s)".
        p6_more_date = " jour(s)";

        p6_more_share_dialog_desc = "Entrer l’identifiant pour le transfert des données";
        p6_more_share_dialog_hint = "Entrer l’identifiant";
        p6_more_secret_pw_check_desc = "Entrer le mot de passe de l’administrateur";
        p6_more_secret_pw_check_hint = "Entrer le mot de passe";
        p6_more_secret_ip_desc = "Entrer l’IP";
        p6_more_secret_wrong_pw = "Mot de passe incorrect";
        p6_more_secret_change_success = "IP modifié avec succès";
        p6_more_share = "Partager";

        p6_change_lang_apply = "Appliquer";

        p6_backup_save_as_csv = "Enregistrer en tant que fichier CSV";
        p6_backup_save_as_txt = "Enregistrer en tant que fichier TEXT";
        p6_backup_no_type_selected = "Veuillez sélectionner le type de fichier";
        p6_backup_success = "Sauvegarde terminée";
        p6_backup_failed = "Sauvegarde échoué";
        p6_backup_export = "Exporter";
        // The three pouch descriptions differ only in the capacity figure (60, 120 or 240 ml), one
        // field per size.
        p7_order_60_desc = "Poche de 60ml";
        p7_order_120_desc = "Poche de 120ml";
        p7_order_240_desc = "Poche de 240ml";

        p8_newest_version = "Ceci est la dernière version";
        p8_never_see_again = "Ne plus afficher";
        p8_current_version = "Version actuelle";
        p8_get_new_version = "Installer la dernière version";
        p8_ask_logout = "Voulez-vous déconnecter ?";

        p8_share_request_success = "La demande de partage a été envoyée";
        p8_ask_delete_device = "Voulez-vous supprimer ce lubrificateur ?";
        p8_ask_ble_on_title = "Activer Bluetooth";
        p8_ask_ble_on_message = "Activer Bluetooth pour continuer";

        // Every space here is a no-break space (U+00A0), which text layout will not break a line
        // at, so the phrase stays on one line as a unit. The trailing no-break space is kept as
        // part of the value.
        p8_warn_ble_processing = "Dans\u00a0le\u00a0progrès.\u00a0Attendez\u00a0s'il\u00a0vous\u00a0plaît.\u00a0";

        p8_state_overload = "surcharge";
        p8_state_low_battery = "Batterie faible";
        p8_state_empty = "Alerte d’achèvement de la distribution";
        p8_state_unknown = "Erreur inconnue";

        // The embedded newline splits the message into two lines wherever it is drawn as plain
        // multi-line text.
        p6_send_share_err = "Le partage de données est uniquement disponible pour les comptes émis autres que les comptes par défaut.\nContactez s'il vous plaît votre personne des ventes Vantoria.";
        p7_order_total_desc = "Total Order Count";
        p7_order_empty = "Nothing is added.";
        p7_order_auto = "[Auto Order]";
        p7_order_manual = "[Manual Order]";
        p7_order_do_order = "Order";
        p3_detail_auto_order = "Auto order service Alarm enabled";
        p6_more_order = "Order";
        p6_more_order_history = "Order History";

        p1218_mode_manage = "Mode d'administration";
        p1218_mode_register = "Mode d'enregistrement";
        p1218_cannot_login_to_mode = "Vous n'avez pas la permission d'accéder au mode conernée.";
        p1218_register_nothing_selected = "Pas de sélection de la pompe à essence";
        // The trailing space separates this word from text appended directly after it, for example
        // a count of 4 giving "Réussi 4".
        p1218_register_success_cnt = "Réussi ";
        // Like the success count, this label ends with a space so the text that follows it does
        // not run together with it.
        p1218_register_failed_list = "Liste de l'échec de l'enregistrement ";
        p1218_register_remove_msg = "Voulez-vous annuler l'enregistrement ?";

        // The "(4 chiffres)" hints give the same required password length as the too-short message
        // below, so a change to one should be matched in the others.
        p1219_grp_pw_input_hint1 = "Mot de passe (4 chiffres)";
        p1219_grp_pw_input_hint2 = "Confirmation du mot de passe (4 chiffres)";
        p1219_grp_no_pw_comfirm = "Entez la confirmation du mot de passe";
        p1219_grp_no_pw = "Entrez le mot de passe";
        p1219_grp_pw_not_match = "Le mot de passe ne correspond pas";
        p1219_grp_pw_too_short = "Entrez 4 chiffres du mot de passe";
        p1219_grp_pw_change_current_not_correct = "Le mot de passe actuel ne correspond pas";
        p1219_grp_pw_change_hint_current = "Mot de passe actuel (4 chiffres)";
        p1219_grp_pw_change_hint_new_password = "Nouveau mot de passe (4 chiffres)";
        p1219_grp_menu_change_pw = "Modifiez le mot de passe";
        p1219_grp_menu_reset_pw = "Réinitialisez le mot de passe";

        // The group-creation message is a single fixed sentence with no placeholder for the device
        // name.
        p1219_cannot_create_group_with_grouped_device = "Le lubrificateur que vous avez sélectionné est déjà existe.";
        p0108_registered_group_name = "Registered";
        p0129_manual_oil_type = "Spécificaiton de graisse du client";
        p0129_manual_oil_type_hint = "Entrez la spécification de graisse du client";
        p0129_manual_olt_type_no_input = "Entrez un nom plus d'un caractère";

        p0308_privacy_title = "Règles de confidentialité";
        p0308_select_lang = "Choisissez la langue";
        // This value carries an HTML font tag that colours the policy phrase. It must be shown
        // through an HTML-aware renderer; as plain text the tag characters would appear literally.
        p0308_login_msg = "En vous connectant, vous acceptez la <font color='#2196f3'>politique de confidentialité</font>.";
        p0315_group_name_empty = "Entrez un nouveau nom de groupe.";
        p0315_version_title = "Version";
        // These column-style labels (account, name, group, grease, pouch, state, dates, term,
        // remainder) form a matching set, so their meanings should stay aligned if any is renamed.
        p0329_bt_id = "Compte de BT";
        p0329_bt_name = "Nom du lubrificateur";
        p0329_group_name = "Nom du groupe";
        p0329_greese_type = "Type de graisse";
        p0329_pouch_type = "Capacité de la pochette";
        p0329_state = "Statut";
        p0329_last_update_date = "Heure de mise à jour";
        p0329_start_date = "Date de remplacement de la cartouche";
        p0329_end_date = "Date d'arrêt du ravitaillement en essence";
        p0329_term = "Mois";
        p0329_remain = "Solde";
        p0515_auth_1="";
        p0515_auth_2="";
        p0515_auth_3="";
        p0515_auth_4="";
        p0515_auth_5="";
        p0515_auth_6="";
        // The sign-up form labels, the missing-input messages below and the duplicate-ID error
        // share the same field prefix, so they can be found together when the form changes.
        p0722_join_title = "Adhésion";
        p0722_join_company_name = "Nom de l'entreprise";
        p0722_join_user_id = "Compte (adresse email)";
        p0722_join_password = "Mot de passe";
        p0722_join_password_confirm = "Vérification du mot de passe";
        p0722_join_nationality = "Pays";
        p0722_join_app_lang = "Langue utilisée par APP";
        p0722_join_address = "Adresse de l'entreprise";
        p0722_join_phone = "N° de tél de l'entreprise";
        p0722_join_rec_id = "Compte de la personne recommandée (Compte de l’agent commercial)";
        // The trailing space is kept in the value, so this option label differs from its "Pas de
        // compte" counterpart, which has none.
        p0722_join_has_rec = "Il y a un compte ";
        p0722_join_no_rec="Pas de compte";

        p0722_join_term = "sur les termes des informations personnelles";
        p0722_join_agree_term = "Accord";
        p0722_join_disagree_term = "non accord";

        p0722_join_no_company = "Entrez le client";
        p0722_join_no_id = "Entrez l'ID d'administration";
        p0722_join_no_password = "Entrez le mot de passe de l'ID d'administration";
        p0722_join_no_nation = "Aucun pays a été sélectionné.";
        p0722_join_no_language = "Selectionnez la langue d'administration";
        p0722_join_no_address = "Entrez l'adresse de l'entreprise";
        p0722_join_no_phone = "Entrez le numéro de telephone de l'entreprise";
        p0722_join_no_rec_id = "Entrez le representant de vente";
        p0722_join_success = "L'inscription est terminée.";
        p0722_company_reg_err_07 = "L'ID d'administration existe deja.";

        p0722_login_create_account = "Adhésion";
        p0722_login_forgot_password = "Trouvez un mot de passe";
        p0722_menu_qna = "Consultation";
        p0722_menu_tab_qna = "Consultation de la clientèle";

        // The password-recovery screen uses a title, field labels, actions and result messages,
        // each stored as its own field.
        p0722_find_pw_title = "Chercher le mot de passé";
        p0722_find_pw_email = "Email";
        p0722_find_pw_code = "Code";
        p0722_find_pw_send_code = "Envoyez le code";
        p0722_find_pw_confirm_code = "Vérification du code";
        p0722_find_pw_code_sent = "Votre mot de passe a été envoyé à votre compte enregistré (adresse email).";
        p0722_find_pw_code_sent_failed = "Il y a aucun email correspondant.";
        p0722_find_pw_no_email = "Entrez votre email.";
        p0722_find_pw_no_code = "Entrez votre code";
        p0722_find_pw_wrong_code = "Le code ne correspond pas.";
        p0722_find_pw_success = "Le changement de mot de passe a été réussi.";
        p0722_join_no_term = "Vous n'avez pas accordé avec la clause.";

        // This is the text shown when the account field does not have an email form; the check
        // itself is not in this class.
        p0722_join_not_an_email = "Entrez un compte avec le type d'email.";
        p0927_dispencing_cycle_graph = "Diagramme de cycle de levée";
        p0927_graph = "graphique";
        p0927_maintenance_inspection_alarm = "Alarme maintenance / inspection";
        p0927_maintenance_inspection_needed = "Maintenance / inspection requise";
        // Like the other day-unit field, this starts with a space so that a number written
        // immediately before it reads as "7 jour(s)".
        p0927_day = " jour(s)";
        p0927_deselect = "Annuler";
        // This value matches the earlier confirm label but is a separate field, so changing either
        // leaves the other as it is.
        p0927_confirm = "Confirmation";
        // This cancel wording differs from the earlier cancel field, so the two buttons can show
        // different text.
        p0927_cancel = "interrompre";
        // Total and remaining amount are kept as a pair of labels that sit side by side; this
        // second one starts in lower case.
        p0927_total_amount = "Montant total";
        p0927_remaining_amount = "quantité restante";
    }
}
