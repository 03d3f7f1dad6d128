/*
 * Integer view ids for the dialog's layouts, read by code such as ItemsAdapter, which passes
 * md_control and md_title to findViewById. Each value has to equal the id of the matching view in
 * the inflated layout, or the lookup returns null. Most fields are compile-time constants, which
 * Java copies into the code that reads them, so changing one means recompiling those readers. The
 * md_ fields without an initializer are set in the static block instead.
 */
package dialog;

public final class Ids {
    /**
     * All values here are distinct and rise in the listed order, so no two names in this class
     * resolve to the same view.
     */
    public static final int ALT = 2131296256;
    public static final int CTRL = 2131296259;
    public static final int FUNCTION = 2131296260;
    public static final int META = 2131296261;
    public static final int SHIFT = 2131296262;
    public static final int SYM = 2131296263;
    public static final int action_bar = 2131296299;
    public static final int action_bar_activity_content = 2131296300;
    public static final int action_bar_container = 2131296301;
    public static final int action_bar_root = 2131296302;
    public static final int action_bar_spinner = 2131296303;
    public static final int action_bar_subtitle = 2131296304;
    public static final int action_bar_title = 2131296305;
    public static final int action_container = 2131296306;
    public static final int action_context_bar = 2131296307;
    public static final int action_divider = 2131296308;
    public static final int action_image = 2131296309;
    public static final int action_menu_divider = 2131296310;
    public static final int action_menu_presenter = 2131296311;
    public static final int action_mode_bar = 2131296312;
    public static final int action_mode_bar_stub = 2131296313;
    public static final int action_mode_close_button = 2131296314;
    public static final int action_text = 2131296315;
    public static final int actions = 2131296316;
    public static final int activity_chooser_view_content = 2131296317;
    public static final int add = 2131296318;
    public static final int alertTitle = 2131296323;
    public static final int always = 2131296325;
    public static final int async = 2131296326;
    public static final int beginning = 2131296329;
    public static final int blocking = 2131296330;
    public static final int bottom = 2131296331;
    public static final int buttonPanel = 2131296335;
    public static final int center = 2131296337;
    public static final int checkbox = 2131296341;
    public static final int chronometer = 2131296345;
    public static final int circular = 2131296346;
    public static final int collapseActionView = 2131296351;
    public static final int contentPanel = 2131296355;
    public static final int custom = 2131296357;
    public static final int customPanel = 2131296358;
    public static final int decor_content_parent = 2131296362;
    public static final int default_activity_button = 2131296363;
    public static final int disableHome = 2131296372;
    public static final int dynamic = 2131296374;
    public static final int edit_query = 2131296375;
    public static final int end = 2131296376;
    public static final int expand_activities_button = 2131296383;
    public static final int expanded_menu = 2131296384;
    public static final int forever = 2131296393;
    public static final int home = 2131296401;
    public static final int homeAsUp = 2131296402;
    public static final int horizontal = 2131296403;
    public static final int icon = 2131296404;
    public static final int icon_group = 2131296405;
    public static final int ifRoom = 2131296407;
    public static final int image = 2131296408;
    public static final int info = 2131296409;
    public static final int italic = 2131296411;
    public static final int item_touch_helper_previous_elevation = 2131296412;
    public static final int line1 = 2131296417;
    public static final int line3 = 2131296418;
    public static final int listMode = 2131296419;
    public static final int list_item = 2131296420;
    /**
     * This is a blank final. With no initializer it is not a constant variable, so every read
     * fetches the field at run time after class initialization, and it cannot serve as a case
     * label in a switch.
     */
    public static final int md_buttonDefaultNegative;
    public static final int md_buttonDefaultNeutral;
    public static final int md_buttonDefaultPositive;
    public static final int md_content;
    /**
     * Unlike its md_ neighbours, this field and md_contentScrollView keep inline constants, so
     * they are inlined into callers and usable as switch labels.
     */
    public static final int md_contentListViewFrame = 2131296426;
    public static final int md_contentRecyclerView;
    public static final int md_contentScrollView = 2131296428;
    public static final int md_control;
    public static final int md_customViewFrame;
    public static final int md_icon;
    public static final int md_label;
    public static final int md_minMax;
    public static final int md_promptCheckbox;
    public static final int md_root;
    public static final int md_title;
    public static final int md_titleFrame;
    public static final int message = 2131296439;
    public static final int middle = 2131296440;
    public static final int multiply = 2131296468;
    public static final int never = 2131296471;
    public static final int none = 2131296475;
    public static final int normal = 2131296476;
    public static final int notification_background = 2131296477;
    public static final int notification_main_column = 2131296478;
    public static final int notification_main_column_container = 2131296479;
    public static final int parentPanel = 2131296486;
    public static final int progress_circular = 2131296496;
    public static final int progress_horizontal = 2131296497;
    public static final int radio = 2131296498;
    public static final int right_icon = 2131296501;
    public static final int right_side = 2131296502;
    public static final int screen = 2131296507;
    public static final int scrollIndicatorDown = 2131296509;
    public static final int scrollIndicatorUp = 2131296510;
    public static final int scrollView = 2131296511;
    public static final int search_badge = 2131296513;
    public static final int search_bar = 2131296514;
    public static final int search_button = 2131296515;
    public static final int search_close_btn = 2131296516;
    public static final int search_edit_frame = 2131296517;
    public static final int search_go_btn = 2131296518;
    public static final int search_mag_icon = 2131296519;
    public static final int search_plate = 2131296520;
    public static final int search_src_text = 2131296521;
    public static final int search_voice_btn = 2131296522;
    public static final int select_dialog_listview = 2131296523;
    public static final int shortcut = 2131296525;
    public static final int showCustom = 2131296526;
    public static final int showHome = 2131296527;
    public static final int showTitle = 2131296528;
    public static final int spacer = 2131296536;
    public static final int split_action_bar = 2131296537;
    public static final int src_atop = 2131296540;
    public static final int src_in = 2131296541;
    public static final int src_over = 2131296542;
    public static final int start = 2131296544;
    public static final int submenuarrow = 2131296546;
    public static final int submit_area = 2131296547;
    public static final int tabMode = 2131296549;
    public static final int tag_transition_group = 2131296556;
    public static final int text = 2131296561;
    public static final int text2 = 2131296562;
    public static final int textSpacerNoButtons = 2131296564;
    public static final int textSpacerNoTitle = 2131296565;
    public static final int time = 2131296572;
    public static final int title = 2131296573;
    public static final int titleDividerNoCustom = 2131296574;
    public static final int title_template = 2131296575;
    public static final int top = 2131296576;
    public static final int topPanel = 2131296577;
    public static final int uniform = 2131296590;
    public static final int up = 2131296592;
    public static final int useLogo = 2131296593;
    public static final int withText = 2131296597;
    public static final int wrap_content = 2131296599;

    static {
        // Each blank-final md_ field must be assigned exactly once here, or the class does not
        // compile. Together with the two inline md_ values, these fill a contiguous run of sixteen
        // values with no gaps.
        md_buttonDefaultNegative = 2131296422;
        md_buttonDefaultNeutral = 2131296423;
        md_buttonDefaultPositive = 2131296424;
        md_content = 2131296425;
        md_contentRecyclerView = 2131296427;
        md_control = 2131296429;
        md_customViewFrame = 2131296430;
        md_icon = 2131296431;
        md_label = 2131296432;
        md_minMax = 2131296433;
        md_promptCheckbox = 2131296434;
        md_root = 2131296435;
        md_title = 2131296436;
        md_titleFrame = 2131296437;
    }
}
