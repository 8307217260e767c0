/*
 * Maps each drawable resource name to a distinct int id, so other code can name an image, shape or
 * selector with an identifier the compiler checks instead of a bare number. Each field is a public
 * static final int set from a hex literal, which makes it a compile-time constant. A class that
 * reads one copies the literal in when it is compiled, so a changed value reaches that class only
 * after it is recompiled. All values share the upper half 0x7f08, and the lower half rises by one
 * per field in alphabetical name order, from 0x0007 to 0x04c1, giving 1211 ids.
 */
package com.braveren.ielts;

/**
 * Declared final, and its only constructor is private, so the class serves purely as a namespace
 * for static constants. It cannot be subclassed or instantiated from outside, and every use is a
 * static read such as R$drawable.arrow_right. The '$' is a legal character in a Java identifier,
 * so the class name must be written exactly as shown. Field names must be unique within the class,
 * since two fields with one name would not compile.
 */
public final class R$drawable {
  /**
   * First and smallest id. In decimal it is 2131230727: 0x7f000000 is 2130706432, 0x00080000 adds
   * 524288, and the low part adds 7. That decimal form is what appears when such an id is printed
   * as a plain int. Because 0x7f is below 0x80, the sign bit is clear, so every id here is
   * positive and signed comparison keeps the hex order.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;
  
  /**
   * Each field equals the one above plus 1, so 0x7f080007 + 1 = 0x7f080008. The step follows name
   * order: abc_ab_share_pack_mtrl_alpha comes first because both names agree through abc_a, and
   * then 'b' sorts before 'c' in the sixth character.
   */
  public static final int abc_action_bar_item_background_material = 0x7f080008;
  
  /**
   * An int like this is what Android drawable lookups take, for example Context.getDrawable(int)
   * or ImageView.setImageResource(int). Passing the field instead of its literal keeps a call tied
   * to the name rather than to the field's current position in this run.
   */
  public static final int abc_btn_borderless_material = 0x7f080009;
  
  /**
   * abc_btn_check_material sorts directly before abc_btn_check_material_anim because a name that
   * is a prefix of a longer one comes first, so the pair holds the neighbouring ids 0x7f08000a and
   * 0x7f08000b. Hex digits a to f carry the count past 9 with no gap, so 0x7f080009 + 1 =
   * 0x7f08000a.
   */
  public static final int abc_btn_check_material = 0x7f08000a;
  
  public static final int abc_btn_check_material_anim = 0x7f08000b;
  
  /**
   * The suffixes _000 and _015 are padded to three digits, so their character order matches their
   * numeric order and the pair lands on 0x7f08000c and 0x7f08000d. Without padding, a suffix of 15
   * would still sort before one of 2, because names are compared character by character.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;
  
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;
  
  public static final int abc_btn_colored_material = 0x7f08000e;
  
  /**
   * The count carries across a hex digit here: 0x7f08000f is followed by 0x7f080010 on
   * abc_btn_radio_material, which is 15 and then 16 in the low half.
   */
  public static final int abc_btn_default_mtrl_shape = 0x7f08000f;
  
  public static final int abc_btn_radio_material = 0x7f080010;
  
  public static final int abc_btn_radio_material_anim = 0x7f080011;
  
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;
  
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;
  
  /**
   * _00001 and _00012 are padded to five digits, which again keeps character order and numeric
   * order the same, giving 0x7f080014 and then 0x7f080015.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;
  
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;
  
  public static final int abc_cab_background_internal_bg = 0x7f080016;
  
  public static final int abc_cab_background_top_material = 0x7f080017;
  
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;
  
  public static final int abc_control_background_material = 0x7f080019;
  
  public static final int abc_dialog_material_background = 0x7f08001a;
  
  public static final int abc_edit_text_material = 0x7f08001b;
  
  public static final int abc_ic_ab_back_material = 0x7f08001c;
  
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;
  
  public static final int abc_ic_clear_material = 0x7f08001e;
  
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;
  
  public static final int abc_ic_go_search_api_material = 0x7f080020;
  
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;
  
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;
  
  public static final int abc_ic_menu_overflow_material = 0x7f080023;
  
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;
  
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;
  
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;
  
  public static final int abc_ic_search_api_material = 0x7f080027;
  
  public static final int abc_ic_voice_search_api_material = 0x7f080028;
  
  /**
   * In each _holo_dark and _holo_light pair here, dark comes first because 'd' sorts before 'l'.
   * For example, abc_item_background_holo_dark is 0x7f080029 and its light form is 0x7f08002a, one
   * apart.
   */
  public static final int abc_item_background_holo_dark = 0x7f080029;
  
  public static final int abc_item_background_holo_light = 0x7f08002a;
  
  public static final int abc_list_divider_material = 0x7f08002b;
  
  public static final int abc_list_divider_mtrl_alpha = 0x7f08002c;
  
  public static final int abc_list_focused_holo = 0x7f08002d;
  
  public static final int abc_list_longpressed_holo = 0x7f08002e;
  
  public static final int abc_list_pressed_holo_dark = 0x7f08002f;
  
  public static final int abc_list_pressed_holo_light = 0x7f080030;
  
  /**
   * Java puts no length limit on field names, so a long name like this costs nothing at run time.
   * Reading the field yields only its int value.
   */
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080031;
  
  public static final int abc_list_selector_background_transition_holo_light = 0x7f080032;
  
  public static final int abc_list_selector_disabled_holo_dark = 0x7f080033;
  
  public static final int abc_list_selector_disabled_holo_light = 0x7f080034;
  
  public static final int abc_list_selector_holo_dark = 0x7f080035;
  
  public static final int abc_list_selector_holo_light = 0x7f080036;
  
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080037;
  
  public static final int abc_popup_background_mtrl_mult = 0x7f080038;
  
  public static final int abc_ratingbar_indicator_material = 0x7f080039;
  
  public static final int abc_ratingbar_material = 0x7f08003a;
  
  public static final int abc_ratingbar_small_material = 0x7f08003b;
  
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003c;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003d;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08003e;
  
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08003f;
  
  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080040;
  
  public static final int abc_seekbar_thumb_material = 0x7f080041;
  
  public static final int abc_seekbar_tick_mark_material = 0x7f080042;
  
  public static final int abc_seekbar_track_material = 0x7f080043;
  
  public static final int abc_spinner_mtrl_am_alpha = 0x7f080044;
  
  public static final int abc_spinner_textfield_background_material = 0x7f080045;
  
  /**
   * abc_star_black_48dp precedes abc_star_half_black_48dp because the names part at the tenth
   * character, where 'b' sorts before 'h'. This gives 0x7f080046 and 0x7f080047.
   */
  public static final int abc_star_black_48dp = 0x7f080046;
  
  public static final int abc_star_half_black_48dp = 0x7f080047;
  
  public static final int abc_switch_thumb_material = 0x7f080048;
  
  public static final int abc_switch_track_mtrl_alpha = 0x7f080049;
  
  public static final int abc_tab_indicator_material = 0x7f08004a;
  
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004b;
  
  public static final int abc_text_cursor_material = 0x7f08004c;
  
  public static final int abc_text_select_handle_left_mtrl = 0x7f08004d;
  
  public static final int abc_text_select_handle_middle_mtrl = 0x7f08004e;
  
  public static final int abc_text_select_handle_right_mtrl = 0x7f08004f;
  
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080050;
  
  public static final int abc_textfield_default_mtrl_alpha = 0x7f080051;
  
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080052;
  
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080053;
  
  public static final int abc_textfield_search_material = 0x7f080054;
  
  /**
   * Last name beginning with abc_. Its offset is 0x55 - 0x07 = 0x4e, so it is 78 fields after the
   * first. Any id in this class can be checked the same way: subtract 0x7f080007, and the
   * remainder counts fields from the top.
   */
  public static final int abc_vector_test = 0x7f080055;
  
  /**
   * action_audio_selector follows abc_vector_test because after the shared 'a' the second letters
   * decide, and 'b' sorts before 'c'. The id simply continues at 0x7f080056.
   */
  public static final int action_audio_selector = 0x7f080056;
  
  public static final int action_face_selector = 0x7f080057;
  
  public static final int action_more_selector = 0x7f080058;
  
  public static final int action_textinput_selector = 0x7f080059;
  
  /**
   * add_group_member sorts before addassistants because both start with add, and then '_' (0x5f in
   * ASCII) comes before 'a' (0x61). An underscore therefore places a shorter stem ahead of longer
   * words that extend it without one.
   */
  public static final int add_group_member = 0x7f08005a;
  
  public static final int addassistants = 0x7f08005b;
  
  /**
   * Worked index: 0x7f08005c - 0x7f080007 = 0x55 = 85, so address_edit_icon is field 86 when
   * counting from 1. It comes after addassistants because at the fourth character 'r' sorts after
   * 'a'.
   */
  public static final int address_edit_icon = 0x7f08005c;
  
  public static final int album_all_download_icon = 0x7f08005d;
  
  public static final int album_all_play_icon = 0x7f08005e;
  
  public static final int album_delete = 0x7f08005f;
  
  public static final int alert_bg = 0x7f080060;
  
  public static final int ali_feedback_common_back_btn_bg = 0x7f080061;
  
  public static final int ali_feedback_common_back_btn_normal = 0x7f080062;
  
  public static final int ali_feedback_common_back_btn_pressed = 0x7f080063;
  
  /**
   * References must use this name exactly as written, commont included, because Java matches
   * identifiers character for character. It sorts after ali_feedback_common_back_btn_pressed
   * because 'o' follows '_' at that point.
   */
  public static final int ali_feedback_commont_title_btn_text = 0x7f080064;
  
  public static final int ali_feedback_ic_element_noresult = 0x7f080065;
  
  public static final int ali_feedback_icon_back_white = 0x7f080066;
  
  public static final int ali_feedback_icon_more = 0x7f080067;
  
  public static final int ali_feedback_icon_redpoint = 0x7f080068;
  
  public static final int ali_feedback_popup_bg = 0x7f080069;
  
  public static final int ali_feedback_progress_bar_states = 0x7f08006a;
  
  public static final int ali_feedback_pub_btn_white_nor = 0x7f08006b;
  
  /**
   * Each field is a constant whose value differs from every other field here, so any of them can
   * serve as a case label in a switch statement. Two labels with the same value in one switch
   * would be rejected at compile time.
   */
  public static final int anim_refresh_header = 0x7f08006c;
  
  public static final int answer_hide = 0x7f08006d;
  
  public static final int app_launch_bg = 0x7f08006e;
  
  public static final int app_launch_ui = 0x7f08006f;
  
  /**
   * The arrow_ names show how sorting works inside a family. arrow_down comes first, then the
   * longer names that extend it. arrow_down_black_icon precedes arrow_down_icon since 'b' sorts
   * before 'i', and arrow_right precedes arrow_up_black since 'r' sorts before 'u'. The eight
   * names take 0x7f080070 through 0x7f080077.
   */
  public static final int arrow_down = 0x7f080070;
  
  public static final int arrow_down_black = 0x7f080071;
  
  public static final int arrow_down_black_icon = 0x7f080072;
  
  public static final int arrow_down_icon = 0x7f080073;
  
  public static final int arrow_down_white = 0x7f080074;
  
  public static final int arrow_right = 0x7f080075;
  
  public static final int arrow_up_black = 0x7f080076;
  
  public static final int arrow_up_icon = 0x7f080077;
  
  /**
   * audio_anim at 0x7f080078 and audio_anim_icon at 0x7f080079 follow the prefix rule. The
   * remaining audio_ names continue in letter order up to audio_recording at 0x7f080080.
   */
  public static final int audio_anim = 0x7f080078;
  
  public static final int audio_anim_icon = 0x7f080079;
  
  public static final int audio_back = 0x7f08007a;
  
  public static final int audio_forward = 0x7f08007b;
  
  public static final int audio_off = 0x7f08007c;
  
  public static final int audio_on = 0x7f08007d;
  
  public static final int audio_pause_black = 0x7f08007e;
  
  public static final int audio_play_black = 0x7f08007f;
  
  public static final int audio_recording = 0x7f080080;
  
  public static final int avd_hide_password = 0x7f080081;
  
  public static final int avd_show_password = 0x7f080082;
  
  public static final int banned = 0x7f080083;
  
  public static final int banned_normal = 0x7f080084;
  
  public static final int before_choose_icon = 0x7f080085;
  
  /**
   * Digits may appear anywhere in a field name after the first character, as they do here. A name
   * starting with a digit would not be a legal Java identifier. For sorting, digits count as
   * ordinary characters and sort before lowercase letters.
   */
  public static final int bg_effbf5_10 = 0x7f080086;
  
  public static final int bg_expire_tip = 0x7f080087;
  
