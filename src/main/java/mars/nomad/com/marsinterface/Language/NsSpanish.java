/*
 * Supplies the Spanish wording for the app's user-facing texts by assigning a string to each
 * inherited field of BaseLanguage inside a no-argument constructor. Java runs the BaseLanguage
 * constructor before this body, so each assignment here replaces whatever value the superclass
 * gave that field. Any field not assigned here keeps the superclass value. The class adds no state
 * or methods of its own; its only effect is the set of values left in those fields once
 * construction returns.
 */
package mars.nomad.com.marsinterface.Language;

public class NsSpanish extends BaseLanguage
{
    /**
     * All work happens in this constructor. Each line is an independent field assignment, so
     * reordering them changes nothing, and adding a text means declaring its field in BaseLanguage
     * first.
     */
    public NsSpanish()
    {
        p0_network_error = "Error de red";
        p0_network_null = "Error: Se produjo una falla de red desconocida";
        p0_network_false = "Ninguna respuesta del servidor";

        p0_confirm = "Confirmar";
        p0_cancel = "Cancelar";
        p0_force_update_desc = "Una actualización está disponible. Por favor, actualiza tu aplicación para continuar. Los datos anteriores serán guardados.";
        p0_force_update_button = "Actualización de datos";

        // The prefix ends with a space, so text appended to it stays separated. The postfix starts
        // with a capital letter and no leading space, so whatever joins a middle value to it must
        // supply its own separator, or the words run together.
        p1_load_share_string_prefix = "Le gustaría recibir los datos del ";
        p1_load_share_string_postfix = "Se añadirá a los datos existentes y en caso del mismo BT lubricador se actualizarán los datos a partir de la última fecha que se recibieron los datos";
        p1_login_id_hint = "Ingrese su ID.";
        p1_login_pw_hint = "Ingrese su contraseña";
        // These validation messages are separate fields from the hints above. Changing one pair
        // leaves the other unchanged even where the wording is the same.
        p1_login_invalid_user_id = "Ingrese su ID.";
        p1_login_invalid_user_password = "Ingrese su contraseña";
        p1_login_start = "Inicio";

        p2_main_rename_dialog_description = "Ingrese un nuevo nombre de BT.";
        p2_main_rename_dialog_hint = "Ingrese un BT nombre nuevo";
        p2_main_rename_dialog_empty_name_error = "Ingrese un BT nombre nuevo";
        p2_main_rename_group_dialog_description = "Ingrese un nombre de grupo";
        p2_main_rename_group_dialog_hint = "Ingrese un nuevo nombre de grupo.";

        p2_main_cannot_insert_group_no_selection = "Seleccione el BT lubricador que se pondrá al grupo";
        p2_main_cannot_select_multiple_group = "No puede seleccionar varios grupos.";

        p2_error_overload = "Está sobrecargado";
        p2_error_low_bat = "La batería está baja";
        p2_error_empty = "Periodo(ciclo) está finalizado";
        // The front part ends with an opening parenthesis and the end part begins with the closing
        // one. The sentence only reads correctly when a value is placed between them: front + 3 +
        // end gives "...más de (3) día(s). Renueva datos...".
        p2_error_unreceived_front = "Recibiendo datos del lubricador BT no se han recibido en más de (";
        p2_error_unreceived_end = ") día(s). Renueva datos acercándote al lubricador BT.";

        // Both device strings end with a trailing space that belongs to the value. Text appended
        // directly, such as a device name, is separated by that space without adding another.
        p2_device_change_name = "Cambiar nombre ";
        p2_device_delete_device = "Eliminar ";
        p2_group_change_name = "Cambiar el nombre del grupo";
        p2_group_delete_devices = "Eliminar el lubricador BT del grupo";
        p2_group_delete_group = "Eliminar grupo";

        // These detail labels share wording with several fields of the p0329 group further down.
        // Each is its own field, so a translation change must be made in every field that should
        // change.
        p3_detail_ErrorState = "Estado";
        p3_detail_TimeAfterError = "Tiempo transcurrido";
        p3_detail_month = "Mes(es)";
        p3_detail_StartDate = "Fecha de reemplazo del cartucho";
        p3_detail_EndDate = "Fecha programada de finalización de la dispensación de lubricación. ";
        p3_detail_ControlDevice = "Control de movimiento del lubricador";
        p3_last_update_date = "Última actualización";

        p4_control_title = "Control de movimiento del lubricador";
        p4_control_change_month_detail = "Cambiar el período de meses de dispensación.";
        p4_control_month = "Mes(es)";
        p4_control_purge = "Purga";
        p4_control_find_device = "Buscar el lubricador";
        p4_control_grease_type = "Tipo de grasa";

        p6_more_title = "Ver más";
        p6_more_login_desc = "Autenticar el servidor";
        p6_more_data_backup_desc = "Copias de seguridad";
        p6_more_data_backup = "Los datos de copia de seguridad";
        p6_more_data_share = "Compartir los datos";
        p6_more_setting_desc = "Ajustes";
        p6_more_unreceivedAlarm = "Ajuste de alarma de sin recibir lubricador";
        p6_more_notice = "Notificación";
        p6_more_version = "Versión";
        p6_more_device_manual = "Manual de Pulsarlube BT";
        p6_more_app_manual = "Manual de Pulsarlube BT App ";
        p6_more_change_lang = "Cambiar idioma";
        p6_more_logout = "Cerrar sesión";
        // This value matches p0927_day below, but the two are independent fields and are not kept
        // in sync.
        p6_more_date = "día(s)";
        p6_more_share_dialog_desc = "Ingrese  ID de quien recibirá datos";
        p6_more_share_dialog_hint = "Ingrese ID";
        p6_more_secret_pw_check_desc = "Ingrese contraseña de administrador";
        p6_more_secret_pw_check_hint = "Ingrese contraseña";
        p6_more_secret_ip_desc = "Ingrese IP";
        p6_more_secret_wrong_pw = "Contraseña incorrecta";
        p6_more_secret_change_success = "Ha tenido éxito en la modificación de IP.";
        p6_more_share = "Compartir";
        p6_change_lang_apply = "Aplicar";

        p6_backup_save_as_csv = "Guardar como archivo CSV";
        p6_backup_save_as_txt = "Guardar como archivo de texto";
        p6_backup_no_type_selected = "No se ha seleccionado ningún tipo de almacenamiento.";
        p6_backup_success = "Copia de seguridad completada";
        p6_backup_failed = "Copia de seguridad fallida";
        p6_backup_export = "Exportar";

        p7_order_60_desc = "Fuelle 60ml";
        p7_order_120_desc = "Fuelle 120ml";
        p7_order_240_desc = "Fuelle 240ml";

        p8_newest_version = "Esta es la última versión.";
        p8_never_see_again = "No mostrar de nuevo";
        p8_current_version = "Versión actual";
        p8_get_new_version = "Instalar la última versión";

        // Texts beginning with "¿" carry their own Spanish opening question mark, so the value is
        // complete as shown and needs no punctuation added around it.
        p8_ask_logout = "¿Confirmar cierre de sesión?";

        p8_share_request_success = "La solicitud para compartir se ha completado";
        p8_ask_delete_device = "¿Estás seguro de que quieres eliminar este lubricador?";

        p8_ask_ble_on_title = "Prender Bluetooth";
        p8_ask_ble_on_message = "Prenda Bluetooth para continuar ";

        p8_warn_ble_processing = "En progreso, por favor espere";

        p8_state_overload = "Alerta de sobrecargado";
        p8_state_low_battery = "Batería baja";
        p8_state_empty = "Alerta de finalización de dispensación";
        p8_state_unknown = "Error desconocido ";

        // The \n escape becomes a real newline character in the Java string. The message therefore
        // splits into two lines wherever the displaying view honours line breaks.
        p6_send_share_err = "Es posible que compartir los datos solo con las cuentas que se han emitido además de la cuenta predeterminada.\nPor favor, póngase en contacto con vendedor de ACME.";

        p7_order_total_desc = "Total Order Count";
        p7_order_empty = "Nothing is added.";
        p7_order_auto = "[Auto Order]";
        p7_order_manual = "[Manual Order]";
        p7_order_do_order = "Order";
        p3_detail_auto_order = "Auto order service Alarm enabled";

        p6_more_order = "Order";
        p6_more_order_history = "Order History";

        p1218_mode_manage = "Modo de gestión";
        p1218_mode_register = "Modo de registro";
        p1218_cannot_login_to_mode = "No tiene permiso para acceder a este modo";
        p1218_register_nothing_selected = "No hay lubricantes seleccionados.";
        // Both strings end in a colon with no trailing space. A count or list appended directly
        // follows the colon: "Éxito :" + 5 gives "Éxito :5".
        p1218_register_success_cnt = "Éxito :";
        p1218_register_failed_list = "Registro de fallos de la lista de lubricadores:";
        p1218_register_remove_msg = "¿Está seguro de que desea cancelar el registro del lubricador seleccionado?";

        // The four-digit length is written into several strings of this group: both input hints,
        // the too-short message, and both change-password hints. These texts must be kept
        // consistent with one another.
        p1219_grp_pw_input_hint1 = "Contraseña (4 dígitos)";
        p1219_grp_pw_input_hint2 = "Confirmar contraseña (4 dígitos)";
        p1219_grp_no_pw_comfirm = "Confirme su contraseña ";
        p1219_grp_no_pw = "Ingrese su contraseña";
        p1219_grp_pw_not_match = "La contraseña no coincide";
        p1219_grp_pw_too_short = "Introduzca 4 dígitos.";
        p1219_grp_pw_change_current_not_correct = "La contraseña actual no coincide";
        p1219_grp_pw_change_hint_current = "Contraseña actual (4 dígitos)";
        p1219_grp_pw_change_hint_new_password = "Nueva contraseña (4 dígitos)";
        p1219_grp_menu_change_pw = "Modifique su contraseña";
        p1219_grp_menu_reset_pw = "Restablecer contraseña";

        p1219_cannot_create_group_with_grouped_device = "El dispositivo seleccionado ya existe en el grupo.";

        p0108_registered_group_name = "Registered";
        // The hint and the no-input message describe the same free-text grease name. The no-input
        // message states a minimum of three letters, which appears only in this text.
        p0129_manual_oil_type = "Especificación del cliente";
        p0129_manual_oil_type_hint = "Ingresar nombre de la grasa específica de cliente";
        p0129_manual_olt_type_no_input = "Ingresar nombre, debe contener al menos tres letras";

        p0308_privacy_title = "Declaración de privacidad";
        p0308_select_lang = "Seleccionar un idioma";
        // The value embeds an HTML font tag with a color attribute around the privacy-statement
        // words. The colour only appears if the text is rendered as HTML. Shown as plain text, the
        // tags would appear literally.
        p0308_login_msg = "Al iniciar sesión con su ID, ha aceptado la <font color='#2196f3'>declaración de privacidad</font>.";

        p0315_group_name_empty = "Ingresar nombre del grupo.";
        p0315_version_title = "Información de versión ";

        // These labels name the fields of one device record (ID, name, group, grease, pouch
        // capacity, state, dates, term, remaining amount). Several repeat wording from the detail
        // group, yet each remains a separate field.
        p0329_bt_id = "ID de BT";
        p0329_bt_name = "Nombre del lubricador";
        p0329_group_name = "Nombre del grupo";
        p0329_greese_type = "Tipo de grasa";
        p0329_pouch_type = "Capacidad del fuelle de grasa";
        p0329_state = "Estado";
        p0329_last_update_date = "Última actualización";
        p0329_start_date = "Fecha de reemplazo del cartucho";
        p0329_end_date = "Fecha programada de finalización de la dispensación de lubricación.";
        p0329_term = "Mes(es)";
        p0329_remain = "Cantidad restante";

        // The six numbered fields are separate sentences of a permission-request explanation.
        // Their numbers are part of the field names only and impose no order on how they are
        // shown.
        p0515_auth_1 = "Solicitud de autorización de acceso al dispositivo para usuarios de Pulsarlube BT.";
        p0515_auth_2 = "Autorización de acceso requerida";
        p0515_auth_3 = "No se puede utilizar la aplicación si no se acepta el acceso requerido.";
        p0515_auth_4 = "No se puede utilizar el servicio si no se acepta la autorización correspondiente.";
        p0515_auth_5 = "Activar la autorización después de pulsar el botón de ajuste en la parte inferior.";
        p0515_auth_6 = "No volver a ver.";

        p0722_join_title = "Sign Up";
        p0722_join_company_name = "Nombre de la empresa";
        p0722_join_user_id = "ID (dirección de correo electrónico)";
        p0722_join_password = "Contraseña";
        p0722_join_password_confirm = "Confirmar contraseña";
        p0722_join_nationality = "País ";
        p0722_join_app_lang = "Idioma de uso de la APP";
        p0722_join_address = "Dirección de la empresa";
        p0722_join_phone = "Número de teléfono de la empresa";
        p0722_join_rec_id = "ID de referencia (ID del vendedor)";
        p0722_join_has_rec = "Tengo ID";
        p0722_join_no_rec = "No tengo ID ";
        p0722_join_term = "Términos y Condiciones sobre Información Personal.";
        p0722_join_agree_term = "Consiento";
        p0722_join_disagree_term = "No consiento";

        // Each message names one required sign-up input from the block above. Keeping the pairs
        // aligned lets a maintainer locate the matching message when a join field's label changes.
        p0722_join_no_company = "Ingrese nombre del cliente";
        p0722_join_no_id = "Ingrese ID de administrador";
        p0722_join_no_password = "Ingrese la contraseña de la ID de administrador";
        p0722_join_no_nation = "No se ha seleccionado ningún país.";
        p0722_join_no_language = "Seleccione el idioma de administrador";
        p0722_join_no_address = "Ingrese dirección de la empresa";
        p0722_join_no_phone = "Ingrese el teléfono de contacto";
        p0722_join_no_rec_id = "Ingrese al representante de ventas";
        p0722_join_success = "Se ha registrado.";

        p0722_company_reg_err_07 = "El ID de administrador ya existe";

        p0722_login_create_account = "Registro de membresía";
        p0722_login_forgot_password = "Buscar contraseña";

        p0722_menu_qna = "Consultas";
        p0722_menu_tab_qna = "Centro de ayuda";

        p0722_find_pw_title = "Buscar contraseña";
        p0722_find_pw_email = "Email";
        p0722_find_pw_code = "Código";
        p0722_find_pw_send_code = "Enviar código";
        p0722_find_pw_confirm_code = "Confirmar código";
        // This confirmation and the failure message below are alternatives for the same send-code
        // step. The success text speaks of the password being sent to the registered email ID.
        p0722_find_pw_code_sent = "Su contraseña ha sido enviada a su ID registrada (dirección de correo electrónico).";
        p0722_find_pw_code_sent_failed = "No hay correos electrónicos coincidentes";
        p0722_find_pw_no_email = "Ingresar email.";
        p0722_find_pw_no_code = "Ingresar código.";
        p0722_find_pw_wrong_code = "El código no coincide.";
        p0722_find_pw_success = "El cambio de contraseña ha tenido éxito.";

        p0722_join_no_term = "No se han aceptado los términos y condiciones.";
        p0722_join_not_an_email = "Ingrese ID en formato de email.";

        p0927_dispencing_cycle_graph = "Gráfico de dispensación ";
        p0927_graph = "Gráfico";
        p0927_maintenance_inspection_alarm = "Alarma a revisar y limpiar";
        p0927_maintenance_inspection_needed = "Revise y Limpie";

        // The confirm and cancel values here repeat p0_confirm and p0_cancel word for word, but
        // they are distinct fields and can be translated independently.
        p0927_day = "día(s)";
        p0927_deselect = "Desactivar";
        p0927_confirm = "Confirmar";
        p0927_cancel = "Cancelar";
        p0927_total_amount = "Cantidad total";
        p0927_remaining_amount = "Cantidad restante";
    }
}
