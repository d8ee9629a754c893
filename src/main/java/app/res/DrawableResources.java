/*
 * Maps drawable names to fixed int identifiers as public static final fields of one holder class,
 * with no methods or instance state. Callers read a field by name and get its int; nothing here
 * loads, checks or looks up a resource. Almost every field is a compile-time constant whose value
 * javac copies into each class that reads it. Two are blank finals set in the static block, so
 * they are read at run time, and the first such read from outside initializes this class. In
 * declaration order the names run alphabetically and the values strictly increase.
 */
package app.res;

/**
 * Declared final so it cannot be subclassed. No constructor is declared, so javac supplies a
 * public no-argument one, but every member is static and an instance would carry nothing.
 */
public final class DrawableResources {

    /**
     * Every value is a plain int below Integer.MAX_VALUE (2147483647) and so stays positive. The
     * largest here, 2131231450, leaves about 16.25 million of headroom before a value would
     * overflow into the negative range.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230728;
    public static final int abc_action_bar_item_background_material = 2131230729;
    public static final int abc_btn_borderless_material = 2131230730;
    public static final int abc_btn_check_material = 2131230731;
    /**
     * Values are not dense: abc_btn_check_material is 2131230731 and this is 2131230733, so
     * 2131230732 is absent from this class. Never derive one identifier by adding an offset to
     * another.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230733;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230734;
    public static final int abc_btn_colored_material = 2131230735;
    public static final int abc_btn_default_mtrl_shape = 2131230736;
    public static final int abc_btn_radio_material = 2131230737;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230739;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230740;
    /**
     * These two frames differ by one (2131230741 and 2131230742) even though their name suffixes
     * are 00001 and 00012, so a suffix says nothing about the value.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230741;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230742;
    public static final int abc_cab_background_internal_bg = 2131230743;
    public static final int abc_cab_background_top_material = 2131230744;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230745;
    public static final int abc_control_background_material = 2131230746;
    public static final int abc_dialog_material_background = 2131230747;
    public static final int abc_edit_text_material = 2131230748;
    public static final int abc_ic_ab_back_material = 2131230749;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230750;
    public static final int abc_ic_clear_material = 2131230751;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230752;
    public static final int abc_ic_go_search_api_material = 2131230753;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230754;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230755;
    public static final int abc_ic_menu_overflow_material = 2131230756;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230757;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230758;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230759;
    public static final int abc_ic_search_api_material = 2131230760;
    public static final int abc_ic_voice_search_api_material = 2131230761;
    public static final int abc_item_background_holo_dark = 2131230762;
    public static final int abc_item_background_holo_light = 2131230763;
    public static final int abc_list_divider_material = 2131230764;
    public static final int abc_list_divider_mtrl_alpha = 2131230765;
    public static final int abc_list_focused_holo = 2131230766;
    public static final int abc_list_longpressed_holo = 2131230767;
    public static final int abc_list_pressed_holo_dark = 2131230768;
    public static final int abc_list_pressed_holo_light = 2131230769;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230770;
    public static final int abc_list_selector_background_transition_holo_light = 2131230771;
    public static final int abc_list_selector_disabled_holo_dark = 2131230772;
    public static final int abc_list_selector_disabled_holo_light = 2131230773;
    public static final int abc_list_selector_holo_dark = 2131230774;
    public static final int abc_list_selector_holo_light = 2131230775;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230776;
    public static final int abc_popup_background_mtrl_mult = 2131230777;
    public static final int abc_ratingbar_indicator_material = 2131230778;
    public static final int abc_ratingbar_material = 2131230779;
    public static final int abc_ratingbar_small_material = 2131230780;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230781;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230782;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230783;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230784;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230785;
    public static final int abc_seekbar_thumb_material = 2131230786;
    public static final int abc_seekbar_tick_mark_material = 2131230787;
    public static final int abc_seekbar_track_material = 2131230788;
    public static final int abc_spinner_mtrl_am_alpha = 2131230789;
    public static final int abc_spinner_textfield_background_material = 2131230790;
    /**
     * Another jump: the entry before is 2131230790 and this one is 2131230793, so two values are
     * skipped between them.
     */
    public static final int abc_switch_thumb_material = 2131230793;
    public static final int abc_switch_track_mtrl_alpha = 2131230794;
    public static final int abc_tab_indicator_material = 2131230795;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230796;
    public static final int abc_text_cursor_material = 2131230797;
    /**
     * Three values are skipped after abc_text_cursor_material, going from 2131230797 to
     * 2131230801.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 2131230801;
    public static final int abc_textfield_default_mtrl_alpha = 2131230802;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230803;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230804;
    public static final int abc_textfield_search_material = 2131230805;
    public static final int abc_vector_test = 2131230806;
    /**
     * After the abc_ group the next value is 2131230982, which is 176 above abc_vector_test at
     * 2131230806.
     */
    public static final int ic_audiotrack_dark = 2131230982;
    public static final int ic_audiotrack_light = 2131230983;
    public static final int ic_dialog_close_dark = 2131231005;
    public static final int ic_dialog_close_light = 2131231006;
    /**
     * The sixteen collapse frames _00 to _15 run consecutively from 2131231017 to 2131231032
     * (2131231017 + 15), so here frame n equals 2131231017 + n. Nothing in this class enforces
     * that spacing, so name each frame rather than computing it if the values are ever
     * regenerated.
     */
    public static final int ic_group_collapse_00 = 2131231017;
    public static final int ic_group_collapse_01 = 2131231018;
    public static final int ic_group_collapse_02 = 2131231019;
    public static final int ic_group_collapse_03 = 2131231020;
    public static final int ic_group_collapse_04 = 2131231021;
    public static final int ic_group_collapse_05 = 2131231022;
    public static final int ic_group_collapse_06 = 2131231023;
    public static final int ic_group_collapse_07 = 2131231024;
    public static final int ic_group_collapse_08 = 2131231025;
    public static final int ic_group_collapse_09 = 2131231026;
    public static final int ic_group_collapse_10 = 2131231027;
    public static final int ic_group_collapse_11 = 2131231028;
    public static final int ic_group_collapse_12 = 2131231029;
    public static final int ic_group_collapse_13 = 2131231030;
    public static final int ic_group_collapse_14 = 2131231031;
    public static final int ic_group_collapse_15 = 2131231032;
    /**
     * The expand frames continue directly from collapse _15, with 2131231033 for _00 up to
     * 2131231048 for _15, again sixteen consecutive values.
     */
    public static final int ic_group_expand_00 = 2131231033;
    public static final int ic_group_expand_01 = 2131231034;
    public static final int ic_group_expand_02 = 2131231035;
    public static final int ic_group_expand_03 = 2131231036;
    public static final int ic_group_expand_04 = 2131231037;
    public static final int ic_group_expand_05 = 2131231038;
    public static final int ic_group_expand_06 = 2131231039;
    public static final int ic_group_expand_07 = 2131231040;
    public static final int ic_group_expand_08 = 2131231041;
    public static final int ic_group_expand_09 = 2131231042;
    public static final int ic_group_expand_10 = 2131231043;
    public static final int ic_group_expand_11 = 2131231044;
    public static final int ic_group_expand_12 = 2131231045;
    public static final int ic_group_expand_13 = 2131231046;
    public static final int ic_group_expand_14 = 2131231047;
    public static final int ic_group_expand_15 = 2131231048;
    /**
     * Each media icon is a dark/light pair with light exactly one above dark, for example pause at
     * 2131231072 and 2131231073, and play at 2131231074 and 2131231075.
     */
    public static final int ic_media_pause_dark = 2131231072;
    public static final int ic_media_pause_light = 2131231073;
    public static final int ic_media_play_dark = 2131231074;
    public static final int ic_media_play_light = 2131231075;
    public static final int ic_media_stop_dark = 2131231076;
    public static final int ic_media_stop_light = 2131231077;
    /**
     * There are thirty-one connected frames, _00 through _30, each a dark/light pair, giving 62
     * consecutive values from 2131231079 to 2131231140. Frame n dark is 2131231079 + 2n and its
     * light is one more, so _15 dark is 2131231109 and _15 light is 2131231110, matching the
     * fields below.
     */
    public static final int ic_mr_button_connected_00_dark = 2131231079;
    public static final int ic_mr_button_connected_00_light = 2131231080;
    public static final int ic_mr_button_connected_01_dark = 2131231081;
    public static final int ic_mr_button_connected_01_light = 2131231082;
    public static final int ic_mr_button_connected_02_dark = 2131231083;
    public static final int ic_mr_button_connected_02_light = 2131231084;
    public static final int ic_mr_button_connected_03_dark = 2131231085;
    public static final int ic_mr_button_connected_03_light = 2131231086;
    public static final int ic_mr_button_connected_04_dark = 2131231087;
    public static final int ic_mr_button_connected_04_light = 2131231088;
    public static final int ic_mr_button_connected_05_dark = 2131231089;
    public static final int ic_mr_button_connected_05_light = 2131231090;
    public static final int ic_mr_button_connected_06_dark = 2131231091;
    public static final int ic_mr_button_connected_06_light = 2131231092;
    public static final int ic_mr_button_connected_07_dark = 2131231093;
    public static final int ic_mr_button_connected_07_light = 2131231094;
    public static final int ic_mr_button_connected_08_dark = 2131231095;
    public static final int ic_mr_button_connected_08_light = 2131231096;
    public static final int ic_mr_button_connected_09_dark = 2131231097;
    public static final int ic_mr_button_connected_09_light = 2131231098;
    public static final int ic_mr_button_connected_10_dark = 2131231099;
    public static final int ic_mr_button_connected_10_light = 2131231100;
    public static final int ic_mr_button_connected_11_dark = 2131231101;
    public static final int ic_mr_button_connected_11_light = 2131231102;
    public static final int ic_mr_button_connected_12_dark = 2131231103;
    public static final int ic_mr_button_connected_12_light = 2131231104;
    public static final int ic_mr_button_connected_13_dark = 2131231105;
    public static final int ic_mr_button_connected_13_light = 2131231106;
    public static final int ic_mr_button_connected_14_dark = 2131231107;
    public static final int ic_mr_button_connected_14_light = 2131231108;
    public static final int ic_mr_button_connected_15_dark = 2131231109;
    public static final int ic_mr_button_connected_15_light = 2131231110;
    public static final int ic_mr_button_connected_16_dark = 2131231111;
    public static final int ic_mr_button_connected_16_light = 2131231112;
    public static final int ic_mr_button_connected_17_dark = 2131231113;
    public static final int ic_mr_button_connected_17_light = 2131231114;
    public static final int ic_mr_button_connected_18_dark = 2131231115;
    public static final int ic_mr_button_connected_18_light = 2131231116;
    public static final int ic_mr_button_connected_19_dark = 2131231117;
    public static final int ic_mr_button_connected_19_light = 2131231118;
    public static final int ic_mr_button_connected_20_dark = 2131231119;
    public static final int ic_mr_button_connected_20_light = 2131231120;
    public static final int ic_mr_button_connected_21_dark = 2131231121;
    public static final int ic_mr_button_connected_21_light = 2131231122;
    public static final int ic_mr_button_connected_22_dark = 2131231123;
    public static final int ic_mr_button_connected_22_light = 2131231124;
    public static final int ic_mr_button_connected_23_dark = 2131231125;
    public static final int ic_mr_button_connected_23_light = 2131231126;
    public static final int ic_mr_button_connected_24_dark = 2131231127;
    public static final int ic_mr_button_connected_24_light = 2131231128;
    public static final int ic_mr_button_connected_25_dark = 2131231129;
    public static final int ic_mr_button_connected_25_light = 2131231130;
    public static final int ic_mr_button_connected_26_dark = 2131231131;
    public static final int ic_mr_button_connected_26_light = 2131231132;
    public static final int ic_mr_button_connected_27_dark = 2131231133;
    public static final int ic_mr_button_connected_27_light = 2131231134;
    public static final int ic_mr_button_connected_28_dark = 2131231135;
    public static final int ic_mr_button_connected_28_light = 2131231136;
    public static final int ic_mr_button_connected_29_dark = 2131231137;
    public static final int ic_mr_button_connected_29_light = 2131231138;
    public static final int ic_mr_button_connected_30_dark = 2131231139;
    public static final int ic_mr_button_connected_30_light = 2131231140;
    /**
     * The connecting frames start one past connected_30_light (2131231140) and repeat the same
     * shape. Frame n dark is 2131231141 + 2n and light is one more, so _30 dark is 2131231201 and
     * _30 light ends the run at 2131231202.
     */
    public static final int ic_mr_button_connecting_00_dark = 2131231141;
    public static final int ic_mr_button_connecting_00_light = 2131231142;
    public static final int ic_mr_button_connecting_01_dark = 2131231143;
    public static final int ic_mr_button_connecting_01_light = 2131231144;
    public static final int ic_mr_button_connecting_02_dark = 2131231145;
    public static final int ic_mr_button_connecting_02_light = 2131231146;
    public static final int ic_mr_button_connecting_03_dark = 2131231147;
    public static final int ic_mr_button_connecting_03_light = 2131231148;
    public static final int ic_mr_button_connecting_04_dark = 2131231149;
    public static final int ic_mr_button_connecting_04_light = 2131231150;
    public static final int ic_mr_button_connecting_05_dark = 2131231151;
    public static final int ic_mr_button_connecting_05_light = 2131231152;
    public static final int ic_mr_button_connecting_06_dark = 2131231153;
    public static final int ic_mr_button_connecting_06_light = 2131231154;
    public static final int ic_mr_button_connecting_07_dark = 2131231155;
    public static final int ic_mr_button_connecting_07_light = 2131231156;
    public static final int ic_mr_button_connecting_08_dark = 2131231157;
    public static final int ic_mr_button_connecting_08_light = 2131231158;
    public static final int ic_mr_button_connecting_09_dark = 2131231159;
    public static final int ic_mr_button_connecting_09_light = 2131231160;
    public static final int ic_mr_button_connecting_10_dark = 2131231161;
    public static final int ic_mr_button_connecting_10_light = 2131231162;
    public static final int ic_mr_button_connecting_11_dark = 2131231163;
    public static final int ic_mr_button_connecting_11_light = 2131231164;
    public static final int ic_mr_button_connecting_12_dark = 2131231165;
    public static final int ic_mr_button_connecting_12_light = 2131231166;
    public static final int ic_mr_button_connecting_13_dark = 2131231167;
    public static final int ic_mr_button_connecting_13_light = 2131231168;
    public static final int ic_mr_button_connecting_14_dark = 2131231169;
    public static final int ic_mr_button_connecting_14_light = 2131231170;
    public static final int ic_mr_button_connecting_15_dark = 2131231171;
    public static final int ic_mr_button_connecting_15_light = 2131231172;
    public static final int ic_mr_button_connecting_16_dark = 2131231173;
    public static final int ic_mr_button_connecting_16_light = 2131231174;
    public static final int ic_mr_button_connecting_17_dark = 2131231175;
    public static final int ic_mr_button_connecting_17_light = 2131231176;
    public static final int ic_mr_button_connecting_18_dark = 2131231177;
    public static final int ic_mr_button_connecting_18_light = 2131231178;
    public static final int ic_mr_button_connecting_19_dark = 2131231179;
    public static final int ic_mr_button_connecting_19_light = 2131231180;
    public static final int ic_mr_button_connecting_20_dark = 2131231181;
    public static final int ic_mr_button_connecting_20_light = 2131231182;
    public static final int ic_mr_button_connecting_21_dark = 2131231183;
    public static final int ic_mr_button_connecting_21_light = 2131231184;
    public static final int ic_mr_button_connecting_22_dark = 2131231185;
    public static final int ic_mr_button_connecting_22_light = 2131231186;
    public static final int ic_mr_button_connecting_23_dark = 2131231187;
    public static final int ic_mr_button_connecting_23_light = 2131231188;
    public static final int ic_mr_button_connecting_24_dark = 2131231189;
    public static final int ic_mr_button_connecting_24_light = 2131231190;
    public static final int ic_mr_button_connecting_25_dark = 2131231191;
    public static final int ic_mr_button_connecting_25_light = 2131231192;
    public static final int ic_mr_button_connecting_26_dark = 2131231193;
    public static final int ic_mr_button_connecting_26_light = 2131231194;
    public static final int ic_mr_button_connecting_27_dark = 2131231195;
    public static final int ic_mr_button_connecting_27_light = 2131231196;
    public static final int ic_mr_button_connecting_28_dark = 2131231197;
    public static final int ic_mr_button_connecting_28_light = 2131231198;
    public static final int ic_mr_button_connecting_29_dark = 2131231199;
    public static final int ic_mr_button_connecting_29_light = 2131231200;
    public static final int ic_mr_button_connecting_30_dark = 2131231201;
    public static final int ic_mr_button_connecting_30_light = 2131231202;
    public static final int ic_mr_button_disabled_dark = 2131231203;
    public static final int ic_mr_button_disabled_light = 2131231204;
    public static final int ic_mr_button_disconnected_dark = 2131231205;
    public static final int ic_mr_button_disconnected_light = 2131231206;
    /**
     * Unlike its neighbours, this name has no _dark or _light twin. It is the only ic_mr_button
     * entry without one.
     */
    public static final int ic_mr_button_grey = 2131231207;
    /**
     * Sorting is by full name, not by pair. The speaker dark (2131231248) and light (2131231251)
     * values are therefore split by the speaker_group pair at 2131231249 and 2131231250, so do not
     * assume light is dark + 1 here.
     */
    public static final int ic_vol_type_speaker_dark = 2131231248;
    public static final int ic_vol_type_speaker_group_dark = 2131231249;
    public static final int ic_vol_type_speaker_group_light = 2131231250;
    public static final int ic_vol_type_speaker_light = 2131231251;
    public static final int ic_vol_type_tv_dark = 2131231252;
    public static final int ic_vol_type_tv_light = 2131231253;
    /**
     * The mr_button pairs hold light at dark + 1, for example connected at 2131231291 and
     * 2131231292, running through mr_button_light at 2131231296.
     */
    public static final int mr_button_connected_dark = 2131231291;
    public static final int mr_button_connected_light = 2131231292;
    public static final int mr_button_connecting_dark = 2131231293;
    public static final int mr_button_connecting_light = 2131231294;
    public static final int mr_button_dark = 2131231295;
    public static final int mr_button_light = 2131231296;
    public static final int mr_dialog_close_dark = 2131231297;
    public static final int mr_dialog_close_light = 2131231298;
    public static final int mr_dialog_material_background_dark = 2131231299;
    public static final int mr_dialog_material_background_light = 2131231300;
    /**
     * This is a blank final with no initializer, so it is not a constant variable; it gets
     * 2131231301 in the static block. A read of it cannot serve as a switch case label or an
     * annotation element value, because both of those need constant expressions.
     */
    public static final int mr_group_collapse;
    /**
     * This works the same way as mr_group_collapse and is set to 2131231302 in the static block.
     * Reading either of these two from another class triggers initialization of this class, which
     * reading the constant fields does not.
     */
    public static final int mr_group_expand;
    /**
     * The sequence resumes at 2131231303 after the two blank finals, so declaration order still
     * follows ascending values.
     */
    public static final int mr_media_pause_dark = 2131231303;
    public static final int mr_media_pause_light = 2131231304;
    public static final int mr_media_play_dark = 2131231305;
    public static final int mr_media_play_light = 2131231306;
    public static final int mr_media_stop_dark = 2131231307;
    public static final int mr_media_stop_light = 2131231308;
    public static final int mr_vol_type_audiotrack_dark = 2131231309;
    public static final int mr_vol_type_audiotrack_light = 2131231310;
    /**
     * The notification entries are consecutive single values from 2131231322 through 2131231333,
     * with no dark/light pairing.
     */
    public static final int notification_action_background = 2131231322;
    public static final int notification_bg = 2131231323;
    public static final int notification_bg_low = 2131231324;
    public static final int notification_bg_low_normal = 2131231325;
    public static final int notification_bg_low_pressed = 2131231326;
    public static final int notification_bg_normal = 2131231327;
    public static final int notification_bg_normal_pressed = 2131231328;
    public static final int notification_icon_background = 2131231329;
    public static final int notification_template_icon_bg = 2131231330;
    public static final int notification_template_icon_low_bg = 2131231331;
    public static final int notification_tile_bg = 2131231332;
    public static final int notify_panel_notification_icon_bg = 2131231333;
    /**
     * These are the last and largest drawable values, 2131231449 and 2131231450, jumping 116 above
     * notify_panel_notification_icon_bg.
     */
    public static final int tooltip_frame_dark = 2131231449;
    public static final int tooltip_frame_light = 2131231450;

    // Assigned at class initialization, so these are not inlined as compile-time constants.
    static {
        // Each blank final must be assigned exactly once in a static initializer, so removing this
        // line or adding a second assignment fails compilation. The value 2131231301 lies between
        // 2131231300 and 2131231303, which keeps the values ascending.
        mr_group_collapse = 2131231301;
        // A read from another class waits for class initialization to finish, so it gets
        // 2131231302 and not the int default of 0. Constant fields are different: javac has copied
        // their values into callers, so changing one needs those callers recompiled, whereas these
        // two are read afresh on each run.
        mr_group_expand = 2131231302;
    }
}