  public static final int bg_theme_r4 = 0x7f080088;
  
  public static final int book_cancel_success = 0x7f080089;
  
  public static final int book_success_icon = 0x7f08008a;
  
  public static final int bottom_action_border = 0x7f08008b;
  
  public static final int brvah_sample_footer_loading = 0x7f08008c;
  
  public static final int brvah_sample_footer_loading_progress = 0x7f08008d;
  
  /**
   * The checked and unchecked forms here are not adjacent. btn_checkbox_checked_mtrl is
   * 0x7f08008e, while btn_checkbox_unchecked_mtrl is 0x7f080090, because
   * btn_checkbox_checked_to_unchecked_mtrl_animation sorts between them. Code that pairs states
   * must name each field rather than add a fixed offset.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f08008e;
  
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08008f;
  
  public static final int btn_checkbox_unchecked_mtrl = 0x7f080090;
  
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080091;
  
  public static final int btn_radio_off_mtrl = 0x7f080092;
  
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080093;
  
  public static final int btn_radio_on_mtrl = 0x7f080094;
  
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080095;
  
  public static final int button_close = 0x7f080096;
  
  public static final int button_close_white = 0x7f080097;
  
  public static final int cache_no_data_img = 0x7f080098;
  
  public static final int cache_status = 0x7f080099;
  
  /**
   * camera precedes camera_notice and camera_off by the prefix rule, so their ids are 0x7f08009a,
   * 0x7f08009b and 0x7f08009c.
   */
  public static final int camera = 0x7f08009a;
  
  public static final int camera_notice = 0x7f08009b;
  
  public static final int camera_off = 0x7f08009c;
  
  public static final int camera_video_off = 0x7f08009d;
  
  public static final int camp_title_icon = 0x7f08009e;
  
  public static final int cancel_img = 0x7f08009f;
  
  /**
   * cart_check sorts before cart_uncheck because 'c' comes before 'u', so the two are 0x7f0800a0
   * and 0x7f0800a1.
   */
  public static final int cart_check = 0x7f0800a0;
  
  public static final int cart_uncheck = 0x7f0800a1;
  
  public static final int chat_bubble_myself = 0x7f0800a2;
  
  public static final int chat_c2c = 0x7f0800a3;
  
  public static final int chat_group = 0x7f0800a4;
  
  public static final int chat_input_icon = 0x7f0800a5;
  
  public static final int chat_left = 0x7f0800a6;
  
  public static final int chat_music_icon = 0x7f0800a7;
  
  public static final int chat_other_bg = 0x7f0800a8;
  
  public static final int chat_picture = 0x7f0800a9;
  
  public static final int chat_right = 0x7f0800aa;
  
  public static final int chat_time_border = 0x7f0800ab;
  
  /**
   * check_box_selected precedes check_box_unselected because 's' sorts before 'u'.
   * checkbox_selector, which lacks the underscore, comes after both because at the sixth character
   * '_' (0x5f) sorts before 'b' (0x62).
   */
  public static final int check_box_selected = 0x7f0800ac;
  
  public static final int check_box_unselected = 0x7f0800ad;
  
  public static final int checkbox_selector = 0x7f0800ae;
  
  public static final int close_room_icon = 0x7f0800af;
  
  public static final int collection_no_data_img = 0x7f0800b0;
  
  public static final int collection_normal_gray = 0x7f0800b1;
  
  public static final int collection_normal_white = 0x7f0800b2;
  
  public static final int collection_selected_img = 0x7f0800b3;
  
  public static final int confirm_button_shape = 0x7f0800b4;
  
  public static final int consult_gray_img = 0x7f0800b5;
  
  public static final int conversation_c2c = 0x7f0800b6;
  
  public static final int conversation_group = 0x7f0800b7;
  
  public static final int conversation_more = 0x7f0800b8;
  
  public static final int coupon_down_arrow = 0x7f0800b9;
  
  public static final int coupon_right_arrow = 0x7f0800ba;
  
  public static final int course_alert_icon = 0x7f0800bb;
  
  public static final int course_material_icon = 0x7f0800bc;
  
  public static final int course_no_data_img = 0x7f0800bd;
  
  public static final int course_tab_normal = 0x7f0800be;
  
  public static final int course_tab_selected = 0x7f0800bf;
  
  public static final int cp_overlay_bg = 0x7f0800c0;
  
  public static final int cv_bg_material = 0x7f0800c1;
  
  public static final int data_button = 0x7f0800c2;
  
  public static final int default_course_blank = 0x7f0800c3;
  
  public static final int default_course_blank_rec = 0x7f0800c4;
  
  public static final int default_icon = 0x7f0800c5;
  
  public static final int default_square_img = 0x7f0800c6;
  
  public static final int default_user_icon = 0x7f0800c7;
  
  public static final int del_group_member = 0x7f0800c8;
  
  /**
   * delete, delete_select and delete_white run in that order, from 0x7f0800c9 to 0x7f0800cb: the
   * bare name first, then its extensions in letter order.
   */
  public static final int delete = 0x7f0800c9;
  
  public static final int delete_select = 0x7f0800ca;
  
  public static final int delete_white = 0x7f0800cb;
  
  /**
   * The design_ names form one alphabetical run from 0x7f0800cc to 0x7f0800d1. Their values are
   * tied to their positions in that run, so code should refer to the field and never to its
   * literal.
   */
  public static final int design_bottom_navigation_item_background = 0x7f0800cc;
  
  public static final int design_fab_background = 0x7f0800cd;
  
  public static final int design_ic_visibility = 0x7f0800ce;
  
  public static final int design_ic_visibility_off = 0x7f0800cf;
  
  public static final int design_password_eye = 0x7f0800d0;
  
  public static final int design_snackbar_background = 0x7f0800d1;
  
  public static final int disclosure_arrow = 0x7f0800d2;
  
  public static final int disclosure_arrow_right = 0x7f0800d3;
  
  public static final int down_delete = 0x7f0800d4;
  
  public static final int down_download = 0x7f0800d5;
  
  public static final int download_icon = 0x7f0800d6;
  
  public static final int download_pause_img = 0x7f0800d7;
  
  public static final int download_start_img = 0x7f0800d8;
  
  public static final int download_wait_img = 0x7f0800d9;
  
  public static final int duck_icon = 0x7f0800da;
  
  public static final int edit_arrow_expand = 0x7f0800db;
  
  public static final int edit_arrow_fold = 0x7f0800dc;
  
  public static final int edit_cursor_shape = 0x7f0800dd;
  
  public static final int edit_icon = 0x7f0800de;
  
  public static final int editor_border_gray = 0x7f0800df;
  
  public static final int editor_pen = 0x7f0800e0;
  
  public static final int editor_pen_select = 0x7f0800e1;
  
  public static final int editor_pen_white = 0x7f0800e2;
  
  public static final int emoji_default = 0x7f0800e3;
  
  public static final int eraser = 0x7f0800e4;
  
  public static final int eraser_select = 0x7f0800e5;
  
  public static final int eraser_white = 0x7f0800e6;
  
  public static final int exercise_button_icon = 0x7f0800e7;
  
  public static final int exercise_expand = 0x7f0800e8;
  
  public static final int exercise_hide = 0x7f0800e9;
  
  public static final int exercise_tab_normal = 0x7f0800ea;
  
  public static final int exercise_tab_selected = 0x7f0800eb;
  
  public static final int exercise_video_big = 0x7f0800ec;
  
  public static final int exercise_video_small = 0x7f0800ed;
  
  /**
   * The exo_ entries start here at 0x7f0800ee, offset 0xee - 0x07 = 231 from the top. The
   * exo_controls_ names come first and exo_edit_mode_logo follows, because at the fifth character
   * 'c' sorts before 'e'.
   */
  public static final int exo_controls_fastforward = 0x7f0800ee;
  
  public static final int exo_controls_fullscreen_enter = 0x7f0800ef;
  
  public static final int exo_controls_fullscreen_exit = 0x7f0800f0;
  
  public static final int exo_controls_next = 0x7f0800f1;
  
  public static final int exo_controls_pause = 0x7f0800f2;
  
  public static final int exo_controls_play = 0x7f0800f3;
  
  public static final int exo_controls_previous = 0x7f0800f4;
  
  public static final int exo_controls_repeat_all = 0x7f0800f5;
  
  public static final int exo_controls_repeat_off = 0x7f0800f6;
  
  public static final int exo_controls_repeat_one = 0x7f0800f7;
  
  public static final int exo_controls_rewind = 0x7f0800f8;
  
  public static final int exo_controls_shuffle_off = 0x7f0800f9;
  
  public static final int exo_controls_shuffle_on = 0x7f0800fa;
  
  public static final int exo_controls_vr = 0x7f0800fb;
  
  public static final int exo_edit_mode_logo = 0x7f0800fc;
  
  /**
   * The exo_ic_ names come before the exo_icon_ names because after exo_ic the next characters are
   * '_' and 'o', and '_' (0x5f) sorts before 'o' (0x6f). So exo_ic_subtitle_on at 0x7f08010d is
   * directly followed by exo_icon_circular_play at 0x7f08010e.
   */
  public static final int exo_ic_audiotrack = 0x7f0800fd;
  
  public static final int exo_ic_check = 0x7f0800fe;
  
  public static final int exo_ic_chevron_left = 0x7f0800ff;
  
  public static final int exo_ic_chevron_right = 0x7f080100;
  
  public static final int exo_ic_default_album_image = 0x7f080101;
  
  public static final int exo_ic_forward = 0x7f080102;
  
  public static final int exo_ic_fullscreen_enter = 0x7f080103;
  
  public static final int exo_ic_fullscreen_exit = 0x7f080104;
  
  public static final int exo_ic_pause_circle_filled = 0x7f080105;
  
  public static final int exo_ic_play_circle_filled = 0x7f080106;
  
  public static final int exo_ic_rewind = 0x7f080107;
  
  public static final int exo_ic_settings = 0x7f080108;
  
  public static final int exo_ic_skip_next = 0x7f080109;
  
  public static final int exo_ic_skip_previous = 0x7f08010a;
  
  public static final int exo_ic_speed = 0x7f08010b;
  
  public static final int exo_ic_subtitle_off = 0x7f08010c;
  
  public static final int exo_ic_subtitle_on = 0x7f08010d;
  
  public static final int exo_icon_circular_play = 0x7f08010e;
  
  public static final int exo_icon_fastforward = 0x7f08010f;
  
  public static final int exo_icon_fullscreen_enter = 0x7f080110;
  
  public static final int exo_icon_fullscreen_exit = 0x7f080111;
  
  public static final int exo_icon_next = 0x7f080112;
  
  public static final int exo_icon_pause = 0x7f080113;
  
  public static final int exo_icon_play = 0x7f080114;
  
  public static final int exo_icon_previous = 0x7f080115;
  
  public static final int exo_icon_repeat_all = 0x7f080116;
  
  public static final int exo_icon_repeat_off = 0x7f080117;
  
  public static final int exo_icon_repeat_one = 0x7f080118;
  
  public static final int exo_icon_rewind = 0x7f080119;
  
  public static final int exo_icon_shuffle_off = 0x7f08011a;
  
  public static final int exo_icon_shuffle_on = 0x7f08011b;
  
  public static final int exo_icon_stop = 0x7f08011c;
  
  public static final int exo_icon_vr = 0x7f08011d;
  
  /**
   * The exo_notification_ names follow the exo_icon_ run, since after exo_ the letter 'n' sorts
   * after 'i'. They span 0x7f08011e to 0x7f080125, eight fields.
   */
  public static final int exo_notification_fastforward = 0x7f08011e;
  
  public static final int exo_notification_next = 0x7f08011f;
  
  public static final int exo_notification_pause = 0x7f080120;
  
  public static final int exo_notification_play = 0x7f080121;
  
  public static final int exo_notification_previous = 0x7f080122;
  
  public static final int exo_notification_rewind = 0x7f080123;
  
  public static final int exo_notification_small_icon = 0x7f080124;
  
  public static final int exo_notification_stop = 0x7f080125;
  
  public static final int exo_rounded_rectangle = 0x7f080126;
  
  /**
   * exo_rounded_rectangle sits just before this run because 'r' sorts before 's'. The
   * exo_styled_controls_ names then span 0x7f080127 to 0x7f08013c, which is 0x13c - 0x127 + 1 = 22
   * fields.
   */
  public static final int exo_styled_controls_audiotrack = 0x7f080127;
  
  public static final int exo_styled_controls_check = 0x7f080128;
  
  public static final int exo_styled_controls_fastforward = 0x7f080129;
  
  public static final int exo_styled_controls_fullscreen_enter = 0x7f08012a;
  
  public static final int exo_styled_controls_fullscreen_exit = 0x7f08012b;
  
