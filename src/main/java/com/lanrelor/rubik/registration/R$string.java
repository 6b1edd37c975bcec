package com.lanrelor.rubik.registration;

/**
 * Each constant is a string resource id for Context.getString, Resources.getText or
 * TextView.setText(int). The type byte is 0x07, so 0x7f07005f is string entry 0x5f, which is 95. A
 * layout id from R$layout has type byte 0x03 and will not resolve as a string.
 */
public final class R$string {
    /**
     * Being constant ints, these may serve as switch case labels. That works only while no two
     * fields share a value, since duplicate case labels do not compile.
     */
    public final static int age = 0x7f07005f;
    public final static int app_cancel = 0x7f070011;
    public final static int app_current_is_new = 0x7f07000c;
    public final static int app_descrip = 0x7f07005e;
    public final static int app_download_complete = 0x7f070007;
    public final static int app_download_error = 0x7f070006;
    public final static int app_download_open = 0x7f070009;
    public final static int app_download_start = 0x7f070008;
    public final static int app_downloading = 0x7f07000a;
    public final static int app_find_new = 0x7f07000b;
    public final static int app_find_new_title = 0x7f07000e;
    public final static int app_message = 0x7f07000f;
    public final static int app_name = 0x7f070034;
    public final static int app_ok = 0x7f070010;
    public final static int app_quit = 0x7f070012;
    public final static int app_run_code_error = 0x7f070005;
    public final static int app_show_message = 0x7f07000d;
    public final static int article_source = 0x7f07007f;
    public final static int ask_online_msg = 0x7f0700a7;
    public final static int ask_online_submit_success = 0x7f0700a8;
    public final static int back_home = 0x7f07005d;
    public final static int cancel = 0x7f070031;
    /**
     * card_bind_type_choose (0x7b) sits just below card_bind_type_1 to card_bind_type_3 (0x7c to
     * 0x7e). The three numbered entries run one apart, so card_bind_type_1 + (k - 1) gives the id
     * for k from 1 to 3, and k of 4 reaches article_source.
     */
    public final static int card_bind_type_1 = 0x7f07007c;
    public final static int card_bind_type_2 = 0x7f07007d;
    public final static int card_bind_type_3 = 0x7f07007e;
    public final static int card_bind_type_choose = 0x7f07007b;
    public final static int confirm_registion = 0x7f070102;
    public final static int date = 0x7f070109;
    public final static int depart_list_title = 0x7f070073;
    public final static int depart_load_more = 0x7f070111;
    public final static int depart_name = 0x7f07010d;
    public final static int depart_searh_hint = 0x7f070112;
    public final static int department = 0x7f070107;
    public final static int dialog_loading_photo = 0x7f070065;
    public final static int dialog_loading_text = 0x7f07006c;
    public final static int disease_detail_class_name = 0x7f0700fd;
    public final static int doctor = 0x7f070108;
    public final static int doctor_list_title = 0x7f070074;
    public final static int doctor_name = 0x7f07010e;
    public final static int doctor_search_tip = 0x7f0700fe;
    public final static int done = 0x7f07002f;
    public final static int error_pick_image = 0x7f07002e;
    public final static int exit_tip = 0x7f07005c;
    public final static int fee = 0x7f0700ff;
    public final static int function_tip = 0x7f07005b;
    public final static int head_text = 0x7f070059;
    public final static int http_exception_error = 0x7f070003;
    public final static int http_status_code_error = 0x7f070002;
    public final static int ico_back = 0x7f070050;
    public final static int ico_check = 0x7f07004e;
    public final static int ico_clinic = 0x7f070051;
    public final static int ico_front = 0x7f07004f;
    public final static int ico_home_artical = 0x7f07004b;
    public final static int ico_home_bike = 0x7f07004c;
    public final static int ico_home_doctor = 0x7f070049;
    public final static int ico_home_expert = 0x7f070044;
    public final static int ico_home_hospital = 0x7f070048;
    public final static int ico_home_hospital_news = 0x7f070058;
    public final static int ico_home_manual = 0x7f070056;
    public final static int ico_home_more = 0x7f07004d;
    public final static int ico_home_online = 0x7f07004a;
    public final static int ico_home_register = 0x7f070045;
    public final static int ico_home_report = 0x7f070046;
    public final static int ico_home_start = 0x7f070054;
    public final static int ico_home_surgery = 0x7f070057;
    public final static int ico_home_symptom = 0x7f070047;
    public final static int ico_online_1 = 0x7f070053;
    public final static int ico_register_edit = 0x7f070052;
    public final static int ico_symptom_question = 0x7f070055;
    public final static int io_exception_error = 0x7f070001;
    public final static int list_end = 0x7f07006d;
    public final static int list_end_load_text = 0x7f070071;
    public final static int list_no_data = 0x7f07006a;
    public final static int list_no_sequence = 0x7f07006b;
    /**
     * loading_0 through loading_8 hold consecutive values, 0x7f070035 to 0x7f07003d, so loading_0
     * + n equals loading_n for n from 0 to 8. Arithmetic of that kind stops holding once any of
     * these entries moves or another string takes a value between them.
     */
    public final static int loading_0 = 0x7f070035;
    public final static int loading_1 = 0x7f070036;
    public final static int loading_2 = 0x7f070037;
    public final static int loading_3 = 0x7f070038;
    public final static int loading_4 = 0x7f070039;
    public final static int loading_5 = 0x7f07003a;
    public final static int loading_6 = 0x7f07003b;
    public final static int loading_7 = 0x7f07003c;
    public final static int loading_8 = 0x7f07003d;
    public final static int more_d = 0x7f0700a4;
    public final static int more_feedback_temp = 0x7f0700a6;
    public final static int more_s = 0x7f0700a5;
    public final static int multiface_crop_help = 0x7f070033;
    /**
     * network_not_connected is string entry 0, yet its full id 0x7f070000 (2131165184 in decimal)
     * is non-zero because of the package and type bytes. A stored id of 0 therefore never names
     * any string here; Resources.getIdentifier also returns 0 when no match exists.
     */
    public final static int network_not_connected = 0x7f070000;
    public final static int note_doctor = 0x7f070075;
    public final static int note_import = 0x7f070069;
    public final static int note_people = 0x7f070078;
    public final static int note_sep = 0x7f070076;
    public final static int note_status = 0x7f070077;
    public final static int note_treate = 0x7f070079;
    public final static int note_treate_1 = 0x7f07007a;
    public final static int note_user_info = 0x7f070072;
    public final static int num_title = 0x7f070113;
    public final static int ok_register = 0x7f07008e;
    public final static int photo_cancle = 0x7f070064;
    public final static int photo_loc = 0x7f070063;
    public final static int photo_take = 0x7f070062;
    public final static int pick_no_sdcard = 0x7f07001c;
    public final static int pick_photo = 0x7f07001a;
    public final static int pick_video = 0x7f07001b;
    /**
     * The two pull_to_refresh groups are adjacent, top labels at 0x3e to 0x40 and from_bottom
     * labels at 0x41 to 0x43. Within each group the values run pull, release, refreshing (0x3e,
     * 0x3f, 0x40), which differs from the order the fields are declared in.
     */
    public final static int pull_to_refresh_from_bottom_pull_label = 0x7f070041;
    public final static int pull_to_refresh_from_bottom_refreshing_label = 0x7f070043;
    public final static int pull_to_refresh_from_bottom_release_label = 0x7f070042;
    public final static int pull_to_refresh_pull_label = 0x7f07003e;
    public final static int pull_to_refresh_refreshing_label = 0x7f070040;
    public final static int pull_to_refresh_release_label = 0x7f07003f;
    public final static int register_address = 0x7f0700cf;
    public final static int register_address_1 = 0x7f0700d3;
    public final static int register_cancle = 0x7f0700e6;
    public final static int register_clinic_fee = 0x7f0700e8;
    public final static int register_clinic_name = 0x7f0700ed;
    public final static int register_clinic_type = 0x7f0700ec;
    public final static int register_confirm = 0x7f0700ea;
    public final static int register_detail_tag = 0x7f0700e5;
    public final static int register_dep_info = 0x7f0700f3;
    public final static int register_doc_name = 0x7f0700eb;
    public final static int register_doctor_dept = 0x7f0700d4;
    public final static int register_doctor_look_time = 0x7f0700d6;
    public final static int register_doctor_name = 0x7f0700d5;
    public final static int register_doctor_schedule = 0x7f0700e7;
    public final static int register_fee = 0x7f0700d0;
    public final static int register_hint_clinic_card = 0x7f0700f6;
    public final static int register_hint_patient_add = 0x7f0700f7;
    public final static int register_info = 0x7f0700ce;
    public final static int register_information = 0x7f070106;
    public final static int register_no_data_1 = 0x7f0700ca;
    public final static int register_note_submit_1 = 0x7f0700c7;
    public final static int register_note_submit_2 = 0x7f0700c8;
    public final static int register_note_submit_3 = 0x7f0700c9;
    public final static int register_note_text_1 = 0x7f0700c6;
    public final static int register_note_title = 0x7f0700c5;
    public final static int register_note_title1 = 0x7f070105;
    public final static int register_number = 0x7f0700cb;
    public final static int register_patient_add = 0x7f0700f5;
    public final static int register_patient_fee = 0x7f0700d7;
    public final static int register_patient_gender = 0x7f0700d9;
    public final static int register_patient_idcard = 0x7f0700db;
    public final static int register_patient_idcard_tip = 0x7f0700dd;
    public final static int register_patient_identifyno_tip = 0x7f0700de;
    public final static int register_patient_info = 0x7f0700f4;
    public final static int register_patient_name = 0x7f0700d8;
    public final static int register_patient_name_tip = 0x7f0700da;
    public final static int register_patient_phone = 0x7f0700df;
    public final static int register_patient_phone_tip = 0x7f0700e0;
    public final static int register_patient_vf = 0x7f0700e1;
    public final static int register_patient_vf_tip = 0x7f0700e2;
    public final static int register_quit = 0x7f070110;
    public final static int register_regist_fee = 0x7f0700ee;
    public final static int register_regist_serial = 0x7f0700f0;
    public final static int register_regist_time = 0x7f0700ef;
    public final static int register_regist_with_card = 0x7f0700f1;
    public final static int register_regist_without_card = 0x7f0700f2;
    public final static int register_register_type = 0x7f0700e9;
    public final static int register_search_depart = 0x7f0700cc;
    public final static int register_seq_code = 0x7f0700d2;
    public final static int register_status = 0x7f0700dc;
    public final static int register_submit_order = 0x7f0700cd;
    public final static int register_success = 0x7f0700e3;
    public final static int register_tag_1 = 0x7f0700e4;
    public final static int register_top_title = 0x7f070101;
    public final static int register_top_title2 = 0x7f070103;
    public final static int register_user = 0x7f0700d1;
    public final static int res_location_floor_note = 0x7f0700af;
    public final static int res_register_btn_submit_text = 0x7f0700aa;
    public final static int res_register_note = 0x7f0700ab;
    public final static int res_register_note_more = 0x7f0700ac;
    public final static int res_register_title = 0x7f0700a9;
    public final static int res_report_examition_barcode_hint = 0x7f0700ad;
    public final static int res_report_submit_text = 0x7f0700ae;
    public final static int saving = 0x7f07002c;
    public final static int search_button = 0x7f07006e;
    public final static int search_edit_hint = 0x7f07006f;
    public final static int search_empty_toast = 0x7f070070;
    public final static int sequence_title = 0x7f070114;
    public final static int sex_feman = 0x7f070061;
    public final static int sex_man = 0x7f070060;
    public final static int socket_exception_error = 0x7f070004;
    public final static int submit = 0x7f070067;
    public final static int submit_reg = 0x7f070068;
    public final static int tip = 0x7f070088;
    public final static int tip_ask_online = 0x7f07008d;
    public final static int tip_cancel = 0x7f07008b;
    public final static int tip_ccb_pay = 0x7f070092;
    public final static int tip_ccb_pay_1 = 0x7f070094;
    public final static int tip_common_register = 0x7f070116;
    public final static int tip_find_pass = 0x7f070095;
    public final static int tip_finger_move_tip = 0x7f07008c;
    public final static int tip_get_money = 0x7f070098;
    public final static int tip_icbc_pay = 0x7f070093;
    public final static int tip_know = 0x7f070089;
    public final static int tip_maybe = 0x7f07009b;
    public final static int tip_no = 0x7f07009a;
    public final static int tip_no_data = 0x7f070096;
    public final static int tip_no_searh_result = 0x7f070097;
    public final static int tip_ok = 0x7f07008a;
    public final static int tip_phone = 0x7f07010c;
    public final static int tip_register = 0x7f07008f;
    public final static int tip_register_1 = 0x7f070090;
    public final static int tip_register_2 = 0x7f070091;
    public final static int tip_register_number = 0x7f070087;
    public final static int tip_registion_quit = 0x7f070104;
    public final static int tip_waiting_time = 0x7f070115;
    public final static int tip_yes = 0x7f070099;
    /**
     * tools_time_1 through tools_time_7 run one apart from 0x7f070013 to 0x7f070019, so
     * tools_time_1 + 6 gives tools_time_7. Past either end the arithmetic lands on other strings:
     * tools_time_7 + 1 is 0x7f07001a, which is pick_photo.
     */
    public final static int tools_time_1 = 0x7f070013;
    public final static int tools_time_2 = 0x7f070014;
    public final static int tools_time_3 = 0x7f070015;
    public final static int tools_time_4 = 0x7f070016;
    public final static int tools_time_5 = 0x7f070017;
    public final static int tools_time_6 = 0x7f070018;
    public final static int tools_time_7 = 0x7f070019;
    public final static int treate_card = 0x7f07010b;
    public final static int treate_date = 0x7f07010f;
    public final static int treate_time = 0x7f07010a;
    public final static int turn = 0x7f070030;
    /**
     * The umeng_common ids lie between 0x7f07001d and 0x7f07002b and are declared by name, not by
     * value. For example, action_cancel (0x21) is listed before action_continue (0x20), so
     * nearness in this list says nothing about nearness in id.
     */
    public final static int umeng_common_action_cancel = 0x7f070021;
    public final static int umeng_common_action_continue = 0x7f070020;
    public final static int umeng_common_action_info_exist = 0x7f07001d;
    public final static int umeng_common_action_pause = 0x7f07001f;
    public final static int umeng_common_download_failed = 0x7f070027;
    public final static int umeng_common_download_finish = 0x7f070028;
    public final static int umeng_common_download_notification_prefix = 0x7f070022;
    public final static int umeng_common_icon = 0x7f07002b;
    public final static int umeng_common_info_interrupt = 0x7f07001e;
    public final static int umeng_common_network_break_alert = 0x7f070026;
    public final static int umeng_common_patch_finish = 0x7f070029;
    public final static int umeng_common_pause_notification_prefix = 0x7f070023;
    public final static int umeng_common_silent_download_finish = 0x7f07002a;
    public final static int umeng_common_start_download_notification = 0x7f070024;
    public final static int umeng_common_start_patch_notification = 0x7f070025;
    public final static int update_success = 0x7f0700a3;
    public final static int user_next_times = 0x7f070066;
    public final static int user_register_record = 0x7f0700f8;
    public final static int user_sex_text = 0x7f0700fa;
    public final static int user_sms_msg = 0x7f0700fc;
    public final static int user_treate_card_text = 0x7f0700c4;
    public final static int user_treate_card_tip = 0x7f0700f9;
    public final static int user_ver_tip = 0x7f0700fb;
    public final static int valid_age = 0x7f07009e;
    public final static int valid_icbc_card = 0x7f07009f;
    public final static int valid_idcard = 0x7f07009d;
    public final static int valid_medi_card = 0x7f0700a2;
    public final static int valid_pass = 0x7f0700a0;
    public final static int valid_pass_same = 0x7f0700a1;
    public final static int valid_phone = 0x7f07009c;
    public final static int version_info = 0x7f07005a;
    public final static int wait = 0x7f07002d;
    public final static int wallpaper = 0x7f070032;
    /**
     * week_1 through week_7 are 0x7f070080 to 0x7f070086, one apart, so week_1 + (d - 1) gives the
     * id for d from 1 to 7. Out of range, d of 8 yields 0x7f070087, tip_register_number, and d of
     * 0 yields 0x7f07007f, article_source. Neither lookup throws; both return unrelated text.
     */
    public final static int week_1 = 0x7f070080;
    public final static int week_2 = 0x7f070081;
    public final static int week_3 = 0x7f070082;
    public final static int week_4 = 0x7f070083;
    public final static int week_5 = 0x7f070084;
    public final static int week_6 = 0x7f070085;
    public final static int week_7 = 0x7f070086;
    public final static int yuan = 0x7f070100;
}
