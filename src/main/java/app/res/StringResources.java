/*
 * Maps string names to int identifiers as public static final fields of one holder class that has
 * no methods. Most fields are compile-time constants that javac copies into each reading class,
 * while three are blank finals set in the static block and read at run time. Names run
 * alphabetically and values strictly increase in declaration order.
 */
package app.res;

public final class StringResources {

    /**
     * The abc_ entries are 27 consecutive values, 2131820544 to 2131820570. The mr_ entries
     * restart at 2131820683, which is 113 higher.
     */
    public static final int abc_action_bar_home_description = 2131820544;
    public static final int abc_action_bar_up_description = 2131820545;
    public static final int abc_action_menu_overflow_description = 2131820546;
    public static final int abc_action_mode_done = 2131820547;
    public static final int abc_activity_chooser_view_see_all = 2131820548;
    public static final int abc_activitychooserview_choose_application = 2131820549;
    public static final int abc_capital_off = 2131820550;
    public static final int abc_capital_on = 2131820551;
    public static final int abc_menu_alt_shortcut_label = 2131820552;
    public static final int abc_menu_ctrl_shortcut_label = 2131820553;
    public static final int abc_menu_delete_shortcut_label = 2131820554;
    public static final int abc_menu_enter_shortcut_label = 2131820555;
    public static final int abc_menu_function_shortcut_label = 2131820556;
    public static final int abc_menu_meta_shortcut_label = 2131820557;
    public static final int abc_menu_shift_shortcut_label = 2131820558;
    public static final int abc_menu_space_shortcut_label = 2131820559;
    public static final int abc_menu_sym_shortcut_label = 2131820560;
    public static final int abc_prepend_shortcut_label = 2131820561;
    public static final int abc_search_hint = 2131820562;
    public static final int abc_searchview_description_clear = 2131820563;
    public static final int abc_searchview_description_query = 2131820564;
    public static final int abc_searchview_description_search = 2131820565;
    public static final int abc_searchview_description_submit = 2131820566;
    public static final int abc_searchview_description_voice = 2131820567;
    public static final int abc_shareactionprovider_share_with = 2131820568;
    public static final int abc_shareactionprovider_share_with_application = 2131820569;
    public static final int abc_toolbar_collapse_description = 2131820570;
    public static final int mr_button_content_description = 2131820683;
    public static final int mr_cast_button_connected = 2131820684;
    public static final int mr_cast_button_connecting = 2131820685;
    public static final int mr_cast_button_disconnected = 2131820686;
    public static final int mr_cast_dialog_title_view_placeholder = 2131820687;
    public static final int mr_chooser_searching = 2131820688;
    public static final int mr_chooser_title = 2131820689;
    public static final int mr_controller_album_art = 2131820690;
    public static final int mr_controller_casting_screen = 2131820691;
    public static final int mr_controller_close_description = 2131820692;
    /**
     * This is a blank final set to 2131820693 in the static block, so it cannot be a switch case
     * label, and reading it from elsewhere initializes this class.
     */
    public static final int mr_controller_collapse_group;
    public static final int mr_controller_disconnect = 2131820694;
    public static final int mr_controller_expand_group;
    public static final int mr_controller_no_info_available = 2131820696;
    public static final int mr_controller_no_media_selected = 2131820697;
    public static final int mr_controller_pause = 2131820698;
    public static final int mr_controller_play = 2131820699;
    public static final int mr_controller_stop = 2131820700;
    public static final int mr_controller_stop_casting = 2131820701;
    public static final int mr_controller_volume_slider = 2131820702;
    public static final int mr_dialog_device_header = 2131820703;
    public static final int mr_dialog_route_header = 2131820704;
    public static final int mr_system_route_name = 2131820705;
    /**
     * This is also a blank final, given 2131820706, one above mr_system_route_name.
     */
    public static final int mr_user_route_category_name;
    /**
     * The last two values, 2131820775 and 2131820779, are not adjacent, so no offset between them
     * can be relied on.
     */
    public static final int search_menu_title = 2131820775;
    public static final int status_bar_notification_info_overflow = 2131820779;

    // Assigned at class initialization, so these are not inlined as compile-time constants.
    static {
        // Each of the three blank finals must be assigned exactly once here. The values 2131820693
        // and 2131820695 fill the gaps around mr_controller_disconnect at 2131820694, which keeps
        // declaration order ascending.
        mr_controller_collapse_group = 2131820693;
        mr_controller_expand_group = 2131820695;
        mr_user_route_category_name = 2131820706;
    }
}