  public static final int exo_styled_controls_next = 0x7f08012c;
  
  public static final int exo_styled_controls_overflow_hide = 0x7f08012d;
  
  public static final int exo_styled_controls_overflow_show = 0x7f08012e;
  
  public static final int exo_styled_controls_pause = 0x7f08012f;
  
  public static final int exo_styled_controls_play = 0x7f080130;
  
  public static final int exo_styled_controls_previous = 0x7f080131;
  
  public static final int exo_styled_controls_repeat_all = 0x7f080132;
  
  public static final int exo_styled_controls_repeat_off = 0x7f080133;
  
  public static final int exo_styled_controls_repeat_one = 0x7f080134;
  
  public static final int exo_styled_controls_rewind = 0x7f080135;
  
  public static final int exo_styled_controls_settings = 0x7f080136;
  
  public static final int exo_styled_controls_shuffle_off = 0x7f080137;
  
  public static final int exo_styled_controls_shuffle_on = 0x7f080138;
  
  public static final int exo_styled_controls_speed = 0x7f080139;
  
  public static final int exo_styled_controls_subtitle_off = 0x7f08013a;
  
  public static final int exo_styled_controls_subtitle_on = 0x7f08013b;
  
  public static final int exo_styled_controls_vr = 0x7f08013c;
  
  /**
   * face_delete follows the last exo_ field because 'f' sorts after 'e'. The exo_ block therefore
   * spans 0x7f0800ee to 0x7f08013c, which is 316 - 238 + 1 = 79 fields.
   */
  public static final int face_delete = 0x7f08013d;
  
  public static final int file_icon = 0x7f08013e;
  
  public static final int filter_icon = 0x7f08013f;
  
  public static final int filter_open_icon = 0x7f080140;
  
  public static final int full_audio_off = 0x7f080141;
  
  public static final int full_audio_on = 0x7f080142;
  
  public static final int full_mic_notice = 0x7f080143;
  
  public static final int full_screen_icon = 0x7f080144;
  
  public static final int full_screen_off = 0x7f080145;
  
  public static final int full_screen_on = 0x7f080146;
  
  public static final int goal_set_bg = 0x7f080147;
  
  /**
   * graint_top_bottom is used as it stands. It sorts after goal_set_bg because 'r' follows 'o',
   * and before gray_btn_bg because at the fourth character 'i' precedes 'y'.
   */
  public static final int graint_top_bottom = 0x7f080148;
  
  public static final int gray_btn_bg = 0x7f080149;
  
  public static final int green_btn_bg = 0x7f08014a;
  
  public static final int group_black_list = 0x7f08014b;
  
  public static final int group_common_list = 0x7f08014c;
  
  public static final int group_icon = 0x7f08014d;
  
  public static final int group_new_friend = 0x7f08014e;
  
  /**
   * The gt3_ names precede gt3logo because '_' (0x5f) sorts before 'l' (0x6c), which puts gt3logo
   * last in that group at 0x7f080157.
   */
  public static final int gt3_dialog_shape = 0x7f08014f;
  
  public static final int gt3_lin_bg_shape = 0x7f080150;
  
  public static final int gt3_lin_click_shape = 0x7f080151;
  
  public static final int gt3_lin_file_shape = 0x7f080152;
  
  public static final int gt3_lin_success_shape = 0x7f080153;
  
  public static final int gt3_lin_wait_shape = 0x7f080154;
  
  public static final int gt3_new_bind_logo = 0x7f080155;
  
  public static final int gt3_new_error = 0x7f080156;
  
  public static final int gt3logo = 0x7f080157;
  
  /**
   * The gt_one_login_ names come after gt3logo because at the third character '3' (0x33) sorts
   * before '_' (0x5f). Within this group, each name that has _normal and _pressed forms sits
   * directly before them, for example 0x7f080158 to 0x7f08015a.
   */
  public static final int gt_one_login_auth_dialog_disagree_btn = 0x7f080158;
  
  public static final int gt_one_login_auth_dialog_disagree_btn_normal = 0x7f080159;
  
  public static final int gt_one_login_auth_dialog_disagree_btn_pressed = 0x7f08015a;
  
  public static final int gt_one_login_bg = 0x7f08015b;
  
  public static final int gt_one_login_btn = 0x7f08015c;
  
  public static final int gt_one_login_btn_normal = 0x7f08015d;
  
  public static final int gt_one_login_btn_pressed = 0x7f08015e;
  
  public static final int gt_one_login_btn_unchecked = 0x7f08015f;
  
  public static final int gt_one_login_btn_unchecked_normal = 0x7f080160;
  
  public static final int gt_one_login_btn_unchecked_pressed = 0x7f080161;
  
  public static final int gt_one_login_checked = 0x7f080162;
  
  public static final int gt_one_login_dialog_bg = 0x7f080163;
  
  public static final int gt_one_login_ic_chevron_left_black = 0x7f080164;
  
  public static final int gt_one_login_logo = 0x7f080165;
  
  public static final int gt_one_login_unchecked = 0x7f080166;
  
  /**
   * hand_mic_notice precedes hands because '_' sorts before 's'. hands, hands_full_screen,
   * hands_talking, hands_up_icon and hands_waiting then follow at 0x7f080168 to 0x7f08016c.
   */
  public static final int hand_mic_notice = 0x7f080167;
  
  public static final int hands = 0x7f080168;
  
  public static final int hands_full_screen = 0x7f080169;
  
  public static final int hands_talking = 0x7f08016a;
  
  public static final int hands_up_icon = 0x7f08016b;
  
  public static final int hands_waiting = 0x7f08016c;
  
  /**
   * header_1 to header_19 sort by characters, not by number. header_1 is followed by header_10
   * through header_19, and header_2 comes only after them. Picking a header by adding an offset to
   * header_1 therefore fails: 0x7f08016d + 1 = 0x7f08016e, which is header_10, not header_2.
   */
  public static final int header_1 = 0x7f08016d;
  
  public static final int header_10 = 0x7f08016e;
  
  public static final int header_11 = 0x7f08016f;
  
  public static final int header_12 = 0x7f080170;
  
  public static final int header_13 = 0x7f080171;
  
  public static final int header_14 = 0x7f080172;
  
  public static final int header_15 = 0x7f080173;
  
  public static final int header_16 = 0x7f080174;
  
  public static final int header_17 = 0x7f080175;
  
  public static final int header_18 = 0x7f080176;
  
  public static final int header_19 = 0x7f080177;
  
  /**
   * header_2 holds 0x7f080178, 0xb = 11 above header_1, because the ten names header_10 to
   * header_19 sit between them. From here, header_2 to header_9 are consecutive, so for n from 2
   * to 9 the id of header_n is header_2 + (n - 2). For n = 5 that gives 0x7f08017b.
   */
  public static final int header_2 = 0x7f080178;
  
  public static final int header_3 = 0x7f080179;
  
  public static final int header_4 = 0x7f08017a;
  
  public static final int header_5 = 0x7f08017b;
  
  public static final int header_6 = 0x7f08017c;
  
  public static final int header_7 = 0x7f08017d;
  
  public static final int header_8 = 0x7f08017e;
  
  public static final int header_9 = 0x7f08017f;
  
  /**
   * help_button follows header_9 because at the third character 'l' sorts after 'a'.
   */
  public static final int help_button = 0x7f080180;
  
  public static final int history_message_hint_point = 0x7f080181;
  
  public static final int home_tab_normal = 0x7f080182;
  
  public static final int home_tab_selected = 0x7f080183;
  
  /**
   * The ic_ names run from here at 0x7f080184 to 0x7f0801af, 44 fields in all. Pressed and normal
   * pairs such as ic_input_face_normal and ic_input_face_pressed are adjacent, with normal first
   * because 'n' sorts before 'p'.
   */
  public static final int ic_back = 0x7f080184;
  
  public static final int ic_calendar_black_24dp = 0x7f080185;
  
  public static final int ic_camera = 0x7f080186;
  
  public static final int ic_chat_play_icon = 0x7f080187;
  
  public static final int ic_clear_black_24dp = 0x7f080188;
  
  public static final int ic_edit_black_24dp = 0x7f080189;
  
  public static final int ic_emoji_empty = 0x7f08018a;
  
  public static final int ic_input_face_normal = 0x7f08018b;
  
  public static final int ic_input_face_pressed = 0x7f08018c;
  
  public static final int ic_input_keyboard_normal = 0x7f08018d;
  
  public static final int ic_input_keyboard_pressed = 0x7f08018e;
  
  public static final int ic_input_more_normal = 0x7f08018f;
  
  public static final int ic_input_more_pressed = 0x7f080190;
  
  public static final int ic_input_voice_normal = 0x7f080191;
  
  public static final int ic_input_voice_pressed = 0x7f080192;
  
  public static final int ic_keyboard_arrow_left_black_24dp = 0x7f080193;
  
  public static final int ic_keyboard_arrow_right_black_24dp = 0x7f080194;
  
  public static final int ic_launcher_background = 0x7f080195;
  
  public static final int ic_launcher_foreground = 0x7f080196;
  
  public static final int ic_menu_arrow_down_black_24dp = 0x7f080197;
  
  public static final int ic_menu_arrow_up_black_24dp = 0x7f080198;
  
  public static final int ic_menu_selected = 0x7f080199;
  
  public static final int ic_more_camera = 0x7f08019a;
  
  public static final int ic_more_file = 0x7f08019b;
  
  public static final int ic_more_picture = 0x7f08019c;
  
  public static final int ic_more_video = 0x7f08019d;
  
  public static final int ic_mtrl_checked_circle = 0x7f08019e;
  
  public static final int ic_mtrl_chip_checked_black = 0x7f08019f;
  
  public static final int ic_mtrl_chip_checked_circle = 0x7f0801a0;
  
  public static final int ic_mtrl_chip_close_circle = 0x7f0801a1;
  
  public static final int ic_personal_member = 0x7f0801a2;
  
  public static final int ic_photo = 0x7f0801a3;
  
  public static final int ic_play_exit = 0x7f0801a4;
  
  /**
   * ic_volume_1 to ic_volume_8 take the consecutive values 0x7f0801a5 to 0x7f0801ac, because
   * single digits sort in numeric order. Within this run, ic_volume_1 + (n - 1) gives ic_volume_n;
   * for n = 3 that is 0x7f0801a5 + 2 = 0x7f0801a7. This holds only while the suffixes stay single
   * digits, as header_1 and header_10 show.
   */
  public static final int ic_volume_1 = 0x7f0801a5;
  
  public static final int ic_volume_2 = 0x7f0801a6;
  
  public static final int ic_volume_3 = 0x7f0801a7;
  
  public static final int ic_volume_4 = 0x7f0801a8;
  
  public static final int ic_volume_5 = 0x7f0801a9;
  
  public static final int ic_volume_6 = 0x7f0801aa;
  
  public static final int ic_volume_7 = 0x7f0801ab;
  
  public static final int ic_volume_8 = 0x7f0801ac;
  
  /**
   * ic_volume_dialog_bg follows ic_volume_8 because '8' (0x38) sorts before 'd'. Setting n = 9 in
   * the sum for ic_volume_n would land on this unrelated name at 0x7f0801ad.
   */
  public static final int ic_volume_dialog_bg = 0x7f0801ad;
  
  public static final int ic_volume_dialog_cancel = 0x7f0801ae;
  
  public static final int ic_volume_dialog_length_short = 0x7f0801af;
  
  /**
   * icon_live follows every ic_ name because at the fourth character 'o' sorts after '_'.
   * icons_more comes after icon_video for a similar reason, since '_' sorts before 's'.
   */
  public static final int icon_live = 0x7f0801b0;
  
  public static final int icon_playback = 0x7f0801b1;
  
  public static final int icon_record = 0x7f0801b2;
  
  public static final int icon_video = 0x7f0801b3;
  
  public static final int icons_more = 0x7f0801b4;
  
  public static final int indicator_point_nomal = 0x7f0801b5;
  
  public static final int indicator_point_select = 0x7f0801b6;
  
  public static final int kickout = 0x7f0801b7;
  
  public static final int left_tip_icon = 0x7f0801b8;
  
  public static final int listen_answer = 0x7f0801b9;
  
  public static final int listen_question = 0x7f0801ba;
  
  public static final int live_ic_group_live = 0x7f0801bb;
  
  public static final int login_select = 0x7f0801bc;
  
  public static final int login_unselect = 0x7f0801bd;
  
  public static final int material_audio_bg = 0x7f0801be;
  
  public static final int material_audio_pause = 0x7f0801bf;
  
  public static final int material_audio_play = 0x7f0801c0;
  
  public static final int material_change_word_icon = 0x7f0801c1;
  
  public static final int material_duck_pic = 0x7f0801c2;
  
  public static final int material_free_audio_play = 0x7f0801c3;
  
  public static final int material_info = 0x7f0801c4;
  
  public static final int material_loop_one = 0x7f0801c5;
  
  public static final int material_mic_icon = 0x7f0801c6;
  
  public static final int material_next = 0x7f0801c7;
  
  public static final int material_notice_icon = 0x7f0801c8;
  
  public static final int material_play_one = 0x7f0801c9;
  
  public static final int material_play_sequential = 0x7f0801ca;
  
  public static final int material_recording_icon = 0x7f0801cb;
  
  public static final int material_vip_bg = 0x7f0801cc;
  
  /**
   * Tab pairs keep normal before selected, one id apart. home_tab_normal is 0x7f080182 and
   * home_tab_selected is 0x7f080183, and here me_tab_normal and me_tab_selected are 0x7f0801cd and
   * 0x7f0801ce. The same holds for the course_, exercise_ and vip_ tab pairs.
   */
  public static final int me_tab_normal = 0x7f0801cd;
  
  public static final int me_tab_selected = 0x7f0801ce;
  
  public static final int message_hide_icon = 0x7f0801cf;
  
  public static final int message_icon = 0x7f0801d0;
  
  public static final int message_icon_off = 0x7f0801d1;
  
  public static final int message_icon_on = 0x7f0801d2;
  
  public static final int message_send_border = 0x7f0801d3;
  
  public static final int message_send_fail = 0x7f0801d4;
  
  public static final int message_show_icon = 0x7f0801d5;
  
  public static final int message_theme_icon = 0x7f0801d6;
  
  public static final int mic_notice = 0x7f0801d7;
  
  public static final int more_point_black = 0x7f0801d8;
  
  public static final int msg_editor_border = 0x7f0801d9;
  
  /**
   * The mtrl_ names follow msg_editor_border because at the second character 's' sorts before 't'.
   * They run from 0x7f0801da to 0x7f0801e3.
   */
  public static final int mtrl_dialog_background = 0x7f0801da;
  
  public static final int mtrl_dropdown_arrow = 0x7f0801db;
  
  public static final int mtrl_ic_arrow_drop_down = 0x7f0801dc;
  
  public static final int mtrl_ic_arrow_drop_up = 0x7f0801dd;
  
  public static final int mtrl_ic_cancel = 0x7f0801de;
  
  public static final int mtrl_ic_error = 0x7f0801df;
  
  public static final int mtrl_popupmenu_background = 0x7f0801e0;
  
  public static final int mtrl_popupmenu_background_dark = 0x7f0801e1;
  
  public static final int mtrl_slider_label = 0x7f0801e2;
  
  public static final int mtrl_tabs_default_indicator = 0x7f0801e3;
  
  public static final int my_collected = 0x7f0801e4;
  
  public static final int my_cursor = 0x7f0801e5;
  
  public static final int my_download = 0x7f0801e6;
  
  public static final int my_order = 0x7f0801e7;
  
  public static final int my_radio_icon = 0x7f0801e8;
  
  public static final int my_registered = 0x7f0801e9;
  
  public static final int nav_back_img = 0x7f0801ea;
  
  public static final int nav_back_white = 0x7f0801eb;
  
  public static final int navigation_empty_icon = 0x7f0801ec;
  
  /**
   * nemediacontroller_mute01 and nemediacontroller_mute02 use two-digit suffixes, which keeps them
   * at 0x7f0801ed and 0x7f0801ee in numeric order.
   */
  public static final int nemediacontroller_mute01 = 0x7f0801ed;
  
  public static final int nemediacontroller_mute02 = 0x7f0801ee;
  
  public static final int net_error = 0x7f0801ef;
  
  public static final int new_normal_img = 0x7f0801f0;
  
  public static final int nim_dialog_toast_bg = 0x7f0801f1;
  
  public static final int nim_list_item_selector = 0x7f0801f2;
  
  public static final int no_book_course = 0x7f0801f3;
  
  public static final int no_data_img = 0x7f0801f4;
  
  public static final int no_disturb_icon = 0x7f0801f5;
  
  public static final int notification_action_background = 0x7f0801f6;
  
  public static final int notification_bg = 0x7f0801f7;
  
  public static final int notification_bg_low = 0x7f0801f8;
  
  public static final int notification_bg_low_normal = 0x7f0801f9;
  
  public static final int notification_bg_low_pressed = 0x7f0801fa;
  
  public static final int notification_bg_normal = 0x7f0801fb;
  
  public static final int notification_bg_normal_pressed = 0x7f0801fc;
  
  public static final int notification_icon_background = 0x7f0801fd;
  
  public static final int notification_template_icon_bg = 0x7f0801fe;
  
  public static final int notification_template_icon_low_bg = 0x7f0801ff;
  
  public static final int notification_tile_bg = 0x7f080200;
  
  public static final int notify_panel_notification_icon_bg = 0x7f080201;
  
  /**
   * one_login_button_bg precedes one_login_icon because 'b' sorts before 'i', and one_login_icon
   * precedes one_login_icon_ielts by the prefix rule.
   */
  public static final int one_login_button_bg = 0x7f080202;
  
  public static final int one_login_icon = 0x7f080203;
  
  public static final int one_login_icon_ielts = 0x7f080204;
  
  public static final int one_login_left_black = 0x7f080205;
  
  public static final int open_vip_ads_image = 0x7f080206;
  
  /**
   * page_loading, page_selected and page_unselected are consecutive, with selected before
   * unselected because 's' sorts before 'u'.
   */
  public static final int page_loading = 0x7f080207;
  
  public static final int page_selected = 0x7f080208;
  
  public static final int page_unselected = 0x7f080209;
  
  public static final int part_icon = 0x7f08020a;
  
  public static final int password_hide = 0x7f08020b;
  
  public static final int password_show = 0x7f08020c;
  
  /**
   * The pay_ names run from 0x7f08020d to 0x7f080213 in letter order. pay_selected and
   * pay_selected_vip are adjacent by the prefix rule, and pay_unselect comes after them because
   * 's' sorts before 'u'.
   */
  public static final int pay_alipay = 0x7f08020d;
  
  public static final int pay_completed = 0x7f08020e;
  
  public static final int pay_jd = 0x7f08020f;
  
  public static final int pay_selected = 0x7f080210;
  
  public static final int pay_selected_vip = 0x7f080211;
  
  public static final int pay_unselect = 0x7f080212;
  
  public static final int pay_wechat = 0x7f080213;
  
  public static final int phone_code_more_icon = 0x7f080214;
  
  public static final int play_all_cycle_white = 0x7f080215;
  
  public static final int play_chapter_cycle = 0x7f080216;
  
  public static final int play_list_icon = 0x7f080217;
  
  public static final int play_list_white = 0x7f080218;
  
  public static final int play_next_white = 0x7f080219;
  
  public static final int play_one_cycle_white = 0x7f08021a;
  
  public static final int play_previous_white = 0x7f08021b;
  
  public static final int play_voice_message = 0x7f08021c;
  
  public static final int play_voice_message_left = 0x7f08021d;
  
  public static final int play_voice_message_right = 0x7f08021e;
  
  public static final int pop_cancel = 0x7f08021f;
  
  public static final int pop_pdf_select = 0x7f080220;
  
  public static final int pop_pdf_unselect = 0x7f080221;
  
  public static final int popu_dialog_bg = 0x7f080222;
  
  public static final int predict_get_bg = 0x7f080223;
  
  /**
   * The ps_ names start here at 0x7f080224 and end with ps_view_press at 0x7f080261, which is
   * 0x261 - 0x224 + 1 = 62 fields.
   */
  public static final int ps_album_bg = 0x7f080224;
  
  public static final int ps_anim_progress = 0x7f080225;
  
  public static final int ps_audio_placeholder = 0x7f080226;
  
  public static final int ps_btn_left_bottom_selector = 0x7f080227;
  
  public static final int ps_btn_left_normal = 0x7f080228;
  
  public static final int ps_btn_left_select = 0x7f080229;
  
  public static final int ps_btn_right_bottom_selector = 0x7f08022a;
  
  public static final int ps_btn_right_normal = 0x7f08022b;
  
  public static final int ps_btn_right_select = 0x7f08022c;
  
  public static final int ps_btn_selector = 0x7f08022d;
  
  public static final int ps_cancel_default_bg = 0x7f08022e;
  
  public static final int ps_checkbox_selector = 0x7f08022f;
  
  public static final int ps_default_num_oval_normal = 0x7f080230;
  
  public static final int ps_default_num_oval_selected = 0x7f080231;
  
  public static final int ps_default_num_selector = 0x7f080232;
  
  public static final int ps_dialog_loading_bg = 0x7f080233;
  
  public static final int ps_dialog_shadow = 0x7f080234;
  
  public static final int ps_gif_tag = 0x7f080235;
  
  /**
   * ps_ic_audio precedes ps_ic_audio_placeholder, ps_ic_audio_play and ps_ic_audio_play_cover by
   * the prefix rule. ps_ic_audio_stop follows them because 'p' sorts before 's'. The five take
   * 0x7f080236 to 0x7f08023a.
   */
  public static final int ps_ic_audio = 0x7f080236;
  
  public static final int ps_ic_audio_placeholder = 0x7f080237;
  
  public static final int ps_ic_audio_play = 0x7f080238;
  
  public static final int ps_ic_audio_play_cover = 0x7f080239;
  
  public static final int ps_ic_audio_stop = 0x7f08023a;
  
  public static final int ps_ic_back = 0x7f08023b;
  
  public static final int ps_ic_black_back = 0x7f08023c;
  
  public static final int ps_ic_camera = 0x7f08023d;
  
  public static final int ps_ic_default_arrow = 0x7f08023e;
  
  public static final int ps_ic_delete = 0x7f08023f;
  
  public static final int ps_ic_editor = 0x7f080240;
  
  public static final int ps_ic_fast_play = 0x7f080241;
  
  public static final int ps_ic_grey_arrow = 0x7f080242;
  
  public static final int ps_ic_no_data = 0x7f080243;
  
  public static final int ps_ic_normal = 0x7f080244;
  
  public static final int ps_ic_normal_back = 0x7f080245;
  
  public static final int ps_ic_placeholder = 0x7f080246;
  
  public static final int ps_ic_preview_selected = 0x7f080247;
  
  public static final int ps_ic_progress = 0x7f080248;
  
  public static final int ps_ic_seek_bar_thumb = 0x7f080249;
  
  public static final int ps_ic_selected = 0x7f08024a;
  
  public static final int ps_ic_shadow_bg = 0x7f08024b;
  
  public static final int ps_ic_slow_audio = 0x7f08024c;
  
  /**
   * ps_ic_trans_1px sorts after ps_ic_slow_audio and before ps_ic_video because 's' < 't' < 'v',
   * so it sits at 0x7f08024d between 0x7f08024c and 0x7f08024e.
   */
  public static final int ps_ic_trans_1px = 0x7f08024d;
  
  public static final int ps_ic_video = 0x7f08024e;
  
  public static final int ps_ic_video_play = 0x7f08024f;
  
  public static final int ps_image_placeholder = 0x7f080250;
  
  public static final int ps_item_select_bg = 0x7f080251;
  
  public static final int ps_layer_progress = 0x7f080252;
  
  public static final int ps_num_oval = 0x7f080253;
  
  public static final int ps_orange_oval = 0x7f080254;
  
  public static final int ps_original_checkbox = 0x7f080255;
  
  public static final int ps_original_wechat_normal = 0x7f080256;
  
  public static final int ps_original_wechat_selected = 0x7f080257;
  
  public static final int ps_preview_checkbox_selector = 0x7f080258;
  
  public static final int ps_preview_gallery_bg = 0x7f080259;
  
  public static final int ps_preview_gallery_frame = 0x7f08025a;
  
  public static final int ps_seek_bar_thumb_normal = 0x7f08025b;
  
  public static final int ps_seek_bar_thumb_pressed = 0x7f08025c;
  
  public static final int ps_select_complete_bg = 0x7f08025d;
  
  public static final int ps_select_complete_normal_bg = 0x7f08025e;
  
  public static final int ps_transparent_space = 0x7f08025f;
  
  public static final int ps_view_normal = 0x7f080260;
  
  public static final int ps_view_press = 0x7f080261;
  
  /**
   * public_title_icon follows ps_view_press because the second letters decide, and 's' sorts
   * before 'u'.
   */
  public static final int public_title_icon = 0x7f080262;
  
  public static final int puzzle_normal = 0x7f080263;
  
  public static final int question_choose_icon = 0x7f080264;
  
  public static final int radio_repeat_change_icon = 0x7f080265;
  
  public static final int recording_volume = 0x7f080266;
  
  /**
   * rect, rect_select and rect_white are 0x7f080267 to 0x7f080269: the bare name first, then its
   * extensions in letter order.
   */
  public static final int rect = 0x7f080267;
  
  public static final int rect_select = 0x7f080268;
  
  public static final int rect_white = 0x7f080269;
  
  public static final int save_img_icon = 0x7f08026a;
  
  public static final int schedule_bg_img = 0x7f08026b;
  
  public static final int schedule_no_data_img = 0x7f08026c;
  
  public static final int score_consult_bg = 0x7f08026d;
  
  public static final int score_tag_bg = 0x7f08026e;
  
  public static final int screen_zoom_in = 0x7f08026f;
  
  public static final int screen_zoom_out = 0x7f080270;
  
  public static final int seek_progress = 0x7f080271;
  
  public static final int seek_thumb = 0x7f080272;
  
  /**
   * sel_cart_check precedes select_login_bg because at the fourth character '_' sorts before 'e'.
   * Wherever an underscore meets a letter at the same position, the name with the underscore comes
   * first.
   */
  public static final int sel_cart_check = 0x7f080273;
  
  public static final int select_login_bg = 0x7f080274;
  
  public static final int selector_delete = 0x7f080275;
  
  public static final int selector_face_bg = 0x7f080276;
  
  public static final int selector_face_text = 0x7f080277;
  
  public static final int selector_pickerview_btn = 0x7f080278;
  
  public static final int selector_switch_thumb = 0x7f080279;
  
  public static final int selector_switch_track = 0x7f08027a;
  
  public static final int selector_train_tab_book = 0x7f08027b;
  
  public static final int selector_train_tab_course = 0x7f08027c;
  
  public static final int selector_train_tab_record = 0x7f08027d;
  
  public static final int selector_train_tab_user = 0x7f08027e;
  
  /**
   * The shape_ names start here. shape_35322f_round_bg comes first because a digit follows shape_,
   * and digits (0x30 to 0x39) sort before all lowercase letters.
   */
  public static final int shape_35322f_round_bg = 0x7f08027f;
  
  public static final int shape_414140_solid = 0x7f080280;
  
  public static final int shape_address_default = 0x7f080281;
  
  public static final int shape_arch_bg = 0x7f080282;
  
  public static final int shape_b2_round_solid = 0x7f080283;
  
  /**
   * shape_back_part1 to shape_back_part4 take 0x7f080284 to 0x7f080287, so shape_back_part1 + (n -
   * 1) gives part n for n from 1 to 4. For n = 4 that is 0x7f080284 + 3 = 0x7f080287.
   */
  public static final int shape_back_part1 = 0x7f080284;
  
  public static final int shape_back_part2 = 0x7f080285;
  
  public static final int shape_back_part3 = 0x7f080286;
  
  public static final int shape_back_part4 = 0x7f080287;
  
  public static final int shape_banner_pay_vip = 0x7f080288;
  
  public static final int shape_bg_add_assistant = 0x7f080289;
  
  public static final int shape_bg_inqury_course_vip = 0x7f08028a;
  
  public static final int shape_bg_lottery_back = 0x7f08028b;
  
  public static final int shape_bg_lottery_front = 0x7f08028c;
  
  public static final int shape_bg_lottery_join = 0x7f08028d;
  
  public static final int shape_bg_order_list_subject = 0x7f08028e;
  
  public static final int shape_bg_pay_discount = 0x7f08028f;
  
  public static final int shape_bg_pay_vip = 0x7f080290;
  
  public static final int shape_bg_pay_vip_rights = 0x7f080291;
  
  public static final int shape_bg_service_pn = 0x7f080292;
  
  public static final int shape_bg_service_tv = 0x7f080293;
  
  public static final int shape_bg_vip_ad = 0x7f080294;
  
  public static final int shape_bg_vip_equity_detail_content = 0x7f080295;
  
  public static final int shape_bg_vip_rights = 0x7f080296;
  
  public static final int shape_bg_vip_rights_blank_background = 0x7f080297;
  
  public static final int shape_bg_vip_rights_id = 0x7f080298;
  
  public static final int shape_black_card_vip = 0x7f080299;
  
  public static final int shape_black_rec2 = 0x7f08029a;
  
  public static final int shape_book_status_bg = 0x7f08029b;
  
  public static final int shape_buy_green_outline = 0x7f08029c;
  
  public static final int shape_chat_bottom_bg = 0x7f08029d;
  
  public static final int shape_chat_unread_tip_bg = 0x7f08029e;
  
  public static final int shape_course_service_bg = 0x7f08029f;
  
  public static final int shape_e4f4ed_rec_solid = 0x7f0802a0;
  
  public static final int shape_e6_rec2_outline = 0x7f0802a1;
  
  public static final int shape_e6_rec4_solid = 0x7f0802a2;
  
  public static final int shape_e6_rec6 = 0x7f0802a3;
  
  public static final int shape_e6_rec9_outline = 0x7f0802a4;
  
  public static final int shape_ebebeb_round = 0x7f0802a5;
  
  public static final int shape_equity_detail_original_price = 0x7f0802a6;
  
  public static final int shape_equity_detail_price = 0x7f0802a7;
  
  public static final int shape_f2fbf8_rec8_solid = 0x7f0802a8;
  
  public static final int shape_f4eee4_rec_solid = 0x7f0802a9;
  
  public static final int shape_f5_rec8_solid = 0x7f0802aa;
  
  /**
   * shape_face_selected_bg precedes shape_face_unselect_bg because 's' sorts before 'u', giving
   * 0x7f0802ab and 0x7f0802ac.
   */
  public static final int shape_face_selected_bg = 0x7f0802ab;
  
  public static final int shape_face_unselect_bg = 0x7f0802ac;
  
  public static final int shape_fdf1f1_rec2 = 0x7f0802ad;
  
  public static final int shape_fee9e9_rec5_solid = 0x7f0802ae;
  
  public static final int shape_fff_rec8_solid = 0x7f0802af;
  
  public static final int shape_gray_cd_round_solid = 0x7f0802b0;
  
  public static final int shape_gray_dot = 0x7f0802b1;
  
  public static final int shape_gray_f4f5f6_rec2_solid = 0x7f0802b2;
  
  public static final int shape_gray_green_round_solid = 0x7f0802b3;
  
  public static final int shape_gray_outline = 0x7f0802b4;
  
  public static final int shape_gray_round_solid = 0x7f0802b5;
  
  public static final int shape_gray_stroke = 0x7f0802b6;
  
  public static final int shape_gray_theme = 0x7f0802b7;
  
  public static final int shape_indicator_select = 0x7f0802b8;
  
  public static final int shape_indicator_unselect = 0x7f0802b9;
  
  public static final int shape_latest_exercise_bg = 0x7f0802ba;
  
  public static final int shape_light_gray_round_solid = 0x7f0802bb;
  
  public static final int shape_login_button_bg = 0x7f0802bc;
  
  public static final int shape_main_camp_bg = 0x7f0802bd;
  
  public static final int shape_marquee_bg = 0x7f0802be;
  
  public static final int shape_material_export_bg = 0x7f0802bf;
  
  public static final int shape_material_vip_ads_bg = 0x7f0802c0;
  
  public static final int shape_message_bgm = 0x7f0802c1;
  
  public static final int shape_mine_gray_novip = 0x7f0802c2;
  
  public static final int shape_mine_gray_vip = 0x7f0802c3;
  
  public static final int shape_must_see_bg = 0x7f0802c4;
  
  public static final int shape_part2_answer_content = 0x7f0802c5;
  
  public static final int shape_part_tip = 0x7f0802c6;
  
  public static final int shape_pay_vip_btn = 0x7f0802c7;
  
  public static final int shape_pop_bgm = 0x7f0802c8;
  
  public static final int shape_privileges_content_point = 0x7f0802c9;
  
  public static final int shape_red_circle = 0x7f0802ca;
  
  public static final int shape_red_circle_notice = 0x7f0802cb;
  
  public static final int shape_red_fc4848_round_solid = 0x7f0802cc;
  
  public static final int shape_red_round_solid = 0x7f0802cd;
  
  public static final int shape_round_black_bg = 0x7f0802ce;
  
  public static final int shape_side_bar_bg = 0x7f0802cf;
  
  public static final int shape_splash_black_rec = 0x7f0802d0;
  
  public static final int shape_theme_rec = 0x7f0802d1;
  
  public static final int shape_theme_rec2_solid = 0x7f0802d2;
  
  public static final int shape_theme_rec4 = 0x7f0802d3;
  
  public static final int shape_theme_rec6 = 0x7f0802d4;
  
  public static final int shape_theme_round_solid = 0x7f0802d5;
  
  public static final int shape_theme_stroke = 0x7f0802d6;
  
  public static final int shape_tip_pop = 0x7f0802d7;
  
  public static final int shape_toast_bg = 0x7f0802d8;
  
  public static final int shape_top_rec12_white_solid = 0x7f0802d9;
  
  public static final int shape_transparent_white_bg = 0x7f0802da;
  
  public static final int shape_user_flag_bg = 0x7f0802db;
  
  public static final int shape_vip_ads_bg = 0x7f0802dc;
  
  public static final int shape_vip_service_btn = 0x7f0802dd;
  
  public static final int shape_white_rec = 0x7f0802de;
  
  public static final int shape_white_rec13_solid = 0x7f0802df;
  
  public static final int shape_white_round_solid = 0x7f0802e0;
  
  /**
   * shape_write_argument_flag closes the shape_ run at 0x7f0802e1. Counting from
   * shape_35322f_round_bg at 0x7f08027f, the run holds 737 - 639 + 1 = 99 fields.
   */
  public static final int shape_write_argument_flag = 0x7f0802e1;
  
  public static final int share_normal_gray = 0x7f0802e2;
  
  public static final int share_normal_white = 0x7f0802e3;
  
  public static final int share_wechat_circle_icon = 0x7f0802e4;
  
  public static final int share_wechat_icon = 0x7f0802e5;
  
  /**
   * sign_audio_pause sorts before sign_audio_play because 'a' precedes 'l' in the second letter of
   * the last word, giving 0x7f0802e6 and 0x7f0802e7.
   */
  public static final int sign_audio_pause = 0x7f0802e6;
  
  public static final int sign_audio_play = 0x7f0802e7;
  
  public static final int single_download = 0x7f0802e8;
  
  public static final int single_list_play_icon = 0x7f0802e9;
  
  public static final int single_more_icon = 0x7f0802ea;
  
  public static final int single_pause_icon = 0x7f0802eb;
  
  public static final int single_pause_white = 0x7f0802ec;
  
  public static final int single_play_icon = 0x7f0802ed;
  
  public static final int single_play_next = 0x7f0802ee;
  
  public static final int single_play_white = 0x7f0802ef;
  
  public static final int single_share = 0x7f0802f0;
  
  public static final int small_video_close_icon = 0x7f0802f1;
  
  public static final int speak_free_bg = 0x7f0802f2;
  
  public static final int speaking_bg = 0x7f0802f3;
  
  /**
   * The superplayer_ names form one run from 0x7f0802f4 to 0x7f080313, which is 787 - 756 + 1 = 32
   * fields.
   */
  public static final int superplayer_biz_video_progressbar = 0x7f0802f4;
  
  public static final int superplayer_bottom_shadow = 0x7f0802f5;
  
  public static final int superplayer_btn_back_play = 0x7f0802f6;
  
  public static final int superplayer_gray_thumb = 0x7f0802f7;
  
  public static final int superplayer_gray_track = 0x7f0802f8;
  
  public static final int superplayer_green_thumb = 0x7f0802f9;
  
  public static final int superplayer_green_track = 0x7f0802fa;
  
  public static final int superplayer_ic_danmuku_off = 0x7f0802fb;
  
  public static final int superplayer_ic_danmuku_on = 0x7f0802fc;
  
  public static final int superplayer_ic_float_close = 0x7f0802fd;
  
  public static final int superplayer_ic_light_max = 0x7f0802fe;
  
  public static final int superplayer_ic_light_min = 0x7f0802ff;
  
  public static final int superplayer_ic_play = 0x7f080300;
  
  public static final int superplayer_ic_player_lock = 0x7f080301;
  
  public static final int superplayer_ic_player_unlock = 0x7f080302;
  
  public static final int superplayer_ic_replay = 0x7f080303;
  
  public static final int superplayer_ic_vod_cover_top = 0x7f080304;
  
  public static final int superplayer_ic_vod_fullscreen = 0x7f080305;
  
  public static final int superplayer_ic_vod_more_normal = 0x7f080306;
  
  public static final int superplayer_ic_vod_pause_normal = 0x7f080307;
  
  public static final int superplayer_ic_vod_play_normal = 0x7f080308;
  
  public static final int superplayer_ic_vod_snapshot_normal = 0x7f080309;
  
  public static final int superplayer_ic_vod_thumb = 0x7f08030a;
  
  public static final int superplayer_ic_volume_max = 0x7f08030b;
  
  public static final int superplayer_ic_volume_min = 0x7f08030c;
  
  public static final int superplayer_layer_list_progress_bar = 0x7f08030d;
  
  public static final int superplayer_laylist_vod_video_progress = 0x7f08030e;
  
  public static final int superplayer_shape_round_bg = 0x7f08030f;
  
  public static final int superplayer_shape_vtt_text_bg = 0x7f080310;
  
  public static final int superplayer_thumb = 0x7f080311;
  
  public static final int superplayer_top_shadow = 0x7f080312;
  
  public static final int superplayer_track = 0x7f080313;
  
  /**
   * switch_off precedes switch_on, and both precede switch_thumb_off because 'o' sorts before 't'.
   * They hold 0x7f080314, 0x7f080315 and 0x7f080316.
   */
  public static final int switch_off = 0x7f080314;
  
  public static final int switch_on = 0x7f080315;
  
  public static final int switch_thumb_off = 0x7f080316;
  
  public static final int switch_thumb_on = 0x7f080317;
  
  public static final int talking_phone = 0x7f080318;
  
  public static final int talking_voice = 0x7f080319;
  
  public static final int test_custom_background = 0x7f08031a;
  
  /**
   * text is both a complete name and the stem of text_border, text_select and text_white, which
   * follow it at 0x7f08031c to 0x7f08031e.
   */
  public static final int text = 0x7f08031b;
  
  public static final int text_border = 0x7f08031c;
  
  public static final int text_select = 0x7f08031d;
  
  public static final int text_white = 0x7f08031e;
  
  public static final int theme_block_icon = 0x7f08031f;
  
  public static final int tip_notice_icon = 0x7f080320;
  
  public static final int title_bar_back = 0x7f080321;
  
  public static final int tooltip_frame_dark = 0x7f080322;
  
  public static final int tooltip_frame_light = 0x7f080323;
  
  /**
   * Each train_ name that has a _select form is followed directly by it. train_book is 0x7f080324
   * and train_book_select is 0x7f080325, and the same holds for course, record and user.
   */
  public static final int train_book = 0x7f080324;
  
  public static final int train_book_select = 0x7f080325;
  
  public static final int train_course = 0x7f080326;
  
  public static final int train_course_select = 0x7f080327;
  
  public static final int train_notify = 0x7f080328;
  
  public static final int train_practice_icon = 0x7f080329;
  
  public static final int train_record = 0x7f08032a;
  
  public static final int train_record_select = 0x7f08032b;
  
  public static final int train_result_top_bg = 0x7f08032c;
  
  public static final int train_test_icon = 0x7f08032d;
  
  public static final int train_type_bg = 0x7f08032e;
  
  public static final int train_user = 0x7f08032f;
  
  public static final int train_user_select = 0x7f080330;
  
  public static final int trans_bg = 0x7f080331;
  
  public static final int triangle_down = 0x7f080332;
  
  public static final int ts_ic_default_video_img = 0x7f080333;
  
  public static final int type_change = 0x7f080334;
  
  /**
   * The ucrop_ names run from 0x7f080335 to 0x7f080349. Each name with an _unselected form has it
   * right after the base, as with ucrop_ic_crop followed by ucrop_ic_crop_unselected.
   */
  public static final int ucrop_crop = 0x7f080335;
  
  public static final int ucrop_gallery_bg = 0x7f080336;
  
  public static final int ucrop_gallery_current = 0x7f080337;
  
  public static final int ucrop_ic_angle = 0x7f080338;
  
  public static final int ucrop_ic_crop = 0x7f080339;
  
  public static final int ucrop_ic_crop_unselected = 0x7f08033a;
  
  public static final int ucrop_ic_cross = 0x7f08033b;
  
  public static final int ucrop_ic_done = 0x7f08033c;
  
  public static final int ucrop_ic_next = 0x7f08033d;
  
  public static final int ucrop_ic_reset = 0x7f08033e;
  
  public static final int ucrop_ic_rotate = 0x7f08033f;
  
  public static final int ucrop_ic_rotate_unselected = 0x7f080340;
  
  public static final int ucrop_ic_scale = 0x7f080341;
  
  public static final int ucrop_ic_scale_unselected = 0x7f080342;
  
  public static final int ucrop_rotate = 0x7f080343;
  
  public static final int ucrop_scale = 0x7f080344;
  
  public static final int ucrop_shadow_upside = 0x7f080345;
  
  public static final int ucrop_vector_ic_crop = 0x7f080346;
  
  public static final int ucrop_vector_loader = 0x7f080347;
  
  public static final int ucrop_vector_loader_animated = 0x7f080348;
  
  public static final int ucrop_wrapper_controls_shape = 0x7f080349;
  
  /**
   * umcsdk_load_dot_white precedes the umeng_ names because the third letters decide, and 'c'
   * sorts before 'e'.
   */
  public static final int umcsdk_load_dot_white = 0x7f08034a;
  
  public static final int umeng_socialize_back_icon = 0x7f08034b;
  
  public static final int umeng_socialize_btn_bg = 0x7f08034c;
  
  public static final int umeng_socialize_copy = 0x7f08034d;
  
  public static final int umeng_socialize_copyurl = 0x7f08034e;
  
  public static final int umeng_socialize_delete = 0x7f08034f;
  
  public static final int umeng_socialize_edit_bg = 0x7f080350;
  
  public static final int umeng_socialize_fav = 0x7f080351;
  
  public static final int umeng_socialize_menu_default = 0x7f080352;
  
  public static final int umeng_socialize_more = 0x7f080353;
  
  public static final int umeng_socialize_share_music = 0x7f080354;
  
  public static final int umeng_socialize_share_video = 0x7f080355;
  
  public static final int umeng_socialize_share_web = 0x7f080356;
  
  public static final int umeng_socialize_wechat = 0x7f080357;
  
  public static final int umeng_socialize_wxcircle = 0x7f080358;
  
  /**
   * unread_icon follows the umeng_ names because at the second character 'm' sorts before 'n'.
   */
  public static final int unread_icon = 0x7f080359;
  
  public static final int video_play_img = 0x7f08035a;
  
  public static final int video_speed_fast_forward = 0x7f08035b;
  
  public static final int view_original_image_border = 0x7f08035c;
  
  public static final int vip_ads_bg = 0x7f08035d;
  
  public static final int vip_buy_button_bg = 0x7f08035e;
  
  public static final int vip_clock_icon = 0x7f08035f;
  
  public static final int vip_discount_tip_icon = 0x7f080360;
  
  public static final int vip_price_bg = 0x7f080361;
  
  public static final int vip_tab_normal = 0x7f080362;
  
  public static final int vip_tab_selected = 0x7f080363;
  
  public static final int voice_btn_selector = 0x7f080364;
  
  /**
   * voice_msg_playing_1 to voice_msg_playing_3 come before voice_msg_playing_left_1, since '1'
   * (0x31) sorts before 'l' (0x6c). Each numbered trio is consecutive, so voice_msg_playing_left_1
   * + 2 = 0x7f080368 + 2 = 0x7f08036a, which is voice_msg_playing_left_3.
   */
  public static final int voice_msg_playing_1 = 0x7f080365;
  
  public static final int voice_msg_playing_2 = 0x7f080366;
  
  public static final int voice_msg_playing_3 = 0x7f080367;
  
  public static final int voice_msg_playing_left_1 = 0x7f080368;
  
  public static final int voice_msg_playing_left_2 = 0x7f080369;
  
  public static final int voice_msg_playing_left_3 = 0x7f08036a;
  
  public static final int voice_msg_playing_right_1 = 0x7f08036b;
  
  public static final int voice_msg_playing_right_2 = 0x7f08036c;
  
  public static final int voice_msg_playing_right_3 = 0x7f08036d;
  
  /**
   * volume and volume_off are 0x7f08036e and 0x7f08036f. vp_indicator follows them because at the
   * second character 'o' sorts before 'p'.
   */
  public static final int volume = 0x7f08036e;
  
  public static final int volume_off = 0x7f08036f;
  
  public static final int vp_indicator = 0x7f080370;
  
  public static final int warn_icon = 0x7f080371;
  
  public static final int web_explorer = 0x7f080372;
  
  public static final int web_link_icon = 0x7f080373;
  
  public static final int wechat_img = 0x7f080374;
  
  public static final int write_free_bg = 0x7f080375;
  
  public static final int writing_bg = 0x7f080376;
  
  /**
   * The ysf_ names start here at 0x7f080377, which is 887 in the low half, and fill the rest of
   * the class down to 0x7f0804c1. That is 1217 - 887 + 1 = 331 fields, more than a quarter of the
   * 1211.
   */
  public static final int ysf_action_bar_icon_transparent = 0x7f080377;
  
  /**
   * ysf_amplitude_1 to ysf_amplitude_6 are consecutive, and ysf_amplitude_list follows them
   * because '6' sorts before 'l'. So ysf_amplitude_1 + (n - 1) is ysf_amplitude_n only for n from
   * 1 to 6; n = 7 gives 0x7f08037e, the _list name.
   */
  public static final int ysf_amplitude_1 = 0x7f080378;
  
  public static final int ysf_amplitude_2 = 0x7f080379;
  
  public static final int ysf_amplitude_3 = 0x7f08037a;
  
  public static final int ysf_amplitude_4 = 0x7f08037b;
  
  public static final int ysf_amplitude_5 = 0x7f08037c;
  
  public static final int ysf_amplitude_6 = 0x7f08037d;
  
  public static final int ysf_amplitude_list = 0x7f08037e;
  
  /**
   * ysf_audio_animation_list_left precedes its numbered forms _left_1 to _left_3 by the prefix
   * rule. The right-hand set repeats the same layout starting at 0x7f080383.
   */
  public static final int ysf_audio_animation_list_left = 0x7f08037f;
  
  public static final int ysf_audio_animation_list_left_1 = 0x7f080380;
  
  public static final int ysf_audio_animation_list_left_2 = 0x7f080381;
  
  public static final int ysf_audio_animation_list_left_3 = 0x7f080382;
  
  public static final int ysf_audio_animation_list_right = 0x7f080383;
  
  public static final int ysf_audio_animation_list_right_1 = 0x7f080384;
  
  public static final int ysf_audio_animation_list_right_2 = 0x7f080385;
  
  public static final int ysf_audio_animation_list_right_3 = 0x7f080386;
  
  public static final int ysf_audio_record_end = 0x7f080387;
  
  public static final int ysf_back_evaluator_gradient = 0x7f080388;
  
  /**
   * score_down_hand and sorce_up_hand are used as they stand. The score name sorts first because
   * 'c' precedes 'o' at the second letter of that word, giving 0x7f080389 and 0x7f08038a.
   */
  public static final int ysf_back_evaluator_score_down_hand = 0x7f080389;
  
  public static final int ysf_back_evaluator_sorce_up_hand = 0x7f08038a;
  
  public static final int ysf_back_evaluator_star = 0x7f08038b;
  
  public static final int ysf_back_img_msg = 0x7f08038c;
  
  public static final int ysf_back_new_message_label = 0x7f08038d;
  
  public static final int ysf_bg_bot_dialog_cancel = 0x7f08038e;
  
  public static final int ysf_bg_bot_product_detail_dialog = 0x7f08038f;
  
  public static final int ysf_bg_product_tag_item = 0x7f080390;
  
  public static final int ysf_btn_blue_bg_selector = 0x7f080391;
  
  public static final int ysf_btn_circle_back = 0x7f080392;
  
  public static final int ysf_btn_robot_bg_selector = 0x7f080393;
  
  public static final int ysf_btn_unenable_back = 0x7f080394;
  
  public static final int ysf_btn_white_blue_bg_selector = 0x7f080395;
  
  public static final int ysf_btn_white_round_bg = 0x7f080396;
  
  public static final int ysf_btn_white_round_top_bg = 0x7f080397;
  
  public static final int ysf_circle_shape_bg = 0x7f080398;
  
  public static final int ysf_def_avatar_staff = 0x7f080399;
  
  public static final int ysf_def_avatar_user = 0x7f08039a;
  
  /**
   * ysf_default_shop_logo_dark comes first, then _dark1, then _light: the bare name, then its
   * one-character extension, then 'l' after 'd'. The ids are 0x7f08039b to 0x7f08039d.
   */
  public static final int ysf_default_shop_logo_dark = 0x7f08039b;
  
  public static final int ysf_default_shop_logo_dark1 = 0x7f08039c;
  
  public static final int ysf_default_shop_logo_light = 0x7f08039d;
  
  public static final int ysf_dialog_bg = 0x7f08039e;
  
  public static final int ysf_dialog_double_btn_left_bg_selector = 0x7f08039f;
  
  public static final int ysf_dialog_double_btn_right_bg_selector = 0x7f0803a0;
  
  public static final int ysf_dialog_item_bottom_selector = 0x7f0803a1;
  
  public static final int ysf_dialog_item_middle_selector = 0x7f0803a2;
  
  public static final int ysf_dialog_item_single_selector = 0x7f0803a3;
  
  public static final int ysf_dialog_item_top_selector = 0x7f0803a4;
  
  public static final int ysf_emoji_ck_bg = 0x7f0803a5;
  
  public static final int ysf_emoji_del = 0x7f0803a6;
  
  public static final int ysf_emoji_icon = 0x7f0803a7;
  
  public static final int ysf_emoji_icon_inactive = 0x7f0803a8;
  
  public static final int ysf_emoji_item_selector = 0x7f0803a9;
  
  public static final int ysf_evaluation_bubble_btn_submit_bg_selector = 0x7f0803aa;
  
  public static final int ysf_evaluation_button_bg = 0x7f0803ab;
  
  public static final int ysf_evaluation_common = 0x7f0803ac;
  
  public static final int ysf_evaluation_dialog_btn_submit_bg_selector = 0x7f0803ad;
  
  public static final int ysf_evaluation_dialog_header = 0x7f0803ae;
  
  public static final int ysf_evaluation_dialog_select_text_bg = 0x7f0803af;
  
  public static final int ysf_evaluation_dialog_select_text_bg_selector = 0x7f0803b0;
  
  public static final int ysf_evaluation_dissatisfied = 0x7f0803b1;
  
  public static final int ysf_evaluation_hand_down_select = 0x7f0803b2;
  
  public static final int ysf_evaluation_hand_down_unselect = 0x7f0803b3;
  
  public static final int ysf_evaluation_hand_up_select = 0x7f0803b4;
  
  public static final int ysf_evaluation_hand_up_unselect = 0x7f0803b5;
  
  public static final int ysf_evaluation_remark_border = 0x7f0803b6;
  
  public static final int ysf_evaluation_robot_tag_bg_selector = 0x7f0803b7;
  
  public static final int ysf_evaluation_satisfied = 0x7f0803b8;
  
  public static final int ysf_evaluation_star_complete_dark = 0x7f0803b9;
  
  public static final int ysf_evaluation_star_complete_dark1 = 0x7f0803ba;
  
  public static final int ysf_evaluation_star_complete_light = 0x7f0803bb;
  
  public static final int ysf_evaluation_star_disabled_dark = 0x7f0803bc;
  
  public static final int ysf_evaluation_star_disabled_light = 0x7f0803bd;
  
  public static final int ysf_evaluation_star_enabled_dark = 0x7f0803be;
  
  public static final int ysf_evaluation_star_enabled_dark1 = 0x7f0803bf;
  
  public static final int ysf_evaluation_star_enabled_light = 0x7f0803c0;
  
  /**
   * The two _star_level_list_ names sit after every _star_enabled_ name because 'l' sorts after
   * 'e'. Dark again precedes light, at 0x7f0803c1 and then 0x7f0803c2.
   */
  public static final int ysf_evaluation_star_level_list_dark = 0x7f0803c1;
  
  public static final int ysf_evaluation_star_level_list_light = 0x7f0803c2;
  
  public static final int ysf_evaluation_star_select = 0x7f0803c3;
  
  public static final int ysf_evaluation_star_unselect = 0x7f0803c4;
  
  public static final int ysf_evaluation_tag_bg_selector = 0x7f0803c5;
  
  public static final int ysf_evaluation_very_dissatisfied = 0x7f0803c6;
  
  public static final int ysf_evaluation_very_satisfied = 0x7f0803c7;
  
  public static final int ysf_evaluator_back_solve = 0x7f0803c8;
  
  public static final int ysf_evaluator_btn_first_bg = 0x7f0803c9;
  
  public static final int ysf_file_back_bg = 0x7f0803ca;
  
  public static final int ysf_file_btn_bg = 0x7f0803cb;
  
  public static final int ysf_file_download_progress_bar = 0x7f0803cc;
  
  public static final int ysf_file_emptyimg = 0x7f0803cd;
  
  public static final int ysf_file_folder_style_new = 0x7f0803ce;
  
  public static final int ysf_file_folder_style_yellow = 0x7f0803cf;
  
  public static final int ysf_file_style_blue = 0x7f0803d0;
  
  public static final int ysf_file_up = 0x7f0803d1;
  
  public static final int ysf_holder_event_btn_bg = 0x7f0803d2;
  
  public static final int ysf_holder_video_shadow = 0x7f0803d3;
  
  public static final int ysf_horizontal_refresh = 0x7f0803d4;
  
  public static final int ysf_human_service_dark1 = 0x7f0803d5;
  
  public static final int ysf_human_service_light = 0x7f0803d6;
  
  public static final int ysf_ic_action_album = 0x7f0803d7;
  
  public static final int ysf_ic_action_camera = 0x7f0803d8;
  
  public static final int ysf_ic_action_evaluation = 0x7f0803d9;
  
  public static final int ysf_ic_action_pick_file = 0x7f0803da;
  
  public static final int ysf_ic_action_query_product = 0x7f0803db;
  
  public static final int ysf_ic_action_quit = 0x7f0803dc;
  
  public static final int ysf_ic_action_select_video = 0x7f0803dd;
  
  public static final int ysf_ic_action_take_video = 0x7f0803de;
  
  public static final int ysf_ic_add_white = 0x7f0803df;
  
  public static final int ysf_ic_annex_icon = 0x7f0803e0;
  
  public static final int ysf_ic_announcement_icon = 0x7f0803e1;
  
  public static final int ysf_ic_arrow_drop_down_white_24dp = 0x7f0803e2;
  
  public static final int ysf_ic_arrow_right = 0x7f0803e3;
  
  public static final int ysf_ic_bot_address = 0x7f0803e4;
  
  public static final int ysf_ic_bot_logistic = 0x7f0803e5;
  
  public static final int ysf_ic_bot_logistic_selector = 0x7f0803e6;
  
  public static final int ysf_ic_bot_order = 0x7f0803e7;
  
  public static final int ysf_ic_bot_shop = 0x7f0803e8;
  
  public static final int ysf_ic_bot_status = 0x7f0803e9;
  
  /**
   * ysf_ic_bot_status is followed by _status_fail and _status_success: the bare name first, then
   * 'f' before 's', giving 0x7f0803e9 to 0x7f0803eb.
   */
  public static final int ysf_ic_bot_status_fail = 0x7f0803ea;
  
  public static final int ysf_ic_bot_status_success = 0x7f0803eb;
  
  public static final int ysf_ic_cameras_select = 0x7f0803ec;
  
  public static final int ysf_ic_change = 0x7f0803ed;
  
  public static final int ysf_ic_check_white_18dp = 0x7f0803ee;
  
  public static final int ysf_ic_close_orange_icon = 0x7f0803ef;
  
  public static final int ysf_ic_copy_query_product = 0x7f0803f0;
  
  public static final int ysf_ic_default_video_img = 0x7f0803f1;
  
  public static final int ysf_ic_delete = 0x7f0803f2;
  
  public static final int ysf_ic_delete_right_icon = 0x7f0803f3;
  
  public static final int ysf_ic_dialog_close = 0x7f0803f4;
  
  public static final int ysf_ic_emoji_loading = 0x7f0803f5;
  
  public static final int ysf_ic_empty = 0x7f0803f6;
  
  public static final int ysf_ic_evaluator_down_hand_select = 0x7f0803f7;
  
  public static final int ysf_ic_evaluator_down_hand_unselect = 0x7f0803f8;
  
  public static final int ysf_ic_evaluator_star_select = 0x7f0803f9;
  
  public static final int ysf_ic_evaluator_star_unselect = 0x7f0803fa;
  
  public static final int ysf_ic_evaluator_up_hand_select = 0x7f0803fb;
  
  public static final int ysf_ic_evaluator_up_hand_unselect = 0x7f0803fc;
  
  public static final int ysf_ic_failed = 0x7f0803fd;
  
  public static final int ysf_ic_file_download_stop = 0x7f0803fe;
  
  public static final int ysf_ic_gif = 0x7f0803ff;
  
  public static final int ysf_ic_img_msg_back = 0x7f080400;
  
  public static final int ysf_ic_input_bottom_add = 0x7f080401;
  
  public static final int ysf_ic_input_bottom_img_and_video = 0x7f080402;
  
  public static final int ysf_ic_input_emoji_back = 0x7f080403;
  
  public static final int ysf_ic_input_keyboard_back = 0x7f080404;
  
  public static final int ysf_ic_input_voice_back = 0x7f080405;
  
  public static final int ysf_ic_leave_message_arrow = 0x7f080406;
  
  public static final int ysf_ic_leave_msg_success = 0x7f080407;
  
  /**
   * ysf_ic_menu_close_dark is followed by _dark1 and then _dark_disabled, because '1' (0x31) sorts
   * before '_' (0x5f). _dark_selector ends the dark set at 0x7f08040b, since 'd' sorts before 's'.
   */
  public static final int ysf_ic_menu_close_dark = 0x7f080408;
  
  public static final int ysf_ic_menu_close_dark1 = 0x7f080409;
  
  public static final int ysf_ic_menu_close_dark_disabled = 0x7f08040a;
  
  public static final int ysf_ic_menu_close_dark_selector = 0x7f08040b;
  
  public static final int ysf_ic_menu_close_light = 0x7f08040c;
  
  public static final int ysf_ic_menu_close_light_disabled = 0x7f08040d;
  
  public static final int ysf_ic_menu_close_light_selector = 0x7f08040e;
  
  public static final int ysf_ic_menu_more_dark = 0x7f08040f;
  
  public static final int ysf_ic_menu_more_light = 0x7f080410;
  
  public static final int ysf_ic_network_error = 0x7f080411;
  
  public static final int ysf_ic_photo_camera_white_24dp = 0x7f080412;
  
  public static final int ysf_ic_play_circle_outline_white_48dp = 0x7f080413;
  
  public static final int ysf_ic_popup_video_back = 0x7f080414;
  
  public static final int ysf_ic_preview_radio_off = 0x7f080415;
  
  public static final int ysf_ic_preview_radio_on = 0x7f080416;
  
  public static final int ysf_ic_progress_grey = 0x7f080417;
  
  public static final int ysf_ic_progress_white = 0x7f080418;
  
  public static final int ysf_ic_robot_arrow_right = 0x7f080419;
  
  public static final int ysf_ic_robot_check_parent_back = 0x7f08041a;
  
  public static final int ysf_ic_robot_query_product_empty = 0x7f08041b;
  
  public static final int ysf_ic_robot_quick_entry_balance = 0x7f08041c;
  
  public static final int ysf_ic_robot_quick_entry_bill = 0x7f08041d;
  
  public static final int ysf_ic_robot_quick_entry_content = 0x7f08041e;
  
  public static final int ysf_ic_robot_quick_entry_exange = 0x7f08041f;
  
  public static final int ysf_ic_robot_quick_entry_fence = 0x7f080420;
  
  public static final int ysf_ic_robot_quick_entry_figure = 0x7f080421;
  
  public static final int ysf_ic_robot_quick_entry_fire = 0x7f080422;
  
  public static final int ysf_ic_robot_quick_entry_gift = 0x7f080423;
  
  public static final int ysf_ic_robot_quick_entry_infrom = 0x7f080424;
  
  public static final int ysf_ic_robot_quick_entry_location = 0x7f080425;
  
  public static final int ysf_ic_robot_quick_entry_member = 0x7f080426;
  
  public static final int ysf_ic_robot_quick_entry_message = 0x7f080427;
  
  public static final int ysf_ic_robot_quick_entry_price = 0x7f080428;
  
  public static final int ysf_ic_robot_quick_entry_recommend = 0x7f080429;
  
  public static final int ysf_ic_robot_quick_entry_return = 0x7f08042a;
  
  public static final int ysf_ic_robot_quick_entry_search = 0x7f08042b;
  
  public static final int ysf_ic_robot_quick_entry_setting = 0x7f08042c;
  
  public static final int ysf_ic_robot_quick_entry_tier = 0x7f08042d;
  
  public static final int ysf_ic_robot_quick_entry_time = 0x7f08042e;
  
  public static final int ysf_ic_robot_quick_entry_tool = 0x7f08042f;
  
  public static final int ysf_ic_robot_useful = 0x7f080430;
  
  public static final int ysf_ic_robot_useful_selected = 0x7f080431;
  
  public static final int ysf_ic_robot_useful_selector = 0x7f080432;
  
  public static final int ysf_ic_robot_useless = 0x7f080433;
  
  public static final int ysf_ic_robot_useless_selected = 0x7f080434;
  
  public static final int ysf_ic_robot_useless_selector = 0x7f080435;
  
  public static final int ysf_ic_selected = 0x7f080436;
  
  public static final int ysf_ic_tigger_btn_transparent = 0x7f080437;
  
  public static final int ysf_ic_urge_back = 0x7f080438;
  
  public static final int ysf_ic_urge_back_en = 0x7f080439;
  
  public static final int ysf_ic_video_pause_btn_back = 0x7f08043a;
  
  public static final int ysf_ic_video_record_back = 0x7f08043b;
  
  public static final int ysf_ic_video_record_send = 0x7f08043c;
  
  public static final int ysf_ic_video_record_start = 0x7f08043d;
  
  public static final int ysf_ic_video_record_stop = 0x7f08043e;
  
  public static final int ysf_ic_video_start_back = 0x7f08043f;
  
  public static final int ysf_ic_video_start_btn_back = 0x7f080440;
  
  public static final int ysf_ic_watch_video_finish_back = 0x7f080441;
  
  public static final int ysf_ic_work_sheet_detail_fold = 0x7f080442;
  
  public static final int ysf_ic_work_sheet_detail_unfold = 0x7f080443;
  
  /**
   * Every ysf_ic_ name, ending with ysf_ic_work_sheet_detail_unfold at 0x7f080443, precedes
   * ysf_icon_download_pause at 0x7f080444. The reason is the same as for exo_ic_ and exo_icon_:
   * '_' sorts before 'o'.
   */
  public static final int ysf_icon_download_pause = 0x7f080444;
  
  public static final int ysf_icon_download_resume = 0x7f080445;
  
  public static final int ysf_image_placeholder_fail = 0x7f080446;
  
  public static final int ysf_image_placeholder_grey = 0x7f080447;
  
  public static final int ysf_image_placeholder_loading = 0x7f080448;
  
  public static final int ysf_input_bg = 0x7f080449;
  
  public static final int ysf_input_bottom_add_blue = 0x7f08044a;
  
  public static final int ysf_item_bg_selector = 0x7f08044b;
  
  public static final int ysf_item_product_reselect_back = 0x7f08044c;
  
  public static final int ysf_leave_msg_add_back = 0x7f08044d;
  
  public static final int ysf_leave_msg_bg_gray = 0x7f08044e;
  
  public static final int ysf_leave_msg_item_back = 0x7f08044f;
  
  public static final int ysf_leave_msg_select_photo_default_back = 0x7f080450;
  
  public static final int ysf_left_circle_rectangle = 0x7f080451;
  
  public static final int ysf_list_selector = 0x7f080452;
  
  public static final int ysf_list_transparent_selector = 0x7f080453;
  
  public static final int ysf_menu_panel_background = 0x7f080454;
  
  /**
   * The file-type icon names sort by their suffix letters, from _doc to _zip, at 0x7f080455 to
   * 0x7f080460. ysf_message_file_icon_unknown_preview follows _unknown by the prefix rule.
   */
  public static final int ysf_message_file_icon_doc = 0x7f080455;
  
  public static final int ysf_message_file_icon_jpg = 0x7f080456;
  
  public static final int ysf_message_file_icon_key = 0x7f080457;
  
  public static final int ysf_message_file_icon_mp3 = 0x7f080458;
  
  public static final int ysf_message_file_icon_mp4 = 0x7f080459;
  
  public static final int ysf_message_file_icon_pdf = 0x7f08045a;
  
  public static final int ysf_message_file_icon_ppt = 0x7f08045b;
  
  public static final int ysf_message_file_icon_txt = 0x7f08045c;
  
  public static final int ysf_message_file_icon_unknown = 0x7f08045d;
  
  public static final int ysf_message_file_icon_unknown_preview = 0x7f08045e;
  
  public static final int ysf_message_file_icon_xls = 0x7f08045f;
  
  public static final int ysf_message_file_icon_zip = 0x7f080460;
  
  /**
   * The _new_icon_ names follow all the _icon_ names because 'i' sorts before 'n', and they run
   * from 0x7f080461 to 0x7f080468.
   */
  public static final int ysf_message_file_new_icon_jpg = 0x7f080461;
  
  public static final int ysf_message_file_new_icon_mp3 = 0x7f080462;
  
  public static final int ysf_message_file_new_icon_mp4 = 0x7f080463;
  
  public static final int ysf_message_file_new_icon_pdf = 0x7f080464;
  
  public static final int ysf_message_file_new_icon_ppt = 0x7f080465;
  
  public static final int ysf_message_file_new_icon_unknown = 0x7f080466;
  
  public static final int ysf_message_file_new_icon_word = 0x7f080467;
  
  public static final int ysf_message_file_new_icon_xls = 0x7f080468;
  
  public static final int ysf_message_image_cover_left = 0x7f080469;
  
  public static final int ysf_message_image_cover_left_pressed = 0x7f08046a;
  
  public static final int ysf_message_image_cover_right = 0x7f08046b;
  
  public static final int ysf_message_image_cover_right_pressed = 0x7f08046c;
  
  public static final int ysf_message_input_edit_text = 0x7f08046d;
  
  public static final int ysf_message_input_edit_text_default = 0x7f08046e;
  
  public static final int ysf_message_input_edit_text_disabled = 0x7f08046f;
  
  public static final int ysf_message_input_emotion = 0x7f080470;
  
  public static final int ysf_message_input_emotion_pressed = 0x7f080471;
  
  public static final int ysf_message_input_keyboard = 0x7f080472;
  
  public static final int ysf_message_input_keyboard_pressed = 0x7f080473;
  
  public static final int ysf_message_input_plus = 0x7f080474;
  
  public static final int ysf_message_input_plus_pressed = 0x7f080475;
  
  public static final int ysf_message_input_record_selector = 0x7f080476;
  
  public static final int ysf_message_input_voice_normal = 0x7f080477;
  
  public static final int ysf_message_input_voice_pressed = 0x7f080478;
  
  public static final int ysf_message_item_clickable_item_indicator = 0x7f080479;
  
  public static final int ysf_message_item_round_bg = 0x7f08047a;
  
  public static final int ysf_message_left_bg_no_padding_selector = 0x7f08047b;
  
  public static final int ysf_message_notification_bg = 0x7f08047c;
  
  public static final int ysf_message_plus_photo_normal = 0x7f08047d;
  
  public static final int ysf_message_plus_photo_pressed = 0x7f08047e;
  
  public static final int ysf_message_plus_photo_selector = 0x7f08047f;
  
  public static final int ysf_message_quick_entry_item_bg = 0x7f080480;
  
  public static final int ysf_message_right_bg_no_padding_selector = 0x7f080481;
  
  public static final int ysf_message_robot_answer_evaluation_bg = 0x7f080482;
  
  public static final int ysf_message_separator_left = 0x7f080483;
  
  public static final int ysf_message_separator_right = 0x7f080484;
  
  public static final int ysf_message_unread_news_icon_normal = 0x7f080485;
  
  public static final int ysf_message_unread_news_icon_pressed = 0x7f080486;
  
  public static final int ysf_message_unread_news_icon_selector = 0x7f080487;
  
  public static final int ysf_message_view_bottom = 0x7f080488;
  
  public static final int ysf_moon_page_selected = 0x7f080489;
  
  public static final int ysf_moon_page_unselected = 0x7f08048a;
  
  public static final int ysf_msg_back_left_selector = 0x7f08048b;
  
  /**
   * ysf_msg_blue_back_right and its _press form precede ysf_msg_blue_back_rigth_selector, which is
   * used as it stands, because at the fourth letter of that word 'h' sorts before 't'. They take
   * 0x7f08048c to 0x7f08048e.
   */
  public static final int ysf_msg_blue_back_right = 0x7f08048c;
  
  public static final int ysf_msg_blue_back_right_press = 0x7f08048d;
  
  public static final int ysf_msg_blue_back_rigth_selector = 0x7f08048e;
  
  public static final int ysf_msg_white_back_left = 0x7f08048f;
  
  public static final int ysf_msg_white_back_left_press = 0x7f080490;
  
  public static final int ysf_msg_white_back_no_padding_left = 0x7f080491;
  
  public static final int ysf_msg_white_back_no_padding_left_press = 0x7f080492;
  
  public static final int ysf_msg_white_back_no_padding_right = 0x7f080493;
  
  public static final int ysf_msg_white_back_no_padding_right_press = 0x7f080494;
  
  public static final int ysf_msg_white_back_right = 0x7f080495;
  
  public static final int ysf_msg_white_back_right_press = 0x7f080496;
  
  public static final int ysf_msg_white_back_right_selector = 0x7f080497;
  
  public static final int ysf_new_message_notify = 0x7f080498;
  
  public static final int ysf_photograph_close = 0x7f080499;
  
  public static final int ysf_play_audio_mode_earphone1 = 0x7f08049a;
  
  public static final int ysf_play_audio_mode_speaker1 = 0x7f08049b;
  
  public static final int ysf_progress_bar_grey = 0x7f08049c;
  
  public static final int ysf_progress_bar_white = 0x7f08049d;
  
  public static final int ysf_progress_dialog_bg = 0x7f08049e;
  
  public static final int ysf_ptr_arrow_down = 0x7f08049f;
  
  public static final int ysf_ptr_arrow_up = 0x7f0804a0;
  
  public static final int ysf_record_start = 0x7f0804a1;
  
  public static final int ysf_record_video = 0x7f0804a2;
  
  public static final int ysf_recording_alert = 0x7f0804a3;
  
  public static final int ysf_recording_background = 0x7f0804a4;
  
  public static final int ysf_recording_cancel = 0x7f0804a5;
  
  public static final int ysf_recording_mic = 0x7f0804a6;
  
  public static final int ysf_scrollbar_handle_holo_dark = 0x7f0804a7;
  
  public static final int ysf_session_list_entrance_left = 0x7f0804a8;
  
  public static final int ysf_session_list_entrance_right = 0x7f0804a9;
  
  public static final int ysf_shape_high_light_view_back = 0x7f0804aa;
  
  public static final int ysf_sticker_button_background_normal_layer_list = 0x7f0804ab;
  
  public static final int ysf_sticker_button_background_pressed_layer_list = 0x7f0804ac;
  
  public static final int ysf_tab_select_back = 0x7f0804ad;
  
  public static final int ysf_theme_button_shape = 0x7f0804ae;
  
  public static final int ysf_title_bar_back_icon = 0x7f0804af;
  
  public static final int ysf_title_bar_back_icon_white = 0x7f0804b0;
  
  public static final int ysf_title_bar_back_selector = 0x7f0804b1;
  
  public static final int ysf_title_bar_bg = 0x7f0804b2;
  
  public static final int ysf_title_bar_bg_black = 0x7f0804b3;
  
  public static final int ysf_unsupport_mime_type = 0x7f0804b4;
  
  public static final int ysf_video_capture_start_btn = 0x7f0804b5;
  
  public static final int ysf_video_capture_stop_btn = 0x7f0804b6;
  
  public static final int ysf_video_play_icon = 0x7f0804b7;
  
  public static final int ysf_video_play_icon_pressed = 0x7f0804b8;
  
  public static final int ysf_video_play_icon_selector = 0x7f0804b9;
  
  public static final int ysf_video_progress_back = 0x7f0804ba;
  
  public static final int ysf_view_holder_faq_list_item_bg = 0x7f0804bb;
  
  public static final int ysf_view_pager_indicator_selector = 0x7f0804bc;
  
  public static final int ysf_watch_video_download_progress_background = 0x7f0804bd;
  
  public static final int ysf_watch_video_download_progress_foreground = 0x7f0804be;
  
  /**
   * ysf_work_sheet_priority_urgent precedes ysf_work_sheet_priority_very_urgent because 'u' sorts
   * before 'v', giving 0x7f0804bf and 0x7f0804c0.
   */
  public static final int ysf_work_sheet_priority_urgent = 0x7f0804bf;
  
  public static final int ysf_work_sheet_priority_very_urgent = 0x7f0804c0;
  
  /**
   * Last and largest id, 0x7f0804c1, which is 2131231937 in decimal; its low half 0x04c1 is 1217.
   * Subtracting the first id gives 1217 - 7 = 1210, so there are 1211 fields. The low half could
   * rise to 0xffff before the count would reach the 0x7f08 part.
   */
  public static final int ysf_work_sheet_unread_indicator = 0x7f0804c1;
  
  /**
   * The empty private constructor is the class's only constructor, so no other class can create an
   * instance. Together with final on the class, this leaves static reads of the fields as the only
   * use.
   */
  private R$drawable() {}
}
